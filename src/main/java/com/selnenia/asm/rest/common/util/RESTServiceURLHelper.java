package com.selnenia.asm.rest.common.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This helper class helps to construct URLs for internal communication between ASM applications.
 *
 * In particular it can substitute proxy path elements if we are running on the appliance and the
 * proxy system property is set.
 */
public class RESTServiceURLHelper {

    /**
     * Only whether this variable is present matters; its value is ignored.
     */
    private static final String APPLIANCE_ENV_VARIABLE = "Dell_ASM_ConfigureHttpd_RELEASE";

    private static final String USE_PROXY_PROPERTY = "com.selnenia.asm.rest.common.util.RESTServiceURLHelper.useProxy";
    private static final String PROXY_PORT_PROPERTY = "com.selnenia.asm.rest.common.util.RESTServiceURLHelper.port";
    private static final String PROXY_HOST_PROPERTY = "com.selnenia.asm.rest.common.util.RESTServiceURLHelper.host";
    private static final String PROXY_SECURE_PROPERTY = "com.selnenia.asm.rest.common.util.RESTServiceURLHelper.secure";
    private static final String PROXY_APP_CONTEXT_PROPERTY = "com.selnenia.asm.rest.common.util.RESTServiceURLHelper.appContext";

    private static PathElements apacheProxy;
    private static boolean useProxy = false;

    static {
        // Boolean.getBoolean is true only when the property equals "true", ignoring case; unset or
        // any other text means false.
        useProxy = Boolean.getBoolean(USE_PROXY_PROPERTY);
        final boolean secure = Boolean.getBoolean(PROXY_SECURE_PROPERTY);
        final String host = System.getProperty(PROXY_HOST_PROPERTY, "localhost");
        // Integer.getInteger falls back to 80 both when the property is unset and when it is not a
        // valid integer.
        final int port = Integer.getInteger(PROXY_PORT_PROPERTY, 80);
        final String appContext = System.getProperty(PROXY_APP_CONTEXT_PROPERTY, "api");

        // The resource is left empty here because each instance supplies its own resource when the
        // proxy is applied.
        apacheProxy = new PathElements(secure, host, port, appContext, "");
    }

    private RESTServiceURLHelper.PathElements pathElements;

    public RESTServiceURLHelper(final PathElements pathElements) {
        // Rejected at construction so that getServiceURL never meets a null.
        if (null == pathElements) {
            throw new IllegalArgumentException("pathElements can not be null");
        }
        this.pathElements = pathElements;
    }

    public URL getServiceURL() throws MalformedURLException {

        final PathElements e = getEffectivePathElements();

        final String scheme = e.isSecure() ? "https://" : "http://";
        return new URL(scheme + e.getHost() + ":" + e.getPort() + "/" + e.getAppContext() + "/" + e.getResource());
    }

    /**
     * Optionally substitutes the correct proxy path elements if the system property to enable proxy is set on
     * the appliance.
     */
    private PathElements getEffectivePathElements() {
        PathElements result = pathElements;
        if (useProxy && isAppliance()) {
            // A new object is built on every call, so the shared proxy settings and the caller's
            // elements are never modified.
            result = new PathElements(apacheProxy.isSecure(), apacheProxy.getHost(), apacheProxy.getPort(), apacheProxy.getAppContext(), pathElements.getResource());
        }
        return result;
    }

    /**
     * @return true if we're running on a software appliance
     */
    public static boolean isAppliance() {
        boolean appliance = false;

        // The environment is checked again on every call instead of being cached.
        String applianceProp = System.getenv(APPLIANCE_ENV_VARIABLE);
        if (null != applianceProp) {
            appliance = true;
        }
        return appliance;
    }

    /**
     * Path elements that can be assembled to create a full service URL in the form below:
     * Example: https://host.example:456/appcontext/mypath
     */
    public static class PathElements {
        private boolean secure;
        private String host;
        private int port;
        private String appContext;
        private String resource;

        public PathElements(
                final boolean secure,
                final String host,
                final int port,
                final String appContext,
                final String resource) {
            this.host = host;
            this.port = port;
            this.appContext = appContext;
            this.resource = resource;
            this.secure = secure;
        }

        public boolean isSecure() {
            return secure;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getAppContext() {
            return appContext;
        }

        public String getResource() {
            return resource;
        }
    }

}
