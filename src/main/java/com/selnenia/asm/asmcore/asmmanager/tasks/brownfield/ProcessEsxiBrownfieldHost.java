/*
 * Evaluates one vCenter ESXi host for adoption into a brownfield service and, when the host
 * qualifies, returns a one-host Deployment holding a configured server component and, where found,
 * the ScaleIO storage VM (SVM) component. call() matches the host to a server in device inventory,
 * finds its SDC and any VM whose IPs overlap an SDS, checks that result against the requested
 * service type, and then passes to getServerComponent. getServerComponent fills server, network,
 * iDRAC and BIOS settings from vCenter attributes, with getTeamingPolicy supplying teaming and
 * port-channel values. The setters must provide the host, default template, service type, cluster
 * component and VDS networking map before call() runs. Updates to the cluster component's
 * vds_enabled setting, the cluster protection-domain map and the cloud-link IP set go through
 * synchronized code.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks.brownfield;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldServiceType;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldStatus;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.NicFQDD;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible.AnsibleServerFacts;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.idrac.PuppetIdracServerDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.idrac.VibsInfo;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.AccelerationPool;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDC;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDR;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDSIPInfo;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.StoragePoolDisk;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.RAIDConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIODiskConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Fabric;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Interface;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Partition;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BrownfieldTemplateType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateDependency;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostPortGroupDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostVirtualSwitchDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.PortGroupDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VDSDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.brownfield.BrownfieldUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.FilterEnvironment;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.NetworkingUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServerFilteringUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmdeployer.client.AsmDeployerAnsibleServer;
import com.selnenia.asm.asmdeployer.client.AsmDeployerPuppetIdracServer;
import com.selnenia.asm.common.utilities.ASMCommonsUtils;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkIdentityInventory;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkInterface;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.orion.security.encryption.IEncryptionDAO;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector;

import java.io.IOException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A Callable whose call() returns null whenever the host is not adopted, so a caller can run many
 * of these tasks and keep only the non-null deployments.
 */
public class ProcessEsxiBrownfieldHost extends ProcessHost implements Callable<Deployment> {

    private static final Logger logger = Logger.getLogger(ProcessEsxiBrownfieldHost.class);

    /**
     * Teaming policy values as read from the vCenter port group or virtual switch "teaming_policy"
     * attribute; getServerComponent maps each one to a template teaming value and a port-channel
     * protocol.
     */
    private static final String FAILOVER_EXPLICIT = "failover_explicit";
    private static final String LOADBALANCE_IP = "loadbalance_ip";
    private static final String LOADBALANCED_LOADBASED = "loadbalance_loadbased";
    private static final String LOADBALANCE_SRCID = "loadbalance_srcid";
    private static final String LOADBALANCE_SRCMAC = "loadbalance_srcmac";
    private static final String ACTIVE_UPLINKS = "active_uplinks";
    protected static final String TEAMING_POLICY = "teaming_policy";
    private static final String PORT_CHANNEL_PROTOCOL = "port_channel_protocol";
    /**
     * Attribute on a VDS holding its LACP link aggregation groups, each a map with "mode" and
     * "name" keys; only groups whose mode equals "active" (ignoring case) are counted in the LACP
     * check.
     */
    private static final String LACP_LAG_INFO = "lacp_lag_info";
    private static final String MODE = "mode";
    private static final String ACTIVE = "active";
    private static final String NAME = "name";

    @Autowired
    private IEncryptionDAO encryptionDAO;
    @Autowired
    private INetworkService networkService;
    @Autowired
    private NetworkingUtil networkingUtil;

    /**
     * When this is not blank it is passed to BrownfieldUtil.updateExistingComponent as the
     * deployment id for an existing server component.
     */
    private String originalDeploymentId;
    /**
     * Used in two ways: for a hyperconverged service it is the only protection domain searched for
     * this host's SDS, and its SDR list drives the replication_enabled setting.
     */
    private ProtectionDomain protectionDomain;
    /**
     * Keyed by protection domain id; processSelectedProtectionDomains merges the storage and
     * acceleration pools of this host into it.
     */
    private Map<String, ProtectionDomain> clusterProtectionDomains;
    private List<DeviceInventoryEntity> scaleIOGateways;
    /**
     * Keyed by virtual switch id; each value lists one map per host with a "host_id" string and a
     * "devices" list of vmnic names. getServerComponent adds to it and later reads it to link
     * physical NICs to switch networks.
     */
    private Map<String, List<Map<String, Object>>> vdsdtoMap = new LinkedHashMap<>();
    /**
     * Virtual switch id to the ids of the networks carried on that switch; it decides which
     * switches count as selected and which network ids a NIC partition receives.
     */
    private Map<String, Set<String>> vdsNetworkingMap;
    private Set<String> cloudLinkIps;
    private BrownfieldServiceType type;
    private ServiceTemplateComponent clusterComponent;
    private ServiceTemplate defaultTemplate;
    private HostDTO hostDTO;
    private DatacenterDTO datacenterDTO;
    /**
     * Held across calls: call() searches the gateways only while this is null, and loads
     * scaleIOSystem from the facts cache only while that is null, so values set in advance skip
     * both lookups.
     */
    private DeviceInventoryEntity scaleIOGatewayEntity;
    private PuppetScaleIOSystem scaleIOSystem;
    private Map<String, String> faultSetIPNameMap;
    private String osImageId;
    private String firmwareRepositoryId;
    /**
     * Chooses the default server component ("component-server-partial-network-1" rather than
     * "component-server-1") and, for NSX-T hosts with no teaming policy, a default port-channel
     * protocol of "lacp" rather than "standard".
     */
    private Boolean partialNetworkAutomation;
    private ObjectMapper jaxbObjectMapper;

    @Autowired
    private ServiceTemplateUtil serviceTemplateUtil;

    @Autowired
    DeviceInventoryUtils deviceInventoryUtils;

    /**
     * VIB names that mark an NSX-V host. call() checks this set before NSXT_VIBS, so a host
     * carrying VIBs from both sets is classed as NSX-V.
     */
    private static final Set<String> NSXV_VIBS = new HashSet<>();

    static {
        NSXV_VIBS.add("esx-nsxv");
        NSXV_VIBS.add("esx-traceflow");
        NSXV_VIBS.add("esx-dvfilter-switch-security");
        NSXV_VIBS.add("esx-bfd");
        NSXV_VIBS.add("esx-vdpi");
        NSXV_VIBS.add("esx-vxlan");
        NSXV_VIBS.add("esx-vsip");
    }

    /**
     * VIB names that mark an NSX-T host; a match sets nsxtService, which changes the default
     * teaming and creates the synthetic "N-VDS" switch entry.
     */
    private static final Set<String> NSXT_VIBS = new HashSet<>();

    static {
        NSXT_VIBS.add("nsx-host");
        NSXT_VIBS.add("nsxa");
        NSXT_VIBS.add("nsxcli");
    }

    public String getOriginalDeploymentId() {
        return originalDeploymentId;
    }

    public void setOriginalDeploymentId(String originalDeploymentId) {
        this.originalDeploymentId = originalDeploymentId;
    }

    @Override
    public Deployment call() throws AsmManagerCheckedException, IOException {
        Deployment deployment = null;
        if (hostDTO != null) {
            logger.debug("Evaluate Host " + hostDTO.getName());
            ServiceTemplateComponent svmComponent = null;
            // see if we can find existing host/server Component using id
            ServiceTemplateComponent originalServerComponent = BrownfieldUtil.getExistingComponent(hostDTO.getId(), getExistingComponentsMap());

            DeviceInventoryEntity foundServerEntity;
            if (originalServerComponent != null) {
                logger.debug("Found existing Server Component " + originalServerComponent.getName());
                foundServerEntity = getDeviceInventoryDAO().getDeviceInventory(originalServerComponent.getAsmGUID());
            } else {
                List<String> serviceTagsList = (ArrayList) hostDTO.getAttribute("service_tags");
                foundServerEntity = findServerEntityByServiceTags(serviceTagsList);
            }

            // With no earlier component, the matching server component of the default template is
            // the starting point; orElse(null) leaves it null if the template lacks that id.
            if (null == originalServerComponent) {
                if (getPartialNetworkAutomation()) {
                    originalServerComponent = defaultTemplate.getComponents().stream().filter(
                            component -> "component-server-partial-network-1".equals(component.getId()))
                            .findFirst().orElse(null);
                } else {
                    originalServerComponent = defaultTemplate.getComponents().stream().filter(
                            component -> "component-server-1".equals(component.getId())).findFirst().orElse(null);
                }
            }
            String ipAddress;
            String hostName;
            if (ASMCommonsUtils.isValidIp(hostDTO.getName())) {
                ipAddress = hostDTO.getName();
                hostName = (String) hostDTO.getAttribute("hostname");
            } else {
                ipAddress = (String) hostDTO.getAttribute("os_ip_address");
                hostName = hostDTO.getName();
            }
            boolean foundSVM = false;
            if (foundServerEntity != null) {
                // Only non-blank vNIC IPs are kept; they are the keys for finding which ScaleIO
                // gateway manages this host.
                List<Map<String, Object>> vNicList = (List<Map<String, Object>>) hostDTO.getAttribute("host_virtual_nics");
                List<String> vnicIpList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(vNicList)) {
                    vNicList.stream().filter(vNic -> StringUtils.isNotBlank((String) vNic.get("ipAddress")))
                            .forEach(vNic -> vnicIpList.add((String) vNic.get("ipAddress")));
                }

                List<VirtualMachineDTO> hostVMList = hostDTO.getChildrenByType(VirtualMachineDTO.class);

                if (scaleIOGatewayEntity == null) {
                    logger.debug("Search for Gateway Entity");
                    scaleIOGatewayEntity = BrownfieldUtil.searchGatewaysForHost(vnicIpList, getScaleIOGateways(), getObjectMapper());
                }
                if (scaleIOSystem == null) {
                    scaleIOSystem = getDeviceInventoryFactsCache().getCachedDeviceInventoryFacts(PuppetScaleIOSystem.class, scaleIOGatewayEntity);
                }
                // The SDC is looked up for this host inside the ScaleIO system; whether one exists
                // decides the accepted service types below.
                SDC sdc = BrownfieldUtil.getSdc(scaleIOSystem, hostDTO);
                boolean foundSDC = (sdc != null);
                VirtualMachineDTO hostSVM = null;
                String sdsId = null;
                List<ProtectionDomain> protectionDomainsToSearch = null;
                // Chooses where to look for this host's SDS. Hyperconverged searches only the
                // configured protection domain; compute-only searches every domain that has SDSs;
                // ESXi-only leaves the list null, so no SVM can be found.
                if (type == BrownfieldServiceType.HYPERCONVERGED &&
                        getProtectionDomain() != null) {
                    protectionDomainsToSearch = Arrays.asList(getProtectionDomain());
                } else if (type == BrownfieldServiceType.COMPUTEONLY) {
                    // cluster might have multiple protection domains
                    protectionDomainsToSearch = new ArrayList<>();
                    protectionDomainsToSearch.addAll(
                            scaleIOSystem.getProtectionDomains().stream().filter(pd -> CollectionUtils.isNotEmpty(pd.getSdsList()))
                                    .collect(Collectors.toList()));
                }
                SDS sds = null;
                if (CollectionUtils.isNotEmpty(protectionDomainsToSearch)) {
                    protectedDomainsInner:
                    for (ProtectionDomain pd : protectionDomainsToSearch) {
                        if (pd != null && CollectionUtils.isNotEmpty(pd.getSdsList())) {
                            // Key is the full IP set of one SDS, value its id. SDSs with no IPs
                            // are skipped, and two SDSs with identical IP sets share one key, so
                            // the later one replaces the earlier.
                            Map<Set<String>, String> sdsIpsMap = new HashMap<>();
                            Map<String, SDS> sdsMap = new HashMap<>();
                            for (SDS thisSDS : pd.getSdsList()) {
                                List<SDSIPInfo> ipInfoList = thisSDS.getIpList();
                                if (CollectionUtils.isNotEmpty(ipInfoList)) {
                                    Set<String> sdsIps = new HashSet<>();
                                    for (SDSIPInfo thisInfo : ipInfoList) {
                                        sdsIps.add(thisInfo.getIp());
                                    }
                                    sdsIpsMap.put(sdsIps, thisSDS.getId());
                                    sdsMap.put(thisSDS.getId(), thisSDS);
                                }
                            }
                            if (!sdsIpsMap.isEmpty()) {
                                for (VirtualMachineDTO thisVM : hostVMList) {
                                    List<String> vmIps = (List<String>) thisVM.getAttribute("vm_ips");
                                    if (CollectionUtils.isNotEmpty(vmIps)) {
                                        for (Map.Entry<Set<String>, String> entry : sdsIpsMap.entrySet()) {
                                            if (!Collections.disjoint(entry.getKey(), vmIps)) {
                                                hostSVM = thisVM;
                                                sdsId = entry.getValue();
                                                sds = sdsMap.get(sdsId);
                                                break protectedDomainsInner;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (hostSVM != null) {
                    foundSVM = true;
                }

                // Acceptance rules: hyperconverged needs both an SVM and an SDC; compute-only
                // needs an SDC and no SVM; ESXi-only needs neither. For example, a compute-only
                // service whose host also runs an SVM is not adopted.
                if ((BrownfieldServiceType.HYPERCONVERGED.equals(type) && foundSVM && foundSDC ||
                        (BrownfieldServiceType.COMPUTEONLY.equals(type) && foundSDC && !foundSVM)) ||
                        (BrownfieldServiceType.ESXIONLY.equals(type) && !foundSDC && !foundSVM)) {

                    // A host with no usable name in vCenter falls back to the hostname recorded in
                    // device inventory, if any.
                    if (StringUtils.isBlank(hostName)) {
                        ManagedDevice foundServerManagedDevice = deviceInventoryUtils.toDTO(foundServerEntity, false);
                        if (StringUtils.isNotBlank(foundServerManagedDevice.getHostname())) {
                            hostName = foundServerManagedDevice.getHostname();
                        }
                    }

                    DeploymentDevice foundServerDeploymentDevice = BrownfieldUtil.getBrownfieldDeploymentDeviceFromDeviceInventory(
                            foundServerEntity, originalServerComponent.getId(),
                            ServiceTemplateComponentType.SERVER, getExistingDeviceMap());
                    // Only these three statuses let the host join; with any other status the
                    // method still returns null.
                    if (BrownfieldStatus.AVAILABLE.equals(foundServerDeploymentDevice.getBrownfieldStatus()) ||
                            BrownfieldStatus.NEWLY_AVAILABLE.equals(foundServerDeploymentDevice.getBrownfieldStatus()) ||
                            BrownfieldStatus.CURRENTLY_DEPLOYED_IN_BROWNFIELD.equals(foundServerDeploymentDevice.getBrownfieldStatus())) {
                        logger.debug("Adding Host " + hostName + " to Service.");
                        deployment = new Deployment();
                        ServiceTemplate serviceTemplate = new ServiceTemplate();
                        deployment.setServiceTemplate(serviceTemplate);

                        //Set servernic mac to vm vnic map to populate network vnic configuration
                        Map<String, String> macVMNicMap = new HashMap<>();
                        List<Map<String, String>> host_physical_nic = (List<Map<String, String>>) hostDTO.getAttribute("host_physical_nic");
                        if (CollectionUtils.isNotEmpty(host_physical_nic)) {
                            //Get mac address of host physical nic card and vmnic as stored in vcenter db to usedby host_ip config
                            //to get names of physical nics a host used to connect to network switches
                            for (Map<String, String> nicMap : host_physical_nic) {
                                String device = nicMap.get("device");
                                String mac = nicMap.get("mac");
                                macVMNicMap.put(mac.toLowerCase(), device);
                            }
                        }

                        String ntpServer = null;
                        List<String> ntpServers = (List<String>) hostDTO.getAttribute("ntp_servers");
                        if (CollectionUtils.isNotEmpty(ntpServers)) {
                            // Several NTP servers become one comma-joined value, for example
                            // ["ntp1", "ntp2"] becomes "ntp1,ntp2"; with none, the template's
                            // ntp_server value is left unchanged.
                            ntpServer = String.join(",", ntpServers);
                        }

                        // Builds per-domain copies that hold only the storage pools with a disk on
                        // this host's SDS, plus each pool's acceleration pool when one is named.
                        // The copies share the original general and statistics objects. The
                        // LinkedHashMap keeps discovery order, and with no SDS id the map stays
                        // empty.
                        Map<String, ProtectionDomain> selectedProtectionDomains = new LinkedHashMap<>();
                        // see which protection domain has this server
                        if (scaleIOSystem != null && CollectionUtils.isNotEmpty(scaleIOSystem.getProtectionDomains())) {
                            for (ProtectionDomain protectionDomain : scaleIOSystem.getProtectionDomains()) {
                                for (StoragePool storagePool : protectionDomain.getStoragePools()) {
                                    if (sdsId != null && CollectionUtils.isNotEmpty(storagePool.getDisks())) {
                                        final String finalSdsId = sdsId;
                                        Optional<StoragePoolDisk> optional = storagePool.getDisks().stream().filter(storagePoolDisk ->
                                                storagePoolDisk.getSdsId().equals(finalSdsId)).findFirst();
                                        if (optional.isPresent()) {
                                            // process this storage pool
                                            ProtectionDomain selectedPD = selectedProtectionDomains.get(protectionDomain.getGeneral().getId());
                                            if (selectedPD == null) {
                                                selectedPD = new ProtectionDomain();
                                                selectedPD.setGeneral(protectionDomain.getGeneral());
                                                selectedPD.setStatistics(protectionDomain.getStatistics());
                                            }
                                            selectedPD.getStoragePools().add(storagePool);
                                            if (CollectionUtils.isNotEmpty(protectionDomain.getAccelerationPool()) &&
                                                    StringUtils.isNotBlank(storagePool.getAccelerationPoolId())) {
                                                AccelerationPool accelerationPool = protectionDomain.getAccelerationPool().stream().filter(
                                                        ap -> ap.getId().equals(storagePool.getAccelerationPoolId())).findFirst().orElse(null);
                                                if (accelerationPool != null) {
                                                    selectedPD.getAccelerationPool().add(accelerationPool);
                                                }
                                            }
                                            selectedProtectionDomains.put(protectionDomain.getGeneral().getId(), selectedPD);
                                        }
                                    }
                                }
                            }
                        }

                        // See if it's an NSX-V/NSX-T host by looking at vib files
                        boolean nsxtService = false;
                        // Installed VIBs come from the deployer's inventory of this ESXi host; any
                        // non-200 or null response leaves the template type unset here.
                        Response response = getAsmDeployerService().getDevice("esxi-" + ipAddress);

                        AsmDeployerPuppetIdracServer deployerDevice = null;
                        if (response != null && 200 == response.getStatus()) {
                            deployerDevice = response.readEntity(AsmDeployerPuppetIdracServer.class);
                        }

                        if (deployerDevice != null && deployerDevice.getFacts() != null) {
                            PuppetIdracServerDevice puppetIdracServerDevice = deployerDevice.getFacts();
                            if (puppetIdracServerDevice != null && CollectionUtils.isNotEmpty(puppetIdracServerDevice.getVibsInfos())) {
                                Set<String> installedSoftware = puppetIdracServerDevice.getVibsInfos().stream()
                                        .map(VibsInfo::getName).collect(Collectors.toSet());
                                if (CollectionUtils.isNotEmpty(installedSoftware)) {
                                    // A non-hyperconverged type (compute-only or ESXi-only) always
                                    // maps to the compute-only NSX template types.
                                    if (!Collections.disjoint(installedSoftware, NSXV_VIBS)) {
                                        if (type == BrownfieldServiceType.HYPERCONVERGED) {
                                            logger.debug("Found NSX-V Hyperconverged");
                                            serviceTemplate.setBrownfieldTemplateType(BrownfieldTemplateType.NSXV_HYPERCONVERGED);
                                        } else {
                                            logger.debug("Found NSX-V Compute Only");
                                            serviceTemplate.setBrownfieldTemplateType(BrownfieldTemplateType.NSXV_COMPUTE_ONLY);
                                        }
                                    } else if (!Collections.disjoint(installedSoftware, NSXT_VIBS)) {
                                        nsxtService = true;
                                        if (type == BrownfieldServiceType.HYPERCONVERGED) {
                                            logger.debug("Found NSX-T Hyperconverged");
                                            serviceTemplate.setBrownfieldTemplateType(BrownfieldTemplateType.NSXT_HYPERCONVERGED);
                                        } else {
                                            logger.debug("Found NSX-T Compute Only");
                                            serviceTemplate.setBrownfieldTemplateType(BrownfieldTemplateType.NSXT_COMPUTE_ONLY);
                                        }
                                    }
                                }
                            }
                        }
                        // A blank original deployment id is passed on as null.
                        String deploymentID = null;
                        if (StringUtils.isNotBlank(getOriginalDeploymentId())) {
                            deploymentID = getOriginalDeploymentId();
                        }
                        ServiceTemplateComponent serverComponent = getServerComponent(foundServerEntity, hostDTO.getId(), hostName, ntpServer,
                                sds, sdc, type, originalServerComponent, macVMNicMap, selectedProtectionDomains, nsxtService, deploymentID);
                        // Hosts with no NSX VIBs still have template type NONE at this point and
                        // get the plain ESXi hyperconverged or compute-only type.
                        if (serviceTemplate.getBrownfieldTemplateType() == BrownfieldTemplateType.NONE) {
                            if (type == BrownfieldServiceType.HYPERCONVERGED) {
                                serviceTemplate.setBrownfieldTemplateType(BrownfieldTemplateType.ESXI_HYPERCONVERGED);
                            } else {
                                serviceTemplate.setBrownfieldTemplateType(BrownfieldTemplateType.ESXI_COMPUTE_ONLY);
                            }
                        }
                        // The cluster protection-domain map is updated only for hyperconverged
                        // services, and only when this host's SDS was found in some storage pool.
                        if (BrownfieldServiceType.HYPERCONVERGED.equals(type) && !selectedProtectionDomains.isEmpty()) {
                            processSelectedProtectionDomains(selectedProtectionDomains);
                        }
                        foundServerDeploymentDevice.setComponentId(serverComponent.getId());
                        serviceTemplate.getComponents().add(serverComponent);
                        // The SVM component comes from an earlier brownfield component when one
                        // matches the VM id, else from the default template's vCenter OVF clone
                        // component. The SVM's non-null IPs are added to the cloud-link set, and
                        // an UnexpectedException while building it becomes a BAD_REQUEST with a
                        // generic internal-error message.
                        if (hostSVM != null) {
                            logger.debug("Adding SVM " + hostSVM.getName() + " to Service");
                            try {
                                ServiceTemplateComponent originalVMComponent = BrownfieldUtil.getExistingComponent(hostSVM.getId(),
                                        getExistingComponentsMap());
                                if (null == originalVMComponent) {
                                    originalVMComponent = defaultTemplate.getComponents().stream().filter(
                                            component -> ServiceTemplateComponentType.VIRTUALMACHINE.equals(component.getType()) &&
                                                    "component-virtualmachine-clone-vcenter-ovf-1".equals(component.getId())).findFirst().orElse(null);
                                }
                                svmComponent = BrownfieldUtil.addHostSVMToDeployment(deployment, serviceTemplate, clusterComponent,
                                        serverComponent, hostSVM, false, getExistingDeviceMap(), originalVMComponent,
                                        getEncryptionDAO(), getNetworksMap(), getPasswordSettingsMap(), getSubnetUtilsMap(),
                                        getNetworkIpRangeMap(), getNetworkIpAddressMap(), getNetworkService(), getNetworkingUtil());
                                List<String> vmIps = (List<String>) hostSVM.getAttribute("vm_ips");
                                if (CollectionUtils.isNotEmpty(vmIps)) {
                                    getCloudLinkIps().addAll(vmIps.stream().filter(ip -> ip != null).collect(Collectors.toList()));
                                }
                            } catch (UnexpectedException ue) {
                                logger.error("Could not add Scale IO SVM details to deployment.", ue);
                                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.internalError());
                            }
                        }
                        deployment.getDeploymentDevice().add(foundServerDeploymentDevice);
                        // Runs after the SVM is added because the SVM component's IP is used to
                        // read its Red Hat static routes.
                        updateStaticRoutesConfigurations(serverComponent, svmComponent);
                        // The association is recorded in both directions so both the cluster and
                        // the server list each other.
                        clusterComponent.addAssociatedComponentName(serverComponent.getId(), serverComponent.getName());
                        serverComponent.addAssociatedComponentName(clusterComponent.getId(), clusterComponent.getName());
                    }
                }
            }
        }
        return deployment;
    }

    /**
     * Fills the server's staticRoutesConfiguration from the routes in the SVM's Red Hat facts
     * followed by the vCenter host's "static_routes_result" attribute. It writes only when the
     * setting exists and at least one route was gathered; a null serialization leaves the setting
     * unchanged and logs a warning.
     */
    private void updateStaticRoutesConfigurations(ServiceTemplateComponent serverComponent, ServiceTemplateComponent svmComponent) {
        ServiceTemplateSetting staticRoutesSetting = serverComponent.getParameter("asm::esxiscsiconfig",
                "staticRoutesConfiguration");
        List<Map> staticRoutes = new ArrayList<>();
        if (svmComponent != null) {
            // The SVM is looked up by the deployer id "red_hat-" + IP; its routes are collected
            // only when the server component has the static-routes setting.
            Response response = getAsmDeployerService().getDevice("red_hat-" + svmComponent.getIP());
            AnsibleServerFacts facts = null;
            if (response != null && 200 == response.getStatus()) {
                AsmDeployerAnsibleServer ansibleServer = response.readEntity(AsmDeployerAnsibleServer.class);
                facts = ansibleServer.getFacts();
                if (staticRoutesSetting != null) {
                    List<Map> staticRoutesRedhat = facts.getStaticRoutes();
                    if (CollectionUtils.isNotEmpty(staticRoutesRedhat)) {
                        staticRoutes.addAll(staticRoutesRedhat);
                    } else {
                        logger.debug("No Static routes found in RedHat inventory SVM=" + svmComponent.getIP());
                    }
                }
            } else {
                logger.debug("No SVM device inventory for IP = " + svmComponent.getIP());
            }
        }
        if (staticRoutesSetting != null) {
            List<Map> staticRoutesVCenter = (List<Map>) hostDTO.getAttribute("static_routes_result");
            if (CollectionUtils.isNotEmpty(staticRoutesVCenter)) {
                staticRoutes.addAll(staticRoutesVCenter);
            } else {
                logger.debug("No Static routes found in vCenter for host " + serverComponent.getName());
            }
        }
        if (CollectionUtils.isNotEmpty(staticRoutes)) {
            String routesConfiguration = BrownfieldUtil.getStaticRoutesConfiguration(staticRoutes, getNetworkService(), getNetworksMap(),
                    getNetworkIpRangeMap(), getSubnetUtilsMap());
            if (routesConfiguration != null) {
                staticRoutesSetting.setValue(routesConfiguration);
            } else {
                logger.warn("Static routes configuration cannot be serialized for host " + serverComponent.getName());
            }
        }
    }

    /**
     * Method for looking for an existing server given service tag.
     */
    private DeviceInventoryEntity findServerEntityByServiceTags(final List<String> serviceTags) {
        DeviceInventoryEntity foundServerEntity = null;
        List<DeviceInventoryEntity> deviceInvEntities = getDeviceInventoryDAO().getDevicesByServiceTags(serviceTags);
        for (DeviceInventoryEntity deviceInvEntity : deviceInvEntities) {
            if (deviceInvEntity.getDeviceType() != null && deviceInvEntity.getDeviceType().isServer()) {
                foundServerEntity = deviceInvEntity;
                break;
            }
        }
        return foundServerEntity;
    }

    /**
     * Builds the server component for this host; it returns null when defaultComponent is null.
     * One of the two default template ids causes a fresh component to be built and every setting
     * filled in. Any other id means an earlier brownfield component, which is reused and
     * refreshed. For hyperconverged services both paths end with the ScaleIO disk and fault-set
     * settings.
     */
    private ServiceTemplateComponent getServerComponent(final DeviceInventoryEntity deviceInventoryEntity, final String hostId, final String hostName, final String ntpServer,
                                                        final SDS sds, final SDC sdc, final BrownfieldServiceType type, final ServiceTemplateComponent defaultComponent,
                                                        final Map<String, String> macVMNicMap, final Map<String, ProtectionDomain> selectedProtectionDomains, final boolean nsxtService,
                                                        final String deploymentID) {
        ServiceTemplateComponent serverComponent = null;
        if (defaultComponent != null) {
            // The inventory Server gives the NIC list, RAID check and boot source used below, so
            // deviceInventoryEntity must have a refId the filtering util can resolve.
            Server server = getServerFilteringUtil().getServer(deviceInventoryEntity.getRefId());
            SelectedServer selectedServer = null;
            if (("component-server-1".equals(defaultComponent.getId())) || "component-server-partial-network-1".equals(defaultComponent.getId())) {
                // The new component is built from a fresh ServiceTemplateComponent constructed
                // from the default, rather than from the default component itself.
                serverComponent = BrownfieldUtil.getServiceTemplateComponent(deviceInventoryEntity, hostName, ServiceTemplateComponentType.SERVER, new ServiceTemplateComponent(defaultComponent));
                Map<String, Network> serverNetworksMap = new HashMap<>();
                setupBrownfieldServer(serverComponent, server, deviceInventoryEntity);
                if (serverComponent != null) {
                    serverComponent.setIdentifier(hostId);
                    serverComponent.setSubType(ServiceTemplateComponentSubType.HYPERVISOR);
                    // getTeamingPolicy writes "teaming_policy" (possibly null) and, when every
                    // checked port group uses an active LACP LAG, "port_channel_protocol" =
                    // "lacp".
                    Map policy_settings = new HashMap();
                    getTeamingPolicy(getHostDTO(), serverComponent, getDatacenterDTO(), policy_settings);
                    String teamingPolicy = (String) policy_settings.get(TEAMING_POLICY);
                    String portChannelProtocol = (String) policy_settings.get(PORT_CHANNEL_PROTOCOL);
                    ServiceTemplateSetting configXML;
                    // Categories and settings are handled in template order; settings with ids not
                    // named here keep their template values.
                    for (ServiceTemplateCategory category : serverComponent.getResources()) {
                        switch (category.getId()) {
                            case "asm::server":
                                for (ServiceTemplateSetting setting : category.getParameters()) {
                                    switch (setting.getId()) {
                                        case "os_host_name":
                                            setting.setValue(hostName);
                                            break;
                                        case "os_image_type":
                                            setting.setValue("vmware_esxi");
                                            break;
                                        case "razor_image":
                                            setting.setValue(getOsImageId());
                                            break;
                                        case "ntp_server":
                                            if (StringUtils.isNotEmpty(ntpServer)) {
                                                setting.setValue(ntpServer);
                                            }
                                            break;
                                        case "os_credential":
                                            updateServerCredentialSetting(serverComponent, setting, hostId);
                                            break;
                                        case "scaleio_enabled":
                                            // ScaleIO counts as enabled if the host has either an
                                            // SDC or an SDS, so compute-only hosts (SDC only) are
                                            // also true.
                                            if (sdc == null && sds == null) {
                                                setting.setValue(Boolean.FALSE.toString());
                                            } else {
                                                setting.setValue(Boolean.TRUE.toString());
                                            }
                                            break;
                                        case "scaleio_role":
                                            setting.setValue(getScaleIORole(type));
                                            break;
                                        case "port_channel_protocol":
                                            // Mapping: NSX-T with no policy defaults to "lacp"
                                            // under partial network automation, else "standard".
                                            // Otherwise a detected LACP wins, loadbalance_ip gives
                                            // "standard", load-based, source-port-id and
                                            // source-MAC give "none", and explicit failover, any
                                            // other value or a null policy mark the component
                                            // invalid.
                                            if (nsxtService && StringUtils.isBlank(teamingPolicy)) {
                                                // set default port channel protocol
                                                if (getPartialNetworkAutomation()) {
                                                    setting.setValue("lacp");
                                                } else {
                                                    setting.setValue("standard");
                                                }
                                            } else {
                                                if (teamingPolicy != null) {
                                                    // first check to see if the setting if LACP
                                                    if ("lacp".equalsIgnoreCase(portChannelProtocol)) {
                                                        setting.setValue("lacp");
                                                    } else {
                                                        switch (teamingPolicy) {
                                                            case LOADBALANCE_IP:
                                                                // Static
                                                                setting.setValue("standard");
                                                                break;
                                                            case LOADBALANCED_LOADBASED:
                                                            case LOADBALANCE_SRCID:
                                                            case LOADBALANCE_SRCMAC:
                                                                setting.setValue("none");
                                                                break;
                                                            case FAILOVER_EXPLICIT:
                                                            default:
                                                                serverComponent.getComponentValid().setValid(false);
                                                                serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingOrInvalidTeamingPolicy(hostName));
                                                                break;
                                                        }
                                                    }
                                                } else {
                                                    serverComponent.getComponentValid().setValid(false);
                                                    serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingOrInvalidTeamingPolicy(hostName));
                                                }
                                            }
                                            break;
                                        case TEAMING_POLICY:
                                            // For NSX-T with no policy the teaming defaults to
                                            // "iphash". Otherwise each known vCenter policy maps
                                            // to one template value, and explicit failover or an
                                            // unknown policy leaves the setting's current value as
                                            // it is.
                                            if (nsxtService && StringUtils.isBlank(teamingPolicy)) {
                                                setting.setValue("iphash");
                                            } else {
                                                if (teamingPolicy != null) {
                                                    switch (teamingPolicy) {
                                                        case LOADBALANCE_IP:
                                                            // Static
                                                            setting.setValue("iphash");
                                                            break;
                                                        case LOADBALANCED_LOADBASED:
                                                            // Load based teaming mapped to LBT
                                                            setting.setValue("lbt");
                                                            break;
                                                        case LOADBALANCE_SRCID:
                                                            // Originating virtual port mapped to VPID
                                                            setting.setValue("vpid");
                                                            break;
                                                        case LOADBALANCE_SRCMAC:
                                                            // Source MAC address mapped to MAC_HASH
                                                            setting.setValue("mac_hash");
                                                            break;
                                                        case FAILOVER_EXPLICIT:
                                                        default:
                                                            break;
                                                    }
                                                    // when not LACP and teaming and bonding is not supported for switch port configuration
                                                    // result in LCM error
                                                    if (!"lacp".equalsIgnoreCase(portChannelProtocol)) {
                                                        boolean lcm = false;
                                                        String portChannelValue = serverComponent.getParameterValue("asm::server", PORT_CHANNEL_PROTOCOL);
                                                        ServiceTemplateOption selectedOption = setting.getOptions().stream().filter(
                                                                option -> option.getValue().equals(setting.getValue())).findFirst().orElse(null);
                                                        if (selectedOption != null && CollectionUtils.isNotEmpty(selectedOption.getDependencies())) {
                                                            ServiceTemplateDependency dependency = selectedOption.getDependency(PORT_CHANNEL_PROTOCOL);
                                                            if (dependency != null && StringUtils.isNotBlank(dependency.getDependencyValue())) {
                                                                String[] values = dependency.getDependencyValue().split(",");
                                                                Set<String> valueSet = new HashSet<>(Arrays.asList(values));
                                                                if (!valueSet.contains(portChannelValue))
                                                                    lcm = true;
                                                            }
                                                        }
                                                        if (lcm) {
                                                            logger.error("The host " + hostName + " teaming and bonding configuration " + setting.getValue()
                                                                    + " is not supported for the switch port configuration value " + portChannelValue + ".");
                                                            serverComponent.getComponentValid().setValid(false);
                                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingOrInvalidTeamingPolicy(hostName));
                                                        }
                                                    }
                                                } else {
                                                    serverComponent.getComponentValid().setValid(false);
                                                    serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingOrInvalidTeamingPolicy(hostName));
                                                }
                                            }
                                            break;
                                        case "scaleio_sdc_guid":
                                            if (sdc != null && StringUtils.isNotBlank(sdc.getSdcGuid())) {
                                                setting.setValue(sdc.getSdcGuid());
                                            }
                                            break;
                                        case "scaleio_sdc_id":
                                            if (sdc != null && StringUtils.isNotBlank(sdc.getId())) {
                                                setting.setValue(sdc.getId());
                                            }
                                            break;
                                        case "scaleio_sds_guid":
                                            if (sds != null && StringUtils.isNotBlank(sds.getId())) {
                                                setting.setValue(sds.getId());
                                            }
                                            break;
                                        // Compression is reported as enabled if any selected
                                        // protection domain kept an acceleration pool, meaning at
                                        // least one of this host's storage pools names an
                                        // acceleration pool that exists.
                                        case "compression_enabled":
                                            setting.setValue("false");
                                            if (selectedProtectionDomains != null) {
                                                // if enabled set to true
                                                for (ProtectionDomain pd : selectedProtectionDomains.values()) {
                                                    if (CollectionUtils.isNotEmpty(pd.getAccelerationPool())) {
                                                        setting.setValue("true");
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        case "replication_enabled":
                                            // Compares the SDR IPs of the configured protection
                                            // domain with this host's SDS IPs. Any overlap gives
                                            // "true", and an empty side on either set gives
                                            // "false". With both sets non-empty but disjoint the
                                            // template value is left as it is.
                                            Set<String> flexOSSDRIps = new HashSet<>();
                                            Set<String> sdsIpList = new HashSet<>();
                                            if (CollectionUtils.isNotEmpty(protectionDomain.getSdrList())) {
                                                List<SDR> theseSDRs = protectionDomain.getSdrList();
                                                if (CollectionUtils.isNotEmpty(theseSDRs)) {
                                                    theseSDRs.stream().forEach(sdr -> {
                                                        if (CollectionUtils.isNotEmpty(sdr.getIpList())) {
                                                            sdr.getIpList().forEach(sdsipinfo -> flexOSSDRIps.add(sdsipinfo.getIp()));
                                                        }
                                                    });
                                                }
                                            }
                                            if (sds != null && CollectionUtils.isNotEmpty(flexOSSDRIps)) {
                                                sds.getIpList().forEach(sdsinfo -> sdsIpList.add(sdsinfo.getIp()));
                                            }
                                            if (CollectionUtils.isNotEmpty(sdsIpList) && CollectionUtils.isNotEmpty(flexOSSDRIps)) {
                                                if (!Collections.disjoint(flexOSSDRIps, sdsIpList)) {
                                                    // if SDS-SDR overlap set to true
                                                    setting.setValue("true");
                                                }
                                            } else {
                                                // set to false
                                                setting.setValue("false");
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case "asm::esxiscsiconfig":
                                // The stored network configuration is rebuilt from inventory and
                                // vCenter data: physical NIC FQDDs are assigned, switch uplinks
                                // are mapped to networks per partition, unmapped fabrics are
                                // dropped, and the result is serialized back.
                                ServiceTemplateSetting networkConfigurationSetting = category.getParameter("network_configuration");
                                if (networkConfigurationSetting != null) {
                                    networkConfigurationSetting.setNetworkIpAddressList(null);
                                    NetworkConfiguration networkConfiguration =
                                            ServiceTemplateUtil.deserializeNetwork(networkConfigurationSetting.getValue());
                                    if (networkConfiguration != null) {
                                        // The filter runs in brownfield mode with the host's known
                                        // MACs as used MACs, so NIC selection follows the ports
                                        // vCenter reports.
                                        FilterEnvironment filterEnvironment = new FilterEnvironment();
                                        filterEnvironment.initEnvironment(serverComponent, getNetworksMap());
                                        filterEnvironment.setBrownfield(true);
                                        filterEnvironment.setUsedMACs(macVMNicMap.keySet());
                                        RAIDConfiguration raidConfiguration = getServerFilteringUtil().isRaidConditionSatisfied(server, filterEnvironment);
                                        selectedServer = new SelectedServer(deviceInventoryEntity.getRefId(),
                                                deviceInventoryEntity.getServiceTag(), deviceInventoryEntity.getIpAddress(), serverComponent.getId(), raidConfiguration);
                                        // A failed NIC check leaves this category's switch, so the
                                        // network_configuration setting keeps its template value
                                        // and no switch or IP processing happens for this host.
                                        if (!getServerFilteringUtil().findServerNicCapabilities(filterEnvironment, selectedServer)) {
                                            logger.warn("NIC capabilities test did not pass for server " + selectedServer.getRefId() +
                                                    ", servicetag = " + selectedServer.getServiceTag() + ", IP address = " + selectedServer.getIpAddress());
                                            break;
                                        }
                                        ServerFilteringUtil.assignFqddsToNetworkConfiguration(networkConfiguration, selectedServer);
                                        if (getServerFilteringUtil().containsPerc755Controllers(selectedServer)) {
                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.unsupportedPERCController(serverComponent.getName()));
                                            serverComponent.getComponentValid().setValid(false);
                                        }
                                        // adjust the script parameter if standard switches
                                        boolean standardSwitches = false;
                                        // Any host virtual switch whose id is a selected VDS key
                                        // and that has active uplinks and port groups counts as a
                                        // standard switch. Its uplinks, with "vusb" devices
                                        // removed from the attribute list itself, are added to
                                        // this host's entry in vdsdtoMap. Finding one marks the
                                        // cluster's vds_enabled as "standard" and this server as
                                        // invalid.
                                        List<HostVirtualSwitchDTO> virtualSwitchDTOS = hostDTO.getHostVirtualSwitches();
                                        if (CollectionUtils.isNotEmpty(virtualSwitchDTOS)) {
                                            Set<String> selectedVdsSettings = getVdsNetworkingMap().keySet();
                                            for (HostVirtualSwitchDTO virtualSwitchDTO : virtualSwitchDTOS) {
                                                if (selectedVdsSettings.contains(virtualSwitchDTO.getId())) {
                                                    List<String> activeUplinks = (List<String>) virtualSwitchDTO.getAttribute(ACTIVE_UPLINKS);
                                                    if (CollectionUtils.isNotEmpty(activeUplinks)) {
                                                        // weed out the vusb devices
                                                        activeUplinks.removeIf(uplink -> uplink != null && uplink.startsWith("vusb"));
                                                    }
                                                    List<HostPortGroupDTO> hostPortGroups = virtualSwitchDTO.getHostPortGroups();
                                                    if (CollectionUtils.isNotEmpty(hostPortGroups) && CollectionUtils.isNotEmpty(activeUplinks)) {
                                                        List<Map<String, Object>> hostNicsList = getVdsdtoMap().get(virtualSwitchDTO.getId());
                                                        if (null == hostNicsList) {
                                                            hostNicsList = new ArrayList<>();
                                                            getVdsdtoMap().put(virtualSwitchDTO.getId(), hostNicsList);
                                                        }
                                                        // At most one entry per host per switch: an existing
                                                        // entry with this host_id is reused and extended,
                                                        // otherwise a new one is added to the switch's list.
                                                        Map<String, Object> hostNicMap = hostNicsList.stream().filter(entry -> {
                                                            String hostEntryId = (String) entry.get("host_id");
                                                            if (hostEntryId != null && hostEntryId.equals(hostDTO.getId())) {
                                                                return true;
                                                            }
                                                            return false;
                                                        }).findFirst().orElse(null);
                                                        if (null == hostNicMap) {
                                                            hostNicMap = new LinkedHashMap<>();
                                                            hostNicsList.add(hostNicMap);
                                                        }
                                                        String hostEntryId = (String) hostNicMap.get("host_id");
                                                        if (null == hostEntryId) {
                                                            hostEntryId = hostDTO.getId();
                                                            hostNicMap.put("host_id", hostEntryId);
                                                        }
                                                        List<String> devices = (List<String>) hostNicMap.get("devices");
                                                        if (null == devices) {
                                                            devices = new ArrayList<>();
                                                        }
                                                        devices.addAll(activeUplinks);
                                                        hostNicMap.put("devices", devices);
                                                        standardSwitches = true;
                                                    }
                                                }
                                            }
                                        }
                                        if (standardSwitches) {
                                            ServiceTemplateComponent clusterComponent = getClusterComponent();
                                            // Locked on the cluster component because it is the
                                            // one object every host of the cluster writes to here.
                                            synchronized (clusterComponent) {
                                                ServiceTemplateSetting switchType = clusterComponent.getParameter("asm::cluster", "vds_enabled");
                                                if (switchType != null) {
                                                    switchType.setValue("standard");
                                                }
                                            }
                                            logger.error("vSphere Standard Switches found for Node " + serverComponent.getName() + " in VCenter Cluster " + clusterComponent.getName());
                                            serverComponent.getComponentValid().setValid(false);
                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.vSphereStandardSwitches(serverComponent.getName()));
                                        }
                                        // NSX-T hosts have no VDS uplinks for their NSX NICs, so
                                        // every vmnic of this host not already listed under some
                                        // switch entry for this host goes into a synthetic "N-VDS"
                                        // entry. Its networks come only if vdsNetworkingMap has an
                                        // "N-VDS" key, and put replaces any list already stored
                                        // under that key.
                                        if (nsxtService) {
                                            logger.debug("Processing NSX-T Host " + hostDTO.getName() + " in order to fake out Networking");

                                            Set<String> vmnicsSet = new HashSet<>(macVMNicMap.values());
                                            for (Map.Entry<String, List<Map<String, Object>>> entry : getVdsdtoMap().entrySet()) {
                                                for (Map<String, Object> hostEntry : entry.getValue()) {
                                                    String hostEntryId = (String) hostEntry.get("host_id");
                                                    if (hostDTO.getId().equals(hostEntryId)) {
                                                        List<String> devices = (List<String>) hostEntry.get("devices");
                                                        if (devices != null && !devices.isEmpty()) {
                                                            vmnicsSet.removeIf(vmnic -> (devices.contains(vmnic)));
                                                        }
                                                    }
                                                }
                                            }
                                            Map<String, Object> copiedEntry = new HashMap<>();
                                            copiedEntry.put("host_id", hostDTO.getId());
                                            copiedEntry.put("devices", new ArrayList<>(vmnicsSet));
                                            // create a virtual switch to include the nic that would normally be
                                            // part of the virtual switch for NSX
                                            List<Map<String, Object>> hostNicsList = new ArrayList<>();
                                            hostNicsList.add(copiedEntry);
                                            getVdsdtoMap().put("N-VDS", hostNicsList);
                                        }
                                        Set<String> usedNetworkIds = new HashSet<>();
                                        Set<Fabric> interfacesToRemove = new HashSet<>();
                                        // A fabric is kept only if at least one of its interfaces
                                        // maps a network. For each FQDD, partition number "2"
                                        // gives index 1. The server NIC with the same FQDD is
                                        // resolved through its LAN MAC identity to a vmnic, and
                                        // the switch listing that vmnic for this host supplies the
                                        // partition's network ids.
                                        for (Fabric fabric : networkConfiguration.getInterfaces()) {
                                            boolean foundNetwork = false;
                                            for (Interface fbInterface : fabric.getInterfaces()) {
                                                if (StringUtils.isBlank(fbInterface.getFqdd())) {
                                                    continue;
                                                }
                                                // walk over NICs and partitions
                                                NicFQDD nicFQDD = new NicFQDD(fbInterface.getFqdd());
                                                int partionIndex = Integer.parseInt(nicFQDD.getPartition()) - 1;
                                                // organize networks to vds parents
                                                for (LogicalNetworkInterface lni : server.getNetworkInterfaceList()) {
                                                    boolean foundNetworkForLogicalInterface = false;
                                                    if (fbInterface.getFqdd().equals(lni.getFqdd())) {
                                                        Partition partition = fbInterface.getPartitions().get(partionIndex);
                                                        if (partition != null) {
                                                            inventoryLoop:
                                                            for (LogicalNetworkIdentityInventory inventory : lni.getIdentityList()) {
                                                                switch (inventory.getIdentityType()) {
                                                                    case LAN_MAC:
                                                                        String vmnic = macVMNicMap.get(inventory.getPermanentIdentity().toLowerCase());
                                                                        if (StringUtils.isNotEmpty(vmnic)) {
                                                                            for (Map.Entry<String, List<Map<String, Object>>> entry : getVdsdtoMap().entrySet()) {
                                                                                for (Map<String, Object> hostEntry : entry.getValue()) {
                                                                                    String hostEntryId = (String) hostEntry.get("host_id");
                                                                                    if (hostDTO.getId().equals(hostEntryId)) {
                                                                                        List<String> devices = (List<String>) hostEntry.get("devices");
                                                                                        if (CollectionUtils.isNotEmpty(devices)) {
                                                                                            if (devices.contains(vmnic)) {
                                                                                                Set<String> networkIdsSet = getVdsNetworkingMap().get(entry.getKey());
                                                                                                if (CollectionUtils.isNotEmpty(networkIdsSet)) {
                                                                                                    List<String> networkIds = new ArrayList<>(networkIdsSet);
                                                                                                    partition.setNetworks(networkIds);
                                                                                                    usedNetworkIds.addAll(networkIds);
                                                                                                    foundNetworkForLogicalInterface = true;
                                                                                                    foundNetwork = true;
                                                                                                    // After the first switch that supplies networks, the
                                                                                                    // search moves on to the NIC's next identity, so a
                                                                                                    // later identity can overwrite the partition's
                                                                                                    // networks.
                                                                                                    continue inventoryLoop;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        break;
                                                                    default:
                                                                        break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // An unsupported NIC invalidates the component only
                                                    // when networks were actually assigned through it;
                                                    // unused unsupported NICs are ignored.
                                                    if (foundNetworkForLogicalInterface & !getServerFilteringUtil().isNICSupported(lni)) {
                                                        serverComponent.getComponentValid().addMessage(AsmManagerMessages.unsupportedNIC(lni.getProductName(), serverComponent.getName()));
                                                        serverComponent.getComponentValid().setValid(false);
                                                        logger.debug("Found unsupported NIC: " + lni.getFqdd() + ", product name= " + lni.getProductName());
                                                    }
                                                }
                                            }
                                            if (!foundNetwork) {
                                                interfacesToRemove.add(fabric);
                                            }
                                        }
                                        cleanUpInterfacesOnNetworkConfiguration(networkConfiguration, interfacesToRemove);
                                        // With every fabric removed, no vCenter network could be
                                        // placed on a physical NIC, so the host is flagged as
                                        // missing network settings.
                                        if (networkConfiguration.getInterfaces().isEmpty()) {
                                            // unable to map networks to ESXi host
                                            logger.error("Missing Network Mapping for Host " + serverComponent.getName() + " in VCenter Cluster " + this.clusterComponent.getName());
                                            serverComponent.getComponentValid().setValid(false);
                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingNetworkSettingForHost(hostDTO.getName()));
                                        }
                                        // add the ipaddress attributes
                                        List<String> ipAddressList = (List<String>) hostDTO.getAttribute("host_ip_addresses");
                                        BrownfieldUtil.processIpAddresses(getNetworkIpAddressMap(), serverComponent, ipAddressList, usedNetworkIds,
                                                serverNetworksMap, getNetworksMap(), getNetworkIpRangeMap(), getSubnetUtilsMap());
                                        networkConfigurationSetting.setValue(ServiceTemplateUtil.serializeNetwork(networkConfiguration));
                                    }
                                }
                                break;
                            case "asm::idrac":
                                // The returned configuration setting, if any, is removed from the
                                // iDRAC category after processing.
                                configXML = processServerIDracResource(serverComponent, category, sds != null ? sds.getId() : null, sdc != null ? sdc.getSdcGuid() : null,
                                        deviceInventoryEntity, server.getBootSource());
                                if (configXML != null) {
                                    category.getParameters().remove(configXML);
                                }
                                break;
                            case "asm::bios":
                                for (ServiceTemplateSetting setting : category.getParameters()) {
                                    switch (setting.getId()) {
                                        case "bios_configuration":
                                            setting.setValue("basic");
                                            break;
                                        case "ProcVirtualization":
                                        case "ProcExecuteDisable":
                                            setting.setValue("Enabled");
                                            break;
                                        case "boot_mode":
                                            // Boot mode comes from the cached inventory facts and
                                            // is set only when known; otherwise the template value
                                            // stays.
                                            String bootMode = DeviceInventoryUtils.getBootModeByFacts(deviceInventoryEntity,
                                                    getDeviceInventoryFactsCache());
                                            if (StringUtils.isNotEmpty(bootMode)) {
                                                setting.setValue(bootMode);
                                            }
                                            break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                // existing component: reuse it and refresh its settings
                serverComponent = defaultComponent;
                serverComponent.setIdentifier(hostDTO.getId());
                serverComponent.setBrownfield(true);
                BrownfieldUtil.updateExistingComponent(serverComponent, hostName, getNetworksMap(), deploymentID,
                        getAsmDeployerService(), type);
                serverComponent.getRelatedComponents().clear();
                serverComponent.getAssociatedComponents().clear();
                selectedServer = BrownfieldUtil.buildSelectedServer(serverComponent, server, deviceInventoryEntity,
                        getNetworksMap(), getServerFilteringUtil());
            }

            // Disk settings are gathered from every selected protection domain into one
            // configuration and then applied with this host's SDS id. The SDS also selects the
            // fault-set setting.
            if (BrownfieldServiceType.HYPERCONVERGED.equals(type)) {
                ScaleIODiskConfiguration diskConfiguration = new ScaleIODiskConfiguration();
                selectedProtectionDomains.values().forEach(protectionDomain -> getDiskConfigurationForProtectionDomain(protectionDomain,
                        diskConfiguration));
                processDiskConfiguration(serverComponent, diskConfiguration, server, selectedServer, sds != null ? sds.getId() : null,
                        selectedProtectionDomains.values());
                BrownfieldUtil.addDeploymentFaultSetSetting(getScaleIOSystem(), serverComponent, sds);
            }
        }
        return serverComponent;
    }

    /**
     * Get the teaming policy from vcenter inventory at the datacenter, cluster, vds, portgroup switch level
     */
    protected void getTeamingPolicy(HostDTO hostDTO, ServiceTemplateComponent serverComponent, DatacenterDTO datacenterDTO,
                                    Map<String, String> policy_settings) {
        String teamingPolicy = null;
        List<PortGroupDTO> hostPortGroups = hostDTO.getPortGroups();
        Map<Integer, PortGroupDTO> portGroupDTOMap = new HashMap<>();
        // Only port groups with a positive VLAN are kept, keyed by VLAN, so two port groups on the
        // same VLAN leave only the later one.
        if (CollectionUtils.isNotEmpty(hostPortGroups)) {
            hostPortGroups.forEach(portGroupDTO -> {
                Integer vlanId = (Integer) portGroupDTO.getAttributes().get("vlan_id");
                if (vlanId != null && vlanId > 0) {
                    portGroupDTOMap.put(vlanId, portGroupDTO);
                }
            });
        }
        // Candidate networks are all networks of the selected switches of the five listed types;
        // after sorting, the first one decides. For example, hypervisor management outranks public
        // LAN.
        if (!portGroupDTOMap.isEmpty()) {
            // find the preferred network
            List<com.selnenia.pg.asm.identitypool.api.network.model.Network> mgmtNetworksList = getVdsNetworkingMap().values().stream()
                    .flatMap(networkIdSet -> networkIdSet.stream()).map(networkId -> getNetworksMap().get(networkId))
                    .filter(network -> network != null && (network.getType() == NetworkType.HYPERVISOR_MANAGEMENT
                            || network.getType() == NetworkType.SCALEIO_MANAGEMENT || network.getType() == NetworkType.PUBLIC_LAN
                            || network.getType() == NetworkType.PRIVATE_LAN || network.getType() == NetworkType.HYPERVISOR_MIGRATION))
                    .collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(mgmtNetworksList)) {
                // order the list by preferred type
                mgmtNetworksList.sort(new PreferredStaticManagementNetworkComparator());
                com.selnenia.pg.asm.identitypool.api.network.model.Network mgmtNetwork = mgmtNetworksList.get(0);
                if (mgmtNetwork != null) {
                    teamingPolicy = portGroupDTOMap.entrySet().stream().filter(pgEntry -> {
                        if (pgEntry != null && pgEntry.getKey() != null && pgEntry.getKey().equals(mgmtNetwork.getVlanId())
                        )
                            return true;
                        return false;
                    }).map(pgEntry -> pgEntry.getValue()).filter(portGroupDTO -> {
                        String policy = (String) portGroupDTO.getAttributes().get(TEAMING_POLICY);
                        if (policy != null)
                            return true;
                        return false;
                    }).map(portGroupDTO -> (String) portGroupDTO.getAttributes().get(TEAMING_POLICY)).findFirst().orElse(null);

                    /*
                     * check for port_channel_protocol to be LACP. The lacp_lag_info(cluster-> vds) is
                     * mode:active name field should be part of the active uplinks for the port group
                     * If all port groups associated with the networks has this then set port_channel_protocol to lacp
                     */

                    Map<String, Boolean> portGroupCheck = new HashMap<>();

                    // Each port group is checked against each datacenter VDS that has active LAGs
                    // and contains it. One active LAG name found among its active uplinks records
                    // true; otherwise false is recorded only if nothing was recorded yet, so a
                    // later match still turns false into true. For example, uplinks [lag1,
                    // uplink1] with an active LAG "LAG1" give true.
                    for (Integer portGroupKey : portGroupDTOMap.keySet()) {
                        String portGroupId = portGroupDTOMap.get(portGroupKey).getId();
                        for (VDSDTO currentVds : datacenterDTO.getChildrenByType(VDSDTO.class)) {
                            List<Map<String, String>> lagInfoList = (ArrayList<Map<String, String>>) currentVds.getAttribute(LACP_LAG_INFO);
                            List<Map<String, String>> activeLagInfoList = null;
                            if (lagInfoList != null) {
                                activeLagInfoList = lagInfoList.stream().filter(
                                                lagInfo -> lagInfo != null && StringUtils.equalsIgnoreCase(lagInfo.get(MODE), ACTIVE))
                                        .collect(Collectors.toList());
                            }
                            PortGroupDTO vdsPortGroup = currentVds.getChildrenByType(PortGroupDTO.class).stream().filter(
                                            pgEntry -> pgEntry != null && StringUtils.equalsIgnoreCase(pgEntry.getId(), portGroupId))
                                    .findFirst().orElse(null);
                            if (vdsPortGroup != null && CollectionUtils.isNotEmpty(activeLagInfoList)) {
                                ArrayList<String> portGroupActiveUplinks = (ArrayList<String>) vdsPortGroup.getAttribute(ACTIVE_UPLINKS);
                                if (portGroupActiveUplinks != null) {
                                    for (Map<String, String> lagInfo : activeLagInfoList) {
                                        String foundLACPLag = portGroupActiveUplinks.stream().filter(
                                                        uplink -> StringUtils.equalsIgnoreCase(lagInfo.get(NAME), uplink))
                                                .findFirst().orElse(null);
                                        if (foundLACPLag != null) {
                                            portGroupCheck.put(portGroupId, true);
                                        } else {
                                            portGroupCheck.putIfAbsent(portGroupId, false);
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // evaluate overall LACP status
                    if (!portGroupCheck.isEmpty() && portGroupCheck.containsValue(true)) {
                        // if any check is false shouldn't be a mix of LACP and non-LACP networks
                        if (portGroupCheck.containsValue(false)) {
                            logger.error("Can not have a mix of LACP and non LACP VDS.");
                            if (serverComponent != null) {
                                serverComponent.getComponentValid().setValid(false);
                                serverComponent.getComponentValid().addMessage(AsmManagerMessages.mixedLACPAndNonLACPVDSPortGroups(
                                        serverComponent.getName()));
                            }
                        } else {
                            policy_settings.put(PORT_CHANNEL_PROTOCOL, "lacp");
                        }
                    }
                }
            }
        }

        // The fallback considers only hypervisor and ScaleIO management networks, takes the first
        // in map iteration order without the sort, and reads the teaming attribute of the host
        // virtual switch whose id carries that network.
        if (null == teamingPolicy) {
            List<HostVirtualSwitchDTO> virtualSwitchDTOS = hostDTO.getHostVirtualSwitches();
            if (CollectionUtils.isNotEmpty(virtualSwitchDTOS)) {
                String mgmtNetworkId = getVdsNetworkingMap().values().stream()
                        .flatMap(networkIdSet -> networkIdSet.stream()).map(networkId -> getNetworksMap().get(networkId))
                        .filter(network -> network != null && (network.getType() == NetworkType.HYPERVISOR_MANAGEMENT
                                || network.getType() == NetworkType.SCALEIO_MANAGEMENT)).map(com.selnenia.pg.asm.identitypool.api.network.model.Network::getId)
                        .findFirst().orElse(null);
                if (mgmtNetworkId != null) {
                    String virtualSwitchId = getVdsNetworkingMap().entrySet().stream().filter(entry -> entry.getValue().contains(mgmtNetworkId)).map(Map.Entry::getKey)
                            .findFirst().orElse(null);
                    if (virtualSwitchId != null) {
                        teamingPolicy = virtualSwitchDTOS.stream().filter(virtualSwitchDTO -> virtualSwitchId.equals(virtualSwitchDTO.getId())).map(
                                        virtualSwitchDTO -> (String) virtualSwitchDTO.getAttribute(TEAMING_POLICY)).findFirst()
                                .orElse(null);
                    }
                }
            }
        }
        // Written even when null; callers treat a null teaming policy as missing and mark the
        // server invalid unless it is an NSX-T host.
        policy_settings.put(TEAMING_POLICY, teamingPolicy);
    }

    /**
     * The first host reporting a protection domain stores its per-host copy in the cluster map.
     * Later hosts append their storage and acceleration pools to that stored object without
     * checking for duplicates.
     */
    private synchronized void processSelectedProtectionDomains(Map<String, ProtectionDomain> selectedProtectionDomains) {
        selectedProtectionDomains.values().forEach(protectionDomain -> {
            ProtectionDomain clusterPD = getClusterProtectionDomains().get(protectionDomain.getGeneral().getId());
            if (clusterPD == null) {
                clusterPD = protectionDomain;
            } else {
                clusterPD.getStoragePools().addAll(protectionDomain.getStoragePools());
                clusterPD.getAccelerationPool().addAll(protectionDomain.getAccelerationPool());
            }
            getClusterProtectionDomains().put(clusterPD.getGeneral().getId(), clusterPD);
        });
    }

    private IEncryptionDAO getEncryptionDAO() {
        return encryptionDAO;
    }

    public void setEncryptionDAO(IEncryptionDAO encryptionDAO) {
        this.encryptionDAO = encryptionDAO;
    }

    public ProtectionDomain getProtectionDomain() {
        return protectionDomain;
    }

    public void setProtectionDomain(ProtectionDomain protectionDomain) {
        this.protectionDomain = protectionDomain;
    }

    private Map<String, ProtectionDomain> getClusterProtectionDomains() {
        return clusterProtectionDomains;
    }

    public void setClusterProtectionDomains(Map<String, ProtectionDomain> clusterProtectionDomains) {
        this.clusterProtectionDomains = clusterProtectionDomains;
    }

    private List<DeviceInventoryEntity> getScaleIOGateways() {
        return scaleIOGateways;
    }

    public void setScaleIOGateways(List<DeviceInventoryEntity> scaleIOGateways) {
        this.scaleIOGateways = scaleIOGateways;
    }

    private Map<String, List<Map<String, Object>>> getVdsdtoMap() {
        return vdsdtoMap;
    }

    /**
     * Merges into this task's own map instead of replacing it. The lists are shared by reference,
     * so entries added during processing are visible to the caller's lists.
     */
    public void setVdsdtoMap(Map<String, List<Map<String, Object>>> vdsdtoMap) {
        this.vdsdtoMap.putAll(vdsdtoMap);
    }

    public Map<String, Set<String>> getVdsNetworkingMap() {
        return vdsNetworkingMap;
    }

    public void setVdsNetworkingMap(Map<String, Set<String>> vdsNetworkingMap) {
        this.vdsNetworkingMap = vdsNetworkingMap;
    }

    public BrownfieldServiceType getType() {
        return type;
    }

    public void setType(BrownfieldServiceType type) {
        this.type = type;
    }

    public ServiceTemplateComponent getClusterComponent() {
        return clusterComponent;
    }

    public void setClusterComponent(ServiceTemplateComponent clusterComponent) {
        this.clusterComponent = clusterComponent;
    }

    @Override
    public void setDefaultTemplate(ServiceTemplate defaultTemplate) {
        this.defaultTemplate = defaultTemplate;
    }

    public void setHostDTO(HostDTO hostDTO) {
        this.hostDTO = hostDTO;
    }

    public DatacenterDTO getDatacenterDTO() {
        return datacenterDTO;
    }

    public void setDatacenterDTO(DatacenterDTO datacenterDTO) {
        this.datacenterDTO = datacenterDTO;
    }

    public DeviceInventoryEntity getScaleIOGatewayEntity() {
        return scaleIOGatewayEntity;
    }

    public PuppetScaleIOSystem getScaleIOSystem() {
        return scaleIOSystem;
    }

    public void setOsImageId(final String osImageId) {
        this.osImageId = osImageId;
    }

    @Override
    public ServiceTemplate getDefaultTemplate() {
        return defaultTemplate;
    }

    public HostDTO getHostDTO() {
        return hostDTO;
    }

    public void setScaleIOGatewayEntity(DeviceInventoryEntity scaleIOGatewayEntity) {
        this.scaleIOGatewayEntity = scaleIOGatewayEntity;
    }

    public void setScaleIOSystem(PuppetScaleIOSystem scaleIOSystem) {
        this.scaleIOSystem = scaleIOSystem;
    }

    private Map<String, String> getFaultSetIPNameMap() {
        return faultSetIPNameMap;
    }

    public void setFaultSetIPNameMap(Map<String, String> faultSetIPNameMap) {
        this.faultSetIPNameMap = faultSetIPNameMap;
    }

    public Boolean getPartialNetworkAutomation() {
        return partialNetworkAutomation;
    }

    public void setPartialNetworkAutomation(Boolean partialNetworkAutomation) {
        this.partialNetworkAutomation = partialNetworkAutomation;
    }

    private String getOsImageId() {
        return osImageId;
    }

    /**
     * Orders networks by the rank of their type in the enum below, with types not listed ranked as
     * OTHER, last. For example, SCALEIO_MANAGEMENT sorts before PRIVATE_LAN.
     */
    private static class PreferredStaticManagementNetworkComparator implements Comparator<com.selnenia.pg.asm.identitypool.api.network.model.Network> {

        private enum order {
            HYPERVISOR_MANAGEMENT,
            SCALEIO_MANAGEMENT,
            PUBLIC_LAN,
            PRIVATE_LAN,
            HYPERVISOR_MIGRATION,
            OTHER,
        }

        /**
         * A type name absent from the enum gives OTHER; any other failure, such as a null type, is
         * logged and also gives OTHER.
         */
        private order valueOf(com.selnenia.pg.asm.identitypool.api.common.model.NetworkType networkType) {
            try {
                return order.valueOf(networkType.name());
            } catch (IllegalArgumentException e) {
                return order.OTHER;
            } catch (Exception e) {
                logger.error(e);
            }
            return order.OTHER;
        }

        @Override
        public int compare(com.selnenia.pg.asm.identitypool.api.network.model.Network n1, com.selnenia.pg.asm.identitypool.api.network.model.Network n2) {
            return valueOf(n1.getType()).compareTo(valueOf(n2.getType()));
        }
    }

    /**
     * Created on first use and then reused; it reads JAXB annotations through the JAXB
     * introspector.
     */
    private ObjectMapper getJaxbObjectMapper() {
        if (jaxbObjectMapper == null) {
            jaxbObjectMapper = new ObjectMapper();
            AnnotationIntrospector ai = new JaxbAnnotationIntrospector(jaxbObjectMapper.getTypeFactory());
            jaxbObjectMapper.setAnnotationIntrospector(ai);
        }
        return jaxbObjectMapper;
    }

    /**
     * Created lazily under the instance lock so that the first caller and call() get the same set.
     */
    public synchronized Set<String> getCloudLinkIps() {
        if (null == cloudLinkIps) {
            cloudLinkIps = new HashSet<>();
        }
        return cloudLinkIps;
    }

    public void setCloudLinkIps(Set<String> cloudLinkIps) {
        this.cloudLinkIps = cloudLinkIps;
    }

    public INetworkService getNetworkService() {
        return networkService;
    }

    public String getFirmwareRepositoryId() {
        return firmwareRepositoryId;
    }

    public void setFirmwareRepositoryId(String firmwareRepositoryId) {
        this.firmwareRepositoryId = firmwareRepositoryId;
    }

    public void setNetworkService(INetworkService networkService) {
        this.networkService = networkService;
    }

    public NetworkingUtil getNetworkingUtil() {
        return networkingUtil;
    }

    public ServiceTemplateUtil getServiceTemplateUtil() {
        return serviceTemplateUtil;
    }

    public void setServiceTemplateUtil(ServiceTemplateUtil serviceTemplateUtil) {
        this.serviceTemplateUtil = serviceTemplateUtil;
    }
}
