package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldServiceType;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldVDSSetting;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.ExistingService;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.IBrownfieldService;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.NetworkSetting;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.PasswordSetting;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.ServiceDefinition;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentValid;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible.AnsibleServerFacts;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Fabric;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Interface;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Partition;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BrownfieldTemplateType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting.ServiceTemplateSettingType;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostVirtualSwitchDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VDSDTO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.tasks.brownfield.ProcessEsxiBrownfieldHost;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.brownfield.BrownfieldUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmdeployer.client.AsmDeployerAnsibleServer;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.network.model.IpRange;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.util.SubnetUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The manager's service for existing (brownfield) services: it describes clusters and hosts that
 * exist already as components of a service template, so the manager can take them over. A
 * definition names the cluster of a hypervisor manager; each host of the cluster is evaluated by a
 * {@link ProcessEsxiBrownfieldHost}, which matches it with a server of the inventory (by service
 * tag) and the storage gateway's data, and the hosts that fit the kind of service make up the
 * proposed deployment.
 */
@Service
public class BrownfieldService implements IBrownfieldService {

    private static final Logger logger = Logger.getLogger(BrownfieldService.class);

    private static final ObjectMapper OBJECT_MAPPER = ServiceTemplateClientUtil.buildObjectMapper();

    private static final String CLUSTER_CATEGORY = "asm::cluster";
    private static final String SERVER_CATEGORY = "asm::server";
    private static final String OS_CREDENTIAL = "os_credential";

    /** The ids the host processors look the default components up by, per default component. */
    private static final Map<String, String> BROWNFIELD_COMPONENT_IDS = new HashMap<>();

    static {
        BROWNFIELD_COMPONENT_IDS.put("component-cluster-1", "component-cluster-vcenter-1");
        BROWNFIELD_COMPONENT_IDS.put("component-server-1", "component-server-1");
        BROWNFIELD_COMPONENT_IDS.put("component-virtualmachine-1", "component-virtualmachine-clone-vcenter-ovf-1");
    }

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    @Lazy
    private ServiceTemplateService serviceTemplateService;

    @Autowired
    @Lazy
    private DeploymentService deploymentService;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private GenericDAO genericDAO;

    @Autowired
    private INetworkService networkService;

    @Autowired
    private IAsmDeployerService asmDeployerService;

    /**
     * @return the proposed deployment of the cluster the definition names
     */
    @Override
    public Deployment defineService(ServiceDefinition serviceDefinition) {
        return define(serviceDefinition, null);
    }

    /**
     * Defines the service of an existing deployment again from its cluster: hosts it has keep their
     * components, hosts that are new in the cluster are added.
     */
    @Override
    public Deployment defineServiceDiff(ExistingService existingService) {
        Deployment existing = deploymentService.getDeployment(existingService.getDeploymentId());
        ServiceDefinition definition = new ServiceDefinition();
        definition.setDeploymentId(existing.getId());
        definition.setDeploymentName(existing.getDeploymentName());
        definition.setDeploymentDescription(existing.getDeploymentDescription());
        definition.setServiceTemplate(existing.getServiceTemplate());
        definition.setPasswordSettings(existingService.getPasswordSettings());
        ServiceTemplateComponent cluster = findCluster(existing.getServiceTemplate());
        definition.setType(cluster.getSubType() == null ? null : Stream.of(BrownfieldServiceType.values())
                .filter(type -> BrownfieldUtil.getComponentSubType(type) == cluster.getSubType())
                .findFirst().orElse(null));
        return define(definition, existing);
    }

    /**
     * Creates the service of a proposed deployment, with the credentials given for its hosts; the
     * devices that cannot be taken over are left out of it.
     */
    @Override
    public Deployment createService(ExistingService existingService) {
        Deployment deployment = existingService.getDeployment();
        if (deployment == null || deployment.getServiceTemplate() == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("deployment"));
        }
        Map<String, String> credentials = credentials(existingService.getPasswordSettings());
        for (ServiceTemplateComponent server : deployment.getServiceTemplate()
                .getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER)) {
            String credentialId = credentials.get(server.getIdentifier());
            if (credentialId != null && server.getParameter(SERVER_CATEGORY, OS_CREDENTIAL) != null) {
                server.getParameter(SERVER_CATEGORY, OS_CREDENTIAL).setValue(credentialId);
            }
        }
        return store(null, deployment);
    }

    /**
     * Defines the service of an existing deployment again from the definition and stores it as
     * that deployment.
     */
    @Override
    public Deployment updateService(ServiceDefinition serviceDefinition) {
        Deployment existing = deploymentService.getDeployment(serviceDefinition.getDeploymentId());
        return store(existing.getId(), define(serviceDefinition, existing));
    }

    /**
     * @return one setting per host (server component) of the deployment, with its credential when
     *         it has one
     */
    @Override
    public PasswordSetting[] getOSCredentials(Deployment deployment) {
        return deployment.getServiceTemplate().getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER)
                .stream().map(server -> {
                    PasswordSetting setting = new PasswordSetting();
                    setting.setId(server.getIdentifier());
                    setting.setName(server.getName());
                    setting.setCredentialId(StringUtils.trimToNull(server.getParameterValue(SERVER_CATEGORY, OS_CREDENTIAL)));
                    return setting;
                }).toArray(PasswordSetting[]::new);
    }

    /**
     * @return the switches of the deployment's cluster: the distributed switches of its data center
     *         and the standard switches of its hosts, each with the networks of this manager whose
     *         VLAN one of its port groups carries
     */
    @Override
    public BrownfieldVDSSetting[] getVDSSettings(Deployment deployment) {
        ClusterLocation location = locate(findCluster(deployment.getServiceTemplate()));
        Set<String> hostIds = deployment.getServiceTemplate().getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER)
                .stream().map(ServiceTemplateComponent::getIdentifier).collect(Collectors.toSet());
        List<HostDTO> hosts = location.cluster.getChildrenByType(HostDTO.class).stream()
                .filter(host -> hostIds.contains(host.getId())).collect(Collectors.toList());
        return vdsSettings(location.datacenter, hosts, networks().values()).toArray(new BrownfieldVDSSetting[0]);
    }

    /**
     * @return the subnets the hosts (server components with an address) of the deployment have
     *         interfaces on, as their operating system facts at the deployer give them, each with
     *         the network of this manager whose addresses lie in it, when there is one
     */
    @Override
    public NetworkSetting[] getNetworkSettings(Deployment deployment) {
        Collection<Network> networks = networks().values();
        Map<String, NetworkSetting> settings = new LinkedHashMap<>();
        for (ServiceTemplateComponent server : deployment.getServiceTemplate()
                .getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER)) {
            if (StringUtils.isBlank(server.getIP())) {
                continue;
            }
            Response response = asmDeployerService.getDevice("red_hat-" + server.getIP());
            if (response == null || response.getStatus() != 200) {
                logger.debug("No operating system facts for " + server.getName());
                continue;
            }
            AnsibleServerFacts facts = response.readEntity(AsmDeployerAnsibleServer.class).getFacts();
            for (String id : facts.getInterfaces()) {
                Map<String, Object> details = (Map<String, Object>) facts.getAnsibleProperties().get("ansible_" + id);
                Map<String, String> ipV4 = details == null ? null : (Map<String, String>) details.get("ipv4");
                if (ipV4 != null && ipV4.get("network") != null && ipV4.get("netmask") != null) {
                    SubnetUtils subnet = new SubnetUtils(ipV4.get("network"), ipV4.get("netmask"));
                    settings.computeIfAbsent(subnet.getInfo().getCidrSignature(), cidr -> {
                        NetworkSetting setting = new NetworkSetting();
                        setting.setCidr(cidr);
                        networks.stream().filter(network -> ranges(network).stream()
                                .anyMatch(range -> subnet.getInfo().isInRange(range.getStartingIp()))).findFirst()
                                .ifPresent(network -> {
                                    setting.setNetworkId(network.getId());
                                    setting.setNetworkType(network.getType());
                                });
                        return setting;
                    });
                }
            }
        }
        return settings.values().toArray(new NetworkSetting[0]);
    }

    /**
     * Checks a deployment as the deployment service does, and also that every host has its
     * credential and every component is valid as it was defined.
     */
    @Override
    public Deployment validateExistingService(Deployment deployment) {
        Deployment validated = deploymentService.validateDeployment(deployment);
        DeploymentValid valid = validated.getDeploymentValid();
        for (ServiceTemplateComponent component : deployment.getServiceTemplate().getComponents()) {
            if (component.getType() == ServiceTemplateComponentType.SERVER
                    && StringUtils.isBlank(component.getParameterValue(SERVER_CATEGORY, OS_CREDENTIAL))) {
                valid.setValid(false);
                valid.getMessages().add(AsmManagerMessages.missingOSCredential(component.getName()));
            }
            if (!component.getComponentValid().isValid()) {
                valid.setValid(false);
                valid.getMessages().addAll(component.getComponentValid().getMessages());
            }
        }
        return validated;
    }

    /**
     * The default template of a kind of existing service: the default template, whose components
     * carry the ids the host processors look them up by and the settings they fill in, with a
     * server for partial network automation beside the server.
     *
     * @param type the name of a {@link BrownfieldServiceType} (400 for another)
     */
    @Override
    public ServiceTemplate getDefaultTemplate(String type) {
        BrownfieldServiceType serviceType = serviceType(type);
        ServiceTemplate template = serviceTemplateService.getDefaultTemplate();
        template.setTemplateName("Default " + serviceType.name() + " Template");
        template.setBrownfieldTemplateType(serviceType == BrownfieldServiceType.STORAGEONLY ? BrownfieldTemplateType.LINUX_STORAGE_ONLY
                : serviceType == BrownfieldServiceType.HYPERCONVERGED ? BrownfieldTemplateType.ESXI_HYPERCONVERGED
                : BrownfieldTemplateType.ESXI_COMPUTE_ONLY);
        ServiceTemplateComponent partialNetworkServer = null;
        for (ServiceTemplateComponent component : template.getComponents()) {
            component.setId(BROWNFIELD_COMPONENT_IDS.getOrDefault(component.getComponentID(), component.getId()));
            if (component.getType() == ServiceTemplateComponentType.CLUSTER) {
                component.setSubType(BrownfieldUtil.getComponentSubType(serviceType));
                component.getTemplateResource(CLUSTER_CATEGORY).getParameters().add(ServiceTemplateService.setting(
                        "vds_enabled", "Switch Type", ServiceTemplateSettingType.ENUMERATED, "distributed", false, false));
            } else if (component.getType() == ServiceTemplateComponentType.SERVER) {
                addHostSettings(component);
                partialNetworkServer = new ServiceTemplateComponent(component);
                partialNetworkServer.setId("component-server-partial-network-1");
                partialNetworkServer.setName(component.getName() + " (Partial Network Automation)");
            }
        }
        template.getComponents().add(partialNetworkServer);
        return template;
    }

    /**
     * Describes an existing cluster of a virtualization manager as a new cluster component, made
     * from a model cluster component (the default template's): it stands for the manager, selects
     * the cluster's data center and the cluster itself by id, and its role in the service follows
     * the kind of service taken over.
     *
     * @param vCenter the virtualization manager, from the device inventory
     * @param datacenter the data center of the cluster
     * @param cluster the cluster
     * @param serviceType the kind of service the cluster is taken over as
     * @param defaultClusterComponent the model cluster component
     * @return the component, or null when the cluster, its data center, the manager or the model
     *         is missing
     */
    public ServiceTemplateComponent getEsxiClusterComponent(DeviceInventoryEntity vCenter, DatacenterDTO datacenter,
                                                            ClusterDTO cluster, BrownfieldServiceType serviceType,
                                                            ServiceTemplateComponent defaultClusterComponent) {
        if (vCenter == null || datacenter == null || cluster == null || defaultClusterComponent == null) {
            logger.warn("Cannot describe cluster " + (cluster == null ? null : cluster.getName())
                    + ": the manager, data center, cluster or model component is missing");
            return null;
        }
        ServiceTemplateComponent component = new ServiceTemplateComponent(defaultClusterComponent);
        component.setId(UUID.randomUUID().toString());
        component.setType(ServiceTemplateComponentType.CLUSTER);
        component.setName(cluster.getName());
        component.setIdentifier(cluster.getId());
        component.setAsmGUID(vCenter.getRefId());
        component.setPuppetCertName(vCenter.getPuppetCertName());
        component.setBrownfield(true);
        if (serviceType != null) {
            component.setSubType(BrownfieldUtil.getComponentSubType(serviceType));
        }

        ServiceTemplateClientUtil.updateSettingOption(component, CLUSTER_CATEGORY, "asm_guid", null,
                vCenter.getRefId(), vCenter.getDisplayName());
        ServiceTemplateClientUtil.updateSettingOption(component, CLUSTER_CATEGORY, "datacenter", vCenter.getRefId(),
                datacenter.getId(), datacenter.getName());
        ServiceTemplateClientUtil.updateSettingOption(component, CLUSTER_CATEGORY, "cluster", datacenter.getId(),
                cluster.getId(), cluster.getName());
        return component;
    }

    /**
     * Defines the service of the cluster a definition names: one server component per host of the
     * cluster that fits the kind of service (with its storage VM where it has one), beside the
     * cluster component. With an existing deployment, its components and devices are reused for
     * the hosts it has.
     */
    private Deployment define(ServiceDefinition definition, Deployment existing) {
        if (definition.getType() == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("type"));
        }
        BrownfieldServiceType type = definition.getType();
        ServiceTemplate defaultTemplate = getDefaultTemplate(type.name());
        ServiceTemplateComponent selected = findCluster(definition.getServiceTemplate());
        ClusterLocation location = locate(selected);

        Map<String, ServiceTemplateComponent> existingComponentsMap = new HashMap<>();
        Map<String, DeploymentDevice> existingDeviceMap = new HashMap<>();
        if (existing != null) {
            existing.getServiceTemplate().getComponents().stream()
                    .filter(component -> component.getIdentifier() != null && component.getType() != ServiceTemplateComponentType.CLUSTER)
                    .forEach(component -> existingComponentsMap.put(component.getIdentifier(), component));
            existing.getDeploymentDevice().forEach(device -> existingDeviceMap.put(device.getComponentId(), device));
        }
        ServiceTemplateComponent clusterComponent = getEsxiClusterComponent(location.vCenter, location.datacenter,
                location.cluster, type, defaultTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.CLUSTER).get(0));
        if (existing != null) {
            clusterComponent.setId(selected.getId());
        }

        Deployment deployment = new Deployment();
        deployment.setId(existing == null ? null : existing.getId());
        deployment.setDeploymentName(StringUtils.defaultIfBlank(definition.getDeploymentName(), location.cluster.getName()));
        deployment.setDeploymentDescription(definition.getDeploymentDescription());
        deployment.setBrownfield(true);
        ServiceTemplate template = new ServiceTemplate();
        template.setId(existing == null ? UUID.randomUUID().toString() : existing.getServiceTemplate().getId());
        template.setTemplateName(deployment.getDeploymentName());
        template.getComponents().add(clusterComponent);
        deployment.setServiceTemplate(template);
        deployment.getDeploymentDevice().add(BrownfieldUtil.getBrownfieldDeploymentDeviceFromDeviceInventory(location.vCenter,
                clusterComponent.getId(), ServiceTemplateComponentType.CLUSTER, existingDeviceMap));

        // the storage gateway the template names, with its data, for the hosts' storage roles
        ServiceTemplateComponent gatewayComponent = definition.getServiceTemplate()
                .getServiceTemplateComponentsByType(ServiceTemplateComponentType.SCALEIO).stream().findFirst().orElse(null);
        DeviceInventoryEntity gateway = gatewayComponent == null ? null : deviceInventoryDAO.getDeviceInventory(gatewayComponent.getAsmGUID());
        PuppetScaleIOSystem scaleIOSystem;
        try {
            scaleIOSystem = serviceTemplateService.getDeviceInventoryFactsCache().getCachedDeviceInventoryFacts(PuppetScaleIOSystem.class, gateway);
        } catch (IOException e) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter(gatewayComponent.getAsmGUID()));
        }
        if (gatewayComponent != null && gateway != null) {
            template.getComponents().add(gatewayComponent);
            deployment.getDeploymentDevice().add(BrownfieldUtil.getBrownfieldDeploymentDeviceFromDeviceInventory(gateway,
                    gatewayComponent.getId(), ServiceTemplateComponentType.SCALEIO, existingDeviceMap));
        }
        ProtectionDomain protectionDomain = scaleIOSystem == null ? null : scaleIOSystem.getProtectionDomains().stream()
                .filter(pd -> !pd.getSdsList().isEmpty()).findFirst().orElse(null);

        Map<String, Network> networksMap = networks();
        Map<String, List<SubnetUtils>> subnetUtilsMap = new HashMap<>();
        networksMap.values().forEach(network -> subnetUtilsMap.put(network.getId(), ranges(network).stream()
                .map(range -> new SubnetUtils(range.getStartingIp(), network.getStaticNetworkConfiguration().getSubnet()))
                .collect(Collectors.toList())));
        List<HostDTO> hosts = location.cluster.getChildrenByType(HostDTO.class);
        List<BrownfieldVDSSetting> vdsSettings = definition.getVdsSettings().isEmpty()
                ? vdsSettings(location.datacenter, hosts, networksMap.values()) : definition.getVdsSettings();
        Map<String, Set<String>> vdsNetworkingMap = new HashMap<>();
        vdsSettings.forEach(setting -> vdsNetworkingMap.put(setting.getId(), new LinkedHashSet<>(setting.getNetworkIds())));
        // the physical NICs (vmnics) each host gives a distributed switch
        Map<String, List<Map<String, Object>>> vdsdtoMap = new LinkedHashMap<>();
        for (VDSDTO vds : location.datacenter.getChildrenByType(VDSDTO.class)) {
            List<Map<String, Object>> hostNics = vds.getAttribute("hosts");
            if (hostNics != null) {
                vdsdtoMap.put(vds.getId(), hostNics);
            }
        }
        List<DeviceInventoryEntity> gateways = genericDAO.getForEquals(
                Collections.singletonMap("deviceType", DeviceType.scaleio), DeviceInventoryEntity.class);
        Map<String, String> passwordSettingsMap = credentials(definition.getPasswordSettings());
        Map<String, Map<String, String>> networkIpAddressMap = new HashMap<>();
        Map<String, Map<Long, Long>> networkIpRangeMap = new HashMap<>();
        Map<String, ProtectionDomain> clusterProtectionDomains = new LinkedHashMap<>();

        for (HostDTO host : hosts) {
            ProcessEsxiBrownfieldHost processor = new ProcessEsxiBrownfieldHost();
            applicationContext.getAutowireCapableBeanFactory().autowireBean(processor);
            processor.setHostDTO(host);
            processor.setDatacenterDTO(location.datacenter);
            processor.setClusterComponent(clusterComponent);
            processor.setType(type);
            processor.setDefaultTemplate(defaultTemplate);
            processor.setPartialNetworkAutomation(definition.isPartialNetworkAutomation());
            processor.setVdsNetworkingMap(vdsNetworkingMap);
            processor.setVdsdtoMap(vdsdtoMap);
            processor.setScaleIOGateways(gateways);
            processor.setScaleIOGatewayEntity(gateway);
            processor.setScaleIOSystem(scaleIOSystem);
            processor.setProtectionDomain(protectionDomain);
            processor.setClusterProtectionDomains(clusterProtectionDomains);
            processor.setFaultSetIPNameMap(new HashMap<>());
            processor.setOriginalDeploymentId(deployment.getId());
            processor.setObjectMapper(OBJECT_MAPPER);
            processor.setNetworksMap(networksMap);
            processor.setSubnetUtilsMap(subnetUtilsMap);
            processor.setNetworkIpAddressMap(networkIpAddressMap);
            processor.setNetworkIpRangeMap(networkIpRangeMap);
            processor.setScaleIOStoragePoolsMap(new HashMap<>());
            processor.setPasswordSettingsMap(passwordSettingsMap);
            processor.setExistingComponentsMap(existingComponentsMap);
            processor.setExistingDeviceMap(existingDeviceMap);
            Deployment hostDeployment;
            try {
                hostDeployment = processor.call();
            } catch (AsmManagerCheckedException | IOException e) {
                logger.error("Could not evaluate host " + host.getName(), e);
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.invalidRequestParameter(host.getName()));
            }
            if (hostDeployment == null) {
                logger.info("Host " + host.getName() + " is not taken into the " + type + " service of cluster "
                        + location.cluster.getName());
                continue;
            }
            template.getComponents().addAll(hostDeployment.getServiceTemplate().getComponents());
            template.setBrownfieldTemplateType(hostDeployment.getServiceTemplate().getBrownfieldTemplateType());
            deployment.getDeploymentDevice().addAll(hostDeployment.getDeploymentDevice());
        }
        return deployment;
    }

    /**
     * Stores a defined deployment, without the devices that cannot be taken over, as a new
     * deployment or over the one of that id (400 when it is not valid).
     */
    private Deployment store(String id, Deployment deployment) {
        BrownfieldUtil.getDeploymentWithOnlyDevicesInInventory(deployment);
        DeploymentValid valid = validateExistingService(deployment).getDeploymentValid();
        if (!valid.isValid()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, valid.getMessages().get(0));
        }
        deployment.setBrownfield(true);
        return id == null ? deploymentService.createDeployment(deployment) : deploymentService.updateDeployment(id, deployment);
    }

    /**
     * @return the cluster component of the template (400 when it has none)
     */
    private static ServiceTemplateComponent findCluster(ServiceTemplate template) {
        return (template == null ? Stream.<ServiceTemplateComponent>empty() : template.getComponents().stream())
                .filter(component -> component.getType() == ServiceTemplateComponentType.CLUSTER).findFirst()
                .orElseThrow(() -> new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.invalidRequestParameter("serviceTemplate")));
    }

    /** A cluster of a hypervisor manager: the manager's inventory device, the data center, the cluster. */
    private static final class ClusterLocation {
        private DeviceInventoryEntity vCenter;
        private DatacenterDTO datacenter;
        private ClusterDTO cluster;
    }

    /**
     * Finds the cluster a cluster component selects (its asm_guid, datacenter and cluster settings)
     * in the inventory the manager's facts hold (404 when there is none).
     */
    private ClusterLocation locate(ServiceTemplateComponent clusterComponent) {
        String vCenterId = clusterComponent.getParameterValue(CLUSTER_CATEGORY, "asm_guid");
        String datacenterId = clusterComponent.getParameterValue(CLUSTER_CATEGORY, "datacenter");
        String clusterId = clusterComponent.getParameterValue(CLUSTER_CATEGORY, "cluster");
        List<DeviceInventoryEntity> vCenters = new ArrayList<>();
        Map<String, ManagedObjectDTO> inventories = new HashMap<>();
        serviceTemplateService.populateVCenterEntities(vCenters, inventories, true);
        ClusterLocation location = new ClusterLocation();
        location.vCenter = vCenters.stream().filter(vCenter -> vCenter.getRefId().equals(vCenterId)).findFirst().orElse(null);
        ManagedObjectDTO inventory = inventories.get(vCenterId);
        location.datacenter = inventory == null ? null : inventory.getDatacenter(datacenterId);
        location.cluster = location.datacenter == null ? null : location.datacenter.getChildrenByType(ClusterDTO.class).stream()
                .filter(cluster -> cluster.getId().equals(clusterId)).findFirst().orElse(null);
        if (location.cluster == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                    AsmManagerMessages.notFound(location.vCenter == null ? vCenterId : clusterId));
        }
        return location;
    }

    /**
     * @return the distributed switches of the data center and the standard switches of the hosts,
     *         each with the networks whose VLAN one of its port groups carries
     */
    private static List<BrownfieldVDSSetting> vdsSettings(DatacenterDTO datacenter, List<HostDTO> hosts, Collection<Network> networks) {
        Map<ManagedObjectDTO, List<? extends ManagedObjectDTO>> switches = new LinkedHashMap<>();
        datacenter.getChildrenByType(VDSDTO.class).forEach(vds -> switches.put(vds, vds.getPortGroups()));
        hosts.forEach(host -> host.getHostVirtualSwitches().forEach(virtualSwitch -> switches.putIfAbsent(virtualSwitch,
                virtualSwitch.getHostPortGroups())));
        List<BrownfieldVDSSetting> settings = new ArrayList<>();
        switches.forEach((virtualSwitch, portGroups) -> {
            Set<Object> vlans = portGroups.stream().map(portGroup -> portGroup.getAttribute("vlan_id"))
                    .filter(Objects::nonNull).collect(Collectors.toSet());
            BrownfieldVDSSetting setting = new BrownfieldVDSSetting();
            setting.setId(virtualSwitch.getId());
            setting.setName(virtualSwitch.getName());
            networks.stream().filter(network -> vlans.contains(network.getVlanId()))
                    .forEach(network -> setting.getNetworkIds().add(network.getId()));
            settings.add(setting);
        });
        return settings;
    }

    /**
     * @return the networks of the network service, by id
     */
    private Map<String, Network> networks() {
        Map<String, Network> networks = new LinkedHashMap<>();
        for (Network network : networkService.getNetworks("name", null, 0, 10000)) {
            networks.put(network.getId(), network);
        }
        return networks;
    }

    private static List<IpRange> ranges(Network network) {
        return network.getStaticNetworkConfiguration() == null || network.getStaticNetworkConfiguration().getIpRange() == null
                ? Collections.emptyList() : network.getStaticNetworkConfiguration().getIpRange();
    }

    /**
     * @return host identifier to credential id, for the settings that have a credential
     */
    private static Map<String, String> credentials(List<PasswordSetting> passwordSettings) {
        Map<String, String> credentials = new HashMap<>();
        passwordSettings.stream().filter(setting -> setting.getId() != null && setting.getCredentialId() != null)
                .forEach(setting -> credentials.put(setting.getId(), setting.getCredentialId()));
        return credentials;
    }

    private static BrownfieldServiceType serviceType(String type) {
        try {
            return BrownfieldServiceType.valueOf(StringUtils.upperCase(type));
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("type"));
        }
    }

    /**
     * Adds to a server component the settings the host processors fill in for an existing host:
     * its OS, storage and teaming settings, its network configuration (one card of two ports) and
     * static routes, its management card and its BIOS.
     */
    private static void addHostSettings(ServiceTemplateComponent server) {
        List<ServiceTemplateSetting> osSettings = server.getTemplateResource(SERVER_CATEGORY).getParameters();
        osSettings.add(ServiceTemplateService.setting("razor_image", "OS Image", ServiceTemplateSettingType.ENUMERATED, null, false, false));
        osSettings.add(ServiceTemplateService.setting(OS_CREDENTIAL, "OS Credential", ServiceTemplateSettingType.ENUMERATED, null, true, false));
        for (String id : new String[] {"scaleio_enabled", "compression_enabled"}) {
            osSettings.add(ServiceTemplateService.setting(id, id, ServiceTemplateSettingType.BOOLEAN, "false", false, true));
        }
        for (String id : new String[] {"scaleio_role", "port_channel_protocol", "teaming_policy", "scaleio_sdc_guid",
                "scaleio_sdc_id", "scaleio_sds_guid"}) {
            osSettings.add(ServiceTemplateService.setting(id, id, ServiceTemplateSettingType.STRING, null, false, true));
        }

        NetworkConfiguration networkConfiguration = new NetworkConfiguration();
        Fabric fabric = new Fabric();
        fabric.setName("Integrated NIC 1");
        for (int port = 0; port < 2; port++) {
            Interface nicInterface = new Interface();
            nicInterface.getPartitions().add(new Partition());
            fabric.getInterfaces().add(nicInterface);
        }
        networkConfiguration.getInterfaces().add(fabric);
        ServiceTemplateCategory networking = new ServiceTemplateCategory("asm::esxiscsiconfig", "Network Settings");
        networking.getParameters().add(ServiceTemplateService.setting("network_configuration", "Network Configuration",
                ServiceTemplateSettingType.STRING, ServiceTemplateUtil.serializeNetwork(networkConfiguration), false, false));
        networking.getParameters().add(ServiceTemplateService.setting("staticRoutesConfiguration", "Static Routes",
                ServiceTemplateSettingType.STRING, null, false, false));
        server.getResources().add(networking);

        ServiceTemplateCategory idrac = new ServiceTemplateCategory("asm::idrac", "Hardware Settings");
        idrac.getParameters().add(ServiceTemplateService.setting("server_source", "Server Source", ServiceTemplateSettingType.ENUMERATED, null, false, false));
        idrac.getParameters().add(ServiceTemplateService.setting("server_select", "Server", ServiceTemplateSettingType.ENUMERATED, null, false, false));
        idrac.getParameters().add(ServiceTemplateService.setting("target_boot_device", "Target Boot Device", ServiceTemplateSettingType.ENUMERATED, null, false, false));
        server.getResources().add(idrac);

        ServiceTemplateCategory bios = new ServiceTemplateCategory("asm::bios", "BIOS Settings");
        for (String id : new String[] {"bios_configuration", "ProcVirtualization", "ProcExecuteDisable", "boot_mode"}) {
            bios.getParameters().add(ServiceTemplateService.setting(id, id, ServiceTemplateSettingType.ENUMERATED, null, false, false));
        }
        server.getResources().add(bios);
    }
}
