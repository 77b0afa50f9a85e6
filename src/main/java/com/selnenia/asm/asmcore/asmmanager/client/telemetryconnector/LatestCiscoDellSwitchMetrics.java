/*
 * Holds the latest per-port switch readings as one list of LatestSwitchMetrics, returned for both
 * Cisco and Dell switches, and maps it to XML by field. equals and hashCode go through
 * java.util.Objects, so a null list is handled, and two instances match when their lists are equal
 * element by element in order.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The XML root is LatestCiscoSwitchMetrics and the list element is inPacketsPerformances; these
 * differ from the class and field names, so serialized documents must use them.
 */
@XmlRootElement(name = "LatestCiscoSwitchMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LatestCiscoDellSwitchMetrics {
    @XmlElement(name = "inPacketsPerformances")
    private List<LatestSwitchMetrics> latestSwitchMetrics;

    public LatestCiscoDellSwitchMetrics() {
    }
    public LatestCiscoDellSwitchMetrics(List<LatestSwitchMetrics> latestSwitchMetrics) {
        this.latestSwitchMetrics = latestSwitchMetrics;
    }

    public List<LatestSwitchMetrics> getLatestSwitchMetrics() {
        return latestSwitchMetrics;
    }

    public void setLatestSwitchMetrics(List<LatestSwitchMetrics> latestSwitchMetrics) {
        this.latestSwitchMetrics = latestSwitchMetrics;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LatestCiscoDellSwitchMetrics that = (LatestCiscoDellSwitchMetrics) o;
        return Objects.equals(latestSwitchMetrics, that.latestSwitchMetrics);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latestSwitchMetrics);
    }


    @Override
    public String toString() {
        return "LatestCiscoSwitchMetrics{" +
                "latestSwitchMetrics=" + latestSwitchMetrics +
                '}';
    }
}
