package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareBundleEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareComponentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SystemIDEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.function.Function;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

/**
 * Reads and stores the manager's firmware repositories (FirmwareRepositoryEntity) with the
 * components and bundles of their catalogs, one session and transaction per call.
 */
@Repository
public class FirmwareRepositoryDAO {

    private static final Logger logger = Logger.getLogger(FirmwareRepositoryDAO.class);
    private BaseDAO _dao = BaseDAO.getInstance();

    /**
     * @param id the repository id
     * @return the repository, or null when there is none with that id
     */
    public FirmwareRepositoryEntity get(String id) {
        return uniqueResult("from FirmwareRepositoryEntity where id = :id", "id", id);
    }

    /**
     * @return the default repository, or null when none is the default
     */
    public FirmwareRepositoryEntity getDefaultRepo() {
        return uniqueResult("from FirmwareRepositoryEntity where isDefault = :isDefault", "isDefault", Boolean.TRUE);
    }

    /**
     * @return the repository embedded in the appliance, or null when there is none
     */
    public FirmwareRepositoryEntity getEmbeddedRepo() {
        return uniqueResult("from FirmwareRepositoryEntity where embedded = :embedded", "embedded", Boolean.TRUE);
    }

    /**
     * @return the repository of that name, or null when there is none
     */
    public FirmwareRepositoryEntity getByName(String name) {
        return uniqueResult("from FirmwareRepositoryEntity where name = :name", "name", name);
    }

    /**
     * Stores the columns of a repository (a new one is added); its components and bundles stay as
     * they are.
     *
     * @return the repository as stored
     */
    public FirmwareRepositoryEntity saveOrUpdate(FirmwareRepositoryEntity entity) {
        return inTransaction("save firmware repository", session -> {
            entity.setUpdatedDate(new Date());
            if (entity.getCreatedDate() == null) {
                entity.setCreatedDate(entity.getUpdatedDate());
            }
            return (FirmwareRepositoryEntity) session.merge(entity);
        });
    }

    /**
     * Makes one repository the default and the others not.
     */
    public void setDefault(String id) {
        inTransaction("set default firmware repository", session -> session
                .createQuery("update FirmwareRepositoryEntity set isDefault = case when id = :id then true else false end")
                .setParameter("id", id).executeUpdate());
    }

    /**
     * Replaces a repository by what its downloaded catalog says: its columns take those of the
     * catalog's repository (its id kept) and its components, their systems and its bundles are
     * replaced by the catalog's.
     *
     * @param id the repository id
     * @param catalog the repository read from the catalog, with its components and bundles
     * @return the repository as stored, with its new components and bundles
     */
    public FirmwareRepositoryEntity updateFirmware(String id, FirmwareRepositoryEntity catalog) {
        inTransaction("update firmware repository", session -> {
            FirmwareRepositoryEntity stored = session.get(FirmwareRepositoryEntity.class, id);
            if (stored == null) {
                throw new IllegalArgumentException("No firmware repository " + id);
            }
            for (SoftwareBundleEntity bundle : stored.getSoftwareBundles()) {
                session.delete(bundle);
            }
            for (SoftwareComponentEntity component : stored.getSoftwareComponents()) {
                for (SystemIDEntity systemId : component.getSystemIDs()) {
                    session.delete(systemId);
                }
                session.delete(component);
            }
            session.flush();
            for (SoftwareComponentEntity component : catalog.getSoftwareComponents()) {
                component.setId(null);
                component.setFirmwareRepositoryEntity(stored);
                session.save(component);
                for (SystemIDEntity systemId : component.getSystemIDs()) {
                    systemId.setSoftwareComponentEntity(component);
                    session.save(systemId);
                }
            }
            for (SoftwareBundleEntity bundle : catalog.getSoftwareBundles()) {
                bundle.setId(null);
                bundle.setFirmwareRepositoryEntity(stored);
                bundle.setCreatedDate(new Date());
                session.save(bundle);
            }
            catalog.setId(id);
            catalog.setDefault(stored.isDefault());
            catalog.setEmbedded(stored.isEmbedded());
            catalog.setCreatedDate(stored.getCreatedDate());
            catalog.setCreatedBy(stored.getCreatedBy());
            catalog.setUpdatedDate(new Date());
            catalog.setSoftwareComponents(new LinkedHashSet<>());
            catalog.setSoftwareBundles(new LinkedHashSet<>());
            session.merge(catalog);
            return null;
        });
        return get(id);
    }

    private <R> R inTransaction(String operation, Function<Session, R> work) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            R result = work.apply(session);
            tx.commit();
            return result;
        } catch (Exception e) {
            logger.warn("Caught exception during " + operation, e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction", ex);
            }
            throw new AsmManagerInternalErrorException(operation, "FirmwareRepositoryDAO", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    private FirmwareRepositoryEntity uniqueResult(String hql, String name, Object value) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            FirmwareRepositoryEntity entity = (FirmwareRepositoryEntity) session.createQuery(hql)
                    .setParameter(name, value).setMaxResults(1).uniqueResult();
            tx.commit();
            return entity;
        } catch (Exception e) {
            logger.warn("Caught exception while reading a firmware repository: " + hql, e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction", ex);
            }
            throw new AsmManagerInternalErrorException("get firmware repository", "FirmwareRepositoryDAO", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
