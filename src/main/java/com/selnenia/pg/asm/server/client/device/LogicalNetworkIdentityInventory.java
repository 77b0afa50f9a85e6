package com.selnenia.pg.asm.server.client.device;

import com.selnenia.pg.asm.server.app.db.entity.IdentityType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An identity (such as a MAC address or a WWPN) that a logical network interface of a server
 * carries: its type and its permanent (factory) value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LogicalNetworkIdentityInventory {
    private IdentityType identityType;
    private String permanentIdentity;

    public IdentityType getIdentityType() {
        return identityType;
    }

    public void setIdentityType(IdentityType identityType) {
        this.identityType = identityType;
    }

    public String getPermanentIdentity() {
        return permanentIdentity;
    }

    public void setPermanentIdentity(String permanentIdentity) {
        this.permanentIdentity = permanentIdentity;
    }
}
