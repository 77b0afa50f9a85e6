package com.selnenia.pg.asm.repositorymgr.exceptions;

/**
 * Checked signal that a download to be resumed is already complete: the remote content is no
 * longer than what was fetched before.
 */
public class AlreadyDownloadedException extends Exception {
    private static final long serialVersionUID = 3850467291735044180L;

    public AlreadyDownloadedException(String message) {
        super(message);
    }
}
