package com.selnenia.asm.asmcore.asmmanager.client.discovery;

import java.util.List;

/**
 * The manager's service that discovers the devices of ranges of IP addresses; the inventory jobs
 * take it from the Spring context (ASMInventoryJob).
 */
public interface IDiscoverIPRangeDevicesService {

    /**
     * Starts the discovery of the servers in the request's ranges, in the background; the servers
     * found join the inventory (400 for a request without a valid range or server credential).
     *
     * @return the request with the id by which it is followed
     */
    DiscoveryRequest deviceIPRangeDiscoveryRequest(DiscoveryRequest discoveryRequest);

    /**
     * Lists the servers that answer in the request's ranges, without adding them anywhere.
     *
     * @return the request with the devices found
     */
    DiscoveryRequest listDevicesForIPRangeDiscoveryRequest(DiscoveryRequest discoveryRequest);

    /**
     * @return the request (404 when there is none)
     */
    DiscoveryRequest getDiscoveryRequest(String id);

    /**
     * Deletes a request with its results (404 when there is none).
     */
    void deleteDiscoveryResult(String id);

    DiscoveryRequest[] getDiscoveryRequests(String sort, List<String> filter, Integer offset, Integer limit);

    /**
     * @return the result of the request (404 when there is none)
     */
    DiscoveryResult getDiscoveryResult(String id);
}
