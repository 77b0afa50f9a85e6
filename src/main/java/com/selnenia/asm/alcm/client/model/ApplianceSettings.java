/*
 * Wraps a list of ApplianceSetting entries as the "applianceSettings" XML root, with equality and
 * hashing based only on that list. Entries can be appended with addApplianceSetting, which returns
 * this so calls can be chained.
 */
package com.selnenia.asm.alcm.client.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.collections.CollectionUtils;

/**************************************************************************
 * Settings and configuration of the appliance
 **************************************************************************/
@XmlRootElement(name = "applianceSettings")
public class ApplianceSettings {

    // Appliance settings list
    private List<ApplianceSetting> applianceSettings = new ArrayList<ApplianceSetting>();

    public List<ApplianceSetting> getApplianceSettings() {
        return applianceSettings;
    }

    public void setApplianceSettings(List<ApplianceSetting> applianceSettings) {
        this.applianceSettings = applianceSettings;
    }

    public ApplianceSettings addApplianceSetting(ApplianceSetting applianceSetting) {
        // CollectionUtils.isEmpty is true for null or empty, so a null list is replaced before
        // adding, and an empty caller-supplied list is swapped for a new ArrayList instead of
        // being shared.
        if (CollectionUtils.isEmpty(applianceSettings)) {
            applianceSettings = new ArrayList<ApplianceSetting>();
        }
        applianceSettings.add(applianceSetting);
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((applianceSettings == null) ? 0 : applianceSettings.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses instanceof rather than a class comparison, so a subclass instance holding an equal
        // list also compares equal.
        if (!(obj instanceof ApplianceSettings)) {
            return false;
        }
        ApplianceSettings other = (ApplianceSettings) obj;
        if (applianceSettings == null) {
            if (other.applianceSettings != null) {
                return false;
            }
        } else if (!applianceSettings.equals(other.applianceSettings)) {
            return false;
        }
        return true;
    }
}
