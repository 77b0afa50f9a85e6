/*
 * Holds the threshold and window length in seconds of one error counter window. Jackson reads it
 * with unknown keys skipped and omits null fields on write. Both values are boxed Integers, and
 * both take part in equals and hashCode.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * One window of an error counter of a storage system: how many events within how many seconds
 * raise the counter (see {@link CounterParameters}).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Window {
    /**
     * Null when the key is absent, so unboxing into an int would throw NullPointerException; for
     * example, threshold 5 with windowSizeInSec 60 means five events within one minute.
     */
    private Integer threshold;
    private Integer windowSizeInSec;

    public Integer getThreshold() {
        return threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public Integer getWindowSizeInSec() {
        return windowSizeInSec;
    }

    public void setWindowSizeInSec(Integer windowSizeInSec) {
        this.windowSizeInSec = windowSizeInSec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Window)) {
            return false;
        }
        Window that = (Window) o;
        // Windows with the same threshold and length are equal, whichever counter they belong to.
        return Objects.equals(threshold, that.threshold) && Objects.equals(windowSizeInSec, that.windowSizeInSec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(threshold, windowSizeInSec);
    }

    @Override
    public String toString() {
        return "Window{threshold=" + threshold + ", windowSizeInSec=" + windowSizeInSec + "}";
    }
}
