/*
 * Declares create, read, update and delete operations for server discovery requests, each
 * addressed by a string id, except creation, which takes and returns a request object.
 */
package com.selnenia.pg.asm.server.client.discovery;

public interface IServerDiscoveryRequestService {
    ServerDiscoveryRequest[] getDiscoveryRequests();

    ServerDiscoveryRequest getDiscoveryRequest(String discoveryRequestId);

    ServerDiscoveryRequest createDiscoveryRequest(ServerDiscoveryRequest discoveryRequest);

    void updateDiscoveryRequest(String discoveryRequestId, ServerDiscoveryRequest discoveryRequest);

    void deleteDiscoveryRequest(String discoveryRequestId);
}
