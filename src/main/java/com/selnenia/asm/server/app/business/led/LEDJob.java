/*
 * Shared base for Quartz jobs that turn a drive LED on a server to blinking or back to steady.
 * Subclasses read the server reference and the drive descriptor from the job data map, then
 * resolve the server and its credential through DAOs. They then call changeLEDState, which reports
 * IN_PROGRESS, sends a WS-Man blink or unblink command, and reports SUCCESSFUL or FAILED to the
 * job history. Each collaborator is fetched from the Spring context on first use unless a setter
 * supplied it, and is then kept for the life of the job instance.
 */
package com.selnenia.asm.server.app.business.led;

import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.exception.InvalidServerPolicyRefException;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.IWSManClient;
import com.selnenia.pg.orion.wsman.IWSManCommand;
import com.selnenia.pg.orion.wsman.WSManClientFactory;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.cmd.InvokeBlinkTargetCmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeUnBlinkTargetCmd;
import com.selnenia.pg.orion.wsman.model.InvokeCmdResponse;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public abstract class LEDJob implements Job {
    private static final Logger _logger = Logger.getLogger(LEDJob.class);

    /**
     * SERVER_REF_TYPE is the reference type passed to the device DAO. The other three are the keys
     * under which the scheduling side must store the server reference, the drive descriptor and
     * the history ID.
     */
    protected static final String SERVER_REF_TYPE = "serverRefType";
    protected static final String DEVICE_REF_KEY = "ServerRA-refId";
    protected static final String DRIVE_REF_KEY = "ServerRA-driveId";
    protected static final String EXEC_HISTORY_ID = "JMExecHistoryId";

    private DevicesDAO devicesDAO;
    private CredentialDAO credentialDAO;
    private IJobManager jobManager;
    private IWSManClient wsmanClient;

    public String getDeviceId(final JobExecutionContext context) {
        return (String) context.getJobDetail().getJobDataMap().get(DEVICE_REF_KEY);
    }

    public String getDriveId(final JobExecutionContext context) {
        return (String) context.getJobDetail().getJobDataMap().get(DRIVE_REF_KEY);
    }

    public ServerInventoryEntity getServerInventoryEntity(final JobExecutionContext context) {

        String refId = getDeviceId(context);
        // Returns whatever the DAO gives for this reference type and ID; no null check is made
        // here.
        return getDevicesDAO().getDeviceByRef(SERVER_REF_TYPE, refId);
    }

    public void changeLEDState(long histId, boolean blink, ServerInventoryEntity server, CredentialEntity credential, String fqdd) throws JobExecutionException {
        IJobHistoryManager jobHistoryManager = getJobManager().getJobHistoryManager();

        // report status "in progress"
        try {
            // If this first status update fails, the job throws before any connection to the
            // server is opened.
            jobHistoryManager.setExecHistoryStatus(histId, JobStatus.IN_PROGRESS);
        } catch (JobManagerException e) {
            throw new JobExecutionException("reporting in-progress status failed", e);
        }

        IWSManClient wsmanClient = null;

        try {
            wsmanClient = getWsmanClient(server.getManagementIP(), credential.getUsername(), credential.getPasswordData().getString());
            InvokeCmdResponse response = (InvokeCmdResponse)wsmanClient.execute((blink)? (IWSManCommand) new InvokeBlinkTargetCmd(fqdd): (IWSManCommand) new InvokeUnBlinkTargetCmd(fqdd));
            // Any nonzero return value counts as failure. For example, a response with return
            // value 2 becomes a WSManException carrying the response message, which the catch
            // below turns into a FAILED status.
            if (response.getReturnValue() != 0) {
                throw new WSManException(response.getMessage());
            }

        } catch (Exception e2) {
            try {
                // Reports FAILED before rethrowing. If that report itself fails, the failure is
                // only logged, so the original command error is still the one that propagates.
                jobHistoryManager.setExecHistoryStatus(histId, JobStatus.FAILED);
            } catch (JobManagerException e3) {
                _logger.error(e3);
            }
            throw new JobExecutionException("LED command failed to execute", e2);
        } finally {
            // Runs on both success and failure, after the FAILED report, so the connection is
            // closed before the method continues or throws.
            if (wsmanClient != null) {
                wsmanClient.close();
            }

        }


        // report status "successful"
        try {
            // Reached only when the command returned zero.
            jobHistoryManager.setExecHistoryStatus(histId, JobStatus.SUCCESSFUL);
        } catch (JobManagerException e) {
            throw new JobExecutionException("reporting successful status failed", e);
        }
    }


    /**
     * Looks the credential up by ID and rejects it unless it exists and its type is server,
     * compared without regard to case, so "Server" passes. Both failures are logged and thrown as
     * InvalidServerPolicyRefException with the matching message.
     */
    protected CredentialEntity getCredential(final String credentialId) {
        CredentialEntity credential = getCredentialDAO().findById(credentialId);

        if (credential == null) {
            String msg = "Invalid credentialId. credentialId " + credentialId + " could not be found.";

            _logger.error(msg);
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialId(credentialId));
        }

        if (!credential.getType().equalsIgnoreCase("server")) {
            String msg = "Invalid credentialId. The credentialId " + credentialId + " isn't type " + "server";

            _logger.error(msg);
            throw new InvalidServerPolicyRefException(ServerMessages.invalidCredentialType(credentialId, credential.getType()));
        }
        return credential;
    }

    /**
     * Clears the current job of the given server.
     */
    public void clearJobId(final String refId) throws JobExecutionException {
        // Passes null as the current job and false as the last argument, under the same reference
        // type used for the lookup.
        getDevicesDAO().updateCurrentJob(SERVER_REF_TYPE, refId, null, false);
    }

    /**
     * @return the devicesDAO
     */
    public DevicesDAO getDevicesDAO() {
        // Fetches the bean by class on first use. With no Spring context it throws, so a job run
        // outside the application needs the setter called first.
        if (devicesDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                String message = "No Spring context to access DevicesDAO!";
                throw new AsmRuntimeException(ServerMessages.internalError(message, "LEDJob"));
            }
            devicesDAO = ApplicationContextHolder.getContext().getBean(DevicesDAO.class);
        }

        return devicesDAO;
    }

    /**
     * @param devicesDAO
     *            the devicesDAO to set
     */
    public void setDevicesDAO(final DevicesDAO devicesDAO) {
        this.devicesDAO = devicesDAO;
    }

    /**
     * @return the credentialDAO
     */
    public CredentialDAO getCredentialDAO() {
        if (credentialDAO == null) {
            if (ApplicationContextHolder.getContext() == null) {
                String message = "No Spring context to access credentialDAO!";
                throw new AsmRuntimeException(ServerMessages.internalError(message, "LEDJob"));
            }
            credentialDAO = ApplicationContextHolder.getContext().getBean(CredentialDAO.class);
        }

        return credentialDAO;
    }

    public void setCredentialDAO(final CredentialDAO credentialDAO) {
        this.credentialDAO = credentialDAO;
    }

    /**
     * @return the jobManager
     */
    public IJobManager getJobManager() {
        if (jobManager == null) {
            if (ApplicationContextHolder.getContext() == null) {
                String message = "No Spring context to access JobManager!";
                _logger.warn(message);
                throw new AsmRuntimeException(ServerMessages.internalError(message, "LEDJob"));
            }
            // Unlike the DAOs, this is looked up by the bean name jobManager and then cast.
            jobManager = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");
        }

        return jobManager;
    }

    /**
     * @param jobManager
     *            the jobManager to set
     */
    public void setJobManager(final IJobManager jobManager) {
        this.jobManager = jobManager;
    }

    /**
     * @return the wsmanClient
     */
    public IWSManClient getWsmanClient(final String ipAddress, final String username, final String password) {
        // Creates a client only when none is held. Once one is set, later calls return it and
        // ignore their address and login arguments.
        if (wsmanClient == null) {
            wsmanClient = WSManClientFactory.getClient(ipAddress, username, password);
        }
        return wsmanClient;
    }

    /**
     * @param wsmanClient the wsmanClient to set
     */
    public void setWsmanClient(final IWSManClient wsmanClient) {
        this.wsmanClient = wsmanClient;
    }

}
