/*
 * Checked exception for this application's failures, carrying an optional reason message.
 */
package com.selnenia.pg.orion.common.exceptions;

public class OrionException extends Exception
{
	private static final long serialVersionUID = 6462058918584737993L;

	public OrionException()
	{
		super();
	}
	
	public OrionException(String reason)
	{
		super(reason);
	}
}
