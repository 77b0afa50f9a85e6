/*
 * Builds the JPA stack for the db package in the main and test profiles. One set of database
 * properties, read once in the constructor, feeds the pooled data source, the JPA property map and
 * the vendor adapter. The entity manager factory combines those three, and the transaction manager
 * wraps that factory. The repositories in this package are bound to these beans by name, and the
 * data source waits for the BaseDAO singleton bean.
 */
package com.selnenia.pfxm.inventory.volumes.db;

import com.selnenia.asm.asmcore.asmmanager.db.BaseDAO;
import com.selnenia.pfxm.springboot.helpers.util.DBUtil;

import java.beans.PropertyVetoException;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.dao.annotation.PersistenceExceptionTranslationPostProcessor;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Spring Configuration class to initialize JPA connection in test and main profile
 *
 */
@Profile({"main", "test"})
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(basePackages = "com.selnenia.pfxm.inventory.volumes.db", entityManagerFactoryRef = "gwEntityManager", transactionManagerRef = "gwTransactionManager")
@EnableAspectJAutoProxy(proxyTargetClass = true)
@PropertySource(value = {"classpath:asm_manager.db.properties", "file:./asm_manager.db.properties", "file:./config/asm_manager.db.properties"}, ignoreResourceNotFound = true)
@ComponentScan(value = "com.selnenia.pfxm.inventory.volumes.db")
public class PersistenceConfig {
    private Environment env;
    // Shared by every bean method below, so all of them see the same connection and JPA settings.
    private org.springframework.core.env.PropertySource<?> dbProperties;
    private static final Logger LOGGER = Logger.getLogger(PersistenceConfig.class);

    @Autowired
    public PersistenceConfig(Environment env) {
        this.env = env;
        // Resolved once here, and the bean methods reuse it rather than reading env again.
        dbProperties = DBUtil.getDatabaseProperties(env, "asm_manager.db.properties");
    }

    // Registered only when flyway.enabled is present and not false, since matchIfMissing is false;
    // other beans can detect migrations by asking for the gwFlywayEnabled qualifier.
    @Bean
    @Qualifier("gwFlywayEnabled")
    @ConditionalOnProperty(prefix = "flyway", name = "enabled", matchIfMissing = false)
    Boolean gwFlywayEnabled() {
        return true;
    }

    /**
     * Instantiate BaseDAO
     *
     * @return BaseDAO instance
     */
    @Bean(name = "AsmManagerOrionDAO")
    @Profile({"main"})
    public BaseDAO baseDAO() {
        // Exposes the BaseDAO singleton as a bean so gwDataSource can name it in @DependsOn. It is
        // declared only for the main profile.
        return BaseDAO.getInstance();
    }

    // @DependsOn makes the container create AsmManagerOrionDAO before this pooled data source.
    @Bean
    @Qualifier("gwDataSource")
    @DependsOn({"AsmManagerOrionDAO"})
    public DataSource gwDataSource() {
        LOGGER.info("Initialize asm_manager Spring JPA DAO");
        return DBUtil.dataSourceWithCP(dbProperties);
    }

    /**
     * Local definitions further overriding Spring Boot defaults
     */
    @Primary
    @Bean
    public PersistenceExceptionTranslationPostProcessor gwExceptionTranslation() {
        // Translates exceptions thrown by @Repository beans into Spring's DataAccessException
        // hierarchy.
        return new PersistenceExceptionTranslationPostProcessor();
    }

    @Primary
    @Bean
    public Map<String, Object> gwJpaProperties() {
        return DBUtil.jpaProperties(dbProperties);
    }

    @Primary
    @Bean
    public JpaVendorAdapter gwJpaVendorAdapter() {
        return DBUtil.jpaVendorAdapter(dbProperties);
    }

    @Primary
    @Bean
    public PlatformTransactionManager gwTransactionManager() throws PropertyVetoException {
        // Inside this @Configuration class the call to gwEntityManager() returns the container's
        // single factory bean, so the transaction manager and the repositories share one
        // EntityManagerFactory.
        return new JpaTransactionManager(gwEntityManager().getObject());
    }

    @Primary
    @Bean
    public LocalContainerEntityManagerFactoryBean gwEntityManager() throws PropertyVetoException {
        // Only classes in the entity package become managed entities; the data source, property
        // map and vendor adapter all derive from dbProperties.
        LocalContainerEntityManagerFactoryBean lef = new LocalContainerEntityManagerFactoryBean();
        lef.setPackagesToScan(new String[]{"com.selnenia.pfxm.inventory.volumes.db.entity"});
        lef.setDataSource(gwDataSource());
        lef.setJpaPropertyMap(gwJpaProperties());
        lef.setJpaVendorAdapter(gwJpaVendorAdapter());
        return lef;
    }
}
