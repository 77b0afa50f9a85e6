/*
 * Builds a WS-Man invoke of a parameterless lifecycle-service method and turns the reply into a
 * RemoteServicesAPIStatus. getRequest addresses the single service instance through the fixed
 * SELECTORS and sends an input body with no parameters. getResult accepts only a single object
 * named after the method's _OUTPUT element and maps it with PropertyMapper.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.IWSManCommand;
import com.selnenia.pg.orion.wsman.WSManConstants;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.WSManRequest;
import com.selnenia.pg.orion.wsman.model.RemoteServicesAPIStatus;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;
import com.selnenia.pg.orion.wsman.util.PropertyMapper;
import com.selnenia.pg.orion.wsman.xml.Body;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Asks the management controller's lifecycle service whether it can take remote requests now
 * (GetRemoteServicesAPIStatus, no input).
 */
public class InvokeGetRemoteServicesAPIStatusCmd implements IWSManCommand<RemoteServicesAPIStatus> {

    public static final String CLASS_NAME = "DCIM_LCService";
    public static final String METHOD = "GetRemoteServicesAPIStatus";

    /** Keys of the lifecycle service instance. */
    public static final Map<String, String> SELECTORS;

    static {
        // LinkedHashMap keeps the selectors in insertion order, and the unmodifiable wrapper stops
        // callers from changing the shared public map.
        Map<String, String> s = new LinkedHashMap<String, String>();
        s.put("CreationClassName", CLASS_NAME);
        s.put("Name", "DCIM:LCService");
        s.put("SystemCreationClassName", "DCIM_ComputerSystem");
        s.put("SystemName", "DCIM:ComputerSystem");
        SELECTORS = Collections.unmodifiableMap(s);
    }

    @Override
    public WSManRequest getRequest() {
        String resourceUri = WSManConstants.dcimResource(CLASS_NAME);
        // An empty parameter list is passed because the method takes no input.
        return WSManRequest.invoke(resourceUri, SELECTORS, METHOD,
                new Body(resourceUri, METHOD + "_INPUT", Collections.<Pair<String, String>>emptyList()).toXml());
    }

    /**
     * @throws WSManException the response is not this method's output
     */
    @Override
    public RemoteServicesAPIStatus getResult(EnumeratedObjects response) throws WSManException {
        // Exactly one object named GetRemoteServicesAPIStatus_OUTPUT is accepted; no objects, two
        // objects or one of another name throw before any mapping.
        if (response.size() != 1 || !(METHOD + "_OUTPUT").equals(response.getName())) {
            throw new WSManException("Expected " + METHOD + "_OUTPUT but got " + response.getName());
        }
        // Maps the single object's properties onto the status model, using the reply's namespace.
        return PropertyMapper.map(response.getNamespace(), response.get(0), RemoteServicesAPIStatus.class);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + METHOD + "]";
    }
}
