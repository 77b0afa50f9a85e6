/*
 * Provides one process-wide Hibernate-backed database handle for the job manager's tables. The
 * first getInstance call reads connection properties from a file resolved through this class's
 * loader. It then builds the database instance from the entity classes and the OrionDBDefs schema
 * definitions, and keeps it for all later calls. openSession hands out sessions from that
 * instance. If the properties cannot be read, the error is logged and propagated, and no instance
 * is stored.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.DatabaseFactory;
import com.selnenia.pg.orion.databasemanager.IDatabase;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistoryDetail;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionTreeElement;
import com.selnenia.pg.orion.jobmgr.entity.JobHistory;

import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javassist.util.proxy.ProxyObject;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.proxy.HibernateProxy;

public final class OrionDBAccess {
	
    private static final String HIBERNATE_PROPERTIES_FILE = "jobmgrdb.properties";

    public static final String JOBMGR_DB_NAME = "jobmgr";

 	private static Logger _logger = Logger.getLogger(OrionDBAccess.class);

    private static OrionDBAccess _instance;
    
    private IDatabase _database;
    

    private OrionDBAccess() throws Exception {
        Properties hibernateProps = getHibernateProperties();
        
        // The set passed to the factory holds the four job-history entity classes plus the
        // Hibernate and javassist proxy types.
        Set<Class<?>> entities = new HashSet<Class<?>>(3);
        entities.add(JobHistory.class);
        entities.add(JobExecutionHistory.class);
        entities.add(JobExecutionHistoryDetail.class);
        entities.add(JobExecutionTreeElement.class);
        entities.add(HibernateProxy.class);      
        entities.add(ProxyObject.class);
        
        _database = DatabaseFactory.createDatabaseInstance(hibernateProps, new OrionDBDefs(), entities);
    }

    /**
     * Synchronized so concurrent first callers build a single instance; if the constructor throws,
     * _instance stays null and the next call tries again.
     */
    public static synchronized OrionDBAccess getInstance() throws Exception {
	    if (_instance == null) {
	        _instance = new OrionDBAccess();
	    }
	    return _instance;
    }


    public Session openSession() {
	    // Returns null instead of throwing when the database or its Hibernate wrapper is absent,
	    // so callers have to check the result.
	    return (_database != null && _database.getOrionHibernate() != null ? _database.getOrionHibernate().getNewSession() : null);
    }


    private Properties getHibernateProperties() throws IOException {
        Properties properties = null;
        try {
        	properties = ConfigurationUtils.resolveAndReadPropertiesFile(HIBERNATE_PROPERTIES_FILE, getClass().getClassLoader()); 
        	return properties;
        }
        catch ( IOException e ) {
            _logger.error( "OrionDBAccess is unable to load file " + HIBERNATE_PROPERTIES_FILE, e );
            throw e;
        }
    }    
    
    
}
