package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A request about a volume of a service: the volume (a new one to create, or an existing one by
 * id, with its new size when it is resized), and for new volumes the templates their names and the
 * names of their datastores are made from (holding "${num}" or "${num_2d}" ... "${num_5d}" for
 * the number, and "${volumeName}" in a datastore name for the volume's name) with the number of
 * volumes to make; for a resize, whether the datastore on the volume grows with it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "VolumeRequest")
public class VolumeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Volume volume;
    private String volumeNameTemplate;
    private String datastoreNameTemplate;
    private int numAutoGenerateVolumes;
    private Boolean resizeDataStore;

    public Volume getVolume() {
        return volume;
    }

    public String getVolumeNameTemplate() {
        return volumeNameTemplate;
    }

    public String getDatastoreNameTemplate() {
        return datastoreNameTemplate;
    }

    public int getNumAutoGenerateVolumes() {
        return numAutoGenerateVolumes;
    }

    public Boolean getResizeDataStore() {
        return resizeDataStore;
    }
}
