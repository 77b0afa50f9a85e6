/*
 * Wraps a list of Datastore objects as a paged XML response. Because JAXB reads fields directly,
 * the list is written under the element name Datastores. Equality and hashing cover only the list,
 * not the inherited paging.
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
@XmlRootElement(name = "DatastoreList")
public class DatastoreList extends PageableList implements Serializable {

    @XmlElement(name = "Datastores")
    protected List<Datastore> datastores = new ArrayList<>();

    private static final long serialVersionUID = 1012L;

    public DatastoreList() {
    }

    /**
     * Copies the elements into the list this object owns, so later changes to the argument do not
     * show here. A null argument leaves the list empty.
     */
    public DatastoreList(List<Datastore> deviceList) {
        if (deviceList != null) {
            datastores.addAll(deviceList);
        }
    }

    /**
     * The only array type accepted is a Datastore[]; any other array throws ClassCastException. A
     * non-array value leaves the list empty, and a null value throws NullPointerException. The
     * array-backed list has a fixed size, so adding or removing throws
     * UnsupportedOperationException.
     */
    public DatastoreList(Object value) {
        if (value.getClass().isArray()) {
            Datastore[] objects = (Datastore[]) value;
            datastores = Arrays.asList(objects);
        }
    }


    public List<Datastore> getDatastores() {
        return datastores;
    }

    public void setDatastores(List<Datastore> datastores) {
        this.datastores = datastores;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DatastoreList)) return false;
        DatastoreList that = (DatastoreList) o;
        return Objects.equals(getDatastores(), that.getDatastores());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDatastores());
    }
}
