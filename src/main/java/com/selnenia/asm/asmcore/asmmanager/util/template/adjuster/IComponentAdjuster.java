package com.selnenia.asm.asmcore.asmmanager.util.template.adjuster;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;

/**
 * Refines one kind of component of a service template: brings its settings (their choices, values
 * and whether they are shown) in line with the rest of the template and with the inventory.
 */
public interface IComponentAdjuster {

    /**
     * Refines a component.
     *
     * @param refineComponent the component to refine
     * @param referencedTemplate the template the component belongs to
     * @param inDeployment whether the template is that of a deployment
     */
    void refine(ServiceTemplateComponent refineComponent, ServiceTemplate referencedTemplate, boolean inDeployment);

    /**
     * Refines a component, reading the facts of the devices of the inventory through a cache.
     *
     * @param refineComponent the component to refine
     * @param referencedTemplate the template the component belongs to
     * @param inDeployment whether the template is that of a deployment
     * @param cache the facts of the devices of the inventory
     */
    void refine(ServiceTemplateComponent refineComponent, ServiceTemplate referencedTemplate, boolean inDeployment,
                DeviceInventoryFactsCache cache);

    /**
     * Shows or hides a setting in the template.
     *
     * @param setting the setting
     * @param visible true to show it, false to hide it
     */
    static void setVisibleSetting(ServiceTemplateSetting setting, boolean visible) {
        setting.setHideFromTemplate(!visible);
    }
}
