package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A virtual switch of the hosts of an existing (brownfield) service and the networks of this
 * manager that its port groups carry.
 */
@XmlRootElement(name = "BrownfieldVDSSetting")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BrownfieldVDSSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The id of the switch in the hypervisor manager. */
    private String id;
    /** The name of the switch. */
    private String name;
    /** The networks of this manager the switch carries. */
    private List<String> networkIds = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getNetworkIds() {
        return networkIds;
    }

    public void setNetworkIds(List<String> networkIds) {
        this.networkIds = networkIds;
    }
}
