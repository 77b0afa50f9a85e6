package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The role a storage, cluster or server component plays in a service: storage-only,
 * compute-only, hyperconverged (storage and compute on the same nodes) or a plain hypervisor.
 */
@XmlType(name = "ServiceTemplateComponentSubType")
@XmlEnum
public enum ServiceTemplateComponentSubType {
    HYPERCONVERGED,
    STORAGEONLY,
    COMPUTEONLY,
    HYPERVISOR
}
