package com.selnenia.asm.asmcore.asmmanager.tasks.callable;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.BackupRestoreInfo;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmCheckedException;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.asm.localizablelogger.LogMessage;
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

import org.apache.log4j.Logger;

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
  private BackupRestoreInfo backuprestoreInfo;
  private String backupFilename;

  public BackupApplianceCallable(BackupRestoreInfo backuprestoreInfo) {
    this.backuprestoreInfo = backuprestoreInfo;
  }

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
    try {
      ExecuteSystemCommands cmd = ExecuteSystemCommands.getInstance();
      logger.info("Executing the script " + BACKUP_CLEAN_SCRIPT_PATH);
      CommandResponse response = cmd.callCommandWithConsoleOutput(new String[]{"/usr/bin/sudo", BACKUP_CLEAN_SCRIPT_PATH});
      logger.info("response=" + response.getReturnCode());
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
    RemoteFile rfile = null;
    RemoteFile sumfile = null;
    try {
      // Kick off the backup to put files in staging directory.  Return backup file name.
      logger.debug("Backing up to staging directory.");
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
          RemoteFileShare.sendFile(BACKUP_DIR_ROOT+"/"+backupFilename, rfile);
          logger.debug("Successfully moved the tar ball to remote share.");
        }
        if (sumfile != null) {
          logger.debug("Sending sum file to remote share.");
          RemoteFileShare.sendFile(BACKUP_DIR_ROOT+"/"+backupFilename + ".sum", sumfile);
          logger.debug("Successfully moved the sum file to remote share.");
        }
      }
    } catch (RepositoryException re) {
      logger.error("Unable to connect remote share.");
      logLocalizableMessage(AsmManagerMessages.buildInfoMsg("ALCM_BACKUP_NOW_FAILURE_0042"));
      throw new AsmCheckedException(re.getEEMILocalizableMessage(),re);
    } catch (Exception e) {
      logger.error("Unable to connect remote share." + e.getMessage());
      logLocalizableMessage(AsmManagerMessages.buildInfoMsg("ALCM_BACKUP_NOW_FAILURE_0041"));
      throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_022"),e);
    } finally {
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
    try {
      String tarFilename = "PowerFlex_Manager_Appliance_Backup_"+ System.currentTimeMillis()+".tar";
      backupFilename = tarFilename + ".gz";
      ExecuteSystemCommands cmd = ExecuteSystemCommands.getInstance();

      logger.info("Executing the script: " + BACKUP_CLEAN_SCRIPT_PATH);
      CommandResponse response = cmd.callCommandWithConsoleOutput(new String[]{"/usr/bin/sudo", BACKUP_CLEAN_SCRIPT_PATH});
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing script "+BACKUP_CLEAN_SCRIPT_PATH+": rc="+response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script "+BACKUP_CLEAN_SCRIPT_PATH+" executed successfully.");

      logger.info("Executing the script: " + BACKUP_PUPPET_SCRIPT_PATH);
      response = cmd.callCommandWithConsoleOutput(new String[]{"/usr/bin/sudo", BACKUP_PUPPET_SCRIPT_PATH});
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing script "+BACKUP_PUPPET_SCRIPT_PATH+": rc="+response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script "+BACKUP_PUPPET_SCRIPT_PATH+" executed successfully.");

      // Encrypt puppet backup folder with the given password
      logger.info("Executing the script: " + ENCRYPT_PUPPET_SCRIPT_PATH);
      Map<String, String> envVars = new HashMap<String, String>();
      // pass password via environment variable not command line parameter.
      envVars.put("PASSWORD", password);
      response = cmd.runCommandWithConsoleOutputWithCheckNewLine(new String[]{"/usr/bin/sudo", ENCRYPT_PUPPET_SCRIPT_PATH}, true, false, envVars);
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing the script " + ENCRYPT_PUPPET_SCRIPT_PATH + ": rc=" + response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script " + ENCRYPT_PUPPET_SCRIPT_PATH + " executed successfully.");

      logger.info("Executing the script: " + BACKUP_ELASTICSEARCH_SCRIPT_PATH);
      response = cmd.runCommandWithConsoleOutput(new String[]{"/usr/bin/sudo", BACKUP_ELASTICSEARCH_SCRIPT_PATH});
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing the script " + BACKUP_ELASTICSEARCH_SCRIPT_PATH + ": rc=" + response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script " + BACKUP_ELASTICSEARCH_SCRIPT_PATH + " executed successfully.");

      envVars.put("TAR_FILE_NAME", tarFilename);
      logger.info("Executing the script: " + BACKUP_ASMDB_SCRIPT_PATH);
      response = cmd.runCommandWithConsoleOutputWithCheckNewLine(new String[]{"/usr/bin/sudo", BACKUP_ASMDB_SCRIPT_PATH}, true, false, envVars);
      if (!response.getReturnCode().equalsIgnoreCase("0")) {
        logger.error("Error executing the script " + BACKUP_ASMDB_SCRIPT_PATH + ": rc=" + response.getReturnCode());
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"));
      }
      logger.info("Script " + BACKUP_ASMDB_SCRIPT_PATH + " executed successfully.");
      outputFilename = backupFilename;
      logger.info("outputFilename is " + outputFilename);
      return outputFilename;
    } catch(AsmCheckedException ase) {
      logger.error("Unable to backup the database. " + ase);
      throw ase;
    } catch (Exception e) {
        logger.error("Unable to backup the database. " + e);
        throw new AsmCheckedException(AsmManagerMessages.buildDetailedErrorMsg("ALCM_BACKUP_RESTORE_023"),e);
    }
  }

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
        logger.warn("Unable to close the file stream.");
      }
    }
    return builder.toString();
  }

  private void logLocalizableMessage(EEMILocalizableMessage msg) {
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
    LogMessage.LogSeverity severity = LogMessage.LogSeverity.INFO;
    try {
      severity = LogMessage.LogSeverity.valueOf(eemiSeverity.name());
    } catch (Exception e){
      // no op as we are defaulting this to info already
    }
    return severity;
  }
}
