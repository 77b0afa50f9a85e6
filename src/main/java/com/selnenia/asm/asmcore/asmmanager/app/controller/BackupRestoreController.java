/*
 * Maps the backup and restore REST endpoints onto the service from BackupAndRestoreServiceFactory,
 * which is fetched anew on each call. An immediate backup can be started with settings in the body
 * or with stored settings. The other endpoints start a restore, report restore status, and read or
 * replace the backup schedule. Operations that start work or change settings need Administrator,
 * while the two reads need ReadOnly. Void handlers answer 200 with an empty body when the service
 * returns normally.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;
import com.selnenia.asm.alcm.client.model.ScheduledBackupSettings;
import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.BackupAndRestoreServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.backuprestore.RestoreStatusResponse;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BackupRestoreController {

    /**
     * Holds a factory, not a service: every handler calls getService() at request time.
     */
    BackupAndRestoreServiceFactory service;

    public BackupRestoreController(BackupAndRestoreServiceFactory serviceFactory) {
        this.service = serviceFactory;
    }

    @Operation(summary = "Take the appliance backup.", description = "Start the backup operation with provided settings", tags = {"backup"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "backuprestore/backupNowWithSettings", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    void backupAppliance(@Parameter(description = "Backup settings information to be used for appliance backup operation.", required = true) @RequestBody DatabaseBackupSettings backupRestoreSettings) {
        // Settings from the JSON or XML body go to the service as given. This overload differs
        // from the no-argument one only in its path.
        service.getService().backupAppliance(backupRestoreSettings);
    }

    @Operation(summary = "Take the appliance backup.", description = "Start the backup operation with stored settings", tags = {"backup"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "backuprestore/backupNow", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    void backupAppliance() {
        // No body is read here, and the service is called without settings. The Java overload with
        // the settings variant is allowed because Spring maps each method by its own path.
        service.getService().backupAppliance();
    }

    @Operation(summary = "Restore the appliance.", description = "Restore the appliance from a backup.", tags = {"restore"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "backuprestore/restore", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    void restoreAppliance(@Parameter(description = "Backup settings information to be used for appliance restore operation.", required = true) @RequestBody DatabaseBackupSettings backupRestoreSettings) {
        // Reuses the DatabaseBackupSettings type of the backup endpoint. The outcome of the last
        // restore job can then be read through backuprestore/restore/status.
        service.getService().restoreAppliance(backupRestoreSettings);
    }

    @Operation(summary = "Get appliance restore status", description = "Returns the status of the last appliance restore job.", tags = {"restore"})
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "successful operation",
                    content = @Content(schema = @Schema(implementation = RestoreStatusResponse.class)))
    })
    @RolesAllowed("ReadOnly")
    @GetMapping(value = "backuprestore/restore/status", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @ResponseBody
    public ResponseEntity<RestoreStatusResponse> getRestoreStatus() {
        // The last restore job's status is returned with 200, as JSON or XML depending on the
        // Accept header.
        return new ResponseEntity<>(service.getService().getRestoreStatus(), HttpStatus.OK);
    }

    @Operation(summary = "Get appliance scheduled backup.", description = "Returns scheduled backup settings", tags = {"backup"})
    @ApiResponses(value = {
            @ApiResponse(responseCode = "200", description = "successful operation",
                    content = @Content(schema = @Schema(implementation = ScheduledBackupSettings.class)))
    })
    @RolesAllowed("ReadOnly")
    @GetMapping(value = "backuprestore/backupSchedule", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @ResponseBody
    public ResponseEntity<ScheduledBackupSettings> getScheduledBackupSettings() {
        // Shares its path with scheduleBackupAppliance: GET reaches this read, and PUT reaches the
        // update.
        return new ResponseEntity<>(service.getService().getScheduledBackupSettings(), HttpStatus.OK);
    }

    @Operation(summary = "Schedule the appliance backup.", description = "Schedule the appliance backup.", tags = {"backup"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "backuprestore/backupSchedule", method = RequestMethod.PUT, consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    void scheduleBackupAppliance(@Parameter(description = "Backup settings information to schedule the appliance backup operation.", required = true) @RequestBody ScheduledBackupSettings backupRestoreSettings) {
        // The body is handed to the service to schedule backups, and a GET on the same path
        // returns the schedule that the service reports.
        service.getService().scheduleBackupAppliance(backupRestoreSettings);
    }
}
