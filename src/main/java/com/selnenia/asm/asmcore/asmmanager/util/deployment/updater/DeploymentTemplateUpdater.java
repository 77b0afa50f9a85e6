/*
 * Base for device-specific updaters that rewrite the service templates stored on deployments after
 * device inventory changes. Subclasses implement updateDeployments. They share helpers that reload
 * and save a deployment's marshalled template, and that clear the service-volume flag on volume
 * components no datastore backs. Other helpers remove non-service volume components whose names
 * match current volumes or datastores, and fetch paging information for matching volumes from the
 * volumes service. The DAOs, utilities and volumes proxy are injected through setters and are used
 * directly, so they must be set before the helpers run. Only the ObjectMapper is created on
 * demand.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment.updater;

import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentSubType;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateSetting;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.DatastoreList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.InventoryUnit;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Paging;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.DeviceInventoryUtils;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.asmcore.asmmanager.util.VolumesUtil;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.ServiceDeploymentUtil;
import com.selnenia.pfxm.inventory.volumes.service.IVolumesService;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Abstract class for DeploymentTemplateUpdater
 *
 */
public abstract class DeploymentTemplateUpdater {
	private static final Logger logger = Logger.getLogger(DeploymentTemplateUpdater.class);

	private ServiceTemplate defaultTemplate;
	private DeviceInventoryDAO deviceInventoryDAO;
	private DeploymentDAO deploymentDAO;
	private ObjectMapper objectMapper;
	private PuppetModuleUtil puppetModuleUtil;
	private DeviceInventoryUtils deviceInventoryUtils;
	private IVolumesService volumesServiceProxy;

	/**
	 * Only stored and returned through its accessors here.
	 */
	private boolean startUp = false;

	/**
	 * Method to update deployments based on device inventory
	 *
	 * @param deviceEntity
	 */
	public abstract void updateDeployments(DeviceInventoryEntity deviceEntity);


	/**
	 * Utility to update Deployment entity
	 *
	 * @param deploymentEntity
	 * @param serviceTemplate
	 * @param updateLifeCycleMode
	 */
	public void updateDeploymentEntity(final DeploymentEntity deploymentEntity,
									   final ServiceTemplate serviceTemplate,
									   boolean updateLifeCycleMode) {
		if (deploymentEntity != null) {
			// The template is written onto a freshly loaded entity, not onto the one passed in,
			// which only supplies the id and lifecycle reasons. If the reload returns null,
			// nothing is saved.
			final DeploymentEntity entityToUpdate = getDeploymentDAO().getDeployment(deploymentEntity.getId(), 16);
			if (entityToUpdate != null) {
				// Unused settings and options are cleared before marshalling so they are not
				// persisted.
				ServiceTemplateClientUtil.clearUnusedComponentSettingsAndOptions(serviceTemplate);
				entityToUpdate.setMarshalledTemplateData(MarshalUtil.marshal(serviceTemplate));
				if (updateLifeCycleMode) {
					ServiceDeploymentUtil.setLifecycleModeReasons(entityToUpdate, deploymentEntity.getLifecycleModeReasons(),
							getDeviceInventoryUtils().getAsmDeployerProxy());
				}
				// update the deployment
				try {
					// A failed update is logged and swallowed, and the caller gets no signal of
					// it.
					getDeploymentDAO().updateDeployment(entityToUpdate);
				} catch (final Exception ex) {
					logger.warn("Could not update ServiceTemplate on Deployment " + entityToUpdate.getName(), ex);
				}
			}
		}
	}

	/**
	 * Update service volumes as needed
	 *
	 * @param volumesIdsMap
	 * @param volumesNamesMap
	 * @param datastores
	 * @return true if any component was changed
	 */
	public boolean updateServiceVolumes(final Map<String, ServiceTemplateComponent> volumesIdsMap,
										final Map<String, ServiceTemplateComponent> volumesNamesMap,
										final Collection<Datastore> datastores) {
		// AtomicBoolean lets the lambdas below record a change, since they cannot assign a plain
		// local variable.
		AtomicBoolean updated = new AtomicBoolean(false);
		// check if there's something to do here
		if (CollectionUtils.isNotEmpty(datastores)) {
			// Datastores are keyed by their volume's name, and datastores without a volume are
			// dropped. Collectors.toMap throws IllegalStateException if two datastores share a
			// volume name.
			Map<String, Datastore> volumeDatastoreMap = datastores.stream()
					.filter(datastore -> (datastore.getVolume() != null))
					.collect(Collectors.toMap(datastore -> datastore.getVolume().getName(), datastore -> datastore));
			// If no datastore has a volume, no component is changed, even ones still marked as
			// service volumes.
			if ((volumeDatastoreMap != null) && (volumeDatastoreMap.size() > 0)) {
				if (volumesIdsMap != null) {
					// Example: component "vol1" marked is_service_volume "true", with no datastore
					// on a volume named "vol1", is set to "false" and the method returns true.
					// Components already "false" or unset are left alone.
					volumesIdsMap.values().stream().forEach(component -> {
						String value = component.getParameterValue("asm::flexos::volume", "is_service_volume");
						if ("true".equals(value)) {
							String volumeName = component.getName();
							Datastore datastore = volumeDatastoreMap.get(volumeName);
							if (datastore == null) {
								component.setParameterValue("asm::flexos::volume", "is_service_volume", "false");
								updated.set(true);
							}
						}
					});
				}
				// A component present in both maps is checked twice, but the second pass already
				// sees "false" and does nothing.
				if (volumesNamesMap != null) {
					volumesNamesMap.values().stream().forEach(component -> {
						String value = component.getParameterValue("asm::flexos::volume", "is_service_volume");
						if ("true".equals(value)) {
							String volumeName = component.getName();
							Datastore datastore = volumeDatastoreMap.get(volumeName);
							if (datastore == null) {
								component.setParameterValue("asm::flexos::volume", "is_service_volume", "false");
								updated.set(true);
							}
						}
					});
				}
			}
		}
		return updated.get();
	}

	/**
	 * Remove volume components that are not service volumes and whose names match the given volumes or datastores
	 *
	 * @param serviceTemplate
	 * @param volumesIdsMap
	 * @param volumesNamesMap
	 * @param volumes
	 * @param datastores
	 * @param type
	 * @return true if the serviceTemplate had components removed
	 */
	public boolean cleanupNonServiceVolumes(final ServiceTemplate serviceTemplate,
											final Map<String, ServiceTemplateComponent> volumesIdsMap,
											final Map<String, ServiceTemplateComponent> volumesNamesMap,
											final Collection<Volume> volumes,
											final Collection<Datastore> datastores,
											final ServiceTemplateComponentSubType type) {
		boolean updated = false;
		// A LinkedHashSet drops ids found in both maps and removes them in the order they were
		// found.
		Set<String> componentIdsToRemove = new LinkedHashSet<>();

		// check if there's something to do here
		if (CollectionUtils.isNotEmpty(volumes) || CollectionUtils.isNotEmpty(datastores)) {
			// A null type collects nothing, so the method returns false.
			if (type != null) {
				Set<String> vListNames;
				switch (type) {
					case COMPUTEONLY:
					case HYPERCONVERGED:
						// Compute-only and hyperconverged services match against datastore volume
						// names; storage-only services match against volume names.
						vListNames = datastores.stream()
								.filter(datastore -> (datastore.getVolume() != null))
								.map(datastore -> datastore.getVolume().getName())
								.collect(Collectors.toSet());
						break;
					case STORAGEONLY:
						vListNames = volumes.stream()
								.map(InventoryUnit::getName)
								.collect(Collectors.toSet());
						break;
					default:
						// Any other subtype gives null, which the next check treats as nothing to
						// remove.
						vListNames = null;
						break;
				}
				// check if we have something to do...
				if (CollectionUtils.isNotEmpty(vListNames)) {
					if (volumesIdsMap != null) {
						volumesIdsMap.values().stream().filter(component -> {
							ServiceTemplateSetting resizeVolumeSetting = component.getParameter("asm::flexos::volume", "is_resize_volume");
							ServiceTemplateSetting resizeDatastoreSetting = component.getParameter("asm::flexos::volume", "is_resize_datastore");
							// Components that have either resize setting are never removed,
							// whatever their service-volume flag.
							if ((resizeVolumeSetting != null) || (resizeDatastoreSetting != null)) {
								return false;
							} else {
								String value = component.getParameterValue("asm::flexos::volume", "is_service_volume");
								// Removal needs an explicit "false" and a name match. Example:
								// "vol2" flagged "false" with "vol2" in vListNames is removed,
								// while an unset or "true" flag keeps it.
								if ("false".equals(value) && vListNames.contains(component.getName())) {
									return true;
								} else {
									return false;
								}
							}
						}).forEach(component -> {
							logger.debug("Cleaning Up Storage Component " + component.getName());
							componentIdsToRemove.add(component.getId());
						});
					}
					if (volumesNamesMap != null) {
						volumesNamesMap.values().stream().filter(component -> {
							ServiceTemplateSetting resizeVolumeSetting = component.getParameter("asm::flexos::volume", "is_resize_volume");
							ServiceTemplateSetting resizeDatastoreSetting = component.getParameter("asm::flexos::volume", "is_resize_datastore");
							if ((resizeVolumeSetting != null) || (resizeDatastoreSetting != null)) {
								return false;
							} else {
								String value = component.getParameterValue("asm::flexos::volume", "is_service_volume");
								if ("false".equals(value) && vListNames.contains(component.getName())) {
									return true;
								} else {
									return false;
								}
							}
						}).forEach(component -> {
							logger.debug("Cleaning Up Storage Component " + component.getName());
							componentIdsToRemove.add(component.getId());
						});
					}
				}
			}
			if (CollectionUtils.isNotEmpty(componentIdsToRemove)) {
				// Removal happens only after both maps are scanned, so the template is not changed
				// while the streams run. The maps passed in are not updated and may still hold
				// removed components.
				componentIdsToRemove.forEach(id -> serviceTemplate.removeComponentWithId(id));
				updated = true;
			}
		}
		return updated;
	}

	/**
	 * Determine the amount of volumes that match
	 *
	 * @param scaleIOComponent
	 * @param clusterComponent
	 * @param serverComponents
	 * @return paging info of the matching volumes, or null
	 */
	public Paging getTotalMatchingVolumesCount(final ServiceTemplateComponent scaleIOComponent,
											   ServiceTemplateComponent clusterComponent,
											   Collection<ServiceTemplateComponent> serverComponents) {
		Paging paging = null;
		if (clusterComponent != null) {
			// The ESXi path needs a cluster component and at least one server with a non-blank
			// scaleio_sdc_id.
			if (CollectionUtils.isNotEmpty(serverComponents) && serverComponents.stream().anyMatch(component -> {
				String sdcId = component.getParameterValue("asm::server", "scaleio_sdc_id");
				if (StringUtils.isNotBlank(sdcId)) {
					return true;
				}
				return false;
			})) {
				// Only the paging of the returned list is used. The result is null when no server
				// qualifies or the service returns null.
				DatastoreList datastoreList = VolumesUtil.getDatastoresFromESXiService(scaleIOComponent, clusterComponent, serverComponents, false,
						null, null, 0, 1, getVolumesServiceProxy());
				if (datastoreList != null) {
					paging = datastoreList.getPaging();
				}
			}
		} else {
			// check for non-esxi service
			if (CollectionUtils.isNotEmpty(serverComponents) && serverComponents.stream().anyMatch(component -> {
				// Without a cluster component, at least one server must have a non-blank
				// identifier before the volumes service is queried.
				if (StringUtils.isNotBlank(component.getIdentifier())) {
					return true;
				}
				return false;
			})) {
				VolumeList volumeList = VolumesUtil.getVolumesFromNonESXiService(scaleIOComponent, serverComponents, false,
						null, 0, 1, getVolumesServiceProxy());
				if (volumeList != null) {
					paging = volumeList.getPaging();
				}
			}
		}
		return paging;
	}

	public ServiceTemplate getDefaultTemplate() {
		return defaultTemplate;
	}

	public void setDefaultTemplate(final ServiceTemplate defaultTemplate) {
		this.defaultTemplate = defaultTemplate;
	}

	public DeviceInventoryDAO getDeviceInventoryDAO() {
		return deviceInventoryDAO;
	}

	public void setDeviceInventoryDAO(final DeviceInventoryDAO deviceInventoryDAO) {
		this.deviceInventoryDAO = deviceInventoryDAO;
	}

	public DeploymentDAO getDeploymentDAO() {
		return deploymentDAO;
	}

	public void setDeploymentDAO(final DeploymentDAO deploymentDAO) {
		this.deploymentDAO = deploymentDAO;
	}

	public ObjectMapper getObjectMapper() {
		// When no mapper was injected, a default ObjectMapper is built on first use and kept for
		// later calls.
		if (null == objectMapper) {
			objectMapper = new ObjectMapper();
		}
		return objectMapper;
	}

	public void setObjectMapper(final ObjectMapper objectMapper) {
		this.objectMapper = objectMapper;
	}

	public PuppetModuleUtil getPuppetModuleUtil() {
		return puppetModuleUtil;
	}

	public void setPuppetModuleUtil(final PuppetModuleUtil puppetModuleUtil) {
		this.puppetModuleUtil = puppetModuleUtil;
	}

	public IVolumesService getVolumesServiceProxy() {
		return volumesServiceProxy;
	}

	public void setVolumesServiceProxy(IVolumesService volumesServiceProxy) {
		this.volumesServiceProxy = volumesServiceProxy;
	}

	public DeviceInventoryUtils getDeviceInventoryUtils() {
		return deviceInventoryUtils;
	}

	public void setDeviceInventoryUtils(final DeviceInventoryUtils deviceInventoryUtils) {
		this.deviceInventoryUtils = deviceInventoryUtils;
	}

	public boolean isStartUp() {
		return startUp;
	}

	public void setStartUp(final boolean startUp) {
		this.startUp = startUp;
	}
}
