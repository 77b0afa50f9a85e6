package com.selnenia.pg.asm.repositorymgr.utilities;

/**
 * How this appliance reaches the remote-support gateway's file service: the gateway's host and
 * port, the model and serial number it registered this appliance under, the software id and the
 * device key (id and Base64 key) it got at registration, and whether the gateway's certificate
 * is checked. Read by {@link ESRSUtil#getESRSConfig()}.
 */
public class ESRSConfig {

    private String esrsHost;
    private String esrsPort;
    private String model;
    private String serialNumber;
    private String software_id;
    private String deviceKeyId;
    private String deviceKey;
    private boolean checkSsl;

    public String getEsrsHost() {
        return esrsHost;
    }

    public void setEsrsHost(String esrsHost) {
        this.esrsHost = esrsHost;
    }

    public String getEsrsPort() {
        return esrsPort;
    }

    public void setEsrsPort(String esrsPort) {
        this.esrsPort = esrsPort;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSoftware_id() {
        return software_id;
    }

    public void setSoftware_id(String software_id) {
        this.software_id = software_id;
    }

    public String getDeviceKeyId() {
        return deviceKeyId;
    }

    public void setDeviceKeyId(String deviceKeyId) {
        this.deviceKeyId = deviceKeyId;
    }

    /** @return the device key, Base64 */
    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public boolean isCheckSsl() {
        return checkSsl;
    }

    public void setCheckSsl(boolean checkSsl) {
        this.checkSsl = checkSsl;
    }
}
