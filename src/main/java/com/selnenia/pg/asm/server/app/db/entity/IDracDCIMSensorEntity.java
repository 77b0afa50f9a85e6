/*
 * Maps one row of sensor_inventory: one sensor that a server's management controller reports,
 * with its CIM class and system names, device id, element name, sensor type, current, possible
 * (comma separated), enabled and requested states, health, operational and primary status.
 * server_ref holds the server's ref id; it is also the join column of ServerInventoryEntity's
 * sensor set.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Keeps one sensor of a server as a flat record of strings. Every state, status and type value is
 * stored as text exactly as it was set, with no parsing or checks in this class. Hibernate maps
 * the fields directly and generates the key on first save. The caller must set the server
 * reference.
 */
@Entity
@Table(name = "sensor_inventory")
public class IDracDCIMSensorEntity {

    /**
     * Null on a new object. Hibernate's uuid strategy assigns a 32-digit hexadecimal string on
     * first save, so two sensors with identical fields still become separate rows.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id")
    private String id;

    /**
     * Must equal the owning server's ref id. A sensor saved with another value is not loaded under
     * that server.
     */
    @Column(name = "server_ref")
    private String serverRef;

    @Column(name = "creation_class_name")
    private String creationClassName;

    /**
     * Each state is one string, and nothing here checks it against possibleStates or against
     * enabledState and requestedState.
     */
    @Column(name = "current_state")
    private String currentState;

    @Column(name = "device_id")
    private String deviceId;

    @Column(name = "element_name")
    private String elementName;

    @Column(name = "enabled_state")
    private String enabledState;

    /**
     * Health, operational status and primary status are separate free-text columns, and changing
     * one does not update the others.
     */
    @Column(name = "health_state")
    private String healthState;

    @Column(name = "operational_status")
    private String operationalStatus;

    @Column(name = "other_sensor_type_description")
    private String otherSensorTypeDescription;

    /**
     * All possible states share one string, and splitting it into separate values is left to the
     * code that reads it.
     */
    @Column(name = "possible_states")
    private String possibleStates;

    @Column(name = "primary_status")
    private String primaryStatus;

    @Column(name = "requested_state")
    private String requestedState;

    @Column(name = "sensor_type")
    private String sensorType;

    @Column(name = "system_creation_class_name")
    private String systemCreationClassName;

    @Column(name = "system_name")
    private String systemName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Hibernate uses the field rather than this accessor, because the annotations are on fields,
     * so the accessor's name has no effect on the column. Bean tools see a property called
     * server_ref.
     */
    public String getServer_ref() {
        return serverRef;
    }

    /**
     * The value passed here is what the server_ref column receives when the sensor is saved.
     */
    public void setServer_ref(String serverRef) {
        this.serverRef = serverRef;
    }

    public String getCreationClassName() {
        return creationClassName;
    }

    public void setCreationClassName(String creationClassName) {
        this.creationClassName = creationClassName;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getEnabledState() {
        return enabledState;
    }

    public void setEnabledState(String enabledState) {
        this.enabledState = enabledState;
    }

    public String getHealthState() {
        return healthState;
    }

    public void setHealthState(String healthState) {
        this.healthState = healthState;
    }

    public String getOperationalStatus() {
        return operationalStatus;
    }

    public void setOperationalStatus(String operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    public String getOtherSensorTypeDescription() {
        return otherSensorTypeDescription;
    }

    public void setOtherSensorTypeDescription(String otherSensorTypeDescription) {
        this.otherSensorTypeDescription = otherSensorTypeDescription;
    }

    public String getPossibleStates() {
        return possibleStates;
    }

    public void setPossibleStates(String possibleStates) {
        this.possibleStates = possibleStates;
    }

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(String primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    public String getRequestedState() {
        return requestedState;
    }

    public void setRequestedState(String requestedState) {
        this.requestedState = requestedState;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getSystemCreationClassName() {
        return systemCreationClassName;
    }

    public void setSystemCreationClassName(String systemCreationClassName) {
        this.systemCreationClassName = systemCreationClassName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
}
