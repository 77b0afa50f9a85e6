package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The state of a firmware repository: its catalog and files are being copied, it can be used, its
 * download failed, or its catalog is unsigned and waits for an administrator to allow it.
 */
@XmlType(name = "RepositoryState")
@XmlEnum
public enum RepositoryState {
    COPYING,
    AVAILABLE,
    ERROR,
    NEEDS_APPROVAL;

    /**
     * @param status the download status of a repository
     * @return the state a repository with that status is in; a pending download is copying
     */
    public static RepositoryState mapStatusToState(RepositoryStatus status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case AVAILABLE:
                return AVAILABLE;
            case ERROR:
                return ERROR;
            case NEEDS_APPROVAL:
                return NEEDS_APPROVAL;
            default:
                return COPYING;
        }
    }
}
