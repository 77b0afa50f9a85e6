/*
 * Declares running one discovery request, chosen by id, against one server id.
 */
package com.selnenia.pg.asm.server.client.discovery;

public interface IServerDiscoveryService {
    ServerDiscoveryResponse runDiscoveryRequest(String discoveryRequestId, String serverId);
}
