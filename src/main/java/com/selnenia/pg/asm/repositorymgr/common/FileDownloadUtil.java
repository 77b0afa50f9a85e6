package com.selnenia.pg.asm.repositorymgr.common;

import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.pg.asm.repositorymgr.exceptions.AlreadyDownloadedException;
import com.selnenia.pg.asm.repositorymgr.exceptions.FileDownloadException;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.SpectreUtils;
import com.selnenia.pg.asm.repositorymgr.utilities.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Downloads a file of a repository into a local directory, from where its location says: an HTTP,
 * HTTPS or FTP URL (through URLConnectionMgr, with the proxy), a CIFS share (//host/share/dir/file)
 * or an NFS export (host:/export/dir/file), both through RemoteFileShare; and tells the kind, file
 * name and directory of such a location.
 */
public final class FileDownloadUtil {

    private static final Logger logger = Logger.getLogger(FileDownloadUtil.class);

    public static final String TYPE_HTTP = "HTTP";
    public static final String TYPE_HTTPS = "HTTPS";
    public static final String TYPE_FTP = "FTP";
    public static final String TYPE_CIFS = "CIFS";
    public static final String TYPE_NFS = "NFS";

    private static final int BUFFER_SIZE = 64 * 1024;

    /**
     * The directory of a remote location and the name of its file.
     */
    public static class RemoteLocationInfo {
        public String path;
        public String filename;
    }

    private FileDownloadUtil() {
    }

    /**
     * @param location a repository location
     * @return HTTP, HTTPS, FTP, CIFS or NFS
     * @throws RepositoryException when the location is none of these
     */
    public static String getType(String location) throws RepositoryException {
        String lower = StringUtils.lowerCase(StringUtils.trimToEmpty(location));
        if (lower.startsWith("http://")) {
            return TYPE_HTTP;
        } else if (lower.startsWith("https://")) {
            return TYPE_HTTPS;
        } else if (lower.startsWith("ftp://")) {
            return TYPE_FTP;
        } else if (SpectreUtils.isCIFSPath(location)) {
            return TYPE_CIFS;
        } else if (SpectreUtils.isNFSPath(location)) {
            return TYPE_NFS;
        }
        throw new RepositoryException("Unsupported location " + location,
                FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_001"));
    }

    /**
     * @param location a repository location
     * @return the name of its file, without any query
     * @throws RepositoryException when the location names no file
     */
    public static String getFileNameFromPath(String location) throws RepositoryException {
        String path = StringUtils.substringBefore(StringUtils.trimToEmpty(location).replace('\\', '/'), "?");
        String name = StringUtils.substringAfterLast(path, "/");
        if (StringUtils.isBlank(name)) {
            throw new RepositoryException("No file name in location " + location,
                    FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_001"));
        }
        return name;
    }

    /**
     * @param location a repository location
     * @return its directory (the location up to its last slash) and its file name
     */
    public static RemoteLocationInfo getRemoteLocationInfo(String location) {
        String path = StringUtils.trimToEmpty(location).replace('\\', '/');
        RemoteLocationInfo info = new RemoteLocationInfo();
        info.path = StringUtils.substringBeforeLast(path, "/");
        info.filename = StringUtils.substringAfterLast(path, "/");
        return info;
    }

    /**
     * @param username a share user name, DOMAIN\\user or user@domain
     * @return its domain, or null when it names none
     */
    public static String getDomainfromShareUserName(String username) {
        if (StringUtils.contains(username, "\\")) {
            return StringUtils.substringBefore(username, "\\");
        } else if (StringUtils.contains(username, "@")) {
            return StringUtils.substringAfter(username, "@");
        }
        return null;
    }

    /**
     * Downloads the file of a location into a directory, under its own name, telling the progress
     * as it goes.
     *
     * @param location where the file is
     * @param username the share's user, or null
     * @param password the share's password, or null
     * @param directory the directory to download into
     * @param progress told the size and progress of the download; may be null
     * @param proxy the proxy of HTTP, HTTPS and FTP downloads; may be null
     * @return the downloaded file
     * @throws FileDownloadException when the location cannot be reached, the file is not there or
     *         it cannot be saved
     */
    public static File downloadFile(String location, String username, String password, File directory,
            FileDownloadWithProgress progress, ProxyModel proxy) throws FileDownloadException {
        String type;
        String filename;
        try {
            type = getType(location);
            filename = getFileNameFromPath(location);
        } catch (RepositoryException e) {
            throw new FileDownloadException("Invalid location " + location, StagingFailure.REMOTE_SHARE_ACCESS_FAILED, e);
        }
        File target = new File(directory, filename);
        InputStream input = null;
        RemoteFile remoteFile = null;
        try {
            Long size;
            if (TYPE_CIFS.equals(type) || TYPE_NFS.equals(type)) {
                RemoteLocationInfo info = getRemoteLocationInfo(location);
                remoteFile = RemoteFileShare.connectToRemoteShare(info.path, null, username, password, filename, false);
                if (remoteFile == null || !remoteFile.exists()) {
                    throw new FileDownloadException("No file at " + location, StagingFailure.REMOTE_FILE_NOT_FOUND);
                }
                size = remoteFile.length();
                input = remoteFile.getInputStream();
            } else {
                URLConnectionMgr connectionMgr = new URLConnectionMgr();
                input = connectionMgr.connectToURL(location, 0, proxy);
                size = connectionMgr.getFileSizeInBytes();
            }
            if (progress != null) {
                progress.setFileSizeInBytes(size);
            }
            copy(input, target, size, progress);
            logger.debug("Downloaded " + location + " to " + target);
            return target;
        } catch (FileDownloadException e) {
            throw e;
        } catch (RepositoryException | AlreadyDownloadedException e) {
            throw new FileDownloadException("Cannot reach " + location + ": " + e.getMessage(),
                    StagingFailure.REMOTE_SHARE_ACCESS_FAILED, e);
        } catch (IOException e) {
            throw new FileDownloadException("Cannot read " + location + " into " + target + ": " + e.getMessage(),
                    StagingFailure.REMOTE_FILE_READ_FAILED, e);
        } finally {
            Utilities.closeStreamQuietly(input);
            if (remoteFile != null) {
                remoteFile.closeQuietly();
            }
        }
    }

    private static void copy(InputStream input, File target, Long size, FileDownloadWithProgress progress)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long done = 0;
        int lastPercent = -1;
        try (OutputStream output = new FileOutputStream(target)) {
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                done += read;
                if (progress != null && size != null && size > 0) {
                    int percent = (int) Math.min(100, done * 100 / size);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress.onProgress(percent);
                    }
                }
            }
        }
        if (progress != null && lastPercent != 100) {
            progress.onProgress(100);
        }
    }
}
