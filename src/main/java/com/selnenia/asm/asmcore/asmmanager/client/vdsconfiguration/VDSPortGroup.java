package com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One port group of a distributed switch of a cluster's VDS configuration: the id of the template
 * setting it becomes (it names the template network the port group carries), the name shown for
 * it, the port group's name, its value (the id of an existing port group, or "$new$" for one to
 * create) and its VLAN.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VDSPortGroup {

    @JsonProperty
    private String id;

    @JsonProperty
    private String displayName;

    @JsonProperty
    private String name;

    @JsonProperty
    private String value;

    @JsonProperty
    private Integer vlan;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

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

    public Integer getVlan() {
        return vlan;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VDSPortGroup)) return false;
        VDSPortGroup that = (VDSPortGroup) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(displayName, that.displayName) &&
                Objects.equals(name, that.name) &&
                Objects.equals(value, that.value) &&
                Objects.equals(vlan, that.vlan);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, displayName, name, value, vlan);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VDSPortGroup{");
        sb.append("id='").append(id).append('\'');
        sb.append(", displayName='").append(displayName).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append(", vlan=").append(vlan);
        sb.append('}');
        return sb.toString();
    }
}
