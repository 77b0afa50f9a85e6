/*
 * Describes how a virtual distributed switch setup is to be built: the target datacenter, how port
 * groups are chosen, and the sets of switch settings and per-network MTU sizes. Jackson fills the
 * annotated fields from JSON and skips unknown properties. The string constants name the expected
 * values of the two port group fields, although the setters accept any string. Equality covers all
 * five fields.
 */
package com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VDSConfiguration {
    /**
     * Expected values for portGroupCreationOption, the second choice that applies once autocreate
     * is picked.
     */
    public static final String DATACENTER_CREATE_NEW = "createnew";
    public static final String DATACENTER_USE_EXISTING = "useexisting";

    /**
     * Expected values for portGroupOption.
     */
    public static final String PORTGROUP_OPTION_USER_ENTERED = "userentered";
    public static final String PORTGROUP_OPTION_AUTO_CREATE = "autocreate";

    @JsonProperty
    private VDSDatacenter datacenter;

    @JsonProperty
    private String portGroupOption;     // "userentered" or "autocreate"

    @JsonProperty
    private String portGroupCreationOption;     // if "autocreate" selected, "createnew" or "useexisting"

    @JsonProperty
    private Set<VDSSetting> vdsSettings;

    @JsonProperty
    private Set<VDSNetworkMTUSizeConfiguration> vdsNetworkMtuSizeConfiguration;

    /**
     * Lets Jackson build an empty instance and then set the fields.
     */
    public VDSConfiguration(){

    }

    /**
     * Stores the given references as they are, without copying the sets, so later changes the
     * caller makes to them show through here.
     */
    public VDSConfiguration(VDSDatacenter datacenter,
                            String portGroupOption,
                            String portGroupCreationOption,
                            Set<VDSSetting> vdsSettings,
                            Set<VDSNetworkMTUSizeConfiguration> vdsNetworkMtuSizeConfiguration) {
        this.datacenter = datacenter;
        this.portGroupOption = portGroupOption;
        this.portGroupCreationOption = portGroupCreationOption;
        this.vdsSettings = vdsSettings;
        this.vdsNetworkMtuSizeConfiguration = vdsNetworkMtuSizeConfiguration;
    }

    public VDSDatacenter getDatacenter() {
        return datacenter;
    }

    public void setDatacenter(VDSDatacenter datacenter) {
        this.datacenter = datacenter;
    }

    public String getPortGroupOption() {
        return portGroupOption;
    }

    public void setPortGroupOption(String portGroupOption) {
        this.portGroupOption = portGroupOption;
    }

    public String getPortGroupCreationOption() {
        return portGroupCreationOption;
    }

    public void setPortGroupCreationOption(String portGroupCreationOption) {
        this.portGroupCreationOption = portGroupCreationOption;
    }

    public Set<VDSSetting> getVdsSettings() {
        return vdsSettings;
    }

    public void setVdsSettings(Set<VDSSetting> vdsSettings) {
        this.vdsSettings = vdsSettings;
    }

    public Set<VDSNetworkMTUSizeConfiguration> getVdsNetworkMTUSizeConfiguration() {
        return this.vdsNetworkMtuSizeConfiguration;
    }

    public void setVdsNetworkMTUSizeConfiguration(Set<VDSNetworkMTUSizeConfiguration> vdsNetworkMTUSizeConfiguration) {
        this.vdsNetworkMtuSizeConfiguration = vdsNetworkMTUSizeConfiguration;
    }

    /**
     * Compares all five fields null-safely. The sets compare by content, so element order does not
     * matter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VDSConfiguration)) return false;
        VDSConfiguration that = (VDSConfiguration) o;
        return Objects.equals(datacenter, that.datacenter) &&
                Objects.equals(portGroupOption, that.portGroupOption) &&
                Objects.equals(portGroupCreationOption, that.portGroupCreationOption) &&
                Objects.equals(vdsSettings, that.vdsSettings) &&
                Objects.equals(vdsNetworkMtuSizeConfiguration, that.vdsNetworkMtuSizeConfiguration);
    }

    /**
     * Hashes only the datacenter and the two port group options. Objects that differ only in their
     * sets share a hash, which still agrees with equals because equal objects always match on
     * these three fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(datacenter, portGroupOption, portGroupCreationOption);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VDSConfiguration{");
        sb.append(", datacenter='").append(datacenter).append('\'');
        sb.append(", portGroupOption='").append(portGroupOption).append('\'');
        sb.append(", portGroupCreationOption='").append(portGroupCreationOption).append('\'');
        sb.append(", vdsSettings=").append(vdsSettings).append('\'');
        sb.append(", vdsNetworkMTUSizeConfiguration=").append(vdsNetworkMtuSizeConfiguration).append('}');
        return sb.toString();
    }
}
