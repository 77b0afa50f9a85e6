package com.selnenia.asm.asmcore.asmmanager.client.addonmodule;

import java.util.List;

/**
 * The add-on modules of the manager, each a stored module file.
 */
public interface IAddOnModuleService {

    /**
     * Stores a copy of the module file the module's filePath names and adds the module.
     *
     * @return the module, its filePath naming the stored copy
     */
    AddOnModule createAddOnModule(AddOnModule addOnModule);

    /**
     * @return the module (404 when there is none)
     */
    AddOnModule getAddOnModule(String id);

    /**
     * @return the page of the modules that match the filters, sorted as asked
     */
    AddOnModule[] getAddOnModules(String sort, List<String> filter, Integer offset, Integer limit);

    /**
     * Removes the module and its stored file (404 when there is no such module).
     */
    void deleteAddOnModule(String id);
}
