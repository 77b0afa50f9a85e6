/*
 * Carries one request to add or remove a drive on a node of a service. It is Serializable and
 * bound as the DriveOperationRequest XML root, and unknown JSON properties are ignored. No access
 * type is set, so JAXB binds through the public getter and setter pairs. The action field picks
 * the operation, and DriveOperation.label() gives its lower-case name.
 */
package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request to add or remove a drive of a node of a service: the node, the service, the drive (its
 * FQDD and slot) and the protection domain and storage pool it belongs to.
 */
@XmlRootElement(name = "DriveOperationRequest")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriveOperationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, like every field here; nothing in this class checks that fields are filled
     * in before the request is used.
     */
    private DriveOperation action;
    private String nodeId;
    private String serviceId;
    private String fqdd;
    /**
     * The slot and the FQDD are separate strings, and nothing here checks that they name the same
     * drive.
     */
    private String slot;
    private String protectionDomain;
    private String storagePool;

    public DriveOperation getAction() {
        return action;
    }

    public void setAction(DriveOperation action) {
        this.action = action;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getProtectionDomain() {
        return protectionDomain;
    }

    public void setProtectionDomain(String protectionDomain) {
        this.protectionDomain = protectionDomain;
    }

    public String getStoragePool() {
        return storagePool;
    }

    public void setStoragePool(String storagePool) {
        this.storagePool = storagePool;
    }
}
