package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A category (resource) of a service template component, such as "asm::server" or
 * "asm::cluster": its id, the name shown and its settings.
 */
@XmlType(name = "ServiceTemplateCategory")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplateCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String displayName;
    private List<ServiceTemplateSetting> parameters = new ArrayList<>();

    public ServiceTemplateCategory() {
    }

    public ServiceTemplateCategory(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    /**
     * A copy of {@code other}, with copies of its settings (used to copy a whole component).
     */
    ServiceTemplateCategory(ServiceTemplateCategory other) {
        this(other.id, other.displayName);
        for (ServiceTemplateSetting setting : other.getParameters()) {
            this.parameters.add(new ServiceTemplateSetting(setting));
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

    public List<ServiceTemplateSetting> getParameters() {
        if (parameters == null) {
            parameters = new ArrayList<>();
        }
        return parameters;
    }

    /**
     * @return the setting of this category with id {@code settingId}, or null if it has none
     */
    public ServiceTemplateSetting getParameter(String settingId) {
        if (settingId == null) {
            return null;
        }
        for (ServiceTemplateSetting setting : getParameters()) {
            if (settingId.equals(setting.getId())) {
                return setting;
            }
        }
        return null;
    }
}
