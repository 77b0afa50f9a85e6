package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.DatastoreList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Paging;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reads the volumes inventory (IVolumesService) for the manager's services.
 */
public final class VolumesUtil {

    private static final Logger logger = Logger.getLogger(VolumesUtil.class);

    /** The volumes read per call of the volumes service. */
    static final int PAGE_SIZE = 100;

    /** The start of the name of a service volume; its number follows. */
    static final String SERVICE_VOLUME_NAME_PREFIX = "powerflex-service-vol-";

    /** The start of the name of a service datastore; the cluster name follows. */
    static final String SERVICE_DATASTORE_NAME_PREFIX = "powerflex-";

    /** What comes between the cluster name and the number in the name of a service datastore. */
    static final String SERVICE_DATASTORE_NAME_INFIX = "-ds-";

    /** The name of a service volume: the prefix and a number ("${num}" of the name template). */
    private static final Pattern SERVICE_VOLUME_NAME_PATTERN = Pattern.compile(
            Pattern.quote(SERVICE_VOLUME_NAME_PREFIX) + "[0-9]+");

    /** The name of a service datastore: the prefix, the cluster name, the infix and a number. */
    private static final Pattern SERVICE_DATASTORE_NAME_PATTERN = Pattern.compile(
            Pattern.quote(SERVICE_DATASTORE_NAME_PREFIX) + ".+" + Pattern.quote(SERVICE_DATASTORE_NAME_INFIX) + "[0-9]+");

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

    /**
     * Tells whether a datastore name follows the naming of the datastores made on service volumes:
     * the datastore prefix, the cluster name, "-ds-" and a number.
     *
     * @param datastoreName the name of the datastore
     * @return true when the name follows the pattern; false when it does not or is blank
     */
    public static boolean isDatastorePatternValid(String datastoreName) {
        return followsPattern(SERVICE_DATASTORE_NAME_PATTERN, datastoreName, "Datastore", "service datastore");
    }

    /**
     * Tells whether a volume name follows the naming of the service volumes: the service volume
     * prefix and a number.
     *
     * @param volumeName the name of the volume
     * @return true when the name follows the pattern; false when it does not or is blank
     */
    public static boolean isVolumePatternValid(String volumeName) {
        return followsPattern(SERVICE_VOLUME_NAME_PATTERN, volumeName, "Volume", "service volume");
    }

    private static boolean followsPattern(Pattern pattern, String name, String kind, String naming) {
        if (StringUtils.isBlank(name)) {
            return false;
        }
        boolean valid = pattern.matcher(name).matches();
        if (!valid) {
            logger.debug(kind + " " + name + " does not follow the " + naming + " naming pattern");
        }
        return valid;
    }

    /**
     * Lists, ordered by name, the datastores of an ESXi service: the datastores of the cluster's
     * virtualization manager (and data center, when the cluster names one) made on volumes of the
     * storage gateway, each with the volume behind it.
     *
     * @param scaleIOComponent the storage gateway component of the service
     * @param clusterComponent the cluster component of the service
     * @param serverComponents the server components of the service; when any of them has an SDC id
     *            ("scaleio_sdc_id"), only volumes mapped to one of these SDCs count; may be null
     * @param serviceVolumesOnly whether only the service volumes count
     * @param datastoreNames the names of the datastores to keep, or null for any
     * @param volumeNames the names of the volumes whose datastores to keep, or null for any
     * @param offset the first datastore to return, 0 based
     * @param limit the most datastores to return
     * @param volumesService the volumes inventory
     * @return the datastores with the paging of the inventory; null when the gateway or the
     *         cluster is missing or names no device
     */
    public static DatastoreList getDatastoresFromESXiService(ServiceTemplateComponent scaleIOComponent,
                                                             ServiceTemplateComponent clusterComponent,
                                                             Collection<ServiceTemplateComponent> serverComponents,
                                                             boolean serviceVolumesOnly,
                                                             Collection<String> datastoreNames,
                                                             Collection<String> volumeNames,
                                                             int offset,
                                                             int limit,
                                                             IVolumesService volumesService) {
        return getDatastoresFromESXiService(scaleIOComponent, clusterComponent, serverComponents, serviceVolumesOnly,
                datastoreNames, volumeNames, offset, limit, null, null, volumesService);
    }

    /**
     * Lists, ordered by name, the datastores of an ESXi service: the datastores of the cluster's
     * virtualization manager (and data center, when the cluster names one) made on volumes of the
     * storage gateway, each with the volume behind it; and collects the protection domains and
     * storage pools of the volumes behind the datastores returned.
     *
     * @param scaleIOComponent the storage gateway component of the service
     * @param clusterComponent the cluster component of the service
     * @param serverComponents the server components of the service; when any of them has an SDC id
     *            ("scaleio_sdc_id"), only volumes mapped to one of these SDCs count; may be null
     * @param serviceVolumesOnly whether only the service volumes count
     * @param datastoreNames the names of the datastores to keep, or null for any
     * @param volumeNames the names of the volumes whose datastores to keep, or null for any
     * @param offset the first datastore to return, 0 based
     * @param limit the most datastores to return
     * @param protectionDomainIds filled with the protection domain ids of the volumes behind the
     *            datastores returned; may be null
     * @param storagePoolIds filled with the storage pool ids of the volumes behind the datastores
     *            returned; may be null
     * @param volumesService the volumes inventory
     * @return the datastores with the paging of the inventory; null when the gateway or the
     *         cluster is missing or names no device
     */
    public static DatastoreList getDatastoresFromESXiService(ServiceTemplateComponent scaleIOComponent,
                                                             ServiceTemplateComponent clusterComponent,
                                                             Collection<ServiceTemplateComponent> serverComponents,
                                                             boolean serviceVolumesOnly,
                                                             Collection<String> datastoreNames,
                                                             Collection<String> volumeNames,
                                                             int offset,
                                                             int limit,
                                                             Set<String> protectionDomainIds,
                                                             Set<String> storagePoolIds,
                                                             IVolumesService volumesService) {
        if (scaleIOComponent == null || clusterComponent == null || volumesService == null) {
            return null;
        }
        String gatewayId = getGatewayId(scaleIOComponent);
        String vcenterId = clusterComponent.getParameterValue("asm::cluster", "asm_guid");
        if (StringUtils.isBlank(vcenterId)) {
            vcenterId = clusterComponent.getAsmGUID();
        }
        if (StringUtils.isBlank(gatewayId) || StringUtils.isBlank(vcenterId)) {
            logger.debug("No datastores for gateway " + gatewayId + " and virtualization manager " + vcenterId);
            return null;
        }

        // the conditions of the inventory filter, joined by "and"; the filter syntax has no
        // quoting, so a name with a comma or a parenthesis cannot be matched and is left out
        List<String> conditions = new ArrayList<>();
        conditions.add("(vcenterId eq " + vcenterId + ")");
        String datacenterId = ServiceTemplateClientUtil.getVCenterSettingId(clusterComponent, "asm::cluster", "datacenter");
        if (StringUtils.isNotBlank(datacenterId)) {
            // the data center setting holds either the data center id or its name
            conditions.add("((datacenterId eq " + datacenterId + ") or (datacenterName eq " + datacenterId + "))");
        }
        conditions.add("(volume.gatewayId eq " + gatewayId + ")");
        if (serviceVolumesOnly) {
            conditions.add("(volume.name sw " + SERVICE_VOLUME_NAME_PREFIX + ")");
        }
        addSdcCondition(conditions, serverComponents);
        for (int i = 0; i < 2; i++) {
            Collection<String> names = i == 0 ? datastoreNames : volumeNames;
            if (names == null) {
                continue;
            }
            Set<String> usableNames = getUsableNames(names);
            if (usableNames.isEmpty()) {
                // none of the names to keep can match
                DatastoreList empty = new DatastoreList();
                empty.setPaging(new Paging());
                return empty;
            }
            conditions.add("(" + (i == 0 ? "name" : "volume.name") + " in " + String.join(",", usableNames) + ")");
        }
        if (limit < 1) {
            DatastoreList empty = new DatastoreList();
            empty.setPaging(new Paging());
            return empty;
        }

        String filter = String.join(" and ", conditions);
        logger.debug("Reading the datastores of the service with filter " + filter);
        DatastoreList datastoreList = volumesService.getDatastores(filter, "name", Math.max(offset, 0), limit);
        if (datastoreList != null && datastoreList.getDatastores() != null) {
            for (Datastore datastore : datastoreList.getDatastores()) {
                Volume volume = datastore == null ? null : datastore.getVolume();
                if (volume == null) {
                    continue;
                }
                if (protectionDomainIds != null && StringUtils.isNotBlank(volume.getProtectionDomainId())) {
                    protectionDomainIds.add(volume.getProtectionDomainId());
                }
                if (storagePoolIds != null && StringUtils.isNotBlank(volume.getStoragePoolId())) {
                    storagePoolIds.add(volume.getStoragePoolId());
                }
            }
        }
        return datastoreList;
    }

    /**
     * Lists, ordered by name, the volumes of a service without hypervisor cluster: the volumes of
     * the storage gateway.
     *
     * @param scaleIOComponent the storage gateway component of the service
     * @param serverComponents the server components of the service; when any of them has an SDC id
     *            ("scaleio_sdc_id"), only volumes mapped to one of these SDCs count; may be null
     * @param serviceVolumesOnly whether only the service volumes count
     * @param volumeNames the names of the volumes to keep, or null for any
     * @param offset the first volume to return, 0 based
     * @param limit the most volumes to return
     * @param volumesService the volumes inventory
     * @return the volumes with the paging of the inventory; null when the gateway is missing or
     *         names no device
     */
    public static VolumeList getVolumesFromNonESXiService(ServiceTemplateComponent scaleIOComponent,
                                                          Collection<ServiceTemplateComponent> serverComponents,
                                                          boolean serviceVolumesOnly,
                                                          Collection<String> volumeNames,
                                                          int offset,
                                                          int limit,
                                                          IVolumesService volumesService) {
        if (scaleIOComponent == null || volumesService == null) {
            return null;
        }
        String gatewayId = getGatewayId(scaleIOComponent);
        if (StringUtils.isBlank(gatewayId)) {
            logger.debug("No volumes for a gateway without id");
            return null;
        }

        // the conditions of the inventory filter, joined by "and", as for the datastores
        List<String> conditions = new ArrayList<>();
        conditions.add("(gatewayId eq " + gatewayId + ")");
        if (serviceVolumesOnly) {
            conditions.add("(name sw " + SERVICE_VOLUME_NAME_PREFIX + ")");
        }
        addSdcCondition(conditions, serverComponents);
        if (volumeNames != null) {
            Set<String> usableNames = getUsableNames(volumeNames);
            if (usableNames.isEmpty()) {
                // none of the names to keep can match
                VolumeList empty = new VolumeList();
                empty.setPaging(new Paging());
                return empty;
            }
            conditions.add("(name in " + String.join(",", usableNames) + ")");
        }
        if (limit < 1) {
            VolumeList empty = new VolumeList();
            empty.setPaging(new Paging());
            return empty;
        }

        String filter = String.join(" and ", conditions);
        logger.debug("Reading the volumes of the service with filter " + filter);
        return volumesService.getVolumes(filter, "name", Math.max(offset, 0), limit);
    }

    /** The inventory id of the storage gateway of a gateway component. */
    private static String getGatewayId(ServiceTemplateComponent scaleIOComponent) {
        String gatewayId = scaleIOComponent.getAsmGUID();
        if (StringUtils.isBlank(gatewayId)) {
            gatewayId = scaleIOComponent.getParameterValue("asm::scaleio", "asm_guid");
        }
        return gatewayId;
    }

    /**
     * Adds to the conditions of a filter that the volume is mapped to one of the SDCs of the
     * servers ("scaleio_sdc_id"), when any of them has one.
     */
    private static void addSdcCondition(List<String> conditions, Collection<ServiceTemplateComponent> serverComponents) {
        if (serverComponents == null) {
            return;
        }
        Set<String> sdcIds = serverComponents.stream()
                .filter(component -> component != null)
                .map(component -> component.getParameterValue("asm::server", "scaleio_sdc_id"))
                .filter(StringUtils::isNotBlank)
                .map(String::trim)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        if (!sdcIds.isEmpty()) {
            conditions.add("(sdcs in " + String.join(",", sdcIds) + ")");
        }
    }

    /**
     * The names a filter can match: the filter syntax has no quoting, so a name with a comma or a
     * parenthesis is left out, as are blank names.
     */
    private static Set<String> getUsableNames(Collection<String> names) {
        return names.stream()
                .filter(StringUtils::isNotBlank)
                .filter(name -> !StringUtils.containsAny(name, ",()"))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
