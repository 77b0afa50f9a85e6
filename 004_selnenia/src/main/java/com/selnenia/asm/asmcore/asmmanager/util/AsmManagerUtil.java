package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.alcm.client.model.ASMVersion;
import com.selnenia.asm.alcm.client.model.Appliance;

import org.apache.commons.lang3.StringUtils;

/**
 * Helpers of the manager's services.
 */
public final class AsmManagerUtil {

    private AsmManagerUtil() {
    }

    /**
     * @param appliance the appliance, as the appliance lifecycle service reports it
     * @return whether a newer appliance version than the installed one is available
     */
    public static boolean isApplianceUpdateAvailable(Appliance appliance) {
        if (appliance == null || appliance.getAsmVersion() == null) {
            return false;
        }
        ASMVersion version = appliance.getAsmVersion();
        return StringUtils.isNotBlank(version.getAvailableVersion())
                && !StringUtils.equals(version.getAvailableVersion(), version.getVersion());
    }
}
