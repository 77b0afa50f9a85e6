/*
 * Maps one row of the controller table to a persisted object that holds a storage controller's
 * descriptive values and its links to a server, its virtual disks, its physical disks and its
 * enclosures. The server link loads eagerly through server_ref, which joins on the server's ref_id
 * column rather than on its primary key. The three child collections are owned by each child's
 * controller field and load lazily. They cascade every operation, so saving or deleting a
 * controller saves or deletes its children, and removing a child from a set deletes that child's
 * row. The collection getters create an empty set on first use, so callers can add to them without
 * a null check.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "controller")
public class ControllerEntity  {

    /**
     * Filled by Hibernate's uuid generator when the entity is first persisted, so a new instance
     * has a null id until then.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id")
    private String id;

    @Column(name = "fqdd")
    private String fqdd; // Controller FQDD

    @Column(name = "product_name")
    private String productName; // Controller product name

    @Column(name = "device_description")
    private String deviceDescription; // Device description

    @Column(name = "firmware_version")
    private String firmwareVersion;

    @Column(name = "driver_version")
    private String driverVersion;

    /**
     * Boxed, so a missing slot can be stored and read back as null rather than 0.
     */
    @Column(name = "pci_slot")
    private Integer pciSlot;

    /**
     * Primitive, so a new controller reports 0 until it is set; the shown code never checks it
     * against the size of physicalDisks.
     */
    @Column(name = "num_phys_disks")
    private int numPhysDisks;

    /**
     * Held as text, so callers must parse it before doing any arithmetic on the size.
     */
    @Column(name = "cache_size_in_mb")
    private String cacheSizeInMB;

    /**
     * Eager, so loading a controller, or any disk that loads its controller eagerly, also loads
     * the server row.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name="server_ref", referencedColumnName="ref_id")
    @ForeignKey(name = "controller_server_fk")
    private ServerInventoryEntity server;

    /**
     * Inverse side of the link: the database link comes only from each VirtualDiskEntity's
     * controller field, so a disk added here without setController has no controller_ref saved.
     */
    @OneToMany( mappedBy = "controller", fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<VirtualDiskEntity> virtualDisks;

    @OneToMany( mappedBy = "controller", fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<PhysicalDiskEntity> physicalDisks;

    @OneToMany( mappedBy = "controller", fetch = FetchType.LAZY,
            cascade = CascadeType.ALL, orphanRemoval = true)
    private Set<EnclosureEntity> enclosures;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getDriverVersion() {
        return driverVersion;
    }

    public void setDriverVersion(String driverVersion) {
        this.driverVersion = driverVersion;
    }

    public Integer getPciSlot() {
        return pciSlot;
    }

    public void setPciSlot(Integer pciSlot) {
        this.pciSlot = pciSlot;
    }

    public String getCacheSizeInMB() {
        return cacheSizeInMB;
    }

    public void setCacheSizeInMB(String cacheSizeInMB) {
        this.cacheSizeInMB = cacheSizeInMB;
    }

    public ServerInventoryEntity getServer() {
        return server;
    }

    public void setServer(ServerInventoryEntity server) {
        this.server = server;
    }

    /**
     * Creates the set on first call so the result is never null; a set passed to setPhysicalDisks
     * is returned unchanged.
     */
    public Set<PhysicalDiskEntity> getPhysicalDisks() {
        if (physicalDisks == null) {
            physicalDisks = new HashSet<>();
        }
        return physicalDisks;
    }

    public void setPhysicalDisks(Set<PhysicalDiskEntity> physicalDisks) {
        this.physicalDisks = physicalDisks;
    }

    public Set<VirtualDiskEntity> getVirtualDisks() {
        if (virtualDisks == null) {
            virtualDisks = new HashSet<>();
        }
        return virtualDisks;
    }

    public void setVirtualDisks(Set<VirtualDiskEntity> virtualDisks) {
        this.virtualDisks = virtualDisks;
    }

    /**
     * Same lazy creation as the disk getters, so an empty set rather than null is returned for a
     * controller with no enclosures.
     */
    public Set<EnclosureEntity> getEnclosures() {
        if (enclosures == null) {
            enclosures = new HashSet<>();
        }
        return enclosures;
    }

    public void setEnclosures(Set<EnclosureEntity> enclosures) {
        this.enclosures = enclosures;
    }

    public int getNumPhysDisks() {
        return numPhysDisks;
    }

    public void setNumPhysDisks(int numPhysDisks) {
        this.numPhysDisks = numPhysDisks;
    }
}
