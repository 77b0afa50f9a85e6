/*
 * Builds service template components and deployment devices that describe infrastructure already
 * running outside a deployment. It copies default template components and fills their settings
 * from inventory entities, ScaleIO facts, and vCenter host or VM data, then grades each device
 * with a brownfield status. Callers pass mutable maps that these static methods both read and
 * change: getExistingComponent removes what it hands out, a reused deployment device triggers a
 * removal from the existing-device map, and IP range maps are built lazily and stored back into
 * the map given. An address is tied to a network by checking static ranges first and subnets
 * second. Disk types are inferred by pairing sorted pool capacities with sorted server capacities.
 * Fault sets take two steps: addDeploymentFaultSetSetting writes a deployment_fault_set choice
 * into each server component, and addTemplateFaultSetSettings later reads those choices back into
 * the ScaleIO resource.
 */
package com.selnenia.asm.asmcore.asmmanager.util.brownfield;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldServiceType;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldStatus;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceHealth;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.StaticRouteInventory;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.FaultSet;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDC;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePoolDisk;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.DiskType;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.RAIDConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIOStoragePoolDisks;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.VirtualDisk;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.NetworkIpAddress;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateDependency;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.StaticNetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.FilterEnvironment;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.NetworkingUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServerFilteringUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmcore.asmmanager.util.template.UpdateFaultSetSettingsTransformer;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.common.utilities.Inet4ConverterValidator;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.asm.identitypool.api.network.model.IpRange;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.selnenia.pg.asm.server.client.device.Controller;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.orion.security.encryption.IEncryptionDAO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.math.BigInteger;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;
import org.apache.log4j.Logger;

/**
 * Utility methods for brownfield services.
 */
public class BrownfieldUtil {
    private static final Logger logger = Logger.getLogger(BrownfieldUtil.class);

    /**
     * Orders FQDD strings so that numeric pieces sort by value. Both strings are split on ':' into
     * segments and each segment on '.'. Pieces at the same position compare as integers when both
     * are all digits, and as plain strings otherwise; the first unequal piece decides. For example
     * "Disk.Bay.2:Enclosure.Internal.0-1" sorts before "Disk.Bay.10:Enclosure.Internal.0-1"
     * because 2 < 10, where plain string order would put "10" first. getServerDisksMap sorts with
     * it.
     */
    private static final Comparator<String> comparingByFqdds = (obj1, obj2) -> {
        int diff = 0;
        String[] obj1Parts = obj1.split(":");
        String[] obj2Parts = obj2.split(":");
        // Only positions present in both strings are compared, so "Disk.Bay.1" and
        // "Disk.Bay.1:Enclosure" compare as equal (0) rather than shorter-first.
        for (int i = 0; i < obj1Parts.length && i < obj2Parts.length; i++) {
            String[] subParts1 = obj1Parts[i].split("\\.");
            String[] subParts2 = obj2Parts[i].split("\\.");
            for (int j = 0; j < subParts1.length && j < subParts2.length; j++) {
                // isNumeric is false for an empty piece, as produced by "a..b", so such pieces
                // fall back to string order. A digit run too long for an int makes parseInt throw
                // NumberFormatException, which escapes the sort.
                if (StringUtils.isNumeric(subParts1[j]) && StringUtils.isNumeric(subParts2[j])) {
                    Integer int1 = Integer.parseInt(subParts1[j]);
                    Integer int2 = Integer.parseInt(subParts2[j]);
                    diff = int1.compareTo(int2);
                } else {
                    diff = subParts1[j].compareTo(subParts2[j]);
                }
                // Stops at the first differing piece of this segment; the outer check then returns
                // that result without looking at later segments.
                if (diff != 0) {
                    break;
                }
            }
            if (diff != 0) {
                return diff;
            }
        }
        // Reached only when every compared piece matched, so the value returned here is always 0.
        return diff;
    };


    /**
     * Get the ServiceTemplateComponent for the input default template component.  Update the settings of the component according to
     * the type and dci, except the identifier information which will be updated later.
     *
     * @param deviceInventoryEntity
     * @param componentName
     * @param serviceTemplateComponentType
     * @param defaultComponent
     * @return
     */
    public static ServiceTemplateComponent getServiceTemplateComponent(final DeviceInventoryEntity deviceInventoryEntity,
                                                                       final String componentName,
                                                                       final ServiceTemplateComponentType serviceTemplateComponentType,
                                                                       final ServiceTemplateComponent defaultComponent) {
        // Works on the passed default component itself rather than on a copy, so a caller that
        // needs the default left intact must pass a copy, as getSimpleServerComponent does.
        // Returns null when no default is given.
        ServiceTemplateComponent serviceTemplateComponent = null;
        if (defaultComponent != null) {
            serviceTemplateComponent = defaultComponent;
            serviceTemplateComponent.setAsmGUID(deviceInventoryEntity.getRefId());
            // The template's own id is saved as componentID before id is replaced with a fresh
            // random UUID; swapping these two lines would store the new UUID in both fields.
            serviceTemplateComponent.setComponentID(serviceTemplateComponent.getId());
            serviceTemplateComponent.setId(UUID.randomUUID().toString());
            serviceTemplateComponent.setName(componentName);
            serviceTemplateComponent.setType(serviceTemplateComponentType);
            serviceTemplateComponent.setConfigFile(deviceInventoryEntity.getConfig());
            // The result is marked as a non-cloned brownfield component whose config file and
            // inventory GUID come from the device entity.
            serviceTemplateComponent.setCloned(false);
            serviceTemplateComponent.setClonedFromId(null);
            serviceTemplateComponent.setBrownfield(true);
            serviceTemplateComponent.setPuppetCertName(PuppetModuleUtil.toCertificateName(deviceInventoryEntity));
        }

        return serviceTemplateComponent;
    }


    /**
     * Build a DeploymentDevice for a given device inventory entity.
     *
     * @param deviceInventoryEntity
     * @param componentId
     * @param type
     * @param existingDeviceMap
     * @return
     */
    public static DeploymentDevice getBrownfieldDeploymentDeviceFromDeviceInventory(DeviceInventoryEntity deviceInventoryEntity, String componentId, ServiceTemplateComponentType type,
                                                                                    Map<String, DeploymentDevice> existingDeviceMap) {
        // Create deployment device for inventory entity
        DeploymentDevice deploymentDevice = existingDeviceMap.get(componentId);
        // The map is looked up by component id. A miss builds a new device whose status comes from
        // the inventory entity. A hit reuses the stored device and always marks it
        // CURRENTLY_DEPLOYED_IN_BROWNFIELD, whatever its managed state.
        if (null == deploymentDevice) {
            deploymentDevice = new DeploymentDevice();
            deploymentDevice.setBrownfield(true);
            // A managed or reserved device counts as free when it belongs to no deployment, or
            // when its device type reports itself as shared, whatever its deployment count.
            if ((deviceInventoryEntity.getManagedState() == ManagedState.MANAGED || deviceInventoryEntity.getManagedState() == ManagedState.RESERVED)
                    && (deviceInventoryEntity.getDeploymentCount() == 0 || deviceInventoryEntity.getDeviceType().isSharedDevice())) {
                // Whether any existing devices were passed in decides between AVAILABLE and
                // NEWLY_AVAILABLE. With an empty map, as
                // getBrownfieldDeploymentDeviceForDeviceNotInInventory passes, this branch always
                // gives AVAILABLE.
                if (existingDeviceMap.isEmpty()) {
                    deploymentDevice.setBrownfieldStatus(BrownfieldStatus.AVAILABLE);
                } else {
                    deploymentDevice.setBrownfieldStatus(BrownfieldStatus.NEWLY_AVAILABLE);
                }
            } else if ((deviceInventoryEntity.getManagedState() == ManagedState.MANAGED || deviceInventoryEntity.getManagedState() == ManagedState.RESERVED) &&
                    (deviceInventoryEntity.getDeploymentCount() > 0 && !deviceInventoryEntity.getDeviceType().isSharedDevice())) {
                // Managed or reserved, but already counted in at least one deployment and not
                // shared; for example, a server with deploymentCount 1.
                deploymentDevice.setBrownfieldStatus(BrownfieldStatus.UNAVAILABLE_IN_EXISTING_SERVICE);
            } else {
                // Covers every other managed state, such as UNMANAGED, which is what
                // getDeviceInventoryEntityForDeviceNotFound sets.
                deploymentDevice.setBrownfieldStatus(BrownfieldStatus.UNAVAILABLE_NOT_MANAGED_OR_RESERVED);
            }
        } else {
            deploymentDevice.setBrownfieldStatus(BrownfieldStatus.CURRENTLY_DEPLOYED_IN_BROWNFIELD);
            existingDeviceMap.remove(deviceInventoryEntity.getRefId());

        }
        // These fields are written for new and reused devices alike, so a reused device is
        // refreshed from the current inventory entity and always ends with status COMPLETE.
        deploymentDevice.setComponentId(componentId);
        deploymentDevice.setCompliantState(CompliantState.fromValue(deviceInventoryEntity.getCompliant()));
        deploymentDevice.setDeviceType(deviceInventoryEntity.getDeviceType());
        deploymentDevice.setDeviceHealth(deviceInventoryEntity.getHealth());
        deploymentDevice.setHealthMessage(deviceInventoryEntity.getHealthMessage());
        deploymentDevice.setIpAddress(deviceInventoryEntity.getIpAddress());
        deploymentDevice.setRefId(deviceInventoryEntity.getRefId());
        deploymentDevice.setRefType(type.name());
        deploymentDevice.setServiceTag(deviceInventoryEntity.getServiceTag());
        deploymentDevice.setStatus(DeploymentStatusType.COMPLETE);
        deploymentDevice.setDeviceState(deviceInventoryEntity.getState());
        return deploymentDevice;
    }


    /**
     * Remove the devices not in inventory from the deployment.
     *
     * @param deployment
     * @return
     */
    public static Deployment getDeploymentWithOnlyDevicesInInventory(Deployment deployment) {
        // Devices are collected first and removed after the loop, because removing from the list
        // while a for-each loop iterates it would throw ConcurrentModificationException.
        ArrayList<DeploymentDevice> deploymentDevicesToRemove = new ArrayList<>();
        for (DeploymentDevice deploymentDevice : deployment.getDeploymentDevice()) {
            // only include devices that exist in the inventory (or the gateway)
            if (!BrownfieldStatus.AVAILABLE.equals(deploymentDevice.getBrownfieldStatus()) &&
                    !BrownfieldStatus.NEWLY_AVAILABLE.equals(deploymentDevice.getBrownfieldStatus()) &&
                    !BrownfieldStatus.CURRENTLY_DEPLOYED_IN_BROWNFIELD.equals(deploymentDevice.getBrownfieldStatus()) &&
                    !BrownfieldStatus.NOT_APPLICABLE.equals(deploymentDevice.getBrownfieldStatus())) {
                // Any status outside the four kept ones leads to removal, including
                // UNAVAILABLE_NOT_IN_INVENTORY, the other unavailable statuses, and a null status.
                deploymentDevicesToRemove.add(deploymentDevice);
                // The matching template component is removed in the same pass, so the template and
                // the device list stay in step. The passed deployment is changed in place and then
                // returned.
                deployment.getServiceTemplate().removeComponentWithId(deploymentDevice.getComponentId());
            }
        }

        deployment.getDeploymentDevice().removeAll(deploymentDevicesToRemove);

        return deployment;
    }


    /**
     * Searches list of Scale IO gateways to see if the list of hosts have their own Scale IO agents running, (or that Scale IO Gateway
     * is managing everything.)
     *
     * @param hostIps            - A list of cluster or server IP addresses
     * @param scaleIOGatewayList - Scale IO Gateways to search.
     * @param objectMapper       - Object Mapper for deserializing json facts.
     * @return the managed or reserved Scale IO Gateway that has one of the hosts as SDC, or null
     */
    public static DeviceInventoryEntity searchGatewaysForHost(final List<String> hostIps, final List<DeviceInventoryEntity> scaleIOGatewayList,
                                                              final ObjectMapper objectMapper) {
        // Gateways are tried in list order, and the first managed or reserved one with a matching
        // SDC is returned.
        for (DeviceInventoryEntity thisScaleIoGateway : scaleIOGatewayList) {

            final String facts = thisScaleIoGateway.getFacts();
            try {
                // Each gateway's facts JSON is parsed separately. A parse failure is logged and
                // the search moves on to the next gateway instead of failing.
                PuppetScaleIOSystem gatewayFacts = objectMapper.readValue(facts, PuppetScaleIOSystem.class);

                if (gatewayFacts != null) {
                    List<SDC> sdcList = gatewayFacts.getSdcList();
                    // If there are hosts associated with the service and hosts in SDC
                    if (sdcList != null && hostIps != null) {
                        // A null host list or a missing SDC list skips this gateway without any
                        // log entry.
                        for (SDC thisSdc : sdcList) {
                            if (hostIps.contains(thisSdc.getSdcIp())) {
                                ManagedState managedState = thisScaleIoGateway.getManagedState();
                                // An SDC match on an unmanaged gateway does not end the search.
                                // Later SDCs and gateways are still checked, and null is returned
                                // if none qualifies.
                                if (managedState == ManagedState.MANAGED || managedState == ManagedState.RESERVED) {
                                    return thisScaleIoGateway; // host is managed by Scale IO Gateway.
                                }
                            }
                        }
                    }
                } else {
                    logger.warn("SDC data missing from Scale IO gateway: " + thisScaleIoGateway.getRefId() +
                            " or Cluster Host IP data missing for existing service cluster.");
                }
            } catch (IOException e) {
                logger.warn("Error parsing SDC List for Scale IO gateway: " + thisScaleIoGateway.getRefId());
            }
        }

        return null; // If no subsets found, or no Gateway associated with host.
    }


    /**
     * Match a Scale IO VM with a host VM.
     *
     * @param scaleIOSystem
     * @param hostDto
     * @return
     */
    public static SDC getSdc(final PuppetScaleIOSystem scaleIOSystem, HostDTO hostDto) {
        SDC matchingSdc = null;
        if (scaleIOSystem != null && hostDto != null) {
            // The host attribute is cast unchecked to a list of maps, and each map is read for an
            // "ipAddress" string; blank addresses are dropped.
            List<Map<String, Object>> vNicList = (List<Map<String, Object>>) hostDto.getAttribute("host_virtual_nics");
            List<String> virtualNics = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(vNicList)) {
                vNicList.stream()
                        .filter(vNic -> StringUtils.isNotBlank((String) vNic.get("ipAddress")))
                        .forEach(vNic -> {
                            virtualNics.add((String) vNic.get("ipAddress"));
                        });
            }

            // Null is returned when either input is null or the host has no virtual NIC addresses.
            if (CollectionUtils.isNotEmpty(virtualNics)) {
                Set<String> hostVirtualNics = new HashSet<>(virtualNics);
                for (SDC thisSdc : scaleIOSystem.getSdcList()) {
                    // Only SDCs whose MDM connection state equals "Connected", ignoring case, can
                    // match, and the first one whose IP is among the host's NIC addresses wins. A
                    // disconnected SDC on the same IP is passed over.
                    if ("Connected".equalsIgnoreCase(thisSdc.getMdmConnectionState()) && hostVirtualNics.contains(thisSdc.getSdcIp())) {
                        matchingSdc = thisSdc;
                        break;
                    }
                }
            }
        }
        return matchingSdc;
    }

    /**
     * get the existing component data
     *
     * @param id
     * @param existingComponentsMap
     * @return
     */
    public static ServiceTemplateComponent getExistingComponent(final String id, final Map<String, ServiceTemplateComponent> existingComponentsMap) {
        // The returned component is removed from the map, so each existing component is handed out
        // at most once. Any entries left afterwards are those no caller asked for.
        ServiceTemplateComponent existingComponent = existingComponentsMap.get(id);
        if (existingComponent != null) {
            // We are reusing this existing component
            existingComponentsMap.remove(id);
        }
        return existingComponent;
    }

    /**
     * Build IP Range Map for a network.
     *
     * @param network
     * @return
     */
    public static Map<Long, Long> buildIpRangeMap(Network network) {
        // Keys are range start addresses and values are range end addresses, both converted to
        // numbers so that containment becomes a numeric comparison. Insertion order is kept, and
        // two ranges with the same start address leave only the later end. A null network, or one
        // without static ranges, yields an empty map rather than null.
        Map<Long, Long> ipRanges = new LinkedHashMap<>();
        if (network != null && network.getStaticNetworkConfiguration() != null &&
                CollectionUtils.isNotEmpty(network.getStaticNetworkConfiguration().getIpRange())) {
            for (IpRange range : network.getStaticNetworkConfiguration().getIpRange()) {
                Long statingIp = Inet4ConverterValidator.convertIpStringToLong(range.getStartingIp());
                Long endingIp = Inet4ConverterValidator.convertIpStringToLong(range.getEndingIp());
                ipRanges.put(statingIp, endingIp);
            }
        }
        return ipRanges;
    }

    /**
     * Convert the list of datastores to list of ServiceTemplate components and add to deployment
     *
     * @param deployment
     * @param serviceTemplate
     * @param datastoreSet
     * @param compression
     * @param scaleIODeviceInventoryEntity - Entity for the scale IO gateway
     * @param defaultTemplate
     * @param existingComponentsMap
     * @param existingDeviceMap
     * @param type
     * @return
     */
    public static List<ServiceTemplateComponent> addVolumesToDeployment(final Deployment deployment,
                                                                        final ServiceTemplate serviceTemplate, final Set<Datastore> datastoreSet,
                                                                        final boolean compression, final DeviceInventoryEntity scaleIODeviceInventoryEntity,
                                                                        final ServiceTemplate defaultTemplate,
                                                                        final Map<String, ServiceTemplateComponent> existingComponentsMap,
                                                                        final Map<String, DeploymentDevice> existingDeviceMap,
                                                                        final BrownfieldServiceType type) {
        List<ServiceTemplateComponent> volumeComponentList = new ArrayList<>();

        // With no datastores, a warning is logged and an empty list is returned; nothing is added
        // to the template or the deployment.
        if (CollectionUtils.isNotEmpty(datastoreSet)) {
            // The first STORAGE component of the default template serves as the prototype for
            // every new volume component built below.
            ServiceTemplateComponent defaultStorageComponent =
					defaultTemplate.getComponents().stream()
							.filter(component -> ServiceTemplateComponentType.STORAGE.equals(component.getType()))
							.findFirst()
							.orElse(null);

            for (Datastore datastore : datastoreSet) {
                // Datastores whose volume lacks a name or an id are skipped without a log entry.
                if (datastore.getVolume() != null && StringUtils.isNotBlank(datastore.getVolume().getName())
                        && StringUtils.isNotBlank(datastore.getVolume().getId())) {
                    Volume volume = datastore.getVolume();

                    BrownfieldStatus deviceStatus = BrownfieldStatus.AVAILABLE;
                    // Existing components are matched by volume id, and getExistingComponent
                    // removes the match from existingComponentsMap.
                    ServiceTemplateComponent volumeComponent = getExistingComponent(volume.getId(), existingComponentsMap);
                    if (volumeComponent != null) {
                        // A reused volume starts with no related or associated components. It
                        // keeps its other settings until the resource loop below overwrites them.
                        volumeComponent.getRelatedComponents().clear();
                        volumeComponent.getAssociatedComponents().clear();
                        logger.debug("Found Existing Volume " + volume.getName());
                        deviceStatus = BrownfieldStatus.CURRENTLY_DEPLOYED_IN_BROWNFIELD;
                    } else {
                        logger.debug("Creating Volume " + volume.getName());
                        // Uses the same rule as getBrownfieldDeploymentDeviceFromDeviceInventory:
                        // NEWLY_AVAILABLE only when the caller passed in existing devices.
                        if (!existingDeviceMap.isEmpty()) {
                            deviceStatus = BrownfieldStatus.NEWLY_AVAILABLE;
                        }

                        // Copied from the prototype. The prototype id is kept as componentID, a
                        // fresh UUID becomes the id, and the volume id becomes the identifier.
                        volumeComponent = new ServiceTemplateComponent(defaultStorageComponent);
                        volumeComponent.setComponentID(volumeComponent.getId());
                        volumeComponent.setId(UUID.randomUUID().toString());
                        volumeComponent.setName(volume.getName());
                        volumeComponent.setBrownfield(true);
                        volumeComponent.setIdentifier(volume.getId());
                    }
                    // The gateway's GUID and certificate name are applied to reused and new
                    // components alike. Without a gateway entity, the component keeps whatever
                    // values it already had.
                    if (scaleIODeviceInventoryEntity != null) {
                        volumeComponent.setAsmGUID(scaleIODeviceInventoryEntity.getRefId());
                        volumeComponent.setPuppetCertName(PuppetModuleUtil.toCertificateName(scaleIODeviceInventoryEntity));
                    }
                    // Labeled so that the break after the first "asm::flexos::volume" resource
                    // leaves the whole resource loop; any later resource with that id is left
                    // unfilled.
                    resourceLoop:
                    for (ServiceTemplateCategory resource : volumeComponent.getResources()) {
                        switch (resource.getId()) {
                            case "asm::flexos::volume":
                                for (ServiceTemplateSetting setting : resource.getParameters()) {
                                    switch (setting.getId()) {
                                        case "storage_pool_id":
                                            setting.setValue(volume.getStoragePoolId());
                                            break;
                                        case "volume_name":
                                            setting.setValue(volume.getId());
                                            break;
                                        case "datastore":
                                            if (datastore != null && datastore.getId() != null) {
                                                setting.setValue(datastore.getDatastoreId());
                                            }
                                            break;
                                        case "volume_size":
                                            if (volume.getSizeInKb() != null) {
                                                // Converts kilobytes to whole gigabytes by dividing
                                                // by 1048576 (1024 × 1024) and truncating: 16777216
                                                // KB gives "16", and 1572864 KB (1.5 GB) gives "1".
                                                BigInteger sizeInGB = volume.getSizeInKb().divide(BigInteger.valueOf(1048576));
                                                setting.setValue(sizeInGB.toString());
                                            }
                                            break;
                                        case "datastore_size":
                                            if (datastore.getCapacity() != null) {
                                                Double datastoreSize = datastore.getCapacity();
                                                // The capacity is rounded up before it is truncated
                                                // to an int, so 99.2 is written as "100".
                                                datastoreSize = Math.ceil(datastoreSize);
                                                setting.setValue(Integer.toString(datastoreSize.intValue()));
                                            }
                                            break;
                                        case "volume_type":
                                            // Any volume type other than the two provisioning
                                            // names leaves the setting at its template value.
                                            if ("ThickProvisioned".equals(volume.getVolumeType())) {
                                                setting.setValue("thick");
                                            } else if ("ThinProvisioned".equals(volume.getVolumeType())) {
                                                setting.setValue("thin");
                                            }
                                            break;
                                        case "compression_enabled":
                                            if (compression) {
                                                setting.setValue("true");
                                            } else {
                                                setting.setValue("false");
                                            }
                                            break;
                                        case "is_service_volume":
                                            // Storage-only services leave is_service_volume at its
                                            // template value; every other service type sets it to
                                            // "true".
                                            if (type != BrownfieldServiceType.STORAGEONLY) {
                                                setting.setValue("true");
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // only the first volume resource is filled in
                                break resourceLoop;
                            default:
                                break;
                        }
                    }

                    // The component joins the template even without a gateway entity, but only a
                    // gateway entity produces a deployment device.
                    serviceTemplate.getComponents().add(volumeComponent);

                    if (scaleIODeviceInventoryEntity != null) {
                        // The helper looks up existingDeviceMap by the new or reused component id
                        // and may remove an entry from it. The status it picks is then replaced by
                        // deviceStatus, which reflects whether the volume component itself was
                        // reused.
                        DeploymentDevice volumeDeploymentDevice = getBrownfieldDeploymentDeviceFromDeviceInventory(
                                scaleIODeviceInventoryEntity, volumeComponent.getId(), ServiceTemplateComponentType.STORAGE, existingDeviceMap);
                        volumeDeploymentDevice.setRefId(scaleIODeviceInventoryEntity.getRefId());
                        volumeDeploymentDevice.setBrownfieldStatus(deviceStatus);
                        deployment.getDeploymentDevice().add(volumeDeploymentDevice);
                    }
                    volumeComponentList.add(volumeComponent);
                }
            }
        } else {
            logger.warn("No volume found to add to the deployment " + deployment.getId());
        }

        return volumeComponentList;
    }

    /**
     * get the datastore from the list of options using the volume id
     *
     * @param volumeId
     * @param options
     * @return
     */
    public static ServiceTemplateOption getDatastoreFromVolumeId(final String volumeId, final List<ServiceTemplateOption> options) {
        // Returns the first option whose "deviceId" attribute ends with the volume id, so the id
        // only needs to be a suffix of the device id. Options without attributes never match, and
        // a null or empty list gives null.
        ServiceTemplateOption selectedOption = null;
        if (CollectionUtils.isNotEmpty(options)) {
            selectedOption = options.stream()
                    .filter(option -> {
                        if (option.getAttributes() != null) {
                            String deviceId = option.getAttributes().get("deviceId");
                            if (deviceId != null && deviceId.endsWith(volumeId)) {
                                return true;
                            }
                        }
                        return false;
                    })
                    .findFirst()
                    .orElse(null);
        }
        return selectedOption;
    }


    /**
     * Build the SVM component from the hostSVM and add it to service template and deployment devices.
     *
     * @param deployment
     * @param serviceTemplate
     * @param clusterComponent
     * @param serverComponent
     * @param hostSVM
     * @param summary
     * @param existingDeviceMap
     * @param defaultComponent
     * @param encryptionDAO
     * @param networksMap
     * @param passwordSettingsMap
     * @param subnetUtilsMap        Map of network id to subnet utils.
     * @param networkIpRangeMap
     * @param networkService
     * @return
     */
    public static ServiceTemplateComponent addHostSVMToDeployment(Deployment deployment, ServiceTemplate serviceTemplate,
                                                                  ServiceTemplateComponent clusterComponent, ServiceTemplateComponent serverComponent,
                                                                  VirtualMachineDTO hostSVM, boolean summary, Map<String, DeploymentDevice> existingDeviceMap,
                                                                  ServiceTemplateComponent defaultComponent, IEncryptionDAO encryptionDAO,
                                                                  Map<String, Network> networksMap, Map<String, String> passwordSettingsMap,
                                                                  Map<String, List<SubnetUtils>> subnetUtilsMap, Map<String, Map<Long, Long>> networkIpRangeMap,
                                                                  Map<String, Map<String, String>> networkIpAddressMap, INetworkService networkService,
                                                                  final NetworkingUtil networkingUtil) throws IllegalArgumentException, UnexpectedException {
        // The check runs before anything is changed, so a missing input leaves the template and
        // the deployment untouched.
        if (hostSVM == null || clusterComponent == null || serverComponent == null) {
            throw new IllegalArgumentException("A required input component hostSVM, clusterComponent,or serverComponent could not be found");
        }
        String managementIp = null;
        // "vm_ips" is cast unchecked to a list of strings; with no IPs, the management IP stays
        // null.
        List<String> vmIps = (List<String>) hostSVM.getAttribute("vm_ips");
        if (CollectionUtils.isNotEmpty(vmIps)) {
			/* If the cluster was selected based on Scale IO and the SVM has multiple ip addresses, use the ScaleIO management IP
			   address as the management interface for the service.*/
            if (networksMap != null && !networksMap.isEmpty()) {
                Map<String, Network> sioMgmtNetworks = networksMap.values().stream()
                    .filter(network -> (network.getType() == NetworkType.SCALEIO_MANAGEMENT))
                    .collect(Collectors.toMap(Network::getId, network -> network));
                // The subnet and range maps are narrowed to the same management networks and read
                // without null checks, so a caller passing networks must also pass both maps.
                // Ranges that findNetworkAssociatedWithIpAddress builds lazily are stored in these
                // filtered copies, not in the caller's networkIpRangeMap.
                Map<String, List<SubnetUtils>> sioSubnetMap = subnetUtilsMap.entrySet().stream()
                    .filter(entry -> (sioMgmtNetworks.keySet().contains(entry.getKey())))
                    .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
                Map<String, Map<Long, Long>> sioNetworkIpRangeMap = networkIpRangeMap.entrySet().stream()
                    .filter(entry -> (sioMgmtNetworks.keySet().contains(entry.getKey())))
                    .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
                for (String ip : vmIps) {
                    if (StringUtils.isNotBlank(ip)) {
                        String networkId = findNetworkAssociatedWithIpAddress(ip, sioMgmtNetworks,
                            sioNetworkIpRangeMap, sioSubnetMap);
                        if (networkId != null) {
                            managementIp = ip;
                            break;
                        }
                    }
                }
            } else {
                managementIp = vmIps.get(0);
            }
        }


        ServiceTemplateComponent svmComponent = null;

        // Without a default component, nothing is built and null is returned.
        if (defaultComponent != null) {
            BrownfieldStatus deviceStatus = BrownfieldStatus.AVAILABLE;
            // Any default other than the stock clone template component is treated as an already
            // deployed SVM and reused in place. The stock id means a new component is copied from
            // it instead.
            if (!"component-virtualmachine-clone-vcenter-ovf-1".equals(defaultComponent.getId())) {
                logger.debug("Found existing SVM " + hostSVM.getName());
                deviceStatus = BrownfieldStatus.CURRENTLY_DEPLOYED_IN_BROWNFIELD;
                svmComponent = defaultComponent;
                svmComponent.setIdentifier(hostSVM.getId());
                String hostname = (String) hostSVM.getAttribute("hostname");
                // The hostname is passed without deployer arguments, so only the os_host_name
                // setting and the component name can change, and no puppet cleanup runs. With a
                // null networksMap, updateExistingComponent does nothing at all.
                updateExistingComponent(svmComponent, hostname, networksMap, null, null, null);
                // A reused component keeps its old IP unless a management IP was found above.
                if (managementIp != null) {
                    svmComponent.setIP(managementIp);
                }

                // Old links are cleared here; the association calls after this block then link the
                // component to the current server and cluster only.
                svmComponent.getRelatedComponents().clear();
                svmComponent.getAssociatedComponents().clear();
            } else {
                logger.debug("Creating SVM " + hostSVM.getName());

                Map<String, ServiceTemplateCategory> categoryMap = new HashMap<>();
                // NEWLY_AVAILABLE only when existing devices were passed in, as elsewhere in this
                // class.
                if (!existingDeviceMap.isEmpty()) {
                    deviceStatus = BrownfieldStatus.NEWLY_AVAILABLE;
                }
                // getSVMComponent copies the default, so on this path the template's default
                // component is left unchanged, unlike on the reuse path above.
                svmComponent = getSVMComponent(hostSVM, managementIp, defaultComponent);
                for (ServiceTemplateCategory resource : svmComponent.getResources()) {
                    // Only the vCenter VM resource and the server resource are filled; other
                    // resources keep their copied values.
                    switch (resource.getId()) {
                        case    "asm::vm::vcenter":
                            for (ServiceTemplateSetting setting : resource.getParameters()) {
                                switch (setting.getId()) {
                                    case "source_datacenter":
                                        // A blank datacenter name from the cluster leaves the
                                        // template value in place.
                                        String datacenterName = ServiceTemplateClientUtil.getDatacenterName(clusterComponent);
                                        if (StringUtils.isNotEmpty(datacenterName)) {
                                            setting.setValue(datacenterName);
                                        }
                                        break;
                                    case "clone_type":
                                        setting.setValue("ovf");
                                        break;
                                    case "cpu_count":
                                        // Sizing attributes must be Integer values when present. A
                                        // missing attribute leaves the template value, and a value
                                        // of another type would throw ClassCastException.
                                        Integer cpuSize = (Integer) hostSVM.getAttribute("num_cpu");
                                        if (cpuSize != null) {
                                            setting.setValue(cpuSize.toString());
                                        }
                                        break;
                                    case "memory_in_mb":
                                        Integer memorySizeMB = (Integer) hostSVM.getAttribute("memory_size_mb");
                                        if (memorySizeMB != null) {
                                            setting.setValue(memorySizeMB.toString());
                                        }
                                        break;
                                    case "disksize_in_gb":
                                        Integer diskSizeGB = (Integer) hostSVM.getAttribute("disk_size_gb");
                                        if (diskSizeGB != null) {
                                            setting.setValue(diskSizeGB.toString());
                                        }
                                        break;
                                    case "ovf_admin_username":
                                        setting.setValue("root");
                                        break;
                                    case "ovf_admin_password":
                                        // The setting receives the id returned by the encryption
                                        // store, not the password text.
                                        setting.setValue(encryptionDAO.encryptAndSave("admin").getId());
                                        break;
                                    case "network_interfaces":
                                        // Addresses are assigned only outside summary mode, when
                                        // both lookup maps exist, the setting has no address list
                                        // yet, and the VM has IPs.
                                        if (!summary && subnetUtilsMap != null && networkIpRangeMap != null && CollectionUtils.isEmpty(setting.getNetworkIpAddressList()) &&
                                                CollectionUtils.isNotEmpty(vmIps)) {
                                            // Only networks already used by the server component
                                            // are candidates for the VM's IPs; the
                                            // component-networks map passed alongside is discarded
                                            // afterwards.
                                            Set<String> usedNetworkIds = ServiceTemplateClientUtil.getNetworkIds(serverComponent);
                                            processIpAddresses(networkIpAddressMap, svmComponent, vmIps, usedNetworkIds, new HashMap<>(),
                                                    networksMap, networkIpRangeMap, subnetUtilsMap);
                                            // processIpAddresses always stores a map for this
                                            // component when vmIps is non-empty, so this lookup is
                                            // not null. The setting becomes the comma-joined ids
                                            // of the networks that matched, for example
                                            // "netA,netB" in HashMap order, not the IP addresses.
                                            setting.setValue(String.join(",", networkIpAddressMap.get(svmComponent.getId()).keySet()));
                                        }
                                        break;
                                    case "cpu_reservation":
                                        Integer cpuReservation = (Integer) hostSVM.getAttribute("cpu_reservation");
                                        if (cpuReservation != null) {
                                            setting.setValue(cpuReservation.toString());
                                        }
                                        break;
                                    case "cpu_shares":
                                        String cpuShares = (String) hostSVM.getAttribute("cpu_shares");
                                        if (cpuShares != null) {
                                            setting.setValue(cpuShares.toString());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case    "asm::server":
                            // For hyperconverged clusters, each value written below is mirrored
                            // into the server component's asm::svm resource under an
                            // "svm_"-prefixed id, when that resource and parameter exist.
                            boolean hyperconverged = ServiceTemplateComponentSubType.HYPERCONVERGED.equals(clusterComponent.getSubType());
                            ServiceTemplateCategory svmResource = serverComponent.getTemplateResource("asm::svm");

                            for (ServiceTemplateSetting setting : resource.getParameters()) {
                                switch (setting.getId()) {
                                    case "assign_host_name":
                                        setting.setValue("define_host_name");
                                        if (hyperconverged && svmResource != null) {
                                            ServiceTemplateSetting svmSetting = svmResource.getParameter("svm_assign_host_name");
                                            if (svmSetting != null) {
                                                svmSetting.setValue("define_host_name");
                                            }
                                        }
                                        break;
                                    case "os_host_name":
                                        String hostname = (String) hostSVM.getAttribute("hostname");
                                        // A blank guest hostname falls back to the VM name, and
                                        // the component is renamed to match.
                                        if (StringUtils.isBlank(hostname)) {
                                            hostname = hostSVM.getName();
                                        }
                                        setting.setValue(hostname);
                                        svmComponent.setName(hostname);
                                        if (hyperconverged && svmResource != null) {
                                            ServiceTemplateSetting svmSetting = svmResource.getParameter("svm_os_host_name");
                                            if (svmSetting != null) {
                                                svmSetting.setValue(hostname);
                                            }
                                        }
                                        break;
                                    case "os_credential":
                                        // With no credentials supplied, the setting keeps its
                                        // template value. With credentials supplied but none for
                                        // this VM, a BAD_REQUEST exception aborts the call before
                                        // the component is added to the template.
                                        if (passwordSettingsMap != null && !passwordSettingsMap.isEmpty()) {
                                            String credentialId = passwordSettingsMap.get(hostSVM.getId());
                                            if (credentialId != null) {
                                                setting.setValue(credentialId);
                                                if (hyperconverged && svmResource != null) {
                                                    ServiceTemplateSetting svmSetting = svmResource.getParameter("svm_os_credential");
                                                    if (svmSetting != null) {
                                                        svmSetting.setValue(credentialId);
                                                    }
                                                }
                                            } else {
                                                logger.debug("Missing OS Credentials for VM " + hostSVM.getName());
                                                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.missingOSCredential(hostSVM.getName()));
                                            }
                                        }
                                        break;
                                    case "ntp_server":
                                        // The NTP server is copied from the server component; a
                                        // blank value leaves the template value in place.
                                        String ntpServer = serverComponent.getParameterValue("asm::server", "ntp_server");
                                        if (StringUtils.isNotBlank(ntpServer)) {
                                            setting.setValue(ntpServer);
                                            if (hyperconverged && svmResource != null) {
                                                ServiceTemplateSetting svmSetting = svmResource.getParameter("svm_ntp_server");
                                                if (svmSetting != null) {
                                                    svmSetting.setValue(ntpServer);
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }

                            break;
                        default:
                            break;
                    }

                }
            }

            // Reused and new SVM components are both added to the template and linked in both
            // directions to the server and the cluster.
            serviceTemplate.getComponents().add(svmComponent);
            serverComponent.addAssociatedComponentName(svmComponent.getId(), svmComponent.getName());
            svmComponent.addAssociatedComponentName(serverComponent.getId(), serverComponent.getName());
            clusterComponent.addAssociatedComponentName(svmComponent.getId(), svmComponent.getName());
            svmComponent.addAssociatedComponentName(clusterComponent.getId(), clusterComponent.getName());

            // Deployment devices are created only in summary mode. Each comes from a newly made
            // unmanaged inventory entity carrying the first VM IP (or "") and the component name
            // as service tag. Whatever status the helper picks for it is then replaced by
            // deviceStatus.
            if (summary) {
                String vmIp = "";
                if (CollectionUtils.isNotEmpty(vmIps)) {
                    vmIp = vmIps.get(0);
                }

                DeviceInventoryEntity vmEntity = getDeviceInventoryEntityForDeviceNotFound(ServiceTemplateComponentType.VIRTUALMACHINE,
                        DeviceType.vm, vmIp, svmComponent.getName());
                DeploymentDevice svmDeploymentDevice = getBrownfieldDeploymentDeviceFromDeviceInventory(vmEntity, svmComponent.getId(),
                        ServiceTemplateComponentType.VIRTUALMACHINE, existingDeviceMap);
                svmDeploymentDevice.setBrownfieldStatus(deviceStatus);

                deployment.getDeploymentDevice().add(svmDeploymentDevice);
            }
        }

        return svmComponent;
    }

    /**
     * Sets the Deployment Fault Set Setting to include the associated fault set of the selected server component.
     *
     * @param scaleIOSystem    - Puppet ScaleIO System
     * @param serverComponent  - Selected Server Component
     * @param sds              - Selected SDS list item from Puppet Scale IO System List
     */
    public static void addDeploymentFaultSetSetting(PuppetScaleIOSystem scaleIOSystem, ServiceTemplateComponent serverComponent, SDS sds) {
        // Does nothing if any input is null, if the server has no asm::powerflex resource, or if
        // the SDS has no fault set id.
        if (scaleIOSystem != null && sds != null && serverComponent != null) {
            ServiceTemplateCategory powerFlexResource = serverComponent.getTemplateResource("asm::powerflex");
            if (powerFlexResource != null) {
                ServiceTemplateSetting deploymentFaultSetSetting = powerFlexResource.getParameter("deployment_fault_set");
                // Get the related fault set
                String mappedFaultSetId = sds.getFaultSetId();

                if (StringUtils.isNotBlank(mappedFaultSetId)) {
                    // The SDS's fault set id is looked up among the system's fault sets; an id not
                    // found there changes nothing.
                    for (FaultSet faultSet : scaleIOSystem.getFaultSets()) {
                        if (mappedFaultSetId.equals(faultSet.getId())) {
                            // If there is not already a deployment fault set setting, create one.
                            if (deploymentFaultSetSetting == null) {
                                // Without an existing setting, a new one is built for this fault
                                // set with a single option. The option carries the fault set id,
                                // name and protection domain id as attributes, which
                                // addTemplateFaultSetSettings reads back later.
                                deploymentFaultSetSetting = UpdateFaultSetSettingsTransformer.getDeploymentFaultSetting(faultSet.getId());
                                ServiceTemplateOption option = new ServiceTemplateOption(faultSet.getName(), faultSet.getId());
                                option.getAttributes().put("faultSetId", faultSet.getId());
                                option.getAttributes().put("faultSetName", faultSet.getName());
                                option.getAttributes().put("protectionDomainId", faultSet.getProtectionDomainId());
                                deploymentFaultSetSetting.getOptions().add(option);
                                powerFlexResource.getParameters().add(deploymentFaultSetSetting);
                                break;
                            }// otherwise, update the selected option and value to this fault set.
                            else {
                                // An existing setting changes only when it already has a value. In
                                // that case, the option whose value equals the current value is
                                // rewritten to this fault set, and the setting value follows it. A
                                // present setting with a blank value is left as it is.
                                if (StringUtils.isNotBlank(deploymentFaultSetSetting.getValue())) {
                                    String settingValue = deploymentFaultSetSetting.getValue();
                                    ServiceTemplateOption selectedOption = deploymentFaultSetSetting.getOptions().stream().filter(option -> option.getValue().equals(settingValue))
											.findFirst()
											.orElse(null);
                                    if (selectedOption != null) {
                                        selectedOption.setName(faultSet.getName());
                                        selectedOption.setValue(faultSet.getId());
                                        selectedOption.getAttributes().put("faultSetId", faultSet.getId());
                                        selectedOption.getAttributes().put("faultSetName", faultSet.getName());
                                        selectedOption.getAttributes().put("protectionDomainId", faultSet.getProtectionDomainId());
                                    }
                                    deploymentFaultSetSetting.setValue(faultSet.getId());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Addes in the fault set settings necessary for the scale IO resource.
     *
     * @param scaleIOCategory
     * @param svc
     */
    public static void addTemplateFaultSetSettings(ServiceTemplateCategory scaleIOCategory, ServiceTemplate svc) {
		/* Get the fault sets represented in the server components and the selected associated faultset settings
		   based on the selections in the server components. */
        if (svc != null && scaleIOCategory != null) {
            // A LinkedHashSet keeps fault sets in the order their server components appear and
            // drops repeats as FaultSet equality defines them. That order decides which fault set
            // lands in fault_set_name-1, -2 and so on.
            Set<FaultSet> faultSets = new LinkedHashSet<>();
            for (ServiceTemplateComponent component : svc.getComponents()) {
                if (ServiceTemplateComponentType.SERVER.equals(component.getType())) {
                    ServiceTemplateCategory powerFlexResource = component.getTemplateResource("asm::powerflex");
                    ServiceTemplateSetting deploymentFaultSetSetting = powerFlexResource == null ? null : powerFlexResource.getParameter("deployment_fault_set");
                    if (deploymentFaultSetSetting != null && StringUtils.isNotBlank(deploymentFaultSetSetting.getValue())) {
                        ServiceTemplateOption selectedOption = deploymentFaultSetSetting.getOptions().stream()
                                .filter(option -> option.getValue().equals(deploymentFaultSetSetting.getValue()))
                                .findFirst()
                                .orElse(null);

                        // The fault set is rebuilt from the option attributes written by
                        // addDeploymentFaultSetSetting; an option lacking those attributes passes
                        // nulls to the constructor.
                        if (selectedOption != null) {
                            // Get the fault set related to the selected option.
                            FaultSet faultSet = new FaultSet(selectedOption.getAttributes().get("protectionDomainId"), selectedOption.getAttributes().get("faultSetName"),
                                    selectedOption.getAttributes().get("faultSetId"));
                            faultSets.add(faultSet);
                        }
                    }
                }
            }

            // When no server component has a chosen fault set, the ScaleIO resource is left
            // unchanged.
            if (CollectionUtils.isNotEmpty(faultSets)) {
                ServiceTemplateSetting faultSetEnabledSetting = scaleIOCategory.getParameter("enable_faultset_id");
                if (faultSetEnabledSetting != null) {
                    faultSetEnabledSetting.setValue("true");
                }
                ServiceTemplateSetting faultSetCountSetting = scaleIOCategory.getParameter("number_of_fault_sets");
                if (faultSetCountSetting != null) {
                    // The count written is the size of the collected set, as a decimal string.
                    faultSetCountSetting.setValue(String.valueOf(faultSets.size()));
                }
                ServiceTemplateSetting faultSetNameTypeSetting = scaleIOCategory.getParameter("faultset_type_id");
                if (faultSetNameTypeSetting != null) {
                    faultSetNameTypeSetting.setValue("specify");
                }
                List<FaultSet> orderedFaultSetList = new ArrayList<>(faultSets);
                FaultSet faultSet = null;
                ServiceTemplateOption selectedOption = null;
                // Numbered settings are 1-based while the list is 0-based, so fault_set_name-1
                // takes the first collected fault set, and a number with no matching parameter is
                // skipped. Each filled setting holds exactly one option, tied by a
                // protection_domain_type dependency to its protection domain id.
                for (int i = 1; i <= orderedFaultSetList.size(); i++) {
                    ServiceTemplateSetting faultSetNameSetting = scaleIOCategory.getParameter("fault_set_name-" + i);
                    if (faultSetNameSetting != null) {
                        faultSetNameSetting.getOptions().clear();
                        faultSet = orderedFaultSetList.get(i - 1);
                        selectedOption = new ServiceTemplateOption(faultSet.getName(), faultSet.getId());
                        selectedOption.getAttributes().put("faultSetId", faultSet.getId());
                        selectedOption.getAttributes().put("faultSetName", faultSet.getName());
                        selectedOption.getAttributes().put("protectionDomainId", faultSet.getProtectionDomainId());
                        ServiceTemplateDependency dependency =
                                new ServiceTemplateDependency("protection_domain_type", selectedOption.getAttributes().get("protectionDomainId"));
                        selectedOption.getDependencies().add(dependency);
                        faultSetNameSetting.getOptions().add(selectedOption);
                        // The value equals the single option's value, so the selection resolves to
                        // that option.
                        faultSetNameSetting.setValue(faultSet.getId());
                    }
                }
                // The generated settings parameter is created only when absent; an existing one is
                // not refreshed from the fault sets found here.
                ServiceTemplateSetting generatedFaultSetSettings = scaleIOCategory.getParameter("generated_fault_set_settings");
                if (generatedFaultSetSettings == null) {
                    generatedFaultSetSettings = ServiceTemplateUtil.getGeneratedFaultSetSettingsParameter(orderedFaultSetList);
                    scaleIOCategory.getParameters().add(generatedFaultSetSettings);
                }
            }
        }
    }


    /**
     * Copies the default, keeps its id as componentID, and uses one fresh UUID as both the id and
     * the Puppet certificate name; the VM id becomes the identifier.
     */
    private static ServiceTemplateComponent getSVMComponent(final VirtualMachineDTO svm, final String mgmtIp, final ServiceTemplateComponent defaultComponent) throws UnexpectedException {
        ServiceTemplateComponent svmComponent = null;
        if (defaultComponent != null) {
            svmComponent = new ServiceTemplateComponent(defaultComponent);
            svmComponent.setComponentID(svmComponent.getId());
            String guid = UUID.randomUUID().toString();
            svmComponent.setId(guid);
            svmComponent.setPuppetCertName(guid);
            svmComponent.setBrownfield(true);
            svmComponent.setIdentifier(svm.getId());
            if (mgmtIp != null) {
                svmComponent.setIP(mgmtIp);
            }
            svmComponent.setName(svm.getName());
        }
        // Raised only when no default was given. addHostSVMToDeployment checks for that before
        // calling, so this does not trigger from there.
        if (svmComponent == null) {
            throw new UnexpectedException("Could not find vCenter VM component in default template.");
        }
        return svmComponent;
    }


    /**
     * Creates a dummy device, to be used as a stand in for a missing device.
     *
     * @param type        - Component type
     * @param deviceType  - Device Type
     * @param ipAddress   - IP Address
     * @param serviceTag  - Service Tag
     * @return
     */
    public static DeviceInventoryEntity getDeviceInventoryEntityForDeviceNotFound(ServiceTemplateComponentType type, DeviceType deviceType, String ipAddress, String serviceTag) {
        // Builds an unmanaged entity, not saved here, with a random ref id and unknown health and
        // compliance. Because it is UNMANAGED, getBrownfieldDeploymentDeviceFromDeviceInventory
        // grades it UNAVAILABLE_NOT_MANAGED_OR_RESERVED unless its component id is already in the
        // existing-device map.
        DeviceInventoryEntity deviceInventoryEntity = new DeviceInventoryEntity();
        deviceInventoryEntity.setRefId(UUID.randomUUID().toString());
        deviceInventoryEntity.setCompliant(CompliantState.UNKNOWN.getValue());
        deviceInventoryEntity.setDeviceType(deviceType);
        deviceInventoryEntity.setHealth(DeviceHealth.UNKNOWN);
        deviceInventoryEntity.setHealthMessage("Uknown");
        deviceInventoryEntity.setIpAddress(ipAddress);
        deviceInventoryEntity.setRefType(type.name());
        deviceInventoryEntity.setServiceTag(serviceTag);
        deviceInventoryEntity.setManagedState(ManagedState.UNMANAGED);
        return deviceInventoryEntity;
    }


    /**
     * Create a Deployment Device object for an existing component that does not exist in the inventory.
     *
     * @param deviceInventoryEntity - Entity that represents the existing object that does not exist in the inventory.
     * @param componentId
     * @param type
     * @return
     */
    public static DeploymentDevice getBrownfieldDeploymentDeviceForDeviceNotInInventory(DeviceInventoryEntity deviceInventoryEntity,
                                                                                        String componentId, ServiceTemplateComponentType type) {
        // An empty map forces a new device. Its computed status is then replaced by
        // UNAVAILABLE_NOT_IN_INVENTORY, a status that getDeploymentWithOnlyDevicesInInventory
        // removes.
        DeploymentDevice deploymentDevice = getBrownfieldDeploymentDeviceFromDeviceInventory(deviceInventoryEntity, componentId, type, new HashMap<>());
        deploymentDevice.setBrownfieldStatus(BrownfieldStatus.UNAVAILABLE_NOT_IN_INVENTORY);
        return deploymentDevice;
    }


    /**
     * Find the network Id that contains the IP Address in its Static Network Configuration
     *
     * @param ipAddress
     * @param networksMap
     * @param networkIpRangeMap
     * @param subnetUtilsMap
     * @return
     */
    public static String findNetworkAssociatedWithIpAddress(final String ipAddress, final Map<String, Network> networksMap,
                                                            final Map<String, Map<Long, Long>> networkIpRangeMap, final Map<String, List<SubnetUtils>> subnetUtilsMap) {
        // Works in two passes: every network's static ranges are checked first, and subnets are
        // checked only if no range contains the address. Within each pass, the first match in map
        // iteration order wins. A blank address returns null.
        String networkId = null;

        if (StringUtils.isNotEmpty(ipAddress)) {
            Long ip = Inet4ConverterValidator.convertIpStringToLong(ipAddress);
            for (Map.Entry<String, Map<Long, Long>> entry : networkIpRangeMap.entrySet()) {
                Map<Long, Long> ipRanges = entry.getValue();
                // A null range entry is built from the network and stored back into the passed
                // map, so later calls reuse it. Networks with no key in this map are not
                // range-checked at all.
                if (ipRanges == null) {
                    ipRanges = buildIpRangeMap(networksMap.get(entry.getKey()));
                    networkIpRangeMap.put(entry.getKey(), ipRanges);
                }

                for (Map.Entry<Long, Long> range : ipRanges.entrySet()) {
                    if (ip >= range.getKey() && ip <= range.getValue()) {
                        networkId = entry.getKey();
                        break;
                    }
                }

                if (networkId != null) {
                    break;
                }
            }
            if (null == networkId) {
                // Look for ip within a subnet. If we found one, then return that network
                for (Map.Entry<String, List<SubnetUtils>> entry : subnetUtilsMap.entrySet()) {
                    List<SubnetUtils> subnetUtilsList = entry.getValue();
                    if (CollectionUtils.isNotEmpty(subnetUtilsList)) {
                        for (SubnetUtils subnetUtils : subnetUtilsList) {
                            if (subnetUtils != null && subnetUtils.getInfo().isInRange(ipAddress)) {
                                networkId = entry.getKey();
                                break;
                            }
                        }
                    }
                    if (networkId != null) {
                        break;
                    }
                }
            }
        }

        return networkId;
    }


    /**
     * Match a sdc fqdds with storage disk pool based on the disk max capacities in the protection domain to find disktypes.
     *
     * @param scaleIOStoragePoolDisks
     * @param sdsId
     * @param protectionDomainSet
     * @param ssdFqdds
     * @param hddFqdds
     * @param nvmeFqdds
     * @param serverDetail
     * @return
     */
    public static DiskType getDiskTypeFromServer(final ScaleIOStoragePoolDisks scaleIOStoragePoolDisks, final String sdsId, final Collection<ProtectionDomain> protectionDomainSet,
                                                 final Map<String, List<VirtualDisk>> ssdFqdds, final Map<String, List<VirtualDisk>> hddFqdds, final Map<String, List<VirtualDisk>> nvmeFqdds,
                                                 final Server serverDetail) {
        // The storage pool is found by name across the protection domains, and the first match
        // wins. With no match there are no pool capacities, and the method returns null.
        StoragePool storagePool = null;

        // Find the mapped storage pool
        for (ProtectionDomain protectionDomain : protectionDomainSet) {
            Optional<StoragePool> optionalStoragePool =
					protectionDomain.getStoragePools().stream()
							.filter(sp -> scaleIOStoragePoolDisks.getStoragePoolName().equals(sp.getName()))
							.findFirst();

            if (optionalStoragePool.isPresent()) {
                storagePool = optionalStoragePool.get();
                break;
            }
        }

        Map<String, Long> storagePoolDisksMap = null;

        // Record the disk max capacities for the disks of the storage pool for the selected sds.
        if (storagePool != null) {
            // Only the pool's disks that belong to the given SDS are compared.
            List<StoragePoolDisk> disks = storagePool.getDisks().stream()
                    .filter(disk -> sdsId.equals(disk.getSdsId()))
                    .collect(Collectors.toList());

            // An SDS with no disks in the pool leaves the pool capacities null, so no disk type
            // can match and null is returned.
            if (CollectionUtils.isNotEmpty(disks)) {
                Map<String, Long> unsortedDisksMap = new LinkedHashMap<>();
                disks.forEach(disk -> {
                    // Converts kilobytes to gigabytes, rounded up: 468845568 KB is about 447.13 GB
                    // and is recorded as 448.
                    float denominator = 1048576f; // KB to GB
                    float calculatedCapacity = disk.getMaxCapacityInKb().longValue() / denominator;
                    long capacity = (long) Math.ceil(calculatedCapacity);
                    unsortedDisksMap.put(disk.getDeviceCurrentPathName(), capacity);
                });

                // sort disks
                if (!unsortedDisksMap.isEmpty()) {
                    // Pool disks are sorted by device path in plain string order, so "/dev/sdaa"
                    // sorts before "/dev/sdb". This order is what pairs them with the server disks
                    // below.
                    storagePoolDisksMap = unsortedDisksMap.entrySet().stream()
							.sorted(Map.Entry.comparingByKey())
							.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (oldValue, newValue) -> oldValue, LinkedHashMap<String, Long>::new));

                }
            }
        }


        // Disk types are tried in the order NVMe, SSD, HDD, and the first type with a close
        // capacity pair wins. A server holding NVMe and SSD disks that both match the pool sizes
        // therefore reports NVME.
        if (nvmeFqdds != null && !nvmeFqdds.isEmpty()) {
            // Map server disks based on nvme fqdds and disk drive information from server data.
            Map<String, Long> serverDisksMap = getServerDisksMap(serverDetail, nvmeFqdds);

            // Map the nvme fqdds to capacity values in storage pool
            if (storagePoolDisksMap != null && !storagePoolDisksMap.isEmpty() && !serverDisksMap.isEmpty()) {
                List<Long> spDiskSizeList = new ArrayList<>(storagePoolDisksMap.values());
                List<Long> serverDiskSizeList = new ArrayList<>(serverDisksMap.values());
                // Pairs are formed by position up to the length of the shorter list: the i-th pool
                // disk in path order with the i-th server disk in FQDD order. A single pair within
                // 1 percent is enough.
                int size = spDiskSizeList.size() >= serverDiskSizeList.size() ? serverDiskSizeList.size() : spDiskSizeList.size();
                for (int i = 0; i < size; i++) {
                    Long spSize = spDiskSizeList.get(i);
                    Long serveSize = serverDiskSizeList.get(i);
                    Integer diff = getPercentageDiff(spSize, serveSize);
                    // getPercentageDiff always returns a value. A 448 GB pool disk against a 447
                    // GB server disk gives 1 and matches, while 448 against 440 gives 2 and does
                    // not.
                    if (diff != null && diff <= 1) {
                        return DiskType.NVME;
                    }
                }
            }
        }

        // Map the ssd fqdds to capacity values in storage pool disks
        if (ssdFqdds != null && !ssdFqdds.isEmpty()) {
            // Map SSD server disks based on fqdds and disk drive information from server data.
            Map<String, Long> serverDisksMap = getServerDisksMap(serverDetail, ssdFqdds);

            // Map the ssd fqdds to capacity values in storage pool
            if (storagePoolDisksMap != null && !storagePoolDisksMap.isEmpty() && !serverDisksMap.isEmpty()) {
                // Same positional pairing and 1 percent rule as the NVMe check, applied to the SSD
                // disks.
                List<Long> spDiskSizeList = new ArrayList<>(storagePoolDisksMap.values());
                List<Long> serverDiskSizeList = new ArrayList<>(serverDisksMap.values());
                int size = spDiskSizeList.size() >= serverDiskSizeList.size() ? serverDiskSizeList.size() : spDiskSizeList.size();
                for (int i = 0; i < size; i++) {
                    Long spSize = spDiskSizeList.get(i);
                    Long serveSize = serverDiskSizeList.get(i);
                    Integer diff = getPercentageDiff(spSize, serveSize);
                    if (diff != null && diff <= 1) {
                        return DiskType.SSD;
                    }
                }
            }
        }

        // Map the hdd fqdds to capacity values in storage pool disks
        if (hddFqdds != null && !hddFqdds.isEmpty()) {
            // Map HDD server disks based on fqdds and disk drive information from server data.
            Map<String, Long> serverDisksMap = getServerDisksMap(serverDetail, hddFqdds);

            // Map the hdd fqdds to capacity values in storage pool
            if (storagePoolDisksMap != null && !storagePoolDisksMap.isEmpty() && !serverDisksMap.isEmpty()) {
                // Same positional pairing and 1 percent rule again, applied to the HDD disks as
                // the last candidate before returning null.
                List<Long> spDiskSizeList = new ArrayList<>(storagePoolDisksMap.values());
                List<Long> serverDiskSizeList = new ArrayList<>(serverDisksMap.values());
                int size = spDiskSizeList.size() >= serverDiskSizeList.size() ? serverDiskSizeList.size() : spDiskSizeList.size();
                for (int i = 0; i < size; i++) {
                    Long spSize = spDiskSizeList.get(i);
                    Long serveSize = serverDiskSizeList.get(i);
                    Integer diff = getPercentageDiff(spSize, serveSize);
                    if (diff != null && diff <= 1) {
                        return DiskType.HDD;
                    }
                }
            }
        }

        // no match found, or diff was too big.
        return null;
    }


    /**
     * Build a map of the fqdds and their capacities from the server data.
     *
     * @param serverDetail
     * @param fqdds
     * @return
     */
    private static Map<String, Long> getServerDisksMap(final Server serverDetail, final Map<String, List<VirtualDisk>> fqdds) {
        // Empty for a null server or a null category map, and also when no controller disk
        // matches.
        Map<String, Long> serverDisksMap = new HashMap<>();
        if (serverDetail != null && fqdds != null) {
            // First gathers the physical disk FQDDs referenced by this category's virtual disks;
            // only controller disks with those FQDDs are measured.
            Set<String> disksSet = new HashSet<>();
            for (List<VirtualDisk> virtualDisks : fqdds.values()) {
                for (VirtualDisk virtualDisk : virtualDisks) {
                    if (CollectionUtils.isNotEmpty(virtualDisk.getPhysicalDisks())) {
                        disksSet.addAll(new HashSet<>(virtualDisk.getPhysicalDisks()));
                    }
                }
            }

            Map<String, Long> unsortedDisksMap = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(serverDetail.getControllers())) {
                for (Controller controller : serverDetail.getControllers()) {
                    if (CollectionUtils.isNotEmpty(controller.getPhysicalDisks())) {
                        controller.getPhysicalDisks().stream()
                                .filter(physicalDisk -> disksSet.contains(physicalDisk.getFqdd()))
                                .forEach(physicalDisk -> {
                                    // Converts bytes to gigabytes, rounded up: 480103981056 bytes
                                    // is about 447.13 GB and becomes 448, the same figure as the
                                    // pool example in getDiskTypeFromServer.
                                    float denominator = 1073741824f; // bytes to GB
                                    float calculatedCapacity = physicalDisk.getSize() / denominator;
                                    long capacity = (long) Math.ceil(calculatedCapacity);
                                    unsortedDisksMap.put(physicalDisk.getFqdd(), capacity);
                                });
                    }
                }
            }

            if (!unsortedDisksMap.isEmpty()) {
                // Sorted with comparingByFqdds so that, for example, Disk.Bay.2 precedes
                // Disk.Bay.10 before the capacities are paired by position.
                serverDisksMap = unsortedDisksMap.entrySet().stream()
						.sorted(Map.Entry.comparingByKey(comparingByFqdds))
						.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (oldValue, newValue) -> oldValue, LinkedHashMap<String, Long>::new));
            }
        }
        return serverDisksMap;
    }


    /**
     * HYPERCONVERGED, STORAGEONLY and COMPUTEONLY map to the subtypes of the same name, and every
     * other type, such as ESXIONLY, maps to HYPERVISOR. A null type makes the enum switch throw
     * NullPointerException.
     */
    public static ServiceTemplateComponentSubType getComponentSubType(final BrownfieldServiceType type){
        ServiceTemplateComponentSubType subType = ServiceTemplateComponentSubType.HYPERVISOR;
        switch(type){
            case HYPERCONVERGED : subType = ServiceTemplateComponentSubType.HYPERCONVERGED;
                break;
            case STORAGEONLY : subType = ServiceTemplateComponentSubType.STORAGEONLY;
                break;
            case COMPUTEONLY : subType = ServiceTemplateComponentSubType.COMPUTEONLY;
                break;
            default : subType = ServiceTemplateComponentSubType.HYPERVISOR;
                break;
        }
        return subType;
    }

    /**
     * Get integer percentage diff of two input numbers, based on the larger number, rounded up to the nearest integer.
     *
     * @param spSize
     * @param serverSize
     * @return
     */
    private static Integer getPercentageDiff(Long spSize, Long serverSize) {
        // Divides the difference by the larger size and rounds up, so any nonzero gap below 1
        // percent still reports 1. For example, 448 against 447 is 0.22 percent and returns 1, and
        // 100 against 50 returns 50.
        int percentage;
        if (spSize >= serverSize) {
            float percent = (spSize.floatValue() - serverSize.floatValue()) / spSize.floatValue() * 100f;
            percentage = (int) Math.ceil(percent);
        } else {
            float percent = (serverSize.floatValue() - spSize.floatValue()) / serverSize.floatValue() * 100f;
            percentage = (int) Math.ceil(percent);
        }
        return percentage;
    }


    /**
     * Update the hostname of the existing component if necessary,
     *
     * @param existingComponent
     * @param hostName
     * @param serviceType
     */
    public static synchronized void updateExistingComponent(final ServiceTemplateComponent existingComponent, final String hostName,
                                                            final Map<String, Network> networkMap, final String deploymentID,
                                                            final IAsmDeployerService asmDeployerService, final BrownfieldServiceType serviceType) {
        // Does nothing when networkMap, the component or the new hostname is null; networkMap is
        // not read otherwise. The method is synchronized on the class, so all calls run one at a
        // time.
        if (networkMap != null && existingComponent != null && hostName != null) {
            ServiceTemplateSetting hostNameSetting = existingComponent.getParameter("asm::server", "os_host_name");
            // Only an existing, non-empty os_host_name that differs from the new name triggers a
            // change.
            if (hostNameSetting != null && StringUtils.isNotEmpty(hostNameSetting.getValue())) {
                // Check the hostname of the cluster and see if it needs to be updated.
                String newHostName = hostName;
                if (!hostNameSetting.getValue().equals(newHostName)) {
                    logger.debug("Updating hostname from " + hostNameSetting.getValue() + " to value " + newHostName);

                    /* Need to update data in puppet for new hostname. */
                    if( StringUtils.isNotBlank(deploymentID) && asmDeployerService != null && serviceType != null) {
                      // Cleanup runs only when the deployment id, deployer service and service
                      // type are all given. addHostSVMToDeployment passes none of them, so its
                      // renames skip cleanup.
                      String agentNode = null;
                      // The agent node name is built from the old hostname: "agent-svm-" plus the
                      // name for hyperconverged services, "agent-" plus the name for storage-only
                      // services, and none for other types, which then skip the device deletion.
                      if (BrownfieldServiceType.HYPERCONVERGED.equals(serviceType)) {
                          agentNode = "agent-svm-" + hostNameSetting.getValue();
                      } else if (BrownfieldServiceType.STORAGEONLY.equals(serviceType)) {
                          agentNode = "agent-" + hostNameSetting.getValue();
                      }

                      // Each cleanup call is wrapped separately, so a failure is logged and the
                      // rename below still happens.
                      try {
                          logger.error("deleting the razor data for old host: " + hostNameSetting.getValue() + " with puppet cert-name: " + existingComponent.getPuppetCertName());
                          // deleting the razor privilege for old puppetName with old-host name
                          asmDeployerService.removeNodeCleanup(deploymentID, existingComponent.getPuppetCertName());
                      } catch (Exception exception) {
                          logger.error("unable to delete razor policies for host name change: ", exception);
                      }

                      if (agentNode != null) {
                        try {
                          logger.error("deleting puppet data associated with old node component: " + agentNode);
                          asmDeployerService.deleteDevice(agentNode);
                        } catch (Exception exception) {
                          logger.error("unable to remove puppet data for host name change: ", exception);
                        }
                      }
                    }

                    // The setting keeps the full name, while the component name is cut at the
                    // first dot, so "node1.lab.local" names the component "node1". A name starting
                    // with a dot keeps its full form.
                    hostNameSetting.setValue(newHostName);
                    // Might need to shorten the name to be the component name
                    int index = newHostName.indexOf(".");
                    if (index > 0) {
                        newHostName = newHostName.substring(0, index);
                    }
                    existingComponent.setName(newHostName);
                }
            }
        }
    }

    /**
     * Convert the server component with the input fields into a ServiceTemplateComponent
     *
     * @param deviceInventoryEntity
     * @param hostId
     * @param hostName
     * @param osIpAddress only for esxi
     * @param type
     * @param defaultComponent
     * @return
     */
    public static ServiceTemplateComponent getSimpleServerComponent(final ServiceTemplate serviceTemplate,
                                                                    final DeviceInventoryEntity deviceInventoryEntity,
                                                                    final String hostId, final String hostName,
                                                                    final String osImageId,
                                                                    final String osIpAddress,
                                                                    final SDC sdc,
                                                                    final BrownfieldServiceType type,
                                                                    final ServiceTemplateComponent defaultComponent) {
        ServiceTemplateComponent serverComponet = null;
        if (defaultComponent != null) {
            // The two stock server template ids are copied and filled from the inventory entity,
            // which leaves the default intact. Any other default is treated as an existing
            // component and changed in place, with its links cleared.
            if ("component-server-1".equals(defaultComponent.getId()) || "component-server-partial-network-1".equals(defaultComponent.getId())) {
                serverComponet = getServiceTemplateComponent(deviceInventoryEntity, hostName, ServiceTemplateComponentType.SERVER, new ServiceTemplateComponent(defaultComponent));

            } else {
                serverComponet = defaultComponent;
                serverComponet.setBrownfield(true);
                serverComponet.setName(hostName);
                serverComponet.getRelatedComponents().clear();
                serverComponet.getAssociatedComponents().clear();
            }

            serverComponet.setIdentifier(hostId);

            for (ServiceTemplateCategory resource : serverComponet.getResources()) {
                switch (resource.getId()) {
                    case "asm::server":

                        for (ServiceTemplateSetting setting : resource.getParameters()) {
                            switch (setting.getId()) {
                                case "os_host_name":
                                    setting.setValue(hostName);
                                    break;
                                case "razor_image":
                                    setting.setValue(osImageId);
                                    break;
                                case "scaleio_enabled":
                                    // ScaleIO is enabled for every service type except ESXIONLY.
                                    if (!BrownfieldServiceType.ESXIONLY.equals(type)) {
                                        setting.setValue(Boolean.TRUE.toString());
                                    } else {
                                        setting.setValue(Boolean.FALSE.toString());
                                    }
                                    break;
                                case "scaleio_role":
                                    // Types without a role, such as ESXIONLY, write a null value.
                                    String scaleIORole = null;
                                    switch (type) {
                                        case HYPERCONVERGED:
                                            scaleIORole = "hyperconverged";
                                            break;
                                        case STORAGEONLY:
                                            scaleIORole = "storage_only";
                                            break;
                                        case COMPUTEONLY:
                                            scaleIORole = "compute_only";
                                            break;
                                        default:
                                            break;
                                    }
                                    setting.setValue(scaleIORole);
                                    break;
                                case "scaleio_sdc_guid":
                                    // The SDC GUID and id are written only when an SDC is given
                                    // and the field is not blank; otherwise the template values
                                    // stay.
                                    if (sdc != null && StringUtils.isNotBlank(sdc.getSdcGuid())) {
                                        setting.setValue(sdc.getSdcGuid());
                                    }
                                    break;
                                case "scaleio_sdc_id":
                                    if (sdc != null && StringUtils.isNotBlank(sdc.getId())) {
                                        setting.setValue(sdc.getId());
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                        break;

                    case "asm::esxiscsiconfig":
                        // Without an OS IP, this resource is left alone. With one, the component
                        // IP is set and the network configuration's address list is replaced by a
                        // single entry for that IP.
                        if (osIpAddress != null) {
                            serverComponet.setIP(osIpAddress);
                            ServiceTemplateSetting networkConfigSetting = resource.getParameter("network_configuration");
                            if (networkConfigSetting != null) {
                                com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network network;
                                // A template without networks gets a new static SCALEIO_MANAGEMENT
                                // network with id "static_management" to hold the address;
                                // otherwise the template's management network is looked up.
                                if (CollectionUtils.isEmpty(serviceTemplate.getNetworks())) {
                                    serviceTemplate.setNetworks(new HashSet<>());
                                    network = new com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network();
                                    network.setId("static_management");
                                    network.setType(NetworkType.SCALEIO_MANAGEMENT);
                                    network.setStaticNetworkConfiguration(new StaticNetworkConfiguration());
                                    network.setStatic(true);
                                    serviceTemplate.getNetworks().add(network);
                                } else {
                                    network = ServiceTemplateClientUtil.findManagementNetwork(new ArrayList<>(serviceTemplate.getNetworks()));
                                }
                                List<NetworkIpAddress> networkIpAddresses = new ArrayList<>();
                                NetworkIpAddress networkIpAddress = new NetworkIpAddress(network.getId(), osIpAddress);
                                networkIpAddresses.add(networkIpAddress);
                                networkConfigSetting.setNetworkIpAddressList(networkIpAddresses);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return serverComponet;
    }


    /**
     * Process the IP addresses found using the network information and map them into component objects.
     *
     * @param networkIpAddressMap   - Map of <componentId, Map<networkId,ipAddress>>
     * @param component             - Component with the settings
     * @param ipAddressList         - List of ip addresses
     * @param usedNetworkIds        - Network Ids to match the ip addresses against
     * @param componentNetworksMap  - Map of network Ids to network Configuration settings for each component
     * @param networksMap           - Map of all networks accessible to the device.
     * @param networkIpRangeMap
     * @param subnetUtilsMap
     */
    public static void processIpAddresses(final Map<String, Map<String, String>> networkIpAddressMap,
                                          final ServiceTemplateComponent component, final Collection<String> ipAddressList, final Set<String> usedNetworkIds,
                                          final Map<String, com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network> componentNetworksMap,
                                          final Map<String, Network> networksMap, final Map<String, Map<Long, Long>> networkIpRangeMap,
                                          final Map<String, List<SubnetUtils>> subnetUtilsMap) {
        // Nothing is stored for a null or empty address list. Otherwise the component's entry in
        // networkIpAddressMap is replaced, even by an empty map.
        if (CollectionUtils.isNotEmpty(ipAddressList)) {
            Map<String, String> ipAddressMap = new HashMap<>();
            for (String ipAddress : ipAddressList) {
                if (StringUtils.isNotEmpty(ipAddress)) {
                    boolean found = false;
                    Long ip = Inet4ConverterValidator.convertIpStringToLong(ipAddress);
                    // In the range pass, used networks are tried in set order, and the address is
                    // recorded under the first network whose ranges contain it. Used network ids
                    // missing from networksMap are skipped.
                    for (String networkId : usedNetworkIds) {

                        Network usedNetwork = networksMap.get(networkId);
                        if (usedNetwork != null) {
                            com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network tempNetwork =
									new com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network(usedNetwork);
                            // Every used network visited before the match, including the matching
                            // one, is copied into componentNetworksMap; networks after the match
                            // are not visited for this address.
                            componentNetworksMap.put(tempNetwork.getId(), tempNetwork);

                            // Use the ip ranges using network Ids
                            Map<Long, Long> ipRanges = networkIpRangeMap.get(networkId);
                            // Missing range maps are built once and cached in the caller's
                            // networkIpRangeMap.
                            if (ipRanges == null) {
                                ipRanges = buildIpRangeMap(usedNetwork);
                                networkIpRangeMap.put(networkId, ipRanges);
                            }

                            for (Map.Entry<Long, Long> range : ipRanges.entrySet()) {
                                if (ip >= range.getKey() && ip <= range.getValue()) {
                                    ipAddressMap.put(networkId, ipAddress);
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                break;
                            }
                        }
                    }

                    // The subnet pass handles addresses that no range held. It does not stop at
                    // the first matching network, so an address inside the subnets of two used
                    // networks is recorded under both.
                    if (!found) {
                        // Look for ip within a subnet. If we found one, then add it.
                        for (String networkId : usedNetworkIds) {
                            // Got the network, now match with ip address
                            List<SubnetUtils> subnetUtilsList = subnetUtilsMap.get(networkId);
                            if (CollectionUtils.isNotEmpty(subnetUtilsList)) {
                                for (SubnetUtils subnetUtils : subnetUtilsList) {
                                    if (subnetUtils != null && subnetUtils.getInfo().isInRange(ipAddress)) {
                                        ipAddressMap.put(networkId, ipAddress);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            networkIpAddressMap.put(component.getId(), ipAddressMap);
        }
    }

    /**
     * Take the passed list of static route maps and convert them to json Settings.
     *
     * @param staticRoutes
     * @return
     */
    public static String getStaticRoutesConfiguration(List<Map> staticRoutes, INetworkService networkService, Map<String, Network> networksMap,
                                                      Map<String, Map<Long, Long>> networkIpRangeMap, Map<String, List<SubnetUtils>> subnetUtilsMap) {
        // Each raw route map is read by its four string keys and given destination and source
        // network ids. A route whose network cannot be found aborts the whole conversion with an
        // INTERNAL_SERVER_ERROR exception.
        Set<StaticRouteInventory> routesInventory = staticRoutes.stream().map(route -> {
            List<String> filter = new ArrayList<>();
            StaticRouteInventory routeInventory = new StaticRouteInventory();
            Network[] networks = null;
            routeInventory.setDestinationSubnetIp((String) route.get("destination_subnet_ip"));
            routeInventory.setSubnetMask((String) route.get("subnet_mask"));
            routeInventory.setStaticRouteGateway((String) route.get("static_route_gateway"));
            routeInventory.setStaticRouteDevice((String) route.get("static_route_device"));
            // The destination is looked up first among the ScaleIO data networks by the
            // destination subnet address, then through the network service, taking the first
            // network returned.
            String destinationNetworkId = getNetworkIdByIpAddress(routeInventory.getDestinationSubnetIp(), networksMap, subnetUtilsMap,
                    networkIpRangeMap);
            if (StringUtils.isEmpty(destinationNetworkId)) {
                filter.clear();
                filter.add("eq,destinationIpAddress," + routeInventory.getDestinationSubnetIp());
                filter.add("eq,subnet," + routeInventory.getSubnetMask());
                // On a miss, the destination address and the subnet mask become two equality
                // filters for the network service query.
                networks = networkService.getNetworks("name", filter.toArray(new String[filter.size()]), 0, 1);
                if (networks != null && networks.length > 0) {
                    destinationNetworkId = networks[0].getId();
                } else {
                    // Logging alone does not stop the route; the empty id is caught by the check
                    // below.
                    logger.warn("cannot identify destination network by IP/subnet mask: " + routeInventory.getDestinationSubnetIp() + "/" + routeInventory.getSubnetMask());
                }
            }
            if (StringUtils.isEmpty(destinationNetworkId)) {
                logger.warn("cannot identify destination network by gateway " + routeInventory.getStaticRouteGateway());
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                        AsmManagerMessages.missingDestinationNetwork(routeInventory.getDestinationSubnetIp()));
            }
            routeInventory.setDestinationNetworkId(destinationNetworkId);
            // The array and the filter list are reset so the destination query's filters are not
            // sent with the gateway query.
            networks = null;
            filter.clear();

            // The source network is the one that holds the route's gateway address, found in the
            // same two ways: data networks first, then the network service.
            String sourceNetworkId = getNetworkIdByIpAddress(routeInventory.getStaticRouteGateway(), networksMap, subnetUtilsMap, networkIpRangeMap);
            if (StringUtils.isEmpty(sourceNetworkId)) {
                filter.add("eq,gateway," + routeInventory.getStaticRouteGateway());
                networks = networkService.getNetworks("name", filter.toArray(new String[filter.size()]), 0, 1);

                if (networks != null && networks.length > 0) {
                    sourceNetworkId = networks[0].getId();
                }
            }
            // A missing source network also throws, and its message reports the destination subnet
            // address.
            if (StringUtils.isEmpty(sourceNetworkId)) {
                logger.warn("cannot identify source network by gateway " + routeInventory.getStaticRouteGateway());
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                        AsmManagerMessages.missingSourceNetwork(routeInventory.getDestinationSubnetIp()));
            }
            routeInventory.setSourceNetworkId(sourceNetworkId);
            return routeInventory;
        }).filter(si -> si.getSourceNetworkId() != null && si.getDestinationNetworkId() != null && si.getStaticRouteGateway() != null)
                .collect(Collectors.toSet());

        // Routes without a gateway are dropped by the filter above, since the ids are already
        // non-empty after the checks. Collecting into a set merges routes that
        // StaticRouteInventory equality treats as the same.
        return ServiceTemplateUtil.serializeStaticRouteInventory(routesInventory);
    }

    /**
     * Find what network the ip address belongs to.
     *
     * @param ipAddress
     * @param networksMap
     * @param subnetUtilsMap
     * @param networkIpRangeMap
     * @return
     */
    private static String getNetworkIdByIpAddress(String ipAddress, Map<String, Network> networksMap,
                                                  Map<String, List<SubnetUtils>> subnetUtilsMap, Map<String, Map<Long, Long>> networkIpRangeMap) {
        // A route address in any other network type, such as management, gives null here, which
        // sends the caller on to the network service.
        logger.debug("Looking for data network id for " + ipAddress);
        String networkId = null;
        // Keep only the ScaleIO data networks
        Map<String, Network> dataNetworks = networksMap.values().stream()
            .filter(network -> (network.getType() == NetworkType.SCALEIO_DATA ||
                network.getType() == NetworkType.SCALEIO_DATA_REPLICATION ||
                network.getType() == NetworkType.SCALEIO_DATA_SDS ||
                network.getType() == NetworkType.SCALEIO_DATA_SDC))
            .collect(Collectors.toMap(Network::getId, network -> network));
        Map<String, List<SubnetUtils>> dataSubnetMap = subnetUtilsMap.entrySet().stream()
            .filter(entry -> (dataNetworks.keySet().contains(entry.getKey())))
            .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
        // Range maps built lazily during the search go into this filtered copy, not into the
        // caller's map, so they are rebuilt on every call.
        Map<String, Map<Long, Long>> sioNetworkIpRangeMap = networkIpRangeMap.entrySet().stream()
            .filter(entry -> (dataNetworks.keySet().contains(entry.getKey())))
            .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
        networkId = findNetworkAssociatedWithIpAddress(ipAddress, dataNetworks,
            sioNetworkIpRangeMap, dataSubnetMap);
        logger.debug("Network id for ip address, " + ipAddress + ", is " + networkId);
        return networkId;
    }


    /**
     * Build the selected server for the server component, clearing the network ip addresses of its network configuration
     * and determining the boot volume raid configuration.
     *
     * @param serverComponent
     * @param server
     * @param deviceInventoryEntity
     * @param networkMap
     * @param serverFilteringUtil
     * @return
     */
    public static SelectedServer buildSelectedServer(ServiceTemplateComponent serverComponent, Server server,
                                                     final DeviceInventoryEntity deviceInventoryEntity,
                                                     final Map<String, Network> networkMap,
                                                     final ServerFilteringUtil serverFilteringUtil) {

        // Determine boot volume raid configuration
        SelectedServer selectedServer = null;

        // The address list is cleared on the component first, even when no selected server is
        // produced.
        ServiceTemplateSetting networkConfigurationSetting = serverComponent.getParameter("asm::esxiscsiconfig", "network_configuration");
        if (networkConfigurationSetting != null) {
            networkConfigurationSetting.setNetworkIpAddressList(null);
            // Null is returned when the setting value does not deserialize into a network
            // configuration.
            NetworkConfiguration networkConfiguration = ServiceTemplateUtil.deserializeNetwork(networkConfigurationSetting.getValue());
            if (networkConfiguration != null) {
                FilterEnvironment filterEnvironment = new FilterEnvironment();
                filterEnvironment.initEnvironment(serverComponent, networkMap);
                filterEnvironment.setBrownfield(true);
                // The RAID configuration comes from checking the server against an environment
                // built from this component and its networks, with brownfield set. The selected
                // server records it together with the inventory entity's ref id, service tag and
                // IP.
                RAIDConfiguration raidConfiguration = serverFilteringUtil.isRaidConditionSatisfied(server, filterEnvironment);

                selectedServer = new SelectedServer(deviceInventoryEntity.getRefId(), deviceInventoryEntity.getServiceTag(),
                        deviceInventoryEntity.getIpAddress(), serverComponent.getId(), raidConfiguration);
            }
        }

        return selectedServer;
    }
}
