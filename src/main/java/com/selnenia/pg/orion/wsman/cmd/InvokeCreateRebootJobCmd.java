package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.IWSManCommand;
import com.selnenia.pg.orion.wsman.WSManConstants;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.WSManRequest;
import com.selnenia.pg.orion.wsman.model.InvokeJobResponse;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;
import com.selnenia.pg.orion.wsman.util.PropertyMapper;
import com.selnenia.pg.orion.wsman.xml.Body;

import java.util.Collections;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Creates a reboot job on the management controller's software installation service. Queued
 * together with update jobs, it restarts the server so that the updates are applied. The
 * controller answers ReturnValue 4096 and the RebootJobID.
 */
public class InvokeCreateRebootJobCmd implements IWSManCommand<InvokeJobResponse> {

    public static final String METHOD = "CreateRebootJob";

    /** Reboot by power cycle. */
    public static final int POWER_CYCLE = 1;
    /** Graceful reboot without forced shutdown. */
    public static final int GRACEFUL = 2;
    /** Graceful reboot, with a forced shutdown when the OS does not shut down in time. */
    public static final int GRACEFUL_WITH_FORCED_SHUTDOWN = 3;

    private final int rebootJobType;

    public InvokeCreateRebootJobCmd(int rebootJobType) {
        this.rebootJobType = rebootJobType;
    }

    @Override
    public WSManRequest getRequest() {
        String resourceUri = WSManConstants.dcimResource(InvokeInstallFromURICmd.CLASS_NAME);
        return WSManRequest.invoke(resourceUri, InvokeInstallFromURICmd.SELECTORS, METHOD,
                new Body(resourceUri, METHOD + "_INPUT",
                        Collections.singletonList(Pair.of("RebootJobType", Integer.toString(rebootJobType)))).toXml());
    }

    /**
     * @throws WSManException the response is not this method's output
     */
    @Override
    public InvokeJobResponse getResult(EnumeratedObjects response) throws WSManException {
        if (response.size() != 1 || !(METHOD + "_OUTPUT").equals(response.getName())) {
            throw new WSManException("Expected " + METHOD + "_OUTPUT but got " + response.getName());
        }
        return PropertyMapper.map(response.getNamespace(), response.get(0), InvokeJobResponse.class);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + METHOD + " " + rebootJobType + "]";
    }
}
