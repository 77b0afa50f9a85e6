package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentOperationType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DriveOperation;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DriveOperationRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIOStoragePoolDisks;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServiceDeploymentUtil;
import com.selnenia.asm.asmdeployer.client.AsmDeployerComponentStatus;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.ws.rs.WebApplicationException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;

/**
 * This job knows how to update a device in inventory when user wants to add or remove a ScaleIO drive.
 *
 */
public class DriveReplacementJob extends ASMInventoryJob {
    private static final Logger logger = Logger.getLogger(DriveReplacementJob.class);
    /**
     * Keys under which the Quartz job group and name are recorded as job details at the start of
     * executeSafely.
     */
    private static final String JOB_KEY_NAME = "DriveReplacementJob.JobKey.name";
    private static final String JOB_KEY_GROUP = "DriveReplacementJob.JobKey.group";
    /**
     * Job data map key for the JSON-serialized DriveOperationRequest; executeSafely reads it with
     * getString and also stores the same string unchanged as the deployment's operation data.
     */
    public static final String REQUEST = "driveReplacementRequest";

    /**
     * 90 * 60 * 1000 = 5,400,000 ms. With the 30 s sleep in updateDevice this allows about 180
     * status polls before the loop gives up.
     */
    private static final int MAX_APPLY_MILLIS = 90 * 60 * 1000; // 90min to update (timeout to abort)

    /**
     * Parsed in executeSafely and read by updateDevice, both success handlers and
     * buildServerDriveOps, which therefore must not run before parsing.
     */
    private DriveOperationRequest request;
    /**
     * The first deployment listed on the device. It is reloaded from the DAO several times, so
     * later steps work on the latest stored copy rather than on the one first read.
     */
    private DeploymentEntity deploymentEntity;
    /**
     * Template unmarshalled from the deployment. updateDevice sends copies of its components to
     * the deployer, while the success handlers edit a component that belongs to this object and
     * then marshal the whole template back into the deployment.
     */
    private ServiceTemplate serviceTemplate;
    /**
     * Job id the deployment held before this job replaced it with its own name; the finally block
     * in executeSafely writes it back.
     */
    private String deploymentJobId;

    /**
     * Does the whole operation. An unsupported action or unreadable input throws before anything
     * is changed. Once the deployment is marked in progress, every failure is caught and logged,
     * and the finally block always records the final device state and deployment status.
     */
    @Override
    protected void executeSafely(final JobExecutionContext context) throws WebApplicationException {
        logger.info("Executing DriveReplacementJob");
        initializeFromJobContext(context);

        // Stores the Quartz key's group and name so the job can be identified in its details.
        JobKey jobKey = context.getJobDetail().getKey();
        addJobDetail(JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(JOB_KEY_NAME, jobKey.getName());

        String jsonRequest = context.getJobDetail().getJobDataMap().getString(REQUEST);
        final ObjectMapper objectMapper = new ObjectMapper();

        DeploymentOperationType operationType = null;

        // A malformed or absent payload surfaces as an AsmManagerRuntimeException wrapping the
        // Jackson IOException.
        try {
            request = objectMapper.readValue(jsonRequest, DriveOperationRequest.class);
        } catch (IOException e) {
            throw new AsmManagerRuntimeException("Drive operation job failed - no input data", e);
        }

        // Jackson returns null when the payload is the JSON literal null, so this separate check
        // is needed.
        if (request == null) {
            throw new AsmManagerRuntimeException("Drive operation job failed - no input data");
        }

        // Only REMOVE and ADD map to an operation type. Any other action throws here, before
        // inventory or the deployment is touched.
        if (DriveOperation.REMOVE.equals(request.getAction())) {
            operationType = DeploymentOperationType.REMOVE_DRIVE;
        }
        else if (DriveOperation.ADD.equals(request.getAction())) {
            operationType = DeploymentOperationType.ADD_DRIVE;
        }
        else {
            throw new AsmManagerRuntimeException("Unsupported drive operation: " + request.getAction().name());
        }

        DeviceInventoryEntity deviceInventoryEntity = getDeviceInventoryDAO().getDeviceInventory(request.getNodeId(), true);

        // When the device is missing, is not a server, or is in no deployment, the method ends
        // without logging to the user log and without setting a job status.
        if (deviceInventoryEntity != null && DeviceType.isServer(deviceInventoryEntity.getDeviceType())
                && CollectionUtils.isNotEmpty(deviceInventoryEntity.getDeployments())) {
            if (DriveOperation.REMOVE.equals(request.getAction())) {
                getLogService().logMsg(AsmManagerMessages.driveRemoveJobStarted(getJobName(), deviceInventoryEntity.getServiceTag()),
                        LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
            }
            else {
                getLogService().logMsg(AsmManagerMessages.driveAddJobStarted(getJobName(), deviceInventoryEntity.getServiceTag()),
                        LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
            }
            // re-launching the original asm-deployer workfows in order to update only the selected drive (ScaleIO SDS)

            // using the first deployment the device is listed in
            deploymentEntity = deviceInventoryEntity.getDeployments().get(0);
            // set start job status for operation type
            this.setJobStatus(JobStatus.IN_PROGRESS);
            // The operation status, request JSON and operation type are saved on the deployment
            // before the long deployer run, so the deployment shows this pending drive operation
            // while the job works.
            deploymentEntity.setOperationStatus(JobStatus.IN_PROGRESS);
            // set operation data to request
            deploymentEntity.setOperationData(jsonRequest);
            // set the operation type
            deploymentEntity.setOperationType(operationType);

            getDeploymentDAO().updateDeployment(deploymentEntity);
            // The deployment's current job id is remembered and replaced by this job's name, and
            // it is put back at the end of the finally block. A deployment with no job id keeps
            // none and is not restored.
            if (deploymentEntity.getJobId() != null) {
                deploymentJobId = deploymentEntity.getJobId();
                deploymentEntity = getDeploymentDAO().updateDeploymentJobId(deploymentEntity.getId(), getJobName());
            }
            // Reloads the deployment after the two updates so later reads see the stored state.
            deploymentEntity = getDeploymentDAO().getDeployment(deploymentEntity.getId(), 16);

            // Error defaults. They stay in force for REMOVE if the deployer cannot be reached, and
            // for either action if the template is missing or updateDevice fails.
            DeviceState deviceState = DeviceState.DEPLOYMENT_ERROR;
            DeploymentStatusType deploymentEntityStatus = DeploymentStatusType.ERROR;
            // For REMOVE, the original deployment's status is read from the deployer first, so a
            // failed removal returns the device and deployment to their earlier state instead of
            // an error state. Any exception here is only logged and the error defaults are kept.
            // For ADD, failure falls back to service mode.
            if (DriveOperation.REMOVE.equals(request.getAction())) {
                // For the purpose of retrieving the original Deployment components states from the ASM-Deployer
                try {
                    AsmDeployerDeploymentStatus newStatus = getAsmDeployerService().getDeploymentStatus(deploymentEntity.getId());
                    if (newStatus != null) {
                        deploymentEntityStatus = newStatus.getStatus();
                        // A null result, meaning no matching component or an unmapped status,
                        // keeps the device state chosen before the call.
                        DeviceState componentState = getDeviceStateFromStatus(deviceInventoryEntity, newStatus.getComponents());
                        if (componentState != null) {
                            deviceState = componentState;
                        }
                    }
                } catch (Exception e) {
                    logger.error("Could not retrieve original Deployemnt " + deploymentEntity.getName() + " from asm-deployer!");
                }
            } else {
                deviceState = DeviceState.SERVICE_MODE;
                deploymentEntityStatus = DeploymentStatusType.SERVICE_MODE;
            }


            // Becomes true only when updateDevice returns normally. An exception thrown
            // afterwards, while reading status or facts, is logged, but the job and operation are
            // still marked SUCCESSFUL.
            boolean updateSuccess = false;
            try {

                // With no marshalled data, or data that unmarshals to null, serviceTemplate stays
                // null and the next check aborts the update.
                if (deploymentEntity.getMarshalledTemplateData() != null) {
                    serviceTemplate = MarshalUtil.unmarshal(ServiceTemplate.class, deploymentEntity.getMarshalledTemplateData());
                }
                if (serviceTemplate == null) {
                    logger.error("Error while unmarshaling Service template for deployment " + deploymentEntity.getName());
                    throw new AsmManagerRuntimeException("No template found in service " + deploymentEntity.getName());
                }

                // Blocks while the deployer runs, for up to MAX_APPLY_MILLIS plus one poll
                // interval.
                updateDevice(deviceInventoryEntity);
                updateSuccess = true;

                // After a successful removal the device and deployment stay in service mode. After
                // an add, both take their status from the deployer's record of the original
                // deployment, and a null status means error.
                if (DriveOperation.REMOVE.equals(request.getAction())) {
                    deploymentEntityStatus = DeploymentStatusType.SERVICE_MODE;
                    deviceState = DeviceState.SERVICE_MODE;
                }
                else {
                    // For the purpose of retrieving the original Deployment components states from the ASM-Deployer
                    AsmDeployerDeploymentStatus newStatus = getAsmDeployerService().getDeploymentStatus(deploymentEntity.getId());
                    if (newStatus != null) {
                        deploymentEntityStatus = newStatus.getStatus();
                        DeviceState componentState = getDeviceStateFromStatus(deviceInventoryEntity, newStatus.getComponents());
                        if (componentState != null) {
                            deviceState = componentState;
                        }
                    }
                    else {
                        deploymentEntityStatus = DeploymentStatusType.ERROR;
                        deviceState = DeviceState.DEPLOYMENT_ERROR;
                    }
                }

                // Inventory update from PuppetDB facts; the drive operation has already succeeded at this point
                final Map<String, Object> facts = getPuppetModuleUtil().fetchFactsFromPuppetDB(deviceInventoryEntity);
                // When PuppetDB returns no facts, inventory is left as it is and only a warning is
                // logged; the job result is not affected.
                if (facts != null) {
                    // re-retrieve the inventory before updating it
                    deviceInventoryEntity = getDeviceInventoryDAO().getDeviceInventory(deviceInventoryEntity.getRefId(), true);

                    // store the device facts locally in the database
                    final String deviceFacts = objectMapper.writeValueAsString(facts);
                    // The facts map is serialized to JSON and cleaned for the device type before
                    // it is stored on the entity.
                    deviceInventoryEntity.setFacts(DeviceInventoryUtils.cleanUpFacts(deviceFacts, deviceInventoryEntity.getDeviceType()));
                    getDeviceInventoryDAO().updateDeviceInventory(deviceInventoryEntity);

                    // peek into facts to see what we have there
                    final Map<String, String> physDisks = (Map<String, String>) facts.get("os_phys_disk_paths");
                    // The physical disk paths fact is used only for debug logging.
                    if (physDisks != null) {
                        logger.debug("device inventory DAO updated with new facts: " + physDisks.toString());
                    }
                } else {
                    logger.warn("device inventory DAO was NOT updated with new facts");
                }
            } catch (Exception e) {
                // Catches every exception from template loading, updateDevice, the status reads
                // and the fact refresh. Nothing is rethrown, so the finally block alone decides
                // the outcome from updateSuccess.
                logger.error("DriveReplacementJob.execute error", e);

                // The failure reason shown to users is the exception message, which is the
                // deployer's message when the temporary deployment did not complete.
                getLogService().logMsg(AsmManagerMessages.driveReplacementJobFailed(getJobName(), deviceInventoryEntity.getServiceTag(), e.getMessage()),
                        LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
            } finally {
                // Runs on success and on failure, so the device never stays in the state it had
                // during the operation.
                getDeviceInventoryDAO().setDeviceState(deviceInventoryEntity.getRefId(), deviceState);

                // Update the deployment accordingly
                // Ensure we are working with the latest DB version in case of concurrent updates meanwhile
                deploymentEntity = getDeploymentDAO().getDeployment(deploymentEntity.getId(), 16);
                // The status is set on a freshly loaded copy, which replaces any deployment entity
                // the success handlers had loaded.
                deploymentEntity.setStatus(deploymentEntityStatus);

                // Job status and deployment operation status always match. Completion messages are
                // logged only on success, because failures were already logged in the catch block.
                if (!updateSuccess) {
                    this.setJobStatus(JobStatus.FAILED);
                    deploymentEntity.setOperationStatus(JobStatus.FAILED);
                }
                else {
                    this.setJobStatus(JobStatus.SUCCESSFUL);
                    deploymentEntity.setOperationStatus(JobStatus.SUCCESSFUL);
                    if (DriveOperation.REMOVE.equals(request.getAction())) {
                        getLogService().logMsg(AsmManagerMessages.driveRemoveJobComplete(getJobName(), deviceInventoryEntity.getServiceTag()),
                                LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
                    }
                    else {
                        getLogService().logMsg(AsmManagerMessages.driveAddJobComplete(getJobName(), deviceInventoryEntity.getServiceTag()),
                                LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
                    }
                }

                // A failed save is only logged as a warning, so the job status set above still
                // stands.
                try {
                    getDeploymentDAO().updateDeployment(deploymentEntity);
                } catch (AsmManagerInternalErrorException e) {
                    logger.warn("Deployment Status failed to update for deployment " + deploymentEntity.getName(), e);
                }

                // Puts back the job id saved earlier. It is skipped when the deployment had no job
                // id at the start.
                if ( (deploymentJobId != null) && (deploymentEntity != null) ){
                    getDeploymentDAO().updateDeploymentJobId(deploymentEntity.getId(), deploymentJobId);
                }
                logger.info("Exit Drive Replacement " + "job name: " + jobKey.getName());
            }
        }
    }

    /**
     * Builds and runs a one-off deployer deployment for this server only. The template contains a
     * copy of the server component with a drive-operations resource and copies of its associated
     * components. When the deployer completes it, the matching success handler updates the stored
     * template. Any other final status, a timeout, or a server absent from the template throws,
     * which executeSafely reports as a failed job.
     */
    private void updateDevice(DeviceInventoryEntity device) throws InterruptedException, IOException {

        // An ADD with no FQDD returns at once. executeSafely treats this as success, even though
        // no deployment is run and no disk list changes.
        if (DriveOperation.ADD.equals(request.getAction()) && request.getFqdd() == null ) {
            logger.debug("Complete without drive replacement: service=" + request.getServiceId() + ", node = " + request.getNodeId() );
            return;
        }

        // A random UUID gives the temporary template an id and name, such as "DriveReplacementJob
        // Template " followed by that UUID.
        String templateId = UUID.randomUUID().toString();
        // The mapper is used for JSON round trips that deep-copy components. Ignoring unknown
        // properties lets serialized properties with no matching field be read back without
        // failing.
        ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        ServiceTemplateComponent serverComponent = null;
        ServiceTemplateComponent serverComponentOriginal = null;
        Deployment deployment = new Deployment();
        ServiceTemplate template = new ServiceTemplate();
        deployment.setServiceTemplate(template);

        // The networks are copied into a new set so the temporary template does not share the
        // collection held by the stored template.
        if (serviceTemplate != null && serviceTemplate.getNetworks() != null) {
            template.setNetworks(new HashSet<>(serviceTemplate.getNetworks()));
        }

        Map<String, ServiceTemplateComponent> parsedComponentMap = new HashMap<>();
        List<ServiceTemplateComponent> componentsToAdd = new ArrayList<>();

        // The component whose ASM GUID equals the device's refId becomes the server, and the last
        // match wins if there are several. Every other component is deep-copied and indexed by its
        // id for the association lookup below.
        for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {
            if (device.getRefId().equals(component.getAsmGUID())) {
                serverComponent = component;
            } else {
                String componentAsString = objectMapper.writeValueAsString(component);
                ServiceTemplateComponent aComponent = objectMapper.readValue(componentAsString, ServiceTemplateComponent.class);
                parsedComponentMap.put(component.getId(), aComponent);
            }
        }

        if (serverComponent != null) {

            // The original reference is kept because the success handlers must edit the stored
            // template. Only the deep copy gets the drive resource and is sent to the deployer.
            serverComponentOriginal = serverComponent;
            String serverComponentAsString = objectMapper.writeValueAsString(serverComponent);
            serverComponent = objectMapper.readValue(serverComponentAsString, ServiceTemplateComponent.class);
            componentsToAdd.add(serverComponent);

            // Only associated ids found in the template are added. For example, a server
            // associated with ids A and B, where only A exists, gives a template of the server
            // plus A.
            for (String key : serverComponent.getAssociatedComponents().keySet()) {
                ServiceTemplateComponent component = parsedComponentMap.get(key);
                if (component != null) {
                    componentsToAdd.add(component);
                }
            }

            // Any existing entry equal to the new category is removed before it is appended, which
            // avoids two drive-operation resources on the copy.
            ServiceTemplateCategory serverCategoryDriveOps = buildServerDriveOps();
            if (serverComponent.getResources().contains(serverCategoryDriveOps)) {
                serverComponent.getResources().remove(serverCategoryDriveOps);
            }
            serverComponent.getResources().add(serverCategoryDriveOps);

            // Add original deployment id to the server component
            ServiceTemplateUtil.addOriginalDeploymentIdToServer(request.getServiceId(), serverComponent);

            // The server copy comes first in the component list, followed by its associations in
            // key-set order.
            template.getComponents().addAll(componentsToAdd);

            // For example, a job named "Job-123" running REMOVE gives "Job-123-remove". This is
            // the deployment id that is created and then polled.
            String jobName = getJobName() + "-" + request.getAction().name().toLowerCase();

            deployment.setId(jobName);
            deployment.setDeploymentName("DriveReplacementJob-" + jobName);


            template.setId(templateId);
            template.setTemplateName("DriveReplacementJob Template " + templateId);
            // The temporary template is given the category "serviceMode".
            template.setCategory("serviceMode");

            // Must be components with unique ids and titles
            DeploymentService.ensureResourceHasTitle(template);
            // Hidden values are set before the template is prepared for deployment with the time
            // zone service.
            getServiceTemplateUtil().setHiddenValues(template);
            ServiceDeploymentUtil.prepareTemplateForDeployment(template, getTimeZoneService());

            logger.debug("Successfully constructed deploymentEntity message " + DeploymentService.toJson(deployment));

            // The status returned by createDeployment starts the loop. Each later poll looks up
            // the temporary deployment by jobName, not by the original deployment id.
            AsmDeployerDeploymentStatus status = getAsmDeployerService().createDeployment(deployment);
            long elapsed = 0;
            long start = new Date().getTime();
            logger.debug("Polling for drive replacement job started at " + start);
            // The loop sleeps 30 s between polls and stops when the status is neither IN_PROGRESS
            // nor PENDING, or when the time measured from after creation reaches MAX_APPLY_MILLIS.
            // An interrupt during the sleep propagates as InterruptedException.
            while ( (DeploymentStatusType.IN_PROGRESS.equals(status.getStatus()) || DeploymentStatusType.PENDING.equals(status.getStatus()))
                    && elapsed < MAX_APPLY_MILLIS) {
                // Wait for the drive to update
                Thread.sleep(30000);
                status = getAsmDeployerService().getDeploymentStatus(jobName);
                elapsed = new Date().getTime() - start;
            }
            logger.debug("Polling for drive replacement job finished at " + new Date().getTime() + " elapsed " + elapsed);

            // A timeout error is raised only when the last status is still IN_PROGRESS. Any other
            // status that is not COMPLETE is handled by the check below.
            if (DeploymentStatusType.IN_PROGRESS.equals(status.getStatus())
                    && elapsed >= MAX_APPLY_MILLIS) {
                throw new AsmManagerRuntimeException("Failed to update a device due to timeout. Aborting rest of update. Failed on: "+  device.getRefId());
            }

            // On COMPLETE, the change is written through the original component so that it lands
            // in serviceTemplate. Any other final status throws with the deployer's own message.
            if (DeploymentStatusType.COMPLETE.equals(status.getStatus())) {
                if (DriveOperation.ADD.equals(request.getAction())) {
                    onDiskAddSuccess(serverComponentOriginal);
                }
                else {
                    onDiskRemoveSuccess(serverComponentOriginal);
                }
            }
            else {
                logger.error("Deployment " + jobName + " final status was " + status.getStatus());
                throw new AsmManagerRuntimeException(status.getMessage());
            }
        }
        else {
            // Reached when no component's ASM GUID matches the device, so nothing is sent to the
            // deployer.
            throw new AsmManagerRuntimeException("Node not found in deployment data: ID=" + device.getRefId() + ", IP="+  device.getIpAddress());
        }
    }

    /**
     * Returns the state for the first component whose GUID matches the device: COMPLETE gives
     * DEPLOYED, CANCELLED gives CANCELLED and ERROR gives DEPLOYMENT_ERROR. It returns null for an
     * empty or null list, when no component matches, or when the matching status is anything else.
     */
    private DeviceState getDeviceStateFromStatus(final DeviceInventoryEntity deviceInventoryEntity, final List<AsmDeployerComponentStatus> componentStatuses) {
        DeviceState deviceState = null;
        if (CollectionUtils.isNotEmpty(componentStatuses)) {
            for (AsmDeployerComponentStatus cs : componentStatuses) {
                if (deviceInventoryEntity.getRefId().equals(cs.getAsmGuid())) {
                    switch (cs.getStatus()) {
                        case COMPLETE:
                            deviceState = DeviceState.DEPLOYED;
                            break;
                        case CANCELLED:
                            deviceState = DeviceState.CANCELLED;
                            break;
                        case ERROR:
                            deviceState = DeviceState.DEPLOYMENT_ERROR;
                            break;
                    }
                    // Stops at the first matching component even when its status is not mapped, so
                    // later components with the same GUID are never checked.
                    break;
                }
            }
        }
        return deviceState;
    }

    /**
     * Adds the FQDD to the first pool whose protection domain and storage pool names match the
     * request, removes the drive resource from the original component, and saves the whole
     * template to a freshly loaded deployment. A missing configuration or an FQDD that is already
     * present only logs a warning.
     */
    private void onDiskAddSuccess(ServiceTemplateComponent component) throws JsonProcessingException {
        logger.debug("ADD drive pos operation: FQDD=" + request.getFqdd() + ", PD=" + request.getProtectionDomain() + ", SP=" + request.getStoragePool() );
        boolean changed = false;

        ServiceTemplateSetting scaleIODiskConfiguration = component.getParameter("asm::server", "scaleio_disk_configuration");
        if (request.getFqdd() != null &&
                scaleIODiskConfiguration != null && scaleIODiskConfiguration.getScaleIODiskConfiguration() != null) {
            // The break after the first name match means at most one pool is ever changed.
            for (ScaleIOStoragePoolDisks disks : scaleIODiskConfiguration.getScaleIODiskConfiguration().getScaleIOStoragePoolDisks()) {
                if (disks.getProtectionDomainName().equals(request.getProtectionDomain())
                        && disks.getStoragePoolName().equals(request.getStoragePool())) {
                    if (!disks.getPhysicalDiskFqdds().contains(request.getFqdd())) {
                        disks.getPhysicalDiskFqdds().add(request.getFqdd());
                        changed = true;
                    }
                    else {
                        logger.warn("ADD drive operation: no changes made to ScaleIO disk configuration because drive ID=" + request.getFqdd() + " was already in place");
                    }
                    break;
                }
            }

            // The setting's value string is regenerated from the edited configuration object so
            // the stored value reflects the new FQDD list.
            if (changed) {
                ObjectMapper objectMapper = new ObjectMapper();
                scaleIODiskConfiguration.setValue(objectMapper.writeValueAsString(scaleIODiskConfiguration.getScaleIODiskConfiguration()));
            } else {
                logger.warn("ADD drive operation was not complete. Either ScaleIO configuration could not be found or FQDD is already in place");
            }
        }

        // Force reloading a fresh copy from the DB, instead of keeping the initial one that served to process this task
        deploymentEntity = getDeploymentDAO().getDeployment(deploymentEntity.getId(), 16);

        // The drive-operations category was added only to the copy sent to the deployer, so this
        // removes any asm::drive resource that the stored server component already carried.
        ServiceTemplateCategory driveResource = component.getTemplateResource("asm::drive");
        if (driveResource != null) {
            component.getResources().remove(driveResource);
        }
        ServiceTemplateClientUtil.clearUnusedComponentSettingsAndOptions(serviceTemplate);

        // we are just removing pos operation data from the resource group without resets inventory
        deploymentEntity.setMarshalledTemplateData(MarshalUtil.marshal(serviceTemplate));
        // The template saved here is replaced only in the deployment's marshalled data;
        // executeSafely then reloads the deployment in its finally block before setting the
        // status.
        getDeploymentDAO().updateDeployment(deploymentEntity);
    }

    /**
     * Removes the request's FQDD from every matching pool, with no break, and saves the template.
     * If nothing was removed it throws after the deployer has already completed, so executeSafely
     * marks the job FAILED.
     */
    private void onDiskRemoveSuccess(ServiceTemplateComponent component) throws AsmManagerInternalErrorException, JsonProcessingException {
        // Update data model

        boolean changed = false;
        ServiceTemplateSetting scaleIODiskConfiguration = component.getParameter("asm::server", "scaleio_disk_configuration");
        if (scaleIODiskConfiguration != null
                && scaleIODiskConfiguration.getScaleIODiskConfiguration() != null
                && CollectionUtils.isNotEmpty(scaleIODiskConfiguration.getScaleIODiskConfiguration().getScaleIOStoragePoolDisks())) {
            for (ScaleIOStoragePoolDisks disks : scaleIODiskConfiguration.getScaleIODiskConfiguration().getScaleIOStoragePoolDisks()) {
                if (disks != null && disks.getProtectionDomainName().equals(request.getProtectionDomain())
                        && disks.getStoragePoolName().equals(request.getStoragePool())) {
                    // List.remove(Object) returns true only when the FQDD was present, so a pool
                    // that does not hold the drive leaves changed untouched.
                    if (disks.getPhysicalDiskFqdds().remove(request.getFqdd())) {
                        changed = true;
                    }
                }
            }

            if (changed) {
                ObjectMapper objectMapper = new ObjectMapper();
                scaleIODiskConfiguration.setValue(objectMapper.writeValueAsString(scaleIODiskConfiguration.getScaleIODiskConfiguration()));
            }
        }

        // Also thrown when the configuration is missing or has no pools, because changed is still
        // false in those cases.
        if (!changed) {
            throw new AsmManagerInternalErrorException("Drive replacement", "Cannot find PowerFlex disk configuration in the service template");
        }

        // Force reloading a fresh copy from the DB, instead of keeping the initial one that served to process this task
        deploymentEntity = getDeploymentDAO().getDeployment(deploymentEntity.getId(), 16);

        ServiceTemplateClientUtil.clearUnusedComponentSettingsAndOptions(serviceTemplate);

        // persist the updated template in the deployment
        deploymentEntity.setMarshalledTemplateData(MarshalUtil.marshal(serviceTemplate));
        // As for an add, only the template data is persisted here. The deployment status is
        // written later by the finally block in executeSafely.
        getDeploymentDAO().updateDeployment(deploymentEntity);
    }

    /**
     * Builds the "asm::drive" category that tells the deployer what to do. It has five optional
     * string settings: operation, fqdd, protection_domain, storage_pool and drive_slot, each
     * holding the request's matching value.
     */
    private ServiceTemplateCategory buildServerDriveOps() {
        ServiceTemplateCategory serverCategory = new ServiceTemplateCategory();
        serverCategory.setDisplayName("Drive Operations");
        serverCategory.setId("asm::drive");

        ServiceTemplateSetting serverSetting = new ServiceTemplateSetting();
        serverSetting.setDisplayName("Operation");
        serverSetting.setId("operation");
        serverSetting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        serverSetting.setOptionsSortable(false);
        serverSetting.setRequired(false);
        // The operation value is the action's label, not its enum name.
        serverSetting.setValue(request.getAction().label());
        serverCategory.getParameters().add(serverSetting);

        ServiceTemplateSetting serverSettingFqdd = new ServiceTemplateSetting();
        serverSettingFqdd.setDisplayName("FQDD");
        serverSettingFqdd.setRequired(false);
        serverSettingFqdd.setId("fqdd");
        serverSettingFqdd.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        serverSettingFqdd.setValue(request.getFqdd());
        serverCategory.getParameters().add(serverSettingFqdd);

        ServiceTemplateSetting serverSettingPD = new ServiceTemplateSetting();
        serverSettingPD.setDisplayName("Protection domain");
        serverSettingPD.setId("protection_domain");
        serverSettingPD.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        serverSettingPD.setRequired(false);
        serverSettingPD.setValue(request.getProtectionDomain());
        serverCategory.getParameters().add(serverSettingPD);

        ServiceTemplateSetting serverSettingSP = new ServiceTemplateSetting();
        serverSettingSP.setDisplayName("Storage pool");
        serverSettingSP.setId("storage_pool");
        serverSettingSP.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        serverSettingSP.setRequired(false);
        serverSettingSP.setValue(request.getStoragePool());
        serverCategory.getParameters().add(serverSettingSP);

        ServiceTemplateSetting serverSettingDrives = new ServiceTemplateSetting();
        serverSettingDrives.setDisplayName("Drive Slot");
        serverSettingDrives.setId("drive_slot");
        serverSettingDrives.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        serverSettingDrives.setRequired(false);
        serverSettingDrives.setValue(request.getSlot());
        serverCategory.getParameters().add(serverSettingDrives);

        return serverCategory;
    }

    /**
     * Gives the job framework this class's own logger.
     */
    @Override
    public Logger getLogger() {
        return logger;
    }
}
