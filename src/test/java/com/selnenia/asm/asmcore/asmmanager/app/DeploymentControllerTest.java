/*
 * Runs deployments on the manager through MockMvc in a full application context; inventory devices
 * are written straight through the DAO and, in one test, volume and datastore rows through raw
 * SQL. addServer and addDevice record each device they create and every test lists the deployment
 * ids it makes, so the AfterEach can delete the deployments over REST and then the devices; a test
 * that deletes a deployment itself takes it off the list. Asynchronous runs are followed with
 * awaitStatus, which polls until the expected status comes. The template and deployment helpers
 * build a one-server JSON template on a network of its own, which some tests change by string
 * replacement.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static com.selnenia.asm.asmcore.asmmanager.app.ManagerDatabase.sql;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DeviceState;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedState;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.nodefilter.NodeFilterBase;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * Deployments of a template with a server component on two servers of the inventory, run by the
 * deployer stand-in (stubs/deployer): their lifecycle, lookups, server selection, logs,
 * networking and compliance.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class DeploymentControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Ref ids of the devices created by addServer and addDevice; JUnit makes a new instance for
     * each test, so the list holds only the current test's devices.
     */
    private final List<String> devices = new ArrayList<>();

    /**
     * Deployment ids that the teardown deletes over REST, expecting 204 for each.
     */
    private final List<String> deployments = new ArrayList<>();

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void jobsUseThisContext(@Autowired ApplicationContext context) {
        new ApplicationContextHolder().setApplicationContext(context);
    }

    @AfterEach
    void removeDeploymentsAndDevices() throws Exception {
        // Deployments are deleted first, while the devices they name still exist.
        for (String id : deployments) {
            mockMvc.perform(delete("/Deployment/" + id)).andExpect(status().isNoContent());
        }
        devices.forEach(deviceInventoryDAO::deleteDeviceInventory);
    }

    @Test
    void deploymentsAreCreatedRunListedChangedCancelledAndDeleted() throws Exception {
        DeviceInventoryEntity first = addServer("10.8.0.1", null);
        DeviceInventoryEntity second = addServer("10.8.0.2", null);
        String name = "service-" + UUID.randomUUID();
        // A new deployment comes back IN_PROGRESS at once and moves its server to PENDING while
        // the run goes on.
        JsonNode created = json(mockMvc.perform(json(post("/Deployment"), deployment(name, first.getRefId())))
                .andExpect(status().isOk()).andReturn());
        String id = created.get("id").asText();
        deployments.add(id);
        assertEquals("IN_PROGRESS", created.get("status").asText());
        assertEquals(DeviceState.PENDING, deviceInventoryDAO.getDeviceInventory(first.getRefId()).getState());
        // The same name on the other server is 409, and so is a new name on the already used first
        // server.
        assertEquals(409, errorStatus(mockMvc, json(post("/Deployment"), deployment(name, second.getRefId()))));
        assertEquals(409, errorStatus(mockMvc, json(post("/Deployment"), deployment("other-" + name, first.getRefId()))));
        // Once the run is COMPLETE, the server is DEPLOYED.
        awaitStatus(id, "COMPLETE");
        assertEquals(DeviceState.DEPLOYED, deviceInventoryDAO.getDeviceInventory(first.getRefId()).getState());

        // Filtered by the unique name and sorted by newest first, without the template, the list
        // holds one entry whose device is the first server.
        mockMvc.perform(get("/Deployment").param("filter", "eq,name," + name).param("sort", "-createdDate")
                        .param("includeTemplate", "false"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].deploymentDevice[0].refId").value(first.getRefId()));
        // a deployment of two users is one row of a page
        String other = json(mockMvc.perform(json(post("/Deployment"), deployment(name + "-b", null))).andReturn()).get("id").asText();
        // This second deployment has no server in its template, so it does not clash with the
        // first one over a device.
        deployments.add(other);
        // co,name matches both deployments; sorted by name, the base name comes before name +
        // "-b", so offset 1 and limit 1 return the second one alone.
        mockMvc.perform(get("/Deployment").param("filter", "co,name," + name).param("sort", "name").param("offset", "1")
                .param("limit", "1")).andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].id").value(other));
        // The CSV export is asynchronous: getAsyncResult waits for it before the body is read.
        MvcResult export = mockMvc.perform(get("/Deployment/export/csv")).andReturn();
        export.getAsyncResult();
        // The name is found as a quoted CSV field.
        assertTrue(export.getResponse().getContentAsString().contains("\"" + name + "\""));

        // the server component moves to the second server: the first one is ready again
        mockMvc.perform(json(put("/Deployment/" + id), "{\"deploymentDescription\":\"moved\",\"serviceTemplate\":"
                + template(second.getRefId()) + "}")).andExpect(jsonPath("$.status").value("IN_PROGRESS"));
        // Checked right after the PUT, so the first server is released as part of the update
        // request itself.
        assertEquals(DeviceState.READY, deviceInventoryDAO.getDeviceInventory(first.getRefId()).getState());
        // Cancel ends the run as ERROR and marks the second server CANCELLED; a second cancel is
        // refused with 400.
        mockMvc.perform(json(post("/Deployment/" + id + "/cancel"), "{}")).andExpect(jsonPath("$.status").value("ERROR"));
        assertEquals(DeviceState.CANCELLED, deviceInventoryDAO.getDeviceInventory(second.getRefId()).getState());
        assertEquals(400, errorStatus(mockMvc, json(post("/Deployment/" + id + "/cancel"), "{}")));

        // With serversManagedState=reserved, the server goes back to READY with managed state
        // RESERVED.
        mockMvc.perform(delete("/Deployment/" + id).param("serversManagedState", "reserved")).andExpect(status().isNoContent());
        // Taken off the list, since the deployment is already gone.
        deployments.remove(id);
        DeviceInventoryEntity released = deviceInventoryDAO.getDeviceInventory(second.getRefId());
        assertEquals(DeviceState.READY + " " + ManagedState.RESERVED, released.getState() + " " + released.getManagedState());
        // Reading the deployment now is 404, yet a second delete still answers 204.
        assertEquals(404, errorStatus(mockMvc, get("/Deployment/" + id)));
        mockMvc.perform(delete("/Deployment/" + id)).andExpect(status().isNoContent());
    }

    @Test
    void deploymentsAreValidatedAndFoundByDeviceNetworkAndAddress() throws Exception {
        DeviceInventoryEntity server = addServer("10.8.1.1", null);
        String name = "service-" + UUID.randomUUID();
        // A template that points at an unknown device is reported invalid, with two messages, by
        // the validate endpoint.
        mockMvc.perform(json(post("/Deployment/validate"), "{\"serviceTemplate\":" + template("no-such-device") + "}"))
                .andExpect(jsonPath("$.deploymentValid.valid").value(false))
                .andExpect(jsonPath("$.deploymentValid.messages.length()").value(2));
        // The same template on a real server validates as valid.
        mockMvc.perform(json(post("/Deployment/validate"), deployment(name, server.getRefId())))
                .andExpect(jsonPath("$.deploymentValid.valid").value(true));
        String id = json(mockMvc.perform(json(post("/Deployment"), deployment(name, server.getRefId()))).andReturn())
                .get("id").asText();
        deployments.add(id);

        // Lookups by device, by the template's network id net-<refId>, and by IP address all find
        // this deployment.
        mockMvc.perform(get("/Deployment/device/" + server.getRefId())).andExpect(jsonPath("$[0].id").value(id));
        mockMvc.perform(get("/Deployment/network/net-" + server.getRefId())).andExpect(jsonPath("$[0].id").value(id));
        mockMvc.perform(json(post("/Deployment/getcomponentbyips"), "{\"ipAddress\":[\"10.9.1.1\",\"10.8.1.1\"]}"))
                .andExpect(jsonPath("$.components[?(@.deploymentId == '" + id + "')].ipAddress", hasItem("10.9.1.1")))
                .andExpect(jsonPath("$.components[?(@.deploymentId == '" + id + "')].ipAddress", hasItem("10.8.1.1")));
        assertEquals(404, errorStatus(mockMvc, get("/Deployment/device/no-such-device")));

        // Removing user 7 from deployments leaves this one with user 8 alone out of the 7 and 8 it
        // was made with.
        mockMvc.perform(delete("/Deployment/users").param("userId", "7")).andExpect(status().isNoContent());
        mockMvc.perform(get("/Deployment/" + id)).andExpect(jsonPath("$.assignedUserIds.length()").value(1));
        // Removing the device empties both the device list of the deployment and its template
        // components, and sets the server back to READY.
        mockMvc.perform(delete("/Deployment/device/" + server.getRefId())).andExpect(status().isNoContent());
        mockMvc.perform(get("/Deployment/" + id)).andExpect(jsonPath("$.deploymentDevice.length()").value(0))
                .andExpect(jsonPath("$.serviceTemplate.components.length()").value(0));
        assertEquals(DeviceState.READY, deviceInventoryDAO.getDeviceInventory(server.getRefId()).getState());
    }

    @Test
    void serversArePickedByTheServerFilters() throws Exception {
        DeviceInventoryEntity first = addServer("10.8.2.1", null);
        DeviceInventoryEntity second = addServer("10.8.2.2", null);
        // self-encrypting drives asked for: no server of the inventory has any
        String sed = template(null).replace("\"id\":\"asm::server\",\"parameters\":[",
                "\"id\":\"asm::server\",\"parameters\":[{\"id\":\"encryption_type\",\"value\":\"sed\"},");
        // Asking /filter/1 for such a template is refused with 400, because no server in the
        // inventory has those drives.
        assertEquals(400, errorStatus(mockMvc, json(post("/Deployment/filter/1"), sed)));

        // the filters do not judge these two servers
        System.setProperty(NodeFilterBase.FILTER_OFF_PROPERTY, first.getIpAddress() + "," + second.getIpAddress());
        try {
            JsonNode picked = json(mockMvc.perform(json(post("/Deployment/filter/2"), sed)).andExpect(status().isOk()).andReturn());
            // Two different servers are picked, not one server twice.
            assertEquals(2, picked.get("selectedServers").size());
            assertNotEquals(picked.get("selectedServers").get(0).get("refId").asText(),
                    picked.get("selectedServers").get(1).get("refId").asText());
        } finally {
            System.clearProperty(NodeFilterBase.FILTER_OFF_PROPERTY);
        }
    }

    @Test
    void logsNetworksConnectivityAndComplianceOfADeployment() throws Exception {
        DeviceInventoryEntity server = addServer("10.8.3.1", null);
        // A top of rack switch whose facts show port ethernet1/1/7 facing this server's service
        // tag and ethernet1/1/8 facing another system; it gets no IP address.
        addServer(null, "{\"interfaces\":{\"ethernet1/1/7\":{\"mtu\":9216,\"remote_neighbor\":{\"system_name\":\""
                + server.getServiceTag() + "\"}},\"ethernet1/1/8\":{\"remote_neighbor\":{\"system_name\":\"other\"}}}}");
        String id = json(mockMvc.perform(json(post("/Deployment"), deployment("service-" + UUID.randomUUID(), server.getRefId())))
                .andReturn()).get("id").asText();
        deployments.add(id);
        awaitStatus(id, "COMPLETE");

        // The deployer logs hold a message that contains "completed".
        mockMvc.perform(get("/Deployment/asmdeployerogs/" + id))
                .andExpect(jsonPath("$[*].message", hasItem(containsString("completed"))));
        // The node name is the device type and the service tag in lower case, for example
        // rackserver-st1a2b3c.
        String certName = "rackserver-" + server.getServiceTag().toLowerCase();
        // Filtered to notice entries, the first log line names the asm::server resource applied to
        // that node.
        mockMvc.perform(get("/Deployment/" + id + "/puppetLogs/" + certName).param("filter", "eq,category,notice"))
                .andExpect(jsonPath("$[0].message").value("Applying asm::server '" + certName + "'"));
        assertEquals(404, errorStatus(mockMvc, get("/Deployment/" + id + "/puppetLogs/no-such-node")));

        // The server's networking lists the template's network, named workload.
        mockMvc.perform(get("/Deployment/serverNetworking/" + id + "/" + server.getRefId()))
                .andExpect(jsonPath("$.networks[0].name").value("workload"));
        assertEquals(404, errorStatus(mockMvc, get("/Deployment/serverNetworking/" + id + "/no-such-server")));
        // Only the port whose neighbour is this server's service tag counts: one port,
        // ethernet1/1/7.
        mockMvc.perform(get("/Deployment/connectivity/" + server.getRefId()))
                .andExpect(jsonPath("$.switchPorts.length()").value(1))
                .andExpect(jsonPath("$.switchPorts[0].port").value("ethernet1/1/7"));
        // The compliance report lists this server by service tag; an unknown deployment is 404.
        mockMvc.perform(get("/Deployment/" + id + "/firmware/compliancereport"))
                .andExpect(jsonPath("$[0].serviceTag").value(server.getServiceTag()));
        assertEquals(404, errorStatus(mockMvc, get("/Deployment/no-such-deployment/firmware/compliancereport")));
    }

    @Test
    void storageVolumesAndVclsMigrationOfADeployment() throws Exception {
        // Eight UUID characters go into the storage ids and SQL row ids so that each run's rows
        // are unique.
        String suffix = UUID.randomUUID().toString().substring(0, 8);
        DeviceInventoryEntity server = addServer("10.8.4.1", null);
        // Gateway facts with one protection domain, pd-<suffix>, holding storage pool sp-<suffix>
        // named SP1.
        DeviceInventoryEntity gateway = addDevice(DeviceType.scaleio, "{\"protection_domain_list\":[{\"general\":"
                + "{\"id\":\"pd-" + suffix + "\",\"name\":\"PD1\"},\"storage_pool_list\":[{\"id\":\"sp-" + suffix
                + "\",\"name\":\"SP1\"}]}]}");
        // Inventory tree with datacenter dc1, cluster c1, host h1 and one VM named vCLS-1, flagged
        // vcls_vm and placed on local-ds-1.
        DeviceInventoryEntity vcenter = addDevice(DeviceType.vcenter, "{\"id\":\"vc\",\"name\":\"vc\",\"type\":"
                + "\"VirtualCenter\",\"children\":[{\"id\":\"dc1\",\"name\":\"dc1\",\"type\":\"Datacenter\",\"children\":"
                + "[{\"id\":\"c1\",\"name\":\"c1\",\"type\":\"ClusterComputeResource\",\"children\":[{\"id\":\"h1\","
                + "\"name\":\"h1\",\"type\":\"HostSystem\",\"children\":[{\"id\":\"vm1\",\"name\":\"vCLS-1\",\"type\":"
                + "\"VirtualMachine\",\"attributes\":{\"vcls_vm\":true,\"datastore\":[{\"name\":\"local-ds-1\"}]}}]}]}]}]}");
        String volumeId = "vol-" + suffix;
        // A volume on the gateway's pool and a non-local datastore in dc1 backed by it; the
        // finally block deletes them, the datastore before the volume it refers to.
        sql("INSERT INTO volume (id, name, size, gateway_id, storage_pool) VALUES (?, 'powerflex-service-vol-1', 16777216, ?, ?)",
                volumeId, gateway.getRefId(), "sp-" + suffix);
        sql("INSERT INTO datastore (id, name, vcenter_id, datacenter_id, datacenter_name, local, volume_id) "
                + "VALUES (?, 'powerflex-c1-ds-1', ?, 'dc1', 'dc1', false, ?)", "ds-" + suffix, vcenter.getRefId(), volumeId);
        try {
            // Puts a hyperconverged gateway component and a cluster component on dc1/c1 in front
            // of the server component by string replacement.
            String template = template(server.getRefId()).replace("\"components\":[", "\"components\":["
                    + "{\"id\":\"gateway-1\",\"name\":\"gateway\",\"type\":\"SCALEIO\",\"subType\":\"HYPERCONVERGED\","
                    + "\"asmGUID\":\"" + gateway.getRefId() + "\"},{\"id\":\"cluster-1\",\"name\":\"cluster\",\"type\":"
                    + "\"CLUSTER\",\"asmGUID\":\"" + vcenter.getRefId() + "\",\"resources\":[{\"id\":\"asm::cluster\",\"parameters\":[{\"id\":\"asm_guid\",\"value\":\""
                    + vcenter.getRefId() + "\"},{\"id\":\"datacenter\",\"value\":\"dc1\"},{\"id\":\"cluster\",\"value\":\"c1\"}]}]},");
            String id = json(mockMvc.perform(json(post("/Deployment"), "{\"deploymentName\":\"storage-" + suffix
                    + "\",\"serviceTemplate\":" + template + "}")).andExpect(status().isOk()).andReturn()).get("id").asText();
            deployments.add(id);
            awaitStatus(id, "COMPLETE");

            // The deployment's datastores include the datastore inserted above.
            mockMvc.perform(get("/Deployment/" + id + "/datastores")).andExpect(jsonPath("$[0].name").value("powerflex-c1-ds-1"));
            // Migration info: the flagged VM, its current local datastore, the inserted datastore
            // as destination, and pool SP1 taken from the gateway facts.
            mockMvc.perform(get("/Deployment/" + id + "/vclsvmsmigrateinfo"))
                    .andExpect(jsonPath("$.vclsVms[0]").value("vCLS-1"))
                    .andExpect(jsonPath("$.currentDatastores[0]").value("local-ds-1"))
                    .andExpect(jsonPath("$.destinationDatastores[0]").value("powerflex-c1-ds-1"))
                    .andExpect(jsonPath("$.protectionDomains[0].storagePools[0].name").value("SP1"));

            // A resize to 33554432, twice the inserted size, answers 204; a resize with an empty
            // body is then refused with 409.
            mockMvc.perform(json(post("/Deployment/" + id + "/resizevolume"), "{\"volume\":{\"id\":\"" + volumeId
                    + "\",\"sizeInKb\":33554432}}")).andExpect(status().isNoContent());
            assertEquals(409, errorStatus(mockMvc, json(post("/Deployment/" + id + "/resizevolume"), "{}")));
            // Waits for the run to complete before the next storage change is sent.
            awaitStatus(id, "COMPLETE");
            mockMvc.perform(json(post("/Deployment/" + id + "/addvolumes"), "{\"newVolumes\":[{\"volume\":{\"name\":\"data-"
                    + suffix + "\",\"sizeInKb\":16777216,\"storagePoolId\":\"sp-" + suffix + "\"}}]}"))
                    .andExpect(status().isNoContent());
            awaitStatus(id, "COMPLETE");
            // Migration is asked for with this test's protection domain and pool ids and answers
            // 204.
            mockMvc.perform(json(post("/Deployment/migratevclsvms"), "{\"deploymentId\":\"" + id + "\",\"protectionDomainId\":\"pd-"
                    + suffix + "\",\"storagePoolId\":\"sp-" + suffix + "\"}")).andExpect(status().isNoContent());
            // Collects the names of all template components to check the storage that the calls
            // above left behind.
            JsonNode storages = json(mockMvc.perform(get("/Deployment/" + id)).andReturn()).get("serviceTemplate").get("components");
            List<String> names = new ArrayList<>();
            storages.forEach(component -> names.add(component.get("name").asText()));
            // The names must include the inserted volume, the added data-<suffix> volume and a
            // -vol-2 volume; on failure the message lists all names.
            assertTrue(names.containsAll(List.of("powerflex-service-vol-1", "data-" + suffix, "powerflex-service-vol-2")), names::toString);
        } finally {
            // Rows added through SQL are removed here even when an assertion failed.
            sql("DELETE FROM datastore WHERE id = ?", "ds-" + suffix);
            sql("DELETE FROM volume WHERE id = ?", volumeId);
        }
    }

    /** Adds a rack server (or, with facts, a top of rack switch) to the inventory, ready. */
    private DeviceInventoryEntity addServer(String ipAddress, String facts) {
        // A random ref id and an "ST" plus six-character tag keep each run's rows apart; the ref
        // id goes into devices for the teardown.
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(UUID.randomUUID().toString());
        device.setServiceTag("ST" + UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        device.setIpAddress(ipAddress);
        device.setDeviceType(facts == null ? DeviceType.rackserver : DeviceType.torswitch);
        device.setFacts(facts);
        deviceInventoryDAO.createDeviceInventory(device);
        devices.add(device.getRefId());
        return device;
    }

    /**
     * Like addServer, but for any device type and without an IP address.
     */
    private DeviceInventoryEntity addDevice(DeviceType type, String facts) {
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(UUID.randomUUID().toString());
        device.setServiceTag("ST" + UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        device.setDeviceType(type);
        device.setFacts(facts);
        deviceInventoryDAO.createDeviceInventory(device);
        devices.add(device.getRefId());
        return device;
    }

    /** A template with one server component on the device (none when null), on a network of its own. */
    private static String template(String deviceId) {
        // The network id follows the device, net-<refId>, or net-null when deviceId is null, and
        // /Deployment/network looks it up by that id.
        String network = "net-" + deviceId;
        return "{\"templateName\":\"web\",\"networks\":[{\"id\":\"" + network + "\",\"name\":\"workload\",\"type\":\"PUBLIC_LAN\"}],"
                + "\"components\":[{\"id\":\"server-1\",\"name\":\"web-1\",\"type\":\"SERVER\","
                + (deviceId == null ? "" : "\"asmGUID\":\"" + deviceId + "\",")
                + "\"resources\":[{\"id\":\"asm::server\",\"parameters\":[{\"id\":\"os_host_name\",\"value\":\"web-1\"},"
                + "{\"id\":\"network_configuration\",\"networkIpAddressList\":[{\"id\":\"" + network
                + "\",\"ipAddress\":\"10.9.1.1\"}]}]}]}]}";
    }

    private static String deployment(String name, String deviceId) {
        // Every deployment made here is assigned users 7 and 8, which the user removal test
        // depends on.
        return "{\"deploymentName\":\"" + name + "\",\"assignedUserIds\":[\"7\",\"8\"],\"serviceTemplate\":" + template(deviceId) + "}";
    }

    /**
     * Polls every 250 ms, at most 40 times (about 10 seconds), stopping at the expected status;
     * any other last status fails the assert.
     */
    private void awaitStatus(String id, String expected) throws Exception {
        String status = null;
        for (int i = 0; i < 40 && !expected.equals(status); i++) {
            Thread.sleep(250);
            status = json(mockMvc.perform(get("/Deployment/" + id)).andReturn()).get("status").asText();
        }
        assertEquals(expected, status);
    }

    /**
     * Sets the JSON content type and the body on any MockMvc request builder.
     */
    private static RequestBuilder json(org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request,
            String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private JsonNode json(MvcResult result) throws Exception {
        return mapper.readTree(result.getResponse().getContentAsString());
    }
}
