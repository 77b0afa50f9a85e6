package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.configuretemplate.IConfigureTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateUploadRequest;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceGroupEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.configuretemplate.ConfigureTemplateUtil;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The manager's configure template service. A template exported from a manager is uploaded with
 * the values of it that name that manager's networks, OS images, virtualization managers, storage
 * systems, server pools and credentials gathered into its configuration, with this manager's
 * choices for each (ConfigureTemplateUtil.parseServiceTemplate); once the user has chosen, the
 * template is created with the chosen values in their place (applyConfigureTemplateConfiguration).
 */
@Service
public class ConfigureTemplateService implements IConfigureTemplateService {

    private static final Logger logger = Logger.getLogger(ConfigureTemplateService.class);

    @Autowired
    private ServiceTemplateService serviceTemplateService;

    @Autowired
    private ConfigureTemplateUtil configureTemplateUtil;

    @Autowired
    private GenericDAO genericDAO;

    @Override
    public ServiceTemplate uploadTemplate(ServiceTemplateUploadRequest uploadRequest) {
        ServiceTemplate template = checkTemplateType(serviceTemplateService.readUploadedTemplate(uploadRequest));
        configureTemplateUtil.parseServiceTemplate(template, configureTemplateUtil.getNetworksMap(),
                genericDAO.getAll(OSRepositoryEntity.class, null, null, null, null), devices(DeviceType.vcenter),
                devices(DeviceType.scaleio), devices(DeviceType.clc),
                genericDAO.getAll(DeviceGroupEntity.class, null, null, null, null));
        logger.info("Read uploaded template " + template.getTemplateName() + " for configuration");
        return template;
    }

    @Override
    public ServiceTemplate createTemplate(ServiceTemplate templateToBuild) {
        configureTemplateUtil.applyConfigureTemplateConfiguration(checkTemplateType(templateToBuild));
        return serviceTemplateService.createTemplate(templateToBuild);
    }

    /** The configuration is read by template type: a template must have one (400 otherwise). */
    private static ServiceTemplate checkTemplateType(ServiceTemplate template) {
        if (StringUtils.isBlank(template.getTemplateType())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("templateType"));
        }
        return template;
    }

    private List<DeviceInventoryEntity> devices(DeviceType type) {
        return genericDAO.getForEquals(Collections.singletonMap("deviceType", type), DeviceInventoryEntity.class);
    }
}
