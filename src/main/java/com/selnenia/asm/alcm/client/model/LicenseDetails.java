/*
 * Holds the data of one checked licence as the JAXB root element licenseDetails. Values are set by
 * whoever checks the licence and are read back unchanged. Nothing here parses the date or ties
 * valid, stored and warnings to each other.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * What a licence grants and whether it holds: its type, the number of nodes, its expiration date
 * (yyyy-MM-dd), whether it is valid and stored, and the warnings found when it was checked.
 */
@ApiModel(value = "License details", description = "License details")
@XmlRootElement(name = "licenseDetails")
public class LicenseDetails {
    @ApiModelProperty("type of the licence")
    private String licenseType;

    /**
     * This is an Integer rather than an int, so the node count stays null when it was never set,
     * while valid and stored default to false.
     */
    @ApiModelProperty("number of nodes the licence covers")
    private Integer nodes;

    @ApiModelProperty("expiration date, yyyy-MM-dd")
    private String expirationDate;

    @ApiModelProperty("whether the licence is valid")
    private boolean valid;

    @ApiModelProperty("whether the licence is stored on the appliance")
    private boolean stored;

    /**
     * Starts as an empty list, so a new object reports no warnings instead of null; setWarnings
     * can still replace it with null.
     */
    @ApiModelProperty("warnings found when the licence was checked")
    private List<String> warnings = new ArrayList<>();

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public Integer getNodes() {
        return nodes;
    }

    public void setNodes(Integer nodes) {
        this.nodes = nodes;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isStored() {
        return stored;
    }

    public void setStored(boolean stored) {
        this.stored = stored;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds to it changes the warnings of
     * this object.
     */
    public List<String> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }
}
