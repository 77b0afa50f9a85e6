/*
 * Removes every stored RCM file entry in one bulk statement, in a session and transaction of its
 * own taken from the shared BaseDAO database. A failure is logged, rolled back and rethrown as
 * AsmManagerInternalErrorException, and the session is closed on every path.
 */
package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.RCMFileEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

/**
 * The compliance (RCM) files the remote-support gateway offers ({@link RCMFileEntity}).
 */
@Repository
public class RCMFileDAO {

    private static final Logger logger = Logger.getLogger(RCMFileDAO.class);
    private BaseDAO _dao = BaseDAO.getInstance();

    /**
     * Deletes every entry.
     */
    public void deleteAll() {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            // A bulk HQL delete runs as a single statement without loading the entries; the count
            // it returns is the number of rows removed, zero when the table was already empty.
            int deleted = session.createQuery("delete from " + RCMFileEntity.class.getSimpleName()).executeUpdate();
            tx.commit();
            logger.debug("Deleted " + deleted + " RCM file entries");
        } catch (Exception e) {
            // Only the exception's text goes to the log here, not its stack trace; the cause
            // itself travels on in the exception thrown below.
            logger.warn("Caught exception during delete of all RCM file entries: " + e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction during delete of all RCM file entries: " + ex);
            }
            throw new AsmManagerInternalErrorException("deleteAll", "RCMFileDAO", e);
        } finally {
            // Closing is guarded so a close failure is only logged and cannot replace the
            // exception thrown above or undo a commit that already succeeded.
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Exception ex) {
                logger.warn("Unable to close session during delete of all RCM file entries: " + ex);
            }
        }
    }
}
