package com.selnenia.pg.orion.wsman.impl;

import com.selnenia.pg.orion.wsman.IWSManClient;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds HTTP(S) clients with basic authentication for {@code <scheme>://<address>:<port><path>},
 * scheme, port and path taken from the settings unless given.
 */
public class WSManClientFactoryImpl implements IWSManClientFactory {

    private final WSManSettings settings;

    /** A factory with the settings of {@code wsman.properties}, read on first use. */
    public WSManClientFactoryImpl() {
        this(null);
    }

    public WSManClientFactoryImpl(WSManSettings settings) {
        this.settings = settings;
    }

    private WSManSettings settings() {
        return settings != null ? settings : WSManSettings.getInstance();
    }

    @Override
    public IWSManClient getClient(String address, int port, String userName, String password) {
        WSManSettings s = settings();
        if (address == null || address.trim().isEmpty()) {
            throw new IllegalArgumentException("No address given");
        }
        try {
            // URL puts an IPv6 literal in brackets itself
            return new WSManClientImpl(new URL(s.getScheme(), address.trim(), port, s.getPath()), userName, password, s);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid address " + address, e);
        }
    }

    @Override
    public IWSManClient getClient(String address, String userName, String password) {
        return getClient(address, settings().getPort(), userName, password);
    }

    @Override
    public IWSManClient getClient(URL address, String userName, String password) {
        return new WSManClientImpl(address, userName, password, settings());
    }
}
