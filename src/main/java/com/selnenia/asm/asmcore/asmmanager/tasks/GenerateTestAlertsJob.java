/*
 * Reads a test-alert request as JSON from the Quartz job data, sends it to the SRS connector and
 * reads a numeric status id from the response data. It then polls that id's record in the
 * SNMP/IPMI status DAO once a minute while the record says IN_PROGRESS, for at most 15 polls. The
 * job ends SUCCESSFUL only if the last record read says SUCCESSFUL. Every other outcome ends
 * FAILED: a null response, an unparsable id, a missing record, a timeout, or a NotFoundException
 * from the connector. The DAO and the connector come from the setter or are looked up once in the
 * Spring context and cached in fields.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.SRSConnectorService;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ConfigureServerSnmpAndIpmiResponseType;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ISrsConnector;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorResponse;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorTestAlerts;
import com.selnenia.asm.asmcore.asmmanager.db.ConfigureServersForSnmpAndIpmiDao;
import com.selnenia.asm.asmcore.asmmanager.db.entity.ConfigureServerSnmpAndIpmiStatusEntity;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.math.BigInteger;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.NotFoundException;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;

/**
 * This is a Job Class to invoke the
 * {@link ISrsConnector#generateTestAlerts(SRSConnectorTestAlerts srsConnectorTestAlerts)}  API.
 * The status is polled once a minute for at most {@link #getMaxPollingIteration()} Iterations
 */

public class GenerateTestAlertsJob extends AsmDefaultJob {
    /**
     * commandData includes a  string for generating test alerts
     */
    public static final String GENERATE_TEST_ALERTS_JOB_KEY_DATA = "commandData";
    /**
     * Detail keys under which the Quartz job key's group and name are recorded for this run.
     */
    private static final String GENERATE_TEST_ALERTS_JOB_KEY_GROUP = "GenerateTestAlerts.JobKey.group";
    private static final String GENERATE_TEST_ALERTS_JOB_KEY_NAME = "GenerateTestAlerts.JobKey.name";
    private static final Logger logger = Logger.getLogger(GenerateTestAlertsJob.class);
    /**
     * The maximum number of times the job  will poll service to check whether it is successful or  not.
     * Every poll waits one minute.
     */
    private static final int MAX_POLLING_ITERATION = 15;
    /**
     * Filled by the setter or, on first use, by the Spring lookup in its getter; later calls reuse
     * it.
     */
    private ConfigureServersForSnmpAndIpmiDao configureServersForSnmpAndIpmiDao;
    private ISrsConnector iSrsConnector;

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    protected void executeSafely(JobExecutionContext jobExecutionContext) {
        logger.info("Executing Generate Test Alerts for iDrac Job");
        initializeFromJobContext(jobExecutionContext);
        JobKey jobKey = jobExecutionContext.getJobDetail().getKey();
        addJobDetail(GENERATE_TEST_ALERTS_JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(GENERATE_TEST_ALERTS_JOB_KEY_NAME, jobKey.getName());
        setJobStatus(JobStatus.IN_PROGRESS);
        boolean isJobSuccessful = false;
        String jsonData = jobExecutionContext.getJobDetail().getJobDataMap().getString(
                GENERATE_TEST_ALERTS_JOB_KEY_DATA);
        // The cast assumes the payload deserializes to SRSConnectorTestAlerts; another type raises
        // ClassCastException, which the NotFoundException handler below does not catch.
        SRSConnectorTestAlerts srsConnectorTestAlerts = SRSConnectorService.fromJson(
                jsonData);
        try {
            getLogService().logMsg(AsmManagerMessages.testAlertsGenerationJobStarted(getJobName()), LogMessage.LogSeverity.INFO,
                    LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
            SRSConnectorResponse srsConnectorResponse = getISrsConnectorService().generateTestAlerts(srsConnectorTestAlerts);
            logger.debug("Generate Test Alerts for iDrac service response from SRS Connector : " +
                    srsConnectorResponse);
            // A null response skips polling and leaves isJobSuccessful false, so the job is marked
            // FAILED.
            if (null != srsConnectorResponse) {
                BigInteger statusId = retrieveStatusId(srsConnectorResponse);
                if (null != statusId) {
                    ConfigureServerSnmpAndIpmiStatusEntity configureServerSnmpAndIpmiStatusEntity = getConfigureServersForSnmpAndIpmiDao().get(
                            statusId);
                    // index counts finished polls; its post-increment in the loop test limits the
                    // waits.
                    int index = 0;
                    int maxPollingIteration = getMaxPollingIteration();
                    // The tests run left to right, so a missing record or a status other than
                    // IN_PROGRESS stops the loop before index moves. With a limit of 15, the tests
                    // 15>0 through 15>14 pass, giving at most 15 one-minute waits; at index 15 the
                    // loop stops even if the status is still IN_PROGRESS.
                    while (null != configureServerSnmpAndIpmiStatusEntity && ConfigureServerSnmpAndIpmiResponseType.IN_PROGRESS.equals(
                            configureServerSnmpAndIpmiStatusEntity.getStatus()) && maxPollingIteration > index++) {
                        try {
                            TimeUnit.MINUTES.sleep(1);
                        } catch (InterruptedException e) {
                            logger.debug("InterruptedException occurred.Stopping the status polling");
                            Thread.currentThread().interrupt();
                            break;
                        }
                        configureServerSnmpAndIpmiStatusEntity = getConfigureServersForSnmpAndIpmiDao().get(statusId);
                    }
                    // A record still IN_PROGRESS after the last poll, or one that has vanished,
                    // counts as failure.
                    isJobSuccessful = null != configureServerSnmpAndIpmiStatusEntity && ConfigureServerSnmpAndIpmiResponseType.SUCCESSFUL.equals(
                            configureServerSnmpAndIpmiStatusEntity.getStatus());
                } else {
                    logger.debug("Unable to complete the job since the status id was null");
                }
            }
        } catch (NotFoundException notFoundException) {
            logger.debug("Unable to invoke test idrac alerts generation endpoint");
        }
        // The final status is set after the try, so every handled path, including the early exits
        // above, ends in exactly one of SUCCESSFUL or FAILED.
        if (isJobSuccessful) {
            setJobStatus(JobStatus.SUCCESSFUL);
            getLogService().logMsg(AsmManagerMessages.testAlertsGenerationJobCompleted(getJobName()), LogMessage.LogSeverity.INFO,
                    LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
        } else {
            setJobStatus(JobStatus.FAILED);
            getLogService().logMsg(AsmManagerMessages.testAlertsGenerationJobFailedLog(getJobName()), LogMessage.LogSeverity.INFO,
                    LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION

            );
        }
        logger.info("Generate Test Alerts for iDrac completed for the job name:" + getJobName() + ", status =" +
                isJobSuccessful);
    }

    /**
     * retrieve the status id from the srsConnectorResponse
     */
    private BigInteger retrieveStatusId(SRSConnectorResponse srsConnectorResponse) {
        try {
            // The response data must be a decimal long: "42" gives 42, while a non-numeric string,
            // null, or a value outside the long range raises NumberFormatException and yields
            // null.
            return BigInteger.valueOf(Long.valueOf(srsConnectorResponse.getData()));
        } catch (NumberFormatException numberFormatException) {
            logger.debug("Unable to convert the status id " + srsConnectorResponse.getData() + " to number ");
        }
        return null;
    }

    /**
     * Retrieve ConfigureServersForSnmpAndIpmiDao instance
     *
     * @return ConfigureServersForSnmpAndIpmiDao instance
     */
    public ConfigureServersForSnmpAndIpmiDao getConfigureServersForSnmpAndIpmiDao() {
        // On first call the bean is taken from the Spring context; with no context it logs a
        // warning and throws AsmRuntimeException, which the job does not catch. A value set
        // through the setter skips the lookup.
        if (configureServersForSnmpAndIpmiDao == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ConfigureServersForSnmpAndIpmiDao!");
                throw new AsmRuntimeException(AsmManagerMessages.internalError());
            }
            configureServersForSnmpAndIpmiDao = ApplicationContextHolder.getContext().getBean(ConfigureServersForSnmpAndIpmiDao.class);
        }
        return configureServersForSnmpAndIpmiDao;
    }

    public void setConfigureServersForSnmpAndIpmiDao(ConfigureServersForSnmpAndIpmiDao configureServersForSnmpAndIpmiDao) {
        this.configureServersForSnmpAndIpmiDao = configureServersForSnmpAndIpmiDao;
    }

    /**
     * Fixed at 15, so polling lasts at most about 15 minutes past the first status read.
     */
    private int getMaxPollingIteration() {
        return MAX_POLLING_ITERATION;
    }

    /**
     * Same lazy lookup and caching as the DAO getter, with the same AsmRuntimeException when no
     * Spring context exists.
     */
    public ISrsConnector getISrsConnectorService() {
        if (iSrsConnector == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ISrsConnector!");
                throw new AsmRuntimeException(AsmManagerMessages.internalError());
            }
            iSrsConnector = ApplicationContextHolder.getContext().getBean(ISrsConnector.class);
        }
        return iSrsConnector;
    }

}
