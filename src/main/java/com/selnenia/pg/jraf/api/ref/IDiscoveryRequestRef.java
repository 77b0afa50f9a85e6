package com.selnenia.pg.jraf.api.ref;

/**
 * A reference to a discovery request that a device application keeps: its id within its ref type,
 * and a name to show. The ref type is also the device type of the discovery provider that runs
 * the request.
 */
public interface IDiscoveryRequestRef {

    /**
     * @return the id of the request within its ref type
     */
    String getRefId();

    /**
     * @return the ref type of the request
     */
    String getRefType();

    /**
     * @return the name to show for the request
     */
    String getDisplayName();
}
