package com.selnenia.pfxm.inventory.volumes.db;

import java.util.Collection;

public interface VolumeRepository {
    /**
     * Gets available numbers for the given volume name regex pattern. The available number sequence will follow the
     * call sequence
     *
     * @param deviceId     the device Id
     * @param nameTemplate the volume name pattern
     * @param limit        the number of returned numbers
     * @return available numbers
     */
    Collection<Integer> findAvailableNumbersByName(String deviceId, String nameTemplate, int limit);
}
