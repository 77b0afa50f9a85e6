package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.AsmDeployerLogEntry;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentFilterResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentValid;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.IPAddressList;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.IpAddressDeploymentResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.PuppetLogEntry;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.RejectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.ServerNetworkObjects;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SwitchConnectivity;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FirmwareComplianceReport;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedState;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.LifecycleModeReason;
import com.selnenia.asm.asmcore.asmmanager.client.vclsmigration.MigrateVclsVmsRequest;
import com.selnenia.asm.asmcore.asmmanager.client.vclsmigration.VclsVmsMigrateInfo;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.NumberList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.StoragePool;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeActionRequest;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDS;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.SDSIPInfo;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.DiskType;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.RAIDConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIOStoragePoolDisks;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.VirtualDisk;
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
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInvalidInventoryException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.VolumeMapper;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.FilterEnvironment;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.GenerateNameUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServiceDeploymentUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.SharedDeviceCompliance;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.nodefilter.NodeFilterBase;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.nodefilter.SEDNodeFilter;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Table;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpStatusCodeException;

/**
 * The manager's deployment service: the deployments (services) of the asm_manager database, which
 * the deployer runs and reports on (status, logs); the lookups of deployments by device, network
 * and address; the pick of inventory servers for a template through the server filters; the
 * networking, switch connectivity and firmware compliance of their devices; the storage data
 * server configuration of the nodes of a storage cluster; and the preparation of the deployments
 * the manager sends to the deployer (every resource titled, the deployment as JSON).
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

    /** Load flags of DeploymentDAO.getDeployment: the deployed devices (1) and the template data (16). */
    private static final int LOAD_DEVICES = 17;

    /** The properties a list of deployments may be ordered by and filtered on. */
    static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList("name", "createdBy", "createdDate",
            "updatedBy", "updatedDate", "expirationDate", "deploymentDesc", "marshalledTemplateData", "health"));

    private static final String DEPLOYMENT_CSV_HEADER = "Id,Name,Description,Status,Health,Devices,Created By,Created,Updated By,Updated\n";
    private static final String DEPLOYMENT_CSV_ROW_TEMPLATE = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\",\"{6}\",\"{7}\",\"{8}\",\"{9}\"\n";

    /** The value of serversInInventory and removeFromInventory that takes servers out of the inventory. */
    static final String REMOVE_FROM_INVENTORY = "remove";

    /** The server filters, in the order they judge a server. */
    private static final List<NodeFilterBase> NODE_FILTERS = Collections.singletonList(new SEDNodeFilter());

    @Autowired
    private IAsmDeployerService asmDeployerService;

    @Autowired
    private GenericDAO genericDAO;

    @Autowired
    private FirmwareUtil firmwareUtil;

    @Autowired
    @Lazy
    private IDeviceInventoryService deviceInventoryService;

    @Autowired
    private IVolumesService volumesService;

    private final DeviceInventoryFactsCache factsCache = new DeviceInventoryFactsCache();

    /** How many service volumes a cluster needs to keep its vCLS virtual machines on shared storage. */
    private static final int SERVICE_VOLUME_COUNT = 2;

    /** The names of service volumes: this prefix and a number. */
    private static final String SERVICE_VOLUME_PREFIX = "powerflex-service-vol-";

    /** The most volumes generated from one name template. */
    private static final int MAX_GENERATED_VOLUMES = 50;

    @Autowired
    private ServiceTemplateService serviceTemplateService;

    /**
     * @return the deployment, with its status as the deployer reports it (404 when there is none)
     */
    public Deployment getDeployment(String id) {
        return toDeployment(refresh(findDeployment(id)), true, true, true);
    }

    /**
     * @param full whether the templates keep the resources of their components
     * @param includeDevices whether the devices of the deployments are given
     * @param includeTemplate whether the templates are given
     * @return the page of the deployments that match the filters, in the order asked for
     */
    public Deployment[] getDeployments(String sort, List<String> filter, Integer offset, Integer limit, Boolean full,
            Boolean includeDevices, Boolean includeTemplate) {
        List<SortParamParser.SortInfo> sortInfos = StringUtils.isBlank(sort) ? null
                : new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        return AsmManagerUtil.page(deploymentDAO.getAllDeployments(sortInfos, filterInfos, null, LOAD_DEVICES), offset, limit)
                .stream().map(entity -> toDeployment(refresh(entity), Boolean.TRUE.equals(full),
                        !Boolean.FALSE.equals(includeDevices), !Boolean.FALSE.equals(includeTemplate)))
                .toArray(Deployment[]::new);
    }

    /**
     * @return the deployments the device is deployed in (404 when the inventory has no such device)
     */
    public Deployment[] getDeploymentsFromDeviceId(String deviceId) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(deviceId, true);
        if (device == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(deviceId));
        }
        return device.getDeployments().stream().map(deployment -> getDeployment(deployment.getId()))
                .toArray(Deployment[]::new);
    }

    /**
     * Stores a deployment and hands it to the deployer, which runs it; the inventory devices its
     * components name (by their asmGUID) are deployed in it.
     *
     * @return the deployment as it runs
     */
    public Deployment createDeployment(Deployment deployment) {
        List<Problem> problems = check(deployment, null);
        if (!problems.isEmpty()) {
            throw problems.get(0).toException();
        }
        serviceTemplateService.prepareForDeployment(deployment.getServiceTemplate());
        DeploymentEntity entity = new DeploymentEntity();
        entity.setCreatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setCreatedDate(new Date());
        entity.setStatus(DeploymentStatusType.PENDING);
        apply(entity, deployment);
        entity.getDeployedDevices().addAll(componentDevices(deployment.getServiceTemplate()));
        genericDAO.saveOrUpdate(entity);
        logger.info("Created deployment " + entity.getName() + " (" + entity.getId() + ")");
        run(entity, deployment.getServiceTemplate());
        return getDeployment(entity.getId());
    }

    /**
     * Changes a deployment that is not running: its name, description and users, and, when a
     * template is given, its template, which the deployer then runs; devices it no longer uses are
     * ready for other deployments.
     */
    public Deployment updateDeployment(String id, Deployment deployment) {
        DeploymentEntity entity = findIdle(id);
        List<Problem> problems = check(deployment, entity);
        if (!problems.isEmpty()) {
            throw problems.get(0).toException();
        }
        apply(entity, deployment);
        if (deployment.getServiceTemplate() != null) {
            Set<DeviceInventoryEntity> devices = componentDevices(deployment.getServiceTemplate());
            Set<String> kept = devices.stream().map(DeviceInventoryEntity::getRefId).collect(Collectors.toSet());
            entity.getDeployedDevices().stream().filter(device -> !kept.contains(device.getRefId()))
                    .forEach(device -> deviceInventoryDAO.setDeviceState(device.getRefId(), DeviceState.READY));
            entity.getDeployedDevices().clear();
            entity.getDeployedDevices().addAll(devices);
            run(entity, deployment.getServiceTemplate());
        } else {
            deploymentDAO.updateDeployment(entity);
        }
        return getDeployment(id);
    }

    /**
     * Cancels a deployment that runs: the manager stops following the deployer's run, the
     * deployment ends in error and its devices are cancelled (400 for a deployment that does not
     * run).
     */
    public Deployment cancelDeployment(String id, Deployment cancellingDeployment) {
        DeploymentEntity entity = refresh(findDeployment(id));
        if (entity.getStatus() == null || !entity.getStatus().isTransient()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.deploymentStatusDoesNotAllowOperation(entity.getName(),
                            String.valueOf(entity.getStatus())));
        }
        entity.setStatus(DeploymentStatusType.ERROR);
        entity.setHealth(DeviceState.CANCELLED.name());
        touch(entity);
        entity.getDeployedDevices().forEach(device -> deviceInventoryDAO.setDeviceState(device.getRefId(), DeviceState.CANCELLED));
        deploymentDAO.updateDeployment(entity);
        logger.info("Cancelled deployment " + entity.getName() + " (" + id + ")");
        return getDeployment(id);
    }

    /**
     * Deletes a deployment (nothing happens when there is none): the deployer forgets its nodes,
     * and its servers leave the inventory (serversInInventory "remove") or stay there ready, in the
     * managed state given (a ManagedState name) or in theirs.
     */
    public void deleteDeployment(String id, String serversInInventory, String serversManagedState) {
        DeploymentEntity entity = deploymentDAO.getDeployment(id, LOAD_DEVICES);
        if (entity == null) {
            return;
        }
        for (DeviceInventoryEntity device : entity.getDeployedDevices()) {
            releaseDevice(entity, device, serversInInventory, serversManagedState);
        }
        genericDAO.delete(DeploymentEntity.class, id);
        logger.info("Deleted deployment " + entity.getName() + " (" + id + ")");
    }

    /**
     * Takes a device out of every deployment it is in (nothing happens when the inventory has no
     * such device): its component leaves their templates and the deployer forgets its node; it
     * leaves the inventory (removeFromInventory "remove") or stays there ready, in the managed state
     * given or in its own.
     */
    public void removeResource(String deviceId, String removeFromInventory, String managedState) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(deviceId, true);
        if (device == null) {
            return;
        }
        if (device.getDeployments().isEmpty()) {
            releaseDevice(null, device, removeFromInventory, managedState);
        }
        for (DeploymentEntity listed : device.getDeployments()) {
            DeploymentEntity entity = deploymentDAO.getDeployment(listed.getId(), LOAD_DEVICES);
            ServiceTemplate template = readTemplate(entity);
            if (template != null) {
                ServiceTemplateComponent component = template.findComponentByGUID(deviceId);
                if (component != null) {
                    template.removeComponentWithId(component.getId());
                    entity.setMarshalledTemplateData(MarshalUtil.marshal(template));
                }
            }
            entity.getDeployedDevices().removeIf(deployed -> deviceId.equals(deployed.getRefId()));
            touch(entity);
            deploymentDAO.updateDeployment(entity);
            releaseDevice(entity, device, removeFromInventory, managedState);
        }
    }

    /**
     * Takes the users (by id) off every deployment they are given to.
     */
    public void deleteUsers(List<String> userIds) {
        for (DeploymentEntity entity : deploymentDAO.getAllDeployments(null, null, null, LOAD_DEVICES)) {
            if (entity.getAssignedUserIds().removeAll(userIds)) {
                deploymentDAO.updateDeployment(entity);
            }
        }
    }

    /**
     * Writes every deployment as CSV, a header line first.
     */
    public void exportAllDeployments(OutputStream outputStream) {
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
        writer.write(DEPLOYMENT_CSV_HEADER);
        for (DeploymentEntity entity : deploymentDAO.getAllDeployments(null, null, null, LOAD_DEVICES)) {
            writer.write(MessageFormat.format(DEPLOYMENT_CSV_ROW_TEMPLATE, entity.getId(), csv(entity.getName()),
                    csv(entity.getDeploymentDesc()), entity.getStatus(), csv(entity.getHealth()),
                    entity.getDeployedDevices().size(), csv(entity.getCreatedBy()), entity.getCreatedDate(),
                    csv(entity.getUpdatedBy()), entity.getUpdatedDate()));
        }
        writer.flush();
    }

    /**
     * Checks a deployment as it would be created (or, with an id of a stored one, changed).
     *
     * @return the deployment with whether it is valid and what is wrong with it
     */
    public Deployment validateDeployment(Deployment deployment) {
        DeploymentEntity existing = StringUtils.isBlank(deployment.getId()) ? null
                : deploymentDAO.getDeployment(deployment.getId(), LOAD_DEVICES);
        DeploymentValid valid = new DeploymentValid();
        for (Problem problem : check(deployment, existing)) {
            valid.setValid(false);
            valid.getMessages().add(problem.message);
        }
        deployment.setDeploymentValid(valid);
        return deployment;
    }

    /**
     * @return the deployments whose template has the network, or a component that uses it
     */
    public Deployment[] getDeploymentsForNetworkId(String networkId) {
        return deploymentDAO.getAllDeployments(null, null, null, LOAD_DEVICES).stream().filter(entity -> {
            ServiceTemplate template = readTemplate(entity);
            return template != null && (template.getNetworksMap().containsKey(networkId)
                    || template.getComponents().stream().anyMatch(component -> ServiceTemplateClientUtil
                            .getComponentNetworks(component).stream().anyMatch(ip -> networkId.equals(ip.getId()))));
        }).map(entity -> toDeployment(refresh(entity), false, true, true)).toArray(Deployment[]::new);
    }

    /**
     * @return the components of deployments that use one of the addresses: as their own address,
     *         an address on a network, or the address of the inventory device they deploy
     */
    public IpAddressDeploymentResponse getComponentByIPAddresses(IPAddressList ipAddresses) {
        IpAddressDeploymentResponse response = new IpAddressDeploymentResponse();
        Set<String> wanted = new HashSet<>(ipAddresses.getIpAddress());
        for (DeploymentEntity entity : deploymentDAO.getAllDeployments(null, null, null, LOAD_DEVICES)) {
            ServiceTemplate template = readTemplate(entity);
            if (template == null) {
                continue;
            }
            Map<String, String> deviceIps = entity.getDeployedDevices().stream().filter(d -> d.getIpAddress() != null)
                    .collect(Collectors.toMap(DeviceInventoryEntity::getRefId, DeviceInventoryEntity::getIpAddress));
            for (ServiceTemplateComponent component : template.getComponents()) {
                Set<String> addresses = new LinkedHashSet<>();
                addresses.add(component.getIP());
                addresses.add(deviceIps.get(component.getAsmGUID()));
                ServiceTemplateClientUtil.getComponentNetworks(component).forEach(ip -> addresses.add(ip.getIpAddress()));
                for (String address : addresses) {
                    if (address != null && wanted.contains(address)) {
                        IpAddressDeploymentResponse.ComponentIpAddress found = new IpAddressDeploymentResponse.ComponentIpAddress();
                        found.setIpAddress(address);
                        found.setDeploymentId(entity.getId());
                        found.setDeploymentName(entity.getName());
                        found.setComponentId(component.getId());
                        found.setComponentName(component.getName());
                        response.getComponents().add(found);
                    }
                }
            }
        }
        return response;
    }

    /**
     * Picks servers of the inventory for the server components of a template, for a number of
     * deployments of it: ready, managed servers that are in no deployment and that every server
     * filter accepts (a server the filters cannot judge for want of its full inventory is left
     * out); with unique, a server serves one component at most (400 when no server is
     * left for a component).
     */
    public DeploymentFilterResponse filterAvailableServers(ServiceTemplate template, int numOfDeployments,
            boolean unique) {
        DeploymentFilterResponse response = new DeploymentFilterResponse();
        response.setNumberOfDeployments(numOfDeployments);
        FilterEnvironment filterEnv = new FilterEnvironment(template);
        List<DeviceInventoryEntity> candidates = deviceInventoryDAO.getAllDeviceInventory(null, null, null, null).stream()
                .filter(device -> DeviceType.isServer(device.getDeviceType()) && device.getState() == DeviceState.READY
                        && device.getManagedState() != ManagedState.UNMANAGED && device.getManagedState() != ManagedState.RESERVED)
                .sorted(Comparator.comparing(DeviceInventoryEntity::getRefId)).collect(Collectors.toList());
        Set<String> used = new HashSet<>();
        Set<String> rejected = new HashSet<>();
        for (int index = 0; index < numOfDeployments; index++) {
            for (ServiceTemplateComponent component : template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER)) {
                SelectedServer picked = null;
                for (DeviceInventoryEntity candidate : candidates) {
                    if (unique && used.contains(candidate.getRefId())) {
                        continue;
                    }
                    SelectedServer server = new SelectedServer(candidate.getRefId(), candidate.getServiceTag(),
                            candidate.getIpAddress(), component.getId(), index);
                    RejectedServer.Reason reason;
                    try {
                        reason = NODE_FILTERS.stream().map(filter -> filter.processNode(candidate, server, filterEnv))
                                .filter(Objects::nonNull).findFirst().orElse(null);
                    } catch (AsmManagerInvalidInventoryException e) {
                        logger.warn("Server " + candidate.getRefId() + " left out of the selection: " + e.getMessage());
                        continue;
                    }
                    if (reason == null) {
                        picked = server;
                        break;
                    }
                    if (rejected.add(candidate.getRefId() + " " + component.getId())) {
                        response.getRejectedServers().add(new RejectedServer(candidate.getRefId(),
                                candidate.getServiceTag(), candidate.getIpAddress(), component.getId(), reason));
                    }
                }
                if (picked == null) {
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.noServerMatchesComponent(component.getName()));
                }
                used.add(picked.getRefId());
                response.getSelectedServers().add(picked);
            }
        }
        return response;
    }

    /**
     * @param filter filters on the category of the entries
     * @return the configuration management's log of a node of the deployment, from the deployer
     *         (404 when there is no such deployment, or the deployer has no such node)
     */
    public Collection<PuppetLogEntry> getPuppetLogs(String id, String certName, List<String> filter) {
        DeploymentEntity entity = findDeployment(id);
        List<PuppetLogEntry> entries = asmDeployerService.getPuppetLogs(entity.getId(), certName);
        if (entries == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(certName));
        }
        Map<String, Function<PuppetLogEntry, Object>> columns = Collections.singletonMap("category", PuppetLogEntry::getCategory);
        return AsmManagerUtil.filterAndSort(entries, columns, null, filter);
    }

    /**
     * @return the deployer's log of the deployment (404 when there is no such deployment)
     */
    public AsmDeployerLogEntry[] getAsmDeployerLogs(String id) {
        DeploymentEntity entity = findDeployment(id);
        List<AsmDeployerLogEntry> entries = asmDeployerService.getDeploymentLogs(entity.getId());
        return entries == null ? new AsmDeployerLogEntry[0] : entries.toArray(new AsmDeployerLogEntry[0]);
    }

    /**
     * @return the networks of the deployment's template that the component of the server uses,
     *         by name in its settings or by an address on them (404
     *         when there is no such deployment, or the server is not in it)
     */
    public ServerNetworkObjects getServerNetworkObjects(String serviceId, String serverId) {
        DeploymentEntity entity = findDeployment(serviceId);
        DeviceInventoryEntity server = entity.getDeployedDevices().stream()
                .filter(device -> serverId.equals(device.getRefId())).findFirst().orElseThrow(() ->
                        new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                                AsmManagerMessages.deviceNotInService(serverId, serviceId)));
        ServerNetworkObjects objects = new ServerNetworkObjects();
        objects.setServiceId(serviceId);
        objects.setServerId(serverId);
        ServiceTemplate template = readTemplate(entity);
        Set<Network> networks = new LinkedHashSet<>(DeviceInventoryUtils.getServerNetworks(server, template));
        if (template != null) {
            networks.addAll(ServiceTemplateClientUtil.findNetworks(template.findComponentByGUID(serverId), template.getNetworksMap()));
        }
        objects.setNetworks(new ArrayList<>(networks));
        return objects;
    }

    /**
     * @return the ports of the top of rack switches of the inventory whose neighbour (in their
     *         facts) is the host (404 when the inventory has no such device)
     */
    public SwitchConnectivity getSwitchConnectivity(String serverGUID) {
        DeviceInventoryEntity server = deviceInventoryDAO.getDeviceInventory(serverGUID);
        if (server == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(serverGUID));
        }
        SwitchConnectivity connectivity = new SwitchConnectivity();
        connectivity.setServerGUID(serverGUID);
        for (DeviceInventoryEntity torSwitch : deviceInventoryDAO.getAllDeviceInventory(null, null, null, null)) {
            Map<String, Object> facts = torSwitch.getDeviceType() == DeviceType.torswitch ? readFacts(torSwitch) : null;
            if (facts == null) {
                continue;
            }
            DeviceInventoryUtils.readSwitchInterfaces(facts.get(DeviceInventoryUtils.SWITCH_INTERFACES_FACT))
                    .forEach((name, switchInterface) -> {
                        Object neighbor = switchInterface.get(DeviceInventoryUtils.SWITCH_INTERFACE_NEIGHBOR);
                        if (neighbor instanceof Map && DeviceInventoryUtils.findNeighborServer((Map<?, ?>) neighbor,
                                Collections.singletonList(server)) != null) {
                            SwitchConnectivity.SwitchPort port = new SwitchConnectivity.SwitchPort();
                            port.setSwitchRefId(torSwitch.getRefId());
                            port.setSwitchName(torSwitch.getDisplayName());
                            port.setPort(name);
                            Object mtu = switchInterface.get(DeviceInventoryUtils.SWITCH_INTERFACE_MTU);
                            port.setMtu(mtu == null ? null : mtu.toString());
                            connectivity.getSwitchPorts().add(port);
                        }
                    });
        }
        return connectivity;
    }

    /**
     * @return the firmware compliance report of each device of the deployment (404 when there is
     *         no such deployment)
     */
    public FirmwareComplianceReport[] getFirmwareComplianceReportsForDevicesInDeployment(String id) {
        return findDeployment(id).getDeployedDevices().stream()
                .map(device -> deviceInventoryService.getFirmwareComplianceReportForDevice(device.getRefId()))
                .toArray(FirmwareComplianceReport[]::new);
    }

    /**
     * @return the datastores of the service volumes of the deployment's cluster (404 when there is
     *         no such deployment; none when it has no storage gateway and cluster)
     */
    public Datastore[] getDatastores(String deploymentId) {
        ServiceTemplate template = readTemplate(findDeployment(deploymentId));
        return ServiceDeploymentUtil.getServiceDatastoresForACluster(component(template, ServiceTemplateComponentType.SCALEIO),
                component(template, ServiceTemplateComponentType.CLUSTER), true, volumesService).toArray(new Datastore[0]);
    }

    /**
     * What a migration of the cluster's vCLS virtual machines to shared storage needs to know: the
     * virtual machines and the datastores they are on, the datastores of the service volumes they
     * can move to, and the protection domains with their storage pools of the gateway, in which new
     * service volumes can be made (the choice is hidden when the service has its service volumes
     * already). 404 when there is no such deployment.
     */
    public VclsVmsMigrateInfo getVclsVmsMigrateInfo(String deploymentId) {
        ServiceTemplate template = readTemplate(findDeployment(deploymentId));
        ServiceTemplateComponent cluster = component(template, ServiceTemplateComponentType.CLUSTER);
        ServiceTemplateComponent scaleIO = component(template, ServiceTemplateComponentType.SCALEIO);
        VclsVmsMigrateInfo info = new VclsVmsMigrateInfo();
        Table<String, String, String> vclsVms = ServiceDeploymentUtil.getVclsVMsInACluster(
                ServiceDeploymentUtil.getHostDTOsInACluster(deviceInventoryDAO, factsCache, cluster), template, volumesService);
        info.setVclsVms(new TreeSet<>(vclsVms.rowKeySet()));
        info.setCurrentDatastores(new TreeSet<>(vclsVms.columnKeySet()));
        Set<String> destinations = ServiceDeploymentUtil.getServiceDatastoresForACluster(scaleIO, cluster, true, volumesService)
                .stream().map(Datastore::getName).filter(name -> !vclsVms.containsColumn(name))
                .collect(Collectors.toCollection(TreeSet::new));
        info.setDestinationDatastores(destinations);
        Set<ProtectionDomain> protectionDomains = new LinkedHashSet<>();
        PuppetScaleIOSystem system = ServiceDeploymentUtil.getFlexOSSystem(deviceInventoryDAO, factsCache, scaleIO);
        if (system != null && system.getProtectionDomains() != null) {
            for (com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain found : system.getProtectionDomains()) {
                if (found.getGeneral() == null) {
                    continue;
                }
                ProtectionDomain protectionDomain = new ProtectionDomain();
                protectionDomain.setId(found.getGeneral().getId());
                protectionDomain.setName(found.getGeneral().getName());
                if (found.getStoragePools() != null) {
                    found.getStoragePools().forEach(pool -> {
                        StoragePool storagePool = new StoragePool();
                        storagePool.setId(pool.getId());
                        storagePool.setName(pool.getName());
                        protectionDomain.getStoragePools().add(storagePool);
                    });
                }
                protectionDomains.add(protectionDomain);
            }
        }
        info.setProtectionDomains(protectionDomains);
        info.setHidePDAndSPSelections(destinations.size() >= SERVICE_VOLUME_COUNT);
        return info;
    }

    /** @return the first component of the type, or null */
    private static ServiceTemplateComponent component(ServiceTemplate template, ServiceTemplateComponentType type) {
        return template == null ? null : template.getServiceTemplateComponentsByType(type).stream().findFirst().orElse(null);
    }

    /**
     * Moves the cluster's vCLS virtual machines to shared storage: the service gets the service
     * volumes it lacks (with their datastores, in the protection domain and storage pool asked
     * for, else in the gateway's first ones), which the deployer makes when it runs the service
     * again; the service is no longer in lifecycle mode for local vCLS volumes. 404 when there is no
     * such deployment, 409 while it runs, 400 when it has no storage gateway and cluster.
     */
    public void migrateVclsVms(MigrateVclsVmsRequest request) {
        DeploymentEntity entity = findIdle(request.getDeploymentId());
        ServiceTemplate template = readTemplate(entity);
        ServiceTemplateComponent scaleIO = component(template, ServiceTemplateComponentType.SCALEIO);
        ServiceTemplateComponent cluster = component(template, ServiceTemplateComponentType.CLUSTER);
        DeviceInventoryEntity gateway = scaleIO == null ? null : deviceInventoryDAO.getDeviceInventory(scaleIO.getAsmGUID());
        if (gateway == null || cluster == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("serviceTemplate"));
        }
        Set<Datastore> serviceDatastores = ServiceDeploymentUtil.getServiceDatastoresForACluster(scaleIO, cluster, true, volumesService);
        Set<String> names = new HashSet<>();
        serviceDatastores.forEach(datastore -> {
            names.add(datastore.getName());
            if (datastore.getVolume() != null) {
                names.add(datastore.getVolume().getName());
            }
        });
        template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.STORAGE).forEach(storage -> names.add(storage.getName()));
        String clusterName = ServiceTemplateClientUtil.getClusterName(cluster);
        Map<String, String> toCreate = new LinkedHashMap<>();
        for (int number = 1; serviceDatastores.size() + toCreate.size() < SERVICE_VOLUME_COUNT; number++) {
            String volumeName = SERVICE_VOLUME_PREFIX + number;
            String datastoreName = "powerflex-" + clusterName + "-ds-" + number;
            if (!names.contains(volumeName) && !names.contains(datastoreName)) {
                toCreate.put(volumeName, datastoreName);
            }
        }
        ServiceDeploymentUtil.createNewFlexOSServiceVolumes(template, serviceTemplateService.getDefaultTemplate(), gateway,
                scaleIO, cluster, template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER), false,
                toCreate, request.getProtectionDomainId(), request.getStoragePoolId(), factsCache, deviceInventoryDAO);
        ServiceDeploymentUtil.unsetLifecycleModeReason(entity, LifecycleModeReason.VCLS_VOLUMES_LOCAL, asmDeployerService);
        logger.info("Deployment " + entity.getName() + " gets the service volumes " + toCreate.keySet());
        run(entity, template);
    }

    /**
     * Adds volumes of the service's storage gateway to the service: existing ones, new ones and ones
     * generated from name templates, each a storage component of its template, which the deployer
     * runs again. 404 when there is no such deployment, 409 while it runs, 400 when it has no
     * storage gateway or a volume cannot be mapped.
     */
    public void addVolumes(String deploymentId, VolumeActionRequest request) {
        DeploymentEntity entity = findIdle(deploymentId);
        ServiceTemplate template = readTemplate(entity);
        ServiceTemplateComponent gateway = gatewayComponent(template);
        ServiceTemplateComponent cluster = component(template, ServiceTemplateComponentType.CLUSTER);
        ServiceTemplateComponent defaultStorage = defaultStorageComponent();
        Set<String> volumeNames = new HashSet<>();
        Set<String> datastoreNames = new HashSet<>();
        Map<String, List<Integer>> formatNumberListMap = new HashMap<>();
        List<ServiceTemplateComponent> storages = new ArrayList<>();
        for (VolumeRequest volume : request.getExistingVolumes()) {
            ServiceTemplateComponent storage = VolumeMapper.mapExistingVolumeToStorageComponent(volume, defaultStorage, gateway,
                    cluster, datastoreNames, formatNumberListMap, volumesService);
            if (storage != null) {
                storages.add(storage);
            }
        }
        for (VolumeRequest volume : request.getNewVolumes()) {
            storages.add(VolumeMapper.mapNewVolumeToStorageComponent(volume, gateway, defaultStorage, volumesService));
        }
        String vcenterRefId = cluster == null ? null : cluster.getParameterValue("asm::cluster", "asm_guid");
        String datacenterId = cluster == null ? null
                : ServiceTemplateClientUtil.getVCenterSettingId(cluster, "asm::cluster", "datacenter");
        for (VolumeRequest volume : request.getAutoGenerateVolumes()) {
            ServiceTemplateComponent storage = VolumeMapper.mapAutoGenerateVolumeToStorageComponent(volume, gateway, defaultStorage);
            String nameTemplate = volume.getVolumeNameTemplate();
            String numPattern = GenerateNameUtil.returnNumberPattern(nameTemplate);
            if (numPattern != null && !formatNumberListMap.containsKey(nameTemplate)) {
                NumberList numbers = volumesService.findAvailableVolumeNameSequences(gateway.getAsmGUID(),
                        nameTemplate.replace(numPattern, "[0-9]+"), MAX_GENERATED_VOLUMES);
                formatNumberListMap.put(nameTemplate, numbers == null ? new ArrayList<>() : new ArrayList<>(numbers.getNumbers()));
            }
            storages.addAll(VolumeMapper.expandAutoGenerateStorageComponent(storage, gateway, vcenterRefId, datacenterId,
                    formatNumberListMap, volumeNames, datastoreNames, volumesService));
        }
        List<ServiceTemplateComponent> servers = template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.SERVER);
        for (ServiceTemplateComponent storage : storages) {
            servers.forEach(server -> {
                storage.addAssociatedComponentName(server.getId(), server.getName());
                server.addAssociatedComponentName(storage.getId(), storage.getName());
            });
            template.getComponents().add(storage);
        }
        logger.info("Deployment " + entity.getName() + " gets " + storages.size() + " volumes");
        run(entity, template);
    }

    /**
     * Resizes a volume of the service: its storage component (a new one for a volume the service
     * did not have yet) gets the new size, which the deployer applies when it runs the service
     * again. 404 when there is no such deployment, 409 while it runs, 400 when it has no storage
     * gateway or the volume or its size is not valid.
     */
    public void resizeVolume(String deploymentId, VolumeRequest request) {
        DeploymentEntity entity = findIdle(deploymentId);
        ServiceTemplate template = readTemplate(entity);
        ServiceTemplateComponent gateway = gatewayComponent(template);
        List<ServiceTemplateComponent> storages = template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.STORAGE);
        ServiceTemplateComponent resized = VolumeMapper.mapResizeVolumeToStorageComponent(request,
                serviceTemplateService.getDefaultTemplate(), gateway, component(template, ServiceTemplateComponentType.CLUSTER),
                storages, volumesService);
        if (storages.stream().noneMatch(storage -> storage == resized)) {
            template.getComponents().add(resized);
        }
        logger.info("Deployment " + entity.getName() + " resizes volume " + request.getVolume().getId());
        run(entity, template);
    }

    /**
     * @return the deployment, which must not run (404 when there is none, 409 while it runs)
     */
    private DeploymentEntity findIdle(String id) {
        DeploymentEntity entity = refresh(findDeployment(id));
        if (entity.getStatus() != null && entity.getStatus().isTransient()) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.deploymentStatusDoesNotAllowOperation(entity.getName(), entity.getStatus().name()));
        }
        return entity;
    }

    /** @return the storage gateway component of the template (400 when it has none) */
    private static ServiceTemplateComponent gatewayComponent(ServiceTemplate template) {
        ServiceTemplateComponent gateway = component(template, ServiceTemplateComponentType.SCALEIO);
        if (gateway == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("serviceTemplate"));
        }
        return gateway;
    }

    /** @return the storage component of the default template, which the volume mapping copies */
    private ServiceTemplateComponent defaultStorageComponent() {
        return component(serviceTemplateService.getDefaultTemplate(), ServiceTemplateComponentType.STORAGE);
    }


    private DeploymentEntity findDeployment(String id) {
        DeploymentEntity entity = deploymentDAO.getDeployment(id, LOAD_DEVICES);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    /**
     * Reads the status of a running deployment from the deployer; once it has ended, its health and
     * its devices' states follow.
     */
    private DeploymentEntity refresh(DeploymentEntity entity) {
        if (entity.getStatus() == null || !entity.getStatus().isTransient()) {
            return entity;
        }
        AsmDeployerDeploymentStatus status;
        try {
            status = asmDeployerService.getDeploymentStatus(entity.getId());
        } catch (RuntimeException e) {
            logger.warn("Unable to read the status of deployment " + entity.getId() + " from the deployer", e);
            return entity;
        }
        if (status == null || status.getStatus() == null || status.getStatus() == entity.getStatus()) {
            return entity;
        }
        entity.setStatus(status.getStatus());
        if (!status.getStatus().isTransient()) {
            entity.setHealth(status.getStatus().name());
            DeviceState state = status.getStatus() == DeploymentStatusType.ERROR ? DeviceState.DEPLOYMENT_ERROR
                    : DeviceState.DEPLOYED;
            entity.getDeployedDevices().forEach(device -> {
                deviceInventoryDAO.setDeviceState(device.getRefId(), state);
                device.setState(state);
            });
            logger.info("Deployment " + entity.getName() + " (" + entity.getId() + ") ended " + status.getStatus());
        }
        entity.setUpdatedDate(new Date());
        deploymentDAO.updateDeployment(entity);
        return entity;
    }

    /**
     * Hands the deployment with its template to the deployer; its devices are pending until the
     * run ends.
     */
    private void run(DeploymentEntity entity, ServiceTemplate template) {
        Deployment deployment = new Deployment();
        deployment.setId(entity.getId());
        deployment.setDeploymentName(entity.getName());
        for (DeviceInventoryEntity device : entity.getDeployedDevices()) {
            ServiceTemplateComponent component = template.findComponentByGUID(device.getRefId());
            if (component != null && StringUtils.isBlank(component.getPuppetCertName())) {
                component.setPuppetCertName(PuppetModuleUtil.toCertificateName(device));
            }
        }
        ensureResourceHasTitle(template);
        deployment.setServiceTemplate(template);
        entity.setMarshalledTemplateData(MarshalUtil.marshal(template));
        touch(entity);
        AsmDeployerDeploymentStatus status;
        try {
            status = asmDeployerService.createDeployment(deployment);
        } catch (HttpStatusCodeException e) {
            logger.warn("The deployer refused deployment " + entity.getId(), e);
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.deploymentStatusDoesNotAllowOperation(entity.getName(), DeploymentStatusType.IN_PROGRESS.name()));
        } catch (RuntimeException e) {
            logger.error("Unable to hand deployment " + entity.getId() + " to the deployer", e);
            entity.setStatus(DeploymentStatusType.ERROR);
            deploymentDAO.updateDeployment(entity);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
        }
        entity.setStatus(status == null || status.getStatus() == null ? DeploymentStatusType.IN_PROGRESS : status.getStatus());
        entity.setHealth(null);
        entity.getDeployedDevices().forEach(device -> deviceInventoryDAO.setDeviceState(device.getRefId(), DeviceState.PENDING));
        deploymentDAO.updateDeployment(entity);
        logger.info("Handed deployment " + entity.getName() + " (" + entity.getId() + ") to the deployer: " + entity.getStatus());
    }

    /**
     * The devices of the inventory that the components of the template deploy (by their asmGUID).
     */
    private Set<DeviceInventoryEntity> componentDevices(ServiceTemplate template) {
        Set<DeviceInventoryEntity> devices = new LinkedHashSet<>();
        for (ServiceTemplateComponent component : template.getComponents()) {
            if (StringUtils.isNotBlank(component.getAsmGUID())) {
                DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(component.getAsmGUID());
                if (device != null) {
                    devices.add(device);
                }
            }
        }
        return devices;
    }

    /**
     * What is wrong with a deployment to be created, or to change the stored one: it needs a name
     * of no other deployment; a new one needs a template with components; the devices the
     * components name must be in the inventory, ready or already in this deployment.
     */
    private List<Problem> check(Deployment deployment, DeploymentEntity existing) {
        List<Problem> problems = new ArrayList<>();
        String name = deployment.getDeploymentName() != null || existing == null ? deployment.getDeploymentName()
                : existing.getName();
        if (StringUtils.isBlank(name)) {
            problems.add(new Problem(Response.Status.BAD_REQUEST, AsmManagerMessages.invalidRequestParameter("deploymentName")));
        } else if (genericDAO.getForEquals(Collections.singletonMap("name", name), DeploymentEntity.class).stream()
                .anyMatch(other -> existing == null || !other.getId().equals(existing.getId()))) {
            problems.add(new Problem(Response.Status.CONFLICT, AsmManagerMessages.alreadyExists(name)));
        }
        ServiceTemplate template = deployment.getServiceTemplate();
        if (template == null || template.getComponents().isEmpty()) {
            if (existing == null) {
                problems.add(new Problem(Response.Status.BAD_REQUEST, AsmManagerMessages.invalidRequestParameter("serviceTemplate")));
            }
            return problems;
        }
        for (ServiceTemplateComponent component : template.getComponents()) {
            if (StringUtils.isBlank(component.getAsmGUID())) {
                continue;
            }
            DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(component.getAsmGUID());
            if (device == null) {
                problems.add(new Problem(Response.Status.BAD_REQUEST, AsmManagerMessages.notFound(component.getAsmGUID())));
            } else if (device.getState() != DeviceState.READY && (existing == null || existing.getDeployedDevices().stream()
                    .noneMatch(deployed -> deployed.getRefId().equals(device.getRefId())))) {
                problems.add(new Problem(Response.Status.CONFLICT, AsmManagerMessages.deviceStateDoesNotAllowOperation(
                        device.getServiceTag(), String.valueOf(device.getState()))));
            }
        }
        return problems;
    }

    /**
     * Gives the entity the name, description and users of the deployment that are given.
     */
    private static void apply(DeploymentEntity entity, Deployment deployment) {
        if (deployment.getDeploymentName() != null) {
            entity.setName(deployment.getDeploymentName());
        }
        if (deployment.getDeploymentDescription() != null) {
            entity.setDeploymentDesc(deployment.getDeploymentDescription());
        }
        if (deployment.getAssignedUserIds() != null && !deployment.getAssignedUserIds().isEmpty()) {
            entity.getAssignedUserIds().clear();
            entity.getAssignedUserIds().addAll(deployment.getAssignedUserIds());
        }
        touch(entity);
    }

    private static void touch(DeploymentEntity entity) {
        entity.setUpdatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setUpdatedDate(new Date());
    }

    /**
     * A device leaves a deployment (or none): the deployer forgets its node, and it leaves the
     * inventory or stays there ready, in the managed state given or in its own.
     */
    private void releaseDevice(DeploymentEntity entity, DeviceInventoryEntity device, String removeFromInventory, String managedState) {
        if (entity != null) {
            try {
                asmDeployerService.removeNodeCleanup(entity.getId(), PuppetModuleUtil.toCertificateName(device));
            } catch (RuntimeException e) {
                logger.warn("The deployer could not forget node " + device.getRefId() + " of deployment " + entity.getId(), e);
            }
        }
        if (REMOVE_FROM_INVENTORY.equalsIgnoreCase(removeFromInventory)) {
            deviceInventoryDAO.deleteDeviceInventory(device.getRefId());
            return;
        }
        DeviceInventoryEntity stored = deviceInventoryDAO.getDeviceInventory(device.getRefId());
        if (stored == null) {
            return;
        }
        stored.setState(DeviceState.READY);
        if (StringUtils.isNotBlank(managedState)) {
            ManagedState state = EnumUtils.getEnumIgnoreCase(ManagedState.class, managedState);
            if (state == null) {
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.invalidRequestParameter("managedState"));
            }
            stored.setManagedState(state);
        }
        try {
            deviceInventoryDAO.updateDeviceInventory(stored);
        } catch (AsmManagerCheckedException e) {
            logger.warn("Device " + device.getRefId() + " left the inventory meanwhile", e);
        }
    }

    /**
     * The deployment as its clients see it.
     */
    private Deployment toDeployment(DeploymentEntity entity, boolean full, boolean includeDevices, boolean includeTemplate) {
        Deployment deployment = new Deployment();
        deployment.setId(entity.getId());
        deployment.setDeploymentName(entity.getName());
        deployment.setDeploymentDescription(entity.getDeploymentDesc());
        deployment.setStatus(entity.getStatus());
        deployment.setHealth(entity.getHealth());
        deployment.setCreatedBy(entity.getCreatedBy());
        deployment.setCreatedDate(entity.getCreatedDate());
        deployment.setUpdatedBy(entity.getUpdatedBy());
        deployment.setUpdatedDate(entity.getUpdatedDate());
        deployment.setAssignedUserIds(new ArrayList<>(entity.getAssignedUserIds()));
        ServiceTemplate template = readTemplate(entity);
        if (includeTemplate && template != null) {
            if (!full) {
                template.getComponents().forEach(component -> component.getResources().clear());
            }
            deployment.setServiceTemplate(template);
        }
        if (includeDevices) {
            SharedDeviceCompliance compliance = ServiceDeploymentUtil.calculateServiceSharedDeviceCompliance(entity, firmwareUtil);
            for (DeviceInventoryEntity device : entity.getDeployedDevices()) {
                DeploymentDevice deploymentDevice = ServiceDeploymentUtil.createDeploymentDevice(device, compliance, deployment);
                ServiceTemplateComponent component = template == null ? null : template.findComponentByGUID(device.getRefId());
                deploymentDevice.setComponentId(component == null ? null : component.getId());
                if (deploymentDevice.getStatus() == null) {
                    deploymentDevice.setStatus(entity.getStatus());
                }
                deployment.getDeploymentDevice().add(deploymentDevice);
            }
        }
        return deployment;
    }

    private static ServiceTemplate readTemplate(DeploymentEntity entity) {
        return entity == null || StringUtils.isBlank(entity.getMarshalledTemplateData()) ? null
                : MarshalUtil.unmarshal(ServiceTemplate.class, entity.getMarshalledTemplateData());
    }

    private static Map<String, Object> readFacts(DeviceInventoryEntity device) {
        if (StringUtils.isBlank(device.getFacts())) {
            return null;
        }
        try {
            return ServiceTemplateClientUtil.buildObjectMapper().readValue(device.getFacts(),
                    new TypeReference<Map<String, Object>>() {
                    });
        } catch (IOException e) {
            logger.warn("Could not read the facts of " + device.getRefId(), e);
            return null;
        }
    }

    private static String csv(String value) {
        return value == null ? "" : value.replace("\"", "\"\"");
    }

    /**
     * A reason a deployment cannot be deployed, with the status a request fails with for it.
     */
    private static final class Problem {
        private final Response.Status status;
        private final EEMILocalizableMessage message;

        Problem(Response.Status status, EEMILocalizableMessage message) {
            this.status = status;
            this.message = message;
        }

        LocalizedWebApplicationException toException() {
            return new LocalizedWebApplicationException(status, message);
        }
    }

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
     * Sorts the disks a server keeps outside its RAID volumes (its {@link VirtualDisk#NON_RAID}
     * disks, which serve storage) by their kind into the maps of a server component.
     *
     * @param ssdFqdds filled with component id to its solid state disks
     * @param hddFqdds filled with component id to its hard disks
     * @param nvmeFqdds filled with component id to its NVMe disks
     * @param componentId the id of the server component
     * @param raidConfiguration the RAID configuration of the server, or null
     */
    public static void createFqddsDiskMaps(Map<String, List<VirtualDisk>> ssdFqdds, Map<String, List<VirtualDisk>> hddFqdds,
            Map<String, List<VirtualDisk>> nvmeFqdds, String componentId, RAIDConfiguration raidConfiguration) {
        if (raidConfiguration == null) {
            return;
        }
        for (VirtualDisk virtualDisk : raidConfiguration.getVirtualDisks()) {
            if (!VirtualDisk.NON_RAID.equals(virtualDisk.getRaidLevel()) || virtualDisk.getMediaType() == null) {
                continue;
            }
            Map<String, List<VirtualDisk>> fqdds = virtualDisk.getMediaType() == DiskType.SSD ? ssdFqdds
                    : virtualDisk.getMediaType() == DiskType.NVME ? nvmeFqdds : hddFqdds;
            fqdds.computeIfAbsent(componentId, id -> new ArrayList<>()).add(virtualDisk);
        }
    }

    /**
     * Gives the disks of server components to storage pools, one disk to each entry of the list of
     * pools in turn: the n-th disk of a component (in the order of its list) goes to the pool of
     * the n-th entry. The pools of each component are added to its list in the map (one entry per
     * pool, with the FQDDs of its disks), after those it has already.
     *
     * @param componentToDisksMap filled with component id to the storage pools of its disks
     * @param fqdds component id to its disks of one kind
     * @param disks the storage pool of each disk, in the order of the disks
     */
    public static void getComponentsStoragePools(Map<String, List<ScaleIOStoragePoolDisks>> componentToDisksMap,
            Map<String, List<VirtualDisk>> fqdds, List<ScaleIOStoragePoolDisks> disks) {
        for (Map.Entry<String, List<VirtualDisk>> entry : fqdds.entrySet()) {
            List<String> physicalDisks = entry.getValue().stream().flatMap(virtualDisk -> virtualDisk.getPhysicalDisks().stream())
                    .collect(Collectors.toList());
            List<ScaleIOStoragePoolDisks> componentPools = componentToDisksMap.computeIfAbsent(entry.getKey(), id -> new ArrayList<>());
            for (int i = 0; i < physicalDisks.size() && i < disks.size(); i++) {
                ScaleIOStoragePoolDisks pool = disks.get(i);
                ScaleIOStoragePoolDisks componentPool = componentPools.stream()
                        .filter(candidate -> Objects.equals(candidate.getProtectionDomainId(), pool.getProtectionDomainId())
                                && Objects.equals(candidate.getStoragePoolId(), pool.getStoragePoolId()))
                        .findFirst().orElse(null);
                if (componentPool == null) {
                    componentPool = new ScaleIOStoragePoolDisks();
                    componentPool.setProtectionDomainId(pool.getProtectionDomainId());
                    componentPool.setProtectionDomainName(pool.getProtectionDomainName());
                    componentPool.setStoragePoolId(pool.getStoragePoolId());
                    componentPool.setStoragePoolName(pool.getStoragePoolName());
                    componentPool.setDiskType(pool.getDiskType());
                    componentPools.add(componentPool);
                }
                componentPool.getPhysicalDiskFqdds().add(physicalDisks.get(i));
            }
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
