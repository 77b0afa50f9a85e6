package com.selnenia.pg.asm.repositorymgr.utilities;

import com.selnenia.pg.asm.repositorymgr.common.FirmwareMessages;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Access to the remote-support gateway's file service. The connection settings come from
 * support_gateway.properties (classpath, overlaid by ./support_gateway.properties or
 * ./config/support_gateway.properties). A URL of the service is written with the placeholders
 * {ers_host}, {esrs_port}, {model} and {serial_number}, which
 * {@link #prepareUrl(String, ESRSConfig)} fills in. Each request is signed with the device key:
 * {@link #prepareConnection(URLConnection, ESRSConfig, byte[])} adds the headers
 * {@value #KEY_ID_HEADER}, {@value #TIMESTAMP_HEADER} (epoch seconds) and
 * {@value #SIGNATURE_HEADER}, the Base64 HMAC-SHA256, keyed with the device key, of the three
 * lines method, URL path, timestamp joined by '\n'.
 */
public final class ESRSUtil {

    static final String CONFIG_FILE = "support_gateway.properties";

    public static final String KEY_ID_HEADER = "X-Device-Key-Id";
    public static final String TIMESTAMP_HEADER = "X-Request-Timestamp";
    public static final String SIGNATURE_HEADER = "X-Request-Signature";

    private static final String HMAC = "HmacSHA256";

    private static final Logger logger = Logger.getLogger(ESRSUtil.class);

    private static final ESRSUtil INSTANCE = new ESRSUtil();

    private ESRSUtil() {
    }

    public static ESRSUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @return the gateway settings, or null when no gateway is configured (no host)
     * @throws IOException when the settings cannot be read
     */
    public static ESRSConfig getESRSConfig() throws IOException {
        Properties properties = ConfigurationUtils.resolveAndReadPropertiesFile(CONFIG_FILE,
                ESRSUtil.class.getClassLoader());
        String host = properties.getProperty("gateway.host");
        if (StringUtils.isBlank(host)) {
            logger.info("No remote-support gateway is configured in " + CONFIG_FILE);
            return null;
        }
        ESRSConfig config = new ESRSConfig();
        config.setEsrsHost(host.trim());
        config.setEsrsPort(StringUtils.trimToNull(properties.getProperty("gateway.port")));
        config.setModel(StringUtils.trimToNull(properties.getProperty("gateway.model")));
        config.setSerialNumber(StringUtils.trimToNull(properties.getProperty("gateway.serial.number")));
        config.setSoftware_id(StringUtils.trimToNull(properties.getProperty("gateway.software.id")));
        config.setDeviceKeyId(StringUtils.trimToNull(properties.getProperty("gateway.device.key.id")));
        config.setDeviceKey(StringUtils.trimToNull(properties.getProperty("gateway.device.key")));
        config.setCheckSsl(Boolean.parseBoolean(StringUtils.trim(properties.getProperty("gateway.check.ssl"))));
        return config;
    }

    /**
     * Fills the gateway's host and port and this appliance's model and serial number into a URL
     * of the file service; a URL without placeholders comes back unchanged.
     *
     * @param url the URL with placeholders
     * @param config the gateway settings
     * @return the URL to request
     * @throws IOException when a value cannot be encoded for the URL
     * @throws RepositoryException when a value that the URL needs is not configured
     */
    public static String prepareUrl(String url, ESRSConfig config) throws IOException, RepositoryException {
        String prepared = url;
        prepared = fill(prepared, "{ers_host}", config.getEsrsHost(), false);
        prepared = fill(prepared, "{esrs_port}", config.getEsrsPort(), false);
        prepared = fill(prepared, "{model}", config.getModel(), true);
        prepared = fill(prepared, "{serial_number}", config.getSerialNumber(), true);
        return prepared;
    }

    private static String fill(String url, String placeholder, String value, boolean encode)
            throws IOException, RepositoryException {
        if (!url.contains(placeholder)) {
            return url;
        }
        if (StringUtils.isBlank(value)) {
            throw new RepositoryException("The remote-support gateway setting for " + placeholder + " is missing",
                    FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_001", (Object[]) null));
        }
        return url.replace(placeholder, encode ? URLEncoder.encode(value, "UTF-8") : value);
    }

    /**
     * Signs a request to the file service with the device key and, unless the settings say the
     * gateway's certificate is checked, trusts the certificate the gateway shows.
     *
     * @param connection the connection, not yet connected
     * @param config the gateway settings
     * @param deviceKey the device key, or null for the one of the settings
     * @return the connection
     * @throws RepositoryException when no device key is known
     * @throws NoSuchAlgorithmException when HMAC-SHA256 or TLS is not available
     * @throws InvalidKeyException when the device key is not usable
     * @throws KeyManagementException when the TLS context cannot be set up
     */
    public URLConnection prepareConnection(URLConnection connection, ESRSConfig config, byte[] deviceKey)
            throws RepositoryException, NoSuchAlgorithmException, InvalidKeyException, KeyManagementException {
        byte[] key = deviceKey;
        if (key == null && StringUtils.isNotBlank(config.getDeviceKey())) {
            key = Base64.getDecoder().decode(config.getDeviceKey());
        }
        if (key == null || key.length == 0 || StringUtils.isBlank(config.getDeviceKeyId())) {
            throw new RepositoryException("No device key is configured for the remote-support gateway",
                    FirmwareMessages.buildErrorMsg("REPOSITORY_TEST_001", (Object[]) null),
                    RepositoryException.Category.UNAUTHORIZED);
        }
        String method = connection instanceof HttpURLConnection
                ? ((HttpURLConnection) connection).getRequestMethod() : "GET";
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        Mac mac = Mac.getInstance(HMAC);
        mac.init(new SecretKeySpec(key, HMAC));
        String toSign = method + "\n" + connection.getURL().getPath() + "\n" + timestamp;
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        connection.setRequestProperty(KEY_ID_HEADER, config.getDeviceKeyId());
        connection.setRequestProperty(TIMESTAMP_HEADER, timestamp);
        connection.setRequestProperty(SIGNATURE_HEADER, signature);

        if (connection instanceof HttpsURLConnection && !config.isCheckSsl()) {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] { new TrustGatewayCertificate() }, null);
            HttpsURLConnection https = (HttpsURLConnection) connection;
            https.setSSLSocketFactory(context.getSocketFactory());
            https.setHostnameVerifier((hostname, session) -> true);
        }
        return connection;
    }

    /** Trusts the certificate the gateway shows, for gateways whose certificate is not checked. */
    private static final class TrustGatewayCertificate implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
