package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentNamesType;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

/**
 * Releases the names the deployments reserve (table deployment_names_ref: a name, its
 * DeploymentNamesType and the id of the deployment that holds it), one session and transaction
 * per call; failures reach the caller as AsmManagerInternalErrorException.
 */
@Repository
public class DeploymentNamesRefDAO {

    private static final Logger logger = Logger.getLogger(DeploymentNamesRefDAO.class);

    private BaseDAO _dao = BaseDAO.getInstance();

    /**
     * Releases a reserved name; nothing happens when it is not reserved.
     *
     * @param name the name
     * @param type the kind of name
     */
    public void deleteDeploymentNamesRef(String name, DeploymentNamesType type) {
        int deleted = execute("DELETE FROM deployment_names_ref WHERE name = :name AND type = :type",
                "deleteDeploymentNamesRef", name, type.name());
        logger.debug("Released " + deleted + " " + type + " name ref(s) " + name);
    }

    /**
     * Releases the names held by no deployment: those whose deployment is gone or that name none.
     */
    public void deleteOrphanNamesRef() {
        int deleted = execute("DELETE FROM deployment_names_ref r WHERE r.deployment_id IS NULL"
                + " OR NOT EXISTS (SELECT 1 FROM deployment d WHERE d.id = r.deployment_id)",
                "deleteOrphanNamesRef", null, null);
        logger.debug("Released " + deleted + " orphan name ref(s)");
    }

    private int execute(String sql, String operation, String name, String type) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            org.hibernate.query.NativeQuery<?> query = session.createNativeQuery(sql);
            if (name != null) {
                query.setParameter("name", name);
                query.setParameter("type", type);
            }
            int deleted = query.executeUpdate();
            tx.commit();
            return deleted;
        } catch (Exception e) {
            logger.warn("Caught exception during " + operation + ": ", e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during " + operation + ": ", ex);
            }
            throw new AsmManagerInternalErrorException(operation, "DeploymentNamesRefDAO", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
