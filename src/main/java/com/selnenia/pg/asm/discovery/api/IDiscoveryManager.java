/*
 * Contract for a discovery service. It runs device discovery either for one request reference or
 * for a request group, and returns a DiscoveryResult. It also exposes the DAO that stores request
 * groups and holds arbitrary named properties.
 */
package com.selnenia.pg.asm.discovery.api;

import com.selnenia.pg.asm.discovery.exception.PropertyNotFoundException;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

public interface IDiscoveryManager {
    public DiscoveryResult discoverDevicesByRequestRef(IDiscoveryRequestRef reqRef);


    public DiscoveryResult discoverDevicesByRequestGroup(IDiscoveryRequestGroup reqGroup);

    
    public IDiscoveryRequestGroupDAO getDiscoveryRequestGroupDAO();
    
    public void setProperty(String propertyName,
			    Object value);

    Object getProperty(String propertyName)
	throws PropertyNotFoundException;
}
