/*
 * Builds the error messages the server code throws or reports. Each one is a localizable message
 * that names a key in one resource bundle, carries positional arguments and is tagged with a fixed
 * agent ID. Every public factory delegates to one private builder, and every shown factory marks
 * its message as an error for users to see. Callers pass only the values that vary, and some
 * factories append constant arguments of their own.
 */
package com.selnenia.asm.server.app;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMICategory;
import com.selnenia.asm.i18n2.EEMILocalizableMessage.EEMISeverity;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.server.app.exception.ServerDAOException;

/*
 * This class contains methods for creating detailed messages containing reference ID and parameters.
 */
public final class ServerMessages {
    /*
     * String constants for the message bundle name and the agent ID.
     */
    private static final String MESSAGE_BUNDLE_NAME = "ServerRA";
    /**
     * Passed to every message as its agent ID, so every message built here reports the same
     * source.
     */
    private static final String AGENT_ID = "Server RA";

    /**
     * Private constructor for utility class.
     */
    private ServerMessages() {
    }

    /**
     * Private method creates EEMILocalizableMessage object.
     *
     * @param msgCode
     * @param severity
     * @param category
     * @param params
     * @return EEMILocalizableMessage
     */
    private static EEMILocalizableMessage buildDetailedMessage(final String msgCode,
            EEMISeverity severity, EEMICategory category, final Object... params) {
        // Combines the bundle name, the message key and the arguments in the order given.
        // Reordering arguments here or in a caller changes which value each position in the bundle
        // text receives.
        return new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode,
                params), severity, category, AGENT_ID);
    }


    public static EEMILocalizableMessage invalidDiscoveryRequestType(final String discoveryRequestType) {
        // Appends a constant after the caller's value, so the text for this key gets two
        // arguments; for the input "foo" the array is {"foo", "discoveryIpRefType"}.
        return buildDetailedMessage("SERVER0002",
                EEMISeverity.ERROR, EEMICategory.USER_FACING,
                discoveryRequestType, "discoveryIpRefType");
    }

    public static EEMILocalizableMessage invalidDeviceType(final String deviceType) {
        // The second argument is the constant server type, so the text can show both the rejected
        // type and the expected one.
        return buildDetailedMessage("SERVER0003",
                EEMISeverity.ERROR, EEMICategory.USER_FACING,
                deviceType, "server");
    }

    public static EEMILocalizableMessage invalidCredentialId(final String credentialId) {
        return buildDetailedMessage("SERVER0004",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, credentialId);
    }

    /**
     * Passes three arguments: the ID, the type the credential actually has, and the constant type
     * it should have. LEDJob.getCredential uses this when its type check fails.
     */
    public static EEMILocalizableMessage invalidCredentialType(final String credentialId, final String credentialType) {
        return buildDetailedMessage("SERVER0005",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, credentialId, credentialType,
                "server");
    }

    public static EEMILocalizableMessage internalError(final String operation, final String module) {
        return buildDetailedMessage("SERVER0006",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, operation, module);
    }

    /**
     * Uses the same key as the two-string overload and reads the operation and module from the DAO
     * exception, so both produce the same text for the same values.
     */
    public static EEMILocalizableMessage internalError(final ServerDAOException serverDaoException) {
        return buildDetailedMessage("SERVER0006",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, serverDaoException.getOperation(),
                serverDaoException.getModule());
    }

    public static EEMILocalizableMessage invalidDiscoveryRequestId(final String discoveryRequestId) {
        return buildDetailedMessage("SERVER0008",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, discoveryRequestId);
    }

    public static EEMILocalizableMessage discoveryRequestNotFound(final String discoveryRequestId,
            final String discoveryRequestType) {
        return buildDetailedMessage("SERVER0009",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, discoveryRequestId, discoveryRequestType);
    }

    public static EEMILocalizableMessage internalError(final Exception genericException) {
        // Uses the exception's own message as the only argument, under a different key from the
        // other internalError overloads.
        return buildDetailedMessage("SERVER0010",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, genericException.getMessage());
    }

    public static EEMILocalizableMessage missingIdentity() {
        return buildDetailedMessage("SERVER0017",
                EEMISeverity.ERROR, EEMICategory.USER_FACING);
    }

    public static EEMILocalizableMessage invalidDevicelId(final String deviceRef) {
        return buildDetailedMessage("SERVER0022",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, deviceRef);
    }

    public static EEMILocalizableMessage discoveryFailure(String ipAddress, String reason) {
        // From here on, some keys are dotted names rather than numbered codes, so the bundle has
        // to hold both styles.
        return buildDetailedMessage("SERVER.Discovery.Generic",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, ipAddress, reason);
    }

    public static EEMILocalizableMessage discoveryConnectionFailure(String ipAddress, String reason) {
        return buildDetailedMessage("SERVER.Discovery.ConnectionTimeout",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, ipAddress, reason);
    }

    public static EEMILocalizableMessage invalidDiscoveryRequest() {
        return buildDetailedMessage("SERVER.Discovery.InvalidRequest",
                EEMISeverity.ERROR, EEMICategory.USER_FACING);
    }

    public static EEMILocalizableMessage invalidLoginInformation(String ipAddress) {
        return buildDetailedMessage("SERVER.Discovery.UnauthorizedAccess",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, ipAddress);
    }

    public static EEMILocalizableMessage errorFetchingFirmwareInventory(String serverName) {
        return buildDetailedMessage("SERVER1008",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, serverName);
    }

    public static EEMILocalizableMessage firmwareUpdateLCBusy() {
        return buildDetailedMessage("SERVER1020",
                EEMISeverity.ERROR, EEMICategory.USER_FACING);
    }

    public static EEMILocalizableMessage firmwareUpdateClearIncompleteJobsFailed(String componentName, String jobID, String LCMessage, String LCMessageID) {
        return buildDetailedMessage("SERVER1021",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName);
    }

    public static EEMILocalizableMessage firmwareUpdateFailed() {
        return buildDetailedMessage("SERVER1022",
                EEMISeverity.ERROR, EEMICategory.USER_FACING);
    }

    public static EEMILocalizableMessage serviceTagNotFound(String ip) {
        return buildDetailedMessage("SERVER0036",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, ip);
    }

    public static EEMILocalizableMessage downloadSystemConfigFailure(String ipAddress, String reason) {
        // Takes the same address-and-reason pair as the discovery failures, under a separate key.
        return buildDetailedMessage("SERVER.SystemConfig.Generic",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, ipAddress, reason);
    }

    /**
     * A success message, so it is marked INFO; the caller keeps only its display message.
     */
    public static EEMILocalizableMessage firmwareApplyPolicyComponentLevelSuccess(final Object componentName) {
        return buildDetailedMessage("SERVER1023",
                EEMISeverity.INFO, EEMICategory.USER_FACING, componentName);
    }

    /**
     * A success message, so it is marked INFO; the caller keeps only its display message.
     */
    public static EEMILocalizableMessage firmwareApplyPolicyOverallSuccess(final Object serverName) {
        return buildDetailedMessage("SERVER1024",
                EEMISeverity.INFO, EEMICategory.USER_FACING, serverName);
    }

    public static EEMILocalizableMessage firmwareApplyPolicyFailure(final Object serverName) {
        return buildDetailedMessage("SERVER1025",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, serverName);
    }

    public static EEMILocalizableMessage errorRetreivingBundlesFailure(final Object repositoryName) {
        return buildDetailedMessage("SERVER1026",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, repositoryName);
    }

    /**
     * Used when more than one bundle fits the model and the operating system, so it has its own
     * key apart from the one-argument overload.
     */
    public static EEMILocalizableMessage errorRetreivingBundlesFailure(final String deviceModelID, final String osCode) {
        return buildDetailedMessage("SERVER1027",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, deviceModelID, osCode);
    }

    public static EEMILocalizableMessage invalidDeviceModelID(final String deviceModelID) {
        return buildDetailedMessage("SERVER1028",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, deviceModelID);
    }

    public static EEMILocalizableMessage firmwareStagingGenericFailure() {
        return buildDetailedMessage("SERVER1029",
                EEMISeverity.ERROR, EEMICategory.USER_FACING);
    }

    public static EEMILocalizableMessage firmwareStagingMD5Mismatch(final String componentName) {
        return buildDetailedMessage("SERVER1030",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName);
    }

    /**
     * The update factories below take the component and the message and message ID that the
     * server's management controller reported for the failed update job.
     */
    public static EEMILocalizableMessage firmwarePushUpdateFailure(final Object componentName,
            final Object controllerMessage, final Object controllerMessageID) {
        return buildDetailedMessage("SERVER1031",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName, controllerMessage, controllerMessageID);
    }

    public static EEMILocalizableMessage firmwareScheduleUpdateFailure(final Object componentName,
            final Object controllerMessage, final Object controllerMessageID) {
        return buildDetailedMessage("SERVER1032",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName, controllerMessage, controllerMessageID);
    }

    public static EEMILocalizableMessage firmwareUpdateRebootFailure(final Object componentName,
            final Object controllerMessage, final Object controllerMessageID) {
        return buildDetailedMessage("SERVER1033",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName, controllerMessage, controllerMessageID);
    }

    public static EEMILocalizableMessage firmwareUpdateCompletionFailure(final Object componentName,
            final Object controllerMessage, final Object controllerMessageID) {
        return buildDetailedMessage("SERVER1034",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName, controllerMessage, controllerMessageID);
    }

    public static EEMILocalizableMessage firmwareUpdateJobStatusFailure(final Object componentName,
            final Object controllerMessage, final Object controllerMessageID) {
        return buildDetailedMessage("SERVER1035",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName, controllerMessage, controllerMessageID);
    }

    public static EEMILocalizableMessage firmwareUpdateUnknownFailure(final Object componentName,
            final Object controllerMessage, final Object controllerMessageID) {
        return buildDetailedMessage("SERVER1036",
                EEMISeverity.ERROR, EEMICategory.USER_FACING, componentName, controllerMessage, controllerMessageID);
    }
}
