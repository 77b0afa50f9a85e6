/*
 * Holds one value of a service template that a user may replace, with its kind, the device type it
 * belongs to, the options offered and a set of networks. Options sit in an insertion-ordered set
 * that relies on the equality of ConfigureTemplateOption.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configuretemplate;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * One replaceable value of a service template: its id (the value the template holds now), the
 * name shown, the value chosen to replace it (empty until chosen) and the choices offered.
 */
@XmlType(name = "ConfigureTemplateSetting")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigureTemplateSetting implements Serializable {

	/**
	 * Changing this value makes settings serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The kinds of value a setting holds.
	 */
	@XmlType(name = "ConfigureTemplateSettingType")
	@XmlEnum
	public enum ConfigureTemplateSettingType {
		/**
		 * With XmlEnum and no XmlEnumValue, each constant is written to XML under its own name, so
		 * renaming one changes the XML.
		 */
		STRING,
		ENUMERATED,
		CREDENTIAL,
		OSCREDENTIAL,
		LICENSEFILE
	}

	private String id;
	private String displayName;
	private String value;
	private ConfigureTemplateSettingType type;
	private String deviceType;
	/**
	 * A LinkedHashSet keeps options in the order added and, through the equals of
	 * ConfigureTemplateOption, drops an option equal to one already present.
	 */
	private Set<ConfigureTemplateOption> options = new LinkedHashSet<>();
	/**
	 * Unlike options, it has no initial value, so it stays null until set.
	 */
	private Set<Network> networks;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ConfigureTemplateSettingType getType() {
		return type;
	}

	public void setType(ConfigureTemplateSettingType type) {
		this.type = type;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Set<ConfigureTemplateOption> getOptions() {
		return options;
	}

	public void setOptions(Set<ConfigureTemplateOption> options) {
		this.options = options;
	}

	public Set<Network> getNetworks() {
		return networks;
	}

	public void setNetworks(Set<Network> networks) {
		this.networks = networks;
	}
}
