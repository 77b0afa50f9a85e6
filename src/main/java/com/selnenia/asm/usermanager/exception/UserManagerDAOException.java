/*
 * Unchecked data-access exception that can carry a REASON_CODE classifying the failure, such as a
 * missing record or a duplicate name.
 */
package com.selnenia.asm.usermanager.exception;

public class UserManagerDAOException extends RuntimeException {

	public enum REASON_CODE {
		RECORD_NOT_FOUND, DUPLICATE_USERNAME, DUPLICATE_RECORD, DUPLICATE_ROLENAME, INVALID_USERNAME_PASSWORD
	}

	private static final long serialVersionUID = -4832782278200513781L;
	/**
	 * Stays null when built by a constructor without a REASON_CODE, unless setReasonCode is called
	 * later, so callers reading getReasonCode must handle null.
	 */
	private REASON_CODE reasonCode;

	public UserManagerDAOException() {
	}

	public UserManagerDAOException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public UserManagerDAOException(REASON_CODE reasonCode, String message, Throwable cause) {
		super(message, cause);
		this.reasonCode = reasonCode;
	}

	public UserManagerDAOException(String message, Throwable cause) {
		super(message, cause);
	}

	public UserManagerDAOException(REASON_CODE reasonCode, String message) {
		super(message);
		this.reasonCode = reasonCode;
	}

	public UserManagerDAOException(String message) {
		super(message);
	}

	public UserManagerDAOException(REASON_CODE reasonCode, Throwable cause) {
		super(cause);
		this.reasonCode = reasonCode;
	}

	/**
	 * Wraps a cause; RuntimeException takes the cause's toString as the message (or null if the
	 * cause is null), and reasonCode stays null.
	 */
	public UserManagerDAOException(Throwable cause) {
		super(cause);
	}

	public REASON_CODE getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(REASON_CODE reasonCode) {
		this.reasonCode = reasonCode;
	}
}
