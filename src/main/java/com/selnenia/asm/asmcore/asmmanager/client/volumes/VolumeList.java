/*
 * Holds one page of volumes, serialized through fields under the VolumeList root element. Equality
 * uses only the volumes.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One page of the volumes inventory.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "VolumeList")
public class VolumeList extends PageableList implements Serializable {

    /**
     * Each volume of the list is written as its own element named Volumes.
     */
    @XmlElement(name = "Volumes")
    protected List<Volume> volumes = new ArrayList<>();

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1011L;

    public List<Volume> getVolumes() {
        return volumes;
    }

    public void setVolumes(List<Volume> volumes) {
        this.volumes = volumes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VolumeList)) return false;
        VolumeList that = (VolumeList) o;
        // Compares only the volumes and nothing inherited from the superclass, so two pages with
        // the same volumes are equal whatever else they hold.
        return Objects.equals(getVolumes(), that.getVolumes());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getVolumes());
    }
}
