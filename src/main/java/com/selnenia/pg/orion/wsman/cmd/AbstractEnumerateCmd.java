package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.IWSManCommand;
import com.selnenia.pg.orion.wsman.WSManConstants;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.WSManRequest;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;
import com.selnenia.pg.orion.wsman.util.PropertyMapper;

import java.util.List;

/**
 * Enumerates every instance of one device class and maps each to a model object.
 *
 * @param <E> the model type
 */
public abstract class AbstractEnumerateCmd<E> implements IWSManCommand<List<E>> {

    private final String className;
    private final Class<E> type;

    /**
     * @param className the class to enumerate, e.g. {@code DCIM_CPUView}
     * @param type the model type each instance becomes
     */
    protected AbstractEnumerateCmd(String className, Class<E> type) {
        this.className = className;
        this.type = type;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public WSManRequest getRequest() {
        return WSManRequest.enumerate(WSManConstants.dcimResource(className));
    }

    /**
     * @throws WSManException the objects are of another class than the one enumerated
     */
    @Override
    public List<E> getResult(EnumeratedObjects response) throws WSManException {
        if (response.size() > 0 && !className.equals(response.getName())) {
            throw new WSManException("Enumeration of " + className + " returned " + response.getName() + " objects");
        }
        return PropertyMapper.mapAll(response, type);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + className + "]";
    }
}
