/*
 * Groups the settings of one kind of value under an id and a shown name. A configuration of a
 * service template holds a list of these categories.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configuretemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A category of the configuration of a service template: the settings of one kind of value.
 */
@XmlType(name = "ConfigureTemplateCategory")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigureTemplateCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ConfigureTemplate.getCategoriesMap keys categories by this id, so if two categories share
	 * one, only the later is found there.
	 */
	private String id;
	private String displayName;
	/**
	 * Starts as an empty list, so a new category can be filled with add.
	 */
	private List<ConfigureTemplateSetting> parameters = new ArrayList<>();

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

	public List<ConfigureTemplateSetting> getParameters() {
		return parameters;
	}

	public void setParameters(List<ConfigureTemplateSetting> parameters) {
		this.parameters = parameters;
	}
}
