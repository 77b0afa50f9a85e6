package com.selnenia.pg.asm.server.client.device;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A storage controller of a server: its FQDD and product name, its physical disks and the
 * virtual disks (RAID volumes) made of them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Controller {
    private String fqdd;
    private String productName;
    private List<Server.PhysicalDisk> physicalDisks = new ArrayList<>();
    private List<Server.VirtualDisk> virtualDisks = new ArrayList<>();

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

    public List<Server.PhysicalDisk> getPhysicalDisks() {
        return physicalDisks;
    }

    public List<Server.VirtualDisk> getVirtualDisks() {
        return virtualDisks;
    }
}
