/*
 * Holds two series of PerformanceData, one primary and one secondary, together with a set of
 * instance names. It is bound to XML under the root name PrimarySecondaryWriteMetrics rather than
 * its class name, and unknown JSON properties are ignored on read. All three fields take part in
 * equals, hashCode and toString.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A wrapper to hold the historic performance average data for primary and secondary
 * metrics.
 *
 */

@XmlRootElement(name = "PrimarySecondaryWriteMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricPrimarySecondaryMetrics {

    /**
     * Kept as lists, so entry order matters when two instances are compared.
     */
    @XmlElement(name = "primaryPerformances")
    private List<PerformanceData> primaryPerformances;

    @XmlElement(name = "secondaryPerformances")
    private List<PerformanceData> secondaryPerformances;

    /**
     * Each name appears in XML as an instance_name element; as a HashSet it drops duplicates and
     * has no fixed order, so order does not affect equality.
     */
    @XmlElement(name = "instance_name")
    private HashSet<String> instanceNames;

    public List<PerformanceData> getPrimaryPerformances() {
        return primaryPerformances;
    }

    public void setPrimaryPerformances(List<PerformanceData> primaryPerformances) {
        this.primaryPerformances = primaryPerformances;
    }

    public List<PerformanceData> getSecondaryPerformances() {
        return secondaryPerformances;
    }

    public void setSecondaryPerformances(List<PerformanceData> secondaryPerformances) {
        this.secondaryPerformances = secondaryPerformances;
    }

    public HashSet<String> getInstanceNames() {
        return instanceNames;
    }

    public void setInstanceNames(HashSet<String> instanceNames) {
        this.instanceNames = instanceNames;
    }

    /**
     * Requires the same class; the two lists compare in order and the name sets compare by
     * content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        HistoricPrimarySecondaryMetrics that = (HistoricPrimarySecondaryMetrics) o;
        return Objects.equals(primaryPerformances, that.primaryPerformances) &&
                Objects.equals(secondaryPerformances, that.secondaryPerformances) &&
                Objects.equals(instanceNames, that.instanceNames);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primaryPerformances, secondaryPerformances, instanceNames);
    }

    @Override
    public String toString() {
        return "HistoricPrimarySecondaryMetrics{" +
                "primaryPerformances=" + primaryPerformances +
                ", secondaryPerformances=" + secondaryPerformances +
                ", instanceNames=" + instanceNames +
                '}';
    }
}
