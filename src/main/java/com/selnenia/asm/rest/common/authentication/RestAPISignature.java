package com.selnenia.asm.rest.common.authentication;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The signature of a REST request: the HMAC-SHA256 of its canonical {@link RestAPIRequestString},
 * UTF-8 encoded, keyed with the user's API secret (its UTF-8 bytes). It travels Base64 encoded in
 * the request's signature header; the receiver recomputes it from the request and the secret it
 * holds for the API key, and compares.
 */
public final class RestAPISignature {

    private static final String ALGORITHM = "HmacSHA256";

    private final byte[] signature;

    private RestAPISignature(byte[] signature) {
        this.signature = signature;
    }

    /**
     * Signs a request.
     *
     * @param apiSecret the user's API secret
     * @param request the request to sign
     * @return the request's signature
     * @throws IllegalArgumentException when the secret is null or empty or the request is null
     */
    public static RestAPISignature createRestAPISignature(String apiSecret, RestAPIRequestString request) {
        if (apiSecret == null || apiSecret.isEmpty()) {
            throw new IllegalArgumentException("An API secret is needed to sign a request");
        }
        if (request == null) {
            throw new IllegalArgumentException("No request to sign");
        }
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            return new RestAPISignature(mac.doFinal(request.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // Every Java runtime provides HmacSHA256, and any non-empty key suits it.
            throw new IllegalStateException("Unable to compute the request signature", e);
        }
    }

    /**
     * @return the signature, Base64 encoded, as sent in the signature header
     */
    public String extractSignature() {
        return Base64.getEncoder().encodeToString(signature);
    }

    /**
     * Checks a signature received with a request against this one, in time that does not depend
     * on where they differ.
     *
     * @param signatureBase64 the received signature, Base64 encoded
     * @return true when it equals this signature; false when it is missing, not Base64 or different
     */
    public boolean authenticateSignature(String signatureBase64) {
        if (signatureBase64 == null || signatureBase64.isEmpty()) {
            return false;
        }
        byte[] received;
        try {
            received = Base64.getDecoder().decode(signatureBase64.trim());
        } catch (IllegalArgumentException e) {
            return false;
        }
        return MessageDigest.isEqual(signature, received);
    }
}
