package com.selnenia.pg.orion.security.encryption.entity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.persistence.Entity;
import javax.persistence.PersistenceException;

@Entity(name="UnencodedDatabaseKey")
public class UnencodedDatabaseKey extends EncryptionKey {
    @Override
    public byte[] getKeyBytes() {
        byte[] keyBytes = null;
        if (bytes != null) {
            keyBytes = bytes.getBytes();
        }
        return keyBytes;
    }
    
    public void setKeyBytes(byte[] inputBytes) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(inputBytes);
        } catch (IOException e) {
            throw new PersistenceException("Failed to set the key bytes", e);
        }
        bytes = byteArrayOutputStream.toString();
    }
}
