package com.selnenia.asm.asmcore.asmmanager.util.softwarelicense;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.ServiceTemplateEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.SoftwareLicenseEntity;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Helpers over the software licenses of the manager, handed to the inventory jobs from the Spring
 * context: the service templates and deployments that use a licence, those whose nodes have the
 * setting of its kind (SoftwareLicenseType.getSettingId) with its id as value.
 */
@Component
public class SoftwareLicenseUtil {

    @Autowired
    private GenericDAO genericDAO;

    @Autowired
    private DeploymentDAO deploymentDAO;

    /**
     * @param license the licence
     * @return the templates that use it, each with its id and name
     */
    public List<ServiceTemplate> getTemplatesUsing(SoftwareLicenseEntity license) {
        List<ServiceTemplate> templates = new ArrayList<>();
        for (ServiceTemplateEntity entity : genericDAO.getAll(ServiceTemplateEntity.class, null, null, null, null)) {
            if (uses(entity.getMarshalledTemplateData(), license)) {
                ServiceTemplate template = new ServiceTemplate();
                template.setId(entity.getId());
                template.setTemplateName(entity.getName());
                templates.add(template);
            }
        }
        return templates;
    }

    /**
     * @param license the licence
     * @return the deployments that use it, each with its id and name
     */
    public List<Deployment> getDeploymentsUsing(SoftwareLicenseEntity license) {
        List<Deployment> deployments = new ArrayList<>();
        for (DeploymentEntity entity : deploymentDAO.getAllDeployments(null, null, null, 0)) {
            if (uses(entity.getMarshalledTemplateData(), license)) {
                Deployment deployment = new Deployment();
                deployment.setId(entity.getId());
                deployment.setDeploymentName(entity.getName());
                deployments.add(deployment);
            }
        }
        return deployments;
    }

    private static boolean uses(String templateData, SoftwareLicenseEntity license) {
        if (StringUtils.isBlank(templateData)) {
            return false;
        }
        ServiceTemplate template = MarshalUtil.unmarshal(ServiceTemplate.class, templateData);
        for (ServiceTemplateComponent component : template.getComponents()) {
            for (ServiceTemplateCategory category : component.getResources()) {
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    if (license.getType().getSettingId().equals(setting.getId())
                            && license.getId().equals(setting.getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
