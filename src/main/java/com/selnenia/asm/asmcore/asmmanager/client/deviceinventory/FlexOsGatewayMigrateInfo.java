package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * What a client needs to move a storage gateway's virtual machine to a shared datastore: where
 * the virtual machine runs now (virtualization manager, datacenter, cluster, the datastore it is
 * on) and the shared datastores it can be moved to. The id of one of those datastores is the
 * selected datastore of a {@link SaveFlexOsGatewayMigrateInfoRequest}.
 */
@XmlRootElement(name = "FlexOsGatewayMigrateInfo")
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlexOsGatewayMigrateInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String gatewayId;
    private String gatewayName;
    private String ipAddress;
    private String vCenterId;
    private String datacenterName;
    private String clusterName;
    private String virtualMachineId;
    private String virtualMachineName;
    private String currentDatastore;
    private List<FlexOsGatewayMigrateDatastore> datastores = new ArrayList<>();

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getVCenterId() {
        return vCenterId;
    }

    public void setVCenterId(String vCenterId) {
        this.vCenterId = vCenterId;
    }

    public String getDatacenterName() {
        return datacenterName;
    }

    public void setDatacenterName(String datacenterName) {
        this.datacenterName = datacenterName;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getVirtualMachineId() {
        return virtualMachineId;
    }

    public void setVirtualMachineId(String virtualMachineId) {
        this.virtualMachineId = virtualMachineId;
    }

    public String getVirtualMachineName() {
        return virtualMachineName;
    }

    public void setVirtualMachineName(String virtualMachineName) {
        this.virtualMachineName = virtualMachineName;
    }

    /**
     * @return the name of the local datastore the virtual machine is on, or null when it is on none
     */
    public String getCurrentDatastore() {
        return currentDatastore;
    }

    public void setCurrentDatastore(String currentDatastore) {
        this.currentDatastore = currentDatastore;
    }

    /**
     * @return the shared datastores the virtual machine can be moved to
     */
    public List<FlexOsGatewayMigrateDatastore> getDatastores() {
        return datastores;
    }

    public void setDatastores(List<FlexOsGatewayMigrateDatastore> datastores) {
        this.datastores = datastores;
    }
}
