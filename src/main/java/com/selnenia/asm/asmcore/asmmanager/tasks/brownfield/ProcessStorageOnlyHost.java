/*
 * Builds a brownfield Deployment for an existing Linux storage-only SDS host, so that the host can
 * be described as a managed server component. call() asks the deployer for the host's Ansible
 * facts and scans each network interface to map MAC addresses to the CIDRs they carry. It also
 * collects the host's IPv4 addresses and finds the bond mode, then takes the SDS's existing
 * component or a default template component. getServerComponent fills that component's settings
 * from the facts, the protection domain and the injected CIDR-to-network map, then adds disk and
 * fault-set settings. Collaborators and inputs are supplied through setters and inherited getters,
 * and must be in place before call() runs.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks.brownfield;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldServiceType;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.NetworkSetting;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.NicFQDD;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible.AnsibleServerFacts;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDR;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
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
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.tasks.model.brownfield.HostDetails;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.brownfield.BrownfieldUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.FilterEnvironment;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.NetworkingUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServerFilteringUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmdeployer.client.AsmDeployerAnsibleServer;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkIdentityInventory;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkInterface;
import com.selnenia.pg.asm.server.client.device.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;
import org.apache.log4j.Logger;

/**
 * Discover Brownfield Deployment for Storage Only Node
 */
public class ProcessStorageOnlyHost extends ProcessHost implements Callable<Deployment> {
    private static final Logger logger = Logger.getLogger(ProcessStorageOnlyHost.class);

    /**
     * Linux bonding mode names as they appear under "mode" in a bond's Ansible facts;
     * getServerComponent maps them to port_channel_protocol and teaming_policy values.
     */
    private static final String MODE_4 = "802.3ad";
    private static final String MODE_0 = "balance-rr";
    private static final String MODE_1 = "active-backup";
    private static final String MODE_6 = "balance-alb";

    /**
     * Supplies the identifier, management IP and device reference of the host; the IP also names
     * the deployer device and is the fallback component IP.
     */
    private HostDetails hostDetails;
    private SDS sds;
    private String osImageId;
    /**
     * Chooses which default template component call() falls back to when the SDS has no existing
     * component; it is unboxed there, so it must be non-null when that fallback is reached.
     */
    private Boolean partialNetworkAutomation;
    private ProtectionDomain protectionDomain;
    /**
     * Keyed by CIDR signature for host subnets, and also by a network type name, since the PXE
     * network is looked up with NetworkType.PXE.name().
     */
    private Map<String, NetworkSetting> cidrNetworkMap;
    /**
     * Shared set of host management IPs; each call() adds its own host's IP, and getCloudLinkIps
     * creates an empty set if none was injected.
     */
    private Set<String> cloudLinkIps;
    private INetworkService networkService;

    private NetworkingUtil networkingUtil;
    private ServiceTemplateUtil serviceTemplateUtil;
    /**
     * When non-blank, passed as the deployment id to BrownfieldUtil.updateExistingComponent for
     * components reused from an existing deployment.
     */
    private String originalDeploymentId;
    /**
     * Given to BrownfieldUtil.addDeploymentFaultSetSetting together with the SDS when the
     * fault-set setting is added.
     */
    private PuppetScaleIOSystem flexOSGateway;
    private Map<String, String> faultSetIPNameMap;
    
    public String getOriginalDeploymentId() {
    	return originalDeploymentId;
    }
    
    public void setOriginalDeploymentId(String originalDeploymentId) {
    	this.originalDeploymentId = originalDeploymentId;
    }
    
	/**
	 * Returns a Deployment holding one brownfield server component and its deployment device, or
	 * null when the deployer returns no server entity or no server component can be chosen. A
	 * failed lookup or any non-200 answer from the deployer raises BAD_REQUEST naming the server's
	 * service tag.
	 */
	@Override
	public Deployment call() throws AsmManagerCheckedException {
        logger.debug("Processing Storage Only SDS " + getHostDetails().getIdentifier() + " PowerFlex Mgmt Ip Address " + getHostDetails().getIpAddress() + " Server Device " + getHostDetails().getRefId());
        Deployment deployment = null;
        DeviceInventoryEntity serverEntityWithDeployment = null;
        // Inventory record of the host; it feeds the component, the deployment device and the
        // error message below.
        DeviceInventoryEntity serverEntity = getDeviceInventoryDAO().getDeviceInventory(getHostDetails().getRefId());
        // The deployer names these devices by the "red_hat-" prefix followed by the management IP.
        Response response = getAsmDeployerService().getDevice("red_hat-" + getHostDetails().getIpAddress());
        // The IP is recorded before the status check, so it stays in the shared set even when this
        // call throws.
        getCloudLinkIps().add(getHostDetails().getIpAddress());
        if (response != null && 200 == response.getStatus()) {
            AsmDeployerAnsibleServer ansibleServer = response.readEntity(AsmDeployerAnsibleServer.class);
            if (ansibleServer != null) {
                AnsibleServerFacts facts = ansibleServer.getFacts();
                // An SDS that already has a component from an earlier discovery reuses it; null
                // here sends the code to the default template below.
                ServiceTemplateComponent defaultComponent = BrownfieldUtil.getExistingComponent(getSds().getId(), getExistingComponentsMap());
                // macCidrMap maps a lowercased MAC to its CIDRs in insertion order;
                // permanentMacAddressMap maps a permanent MAC to the current MAC for interfaces
                // without IPv4.
                Map<String, Set<String>> macCidrMap = new HashMap<>();
                Set<String> ipAddresses = new HashSet<>();
                Map<String, String> permanentMacAddressMap = new HashMap<>();
                String teamingBond = null;

                for (String id : facts.getInterfaces()) {
                    // MDM interfaces (names ending in "_mdm") and loopback are left out of network
                    // discovery.
                    if (id.endsWith("_mdm") || id.equals("lo")) {
                        continue;
                    }
                    String key = "ansible_" + id;

                    // Ansible stores each interface's facts under "ansible_" plus the interface
                    // name.
                    Map<String, Object> details = (HashMap)facts.getAnsibleProperties().get(key);
                    if (details != null) {
                        // Only the first bond VLAN subinterface found sets the bond; for example
                        // "bond0.100" yields "bond0". A bond number of more than one digit does
                        // not match the pattern.
                        if (null == teamingBond && Pattern.matches("^bond[0-9]\\.[0-9]*$", id)) {
                            teamingBond = id.substring(0, id.indexOf("."));
                        }

                        Boolean active = (Boolean)details.get("active");
                        // Only active interfaces contribute MACs, CIDRs or addresses.
                        if (active) {
                            String macAddress = (String)details.get("macaddress");
                            if (StringUtils.isNotEmpty(macAddress)) {
                                String permMacAddress = (String)details.get("perm_macaddress");
                                Map<String, String> ipV4 = (HashMap)details.get("ipv4");
                                if (ipV4 != null && !ipV4.isEmpty()) {
                                    String address = ipV4.get("address");
                                    String network = ipV4.get("network");
                                    String netmask = ipV4.get("netmask");

                                    if (network != null && netmask != null) {
                                        // The subnet comes from the interface's network and
                                        // netmask; a 24-bit netmask yields a CIDR signature ending
                                        // in "/24", the form used as key in cidrNetworkMap.
                                        SubnetUtils interfaceSubnet = new SubnetUtils(network, netmask);
                                        String cidr = interfaceSubnet.getInfo().getCidrSignature();

                                        // Several interfaces can share a MAC, such as a bond and
                                        // its VLAN subinterfaces; each one adds its CIDR to the
                                        // same set.
                                        Set<String> cidrSet = macCidrMap.get(macAddress.toLowerCase());
                                        if (null == cidrSet) {
                                            cidrSet = new LinkedHashSet<>();
                                        }
                                        cidrSet.add(cidr);

                                        macCidrMap.put(macAddress.toLowerCase(), cidrSet);

                                        // An address is collected only when its interface also had
                                        // a network and netmask to form a CIDR.
                                        if (StringUtils.isNotEmpty(address)) {
                                            ipAddresses.add(address);
                                        }
                                    }

                                } else {
                                    // An active interface with no IPv4 whose permanent MAC differs
                                    // from its current MAC is recorded, so its CIDRs can be copied
                                    // from the current MAC below.
                                    if (StringUtils.isNotEmpty(permMacAddress) && !permMacAddress.equals(macAddress)) {
                                        permanentMacAddressMap.put(permMacAddress, macAddress);
                                    }
                                }
                            }
                        }
                    }
                }

                // check no bonding functionality and get permanentMacAddress's cidr set from active map
                boolean isNoBondingService = false;
                // Interfaces present but no bond subinterface found means no bonding;
                // getServerComponent then sets port_channel_protocol to "none" and teaming_policy
                // to "mode1".
                if (facts != null && CollectionUtils.isNotEmpty(facts.getInterfaces()) && teamingBond == null) {
                	isNoBondingService = true;
                }
                
                // Each permanent MAC gets the same CIDR set as its current MAC, because NIC
                // inventory is later matched by permanent identity rather than by the active MAC.
                if (!permanentMacAddressMap.isEmpty()) {
                    permanentMacAddressMap.entrySet().forEach(entry -> {
                        Set<String> cidrSet = macCidrMap.get(entry.getValue());
                        if (cidrSet != null) {
                            macCidrMap.put(entry.getKey().toLowerCase(), cidrSet);
                        }
                    });
                }

                // The mode is read from the bond master's own facts, for example "802.3ad" under
                // "ansible_bond0".
                String teamingMode = null;
                if (teamingBond != null) {
                    Map<String, Object> details = (HashMap)(facts.getAnsibleProperties().get("ansible_" + teamingBond));
                    if (details != null) {
                        teamingMode = (String)details.get("mode");
                    }
                }

                logger.debug("Found Ip Addresses in Host Interfaces " + String.join(",", ipAddresses));

                // Falls back to the default template's server component, and picks the partial
                // network variant when partial network automation is on; if neither id exists, no
                // deployment is built.
                if (null == defaultComponent) {
                    if (partialNetworkAutomation) {
                        defaultComponent = getDefaultTemplate().getComponents().stream()
                                .filter(component -> "component-server-partial-network-1".equals(component.getId())).findFirst().orElse(null);
                    } else {
                        defaultComponent = getDefaultTemplate().getComponents().stream()
                                .filter(component -> "component-server-1".equals(component.getId())).findFirst().orElse(null);
                    }
                }
                
                // Stays null unless an original deployment id was injected.
                String deploymentID = null;
                if (StringUtils.isNotBlank(getOriginalDeploymentId())) {
                    deploymentID = getOriginalDeploymentId();
                }

                // Without a component the method returns null instead of a Deployment.
                if (defaultComponent != null) {
                    ServiceTemplateComponent serverComponent = getServerComponent(serverEntity, getSds().getId(), facts, null,
                            getSds().getId(), teamingMode, BrownfieldServiceType.STORAGEONLY, defaultComponent, getProtectionDomain(), macCidrMap, ipAddresses, isNoBondingService, deploymentID);
                    if (serverComponent != null) {
                        // A component with no IP takes the host's management IP.
                        if (serverComponent.getIP() == null && getHostDetails() != null && getHostDetails().getIpAddress() != null) {
                            serverComponent.setIP(getHostDetails().getIpAddress());
                        }
                        // The deployment's template holds just this one server component, typed as
                        // a Linux storage-only brownfield template.
                        deployment = new Deployment();
                        ServiceTemplate serviceTemplate = new ServiceTemplate();
                        deployment.setServiceTemplate(serviceTemplate);

                        serviceTemplate.getComponents().add(serverComponent);
                        serviceTemplate.setBrownfieldTemplateType(BrownfieldTemplateType.LINUX_STORAGE_ONLY);

                        // The deployment device is built from the inventory record and tied to the
                        // component's id and type.
                        deployment.getDeploymentDevice().add(BrownfieldUtil.getBrownfieldDeploymentDeviceFromDeviceInventory(
                                serverEntity, serverComponent.getId(), serverComponent.getType(), getExistingDeviceMap()));
                    }
                }
            }
        } else {
            // Any deployer response that is missing or not 200 ends here, so no partial deployment
            // is returned.
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.invalidServerInventory(serverEntity.getServiceTag()));
        }
        return deployment;
    }

    /**
     * Produces the host's server component. A default component whose id is not one of the two
     * default template ids comes from an existing deployment and is updated in place. A default
     * one is copied and has its resource settings filled from the facts. Either way, disk
     * configuration for the protection domain and a fault-set setting are added. Returns null only
     * when defaultComponent is null. call() passes a null ntpServer, so ntp_server keeps its
     * template value on that path.
     */
    private ServiceTemplateComponent getServerComponent(final DeviceInventoryEntity deviceInventoryEntity, final String hostId, final AnsibleServerFacts facts,
            final String ntpServer, final String sdsId, final String teamingMode, final BrownfieldServiceType type, final ServiceTemplateComponent defaultComponent,
            final ProtectionDomain protectionDomain, final Map<String, Set<String>> macCidrMap,
            final Set<String> ipAddresses, boolean isNoBondingService, final String deploymentID) {

    	ServiceTemplateComponent serverComponent = null;

        String hostName = null;
        if (facts != null) {
        	hostName = facts.getHostname();
        }

        if (defaultComponent != null) {
        	
        	// The server inventory model supplies NIC, RAID and boot source data for the steps
        	// below.
        	Server server = getServerFilteringUtil().getServer(deviceInventoryEntity.getRefId());
            SelectedServer selectedServer = null;
                       
            // Components with other ids belong to an existing deployment and keep their settings,
            // apart from what updateExistingComponent changes.
            if (!"component-server-1".equals(defaultComponent.getId()) && !"component-server-partial-network-1".equals(defaultComponent.getId())) {
                           	   
            	// The existing component object itself is changed, not a copy.
            	serverComponent = defaultComponent;
            	
				serverComponent.setIdentifier(hostId);
				serverComponent.setBrownfield(true);
				BrownfieldUtil.updateExistingComponent(serverComponent, hostName, getNetworksMap(), deploymentID, getAsmDeployerService(), type);
				// Related and associated components are cleared, so the brownfield component
				// carries no links from its old template.
				serverComponent.getRelatedComponents().clear();
				serverComponent.getAssociatedComponents().clear();
				// In this branch the selected server is built here; in the template branch it is
				// built only inside the esxiscsiconfig category.
				selectedServer = BrownfieldUtil.buildSelectedServer(serverComponent, server, deviceInventoryEntity, getNetworksMap(), getServerFilteringUtil());
            
            } else {
            	
                // The default component is copied, so filling in settings leaves the shared
                // default template unchanged.
                serverComponent = BrownfieldUtil.getServiceTemplateComponent(deviceInventoryEntity, hostName, ServiceTemplateComponentType.SERVER,
                        new ServiceTemplateComponent(defaultComponent));
                // Filled by BrownfieldUtil.processIpAddresses with the networks this host uses.
                Map<String, Network> serverNetworksMap = new HashMap<>();

                setupBrownfieldServer(serverComponent, server, deviceInventoryEntity);

                if (serverComponent != null) {
                    // Set server component resource identifier
                    serverComponent.setIdentifier(hostId);

                    // Each resource category is filled by its id; settings and categories with
                    // other ids keep their template values.
                    for (ServiceTemplateCategory category : serverComponent.getResources()) {
                        switch (category.getId()) {
                            case "asm::server":
                                for (ServiceTemplateSetting setting : category.getParameters()) {
                                    switch (setting.getId()) {
                                        case "os_host_name":
                                            setting.setValue(hostName);
                                            break;

                                        case "os_image_type":
                                            // The OS image type is fixed to "redhat7" for these
                                            // hosts.
                                            setting.setValue("redhat7"); 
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
                                            // Credential handling is delegated, keyed by the host
                                            // id.
                                            updateServerCredentialSetting(serverComponent, setting, hostId);
                                            break;

                                        case "scaleio_enabled":
                                            // call() passes the SDS id here, so this is "true"
                                            // whenever the SDS has an id.
                                            if (sdsId != null) {
                                                setting.setValue(Boolean.TRUE.toString());
                                            } else {
                                                setting.setValue(Boolean.FALSE.toString());
                                            }
                                            break;

                                        case "scaleio_role":
                                            // The ScaleIO role follows the service type,
                                            // STORAGEONLY when called from call().
                                            setting.setValue(getScaleIORole(type));
                                            break;

                                        case "port_channel_protocol":
                                            // No bonding gives "none". Mode 802.3ad gives "lacp",
                                            // and the other three known modes give "none". Any
                                            // other mode, or no mode while bonding exists, marks
                                            // the component invalid with a teaming policy message.
                                            if (teamingMode == null && isNoBondingService) {
                                            	setting.setValue("none");
                                            } else {
                                                if (teamingMode != null) {
                                                    switch (teamingMode) {
                                                        case MODE_4:
                                                            setting.setValue("lacp");
                                                            break;
                                                        case MODE_0:
                                                        case MODE_1:
                                                        case MODE_6:
                                                            setting.setValue("none");
                                                            break;
                                                        default:
                                                            serverComponent.getComponentValid().setValid(false);
                                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingOrInvalidTeamingPolicy(hostName));
                                                            break;
                                                    }
                                                } else {
                                                    serverComponent.getComponentValid().setValid(false);
                                                    serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingOrInvalidTeamingPolicy(hostName));
                                                }
                                            }
                                            break;

                                        case "teaming_policy":
                                            // No bonding gives "mode1"; each known bond mode maps
                                            // to its numbered policy, for example "802.3ad" to
                                            // "mode4".
                                            if (teamingMode == null && isNoBondingService) {
                                            	setting.setValue("mode1");
                                            } else {
                                            	if (teamingMode != null) {
                                            		// No default branch exists here, so an unknown mode
                                            		// leaves the template value (port_channel_protocol
                                            		// already flags it).
                                            		switch (teamingMode) {
                                            			case MODE_4:
                                            				setting.setValue("mode4");
                                            				break;
                                            			case MODE_0:
                                            				setting.setValue("mode0");
                                            				break;
                                            			case MODE_1:
                                            				setting.setValue("mode1");
                                            				break;
                                            			case MODE_6:
                                            				setting.setValue("mode6");
                                            				break;
                                            		}
                                            	}
                                            }
                                            break;

                                        case "scaleio_sds_guid":
                                            if (StringUtils.isNotBlank(sdsId)) {
                                                setting.setValue(sdsId);
                                            }
                                            break;

                                        case "compression_enabled":
                                            // Compression is on when the protection domain has any
                                            // acceleration pool.
                                            if (CollectionUtils.isNotEmpty(protectionDomain.getAccelerationPool())) {
                                                setting.setValue("true");
                                            } else {
                                                setting.setValue("false");
                                            }
                                            break;

                                        case "replication_enabled":

                                            // Collects every IP of every SDR in the protection
                                            // domain, without duplicates.
                                            Set<String> flexOSSDRIps = new HashSet<>();

                                            if (CollectionUtils.isNotEmpty(protectionDomain.getSdrList())) {
                                                List<SDR> theseSDRs = protectionDomain.getSdrList();
                                                if (CollectionUtils.isNotEmpty(theseSDRs)) {
                                                    // get unique set of SDR IP addresses
                                                    theseSDRs.stream().forEach(sdr -> {
                                                        if (CollectionUtils.isNotEmpty(sdr.getIpList())) {
                                                            sdr.getIpList().forEach(sdsipinfo -> flexOSSDRIps.add(sdsipinfo.getIp()));
                                                        }
                                                    });
                                                }
                                            }

                                            // Replication is "true" when a host address is also an
                                            // SDR IP, and "false" when either set is empty; if
                                            // both are non-empty but share no IP, the template
                                            // value is kept.
                                            if (CollectionUtils.isNotEmpty(ipAddresses) && CollectionUtils.isNotEmpty(flexOSSDRIps)) {
                                                if (!Collections.disjoint(flexOSSDRIps, ipAddresses)) {
                                                    setting.setValue("true");
                                                }
                                            } else {
                                                setting.setValue("false");
                                            }
                                            break;
                                    }
                                }
                                break;

                            // This category carries the network configuration and static routes
                            // that the discovered networks are mapped onto.
                            case "asm::esxiscsiconfig": {
                                // network_configuration
                                ServiceTemplateSetting networkConfigurationSetting = category.getParameter("network_configuration");
                                if (networkConfigurationSetting != null) {
                                    // clear ip addresses inherited from the
                                    // default template
                                    networkConfigurationSetting.setNetworkIpAddressList(null);

                                    NetworkConfiguration networkConfiguration = ServiceTemplateUtil.deserializeNetwork(networkConfigurationSetting.getValue());
                                    if (networkConfiguration != null) {
                                        
                                        // The filter environment marks the discovery as brownfield
                                        // and lists the host's MACs as used, for the RAID and NIC
                                        // capability checks.
                                        FilterEnvironment filterEnvironment = new FilterEnvironment();
                                        filterEnvironment.initEnvironment(serverComponent, getNetworksMap());
                                        filterEnvironment.setBrownfield(true);
                                        filterEnvironment.setUsedMACs(macCidrMap.keySet());
                                        RAIDConfiguration raidConfiguration = getServerFilteringUtil().isRaidConditionSatisfied(server, filterEnvironment);                                        
                                        
                                        // The selected server is created before the NIC check, so
                                        // it is still passed to processDiskConfiguration when that
                                        // check fails.
                                        selectedServer = new SelectedServer(deviceInventoryEntity.getRefId(), deviceInventoryEntity.getServiceTag(),
                                                deviceInventoryEntity.getIpAddress(), serverComponent.getId(), raidConfiguration);

                                        // A failed NIC check skips the rest of this category,
                                        // including network mapping and static routes, and goes on
                                        // to the next category.
                                        if (!getServerFilteringUtil().findServerNicCapabilities(filterEnvironment, selectedServer)) {
                                            logger.warn("NIC capabilities test did not pass for server " + selectedServer.getRefId() + ", servicetag = " + selectedServer.getServiceTag() + ", IP address = " +
                                                selectedServer.getIpAddress());
                                            // skip the rest of this category and go to the next one
                                            continue;
                                        }

                                        // After server filtering logic,
										// select the first FQDD on
										// network interfaces and add to deployment component
										ServerFilteringUtil.assignFqddsToNetworkConfiguration(networkConfiguration, selectedServer);

                                        // Servers with PERC 755 controllers mark the component
                                        // invalid.
                                        if (getServerFilteringUtil().containsPerc755Controllers(selectedServer)) {
                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.unsupportedPERCController(serverComponent.getName()));
                                            serverComponent.getComponentValid().setValid(false);
                                        }

                                        // replace network details using cidr network map
                                        Set<String> usedNetworkIds = new HashSet<>();
                                        // cleanup filter interfaces that doesn't
                                        // have networks set
                                        Set<Fabric> interfacesToRemove = new HashSet<>();

                                        // Each fabric keeps only partitions that map to a
                                        // discovered network; fabrics with none are removed
                                        // afterwards.
                                        for (Fabric fabric : networkConfiguration.getInterfaces()) {
                                            boolean foundNetwork = false;
                                            for (Interface fbInterface : fabric.getInterfaces()) {
                                                if (StringUtils.isNotBlank(fbInterface.getFqdd())) {
                                                    NicFQDD nicFQDD = new NicFQDD(fbInterface.getFqdd());
                                                    // Partition numbers in an FQDD start at 1 and the
                                                    // list starts at 0, so an FQDD ending in partition
                                                    // "1" selects index 0.
                                                    int partionIndex = Integer.parseInt(nicFQDD.getPartition()) - 1;

                                                    for (LogicalNetworkInterface lni : server.getNetworkInterfaceList()) {
                                                    	boolean foundNetworkForLogicalInterface = false;
                                                        // Only the logical interface whose FQDD equals this
                                                        // fabric interface's FQDD is matched against the
                                                        // host's MACs.
                                                        if (fbInterface.getFqdd().equals(lni.getFqdd())) {
                                                            Partition partition = fbInterface.getPartitions().get(partionIndex);

                                                            if (partition != null) {
                                                                for (LogicalNetworkIdentityInventory inventory : lni.getIdentityList()) {
                                                                	if (StringUtils.isNotEmpty(inventory.getPermanentIdentity())) {
                                                                        // The permanent identity is lowercased to match
                                                                        // macCidrMap keys, which include the permanent MACs
                                                                        // copied earlier.
                                                                        Set<String> cidrSet = macCidrMap.get(inventory.getPermanentIdentity().toLowerCase());
                                                                        if (CollectionUtils.isNotEmpty(cidrSet)) {
                                                                        	for (String cidr : cidrSet) {
                                                                                // look up the network setting for this cidr
                                                                                NetworkSetting networkSetting = getCidrNetworkMap().get(cidr);
                                                                        		if (networkSetting != null && networkSetting.getNetworkId() != null) {
                                                                        			List<String> networkIds = partition.getNetworks();
                                                                                    if (null == networkIds) {
                                                                                        networkIds = new ArrayList<>();
                                                                                    }
                                                                                    // A ScaleIO management network also puts the PXE
                                                                                    // network on the same partition, ahead of the
                                                                                    // management network id.
                                                                                    if (NetworkType.SCALEIO_MANAGEMENT.equals(networkSetting.getNetworkType())) {
                                                                                    	// flexOS management partitions also carry the PXE network
                                                                                        NetworkSetting pxeSetting = getCidrNetworkMap().get(NetworkType.PXE.name());
                                                                                        if (pxeSetting != null && pxeSetting.getNetworkId() != null) {
                                                                                        	networkIds.add(pxeSetting.getNetworkId());
                                                                                        }
                                                                                    }
                                                                                    networkIds.add(networkSetting.getNetworkId());
                                                                                    partition.setNetworks(networkIds);
                                                                                    // All network ids now on this partition are gathered
                                                                                    // for processIpAddresses.
                                                                                    usedNetworkIds.addAll(networkIds);
                                                                                    foundNetworkForLogicalInterface = true;
                                                                                    foundNetwork = true;
                                                                        		}
                                                                        	}
                                                                        }
                                                                	}
                                                                }
                                                            }
                                                        }
                                                        // A NIC is flagged as unsupported only when it
                                                        // carried at least one discovered network.
                                                        if (foundNetworkForLogicalInterface & !getServerFilteringUtil().isNICSupported(lni)) {
                                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.unsupportedNIC(lni.getProductName(), serverComponent.getName()));
                                                            serverComponent.getComponentValid().setValid(false);
                                                            logger.debug("Found unsupported NIC: " + lni.getFqdd() + ", product name= " + lni.getProductName());
                                                        }
                                                    }
                                                }
                                            }

                                            // A fabric none of whose interfaces matched a network
                                            // is marked for removal.
                                            if (!foundNetwork) {
                                                interfacesToRemove.add(fabric);
                                            }
                                        }
                                        
                                        // Removes every fabric marked above from the network
                                        // configuration.
                                        cleanUpInterfacesOnNetworkConfiguration(networkConfiguration, interfacesToRemove);
                                        
                                        // When no fabric is left, the host has no usable network
                                        // mapping and the component is marked invalid.
                                        if (networkConfiguration.getInterfaces().isEmpty()) {
                                            logger.error("Missing Network Mapping for Host " + serverComponent.getName() + " on Protection Domain " + protectionDomain.getGeneral().getName());
                                            serverComponent.getComponentValid().setValid(false);
                                            serverComponent.getComponentValid().addMessage(AsmManagerMessages.missingNetworkSettingForHost(serverComponent.getName()));
                                        }

                                        // IP addresses for the used networks are assigned from the
                                        // host's discovered addresses and the network and range
                                        // maps.
                                        BrownfieldUtil.processIpAddresses(getNetworkIpAddressMap(), serverComponent, ipAddresses, usedNetworkIds, serverNetworksMap, getNetworksMap(), getNetworkIpRangeMap(),
                                                getSubnetUtilsMap());

                                        // The changed configuration is serialized back into the
                                        // setting, replacing the template value.
                                        networkConfigurationSetting.setValue(ServiceTemplateUtil.serializeNetwork(networkConfiguration));
                                    }
                                }

                                // staticRoutesConfiguration
                                ServiceTemplateSetting staticRoutesSetting = category.getParameter("staticRoutesConfiguration");
                                if (staticRoutesSetting != null) {
                                    // Static routes come from the host facts and are converted
                                    // against the known networks and their ranges.
                                    List<Map> staticRoutes = facts.getStaticRoutes();
                                    if (CollectionUtils.isNotEmpty(staticRoutes)) {
                                        // A null result means the routes could not be serialized;
                                        // the setting then keeps its template value.
                                        String routesConfiguration = BrownfieldUtil.getStaticRoutesConfiguration(staticRoutes, getNetworkService(), getNetworksMap(), getNetworkIpRangeMap(), getSubnetUtilsMap());
                                        if (routesConfiguration != null) {
                                            staticRoutesSetting.setValue(routesConfiguration);
                                        } else {
                                            logger.warn("Static routes configuration cannot be serialized for host " + hostName);
                                        }
                                    } else {
                                        logger.debug("No Static routes found in vCenter for host " + hostName);
                                    }
                                }
                            }
                            break;

                            case "asm::idrac": {
                                // iDRAC settings are filled using the server's boot source; the
                                // setting returned is then dropped from the category.
                                ServiceTemplateSetting configXML = processServerIDracResource(serverComponent, category, sdsId, null, deviceInventoryEntity, server.getBootSource());
                                // drop the returned config XML setting from the category
                                if (configXML != null) {
                                    category.getParameters().remove(configXML);
                                }
                            }
                            break;

                            case "asm::bios":
                                for (ServiceTemplateSetting setting : category.getParameters()) {
                                    switch (setting.getId()) {
                                        case "bios_configuration":
                                            // BIOS configuration is set to "basic".
                                            setting.setValue("basic");
                                            break;

                                        case "boot_mode":
                                            // Boot mode comes from cached inventory facts; when
                                            // none is found, the template value stays.
                                            String bootMode = DeviceInventoryUtils.getBootModeByFacts(deviceInventoryEntity, getDeviceInventoryFactsCache());
                                            if (StringUtils.isNotEmpty(bootMode)) {
                                                setting.setValue(bootMode);
                                            }
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                }
            }
            // Disk configuration is built from the protection domain's storage, then applied with
            // that single domain.
            final ScaleIODiskConfiguration diskConfiguration = new ScaleIODiskConfiguration();
            getDiskConfigurationForProtectionDomain(protectionDomain, diskConfiguration);

            Set<ProtectionDomain> protectionDomains = new HashSet<>();
            protectionDomains.add(protectionDomain);
            // selectedServer may be null here when the template component had no esxiscsiconfig
            // category.
            processDiskConfiguration(serverComponent, diskConfiguration, server, selectedServer,
                    sdsId, protectionDomains);
            
            // The fault-set setting is added from the gateway system and this SDS.
            BrownfieldUtil.addDeploymentFaultSetSetting(getFlexOSGateway(), serverComponent, getSds());
        }

        return serverComponent;
	}
    
    private HostDetails getHostDetails() {
        return hostDetails;
    }

    public void setHostDetails(HostDetails hostDetails) {
        this.hostDetails = hostDetails;
    }
    
    private PuppetScaleIOSystem getFlexOSGateway() {
		return flexOSGateway;
	}

	public void setFlexOSGateway(PuppetScaleIOSystem flexOSGateway) {
		this.flexOSGateway = flexOSGateway;
	}
	
	private Map<String, String> getFaultSetIPNameMap() {
		return faultSetIPNameMap;
	}

	public void setFaultSetIPNameMap(Map<String, String> faultSetIPNameMap) {
		this.faultSetIPNameMap = faultSetIPNameMap;
	}

    private SDS getSds() {
        return sds;
    }

    public void setSds(SDS sds) {
        this.sds = sds;
    }

    private String getOsImageId() {
        return osImageId;
    }

    public void setOsImageId(String osImageId) {
        this.osImageId = osImageId;
    }

    public Boolean getPartialNetworkAutomation() {
        return partialNetworkAutomation;
    }

    public void setPartialNetworkAutomation(Boolean partialNetworkAutomation) {
        this.partialNetworkAutomation = partialNetworkAutomation;
    }

    private ProtectionDomain getProtectionDomain() {
        return protectionDomain;
    }

    public void setProtectionDomain(ProtectionDomain protectionDomain) {
        this.protectionDomain = protectionDomain;
    }

    private Map<String, NetworkSetting> getCidrNetworkMap() {
        return cidrNetworkMap;
    }

    public void setCidrNetworkMap(Map<String, NetworkSetting> cidrNetworkMap) {
        this.cidrNetworkMap = cidrNetworkMap;
    }

    /**
     * Synchronized, so concurrent tasks sharing this object create the set at most once before
     * adding IPs.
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

    public void setNetworkService(INetworkService networkService) {
        this.networkService = networkService;
    }

    public NetworkingUtil getNetworkingUtil() {
        return networkingUtil;
    }

    public ServiceTemplateUtil getServiceTemplateUtil() {
        return serviceTemplateUtil;
    }

}
