/*
 * Quartz job that resets a server, over WS-Management, for the server named in the job data
 * (ServerRA-refId); PowerJob sends the command, saves the server's new power state (ON) and clears
 * its current-job marker.
 */
package com.selnenia.asm.server.app.business.power;

import com.selnenia.pg.asm.server.client.device.PowerState;
import com.selnenia.pg.orion.wsman.model.PowerStateEnum;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Reboot job.
 */
public class RebootJob extends PowerJob {

    @Override
    public void execute(final JobExecutionContext context) throws JobExecutionException {
        changePowerState(context, PowerStateEnum.REBOOT, PowerState.ON);
    }
}
