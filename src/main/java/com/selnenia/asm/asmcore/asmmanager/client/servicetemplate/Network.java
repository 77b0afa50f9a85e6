package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.selnenia.pg.asm.identitypool.api.common.model.NetworkType;

import java.io.Serializable;
import java.util.Comparator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A network a service template uses, as the template keeps a copy of it: its id, name,
 * description, type and VLAN and, for a static network, its static configuration.
 */
@XmlType(name = "Network")
@XmlAccessorType(XmlAccessType.FIELD)
public class Network implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private NetworkType type;
    private Integer vlanId;
    private boolean isStatic;
    private StaticNetworkConfiguration staticNetworkConfiguration;

    public Network() {
    }

    /**
     * The template's copy of a network of the network (identity pool) service: its id, name,
     * description, type, VLAN and whether it is static. A static network gets an empty static
     * configuration, since the address a component takes on it is recorded with the component.
     */
    public Network(com.selnenia.pg.asm.identitypool.api.network.model.Network network) {
        this.id = network.getId();
        this.name = network.getName();
        this.description = network.getDescription();
        this.type = network.getType();
        this.vlanId = network.getVlanId();
        this.isStatic = network.isStatic();
        if (network.isStatic()) {
            this.staticNetworkConfiguration = new StaticNetworkConfiguration();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public NetworkType getType() {
        return type;
    }

    public void setType(NetworkType type) {
        this.type = type;
    }

    public Integer getVlanId() {
        return vlanId;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public StaticNetworkConfiguration getStaticNetworkConfiguration() {
        return staticNetworkConfiguration;
    }

    public void setStaticNetworkConfiguration(StaticNetworkConfiguration staticNetworkConfiguration) {
        this.staticNetworkConfiguration = staticNetworkConfiguration;
    }

    /**
     * Orders networks by type, in the order the types are declared, and then by name, ignoring
     * case; a network without a type or a name comes after those that have one.
     */
    public static class NetworkTypeAndNameComparator implements Comparator<Network>, Serializable {

        private static final long serialVersionUID = 1L;

        private static final Comparator<Network> ORDER = Comparator
                .comparing(Network::getType, Comparator.nullsLast(Comparator.<NetworkType>naturalOrder()))
                .thenComparing(Network::getName, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER));

        @Override
        public int compare(Network first, Network second) {
            return ORDER.compare(first, second);
        }
    }
}
