/*
 * Carries the parameters of one cabinet door action as XML through JAXB and as JSON through
 * Jackson. Value equality over the four fields makes two requests for the same cabinet,
 * credential, action and door count as the same request.
 */
package com.selnenia.asm.asmcore.asmmanager.client.ipicabinet;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A door action on a rack cabinet: the cabinet controller's address, the id of the stored
 * credential to log in to it with, the action ("lock" or "unlock") and the door ("frontdoor" or
 * "reardoor").
 */
@XmlRootElement(name = "IpiCabinetActionsParams")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpiCabinetActionsParams {

    /**
     * The element names match the field names, so the XML form uses the same property names as the
     * JSON form built from the getters.
     */
    @XmlElement(name = "ipAddress")
    private String ipAddress;
    @XmlElement(name = "credentialId")
    private String credentialId;
    @XmlElement(name = "doorAction")
    private String doorAction;
    @XmlElement(name = "doorName")
    private String doorName;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    public String getDoorAction() {
        return doorAction;
    }

    public void setDoorAction(String doorAction) {
        this.doorAction = doorAction;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares classes exactly, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        IpiCabinetActionsParams that = (IpiCabinetActionsParams) o;
        return Objects.equals(ipAddress, that.ipAddress) && Objects.equals(credentialId, that.credentialId)
                && Objects.equals(doorAction, that.doorAction) && Objects.equals(doorName, that.doorName);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests hash alike; any of
        // them may be null.
        return Objects.hash(ipAddress, credentialId, doorAction, doorName);
    }

    @Override
    public String toString() {
        // Prints all four fields, with null ones shown as the text null.
        return "IpiCabinetActionsParams{ipAddress=" + ipAddress + ", credentialId=" + credentialId
                + ", doorAction=" + doorAction + ", doorName=" + doorName + '}';
    }
}
