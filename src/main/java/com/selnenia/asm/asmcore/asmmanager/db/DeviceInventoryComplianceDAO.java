package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryComplianceEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareDeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

/**
 * Reads and stores how the devices of the inventory comply with the firmware repositories
 * (DeviceInventoryComplianceEntity), and the firmware and software components found on the devices
 * that the compliance is worked out from (FirmwareDeviceInventoryEntity); one session and
 * transaction per call; failures reach the caller as AsmManagerInternalErrorException.
 */
@Repository
public class DeviceInventoryComplianceDAO {

    private static final Logger logger = Logger.getLogger(DeviceInventoryComplianceDAO.class);

    private BaseDAO _dao = BaseDAO.getInstance();

    /**
     * @param device a device of the inventory
     * @param firmwareRepository a firmware repository
     * @return how the device complies with the repository; when none was recorded yet, an unsaved
     *         compliance of the two whose state is UNKNOWN
     */
    public DeviceInventoryComplianceEntity get(DeviceInventoryEntity device, FirmwareRepositoryEntity firmwareRepository) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            DeviceInventoryComplianceEntity compliance = (DeviceInventoryComplianceEntity) session
                    .createQuery("from DeviceInventoryComplianceEntity where deviceRefId = :deviceRefId"
                            + " and firmwareRepositoryId = :firmwareRepositoryId")
                    .setParameter("deviceRefId", device.getRefId())
                    .setParameter("firmwareRepositoryId", firmwareRepository.getId())
                    .uniqueResult();
            tx.commit();
            if (compliance == null) {
                compliance = new DeviceInventoryComplianceEntity(device.getRefId(), firmwareRepository.getId(),
                        CompliantState.UNKNOWN);
            }
            return compliance;
        } catch (Exception e) {
            logger.warn("Caught exception while reading the compliance of " + device + " with repository "
                    + firmwareRepository.getId(), e);
            try {
                if (tx != null) {
                    tx.rollback();
                }
            } catch (Exception ex) {
                logger.warn("Unable to rollback transaction", ex);
            }
            throw new AsmManagerInternalErrorException("get device compliance", "DeviceInventoryComplianceDAO", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Stores the compliance of a device with a firmware repository: adds it when it was not stored
     * yet (as returned by get when none was recorded), else updates it.
     *
     * @param compliance the compliance
     */
    public void saveOrUpdate(DeviceInventoryComplianceEntity compliance) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            session.saveOrUpdate(compliance);
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception while storing a device compliance", e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("save device compliance", "DeviceInventoryComplianceDAO", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * @param deviceRefId the ref id of a device
     * @return the firmware and software components found on the device, by name and component id;
     *         empty when none were recorded
     */
    @SuppressWarnings("unchecked")
    public List<FirmwareDeviceInventoryEntity> getFirmwareDeviceInventory(String deviceRefId) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            List<FirmwareDeviceInventoryEntity> components = session
                    .createQuery("from FirmwareDeviceInventoryEntity where deviceRefId = :deviceRefId"
                            + " order by name, componentId")
                    .setParameter("deviceRefId", deviceRefId)
                    .list();
            tx.commit();
            return components;
        } catch (Exception e) {
            logger.warn("Caught exception while reading the firmware components of device " + deviceRefId, e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("get firmware device inventory", "DeviceInventoryComplianceDAO",
                    e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Stores the changes of firmware components of devices, all in one transaction.
     *
     * @param components components read with getFirmwareDeviceInventory
     */
    public void updateFirmwareDeviceInventory(List<FirmwareDeviceInventoryEntity> components) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            for (FirmwareDeviceInventoryEntity component : components) {
                session.update(component);
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception while storing firmware components of devices", e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("update firmware device inventory",
                    "DeviceInventoryComplianceDAO", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Replaces the firmware and software components recorded for a device, in one transaction.
     *
     * @param deviceRefId the ref id of the device
     * @param components the components found on the device now, not stored yet
     */
    public void replaceFirmwareDeviceInventory(String deviceRefId, List<FirmwareDeviceInventoryEntity> components) {
        Session session = null;
        Transaction tx = null;
        try {
            session = _dao._database.getNewSession();
            tx = session.beginTransaction();
            session.createQuery("delete from FirmwareDeviceInventoryEntity where deviceRefId = :deviceRefId")
                    .setParameter("deviceRefId", deviceRefId).executeUpdate();
            for (FirmwareDeviceInventoryEntity component : components) {
                session.save(component);
            }
            tx.commit();
        } catch (Exception e) {
            logger.warn("Caught exception while replacing the firmware components of device " + deviceRefId, e);
            rollback(tx);
            throw new AsmManagerInternalErrorException("replace firmware device inventory",
                    "DeviceInventoryComplianceDAO", e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    private static void rollback(Transaction tx) {
        try {
            if (tx != null) {
                tx.rollback();
            }
        } catch (Exception ex) {
            logger.warn("Unable to rollback transaction", ex);
        }
    }
}
