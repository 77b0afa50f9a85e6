/*
 * Declares the contract for reading volume and datastore inventory in pages or by id, refreshing
 * or deleting inventory for one gateway or all gateways, and finding unused numeric name sequences
 * for new volumes and datastores.
 */
package com.selnenia.pfxm.inventory.volumes.service;

import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.DatastoreList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.NumberList;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Volume;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeList;

public interface IVolumesService {

    VolumeList getVolumes(String gatewayId,
                          String nameFilter,
                          int offset,
                          int limit);

    Volume getVolumeById(String volumeId);

    DatastoreList getDatastores(String vcenterId,
                                String deviceId,
                                int offset,
                                int limit);

    Datastore getDatastoreById(String datastoreId);

    void updateInventoryAll();

    void updateInventory(String gatewayId);

    void deleteInventory(String gatewayId);

    /**
     * The result is a NumberList built from the prefix and digit count supplied by the caller,
     * scoped to one gateway.
     */
    NumberList findAvailableVolumeNameSequences(String gatewayId, String namePrefix, int numberLength);

    /**
     * Datastore names are scoped by both vcenterId and dataCenter, while volume names are scoped
     * by gateway alone.
     */
    NumberList findAvailableDatastoreNameSequences(String vcenterId, String dataCenter, String namePrefix, int numberLength);
}
