package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.configure.ConfigurationRequest;
import com.selnenia.asm.asmcore.asmmanager.client.configure.ConfigurationResponse;
import com.selnenia.asm.asmcore.asmmanager.client.configure.IConfigureDevicesService;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryRequest;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.identitypool.api.network.model.IpAddressList;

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
 * The first-time configuration of chassis. A configuration request names the chassis by the IP
 * ranges they answer at, with a server credential, and the network whose addresses they are given:
 * the network service reserves one address of that network for each chassis (under the address the
 * chassis answers at, so a request made again keeps its addresses), and the chassis are then
 * discovered into the inventory through the IP-range discovery. An initial configuration from a
 * service template is run by the deployer on the inventory servers its server components name.
 * The inventory jobs take it from the Spring context (ASMInventoryJob).
 */
@Service
public class ConfigureDevicesService implements IConfigureDevicesService {

    private static final Logger logger = Logger.getLogger(ConfigureDevicesService.class);

    /** The role the network service records for the addresses reserved for chassis. */
    private static final String CHASSIS_ROLE = "chassis";

    @Autowired
    private DiscoverIPRangeDevicesService discoverIPRangeDevicesService;

    @Autowired
    private INetworkService networkService;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private IAsmDeployerService asmDeployerService;

    @Override
    public void processInitialConfiguration(ConfigurationRequest configurationRequest) {
        reserveIpAddresses(configurationRequest);
    }

    @Override
    public ConfigurationResponse configureAndDiscoverChassis(ConfigurationRequest configurationRequest) {
        ConfigurationResponse response = new ConfigurationResponse();
        response.setReservedIpAddresses(reserveIpAddresses(configurationRequest));
        DiscoveryRequest discovery = discoverIPRangeDevicesService.deviceIPRangeDiscoveryRequest(
                toDiscoveryRequest(configurationRequest));
        response.setDiscoveryRequestId(discovery.getId());
        response.setDiscoveryStatus(discovery.getStatus());
        return response;
    }

    /**
     * Hands the template to the deployer, which configures the inventory servers that its server
     * components name (by their asmGUID): 400 for a template without server components, 404 for a
     * component whose device is not in the inventory.
     *
     * @return the id of the deployer's run
     */
    @Override
    public String initialConfigureChassis(ServiceTemplate serviceTemplate) {
        List<ServiceTemplateComponent> servers = serviceTemplate.getServiceTemplateComponentsByType(
                ServiceTemplateComponentType.SERVER);
        if (servers.isEmpty()) {
            throw badRequest("components");
        }
        for (ServiceTemplateComponent component : servers) {
            DeviceInventoryEntity device = StringUtils.isBlank(component.getAsmGUID()) ? null
                    : deviceInventoryDAO.getDeviceInventory(component.getAsmGUID());
            if (device == null) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                        AsmManagerMessages.notFound(String.valueOf(component.getAsmGUID())));
            }
            if (StringUtils.isBlank(component.getPuppetCertName())) {
                component.setPuppetCertName(PuppetModuleUtil.toCertificateName(device));
            }
        }
        DeploymentService.ensureResourceHasTitle(serviceTemplate);
        Deployment deployment = new Deployment();
        deployment.setId(UUID.randomUUID().toString());
        deployment.setDeploymentName(serviceTemplate.getTemplateName());
        deployment.setServiceTemplate(serviceTemplate);
        AsmDeployerDeploymentStatus status = asmDeployerService.createDeployment(deployment);
        logger.info("Handed the initial configuration " + deployment.getId() + " of " + servers.size()
                + " servers to the deployer: " + (status == null ? null : status.getStatus()));
        return deployment.getId();
    }

    /**
     * Checks the request (ranges as a discovery checks them, a network the network service knows)
     * and reserves one address of its network for each chassis; an error of the network service
     * (such as a network with too few free addresses) reaches the caller as the service gives it.
     *
     * @return the reserved address of each chassis, by the address the chassis answers at
     */
    private Map<String, String> reserveIpAddresses(ConfigurationRequest request) {
        Set<String> chassis = discoverIPRangeDevicesService.validate(toDiscoveryRequest(request)).keySet();
        if (StringUtils.isBlank(request.getNetworkId()) || networkService.getNetwork(request.getNetworkId()) == null) {
            throw badRequest("networkId");
        }
        Map<String, String> reserved = new LinkedHashMap<>();
        for (String address : chassis) {
            IpAddressList addresses = networkService.requestIPAddressesToAssign(request.getNetworkId(), 1, address,
                    CHASSIS_ROLE);
            reserved.put(address, addresses.getIpAddress().get(0).getIpAddress());
        }
        logger.info("Reserved addresses of network " + request.getNetworkId() + " for chassis: " + reserved);
        return reserved;
    }

    private static DiscoveryRequest toDiscoveryRequest(ConfigurationRequest request) {
        DiscoveryRequest discovery = new DiscoveryRequest();
        discovery.setIpRanges(request.getIpRanges());
        return discovery;
    }

    private static LocalizedWebApplicationException badRequest(String parameter) {
        return new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidRequestParameter(parameter));
    }
}
