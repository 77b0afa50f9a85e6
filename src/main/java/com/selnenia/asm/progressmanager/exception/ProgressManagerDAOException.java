/*
 * Unchecked exception for data-access failures, optionally tagged with a reason code that tells a
 * missing record, a duplicate record and an internal error apart. Constructors without a code
 * leave it null, so callers reading getReasonCode must allow for null; setReasonCode can attach a
 * code later.
 */
package com.selnenia.asm.progressmanager.exception;

public class ProgressManagerDAOException extends RuntimeException {

    /**
     * Fixed so that serialized instances stay compatible as long as this value is unchanged.
     */
    private static final long serialVersionUID = -4832782278200513781L;
    private REASON_CODE reasonCode;

    public enum REASON_CODE {
        RECORD_NOT_FOUND,
        DUPLICATE_RECORD,
        INTERNAL_ERROR
    }

    public ProgressManagerDAOException() {
        super();
    }

    /**
     * The module and operation arguments are accepted but not kept; only the code and cause are
     * stored, and the message comes from the cause's toString when the cause is not null.
     */
    public ProgressManagerDAOException(REASON_CODE reasonCode, String module, String operation, Throwable cause) {
        super(cause);
        this.reasonCode = reasonCode;
    }

    public ProgressManagerDAOException(String message, Throwable cause,
                                       boolean enableSuppression,
                                       boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public ProgressManagerDAOException(REASON_CODE reasonCode, String message, Throwable cause) {
        super(message, cause);
        this.reasonCode = reasonCode;
    }

    public ProgressManagerDAOException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProgressManagerDAOException(REASON_CODE reasonCode, String message) {
        super(message);
        this.reasonCode = reasonCode;
    }

    public ProgressManagerDAOException(String message) {
        super(message);
    }

    public ProgressManagerDAOException(REASON_CODE reasonCode, Throwable cause) {
        super(cause);
        this.reasonCode = reasonCode;
    }

    public ProgressManagerDAOException(Throwable cause) {
        super(cause);
    }

    public REASON_CODE getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(REASON_CODE reasonCode) {
        this.reasonCode = reasonCode;
    }
}
