/*
 * Names the stages a restore can report, plus an idle state and a failed state.
 */
package com.selnenia.asm.alcm.client.model;

public enum RestoreStatus {
    NOT_IN_PROGRESS,
    PREPARING_FOR_DOWNLOAD,
    DOWNLOADING,
    UNPACKING,
    VERIFYING,
    WAITING_FOR_RESTART,
    FAILED
}
