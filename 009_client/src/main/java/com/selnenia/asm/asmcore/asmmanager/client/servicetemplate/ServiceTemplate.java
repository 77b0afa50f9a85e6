package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A service template, as a deployment keeps it (marshalled as XML): its id, its name and its
 * components.
 */
@XmlRootElement(name = "ServiceTemplate")
@XmlType(name = "ServiceTemplate")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplate {

    private String id;
    private String templateName;
    @XmlElement(name = "components")
    private List<ServiceTemplateComponent> components = new ArrayList<>();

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

    public List<ServiceTemplateComponent> getComponents() {
        return components;
    }
}
