package com.selnenia.asm.asmcore.asmmanager.client.configuretemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * The configuration of a service template: the values of the template that a user may replace
 * (networks, OS images, credentials, virtualization managers, storage, server pools), in
 * categories of settings, each followed by a category naming the components that use each value.
 */
@XmlType(name = "ConfigureTemplate")
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigureTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private List<ConfigureTemplateCategory> categories = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<ConfigureTemplateCategory> getCategories() {
		return categories;
	}

	public void setCategories(List<ConfigureTemplateCategory> categories) {
		this.categories = categories;
	}

	/**
	 * @return the categories by their ids
	 */
	@JsonIgnore
	public Map<String, ConfigureTemplateCategory> getCategoriesMap() {
		Map<String, ConfigureTemplateCategory> map = new LinkedHashMap<>();
		for (ConfigureTemplateCategory category : categories) {
			map.put(category.getId(), category);
		}
		return map;
	}
}
