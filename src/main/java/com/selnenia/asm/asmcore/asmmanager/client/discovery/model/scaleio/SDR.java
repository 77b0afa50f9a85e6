/*
 * Holds one SDR record as a plain mutable bean that Jackson maps to and from JSON through its
 * getter and setter pairs. Every field is a boxed type, a String or a list, so each stays null
 * until it is set or present in the input. There is no validation or derived state: each setter
 * stores its argument and each getter returns it. The IP entries use the same SDSIPInfo type as
 * SDS.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * Unknown JSON properties are skipped when reading, so extra keys in the input do not fail
 * deserialization; null fields are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SDR {

    private String id;
    private String name;
    /**
     * Boxed so a missing port reads as null; unboxing it to int without a null check throws
     * NullPointerException.
     */
    private Integer port;
    private String protectionDomainId;
    private String softwareVersionInfo;
    /**
     * The state fields are free-form strings; nothing in the class limits them to a fixed set of
     * values.
     */
    private String sdrState;
    private String membershipState;
    private String mdmConnectionState;
    private String maintenanceState;
    private String perfProfile;
    private List<SDSIPInfo> ipList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getProtectionDomainId() {
        return protectionDomainId;
    }

    public void setProtectionDomainId(String protectionDomainId) {
        this.protectionDomainId = protectionDomainId;
    }

    public String getSoftwareVersionInfo() {
        return softwareVersionInfo;
    }

    public void setSoftwareVersionInfo(String softwareVersionInfo) {
        this.softwareVersionInfo = softwareVersionInfo;
    }

    public String getSdrState() {
        return sdrState;
    }

    public void setSdrState(String sdrState) {
        this.sdrState = sdrState;
    }

    public String getMembershipState() {
        return membershipState;
    }

    public void setMembershipState(String membershipState) {
        this.membershipState = membershipState;
    }

    public String getMdmConnectionState() {
        return mdmConnectionState;
    }

    public void setMdmConnectionState(String mdmConnectionState) {
        this.mdmConnectionState = mdmConnectionState;
    }

    public String getMaintenanceState() {
        return maintenanceState;
    }

    public void setMaintenanceState(String maintenanceState) {
        this.maintenanceState = maintenanceState;
    }

    public String getPerfProfile() {
        return perfProfile;
    }

    public void setPerfProfile(String perfProfile) {
        this.perfProfile = perfProfile;
    }

    public List<SDSIPInfo> getIpList() {
        return ipList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getIpList.
     */
    public void setIpList(List<SDSIPInfo> ipList) {
        this.ipList = ipList;
    }
}
