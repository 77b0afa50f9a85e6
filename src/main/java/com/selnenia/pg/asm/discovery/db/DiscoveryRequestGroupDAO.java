/*
 * Stores and queries discovery request groups through the shared BaseDAO. Each write first turns
 * its argument into the concrete DiscoveryRequestGroup entity. save and update stamp the current
 * user's name and run inside BaseDAO's transaction wrapper, while the finders run HQL through the
 * database handle and type-check results with checkAndCast. delete manages its own session and,
 * after removing the group, deletes request references that no group still uses. Storage errors
 * are wrapped in DiscoveryManagerDataException.
 */
package com.selnenia.pg.asm.discovery.db;

import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.asm.discovery.api.IDiscoveryRequestGroupDAO;
import com.selnenia.pg.asm.discovery.exception.DiscoveryManagerDataException;
import com.selnenia.pg.asm.discovery.impl.DiscoveryRequestGroup;
import com.selnenia.pg.asm.discovery.impl.DiscoveryRequestRef;
import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;
import com.selnenia.pg.orion.databasemanager.common.QueryToken;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class DiscoveryRequestGroupDAO implements IDiscoveryRequestGroupDAO {

    /**
     * Supplies the database handle and the transaction wrapper used below.
     */
    private BaseDAO dao;

    public DiscoveryRequestGroupDAO(BaseDAO baseDAO) {
        dao = baseDAO;
    }

    /**
     * Returns the entity actually handed to the session. When the argument is some other
     * implementation, that is a new DiscoveryRequestGroup built from it rather than the argument
     * itself.
     */
    public IDiscoveryRequestGroup save(IDiscoveryRequestGroup iReqGroup) throws DiscoveryManagerDataException{
        final DiscoveryRequestGroup reqGroup = validate(iReqGroup);
        dao.doWithSession(new BaseDAO.RunnableWithSession() {
            @Override
            public void run(Session session) {
                // The current user is read from the context; with no user, the creator and updater
                // fields keep whatever the entity already holds.
                PFXMUserDetails userDetails = PFXMUserDetails.fromContext();
                if (userDetails != null) {
                    String userName = userDetails.getUsername();
                    reqGroup.setCreatedBy(userName);
                    reqGroup.setUpdatedBy(userName);
                }
                session.save(reqGroup);
            }

            @Override
            public void failed(Exception e) throws DiscoveryManagerDataException {
                // Throwing here makes doWithSession propagate the failure instead of returning a
                // value.
                throw new DiscoveryManagerDataException("Failed to save " + reqGroup, e);
            }
        });
        return reqGroup;
    }

    @Override
    public void update(IDiscoveryRequestGroup iReqGroup) throws DiscoveryManagerDataException{
        final DiscoveryRequestGroup reqGroup = validate(iReqGroup);
        
        dao.doWithSession(new BaseDAO.RunnableWithSession() {
            @Override
            public void run(Session session) {
                PFXMUserDetails userDetails = PFXMUserDetails.fromContext();
                if (userDetails != null) {
                    String userName = userDetails.getUsername();
                    reqGroup.setUpdatedBy(userName);
                }

                session.update(reqGroup);
            }

            @Override
            public void failed(Exception e) throws DiscoveryManagerDataException {
                throw new DiscoveryManagerDataException("Failed to save " + reqGroup, e);
                
            }
        });
    }

    public IDiscoveryRequestGroup findByName(String name) throws DiscoveryManagerDataException{
        // The name is bound as a named parameter rather than placed in the query text.
        QueryToken token = new QueryToken("FROM DiscoveryRequestGroup WHERE name = :name");
        token.getParams().put("name", name);
        try {
            // Any exception, including a failed cast of the single result, is wrapped in
            // DiscoveryManagerDataException.
            return (IDiscoveryRequestGroup) dao._database.getOrionHibernate().findScalar(token);
        } catch (Exception e) {
            throw new DiscoveryManagerDataException("Failed to find DiscoveryRequestGroup '" + name + "'", e);
        }
    }

    public List<IDiscoveryRequestGroup> findAll() throws DiscoveryManagerDataException {
        QueryToken token = new QueryToken("FROM DiscoveryRequestGroup");
        try {
            List<Object> all = dao._database.getOrionHibernate().findAll(token);
            // A wrong-typed row makes checkAndCast throw, and the catch below wraps that again
            // under the generic message.
            return dao.checkAndCast(all, IDiscoveryRequestGroup.class, "Unexpected DiscoveryRequestGroup type");
        } catch (Exception e) {
            throw new DiscoveryManagerDataException("Failed to find all DiscoveryRequestGroup instances", e);
        }
    }

    /**
     * Find the DiscoveryRequestGroups that contain the given DiscoveryRequestRef
     * 
     */
    public List<IDiscoveryRequestGroup> findByDiscoveryRequestRef(IDiscoveryRequestRef reqRef) throws DiscoveryManagerDataException{
        // Both refId and refType are required because the query matches a reference on that pair.
        if (reqRef == null || reqRef.getRefId() == null || reqRef.getRefType() == null) {
            throw new DiscoveryManagerDataException("No refId/refType in IDiscoveryRequestRef");
        }
        // The WITH clause puts the refId and refType conditions on the join itself, so only groups
        // holding a matching reference are selected.
        QueryToken token = new QueryToken("SELECT drg FROM DiscoveryRequestGroup drg JOIN drg.discoveryRefs as drs "
                                          + "WITH drs.refId = :refId AND drs.refType = :refType");
        token.getParams().put("refId", reqRef.getRefId());
        token.getParams().put("refType", reqRef.getRefType());
        try {
            List<Object> all = dao._database.getOrionHibernate().findAll(token);
            return dao.checkAndCast(all, IDiscoveryRequestGroup.class, "Unexpected DiscoveryRequestGroup type");
        } catch (Exception e) {
            e.printStackTrace();
            throw new DiscoveryManagerDataException("Failed to find all DiscoveryRequestGroup instances", e);
        }
    }

    /**
     * Delete a DiscoveryRequestGroup
     * 
     * @param iReqGroup the group to delete
     */
    public void delete(IDiscoveryRequestGroup iReqGroup) throws DiscoveryManagerDataException {
        // validate returns the caller's own object when it is already a DiscoveryRequestGroup, so
        // the clear below also empties the caller's reference collection.
        DiscoveryRequestGroup reqGroup = validate(iReqGroup);

        // Emptying the references before the update and delete detaches them from the group, so
        // the group no longer links to them when the orphan query below reads the relation table.
        reqGroup.getDiscoveryRequestRefs().clear();
        Session session = dao._database.getOrionHibernate().getNewSession();
        Transaction t = null;
        try {
            t = session.beginTransaction();
            session.update(reqGroup);
            session.delete(reqGroup);
            // Flushing and committing first makes the group's removal visible to the native query
            // in the next transaction.
            session.flush();
            t.commit();

            // A second transaction finds references whose id no longer appears as ref_id in the
            // relation table, meaning no group uses them, and deletes each one.
            t = session.beginTransaction();
            List<Object> all = session
                    .createSQLQuery("SELECT {drs.*} from discovery_request_ref {drs} WHERE {drs}.id NOT IN "
                                    + "(SELECT DISTINCT ref_id from discovery_request_group_ref_rel)")
                    .addEntity("drs", DiscoveryRequestRef.class).list();
            List<DiscoveryRequestRef> orphans = dao.checkAndCast(all, DiscoveryRequestRef.class, "Unexpected DiscoveryRequestRef type");
            for (DiscoveryRequestRef orphan : orphans) {
                session.delete(orphan);
            }
            t.commit();
        } catch (Exception e) {
            // t holds the transaction begun last, so a failure during orphan cleanup rolls back
            // only that one and the group stays deleted.
            if (t != null) {
                t.rollback();
            }
            throw new DiscoveryManagerDataException("Failed to delete " + reqGroup, e);
        } finally {
            if (session != null) {
               session.close();
            }
        }
    }

    /**
     * Accepts any implementation. The concrete entity is used as it is; anything else is passed to
     * the DiscoveryRequestGroup constructor to build a new entity.
     */
    private DiscoveryRequestGroup validate(IDiscoveryRequestGroup iReqGroup) throws DiscoveryManagerDataException{
        if (iReqGroup instanceof DiscoveryRequestGroup) {
            return (DiscoveryRequestGroup)iReqGroup;
        } else {
            return new DiscoveryRequestGroup(iReqGroup);
        }
    }
}
