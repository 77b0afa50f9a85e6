/*
 * Holds one lazily created database handle for the discovery manager and runs Hibernate work
 * inside a session and transaction. The database is built once, in the constructor, from a
 * properties file, schema definitions found on the class path and the entity classes from
 * getEntities. Callers pass a callback to doWithSession: its run method does the work inside one
 * transaction, and its failed method decides the outcome of any error. checkAndCast turns untyped
 * query results into typed lists.
 */
package com.selnenia.pg.asm.discovery.db;

import com.selnenia.pg.asm.discovery.exception.DiscoveryManagerDataException;
import com.selnenia.pg.asm.discovery.impl.DiscoveryRequestGroup;
import com.selnenia.pg.asm.discovery.impl.DiscoveryRequestRef;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.DatabaseFactory;
import com.selnenia.pg.orion.databasemanager.IDatabase;
import com.selnenia.pg.orion.databasemanager.IDatabaseDefs;
import com.selnenia.pg.orion.databasemanager.ResourcePathDBDefs;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;
import com.selnenia.pg.orion.databasemanager.session.IOrionHibernate;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class BaseDAO {

    /**
     * Name of the properties file that ConfigurationUtils resolves and reads to configure the
     * database.
     */
    static final String CONFIG_FILE = "discoverymgr.db.properties";
    /**
     * Appears only in the message of the exception thrown by init.
     */
    static final String SCHEMA_FILE = "discoverymgr_schema.sql";

    private static final Logger _logger = Logger.getLogger(BaseDAO.class);

    /**
     * Shared instance, created on the first call to getInstance and reused afterwards.
     */
    private static BaseDAO _instance;
    
    /** The database used for this DAO. */
    IDatabase _database;

    /**
     * This DAO should not be instantiated directly. Use getInstance.
     * 
     * @throws OrionDatabaseException
     */
    protected BaseDAO() throws OrionDatabaseException {
        init();
    }

    /**
     * Builds the database once: it reads the properties, points the schema definitions at the
     * schema/discoverymgr resource folder, and registers the entity set. An IOException while
     * reading is rethrown as OrionDatabaseException, which getInstance turns into
     * IllegalStateException.
     */
    private synchronized void init() throws OrionDatabaseException {
        try {
            Properties properties = ConfigurationUtils.resolveAndReadPropertiesFile(CONFIG_FILE, BaseDAO.class.getClassLoader());
            IDatabaseDefs dbDefs = new ResourcePathDBDefs(getClass().getClassLoader(), "schema/discoverymgr");
            
            // getEntities runs here, during construction, so a subclass override executes before
            // that subclass's own field initialisers.
            _database = DatabaseFactory.createDatabaseInstance(properties, dbDefs, getEntities());
        } catch (IOException e) {
            throw new OrionDatabaseException("Unable to read " + SCHEMA_FILE, e);
        }
    }

    /**
     * Synchronized so that concurrent first callers share one instance. If construction fails,
     * _instance stays null and the next call tries again.
     */
    public static synchronized BaseDAO getInstance() {
        try {
            if (_instance == null) {
                _instance = new BaseDAO();
            }
            return _instance;
        } catch (OrionDatabaseException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The returned set is handed to DatabaseFactory as the classes the database maps.
     */
    protected Set<Class<?>> getEntities() {
        Set<Class<?>> entities = new HashSet<Class<?>>();
        entities.add(DiscoveryRequestGroup.class);
        entities.add(DiscoveryRequestRef.class);
        return entities;
    }

    /**
     * Adapts a callback with no result to the generic form below. Both run and failed return null,
     * so the same transaction handling applies.
     */
    protected void doWithSession(final RunnableWithSession runnable) throws DiscoveryManagerDataException{
        doWithSession(new CallableWithSession<Void>() {
            @Override
            public Void run(Session session) throws DiscoveryManagerDataException {
                runnable.run(session);
                return null;
            }

            @Override
            public Void failed(Exception e) throws DiscoveryManagerDataException {
                runnable.failed(e);
                return null;
            }
        });
    }
    
    /**
     * Opens a new session, runs the callback inside one transaction, commits, and returns the
     * callback's value. With no session it returns null without calling run or failed. If opening,
     * running or committing throws, the transaction is rolled back when one exists. A
     * DiscoveryManagerDataException is rethrown as is; other exceptions are logged and wrapped in
     * SQLException. The outer catch then hands either one to failed, whose return value or
     * exception becomes the result.
     */
    protected <T> T doWithSession(final CallableWithSession<T> runnable) throws DiscoveryManagerDataException  {
        // Called outside both try blocks, so an exception here reaches the caller directly and
        // never goes to failed.
        IOrionHibernate orionHibernate = _database.getOrionHibernate();
        try {
            Session session = null;
            Transaction transaction = null;
            try {
                session = orionHibernate.getNewSession();
                if (session == null) {
                    return null;
                }
                transaction = session.getTransaction();
                transaction.begin();
                T ret = runnable.run(session);
                transaction.commit();
                return ret;
            } 
            catch(DiscoveryManagerDataException e){
                transaction.rollback();
                throw e;
            }
            catch (Exception e) {
                if (transaction != null) {
                    transaction.rollback();
                }
                _logger.error(e);
                throw new SQLException(e);
            } finally {
                // The finally block closes the session before the outer catch calls failed.
                if (session != null) {
                    session.close();
                }
            }
        } catch (Exception e) {
            return runnable.failed(e);
            
        } 
    }

    /**
     * Validates that each item from the input list is an instance of a class and casts the list to that representative type.
     * 
     * @param all The input list
     * @param klazz The class to cast the list to.  Must match the generic of the declared type.
     * @param errorMessage The exception message if any element of the list is not an instance of the class provided.
     * @return the input list, typed as a list of the given class
     */
    <T> List<T> checkAndCast(List<?> all, Class<T> klazz, String errorMessage) throws DiscoveryManagerDataException{
        // An empty list passes unchanged. A null element raises NullPointerException from getClass
        // instead of the given message.
        for (Object o : all) {
            if (!klazz.isAssignableFrom(o.getClass())) {
                throw new DiscoveryManagerDataException(errorMessage);
            }
        }
        // Returns the same list object under an unchecked cast, not a copy.
        return (List)all;
    }

    /**
     * Callback for work with no result. failed receives any exception raised around run and may
     * rethrow it as DiscoveryManagerDataException.
     */
    protected interface RunnableWithSession {
        void run(Session session)throws DiscoveryManagerDataException;

        void failed(Exception e) throws DiscoveryManagerDataException;
    }

    /**
     * Callback whose run value doWithSession returns. failed supplies the value, or the exception,
     * used instead when anything goes wrong.
     */
    protected interface CallableWithSession<T> {
        T run(Session session) throws DiscoveryManagerDataException;

        T failed(Exception e) throws DiscoveryManagerDataException;
    }


}
