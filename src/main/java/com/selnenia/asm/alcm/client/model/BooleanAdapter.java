/*
 * marshal writes the Boolean's toString, so the output is always lowercase "true" or "false", and
 * unmarshal reads either back to the same value.
 */
package com.selnenia.asm.alcm.client.model;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * BooleanAdapter. Renders a Boolean field as a string and reads it back,
 * treating anything other than "true" (case-insensitive) as false.
 */

public class BooleanAdapter extends XmlAdapter<String, Boolean> {

	@Override
	public Boolean unmarshal(String v) {
		if (v.equalsIgnoreCase("true")) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;

	}

	@Override
	public String marshal(Boolean v) {
		return v.toString();
	}

}
