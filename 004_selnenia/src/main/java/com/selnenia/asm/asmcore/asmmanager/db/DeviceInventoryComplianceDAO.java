package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryComplianceEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

/**
 * Reads how the devices of the inventory comply with the firmware repositories
 * (DeviceInventoryComplianceEntity), one session and transaction per call; failures reach the
 * caller as AsmManagerInternalErrorException.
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
}
