/*
 * Holds the shared steps for Quartz jobs that change an iDRAC server's power state over
 * WS-Management and record the result. The helpers chain as follows: the device ref is read from
 * the job data map, the inventory entity and its server-type credential are loaded, and
 * changePowerState sends a PowerBootCmd while reporting IN_PROGRESS and then SUCCESSFUL to the job
 * history manager. updateServerPowerState then polls the system view until the expected state
 * appears and saves it. Both DAOs come from the Spring application context on demand, so any
 * database step throws AsmRuntimeException when no context is available.
 */
package com.selnenia.asm.server.app.business.power;

import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.exception.InvalidServerPolicyRefException;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.client.device.PowerState;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.IWSManClient;
import com.selnenia.pg.orion.wsman.WSManClientFactory;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.cmd.EnumerateSystemViewObjectCmd;
import com.selnenia.pg.orion.wsman.compound.PowerBootCmd;
import com.selnenia.pg.orion.wsman.model.InvokeCmdResponse;
import com.selnenia.pg.orion.wsman.model.PowerStateEnum;
import com.selnenia.pg.orion.wsman.model.idrac.SystemView;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Base class to support power changes on iDRAC systems
 *
 */
public abstract class PowerJob implements Job {
    /**
     * Shared by all instances; logs credential lookup failures and each polling attempt.
     */
    private static final Logger _logger = Logger.getLogger(PowerJob.class);

    /**
     * The waits of updateServerPowerState: the pause before each read of the power state, the most
     * reads, and the pause that lets a server finish booting once it is on. Each can be set with a
     * system property named after this class, such as
     * -Dcom.selnenia.asm.server.app.business.power.PowerJob.pollIntervalMillis=2000.
     */
    private static final long POLL_INTERVAL_MILLIS = Long.getLong(PowerJob.class.getName() + ".pollIntervalMillis", 30000L);
    private static final int POLL_ATTEMPTS = Integer.getInteger(PowerJob.class.getName() + ".pollAttempts", 10);
    private static final long BOOT_WAIT_MILLIS = Long.getLong(PowerJob.class.getName() + ".bootWaitMillis", 60000L);

    /**
     * Package-private and filled lazily by getDevicesDAO, unless setDevicesDAO supplied it first.
     */
    DevicesDAO devicesDAO;

    /**
     * Overwritten from the Spring context on every getCredentialDAO call.
     */
    CredentialDAO credentialDAO;

    /**
     * returns the deviceId
     *
     * @param context
     * @return
     */
    public String getDeviceId(JobExecutionContext context) {
        // JobDataMap.get returns null when the key is absent, so a job scheduled without
        // "ServerRA-refId" yields a null device id.
        return (String) context.getJobDetail().getJobDataMap().get("ServerRA-refId");

    }



    /**
     * returns the server inventory entity associated to the deviceId defined in the jobDetail
     *
     * @param context
     * @return
     */
    public ServerInventoryEntity getServerInventoryEntity(JobExecutionContext context) {
        // The ref comes from the job data, so this lookup depends on the same "ServerRA-refId" key
        // as getDeviceId.
        String deviceRefId = getDeviceId(context);

        return getDevicesDAO().getDeviceByRef("serverRefType", deviceRefId);
    }

    /**
     * Change power state
     *
     * @param execHistoryId
     * @param powerState
     * @param server
     * @param credential
     * @throws JobExecutionException
     */
    public void changePowerState(long execHistoryId, PowerStateEnum powerState, ServerInventoryEntity server, CredentialEntity credential) throws JobExecutionException {

        // Stays null when there is no Spring context, and then both status updates below are
        // skipped instead of failing.
        IJobHistoryManager jobHistoryManager = null;
        // progress
        if (ApplicationContextHolder.getContext() != null) {
            IJobManager jobManager = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");
            jobHistoryManager = jobManager.getJobHistoryManager();
        }
        try {
            if (jobHistoryManager != null) {
                // IN_PROGRESS is recorded before the client is opened, so a failed power command
                // leaves the history at IN_PROGRESS, never SUCCESSFUL.
                jobHistoryManager.setExecHistoryStatus(execHistoryId, JobStatus.IN_PROGRESS);
            }
        } catch (JobManagerException e) {
            throw new JobExecutionException("reporting in-progress status failed", e);
        }

        // Declared outside the try so the finally block can close it; it is still null if
        // getClient throws.
        IWSManClient client = null;
        try {
            // The connection uses the server's management IP and the credential's plain password
            // string.
            client = WSManClientFactory.getClient(server.getManagementIP(), credential.getUsername(), credential.getPasswordData().getString());

            PowerBootCmd cmd = new PowerBootCmd(powerState);
            InvokeCmdResponse ret = cmd.execute(client);

            if (ret.getReturnValue() != PowerBootCmd.RETURN_COMPLETED && ret.getReturnValue() != PowerBootCmd.RETURN_JOB_STARTED) {
                throw new WSManException("Power status change refused: " + ret.getMessage());
            }
        } catch (WSManException e) {
            // Both WS-Man failures become JobExecutionException, which skips the SUCCESSFUL report
            // below.
            throw new JobExecutionException("Power status change failed", e);
        } catch (IOException e) {
            throw new JobExecutionException("Simulation thread execution was interrupted", e);
        } finally {
            // The null check covers the case where getClient threw before assignment.
            if (client != null) {
                client.close();
            }
        }

        // Reached only when the command completed without exception, after the client is already
        // closed.
        try {
            if (jobHistoryManager != null) {
                jobHistoryManager.setExecHistoryStatus(execHistoryId, JobStatus.SUCCESSFUL);
            }
        } catch (JobManagerException e) {
            throw new JobExecutionException("reporting successful status failed", e);
        }
    }



    /**
     * gets the credential for the given credentialId. Throws if the credential cannot be found
     * or is not of type server.
     */
    protected CredentialEntity getCredential(String credentialId) {

        CredentialDAO credentialDAO = getCredentialDAO();
        // A missing id and an id with the wrong type are reported separately so the message names
        // the actual cause.
        CredentialEntity credential = credentialDAO.findById(credentialId);
        if (credential == null) {
            String msg = "Invalid credentialId. credentialId " + credentialId + " could not be found.";
            _logger.error(msg);
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialId(credentialId));
        }

        // The type match ignores case, so "Server" and "SERVER" are both accepted.
        if (!credential.getType().equalsIgnoreCase("server")) {
            String msg = "Invalid credentialId. The credentialId " + credentialId + " isn't type " + "server";
            _logger.error(msg);
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialType(credentialId, credential.getType()));
        }

        return credential;
    }

    /**
     * Runs one power change of the server named in the job data: checks its credential, sends the
     * command, waits until the server reports the new state and saves it. The server's current-job
     * marker is cleared at the end, whether or not the change worked.
     *
     * @param context the job's execution context
     * @param command the power command to send
     * @param newPowerState the state the server reaches
     * @throws JobExecutionException if the change fails
     */
    protected void changePowerState(JobExecutionContext context, PowerStateEnum command, PowerState newPowerState)
            throws JobExecutionException {
        String refId = getDeviceId(context);
        try {
            ServerInventoryEntity server = getServerInventoryEntity(context);
            // Put in the execution context by the job manager's listener
            Long execHistoryId = (Long) context.get("JMExecHistoryId");

            _logger.info(command + " server " + server.getDisplayName() + " (" + server.getManagementIP() + ")");

            CredentialEntity credential = getCredential(server.getCredentialId());
            changePowerState(execHistoryId, command, server, credential);
            updateServerPowerState(server, newPowerState);
        } finally {
            clearJobId(refId);
        }
    }

    /**
     * Clear jobId
     *
     * @param refId
     * @throws JobExecutionException
     */
    public void clearJobId(String refId) throws JobExecutionException {
        // Writes null as the device's current job, keyed by the same "serverRefType" used in
        // getServerInventoryEntity.
        getDevicesDAO().updateCurrentJob("serverRefType", refId, null, false);
    }



    /**
     * Waits for the device to reach the new power state and stores it in the database
     *
     * @param entity
     * @param newPowerState
     * @throws JobExecutionException
     */
    public void updateServerPowerState(ServerInventoryEntity entity, PowerState newPowerState) throws JobExecutionException {
        // Throws InvalidServerPolicyRefException before any connection is opened if the entity's
        // credential is missing or not of server type.
        CredentialEntity credential = getCredential(entity.getCredentialId());

        // Created outside the try, so a failure here propagates directly and the finally close is
        // never reached.
        IWSManClient client = WSManClientFactory.getClient(entity.getManagementIP(), credential.getUsername(), credential.getPasswordData().getString());

        try {
            // This first read is replaced inside the ON and OFF loops, which each fetch a fresh
            // view after every sleep.
            SystemView systemView = client.execute(new EnumerateSystemViewObjectCmd());
            int attempt = 0;
            switch (newPowerState) {
                case ON:
                    attempt = 0;
                    boolean poweredOn = false;

                    // Waits at most 10 attempts × 30 s = 300 s by default, sleeping before every
                    // read, so the earliest check comes 30 s after the call.
                    while (!poweredOn && (attempt < POLL_ATTEMPTS)) { // allow for 5 minutes to try and connect
                        try {
                            Thread.sleep(POLL_INTERVAL_MILLIS);

                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new JobExecutionException("waiting for power state was interrupted", e);
                        }
                        attempt++;
                        _logger.info(" executing EnumerateSystemViewCmd: Attempt: " + attempt);
                        systemView = client.execute(new EnumerateSystemViewObjectCmd());
                        // Any reported power state other than 8 counts as on. For example, if the
                        // third read differs from 8, the loop ends after about 90 s.
                        if (systemView.getPowerState() != PowerBootCmd.POWER_STATE_OFF) {

                            poweredOn = true;
                            break;

                        }
                    }


                    //allow for the device to complete booting up
                    if(poweredOn){
                        try {
                            Thread.sleep(BOOT_WAIT_MILLIS);

                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    break;

                case OFF:
                    attempt = 0;
                    boolean poweredOff = false;

                    // Mirrors the ON loop with the same 10 × 30 s limit, but stops only when the
                    // reported state equals 8.
                    while (!poweredOff && (attempt < POLL_ATTEMPTS)) { // allow for 5 minutes to try and connect
                        try {
                            Thread.sleep(POLL_INTERVAL_MILLIS);

                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new JobExecutionException("waiting for power state was interrupted", e);
                        }
                        attempt++;
                        _logger.info(" executing EnumerateSystemViewCmd: Attempt: " + attempt);
                        systemView = client.execute(new EnumerateSystemViewObjectCmd());

                        if (systemView.getPowerState() == PowerBootCmd.POWER_STATE_OFF) {
                            poweredOff = true;
                            break;

                        }
                    }

                    break;
                // Any other PowerState skips polling and goes straight to saving.
                default:
                    break;

            }

            // Runs after the loop whether or not it observed the change. For example, ON after 10
            // failed attempts still stores ON.
            entity.setPowerState(newPowerState.value());
            getDevicesDAO().updateDevice(entity);

        } catch (FileNotFoundException fnf) {
            throw new JobExecutionException("updating database failed", fnf);
        } catch (WSManException e) {
            throw new JobExecutionException("reading power state failed", e);
        } catch (IOException e) {
            throw new JobExecutionException("reading power state failed", e);
        }
        finally {
            // Closes the client on every path after it was created, including when the save
            // throws.
            client.close();

        }

    }

    /**
     * Caches the bean on first use. A DAO set earlier through setDevicesDAO is kept and the
     * context is never consulted.
     */
    public DevicesDAO getDevicesDAO() {
        if (devicesDAO == null) {
            if (ApplicationContextHolder.getContext() != null) {
                devicesDAO = ApplicationContextHolder.getContext().getBean(DevicesDAO.class);
            } else {
                throw new AsmRuntimeException(ServerMessages.internalError("No Spring context to access DevicesDAO!", "LEDJob"));
            }
        }
        return devicesDAO;
    }

    public void setDevicesDAO(DevicesDAO devicesDAO) {
        this.devicesDAO = devicesDAO;
    }

    public CredentialDAO getCredentialDAO() {
        // Unlike getDevicesDAO, this looks the bean up on every call and replaces the field, so a
        // value set through setCredentialDAO is overwritten whenever a context exists.
        if (ApplicationContextHolder.getContext() != null) {
            this.credentialDAO = ApplicationContextHolder.getContext().getBean(CredentialDAO.class);

        } else {
            throw new AsmRuntimeException(ServerMessages.internalError("No Spring context to access CredentialDAO!", "LEDJob"));
        }
        return this.credentialDAO;
    }

    public void setCredentialDAO(CredentialDAO credentialDAO) {
        this.credentialDAO = credentialDAO;
    }


}
