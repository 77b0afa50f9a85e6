/*
 * Quartz job that sets a drive's LED to blinking. It reads the server and the drive from the job
 * data, checks the server's credential, sends the blink command through the shared LED routine,
 * then clears the server's current job.
 */
package com.selnenia.asm.server.app.business.led;

import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class BlinkJob extends LEDJob {
    private static final Logger LOGGER = Logger.getLogger(BlinkJob.class);

    @Override
    public void execute(final JobExecutionContext context) throws JobExecutionException {
        // driveFqdd is a fully qualified device descriptor identifying a drive within a server
        String refId = getDeviceId(context);
        ServerInventoryEntity server = getServerInventoryEntity(context);
        String driveFqdd = getDriveId(context);
        // Read from the execution context, not from the job data map. It is unboxed when passed to
        // changeLEDState, so a missing value throws there.
        Long execHistoryId = (Long) context.get(EXEC_HISTORY_ID);

        LOGGER.info("Blink server " + server.getDisplayName() + " drive " + driveFqdd);

        CredentialEntity credential = getCredential(server.getCredentialId());
        try {
            changeLEDState(execHistoryId, true, server, credential, driveFqdd);
        } finally {
            clearJobId(refId);
        }
    }

}
