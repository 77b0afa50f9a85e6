package com.selnenia.asm.asmcore.asmmanager.client.softwarelicense;

/**
 * The kinds of software whose licence files the manager keeps: the services' templates name a
 * licence file of each kind in a setting of their components.
 */
public enum SoftwareLicenseType {

    /** The encryption key manager deployed as a virtual machine (setting cloudlink_license_file). */
    CLOUDLINK("cloudlink_license_file");

    private final String settingId;

    SoftwareLicenseType(String settingId) {
        this.settingId = settingId;
    }

    /**
     * @return the id of the template setting whose value is the id of a licence file of this kind
     */
    public String getSettingId() {
        return settingId;
    }
}
