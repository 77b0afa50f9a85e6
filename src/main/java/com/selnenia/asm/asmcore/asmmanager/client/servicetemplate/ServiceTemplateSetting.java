package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.FaultSet;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.ProtectionDomain;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.ScaleIODiskConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.vdsconfiguration.VDSConfiguration;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.log4j.Logger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * One setting (parameter) of a category of a service template component: its id, the name shown,
 * its value and type, how it is shown and asked for, its choices (for an enumerated setting), the
 * dependencies that say when it applies and the IP addresses it gives on the template's networks.
 */
@XmlType(name = "ServiceTemplateSetting")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplateSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(ServiceTemplateSetting.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * The kinds of value a setting holds.
     */
    @XmlType(name = "ServiceTemplateSettingType")
    @XmlEnum
    public enum ServiceTemplateSettingType {
        STRING,
        INTEGER,
        BOOLEAN,
        ENUMERATED
    }

    private String id;
    private String displayName;
    private String value;
    private ServiceTemplateSettingType type;
    private String group;
    private boolean required;
    private boolean requiredAtDeployment;
    private boolean hideFromTemplate;
    private boolean readOnly;
    private boolean generated;
    private boolean preservedForDeployment;
    private boolean optionsSortable = true;
    private List<ServiceTemplateOption> options = new ArrayList<>();
    private Set<ServiceTemplateDependency> dependencies = new LinkedHashSet<>();
    private Map<String, String> attributes = new HashMap<>();
    private List<NetworkIpAddress> networkIpAddressList;

    /** The fault sets of a generated fault set setting, parsed from (and written back to) its value. */
    @XmlTransient
    private List<FaultSet> faultSetSettings;

    /** The protection domains of a generated protection domain setting, parsed from its value. */
    @XmlTransient
    private List<ProtectionDomain> protectionDomainSettings;

    /** The VDS configuration of a cluster's VDS configuration setting, when it was given as an object (not marshalled). */
    private transient VDSConfiguration vdsConfiguration;

    /** The network configuration of a server's network configuration setting, when it was given as an object (not marshalled). */
    private transient NetworkConfiguration networkConfiguration;

    /** The storage disk configuration of a server's disk configuration setting, parsed from its value (not marshalled). */
    private transient ScaleIODiskConfiguration scaleIODiskConfiguration;

    /** The value {@link #scaleIODiskConfiguration} was parsed from. */
    private transient String scaleIODiskConfigurationValue;

    public ServiceTemplateSetting() {
    }

    /**
     * A copy of {@code other}, with copies of its options, dependencies, attributes and addresses
     * (used to copy a whole component).
     */
    ServiceTemplateSetting(ServiceTemplateSetting other) {
        this.id = other.id;
        this.displayName = other.displayName;
        this.value = other.value;
        this.type = other.type;
        this.group = other.group;
        this.required = other.required;
        this.requiredAtDeployment = other.requiredAtDeployment;
        this.hideFromTemplate = other.hideFromTemplate;
        this.readOnly = other.readOnly;
        this.generated = other.generated;
        this.preservedForDeployment = other.preservedForDeployment;
        this.optionsSortable = other.optionsSortable;
        for (ServiceTemplateOption option : other.getOptions()) {
            this.options.add(new ServiceTemplateOption(option));
        }
        for (ServiceTemplateDependency dependency : other.getDependencies()) {
            this.dependencies.add(new ServiceTemplateDependency(dependency.getDependencyTarget(),
                    dependency.getDependencyValue()));
        }
        this.attributes.putAll(other.getAttributes());
        if (other.networkIpAddressList != null) {
            this.networkIpAddressList = new ArrayList<>(other.networkIpAddressList);
        }
        if (other.faultSetSettings != null) {
            this.faultSetSettings = new ArrayList<>(other.faultSetSettings);
        }
        if (other.protectionDomainSettings != null) {
            this.protectionDomainSettings = new ArrayList<>(other.protectionDomainSettings);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(ServiceTemplateSettingType type) {
        this.type = type;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setRequiredAtDeployment(boolean requiredAtDeployment) {
        this.requiredAtDeployment = requiredAtDeployment;
    }

    public boolean isHideFromTemplate() {
        return hideFromTemplate;
    }

    public void setHideFromTemplate(boolean hideFromTemplate) {
        this.hideFromTemplate = hideFromTemplate;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setGenerated(boolean generated) {
        this.generated = generated;
    }

    public void setPreservedForDeployment(boolean preservedForDeployment) {
        this.preservedForDeployment = preservedForDeployment;
    }

    public void setOptionsSortable(boolean optionsSortable) {
        this.optionsSortable = optionsSortable;
    }

    public List<ServiceTemplateOption> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    public void setOptions(List<ServiceTemplateOption> options) {
        this.options = options;
    }

    public Set<ServiceTemplateDependency> getDependencies() {
        if (dependencies == null) {
            dependencies = new LinkedHashSet<>();
        }
        return dependencies;
    }

    public void setDependencies(Set<ServiceTemplateDependency> dependencies) {
        this.dependencies = dependencies;
    }

    public Map<String, String> getAttributes() {
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        return attributes;
    }

    public List<NetworkIpAddress> getNetworkIpAddressList() {
        return networkIpAddressList;
    }

    public void setNetworkIpAddressList(List<NetworkIpAddress> networkIpAddressList) {
        this.networkIpAddressList = networkIpAddressList;
    }

    public List<FaultSet> getFaultSetSettings() {
        return faultSetSettings;
    }

    public void setFaultSetSettings(List<FaultSet> faultSetSettings) {
        this.faultSetSettings = faultSetSettings;
    }

    public List<ProtectionDomain> getProtectionDomainSettings() {
        return protectionDomainSettings;
    }

    public VDSConfiguration getVdsConfiguration() {
        return vdsConfiguration;
    }

    public void setVdsConfiguration(VDSConfiguration vdsConfiguration) {
        this.vdsConfiguration = vdsConfiguration;
    }

    public NetworkConfiguration getNetworkConfiguration() {
        return networkConfiguration;
    }

    public void setNetworkConfiguration(NetworkConfiguration networkConfiguration) {
        this.networkConfiguration = networkConfiguration;
    }

    /**
     * The storage disk configuration held in the value (JSON) of a server's disk configuration
     * setting. It is parsed once per value: while the value does not change, the same object is
     * returned, so changes made to it are kept until they are written back to the value.
     *
     * @return the configuration, or null when the value is blank or is not a disk configuration
     */
    @JsonIgnore
    public ScaleIODiskConfiguration getScaleIODiskConfiguration() {
        if (value == null || value.trim().isEmpty()) {
            scaleIODiskConfiguration = null;
            scaleIODiskConfigurationValue = null;
            return null;
        }
        if (!Objects.equals(value, scaleIODiskConfigurationValue)) {
            scaleIODiskConfigurationValue = value;
            try {
                scaleIODiskConfiguration = OBJECT_MAPPER.readValue(value, ScaleIODiskConfiguration.class);
            } catch (IOException e) {
                logger.warn("The value of setting " + id + " is not a disk configuration", e);
                scaleIODiskConfiguration = null;
            }
        }
        return scaleIODiskConfiguration;
    }

    /**
     * Sets the storage disk configuration of the setting as the one its current value holds; the
     * caller writes the configuration to the value (JSON) itself.
     *
     * @param scaleIODiskConfiguration the configuration
     */
    public void setScaleIODiskConfiguration(ScaleIODiskConfiguration scaleIODiskConfiguration) {
        this.scaleIODiskConfiguration = scaleIODiskConfiguration;
        this.scaleIODiskConfigurationValue = value;
    }
}
