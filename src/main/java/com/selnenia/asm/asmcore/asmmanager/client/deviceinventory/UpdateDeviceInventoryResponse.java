package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * What an update of a device of the inventory gives back: the device's ref id and its state after
 * the update.
 */
@XmlRootElement(name = "UpdateDeviceInventoryResponse")
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateDeviceInventoryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refId;
    private DeviceState state;

    public UpdateDeviceInventoryResponse() {
    }

    public UpdateDeviceInventoryResponse(String refId, DeviceState state) {
        this.refId = refId;
        this.state = state;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public DeviceState getState() {
        return state;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }
}
