package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDSIPInfo;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.NetworkIpAddress;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.SDSNodeConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The manager's deployment service: the storage data server configuration of the nodes of a
 * storage cluster, and the preparation of the deployments the manager sends to the deployer (every
 * resource titled, the deployment as JSON).
 */
@Service
public class DeploymentService {

    private static final Logger logger = Logger.getLogger(DeploymentService.class);

    /** The setting of every resource that names it uniquely among the resources of its kind. */
    private static final String TITLE = "title";

    /** The networks a storage data server carries its data on. */
    private static final Set<NetworkType> DATA_NETWORK_TYPES = EnumSet.of(NetworkType.SCALEIO_DATA,
            NetworkType.SCALEIO_DATA_SDS);

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private DeploymentDAO deploymentDAO;

    /**
     * The storage data server configuration of the nodes of the storage cluster of a gateway, one
     * per storage data server the gateway reports: either the one the node has now (its data
     * addresses as the gateway reports them) or the one it requires (the addresses the services of
     * the gateway give it on their data networks). Both give each data interface under its IP
     * address. A node no service describes requires nothing and is left out of the required
     * configuration.
     *
     * @param gatewayId the inventory id of the gateway
     * @param required true for the required configuration, false for the current one
     * @return the configurations, empty when the gateway has no facts yet
     */
    public SDSNodeConfiguration[] getSDSConfiguration(String gatewayId, boolean required) {
        DeviceInventoryEntity gateway = deviceInventoryDAO.getDeviceInventory(gatewayId, true);
        if (gateway == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                    AsmManagerMessages.notFound(gatewayId));
        }
        if (StringUtils.isBlank(gateway.getFacts())) {
            logger.debug("Gateway " + gatewayId + " has no facts, so no storage data server configuration");
            return new SDSNodeConfiguration[0];
        }
        ObjectMapper mapper = ServiceTemplateClientUtil.buildObjectMapper();
        PuppetScaleIOSystem facts;
        try {
            facts = mapper.readValue(gateway.getFacts(), PuppetScaleIOSystem.class);
        } catch (IOException e) {
            throw new AsmManagerRuntimeException("Could not read the facts of gateway " + gatewayId, e);
        }
        List<SDS> sdsList = facts == null ? new ArrayList<>() : facts.getSdsList();
        List<SDSNodeConfiguration> configurations = new ArrayList<>();
        if (required) {
            List<ServiceTemplate> templates = getServiceTemplates(gateway);
            for (SDS sds : sdsList) {
                Map<String, Map<String, Object>> interfaces = getRequiredDataInterfaces(sds, templates);
                if (!interfaces.isEmpty()) {
                    configurations.add(toConfiguration(mapper, sds.getId(), interfaces));
                }
            }
        } else {
            for (SDS sds : sdsList) {
                Map<String, Map<String, Object>> interfaces = new LinkedHashMap<>();
                if (sds.getIpList() != null) {
                    for (SDSIPInfo ip : sds.getIpList()) {
                        if (ip != null && StringUtils.isNotBlank(ip.getIp())) {
                            interfaces.put(ip.getIp(), toInterface(ip.getRole(), ip.getIp()));
                        }
                    }
                }
                configurations.add(toConfiguration(mapper, sds.getId(), interfaces));
            }
        }
        return configurations.toArray(new SDSNodeConfiguration[0]);
    }

    /**
     * Makes sure every resource of every component of a template has a "title" setting with a
     * value, and every component an id. A resource without a title is titled after its component
     * (the certificate name, else the name, else the id); when another component already has a
     * resource of the same kind with that title, the component's id is used instead, so titles
     * stay unique per kind of resource.
     *
     * @param template the template
     */
    public static void ensureResourceHasTitle(ServiceTemplate template) {
        if (template == null) {
            return;
        }
        Map<String, Set<String>> titlesByResource = new HashMap<>();
        for (ServiceTemplateComponent component : template.getComponents()) {
            for (ServiceTemplateCategory resource : component.getResources()) {
                ServiceTemplateSetting title = resource.getParameter(TITLE);
                if (title != null && StringUtils.isNotBlank(title.getValue())) {
                    titlesByResource.computeIfAbsent(resource.getId(), id -> new HashSet<>()).add(title.getValue());
                }
            }
        }
        for (ServiceTemplateComponent component : template.getComponents()) {
            if (StringUtils.isBlank(component.getId())) {
                component.setId(UUID.randomUUID().toString());
            }
            for (ServiceTemplateCategory resource : component.getResources()) {
                ServiceTemplateSetting title = resource.getParameter(TITLE);
                if (title != null && StringUtils.isNotBlank(title.getValue())) {
                    continue;
                }
                Set<String> used = titlesByResource.computeIfAbsent(resource.getId(), id -> new HashSet<>());
                String value = componentTitle(component);
                if (used.contains(value)) {
                    value = component.getId();
                }
                if (title == null) {
                    title = new ServiceTemplateSetting();
                    title.setId(TITLE);
                    title.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
                    title.setRequired(false);
                    title.setHideFromTemplate(true);
                    title.setGroup("none");
                    resource.getParameters().add(title);
                }
                title.setValue(value);
                used.add(value);
            }
        }
    }

    /**
     * @param deployment a deployment
     * @return the deployment as the deployer reads it (JSON)
     */
    public static String toJson(Deployment deployment) {
        try {
            return ServiceTemplateClientUtil.buildObjectMapper().writeValueAsString(deployment);
        } catch (JsonProcessingException e) {
            throw new AsmManagerRuntimeException("Could not write deployment "
                    + (deployment == null ? null : deployment.getId()) + " as JSON", e);
        }
    }

    /**
     * The templates of the deployments the gateway belongs to.
     */
    private List<ServiceTemplate> getServiceTemplates(DeviceInventoryEntity gateway) {
        List<ServiceTemplate> templates = new ArrayList<>();
        if (gateway.getDeployments() == null) {
            return templates;
        }
        for (DeploymentEntity deploymentRef : gateway.getDeployments()) {
            DeploymentEntity deployment = deploymentDAO.getDeployment(deploymentRef.getId(), 0);
            if (deployment == null || StringUtils.isBlank(deployment.getMarshalledTemplateData())) {
                continue;
            }
            ServiceTemplate template = MarshalUtil.unmarshal(ServiceTemplate.class,
                    deployment.getMarshalledTemplateData());
            if (template != null) {
                templates.add(template);
            }
        }
        return templates;
    }

    /**
     * The data interfaces a node requires: the addresses on data networks of the server or
     * virtual machine component that has one of the node's addresses, named after the network.
     */
    private static Map<String, Map<String, Object>> getRequiredDataInterfaces(SDS sds,
                                                                              List<ServiceTemplate> templates) {
        Map<String, Map<String, Object>> interfaces = new LinkedHashMap<>();
        Set<String> sdsIps = new HashSet<>();
        if (sds.getIpList() != null) {
            for (SDSIPInfo ip : sds.getIpList()) {
                if (ip != null && StringUtils.isNotBlank(ip.getIp())) {
                    sdsIps.add(ip.getIp());
                }
            }
        }
        if (sdsIps.isEmpty()) {
            return interfaces;
        }
        for (ServiceTemplate template : templates) {
            Map<String, Network> networks = template.getNetworksMap();
            for (ServiceTemplateComponent component : template.getComponents()) {
                if (component.getType() != ServiceTemplateComponentType.SERVER
                        && component.getType() != ServiceTemplateComponentType.VIRTUALMACHINE) {
                    continue;
                }
                List<NetworkIpAddress> addresses = ServiceTemplateClientUtil.getComponentNetworks(component);
                boolean isNode = addresses.stream().anyMatch(address -> sdsIps.contains(address.getIpAddress()))
                        || sdsIps.contains(component.getIP());
                if (!isNode) {
                    continue;
                }
                for (NetworkIpAddress address : addresses) {
                    Network network = networks.get(address.getId());
                    if (network != null && DATA_NETWORK_TYPES.contains(network.getType())
                            && StringUtils.isNotBlank(address.getIpAddress())) {
                        interfaces.put(address.getIpAddress(), toInterface(network.getName(), address.getIpAddress()));
                    }
                }
            }
        }
        return interfaces;
    }

    private static Map<String, Object> toInterface(String name, String ipAddress) {
        Map<String, Object> dataInterface = new LinkedHashMap<>();
        dataInterface.put("name", name);
        dataInterface.put("ipAddress", ipAddress);
        return dataInterface;
    }

    private static SDSNodeConfiguration toConfiguration(ObjectMapper mapper, String sdsId,
                                                        Map<String, Map<String, Object>> dataInterfaces) {
        Map<String, Object> configuration = new LinkedHashMap<>();
        configuration.put("id", sdsId);
        configuration.put("dataInterfaces", dataInterfaces);
        return mapper.convertValue(configuration, SDSNodeConfiguration.class);
    }

    private static String componentTitle(ServiceTemplateComponent component) {
        if (StringUtils.isNotBlank(component.getPuppetCertName())) {
            return component.getPuppetCertName();
        }
        if (StringUtils.isNotBlank(component.getName())) {
            return component.getName();
        }
        return component.getId();
    }
}
