package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.idrac.BootSourceSetting;

/**
 * Enumerates DCIM_BootSourceSetting: the boot sources of the BIOS boot lists with their order and enabled state.
 */
public class BootSourceSettingDetailsCmd extends AbstractEnumerateCmd<BootSourceSetting> {

    public static final String CLASS_NAME = "DCIM_BootSourceSetting";

    public BootSourceSettingDetailsCmd() {
        super(CLASS_NAME, BootSourceSetting.class);
    }
}
