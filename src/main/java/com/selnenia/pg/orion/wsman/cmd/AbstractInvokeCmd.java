package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.IWSManCommand;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.WSManRequest;
import com.selnenia.pg.orion.wsman.model.InvokeCmdResponse;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;
import com.selnenia.pg.orion.wsman.util.PropertyMapper;
import com.selnenia.pg.orion.wsman.xml.Body;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Calls one CIM method on one instance with simple input parameters and reads its ReturnValue and
 * message from the {@code <Method>_OUTPUT} element.
 */
public abstract class AbstractInvokeCmd implements IWSManCommand<InvokeCmdResponse> {

    private final String resourceUri;
    private final Map<String, String> selectors;
    private final String method;
    private final List<Pair<String, String>> parameters;

    /**
     * @param resourceUri the class the method belongs to
     * @param selectors the keys of the instance to call it on
     * @param method the method name
     * @param parameters input parameters by name, in order; a null value is sent as xsi:nil
     */
    protected AbstractInvokeCmd(String resourceUri, Map<String, String> selectors, String method,
            List<Pair<String, String>> parameters) {
        this.resourceUri = resourceUri;
        this.selectors = selectors;
        this.method = method;
        this.parameters = parameters;
    }

    public String getMethod() {
        return method;
    }

    @Override
    public WSManRequest getRequest() {
        return WSManRequest.invoke(resourceUri, selectors, method, buildInput());
    }

    /**
     * The {@code <Method>_INPUT} element in the class's namespace, one child per parameter.
     */
    protected String buildInput() {
        return new Body(resourceUri, method + "_INPUT", parameters).toXml();
    }

    protected String getResourceUri() {
        return resourceUri;
    }

    protected List<Pair<String, String>> getParameters() {
        return parameters;
    }

    /**
     * @throws WSManException the response is not this method's output
     */
    @Override
    public InvokeCmdResponse getResult(EnumeratedObjects response) throws WSManException {
        if (response.size() != 1 || !(method + "_OUTPUT").equals(response.getName())) {
            throw new WSManException("Expected " + method + "_OUTPUT but got " + response.getName());
        }
        return PropertyMapper.map(response.getNamespace(), response.get(0), InvokeCmdResponse.class);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + method + " " + parameters + "]";
    }
}
