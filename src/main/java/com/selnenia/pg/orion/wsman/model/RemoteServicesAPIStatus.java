package com.selnenia.pg.orion.wsman.model;

/**
 * Whether the server's management controller can take remote requests such as firmware updates
 * now: the output of GetRemoteServicesAPIStatus. Status 0 means ready; the controller status
 * (LCStatus) tells why it is not (for instance while it is in use by another job or reboot).
 */
public class RemoteServicesAPIStatus {

    /** Status of a controller that is ready for remote requests. */
    public static final int STATUS_READY = 0;

    private Integer status;
    private Integer lCStatus;
    private String message;
    private String messageID;

    /** Whether the output says the controller is ready. */
    public boolean isReady() {
        return status != null && status == STATUS_READY;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getLCStatus() {
        return lCStatus;
    }

    public void setLCStatus(Integer lCStatus) {
        this.lCStatus = lCStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    @Override
    public String toString() {
        return "RemoteServicesAPIStatus{status=" + status + ", LCStatus=" + lCStatus + ", messageID=" + messageID
                + ", message=" + message + "}";
    }
}
