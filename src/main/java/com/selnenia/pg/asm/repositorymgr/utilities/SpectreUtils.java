package com.selnenia.pg.asm.repositorymgr.utilities;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Tells the kinds of share paths apart: a CIFS path starts with two slashes or backslashes
 * (//host/share/dir), an NFS path is a host, a colon and an absolute path (host:/export/dir).
 */
public final class SpectreUtils {

    private static final Pattern NFS_PATH = Pattern.compile("^(?:\\[[0-9A-Za-z:.%]+\\]|[A-Za-z0-9._\\-\\[\\]]+):/.*");

    private SpectreUtils() {
    }

    public static boolean isCIFSPath(String path) {
        return StringUtils.startsWithAny(path, "//", "\\\\");
    }

    public static boolean isNFSPath(String path) {
        return path != null && !path.contains("://") && NFS_PATH.matcher(path).matches();
    }
}
