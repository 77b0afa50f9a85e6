package com.selnenia.pg.orion.common.utilities;

import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.commons.lang3.StringUtils;

public class LocaleAdapter extends XmlAdapter<String, Locale> {

	@Override
	public Locale unmarshal(String value) throws Exception {
		String[] values = value.split("-");
		switch (values.length) {
		case 1:
			return new Locale(values[0]);
		case 2:
			return new Locale(values[0], values[1]);
		case 3:
			return new Locale(values[0], values[1], values[2]);
		default:
			throw new IllegalArgumentException("Illegal locale value : " + value);
		}
	}

	/**
	 * Returns the standard representation of locales as strings separated
	 * by '-'. Produces just a language, language + country, or language +
	 * country + variant. The variant is only produced when a country is present.
	 * 
	 * Examples: en en-us en-gb es-ar
	 * 
	 * Returns values separated by dashes: language, country, variant
	 */
	@Override
	public String marshal(Locale locale) throws Exception {
		if (locale == null) {
			throw new IllegalArgumentException("Locale cannot be null");
		}

		String country = locale.getCountry();
		String variant = locale.getVariant();
		String language = locale.getLanguage();

		if (StringUtils.isEmpty(country)) {
			return language;
		}

		if (StringUtils.isEmpty(variant)) {
			return language + "-" + country;
		}

		return language + "-" + country + "-" + variant;
	}

}
