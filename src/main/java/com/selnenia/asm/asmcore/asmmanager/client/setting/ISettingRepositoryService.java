package com.selnenia.asm.asmcore.asmmanager.client.setting;

/**
 * The manager's named settings: read by name, created, changed and deleted by id.
 */
public interface ISettingRepositoryService {

    /**
     * @return the setting with that name (404 when there is none)
     */
    Setting get(String name);

    /**
     * Changes the name and value of the setting with the given id (404 when there is none; 400
     * without a name; 409 when another setting has the name).
     */
    Setting update(Setting setting, String id);

    /**
     * Adds a setting (400 without a name; 409 when a setting has the name).
     */
    Setting create(Setting setting);

    /**
     * Deletes the setting with the given id (404 when there is none).
     */
    void delete(String id);
}
