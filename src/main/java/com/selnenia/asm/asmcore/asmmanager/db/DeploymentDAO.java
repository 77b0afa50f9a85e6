package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.springframework.stereotype.Repository;

/**
 * Reads and updates the deployed services (DeploymentEntity), one session and transaction per
 * call; failures reach the caller as AsmManagerInternalErrorException. The returned entities are
 * detached; the int argument of the reads says which of their lazy parts to load, as a sum of
 * flags: 1 the deployed devices (each with its device groups), 2 the firmware repository, 16 the
 * template data (a column of the row, always loaded).
 */
@Repository
public class DeploymentDAO {

    private static final Logger logger = Logger.getLogger(DeploymentDAO.class);

    private static final int LOAD_DEPLOYED_DEVICES = 1;
    private static final int LOAD_FIRMWARE_REPOSITORY = 2;

    private BaseDAO _dao = BaseDAO.getInstance();

    /**
     * @param id the deployment id
     * @param loadFlags the lazy parts to load (see the class)
     * @return the deployment, or null when there is none with that id
     */
    public DeploymentEntity getDeployment(String id, int loadFlags) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            DeploymentEntity deployment = session.get(DeploymentEntity.class, id);
            if (deployment != null) {
                load(deployment, loadFlags);
            }
            tx.commit();
            return deployment;
        } catch (Exception e) {
            logger.warn("Caught exception while reading deployment " + id, e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("get deployment", "DeploymentDAO", e);
        } finally {
            close(session);
        }
    }

    /**
     * Lists the deployments that match every filter, in the given order (then by id), from the
     * page's offset, at most the page's limit.
     *
     * @param sortInfos the properties to order by, or null
     * @param filterInfos the filters on the deployment's properties, or null
     * @param paginationInfo offset and limit, or null for all
     * @param loadFlags the lazy parts to load (see the class)
     * @return the deployments
     */
    @SuppressWarnings("unchecked")
    public List<DeploymentEntity> getAllDeployments(List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, PaginationParamParser.PaginationInfo paginationInfo,
            int loadFlags) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            Criteria criteria = session.createCriteria(DeploymentEntity.class);
            if (sortInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addSortCriteria(criteria, sortInfos);
            }
            criteria.addOrder(Order.asc("id"));
            if (filterInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addFilterCriteria(criteria, filterInfos,
                        DeploymentEntity.class);
            }
            if (paginationInfo != null) {
                criteria.setFirstResult(paginationInfo.getOffset());
                criteria.setMaxResults(paginationInfo.getLimit());
            }
            List<DeploymentEntity> deployments = criteria.list();
            for (DeploymentEntity deployment : deployments) {
                load(deployment, loadFlags);
            }
            tx.commit();
            return deployments;
        } catch (Exception e) {
            logger.warn("Caught exception while listing deployments", e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("get all deployments", "DeploymentDAO", e);
        } finally {
            close(session);
        }
    }

    /**
     * Stores every column of a deployment that is in the database (its deployed devices too, when
     * they were loaded).
     *
     * @param deployment the deployment, with its id
     */
    public void updateDeployment(DeploymentEntity deployment) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            session.merge(deployment);
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception while updating deployment " + deployment.getId(), e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("update deployment", "DeploymentDAO", e);
        } finally {
            close(session);
        }
    }

    /**
     * Records the job that runs a deployment's current work.
     *
     * @param id the deployment id
     * @param jobId the name of the job, or null for none
     * @return the updated deployment, without its lazy parts, or null when there is none with that
     *         id
     */
    public DeploymentEntity updateDeploymentJobId(String id, String jobId) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            DeploymentEntity deployment = session.get(DeploymentEntity.class, id);
            if (deployment != null) {
                session.createQuery("update DeploymentEntity set jobId = :jobId where id = :id")
                        .setParameter("jobId", jobId).setParameter("id", id).executeUpdate();
                session.refresh(deployment);
            } else {
                logger.warn("updateDeploymentJobId: no deployment " + id);
            }
            tx.commit();
            return deployment;
        } catch (Exception e) {
            logger.warn("Caught exception while setting the job of deployment " + id, e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("update deployment job id", "DeploymentDAO", e);
        } finally {
            close(session);
        }
    }

    private void load(DeploymentEntity deployment, int loadFlags) {
        if ((loadFlags & LOAD_DEPLOYED_DEVICES) != 0) {
            Hibernate.initialize(deployment.getDeployedDevices());
            for (DeviceInventoryEntity device : deployment.getDeployedDevices()) {
                Hibernate.initialize(device.getDeviceGroupList());
            }
        }
        if ((loadFlags & LOAD_FIRMWARE_REPOSITORY) != 0) {
            Hibernate.initialize(deployment.getFirmwareRepositoryEntity());
        }
    }

    private void rollback(Transaction tx) {
        try {
            if (tx != null) {
                tx.rollback();
            }
        } catch (Exception ex) {
            logger.warn("Unable to rollback transaction", ex);
        }
    }

    private void close(Session session) {
        try {
            if (session != null) {
                session.close();
            }
        } catch (Exception ex) {
            logger.warn("Unable to close session", ex);
        }
    }
}
