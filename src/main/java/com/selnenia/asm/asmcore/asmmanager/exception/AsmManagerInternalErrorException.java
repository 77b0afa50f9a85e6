package com.selnenia.asm.asmcore.asmmanager.exception;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;

/**
 * Unchecked internal error of the manager, typically a failed database operation. Its message
 * names the operation and the module (for example a DAO) where it failed; the localizable message
 * shown to users is the generic internal error.
 */
public class AsmManagerInternalErrorException extends AsmRuntimeException {
    private static final long serialVersionUID = -1603725890514783361L;

    public AsmManagerInternalErrorException(String operation, String module) {
        super("Internal error during " + operation + " in " + module, AsmManagerMessages.internalError());
    }

    public AsmManagerInternalErrorException(String operation, String module, Throwable cause) {
        this(operation, module);
        initCause(cause);
    }
}
