package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.model.JobsView;
import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Enumerates DCIM_LifecycleJob: the jobs of the server's management controller (firmware
 * updates, reboots, ...) with their status. The controller writes a status with blanks
 * ("Reboot Completed"); it is read as the {@link JobsView.JOBSTATUS} constant of the same words
 * joined by underscores, and a status without such a constant is left null. A job's ID is its
 * InstanceID.
 */
public class EnumerateLifecycleJobCmd extends AbstractEnumerateCmd<JobsView> {

    public static final String CLASS_NAME = "DCIM_LifecycleJob";

    private static final String JOB_STATUS = "JobStatus";
    private static final String JOB_ID = "JobID";
    private static final String INSTANCE_ID = "InstanceID";

    public EnumerateLifecycleJobCmd() {
        super(CLASS_NAME, JobsView.class);
    }

    @Override
    public List<JobsView> getResult(EnumeratedObjects response) throws WSManException {
        for (Map<String, List<String>> keyValues : response.getKeyValuesList()) {
            List<String> values = keyValues.get(JOB_STATUS);
            if (values != null) {
                List<String> joined = new ArrayList<String>(values.size());
                for (String v : values) {
                    joined.add(v == null ? null : v.trim().replace(' ', '_'));
                }
                keyValues.put(JOB_STATUS, joined);
            }
            if (!keyValues.containsKey(JOB_ID) && keyValues.containsKey(INSTANCE_ID)) {
                keyValues.put(JOB_ID, keyValues.get(INSTANCE_ID));
            }
        }
        return super.getResult(response);
    }
}
