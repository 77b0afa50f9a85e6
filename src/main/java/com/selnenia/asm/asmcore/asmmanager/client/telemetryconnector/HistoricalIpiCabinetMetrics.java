/*
 * Carries one cabinet power series in both directions, with XML bound straight to the fields and
 * unknown JSON properties skipped on read. The accessors hand out and take in the very list and
 * set objects, so a caller that changes them changes this object. equals, hashCode and toString
 * all cover the same two fields.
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
 * The power usage history (watts) of a cabinet's power channel, or of all its channels together,
 * over one timeframe, with the names of the channels the cabinet reports.
 */
@XmlRootElement(name = "HistoricalIpiCabinetMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricalIpiCabinetMetrics {

    /**
     * Order matters here: List equality compares element by element, so the same points in another
     * order make two objects unequal.
     */
    @XmlElement(name = "powerPerformances")
    private List<PerformanceData> powerPerformances;

    /**
     * A HashSet drops duplicate names and has no fixed order, so toString may list them in any
     * order while equals ignores order.
     */
    @XmlElement(name = "channelNames")
    private HashSet<String> channelNames;

    public List<PerformanceData> getPowerPerformances() {
        return powerPerformances;
    }

    public void setPowerPerformances(List<PerformanceData> powerPerformances) {
        this.powerPerformances = powerPerformances;
    }

    public HashSet<String> getChannelNames() {
        return channelNames;
    }

    public void setChannelNames(HashSet<String> channelNames) {
        this.channelNames = channelNames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HistoricalIpiCabinetMetrics that = (HistoricalIpiCabinetMetrics) o;
        return Objects.equals(powerPerformances, that.powerPerformances) && Objects.equals(channelNames, that.channelNames);
    }

    @Override
    public int hashCode() {
        return Objects.hash(powerPerformances, channelNames);
    }

    @Override
    public String toString() {
        return "HistoricalIpiCabinetMetrics{powerPerformances=" + powerPerformances + ", channelNames=" + channelNames + '}';
    }
}
