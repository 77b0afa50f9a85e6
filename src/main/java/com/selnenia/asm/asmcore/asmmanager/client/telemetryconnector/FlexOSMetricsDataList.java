/*
 * Wraps a list of FlexOSMetricsData, serialized as the JSON property "flexOSMetricsData" and as
 * repeated FlexOSMetricsData XML elements, with equality and hashing done through reflection over
 * its fields.
 */
package com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector;

import com.selnenia.pg.orion.common.print.Dump;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A wrapper for the FlexOSMetricsData array
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "FlexOSMetricsDataList")
public class FlexOSMetricsDataList {
    @XmlElement(name = "FlexOSMetricsData", required = true)
    @JsonProperty("flexOSMetricsData")
    private List<FlexOSMetricsData> FlexOSMetricsData;

    public FlexOSMetricsDataList() {
    }

    /**
     * Only a FlexOSMetricsData array fills the list, as a fixed-size view backed by that array;
     * any other object leaves it null, another array type throws ClassCastException and null
     * throws NullPointerException.
     */
    public FlexOSMetricsDataList(Object value) {
        if (value.getClass().isArray()) {
            FlexOSMetricsData[] objects = (FlexOSMetricsData[]) value;
            this.FlexOSMetricsData = Arrays.asList(objects);
        }
    }

    public List<FlexOSMetricsData> getFlexOSMetricsData() {
        return FlexOSMetricsData;
    }

    public void setFlexOSMetricsData(List<FlexOSMetricsData> FlexOSMetricsData) {
        this.FlexOSMetricsData = FlexOSMetricsData;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        // Built by reflection from the same field equals reads, so equal wrappers give equal
        // hashes.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
