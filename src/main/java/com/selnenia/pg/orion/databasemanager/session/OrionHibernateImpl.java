package com.selnenia.pg.orion.databasemanager.session;

import com.selnenia.pg.orion.databasemanager.common.QueryToken;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.persistence.Entity;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.Transaction;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.query.Query;

/**
 * Hibernate access to one database. The connections come from a HikariCP pool over the
 * {@code hibernate.connection.*} settings (url, username, password, driver_class; pool settings as
 * {@code hibernate.hikari.<HikariConfig property>}), which Hibernate gets as its data source. The
 * other {@code hibernate.*} settings (dialect, show_sql, ...) are passed on to Hibernate. Only the
 * given classes that are JPA entities are mapped; other types in the set are skipped.
 */
public class OrionHibernateImpl implements IOrionHibernate {

    private static final Logger _logger = Logger.getLogger(OrionHibernateImpl.class);

    private static final String HIBERNATE_PREFIX = "hibernate.";
    private static final String CONNECTION_PREFIX = "hibernate.connection.";
    private static final String HIKARI_PREFIX = "hibernate.hikari.";

    private final Properties _properties;
    private final HikariDataSource _dataSource;
    private final Set<Class<?>> _entities = new LinkedHashSet<Class<?>>();
    private volatile SessionFactory _sessionFactory;

    /**
     * Opens the connection pool and builds the session factory.
     *
     * @param properties the settings of the database
     * @param entities the classes to map; the ones that are no JPA entities are skipped
     */
    public OrionHibernateImpl(Properties properties, Set<Class<?>> entities) {
        _properties = properties;
        _dataSource = createDataSource(properties);
        try {
            addEntityClasses(entities);
            _sessionFactory = buildSessionFactory();
        } catch (RuntimeException e) {
            _dataSource.close();
            throw e;
        }
    }

    /**
     * Maps more entity classes: the session factory is built again over all of them, and the
     * previous one is closed, so sessions opened before this call should be closed first.
     *
     * @param entities the classes to add; the ones that are no JPA entities are skipped
     */
    public synchronized void modifyHibernateSession(List<Class<?>> entities) {
        Set<Class<?>> mapped = new LinkedHashSet<Class<?>>(_entities);
        if (!addEntityClasses(entities)) {
            return;
        }
        SessionFactory previous = _sessionFactory;
        try {
            _sessionFactory = buildSessionFactory();
        } catch (RuntimeException e) {
            _entities.retainAll(mapped);
            throw e;
        }
        if (previous != null) {
            previous.close();
        }
    }

    @Override
    public Session getNewSession() {
        return _sessionFactory.openSession();
    }

    @Override
    public StatelessSession getNewStatelessSession() {
        return _sessionFactory.openStatelessSession();
    }

    @Override
    public Object findScalar(QueryToken token) {
        Session session = getNewSession();
        Transaction tx = null;
        try {
            tx = session.beginTransaction();
            Object result = createQuery(session, token).uniqueResult();
            tx.commit();
            return result;
        } catch (RuntimeException e) {
            rollback(tx, token);
            throw e;
        } finally {
            session.close();
        }
    }

    @Override
    public List<Object> findAll(QueryToken token) {
        Session session = getNewSession();
        Transaction tx = null;
        try {
            tx = session.beginTransaction();
            List<Object> result = new ArrayList<Object>(createQuery(session, token).list());
            tx.commit();
            return result;
        } catch (RuntimeException e) {
            rollback(tx, token);
            throw e;
        } finally {
            session.close();
        }
    }

    /**
     * Creates the token's HQL query in the session with the token's named parameters; a
     * collection value is bound as a parameter list.
     */
    private Query<?> createQuery(Session session, QueryToken token) {
        Query<?> query = session.createQuery(token.getQuery());
        for (Map.Entry<String, Object> param : token.getParams().entrySet()) {
            if (param.getValue() instanceof Collection) {
                query.setParameterList(param.getKey(), (Collection<?>) param.getValue());
            } else {
                query.setParameter(param.getKey(), param.getValue());
            }
        }
        return query;
    }

    private void rollback(Transaction tx, QueryToken token) {
        try {
            if (tx != null && tx.isActive()) {
                tx.rollback();
            }
        } catch (RuntimeException e) {
            _logger.warn("Unable to roll back query: " + token.getQuery(), e);
        }
    }

    /**
     * Adds the JPA entities among the given classes.
     *
     * @return true when a class was added
     */
    private boolean addEntityClasses(Collection<Class<?>> classes) {
        boolean added = false;
        if (classes != null) {
            for (Class<?> cls : classes) {
                if (cls != null && cls.isAnnotationPresent(Entity.class)) {
                    added |= _entities.add(cls);
                } else {
                    _logger.debug("Not mapping " + cls + ": it is no entity");
                }
            }
        }
        return added;
    }

    /**
     * Builds a session factory over the pool and the entity classes; the connection and pool
     * settings stay out of Hibernate's settings, as the pool serves the connections.
     */
    private SessionFactory buildSessionFactory() {
        StandardServiceRegistryBuilder builder = new StandardServiceRegistryBuilder();
        for (String key : _properties.stringPropertyNames()) {
            if (key.startsWith(HIBERNATE_PREFIX) && !key.startsWith(CONNECTION_PREFIX)
                    && !key.startsWith(HIKARI_PREFIX)) {
                builder.applySetting(key, _properties.getProperty(key));
            }
        }
        builder.applySetting(AvailableSettings.DATASOURCE, _dataSource);
        StandardServiceRegistry registry = builder.build();
        try {
            MetadataSources sources = new MetadataSources(registry);
            for (Class<?> entity : _entities) {
                sources.addAnnotatedClass(entity);
            }
            SessionFactory factory = sources.buildMetadata().buildSessionFactory();
            _logger.info("Hibernate session factory built for " + _dataSource.getJdbcUrl() + " with "
                    + _entities.size() + " entities");
            return factory;
        } catch (RuntimeException e) {
            StandardServiceRegistryBuilder.destroy(registry);
            throw e;
        }
    }

    private static HikariDataSource createDataSource(Properties properties) {
        Properties poolProperties = new Properties();
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith(HIKARI_PREFIX)) {
                poolProperties.setProperty(key.substring(HIKARI_PREFIX.length()), properties.getProperty(key));
            }
        }
        HikariConfig config = new HikariConfig(poolProperties);
        config.setJdbcUrl(properties.getProperty(CONNECTION_PREFIX + "url"));
        config.setUsername(properties.getProperty(CONNECTION_PREFIX + "username"));
        config.setPassword(properties.getProperty(CONNECTION_PREFIX + "password"));
        String driver = properties.getProperty(CONNECTION_PREFIX + "driver_class");
        if (driver != null && !driver.isEmpty()) {
            config.setDriverClassName(driver);
        }
        if (config.getPoolName() == null) {
            config.setPoolName("orion-" + properties.getProperty("orion.database.name"));
        }
        return new HikariDataSource(config);
    }
}
