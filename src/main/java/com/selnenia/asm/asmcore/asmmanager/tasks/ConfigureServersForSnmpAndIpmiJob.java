/*
 * Runs a Quartz job that asks the SRS connector service to enable SNMP and IPMI and reads the
 * returned data as a numeric status id. It then reloads that status record once a minute while it
 * reports IN_PROGRESS, up to 2048 times. The job ends SUCCESSFUL only if the last record read says
 * SUCCESSFUL. A null response, an id that cannot be parsed, a missing record, a timeout, an
 * interrupt or a NotFoundException all end it as FAILED. The DAO and connector are fetched lazily
 * from the Spring context unless set beforehand.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ConfigureServerSnmpAndIpmiResponseType;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ISrsConnector;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorResponse;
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

public class ConfigureServersForSnmpAndIpmiJob extends AsmDefaultJob {
    private static final Logger logger = Logger.getLogger(ConfigureServersForSnmpAndIpmiJob.class);
    private static final String CONFIGURE_SERVERS_SNMP_AND_IPMI_JOB_KEY_GROUP = "ConfigureServersSnmpAndIpmi.JobKey.group";
    private static final String CONFIGURE_SERVERS_SNMP_AND_IPMI_JOB_KEY_NAME = "ConfigureServersSnmpAndIpmi.JobKey.name";
    /**
     * With a one-minute sleep per poll, 2048 polls allow about 2048 minutes, roughly 34 hours.
     */
    private static final int MAX_POLLING_ITERATION = 2048;

    /**
     * Filled lazily from the Spring context by its getter, or supplied up front through the
     * setter.
     */
    private ConfigureServersForSnmpAndIpmiDao configureServersForSnmpAndIpmiDao;
    private ISrsConnector iSrsConnector;

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    protected void executeSafely(JobExecutionContext context) {
        logger.info("Executing Configure Servers for SNMP and IPMI Job");
        initializeFromJobContext(context);
        JobKey jobKey = context.getJobDetail().getKey();
        addJobDetail(CONFIGURE_SERVERS_SNMP_AND_IPMI_JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(CONFIGURE_SERVERS_SNMP_AND_IPMI_JOB_KEY_NAME, jobKey.getName());
        setJobStatus(JobStatus.IN_PROGRESS);
        // Stays false unless the final status record reads SUCCESSFUL, so every other path leads
        // to FAILED.
        boolean isJobSuccessful = false;

        try {
            getLogService().logMsg(AsmManagerMessages.configureServerSnmpAndIpmiJobStarted(getJobName()), LogMessage.LogSeverity.INFO,
                    LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);

            // Only NotFoundException is caught below. Any other exception leaves this method
            // before the final job status is set here.
            SRSConnectorResponse srsConnectorResponse = getISrsConnectorService().enableSnmpAndIpmi();
            logger.debug("Enable SNMP and IPMI service response from SRS Connector : " + srsConnectorResponse);
            //retrieve status id
            if (null != srsConnectorResponse) {
                BigInteger statusId = retrieveStatusId(srsConnectorResponse);
                if (null == statusId) {
                    logger.debug("Unable to complete the job since the status id was null");
                } else {
                    ConfigureServerSnmpAndIpmiStatusEntity configureServerSnmpAndIpmiStatusEntity = getConfigureServersForSnmpAndIpmiDao()
                            .get(statusId);
                    int pollingIterationCount = 0;
                    int maxPollingIteration = getMaxPollingIteration();
                    // The counter is post-incremented and only checked after the null and status
                    // tests pass. Trace with 2048: counts 0 through 2047 pass the check, and at
                    // 2048 the check fails, so at most 2048 sleeps.
                    while ((null != configureServerSnmpAndIpmiStatusEntity) && ConfigureServerSnmpAndIpmiResponseType.IN_PROGRESS
                            .equals(configureServerSnmpAndIpmiStatusEntity.getStatus()) && maxPollingIteration > pollingIterationCount++) {
                        try {
                            // wait a minute between status checks
                            TimeUnit.MINUTES.sleep(1);
                        } catch (InterruptedException e) {
                            logger.debug("InterruptedException occurred.Stopping the status polling");
                            Thread.currentThread().interrupt();
                            // The interrupt flag is set again and polling stops. The last record
                            // read is still IN_PROGRESS, so the job is marked FAILED.
                            break;
                        }
                        configureServerSnmpAndIpmiStatusEntity = getConfigureServersForSnmpAndIpmiDao().get(statusId);
                    }
                    // A record still IN_PROGRESS after the last poll also fails this check, so a
                    // timeout counts as failure.
                    if ((null != configureServerSnmpAndIpmiStatusEntity) && ConfigureServerSnmpAndIpmiResponseType.SUCCESSFUL
                            .equals(configureServerSnmpAndIpmiStatusEntity.getStatus())) {
                        isJobSuccessful = true;
                    }
                }
            }
        } catch (NotFoundException notFoundException) {
            logger.debug("Unable to invoke enable snmp and ipmi endpoint");
        }

        if (isJobSuccessful) {
            setJobStatus(JobStatus.SUCCESSFUL);
            getLogService().logMsg(AsmManagerMessages.configureServerSnmpAndIpmiJobCompleted(getJobName()), LogMessage.LogSeverity.INFO,
                    LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
        } else {
            setJobStatus(JobStatus.FAILED);
            getLogService().logMsg(AsmManagerMessages.configureServerSnmpAndIpmiJobFailedLog(getJobName()), LogMessage.LogSeverity.INFO,
                    LogMessage.LogCategory.INFRASTRUCTURE_OR_HARDWARE_CONFIGURATION);
        }
        logger.info("Enable SNMP and IPMI completed for the job name:" + getJobName() + ", status =" + isJobSuccessful);
    }

    private BigInteger retrieveStatusId(SRSConnectorResponse srsConnectorResponse) {
        try {
            // Example: data "123" gives status id 123. Text that is not a whole number within the
            // long range makes the parse fail, and null is returned.
            return BigInteger.valueOf(Long.valueOf(srsConnectorResponse.getData()));
        } catch (NumberFormatException numberFormatException) {
            logger.debug("Unable to convert the status id " + srsConnectorResponse.getData() + " to number ");
            return null;
        }
    }

    /**
     * Looks the DAO up on first use and caches it. Without a Spring context it logs a warning and
     * throws an internal-error exception instead of returning null.
     */
    public ConfigureServersForSnmpAndIpmiDao getConfigureServersForSnmpAndIpmiDao() {
        if (configureServersForSnmpAndIpmiDao == null) {
            if (ApplicationContextHolder.getContext() == null) {
                getLogger().warn("No Spring context to access ConfigureServersForSnmpAndIpmiDao!");
                throw new AsmRuntimeException(AsmManagerMessages.internalError());
            }
            configureServersForSnmpAndIpmiDao = ApplicationContextHolder.getContext().getBean(ConfigureServersForSnmpAndIpmiDao.class);
        }
        return configureServersForSnmpAndIpmiDao;
    }

    /**
     * Setting the DAO here skips the Spring context lookup in the getter.
     */
    public void setConfigureServersForSnmpAndIpmiDao(ConfigureServersForSnmpAndIpmiDao configureServersForSnmpAndIpmiDao) {
        this.configureServersForSnmpAndIpmiDao = configureServersForSnmpAndIpmiDao;
    }

    /**
     * Returns MAX_POLLING_ITERATION.
     */
    private int getMaxPollingIteration() {
        return MAX_POLLING_ITERATION;
    }

    /**
     * Same lazy lookup as the DAO getter: it is cached after the first call and throws an internal
     * error when no Spring context exists.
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
