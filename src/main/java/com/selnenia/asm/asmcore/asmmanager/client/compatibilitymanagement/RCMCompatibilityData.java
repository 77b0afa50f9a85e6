/*
 * Jackson-bound compatibility details for one RCM version: the first supported PFXM with its
 * letter and date, the latest build, and the tested, supported and exception lists. Unknown JSON
 * keys are ignored, and the plain getters and setters validate nothing, so each field holds
 * whatever the JSON or caller supplied, including null.
 */
package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * Class to hold compatibility details of an RCM version with PFXM releases
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RCMCompatibilityData {

    @JsonProperty("version")
    private String version;
    /**
     * Jackson matches keys case-sensitively by default, so JSON spelling this "firstSupportedPfxm"
     * would not bind and, because unknown keys are ignored, would be dropped without error.
     */
    @JsonProperty("firstSupportedPFXM")
    private String firstSupportedPFXM;
    @JsonProperty("firstSupportedPFXMLetter")
    private String firstSupportedPFXMLetter;
    @JsonProperty("latestBuild")
    private String latestBuild;
    /**
     * Missing from the JSON leaves this null, as with every other field here.
     */
    @JsonProperty("firstSupportedPFXMDate")
    private Date firstSupportedPFXMDate;
    /**
     * Each of the three lists stays null, not empty, when its key is absent from the JSON.
     */
    @JsonProperty("tested")
    private List<String> tested;
    @JsonProperty("supported")
    private List<String> supported;
    @JsonProperty("exceptions")
    private List<String> exceptions;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFirstSupportedPFXM() {
        return firstSupportedPFXM;
    }

    public void setFirstSupportedPFXM(String firstSupportedPFXM) {
        this.firstSupportedPFXM = firstSupportedPFXM;
    }

    public String getFirstSupportedPFXMLetter() {
        return firstSupportedPFXMLetter;
    }

    public void setFirstSupportedPFXMLetter(String firstSupportedPFXMLetter) {
        this.firstSupportedPFXMLetter = firstSupportedPFXMLetter;
    }

    public String getLatestBuild() {
        return latestBuild;
    }

    public void setLatestBuild(String latestBuild) {
        this.latestBuild = latestBuild;
    }

    public List<String> getTested() {
        return tested;
    }

    public void setTested(List<String> tested) {
        this.tested = tested;
    }

    public List<String> getSupported() {
        return supported;
    }

    public void setSupported(List<String> supported) {
        this.supported = supported;
    }

    public List<String> getExceptions() {
        return exceptions;
    }

    public void setExceptions(List<String> exceptions) {
        this.exceptions = exceptions;
    }

    public Date getFirstSupportedPFXMDate() {
        return firstSupportedPFXMDate;
    }

    public void setFirstSupportedPFXMDate(Date firstSupportedPFXMDate) {
        this.firstSupportedPFXMDate = firstSupportedPFXMDate;
    }
}
