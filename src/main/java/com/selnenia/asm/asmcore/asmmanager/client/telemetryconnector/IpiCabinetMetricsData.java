/*
 * Wraps one cabinet power series with the two labels that say which cabinet and timeframe it
 * belongs to, so a caller can hold several timeframes side by side. XML is bound straight to the
 * fields and unknown JSON properties are skipped. equals, hashCode and toString all reach into the
 * nested HistoricalIpiCabinetMetrics, and through it its list and set.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The cabinet metrics of one timeframe (hourly, daily, weekly, monthly or yearly) for a cabinet,
 * named by type (the device id the metrics were asked for).
 */
@XmlRootElement(name = "IpiCabinetMetricsData")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpiCabinetMetricsData {

    /**
     * Compared as plain text, so equals is case-sensitive and a null type matches only another
     * null.
     */
    @XmlElement(name = "type")
    private String type;
    /**
     * Not checked against any set of values here; any string, or null, is stored as given.
     */
    @XmlElement(name = "timeframe")
    private String timeframe;
    @XmlElement(name = "historicalIpiCabinetMetrics")
    private HistoricalIpiCabinetMetrics historicalIpiCabinetMetrics;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public HistoricalIpiCabinetMetrics getHistoricalIpiCabinetMetrics() {
        return historicalIpiCabinetMetrics;
    }

    public void setHistoricalIpiCabinetMetrics(HistoricalIpiCabinetMetrics historicalIpiCabinetMetrics) {
        this.historicalIpiCabinetMetrics = historicalIpiCabinetMetrics;
    }

    /**
     * Two objects are equal only when all three fields match, nested series included; two nulls
     * count as a match, and a subclass instance is never equal because getClass is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IpiCabinetMetricsData that = (IpiCabinetMetricsData) o;
        return Objects.equals(type, that.type) && Objects.equals(timeframe, that.timeframe)
                && Objects.equals(historicalIpiCabinetMetrics, that.historicalIpiCabinetMetrics);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, timeframe, historicalIpiCabinetMetrics);
    }

    @Override
    public String toString() {
        return "IpiCabinetMetricsData{type=" + type + ", timeframe=" + timeframe
                + ", historicalIpiCabinetMetrics=" + historicalIpiCabinetMetrics + '}';
    }
}
