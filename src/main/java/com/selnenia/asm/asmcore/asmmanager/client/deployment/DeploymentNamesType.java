package com.selnenia.asm.asmcore.asmmanager.client.deployment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kind of name a deployment reserves so that no other deployment uses it again: the name of
 * a virtual machine, or the host name of an operating system.
 */
@XmlType(name = "DeploymentNamesType")
@XmlEnum
public enum DeploymentNamesType {
    VM_NAME,
    OS_HOST_NAME
}
