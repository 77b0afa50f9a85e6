/*
 * Wraps a local java.io.File as a RemoteFile, so existence, type, length and path come straight
 * from the file, and each stream call opens a new stream on it. Only the last input and output
 * stream opened are kept in the fields, so closeQuietly closes just those two.
 */
package com.selnenia.pg.asm.repositorymgr.common;

import com.selnenia.pg.asm.repositorymgr.utilities.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file of a share that is mounted on this machine (a CIFS mount or the NFS tree), read and
 * written as a local file.
 */
public class NfsRemoteFile implements RemoteFile {

    private final File file;
    private InputStream input;
    private OutputStream output;

    public NfsRemoteFile(File file) {
        this.file = file;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        input = new FileInputStream(file);
        return input;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Opening the output truncates the file to zero length, as FileOutputStream does without
        // append.
        output = new FileOutputStream(file);
        return output;
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public void closeQuietly() {
        Utilities.closeStreamQuietly(input);
        Utilities.closeStreamQuietly(output);
    }
}
