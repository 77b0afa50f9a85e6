package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;

import org.apache.commons.lang3.StringUtils;

/**
 * What the server filters need to know of the template they pick servers for: whether its storage
 * is encrypted, and how. A template asks for encryption through the setting
 * {@value #ENCRYPTION_TYPE_SETTING} of any of its resources: {@value #ENCRYPTION_TYPE_SED} for the
 * self-encrypting drives of the servers, any other value but {@value #ENCRYPTION_TYPE_NONE} for
 * software encryption.
 */
public class FilterEnvironment {

    public static final String ENCRYPTION_TYPE_SETTING = "encryption_type";
    public static final String ENCRYPTION_TYPE_SED = "sed";
    public static final String ENCRYPTION_TYPE_NONE = "none";

    private final String encryptionType;

    public FilterEnvironment(ServiceTemplate template) {
        String type = null;
        for (ServiceTemplateComponent component : template.getComponents()) {
            for (ServiceTemplateCategory resource : component.getResources()) {
                ServiceTemplateSetting setting = resource.getParameter(ENCRYPTION_TYPE_SETTING);
                if (type == null && setting != null && StringUtils.isNotBlank(setting.getValue())) {
                    type = setting.getValue().trim();
                }
            }
        }
        this.encryptionType = type;
    }

    public boolean isEncryptionEnabled() {
        return encryptionType != null && !ENCRYPTION_TYPE_NONE.equalsIgnoreCase(encryptionType);
    }

    public boolean isEncryptionTypeSED() {
        return ENCRYPTION_TYPE_SED.equalsIgnoreCase(encryptionType);
    }
}
