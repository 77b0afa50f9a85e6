/*
 * Groups the appliance's separately modelled settings and status parts into one JAXB root element
 * named "Appliance", so a single document can carry backup, time, proxy, wizard, version and
 * general settings together. Each part is an independent nullable reference with a plain getter
 * and setter. Nothing here links or validates the parts, and a part left unset stays null. No
 * equals or hashCode is defined, so two instances compare by identity only.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

/**************************************************************************
 * Appliance setting.
 **************************************************************************/
@XmlRootElement(name = "Appliance")
@ApiModel(value = "Appliance", description = "Represents a Appliance settings and status")
public class Appliance {

    private DatabaseBackupSettings databaseBackupSettings;
    private NTPSetting ntpSetting;
    private ProxySetting proxySetting;
    /**
     * TimeZone is not imported, so this is the type of that name in this same package, not
     * java.util.TimeZone.
     */
    private TimeZone timeZone;
    private WizardStatus wizardStatus;
    private ASMVersion asmVersion;
    /**
     * Holds a whole ApplianceSettings wrapper, whose own list of entries starts empty rather than
     * null when it is freshly constructed.
     */
    private ApplianceSettings applianceSettings;

    public DatabaseBackupSettings getDatabaseBackupSettings() {
        return databaseBackupSettings;
    }

    public void setDatabaseBackupSettings(DatabaseBackupSettings databaseBackupSettings) {
        this.databaseBackupSettings = databaseBackupSettings;
    }

    public NTPSetting getNtpSetting() {
        return ntpSetting;
    }

    public void setNtpSetting(NTPSetting ntpSetting) {
        this.ntpSetting = ntpSetting;
    }

    public ProxySetting getProxySetting() {
        return proxySetting;
    }

    public void setProxySetting(ProxySetting proxySetting) {
        this.proxySetting = proxySetting;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public WizardStatus getWizardStatus() {
        return wizardStatus;
    }

    public void setWizardStatus(WizardStatus wizardStatus) {
        this.wizardStatus = wizardStatus;
    }

    public void setAsmVersion(ASMVersion asmVersion) {
        this.asmVersion = asmVersion;
    }

    public ASMVersion getAsmVersion() {
        return asmVersion;
    }

    public ApplianceSettings getApplianceSettings() {
        return applianceSettings;
    }

    public void setApplianceSettings(ApplianceSettings applianceSettings) {
        this.applianceSettings = applianceSettings;
    }
}
