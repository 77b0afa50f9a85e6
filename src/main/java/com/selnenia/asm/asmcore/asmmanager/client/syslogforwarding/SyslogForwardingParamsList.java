/*
 * Wraps a list of SyslogForwardingParams for transport, serialized as the JSON property
 * "forwardingDetails" and in XML as repeated SyslogForwardingParams elements.
 */
package com.selnenia.asm.asmcore.asmmanager.client.syslogforwarding;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonIgnoreProperties(ignoreUnknown = true)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "SyslogForwardingParamsList")
public class SyslogForwardingParamsList {
    /**
     * Starts as an empty ArrayList, so an instance built with no arguments has no null list; the
     * other constructor and the setter can still replace it with null.
     */
    @XmlElement(name = "SyslogForwardingParams", required = true)
    @JsonProperty("forwardingDetails")
    private List<SyslogForwardingParams> forwardingDetails = new ArrayList<>();

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through this object.
     */
    public SyslogForwardingParamsList(List<SyslogForwardingParams> forwardingDetails) {
        this.forwardingDetails = forwardingDetails;
    }

    public SyslogForwardingParamsList() {
    }

    public List<SyslogForwardingParams> getForwardingDetails() {
        return forwardingDetails;
    }

    public void setForwardingDetails(List<SyslogForwardingParams> forwardingDetails) {
        this.forwardingDetails = forwardingDetails;
    }

    @Override
    public String toString() {
        return "SyslogForwardingParamsList{" +
                "forwardingDetails=" + forwardingDetails +
                '}';
    }

    /**
     * Compares the lists with List.equals, so the same entries in another order are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SyslogForwardingParamsList that = (SyslogForwardingParamsList)o;
        return Objects.equals(forwardingDetails, that.forwardingDetails);
    }

    @Override
    public int hashCode() {
        // A null list gives 37 and an empty list gives 38, since an empty list hashes to 1.
        final int prime = 37;
        int result = 1;
        result = prime * result + ((forwardingDetails == null) ? 0 : forwardingDetails.hashCode());
        return result;
    }
}
