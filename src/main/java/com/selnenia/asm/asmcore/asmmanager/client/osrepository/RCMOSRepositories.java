package com.selnenia.asm.asmcore.asmmanager.client.osrepository;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The OS images a firmware package brings, as its repositories descriptor lists them (images,
 * each with its path under the package's os directory).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RCMOSRepositories {

    private List<OSRepository> images = new ArrayList<>();

    public List<OSRepository> getImages() {
        return images;
    }

    public void setImages(List<OSRepository> images) {
        this.images = images;
    }
}
