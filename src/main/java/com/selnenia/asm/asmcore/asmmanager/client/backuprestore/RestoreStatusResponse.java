package com.selnenia.asm.asmcore.asmmanager.client.backuprestore;

import com.selnenia.asm.alcm.client.model.RestoreStatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The status of the last restore of the appliance, with the reason when it failed.
 */
@XmlRootElement(name = "restoreStatusResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class RestoreStatusResponse {

    private RestoreStatus status;

    private String message;

    public RestoreStatusResponse() {
    }

    public RestoreStatusResponse(RestoreStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public RestoreStatus getStatus() {
        return status;
    }

    public void setStatus(RestoreStatus status) {
        this.status = status;
    }

    /** @return why the restore failed, or null */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
