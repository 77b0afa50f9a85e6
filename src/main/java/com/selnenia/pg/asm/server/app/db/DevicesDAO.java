package com.selnenia.pg.asm.server.app.db;

import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.asm.server.app.exception.ServerDAOException;
import com.selnenia.asm.server.app.exception.ServerDAOException.REASON_CODE;
import com.selnenia.pg.asm.server.app.db.entity.ControllerEntity;
import com.selnenia.pg.asm.server.app.db.entity.FirmwareInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.IDracDCIMSensorEntity;
import com.selnenia.pg.asm.server.app.db.entity.LogicalNetworkInterfaceEntity;
import com.selnenia.pg.asm.server.app.db.entity.MemoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.ProcessorEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * Reads and writes the discovered servers (ServerInventoryEntity with its processors, memory,
 * firmware, sensors, logical network interfaces and controllers) in the server app's database,
 * one session and transaction per call. Returned entities are detached with all their collections
 * loaded. A Spring bean; code outside Spring reaches the same DAO through getInstance. Failures are
 * thrown as ServerDAOException: RECORD_NOT_FOUND when a server addressed by its ref is missing,
 * INTERNAL_ERROR otherwise.
 */
@Repository
public class DevicesDAO {

    private static final Logger _logger = Logger.getLogger(DevicesDAO.class);

    private static final String MODULE = "ServerInventory";

    /** The ref type that a server saved without one gets; the one all callers look servers up by. */
    private static final String SERVER_REF_TYPE = "serverRefType";

    private static DevicesDAO _instance;

    public DevicesDAO() {
        _instance = this;
    }

    /**
     * @return the Spring bean, or a DAO of its own when Spring has not built one (yet)
     */
    public static synchronized DevicesDAO getInstance() {
        if (_instance == null) {
            new DevicesDAO();
        }
        return _instance;
    }

    /**
     * @param refType the server's ref type
     * @param refId the server's ref id
     * @return the server
     * @throws ServerDAOException RECORD_NOT_FOUND when there is no such server
     */
    public ServerInventoryEntity getDeviceByRef(final String refType, final String refId) {
        return inTransaction("Get", session -> {
            ServerInventoryEntity server = findByRef(session, refType, refId, "Get");
            loadCollections(server);
            return server;
        });
    }

    /**
     * Deletes the server with all its inventory.
     *
     * @throws ServerDAOException RECORD_NOT_FOUND when there is no such server
     */
    public void deleteDeviceByRef(final String refType, final String refId) {
        inTransaction("Delete", session -> {
            session.delete(findByRef(session, refType, refId, "Delete"));
            return null;
        });
    }

    /**
     * @param filterInfos the filters on the server's properties, or null
     * @return the number of servers that match every filter
     */
    public Integer getTotalRecords(final List<FilterParamParser.FilterInfo> filterInfos) {
        return inTransaction("Count", session -> {
            Criteria criteria = session.createCriteria(ServerInventoryEntity.class);
            if (filterInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addFilterCriteria(criteria, filterInfos,
                        ServerInventoryEntity.class);
            }
            criteria.setProjection(Projections.rowCount());
            Number count = (Number) criteria.uniqueResult();
            return count == null ? 0 : count.intValue();
        });
    }

    /**
     * Lists the servers that match every filter, in the given order (then by ref id, so pages do
     * not overlap), from the page's offset, at most the page's limit.
     *
     * @param sortInfos the columns (server properties) to order by, or null
     * @param filterInfos the filters on the server's properties, or null
     * @param paginationInfo offset and limit, or null for all
     * @return the servers
     */
    @SuppressWarnings("unchecked")
    public List<ServerInventoryEntity> getDevices(final List<SortParamParser.SortInfo> sortInfos,
            final List<FilterParamParser.FilterInfo> filterInfos,
            final PaginationParamParser.PaginationInfo paginationInfo) {
        return inTransaction("List", session -> {
            Criteria criteria = session.createCriteria(ServerInventoryEntity.class);
            if (sortInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addSortCriteria(criteria, sortInfos);
            }
            criteria.addOrder(Order.asc("refId"));
            if (filterInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addFilterCriteria(criteria, filterInfos,
                        ServerInventoryEntity.class);
            }
            if (paginationInfo != null) {
                criteria.setFirstResult(paginationInfo.getOffset());
                criteria.setMaxResults(paginationInfo.getLimit());
            }
            List<ServerInventoryEntity> servers = criteria.list();
            for (ServerInventoryEntity server : servers) {
                loadCollections(server);
            }
            return servers;
        });
    }

    /**
     * @return the server with the service tag, or null when there is none
     */
    public ServerInventoryEntity getServerByServiceTagAndMACAddress(final String serviceTag) {
        return getServerByServiceTagAndMACAddress(serviceTag, null);
    }

    /**
     * @param serviceTag the server's service tag
     * @param macAddress the MAC address of the server's management controller (any case), or null
     *            to match the service tag alone
     * @return the server with the service tag (and MAC address), or null when there is none
     */
    public ServerInventoryEntity getServerByServiceTagAndMACAddress(final String serviceTag,
            final String macAddress) {
        return inTransaction("GetByServiceTag", session -> {
            Criteria criteria = session.createCriteria(ServerInventoryEntity.class);
            criteria.add(Restrictions.eq("serviceTag", serviceTag));
            if (macAddress != null) {
                criteria.add(Restrictions.eq("idracMACAddress", macAddress).ignoreCase());
            }
            criteria.addOrder(Order.asc("refId"));
            criteria.setMaxResults(1);
            ServerInventoryEntity server = (ServerInventoryEntity) criteria.uniqueResult();
            if (server != null) {
                loadCollections(server);
            }
            return server;
        });
    }

    /**
     * Saves the server with all its inventory: a new server is inserted, a stored one (same ref
     * id) is overwritten, its collections included, so children left out of a collection are
     * deleted. A server without ref id gets a random UUID, one without ref type the server ref
     * type. The children's server references are set to the ref id and a null collection is saved
     * as empty. The current job marker is left as stored.
     *
     * @param device the server; its ref id, ref type and children are set as said above
     * @return the saved server
     */
    public ServerInventoryEntity updateDevice(final ServerInventoryEntity device) {
        if (StringUtils.isBlank(device.getRefId())) {
            device.setRefId(UUID.randomUUID().toString());
        }
        if (StringUtils.isBlank(device.getRefType())) {
            device.setRefType(SERVER_REF_TYPE);
        }
        setServerReferences(device);

        return inTransaction("Update", session -> {
            ServerInventoryEntity saved = (ServerInventoryEntity) session.merge(device);
            session.flush();
            loadCollections(saved);
            return saved;
        });
    }

    /**
     * Sets or clears the job that works on the server.
     *
     * @param refType the server's ref type
     * @param refId the server's ref id
     * @param currentJob the job's name, or null to clear the marker
     * @param exclusive true to set the marker only when the server has no current job
     * @return true when the marker was written, false when exclusive and another job is current
     * @throws ServerDAOException RECORD_NOT_FOUND when there is no such server
     */
    public boolean updateCurrentJob(final String refType, final String refId, final String currentJob,
            final boolean exclusive) {
        return inTransaction("UpdateCurrentJob", session -> {
            String hql = "update ServerInventoryEntity set currentJob = :currentJob"
                    + " where refType = :refType and refId = :refId";
            if (exclusive) {
                hql += " and currentJob is null";
            }
            int updated = session.createQuery(hql)
                    .setParameter("currentJob", currentJob)
                    .setParameter("refType", refType)
                    .setParameter("refId", refId)
                    .executeUpdate();
            if (updated == 0) {
                // no such server, or (exclusive) another job is current
                findByRef(session, refType, refId, "UpdateCurrentJob");
                return false;
            }
            return true;
        });
    }

    /**
     * Clears the current job marker of every server, such as the markers that jobs of an earlier
     * run of the program left behind.
     */
    public void cleanupCurrentJobs() {
        inTransaction("CleanupCurrentJobs", session -> {
            int cleared = session.createQuery(
                    "update ServerInventoryEntity set currentJob = null where currentJob is not null")
                    .executeUpdate();
            _logger.info("Cleared the current job of " + cleared + " server(s)");
            return null;
        });
    }

    /** Deletes a logical network interface with its identities; a missing one is ignored. */
    public void deleteLogicalNetworkInterfaceRecord(String id) {
        deleteById(LogicalNetworkInterfaceEntity.class, id, "DeleteLogicalNetworkInterface");
    }

    /** Deletes a memory module record; a missing one is ignored. */
    public void deleteMemoryInventory(String id) {
        deleteById(MemoryEntity.class, id, "DeleteMemory");
    }

    /** Deletes a processor record; a missing one is ignored. */
    public void deleteProcessorInventory(String id) {
        deleteById(ProcessorEntity.class, id, "DeleteProcessor");
    }

    /** Deletes a sensor record; a missing one is ignored. */
    public void deleteDCIMSensorInventory(String id) {
        deleteById(IDracDCIMSensorEntity.class, id, "DeleteSensor");
    }

    /** Deletes a firmware record; a missing one is ignored. */
    public void deleteFirmwareInventory(String id) {
        deleteById(FirmwareInventoryEntity.class, id, "DeleteFirmware");
    }

    private void deleteById(final Class<?> entityClass, final String id, String operation) {
        inTransaction(operation, session -> {
            Object entity = (id == null) ? null : session.get(entityClass, id);
            if (entity != null) {
                session.delete(entity);
            }
            return null;
        });
    }

    /**
     * @throws ServerDAOException RECORD_NOT_FOUND when there is no such server
     */
    private ServerInventoryEntity findByRef(Session session, String refType, String refId, String operation) {
        Criteria criteria = session.createCriteria(ServerInventoryEntity.class);
        criteria.add(Restrictions.eq("refType", refType));
        criteria.add(Restrictions.eq("refId", refId));
        ServerInventoryEntity server = (ServerInventoryEntity) criteria.uniqueResult();
        if (server == null) {
            throw new ServerDAOException(REASON_CODE.RECORD_NOT_FOUND, operation, MODULE, (Throwable) null);
        }
        return server;
    }

    /** Loads the server's collections, and theirs, while the session is open. */
    private static void loadCollections(ServerInventoryEntity server) {
        Hibernate.initialize(server.getProcessorList());
        Hibernate.initialize(server.getMemoryList());
        Hibernate.initialize(server.getFirmwareList());
        Hibernate.initialize(server.getIDracDCIMSensors());
        for (LogicalNetworkInterfaceEntity nic : server.getNetworkInterfaceList()) {
            Hibernate.initialize(nic.getIdentityList());
        }
        for (ControllerEntity controller : server.getControllers()) {
            Hibernate.initialize(controller.getVirtualDisks());
            Hibernate.initialize(controller.getPhysicalDisks());
            Hibernate.initialize(controller.getEnclosures());
        }
    }

    /**
     * Points every child of the server at it (server reference columns, controller owner), and
     * replaces null collections with empty ones.
     */
    private static void setServerReferences(ServerInventoryEntity server) {
        String refId = server.getRefId();
        if (server.getProcessorList() == null) {
            server.setProcessorList(new HashSet<>());
        }
        for (ProcessorEntity processor : server.getProcessorList()) {
            processor.setServer_ref(refId);
        }
        if (server.getMemoryList() == null) {
            server.setMemoryList(new HashSet<>());
        }
        for (MemoryEntity memory : server.getMemoryList()) {
            memory.setServer_ref(refId);
        }
        if (server.getFirmwareList() == null) {
            server.setFirmwareList(new HashSet<>());
        }
        for (FirmwareInventoryEntity firmware : server.getFirmwareList()) {
            firmware.setDeviceRef(refId);
        }
        if (server.getIDracDCIMSensors() == null) {
            server.setiDracDCIMSensors(new HashSet<>());
        }
        for (IDracDCIMSensorEntity sensor : server.getIDracDCIMSensors()) {
            sensor.setServer_ref(refId);
        }
        if (server.getNetworkInterfaceList() == null) {
            server.setNetworkInterfaceList(new HashSet<>());
        }
        for (LogicalNetworkInterfaceEntity nic : server.getNetworkInterfaceList()) {
            nic.setServerRef(refId);
        }
        if (server.getControllers() == null) {
            server.setControllers(new HashSet<>());
        }
        for (ControllerEntity controller : server.getControllers()) {
            controller.setServer(server);
        }
    }

    /** A piece of work done in a session. */
    private interface SessionWork<T> {
        T run(Session session);
    }

    /**
     * Runs the work in a new session and transaction, commits and closes the session. A
     * ServerDAOException of the work is thrown as is; any other failure rolls back and is thrown
     * as INTERNAL_ERROR of the operation.
     */
    private <T> T inTransaction(String operation, SessionWork<T> work) {
        Session session = null;
        Transaction tx = null;
        try {
            session = BaseDAO.getInstance()._database.getNewSession();
            tx = session.beginTransaction();
            T result = work.run(session);
            tx.commit();
            return result;
        } catch (Exception e) {
            if (tx != null) {
                try {
                    if (tx.isActive()) {
                        tx.rollback();
                    }
                } catch (Exception re) {
                    _logger.warn("Rollback of " + operation + " " + MODULE + " failed", re);
                }
            }
            if (e instanceof ServerDAOException) {
                throw (ServerDAOException) e;
            }
            _logger.error(operation + " " + MODULE + " failed", e);
            throw new ServerDAOException(REASON_CODE.INTERNAL_ERROR, operation, MODULE, e);
        } finally {
            if (session != null) {
                try {
                    session.close();
                } catch (Exception e) {
                    _logger.debug("Exception caught closing the session", e);
                }
            }
        }
    }
}
