package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.selnenia.asm.asmcore.asmmanager.client.configuretemplate.ConfigureTemplate;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A service template, as it is stored and as a deployment keeps it (marshalled as XML): its id,
 * its name, description, type and category, whether it is a draft, who made and changed it, the
 * users it is given to, its components, the networks they use, whether it is valid, per device, the
 * service operations that are blocked for it and, while it is being configured, its configuration
 * (the values a user may replace).
 */
@XmlRootElement(name = "ServiceTemplate")
@XmlType(name = "ServiceTemplate")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplate {

    /** The value of a setting that stands for "create a new one" rather than an existing object. */
    private static final String NEW_OPTION_PREFIX = "$new$";

    private String id;
    private String templateName;
    private String templateDescription;
    private boolean draft;
    private String createdBy;
    private Date createdDate;
    private String updatedBy;
    private Date updatedDate;
    private List<String> assignedUserIds = new ArrayList<>();
    private String templateType;
    private String category;
    private BrownfieldTemplateType brownfieldTemplateType = BrownfieldTemplateType.NONE;
    private int storageCount;
    private ConfigureTemplate configuration;
    private ServiceTemplateValid templateValid = ServiceTemplateValid.getDefaultInstance();
    @XmlElement(name = "components")
    private List<ServiceTemplateComponent> components = new ArrayList<>();
    private Set<Network> networks = new LinkedHashSet<>();
    /** Device ref id to the service operations blocked for that device, with their reasons. */
    private Map<String, BlockServiceOperationsMap> blockServiceOperationsMap = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateDescription() {
        return templateDescription;
    }

    public void setTemplateDescription(String templateDescription) {
        this.templateDescription = templateDescription;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * @return the ids of the users the template is given to
     */
    public List<String> getAssignedUserIds() {
        return assignedUserIds;
    }

    public void setAssignedUserIds(List<String> assignedUserIds) {
        this.assignedUserIds = assignedUserIds;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BrownfieldTemplateType getBrownfieldTemplateType() {
        return brownfieldTemplateType;
    }

    public void setBrownfieldTemplateType(BrownfieldTemplateType brownfieldTemplateType) {
        this.brownfieldTemplateType = brownfieldTemplateType;
    }

    public int getStorageCount() {
        return storageCount;
    }

    public void setStorageCount(int storageCount) {
        this.storageCount = storageCount;
    }

    public ConfigureTemplate getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ConfigureTemplate configuration) {
        this.configuration = configuration;
    }

    public ServiceTemplateValid getTemplateValid() {
        return templateValid;
    }

    public void setTemplateValid(ServiceTemplateValid templateValid) {
        this.templateValid = templateValid;
    }

    public List<ServiceTemplateComponent> getComponents() {
        return components;
    }

    public Set<Network> getNetworks() {
        return networks;
    }

    public void setNetworks(Set<Network> networks) {
        this.networks = networks;
    }

    /**
     * @return the template's networks by network id, in the template's order (empty if it has none)
     */
    public Map<String, Network> getNetworksMap() {
        Map<String, Network> networksMap = new LinkedHashMap<>();
        if (networks != null) {
            for (Network network : networks) {
                if (network != null && network.getId() != null) {
                    networksMap.put(network.getId(), network);
                }
            }
        }
        return networksMap;
    }

    public void setBlockServiceOperationsMap(Map<String, BlockServiceOperationsMap> blockServiceOperationsMap) {
        this.blockServiceOperationsMap = blockServiceOperationsMap;
    }

    /**
     * @return the service operations blocked for the device {@code deviceRefId}, with their
     *         reasons, or null if none is recorded for it
     */
    public EnumMap<BlockServiceOperations, BlockServiceOperationReason> getBlockServiceOperationsByDeviceRefId(String deviceRefId) {
        if (blockServiceOperationsMap == null || deviceRefId == null) {
            return null;
        }
        BlockServiceOperationsMap operations = blockServiceOperationsMap.get(deviceRefId);
        return operations == null ? null : operations.getBlockServiceOperationsMap();
    }

    /**
     * Records the service operations blocked for the device {@code deviceRefId}; an empty or null
     * map removes what was recorded for it.
     */
    public void setBlockServiceOperationsByDeviceRefId(String deviceRefId,
                                                      EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
        if (blockServiceOperationsMap == null) {
            blockServiceOperationsMap = new HashMap<>();
        }
        if (blockServiceOperations == null || blockServiceOperations.isEmpty()) {
            blockServiceOperationsMap.remove(deviceRefId);
        } else {
            blockServiceOperationsMap.put(deviceRefId, new BlockServiceOperationsMap(blockServiceOperations));
        }
    }

    /**
     * @return the components of type {@code type}, in the template's order
     */
    public List<ServiceTemplateComponent> getServiceTemplateComponentsByType(ServiceTemplateComponentType type) {
        return components.stream()
                .filter(component -> component.getType() == type)
                .collect(Collectors.toList());
    }

    /**
     * @return the components by component id, in the template's order
     */
    public Map<String, ServiceTemplateComponent> fetchComponentsMap() {
        Map<String, ServiceTemplateComponent> componentsMap = new LinkedHashMap<>();
        for (ServiceTemplateComponent component : components) {
            componentsMap.put(component.getId(), component);
        }
        return componentsMap;
    }

    /**
     * @return the component with id {@code componentId}, or null if there is none
     */
    public ServiceTemplateComponent findComponentById(String componentId) {
        if (componentId == null) {
            return null;
        }
        return components.stream().filter(component -> componentId.equals(component.getId()))
                .findFirst().orElse(null);
    }

    /**
     * @return the first component that stands for the device (or other managed object) with
     *         ref id {@code asmGUID}, or null if there is none
     */
    public ServiceTemplateComponent findComponentByGUID(String asmGUID) {
        if (asmGUID == null) {
            return null;
        }
        return components.stream().filter(component -> asmGUID.equals(component.getAsmGUID()))
                .findFirst().orElse(null);
    }

    /**
     * Removes the component with id {@code componentId}, and its ties from the other components.
     */
    public void removeComponentWithId(String componentId) {
        if (componentId == null) {
            return;
        }
        components.removeIf(component -> componentId.equals(component.getId()));
        for (ServiceTemplateComponent component : components) {
            component.getRelatedComponents().remove(componentId);
            component.getAssociatedComponents().remove(componentId);
        }
    }

    /**
     * Removes from every setting the options that stand for "create a new one" (value starting
     * with "$new$"), leaving only choices of existing objects.
     */
    public void removeSelectNewOptions() {
        for (ServiceTemplateComponent component : components) {
            for (ServiceTemplateCategory category : component.getResources()) {
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    setting.getOptions().removeIf(option ->
                            option.getValue() != null && option.getValue().startsWith(NEW_OPTION_PREFIX));
                }
            }
        }
    }

    /**
     * Clears the values of the settings that do not apply: those with a dependency on another
     * setting of the same category whose value is not one of the values the dependency names
     * (comma-separated).
     */
    public void removeUnrelatedValues() {
        for (ServiceTemplateComponent component : components) {
            for (ServiceTemplateCategory category : component.getResources()) {
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    if (setting.getValue() != null && !dependenciesMet(category, setting)) {
                        setting.setValue(null);
                    }
                }
            }
        }
    }

    private static boolean dependenciesMet(ServiceTemplateCategory category, ServiceTemplateSetting setting) {
        Iterator<ServiceTemplateDependency> dependencies = setting.getDependencies().iterator();
        while (dependencies.hasNext()) {
            ServiceTemplateDependency dependency = dependencies.next();
            if (dependency.getDependencyTarget() == null) {
                continue;
            }
            ServiceTemplateSetting target = category.getParameter(dependency.getDependencyTarget());
            if (target == null) {
                continue;
            }
            String targetValue = target.getValue() == null ? "" : target.getValue();
            boolean matches = false;
            String values = dependency.getDependencyValue() == null ? "" : dependency.getDependencyValue();
            for (String value : values.split(",")) {
                if (value.trim().equals(targetValue)) {
                    matches = true;
                    break;
                }
            }
            if (!matches) {
                return false;
            }
        }
        return true;
    }
}
