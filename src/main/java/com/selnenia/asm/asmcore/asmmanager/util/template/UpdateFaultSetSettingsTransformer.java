package com.selnenia.asm.asmcore.asmmanager.util.template;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;

/**
 * The fault set settings of the components of a service template.
 */
public class UpdateFaultSetSettingsTransformer {

    /** The setting of a server's storage settings that names the fault set the server joins. */
    private static final String DEPLOYMENT_FAULT_SET = "deployment_fault_set";

    private UpdateFaultSetSettingsTransformer() {
    }

    /**
     * A server's setting of the fault set it joins; the caller adds the choices of the fault sets.
     *
     * @param faultSetId the id of the fault set selected
     * @return the setting, with that fault set as its value
     */
    public static ServiceTemplateSetting getDeploymentFaultSetting(String faultSetId) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(DEPLOYMENT_FAULT_SET);
        setting.setDisplayName("Fault Set");
        setting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.ENUMERATED);
        setting.setValue(faultSetId);
        return setting;
    }
}
