package com.selnenia.pg.jraf.client.discoverymgr;

import com.selnenia.pg.jraf.client.common.JrafAsyncResponse;

import org.springframework.stereotype.Service;

/**
 * Interface for Discovery Manager Service
 */
@Service
public interface IJrafDiscoveryManagerService {

    /**
     * Executes discover devices using the specified DiscoveryRequest union type.
     * 
     * @param req The DiscoveryRequest union type
     * @return The Request URI for polling the status of the discover
     */
    public JrafAsyncResponse discoverDevicesByRequestRef(JrafDiscoveryRequestRef req);

    /**
     * Executes a device discovery using the specified JrafDiscoveryRequestGroup
     * 
     * @param discReqGroup The discovery request group
     * @return The Request URI for polling the status of the discover
     */
    public JrafAsyncResponse discoverDevicesByRequestGroup(JrafDiscoveryRequestGroup discReqGroup);

    /**
     * Returns the discovery results using the specified discovery id received from a discovery
     * operation.
     * 
     * @param discoveryId The discovery id
     * @return The discovery results
     */
    public JrafDiscoveryResult getDiscoveredDevices(String discoveryId);

    public JrafDiscoveryRequestGroup get(String id);

    public JrafDiscoveryRequestGroup create(JrafDiscoveryRequestGroup reqGroup);

    public void update(String id, JrafDiscoveryRequestGroup reqGroup);

    public void delete(String id);

    public JrafDiscoveryRequestGroupList findAll(String filter);

    public JrafDiscoveryRequestGroupList findByDiscoveryRequestRef(JrafDiscoveryRequestRef discReqRef);
}
