package com.selnenia.pg.asm.identitypool.api.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of IP addresses of the network (identity pool) service, as it assigns, releases and
 * filters them.
 */
@XmlRootElement(name = "IpAddressList")
@XmlType(name = "IpAddressList")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpAddressList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<IpAddress> ipAddress = new ArrayList<>();

    public List<IpAddress> getIpAddress() {
        return ipAddress;
    }
}
