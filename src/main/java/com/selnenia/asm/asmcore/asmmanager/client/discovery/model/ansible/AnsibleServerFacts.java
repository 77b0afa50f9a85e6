/*
 * Binds the JSON fact set gathered for one server by Ansible into typed fields, using Jackson
 * @JsonProperty names such as ansible_fqdn, and sends every key with no matching field into a
 * catch-all map. Nested values are mapped to AnsibleDevice, DefaultIPAddressDetails,
 * AnsibleService and AnsiblePackageDetail. Identity rests on hostname, FQDN, domain and serviceTag
 * only, so two fact sets that differ in addresses, packages or devices still compare equal and
 * hash alike. Apart from equality and toString, the class is plain state with getters and setters.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Nulls are left out when written. There is no ignoreUnknown here because the any-setter map below
 * takes unknown keys instead.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnsibleServerFacts {

    @JsonProperty("ansible_hostname")
    private String hostname;

    @JsonProperty("ansible_fqdn")
    private String fqdn;

    @JsonProperty("ansible_domain")
    private String domain;

    @JsonProperty("ansible_nodename")
    private String nodeName;

    @JsonProperty("ansible_product_name")
    private String productName;

    /**
     * Filled from the ansible_product_serial key, so the service tag is whatever serial the facts
     * report.
     */
    @JsonProperty("ansible_product_serial")
    private String serviceTag;

    @JsonProperty("ansible_system")
    private String operatingSystem;

    @JsonProperty("ansible_system_vendor")
    private String vendor;

    /**
     * Starts as an empty map, so if the JSON has no ansible_devices key callers get an empty map
     * rather than null; the same holds for packages.
     */
    @JsonProperty("ansible_devices")
    private Map<String, AnsibleDevice> ansible_devices = new HashMap<>();

    @JsonProperty("ansible_interfaces")
    private List<String> interfaces;

    @JsonProperty("ansible_default_ipv4")
    private DefaultIPAddressDetails defaultIPV4AddressDetails;

    @JsonProperty("ansible_default_ipv6")
    private DefaultIPAddressDetails defaultIPV6AddressDetails;

    /**
     * Sets, so duplicate addresses in the JSON list collapse into one entry.
     */
    @JsonProperty("ansible_all_ipv4_addresses")
    private Set<String> ipv4Addresses;

    @JsonProperty("ansible_all_ipv6_addresses")
    private Set<String> ipv6Addresses;

    @JsonProperty("services")
    private AnsibleService services;

    /**
     * Maps a key to the list of AnsiblePackageDetail entries under it; toString prints only these
     * keys, joined with commas.
     */
    @JsonProperty("packages")
    private Map<String, List<AnsiblePackageDetail>> packages = new HashMap<>();

    @JsonAnySetter
    private Map<String, Object> ansibleProperties = new HashMap<>();

    @JsonProperty("ansible_distribution")
    private String distribution;

    @JsonProperty("ansible_distribution_version")
    private String distributionVersion;

    /**
     * Raw maps without type parameters: each route's keys and values are whatever the JSON
     * carried.
     */
    @JsonProperty("static_routes_result")
    private List<Map> staticRoutes;

    /**
     * Primitive ints: if ansible_memtotal_mb or ansible_processor_cores is absent the value stays
     * 0, and NON_NULL never omits them on write.
     */
    @JsonProperty("ansible_memtotal_mb")
    private int memtotal;

    @JsonProperty("ansible_processor_cores")
    private int cpus;

    public List<Map> getStaticRoutes() {
        return staticRoutes;
    }

    public void setStaticRoutes(List<Map> staticRoutes) {
        this.staticRoutes = staticRoutes;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getFqdn() {
        return fqdn;
    }

    public void setFqdn(String fqdn) {
        this.fqdn = fqdn;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    /**
     * @return the vendor
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * @param vendor the vendor to set
     */
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public List<String> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<String> interfaces) {
        this.interfaces = interfaces;
    }

    public DefaultIPAddressDetails getDefaultIPV4AddressDetails() {
        return defaultIPV4AddressDetails;
    }

    public void setDefaultIPV4AddressDetails(DefaultIPAddressDetails defaultIPV4AddressDetails) {
        this.defaultIPV4AddressDetails = defaultIPV4AddressDetails;
    }

    public DefaultIPAddressDetails getDefaultIPV6AddressDetails() {
        return defaultIPV6AddressDetails;
    }

    public void setDefaultIPV6AddressDetails(DefaultIPAddressDetails defaultIPV6AddressDetails) {
        this.defaultIPV6AddressDetails = defaultIPV6AddressDetails;
    }

    public Set<String> getIpv4Addresses() {
        return ipv4Addresses;
    }

    public void setIpv4Addresses(Set<String> ipv4Addresses) {
        this.ipv4Addresses = ipv4Addresses;
    }

    public Set<String> getIpv6Addresses() {
        return ipv6Addresses;
    }

    public void setIpv6Addresses(Set<String> ipv6Addresses) {
        this.ipv6Addresses = ipv6Addresses;
    }


    public Map<String, Object> getAnsibleProperties() {
        return ansibleProperties;
    }

    /**
     * Replaces the map the any-setter fills, so entries collected before are dropped and later
     * unknown keys go into the new map.
     */
    public void setAnsibleProperties(Map<String, Object> ansibleProperties) {
        this.ansibleProperties = ansibleProperties;
    }

    public AnsibleService getServices() {
        return services;
    }

    public void setServices(AnsibleService services) {
        this.services = services;
    }

    public Map<String, List<AnsiblePackageDetail>> getPackages() {
        return packages;
    }

    public void setPackages(Map<String, List<AnsiblePackageDetail>> packages) {
        this.packages = packages;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public String getDistributionVersion() {
        return distributionVersion;
    }

    public void setDistributionVersion(String distributionVersion) {
        this.distributionVersion = distributionVersion;
    }

    public int getMemtotal() {
        return memtotal;
    }

    public void setMemtotal(int memtotal) {
        this.memtotal = memtotal;
    }

    /**
     * instanceof lets a subclass compare equal. The four key fields are read through getters and
     * compared null-safely, so two objects with all four null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnsibleServerFacts)) return false;
        AnsibleServerFacts that = (AnsibleServerFacts) o;
        return Objects.equals(getHostname(), that.getHostname()) &&
                Objects.equals(getFqdn(), that.getFqdn()) &&
                Objects.equals(getDomain(), that.getDomain()) &&
                Objects.equals(getServiceTag(), that.getServiceTag());
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects share a hash. Changing
     * any of them after the object is used as a HashSet element or HashMap key makes that entry
     * unreachable.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getHostname(), getFqdn(), getDomain(), getServiceTag());
    }


    public Map<String, AnsibleDevice> getAnsible_devices() {
        return ansible_devices;
    }

    public void setAnsible_devices(Map<String, AnsibleDevice> ansible_devices) {
        this.ansible_devices = ansible_devices;
    }

    public int getCpus() {
        return cpus;
    }

    public void setCpus(int cpus) {
        this.cpus = cpus;
    }

    /**
     * Lists interfaces joined by commas (empty text when null) and packages by key only, without
     * their details.
     */
    @Override
    public String toString() {
        return "AnsibleServerFacts{" +
                "hostname='" + hostname + '\'' +
                ", fqdn='" + fqdn + '\'' +
                ", domain='" + domain + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", productName='" + productName + '\'' +
                ", serviceTag='" + serviceTag + '\'' +
                ", operatingSystem='" + operatingSystem + '\'' +
                ", vendor='" + vendor + '\'' +
                ", interfaces=" + (interfaces != null ? String.join(",", interfaces) : "") +
                ", defaultIPV4AddressDetails=" + defaultIPV4AddressDetails +
                ", defaultIPV6AddressDetails=" + defaultIPV6AddressDetails +
                ", ipv4Addresses=" + ipv4Addresses +
                ", ipv6Addresses=" + ipv6Addresses +
                ", services=" + services +
                ", packages=" + String.join(",",packages.keySet()) +
                ", ansibleProperties=" + ansibleProperties +
                '}';
    }
}
