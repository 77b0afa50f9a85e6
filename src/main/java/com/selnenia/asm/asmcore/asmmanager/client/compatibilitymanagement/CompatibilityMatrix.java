/*
 * Holds the compatibility matrix once it has been decrypted and parsed from JSON by Jackson, each
 * field bound to the JSON key of the same name. Keys it does not know are skipped, so a matrix
 * with extra keys still parses.
 */
package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * The decrypted compatibility matrix (JSON): its version, notes and exceptions, the management
 * software releases (pfxms) and the compliance file versions (rcms), each keyed by version.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompatibilityMatrix {

    @JsonProperty("version")
    private String version;
    @JsonProperty("notes")
    private String notes;
    /**
     * Null when the matrix has no exceptions key, not an empty list.
     */
    @JsonProperty("exceptions")
    private List<String> exceptions;
    /**
     * Keyed by release version as text, so "1.0" and "1.0.0" are distinct keys. A matrix without
     * this key leaves the map null, not empty.
     */
    @JsonProperty("pfxms")
    private Map<String, PFXMCompatibilityData> pfxms;
    /**
     * Same rules as pfxms: string keys, and null when absent.
     */
    @JsonProperty("rcms")
    private Map<String, RCMCompatibilityData> rcms;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<String> getExceptions() {
        return exceptions;
    }

    public void setExceptions(List<String> exceptions) {
        this.exceptions = exceptions;
    }

    public Map<String, PFXMCompatibilityData> getPfxms() {
        return pfxms;
    }

    public void setPfxms(Map<String, PFXMCompatibilityData> pfxms) {
        this.pfxms = pfxms;
    }

    public Map<String, RCMCompatibilityData> getRcms() {
        return rcms;
    }

    public void setRcms(Map<String, RCMCompatibilityData> rcms) {
        this.rcms = rcms;
    }
}
