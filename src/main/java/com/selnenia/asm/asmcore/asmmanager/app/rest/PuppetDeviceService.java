/*
 * Looks up an inventory device by id, fetches its facts through PuppetModuleUtil and returns them
 * with the device's certificate name and IP address, answering 404 when either the device or its
 * facts are missing.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.puppetdevice.IPuppetDeviceService;
import com.selnenia.asm.asmcore.asmmanager.client.puppetdevice.PuppetDevice;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.PuppetModuleUtil;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import java.util.Map;

import javax.ws.rs.core.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Reads the facts of a device of the inventory from the deployer (PuppetModuleUtil).
 */
@Service
public class PuppetDeviceService implements IPuppetDeviceService {

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Autowired
    private PuppetModuleUtil puppetModuleUtil;

    @Override
    public PuppetDevice getPuppetDevice(String id) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(id);
        // An unknown id stops here, before any fact lookup, with a 404 that names the id.
        if (device == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        // The certificate name is worked out before the facts are fetched, so that the 404 below
        // can name it.
        String certName = PuppetModuleUtil.toCertificateName(device);
        Map<String, Object> facts = puppetModuleUtil.fetchFactsFromPuppetDB(device);
        // A null result from the fetch is reported as 404 naming the certificate name rather than
        // the inventory id.
        if (facts == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(certName));
        }
        PuppetDevice puppetDevice = new PuppetDevice();
        puppetDevice.setCertName(certName);
        // The host comes from the inventory record, not from the fetched facts.
        puppetDevice.setHost(device.getIpAddress());
        puppetDevice.setFacts(facts);
        return puppetDevice;
    }
}
