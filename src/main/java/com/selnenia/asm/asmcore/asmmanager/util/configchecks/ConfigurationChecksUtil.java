package com.selnenia.asm.asmcore.asmmanager.util.configchecks;

import com.selnenia.asm.asmcore.asmmanager.client.configchecks.ConfigurationChecksResult;
import com.selnenia.asm.asmcore.asmmanager.client.configchecks.Severity;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareDeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The configuration checks of the manager: checks run over the devices of the inventory, each
 * device on its own and against the others, whose findings are ConfigurationChecksResults.
 * <p>
 * The checks of a device:
 * <ul>
 * <li>state: its last deployment or firmware update failed (critical);</li>
 * <li>management IP: it has none, or another device of the inventory has the same one
 * (critical), or it now answers at another address than its management IP (warning);</li>
 * <li>asset tag: another device of the inventory has the same service tag (critical);</li>
 * <li>inventory: no inventory (facts) was ever gathered from it (warning);</li>
 * <li>firmware compliance: components found on it have other versions than the default firmware
 * repository asks for (warning, the components are the affected resources);</li>
 * <li>service firmware: it does not meet the firmware repository of its service (warning).</li>
 * </ul>
 * A check that finds a problem gives a result FAILED; a device all of whose checks pass gives one
 * result PASSED of severity INFO, so that every device of the inventory is in the results.
 */
@Component
public class ConfigurationChecksUtil {

    private static final Logger logger = Logger.getLogger(ConfigurationChecksUtil.class);

    /** The result of a device all of whose checks passed. */
    public static final String PASSED = "Passed";

    /** The result of a check that found a problem. */
    public static final String FAILED = "Failed";

    /** How the names of several affected resources are joined. */
    private static final String RESOURCE_SEPARATOR = ", ";

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private FirmwareUtil firmwareUtil;

    /**
     * Runs the configuration checks over every device of the inventory.
     *
     * @return the findings, the most severe first and, within a severity, by device name; empty
     *         when the inventory has no device
     */
    public List<ConfigurationChecksResult> runConfigurationChecks() {
        List<DeviceInventoryEntity> devices = new ArrayList<>(
                deviceInventoryDAO.getAllDeviceInventory(null, null, null, null));
        devices.sort(Comparator.comparing(ConfigurationChecksUtil::resourceName, String.CASE_INSENSITIVE_ORDER));
        Map<String, List<DeviceInventoryEntity>> byIpAddress = groupBy(devices, DeviceInventoryEntity::getIpAddress);
        Map<String, List<DeviceInventoryEntity>> byServiceTag = groupBy(devices, DeviceInventoryEntity::getServiceTag);
        FirmwareRepositoryEntity repository = firmwareUtil.getDefaultRepo();
        if (repository == null) {
            logger.info("No default firmware repository; the firmware compliance of the devices is not checked");
        }

        List<ConfigurationChecksResult> results = new ArrayList<>();
        for (DeviceInventoryEntity device : devices) {
            List<ConfigurationChecksResult> found = new ArrayList<>();
            checkState(device, found);
            checkManagementIp(device, byIpAddress, found);
            checkAssetTag(device, byServiceTag, found);
            checkInventory(device, found);
            checkFirmwareCompliance(device, repository, found);
            checkServiceCompliance(device, found);
            if (found.isEmpty()) {
                found.add(result(device, PASSED, Severity.INFO, "All configuration checks passed.", null));
            }
            results.addAll(found);
        }
        // a stable sort: the devices keep their order within a severity
        results.sort(Comparator.comparing(ConfigurationChecksResult::getSeverity));
        logger.debug("Configuration checks of " + devices.size() + " devices: " + results.size() + " results");
        return results;
    }

    private static void checkState(DeviceInventoryEntity device, List<ConfigurationChecksResult> found) {
        if (device.getState() == DeviceState.DEPLOYMENT_ERROR) {
            found.add(result(device, FAILED, Severity.CRITICAL,
                    "State: the last deployment of the device failed (" + device.getState() + ").", null));
        } else if (device.getState() == DeviceState.UPDATE_FAILED) {
            found.add(result(device, FAILED, Severity.CRITICAL,
                    "State: the last firmware update of the device failed (" + device.getState() + ").", null));
        }
    }

    private static void checkManagementIp(DeviceInventoryEntity device,
            Map<String, List<DeviceInventoryEntity>> byIpAddress, List<ConfigurationChecksResult> found) {
        String ipAddress = StringUtils.trimToNull(device.getIpAddress());
        if (ipAddress == null) {
            found.add(result(device, FAILED, Severity.CRITICAL,
                    "Management IP: the device has no management IP address.", null));
            return;
        }
        List<DeviceInventoryEntity> others = others(device, byIpAddress.get(key(ipAddress)));
        if (!others.isEmpty()) {
            found.add(result(device, FAILED, Severity.CRITICAL, "Management IP: " + others.size()
                    + " other device(s) of the inventory have the management IP " + ipAddress + ".", names(others)));
        }
        String currentIpAddress = StringUtils.trimToNull(device.getCurrentIpAddress());
        if (currentIpAddress != null && !currentIpAddress.equalsIgnoreCase(ipAddress)) {
            found.add(result(device, FAILED, Severity.WARNING, "Management IP: the device now answers at "
                    + currentIpAddress + ", not at its management IP " + ipAddress + ".", null));
        }
    }

    private static void checkAssetTag(DeviceInventoryEntity device,
            Map<String, List<DeviceInventoryEntity>> byServiceTag, List<ConfigurationChecksResult> found) {
        String serviceTag = StringUtils.trimToNull(device.getServiceTag());
        if (serviceTag == null) {
            // virtual devices (managers, gateways) have no service tag of their own
            return;
        }
        List<DeviceInventoryEntity> others = others(device, byServiceTag.get(key(serviceTag)));
        if (!others.isEmpty()) {
            found.add(result(device, FAILED, Severity.CRITICAL, "Asset tag: " + others.size()
                    + " other device(s) of the inventory have the asset tag " + serviceTag + ".", names(others)));
        }
    }

    private static void checkInventory(DeviceInventoryEntity device, List<ConfigurationChecksResult> found) {
        if (StringUtils.isBlank(device.getFacts())) {
            found.add(result(device, FAILED, Severity.WARNING,
                    "Inventory: no inventory was gathered from the device yet.", null));
        }
    }

    /**
     * Compares the components found on the device with the default firmware repository; a device
     * whose components are not known, or when there is no default repository, is not checked.
     */
    private void checkFirmwareCompliance(DeviceInventoryEntity device, FirmwareRepositoryEntity repository,
            List<ConfigurationChecksResult> found) {
        if (repository == null) {
            return;
        }
        List<FirmwareDeviceInventoryEntity> nonCompliant = firmwareUtil.getNonCompliantFirmware(device, repository,
                false, FirmwareUtil.DriverType.ALL);
        if (!nonCompliant.isEmpty()) {
            String components = nonCompliant.stream()
                    .map(component -> StringUtils.defaultIfBlank(component.getName(), component.getComponentId())
                            + " " + StringUtils.defaultIfBlank(component.getVersion(), "(no version)"))
                    .collect(Collectors.joining(RESOURCE_SEPARATOR));
            found.add(result(device, FAILED, Severity.WARNING, "Firmware compliance: " + nonCompliant.size()
                    + " component(s) of the device have other versions than the firmware repository "
                    + repository.getName() + " asks for.", components));
        }
    }

    private static void checkServiceCompliance(DeviceInventoryEntity device, List<ConfigurationChecksResult> found) {
        if (device.getServiceCompliant() != null
                && CompliantState.fromValue(device.getServiceCompliant()) == CompliantState.UPDATE_REQUIRED) {
            found.add(result(device, FAILED, Severity.WARNING,
                    "Service firmware: the device does not meet the firmware repository of its service.", null));
        }
    }

    private static ConfigurationChecksResult result(DeviceInventoryEntity device, String result, Severity severity,
            String details, String affectedResources) {
        ConfigurationChecksResult checksResult = new ConfigurationChecksResult();
        checksResult.setResourceName(resourceName(device));
        checksResult.setAssetTag(device.getServiceTag());
        checksResult.setManagementIp(device.getIpAddress());
        checksResult.setResult(result);
        checksResult.setSeverity(severity);
        checksResult.setDetails(details);
        checksResult.setAffectedResources(affectedResources);
        return checksResult;
    }

    /**
     * @return the name a person knows the device by: its display name, else its service tag, its
     *         management IP or its ref id
     */
    private static String resourceName(DeviceInventoryEntity device) {
        for (String name : new String[] {device.getDisplayName(), device.getServiceTag(), device.getIpAddress()}) {
            if (StringUtils.isNotBlank(name)) {
                return name.trim();
            }
        }
        return device.getRefId();
    }

    private static Map<String, List<DeviceInventoryEntity>> groupBy(List<DeviceInventoryEntity> devices,
            Function<DeviceInventoryEntity, String> property) {
        Map<String, List<DeviceInventoryEntity>> groups = new LinkedHashMap<>();
        for (DeviceInventoryEntity device : devices) {
            String value = StringUtils.trimToNull(property.apply(device));
            if (value != null) {
                groups.computeIfAbsent(key(value), k -> new ArrayList<>()).add(device);
            }
        }
        return groups;
    }

    private static String key(String value) {
        return value.trim().toLowerCase(Locale.ROOT);
    }

    private static List<DeviceInventoryEntity> others(DeviceInventoryEntity device,
            List<DeviceInventoryEntity> group) {
        List<DeviceInventoryEntity> others = new ArrayList<>();
        if (group != null) {
            for (DeviceInventoryEntity other : group) {
                if (!other.getRefId().equals(device.getRefId())) {
                    others.add(other);
                }
            }
        }
        return others;
    }

    private static String names(List<DeviceInventoryEntity> devices) {
        return devices.stream().map(ConfigurationChecksUtil::resourceName)
                .collect(Collectors.joining(RESOURCE_SEPARATOR));
    }
}
