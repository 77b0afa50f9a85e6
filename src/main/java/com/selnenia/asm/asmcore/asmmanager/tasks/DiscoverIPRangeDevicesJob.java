/*
 * Runs a discovery of the servers in IP ranges that DiscoverIPRangeDevicesService stored: for each
 * address it makes a server discovery request of the server app, runs it through the discovery
 * manager (the server app's discovery provider inventories and saves the server), records what the
 * address gave and puts the server found into the device inventory, under the server's ref id.
 * The server discovery requests it made are deleted again.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.app.rest.DiscoverIPRangeDevicesService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoverIPRangeDeviceRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryStatus;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceDiscoverEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DiscoveryResultEntity;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.discovery.api.IDiscoveryManager;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.asm.server.client.discovery.IServerDiscoveryRequestService;
import com.selnenia.pg.asm.server.client.discovery.ServerDiscoveryRequest;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestRef;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;

/**
 * The DAO and service getters it uses (device discover, discovery result, server device, device
 * inventory, firmware util, executor) are inherited from ASMInventoryJob.
 */
public class DiscoverIPRangeDevicesJob extends ASMInventoryJob {

    private static final Logger logger = Logger.getLogger(DiscoverIPRangeDevicesJob.class);

    /** Data-map key whose value is the id of the discovery to run. */
    public static final String DISCOVERY_REQUEST_ID_KEY = "DISCOVERY_REQUEST_ID";

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    protected void executeSafely(JobExecutionContext jobExecutionContext) {
        initializeFromJobContext(jobExecutionContext);
        // The id is read from the job detail's own data map only, not from the trigger's data.
        String id = jobExecutionContext.getJobDetail().getJobDataMap().getString(DISCOVERY_REQUEST_ID_KEY);
        DeviceDiscoverEntity request = getDeviceDiscoverDAO().getDiscoveryRequest(id);
        // A missing discovery ends the job FAILED without saving anything.
        if (request == null) {
            logger.error("No discovery " + id + " to run");
            setJobStatus(JobStatus.FAILED);
            return;
        }
        ExecutorService executor = null;
        try {
            // Each target is {address, credentialId}: a range that expands to three addresses with
            // credential A gives three pairs, each carrying A. Nothing here removes addresses that
            // appear in more than one range, so such an address is discovered once per range.
            List<String[]> targets = new ArrayList<>();
            for (DiscoverIPRangeDeviceRequest range : DiscoverIPRangeDevicesService.readIpRanges(request)) {
                for (String address : DiscoverIPRangeDevicesService.expandIpRange(range)) {
                    targets.add(new String[] {address, range.getCredentialId()});
                }
            }
            List<String> addresses = new ArrayList<>();
            targets.forEach(target -> addresses.add(target[0]));
            executor = getExecutorService(addresses);
            List<Future<DiscoveryResultEntity>> results = new ArrayList<>();
            for (String[] target : targets) {
                // Each address is discovered as its own task on the executor.
                results.add(executor.submit(() -> discover(id, target[0], target[1])));
            }
            int found = 0;
            // get() waits for the results in submission order. A task that threw surfaces as
            // ExecutionException and sends the whole discovery to the catch, while the other tasks
            // keep running.
            for (Future<DiscoveryResultEntity> result : results) {
                if (result.get().getStatus() == DiscoveryStatus.SUCCESS) {
                    found++;
                }
            }
            // One success is enough: 1 of 10 addresses found gives SUCCESS with foundMessage(1,
            // 10). With none found the discovery is FAILED, but the job itself is still recorded
            // SUCCESSFUL.
            request.setStatus(found > 0 ? DiscoveryStatus.SUCCESS : DiscoveryStatus.FAILED);
            request.setStatusMessage(DiscoverIPRangeDevicesService.foundMessage(found, targets.size()));
            setJobStatus(JobStatus.SUCCESSFUL);
        } catch (Exception e) {
            logger.error("Discovery " + id + " failed", e);
            request.setStatus(DiscoveryStatus.FAILED);
            // String.valueOf turns a null exception message into "null" rather than failing.
            request.setStatusMessage(String.valueOf(e.getMessage()));
            setJobStatus(JobStatus.FAILED);
        } finally {
            if (executor != null) {
                // shutdown accepts no new tasks and does not wait for or cancel the running ones.
                executor.shutdown();
            }
            // Saved on both paths. If saving throws, the exception leaves executeSafely and
            // AsmDefaultJob.execute records FAILED.
            request.setUpdatedDate(new Date());
            getDeviceDiscoverDAO().saveDiscoveryRequest(request);
        }
        // Reached only when the save succeeded.
        logger.info("Discovery " + id + ": " + request.getStatusMessage());
    }

    /**
     * Discovers the server at one address and records what it gave.
     */
    private DiscoveryResultEntity discover(String requestId, String ipAddress, String credentialId) {
        DiscoveryResultEntity result = new DiscoveryResultEntity();
        result.setParentJobId(requestId);
        result.setIpAddress(ipAddress);
        // Looked up outside the try, so a missing context or bean fails the whole task instead of
        // producing a FAILED result for this address.
        IServerDiscoveryRequestService requestService = ApplicationContextHolder.getContext()
                .getBean(IServerDiscoveryRequestService.class);
        // Stays null until the request is created, so the finally block deletes only a request
        // that exists.
        String serverRequestId = null;
        try {
            ServerDiscoveryRequest serverRequest = new ServerDiscoveryRequest();
            serverRequest.setIpAddress(ipAddress);
            serverRequest.setCredentialId(credentialId);
            serverRequest = requestService.createDiscoveryRequest(serverRequest);
            serverRequestId = serverRequest.getRefId();

            JrafDiscoveryRequestRef ref = new JrafDiscoveryRequestRef();
            // The reference carries the new request's ref id and type, so the discovery manager
            // runs exactly that request.
            ref.setRefId(serverRequest.getRefId());
            ref.setRefType(serverRequest.getRefType());
            DiscoveryResult discovered = ApplicationContextHolder.getContext().getBean(IDiscoveryManager.class)
                    .discoverDevicesByRequestRef(ref);
            // The outcome for this address is looked up in the result by the server request's ref
            // id.
            if (discovered.isSuccessful(serverRequestId)) {
                Server server = getServerDeviceService().getServer(discovered.getDeviceRef(serverRequestId).getRefId());
                result.setRefId(server.getRefId());
                result.setServiceTag(server.getServiceTag());
                result.setModel(server.getModel());
                // The device type must be set before addToInventory, which copies it from the
                // result.
                result.setDeviceType(DiscoverIPRangeDevicesService.toDeviceType(server.getServerType()));
                addToInventory(server, result);
                result.setStatus(DiscoveryStatus.SUCCESS);
            } else {
                result.setStatus(DiscoveryStatus.FAILED);
                // A null exception or message here raises NullPointerException, which the catch
                // below turns into a FAILED result.
                result.setStatusMessage(discovered.getException(serverRequestId).getEEMILocalizableMessage()
                        .getDisplayMessage().localize());
            }
        } catch (RuntimeException e) {
            logger.warn("Discovery of " + ipAddress + " failed", e);
            result.setStatus(DiscoveryStatus.FAILED);
            result.setStatusMessage(String.valueOf(e.getMessage()));
        } finally {
            if (serverRequestId != null) {
                // Deleted whatever the outcome. A failing delete throws from the finally block,
                // replaces the outcome and fails the task's Future.
                requestService.deleteDiscoveryRequest(serverRequestId);
            }
        }
        // Every address gets a saved result; the job counts the status of the entity this returns.
        return getDiscoveryResultDAO().createDiscoveryResult(result);
    }

    /**
     * Adds the server to the inventory, or updates it there when it is there already, with the
     * firmware components the discovery read.
     */
    private void addToInventory(Server server, DiscoveryResultEntity result) {
        // Built from the server, plus the address and device type recorded in the discovery
        // result.
        ManagedDevice device = new ManagedDevice();
        device.setRefId(server.getRefId());
        device.setDisplayName(server.getDisplayName());
        device.setServiceTag(server.getServiceTag());
        device.setIpAddress(result.getIpAddress());
        device.setDeviceType(result.getDeviceType());
        // Whether to create or update is decided by looking up the server's ref id.
        if (getDeviceInventoryService().getDeviceInventory(server.getRefId()) == null) {
            getDeviceInventoryService().createDeviceInventory(Collections.singletonList(device));
        } else {
            getDeviceInventoryService().updateDeviceInventory(server.getRefId(), device, false);
        }
        // The firmware inventory of the device is refreshed both after a create and after an
        // update.
        getFirmwareUtil().updateFirmwareDeviceInventory(server.getRefId(), false);
    }
}
