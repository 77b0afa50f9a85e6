package com.selnenia.pg.orion.databasemanager;

import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;
import com.selnenia.pg.orion.databasemanager.session.IOrionHibernate;
import com.selnenia.pg.orion.databasemanager.session.OrionHibernateImpl;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.StatelessSession;
import org.postgresql.ds.PGSimpleDataSource;

/** The implementation of Database.*/
public class DatabaseImpl implements IDatabase {
    private Properties _propsAdminDb;
    private Properties _propsAttachedDb;
    private final static String _propertyFileAdminDb = "postgres.db.properties";
    private IDatabaseDefs _attachedDatabaseDefs;
    private static Logger _logger = Logger.getLogger(DatabaseImpl.class);
    private OrionHibernateImpl _orionHibernate;
    private String _attachedDbName;
    private String _adminDbName;
    private int _adminDbPort;
    private String _adminDbHost;
    private String _adminDbUser;
    private volatile boolean _dbCreated = false;
    // entities managed by this database
    Set<Class<?>> _entities = new HashSet<Class<?>>();

    // list of characters that are valid in object names to prevent SQL injection
    public static final String validObjectNameChars = "[a-zA-Z0-9_]";

    /**
     * Constructor with the following parameters.
     * @param properties the properties and configuration information about the database
     *            to be managed.
     * @param databaseDefs the Definition and update scripts for the database to be managed.
     * @param entities a set of Annotated java persistence classes for the database represented
     *            by this Database object.
     * @throws OrionDatabaseException When the constructor parameters are not valid.
     */
    public DatabaseImpl(Properties properties, IDatabaseDefs databaseDefs,
            Set<Class<?>> entities) throws OrionDatabaseException {

        // check for null parameters and throw exception if found.
        if (properties == null
                || properties.getProperty("orion.database.name") == null
                || properties.getProperty("orion.database.name").isEmpty()) {

            throw new OrionDatabaseException(
                    "Either the properties object is Null or does not contain the Database Name property");
        }

        if (databaseDefs == null) {

            throw new OrionDatabaseException("Database definition object is Null");
        }

        // check for null entities object and throw exception if Null.
        if (entities == null || entities.isEmpty()) {

            throw new OrionDatabaseException("Annotated entities are Null or Empty");
        }

        // add entities to this database managed entities list.
        _entities.addAll(entities);
        // name of the database whose entities are managed here; also used in log statements.
        _attachedDbName = properties.getProperty("orion.database.name");

        _logger.info(String.format("*************** Inside DATABASEIMPL Constructor for Database [%s] ******************", _attachedDbName));

        try {

            // initialize this database instance.
            init(properties, databaseDefs);
            // start this database's hibernate instance.
            _orionHibernate = new OrionHibernateImpl(properties, entities);

            // If any exception is thrown by init above the database state
            // is handled in init itself.
        } catch (RuntimeException e) {

            String msg = "Failed to initialize DatabaseImpl";
            _logger.error(msg, e);
            throw new OrionDatabaseException(msg, e);
        }

        _logger.info(String.format("*************** Exit: Init DATABASEIMPL Constructor for Database [%s] ******************", _attachedDbName));
    }

    /**
     * check if an object name is safe to be used in dynamic constructed SQL text.
     *
     * @param input The string to be checked
     * @return true if input is safe, false otherwise.
     */
    public static boolean isObjectNameSafe(String input) {

        return input.matches("^" + validObjectNameChars + "*$");
    }

    /**
     * If all the parameters for the Constructor are not Null, then the init method will be called.
     * @param properties to hold the database values.
     * @param databaseDefs to initialize the database definitions.
     * @throws OrionDatabaseException in case of properties or database definition objects
     *             are null or if sql exception occurs.
     */
    private void init(Properties properties, IDatabaseDefs databaseDefs)
            throws OrionDatabaseException {

        // check for null parameters and throw exception if found.
        if (properties == null) {

            throw new OrionDatabaseException("Properties object is Null");
        }
        // set properties.
        _propsAttachedDb = properties;

        // check for null database definitions and throw exception if found.
        if (databaseDefs != null) {

            _attachedDatabaseDefs = databaseDefs;
        } else {

            throw new OrionDatabaseException("Database Definition Object is Null or Empty");
        }

        _logger.info(String.format("*************** Initialzing DATABASE [%s] ******************", _attachedDbName));

        // if the JDBC Driver value is not set then set it.
        initEnv();

        try {

            // load administrative database properties, i.e. the postgres Db. This config
            // file is expected to be on the classpath as postgres.db.properties
            _propsAdminDb = ConfigurationUtils.resolveAndReadPropertiesFile(_propertyFileAdminDb,
                    getClass().getClassLoader());

            // load administrative database datasource properties:
            // database name
            // required
            _adminDbName = _propsAdminDb.getProperty("database.admin.db");

            if (_adminDbName == null || _adminDbName.isEmpty()) {

                throw new OrionDatabaseException(
                        "Admin Database Name is missing or empty in the Admin Database Properties file.");
            }

            // host
            // required
            _adminDbHost = _propsAdminDb.getProperty("database.host");

            if (_adminDbHost == null || _adminDbHost.isEmpty()) {

                throw new OrionDatabaseException(
                        "Admin Database Host is missing or empty in the Admin Database Properties file.");
            }

            // port
            // required and must be a valid integer
            try {

                _adminDbPort = Integer.parseInt(_propsAdminDb
                        .getProperty("database.port"));

            } catch (Exception e) {

                throw new OrionDatabaseException(
                        "A valid database port number is missing in the Admin Database Properties File");
            }

            // user
            // required
            _adminDbUser = _propsAdminDb.getProperty("database.admin.user");

            if (_adminDbUser == null || _adminDbUser.isEmpty()) {

                throw new OrionDatabaseException(
                        "Admin Database User is missing or empty in the Admin Database Properties file.");
            }
        } catch (IOException e) {

            _logger.error(e.getMessage(), e);
            throw new OrionDatabaseException(e.getMessage(), e);
        }

        try {

            // time to initialize the database.
            initializeDatabase();

        } catch (Exception e) {

            // if error was thrown after database was created
            // (but before database was initialized)
            // then remove the newly created database as being
            // incomplete or broken.
            if (_dbCreated) {

                _logger.error("Dropping newly created database " + _attachedDbName + ".");

                dropDatabase();

            }

            _logger.error(String.format("Failed to initialize Database [%s]", _attachedDbName));
            _logger.error(e.getMessage(), e);
            throw new OrionDatabaseException(e.getMessage(), e);
        }

        _logger.info(String.format("*************** Exit: DATABASE [%s] Init******************", _attachedDbName));
    }

    /**
     * Initialize the database instance if required. This method:
     *
     * <ol>
     * <li>Prepares Database Instance: checks to see if database exists, if not it creates it and
     * initializes a version table</li>
     * <li>Checks to see if Schema update is required</li>
     * <li>If there is Schema update required - It runs the update scripts</li>
     * <li>Updates the Database Build version in the version table</li>
     * </ol>
     *
     * @throws SQLException in case of sql exceptions related to DB.
     * @throws OrionDatabaseException if the database instance could not be prepared.
     */
    private void initializeDatabase()
            throws SQLException, OrionDatabaseException {

        Connection conn = null;

        _logger.info(String.format("************** Enter: Initializing DATABASE [%s] ***************", _attachedDbName));
        _logger.info(String.format("************** [Initialize Database] is a 5 Step Process "
                + "Step 1: Prepare Database Instance, Step 2: Check if Database Schema "
                + "and Data update required, Step 3: Run Database Schema Update Scripts, "
                + "Step 4: Run Database Population Scripts, Step 5: Stamp database with new Build Version " 
                + "***************"));


        try {

            // Make sure the Database instance is prepared
            _logger.info(String.format("************** [Initialize Database] Step 1: " 
                    + "Preparing DATABASE [%s] Instance ***************", _attachedDbName));

            prepareDatabaseInstance();

            _logger.info(String.format("************** [Initialize Database]  Step 1: " 
                    + "DATABASE [%s] Instance successfully prepared ***************", _attachedDbName));
            // check if the schema update requires.
            _logger.info(String.format("************** [Initialize Database]  Step 2: Find the DB Version " 
                    + "for Database [%s] ***************", _attachedDbName));

            conn = getJDBCConnection(_attachedDbName);

            conn.setAutoCommit(false);

            String dbVersion = getVersionFromDB(conn);
            String dbBuildVersion = _attachedDatabaseDefs.getDBBuildVersion();

            _logger.info(String.format("************** [Initialize Database] Step 2: DB [%s], Version [%s] " 
                    + "***************", _attachedDbName, dbVersion));
            _logger.info(String.format("************** [Initialize Database] Step 2: Build Version = %s  "
                    + "***************", dbBuildVersion));

            List<String> updateSchemaScript = _attachedDatabaseDefs.getUpdateSchemaScript(dbVersion);

            // Run the update scripts if required.
            if ((updateSchemaScript != null) && !updateSchemaScript.isEmpty()) {

                _logger.info(String.format("************** [Initialize Database]  Step 2: Schema Update is required " 
                        + "for Database [%s] ***************", _attachedDbName));
                _logger.info(String.format("************** [Initialize Database] Step 3: Performing Schema Update for" 
                        + " Database [%s] ***************", _attachedDbName));

                updateSchema(updateSchemaScript, conn);

                _logger.info(String.format("************** [Initialize Database] Step 3: Successfully done the Schema "
                        + "Update for Database [%s] ***************", _attachedDbName));

            } else {

                _logger.info(String.format("************** [Initialize Database] Step 3: Schema Update is not "
                        + "required for Database [%s] ***************", _attachedDbName));
            }

            if ((dbBuildVersion != null) && !dbBuildVersion.equals(dbVersion)) {

                _logger.info(String.format("************** [Initialize Database] Step 4: " 
                        + "Update the Version Table for Database [%s] ***************", _attachedDbName));

                updateVersionTable(dbBuildVersion, conn);

                _logger.info(String.format("************** [Initialize Database] Step 4: Successfully Updated " 
                        + "the Table for Database [%s] ***************", _attachedDbName));
            } else {

                _logger.info(String.format("************** [Initialize Database] Step 4: Version Table Update " 
                        + "note required for Database [%s] ***************", _attachedDbName));
            }

            conn.commit();

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ") Unable to initialize default database " + _adminDbName
                    + " on host " + _adminDbHost + ":" + _adminDbPort + " as user "
                    + _adminDbUser;

            _logger.error(msg, e);

            // roll back
            _logger.error("EXCEPTION OCCURRED: ROLLING BACK");

            if (conn != null) {
                try {

                    conn.rollback();

                } catch (SQLException e2) {

                    _logger.warn("Rollback failed", e2);
                }
            }

            throw e;

        } finally {

            // clean up
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the connection was already closed or unusable
                }
            }
        }

        _logger.info(String.format("************** Exit: Initialize Database [%s] ***************", _attachedDbName));
    }

    /**
     * Called during the database initialization process. Ensures that database exists.
     *
     * @throws SQLException is thrown if an error occurs while using the JDBC database connection to
     *             prepare the database instance for use by this database.
     * @throws OrionDatabaseException if the database name contains invalid characters.
     */
    private void prepareDatabaseInstance()
            throws SQLException, OrionDatabaseException {

        _logger.info(String.format("************** Start Preparing Database [%s] Instance ***************", _attachedDbName));
        _logger.info("************** [Prepare Database Instance] is a Four Step Process 1. Find existing "
                + "database, 2. Create Database Instance, 3. Create Version Table, 4. Create Database Schema ***************");

        Connection adminDbConn = null;
        Connection currentDbConn = null;
        PreparedStatement pstmt = null;
        Statement stmt = null;

        int rowCount = 0;

        try {

            // prepare initialize database statement
            _logger.info(String.format("************** [Prepare Database Instance] Step 1: Checking if the Database "
                    + "[%s] already exists ***************", _attachedDbName));

            String sel = "SELECT count(*) AS rowcount FROM pg_catalog.pg_database WHERE datname = ?";

            adminDbConn = getJDBCConnection(_adminDbName);

            if (adminDbConn != null) {
                // create prepared statement
                pstmt = adminDbConn.prepareStatement(sel);

                // set the name of the database to check in the prepared statement
                pstmt.setString(1, _attachedDbName);

                // results will be returned in a result set
                ResultSet rs = pstmt.executeQuery();

                rs.next();

                rowCount = rs.getInt("rowcount");

                if (rowCount == 0) {

                    // if the row count is zero then the database does not exist.
                    _logger.info(String.format("************** [Prepare Database Instance] Step 1: Database [%s] " 
                            + "does not exist ***************", _attachedDbName));

                    _logger.info(String.format("************** [Prepare Database Instance] Step 2: Creating Database " 
                            + "[%s] Now ***************", _attachedDbName));

                    if ( !isObjectNameSafe(_attachedDbName)) {    // if db name is not safe
    
                        // throw an exception that the db name is not safe.
                        String errorMsg = String.format(
                                "Database name '%s' contains invalid characters. Valid characters are: %s",
                                _attachedDbName, validObjectNameChars);

                        _logger.error(errorMsg);

                        throw new OrionDatabaseException(errorMsg);
                    }

                    stmt = adminDbConn.createStatement();

                    String sql = "CREATE DATABASE \"" + _attachedDbName + "\" WITH OWNER = "
                            + _adminDbUser + ";";

                    stmt.execute(sql);

                    // set Db created to true (used in error handling).
                    _dbCreated = true;

                    _logger.info(String.format("************** [Prepare Database Instance] Step 2: Successfully Created " 
                            + "Database Instance for Database [%s] ***************", _attachedDbName));

                    // open a connection to the newly created database.
                    currentDbConn = getJDBCConnection(_attachedDbName);

                    currentDbConn.setAutoCommit(false);

                    // create Version table to store the Database Version
                    _logger.info(String.format("************** [Prepare Database Instance] Performing " 
                            + "Step 3: Create the Version Table for Database [%s] ***************", _attachedDbName));

                    createVersionTable(currentDbConn, ""); // Empty for the first time

                    _logger.info(String.format("************** [Prepare Database Instance] Step 3: " 
                            + "Successfully Created Version Table for "
                            + "Database [%s] ***************", _attachedDbName));

                    // push creates back to database
                    currentDbConn.commit();

                } else {

                    // database already exists so the prepare database instance
                    // effort is complete.
                    _logger.info(String.format("************** [Prepare Database Instance] Step 1: " 
                            + "Database [%s] already exists, skipping Steps 2 to 4 ***************", _attachedDbName));
                }
            }

        } catch (SQLException e) {

            if (currentDbConn != null) {
                // roll back any creates executed on the database
                currentDbConn.rollback();
            }

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ") Unable to initialize default database " + _adminDbName
                    + " on host " + _adminDbHost + ":" + _adminDbPort + " as user "
                    + _adminDbUser;

            _logger.error(msg, e);

            // close the admin database connection if it is open.
            if (adminDbConn != null) {

                try {

                    adminDbConn.close();
                    adminDbConn = null;

                } catch (Exception e1) {

                    // only safe to ignore this exception since this indicates
                    // the connection was already closed or unusable
                }
            }

            // close the current database connection if it is open.
            if (currentDbConn != null) {
                try {

                    currentDbConn.close();
                    currentDbConn = null;

                } catch (Exception e1) {

                    // only safe to ignore this exception since this indicates
                    // the connection was already closed or unusable
                }
            }

            // need to throw exception since the database was not
            // properly prepared.
            throw e;

        } finally {

            if (pstmt != null) {
                try {
                    pstmt.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the statement was already closed or unusable
                }
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the statement was already closed or unusable
                }
            }

            if (adminDbConn != null) {
                try {
                    adminDbConn.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the connection was already closed or unusable
                }
            }

            if (currentDbConn != null) {
                try {
                    currentDbConn.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the connection was already closed or unusable
                }
            }
        }

        _logger.info(String.format("************** Exiting prepare database instance for Database [%s] ***************", _attachedDbName));
    }

    /**
     * Create the Version table for the database.
     *
     * @param conn existing sql connection connected to the created database.
     * @param version the version string to be stored in the version table
     * @throws SQLException if a sql error occurs while creating the version table
     */
    private void createVersionTable(Connection conn, String version) throws SQLException {

        _logger.info(String.format("************** Creating version table for Database [%s] ***************", _attachedDbName));

        // construct the create table SQL statement in a singular
        // string buffer
        StringBuilder buf = new StringBuilder();

        buf.append("CREATE TABLE ");
        buf.append("orion_version"); buf.append(" (");
        buf.append("db_version"); buf.append(" character varying(127) NOT NULL");
        buf.append(");"); buf.append("\n");

        // create the statement
        Statement stmt = null;

        try {

            if ((conn != null) && !conn.isClosed()) {

                stmt = conn.createStatement();

                stmt.execute(buf.toString());

                _logger.info("************** Version table created ***************");

                // insert database version
                String sql = "INSERT INTO orion_version VALUES('" + version + "')";

                stmt.execute(sql);

                _logger.info(String.format("************** Inserted database version [%s] in Database [%s] " 
                        + "***************", version, _attachedDbName));
            }

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode() + ") Unable to create "
                    + "orion_version" + " table in database " + _adminDbName
                    + " on host " + _adminDbHost + ":" + _adminDbPort + " as user "
                    + _adminDbUser;

            _logger.error(msg, e);

            throw e;

        } finally {

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the statement was already closed or unusable
                }
            }
        }

        _logger.info(String.format("************** Exiting create version table for Database [%s] ***************", _attachedDbName));
    }

    /**
     * Update the version table for the database.
     *
     * @param version the sting representing the build version defined in the database definitions.
     * @param connection database connection to the database instance.
     * @return number of rows updated.
     * @throws SQLException if an error occurs while updating the version table.
     */
    private int updateVersionTable(String version, Connection connection) throws SQLException {

        _logger.info(String.format("************** Updating Version table in Database [%s] ***************", _attachedDbName));

        // construct the update SQL statement; the version is bound as a parameter
        String sql = "UPDATE orion_version SET db_version = ?";

        // create the statement
        PreparedStatement stmt = null;
        int rowCount = 0;

        try {

            if ((connection != null) && !connection.isClosed()) {

                stmt = connection.prepareStatement(sql);

                stmt.setString(1, version);

                stmt.execute();

                rowCount = stmt.getUpdateCount();

                _logger.info(String.format("************** Version table updated for Database [%s] ***************", _attachedDbName));
            }

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode() + ") Unable to update "
                    + "orion_version" + " table in database " + _adminDbName
                    + " on host " + _adminDbHost + ":" + _adminDbPort + " as user "
                    + _adminDbUser;

            _logger.error(msg, e);

            throw e;

        } finally {

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the statement was already closed or unusable
                }
            }
        }

        _logger.info(String.format("************** Exiting update version table for Database [%s] ***************", _attachedDbName));

        return rowCount;
    }

    /**
     * Drop a database if it exists.
     *
     * @throws OrionDatabaseException if the database name contains invalid characters.
     */
    private void dropDatabase()
            throws OrionDatabaseException {

        Connection conn = null;
        Statement stmt = null;

        try {

            conn = getJDBCConnection(_adminDbName);

            if ( !isObjectNameSafe(_attachedDbName)) {    // if db name is not safe

                // throw an exception that the db name is not safe.
                String errorMsg = String.format(
                        "Database name '%s' contains invalid characters. Valid characters are: %s",
                        _attachedDbName, validObjectNameChars);

                _logger.error(errorMsg);

                throw new OrionDatabaseException(errorMsg);
            }

            String dcl = "DROP DATABASE IF EXISTS \"" + _attachedDbName + "\";";

            stmt = conn.createStatement();

            stmt.execute(dcl);

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ") Unable to drop default database " + _adminDbName + " on host "
                    + _adminDbHost + ":" + _adminDbPort + " as user " + _adminDbUser;
            _logger.error(msg, e);

        } finally {

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the statement was already closed or unusable
                }
            }

            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the connection was already closed or unusable
                }
            }
        }
    }

    /**
     * This method adds the entities to Database managed entities list if they were not present, and
     * then modifies the OrionHibernateImpl to enroll the new entities.
     *
     * @param entities the list of entities that need to added.
     */
    private void addEnitiesAndModifyOrionHibernate(Set<Class<?>> entities) {

        List<Class<?>> newClasses = new ArrayList<Class<?>>();

        for (Class<?> newClass : entities) {

            if ( !_entities.contains(newClass)) {

                _entities.add(newClass);
                newClasses.add(newClass);
            }
        }

        if (newClasses.size() > 0) {
            _orionHibernate.modifyHibernateSession(newClasses);
        }
    }

    /**
     * Configure a PGSimpleDataSource for the current database. Each time this method is called a
     * new PGSimpleDataSource is returned.
     *
     * @param dbName specifies what database this data source is for.
     * @return configured PGSimpleDataSource that may be used to obtain database connections
     */
    private PGSimpleDataSource getPGDataSource(String dbName) {

        PGSimpleDataSource source = new PGSimpleDataSource();

        source.setServerNames(new String[] {_adminDbHost});
        source.setDatabaseName(dbName);
        source.setUser(_adminDbUser);
        source.setPassword(_propsAdminDb.getProperty("database.admin.password"));
        source.setPortNumbers(new int[] {Integer.parseInt(_propsAdminDb.getProperty("database.port"))});

        source.setSsl(Boolean.parseBoolean(_propsAdminDb.getProperty("database.admin.ssl_enabled")));
        source.setSslMode(_propsAdminDb.getProperty("database.admin.ssl_mode"));

        if (_propsAdminDb.getProperty("database.admin.ssl_rootcert") != null) {

            source.setSslRootCert(_propsAdminDb.getProperty("database.admin.ssl_rootcert"));
        }

        return source;
    }

    /**
     * This method sets the system property for the jdbc driver if it is not already set.
     */
    private void initEnv() {

        _logger.info(String.format("************** Initialize DATABASE environment for Database [%s] ***************", _attachedDbName));

        String jdbcProp = System.getProperty("jdbc.drivers");

        if (jdbcProp == null) {

            System.setProperty("jdbc.drivers", "org.postgresql.Driver");
        }
    }

    /**
     * Open, configure and return a JDBC connection for the given database.
     *
     * @param dbName the database to connect to.
     * @return JDBC connection which the caller is responsible for closing.
     * @throws SQLException if the connection could not be obtained.
     */
    private Connection getJDBCConnection(String dbName) throws SQLException {

        _logger.info(String.format("************** Get JDBC Connection for Database [%s] ***************", _attachedDbName));

        Connection conn = null;

        PGSimpleDataSource simpleSource = getPGDataSource(dbName);

        DataSource source = simpleSource;

        try {

            conn = source.getConnection();

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ") Unable to get conneciton for database "
                    + simpleSource.getDatabaseName() + " on host " + _adminDbHost + ":"
                    + _adminDbPort + " as user " + _adminDbUser;

            _logger.error(msg, e);

            throw e;
        }

        _logger.info(String.format("************** Return from JDBC Connection for Database [%s] ***************", _attachedDbName));

        return conn;
    }

    /**
     * execute the sql query and get the version from the version table.
     *
     * @param conn sql connection object.
     * @throws SQLException if the sql query fails.
     * @return version string, or an empty string if the connection is null or closed.
     */
    private String getVersionFromDB(Connection conn) throws SQLException {

        _logger.info(String.format("************** Find Database version for [%s] ***************", _attachedDbName));

        String sql = "SELECT " + "db_version" + " FROM "
                + "orion_version";

        Statement stmt = null;
        ResultSet rs = null;
        String version = "";

        try {

            if ((conn != null) && !conn.isClosed()) {

                stmt = conn.createStatement();
                rs = stmt.executeQuery(sql);

                if (rs != null) {

                    rs.next();
                    version = rs.getString(1); // get the first occurrence.

                    _logger.info(String.format("************** DB Version is [%s] for Database [%s] ***************",
                            version, _attachedDbName));
                }
            }

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode() + ") Unable to find dbversion from "
                    + "orion_version" + " table in database " + _adminDbName
                    + " on host " + _adminDbHost + ":" + _adminDbPort + " as user "
                    + _adminDbUser;

            _logger.error(msg, e);

            throw e;

        } finally {

            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the result set was already closed or unusable
                }
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the statement was already closed or unusable
                }
            }
        }

        _logger.info(String.format("************** Exit GetDBVersion for Database [%s] ***************", _attachedDbName));

        return version;
    }

    /**
     * This method runs the given sql commands using the conn. This is used to create the schema.
     *
     * @param scripts the sql commands that create the schema.
     * @param conn existing connection to the specific database.
     * @throws SQLException if a sql error occurs while running the database scripts
     *             to create the schema.
     */
    private void createSchema(List<String> scripts, Connection conn) throws SQLException {

        try {

            _logger.info(String.format("************** Started Running Schema Script for Database [%s] ***************",_attachedDbName));

            // run the sql commands to create the schema on database
            runDbScripts(scripts, conn);

            _logger.info(String.format("************** Create Schema Script Successfully run for Database [%s] ***************",_attachedDbName));

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ") Unable to create schema definitions for database " + _adminDbName
                    + " on host " + _adminDbHost + ":" + _adminDbPort + " as user "
                    + _adminDbUser;

            _logger.error(msg, e);

            throw e;
        }

        _logger.info(String.format("************** Exiting Create Schema Script for Database [%s]  ***************", _attachedDbName));
    }

    /**
     * This method runs the given sql commands using the conn. This is used to modify the schema if
     * required.
     *
     * @param scripts the sql commands that update the schema.
     * @param conn existing connection to the specific database.
     * @throws SQLException if a sql error occurs while running the database scripts
     *             to update the schema.
     */
    private void updateSchema(List<String> scripts, Connection conn) throws SQLException {

        try {

            _logger.info(String.format("************** Started Update Schema Script for Database [%s] ***************", _attachedDbName));

            // run the sql commands to update the schema on database
            runDbScripts(scripts, conn);

            _logger.info(String.format("************** Update Schema Script Successfully run  for Database [%s] ***************", _attachedDbName));

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ") Unable update schema definitions for database " + _adminDbName
                    + " on host " + _adminDbHost + ":" + _adminDbPort + " as user "
                    + _adminDbUser;

            _logger.error(msg, e);

            throw e;
        }

        _logger.info(String.format("************** Exiting Update Schema Script [%s] ***************", _attachedDbName));
    }

    /**
     * This method runs the given sql commands using the conn. This is used to populate the Data for
     * the database.
     *
     * @param scripts the sql commands that populate the data.
     * @param conn existing connection to the specific database.
     * @throws SQLException if a sql error occurs while running the database scripts
     *             to populate the data.
     */
    private void updateData(List<String> scripts, Connection conn) throws SQLException {

        try {

            _logger.info(String.format("************** Started Update Data Script for Database [%s] ***************", _attachedDbName));

            // run the sql commands to populate the data on database
            runDbScripts(scripts, conn);

            _logger.info("************** Update Schema Script Successfully run  ***************");

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ") Unable to populate data for database " + _adminDbName + " on host "
                    + _adminDbHost + ":" + _adminDbPort + " as user " + _adminDbUser;

            _logger.error(msg, e);

            throw e;
        }

        _logger.info("************** Exiting Update Data Script ***************");
    }

    /**
     * This is the method that actually runs the SQL commands on the database as a single batch.
     * Normally this would be called by methods like createSchema, updateSchema or updateData.
     *
     * @param scripts the sql commands to be run in the database.
     * @param conn database connection to run the commands on a specific database.
     * @throws SQLException if any error occurs while running the scripts.
     */
    private void runDbScripts(List<String> scripts, Connection conn) throws SQLException {

        Statement stmt = null;

        _logger.info(String.format("************** Running Script Files for Database [%s] ***************", _attachedDbName));

        try {

            if (scripts != null && scripts.size() > 0) {

                _logger.info("************** Number of Scripts to run = " + scripts.size() + " ***************");

                if ((conn != null) && !conn.isClosed()) {

                    stmt = conn.createStatement();

                    // add batch of sql commands to the statement.
                    batchSqlCmds(stmt, scripts);

                    int[] result = stmt.executeBatch();

                    _logger.info(result.length);

                    _logger.info(String.format("************** All the Script Files Successfully run for Database [%s]  ***************",_attachedDbName));
                }
            }

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ")Script execution failed, now rolling back for database: "
                    + _adminDbName + " on host " + _adminDbHost + ":" + _adminDbPort
                    + " as user " + _adminDbUser;

            _logger.error(msg, e);

            throw e;

        } finally {

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the statement was already closed or unusable
                }
            }
        }

        _logger.info(String.format("************** Exiting run DB Scripts for Database [%s] ***************",_attachedDbName));
    }

    /**
     * This method adds each of the given sql commands to the batch of the given statement.
     *
     * @param stmnt sql statement to which the sql commands will be individually added.
     * @param sqlCmds the sql commands in the order in which they are added to the batch.
     * @throws SQLException in case of any errors in adding the sql commands to the batch.
     */
    private void batchSqlCmds(Statement stmnt, List<String> sqlCmds) throws SQLException {

        try {

            for (String sql : sqlCmds) {

                stmnt.addBatch(sql);
            }

        } catch (SQLException e) {

            String msg = "(SQLERROR: " + e.getErrorCode()
                    + ")Unable to add batch command to SQL statement.";

            _logger.error(msg, e);

            throw e;
        }
    }

    @Override
    public Properties getInitializationProperties() {
        return _propsAttachedDb;
    }

    @Override
    public IDatabaseDefs getDatabaseDefs() {
        return _attachedDatabaseDefs;
    }

    @Override
    public Set<Class<?>> getEntities() {
        return _entities;
    }

    @Override
    public int addEntities(Set<Class<?>> entities) {
        addEnitiesAndModifyOrionHibernate(entities);
        return _entities.size();
    }

    @Override
    public String getDBName() {
        return _attachedDbName;
    }
    
    public void setDBName(String dbName) {
        _attachedDbName = dbName;
    }

    @Override
    public String getDBVersionFromDatabase() {
        String version;
        Connection conn = null;
        
        try {
            
            conn = getJDBCConnection(_attachedDbName);
            version = getVersionFromDB(conn);
            
        } catch (Exception e) {
            _logger.error(e);
            version = "";
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {

                    // only safe to ignore this exception since this indicates
                    // the connection was already closed or unusable
                }
            }
        }
        return version;
    }

    @Override
    public IOrionHibernate getOrionHibernate() {
        return _orionHibernate;
    }

    @Override
    public Session getNewSession() {
        if (_orionHibernate != null) {
            return _orionHibernate.getNewSession();
        }
        return null;
    }

    @Override
    public StatelessSession getNewStatelessSession() {
        if (_orionHibernate != null) {
            return _orionHibernate.getNewStatelessSession();
        }
        return null;
    }
}
