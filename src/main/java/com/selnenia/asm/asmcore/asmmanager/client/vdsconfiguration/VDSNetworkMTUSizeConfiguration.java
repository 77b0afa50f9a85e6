/*
 * Holds the MTU setting of one network as a Jackson-bound pair: the id of the template setting and
 * the size as text. Equality and hashing use both fields, so equal pairs collapse to one in sets
 * and maps.
 */
package com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * The MTU size of one network of a cluster's VDS configuration: the id of the template setting
 * it becomes and the MTU size (as text).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VDSNetworkMTUSizeConfiguration {

    @JsonProperty
    private String id;

    @JsonProperty
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VDSNetworkMTUSizeConfiguration)) return false;
        VDSNetworkMTUSizeConfiguration that = (VDSNetworkMTUSizeConfiguration) o;
        // Entries with the same id but different sizes are not equal, so a set can hold both of
        // them.
        return Objects.equals(id, that.id) &&
                Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VDSNetworkMTUSizeConfiguration{");
        sb.append("id='").append(id).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
