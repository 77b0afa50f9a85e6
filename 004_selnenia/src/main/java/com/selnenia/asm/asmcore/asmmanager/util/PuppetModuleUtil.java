package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.rest.common.util.FilterParamParser;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Looks up devices of the configuration management by certificate name. A device is read from the
 * device inventory (the device whose puppetCertName is the certificate name), with the facts last
 * stored for it.
 */
@Component
public class PuppetModuleUtil {

    private static final Logger logger = Logger.getLogger(PuppetModuleUtil.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    /**
     * Reads a device by certificate name as the given type: an object with the properties
     * certName, host (the device's IP address) and facts (a map of the device's facts).
     *
     * @param certName the certificate name of the device
     * @param clazz the type to read the device as
     * @return the device, or null when no device of the inventory has that certificate name
     * @throws IOException when the stored facts are not a JSON object
     */
    public <T> T getPuppetDevice(String certName, Class<T> clazz) throws IOException {
        if (StringUtils.isBlank(certName)) {
            return null;
        }
        List<FilterParamParser.FilterInfo> filter = new FilterParamParser(
                Collections.singletonList("eq,puppetCertName," + certName), null).parse();
        List<DeviceInventoryEntity> devices = deviceInventoryDAO.getAllDeviceInventory(null, filter, 0, 1);
        if (devices.isEmpty()) {
            logger.debug("No device with certificate name " + certName);
            return null;
        }
        DeviceInventoryEntity device = devices.get(0);
        Map<String, Object> facts = new HashMap<>();
        if (StringUtils.isNotBlank(device.getFacts())) {
            facts = OBJECT_MAPPER.readValue(device.getFacts(), new TypeReference<Map<String, Object>>() {
            });
        }
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("certName", certName);
        properties.put("host", device.getIpAddress());
        properties.put("facts", facts);
        return OBJECT_MAPPER.convertValue(properties, clazz);
    }
}
