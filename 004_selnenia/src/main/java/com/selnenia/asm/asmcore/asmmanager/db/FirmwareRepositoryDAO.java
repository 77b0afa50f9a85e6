package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

/**
 * Reads the manager's firmware repositories (FirmwareRepositoryEntity), one session and
 * transaction per call.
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
