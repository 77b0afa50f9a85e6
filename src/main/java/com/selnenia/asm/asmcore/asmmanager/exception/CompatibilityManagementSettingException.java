package com.selnenia.asm.asmcore.asmmanager.exception;

/**
 * Checked failure to read the compatibility management setting file, for example when its
 * decryption password is missing or the decryption fails.
 */
public class CompatibilityManagementSettingException extends Exception {
    private static final long serialVersionUID = 2950387146652817904L;

    public CompatibilityManagementSettingException(String message) {
        super(message);
    }

    public CompatibilityManagementSettingException(String message, Throwable cause) {
        super(message, cause);
    }
}
