/*
 * Imports networks from a vCenter that device inventory already holds. It unmarshals a request
 * naming the vCenter ref id and the chosen port groups, loads that device, and parses its facts
 * JSON into a map. The map is converted into a managed-object DTO. Port groups from all
 * datacenters are kept if they have a nonzero vlan_id and are among the chosen ids, after
 * duplicates are dropped. Each kept group becomes a dynamic public LAN network, and all of them go
 * to the network service in one import request. Any failure is caught, logged and recorded as a
 * localized error message, naming the ref id when it is known.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ScheduleImportNetworksJobRequest;
import com.selnenia.asm.asmcore.asmmanager.client.util.VcenterInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.asm.identitypool.api.network.model.ImportNetworksRequest;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;

public class ImportNetworksJob extends ASMInventoryJob
{
    private static final Logger logger = Logger.getLogger(ImportNetworksJob.class);

    /**
     * Data-map key whose string value is the marshalled ScheduleImportNetworksJobRequest.
     */
    public static final String IMPORT_NETWORKS_JOB_REQUEST_KEY = "IMPORT_NETWORKS_JOB_REQUEST_KEY";

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    protected void executeSafely(JobExecutionContext jobExecutionContext) {
        logger.info("Executing ImportNetworksJob...");

        // Declared outside the try so the catch block can still report the ref id once
        // unmarshalling has succeeded.
        ScheduleImportNetworksJobRequest importNetworksJobRequest = null;
        try
        {
            initializeFromJobContext(jobExecutionContext);

            String importNetworksJobRequestString = jobExecutionContext.getJobDetail().getJobDataMap()
                    .getString(ImportNetworksJob.IMPORT_NETWORKS_JOB_REQUEST_KEY);

            importNetworksJobRequest = MarshalUtil.unmarshal(ScheduleImportNetworksJobRequest.class, importNetworksJobRequestString);

            // A missing request or ref id is raised as an exception and handled by the catch block
            // below, like every other failure.
            if (null == importNetworksJobRequest || null == importNetworksJobRequest.getRefId())
                throw new Exception("No vCetner specified to import networks from!");

            logger.info(String.format("Importing networks from vCenter [%s].", importNetworksJobRequest.getRefId()));

            ObjectMapper objectMapper = new ObjectMapper();

            ManagedDevice managedDeviceDto = getDeviceInventoryService().getDeviceInventory(importNetworksJobRequest.getRefId());

            if (null == managedDeviceDto)
                throw new Exception(String.format("Could not get vCenter [%s] from device inventory!",
                        importNetworksJobRequest.getRefId()));

            // The inventory facts are a JSON string; they are read into a generic map before being
            // converted to the DTO.
            Map<String, Object> vcenterDevice = objectMapper.readValue(managedDeviceDto.getFacts(),
                    new TypeReference<HashMap<String, Object>>(){});

            if (null == vcenterDevice)
                throw new Exception(String.format("Could not parse vCenter [%s] facts!",
                        importNetworksJobRequest.getRefId()));

            ManagedObjectDTO vCenterManagedObjectDto = VcenterInventoryUtils.convertPuppetDeviceDetailsToDto(vcenterDevice);

            String vCenterRefId = importNetworksJobRequest.getRefId();
            // If this list is null, the selection filter below throws NullPointerException and the
            // job fails. An empty list selects nothing, so an empty import request is sent.
            List<String> selectedPortGroupIds = importNetworksJobRequest.getPortGroups();


            // Example: a port group with vlan_id 0 is dropped as untagged. One with vlan_id 100
            // whose id is in the chosen list becomes a network named after it, with VLAN 100.
            // vlan_id must be an Integer, or the int cast throws ClassCastException. distinct
            // relies on the port group's equals, and runs before the selection filter.
            List<Network> networksToImport = vCenterManagedObjectDto.getDatacenters().stream()
                    .flatMap(dataCenter -> dataCenter.getPortGroups().stream())
                    .filter(portGroup -> null != portGroup && null != portGroup.getAttribute("vlan_id") &&
                            0 != (int)portGroup.getAttribute("vlan_id"))  // only import tagged port groups
                    .distinct() // skip duplicate port groups
                    .filter(portGroup -> selectedPortGroupIds.stream().anyMatch(selectedPortGroupId -> selectedPortGroupId.equals(portGroup.getId()))) // only import selected port group networks
                    .map(portGroup -> {

                        Network network = new Network();
                        network.setName(portGroup.getName());
                        network.setDescription(String.format("Auto-created network, imported from %s.", vCenterRefId));
                        network.setType(NetworkType.PUBLIC_LAN);
                        network.setVlanId((int)portGroup.getAttribute("vlan_id"));
                        network.setStatic(false);

                        return network;
                    }).collect(Collectors.toList());

            // All chosen networks are sent in a single request, not one call per network.
            ImportNetworksRequest importNetworksRequest = new ImportNetworksRequest(networksToImport);

            getNetworkService().importNetworks(importNetworksRequest);

            logger.info(String.format("Successfully imported networks from [%s].", importNetworksJobRequest.getRefId()));

            LocalizableMessageService.getInstance().logMsg(
                    AsmManagerMessages.importNetworksJobFinished(importNetworksJobRequest.getRefId()),
                    LogMessage.LogSeverity.INFO, LogMessage.LogCategory.NETWORK_CONFIGURATION);
        }
        catch (Throwable t)
        {
            logger.error("ImportNetworksJob failed!", t);
            setJobStatus(JobStatus.FAILED);

            LocalizableMessageService.getInstance().logMsg(
                    AsmManagerMessages.importNetworksJobFailed(null != importNetworksJobRequest ? importNetworksJobRequest.getRefId() : null),
                    LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.NETWORK_CONFIGURATION);
        }
    }
}
