/*
 * Wraps a single Quartz scheduler in a lazily created singleton and keeps an optional job-history
 * store alongside it. Construction runs init, which loads the Quartz properties file, prepares the
 * database when needed, builds the scheduler and the history manager, and attaches a history
 * listener. New jobs get UUID-based Quartz names and carry a display name, selector, description,
 * creator and serialized user context in their job data. Each one is also written to history, so
 * rescheduleJob and getJobDetail(String) can later map a display name back to its Quartz key. Most
 * remaining methods delegate straight to the scheduler, and two maintenance passes rebuild cron
 * triggers or remove jobs whose details no longer load.
 */
package com.selnenia.pg.orion.jobmgr;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.jobmgr.entity.JobHistory;
import com.selnenia.pg.orion.jobmgr.impl.JobHistoryManager;
import com.selnenia.pg.orion.jobmgr.impl.OrionDBAccess;
import com.selnenia.pg.orion.jobmgr.impl.QuartzListener;
import com.selnenia.pg.orion.jobmgr.impl.TimedExecution;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;
import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.ListenerManager;
import org.quartz.ScheduleBuilder;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.matchers.GroupMatcher;
import org.quartz.impl.triggers.CronTriggerImpl;

public class JobManager implements IJobManager {

    /**
     * Used both to point Quartz at its configuration through the org.quartz.properties system
     * property and to read the same file into _properties.
     */
    private static final String JM_QUARTZ_PROPERTIES_FILE = "jobmgr.quartz.properties";

    private static final String JOB_PREFIX = "Job-";

    private static final String TRIGGER_PREFIX = "Trg-";

    /**
     * Used as the default store class when none is configured and to decide whether the database
     * can be skipped.
     */
    private static final String QUARTZ_RAM_STORE = "org.quartz.simpl.RAMJobStore";

    private static final String MESSAGE_BUNDLE_NAME = "JRAF";

    private static final String AGENT_ID = "Job Manager";

    private static Logger _logger = Logger.getLogger(JobManager.class);

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static JobManager _instance = null;

    /**
     * Filled by init; isHistoryEnabled and initDB write default values back into it when keys are
     * missing.
     */
    private Properties _properties;

    private Scheduler _scheduler;

    /**
     * Stays null when history is disabled, so every caller must check it before use.
     */
    private IJobHistoryManager _jobHistoryManager;

    /**
     * Keyed by canonical class name; it is filled only through registerClass.
     */
    private Map<String, Class<?>> classMap;

    /**
     * Private constructor for singleton design pattern.
     */

    private JobManager() {
        try {
            // Any exception from init is logged at critical severity and rethrown unchecked.
            // Because the constructor then fails, getInstance never assigns _instance, and the
            // next call tries initialization again.
            init();
        } catch (Exception e) {
            String exMsg = "Unable to initialize JobManager singleton.";
            _logger.error(exMsg, e);
            ResourceBundleLocalizableMessage msg = new ResourceBundleLocalizableMessage(
                    MESSAGE_BUNDLE_NAME, "JOB_MGR_INIT_ERROR", new Object[0]);
            LocalizableMessageService.getInstance().logMsg(msg, LogMessage.LogSeverity.CRITICAL,
                    LogMessage.LogCategory.MISCELLANEOUS, null, AGENT_ID);
            throw new AsmRuntimeException(exMsg, new EEMILocalizableMessage(msg,
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, EEMILocalizableMessage.EEMICategory.USER_FACING,
                    AGENT_ID));
        }
        // Logged only after init has completed without an exception.
        LocalizableMessageService.getInstance().logMsg(new ResourceBundleLocalizableMessage(
                MESSAGE_BUNDLE_NAME, "JOB_MGR_INIT", new Object[0]), LogMessage.LogSeverity.INFO,
                LogMessage.LogCategory.MISCELLANEOUS, null, AGENT_ID);
    }

    /**
     * Return the singleton instance of JobManager
     */
    public synchronized static IJobManager getInstance() {
        // The method is synchronized on the class, so concurrent first calls still produce only
        // one instance.
        if (_instance == null) {
            _instance = new JobManager();
        }
        return _instance;
    }

    /**
     * Return the quartz scheduler instance to be regulated.
     */
    public Scheduler getScheduler() {
        return _scheduler;
    }

    public void executeTimed(Runnable runnable, long millisecTimeout)
        throws InterruptedException, TimeoutException {
        // Both overloads hand the work to the TimedExecution singleton and pass its interrupt and
        // timeout exceptions through unchanged.
        TimedExecution.getInstance().executeTimed(runnable, millisecTimeout);
    }

    public void executeTimed(IRunnableWithRetry runnable) throws InterruptedException, TimeoutException {
        TimedExecution.getInstance().executeTimed(runnable);
    }

    /**
     * Create an named instance of the indicated job class.
     * Prefer the specification variant initialize and include the name / selector / description.
     */
    public JobDetail createNamedJob(Class<? extends Job> jobClass) {
        // Only the job class is set; name, selector and description keep whatever JobCreateSpec's
        // constructor leaves, and the defaults in createNamedJob(spec, false) cover null or empty
        // values.
        JobCreateSpec spec = new JobCreateSpec(jobClass);
        return createNamedJob(spec);
    }

    /**
     * Create an named instance of the indicated job class.
     *
     * Prefer the specification variant.
     */

    public JobDetail createNamedJob(Class<? extends Job> jobClass, String name, String selector, String description) {
        JobCreateSpec spec = new JobCreateSpec(jobClass);
        spec.setName(name);
        spec.setSelector(selector);
        spec.setDescription(description);
        return createNamedJob(spec);
    }

    /*
     * Create an unique but named instance.
     */
    public JobDetail createNamedJob(JobCreateSpec spec) {
        // Passing false means the Quartz group always comes from the job class, even when the spec
        // carries a selector.
        return createNamedJob(spec, false);
    }

    /*
     * Create an unique but named instance.
     */
    public JobDetail createNamedJob(JobCreateSpec spec, boolean withSelector)
    {
        //Normalize description
        String description = spec.getDescription();
        // A null description passes through unchanged; a longer one is cut to the first
        // JOB_HISTORY_DESCRIPTION_MAX_LEN characters of the interface's limit, so the history row
        // never exceeds it.
        if (description!=null && description.length() > JOB_HISTORY_DESCRIPTION_MAX_LEN) {
            description = description.substring(0, JOB_HISTORY_DESCRIPTION_MAX_LEN); //Truncate description
        }
        // Gives a Quartz name of "Job-" plus a random UUID, so two jobs with the same display name
        // never collide inside Quartz.
        String jobName = getUniqueJobName(); // Use a name unique to the JobManger

        String jobGroup;
        // The selector becomes the group only when the caller asks for it and supplies one.
        // Otherwise the class decides, e.g. com.x.ReportJob gives the group "ReportJob".
        if (withSelector && spec.getSelector() != null){
            jobGroup = spec.getSelector();
        }
        else {
            jobGroup = getJobGroup(spec.getJobClass());
        }

        // Create the JobBuilder
        JobBuilder jbuilder = JobBuilder.newJob(spec.getJobClass()).
                withIdentity(jobName, jobGroup).
                storeDurably(spec.isDurable());

        // Normalize name
        String name = spec.getName();
        // A null or empty display name falls back to the generated Quartz name, so a later lookup
        // by name still finds the job.
        if (name==null || name.isEmpty()) {
            name = jobName; // Use the generated jobName the user provided name was missing.
        }

        // Normalize selector
        String selector = spec.getSelector();
        if (selector==null) {
            // "?" is the same unknown-selector marker that addJobToHistory applies.
            selector= "?"; // Set to unknown, if not set
        }
        // These job-data keys are read back by addJobToHistory and registerForMsgs, so renaming
        // one means changing every reader too.
        jbuilder.usingJobData("JMJobHistoryJobName", name); // Set display name
        jbuilder.usingJobData("JMJobHistoryJobSelector",selector);  // Set user provided selector
        jbuilder.usingJobData("JMJobHistoryJobDesc",description); // Set finalized description string
        // Records the username from the current PFXMUserDetails context as the job's creator.
        jbuilder.usingJobData("JMJobHistoryCreatedBy", PFXMUserDetails.fromContext().getUsername());

        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // The whole user context is stored as a JSON string. If serialization fails, only a
            // warning is logged and the job is built without this entry.
            jbuilder.usingJobData("JMJobServiceContext",
                    objectMapper.writeValueAsString(PFXMUserDetails.fromContext().getContext()));
        } catch (JsonProcessingException e) {
            _logger.warn(e);
        }

        // Create finalized JobDetail
        JobDetail jobDetail = jbuilder.build();

        // Create an association of finalized name(s) and unqiue jobName so future lookup is possible when the user provides name.
        addJobToHistory(jobDetail);

        // Done!
        return jobDetail;
    }

    /*
     * Create an named trigger.
     * 
     * The group will be same as group of the indicated job.
     */
    @Override
    public Trigger createNamedTrigger(ScheduleBuilder<? extends Trigger> schedBuilder, JobDetail job,
            boolean startNow) {
        // The trigger gets its own "Trg-" plus UUID name. Its group is the job's group, so a
        // trigger sits in the same group as its job.
        String triggerName = getUniqueTriggerName();
        String jobGroup = getTriggerGroup(job);
        TriggerBuilder builder = TriggerBuilder.newTrigger().withIdentity(triggerName, jobGroup);
        // Without startNow, TriggerBuilder's default start time still applies.
        if (startNow) {
            builder.startNow();
        }
        // With no schedule builder, TriggerBuilder falls back to its default simple schedule,
        // which fires once.
        if (schedBuilder != null) {
            builder.withSchedule(schedBuilder);
        }
        // A null job leaves the trigger without a job key and in group "DEFAULT". rescheduleJob
        // accepts such unbound triggers and binds them itself.
        if (job != null) {
            builder.forJob(job);
        }

        return builder.build();
    }

    /**
     * 
     * Create a trigger and then schedule the quartz job
     * 
     */
    public void createAndStartTrigger(JobDetail job) throws SchedulerException {

        // create schedule to run now
        SimpleScheduleBuilder schedBuilder = SimpleScheduleBuilder.simpleSchedule();

        Trigger trigger = null;
        // A simple schedule with no repeat count fires once, starting at once because startNow is
        // true.
        trigger = createNamedTrigger(schedBuilder, job, true);

        if (trigger != null) {
            // The job and its trigger are stored together in one scheduler call.
            this.scheduleJob(job, trigger);

            // if scheduler not started
            if (!this.getScheduler().isStarted()) {
                this.getScheduler().start();
                _logger.info("scheduler started");
            }
        }
    }

    /**
     * Schedule a quartz job.
     */
    public Date scheduleJob(JobDetail jobDetail, Trigger trigger) throws SchedulerException {
        return _scheduler.scheduleJob(jobDetail, trigger);
    }

    /**
     * Reschedule a job by providing the jobName and the new trigger that replaces the job's existing trigger.
     */
    public Date rescheduleJob(String jobName, Trigger trigger) throws JobManagerException  {
        // The name is the display name recorded in history (or the generated Quartz name when none
        // was given), not necessarily a Quartz job name.
        if (jobName == null || jobName.isEmpty()) {
            String msg = "Invalid job name.";
            _logger.error(msg);
            throw new JobManagerException(msg);
        }

        if (trigger == null) {
            String msg = "Invalid trigger.";
            _logger.error(msg);
            throw new JobManagerException(msg);
        }

        // Get the JobDetail
        JobHistory jh = (getJobHistoryManager() == null) ? null : getJobHistoryManager().getJobHistory(jobName);
        if (jh == null) {
            String msg = "Job " + jobName + " not found.";
            _logger.error(msg);
            throw new JobManagerException(msg);
        }

        // The history row stores the Quartz name and group, and together they rebuild the job's
        // key.
        JobKey jobKey = new JobKey(jh.getQrtzName(), jh.getQrtzGroup());
        JobKey triggerJobKey = trigger.getJobKey();

        // A trigger may be unbound (null job key) or bound to this exact job. A trigger bound to
        // any other job is rejected before anything is changed.
        if (triggerJobKey != null && !triggerJobKey.equals(jobKey)) {
            String msg = "Key mismatch.  Job key = " + jobKey + ", trigger job key = " + triggerJobKey + ".";
            _logger.error(msg);
            throw new JobManagerException(msg);
        }

        // make sure the job has either 0 or 1 trigger associated with it
        List<? extends Trigger> jobTriggers = null;
        try {
            jobTriggers = getTriggersOfJob(jobKey);
        } catch (SchedulerException e) {
            String msg = "Unable to retrieve triggers for job " + jobName + " (" + jobKey + ").";
            _logger.error(msg, e);
            throw new JobManagerException(msg);
        }

        // Two or more triggers make it unclear which one to replace, so only zero or one trigger
        // is accepted.
        if (jobTriggers == null || jobTriggers.size() > 1) {
            String msg = "Expected 0 or 1 trigger for job " + jobName + ", found " + ((jobTriggers != null) ? ("" + jobTriggers.size()) : "null") + " triggers.";
            _logger.error(msg);
            throw new JobManagerException(msg);
        }

        //
        // Start actual action of rescheduling the job so that it can be managed by the method caller using
        // the triggerKey.
        //
        Date date = null;
        try {
            // With no existing trigger, the new trigger is scheduled fresh; an unbound trigger is
            // first rebuilt with forJob so Quartz knows which job it fires. With exactly one
            // trigger, that trigger's key is replaced by the new trigger.
            if (jobTriggers.size() == 0) {
                date = getScheduler().scheduleJob(
                        (triggerJobKey == null) ? trigger.getTriggerBuilder().forJob(jobKey).build() : trigger);
            } else {
                date = getScheduler().rescheduleJob(jobTriggers.get(0).getKey(), trigger);
            }
        } catch (SchedulerException e) {
            // Scheduler failures are logged with their cause and rethrown as JobManagerException
            // carrying only the message.
            String msg = "Unable to reschedule job " + jobName + " with trigger " + trigger.getKey() + " and " + jobTriggers.size() + " existing triggers.";
            _logger.error(msg, e);
            throw new JobManagerException(msg);
        }
        // This is the first fire time Quartz computed for the new trigger.
        return date;
    }

    public IJobHistoryManager getJobHistoryManager() {
        return _jobHistoryManager;
    }

    public boolean deleteJob(JobKey jobKey) throws SchedulerException {
        // Quartz removes the job together with all of its triggers.
        return _scheduler.deleteJob(jobKey);
    }

    public boolean deleteJobs(List<JobKey> jobKeys) throws SchedulerException {
        return _scheduler.deleteJobs(jobKeys);
    }

    public boolean deleteTrigger(TriggerKey triggerKey) throws SchedulerException {
        // Quartz removes only the trigger, but a non-durable job left with no triggers is deleted
        // as well.
        return _scheduler.unscheduleJob(triggerKey);
    }

    public boolean deleteTriggers(List<TriggerKey> triggerKeys) throws SchedulerException {
        return _scheduler.unscheduleJobs(triggerKeys);
    }

    public List<JobExecutionContext> getCurrentlyExecutingJobs() throws SchedulerException {
        return _scheduler.getCurrentlyExecutingJobs();
    }

    public JobDetail getJobDetail(JobKey jobKey) throws SchedulerException {
        return _scheduler.getJobDetail(jobKey);
    }

    public JobDetail getJobDetail(String jobName) throws JobManagerException {
        JobDetail jobDetail = null;
        // Unlike the JobKey overload, this returns null when history is disabled or the name is
        // unknown. Scheduler errors are wrapped in JobManagerException.
        JobHistory jh = (getJobHistoryManager() == null) ? null : getJobHistoryManager().getJobHistory(jobName);
        if (jh == null) {
            return null;
        }
        JobKey key = new JobKey(jh.getQrtzName(), jh.getQrtzGroup());
        try {
            jobDetail = getJobDetail(key);
        } catch (SchedulerException e) {
            String msg = "Unable to retreive JobDetail using key " + key + ".";
            _logger.error(msg, e);
            throw new JobManagerException(msg);
        }
        return jobDetail;
    }

    public List<String> getJobGroupNames() throws SchedulerException {
        return _scheduler.getJobGroupNames();
    }

    public Set<JobKey> getJobKeys(GroupMatcher<JobKey> matcher) throws SchedulerException {
        return _scheduler.getJobKeys(matcher);
    }

    public Trigger getTrigger(TriggerKey triggerKey) throws SchedulerException {
        return _scheduler.getTrigger(triggerKey);
    }

    public List<String> getTriggerGroupNames() throws SchedulerException {
        return _scheduler.getTriggerGroupNames();
    }

    public Set<TriggerKey> getTriggerKeys(GroupMatcher<TriggerKey> matcher) throws SchedulerException {
        return _scheduler.getTriggerKeys(matcher);
    }

    public List<? extends Trigger> getTriggersOfJob(JobKey jobKey) throws SchedulerException {
        return _scheduler.getTriggersOfJob(jobKey);
    }

    public void registerForMsgs(String destName, MsgDestinationType destType, JobDetail jobDetail) throws JobManagerException {
        if (jobDetail == null) {
            String msg = "Cannot register a queue for a null jobDetail.";
            _logger.error(msg);
            throw new JobManagerException(msg);
        }
        // The display name stored by createNamedJob is the value passed on to the name-based
        // overload.
        String jobName = jobDetail.getJobDataMap().getString("JMJobHistoryJobName");
        registerForMsgs(destName, destType, jobName);
    }

    public void registerForMsgs(String destName, MsgDestinationType destType, String jobName) throws JobManagerException {
        // No-op.
    }

    public void registerForMsgs(String destName, MsgDestinationType destType, Long execId) throws JobManagerException {
        // No-op.
    }

    public void unregisterForMsgs(String destName) throws JobManagerException {
        // No-op.
    }

    public void unregisterForMsgsForExecId(Long execId) {
        // No-op.
    }

    /*
     * Generate a unique name to be used within the job manager.
     */

    private synchronized String getUniqueJobName() {
        // Both generators use a random UUID behind a fixed prefix, so a job name and a trigger
        // name never share a prefix.
        return JOB_PREFIX + UUID.randomUUID().toString();
    }

    private synchronized String getUniqueTriggerName() {
        return TRIGGER_PREFIX + UUID.randomUUID().toString();
    }

    /*
     * Determine a group name to be used with the job's class
     */
    private String getJobGroup(Class<? extends Job> cls) {
        // A null class gives "DEFAULT". So does a class with an empty simple name, such as an
        // anonymous Job subclass.
        if (cls == null) {
            return "DEFAULT";
        }
        String name = cls.getSimpleName();
        if (name == null || name.isEmpty()) {
            name = "DEFAULT";
        }
        return name;
    }

    private String getTriggerGroup(JobDetail job) {
        if (job == null) {
            return "DEFAULT";
        }
        JobKey key = job.getKey();
        // A JobDetail built through createNamedJob always has a key with a group, so the class
        // fallback only applies to details that come from elsewhere without a group.
        if (key != null && key.getGroup() != null && !key.getGroup().isEmpty()) {
            return key.getGroup(); // Use the group created with the Job.
        }
        return getJobGroup(job.getJobClass()); // Otherwise use the fall back of the job class.
    }

    public void registerClass(Class<?> clazz) {
        if (clazz != null) {
            // Registering a second class with the same canonical name replaces the first. A class
            // with no canonical name, such as a local or anonymous class, is stored under a null
            // key.
            classMap.put(clazz.getCanonicalName(), clazz);
        }
    }

    public Class<?> getRegisteredClass(String className) {
        // A null name returns null without consulting the map.
        if (className != null) {
            return classMap.get(className);
        }
        return null;
    }

    private void init() throws SchedulerException, JobManagerException {

        // Created first so registerClass works as soon as the instance exists.
        classMap = new HashMap<>();

        // Setup system properties and runtime variables
        initEnv();

        // Read property file
        _properties = initProperties();

        // Initialize the database
        initDB();

        // Initialize quartz scheduler
        _scheduler = initScheduler();

        // Initialize job history manager
        _jobHistoryManager = initJobHistoryManager();

        // Initialize quartz listeners
        initListeners(_scheduler, _jobHistoryManager);

    }

    private boolean isHistoryEnabled() {
        // A missing setting defaults to "true" and is written back. Boolean.valueOf treats
        // anything but a case-insensitive "true" as false, so "yes" disables history.
        String enabled = _properties.getProperty("com.selnenia.pg.jobmgr.history.enabled");
        if (enabled == null) {
            enabled = "true";
            _properties.setProperty("com.selnenia.pg.jobmgr.history.enabled", enabled);
        }
        return Boolean.valueOf(enabled).booleanValue();
    }

    protected void initEnv() {
        // If any of these are already defined by the container, use those instead
        String quartzProp = System.getProperty("org.quartz.properties");
        if (quartzProp == null) {
            try {
                URL propFile = ConfigurationUtils.resolvePropertiesFile(JM_QUARTZ_PROPERTIES_FILE, JobManager.class.getClassLoader());
                System.setProperty("org.quartz.properties", propFile.toString());
            } catch (FileNotFoundException e) {
                _logger.error("No property file: " + JM_QUARTZ_PROPERTIES_FILE, e);
            }
        }
        String jdbcProp = System.getProperty("jdbc.drivers");
        // Unless already set, the PostgreSQL driver class is named in jdbc.drivers for
        // DriverManager to load.
        if (jdbcProp == null) {
            System.setProperty("jdbc.drivers", "org.postgresql.Driver");
        }

    }

    protected Properties initProperties() throws JobManagerException {
        Properties properties = null;
        try {
            // An IOException is only logged, and the method then returns null instead of throwing.
            properties = ConfigurationUtils.resolveAndReadPropertiesFile(
                JM_QUARTZ_PROPERTIES_FILE, getClass().getClassLoader());
        } catch (IOException e) {
            _logger.error("JobManager is unable to load file " + JM_QUARTZ_PROPERTIES_FILE + ".", e);
        }
        return properties;
    }

    protected void initDB() throws JobManagerException {
        // If the JobStore is declared Ram, but the history is enabled, we force using the DB anyway.
        String jobStore = _properties.getProperty("org.quartz.jobStore.class");
        if (jobStore == null) {
            jobStore=QUARTZ_RAM_STORE;
            _properties.setProperty("org.quartz.jobStore.class", jobStore);
        }

        // The database is skipped only for the RAM store with history disabled. Any other store
        // class, or enabled history, initializes it.
        if (jobStore.equals(QUARTZ_RAM_STORE)) {
            if (!isHistoryEnabled()) {
                return; // No DB initialization required.
            }
        }
        try {
            OrionDBAccess.getInstance();// Creates the postgreSQL instance per the quartz properties file.
        }
        catch (Exception e) {
            // The file is resolved again only to name it in the log. Both branches throw, so init
            // stops here whenever the database setup fails.
            URL propFile = null;
            try {
                propFile = ConfigurationUtils.resolvePropertiesFile(JM_QUARTZ_PROPERTIES_FILE, JobManager.class.getClassLoader());
                _logger.error("Unable to initialize postgreSQL using property file: " + propFile.toString(), e);
                throw new JobManagerException(e.getMessage());
            } catch (FileNotFoundException fileNotFoundException) {
                _logger.error("Property file not found: " + JM_QUARTZ_PROPERTIES_FILE, fileNotFoundException);
                throw new JobManagerException(fileNotFoundException.getMessage());
            }
        }
    }

    private Properties readPropertyFile(String propPath) throws IOException {
        // Resolves the path through ConfigurationUtils with this class's class loader and reads it
        // in one step.
        return ConfigurationUtils.resolveAndReadPropertiesFile(propPath, getClass().getClassLoader());
    }

    protected Scheduler initScheduler() throws SchedulerException, JobManagerException {
        Scheduler scheduler = null;
        try {
            // Reads the properties file afresh and builds the factory from that copy.
            // StdSchedulerFactory.getScheduler returns an existing scheduler of the same name from
            // Quartz's repository if there is one.
            Properties props = initProperties();
            SchedulerFactory schedulerFactory = new StdSchedulerFactory(props);
            scheduler = schedulerFactory.getScheduler();
            return scheduler;
        } catch (SchedulerException e) {
            String msg = "Unable to access the default quartz scheduler.";
            _logger.error(msg, e);
            throw e;
        } catch (JobManagerException ex) {
            String msg = "Unable to initialize the properties for the default quartz scheduler.";
            _logger.error(msg, ex);
            throw ex;
        }
    }

    protected IJobHistoryManager initJobHistoryManager() {
        // Returns null when history is disabled; rescheduleJob and getJobDetail(String) rely on
        // that null check.
        if (!isHistoryEnabled()) {
            return null;
        }
        return JobHistoryManager.getInstance();
    }

    protected void initListeners(Scheduler scheduler, IJobHistoryManager jobHistoryMgr) throws SchedulerException {
        if (!isHistoryEnabled()) {
            return;
        }
        // The cast needs the concrete JobHistoryManager. One listener instance is registered as
        // job, trigger and scheduler listener, and with no matcher it receives events for every
        // job and trigger.
        QuartzListener listener = new QuartzListener((JobHistoryManager) jobHistoryMgr);
        ListenerManager lmgr = scheduler.getListenerManager();
        lmgr.addJobListener(listener);
        lmgr.addTriggerListener(listener);
        lmgr.addSchedulerListener(listener);
    }

    /**
     * When we add a Job into our job scheduler (Quartz) the Job also gets added into the job history table
     * in the database. This entry is needed by the Job manager to track the job.
     * 
     * @param jobDetail - the job being added into Orion
     */
    private void addJobToHistory(JobDetail jobDetail) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("--> Entering jobAdded() listener: " + jobDetail.getKey());
        }

        // Get the job name
        JobHistory jobHistory = new JobHistory();
        jobHistory.setCreateTime(new Date());
        jobHistory.setQrtzName(jobDetail.getKey().getName());
        jobHistory.setQrtzGroup(jobDetail.getKey().getGroup());
        String name = jobDetail.getJobDataMap().getString("JMJobHistoryJobName");
        // These null fallbacks mirror the defaults createNamedJob already applies, so they matter
        // only for details built elsewhere.
        if (name == null) {
            name = jobHistory.getQrtzName(); // Default to job number.
        }
        jobHistory.setJobName(name);

        // selector provided by the user
        String selector = jobDetail.getJobDataMap().getString("JMJobHistoryJobSelector");
        if (selector == null) {
            selector = "?"; // "?" stands for unknown
        }
        jobHistory.setJobSelector(selector);

        // The creator and description are stored as found and may be null.
        String createdBy = jobDetail.getJobDataMap().getString("JMJobHistoryCreatedBy");
        jobHistory.setCreatedBy(createdBy);

        String desc = jobDetail.getJobDataMap().getString("JMJobHistoryJobDesc");
        jobHistory.setDescription(desc);
        try {
            ((JobHistoryManager) _jobHistoryManager).addJobHistory(jobHistory);
        } catch (Exception e) {
            String msg = "Unable to add Job to history: " 
                           + jobDetail.getKey() + ". THIS JOB WILL BE DELETED FROM QUARTZ.";
            _logger.error(msg, e);
        }
    }

    @Override
    public void rescheduleAllJobs() {
        _logger.info("Reschedule all jobs.");
        try {
            // Every group and every job key in the scheduler is visited. The inner try keeps one
            // failing job from stopping the rest.
            for (String groupName : getScheduler().getJobGroupNames()) {
                for (JobKey jobKey : getScheduler().getJobKeys(GroupMatcher.jobGroupEquals(groupName))) {
                    try {
                    String jobName = jobKey.getName();
                    String jobGroup = jobKey.getGroup();

                   JobDetail jobDetail = getJobDetail(jobKey);
                    
                    List<Trigger> triggers = (List<Trigger>) getScheduler().getTriggersOfJob(jobKey);
                    
                    // Jobs with no trigger or with several triggers are skipped, as are triggers
                    // that are not cron triggers.
                    if (triggers==null || triggers.size()!=1) continue;
                    
                    // get job's trigger
                    
                    Trigger trigger = triggers.get(0);

                    if (!(trigger instanceof CronTriggerImpl)) continue;
                    
                    TriggerKey triggerKey = trigger.getKey();
                    // Only the cron expression carries over. The rebuilt trigger gets a new UUID
                    // name in the job's group and builder defaults for every other setting, so
                    // Quartz computes its next fire time again from now.
                    CronScheduleBuilder schedBuilder =
                        CronScheduleBuilder.cronSchedule(((CronTriggerImpl)trigger).getCronExpression());
                    
                    // build a new trigger for the job
                    trigger= createNamedTrigger(schedBuilder,jobDetail,false); 
                                
                    // The old trigger's key is replaced by the new trigger in one scheduler call.
                    Date nextRun = getScheduler().rescheduleJob(triggerKey,trigger);
                    
                    if (nextRun!=null){
                        _logger.debug("Rescheduled [jobName] : " + jobName + 
                                                " [groupName] : " + jobGroup +
                                                " next run starts at " +nextRun.toString());
                    } else {
                        _logger.warn("Cannot reschedule job: " + jobName + ", trigger: " + triggerKey.getName());
                    }
                    } catch (Exception e) {
                        _logger.error("Failed to reschedule recurring job " + jobKey, e);
                    }
                }
            }
            
            // The scheduler is started once all jobs have been processed, if it is not already
            // running.
            if (!getScheduler().isStarted()) {
                getScheduler().start();
                _logger.info("scheduler started");
            }
        } catch (Exception e) {
            _logger.error("Failed to reschedule recurring job", e);
        }
    }

    @Override
    public void deleteObsoleteJobs() {
        _logger.info("Delete jobs that do not have a class in the current JVM.");
        try{
            for (String groupName : getScheduler().getJobGroupNames()) {
                for (JobKey jobKey : getScheduler().getJobKeys(GroupMatcher.jobGroupEquals(groupName))) {
                    try {
                        // Any exception while loading a job's detail, for example a job class that
                        // no longer loads, marks that job for deletion.
                        getJobDetail(jobKey);
                    } catch (Exception e) {
                        _logger.debug("Found non-functional job, deleting: " + jobKey.getName());
                        // If this deletion itself throws, the exception leaves both loops and ends
                        // the whole pass in the outer catch.
                        deleteJob(jobKey);
                        _logger.debug("Deleted non-functional job because of error: " + e.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception e) {
            _logger.error("Failed to delete obsolete jobs", e);
        }
    }
}
