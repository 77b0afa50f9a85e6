/*
 * Holds one port's latest sample as five text fields with plain accessors, with XML bound straight
 * to the fields and unknown JSON properties skipped on read. Nothing is parsed or checked. equals,
 * hashCode and toString cover the same five fields, so the list of these that the switch response
 * carries can be compared or put in a set by value.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The latest packet counts of one switch port as the telemetry service last sampled them: the
 * packets received and sent in the sampling interval that ended at the timestamp, of the packet
 * type asked for (all types together when none was).
 */
@XmlRootElement(name = "LatestSwitchMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LatestSwitchMetrics {

    @XmlElement(name = "portName")
    private String portName;
    /**
     * Compared as text, so a type that differs only in letter case counts as different in equals.
     */
    @XmlElement(name = "packetType")
    private String packetType;
    /**
     * Counts are kept as strings; parse them before any arithmetic, such as adding in and out
     * packets for a port total.
     */
    @XmlElement(name = "inPackets")
    private String inPackets;
    @XmlElement(name = "outPackets")
    private String outPackets;
    @XmlElement(name = "timestamp")
    private String timestamp;

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPacketType() {
        return packetType;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public String getInPackets() {
        return inPackets;
    }

    public void setInPackets(String inPackets) {
        this.inPackets = inPackets;
    }

    public String getOutPackets() {
        return outPackets;
    }

    public void setOutPackets(String outPackets) {
        this.outPackets = outPackets;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A sample equals another only if port, type, both counts and timestamp all match as text; two
     * nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LatestSwitchMetrics that = (LatestSwitchMetrics) o;
        return Objects.equals(portName, that.portName) && Objects.equals(packetType, that.packetType)
                && Objects.equals(inPackets, that.inPackets) && Objects.equals(outPackets, that.outPackets)
                && Objects.equals(timestamp, that.timestamp);
    }

    /**
     * Must hash the same five fields that equals uses, or equal samples could land in different
     * HashSet buckets.
     */
    @Override
    public int hashCode() {
        return Objects.hash(portName, packetType, inPackets, outPackets, timestamp);
    }

    @Override
    public String toString() {
        return "LatestSwitchMetrics{portName=" + portName + ", packetType=" + packetType + ", inPackets=" + inPackets
                + ", outPackets=" + outPackets + ", timestamp=" + timestamp + '}';
    }
}
