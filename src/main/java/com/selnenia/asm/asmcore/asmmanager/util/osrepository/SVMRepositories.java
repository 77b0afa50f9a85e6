/*
 * Holds, as a plain mutable bean with no logic, a set of repository references gathered in one
 * place: a main OS repository entity, two further repository entities, an OVA path and a firmware
 * repository id. Each getter returns exactly what its setter last stored, and every field starts
 * as null, so callers must handle null for anything not yet set.
 */
package com.selnenia.asm.asmcore.asmmanager.util.osrepository;

import com.selnenia.asm.asmcore.asmmanager.db.entity.OSRepositoryEntity;

public class SVMRepositories {

    /**
     * Primary OS repository record; it stays null until set.
     */
    private OSRepositoryEntity osRepositoryEntity;
    /**
     * Path string kept exactly as given; nothing here checks or resolves it.
     */
    private String ovaPath;
    private OSRepositoryEntity zpprRepoEntity;
    private OSRepositoryEntity yumRepoEntity;
    /**
     * The firmware repository is held only by its id, unlike the three repositories above, which
     * are held as entity objects.
     */
    private String firmwareRepositoryId;

    /**
     * @return the osRepositoryEntity
     */
    public OSRepositoryEntity getOsRepositoryEntity() {
        return osRepositoryEntity;
    }

    /**
     * @param osRepositoryEntity
     *            the osRepositoryEntity to set
     */
    public void setOsRepositoryEntity(OSRepositoryEntity osRepositoryEntity) {
        this.osRepositoryEntity = osRepositoryEntity;
    }

    /**
     * @return the ovaPath
     */
    public String getOvaPath() {
        return ovaPath;
    }

    /**
     * @param ovaPath
     *            the ovaPath to set
     */
    public void setOvaPath(String ovaPath) {
        this.ovaPath = ovaPath;
    }

    /**
     * @return the zpprRepoEntity
     */
    public OSRepositoryEntity getZpprRepoEntity() {
        return zpprRepoEntity;
    }

    /**
     * @param zpprRepoEntity
     *            the zpprRepoEntity to set
     */
    public void setZpprRepoEntity(OSRepositoryEntity zpprRepoEntity) {
        this.zpprRepoEntity = zpprRepoEntity;
    }

    /**
     * @return the yumRepoEntity
     */
    public OSRepositoryEntity getYumRepoEntity() {
        return yumRepoEntity;
    }

    /**
     * @param yumRepoEntity
     *            the yumRepoEntity to set
     */
    public void setYumRepoEntity(OSRepositoryEntity yumRepoEntity) {
        this.yumRepoEntity = yumRepoEntity;
    }

    /**
     * @return the firmwareRepositoryId
     */
    public String getFirmwareRepositoryId() {
        return firmwareRepositoryId;
    }

    /**
     * @param firmwareRepositoryId
     *            the firmwareRepositoryId to set
     */
    public void setFirmwareRepositoryId(String firmwareRepositoryId) {
        this.firmwareRepositoryId = firmwareRepositoryId;
    }

}
