package com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository;

import com.selnenia.asm.asmcore.asmmanager.db.FirmwareRepositoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Helpers over the manager's firmware repositories.
 */
@Component
public class FirmwareUtil {

    @Autowired
    private FirmwareRepositoryDAO firmwareRepositoryDAO;

    /**
     * @return the default firmware repository, or null when none is the default
     */
    public FirmwareRepositoryEntity getDefaultRepo() {
        return firmwareRepositoryDAO.getDefaultRepo();
    }

    /**
     * @param id the repository id
     * @return the firmware repository, or null when the id is blank or unknown
     */
    public FirmwareRepositoryEntity getFirmwareRepositoryEntity(String id) {
        if (StringUtils.isBlank(id)) {
            return null;
        }
        return firmwareRepositoryDAO.get(id);
    }
}
