/*
 * Brings one device into compliance with a firmware repository as a scheduled job. executeSafely
 * copies the job data map into instance fields and, for deployment devices, finds the device's
 * deployment and its template. It then calls updateDeviceWithRetry, which marks the device
 * UPDATING and runs up to three attempts (one for scaleio). Each attempt calls updateADevice to
 * build a one-off deployment, submit it to the deployer and poll it, then reruns inventory and
 * rechecks compliance. A finally block sets the device's final state; afterwards each of the
 * device's deployments has its compliance refreshed and the job status is set. The fields are
 * shared state: updateADevice sets reconfigureOnly, which the retry loop reads right after each
 * call.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.alcm.client.util.ApplianceUtil;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ServiceModeType;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.SDSNodeConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.PuppetClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryComplianceEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareDeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCatalogNoOpException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerFWUpdateNoComponentFoundException;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmCheckedException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component. The inherited ASMInventoryJob supplies the DAOs, services, job
 * status setters and deployment logging used throughout.
 */
@Component
public class FirmwareUpdateDeviceJob extends ASMInventoryJob {

    private static final Logger logger = Logger.getLogger(FirmwareUpdateDeviceJob.class);

    /**
     * UPDATE_KEY holds the device ref id. It is read both by executeSafely and by cancel.
     */
    public static final String UPDATE_KEY = "refId";
    /**
     * Holds one of the two type values below. Only UPDATE_TYPE_DEPLOYMENT_DEVICE changes
     * behaviour: it resolves deploymentId for logging, and it makes updateADevice build a generic
     * update component without checking the device type.
     */
    public static final String UPDATE_TYPE_KEY = "update.Type";
    public static final String UPDATE_TYPE_DEPLOYMENT_DEVICE = "deploymentDevice";
    public static final String UPDATE_TYPE_DEVICE = "device";
    /**
     * Job data key for the firmware repository id that
     * getFirmwareUtil().getFirmwareRepositoryEntity resolves.
     */
    public static final String FIRMWARE_REPOSITORY = "update.Repo";
    public static final String EXIT_MAINTENANCE = "exitMaint";
    /**
     * The value is parsed with ServiceModeType.fromString. PROTECTED selects the longest polling
     * timeout and adds a protected-mode setting to the vxos update category.
     */
    public static final String MAINTENANCE_MODE = "maintenance_mode";

    // Job detail keys under which this job's own key name and group are recorded.
    private static final String JOB_KEY_NAME = "FirmwareUpdateDeviceJob.JobKey.name";
    private static final String JOB_KEY_GROUP = "FirmwareUpdateDeviceJob.JobKey.group";

    public static final String GROUP_SELECTOR_KEY = "FirmwareUpdateDeviceJob.JobKey.groupSelector";
    /**
     * Selects the driver type for the non-compliant firmware query. A missing value becomes
     * COMPONENTS_ALL, and any value other than firmware or software falls into the "all" default
     * branches.
     */
    public static final String COMPONENTS_TO_UPDATE = "components.to.update";
    public static final String COMPONENTS_SOFTWARE = "software";
    public static final String COMPONENTS_FIRMWARE = "firmware";
    public static final String COMPONENTS_ALL = "all";
    /**
     * RECONFIGURE_NODES is read with getBoolean. NODES_TO_UPDATE holds SDS node ids, and SDS
     * reconfiguration happens only when the flag is true and the list is not empty.
     */
    public static final String RECONFIGURE_NODES = "reconfigure.nodes";
    public static final String NODES_TO_UPDATE = "nodes.to.update";
    // 5 hours
    public static final long MAX_FIRMWARE_APPLY_MILLIS = 5*60*60*1000;
    // 12 hours
    private static final int MAX_PROTECTED_MILLIS = 12*60*60*1000;
    // 4 hours
    private static final int GW_UPDATE_TIMEOUT = 4*60*60*1000;
    /**
     * Attempt count for every device type except scaleio. The retry loop gives scaleio one attempt
     * through a local variable.
     */
    public static final int MAX_UPDATE_ATTEMPTS = 3;
    private static final int VXOS_GATEWAY_UPDATE_MAX_UPDATE_ATTEMPTS = 1;
    public static final String DEVICE_TYPE = "device_type";

    /**
     * Read from the job data map in executeSafely. It is also checked by cancel, which resets
     * state only when this instance has a non-null value.
     */
    private String updateType = null;
    /**
     * Never null after executeSafely starts, because a missing value is replaced with
     * COMPONENTS_ALL.
     */
    private String componentsToUpdate;
    private boolean reconfigureNodes = false;
    /**
     * Assigned only in updateADevice's SDS branch. When true, the retry loop judges an attempt on
     * the deployer status alone and ignores the compliance result.
     */
    private boolean reconfigureOnly = false;

    /**
     * Sorted in place in executeSafely. Because the list object is taken straight from the job
     * data map, the stored list is reordered too. A null list skips node reconfiguration.
     */
    private List<String> nodesToUpdate = null;
    //Deployment id for logging purposes
    private String deploymentId = null;
    /**
     * Unmarshalled from the device's deployment and left null when there is none. It supplies the
     * networks copied into each update template and the server components matched by
     * getServerComponent.
     */
    private ServiceTemplate deploymentServiceTemplate;
    /**
     * Passed to each createFirmwareUpdateComponent call. Nothing in this class adds entries to it.
     */
    private final List<String> clusterServerList = new ArrayList<>();
    private ServiceModeType serviceModeType;

    /**
     * Reads the job parameters, runs the update with retries, refreshes compliance for the
     * device's deployments and sets the final job status. Some failures return early and skip the
     * compliance refresh: a missing device, a repository check failure, or a
     * catalog/no-component/checked exception.
     */
    @Override
    protected void executeSafely(JobExecutionContext context) {
        logger.info(" Executing FirmwareUpdateDeviceJob");
        initializeFromJobContext(context);

        // Stores this job's own key group and name as job details under the private keys.
        JobKey jobKey = context.getJobDetail().getKey();
        addJobDetail(JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(JOB_KEY_NAME, jobKey.getName());
        componentsToUpdate = context.getJobDetail().getJobDataMap().getString(COMPONENTS_TO_UPDATE);
        serviceModeType = ServiceModeType.fromString(context.getJobDetail().getJobDataMap().getString(MAINTENANCE_MODE));
        reconfigureNodes = context.getJobDetail().getJobDataMap().getBoolean(RECONFIGURE_NODES);
        nodesToUpdate = (List<String>) context.getJobDetail().getJobDataMap().get(NODES_TO_UPDATE);
        // A null node list is left alone; it means no SDS node reconfiguration.
        if (nodesToUpdate != null) {
            Collections.sort(nodesToUpdate);
        }
        if (componentsToUpdate == null){
            componentsToUpdate = COMPONENTS_ALL;
        }
        String refID = (String) context.getJobDetail().getJobDataMap().get(UPDATE_KEY);
        updateType = (String) context.getJobDetail().getJobDataMap().get(UPDATE_TYPE_KEY);

        // For other update types deploymentId stays null. Every addDeploymentLogMessage call below
        // then receives null for the id.
        if (UPDATE_TYPE_DEPLOYMENT_DEVICE.equals(updateType)) {
            initializeDeploymentIdForLogging(refID);
        }

        // Only the wording of the log line depends on the scope; the default branch covers "all"
        // and any unrecognised value.
        switch (componentsToUpdate) {
            case COMPONENTS_FIRMWARE:
                addDeploymentLogMessage(deploymentId, "Updating Firmware components for deployment " + deploymentId);
                break;
            case COMPONENTS_SOFTWARE:
                addDeploymentLogMessage(deploymentId, "Updating Software components for deployment " + deploymentId);
                break;
            default:
                addDeploymentLogMessage(deploymentId, "Updating all Resource components for deployment " + deploymentId);
                break;
        }

        if (deploymentId != null) {
            // The template is unmarshalled only when the deployment exists and carries marshalled
            // template data. Otherwise deploymentServiceTemplate keeps its null initial value.
            DeploymentEntity deploymentEntity = getDeploymentDAO().getDeployment(deploymentId, 16);
            if (deploymentEntity != null && deploymentEntity.getMarshalledTemplateData() != null) {
                deploymentServiceTemplate = MarshalUtil.unmarshal(ServiceTemplate.class, deploymentEntity.getMarshalledTemplateData());
            }
        }

        String fwId = context.getJobDetail().getJobDataMap().getString(FIRMWARE_REPOSITORY);

        // A null repository skips the whole update and marks the job as failed, but the compliance
        // refresh below still runs.
        FirmwareRepositoryEntity firmwareRepository = getFirmwareUtil().getFirmwareRepositoryEntity(fwId);
        boolean updatesFailed = false;
        if (firmwareRepository != null) {
            DeviceInventoryEntity device = getDeviceInventoryDAO().getDeviceInventory(refID);
            // Without a device the job fails at once, before the state is set to IN_PROGRESS.
            if (device == null) {
                logger.error("No current device found for id: " + refID);
                setJobStatus(JobStatus.FAILED);
                return;
            }
            setJobStatus(JobStatus.IN_PROGRESS);
            try {
                // An exception here skips to the outer catch. That catch marks the job FAILED,
                // reruns inventory and returns, without attempting any update.
                getFirmwareUtil().checkFirmwareRepositoryStatus(firmwareRepository);
                try {
                    // A false return means every attempt ended without success. The job then
                    // carries on to the compliance refresh and reports FAILED.
                    if (!updateDeviceWithRetry(device, firmwareRepository)) {
                        logger.error("FirmwareUpdateDeviceJob.execute failed for " + device);
                        updatesFailed = true; // Any failures keep track of
                    }
                } catch (AsmManagerCatalogNoOpException | AsmCheckedException | AsmManagerFWUpdateNoComponentFoundException ae) {
                    setJobStatus(JobStatus.ABNORMAL_TERMINATION);
                    logger.error("No FW/SW component can be updated", ae);
                    return;
                } catch (Exception err) {
                    logger.error("Unhandled Exception thrown causing FirmwareUpdateDeviceJob.execute failure for " + device, err);
                    updatesFailed = true;
                }
            } catch (Exception e) {
                setJobStatus(JobStatus.FAILED);
                logger.error("FirmwareUpdateDeviceJob.execute error", e);
                try {
                    // Reruns inventory after a repository check failure, so stored inventory
                    // reflects the device's actual state.
                    getFirmwareUtil().runInventoryJobAndBlockUntilComplete(device);
                } catch (JobManagerException | InterruptedException exc) {
                    logger.warn("Error while running InventoryJobs!", exc);
                    // Restores the thread's interrupt flag that was cleared by catching
                    // InterruptedException.
                    if (exc instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            }
        } else {
            logger.warn("Unable to apply firmware update because no default firmware repository");
            updatesFailed = true;
        }
        // Reloads the device with its deployments and refreshes compliance for each one. A failure
        // on one deployment is logged and does not stop the others or the status reporting.
        DeviceInventoryEntity die = getDeviceInventoryDAO().getDeviceInventory(refID, true);
        if(die.getDeployments() != null && !die.getDeployments().isEmpty()) {
            for(DeploymentEntity dEntity : die.getDeployments()) {
                try {
                    updateDeploymentsFirmwareCompliance(dEntity.getId());
                } catch(Exception e) {
                    //Shouldn't stop the job from reporting status, etc...
                    logger.warn("Error attempting to update compliance for device with RefId " + refID + " on Deployment with Id " + dEntity.getId() + " at end of FirmwareUpdateDeviceJob.", e);
                }
            }
        }
        // The job status follows only updatesFailed; each log message's wording again follows the
        // component scope.
        if(updatesFailed) {
            setJobStatus(JobStatus.FAILED);

            switch (componentsToUpdate) {
                case COMPONENTS_FIRMWARE:
                    addDeploymentLogMessage(deploymentId, "Failed to update all Firmware components for deployment " + deploymentId);
                    break;
                case COMPONENTS_SOFTWARE:
                    addDeploymentLogMessage(deploymentId, "Failed to update all Software components for deployment " + deploymentId);
                    break;
                default:
                    addDeploymentLogMessage(deploymentId, "Failed to update all Resource components for deployment " + deploymentId);
                    break;
            }

        } else {
            setJobStatus(JobStatus.SUCCESSFUL);

            switch (componentsToUpdate) {
                case COMPONENTS_FIRMWARE:
                    addDeploymentLogMessage(deploymentId, "Successfully updated all Firmware components for deployment " + deploymentId);
                    break;
                case COMPONENTS_SOFTWARE:
                    addDeploymentLogMessage(deploymentId, "Successfully updated all Software components for deployment " + deploymentId);
                    break;
                default:
                    addDeploymentLogMessage(deploymentId, "Successfully updated all Resource components for deployment " + deploymentId);
                    break;
            }
        }
        logger.info("FirmwareUpdateDeviceJob for the job name: " + jobKey.getName());
    }

    /**
     * Takes the id of the first deployment in the device's list. Any exception during the lookup
     * is logged as a warning and leaves deploymentId null.
     */
    private void initializeDeploymentIdForLogging(String refId) {
        try {
            DeviceInventoryEntity die = getDeviceInventoryDAO().getDeviceInventory(refId, true);
            if(die.getDeployments() != null && !die.getDeployments().isEmpty()) {
                deploymentId = die.getDeployments().get(0).getId();
            }
        } catch (Exception er) {
            logger.warn("DeviceNotFound when initializing the deploymentId for logging in FirmwareUpdateJob for refId: "
                    + refId, er);
        }
    }

    /**
     * Returns true when the device is skipped (already updating or already compliant) or when an
     * attempt succeeds, and false when every attempt fails. The two skip paths return before the
     * try block, so the finally block does not change their state.
     */
    private boolean updateDeviceWithRetry(DeviceInventoryEntity device, FirmwareRepositoryEntity firmwareRepository)
            throws JobManagerException, InterruptedException, AsmCheckedException {

        // Reloads the device so the state check below uses current data rather than the entity
        // passed in.
        device = getDeviceInventoryDAO().getDeviceInventory(device.getRefId(), true);
        boolean updateSuccess = false;
        boolean updateAttempted = false;
        DeviceState originalDeviceState = device.getState();

        // Another job is already updating this device. Returning true keeps this job from counting
        // the skip as a failure and leaves the device state alone.
        if (DeviceState.UPDATING.equals(originalDeviceState)) {
            logger.info("Attempting to update device " + device + " that is already currently updating firmware.  Skipping.");
            return true; // Return true so we do not record as a failure
        }

        // A device that is already compliant needs no update. If it is PENDING it is moved to
        // READY; any other state is left as it is.
        DeviceInventoryComplianceEntity compliance = getDeviceInventoryComplianceDAO().get(device, firmwareRepository);
        if (!getFirmwareUtil().needsFirmwareUpdate(compliance.getCompliance())) {
            logger.info("Attempting to update device " + device + " that is already compliant.  Skipping.");
            if (device.getState() == DeviceState.PENDING) {
                getDeviceInventoryDAO().setDeviceState(device.getRefId(), DeviceState.READY);
            }
            return true;
        }

        DeviceState finalState = null;
        try {
            logger.info("Setting " + device + " status to UPDATING for job " + getJobName());
            // Set before the first attempt. From here on, the finally block decides the device's
            // final state.
            getDeviceInventoryDAO().setDeviceState(device.getRefId(), DeviceState.UPDATING);
            //vxos update for ScaleIO devices retry for only one time
            int max_attempts = 1;
            if(device.getDeviceType() != DeviceType.scaleio){
                max_attempts = MAX_UPDATE_ATTEMPTS;
            }
            // Stops after the first successful attempt or when the attempt limit is reached.
            for (int attempts = 0; !updateSuccess && attempts < max_attempts; attempts++) {
                // Reloads the device at the start of each attempt so the previous attempt's state
                // changes are visible.
                device = getDeviceInventoryDAO().getDeviceInventory(device.getRefId(), true);

                // Use unique job name for each attempt.
                String newJobName = getJobName() + "-" + attempts;
                logger.info("Beginning firmware update job " + newJobName + " for " + device);

                switch (componentsToUpdate) {
                    case COMPONENTS_FIRMWARE:
                        addDeploymentLogMessage(deploymentId, "Beginning attempt " + (attempts + 1) + " update for Firmware components in job " + newJobName
                                        + " for device with service tag " + device.getServiceTag());
                        break;
                    case COMPONENTS_SOFTWARE:
                        addDeploymentLogMessage(deploymentId, "Beginning attempt " + (attempts + 1) + " update for Software components in job " + newJobName
                                        + " for device with service tag " + device.getServiceTag());
                        break;
                    default:
                        addDeploymentLogMessage(deploymentId, "Beginning attempt " + (attempts + 1) + " update for all Resource components in job " + newJobName
                                        + " for device with service tag " + device.getServiceTag());
                        break;
                }

                // On the first attempt, updateADevice may throw because it finds no non-compliant
                // components. updateAttempted is still false then, so the finally block sets READY
                // with a "not possible" message. The same exception on a later attempt leads to
                // UPDATE_FAILED instead.
                JobStatus jobStatus = updateADevice(device, firmwareRepository, newJobName);
                logger.info("Firmware update job " + newJobName + " status for " + device + " was " + jobStatus);
                updateAttempted = true;

                // If the update failed, or compliance is still not met, retry.
                boolean needsFirmwareUpdate = false;

                // Inventory is rerun and the device reloaded again, so compliance is computed from
                // what the device reports after the update.
                device = getDeviceInventoryDAO().getDeviceInventory(device.getRefId(), true);
                logger.info("Re-running inventory for " + device);
                getFirmwareUtil().runInventoryJobAndBlockUntilComplete(device);
                device = getDeviceInventoryDAO().getDeviceInventory(device.getRefId(), true);
                compliance = getDeviceInventoryComplianceDAO().get(device, firmwareRepository);
                needsFirmwareUpdate = getFirmwareUtil().needsFirmwareUpdate(compliance.getCompliance());
                logger.info("Compliance status for " + device + " after firmware update job " + newJobName + " is " + compliance.getCompliance());
                // Example: the deployer returns COMPLETE but compliance still needs an update.
                // Unless reconfigureOnly is set, the attempt counts as failed and the loop
                // retries.
                updateSuccess = JobStatus.SUCCESSFUL.equals(jobStatus);

                if (!reconfigureOnly) {
                    updateSuccess = updateSuccess && !needsFirmwareUpdate;
                }

                // Only the log wording changes between success and failure; the outcome was
                // already fixed in updateSuccess.
                if (!updateSuccess) {
                    switch (componentsToUpdate) {
                        case COMPONENTS_FIRMWARE:
                            addDeploymentLogMessage(deploymentId, "Update attempt " + (attempts + 1) + " for Firmware components in job " + newJobName
                                            + " for device with service tag " + device.getServiceTag() + " has failed!");
                            break;
                        case COMPONENTS_SOFTWARE:
                            addDeploymentLogMessage(deploymentId, "Update attempt " + (attempts + 1) + " for Software components in job " + newJobName
                                            + " for device with service tag " + device.getServiceTag() + " has failed!");
                            break;
                        default:
                            addDeploymentLogMessage(deploymentId, "Update attempt " + (attempts + 1) + " for all Resource components in job " + newJobName
                                            + " for device with service tag " + device.getServiceTag() + " has failed!");
                            break;
                    }
                } else {
                    switch (componentsToUpdate) {
                        case COMPONENTS_FIRMWARE:
                            addDeploymentLogMessage(deploymentId, "Update attempt " + (attempts + 1) + " for Firmware components in job " + newJobName
                                            + " for device with service tag " + device.getServiceTag() + " has succeeded!");
                            break;
                        case COMPONENTS_SOFTWARE:
                            addDeploymentLogMessage(deploymentId, "Update attempt " + (attempts + 1) + " for Software components in job " + newJobName
                                            + " for device with service tag " + device.getServiceTag() + " has succeeded!");
                            break;
                        default:
                            addDeploymentLogMessage(deploymentId, "Update attempt " + (attempts + 1) + " for all Resource components in job " + newJobName
                                            + " for device with service tag " + device.getServiceTag() + " has succeeded!");
                            break;
                    }
                }
            }

            // The SNMP trap is sent once, after the last failed attempt. Its text combines the
            // resource type and service tag.
            if (!updateSuccess) {
                //send snmp trap only when firmware update fails
                String failedDeviceInfo = device.getResourceType() + ":" + device.getServiceTag();
                ApplianceUtil.sendSnmpTrap("PFXM04",AsmManagerMessages.snmpTrapAlert(failedDeviceInfo).getDisplayMessage().localize());
            }


            // This value is captured before the finally block runs. The finally block changes only
            // the device state and the logs, not the return value.
            return updateSuccess;
        } finally {
            // Ensure device status is always correct, even if an exception was thrown.
            try {
                // Success sets READY. An attempt that failed sets UPDATE_FAILED. If no attempt
                // completed because an exception came first, the state is still reset to READY.
                if (updateSuccess) {
                    finalState = DeviceState.READY;
                    logger.info("Firmware update success.  Setting " + device + " status to " + finalState + " in job " + getJobName());
                    EEMILocalizableMessage msg = AsmManagerMessages.firmwareUpdateCompleted(device.getServiceTag());
                    getLogService().logMsg(msg.getDisplayMessage(), LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
                } else if (updateAttempted) {
                    finalState = DeviceState.UPDATE_FAILED;
                    logger.info("Firmware update failed.  Setting " + device + " state to " + finalState + " in job " + getJobName());
                    EEMILocalizableMessage msg = AsmManagerMessages.firmwareUpdateFailed(device.getServiceTag());
                    getLogService().logMsg(msg.getDisplayMessage(), LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
                } else {
                    // No update attempt completed.
                    finalState = DeviceState.READY;
                    logger.info("Firmware update was not performed - no non-compliant components with valid path found");
                    EEMILocalizableMessage msg = AsmManagerMessages.firmwareUpdateWasNotPossible(device.getServiceTag());
                    getLogService().logMsg(msg.getDisplayMessage(), LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
                }

                // Exceptions here are caught and logged so that they do not replace the method's
                // return value or an exception already propagating.
                getDeviceInventoryDAO().setDeviceState(device.getRefId(), finalState);
            } catch (Exception e) {
                logger.error("Failed to update " + device + " final state to " + finalState, e);
            }
        }
    }


    /**
     * Builds a one-off deployment whose template holds the device's update component, submits it
     * to the deployer and polls it. It returns SUCCESSFUL only if the final status is COMPLETE,
     * and throws when there is nothing non-compliant to update.
     */
    private JobStatus updateADevice(DeviceInventoryEntity device, FirmwareRepositoryEntity firmwareRepository, String jobName)
            throws InterruptedException, AsmManagerFWUpdateNoComponentFoundException, AsmCheckedException {

        // A fresh random template id is used for each attempt; the deployment id, by contrast, is
        // the per-attempt job name.
        String templateId = UUID.randomUUID().toString();

        Deployment deployment = new Deployment();
        ServiceTemplate template = new ServiceTemplate();
        // Copies the deployment's networks into a new set, so changes to the update template's set
        // do not affect the deployment template.
        if(deploymentServiceTemplate != null && deploymentServiceTemplate.getNetworks() != null) {
            // Copy the deployment's networks into the update template
            template.setNetworks(new HashSet<>(deploymentServiceTemplate.getNetworks()));
        }
        deployment.setServiceTemplate(template);

        device = getDeviceInventoryDAO().getDeviceInventory(device.getRefId(), true);

        List<FirmwareDeviceInventoryEntity> nonCompliantFirmware;

        // The component scope selects the driver type in the query; the default case covers "all"
        // and any unrecognised value.
        switch (componentsToUpdate) {
            case COMPONENTS_FIRMWARE:
                nonCompliantFirmware = getFirmwareUtil().getNonCompliantFirmware(device, firmwareRepository, true, FirmwareUtil.DriverType.FIRMWARE);
                break;
            case COMPONENTS_SOFTWARE:
                nonCompliantFirmware = getFirmwareUtil().getNonCompliantFirmware(device, firmwareRepository, true, FirmwareUtil.DriverType.SOFTWARE);
                break;
            default:
                nonCompliantFirmware = getFirmwareUtil().getNonCompliantFirmware(device, firmwareRepository, true, FirmwareUtil.DriverType.ALL);
                break;
        }
        // The update time is set on the returned list before it is checked for emptiness.
        getFirmwareUtil().setFirmwareUpdateTime(nonCompliantFirmware);

        // A null or empty list skips everything below and throws
        // AsmManagerFWUpdateNoComponentFoundException.
        if (nonCompliantFirmware != null && !nonCompliantFirmware.isEmpty()) {
            boolean gwUpdate = false;

            ServiceTemplateComponent updateComponent = null;
            // For the device update type, the component depends on the device type. For deployment
            // devices, the generic update component is built without checking the type.
            if (!UPDATE_TYPE_DEPLOYMENT_DEVICE.equals(updateType)) {
                // For other devices, a matching server component from the deployment template
                // selects the named variant of createFirmwareUpdateComponent; otherwise the
                // generic variant is used.
                if (device.getDeviceType() != DeviceType.scaleio && device.getDeviceType() != DeviceType.presentationserver) {
                    ServiceTemplateComponent deviceComponent = getServerComponent(device);
                    if(deviceComponent != null) {
                        updateComponent = getFirmwareUtil().createFirmwareUpdateComponent(deviceComponent.getName(), device,
                                nonCompliantFirmware, firmwareRepository, deploymentServiceTemplate, deviceComponent, clusterServerList);
                    } else {
                        updateComponent = getFirmwareUtil().createFirmwareUpdateComponent(device, nonCompliantFirmware,
                                firmwareRepository, deploymentServiceTemplate, clusterServerList);
                    }
                }
                else {
                    // A scaleio device gets a gateway component built here and added to the
                    // template. gwUpdate selects the gateway timeout later on.
                    if (device.getDeviceType() == DeviceType.scaleio) {
                        gwUpdate = true;

                        ServiceTemplateComponent deviceComponent = new ServiceTemplateComponent();
                        deviceComponent.setId(UUID.randomUUID().toString());
                        deviceComponent.setName(device.getServiceTag());
                        deviceComponent.setComponentID("component-scaleio-gateway-1");

                        // Uses the stored puppet cert name when one is present; otherwise it
                        // derives one from the device type and service tag.
                        if (StringUtils.isNotEmpty(device.getPuppetCertName())) {
                            deviceComponent.setPuppetCertName(device.getPuppetCertName());
                        } else {
                            deviceComponent.setPuppetCertName(PuppetClientUtil.toCertificateName(null, device.getDeviceType(), device.getServiceTag()));
                        }

                        deviceComponent.setType(ServiceTemplateComponentType.SCALEIO);

                        // Link the component to the device inventory entry
                        deviceComponent.setAsmGUID(device.getRefId());

                        deviceComponent.setTeardown(true);
                        ServiceTemplateCategory scaleIOCategory = new ServiceTemplateCategory("asm::scaleio", "PowerFlex Settings");
                        deviceComponent.getResources().add(scaleIOCategory);

                        // A required, hidden ensure setting with the value "absent" is added to
                        // the PowerFlex category.
                        ServiceTemplateSetting ensure = new ServiceTemplateSetting();
                        ensure.setId("ensure");
                        ensure.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
                        ensure.setRequired(true);
                        ensure.setValue("absent");
                        ensure.setHideFromTemplate(true);
                        ensure.setGroup("none");
                        scaleIOCategory.getParameters().add(ensure);

                        // SDS node reconfiguration needs both the flag and a non-empty node list.
                        // Otherwise the gateway is updated without a configure-nodes category.
                        if (reconfigureNodes && CollectionUtils.isNotEmpty(nodesToUpdate)) {
                            // The boolean argument picks between the required configuration (true)
                            // and the current configuration (false) for the same device.
                            List<SDSNodeConfiguration> nConfigAsRequired = Arrays.asList(getDeploymentService().getSDSConfiguration(device.getRefId(), true));
                            List<SDSNodeConfiguration> nConfigAsCurrent = Arrays .asList(getDeploymentService().getSDSConfiguration(device.getRefId(), false));
                            // With no current configuration there is nothing to compare. Both
                            // reconfiguration flags on the deployment and reconfigureOnly then
                            // keep their values.
                            if(CollectionUtils.isEmpty(nConfigAsCurrent)) {
                                logger.debug("Skipped SDS node configuration for Job " + jobName);
                            } else {
                                // nodesMustConfigure holds the current nodes that fail their
                                // required configuration. nodesConfig holds the required
                                // configurations of the nodes that the caller asked for.
                                List<SDSNodeConfiguration> nodesMustConfigure = getNodesToConfigure(nConfigAsCurrent, nConfigAsRequired);
                                List<SDSNodeConfiguration> nodesConfig = nConfigAsRequired.stream().filter(n -> nodesToUpdate.contains(n.getId())).collect(Collectors.toList());

                                ServiceTemplateCategory configureNodesCategory = createConfigureNodesCategory(nodesConfig);
                                deviceComponent.getResources().add(configureNodesCategory);

                                deployment.setPreconfigureSVM(reconfigureNodes);
                                List<String> mustConfigList = nodesMustConfigure.stream().map(SDSNodeConfiguration::getId).sorted().collect(Collectors.toList());
                                // isEqualCollection compares the elements with their counts,
                                // regardless of order. Example: requested [a, b] while only [a]
                                // must be configured gives false. reconfigureOnly then becomes
                                // true, and the retry loop ignores compliance.
                                boolean configureAndUpdate = CollectionUtils.isEqualCollection(nodesToUpdate, mustConfigList);
                                deployment.setPreconfigureSVMAndUpdate(configureAndUpdate);
                                reconfigureOnly = reconfigureNodes && !configureAndUpdate;
                            }
                        }

                        // The gateway component is added here. The update component is added
                        // later, at the shared step below, along with updates for every other
                        // device type.
                        template.getComponents().add(deviceComponent);
                        DeploymentService.ensureResourceHasTitle(template);

                        // Links the gateway and update components to each other by id and name in
                        // both directions.
                        updateComponent = getFirmwareUtil().createFirmwareUpdateScaleIOComponent(deviceComponent.getName(), device,
                                nonCompliantFirmware, firmwareRepository, getOsRepositoryUtil());
                        deviceComponent.addAssociatedComponentName(updateComponent.getId(), updateComponent.getName());
                        updateComponent.addAssociatedComponentName(deviceComponent.getId(), deviceComponent.getName());
                    } else if (device.getDeviceType() == DeviceType.presentationserver) {
                        // Uses a fixed component name. No device component is created or linked
                        // for this device type.
                        updateComponent = getFirmwareUtil().createFirmwareUpdateScaleIOComponent("component-flexospresentationserver-1", device,
                                nonCompliantFirmware, firmwareRepository, getOsRepositoryUtil());
                    }
                }
            }
            else {
                updateComponent = getFirmwareUtil().createFirmwareUpdateComponent(device, nonCompliantFirmware, firmwareRepository, deploymentServiceTemplate, clusterServerList);
            }

            ServiceTemplateCategory serviceModeCategory = null;
            // A null update component is left out, but the deployment is still built and
            // submitted.
            if (updateComponent != null) {
                template.getComponents().add(updateComponent);
                // The protected-mode setting is added only when PROTECTED is requested and the
                // update component has an "asm::vxos_update" category.
                serviceModeCategory = updateComponent.getTemplateResource("asm::vxos_update");

                if (ServiceModeType.PROTECTED.equals(serviceModeType) && serviceModeCategory != null) {
                    ServiceTemplateSetting protectedModeSetting = new ServiceTemplateSetting();
                    protectedModeSetting.setId("maintenance_mode_protected");
                    protectedModeSetting.setDisplayName("Protected");
                    protectedModeSetting.setValue("true");
                    serviceModeCategory.getParameters().add(protectedModeSetting);
                }
            }

            // The deployment id is the job name, and the polling loop queries the deployer by that
            // same name.
            deployment.setId(jobName);
            deployment.setDeploymentName("FirmwareUpdateDeviceJob-" + jobName);

            template.setId(templateId);
            template.setTemplateName("FirmwareUpdateDeviceJob Template " + templateId);
            template.setCategory("firmware");

            // The JSON form is built only for the debug log line.
            String depoymentJson = DeploymentService.toJson(deployment);
            logger.debug("Successfully constructed deployment message " + depoymentJson);

            AsmDeployerDeploymentStatus status = getAsmDeployerService().createDeployment(deployment);

            long elapsed = 0;
            long timeout = 0;

            long start = new Date().getTime();
            logger.debug("Polling for firmware update job started at " + start);

            // Example: a non-protected scaleio update gets 14,400,000 ms; a protected update of
            // any device type gets 43,200,000 ms.
            if(ServiceModeType.PROTECTED.equals(serviceModeType)) {
                timeout = MAX_PROTECTED_MILLIS;
            } else if(gwUpdate) {
                timeout = GW_UPDATE_TIMEOUT;
            } else {
                timeout = MAX_FIRMWARE_APPLY_MILLIS;
            }

            // Polls every 2 seconds while the deployer reports IN_PROGRESS. At the default
            // 18,000,000 ms limit that is at most about 9,000 polls.
            while (DeploymentStatusType.IN_PROGRESS.equals(status.getStatus()) &&
                    elapsed < timeout) {
                Thread.sleep(2000);
                status = getAsmDeployerService().getDeploymentStatus(jobName);
                elapsed = new Date().getTime() - start;
            }

            logger.debug("Polling for firmware update job finished at " + new Date().getTime() + " elapsed " + elapsed);

            // A deployment still IN_PROGRESS at the timeout fails. So does any final status other
            // than COMPLETE, such as an error status.
            if (DeploymentStatusType.IN_PROGRESS.equals(status.getStatus()) &&
                    elapsed >= timeout) {
                logger.error("Firmware update Job" + jobName + "  failed due to timeout, elapsed minutes = " + elapsed/1000);
                return JobStatus.FAILED;
            } else if (!DeploymentStatusType.COMPLETE.equals(status.getStatus())) {
                logger.error("Deployment " + jobName + " final status was " + status.getStatus());
                return JobStatus.FAILED;
            } else {
                return JobStatus.SUCCESSFUL;
            }
        }
        throw new AsmManagerFWUpdateNoComponentFoundException(device.getServiceTag());
    }

    /**
     * Serialises the selected node configurations to JSON with Jackson and stores the JSON in a
     * "nodes_configuration" setting, next to a hidden ensure setting. A serialisation failure
     * becomes an AsmCheckedException, which executeSafely ends as ABNORMAL_TERMINATION.
     */
    private ServiceTemplateCategory createConfigureNodesCategory(List<SDSNodeConfiguration> nodesConfig) throws AsmCheckedException {
        // Create category to include sds node configurations
        ServiceTemplateCategory category = new ServiceTemplateCategory("asm::scaleio::configurenodes","PowerFlex Configure Nodes");
        String jsonValue;

        try {
            jsonValue = new ObjectMapper().writeValueAsString(nodesConfig);
        } catch (JsonProcessingException e) {
            logger.error("Cannot serialize nodes config", e);
            throw new AsmCheckedException(AsmManagerMessages.internalError());
        }

        // Create SDS nodes configuration resource
        ServiceTemplateSetting configSetting = new ServiceTemplateSetting();
        configSetting.setId("nodes_configuration");
        configSetting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        configSetting.setValue(jsonValue);
        category.getParameters().add(configSetting);

        // Create ensure dummy resource
        ServiceTemplateSetting ensure = new ServiceTemplateSetting();
        ensure.setId("ensure");
        ensure.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        ensure.setRequired(true);
        ensure.setValue("absent");
        ensure.setHideFromTemplate(true);
        ensure.setGroup("none");
        category.getParameters().add(ensure);

        return category;
    }

    /**
     * Returns null if either list is null. Otherwise it keeps the current nodes that do not meet
     * the required configuration with the same id, like a partial update. The order of the current
     * list is preserved.
     */
    private List<SDSNodeConfiguration> getNodesToConfigure(List<SDSNodeConfiguration> nodesCurrentConfig, List<SDSNodeConfiguration> nodesRequiredConfig) {
        if(nodesCurrentConfig == null || nodesRequiredConfig == null) {
            return null;
        }

        return nodesCurrentConfig.stream().filter(current -> {
            // Get required configuration for current node
            SDSNodeConfiguration required = nodesRequiredConfig.stream().filter(n -> n.getId().equals(current.getId())).findFirst().orElse(null);
            // If already satisfies configuration - remove from list (like partial update)
            return !current.meetsConfiguration(required);
        }).collect(Collectors.toList());
    }

    /**
     * Applies only to server device types when a deployment template is loaded. It returns the
     * first component whose puppet cert name contains the service tag, ignoring case. Example: tag
     * "ABC123" matches a cert name containing "abc123".
     */
    private ServiceTemplateComponent getServerComponent(DeviceInventoryEntity device) {
        if(DeviceType.isServer(device.getDeviceType()) && deploymentServiceTemplate != null) {
            for(ServiceTemplateComponent component : deploymentServiceTemplate.getComponents()) {
                String puppetCertName = component.getPuppetCertName();
                if(puppetCertName.toLowerCase().contains(device.getServiceTag().toLowerCase())) {
                    return component;
                }
            }
        }

        return null;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Runs three steps in order: rescan server software inventory, update compliance for the
     * deployed devices, then check compliance for the whole service. Nothing happens when the
     * deployment is not found.
     */
    private void updateDeploymentsFirmwareCompliance(String deploymentId) throws AsmManagerCheckedException, InvocationTargetException, IllegalAccessException {
        DeploymentEntity deploymentEntity = getDeploymentDAO().getDeployment(deploymentId, 3);
        if(deploymentEntity != null) {
            //First scan SW Inventory on Servers
            getFirmwareUtil().updateServersSoftwareDeviceInventory(deploymentEntity);
            //Second update compliance of the deployed devices
            if (CollectionUtils.isNotEmpty(deploymentEntity.getDeployedDevices())) {
                // Device compliance is updated only when the deployment has deployed devices; the
                // ref ids are collected into a new list.
                getFirmwareUtil().updateComplianceMapsAndDeviceInventoryCompliance(new ArrayList<>(
                        deploymentEntity.getDeployedDevices().stream()
                                .map(DeviceInventoryEntity::getRefId)
                                .collect(Collectors.toList())),
                        deploymentEntity);
            }

            //Third check compliance against the whole Service
            getFirmwareUtil().runServiceComplianceCheck(deploymentEntity, true);
        }
    }

    /**
     * Cancel the firmware update. Resets the device state to READY.
     * @param job The current job.
     */
    public void cancel(JobDetail job) {
        String updateId = job.getJobDataMap().getString(UPDATE_KEY);

        try {
            // The device state is reset only when the job data has a ref id and this instance has
            // an update type. Any exception is logged and swallowed.
            if (StringUtils.isNotEmpty(updateId) && updateType != null ) {
                getDeviceInventoryDAO().setDeviceState(updateId, DeviceState.READY);
                logger.info("Cancelling FirmwareUpdateDeviceJob for " + updateType + "[ " + updateId + " ]");
            }
        }
        catch (Exception e) {
            logger.error("Caught exception.  Unable to cleanup deleted FirmwareUpdateDeviceJob");
        }
    }
}
