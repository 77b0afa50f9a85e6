package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A firmware or software component a firmware repository offers (table
 * firmware_repository_component): the component id the devices know it by, its name, whether it
 * is firmware or software (componentType, FirmwareDeviceInventoryEntity.TYPE_FIRMWARE or
 * TYPE_SOFTWARE), the version the repository asks for and the path of the package in the
 * repository that installs it (null when the repository only names the version).
 */
@Entity
@Table(name = "firmware_repository_component")
public class FirmwareRepositoryComponentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "firmware_repository_id", nullable = false)
    private String firmwareRepositoryId;

    @Column(name = "name")
    private String name;

    @Column(name = "component_id", nullable = false)
    private String componentId;

    @Column(name = "component_type", nullable = false)
    private String componentType = FirmwareDeviceInventoryEntity.TYPE_FIRMWARE;

    @Column(name = "version")
    private String version;

    @Column(name = "path")
    private String path;

    public String getId() {
        return id;
    }

    public String getFirmwareRepositoryId() {
        return firmwareRepositoryId;
    }

    public String getName() {
        return name;
    }

    public String getComponentId() {
        return componentId;
    }

    /**
     * @return FirmwareDeviceInventoryEntity.TYPE_FIRMWARE or TYPE_SOFTWARE
     */
    public String getComponentType() {
        return componentType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * @return the path of the package in the repository, or null when it has none
     */
    public String getPath() {
        return path;
    }
}
