package com.selnenia.asm.asmcore.asmmanager.client.volumes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Volumes to add to a service: existing volumes of its storage gateway, new volumes, and volumes
 * to generate from name templates.
 */
@XmlRootElement(name = "VolumeActionRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VolumeActionRequest {

    private List<VolumeRequest> existingVolumes = new ArrayList<>();
    private List<VolumeRequest> newVolumes = new ArrayList<>();
    private List<VolumeRequest> autoGenerateVolumes = new ArrayList<>();

    public List<VolumeRequest> getExistingVolumes() {
        return existingVolumes;
    }

    public List<VolumeRequest> getNewVolumes() {
        return newVolumes;
    }

    public List<VolumeRequest> getAutoGenerateVolumes() {
        return autoGenerateVolumes;
    }
}
