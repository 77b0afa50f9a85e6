/*
 * Declares lookup of an AccessKeyPair by its access key, and access to the application's API key
 * and secret.
 */
package com.selnenia.asm.rest.common.services;

import com.selnenia.asm.rest.common.model.AccessKeyPair;

public interface IKeyManager {

    /**
     * Get an AccessKeyPair
     *
     * @param accessKey
     */
    AccessKeyPair getAccessKeyPair(String accessKey);

    String getApplicationApiKey();

    String getApplicationApiSecret();

}
