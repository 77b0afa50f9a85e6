/*
 * Mutable bean that is filled through its setters and read through its getters, and printed by
 * Dump in toString. The two dates are copied on the way in and on the way out, so a caller never
 * shares a Date object with it. All other fields are stored and returned as given.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * What the job manager lists for one scheduled job: its key and name, the deployment or device it
 * works on, its trigger's start and end dates, who asks, and whether it is scheduled, running or
 * completed.
 */
@XmlRootElement(name = "JrafJobInfo")
public class JrafJobInfo {

    /**
     * Held by reference and not copied, unlike the dates.
     */
    private JrafJobKey jobKey;
    private String name;
    private String deploymentId;
    private String deviceId;
    private String deviceType;
    private Date startDate;
    private Date endDate;
    private String createdBy;
    /**
     * Any string is accepted here; the setter does not check for the three values the getter
     * documents.
     */
    private String status;

    public JrafJobInfo() {
        // no-op
    }

    public JrafJobKey getJobKey() {
        return jobKey;
    }

    public void setJobKey(JrafJobKey jobKey) {
        this.jobKey = jobKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns a clone, so changing the returned Date does not alter this job's start date; null
     * stays null.
     */
    public Date getStartDate() {
        return null == startDate ? null : (Date) startDate.clone();
    }

    /**
     * Stores a clone, so a caller that later changes its own Date does not change the stored start
     * date.
     */
    public void setStartDate(Date startDate) {
        this.startDate = null == startDate ? null : (Date) startDate.clone();
    }

    public Date getEndDate() {
        return null == endDate ? null : (Date) endDate.clone();
    }

    public void setEndDate(Date endDate) {
        this.endDate = null == endDate ? null : (Date) endDate.clone();
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return "scheduled", "running" or "completed"
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
