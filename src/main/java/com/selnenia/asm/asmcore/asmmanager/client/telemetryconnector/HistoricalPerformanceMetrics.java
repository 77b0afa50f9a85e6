/*
 * Carries the historical performance series for one query as three lists of PerformanceData:
 * reads, writes and the total. JAXB maps them to XML by field under the root element
 * HistoricalPerformanceMetrics. There is only the implicit no-argument constructor, so an instance
 * is filled through its setters, whether by a JAXB or Jackson reader or by code that builds a
 * result. Unknown JSON properties are skipped, so extra fields from the sender do not fail
 * deserialization.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "HistoricalPerformanceMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricalPerformanceMetrics {


    /**
     * Each list is stored and returned by reference, with no copy made in either direction.
     */
    @XmlElement(name = "totalReadPerformances")
    private List<PerformanceData> totalReadPerformances;
    @XmlElement(name = "totalWritePerformances")
    private List<PerformanceData> totalWritePerformances;
    @XmlElement(name = "totalPerformances")
    private List<PerformanceData> totalPerformances;


    public List<PerformanceData> getTotalReadPerformances() {
        return totalReadPerformances;
    }


    public void setTotalReadPerformances(List<PerformanceData> totalReadPerformances) {
        this.totalReadPerformances = totalReadPerformances;
    }


    public List<PerformanceData> getTotalWritePerformances() {
        return totalWritePerformances;
    }


    public void setTotalWritePerformances(List<PerformanceData> totalWritePerformances) {
        this.totalWritePerformances = totalWritePerformances;
    }


    public List<PerformanceData> getTotalPerformances() {
        return totalPerformances;
    }


    public void setTotalPerformances(List<PerformanceData> totalPerformances) {
        this.totalPerformances = totalPerformances;
    }


    @Override
    public String toString() {
        return "HistoricalPerformanceMetrics [totalReadPerformances=" + totalReadPerformances + ", totalWritePerformances="
                + totalWritePerformances + ", totalPerformances=" + totalPerformances + "]";
    }


    @Override
    public int hashCode() {
        // Fields are mixed in read, write, total order. Lists hash their elements in order, so the
        // same samples in a different order give a different hash, and equals returns false for
        // them.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((totalReadPerformances == null) ? 0 : totalReadPerformances.hashCode());
        result = prime * result + ((totalWritePerformances == null) ? 0 : totalWritePerformances.hashCode());
        result = prime * result + ((totalPerformances == null) ? 0 : totalPerformances.hashCode());
        return result;
    }


    /**
     * getClass is compared rather than instanceof, so a subclass instance never equals an instance
     * of this class, even with the same lists.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        HistoricalPerformanceMetrics other = (HistoricalPerformanceMetrics) obj;
        if (totalReadPerformances == null) {
            if (other.totalReadPerformances != null) return false;
        } else if (!totalReadPerformances.equals(other.totalReadPerformances)) return false;
        if (totalWritePerformances == null) {
            if (other.totalWritePerformances != null) return false;
        } else if (!totalWritePerformances.equals(other.totalWritePerformances)) return false;
        if (totalPerformances == null) {
            if (other.totalPerformances != null) return false;
        } else if (!totalPerformances.equals(other.totalPerformances)) return false;
        return true;
    }

}
