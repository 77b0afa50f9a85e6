package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.WSManConstants;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Calls a method of the server's job service, the one instance that queues and deletes the jobs
 * of its management controller.
 */
public abstract class JobServiceInvokeCmd extends AbstractInvokeCmd {

    public static final String CLASS_NAME = "DCIM_JobService";

    /** Keys of the job service instance. */
    public static final Map<String, String> SELECTORS;

    static {
        Map<String, String> s = new LinkedHashMap<String, String>();
        s.put("CreationClassName", CLASS_NAME);
        s.put("Name", "DCIM:JobService");
        s.put("SystemCreationClassName", "DCIM_ComputerSystem");
        s.put("SystemName", "DCIM:ComputerSystem");
        SELECTORS = Collections.unmodifiableMap(s);
    }

    protected JobServiceInvokeCmd(String method, List<Pair<String, String>> parameters) {
        super(WSManConstants.dcimResource(CLASS_NAME), SELECTORS, method, parameters);
    }
}
