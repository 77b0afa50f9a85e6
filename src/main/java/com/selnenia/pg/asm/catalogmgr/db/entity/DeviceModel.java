package com.selnenia.pg.asm.catalogmgr.db.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The name of the server model a firmware bundle is for, as the catalog gives it (for example
 * "RS-2200 Rack Server"). Two models are equal when their names are.
 */
@Embeddable
public class DeviceModel implements Serializable {
    private static final long serialVersionUID = 3419087265133370215L;

    @Column(name = "model_name")
    private String name;

    protected DeviceModel() {
    }

    public DeviceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceModel && Objects.equals(name, ((DeviceModel) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
