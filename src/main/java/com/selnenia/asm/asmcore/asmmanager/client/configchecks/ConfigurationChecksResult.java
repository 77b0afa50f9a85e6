/*
 * Holds the outcome of one configuration check for a resource, with its identifiers, result,
 * severity, details and affected resources. Equality and hashing cover all seven fields, so
 * results identical in every field collapse to one entry in a hash set. The fields are mutable;
 * changing one after the object is placed in a hash-based collection leaves it under its old hash.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configchecks;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * Model to hold details about the result of a configuration check
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigurationChecksResult {

	private String resourceName;
	private String assetTag;
	private String managementIp;
	private String result;
	private Severity severity;
	private String details;
	private String affectedResources;

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getAssetTag() {
		return assetTag;
	}

	public void setAssetTag(String assetTag) {
		this.assetTag = assetTag;
	}

	public String getManagementIp() {
		return managementIp;
	}

	public void setManagementIp(String managementIp) {
		this.managementIp = managementIp;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public Severity getSeverity() {
		return severity;
	}

	public void setSeverity(Severity severity) {
		this.severity = severity;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getAffectedResources() {
		return affectedResources;
	}

	public void setAffectedResources(String affectedResources) {
		this.affectedResources = affectedResources;
	}

	@Override
	public String toString() {
		// Nulls print as text inside the quotes, e.g. resourceName='null', which reads the same as
		// the string "null"; severity is printed without quotes.
		return "ConfigurationChecksResult{" +
				"resourceName='" + resourceName + '\'' +
				", assetTag='" + assetTag + '\'' +
				", managementIp='" + managementIp + '\'' +
				", result='" + result + '\'' +
				", severity=" + severity +
				", details='" + details + '\'' +
				", affectedResources='" + affectedResources + '\'' +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Rejects null and non-instances; a subclass instance can still compare equal.
		if (!(o instanceof ConfigurationChecksResult))
			return false;
		ConfigurationChecksResult that = (ConfigurationChecksResult)o;
		// Fields are compared through their getters; the string fields use null-safe
		// Objects.equals, while severity is compared with ==.
		return Objects.equals(getResourceName(), that.getResourceName()) &&
				Objects.equals(getAssetTag(), that.getAssetTag()) &&
				Objects.equals(getManagementIp(), that.getManagementIp()) &&
				Objects.equals(getResult(), that.getResult()) && getSeverity() == that.getSeverity() &&
				Objects.equals(getDetails(), that.getDetails()) &&
				Objects.equals(getAffectedResources(), that.getAffectedResources());
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields equals compares, which keeps the equals and hashCode
		// contract; a new field must be added to both, and to toString.
		return Objects.hash(
				getResourceName(),
				getAssetTag(),
				getManagementIp(),
				getResult(),
				getSeverity(),
				getDetails(),
				getAffectedResources()
		);
	}
}
