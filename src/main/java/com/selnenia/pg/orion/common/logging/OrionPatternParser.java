package com.selnenia.pg.orion.common.logging;

import org.apache.log4j.helpers.PatternParser;

/**
 * Custom {@link PatternParser} that adds support for thread ID conversion 
 * before invoking the default implementation. 
 */
final class OrionPatternParser extends PatternParser
{
   // Constants
	
	private static final char THREAD_ID_CHAR = 'z';

	// Constructors
	
	/**
	 * Creates a <code>OrionPatternParser</code> using the supplied
	 * conversion pattern.
	 * 
	 * @param pattern
	 *        Pattern to parse.
	 */
   OrionPatternParser(String pattern)
   	{ super(pattern); }

   // Inherited methods
   
   @Override
	protected void finalizeConverter(char c)
	{
		switch (c)
		{
			case THREAD_ID_CHAR :
				currentLiteral.setLength(0);
				addConverter(new OrionThreadIdPatternConverter(formattingInfo));
				break;
			
			default :
				super.finalizeConverter(c);
		}
	}
}
