package com.selnenia.pg.asm.repositorymgr.utilities;

import com.selnenia.pg.asm.repositorymgr.common.RemoteFile;

import java.io.Closeable;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Small helpers of the repository manager.
 */
public final class Utilities {

    private static final Logger logger = Logger.getLogger(Utilities.class);

    private Utilities() {
    }

    /**
     * Closes a stream, if any, logging instead of throwing when that fails.
     */
    public static void closeStreamQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            logger.debug("Failed to close stream", e);
        }
    }

    /**
     * Closes the streams opened on a remote file, if any.
     */
    public static void closeStreamQuietly(RemoteFile file) {
        if (file != null) {
            file.closeQuietly();
        }
    }
}
