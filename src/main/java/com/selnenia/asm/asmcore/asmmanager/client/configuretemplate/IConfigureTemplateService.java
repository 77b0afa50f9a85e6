/*
 * Declares two ways to get a ServiceTemplate, from an upload request or built from a given
 * template, each returning the resulting template.
 */
package com.selnenia.asm.asmcore.asmmanager.client.configuretemplate;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateUploadRequest;

import org.springframework.stereotype.Service;

@Service
public interface IConfigureTemplateService {

    ServiceTemplate uploadTemplate(ServiceTemplateUploadRequest uploadRequest);

    ServiceTemplate createTemplate(ServiceTemplate templateToBuild);

}
