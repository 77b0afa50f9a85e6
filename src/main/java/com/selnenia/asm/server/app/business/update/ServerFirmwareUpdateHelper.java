package com.selnenia.asm.server.app.business.update;

import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.business.update.FirmwareUpdateJobInfo.FailureType;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.IWSManClient;
import com.selnenia.pg.orion.wsman.WSManClientFactory;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.cmd.EnumerateFirmwareInventoryCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateLifecycleJobCmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeCreateRebootJobCmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeDeleteJobQueueCmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeGetRemoteServicesAPIStatusCmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeInstallFromURICmd;
import com.selnenia.pg.orion.wsman.cmd.InvokeSetupJobQueueCmd;
import com.selnenia.pg.orion.wsman.model.InvokeCmdResponse;
import com.selnenia.pg.orion.wsman.model.InvokeJobResponse;
import com.selnenia.pg.orion.wsman.model.JobsView;
import com.selnenia.pg.orion.wsman.model.JobsView.JOBSTATUS;
import com.selnenia.pg.orion.wsman.model.RemoteServicesAPIStatus;
import com.selnenia.pg.orion.wsman.model.SoftwareIdentity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Runs the firmware update steps on one server through the WS-Management service of its
 * management controller: waits until the controller takes remote requests, reads the installed
 * firmware, deletes the unfinished jobs of the components to update, and has the controller fetch
 * each update package, queue the updates with a reboot of the server and apply them.
 * <p>
 * The waits read the controller's state every {@code <this class>.pollIntervalMillis} (system
 * property, 10000 by default), at most {@code .readyPollAttempts} times (30) for the controller to
 * be ready, {@code .downloadPollAttempts} times (60) for the packages to be fetched and
 * {@code .completionPollAttempts} times (180) for the updates to be applied.
 * </p>
 */
public class ServerFirmwareUpdateHelper {

    private static final Logger _logger = Logger.getLogger(ServerFirmwareUpdateHelper.class);

    private static final String PROPERTY_PREFIX = ServerFirmwareUpdateHelper.class.getName();

    private static final long POLL_INTERVAL_MILLIS = Long.getLong(PROPERTY_PREFIX + ".pollIntervalMillis", 10000L);
    private static final int READY_POLL_ATTEMPTS = Integer.getInteger(PROPERTY_PREFIX + ".readyPollAttempts", 30);
    private static final int DOWNLOAD_POLL_ATTEMPTS = Integer.getInteger(PROPERTY_PREFIX + ".downloadPollAttempts", 60);
    private static final int COMPLETION_POLL_ATTEMPTS = Integer.getInteger(PROPERTY_PREFIX + ".completionPollAttempts", 180);

    /** Job states of a job that waits or runs, which deleteExistingJobs removes. */
    private static final Set<JOBSTATUS> UNFINISHED_JOB_STATES = EnumSet.of(JOBSTATUS.New, JOBSTATUS.Downloading,
            JOBSTATUS.Downloaded, JOBSTATUS.Scheduled, JOBSTATUS.Pending_Reboot, JOBSTATUS.Ready_For_Execution);

    /** Job states of a job that ended without doing its work. */
    private static final Set<JOBSTATUS> FAILED_JOB_STATES = EnumSet.of(JOBSTATUS.Failed, JOBSTATUS.Completed_With_Errors,
            JOBSTATUS.Reboot_Failed, JOBSTATUS.Deleted);

    private final String ipAddress;
    private final CredentialEntity credential;

    /** The installed components as last read, to name the components whose jobs are deleted. */
    private List<SoftwareIdentity> installedComponents;

    /**
     * @param ipAddress the address of the server's management controller
     * @param credential the controller's user name and password
     */
    public ServerFirmwareUpdateHelper(String ipAddress, CredentialEntity credential) {
        this.ipAddress = ipAddress;
        this.credential = credential;
    }

    /**
     * Waits until the management controller can take remote requests.
     *
     * @throws AsmRuntimeException the controller stays busy, or its state cannot be read
     */
    public void waitForLCAvailableState() {
        IWSManClient client = openClient();
        try {
            RemoteServicesAPIStatus status = null;
            for (int attempt = 1; attempt <= READY_POLL_ATTEMPTS; attempt++) {
                status = client.execute(new InvokeGetRemoteServicesAPIStatusCmd());
                if (status.isReady()) {
                    _logger.info("Management controller of " + ipAddress + " is ready for the firmware update");
                    return;
                }
                _logger.info("Management controller of " + ipAddress + " is not ready (" + status + "), read " + attempt
                        + " of " + READY_POLL_ATTEMPTS);
                if (attempt < READY_POLL_ATTEMPTS) {
                    pause();
                }
            }
            throw new AsmRuntimeException("Management controller of " + ipAddress + " still not ready after "
                    + READY_POLL_ATTEMPTS + " reads: " + status, ServerMessages.firmwareUpdateLCBusy());
        } catch (WSManException | IOException e) {
            _logger.error("Cannot read the state of the management controller of " + ipAddress, e);
            throw new AsmRuntimeException("Cannot read the state of the management controller of " + ipAddress + ": "
                    + e.getMessage(), ServerMessages.firmwareUpdateLCBusy());
        } finally {
            client.close();
        }
    }

    /**
     * Reads the firmware and software components installed on the server (the ones only available
     * for install are left out).
     *
     * @throws AsmRuntimeException the inventory cannot be read
     */
    public List<SoftwareIdentity> listFirmwareInventoryData() {
        IWSManClient client = openClient();
        try {
            return readInstalledComponents(client);
        } catch (WSManException | IOException e) {
            _logger.error("Cannot read the firmware inventory of " + ipAddress, e);
            throw new AsmRuntimeException("Cannot read the firmware inventory of " + ipAddress + ": " + e.getMessage(),
                    ServerMessages.errorFetchingFirmwareInventory(ipAddress));
        } finally {
            client.close();
        }
    }

    /**
     * Deletes the controller's jobs that wait or run for the given installed components (a job
     * belongs to a component when its name holds the component's name).
     *
     * @param instanceIDs the software identity InstanceIDs of the components
     * @throws AsmRuntimeException a job cannot be deleted, or the jobs cannot be read
     */
    public void deleteExistingJobs(List<String> instanceIDs) {
        if (instanceIDs == null || instanceIDs.isEmpty()) {
            return;
        }
        IWSManClient client = openClient();
        Map<String, String> names = new HashMap<String, String>();
        try {
            List<SoftwareIdentity> components = installedComponents != null ? installedComponents
                    : readInstalledComponents(client);
            for (SoftwareIdentity component : components) {
                if (instanceIDs.contains(component.getInstanceID()) && StringUtils.isNotBlank(component.getElementName())) {
                    names.put(component.getInstanceID(), component.getElementName());
                }
            }
            for (JobsView job : client.execute(new EnumerateLifecycleJobCmd())) {
                if (job.getJobStatus() == null || !UNFINISHED_JOB_STATES.contains(job.getJobStatus()) || job.getName() == null) {
                    continue;
                }
                for (String name : names.values()) {
                    if (job.getName().toLowerCase().contains(name.toLowerCase())) {
                        _logger.info("Deleting job " + job + " of component " + name + " on " + ipAddress);
                        InvokeCmdResponse response = client.execute(new InvokeDeleteJobQueueCmd(job.getJobID()));
                        if (response.getReturnValue() != 0) {
                            throw new AsmRuntimeException("Cannot delete job " + job.getJobID() + " on " + ipAddress + ": "
                                    + response, ServerMessages.firmwareUpdateClearIncompleteJobsFailed(name, job.getJobID(),
                                            response.getMessage(), response.getMessageID()));
                        }
                        break;
                    }
                }
            }
        } catch (WSManException | IOException e) {
            _logger.error("Cannot delete the unfinished jobs on " + ipAddress, e);
            throw new AsmRuntimeException("Cannot delete the unfinished jobs on " + ipAddress + ": " + e.getMessage(),
                    ServerMessages.firmwareUpdateClearIncompleteJobsFailed(StringUtils.join(names.values(), ", "), null,
                            e.getMessage(), null));
        } finally {
            client.close();
        }
    }

    /**
     * Has the controller fetch each update package and create its update job, then queues the
     * fetched updates with a reboot of the server and waits until they are applied.
     *
     * @param updates the updates to run
     * @return the updates that failed (the same objects, with their failure type and the
     *         controller's message set); empty when all were applied
     */
    public List<FirmwareUpdateJobInfo> updateFirmware(List<FirmwareUpdateJobInfo> updates) {
        List<FirmwareUpdateJobInfo> failed = new ArrayList<FirmwareUpdateJobInfo>();
        if (updates == null || updates.isEmpty()) {
            return failed;
        }
        IWSManClient client = openClient();
        try {
            List<FirmwareUpdateJobInfo> pushed = new ArrayList<FirmwareUpdateJobInfo>();
            for (FirmwareUpdateJobInfo update : updates) {
                if (StringUtils.isBlank(update.getInstanceID()) || StringUtils.isBlank(update.getUpdateFileURL())) {
                    fail(update, FailureType.PUSH_UPDATE_FAILED, "No installed component or no package URL for the update",
                            null, failed);
                    continue;
                }
                try {
                    InvokeJobResponse response = client.execute(new InvokeInstallFromURICmd(update.getUpdateFileURL(),
                            update.getInstanceID()));
                    if (response.getReturnValue() != InvokeJobResponse.JOB_CREATED || response.getJobID() == null) {
                        fail(update, FailureType.PUSH_UPDATE_FAILED, response.getMessage(), response.getMessageID(), failed);
                    } else {
                        _logger.info("Update job " + response.getJobID() + " created for " + update.getComponentName() + " on "
                                + ipAddress);
                        update.setJobID(response.getJobID());
                        pushed.add(update);
                    }
                } catch (WSManException | IOException e) {
                    fail(update, FailureType.PUSH_UPDATE_FAILED, e.getMessage(), null, failed);
                }
            }

            List<FirmwareUpdateJobInfo> downloaded = waitForJobs(client, pushed, JOBSTATUS.Downloaded, null,
                    FailureType.PUSH_UPDATE_FAILED, DOWNLOAD_POLL_ATTEMPTS, failed);
            if (downloaded.isEmpty()) {
                return failed;
            }

            String rebootJobID;
            try {
                InvokeJobResponse response = client.execute(
                        new InvokeCreateRebootJobCmd(InvokeCreateRebootJobCmd.GRACEFUL_WITH_FORCED_SHUTDOWN));
                if (response.getReturnValue() != InvokeJobResponse.JOB_CREATED || response.getJobID() == null) {
                    failAll(downloaded, FailureType.REBOOT_FAILED, response.getMessage(), response.getMessageID(), failed);
                    return failed;
                }
                rebootJobID = response.getJobID();
            } catch (WSManException | IOException e) {
                failAll(downloaded, FailureType.REBOOT_FAILED, e.getMessage(), null, failed);
                return failed;
            }

            List<String> queue = new ArrayList<String>();
            for (FirmwareUpdateJobInfo update : downloaded) {
                queue.add(update.getJobID());
            }
            queue.add(rebootJobID);
            try {
                InvokeCmdResponse response = client.execute(new InvokeSetupJobQueueCmd(queue, InvokeSetupJobQueueCmd.TIME_NOW));
                if (response.getReturnValue() != 0) {
                    failAll(downloaded, FailureType.SCHEDULE_UPDATE_FAILED, response.getMessage(), response.getMessageID(), failed);
                    return failed;
                }
            } catch (WSManException | IOException e) {
                failAll(downloaded, FailureType.SCHEDULE_UPDATE_FAILED, e.getMessage(), null, failed);
                return failed;
            }
            _logger.info("Queued the update jobs " + queue + " on " + ipAddress);

            List<FirmwareUpdateJobInfo> completed = waitForJobs(client, downloaded, JOBSTATUS.Completed, rebootJobID,
                    FailureType.UPDATE_COMPLETION_FAILED, COMPLETION_POLL_ATTEMPTS, failed);
            _logger.info(completed.size() + " of " + updates.size() + " firmware updates applied on " + ipAddress);
            return failed;
        } finally {
            client.close();
        }
    }

    private IWSManClient openClient() {
        return WSManClientFactory.getClient(ipAddress, credential.getUsername(), credential.getPasswordData().getString());
    }

    private List<SoftwareIdentity> readInstalledComponents(IWSManClient client) throws WSManException, IOException {
        List<SoftwareIdentity> installed = new ArrayList<SoftwareIdentity>();
        for (SoftwareIdentity component : client.execute(new EnumerateFirmwareInventoryCmd())) {
            if (EnumerateFirmwareInventoryCmd.STATUS_INSTALLED.equalsIgnoreCase(StringUtils.trim(component.getStatus()))) {
                installed.add(component);
            }
        }
        _logger.debug(installed.size() + " installed components on " + ipAddress);
        installedComponents = installed;
        return installed;
    }

    /**
     * Reads the jobs of the given updates until each is in the wanted state or has failed.
     *
     * @param wanted the state that ends the wait for an update
     * @param rebootJobID the reboot job the updates wait for, or null; when it fails, the updates
     *            still waiting fail as REBOOT_FAILED
     * @param failureType the failure of an update whose job failed or did not reach the state
     * @return the updates whose job reached the state
     */
    private List<FirmwareUpdateJobInfo> waitForJobs(IWSManClient client, List<FirmwareUpdateJobInfo> updates, JOBSTATUS wanted,
            String rebootJobID, FailureType failureType, int attempts, List<FirmwareUpdateJobInfo> failed) {
        List<FirmwareUpdateJobInfo> waiting = new ArrayList<FirmwareUpdateJobInfo>(updates);
        List<FirmwareUpdateJobInfo> done = new ArrayList<FirmwareUpdateJobInfo>();
        String readError = null;
        for (int attempt = 1; attempt <= attempts && !waiting.isEmpty(); attempt++) {
            pause();
            Map<String, JobsView> jobs = new HashMap<String, JobsView>();
            try {
                for (JobsView job : client.execute(new EnumerateLifecycleJobCmd())) {
                    jobs.put(job.getJobID(), job);
                }
                readError = null;
            } catch (WSManException | IOException e) {
                readError = e.getMessage();
                _logger.warn("Cannot read the jobs on " + ipAddress + ", read " + attempt + " of " + attempts + ": " + readError);
                continue;
            }
            JobsView rebootJob = rebootJobID == null ? null : jobs.get(rebootJobID);
            if (rebootJob != null && FAILED_JOB_STATES.contains(rebootJob.getJobStatus())) {
                failAll(waiting, FailureType.REBOOT_FAILED, rebootJob.getMessage(), rebootJob.getMessageID(), failed);
                return done;
            }
            for (Iterator<FirmwareUpdateJobInfo> it = waiting.iterator(); it.hasNext();) {
                FirmwareUpdateJobInfo update = it.next();
                JobsView job = jobs.get(update.getJobID());
                if (job == null) {
                    fail(update, FailureType.FETCH_JOBSTATUS_FAILED, "Job " + update.getJobID() + " is gone", null, failed);
                    it.remove();
                } else if (job.getJobStatus() == wanted) {
                    _logger.info("Job " + job + " of " + update.getComponentName() + " on " + ipAddress + " is " + wanted);
                    done.add(update);
                    it.remove();
                } else if (FAILED_JOB_STATES.contains(job.getJobStatus())) {
                    fail(update, failureType, job.getMessage(), job.getMessageID(), failed);
                    it.remove();
                }
            }
        }
        if (readError != null) {
            failAll(waiting, FailureType.FETCH_JOBSTATUS_FAILED, readError, null, failed);
        } else {
            for (FirmwareUpdateJobInfo update : waiting) {
                fail(update, failureType, "Job " + update.getJobID() + " is not " + wanted + " after " + attempts + " reads",
                        null, failed);
            }
        }
        return done;
    }

    private void failAll(List<FirmwareUpdateJobInfo> updates, FailureType failureType, String message, String messageID,
            List<FirmwareUpdateJobInfo> failed) {
        for (FirmwareUpdateJobInfo update : updates) {
            fail(update, failureType, message, messageID, failed);
        }
    }

    private void fail(FirmwareUpdateJobInfo update, FailureType failureType, String message, String messageID,
            List<FirmwareUpdateJobInfo> failed) {
        update.setFailureType(failureType);
        update.setLCMessage(message);
        update.setLCMessageID(messageID);
        _logger.error("Firmware update failed on " + ipAddress + ": " + update);
        failed.add(update);
    }

    private void pause() {
        try {
            Thread.sleep(POLL_INTERVAL_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AsmRuntimeException("Interrupted while waiting for the management controller of " + ipAddress,
                    ServerMessages.firmwareUpdateFailed());
        }
    }
}
