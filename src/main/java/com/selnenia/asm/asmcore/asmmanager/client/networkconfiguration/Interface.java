/*
 * Describes one port of a card, by its FQDD, and the ordered list of its partitions, for XML
 * through JAXB field access and for Java serialization.
 */
package com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A port of a network interface card (by its FQDD), with its partitions in order.
 */
@XmlType(name = "Interface")
@XmlAccessorType(XmlAccessType.FIELD)
public class Interface implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fqdd;
    private List<Partition> partitions = new ArrayList<>();

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    /**
     * Returns the list itself, so a caller that changes it changes the port's partitions in place.
     */
    public List<Partition> getPartitions() {
        return partitions;
    }

    public void setPartitions(List<Partition> partitions) {
        this.partitions = partitions;
    }
}
