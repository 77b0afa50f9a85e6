/*
 * Maps one row of raid_disk_mapping, which pairs a virtual disk with one physical disk by FQDD, so
 * a virtual disk spanning three physical disks has three rows.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table( name = "raid_disk_mapping")
public class DiskMappingEntity {

    /**
     * Same vdisk_id column that VirtualDiskEntity's physicalDisks join writes, so it holds the
     * owning virtual disk's id; this class keeps no object link back to that disk.
     */
    @Column(name = "vdisk_id")
    private String virtualDiskId;

    @Column(name = "vdisk_fqdd")
    private String virtualDiskFQDD;

    @Column(name = "pdisk_fqdd")
    private String physicalDiskFQDD;

    /**
     * Surrogate uuid key, so nothing here stops the same virtual and physical FQDD pair from
     * appearing in two rows.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id")
    private String id;  // unique ID for every row

    public String getPhysicalDiskFQDD() {
        return physicalDiskFQDD;
    }

    public void setPhysicalDiskFQDD(String physicalDiskFQDD) {
        this.physicalDiskFQDD = physicalDiskFQDD;
    }

    public String getVirtualDiskId() {
        return virtualDiskId;
    }

    public void setVirtualDiskId(String virtualDiskId) {
        this.virtualDiskId = virtualDiskId;
    }

    public String getVirtualDiskFQDD() {
        return virtualDiskFQDD;
    }

    public void setVirtualDiskFQDD(String virtualDiskFQDD) {
        this.virtualDiskFQDD = virtualDiskFQDD;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
