/*
 * Checked exception for progress-tracking operations, so callers must catch or declare it. Its
 * reason codes mark step lifecycle violations (already started, not started, already finished), a
 * missing step, a data-access error and a rejected summary. This REASON_CODE is a separate enum
 * from the one in ProgressManagerDAOException despite the shared name.
 */
package com.selnenia.asm.progressmanager.exception;

public class ProgressManagerException extends Exception {
    private REASON_CODE reasonCode;

    public enum REASON_CODE {
        STEP_ALREADY_STARTED,
        STEP_NOT_STARTED,
        STEP_ALREADY_FINISHED,
        STEP_NOT_FOUND,
        DAO_ERROR,
        SUMMARY_NOT_ACCEPTED
    }

    public ProgressManagerException() {
        super();
    }

    public ProgressManagerException(String message, Throwable cause,
                                    boolean enableSuppression,
                                    boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public ProgressManagerException(REASON_CODE reasonCode, String message, Throwable cause) {
        super(message, cause);
        this.reasonCode = reasonCode;
    }

    public ProgressManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProgressManagerException(REASON_CODE reasonCode, String message) {
        super(message);
        this.reasonCode = reasonCode;
    }

    public ProgressManagerException(String message) {
        super(message);
    }

    /**
     * Cause-only constructors take their message from the cause's toString, and every constructor
     * without a code leaves getReasonCode returning null.
     */
    public ProgressManagerException(REASON_CODE reasonCode, Throwable cause) {
        super(cause);
        this.reasonCode = reasonCode;
    }

    public ProgressManagerException(Throwable cause) {
        super(cause);
    }

    public REASON_CODE getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(REASON_CODE reasonCode) {
        this.reasonCode = reasonCode;
    }
}
