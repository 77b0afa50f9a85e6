package com.selnenia.pfxm.inventory.volumes.db;

import java.util.Collection;

public interface DatastoreRepository {

    /**
     * Gets available numbers for the given datastore name regex pattern. The available number sequence will follow the
     * call sequence
     *
     * @param vcenterId    the vcenter Id
     * @param datacenterId the datacenter Id
     * @param nameTemplate the datastore name pattern
     * @param limit        the number of returned numbers
     * @return available numbers
     */
    Collection<Integer> findAvailableNumbersByName(String vcenterId, String datacenterId, String nameTemplate, int limit);
}
