/*
 * Groups switch metrics over five time spans, hourly through yearly, each held as a
 * HistoricSwitchMetrics, plus a port-name string. XML element names are set per field in
 * hyphenated form, and unknown JSON properties are ignored on read. Equality, hashing and the
 * string form cover only the five metric spans, so two objects with different port names still
 * count as equal.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A wrapper for all the historic switch metrics
 *
 */

@XmlRootElement(name = "AllHistoricSwitchMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllHistoricSwitchMetrics {
    /**
     * Each span may be null; equals, hashCode and toString all accept null spans.
     */
    @XmlElement(name = "hourly-metrics")
    private HistoricSwitchMetrics hourlyMetrics;
    @XmlElement(name = "daily-metrics")
    private HistoricSwitchMetrics dailyMetrics;
    @XmlElement(name = "weekly-metrics")
    private HistoricSwitchMetrics weeklyMetrics;
    @XmlElement(name = "monthly-metrics")
    private HistoricSwitchMetrics monthlyMetrics;
    @XmlElement(name = "yearly-metrics")
    private HistoricSwitchMetrics yearlyMetrics;
    /**
     * Kept as one string under the port-name element; it has no part in equals, hashCode or
     * toString.
     */
    @XmlElement(name = "port-name")
    private String portNames;

    public HistoricSwitchMetrics getHourlyMetrics() {
        return hourlyMetrics;
    }

    public HistoricSwitchMetrics getDailyMetrics() {
        return dailyMetrics;
    }

    public HistoricSwitchMetrics getWeeklyMetrics() {
        return weeklyMetrics;
    }

    public HistoricSwitchMetrics getMonthlyMetrics() {
        return monthlyMetrics;
    }

    public HistoricSwitchMetrics getYearlyMetrics() {
        return yearlyMetrics;
    }

    public String getPortNames() {
        return portNames;
    }

    public void setPortNames(String portNames) {
        this.portNames = portNames;
    }

    public void setHourlyMetrics(HistoricSwitchMetrics hourlyMetrics) {
        this.hourlyMetrics = hourlyMetrics;
    }

    public void setDailyMetrics(HistoricSwitchMetrics dailyMetrics) {
        this.dailyMetrics = dailyMetrics;
    }

    public void setWeeklyMetrics(HistoricSwitchMetrics weeklyMetrics) {
        this.weeklyMetrics = weeklyMetrics;
    }

    public void setMonthlyMetrics(HistoricSwitchMetrics monthlyMetrics) {
        this.monthlyMetrics = monthlyMetrics;
    }

    /**
     * The parameter name differs from the field, but the value is stored in yearlyMetrics.
     */
    public void setYearlyMetrics(HistoricSwitchMetrics yearlyInCountMetrics) {
        this.yearlyMetrics = yearlyInCountMetrics;
    }

    /**
     * Uses instanceof rather than a class check, so an instance of a subclass can equal a base
     * instance when the five spans match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllHistoricSwitchMetrics)) {
            return false;
        }
        AllHistoricSwitchMetrics that = (AllHistoricSwitchMetrics) o;
        return Objects.equals(getHourlyMetrics(), that.getHourlyMetrics()) &&
                Objects.equals(getDailyMetrics(), that.getDailyMetrics()) &&
                Objects.equals(getWeeklyMetrics(), that.getWeeklyMetrics()) &&
                Objects.equals(getMonthlyMetrics(), that.getMonthlyMetrics()) &&
                Objects.equals(getYearlyMetrics(), that.getYearlyMetrics());
    }

    @Override
    public int hashCode() {
        // Hashes the same five spans that equals compares, keeping equal objects on equal hashes.
        return Objects.hash(getHourlyMetrics(), getDailyMetrics(), getWeeklyMetrics(), getMonthlyMetrics(), getYearlyMetrics());
    }

    @Override
    public String toString() {
        // The yearly span is printed under the label yearlyInCountMetrics, which is how it appears
        // in any logged output.
        return "AllHistoricSwitchMetrics{" +
                "hourlyMetrics=" + hourlyMetrics +
                ", dailyMetrics=" + dailyMetrics +
                ", weeklyMetrics=" + weeklyMetrics +
                ", monthlyMetrics=" + monthlyMetrics +
                ", yearlyInCountMetrics=" + yearlyMetrics +
                '}';
    }
}
