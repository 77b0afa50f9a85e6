/*
 * Exercises the service template REST endpoints through MockMvc in the full application context.
 * create() records each new template id, and after every test those templates are deleted through
 * the endpoint and the added devices through the DAO, so cleanup happens even when assertions
 * fail. Templates are written as JSON strings by template(): a draft with network net-1 "workload"
 * and one server component "server-1" named "web-1". Tests vary it with string replace, so
 * replacements must match its text exactly. Networks and OS images come from the network service,
 * its secured RestTemplate, or direct SQL, and are removed in finally blocks.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static com.selnenia.asm.asmcore.asmmanager.app.ManagerDatabase.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.nodefilter.NodeFilterBase;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.asm.identitypool.api.network.model.ImportNetworksRequest;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

/**
 * Service templates: stored, listed, copied, exported with a password and uploaded again (as they
 * are or configured with this manager's networks and images), and their components made from the
 * default template and mapped onto the servers of the inventory.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class ServiceTemplateControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * These are ids of templates to delete after each test; a test that deletes one itself takes
     * it off this list.
     */
    private final List<String> templates = new ArrayList<>();

    /**
     * These are refIds of devices added through addDevice, removed after each test.
     */
    private final List<String> devices = new ArrayList<>();

    @AfterEach
    void removeTemplatesAndDevices() throws Exception {
        for (String id : templates) {
            // The delete's status is not checked, so cleanup goes on past a template that cannot
            // be deleted.
            mockMvc.perform(delete("/ServiceTemplate/" + id));
        }
        devices.forEach(deviceInventoryDAO::deleteDeviceInventory);
    }

    @Test
    void templatesAreCreatedListedCopiedUpdatedAndDeleted() throws Exception {
        // A random name keeps the duplicate check below (409) from matching templates left by
        // other runs.
        String name = "template-" + UUID.randomUUID();
        String id = create(template(name, null));
        assertEquals(409, errorStatus(mockMvc, json(post("/ServiceTemplate"), template(name, null))));
        // An empty template name gives 400.
        assertEquals(400, errorStatus(mockMvc, json(post("/ServiceTemplate"), template("", null))));

        // The filter has the form "eq,name,<value>", and "-createdDate" sorts newest first. The
        // list shows zero resources while the single GET below shows asm::server, so the listing
        // leaves out component resources.
        mockMvc.perform(get("/ServiceTemplate").param("filter", "eq,name," + name).param("sort", "-createdDate"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].components[0].resources.length()").value(0));
        mockMvc.perform(get("/ServiceTemplate/" + id)).andExpect(jsonPath("$.components[0].resources[0].id").value("asm::server"));
        // The CSV export is asynchronous; getAsyncResult waits for it before the body is read, and
        // the name must appear quoted.
        MvcResult export = mockMvc.perform(get("/ServiceTemplate/export/csv")).andReturn();
        export.getAsyncResult();
        assertTrue(export.getResponse().getContentAsString().contains("\"" + name + "\""));

        // A copy returns 201 with a new template that keeps the component id server-1.
        JsonNode copy = json(mockMvc.perform(json(post("/ServiceTemplate/" + id + "/copy"),
                "{\"templateName\":\"copy-" + name + "\"}")).andExpect(status().isCreated()).andReturn());
        templates.add(copy.get("id").asText());
        assertEquals("server-1", copy.get("components").get(0).get("id").asText());

        // Only the draft flag changes, from true to false; the update answers 204.
        mockMvc.perform(json(put("/ServiceTemplate/" + id), template(name, null).replace("\"draft\":true", "\"draft\":false")))
                .andExpect(status().isNoContent());
        // Removing user 7 from all templates must empty the assignedUserIds that template() set.
        mockMvc.perform(delete("/ServiceTemplate/users").param("userId", "7")).andExpect(status().isNoContent());
        mockMvc.perform(get("/ServiceTemplate/" + id)).andExpect(jsonPath("$.draft").value(false))
                .andExpect(jsonPath("$.assignedUserIds.length()").value(0));

        mockMvc.perform(delete("/ServiceTemplate/" + id)).andExpect(status().isNoContent());
        // The template is already deleted, so cleanup must not try again.
        templates.remove(id);
        assertEquals(404, errorStatus(mockMvc, get("/ServiceTemplate/" + id)));
        // Both GET and DELETE of a deleted template give 404.
        assertEquals(404, errorStatus(mockMvc, delete("/ServiceTemplate/" + id)));
    }

    @Test
    void exportedTemplatesAreUploadedOnlyWithTheirPassword() throws Exception {
        String name = "template-" + UUID.randomUUID();
        String id = create(template(name, null));
        // An export without encryptionPassword gives 400, and an unknown template with a password
        // gives 404.
        assertEquals(400, errorStatus(mockMvc, json(post("/ServiceTemplate/export"), "{\"templateId\":\"" + id + "\"}")));
        assertEquals(404, errorStatus(mockMvc, json(post("/ServiceTemplate/export"),
                "{\"templateId\":\"no-such-template\",\"encryptionPassword\":\"secret\"}")));
        // The response text is the exported data, passed back unchanged as fileData.
        String data = mockMvc.perform(json(post("/ServiceTemplate/export"), "{\"templateId\":\"" + id
                + "\",\"encryptionPassword\":\"secret\"}")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();

        // Uploading with a wrong password gives 400.
        assertEquals(400, errorStatus(mockMvc, json(post("/ServiceTemplate/upload"), upload(name, data, "wrong"))));
        JsonNode uploaded = json(mockMvc.perform(json(post("/ServiceTemplate/upload"), upload("uploaded-" + name, data, "secret")))
                .andExpect(status().isOk()).andReturn());
        templates.add(uploaded.get("id").asText());
        // An upload makes a new template with its own id, and the component name web-1 survives
        // the round trip.
        assertNotEquals(id, uploaded.get("id").asText());
        assertEquals("web-1", uploaded.get("components").get(0).get("name").asText());
    }

    @Test
    void componentsAreMadeFromTheDefaultTemplate(@TempDir Path folder) throws Exception {
        String id = create(template("template-" + UUID.randomUUID(), null));
        // The last path segment picks the component type: "storage" gives a STORAGE component with
        // the template's networks, and an unknown type gives 400.
        mockMvc.perform(get("/ServiceTemplate/template/" + id + "/storage"))
                .andExpect(jsonPath("$.components[0].type").value("STORAGE"))
                .andExpect(jsonPath("$.networks[0].name").value("workload"));
        assertEquals(400, errorStatus(mockMvc, get("/ServiceTemplate/template/" + id + "/no-such-type")));
        // An unknown service id gives 404.
        assertEquals(404, errorStatus(mockMvc, get("/ServiceTemplate/service/no-such-service/SERVER")));

        DeviceInventoryEntity server = addServer("10.7.0.1");
        // A component made from a device is a SERVER whose asmGUID is the device's refId; an
        // unknown device gives 404.
        mockMvc.perform(get("/ServiceTemplate/device/" + server.getRefId()))
                .andExpect(jsonPath("$.components[0].type").value("SERVER"))
                .andExpect(jsonPath("$.components[0].asmGUID").value(server.getRefId()));
        assertEquals(404, errorStatus(mockMvc, get("/ServiceTemplate/device/no-such-device")));

        // the bare server component gets the settings of the default one, and the template's network
        String bare = "{\"templateName\":\"bare\",\"components\":[{\"id\":\"server-2\",\"type\":\"SERVER\"}]}";
        // updateParameters fills the bare component's resources, so its first parameter is
        // os_host_name.
        mockMvc.perform(json(post("/ServiceTemplate/updateParameters"), bare))
                .andExpect(jsonPath("$.components[0].resources[0].parameters[0].id").value("os_host_name"));
        // Putting the same bare template onto an existing template also brings in that template's
        // network "workload".
        mockMvc.perform(json(put("/ServiceTemplate/components/template/" + id), bare))
                .andExpect(jsonPath("$.networks[0].name").value("workload"))
                .andExpect(jsonPath("$.components[0].resources[0].id").value("asm::server"));
        // Both flags are sent as false, and the resources are filled in the same way.
        mockMvc.perform(json(post("/ServiceTemplate/refreshTemplate").param("inDeployment", "false")
                .param("isBrownfield", "false"), bare)).andExpect(jsonPath("$.components[0].resources[0].id").value("asm::server"));

        // The clone is bound to the server, yet the clone gets a new component id, and an asmGUID
        // that is either missing or null is accepted.
        JsonNode clone = json(mockMvc.perform(json(post("/ServiceTemplate/cloneTemplate"), template("clone-" + id, server.getRefId())))
                .andExpect(status().isCreated()).andReturn());
        templates.add(clone.get("id").asText());
        assertNotEquals("server-1", clone.get("components").get(0).get("id").asText());
        assertTrue(clone.get("components").get(0).path("asmGUID").isMissingNode()
                || clone.get("components").get(0).get("asmGUID").isNull());

        // The file holds key=value lines, and uploadConfig reads it from the path given as a
        // parameter.
        Path config = Files.writeString(folder.resolve("template.properties"), "ntp_server=ntp.example.org\n");
        // The ntp_server value from the file must appear on the server components' ntp_server
        // parameter. A path to a missing file gives 404.
        mockMvc.perform(get("/ServiceTemplate/uploadConfig").param("configPath", config.toString()))
                .andExpect(jsonPath("$.components[?(@.type == 'SERVER')].resources[0].parameters[?(@.id == 'ntp_server')].value")
                        .value("ntp.example.org"));
        assertEquals(404, errorStatus(mockMvc, get("/ServiceTemplate/uploadConfig").param("configPath",
                folder.resolve("missing").toString())));
    }

    /** The server filters pick a server of the inventory (this one at least, which they do not judge). */
    @Test
    void serverComponentsAreMappedOntoServersOfTheInventory() throws Exception {
        DeviceInventoryEntity server = addServer("10.7.1.1");
        String id = create(template("template-" + UUID.randomUUID(), null));
        // The JVM-wide property holds this server's IP only for the mapping request and is cleared
        // in finally, so it cannot reach other tests.
        System.setProperty(NodeFilterBase.FILTER_OFF_PROPERTY, server.getIpAddress());
        JsonNode mapped;
        try {
            mapped = json(mockMvc.perform(post("/ServiceTemplate/" + id + "/mapToPhysicalResources")
                    .contentType(MediaType.APPLICATION_JSON)).andExpect(status().isCreated()).andReturn()).get("components").get(0);
        } finally {
            System.clearProperty(NodeFilterBase.FILTER_OFF_PROPERTY);
        }
        // Whichever server the mapping picked, its refId and IP must be stored on the template and
        // returned by a later GET.
        DeviceInventoryEntity chosen = deviceInventoryDAO.getDeviceInventory(mapped.get("asmGUID").asText());
        mockMvc.perform(get("/ServiceTemplate/" + id)).andExpect(jsonPath("$.components[0].asmGUID").value(chosen.getRefId()))
                .andExpect(jsonPath("$.components[0].IP").value(chosen.getIpAddress()));
    }

    /** Read for a deployment, a component of two instances is two components with unique names. */
    @Test
    void aComponentOfSeveralInstancesIsReadForADeploymentAsThatManyComponents() throws Exception {
        // The replace inserts "instances":2 right after the component's type and depends on
        // template()'s exact text.
        String id = create(template("template-" + UUID.randomUUID(), null).replace("\"type\":\"SERVER\",",
                "\"type\":\"SERVER\",\"instances\":2,"));
        JsonNode components = json(mockMvc.perform(get("/ServiceTemplate/" + id).param("forDeployment", "true"))
                .andExpect(status().isOk()).andReturn()).get("components");
        assertEquals(2, components.size());
        // The second instance records server-1 as clonedFromId, and the two names must differ.
        assertEquals("server-1", components.get(1).get("clonedFromId").asText());
        assertNotEquals(components.get(0).get("name").asText(), components.get(1).get("name").asText());
        // Without forDeployment, the stored template still has one component.
        mockMvc.perform(get("/ServiceTemplate/" + id)).andExpect(jsonPath("$.components.length()").value(1));
    }

    /** Read for editing, a cluster's data center and cluster are read-only beside a custom virtual machine only. */
    @Test
    void theClusterBesideACustomVirtualMachineIsReadOnlyForEditing() throws Exception {
        // One cluster component is shared by both templates; only "custom" adds the VM with the
        // flexosgateway component id.
        String cluster = "{\"id\":\"cluster-1\",\"name\":\"cluster\",\"type\":\"CLUSTER\"}";
        String plain = create("{\"templateName\":\"plain-" + UUID.randomUUID() + "\",\"components\":[" + cluster + "]}");
        String custom = create("{\"templateName\":\"custom-" + UUID.randomUUID() + "\",\"components\":[" + cluster
                + ",{\"id\":\"vm-1\",\"name\":\"gateway\",\"type\":\"VIRTUALMACHINE\","
                + "\"componentID\":\"component-virtualmachine-flexosgateway-1\"}]}");
        // This JsonPath filter reads the readOnly flag of the cluster's datacenter parameter; the
        // replace below reads the cluster parameter instead.
        String dataCenter = "$.components[?(@.type == 'CLUSTER')].resources[0].parameters[?(@.id == 'datacenter')].readOnly";
        mockMvc.perform(get("/ServiceTemplate/" + custom).param("forEdit", "true")).andExpect(jsonPath(dataCenter).value(true))
                .andExpect(jsonPath(dataCenter.replace("'datacenter'", "'cluster'")).value(true));
        mockMvc.perform(get("/ServiceTemplate/" + plain).param("forEdit", "true")).andExpect(jsonPath(dataCenter).value(false));
    }

    /** Read for a deployment, a ScaleIO component takes its gateway's MDM virtual IP on the data network holding it. */
    @Test
    void theVirtualIpOfAGatewaysMdmClusterFillsInTheVirtualInterfaceOfItsNetwork(@Autowired INetworkService networkService,
            @Autowired @Qualifier("pfxmRestTemplateSecured") RestTemplate restTemplate) throws Exception {
        // A short random suffix names both the network and the template, and so also the parameter
        // ids built from it.
        String name = "data-" + UUID.randomUUID().toString().substring(0, 8);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        restTemplate.postForObject(AsmManagerApp.networksUrl + "/Network/importNetworks", new HttpEntity<>("{\"networks\":[{\"name\":\""
                + name + "\",\"type\":\"SCALEIO_DATA\",\"vlanId\":30,\"static\":true,\"staticNetworkConfiguration\":"
                + "{\"subnet\":\"255.255.255.0\",\"ipRange\":[{\"startingIp\":\"10.30.0.10\",\"endingIp\":\"10.30.0.20\"}]}}]}",
                headers), String.class);
        // The id is looked up by name filter, taking the first page with a size of 1.
        String networkId = networkService.getNetworks(null, new String[] {"eq,name," + name}, 0, 1)[0].getId();
        try {
            DeviceInventoryEntity gateway = addDevice("10.30.0.2", DeviceType.scaleio,
                    "{\"general\":{\"mdmCluster\":{\"virtualIps\":[\"10.30.0.50\"]}}}");
            // asm_guid links the component to the gateway, virtual_network_interfaces holds the
            // network id, and the two static IP parameters carry the network name as a suffix.
            String id = create("{\"templateName\":\"" + name + "\",\"components\":[{\"id\":\"sio-1\",\"name\":\"storage\","
                    + "\"type\":\"SCALEIO\",\"resources\":[{\"id\":\"asm::scaleio\",\"parameters\":["
                    + "{\"id\":\"asm_guid\",\"value\":\"" + gateway.getRefId() + "\"},"
                    + "{\"id\":\"virtual_network_interfaces\",\"value\":\"" + networkId + "\"},"
                    + "{\"id\":\"static_ip_source:" + name + "\"},{\"id\":\"static_ip_value:" + name + "\"}]}]}]}");
            String value = "$.components[0].resources[0].parameters[?(@.id == 'static_ip_value:" + name + "')]";
            mockMvc.perform(get("/ServiceTemplate/" + id).param("forDeployment", "true"))
                    .andExpect(jsonPath(value + ".value").value("10.30.0.50"))
                    .andExpect(jsonPath(value + ".readOnly").value(true))
                    .andExpect(jsonPath(value.replace("static_ip_value", "static_ip_source") + ".value").value("manual"));
        } finally {
            // The network is deleted even when an assertion fails; the gateway device goes in the
            // common cleanup.
            networkService.deleteNetwork(networkId);
        }
    }

    @Test
    void uploadedTemplatesAreConfiguredWithThisManagersNetworksAndImages(@Autowired INetworkService networkService)
            throws Exception {
        String suffix = UUID.randomUUID().toString().substring(0, 8);
        Network network = new Network();
        network.setName("cfg-" + suffix);
        network.setType(NetworkType.PUBLIC_LAN);
        network.setVlanId(20);
        networkService.importNetworks(new ImportNetworksRequest(List.of(network)));
        // The OS image is added as a database row of type vmware_esxi; its razor_name is what the
        // template's image option must offer.
        sql("INSERT INTO os_repository (id, name, razor_name, image_type) VALUES (?, ?, ?, 'vmware_esxi')",
                "os-" + suffix, "ESXi " + suffix, "esxi-" + suffix);
        try {
            String name = "flex-" + suffix;
            // The template refers to network net-1 and image esxi-old, which this manager does not
            // have, so the upload has to ask for replacements.
            String id = create("{\"templateName\":\"" + name + "\",\"templateType\":\"VxRack FLEX\","
                    + "\"networks\":[{\"id\":\"net-1\",\"name\":\"workload\",\"type\":\"PUBLIC_LAN\"}],"
                    + "\"components\":[{\"id\":\"server-1\",\"name\":\"node\",\"type\":\"SERVER\",\"resources\":"
                    + "[{\"id\":\"asm::server\",\"parameters\":[{\"id\":\"razor_image\",\"value\":\"esxi-old\","
                    + "\"options\":[{\"name\":\"ESXi old\",\"value\":\"esxi-old\"}]},{\"id\":\"hypervisor_network\","
                    + "\"value\":\"net-1\",\"networkIpAddressList\":[{\"id\":\"net-1\"}]}]}]}]}");
            String data = mockMvc.perform(json(post("/ServiceTemplate/export"), "{\"templateId\":\"" + id
                    + "\",\"encryptionPassword\":\"secret\"}")).andReturn().getResponse().getContentAsString();
            // The configuring upload also rejects a wrong password with 400.
            assertEquals(400, errorStatus(mockMvc, json(post("/ConfigureTemplate/upload"), upload(name, data, "wrong"))));

            JsonNode uploaded = json(mockMvc.perform(json(post("/ConfigureTemplate/upload"), upload("configured-" + name, data, "secret")))
                    .andExpect(status().isOk()).andReturn());
            // Categories are keyed by id. The first networking parameter must be net-1 and the
            // first OS parameter esxi-old.
            Map<String, JsonNode> categories = new HashMap<>();
            uploaded.get("configuration").get("categories").forEach(category -> categories.put(category.get("id").asText(), category));
            JsonNode networkSetting = categories.get("asm::configuration::networking").get("parameters").get(0);
            JsonNode imageSetting = categories.get("asm::configuration::os").get("parameters").get(0);
            assertEquals("net-1", networkSetting.get("id").asText());
            assertEquals("esxi-old", imageSetting.get("id").asText());
            String networkId = null;
            // This keeps the value of the option named after the imported network, and stays null
            // if no option has that name.
            for (JsonNode option : networkSetting.get("options")) {
                networkId = ("cfg-" + suffix).equals(option.get("name").asText()) ? option.get("value").asText() : networkId;
            }
            // findValuesAsText collects every "value" field under the options, so the new image
            // must be among them.
            assertTrue(imageSetting.get("options").findValuesAsText("value").contains("esxi-" + suffix));

            // this manager's network and image are chosen for the template's
            ((ObjectNode) networkSetting).put("value", networkId);
            ((ObjectNode) imageSetting).put("value", "esxi-" + suffix);
            // Posting the edited configuration creates a template with no configuration, whose
            // image and network parameters carry the chosen values.
            JsonNode created = json(mockMvc.perform(json(post("/ConfigureTemplate"), uploaded.toString()))
                    .andExpect(status().isOk()).andReturn());
            templates.add(created.get("id").asText());
            mockMvc.perform(get("/ServiceTemplate/" + created.get("id").asText()))
                    .andExpect(jsonPath("$.configuration").doesNotExist())
                    .andExpect(jsonPath("$.components[0].resources[0].parameters[0].value").value("esxi-" + suffix))
                    .andExpect(jsonPath("$.components[0].resources[0].parameters[1].value").value(networkId));
        } finally {
            // The image row is removed even when an assertion fails.
            sql("DELETE FROM os_repository WHERE id = ?", "os-" + suffix);
        }
    }

    private String create(String template) throws Exception {
        // Creation must answer 201, and the id is recorded for cleanup before it is returned.
        String id = json(mockMvc.perform(json(post("/ServiceTemplate"), template)).andExpect(status().isCreated()).andReturn())
                .get("id").asText();
        templates.add(id);
        return id;
    }

    private DeviceInventoryEntity addServer(String ipAddress) {
        return addDevice(ipAddress, DeviceType.rackserver, null);
    }

    /**
     * Each device gets a random refId and a random "ST"-prefixed service tag. facts may be null,
     * and the refId is recorded for cleanup.
     */
    private DeviceInventoryEntity addDevice(String ipAddress, DeviceType type, String facts) {
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(UUID.randomUUID().toString());
        device.setServiceTag("ST" + UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        device.setIpAddress(ipAddress);
        device.setDeviceType(type);
        device.setFacts(facts);
        deviceInventoryDAO.createDeviceInventory(device);
        devices.add(device.getRefId());
        return device;
    }

    /** A draft template of user 7 with one server component (on the device, when given) and one network. */
    private static String template(String name, String deviceId) {
        // With a null deviceId the component has no asmGUID key at all.
        return "{\"templateName\":\"" + name + "\",\"draft\":true,\"assignedUserIds\":[\"7\"],"
                + "\"networks\":[{\"id\":\"net-1\",\"name\":\"workload\",\"type\":\"PUBLIC_LAN\"}],"
                + "\"components\":[{\"id\":\"server-1\",\"name\":\"web-1\",\"type\":\"SERVER\","
                + (deviceId == null ? "" : "\"asmGUID\":\"" + deviceId + "\",")
                + "\"resources\":[{\"id\":\"asm::server\",\"parameters\":[{\"id\":\"os_host_name\",\"value\":\"web-1\"}]}]}]}";
    }

    private static String upload(String name, String data, String password) {
        // The values are inserted without JSON escaping, so they must contain no quote or
        // backslash.
        return "{\"templateName\":\"" + name + "\",\"fileData\":\"" + data + "\",\"encryptionPassword\":\"" + password + "\"}";
    }

    /**
     * This sets the JSON content type and body on the given request builder and returns the same
     * builder for chaining.
     */
    private static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private JsonNode json(MvcResult result) throws Exception {
        // Parses the response body of a completed MockMvc request into a JsonNode.
        return mapper.readTree(result.getResponse().getContentAsString());
    }
}
