package com.selnenia.pg.orion.wsman.cmd;

import java.util.Collections;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Deletes one job of the management controller by its ID, e.g. {@code JID_001234567890}, whatever
 * state it is in. ReturnValue 0 means done.
 */
public class InvokeDeleteJobQueueCmd extends JobServiceInvokeCmd {

    public static final String METHOD = "DeleteJobQueue";

    public InvokeDeleteJobQueueCmd(String jobID) {
        super(METHOD, Collections.singletonList(Pair.of("JobID", jobID)));
    }
}
