package com.selnenia.pg.orion.security.encryption;

/**
 * A secret kept encrypted, read back as plain text.
 */
public interface IEncryptedString {

    /**
     * @return the plain text, decrypted with the string's encryption method, or null if none is stored
     */
    String getString();
}
