package com.selnenia.asm.server.app.business.update;

/**
 * One firmware update to run on a server: the installed component to update (its software
 * identity InstanceID and name), the URL the server's management controller fetches the update
 * package from, and, once it ran, the controller's job and, when it failed, how it failed with the
 * message and message ID the controller gave.
 */
public class FirmwareUpdateJobInfo {

    /**
     * The step at which an update failed.
     */
    public enum FailureType {
        /** The controller did not take the package or could not fetch it. */
        PUSH_UPDATE_FAILED,
        /** The downloaded update could not be queued to run. */
        SCHEDULE_UPDATE_FAILED,
        /** The server could not be restarted to apply the update. */
        REBOOT_FAILED,
        /** The update ran but did not complete. */
        UPDATE_COMPLETION_FAILED,
        /** The state of the update job could not be read. */
        FETCH_JOBSTATUS_FAILED,
        /** Any other failure. */
        UNKNOWN
    }

    private String instanceID;
    private String componentName;
    private String updateFileURL;
    private String jobID;
    private FailureType failureType;
    private String lCMessage;
    private String lCMessageID;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getUpdateFileURL() {
        return updateFileURL;
    }

    public void setUpdateFileURL(String updateFileURL) {
        this.updateFileURL = updateFileURL;
    }

    /** The controller's update job, once it was created. */
    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    /** How the update failed, or null while it has not. */
    public FailureType getFailureType() {
        return failureType;
    }

    public void setFailureType(FailureType failureType) {
        this.failureType = failureType;
    }

    /** The message the controller gave with the failure. */
    public String getLCMessage() {
        return lCMessage;
    }

    public void setLCMessage(String lCMessage) {
        this.lCMessage = lCMessage;
    }

    /** The ID of the message the controller gave with the failure. */
    public String getLCMessageID() {
        return lCMessageID;
    }

    public void setLCMessageID(String lCMessageID) {
        this.lCMessageID = lCMessageID;
    }

    @Override
    public String toString() {
        return "FirmwareUpdateJobInfo{componentName=" + componentName + ", instanceID=" + instanceID + ", updateFileURL="
                + updateFileURL + ", jobID=" + jobID + ", failureType=" + failureType + ", LCMessageID=" + lCMessageID
                + ", LCMessage=" + lCMessage + "}";
    }
}
