/*
 * Describes one currently executing job as the JrafJobExecutionContext XML element, with its key,
 * description, recovery flag, refire count and fire times. Every Date is cloned both when set and
 * when read, so neither the caller's Date nor a returned Date shares state with this object, and
 * null stays null. JAXB binds the public getter and setter pairs, so the boolean appears under the
 * property name recovering.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobExecutionContext")
public class JrafJobExecutionContext {

    private JrafJobKey jobKey;
    private String description;
    private boolean isRecovering;
    private int refireCount;

    /**
     * Each of these four times follows the same copy-in, copy-out pattern in its accessors.
     */
    private Date fireTime;
    private Date scheduledFireTime;
    private Date previousFireTime;
    private Date nextFireTime;

    public JrafJobExecutionContext() {
        // no-op
    }

    public JrafJobKey getJobKey() {
        return jobKey;
    }

    public void setJobKey(JrafJobKey jobKey) {
        this.jobKey = jobKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRecovering() {
        return isRecovering;
    }

    public void setRecovering(boolean isRecovering) {
        this.isRecovering = isRecovering;
    }

    public int getRefireCount() {
        return refireCount;
    }

    public void setRefireCount(int refireCount) {
        this.refireCount = refireCount;
    }

    /**
     * Returns a clone, so mutating the returned Date does not change the stored fire time.
     */
    public Date getFireTime() {
        return null == fireTime ? null : (Date) fireTime.clone();
    }

    public void setFireTime(Date fireTime) {
        // Stores a clone of the argument, so later changes to the caller's Date are not seen here.
        this.fireTime = null == fireTime ? null : (Date) fireTime.clone();
    }

    public Date getScheduledFireTime() {
        return null == scheduledFireTime ? null : (Date) scheduledFireTime.clone();
    }

    public void setScheduledFireTime(Date scheduledFireTime) {
        this.scheduledFireTime = null == scheduledFireTime ? null : (Date) scheduledFireTime.clone();
    }

    public Date getPreviousFireTime() {
        return null == previousFireTime ? null : (Date) previousFireTime.clone();
    }

    public void setPreviousFireTime(Date previousFireTime) {
        this.previousFireTime = null == previousFireTime ? null : (Date) previousFireTime.clone();
    }

    public Date getNextFireTime() {
        return null == nextFireTime ? null : (Date) nextFireTime.clone();
    }

    public void setNextFireTime(Date nextFireTime) {
        this.nextFireTime = null == nextFireTime ? null : (Date) nextFireTime.clone();
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
