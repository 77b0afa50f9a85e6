package com.selnenia.pg.asm.identitypool.api.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A range of IPv4 addresses of a static network of the network (identity pool) service, from its
 * first to its last address, both included (dotted quads).
 */
@XmlRootElement(name = "IpRange")
@XmlType(name = "IpRange")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpRange implements Serializable {

    private static final long serialVersionUID = 1L;

    private String startingIp;
    private String endingIp;

    public String getStartingIp() {
        return startingIp;
    }

    public String getEndingIp() {
        return endingIp;
    }
}
