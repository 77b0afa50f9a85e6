/*
 * The base of every server policy: the ref type that tells the policy kinds apart and the device
 * type the policy applies to. Each subtype hands itself to a ServerPolicyVisitor through accept,
 * so a visitor handles each kind in its own overload.
 */
package com.selnenia.asm.server.client.policy;

import com.wordnik.swagger.annotations.ApiModelProperty;

/**
 * Base class of server policies.
 */
public abstract class AbstractServerPolicy {

    @ApiModelProperty("Policy Type")
    private String refType;

    @ApiModelProperty("Device Type")
    private String deviceType;

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Hands this policy to the visitor's overload for its kind.
     *
     * @param serverPolicyVisitor the visitor
     */
    public abstract void accept(ServerPolicyVisitor serverPolicyVisitor);
}
