package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kinds of component a service template holds.
 */
@XmlType(name = "ServiceTemplateComponentType")
@XmlEnum
public enum ServiceTemplateComponentType {
    SERVER,
    STORAGE,
    CLUSTER,
    VIRTUALMACHINE,
    SCALEIO,
    CONFIGURATION
}
