package com.selnenia.pg.orion.wsman.model;

/**
 * One processor as the CPU view reports it. Counts and clock speeds (MHz) are kept as the text
 * the server sent.
 */
public class CPUView {

    private String instanceID;
    private String fQDD;
    private String model;
    private String manufacturer;
    private String numberOfProcessorCores;
    private String numberOfEnabledCores;
    private String numberOfEnabledThreads;
    private String currentClockSpeed;
    private String maxClockSpeed;
    private String primaryStatus;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public String getfQDD() {
        return fQDD;
    }

    public void setfQDD(String fQDD) {
        this.fQDD = fQDD;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getNumberOfProcessorCores() {
        return numberOfProcessorCores;
    }

    public void setNumberOfProcessorCores(String numberOfProcessorCores) {
        this.numberOfProcessorCores = numberOfProcessorCores;
    }

    public String getNumberOfEnabledCores() {
        return numberOfEnabledCores;
    }

    public void setNumberOfEnabledCores(String numberOfEnabledCores) {
        this.numberOfEnabledCores = numberOfEnabledCores;
    }

    public String getNumberOfEnabledThreads() {
        return numberOfEnabledThreads;
    }

    public void setNumberOfEnabledThreads(String numberOfEnabledThreads) {
        this.numberOfEnabledThreads = numberOfEnabledThreads;
    }

    public String getCurrentClockSpeed() {
        return currentClockSpeed;
    }

    public void setCurrentClockSpeed(String currentClockSpeed) {
        this.currentClockSpeed = currentClockSpeed;
    }

    public String getMaxClockSpeed() {
        return maxClockSpeed;
    }

    public void setMaxClockSpeed(String maxClockSpeed) {
        this.maxClockSpeed = maxClockSpeed;
    }

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(String primaryStatus) {
        this.primaryStatus = primaryStatus;
    }
}
