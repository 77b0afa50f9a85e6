package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.DiscoveryResultEntity;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Storage of the results of the discovery runs in the asm_manager database, one per address of a
 * discovery (DeviceDiscoverDAO); the inventory jobs take it from the Spring context
 * (ASMInventoryJob).
 */
@Repository
public class DiscoveryResultDAO {

    private final GenericDAO genericDAO = GenericDAO.getInstance();

    public DiscoveryResultEntity createDiscoveryResult(DiscoveryResultEntity result) {
        return genericDAO.saveOrUpdate(result);
    }

    /**
     * @return the results of the discovery with that id
     */
    public List<DiscoveryResultEntity> getDiscoveryResults(String parentJobId) {
        return genericDAO.getForEquals(Collections.singletonMap("parentJobId", parentJobId),
                DiscoveryResultEntity.class);
    }
}
