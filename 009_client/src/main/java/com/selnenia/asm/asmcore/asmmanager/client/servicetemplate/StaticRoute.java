package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A static route a service configures: the network it leads to (by network id).
 */
@XmlType(name = "StaticRoute")
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticRoute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String staticRouteDestinationNetworkId;

    public String getStaticRouteDestinationNetworkId() {
        return staticRouteDestinationNetworkId;
    }
}
