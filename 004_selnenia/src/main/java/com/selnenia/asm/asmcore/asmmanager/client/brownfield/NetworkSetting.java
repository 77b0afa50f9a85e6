package com.selnenia.asm.asmcore.asmmanager.client.brownfield;

import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A network of this manager chosen for a network of an existing (brownfield) environment: its id
 * and type.
 */
@XmlRootElement(name = "NetworkSetting")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NetworkSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    private String networkId;
    private NetworkType networkType;

    public String getNetworkId() {
        return networkId;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }
}
