/*
 * Calls the backup and restore endpoints through MockMvc. It checks what lands on share
 * directories made under data/shares, what a restore job does to a scratch database, and the
 * Quartz schedule of the backup job. setUp registers the context with ApplicationContextHolder,
 * makes both share directories and saves the stored backup settings. tearDown writes those
 * settings back, deletes the directories and removes any scheduled backup job, so each test starts
 * alike. Outside work runs as child processes through run, which fails the test on a nonzero exit.
 * Jobs are awaited by polling their history every 100 ms, up to 600 times, about a minute.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static com.selnenia.asm.asmcore.asmmanager.app.LocalizedErrors.errorStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;
import com.selnenia.asm.asmcore.asmmanager.tasks.BackupApplianceJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.RestoreApplianceJob;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmDatabaseService;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.Trigger;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The backup and restore endpoints (backuprestore/...) from the program's start, with the backup
 * and restore stand-ins (stubs/backuprestore), the CIFS mount stand-in and the appliance lifecycle
 * stand-in, which holds the stored backup settings. The shares are directories of this machine
 * that the tests make, under data/shares: one reached as a CIFS share, the other as an NFS export.
 * A restore is tried on a backup of a database of the test's own, never of asm_manager.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class BackupRestoreTest {

    /**
     * The restore test drops and recreates this database and restores only a backup of it.
     */
    private static final String SCRATCH_DATABASE = "backup_restore_test";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JobManager jobManager;

    @Autowired
    private IAlcmDatabaseService alcmDatabaseService;

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * An eight-character random suffix gives each test instance its own share directory names.
     */
    private final String name = "backup-test-" + UUID.randomUUID().toString().substring(0, 8);
    /** The CIFS share //localhost/<directory> and the NFS export localhost:/<directory>. */
    private final File cifsShare = new File("data/shares/" + name).getAbsoluteFile();
    private final File nfsExport = new File("data/shares/" + name + "-nfs").getAbsoluteFile();
    /**
     * Settings stored before the test, written back in tearDown.
     */
    private DatabaseBackupSettings storedBefore;

    /** Jobs reach beans through ApplicationContextHolder, which holds the last context the tests built. */
    @BeforeEach
    void setUp(@Autowired ApplicationContext context) {
        new ApplicationContextHolder().setApplicationContext(context);
        // mkdirs returns false when a directory already exists, so both must be new; an old
        // directory with the same name fails here.
        assertTrue(cifsShare.mkdirs() && nfsExport.mkdirs());
        storedBefore = alcmDatabaseService.getDatabaseBackupSettings();
    }

    @AfterEach
    void tearDown() throws Exception {
        // When nothing was stored, an empty settings object replaces whatever the test left.
        alcmDatabaseService.updateDatabaseBackupSettings(storedBefore == null ? new DatabaseBackupSettings() : storedBefore);
        FileUtils.deleteDirectory(cifsShare);
        FileUtils.deleteDirectory(nfsExport);
        // The schedule test may leave a backup job behind; it is deleted by its key so the next
        // test does not find it.
        JobDetail schedule = jobManager.getJobDetail(BackupApplianceJob.JOB_NAME);
        if (schedule != null) {
            jobManager.deleteJob(schedule.getKey());
        }
    }

    @Test
    void backupsAreWrittenToTheShareWithTheirSums() throws Exception {
        // backupNowWithSettings takes the settings in the body. //localhost followed by the
        // absolute directory path names the CIFS share.
        mockMvc.perform(backupNow(settings("//localhost" + cifsShare, "pw"))).andExpect(status().isOk());
        File backup = onlyBackup(cifsShare);
        String sum = Files.readString(new File(cifsShare, backup.getName() + ".sum").toPath());
        // The sum file has the sha256sum layout: hex digest, two spaces, file name.
        assertEquals(sha256(backup) + "  " + backup.getName(), sum.trim());
        // tar -tzf lists one entry per line; the archive must hold the database dump and the
        // encrypted archive named here.
        List<String> parts = Arrays.asList(run(Map.of(), "tar", "-tzf", backup.getPath()).split("\n"));
        assertTrue(parts.contains("asm_manager.dump") && parts.contains("puppet.tar.enc"), parts.toString());

        // backupNow without a body uses the stored settings, here a host:path NFS export.
        alcmDatabaseService.updateDatabaseBackupSettings(settings("localhost:" + nfsExport, "pw"));
        mockMvc.perform(post("/backuprestore/backupNow").contentType(MediaType.APPLICATION_JSON))
                .andExpect(status().isOk());
        onlyBackup(nfsExport);

        // An empty encryption password is refused with 400, while a share directory that does not
        // exist gives 500.
        assertEquals(400, errorStatus(mockMvc, backupNow(settings("//localhost" + cifsShare, ""))));
        assertEquals(500, errorStatus(mockMvc, backupNow(settings("//localhost" + cifsShare + "-missing", "pw"))));
        // With empty stored settings, backupNow has nothing to use and answers 400.
        alcmDatabaseService.updateDatabaseBackupSettings(new DatabaseBackupSettings());
        assertEquals(400, errorStatus(mockMvc, post("/backuprestore/backupNow").contentType(MediaType.APPLICATION_JSON)));
    }

    @Test
    void aBackupOfOurOwnDatabaseIsRestored(@TempDir Path staging) throws Exception {
        // Dropping first keeps a scratch database left by an earlier run from making CREATE fail;
        // the finally below drops it again.
        psql("postgres", "DROP DATABASE IF EXISTS " + SCRATCH_DATABASE);
        psql("postgres", "CREATE DATABASE " + SCRATCH_DATABASE);
        try {
            psql(SCRATCH_DATABASE, "CREATE TABLE notes (text varchar(64)); INSERT INTO notes VALUES ('backed up')");
            // The table holds 'backed up' when the backup is taken and 'changed' afterwards, so a
            // restore shows as the old text coming back.
            String backup = backupOfScratchDatabase(staging, "pw");
            psql(SCRATCH_DATABASE, "UPDATE notes SET text = 'changed'");

            // A missing backup file and an empty password are both refused with 400 when the
            // request arrives.
            assertEquals(400, errorStatus(mockMvc, restore(settings("//localhost" + cifsShare + "/missing.tar.gz", "pw"))));
            assertEquals(400, errorStatus(mockMvc, restore(settings("//localhost" + cifsShare + "/" + backup, ""))));

            // A wrong password is accepted as a request (200) and fails only inside the job. The
            // database keeps 'changed', and the status endpoint reports FAILED with a message.
            mockMvc.perform(restore(settings("//localhost" + cifsShare + "/" + backup, "wrong"))).andExpect(status().isOk());
            assertEquals(JobStatus.FAILED.name(), awaitRestore());
            mockMvc.perform(get("/backuprestore/restore/status")).andExpect(status().isOk())
                    .andExpect(jsonPath("$.status").value("FAILED"))
                    .andExpect(jsonPath("$.message").isNotEmpty());
            assertEquals("changed", psql(SCRATCH_DATABASE, "SELECT text FROM notes"));

            // With the right password the job ends SUCCESSFUL, while the status endpoint reports
            // WAITING_FOR_RESTART.
            mockMvc.perform(restore(settings("//localhost" + cifsShare + "/" + backup, "pw"))).andExpect(status().isOk());
            assertEquals(JobStatus.SUCCESSFUL.name(), awaitRestore());
            mockMvc.perform(get("/backuprestore/restore/status")).andExpect(status().isOk())
                    .andExpect(jsonPath("$.status").value("WAITING_FOR_RESTART"));
            assertEquals("backed up", psql(SCRATCH_DATABASE, "SELECT text FROM notes"));

            // The sum file is overwritten with a digest that does not match, so the same backup
            // must now fail in the job.
            Files.writeString(new File(cifsShare, backup + ".sum").toPath(), "0  " + backup + "\n");
            mockMvc.perform(restore(settings("//localhost" + cifsShare + "/" + backup, "pw"))).andExpect(status().isOk());
            assertEquals(JobStatus.FAILED.name(), awaitRestore());
        } finally {
            psql("postgres", "DROP DATABASE IF EXISTS " + SCRATCH_DATABASE);
        }
    }

    @Test
    void theScheduledBackupRunsWithTheStoredSettings() throws Exception {
        // Hour 24 is out of range and someday is not a day name; both give 400.
        assertEquals(400, errorStatus(mockMvc, schedule(Map.of("backupHour", 24, "backupMinute", 0,
                "backupDaysOfWeek", List.of("MON")))));
        assertEquals(400, errorStatus(mockMvc, schedule(Map.of("backupHour", 2, "backupMinute", 0,
                "backupDaysOfWeek", List.of("someday")))));

        // Day names are taken short or in full and in any case, here MON and thursday; the GET
        // returns them as sent.
        mockMvc.perform(schedule(Map.of("backupHour", 2, "backupMinute", 30, "backupDaysOfWeek",
                List.of("MON", "thursday")))).andExpect(status().isOk());
        mockMvc.perform(get("/backuprestore/backupSchedule")).andExpect(status().isOk())
                .andExpect(jsonPath("$.backupHour").value(2))
                .andExpect(jsonPath("$.backupMinute").value(30))
                .andExpect(jsonPath("$.backupDaysOfWeek[1]").value("thursday"));
        JobDetail job = jobManager.getJobDetail(BackupApplianceJob.JOB_NAME);
        List<? extends Trigger> triggers = jobManager.getTriggersOfJob(job.getKey());
        // Quartz fields are seconds, minutes, hours, day of month, month and day of week, so 0 30
        // 2 ? * MON,THU fires at 02:30 on those days, with thursday turned into THU.
        assertEquals("0 30 2 ? * MON,THU", ((CronTrigger) triggers.get(0)).getCronExpression());

        // the job, run now rather than at 2:30, backs up with the stored settings
        alcmDatabaseService.updateDatabaseBackupSettings(settings("localhost:" + nfsExport, "pw"));
        // triggerJob runs the job at once instead of at 02:30. The loop polls its history status
        // up to 600 times, 100 ms apart.
        jobManager.getScheduler().triggerJob(job.getKey());
        for (int i = 0; i < 600 && !JobStatus.SUCCESSFUL.name().equals(
                jobManager.getJobHistoryManager().getExecHistoryStatus(BackupApplianceJob.JOB_NAME)); i++) {
            Thread.sleep(100);
        }
        mockMvc.perform(get("/backuprestore/backupSchedule")).andExpect(status().isOk())
                .andExpect(jsonPath("$.lastBackupStatus").value("SUCCESSFUL"))
                .andExpect(jsonPath("$.lastBackupTime").isNotEmpty());
        onlyBackup(nfsExport);

        // An empty day list removes the schedule: the job is gone and the hour is empty, but the
        // last backup status remains.
        mockMvc.perform(schedule(Map.of("backupHour", 2, "backupMinute", 30, "backupDaysOfWeek", List.of())))
                .andExpect(status().isOk());
        assertNull(jobManager.getJobDetail(BackupApplianceJob.JOB_NAME));
        mockMvc.perform(get("/backuprestore/backupSchedule")).andExpect(status().isOk())
                .andExpect(jsonPath("$.backupHour").isEmpty())
                .andExpect(jsonPath("$.lastBackupStatus").value("SUCCESSFUL"));
    }

    /**
     * The share user and password are fixed; calls vary only the path and the encryption password.
     */
    private DatabaseBackupSettings settings(String sharePath, String encryptionPassword) {
        DatabaseBackupSettings settings = new DatabaseBackupSettings();
        settings.setSharePath(sharePath);
        settings.setShareUsername("backup");
        settings.setSharePassword("secret");
        settings.setEncryptionPassword(encryptionPassword);
        return settings;
    }

    private RequestBuilder backupNow(DatabaseBackupSettings settings) throws Exception {
        return post("/backuprestore/backupNowWithSettings").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(settings));
    }

    private RequestBuilder restore(DatabaseBackupSettings settings) throws Exception {
        return post("/backuprestore/restore").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(settings));
    }

    /**
     * The body is a plain map, so invalid values such as hour 24 can be sent.
     */
    private RequestBuilder schedule(Map<String, Object> settings) throws Exception {
        return put("/backuprestore/backupSchedule").contentType(MediaType.APPLICATION_JSON)
                .content(mapper.writeValueAsString(settings));
    }

    /** The one backup of a share, with its sum file beside it. */
    private static File onlyBackup(File share) {
        // Only names ending in .tar.gz count, so the .sum files beside them are not taken for
        // backups. listFiles returns null for a missing or unreadable directory, hence
        // assertNotNull.
        File[] backups = share.listFiles((dir, file) -> file.endsWith(".tar.gz"));
        assertNotNull(backups);
        assertEquals(1, backups.length);
        assertTrue(new File(share, backups[0].getName() + ".sum").isFile());
        return backups[0];
    }

    /**
     * Backs up the scratch database with the backup stand-ins, as the program's backup does with
     * asm_manager, into a staging directory of the test, and puts the backup on the CIFS share.
     */
    private String backupOfScratchDatabase(Path staging, String password) throws Exception {
        // The scripts take their directories, database, password and tar name from environment
        // variables. The copy below expects them to leave tar + .gz and its .sum in the staging
        // directory.
        String tar = "scratch_backup.tar";
        Map<String, String> env = Map.of("BACKUP_STAGING_DIR", staging.toString(),
                "PUPPET_DIR", staging.resolve("puppet-data").toString(),
                "ELASTICSEARCH_DATA_DIR", staging.resolve("es-data").toString(),
                "BACKUP_DATABASE", SCRATCH_DATABASE, "PASSWORD", password, "TAR_FILE_NAME", tar);
        // The steps run in this order, each required by run to exit with 0.
        for (String step : List.of("backup-puppet.sh", "encrypt-puppet.sh", "backup-elasticsearch.py",
                "backup-asmdb.sh")) {
            run(env, "stubs/backuprestore/" + step);
        }
        // Both the archive and its sum file go to the share, because the restore checks one
        // against the other.
        for (String file : List.of(tar + ".gz", tar + ".gz.sum")) {
            Files.copy(staging.resolve(file), cifsShare.toPath().resolve(file));
        }
        return tar + ".gz";
    }

    /** Waits until the restore job has ended and left the scheduler; returns its status. */
    private String awaitRestore() throws Exception {
        // Returns only when the history shows a terminal status and no job of the restore job's
        // group is left in the scheduler, so a following restore request starts from an idle
        // scheduler.
        for (int i = 0; i < 600; i++) {
            String status = jobManager.getJobHistoryManager().getExecHistoryStatus(RestoreApplianceJob.JOB_NAME);
            if (status != null && JobStatus.isTerminal(status) && jobManager.getScheduler().getJobKeys(
                    GroupMatcher.jobGroupEquals(RestoreApplianceJob.class.getSimpleName())).isEmpty()) {
                return status;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the restore job does not end");
    }

    private static String psql(String database, String sql) throws Exception {
        // ON_ERROR_STOP=1 makes psql exit nonzero on the first SQL error, which run turns into a
        // failure. -qtA prints bare values, so a one-row select returns just its text once
        // trimmed.
        return run(Map.of("PGPASSWORD", "orion"), "psql", "-h", "localhost", "-U", "orion", "-d", database,
                "-v", "ON_ERROR_STOP=1", "-qtAc", sql).trim();
    }

    private static String run(Map<String, String> env, String... command) throws IOException, InterruptedException {
        // Standard error is merged into standard output, so a failure message shows both.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().putAll(new HashMap<>(env));
        Process process = builder.start();
        // The output is read fully before waitFor, so a process that writes a lot cannot block on
        // a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), String.join(" ", command) + ": " + output);
        return output;
    }

    private static String sha256(File file) throws Exception {
        // Lowercase hex of the SHA-256 digest, the same form as the digest in the sum file.
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(
                Files.readAllBytes(Paths.get(file.getPath()))));
    }
}
