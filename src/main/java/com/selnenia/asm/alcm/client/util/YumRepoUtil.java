/*
 * Manages a custom YUM repository definition and checks repository URLs. writeYumRepo replaces
 * /etc/yum.repos.d/asmcustom.repo with a disabled, GPG-checked section pointing at the given base
 * URL. deleteYumRepo removes that file when present. isValidYumRepo appends RepoConfig.xml to a
 * location and passes it to isValidLocation. That method counts a URL as valid when it opens and
 * yields at least one byte.
 */
package com.selnenia.asm.alcm.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PushbackInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.IOUtils;

/**
 * The utility methods for the YUM repo settings
 * 
 */
public final class YumRepoUtil {

    private static final String REPO_CONFIG_PATH = "/etc/yum.repos.d/";
    private static final String REPO_CONFIG_NAME = "asmcustom.repo";
    private static final String REPO_FILE_NAME = "RepoConfig.xml";

    /**
     * A multi-line gpgkey value: the indented continuation lines name further key files for the
     * same option.
     */
    private static final String GPG_LOCATION = "file:///etc/pki/rpm-gpg/RPM-GPG-KEY-Dell\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-PGDG\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-puppetlabs\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-puppetlabs-PC1\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-puppet-PC1\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-elasticsearch\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-EPEL-7\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-reductive\n" +
            "       file:///etc/pki/rpm-gpg/RPM-GPG-KEY-CentOS-7";

    private static final YumRepoUtil instance = new YumRepoUtil();

    private YumRepoUtil() {
    }

    
    /**
     * PrintStream(String) creates or truncates the file, so each call replaces the whole
     * definition. A null location writes the text baseurl=null. enabled=0 leaves the repository
     * off until enabled elsewhere.
     */
    public static void writeYumRepo(String repoLocation) throws IOException {
        PrintStream ps = null;
        try {
            ps = new PrintStream(REPO_CONFIG_PATH + REPO_CONFIG_NAME);
            ps.println("[asmcustom]");
            ps.println("name=Customer Defined PowerFlex Manager Repository");
            // line breaks in the location would add extra repo options
            ps.println("baseurl=" + (repoLocation == null ? null : repoLocation.replaceAll("[\\r\\n]", "")));
            ps.println("gpgcheck=1");
            ps.println("gpgkey=" + GPG_LOCATION);
            ps.println("enabled=0");
        } finally {
            // closeQuietly accepts the null left when the constructor fails; that
            // FileNotFoundException still propagates to the caller.
            IOUtils.closeQuietly(ps);
        }
    }

    
    /**
     * Does nothing when the file is absent; otherwise the file is deleted and any IOException
     * propagates.
     */
    public static void deleteYumRepo() throws IOException {
        Path path = Paths.get(REPO_CONFIG_PATH + REPO_CONFIG_NAME);
        if (Files.exists(path)) {
            Files.delete(path);
        }
    }

    /**
     * A malformed location throws MalformedURLException, and an unreachable one an IOException,
     * both passed to the caller. False is returned only when the connection opens but its body is
     * empty or its stream is null.
     */
    public static boolean isValidLocation(String repoLocation) throws IOException {
        InputStream is = null;
        try {
            URL url = new URL(repoLocation);
            URLConnection urlConn = url.openConnection();
            is = urlConn.getInputStream();
            return isNotEmptyStream(is);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    public static boolean isValidYumRepo(String repoLocation) throws IOException {
        // Adds a slash only when missing, so "repo" and "repo/" both become "repo/RepoConfig.xml".
        // A null location throws NullPointerException.
        String repoConfigXml = repoLocation + (repoLocation.endsWith("/") ? "" : "/") + REPO_FILE_NAME;
        return isValidLocation(repoConfigXml);
    }

    /**
     * Reads one byte to tell an empty stream from one with content; -1 means end of stream.
     */
    private static boolean isNotEmptyStream(InputStream in) throws IOException {
        if (in == null) {
            return false;
        }
        PushbackInputStream pushbackInputStream = null;
        try {
            pushbackInputStream = new PushbackInputStream(in);
            int b = pushbackInputStream.read();
            if (b == -1) {
                // handle file with no content
                return false;
            }
            // Pushes the byte back. Closing the wrapper also closes the wrapped stream, which
            // isValidLocation then closes again quietly.
            pushbackInputStream.unread(b);
        } finally {
            IOUtils.closeQuietly(pushbackInputStream);
        }
        return true;
    }
}
