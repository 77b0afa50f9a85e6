/*
 * Declares running one discovery request, chosen by its ref type and ref id.
 */
package com.selnenia.pg.asm.server.client.discovery;

public interface IServerDiscoveryService {
    ServerDiscoveryResponse runDiscoveryRequest(String refType, String refId);
}
