/*
 * Holds one SDS record as a mutable Jackson bean with the same shape as SDR, plus a fault set id,
 * a drlMode string and an onVmWare flag. Each getter returns its field and each setter overwrites
 * it without checks, so every field is null until it is set or read from JSON. Three public string
 * constants hold state values, but the state fields are plain strings and are not tied to them.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * Extra JSON properties are ignored on read and null fields are dropped on write, so a partly
 * filled instance serializes to only the fields that are set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SDS {

    /**
     * Only the names and values of these constants are fixed here; maintenanceState and
     * mdmConnectionState can hold any string, so matching them against these values has to use
     * String.equals rather than ==.
     */
    public static final String SDS_MAINTENANCE_STATE = "NoMaintenance";
    public static final String SDS_CONNECTED_STATE = "Connected";
    public static final String SDS_DISCONNECTED_STATE = "Disconnected";

    private String id;
    private String name;
    private Integer port;
    private String protectionDomainId;
    private String faultSetId;
    private String softwareVersionInfo;
    private String sdsState;
    private String membershipState;
    private String mdmConnectionState;
    private String drlMode;
    private String maintenanceState;
    private String perfProfile;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when the value is absent; using
     * it directly in an if statement throws NullPointerException when it is null.
     */
    private Boolean onVmWare;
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

    public String getFaultSetId() {
        return faultSetId;
    }

    public void setFaultSetId(String faultSetId) {
        this.faultSetId = faultSetId;
    }

    public String getSoftwareVersionInfo() {
        return softwareVersionInfo;
    }

    public void setSoftwareVersionInfo(String softwareVersionInfo) {
        this.softwareVersionInfo = softwareVersionInfo;
    }

    public String getSdsState() {
        return sdsState;
    }

    public void setSdsState(String sdsState) {
        this.sdsState = sdsState;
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

    public String getDrlMode() {
        return drlMode;
    }

    public void setDrlMode(String drlMode) {
        this.drlMode = drlMode;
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

    public Boolean getOnVmWare() {
        return onVmWare;
    }

    public void setOnVmWare(Boolean onVmWare) {
        this.onVmWare = onVmWare;
    }

    public List<SDSIPInfo> getIpList() {
        return ipList;
    }

    /**
     * Keeps the given list reference rather than a copy, so the caller and this object share one
     * list.
     */
    public void setIpList(List<SDSIPInfo> ipList) {
        this.ipList = ipList;
    }
}
