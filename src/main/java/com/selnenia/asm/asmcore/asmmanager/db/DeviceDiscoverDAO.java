package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceDiscoverEntity;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Storage of the discoveries of IP ranges (DeviceDiscoverEntity) in the asm_manager database;
 * deleting one deletes its results (DiscoveryResultDAO) with it. The inventory jobs take it from
 * the Spring context (ASMInventoryJob).
 */
@Repository
public class DeviceDiscoverDAO {

    private final GenericDAO genericDAO = GenericDAO.getInstance();

    /**
     * Adds a discovery, or stores its changes.
     */
    public DeviceDiscoverEntity saveDiscoveryRequest(DeviceDiscoverEntity request) {
        return genericDAO.saveOrUpdate(request);
    }

    /**
     * @return the discovery, or null when there is none with that id
     */
    public DeviceDiscoverEntity getDiscoveryRequest(String id) {
        return genericDAO.get(DeviceDiscoverEntity.class, id);
    }

    public List<DeviceDiscoverEntity> getDiscoveryRequests(List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, Integer offset, Integer limit) {
        return genericDAO.getAll(DeviceDiscoverEntity.class, sortInfos, filterInfos, offset, limit);
    }

    /**
     * @return whether there was a discovery with that id
     */
    public boolean deleteDiscoveryRequest(String id) {
        return genericDAO.delete(DeviceDiscoverEntity.class, id);
    }
}
