package com.selnenia.pg.asm.repositorymgr.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file on a CIFS or NFS share, reached through RemoteFileShare: streams to read or write it and
 * what it is.
 */
public interface RemoteFile {

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    boolean exists();

    boolean isFile();

    long length();

    String getPath();

    /**
     * Closes the streams opened on the file, ignoring failures.
     */
    void closeQuietly();
}
