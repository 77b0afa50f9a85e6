package com.selnenia.asm.asmcore.asmmanager.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.orion.jobmgr.JobManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.quartz.JobDetail;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;

/**
 * The device inventory service bean over the asm_manager database: adding, counting, updating,
 * finding by certificate name, exporting and removing devices, and cancelling a scheduled
 * firmware update.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
class DeviceInventoryServiceTest {

    @Autowired
    private IDeviceInventoryService deviceInventoryService;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private JobManager jobManager;

    @Test
    void devicesAreAddedCountedUpdatedExportedAndRemoved() {
        String certName = "switch-" + UUID.randomUUID();
        ManagedDevice device = new ManagedDevice();
        device.setDisplayName("top of rack");
        device.setDeviceType(DeviceType.vcenter);
        device.setPuppetCertName(certName);
        String refId = deviceInventoryService.createDeviceInventory(Collections.singletonList(device))[0].getRefId();
        try {
            assertNotNull(refId);
            assertEquals(DeviceState.READY, deviceInventoryService.getDeviceInventory(refId).getState());
            assertEquals(1, deviceInventoryService.getDeviceTotalCount(
                    Collections.singletonList("eq,puppetCertName," + certName)));

            ManagedDevice change = new ManagedDevice();
            change.setIpAddress("10.1.1.1");
            assertEquals(refId, deviceInventoryService.updateDeviceInventory(refId, change, false).getRefId());
            change.setIpAddress(null);
            change.setState(DeviceState.PENDING);
            assertEquals(DeviceState.PENDING,
                    deviceInventoryService.updateDeviceInventoryByCertName(certName, change).getState());
            ManagedDevice stored = deviceInventoryService.getDeviceInventoryByCertName(certName);
            assertEquals(Arrays.asList(refId, "top of rack", "10.1.1.1"),
                    Arrays.asList(stored.getRefId(), stored.getDisplayName(), stored.getIpAddress()));

            ByteArrayOutputStream csv = new ByteArrayOutputStream();
            deviceInventoryService.exportAllDevices(csv);
            String text = csv.toString(StandardCharsets.UTF_8);
            assertTrue(text.startsWith("Ref Id,Display Name,"));
            assertTrue(text.contains("\"" + refId + "\",\"top of rack\",\"\",\"10.1.1.1\",\"vcenter\",\"" + certName
                    + "\",\"PENDING\","), text);
        } finally {
            deviceInventoryService.deleteDeviceInventory(refId, false);
        }
        assertNull(deviceInventoryService.getDeviceInventory(refId));
        assertNull(deviceInventoryService.getDeviceInventoryByCertName(certName));
        assertEquals(404, assertThrows(LocalizedWebApplicationException.class,
                () -> deviceInventoryService.updateDeviceInventory(refId, new ManagedDevice(), true)).getResponse().getStatus());
        assertEquals(404, assertThrows(LocalizedWebApplicationException.class,
                () -> deviceInventoryService.updateDeviceInventoryByCertName(certName, new ManagedDevice())).getResponse().getStatus());
    }

    @Test
    void cancellingAScheduledFirmwareUpdateFreesItsDevice() throws Exception {
        ManagedDevice device = new ManagedDevice();
        device.setState(DeviceState.PENDING);
        String refId = deviceInventoryService.createDeviceInventory(Collections.singletonList(device))[0].getRefId();
        try {
            JobDetail job = jobManager.createNamedJob(ManagerFoundationTest.ProbeJob.class);
            job.getJobDataMap().put("refId", refId);
            jobManager.scheduleJob(job, TriggerBuilder.newTrigger().forJob(job)
                    .startAt(new Date(System.currentTimeMillis() + 3_600_000)).build());
            String jobName = job.getJobDataMap().getString("JMJobHistoryJobName");

            assertEquals(HttpStatus.NO_CONTENT, deviceInventoryService.cancelScheduledFirmwareUpdate(jobName));
            assertEquals(DeviceState.READY, deviceInventoryService.getDeviceInventory(refId).getState());
            assertNull(jobManager.getJobDetail(job.getKey()));
            assertEquals(HttpStatus.NOT_FOUND, deviceInventoryService.cancelScheduledFirmwareUpdate(jobName));
        } finally {
            deviceInventoryDAO.deleteDeviceInventory(refId);
        }
        assertEquals(HttpStatus.NOT_FOUND, deviceInventoryService.cancelScheduledFirmwareUpdate("no-such-job"));
    }
}
