/*
 * Encrypts and decrypts strings with AES through Shiro's AesCipherService, using the key held in
 * the inherited key field. The ciphertext is Shiro's output written as Base64 text. decrypt
 * reverses each step: it decodes the Base64, runs AES decryption and turns the bytes back into a
 * string with CodecSupport, the same conversion encrypt used.
 */
package com.selnenia.pg.orion.security.encryption.entity;

import javax.persistence.Entity;

import org.apache.shiro.codec.Base64;
import org.apache.shiro.codec.CodecSupport;
import org.apache.shiro.crypto.AesCipherService;
import org.apache.shiro.crypto.CryptoException;
import org.apache.shiro.crypto.OperationMode;
import org.apache.shiro.crypto.PaddingScheme;
import org.apache.shiro.util.ByteSource;

@Entity(name="AesEncryptionMethod")
public class AesEncryptionMethod extends EncryptionMethod {

    @Override
    public String encrypt(String plainText) {
        // A null plaintext never reaches the cipher and comes back as null.
        String retVal = null;
        if (plainText != null) {
        	byte[] plainTextBytes = CodecSupport.toBytes(plainText);
            byte[] encKey = this.getKey();
            AesCipherService cipher = new AesCipherService();
            cipher.setMode(OperationMode.CBC);
            cipher.setStreamingMode(OperationMode.CBC);
            cipher.setPaddingScheme(PaddingScheme.PKCS5);
            ByteSource encrypted = cipher.encrypt(plainTextBytes, encKey);
            retVal = encrypted.toBase64();
        }
        return retVal;
    }

    @Override
    public String decrypt(String secretText) {
        // There is no null check here, unlike in encrypt, so the input must be the Base64 text
        // that encrypt produced.
        byte[] secretBytes = Base64.decode(secretText);	
        byte[] encKey = this.getKey();
        AesCipherService cipher = new AesCipherService();
        ByteSource decrypted = null;
        try {
          // The first attempt uses the cipher service's default settings. Only a CryptoException
          // triggers the CBC/PKCS5 retry, and if the retry also fails its exception propagates.
          decrypted = cipher.decrypt(secretBytes, encKey);
        } catch (CryptoException e) {
          // retry with explicit CBC mode and PKCS5 padding
          cipher.setMode(OperationMode.CBC);
          cipher.setStreamingMode(OperationMode.CBC);
          cipher.setPaddingScheme(PaddingScheme.PKCS5);
          decrypted = cipher.decrypt(secretBytes, encKey);
        }
        return CodecSupport.toString(decrypted.getBytes());
    }

	public void setEncryptionKey(EncryptionKey encryptionKey) {
		this.key = encryptionKey;
	}
	
	private byte[] getKey() {
		// Throws NullPointerException if no key has been set or loaded.
		return key.getKeyBytes();
	}
}
