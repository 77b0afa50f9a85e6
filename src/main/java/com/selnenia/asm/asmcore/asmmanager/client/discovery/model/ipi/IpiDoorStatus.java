/*
 * Holds a cabinet door's state as three strings. Jackson reads them under the cabinet's snake_case
 * keys, JAXB writes them under camelCase element names, and states are compared by value.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The state of a cabinet door (front or rear), under the keys the cabinet reports it with: whether
 * its lock is locked or unlocked and whether the door is open or closed.
 */
@XmlRootElement(name = "IpiDoorStatus")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpiDoorStatus {

    @JsonProperty("door")
    @XmlElement(name = "door")
    private String door;
    /**
     * The key is lock_status in JSON but lockStatus in XML, so the same object reads one form and
     * writes the other. Changing either name affects only that format.
     */
    @JsonProperty("lock_status")
    @XmlElement(name = "lockStatus")
    private String lockStatus;
    @JsonProperty("door_state")
    @XmlElement(name = "doorState")
    private String doorState;

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getDoorState() {
        return doorState;
    }

    public void setDoorState(String doorState) {
        this.doorState = doorState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so an instance of a subclass never equals an IpiDoorStatus, even with the
        // same fields. Null gives false.
        if (o == null || getClass() != o.getClass()) return false;
        IpiDoorStatus that = (IpiDoorStatus) o;
        return Objects.equals(door, that.door)
                && Objects.equals(lockStatus, that.lockStatus) && Objects.equals(doorState, that.doorState);
    }

    /**
     * Hashes the same three fields that equals compares, so equal states hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(door, lockStatus, doorState);
    }

    @Override
    public String toString() {
        // Values print unquoted, so a null field looks the same as the text null.
        return "IpiDoorStatus{door=" + door + ", lockStatus=" + lockStatus + ", doorState=" + doorState + '}';
    }
}
