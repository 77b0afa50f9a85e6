/*
 * Carries the outcome of a check: a valid flag and a message, given to the constructor and read
 * back through getters.
 */
package com.selnenia.pg.orion.common.model.validation;

public class ValidationResult 
{
		boolean valid;
		String message;
		
		public ValidationResult(boolean result, String message) 
		{
			this.valid = result;
			this.message = message;
		}
			
		public boolean isValid() 
		{
			return valid;
		}
			
		public String getMessage()
		{
			return message;
		}
	}
