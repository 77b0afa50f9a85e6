/*
 * Maps one row of processor_inventory: one CPU of a server, with its FQDD, model, manufacturer,
 * core counts and clock speeds. server_ref holds the server's ref id; it is also the join column
 * of ServerInventoryEntity's processorList. A transient presence flag, true in memory by default,
 * lets discovery mark the stored processors that are gone; it is never stored.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "processor_inventory")
public class ProcessorEntity {

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id")
    private String id;

    @Column(name = "server_ref")
    private String serverRef;

    @Column(name = "fqdd")
    private String fqdd;

    @Column(name = "model")
    private String model;

    @Column(name = "manufacturer")
    private String manufacturer;

    @Column(name = "cores")
    private int cores;

    @Column(name = "enabled_cores")
    private int enabledCores;

    @Column(name = "current_clock_speed")
    private int currentClockSpeed; // MHz

    @Column(name = "max_clock_speed")
    private int maxClockSpeed; // MHz

    @Transient
    private boolean bPresent = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_ref() {
        return serverRef;
    }

    public void setServer_ref(String serverRef) {
        this.serverRef = serverRef;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getCores() {
        return cores;
    }

    public void setCores(int cores) {
        this.cores = cores;
    }

    public int getEnabledCores() {
        return enabledCores;
    }

    public void setEnabledCores(int enabledCores) {
        this.enabledCores = enabledCores;
    }

    public int getCurrentClockSpeed() {
        return currentClockSpeed;
    }

    public void setCurrentClockSpeed(int currentClockSpeed) {
        this.currentClockSpeed = currentClockSpeed;
    }

    public int getMaxClockSpeed() {
        return maxClockSpeed;
    }

    public void setMaxClockSpeed(int maxClockSpeed) {
        this.maxClockSpeed = maxClockSpeed;
    }

    public boolean isbPresent() {
        return bPresent;
    }

    public void setbPresent(boolean bPresent) {
        this.bPresent = bPresent;
    }
}
