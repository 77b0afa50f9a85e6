package com.selnenia.asm.rest.common.model;

/**
 * A user's API credentials: the public API key that a signed request names and the API secret
 * that the request signature is computed with. The secret must never be sent to a client.
 */
public class AccessKeyPair {

    private String apiKey;

    private String apiSecret;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }
}
