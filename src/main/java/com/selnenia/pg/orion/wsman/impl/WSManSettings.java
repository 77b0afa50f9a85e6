package com.selnenia.pg.orion.wsman.impl;

import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.wsman.WSManRuntimeException;

import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The WS-Management client's settings, read from {@code wsman.properties} on the class path with
 * the overlay of a file of that name in the working directory or its {@code config} folder. The
 * scheme and port must be given there; the other values have defaults.
 */
public final class WSManSettings {

    public static final String FILE_NAME = "wsman.properties";

    private static final Logger LOGGER = Logger.getLogger(WSManSettings.class);

    private static volatile WSManSettings instance;

    private final String scheme;
    private final int port;
    private final String path;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final int operationTimeoutSeconds;
    private final int maxElements;
    private final boolean trustAllCertificates;
    private final long powerPollIntervalMillis;
    private final int powerPollAttempts;

    /**
     * Settings from the given properties.
     *
     * @throws IllegalArgumentException wsman.scheme or wsman.port is missing or not valid
     */
    public WSManSettings(Properties p) {
        scheme = p.getProperty("wsman.scheme", "").trim().toLowerCase();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IllegalArgumentException("wsman.scheme must be http or https, not '" + scheme + "'");
        }
        String portText = p.getProperty("wsman.port");
        if (portText == null) {
            throw new IllegalArgumentException("wsman.port is not set");
        }
        port = Integer.parseInt(portText.trim());
        if (port <= 0 || port > 65535) {
            throw new IllegalArgumentException("wsman.port is out of range: " + port);
        }
        String pathText = p.getProperty("wsman.path", "/wsman").trim();
        path = pathText.startsWith("/") ? pathText : "/" + pathText;
        connectTimeoutMillis = intOf(p, "wsman.connectTimeoutMillis", 10000);
        readTimeoutMillis = intOf(p, "wsman.readTimeoutMillis", 120000);
        operationTimeoutSeconds = intOf(p, "wsman.operationTimeoutSeconds", 60);
        maxElements = Math.max(1, intOf(p, "wsman.maxElements", 50));
        trustAllCertificates = Boolean.parseBoolean(p.getProperty("wsman.trustAllCertificates", "false").trim());
        powerPollIntervalMillis = intOf(p, "wsman.power.pollIntervalMillis", 5000);
        powerPollAttempts = Math.max(1, intOf(p, "wsman.power.pollAttempts", 60));
    }

    private static int intOf(Properties p, String key, int defaultValue) {
        String v = p.getProperty(key);
        return v == null || v.trim().isEmpty() ? defaultValue : Integer.parseInt(v.trim());
    }

    /**
     * The settings file's values, read once.
     *
     * @throws WSManRuntimeException the file cannot be read or lacks the scheme or port
     */
    public static WSManSettings getInstance() {
        WSManSettings ret = instance;
        if (ret == null) {
            synchronized (WSManSettings.class) {
                if (instance == null) {
                    try {
                        instance = new WSManSettings(ConfigurationUtils.resolveAndReadPropertiesFile(FILE_NAME,
                                WSManSettings.class.getClassLoader()));
                    } catch (IOException | IllegalArgumentException e) {
                        LOGGER.error("Cannot read the WS-Management settings from " + FILE_NAME, e);
                        throw new WSManRuntimeException(e);
                    }
                }
                ret = instance;
            }
        }
        return ret;
    }

    public String getScheme() {
        return scheme;
    }

    public int getPort() {
        return port;
    }

    public String getPath() {
        return path;
    }

    public int getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    public int getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    /** The wsman:OperationTimeout sent with each request. */
    public int getOperationTimeoutSeconds() {
        return operationTimeoutSeconds;
    }

    /** The most items asked for per Enumerate or Pull response. */
    public int getMaxElements() {
        return maxElements;
    }

    /** Whether HTTPS accepts any server certificate and host name (self-signed controllers). */
    public boolean isTrustAllCertificates() {
        return trustAllCertificates;
    }

    /** Pause between two reads of the power state after a power change. */
    public long getPowerPollIntervalMillis() {
        return powerPollIntervalMillis;
    }

    /** How many reads of the power state a power change waits for at most. */
    public int getPowerPollAttempts() {
        return powerPollAttempts;
    }
}
