package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One component of a service template: its id, its name and its type, the device it stands for,
 * its categories (resources) of settings and the other components it is tied to.
 */
@XmlType(name = "ServiceTemplateComponent")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplateComponent {

    private String id;
    private String componentID;
    private String identifier;
    private String name;
    private ServiceTemplateComponentType type;
    private ServiceTemplateComponentSubType subType;
    private String asmGUID;
    private String puppetCertName;
    private String IP;
    private String refId;
    /** The configuration document of the device the component stands for, when it has one. */
    private String configFile;
    private int instances = 1;
    private boolean brownfield;
    private boolean cloned;
    private String clonedFromId;
    private boolean teardown;
    private ServiceTemplateValid componentValid = ServiceTemplateValid.getDefaultInstance();
    private List<ServiceTemplateCategory> resources = new ArrayList<>();
    /** Related components: component id to component name. */
    private Map<String, String> relatedComponents = new LinkedHashMap<>();
    /** Associated components: component id to component name. */
    private Map<String, String> associatedComponents = new LinkedHashMap<>();

    public ServiceTemplateComponent() {
    }

    /**
     * A copy of {@code other}, with copies of its categories, settings and options and of its
     * related and associated components, so that changing the copy leaves {@code other} as it is.
     * The validity starts afresh.
     */
    public ServiceTemplateComponent(ServiceTemplateComponent other) {
        this.id = other.id;
        this.componentID = other.componentID;
        this.identifier = other.identifier;
        this.name = other.name;
        this.type = other.type;
        this.subType = other.subType;
        this.asmGUID = other.asmGUID;
        this.puppetCertName = other.puppetCertName;
        this.IP = other.IP;
        this.refId = other.refId;
        this.configFile = other.configFile;
        this.instances = other.instances;
        this.brownfield = other.brownfield;
        this.cloned = other.cloned;
        this.clonedFromId = other.clonedFromId;
        this.teardown = other.teardown;
        for (ServiceTemplateCategory category : other.getResources()) {
            this.resources.add(new ServiceTemplateCategory(category));
        }
        this.relatedComponents.putAll(other.getRelatedComponents());
        this.associatedComponents.putAll(other.getAssociatedComponents());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ServiceTemplateComponentType getType() {
        return type;
    }

    public void setType(ServiceTemplateComponentType type) {
        this.type = type;
    }

    public ServiceTemplateComponentSubType getSubType() {
        return subType;
    }

    public void setSubType(ServiceTemplateComponentSubType subType) {
        this.subType = subType;
    }

    public String getAsmGUID() {
        return asmGUID;
    }

    public void setAsmGUID(String asmGUID) {
        this.asmGUID = asmGUID;
    }

    public String getPuppetCertName() {
        return puppetCertName;
    }

    public void setPuppetCertName(String puppetCertName) {
        this.puppetCertName = puppetCertName;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setConfigFile(String configFile) {
        this.configFile = configFile;
    }

    public int getInstances() {
        return instances;
    }

    public void setInstances(int instances) {
        this.instances = instances;
    }

    public void setBrownfield(boolean brownfield) {
        this.brownfield = brownfield;
    }

    public void setCloned(boolean cloned) {
        this.cloned = cloned;
    }

    public void setClonedFromId(String clonedFromId) {
        this.clonedFromId = clonedFromId;
    }

    public void setTeardown(boolean teardown) {
        this.teardown = teardown;
    }

    public ServiceTemplateValid getComponentValid() {
        if (componentValid == null) {
            componentValid = ServiceTemplateValid.getDefaultInstance();
        }
        return componentValid;
    }

    public List<ServiceTemplateCategory> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public Map<String, String> getRelatedComponents() {
        if (relatedComponents == null) {
            relatedComponents = new LinkedHashMap<>();
        }
        return relatedComponents;
    }

    public Map<String, String> getAssociatedComponents() {
        if (associatedComponents == null) {
            associatedComponents = new LinkedHashMap<>();
        }
        return associatedComponents;
    }

    /**
     * Associates the component {@code componentId}, named {@code componentName}, with this one.
     */
    public void addAssociatedComponentName(String componentId, String componentName) {
        getAssociatedComponents().put(componentId, componentName);
    }

    /**
     * @return the category of this component with id {@code categoryId}, or null if it has none
     */
    public ServiceTemplateCategory getTemplateResource(String categoryId) {
        if (categoryId == null) {
            return null;
        }
        for (ServiceTemplateCategory category : getResources()) {
            if (categoryId.equals(category.getId())) {
                return category;
            }
        }
        return null;
    }

    /**
     * @return the setting {@code settingId} of the category {@code categoryId}, or null if the
     *         component has no such category or the category no such setting
     */
    public ServiceTemplateSetting getParameter(String categoryId, String settingId) {
        ServiceTemplateCategory category = getTemplateResource(categoryId);
        return category == null ? null : category.getParameter(settingId);
    }

    /**
     * @return the value of the setting {@code settingId} of the category {@code categoryId}, or
     *         null if there is no such setting
     */
    public String getParameterValue(String categoryId, String settingId) {
        ServiceTemplateSetting setting = getParameter(categoryId, settingId);
        return setting == null ? null : setting.getValue();
    }

    /**
     * Sets the value of the setting {@code settingId} of the category {@code categoryId}; does
     * nothing if there is no such setting.
     */
    public void setParameterValue(String categoryId, String settingId, String value) {
        ServiceTemplateSetting setting = getParameter(categoryId, settingId);
        if (setting != null) {
            setting.setValue(value);
        }
    }
}
