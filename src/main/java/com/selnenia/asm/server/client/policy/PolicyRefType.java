/*
 * Lists the kinds of server policy, each paired with the ref type string that names it in the
 * policy endpoints and in a policy's refType.
 */
package com.selnenia.asm.server.client.policy;

/**
 * Server policy ref types.
 */
public enum PolicyRefType {

    POLICY_IP_REF_TYPE("ipPolicyRefType"),
    POLICY_MGMT_USERS_REF_TYPE("iDracUserRefType"),
    POLICY_FIRMWARE_REF_TYPE("firmwarePolicyRefType"),
    POLICY_NETWORKING_REF_TYPE("networkingPolicyRefType"),
    POLICY_MONITORING_REF_TYPE("monitoringPolicyRefType"),
    POLICY_TIME_REF_TYPE("timePolicyRefType"),
    POLICY_CREDENTIAL_REF_TYPE("credPolicyRefType"),
    POLICY_BOOT_ORDER_REF_TYPE("bootOrderPolicyRefType"),
    POLICY_BOOT_INFO_REF_TYPE("bootInfoPolicyRefType"),
    POLICY_NIC_REF_TYPE("nicPolicyRefType"),
    POLICY_RAID_REF_TYPE("raidPolicyRefType"),
    POLICY_BIOS_REF_TYPE("biosPolicyRefType");

    private final String value;

    PolicyRefType(String value) {
        this.value = value;
    }

    /**
     * @return the ref type string, such as "nicPolicyRefType"
     */
    public String getValue() {
        return value;
    }
}
