/*
 * Opens download streams for repository files over http, https or ftp, with an optional proxy,
 * proxy basic authentication, resumable byte ranges and ESRS-prepared connections. connectToURL
 * adds a missing scheme by trying http and then ftp, and connectToUrl opens the connection and
 * maps failures to RepositoryException. The last connection and its content length are stored in
 * instance fields that each call overwrites.
 */
package com.selnenia.pg.asm.repositorymgr.common;

import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.pg.asm.repositorymgr.exceptions.AlreadyDownloadedException;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSConfig;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class URLConnectionMgr {

    /**
     * Any URL containing this substring anywhere is treated as ESRS.
     */
    private static String ESRS = "esrs";
    private Logger logger = Logger.getLogger(URLConnectionMgr.class);
    private java.net.URLConnection urlConn = null;
    /**
     * Set by getConnection: the http(s) content length, or null for other protocols.
     */
    private Long fileSizeInBytes;

    public java.net.URLConnection getUrlConn() {
        return urlConn;
    }
    public void setUrlConn(java.net.URLConnection urlConn) {
        this.urlConn = urlConn;
    }

    public InputStream connectToURL(String url, long resumeAt, ProxyModel proxyModel) throws RepositoryException,
            AlreadyDownloadedException, FileNotFoundException {
        logger.debug("Entering method connectToURL() " + url);
        return checkAndConnectToURL(url, proxyModel, resumeAt);
    }


    private InputStream checkAndConnectToURL(String url, ProxyModel proxyModel, long resumeAt) throws RepositoryException,
            AlreadyDownloadedException, FileNotFoundException {

        logger.debug("Entering method checkAndConnectToURL() ");

        // Only the '://' separator is checked, not which scheme comes before it.
        boolean containsPrefix = StringUtils.contains(url, "://");

        if (!containsPrefix) {
            logger.debug("Trying to see if the http/ftp prefixes help...");
            try {
                String httpURL = "http://" + url;
                // Any exception here other than AlreadyDownloadedException, including
                // FileNotFoundException, leads to a second attempt with ftp.
                return connectToUrl(httpURL, proxyModel, resumeAt);
            } catch (AlreadyDownloadedException aExc) {
                throw aExc;
            } catch (Exception aExc) {
                // the HTTP prefix failed, possibly it was an FTP address
                logger.debug("Trying to see if the ftp prefixes help...");
                String ftpURL = "ftp://" + url;
                try {
                    return connectToUrl(ftpURL, proxyModel, resumeAt);
                } catch (RepositoryException | FileNotFoundException ftpExc) {
                    throw ftpExc;
                } catch (Exception ftpExc) {
                  logger.error(ftpExc, ftpExc);
                    throw new RepositoryException("Test connection failed", FirmwareMessages.buildErrorMsg(
                            "REPOSITORY_TEST_001", (Object[]) null));
                }
            }

        } else {
            logger.debug("There is already a prefix.");
            return connectToUrl(url, proxyModel, resumeAt);
        }

    }

    private void checkIfURLRedirected ( URL newURL, URL oldURL){
        logger.debug("Entering method checkIfURLRedirected() ");

        // Only logs the redirect; sameFile compares the URLs while ignoring any fragment.
        if ( ! oldURL.sameFile (newURL) ){
            logger.info("URL " + oldURL + " that was provided is been redirected to " + newURL);
        }
        logger.debug("Exiting method checkIfURLRedirected() ");
    }


    public InputStream connectToUrl(String url, ProxyModel proxyModel, long resumeAt) throws RepositoryException,
            AlreadyDownloadedException, FileNotFoundException {
        return connectToUrl(url, proxyModel, null, null, resumeAt);
    }

    /**
     * When the URL contains 'esrs', the config is loaded if none was given and ESRSUtil rewrites
     * the URL. The connection is stored for getUrlConn before its stream is opened.
     * AlreadyDownloadedException and FileNotFoundException pass through unchanged.
     */
    public InputStream connectToUrl(String url, ProxyModel proxyModel, ESRSConfig config, byte[] deviceKey,
            long resumeAt) throws RepositoryException, AlreadyDownloadedException, FileNotFoundException {

        URLConnection connection = null;
        boolean isESRS = false;

        try {
            if (url.contains(ESRS)) {
                isESRS = true;
                if (config == null) {
                    config = ESRSUtil.getESRSConfig();
                }
                url = ESRSUtil.prepareUrl(url, config);
            }

            connection = getConnection(proxyModel, url, isESRS, config, deviceKey, resumeAt,null);

            setUrlConn(connection);

            return connection.getInputStream();
        } catch (AlreadyDownloadedException e){
            throw e;
        } catch (FileNotFoundException fnf){
            throw fnf;
        } catch (Exception e) {
            logger.error(e, e);
            // HTTP errors surface with the status code in the message, such as 'response code:
            // 401', which here marks the error UNAUTHORIZED.
            if (e.getMessage() != null && e.getMessage().contains("response code: 401")) {
                throw new RepositoryException("Unauthorized access: " + e.getMessage(), FirmwareMessages.buildErrorMsg(
                        "REPOSITORY_TEST_001", (Object[]) null), RepositoryException.Category.UNAUTHORIZED);
            } else {
                throw new RepositoryException("Connection failed: " + e.getMessage(), FirmwareMessages.buildErrorMsg(
                        "REPOSITORY_TEST_001", (Object[]) null));
            }
        }
    }

    /**
     * Opens a connection to the given url, through the configured proxy if any. If this is an ESRS url then
     * {@link ESRSUtil} prepares the connection. For http(s) the content length is read first and the connection
     * is opened again, resuming at the given offset.
     *
     * @throws NoSuchAlgorithmException
     *             if preparing the ESRS connection fails
     * @throws InvalidKeyException
     *             if security exception has occurred
     * @throws KeyManagementException
     *             if security exception has occurred
     * @throws AlreadyDownloadedException
     *             if the content length equals the resume offset
     */

    private java.net.URLConnection getConnection(ProxyModel proxyModel, String url, boolean isESRS,
            ESRSConfig config, byte[] deviceKey, long resumeAt, Long total)
            throws IOException, RepositoryException, NoSuchAlgorithmException, InvalidKeyException,
            KeyManagementException, AlreadyDownloadedException {

        Proxy proxy = getProxySetting(proxyModel);

        URL urlObj = new URL(url);
        URLConnection connection;

        if (null != proxy) {
            connection = urlObj.openConnection(proxy);
            logger.debug("After the openConnection ");

            /* Adding authentication when username/ password provided for proxy server */
            if (proxyModel.isUserCredentialEnabled() && StringUtils.isNotBlank(proxyModel.getUserName())
                    && StringUtils.isNotEmpty(proxyModel.getUserName())
                    && StringUtils.isNotBlank(proxyModel.getPassword())
                    && StringUtils.isNotEmpty(proxyModel.getPassword())) {
                // Builds a Basic header value from user:password encoded as UTF-8; the false flag
                // keeps the Base64 output on one line.
                byte[] encodedBytes = Base64.encodeBase64(
                        (proxyModel.getUserName() + ":" + proxyModel.getPassword()).getBytes(Charset.forName("UTF-8")),
                        false);
                String encodedString = new String(encodedBytes, Charset.forName("UTF-8"));
                connection.setRequestProperty("Proxy-Authorization", "Basic " + encodedString);
            }
        } else {
            logger.debug("No Proxy ------- ");
            connection = urlObj.openConnection();
        }

        if (isESRS) {
            connection = ESRSUtil.getInstance().prepareConnection(connection, config, deviceKey);
            logger.debug("Open ESRS onnection to: " + connection.getURL().toString());
        }

        logger.debug("Setting the timeouts");
        // A 15-second timeout applies to both connecting and each read.
        connection.setConnectTimeout(15000); // 15s
        connection.setReadTimeout(15000); // 15s
        logger.debug("Conmnect timeout set to " + connection.getConnectTimeout());

        // Now let's check if we might explicitly advance the download process.
        if ("http".equals(connection.getURL().getProtocol()) || "https".equals(connection.getURL().getProtocol())) {
            if (total == null) {
                // getContentLengthLong connects and returns -1 when the length is unknown, so the
                // shortcut applies only to a positive length; for example, total 1048576 with
                // resumeAt 1048576 throws.
                total = connection.getContentLengthLong();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }

                if ( total > 0 && total == resumeAt){
                    throw new AlreadyDownloadedException("File download completed at: " + total);
                }

                // A fresh connection is needed because the Range header cannot be set after
                // connecting. Passing total sends the second call into the else branch.
                return getConnection(proxyModel, url, isESRS, config,
                        deviceKey, resumeAt, total);
            } else {
              logger.debug("About to download " + total + " bytes , resuming at " + resumeAt);
              checkIfURLRedirected(connection.getURL(), urlObj);

                // For example, resumeAt 500 sends 'bytes=500-', asking for byte 500 through the
                // end of the file.
                if (resumeAt > 0)
                    connection.setRequestProperty("Range", "bytes=" + (resumeAt) + "-");

                // reading the length connects with the range header set
                connection.getContentLengthLong();

            }
        }

        // Holds the length from the first http(s) probe; for ftp and other protocols total stays
        // null.
        fileSizeInBytes = total;
        return connection;
    }

    public Long getFileSizeInBytes (){
        return fileSizeInBytes;
    }

    /**
     * Returns null unless a proxy model is present and enabled. The port string is parsed with
     * Integer.parseInt, so a non-numeric port throws NumberFormatException.
     */
    public Proxy getProxySetting(ProxyModel proxyModel) {
        Proxy proxy = null;

        if (null != proxyModel && proxyModel.isEnabled()) {
        proxy = new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(proxyModel.getProxyServer(), Integer.parseInt(proxyModel.getPort())));
        }
        return proxy;
    }
}
