package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DriveOperationRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.MDMUpdateRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SaveFlexOsGatewayMigrateInfoRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ScheduleImportNetworksJobRequest;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.asmcore.asmmanager.tasks.ConfigureMDMJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.DriveReplacementJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.GatewayMigrationJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.ImportNetworksJob;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.UpdateDeviceInventoryResponse;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.orion.jobmgr.JobManager;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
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
            return toManagedDevice(deviceInventoryDAO.createDeviceInventory(entity));
        }).toArray(ManagedDevice[]::new);
    }

    @Override
    public ManagedDevice[] getAllDeviceInventory(String sort, List<String> filter, Integer offset, Integer limit) {
        List<SortParamParser.SortInfo> sortInfos = new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        List<DeviceInventoryEntity> devices = deviceInventoryDAO.getAllDeviceInventory(sortInfos, filterInfos, offset,
                limit);
        logger.debug("Device inventory list: " + devices.size() + " devices");
        return devices.stream().map(DeviceInventoryService::toManagedDevice).toArray(ManagedDevice[]::new);
    }

    @Override
    public ManagedDevice getDeviceInventory(String refId) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
        return device == null ? null : toManagedDevice(device);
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
        DeviceInventoryEntity device = findByCertName(certName);
        return device == null ? null : toManagedDevice(device);
    }

    @Override
    public UpdateDeviceInventoryResponse updateDeviceInventoryByCertName(String certName, ManagedDevice device) {
        DeviceInventoryEntity entity = findByCertName(certName);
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
            writer.write(MessageFormat.format(DEVICE_CSV_ROW_TEMPLATE, device.getRefId(),
                    Objects.toString(device.getDisplayName(), ""), Objects.toString(device.getServiceTag(), ""),
                    Objects.toString(device.getIpAddress(), ""), Objects.toString(device.getDeviceType(), ""),
                    Objects.toString(device.getPuppetCertName(), ""), Objects.toString(device.getState(), ""),
                    Objects.toString(device.getUpdatedDate(), "")));
        }
        writer.flush();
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
                runInventory(device);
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

    private DeviceInventoryEntity findByCertName(String certName) {
        List<DeviceInventoryEntity> devices = deviceInventoryDAO.getAllDeviceInventory(null,
                new FilterParamParser(Collections.singletonList("eq,puppetCertName," + certName), null).parse(), 0, 1);
        return devices.isEmpty() ? null : devices.get(0);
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
    }

    private static ManagedDevice toManagedDevice(DeviceInventoryEntity entity) {
        ManagedDevice device = new ManagedDevice();
        device.setRefId(entity.getRefId());
        device.setDisplayName(entity.getDisplayName());
        device.setServiceTag(entity.getServiceTag());
        device.setIpAddress(entity.getIpAddress());
        device.setDeviceType(entity.getDeviceType());
        device.setPuppetCertName(entity.getPuppetCertName());
        device.setState(entity.getState());
        device.setFacts(entity.getFacts());
        device.setCreatedDate(entity.getCreatedDate());
        device.setUpdatedDate(entity.getUpdatedDate());
        return device;
    }
}
