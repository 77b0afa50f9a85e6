/*
 * Stores the key as Base64 text in the bytes column: setKeyBytes encodes it and getKeyBytes
 * decodes it, so the bytes 01 02 03 are stored as "AQID".
 */
package com.selnenia.pg.orion.security.encryption.entity;

import javax.persistence.Entity;

import org.apache.shiro.codec.Base64;

@Entity(name="DatabaseKey")
public class DatabaseKey extends EncryptionKey {
    @Override
    public byte[] getKeyBytes() {
        byte[] keyBytes = null;
        if (bytes != null) {
            keyBytes = Base64.decode(bytes.getBytes());
        }
        return keyBytes;
    }
    
    public void setKeyBytes(byte[] inputBytes) {
        bytes = Base64.encodeToString(inputBytes);
    }
}
