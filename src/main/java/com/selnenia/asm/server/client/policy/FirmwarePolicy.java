/*
 * The server policy for a server's firmware: the repository whose catalog gives the firmware to
 * install, whether to take the newest bundle of the catalog or the one before it, and whether a
 * component whose installed version is newer than the bundle's may be downgraded. It is an
 * AbstractServerPolicy subtype bound to XML as FirmwarePolicy: the constructor tags each instance
 * with its ref type and the "server" device type, and accept hands it to the visitor's
 * FirmwarePolicy overload.
 */
package com.selnenia.asm.server.client.policy;

import com.selnenia.pg.orion.common.print.Dump;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class representing Firmware Policy
 */
@XmlRootElement(name = "FirmwarePolicy")
@ApiModel(value = "Firmware Policy", description = "Firmware Policy for Servers")
public class FirmwarePolicy extends AbstractServerPolicy {

    @ApiModelProperty(value = "ID of the firmware repository", required = true)
    private String repositoryId;

    @ApiModelProperty("Use the latest bundle of the repository, else the one before it")
    private boolean useLatestBundle;

    @ApiModelProperty("Allow installing a version older than the installed one")
    private boolean downgradeFWOnDevice;

    public FirmwarePolicy() {
        setRefType(PolicyRefType.POLICY_FIRMWARE_REF_TYPE.getValue());
        setDeviceType("server");
    }

    public String getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    public boolean isUseLatestBundle() {
        return useLatestBundle;
    }

    public void setUseLatestBundle(boolean useLatestBundle) {
        this.useLatestBundle = useLatestBundle;
    }

    public boolean isDowngradeFWOnDevice() {
        return downgradeFWOnDevice;
    }

    public void setDowngradeFWOnDevice(boolean downgradeFWOnDevice) {
        this.downgradeFWOnDevice = downgradeFWOnDevice;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public void accept(final ServerPolicyVisitor serverPolicyVisitor) {
        serverPolicyVisitor.visit(this);
    }
}
