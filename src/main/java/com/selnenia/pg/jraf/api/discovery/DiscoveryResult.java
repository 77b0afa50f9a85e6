package com.selnenia.pg.jraf.api.discovery;

import com.selnenia.asm.i18n2.exception.AsmException;
import com.selnenia.pg.jraf.api.ref.IDeviceRef;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The outcome of a discovery, by device key: the reference of each device found, and the error met
 * for each device (or request) that could not be discovered.
 */
public class DiscoveryResult {

    private final Map<String, IDeviceRef> deviceRefMap = new ConcurrentHashMap<>();

    private final Map<String, AsmException> exceptionMap = new ConcurrentHashMap<>();

    /**
     * Records a device found.
     *
     * @param deviceKey the device key
     * @param deviceRef the reference of the device
     */
    public void addDeviceRef(String deviceKey, IDeviceRef deviceRef) {
        if (deviceKey != null && deviceRef != null) {
            deviceRefMap.put(deviceKey, deviceRef);
        }
    }

    /**
     * Records the error met for a device.
     *
     * @param deviceKey the device key
     * @param exception the error
     */
    public void addException(String deviceKey, AsmException exception) {
        if (deviceKey != null && exception != null) {
            exceptionMap.put(deviceKey, exception);
        }
    }

    /**
     * @return the keys of all devices, found or failed
     */
    public Set<String> deviceKeys() {
        Set<String> deviceKeys = new HashSet<>(deviceRefMap.keySet());
        deviceKeys.addAll(exceptionMap.keySet());
        return deviceKeys;
    }

    /**
     * @param deviceKey the device key
     * @return true if the device was found
     */
    public boolean isSuccessful(String deviceKey) {
        return deviceKey != null && deviceRefMap.containsKey(deviceKey);
    }

    /**
     * @param deviceKey the device key
     * @return the reference of the device found, or null
     */
    public IDeviceRef getDeviceRef(String deviceKey) {
        return deviceKey == null ? null : deviceRefMap.get(deviceKey);
    }

    /**
     * @param deviceKey the device key
     * @return the error met for the device, or null
     */
    public AsmException getException(String deviceKey) {
        return deviceKey == null ? null : exceptionMap.get(deviceKey);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(devices=" + deviceRefMap.keySet() + ",errors=" + exceptionMap.keySet() + ")";
    }
}
