/*
 * Holds a name and value pair for one appliance setting, serialised by JAXB as applianceSetting.
 * Equality and hashing use both fields, so two settings with the same name but different values
 * count as distinct in a Set or Map.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One named setting of the appliance (see {@link ApplianceSettings}).
 */
@ApiModel(value = "Appliance setting", description = "A named appliance setting")
@XmlRootElement(name = "applianceSetting")
public class ApplianceSetting {

    /** Values of the setting "repositoryChoice": where new compliance files come from. */
    public enum APPLIANCE_SETTING_REPO_CHOICE_ENUM {
        /**
         * The constants are lowercase, so name() returns exactly local or remoteservice, and
         * valueOf accepts only that exact spelling.
         */
        local,
        remoteservice
    }

    @ApiModelProperty("name of the setting")
    private String name;

    @ApiModelProperty("value of the setting")
    private String value;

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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplianceSetting)) {
            return false;
        }
        ApplianceSetting other = (ApplianceSetting) obj;
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, as the hashCode contract needs. Both fields are
        // mutable, so changing one after the object is put into a HashSet, or used as a HashMap
        // key, changes its hash.
        return Objects.hash(name, value);
    }
}
