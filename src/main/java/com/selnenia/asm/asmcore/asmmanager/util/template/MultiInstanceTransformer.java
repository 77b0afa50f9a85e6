/*
 * Expands each template component whose instance count is above one into that many separate
 * components, each with one instance. A first pass over the component list builds the copies,
 * giving each a fresh random id, a name made unique against the names already in use, and a link
 * back to the id it came from; the original keeps its id and drops to one instance. The copies are
 * appended afterwards, and a last pass gives every component associated with an original an
 * association to each of that original's copies as well.
 */
package com.selnenia.asm.asmcore.asmmanager.util.template;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.common.utilities.ASMCommonsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * Components with multiple instances are ungrouped into separate components in the Service template
 */
public class MultiInstanceTransformer implements IServiceTemplateTransformer {
   @Override
   public void applyTransformation(ServiceTemplate serviceTemplate) throws IOException {

      if (serviceTemplate == null) {
         return;
      }

      // Keyed by the original component's id; each list holds only the copies made from it, which
      // the association pass looks up by that id.
      Map<String, List<ServiceTemplateComponent>> clonedComponents = new HashMap<>();
      Set<String> componentNames = serviceTemplate.getComponents().stream()
            .map(ServiceTemplateComponent::getName)
            .collect(Collectors.toSet());

      for (ServiceTemplateComponent component : serviceTemplate.getComponents()) {
         component.setCloned(false);

         // With 3 instances the loop below runs for i = 1 and 2, making two copies; the original
         // counts as the third.
         if (component.getInstances() > 1) {
            clonedComponents.put(component.getId(), new ArrayList<>());
            for (int i = 1; i < component.getInstances(); i++) {
               ServiceTemplateComponent cloneComponent = cloneServiceTemplateComponent(component);

               cloneComponent.setCloned(true);
               cloneComponent.setClonedFromId(component.getId());
               cloneComponent.setId(UUID.randomUUID().toString());
               cloneComponent.setName(ASMCommonsUtils.getUniqueName(component.getName(), componentNames, true));
               cloneComponent.setInstances(1);

               // Adding each new name keeps the next copy's name from repeating this one.
               componentNames.add(cloneComponent.getName());
               clonedComponents.get(component.getId()).add(cloneComponent);
            }

            // Resetting in the original service component
            component.setInstances(1);
         }
      }

      // Add clone components into the main list
      for (List<ServiceTemplateComponent> clones : clonedComponents.values()) {
         if (CollectionUtils.isNotEmpty(clones)) {
            // Appended here rather than inside the first loop, which iterates this same list.
            serviceTemplate.getComponents().addAll(clones);
         }
      }

      // Update the associations
      Map<String, ServiceTemplateComponent> componentMap = serviceTemplate.fetchComponentsMap();
      for (ServiceTemplateComponent component : componentMap.values()) {
         // Keys are copied first so the loop does not read a map that the additions below may
         // change.
         List<String> keys = new ArrayList<>(component.getAssociatedComponents().keySet());
         for (String associatedComponentId : keys) {
            if (CollectionUtils.isNotEmpty(clonedComponents.get(associatedComponentId))) {
               for (ServiceTemplateComponent clonedComp : clonedComponents.get(associatedComponentId)) {
                  component.addAssociatedComponentName(clonedComp.getId(), clonedComp.getName());
               }
            }
         }
      }
   }

   private ServiceTemplateComponent cloneServiceTemplateComponent(ServiceTemplateComponent component) throws IOException {
      return new ServiceTemplateComponent(component);
   }
}
