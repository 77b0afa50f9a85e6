/*
 * Holds when scheduled database backups run (an hour, a minute and a list of weekdays) together
 * with the time and status of the last backup. Equality and hashing look only at the schedule, so
 * two objects with the same schedule match even when their last-backup results differ.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The request/response model class for APIs dealing with scheduled database backup settings
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@ApiModel(value = "The request/response model class for the scheduled database backup settings",
        description = "The request/response model class for the scheduled database backup settings")
@XmlRootElement(name = "scheduledBackupSettings")
public class ScheduledBackupSettings implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so null means no hour is set; no range check is made here, and the same holds
     * for backupMinute.
     */
    @ApiModelProperty(value = "backupHour")
    private Integer backupHour;

    @ApiModelProperty(value = "backupMinute")
    private Integer backupMinute;

    @ApiModelProperty(value = "lastBackupTime")
    private Date lastBackupTime;

    @ApiModelProperty(value = "lastBackupStatus")
    private String lastBackupStatus;

    /**
     * Starts as an empty list so a new object's getter returns a non-null list; the getter hands
     * out this same list, so a caller that edits it changes this object.
     */
    @ApiModelProperty(value = "backupDaysOfWeek")
    private List<String> backupDaysOfWeek = new ArrayList<>();

    public Integer getBackupHour() {
        return backupHour;
    }

    public void setBackupHour(Integer backupHour) {
        this.backupHour = backupHour;
    }

    public Integer getBackupMinute() {
        return backupMinute;
    }

    public void setBackupMinute(Integer backupMinute) {
        this.backupMinute = backupMinute;
    }


    public Date getLastBackupTime() {
        return lastBackupTime;
    }

    public void setLastBackupTime(Date lastBackupTime) {
        this.lastBackupTime = lastBackupTime;
    }

    public String getLastBackupStatus() {
        return lastBackupStatus;
    }

    public void setLastBackupStatus(String lastBackupStatus) {
        this.lastBackupStatus = lastBackupStatus;
    }

    public List<String> getBackupDaysOfWeek() {
        return backupDaysOfWeek;
    }

    /**
     * A null argument is ignored and the current list is kept, so this setter never stores null; a
     * non-null list is stored as given, not copied.
     */
    public void setBackupDaysOfWeek(List<String> backupDaysOfWeek) {
        if (backupDaysOfWeek != null) {
            this.backupDaysOfWeek = backupDaysOfWeek;
        }
    }

    /**
     * Mixes backupHour, backupMinute and backupDaysOfWeek with the multiply-by-31 steps;
     * lastBackupTime and lastBackupStatus are left out to match equals. Day order matters because
     * list equality does: [MON, WED] never equals [WED, MON].
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((backupHour == null) ? 0 : backupHour.hashCode());
        result = prime * result + ((backupMinute == null) ? 0 : backupMinute.hashCode());
        result = prime * result + ((backupDaysOfWeek == null) ? 0 : backupDaysOfWeek.hashCode());
        return result;
    }

    /**
     * Requires the exact class, then compares hour, minute and day list null-safely and returns
     * false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ScheduledBackupSettings other = (ScheduledBackupSettings) obj;
        if (backupHour == null) {
            if (other.backupHour != null)
                return false;
        } else if (!backupHour.equals(other.backupHour))
            return false;
        if (backupMinute == null) {
            if (other.backupMinute != null)
                return false;
        } else if (!backupMinute.equals(other.backupMinute))
            return false;
        if (backupDaysOfWeek == null) {
            if (other.backupDaysOfWeek != null)
                return false;
        } else if (!backupDaysOfWeek.equals(other.backupDaysOfWeek))
            return false;
        return true;
    }
}
