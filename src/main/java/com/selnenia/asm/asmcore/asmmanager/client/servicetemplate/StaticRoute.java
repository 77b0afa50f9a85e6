package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A static route a service configures: the network it starts from and the network it leads to
 * (by network id), and the gateway it goes through.
 */
@XmlType(name = "StaticRoute")
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticRoute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String staticRouteSourceNetworkId;
    private String staticRouteDestinationNetworkId;
    private String staticRouteGateway;

    public StaticRoute() {
    }

    public StaticRoute(String staticRouteSourceNetworkId, String staticRouteDestinationNetworkId, String staticRouteGateway) {
        this.staticRouteSourceNetworkId = staticRouteSourceNetworkId;
        this.staticRouteDestinationNetworkId = staticRouteDestinationNetworkId;
        this.staticRouteGateway = staticRouteGateway;
    }

    public String getStaticRouteSourceNetworkId() {
        return staticRouteSourceNetworkId;
    }

    public String getStaticRouteDestinationNetworkId() {
        return staticRouteDestinationNetworkId;
    }

    public String getStaticRouteGateway() {
        return staticRouteGateway;
    }
}
