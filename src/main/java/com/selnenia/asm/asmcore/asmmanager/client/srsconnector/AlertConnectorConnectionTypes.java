package com.selnenia.asm.asmcore.asmmanager.client.srsconnector;

/**
 * How the alert connector reaches the remote support: through a remote-support gateway, or by
 * phoning home to a server. The value is the one the connector uses on the wire.
 */
public enum AlertConnectorConnectionTypes {
    SRS("srs"),
    PHONEHOME("phonehome");

    private final String value;

    AlertConnectorConnectionTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
