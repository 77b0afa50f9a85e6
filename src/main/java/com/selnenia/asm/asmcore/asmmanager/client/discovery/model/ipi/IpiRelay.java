package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A relay of the cabinet controller (such as a door lock actuator), under the keys the cabinet
 * reports it with: its name and whether it is energized (on) or not (off).
 */
@XmlRootElement(name = "IpiRelay")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpiRelay {

    @JsonProperty("name")
    @XmlElement(name = "name")
    private String name;
    @JsonProperty("state")
    @XmlElement(name = "state")
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IpiRelay that = (IpiRelay) o;
        return Objects.equals(name, that.name) && Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, state);
    }

    @Override
    public String toString() {
        return "IpiRelay{name=" + name + ", state=" + state + '}';
    }
}
