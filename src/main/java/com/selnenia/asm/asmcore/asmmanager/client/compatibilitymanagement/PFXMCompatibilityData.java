/*
 * Jackson-bound record of one version, its release date and the PFXM releases it supports, read
 * from JSON by the property names given. Unknown JSON keys are skipped instead of failing
 * deserialization, and nothing is validated.
 */
package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * Class to hold a version, its release date and the PFXM releases it supports
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PFXMCompatibilityData {

    @JsonProperty("version")
    private String version;
    @JsonProperty("releaseDate")
    private Date releaseDate;
    /**
     * Stays null when the key is missing from the JSON, so callers must check for null before
     * iterating.
     */
    @JsonProperty("supportedPfxmReleases")
    private List<String> supportedPfxmReleases;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<String> getSupportedPfxmReleases() {
        return supportedPfxmReleases;
    }

    public void setSupportedPfxmReleases(List<String> supportedPfxmReleases) {
        this.supportedPfxmReleases = supportedPfxmReleases;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }
}
