/*
 * Holds a discovery provider and its metadata in final fields, exactly as passed, nulls included.
 * The map is not copied, so later changes the caller makes to it show through getMetadata.
 */
package com.selnenia.pg.jraf.api.spi.impl;

import com.selnenia.pg.jraf.api.spi.IDiscoveryProvider;
import com.selnenia.pg.jraf.api.spi.IResourceAdapter;

import java.util.Map;

/**
 * A resource adapter made of a discovery provider and its metadata, as given.
 */
public class ResourceAdapter implements IResourceAdapter {

    private final Map<String, String> metadata;
    private final IDiscoveryProvider discoveryProvider;

    public ResourceAdapter(Map<String, String> metadata, IDiscoveryProvider discoveryProvider) {
        this.metadata = metadata;
        this.discoveryProvider = discoveryProvider;
    }

    @Override
    public IDiscoveryProvider getDiscoveryProvider() {
        return discoveryProvider;
    }

    @Override
    public Map<String, String> getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        // Shows the provider's device type instead of the provider object, and prints null when
        // there is no provider.
        return getClass().getSimpleName() + "(deviceType="
                + (discoveryProvider == null ? null : discoveryProvider.getDeviceType())
                + ",metadata=" + metadata + ")";
    }
}
