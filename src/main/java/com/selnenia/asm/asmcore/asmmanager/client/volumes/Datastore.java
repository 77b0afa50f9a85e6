/*
 * Describes one datastore as an inventory unit with capacity, device ids, vendor, datacenter
 * placement, a local flag and an attached Volume. The fields are plain nullable values with no
 * checks. Identity rests on the inherited equality plus the id and name, and the hash is the
 * inherited one. The extra fields declared here therefore play no part in comparisons.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.wordnik.swagger.annotations.ApiModel;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Datastore")
@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class Datastore extends InventoryUnit {
    private static final String EMC_VENDOR = "EMC";

    private String datastoreId;
    /**
     * Boxed types, so capacity and local are null when never set. Unboxing either without a check
     * throws NullPointerException.
     */
    private Double capacity;
    private String deviceId;
    private String deviceId16;
    private String vendor;
    private String vcenterId;
    private String datacenterId;
    private String datacenterName;
    private Boolean local;
    private Volume volume;

    public Volume getVolume() {
        return volume;
    }

    public void setVolume(Volume volume) {
        this.volume = volume;
    }

    public String getDatastoreId() {
        return datastoreId;
    }

    public void setDatastoreId(String datastoreId) {
        this.datastoreId = datastoreId;
    }

    public String getDatacenterName() {
        return datacenterName;
    }

    public void setDatacenterName(String datacenterName) {
        this.datacenterName = datacenterName;
    }

    public String getVcenterId() {
        return vcenterId;
    }

    public void setVcenterId(String vcenterId) {
        this.vcenterId = vcenterId;
    }

    public String getDatacenterId() {
        return datacenterId;
    }

    public void setDatacenterId(String datacenterId) {
        this.datacenterId = datacenterId;
    }

    public Double getCapacity() {
        return capacity;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId16() {
        return deviceId16;
    }

    public void setDeviceId16(String deviceId16) {
        this.deviceId16 = deviceId16;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public Boolean getLocal() {
        return local;
    }

    public void setLocal(Boolean local) {
        this.local = local;
    }

    /**
     * InventoryUnit.equals must pass first, then getId and getName are compared directly.
     * Capacity, vendor, volume and the other fields declared here are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Datastore)) return false;
        if (!super.equals(o)) return false;

        Datastore datastore = (Datastore) o;

        if (!getId().equals(datastore.getId())) return false;
        return getName().equals(datastore.getName());

    }

    /**
     * Reusing the inherited hash keeps the equals and hashCode contract. Equality here is never
     * wider than InventoryUnit.equals, so equal datastores hash alike.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
