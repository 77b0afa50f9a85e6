/*
 * Runs a Quartz job that changes the MDM roles of nodes behind a gateway device. It reads an
 * MDMUpdateRequest from the job data and marks the gateway UPDATING. It then builds a one-off
 * deployment holding the gateway, a new configuration component and every requested node found in
 * the gateway's existing deployments. That deployment goes to asm-deployer, and the job polls it
 * until it finishes. On success the gateway's earlier state is restored and the gateway is
 * re-inventoried; any exception inside the main try marks the device UPDATE_FAILED and the job
 * FAILED. The helper methods read the request field, so executeSafely must set and check it first.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.MDMUpdateRequest;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ASMTriple;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.WebApplicationException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;

public class ConfigureMDMJob extends ASMInventoryJob {
    private static final Logger logger = Logger.getLogger(ConfigureMDMJob.class);

    private static final String JOB_KEY_NAME = "ConfigureMDMJob.JobKey.name";
    private static final String JOB_KEY_GROUP = "ConfigureMDMJob.JobKey.group";

    public static final String REQUEST = "ConfigureMDMJobRequest";

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour; with a 2-second sleep between status checks, that
     * allows roughly 1,800 polls.
     */
    private static final int MAX_APPLY_MILLIS = 60 * 60 * 1000; // maximum wait time for deployment to finish

    /**
     * Set once in executeSafely and read by every helper method without a null check, so the
     * helpers may only run after the request has been checked.
     */
    private MDMUpdateRequest request;
    /**
     * The same map is passed to updateComponentOSRepositories for every requested node of every
     * source deployment, so whatever it gathers carries over between them within one run.
     */
    private Map<String, OSRepositoryEntity> osrepoMap = new ConcurrentHashMap<>();
    /**
     * Filled only when debug logging is on; the failure handler dumps it so the exact payload sent
     * to asm-deployer can be inspected.
     */
    private String deploymentJson;

    @Override
    protected void executeSafely(JobExecutionContext jobContext) throws WebApplicationException {
        logger.info("Executing ConfigureMDMJob");
        initializeFromJobContext(jobContext);

        JobKey jobKey = jobContext.getJobDetail().getKey();
        addJobDetail(JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(JOB_KEY_NAME, jobKey.getName());

        // get request data from serialized job detail
        String requestJson = jobContext.getJobDetail().getJobDataMap().getString(REQUEST);
        ObjectMapper om = ServiceTemplateClientUtil.buildObjectMapper();
        try {
            // A parse failure is rethrown before the try block below, so it skips the failure
            // handler: no device state change and no failure log message.
            request = om.readValue(requestJson, MDMUpdateRequest.class);
        } catch (IOException e) {
            throw new AsmManagerRuntimeException("ConfigureMDMJob failed - no input data", e);
        }

        // The null checks come before isEmpty so an absent role set is rejected without a
        // NullPointerException. This throw is also outside the try, so the gateway is left
        // untouched.
        if (request == null || request.getNewRoleSet() == null || request.getGateway() == null || request.getNewRoleSet().isEmpty()) {
            throw new AsmManagerRuntimeException("ConfigureMDMJob failed - no input data");
        }

        getLogService().logMsg(AsmManagerMessages.configureMDMStarted(getJobName(), request.getGateway().getPuppetCertName()),
                LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);

        setJobStatus(JobStatus.IN_PROGRESS);

        // Lets the catch block mark UPDATE_FAILED only when this job set UPDATING itself.
        // Otherwise the "already updating" exception below would mark another job's device as
        // failed.
        boolean gatewayMarkedUpdating = false;
        try {
            DeviceInventoryEntity gatewayDeviceInventory = getDeviceInventoryDAO().getDeviceInventory(request.getGateway().getAsmGUID(), true);
            DeviceState previousState = gatewayDeviceInventory.getState();

            // Refuses to start while another firmware or MDM job holds the device; previousState
            // is kept so the success path can put it back.
            if (DeviceState.UPDATING.equals(previousState)) {
                throw new AsmManagerRuntimeException("Attempting to update device " + gatewayDeviceInventory +
                        " that is already currently updating firmware or MDM configuration");
            }

            logger.info("Setting " + gatewayDeviceInventory + " status to UPDATING for job " + getJobName());
            getDeviceInventoryDAO().setDeviceState(gatewayDeviceInventory.getRefId(), DeviceState.UPDATING);
            gatewayMarkedUpdating = true;

            // Must run before the loop, because addNodesToDeployment looks up the CONFIGURATION
            // component that this call adds.
            Deployment deployment = createConfigureMDMDeployment();

            // add the requested nodes from each deployment of this device
            if (CollectionUtils.isNotEmpty(gatewayDeviceInventory.getDeployments())) {
                // Each linked deployment is reloaded by id. Missing ones, ones with no marshalled
                // template and templates that fail to unmarshal to an object are skipped, so a
                // gateway with no deployments submits only the gateway and the configuration
                // component.
                for (DeploymentEntity deploymentRef : gatewayDeviceInventory.getDeployments()) {
                    DeploymentEntity deploymentEntity = getDeploymentDAO().getDeployment(deploymentRef.getId(), 16);
                    if (deploymentEntity != null && deploymentEntity.getMarshalledTemplateData() != null) {
                        ServiceTemplate serviceTemplate = MarshalUtil.unmarshal(ServiceTemplate.class,
                                deploymentEntity.getMarshalledTemplateData());
                        if (serviceTemplate != null) {
                            addNodesToDeployment(deployment, deploymentEntity.getId(), serviceTemplate);
                        }
                    }
                }
            }

            // Blocks for up to an hour. A timeout throws, while any other non-COMPLETE result
            // returns FAILED and is turned into an exception here, so both reach the same catch
            // handling.
            JobStatus jobStatus = runConfigureMDMDeployment(deployment);

            if (!JobStatus.SUCCESSFUL.equals(jobStatus)) {
                throw new AsmManagerRuntimeException("MDM configuration update failed");
            }

            // restore to original state
            getDeviceInventoryDAO().setDeviceState(gatewayDeviceInventory.getRefId(), previousState);

            getLogService().logMsg(AsmManagerMessages.configureMDMCompleted(getJobName(), request.getGateway().getPuppetCertName()),
                    LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
            // The job is marked successful before re-inventory, so a re-inventory error of the two
            // kinds caught below only gets logged.
            setJobStatus(JobStatus.SUCCESSFUL);

            try {
                getFirmwareUtil().runInventoryJobAndBlockUntilComplete(gatewayDeviceInventory); // re-inventory the gateway
            } catch (JobManagerException | InterruptedException e) { // just log
                logger.warn("Error while running InventoryJobs!", e);
                if (e instanceof InterruptedException) {
                    // Restores the interrupt flag that catching InterruptedException clears, so
                    // callers further up can still see the interruption.
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Exception e) {
            logger.error("ConfigureMDMJob.execute error", e);
            if (deploymentJson != null) {
                logger.debug("asm-deployer payload for configure MDM roles");
                logger.debug(deploymentJson);
            }

            // request is not null here because it was checked before the try block, so
            // request.getGateway() cannot fail in this handler.
            if (gatewayMarkedUpdating) {
                // The device is read again rather than reusing the earlier local, which is out of
                // scope in this block.
                DeviceInventoryEntity gatewayDeviceInventory = getDeviceInventoryDAO().getDeviceInventory(request.getGateway().getAsmGUID(), false);
                getDeviceInventoryDAO().setDeviceState(gatewayDeviceInventory.getRefId(), DeviceState.UPDATE_FAILED);
            }

            getLogService().logMsg(AsmManagerMessages.configureMDMFailed(getJobName(), request.getGateway().getPuppetCertName(), e.getMessage()),
                    LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
            setJobStatus(JobStatus.FAILED);
        } finally {
            logger.info("Exit ConfigureMDMJob: " + jobKey.getName());
        }
    }

    private Deployment createConfigureMDMDeployment() {
        // the deployment uses the job name as its ID, the template a random one
        String id = UUID.randomUUID().toString();
        Deployment deployment = new Deployment();
        ServiceTemplate serviceTemplate = new ServiceTemplate();
        deployment.setServiceTemplate(serviceTemplate);
        // The deployment id is the job name, which runConfigureMDMDeployment later uses to poll
        // asm-deployer for status.
        deployment.setId(getJobName());
        deployment.setDeploymentName("ConfigureMDMJob-" + getJobName());

        serviceTemplate.setId(id);
        serviceTemplate.setTemplateName("ConfigureMDMJob Template " + id);
        serviceTemplate.setCategory("configuration");
        // The request's own gateway object goes into the template, so the association changes
        // below alter the request's gateway too.
        serviceTemplate.getComponents().add(request.getGateway());

        ServiceTemplateComponent cfg = makeConfigurationComponent();
        // for the gateway case, add only the cfg component as the associatedComponent of the gateway
        serviceTemplate.getComponents().add(cfg);

        // update the gateway's associated components (remove any existing) to show PF cfg component
        request.getGateway().getRelatedComponents().clear();
        // Existing links are cleared so the gateway ends up linked only to the new configuration
        // component, in both directions.
        request.getGateway().getAssociatedComponents().clear();
        cfg.addAssociatedComponentName(request.getGateway().getId(), request.getGateway().getName());
        request.getGateway().addAssociatedComponentName(cfg.getId(), cfg.getName());

        return deployment;
    }

    // add the requested role nodes that exist in the given service template to the deployment
    // and associate them with its configuration component
    private void addNodesToDeployment(Deployment resolvedDeployment, String originalDeploymentId, ServiceTemplate serviceTemplate) {

        // makeRequestedRoleComponents fills this with the ids of servers already linked to a
        // requested VM, which the loop below then leaves out of the direct link to the
        // configuration component.
        Set<String> alreadyAssociatedServerIds = new HashSet<>();
        Set<ServiceTemplateComponent> requestedRolesNodes = makeRequestedRoleComponents(alreadyAssociatedServerIds, serviceTemplate);

        if (CollectionUtils.isNotEmpty(requestedRolesNodes)) {
            // createConfigureMDMDeployment adds one CONFIGURATION component; findFirst returns the
            // first such component in list order.
            ServiceTemplateComponent cfg = resolvedDeployment.getServiceTemplate().getComponents().stream()
                    .filter(c -> c.getType() == ServiceTemplateComponentType.CONFIGURATION).findFirst().orElse(null);
            if (cfg != null) { // add all nodes in the requested roles list to the new configure mdm deployment

                // also copy the networks of the original template
                if (serviceTemplate != null && serviceTemplate.getNetworks() != null) {
                    // The first source template's networks are copied into a new HashSet; later
                    // templates are added into that same set, so networks that are equal appear
                    // only once.
                    if (CollectionUtils.isEmpty(resolvedDeployment.getServiceTemplate().getNetworks())) {
                        resolvedDeployment.getServiceTemplate().setNetworks(new HashSet<>(serviceTemplate.getNetworks()));
                    } else {
                        resolvedDeployment.getServiceTemplate().getNetworks().addAll(new HashSet<>(serviceTemplate.getNetworks()));
                    }
                }

                // so add all nodes to the Configure MDM deployment
                resolvedDeployment.getServiceTemplate().getComponents().addAll(requestedRolesNodes);

                // set up associations between servers and the configuration component
                for (ServiceTemplateComponent node : requestedRolesNodes) {
                    // Example: VM v is linked to server s and both are requested. s is in the set,
                    // so v is linked to the configuration component and to s, while s is linked
                    // only to v.
                    if (!alreadyAssociatedServerIds.contains(node.getId())) {
                        cfg.addAssociatedComponentName(node.getId(), node.getName());
                        node.addAssociatedComponentName(cfg.getId(), cfg.getName());
                    }
                    // Every node gets its source deployment id, including servers skipped for the
                    // configuration link.
                    ServiceTemplateUtil.addOriginalDeploymentIdToServer(originalDeploymentId, node);
                }
            }
        }
    }

    private JobStatus runConfigureMDMDeployment(Deployment deployment) throws InterruptedException {

        // make sure every resource has a title
        DeploymentService.ensureResourceHasTitle(deployment.getServiceTemplate());

        // Serialising happens only at debug level; a serialisation error is logged and does not
        // stop the deployment.
        if (logger.isDebugEnabled()) {
            ObjectMapper om = ServiceTemplateClientUtil.buildObjectMapper();
            try {
                deploymentJson = om.writeValueAsString(deployment);
            } catch (Exception e) {
                logger.error(e);
            }
        }

        // If the first status returned is not IN_PROGRESS, the polling loop is skipped and that
        // status decides the result.
        AsmDeployerDeploymentStatus asmDeployerDeploymentStatus = getAsmDeployerService().createDeployment(deployment);

        long elapsed = 0;
        long start = new Date().getTime();
        logger.debug("Polling for configure MDM job started at " + start);
        // elapsed is wall-clock time measured after each sleep, so the last poll can happen
        // slightly past the hour. An interrupt during sleep leaves this method and reaches the
        // caller's catch.
        while (DeploymentStatusType.IN_PROGRESS.equals(asmDeployerDeploymentStatus.getStatus()) && elapsed < MAX_APPLY_MILLIS) {
            Thread.sleep(2000L);
            // Polled by job name, which matches the deployment id set in
            // createConfigureMDMDeployment.
            asmDeployerDeploymentStatus = getAsmDeployerService().getDeploymentStatus(getJobName());
            elapsed = (new Date().getTime()) - start;
        }
        logger.debug("Polling for configure MDM job finished at " + (new Date().getTime()) + " elapsed " + elapsed);

        // Only a deployment still IN_PROGRESS at the limit counts as a timeout; any other status
        // other than COMPLETE returns FAILED below.
        if (DeploymentStatusType.IN_PROGRESS.equals(asmDeployerDeploymentStatus.getStatus()) && elapsed >= MAX_APPLY_MILLIS) {
            throw new AsmManagerRuntimeException("Failed to configure MDM due to timeout.");
        }

        if (!DeploymentStatusType.COMPLETE.equals(asmDeployerDeploymentStatus.getStatus())) {
            logger.error("Deployment " + getJobName() + " final status was " + asmDeployerDeploymentStatus.getStatus());
            return JobStatus.FAILED;
        }

        return JobStatus.SUCCESSFUL;
    }

    /**
     * Builds one component per requested triple whose node id appears in the given template,
     * adding a requested-role setting to each. It also links requested VMs to their requested
     * server and records those server ids in alreadyAssociatedServerIds.
     */
    private Set<ServiceTemplateComponent> makeRequestedRoleComponents(Set<String> alreadyAssociatedServerIds, ServiceTemplate serviceTemplate) {
        Set<ServiceTemplateComponent> nodes = new HashSet<>();

        // build the requested role components that will be added to the PF CONFIG deployment for asm-deployer
        for (ASMTriple<String, ServiceTemplateComponent, String> tuple : request.getNewRoleSet()) {
            // In each triple the left value is the role string, the middle value is the node, and
            // the right value is passed as the OS repository argument.
            String role = tuple.getLeft();
            ServiceTemplateComponent node = tuple.getMiddle();
            if (node == null || node.getId() == null) {
                continue;
            }

            // only define based on existing servers
            if (!serviceTemplate.getComponents().stream().anyMatch(c -> c.getId().equals(node.getId()))) {
                continue;
            }

            ServiceTemplateCategory resource = null;

            // Servers take the asm::server resource; every other component type is treated as a VM
            // and takes asm::vm::vcenter.
            if (ServiceTemplateComponentType.SERVER.equals(node.getType())) {
                resource = node.getTemplateResource("asm::server");
            } else {
                resource = node.getTemplateResource("asm::vm::vcenter");
                // link the VM with its first associated server if that server is also in the requested role set
                if (CollectionUtils.isNotEmpty(node.getAssociatedComponents().keySet())) {
                    // Only the first key that the associated-components map's iterator yields is
                    // considered.
                    String componentId = node.getAssociatedComponents().keySet().iterator().next();
                    // The partner is looked up in the request's role set rather than the template,
                    // so a VM is linked only to a server that is also being given a role.
                    ServiceTemplateComponent assocServer = request.getNewRoleSet().stream().filter(t -> t.getMiddle() != null && componentId.equals(t.getMiddle().getId()))
                            .map(t -> t.getMiddle()).findFirst().orElse(null);
                    if (assocServer != null) {
                        // Recording the server here stops addNodesToDeployment from also linking
                        // it straight to the configuration component.
                        alreadyAssociatedServerIds.add(assocServer.getId());
                        node.addAssociatedComponentName(assocServer.getId(), assocServer.getName());
                        assocServer.addAssociatedComponentName(node.getId(), node.getName());
                    }
                }
            }

            ServiceTemplateSetting newRole = new ServiceTemplateSetting();
            newRole.setDisplayName("PowerFlex Requested MDM Role");
            newRole.setId("requested_mdm_role");
            newRole.setType(ServiceTemplateSetting.ServiceTemplateSettingType.ENUMERATED);
            newRole.setPreservedForDeployment(true);
            newRole.setHideFromTemplate(true);
            // The role string from the triple becomes the setting's value. The setting is hidden
            // from the template but kept for the deployment.
            newRole.setValue(role);
            // Added to the node object taken from the request, so the request's nodes carry the
            // new setting afterwards.
            resource.getParameters().add(newRole);
            nodes.add(node);

            getServiceTemplateUtil().updateComponentOSRepositories(node, tuple.getRight(), osrepoMap);
        }

        return nodes;
    }

    private ServiceTemplateComponent makeConfigurationComponent() {
        ServiceTemplateComponent cfg = new ServiceTemplateComponent();
        // A fresh random id is used, while the component id, certificate name and GUID are copied
        // from the gateway so the component is tied to that device.
        cfg.setId(UUID.randomUUID().toString());
        cfg.setComponentID(request.getGateway().getComponentID());
        cfg.setPuppetCertName(request.getGateway().getPuppetCertName());
        cfg.setName("PowerFlex Configuration");
        cfg.setType(ServiceTemplateComponentType.CONFIGURATION);
        cfg.setAsmGUID(request.getGateway().getAsmGUID());

        ServiceTemplateCategory resource = new ServiceTemplateCategory();
        resource.setId("asm::vxos_mdmreconfig");
        resource.setDisplayName("Configure MDM");
        cfg.getResources().add(resource);

        // The original_deployment_id parameter is added only when the request names a deployment,
        // and it is then marked as required.
        if (request.getDeploymentId() != null) {
            ServiceTemplateSetting originalDeployment = new ServiceTemplateSetting();
            originalDeployment.setId("original_deployment_id");
            originalDeployment.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
            originalDeployment.setValue(request.getDeploymentId());
            originalDeployment.setRequired(true);
            resource.getParameters().add(originalDeployment);
        }
        return cfg;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
