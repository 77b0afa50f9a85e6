/*
 * Drives the alert-update endpoint through MockMvc and checks the rows it leaves in
 * alert_management_data and support_alert_details. Each test adds its own gateways to the device
 * inventory through gateway(), which records their ids so removeGateways can delete, after every
 * test, the support rows, then the alert rows, then the inventory entry. Time is moved by
 * rewriting create_date in SQL rather than by waiting. Each updateAlerts call sends the whole map
 * of gateway to node addresses in maintenance, so an address or gateway left out of a call is
 * treated as having left maintenance.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.ManagerDatabase.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.hibernate.Session;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The maintenance-mode alerts of the storage data nodes (PUT alertmanagement/updatealerts) from
 * the program's start: an alert opens for each node in maintenance mode, a remote-support alert
 * is raised once the node has been in maintenance mode for 30 minutes, and both end when the node
 * leaves maintenance mode, except a remote-support alert already acknowledged.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class AlertManagementTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Ref ids of the gateways this test created. JUnit makes a new instance for each test method
     * by default, so the list starts empty every time.
     */
    private final List<String> gateways = new ArrayList<>();

    @AfterEach
    void removeGateways() {
        for (String gateway : gateways) {
            // Support rows are reached only through the alert ids of the gateway's alert rows, so
            // they must go first: once the alert rows are deleted this subquery finds nothing and
            // the support rows would stay behind.
            sql("DELETE FROM support_alert_details WHERE alert_id IN"
                    + " (SELECT alert_id FROM alert_management_data WHERE gateway_ref_id = ?)", gateway);
            sql("DELETE FROM alert_management_data WHERE gateway_ref_id = ?", gateway);
            // The inventory entry goes last, after every row that names its ref id.
            deviceInventoryDAO.deleteDeviceInventory(gateway);
        }
    }

    @Test
    void maintenanceModeAlertsAreOpenedRaisedOnceAndExpired() throws Exception {
        String gateway = gateway();
        updateAlerts(Map.of(gateway, List.of("10.1.1.1", "10.1.1.2")));
        // The same map is sent twice: the second call must not open a second alert per node, which
        // the count of 2 below checks.
        updateAlerts(Map.of(gateway, List.of("10.1.1.1", "10.1.1.2")));
        List<Map<String, Object>> alerts = alerts(gateway);
        assertEquals(2, alerts.size());
        for (Map<String, Object> alert : alerts) {
            assertEquals(false, alert.get("is_expired"));
            assertEquals("SDS_IMM_GREATER_THAN_30_MINUTES", alert.get("alert_type"));
        }
        // No node has been in maintenance for 30 minutes yet, so there is no support alert.
        assertTrue(supportAlerts(gateway).isEmpty());

        // after 30 minutes in maintenance mode a remote-support alert is raised, once
        sql("UPDATE alert_management_data SET create_date = now() - interval '31 minutes'"
                + " WHERE gateway_ref_id = ? AND ip_address = ?", gateway, "10.1.1.1");
        updateAlerts(Map.of(gateway, List.of("10.1.1.1", "10.1.1.2")));
        updateAlerts(Map.of(gateway, List.of("10.1.1.1", "10.1.1.2")));
        List<Map<String, Object>> raised = supportAlerts(gateway);
        assertEquals(1, raised.size());
        Map<String, Object> supportAlert = raised.get(0);
        // The support alert points at the node's still active alert row.
        assertEquals(alertId(gateway, "10.1.1.1"), supportAlert.get("alert_id"));
        assertEquals("ALERT_HIGH", supportAlert.get("severity"));
        assertEquals(serviceTag(gateway), supportAlert.get("service_tag"));
        // The alert column holds JSON text, parsed here to check the node address and the
        // gateway's service tag inside it.
        JsonNode content = mapper.readTree((String) supportAlert.get("alert"));
        assertEquals("10.1.1.1", content.get("sdsIp").asText());
        assertEquals(serviceTag(gateway), content.get("flexosGatewayServiceTag").asText());

        // the node left maintenance mode: its alerts end; a node back in maintenance mode gets a new alert
        String firstAlert = alertId(gateway, "10.1.1.1");
        updateAlerts(Map.of(gateway, List.of("10.1.1.2")));
        assertTrue(supportAlerts(gateway).isEmpty());
        assertEquals(true, alert(gateway, firstAlert).get("is_expired"));
        updateAlerts(Map.of(gateway, List.of("10.1.1.1")));
        assertFalse(firstAlert.equals(alertId(gateway, "10.1.1.1")));
        assertEquals(1, alerts(gateway).stream().filter(a -> Boolean.FALSE.equals(a.get("is_expired"))).count());
    }

    @Test
    void acknowledgedSupportAlertsStayAndGatewaysLeftOutExpire() throws Exception {
        String first = gateway();
        String second = gateway();
        updateAlerts(Map.of(first, List.of("10.2.2.1"), second, List.of("10.2.2.2")));
        // Only the first gateway is backdated, by 45 minutes, so only it gets a support alert on
        // the next update.
        sql("UPDATE alert_management_data SET create_date = now() - interval '45 minutes'"
                + " WHERE gateway_ref_id = ?", first);
        updateAlerts(Map.of(first, List.of("10.2.2.1"), second, List.of("10.2.2.2")));
        assertEquals(1, supportAlerts(first).size());
        // The alert is acknowledged directly in the table, to check that the next update keeps
        // this row.
        sql("UPDATE support_alert_details SET acknowledgement = true WHERE alert_id = ?", alertId(first, "10.2.2.1"));

        // The first gateway is missing from the map: its alert expires as a node left out would,
        // yet its acknowledged support alert stays, so the count stays at 1.
        updateAlerts(Map.of(second, List.of("10.2.2.2")));
        assertEquals(true, alerts(first).get(0).get("is_expired"));
        assertEquals(1, supportAlerts(first).size());
        assertEquals(false, alerts(second).get(0).get("is_expired"));

        // a request without a map changes nothing; an empty map ends every alert
        mockMvc.perform(put("/alertmanagement/updatealerts").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isOk());
        // The body {} has no sdsMaintenanceMap, so the second gateway's alert stays active.
        assertEquals(false, alerts(second).get(0).get("is_expired"));
        // Map.of() is sent as an empty object under sdsMaintenanceMap. It names no gateway, so the
        // remaining alert expires.
        updateAlerts(Map.of());
        assertEquals(true, alerts(second).get(0).get("is_expired"));
    }

    // ---- helpers ----

    /** Adds a storage gateway to the device inventory. */
    private String gateway() {
        // A random ref id keeps this test's rows apart from rows of other tests and runs.
        String refId = "gateway-" + UUID.randomUUID();
        DeviceInventoryEntity device = new DeviceInventoryEntity();
        device.setRefId(refId);
        // The tag is TAG plus the last six characters of the ref id, upper-cased; a ref id ending
        // in 3f9a1c gives TAG3F9A1C.
        device.setServiceTag("TAG" + refId.substring(refId.length() - 6).toUpperCase());
        device.setIpAddress("10.0.0.10");
        deviceInventoryDAO.createDeviceInventory(device);
        // Recorded for removeGateways before the id is returned.
        gateways.add(refId);
        return refId;
    }

    private String serviceTag(String gateway) {
        // Read back from the inventory, so the checks compare against the tag as stored.
        return deviceInventoryDAO.getDeviceInventory(gateway).getServiceTag();
    }

    /**
     * Puts the map under sdsMaintenanceMap and requires HTTP 200, so a failing call stops the test
     * right away.
     */
    private void updateAlerts(Map<String, List<String>> nodesInMaintenance) throws Exception {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("sdsMaintenanceMap", nodesInMaintenance);
        mockMvc.perform(put("/alertmanagement/updatealerts").contentType(MediaType.APPLICATION_JSON)
                        .content(mapper.writeValueAsString(request)))
                .andExpect(status().isOk());
    }

    private List<Map<String, Object>> alerts(String gateway) {
        // Ordered by create_date, so backdated rows come first; with one node per gateway, tests
        // read get(0).
        return rows("SELECT * FROM alert_management_data WHERE gateway_ref_id = ? ORDER BY create_date", gateway);
    }

    private Map<String, Object> alert(String gateway, String alertId) {
        // Finds an alert by id, expired or not; orElseThrow fails the test when no row has that
        // id.
        return alerts(gateway).stream().filter(a -> alertId.equals(a.get("alert_id"))).findFirst().orElseThrow();
    }

    /** @return the id of the active alert of a node */
    private String alertId(String gateway, String ipAddress) {
        // orElseThrow fails the test when the node has no active row; if there are several, the
        // earliest by create_date wins.
        return (String) alerts(gateway).stream()
                .filter(a -> ipAddress.equals(a.get("ip_address")) && Boolean.FALSE.equals(a.get("is_expired")))
                .findFirst().orElseThrow().get("alert_id");
    }

    private List<Map<String, Object>> supportAlerts(String gateway) {
        // Support rows carry no gateway column, so they are picked through the alert ids of the
        // gateway's alert rows.
        return rows("SELECT * FROM support_alert_details WHERE alert_id IN"
                + " (SELECT alert_id FROM alert_management_data WHERE gateway_ref_id = ?)", gateway);
    }

    /**
     * Runs a query on the JDBC connection of a new Hibernate session and copies each row into a
     * map of column name to value, in column order. Parameters bind by position, starting at 1.
     */
    private static List<Map<String, Object>> rows(String query, Object... values) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Session session = GenericDAO.getInstance().getNewSession();
        try {
            // rows is filled inside the lambda, which is why it is declared outside doWork.
            session.doWork(connection -> {
                try (PreparedStatement prepared = connection.prepareStatement(query)) {
                    for (int i = 0; i < values.length; i++) {
                        prepared.setObject(i + 1, values[i]);
                    }
                    try (ResultSet result = prepared.executeQuery()) {
                        ResultSetMetaData columns = result.getMetaData();
                        while (result.next()) {
                            Map<String, Object> row = new LinkedHashMap<>();
                            for (int c = 1; c <= columns.getColumnCount(); c++) {
                                // Keys are column names as the driver reports them, which is how
                                // callers read is_expired, alert_id and alert.
                                row.put(columns.getColumnName(c), result.getObject(c));
                            }
                            rows.add(row);
                        }
                    }
                }
            });
        } finally {
            // Closed in finally, so a failing query does not leave the session open.
            session.close();
        }
        return rows;
    }
}
