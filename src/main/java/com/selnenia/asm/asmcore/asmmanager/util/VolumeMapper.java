package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.ServiceTemplateService;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateCategory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.NumberList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeRequest;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.util.VolumeFilterBuilder;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.GenerateNameUtil;
import com.selnenia.asm.asmcore.asmmanager.util.template.adjuster.StorageAdjuster;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Stateless holder of static mapping helpers; the only state is the logger and constants, and all
 * per-request state is passed in by the callers.
 */
public final class VolumeMapper {

    private static final Logger logger = Logger.getLogger(VolumeMapper.class);

    // Name prefix that marks a volume as a service volume

    private static final String SERVICE_VOLUME_PREFIX = "powerflex-service-vol-";

    /**
     * Core mapping shared by the public methods: newVolume true writes creation settings with
     * "$new$" markers, false hands the existing volume's data to StorageAdjuster; both paths end
     * with StorageAdjuster.updateVolumeSettings against the gateway and return the component that
     * was filled in.
     */
    private static ServiceTemplateComponent mapVolumeToStorageComponent(Volume volume, boolean newVolume, ServiceTemplateComponent gateway, ServiceTemplateComponent defaultStorageComponent)
            throws LocalizedWebApplicationException {
        if (null == defaultStorageComponent) {
            logger.error("Error missing default storage component from template!");
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
                    AsmManagerMessages.internalError());
        }

        ServiceTemplateComponent storage;
        // Only a component whose id is "component-flexos-storage-1" is cloned into a fresh
        // component; any other component, such as an existing one found during a resize, is edited
        // in place and returned as the same object.
        if (defaultStorageComponent.getId().equals("component-flexos-storage-1")) {
            // copy default storage
            storage = new ServiceTemplateComponent(defaultStorageComponent);
            // The clone keeps the template id as componentID, gets a random UUID as its own id,
            // and is bound to the gateway through its ref id and puppet cert name.
            storage.setComponentID(storage.getId());
            storage.setId(UUID.randomUUID().toString());
            storage.setAsmGUID(gateway.getRefId());
            storage.setPuppetCertName(gateway.getPuppetCertName());
        }else {
            storage = defaultStorageComponent;
        }

        // For a new volume, volume_name holds the "$new$" marker while the real name goes into the
        // "$new$volume_name" setting; the same pairing is used below for datastores.
        if (newVolume) {
            // mark the volume name for new creation
            storage.setParameterValue("asm::flexos::volume", "volume_name", "$new$");
            if (null != volume.getName()) {
                // set name
                storage.setName(volume.getName());
                storage.setParameterValue("asm::flexos::volume", "$new$volume_name", volume.getName());
            }
            if (null != volume.getStoragePoolId()) {
                // set storage pool id
                storage.setParameterValue("asm::flexos::volume", "storage_pool_id", volume.getStoragePoolId());
            }
            // Any value other than "true", ignoring case, including null, writes "false", so
            // compression_enabled is always set on new volumes.
            if ("true".equalsIgnoreCase(volume.getCompressionMethod())) {
                // set compression enable
                storage.setParameterValue("asm::flexos::volume", "compression_enabled", "true");
            } else {
                storage.setParameterValue("asm::flexos::volume", "compression_enabled", "false");
            }

            // Integer division truncates: 2097152 KB gives "2", while 1500000 KB gives "1";
            // volume_size and datastore_size receive the same value.
            if(null != volume.getSizeInKb()) {
                // set size converted from KB to GB
                BigInteger value = volume.getSizeInKb().divide(BigInteger.valueOf(1048576L));
                storage.setParameterValue("asm::flexos::volume", "volume_size", value.toString());
                storage.setParameterValue("asm::flexos::volume", "datastore_size", value.toString());
            }
            // Only the two provisioning names are shortened, ignoring case: "ThickProvisioned"
            // becomes "thick", "ThinProvisioned" becomes "thin", and any other value is written
            // unchanged.
            if (null != volume.getVolumeType()) {
                String volumeType = volume.getVolumeType();
                if ("ThickProvisioned".equalsIgnoreCase(volumeType)) {
                    volumeType = "thick";
                }
                if ("ThinProvisioned".equalsIgnoreCase(volumeType)) {
                    volumeType = "thin";
                }
                storage.setParameterValue("asm::flexos::volume", "volume_type", volumeType);
            }

            Boolean serviceVolume = Boolean.FALSE;
            if ((null != volume.getName()) && (volume.getName().startsWith(SERVICE_VOLUME_PREFIX))) {
                serviceVolume = Boolean.TRUE;
            }
            storage.setParameterValue("asm::flexos::volume", "is_service_volume", serviceVolume.toString());

            // Datastore settings are written only for gateways that are not STORAGEONLY and only
            // when the volume lists at least one datastore; only the first datastore is used.
            if (gateway.getSubType() != ServiceTemplateComponentSubType.STORAGEONLY
                    && CollectionUtils.isNotEmpty(volume.getDatastores())) {
                // hc
                // Note: only a single datastore is handled

                Datastore datastore = volume.getDatastores().stream().findFirst().orElse(null);

                // An id refers to an existing datastore and is written directly; without an id but
                // with a name, datastore gets "$new$" and the name goes into "$new$datastore";
                // with neither, nothing is written.
                if (null != datastore.getId()) {
                    // existing datastore id
                    storage.setParameterValue("asm::flexos::volume", "datastore", datastore.getId());

                } else if (null != datastore.getName()) {
                    // new name
                    storage.setParameterValue("asm::flexos::volume", "datastore", "$new$");
                    storage.setParameterValue("asm::flexos::volume", "$new$datastore", datastore.getName());
                }
            }
        } else {
            // update existing volume parameters
            StorageAdjuster.updateExistingVolumeData(storage, volume);

            if (gateway.getSubType() != ServiceTemplateComponentSubType.STORAGEONLY
                    && CollectionUtils.isNotEmpty(volume.getDatastores())){

                // Note: only a single datastore is handled
                StorageAdjuster.updateDatastoreSettings(storage,
                        volume.getDatastores().stream().findFirst().orElse(null));
            }

        }

        // update shared settings
        StorageAdjuster.updateVolumeSettings(storage, gateway);

        return storage;
    }

    /**
     * Builds the template component for a request that auto-generates volumes: it maps the
     * request's volume as a new volume, then stores the name templates and count that
     * expandAutoGenerateStorageComponent reads later.
     */
    public static ServiceTemplateComponent mapAutoGenerateVolumeToStorageComponent(VolumeRequest newVolumeRequest,
                                                                                   ServiceTemplateComponent gateway, ServiceTemplateComponent defaultStorageComponent)
            throws LocalizedWebApplicationException {
        ServiceTemplateComponent storage  = mapVolumeToStorageComponent(newVolumeRequest.getVolume(), true, gateway, defaultStorageComponent);

        // The templates are stored unrendered; their ${volumeName} and ${num} placeholders are
        // filled later, once per generated volume.
        if (null != newVolumeRequest.getVolumeNameTemplate()) {
            // generating names
            storage.setParameterValue("asm::flexos::volume", "volume_name_template", newVolumeRequest.getVolumeNameTemplate());
        }
        if (null != newVolumeRequest.getDatastoreNameTemplate()) {
            // generating datastores
            storage.setParameterValue("asm::flexos::volume", "datastore_name_template", newVolumeRequest.getDatastoreNameTemplate());
        }

        // volume section
        storage.setParameterValue("asm::flexos::volume", "auto_generate_volumes", "true");

        // The count must lie in 1..50 inclusive: 50 is stored as "50", while 0 or 51 throws
        // BAD_REQUEST. The check runs after the mapping call above.
        if (newVolumeRequest.getNumAutoGenerateVolumes() > 0
                && newVolumeRequest.getNumAutoGenerateVolumes() <= 50){
            storage.setParameterValue("asm::flexos::volume", "num_auto_generate_volumes", String.valueOf(newVolumeRequest.getNumAutoGenerateVolumes()));
        } else {
            logger.error("Invalid number of volumes to auto generate, must be a number between 1 and 50!");
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.incorrectNumAutoGenerateVolumes());
        }
        return storage;
    }

    /**
     * Maps the existing volume request to a storage component
     */
    public static ServiceTemplateComponent mapExistingVolumeToStorageComponent(VolumeRequest newVolumeRequest,
            ServiceTemplateComponent defaultStorageComponent, ServiceTemplateComponent gateway,
            ServiceTemplateComponent cluster, Set<String> datastoreNames,
            Map<String, List<Integer>> formatNumberListMap,
            IVolumesService volumesService) throws LocalizedWebApplicationException {

        // A missing request or volume is rejected as BAD_REQUEST with the invalid-volume-name
        // message before any lookup.
        Volume newVolume = null;
        if (newVolumeRequest != null && newVolumeRequest.getVolume() != null) {
            newVolume = newVolumeRequest.getVolume();
        } else {
            logger.error("Invalid request, no volume specified for existing volume!");
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidVolumeName());
        }
        ServiceTemplateComponent storage = null;

        String volumeId = newVolume.getId();
        // With a blank id nothing is looked up or mapped and the method returns null;
        // mapResizeVolumeToStorageComponent turns that null into a BAD_REQUEST.
        if (StringUtils.isNotBlank(volumeId)) {

            // add the filter for the volume id
            Volume matchedVolume = null;
            // The lookup is scoped to the gateway's asmGUID and the volume id, and asks for at
            // most one result (offset 0, limit 1, sorted by name).
            VolumeFilterBuilder filter = new VolumeFilterBuilder();
            filter.addGatewayIdEq(gateway.getAsmGUID()).and().addIdEq(volumeId);

            VolumeList volumeList = volumesService.getVolumes(filter.build(), "name", 0, 1);
            if (volumeList != null && CollectionUtils.isNotEmpty(volumeList.getVolumes())) {
                // found matched volume
                matchedVolume = volumeList.getVolumes().get(0);
            }

            // An id with no match on this gateway is a BAD_REQUEST rather than an empty mapping.
            if (null == matchedVolume) {
                logger.error(String.format("No existing volume found for volume with id [%s]!", volumeId));
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.noMatchedVolumes(volumeId));
            }


            // Both ids come from the cluster component: the vCenter ref from its asm_guid setting
            // and the datacenter id from its datacenter setting. They are used to filter
            // datastores and to scope the free-number query.
            String vcenterRefId;
            String datacenterId;
            if (cluster != null) {
                vcenterRefId = cluster.getParameterValue("asm::cluster", "asm_guid");
                //Get retrieve vcenter id for datacenter
                datacenterId = ServiceTemplateClientUtil.getVCenterSettingId(cluster, "asm::cluster", "datacenter");
            } else {
                vcenterRefId = null;
                datacenterId = null;
            }

            // filter the volume's datastores based on vcenter and datacenter id's
            if (CollectionUtils.isNotEmpty(matchedVolume.getDatastores())) {
                // This edits the matched volume's own datastore list: a datastore is kept only
                // when its vCenter id equals the cluster's and its datacenter id or datacenter
                // name equals the cluster's datacenter id.
                matchedVolume.getDatastores().removeIf(datastore -> {
                    return !datastore.getVcenterId().equals(vcenterRefId) ||
                               ((!datastore.getDatacenterId().equals(datacenterId)) &&
                                    (!datastore.getDatacenterName().equals(datacenterId)));
                });
            }

            // A new datastore name is generated only when no datastore is left after filtering and
            // the request supplies a datastore name template; otherwise the remaining datastores
            // are mapped unchanged.
            if (matchedVolume != null && CollectionUtils.isEmpty(matchedVolume.getDatastores())
                    && null != newVolumeRequest.getDatastoreNameTemplate()) {
                // adding a new datastore
                List<Integer> availableNumberList = formatNumberListMap.get(newVolumeRequest.getDatastoreNameTemplate());
                // The map is keyed by the raw template text; an absent or exhausted list triggers
                // a fresh query for free numbers.
                if(CollectionUtils.isEmpty(availableNumberList)) {
                    availableNumberList = new ArrayList<>();

                    String datastoreMatchString = newVolumeRequest.getDatastoreNameTemplate();

                    boolean cacheNumberList = false;
                    // Example: template "${volumeName}-ds-${num}" with volume "vol7" is queried as
                    // "vol7-ds-${num}"; such per-volume lists are not stored in the map because
                    // they differ for each volume.
                    if (datastoreMatchString.contains(NAME_TEMPLATE_VOLUME_NAME_VAR)) {
                        // datastore pattern contains the volume name var, so use the volume name prefix
                        datastoreMatchString = datastoreMatchString.replace(NAME_TEMPLATE_VOLUME_NAME_VAR, matchedVolume.getName());
                    } else {
                        // datastore pattern does not contain any var, so we want to avoid
                        // fetching a different list for each case, cache this list so it
                        // is used for all volumes
                        cacheNumberList = true;
                    }

                    // Only the plain ${num} placeholder becomes the digit pattern, so
                    // "vol7-ds-${num}" is sent as "vol7-ds-[0-9]+"; ${num_2d} and similar
                    // placeholders are left as written.
                    datastoreMatchString = datastoreMatchString.replace("${num}", "[0-9]+");

                    // The free numbers are scoped to the cluster's vCenter and datacenter; a null
                    // result leaves the list empty, and rendering then throws if the template
                    // needs a number.
                    NumberList numberList = volumesService.findAvailableDatastoreNameSequences(vcenterRefId, datacenterId, datastoreMatchString,
                            50);

                    if (numberList != null) {
                        availableNumberList.addAll(numberList.getNumbers());
                    }
                    // The cached list is the same object that rendering consumes, so later volumes
                    // sharing this template continue with the numbers not yet used.
                    if (cacheNumberList) {
                        formatNumberListMap.put(newVolumeRequest.getDatastoreNameTemplate(), availableNumberList);
                    }
                }

                // render datastore name template
                String datastoreName;
                // Rendering removes the number it uses from availableNumberList and adds the final
                // name to datastoreNames, so repeated calls with the same set and map cannot
                // produce the same name twice.
                datastoreName = renderDatastoreNameTemplate(
                        newVolumeRequest.getDatastoreNameTemplate(),
                        matchedVolume.getName(),
                        availableNumberList,
                        datastoreNames);

                    // The datastore carries only a name and no id, so the mapping below treats it
                    // as a datastore to be created.
                    Datastore datastore = new Datastore();
                    datastore.setName(datastoreName);
                    matchedVolume.getDatastores().add(datastore);
                }

            // else - the datastore already exists, so just map it to the component and do not
            //        POST create a new one

            // map to storage component
            storage = mapVolumeToStorageComponent(matchedVolume, false, gateway, defaultStorageComponent);

            // If datastore_size exists but is blank, it takes volume_size; for example volume_size
            // "8" with an empty datastore_size yields datastore_size "8".
            if (storage != null) {
                // We want to guarantee values for 'datastore_size' and 'volume_size',
                // otherwise validation will fail (and report the error as a required field).
                ServiceTemplateSetting datastoreSizeSetting =
                        storage.getParameter("asm::flexos::volume",
                                             "datastore_size");
                if (   (datastoreSizeSetting != null)
                    && (StringUtils.isBlank(datastoreSizeSetting.getValue())) ) {
                    String volumeSize = storage.getParameterValue("asm::flexos::volume",
                                                                  "volume_size");
                    if (   (StringUtils.isNotBlank(volumeSize)) ) {
                        datastoreSizeSetting.setValue(volumeSize);
                    }
                }
            }

        }

        return storage;
    }

    /**
     * Maps the volume resize request to the corresponding storage component
     */
    public static ServiceTemplateComponent mapResizeVolumeToStorageComponent(
            VolumeRequest newVolumeRequest,
            ServiceTemplate defaultServiceTemplate,
            ServiceTemplateComponent gateway,
            ServiceTemplateComponent cluster,
            List<ServiceTemplateComponent> existingStorageComponents,
            IVolumesService volumesService)
            throws LocalizedWebApplicationException {

        Volume newVolume;

        if (newVolumeRequest != null && newVolumeRequest.getVolume() != null) {
            newVolume = newVolumeRequest.getVolume();
        } else {
            newVolume = null;
        }

        // Check-1 -> volume id cannot be null
        if(null == newVolume || null == newVolume.getId()) {
            // A resize must name the volume by id, because the existing volume and any existing
            // component are both found by that id.
            logger.error("Invalid request, resize volume has no id!");
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidVolumeResize());
        }

        ServiceTemplateComponent defaultStorageComponent = null;

        // Check-2 -> for the volume id, check if the storage component is already available
        if(CollectionUtils.isNotEmpty(existingStorageComponents)) {
            // An existing component matches when its identifier equals the volume id; only the
            // first match is used.
            ServiceTemplateComponent existing = existingStorageComponents
                    .stream()
                    .filter(component -> newVolume.getId().equals(component.getIdentifier()))
                    .findFirst().orElse(null);

            // component is available, so no need to fetch the default storage component from the catalog
            if(existing != null) {
                // The existing component is completed with the default template's missing
                // parameters and reordered to match it before it is edited in place by the mapping
                // below.
                ServiceTemplateService.fillMissingComponentParams(defaultServiceTemplate, existing, false, true, null);
                ServiceTemplateService.reorderComponentResourcesAndSettings(defaultServiceTemplate, existing);
                defaultStorageComponent = existing;
            }
        }

        // storage component is not available, fetch the default one from the catalog
        if(null == defaultStorageComponent)
        {
            // Fallback to the template's first STORAGE component; if there is none, the default
            // component stays null and mapVolumeToStorageComponent throws INTERNAL_SERVER_ERROR.
            // The existing-volume mapping that follows gets a fresh empty name set and number map,
            // so no names are shared with other requests.
            defaultStorageComponent = defaultServiceTemplate.getComponents().stream()
                    .filter(component -> component.getType() == ServiceTemplateComponentType.STORAGE)
                    .findFirst().orElse(null);
        }
        // map to storage component
        ServiceTemplateComponent storage = mapExistingVolumeToStorageComponent(
                newVolumeRequest,
                defaultStorageComponent,
                gateway,
                cluster,
                new HashSet<>(),
                new HashMap<>(),
                volumesService);

        // The new size is read from the request's volume, not from the matched inventory volume;
        // for example 4194304 KB gives "4".
        if (storage != null) {

            String newVolumeSizeStr = null;
            BigInteger newVolumeSizeInGB;

            if (null != newVolume.getSizeInKb()) {
                // set size converted from KB to GB
                newVolumeSizeInGB = newVolume.getSizeInKb().divide(
                        BigInteger.valueOf(1048576L));
                newVolumeSizeStr = newVolumeSizeInGB.toString();
            }

            // flex os
            if(gateway.getSubType() == ServiceTemplateComponentSubType.HYPERCONVERGED
                    || gateway.getSubType() == ServiceTemplateComponentSubType.STORAGEONLY) {

                // Resize settings are added only for HYPERCONVERGED or STORAGEONLY gateways and
                // only if the component has the asm::flexos::volume resource.
                ServiceTemplateCategory storageResource = storage.getTemplateResource("asm::flexos::volume");

                if (storageResource != null) {

                    // add resize volume setting
                    ServiceTemplateSetting resizeVolumeSetting = new ServiceTemplateSetting();
                    // A generated BOOLEAN setting "is_resize_volume" set to "true" is appended to
                    // the resource's parameters.
                    resizeVolumeSetting.setDisplayName("Resize Volume");
                    resizeVolumeSetting.setId("is_resize_volume");
                    resizeVolumeSetting.setType(ServiceTemplateSetting.ServiceTemplateSettingType.BOOLEAN);
                    resizeVolumeSetting.setValue("true");
                    resizeVolumeSetting.setGenerated(true);

                    storageResource.getParameters().add(resizeVolumeSetting);

                    ServiceTemplateSetting volumeSizeSetting = storageResource.getParameter("volume_size");
                    // A resize that reaches this point without a volume_size setting or a new size
                    // throws BAD_REQUEST, after the is_resize_volume setting has been appended.
                    if(volumeSizeSetting == null || !StringUtils.isNotBlank(newVolumeSizeStr)) {
                        logger.warn("The new volume size not found, so resize volume will not work");
                        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                                AsmManagerMessages.incorrectVolumeSize(newVolumeRequest.getVolume().getId()));
                    }
                    volumeSizeSetting.setValue(newVolumeSizeStr);
                    // The new size replaces the volume_size value set by the mapping, and the
                    // setting's dependency list is emptied.
                    volumeSizeSetting.getDependencies().clear();
                }
            }

            // Flex Cluster
            // Check if the datastore(s) needs to be resized along with volume size,
            // use datastore size from resize volume request for setting in the datastore resource
            if(newVolumeRequest.getResizeDataStore() != null && newVolumeRequest.getResizeDataStore()
                    && gateway.getSubType() != ServiceTemplateComponentSubType.STORAGEONLY) {
                // Datastore resizing needs the request flag to be Boolean true and a gateway that
                // is not STORAGEONLY; a null flag counts as false.
                ServiceTemplateCategory storageResource = storage.getTemplateResource("asm::flexos::volume");
                if (storageResource != null) {

                    // add resize datastore setting
                    ServiceTemplateSetting resizeDatastore = new ServiceTemplateSetting();
                    resizeDatastore.setDisplayName("Resize Datastore");
                    resizeDatastore.setId("is_resize_datastore");
                    resizeDatastore.setType(ServiceTemplateSetting.ServiceTemplateSettingType.BOOLEAN);
                    resizeDatastore.setValue("true");
                    resizeDatastore.setRequired(true);
                    resizeDatastore.setGenerated(true);
                    storageResource.getParameters().add(resizeDatastore);

                    // datastore_size takes the same GB string as volume_size and is marked
                    // required and shown in the template; without a datastore_size setting only
                    // the is_resize_datastore flag is added.
                    ServiceTemplateSetting dataStoreSizeSetting = storageResource.getParameter("datastore_size");
                    if(dataStoreSizeSetting != null) {
                        dataStoreSizeSetting.setValue(newVolumeSizeStr);
                        dataStoreSizeSetting.setRequired(true);
                        dataStoreSizeSetting.setHideFromTemplate(false);
                        dataStoreSizeSetting.getDependencies().clear();
                    }
                }
            }

        } else {
            // A null component here means the existing-volume mapping returned nothing, which
            // happens when the volume id is blank.
            logger.error(String.format("Invalid request, no size set for resize volume with id [%s]!",
                    newVolumeRequest.getVolume().getId()));
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.incorrectVolumeSize(newVolumeRequest.getVolume().getId()));
        }

        return storage;
    }

    /**
     * Maps the new volume request to a storage component
     */
    public static ServiceTemplateComponent mapNewVolumeToStorageComponent(VolumeRequest newVolumeRequest,
                                                                          ServiceTemplateComponent gateway, ServiceTemplateComponent defaultStorageComponent,
                                                                          IVolumesService volumesServiceProxy)
            throws LocalizedWebApplicationException {

        // Validates and maps a new volume: a name is required, names already used on the gateway
        // are rejected, and then the volume is mapped with newVolume true.
        Volume newVolume = null;

        if (newVolumeRequest != null) {
            newVolume = newVolumeRequest.getVolume();
        }

        // Check1 - Check if the name is set or not
        if(null == newVolume || null == newVolume.getName())
        {
            logger.error("Invalid request, no name specified for new volume!");
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidVolumeName());
        }

        // Check2 - Searches for any existing volume with the same name and datastore filtered by gateway
        String gatewayRefId = gateway.getAsmGUID();
        // The duplicate check is skipped when the gateway has no asmGUID.
        if(newVolume != null && StringUtils.isNotBlank(gatewayRefId)) {
            VolumeFilterBuilder filter = new VolumeFilterBuilder();
            filter.addGatewayIdEq(gatewayRefId);
            String volumeName = newVolumeRequest.getVolume().getName();
            // Only the first datastore with a non-blank name counts; with none, datastoreName is
            // the empty string.
            String datastoreName = newVolumeRequest.getVolume().getDatastores().stream()
                    .filter(datastore -> StringUtils.isNotBlank(datastore.getName()))
                    .map(datastore -> datastore.getName())
                    .findFirst()
                    .orElse("");

            // STORAGEONLY gateways match on volume name alone; others match volume name or
            // datastore name, but only when both are non-blank, otherwise the filter stays scoped
            // to the gateway alone.
            if (gateway.getSubType() == ServiceTemplateComponentSubType.STORAGEONLY
                    && StringUtils.isNotBlank(volumeName)) {
                filter.and().addNameEq(volumeName);
            } else if (StringUtils.isNotBlank(volumeName) && StringUtils.isNotBlank(datastoreName)) {
                filter.and().addVolumeNameEqOrDatastoreEq(volumeName, datastoreName);
            }

            // At most one volume comes back, so only the first match by name order is compared
            // below.
            VolumeList volumeList = volumesServiceProxy.getVolumes(filter.build(), "name", 0, 1);

            // A hit requires a non-null list, a positive Total_matching_instances count and at
            // least one returned volume.
            if (volumeList != null && volumeList.getPaging().getTotal_matching_instances() > 0L
                    && CollectionUtils.isNotEmpty(volumeList.getVolumes())) {
                Volume volume = volumeList.getVolumes().get(0);

                String datastoreNameResult = volume.getDatastores().stream()
                        .filter(datastore -> StringUtils.isNotBlank(datastore.getName()))
                        .map(datastore -> datastore.getName())
                        .findFirst()
                        .orElse("");

                // The checks are ordered from most to least specific: name and datastore both
                // equal, then name only, then datastore only. Example: request "vol1"/"ds1"
                // against found "vol2"/"ds1" reaches the datastore-only branch.
                if (volumeName.equals(volume.getName()) && datastoreName.equals(datastoreNameResult)) {
                    logger.error(String.format("The volume name  %s and the datastore name %s to be created already exists", volumeName, datastoreNameResult));
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.duplicateVolumeDatastoreNameFound(newVolume.getName(), datastoreNameResult));
                } else if (volumeName.equals(volume.getName())) {
                    logger.error(String.format("The volume name  %s to be created already exists", volumeName));
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.duplicateVolumeNameFound(newVolume.getName()));
                } else if(gateway.getSubType() != ServiceTemplateComponentSubType.STORAGEONLY
                        && volume.getDatastores() != null) {
                    // A datastore clash is reported only for gateways that are not STORAGEONLY and
                    // only when the requested datastore name is non-blank.
                    if (StringUtils.isNotBlank(datastoreName) && datastoreName.equals(datastoreNameResult)) {
                        logger.error(String.format("The datastore name  %s to be created already exists", datastoreName));
                        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                                AsmManagerMessages.duplicateDatastoreName(datastoreNameResult));
                    }
                }
            }
        }

        // The gateway and default component are passed through unchanged, so the same copy-or-edit
        // rule applies to new volumes.
        return mapVolumeToStorageComponent(newVolume, true, gateway, defaultStorageComponent);
    }

    /**
     * Placeholder replaced by the volume's name in datastore templates: "${volumeName}-ds-${num}"
     * with volume "vol7" becomes "vol7-ds-${num}".
     */
    public static final String NAME_TEMPLATE_VOLUME_NAME_VAR = "${volumeName}";

    private enum TemplateType {
        DATASTORE_NAME,
        VOLUME_NAME
    }

    /**
     * Renders a valid datastore name to populate a template parameter
     */
    private static String renderDatastoreNameTemplate(final String datastoreNameTemplate,
            final String volumeName, final List<Integer> nextNumberList,
            final Set<String> datastoreNames)
            throws LocalizedWebApplicationException {
        // The ${volumeName} placeholder is substituted first, so the checks below see the concrete
        // volume name; a null volume name leaves it as written.
        String datastoreMatchString = datastoreNameTemplate;
        if(volumeName != null) {
            datastoreMatchString = datastoreNameTemplate.replace(
                    NAME_TEMPLATE_VOLUME_NAME_VAR, volumeName);
        }
        // preg match for ${num}, ${num_2d}, ${num_3d} etc
        Pattern pattern = Pattern.compile("^.*(\\$\\{num(_([2-5])d)*\\})$");
        // The pattern accepts only a number placeholder at the very end of the name, as ${num} or
        // ${num_2d} through ${num_5d}; for "ds-${num_3d}" group 1 is "${num_3d}" and group 3 is
        // "3".
        Matcher matcher = pattern.matcher(datastoreMatchString);
        // numPattern stays empty when no trailing placeholder matches, which sends the template to
        // the literal-name branch below.
        String numPattern = StringUtils.EMPTY;
        int numLength = 0;
        if (matcher.matches()) {
            //for ${num}, ${num_2d}, ${num_3d}
            numPattern = GenerateNameUtil.returnNumberPattern(datastoreMatchString);
            if (!datastoreMatchString.contains("${num}")) {
                // The digit count comes from group 3 and is used only for the sized placeholders;
                // plain ${num} keeps numLength 0.
                numLength = Integer.parseInt(matcher.group(3));
            }
        } else if (StringUtils.isNotBlank(datastoreMatchString)) {
            //for ${num_6d}, ${num_7d}, ${num_8d}, ${num_9d}
            Pattern maxPattern = Pattern
                    .compile("^.*(\\$\\{num_(([6-9])d)*\\})$");
            Matcher maxMatcher = maxPattern.matcher(datastoreMatchString);
            // Trailing ${num_6d} to ${num_9d} are rejected as invalid patterns; other templates
            // without a trailing placeholder, such as "ds-${num}-x", are used literally.
            if (maxMatcher.matches()) {
                // So any patterns other than $num or ${num_(any combination of 2 to 5 digits)} are invalid.
                logger.error("The selected num pattern for datastore is invalid");
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                    AsmManagerMessages.invalidPattern(datastoreNameTemplate));
            }
        }

        // do not render if it contains null
        if (datastoreNameTemplate != null && StringUtils.isNotBlank(numPattern) && datastoreNameTemplate.contains(numPattern)) {

            // Because nextNumber is an Integer, remove takes the object overload and drops the
            // first element equal to it, which is the head just read, not an index.
            Integer nextNumber = null;
            if(CollectionUtils.isNotEmpty(nextNumberList)) {
                nextNumber = nextNumberList.get(0);
                nextNumberList.remove(nextNumber);
            }

            // A missing or empty number list throws BAD_REQUEST instead of producing a name
            // without a number.
            if (null == nextNumber) {
                logger.error("Did not get enough numbers from the available list");
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.insufficientListForNameValidation("datastore"));
            }

            // Plain ${num} is replaced everywhere with the unpadded number: "vol7-ds-${num}" with
            // 12 becomes "vol7-ds-12". Sized placeholders are handed to GenerateNameUtil with
            // their digit count.
            if (datastoreMatchString.contains("${num}")) {
                //for ${num}
                datastoreMatchString = datastoreMatchString.replace("${num}", String.valueOf(nextNumber));
            } else if (matcher.matches()) {
                //for ${num_2d}, ${num_3d}
                datastoreMatchString = GenerateNameUtil.replaceNumLengthPattern(datastoreMatchString, nextNumber, numPattern, numLength);
            }

            // On a clash the method calls itself with the same list, which has already lost one
            // number; each pass consumes one number, so it ends with a free name or the
            // insufficient-list error once the list is empty.
            if (datastoreNames.contains(datastoreMatchString)) {
                datastoreMatchString = renderDatastoreNameTemplate(datastoreNameTemplate, volumeName, nextNumberList,
                        datastoreNames);
            } else {
                datastoreNames.add(datastoreMatchString);
            }
        } else {
            // no format pattern and contains duplicate
            if (datastoreNames.contains(datastoreMatchString)) {
                // A literal name without a number placeholder cannot be varied, so a repeat within
                // the same set is a BAD_REQUEST.
                logger.error("Duplicate Datastore Name found");
                throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                        AsmManagerMessages.duplicateDatastoreName(datastoreMatchString));
            }
            datastoreNames.add(datastoreMatchString);
        }

        return datastoreMatchString;
    }

    /**
     * Renders a valid volume name to populate a template parameter
     */
    private static String renderVolumeNameTemplate(String volumeNameTemplate, List<Integer> nextNumberList, Set<String> volumeNames)
            throws LocalizedWebApplicationException {
        // preg match for ${num}, ${num_2d}, ${num_3d} etc
        String volumeName = volumeNameTemplate;
        // Unlike datastore templates, a volume template must end in ${num} or ${num_2d} through
        // ${num_5d}; anything else, including a template with no placeholder, throws
        // invalidPattern.
        Pattern pattern = Pattern.compile("^.*(\\$\\{num(_([2-5])d)*\\})$");
        Matcher matcher = pattern.matcher(volumeNameTemplate);
        String numPattern = "";
        int numLength = 0;
        // Example: "app-${num_2d}" gives numPattern "${num_2d}" and numLength 2, while
        // "app-${num}" gives numPattern "${num}" and numLength 0.
        if (matcher.matches()) {
            //for ${num}, ${num_2d}, ${num_3d}, ${num_4d}, ${num_5d}
            numPattern = matcher.group(1);
            if (!volumeNameTemplate.contains("${num}")) {
                numLength = Integer.parseInt(matcher.group(3));
            }

            // do not render if it contains null
            if (volumeNameTemplate != null && StringUtils.isNotBlank(numPattern) && volumeNameTemplate.contains(numPattern)) {

                Integer nextNumber = null;
                // The head number is consumed from the caller's list, so the shared list in the
                // caller's map advances for every generated volume.
                if (CollectionUtils.isNotEmpty(nextNumberList)) {
                    nextNumber = nextNumberList.get(0);
                    nextNumberList.remove(nextNumber);
                }

                if(null == nextNumber)
                {
                    logger.error("Did not get enough numbers from the available list");
                    throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                            AsmManagerMessages.insufficientListForNameValidation("volume"));
                }

                // "app-${num}" with 5 becomes "app-5"; sized placeholders go to GenerateNameUtil
                // with numLength.
                if (volumeNameTemplate.contains("${num}")) {
                    //for ${num}
                    volumeName = volumeNameTemplate.replace("${num}", String.valueOf(nextNumber));
                } else if (matcher.matches()) {
                    //for ${num_2d} , ${num_3d} etc
                    volumeName = GenerateNameUtil.replaceNumLengthPattern(volumeNameTemplate, nextNumber, numPattern, numLength);
                }

                // A name already in volumeNames triggers a retry with the next free number; the
                // retry records its own name, so this call adds nothing further.
                if (volumeNames.contains(volumeName)) {
                    volumeName = renderVolumeNameTemplate(volumeNameTemplate, nextNumberList, volumeNames);
                } else {
                    volumeNames.add(volumeName);
                }

            }
        } else {
            // So any patterns other than $num or ${num_(any combination of 2 to 5 digits)} are invalid.
            logger.error("The selected num pattern for volume is invalid");
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidPattern(volumeNameTemplate));
        }

        return volumeName;
    }

    /**
     * Expands an auto generate storage component into storage components copied from the original component
     *
     * @return List<ServiceTemplateComponent> - the generated storage component
     */
    public static List<ServiceTemplateComponent> expandAutoGenerateStorageComponent(final ServiceTemplateComponent storage,
            final ServiceTemplateComponent gateway, final String vcenterRefId, final String datacenterId,
            final Map<String, List<Integer>> formatNumberListMap, final Set<String> volumeNames,
            final Set<String> datastoreNames, IVolumesService volumeService) throws LocalizedWebApplicationException {

        // Each copy becomes a concrete new-volume component with its own generated name and, on
        // hyperconverged gateways, its own datastore name, drawn from the shared number lists and
        // name sets.
        List<ServiceTemplateComponent> generatedStorages = new ArrayList<>();

        // <<<--num_auto_generate_volumes
        int numVolumes = 0;
        // A missing count setting means zero copies and an empty result; a non-numeric value
        // throws NumberFormatException from parseInt.
        String numVolumesSetting = storage.getParameterValue("asm::flexos::volume", "num_auto_generate_volumes");
        if (null != numVolumesSetting) {
            numVolumes = Integer.parseInt(numVolumesSetting);
        }

        for (int i = 0; i < numVolumes; i++) {
            // Every copy starts from the auto-generate component, so it inherits its size, pool
            // and template settings.
            ServiceTemplateComponent generated = new ServiceTemplateComponent(storage);

            // Copies keep the auto-generate component's id as componentID and get a random UUID,
            // bound to the gateway like the clone in mapVolumeToStorageComponent.
            generated.setComponentID(storage.getId());
            generated.setId(UUID.randomUUID().toString());
            generated.setAsmGUID(gateway.getRefId());
            generated.setPuppetCertName(gateway.getPuppetCertName());

            // <<<-auto_generate_volumes
            generated.setParameterValue("asm::flexos::volume", "auto_generate_volumes", "false");

            // <<<-volume_name
            generated.setParameterValue("asm::flexos::volume", "volume_name", "$new$");

            // Without a volume name template the copy gets no name and no "$new$volume_name", and
            // the datastore step below is skipped.
            String volumeNameTemplate = generated.getParameterValue("asm::flexos::volume", "volume_name_template");
            String newVolumeName = null;
            if (null != volumeNameTemplate) {
                // The caller must already have stored a number list under the volume template when
                // it has a number placeholder; a missing list leads to the insufficient-list error
                // during rendering.
                List<Integer> availableNumbersList = formatNumberListMap.get(volumeNameTemplate);

                newVolumeName = renderVolumeNameTemplate(volumeNameTemplate, availableNumbersList, volumeNames);

                generated.setName(newVolumeName);
                // <<<-$new$volume_name
                generated.setParameterValue("asm::flexos::volume", "$new$volume_name", newVolumeName);
            }

            // Datastore names are generated only for HYPERCONVERGED gateways and only once a
            // volume name exists, since templates may embed ${volumeName}.
            if (gateway.getSubType() == ServiceTemplateComponentSubType.HYPERCONVERGED) {
                String datastoreNameTemplate = generated.getParameterValue("asm::flexos::volume", "datastore_name_template");
                if (null != datastoreNameTemplate && null != newVolumeName) {
                    String newDatastoreName;

                    List<Integer> availableNumbersList = formatNumberListMap.get(datastoreNameTemplate);

                    // When the map has no list for the datastore template, one is fetched for this
                    // copy alone and is not stored in the map.
                    if (null == availableNumbersList) {
                        // if ${volumeName} is defined in the template, volume name
                        // should be used by default as the matching string
                        String datastoreMatchString = datastoreNameTemplate.replace(NAME_TEMPLATE_VOLUME_NAME_VAR, newVolumeName);

                        // with num definition
                        // preg match for ${num}, ${num_2d}, ${num_3d} etc
                        String numPattern = "";
                        Pattern pattern = Pattern.compile("^.*(\\$\\{num(_([2-5])d)*\\})$");
                        Matcher matcher = pattern.matcher(datastoreMatchString);
                        if (matcher.matches()) {
                            //for ${num}, ${num_2d}, ${num_3d}, ${num_4d}, ${num_5d}
                            numPattern = matcher.group(1);
                            // Unlike the existing-volume path, any matching placeholder becomes
                            // the digit pattern here: "vol7-ds-${num_3d}" is queried as
                            // "vol7-ds-[0-9]+".
                            datastoreMatchString = datastoreMatchString.replace(numPattern, "[0-9]+"); //Update ${num} to be used in datastore query
                        }
                        // fetch the numbers still available for the datastore name
                        availableNumbersList = new ArrayList<>();

                        // The query uses the vCenter and datacenter ids passed by the caller; a
                        // null result leaves an empty list, so a template with a number
                        // placeholder then fails to render.
                        NumberList numberList = volumeService.findAvailableDatastoreNameSequences(vcenterRefId, datacenterId, datastoreMatchString,
                                50);
                        if (numberList != null) {
                            availableNumbersList.addAll(numberList.getNumbers());
                        }
                    }

                    // The rendered datastore name is recorded in datastoreNames, so later copies
                    // and other components sharing the set cannot reuse it.
                    newDatastoreName = renderDatastoreNameTemplate(datastoreNameTemplate,
                            newVolumeName,
                            availableNumbersList,
                            datastoreNames);

                    // <<<-datastore
                    generated.setParameterValue("asm::flexos::volume",
                            "datastore", "$new$");
                    // <<<-$new$datastore
                    generated.setParameterValue("asm::flexos::volume",
                            "$new$datastore", newDatastoreName);
                }
            }

            // Copies are added in loop order; a render error on any copy throws and returns none
            // of them.
            generatedStorages.add(generated);
        }

        return generatedStorages;
    }
}
