package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.OutputStream;
import java.util.List;

/**
 * The manager's service templates: stored templates and the default template their components are
 * made from.
 */
public interface IServiceTemplateService {

    /**
     * @param includeBrownfieldVmManagers whether the cluster components offer the virtualization
     *            managers of the inventory
     * @param forDeployment whether the template is filled in to be deployed
     * @param forEdit whether the template is filled in to be edited
     * @return the stored template (404 when there is none)
     */
    ServiceTemplate getTemplate(String id, Boolean includeBrownfieldVmManagers, Boolean forDeployment, Boolean forEdit);

    /**
     * @return the default template's component for the kind of the device, set to the device
     */
    ServiceTemplate getCustomizedTemplate(String deviceId);

    /**
     * @return a template with the default component of the type, and the networks of the template
     */
    ServiceTemplate getCustomizedComponentForTemplate(String templateId, String componentType);

    /**
     * @return a template with the default component of the type, and the networks of the
     *         deployment's template
     */
    ServiceTemplate getCustomizedComponentForService(String serviceId, String componentType);

    ServiceTemplate[] getAllTemplates(String sort, List<String> filter, Integer offset, Integer limit, Boolean full,
            Boolean includeAttachments);

    void exportAllTemplates(OutputStream outputStream);

    ServiceTemplate createTemplate(ServiceTemplate template);

    ServiceTemplate copyTemplate(String templateId, ServiceTemplate template);

    /**
     * Gives the template's server components servers of the inventory.
     */
    ServiceTemplate mapToPhysicalResources(String templateId);

    void updateTemplate(String templateId, ServiceTemplate template);

    void deleteTemplate(String templateId);

    /**
     * Fills in any missing parameters required to deploy the template.
     */
    ServiceTemplate updateParameters(ServiceTemplate template);

    /**
     * @return the stored template, encrypted with the request's password
     */
    String exportTemplate(ServiceTemplateExportRequest exportRequest);

    /**
     * Stores the template of an exported string.
     */
    ServiceTemplate uploadTemplate(ServiceTemplateUploadRequest uploadRequest);

    /**
     * @return the default template with the values of an uploaded configuration file
     */
    ServiceTemplate getUploadedConfigTemplate(String configPath);

    ServiceTemplate updatedTemplateComponentsByTemplate(String templateId, ServiceTemplate template);

    ServiceTemplate updatedTemplateComponentsByService(String serviceId, ServiceTemplate template);

    void deleteUsers(List<String> userIds);

    ServiceTemplate cloneTemplate(ServiceTemplate template);

    ServiceTemplate refreshParameters(ServiceTemplate template, boolean inDeployment, boolean isBrownfield);
}
