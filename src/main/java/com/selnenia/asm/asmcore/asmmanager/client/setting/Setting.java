/*
 * Carries one setting as XML or JSON to and from ISettingRepositoryService, which looks settings
 * up by name but updates and deletes them by id, so one object holds both.
 */
package com.selnenia.asm.asmcore.asmmanager.client.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A named setting of the manager (such as portsToPing) with its value, as text.
 */
@XmlRootElement(name = "Setting")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Setting {

    private String id;
    /**
     * Create and update reject a name another setting already has with 409, so names stay unique
     * among settings.
     */
    private String name;
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
