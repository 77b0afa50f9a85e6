package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.configchecks.ConfigurationChecksResult;
import com.selnenia.asm.asmcore.asmmanager.client.configchecks.Severity;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentOperationType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.CompliantState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DevicePasswordChange;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DriveOperationRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FirmwareComplianceReport;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FirmwareComplianceReportComponent;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FirmwareUpdateRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FlexOsGatewayMigrateDatastore;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FlexOsGatewayMigrateInfo;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.MDMUpdateRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SaveFlexOsGatewayMigrateInfoRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ScheduleImportNetworksJobRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ServiceModeRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ServiceModeType;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfacesDetails;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.UpdateChangePasswordResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.UpdateDeviceInventoryResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.UpdatePasswordChangeRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareDeviceInventory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperations;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceOperation;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.UpdatePasswordDeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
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
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.asmcore.asmmanager.tasks.ConfigureMDMJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.DriveReplacementJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.FirmwareUpdateDeviceJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.GatewayMigrationJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.ImportNetworksJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.callable.DeploymentConfigurationCallable;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.configchecks.ConfigurationChecksUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServiceDeploymentUtil;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmTimeZoneService;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.asmdeployer.client.DevicePasswordUpdateResponse;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

/**
 * The manager's device inventory service over the device inventory table (DeviceInventoryDAO).
 */
@Service
public class DeviceInventoryService implements IDeviceInventoryService {

    private static final Logger logger = Logger.getLogger(DeviceInventoryService.class);

    /** The properties a list may be ordered by and filtered on. */
    static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList("refId", "displayName", "serviceTag",
            "ipAddress", "deviceType", "puppetCertName", "state", "createdDate", "updatedDate"));

    private static final String DEVICE_CSV_HEADER =
            "Ref Id,Display Name,Service Tag,IP Address,Device Type,Cert Name,State,Updated\n";
    private static final String DEVICE_CSV_ROW_TEMPLATE = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\",\"{6}\",\"{7}\"\n";

    /** The job data key under which a firmware update job names its device. */
    static final String FIRMWARE_UPDATE_DEVICE_KEY = "refId";

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private JobManager jobManager;

    @Autowired
    private FirmwareUtil firmwareUtil;

    /** Load flags of DeploymentDAO.getDeployment: the deployed devices (1) and the deployment's template data (16). */
    private static final int DEPLOYMENT_LOAD_FLAGS = 17;

    /** How often and how long a service mode change is polled at the deployer: every 2 s, at most 2 hours. */
    private static final long SERVICE_MODE_POLL_MILLIS = 2000;

    private static final long MAX_SERVICE_MODE_MILLIS = 1000L * 60 * 60 * 2;

    /** The template category and settings that tell the deployer to put a server in service mode or out of it. */
    static final String SERVICE_MODE_CATEGORY = "asm::service_mode";
    static final String SERVICE_MODE_SETTING = "service_mode";
    static final String SERVICE_MODE_PROTECTED_SETTING = "maintenance_mode_protected";
    static final String SERVICE_MODE_EVACUATE_SETTING = "maintenance_mode_evacuate";

    /** The most password changes that run at the deployer at once. */
    private static final int MAX_PARALLEL_PASSWORD_CHANGES = 5;

    private static final ObjectMapper OPS_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** Runs service mode changes, which wait for the deployer, after the request has been answered. */
    private final ExecutorService serviceModeExecutor = Executors.newCachedThreadPool();

    @Autowired
    private DeploymentDAO deploymentDAO;

    @Autowired
    private DeviceInventoryUtils deviceInventoryUtils;

    @Autowired
    private ServiceTemplateService serviceTemplateService;

    @Autowired
    private IAsmDeployerService asmDeployerService;

    @Autowired
    private IAlcmTimeZoneService timeZoneService;

    /** The states in which a device cannot be handed to a firmware update. */
    private static final Set<DeviceState> FIRMWARE_UPDATE_BLOCKING_STATES = EnumSet.of(DeviceState.PENDING,
            DeviceState.UPDATING, DeviceState.PENDING_DELETE, DeviceState.PENDING_SERVICE_MODE);

    /** The key of the default repository among the repositories read during one call. */
    private static final String DEFAULT_REPOSITORY_KEY = "";

    @Autowired
    private DeviceInventoryComplianceDAO deviceInventoryComplianceDAO;

    @Autowired
    private FirmwareRepositoryDAO firmwareRepositoryDAO;

    private static final String[] FIRMWARE_REPORT_HEADERS = {"Device Name", "Service Tag", "IP Address",
            "Device Type", "Firmware Repository", "Device Compliance", "Component Name", "Component Type",
            "Component Id", "Current Version", "Repository Version", "Component Compliance", "Last Update"};

    private static final String FIRMWARE_CSV_ROW_TEMPLATE = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\",\"{6}\","
            + "\"{7}\",\"{8}\",\"{9}\",\"{10}\",\"{11}\",\"{12}\"\n";

    /** The relative widths of the columns of the firmware report's PDF table. */
    private static final float[] FIRMWARE_PDF_WIDTHS = {11f, 7f, 8f, 7f, 8f, 9f, 12f, 7f, 8f, 8f, 8f, 9f, 9f};

    private static final String[] CONFIG_CHECKS_HEADERS = {"Resource Name", "Asset Tag", "Management IP", "Result",
            "Severity", "Details", "Affected Resources"};

    /** The relative widths of the columns of the configuration checks' PDF table. */
    private static final float[] CONFIG_CHECKS_PDF_WIDTHS = {13f, 8f, 9f, 6f, 6f, 34f, 24f};

    private static final DateTimeFormatter REPORT_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.systemDefault());

    private static final Font PDF_TITLE_FONT = new Font(Font.HELVETICA, 14, Font.BOLD);

    private static final Font PDF_TEXT_FONT = new Font(Font.HELVETICA, 9, Font.NORMAL);

    private static final Font PDF_HEADER_FONT = new Font(Font.HELVETICA, 7, Font.BOLD);

    private static final Font PDF_CELL_FONT = new Font(Font.HELVETICA, 7, Font.NORMAL);

    private static final Color PDF_HEADER_BACKGROUND = new Color(217, 217, 217);

    @Autowired
    private ConfigurationChecksUtil configurationChecksUtil;

    @Override
    public Integer getDeviceTotalCount(List<String> filter) {
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        return deviceInventoryDAO.getAllDeviceInventory(null, filterInfos, null, null).size();
    }

    /**
     * Adds the devices; a device without a ref id is given a new one.
     */
    @Override
    public ManagedDevice[] createDeviceInventory(List<ManagedDevice> devices) {
        return devices.stream().map(device -> {
            DeviceInventoryEntity entity = new DeviceInventoryEntity();
            entity.setRefId(device.getRefId() != null ? device.getRefId() : UUID.randomUUID().toString());
            copy(device, entity);
            return deviceInventoryUtils.toDTO(deviceInventoryDAO.createDeviceInventory(entity), true);
        }).toArray(ManagedDevice[]::new);
    }

    @Override
    public ManagedDevice[] getAllDeviceInventory(String sort, List<String> filter, Integer offset, Integer limit) {
        List<SortParamParser.SortInfo> sortInfos = new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        List<DeviceInventoryEntity> devices = deviceInventoryDAO.getAllDeviceInventory(sortInfos, filterInfos, offset,
                limit);
        logger.debug("Device inventory list: " + devices.size() + " devices");
        return devices.stream().map(device -> deviceInventoryUtils.toDTO(device, true)).toArray(ManagedDevice[]::new);
    }

    @Override
    public ManagedDevice getDeviceInventory(String refId) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
        return device == null ? null : deviceInventoryUtils.toDTO(device, true);
    }

    /**
     * Stores the given values of a device (those that are not null); the inventory keeps no lock of
     * its own on a device, so a forced update is stored the same way.
     */
    @Override
    public UpdateDeviceInventoryResponse updateDeviceInventory(String refId, ManagedDevice device, Boolean force) {
        return update(findDevice(refId), device);
    }

    @Override
    public void deleteDeviceInventory(String refId, boolean force) {
        deviceInventoryDAO.deleteDeviceInventory(refId);
    }

    @Override
    public ManagedDevice getDeviceInventoryByCertName(String certName) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventoryByCertName(certName);
        return device == null ? null : deviceInventoryUtils.toDTO(device, true);
    }

    @Override
    public UpdateDeviceInventoryResponse updateDeviceInventoryByCertName(String certName, ManagedDevice device) {
        DeviceInventoryEntity entity = deviceInventoryDAO.getDeviceInventoryByCertName(certName);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(certName));
        }
        return update(entity, device);
    }

    /**
     * Writes every device of the inventory as CSV, a header line first.
     */
    @Override
    public void exportAllDevices(OutputStream outputStream) {
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
        writer.write(DEVICE_CSV_HEADER);
        for (DeviceInventoryEntity device : deviceInventoryDAO.getAllDeviceInventory(null, null, null, null)) {
            writer.write(MessageFormat.format(DEVICE_CSV_ROW_TEMPLATE, csvValue(device.getRefId()),
                    csvValue(device.getDisplayName()), csvValue(device.getServiceTag()),
                    csvValue(device.getIpAddress()), csvValue(device.getDeviceType()),
                    csvValue(device.getPuppetCertName()), csvValue(device.getState()),
                    csvValue(device.getUpdatedDate())));
        }
        writer.flush();
    }

    private static String csvValue(Object value) {
        return Objects.toString(value, "").replace("\"", "\"\"");
    }

    /**
     * Removes a scheduled firmware update job and puts its device, when it still waits for the
     * update, back to READY.
     *
     * @return NO_CONTENT when the job was removed, NOT_FOUND when no job has that name
     */
    @Override
    public HttpStatus cancelScheduledFirmwareUpdate(String jobName) {
        try {
            JobDetail job = jobManager.getJobDetail(jobName);
            if (job == null || !jobManager.deleteJob(job.getKey())) {
                return HttpStatus.NOT_FOUND;
            }
            DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(
                    job.getJobDataMap().getString(FIRMWARE_UPDATE_DEVICE_KEY));
            if (device != null && device.getState() == DeviceState.PENDING) {
                deviceInventoryDAO.setDeviceState(device.getRefId(), DeviceState.READY);
            }
            return HttpStatus.NO_CONTENT;
        } catch (Exception e) {
            logger.error("Unable to cancel the scheduled job " + jobName, e);
            return HttpStatus.INTERNAL_SERVER_ERROR;
        }
    }

    /**
     * Gathers the inventory of each device again (through the deployer) and waits for it.
     *
     * @return each device's ref id and state afterwards
     */
    @Override
    public UpdateDeviceInventoryResponse[] updateDeviceInventories(List<String> refIds) {
        List<DeviceInventoryEntity> devices = refIds.stream().map(this::findDevice).collect(Collectors.toList());
        return devices.stream().map(device -> {
            runInventory(device);
            return new UpdateDeviceInventoryResponse(device.getRefId(), findDevice(device.getRefId()).getState());
        }).toArray(UpdateDeviceInventoryResponse[]::new);
    }

    /**
     * Gathers the inventory of each device again in the background; a device that is not in the
     * inventory is skipped.
     */
    @Override
    public void updateDeviceInventoriesAsync(List<String> refIds) {
        CompletableFuture.runAsync(() -> refIds.forEach(refId -> {
            DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
            if (device == null) {
                logger.warn("Inventory update: no device " + refId + " in the inventory");
            } else {
                try {
                    runInventory(device);
                } catch (RuntimeException e) {
                    logger.error("Inventory update of " + refId + " failed", e);
                }
            }
        }));
    }

    /**
     * Checks that every device is in the inventory, then gathers their inventory again in the
     * background.
     */
    @Override
    public void refreshDeviceInventories(List<String> refIds) {
        refIds.forEach(this::findDevice);
        updateDeviceInventoriesAsync(refIds);
    }

    @Override
    public void driveOperation(DriveOperationRequest request) {
        scheduleNow(DriveReplacementJob.class, DriveReplacementJob.REQUEST, toJson(new ObjectMapper(), request));
    }

    @Override
    public void reconfigureMDM(MDMUpdateRequest request) {
        scheduleNow(ConfigureMDMJob.class, ConfigureMDMJob.REQUEST,
                toJson(ServiceTemplateClientUtil.buildObjectMapper(), request));
    }

    @Override
    public void saveFlexOsGatewayMigrateInfo(SaveFlexOsGatewayMigrateInfoRequest request) {
        scheduleNow(GatewayMigrationJob.class, GatewayMigrationJob.REQUEST, toJson(new ObjectMapper(), request));
    }

    /**
     * @return the name of the import job
     */
    @Override
    public String scheduleImportNetworksJob(ScheduleImportNetworksJobRequest request) {
        return scheduleNow(ImportNetworksJob.class, ImportNetworksJob.IMPORT_NETWORKS_JOB_REQUEST_KEY,
                MarshalUtil.marshal(request));
    }

    private void runInventory(DeviceInventoryEntity device) {
        try {
            firmwareUtil.runInventoryJobAndBlockUntilComplete(device);
        } catch (JobManagerException e) {
            logger.error("Inventory update of " + device.getRefId() + " failed", e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AsmManagerInternalErrorException("updateDeviceInventories", "DeviceInventoryService", e);
        }
    }

    /**
     * Starts a job of the given class now, with one job data value.
     *
     * @return the job's name
     */
    private String scheduleNow(Class<? extends Job> jobClass, String key, String value) {
        JobDetail job = jobManager.createNamedJob(jobClass);
        job.getJobDataMap().put(key, value);
        try {
            jobManager.createAndStartTrigger(job);
        } catch (SchedulerException e) {
            throw new AsmManagerInternalErrorException("schedule " + jobClass.getSimpleName(), "DeviceInventoryService", e);
        }
        return job.getKey().getName();
    }

    private static String toJson(ObjectMapper mapper, Object request) {
        try {
            return mapper.writeValueAsString(request);
        } catch (JsonProcessingException e) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.internalError());
        }
    }

    private DeviceInventoryEntity findDevice(String refId) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
        if (device == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(refId));
        }
        return device;
    }

    private UpdateDeviceInventoryResponse update(DeviceInventoryEntity entity, ManagedDevice device) {
        copy(device, entity);
        try {
            deviceInventoryDAO.updateDeviceInventory(entity);
        } catch (AsmManagerCheckedException e) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(entity.getRefId()));
        }
        return new UpdateDeviceInventoryResponse(entity.getRefId(), entity.getState());
    }

    private static void copy(ManagedDevice device, DeviceInventoryEntity entity) {
        if (device.getDisplayName() != null) {
            entity.setDisplayName(device.getDisplayName());
        }
        if (device.getServiceTag() != null) {
            entity.setServiceTag(device.getServiceTag());
        }
        if (device.getIpAddress() != null) {
            entity.setIpAddress(device.getIpAddress());
        }
        if (device.getDeviceType() != null) {
            entity.setDeviceType(device.getDeviceType());
        }
        if (device.getPuppetCertName() != null) {
            entity.setPuppetCertName(device.getPuppetCertName());
        }
        if (device.getState() != null) {
            entity.setState(device.getState());
        }
        if (device.getFacts() != null) {
            entity.setFacts(device.getFacts());
        }
        if (device.getManagedState() != null) {
            entity.setManagedState(device.getManagedState());
        }
    }

    /**
     * Gives one entry for each top of rack switch of the inventory: the interfaces that face a
     * server of a service the switch is part of, over all those services, with their MTU and the
     * networks the server uses. A switch in no service, or whose facts cannot be read, has empty
     * maps.
     */
    @Override
    public SwitchInterfacesDetails[] getServerFacingSwitchInterfaces() {
        List<SwitchInterfacesDetails> result = new ArrayList<>();
        for (DeviceInventoryEntity listed : deviceInventoryDAO.getAllDeviceInventory(null, null, null, null)) {
            if (listed.getDeviceType() != DeviceType.torswitch) {
                continue;
            }
            DeviceInventoryEntity torSwitch = deviceInventoryDAO.getDeviceInventory(listed.getRefId(), true);
            if (torSwitch == null) {
                continue;
            }
            ManagedDevice device = deviceInventoryUtils.toDTO(torSwitch, true);
            SwitchInterfacesDetails details = new SwitchInterfacesDetails();
            details.setSwitchRefId(torSwitch.getRefId());
            details.setSwitchCertName(torSwitch.getPuppetCertName());
            Map<String, Object> facts = readFacts(torSwitch);
            if (facts != null && CollectionUtils.isNotEmpty(torSwitch.getDeployments())) {
                Set<String> deploymentIds = torSwitch.getDeployments().stream().map(DeploymentEntity::getId)
                        .collect(Collectors.toCollection(TreeSet::new));
                for (String deploymentId : deploymentIds) {
                    DeploymentEntity deployment = deploymentDAO.getDeployment(deploymentId, DEPLOYMENT_LOAD_FLAGS);
                    if (deployment == null) {
                        continue;
                    }
                    SwitchInterfacesDetails found = deviceInventoryUtils.getServerFacingSwitchInterfaceDetails(device,
                            facts, deployment, readTemplate(deployment));
                    if (found != null) {
                        details.getMtuSizeMap().putAll(found.getMtuSizeMap());
                        found.getSwitchInterfaceNetworks().forEach((name, networks) ->
                                details.getSwitchInterfaceNetworks().merge(name, networks, (known, more) -> {
                                    more.getNetworks().stream().filter(n -> !known.getNetworks().contains(n))
                                            .forEach(known.getNetworks()::add);
                                    return known;
                                }));
                    }
                }
            }
            result.add(details);
        }
        logger.debug("Server facing interfaces read for " + result.size() + " switches");
        return result.toArray(new SwitchInterfacesDetails[0]);
    }

    /**
     * Finds the storage gateway's virtual machine (by the gateway's IP address) in the
     * inventories of the virtualization managers and gives where it runs and the datastores it can
     * be moved to: those its host and cluster share that are not local, except the one it is on.
     *
     * @throws LocalizedWebApplicationException NOT_FOUND when the inventory has no such gateway or
     *         no virtualization manager knows its virtual machine, BAD_REQUEST when the gateway has
     *         no IP address
     */
    @Override
    public FlexOsGatewayMigrateInfo getFlexOsGatewayMigrateInfo(String gatewayId) {
        if (StringUtils.isBlank(gatewayId)) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("refId"));
        }
        DeviceInventoryEntity gateway = findDevice(gatewayId);
        if (StringUtils.isBlank(gateway.getIpAddress())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("ipAddress"));
        }
        Map<String, ManagedObjectDTO> vCentersObjectsMap = new LinkedHashMap<>();
        serviceTemplateService.populateVCenterEntities(new ArrayList<>(), vCentersObjectsMap, true);
        Set<ManagedObjectDTO> vmHierarchy = deviceInventoryUtils.findVMHierarchy(gateway.getIpAddress(), vCentersObjectsMap);
        FlexOsGatewayMigrateInfo info = new FlexOsGatewayMigrateInfo();
        info.setGatewayId(gateway.getRefId());
        info.setGatewayName(gateway.getDisplayName());
        info.setIpAddress(gateway.getIpAddress());
        VirtualMachineDTO vm = null;
        ClusterDTO cluster = null;
        Map<String, DatastoreDTO> datastores = new LinkedHashMap<>();
        for (ManagedObjectDTO dto : vmHierarchy) {
            if (dto instanceof DatacenterDTO) {
                info.setDatacenterName(dto.getName());
            } else if (dto instanceof ClusterDTO) {
                cluster = (ClusterDTO) dto;
                info.setClusterName(dto.getName());
            } else if (dto instanceof VirtualMachineDTO) {
                vm = (VirtualMachineDTO) dto;
            } else if (dto instanceof DatastoreDTO && StringUtils.isNotBlank(dto.getId())) {
                datastores.putIfAbsent(dto.getId(), (DatastoreDTO) dto);
            }
        }
        if (vm == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                    AsmManagerMessages.notFound(gateway.getIpAddress()));
        }
        info.setVirtualMachineId(vm.getId());
        info.setVirtualMachineName(vm.getName());
        for (Map.Entry<String, ManagedObjectDTO> vCenter : vCentersObjectsMap.entrySet()) {
            if (cluster != null && vCenter.getValue().getDatacenter(cluster) != null) {
                info.setVCenterId(vCenter.getKey());
            }
        }
        info.setCurrentDatastore(getLocalDatastoreName(vm));
        Set<String> vmDatastoreIds = vm.getChildrenByType(DatastoreDTO.class).stream().map(DatastoreDTO::getId)
                .collect(Collectors.toSet());
        for (DatastoreDTO datastore : datastores.values()) {
            if (!isLocal(datastore) && !vmDatastoreIds.contains(datastore.getId())
                    && !StringUtils.equals(datastore.getName(), info.getCurrentDatastore())) {
                info.getDatastores().add(new FlexOsGatewayMigrateDatastore(datastore.getId(), datastore.getName()));
            }
        }
        return info;
    }

    /**
     * Checks that the server is part of the service and that the service allows the change, marks
     * the server PENDING_SERVICE_MODE and the service's operation IN_PROGRESS, then has the
     * deployer change the server in the background. When the deployer completes, a server that
     * entered service mode is SERVICE_MODE (and so is the service), a server that left it is
     * DEPLOYED (and the service COMPLETE); otherwise the server goes back to its former state and
     * the operation is FAILED.
     *
     * @throws LocalizedWebApplicationException BAD_REQUEST for a request without a service or
     *         server or a server outside the service, NOT_FOUND for an unknown service or server,
     *         CONFLICT when the server's state or the service forbids the change
     */
    @Override
    public void processServiceMode(ServiceModeRequest request) {
        if (request == null || StringUtils.isBlank(request.getServiceId()) || StringUtils.isBlank(request.getNodeId())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter(request == null || StringUtils.isBlank(request.getServiceId())
                            ? "serviceId" : "nodeId"));
        }
        DeploymentEntity deployment = deploymentDAO.getDeployment(request.getServiceId(), DEPLOYMENT_LOAD_FLAGS);
        if (deployment == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                    AsmManagerMessages.notFound(request.getServiceId()));
        }
        DeviceInventoryEntity node = findDevice(request.getNodeId());
        boolean inService = deployment.getDeployedDevices().stream()
                .anyMatch(device -> node.getRefId().equals(device.getRefId()));
        if (!DeviceType.isServer(node.getDeviceType()) || !inService) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.deviceNotInService(node.getServiceTag(), deployment.getId()));
        }
        DeviceState formerState = node.getState();
        DeviceState allowedState = request.isEnterServiceMode() ? DeviceState.DEPLOYED : DeviceState.SERVICE_MODE;
        if (formerState != allowedState || JobStatus.IN_PROGRESS.equals(deployment.getOperationStatus())) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.deviceStateDoesNotAllowOperation(node.getServiceTag(), String.valueOf(formerState)));
        }
        ServiceTemplate serviceTemplate = readTemplate(deployment);
        ServiceTemplateComponent serverComponent = serviceTemplate == null ? null
                : serviceTemplate.findComponentByGUID(node.getRefId());
        if (serverComponent == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                    AsmManagerMessages.notFound(node.getRefId()));
        }
        if (request.isEnterServiceMode()) {
            List<EEMILocalizableMessage> blockReasons = BlockServiceOperations.getErrorMessages(
                    ServiceOperation.SERVICE_MODE, serviceTemplate.getBlockServiceOperationsByDeviceRefId(node.getRefId()));
            if (CollectionUtils.isNotEmpty(blockReasons)) {
                throw new LocalizedWebApplicationException(Response.Status.CONFLICT, blockReasons);
            }
        }
        Deployment serviceModeDeployment = buildServiceModeDeployment(request, deployment, serviceTemplate, serverComponent);
        try {
            deviceInventoryDAO.setDeviceState(node.getRefId(), DeviceState.PENDING_SERVICE_MODE);
            deployment.setOperationType(toOperationType(request.getServiceModeType()));
            deployment.setOperationStatus(JobStatus.IN_PROGRESS);
            deployment.setOperationData(OPS_MAPPER.writeValueAsString(request));
            deploymentDAO.updateDeployment(deployment);
        } catch (IOException | RuntimeException e) {
            logger.error("Unable to start the service mode change of " + node.getRefId(), e);
            deviceInventoryDAO.setDeviceState(node.getRefId(), formerState);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
        serviceModeExecutor.submit(() -> runServiceMode(request, node.getRefId(), formerState, serviceModeDeployment));
    }

    /**
     * Runs one deployment at the deployer for each password change, at most a few at once, and
     * waits for all of them (each for at most an hour).
     *
     * @throws LocalizedWebApplicationException BAD_REQUEST for a change without a device, kind or
     *         credential, NOT_FOUND for a device that is not in the inventory
     */
    @Override
    public UpdateChangePasswordResponse[] saveUpdatedPassword(UpdatePasswordChangeRequest request) {
        if (request == null || CollectionUtils.isEmpty(request.getDevices())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("devices"));
        }
        List<Deployment> deployments = new ArrayList<>();
        for (DevicePasswordChange change : request.getDevices()) {
            if (change == null || StringUtils.isBlank(change.getDeviceId())) {
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.invalidRequestParameter("deviceId"));
            }
            if (change.getType() == null) {
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.invalidRequestParameter("type"));
            }
            if (StringUtils.isBlank(change.getCredentialId())) {
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.invalidRequestParameter("credentialId"));
            }
            deployments.add(buildPasswordDeployment(change, findDevice(change.getDeviceId())));
        }
        ExecutorService executor = Executors.newFixedThreadPool(Math.min(deployments.size(), MAX_PARALLEL_PASSWORD_CHANGES));
        try {
            List<Future<DevicePasswordUpdateResponse>> futures = new ArrayList<>();
            for (Deployment deployment : deployments) {
                DeploymentConfigurationCallable callable = new DeploymentConfigurationCallable(deployment);
                callable.setAsmDeployerService(asmDeployerService);
                futures.add(executor.submit(callable));
            }
            List<UpdateChangePasswordResponse> responses = new ArrayList<>();
            for (int i = 0; i < futures.size(); i++) {
                DevicePasswordChange change = request.getDevices().get(i);
                UpdateChangePasswordResponse response = new UpdateChangePasswordResponse();
                response.setDeviceId(change.getDeviceId());
                response.setType(change.getType().getLabel());
                response.setCredentialId(change.getCredentialId());
                try {
                    DevicePasswordUpdateResponse updated = futures.get(i).get();
                    response.setIpAddress(updated.getIpAddress());
                    response.setStatus(updated.getAsmDeployerStatus() == null ? DeploymentStatusType.ERROR
                            : updated.getAsmDeployerStatus().getStatus());
                } catch (ExecutionException e) {
                    logger.error("The password change of " + change.getDeviceId() + " failed", e.getCause());
                    response.setStatus(DeploymentStatusType.ERROR);
                }
                logger.info("Password change of " + change.getDeviceId() + " (" + response.getType() + ") ended "
                        + response.getStatus());
                responses.add(response);
            }
            return responses.toArray(new UpdateChangePasswordResponse[0]);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        } finally {
            executor.shutdownNow();
        }
    }

    // ----- private helpers of the methods above -----

    private static Map<String, Object> readFacts(DeviceInventoryEntity device) {
        if (StringUtils.isBlank(device.getFacts())) {
            return null;
        }
        try {
            return OPS_MAPPER.readValue(device.getFacts(), new TypeReference<HashMap<String, Object>>() {
            });
        } catch (IOException e) {
            logger.warn("Could not parse the facts of " + device.getRefId(), e);
            return null;
        }
    }

    private static ServiceTemplate readTemplate(DeploymentEntity deployment) {
        if (StringUtils.isBlank(deployment.getMarshalledTemplateData())) {
            return null;
        }
        return MarshalUtil.unmarshal(ServiceTemplate.class, deployment.getMarshalledTemplateData());
    }

    private static boolean isLocal(DatastoreDTO datastore) {
        Object local = datastore.getAttribute("is_local");
        return local instanceof Boolean ? (Boolean) local : Boolean.parseBoolean(String.valueOf(local));
    }

    /** The name of the local datastore among the virtual machine's "datastore" attribute, or null. */
    private static String getLocalDatastoreName(VirtualMachineDTO vm) {
        Object datastores = vm.getAttribute("datastore");
        if (datastores instanceof Iterable) {
            for (Object datastore : (Iterable<?>) datastores) {
                if (datastore instanceof Map && Boolean.parseBoolean(String.valueOf(((Map<?, ?>) datastore).get("is_local")))) {
                    Object name = ((Map<?, ?>) datastore).get("name");
                    return name == null ? null : name.toString();
                }
            }
        }
        return null;
    }

    private static DeploymentOperationType toOperationType(ServiceModeType type) {
        if (type == ServiceModeType.PROTECTED) {
            return DeploymentOperationType.SERVICE_MODE_PROTECTED;
        }
        if (type == ServiceModeType.EVACUATE) {
            return DeploymentOperationType.SERVICE_MODE_EVACUATE;
        }
        return DeploymentOperationType.SERVICE_MODE;
    }

    /**
     * A deployment for the deployer with copies of the server's component and the components
     * associated with it, the server's component telling the deployer which way to change its
     * service mode and how.
     */
    private Deployment buildServiceModeDeployment(ServiceModeRequest request, DeploymentEntity deployment,
            ServiceTemplate serviceTemplate, ServiceTemplateComponent serverComponent) {
        ServiceTemplate template = new ServiceTemplate();
        String templateId = UUID.randomUUID().toString();
        template.setId(templateId);
        template.setTemplateName("ServiceMode Template " + templateId);
        template.setCategory("serviceMode");
        if (serviceTemplate.getNetworks() != null) {
            template.setNetworks(new HashSet<>(serviceTemplate.getNetworks()));
        }
        try {
            ServiceTemplateComponent server = copyComponent(serverComponent);
            ServiceTemplateCategory category = new ServiceTemplateCategory(SERVICE_MODE_CATEGORY, "Service Mode");
            category.getParameters().add(modeSetting(SERVICE_MODE_SETTING, "Service Mode", request.isEnterServiceMode()));
            if (request.isEnterServiceMode() && request.getServiceModeType() == ServiceModeType.PROTECTED) {
                category.getParameters().add(modeSetting(SERVICE_MODE_PROTECTED_SETTING, "Protected", true));
            } else if (request.isEnterServiceMode() && request.getServiceModeType() == ServiceModeType.EVACUATE) {
                category.getParameters().add(modeSetting(SERVICE_MODE_EVACUATE_SETTING, "Evacuate", true));
            }
            server.getResources().removeIf(resource -> SERVICE_MODE_CATEGORY.equals(resource.getId()));
            server.getResources().add(category);
            ServiceTemplateUtil.addOriginalDeploymentIdToServer(deployment.getId(), server);
            template.getComponents().add(server);
            for (String associatedId : serverComponent.getAssociatedComponents().keySet()) {
                ServiceTemplateComponent associated = serviceTemplate.findComponentById(associatedId);
                if (associated != null) {
                    template.getComponents().add(copyComponent(associated));
                }
            }
        } catch (IOException e) {
            logger.error("Could not copy the components of " + deployment.getId(), e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
        DeploymentService.ensureResourceHasTitle(template);
        ServiceDeploymentUtil.prepareTemplateForDeployment(template, timeZoneService);
        Deployment serviceModeDeployment = new Deployment();
        String id = deployment.getId() + "-servicemode-" + UUID.randomUUID();
        serviceModeDeployment.setId(id);
        serviceModeDeployment.setDeploymentName("ServiceMode-" + id);
        serviceModeDeployment.setBrownfield(true);
        serviceModeDeployment.setServiceTemplate(template);
        return serviceModeDeployment;
    }

    private static ServiceTemplateComponent copyComponent(ServiceTemplateComponent component) throws IOException {
        return OPS_MAPPER.readValue(OPS_MAPPER.writeValueAsString(component), ServiceTemplateComponent.class);
    }

    private static ServiceTemplateSetting modeSetting(String id, String displayName, boolean value) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(id);
        setting.setDisplayName(displayName);
        setting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.BOOLEAN);
        setting.setValue(Boolean.toString(value));
        return setting;
    }

    /**
     * Sends the service mode deployment to the deployer, polls it to its end and records the
     * outcome on the server and the service.
     */
    private void runServiceMode(ServiceModeRequest request, String nodeId, DeviceState formerState, Deployment serviceModeDeployment) {
        DeploymentStatusType finalStatus = DeploymentStatusType.ERROR;
        try {
            AsmDeployerDeploymentStatus status = asmDeployerService.createDeployment(serviceModeDeployment);
            long start = System.currentTimeMillis();
            while (status != null && (DeploymentStatusType.IN_PROGRESS.equals(status.getStatus())
                    || DeploymentStatusType.PENDING.equals(status.getStatus()))
                    && System.currentTimeMillis() - start < MAX_SERVICE_MODE_MILLIS) {
                Thread.sleep(SERVICE_MODE_POLL_MILLIS);
                status = asmDeployerService.getDeploymentStatus(serviceModeDeployment.getId());
            }
            if (status != null) {
                finalStatus = status.getStatus();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.warn("The service mode change of " + nodeId + " was interrupted");
        } catch (RuntimeException e) {
            logger.error("The service mode change of " + nodeId + " failed", e);
        }
        boolean completed = DeploymentStatusType.COMPLETE.equals(finalStatus);
        logger.info("Service mode change of " + nodeId + " in " + request.getServiceId() + " ended " + finalStatus);
        try {
            if (completed) {
                deviceInventoryDAO.setDeviceState(nodeId, request.isEnterServiceMode() ? DeviceState.SERVICE_MODE : DeviceState.DEPLOYED);
            } else {
                deviceInventoryDAO.setDeviceState(nodeId, formerState);
            }
            DeploymentEntity deployment = deploymentDAO.getDeployment(request.getServiceId(), DEPLOYMENT_LOAD_FLAGS);
            if (deployment != null) {
                deployment.setOperationStatus(completed ? JobStatus.SUCCESSFUL : JobStatus.FAILED);
                if (completed && request.isEnterServiceMode()) {
                    deployment.setStatus(DeploymentStatusType.SERVICE_MODE);
                } else if (completed) {
                    boolean othersInServiceMode = deployment.getDeployedDevices().stream()
                            .anyMatch(device -> !nodeId.equals(device.getRefId()) && device.getState() == DeviceState.SERVICE_MODE);
                    if (!othersInServiceMode) {
                        deployment.setStatus(DeploymentStatusType.COMPLETE);
                    }
                }
                deploymentDAO.updateDeployment(deployment);
            }
        } catch (RuntimeException e) {
            logger.error("Could not record the service mode change of " + nodeId, e);
        }
    }

    /**
     * A deployment for the deployer with the one component that changes a password of the device,
     * as DeploymentConfigurationCallable reads it back.
     */
    private static Deployment buildPasswordDeployment(DevicePasswordChange change, DeviceInventoryEntity device) {
        String hostIp = StringUtils.defaultIfBlank(change.getHostIpAddress(), device.getIpAddress());
        ServiceTemplateComponent component = new ServiceTemplateComponent();
        component.setId(UUID.randomUUID().toString());
        component.setAsmGUID(device.getRefId());
        component.setPuppetCertName(device.getPuppetCertName());
        ServiceTemplateCategory category;
        UpdatePasswordDeviceType type = change.getType();
        switch (type) {
            case FLEXOS:
                component.setComponentID("component-flexos-update-password-1");
                component.setType(ServiceTemplateComponentType.SCALEIO);
                category = new ServiceTemplateCategory("asm::flexos_change_password", "Storage System Password");
                category.getParameters().add(passwordSetting("ip_address_host", hostIp));
                category.getParameters().add(passwordSetting("new_credential_id", change.getCredentialId()));
                break;
            case SERVER:
                component.setComponentID("component-idrac-update-password-1");
                component.setType(ServiceTemplateComponentType.SERVER);
                component.setIP(device.getIpAddress());
                category = new ServiceTemplateCategory("asm::idrac::initial_config", "Management Controller Password");
                category.getParameters().add(passwordSetting("idrac_cred_id", change.getCredentialId()));
                break;
            default:
                component.setComponentID(type == UpdatePasswordDeviceType.SVM ? "component-svm-update-password-1"
                        : "component-os-update-password-1");
                component.setType(ServiceTemplateComponentType.SERVER);
                category = new ServiceTemplateCategory("asm::os_change_password", "Operating System Password");
                category.getParameters().add(passwordSetting("ip_address_host", hostIp));
                category.getParameters().add(passwordSetting("new_credential_id", change.getCredentialId()));
                break;
        }
        category.getParameters().add(passwordSetting("device_id", device.getRefId()));
        component.setName(component.getComponentID());
        component.getResources().add(category);
        ServiceTemplate template = new ServiceTemplate();
        String templateId = UUID.randomUUID().toString();
        template.setId(templateId);
        template.setTemplateName("Update Password Template " + templateId);
        template.setCategory("updatePassword");
        template.getComponents().add(component);
        DeploymentService.ensureResourceHasTitle(template);
        Deployment deployment = new Deployment();
        String id = "update-password-" + type.getLabel() + "-" + UUID.randomUUID();
        deployment.setId(id);
        deployment.setDeploymentName(id);
        deployment.setBrownfield(true);
        deployment.setServiceTemplate(template);
        return deployment;
    }

    private static ServiceTemplateSetting passwordSetting(String id, String value) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(id);
        setting.setDisplayName(id);
        setting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        setting.setValue(value);
        return setting;
    }

    /**
     * Lists the devices as getAllDeviceInventory does and checks the firmware compliance of each:
     * its firmware and software components are compared with the repository it is held to (see
     * findFirmwareRepository). The result is returned with the device and, when it differs from
     * the compliance stored for the device and that repository, stored, so that a firmware update
     * job sees it.
     */
    @Override
    public ManagedDevice[] getAllDeviceInventoryWithComplianceCheck(String sort, List<String> filter, Integer offset,
            Integer limit) {
        ManagedDevice[] devices = getAllDeviceInventory(sort, filter, offset, limit);
        Map<String, FirmwareRepositoryEntity> repositories = new HashMap<>();
        for (ManagedDevice device : devices) {
            DeviceInventoryEntity entity = deviceInventoryDAO.getDeviceInventory(device.getRefId(), true);
            if (entity == null) {
                logger.debug("Device " + device.getRefId() + " left the inventory during the compliance check");
                device.setCompliance(CompliantState.UNKNOWN);
                continue;
            }
            FirmwareRepositoryEntity repository = findFirmwareRepository(entity, repositories);
            CompliantState compliance = FirmwareUtil.complianceOf(
                    deviceInventoryComplianceDAO.getFirmwareDeviceInventory(entity.getRefId()), repository);
            device.setCompliance(compliance);
            if (repository != null) {
                storeFirmwareCompliance(entity, repository, compliance);
            }
        }
        logger.debug("Compliance check of " + devices.length + " devices done");
        return devices;
    }

    /**
     * Checks a firmware update request as updateDeviceFirmware does, without scheduling anything.
     *
     * @throws LocalizedWebApplicationException BAD_REQUEST when a value of the request is not
     *         valid, a software component to update has no package in its repository or no device
     *         has a component to update; NOT_FOUND when a device, the requested repository or the
     *         repository of a device is not found; CONFLICT when a device is waiting for or in an
     *         update, or about to be removed
     */
    @Override
    public void validateSoftwareComponentsForService(FirmwareUpdateRequest request) {
        List<FirmwareUpdatePlan> plans = planFirmwareUpdate(request);
        if (updatablePlans(plans).isEmpty()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.firmwareUpdateWasNotPossible(serviceTags(plans)));
        }
    }

    /**
     * Schedules a FirmwareUpdateDeviceJob for each device of the request that has components the
     * repository it is updated from can bring to their versions (devices with none are skipped),
     * to start at the request's schedule date or now; each such device is PENDING until its job
     * starts (cancelScheduledFirmwareUpdate puts it back to READY).
     *
     * @return the names of the jobs, separated by ','
     * @throws LocalizedWebApplicationException as validateSoftwareComponentsForService does, and
     *         INTERNAL_SERVER_ERROR when a job cannot be scheduled
     */
    @Override
    public String updateDeviceFirmware(FirmwareUpdateRequest request) {
        List<FirmwareUpdatePlan> plans = planFirmwareUpdate(request);
        List<FirmwareUpdatePlan> updatable = updatablePlans(plans);
        if (updatable.isEmpty()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.firmwareUpdateWasNotPossible(serviceTags(plans)));
        }
        List<String> jobNames = new ArrayList<>();
        for (FirmwareUpdatePlan plan : plans) {
            if (plan.components.isEmpty()) {
                logger.info("Device " + plan.device + " has no component to update from repository "
                        + plan.repository.getId() + "; no firmware update is scheduled for it");
                continue;
            }
            jobNames.add(scheduleFirmwareUpdate(plan, request));
        }
        return String.join(",", jobNames);
    }

    /**
     * @throws LocalizedWebApplicationException NOT_FOUND when the inventory has no device with that id
     */
    @Override
    public FirmwareComplianceReport getFirmwareComplianceReportForDevice(String refId) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId, true);
        if (device == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(refId));
        }
        return buildFirmwareComplianceReport(device, findFirmwareRepository(device, new HashMap<>()));
    }

    /**
     * @throws LocalizedWebApplicationException NOT_FOUND when the inventory has no device with that id
     */
    @Override
    public FirmwareDeviceInventory[] getFirmwareDeviceInventory(String refId) {
        findDevice(refId);
        return deviceInventoryComplianceDAO.getFirmwareDeviceInventory(refId).stream()
                .map(DeviceInventoryService::toFirmwareDeviceInventory).toArray(FirmwareDeviceInventory[]::new);
    }

    /**
     * A device of a firmware update request, the repository it is updated from and the components
     * of the wanted kind that an update from it brings to their versions.
     */
    private static final class FirmwareUpdatePlan {
        private final DeviceInventoryEntity device;
        private final FirmwareRepositoryEntity repository;
        private final List<FirmwareDeviceInventoryEntity> components;

        private FirmwareUpdatePlan(DeviceInventoryEntity device, FirmwareRepositoryEntity repository,
                List<FirmwareDeviceInventoryEntity> components) {
            this.device = device;
            this.repository = repository;
            this.components = components;
        }
    }

    /**
     * Checks a firmware update request and works out, for each of its devices (once each), the
     * repository and the components to update.
     */
    private List<FirmwareUpdatePlan> planFirmwareUpdate(FirmwareUpdateRequest request) {
        if (request == null || request.getIdList() == null || request.getIdList().isEmpty()) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("idList"));
        }
        FirmwareUtil.DriverType driverType = toDriverType(componentsToUpdate(request));
        updateType(request);
        if (StringUtils.isNotBlank(request.getMaintenanceMode())
                && ServiceModeType.fromString(request.getMaintenanceMode()) == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("maintenanceMode"));
        }
        FirmwareRepositoryEntity requestedRepository = null;
        if (StringUtils.isNotBlank(request.getFirmwareRepositoryId())) {
            requestedRepository = firmwareRepositoryDAO.get(request.getFirmwareRepositoryId());
            if (requestedRepository == null) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                        AsmManagerMessages.notFound(request.getFirmwareRepositoryId()));
            }
        }
        Map<String, FirmwareRepositoryEntity> repositories = new HashMap<>();
        List<FirmwareUpdatePlan> plans = new ArrayList<>();
        for (String refId : new LinkedHashSet<>(request.getIdList())) {
            DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId, true);
            if (device == null) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                        AsmManagerMessages.notFound(refId));
            }
            if (FIRMWARE_UPDATE_BLOCKING_STATES.contains(device.getState())) {
                throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                        AsmManagerMessages.deviceStateDoesNotAllowOperation(nameOf(device), device.getState().name()));
            }
            FirmwareRepositoryEntity repository = requestedRepository != null ? requestedRepository
                    : findFirmwareRepository(device, repositories);
            if (repository == null) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                        AsmManagerMessages.noRepositoryFoundForDevice(nameOf(device)));
            }
            if (driverType != FirmwareUtil.DriverType.FIRMWARE) {
                checkSoftwarePackages(device, repository);
            }
            plans.add(new FirmwareUpdatePlan(device, repository,
                    firmwareUtil.getNonCompliantFirmware(device, repository, true, driverType)));
        }
        return plans;
    }

    /**
     * Makes sure the repository can bring every software component of the device that does not
     * have its version to that version: it must have the package that installs it.
     */
    private void checkSoftwarePackages(DeviceInventoryEntity device, FirmwareRepositoryEntity repository) {
        Set<String> withPackage = firmwareUtil
                .getNonCompliantFirmware(device, repository, true, FirmwareUtil.DriverType.SOFTWARE).stream()
                .map(FirmwareDeviceInventoryEntity::getId).collect(Collectors.toSet());
        for (FirmwareDeviceInventoryEntity component : firmwareUtil.getNonCompliantFirmware(device, repository, false,
                FirmwareUtil.DriverType.SOFTWARE)) {
            if (!withPackage.contains(component.getId())) {
                logger.info("Repository " + repository.getId() + " has no package for " + component);
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.softwareComponentWithoutPackage(
                                StringUtils.defaultIfBlank(component.getName(), component.getComponentId()),
                                nameOf(device), repository.getName()));
            }
        }
    }

    private static List<FirmwareUpdatePlan> updatablePlans(List<FirmwareUpdatePlan> plans) {
        return plans.stream().filter(plan -> !plan.components.isEmpty()).collect(Collectors.toList());
    }

    private static String serviceTags(List<FirmwareUpdatePlan> plans) {
        return plans.stream().map(plan -> nameOf(plan.device)).collect(Collectors.joining(", "));
    }

    private static String nameOf(DeviceInventoryEntity device) {
        return StringUtils.defaultIfBlank(device.getServiceTag(), device.getRefId());
    }

    /**
     * @return the request's kind of components to update, COMPONENTS_ALL when it names none
     * @throws LocalizedWebApplicationException BAD_REQUEST when it names an unknown kind
     */
    private static String componentsToUpdate(FirmwareUpdateRequest request) {
        String components = StringUtils.defaultIfBlank(request.getComponentsToUpdate(),
                FirmwareUpdateDeviceJob.COMPONENTS_ALL).toLowerCase(Locale.ROOT);
        switch (components) {
            case FirmwareUpdateDeviceJob.COMPONENTS_ALL:
            case FirmwareUpdateDeviceJob.COMPONENTS_FIRMWARE:
            case FirmwareUpdateDeviceJob.COMPONENTS_SOFTWARE:
                return components;
            default:
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.invalidRequestParameter("componentsToUpdate"));
        }
    }

    private static FirmwareUtil.DriverType toDriverType(String componentsToUpdate) {
        switch (componentsToUpdate) {
            case FirmwareUpdateDeviceJob.COMPONENTS_FIRMWARE:
                return FirmwareUtil.DriverType.FIRMWARE;
            case FirmwareUpdateDeviceJob.COMPONENTS_SOFTWARE:
                return FirmwareUtil.DriverType.SOFTWARE;
            default:
                return FirmwareUtil.DriverType.ALL;
        }
    }

    /**
     * @return the request's update type, UPDATE_TYPE_DEVICE when it names none
     * @throws LocalizedWebApplicationException BAD_REQUEST when it names an unknown type
     */
    private static String updateType(FirmwareUpdateRequest request) {
        String updateType = StringUtils.defaultIfBlank(request.getUpdateType(), FirmwareUpdateDeviceJob.UPDATE_TYPE_DEVICE);
        if (!FirmwareUpdateDeviceJob.UPDATE_TYPE_DEVICE.equals(updateType)
                && !FirmwareUpdateDeviceJob.UPDATE_TYPE_DEPLOYMENT_DEVICE.equals(updateType)) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("updateType"));
        }
        return updateType;
    }

    /**
     * Creates the FirmwareUpdateDeviceJob of a device with the job data it reads, puts the device
     * in PENDING and schedules the job; the device gets its state back when the job cannot be
     * scheduled.
     *
     * @return the name of the job
     */
    private String scheduleFirmwareUpdate(FirmwareUpdatePlan plan, FirmwareUpdateRequest request) {
        DeviceInventoryEntity device = plan.device;
        JobDetail job = jobManager.createNamedJob(FirmwareUpdateDeviceJob.class);
        JobDataMap data = job.getJobDataMap();
        data.put(FirmwareUpdateDeviceJob.UPDATE_KEY, device.getRefId());
        data.put(FirmwareUpdateDeviceJob.UPDATE_TYPE_KEY, updateType(request));
        data.put(FirmwareUpdateDeviceJob.FIRMWARE_REPOSITORY, plan.repository.getId());
        data.put(FirmwareUpdateDeviceJob.COMPONENTS_TO_UPDATE, componentsToUpdate(request));
        ServiceModeType serviceMode = ServiceModeType.fromString(request.getMaintenanceMode());
        if (serviceMode != null) {
            data.put(FirmwareUpdateDeviceJob.MAINTENANCE_MODE, serviceMode.name());
        }
        data.put(FirmwareUpdateDeviceJob.RECONFIGURE_NODES, request.isReconfigureNodes());
        data.put(FirmwareUpdateDeviceJob.NODES_TO_UPDATE, request.getNodesToUpdate() == null ? new ArrayList<String>()
                : new ArrayList<>(request.getNodesToUpdate()));
        data.put(FirmwareUpdateDeviceJob.EXIT_MAINTENANCE, request.isExitMaintenanceMode());
        if (device.getDeviceType() != null) {
            data.put(FirmwareUpdateDeviceJob.DEVICE_TYPE, device.getDeviceType().name());
        }

        DeviceState previousState = device.getState();
        deviceInventoryDAO.setDeviceState(device.getRefId(), DeviceState.PENDING);
        Date start = request.getScheduleDate();
        try {
            if (start == null || !start.after(new Date())) {
                jobManager.createAndStartTrigger(job);
            } else {
                Trigger trigger = jobManager.createNamedTrigger(SimpleScheduleBuilder.simpleSchedule(), job, false)
                        .getTriggerBuilder().startAt(start).build();
                jobManager.scheduleJob(job, trigger);
                if (!jobManager.getScheduler().isStarted()) {
                    jobManager.getScheduler().start();
                }
            }
        } catch (SchedulerException | RuntimeException e) {
            logger.error("Unable to schedule the firmware update of " + device, e);
            deviceInventoryDAO.setDeviceState(device.getRefId(), previousState);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }
        logger.info("Firmware update job " + job.getKey().getName() + " of " + device + " from repository "
                + plan.repository.getId() + " scheduled" + (start == null ? "" : " for " + start) + "; "
                + plan.components.size() + " component(s) to update");
        return job.getKey().getName();
    }

    /**
     * @param repositories the repositories already read during the call, by id (the default one
     *            under DEFAULT_REPOSITORY_KEY); a repository read here is added
     * @return the firmware repository a device (read with its deployments) is held to: when it is
     *         deployed in a single service that has its own repository, that repository; else the
     *         default repository; null when there is none
     */
    private FirmwareRepositoryEntity findFirmwareRepository(DeviceInventoryEntity device,
            Map<String, FirmwareRepositoryEntity> repositories) {
        List<DeploymentEntity> deployments = device.getDeployments();
        if (deployments != null && deployments.size() == 1) {
            DeploymentEntity deployment = deployments.get(0);
            FirmwareRepositoryEntity serviceRepository = deployment.getFirmwareRepositoryEntity();
            if (!deployment.isUseDefaultCatalog() && serviceRepository != null) {
                FirmwareRepositoryEntity repository = repositories.computeIfAbsent(serviceRepository.getId(),
                        firmwareRepositoryDAO::get);
                if (repository != null) {
                    return repository;
                }
            }
        }
        return repositories.computeIfAbsent(DEFAULT_REPOSITORY_KEY, key -> firmwareUtil.getDefaultRepo());
    }

    /**
     * Stores the compliance of a device with a repository when it differs from the stored one; a
     * failure to store it is only logged, the compliance found is returned all the same.
     */
    private void storeFirmwareCompliance(DeviceInventoryEntity device, FirmwareRepositoryEntity repository,
            CompliantState compliance) {
        try {
            DeviceInventoryComplianceEntity stored = deviceInventoryComplianceDAO.get(device, repository);
            if (stored.getCompliance() != compliance) {
                stored.setCompliance(compliance);
                deviceInventoryComplianceDAO.saveOrUpdate(stored);
            }
        } catch (AsmManagerInternalErrorException e) {
            logger.warn("The compliance of " + device + " with repository " + repository.getId()
                    + " could not be stored", e);
        }
    }

    /**
     * @return the report of the device against the repository (none when it is null): each of the
     *         device's components with the version the repository asks for, whether the device
     *         has it and whether the repository has the package that installs it
     */
    private FirmwareComplianceReport buildFirmwareComplianceReport(DeviceInventoryEntity device,
            FirmwareRepositoryEntity repository) {
        FirmwareComplianceReport report = new FirmwareComplianceReport();
        report.setDeviceRefId(device.getRefId());
        report.setServiceTag(device.getServiceTag());
        report.setIpAddress(device.getIpAddress());
        report.setModel(device.getModel());
        report.setDeviceType(device.getDeviceType());
        report.setDeviceState(device.getState());
        List<FirmwareDeviceInventoryEntity> components = deviceInventoryComplianceDAO
                .getFirmwareDeviceInventory(device.getRefId());
        if (repository != null) {
            report.setFirmwareRepositoryId(repository.getId());
            report.setFirmwareRepositoryName(repository.getName());
        }
        for (FirmwareDeviceInventoryEntity component : components) {
            FirmwareComplianceReportComponent entry = new FirmwareComplianceReportComponent();
            entry.setName(component.getName());
            entry.setComponentId(component.getComponentId());
            entry.setComponentType(component.getComponentType());
            entry.setCurrentVersion(component.getVersion());
            entry.setLastUpdateTime(component.getLastUpdateTime());
            SoftwareComponentEntity target = repository == null ? null
                    : FirmwareUtil.findRepositoryComponent(repository, component);
            entry.setCompliant(FirmwareUtil.componentCompliance(component, target) != CompliantState.UPDATE_REQUIRED);
            if (target != null) {
                entry.setTargetVersion(target.getVendorVersion());
                entry.setPackageAvailable(StringUtils.isNotBlank(target.getPath()));
            }
            if (!entry.isCompliant() && entry.isPackageAvailable()) {
                report.setUpdatable(true);
            }
            report.getComponents().add(entry);
        }
        report.setCompliance(FirmwareUtil.complianceOf(components, repository));
        return report;
    }

    private static FirmwareDeviceInventory toFirmwareDeviceInventory(FirmwareDeviceInventoryEntity entity) {
        FirmwareDeviceInventory component = new FirmwareDeviceInventory();
        component.setId(entity.getId());
        component.setDeviceRefId(entity.getDeviceRefId());
        component.setName(entity.getName());
        component.setComponentId(entity.getComponentId());
        component.setComponentType(entity.getComponentType());
        component.setVersion(entity.getVersion());
        component.setLastUpdateTime(entity.getLastUpdateTime());
        return component;
    }

    /**
     * Writes the firmware report of the inventory as CSV, a header line first: one line per
     * firmware or software component of each device (see firmwareReportRows), one line with empty
     * component columns for a device whose components are not known.
     */
    @Override
    public void exportCSVFirmwareForAllDevices(OutputStream outputStream) {
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
        writer.write(String.join(",", FIRMWARE_REPORT_HEADERS) + "\n");
        for (String[] row : firmwareReportRows()) {
            Object[] quoted = new Object[row.length];
            for (int i = 0; i < row.length; i++) {
                quoted[i] = row[i].replace("\"", "\"\"");
            }
            writer.write(MessageFormat.format(FIRMWARE_CSV_ROW_TEMPLATE, quoted));
        }
        writer.flush();
    }

    /**
     * Writes the rows of the CSV firmware report as one table of a PDF document (A4 landscape,
     * the header row repeated on every page).
     */
    @Override
    public void exportPDFFirmwareForAllDevices(OutputStream outputStream) {
        List<String[]> rows = firmwareReportRows();
        FirmwareRepositoryEntity repository = firmwareUtil.getDefaultRepo();
        String subtitle = "Generated " + REPORT_DATE_FORMAT.format(new Date().toInstant()) + "; compliance with "
                + (repository == null ? "no default firmware repository" : "the default firmware repository "
                + repository.getName());
        writePdfTable(outputStream, "Firmware Report", subtitle, FIRMWARE_REPORT_HEADERS, FIRMWARE_PDF_WIDTHS, rows,
                "The inventory has no devices.");
    }

    /**
     * Runs the configuration checks over the devices of the inventory (ConfigurationChecksUtil)
     * and writes their results, the most severe first, as one table of a PDF document, with a
     * count of the results of each severity above it.
     */
    @Override
    public void exportConfigChecksPDF(OutputStream outputStream) {
        List<ConfigurationChecksResult> results = configurationChecksUtil.runConfigurationChecks();
        Map<Severity, Integer> counts = new HashMap<>();
        List<String[]> rows = new ArrayList<>();
        for (ConfigurationChecksResult result : results) {
            counts.merge(result.getSeverity(), 1, Integer::sum);
            rows.add(new String[] {Objects.toString(result.getResourceName(), ""),
                    Objects.toString(result.getAssetTag(), ""), Objects.toString(result.getManagementIp(), ""),
                    Objects.toString(result.getResult(), ""),
                    result.getSeverity() == null ? "" : result.getSeverity().getLabel(),
                    Objects.toString(result.getDetails(), ""), Objects.toString(result.getAffectedResources(), "")});
        }
        StringBuilder subtitle = new StringBuilder("Generated ")
                .append(REPORT_DATE_FORMAT.format(new Date().toInstant()));
        for (Severity severity : Severity.values()) {
            subtitle.append("; ").append(severity.getLabel()).append(": ").append(counts.getOrDefault(severity, 0));
        }
        writePdfTable(outputStream, "Configuration Checks", subtitle.toString(), CONFIG_CHECKS_HEADERS,
                CONFIG_CHECKS_PDF_WIDTHS, rows, "The inventory has no devices to check.");
    }

    /**
     * The rows of the firmware report, in the order of FIRMWARE_REPORT_HEADERS: each device of the
     * inventory by display name, with its compliance with the default firmware repository as
     * stored (DeviceInventoryComplianceEntity; unknown when none was recorded or there is no
     * default repository), then each of its components by name. A component's compliance is
     * compliant when its version is the one the repository asks for, update_required when the
     * repository asks for another one, unknown when the repository has no version of it.
     *
     * @return one row per component, one row with empty component columns for a device without
     *         known components; every value is a string, empty when not known
     */
    private List<String[]> firmwareReportRows() {
        FirmwareRepositoryEntity repository = firmwareUtil.getDefaultRepo();
        String repositoryName = repository == null ? "" : Objects.toString(repository.getName(), "");
        List<String[]> rows = new ArrayList<>();
        List<DeviceInventoryEntity> devices = deviceInventoryDAO.getAllDeviceInventory(
                new SortParamParser("displayName", VALID_COLUMNS).parse(), null, null, null);
        for (DeviceInventoryEntity device : devices) {
            CompliantState deviceCompliance = repository == null ? CompliantState.UNKNOWN
                    : deviceInventoryComplianceDAO.get(device, repository).getCompliance();
            String[] deviceColumns = {Objects.toString(device.getDisplayName(), ""),
                    Objects.toString(device.getServiceTag(), ""), Objects.toString(device.getIpAddress(), ""),
                    Objects.toString(device.getDeviceType(), ""), repositoryName, deviceCompliance.getValue()};
            List<FirmwareDeviceInventoryEntity> components = deviceInventoryComplianceDAO
                    .getFirmwareDeviceInventory(device.getRefId());
            if (components.isEmpty()) {
                rows.add(firmwareReportRow(deviceColumns, "", "", "", "", "", "", ""));
            }
            for (FirmwareDeviceInventoryEntity component : components) {
                SoftwareComponentEntity repositoryComponent = repository == null ? null
                        : FirmwareUtil.findRepositoryComponent(repository, component);
                String repositoryVersion = repositoryComponent == null ? null
                        : StringUtils.trimToNull(repositoryComponent.getVendorVersion());
                CompliantState componentCompliance = FirmwareUtil.componentCompliance(component, repositoryComponent);
                rows.add(firmwareReportRow(deviceColumns, Objects.toString(component.getName(), ""),
                        Objects.toString(component.getComponentType(), ""),
                        Objects.toString(component.getComponentId(), ""),
                        Objects.toString(component.getVersion(), ""), Objects.toString(repositoryVersion, ""),
                        componentCompliance.getValue(), component.getLastUpdateTime() == null ? ""
                                : REPORT_DATE_FORMAT.format(component.getLastUpdateTime().toInstant())));
            }
        }
        logger.debug("Firmware report: " + devices.size() + " devices, " + rows.size() + " rows");
        return rows;
    }

    private static String[] firmwareReportRow(String[] deviceColumns, String... componentColumns) {
        String[] row = Arrays.copyOf(deviceColumns, deviceColumns.length + componentColumns.length);
        System.arraycopy(componentColumns, 0, row, deviceColumns.length, componentColumns.length);
        return row;
    }

    /**
     * Writes a PDF document (A4 landscape) with a title, a line of text and one table whose header
     * row is repeated on every page; the stream is flushed but left open.
     *
     * @param emptyText the text of the table's one row when there are no rows
     */
    private static void writePdfTable(OutputStream outputStream, String title, String subtitle, String[] headers,
            float[] widths, List<String[]> rows, String emptyText) {
        Document document = new Document(PageSize.A4.rotate(), 24f, 24f, 24f, 24f);
        try {
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            writer.setCloseStream(false);
            document.addTitle(title);
            document.open();
            document.add(new Paragraph(title, PDF_TITLE_FONT));
            document.add(new Paragraph(subtitle, PDF_TEXT_FONT));

            PdfPTable table = new PdfPTable(widths);
            table.setWidthPercentage(100f);
            table.setSpacingBefore(8f);
            table.setHeaderRows(1);
            for (String header : headers) {
                PdfPCell cell = new PdfPCell(new Phrase(header, PDF_HEADER_FONT));
                cell.setBackgroundColor(PDF_HEADER_BACKGROUND);
                cell.setPadding(3f);
                table.addCell(cell);
            }
            for (String[] row : rows) {
                for (String value : row) {
                    PdfPCell cell = new PdfPCell(new Phrase(value, PDF_CELL_FONT));
                    cell.setPadding(3f);
                    table.addCell(cell);
                }
            }
            if (rows.isEmpty()) {
                PdfPCell cell = new PdfPCell(new Phrase(emptyText, PDF_CELL_FONT));
                cell.setColspan(headers.length);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setPadding(3f);
                table.addCell(cell);
            }
            document.add(table);
            document.close();
            outputStream.flush();
        } catch (DocumentException | IOException e) {
            logger.error("Unable to write the PDF document " + title, e);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        } finally {
            if (document.isOpen()) {
                document.close();
            }
        }
    }
}
