package com.selnenia.pg.asm.updatepackagemgr.api;

import com.selnenia.pg.asm.updatepackagemgr.db.entity.UpdatePackageEntity;
import com.selnenia.pg.asm.updatepackagemgr.exceptions.UpdatePackageException;

/**
 * Update packages: the packages of a repository's catalog that a server needs, copied (staged)
 * to this machine, from where the servers fetch them.
 */
public interface IUpdatePackageManager {

    /**
     * Saves a new update package with its components.
     *
     * @return the saved package, with its ID
     */
    UpdatePackageEntity createUpdatePackage(UpdatePackageEntity updatePackageEntity) throws UpdatePackageException;

    /**
     * Copies the package of each component of the update package from the repository to this
     * machine and checks it. A component whose package cannot be staged gets the reason; the
     * update package gets status SUCCESS when all were staged, else FAILED.
     *
     * @throws UpdatePackageException there is no such update package, or it cannot be read or saved
     */
    void stageUpdatePackage(String updatePackageId) throws UpdatePackageException;

    /**
     * @throws UpdatePackageException there is no such update package, or it cannot be read
     */
    UpdatePackageEntity getUpdatePackagebyID(String updatePackageId) throws UpdatePackageException;
}
