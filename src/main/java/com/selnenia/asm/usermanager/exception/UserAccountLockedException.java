/*
 * Unchecked exception for a locked user account, so callers need not declare it; the message is
 * optional.
 */
package com.selnenia.asm.usermanager.exception;

public class UserAccountLockedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UserAccountLockedException() {
	}

	public UserAccountLockedException(String message) {
		super(message);
	}
}
