/*
 * Enumerates reasons for lifecycle mode, each pairing a constant name, which is what XML carries,
 * with a readable label. A static map built when the class loads gives reverse lookup from label
 * to constant.
 */
package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Reasons why the system be in lifecycle mode
 */
@XmlType(name = "LifecycleModeReason")
@XmlEnum()
public enum LifecycleModeReason {
	/**
	 * The XML value equals the constant name rather than the label, so XML holds "DEFAULT", not
	 * the sentence.
	 */
	@XmlEnumValue("DEFAULT") DEFAULT("Service is in Lifecycle mode from previous release for an unknown reason"),
	@XmlEnumValue("MINIMAL_RCM") MINIMAL_RCM("Target RCM is Minimal and is not Complete"),
	@XmlEnumValue("RCM_OUT_OF_DATE") RCM_OUT_OF_DATE("Compliance file Out of Date"),
	@XmlEnumValue("VCLS_VOLUMES_LOCAL") VCLS_VOLUMES_LOCAL("vCLS volumes are on node(s) local storage"),
	@XmlEnumValue("DEPLOYMENT_VALIDATION_FAILED") DEPLOYMENT_VALIDATION_FAILED("Deployment Validation Failed"),
	@XmlEnumValue("NSX_SERVICE") NSX_SERVICE("NSX is configured on a node"),
	@XmlEnumValue("NON_NVME_RDM") NON_NVME_RDM("Node's contain non-NVMe disk drives with Raw Device Mapping"),
	@XmlEnumValue("UNSUPPORTED_PERC_CONTROLLER") UNSUPPORTED_PERC_CONTROLLER("One or more Nodes contain H755 PERC controllers");

	private String label;
	/**
	 * Keys are labels, so two constants sharing a label would leave only the later one reachable
	 * through getByLabel.
	 */
	private static final HashMap<String, LifecycleModeReason> LCM_REASONS_MAP = new HashMap<String, LifecycleModeReason>();

	// maps each label to its reason for lookup by label
	static{
		for (LifecycleModeReason lcmReason : LifecycleModeReason.values()){
			LCM_REASONS_MAP.put(lcmReason.getLabel(), lcmReason);
		}
	}

	LifecycleModeReason(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Returns the constant name, e.g. "MINIMAL_RCM", while toString returns the label "Target RCM
	 * is Minimal and is not Complete".
	 */
	public String getValue() {
		return name();
	}

	/**
	 * Needs the exact label text; any other string, including null or a constant name, yields
	 * null.
	 */
	public static LifecycleModeReason getByLabel(final String label){
		return LCM_REASONS_MAP.get(label);
	}

	@Override
	public String toString() {
		return label;
	}
}
