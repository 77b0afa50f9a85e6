package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.IDeviceInventoryService;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The manager's device inventory service over the device inventory table (DeviceInventoryDAO).
 */
@Service
public class DeviceInventoryService implements IDeviceInventoryService {

    private static final Logger logger = Logger.getLogger(DeviceInventoryService.class);

    /** The properties a list may be ordered by and filtered on. */
    static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList("refId", "displayName", "serviceTag",
            "ipAddress", "deviceType", "puppetCertName", "state", "createdDate", "updatedDate"));

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    @Override
    public ManagedDevice[] getAllDeviceInventory(String sort, List<String> filter, Integer offset, Integer limit) {
        List<SortParamParser.SortInfo> sortInfos = new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        List<DeviceInventoryEntity> devices = deviceInventoryDAO.getAllDeviceInventory(sortInfos, filterInfos, offset,
                limit);
        logger.debug("Device inventory list: " + devices.size() + " devices");
        return devices.stream().map(DeviceInventoryService::toManagedDevice).toArray(ManagedDevice[]::new);
    }

    @Override
    public ManagedDevice getDeviceInventory(String refId) {
        DeviceInventoryEntity device = deviceInventoryDAO.getDeviceInventory(refId);
        return device == null ? null : toManagedDevice(device);
    }

    private static ManagedDevice toManagedDevice(DeviceInventoryEntity entity) {
        ManagedDevice device = new ManagedDevice();
        device.setRefId(entity.getRefId());
        device.setDisplayName(entity.getDisplayName());
        device.setServiceTag(entity.getServiceTag());
        device.setIpAddress(entity.getIpAddress());
        device.setDeviceType(entity.getDeviceType());
        device.setPuppetCertName(entity.getPuppetCertName());
        device.setState(entity.getState());
        device.setFacts(entity.getFacts());
        device.setCreatedDate(entity.getCreatedDate());
        device.setUpdatedDate(entity.getUpdatedDate());
        return device;
    }
}
