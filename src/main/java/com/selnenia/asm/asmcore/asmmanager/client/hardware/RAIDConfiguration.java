package com.selnenia.asm.asmcore.asmmanager.client.hardware;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The RAID configuration a server is given for a server component of a deployment; the server
 * filters receive it with the server they judge. It lists the virtual disks of the server,
 * including the physical disks used as they are (see {@link VirtualDisk#NON_RAID}).
 */
@XmlRootElement(name = "RAIDConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RAIDConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<VirtualDisk> virtualDisks = new ArrayList<>();

    public List<VirtualDisk> getVirtualDisks() {
        return virtualDisks;
    }
}
