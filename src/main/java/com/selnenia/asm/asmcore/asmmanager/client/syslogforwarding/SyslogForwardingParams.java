/*
 * Holds one syslog forwarding target: destination address, port and protocol, plus optional
 * facility and severity, all kept as plain strings with no checking. Jackson and JAXB bind it
 * through the no-argument constructor and setters, and unknown JSON properties are skipped rather
 * than failing the read. Instances are compared and hashed on all five fields, so they work as
 * list elements or set members in SyslogForwardingParamsList.
 */
package com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement(name = "SyslogForwardingParams")
public class SyslogForwardingParams {
    private String destinationIp;
    private String destinationPort;
    private String protocolType;
    private String facility;
    private String severity;

    /**
     * Sets every field; any argument may be null and is stored as given.
     */
    public SyslogForwardingParams(String destinationIp, String destinationPort, String protocolType, String facility, String severity) {
        this.destinationIp = destinationIp;
        this.destinationPort = destinationPort;
        this.protocolType = protocolType;
        this.facility = facility;
        this.severity = severity;
    }

    /**
     * Leaves facility and severity null, which equals and hashCode treat like any other null
     * value.
     */
    public SyslogForwardingParams(String destinationIp, String destinationPort, String protocolType) {
        this.destinationIp = destinationIp;
        this.destinationPort = destinationPort;
        this.protocolType = protocolType;
    }

    /**
     * Needed by Jackson and JAXB, which create an empty instance and then fill it through the
     * setters.
     */
    public SyslogForwardingParams() {
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    @Override
    public String toString() {
        return "SyslogForwardingParams{" +
                "destinationIp='" + destinationIp + '\'' +
                ", destinationPort='" + destinationPort + '\'' +
                ", protocolType='" + protocolType + '\'' +
                ", facility='" + facility + '\'' +
                ", severity='" + severity + '\'' +
                '}';
    }

    /**
     * Equal only when both are the same class and all five fields match, with null matching null,
     * so a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SyslogForwardingParams that = (SyslogForwardingParams)o;
        return (Objects.equals(destinationIp, that.destinationIp) &&
                Objects.equals(destinationPort, that.destinationPort) &&
                Objects.equals(protocolType, that.protocolType) &&
                Objects.equals(facility, that.facility) &&
                Objects.equals(severity, that.severity));
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, so equal objects hash alike; the
        // order differs from equals, which does not matter. With every field null the result is 37
        // to the fifth power, 69343957, and real string hashes make the int arithmetic wrap
        // silently.
        final int prime = 37;
        int result = 1;
        result = prime * result + ((protocolType == null) ? 0 : protocolType.hashCode());
        result = prime * result + ((destinationIp == null) ? 0 : destinationIp.hashCode());
        result = prime * result + ((destinationPort == null) ? 0 : destinationPort.hashCode());
        result = prime * result + ((facility == null) ? 0 : facility.hashCode());
        result = prime * result + ((severity == null) ? 0 : severity.hashCode());
        return result;
    }
}
