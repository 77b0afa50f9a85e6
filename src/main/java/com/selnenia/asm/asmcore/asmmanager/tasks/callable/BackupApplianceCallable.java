/*
 * Builds an appliance backup by running a fixed sequence of script steps into a staging directory,
 * then copies the resulting archive and its .sum file to a remote file share. call() drives
 * backup(). backup() first calls backupImpl() to run the clean, puppet, puppet-encrypt,
 * elasticsearch and database steps and to name the archive, then opens one remote file per upload
 * and sends both files from the staging directory. Each step's command and the staging directory
 * can be overridden through Spring environment properties read by setting(), falling back to sudo
 * on the built-in script and to /var/tmp/backup. The archive name is kept in a field shared by
 * backupImpl() and backup(), so a second call on the same instance overwrites it.
 */
package com.selnenia.asm.asmcore.asmmanager.tasks.callable;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.BackupRestoreInfo;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmCheckedException;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFile;
import com.selnenia.pg.asm.repositorymgr.common.RemoteFileShare;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.Utilities;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * Self Contained Callable which performs the Backup operation.
 **/
public class BackupApplianceCallable implements Callable<Boolean> {
  private static final Logger logger = Logger.getLogger(BackupApplianceCallable.class);
  public static final String BACKUP_DIR_ROOT = "/var/tmp/backup";
  private static final String BACKUP_PUPPET_SCRIPT_PATH = "/opt/Dell/scripts/backup-puppet.sh";
  private static final String ENCRYPT_PUPPET_SCRIPT_PATH = "/opt/Dell/scripts/encrypt-puppet.sh";
  private static final String BACKUP_ASMDB_SCRIPT_PATH = "/opt/Dell/scripts/backup-asmdb.sh";
  private static final String BACKUP_ELASTICSEARCH_SCRIPT_PATH = "/opt/Dell/scripts/backup-elasticsearch.py";
  private static final String BACKUP_CLEAN_SCRIPT_PATH = "/opt/Dell/scripts/backup-clean.sh";
  /** The setting naming the staging directory of the backups (default: {@value #BACKUP_DIR_ROOT}). */
  public static final String BACKUP_DIR_SETTING = "asm.backup.staging.dir";
  /**
   * The settings naming the command, with its leading arguments, of each step of the backup
   * (default: the script named above, run through sudo).
   */
  public static final String CLEAN_COMMAND_SETTING = "asm.backup.clean.command";
  public static final String PUPPET_COMMAND_SETTING = "asm.backup.puppet.command";
  public static final String ENCRYPT_PUPPET_COMMAND_SETTING = "asm.backup.puppet.encrypt.command";
  public static final String ELASTICSEARCH_COMMAND_SETTING = "asm.backup.elasticsearch.command";
  public static final String ASMDB_COMMAND_SETTING = "asm.backup.asmdb.command";
  /**
   * Supplies the password for the puppet encryption step and the URL, domain, user name and share
   * password used to open both remote files.
   */
  private BackupRestoreInfo backuprestoreInfo;
  /**
   * Set by backupImpl() to the .gz archive name before any script runs, then reassigned by
   * backup() from its return value; backup() uses it for both the local path and the remote names.
   */
  private String backupFilename;

  public BackupApplianceCallable(BackupRestoreInfo backuprestoreInfo) {
    this.backuprestoreInfo = backuprestoreInfo;
  }

  /**
   * Returns true only when backup() finishes without throwing. Any Exception, whether from a
   * failed step or a failed transfer, is logged here and turned into false, so callers never see
   * it from this method.
   */
  @Override
  public Boolean call() throws Exception {
    boolean isBackupComplete = false;
    try {
      backup(backuprestoreInfo);
      isBackupComplete = true;
    } catch (Exception e) {
      String msg = "Backup Database Job : Failed to Backup Database";
      logger.error(msg, e);
    }
    return isBackupComplete;
  }


  /**
   * Clean up the temporary files created during the backup process.
   */
  private void cleanup() throws AsmCheckedException {
    // Runs the same clean command that backupImpl() resolves. A non-zero return code, like any
    // other exception in this try, is only logged by the catch below. A failed cleanup therefore
    // never reaches the caller and cannot replace the exception that backup() is about to rethrow.
    try {
      ExecuteSystemCommands cmd = ExecuteSystemCommands.getInstance();
      logger.info("Executing the script " + BACKUP_CLEAN_SCRIPT_PATH);
      CommandResponse response = cmd.callCommandWithConsoleOutput(command(CLEAN_COMMAND_SETTING, BACKUP_CLEAN_SCRIPT_PATH));
      logger.info("response=" + response.getReturnCode());
      // Return codes are compared as text, so only the string "0" counts as success.
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Unable to execute the script " + BACKUP_CLEAN_SCRIPT_PATH + "" +
            "temporary backup files not deleted.");
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script " + BACKUP_CLEAN_SCRIPT_PATH + " executed successfully, temporary backup files deleted.");
    } catch (Exception e) {
      logger.error("Backup cleanup failed.",e);
    }
  }

  /**
   * Creates the backup in the staging directory and sends it, with its sum file, to the remote share.
   * @param backuprestoreInfo backup password and remote share details
   */
  private void backup(BackupRestoreInfo backuprestoreInfo) throws AsmCheckedException {
    // Declared outside the try so the finally block of the transfer phase can close whichever
    // remote files were opened.
    RemoteFile rfile = null;
    RemoteFile sumfile = null;
    try {
      // Kick off the backup to put files in staging directory.  Return backup file name.
      logger.debug("Backing up to staging directory.");
      // Staging phase. Any failure logs the localizable failure message, runs cleanup() to clear
      // temporary files and rethrows, with non-ASM exceptions wrapped in the generic
      // backup-restore error. The transfer phase below is then never reached.
      backupFilename = backupImpl(backuprestoreInfo.getPassword());
      logger.debug("Backup file created: " + backupFilename);
    } catch (AsmCheckedException ase) {
      logLocalizableMessage(AsmManagerMessages.buildInfoMsg("ALCM_BACKUP_NOW_FAILURE_0041"));
      cleanup();
      throw ase;
    } catch (Exception e) {
      logLocalizableMessage(AsmManagerMessages.buildInfoMsg("ALCM_BACKUP_NOW_FAILURE_0041"));
      logger.error("Unable to connect remote share." + e.getMessage());
      cleanup();
      throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_022"),e);
    }

    try {
      logger.debug("Connecting to the remote share.");
      // Nothing is sent when no archive name was produced. Both remote files are opened with the
      // same share credentials before either upload starts. The sum file takes the archive name
      // plus ".sum", for example X.tar.gz and X.tar.gz.sum.
      if (backupFilename != null && !backupFilename.isEmpty()) {
        rfile = RemoteFileShare.connectToRemoteShare(backuprestoreInfo.getUrl(),
            backuprestoreInfo.getDomain(),
            backuprestoreInfo.getUsername(),
            backuprestoreInfo.getSharePassword(),
            backupFilename, true);
        sumfile = RemoteFileShare.connectToRemoteShare(backuprestoreInfo.getUrl(),
            backuprestoreInfo.getDomain(),
            backuprestoreInfo.getUsername(),
            backuprestoreInfo.getSharePassword(),
            backupFilename + ".sum", true);
        if (rfile != null) {
          logger.debug("Successfully connected to the remote share.");
          logger.debug("Sending the backup file to remote share.");
          // The local source is the staging directory resolved at send time, so it has to match
          // the directory the scripts wrote into; with default settings this is
          // /var/tmp/backup/X.tar.gz.
          RemoteFileShare.sendFile(getBackupDirRoot()+"/"+backupFilename, rfile);
          logger.debug("Successfully moved the tar ball to remote share.");
        }
        if (sumfile != null) {
          logger.debug("Sending sum file to remote share.");
          RemoteFileShare.sendFile(getBackupDirRoot()+"/"+backupFilename + ".sum", sumfile);
          logger.debug("Successfully moved the sum file to remote share.");
        }
      }
    } catch (RepositoryException re) {
      logger.error("Unable to connect remote share.");
      logLocalizableMessage(AsmManagerMessages.buildInfoMsg("ALCM_BACKUP_NOW_FAILURE_0042"));
      // Keeps the repository layer's own localizable message instead of the generic error used for
      // other transfer failures.
      throw new AsmCheckedException(re.getEEMILocalizableMessage(),re);
    } catch (Exception e) {
      logger.error("Unable to connect remote share." + e.getMessage());
      logLocalizableMessage(AsmManagerMessages.buildInfoMsg("ALCM_BACKUP_NOW_FAILURE_0041"));
      throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_022"),e);
    } finally {
      // Runs after success and failure alike: both remote files are closed and the clean step runs
      // after every transfer attempt.
      Utilities.closeStreamQuietly(rfile);
      Utilities.closeStreamQuietly(sumfile);
      cleanup();
    }

  }

  /**
   *
   * @param password Password used to encrypt the puppet backup.
   * @return name of the created backup file
   * @throws AsmCheckedException if one of the backup scripts fails
   */
  private String backupImpl(String password) throws AsmCheckedException {
    String outputFilename = null;
    // Runs five commands in a fixed order, and each must return "0" before the next one starts.
    // The first non-zero code throws, so later steps never run after a failed one.
    try {
      // The name comes from the current time in milliseconds. At 1000 ms the tar is
      // PowerFlex_Manager_Appliance_Backup_1000.tar, and the name returned and later uploaded is
      // that name plus .gz. The field is set here, before any script runs.
      String tarFilename = "PowerFlex_Manager_Appliance_Backup_"+ System.currentTimeMillis()+".tar";
      backupFilename = tarFilename + ".gz";
      ExecuteSystemCommands cmd = ExecuteSystemCommands.getInstance();

      logger.info("Executing the script: " + BACKUP_CLEAN_SCRIPT_PATH);
      // The clean step runs first so leftovers from an earlier run are removed before new files
      // are staged.
      CommandResponse response = cmd.callCommandWithConsoleOutput(command(CLEAN_COMMAND_SETTING, BACKUP_CLEAN_SCRIPT_PATH));
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing script "+BACKUP_CLEAN_SCRIPT_PATH+": rc="+response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script "+BACKUP_CLEAN_SCRIPT_PATH+" executed successfully.");

      logger.info("Executing the script: " + BACKUP_PUPPET_SCRIPT_PATH);
      response = cmd.callCommandWithConsoleOutput(command(PUPPET_COMMAND_SETTING, BACKUP_PUPPET_SCRIPT_PATH));
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing script "+BACKUP_PUPPET_SCRIPT_PATH+": rc="+response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script "+BACKUP_PUPPET_SCRIPT_PATH+" executed successfully.");

      // Encrypt puppet backup folder with the given password
      logger.info("Executing the script: " + ENCRYPT_PUPPET_SCRIPT_PATH);
      // This one map is reused, so the database step at the end receives PASSWORD as well as
      // TAR_FILE_NAME, while the elasticsearch step gets neither.
      Map<String, String> envVars = new HashMap<String, String>();
      // pass password via environment variable not command line parameter.
      envVars.put("PASSWORD", password);
      response = cmd.runCommandWithConsoleOutputWithCheckNewLine(command(ENCRYPT_PUPPET_COMMAND_SETTING, ENCRYPT_PUPPET_SCRIPT_PATH), true, false, envVars);
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing the script " + ENCRYPT_PUPPET_SCRIPT_PATH + ": rc=" + response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script " + ENCRYPT_PUPPET_SCRIPT_PATH + " executed successfully.");

      logger.info("Executing the script: " + BACKUP_ELASTICSEARCH_SCRIPT_PATH);
      response = cmd.runCommandWithConsoleOutput(command(ELASTICSEARCH_COMMAND_SETTING, BACKUP_ELASTICSEARCH_SCRIPT_PATH));
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing the script " + BACKUP_ELASTICSEARCH_SCRIPT_PATH + ": rc=" + response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script " + BACKUP_ELASTICSEARCH_SCRIPT_PATH + " executed successfully.");

      // The database step is given the .tar name without the .gz suffix, whereas backup() uploads
      // the .gz name from the staging directory.
      envVars.put("TAR_FILE_NAME", tarFilename);
      logger.info("Executing the script: " + BACKUP_ASMDB_SCRIPT_PATH);
      response = cmd.runCommandWithConsoleOutputWithCheckNewLine(command(ASMDB_COMMAND_SETTING, BACKUP_ASMDB_SCRIPT_PATH), true, false, envVars);
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing the script " + BACKUP_ASMDB_SCRIPT_PATH + ": rc=" + response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script " + BACKUP_ASMDB_SCRIPT_PATH + " executed successfully.");
      outputFilename = backupFilename;
      logger.info("outputFilename is " + outputFilename);
      return outputFilename;
    } catch(AsmCheckedException ase) {
      // ASM exceptions from a failed step pass through unchanged. Anything else thrown while
      // running the commands is wrapped in the generic backup-restore error.
      logger.error("Unable to backup the database. " + ase);
      throw ase;
    } catch (Exception e) {
        logger.error("Unable to backup the database. " + e);
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"),e);
    }
  }

  /**
   * Joins scriptPath, the platform file separator and scriptFilename (for example /tmp and run.sh
   * give /tmp/run.sh), writes the text, sets mode 0770 through chmod and returns that full path.
   * DataOutputStream.writeBytes keeps only the low eight bits of each character, so the text has
   * to be single-byte characters. Any failure, such as a missing directory, becomes the generic
   * backup-restore error.
   */
  public static String writeScriptFile(String scriptPath, String scriptFilename,  String script) throws AsmCheckedException {
    // write the script file
    StringBuilder builder = new StringBuilder();
    builder.append(scriptPath).append(System.getProperty("file.separator")).append(scriptFilename);
    File file = new File(builder.toString());
    FileOutputStream fos = null;
    DataOutputStream dos = null;
    try {
      fos = new FileOutputStream(file);
      dos = new DataOutputStream(fos);
      dos.writeBytes(script);
      // Set the permissions on the file
      ExecuteSystemCommands cmd = ExecuteSystemCommands.getInstance();
      cmd.callCommandWithConsoleOutput(new String[]{"/bin/chmod", "0770", builder.toString()});
    } catch(FileNotFoundException fnfe) {
      throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"),fnfe);
    } catch(Exception e) {
      throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"),e);
    } finally {
      try {
        Utilities.closeStreamQuietly(fos);
        Utilities.closeStreamQuietly(dos);
      } catch (Exception e) {
        // Failures while closing are only logged, so the path is still returned.
        logger.warn("Unable to close the file stream.");
      }
    }
    return builder.toString();
  }

  /**
   * @return the staging directory of the backups, where the backup scripts put their files
   */
  public static String getBackupDirRoot() {
    // A blank or absent property falls back to /var/tmp/backup. The value is read on every call,
    // not cached.
    return setting(BACKUP_DIR_SETTING, BACKUP_DIR_ROOT);
  }

  /**
   * @param name the setting naming the command of a backup step
   * @param script the script of the step, run through sudo when the setting is not set
   * @return the command and its leading arguments
   */
  private static String[] command(String name, String script) {
    // Splits on runs of whitespace, so the property can hold a program and its leading arguments,
    // but no single argument can contain spaces. setting() trims first, so leading spaces do not
    // yield an empty first element. When the property is unset the result is {"/usr/bin/sudo",
    // script}.
    return setting(name, "/usr/bin/sudo " + script).split("\\s+");
  }

  /**
   * Returns the default when no application context is registered or the property is null, empty
   * or whitespace only; otherwise it returns the trimmed value.
   */
  private static String setting(String name, String defaultValue) {
    ApplicationContext context = ApplicationContextHolder.getContext();
    String value = context == null ? null : context.getEnvironment().getProperty(name);
    return StringUtils.isBlank(value) ? defaultValue : value.trim();
  }

  private void logLocalizableMessage(EEMILocalizableMessage msg) {
    // Null messages are skipped. The rest go to the localizable message log under the appliance
    // configuration category, with their severity mapped by getLogSeverity().
    if (msg != null) {
      LocalizableMessageService.getInstance().logMsg(msg.getDisplayMessage(),
        getLogSeverity(msg.getSeverity()), LogMessage.LogCategory.APPLIANCE_CONFIGURATION, msg.getCorrelationId(),
        msg.getAgentId());
    }
  }

  /**
   * Function to convert EEMISeverity to LogSeverity
   * @param eemiSeverity, log severity to be converted
   * @return logSeverity, converted log severity
   */
  private LogMessage.LogSeverity getLogSeverity(EEMILocalizableMessage.EEMISeverity eemiSeverity){
    // The mapping matches by constant name. An EEMI severity with no LogSeverity constant of the
    // same name, or a null severity, throws inside the try and leaves the INFO default.
    LogMessage.LogSeverity severity = LogMessage.LogSeverity.INFO;
    try {
      severity = LogMessage.LogSeverity.valueOf(eemiSeverity.name());
    } catch (Exception e){
      // no op as we are defaulting this to info already
    }
    return severity;
  }
}
