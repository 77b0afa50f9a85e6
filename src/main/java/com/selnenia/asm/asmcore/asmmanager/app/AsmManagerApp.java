package com.selnenia.asm.asmcore.asmmanager.app;

import com.selnenia.asm.asmcore.asmmanager.tasks.CompatibilityMatrixUpdateCheckJob;
import com.selnenia.pfxm.springboot.helpers.util.RestUtil;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.DateBuilder;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.flyway.FlywayAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Bean;
import org.springframework.context.event.EventListener;

/**
 * The start class of the program: one Spring Boot application that holds every part. The parts
 * bring their own data sources, entity managers and database migrations, so Spring Boot's own are
 * left out. The profile comes from application.properties. Once the program is up, it schedules
 * the manager's recurring compatibility matrix update check.
 *
 * The static settings below are read from application.properties (classpath, overlaid by
 * ./application.properties or ./config/application.properties) when this class loads, because
 * their users copy them into static constants of their own when they load.
 */
@SpringBootApplication(scanBasePackages = "com.selnenia", exclude = {DataSourceAutoConfiguration.class,
        DataSourceTransactionManagerAutoConfiguration.class, HibernateJpaAutoConfiguration.class,
        FlywayAutoConfiguration.class})
public class AsmManagerApp {
    private static final Logger logger = Logger.getLogger(AsmManagerApp.class);
    private static final String SETTINGS_FILE = "application.properties";
    /** The compatibility matrix update check first runs this long after the program starts... */
    private static final int COMPATIBILITY_MATRIX_UPDATE_FIRST_RUN_DELAY_SECONDS = 60;
    /** ... then once in this many hours. */
    private static final int COMPATIBILITY_MATRIX_UPDATE_INTERVAL_HOURS = 24;
    private static final Properties SETTINGS = readSettings();

    /** Base URL of the appliance lifecycle service. */
    public static String alcmUrl = SETTINGS.getProperty("asm.alcm.url");
    /** Base URL of the network (identity pool) service. */
    public static String networksUrl = SETTINGS.getProperty("asm.networks.url");
    /** Base URL of the deployer (the configuration management server). */
    public static String deployerUrl = SETTINGS.getProperty("asm.deployer.url");
    /**
     * Directory under which firmware repositories are downloaded and unpacked, made absolute: the
     * download job compares it with the absolute directories it stores.
     */
    public static String FIRMWARE_BASE_LOCATION_PROPERTY_VALUE =
            new File(SETTINGS.getProperty("asm.firmware.base.location")).getAbsolutePath();
    /** Comma separated names of the package files removed from an unpacked release bundle. */
    public static String RCM_PACKAGES_FILE = SETTINGS.getProperty("asm.rcm.packages.file");
    /** Password of the compatibility management setting file; none when unset. */
    public static String COMPATIBILITY_MANAGEMENT_SETTING_PASSWORD_VALUE =
            SETTINGS.getProperty("asm.compatibility.management.setting.password");
    /** Command that checks the signature of a downloaded firmware package; unset: RCMDownloadJob's own. */
    public static String RCM_SIGNING_SCRIPT = SETTINGS.getProperty("asm.rcm.signing.script");
    /** Patterns, separated by ';', whose first group gives the version of a repository name. */
    public static String[] customRCMVersionRules =
            StringUtils.split(SETTINGS.getProperty("asm.custom.rcm.version.rules"), ';');

    public static void main(String[] args) {
        SpringApplication.run(AsmManagerApp.class, args);
    }

    /**
     * The REST endpoints read and write their bodies as the program's REST clients do: with the
     * JAXB annotations of the DTOs and lenient reading of old data.
     */
    @Bean
    public Jackson2ObjectMapperBuilderCustomizer legacyDataObjectMapper() {
        return builder -> builder.postConfigurer(RestUtil::configureObjectMapperForLegacyData);
    }

    @Autowired
    private IJobManager jobManager;

    /**
     * Schedules the compatibility matrix update check (CompatibilityMatrixUpdateCheckJob) once the
     * program is up: a first run shortly after the start, then once a day. The job is named by its
     * own key constants, so a later start moves its one schedule rather than adding another.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void scheduleCompatibilityMatrixUpdateCheck() {
        String name = CompatibilityMatrixUpdateCheckJob.COMPATIBILITY_MATRIX_UPDATE_JOB_KEY_NAME;
        try {
            JobDetail job = jobManager.getJobDetail(name);
            boolean isNew = job == null;
            if (isNew) {
                // the history of a job removed earlier makes way for the new job of that name
                jobManager.getJobHistoryManager().delJobHistory(name);
                job = jobManager.createNamedJob(CompatibilityMatrixUpdateCheckJob.class, name,
                        CompatibilityMatrixUpdateCheckJob.COMPATIBILITY_MATRIX_UPDATE_JOB_JOB_KEY_GROUP,
                        "Compatibility matrix update check");
            }
            Trigger trigger = jobManager.createNamedTrigger(
                    SimpleScheduleBuilder.repeatHourlyForever(COMPATIBILITY_MATRIX_UPDATE_INTERVAL_HOURS), job, false)
                    .getTriggerBuilder().startAt(DateBuilder.futureDate(
                            COMPATIBILITY_MATRIX_UPDATE_FIRST_RUN_DELAY_SECONDS, DateBuilder.IntervalUnit.SECOND))
                    .build();
            if (isNew) {
                jobManager.scheduleJob(job, trigger);
            } else {
                jobManager.rescheduleJob(name, trigger);
            }
            logger.info("Compatibility matrix update check scheduled from " + trigger.getStartTime());
        } catch (SchedulerException | JobManagerException e) {
            logger.error("Unable to schedule the compatibility matrix update check", e);
        }
    }

    private static Properties readSettings() {
        try {
            return ConfigurationUtils.resolveAndReadPropertiesFile(SETTINGS_FILE, AsmManagerApp.class.getClassLoader());
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read " + SETTINGS_FILE, e);
        }
    }
}
