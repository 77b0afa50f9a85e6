package com.selnenia.pfxm.springboot.helpers.util;

import com.selnenia.asm.rest.common.exception.RestCommonInternalErrorException;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.flywaydb.core.Flyway;
import org.flywaydb.core.api.MigrationInfo;
import org.flywaydb.core.internal.command.DbMigrate;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.vendor.Database;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

/**
 * Helper methods for setting up a database including connection pooling, JPA properties
 * and database migration.
 * Expected properties included in the provided properties object are the following: hibernate.connection.url, hibernate.connection.username
 * hibernate.connection.password, hibernate.show_sql, hibernate.dialect, hibernate.hbm2ddl.auto, hibernate.hikari.minimumIdle, hibernate.hikari.maximumPoolSize, hibernate.hikari.keepaliveTime, hibernate.hikari.idleTimeout.
 */
public class DBUtil {
   private static Logger _logger = Logger.getLogger(DBUtil.class);

   /**
    * Constructs an HikariDataSource from a set of properties based on HikariCP's configuration object {@link com.zaxxer.hikari.HikariConfig}
    * @param env Property file passed in to configure connections
    */
   public static DataSource dataSourceWithCP(PropertySource<?> env) {
      HikariConfig config = new HikariConfig();
      config.setJdbcUrl((String) env.getProperty("hibernate.connection.url"));
      config.setUsername((String) env.getProperty("hibernate.connection.username"));
      config.setPassword((String) env.getProperty("hibernate.connection.password"));
      // optional pool settings, applied only when present
      String prop = (String) env.getProperty("hibernate.hikari.minimumIdle");
      if (StringUtils.isNotEmpty(prop)) {
         config.setMinimumIdle(Integer.parseInt(prop));
      }
      prop = (String) env.getProperty("hibernate.hikari.maximumPoolSize");
      if (prop != null) {
         config.setMaximumPoolSize(Integer.parseInt(prop));
      } // ensures a connection to PG is Alive during idle time.
      prop = (String) env.getProperty("hibernate.hikari.keepaliveTime");
      if (prop != null) {
         config.setKeepaliveTime(Long.parseLong(prop));
      }
      prop = (String) env.getProperty("hibernate.hikari.idleTimeout");
      if (prop != null) {
         config.setIdleTimeout(Long.parseLong(prop));
      }
      _logger.debug("Attempt to connect to " + config.getJdbcUrl() + " with user " + config.getUsername());
      return new HikariDataSource(config);
   }

   /**
    * Constructs a properties map required for JPA including dialect, hbm2ddl.auto and show_sql
    * @param env Property file passed in to configure connections
    */
   public static Map<String, Object> jpaProperties(PropertySource<?> env) {
      Map<String, Object> props = new HashMap<>();
      if (env.containsProperty("hibernate.dialect")) {
         props.put("hibernate.dialect", env.getProperty("hibernate.dialect"));
      }
      if (env.containsProperty("hibernate.hbm2ddl.auto")) {
         props.put("hibernate.hbm2ddl.auto", env.getProperty("hibernate.hbm2ddl.auto"));
      }
      if (env.containsProperty("hibernate.show_sql")) {
         props.put("hibernate.show_sql", env.getProperty("hibernate.show_sql"));
      }
      return props;
   }

   public static JpaVendorAdapter jpaVendorAdapter(PropertySource<?> env) {
      HibernateJpaVendorAdapter hibernateJpaVendorAdapter = new HibernateJpaVendorAdapter();
      hibernateJpaVendorAdapter.setShowSql(Boolean.parseBoolean((String) env.getProperty("hibernate.show_sql")));
      hibernateJpaVendorAdapter.setDatabase(Database.POSTGRESQL);
      return hibernateJpaVendorAdapter;
   }

   /**
    * Run flyway migration for the database
    * @param dataSource The data source for the application
    * @param dbLocation the location for finding migration scripts
    * @param checkOrionVersion use the version stored in orion_version as baseline version before migrating
    */
   public static void applyFlywayMigration(DataSource dataSource, String dbLocation, boolean checkOrionVersion) {
      Flyway flyway = Flyway.configure()
              .dataSource(dataSource)
              .baselineOnMigrate(true)
              .locations(dbLocation)
              .ignoreIgnoredMigrations(true).load();

      String baseVersion = "0";
      String targetVersion = "0";
      // read the base version before doing migration
      MigrationInfo[] applied = flyway.info().applied();
      MigrationInfo[] pending = flyway.info().pending();
      if (applied.length > 0) {
         baseVersion = flyway.info().current().getVersion().getVersion();
         _logger.debug("DB base version: " + baseVersion);
      }
      if (pending.length > 0) {
         targetVersion = pending[pending.length - 1].getVersion().getVersion();
         _logger.debug("DB target version: " + targetVersion);
         if (checkOrionVersion) {
            String orionVersion = null;
            JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
            String sql = "SELECT db_version FROM orion_version";
            try {
               orionVersion = jdbcTemplate.queryForObject(sql, null, String.class);
            } catch (BadSqlGrammarException e) {
               // ignore (exception occurs when table is missing)
               _logger.debug("No existing orion_version found!");
               orionVersion = "0";
            } catch (EmptyResultDataAccessException e) {
               // also ignore - happens in some unit tests when table is created but no data yet exists
               _logger.debug("orion_version empty - assume all migrations applied! (unit tests)");
               orionVersion = targetVersion;
            }
            // if base and target versions differ, reconfigure flyway with the orion version as baseline
            if (!baseVersion.equals(targetVersion)) {
               flyway = Flyway.configure()
                       .dataSource(dataSource)
                       .baselineOnMigrate(true)
                       .baselineVersion(orionVersion)
                       .locations(dbLocation).load();
            }
         }
         try {
            flyway.migrate();
         } catch (DbMigrate.FlywayMigrateException e) {
            _logger.warn("Flyway migration failed - attempting repair", e);
            flyway.repair();
            throw e;
         }
      } else {
         _logger.debug("No pending DB migration found");
      }
   }


   public static PropertySource<?> getDatabaseProperties(Environment env, final String fileName) {
      List<PropertySource<?>> propertySourceList = ((StandardEnvironment) env)
              .getPropertySources()
              .stream()
              .filter(propertySource ->
                      propertySource.getName().contains(fileName)).collect(Collectors.toList());

      if (CollectionUtils.isNotEmpty(propertySourceList)) {
         return propertySourceList.get(0);
      }
      throw new RestCommonInternalErrorException("Unable to configure DB - no property file found with name containing asmcommons.db");
   }
}
