/*
 * Persists and queries server IP discovery request rows through Hibernate, using one short-lived
 * session and transaction per call. Each method opens a new session from the shared BaseDAO
 * database handle, begins a transaction, runs a save or a Criteria query, and commits. The session
 * is always closed in finally, so returned entities are detached. Rows are addressed by the pair
 * refType and refId, listed by credentialId, or listed in full. On failure a method logs, rolls
 * back quietly and throws ServerDAOException with INTERNAL_ERROR, while a missing row in get,
 * delete or update yields RECORD_NOT_FOUND. Create and update stamp audit fields from the user in
 * the current security context, so one must be present.
 */
package com.selnenia.pg.asm.server.app.db;

import com.selnenia.asm.server.app.exception.ServerDAOException;
import com.selnenia.asm.server.app.exception.ServerDAOException.REASON_CODE;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.asm.server.app.db.entity.ServerIPDiscoveryReqEntity;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

public class ServerIPDiscoveryReqDAO
{
    private static final Logger _logger = Logger.getLogger(ServerIPDiscoveryReqDAO.class);
    /**
     * BaseDAO singleton, captured once when this DAO is built; every method draws a fresh session
     * from its _database.
     */
    private BaseDAO _dao = BaseDAO.getInstance();
    /**
     * Lazily created single instance, set only inside the synchronized getInstance and never
     * reset.
     */
    private static ServerIPDiscoveryReqDAO _instance = null;

    private ServerIPDiscoveryReqDAO()
    {
    }

    /**
     * Returns the one shared DAO, creating it on the first call; synchronized so two threads
     * calling at once cannot build two instances.
     */
    public static synchronized ServerIPDiscoveryReqDAO getInstance()
    {
        if(_instance == null)
        {
            _instance = new ServerIPDiscoveryReqDAO();
        }

        return _instance;
    }

    /**
     * Stamps audit fields on the given entity and inserts it in its own transaction. The caller's
     * object is changed in place and returned, so its createdBy, updatedBy and dates are altered
     * even if the save then fails. Any failure, including one while reading the current user,
     * rolls back and is wrapped as INTERNAL_ERROR.
     */
    public ServerIPDiscoveryReqEntity createDiscoveryRequest(ServerIPDiscoveryReqEntity req) throws ServerDAOException
    {
        Session session = null;
        Transaction tx = null;

        try
        {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            String userName = PFXMUserDetails.fromContext().getUsername();
            req.setCreatedBy(userName);
            req.setUpdatedBy(userName);

            req.setCreatedDate(new Date());
            // Reuses the same Date object so created and updated times on a new row are identical,
            // rather than two new Date calls a few milliseconds apart.
            req.setUpdatedDate(req.getCreatedDate());

            // Save
            session.save(req);
            tx.commit();
        }
        catch(Exception e)
        {
            String msg = "Failed to create discovery request for refId: " + req.getRefId();
            _logger.error(msg, e);

            // tx is still null when opening the session or beginning the transaction failed, so
            // there is nothing to roll back; rollback errors are dropped so the original cause e
            // is what reaches the caller.
            if(tx != null)
            {
                try
                {
                    tx.rollback();
                }
                catch(Exception re)
                {
                }
            }

            throw new ServerDAOException(REASON_CODE.INTERNAL_ERROR, "Create", "ServerDiscoveryRequest", e);
        }
        finally
        {
            // Closing in finally releases the session on both success and failure; a close error
            // is swallowed so it cannot replace the result or the exception already thrown.
            try
            {
                if(session != null)
                    session.close();
            }
            catch(Exception e)
            {
            }
        }

        return req;
    }

    /**
     * Removes the row matching refType and refId. The lookup goes through getDiscoveryRequest,
     * which uses its own separate session, so the entity passed to delete is detached from this
     * one. ServerDAOException is thrown here without a throws clause, so it is unchecked.
     */
    public void deleteDiscoveryRequest(String refType, String refId)
    {
        Session session = null;
        Transaction tx = null;

        try
        {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            // getDiscoveryRequest throws RECORD_NOT_FOUND rather than returning null when no row
            // matches; the catch below passes that exception on unchanged.
            ServerIPDiscoveryReqEntity entity = getDiscoveryRequest(refType, refId);
            if(entity != null)
            {
                session.delete(entity);
            }

            tx.commit();
        }
        catch(Exception e)
        {
            String msg = "Failed to delete server discovery request for refId: " + refId;
            _logger.error(msg, e);

            if(tx != null)
            {
                try
                {
                    tx.rollback();
                }
                catch(Exception re)
                {
                }
            }

            if(e instanceof ServerDAOException)
                throw (ServerDAOException)e;

            throw new ServerDAOException(REASON_CODE.INTERNAL_ERROR, "Delete", "ServerDiscoveryRequest", e);
        }
        finally
        {
            try
            {
                if(session != null)
                    session.close();
            }
            catch(Exception e)
            {
            }
        }
    }


    /**
     * Fetches the single row whose refType and refId both equal the arguments. Never returns null:
     * no match throws RECORD_NOT_FOUND, and more than one match makes uniqueResult throw, which
     * becomes INTERNAL_ERROR.
     */
    public ServerIPDiscoveryReqEntity getDiscoveryRequest(String refType, String refId) throws ServerDAOException
    {
        Session session = null;
        Transaction tx = null;
        ServerIPDiscoveryReqEntity entity = null;

        try
        {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            Criteria criteria = session.createCriteria(ServerIPDiscoveryReqEntity.class);
            criteria.add(Restrictions.eq("refType", refType));
            criteria.add(Restrictions.eq("refId", refId));

            entity = (ServerIPDiscoveryReqEntity)criteria.uniqueResult();
            if(entity == null)
                throw new ServerDAOException(REASON_CODE.RECORD_NOT_FOUND, "Get", "ServerDiscoveryRequest", (Throwable)null);

            tx.commit();
        }
        catch(ServerDAOException serverException) {
            throw serverException;
        }
        catch(Exception e)
        {
            String msg = "Failed to retrieve server discovery request for refId: " + refId
                    + " and refType: " + refType;
            _logger.error(msg, e);

            if(tx != null)
            {
                try
                {
                    tx.rollback();
                }
                catch(Exception re)
                {
                }
            }

            if(e instanceof ServerDAOException)
                throw (ServerDAOException)e;

            throw new ServerDAOException(REASON_CODE.INTERNAL_ERROR, "Get", "ServerDiscoveryRequest", e);
        }
        finally
        {
            try
            {
                if(session != null)
                    session.close();
            }
            catch(Exception e)
            {
            }
        }

        return entity;
    }

    /**
     * Lists every request whose credentialId equals credId; no match gives an empty list, not an
     * exception.
     */
    public List<ServerIPDiscoveryReqEntity> getDiscoveryRequestByCredId(String credId){
        Session session = null;
        Transaction tx = null;
        List<ServerIPDiscoveryReqEntity> entity = null;

        try
        {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            Criteria criteria = session.createCriteria(ServerIPDiscoveryReqEntity.class);
            criteria.add(Restrictions.eq("credentialId", credId));

            // Unchecked cast, because Criteria.list returns a raw List.
            entity = (List<ServerIPDiscoveryReqEntity>) criteria.list();
            tx.commit();
        }
        catch(Exception e)
        {
            String msg = "Failed to retrieve server discovery request for credId: " + credId;
            _logger.error(msg, e);

            if(tx != null)
            {
                try
                {
                    tx.rollback();
                }
                catch(Exception re)
                {
                }
            }

            throw new ServerDAOException(REASON_CODE.INTERNAL_ERROR, "GetDiscoveryRequests", "ServerDiscoveryRequest", e);
        }
        finally
        {
            try
            {
                if(session != null)
                    session.close();
            }
            catch(Exception e)
            {
            }
        }

        return entity;

    }
    /**
     * Returns all discovery request rows with no filter or ordering, so the order is whatever the
     * database yields.
     */
    public List<ServerIPDiscoveryReqEntity> getDiscoveryRequests()
    {
        Session session = null;
        Transaction tx = null;
        List<ServerIPDiscoveryReqEntity> list = null;

        try
        {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            Criteria criteria = session.createCriteria(ServerIPDiscoveryReqEntity.class);
            list = (List<ServerIPDiscoveryReqEntity>)criteria.list();

            tx.commit();
        }
        catch(Exception e)
        {
            String msg = "Failed to retrieve Server Discovery Requests.";
            _logger.error(msg, e);

            if(tx != null)
            {
                try
                {
                    tx.rollback();
                }
                catch(Exception re)
                {
                }
            }

            throw new ServerDAOException(REASON_CODE.INTERNAL_ERROR, "GetDiscoveryRequests", "ServerDiscoveryRequest", e);
        }
        finally
        {
            try
            {
                if(session != null)
                    session.close();
            }
            catch(Exception e)
            {
            }
        }

        return list;
    }

    /**
     * Finds the stored row by the refType and refId of req, copies only displayName, credentialId
     * and ipAddress onto it, and refreshes updatedBy and updatedDate. createdBy, createdDate and
     * the key fields keep their stored values. Returns the stored entity, not req.
     */
    public ServerIPDiscoveryReqEntity updateDiscoveryRequest(ServerIPDiscoveryReqEntity req) throws ServerDAOException
    {
        Session session = null;
        Transaction tx = null;
        ServerIPDiscoveryReqEntity entity = null;

        try
        {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();

            Criteria criteria = session.createCriteria(ServerIPDiscoveryReqEntity.class);
            criteria.add(Restrictions.eq("refType", req.getRefType()));
            criteria.add(Restrictions.eq("refId", req.getRefId()));

            entity = (ServerIPDiscoveryReqEntity)criteria.uniqueResult();
            if(entity == null)
            {
                String msg = "Failed to update server discovery request for refId: " + req.getRefId()
                        + " and refType: " + req.getRefType();
                _logger.error(msg);
                // Thrown inside the try, so it also passes through the catch below: it is logged a
                // second time, the transaction is rolled back, and the instanceof check rethrows
                // it unchanged.
                throw new ServerDAOException(REASON_CODE.RECORD_NOT_FOUND, "Update", "ServerDiscoveryRequest", (Throwable)null);
            }

            String userName = PFXMUserDetails.fromContext().getUsername();
            entity.setDisplayName(req.getDisplayName());
            entity.setCredentialId(req.getCredentialId());
            entity.setIpAddress(req.getIpAddress());

            entity.setUpdatedBy(userName);
            entity.setUpdatedDate(new Date());


            // entity was loaded in this same session, so the setter changes above are written when
            // the transaction commits.
            session.update(entity);
            tx.commit();
        }
        catch(Exception e)
        {
            String msg = "Failed to update server discovery request for refId: " + req.getRefId()
                    + " and refType: " + req.getRefType();
            _logger.error(msg, e);

            if(tx != null)
            {
                try
                {
                    tx.rollback();
                }
                catch(Exception re)
                {
                }
            }
            // Keeps the RECORD_NOT_FOUND code from the lookup instead of turning it into
            // INTERNAL_ERROR.
            if(e instanceof ServerDAOException)
                throw (ServerDAOException)e;

            throw new ServerDAOException(REASON_CODE.INTERNAL_ERROR, "Update", "ServerDiscoveryRequest", e);
        }
        finally
        {
            try
            {
                if(session != null)
                    session.close();
            }
            catch(Exception e)
            {
            }
        }

        return entity;
    }



}
