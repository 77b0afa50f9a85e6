package com.selnenia.pg.orion.wsman;

import com.selnenia.pg.orion.wsman.impl.IWSManClientFactory;
import com.selnenia.pg.orion.wsman.impl.WSManClientFactoryImpl;

/**
 * Static entry point for opening WS-Management sessions. It hands each call on to an
 * {@link IWSManClientFactory}, by default one that builds HTTP(S) clients from the settings in
 * {@code wsman.properties}; another factory can be put in its place, for instance by a test.
 */
public final class WSManClientFactory {

    private static volatile IWSManClientFactory factory;

    private WSManClientFactory() {
    }

    /**
     * Opens a session with the management service at the given host name or IP address, with
     * basic authentication. Scheme, port and path come from the settings.
     */
    public static IWSManClient getClient(String address, String userName, String password) {
        return getFactory().getClient(address, userName, password);
    }

    /** The factory in use; the default one is built on first use. */
    public static IWSManClientFactory getFactory() {
        IWSManClientFactory ret = factory;
        if (ret == null) {
            synchronized (WSManClientFactory.class) {
                if (factory == null) {
                    factory = new WSManClientFactoryImpl();
                }
                ret = factory;
            }
        }
        return ret;
    }

    /** Puts another factory in place; null goes back to the default one. */
    public static void setFactory(IWSManClientFactory newFactory) {
        factory = newFactory;
    }
}
