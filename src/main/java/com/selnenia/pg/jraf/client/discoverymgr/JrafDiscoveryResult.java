package com.selnenia.pg.jraf.client.discoverymgr;

import com.selnenia.asm.i18n2.exception.AsmException;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.api.ref.IDeviceRef;
import com.selnenia.pg.jraf.client.profmgr.JrafDeviceRef;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * JrafDiscoveryResult is used in REST serialization calls. It marshalls / unmarshalls an instance
 * of DiscoveryResult.
 * 
 */
@XmlRootElement(name = "DiscoveryResult")
@XmlAccessorType(XmlAccessType.FIELD)
public class JrafDiscoveryResult {

    private Map<String, JrafDeviceRef> deviceRefMap;

    private Map<String, String> exceptionMessageMap;

    /**
     * 
     * no-arg constructor - required for serialization.
     */
    public JrafDiscoveryResult() {
        this.deviceRefMap = new ConcurrentHashMap<>();
        this.exceptionMessageMap = new ConcurrentHashMap<>();
    }

    /**
     * 
     * Converts a DiscoveryResult into its serializable form.
     * 
     * @param discoveryResult The discovery result to copy
     */
    public JrafDiscoveryResult(DiscoveryResult discoveryResult) {
        this();

        for (String key : discoveryResult.deviceKeys()) {
            if (discoveryResult.isSuccessful(key)) {
                deviceRefMap.put(key, new JrafDeviceRef(discoveryResult.getDeviceRef(key)));
            } else {
                if (discoveryResult.getException(key) != null) {
                    String exceptionMessage = discoveryResult.getException(key).getEEMILocalizableMessage().getDisplayMessage()
                            .localize();
                    exceptionMessageMap.put(key, exceptionMessage);
                }
            }
        }
    }

    /**
     * Determines if the discovery was successful
     * 
     * @return true if discovery is successful, false otherwise
     */
    public boolean isCompleteSuccess() {
        for (String deviceKey : deviceRefMap.keySet()) {
            if (null == deviceRefMap.get(deviceKey)) {
                return false;
            }
        }
        return exceptionMessageMap.isEmpty();
    }

    /**
     * Determines if the discovery failed
     * 
     * @return true if discovery failed, false otherwise
     */
    public boolean isCompleteFailure() {
        for (String deviceKey : deviceRefMap.keySet()) {
            if (null != deviceRefMap.get(deviceKey)) {
                return false;
            }
        }
        return !exceptionMessageMap.isEmpty();
    }

    /**
     * Add a device reference to the result object
     * 
     * @param deviceKey The device key
     * @param deviceRef The device reference
     */
    public void addDeviceRef(String deviceKey, IDeviceRef deviceRef) {
        if (deviceKey != null && deviceRef != null) {
            deviceRefMap.put(deviceKey, new JrafDeviceRef(deviceRef));
        }
    }

    /**
     * Add an exception to the result object
     * 
     * @param deviceKey The device key
     * @param exception The exception
     */
    public void addException(String deviceKey, AsmException exception) {
        if (deviceKey != null && exception != null) {
            String exceptionMessage = exception.getEEMILocalizableMessage().getDisplayMessage().localize();
            exceptionMessageMap.put(deviceKey, exceptionMessage);
        }
    }

    /**
     * Return a set of device keys for all discovered devices
     * 
     * @return The set of device keys
     */
    public Set<String> deviceKeys() {
        Set<String> deviceKeys = new HashSet<>(deviceRefMap.keySet());
        deviceKeys.addAll(exceptionMessageMap.keySet());
        return deviceKeys;
    }

    /**
     * Check if the discovery of a device was successful
     * 
     * @param deviceKey The device key to check
     * @return true if the discovery of a device was successful
     */
    public boolean isSuccessful(String deviceKey) {
        return null != deviceRefMap.get(deviceKey);
    }

    /**
     * Get the reference to the discovered device
     * 
     * @param deviceKey The device key who's reference is being requested
     * @return The device reference
     */
    public IDeviceRef getDeviceRef(String deviceKey) {
        return deviceRefMap.get(deviceKey);
    }

    /**
     * Get the exception that occurred during discovery
     * 
     * @param deviceKey The device key of the device who's exception is being requested
     * @return The exception of the device
     */
    public String getException(String deviceKey) {
        return exceptionMessageMap.get(deviceKey);
    }
}
