package com.selnenia.pg.orion.jobmgr;

/**
 * Checked failure of a job manager operation, such as scheduling a job or finding its history.
 */
public class JobManagerException extends Exception {
    private static final long serialVersionUID = -6170255428363985077L;

    public JobManagerException(String message) {
        super(message);
    }
}
