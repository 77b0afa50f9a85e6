/*
 * Declares a fresh inventory of one server that is already known: the server is read from its
 * management controller again and its stored inventory is overwritten with what was read.
 */
package com.selnenia.asm.server.api.spi;

import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.jraf.api.ref.IDeviceRef;

/**
 * Re-inventories servers.
 */
public interface IInventoryProvider {

    /**
     * Inventories the server at the address and with the credential it is stored with.
     *
     * @param deviceRef the server's reference
     * @return the server as inventoried
     */
    Server inventoryServer(IDeviceRef deviceRef);

    /**
     * Inventories the server at the given address with the given credential.
     *
     * @param deviceRef the server's reference
     * @param credentialId id of a credential of the server type
     * @param ipAdress address of the server's management controller
     * @return the server as inventoried
     */
    Server inventoryServer(IDeviceRef deviceRef, String credentialId, String ipAdress);
}
