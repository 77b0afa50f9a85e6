/*
 * An EncryptionKey whose bytes come from a UTF-8 text file, read on the first getKeyBytes call and
 * then cached in the instance.
 */
package com.selnenia.pg.orion.security.encryption;

import com.selnenia.pg.orion.security.encryption.entity.EncryptionKey;
import com.google.common.base.Charsets;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import org.apache.shiro.codec.CodecSupport;
import org.springframework.stereotype.Component;

/**
 * A key stored in a file, read lazily on first access
 */
@Component
public class FileKey extends EncryptionKey {

    String filename;
    byte [] keyBytes;

    @Override
    public byte[] getKeyBytes() {
        // Reads the file only while nothing is cached and a filename is set; with no filename the
        // result is null, and an unreadable file throws IllegalStateException.
        if (keyBytes == null && filename != null) {
            try {
                String text = Files.toString(new File(filename), Charsets.UTF_8);
                keyBytes = CodecSupport.toBytes(text);
            } catch (IOException e) {
                throw new IllegalStateException("Unable to read key file: " + filename);
            }
        }
        // Returns a copy, so callers cannot alter the cached key.
        return keyBytes == null ? null : keyBytes.clone();
    }
}
