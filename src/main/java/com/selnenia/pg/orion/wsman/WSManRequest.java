package com.selnenia.pg.orion.wsman;

import com.selnenia.pg.orion.wsman.WSManConstants.WSManOperation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a command asks the server for: an enumeration of a class, a Get of one instance, or a
 * method invocation on one instance with its input element.
 */
public final class WSManRequest {

    private final WSManOperation operation;
    private final String resourceUri;
    private final Map<String, String> selectors;
    private final String method;
    private final String input;

    private WSManRequest(WSManOperation operation, String resourceUri, Map<String, String> selectors,
            String method, String input) {
        if (resourceUri == null) {
            throw new NullPointerException("resourceUri cannot be null");
        }
        this.operation = operation;
        this.resourceUri = resourceUri;
        this.selectors = selectors == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<String, String>(selectors));
        this.method = method;
        this.input = input;
    }

    /** Enumerates every instance of the class named by the resource URI. */
    public static WSManRequest enumerate(String resourceUri) {
        return new WSManRequest(WSManOperation.ENUMERATE, resourceUri, null, null, null);
    }

    /** Reads the one instance the selectors name. */
    public static WSManRequest get(String resourceUri, Map<String, String> selectors) {
        return new WSManRequest(WSManOperation.GET, resourceUri, selectors, null, null);
    }

    /**
     * Invokes a method on the instance the selectors name.
     *
     * @param input the {@code <Method>_INPUT} element as XML, namespaces declared in it
     */
    public static WSManRequest invoke(String resourceUri, Map<String, String> selectors, String method, String input) {
        if (method == null) {
            throw new NullPointerException("method cannot be null");
        }
        return new WSManRequest(WSManOperation.INVOKE, resourceUri, selectors, method, input);
    }

    public WSManOperation getOperation() {
        return operation;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public Map<String, String> getSelectors() {
        return selectors;
    }

    /** The method name of an invocation, null otherwise. */
    public String getMethod() {
        return method;
    }

    /** The input element of an invocation, null otherwise. */
    public String getInput() {
        return input;
    }

    /** The WS-Addressing action of the first message this request sends. */
    public String getAction() {
        switch (operation) {
            case ENUMERATE:
                return WSManConstants.ACTION_ENUMERATE;
            case GET:
                return WSManConstants.ACTION_GET;
            default:
                return resourceUri + "/" + method;
        }
    }

    @Override
    public String toString() {
        return operation + " " + resourceUri + (method == null ? "" : "/" + method)
                + (selectors.isEmpty() ? "" : " " + selectors);
    }
}
