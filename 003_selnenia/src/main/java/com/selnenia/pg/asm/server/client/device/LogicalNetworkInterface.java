/*
 * The client side of a server's logical network interfaces. Its network mode says what traffic a
 * port carries, as a bit set of LAN, iSCSI and FCoE; each combination of bits is one constant, in
 * the order of its value, because the inventory stores the mode by ordinal.
 */
package com.selnenia.pg.asm.server.client.device;

/**
 * Logical network interface of a server.
 */
public class LogicalNetworkInterface {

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
