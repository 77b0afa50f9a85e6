package com.selnenia.pg.jraf.api.discovery;

import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

import java.util.Set;

/**
 * A named group of discovery requests, discovered together.
 */
public interface IDiscoveryRequestGroup {

    /**
     * @return the unique name of the group
     */
    String getName();

    /**
     * @return the name to show for the group
     */
    String getDisplayName();

    /**
     * @return the discovery requests of the group
     */
    Set<IDiscoveryRequestRef> getDiscoveryRequestRefs();
}
