/*
 * Wraps storage pools as a paged XML response with the root StoragePools, writing each entry as a
 * StoragePool element. Equality and hashing cover only the list, in order, and ignore paging.
 */
package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "StoragePools")
public class StoragePoolList extends PageableList implements Serializable {

    @XmlElement(name = "StoragePool")
    protected List<StoragePool> StoragePools = new ArrayList<>();

    private static final long serialVersionUID = 10128746475L;

    public StoragePoolList() {
    }

    /**
     * The only array type accepted is a StoragePool[]; any other array throws ClassCastException.
     * A non-array value keeps the empty list, and a null value throws NullPointerException. The
     * list then wraps the array at a fixed size, so adding or removing throws
     * UnsupportedOperationException.
     */
    public StoragePoolList(Object value) {
        if (value.getClass().isArray()) {
            StoragePool[] objects = (StoragePool[]) value;
            StoragePools = Arrays.asList(objects);
        }
    }



    public List<StoragePool> getStoragePools() {
        return StoragePools;
    }

    public void setStoragePools(List<StoragePool> StoragePools) {
        this.StoragePools = StoragePools;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoragePoolList)) return false;
        StoragePoolList that = (StoragePoolList) o;
        return Objects.equals(getStoragePools(), that.getStoragePools());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getStoragePools());
    }
}
