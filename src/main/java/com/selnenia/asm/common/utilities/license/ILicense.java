package com.selnenia.asm.common.utilities.license;

public interface ILicense {

    String PROPERTY_EXPIRATION_DATE = null;

    LicenseType getType();

    String getId();

    /**
     * Returns license property value
     *
     * @param propName
     *            property name
     * @return property value
     */
    Object getProperty(String propName);

    /**
     * Returns license capabilities.
     *
     * @return license capabilities
     * 
     * @see ICapability
     */
    ICapability getCapabilities();

}
