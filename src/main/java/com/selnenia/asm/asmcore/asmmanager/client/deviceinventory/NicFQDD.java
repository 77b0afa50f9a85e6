package com.selnenia.asm.asmcore.asmmanager.client.deviceinventory;

/**
 * The parts of the FQDD of a partition of a network port, such as "NIC.Integrated.1-2-1": the
 * card ("NIC.Integrated.1"), the port on the card ("2") and the partition of the port ("1"). An
 * FQDD without a partition part names the first partition of the port.
 */
public class NicFQDD {

    private static final String FIRST_PARTITION = "1";

    private final String card;
    private final String port;
    private final String partition;

    /**
     * @param fqdd the FQDD of a partition, a port ("NIC.Slot.2-1") or a card ("NIC.Slot.2")
     */
    public NicFQDD(String fqdd) {
        String[] parts = fqdd.split("-");
        this.card = parts[0];
        this.port = parts.length > 1 ? parts[1] : null;
        this.partition = parts.length > 2 ? parts[2] : FIRST_PARTITION;
    }

    /**
     * @return the card the port is on, such as "NIC.Integrated.1"
     */
    public String getCard() {
        return card;
    }

    /**
     * @return the number of the port on its card, or null when the FQDD names a card
     */
    public String getPort() {
        return port;
    }

    /**
     * @return the number of the partition of the port
     */
    public String getPartition() {
        return partition;
    }
}
