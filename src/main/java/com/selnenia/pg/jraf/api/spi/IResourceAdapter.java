package com.selnenia.pg.jraf.api.spi;

import java.util.Map;

/**
 * What a device application registers with the registry: its discovery provider and the metadata
 * that describes it.
 */
public interface IResourceAdapter {

    /**
     * @return the discovery provider of the adapter
     */
    IDiscoveryProvider getDiscoveryProvider();

    /**
     * @return the metadata of the adapter, by name
     */
    Map<String, String> getMetadata();
}
