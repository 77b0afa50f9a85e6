/*
 * The client side of a server's logical network interfaces. Its network mode says what traffic a
 * port carries, as a bit set of LAN, iSCSI and FCoE; each combination of bits is one constant, in
 * the order of its value, because the inventory stores the mode by ordinal.
 */
package com.selnenia.pg.asm.server.client.device;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Logical network interface of a server: a partition of a network port, by its FQDD (such as
 * "NIC.Integrated.1-1-1"), with the product and vendor names of its card and the identities (MAC
 * addresses ...) it carries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LogicalNetworkInterface {

    private String fqdd;
    private String productName;
    private String vendorName;
    private List<LogicalNetworkIdentityInventory> identityList = new ArrayList<>();

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public List<LogicalNetworkIdentityInventory> getIdentityList() {
        return identityList;
    }

    /**
     * What a port carries. value() is the bit set (LAN 1, iSCSI 2, FCoE 4) and equals the ordinal,
     * so do not reorder the constants.
     */
    public enum NetworkMode {
        NONE(0),
        LAN(1),
        ISCSI(2),
        LAN_ISCSI(3),
        FCOE(4),
        LAN_FCOE(5),
        ISCSI_FCOE(6),
        LAN_ISCSI_FCOE(7);

        private final int value;

        NetworkMode(int value) {
            this.value = value;
        }

        /**
         * @return the bit set of the mode
         */
        public int value() {
            return value;
        }

        /**
         * @param value a bit set of LAN (1), iSCSI (2) and FCoE (4)
         * @return the mode of that bit set
         * @throws IllegalArgumentException when the value has other bits
         */
        public static NetworkMode valueOf(int value) {
            for (NetworkMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            throw new IllegalArgumentException("No network mode with value " + value);
        }
    }
}
