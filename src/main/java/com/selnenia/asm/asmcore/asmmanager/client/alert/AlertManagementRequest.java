package com.selnenia.asm.asmcore.asmmanager.client.alert;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The storage data nodes now in maintenance mode, by gateway: the ref id of each storage gateway
 * mapped to the IP addresses of its data nodes in maintenance mode. A gateway left out has none.
 */
@XmlRootElement(name = "AlertManagementRequest")
@XmlType(name = "AlertManagementRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class AlertManagementRequest {

    private Map<String, List<String>> sdsMaintenanceMap;

    public Map<String, List<String>> getSdsMaintenanceMap() {
        return sdsMaintenanceMap;
    }

    public void setSdsMaintenanceMap(Map<String, List<String>> sdsMaintenanceMap) {
        this.sdsMaintenanceMap = sdsMaintenanceMap;
    }

    @Override
    public String toString() {
        return "AlertManagementRequest{sdsMaintenanceMap=" + sdsMaintenanceMap + "}";
    }
}
