/*
 * Lists the ways that staging a file from a remote share can fail.
 */
package com.selnenia.pg.asm.repositorymgr.common;

public enum StagingFailure {
    REMOTE_SHARE_ACCESS_FAILED, REMOTE_FILE_NOT_FOUND, APPLIANCE_FILE_SAVING_FAILED, REMOTE_FILE_READ_FAILED, MD5_MISMATCH
}
