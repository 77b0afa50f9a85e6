package com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryComplianceDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.FirmwareRepositoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryComplianceEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareDeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareComponentEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.updater.DellSwitchOs10DeploymentTemplateUpdater;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.updater.DeploymentTemplateUpdater;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.updater.ScaleIODeploymentTemplateUpdater;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.updater.VCenterDeploymentTemplateUpdater;
import com.selnenia.asm.asmcore.asmmanager.util.osrepository.OSRepositoryUtil;
import com.selnenia.asm.server.app.exception.ServerDAOException;
import com.selnenia.asm.server.app.providers.InventoryProvider;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDevice;
import com.selnenia.asm.asmcore.asmmanager.tasks.FirmwareRepoSyncJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.callable.AsmDeployerInventoriesCallable;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.asm.server.app.db.entity.FirmwareInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;


import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Helpers over the manager's firmware repositories and the firmware of the devices: the
 * repositories themselves, the compliance of the devices and services with them, the inventory of
 * a device, which the deployer gathers again on request, and the components of the templates that
 * have the deployer update a device.
 */
@Component
public class FirmwareUtil {

    private static final Logger logger = Logger.getLogger(FirmwareUtil.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /** The value of the compliance state a device has when it meets its firmware repository. */
    private static final String COMPLIANT_VALUE = "compliant";

    /** The ref type of the servers of the server app. */
    private static final String SERVER_REF_TYPE = "serverRefType";

    /** The category of an update component that updates the firmware and software of a device. */
    public static final String FIRMWARE_UPDATE_CATEGORY = "asm::firmware_update";

    /** The category of an update component that updates a storage gateway or presentation server. */
    public static final String VXOS_UPDATE_CATEGORY = "asm::vxos_update";

    /** The setting of an update category that holds the id of the firmware repository. */
    public static final String REPOSITORY_ID_SETTING = "firmware_repository_id";

    /** The setting of an update category that holds the name of the firmware repository. */
    public static final String REPOSITORY_NAME_SETTING = "firmware_repository_name";

    /** The setting of an update category that holds the components to update, as JSON. */
    public static final String COMPONENTS_SETTING = "components";

    /** The setting of an update category that holds the other servers of the device's cluster. */
    public static final String CLUSTER_SERVERS_SETTING = "cluster_servers";

    /** The component id of an update component for a device that has no component in a service. */
    private static final String FIRMWARE_UPDATE_COMPONENT_ID = "component-firmware-update-1";

    /** The component id of an update component for a storage gateway or presentation server. */
    private static final String VXOS_UPDATE_COMPONENT_ID = "component-vxos-update-1";

    /** The device types shared among deployments, whose compliance is kept per deployment. */
    private static final Set<DeviceType> SHARED_DEVICE_TYPES = EnumSet.of(DeviceType.scaleio, DeviceType.vcenter,
            DeviceType.clc);

    /**
     * The kinds of components of a device that a firmware update is about.
     */
    public enum DriverType {
        FIRMWARE,
        SOFTWARE,
        ALL
    }

    @Autowired
    private FirmwareRepositoryDAO firmwareRepositoryDAO;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private DeviceInventoryComplianceDAO deviceInventoryComplianceDAO;

    @Autowired
    private IAsmDeployerService asmDeployerService;

    @Autowired
    private JobManager jobManager;

    @Autowired
    private DeploymentDAO deploymentDAO;

    @Autowired
    private PuppetModuleUtil puppetModuleUtil;

    @Autowired
    private DeviceInventoryUtils deviceInventoryUtils;

    @Autowired
    @Lazy
    private IVolumesService volumesService;

    @Autowired
    @Lazy
    private ServiceTemplateService serviceTemplateService;

    /**
     * Schedules, to run now, the copy of the package files of a repository's components
     * (FirmwareRepoSyncJob).
     *
     * @param repositoryId the repository id
     * @param isDefault whether the repository becomes the default one
     * @param isEsrs whether the repository comes from the remote-support gateway
     * @return the scheduled job
     * @throws SchedulerException when the job cannot be scheduled
     */
    public JobDetail scheduleFirmwareRepoSyncJob(String repositoryId, boolean isDefault, boolean isEsrs)
            throws SchedulerException {
        JobDetail job = jobManager.createNamedJob(FirmwareRepoSyncJob.class);
        job.getJobDataMap().put(FirmwareRepoSyncJob.FIRMWARE_REPO_ID_KEY, repositoryId);
        job.getJobDataMap().put("is.default.catalog", isDefault);
        job.getJobDataMap().put("is.esrs", isEsrs);
        jobManager.createAndStartTrigger(job);
        logger.debug("Scheduled the file copy of firmware repository " + repositoryId);
        return job;
    }

    /**
     * @param entity a repository named as its catalog names it
     * @param clazz the repositories' entity class
     * @return its name when no other repository has it, else the name with the first free
     *         " (n)" after it
     */
    public String getNextAvailableName(FirmwareRepositoryEntity entity, Class<FirmwareRepositoryEntity> clazz) {
        String name = entity.getName();
        for (int i = 2; ; i++) {
            FirmwareRepositoryEntity other = firmwareRepositoryDAO.getByName(name);
            if (other == null || other.getId().equals(entity.getId())) {
                return name;
            }
            name = entity.getName() + " (" + i + ")";
        }
    }

    /**
     * Makes a repository the default one, which the deployments on the default catalog follow.
     */
    public void changeToDefaultCatalog(FirmwareRepositoryEntity repository) {
        firmwareRepositoryDAO.setDefault(repository.getId());
        logger.info("Firmware repository " + repository.getName() + " is the default now");
    }

    /**
     * @return the default firmware repository, or null when none is the default
     */
    public FirmwareRepositoryEntity getDefaultRepo() {
        return firmwareRepositoryDAO.getDefaultRepo();
    }

    /**
     * @param id the repository id
     * @return the firmware repository, or null when the id is blank or unknown
     */
    public FirmwareRepositoryEntity getFirmwareRepositoryEntity(String id) {
        if (StringUtils.isBlank(id)) {
            return null;
        }
        return firmwareRepositoryDAO.get(id);
    }

    /**
     * Checks that a firmware repository can still be used for an update: the manager must still
     * have it.
     *
     * @param firmwareRepository the repository
     * @throws AsmManagerCheckedException when the repository is missing or no longer in the manager
     */
    public void checkFirmwareRepositoryStatus(FirmwareRepositoryEntity firmwareRepository)
            throws AsmManagerCheckedException {
        if (firmwareRepository == null) {
            throw new AsmManagerCheckedException(AsmManagerMessages.notFound("firmware repository"));
        }
        if (firmwareRepositoryDAO.get(firmwareRepository.getId()) == null) {
            logger.error("Firmware repository " + firmwareRepository.getName() + " (" + firmwareRepository.getId()
                    + ") is no longer in the manager");
            throw new AsmManagerCheckedException(AsmManagerMessages.notFound(firmwareRepository.getName()));
        }
    }

    /**
     * @param compliance the compliance of a device with a firmware repository
     * @return whether the device needs a firmware update: true unless the device is known to meet
     *         the repository
     */
    public boolean needsFirmwareUpdate(CompliantState compliance) {
        return compliance == null || !COMPLIANT_VALUE.equalsIgnoreCase(compliance.getValue());
    }

    /**
     * @param deploymentEntity a deployment
     * @param device a device the deployment shares with others (a storage gateway, a
     *        virtualization manager ...)
     * @return the compliance of the device with the firmware repository of the deployment (the
     *         default repository when the deployment uses the default catalog); UNKNOWN when there
     *         is no such repository
     */
    public CompliantState getFirmwareComplianceForSharedDevicesInService(DeploymentEntity deploymentEntity,
            DeviceInventoryEntity device) {
        FirmwareRepositoryEntity repository = deploymentEntity.isUseDefaultCatalog() ? getDefaultRepo()
                : deploymentEntity.getFirmwareRepositoryEntity();
        if (repository == null) {
            logger.debug("No firmware repository for deployment " + deploymentEntity.getId());
            return CompliantState.UNKNOWN;
        }
        return deviceInventoryComplianceDAO.get(device, repository).getCompliance();
    }

    /**
     * Gathers the inventory of the servers of a deployment again, so that the software found on
     * them is current.
     *
     * @param deploymentEntity the deployment, with its deployed devices
     * @throws AsmManagerCheckedException when the inventory of a server fails or is interrupted
     */
    public void updateServersSoftwareDeviceInventory(DeploymentEntity deploymentEntity)
            throws AsmManagerCheckedException {
        if (deploymentEntity.getDeployedDevices() == null) {
            return;
        }
        List<DeviceInventoryEntity> servers = new ArrayList<>();
        for (DeviceInventoryEntity device : deploymentEntity.getDeployedDevices()) {
            if (DeviceType.isServer(device.getDeviceType())) {
                servers.add(device);
            }
        }
        for (DeviceInventoryEntity server : servers) {
            try {
                runInventoryJobAndBlockUntilComplete(server);
            } catch (JobManagerException e) {
                logger.error("Inventory of server " + server.getServiceTag() + " of deployment "
                        + deploymentEntity.getId() + " failed", e);
                throw new AsmManagerCheckedException(AsmManagerMessages.invalidServerInventory(server.getServiceTag()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                logger.error("Inventory of server " + server.getServiceTag() + " was interrupted", e);
                throw new AsmManagerCheckedException(AsmManagerMessages.internalError());
            }
        }
    }

    /**
     * Has the deployer gather the inventory (the facts) of a device again through
     * AsmDeployerInventoriesCallable (a device the deployer does not know yet is handed to it
     * first), waits until it is done and stores the facts gathered with the device; then hands the
     * device to the deployment template updater of its kind, which brings the deployments holding
     * it up to date with those facts, and stores the firmware components of a server.
     *
     * @param device a device of the inventory
     * @throws JobManagerException when the deployer cannot be reached, refuses the inventory, the
     *         inventory fails or does not finish in time
     * @throws InterruptedException when the thread is interrupted while waiting
     */
    public void runInventoryJobAndBlockUntilComplete(DeviceInventoryEntity device)
            throws JobManagerException, InterruptedException {
        if (device == null) {
            throw new JobManagerException("No device to run the inventory of");
        }
        String certName = PuppetModuleUtil.toCertificateName(device);
        AsmDeployerDevice deployerDevice = new AsmDeployerDevice();
        deployerDevice.setCertName(certName);
        deployerDevice.setHost(device.getIpAddress());
        AsmDeployerInventoriesCallable<AsmDeployerDevice> inventory = new AsmDeployerInventoriesCallable<>();
        inventory.setDevicesToInventory(Collections.singletonList(deployerDevice));
        inventory.setAsmDeployerService(asmDeployerService);
        inventory.setResponseClass(AsmDeployerDevice.class);
        AsmDeployerDevice inventoried;
        try {
            inventoried = (AsmDeployerDevice) inventory.call().get(certName);
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            throw new JobManagerException("The deployer could not gather the inventory of " + certName + ": "
                    + e.getMessage());
        }
        if (inventoried == null) {
            throw new JobManagerException("The deployer gathered no inventory of " + certName);
        }
        logger.info("Inventory of " + certName + " completed");
        storeFacts(device.getRefId(), certName, inventoried.getFacts());
        updateDeployments(device);
        if (DeviceType.isServer(device.getDeviceType())) {
            updateFirmwareDeviceInventory(device.getRefId(), true);
        }
    }

    /**
     * Hands a device whose facts were just stored to the deployment template updater of its kind
     * (virtualization manager, storage gateway, switch), set up with the default template; devices of
     * other kinds have none.
     */
    private void updateDeployments(DeviceInventoryEntity device) {
        if (device.getDeviceType() == null) {
            return;
        }
        DeploymentTemplateUpdater updater;
        switch (device.getDeviceType()) {
            case vcenter:
                updater = new VCenterDeploymentTemplateUpdater();
                break;
            case scaleio:
                updater = new ScaleIODeploymentTemplateUpdater();
                break;
            case torswitch:
                updater = new DellSwitchOs10DeploymentTemplateUpdater();
                break;
            default:
                return;
        }
        updater.setDefaultTemplate(serviceTemplateService.getDefaultTemplate());
        updater.setDeviceInventoryDAO(deviceInventoryDAO);
        updater.setDeploymentDAO(deploymentDAO);
        updater.setPuppetModuleUtil(puppetModuleUtil);
        updater.setDeviceInventoryUtils(deviceInventoryUtils);
        updater.setVolumesServiceProxy(volumesService);
        updater.updateDeployments(device);
    }

    private void storeFacts(String refId, String certName, Map<String, Object> facts) throws JobManagerException {
        if (facts == null || facts.isEmpty()) {
            logger.warn("The inventory of " + certName + " gathered no facts");
            return;
        }
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
        if (device == null) {
            logger.warn("Device " + refId + " left the inventory while its facts were gathered");
            return;
        }
        try {
            device.setFacts(DeviceInventoryUtils.cleanUpFacts(OBJECT_MAPPER.writeValueAsString(facts),
                    device.getDeviceType()));
        } catch (JsonProcessingException e) {
            throw new JobManagerException("The facts of " + certName + " cannot be stored: " + e.getMessage());
        }
        try {
            deviceInventoryDAO.updateDeviceInventory(device);
        } catch (AsmManagerCheckedException e) {
            throw new JobManagerException("Device " + refId + " left the inventory while its facts were gathered");
        }
    }

    /**
     * Stores the firmware components of a server of the inventory as the server app holds them for
     * the server of the same ref id, read from its management controller at discovery (or read
     * again first, through the server app's InventoryProvider), in place of the components stored
     * before; then brings the server's compliance with the default repository, and with the
     * repository of each deployment it is in, up to date. A device the server app does not hold
     * keeps its components.
     *
     * @param refId the ref id of the server
     * @param inventoryAgain whether the server app reads the server's inventory again first
     */
    public void updateFirmwareDeviceInventory(String refId, boolean inventoryAgain) {
        ServerInventoryEntity server;
        try {
            server = DevicesDAO.getInstance().getDeviceByRef(SERVER_REF_TYPE, refId);
        } catch (ServerDAOException e) {
            logger.debug("The server app holds no server " + refId + "; its firmware components are kept");
            return;
        }
        if (inventoryAgain) {
            try {
                InventoryProvider.getInstance().inventoryServer(server);
                server = DevicesDAO.getInstance().getDeviceByRef(SERVER_REF_TYPE, refId);
            } catch (RuntimeException e) {
                logger.warn("The server app could not read the inventory of server " + refId
                        + " again; its firmware components are those read before", e);
            }
        }
        List<FirmwareDeviceInventoryEntity> components = new ArrayList<>();
        for (FirmwareInventoryEntity firmware : server.getFirmwareList()) {
            FirmwareDeviceInventoryEntity component = new FirmwareDeviceInventoryEntity();
            component.setDeviceRefId(refId);
            component.setName(firmware.getName());
            component.setComponentId(StringUtils.defaultString(firmware.getComponentID()));
            component.setVersion(firmware.getVersion());
            component.setLastUpdateTime(firmware.getLastUpdateTime());
            components.add(component);
        }
        deviceInventoryComplianceDAO.replaceFirmwareDeviceInventory(refId, components);
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId, true);
        if (device == null) {
            return;
        }
        List<DeploymentEntity> deployments = device.getDeployments() == null || device.getDeployments().isEmpty()
                ? Collections.singletonList(new DeploymentEntity()) : device.getDeployments();
        for (DeploymentEntity deployment : deployments) {
            updateComplianceMapsAndDeviceInventoryCompliance(Collections.singletonList(refId), deployment);
        }
    }

    /**
     * Lists the components of a device whose version is not the one a firmware repository asks
     * for: the device's components of the wanted kind for which the repository has a component
     * with the same component id and kind and a version, and whose version on the device is another
     * one (or not known).
     *
     * @param device a device of the inventory
     * @param firmwareRepository the repository to compare with
     * @param withPackageOnly whether to list only the components the repository also has a package
     *            for, that is the components an update from the repository can bring to its version
     * @param driverType the kind of components to compare: firmware, software or all
     * @return the non-compliant components of the device, by name; empty when there are none or the
     *         device's components are not known
     */
    public List<FirmwareDeviceInventoryEntity> getNonCompliantFirmware(DeviceInventoryEntity device,
            FirmwareRepositoryEntity firmwareRepository, boolean withPackageOnly, DriverType driverType) {
        if (device == null || firmwareRepository == null) {
            return new ArrayList<>();
        }
        List<FirmwareDeviceInventoryEntity> components = deviceInventoryComplianceDAO
                .getFirmwareDeviceInventory(device.getRefId());
        return nonCompliantComponents(components, firmwareRepository, withPackageOnly, driverType);
    }

    /**
     * Records that an update of components of devices starts now: their last update time becomes
     * the current time.
     *
     * @param components components read from the inventory (getNonCompliantFirmware), or null
     */
    public void setFirmwareUpdateTime(List<FirmwareDeviceInventoryEntity> components) {
        if (components == null || components.isEmpty()) {
            return;
        }
        Date now = new Date();
        for (FirmwareDeviceInventoryEntity component : components) {
            component.setLastUpdateTime(now);
        }
        deviceInventoryComplianceDAO.updateFirmwareDeviceInventory(components);
    }

    /**
     * Builds the component of an update template that brings the non-compliant components of a
     * device to the versions of a firmware repository. It stands for the device: the id, component
     * id, type and certificate name of the device's component in its service when there is one, and
     * the category FIRMWARE_UPDATE_CATEGORY with the repository and the components to update. When
     * the device's component belongs to a cluster of the service, the certificate names of the
     * other servers of that cluster are added to clusterServerList and to the setting
     * CLUSTER_SERVERS_SETTING, so that the deployer can move the workload among them while it
     * updates the device.
     *
     * @param componentName the name of the component
     * @param device the device to update
     * @param nonCompliantFirmware the components to update (getNonCompliantFirmware)
     * @param firmwareRepository the repository the versions and packages come from
     * @param deploymentServiceTemplate the template of the device's service, or null
     * @param deviceComponent the device's component in that template, or null
     * @param clusterServerList receives the certificate names of the other servers of the device's
     *            cluster that it does not hold yet
     * @return the update component
     */
    public ServiceTemplateComponent createFirmwareUpdateComponent(String componentName, DeviceInventoryEntity device,
            List<FirmwareDeviceInventoryEntity> nonCompliantFirmware, FirmwareRepositoryEntity firmwareRepository,
            ServiceTemplate deploymentServiceTemplate, ServiceTemplateComponent deviceComponent,
            List<String> clusterServerList) {
        String certName = PuppetModuleUtil.toCertificateName(device);
        ServiceTemplateComponent component = new ServiceTemplateComponent();
        if (deviceComponent != null) {
            component.setId(deviceComponent.getId());
            component.setComponentID(deviceComponent.getComponentID());
            component.setType(deviceComponent.getType());
            if (StringUtils.isNotBlank(deviceComponent.getPuppetCertName())) {
                certName = deviceComponent.getPuppetCertName();
            }
        } else {
            component.setId(UUID.randomUUID().toString());
            component.setComponentID(FIRMWARE_UPDATE_COMPONENT_ID);
            component.setType(DeviceType.isServer(device.getDeviceType()) ? ServiceTemplateComponentType.SERVER
                    : ServiceTemplateComponentType.CONFIGURATION);
        }
        component.setName(StringUtils.isNotBlank(componentName) ? componentName : device.getServiceTag());
        component.setPuppetCertName(certName);
        component.setAsmGUID(device.getRefId());
        component.setIP(device.getIpAddress());

        ServiceTemplateCategory category = createUpdateCategory(FIRMWARE_UPDATE_CATEGORY, "Firmware Update",
                device, nonCompliantFirmware, firmwareRepository);
        List<String> clusterServers = findClusterServers(deploymentServiceTemplate, deviceComponent, certName);
        if (!clusterServers.isEmpty()) {
            category.getParameters().add(createSetting(CLUSTER_SERVERS_SETTING, "Cluster Servers",
                    String.join(",", clusterServers)));
            if (clusterServerList != null) {
                for (String server : clusterServers) {
                    if (!clusterServerList.contains(server)) {
                        clusterServerList.add(server);
                    }
                }
            }
        }
        component.getResources().add(category);
        logger.debug("Firmware update component " + component.getName() + " for " + device + " updates "
                + nonCompliantFirmware.size() + " component(s) from repository " + firmwareRepository.getId());
        return component;
    }

    /**
     * Builds the update component of a device as createFirmwareUpdateComponent does, for a device
     * whose component in its service is not known to the caller: it is looked up in the service's
     * template by the device's ref id; the update component is named after that component, else
     * after the device's service tag.
     *
     * @param device the device to update
     * @param nonCompliantFirmware the components to update (getNonCompliantFirmware)
     * @param firmwareRepository the repository the versions and packages come from
     * @param deploymentServiceTemplate the template of the device's service, or null
     * @param clusterServerList receives the certificate names of the other servers of the device's
     *            cluster that it does not hold yet
     * @return the update component
     */
    public ServiceTemplateComponent createFirmwareUpdateComponent(DeviceInventoryEntity device,
            List<FirmwareDeviceInventoryEntity> nonCompliantFirmware, FirmwareRepositoryEntity firmwareRepository,
            ServiceTemplate deploymentServiceTemplate, List<String> clusterServerList) {
        ServiceTemplateComponent deviceComponent = deploymentServiceTemplate == null ? null
                : deploymentServiceTemplate.findComponentByGUID(device.getRefId());
        String componentName = deviceComponent != null ? deviceComponent.getName() : device.getServiceTag();
        return createFirmwareUpdateComponent(componentName, device, nonCompliantFirmware, firmwareRepository,
                deploymentServiceTemplate, deviceComponent, clusterServerList);
    }

    /**
     * Builds the component of an update template that updates the operating system and software
     * of a storage gateway or presentation server (category VXOS_UPDATE_CATEGORY) from a firmware
     * repository: the repository and the components to update, for the device's certificate name.
     *
     * @param componentName the name of the component
     * @param device the gateway or presentation server
     * @param nonCompliantFirmware the components to update (getNonCompliantFirmware)
     * @param firmwareRepository the repository the versions and packages come from
     * @param osRepositoryUtil the operating system repositories of the manager; the packages of the
     *            update all come from the firmware repository, none is read from them
     * @return the update component
     */
    public ServiceTemplateComponent createFirmwareUpdateScaleIOComponent(String componentName,
            DeviceInventoryEntity device, List<FirmwareDeviceInventoryEntity> nonCompliantFirmware,
            FirmwareRepositoryEntity firmwareRepository, OSRepositoryUtil osRepositoryUtil) {
        ServiceTemplateComponent component = new ServiceTemplateComponent();
        component.setId(UUID.randomUUID().toString());
        component.setComponentID(VXOS_UPDATE_COMPONENT_ID);
        component.setName(StringUtils.isNotBlank(componentName) ? componentName : device.getServiceTag());
        component.setType(device.getDeviceType() == DeviceType.scaleio ? ServiceTemplateComponentType.SCALEIO
                : ServiceTemplateComponentType.CONFIGURATION);
        component.setPuppetCertName(PuppetModuleUtil.toCertificateName(device));
        component.setAsmGUID(device.getRefId());
        component.setIP(device.getIpAddress());
        component.getResources().add(createUpdateCategory(VXOS_UPDATE_CATEGORY, "Software Update", device,
                nonCompliantFirmware, firmwareRepository));
        logger.debug("Software update component " + component.getName() + " for " + device + " updates "
                + nonCompliantFirmware.size() + " component(s) from repository " + firmwareRepository.getId());
        return component;
    }

    /**
     * Works out again how devices of a deployment comply with the firmware repository of the
     * deployment (the default repository when it uses the default catalog) and with the default
     * repository, from the components found on them, and stores each result as the device's
     * compliance with that repository (DeviceInventoryComplianceEntity). Devices no longer in the
     * inventory are skipped.
     *
     * @param deviceRefIds the ref ids of the devices
     * @param deploymentEntity the deployment
     * @return the compliance of each device with the deployment's repository, by ref id; empty when
     *         the deployment has no repository
     */
    public Map<String, CompliantState> updateComplianceMapsAndDeviceInventoryCompliance(List<String> deviceRefIds,
            DeploymentEntity deploymentEntity) {
        Map<String, CompliantState> serviceCompliance = new LinkedHashMap<>();
        FirmwareRepositoryEntity serviceRepository = getServiceRepository(deploymentEntity);
        List<FirmwareRepositoryEntity> repositories = new ArrayList<>();
        if (serviceRepository != null) {
            repositories.add(serviceRepository);
        }
        FirmwareRepositoryEntity defaultRepository = getDefaultRepo();
        if (defaultRepository != null
                && (serviceRepository == null || !defaultRepository.getId().equals(serviceRepository.getId()))) {
            repositories.add(defaultRepository);
        }
        if (deviceRefIds == null || repositories.isEmpty()) {
            return serviceCompliance;
        }
        for (String refId : deviceRefIds) {
            DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
            if (device == null) {
                logger.warn("Device " + refId + " of deployment " + deploymentEntity.getId()
                        + " is no longer in the inventory; its compliance is not updated");
                continue;
            }
            List<FirmwareDeviceInventoryEntity> components = deviceInventoryComplianceDAO
                    .getFirmwareDeviceInventory(refId);
            for (FirmwareRepositoryEntity repository : repositories) {
                CompliantState state = complianceOf(components, repository);
                DeviceInventoryComplianceEntity compliance = deviceInventoryComplianceDAO.get(device, repository);
                compliance.setCompliance(state);
                deviceInventoryComplianceDAO.saveOrUpdate(compliance);
                if (repository == serviceRepository) {
                    serviceCompliance.put(refId, state);
                }
                logger.debug("Compliance of " + device + " with repository " + repository.getId() + " is " + state);
            }
        }
        return serviceCompliance;
    }

    /**
     * Checks how a whole deployment complies with its firmware repository (the default repository
     * when it uses the default catalog): each deployed device is compared with the repository, and
     * the deployment needs an update as soon as one device does. The devices shared among
     * deployments (storage gateway, virtualization manager, cloud link center) keep their own
     * compliance per deployment (see getFirmwareComplianceForSharedDevicesInService) and are not
     * given a service compliance.
     *
     * @param deploymentEntity the deployment, with its deployed devices loaded
     * @param storeOnDevices whether to store the compliance of each device (not shared) as its
     *            service compliance (DeviceInventoryEntity.serviceCompliant)
     * @return UPDATE_REQUIRED when a device needs an update; else UNKNOWN when the deployment has no
     *         repository or the components of a device are not known; else COMPLIANT
     */
    public CompliantState runServiceComplianceCheck(DeploymentEntity deploymentEntity, boolean storeOnDevices) {
        FirmwareRepositoryEntity repository = getServiceRepository(deploymentEntity);
        if (repository == null) {
            logger.debug("No firmware repository for deployment " + deploymentEntity.getId()
                    + "; its compliance is unknown");
            return CompliantState.UNKNOWN;
        }
        CompliantState serviceState = CompliantState.COMPLIANT;
        if (deploymentEntity.getDeployedDevices() == null) {
            return serviceState;
        }
        for (DeviceInventoryEntity deployedDevice : deploymentEntity.getDeployedDevices()) {
            CompliantState state = complianceOf(
                    deviceInventoryComplianceDAO.getFirmwareDeviceInventory(deployedDevice.getRefId()), repository);
            if (state == CompliantState.UPDATE_REQUIRED) {
                serviceState = CompliantState.UPDATE_REQUIRED;
            } else if (state == CompliantState.UNKNOWN && serviceState == CompliantState.COMPLIANT) {
                serviceState = CompliantState.UNKNOWN;
            }
            if (storeOnDevices && !SHARED_DEVICE_TYPES.contains(deployedDevice.getDeviceType())) {
                storeServiceCompliance(deployedDevice.getRefId(), state);
            }
        }
        logger.info("Compliance of deployment " + deploymentEntity.getId() + " with repository "
                + repository.getId() + " is " + serviceState);
        return serviceState;
    }

    private void storeServiceCompliance(String refId, CompliantState state) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
        if (device == null) {
            logger.warn("Device " + refId + " is no longer in the inventory; its service compliance is not stored");
            return;
        }
        if (!state.getValue().equals(device.getServiceCompliant())) {
            device.setServiceCompliant(state.getValue());
            try {
                deviceInventoryDAO.updateDeviceInventory(device);
            } catch (AsmManagerCheckedException e) {
                logger.warn("Device " + refId + " left the inventory; its service compliance is not stored", e);
            }
        }
    }

    /**
     * @return the repository of the deployment (the default one when it uses the default
     *         catalog), read afresh with its components; null when there is none
     */
    private FirmwareRepositoryEntity getServiceRepository(DeploymentEntity deploymentEntity) {
        if (deploymentEntity.isUseDefaultCatalog()) {
            return getDefaultRepo();
        }
        FirmwareRepositoryEntity repository = deploymentEntity.getFirmwareRepositoryEntity();
        return repository == null ? null : firmwareRepositoryDAO.get(repository.getId());
    }

    /**
     * @return UNKNOWN when there is no repository or no components of the device are known,
     *         UPDATE_REQUIRED when one of them is not compliant with the repository, else COMPLIANT
     */
    public static CompliantState complianceOf(List<FirmwareDeviceInventoryEntity> components,
            FirmwareRepositoryEntity repository) {
        if (repository == null || components == null || components.isEmpty()) {
            return CompliantState.UNKNOWN;
        }
        return nonCompliantComponents(components, repository, false, DriverType.ALL).isEmpty()
                ? CompliantState.COMPLIANT : CompliantState.UPDATE_REQUIRED;
    }

    private static List<FirmwareDeviceInventoryEntity> nonCompliantComponents(
            List<FirmwareDeviceInventoryEntity> components, FirmwareRepositoryEntity repository,
            boolean withPackageOnly, DriverType driverType) {
        List<FirmwareDeviceInventoryEntity> nonCompliant = new ArrayList<>();
        for (FirmwareDeviceInventoryEntity component : components) {
            if (!isOfDriverType(component.getComponentType(), driverType)) {
                continue;
            }
            SoftwareComponentEntity offered = findRepositoryComponent(repository, component);
            if (withPackageOnly && (offered == null || StringUtils.isBlank(offered.getPath()))) {
                continue;
            }
            if (componentCompliance(component, offered) == CompliantState.UPDATE_REQUIRED) {
                nonCompliant.add(component);
            }
        }
        return nonCompliant;
    }

    private static boolean isOfDriverType(String componentType, DriverType driverType) {
        switch (driverType == null ? DriverType.ALL : driverType) {
            case FIRMWARE:
                return FirmwareDeviceInventoryEntity.TYPE_FIRMWARE.equalsIgnoreCase(componentType);
            case SOFTWARE:
                return FirmwareDeviceInventoryEntity.TYPE_SOFTWARE.equalsIgnoreCase(componentType);
            default:
                return true;
        }
    }

    /**
     * @param component a component of a device
     * @param offered the repository's component of the same id and kind, or null
     * @return UNKNOWN when the repository offers no version of the component, COMPLIANT when the
     *         component has that version, else UPDATE_REQUIRED
     */
    public static CompliantState componentCompliance(FirmwareDeviceInventoryEntity component,
            SoftwareComponentEntity offered) {
        String version = offered == null ? null : StringUtils.trimToNull(offered.getVendorVersion());
        if (version == null) {
            return CompliantState.UNKNOWN;
        }
        return version.equals(StringUtils.trimToNull(component.getVersion())) ? CompliantState.COMPLIANT
                : CompliantState.UPDATE_REQUIRED;
    }

    /**
     * @return the component of the repository with the component id and kind of the device's
     *         component, or null when the repository has none
     */
    public static SoftwareComponentEntity findRepositoryComponent(FirmwareRepositoryEntity repository,
            FirmwareDeviceInventoryEntity component) {
        for (SoftwareComponentEntity offered : repository.getSoftwareComponents()) {
            if (StringUtils.equals(offered.getComponentId(), component.getComponentId())
                    && StringUtils.equalsIgnoreCase(offered.getComponentType(), component.getComponentType())) {
                return offered;
            }
        }
        return null;
    }

    /**
     * @return a category with the repository's id and name and, as JSON, the components to update:
     *         for each its name, component id, kind, version now, version to install and package
     */
    private static ServiceTemplateCategory createUpdateCategory(String categoryId, String displayName,
            DeviceInventoryEntity device, List<FirmwareDeviceInventoryEntity> nonCompliantFirmware,
            FirmwareRepositoryEntity firmwareRepository) {
        List<Map<String, String>> updates = new ArrayList<>();
        for (FirmwareDeviceInventoryEntity component : nonCompliantFirmware) {
            SoftwareComponentEntity offered = findRepositoryComponent(firmwareRepository, component);
            if (offered == null) {
                logger.warn("Repository " + firmwareRepository.getId() + " has no " + component + " of " + device
                        + "; it is left out of the update");
                continue;
            }
            Map<String, String> update = new LinkedHashMap<>();
            update.put("name", component.getName());
            update.put("component_id", component.getComponentId());
            update.put("component_type", component.getComponentType());
            update.put("current_version", component.getVersion());
            update.put("version", offered.getVendorVersion());
            update.put("path", offered.getPath());
            updates.add(update);
        }
        String componentsJson;
        try {
            componentsJson = OBJECT_MAPPER.writeValueAsString(updates);
        } catch (JsonProcessingException e) {
            throw new AsmManagerRuntimeException("The components to update on " + device.getServiceTag()
                    + " cannot be written", e);
        }
        ServiceTemplateCategory category = new ServiceTemplateCategory(categoryId, displayName);
        category.getParameters().add(createSetting(REPOSITORY_ID_SETTING, "Firmware Repository",
                firmwareRepository.getId()));
        category.getParameters().add(createSetting(REPOSITORY_NAME_SETTING, "Firmware Repository Name",
                firmwareRepository.getName()));
        category.getParameters().add(createSetting(COMPONENTS_SETTING, "Components", componentsJson));
        return category;
    }

    private static ServiceTemplateSetting createSetting(String id, String displayName, String value) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(id);
        setting.setDisplayName(displayName);
        setting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        setting.setValue(value);
        setting.setHideFromTemplate(true);
        return setting;
    }

    /**
     * @return the certificate names of the servers of the service that are related to a cluster
     *         the device's component is related to, other than the device itself; empty when the
     *         template or the component is not known
     */
    private static List<String> findClusterServers(ServiceTemplate template, ServiceTemplateComponent deviceComponent,
            String deviceCertName) {
        Set<String> servers = new LinkedHashSet<>();
        if (template == null || deviceComponent == null) {
            return new ArrayList<>(servers);
        }
        for (String relatedId : deviceComponent.getRelatedComponents().keySet()) {
            ServiceTemplateComponent cluster = template.findComponentById(relatedId);
            if (cluster == null || cluster.getType() != ServiceTemplateComponentType.CLUSTER) {
                continue;
            }
            for (ServiceTemplateComponent server : template.getServiceTemplateComponentsByType(
                    ServiceTemplateComponentType.SERVER)) {
                if (server.getRelatedComponents().containsKey(cluster.getId())
                        && StringUtils.isNotBlank(server.getPuppetCertName())
                        && !server.getPuppetCertName().equalsIgnoreCase(deviceCertName)) {
                    servers.add(server.getPuppetCertName());
                }
            }
        }
        return new ArrayList<>(servers);
    }
}
