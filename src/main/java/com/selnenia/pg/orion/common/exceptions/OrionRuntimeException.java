/*
 * Unchecked counterpart of the checked exception, for failures callers need not declare, with an
 * optional reason message.
 */
package com.selnenia.pg.orion.common.exceptions;

public class OrionRuntimeException extends RuntimeException 
{
	private static final long serialVersionUID = 6550031941270794143L;
	
	public OrionRuntimeException()
	{
		super();
	}
	
	public OrionRuntimeException(String reason)
	{
		super(reason);
	}
}
