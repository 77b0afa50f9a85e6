package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A condition on a setting or an option of a service template: it applies only while the setting
 * with id {@code dependencyTarget} (in the same category) has one of the comma-separated values
 * of {@code dependencyValue}.
 */
@XmlType(name = "ServiceTemplateDependency")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplateDependency implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dependencyTarget;
    private String dependencyValue;

    public ServiceTemplateDependency() {
    }

    public ServiceTemplateDependency(String dependencyTarget, String dependencyValue) {
        this.dependencyTarget = dependencyTarget;
        this.dependencyValue = dependencyValue;
    }

    public String getDependencyTarget() {
        return dependencyTarget;
    }

    public void setDependencyTarget(String dependencyTarget) {
        this.dependencyTarget = dependencyTarget;
    }

    public String getDependencyValue() {
        return dependencyValue;
    }

    public void setDependencyValue(String dependencyValue) {
        this.dependencyValue = dependencyValue;
    }
}
