package com.selnenia.pg.asm.updatepackagemgr.exceptions;

/**
 * Checked failure to create, stage or read an update package.
 */
public class UpdatePackageException extends Exception {
    private static final long serialVersionUID = -8806323671530524917L;

    public UpdatePackageException(String message) {
        super(message);
    }

    public UpdatePackageException(String message, Throwable cause) {
        super(message, cause);
    }
}
