package com.selnenia.pg.asm.repositorymgr.exceptions;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmException;

/**
 * Checked failure to reach or use a firmware repository location (web server, FTP or network
 * share). It has a technical message for the log, the localizable message to show and,
 * optionally, a category; without one, getCategory returns null.
 */
public class RepositoryException extends AsmException {
    private static final long serialVersionUID = 6634021958740721863L;

    /**
     * Kind of failure callers react to.
     */
    public enum Category {
        /** The remote side refused the credentials (HTTP 401). */
        UNAUTHORIZED
    }

    private final Category category;

    public RepositoryException(String message, EEMILocalizableMessage eemiLocalizableMessage) {
        this(message, eemiLocalizableMessage, (Category) null);
    }

    public RepositoryException(String message, EEMILocalizableMessage eemiLocalizableMessage, Throwable cause) {
        this(message, eemiLocalizableMessage);
        initCause(cause);
    }

    public RepositoryException(String message, EEMILocalizableMessage eemiLocalizableMessage, Category category) {
        super(message, eemiLocalizableMessage);
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
