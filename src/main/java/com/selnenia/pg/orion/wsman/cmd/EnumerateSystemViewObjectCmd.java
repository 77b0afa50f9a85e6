package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.IWSManCommand;
import com.selnenia.pg.orion.wsman.WSManConstants;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.WSManRequest;
import com.selnenia.pg.orion.wsman.model.idrac.SystemView;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;
import com.selnenia.pg.orion.wsman.util.PropertyMapper;

/**
 * Reads the server's system view: service tag, model, power state, health roll-ups, memory size.
 * A server has exactly one.
 */
public class EnumerateSystemViewObjectCmd implements IWSManCommand<SystemView> {

    public static final String CLASS_NAME = "DCIM_SystemView";

    @Override
    public WSManRequest getRequest() {
        return WSManRequest.enumerate(WSManConstants.dcimResource(CLASS_NAME));
    }

    /**
     * @throws WSManException the server reported no system view
     */
    @Override
    public SystemView getResult(EnumeratedObjects response) throws WSManException {
        if (response.size() == 0) {
            throw new WSManException("The server reported no " + CLASS_NAME);
        }
        if (!CLASS_NAME.equals(response.getName())) {
            throw new WSManException("Enumeration of " + CLASS_NAME + " returned " + response.getName() + " objects");
        }
        return PropertyMapper.map(response.getNamespace(), response.get(0), SystemView.class);
    }
}
