package com.selnenia.pg.asm.identitypool.api.common.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The purpose of a network of the network (identity pool) service: a public or private LAN, the
 * PXE boot network, a hypervisor management or migration network, or a storage management or data
 * network. The service names a type by its constant name, which is also its value.
 */
@XmlType(name = "NetworkType")
@XmlEnum
public enum NetworkType {

    PUBLIC_LAN,
    PRIVATE_LAN,
    PXE,
    HYPERVISOR_MANAGEMENT,
    HYPERVISOR_MIGRATION,
    SCALEIO_MANAGEMENT,
    SCALEIO_DATA,
    SCALEIO_DATA_SDS,
    SCALEIO_DATA_SDC,
    SCALEIO_DATA_REPLICATION;

    /**
     * The name by which the network service knows this type: the constant name, so the value of
     * each storage data type starts with the value of the plain storage data type.
     *
     * @return the constant name
     */
    public String value() {
        return name();
    }
}
