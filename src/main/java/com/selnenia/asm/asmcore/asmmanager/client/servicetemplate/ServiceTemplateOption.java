package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One choice of an enumerated setting of a service template: the name shown, the value stored,
 * extra attributes (ids and names of what the choice stands for) and the dependencies that say
 * when the choice applies.
 */
@XmlType(name = "ServiceTemplateOption")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceTemplateOption implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;
    private Map<String, String> attributes = new HashMap<>();
    private Set<ServiceTemplateDependency> dependencies = new LinkedHashSet<>();

    public ServiceTemplateOption() {
    }

    public ServiceTemplateOption(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * An option that applies only while the setting {@code dependencyTarget} has (one of) the
     * value(s) {@code dependencyValue}.
     */
    public ServiceTemplateOption(String name, String value, String dependencyTarget, String dependencyValue) {
        this(name, value);
        if (dependencyTarget != null) {
            dependencies.add(new ServiceTemplateDependency(dependencyTarget, dependencyValue));
        }
    }

    /**
     * A copy of {@code other}, with copies of its attributes and dependencies.
     */
    public ServiceTemplateOption(ServiceTemplateOption other) {
        this(other.name, other.value);
        if (other.attributes != null) {
            attributes.putAll(other.attributes);
        }
        if (other.dependencies != null) {
            for (ServiceTemplateDependency dependency : other.dependencies) {
                dependencies.add(new ServiceTemplateDependency(dependency.getDependencyTarget(),
                        dependency.getDependencyValue()));
            }
        }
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

    public Map<String, String> getAttributes() {
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        return attributes;
    }

    public Set<ServiceTemplateDependency> getDependencies() {
        if (dependencies == null) {
            dependencies = new LinkedHashSet<>();
        }
        return dependencies;
    }

    /**
     * @return this option's dependency on the setting {@code dependencyTarget}, or null if it has none
     */
    public ServiceTemplateDependency getDependency(String dependencyTarget) {
        for (ServiceTemplateDependency dependency : getDependencies()) {
            if (dependencyTarget != null && dependencyTarget.equals(dependency.getDependencyTarget())) {
                return dependency;
            }
        }
        return null;
    }
}
