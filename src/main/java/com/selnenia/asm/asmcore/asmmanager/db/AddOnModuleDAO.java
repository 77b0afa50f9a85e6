package com.selnenia.asm.asmcore.asmmanager.db;

import com.selnenia.asm.asmcore.asmmanager.db.entity.AddOnModuleEntity;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Storage of the add-on modules (AddOnModuleEntity) in the asm_manager database.
 */
@Repository
public class AddOnModuleDAO {

    private final GenericDAO genericDAO = GenericDAO.getInstance();

    public AddOnModuleEntity saveAddOnModule(AddOnModuleEntity module) {
        return genericDAO.saveOrUpdate(module);
    }

    /**
     * @return the module, or null when there is none with that id
     */
    public AddOnModuleEntity getAddOnModule(String id) {
        return genericDAO.get(AddOnModuleEntity.class, id);
    }

    public List<AddOnModuleEntity> getAddOnModules(List<SortParamParser.SortInfo> sortInfos,
            List<FilterParamParser.FilterInfo> filterInfos, Integer offset, Integer limit) {
        return genericDAO.getAll(AddOnModuleEntity.class, sortInfos, filterInfos, offset, limit);
    }

    /**
     * @return whether there was a module with that id
     */
    public boolean deleteAddOnModule(String id) {
        return genericDAO.delete(AddOnModuleEntity.class, id);
    }
}
