package com.selnenia.asm.server.app.exception;

import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.server.app.ServerMessages;

/**
 * Unchecked internal error of a server operation, such as a failed inventory run. Its localizable
 * message names the operation and the module where it failed.
 */
public class ServerInternalErrorException extends AsmRuntimeException {
    private static final long serialVersionUID = -4467813053976158290L;

    public ServerInternalErrorException(String operation, String module, Throwable cause) {
        super(ServerMessages.internalError(operation, module));
        initCause(cause);
    }
}
