/*
 * Two private builders do all the work. buildDetailedMessage wraps a bundle lookup with a
 * severity, the USER_FACING category and the agent ID, and buildLocalizableMessage returns the
 * bare lookup. Each public factory only fixes a key, and for wrapped messages a severity, then
 * forwards its arguments in order. The class holds no state besides two constants, and each call
 * builds new message objects. Arguments pass through without null checks, so their number and
 * order must match the placeholders of the text stored under the key.
 */
package com.selnenia.asm.asmcore.asmmanager;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMICategory;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMISeverity;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

/**
 * Catalogue of the messages of the manager. Each factory names one key of the "AsmManager"
 * resource bundle and passes the values that vary as the positional arguments of its text.
 * Messages shown to users or thrown come wrapped with a severity, the user-facing category and
 * the fixed agent ID; texts that go straight to the message log or into the reason of a blocked
 * service operation are returned as plain bundle messages.
 */
public final class AsmManagerMessages {
    /** Base name of the resource bundle (AsmManager.properties at the classpath root). */
    private static final String MESSAGE_BUNDLE_NAME = "AsmManager";
    /** Agent ID of every message built here. */
    private static final String AGENT_ID = "ASM Manager";

    /**
     * Private constructor for utility class.
     */
    private AsmManagerMessages() {
    }

    /**
     * Builds a user-facing message from the text of {@code msgCode} in the bundle.
     *
     * @param msgCode key of the text in the bundle
     * @param severity severity of the message
     * @param params arguments of the text, in the order of its placeholders
     * @return the message
     */
    private static EEMILocalizableMessage buildDetailedMessage(final String msgCode, final EEMISeverity severity,
            final Object... params) {
        // The params array is handed to the bundle message as it is, so its order must follow the
        // placeholders of the text. With no arguments, Java passes an empty array, not null. The
        // same bundle name and agent ID go into every message, so changing either constant changes
        // every message built here.
        return new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode, params),
                severity, EEMICategory.USER_FACING, AGENT_ID);
    }

    /**
     * Builds a bundle message without severity, for the message log and for the reasons of blocked
     * service operations.
     *
     * @param msgCode key of the text in the bundle
     * @param params arguments of the text, in the order of its placeholders
     * @return the message
     */
    private static ResourceBundleLocalizableMessage buildLocalizableMessage(final String msgCode,
            final Object... params) {
        // Unlike buildDetailedMessage, this attaches no severity, category or agent ID; the code
        // that logs or shows the message supplies that context.
        return new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode, params);
    }

    /**
     * Builds an error message from a code given by the caller, whose text takes no arguments.
     *
     * @param code key of the text in the bundle
     * @return the error message
     */
    public static EEMILocalizableMessage buildDetailedErrorMsg(final String code) {
        // The code comes from the caller and is not checked here against the bundle, so a misspelt
        // key only shows up once its text is looked up. The text under the key must take no
        // arguments, since none are passed.
        return buildDetailedMessage(code, EEMISeverity.ERROR);
    }

    /**
     * Builds an information message from a code given by the caller, whose text takes no
     * arguments.
     *
     * @param code key of the text in the bundle
     * @return the information message
     */
    public static EEMILocalizableMessage buildInfoMsg(final String code) {
        // This works like buildDetailedErrorMsg but with severity INFO. For example,
        // buildInfoMsg("X") and buildDetailedErrorMsg("X") name the same text and differ only in
        // severity.
        return buildDetailedMessage(code, EEMISeverity.INFO);
    }


    // Messages for users: thrown in exceptions, shown in validation results or logged with their
    // display text.

    public static EEMILocalizableMessage accelerationPoolNameTemplateRequired() {
        // No arguments are passed, so the text under this key must not expect any; the same holds
        // for every parameterless factory in this class.
        return buildDetailedMessage("ACCELERATION_POOL_NAME_TEMPLATE_REQUIRED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage addOnModuleFileNotFound(final String filePath) {
        // The file path is the only argument and is passed unchanged; a null path goes into the
        // message as null, because nothing here checks it.
        return buildDetailedMessage("ADD_ON_MODULE_FILE_NOT_FOUND", EEMISeverity.ERROR, filePath);
    }

    public static EEMILocalizableMessage alreadyExists(final String name) {
        // This is a generic key whose only argument is the given name, passed unchanged.
        return buildDetailedMessage("ALREADY_EXISTS", EEMISeverity.ERROR, name);
    }

    public static EEMILocalizableMessage alertConnectorServiceDown() {
        // The text takes no arguments, so it cannot name the service or give a cause.
        return buildDetailedMessage("ALERT_CONNECTOR_SERVICE_DOWN", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage alreadyRunningVxfmGenerateTroubleshootingBundleJob() {
        return buildDetailedMessage("ALREADY_RUNNING_VXFM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage applianceRestoreFailed(final String reason) {
        // The reason is the only argument, so the caller must turn any exception into text before
        // calling.
        return buildDetailedMessage("APPLIANCE_RESTORE_FAILED", EEMISeverity.ERROR, reason);
    }

    public static EEMILocalizableMessage backupChecksumMismatch(final String backup) {
        // The backup is passed as a String, the same argument type that backupNotFound takes.
        return buildDetailedMessage("BACKUP_CHECKSUM_MISMATCH", EEMISeverity.ERROR, backup);
    }

    public static EEMILocalizableMessage backupNotFound(final String backup) {
        return buildDetailedMessage("BACKUP_NOT_FOUND", EEMISeverity.ERROR, backup);
    }

    public static EEMILocalizableMessage backupScheduleInvalid() {
        return buildDetailedMessage("BACKUP_SCHEDULE_INVALID", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage backupSettingsInvalid() {
        return buildDetailedMessage("BACKUP_SETTINGS_INVALID", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage backupSettingsNotStored() {
        return buildDetailedMessage("BACKUP_SETTINGS_NOT_STORED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage canNotParseCompatibilitySettingsData() {
        // This key is separate from CAN_NOT_PARSE_COMPATIBILITY_SETTINGS_DATA_FILE, which
        // canNotParseCompatibilitySettingsDataFile builds as a plain bundle message, so the two
        // texts are edited apart.
        return buildDetailedMessage("CAN_NOT_PARSE_COMPATIBILITY_SETTINGS_DATA", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage catalogBaseLocationHostUnknown(final String baseLocation) {
        return buildDetailedMessage("CATALOG_BASE_LOCATION_HOST_UNKNOWN", EEMISeverity.ERROR, baseLocation);
    }

    public static EEMILocalizableMessage catalogNotAwaitingApproval(final String repositoryName) {
        return buildDetailedMessage("CATALOG_NOT_AWAITING_APPROVAL", EEMISeverity.ERROR, repositoryName);
    }

    public static EEMILocalizableMessage catalogNotSupported() {
        return buildDetailedMessage("CATALOG_NOT_SUPPORTED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage completedVxfmGenerateTroubleshootingBundleJob(final String jobName) {
        // This is one of the few factories here built with severity INFO. The started variant is
        // also INFO, while the error variant is ERROR and takes the error text after the job name.
        return buildDetailedMessage("COMPLETED_VXFM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB", EEMISeverity.INFO, jobName);
    }

    public static EEMILocalizableMessage couldNotConnect(final String name, final String reason) {
        // The name comes first and the reason second; both are Strings, so swapping them at the
        // call site would compile and swap them in the shown text.
        return buildDetailedMessage("COULD_NOT_CONNECT", EEMISeverity.ERROR, name, reason);
    }

    public static EEMILocalizableMessage couldNotFindCurrentRCM() {
        return buildDetailedMessage("COULD_NOT_FIND_CURRENT_RCM", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage createdFirmwareRepository(final String repositoryName) {
        // This message is built with severity INFO; the repository name is its only argument.
        return buildDetailedMessage("CREATED_FIRMWARE_REPOSITORY", EEMISeverity.INFO, repositoryName);
    }

    public static EEMILocalizableMessage deviceHealthMessage(final String operationName) {
        // This message is built with severity INFO, not ERROR; the operation name is its only
        // argument.
        return buildDetailedMessage("DEVICE_HEALTH_MESSAGE", EEMISeverity.INFO, operationName);
    }

    public static EEMILocalizableMessage duplicateDatastoreName(final String datastoreName) {
        return buildDetailedMessage("DUPLICATE_DATASTORE_NAME", EEMISeverity.ERROR, datastoreName);
    }

    public static EEMILocalizableMessage duplicateVolumeDatastoreNameFound(
            final String volumeName, final String datastoreName) {
        // The volume name comes first and the datastore name second; duplicateVolumeNameFound uses
        // its own key and takes only the volume name.
        return buildDetailedMessage("DUPLICATE_VOLUME_DATASTORE_NAME_FOUND", EEMISeverity.ERROR,
                volumeName, datastoreName);
    }

    public static EEMILocalizableMessage duplicateVolumeNameFound(final String volumeName) {
        return buildDetailedMessage("DUPLICATE_VOLUME_NAME_FOUND", EEMISeverity.ERROR, volumeName);
    }

    public static EEMILocalizableMessage errorVxfmGenerateTroubleshootingBundleJob(
            final String jobName, final String error) {
        // The job name comes first and the error text second; getting the order wrong would
        // compile, since both are Strings.
        return buildDetailedMessage("ERROR_VXFM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB", EEMISeverity.ERROR,
                jobName, error);
    }

    public static EEMILocalizableMessage failedIpiCabinetSetDoorStatus(final String error) {
        // The error text is the only argument; like the SNMP and telemetry failures below it, no
        // device or job is named.
        return buildDetailedMessage("FAILED_IPI_CABINET_SET_DOOR_STATUS", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage failedToGetESRSConfig() {
        return buildDetailedMessage("FAILED_TO_GET_ESRS_CONFIG", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage failedToRetrieveSnmpAlerts(final String error) {
        return buildDetailedMessage("FAILED_TO_RETRIEVE_SNMP_ALERTS", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage failedToRetrieveTelemetryData(final String error) {
        return buildDetailedMessage("FAILED_TO_RETRIEVE_TELEMETRY_DATA", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage failedToStartCompatibilityDownloadJob() {
        // This is separate from unableToStartCompatibilityDownloadJob, which uses another key and
        // returns a plain bundle message without a severity.
        return buildDetailedMessage("FAILED_TO_START_COMPATIBILITY_DOWNLOAD_JOB", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage failedToUpdateSnmpAlerts(final String error) {
        return buildDetailedMessage("FAILED_TO_UPDATE_SNMP_ALERTS", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage faultsetNameTemplateRequired() {
        return buildDetailedMessage("FAULTSET_NAME_TEMPLATE_REQUIRED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage firmwareRepositoryInUse(final String repositoryName, final String users) {
        // The users of the repository arrive as one String, so joining several users into it is
        // left to the caller.
        return buildDetailedMessage("FIRMWARE_REPOSITORY_IN_USE", EEMISeverity.ERROR, repositoryName, users);
    }

    public static EEMILocalizableMessage firmwareUpdateCompleted(final String serviceTag) {
        // This is INFO, while firmwareUpdateFailed and firmwareUpdateWasNotPossible are ERROR; all
        // three take the service tag as their only argument.
        return buildDetailedMessage("FIRMWARE_UPDATE_COMPLETED", EEMISeverity.INFO, serviceTag);
    }

    public static EEMILocalizableMessage firmwareUpdateFailed(final String serviceTag) {
        return buildDetailedMessage("FIRMWARE_UPDATE_FAILED", EEMISeverity.ERROR, serviceTag);
    }

    public static EEMILocalizableMessage firmwareUpdateWasNotPossible(final String serviceTag) {
        return buildDetailedMessage("FIRMWARE_UPDATE_WAS_NOT_POSSIBLE", EEMISeverity.ERROR, serviceTag);
    }

    public static EEMILocalizableMessage incorrectNumAutoGenerateVolumes() {
        // The text takes no arguments, so it cannot state either the expected or the given count.
        return buildDetailedMessage("INCORRECT_NUM_AUTO_GENERATE_VOLUMES", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage incorrectVolumeSize(final String volumeId) {
        return buildDetailedMessage("INCORRECT_VOLUME_SIZE", EEMISeverity.ERROR, volumeId);
    }

    public static EEMILocalizableMessage insufficientListForNameValidation(final String nameType) {
        return buildDetailedMessage("INSUFFICIENT_LIST_FOR_NAME_VALIDATION", EEMISeverity.ERROR, nameType);
    }

    public static EEMILocalizableMessage internalError() {
        // This is the INTERNAL_ERROR key of the AsmManager bundle; AdminMessages.internalError
        // looks up a different key in another bundle, so the two texts are separate.
        return buildDetailedMessage("INTERNAL_ERROR", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage invalidCatalogFileName() {
        return buildDetailedMessage("INVALID_CATALOG_FILE_NAME", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage invalidFaultSetName(final String faultSetName) {
        return buildDetailedMessage("INVALID_FAULT_SET_NAME", EEMISeverity.ERROR, faultSetName);
    }

    public static EEMILocalizableMessage invalidMdmClusterConfiguration() {
        return buildDetailedMessage("INVALID_MDM_CLUSTER_CONFIGURATION", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage invalidNameTemplate(final String nameTemplate, final String nameType) {
        // The template comes first and the name type second; invalidPattern uses its own key and
        // takes only the template.
        return buildDetailedMessage("INVALID_NAME_TEMPLATE", EEMISeverity.ERROR, nameTemplate, nameType);
    }

    public static EEMILocalizableMessage invalidPattern(final String nameTemplate) {
        return buildDetailedMessage("INVALID_PATTERN", EEMISeverity.ERROR, nameTemplate);
    }

    public static EEMILocalizableMessage invalidServerInventory(final String serviceTag) {
        // The service tag is the only argument, so the text names the server but not what was
        // wrong with its inventory.
        return buildDetailedMessage("INVALID_SERVER_INVENTORY", EEMISeverity.ERROR, serviceTag);
    }

    public static EEMILocalizableMessage invalidUpgradeNetworkPath() {
        return buildDetailedMessage("INVALID_UPGRADE_NETWORK_PATH", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage invalidVolumeName() {
        return buildDetailedMessage("INVALID_VOLUME_NAME", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage invalidVolumeResize() {
        return buildDetailedMessage("INVALID_VOLUME_RESIZE", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage mismatchingNumberOfSIOVirtualInterfaces(
            final String templateName, final int virtualIpCount, final int virtualInterfaceCount) {
        // The two counts are ints, autoboxed to Integer inside the varargs array. The order is
        // template name, virtual IP count, virtual interface count; for example ("T", 2, 3) gives
        // the arguments "T", 2, 3.
        return buildDetailedMessage("MISMATCHING_NUMBER_OF_SIO_VIRTUAL_INTERFACES", EEMISeverity.ERROR,
                templateName, virtualIpCount, virtualInterfaceCount);
    }

    public static EEMILocalizableMessage missingDestinationNetwork(final String subnetIp) {
        // The destination and source cases use separate keys, and each takes the subnet IP as a
        // String.
        return buildDetailedMessage("MISSING_DESTINATION_NETWORK", EEMISeverity.ERROR, subnetIp);
    }

    public static EEMILocalizableMessage missingNetworkSettingForHost(final String hostName) {
        return buildDetailedMessage("MISSING_NETWORK_SETTING_FOR_HOST", EEMISeverity.ERROR, hostName);
    }

    public static EEMILocalizableMessage missingOSCredential(final String name) {
        // The name is the only argument and is passed unchanged.
        return buildDetailedMessage("MISSING_OS_CREDENTIAL", EEMISeverity.ERROR, name);
    }

    public static EEMILocalizableMessage missingOrInvalidTeamingPolicy(final String hostName) {
        return buildDetailedMessage("MISSING_OR_INVALID_TEAMING_POLICY", EEMISeverity.ERROR, hostName);
    }

    public static EEMILocalizableMessage missingSourceNetwork(final String subnetIp) {
        return buildDetailedMessage("MISSING_SOURCE_NETWORK", EEMISeverity.ERROR, subnetIp);
    }

    public static EEMILocalizableMessage mixedLACPAndNonLACPVDSPortGroups(final String serverName) {
        // The server name is the only argument; the port groups are not passed.
        return buildDetailedMessage("MIXED_LACP_AND_NON_LACP_VDS_PORT_GROUPS", EEMISeverity.ERROR, serverName);
    }

    public static EEMILocalizableMessage noFileAvailableToDownloadCompatibilitySettings() {
        return buildDetailedMessage("NO_FILE_AVAILABLE_TO_DOWNLOAD_COMPATIBILITY_SETTINGS", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage noMatchedVolumes(final String volumeId) {
        // The volume ID is the only argument, passed as a String.
        return buildDetailedMessage("NO_MATCHED_VOLUMES", EEMISeverity.ERROR, volumeId);
    }

    public static EEMILocalizableMessage noRepositoryFoundForDevice(final String serviceTag) {
        return buildDetailedMessage("NO_REPOSITORY_FOUND_FOR_DEVICE", EEMISeverity.ERROR, serviceTag);
    }

    public static EEMILocalizableMessage noRepositoryFoundForService(final String serviceId) {
        // This takes a service ID, while noRepositoryFoundForDevice takes a service tag; each has
        // its own key.
        return buildDetailedMessage("NO_REPOSITORY_FOUND_FOR_SERVICE", EEMISeverity.ERROR, serviceId);
    }

    public static EEMILocalizableMessage notFound(final String name) {
        return buildDetailedMessage("NOT_FOUND", EEMISeverity.ERROR, name);
    }

    public static EEMILocalizableMessage invalidRequestParameter(final String name) {
        // The name of the parameter is the only argument; the rejected value is not passed.
        return buildDetailedMessage("INVALID_REQUEST_PARAMETER", EEMISeverity.ERROR, name);
    }

    public static EEMILocalizableMessage deviceNotInService(final String device, final String serviceId) {
        // The device comes first and the service ID second.
        return buildDetailedMessage("DEVICE_NOT_IN_SERVICE", EEMISeverity.ERROR, device, serviceId);
    }

    public static EEMILocalizableMessage deploymentStatusDoesNotAllowOperation(final String deployment, final String status) {
        // The deployment comes first and its status second, both as Strings, so the status must be
        // turned into text by the caller.
        return buildDetailedMessage("DEPLOYMENT_STATUS_DOES_NOT_ALLOW_OPERATION", EEMISeverity.ERROR, deployment, status);
    }

    public static EEMILocalizableMessage noServerMatchesComponent(final String component) {
        return buildDetailedMessage("NO_SERVER_MATCHES_COMPONENT", EEMISeverity.ERROR, component);
    }

    public static EEMILocalizableMessage deviceStateDoesNotAllowOperation(final String device, final String state) {
        // The device comes first and its state second, in the same order as
        // deploymentStatusDoesNotAllowOperation.
        return buildDetailedMessage("DEVICE_STATE_DOES_NOT_ALLOW_OPERATION", EEMISeverity.ERROR, device, state);
    }

    public static EEMILocalizableMessage omeGatewayAuthenticationError() {
        return buildDetailedMessage("OME_GATEWAY_AUTHENTICATION_ERROR", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage osRepositoryCopyFailed(final String name, final String reason) {
        // The name comes first and the reason second, the same order as couldNotConnect.
        return buildDetailedMessage("OS_REPOSITORY_COPY_FAILED", EEMISeverity.ERROR, name, reason);
    }

    public static EEMILocalizableMessage osRepositoryInUse(final String name) {
        // The repository name is the only argument; unlike firmwareRepositoryInUse, no users are
        // passed.
        return buildDetailedMessage("OS_REPOSITORY_IN_USE", EEMISeverity.ERROR, name);
    }

    public static EEMILocalizableMessage phoneHomeServerError() {
        return buildDetailedMessage("PHONE_HOME_SERVER_ERROR", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage phoneHomeTopologyFailed() {
        return buildDetailedMessage("PHONE_HOME_TOPOLOGY_FAILED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage protectionDomainNameTemplateRequired() {
        return buildDetailedMessage("PROTECTION_DOMAIN_NAME_TEMPLATE_REQUIRED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage restoreAlreadyRunning() {
        return buildDetailedMessage("RESTORE_ALREADY_RUNNING", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage sendTestEmailFailed(final String error) {
        // The error text is the only argument; the timeout case uses the separate parameterless
        // key below.
        return buildDetailedMessage("SEND_TEST_EMAIL_FAILED", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage sendTestEmailFailedWithTimeOut() {
        return buildDetailedMessage("SEND_TEST_EMAIL_FAILED_WITH_TIME_OUT", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage snmpTrapAlert(final String deviceInfo) {
        // Severity is fixed to ERROR here whatever the trap carried; the device info is passed as
        // one String.
        return buildDetailedMessage("SNMP_TRAP_ALERT", EEMISeverity.ERROR, deviceInfo);
    }

    public static EEMILocalizableMessage snmpTrapDaemonRestartFailed(final String error) {
        return buildDetailedMessage("SNMP_TRAP_DAEMON_RESTART_FAILED", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage softwareComponentWithoutPackage(final String componentName,
            final String serviceTag, final String repositoryName) {
        // There are three arguments in this order: component name, service tag, repository name.
        return buildDetailedMessage("SOFTWARE_COMPONENT_WITHOUT_PACKAGE", EEMISeverity.ERROR, componentName,
                serviceTag, repositoryName);
    }

    public static EEMILocalizableMessage srsConnectorDetailsNotRetrieved() {
        return buildDetailedMessage("SRS_CONNECTOR_DETAILS_NOT_RETRIEVED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage srsGatewayAuthenticationError() {
        return buildDetailedMessage("SRS_GATEWAY_AUTHENTICATION_ERROR", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage srsGatewayConnectionError() {
        return buildDetailedMessage("SRS_GATEWAY_CONNECTION_ERROR", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage srsGatewayError() {
        return buildDetailedMessage("SRS_GATEWAY_ERROR", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage sshConnectionToSDSTimedOut(final String sdsName) {
        // The SDS name is the only argument.
        return buildDetailedMessage("SSH_CONNECTION_TO_SDS_TIMED_OUT", EEMISeverity.ERROR, sdsName);
    }

    public static EEMILocalizableMessage syslogForwardingFailed(final String error) {
        return buildDetailedMessage("SYSLOG_FORWARDING_FAILED", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage startedVxfmGenerateTroubleshootingBundleJob(final String jobName) {
        // This is INFO, like the completed variant, and takes only the job name.
        return buildDetailedMessage("STARTED_VXFM_GENERATE_TROUBLESHOOTING_BUNDLE_JOB", EEMISeverity.INFO, jobName);
    }

    public static EEMILocalizableMessage storagePoolNameTemplateRequired() {
        return buildDetailedMessage("STORAGE_POOL_NAME_TEMPLATE_REQUIRED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage telemetryServicesDown() {
        return buildDetailedMessage("TELEMETRY_SERVICES_DOWN", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage testConnectionFailed(final String error) {
        // The error text is the only argument; the timeout case has its own parameterless key
        // below.
        return buildDetailedMessage("TEST_CONNECTION_FAILED", EEMISeverity.ERROR, error);
    }

    public static EEMILocalizableMessage testConnectionFailedWithTimeOut() {
        return buildDetailedMessage("TEST_CONNECTION_FAILED_WITH_TIME_OUT", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage troubleshootingBundleExportFailed(final String sharePath, final String error) {
        // The share path comes first and the error second; a missing share path has its own
        // parameterless key below.
        return buildDetailedMessage("TROUBLESHOOTING_BUNDLE_EXPORT_FAILED", EEMISeverity.ERROR, sharePath, error);
    }

    public static EEMILocalizableMessage troubleshootingBundleSharePathRequired() {
        return buildDetailedMessage("TROUBLESHOOTING_BUNDLE_SHARE_PATH_REQUIRED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage unableToAccessRemoteFile(final String fileType, final String fileName) {
        // The file type comes first and the file name second.
        return buildDetailedMessage("UNABLE_TO_ACCESS_REMOTE_FILE", EEMISeverity.ERROR, fileType, fileName);
    }

    public static EEMILocalizableMessage unableToDownloadCompatibilitySettings() {
        return buildDetailedMessage("UNABLE_TO_DOWNLOAD_COMPATIBILITY_SETTINGS", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage unableToSaveCompatibilitySettings() {
        return buildDetailedMessage("UNABLE_TO_SAVE_COMPATIBILITY_SETTINGS", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage unsupportedBootSourceSD(final String serverName) {
        return buildDetailedMessage("UNSUPPORTED_BOOT_SOURCE_SD", EEMISeverity.ERROR, serverName);
    }

    public static EEMILocalizableMessage unsupportedCatalogBaseLocationUrl() {
        return buildDetailedMessage("UNSUPPORTED_CATALOG_BASE_LOCATION_URL", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage unsupportedNIC(final String productName, final String serverName) {
        // The product name comes first and the server name second.
        return buildDetailedMessage("UNSUPPORTED_NIC", EEMISeverity.ERROR, productName, serverName);
    }

    public static EEMILocalizableMessage unsupportedPERCController(final String serverName) {
        return buildDetailedMessage("UNSUPPORTED_PERC_CONTROLLER", EEMISeverity.ERROR, serverName);
    }

    public static EEMILocalizableMessage vSphereStandardSwitches(final String serverName) {
        // The server name is the only argument; the switches are not listed.
        return buildDetailedMessage("VSPHERE_STANDARD_SWITCHES", EEMISeverity.ERROR, serverName);
    }

    public static EEMILocalizableMessage vxFlexOsGatewayMigrationFailed() {
        // Failure of the gateway migration is ERROR and takes no gateway ID, while the started and
        // successful variants are INFO and take the gateway ID.
        return buildDetailedMessage("VXFLEX_OS_GATEWAY_MIGRATION_FAILED", EEMISeverity.ERROR);
    }

    public static EEMILocalizableMessage vxFlexOsGatewayMigrationStarted(final String gatewayId) {
        return buildDetailedMessage("VXFLEX_OS_GATEWAY_MIGRATION_STARTED", EEMISeverity.INFO, gatewayId);
    }

    public static EEMILocalizableMessage vxFlexOsGatewayMigrationSuccessful(final String gatewayId) {
        return buildDetailedMessage("VXFLEX_OS_GATEWAY_MIGRATION_SUCCESSFUL", EEMISeverity.INFO, gatewayId);
    }

    // Reasons why an operation on a service is blocked; each takes the resources that cause the
    // block as one comma-separated string, or the name of the cluster or gateway concerned.

    public static ResourceBundleLocalizableMessage blockAddServiceWithExistingClusterDueToClusterStateNotNormal(
            final String clusterName) {
        // From here on, the factories return ResourceBundleLocalizableMessage, so their results
        // cannot be passed where an EEMILocalizableMessage is required, such as the exception
        // constructors that take one.
        return buildLocalizableMessage("BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_CLUSTER_STATE_NOT_NORMAL",
                clusterName);
    }

    public static ResourceBundleLocalizableMessage blockAddServiceWithExistingClusterDueToESXiVMKsMTUSizeNot9000(
            final String faultyDevices) {
        // The MTU size is part of the key, not an argument, so a text for another size needs its
        // own key and factory.
        return buildLocalizableMessage("BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_ESXI_VMKS_MTU_SIZE_NOT_9000",
                faultyDevices);
    }

    public static ResourceBundleLocalizableMessage blockAddServiceWithExistingClusterDueToGWStateNotNormal(
            final String serviceTag) {
        // The gateway is identified by the service tag passed, as in every GW_STATE key of this
        // section.
        return buildLocalizableMessage("BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_GW_STATE_NOT_NORMAL",
                serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockAddServiceWithExistingClusterDueToSDSDataInterfaceMTUSizeNot9000(
            final String faultyInterfaces) {
        // The faulty interfaces arrive as one String already joined by the caller.
        return buildLocalizableMessage("BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SDS_DATA_INTERFACE_MTU_SIZE_NOT_9000",
                faultyInterfaces);
    }

    public static ResourceBundleLocalizableMessage blockAddServiceWithExistingClusterDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        // The secondaries that are not normal come as one String; the key differs from the drive,
        // RCM, scale up, service mode and tear down variants only in the operation.
        return buildLocalizableMessage("BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SECONDARY_STATE_NOT_NORMAL",
                notNormalSecondaries);
    }

    public static ResourceBundleLocalizableMessage blockAddServiceWithExistingClusterDueToSwitchInterfaceMTUSizeNot9216(
            final String faultyInterfaces) {
        // This takes the switch interfaces that are not at the size in the key, as one String.
        return buildLocalizableMessage("BLOCK_ADD_SERVICE_WITH_EXISTING_CLUSTER_DUE_TO_SWITCH_INTERFACE_MTU_SIZE_NOT_9216",
                faultyInterfaces);
    }

    public static ResourceBundleLocalizableMessage blockDriveReplacementDueToClusterStateNotNormal(
            final String clusterName) {
        // Drive replacement has four block keys: cluster state, gateway state, incorrect SDS IPs
        // and secondary state.
        return buildLocalizableMessage("BLOCK_DRIVE_REPLACEMENT_DUE_TO_CLUSTER_STATE_NOT_NORMAL", clusterName);
    }

    public static ResourceBundleLocalizableMessage blockDriveReplacementDueToGWStateNotNormal(
            final String serviceTag) {
        return buildLocalizableMessage("BLOCK_DRIVE_REPLACEMENT_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockDriveReplacementDueToIncorrectSDSIPs(
            final String faultySdss) {
        // The faulty SDSs come as one String; the same reason exists for RCM upgrade, MDM
        // reconfiguration and service mode, each under its own key.
        return buildLocalizableMessage("BLOCK_DRIVE_REPLACEMENT_DUE_TO_INCORRECT_SDS_IPS", faultySdss);
    }

    public static ResourceBundleLocalizableMessage blockDriveReplacementDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        return buildLocalizableMessage("BLOCK_DRIVE_REPLACEMENT_DUE_TO_SECONDARY_STATE_NOT_NORMAL",
                notNormalSecondaries);
    }

    public static ResourceBundleLocalizableMessage blockOperationsDueToVmkMtuInconsistent() {
        // This is the only block reason here that takes no argument and whose key names no single
        // operation.
        return buildLocalizableMessage("BLOCK_OPERATIONS_DUE_TO_VMK_MTU_INCONSISTENT");
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToClusterStateNotNormal(
            final String clusterName) {
        // RCM upgrade has nine block keys, more than any other operation here; each factory passes
        // one argument.
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_CLUSTER_STATE_NOT_NORMAL", clusterName);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToDisconnectedSDS(
            final String disconnectedSdss) {
        // The disconnected SDSs come as one String; the same reason exists for MDM reconfiguration
        // and volume scale up under their own keys.
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_DISCONNECTED_SDS", disconnectedSdss);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToESXiVMKsMTUSizeNot9000(
            final String faultyDevices) {
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_ESXI_VMKS_MTU_SIZE_NOT_9000", faultyDevices);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToGWStateNotNormal(final String serviceTag) {
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToIncorrectSDSIPs(final String faultySdss) {
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_INCORRECT_SDS_IPS", faultySdss);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToLocalVclsVMs(final String clusterId) {
        // This takes a cluster ID, unlike the cluster state keys, which take a cluster name.
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_LOCAL_VCLS_VMS", clusterId);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToSDSDataInterfaceMTUSizeNot9000(
            final String faultyInterfaces) {
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_SDS_DATA_INTERFACE_MTU_SIZE_NOT_9000",
                faultyInterfaces);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        // The secondaries that are not normal come as one joined String.
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_SECONDARY_STATE_NOT_NORMAL", notNormalSecondaries);
    }

    public static ResourceBundleLocalizableMessage blockRCMUpgradeDueToSwitchInterfaceMTUSizeNot9216(
            final String faultyInterfaces) {
        return buildLocalizableMessage("BLOCK_RCM_UPGRADE_DUE_TO_SWITCH_INTERFACE_MTU_SIZE_NOT_9216",
                faultyInterfaces);
    }

    public static ResourceBundleLocalizableMessage blockReconfigureMDMDueToDisconnectedSDS(
            final String disconnectedSdss) {
        // MDM reconfiguration has four block keys: disconnected SDS, gateway state, incorrect SDS
        // IPs and SDS data interface MTU.
        return buildLocalizableMessage("BLOCK_RECONFIGURE_MDM_DUE_TO_DISCONNECTED_SDS", disconnectedSdss);
    }

    public static ResourceBundleLocalizableMessage blockReconfigureMDMDueToGWStateNotNormal(final String serviceTag) {
        return buildLocalizableMessage("BLOCK_RECONFIGURE_MDM_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockReconfigureMDMDueToIncorrectSDSIPs(final String faultySdss) {
        return buildLocalizableMessage("BLOCK_RECONFIGURE_MDM_DUE_TO_INCORRECT_SDS_IPS", faultySdss);
    }

    public static ResourceBundleLocalizableMessage blockReconfigureMDMDueToSDSDataInterfaceMTUSizeNot9000(
            final String faultyInterfaces) {
        // The faulty interfaces come as one String; the size is fixed in the key.
        return buildLocalizableMessage("BLOCK_RECONFIGURE_MDM_DUE_TO_SDS_DATA_INTERFACE_MTU_SIZE_NOT_9000",
                faultyInterfaces);
    }

    public static ResourceBundleLocalizableMessage blockServerScaleUpDueToClusterStateNotNormal(
            final String clusterName) {
        // Server scale up has six block keys, the same set as adding a service to an existing
        // cluster.
        return buildLocalizableMessage("BLOCK_SERVER_SCALE_UP_DUE_TO_CLUSTER_STATE_NOT_NORMAL", clusterName);
    }

    public static ResourceBundleLocalizableMessage blockServerScaleUpDueToESXiVMKsMTUSizeNot9000(
            final String faultyDevices) {
        return buildLocalizableMessage("BLOCK_SERVER_SCALE_UP_DUE_TO_ESXI_VMKS_MTU_SIZE_NOT_9000", faultyDevices);
    }

    public static ResourceBundleLocalizableMessage blockServerScaleUpDueToGWStateNotNormal(final String serviceTag) {
        return buildLocalizableMessage("BLOCK_SERVER_SCALE_UP_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockServerScaleUpDueToSDSDataInterfaceMTUSizeNot9000(
            final String faultyInterfaces) {
        // The faulty interfaces come as one joined String.
        return buildLocalizableMessage("BLOCK_SERVER_SCALE_UP_DUE_TO_SDS_DATA_INTERFACE_MTU_SIZE_NOT_9000",
                faultyInterfaces);
    }

    public static ResourceBundleLocalizableMessage blockServerScaleUpDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        return buildLocalizableMessage("BLOCK_SERVER_SCALE_UP_DUE_TO_SECONDARY_STATE_NOT_NORMAL",
                notNormalSecondaries);
    }

    public static ResourceBundleLocalizableMessage blockServerScaleUpDueToSwitchInterfaceMTUSizeNot9216(
            final String faultyInterfaces) {
        // This takes the switch interfaces as one String, as the other switch MTU keys do.
        return buildLocalizableMessage("BLOCK_SERVER_SCALE_UP_DUE_TO_SWITCH_INTERFACE_MTU_SIZE_NOT_9216",
                faultyInterfaces);
    }

    public static ResourceBundleLocalizableMessage blockServiceModeDueToClusterStateNotNormal(
            final String clusterName) {
        // Service mode has four block keys: cluster state, gateway state, incorrect SDS IPs and
        // secondary state.
        return buildLocalizableMessage("BLOCK_SERVICE_MODE_DUE_TO_CLUSTER_STATE_NOT_NORMAL", clusterName);
    }

    public static ResourceBundleLocalizableMessage blockServiceModeDueToGWStateNotNormal(final String serviceTag) {
        return buildLocalizableMessage("BLOCK_SERVICE_MODE_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockServiceModeDueToIncorrectSDSIPs(final String faultySdss) {
        return buildLocalizableMessage("BLOCK_SERVICE_MODE_DUE_TO_INCORRECT_SDS_IPS", faultySdss);
    }

    public static ResourceBundleLocalizableMessage blockServiceModeDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        return buildLocalizableMessage("BLOCK_SERVICE_MODE_DUE_TO_SECONDARY_STATE_NOT_NORMAL", notNormalSecondaries);
    }

    public static ResourceBundleLocalizableMessage blockTearDownServerDueToClusterStateNotNormal(
            final String clusterName) {
        // Tearing down a server, like tearing down a service, has only cluster, gateway and
        // secondary state keys.
        return buildLocalizableMessage("BLOCK_TEAR_DOWN_SERVER_DUE_TO_CLUSTER_STATE_NOT_NORMAL", clusterName);
    }

    public static ResourceBundleLocalizableMessage blockTearDownServerDueToGWStateNotNormal(final String serviceTag) {
        return buildLocalizableMessage("BLOCK_TEAR_DOWN_SERVER_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockTearDownServerDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        return buildLocalizableMessage("BLOCK_TEAR_DOWN_SERVER_DUE_TO_SECONDARY_STATE_NOT_NORMAL",
                notNormalSecondaries);
    }

    public static ResourceBundleLocalizableMessage blockTearDownServiceDueToClusterStateNotNormal(
            final String clusterName) {
        // The cluster name is the only argument.
        return buildLocalizableMessage("BLOCK_TEAR_DOWN_SERVICE_DUE_TO_CLUSTER_STATE_NOT_NORMAL", clusterName);
    }

    public static ResourceBundleLocalizableMessage blockTearDownServiceDueToGWStateNotNormal(
            final String serviceTag) {
        return buildLocalizableMessage("BLOCK_TEAR_DOWN_SERVICE_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockTearDownServiceDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        // The secondaries that are not normal come as one joined String.
        return buildLocalizableMessage("BLOCK_TEAR_DOWN_SERVICE_DUE_TO_SECONDARY_STATE_NOT_NORMAL",
                notNormalSecondaries);
    }

    public static ResourceBundleLocalizableMessage blockVolumeScaleUpDueToClusterStateNotNormal(
            final String clusterName) {
        // Volume scale up has four block keys: cluster state, disconnected SDS, gateway state and
        // secondary state.
        return buildLocalizableMessage("BLOCK_VOLUME_SCALE_UP_DUE_TO_CLUSTER_STATE_NOT_NORMAL", clusterName);
    }

    public static ResourceBundleLocalizableMessage blockVolumeScaleUpDueToDisconnectedSDS(
            final String disconnectedSdss) {
        return buildLocalizableMessage("BLOCK_VOLUME_SCALE_UP_DUE_TO_DISCONNECTED_SDS", disconnectedSdss);
    }

    public static ResourceBundleLocalizableMessage blockVolumeScaleUpDueToGWStateNotNormal(final String serviceTag) {
        return buildLocalizableMessage("BLOCK_VOLUME_SCALE_UP_DUE_TO_GW_STATE_NOT_NORMAL", serviceTag);
    }

    public static ResourceBundleLocalizableMessage blockVolumeScaleUpDueToSecondaryStateNotNormal(
            final String notNormalSecondaries) {
        // The secondaries that are not normal come as one joined String.
        return buildLocalizableMessage("BLOCK_VOLUME_SCALE_UP_DUE_TO_SECONDARY_STATE_NOT_NORMAL",
                notNormalSecondaries);
    }

    // Lines of the message log written by jobs; the job gives the severity when it logs them.

    public static ResourceBundleLocalizableMessage applianceBackupJobCompleted(final String jobName) {
        // The job messages start here; like the block reasons, they carry no severity, which the
        // job sets when it logs them.
        return buildLocalizableMessage("APPLIANCE_BACKUP_JOB_COMPLETED", jobName);
    }

    public static ResourceBundleLocalizableMessage applianceBackupJobFailed(final String jobName) {
        return buildLocalizableMessage("APPLIANCE_BACKUP_JOB_FAILED", jobName);
    }

    public static ResourceBundleLocalizableMessage applianceBackupJobStarted(final String jobName) {
        return buildLocalizableMessage("APPLIANCE_BACKUP_JOB_STARTED", jobName);
    }

    public static ResourceBundleLocalizableMessage applianceRestoreJobFailed(final String jobName, final String reason) {
        // The job name comes first and the reason second, while the restore started message takes
        // the job name and then the backup.
        return buildLocalizableMessage("APPLIANCE_RESTORE_JOB_FAILED", jobName, reason);
    }

    public static ResourceBundleLocalizableMessage applianceRestoreJobStarted(final String jobName, final String backup) {
        return buildLocalizableMessage("APPLIANCE_RESTORE_JOB_STARTED", jobName, backup);
    }

    public static ResourceBundleLocalizableMessage applianceRestoreJobWaitingForRestart(final String jobName) {
        // The job name is the only argument.
        return buildLocalizableMessage("APPLIANCE_RESTORE_JOB_WAITING_FOR_RESTART", jobName);
    }

    public static ResourceBundleLocalizableMessage canNotParseCompatibilitySettingsDataFile() {
        // This key is separate from CAN_NOT_PARSE_COMPATIBILITY_SETTINGS_DATA, which
        // canNotParseCompatibilitySettingsData wraps with severity ERROR.
        return buildLocalizableMessage("CAN_NOT_PARSE_COMPATIBILITY_SETTINGS_DATA_FILE");
    }

    public static ResourceBundleLocalizableMessage configureMDMCompleted(
            final String jobName, final String gatewayName) {
        // The MDM job messages take the job name and then the gateway name; the failed variant
        // adds the error text third.
        return buildLocalizableMessage("CONFIGURE_MDM_COMPLETED", jobName, gatewayName);
    }

    public static ResourceBundleLocalizableMessage configureMDMFailed(
            final String jobName, final String gatewayName, final String error) {
        return buildLocalizableMessage("CONFIGURE_MDM_FAILED", jobName, gatewayName, error);
    }

    public static ResourceBundleLocalizableMessage configureMDMStarted(
            final String jobName, final String gatewayName) {
        return buildLocalizableMessage("CONFIGURE_MDM_STARTED", jobName, gatewayName);
    }

    public static ResourceBundleLocalizableMessage configureServerSnmpAndIpmiJobCompleted(final String jobName) {
        // This is the completed, failed and started family of this job; each takes only the job
        // name.
        return buildLocalizableMessage("CONFIGURE_SERVER_SNMP_AND_IPMI_JOB_COMPLETED", jobName);
    }

    public static ResourceBundleLocalizableMessage configureServerSnmpAndIpmiJobFailedLog(final String jobName) {
        return buildLocalizableMessage("CONFIGURE_SERVER_SNMP_AND_IPMI_JOB_FAILED_LOG", jobName);
    }

    public static ResourceBundleLocalizableMessage configureServerSnmpAndIpmiJobStarted(final String jobName) {
        return buildLocalizableMessage("CONFIGURE_SERVER_SNMP_AND_IPMI_JOB_STARTED", jobName);
    }

    public static ResourceBundleLocalizableMessage driveAddJobComplete(
            final String jobName, final String serviceTag) {
        // The drive add and remove messages take the job name and then the service tag; the
        // replacement failure adds the error third.
        return buildLocalizableMessage("DRIVE_ADD_JOB_COMPLETE", jobName, serviceTag);
    }

    public static ResourceBundleLocalizableMessage driveAddJobStarted(final String jobName, final String serviceTag) {
        return buildLocalizableMessage("DRIVE_ADD_JOB_STARTED", jobName, serviceTag);
    }

    public static ResourceBundleLocalizableMessage driveRemoveJobComplete(
            final String jobName, final String serviceTag) {
        return buildLocalizableMessage("DRIVE_REMOVE_JOB_COMPLETE", jobName, serviceTag);
    }

    public static ResourceBundleLocalizableMessage driveRemoveJobStarted(
            final String jobName, final String serviceTag) {
        return buildLocalizableMessage("DRIVE_REMOVE_JOB_STARTED", jobName, serviceTag);
    }

    public static ResourceBundleLocalizableMessage driveReplacementJobFailed(
            final String jobName, final String serviceTag, final String error) {
        return buildLocalizableMessage("DRIVE_REPLACEMENT_JOB_FAILED", jobName, serviceTag, error);
    }

    public static ResourceBundleLocalizableMessage failedCompatibilityMatrixUpdateJob() {
        // This takes no arguments; the version appears only in
        // noUpdateRequireForCompatibilityMatrix.
        return buildLocalizableMessage("FAILED_COMPATIBILITY_MATRIX_UPDATE_JOB");
    }

    public static ResourceBundleLocalizableMessage failedGetPathInESRS(final String fileName) {
        // The file name is the only argument.
        return buildLocalizableMessage("FAILED_GET_PATH_IN_ESRS", fileName);
    }

    public static ResourceBundleLocalizableMessage importNetworksJobFailed(final String deviceId) {
        // The network import messages take a device ID rather than a job name.
        return buildLocalizableMessage("IMPORT_NETWORKS_JOB_FAILED", deviceId);
    }

    public static ResourceBundleLocalizableMessage importNetworksJobFinished(final String deviceId) {
        return buildLocalizableMessage("IMPORT_NETWORKS_JOB_FINISHED", deviceId);
    }

    public static ResourceBundleLocalizableMessage missingESRSConfig() {
        // This takes no arguments, like failedToGetESRSConfig, but returns a plain bundle message
        // without a severity.
        return buildLocalizableMessage("MISSING_ESRS_CONFIG");
    }

    public static ResourceBundleLocalizableMessage noUpdateRequireForCompatibilityMatrix(
            final String currentVersion) {
        // The current version is passed as a String.
        return buildLocalizableMessage("NO_UPDATE_REQUIRE_FOR_COMPATIBILITY_MATRIX", currentVersion);
    }

    public static ResourceBundleLocalizableMessage startingUpdateCompatibilityMatrixFromSRS() {
        // The start and success messages of this update take no arguments.
        return buildLocalizableMessage("STARTING_UPDATE_COMPATIBILITY_MATRIX_FROM_SRS");
    }

    public static ResourceBundleLocalizableMessage successfullyUpdatedCompatibilityMatrixFromSRS() {
        return buildLocalizableMessage("SUCCESSFULLY_UPDATED_COMPATIBILITY_MATRIX_FROM_SRS");
    }

    public static ResourceBundleLocalizableMessage testAlertsGenerationJobCompleted(final String jobName) {
        // This family takes only the job name; the failed variant has the key suffix FAILED_LOG.
        return buildLocalizableMessage("TEST_ALERTS_GENERATION_JOB_COMPLETED", jobName);
    }

    public static ResourceBundleLocalizableMessage testAlertsGenerationJobFailedLog(final String jobName) {
        return buildLocalizableMessage("TEST_ALERTS_GENERATION_JOB_FAILED_LOG", jobName);
    }

    public static ResourceBundleLocalizableMessage testAlertsGenerationJobStarted(final String jobName) {
        return buildLocalizableMessage("TEST_ALERTS_GENERATION_JOB_STARTED", jobName);
    }

    public static ResourceBundleLocalizableMessage unableToStartCompatibilityDownloadJob() {
        // This key is separate from FAILED_TO_START_COMPATIBILITY_DOWNLOAD_JOB, which
        // failedToStartCompatibilityDownloadJob wraps with severity ERROR, so the two texts are
        // edited apart.
        return buildLocalizableMessage("UNABLE_TO_START_COMPATIBILITY_DOWNLOAD_JOB");
    }
}
