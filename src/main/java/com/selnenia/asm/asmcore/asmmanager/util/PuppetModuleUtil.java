package com.selnenia.asm.asmcore.asmmanager.util;

import com.selnenia.asm.asmcore.asmmanager.client.util.PuppetClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmdeployer.client.AsmDeployerDevice;
import com.selnenia.asm.asmdeployer.client.IAsmDeployerService;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Looks up devices of the configuration management by certificate name. A device is read from the
 * device inventory (the device whose puppetCertName is the certificate name), with the facts last
 * stored for it. The facts the configuration management holds now are read from the deployer.
 */
@Component
public class PuppetModuleUtil {

    private static final Logger logger = Logger.getLogger(PuppetModuleUtil.class);

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private IAsmDeployerService asmDeployerService;

    /**
     * @param device a device of the inventory
     * @return the certificate name of the device: the one stored with it, else the one built from
     *         its type and service tag
     */
    public static String toCertificateName(DeviceInventoryEntity device) {
        if (StringUtils.isNotBlank(device.getPuppetCertName())) {
            return device.getPuppetCertName();
        }
        return PuppetClientUtil.toCertificateName(null, device.getDeviceType(), device.getServiceTag());
    }

    /**
     * Reads the facts the configuration management (the deployer) holds now for a device.
     *
     * @param device a device of the inventory
     * @return the facts of the device, or null when the deployer does not know the device, has no
     *         facts for it, or cannot be reached
     */
    public Map<String, Object> fetchFactsFromPuppetDB(DeviceInventoryEntity device) {
        String certName = toCertificateName(device);
        Response response;
        try {
            response = asmDeployerService.getDevice(certName);
        } catch (ProcessingException e) {
            logger.warn("Unable to read the facts of " + certName + " from the deployer", e);
            return null;
        }
        try {
            if (response.getStatus() != Response.Status.OK.getStatusCode()) {
                logger.warn("The deployer has no facts for " + certName + " (status " + response.getStatus() + ")");
                return null;
            }
            AsmDeployerDevice deployerDevice = response.readEntity(AsmDeployerDevice.class);
            if (deployerDevice == null || deployerDevice.getFacts() == null || deployerDevice.getFacts().isEmpty()) {
                logger.warn("The deployer has no facts for " + certName);
                return null;
            }
            return deployerDevice.getFacts();
        } finally {
            response.close();
        }
    }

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
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventoryByCertName(certName);
        if (device == null) {
            logger.debug("No device with certificate name " + certName);
            return null;
        }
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
