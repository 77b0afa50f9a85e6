/*
 * Lists the kinds of operating-system media or repository a user can choose from, with NONE
 * meaning the user gave no type.
 */
package com.selnenia.asm.asmcore.asmmanager.util.osrepository;

public enum OSRepositoryType {

    /** Esxi media/repository used for deploying operating systems. */
    ESXI,

    /** windows2016 media/repository used for deploying operating systems. */
    WINDOWS2016,

    /** windows2019 media/repository used for deploying operating systems. */
    WINDOWS2019,
    RHEL,

    /** no repository type specified by user */
    NONE;

}
