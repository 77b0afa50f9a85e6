package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One component of a service template: its id, its name and its type.
 */
@XmlType(name = "ServiceTemplateComponent")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplateComponent {

    private String id;
    private String name;
    private ServiceTemplateComponentType type;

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

    public ServiceTemplateComponentType getType() {
        return type;
    }

    public void setType(ServiceTemplateComponentType type) {
        this.type = type;
    }
}
