/*
 * Holds one storage performance record: type, name and timeframe strings, four metric series
 * (iops, bw, iosize and latency) as HistoricalPerformanceMetrics, and two
 * HistoricPrimarySecondaryMetrics splits for iops and bw. Every field is bound to the XML element
 * of the same name, and unknown JSON properties are ignored on read. Equality compares all nine
 * fields, while the hash uses only type and name.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A wrapper to hold the Storage LUNs performance historic records metrics
 * and metadata corresponding to the storageType.
 *
 */

@XmlRootElement(name = "FlexOSMetricsData")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlexOSMetricsData {
    /**
     * The type, name and timeframe are free-form strings; no setter checks their content.
     */
    @XmlElement(name = "type")
    private String type;
    @XmlElement(name = "name")
    private String name;
    @XmlElement(name = "timeframe")
    private String timeframe;
    /**
     * Any of the six metric fields may be null; equals treats two nulls as matching.
     */
    @XmlElement(name = "iops")
    private HistoricalPerformanceMetrics iops;
    @XmlElement(name = "bw")
    private HistoricalPerformanceMetrics bw;
    @XmlElement(name = "iosize")
    private HistoricalPerformanceMetrics iosize;
    @XmlElement(name = "latency")
    private HistoricalPerformanceMetrics latency;
    /**
     * Unlike the four fields above, these two hold separate primary and secondary series rather
     * than a single HistoricalPerformanceMetrics.
     */
    @XmlElement(name = "primarySecondaryIops")
    private HistoricPrimarySecondaryMetrics primarySecondaryIops;
    @XmlElement(name = "primarySecondaryBw")
    private HistoricPrimarySecondaryMetrics primarySecondaryBw;

    /**
     * Returns the storage type
     *
     * @return the storage type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the storage type
     *
     * @param type the storage type
     */
    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Returns the FlexOS LUN name
     *
     * @return the FlexOS LUN name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the FlexOS LUN name
     *
     * @param name the FlexOS LUN name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a string that defines the timeframe for the record of data
     *
     * @return string that defines the timeframe for the record of data
     */
    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public HistoricalPerformanceMetrics getIops() {
        return iops;
    }

    public void setIops(HistoricalPerformanceMetrics iops) {
        this.iops = iops;
    }

    public HistoricalPerformanceMetrics getBw() {
        return bw;
    }

    public void setBw(HistoricalPerformanceMetrics bw) {
        this.bw = bw;
    }

    public HistoricalPerformanceMetrics getIosize() {
        return iosize;
    }

    public void setIosize(HistoricalPerformanceMetrics iosize) {
        this.iosize = iosize;
    }

    public HistoricalPerformanceMetrics getLatency() {
        return latency;
    }

    public void setLatency(HistoricalPerformanceMetrics latency) {
        this.latency = latency;
    }

    public HistoricPrimarySecondaryMetrics getPrimarySecondaryIops() {
        return primarySecondaryIops;
    }

    public void setPrimarySecondaryIops(HistoricPrimarySecondaryMetrics primarySecondaryIops) {
        this.primarySecondaryIops = primarySecondaryIops;
    }

    public HistoricPrimarySecondaryMetrics getPrimarySecondaryBw() {
        return primarySecondaryBw;
    }

    public void setPrimarySecondaryBw(HistoricPrimarySecondaryMetrics primarySecondaryBw) {
        this.primarySecondaryBw = primarySecondaryBw;
    }

    /**
     * Requires the exact same class, then compares all nine fields, so records that differ in only
     * one metric series are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FlexOSMetricsData that = (FlexOSMetricsData) o;
        return Objects.equals(type, that.type) &&
                Objects.equals(name, that.name) &&
                Objects.equals(timeframe, that.timeframe) &&
                Objects.equals(iops, that.iops) &&
                Objects.equals(bw, that.bw) &&
                Objects.equals(iosize, that.iosize) &&
                Objects.equals(latency, that.latency) &&
                Objects.equals(primarySecondaryIops, that.primarySecondaryIops) &&
                Objects.equals(primarySecondaryBw, that.primarySecondaryBw);
    }

    /**
     * Hashes only type and name, a subset of what equals compares, so equal records still share a
     * hash, while records with the same type and name but different metrics land in the same
     * bucket. For example, type and name both null give 31 times 31, which is 961, whatever the
     * timeframe.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }
}
