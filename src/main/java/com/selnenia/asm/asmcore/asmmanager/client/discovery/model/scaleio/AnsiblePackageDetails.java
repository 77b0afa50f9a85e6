/*
 * Holds the installed-package facts as a map from each JSON key to its list of package entries.
 * Equality and hash depend on the map alone.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnsiblePackageDetails {

    /**
     * Jackson sends every property it does not otherwise bind to this map, so each top-level JSON
     * key is kept here rather than dropped. The linked map keeps the keys in document order.
     */
    @JsonAnySetter
    private LinkedHashMap<String, ArrayList<PackageDetails>> ansiblePackageDetails = new LinkedHashMap<>();

    public LinkedHashMap<String, ArrayList<PackageDetails>> getAnsiblePackageDetails() {
        return ansiblePackageDetails;
    }

    public void setAnsiblePackageDetails(LinkedHashMap<String, ArrayList<PackageDetails>> ansiblePackageDetails) {
        this.ansiblePackageDetails = ansiblePackageDetails;
    }

    /**
     * Matching by exact class means a subclass instance never equals this one, even with the same
     * map.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnsiblePackageDetails that = (AnsiblePackageDetails) o;
        return Objects.equals(ansiblePackageDetails, that.ansiblePackageDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ansiblePackageDetails);
    }
}
