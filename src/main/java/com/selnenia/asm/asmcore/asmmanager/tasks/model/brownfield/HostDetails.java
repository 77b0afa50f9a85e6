package com.selnenia.asm.asmcore.asmmanager.tasks.model.brownfield;

/**
 * A storage-only node of an existing environment as it is looked up: the id and name of its
 * storage data server, the management address of its operating system with the certificate name
 * the deployer knows it by, and the inventory id of the server it runs on.
 */
public class HostDetails {

    private String identifier;
    private String name;
    private String ipAddress;
    private String certName;
    private String refId;

    /**
     * @return the id of the node's storage data server
     */
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the management address of the node's operating system
     */
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    /**
     * @return the inventory id of the server the node runs on
     */
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
