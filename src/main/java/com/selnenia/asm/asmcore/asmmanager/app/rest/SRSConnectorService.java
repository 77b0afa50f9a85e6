/*
 * Connects the appliance's REST layer to an alert connector client (ISrsConnector) for SRS,
 * phone-home and email alerting: registration, settings and status reads, suspension,
 * deregistration, SNMP alert queries and updates, and test connections and emails. Most connector
 * replies carry an HTTP-style code. prepareSRSConnectorResponse turns 200–202 into the reply's
 * data and any other code into a LocalizedWebApplicationException; the alert and email methods map
 * their codes themselves. Registration and deregistration also change shared appliance state:
 * wizard-status flags, the repository choice, stored RCM file rows and the CloudIQ telemetry
 * systemd unit, which is driven through systemctl commands. Work that runs later, such as
 * SNMP/IPMI setup and test alerts, is handed to Quartz jobs through the job manager; test alerts
 * travel as JSON made by toJson, and fromJson reads that JSON back.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import static javax.ws.rs.core.Response.Status.BAD_REQUEST;
import static javax.ws.rs.core.Response.Status.INTERNAL_SERVER_ERROR;
import static javax.ws.rs.core.Response.Status.SERVICE_UNAVAILABLE;
import static javax.ws.rs.core.Response.Status.UNAUTHORIZED;

import com.selnenia.asm.alcm.client.model.Appliance;
import com.selnenia.asm.alcm.client.model.ApplianceSetting;
import com.selnenia.asm.alcm.client.model.WizardStatus;
import com.selnenia.asm.alcm.client.util.ApplianceUtil;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.SnmpAlert;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.SnmpAlertResponse;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.UpdateSnmpAlertResponse;
import com.selnenia.asm.asmcore.asmmanager.client.snmpalert.UpdateSnmpAlerts;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.AlertConnectorConnectionTypes;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ISRSConnectorService;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ISrsConnector;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorReadSettingsResponse;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorResponse;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorSettings;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorStatus;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorStatusResponse;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.SRSConnectorTestAlerts;
import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.VxRackFlexAlertEmailServerConfig;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceInventoryDAO;
import com.selnenia.asm.asmcore.asmmanager.db.RCMFileDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerRuntimeException;
import com.selnenia.asm.asmcore.asmmanager.tasks.ConfigureServersForSnmpAndIpmiJob;
import com.selnenia.asm.asmcore.asmmanager.tasks.GenerateTestAlertsJob;
import com.selnenia.asm.asmcore.asmmanager.util.AsmManagerUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmApplianceService;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmWizardStatusService;
import com.selnenia.asm.common.model.CommandResponse;
import com.selnenia.asm.common.utilities.ASMCommonsUtils;
import com.selnenia.asm.common.utilities.ExecuteSystemCommands;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.jaxb.JaxbAnnotationIntrospector;

import java.io.IOException;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;
import org.apache.log4j.Logger;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

/**
 * A lazily created, prototype-scoped Spring bean, so each lookup or injection gets a fresh
 * instance, and each instance caches its own hostIp.
 */
@Service
@Lazy
@Scope(value = "prototype")
public class SRSConnectorService implements ISRSConnectorService {

    /**
     * Read as the connector's "no value" answer in getPowerflexGatewaySWID, and written as both
     * status and state in prepareSRSConnectorData when an unregistered device has no status; the
     * email branch there turns it back into Enabled.
     */
    private static final String DEFAULT_VALUE = "None";

    /**
     * Status and state shown when the connector holds a device key and software id but returns no
     * status, and compared with the phone-home device state once a suspension has expired.
     */
    private static final String STATE_ERROR = "Error";

    /**
     * Filled in by prepareSRSConnectorData when the stored settings have a blank device type.
     */
    private static final String DEFAULT_DEVICE_TYPE = "VXRACKFLEX";

    /**
     * Written, with LOG_LEVEL, into every registration request by
     * enrichAlertConnectorRegistrationRequest, whatever the caller sent.
     */
    private static final boolean CHECK_SSL = false;

    private static final String LOG_LEVEL = "DEBUG";

    /**
     * Filled in by prepareSRSConnectorData when the stored SRS gateway port is blank.
     */
    private static final String DEFAULT_SRS_PORT = "9443";

    private static final Logger logger = Logger.getLogger(SRSConnectorService.class);

    /**
     * Shown as the state when a suspension has lapsed; suspend() also accepts it as a duration and
     * turns it into "R".
     */
    private static final String STATE_ENABLED = "Enabled";

    /**
     * Built once when the class loads and shared by toJson and fromJson, so both sides use the
     * same JAXB-annotation mapping and the round trip stays symmetric.
     */
    private static final ObjectMapper OBJECT_MAPPER = buildObjectMapper();

    /**
     * Key read from the JSON in each SNMP alert's description to find the server's service tag for
     * the inventory lookup.
     */
    public static final String IDRAC_SERVICE_TAG = "IDRAC-MIB-SMIv2::alertSystemServiceTag.0";

    /**
     * systemd unit name appended to every command that systemctlCommand(String) builds.
     */
    public static final String POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE = "powerflex_cloudiq_telemetry.service";


    @Autowired
    private RCMFileDAO rcmFileDAO;

    @Autowired
    private IAlcmApplianceService applianceService;

    @Autowired
    private IAlcmWizardStatusService alcmStatusService;

    @Autowired
    private DeviceInventoryDAO deviceInventoryDAO;

    /**
     * Package-private and used directly, with no getter, by the two job-scheduling methods.
     */
    @Autowired
    JobManager jobManager;

    /**
     * Appliance IP resolved on first use by getHostIp and then reused for every later registration
     * on this instance, whatever gateway address is passed.
     */
    private String hostIp;

    @Autowired
    private ISrsConnector iSrsConnector;

    /** The command, with its leading arguments, that runs systemctl for the CloudIQ telemetry service. */
    @Value("${asm.systemctl.command:/usr/bin/sudo /usr/bin/systemctl}")
    private String systemctlCommand;

    /**
     * Reads the stored settings first; the status call is made only for a registered device. A
     * status code of 200 merges the status into the settings, while 401, 404, 500 or a null status
     * return the settings alone, which prepareSRSConnectorData marks as Error or None. Every
     * exception inside the try, including the localized ones thrown here and by
     * prepareSRSConnectorData, is caught and rethrown as a generic 500, so callers never see the
     * more specific messages.
     */
    @Override
    public SRSConnectorSettings getConfiguration() {

        SRSConnectorSettings srsConnectorSettings = null;
        SRSConnectorStatusResponse srsConnectorStatusResponse;
        try {
            SRSConnectorReadSettingsResponse srsConnectorReadSettingsResponse = getISrsConnectorService().
                    getSRSConnectorSettings();

            // A null reply or any code other than 200 ends the read here; this 500 is then caught
            // below and thrown again as a 500.
            if (null == srsConnectorReadSettingsResponse || srsConnectorReadSettingsResponse.getCode() != HttpStatus.OK.value()) {
                logger.debug("Failed to get SRS Connector settings");
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
            }

            // Registration needs a software id plus, for SRS, a gateway host or, for other types,
            // a phone-home IP; an unregistered device skips the status call.
            if (isDeviceRegistered(srsConnectorReadSettingsResponse.getData())) {
                srsConnectorStatusResponse = getISrsConnectorService().getSRSConnectorStatus();

                if (null != srsConnectorStatusResponse) {
                    switch (srsConnectorStatusResponse.getCode()) {
                        case 200:
                            srsConnectorSettings = prepareSRSConnectorData(srsConnectorReadSettingsResponse.getData(),
                                    srsConnectorStatusResponse.getData());
                            break;
                        // These codes mean only that the status could not be read, so the settings
                        // are still returned, with status and state derived from their own fields.
                        case 401:
                        case 404:
                        case 500:
                            srsConnectorSettings = prepareSRSConnectorData(srsConnectorReadSettingsResponse.getData(), null);
                            break;
                        default:
                            logger.debug("Failed to get SRS Connector status ");
                            throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
                    }
                } else {
                    srsConnectorSettings = prepareSRSConnectorData(srsConnectorReadSettingsResponse.getData(), null);
                }
            } else {
                srsConnectorSettings = prepareSRSConnectorData(srsConnectorReadSettingsResponse.getData(), null);
            }
        } catch (Exception exception) {
            logger.debug("Failed to get SRS Connector data", exception);
            throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
        }
        logger.debug("Successfully retreived SRS Connector data");
        return srsConnectorSettings;
    }

    /**
     * Fills in the request, registers through the phone-home or the regular path, and converts the
     * reply with prepareSRSConnectorResponse. That call throws for any code outside 200–202, so
     * the CloudIQ toggle and the wizard updates below run only after success. A 201 Created reply
     * from the regular path sets SRSConfigured, and a 201 from either path schedules the SNMP/IPMI
     * job and sets SrsOrPhoneHomeConfigured. A 200 or 202 reply returns data without touching the
     * wizard flags.
     */
    @Override
    public String saveConfiguration(SRSConnectorSettings request) {
        logger.debug("SRS Connector registration request " + request);
        SRSConnectorResponse srsConnectorResponse = null;

        try {
            // Sets the register IP (a 500 if none can be resolved), the fixed SSL and log settings
            // and the upper-cased alert filter, and replaces null phone-home and password fields
            // with empty strings; a SocketException becomes a 500.
            enrichAlertConnectorRegistrationRequest(request);
        } catch (SocketException e) {
            logger.error(e);
            throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
        }
        logger.debug("SRS Connector IP in the registration request " + request.getRegisterIP());

        // Phone-home registration uses its own connector call; every other connection type goes
        // through saveConfiguration.
        if (AlertConnectorConnectionTypes.PHONEHOME.getValue().equals(request.getConnectionType())) {
            srsConnectorResponse = getISrsConnectorService().phoneHomeSaveConfiguration(request);
        } else {
            srsConnectorResponse = getISrsConnectorService().saveConfiguration(request);
            // If the connection type is srs, then update the wizard status as SRS Configured
            if (srsConnectorResponse.getCode() == HttpStatus.CREATED.value()) {
                WizardStatus status = getWizardStatusService().getWizardStatus();
                status.setSRSConfigured(true);
                getWizardStatusService().updateWizardStatus(status);
                logger.debug("Updated SRS Configured to TRUE");
            }
        }

        logger.debug("Registration response received from SRS Connector " + srsConnectorResponse);
        // Throws for codes outside 200–202, which skips everything below, including the CloudIQ
        // change.
        String response = prepareSRSConnectorResponse(srsConnectorResponse);
        logger.debug("Response data received from SRS Connector " + response);

        // Runs after each successful save, whatever the connection type, so the telemetry unit
        // always ends up matching the request's CloudIQ flag.
        enableDisableCloudIQService(request.isCloudIqEnable());

        // On Sucessful completion of registration save, enable the SNMP and IPMI
        if (srsConnectorResponse.getCode() == HttpStatus.CREATED.value()) {
            enableSnmpAndIpmi();
            WizardStatus status = getWizardStatusService().getWizardStatus();
            status.setSrsOrPhoneHomeConfigured(true);
            getWizardStatusService().updateWizardStatus(status);
            logger.debug("Updated SRS or PhoneHome Configured to TRUE");
        }

        return response;
    }

    /**
     * Sends the CloudIQ flag only for SRS connection requests. For example, srsConnection true and
     * cloudIqEnable false sends {"cloudiq_flag":"false"}, and a 200 reply then stops and disables
     * the telemetry unit. For other requests the freshly built response is used, so the unit
     * changes only if that object's code reads 200.
     */
    public void saveCloudIqConfiguration(SRSConnectorSettings request) {
        logger.debug("Configuring cloudIq service");
        Map<String, String> cloudIqEnable = new HashMap<>();
        SRSConnectorResponse srsConnectorResponse = new SRSConnectorResponse();
        if (request != null && request.isSrsConnection()) {
            cloudIqEnable.put("cloudiq_flag", Boolean.toString(request.isCloudIqEnable()));
            srsConnectorResponse = getISrsConnectorService().saveCloudIqConfiguration(cloudIqEnable);
        }
        logger.debug("the response message received : " + srsConnectorResponse.getError());
        logger.debug("the response code recieved: " + srsConnectorResponse.getCode());
        if (srsConnectorResponse.getCode() == 200) {
            enableDisableCloudIQService(request.isCloudIqEnable());
        }
    }

    /**
     * Enabling runs enable then start, and disabling runs stop then disable. Each command sits in
     * its own try, so a non-zero return code (logged at info) or an exception (logged at error) in
     * the first command does not stop the second, and nothing reaches the caller. Success means
     * the return code string equals "0".
     */
    private void enableDisableCloudIQService(boolean enable) {

        ExecuteSystemCommands cmdRunner = ExecuteSystemCommands.getInstance();

        if (enable) {
            // Enable and Start the CloudIQ systemctl service
            logger.info("Enable and start " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE );
            String[] enableCmd = systemctlCommand("enable");
            try {
                CommandResponse response = cmdRunner.callCommand(enableCmd);
                boolean commandStatus = response.getReturnCode().equalsIgnoreCase("0");
                if (!commandStatus) {
                    logger.info("Unable to enable " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);
                }
            } catch (Exception e) {
                logger.error("enableCmd =" + ExecuteSystemCommands.getCommandForLog(enableCmd) + ", Exception: " + e.toString());
            }

            String[] startCmd = systemctlCommand("start");
            try {
                CommandResponse response = cmdRunner.callCommand(startCmd);
                boolean commandStatus = response.getReturnCode().equalsIgnoreCase("0");
                if (!commandStatus) {
                    logger.info("Unable to start " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);
                }
            } catch (Exception e) {
                logger.error("startCmd =" + ExecuteSystemCommands.getCommandForLog(startCmd) + ", Exception: " + e.toString());
            }
        } else {
            // Stop and Disable the CloudIQ systemctl service
            logger.info("Stop and disable " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);
            String[] stopCmd = systemctlCommand("stop");
            try {
                CommandResponse response = cmdRunner.callCommand(stopCmd);
                boolean commandStatus = response.getReturnCode().equalsIgnoreCase("0");
                if (!commandStatus) {
                    logger.info("Unable to stop " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);
                }
            } catch (Exception e) {
                logger.error("stopCmd =" + ExecuteSystemCommands.getCommandForLog(stopCmd) + ", Exception: " + e.toString());
            }

            String[] disableCmd = systemctlCommand("disable");
            try {
                CommandResponse response = cmdRunner.callCommand(disableCmd);
                boolean commandStatus = response.getReturnCode().equalsIgnoreCase("0");
                if (!commandStatus) {
                    logger.info("Unable to disable " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);
                }
            } catch (Exception e) {
                logger.error("disableCmd =" + ExecuteSystemCommands.getCommandForLog(disableCmd) + ", Exception: " + e.toString());
            }
        }
    }

    /**
     * Splits the configured prefix on whitespace and appends the action and unit name. For
     * example, the default "/usr/bin/sudo /usr/bin/systemctl" with "start" gives [/usr/bin/sudo,
     * /usr/bin/systemctl, start, powerflex_cloudiq_telemetry.service]. Because of the split, no
     * single argument of the prefix can contain a space.
     */
    private String[] systemctlCommand(String action) {
        return ArrayUtils.addAll(StringUtils.split(systemctlCommand), action, POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);
    }

    /**
     * Returns true only when "systemctl status" exits with "0", which systemctl uses for an active
     * unit. A null response, a blank code, any other code or an exception all give false.
     */
    private boolean checkCloudiqServiceStatus() {

        logger.info("Checking CloudIQ systemd service status for: " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);

        boolean success = false;

        ExecuteSystemCommands cmdRunner = ExecuteSystemCommands.getInstance();
        String[] statusCmd = systemctlCommand("status");

        try {
            CommandResponse response = cmdRunner.callCommand(statusCmd);
            if (response != null && StringUtils.isNotBlank(response.getReturnCode())) {
                boolean commandStatus = response.getReturnCode().equalsIgnoreCase("0");
                if (commandStatus) {
                    success = true;
                }
            }
        } catch (Exception e) {
            logger.error("statusCmd =" + ExecuteSystemCommands.getCommandForLog(statusCmd) + ", Exception: " + e.toString());
        }

        return success;
    }

    /**
     * A 401 from the connector returns the string form of UNAUTHORIZED instead of throwing, and
     * nothing is reset. Any other code goes through the local cleanup first: wizard flags cleared,
     * remote repository choice reverted, RCM file rows deleted and CloudIQ stopped. Only then does
     * prepareSRSConnectorResponse map the code, so a failing code such as 500 is thrown after the
     * cleanup has already run.
     */
    @Override
    public String deregister() {
        SRSConnectorResponse response = null;
        logger.debug("Deregistering from SRS");
        response = getISrsConnectorService().deRegister();
        if(response.getCode() == HttpStatus.UNAUTHORIZED.value()) {
            logger.error("Alert connector deregister operation failed because of unauthorized request");
            return HttpStatus.UNAUTHORIZED.toString();
        }
        WizardStatus status = getWizardStatusService().getWizardStatus();
        Appliance appliance = getApplianceService().getAppliance();
        ApplianceSetting repoChoiceSetting = ApplianceUtil.findApplianceSettingByName(appliance.getApplianceSettings(), "repositoryChoice");
        status.setSRSConfigured(false);
        status.setNewRCMAvailable(false);
        // A repository choice still set to remoteservice is switched to local; any failure
        // updating the appliance is reported as a 400 invalid upgrade network path.
        if (repoChoiceSetting != null && ApplianceSetting.APPLIANCE_SETTING_REPO_CHOICE_ENUM.remoteservice.name().equals(repoChoiceSetting.getValue())) {
            try{
                repoChoiceSetting.setValue(ApplianceSetting.APPLIANCE_SETTING_REPO_CHOICE_ENUM.local.name());
                getApplianceService().updateAppliance(appliance);
            }catch (Exception e){
                throw new LocalizedWebApplicationException(BAD_REQUEST, AsmManagerMessages.invalidUpgradeNetworkPath());
            }
        }
        // The update-available flag is computed from the appliance object after the repository
        // choice has changed.
        status.setNewApplianceVersionAvailable(AsmManagerUtil.isApplianceUpdateAvailable(appliance));
        getWizardStatusService().updateWizardStatus(status);
        //Delete RCMFile Entries from DB
        getRcmFileDAO().deleteAll();
        logger.debug("Updated SRS Configured to FALSE");
        // The status is read back after the first write, so the second flag change starts from the
        // stored copy.
        status = getWizardStatusService().getWizardStatus();
        status.setSrsOrPhoneHomeConfigured(false);
        getWizardStatusService().updateWizardStatus(status);
        logger.debug("Updated SRS or PhoneHome Configured to False");

        // The unit is stopped and disabled only when its status check reports it active, so an
        // inactive unit is left alone.
        boolean cloudiqServiceStatus = checkCloudiqServiceStatus();
        if (cloudiqServiceStatus) {
            logger.debug("disabling and stopping CloudIQ service: " + POWERFLEX_CLOUDIQ_TELEMETRY_SERVICE);
            enableDisableCloudIQService(false);
        }

        return prepareSRSConnectorResponse(response);
    }

    /**
     * Sends the duration under the key "suspend". "Enabled" becomes "R", and any other value, null
     * included, is passed through unchanged. The reply is turned into data or an exception by
     * prepareSRSConnectorResponse.
     */
    @Override
    public String suspend(String duration) {

        Map<String, String> request = new HashMap<>();

        if (null != duration && duration.equals(STATE_ENABLED)) {
            duration = "R";
        }
        request.put("suspend", duration);

        return prepareSRSConnectorResponse(getISrsConnectorService().suspend(request));

    }

    /**
     * Creates a named job for ConfigureServersForSnmpAndIpmiJob and a trigger from a simple
     * schedule, then hands both to the job manager. The work runs outside this call, and a
     * SchedulerException is only logged at debug, so the caller is not told when scheduling fails.
     */
    @Override
    public void enableSnmpAndIpmi() {
        JobDetail job = null;
        IJobManager jm = jobManager;
        SimpleScheduleBuilder schedBuilder = SimpleScheduleBuilder.simpleSchedule();
        job = jm.createNamedJob(ConfigureServersForSnmpAndIpmiJob.class);
        Trigger trigger = jm.createNamedTrigger(schedBuilder, job, true);

        try {
            jm.scheduleJob(job, trigger);
        } catch (SchedulerException schedulerException) {
            logger.debug("Unable to schedule the job " + schedulerException);
        }
    }

    /**
     * Pass-through: the connector's reply is converted by prepareSRSConnectorResponse, so any code
     * outside 200–202 becomes an exception.
     */
    @Override
    public String startTimerService() {

        SRSConnectorResponse srsConnectorResponse;
        srsConnectorResponse = getISrsConnectorService().startTimerService();

        return prepareSRSConnectorResponse(srsConnectorResponse);
    }

    /**
     * Serializes the request with toJson and stores it in the job's data map under "commandData"
     * before scheduling GenerateTestAlertsJob. fromJson decodes that string back. As with
     * enableSnmpAndIpmi, a scheduling failure is only logged.
     */
    @Override
    public void generateTestAlerts (SRSConnectorTestAlerts request) {
        JobDetail job = null;
        IJobManager jm = jobManager;
        SimpleScheduleBuilder schedBuilder = SimpleScheduleBuilder.simpleSchedule();
        job = jm.createNamedJob(GenerateTestAlertsJob.class);
        Trigger trigger = jm.createNamedTrigger(schedBuilder, job, true);
        String jsonData = toJson(request);
        job.getJobDataMap().put("commandData", jsonData);

        try {
            jm.scheduleJob(job, trigger);
        } catch (SchedulerException schedulerException) {
            logger.debug("Unable to schedule the job " + schedulerException);
        }
    }

    /**
     * Reverse of toJson, using the same JAXB-configured mapper; malformed JSON is wrapped in
     * AsmManagerRuntimeException.
     */
    public static SRSConnectorTestAlerts fromJson(String json) {
        try {
            return OBJECT_MAPPER.readValue(json, SRSConnectorTestAlerts.class);
        } catch (IOException e) {
            throw new AsmManagerRuntimeException("Failed to unmarshal SRSConnectorTestAlerts json", e);
        }
    }

    /**
     * A 200 reply has the alert hostnames filled in from inventory. Any other code is thrown with
     * that same status and the connector's error text, and the first catch lets that exception
     * through unchanged. Other failures become a 404 "connector down" when the exception is a
     * NotFoundException or its cause is a ConnectException, and a 500 otherwise.
     */
    @Override
    public SnmpAlertResponse getAllSnmpAlerts() {
        SnmpAlertResponse snmpAlertResponse = null;
        try {
            snmpAlertResponse = getISrsConnectorService().getAllSnmpAlerts();
            int code = snmpAlertResponse.getCode();
            switch(code) {
                case 200:
                    populateInventoryForSNMPAlertsByServiceTag(snmpAlertResponse);
                    break;
                default:
                    String error = snmpAlertResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.fromStatusCode(code), AsmManagerMessages.failedToRetrieveSnmpAlerts(error));
            }
        } catch (LocalizedWebApplicationException lwe) {
            logger.error("Error received from alert connector service while retrieving snmp alerts  : "
                    + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            logger.error("Failed to retrieve snmp alerts " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.alertConnectorServiceDown());
            }
            throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.failedToRetrieveSnmpAlerts(t.getLocalizedMessage()));
        }
        return snmpAlertResponse;
    }

    /**
     * Parses each alert's description as JSON and reads the iDRAC service-tag key. Lookups are
     * memoized per call, misses included (stored as ""), so each tag queries the inventory at most
     * once; for example, three alerts from one tag cause one DAO query. Jettison's getString
     * throws when the key is absent, so alerts whose description is not JSON or has no tag are
     * logged and left unchanged.
     */
    private void populateInventoryForSNMPAlertsByServiceTag(SnmpAlertResponse snmpAlertResponse) {
        HashMap<String, String> hostnameLookup = new HashMap<>();
        for (SnmpAlert snmpAlert: snmpAlertResponse.getAlerts()) {
            try {
                JSONObject alertJson = new JSONObject(snmpAlert.getAlertDetails().getDescription());
                String serviceTag = alertJson.getString(IDRAC_SERVICE_TAG);
                if (StringUtils.isNotBlank(serviceTag)) {
                    String hostnameOrIp = hostnameLookup.get(serviceTag);
                    if (hostnameOrIp == null) {
                        DeviceInventoryEntity deviceInventory = getDeviceInventoryDAO().getDeviceInventoryByServiceTag(serviceTag);
                        if(deviceInventory != null) {
                            hostnameOrIp = deviceInventory.getIpAddress();
                        } else {
                            hostnameOrIp = "";
                        }
                        hostnameLookup.put(serviceTag, hostnameOrIp);
                    }
                    // An empty value marks a tag with no inventory row; those alerts keep whatever
                    // hostname they already had.
                    if (!StringUtils.isEmpty(hostnameOrIp)) {
                        snmpAlert.setHostname(hostnameOrIp);
                    }
                }
            }
            catch (JSONException e) {
                logger.error("Error parsing alert data");
            }
        }
    }

    /**
     * Uses the same error mapping as getAllSnmpAlerts: a non-200 code keeps its status, a missing
     * or unreachable connector gives 404, and anything else gives 500.
     */
    @Override
    public void updateSnmpAlerts(UpdateSnmpAlerts request) {
        try {
            UpdateSnmpAlertResponse updateSnmpAlertResponse = getISrsConnectorService().updateSnmpAlerts(request);
            int code = updateSnmpAlertResponse.getCode();
            switch(code) {
                case 200:
                    break;
                default:
                    String error = updateSnmpAlertResponse.getError();
                    throw new LocalizedWebApplicationException(Response.Status.fromStatusCode(code), AsmManagerMessages.failedToUpdateSnmpAlerts(error));
            }
        } catch (LocalizedWebApplicationException lwe) {
            logger.error("Error in updating the snmp alerts through alert connector service : "
                    + lwe.getLocalizedMessage());
            throw lwe;
        } catch (Throwable t) {
            logger.error("Failed to update snmp alerts " + t);
            if (t instanceof NotFoundException || t.getCause() instanceof ConnectException) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.alertConnectorServiceDown());
            }
            throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.failedToUpdateSnmpAlerts(t.getLocalizedMessage()));
        }
    }

    /**
     * Codes 200–202 count as success. Any other code becomes a 500 carrying the connector's error
     * text, which the first catch passes through. Other exceptions, such as a failed connection,
     * become a 503 timeout message.
     */
    @Override
    public void testConnection (VxRackFlexAlertEmailServerConfig config) throws LocalizedWebApplicationException {
        try {
            SRSConnectorResponse response = getISrsConnectorService().testConnection(config);
            logger.debug("testEmailConnection returned: " + response);
            int code = response.getCode();
            switch(code) {
                case 200:
                case 201:
                case 202:
                    break;
                default:
                    String error = response.getError();
                    logger.info("testConnection return following error: " + error);
                    throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.testConnectionFailed(error));
            }
        }  catch (LocalizedWebApplicationException le) {
            throw le;
        }catch (Exception e) {
            logger.error(e);
            throw new LocalizedWebApplicationException(Response.Status.SERVICE_UNAVAILABLE, AsmManagerMessages.testConnectionFailedWithTimeOut());
        }
    }

    /**
     * Unlike testConnection, a failure code keeps the connector's own status instead of becoming a
     * 500; other exceptions still become a 503.
     */
    @Override
    public void sendTestEmail(VxRackFlexAlertEmailServerConfig config) {
        try {
            SRSConnectorResponse response = getISrsConnectorService().sendTestEmail(config);
            logger.debug("sendTestEmail returned: " + response.getData());
            int code = response.getCode();
            switch(code) {
                case 200:
                case 201:
                case 202:
                    break;
                default:
                    String error = response.getError();
                    logger.info("sendTestEmail return following error: " + error);
                    throw new LocalizedWebApplicationException(Response.Status.fromStatusCode(code), AsmManagerMessages.sendTestEmailFailed(error));
            }
        } catch (LocalizedWebApplicationException le) {
            throw le;
        } catch (Exception e) {
            logger.error(e);
            throw new LocalizedWebApplicationException(Response.Status.SERVICE_UNAVAILABLE, AsmManagerMessages.sendTestEmailFailedWithTimeOut());
        }
    }

    /**
     * Returns null for a blank ip, or when any exception is thrown. Returns "Unknown" when the
     * code is not 200 or the data is blank or equals "None" in any case; for example, data "none"
     * gives "Unknown". Otherwise returns the connector's data.
     */
    @Override
    public String getPowerflexGatewaySWID(String ip) {
        String swid = null;
        try {
            if (StringUtils.isNotBlank(ip)) {
                Map<String, String> request = new HashMap<>();
                request.put("ip_address", ip);
                SRSConnectorResponse response = getISrsConnectorService().getPowerflexGatewaySWID(request);
                if (response.getCode() == 200 && StringUtils.isNotBlank(response.getData()) && !response.getData().equalsIgnoreCase(DEFAULT_VALUE)) {
                    swid = response.getData();
                } else {
                    logger.info("Cannot get the SWID for PowerFlex gateway with IP: " + ip);
                    swid = "Unknown";
                }
            }
        }
        catch (Exception e) {
            logger.info("Caught exception in getting SWID for PowerFlex gateway with IP: " + ip);
        }
        return swid;
    }

    /**
     * Writes the object through the shared mapper; an IOException is wrapped in
     * AsmManagerRuntimeException.
     */
    public static String toJson(SRSConnectorTestAlerts srsConnectorTestAlerts) {
        try {
            StringWriter sw = new StringWriter();
            OBJECT_MAPPER.writeValue(sw, srsConnectorTestAlerts);
            return sw.toString();
        } catch (LocalizedWebApplicationException le) {
            throw le;
        } catch (IOException e) {
            throw new AsmManagerRuntimeException("Failed to marshal deployment", e);
        }
    }


    /**
     * Replaces Jackson's default introspector with the JAXB one, so field names and inclusion
     * follow the model's JAXB annotations rather than Jackson's.
     */
    private static ObjectMapper buildObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        AnnotationIntrospector ai = new JaxbAnnotationIntrospector(mapper.getTypeFactory());
        mapper.setAnnotationIntrospector(ai);
        return mapper;
    }

    /**
     * On Success returns string data.
     *
     * @param response srs connector response
     * @return response.getData(); String
     */
    private String prepareSRSConnectorResponse(SRSConnectorResponse response) {
        // A 400 reply whose data is "phonehome" gives the phone-home topology message, and any
        // other 400 gives the gateway error. A 401 checks for data "srs" to choose SRS or OME
        // authentication. A 503 chooses by the connection type in the data. A 503 with other data,
        // and any unlisted code, fall through to the last throw with the reply's own status; for
        // example, 504 becomes a 504 gateway connection error. A null reply is a 500.
        if (null != response) {

            switch (response.getCode()) {
                case 200:
                case 201:
                case 202:
                    return response.getData();
                case 400:
                    // 400 BAD_REQUEST validation error from esrs
                    throw new LocalizedWebApplicationException(BAD_REQUEST,
                            "phonehome".equals(response.getData()) ? AsmManagerMessages.phoneHomeTopologyFailed() :
                                    AsmManagerMessages.srsGatewayError());
                case 401:
                    // 401 UNAUTHORIZED invalid credentials
                    if (response.getData().equals("srs")) {
                        throw new LocalizedWebApplicationException(UNAUTHORIZED, AsmManagerMessages.srsGatewayAuthenticationError());
                    }

                    throw new LocalizedWebApplicationException(UNAUTHORIZED, AsmManagerMessages.omeGatewayAuthenticationError());
                case 500:
                    // INTERNAL_SERVER_ERROR any exception from esrs
                    throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
                case 503:
                    // 503 Service Unavailable
                    String connectionType = response.getData();
                    if (null != connectionType && AlertConnectorConnectionTypes.PHONEHOME.getValue().equals(connectionType)) {
                        throw new LocalizedWebApplicationException(SERVICE_UNAVAILABLE, AsmManagerMessages.phoneHomeServerError());
                    } else if(null != connectionType && AlertConnectorConnectionTypes.SRS.getValue().equals(connectionType)){
                        throw new LocalizedWebApplicationException(SERVICE_UNAVAILABLE,
                                AsmManagerMessages.srsGatewayConnectionError());
                    }
                    break;
                default:
                    break;
            }
            throw new LocalizedWebApplicationException(Response.Status.fromStatusCode(response.getCode()),
                    AsmManagerMessages.srsGatewayConnectionError());
        }
        throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
    }

    /**
     * Changes and returns the same settings object. The alert filter is capitalized for display
     * (e.g. "CRITICAL" becomes "Critical"), and a blank device type or port gets its default.
     * restartHandled records whether the restart time was already reformatted, so the email branch
     * does not parse it a second time.
     */
    private SRSConnectorSettings prepareSRSConnectorData(final SRSConnectorSettings srsConnectorReadSettings,
                                                         SRSConnectorStatus srsConnectorStatus) throws ParseException {

        if (null != srsConnectorReadSettings) {

            srsConnectorReadSettings.setOmeAlertFilter(WordUtils.capitalizeFully(srsConnectorReadSettings.getOmeAlertFilter()));
            srsConnectorReadSettings.setDeviceType(StringUtils.isNotBlank(srsConnectorReadSettings.getDeviceType()) ?
                    srsConnectorReadSettings.getDeviceType() : DEFAULT_DEVICE_TYPE);
            srsConnectorReadSettings.setEsrsHostPort(StringUtils.isNotBlank(srsConnectorReadSettings.getEsrsHostPort()) ?
                    srsConnectorReadSettings.getEsrsHostPort() : DEFAULT_SRS_PORT);
            boolean restartHandled = false;

            // With a status, a non-blank restart is parsed as "yyyy-MM-dd HH:mm:ss.SSSSSS". If it
            // is still in the future it is shown as "hh:mm:ss a" (14:05:30 becomes "02:05:30 PM")
            // and the state takes the suspend value. Otherwise the suspension has lapsed: the
            // state becomes Error for a phone-home device in Error state, Enabled in every other
            // case, and the restart is cleared. A badly formed time throws, and getConfiguration
            // turns that into a 500.
            if (null != srsConnectorStatus && StringUtils.isNotBlank(srsConnectorStatus.getDeviceStatus())) {
                // Suspend case
                if (StringUtils.isNotBlank(srsConnectorReadSettings.getRestart())) {
                    restartHandled = true;
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
                    LocalDateTime restartDate = LocalDateTime.parse(srsConnectorReadSettings.getRestart(), formatter);
                    LocalDateTime currentDate = LocalDateTime.now();

                    if (restartDate.isAfter(currentDate)) {
                        DateTimeFormatter uiformatter = DateTimeFormatter.ofPattern("hh:mm:ss a");
                        srsConnectorReadSettings.setRestart(uiformatter.format(restartDate));
                        srsConnectorReadSettings.setState(srsConnectorReadSettings.getSuspend());
                    } else {
                        // Expired case
                        if (AlertConnectorConnectionTypes.PHONEHOME.getValue().equals(srsConnectorStatus.getConnectionType()) && STATE_ERROR.equals(srsConnectorStatus.getDeviceState())) {
                            srsConnectorReadSettings.setState(STATE_ERROR);
                        } else {
                            srsConnectorReadSettings.setState(STATE_ENABLED);
                        }
                        srsConnectorReadSettings.setRestart(StringUtils.EMPTY);
                    }

                }

                srsConnectorReadSettings.setStatus(srsConnectorStatus.getDeviceStatus());
            } else {
                // Without a status, a device holding both a key id and a software id is shown as
                // Error; otherwise it is shown as None. A suspend value of "0" clears the restart.
                if(StringUtils.isNotEmpty(srsConnectorReadSettings.getDeviceKeyId())
                   && StringUtils.isNotEmpty(srsConnectorReadSettings.getSoftware_id())) {
                    srsConnectorReadSettings.setStatus(STATE_ERROR);
                    srsConnectorReadSettings.setState(STATE_ERROR);
                } else {
                    srsConnectorReadSettings.setStatus(DEFAULT_VALUE);
                    srsConnectorReadSettings.setState(DEFAULT_VALUE);
                }
                if (srsConnectorReadSettings.getSuspend().equals("0")) {
                    srsConnectorReadSettings.setRestart(StringUtils.EMPTY);
                }
            }
            if (srsConnectorReadSettings.getEmailServerConfig() == null) {
                srsConnectorReadSettings.setEmailServerConfig(new VxRackFlexAlertEmailServerConfig());
            }
            // Email-only connections: while still suspended and not yet reformatted, the raw
            // restart time is formatted here. An email connection left at None is shown as
            // Enabled, with no restart and suspend "0".
            if (!srsConnectorReadSettings.isSrsConnection() && srsConnectorReadSettings.isEmailConnection()) { // Email
                if (!restartHandled && !srsConnectorReadSettings.getSuspend().equals("0")) {
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
                    LocalDateTime restartDate = LocalDateTime.parse(srsConnectorReadSettings.getRestart(), formatter);
                    DateTimeFormatter uiFormatter = DateTimeFormatter.ofPattern("hh:mm:ss a");
                    srsConnectorReadSettings.setRestart(uiFormatter.format(restartDate));
                    srsConnectorReadSettings.setState(srsConnectorReadSettings.getSuspend());
                } else if (DEFAULT_VALUE.equals(srsConnectorReadSettings.getState())) {
                    srsConnectorReadSettings.setState(STATE_ENABLED);
                    srsConnectorReadSettings.setRestart(StringUtils.EMPTY);
                    srsConnectorReadSettings.setSuspend("0");
                }
            }
        } else {
            logger.debug("SRS Connector Data received is null");
            throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.srsConnectorDetailsNotRetrieved());
        }

        return srsConnectorReadSettings;

    }

    /**
     * Changes the request in place before it is sent. The alert filter is upper-cased (e.g.
     * "Critical" becomes "CRITICAL"), the reverse of the display formatting in
     * prepareSRSConnectorData. Null phone-home IP, password and phone-home port become empty
     * strings.
     */
    private void enrichAlertConnectorRegistrationRequest(SRSConnectorSettings request) throws SocketException {

        request.setRegisterIP(getHostIp(request.getEsrsHost()));
        request.setCheckSSL(CHECK_SSL);
        request.setLogLevel(LOG_LEVEL);
        String alertFilter = request.getOmeAlertFilter() != null ? request.getOmeAlertFilter().toUpperCase() : request.getOmeAlertFilter();
        request.setOmeAlertFilter(alertFilter);

        if (null == request.getPhoneHomeIp()) {
            request.setPhoneHomeIp(StringUtils.EMPTY);
        }

        if (null == request.getRegisterPassword()) {
            request.setRegisterPassword(StringUtils.EMPTY);
        }

        if (null == request.getPhoneHomePort()) {
            request.setPhoneHomePort(StringUtils.EMPTY);
        }

    }

    /**
     * Both cases need a non-blank software id. SRS also needs a gateway host, and any other type
     * needs a phone-home IP; for example, SRS with a software id but a blank host gives false.
     */
    private boolean isDeviceRegistered(SRSConnectorSettings srsConnectorSettings) {

        boolean isRegistered = false;

        if (srsConnectorSettings != null && StringUtils.isNotBlank(srsConnectorSettings.getSoftware_id())) {
            if (AlertConnectorConnectionTypes.SRS.getValue().equals(srsConnectorSettings.getConnectionType())) {
                if (StringUtils.isNotBlank(srsConnectorSettings.getEsrsHost())) {
                    isRegistered = true;
                }
            } else {
                if (StringUtils.isNotBlank(srsConnectorSettings.getPhoneHomeIp())) {
                    isRegistered = true;
                }
            }
        }

        return isRegistered;
    }

    /**
     * Resolves the appliance's IP from the given address only while hostIp is still blank, then
     * keeps it for the life of this instance. A blank result throws a 500 and leaves hostIp blank,
     * so the next call tries again.
     */
    private String getHostIp(String ipAddress) {

        if (StringUtils.isBlank(hostIp)) {
            hostIp = ASMCommonsUtils.getAppliancePreferredIP(ipAddress);
            if (StringUtils.isBlank(hostIp)) {
                logger.error("Unable to get the Host IP for IP address: " + ipAddress);
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR, AsmManagerMessages.internalError());
            }
        }

        return hostIp;
    }

    /**
     * The setters below replace the autowired collaborators. Calls to the services and DAOs that
     * have getters go through those getters, so a replaced collaborator is the one actually used.
     */
    public RCMFileDAO getRcmFileDAO() {
        return rcmFileDAO;
    }

    public void setRcmFileDAO(RCMFileDAO rcmFileDAO) {
        this.rcmFileDAO = rcmFileDAO;
    }


    public IAlcmApplianceService getApplianceService() {
        return applianceService;
    }

    public void setApplianceService(IAlcmApplianceService service) {
        this.applianceService = service;
    }

    /**
     * Every connector call in this class goes through getISrsConnectorService, so the connector
     * set here is the one used.
     */
    public void setISrsConnectorService(ISrsConnector srsConnector) {
        this.iSrsConnector = srsConnector;
    }

    public ISrsConnector getISrsConnectorService() {
        return iSrsConnector;
    }
    public IAlcmWizardStatusService getWizardStatusService() {
        return alcmStatusService;
    }
    public void setWizardStatusService(IAlcmWizardStatusService wizardStatusService) {
        this.alcmStatusService = wizardStatusService;
    }

    private DeviceInventoryDAO getDeviceInventoryDAO() {
        return deviceInventoryDAO;
    }

    public void setDeviceInventoryDAO(DeviceInventoryDAO deviceInventoryDAO) {
        this.deviceInventoryDAO = deviceInventoryDAO;
    }
}
