package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The status of a deployment (a service) or of one of its devices: waiting to run, running,
 * finished, failed, or held in service mode or lifecycle mode.
 */
@XmlType(name = "DeploymentStatusType")
@XmlEnum
public enum DeploymentStatusType {
    PENDING,
    IN_PROGRESS,
    COMPLETE,
    ERROR,
    SERVICE_MODE,
    LIFECYCLE_MODE;

    /**
     * A transient status only lasts while the deployer works on the deployment; it is not worth
     * restoring once that work is over.
     *
     * @return true for PENDING and IN_PROGRESS
     */
    public boolean isTransient() {
        return this == PENDING || this == IN_PROGRESS;
    }

    /**
     * Whether lifecycle mode may be entered or left from this status. A deployment that is being
     * worked on, or that a service mode operation holds, keeps its status until that ends; a
     * deployment already in lifecycle mode may have its lifecycle mode updated.
     *
     * @return false for transient statuses and SERVICE_MODE, true otherwise
     */
    public boolean canUpdateLifeCycleMode() {
        return !isTransient() && this != SERVICE_MODE;
    }
}
