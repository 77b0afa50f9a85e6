package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reads the facts of the devices of the inventory (their JSON) into objects, and keeps each object
 * read so that the facts of a device are read only once for as long as they do not change. An
 * object is kept per device and type; it is read again when the stored facts of the device differ
 * from those it was read from. The objects handed out are shared: callers must not change them.
 */
public class DeviceInventoryFactsCache {

    private static final Logger logger = Logger.getLogger(DeviceInventoryFactsCache.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final Map<String, CachedFacts> cache = new ConcurrentHashMap<>();

    /**
     * @param clazz the type to read the facts as
     * @param device a device of the inventory
     * @return the facts of the device as that type, or null when the device is null or has no facts
     * @throws IOException when the facts cannot be read as that type
     */
    public <T> T getCachedDeviceInventoryFacts(Class<T> clazz, DeviceInventoryEntity device) throws IOException {
        if (device == null) {
            return null;
        }
        String key = device.getRefId() + "|" + clazz.getName();
        String facts = device.getFacts();
        if (StringUtils.isBlank(facts)) {
            cache.remove(key);
            return null;
        }
        CachedFacts cached = cache.get(key);
        if (cached != null && facts.equals(cached.facts)) {
            return clazz.cast(cached.value);
        }
        logger.debug("Reading the facts of device " + device.getRefId() + " as " + clazz.getSimpleName());
        T value = OBJECT_MAPPER.readValue(facts, clazz);
        cache.put(key, new CachedFacts(facts, value));
        return value;
    }

    /**
     * @param clazz the type to read the facts as
     * @param refId the ref id of a device of the inventory
     * @param deviceInventoryDAO the inventory to read the device from
     * @return the facts of the device as that type, or null when the inventory has no such device
     *         or the device has no facts
     * @throws IOException when the facts cannot be read as that type
     */
    public <T> T getCachedDeviceInventoryFacts(Class<T> clazz, String refId, DeviceInventoryDAO deviceInventoryDAO)
            throws IOException {
        if (StringUtils.isBlank(refId)) {
            return null;
        }
        return getCachedDeviceInventoryFacts(clazz, deviceInventoryDAO.getDeviceInventory(refId));
    }

    /** An object read from facts, with the facts it was read from. */
    private static final class CachedFacts {
        private final String facts;
        private final Object value;

        private CachedFacts(String facts, Object value) {
            this.facts = facts;
            this.value = value;
        }
    }
}
