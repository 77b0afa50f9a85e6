package com.selnenia.pg.orion.common.print;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Basic utilities for dumping objects as strings.
 */
public final class Dump
{
	public static final String NULL_STRING = "<null>";
	
	   private Dump()
		{ super(); }

	   /**
		 * Returns a String representation for an object.
		 * 
		 * @param obj
		 *        Object for which to determine default display.
		 */
	   public static String toString(Object obj)
	   	{ return (obj) == null ? NULL_STRING : ReflectionToStringBuilder.toString(obj, ToStringStyle.MULTI_LINE_STYLE); }
}
