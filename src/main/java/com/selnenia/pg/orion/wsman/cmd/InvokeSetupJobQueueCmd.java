package com.selnenia.pg.orion.wsman.cmd;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Puts jobs of the management controller in its queue, to run in the given order from the given
 * start time ({@link #TIME_NOW} for at once). A queue holding update jobs and a reboot job runs the
 * updates that need a reboot while the server restarts. ReturnValue 0 means queued.
 */
public class InvokeSetupJobQueueCmd extends JobServiceInvokeCmd {

    public static final String METHOD = "SetupJobQueue";

    /** Start time meaning "now". */
    public static final String TIME_NOW = "TIME_NOW";

    public InvokeSetupJobQueueCmd(List<String> jobIDs, String startTime) {
        super(METHOD, parameters(jobIDs, startTime));
    }

    private static List<Pair<String, String>> parameters(List<String> jobIDs, String startTime) {
        List<Pair<String, String>> ret = new ArrayList<Pair<String, String>>();
        for (String jobID : jobIDs) {
            ret.add(Pair.of("JobArray", jobID));
        }
        ret.add(Pair.of("StartTimeInterval", startTime));
        return ret;
    }
}
