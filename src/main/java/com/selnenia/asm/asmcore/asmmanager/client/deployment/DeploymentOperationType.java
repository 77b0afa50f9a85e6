package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * An operation run on an existing deployment: putting its nodes in one of the service modes, or
 * adding or removing a drive. The display name is how the operation is shown to users.
 */
@XmlType(name = "DeploymentOperationType")
@XmlEnum
public enum DeploymentOperationType {
    SERVICE_MODE("Service Mode"),
    SERVICE_MODE_PROTECTED("Protected Service Mode"),
    SERVICE_MODE_EVACUATE("Evacuate Service Mode"),
    ADD_DRIVE("Add Drive"),
    REMOVE_DRIVE("Remove Drive");

    private final String displayName;

    DeploymentOperationType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
