package com.selnenia.asm.server.app.exception;

/**
 * Unchecked data-access failure of the server records. It carries a reason code that tells a
 * missing record from an internal error, and the operation and module (the record kind) that
 * failed, which ServerMessages puts into the internal-error message.
 */
public class ServerDAOException extends RuntimeException {
    private static final long serialVersionUID = 1873305610249562740L;

    /**
     * Classifies the failure.
     */
    public enum REASON_CODE {
        RECORD_NOT_FOUND,
        INTERNAL_ERROR
    }

    private final REASON_CODE reasonCode;
    private final String operation;
    private final String module;

    /**
     * @param reasonCode kind of failure
     * @param operation operation that failed, such as "Get"
     * @param module module or record kind it failed on
     * @param cause the failure behind this one; may be null
     */
    public ServerDAOException(REASON_CODE reasonCode, String operation, String module, Throwable cause) {
        super(operation + " " + module + " failed: " + reasonCode, cause);
        this.reasonCode = reasonCode;
        this.operation = operation;
        this.module = module;
    }

    public REASON_CODE getReasonCode() {
        return reasonCode;
    }

    public String getOperation() {
        return operation;
    }

    public String getModule() {
        return module;
    }
}
