/*
 * Holds the name and version of one package from a storage node's facts. Jackson reads it with
 * unknown keys skipped and leaves null fields out when writing. Two packages are equal only when
 * both name and version match.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * A software package installed on a storage node, as its facts report it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PackageDetails {
    private String name;
    /**
     * Kept as reported text with no version ordering, so "10" and "9" only compare as unequal
     * strings.
     */
    private String version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PackageDetails)) {
            return false;
        }
        PackageDetails that = (PackageDetails) o;
        // Both fields go through Objects.equals, so a package with a null version equals only one
        // of the same name whose version is also null.
        return Objects.equals(name, that.name)
                && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @Override
    public String toString() {
        return "PackageDetails{name=" + name + ", version=" + version + "}";
    }
}
