package com.selnenia.asm.asmcore.asmmanager.util.template;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;

import java.io.IOException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Makes the data center and cluster settings of the cluster component read-only
 * when the template contains one of the custom virtual machine components.
 */
public class ClusterFieldRestrictionTransformer implements IServiceTemplateTransformer {

   /**
    * component IDs of the custom virtual machine components
    */
   private static final String CLOUDLINK_COMPONENT_ID = "component-virtualmachine-cloudlink-1";
   private static final String FLEXOSGATEWAY_COMPONENT_ID = "component-virtualmachine-flexosgateway-1";
   private static final String FLEXOSPRESENTATIONSERVER_COMPONENT_ID = "component-virtualmachine-flexospresentationserver-1";

   @Override
   public void applyTransformation(final ServiceTemplate serviceTemplate) throws IOException {

      if (serviceTemplate == null) {
         return;
      }

      // get vm components
      final List<ServiceTemplateComponent> vmComponents =
            serviceTemplate.getServiceTemplateComponentsByType(ServiceTemplateComponentType.VIRTUALMACHINE);

      // flag of service that contains a custom vm component
      boolean isCustomVm = false;

      // do we have vm component to process?
      if (!CollectionUtils.isEmpty(vmComponents)) {

         // do we have custom vm content?
         isCustomVm = vmComponents.stream()
               .anyMatch(comp -> CLOUDLINK_COMPONENT_ID.equals(comp.getComponentID()) ||
                     FLEXOSGATEWAY_COMPONENT_ID.equals(comp.getComponentID()) ||
                     FLEXOSPRESENTATIONSERVER_COMPONENT_ID.equals(comp.getComponentID()));
      }

      // custom vm found
      if (isCustomVm) {
         // get cluster component
         ServiceTemplateComponent cluster = serviceTemplate.getComponents().stream()
               .filter(component -> component.getType() == ServiceTemplateComponentType.CLUSTER)
               .findFirst()
               .orElse(null);

         // do we have cluster?
         if (cluster != null) {
            // go through all cluster asset properties
            for (ServiceTemplateCategory category : cluster.getResources()) {
               if ("asm::cluster".equals(category.getId())) {
                  for (ServiceTemplateSetting setting : category.getParameters()) {
                     switch (setting.getId()) {
                        case "datacenter":
                        case "cluster":
                           setting.setReadOnly(true);
                           break;
                     }
                  }
               }
            }
         }
      }
   }
}
