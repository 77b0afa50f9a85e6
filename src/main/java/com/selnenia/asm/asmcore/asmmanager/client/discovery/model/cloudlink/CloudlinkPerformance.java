/*
 * Carries one snapshot of host resource figures read from JSON by Jackson: free and total file
 * space, physical memory and swap, load average, CPU load and processor count. Every field is a
 * primitive, so absent keys stay 0 and nothing is dropped on write despite NON_NULL. Equality
 * looks only at capacity fields (the processor count and the three totals), so snapshots with the
 * same capacity are equal even when free space or load differ.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.cloudlink;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CloudlinkPerformance {



    /**
     * Sizes are longs, so values beyond the int limit of 2147483647 still fit. No unit is applied
     * or checked here.
     */
    @JsonProperty("free_file_space")
    private long freeFileSpace;

    @JsonProperty("free_physical_memory_size")
    private long freePhysicalMemorySize;

    @JsonProperty("free_swap_space_size")
    private long freeSwapSpace;

    @JsonProperty("load_average")
    private int loadAverage;

    /**
     * A float taken from the input unchanged, with no bounds check.
     */
    @JsonProperty("system_cpu_load")
    private float systemCpuLoad;

    @JsonProperty("available_processors")
    private int availableProcessors;

    @JsonProperty("total_file_space")
    private long totalFileSpace;

    @JsonProperty("total_physical_memory_size")
    private long totalPhysicalMemory;

    @JsonProperty("total_swap_space_size")
    private long totalSwapSpace;

    public long getFreeFileSpace() {
        return freeFileSpace;
    }

    public void setFreeFileSpace(long freeFileSpace) {
        this.freeFileSpace = freeFileSpace;
    }

    public long getFreePhysicalMemorySize() {
        return freePhysicalMemorySize;
    }

    public void setFreePhysicalMemorySize(long freePhysicalMemorySize) {
        this.freePhysicalMemorySize = freePhysicalMemorySize;
    }

    public long getFreeSwapSpace() {
        return freeSwapSpace;
    }

    public void setFreeSwapSpace(long freeSwapSpace) {
        this.freeSwapSpace = freeSwapSpace;
    }

    public int getLoadAverage() {
        return loadAverage;
    }

    public void setLoadAverage(int loadAverage) {
        this.loadAverage = loadAverage;
    }

    public float getSystemCpuLoad() {
        return systemCpuLoad;
    }

    public void setSystemCpuLoad(float systemCpuLoad) {
        this.systemCpuLoad = systemCpuLoad;
    }

    public int getAvailableProcessors() {
        return availableProcessors;
    }

    public void setAvailableProcessors(int availableProcessors) {
        this.availableProcessors = availableProcessors;
    }

    public long getTotalFileSpace() {
        return totalFileSpace;
    }

    public void setTotalFileSpace(long totalFileSpace) {
        this.totalFileSpace = totalFileSpace;
    }

    public long getTotalPhysicalMemory() {
        return totalPhysicalMemory;
    }

    public void setTotalPhysicalMemory(long totalPhysicalMemory) {
        this.totalPhysicalMemory = totalPhysicalMemory;
    }

    public long getTotalSwapSpace() {
        return totalSwapSpace;
    }

    public void setTotalSwapSpace(long totalSwapSpace) {
        this.totalSwapSpace = totalSwapSpace;
    }

    /**
     * The getClass comparison means only exact CloudlinkPerformance instances can be equal. For
     * example, two snapshots with 4 processors and identical totals, one with freeFileSpace 100
     * and the other 200, are equal because free values, loadAverage and systemCpuLoad are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CloudlinkPerformance that = (CloudlinkPerformance) o;
        return availableProcessors == that.availableProcessors &&
                totalFileSpace == that.totalFileSpace &&
                totalPhysicalMemory == that.totalPhysicalMemory &&
                totalSwapSpace == that.totalSwapSpace;
    }

    /**
     * Hashes only the file and memory totals, a subset of what equals compares, so equal objects
     * always share a hash. Objects that differ only in processors or swap collide but stay
     * unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getTotalFileSpace(), getTotalPhysicalMemory());
    }

    /**
     * Prints every field, including the ones equals ignores.
     */
    @Override
    public String toString() {
        return "CloudlinkPerformance{" +
                "freeFileSpace=" + freeFileSpace +
                ", freePhysicalMemorySize=" + freePhysicalMemorySize +
                ", freeSwapSpace=" + freeSwapSpace +
                ", loadAverage=" + loadAverage +
                ", systemCpuLoad=" + systemCpuLoad +
                ", availableProcessors=" + availableProcessors +
                ", totalFileSpace=" + totalFileSpace +
                ", totalPhysicalMemory=" + totalPhysicalMemory +
                ", totalSwapSpace=" + totalSwapSpace +
                '}';
    }
}
