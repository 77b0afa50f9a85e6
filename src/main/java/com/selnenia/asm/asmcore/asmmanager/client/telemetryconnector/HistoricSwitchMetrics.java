/*
 * Holds the packet history of a switch as two lists of PerformanceData, one for incoming and one
 * for outgoing packets, plus the set of port names they cover. JAXB maps it to XML through field
 * access, and Jackson skips JSON properties it does not know. The class is a plain value holder:
 * the constructors and all setters only assign references, so a caller that later changes a passed
 * list or set also changes this object. equals and hashCode use the same three fields, so two
 * instances are equal exactly when each field matches or both are null.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashSet;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "HistoricSwitchMetrics")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricSwitchMetrics {

    /**
     * The XML element names use the plural "Packets", while the Java fields and accessors say
     * "Packet"; renaming either side changes the wire format.
     */
    @XmlElement(name = "inPacketsPerformances")
    private List<PerformanceData> inPacketPerformances;
    @XmlElement(name = "outPacketsPerformances")
    private List<PerformanceData> outPacketPerformances;
    /**
     * This is a HashSet, so duplicate port names collapse and no order is kept, and its equals
     * ignores order, unlike the two lists.
     */
    @XmlElement(name = "portNames")
    private HashSet<String> portNames;


    public HistoricSwitchMetrics() {
    }

    public HistoricSwitchMetrics(List<PerformanceData> inPackets, List<PerformanceData> outPackets, HashSet<String> nameSet) {
        this.inPacketPerformances = inPackets;
        this.outPacketPerformances = outPackets;
        this.portNames = nameSet;
    }


    public List<PerformanceData> getInPacketPerformances() {
        return inPacketPerformances;
    }

    public void setInPacketPerformances(List<PerformanceData> inPacketPerformances) {
        this.inPacketPerformances = inPacketPerformances;
    }

    public List<PerformanceData> getOutPacketPerformances() {
        return outPacketPerformances;
    }

    public void setOutPacketPerformances(List<PerformanceData> outPacketPerformances) {
        this.outPacketPerformances = outPacketPerformances;
    }

    public HashSet<String> getPortNames() {
        return portNames;
    }

    public void setPortNames(HashSet<String> instanceName) {
        this.portNames = instanceName;
    }

    @Override
    public String toString() {
        return "HistoricSwitchMetrics inPacketPerformances=" + inPacketPerformances + ", outPacketPerformances="
                + outPacketPerformances + ", portNames = {" + portNames + " }";
    }

    @Override
    public int hashCode() {
        // With all three fields null the result is 31*(31*(31*1+0)+0)+0 = 29791, the same for
        // every empty instance.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((inPacketPerformances == null) ? 0 : inPacketPerformances.hashCode());
        result = prime * result + ((outPacketPerformances == null) ? 0 : outPacketPerformances.hashCode());
        result = prime * result + ((portNames == null) ? 0 : portNames.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        HistoricSwitchMetrics other = (HistoricSwitchMetrics) obj;
        if (inPacketPerformances == null) {
            if (other.inPacketPerformances != null) return false;
        } else if (!inPacketPerformances.equals(other.inPacketPerformances)) return false;
        if (outPacketPerformances == null) {
            if (other.outPacketPerformances != null) return false;
        } else if (!outPacketPerformances.equals(other.outPacketPerformances)) return false;
        if (portNames == null) {
            if (other.portNames != null) return false;
        } else if (!portNames.equals(other.portNames)) return false;
        return true;
    }


}
