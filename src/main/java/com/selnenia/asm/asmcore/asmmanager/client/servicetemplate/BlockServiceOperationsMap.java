/*
 * Wraps one device's table from blocking constant to reason so it can travel through JAXB and
 * serialization; BlockServiceOperations.getReasons iterates one of these for each device.
 */
package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BlockServiceOperationsMap", propOrder = {"blockServiceOperationsMap"})
public class BlockServiceOperationsMap implements Serializable {

    // Starts with an empty EnumMap so getReasons can iterate it without a null check.
    public BlockServiceOperationsMap() {
        this.blockServiceOperationsMap = new EnumMap<>(BlockServiceOperations.class);
    }

    // Stores the given map itself; getReasons calls forEach on it, so it must not be null when
    // passed there.
    public BlockServiceOperationsMap(final EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperationsMap) {
        this.blockServiceOperationsMap = blockServiceOperationsMap;
    }

    public EnumMap<BlockServiceOperations, BlockServiceOperationReason> getBlockServiceOperationsMap() {
        return blockServiceOperationsMap;
    }

    public void setBlockServiceOperationsMap(final EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperationsMap) {
        this.blockServiceOperationsMap = blockServiceOperationsMap;
    }

    private EnumMap<BlockServiceOperations, BlockServiceOperationReason> blockServiceOperationsMap;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockServiceOperationsMap)) return false;
        final BlockServiceOperationsMap that = (BlockServiceOperationsMap) o;
        // EnumMap equality compares keys and reasons entry by entry, so two wrappers with equal
        // tables are equal.
        return Objects.equals(getBlockServiceOperationsMap(), that.getBlockServiceOperationsMap());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getBlockServiceOperationsMap());
    }
}
