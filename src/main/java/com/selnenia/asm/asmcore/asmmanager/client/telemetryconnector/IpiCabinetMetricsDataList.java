/*
 * Wraps an array of IpiCabinetMetricsData in a list so it can be written as one XML or JSON
 * document, with the element name IpiCabinetMetricsData and the JSON property
 * ipiCabinetMetricsData. Equality, hashing and toString all work by reflection over the fields.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "IpiCabinetMetricsDataList")
public class IpiCabinetMetricsDataList {

    @XmlElement(name = "IpiCabinetMetricsData", required = true)
    @JsonProperty("ipiCabinetMetricsData")
    private List<IpiCabinetMetricsData> ipiCabinetMetricsData;

    public IpiCabinetMetricsDataList() {
    }

    /**
     * Only an array argument fills the list, through Arrays.asList, which gives a fixed-size view
     * backed by that array. Any other object leaves the list null, an array of another element
     * type throws ClassCastException, and null throws NullPointerException.
     */
    public IpiCabinetMetricsDataList(Object entity) {

        if (entity.getClass().isArray()) {
            IpiCabinetMetricsData[] entities = (IpiCabinetMetricsData[]) entity;
            ipiCabinetMetricsData = Arrays.asList(entities);
        }
    }

    public List<IpiCabinetMetricsData> getIpiCabinetMetricsData() {
        return ipiCabinetMetricsData;
    }

    public void setIpiCabinetMetricsData(List<IpiCabinetMetricsData> ipiCabinetMetricsData) {
        this.ipiCabinetMetricsData = ipiCabinetMetricsData;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that, new String[0]);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this, new String[0]);
    }
}
