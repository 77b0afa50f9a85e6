package com.selnenia.pg.asm.identitypool.api.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The addressing of a static network of the network (identity pool) service: its subnet mask and
 * the ranges of addresses that the service hands out on it.
 */
@XmlRootElement(name = "StaticNetworkConfiguration")
@XmlType(name = "StaticNetworkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class StaticNetworkConfiguration implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subnet;
    private List<IpRange> ipRange;

    public String getSubnet() {
        return subnet;
    }

    public List<IpRange> getIpRange() {
        return ipRange;
    }
}
