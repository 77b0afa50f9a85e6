/*
 * Pairs a dependency target with a dependency value, with value equality, a copy constructor and a
 * fixed XML element order. Both fields are plain mutable strings with no validation.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configuretemplate;

import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB requires each propOrder name to match a bean property, so renaming a getter or setter
 * without updating this list makes JAXB context creation fail.
 */
@XmlType(name = "ConfigureTemplateDependency", propOrder = {
		"dependencyTarget",
		"dependencyValue"})
public class ConfigureTemplateDependency {

	private String dependencyTarget;
	private String dependencyValue;

	public ConfigureTemplateDependency() {
	}

	public ConfigureTemplateDependency(String dependencyTarget, String dependencyValue) {
		this.dependencyTarget = dependencyTarget;
		this.dependencyValue = dependencyValue;
	}

	// Strings are immutable, so the copy is independent of its source; a null argument throws
	// NullPointerException.
	public ConfigureTemplateDependency(ConfigureTemplateDependency dependency) {
		this.dependencyTarget = dependency.getDependencyTarget();
		this.dependencyValue = dependency.getDependencyValue();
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

	@Override
	public boolean equals(Object o) {

		// Two dependencies are equal when both target and value match, with null equal to null;
		// hashCode uses the same two fields.
		if (this == o) return true;
		if (!(o instanceof ConfigureTemplateDependency)) return false;
		ConfigureTemplateDependency that = (ConfigureTemplateDependency) o;
		return Objects.equals(getDependencyTarget(), that.getDependencyTarget()) &&
				Objects.equals(getDependencyValue(), that.getDependencyValue());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getDependencyTarget(), getDependencyValue());
	}

	@Override
	public String toString() {
		return "ConfigureTemplateDependency{" +
				"dependencyTarget='" + dependencyTarget + '\'' +
				", dependencyValue='" + dependencyValue + '\'' +
				'}';
	}
}
