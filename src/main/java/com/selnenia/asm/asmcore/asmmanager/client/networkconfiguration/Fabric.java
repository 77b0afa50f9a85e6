/*
 * Describes one network card, its name, whether it is on, and its ports, for XML through JAXB
 * field access and for Java serialization.
 */
package com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A network interface card of a server's network configuration, with its ports.
 */
@XmlType(name = "Fabric")
@XmlAccessorType(XmlAccessType.FIELD)
public class Fabric implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Defaults to true, so a card whose input lacks this value counts as enabled;
     * NetworkConfiguration.getUsedInterfaces keeps only the ports of cards where it is true.
     */
    private boolean enabled = true;
    private List<Interface> interfaces = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Interface> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<Interface> interfaces) {
        this.interfaces = interfaces;
    }
}
