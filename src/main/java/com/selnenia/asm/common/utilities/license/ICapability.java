package com.selnenia.asm.common.utilities.license;

/**
 * Defines ASM capability notion.
 *
 * @see ILicense#getCapabilities()
 */
public interface ICapability {

    String INT_RESOURCE_INSTANCE_COUNT = null;

    Object get(String propertyName);
}
