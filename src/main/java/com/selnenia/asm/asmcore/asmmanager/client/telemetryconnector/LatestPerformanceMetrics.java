/*
 * Holds one sample of a storage system's workload as twelve text fields, read and written through
 * plain accessors with no parsing or checks. XML is bound straight to the fields and unknown JSON
 * properties are skipped, so the service may send extra properties without breaking reads. equals
 * and hashCode cover all twelve fields. Any field added must go into both, and into toString, to
 * keep them in step.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The latest workload of a storage system as the telemetry service last sampled it: read, write
 * and total IOPS, bandwidth (KB/s) and IO size (KB), and read and write latency (seconds), with
 * the time of the sample. Values are text, as in {@link PerformanceData}.
 */
@XmlRootElement(name = "LatestPerformanceMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LatestPerformanceMetrics {

    /**
     * Kept as the service sends it; nothing here parses it, so two samples of the same instant
     * written in different formats compare as different.
     */
    @XmlElement(name = "timestamp")
    private String timestamp;
    /**
     * Each metric field holds whatever text the service wrote; a caller that needs a number must
     * parse it and handle null or malformed text itself.
     */
    @XmlElement(name = "readIops")
    private String readIops;
    @XmlElement(name = "writeIops")
    private String writeIops;
    /**
     * Stored as sent, not worked out from the read and write values, so a total of "150" beside
     * "100" and "50" is never checked.
     */
    @XmlElement(name = "totalIops")
    private String totalIops;
    @XmlElement(name = "readBandwidth")
    private String readBandwidth;
    @XmlElement(name = "writeBandwidth")
    private String writeBandwidth;
    @XmlElement(name = "totalBandwidth")
    private String totalBandwidth;
    @XmlElement(name = "readIoSize")
    private String readIoSize;
    @XmlElement(name = "writeIoSize")
    private String writeIoSize;
    @XmlElement(name = "totalIoSize")
    private String totalIoSize;
    /**
     * Latency has only read and write values here; there is no total field as there is for IOPS,
     * bandwidth and IO size.
     */
    @XmlElement(name = "readLatency")
    private String readLatency;
    @XmlElement(name = "writeLatency")
    private String writeLatency;

    /**
     * Returns the stored string itself, which stays null when the field was absent from the reply.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReadIops() {
        return readIops;
    }

    public void setReadIops(String readIops) {
        this.readIops = readIops;
    }

    public String getWriteIops() {
        return writeIops;
    }

    public void setWriteIops(String writeIops) {
        this.writeIops = writeIops;
    }

    public String getTotalIops() {
        return totalIops;
    }

    public void setTotalIops(String totalIops) {
        this.totalIops = totalIops;
    }

    public String getReadBandwidth() {
        return readBandwidth;
    }

    public void setReadBandwidth(String readBandwidth) {
        this.readBandwidth = readBandwidth;
    }

    public String getWriteBandwidth() {
        return writeBandwidth;
    }

    public void setWriteBandwidth(String writeBandwidth) {
        this.writeBandwidth = writeBandwidth;
    }

    public String getTotalBandwidth() {
        return totalBandwidth;
    }

    public void setTotalBandwidth(String totalBandwidth) {
        this.totalBandwidth = totalBandwidth;
    }

    public String getReadIoSize() {
        return readIoSize;
    }

    public void setReadIoSize(String readIoSize) {
        this.readIoSize = readIoSize;
    }

    public String getWriteIoSize() {
        return writeIoSize;
    }

    public void setWriteIoSize(String writeIoSize) {
        this.writeIoSize = writeIoSize;
    }

    public String getTotalIoSize() {
        return totalIoSize;
    }

    public void setTotalIoSize(String totalIoSize) {
        this.totalIoSize = totalIoSize;
    }

    public String getReadLatency() {
        return readLatency;
    }

    public void setReadLatency(String readLatency) {
        this.readLatency = readLatency;
    }

    public String getWriteLatency() {
        return writeLatency;
    }

    public void setWriteLatency(String writeLatency) {
        this.writeLatency = writeLatency;
    }

    /**
     * Compares text, not numbers: readIops "100" against "100.0" makes two objects unequal. Two
     * nulls match, and a subclass is never equal because classes are compared with getClass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LatestPerformanceMetrics that = (LatestPerformanceMetrics) o;
        return Objects.equals(timestamp, that.timestamp) && Objects.equals(readIops, that.readIops)
                && Objects.equals(writeIops, that.writeIops) && Objects.equals(totalIops, that.totalIops)
                && Objects.equals(readBandwidth, that.readBandwidth) && Objects.equals(writeBandwidth, that.writeBandwidth)
                && Objects.equals(totalBandwidth, that.totalBandwidth) && Objects.equals(readIoSize, that.readIoSize)
                && Objects.equals(writeIoSize, that.writeIoSize) && Objects.equals(totalIoSize, that.totalIoSize)
                && Objects.equals(readLatency, that.readLatency) && Objects.equals(writeLatency, that.writeLatency);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal objects always give equal
     * hashes; a field dropped from one list but not the other would break HashMap and HashSet
     * lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(timestamp, readIops, writeIops, totalIops, readBandwidth, writeBandwidth, totalBandwidth,
                readIoSize, writeIoSize, totalIoSize, readLatency, writeLatency);
    }

    /**
     * Prints every field in declared order, with nulls shown as "null".
     */
    @Override
    public String toString() {
        return "LatestPerformanceMetrics{timestamp=" + timestamp + ", readIops=" + readIops + ", writeIops=" + writeIops
                + ", totalIops=" + totalIops + ", readBandwidth=" + readBandwidth + ", writeBandwidth=" + writeBandwidth
                + ", totalBandwidth=" + totalBandwidth + ", readIoSize=" + readIoSize + ", writeIoSize=" + writeIoSize
                + ", totalIoSize=" + totalIoSize + ", readLatency=" + readLatency + ", writeLatency=" + writeLatency + '}';
    }
}
