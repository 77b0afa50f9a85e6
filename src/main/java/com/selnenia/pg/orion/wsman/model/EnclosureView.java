/*
 * Holds one enclosure's properties as plain strings. PropertyMapper fills it by matching each
 * property name, case ignored, to the setter name after "set".
 */
package com.selnenia.pg.orion.wsman.model;

/**
 * One storage enclosure (backplane) as the enclosure view reports it.
 */
public class EnclosureView {

    private String instanceID;
    private String fQDD;
    private String productName;
    /**
     * Kept as text, so the count is never parsed here, and a missing or non-numeric value goes
     * through unchanged.
     */
    private String slotCount;
    private String primaryStatus;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    /** E.g. {@code Enclosure.Internal.0-1:RAID.Integrated.1-1}. */
    public String getfQDD() {
        return fQDD;
    }

    /**
     * The odd capitals still match the property: PropertyMapper lowercases both names, so property
     * FQDD and setter setfQDD both become fqdd.
     */
    public void setfQDD(String fQDD) {
        this.fQDD = fQDD;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(String slotCount) {
        this.slotCount = slotCount;
    }

    public String getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(String primaryStatus) {
        this.primaryStatus = primaryStatus;
    }
}
