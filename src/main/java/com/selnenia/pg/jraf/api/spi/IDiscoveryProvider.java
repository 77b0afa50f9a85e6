package com.selnenia.pg.jraf.api.spi;

import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

/**
 * Discovers the devices of one device type. The registry holds one provider per device type, and
 * the discovery manager hands it each discovery request whose ref type is that device type.
 */
public interface IDiscoveryProvider {

    /**
     * @return the device type this provider discovers, which is also the ref type of the discovery
     *         requests it is given
     */
    String getDeviceType();

    /**
     * Runs one discovery request.
     *
     * @param reqRef the discovery request to run
     * @return the devices found, each under its device key, and the error met for each device that
     *         could not be discovered
     */
    DiscoveryResult discover(IDiscoveryRequestRef reqRef);
}
