/*
 * Wraps a list of AllHistoricSwitchMetrics, serialized as the JSON property
 * "allHistoricSwitchMetrics" and as repeated AllHistoricSwitchMetrics XML elements, with equality
 * and hashing done field by field through reflection.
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
 * A wrapper for the AllHistoricSwitchMetrics array
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "AllHistoricSwitchMetricsList")
public class AllHistoricSwitchMetricsList {
    @XmlElement(name = "AllHistoricSwitchMetrics", required = true)
    @JsonProperty("allHistoricSwitchMetrics")
    private List<AllHistoricSwitchMetrics> AllHistoricSwitchMetrics;

    public AllHistoricSwitchMetricsList() {
    }

    /**
     * Accepts only an AllHistoricSwitchMetrics array: the resulting list is fixed-size and backed
     * by that array, a non-array value leaves the list null, another array type throws
     * ClassCastException and a null value throws NullPointerException.
     */
    public AllHistoricSwitchMetricsList(Object value) {
        if (value.getClass().isArray()) {
            AllHistoricSwitchMetrics[] objects = (AllHistoricSwitchMetrics[]) value;
            this.AllHistoricSwitchMetrics = Arrays.asList(objects);
        }
    }

    public List<AllHistoricSwitchMetrics> getAllHistoricSwitchMetrics() {
        return AllHistoricSwitchMetrics;
    }

    public void setAllHistoricSwitchMetrics(List<AllHistoricSwitchMetrics> AllHistoricSwitchMetrics) {
        this.AllHistoricSwitchMetrics = AllHistoricSwitchMetrics;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object that) {
        // Compares every non-static, non-transient field by reflection, here just the list, so the
        // list's own order-sensitive equals decides.
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
