/*
 * Holds the system-wide settings and licensing details of a storage system as Jackson binds them
 * from JSON. Keys with no matching property are ignored, and null properties are omitted when the
 * object is written back. Scalars are boxed, so every field absent from the input stays null, and
 * booleans are three-valued: true, false or not reported. Nested CounterParameters and Cluster
 * objects are bound recursively and held by reference, with no copying in any getter or setter.
 * Identity is the pair of id and name, shared by equals and hashCode, while toString dumps every
 * field for diagnostics.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SystemGeneral {

    /**
     * id and name together form the identity used by equals and hashCode; a record bound without
     * either one still compares, with the two nulls treated as equal.
     */
    private String id;
    private String name;
    private String systemVersionName;
    /**
     * Threshold percentages are stored exactly as received, with no range check and no ordering
     * check between the high and critical values.
     */
    private Integer capacityAlertHighThresholdPercent;
    private Integer capacityAlertCriticalThresholdPercent;
    /**
     * Boxed Boolean: null means the value was absent from the input, which differs from false.
     * Unboxing it directly in a condition throws NullPointerException when the value is unset, and
     * the same holds for every Boolean field here.
     */
    private Boolean remoteReadOnlyLimitState;
    private String upgradeState;
    /**
     * Port number kept as a boxed Integer; an absent value stays null instead of 0.
     */
    private Integer mdmManagementPort;
    /**
     * Five counter-parameter objects bound from nested JSON objects under these keys. Each
     * reference is stored and returned as is, so changes made through a getter's result show up in
     * this object.
     */
    private CounterParameters sdcMdmNetworkDisconnectionsCounterParameters;
    private CounterParameters sdcSdsNetworkDisconnectionsCounterParameters;
    private CounterParameters sdcMemoryAllocationFailuresCounterParameters;
    private CounterParameters sdcSocketAllocationFailuresCounterParameters;
    private CounterParameters sdcLongOperationsCounterParameters;
    private Boolean cliPasswordAllowed;
    private Boolean managementClientSecureCommunicationEnabled;
    private String tlsVersion;
    private Boolean showGuid;
    private String authenticationMethod;
    private String mdmToSdsPolicy;
    /**
     * Nested cluster object, bound and held by reference like the counter parameters, and printed
     * through its own toString.
     */
    private Cluster mdmCluster;
    private String perfProfile;
    private String installId;
    private Boolean defaultIsVolumeObfuscated;
    private Boolean restrictedSdcModeEnabled;
    private String swid;
    private Integer daysInstalled;
    /**
     * Stored as text and never parsed here. Jackson's String binding accepts a JSON number as well
     * as a string, so 1024 arrives as "1024", and any arithmetic is left to the caller.
     */
    private String maxCapacityInGb;
    /**
     * Also text rather than a number, so comparing remaining days needs parsing by the caller.
     */
    private String capacityTimeLeftInDays;
    private Boolean enterpriseFeaturesEnabled;
    /**
     * Backing field for the initialLicense property. Jackson names the property from the
     * getInitialLicense and setInitialLicense pair and does not detect private fields by default,
     * so the JSON key that binds here is initialLicense.
     */
    private Boolean isInitialLicense;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getSystemVersionName() {
        return systemVersionName;
    }

    public void setSystemVersionName(final String systemVersionName) {
        this.systemVersionName = systemVersionName;
    }

    public Integer getCapacityAlertHighThresholdPercent() {
        return capacityAlertHighThresholdPercent;
    }

    public void setCapacityAlertHighThresholdPercent(final Integer capacityAlertHighThresholdPercent) {
        this.capacityAlertHighThresholdPercent = capacityAlertHighThresholdPercent;
    }

    public Integer getCapacityAlertCriticalThresholdPercent() {
        return capacityAlertCriticalThresholdPercent;
    }

    public void setCapacityAlertCriticalThresholdPercent(final Integer capacityAlertCriticalThresholdPercent) {
        this.capacityAlertCriticalThresholdPercent = capacityAlertCriticalThresholdPercent;
    }

    public Boolean getRemoteReadOnlyLimitState() {
        return remoteReadOnlyLimitState;
    }

    public void setRemoteReadOnlyLimitState(final Boolean remoteReadOnlyLimitState) {
        this.remoteReadOnlyLimitState = remoteReadOnlyLimitState;
    }

    public String getUpgradeState() {
        return upgradeState;
    }

    public void setUpgradeState(final String upgradeState) {
        this.upgradeState = upgradeState;
    }

    public Integer getMdmManagementPort() {
        return mdmManagementPort;
    }

    public void setMdmManagementPort(final Integer mdmManagementPort) {
        this.mdmManagementPort = mdmManagementPort;
    }

    public CounterParameters getSdcMdmNetworkDisconnectionsCounterParameters() {
        return sdcMdmNetworkDisconnectionsCounterParameters;
    }

    public void setSdcMdmNetworkDisconnectionsCounterParameters(final CounterParameters sdcMdmNetworkDisconnectionsCounterParameters) {
        this.sdcMdmNetworkDisconnectionsCounterParameters = sdcMdmNetworkDisconnectionsCounterParameters;
    }

    public CounterParameters getSdcSdsNetworkDisconnectionsCounterParameters() {
        return sdcSdsNetworkDisconnectionsCounterParameters;
    }

    public void setSdcSdsNetworkDisconnectionsCounterParameters(final CounterParameters sdcSdsNetworkDisconnectionsCounterParameters) {
        this.sdcSdsNetworkDisconnectionsCounterParameters = sdcSdsNetworkDisconnectionsCounterParameters;
    }

    public CounterParameters getSdcMemoryAllocationFailuresCounterParameters() {
        return sdcMemoryAllocationFailuresCounterParameters;
    }

    public void setSdcMemoryAllocationFailuresCounterParameters(final CounterParameters sdcMemoryAllocationFailuresCounterParameters) {
        this.sdcMemoryAllocationFailuresCounterParameters = sdcMemoryAllocationFailuresCounterParameters;
    }

    public CounterParameters getSdcSocketAllocationFailuresCounterParameters() {
        return sdcSocketAllocationFailuresCounterParameters;
    }

    public void setSdcSocketAllocationFailuresCounterParameters(final CounterParameters sdcSocketAllocationFailuresCounterParameters) {
        this.sdcSocketAllocationFailuresCounterParameters = sdcSocketAllocationFailuresCounterParameters;
    }

    public CounterParameters getSdcLongOperationsCounterParameters() {
        return sdcLongOperationsCounterParameters;
    }

    public void setSdcLongOperationsCounterParameters(final CounterParameters sdcLongOperationsCounterParameters) {
        this.sdcLongOperationsCounterParameters = sdcLongOperationsCounterParameters;
    }

    public Boolean getCliPasswordAllowed() {
        return cliPasswordAllowed;
    }

    public void setCliPasswordAllowed(final Boolean cliPasswordAllowed) {
        this.cliPasswordAllowed = cliPasswordAllowed;
    }

    public Boolean getManagementClientSecureCommunicationEnabled() {
        return managementClientSecureCommunicationEnabled;
    }

    public void setManagementClientSecureCommunicationEnabled(final Boolean managementClientSecureCommunicationEnabled) {
        this.managementClientSecureCommunicationEnabled = managementClientSecureCommunicationEnabled;
    }

    public String getTlsVersion() {
        return tlsVersion;
    }

    public void setTlsVersion(final String tlsVersion) {
        this.tlsVersion = tlsVersion;
    }

    public Boolean getShowGuid() {
        return showGuid;
    }

    public void setShowGuid(final Boolean showGuid) {
        this.showGuid = showGuid;
    }

    public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    public void setAuthenticationMethod(final String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public String getMdmToSdsPolicy() {
        return mdmToSdsPolicy;
    }

    public void setMdmToSdsPolicy(final String mdmToSdsPolicy) {
        this.mdmToSdsPolicy = mdmToSdsPolicy;
    }

    public Cluster getMdmCluster() {
        return mdmCluster;
    }

    public void setMdmCluster(final Cluster mdmCluster) {
        this.mdmCluster = mdmCluster;
    }

    public String getPerfProfile() {
        return perfProfile;
    }

    public void setPerfProfile(final String perfProfile) {
        this.perfProfile = perfProfile;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(final String installId) {
        this.installId = installId;
    }

    public Boolean getDefaultIsVolumeObfuscated() {
        return defaultIsVolumeObfuscated;
    }

    public void setDefaultIsVolumeObfuscated(final Boolean defaultIsVolumeObfuscated) {
        this.defaultIsVolumeObfuscated = defaultIsVolumeObfuscated;
    }

    public Boolean getRestrictedSdcModeEnabled() {
        return restrictedSdcModeEnabled;
    }

    public void setRestrictedSdcModeEnabled(final Boolean restrictedSdcModeEnabled) {
        this.restrictedSdcModeEnabled = restrictedSdcModeEnabled;
    }

    public String getSwid() {
        return swid;
    }

    public void setSwid(final String swid) {
        this.swid = swid;
    }

    public Integer getDaysInstalled() {
        return daysInstalled;
    }

    public void setDaysInstalled(final Integer daysInstalled) {
        this.daysInstalled = daysInstalled;
    }

    public String getMaxCapacityInGb() {
        return maxCapacityInGb;
    }

    public void setMaxCapacityInGb(final String maxCapacityInGb) {
        this.maxCapacityInGb = maxCapacityInGb;
    }

    public String getCapacityTimeLeftInDays() {
        return capacityTimeLeftInDays;
    }

    public void setCapacityTimeLeftInDays(final String capacityTimeLeftInDays) {
        this.capacityTimeLeftInDays = capacityTimeLeftInDays;
    }

    public Boolean getEnterpriseFeaturesEnabled() {
        return enterpriseFeaturesEnabled;
    }

    public void setEnterpriseFeaturesEnabled(final Boolean enterpriseFeaturesEnabled) {
        this.enterpriseFeaturesEnabled = enterpriseFeaturesEnabled;
    }

    /**
     * Getter named without an is prefix over a Boolean field; it returns null when the flag was
     * not reported.
     */
    public Boolean getInitialLicense() {
        return isInitialLicense;
    }

    /**
     * Assigns the field without this., which is unambiguous because the parameter is named
     * initialLicense rather than isInitialLicense.
     */
    public void setInitialLicense(final Boolean initialLicense) {
        isInitialLicense = initialLicense;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (!(o instanceof SystemGeneral)) { return false; }
        final SystemGeneral that = (SystemGeneral)o;
        return Objects.equals(getId(), that.getId()) && Objects.equals(getName(), that.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getName());
    }

    @Override
    public String toString() {
        return "SystemGeneral{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", systemVersionName='" + systemVersionName + '\'' + ", " +
                "capacityAlertHighThresholdPercent=" + capacityAlertHighThresholdPercent + ", " + "capacityAlertCriticalThresholdPercent=" +
                capacityAlertCriticalThresholdPercent + ", remoteReadOnlyLimitState=" + remoteReadOnlyLimitState + ", upgradeState='" +
                upgradeState + '\'' + ", mdmManagementPort=" + mdmManagementPort + ", " +
                "sdcMdmNetworkDisconnectionsCounterParameters=" + sdcMdmNetworkDisconnectionsCounterParameters + ", " +
                "sdcSdsNetworkDisconnectionsCounterParameters=" + sdcSdsNetworkDisconnectionsCounterParameters + ", " +
                "sdcMemoryAllocationFailuresCounterParameters=" + sdcMemoryAllocationFailuresCounterParameters + ", " +
                "sdcSocketAllocationFailuresCounterParameters=" + sdcSocketAllocationFailuresCounterParameters + ", " +
                "sdcLongOperationsCounterParameters=" + sdcLongOperationsCounterParameters + ", cliPasswordAllowed=" + cliPasswordAllowed + ", " +
                "managementClientSecureCommunicationEnabled=" + managementClientSecureCommunicationEnabled + ", tlsVersion='" + tlsVersion +
                '\'' + ", showGuid=" + showGuid + ", authenticationMethod='" + authenticationMethod + '\'' + ", mdmToSdsPolicy='" +
                mdmToSdsPolicy + '\'' + ", mdmCluster=" + mdmCluster + ", perfProfile='" + perfProfile + '\'' + ", installId='" + installId +
                '\'' + ", defaultIsVolumeObfuscated=" + defaultIsVolumeObfuscated + ", restrictedSdcModeEnabled=" + restrictedSdcModeEnabled +
                ", swid='" + swid + '\'' + ", daysInstalled=" + daysInstalled + ", maxCapacityInGb='" + maxCapacityInGb + '\'' + ", " +
                "capacityTimeLeftInDays='" + capacityTimeLeftInDays + '\'' + ", enterpriseFeaturesEnabled=" + enterpriseFeaturesEnabled + ", " +
                "isInitialLicense=" + isInitialLicense + '}';
    }
}
