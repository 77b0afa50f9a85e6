/*
 * Stores the key bytes directly as text in the JVM's default charset, with no Base64 step.
 * getKeyBytes converts that text back with the same default charset.
 */
package com.selnenia.pg.orion.security.encryption.entity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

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
            // A null input throws NullPointerException here, and that exception is not caught
            // below.
            byteArrayOutputStream.write(inputBytes);
            // Bytes that are no text in the default charset are refused, as getKeyBytes could
            // not give them back.
            bytes = Charset.defaultCharset().newDecoder().decode(ByteBuffer.wrap(byteArrayOutputStream.toByteArray())).toString();
        } catch (IOException e) {
            // The strict decoder throws CharacterCodingException, which is an IOException, so
            // refused bytes such as a lone 0xFF under UTF-8 end up here.
            throw new PersistenceException("Failed to set the key bytes", e);
        }
    }
}
