/*
 * Describes one choice offered for a setting. Options are compared by value, name and dependencies
 * together, so a set of options holds each distinct choice once.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configuretemplate;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A choice of a configuration setting: the value it gives and the name shown, with the
 * dependencies that say when it applies.
 */
@XmlType(name = "ConfigureTemplateOption")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigureTemplateOption implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;
	private String name;
	private Set<ConfigureTemplateDependency> dependencies = new LinkedHashSet<>();

	public ConfigureTemplateOption() {
	}

	public ConfigureTemplateOption(String value, String name) {
		this.value = value;
		this.name = name;
	}

	/**
	 * A null dependencyTarget adds no dependency and dependencyValue is dropped; for example,
	 * ("a", "A", null, "x") equals ("a", "A").
	 */
	public ConfigureTemplateOption(String value, String name, String dependencyTarget, String dependencyValue) {
		this(value, name);
		if (dependencyTarget != null) {
			dependencies.add(new ConfigureTemplateDependency(dependencyTarget, dependencyValue));
		}
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Set<ConfigureTemplateDependency> getDependencies() {
		return dependencies;
	}

	public void setDependencies(Set<ConfigureTemplateDependency> dependencies) {
		this.dependencies = dependencies;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ConfigureTemplateOption)) return false;
		ConfigureTemplateOption that = (ConfigureTemplateOption) o;
		// Dependencies are compared with Set equality, so their order does not matter, only that
		// both hold the same elements.
		return Objects.equals(value, that.value) && Objects.equals(name, that.name)
				&& Objects.equals(dependencies, that.dependencies);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals. Changing any of them while the option sits in a
		// hashed set leaves it under its old hash, and lookups then miss it.
		return Objects.hash(value, name, dependencies);
	}
}
