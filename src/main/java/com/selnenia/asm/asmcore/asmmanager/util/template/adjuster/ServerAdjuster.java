/*
 * Refines a server component of a service template in two steps. During deployment it rebuilds the
 * option list of every deployment_fault_set setting from the fault sets generated on the
 * template's first SCALEIO component. Then, when the asm::server resource has one of the two
 * listed OS image types, it sets the teaming policy to switch_independent and the port channel
 * protocol to none. Both refine overloads follow the same path, and the cache argument is ignored.
 * The static option builder can also be given a whole template, in which case every SERVER
 * component is updated.
 */
package com.selnenia.asm.asmcore.asmmanager.util.template.adjuster;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio.FaultSet;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 *
 * Set windows teaming policy to switch_independent, no LACP.
 */
public class ServerAdjuster implements IComponentAdjuster {
    /**
     * Shared instance, created on the first getInstance call; the adjuster keeps no other state.
     */
    private static ServerAdjuster instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private ServerAdjuster() {}

    public static ServerAdjuster getInstance() {
        if (instance == null) {
            instance = new ServerAdjuster();
        }
        return instance;
    }

    @Override
    public void refine(ServiceTemplateComponent refineComponent, ServiceTemplate referencedTemplate, boolean inDeployment) {
        // Null or non-SERVER components are returned untouched, so callers may pass any component
        // type.
        if (refineComponent == null || !ServiceTemplateComponentType.SERVER.equals(refineComponent.getType())) {
            return;
        }

        // Runs before the asm::server lookup, so a server without that resource still gets its
        // fault-set options refreshed.
        updateFaultSetOptions(refineComponent, referencedTemplate, inDeployment);

        ServiceTemplateCategory resource = refineComponent.getTemplateResource("asm::server");
        if (resource == null) {
            return;
        }

        ServiceTemplateSetting osImageType = resource.getParameter("os_image_type");
        if (osImageType != null && ("windows2016".equals(osImageType.getValue()) || "windows2019".equals(osImageType.getValue()))) {
            ServiceTemplateSetting teaming = resource.getParameter("teaming_policy");
            ServiceTemplateSetting portChannel = resource.getParameter("port_channel_protocol");
            // Both settings must be present; if either is missing, neither is changed.
            if (teaming != null && portChannel != null) {
                teaming.setValue("switch_independent");
                portChannel.setValue("none");
            }
        }
    }

    @Override
    public void refine(ServiceTemplateComponent refineComponent, ServiceTemplate referencedTemplate, boolean inDeployment,
            DeviceInventoryFactsCache cache) {
        // The facts cache plays no part in server refinement.
        refine(refineComponent, referencedTemplate, inDeployment);
    }

    public static void updateFaultSetOptions(ServiceTemplateComponent refineComponent, ServiceTemplate referencedTemplate, boolean inDeployment) {
        // Outside deployment, the existing option lists are kept as they are.
        if (!inDeployment) {
            return;
        }

        List<FaultSet> faultSets = null;
        // Only the first SCALEIO component is read, and referencedTemplate must be non-null here.
        ServiceTemplateComponent scaleioComponent = referencedTemplate.getComponents().stream()
                .filter(component -> component.getType() == ServiceTemplateComponentType.SCALEIO)
                .findFirst()
                .orElse(null);
        if (scaleioComponent != null) {
            ServiceTemplateSetting generatedFaultSetSettings = scaleioComponent
                    .getParameter("asm::scaleio", "generated_fault_set_settings");
            if (generatedFaultSetSettings != null) {
                faultSets = generatedFaultSetSettings.getFaultSetSettings();
            }
            // A null or empty list leaves the options unchanged instead of cutting them down to
            // the default entry.
            if (CollectionUtils.isNotEmpty(faultSets)) {
                updateFaultSetOptions(faultSets, refineComponent);
            }
        }
    }

    public static void updateFaultSetOptions(List<FaultSet> faultSets, Object obj) {
        // The default entry always comes first, so two fault sets give three options.
        List<ServiceTemplateOption> deploymentFaultSetOptions = new ArrayList<>();
        deploymentFaultSetOptions.add(new ServiceTemplateOption("PowerFlex Manager Selected Fault Set", "deployment_fault_set_default"));
        ServiceTemplateOption newOption = null;
        for (FaultSet faultSet : faultSets) {
            String fsId = faultSet.getId();
            String fsName = faultSet.getName();

            // A fault set with an id becomes an option whose value is that id and which carries
            // id, name and protection domain attributes. A fault set without an id uses its name
            // as both label and value and has no attributes.
            if (fsId != null) {
                newOption = new ServiceTemplateOption(fsName, fsId);
                newOption.getAttributes().put("faultSetId", fsId);
                newOption.getAttributes().put("faultSetName", fsName);
                newOption.getAttributes().put("protectionDomainId", faultSet.getProtectionDomainId());
                deploymentFaultSetOptions.add(newOption);
            } else {
                deploymentFaultSetOptions.add(new ServiceTemplateOption(fsName, fsName));
            }
        }
        // obj may be a whole template or a single component; any other type leaves everything
        // unchanged.
        if (obj instanceof ServiceTemplate) {
            ServiceTemplate svc = (ServiceTemplate) obj;
            svc.getComponents().stream()
                .filter(component -> ServiceTemplateComponentType.SERVER.equals(component.getType()))
                .forEach(server -> server.getResources().stream()
                        .filter(resource -> "asm::powerflex".equals(resource.getId()))
                        .forEach(resource -> resource.getParameters().stream()
                                .filter(setting -> "deployment_fault_set".equals(setting.getId()))
                                .forEach(setting -> {
                                    // Clearing before adding replaces the options rather than
                                    // appending to them, and every matching setting receives the
                                    // same option objects.
                                    setting.getOptions().clear();
                                    setting.getOptions().addAll(deploymentFaultSetOptions);
                                })
                        ));
        }
        // The component's type is not checked on this path; refine has already limited it to
        // SERVER.
        if (obj instanceof ServiceTemplateComponent) {
            ServiceTemplateComponent server = (ServiceTemplateComponent) obj;
            server.getResources().stream()
                    .filter(resource -> "asm::powerflex".equals(resource.getId()))
                    .forEach(resource -> resource.getParameters().stream()
                            .filter(setting -> "deployment_fault_set".equals(setting.getId()))
                            .forEach(setting -> {
                                setting.getOptions().clear();
                                setting.getOptions().addAll(deploymentFaultSetOptions);
                            })
                    );
        }
    }
}
