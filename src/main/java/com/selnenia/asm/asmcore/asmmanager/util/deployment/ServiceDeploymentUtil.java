/*
 * Static helpers that prepare, inspect and maintain service templates and their deployments.
 * prepareTemplateForDeployment strips and rewrites a template before it is deployed, and calls
 * updateVDSSettingsOnCluster, which uses getSortedNetworkMap and sortPortGroupsInVDS to expand a
 * serialized VDS configuration into ordered settings. Other helpers run around a deployment:
 * reading deployed parameter values back, marking server inventory as deployed, releasing reserved
 * names, and building DeploymentDevice views from shared compliance computed by
 * calculateServiceSharedDeviceCompliance. The vCLS checks form a chain: cluster hosts from
 * getHostDTOsInACluster feed getVclsVMsInACluster, whose VM, datastore and volume table decides
 * lifecycle mode. The lifecycle reason setters all end in updateLifecycleMode. The only state
 * shared across calls is the static logger; everything else lives in the passed objects, which
 * these methods change in place.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import com.selnenia.asm.alcm.client.model.TimeZoneInfo;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.LifecycleModeReason;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentNamesType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentOperationType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentValid;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceHealth;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.DiskType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperationReason;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperations;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateValid;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSNetworkMTUSizeConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSPortGroup;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSSetting;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.DatastoreList;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentNamesRefDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceGroupEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.VolumesUtil;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmTimeZoneService;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Service deployment utility methods
 */
public class ServiceDeploymentUtil {
    /**
     * Used to record failures that the helpers catch and log rather than rethrow, such as
     * inventory updates, facts parsing and deployer status lookups.
     */
    private static final Logger logger = Logger.getLogger(ServiceDeploymentUtil.class);

    /**
     * Helper method to transform serviceTemplate in some ways:
     *    1) remove any parameters and resources not needed for the deployment
     */
    public static void prepareTemplateForDeployment(ServiceTemplate serviceTemplate, IAlcmTimeZoneService timeZoneService) {

        // scaleio role determines if parameters get removed for scaleio servers or not
        boolean computeOnly = false;
        boolean hyperconverged = false;

        // Each component gets one pass: its type is checked first, and then its resources are
        // filtered. computeOnly is only ever set to true and never reset. A compute only SCALEIO
        // component or scaleio_role therefore affects parameter removal in that component and in
        // every later one, but not in components already handled.
        for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {

            // Types other than SCALEIO and CLUSTER are not touched by this switch; their resources
            // are still filtered below.
            switch(component.getType()) {
                case SCALEIO:
                    if (ServiceTemplateComponentSubType.COMPUTEONLY.equals(component.getSubType())) {
                        computeOnly = true;
                    } else if (ServiceTemplateComponentSubType.HYPERCONVERGED.equals(component.getSubType())) {
                        hyperconverged = true;
                    }
                    break;
                case CLUSTER:
                    // The network map is sorted first so that the VDS port group settings built
                    // from it come out in a stable order: management, then data, then other
                    // networks.
                    updateVDSSettingsOnCluster(component, getSortedNetworkMap(serviceTemplate.getNetworksMap()));
                    break;
            }

            // An explicit iterator is used so that whole resources can be removed from the
            // component while it is being walked.
            Iterator<ServiceTemplateCategory> resourceIterator = component.getResources().iterator();
            while (resourceIterator.hasNext()) {
                ServiceTemplateCategory resource = resourceIterator.next();

                // remove the svm resource
                if ("asm::svm".equals(resource.getId())) {
                    // A removed resource needs no parameter processing, so the loop moves straight
                    // to the next resource.
                    resourceIterator.remove();
                    continue;
                }

                // remove the esxiscsiconfig resource when no hypervisor networking is configured
                if ("asm::esxiscsiconfig".equals(resource.getId())) {
                    // The resource is kept if either of two things holds. One is a
                    // hypervisor_network parameter with a non-empty value whose dependency is
                    // satisfied. The other is a network_configuration parameter whose dependency
                    // is satisfied; its value is not checked. The first match ends the scan.
                    boolean networkingFound = false;
                    for (ServiceTemplateSetting param : resource.getParameters()) {
                        if (param.getId().equals("hypervisor_network") && StringUtils.isNotEmpty(param.getValue()) &&
                                ServiceTemplateUtil.checkDependency(component, param)) {
                            networkingFound = true;
                            break;
                        } else if (param.getId().equals("network_configuration") && ServiceTemplateUtil.checkDependency(component, param)) {
                            networkingFound = true;
                            break;
                        }
                    }
                    if (!networkingFound) {
                        resourceIterator.remove();
                        continue;
                    }
                }

                // The parameter iterator is taken before the snapshot map is built. Building the
                // map only reads the list, so the iterator stays valid for the removals below.
                Iterator<ServiceTemplateSetting> iterator = resource.getParameters().iterator();

                // collect values to support some logic
                Map<String, String> values = new HashMap<>();
                // This snapshot keeps every original value, including parameters that the loop
                // removes later; server_source, for example, is both removed and read. If ids
                // repeat, the later parameter's value wins.
                for (ServiceTemplateSetting setting : resource.getParameters()) {
                    values.put(setting.getId(), setting.getValue());
                }

                // Scoped to one resource. It is set by journal_capacity_type and read by
                // journal_capacity_percentage, so it can only take effect when
                // journal_capacity_type comes earlier in the same resource's parameter list.
                String maxJournalCapacity = null;

                while (iterator.hasNext()) {
                    ServiceTemplateSetting param = iterator.next();
                    // Parameters without an id are skipped entirely: not switched on, not checked
                    // for the static IP prefix, and not made editable.
                    if (param.getId() == null) continue;

                    switch (param.getId()) {

                        // remove asm_guid when it matches the component's own GUID
                        case "asm_guid":
                            // Only an asm_guid equal to the component's own GUID is dropped; an
                            // asm_guid pointing at another device stays in the template.
                            if (component.getAsmGUID().equals(param.getValue())) {
                                iterator.remove();
                            }
                            break;

                        // a compute only scaleio role on a server marks the template as compute only
                        case "scaleio_role":
                            // scaleio_role marks compute only only on SERVER components. From here
                            // on, the compute only removals below apply to the remaining
                            // parameters and components.
                            if (ServiceTemplateComponentType.SERVER.equals(component.getType())
                                    && "compute_only".equals(param.getValue())) {
                                computeOnly = true;
                            }
                            break;

                        // remove parameters that are not deployed
                        case "os_host_name_template":
                        case "assign_host_name":
                        case "server_pool":
                        case "ip_source":
                        case "server_source":
                        case "server_select":
                        case "vm_name_template":
                        case "vm_generate_name_id":
                        case "scaleio_inventory_mdm_role":
                        case "scaleio_inventory_mdm_management_ips":
                        case "scaleio_inventory_mdm_data_ips":
                        case "protection_domain_name_template":
                        case "storage_pool_name_template":
                        case "acceleration_pool_name_template":
                        case "svm_os_credential":
                        case "scaleio_sds_guid":
                        case "vds_name":
                        case "vds_pg":
                        case "asm_guid::cloudlink":
                        case "machine_group_type":
                        case "machine_group_template":
                        case "machine_group_name":
                        case "keystore_type":
                        case "keystore_template":
                        case "keystore_name":
                        case "flexos_management_newtwork_id":
                        case "flexos_data_newtwork_1_id":
                        case "flexos_data_newtwork_2_id":
                        case "flexos_data_newtwork_3_id":
                        case "flexos_data_newtwork_4_id":
                        case "cloudlink_vault_confirm_password-1":
                        case "cloudlink_vault_confirm_password-2":
                        case "cloudlink_vault_confirm_password-3":
                        case "cloudlink_email_notifications_password_confirm":
                        case "auto_generate_volumes":
                        case "volume_name_template":
                        case "datastore_name_template":
                        case "num_auto_generate_volumes":
                            // Every id in this group is removed unconditionally from any resource
                            // where it appears.
                            iterator.remove();
                            break;

                        // remove values that are not applicable for compute only
                        case "protection_domain_type":
                        case "protection_domain_new_name":
                        case "storage_pool_name":
                        case "generated_protection_domain_settings":
                        case "storage_pool_spare_capacity":
                            // The removal depends on computeOnly at the moment this parameter is
                            // reached. A later compute only marker does not reach back to
                            // parameters already kept.
                            if (computeOnly) {
                                iterator.remove();
                            }
                            break;

                        // remove values that are not applicable for compute only
                        case "scaleio_mdm_role":
                        case "mdm_data_ips":
                        case "scaleio_disk_configuration":
                            if (computeOnly) {
                                iterator.remove();
                            }
                            break;

                        // clear the dependency targets of migrate_on_failure when servers come from a pool
                        case "migrate_on_failure":
                            // Read from the snapshot because server_source is itself in the
                            // always-removed group and may already be gone from the list.
                            String serverSource = values.get("server_source");
                            if ("pool".equals(serverSource) && CollectionUtils.isNotEmpty(param.getDependencies())) {
                                // The dependencies stay on the parameter, but with a null target,
                                // so they no longer tie it to another parameter.
                                param.getDependencies().stream().forEach(dep -> dep.setDependencyTarget(null));
                            }
                            break;

                        // clear the dependency targets of host name parameters
                        case "os_host_name":
                        case "hostname":
                            if (CollectionUtils.isNotEmpty(param.getDependencies())) {
                                param.getDependencies().stream().forEach(dep -> dep.setDependencyTarget(null));
                            }
                            break;

                        case "time_zone":
                            //set to paired ALCM's timezone
                            if (StringUtils.isNotEmpty(param.getValue()) && timeZoneService != null) {
                                // The stored value must be an integer id. A non-numeric value
                                // makes Integer.parseInt throw NumberFormatException out of this
                                // method. The id is then replaced by the time zone string of the
                                // paired appliance zone. Without a time zone service, the value is
                                // left as it is.
                                TimeZoneInfo applianceZone = timeZoneService.findDeviceZoneByAsmId(Integer.parseInt(param.getValue()));
                                param.setValue(applianceZone.getTimeZone());
                            }
                            //clear the time zone options
                            param.setOptions(new ArrayList<>());
                            break;

                        case "vm_custom_spec":
                            // An empty vm_custom_spec is dropped rather than deployed as blank.
                            if (StringUtils.isEmpty(param.getValue())) {
                                iterator.remove();
                            }
                            break;

                        case "razor_image_name":
                            // A non-empty razor_image_name is copied into the razor_image
                            // parameter of the same resource, if that parameter exists;
                            // razor_image_name itself stays.
                            if (StringUtils.isNotEmpty(param.getValue())) {
                                ServiceTemplateSetting setting = resource.getParameter("razor_image");
                                if (setting != null) {
                                    setting.setValue(param.getValue());
                                }
                            }
                            break;

                        case "journal_capacity_type":
                            String value = param.getValue();
                            // Only values starting with default_journal_capacity are looked up.
                            // The first option whose value equals the selected one supplies its
                            // replicationCapacityMaxRatio attribute. If no option matches, or the
                            // attribute is absent, the result is null.
                            if (StringUtils.isNotBlank(value) && value.startsWith("default_journal_capacity")) {
                                maxJournalCapacity = param.getOptions().stream()
                                        .filter(option -> value.equals(option.getValue()))
                                        .map(option -> option.getAttributes().get("replicationCapacityMaxRatio"))
                                        .findFirst()
                                        .orElse(null);

                                // When a ratio was found, it is written into
                                // journal_capacity_percentage immediately. The variable is also
                                // kept so that the percentage case can apply it again when its
                                // turn comes.
                                if (StringUtils.isNotBlank(maxJournalCapacity)) {
                                    ServiceTemplateSetting setting = resource.getParameter("journal_capacity_percentage");
                                    if (setting != null) {
                                        setting.setValue(maxJournalCapacity);
                                    }
                                }
                            }
                            // journal_capacity_type is always removed, whether or not a ratio was
                            // found.
                            iterator.remove();
                            break;

                        case "journal_capacity_percentage":
                            // Replication is checked on the first SERVER component in the whole
                            // template, not on the component being processed. With no server
                            // component, the percentage parameter is left completely as is.
                            ServiceTemplateComponent serverComponent = serviceTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER)
                                    .stream()
                                    .findFirst()
                                    .orElse(null);
                            if (serverComponent != null) {
                                ServiceTemplateSetting replication = serverComponent.getParameter("asm::server", "replication_enabled");
                                // With replication_enabled exactly "true", the parameter is kept
                                // and takes the ratio if one was found. Otherwise it is removed.
                                // Either way its dependencies are cleared.
                                if (replication != null && "true".equals(replication.getValue())) {
                                    if (StringUtils.isNotBlank(maxJournalCapacity)) {
                                        param.setValue(maxJournalCapacity);
                                    }
                                } else {
                                    iterator.remove();
                                }
                                param.getDependencies().clear();
                            }
                            break;

                        case "NodeInterleave":
                            // NodeInterleave is dropped whenever the same resource also has a
                            // MemoryInterleaving parameter.
                            if (resource.getParameter("MemoryInterleaving") != null) {
                                iterator.remove();
                            }
                            break;

                        default:
                            break;
                    }

                    // Any parameter with the static_ip_value: prefix is dropped. No switch case
                    // matches such ids, so the iterator is never asked to remove the same element
                    // twice.
                    if (param.getId().startsWith("static_ip_value:") || param.getId().startsWith("static_ip_value:")) {
                        iterator.remove();
                    }

                    // Every parameter reached here is made editable; for a parameter already
                    // removed above, this has no effect on the template.
                    if (param.isReadOnly()) {
                        param.setReadOnly(false);
                    }

                }

            }

        }

        // Template-level cleanup runs once, after all components. Clearing the block operations
        // map keeps blocks computed for the existing service out of the template sent for
        // deployment.
        serviceTemplate.removeUnrelatedValues();
        serviceTemplate.removeSelectNewOptions();
        serviceTemplate.setBlockServiceOperationsMap(null);
    }

    /**
     * Obtain parameter values that were deployed for specific template parameters on a particular component and resource.
     */
    public static Map<String, String> getDeployedTemplateParameterValues(ServiceTemplate template, String componentGuid, String resourceId, Set<String> parameterIds) {
        // Values are gathered from two places: the component's first management network, for
        // hypervisor_ip_address, and then the parameters of every resource whose id equals
        // resourceId.
        Map<String, String> values = new HashMap<>();

        // This counts down to allow an early return. For example, with ids {hypervisor_ip_address,
        // os_host_name}, finding the network IP leaves 1, and finding os_host_name leaves 0, so
        // the method returns at once.
        int valuesLeft = parameterIds.size();

        // A null template, an unknown component GUID or no matches all give an empty map;
        // requested ids that are not found are simply absent.
        if (template != null) {
            Map<String, Network> templateNetworks = template.getNetworksMap();

            ServiceTemplateComponent component = template.findComponentByGUID(componentGuid);
            if (component != null) {

                // special handling for static hypervisor ip address, which is on network resource
                if (parameterIds.contains("hypervisor_ip_address")) {
                    // Only the first management network is used, and only when it has a static
                    // configuration. Its IP address takes precedence over any
                    // hypervisor_ip_address parameter in the resources.
                    List<Network> networks = ServiceTemplateClientUtil.findManagementNetworks(component, templateNetworks);
                    if (networks != null && networks.size() > 0 && networks.get(0).getStaticNetworkConfiguration() != null) {
                        values.put("hypervisor_ip_address", networks.get(0).getStaticNetworkConfiguration().getIpAddress());
                        if (--valuesLeft == 0) {
                            return values;
                        }
                    }
                }

                for (ServiceTemplateCategory resource : component.getResources()) {

                    // Several resources may share the id. The containsKey check keeps the first
                    // value found for each parameter id.
                    if (resource.getId() != null && resource.getId().equals(resourceId)) {
                        for (ServiceTemplateSetting parameter : resource.getParameters()) {

                            String key = parameter.getId();

                            // A parameter whose value is null is still recorded, as a null entry,
                            // and still counts toward the countdown.
                            if (parameterIds.contains(key) && !values.containsKey(key)) {
                                values.put(key, parameter.getValue());
                                if (--valuesLeft == 0) {
                                    return values;
                                }
                            }
                        }
                    }
                }
            }
        }

        return values;
    }

    /**
     * After deployment update the relevant operating system device inventory entries:
     *    Ensure deployed status and reset any previous failuresCount
     */
    public static void updateOsDeviceInventory(DeploymentStatusType deploymentStatus, Deployment deployment, ServiceTemplateUtil serviceTemplateUtil,
            DeviceInventoryDAO deviceInventoryDAO, ServiceTemplate serviceTemplate, Set<String> successfulComponentIds) {

        // Missing collaborators make this a silent no-op; serviceTemplateUtil is checked but not
        // otherwise used here.
        if (deployment == null|| serviceTemplateUtil == null || deviceInventoryDAO == null) {
            return;
        }

        if (serviceTemplate != null) {

            // Only SERVER components are updated. When the status is COMPLETE, all of them are
            // updated. Otherwise only components whose id is in successfulComponentIds are
            // updated, and a null set means none are.
            for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {

                // do not update inventory for device if service was aborted or error and component was not successful
                if (!ServiceTemplateComponentType.SERVER.equals(component.getType()) ||
                        (deploymentStatus != DeploymentStatusType.COMPLETE && (successfulComponentIds == null || !successfulComponentIds.contains(component.getId())))) {
                    continue;
                }

                String asmGUID = component.getAsmGUID();
                // The inventory entry is found by the component's asmGUID; a component with no
                // inventory entry is skipped.
                DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(asmGUID);
                if (device != null) {
                    device.setState(DeviceState.DEPLOYED);
                    device.setFailuresCount(0);
                    try {
                        // A failed update is logged, and the loop goes on with the remaining
                        // servers.
                        deviceInventoryDAO.updateDeviceInventory(device);
                    } catch (AsmManagerCheckedException e) {
                        logger.error("Failed to update " + device, e);
                    }
                }
            }
        }
    }

    /**
     * Remove any deployment names refs associated with the component.
     * @param component
     * @param deploymentNamesRefDAO
     * @return the released names
     */
    public static Set<String> releaseDeploymentNamesRefs(final ServiceTemplateComponent component, DeploymentNamesRefDAO
            deploymentNamesRefDAO) {

        // Set only for a VM component with no vcenter hostname parameter. Its os_host_name is then
        // released as a VM name as well as an OS host name.
        boolean useHostname = false;

        Set<String> namesRefs = new HashSet<>();

        // The VIRTUALMACHINE case falls through into SERVER, so a VM releases its own name and
        // then its OS host name too.
        switch (component.getType()) {

            case VIRTUALMACHINE:
                ServiceTemplateSetting vmNameSetting = component.getParameter("asm::vm::vcenter", "hostname");
                if (vmNameSetting != null) {
                    if (StringUtils.isNotBlank(vmNameSetting.getValue())) {
                        try {
                            // A delete failure is logged without the exception, and the name is
                            // left out of the returned set. The set therefore lists only the names
                            // whose delete call returned.
                            deploymentNamesRefDAO.deleteDeploymentNamesRef(vmNameSetting.getValue(), DeploymentNamesType.VM_NAME);
                            namesRefs.add(vmNameSetting.getValue());
                        } catch (Exception e) {
                            logger.error("Unable to release deployment name ref for vm name:" + vmNameSetting.getValue());
                        }
                    }
                } else {
                    useHostname = true;
                }
                // intentionally fall through to handle vm names also being host names in some cases.
            case SERVER:
                ServiceTemplateSetting osHostNameSetting = component.getParameter("asm::server", "os_host_name");
                // A blank value, or the placeholder "Not Found", means no host name was reserved,
                // so no delete is attempted.
                if (osHostNameSetting != null && StringUtils.isNotBlank(osHostNameSetting.getValue()) && !"Not Found".equals(osHostNameSetting.getValue())) {
                    try {
                        deploymentNamesRefDAO.deleteDeploymentNamesRef(osHostNameSetting.getValue(), DeploymentNamesType.OS_HOST_NAME);
                        namesRefs.add(osHostNameSetting.getValue());
                    } catch (Exception e) {
                        logger.error("Unable to release deployment name ref for os host name:" + osHostNameSetting.getValue());
                    }

                    if (useHostname) {
                        try {
                            // The same host name string is released a second time, under the VM
                            // name type. The returned set holds it only once.
                            deploymentNamesRefDAO.deleteDeploymentNamesRef(osHostNameSetting.getValue(), DeploymentNamesType.VM_NAME);
                            namesRefs.add(osHostNameSetting.getValue());
                        } catch (Exception e) {
                            logger.error("Unable to release deployment name ref for vm name:" + osHostNameSetting.getValue());
                        }
                    }

                }
                break;
            // Components other than servers and VMs release nothing specific. They only trigger
            // orphan cleanup and get an empty set back. The server and VM paths run the same
            // orphan cleanup after their own deletes.
            default:
                // for none server or vm remove any orphans
                deploymentNamesRefDAO.deleteOrphanNamesRef();
                return namesRefs;
        }

        // remove any orphaned after the assigned
        deploymentNamesRefDAO.deleteOrphanNamesRef();

        return namesRefs;
    }

    /**
     * Create a DeploymentDevice for the given parameters
     * @param device to base on
     * @param sharedDeviceCompliance shared compliance values
     * @param deployment this deployment goes with
     * @return deployment device
     */
    public static DeploymentDevice createDeploymentDevice(DeviceInventoryEntity device, SharedDeviceCompliance sharedDeviceCompliance,
            Deployment deployment) {
        // A null device gives a null result instead of an empty DeploymentDevice.
        if (device == null) {
            return null;
        }

        // Identity, network, health and model fields are copied straight from the inventory
        // entity. Compliance, group name, status and health may be overridden below.
        DeploymentDevice newDevice = new DeploymentDevice();
        newDevice.setRefId(device.getRefId());
        newDevice.setIpAddress(device.getIpAddress());
        newDevice.setCurrentIpAddress(device.getCurrentIpAddress());
        newDevice.setServiceTag(device.getServiceTag());
        newDevice.setDeviceType(device.getDeviceType());

        // get device state from device inventory
        newDevice.setDeviceState(device.getState());
        newDevice.setDeviceHealth(device.getHealth());
        newDevice.setHealthMessage(device.getHealthMessage());
        newDevice.setModel(device.getModel());
        newDevice.setCloudLink(device.isCloudlink());
        newDevice.setDasCache(device.isDasCache());
        newDevice.setDeviceState(device.getState());
        newDevice.setPuppetCertName(device.getPuppetCertName());
        // Compliance comes from a source chosen by device type. For example, a scaleio device
        // takes the shared ScaleIO value, and a storage device takes the same value converted
        // through its string form, staying unset when none was computed. For the scaleio, vcenter,
        // storage and clc types, sharedDeviceCompliance must not be null. All other types use the
        // device's own serviceCompliant value.
        switch (device.getDeviceType()) {
            case scaleio:
                newDevice.setCompliantState(sharedDeviceCompliance.getScaleIOCompliance());
                break;
            case vcenter:
                newDevice.setCompliantState(sharedDeviceCompliance.getVcenterCompliance());
                break;
            case storage:
                if (sharedDeviceCompliance.getScaleIOCompliance() != null) {
                    newDevice.setCompliantState(CompliantState.fromValue(sharedDeviceCompliance.getScaleIOCompliance().getValue()));
                }
                break;
            case clc:
                newDevice.setCompliantState(sharedDeviceCompliance.getClcCompliance());
                break;
            default:
                newDevice.setCompliantState(CompliantState.fromValue(device.getServiceCompliant()));
                break;
        }
        // Server devices always get a group name: the first group's name when the device belongs
        // to any group, otherwise "Global".
        if (device.getDeviceType().isServer()) {
            if (CollectionUtils.isNotEmpty(device.getDeviceGroupList())) {
                newDevice.setDeviceGroupName(device.getDeviceGroupList().stream().map(DeviceGroupEntity::getName).findFirst().orElse("Global"));
            } else {
                newDevice.setDeviceGroupName("Global");
            }
        }
        // Service mode forces status SERVICE_MODE and health SERVICE_MODE. The health message is
        // replaced only for the three service mode operation types. The pending and updating
        // states show as IN_PROGRESS with UNKNOWN health. Any other state leaves the status unset.
        switch (device.getState()) {
        case SERVICE_MODE:
            if(deployment.getOperationType() == DeploymentOperationType.SERVICE_MODE_PROTECTED){
                newDevice.setHealthMessage(AsmManagerMessages.deviceHealthMessage(DeploymentOperationType.SERVICE_MODE_PROTECTED.getDisplayName()).getDisplayMessage().localize());
            }else if(deployment.getOperationType() == DeploymentOperationType.SERVICE_MODE_EVACUATE){
                newDevice.setHealthMessage(AsmManagerMessages.deviceHealthMessage(DeploymentOperationType.SERVICE_MODE_EVACUATE.getDisplayName()).getDisplayMessage().localize());
            }else if(deployment.getOperationType() == DeploymentOperationType.SERVICE_MODE){
                newDevice.setHealthMessage(AsmManagerMessages.deviceHealthMessage(DeploymentOperationType.SERVICE_MODE.getDisplayName()).getDisplayMessage().localize());
            }
            newDevice.setStatus(DeploymentStatusType.SERVICE_MODE);
            newDevice.setDeviceHealth(DeviceHealth.SERVICE_MODE);
            break;
        case PENDING_DELETE:
        case PENDING_SERVICE_MODE:
        case UPDATING:
            newDevice.setStatus(DeploymentStatusType.IN_PROGRESS);
            newDevice.setDeviceHealth(DeviceHealth.UNKNOWN);
            break;
        }

        return newDevice;
    }

    /**
     * Each of the three shared device types, scaleio, vcenter and clc, is computed the same way:
     * the first deployed device of that type is passed to firmwareUtil. A type with no deployed
     * device leaves its value null, which createDeploymentDevice then passes on as is.
     */
    public static SharedDeviceCompliance calculateServiceSharedDeviceCompliance(DeploymentEntity deploymentEntity, FirmwareUtil firmwareUtil) {
        //scaleio firmware compliance calculation
        SharedDeviceCompliance sharedDeviceCompliance = new SharedDeviceCompliance();
        // Only the first matching device counts, even if the deployment has several ScaleIO
        // devices.
        DeviceInventoryEntity scaleioDevice = deploymentEntity.getDeployedDevices().stream()
                .filter(device -> DeviceType.scaleio.equals(device.getDeviceType())).findFirst()
                .orElse(null);
        if (scaleioDevice != null) {
            sharedDeviceCompliance.setScaleIOCompliance(firmwareUtil
                    .getFirmwareComplianceForSharedDevicesInService(deploymentEntity, scaleioDevice));
        }

        //vcenter firmware compliance calculation
        DeviceInventoryEntity vcenterDevice = deploymentEntity.getDeployedDevices().stream()
                .filter(device -> DeviceType.vcenter.equals(device.getDeviceType())).findFirst()
                .orElse(null);
        if (vcenterDevice != null) {
            sharedDeviceCompliance.setVcenterCompliance(firmwareUtil
                    .getFirmwareComplianceForSharedDevicesInService(deploymentEntity, vcenterDevice));
        }

        //CLC firmware compliance calculation
        DeviceInventoryEntity clcDevice = deploymentEntity.getDeployedDevices().stream()
                .filter(device -> DeviceType.clc.equals(device.getDeviceType())).findFirst().orElse(null);
        if (clcDevice != null) {
            sharedDeviceCompliance.setClcCompliance(
                    firmwareUtil.getFirmwareComplianceForSharedDevicesInService(deploymentEntity, clcDevice));
        }

        // The result holds one compliance slot per shared device type and is meant to be reused
        // for every device of the same deployment.
        return sharedDeviceCompliance;
    }

    /**
     * Returns null, not an empty map, for null or empty input. Callers such as sortPortGroupsInVDS
     * treat null as "no networks".
     */
    public static Map<String, Network> getSortedNetworkMap(Map<String, Network> origNetMap) {
        LinkedHashMap<String, Network> sortedNetMap = null;

        if ((origNetMap != null) && !origNetMap.isEmpty()) {
            // Networks are ordered by Network.NetworkTypeAndNameComparator, and the LinkedHashMap
            // keeps that order by id. If two networks share an id, the later one's value is kept
            // at the position where the id was first inserted.
            sortedNetMap = origNetMap.values()
                    .stream().sorted(new Network.NetworkTypeAndNameComparator())
                    .collect(Collectors.toMap(Network::getId, network -> network,
                            (e1, e2) -> e2, LinkedHashMap::new));
        }

        return sortedNetMap;
    }

    /**
     * Expands the JSON vds_settings_configuration parameter of the asm::cluster::vds resource into
     * one setting per VDS and per port group, plus hidden MTU settings. It only does so when
     * asm::cluster vds_enabled is "distributed".
     */
    public static void updateVDSSettingsOnCluster(ServiceTemplateComponent clusterComponent, Map<String, Network> networksMap) {
        if (clusterComponent != null) {
            ServiceTemplateCategory vdsClusterResource = clusterComponent.getTemplateResource("asm::cluster::vds");

            if (vdsClusterResource != null) {
                String enableVDSValue = clusterComponent.getParameterValue("asm::cluster", "vds_enabled");
                if ("distributed".equals(enableVDSValue)) {
                    ServiceTemplateSetting vdsConfigurationSetting =
                            vdsClusterResource.getParameter("vds_settings_configuration");
                    VDSConfiguration vdsConfiguration = null;
                    if (vdsConfigurationSetting != null) {
                        // The JSON value is parsed only when no configuration object is attached
                        // to the setting. An attached object takes precedence over the raw string.
                        // A parse failure is logged, and nothing is generated.
                        if ((null == vdsConfigurationSetting.getVdsConfiguration())
                                && StringUtils.isNotBlank(vdsConfigurationSetting.getValue())) {
                            try {
                                vdsConfiguration = new ObjectMapper().readValue(vdsConfigurationSetting.getValue(), VDSConfiguration.class);
                            } catch (IOException e) {
                                logger.error("Could not parse VDS settings configuration.", e);
                                if (vdsConfigurationSetting.getVdsConfiguration() != null) {
                                    vdsConfiguration = vdsConfigurationSetting.getVdsConfiguration();
                                }
                            }
                        } else if (vdsConfigurationSetting.getVdsConfiguration() != null) {
                            vdsConfiguration = vdsConfigurationSetting.getVdsConfiguration();
                        }
                    }
                    // Without a datacenter no settings are generated, because every generated
                    // setting carries the vCenter and datacenter ids and name as attributes.
                    if ((vdsConfiguration != null) && (vdsConfiguration.getDatacenter() != null)) {

                        final String vcenterId = vdsConfiguration.getDatacenter().getVcenterId();
                        final String datacenterId = vdsConfiguration.getDatacenter().getDatacenterId();
                        final String datacenterName = vdsConfiguration.getDatacenter().getDatacenterName();

                        if ( CollectionUtils.isNotEmpty(vdsConfiguration.getVdsSettings())) {
                            //sort the port groups in VDS config
                            sortPortGroupsInVDS(networksMap, vdsConfiguration);

                            vdsConfiguration.getVdsSettings().forEach( vdsSetting -> {
                                // The group name is "VDS " followed by whatever
                                // ServiceTemplateClientUtil.extractVDSNumber takes from the VDS
                                // setting id. All port groups of that VDS share it, so they are
                                // displayed together.
                                String groupName = "VDS" + " " +
                                        ServiceTemplateClientUtil.extractVDSNumber(vdsSetting.getId());

                                ServiceTemplateSetting setting = ServiceTemplateClientUtil.createVDSSetting(vdsClusterResource,
                                    vdsSetting.getId(), null, vdsSetting.getDisplayName(), groupName, true);
                                setting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
                                setting.setValue(vdsSetting.getName());
                                // A value of "$new$" marks a VDS still to be created, which has no
                                // existing id. For any other value, the value is recorded as the
                                // id attribute.
                                if (!"$new$".equals(vdsSetting.getValue())) {
                                    setting.getAttributes().put("id", vdsSetting.getValue());
                                }
                                setting.getAttributes().put("name", vdsSetting.getName());
                                setting.getAttributes().put("vcenter", vcenterId);
                                setting.getAttributes().put("datacenterId", datacenterId );
                                setting.getAttributes().put("datacenterName", datacenterName);

                                if ( CollectionUtils.isNotEmpty(vdsSetting.getPortGroups())) {
                                    vdsSetting.getPortGroups().forEach( portGroup -> {
                                        ServiceTemplateSetting pgSetting = ServiceTemplateClientUtil.createVDSSetting(vdsClusterResource,
                                            portGroup.getId(), null, portGroup.getDisplayName(), groupName, true);
                                        pgSetting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
                                        pgSetting.setValue(portGroup.getName());

                                        // The same "$new$" rule applies to port groups. Each port
                                        // group must have a non-null VLAN, because its toString is
                                        // always added as the vlan_id attribute.
                                        if (!"$new$".equals(portGroup.getValue())) {
                                            pgSetting.getAttributes().put("id", portGroup.getValue() );
                                        }
                                        pgSetting.getAttributes().put("name", portGroup.getName());
                                        pgSetting.getAttributes().put("vlan_id", portGroup.getVlan().toString());
                                        pgSetting.getAttributes().put("vcenter", vcenterId);
                                        pgSetting.getAttributes().put("datacenterId", datacenterId);
                                        pgSetting.getAttributes().put("datacenterName", datacenterName);
                                    });
                                }
                            });
                        }
                        if ( CollectionUtils.isNotEmpty(vdsConfiguration.getVdsNetworkMTUSizeConfiguration())) {
                            for ( VDSNetworkMTUSizeConfiguration vdsMtuConfig : vdsConfiguration.getVdsNetworkMTUSizeConfiguration()) {
                                // MTU entries with an empty id or value are skipped. The rest
                                // become optional, hidden INTEGER parameters added directly to the
                                // resource.
                                if (StringUtils.isNotEmpty(vdsMtuConfig.getId()) && StringUtils.isNotEmpty(vdsMtuConfig.getValue())) {
                                    ServiceTemplateSetting networkMtuSetting = new ServiceTemplateSetting();
                                    networkMtuSetting.setId(vdsMtuConfig.getId());
                                    networkMtuSetting.setRequired(false);
                                    networkMtuSetting.setRequiredAtDeployment(false);
                                    networkMtuSetting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.INTEGER);
                                    networkMtuSetting.setValue(vdsMtuConfig.getValue());
                                    networkMtuSetting.setHideFromTemplate(true);
                                    vdsClusterResource.getParameters().add(networkMtuSetting);
                                }
                            }
                        }
                    }
                }
                // The raw configuration parameter is always removed when the resource exists,
                // including when VDS is not distributed or parsing failed. A second call therefore
                // finds nothing to expand.
                vdsClusterResource.getParameters().removeIf(parameter -> "vds_settings_configuration".equals(parameter.getId()));
            }
        }
    }

    /**
     * For each VDS, reorders its port groups as management network groups, then data network
     * groups, then other groups, each sorted by name. Port groups that cannot be placed are kept
     * at the end.
     */
    public static void sortPortGroupsInVDS(Map<String, Network> networksMap, VDSConfiguration vdsConfiguration) {
        if ((networksMap != null) && !networksMap.isEmpty() &&
                (vdsConfiguration != null) && CollectionUtils.isNotEmpty(vdsConfiguration.getVdsSettings()) ) {
            for (VDSSetting vdsSetting : vdsConfiguration.getVdsSettings()) {
                // A LinkedHashSet keeps the insertion order built below and ignores a port group
                // that is added twice.
                Set<VDSPortGroup> orderedPortGroups = new LinkedHashSet<>();

                List<VDSPortGroup> mgmtPG = new ArrayList<>();
                List<VDSPortGroup> dataPG = new ArrayList<>();
                List<VDSPortGroup> otherPG = new ArrayList<>();

                final Set<VDSPortGroup> originalPortGroups = vdsSetting.getPortGroups();
                for (VDSPortGroup portGroup : originalPortGroups) {
                    // Blank port group ids keep the empty network id, which matches no network.
                    // extractPGNetwork may also return null, which is checked below.
                    String networkId = StringUtils.EMPTY;
                    String vdsPgId = portGroup.getId();
                    if (StringUtils.isNotBlank(vdsPgId)) {
                        networkId = ServiceTemplateClientUtil.extractPGNetwork(vdsPgId);
                    }

                    Network net = null;
                    if (networkId != null) {
                        net = networksMap.get(networkId);
                    }

                    // Port groups whose network is not in the map go into none of the three lists;
                    // the final disjunction step appends them.
                    if (net != null) {
                        if (NetworkType.SCALEIO_MANAGEMENT.equals(net.getType())) {
                            mgmtPG.add(portGroup);
                        }
                        else if (net.getType() != null &&
                                net.getType().value().contains(NetworkType.SCALEIO_DATA.value())) {
                            dataPG.add(portGroup);
                        }
                        else {
                            otherPG.add(portGroup);
                        }
                    }
                }

                if (!mgmtPG.isEmpty()) {
                    // Port groups with a null name are filtered out of the sorted part, because
                    // Comparator.comparing cannot order nulls. The disjunction below puts them
                    // back.
                    orderedPortGroups.addAll(mgmtPG.stream()
                            .filter(pg -> (pg != null) && (pg.getName() != null))
                            .sorted(Comparator.comparing(VDSPortGroup::getName))
                            .collect(Collectors.toList()));
                }

                if (!dataPG.isEmpty()) {
                    orderedPortGroups.addAll(dataPG.stream()
                            .filter(pg -> (pg != null) && (pg.getName() != null))
                            .sorted(Comparator.comparing(VDSPortGroup::getName))
                            .collect(Collectors.toList()));
                }

                if (!otherPG.isEmpty()) {
                    orderedPortGroups.addAll(otherPG.stream()
                            .filter(pg -> (pg != null) && (pg.getName() != null))
                            .sorted(Comparator.comparing(VDSPortGroup::getName))
                            .collect(Collectors.toList()));
                }

                // Since the ordered set only holds members of the original, the disjunction yields
                // the original groups left out. For example, management "b", data "a" and an
                // unmapped group give [b, a, unmapped]. The order of the leftovers follows the
                // disjunction's result, not the original set.
                orderedPortGroups.addAll(CollectionUtils.disjunction(orderedPortGroups, originalPortGroups));
                // The VDS setting's port group set is replaced, not modified, so a caller holding
                // the old set does not see the new order.
                vdsSetting.setPortGroups(orderedPortGroups);
            }
        }
    }

    /**
     * Get the FlexOS scaleio gateway system
     */
    public static PuppetScaleIOSystem getFlexOSSystem(DeviceInventoryDAO deviceInventoryDAO,
            DeviceInventoryFactsCache deviceInventoryFactsCache, ServiceTemplateComponent flexOSComponent) {
        // Returns null when the component is null, its gateway is not in inventory, or its facts
        // cannot be read.
        PuppetScaleIOSystem flexOSSystem = null;

        if (flexOSComponent != null) {

            // The asm::scaleio asm_guid parameter, when set, names the gateway. Otherwise the
            // component's own GUID is used.
            String flexOSGWId = flexOSComponent.getParameterValue("asm::scaleio", "asm_guid");
            if (StringUtils.isBlank(flexOSGWId)) {
                flexOSGWId = flexOSComponent.getAsmGUID();
            }

            DeviceInventoryEntity flexOSGWEntity = deviceInventoryDAO.getDeviceInventory(flexOSGWId);
            if (flexOSGWEntity != null) {
                try {
                    // Facts come from the cache. An IOException is logged as a warning, and the
                    // method returns null instead of throwing.
                    flexOSSystem = deviceInventoryFactsCache.getCachedDeviceInventoryFacts(PuppetScaleIOSystem.class, flexOSGWEntity);
                } catch(IOException e) {
                    logger.warn( "Could not marshall facts to scaleIO system.", e);
                }
            }
        }

        return flexOSSystem;
    }

    /**
     * Get the ESXi hosts of the specified cluster component
     */
    public static List<HostDTO> getHostDTOsInACluster(DeviceInventoryDAO deviceInventoryDAO,
            DeviceInventoryFactsCache deviceInventoryFactsCache, ServiceTemplateComponent clusterComponent) {
        // Never returns null. Any null argument, missing vCenter, datacenter or cluster, or lookup
        // failure gives an empty list.
        List<HostDTO> clusterHostDTOs = new ArrayList<>();
        if (((clusterComponent != null) && (deviceInventoryDAO != null)) && (deviceInventoryFactsCache != null)) {
            // The vCenter is taken from the asm::cluster asm_guid parameter and falls back to the
            // component's GUID, as in getFlexOSSystem.
            String vcenterRefId = clusterComponent.getParameterValue("asm::cluster", "asm_guid");
            if (StringUtils.isBlank(vcenterRefId)) {
                vcenterRefId = clusterComponent.getAsmGUID();
            }

            // Both ids are read from the cluster component's settings and used to walk vCenter
            // facts: datacenter, then cluster, then hosts.
            final String dataCenterId = ServiceTemplateClientUtil.getVCenterSettingId(clusterComponent, "asm::cluster", "datacenter");
            final String clusterId = ServiceTemplateClientUtil.getVCenterSettingId(clusterComponent, "asm::cluster", "cluster");

            // Every exception is caught, and hosts are added only after the full walk succeeds. A
            // failure therefore yields an empty list, never a partial one.
            try {
                ManagedObjectDTO vCenter = deviceInventoryFactsCache.getCachedDeviceInventoryFacts(ManagedObjectDTO.class, vcenterRefId,
                        deviceInventoryDAO);
                if (vCenter != null) {
                    DatacenterDTO datacenterDTO = vCenter.getDatacenter(dataCenterId);
                    if (datacenterDTO != null) {
                        ClusterDTO clusterDTO = datacenterDTO.getCluster(clusterId);
                        if (clusterDTO != null) {
                            List<HostDTO> hostDTOs = clusterDTO.getHosts();
                            if (CollectionUtils.isNotEmpty(hostDTOs)) {
                                clusterHostDTOs.addAll(hostDTOs);
                            }
                        }
                    }
                }
            } catch(Exception e) {
                logger.error( "Could not marshall facts to vCenter system.", e);
            }

            return clusterHostDTOs;
        }
        return clusterHostDTOs;
    }


    /**
     * Create new service volume components for the serviceTemplate based on the storage component of the default template.
     * @param serviceTemplate - add the volume components to this
     * @param scaleIOEntity - the gateway to use
     * @param scaleIOComponent - the FlexOS gateway
     * @param clusterComponent - the VCenter cluster
     * @param compression - whether to enable compression
     */
    public static void createNewFlexOSServiceVolumes(ServiceTemplate serviceTemplate, ServiceTemplate defaultTemplate, DeviceInventoryEntity scaleIOEntity,
            ServiceTemplateComponent scaleIOComponent, ServiceTemplateComponent clusterComponent, List<ServiceTemplateComponent> serverComponents,
            boolean compression, Map<String, String> serviceVolumesAndDatastoresToCreate, String selectedProtectionDomainId, String selectedStoragePoolId,
            DeviceInventoryFactsCache deviceInventoryFactsCache, DeviceInventoryDAO deviceInventoryDAO) {

        // Nothing is created unless both the ScaleIO component and the cluster component are
        // given. The gateway and vCenter ref ids are their GUIDs.
        if (scaleIOComponent != null && clusterComponent != null) {
            String gatewayRefId = scaleIOComponent.getAsmGUID();
            String vCenterRefId = clusterComponent.getAsmGUID();
            String clusterName = ServiceTemplateClientUtil.getClusterName(clusterComponent);

            // find the protection domain and storage pool to use
            String protectionDomainName = null;
            StoragePool selectedStoragePool = null;
            // With both ids chosen by the caller, the protection domain and pool are looked up in
            // the gateway's cached facts. Otherwise they are taken from the component's own
            // protection domain data.
            if (StringUtils.isNotBlank(selectedProtectionDomainId) && StringUtils.isNotBlank(selectedStoragePoolId)) {
                DeviceInventoryEntity clusterScaleIOGatewayEntity = deviceInventoryDAO.getDeviceInventory(gatewayRefId, false);
                if (clusterScaleIOGatewayEntity != null) {
                    try {
                        PuppetScaleIOSystem scaleIOSystem = deviceInventoryFactsCache
                                .getCachedDeviceInventoryFacts(PuppetScaleIOSystem.class, clusterScaleIOGatewayEntity);
                        if (scaleIOSystem != null) {
                            ProtectionDomain protectionDomain = scaleIOSystem.getProtectionDomains()
                                    .stream()
                                    .filter(pd -> pd.getGeneral() != null && selectedProtectionDomainId.equals(pd.getGeneral().getId()))
                                    .findFirst()
                                    .orElse(null);
                            if (protectionDomain != null) {
                                protectionDomainName = protectionDomain.getGeneral().getName();
                                if (CollectionUtils.isNotEmpty(protectionDomain.getStoragePools())) {
                                    // If the protection domain is found but the pool id is not in
                                    // it, the domain name is set but the pool stays null, so no
                                    // volumes are created below.
                                    selectedStoragePool = protectionDomain.getStoragePools()
                                            .stream()
                                            .filter(sp -> selectedStoragePoolId.equals(sp.getId()))
                                            .findFirst()
                                            .orElse(null);
                                }
                            }
                        }
                    } catch (IOException e) {
                        logger.warn("Could not marshall facts to scaleIO system.", e);
                    }
                }
            } else {
                List<ProtectionDomain> protectionDomains = ServiceTemplateClientUtil.getProtectionDomains(scaleIOComponent);
                if (CollectionUtils.isNotEmpty(protectionDomains)) {
                    // Only the first protection domain in the list is considered, because of the
                    // break. If it has no name, protectionDomainName stays null and nothing is
                    // created.
                    for (ProtectionDomain pd : protectionDomains) {

                        // only the first protection domain is used
                        if (pd.getGeneral() != null && pd.getGeneral().getName() != null) {
                            protectionDomainName = pd.getGeneral().getName();
                        }

                        Set<StoragePool> storagePools = pd.getStoragePools();

                        // take the storage pool with the lowest id
                        if (CollectionUtils.isNotEmpty(storagePools)) {
                            List<StoragePool> storagePoolsSorted = storagePools.stream().collect(Collectors.toList());
                            // Pools are ordered by id with nulls first, so a pool with a null id
                            // wins. For example, pools with ids "b2" and "a1" give "a1".
                            Collections.sort(storagePoolsSorted,
                                    Comparator.comparing(StoragePool::getId, Comparator.nullsFirst(Comparator.naturalOrder())));
                            selectedStoragePool = storagePoolsSorted.stream().findFirst().orElse(null);
                        }
                        break;
                    }
                }
            }

            // Every piece must be present. Otherwise the method returns without adding components
            // or reporting anything.
            if (gatewayRefId != null && StringUtils.isNotBlank(protectionDomainName) &&
                    selectedStoragePool != null && vCenterRefId != null && clusterName != null) {

                // get the storage component for the default template
                final String pdName = protectionDomainName;
                final StoragePool storagePool = selectedStoragePool;
                // The first STORAGE component of the default template is the model for every new
                // volume component. Its absence is reported as a BAD_REQUEST internal error.
                ServiceTemplateComponent storageComponent = defaultTemplate.getComponents()
                        .stream()
                        .filter(component -> component.getType() == ServiceTemplateComponentType.STORAGE)
                        .findFirst().orElse(null);
                if (null == storageComponent) {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.internalError());
                }

                // One storage component is built per map entry: the key is the service volume name
                // and the value is the datastore name.
                serviceVolumesAndDatastoresToCreate.entrySet().stream().forEach(entry -> {
                    String serviceVolumeName = entry.getKey();
                    String dataStoreName = entry.getValue();

                    //copy the storage component
                    ServiceTemplateComponent newStorageComponent = new ServiceTemplateComponent(storageComponent);
                    // The copy gets a fresh random id, while componentID keeps the id of the
                    // default storage component it came from. The gateway becomes its device, with
                    // a certificate name derived from the gateway entity.
                    newStorageComponent.setId(UUID.randomUUID().toString());
                    newStorageComponent.setName(serviceVolumeName);
                    newStorageComponent.setComponentID(storageComponent.getId());
                    newStorageComponent.setAsmGUID(gatewayRefId);
                    newStorageComponent.setPuppetCertName(PuppetModuleUtil.toCertificateName(scaleIOEntity));

                    // The component is added only if its volume resource was filled in. It is then
                    // linked both ways with every server component, by id and name.
                    if (createServiceVolumeAndDatastoreComponent(newStorageComponent, gatewayRefId, pdName, storagePool, compression, serviceVolumeName, dataStoreName)) {
                        if (CollectionUtils.isNotEmpty(serverComponents)) {
                            serverComponents.stream().forEach(component -> {
                                newStorageComponent.addAssociatedComponentName(component.getId(), component.getName());
                                component.addAssociatedComponentName(newStorageComponent.getId(), newStorageComponent.getName());
                            });
                        }
                        serviceTemplate.getComponents().add(newStorageComponent);
                    }
                });
            }
        }
    }

    /**
     * Fill in the volume resource of a service volume storage component
     * @param storageComponent
     * @param scaleIORefId
     * @param protectionDomainName
     * @param storagePool
     * @param compression
     * @return true if the volume resource was found and set
     */
    public static boolean createServiceVolumeAndDatastoreComponent(ServiceTemplateComponent storageComponent, String scaleIORefId,
            String protectionDomainName, StoragePool storagePool, boolean compression, String volumeName, String dataStoreName) {
        // Returns false with no changes unless the component, gateway id and protection domain
        // name are present, and the pool has a non-blank name.
        if ((storageComponent != null) && (scaleIORefId != null) && (storagePool != null) && !StringUtils.isBlank(storagePool.getName())
                && !StringUtils.isBlank(protectionDomainName)) {
            String storagePoolName = storagePool.getName();
            String storagePoolId = storagePool.getId();
            String protectionDomainId = storagePool.getProtectionDomainId();

            // A storage component without an asm::flexos::volume resource is left untouched and
            // reported as false.
            ServiceTemplateCategory volumeResource = storageComponent.getTemplateResource("asm::flexos::volume");
            if (volumeResource != null) {

                // set storage pool on resource
                ServiceTemplateSetting storagePoolSetting = volumeResource.getParameter("storage_pool_id");
                if (storagePoolSetting != null) {

                    // use the storage pool name when there is no storage pool id
                    if (storagePoolId == null) {
                        // The pool name stands in when the pool has no id. The volume type
                        // dependencies below still get the null id.
                        storagePoolSetting.setValue(storagePoolName);
                    } else {
                        storagePoolSetting.setValue(storagePoolId);
                    }

                    // create the storage pool default option
                    ServiceTemplateOption volumeStoragePoolOption = ServiceTemplateUtil
                            .createServiceVolumeOption(protectionDomainId, protectionDomainName, scaleIORefId, storagePool);
                    if (volumeStoragePoolOption != null) {
                        storagePoolSetting.getOptions().add(volumeStoragePoolOption);
                    }
                }

                //Set the $new$volume_name
                ServiceTemplateSetting volumeNameSetting = volumeResource.getParameter("volume_name");
                if (volumeNameSetting != null) {
                    // "$new$" in volume_name means a new volume. Its actual name goes into the
                    // companion "$new$volume_name" parameter. The datastore pair below follows the
                    // same convention.
                    volumeNameSetting.setValue("$new$");
                }

                ServiceTemplateSetting newVolumeNameSetting = volumeResource.getParameter("$new$volume_name");
                if (newVolumeNameSetting != null) {
                    newVolumeNameSetting.setValue(volumeName);
                }

                ServiceTemplateSetting compressionSetting = volumeResource.getParameter("compression_enabled");
                if (compressionSetting != null) {
                    if (compression) {
                        compressionSetting.setValue("true");
                    } else {
                        compressionSetting.setValue("false");
                    }
                }

                ServiceTemplateSetting volumeSizeSetting = volumeResource.getParameter("volume_size");
                if (volumeSizeSetting != null) {
                    // The volume and datastore sizes are fixed at "16" for every service volume,
                    // whatever the map entry.
                    volumeSizeSetting.setValue("16");
                }

                ServiceTemplateSetting dataStoreNameSetting = volumeResource.getParameter("datastore");
                if (dataStoreNameSetting != null) {
                    dataStoreNameSetting.setValue("$new$");
                }

                ServiceTemplateSetting newDataStoreNameSetting = volumeResource.getParameter("$new$datastore");
                if (newDataStoreNameSetting != null) {
                    newDataStoreNameSetting.setValue(dataStoreName);
                }

                ServiceTemplateSetting dataStoreSizeSetting = volumeResource.getParameter("datastore_size");
                if (dataStoreSizeSetting != null) {
                    dataStoreSizeSetting.setValue("16");
                }

                ServiceTemplateSetting volumeTypeSetting = volumeResource.getParameter("volume_type");
                if (volumeTypeSetting != null) {
                    volumeTypeSetting.setValue("thin");

                    final String finalStoragePoolId = storagePoolId;
                    // Every dependency of every volume type option is rewritten to target
                    // storage_pool_id with the selected pool's id. The options then apply only
                    // when that pool is selected.
                    volumeTypeSetting.getOptions().forEach(serviceTemplateOption ->
                            serviceTemplateOption.getDependencies().forEach(serviceTemplateDependency -> {

                                // make the volume type options depend on the selected storage pool
                                serviceTemplateDependency.setDependencyTarget("storage_pool_id");
                                serviceTemplateDependency.setDependencyValue(finalStoragePoolId);
                            }));
                }

                //Set the service volume flag - is_service_volume to be true
                ServiceTemplateSetting serviceVolumeSetting = volumeResource.getParameter("is_service_volume");
                if (serviceVolumeSetting != null) {
                    // This flag is what getVclsLifecycleMode counts when it checks that a service
                    // has at least two service volumes.
                    serviceVolumeSetting.setValue("true");
                }

                // True only means that the volume resource exists; any of the individual
                // parameters may have been missing and left unset.
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Verify whether service is in vCLS lifecycle mode or not
     * @param serviceTemplate - service template
     * @param deviceInventoryFactsCache - vcenter inventory cache
     * @param deviceInventoryDAO - device inventory DAO object
     * @param volumesService - Instance of Volumes Service
     * @return true if service is in vCLS lifecycle mode, false otherwise
     */
    public static boolean getVclsLifecycleMode(ServiceTemplate serviceTemplate, DeviceInventoryFactsCache deviceInventoryFactsCache, DeviceInventoryDAO deviceInventoryDAO, IVolumesService volumesService) {
        boolean vclsLifecycleMode = false;
        // Only the first CLUSTER component is used. Without a cluster or any SERVER component, the
        // result is false and no facts or volumes are looked up.
        ServiceTemplateComponent clusterComponent = serviceTemplate.getComponents().stream().filter(component -> ServiceTemplateComponentType.CLUSTER.equals(component.getType())).findFirst().orElse(null);
        boolean hasServerComponents = serviceTemplate.getComponents().stream().anyMatch(component -> ServiceTemplateComponentType.SERVER == component.getType());
        if (clusterComponent != null && hasServerComponents) {
            // Host lookup failures give an empty host list, which the next overload treats as not
            // in lifecycle mode.
            List<HostDTO> hostDTOS = getHostDTOsInACluster(deviceInventoryDAO, deviceInventoryFactsCache, clusterComponent);
            vclsLifecycleMode = getVclsLifecycleMode(hostDTOS, serviceTemplate, volumesService);
        }
        return vclsLifecycleMode;
    }

    /**
     * Verify whether service is in vCLS lifecycle mode or not
     * @param clusterHostDTOS - list of cluster host DTOs
     * @param serviceTemplate - service template
     * @return true if service is in vCLS lifecycle mode, false otherwise
     */
    public static boolean getVclsLifecycleMode(List<HostDTO> clusterHostDTOS, ServiceTemplate serviceTemplate, IVolumesService volumesService) {
        boolean vCLSLifecycleMode = false;
        // No hosts means no vCLS VMs can be found, so volumes are not queried and the result is
        // false.
        if (CollectionUtils.isNotEmpty(clusterHostDTOS)) {
            Table<String, String, String> vclsVms = getVclsVMsInACluster(clusterHostDTOS, serviceTemplate, volumesService);
            vCLSLifecycleMode = getVclsLifecycleMode(vclsVms, serviceTemplate);
        }
        return vCLSLifecycleMode;
    }

    /**
     * Verify whether service is in vCLS lifecycle mode or not.
     *
     * Conditions to enter/stay in vClS Lifecycle Mode
     * 1. The service has server components and vCLS VMs are found
     * 2. A vCLS VM has a datastore or volume not matching the service datastore/volume pattern, OR
     * 3. There are less than 2 service volumes in the service
     *
     * @param vCLSVMs - table having vcls vm name, datastore, service volume
     * @param serviceTemplate - service template
     * @return true if service is in vCLS lifecycle mode, false otherwise
     */
    public static boolean getVclsLifecycleMode(Table<String, String, String> vCLSVMs, ServiceTemplate serviceTemplate) {
        // A template with no SERVER component is never in lifecycle mode, whatever the table
        // holds.
        boolean hasServerComponents = serviceTemplate.getComponents().stream().anyMatch(component -> ServiceTemplateComponentType.SERVER == component.getType());
        // only services with servers are considered
        if (!hasServerComponents) {
            return false;
        }

        boolean vclsLifecycleMode = false;

        // Condition 1
        if (vCLSVMs != null && vCLSVMs.size() > 0) {
            // Condition 2
            for (Table.Cell<String, String, String> cell : vCLSVMs.cellSet()) {
                // Column keys are datastore names, and values are volume names. A datastore with
                // no known volume has an empty string as its volume.
                String dataStore = cell.getColumnKey();
                String volume = cell.getValue();

                // A single cell whose datastore or volume fails the service naming pattern is
                // enough, so the scan stops at the first one.
                if (!VolumesUtil.isDatastorePatternValid(dataStore) || !VolumesUtil.isVolumePatternValid(volume)) {
                    vclsLifecycleMode = true;
                    break;
                }
            }

            if (!vclsLifecycleMode) {
                // Condition 3
                List<ServiceTemplateComponent> storageComponents = serviceTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.STORAGE);
                // AtomicInteger serves as a counter that the forEach lambda can change; the count
                // is taken only after the stream finishes.
                AtomicInteger serviceVolumeCount = new AtomicInteger(0);
                if (CollectionUtils.isNotEmpty(storageComponents)) {
                    storageComponents.stream().forEach(component -> {
                        String value = component.getParameterValue("asm::flexos::volume", "is_service_volume");
                        if ("true".equals(value)) {
                            serviceVolumeCount.getAndIncrement();
                        }
                    });
                }
                // For example, one storage component with is_service_volume "true" gives lifecycle
                // mode, and two or more do not. When no vCLS VMs exist at all, this count is never
                // checked.
                if (serviceVolumeCount.get() < 2) {
                    vclsLifecycleMode = true;
                }
            }
        }

        return vclsLifecycleMode;
    }

    /**
     * Verify whether a server with non NVMe storage pool disks hosts a
     * non vCLS VM that uses an RDM
     * @param servers - list of server components
     * @param hostDTOS - host DTOs
     * @return true if at least one non NVMe RDM is associated with one of the VM in host, false otherwise
     */
    public static boolean getNonNVMeRDMLifecycleMode(List<ServiceTemplateComponent> servers, List<HostDTO> hostDTOS) {
        // True as soon as one qualifying server's host runs a non-vCLS VM whose is_rdm attribute
        // is true.
        boolean isNonNvmeRDM = false;
        for (ServiceTemplateComponent server : servers) {
            ServiceTemplateSetting scaleIODiskConfigurationSetting = server.getParameter("asm::server", "scaleio_disk_configuration");
            // A server qualifies only when its ScaleIO disk configuration lists storage pool disks
            // and at least one of them is not NVMe.
            if (scaleIODiskConfigurationSetting != null &&
                    scaleIODiskConfigurationSetting.getScaleIODiskConfiguration() != null &&
                    CollectionUtils.isNotEmpty(scaleIODiskConfigurationSetting.getScaleIODiskConfiguration().getScaleIOStoragePoolDisks()) &&
                    scaleIODiskConfigurationSetting.getScaleIODiskConfiguration().getScaleIOStoragePoolDisks().stream().anyMatch(
                            scaleIOStoragePoolDisk -> !scaleIOStoragePoolDisk.getDiskType().equals(DiskType.NVME))) {

                // look at servers host
                HostDTO host = hostDTOS.stream().filter(hostDto -> server.getIdentifier().equals(hostDto.getId())).findFirst().orElse(null);
                if (host != null) {
                    List<VirtualMachineDTO> vmDtoList = host.getChildrenByType(VirtualMachineDTO.class);
                    if (CollectionUtils.isNotEmpty(vmDtoList)) {
                        for (VirtualMachineDTO vm : vmDtoList) {
                            Boolean isVCLSvm = (Boolean)vm.getAttribute("vcls_vm");

                            // skip over vcls vms
                            if (isVCLSvm == null || isVCLSvm) {
                                continue;
                            }

                            Boolean isRdm = (Boolean)vm.getAttribute("is_rdm");
                            if (isRdm != null && isRdm) {
                                isNonNvmeRDM = true;
                                break;
                            }
                        }
                    }
                }
            }

            // Stops scanning further servers once one RDM is found.
            if (isNonNvmeRDM) {
                break;
            }
        }
        return isNonNvmeRDM;
    }

    public static void setLifecycleModeReasons(DeploymentEntity deploymentEntity, EnumSet<LifecycleModeReason> lifecycleModeReasons, IAsmDeployerService asmDeployerService) {
        // Replaces the whole reason set and then recomputes the mode. An empty set lets the
        // deployment leave lifecycle mode.
        deploymentEntity.setLifecycleModeReasons(lifecycleModeReasons);
        updateLifecycleMode(deploymentEntity, asmDeployerService);
    }

    public static void setLifecycleModeReason(DeploymentEntity deploymentEntity, LifecycleModeReason lifecycleModeReason, IAsmDeployerService asmDeployerService) {
        // Adds one reason and recomputes the mode and status.
        deploymentEntity.setLifecycleModeReason(lifecycleModeReason);
        updateLifecycleMode(deploymentEntity, asmDeployerService);
    }

    public static void unsetLifecycleModeReason(DeploymentEntity deploymentEntity, LifecycleModeReason lifecycleModeReason, IAsmDeployerService asmDeployerService) {
        // Removes one reason. If it was the last one, the recomputation restores a status outside
        // lifecycle mode.
        deploymentEntity.unsetLifecycleModeReason(lifecycleModeReason);
        updateLifecycleMode(deploymentEntity, asmDeployerService);
    }

    /**
     * Update the lifecycle mode and status of the deployment from its lifecycle mode reasons
     * @param deploymentEntity deployment entity
     * @param asmDeployerService used to look up the status when no previous status can be restored
     */
    private static void updateLifecycleMode(DeploymentEntity deploymentEntity, IAsmDeployerService asmDeployerService) {
        // Works out status and lifecycle flag from the current reason set alone. The three setters
        // above call it right after they change the reasons.
        DeploymentStatusType currentStatus = deploymentEntity.getStatus();

        EnumSet<LifecycleModeReason> lifecycleModeReasons = deploymentEntity.getLifecycleModeReasons();
        if (CollectionUtils.isNotEmpty(lifecycleModeReasons)) {
            // The deployment enters lifecycle mode only when its status allows it. The status it
            // had is saved in oldStatus so it can be restored later.
            if (currentStatus.canUpdateLifeCycleMode()) {
                deploymentEntity.setOldStatus(currentStatus);
                deploymentEntity.setLifecycleMode(true);
                deploymentEntity.setStatus(DeploymentStatusType.LIFECYCLE_MODE);
            }
        } else {
            DeploymentStatusType oldStatus = deploymentEntity.getOldStatus();
            // A missing, transient or LIFECYCLE_MODE old status cannot be restored, so the status
            // is asked from the deployer instead. A null reply means COMPLETE. A failed call is
            // logged and leaves the status unchanged.
            if (oldStatus == null || oldStatus.isTransient() || oldStatus == DeploymentStatusType.LIFECYCLE_MODE) {
                try {
                    AsmDeployerDeploymentStatus asmDeployerDeploymentStatus = asmDeployerService.getDeploymentStatus(deploymentEntity.getId());
                    if (asmDeployerDeploymentStatus != null) {
                        deploymentEntity.setStatus(asmDeployerDeploymentStatus.getStatus());
                    } else {
                        deploymentEntity.setStatus(DeploymentStatusType.COMPLETE);
                    }
                } catch (Exception e) {
                    logger.error("Could not retrieve deployment status " + deploymentEntity.getName() + " from asm-deployer!", e);
                }
            } else {
                deploymentEntity.setStatus(oldStatus);
            }
            // The flag follows the resulting status. A status still reading LIFECYCLE_MODE, for
            // example after a failed deployer call, keeps lifecycle mode on.
            deploymentEntity.setLifecycleMode(deploymentEntity.getStatus() == DeploymentStatusType.LIFECYCLE_MODE);
        }
    }

    /**
     * Get the hosts that are part of a service defined by service template
     * @param clusterHosts of a vcenter cluster
     * @param serviceTemplate of a service
     * @return hosts in a service
     */
    public static List<HostDTO> getHostsInAService(List<HostDTO> clusterHosts, ServiceTemplate serviceTemplate) {
        List<HostDTO> hostsInAService = new ArrayList<>();

        Set<String> serverIDs = new HashSet<>();
        // Server identifiers are collected from SERVER components; all other types are ignored.
        for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {
            switch (component.getType()) {
                case SERVER: {
                    serverIDs.add(component.getIdentifier());
                }
            }
        }
        // A service with no servers has no hosts, so the cluster hosts are not scanned.
        if (CollectionUtils.isEmpty(serverIDs)) {
            return hostsInAService;
        }

        for (HostDTO hostDTO : clusterHosts) {
            final String thisId = hostDTO.getId();
            // Hosts with an empty id never match, even if a server identifier happens to be empty.
            if (StringUtils.isNotEmpty(thisId) && serverIDs.contains(thisId)) {
                hostsInAService.add(hostDTO);
            }
        }
        return hostsInAService;
    }

    /**
     * Collect the vCLS VMs on the cluster hosts together with their datastore and the volume behind it.
     * @param clusterHostDTOS - list of host dtos in a cluster
     * @param serviceTemplate - service template
     * @param volumesService - volume service
     * @return table of ["vCLS Vm"]["DataStore"] = "Volume"
     */
    public static Table<String, String, String> getVclsVMsInACluster(List<HostDTO> clusterHostDTOS, ServiceTemplate serviceTemplate, IVolumesService volumesService) {
        Table<String, String, String> vclsVMs = HashBasedTable.create();

        ServiceTemplateComponent scaleIOComponent = null;
        ServiceTemplateComponent clusterComponent = null;
        // If the template has several SCALEIO or CLUSTER components, the last of each is the one
        // used.
        for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {
            switch (component.getType()) {
                case SCALEIO:
                    scaleIOComponent = component;
                    break;
                case CLUSTER:
                    clusterComponent = component;
                    break;
                default:
                    break;
            }
        }
        //Map <VCSVMName, DataStores>
        Map<String, Set<String>> vclsVMDatastores = new HashMap<>();

        for (HostDTO hostDTO : clusterHostDTOS) {
            List<VirtualMachineDTO> virtualMachineList = hostDTO.getChildrenByType(VirtualMachineDTO.class);
            if (CollectionUtils.isNotEmpty(virtualMachineList)) {
                for (VirtualMachineDTO vm : virtualMachineList) {
                    Boolean isVCLSvm = (Boolean) vm.getAttribute("vcls_vm");
                    if (isVCLSvm != null && isVCLSvm) {
                        // The datastore attribute is read as a list of maps, each with a name
                        // entry. VMs of the same name on different hosts share one entry, so their
                        // datastores are merged.
                        List<LinkedHashMap<String, Object>> vCLSVMDataStores = (List<LinkedHashMap<String, Object>>) vm.getAttribute("datastore");
                        if (CollectionUtils.isNotEmpty(vCLSVMDataStores)) {
                            vCLSVMDataStores.stream().forEach(dataStore -> {
                                // An empty datastore map is recorded under an empty name, so the
                                // VM still appears in the table.
                                String datastoreName = MapUtils.isNotEmpty(dataStore) ? (String)dataStore.get("name") : "";
                                vclsVMDatastores.computeIfAbsent(vm.getName(), k -> new HashSet<>()).add(datastoreName);
                            });
                        }
                    }
                }
            }
        }

        if (vclsVMDatastores != null && vclsVMDatastores.size() > 0) {
            Map<String, String> volumeDatastoreMap = new HashMap<>();
            // Only datastores of the service's ESXi cluster whose names are among the ones the
            // vCLS VMs use are requested.
            DatastoreList serviceDatastores = VolumesUtil.getDatastoresFromESXiService(
                    scaleIOComponent,
                    clusterComponent,
                    null,
                    false,
                    vclsVMDatastores.values().stream().flatMap(Set::stream).collect(Collectors.toSet()),
                    null,
                    0,
                    3,
                    volumesService);
            if (serviceDatastores != null &&
                    CollectionUtils.isNotEmpty(serviceDatastores.getDatastores())) {
                serviceDatastores.getDatastores().stream().forEach(datastore -> {
                    final String datastoreName = datastore.getName();
                    if (datastore.getVolume() != null) {
                        // Datastores without a volume are left out of the map, so their table cell
                        // below gets an empty volume.
                        volumeDatastoreMap.put(datastoreName, datastore.getVolume().getName());
                    }
                });
            }

            vclsVMDatastores.entrySet().stream().forEach(entry -> {
                final String vCLSVM = entry.getKey();
                entry.getValue().forEach(dataStore -> {
                    String volume = volumeDatastoreMap.get(dataStore);
                    if (volume == null) {
                        volume = "";
                    }
                    // Each VM and datastore pair becomes one cell: the row is the VM name, the
                    // column is the datastore name, and the value is the volume name or an empty
                    // string.
                    vclsVMs.put(vCLSVM, dataStore, volume);
                });
            });
        }

        return vclsVMs;
    }

    public static Set<Datastore> getServiceDatastoresForACluster(ServiceTemplateComponent scaleIOComponent,
                                                                 ServiceTemplateComponent clusterComponent,
                                                                 boolean serviceVolumes,
                                                                 IVolumesService volumesService) {
        // A LinkedHashSet keeps the order in which the datastores were listed; the result is empty
        // when either component or the cluster name is missing.
        Set<Datastore> serviceDatastoresForACluster = new LinkedHashSet<>();
        if ((clusterComponent != null) && (scaleIOComponent != null)) {
            String clusterName = ServiceTemplateClientUtil.getClusterName(clusterComponent);
            if (clusterName != null) {
                Set<String> pdIds = new HashSet<>();
                Set<String> spIds = new HashSet<>();
                // The protection domain and storage pool id sets are passed in empty. The
                // serviceVolumes flag decides which datastores are listed.
                DatastoreList datastoreListForPD = VolumesUtil.getDatastoresFromESXiService(
                        scaleIOComponent,
                        clusterComponent,
                        null,
                        serviceVolumes,
                        null,
                        null,
                        0,
                        1024,
                        pdIds,
                        spIds,
                        volumesService);
                if (datastoreListForPD != null) {
                    Set<Datastore> serviceDatastoresForPD = new LinkedHashSet<>(datastoreListForPD.getDatastores());
                    if (CollectionUtils.isNotEmpty(serviceDatastoresForPD)) {
                        serviceDatastoresForPD.stream().forEach(datastore -> {
                            if ((datastore != null) && (datastore != null) && (datastore.getName() != null)) {
                                // Only datastores following the service naming scheme are kept.
                                // For example, for cluster "c1" the prefix is "powerflex-c1-ds-".
                                String dataStoreNamePrefix = "powerflex-" + clusterName + "-ds-";
                                if (datastore.getName().startsWith(dataStoreNamePrefix)) {
                                    serviceDatastoresForACluster.add(datastore);
                                }
                            }
                        });
                    }
                }
            }
        }
        return serviceDatastoresForACluster;
    }

    /**
     * Copy DeploymentValid messages to ServiceTemplate  messages
     * @param deploymentValid
     * @param serviceTemplate
     */
    public static void copyDeploymentValidMessagesToServiceTemplate(DeploymentValid deploymentValid,
                                                                    ServiceTemplate serviceTemplate) {
        // Validity is reset to the default instance first, so messages from any earlier validation
        // are dropped.
        serviceTemplate.setTemplateValid(ServiceTemplateValid.getDefaultInstance());

        if (deploymentValid != null) {
            // A deployment marked invalid but with no messages leaves the template at its default
            // validity.
            if (!deploymentValid.isValid() && CollectionUtils.isNotEmpty(deploymentValid.getMessages())) {
                serviceTemplate.getTemplateValid().setValid(false);
                deploymentValid.getMessages().stream().forEach(message -> serviceTemplate.getTemplateValid().addMessage(message));
            }
        }
        logger.debug("service template messages : " + serviceTemplate.getTemplateValid().getMessages());
    }

    /**
     * Add or remove the block of RCM upgrades for the cluster depending on vCLS lifecycle mode.
     * @param serviceTemplate
     * @param clusterId
     * @param vclsLifecycleMode
     */
    public static void updateBlockRCMUpdateByVclsLifecycleMode(ServiceTemplate serviceTemplate, String clusterId, boolean vclsLifecycleMode) {

        // if clusterId is null then there will be no blocks to apply or remove.
        if (StringUtils.isNotBlank(clusterId)) {

            // Blocks are kept per device ref id; here the cluster id is that key.
            EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations =
                    serviceTemplate.getBlockServiceOperationsByDeviceRefId(clusterId);

            if (vclsLifecycleMode) {
                if (blockServiceOperations == null) {
                    blockServiceOperations = new EnumMap<>(BlockServiceOperations.class);
                }
                // An existing block reason is left in place, so repeated calls do not replace its
                // message or store the map again.
                if (!blockServiceOperations.keySet().contains(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_LOCAL_VCLS_VMS)) {
                    BlockServiceOperationReason blockServiceOperationReason = new BlockServiceOperationReason(
                            AsmManagerMessages.blockRCMUpgradeDueToLocalVclsVMs(clusterId), null);
                    blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_LOCAL_VCLS_VMS, blockServiceOperationReason);
                    serviceTemplate.setBlockServiceOperationsByDeviceRefId(clusterId, blockServiceOperations);
                }
            } else {
                // if vcls lifecycle mode is not true and vcls existed at some previous point then clear old vcls block operations
                if (blockServiceOperations != null && blockServiceOperations.keySet().contains(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_LOCAL_VCLS_VMS)) {
                    // The block is removed, and the map is stored back even if it is now empty.
                    blockServiceOperations.remove(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_LOCAL_VCLS_VMS);
                    serviceTemplate.setBlockServiceOperationsByDeviceRefId(clusterId, blockServiceOperations);
                }
            }
        }
    }

    public static void updateBlockRCMUpdateByVclsLifecycleMode(ServiceTemplate serviceTemplate, boolean vclsLifecycleMode) {
        // Only the first CLUSTER component is used. Its vCenter cluster setting id is the key, and
        // a blank id makes the call a no-op.
        ServiceTemplateComponent clusterComponent = serviceTemplate.getComponents().stream().filter(component -> ServiceTemplateComponentType.CLUSTER.equals(component.getType())).findFirst().orElse(null);

        if (clusterComponent != null) {
            String clusterId = ServiceTemplateClientUtil.getVCenterSettingId(clusterComponent, "asm::cluster", "cluster");
            updateBlockRCMUpdateByVclsLifecycleMode(serviceTemplate, clusterId, vclsLifecycleMode);
        }
    }
}
