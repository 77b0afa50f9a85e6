/*
 * Holds the facts gathered from one FlexOS host. The certname, the interface names and the package
 * details are bound to named fields. Every other fact lands in the details map. Two fact sets are
 * equal when their certnames match, whatever their other content.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * domain object which represents Ansible facts received from flexos os
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlexOSFacts {

    /**
     * Shared constants for reading the facts: the expected MTU, the loopback interface name, the
     * mtu key and the ansible_ prefix that fact keys carry.
     */
    public final static Integer RECOMMENDED__MTU_SIZE = 1500;
    public final static String LOOP_BACK_INTERFACE = "lo";
    public final static String MTU = "mtu";
    public final static String ANSIBLE_PREFIX = "ansible_";

    @JsonProperty("certname")
    private String certName;
    @JsonProperty("ansible_interfaces")
    private List<String> interfaceNames;
    @JsonProperty("packages")
    private AnsiblePackageDetails packages;
    /**
     * Catches every JSON property not bound above, such as per-interface facts, in arrival order.
     * Values keep their raw Jackson form (maps, lists, strings or numbers), so readers must cast
     * them.
     */
    @JsonAnySetter
    private Map<String, Object> details = new LinkedHashMap<>();

    public String getCertName() {
        return certName;
    }

    public void setCetName(String certName) {
        this.certName = certName;
    }

    public List<String> getInterfaceNames() {
        return interfaceNames;
    }

    public void setInterfaceNames(List<String> interfaceNames) {
        this.interfaceNames = interfaceNames;
    }

    public Map<String, Object> getDetails() {
        return details;
    }

    public void setDetails(Map<String, Object> details) {
        this.details = details;
    }

    public AnsiblePackageDetails getPackages() {
        return packages;
    }

    public void setPackages(AnsiblePackageDetails packages) {
        this.packages = packages;
    }

    /**
     * Only certName is compared. Hosts with equal or both-null certnames are treated as the same
     * even if their facts differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FlexOSFacts)) return false;
        FlexOSFacts that = (FlexOSFacts) o;
        return Objects.equals(getCertName(), that.getCertName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCertName());
    }
}
