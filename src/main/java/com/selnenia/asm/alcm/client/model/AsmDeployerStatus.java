/*
 * Maps a JSON status document with snake_case keys onto camelCase fields through Jackson: lists of
 * active and cancelling deployment names, running certnames, and a large-process count.
 */
package com.selnenia.asm.alcm.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys not declared here are dropped instead of failing deserialization, so reading tolerates
 * extra fields in the document.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AsmDeployerStatus {

    /**
     * Each list stays null when its key is missing from the JSON, so callers must check before
     * iterating.
     */
    @JsonProperty("active_deployments")
    private List<String> activeDeployments;

    @JsonProperty("cancelling_deployments")
    private List<String> cancellingDeployments;

    @JsonProperty("running_certnames")
    private List<String> runningCertnames;

    /**
     * A boxed Integer, so it stays null when the key is absent instead of reading as 0.
     */
    @JsonProperty("large_process_count")
    private Integer largeProcessCount;

    public List<String> getActiveDeployments() {
        return activeDeployments;
    }

    public void setActiveDeployments(List<String> activeDeployments) {
        this.activeDeployments = activeDeployments;
    }

    public List<String> getCancellingDeployments() {
        return cancellingDeployments;
    }

    public void setCancellingDeployments(List<String> cancellingDeployments) {
        this.cancellingDeployments = cancellingDeployments;
    }

    public List<String> getRunningCertnames() {
        return runningCertnames;
    }

    public void setRunningCertnames(List<String> runningCertnames) {
        this.runningCertnames = runningCertnames;
    }

    public Integer getLargeProcessCount() {
        return largeProcessCount;
    }

    public void setLargeProcessCount(Integer largeProcessCount) {
        this.largeProcessCount = largeProcessCount;
    }

}
