package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kind of existing (brownfield) environment a service template was built from, or NONE for
 * a template that was not built from one.
 */
@XmlType(name = "BrownfieldTemplateType")
@XmlEnum
public enum BrownfieldTemplateType {
    NONE,
    ESXI_HYPERCONVERGED,
    ESXI_COMPUTE_ONLY,
    NSXV_HYPERCONVERGED,
    NSXV_COMPUTE_ONLY,
    NSXT_HYPERCONVERGED,
    NSXT_COMPUTE_ONLY,
    LINUX_STORAGE_ONLY
}
