package com.selnenia.pg.orion.common.logging;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Converts the thread ID of the current <code>Thread</code> instead of its
 * name.
 */
final class OrionThreadIdPatternConverter extends PatternConverter
{
	// Constructors
	
	/**
	 * Creates an <code>OrionThreadIdPatternConverter</code> for the supplied
	 * {@link FormattingInfo}.
	 * 
	 * @param formattingInfo
	 *        Formatting information.
	 */
	OrionThreadIdPatternConverter(FormattingInfo formattingInfo)
		{ super(formattingInfo); }
	
	// Inherited methods
	
	/**
	 * Converts the thread ID of the current <code>Thread</code> into its
	 * associated <code>String</code> representation.
	 * 
	 * @param event
	 *        Ignored.
	 */
	@Override
	protected String convert(LoggingEvent event)
		{ return Long.toString(Thread.currentThread().getId()); }
}
