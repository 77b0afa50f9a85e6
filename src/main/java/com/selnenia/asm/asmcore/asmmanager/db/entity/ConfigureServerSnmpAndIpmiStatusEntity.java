package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ConfigureServerSnmpAndIpmiResponseType;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A status row of the alert connector (table configure_server_snmp_ipmi_status): the connector
 * adds one when it starts configuring servers (SNMP and IPMI set-up, test alerts), answers with
 * its id, and updates its status as it works. The manager only reads it.
 */
@Entity
@Table(name = "configure_server_snmp_ipmi_status")
public class ConfigureServerSnmpAndIpmiStatusEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id", nullable = false, updatable = false)
    private BigInteger id;

    @Enumerated(EnumType.STRING)
    @Column(name = "status", nullable = false)
    private ConfigureServerSnmpAndIpmiResponseType status;

    public ConfigureServerSnmpAndIpmiResponseType getStatus() {
        return status;
    }
}
