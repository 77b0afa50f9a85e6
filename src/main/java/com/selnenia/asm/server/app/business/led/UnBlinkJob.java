/*
 * Quartz job that stops a drive's LED blinking. It mirrors the blink job, except that it passes
 * false to the shared LED routine; the server, drive, credential and history entry come from the
 * same places.
 */
package com.selnenia.asm.server.app.business.led;

import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class UnBlinkJob extends LEDJob {
    private static final Logger LOGGER = Logger.getLogger(UnBlinkJob.class);

    @Override
    public void execute(final JobExecutionContext context) throws JobExecutionException {
        String refId = getDeviceId(context);
        ServerInventoryEntity server = getServerInventoryEntity(context);
        String driveFqdd = getDriveId(context);
        Long execHistoryId = (Long) context.get(EXEC_HISTORY_ID);

        LOGGER.info("UnBlink server " + server.getDisplayName() + " drive " + driveFqdd);

        CredentialEntity credential = getCredential(server.getCredentialId());
        try {
            changeLEDState(execHistoryId, false, server, credential, driveFqdd);
        } finally {
            clearJobId(refId);
        }
    }

}
