package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.util.ServiceTemplateUtil;
import com.selnenia.pg.asm.identitypool.api.network.model.Network;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * What the server filters need to know of the template they pick servers for: whether its storage
 * is encrypted, and how. A template asks for encryption through the setting
 * {@value #ENCRYPTION_TYPE_SETTING} of any of its resources: {@value #ENCRYPTION_TYPE_SED} for the
 * self-encrypting drives of the servers, any other value but {@value #ENCRYPTION_TYPE_NONE} for
 * software encryption.
 * <p>
 * An environment made for one server component ({@link #initEnvironment}) also knows the
 * component's network configuration; an existing (brownfield) server is judged as it is, with the
 * MAC addresses its operating system uses.
 */
public class FilterEnvironment {

    public static final String ENCRYPTION_TYPE_SETTING = "encryption_type";
    public static final String ENCRYPTION_TYPE_SED = "sed";
    public static final String ENCRYPTION_TYPE_NONE = "none";

    /** The category and setting of a server component that hold its network configuration. */
    private static final String NETWORK_CATEGORY = "asm::esxiscsiconfig";
    private static final String NETWORK_CONFIGURATION_SETTING = "network_configuration";

    private String encryptionType;
    private NetworkConfiguration networkConfiguration;
    private boolean brownfield;
    private Set<String> usedMACs = Collections.emptySet();

    /**
     * An environment to be set up for one server component with {@link #initEnvironment}.
     */
    public FilterEnvironment() {
    }

    public FilterEnvironment(ServiceTemplate template) {
        for (ServiceTemplateComponent component : template.getComponents()) {
            if (encryptionType == null) {
                encryptionType = readEncryptionType(component);
            }
        }
    }

    /**
     * Sets the environment up for a server component: the encryption its settings ask for and its
     * network configuration.
     *
     * @param component the server component
     * @param networks the networks of this manager by id; the network configuration names its
     *            networks by id itself, so they are not read here
     */
    public void initEnvironment(ServiceTemplateComponent component, Map<String, Network> networks) {
        encryptionType = readEncryptionType(component);
        ServiceTemplateSetting setting = component.getParameter(NETWORK_CATEGORY, NETWORK_CONFIGURATION_SETTING);
        networkConfiguration = setting == null ? null : ServiceTemplateUtil.deserializeNetwork(setting.getValue());
    }

    public boolean isEncryptionEnabled() {
        return encryptionType != null && !ENCRYPTION_TYPE_NONE.equalsIgnoreCase(encryptionType);
    }

    public boolean isEncryptionTypeSED() {
        return ENCRYPTION_TYPE_SED.equalsIgnoreCase(encryptionType);
    }

    /**
     * @return the network configuration of the server component, or null when it has none
     */
    public NetworkConfiguration getNetworkConfiguration() {
        return networkConfiguration;
    }

    /**
     * @return whether the server is an existing one, to be taken as it is
     */
    public boolean isBrownfield() {
        return brownfield;
    }

    public void setBrownfield(boolean brownfield) {
        this.brownfield = brownfield;
    }

    /**
     * @return the MAC addresses (lower case) the operating system of an existing server uses
     */
    public Set<String> getUsedMACs() {
        return usedMACs;
    }

    public void setUsedMACs(Set<String> usedMACs) {
        this.usedMACs = usedMACs;
    }

    private static String readEncryptionType(ServiceTemplateComponent component) {
        for (ServiceTemplateCategory resource : component.getResources()) {
            ServiceTemplateSetting setting = resource.getParameter(ENCRYPTION_TYPE_SETTING);
            if (setting != null && StringUtils.isNotBlank(setting.getValue())) {
                return setting.getValue().trim();
            }
        }
        return null;
    }
}
