package com.selnenia.pg.orion.common.logging;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.helpers.PatternParser;

public final class OrionPatternLayout extends PatternLayout
{
	// Constructors

	/**
	 * Constructs a default <code>OrionPatternLayout</code> using the default
	 * pattern layout of <code>%m%n</code>, which merely prints the log message
	 * followed by a newline character.
	 * 
	 * @see org.apache.log4j.PatternLayout#PatternLayout()
	 */
	public OrionPatternLayout()
		{ super(); }

	/**
	 * Constructs a <code>OrionPatternLayout</code> using the supplied
	 * conversion pattern.
	 * 
	 * @see org.apache.log4j.PatternLayout#PatternLayout(String)
	 */
	public OrionPatternLayout(String pattern)
		{ super(pattern); }

	// Inherited methods

	/**
	 * Overridden method to create an {@link OrionPatternParser} in order to
	 * support the <code>z</code> (thread ID) conversion character.
	 */
	@Override
	protected PatternParser createPatternParser(String pattern)
		{ return new OrionPatternParser(pattern); }
}
