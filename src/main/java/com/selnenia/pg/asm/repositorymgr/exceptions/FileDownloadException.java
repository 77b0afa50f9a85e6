package com.selnenia.pg.asm.repositorymgr.exceptions;

import com.selnenia.pg.asm.repositorymgr.common.StagingFailure;

/**
 * Checked failure to download a file from a remote location, telling by its StagingFailure which
 * step failed (for example REMOTE_FILE_NOT_FOUND).
 */
public class FileDownloadException extends Exception {
    private static final long serialVersionUID = -1042987732368913305L;

    private final StagingFailure stagingFailure;

    public FileDownloadException(String message, StagingFailure stagingFailure) {
        super(message);
        this.stagingFailure = stagingFailure;
    }

    public FileDownloadException(String message, StagingFailure stagingFailure, Throwable cause) {
        super(message, cause);
        this.stagingFailure = stagingFailure;
    }

    public StagingFailure getStagingFailure() {
        return stagingFailure;
    }
}
