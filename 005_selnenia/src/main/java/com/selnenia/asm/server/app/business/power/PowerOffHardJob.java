/*
 * Quartz job that turns a server off at once, without shutting its operating system down over WS-
 * Management. It reads the server from the job data (ServerRA-refId), checks the server's
 * credential and sends the power command through PowerJob, which reports the job execution's
 * progress. It then waits until the server reports that it is off and saves OFF as the server's
 * power state. The server's current-job marker is cleared at the end, whether or not the change
 * worked.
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
 * Hard power off job.
 */
public class PowerOffHardJob extends PowerJob {
    private static final Logger LOGGER = Logger.getLogger(PowerOffHardJob.class);

    @Override
    public void execute(final JobExecutionContext context) throws JobExecutionException {
        String refId = getDeviceId(context);
        try {
            ServerInventoryEntity server = getServerInventoryEntity(context);
            // Put in the execution context by the job manager's listener
            Long execHistoryId = (Long) context.get("JMExecHistoryId");

            LOGGER.info("Hard power off server " + server.getDisplayName() + " (" + server.getManagementIP() + ")");

            CredentialEntity credential = getCredential(server.getCredentialId());
            changePowerState(execHistoryId, PowerStateEnum.TURN_OFF, server, credential);
            updateServerPowerState(server, PowerState.OFF);
        } finally {
            clearJobId(refId);
        }
    }
}
