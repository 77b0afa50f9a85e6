/*
 * Maps one row of the enclosure table to a Hibernate entity, with a generated UUID string key,
 * descriptive columns and an eagerly loaded link to the owning controller row. Equality and
 * hashing use only fqdd.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "enclosure")
public class EnclosureEntity
{

    /**
     * Hibernate's uuid generator fills the id on save, so new instances can leave it null.
     */
    @Id
    @GeneratedValue(generator = "system-uuid" )
    @GenericGenerator(name = "system-uuid", strategy = "uuid" )
    @Column(name = "id")
    private String id;

    @Column(name = "fqdd")
    private String fqdd;

    @Column(name = "product_name")
    private String productName;

    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    @Column(name = "slot_count")
    private int slotCount;

    @Column(name = "firmware_version")
    protected String firmwareVersion;
    
    /**
     * Loaded together with the enclosure because of EAGER fetching; the controller_ref column
     * holds the referenced controller id.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn (name = "controller_ref", referencedColumnName ="id" )
    private ControllerEntity controller;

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

    public ControllerEntity getController() {
        return controller;
    }

    public void setController(ControllerEntity controller) {
        this.controller = controller;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public void setSlotCount(Long slotCount) {
        this.slotCount = (slotCount == null) ? 0 : slotCount.intValue();
    }
    
    public String getFirmwareVersion() {
        return firmwareVersion;
    }
    
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
    /**
     * Two enclosures are equal when their fqdd strings match, whatever their ids or other fields,
     * so fqdd must be set before an instance is compared or placed in a hashed collection.
     */
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        
        EnclosureEntity that = (EnclosureEntity)o;
        
        if(!fqdd.equals(that.fqdd))
        {
            return false;
        }
        
        return true;
    }

    /**
     * Consistent with equals because both use fqdd alone; changing fqdd while the entity is held
     * in a HashSet or as a HashMap key leaves it filed under the old hash.
     */
    @Override
    public int hashCode()
    {
        return fqdd.hashCode();
    }
}
