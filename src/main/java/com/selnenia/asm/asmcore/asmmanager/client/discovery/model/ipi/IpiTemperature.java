/*
 * Holds one temperature reading of a cabinet sensor as four strings. Jackson reads it from JSON
 * and JAXB reads it from XML, since each field carries a JsonProperty and an XmlElement of the
 * same name and field access is chosen for XML. JSON keys the class does not know are skipped
 * instead of failing the read. Equality, hash and text form all cover the same four fields.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A temperature reading of a cabinet sensor, under the keys the cabinet reports it with: the
 * sensor's name, the value and its unit, and the sensor's alarm status.
 */
@XmlRootElement(name = "IpiTemperature")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpiTemperature {

    @JsonProperty("name")
    @XmlElement(name = "name")
    private String name;
    /**
     * Kept as text exactly as reported, with no parsing, so a caller comparing readings must
     * convert it and pair it with unit itself.
     */
    @JsonProperty("value")
    @XmlElement(name = "value")
    private String value;
    @JsonProperty("unit")
    @XmlElement(name = "unit")
    private String unit;
    @JsonProperty("status")
    @XmlElement(name = "status")
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
        // plain IpiTemperature, even with the same four values.
        if (o == null || getClass() != o.getClass()) return false;
        IpiTemperature that = (IpiTemperature) o;
        return Objects.equals(name, that.name) && Objects.equals(value, that.value)
                && Objects.equals(unit, that.unit) && Objects.equals(status, that.status);
    }

    /**
     * Built from the same four fields as equals, so equal readings always give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, value, unit, status);
    }

    @Override
    public String toString() {
        return "IpiTemperature{name=" + name + ", value=" + value + ", unit=" + unit + ", status=" + status + '}';
    }
}
