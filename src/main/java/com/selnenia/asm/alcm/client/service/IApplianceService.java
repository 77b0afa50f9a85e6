/*
 * Declares the appliance operations a Spring service provides. These cover restart and upgrade,
 * reading version, health, upgrade state and status, reading and updating the appliance record,
 * setting its status, and logging an HTTP exchange.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.ASMVersion;
import com.selnenia.asm.alcm.client.model.Appliance;
import com.selnenia.asm.alcm.client.model.ApplianceHealth;
import com.selnenia.asm.alcm.client.model.ApplianceStatus;
import com.selnenia.asm.alcm.client.model.UpgradeStatus;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

@Service
public interface IApplianceService {
    void restartAppliance();

    void upgradeAppliance();

    ASMVersion getASMVersion();

    ApplianceHealth getApplianceHealth();

    UpgradeStatus getUpgradeStatus();

    Appliance getAppliance();

    Appliance updateAppliance(Appliance appliance);

    ApplianceStatus.STATUS getApplianceStatus();

    void setApplianceStatus(ApplianceStatus.STATUS status);

    /**
     * Takes the request, the response and the body object sent with the response.
     */
    void logResponse(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object respBody);
}
