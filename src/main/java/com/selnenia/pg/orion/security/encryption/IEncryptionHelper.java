package com.selnenia.pg.orion.security.encryption;

/**
 * An interface for a helper service to simplify usage of EncryptedString and EncryptionMethod
 *
 * The id returned by encrypt or passed to decrypt identifies an EncryptedString
 */
public interface IEncryptionHelper {

    /**
     * Encrypt and save a string
     *
     * @param plaintext the string to encrypt
     * @param args optional arguments
     * @return the string id
     */
    String encrypt(String plaintext, String... args) throws Exception;

    /**
     * Decrypt a string provided the ID
     *
     * @param encryptedStringId the id of the encrypted string
     * @param args optional arguments
     * @return the string
     */
    String decrypt(String encryptedStringId, String... args) throws Exception;
}
