/*
 * Runs a scheduled job that moves a PowerFlex gateway virtual machine onto a chosen shared
 * datastore. It builds a one-off brownfield deployment and sends it to the deployer. executeSafely
 * reads and checks the JSON request from the Quartz job data, then calls migrateGateway.
 * migrateGateway loads the gateway's inventory facts and finds the gateway VM's datacenter,
 * cluster and datastores in the vCenter object tree. It builds a template with one cluster
 * component and one VM component, submits it, and polls until the deployment ends. After a
 * successful run it reruns the vCenter inventory so the new VM placement is recorded.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.alcm.client.model.NTPSetting;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.BrownfieldService;
import com.selnenia.asm.asmcore.asmmanager.app.rest.DeploymentService;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldServiceType;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentStatusType;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SaveFlexOsGatewayMigrateInfoRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.PuppetScaleIOSystem;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ClusterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.VirtualMachineDTO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServiceDeploymentUtil;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDeploymentStatus;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.ws.rs.WebApplicationException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;

/**
 * Relies on the ASMInventoryJob base class for the DAOs, services, job name and job status that it
 * reads and updates; the two service fields below are filled lazily by their getters.
 */
public class GatewayMigrationJob extends ASMInventoryJob {
    private static final Logger logger = Logger.getLogger(ConfigureMDMJob.class);
    /**
     * Key under which the Quartz job name is stored as a job detail; together with the group key
     * it identifies this run.
     */
    final private static String JOB_KEY_NAME = "GatewayMigrationJob.JobKey.name";
    final private static String JOB_KEY_GROUP = "GatewayMigrationJob.JobKey.group";
    private BrownfieldService brownfieldService;
    private ObjectMapper objectMapper;
    /**
     * Job data map key whose value must be the JSON text of a SaveFlexOsGatewayMigrateInfoRequest.
     */
    public final static String REQUEST = "GatewayMigrationJobRequest";
    /**
     * Upper bound on polling the deployer: 1000 * 60 * 60 = 3,600,000 ms, so at the 2-second poll
     * interval about 1800 status checks.
     */
    private static final int MAX_MIGRATE_MILLIS = 1000 * 60 * 60; //1 hour
    /**
     * Pause of 60,000 ms after a completed migration before rerunning vCenter inventory.
     */
    private static final int INVENTORY_UPDATE_DELAY = 1000 * 60; //1 minute

    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Marks the job IN_PROGRESS before parsing. Any parse, validation, interrupt or migration
     * error caught here sets FAILED and returns before the success or failure log message is
     * written. Exceptions other than the three caught types propagate to the caller.
     */
    @Override
    protected void executeSafely(final JobExecutionContext context) throws WebApplicationException {
        logger.info("Executing Gateway Migration");
        EEMILocalizableMessage msg = null;

        // The name set here is later read back through getJobName() to build the deployment id and
        // name in migrateGateway, so it must be set before migrateGateway runs.
        setJobName("GatewayMigrationJob");
        initializeFromJobContext(context);
        JobKey jobKey = context.getJobDetail().getKey();
        addJobDetail(JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(JOB_KEY_NAME, jobKey.getName());
        JobStatus jobStatus = null;
        boolean hasStatus = false;
        String gatewayId = null;
        try {
            setJobStatus(JobStatus.IN_PROGRESS);
            // The cast assumes the REQUEST entry was stored as a String; an absent or empty entry
            // leads to the missing-input error below.
            String jobdata = (String) context.getJobDetail().getJobDataMap().get(REQUEST);
            SaveFlexOsGatewayMigrateInfoRequest request = null;
            if (StringUtils.isNotEmpty(jobdata)) {
                request = getObjectMapper().readValue(jobdata,
                        SaveFlexOsGatewayMigrateInfoRequest.class);
            } else {
                logger.error("Gateway Migration request missing input data.");
                throw new AsmManagerRuntimeException("Gateway Migration job failed - missing input data");
            }
            if (request == null) {
                logger.error("Gateway Migration request missing data.");
                throw new AsmManagerRuntimeException("Gateway Migration job failed - missing input data");
            }
            String selectedDatastore = request.getSelectedDatastore();
            gatewayId = request.getId();
            // Both the datastore id and the gateway id are required; a null or empty value for
            // either fails the job before any inventory lookup.
            if (!StringUtils.isNotEmpty(selectedDatastore) || !StringUtils.isNotEmpty(gatewayId)) {
                logger.error("Gateway Migration request missing input data.");
                throw new AsmManagerRuntimeException("Gateway Migration job failed - missing input data");
            }
            msg = AsmManagerMessages.vxFlexOsGatewayMigrationStarted(gatewayId);
            getLogService().logMsg(msg.getDisplayMessage(), LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
            // migrateGateway either throws or returns SUCCESSFUL or FAILED, so hasStatus is true
            // whenever this line completes.
            jobStatus = migrateGateway(selectedDatastore, gatewayId);
            hasStatus = jobStatus != null;
            setJobStatus(jobStatus);
        } catch(InterruptedException e){
            e.printStackTrace();
            setJobStatus(JobStatus.FAILED);
            return;
        }catch (IOException e) {
            logger.error("Could not parse Gateway Migration request, error:" + e.getStackTrace());
            setJobStatus(JobStatus.FAILED);
            return;
        } catch (AsmManagerRuntimeException amre) {
            setJobStatus(JobStatus.FAILED);
            return;
        }
        // Chooses the final log message: SUCCESSFUL logs a success entry naming the gateway,
        // and any other status logs the generic failure entry.
        if (hasStatus & jobStatus.equals(JobStatus.SUCCESSFUL)) {
            msg = AsmManagerMessages.vxFlexOsGatewayMigrationSuccessful(gatewayId);
            getLogService().logMsg(msg.getDisplayMessage(), LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
        } else {
            msg = AsmManagerMessages.vxFlexOsGatewayMigrationFailed();
            getLogService().logMsg(msg.getDisplayMessage(), LogMessage.LogSeverity.INFO, LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
        }

    }

    /**
     * Validates the gateway inventory record and its facts, then resolves vCenter objects and
     * builds the deployment. It submits the deployment and blocks while polling. Returns FAILED
     * when the deployer ends in any state other than COMPLETE. Throws AsmManagerRuntimeException
     * for missing data or a timeout, and InterruptedException if a sleep is interrupted.
     */
    public JobStatus migrateGateway(String selectedDatastore, String gatewayId) throws InterruptedException, AsmManagerRuntimeException {
        // The gateway must exist and carry non-empty facts that parse into a PuppetScaleIOSystem;
        // the facts supply the puppet cert name for the VM component.
        DeviceInventoryEntity gateway = getDeviceInventoryDAO().getDeviceInventory(gatewayId);
        PuppetScaleIOSystem gatewayFacts = null;
        if (gateway != null) {
            String facts = gateway.getFacts();
            if (!StringUtils.isNotEmpty(facts)) {
                logger.error("Could not retrieve Gateway facts" + gateway.getRefId());
                throw new AsmManagerRuntimeException("Gateway Migration job failed - could not retreive gateway facts.");
            }
            try {
                gatewayFacts = getObjectMapper().readValue(facts, PuppetScaleIOSystem.class);
            } catch (IOException e) {
                logger.error("Could not parse gateway facts " + gateway.getRefId());
                throw new AsmManagerRuntimeException("Gateway Migration job failed - could not parse Gateway facts", e);
            }
            if (gatewayFacts == null) {
                logger.error("Could not retrieve Gateway facts" + gateway.getRefId());
                throw new AsmManagerRuntimeException("Gateway Migration job failed - could not retreive gateway facts.");
            }
        } else {
            logger.error("Could not find Gateway " + gatewayId);
            throw new AsmManagerRuntimeException("Gateway Migration job failed - could not find gateway.");
        }
        // The gateway's management IP is what findVMHierarchy uses to locate the gateway VM in the
        // vCenter objects, so an empty IP stops the job here.
        String ipAddress = gateway.getIpAddress();
        if (StringUtils.isEmpty(ipAddress)) {
            logger.error("Could not retrieve Gateway IP address from request" + gateway.getRefId());
            throw new AsmManagerRuntimeException("Gateway Migration job failed - could not retreive gateway IP.");
        }
        VirtualMachineDTO matchedVM = null;
        // Both collections start empty and are filled in place by populateVCenterEntities: the map
        // is keyed by vCenter name, and the list holds the vCenter inventory entities searched
        // later.
        Map<String, ManagedObjectDTO> vCentersObjectsMap = new HashMap<>();
        List<DeviceInventoryEntity> vCenterEntities = new ArrayList<>();
        getServiceTemplateService().populateVCenterEntities(vCenterEntities, vCentersObjectsMap, true);
        ServiceTemplate defaultTemplate = getServiceTemplateService().getDefaultTemplate();
        // A fresh random UUID per run gives the throwaway migration template a unique id and
        // title.
        String templateId = UUID.randomUUID().toString();
        Deployment deployment = new Deployment();
        // The deployment id is built from the job name; the same id is passed to
        // getDeploymentStatus while polling, so the two must stay identical.
        String deploymentId = getJobName()+"-migrate-gateway";
        deployment.setId(deploymentId);
        // Marked brownfield because it describes a VM and cluster that already exist rather than
        // new resources.
        deployment.setBrownfield(true);
        deployment.setDeploymentName("GatewayMigration-" + getJobName());
        ServiceTemplate deploymentTemplate = new ServiceTemplate();
        deployment.setServiceTemplate(deploymentTemplate);
        deploymentTemplate.setId(templateId);
        deploymentTemplate.setTemplateName("Gateway Migration Job Template " + templateId);
        deploymentTemplate.setCategory("migration");
        String vCenterName = null;
        ClusterDTO foundCluster = null;
        DatacenterDTO foundDatacenter = null;
        ServiceTemplateComponent clusterComponent = null;
        ServiceTemplateComponent vmComp = null;
        DeviceInventoryEntity vCenterEntity = null;
        // Without a default template there is no cluster component to copy, so the job fails at
        // the else branch further down.
        if (defaultTemplate != null) {
            if (CollectionUtils.isNotEmpty(defaultTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.CLUSTER))) {
                clusterComponent = defaultTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.CLUSTER).get(0);
            }
            // The VM component is created only when the default template has a VM component. The
            // preferred NTP server is taken from ALCM settings when present and passed as null
            // otherwise.
            if (CollectionUtils.isNotEmpty(defaultTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.VIRTUALMACHINE))) {
                String preferredNTP = null;
                NTPSetting ntpSet = getAlcmNTPService().getNTPSettings();
                if (ntpSet != null) {
                    if (StringUtils.isNotEmpty(ntpSet.getPreferredNTPServer())) {
                        preferredNTP = ntpSet.getPreferredNTPServer();
                    }
                }
                vmComp = getServiceTemplateService()
                    .createVMComponent(vCentersObjectsMap, new ArrayList<>(), new ArrayList<>(), new HashMap<>(), false,
                            false, true, preferredNTP);
            }
            // Returns the managed objects related to the VM at this IP. The loop below sorts them
            // by type, keeping the last datacenter, cluster and VM seen and collecting every
            // datastore.
            Set<ManagedObjectDTO> vmHierarchy = getDeviceInventoryUtils().findVMHierarchy(ipAddress, vCentersObjectsMap);
            List<DatastoreDTO> hostDatastoreList = new ArrayList<>();
            if (!vmHierarchy.isEmpty()) {
                for (ManagedObjectDTO dto : vmHierarchy) {
                    if (dto instanceof DatacenterDTO) {
                        foundDatacenter = (DatacenterDTO) dto;
                    } else if (dto instanceof ClusterDTO) {
                        foundCluster = (ClusterDTO) dto;
                    } else if (dto instanceof VirtualMachineDTO) {
                        matchedVM = (VirtualMachineDTO) dto;
                    } else if (dto instanceof DatastoreDTO) {
                        hostDatastoreList.add((DatastoreDTO)dto);
                    }
                }
            }
            // Finds which vCenter contains the found cluster's datacenter. If several match, the
            // last one iterated wins, and its name is later matched against the vCenter entities'
            // refIds.
            for (String vcenter : vCentersObjectsMap.keySet()) {
                DatacenterDTO present = vCentersObjectsMap.get(vcenter).getDatacenter(foundCluster);
                if (present != null) {
                    vCenterName = vcenter;
                }
            }
            // Copied into a separate variable because the lambda below needs an effectively final
            // value. The selected datastore is then matched by id, ignoring case, only among
            // datastores in the VM hierarchy, so an id outside that hierarchy yields null.
            String vCenterEntityName  = vCenterName;
            //find the selected datastore in the datastore list of the VM hierarchy
            DatastoreDTO datastore = hostDatastoreList.stream().filter(ds -> StringUtils.isNotEmpty(ds.getId()) && ds.getId().equalsIgnoreCase(selectedDatastore)).findFirst().orElse(null);
            if (datastore == null) {
                logger.error("Could not find selected datastore " + selectedDatastore + " for Gateway migration.");
                throw new AsmManagerRuntimeException("Gateway Migration job failed - could not find selected datastore.");
            }
            // An empty vCenter entity list fails immediately. A non-empty list with no refId
            // matching the vCenter name leaves vCenterEntity null, which fails the combined check
            // below.
            if (CollectionUtils.isNotEmpty(vCenterEntities)) {
                vCenterEntity = vCenterEntities.stream()
                    .filter(entity -> StringUtils.equalsIgnoreCase(entity.getRefId(), vCenterEntityName)).findFirst()
                    .orElse(null);
            } else {
                logger.error("Could not get vCenter inventory information.");
                throw new AsmManagerRuntimeException("Gateway Migration job failed - could not get vCenter inventory information.");
            }
            // All four objects are needed: the datacenter and vCenter entity to build the ESXi
            // cluster component, the default template's cluster as its model, and the VM component
            // to place on it.
            if (foundDatacenter != null && vmComp != null && clusterComponent != null && vCenterEntity != null) {
                // Asks the brownfield service for a hyperconverged ESXi cluster component that
                // describes the found cluster. It is added to the template before the VM so the
                // two can be associated by id.
                ServiceTemplateComponent endCluster = getBrownfieldService()
                    .getEsxiClusterComponent(vCenterEntity, foundDatacenter, foundCluster,
                                             BrownfieldServiceType.HYPERCONVERGED, clusterComponent);
                if (endCluster != null) {
                    deploymentTemplate.getComponents().add(endCluster);
                    addVirtualMachineComponent(matchedVM, vmComp, deploymentTemplate, ipAddress,
                        endCluster, gatewayFacts, datastore);
                } else {
                    logger.error("Could not create cluster information for Gateway migration.");
                    throw new AsmManagerRuntimeException("Gateway Migration job failed - could not create cluster information for Gateway migration.");
                }
            } else {
                logger.error("Could not locate all VMware data for Gateway migration.");
                throw new AsmManagerRuntimeException("Gateway Migration job failed - could not locate all VMware objects for Gateway migration.");
            }
        } else {
            logger.error("Default template was not set.");
            throw new AsmManagerRuntimeException("Gateway Migration job failed - default template was not set.");
        }
        // Gives every component a title and applies deployment preparation, including time zone
        // data, before the template is sent to the deployer.
        DeploymentService.ensureResourceHasTitle(deploymentTemplate);
        ServiceDeploymentUtil.prepareTemplateForDeployment(deploymentTemplate, getTimeZoneService());
        // send the migration job to asmd
        AsmDeployerDeploymentStatus status = getAsmDeployerService().createDeployment(deployment);
        // Polls every 2 seconds while the deployer reports IN_PROGRESS. Elapsed time is measured
        // from the wall clock after submission, so a deployment still running after one hour ends
        // the loop.
        long elapsed = 0;
        long start = new Date().getTime();
        logger.debug("Polling for Gateway migration job started at " + start);
        while (DeploymentStatusType.IN_PROGRESS.equals(status.getStatus()) && elapsed < MAX_MIGRATE_MILLIS) {
            Thread.sleep(2000);
            status = getAsmDeployerService().getDeploymentStatus(deploymentId);
            elapsed = new Date().getTime() - start;
        }
        logger.debug("Polling for Gateway migration job finished at " + new Date().getTime() + " elapsed " + elapsed);
        // Reports a timeout only when the loop ended because of the time limit while the
        // deployment was still IN_PROGRESS.
        if (DeploymentStatusType.IN_PROGRESS.equals(status.getStatus()) && elapsed >= MAX_MIGRATE_MILLIS) {
            throw new AsmManagerRuntimeException("Timeout, failed to migrate Gateway.");
        }
        // Any final status other than COMPLETE, such as an error status, is returned as FAILED
        // without throwing.
        if (!DeploymentStatusType.COMPLETE.equals(status.getStatus())) {
            logger.error("Migrate gateway did not complete " + getJobName() + " final status was " + status.getStatus());
            return JobStatus.FAILED;
        }
        // Waits one minute before rerunning inventory on the vCenter entity found earlier, then
        // blocks until that inventory job finishes. A JobManagerException from it is only logged
        // as a warning.
        try {
            //update inventory on vCenter entity because it now has a new VM
            Thread.sleep(INVENTORY_UPDATE_DELAY);
            getFirmwareUtil().runInventoryJobAndBlockUntilComplete(vCenterEntity);
        } catch (JobManagerException e){
            //we don't return failure here because of a vCenter inventory failure but we do log this
            logger.warn("Re-running inventory on vCenter after migration failed.");
        }
        // Success depends only on the deployment completing; the inventory refresh above does not
        // change the result.
        return JobStatus.SUCCESSFUL;
    }

    /**
     * Turns the created VM component into a brownfield description of the existing gateway VM. It
     * links the component to the cluster, copies the VM's identity and sizing into its settings,
     * adds the datastore migration settings, and appends it to the template.
     */
    private void addVirtualMachineComponent(VirtualMachineDTO virtualMachine, ServiceTemplateComponent vmComp,
                                            ServiceTemplate template, String mgmtIp, ServiceTemplateComponent clusterComponent,
                                            PuppetScaleIOSystem facts, DatastoreDTO sharedDatastore) {
        // Set the puppet cert name from the gateway facts
        vmComp.setPuppetCertName(facts.getCertname());
        // A new random id is assigned before the associations are made, because the cluster
        // records the VM component under this id.
        String guid = UUID.randomUUID().toString();
        vmComp.setId(guid);
        vmComp.setComponentID("component-virtualmachine-gateway-1");
        // The link is made in both directions, VM to cluster and cluster to VM, using each
        // component's id and name.
        vmComp.addAssociatedComponentName(clusterComponent.getId(), clusterComponent.getName());
        clusterComponent.addAssociatedComponentName(vmComp.getId(), vmComp.getName());
        vmComp.setBrownfield(true);
        vmComp.setIdentifier(virtualMachine.getId());
        vmComp.setIP(mgmtIp);
        // Each setting is set only if it exists on the component. The hostname, CPU count and
        // memory values come from the VM's vCenter attributes, and a missing attribute leaves the
        // template default in place.
        ServiceTemplateSetting vmSetting = vmComp.getParameter("asm::server", "os_host_name");
        if (vmSetting != null) {
            vmSetting.setValue((String) virtualMachine.getAttribute("hostname"));
        }
        // The attribute value is cast to Integer; for example num_cpu of 4 becomes the string "4"
        // in cpu_count.
        Integer cpus = (Integer) virtualMachine.getAttribute("num_cpu");
        if (cpus != null) {
            vmSetting = vmComp.getParameter("asm::vm::vcenter", "cpu_count");
            if (vmSetting != null) {
                vmSetting.setValue(cpus.toString());
            }
        }
        Integer memory = (Integer) virtualMachine.getAttribute("memory_size_mb");
        if (memory != null) {
            vmSetting = vmComp.getParameter("asm::vm::vcenter", "memory_in_mb");
            if (vmSetting != null) {
                vmSetting.setValue(memory.toString());
            }
        }
        // The migration settings are added before the component joins the template.
        addDatastoreMigrationSettings(virtualMachine, vmComp, sharedDatastore);
        template.getComponents().add(vmComp);
    }

    /**
     * Adds a "PowerFlex migration" resource category to the VM component with three string
     * settings: the VM's current local datastore name, and the target shared datastore's name and
     * id.
     */
    private void addDatastoreMigrationSettings(VirtualMachineDTO virtualMachine, ServiceTemplateComponent vmComp, DatastoreDTO sharedDatastore) {
        ServiceTemplateCategory category = new ServiceTemplateCategory();
        category.setDisplayName("PowerFlex migration");
        category.setId("asm::vm::migration");
        ServiceTemplateSetting currentDatastore = new ServiceTemplateSetting();
        currentDatastore.setDisplayName("Current Datastore");
        currentDatastore.setId("current_datastore");
        currentDatastore.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        currentDatastore.setRequired(false);
        String currDatastoreString = null;
        // The VM's datastore attribute is a list of maps. The stream keeps entries whose is_local
        // is non-null, then takes the first one where it is true. For example, [{name: ds1,
        // is_local: false}, {name: local1, is_local: true}] gives local1; with no local entry the
        // value stays null.
        List<Map<String, String>> currentDatastores = (List<Map<String, String>>)virtualMachine.getAttribute("datastore");
        if (CollectionUtils.isNotEmpty(currentDatastores)) {
            HashMap<String, String> currentDatastoreMap = (HashMap<String, String>) currentDatastores.stream().filter(ds -> ds.get("is_local") != null).collect(Collectors.toList()).stream().filter(local -> (Boolean) ((Map) local).get("is_local")).findFirst().orElse(null);
            if (currentDatastoreMap != null) {
                currDatastoreString = currentDatastoreMap.get("name");
            }
        }
        currentDatastore.setValue(currDatastoreString);
        category.getParameters().add(currentDatastore);
        ServiceTemplateSetting targetDatastoreName = new ServiceTemplateSetting();
        targetDatastoreName.setDisplayName("Target Shared Datastore Name");
        targetDatastoreName.setId("target_shared_datastore_name");
        targetDatastoreName.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        targetDatastoreName.setRequired(false);
        // The target name and id come from the datastore chosen in migrateGateway, which was
        // matched by the requested id among the VM hierarchy's datastores.
        targetDatastoreName.setValue(sharedDatastore.getName());
        category.getParameters().add(targetDatastoreName);
        ServiceTemplateSetting targetDatastoreId = new ServiceTemplateSetting();
        targetDatastoreId.setDisplayName("Target Shared Datastore Id");
        targetDatastoreId.setId("target_shared_datastore_id");
        targetDatastoreId.setType(ServiceTemplateSetting.ServiceTemplateSettingType.STRING);
        targetDatastoreId.setRequired(false);
        targetDatastoreId.setValue(sharedDatastore.getId());
        category.getParameters().add(targetDatastoreId);
        // The category is attached to the component's resources so the deployer receives the three
        // settings with the VM component.
        vmComp.getResources().add(category);
    }

    /**
     * Creates a default ObjectMapper on first use unless one was injected through the setter; it
     * parses both the request JSON and the gateway facts.
     */
    public ObjectMapper getObjectMapper() {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
        }
        return objectMapper;
    }

    /**
     * Replaces the mapper used for all later parsing in this job instance.
     */
    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Looks up the BrownfieldService from the Spring application context on first use and caches
     * it. If there is no context and no service was set, it logs a warning and throws an
     * internal-error exception.
     */
    private BrownfieldService getBrownfieldService() {
        if (brownfieldService == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access BrownfieldService!");
                throw new AsmRuntimeException(AsmManagerMessages.internalError());
            }
            brownfieldService = ApplicationContextHolder.getContext().getBean(BrownfieldService.class);
        }

        return brownfieldService;
    }

    /**
     * A service set here is used directly, and the Spring context is never consulted.
     */
    public void setBrownfieldServiceService(BrownfieldService brownfieldService) {
        this.brownfieldService = brownfieldService;
    }
}
