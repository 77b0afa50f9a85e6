package com.selnenia.pg.orion.common.utilities;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public final class VersionUtils {
	
	private static final Logger logger = Logger.getLogger(VersionUtils.class);
	
	private VersionUtils() {
		
	}
	
    /**
     * Compares the version strings and determines which is newer.
     * The major version should preceed the minor and so on... Each part of the version 
     * string would be separated by a '.' e.g: 5.1.0.2
     *  
     * @param strNewVersion
     * @param strOldVersion
     * @return An integer with possible values 1, 0, -1 if strNewVersion is GREATER THAN, EQUAL TO, or LESS THAN strOldVersion.  
     */
    public static int compareVersions(String strNewVersion, String strOldVersion){
    	if (strNewVersion == null || strOldVersion == null) {
    		if (strNewVersion == null && strOldVersion == null) {
    			return 0;
    		}
    		else if (strOldVersion != null) {
    			return -1;
    		}
    		else { /* strNewVersion == null */
    			return 1; 
    		}
    	}
    	else if(strNewVersion.contains(",")) {
    		return -1;
    	}
    	else {
    		return compareVersionsHelper(strNewVersion, strOldVersion);
    	}
    }
    
    /**
     * Compares 2 RPMs and determines which is newer. Note that RPM versions should have only one '-' symbol
     * 
     * @param strNewVersion
     * @param strOldVersion
     * @return An integer with possible values 1, 0, -1 if strNewVersion is GREATER THAN, EQUAL TO, or LESS THAN strOldVersion. 
     */
    public static int compareRpmVersions(String strNewVersion, String strOldVersion){
    	String[] newVersionAndRelease = strNewVersion.split("-");
    	String[] oldVersionAndRelease = strOldVersion.split("-");
    	
    	String newVersion = newVersionAndRelease[0];
    	String oldVersion = oldVersionAndRelease[0];
    	
    	int versionComparision = compareVersionsHelper(newVersion, oldVersion);
		if (versionComparision != 0)
			return versionComparision;
		
		String newRelease; 
		String oldRelease; 
		
		// Removing ".el*" from the end of the release..
		newRelease = (newVersionAndRelease.length == 2 && newVersionAndRelease[1] != null) ? newVersionAndRelease[1].split(".el")[0] : "";
		oldRelease = (oldVersionAndRelease.length == 2 && oldVersionAndRelease[1] != null) ? oldVersionAndRelease[1].split(".el")[0] : "";
		
		return compareVersionsHelper(newRelease, oldRelease);
    }
	
    /**
     * Compares the version strings and determines which is newer.
     * The major version should preceed the minor and so on... Each part of the version 
     * string would be separated by a . or - e.g: 5.1.0.2
     *  
     * @param strNewVersion
     * @param strOldVersion
     * @return An integer with possible values 1, 0, -1 if strNewVersion is GREATER THAN, EQUAL TO, or LESS THAN strOldVersion. 
     */
    private static int compareVersionsHelper(String strNewVersion, String strOldVersion) {
		String separatorRegex = "\\.|-";
		String strArrBaseParts[] = strNewVersion.split(separatorRegex); 
		String strArrComparisonParts[] = strOldVersion.split(separatorRegex);
		
		int iLongest = Math.max(strArrBaseParts.length, strArrComparisonParts.length);
		
		for (int i = 0; i < iLongest; i++) {
			if (strArrBaseParts.length <= i) {
				return -1;
			}
			
			String strBasePart = strArrBaseParts[i].trim();
			
			if (strArrComparisonParts.length <= i) {
				return 1;
			}
			
			String strComparisonPart = strArrComparisonParts[i].trim();
			
			int iStringSize = Math.max(strBasePart.length(), strComparisonPart.length());
			
			if (strBasePart.length() < iStringSize) {
				strBasePart = StringUtils.leftPad(strBasePart, iStringSize, '0');
			}
			
			if (strComparisonPart.length() < iStringSize) {
				strComparisonPart = StringUtils.leftPad(strComparisonPart, iStringSize, '0');
			}
			    
			int iComparisonResult = strBasePart.compareTo(strComparisonPart);
			if (iComparisonResult < 0) {
				return -1;
			}
			else if (iComparisonResult > 0) {
				return 1;
			}
		}
		
		return 0;
	}	
    
    /**
     * @param firmwareVersion comma-separated FlexOS gateway versions, each with a one-character prefix
     * @return the numeric value of each version, or an empty array if it cannot be evaluated
     */
    public static double[] stringToNumberFirmwareVersion(String firmwareVersion) {
    	try {
	    	String[] vList = firmwareVersion.split(",");
	        if (vList != null) {
	        	double[] result = new double[vList.length];
	        	int x = 0;
	        	
	        	for (String version : vList) {
		    		String[] vParts = version.substring(1).split("\\.");
		    		
		    		if (vParts  != null) {
		    			/* v8.4.7 = 8000040007 */
		    			double res = 0;
		    			for (int i = vParts.length - 1; i >= 0; i--) {
		    				double d = Double.parseDouble(vParts[i]);
		    				double power = (i == vParts.length - 1) ? 0 : (long) Math.pow(vParts.length - i, 2);
		    				res += d * Math.pow(10, power);
		    			}
		    			result[x] = res;
		    		}
		    		
		    		x++;
	        	}
	
	        	return result;
	        }
	    } catch (Exception e) {
	    	logger.error("Cannot evaluate firmware version [" + firmwareVersion + "] for FlexOS GW", e);
	    }
    	
    	return new double[0];
    }
    
    /**
     * @param firmwareVersion
     * @return the numeric parts of a Cloudlink Center version, or null if it cannot be evaluated
     */
    public static Integer[] stringToNumberCLCVersion(String firmwareVersion) {
    	if(StringUtils.isNotEmpty(firmwareVersion)) {
    		try {
    			String[] spaceSplit = firmwareVersion.split(" ");
        		if(ArrayUtils.isNotEmpty(spaceSplit)) {
        			String[] vParts = spaceSplit[0].split("\\.");
    	    		if (vParts  != null && vParts.length >= 2) {
    	    			Integer[] result = new Integer[vParts.length];
    	    			for (int i = 0; i < vParts.length; i++) {
    	    				result[i] = Integer.parseInt(vParts[i]);
    	    			}
    	    			return result;
    	    		}
        		}
    		} catch (Exception e) {
    			logger.error("Cannot evaluate firmware version for Cloudlink Center", e);
    		}
    	}
    	return null;
    }
    
    /**
     * The FlexOS version is not good for comparisons. It has a lot of extraneous information, non numeric. This converts to canonical version
     * with only numbers.and comprised of Major.Minor.Revision
     * @param version FlexOS version to convert. Can be null
     * @return the canonical verison. Null if pass in null.
     */
    public static String getCanonicalFlexOSVersion(String version) {
    	if(version == null) return null;
    	String[] versionPieces =  Arrays.stream(version.split("\\D")).filter(n ->!n.isEmpty()).toArray(String[]::new);
    	String[] canonical = {"0", "0", "0"}; 
    	for(int i=0; i < 3; i++) {
    		canonical[i] = (i < versionPieces.length) ? versionPieces[i] : "0"; 
    	}
    	return String.join(".", canonical);
    }
}
