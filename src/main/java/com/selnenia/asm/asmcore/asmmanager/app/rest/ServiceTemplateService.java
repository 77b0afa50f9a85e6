package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.IServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateExportRequest;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateOption;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting.ServiceTemplateSettingType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateUploadRequest;
import com.selnenia.asm.asmcore.asmmanager.client.util.VcenterInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatacenterDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.DatastoreDTO;
import com.selnenia.asm.asmcore.asmmanager.client.vsphere.ManagedObjectDTO;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.ServiceTemplateEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryFactsCache;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.INetworkService;
import com.selnenia.asm.asmcore.asmmanager.util.template.ClusterFieldRestrictionTransformer;
import com.selnenia.asm.asmcore.asmmanager.util.template.IServiceTemplateTransformer;
import com.selnenia.asm.asmcore.asmmanager.util.template.MultiInstanceTransformer;
import com.selnenia.asm.asmcore.asmmanager.util.template.ScaleIOVirtualIPTransformer;
import com.selnenia.asm.asmcore.asmmanager.util.template.adjuster.ServerAdjuster;
import com.selnenia.asm.asmcore.asmmanager.util.template.adjuster.StorageAdjuster;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.wsman.xmlconfig.Attribute;
import com.selnenia.wsman.xmlconfig.Component;
import com.selnenia.wsman.xmlconfig.SystemConfiguration;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The manager's service template service: the default template (the model of every kind of
 * component the manager builds templates from), the virtualization managers of the inventory with
 * their object trees, new virtual machine components made from the default template, and templates
 * made by an older version brought in line with the default template.
 */
@Service
public class ServiceTemplateService implements IServiceTemplateService {

    private static final Logger logger = Logger.getLogger(ServiceTemplateService.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private static final String CLUSTER_CATEGORY = "asm::cluster";
    private static final String VM_CATEGORY = "asm::vm::vcenter";
    private static final String VOLUME_CATEGORY = "asm::flexos::volume";
    private static final String SCALEIO_CATEGORY = "asm::scaleio";
    /** The id of the storage component of the default template, which the volume mapping copies. */
    static final String STORAGE_COMPONENT_ID = "component-flexos-storage-1";
    private static final String SERVER_CATEGORY = "asm::server";
    /** The setting of a server component that holds the system configuration document of its server. */
    private static final String CONFIG_XML = "config_xml";

    /** The facts of the devices of the inventory, read once for as long as they do not change. */
    private final DeviceInventoryFactsCache deviceInventoryFactsCache = new DeviceInventoryFactsCache();

    @Autowired
    private GenericDAO genericDAO;

    /** The kinds of component of the devices of the inventory that are not servers. */
    private static final Map<DeviceType, ServiceTemplateComponentType> COMPONENT_TYPES = new EnumMap<>(DeviceType.class);

    static {
        COMPONENT_TYPES.put(DeviceType.vcenter, ServiceTemplateComponentType.CLUSTER);
        COMPONENT_TYPES.put(DeviceType.scaleio, ServiceTemplateComponentType.SCALEIO);
        COMPONENT_TYPES.put(DeviceType.storage, ServiceTemplateComponentType.STORAGE);
        COMPONENT_TYPES.put(DeviceType.vm, ServiceTemplateComponentType.VIRTUALMACHINE);
    }

    /** The properties a list of templates may be ordered by and filtered on. */
    static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList("name", "draft", "createdBy", "updatedBy",
            "createdDate", "updatedDate"));

    private static final String TEMPLATE_CSV_HEADER = "Id,Name,Description,Draft,Components,Created By,Created,Updated By,Updated\n";
    private static final String TEMPLATE_CSV_ROW_TEMPLATE = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\",\"{6}\",\"{7}\",\"{8}\"\n";

    /** How an exported template is encrypted: AES-GCM with a key derived from the password. */
    private static final String CIPHER = "AES/GCM/NoPadding";
    private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA256";
    private static final int KEY_DERIVATION_ROUNDS = 65536;
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private DeploymentDAO deploymentDAO;

    @Autowired
    private INetworkService networkService;

    @Autowired
    @Lazy
    private DeploymentService deploymentService;

    @Override
    public ServiceTemplate getTemplate(String id, Boolean includeBrownfieldVmManagers, Boolean forDeployment,
            Boolean forEdit) {
        ServiceTemplate template = toTemplate(findTemplate(id), true);
        if (Boolean.TRUE.equals(forDeployment) || Boolean.TRUE.equals(forEdit)) {
            updateParameters(template);
        }
        if (Boolean.TRUE.equals(forDeployment)) {
            prepareForDeployment(template);
        }
        if (Boolean.TRUE.equals(forEdit)) {
            transform(new ClusterFieldRestrictionTransformer(), template);
        }
        if (Boolean.TRUE.equals(includeBrownfieldVmManagers)) {
            List<DeviceInventoryEntity> vCenters = new ArrayList<>();
            populateVCenterEntities(vCenters, new LinkedHashMap<>(), false);
            for (ServiceTemplateComponent cluster : template.getServiceTemplateComponentsByType(ServiceTemplateComponentType.CLUSTER)) {
                ServiceTemplateSetting manager = cluster.getParameter(CLUSTER_CATEGORY, "asm_guid");
                if (manager != null) {
                    vCenters.stream().filter(vCenter -> manager.getOptions().stream()
                            .noneMatch(option -> vCenter.getRefId().equals(option.getValue())))
                            .forEach(vCenter -> manager.getOptions().add(new ServiceTemplateOption(
                                    StringUtils.defaultIfBlank(vCenter.getDisplayName(), vCenter.getRefId()), vCenter.getRefId())));
                }
            }
        }
        return template;
    }

    /**
     * Prepares a template to be deployed: a component of several instances becomes that many
     * components, and the virtual IPs of a storage gateway's MDM cluster fill in the virtual
     * interface settings of the ScaleIO components on it.
     */
    public void prepareForDeployment(ServiceTemplate template) {
        transform(new MultiInstanceTransformer(), template);
        transform(new ScaleIOVirtualIPTransformer(networkService, deviceInventoryDAO, deviceInventoryFactsCache), template);
    }

    private static void transform(IServiceTemplateTransformer transformer, ServiceTemplate template) {
        try {
            transformer.applyTransformation(template);
        } catch (IOException e) {
            throw new AsmManagerInternalErrorException("applyTransformation", "ServiceTemplateService", e);
        }
    }

    @Override
    public ServiceTemplate getCustomizedTemplate(String deviceId) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(deviceId);
        if (device == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(deviceId));
        }
        ServiceTemplateComponentType type = device.getDeviceType() == null ? null : device.getDeviceType().isServer()
                ? ServiceTemplateComponentType.SERVER : COMPONENT_TYPES.get(device.getDeviceType());
        ServiceTemplate template = componentTemplate(type, null);
        ServiceTemplateComponent component = template.getComponents().get(0);
        component.setAsmGUID(device.getRefId());
        component.setIP(device.getIpAddress());
        component.setPuppetCertName(PuppetModuleUtil.toCertificateName(device));
        component.setName(StringUtils.defaultIfBlank(device.getDisplayName(), device.getServiceTag()));
        return template;
    }

    @Override
    public ServiceTemplate getCustomizedComponentForTemplate(String templateId, String componentType) {
        return componentTemplate(componentType(componentType), toTemplate(findTemplate(templateId), true));
    }

    @Override
    public ServiceTemplate getCustomizedComponentForService(String serviceId, String componentType) {
        return componentTemplate(componentType(componentType), deploymentTemplate(serviceId));
    }

    @Override
    public ServiceTemplate[] getAllTemplates(String sort, List<String> filter, Integer offset, Integer limit, Boolean full,
            Boolean includeAttachments) {
        List<SortParamParser.SortInfo> sortInfos = StringUtils.isBlank(sort) ? null
                : new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        return genericDAO.getAll(ServiceTemplateEntity.class, sortInfos, filterInfos, offset, limit).stream()
                .map(entity -> toTemplate(entity, Boolean.TRUE.equals(full))).toArray(ServiceTemplate[]::new);
    }

    @Override
    public void exportAllTemplates(OutputStream outputStream) {
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
        writer.write(TEMPLATE_CSV_HEADER);
        for (ServiceTemplateEntity entity : genericDAO.getAll(ServiceTemplateEntity.class, null, null, null, null)) {
            writer.write(MessageFormat.format(TEMPLATE_CSV_ROW_TEMPLATE, entity.getId(), csv(entity.getName()),
                    csv(entity.getTemplateDesc()), entity.isDraft(), toTemplate(entity, false).getComponents().size(),
                    csv(entity.getCreatedBy()), entity.getCreatedDate(), csv(entity.getUpdatedBy()), entity.getUpdatedDate()));
        }
        writer.flush();
    }

    @Override
    public ServiceTemplate createTemplate(ServiceTemplate template) {
        ServiceTemplateEntity entity = new ServiceTemplateEntity();
        entity.setCreatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setCreatedDate(new Date());
        ServiceTemplate created = save(entity, template);
        logger.info("Created service template " + created.getTemplateName() + " (" + created.getId() + ")");
        return created;
    }

    @Override
    public ServiceTemplate copyTemplate(String templateId, ServiceTemplate template) {
        ServiceTemplate copy = toTemplate(findTemplate(templateId), true);
        copy.setTemplateName(template.getTemplateName());
        copy.setTemplateDescription(template.getTemplateDescription());
        copy.setAssignedUserIds(new ArrayList<>());
        return createTemplate(copy);
    }

    @Override
    public ServiceTemplate mapToPhysicalResources(String templateId) {
        ServiceTemplateEntity entity = findTemplate(templateId);
        ServiceTemplate template = toTemplate(entity, true);
        for (SelectedServer server : deploymentService.filterAvailableServers(template, 1, true).getSelectedServers()) {
            ServiceTemplateComponent component = template.findComponentById(server.getComponentId());
            DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(server.getRefId());
            component.setAsmGUID(server.getRefId());
            component.setIP(server.getIpAddress());
            component.setPuppetCertName(device == null ? null : PuppetModuleUtil.toCertificateName(device));
        }
        return save(entity, template);
    }

    @Override
    public void updateTemplate(String templateId, ServiceTemplate template) {
        save(findTemplate(templateId), template);
    }

    @Override
    public void deleteTemplate(String templateId) {
        if (!genericDAO.delete(ServiceTemplateEntity.class, templateId)) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(templateId));
        }
        logger.info("Deleted service template " + templateId);
    }

    @Override
    public ServiceTemplate updateParameters(ServiceTemplate template) {
        ServiceTemplate defaults = getDefaultTemplate();
        fillMissingParams(defaults, template, true);
        template.getComponents().forEach(component -> reorderComponentResourcesAndSettings(defaults, component));
        return template;
    }

    @Override
    public String exportTemplate(ServiceTemplateExportRequest exportRequest) {
        if (StringUtils.isBlank(exportRequest.getEncryptionPassword())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("encryptionPassword"));
        }
        ServiceTemplate template = toTemplate(findTemplate(exportRequest.getTemplateId()), true);
        try {
            byte[] salt = new byte[SALT_LENGTH];
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(salt);
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key(exportRequest.getEncryptionPassword(), salt), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(MarshalUtil.marshal(template).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(salt.length + iv.length + encrypted.length)
                    .put(salt).put(iv).put(encrypted).array());
        } catch (GeneralSecurityException e) {
            throw new AsmManagerInternalErrorException("exportTemplate", "ServiceTemplateService", e);
        }
    }

    @Override
    public ServiceTemplate uploadTemplate(ServiceTemplateUploadRequest uploadRequest) {
        return createTemplate(readUploadedTemplate(uploadRequest));
    }

    /**
     * Decrypts an exported template with the request's password and gives it the request's name
     * and description (400 when the data is no template exported with that password).
     *
     * @return the template, not stored, with no id and no users
     */
    public ServiceTemplate readUploadedTemplate(ServiceTemplateUploadRequest uploadRequest) {
        ServiceTemplate template;
        try {
            byte[] data = Base64.getDecoder().decode(StringUtils.trimToEmpty(uploadRequest.getFileData()));
            if (data.length <= SALT_LENGTH + IV_LENGTH) {
                throw new IllegalArgumentException("Too short to be an exported template");
            }
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key(StringUtils.defaultString(uploadRequest.getEncryptionPassword()),
                    Arrays.copyOf(data, SALT_LENGTH)), new GCMParameterSpec(TAG_BITS, data, SALT_LENGTH, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH);
            template = MarshalUtil.unmarshal(ServiceTemplate.class, new String(plain, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            logger.warn("Unable to read an uploaded template: " + e);
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("fileData, encryptionPassword"));
        }
        template.setId(null);
        template.setAssignedUserIds(new ArrayList<>());
        if (StringUtils.isNotBlank(uploadRequest.getTemplateName())) {
            template.setTemplateName(uploadRequest.getTemplateName());
        }
        if (uploadRequest.getTemplateDescription() != null) {
            template.setTemplateDescription(uploadRequest.getTemplateDescription());
        }
        return template;
    }

    /**
     * Reads a configuration file (lines "setting id=value") and gives the settings of the default
     * template with those ids their values (404 when there is no such file).
     */
    @Override
    public ServiceTemplate getUploadedConfigTemplate(String configPath) {
        Properties values = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(configPath), StandardCharsets.UTF_8)) {
            values.load(reader);
        } catch (IOException | InvalidPathException e) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(configPath));
        }
        ServiceTemplate template = getDefaultTemplate();
        for (ServiceTemplateComponent component : template.getComponents()) {
            for (ServiceTemplateCategory category : component.getResources()) {
                category.getParameters().stream().filter(setting -> values.containsKey(setting.getId()))
                        .forEach(setting -> setting.setValue(values.getProperty(setting.getId())));
            }
        }
        return template;
    }

    @Override
    public ServiceTemplate updatedTemplateComponentsByTemplate(String templateId, ServiceTemplate template) {
        return updateComponents(toTemplate(findTemplate(templateId), true), template);
    }

    @Override
    public ServiceTemplate updatedTemplateComponentsByService(String serviceId, ServiceTemplate template) {
        return updateComponents(deploymentTemplate(serviceId), template);
    }

    @Override
    public void deleteUsers(List<String> userIds) {
        for (ServiceTemplateEntity entity : genericDAO.getAll(ServiceTemplateEntity.class, null, null, null, null)) {
            if (entity.getAssignedUserIds().removeAll(userIds)) {
                genericDAO.saveOrUpdate(entity);
            }
        }
    }

    /**
     * Stores a copy of the template, with new component ids and no devices chosen.
     */
    @Override
    public ServiceTemplate cloneTemplate(ServiceTemplate template) {
        template.setId(null);
        for (ServiceTemplateComponent component : template.getComponents()) {
            component.setId(UUID.randomUUID().toString());
            component.setAsmGUID(null);
            component.setPuppetCertName(null);
            component.setIP(null);
        }
        return createTemplate(template);
    }

    /**
     * Refines the settings of the template's components from the inventory (the server and storage
     * adjusters); outside a brownfield service, missing parameters are filled in first.
     */
    @Override
    public ServiceTemplate refreshParameters(ServiceTemplate template, boolean inDeployment, boolean isBrownfield) {
        if (!isBrownfield) {
            updateParameters(template);
        }
        for (ServiceTemplateComponent component : template.getComponents()) {
            ServerAdjuster.getInstance().refine(component, template, inDeployment);
            if (component.getType() == ServiceTemplateComponentType.STORAGE) {
                StorageAdjuster.getInstance().refine(component, template, inDeployment);
            }
        }
        return template;
    }

    private ServiceTemplateEntity findTemplate(String id) {
        ServiceTemplateEntity entity = StringUtils.isBlank(id) ? null : genericDAO.get(ServiceTemplateEntity.class, id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    /** @return the template of the deployment (404 when there is no such deployment) */
    private ServiceTemplate deploymentTemplate(String serviceId) {
        DeploymentEntity deployment = deploymentDAO.getDeployment(serviceId, 0);
        if (deployment == null || StringUtils.isBlank(deployment.getMarshalledTemplateData())) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(serviceId));
        }
        return MarshalUtil.unmarshal(ServiceTemplate.class, deployment.getMarshalledTemplateData());
    }

    private static ServiceTemplateComponentType componentType(String componentType) {
        ServiceTemplateComponentType type = EnumUtils.getEnumIgnoreCase(ServiceTemplateComponentType.class, componentType);
        if (type == null) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("componentType"));
        }
        return type;
    }

    /**
     * @return a template with a new copy of the default component of the type, and the networks of
     *         the context template, if any (404 when the default template has no such component)
     */
    private ServiceTemplate componentTemplate(ServiceTemplateComponentType type, ServiceTemplate context) {
        ServiceTemplate defaults = getDefaultTemplate();
        ServiceTemplateComponent component = defaults.getComponents().stream().filter(c -> c.getType() == type)
                .findFirst().orElseThrow(() -> new LocalizedWebApplicationException(Response.Status.NOT_FOUND,
                        AsmManagerMessages.notFound(String.valueOf(type))));
        component.setId(UUID.randomUUID().toString());
        ServiceTemplate template = new ServiceTemplate();
        template.getComponents().add(component);
        if (context != null) {
            template.setNetworks(context.getNetworks());
        }
        return template;
    }

    /**
     * Fills in the parameters the template's components miss and gives the template the networks of
     * the reference template it lacks.
     */
    private ServiceTemplate updateComponents(ServiceTemplate reference, ServiceTemplate template) {
        updateParameters(template);
        Set<String> known = template.getNetworksMap().keySet();
        reference.getNetworks().stream().filter(network -> !known.contains(network.getId()))
                .forEach(network -> template.getNetworks().add(network));
        return template;
    }

    /**
     * Gives the entity the name, description, draft flag, users and content of the template and
     * stores it; the name must be given and be that of no other template.
     */
    private ServiceTemplate save(ServiceTemplateEntity entity, ServiceTemplate template) {
        if (StringUtils.isBlank(template.getTemplateName())) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidRequestParameter("templateName"));
        }
        if (genericDAO.getForEquals(Collections.singletonMap("name", template.getTemplateName()), ServiceTemplateEntity.class)
                .stream().anyMatch(other -> !other.getId().equals(entity.getId()))) {
            throw new LocalizedWebApplicationException(Response.Status.CONFLICT,
                    AsmManagerMessages.alreadyExists(template.getTemplateName()));
        }
        entity.setName(template.getTemplateName());
        entity.setTemplateDesc(template.getTemplateDescription());
        entity.setDraft(template.isDraft());
        entity.getAssignedUserIds().clear();
        if (template.getAssignedUserIds() != null) {
            entity.getAssignedUserIds().addAll(template.getAssignedUserIds());
        }
        entity.setUpdatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setUpdatedDate(new Date());
        template.getComponents().stream().filter(component -> StringUtils.isBlank(component.getId()))
                .forEach(component -> component.setId(UUID.randomUUID().toString()));
        entity.setMarshalledTemplateData(MarshalUtil.marshal(template));
        genericDAO.saveOrUpdate(entity);
        return toTemplate(entity, true);
    }

    /**
     * The stored template as its clients see it; without full, its components have no resources.
     */
    private static ServiceTemplate toTemplate(ServiceTemplateEntity entity, boolean full) {
        ServiceTemplate template = StringUtils.isBlank(entity.getMarshalledTemplateData()) ? new ServiceTemplate()
                : MarshalUtil.unmarshal(ServiceTemplate.class, entity.getMarshalledTemplateData());
        template.setId(entity.getId());
        template.setTemplateName(entity.getName());
        template.setTemplateDescription(entity.getTemplateDesc());
        template.setDraft(entity.isDraft());
        template.setCreatedBy(entity.getCreatedBy());
        template.setCreatedDate(entity.getCreatedDate());
        template.setUpdatedBy(entity.getUpdatedBy());
        template.setUpdatedDate(entity.getUpdatedDate());
        template.setAssignedUserIds(new ArrayList<>(entity.getAssignedUserIds()));
        if (!full) {
            template.getComponents().forEach(component -> component.getResources().clear());
        }
        return template;
    }

    private static SecretKeySpec key(String password, byte[] salt) throws GeneralSecurityException {
        byte[] key = SecretKeyFactory.getInstance(KEY_DERIVATION)
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, KEY_DERIVATION_ROUNDS, 256)).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    private static String csv(String value) {
        return value == null ? "" : value.replace("\"", "\"\"");
    }


    /**
     * The default template: one component of each kind templates are built from (a cluster of a
     * virtualization manager, a server, a virtual machine, a storage gateway and a volume of it) with
     * all of its settings and their defaults. Every call returns a new template, which the caller
     * may change freely.
     *
     * @return the default template
     */
    public ServiceTemplate getDefaultTemplate() {
        ServiceTemplate template = new ServiceTemplate();
        template.setId("default");
        template.setTemplateName("Default Template");

        ServiceTemplateComponent cluster = new ServiceTemplateComponent();
        cluster.setId(UUID.randomUUID().toString());
        cluster.setComponentID("component-cluster-1");
        cluster.setName("Cluster");
        cluster.setType(ServiceTemplateComponentType.CLUSTER);
        ServiceTemplateCategory clusterSettings = new ServiceTemplateCategory(CLUSTER_CATEGORY, "Cluster Settings");
        clusterSettings.getParameters().add(setting("asm_guid", "Target Virtual Machine Manager",
                ServiceTemplateSettingType.ENUMERATED, null, true, true));
        clusterSettings.getParameters().add(setting("datacenter", "Data Center Name",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        clusterSettings.getParameters().add(setting("cluster", "Cluster Name",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        cluster.getResources().add(clusterSettings);
        template.getComponents().add(cluster);

        ServiceTemplateComponent server = new ServiceTemplateComponent();
        server.setId(UUID.randomUUID().toString());
        server.setComponentID("component-server-1");
        server.setName("Server");
        server.setType(ServiceTemplateComponentType.SERVER);
        ServiceTemplateCategory serverSettings = new ServiceTemplateCategory(SERVER_CATEGORY, "OS Settings");
        serverSettings.getParameters().add(setting("os_host_name", "Host Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        serverSettings.getParameters().add(setting("os_image", "OS Image",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        serverSettings.getParameters().add(setting("os_image_type", "OS Image Type",
                ServiceTemplateSettingType.STRING, null, false, true));
        serverSettings.getParameters().add(setting("ntp_server", "NTP Server",
                ServiceTemplateSettingType.STRING, null, false, false));
        server.getResources().add(serverSettings);
        template.getComponents().add(server);

        ServiceTemplateComponent vm = new ServiceTemplateComponent();
        vm.setId(UUID.randomUUID().toString());
        vm.setComponentID("component-virtualmachine-1");
        vm.setName("Virtual Machine");
        vm.setType(ServiceTemplateComponentType.VIRTUALMACHINE);
        ServiceTemplateCategory vmSettings = new ServiceTemplateCategory(VM_CATEGORY, "Virtual Machine Settings");
        vmSettings.getParameters().add(setting("hostname", "Virtual Machine Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        vmSettings.getParameters().add(setting("cpu_count", "Number of CPUs",
                ServiceTemplateSettingType.INTEGER, "1", true, false));
        vmSettings.getParameters().add(setting("memory_in_mb", "Memory in MB",
                ServiceTemplateSettingType.INTEGER, "8192", true, false));
        vmSettings.getParameters().add(setting("datastore", "Datastore",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        vmSettings.getParameters().add(setting("network_interfaces", "Networks",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        vm.getResources().add(vmSettings);
        ServiceTemplateCategory osSettings = new ServiceTemplateCategory(SERVER_CATEGORY, "OS Settings");
        osSettings.getParameters().add(setting("os_host_name", "Host Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        osSettings.getParameters().add(setting("os_image", "OS Image",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        osSettings.getParameters().add(setting("ntp_server", "NTP Server",
                ServiceTemplateSettingType.STRING, null, false, false));
        vm.getResources().add(osSettings);
        template.getComponents().add(vm);

        ServiceTemplateComponent gateway = new ServiceTemplateComponent();
        gateway.setId(UUID.randomUUID().toString());
        gateway.setComponentID("component-scaleio-gateway-1");
        gateway.setName("Storage Gateway");
        gateway.setType(ServiceTemplateComponentType.SCALEIO);
        ServiceTemplateCategory gatewaySettings = new ServiceTemplateCategory(SCALEIO_CATEGORY, "Storage Gateway Settings");
        gatewaySettings.getParameters().add(setting("asm_guid", "Target Storage Gateway",
                ServiceTemplateSettingType.ENUMERATED, null, true, true));
        gateway.getResources().add(gatewaySettings);
        template.getComponents().add(gateway);

        // a volume of the storage gateway, with its datastore on the cluster (VolumeMapper copies it)
        ServiceTemplateComponent storage = new ServiceTemplateComponent();
        storage.setId(STORAGE_COMPONENT_ID);
        storage.setComponentID(STORAGE_COMPONENT_ID);
        storage.setName("Volume");
        storage.setType(ServiceTemplateComponentType.STORAGE);
        ServiceTemplateCategory volumeSettings = new ServiceTemplateCategory(VOLUME_CATEGORY, "Volume Settings");
        volumeSettings.getParameters().add(setting("volume_name", "Volume Name",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        volumeSettings.getParameters().add(setting("$new$volume_name", "New Volume Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        volumeSettings.getParameters().add(setting("volume_name_template", "Volume Name Template",
                ServiceTemplateSettingType.STRING, null, false, true));
        volumeSettings.getParameters().add(setting("auto_generate_volumes", "Auto-generate Volumes",
                ServiceTemplateSettingType.BOOLEAN, "false", false, true));
        volumeSettings.getParameters().add(setting("num_auto_generate_volumes", "Number of Volumes",
                ServiceTemplateSettingType.INTEGER, null, false, true));
        volumeSettings.getParameters().add(setting("storage_pool_id", "Storage Pool",
                ServiceTemplateSettingType.ENUMERATED, null, true, false));
        volumeSettings.getParameters().add(setting("volume_size", "Volume Size (GB)",
                ServiceTemplateSettingType.INTEGER, "8", true, false));
        volumeSettings.getParameters().add(setting("volume_type", "Volume Type",
                ServiceTemplateSettingType.ENUMERATED, "thin", true, false));
        volumeSettings.getParameters().add(setting("compression_enabled", "Enable Compression",
                ServiceTemplateSettingType.BOOLEAN, "false", false, false));
        volumeSettings.getParameters().add(setting("is_service_volume", "Service Volume",
                ServiceTemplateSettingType.BOOLEAN, "false", false, true));
        volumeSettings.getParameters().add(setting("datastore", "Datastore",
                ServiceTemplateSettingType.ENUMERATED, null, false, false));
        volumeSettings.getParameters().add(setting("$new$datastore", "New Datastore Name",
                ServiceTemplateSettingType.STRING, null, false, false));
        volumeSettings.getParameters().add(setting("datastore_name_template", "Datastore Name Template",
                ServiceTemplateSettingType.STRING, null, false, true));
        volumeSettings.getParameters().add(setting("datastore_size", "Datastore Size (GB)",
                ServiceTemplateSettingType.INTEGER, null, false, false));
        storage.getResources().add(volumeSettings);
        template.getComponents().add(storage);
        return template;
    }

    /**
     * Lists the virtualization managers of the device inventory into {@code vCenterEntities} and,
     * when asked to, reads the object tree of each one from its facts into
     * {@code vCentersObjectsMap}, under the manager's inventory id. A manager whose facts are
     * missing or cannot be read is listed but has no tree.
     *
     * @param vCenterEntities filled with the managers of the inventory
     * @param vCentersObjectsMap filled with manager inventory id to object tree
     * @param loadInventories whether to read the object trees as well
     */
    public void populateVCenterEntities(List<DeviceInventoryEntity> vCenterEntities,
                                        Map<String, ManagedObjectDTO> vCentersObjectsMap, boolean loadInventories) {
        List<DeviceInventoryEntity> vCenters = genericDAO.getForEquals(
                Collections.singletonMap("deviceType", DeviceType.vcenter), DeviceInventoryEntity.class);
        vCenterEntities.addAll(vCenters);
        if (!loadInventories) {
            return;
        }
        for (DeviceInventoryEntity vCenter : vCenters) {
            if (StringUtils.isBlank(vCenter.getFacts())) {
                logger.debug("No facts for " + vCenter.getRefId() + ", so no inventory");
                continue;
            }
            try {
                Map<String, Object> facts = OBJECT_MAPPER.readValue(vCenter.getFacts(),
                        new TypeReference<Map<String, Object>>() {
                        });
                ManagedObjectDTO inventory = VcenterInventoryUtils.convertPuppetDeviceDetailsToDto(facts);
                if (inventory != null) {
                    vCentersObjectsMap.put(vCenter.getRefId(), inventory);
                }
            } catch (IOException e) {
                logger.warn("Could not read the inventory of " + vCenter.getRefId(), e);
            }
        }
    }

    /**
     * Makes a new virtual machine component from the one of the default template, with a new id:
     * the datastores of the given managers and the given networks become the choices of its
     * datastore and network settings, the given images those of its OS image setting, and the
     * given values are set on the settings of those ids.
     *
     * @param vCentersObjectsMap manager inventory id to object tree, for the datastore choices
     * @param networks the networks the machine may be placed on
     * @param osImages the names of the OS images the machine may be installed from
     * @param settingValues setting id to value, for settings of any category
     * @param nameRequiredAtDeployment whether the machine and host names are asked for at deployment
     * @param withOsImage whether the component keeps its OS image setting
     * @param brownfield whether the component describes a machine that exists already
     * @param preferredNtpServer the NTP server of the machine, or null to leave it unset
     * @return the component, or null when the default template has no virtual machine component
     */
    public ServiceTemplateComponent createVMComponent(Map<String, ManagedObjectDTO> vCentersObjectsMap,
                                                      List<Network> networks, List<String> osImages,
                                                      Map<String, String> settingValues,
                                                      boolean nameRequiredAtDeployment, boolean withOsImage,
                                                      boolean brownfield, String preferredNtpServer) {
        List<ServiceTemplateComponent> vms = getDefaultTemplate()
                .getServiceTemplateComponentsByType(ServiceTemplateComponentType.VIRTUALMACHINE);
        if (vms.isEmpty()) {
            return null;
        }
        ServiceTemplateComponent vm = new ServiceTemplateComponent(vms.get(0));
        vm.setId(UUID.randomUUID().toString());
        vm.setBrownfield(brownfield);

        ServiceTemplateSetting datastore = vm.getParameter(VM_CATEGORY, "datastore");
        if (datastore != null && vCentersObjectsMap != null) {
            for (Map.Entry<String, ManagedObjectDTO> vCenter : vCentersObjectsMap.entrySet()) {
                if (vCenter.getValue() == null) {
                    continue;
                }
                for (DatacenterDTO datacenter : vCenter.getValue().getDatacenters()) {
                    for (DatastoreDTO store : datacenter.getDatastores()) {
                        ServiceTemplateOption option = new ServiceTemplateOption(store.getName(), store.getId());
                        option.getAttributes().put("vcenterId", vCenter.getKey());
                        option.getAttributes().put("datacenterId", datacenter.getId());
                        datastore.getOptions().add(option);
                    }
                }
            }
        }
        ServiceTemplateSetting networkSetting = vm.getParameter(VM_CATEGORY, "network_interfaces");
        if (networkSetting != null && networks != null) {
            for (Network network : networks) {
                if (network != null && network.getId() != null) {
                    networkSetting.getOptions().add(new ServiceTemplateOption(network.getName(), network.getId()));
                }
            }
        }
        ServiceTemplateCategory osSettings = vm.getTemplateResource(SERVER_CATEGORY);
        ServiceTemplateSetting osImage = osSettings == null ? null : osSettings.getParameter("os_image");
        if (osImage != null) {
            if (withOsImage) {
                if (osImages != null) {
                    for (String image : osImages) {
                        osImage.getOptions().add(new ServiceTemplateOption(image, image));
                    }
                }
            } else {
                osSettings.getParameters().remove(osImage);
            }
        }
        if (settingValues != null) {
            for (ServiceTemplateCategory category : vm.getResources()) {
                for (ServiceTemplateSetting setting : category.getParameters()) {
                    if (settingValues.containsKey(setting.getId())) {
                        setting.setValue(settingValues.get(setting.getId()));
                    }
                }
            }
        }
        if (nameRequiredAtDeployment) {
            ServiceTemplateSetting hostname = vm.getParameter(VM_CATEGORY, "hostname");
            if (hostname != null) {
                hostname.setRequiredAtDeployment(true);
            }
            ServiceTemplateSetting osHostName = vm.getParameter(SERVER_CATEGORY, "os_host_name");
            if (osHostName != null) {
                osHostName.setRequiredAtDeployment(true);
            }
        }
        if (StringUtils.isNotBlank(preferredNtpServer)) {
            vm.setParameterValue(SERVER_CATEGORY, "ntp_server", preferredNtpServer);
        }
        return vm;
    }

    /**
     * Fills a server component from the system configuration of its server: the component stands
     * for the server (its inventory id and address), every setting named after an attribute of
     * the configuration (such as the BIOS settings) takes the attribute's value, and the setting
     * of the configuration document ({@value #CONFIG_XML}) takes the document.
     *
     * @param config the system configuration document (XML) of the server
     * @param device the server in the inventory
     * @param server the server as the server app knows it
     * @param component the server component
     * @param systemConfiguration the configuration, read from the document
     * @param brownfield whether the server is an existing one, whose settings are taken as they are:
     *            its values replace those of the component; otherwise they fill only the settings
     *            the component leaves blank
     * @throws IOException when the configuration cannot be applied (not thrown by this manager,
     *             which reads the configuration given)
     */
    public void applyServerComponentCustomization(String config, DeviceInventoryEntity device, Server server,
                                                  ServiceTemplateComponent component, SystemConfiguration systemConfiguration,
                                                  boolean brownfield) throws IOException {
        component.setRefId(device.getRefId());
        component.setIP(StringUtils.defaultIfBlank(device.getIpAddress(), server.getManagementIP()));
        Map<String, String> attributes = new HashMap<>();
        collectAttributes(systemConfiguration.getComponent(), attributes);
        for (ServiceTemplateCategory category : component.getResources()) {
            for (ServiceTemplateSetting setting : category.getParameters()) {
                String value = CONFIG_XML.equals(setting.getId()) ? config : attributes.get(setting.getId());
                if (value != null && (brownfield || StringUtils.isBlank(setting.getValue()))) {
                    setting.setValue(value);
                }
            }
        }
    }

    /**
     * @return the cache the facts of the devices of the inventory are read through
     */
    public DeviceInventoryFactsCache getDeviceInventoryFactsCache() {
        return deviceInventoryFactsCache;
    }

    /**
     * Adds to every component of a template the categories and settings of its component of the
     * default template that it lacks (see {@link #fillMissingComponentParams}), so that a template
     * made by an older version has the settings the manager reads and writes now.
     *
     * @param defaultTemplate the default template
     * @param template the template to fill
     * @param withDefaultValues whether the settings added take the value they have in the default
     *            template, or come without a value
     */
    public static void fillMissingParams(ServiceTemplate defaultTemplate, ServiceTemplate template,
                                         boolean withDefaultValues) {
        if (template == null) {
            return;
        }
        for (ServiceTemplateComponent component : template.getComponents()) {
            fillMissingComponentParams(defaultTemplate, component, withDefaultValues, true, null);
        }
    }

    /**
     * Adds to a component the settings of its default component that it lacks, as copies with
     * their choices and dependencies; the settings the component has are kept as they are.
     *
     * @param defaultTemplate the default template
     * @param component the component to fill
     * @param withDefaultValues whether the settings added take the value they have in the default
     *            component, or come without a value (for a component whose values are read from
     *            the inventory)
     * @param withMissingCategories whether the categories the component lacks are added too, with
     *            their settings, or only the settings missing from the categories it has
     * @param defaultComponent the component to copy from, or null for the component of the default
     *            template of the component's type (see {@link #findDefaultComponent})
     */
    public static void fillMissingComponentParams(ServiceTemplate defaultTemplate, ServiceTemplateComponent component,
                                                  boolean withDefaultValues, boolean withMissingCategories,
                                                  ServiceTemplateComponent defaultComponent) {
        if (component == null) {
            return;
        }
        ServiceTemplateComponent source = defaultComponent != null ? defaultComponent
                : findDefaultComponent(defaultTemplate, component);
        if (source == null) {
            logger.debug("No default component to fill component " + component.getName() + " from");
            return;
        }
        // settings are taken from a copy, so that the default component is left as it is
        for (ServiceTemplateCategory defaultCategory : new ServiceTemplateComponent(source).getResources()) {
            ServiceTemplateCategory category = component.getTemplateResource(defaultCategory.getId());
            for (ServiceTemplateSetting defaultSetting : defaultCategory.getParameters()) {
                if (!withDefaultValues) {
                    defaultSetting.setValue(null);
                }
                if (category != null && category.getParameter(defaultSetting.getId()) == null) {
                    category.getParameters().add(defaultSetting);
                }
            }
            if (category == null && withMissingCategories) {
                component.getResources().add(defaultCategory);
            }
        }
    }

    /**
     * Puts the categories of a component, and the settings of each category, in the order they
     * have in the component's default component (see {@link #findDefaultComponent}); those the
     * default component does not have follow, in the order they had.
     *
     * @param defaultTemplate the default template
     * @param component the component to reorder
     */
    public static void reorderComponentResourcesAndSettings(ServiceTemplate defaultTemplate,
                                                            ServiceTemplateComponent component) {
        ServiceTemplateComponent source = component == null ? null : findDefaultComponent(defaultTemplate, component);
        if (source == null) {
            return;
        }
        Map<String, Integer> categoryPositions = new HashMap<>();
        for (ServiceTemplateCategory defaultCategory : source.getResources()) {
            categoryPositions.putIfAbsent(defaultCategory.getId(), categoryPositions.size());
        }
        component.getResources().sort(Comparator.comparingInt(
                category -> categoryPositions.getOrDefault(category.getId(), Integer.MAX_VALUE)));
        for (ServiceTemplateCategory category : component.getResources()) {
            ServiceTemplateCategory defaultCategory = source.getTemplateResource(category.getId());
            if (defaultCategory == null) {
                continue;
            }
            Map<String, Integer> settingPositions = new HashMap<>();
            for (ServiceTemplateSetting defaultSetting : defaultCategory.getParameters()) {
                settingPositions.putIfAbsent(defaultSetting.getId(), settingPositions.size());
            }
            category.getParameters().sort(Comparator.comparingInt(
                    setting -> settingPositions.getOrDefault(setting.getId(), Integer.MAX_VALUE)));
        }
    }

    /**
     * The component of the default template a component is made from: the one of the same type, of
     * the same subtype when the default template has several of that type.
     *
     * @return the default component, or null when there is no default template or it has no
     *         component of that type
     */
    private static ServiceTemplateComponent findDefaultComponent(ServiceTemplate defaultTemplate,
                                                                 ServiceTemplateComponent component) {
        if (defaultTemplate == null) {
            return null;
        }
        ServiceTemplateComponent found = null;
        for (ServiceTemplateComponent defaultComponent : defaultTemplate.getComponents()) {
            if (defaultComponent.getType() != component.getType()) {
                continue;
            }
            if (defaultComponent.getSubType() == component.getSubType()) {
                return defaultComponent;
            }
            if (found == null) {
                found = defaultComponent;
            }
        }
        return found;
    }

    /**
     * Collects the attributes of the components of a system configuration, and of the components
     * they hold, by name; an attribute named more than once keeps its first value.
     */
    private static void collectAttributes(List<Component> components, Map<String, String> attributes) {
        for (Component component : components) {
            for (Attribute attribute : component.getAttribute()) {
                attributes.putIfAbsent(attribute.getName(), attribute.getValue());
            }
            collectAttributes(component.getComponent(), attributes);
        }
    }

    static ServiceTemplateSetting setting(String id, String displayName, ServiceTemplateSettingType type,
                                                  String value, boolean required, boolean hidden) {
        ServiceTemplateSetting setting = new ServiceTemplateSetting();
        setting.setId(id);
        setting.setDisplayName(displayName);
        setting.setType(type);
        setting.setValue(value);
        setting.setRequired(required);
        setting.setHideFromTemplate(hidden);
        return setting;
    }
}
