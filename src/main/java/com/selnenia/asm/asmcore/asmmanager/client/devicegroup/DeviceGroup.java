/*
 * Transfers a device group through the REST API as a bean of plain fields. The same class serves
 * as both request and response: IDeviceGroupService takes it to create and update groups and
 * returns it from reads. The audit fields record who created and last updated the group, and when.
 */
package com.selnenia.asm.asmcore.asmmanager.client.devicegroup;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A named group of devices of the inventory, with the users (by user name) it is given to. A
 * request names the devices by their ref ids; a response holds the devices as the inventory has
 * them.
 */
@XmlRootElement(name = "DeviceGroup")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceGroup {

    private String refId;
    private String name;
    private String description;
    /**
     * Unlike the list fields of the other types here, devices and users do not start empty; they
     * stay null until set, so readers have to handle null.
     */
    private List<ManagedDevice> devices;
    private List<String> users;
    /**
     * The created and updated values are carried exactly as given; nothing in this class fills
     * them in.
     */
    private String createdBy;
    /**
     * java.util.Date is mutable and the getters return the stored instance, so changing a returned
     * date changes the group's value.
     */
    private Date createdDate;
    private String updatedBy;
    private Date updatedDate;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ManagedDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<ManagedDevice> devices) {
        this.devices = devices;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
