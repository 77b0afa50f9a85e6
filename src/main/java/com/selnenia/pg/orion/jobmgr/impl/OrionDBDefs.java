/*
 * Declares the job manager's schema version and builds the ordered list of definition strings that
 * bring a stored database up to it. getUpdateSchemaScript compares the stored version with the
 * build version. It returns null when they match and throws when the database is newer. Otherwise
 * it appends each release's definitions, oldest first, for every release the database has not yet
 * reached.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import com.selnenia.pg.orion.common.utilities.VersionUtils;
import com.selnenia.pg.orion.databasemanager.IDatabaseDefs;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class OrionDBDefs implements IDatabaseDefs {
	
    private static final Logger _logger = Logger.getLogger(OrionDBDefs.class);
    
    private static final String VERSION_1_0_0 = "1.0.0";
    private static final String VERSION_1_0_1 = "1.0.1";
    private static final String VERSION_1_0_2 = "1.0.2";
    private static final String VERSION_1_0_3 = "1.0.3";
    
    
    @Override
    public String getDBBuildVersion() {
        // A build version above the last handled block would make getUpdateSchemaScript return an
        // empty list for databases already at that block.
        return VERSION_1_0_3;
    }

    @Override
    public List<String> getUpdateSchemaScript(String currentDBVersion) {
        if (currentDBVersion == null || currentDBVersion.isEmpty()) {
            // A missing version counts as "0", below every release, so a fresh database receives
            // the Quartz tables and every job manager release.
            currentDBVersion = "0";
        }
        
        if (VersionUtils.compareVersions(currentDBVersion, getDBBuildVersion()) == 0) {
            return null;
        }
        else if (VersionUtils.compareVersions(currentDBVersion, getDBBuildVersion()) > 0) {
            final String msg = "The JobManager DB is at versiono " + currentDBVersion + ", but the JobManager code is only at version " + getDBBuildVersion() + ".  Database regression is not supported.";
            _logger.fatal(msg);
            throw new IllegalStateException(msg);
        }

        List<String> result = new LinkedList<String>();

        // The tests are cumulative rather than else-if: a database at 1.0.1 fails the first two
        // and gets the 1.0.2 then the 1.0.3 definitions, in that order.
        if (VersionUtils.compareVersions(currentDBVersion, VERSION_1_0_0) < 0) {
            result.addAll(DBDefinitions.getQuartzDefinitions());
            result.addAll(DBDefinitions.getJobManagerDefinitions_1_0_0());
        }

        if (VersionUtils.compareVersions(currentDBVersion, VERSION_1_0_1) < 0) {
            result.addAll(DBDefinitions.getJobManagerDefinitions_1_0_1());            
        }
        
        if (VersionUtils.compareVersions(currentDBVersion, VERSION_1_0_2) < 0) {
            result.addAll(DBDefinitions.getJobManagerDefinitions_1_0_2());            
        }
        
        if (VersionUtils.compareVersions(currentDBVersion, VERSION_1_0_3) < 0) {
            result.addAll(DBDefinitions.getJobManagerDefinitions_1_0_3());            
        }
        
        return result;
    }
}
