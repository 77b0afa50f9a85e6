package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reads the volumes inventory (IVolumesService) for the manager's services.
 */
public final class VolumesUtil {

    private static final Logger logger = Logger.getLogger(VolumesUtil.class);

    /** The volumes read per call of the volumes service. */
    static final int PAGE_SIZE = 100;

    private VolumesUtil() {
    }

    /**
     * Lists the volumes of a device, ordered by name: of a storage gateway, the volumes it holds;
     * of a virtualization manager, the volumes behind its datastores.
     *
     * @param deviceId the id of the device (the gateway id or virtualization manager id the
     *            volumes inventory records)
     * @param deviceType the type of the device: scaleio or vcenter
     * @param volumesService the volumes inventory
     * @return the volumes, empty when the device has none or is of another type
     */
    public static List<Volume> getVolumeByDeviceId(String deviceId, DeviceType deviceType, IVolumesService volumesService) {
        List<Volume> volumes = new ArrayList<>();
        String filter;
        if (StringUtils.isBlank(deviceId)) {
            return volumes;
        } else if (DeviceType.scaleio.equals(deviceType)) {
            filter = "(gatewayId eq " + deviceId + ")";
        } else if (DeviceType.vcenter.equals(deviceType)) {
            filter = "(vcenterId eq " + deviceId + ")";
        } else {
            logger.debug("No volumes for device " + deviceId + " of type " + deviceType);
            return volumes;
        }
        int offset = 0;
        while (true) {
            VolumeList page = volumesService.getVolumes(filter, "name", offset, PAGE_SIZE);
            if (page == null || page.getVolumes() == null || page.getVolumes().isEmpty()) {
                break;
            }
            volumes.addAll(page.getVolumes());
            offset += page.getVolumes().size();
            if (page.getPaging() == null || offset >= page.getPaging().getTotal_matching_instances()) {
                break;
            }
        }
        return volumes;
    }
}
