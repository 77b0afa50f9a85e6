/*
 * Describes one distributed switch as a Jackson-bound bean with its port groups in an
 * insertion-ordered set. Equality and hashing cover every field, including that set.
 */
package com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * One distributed switch of a cluster's VDS configuration: the id of the template setting it
 * becomes, the name shown for it, the switch's name, its value (the id of an existing switch, or
 * "$new$" for a switch to create) and the port groups to put on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VDSSetting {

    @JsonProperty
    private String id;

    @JsonProperty
    private String displayName;

    @JsonProperty
    private String name;

    @JsonProperty
    private String value;

    /**
     * Read as a LinkedHashSet, so port groups keep their JSON order, and duplicates (by
     * VDSPortGroup equality) collapse to one. The field starts empty, so a setting read without
     * portGroups yields an empty set rather than null.
     */
    @JsonProperty
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<VDSPortGroup> portGroups = new LinkedHashSet<>();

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

    /**
     * Returns the stored set itself, so callers can add to it in place. Because hashCode includes
     * portGroups, changing the set while this setting sits in a hash-based collection changes its
     * hash.
     */
    public Set<VDSPortGroup> getPortGroups() {
        return portGroups;
    }

    /**
     * Stores the given set as it is. Passing null makes getPortGroups return null, while equals
     * and hashCode still work because Objects.equals and Objects.hash accept null.
     */
    public void setPortGroups(Set<VDSPortGroup> portGroups) {
        this.portGroups = portGroups;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VDSSetting)) return false;
        VDSSetting that = (VDSSetting) o;
        // The instanceof check lets a subclass instance equal a plain VDSSetting when all five
        // fields match.
        return Objects.equals(id, that.id) &&
                Objects.equals(displayName, that.displayName) &&
                Objects.equals(name, that.name) &&
                Objects.equals(value, that.value) &&
                Objects.equals(portGroups, that.portGroups);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, displayName, name, value, portGroups);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VDSSetting{");
        sb.append("id='").append(id).append('\'');
        sb.append(", displayName='").append(displayName).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append(", portGroups=").append(portGroups);
        sb.append('}');
        return sb.toString();
    }
}
