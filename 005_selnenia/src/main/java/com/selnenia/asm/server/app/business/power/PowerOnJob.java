/*
 * Quartz job that turns a server on over WS-Management. It reads the server from the job data
 * (ServerRA-refId), checks the server's credential and sends the power command through PowerJob,
 * which reports the job execution's progress. It then waits until the server reports that it is on
 * and saves ON as the server's power state. The server's current-job marker is cleared at the end,
 * whether or not the change worked.
 */
package com.selnenia.asm.server.app.business.power;

import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.client.device.PowerState;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.model.PowerStateEnum;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Power on job.
 */
public class PowerOnJob extends PowerJob {
    private static final Logger LOGGER = Logger.getLogger(PowerOnJob.class);

    @Override
    public void execute(final JobExecutionContext context) throws JobExecutionException {
        String refId = getDeviceId(context);
        try {
            ServerInventoryEntity server = getServerInventoryEntity(context);
            // Put in the execution context by the job manager's listener
            Long execHistoryId = (Long) context.get("JMExecHistoryId");

            LOGGER.info("Power on server " + server.getDisplayName() + " (" + server.getManagementIP() + ")");

            CredentialEntity credential = getCredential(server.getCredentialId());
            changePowerState(execHistoryId, PowerStateEnum.TURN_ON, server, credential);
            updateServerPowerState(server, PowerState.ON);
        } finally {
            clearJobId(refId);
        }
    }
}
