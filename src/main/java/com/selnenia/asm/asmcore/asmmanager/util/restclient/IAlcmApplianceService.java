/*
 * Contract for controlling and querying the appliance through ALCM; the Spring service proxy
 * implements each method as one HTTP call.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.ASMVersion;
import com.selnenia.asm.alcm.client.model.Appliance;
import com.selnenia.asm.alcm.client.model.ApplianceHealth;
import com.selnenia.asm.alcm.client.model.ApplianceStatus;
import com.selnenia.asm.alcm.client.model.UpgradeStatus;

public interface IAlcmApplianceService {
    void restartAppliance();
    /**
     * Overloaded: this form takes no arguments and returns nothing, unlike
     * updateAppliance(Appliance) below.
     */
    void updateAppliance();

    ASMVersion getASMVersion();

    ApplianceHealth getApplianceHealth();

    UpgradeStatus getUpgradeStatus();

    Appliance getAppliance();

    Appliance updateAppliance(Appliance updateValues);

    ApplianceStatus.STATUS getApplianceStatus();

    void setApplianceStatus(ApplianceStatus.STATUS status);
}
