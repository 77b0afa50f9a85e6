/*
 * Reads and writes the compatibility management settings and the PFXM and RCM compatibility rows
 * through Hibernate, using sessions from the GenericDAO singleton. A lazily created singleton
 * exposes save, lookup and delete methods. Each of them opens a new session and transaction,
 * commits, and closes the session in a finally block. The read methods force initialization of the
 * loaded entity, and getAll optionally of its child lists, before the session closes, because the
 * entities are returned after it has closed. Failures are rolled back and rethrown as
 * AsmManagerInternalErrorException, except a constraint violation in saveOrUpdate, which is logged
 * and swallowed.
 */
package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.CompatibilityManagementSettingsEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.CompatibilityMatrixEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.PFXMCompatibilityDataEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.RCMCompatibilityDataEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.stereotype.Component;

@Component
public class CompatibilityManagementSettingsDAO {
    public static final Logger logger = Logger.getLogger(CompatibilityManagementSettingsDAO.class);
    /**
     * Source of every new Hibernate session opened here; delete also closes its session through
     * this object.
     */
    private GenericDAO dao;
    /**
     * Holds the instance handed out by getInstance; it stays null until the first call.
     */
    private static CompatibilityManagementSettingsDAO instance;


    private CompatibilityManagementSettingsDAO() {
        dao = GenericDAO.getInstance();
    }

    /**
     * Synchronized so that two threads making the first call cannot both see null and create
     * separate instances.
     */
    public static synchronized CompatibilityManagementSettingsDAO getInstance(){
        if (instance == null) {
            instance = new CompatibilityManagementSettingsDAO();
        }
        return instance;
    }

    public CompatibilityManagementSettingsEntity saveOrUpdate(final CompatibilityManagementSettingsEntity entity){
        Session session = null;
        Transaction tx = null;
        try {
            // A null entity is rejected as a plain Exception, which the general branch below
            // wraps. tx is still null at that point, so no rollback is attempted.
            if(entity == null) {
                throw new Exception("No entity passed");
            }
            session = dao.getNewSession();
            tx = session.beginTransaction();
            session.saveOrUpdate(entity);
            tx.commit();
        } catch (ConstraintViolationException cve) {
            logger.error("Error seen while creating", cve);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            }catch (Exception ex){
                logger.error("Unable to rollback transaction during saveOrUpdate: ", ex);
            }
        } catch (Exception e) {
            logger.error("Caught exception during object creation: ",e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            }catch (Exception ex){
                logger.warn("Unable to rollback transaction during saveOrUpdate : ", ex);
            }
            throw new AsmManagerInternalErrorException("Save or update CompatibilityManagementSettingsEntity",
                    "CompatibilityManagementSettingsDAO", e);
        } finally {
            // Runs on success and on failure, and its own close errors are only logged.
            cleanupSession(session, "save or update CompatibilityMangementSettingsEntity");
        }
        // Returns the same object that was passed in.
        return entity;
    }

    public CompatibilityManagementSettingsEntity get()
    {
        Session session = null;
        Transaction tx = null;
        CompatibilityManagementSettingsEntity baseEntity = null;
        try {
            session = dao.getNewSession();
            tx = session.beginTransaction();
            // With no where clause the query spans the whole settings table. setMaxResults(1)
            // limits it to one row, so uniqueResult does not throw when several rows exist, and an
            // empty table yields null.
            String hql = "from CompatibilityManagementSettingsEntity";
            Query query = session.createQuery(hql);
            baseEntity = (CompatibilityManagementSettingsEntity) query.setMaxResults(1).uniqueResult();
            if(baseEntity != null) {
                // Forces any proxy to load while the session is still open, since the entity is
                // only used after cleanupSession has closed it.
                Hibernate.initialize(baseEntity);
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception during get CompatibilityManagementSettingsEntity error: ", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during get: ", ex);
            }
            throw new AsmManagerInternalErrorException("Retrieve CompatibilityManagementSettingsEntity",
                    "CompatibilityManagementSettingsDAO", e);
        } finally {
            cleanupSession(session, "get CompatibilityManagementSettingsEntity");
        }
        return baseEntity;
    }

    public PFXMCompatibilityDataEntity getPFXMEntity(String version)
    {
        Session session = null;
        Transaction tx = null;
        PFXMCompatibilityDataEntity baseEntity = null;
        try {
            session = dao.getNewSession();
            tx = session.beginTransaction();
            // The version is bound as a named parameter rather than concatenated into the HQL.
            // Only the first match is returned, and null means no row has that version.
            String hql = "from PFXMCompatibilityDataEntity where version = :version";
            Query query = session.createQuery(hql);
            query.setString("version", version);
            baseEntity = (PFXMCompatibilityDataEntity) query.setMaxResults(1).uniqueResult();
            if(baseEntity != null) {
                Hibernate.initialize(baseEntity);
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception during get CompatibilityManagementSettingsEntity error: ", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during get: ", ex);
            }
            throw new AsmManagerInternalErrorException("Retrieve CompatibilityManagementSettingsEntity",
                    "CompatibilityManagementSettingsDAO", e);
        } finally {
            cleanupSession(session, "get CompatibilityManagementSettingsEntity");
        }
        return baseEntity;
    }

    public RCMCompatibilityDataEntity getRCMEntity(String version)
    {
        Session session = null;
        Transaction tx = null;
        RCMCompatibilityDataEntity baseEntity = null;
        try {
            session = dao.getNewSession();
            tx = session.beginTransaction();
            // Same shape as getPFXMEntity, but it queries the RCM rows by version; an unknown
            // version gives null.
            String hql = "from RCMCompatibilityDataEntity where version = :version";
            Query query = session.createQuery(hql);
            query.setString("version", version);
            baseEntity = (RCMCompatibilityDataEntity) query.setMaxResults(1).uniqueResult();
            if(baseEntity != null) {
                Hibernate.initialize(baseEntity);
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception during get CompatibilityManagementSettingsEntity error: ", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during get: ", ex);
            }
            throw new AsmManagerInternalErrorException("Retrieve CompatibilityManagementSettingsEntity",
                    "CompatibilityManagementSettingsDAO", e);
        } finally {
            cleanupSession(session, "get CompatibilityManagementSettingsEntity");
        }
        return baseEntity;
    }

    /**
     * Loads the single settings row as get does. It also initializes that row's compatibility
     * matrix list and, when the flags ask for them, the PFXM and RCM lists of the first matrix
     * entry. Both flags are unboxed, so a null flag throws a NullPointerException once a row
     * exists, and that exception is wrapped like any other failure.
     */
    public CompatibilityManagementSettingsEntity getAll(Boolean pfxmCompatibilityList, Boolean rcmCompatibilityList)
    {
        Session session = null;
        Transaction tx = null;
        CompatibilityManagementSettingsEntity baseEntity = null;
        try {
            session = dao.getNewSession();
            tx = session.beginTransaction();
            String hql = "from CompatibilityManagementSettingsEntity";
            Query query = session.createQuery(hql);
            baseEntity = (CompatibilityManagementSettingsEntity) query.setMaxResults(1).uniqueResult();
            if(baseEntity != null) {
                Hibernate.initialize(baseEntity);
                List<CompatibilityMatrixEntity> entities = baseEntity.getCompatibilityData();
                // Loads the matrix collection itself; child lists are initialized below only for
                // the first entry, and only when the matching flag is set.
                Hibernate.initialize(entities);
                if(pfxmCompatibilityList &&
                        entities != null && !entities.isEmpty()) {
                    // Only entities.get(0) is touched. The null and isEmpty checks keep an absent
                    // or empty matrix list from throwing.
                    Hibernate.initialize(entities.get(0).getPfxmCompatibilityDataEntities());
                }
                if(rcmCompatibilityList &&
                        entities != null && !entities.isEmpty()) {
                    Hibernate.initialize(entities.get(0).getRcmCompatibilityDataEntities());
                }
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception during get CompatibilityManagementSettingsEntity error: ", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during get: ", ex);
            }
            throw new AsmManagerInternalErrorException("Retrieve CompatibilityManagementSettingsEntity",
                    "CompatibilityManagementSettingsDAO", e);
        } finally {
            cleanupSession(session, "get CompatibilityManagementSettingsEntity");
        }
        return baseEntity;
    }

    public void delete(final String id)
    {
        if (StringUtils.isBlank(id)) {
            return;
        }
        logger.info("Deleting compatibility management settings: " + id);
        Session session = null;
        Transaction tx = null;
        try {
            session = dao.getNewSession();
            tx = session.beginTransaction();
            // session.load hands back a reference for the id without running a query. If no row
            // has that id, Hibernate raises an error once the delete needs the row, and that error
            // is rolled back and wrapped below.
            Object objectToDelete = session.load(CompatibilityManagementSettingsEntity.class, id);
            if (objectToDelete != null) {
                session.delete(objectToDelete);
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception during delete: ", e);

            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during delete: ", ex);
            }
            throw new AsmManagerInternalErrorException("Delete", "CompatibilityManagementSettingDAO", e);
        } finally {
            // Closes through GenericDAO's cleanupSession, not the one defined in this class.
            dao.cleanupSession(session, "delete");
        }
    }

    /**
     * Shared close helper for the methods above. A close failure is logged with the operation name
     * and never thrown, so it cannot hide an exception already propagating from the try block.
     */
    public void cleanupSession(Session session, String operation){
        try {
            if (session != null) {
                session.close();
            }
        }
        catch (Exception ex) {
            logger.warn("Unable to close session during "+operation+": ", ex);
        }
    }

}
