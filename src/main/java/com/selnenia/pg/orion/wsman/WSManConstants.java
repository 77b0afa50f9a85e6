package com.selnenia.pg.orion.wsman;

/**
 * Namespaces, action URIs and resource URI prefixes of the WS-Management protocol as this client
 * speaks it (SOAP 1.2, WS-Addressing 2004/08, WS-Enumeration 2004/09, WS-Transfer 2004/09).
 */
public final class WSManConstants {

    /** SOAP 1.2 envelope namespace. */
    public static final String SOAP_NS = "http://www.w3.org/2003/05/soap-envelope";
    /** WS-Addressing namespace. */
    public static final String WSA_NS = "http://schemas.xmlsoap.org/ws/2004/08/addressing";
    /** WS-Enumeration namespace. */
    public static final String WSEN_NS = "http://schemas.xmlsoap.org/ws/2004/09/enumeration";
    /** WS-Transfer namespace. */
    public static final String WXF_NS = "http://schemas.xmlsoap.org/ws/2004/09/transfer";
    /** WS-Management namespace. */
    public static final String WSMAN_NS = "http://schemas.sellara.org/wbem/wsman/1/wsman.xsd";
    /** XML Schema instance namespace (xsi:nil). */
    public static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    /** Reply address meaning "answer on the same connection". */
    public static final String ANONYMOUS_ADDRESS = WSA_NS + "/role/anonymous";

    public static final String ACTION_ENUMERATE = WSEN_NS + "/Enumerate";
    public static final String ACTION_PULL = WSEN_NS + "/Pull";
    public static final String ACTION_RELEASE = WSEN_NS + "/Release";
    public static final String ACTION_GET = WXF_NS + "/Get";

    /** Prefix of the resource URIs of the device's own (DCIM) classes. */
    public static final String DCIM_RESOURCE_PREFIX = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/";
    /** Prefix of the resource URIs of the standard CIM classes. */
    public static final String CIM_RESOURCE_PREFIX = "http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/";

    /** The three shapes of an enumeration; the names are the WS-Management EnumerationMode values. */
    public enum WSManEnumerationMode {
        /** Each item is the object itself (the default when no EnumerationMode is sent). */
        EnumerateObject,
        /** Each item is an endpoint reference only. */
        EnumerateEPR,
        /** Each item is a wsman:Item holding the object and its endpoint reference. */
        EnumerateObjectAndEPR
    }

    /** The operations a command can ask for. */
    public enum WSManOperation {
        ENUMERATE, GET, INVOKE
    }

    private WSManConstants() {
    }

    /** Resource URI of a device class, e.g. {@code dcimResource("DCIM_SystemView")}. */
    public static String dcimResource(String className) {
        return DCIM_RESOURCE_PREFIX + className;
    }
}
