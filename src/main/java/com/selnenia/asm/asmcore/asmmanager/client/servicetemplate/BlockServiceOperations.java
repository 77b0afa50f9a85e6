/*
 * Enumerates the conditions that block a service operation, each constant pairing one operation
 * with one cause, and turns stored reasons into user-facing error messages.
 * getBlockServiceOperations maps a ServiceOperation to the constants that can block it. The
 * getReasons methods filter each device's BlockServiceOperationsMap by that set, and the
 * getErrorMessages methods wrap the surviving reasons' messages as ERROR, USER_FACING
 * EEMILocalizableMessage objects under AGENT_ID. The enum holds no mutable state, so the static
 * methods can be called in any order.
 */
package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.collections.CollectionUtils;

@XmlType(name = "BlockServiceOperations")
@XmlEnum
public enum BlockServiceOperations implements Serializable {
    /**
     * Declaration order matters because EnumMap iterates in this order, which fixes the order of
     * reasons in every list these methods build.
     */
    BLOCK_NODE_SCALE_UP_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_NODE_SCALE_DOWN_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_ADD_VOLUME_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_RESIZE_VOLUME_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_SERVICE_TEAR_DOWN_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_RCM_UPGRADE_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_SERVICE_MODE_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_DRIVE_REPLACEMENT_DUE_TO_GW_STATE_NOT_NORMAL,
    BLOCK_RECONFIGURE_MDM_DUE_TO_GW_STATE_NOT_NORMAL,

    /**
     * Neither this group nor the SECONDARY_STATE group has a RECONFIGURE_MDM constant, so those
     * causes never block that operation.
     */
    BLOCK_NODE_SCALE_UP_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_NODE_SCALE_DOWN_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_ADD_VOLUME_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_RESIZE_VOLUME_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_SERVICE_TEAR_DOWN_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_RCM_UPGRADE_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_SERVICE_MODE_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
    BLOCK_DRIVE_REPLACEMENT_DUE_TO_CLUSTER_STATE_NOT_NORMAL,

    BLOCK_NODE_SCALE_UP_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_NODE_SCALE_DOWN_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_ADD_VOLUME_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_RESIZE_VOLUME_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_SERVICE_TEAR_DOWN_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_RCM_UPGRADE_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_SERVICE_MODE_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
    BLOCK_DRIVE_REPLACEMENT_DUE_TO_SECONDARY_STATE_NOT_NORMAL,

    BLOCK_RCM_UPGRADE_DUE_TO_SDS_IP_NOT_2_OR_4,
    BLOCK_SERVICE_MODE_DUE_TO_SDS_IP_NOT_2_OR_4,
    BLOCK_DRIVE_REPLACEMENT_DUE_TO_SDS_IP_NOT_2_OR_4,

    BLOCK_RECONFIGURE_MDM_DUE_TO_SDS_IP_NOT_2_OR_4,

    /**
     * No case in getBlockServiceOperations returns these three deprecated constants, so reasons
     * stored under them are never selected by getReasons or by the filtering getErrorMessages.
     */
    @Deprecated
    BLOCK_NODE_SCALE_UP_DUE_TO_GW_INTERFACE_MTU_NOT_1500,
    @Deprecated
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_GW_INTERFACE_MTU_NOT_1500,
    @Deprecated
    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_GW_INTERFACE_MTU_NOT_1500,

    BLOCK_ADD_VOLUME_DUE_TO_DISCONNECTED_SDS,
    BLOCK_RESIZE_VOLUME_DUE_TO_DISCONNECTED_SDS,
    BLOCK_RCM_UPGRADE_DUE_TO_DISCONNECTED_SDS,
    BLOCK_RECONFIGURE_MDM_DUE_TO_DISCONNECTED_SDS,

    BLOCK_NODE_SCALE_UP_DUE_TO_VMK_MTU_INCONSISTENT,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_VMK_MTU_INCONSISTENT,
    BLOCK_RCM_UPGRADE_DUE_TO_VMK_MTU_INCONSISTENT,

    BLOCK_NODE_SCALE_UP_DUE_TO_CISCO_SWITCH_INTERFACE_MTU_NOT_9216,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_CISCO_SWITCH_INTERFACE_MTU_NOT_9216,
    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_CISCO_SWITCH_INTERFACE_MTU_NOT_9216,

    BLOCK_NODE_SCALE_UP_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,

    BLOCK_NODE_SCALE_UP_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000,
    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000,
    BLOCK_RECONFIGURE_MDM_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000,

    BLOCK_NODE_SCALE_UP_DUE_TO_ESXi_VMK_MTU_NOT_9000,
    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_ESXi_VMK_MTU_NOT_9000,
    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_ESXi_VMK_MTU_NOT_9000,

    /**
     * Only the RCM_UPGRADE case includes this constant.
     */
    BLOCK_RCM_UPGRADE_DUE_TO_LOCAL_VCLS_VMS;

    /**
     * Passed as the agent argument of every EEMILocalizableMessage that getErrorMessages builds.
     */
    private static final String AGENT_ID = "ASM Manager";

    /**
     * Scans all constants case-insensitively, so "block_add_volume_due_to_disconnected_sds"
     * resolves to BLOCK_ADD_VOLUME_DUE_TO_DISCONNECTED_SDS, while a null or unknown value matches
     * nothing and yields null.
     */
    public static BlockServiceOperations fromValue(String value) {
        for ( BlockServiceOperations type : values() ) {
            // Some constant names contain lower-case letters (ESXi)
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Builds a map from device ID to matching reasons. For ADD_VOLUME and device "d1" holding
     * BLOCK_ADD_VOLUME_DUE_TO_DISCONNECTED_SDS mapped to r1 and
     * BLOCK_RCM_UPGRADE_DUE_TO_DISCONNECTED_SDS mapped to r2, the result is {"d1": [r1]}. A device
     * with no matching entry gets no key at all, rather than an empty list.
     */
    public static Map<String, List<BlockServiceOperationReason>> getReasons(
            final ServiceOperation serviceOperation,
            final Map<String, BlockServiceOperationsMap> blockServiceOperationsMap) {
        // This is a HashMap, so the order of devices is unspecified; only the order within each
        // list is fixed.
        final Map<String, List<BlockServiceOperationReason>> blockServiceOperationReasonMap = new HashMap<>();
        // serviceOperation must not be null, because getBlockServiceOperations switches on it and
        // a switch on null throws NullPointerException.
        final EnumSet<BlockServiceOperations> blockServiceOperationsSet = BlockServiceOperations.getBlockServiceOperations(serviceOperation);

        // An operation with no blocking constants skips the scan and returns the empty map; this
        // method never returns null.
        if (CollectionUtils.isNotEmpty(blockServiceOperationsSet)) {
            blockServiceOperationsMap.forEach((deviceRefId, blockServiceOperationMap) -> {
                final EnumMap<BlockServiceOperations, BlockServiceOperationReason> enumMap = blockServiceOperationMap.getBlockServiceOperationsMap();
                enumMap.forEach((blockServiceOperations, blockServiceOperationReason) -> {
                    if (blockServiceOperationsSet.contains(blockServiceOperations)) {
                        // Lists are created only on the first match, which is why unmatched
                        // devices stay absent.
                        List<BlockServiceOperationReason> blockServiceOperationReasonList = blockServiceOperationReasonMap.get(deviceRefId);
                        if (blockServiceOperationReasonList == null) {
                            blockServiceOperationReasonList = new ArrayList<>();
                            blockServiceOperationReasonMap.put(deviceRefId, blockServiceOperationReasonList);
                        }
                        blockServiceOperationReasonList.add(blockServiceOperationReason);
                    }
                });
            });
        }

        return blockServiceOperationReasonMap;
    }

    /**
     * Computes reasons for every device and then picks one, so the cost grows with the whole map.
     * Returns null both when nothing blocks any device and when this device is absent; otherwise
     * it returns the same list object held in the computed map.
     */
    public static List<BlockServiceOperationReason> getReasons(
            final String deviceRefId,
            final ServiceOperation serviceOperation,
            final Map<String, BlockServiceOperationsMap> blockServiceOperationsMap
    ) {
        final Map<String, List<BlockServiceOperationReason>> blockServiceOperationReasonMap =
                getReasons(serviceOperation, blockServiceOperationsMap);

        if (blockServiceOperationReasonMap == null || blockServiceOperationReasonMap.isEmpty()) {
            return null;
        }

        return blockServiceOperationReasonMap.get(deviceRefId);
    }

    /**
     * Flattens every device's reasons into one list, with one ERROR, USER_FACING message per
     * reason, keeping duplicates across devices. A null or empty map gives null, but a map whose
     * lists are all empty gives an empty list.
     */
    public static List<EEMILocalizableMessage> getErrorMessages(final Map<String, List<BlockServiceOperationReason>> reasonsMap) {
        if (reasonsMap == null || reasonsMap.isEmpty()) return null;

        // Collection::stream requires each list in the map to be non-null, and only the
        // localizable message is carried into each result, not affectedResources.
        return reasonsMap.values().stream()
                .flatMap(Collection::stream)
                .map(blockServiceOperationReason ->
                        new EEMILocalizableMessage(blockServiceOperationReason.getReason(),
                                EEMILocalizableMessage.EEMISeverity.ERROR,
                                EEMILocalizableMessage.EEMICategory.USER_FACING,
                                AGENT_ID
                        ))
                .collect(Collectors.toList());
    }

    /**
     * Works on one device's table: it keeps only entries whose constant can block serviceOperation
     * and wraps their messages. Returns null, never an empty list, when the table is null or
     * empty, when the operation has no blocking constants, or when no entry matches.
     */
    public static List<EEMILocalizableMessage> getErrorMessages(
            final ServiceOperation serviceOperation,
            final EnumMap<BlockServiceOperations, BlockServiceOperationReason> reasonsMap) {
        if (reasonsMap == null || reasonsMap.isEmpty()) return null;

        final EnumSet<BlockServiceOperations> blockServiceOperationsSet = BlockServiceOperations.getBlockServiceOperations(serviceOperation);
        // The table check runs first, so a null or empty table returns before serviceOperation is
        // switched on.
        if (CollectionUtils.isEmpty(blockServiceOperationsSet)) return null;

        // For RECONFIGURE_MDM and a table holding BLOCK_RECONFIGURE_MDM_DUE_TO_DISCONNECTED_SDS
        // and BLOCK_ADD_VOLUME_DUE_TO_DISCONNECTED_SDS, only the first survives, in constant
        // declaration order.
        final List<BlockServiceOperationReason> reasons  = reasonsMap.entrySet()
                .stream()
                .filter((entry) -> blockServiceOperationsSet.contains(entry.getKey()))
                .map((entry) -> entry.getValue())
                .collect(Collectors.toList());

        if (CollectionUtils.isEmpty(reasons)) return null;

        // Each message reuses the reason's localizable message as given; affectedResources is
        // dropped.
        return reasons.stream()
                .map(reason -> new EEMILocalizableMessage(reason.getReason(),
                                EEMILocalizableMessage.EEMISeverity.ERROR,
                                EEMILocalizableMessage.EEMICategory.USER_FACING,
                                AGENT_ID
                        ))
                .collect(Collectors.toList());
    }

    /**
     * Lists, for each operation, the constants that may block it; a new constant takes effect only
     * once it is listed in its operation's case here. Each call builds a fresh EnumSet, so no
     * caller can alter a set another caller sees.
     */
    private static EnumSet<BlockServiceOperations> getBlockServiceOperations(ServiceOperation serviceOperations) {
        switch (serviceOperations) {
            case NODE_SCALE_UP:
                return EnumSet.of(
                    BLOCK_NODE_SCALE_UP_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_NODE_SCALE_UP_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_NODE_SCALE_UP_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
                    BLOCK_NODE_SCALE_UP_DUE_TO_CISCO_SWITCH_INTERFACE_MTU_NOT_9216,
                    BLOCK_NODE_SCALE_UP_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
                    BLOCK_NODE_SCALE_UP_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000,
                    BLOCK_NODE_SCALE_UP_DUE_TO_ESXi_VMK_MTU_NOT_9000,
                    BLOCK_NODE_SCALE_UP_DUE_TO_VMK_MTU_INCONSISTENT
                );

            case NODE_SCALE_DOWN:
                return EnumSet.of(
                    BLOCK_NODE_SCALE_DOWN_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_NODE_SCALE_DOWN_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_NODE_SCALE_DOWN_DUE_TO_SECONDARY_STATE_NOT_NORMAL
                );

            case ADD_VOLUME:
                return EnumSet.of(
                    BLOCK_ADD_VOLUME_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_ADD_VOLUME_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_ADD_VOLUME_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
                    BLOCK_ADD_VOLUME_DUE_TO_DISCONNECTED_SDS
                );

            case RESIZE_VOLUME:
                return EnumSet.of(
                    BLOCK_RESIZE_VOLUME_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_RESIZE_VOLUME_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_RESIZE_VOLUME_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
                    BLOCK_RESIZE_VOLUME_DUE_TO_DISCONNECTED_SDS
                );

            case SERVICE_TEAR_DOWN:
                return EnumSet.of(
                    BLOCK_SERVICE_TEAR_DOWN_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_SERVICE_TEAR_DOWN_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_SERVICE_TEAR_DOWN_DUE_TO_SECONDARY_STATE_NOT_NORMAL
                );

            case ADD_SERVICE_WITH_EXISTING_CLUSTER:
                return EnumSet.of(
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_CISCO_SWITCH_INTERFACE_MTU_NOT_9216,
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000,
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_ESXi_VMK_MTU_NOT_9000,
                    BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_VMK_MTU_INCONSISTENT
                );

            case RCM_UPGRADE:
                return EnumSet.of(
                    BLOCK_RCM_UPGRADE_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_RCM_UPGRADE_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_RCM_UPGRADE_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
                    BLOCK_RCM_UPGRADE_DUE_TO_SDS_IP_NOT_2_OR_4,
                    BLOCK_RCM_UPGRADE_DUE_TO_DISCONNECTED_SDS,
                    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_CISCO_SWITCH_INTERFACE_MTU_NOT_9216,
                    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_DELL_SWITCH_INTERFACE_MTU_NOT_9216,
                    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000,
                    BLOCK_RCM_UPGRADE_DUE_TO_DUE_TO_ESXi_VMK_MTU_NOT_9000,
                    BLOCK_RCM_UPGRADE_DUE_TO_VMK_MTU_INCONSISTENT
                );

            case SERVICE_MODE:
                return EnumSet.of(
                    BLOCK_SERVICE_MODE_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_SERVICE_MODE_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_SERVICE_MODE_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
                    BLOCK_SERVICE_MODE_DUE_TO_SDS_IP_NOT_2_OR_4
                );

            case DRIVE_REPLACEMENT:
                return EnumSet.of(
                    BLOCK_DRIVE_REPLACEMENT_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_DRIVE_REPLACEMENT_DUE_TO_CLUSTER_STATE_NOT_NORMAL,
                    BLOCK_DRIVE_REPLACEMENT_DUE_TO_SECONDARY_STATE_NOT_NORMAL,
                    BLOCK_DRIVE_REPLACEMENT_DUE_TO_SDS_IP_NOT_2_OR_4
                );

            case RECONFIGURE_MDM:
                return EnumSet.of(
                    BLOCK_RECONFIGURE_MDM_DUE_TO_GW_STATE_NOT_NORMAL,
                    BLOCK_RECONFIGURE_MDM_DUE_TO_SDS_IP_NOT_2_OR_4,
                    BLOCK_RECONFIGURE_MDM_DUE_TO_DISCONNECTED_SDS,
                    BLOCK_RECONFIGURE_MDM_DUE_TO_SDS_DATA_INTERFACE_MTU_NOT_9000
                );
        }

        // Reached by any operation not listed above; the empty set makes getReasons return an
        // empty map and the filtering getErrorMessages return null.
        return EnumSet.noneOf(BlockServiceOperations.class);
    }
}
