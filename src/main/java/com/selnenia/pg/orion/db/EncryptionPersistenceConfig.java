/*
 * Sets up a separate JPA persistence unit for the security packages. Database settings come from
 * encryptionmgr.db.properties on the classpath or under ./config, and either file may be missing.
 * The constructor resolves them once into dbProperties, and every bean method reads that shared
 * field. From it come a pooled DataSource, a JPA property map and a vendor adapter, which are
 * wired into an entity manager factory. Repositories under com.selnenia.pg.orion.security are
 * bound to that factory and its transaction manager by bean name, so those names must match the
 * annotation.
 */
package com.selnenia.pg.orion.db;

import com.selnenia.pfxm.springboot.helpers.util.DBUtil;

import java.beans.PropertyVetoException;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.dao.annotation.PersistenceExceptionTranslationPostProcessor;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(basePackages = {
        "com.selnenia.pg.orion.security"}, entityManagerFactoryRef = "encryptionEntityManager", transactionManagerRef = "encryptionTransactionManager")
@EnableAspectJAutoProxy(proxyTargetClass = true)
@PropertySource(value = {"classpath:encryptionmgr.db.properties",
        "file:./config/encryptionmgr.db.properties"}, ignoreResourceNotFound = true)
@ComponentScan("com.selnenia.pg.orion.security")
public class EncryptionPersistenceConfig {

    private Environment env;

    // Set before any bean method can run, because it is assigned in the constructor.
    private org.springframework.core.env.PropertySource<?> dbProperties;

    @Autowired
    public EncryptionPersistenceConfig(Environment env) {
        this.env = env;
        this.dbProperties = DBUtil
                .getDatabaseProperties(this.env, "encryptionmgr.db.properties");
    }

    // Always yields true, but it is registered only when flyway.enabled is unset or not false.
    // Setting flyway.enabled=false therefore leaves no bean at all rather than a false one, so any
    // consumer must cope with its absence.
    @Bean
    @Qualifier("encryptionFlywayEnabled")
    @ConditionalOnProperty(prefix = "flyway", name = "enabled", matchIfMissing = true)
    public Boolean flywayEnabled() {
        return true;
    }

    @Bean
    @Qualifier("encryptionDataSource")
    public DataSource encryptionDataSource() {
        return DBUtil.dataSourceWithCP(this.dbProperties);
    }

    @Bean
    public PersistenceExceptionTranslationPostProcessor encryptionExceptionTranslation() {
        return new PersistenceExceptionTranslationPostProcessor();
    }

    @Bean
    public Map<String, Object> encryptionJpaProperties() {
        return DBUtil.jpaProperties(this.dbProperties);
    }

    @Bean
    public JpaVendorAdapter encryptionJpaVendorAdapter() {
        return DBUtil.jpaVendorAdapter(this.dbProperties);
    }

    @Bean(name = "encryptionTransactionManager")
    public PlatformTransactionManager encryptionTransactionManager()
            throws PropertyVetoException {
        // This is a @Configuration class, so the call goes through Spring's proxy and returns the
        // single registered factory bean rather than building a second one. getObject() then
        // yields its EntityManagerFactory.
        return new JpaTransactionManager(encryptionEntityManager().getObject());
    }

    @Bean(name = "encryptionEntityManager")
    public LocalContainerEntityManagerFactoryBean encryptionEntityManager()
            throws PropertyVetoException {
        LocalContainerEntityManagerFactoryBean lef = new LocalContainerEntityManagerFactoryBean();
        // Only entities in these two packages join this persistence unit. An entity class placed
        // elsewhere would not be mapped, and its repository would fail at startup.
        lef.setPackagesToScan("com.selnenia.pg.orion.security.encryption.entity",
                "com.selnenia.pg.orion.security.credential.entity");
        // These calls also go through the configuration proxy, so the factory shares the same
        // DataSource, property map and adapter beans that other code can inject.
        lef.setDataSource(encryptionDataSource());
        lef.setJpaPropertyMap(encryptionJpaProperties());
        lef.setJpaVendorAdapter(encryptionJpaVendorAdapter());
        return lef;
    }

}
