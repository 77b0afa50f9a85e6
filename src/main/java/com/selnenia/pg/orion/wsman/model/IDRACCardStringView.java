package com.selnenia.pg.orion.wsman.model;

/**
 * One string attribute of the management card or of the host system (for instance the card's MAC
 * address or the host's OS name), identified by its InstanceID such as {@code <FQDD>#<group>#<name>}.
 */
public class IDRACCardStringView {

    private String instanceID;
    private String fQDD;
    private String groupID;
    private String attributeName;
    private String currentValue;
    private String defaultValue;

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

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
