/*
 * Decides whether an RCM version works with the appliance's installed PFxM version by comparing
 * dates from the compatibility settings DAO. It also decrypts an uploaded compatibility management
 * file and pulls an RCM version out of a firmware repository name. The compatibility check is the
 * only instance method with logic, and it needs the DAO and the appliance service, either injected
 * by Spring or set through the setters. The two static helpers read only static AsmManagerApp
 * fields: the decryption password and the custom version rules.
 */
package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.alcm.client.model.ASMVersion;
import com.selnenia.asm.alcm.client.model.Appliance;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.asmcore.asmmanager.client.util.DeploymentClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.CompatibilityManagementSettingsDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.PFXMCompatibilityDataEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.RCMCompatibilityDataEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.CompatibilityManagementSettingException;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmApplianceService;

import java.security.NoSuchProviderException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.examples.ByteArrayHandler;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CompatibilityManagementUtility {
    
    @Autowired
    private CompatibilityManagementSettingsDAO compatibilityManagementSettingsDAO;

    @Autowired
    private IAlcmApplianceService applianceService;

    /**
     * RCM key whose presence marks any RCM version with no entry of its own as compatible.
     */
    private static final String WILDCARD = "*";

    private static final Logger log = Logger.getLogger(CompatibilityManagementUtility.class);

    /**
     * Returns true only on two paths: the RCM entry's first supported date falls strictly after
     * the PFxM release date minus 12 months, or no RCM entry exists but a wildcard entry does.
     * Every other case returns false, including a null appliance, a blank version or missing data.
     */
    public Boolean checkRCMCompatibleWithCurrentPFXMVersion(String rcmVersion) {
        Appliance appliance =  getApplianceService().getAppliance();
        if(appliance != null && StringUtils.isNotBlank(rcmVersion)){
            ASMVersion asmVersion = appliance.getAsmVersion();
            log.debug("Checking RCM: " + rcmVersion + " compatibility for appliance version: " + (asmVersion != null ? asmVersion.getVersion() : null));
            if(asmVersion != null){
                String applianceCurrentVersion = asmVersion.getVersion();
                if(StringUtils.isNotBlank(applianceCurrentVersion)){

                    //extract appliance base version
                    String baseVersion = DeploymentClientUtil.extractBaseVersion(applianceCurrentVersion);

                    // The base version, not the full appliance version string, is the key for the
                    // PFxM lookup, so data stored under any other form of the version is not
                    // found.
                    if (StringUtils.isNotBlank(baseVersion)) {
                        //extract pfxmReleaseDate from DB
                        PFXMCompatibilityDataEntity pfxmCompatibilityDataEntity = getCompatibilityManagementSettingsDAO().getPFXMEntity(baseVersion);
                        if (pfxmCompatibilityDataEntity != null) {
                            log.debug("Found PFxM compatibility data for version:" + baseVersion);
                            Date pfxmReleaseDate = pfxmCompatibilityDataEntity.getReleaseDate();
                            // find the RCM compatibility data for the RCM version
                            RCMCompatibilityDataEntity rcmCompatibilityDataEntity = getCompatibilityManagementSettingsDAO().getRCMEntity(rcmVersion);
                            // When an RCM entry exists but its dates fail the check, the wildcard
                            // is not consulted.
                            if (rcmCompatibilityDataEntity != null) {
                                log.debug("Found RCM compatibility data for RCM version:" + rcmVersion);
                                //extract rcmFirstSupportedDate
                                Date rcmFirstSupportedDate = rcmCompatibilityDataEntity.getFirstSupportedPFXMDate();
                                if (rcmFirstSupportedDate != null && pfxmReleaseDate != null) {
                                    //Earliest date for compatibility would be PFXM release date - 12 months
                                    Date earliestDate = new DateTime(pfxmReleaseDate).minusMonths(12).toDate();
                                    log.debug("Checking compatibility with dates pfxmRelease date: " + pfxmReleaseDate
                                            + " and rcmFirstSupportedDate " + rcmFirstSupportedDate);
                                    if (earliestDate != null && rcmFirstSupportedDate.after(earliestDate)) {
                                        return true;
                                    }
                                }
                            } else {
                                // No Entry found based on the rcmVersion. Check if there is a wildcard
                                rcmCompatibilityDataEntity = getCompatibilityManagementSettingsDAO().getRCMEntity(WILDCARD);
                                // A wildcard match returns true without looking at any dates.
                                if(rcmCompatibilityDataEntity != null) {
                                    return true;
                                }
                            }
                        } else {
                            log.warn("Cannot find any PFxM compatibility data for appliance version:" +baseVersion);
                        }
                    }
                    else {
                        log.warn("Cannot extract base version from appliance current version: " +applianceCurrentVersion);
                    }
                }
                else {
                    log.warn("Cannot extract appliance current version for compatibility check");
                }
            }
        }
        return false;
    }

    /**
     * This method decrypts the compatibility management file received
     * @param encryptedBytes
     * @return decrypted data
     */
    public static String decryptCompatibilityManagementSetting(byte[] encryptedBytes ) throws CompatibilityManagementSettingException {

        String decryptedCompMngSetting = null;
        byte[] decryptedByteArray = null;

        // Null or empty input returns null instead of throwing, so callers must handle a null
        // result.
        if(encryptedBytes == null || encryptedBytes.length == 0){
            log.error("Received a compatibility management file with no content");
            return decryptedCompMngSetting;
        }
        // Decrypt the data to get the firmware related info
        try
        {
            String password = getCompatibilityManagementSettingPassword();
            // A blank password throws here, but the catch below rewraps it with the generic
            // decryption failure message.
            if(!StringUtils.isNotBlank(password)) {
                log.error("The decryption password for compatibility management setting is missing.");
                throw new CompatibilityManagementSettingException("The decryption password for compatibility management setting is missing.");
            }
            // ByteArrayHandler is the Bouncy Castle OpenPGP example helper and decrypts
            // password-based encrypted data. PGP and provider failures land in the first catch;
            // anything else lands in the second. Both rethrow as
            // CompatibilityManagementSettingException.
            decryptedByteArray = ByteArrayHandler.decrypt(encryptedBytes, password.toCharArray());
        }
        catch (PGPException | NoSuchProviderException | CompatibilityManagementSettingException e)
        {
            log.error("Cannot decrypt the compatibility management file content",e);
            throw new CompatibilityManagementSettingException("Failed to decrypt the compatibility management setting file", e);
        }
        catch (Exception exception)
        {
            log.error("caught unknown exception during the decryption of the compatibility management file content", exception);
            throw new CompatibilityManagementSettingException("Unable to decrypt the compatibility management setting file", exception);
        }

        // An empty decrypted result is returned as null, just like empty input.
        if ((decryptedByteArray != null) && (decryptedByteArray.length > 0))
        {
            // Decodes using the platform default charset.
            decryptedCompMngSetting = new String(decryptedByteArray);
        }
        return decryptedCompMngSetting;
    }

    /**
     * Only a null field is rejected here; a blank one is caught by the caller's check.
     */
    private static String getCompatibilityManagementSettingPassword() throws CompatibilityManagementSettingException {
        if (AsmManagerApp.COMPATIBILITY_MANAGEMENT_SETTING_PASSWORD_VALUE == null) {
            throw new CompatibilityManagementSettingException("No password is found for Compatibility Management Setting");
        } else {
            return AsmManagerApp.COMPATIBILITY_MANAGEMENT_SETTING_PASSWORD_VALUE;
        }
    }

    /**
     * Returns the last space-separated word after removing parenthesized text, or, for a
     * single-word name, the first capture group of the first matching custom rule. It returns null
     * for a blank name or when no rule matches.
     */
    public static String extractVersionFromFWRepoName(String firmwareRepositoryName) {

        String rcmVersion = null;
        //Extract version from Repo
        if(StringUtils.isNotBlank(firmwareRepositoryName)) {
            // Replacing anything between parenthesis with empty String.
            // ex. Repository 3.30.30.30 (with WinDUP) --> Repository 3.30.30.30
            firmwareRepositoryName = firmwareRepositoryName.replaceAll("\\([^\\)]*\\)", "");

            // First extract the PatchVersion from the Repository name based on the space. Ex. Repository
            // Latest 3.21.25
            String[] versionParts = firmwareRepositoryName.split(" ");

            if(versionParts != null && versionParts.length > 1) {
                rcmVersion = versionParts[versionParts.length -1];
            }

            // If no Version is specified, try based on the provided custom Rules.
            if (rcmVersion == null || rcmVersion.isEmpty()) {
                // Reached when the name has a single word, for example "CustomRepo", or nothing is
                // left once the parentheses are removed.
                if (AsmManagerApp.customRCMVersionRules != null && AsmManagerApp.customRCMVersionRules.length > 0) {
                    for (final String pat : AsmManagerApp.customRCMVersionRules){
                        // Both the rule and the name are lowercased, so matching ignores case and
                        // the returned version is lowercase. matches() needs the whole name to
                        // match, and the name seen here has already had its parenthesized text
                        // removed.
                        Pattern p =  Pattern.compile(pat.toLowerCase());
                        Matcher m = p.matcher(firmwareRepositoryName.toLowerCase());
                        if(m.matches()) {
                            // Each rule needs at least one capture group; group(1) throws
                            // IndexOutOfBoundsException for a matching rule without one. The first
                            // matching rule wins, even if its group is null or empty.
                            rcmVersion = m.group(1);
                            break;
                        }
                    }
                }
            }
        }
        return rcmVersion;
    }

    /**
     * All DAO access in this class goes through this getter, so a DAO set through the setter is
     * the one used.
     */
    private CompatibilityManagementSettingsDAO getCompatibilityManagementSettingsDAO() {
        return compatibilityManagementSettingsDAO;
    }

    public void setCompatibilityManagementSettingsDAO(
            CompatibilityManagementSettingsDAO compatibilityManagementSettingsDAO) {
        this.compatibilityManagementSettingsDAO = compatibilityManagementSettingsDAO;
    }

    /**
     * Public so callers and tests can see the injected service; the compatibility check also reads
     * the service through it.
     */
    public IAlcmApplianceService getApplianceService() {
        return applianceService;
    }

    public void setApplianceService(IAlcmApplianceService applianceService) {
        this.applianceService = applianceService;
    }
}
