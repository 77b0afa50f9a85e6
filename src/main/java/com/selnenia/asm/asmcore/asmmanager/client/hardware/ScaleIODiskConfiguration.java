package com.selnenia.asm.asmcore.asmmanager.client.hardware;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The storage disk configuration of a server of a service (the JSON value of its
 * "scaleio_disk_configuration" setting): for each storage pool, the server's drives that serve it.
 * Properties of the value that this class does not model are kept and written back unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScaleIODiskConfiguration {

    @JsonProperty
    private List<ScaleIOStoragePoolDisks> scaleIOStoragePoolDisks = new ArrayList<>();

    private final Map<String, Object> otherProperties = new LinkedHashMap<>();

    public List<ScaleIOStoragePoolDisks> getScaleIOStoragePoolDisks() {
        return scaleIOStoragePoolDisks;
    }

    public void setScaleIOStoragePoolDisks(List<ScaleIOStoragePoolDisks> scaleIOStoragePoolDisks) {
        this.scaleIOStoragePoolDisks = scaleIOStoragePoolDisks;
    }

    @JsonAnySetter
    private void setOtherProperty(String name, Object value) {
        otherProperties.put(name, value);
    }

    @JsonAnyGetter
    private Map<String, Object> getOtherProperties() {
        return otherProperties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScaleIODiskConfiguration)) return false;
        ScaleIODiskConfiguration that = (ScaleIODiskConfiguration) o;
        return Objects.equals(scaleIOStoragePoolDisks, that.scaleIOStoragePoolDisks) &&
                Objects.equals(otherProperties, that.otherProperties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scaleIOStoragePoolDisks, otherProperties);
    }

    @Override
    public String toString() {
        return "ScaleIODiskConfiguration{scaleIOStoragePoolDisks=" + scaleIOStoragePoolDisks + '}';
    }
}
