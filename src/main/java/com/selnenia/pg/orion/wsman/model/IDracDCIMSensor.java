/*
 * Holds one sensor's properties as strings, plus a list for PossibleStates, which can repeat.
 * PropertyMapper fills it through the setters, matching each property to the setter named "set"
 * plus its name, case ignored. Because setPossibleStates takes a Collection, it receives every
 * non-nil value of the repeated property as one list, while each String setter gets only the first
 * value. No value is parsed, so readings and status codes stay as the server's text.
 */
package com.selnenia.pg.orion.wsman.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One sensor of the server (temperature, fan, voltage, power, intrusion, ...) as the sensor view
 * reports it. Codes are kept as the text the server sent.
 */
public class IDracDCIMSensor {

    private String instanceID;
    /**
     * Set from the DeviceID property, whose name matches setDeviceId once both are lowercased.
     */
    private String deviceId;
    private String elementName;
    private String sensorType;
    private String otherSensorTypeDescription;
    private String currentState;
    /**
     * Starts empty, not null, so callers can iterate without a null check. A sensor without the
     * property, or with only nil values, keeps this empty list because the mapper then never calls
     * the setter.
     */
    private List<String> possibleStates = new ArrayList<String>();
    private String enabledState;
    private String requestedState;
    /**
     * Kept as the code's text, not a number, so a comparison needs the exact string the server
     * sent, for example "5" rather than 5.
     */
    private String healthState;
    private String operationalStatus;
    private String primaryStatus;
    private String creationClassName;
    private String systemCreationClassName;
    private String systemName;
    /**
     * Kept as text. BaseUnits names its unit, and neither value is converted here.
     */
    private String currentReading;
    private String baseUnits;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    /** The sensor's DeviceID. */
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

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public String getOtherSensorTypeDescription() {
        return otherSensorTypeDescription;
    }

    public void setOtherSensorTypeDescription(String otherSensorTypeDescription) {
        this.otherSensorTypeDescription = otherSensorTypeDescription;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this sensor's states.
     */
    public List<String> getPossibleStates() {
        return possibleStates;
    }

    public void setPossibleStates(List<String> possibleStates) {
        // Replaces null with a new empty list so the list is never null. A non-null list is stored
        // as given, so later changes to it show here.
        this.possibleStates = possibleStates == null ? new ArrayList<String>() : possibleStates;
    }

    public String getEnabledState() {
        return enabledState;
    }

    public void setEnabledState(String enabledState) {
        this.enabledState = enabledState;
    }

    public String getRequestedState() {
        return requestedState;
    }

    public void setRequestedState(String requestedState) {
        this.requestedState = requestedState;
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

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(String primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    public String getCreationClassName() {
        return creationClassName;
    }

    public void setCreationClassName(String creationClassName) {
        this.creationClassName = creationClassName;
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

    /** Reading in the sensor's base units, for a numeric sensor. */
    public String getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(String currentReading) {
        this.currentReading = currentReading;
    }

    public String getBaseUnits() {
        return baseUnits;
    }

    public void setBaseUnits(String baseUnits) {
        this.baseUnits = baseUnits;
    }
}
