/*
 * Recomputes which service operations each deployment that uses a Dell OS 10 switch must block,
 * and saves only the deployments whose blocked set changed. updateDeployments reloads the switch,
 * parses its stored facts JSON into a map and converts the entity to a ManagedDevice. For each
 * deployment it then unmarshals the template and asks getBlockServiceOperations for a fresh set of
 * blocks. That set comes from the MTU check, which adds three block entries when a server-facing
 * interface carrying a ScaleIO data network reports an MTU other than "9216". Changed templates
 * are written back through the inherited updateDeploymentEntity, with lifecycle mode left as it
 * is.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment.updater;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfaceNetworks;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfacesDetails;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperationReason;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.BlockServiceOperations;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.Network;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

/**
 * DeploymentTemplateUpdater instance for Dell Switch OS 10
 */
public class DellSwitchOs10DeploymentTemplateUpdater extends DeploymentTemplateUpdater {
	private static final Logger logger = Logger.getLogger(DellSwitchOs10DeploymentTemplateUpdater.class);


	/* (non-Javadoc)
	 * @see com.selnenia.asm.asmcore.asmmanager.util.deployment.updater.DeploymentTemplateUpdater#updateDeployments(com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity)
	 */
	@Override
	public void updateDeployments(final DeviceInventoryEntity devEntity) {
		// Works on the entity read from the DAO by refId rather than on the argument, so the facts
		// and deployment list come from that read.
		final DeviceInventoryEntity deviceEntity = getDeviceInventoryDAO().getDeviceInventory(devEntity.getRefId(), true);
		if ((deviceEntity != null) && CollectionUtils.isNotEmpty(deviceEntity.getDeployments())) {
			Map<String, Object> puppetDevice = null;
			try {
				// If the facts cannot be parsed, only a warning is logged; puppetDevice stays null
				// and no deployment is touched.
				puppetDevice = getObjectMapper().readValue(deviceEntity.getFacts(), new TypeReference<HashMap<String, Object>>() { });
			} catch (final IOException ioe) {
				logger.warn("Could not parse facts for Dell OS 10 switch", ioe);
			}

			if (puppetDevice != null) {
				final ManagedDevice device = getDeviceInventoryUtils().toDTO(deviceEntity, true);
				if (device != null) {
					// Collecting ids into a set means a deployment listed twice is processed once.
					final Set<String> deploymentIds = deviceEntity.getDeployments().stream().map(DeploymentEntity::getId).collect(Collectors.toSet());
					if (CollectionUtils.isNotEmpty(deploymentIds)) {
						for (final String id : deploymentIds) {
							final DeploymentEntity deploymentEntity = getDeploymentDAO().getDeployment(id, 17);
							if (deploymentEntity != null) {
								boolean updated = false;
								// If unmarshalling yields null, updated stays false and this
								// deployment is skipped.
								final ServiceTemplate serviceTemplate = MarshalUtil.unmarshal(ServiceTemplate.class, deploymentEntity.getMarshalledTemplateData());
								if (serviceTemplate != null) {
									// get block service operation reasons if any
									EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations
											= getBlockServiceOperations(device, puppetDevice, deploymentEntity, serviceTemplate);

									EnumMap<BlockServiceOperations, BlockServiceOperationReason> originalBlockServiceOperations
											= serviceTemplate.getBlockServiceOperationsByDeviceRefId(deviceEntity.getRefId());
									// A missing original map counts as a change, so even an empty
									// computed map is stored the first time. Otherwise
									// EnumMap.equals compares every key and reason, and an
									// unchanged result causes no write.
									if (originalBlockServiceOperations == null || !originalBlockServiceOperations.equals(blockServiceOperations)) {
										serviceTemplate.setBlockServiceOperationsByDeviceRefId(deviceEntity.getRefId(), blockServiceOperations);
										updated = true;
									}
								}

								if (updated) {
									// Passing false keeps the deployment's lifecycle mode reasons
									// untouched.
									updateDeploymentEntity(deploymentEntity, serviceTemplate, false);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Get list of valid operations and reasons for this deployment for server scale up and service clustering
	 *
	 * @return blocked operations with their reasons
	 */
	private EnumMap<BlockServiceOperations, BlockServiceOperationReason> getBlockServiceOperations(
			final ManagedDevice device, final Map<String, Object> puppetDevice,
			final DeploymentEntity deploymentEntity, final ServiceTemplate serviceTemplate) {
		// Always returns a non-null map. It is empty when the facts are null or empty, or when no
		// interface is flagged.
		final EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations = new EnumMap<>(BlockServiceOperations.class);

		if (puppetDevice != null && !puppetDevice.isEmpty()) {
			addBlockServiceOperationsForMTUSizeNot9216(device, puppetDevice, deploymentEntity, serviceTemplate, blockServiceOperations);
		}
		return blockServiceOperations;
	}

	/**
	 * Block operations when a server facing interface carrying a ScaleIO data network has an MTU other than 9216
	 *
	 * @param managedDevice
	 * @param puppetDevice
	 * @param deploymentEntity
	 * @param serviceTemplate
	 * @param blockServiceOperations
	 */
	private void addBlockServiceOperationsForMTUSizeNot9216(final ManagedDevice managedDevice, final Map<String, Object> puppetDevice,
										   final DeploymentEntity deploymentEntity, final ServiceTemplate serviceTemplate,
										   final EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperations) {
		final SwitchInterfacesDetails switchInterfacesDetails
				= getDeviceInventoryUtils().getServerFacingSwitchInterfaceDetails(managedDevice, puppetDevice, deploymentEntity, serviceTemplate);

		if (switchInterfacesDetails != null && !switchInterfacesDetails.getMtuSizeMap().isEmpty()) {
			logger.debug("Server facing switch interface details for " + managedDevice.getPuppetCertName() + switchInterfacesDetails.getMtuSizeMap());
			final Map<String, String> mtuSizeMap = switchInterfacesDetails.getMtuSizeMap();
			final Map<String, SwitchInterfaceNetworks> switchInterfaceNetworks = switchInterfacesDetails.getSwitchInterfaceNetworks();
			// A set, so an interface carrying several ScaleIO data networks is reported once.
			final Set<String> faultyInterfaces = new HashSet<>();

			// Networks are looked up under the same interface key as the MTU entry. Interfaces
			// missing from switchInterfaceNetworks, or with no networks, are never flagged.
			mtuSizeMap.forEach((key, val) -> {
				List<Network> networks = null;
				if (switchInterfaceNetworks != null && switchInterfaceNetworks.containsKey(key)) {
					networks = switchInterfaceNetworks.get(key).getNetworks();
				}
				if (CollectionUtils.isNotEmpty(networks)) {
					networks.forEach(network -> {
						// Example: an interface with MTU "1500" and a SCALEIO_DATA network is
						// flagged. With MTU "9216", or with only other network types, it is not.
						// The MTU is compared as a string.
						if (NetworkType.SCALEIO_DATA.equals(network.getType()) && !("9216".equals(val))) {
							faultyInterfaces.add(key);
						}
					});
				}
			});

			if (!faultyInterfaces.isEmpty()) {
				// The comma-joined names go into the user messages, and the list goes into each
				// reason. Both follow HashSet iteration order.
				final String faultyInterfacesStr = String.join(",", faultyInterfaces);
				final List<String> faultyInterfacesList = faultyInterfaces.stream().collect(Collectors.toList());
				// The same faulty interfaces block three operations: node scale-up, adding a
				// service to an existing cluster, and RCM upgrade.
				blockServiceOperations.put(BlockServiceOperations.BLOCK_NODE_SCALE_UP_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
						new BlockServiceOperationReason(AsmManagerMessages.blockServerScaleUpDueToSwitchInterfaceMTUSizeNot9216(faultyInterfacesStr),
								faultyInterfacesList));

				blockServiceOperations.put(BlockServiceOperations.BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
						new BlockServiceOperationReason(AsmManagerMessages.blockAddServiceWithExistingClusterDueToSwitchInterfaceMTUSizeNot9216(faultyInterfacesStr),
								faultyInterfacesList));

				blockServiceOperations.put(BlockServiceOperations.BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
						new BlockServiceOperationReason(AsmManagerMessages.blockRCMUpgradeDueToSwitchInterfaceMTUSizeNot9216(faultyInterfacesStr),
								faultyInterfacesList));
			}
		}
	}

}
