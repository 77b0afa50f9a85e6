/*
 * Looks up one ConfigureServerSnmpAndIpmiStatusEntity by its BigInteger id, using a fresh session
 * from the BaseDAO database. The session is closed before the result reaches the caller, and
 * lookup failures are wrapped in AsmManagerInternalErrorException.
 */
package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.ConfigureServerSnmpAndIpmiStatusEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import java.math.BigInteger;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.springframework.stereotype.Component;

@Component
public class ConfigureServersForSnmpAndIpmiDao {
    private static final Logger logger = Logger.getLogger(ConfigureServersForSnmpAndIpmiDao.class);
    private BaseDAO dao = BaseDAO.getInstance();

    public ConfigureServerSnmpAndIpmiStatusEntity get(final BigInteger statusId) {
        Session session = null;
        try {
            session = dao._database.getNewSession();
            // No transaction is opened for this single read; Session.get returns null when no row
            // has the id.
            return session.get(ConfigureServerSnmpAndIpmiStatusEntity.class, statusId);
        }
        catch (Exception e) {
            logger.warn("Caught exception during get: " + e);
            throw new AsmManagerInternalErrorException("get() configureServerSnmpAndIpmiStatusEntity",
                    "ConfigureServersForSnmpAndIpmiDao", e);
        }
        finally {
            // Runs after the return value is computed, so the caller receives an entity whose
            // session is already closed.
            cleanupSession(session, "get configureServerSnmpAndIpmiStatus");
        }
    }

    /**
     * Logs rather than throws, so a close failure cannot replace the result or the exception from
     * get.
     */
    private void cleanupSession(Session session, String operation) {
        try {
            if (session != null) {
                session.close();
            }
        }
        catch (Exception ex) {
            logger.warn("Unable to close session during " + operation + ": " + ex);
        }
    }
}
