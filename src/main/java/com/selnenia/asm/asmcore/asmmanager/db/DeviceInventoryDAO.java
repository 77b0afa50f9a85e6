package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Component;

/**
 * Reads and writes the manager's device inventory (DeviceInventoryEntity). Each method opens its
 * own session and transaction, commits on success and rolls back on failure; failures reach the
 * caller as AsmManagerInternalErrorException.
 */
@Component
public class DeviceInventoryDAO {

    private static final Logger logger = Logger.getLogger(DeviceInventoryDAO.class);

    private final BaseDAO _dao = BaseDAO.getInstance();

    /**
     * Adds a device; its created and updated dates are set to now, and its state to READY when it
     * has none.
     *
     * @param device the device, with its ref id
     * @return the device
     */
    public DeviceInventoryEntity createDeviceInventory(DeviceInventoryEntity device) {
        Date now = new Date();
        device.setCreatedDate(now);
        device.setUpdatedDate(now);
        if (device.getState() == null) {
            device.setState(DeviceState.READY);
        }
        return write(device, true, "createDeviceInventory");
    }

    /**
     * Stores the changes of a device that is in the inventory; its updated date is set to now.
     *
     * @param device the device
     * @return the device
     * @throws AsmManagerCheckedException RECORD_NOT_FOUND when the inventory has no device with its ref id
     */
    public DeviceInventoryEntity updateDeviceInventory(DeviceInventoryEntity device) throws AsmManagerCheckedException {
        if (getDeviceInventory(device.getRefId()) == null) {
            throw new AsmManagerCheckedException(AsmManagerCheckedException.REASON_CODE.RECORD_NOT_FOUND,
                    AsmManagerMessages.notFound(device.getRefId()));
        }
        device.setUpdatedDate(new Date());
        return write(device, false, "updateDeviceInventory");
    }

    /**
     * @param refId the ref id of a device
     * @return the device, or null when the inventory has no device with that id
     */
    public DeviceInventoryEntity getDeviceInventory(String refId) {
        return getDeviceInventory(refId, false);
    }

    /**
     * @param refId the ref id of a device
     * @param loadDeployments whether to load the services the device is deployed in
     *            (DeviceInventoryEntity.getDeployments), which a detached device cannot load later
     * @return the device, or null when the inventory has no device with that id
     */
    public DeviceInventoryEntity getDeviceInventory(String refId, boolean loadDeployments) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            DeviceInventoryEntity device = session.get(DeviceInventoryEntity.class, refId);
            if (device != null && loadDeployments) {
                Hibernate.initialize(device.getDeployments());
            }
            tx.commit();
            return device;
        } catch (Exception e) {
            rollback(tx, "getDeviceInventory");
            logger.warn("Caught exception during getDeviceInventory of " + refId + ": ", e);
            throw new AsmManagerInternalErrorException("getDeviceInventory", "DeviceInventoryDAO", e);
        } finally {
            cleanupSession(session, "getDeviceInventory");
        }
    }

    /**
     * @param serviceTag the service tag of a device
     * @return the device with that service tag (the first by ref id when several have it), or null
     */
    public DeviceInventoryEntity getDeviceInventoryByServiceTag(String serviceTag) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            Criteria criteria = session.createCriteria(DeviceInventoryEntity.class);
            criteria.add(Restrictions.eq("serviceTag", serviceTag));
            criteria.addOrder(Order.asc("refId"));
            criteria.setMaxResults(1);
            DeviceInventoryEntity device = (DeviceInventoryEntity) criteria.uniqueResult();
            tx.commit();
            return device;
        } catch (Exception e) {
            rollback(tx, "getDeviceInventoryByServiceTag");
            logger.warn("Caught exception during getDeviceInventoryByServiceTag of " + serviceTag + ": ", e);
            throw new AsmManagerInternalErrorException("getDeviceInventoryByServiceTag", "DeviceInventoryDAO", e);
        } finally {
            cleanupSession(session, "getDeviceInventoryByServiceTag");
        }
    }

    /**
     * @param serviceTags service tags
     * @return the devices that have one of the service tags, by ref id; an empty list when there
     *         are no service tags
     */
    @SuppressWarnings("unchecked")
    public List<DeviceInventoryEntity> getDevicesByServiceTags(List<String> serviceTags) {
        if (serviceTags == null || serviceTags.isEmpty()) {
            return Collections.emptyList();
        }
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            Criteria criteria = session.createCriteria(DeviceInventoryEntity.class);
            criteria.add(Restrictions.in("serviceTag", serviceTags));
            criteria.addOrder(Order.asc("refId"));
            List<DeviceInventoryEntity> devices = criteria.list();
            tx.commit();
            return devices;
        } catch (Exception e) {
            rollback(tx, "getDevicesByServiceTags");
            logger.warn("Caught exception during getDevicesByServiceTags of " + serviceTags + ": ", e);
            throw new AsmManagerInternalErrorException("getDevicesByServiceTags", "DeviceInventoryDAO", e);
        } finally {
            cleanupSession(session, "getDevicesByServiceTags");
        }
    }

    /**
     * @param certName the configuration-management certificate name of a device
     * @return the device with that name, or null
     */
    public DeviceInventoryEntity getDeviceInventoryByCertName(String certName) {
        List<DeviceInventoryEntity> devices = getAllDeviceInventory(null, new FilterParamParser(
                Collections.singletonList("eq,puppetCertName," + certName), null).parse(), 0, 1);
        return devices.isEmpty() ? null : devices.get(0);
    }

    /**
     * Lists the devices that match every filter, in the given order, one page of them.
     *
     * @param sortInfos the properties to order by, or null
     * @param filterInfos the filters (properties of the entity), or null
     * @param offset the first device to return (0 based), or null for 0
     * @param limit the most devices to return, or null for all
     * @return the devices
     */
    @SuppressWarnings("unchecked")
    public List<DeviceInventoryEntity> getAllDeviceInventory(List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, Integer offset, Integer limit) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            Criteria criteria = session.createCriteria(DeviceInventoryEntity.class);
            if (sortInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addSortCriteria(criteria, sortInfos);
            }
            if (filterInfos != null) {
                com.selnenia.asm.localizablelogger.DAO.BaseDAO.addFilterCriteria(criteria, filterInfos,
                        DeviceInventoryEntity.class);
            }
            if (offset != null) {
                criteria.setFirstResult(offset);
            }
            if (limit != null) {
                criteria.setMaxResults(limit);
            }
            List<DeviceInventoryEntity> devices = criteria.list();
            tx.commit();
            return devices;
        } catch (Exception e) {
            rollback(tx, "getAllDeviceInventory");
            logger.warn("Caught exception during getAllDeviceInventory: ", e);
            throw new AsmManagerInternalErrorException("getAllDeviceInventory", "DeviceInventoryDAO", e);
        } finally {
            cleanupSession(session, "getAllDeviceInventory");
        }
    }

    /**
     * Sets the state of a device; nothing happens when the inventory has no device with that id.
     *
     * @param refId the ref id of the device
     * @param state the new state
     */
    public void setDeviceState(String refId, DeviceState state) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            DeviceInventoryEntity device = session.get(DeviceInventoryEntity.class, refId);
            if (device != null) {
                device.setState(state);
                device.setUpdatedDate(new Date());
            } else {
                logger.warn("setDeviceState: no device " + refId + " in the inventory");
            }
            tx.commit();
        } catch (Exception e) {
            rollback(tx, "setDeviceState");
            logger.warn("Caught exception during setDeviceState of " + refId + ": ", e);
            throw new AsmManagerInternalErrorException("setDeviceState", "DeviceInventoryDAO", e);
        } finally {
            cleanupSession(session, "setDeviceState");
        }
    }

    /**
     * Removes a device from the inventory; nothing happens when it is not there.
     *
     * @param refId the ref id of the device
     */
    public void deleteDeviceInventory(String refId) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            DeviceInventoryEntity device = session.get(DeviceInventoryEntity.class, refId);
            if (device != null) {
                session.delete(device);
            }
            tx.commit();
        } catch (Exception e) {
            rollback(tx, "deleteDeviceInventory");
            logger.warn("Caught exception during deleteDeviceInventory of " + refId + ": ", e);
            throw new AsmManagerInternalErrorException("deleteDeviceInventory", "DeviceInventoryDAO", e);
        } finally {
            cleanupSession(session, "deleteDeviceInventory");
        }
    }

    private DeviceInventoryEntity write(DeviceInventoryEntity device, boolean create, String operation) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            if (create) {
                session.save(device);
            } else {
                session.update(device);
            }
            tx.commit();
            return device;
        } catch (Exception e) {
            rollback(tx, operation);
            logger.warn("Caught exception during " + operation + " of " + device + ": ", e);
            throw new AsmManagerInternalErrorException(operation, "DeviceInventoryDAO", e);
        } finally {
            cleanupSession(session, operation);
        }
    }

    private void rollback(Transaction tx, String operation) {
        try {
            if (tx != null) {
                tx.rollback();
            }
        } catch (Exception ex) {
            logger.warn("Unable to rollback transaction during " + operation + ": ", ex);
        }
    }

    private void cleanupSession(Session session, String operation) {
        try {
            if (session != null) {
                session.close();
            }
        } catch (Exception ex) {
            logger.warn("Unable to close session during " + operation + ": ", ex);
        }
    }
}
