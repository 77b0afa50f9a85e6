package com.selnenia.asm.asmcore.asmmanager.client.hardware;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A virtual disk of a server's RAID configuration: its RAID level ({@value #NON_RAID} for a
 * physical disk that is used as it is, outside any RAID volume), the kind of its drives and the
 * FQDDs of the physical disks it is made of.
 */
@XmlType(name = "VirtualDisk")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VirtualDisk implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The RAID level of a physical disk that is used as it is. */
    public static final String NON_RAID = "nonraid";

    private String raidLevel;
    private DiskType mediaType;
    private List<String> physicalDisks = new ArrayList<>();

    public String getRaidLevel() {
        return raidLevel;
    }

    public void setRaidLevel(String raidLevel) {
        this.raidLevel = raidLevel;
    }

    /**
     * @return the kind of the drives, or null when it is not known
     */
    public DiskType getMediaType() {
        return mediaType;
    }

    public void setMediaType(DiskType mediaType) {
        this.mediaType = mediaType;
    }

    public List<String> getPhysicalDisks() {
        return physicalDisks;
    }
}
