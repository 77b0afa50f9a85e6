package com.selnenia.pg.asm.identitypool.api.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An IP address of a network of the network (identity pool) service (a dotted quad).
 */
@XmlRootElement(name = "IpAddress")
@XmlType(name = "IpAddress")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ipAddress;

    public String getIpAddress() {
        return ipAddress;
    }
}
