/*
 * Reads troubleshooting-bundle parameters as JSON from the Quartz job data, records the job key,
 * and marks the job IN_PROGRESS. It then asks the bundle manager to export the bundle. The job is
 * marked SUCCESSFUL if the export returns, or FAILED if it throws AsmRuntimeException, with a
 * localized log message for start, completion or error. The manager comes from the setter or, on
 * first use, from its getInstance singleton.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.app.rest.VxfmTroubleshootingBundleMgr;
import com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle.TroubleshootingBundleParams;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;

public class GenerateTroubleshootingBundleJob extends AsmDefaultJob {

    /**
     * Data-map key holding the parameter JSON, plus the detail keys used to record the job key's
     * name and group.
     */
    public static final String GENERATE_TROUBLESHOOTING_BUNDLE_DATA = "GenerateTroubleshootingBundleData";
    public static final String GENERATE_TROUBLESHOOTING_BUNDLE_JOB_KEY_NAME = "GenerateTroubleshootingBundle.JobKey.name";
    public static final String GENERATE_TROUBLESHOOTING_BUNDLE_JOB_KEY_GROUP = "GenerateTroubleshootingBundle.JobKey.group";

    public static final String DEFAULT_GENERATE_TROUBLESHOOTING_BUNDLE_JOB_NAME = "PFXM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB";
    public static final String DEFAULT_GENERATE_TROUBLESHOOTING_BUNDLE_JOB_DESCRIPTION = "Generate Troubleshooting Bundle";
    private static final Logger logger = Logger.getLogger(GenerateTroubleshootingBundleJob.class);

    private VxfmTroubleshootingBundleMgr vxfmTroubleshootingBundleMgr;

    @Override
    protected void executeSafely(JobExecutionContext jobExecutionContext) {
        logger.debug("Executing VXFM Generate Troubleshooting Bundle Job");
        initializeFromJobContext(jobExecutionContext);

        ClassLoader classLoader = GenerateTroubleshootingBundleJob.class.getClassLoader();

        JobKey jobKey = jobExecutionContext.getJobDetail().getKey();
        addJobDetail(GENERATE_TROUBLESHOOTING_BUNDLE_JOB_KEY_GROUP, jobKey.getGroup());
        addJobDetail(GENERATE_TROUBLESHOOTING_BUNDLE_JOB_KEY_NAME, jobKey.getName());

        String jsonData = jobExecutionContext.getJobDetail().getJobDataMap().getString(GENERATE_TROUBLESHOOTING_BUNDLE_DATA);
        // fromJSON returns null when the JSON cannot be read or mapped, so a bad payload reaches
        // the export call as null parameters.
        TroubleshootingBundleParams troubleshootingBundleParams = (TroubleshootingBundleParams)fromJSON(TroubleshootingBundleParams.class, jsonData);

        setJobStatus(JobStatus.IN_PROGRESS);

        try {
            getLogService().logMsg(AsmManagerMessages.startedVxfmGenerateTroubleshootingBundleJob(getJobName()).getDisplayMessage(),
                    LogMessage.LogSeverity.INFO, LogMessage.LogCategory.MISCELLANEOUS);

            getVxfmTroubleshootingBundleMgr().exportTroubleshootingBundle(troubleshootingBundleParams);

            // Reached only if the export returned without throwing.
            setJobStatus(JobStatus.SUCCESSFUL);
            getLogService().logMsg(AsmManagerMessages.completedVxfmGenerateTroubleshootingBundleJob(getJobName()).getDisplayMessage(),
                    LogMessage.LogSeverity.INFO, LogMessage.LogCategory.MISCELLANEOUS);
            logger.debug("Generate Troubleshooting Bundle job was successful:" + getJobName());
        } catch (AsmRuntimeException e) {
            setJobStatus(JobStatus.FAILED);
            logger.error("Generate Troubleshooting Bundle failed: " + getJobName() + e.getLocalizedMessage());
            getLogService().logMsg(AsmManagerMessages.errorVxfmGenerateTroubleshootingBundleJob(getJobName(), e.getLocalizedMessage()).getDisplayMessage(),
                    LogMessage.LogSeverity.ERROR, LogMessage.LogCategory.MISCELLANEOUS);
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /**
     * Builds a fresh ObjectMapper per call and turns any IOException from parsing or mapping into
     * a null result instead of an exception.
     */
    private Object fromJSON(Class clazz, String json) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.readValue(json, clazz);
        }  catch (IOException e) {
            return null;
        }
    }

    /**
     * Set through the setter or, on first use, from the manager's singleton; later calls reuse the
     * cached instance.
     */
    private VxfmTroubleshootingBundleMgr getVxfmTroubleshootingBundleMgr() {
        if (vxfmTroubleshootingBundleMgr == null) {
            vxfmTroubleshootingBundleMgr = VxfmTroubleshootingBundleMgr.getInstance();
        }
        return vxfmTroubleshootingBundleMgr;
    }

    public void setVxfmTroubleshootingBundleMgr(VxfmTroubleshootingBundleMgr vxfmTroubleshootingBundleMgr) {
        this.vxfmTroubleshootingBundleMgr = vxfmTroubleshootingBundleMgr;
    }

}
