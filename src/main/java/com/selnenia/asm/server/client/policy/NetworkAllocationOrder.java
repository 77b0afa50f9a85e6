/*
 * Lists the two network allocation orders, each paired with the exact string used for it
 * externally.
 */
package com.selnenia.asm.server.client.policy;

import com.wordnik.swagger.annotations.ApiModel;

/**
 * Network Allocation Order enumeration. XML style data type
 */
@ApiModel(value = "Network Allocation Order", description = "Network Allocation Order Enumeration")
public enum NetworkAllocationOrder {

    PARTITION("Partition"),
    PCI("PCI");
    private final String value;

    NetworkAllocationOrder(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * A case-sensitive scan of the constants: "PCI" gives PCI, while "pci" or null matches nothing
     * and throws IllegalArgumentException carrying the input.
     */
    public static NetworkAllocationOrder fromValue(String v) {
        for (NetworkAllocationOrder c: NetworkAllocationOrder.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
