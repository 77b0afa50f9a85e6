/*
 * Exercises the device group REST endpoints end to end through MockMvc, against a full application
 * context with security switched off. Each test first stores its fixtures: devices go straight
 * through DeviceInventoryDAO and a user through UserResource. A group that points at them is then
 * created, filtered, partly updated, read back and deleted over HTTP, and a second test checks the
 * 400, 409 and 404 refusals. Names come from random UUIDs so that repeated runs on one database do
 * not clash. finally blocks remove whatever each test stored, even when an assertion fails.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.admin.rest.UserResource;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.user.model.User;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * Groups of the inventory's devices, with the users of the user manager they are given to.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class DeviceGroupControllerTest {

    /**
     * Dispatches requests to the controllers in-process, so the tests start no HTTP server.
     */
    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private UserResource userResource;

    @Test
    void groupsOfDevicesAndAUserAreCreatedListedChangedAndDeleted() throws Exception {
        // Two devices let the later PUT shrink the group from two members to one and show which
        // one remains.
        DeviceInventoryEntity first = addDevice();
        DeviceInventoryEntity second = addDevice();
        User user = new User();
        // The first 8 characters of a UUID keep the user name unique, so the users filter below
        // can match only this test's group.
        user.setUserName("user-" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("Pass-" + UUID.randomUUID());
        user.setRole("ReadOnly");
        user.setEnabled(true);
        // The returned user is kept because it carries getUserSeqId, which the cleanup needs to
        // delete it.
        user = userResource.addUser(user);
        String name = "group-" + UUID.randomUUID();
        try {
            // Devices are referenced by refId and users by user name; the refId read from the 201
            // response body is the key for the later PUT, GET and DELETE.
            String refId = new ObjectMapper().readTree(mockMvc.perform(json(post("/DeviceGroup"), "{\"name\":\"" + name
                    + "\",\"description\":\"rack A\",\"devices\":[{\"refId\":\"" + first.getRefId() + "\"},{\"refId\":\""
                    + second.getRefId() + "\"}],\"users\":[\"" + user.getUserName() + "\"]}"))
                    .andExpect(status().isCreated()).andExpect(jsonPath("$.devices.length()").value(2))
                    .andReturn().getResponse().getContentAsString()).get("refId").asText();
            // The request repeats the filter parameter, so the group must satisfy both the user
            // and the device condition; the user name is fresh, so exactly one result is expected.
            mockMvc.perform(get("/DeviceGroup").param("filter", "eq,users," + user.getUserName())
                    .param("filter", "eq,devices," + second.getServiceTag()).param("sort", "-name"))
                    .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].name").value(name));

            // The body carries only devices, and this update answers 201 rather than 200.
            mockMvc.perform(json(put("/DeviceGroup/" + refId), "{\"devices\":[{\"refId\":\"" + second.getRefId() + "\"}]}"))
                    .andExpect(status().isCreated());
            // users and description still hold their creation values, so fields left out of the
            // PUT body are not cleared.
            mockMvc.perform(get("/DeviceGroup/" + refId)).andExpect(jsonPath("$.devices.length()").value(1))
                    .andExpect(jsonPath("$.devices[0].refId").value(second.getRefId()))
                    .andExpect(jsonPath("$.users[0]").value(user.getUserName()))
                    .andExpect(jsonPath("$.description").value("rack A"));

            // Deleting answers 204 with no body.
            mockMvc.perform(delete("/DeviceGroup/" + refId)).andExpect(status().isNoContent());
            assertEquals(404, errorStatus(mockMvc, get("/DeviceGroup/" + refId)));
            // The device record is still there, so deleting a group leaves its member devices in
            // the inventory.
            assertNotNull(deviceInventoryDAO.getDeviceInventory(second.getRefId()));
        } finally {
            // Runs whether or not the assertions passed, so the fixtures never outlive the test.
            deviceInventoryDAO.deleteDeviceInventory(first.getRefId());
            deviceInventoryDAO.deleteDeviceInventory(second.getRefId());
            userResource.deleteUser(user.getUserSeqId());
        }
    }

    @Test
    void groupsWithoutANameWithATakenNameOrWithUnknownMembersAreRefused() throws Exception {
        String name = "group-" + UUID.randomUUID();
        // A group with no name is refused with 400.
        assertEquals(400, errorStatus(mockMvc, json(post("/DeviceGroup"), "{\"description\":\"no name\"}")));
        // The same name is reused because the refused requests store nothing; an unknown device
        // refId or user name also gives 400.
        assertEquals(400, errorStatus(mockMvc, json(post("/DeviceGroup"), "{\"name\":\"" + name
                + "\",\"devices\":[{\"refId\":\"no-such-device\"}]}")));
        assertEquals(400, errorStatus(mockMvc, json(post("/DeviceGroup"), "{\"name\":\"" + name
                + "\",\"users\":[\"no-such-user\"]}")));
        // A group that has only a name is accepted, and its refId is kept for cleanup.
        String refId = new ObjectMapper().readTree(mockMvc.perform(json(post("/DeviceGroup"), "{\"name\":\"" + name + "\"}"))
                .andReturn().getResponse().getContentAsString()).get("refId").asText();
        try {
            // A second group with a taken name gives 409.
            assertEquals(409, errorStatus(mockMvc, json(post("/DeviceGroup"), "{\"name\":\"" + name + "\"}")));
            assertEquals(404, errorStatus(mockMvc, json(put("/DeviceGroup/no-such-group"), "{}")));
        } finally {
            mockMvc.perform(delete("/DeviceGroup/" + refId)).andExpect(status().isNoContent());
        }
        // Deleting the same refId again, after the finally block, gives 404.
        assertEquals(404, errorStatus(mockMvc, delete("/DeviceGroup/" + refId)));
    }

    private DeviceInventoryEntity addDevice() {
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(UUID.randomUUID().toString());
        // The service tag is "ST" plus 6 UUID characters; the first test filters groups by it.
        device.setServiceTag("ST" + UUID.randomUUID().toString().substring(0, 6));
        return deviceInventoryDAO.createDeviceInventory(device);
    }

    /**
     * Adds the JSON content type and body to any request builder and hands it back, ready for
     * mockMvc.perform or errorStatus.
     */
    private static RequestBuilder json(org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request,
            String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }
}
