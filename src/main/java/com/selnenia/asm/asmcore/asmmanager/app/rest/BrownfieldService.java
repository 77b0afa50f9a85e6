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
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Fabric;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Interface;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Partition;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BrownfieldTemplateType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting.ServiceTemplateSettingType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.HostDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VDSDTO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.tasks.brownfield.ProcessEsxiBrownfieldHost;
import com.selnenia.asm.asmcore.asmmanager.tasks.brownfield.ProcessHost;
import com.selnenia.asm.asmcore.asmmanager.tasks.brownfield.ProcessStorageOnlyHost;
import com.selnenia.asm.asmcore.asmmanager.tasks.brownfield.ProcessStorageOnlyHostMgmtIP;
import com.selnenia.asm.asmcore.asmmanager.tasks.model.brownfield.HostDetails;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.brownfield.BrownfieldUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmdeployer.client.AsmDeployerAnsibleServer;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.network.model.IpRange;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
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
import org.springframework.beans.factory.annotation.Value;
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
    private static final int SSH_PORT = 22;
    private static final int SSH_TIMEOUT = 20000;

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

    @Autowired
    private CredentialDAO credentialDAO;

    /** The known hosts file the SSH host keys of the storage gateway and storage servers are checked against. */
    @Value("${asm.ssh.known.hosts:~/.ssh/known_hosts}")
    private String sshKnownHosts;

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
     *         it has one; for a storage-only service also one for its gateway and one per storage
     *         server of the gateway that has no component yet
     */
    @Override
    public PasswordSetting[] getOSCredentials(Deployment deployment) {
        List<PasswordSetting> settings = new ArrayList<>();
        ServiceTemplate template = deployment.getServiceTemplate();
        template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER).forEach(server -> settings.add(
                passwordSetting(server.getIdentifier(), server.getName(),
                        StringUtils.trimToNull(server.getParameterValue(SERVER_CATEGORY, OS_CREDENTIAL)))));
        ServiceTemplateComponent gatewayComponent = template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SCALEIO)
                .stream().findFirst().orElse(null);
        if (template.getBrownfieldTemplateType() == BrownfieldTemplateType.LINUX_STORAGE_ONLY && gatewayComponent != null) {
            DeviceInventoryEntity gateway = deviceInventoryDAO.getDeviceInventory(gatewayComponent.getAsmGUID());
            PuppetScaleIOSystem scaleIOSystem = gatewayFacts(gateway);
            if (gateway != null && scaleIOSystem != null) {
                settings.add(passwordSetting(gateway.getRefId(), gateway.getDisplayName(), null));
                Set<String> known = settings.stream().map(PasswordSetting::getId).collect(Collectors.toSet());
                scaleIOSystem.getProtectionDomains().forEach(protectionDomain -> protectionDomain.getSdsList().stream()
                        .filter(sds -> !known.contains(sds.getId()))
                        .forEach(sds -> settings.add(passwordSetting(sds.getId(), sds.getName(), null))));
            }
        }
        return settings.toArray(new PasswordSetting[0]);
    }

    private static PasswordSetting passwordSetting(String id, String name, String credentialId) {
        PasswordSetting setting = new PasswordSetting();
        setting.setId(id);
        setting.setName(name);
        setting.setCredentialId(credentialId);
        return setting;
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
            AnsibleServerFacts facts = operatingSystemFacts(server.getIP());
            if (facts == null) {
                logger.debug("No operating system facts for " + server.getName());
                continue;
            }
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
     * Defines the service a definition names. For a cluster of a hypervisor manager: one server
     * component per host of the cluster that fits the kind of service (with its storage VM where it
     * has one), beside the cluster component. For a storage-only service: the storage gateway's
     * component and one server component per storage server (SDS) of the gateway whose
     * credential is given. With an existing deployment, its components and devices are reused for
     * the hosts it has.
     */
    private Deployment define(ServiceDefinition definition, Deployment existing) {
        if (definition.getType() == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("type"));
        }
        BrownfieldServiceType type = definition.getType();
        HostContext context = new HostContext();
        context.definition = definition;
        context.defaultTemplate = getDefaultTemplate(type.name());
        if (existing != null) {
            existing.getServiceTemplate().getComponents().stream()
                    .filter(component -> component.getIdentifier() != null && component.getType() != ServiceTemplateComponentType.CLUSTER)
                    .forEach(component -> context.existingComponentsMap.put(component.getIdentifier(), component));
            existing.getDeploymentDevice().forEach(device -> context.existingDeviceMap.put(device.getComponentId(), device));
        }

        Deployment deployment = new Deployment();
        deployment.setId(existing == null ? null : existing.getId());
        deployment.setDeploymentName(definition.getDeploymentName());
        deployment.setDeploymentDescription(definition.getDeploymentDescription());
        deployment.setBrownfield(true);
        ServiceTemplate template = new ServiceTemplate();
        template.setId(existing == null ? UUID.randomUUID().toString() : existing.getServiceTemplate().getId());
        deployment.setServiceTemplate(template);

        // the storage gateway the template names, with its data, for the hosts' storage roles
        ServiceTemplateComponent gatewayComponent = definition.getServiceTemplate() == null ? null : definition.getServiceTemplate()
                .getServiceTemplateComponentsByType(ServiceTemplateComponentType.SCALEIO).stream().findFirst().orElse(null);
        context.gateway = gatewayComponent == null ? null : deviceInventoryDAO.getDeviceInventory(gatewayComponent.getAsmGUID());
        context.scaleIOSystem = gatewayFacts(context.gateway);
        if (context.gateway != null) {
            template.getComponents().add(gatewayComponent);
            deployment.getDeploymentDevice().add(BrownfieldUtil.getBrownfieldDeploymentDeviceFromDeviceInventory(context.gateway,
                    gatewayComponent.getId(), ServiceTemplateComponentType.SCALEIO, context.existingDeviceMap));
        }

        context.networksMap = networks();
        context.networksMap.values().forEach(network -> context.subnetUtilsMap.put(network.getId(), ranges(network).stream()
                .map(range -> new SubnetUtils(range.getStartingIp(), network.getStaticNetworkConfiguration().getSubnet()))
                .collect(Collectors.toList())));
        context.passwordSettingsMap = credentials(definition.getPasswordSettings());
        if (type == BrownfieldServiceType.STORAGEONLY) {
            defineStorageOnlyHosts(context, deployment);
        } else {
            defineClusterHosts(context, deployment, existing == null ? null : findCluster(existing.getServiceTemplate()).getId());
        }
        template.setTemplateName(deployment.getDeploymentName());
        return deployment;
    }

    /** What the hosts of a service are defined with. */
    private static final class HostContext {
        private ServiceDefinition definition;
        private ServiceTemplate defaultTemplate;
        private DeviceInventoryEntity gateway;
        private PuppetScaleIOSystem scaleIOSystem;
        private Map<String, Network> networksMap;
        private final Map<String, List<SubnetUtils>> subnetUtilsMap = new HashMap<>();
        private final Map<String, Map<String, String>> networkIpAddressMap = new HashMap<>();
        private final Map<String, Map<Long, Long>> networkIpRangeMap = new HashMap<>();
        private Map<String, String> passwordSettingsMap;
        private final Map<String, ServiceTemplateComponent> existingComponentsMap = new HashMap<>();
        private final Map<String, DeploymentDevice> existingDeviceMap = new HashMap<>();
    }

    /** Gives a host processor the beans it uses and what the hosts of the service are defined with. */
    private <T extends ProcessHost> T processor(T processor, HostContext context) {
        applicationContext.getAutowireCapableBeanFactory().autowireBean(processor);
        processor.setDefaultTemplate(context.defaultTemplate);
        processor.setObjectMapper(OBJECT_MAPPER);
        processor.setNetworksMap(context.networksMap);
        processor.setSubnetUtilsMap(context.subnetUtilsMap);
        processor.setNetworkIpAddressMap(context.networkIpAddressMap);
        processor.setNetworkIpRangeMap(context.networkIpRangeMap);
        processor.setScaleIOStoragePoolsMap(new HashMap<>());
        processor.setPasswordSettingsMap(context.passwordSettingsMap);
        processor.setExistingComponentsMap(context.existingComponentsMap);
        processor.setExistingDeviceMap(context.existingDeviceMap);
        return processor;
    }

    /** Adds a host's part of the service (its components and devices) to the service. */
    private static void addHost(Deployment deployment, Deployment hostDeployment) {
        deployment.getServiceTemplate().getComponents().addAll(hostDeployment.getServiceTemplate().getComponents());
        deployment.getServiceTemplate().setBrownfieldTemplateType(hostDeployment.getServiceTemplate().getBrownfieldTemplateType());
        deployment.getDeploymentDevice().addAll(hostDeployment.getDeploymentDevice());
    }

    /**
     * Adds the cluster the definition's template names, and those of its hosts that fit the kind
     * of service, each evaluated by a {@link ProcessEsxiBrownfieldHost}.
     *
     * @param clusterComponentId the id of the existing service's cluster component, or null
     */
    private void defineClusterHosts(HostContext context, Deployment deployment, String clusterComponentId) {
        BrownfieldServiceType type = context.definition.getType();
        ClusterLocation location = locate(findCluster(context.definition.getServiceTemplate()));
        ServiceTemplateComponent clusterComponent = getEsxiClusterComponent(location.vCenter, location.datacenter, location.cluster,
                type, context.defaultTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.CLUSTER).get(0));
        if (clusterComponentId != null) {
            clusterComponent.setId(clusterComponentId);
        }
        deployment.setDeploymentName(StringUtils.defaultIfBlank(deployment.getDeploymentName(), location.cluster.getName()));
        deployment.getServiceTemplate().getComponents().add(0, clusterComponent);
        deployment.getDeploymentDevice().add(0, BrownfieldUtil.getBrownfieldDeploymentDeviceFromDeviceInventory(location.vCenter,
                clusterComponent.getId(), ServiceTemplateComponentType.CLUSTER, context.existingDeviceMap));

        List<HostDTO> hosts = location.cluster.getChildrenByType(HostDTO.class);
        List<BrownfieldVDSSetting> vdsSettings = context.definition.getVdsSettings().isEmpty()
                ? vdsSettings(location.datacenter, hosts, context.networksMap.values()) : context.definition.getVdsSettings();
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
        ProtectionDomain protectionDomain = context.scaleIOSystem == null ? null : context.scaleIOSystem.getProtectionDomains()
                .stream().filter(pd -> !pd.getSdsList().isEmpty()).findFirst().orElse(null);
        Map<String, ProtectionDomain> clusterProtectionDomains = new LinkedHashMap<>();

        for (HostDTO host : hosts) {
            ProcessEsxiBrownfieldHost processor = processor(new ProcessEsxiBrownfieldHost(), context);
            processor.setHostDTO(host);
            processor.setDatacenterDTO(location.datacenter);
            processor.setClusterComponent(clusterComponent);
            processor.setType(type);
            processor.setPartialNetworkAutomation(context.definition.isPartialNetworkAutomation());
            processor.setVdsNetworkingMap(vdsNetworkingMap);
            processor.setVdsdtoMap(vdsdtoMap);
            processor.setScaleIOGateways(gateways);
            processor.setScaleIOGatewayEntity(context.gateway);
            processor.setScaleIOSystem(context.scaleIOSystem);
            processor.setProtectionDomain(protectionDomain);
            processor.setClusterProtectionDomains(clusterProtectionDomains);
            processor.setFaultSetIPNameMap(new HashMap<>());
            processor.setOriginalDeploymentId(deployment.getId());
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
            addHost(deployment, hostDeployment);
        }
    }

    /**
     * Adds the storage servers (SDSs) of the gateway the definition's template names, for which
     * the definition gives a credential, as the gateway reaches them: over SSH to the gateway
     * (with the credential given for it), and from there to each server's data address, whose
     * route gives its management address ({@link ProcessStorageOnlyHostMgmtIP}). Each server is
     * found in the inventory by the service tag of its OS facts at the deployer and evaluated by
     * a {@link ProcessStorageOnlyHost}. Without the gateway's credential the service holds the
     * gateway alone (400 for a template without a gateway of the inventory).
     */
    private void defineStorageOnlyHosts(HostContext context, Deployment deployment) {
        if (context.gateway == null || context.scaleIOSystem == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("serviceTemplate"));
        }
        DeviceInventoryEntity gateway = context.gateway;
        deployment.setDeploymentName(StringUtils.defaultIfBlank(deployment.getDeploymentName(), gateway.getDisplayName()));
        deployment.getServiceTemplate().setBrownfieldTemplateType(BrownfieldTemplateType.LINUX_STORAGE_ONLY);
        String gatewayCredentialId = context.passwordSettingsMap.get(gateway.getRefId());
        if (gatewayCredentialId == null) {
            logger.debug("No credential for gateway " + gateway.getRefId() + ", so no storage servers");
            return;
        }
        CredentialEntity gatewayCredential = credentialDAO.findById(gatewayCredentialId);
        if (gatewayCredential == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.missingOSCredential(gateway.getDisplayName()));
        }
        Map<String, NetworkSetting> cidrNetworkMap = new HashMap<>();
        context.definition.getNetworkSettings().forEach(setting -> cidrNetworkMap.put(setting.getCidr() != null
                ? setting.getCidr() : String.valueOf(setting.getNetworkType()), setting));
        Hashtable<String, String> config = new Hashtable<>();
        config.put("StrictHostKeyChecking", "yes");
        JSch jSch = new JSch();
        Session gatewaySession = null;
        try {
            jSch.setKnownHosts(sshKnownHosts);
            gatewaySession = jSch.getSession(gatewayCredential.getUsername(), gateway.getIpAddress(), SSH_PORT);
            gatewaySession.setConfig(config);
            gatewaySession.setPassword(gatewayCredential.getPasswordData().getString());
            gatewaySession.connect(SSH_TIMEOUT);
            Map<String, CredentialEntity> usedCredentialsMap = new HashMap<>();
            for (ProtectionDomain protectionDomain : context.scaleIOSystem.getProtectionDomains()) {
                for (SDS sds : protectionDomain.getSdsList()) {
                    ProcessStorageOnlyHostMgmtIP mgmtIpProcessor = processor(new ProcessStorageOnlyHostMgmtIP(), context);
                    mgmtIpProcessor.setConfig(config);
                    mgmtIpProcessor.setPasswordSettingMap(context.passwordSettingsMap);
                    mgmtIpProcessor.setUsedCredentialsMap(usedCredentialsMap);
                    mgmtIpProcessor.setSds(sds);
                    mgmtIpProcessor.setGatewaySession(gatewaySession);
                    mgmtIpProcessor.setJSch(jSch);
                    mgmtIpProcessor.setCredentialDAO(credentialDAO);
                    HostDetails hostDetails = mgmtIpProcessor.call();
                    if (StringUtils.isBlank(hostDetails.getIpAddress())) {
                        logger.debug("No credential for storage server " + sds.getName());
                        continue;
                    }
                    AnsibleServerFacts facts = operatingSystemFacts(hostDetails.getIpAddress());
                    DeviceInventoryEntity server = facts == null ? null : deviceInventoryDAO.getDeviceInventoryByServiceTag(facts.getServiceTag());
                    if (server == null) {
                        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                                AsmManagerMessages.invalidServerInventory(facts == null ? sds.getName() : facts.getServiceTag()));
                    }
                    hostDetails.setRefId(server.getRefId());
                    ProcessStorageOnlyHost processor = processor(new ProcessStorageOnlyHost(), context);
                    processor.setHostDetails(hostDetails);
                    processor.setSds(sds);
                    processor.setProtectionDomain(protectionDomain);
                    processor.setPartialNetworkAutomation(context.definition.isPartialNetworkAutomation());
                    processor.setCidrNetworkMap(cidrNetworkMap);
                    processor.setNetworkService(networkService);
                    processor.setFlexOSGateway(context.scaleIOSystem);
                    processor.setFaultSetIPNameMap(new HashMap<>());
                    processor.setOriginalDeploymentId(deployment.getId());
                    Deployment hostDeployment = processor.call();
                    if (hostDeployment != null) {
                        addHost(deployment, hostDeployment);
                    }
                }
            }
        } catch (JSchException | AsmManagerCheckedException e) {
            logger.error("Could not reach the storage servers through gateway " + gateway.getIpAddress(), e);
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.couldNotConnect(gateway.getDisplayName(), e.getMessage()));
        } finally {
            if (gatewaySession != null && gatewaySession.isConnected()) {
                gatewaySession.disconnect();
            }
        }
    }

    /**
     * @return the storage gateway's data, read from its facts; null for no gateway or one without
     *         facts (400 when they cannot be read)
     */
    private PuppetScaleIOSystem gatewayFacts(DeviceInventoryEntity gateway) {
        try {
            return serviceTemplateService.getDeviceInventoryFactsCache().getCachedDeviceInventoryFacts(PuppetScaleIOSystem.class, gateway);
        } catch (IOException e) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter(gateway.getRefId()));
        }
    }

    /**
     * @return the operating system facts the deployer holds for the host at that address, or null
     */
    private AnsibleServerFacts operatingSystemFacts(String ipAddress) {
        Response response = asmDeployerService.getDevice("red_hat-" + ipAddress);
        if (response == null) {
            return null;
        }
        try {
            return response.getStatus() != 200 ? null
                    : response.readEntity(AsmDeployerAnsibleServer.class).getFacts();
        } finally {
            response.close();
        }
    }

    /**
     * Stores a defined deployment, without the devices that cannot be taken over, as a new
     * deployment or over the one of that id (400 when it is not valid).
     */
    private Deployment store(String id, Deployment deployment) {
        BrownfieldUtil.getDeploymentWithOnlyDevicesInInventory(deployment);
        DeploymentValid valid = validateExistingService(deployment).getDeploymentValid();
        if (!valid.isValid()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, valid.getMessages().isEmpty()
                    ? AsmManagerMessages.invalidRequestParameter("deployment") : valid.getMessages().get(0));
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
