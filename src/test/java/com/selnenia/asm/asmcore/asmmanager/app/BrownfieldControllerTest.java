package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.rest.BrownfieldService;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedState;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.WebApplicationException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.web.client.RestTemplate;

/**
 * Existing (brownfield) services: a cluster of a hypervisor manager of the inventory, whose hosts
 * are the server discovered at 127.0.0.1 (the management-controller stand-in, stubs/wsman) and a
 * host the inventory knows nothing of, with a network of the network-service stand-in
 * (stubs/networks) on the VLAN of the cluster's distributed switch; services run on the deployer
 * stand-in (stubs/deployer).
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class BrownfieldControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private CredentialDAO credentialDAO;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private INetworkService networkService;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Ids of services created by a test, deleted after it.
     */
    private final List<String> deployments = new ArrayList<>();

    private String credentialId;

    private String networkId;

    private String vCenterId;

    private DeviceInventoryEntity server;

    /**
     * True when the server was in the inventory before setup; only a server discovered here is
     * deleted afterwards.
     */
    private boolean serverKnown;

    @BeforeEach
    void aClusterOfTheDiscoveredServerAndAnUnknownHost(@Autowired ApplicationContext context,
            @Autowired @Qualifier("pfxmRestTemplateSecured") RestTemplate restTemplate) throws Exception {
        // Sets the test's context in ApplicationContextHolder for code that reads beans through
        // it.
        new ApplicationContextHolder().setApplicationContext(context);
        CredentialEntity credential = new CredentialEntity();
        credential.setLabel("brownfield-" + UUID.randomUUID());
        credential.setUsername("root");
        credential.setPassword("calvin");
        credential.setType("server");
        // The saved id is what definitions and requests put in passwordSettings.
        credentialId = credentialDAO.save(credential).getId();

        String name = "brownfield-" + UUID.randomUUID();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The network is imported through the network service and then looked up by its random
        // name, with the filter eq,name,<name>, to get its id.
        restTemplate.postForObject(AsmManagerApp.networksUrl + "/Network/importNetworks", new HttpEntity<>("{\"networks\":[{\"name\":\""
                + name + "\",\"type\":\"HYPERVISOR_MANAGEMENT\",\"vlanId\":20,\"static\":true,\"staticNetworkConfiguration\":"
                + "{\"subnet\":\"255.255.255.0\",\"ipRange\":[{\"startingIp\":\"10.20.0.10\",\"endingIp\":\"10.20.0.50\"}]}}]}",
                headers), String.class);
        networkId = networkService.getNetworks(null, new String[] {"eq,name," + name}, 0, 1)[0].getId();

        // An earlier run may have left the server in the inventory, in which case it is reused and
        // kept.
        server = deviceInventoryDAO.getDevicesByServiceTags(List.of("SN7XK2Q")).stream().findFirst().orElse(null);
        serverKnown = server != null;
        if (!serverKnown) {
            // Discovery runs in the background, so the inventory is polled every 500 ms, up to 120
            // times, about a minute. The discovery request is then deleted whether or not the
            // server appeared.
            String id = json(mockMvc.perform(postJson("/DiscoveryRequest", "{\"ipRanges\":[{\"startIp\":\"127.0.0.1\",\"credentialId\":\""
                    + credentialId + "\"}]}")).andReturn()).get("id").asText();
            for (int i = 0; i < 120 && server == null; i++) {
                Thread.sleep(500);
                server = deviceInventoryDAO.getDevicesByServiceTags(List.of("SN7XK2Q")).stream().findFirst().orElse(null);
            }
            mockMvc.perform(delete("/DiscoveryRequest/" + id));
        }

        DeviceInventoryEntity vCenter = new DeviceInventoryEntity();
        vCenter.setRefId(UUID.randomUUID().toString());
        vCenter.setDeviceType(DeviceType.vcenter);
        vCenter.setDisplayName("vcenter");
        // The service tag is the random ref id, so it is unique to each test.
        vCenter.setServiceTag(vCenter.getRefId());
        vCenter.setIpAddress("10.20.0.5");
        vCenter.setManagedState(ManagedState.MANAGED);
        // The same port group, VLAN 20 with teaming policy loadbalance_srcid, is placed both under
        // the switch and under host-1.
        String portGroup = "{\"id\":\"dvpg-1\",\"name\":\"mgmt\",\"type\":\"DistributedVirtualPortgroup\",\"attributes\":"
                + "{\"vlan_id\":20,\"teaming_policy\":\"loadbalance_srcid\"}}";
        vCenter.setFacts("{\"id\":\"vc\",\"name\":\"vc\",\"type\":\"VirtualCenter\",\"children\":[{\"id\":\"dc1\",\"name\":\"DC1\","
                + "\"type\":\"Datacenter\",\"children\":[{\"id\":\"dvs-1\",\"name\":\"dvSwitch0\",\"type\":\"VmwareDistributedVirtualSwitch\","
                + "\"attributes\":{\"hosts\":[{\"host_id\":\"host-1\",\"devices\":[\"vmnic0\",\"vmnic1\"]}]},\"children\":[" + portGroup
                + "]},{\"id\":\"cl1\",\"name\":\"Cluster1\",\"type\":\"ClusterComputeResource\",\"children\":[{\"id\":\"host-1\",\"name\":"
                + "\"10.20.0.11\",\"type\":\"HostSystem\",\"attributes\":{\"service_tags\":[\"SN7XK2Q\"],\"hostname\":\"esx-1\","
                + "\"host_physical_nic\":[{\"device\":\"vmnic0\",\"mac\":\"D0:94:66:2A:20:01\"},{\"device\":\"vmnic1\",\"mac\":"
                + "\"D0:94:66:2A:20:02\"}],\"host_ip_addresses\":[\"10.20.0.11\"]},\"children\":[" + portGroup + "]},"
                + "{\"id\":\"host-2\",\"name\":\"10.20.0.12\",\"type\":\"HostSystem\"}]}]}]}");
        vCenterId = deviceInventoryDAO.createDeviceInventory(vCenter).getRefId();
    }

    @AfterEach
    void removeTheServicesAndTheDevices() throws Exception {
        for (String id : deployments) {
            // Services are deleted before the devices and network their definitions name.
            mockMvc.perform(delete("/Deployment/" + id));
        }
        deviceInventoryDAO.deleteDeviceInventory(vCenterId);
        if (!serverKnown && server != null) {
            deviceInventoryDAO.deleteDeviceInventory(server.getRefId());
        }
        networkService.deleteNetwork(networkId);
        credentialDAO.deleteById(credentialId);
    }

    @Test
    void theDefaultTemplateOfAKindHasTheComponentsTheHostProcessorsLookUp() throws Exception {
        // The esxionly template must contain a cluster component and a server component carrying
        // the asm::esxiscsiconfig resource; an unknown kind gives 400.
        mockMvc.perform(get("/Brownfield/defaultServiceTemplate/esxionly"))
                .andExpect(jsonPath("$.components[?(@.type == 'CLUSTER')].id").value("component-cluster-vcenter-1"))
                .andExpect(jsonPath("$.components[?(@.id == 'component-server-partial-network-1')].type").value("SERVER"))
                .andExpect(jsonPath("$.components[?(@.type == 'SERVER')].resources[?(@.id == 'asm::esxiscsiconfig')]").isNotEmpty());
        assertEquals(400, errorStatus(mockMvc, get("/Brownfield/defaultServiceTemplate/mainframe")));
    }

    /** The host with a server of the inventory is taken; the one without facts is left out. */
    @Test
    void definingAClusterTakesItsHostsThatHaveAServerOfTheInventory() throws Exception {
        // Only host-1 becomes a server component. It is identified by its facts id and linked to
        // the discovered server by ref id in asmGUID.
        JsonNode deployment = define(definition(true));
        JsonNode servers = components(deployment, "SERVER");
        assertEquals(1, servers.size());
        JsonNode host = servers.get(0);
        assertEquals("host-1", host.get("identifier").asText());
        assertEquals(server.getRefId(), host.get("asmGUID").asText());
        // The port group's teaming policy loadbalance_srcid shows up in the server's asm::server
        // settings as vpid.
        assertEquals("vpid", setting(host, "asm::server", "teaming_policy"));
        // The iSCSI network configuration names the imported network, the one on the switch's VLAN
        // 20.
        assertTrue(setting(host, "asm::esxiscsiconfig", "network_configuration").contains(networkId));
        // The host, the second deployment device, is AVAILABLE because no service holds it yet.
        assertEquals("AVAILABLE", deployment.get("deploymentDevice").get(1).get("brownfieldStatus").asText());

        // cl9 is a cluster the facts lack, giving 404. The two replace calls turn the type into
        // the JSON literal null, giving 400.
        assertEquals(404, errorStatus(mockMvc, postJson("/Brownfield/defineService", definition(true).replace("cl1", "cl9"))));
        assertEquals(400, errorStatus(mockMvc, postJson("/Brownfield/defineService", definition(true).replace("ESXIONLY", "null")
                .replace("\"null\"", "null"))));
    }

    @Test
    void aProposedDeploymentListsItsCredentialsSwitchesAndSubnets(@Autowired @Qualifier("pfxmRestTemplateSecured")
            RestTemplate restTemplate) throws Exception {
        // Defined without passwordSettings, getOSCredentials lists host-1 with no credential id,
        // and getVDSSettings maps switch dvs-1 to the imported network.
        String deployment = define(definition(false)).toString();
        mockMvc.perform(postJson("/Brownfield/getOSCredentials", deployment))
                .andExpect(jsonPath("$[0].id").value("host-1")).andExpect(jsonPath("$[0].credentialId").doesNotExist());
        mockMvc.perform(postJson("/Brownfield/getVDSSettings", deployment))
                .andExpect(jsonPath("$[0].id").value("dvs-1")).andExpect(jsonPath("$[0].networkIds[0]").value(networkId));

        // a storage host at 10.20.0.41, whose OS facts the deployer holds
        String certName = "red_hat-10.20.0.41";
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        restTemplate.postForObject("http://127.0.0.1:8093/asm/device", new HttpEntity<>("{\"certName\":\"" + certName
                + "\",\"host\":\"10.20.0.41\",\"facts\":{\"ansible_interfaces\":[\"lo\",\"eth0\"],\"ansible_eth0\":{\"active\":true,"
                + "\"ipv4\":{\"address\":\"10.20.0.41\",\"network\":\"10.20.0.0\",\"netmask\":\"255.255.255.0\"}}}}", headers), String.class);
        try {
            mockMvc.perform(postJson("/Brownfield/getNetworkSettings", "{\"serviceTemplate\":{\"components\":[{\"id\":\"s\","
                    + "\"type\":\"SERVER\",\"ip\":\"10.20.0.41\"}]}}"))
                    .andExpect(jsonPath("$[0].cidr").value("10.20.0.0/24"))
                    .andExpect(jsonPath("$[0].networkId").value(networkId))
                    .andExpect(jsonPath("$[0].networkType").value("HYPERVISOR_MANAGEMENT"));
        } finally {
            // Removed in finally, so the facts do not outlive the test.
            restTemplate.delete("http://127.0.0.1:8093/asm/device/" + certName);
        }
    }

    @Test
    void aHostWithoutItsCredentialIsNotValid() throws Exception {
        // The same cluster is not valid without a credential for host-1 and valid with one.
        mockMvc.perform(postJson("/Brownfield/validateExistingService", define(definition(false)).toString()))
                .andExpect(jsonPath("$.deploymentValid.valid").value(false));
        mockMvc.perform(postJson("/Brownfield/validateExistingService", define(definition(true)).toString()))
                .andExpect(jsonPath("$.deploymentValid.valid").value(true));
    }

    /** A created service holds its host: another definition leaves it out, the service's own takes it again. */
    @Test
    void aServiceIsCreatedDefinedAgainAndUpdated() throws Exception {
        ObjectNode request = mapper.createObjectNode();
        request.set("deployment", define(definition(false)));
        // createService takes the proposal and the credentials separately, the latter under
        // passwordSettings.
        request.putArray("passwordSettings").addObject().put("id", "host-1").put("credentialId", credentialId);
        JsonNode created = json(mockMvc.perform(postJson("/Brownfield/createService", request.toString())).andExpect(status().isOk()).andReturn());
        String id = created.get("id").asText();
        deployments.add(id);
        String serverComponentId = components(created, "SERVER").get(0).get("id").asText();

        // Defined again while the service exists, the cluster yields no server component and only
        // one deployment device, since host-1 now belongs to the service.
        JsonNode again = define(definition(true));
        assertEquals(1, again.get("deploymentDevice").size());
        assertEquals(0, components(again, "SERVER").size());

        // defineServiceDiff works from the existing service: it keeps its server component id and
        // marks the host as already deployed.
        JsonNode diff = json(mockMvc.perform(postJson("/Brownfield/defineServiceDiff", "{\"deploymentId\":\"" + id + "\"}"))
                .andExpect(status().isOk()).andReturn());
        assertEquals(serverComponentId, components(diff, "SERVER").get(0).get("id").asText());
        assertEquals("CURRENTLY_DEPLOYED_IN_BROWNFIELD", diff.get("deploymentDevice").get(1).get("brownfieldStatus").asText());

        // Turns the definition into an update by inserting deploymentId and a description ahead of
        // deploymentName.
        String update = definition(true).replace("{\"deploymentName\"", "{\"deploymentId\":\"" + id + "\",\"deploymentDescription\":\"taken over\",\"deploymentName\"");
        mockMvc.perform(postJson("/Brownfield/updateService", update)).andExpect(status().isOk())
                .andExpect(jsonPath("$.deploymentDescription").value("taken over"));
        assertEquals(404, errorStatus(mockMvc, postJson("/Brownfield/defineServiceDiff", "{\"deploymentId\":\"no-such-service\"}")));
        assertEquals(400, errorStatus(mockMvc, postJson("/Brownfield/createService", "{}")));
    }

    /** A service follows the inventory of its vCenter: a datacenter renamed at the deployer is renamed in the service. */
    @Test
    void aServiceFollowsTheInventoryOfItsVCenter(@Autowired @Qualifier("pfxmRestTemplateSecured") RestTemplate restTemplate)
            throws Exception {
        ObjectNode request = mapper.createObjectNode();
        request.set("deployment", define(definition(false)));
        request.putArray("passwordSettings").addObject().put("id", "host-1").put("credentialId", credentialId);
        String id = json(mockMvc.perform(postJson("/Brownfield/createService", request.toString())).andExpect(status().isOk())
                .andReturn()).get("id").asText();
        deployments.add(id);
        DeviceInventoryEntity vCenter = deviceInventoryDAO.getDeviceInventory(vCenterId);
        // The facts are posted under the certificate name the application derives from the device,
        // with DC1 replaced by DC1-renamed.
        String certName = PuppetModuleUtil.toCertificateName(vCenter);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        restTemplate.postForObject("http://127.0.0.1:8093/asm/device", new HttpEntity<>("{\"certName\":\"" + certName
                + "\",\"host\":\"10.20.0.5\",\"facts\":" + vCenter.getFacts().replace("\"DC1\"", "\"DC1-renamed\"") + "}", headers),
                String.class);
        try {
            // After the device update, the service's cluster component must carry the new name in
            // one of its name fields.
            mockMvc.perform(post("/ManagedDevice/update").param("deviceId", vCenterId).contentType(MediaType.APPLICATION_JSON))
                    .andExpect(status().isOk());
            JsonNode cluster = components(json(mockMvc.perform(get("/Deployment/" + id)).andReturn()), "CLUSTER").get(0);
            // findValues searches every depth of the component, not just its top level.
            assertTrue(cluster.findValues("name").stream().anyMatch(name -> "DC1-renamed".equals(name.asText())), cluster.toString());
        } finally {
            restTemplate.delete("http://127.0.0.1:8093/asm/device/" + certName);
        }
    }

    /**
     * A storage-only service: the gateway (the SSH stand-in at 127.0.0.30) reaches its storage
     * server sds-1 at 127.0.0.31, whose management address 10.20.0.31 has OS facts at the deployer
     * with the service tag of the discovered server; before they are there, the server cannot be taken.
     */
    @Test
    void aStorageOnlyServiceTakesTheGatewaysStorageServers(@Autowired @Qualifier("pfxmRestTemplateSecured")
            RestTemplate restTemplate, @Autowired BrownfieldService brownfieldService) throws Exception {
        DeviceInventoryEntity gateway = new DeviceInventoryEntity();
        gateway.setRefId(UUID.randomUUID().toString());
        gateway.setDeviceType(DeviceType.scaleio);
        gateway.setDisplayName("gateway");
        gateway.setServiceTag(gateway.getRefId());
        gateway.setIpAddress("127.0.0.30");
        // One protection domain holding one storage server, sds-1 at 127.0.0.31.
        gateway.setFacts("{\"protection_domain_list\":[{\"general\":{\"id\":\"pd-1\",\"name\":\"PD1\"},\"sds_list\":"
                + "[{\"id\":\"sds-1\",\"name\":\"sds-1\",\"ipList\":[{\"ip\":\"127.0.0.31\",\"role\":\"all\"}]}]}]}");
        deviceInventoryDAO.createDeviceInventory(gateway);
        // The template lacks its outer braces, so it can be joined with the fragments below.
        String template = "\"type\":\"STORAGEONLY\",\"serviceTemplate\":{\"components\":[{\"id\":\"gateway-1\",\"type\":\"SCALEIO\","
                + "\"asmGUID\":\"" + gateway.getRefId() + "\"}]}";
        String passwords = ",\"passwordSettings\":[{\"id\":\"" + gateway.getRefId() + "\",\"credentialId\":\"" + credentialId
                + "\"},{\"id\":\"sds-1\",\"credentialId\":\"" + credentialId + "\"}]";
        String credentials = passwords + ",\"networkSettings\":[{\"cidr\":\"10.20.0.0/24\","
                + "\"networkId\":\"" + networkId + "\",\"networkType\":\"HYPERVISOR_MANAGEMENT\"}]";
        String certName = "red_hat-10.20.0.31";
        // Clears facts left by an earlier run, so the first define below really runs without them.
        forget(restTemplate, certName);
        try {
            // getOSCredentials lists the gateway first, then its storage server.
            mockMvc.perform(postJson("/Brownfield/getOSCredentials", define("{" + template + "}").toString()))
                    .andExpect(jsonPath("$[0].id").value(gateway.getRefId())).andExpect(jsonPath("$[1].id").value("sds-1"));
            // Without OS facts for the server's management address, defining fails with 400.
            assertEquals(400, errorStatus(mockMvc, postJson("/Brownfield/defineService", "{" + template + credentials + "}")));

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            restTemplate.postForObject("http://127.0.0.1:8093/asm/device", new HttpEntity<>("{\"certName\":\"" + certName
                    + "\",\"host\":\"10.20.0.31\",\"facts\":{\"ansible_product_serial\":\"SN7XK2Q\",\"ansible_interfaces\":[\"eth0\"],"
                    + "\"ansible_eth0\":{\"active\":true,\"macaddress\":\"d0:94:66:2a:20:01\",\"ipv4\":{\"address\":\"10.20.0.31\","
                    + "\"network\":\"10.20.0.0\",\"netmask\":\"255.255.255.0\"}}}}", headers), String.class);
            // This proposal is checked at the end, after the facts are gone.
            JsonNode proposal = define("{" + template + credentials + "}");
            JsonNode host = components(proposal, "SERVER").get(0);
            // nor reached through a gateway whose host key the known hosts file does not hold
            Object knownHosts = ReflectionTestUtils.getField(brownfieldService, "sshKnownHosts");
            // The known-hosts path is swapped by reflection and restored in finally, so later
            // tests keep the original.
            ReflectionTestUtils.setField(brownfieldService, "sshKnownHosts", "stubs/ssh/no_known_hosts");
            try {
                assertEquals(400, errorStatus(mockMvc, postJson("/Brownfield/defineService", "{" + template + credentials + "}")));
            } finally {
                ReflectionTestUtils.setField(brownfieldService, "sshKnownHosts", knownHosts);
            }
            // without its network settings the proposal is not valid, and says why when posted back
            JsonNode invalid = define("{" + template + passwords + "}");
            mockMvc.perform(postJson("/Brownfield/validateExistingService", invalid.toString()))
                    .andExpect(jsonPath("$.deploymentValid.messages[0].displayMessage.messageCode").value("MISSING_NETWORK_SETTING_FOR_HOST"));
            ObjectNode request = mapper.createObjectNode();
            request.set("deployment", invalid);
            // Drops the leading comma and wraps the rest in braces to get a JSON object, then
            // takes its passwordSettings array.
            request.set("passwordSettings", mapper.readTree("{" + passwords.substring(1) + "}").get("passwordSettings"));
            assertEquals(400, errorStatus(mockMvc, postJson("/Brownfield/createService", request.toString())));
            // nor is one whose component is marked not valid without saying why
            proposal.get("serviceTemplate").get("components").forEach(component -> {
                if ("SCALEIO".equals(component.get("type").asText())) {
                    ((ObjectNode) component.get("componentValid")).put("valid", false).putArray("messages");
                }
            });
            request.set("deployment", proposal);
            request.putArray("passwordSettings");
            assertEquals(400, errorStatus(mockMvc, postJson("/Brownfield/createService", request.toString())));
            // The facts are deleted here on success; if the test fails earlier, forget removes
            // them on the next run.
            restTemplate.delete("http://127.0.0.1:8093/asm/device/" + certName);
            // The host is identified by the storage server id and linked to the discovered server
            // through the serial in its facts; teaming comes out as mode1.
            assertEquals("sds-1", host.get("identifier").asText());
            assertEquals(server.getRefId(), host.get("asmGUID").asText());
            assertEquals("mode1", setting(host, "asm::server", "teaming_policy"));
            assertTrue(setting(host, "asm::esxiscsiconfig", "network_configuration").contains(networkId));
        } finally {
            // Removes the gateway device, which the class-wide cleanup does not know about.
            deviceInventoryDAO.deleteDeviceInventory(gateway.getRefId());
        }
    }

    /** The deployer stand-in forgets a device it may hold from an earlier run. */
    private static void forget(RestTemplate restTemplate, String certName) {
        // A 404 means nothing was held; any other status fails the test.
        try {
            restTemplate.delete("http://127.0.0.1:8093/asm/device/" + certName);
        } catch (WebApplicationException e) {
            assertEquals(404, e.getResponse().getStatus());
        }
    }

    private String definition(boolean withCredential) {
        // Builds an ESXIONLY definition of cluster cl1 in datacenter dc1 of the manager device
        // under a random name. With withCredential it ends with passwordSettings for host-1;
        // otherwise it just closes the object.
        return "{\"deploymentName\":\"brownfield-" + UUID.randomUUID() + "\",\"type\":\"ESXIONLY\",\"serviceTemplate\":{\"components\":"
                + "[{\"id\":\"cluster-1\",\"type\":\"CLUSTER\",\"resources\":[{\"id\":\"asm::cluster\",\"parameters\":[{\"id\":\"asm_guid\","
                + "\"value\":\"" + vCenterId + "\"},{\"id\":\"datacenter\",\"value\":\"dc1\"},{\"id\":\"cluster\",\"value\":\"cl1\"}]}]}]}"
                + (withCredential ? ",\"passwordSettings\":[{\"id\":\"host-1\",\"credentialId\":\"" + credentialId + "\"}]}" : "}");
    }

    private JsonNode define(String definition) throws Exception {
        // Requires HTTP 200 and returns the proposal as a tree.
        return json(mockMvc.perform(postJson("/Brownfield/defineService", definition)).andExpect(status().isOk()).andReturn());
    }

    private static JsonNode components(JsonNode deployment, String type) {
        // Collects the components of one type into a JSON array, which is empty when none match.
        List<JsonNode> found = new ArrayList<>();
        deployment.get("serviceTemplate").get("components").forEach(component -> {
            if (type.equals(component.get("type").asText())) {
                found.add(component);
            }
        });
        return new ObjectMapper().valueToTree(found);
    }

    private static String setting(JsonNode component, String category, String id) {
        for (JsonNode resource : component.get("resources")) {
            for (JsonNode parameter : resource.get("parameters")) {
                // The category must match the resource id and the name must match the parameter
                // id; the first hit wins.
                if (category.equals(resource.get("id").asText()) && id.equals(parameter.get("id").asText())) {
                    return parameter.get("value").asText();
                }
            }
        }
        // Always fails, naming the setting that was not found; the return only satisfies the
        // compiler.
        assertFalse(true, "no setting " + category + " " + id);
        return null;
    }

    private static RequestBuilder postJson(String path, String body) {
        // Replaces the first character of the path with a slash; each caller passes a path that
        // already starts with one.
        return post("/" + path.substring(1)).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    private JsonNode json(org.springframework.test.web.servlet.MvcResult result) throws Exception {
        // Parses the response body with the shared mapper.
        return mapper.readTree(result.getResponse().getContentAsString());
    }
}
