/*
 * Binds the default-route address entry of Ansible facts through Jackson. Every field is a string
 * taken as reported, with no parsing, and null fields are left out when written.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The address a server's default route goes out from, as its Ansible facts report it
 * (ansible_default_ipv4 or ansible_default_ipv6): the address, the interface that holds it with
 * its MAC address, and the network and gateway of the route.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DefaultIPAddressDetails {

    @JsonProperty
    private String address;

    /**
     * Kept as text in whatever form the facts give it. Nothing here relates it to the address or
     * the network.
     */
    @JsonProperty
    private String netmask;

    @JsonProperty
    private String network;

    @JsonProperty
    private String gateway;

    /**
     * The JSON key is interface, which is a Java keyword and cannot name a field, so the field
     * takes another name and this annotation maps it back to that key.
     */
    @JsonProperty("interface")
    private String interfaceName;

    @JsonProperty
    private String macaddress;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    /**
     * Prints each field quoted under its JSON key, interface included, so the text reads like the
     * facts. A null field prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "DefaultIPAddressDetails{address='" + address + "', netmask='" + netmask + "', network='" + network
                + "', gateway='" + gateway + "', interface='" + interfaceName + "', macaddress='" + macaddress + "'}";
    }
}
