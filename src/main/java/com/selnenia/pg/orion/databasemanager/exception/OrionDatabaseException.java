package com.selnenia.pg.orion.databasemanager.exception;

/**
 * Checked failure to set up or prepare a managed database, for example missing settings or a
 * database that cannot be created.
 */
public class OrionDatabaseException extends Exception {
    private static final long serialVersionUID = -3493712750386920418L;

    public OrionDatabaseException(String message) {
        super(message);
    }

    public OrionDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
