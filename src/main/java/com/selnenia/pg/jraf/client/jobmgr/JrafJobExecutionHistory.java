/*
 * Carries one recorded execution of a job as the JrafJobExecutionHistory XML element, the type
 * getExecHistory returns: the job, who started it, its status, its timing and an optional list of
 * detail entries. Ids start at -1 and elapsed time at 0 until set. Date fields are cloned on the
 * way in and out, while the detail list is stored and returned as the same object.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.net.URI;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobExecutionHistory")
public class JrafJobExecutionHistory{
	
	private URI url;
	private String jobName = null;
	/**
	 * -1 marks an id that was never set, since a long field cannot be null; jobExecutionHistoryId
	 * uses the same marker.
	 */
	private long jobId = -1;
	private String description = null;
	private String qrtzGroup = null;
	private Date createTime = null;
	private long jobExecutionHistoryId = -1;
	/**
	 * Stays null until set; JrafJobExecStatus.isTerminal tells whether the recorded run had
	 * finished.
	 */
	private JrafJobExecStatus status = null;
	private String startedBy = null;
	private Date startTime= null;
	private Date endTime= null;
	/**
	 * Held on its own rather than computed from startTime and endTime, so it stays 0 unless set
	 * explicitly.
	 */
	private long elaspedTimeMillis = 0;
	private JrafJobExecutionHistoryDetailList executionDetails = null;
	
	public URI getUrl() {
		return url;
	}

	public void setUrl(URI url) {
		this.url = url;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getQrtzGroup() {
		return qrtzGroup;
	}

	public void setQrtzGroup(String qrtzGroup) {
		this.qrtzGroup = qrtzGroup;
	}

    /**
     * Returns a clone, so callers cannot alter the stored time through the returned Date; the
     * other Date accessors work the same way.
     */
    public Date getCreateTime() {
        return null == createTime ? null : (Date) createTime.clone();
    }

    public void setCreateTime(Date createTime) {
        this.createTime = null == createTime ? null : (Date) createTime.clone();
    }

	public long getJobId() {
		return jobId;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}
	
	public long getJobExecutionHistoryId() {
		return jobExecutionHistoryId;
	}

	public void setJobExecutionHistoryId(long jobExecutionHistoryId) {
		this.jobExecutionHistoryId = jobExecutionHistoryId;
	}
	
	public JrafJobExecStatus getStatus() {
		return status;
	}

	public void setStatus(JrafJobExecStatus status) {
		this.status = status;
	}
	
	public String getStartedBy() {
		return startedBy;
	}

	public void setStartedBy(String startedBy) {
		this.startedBy = startedBy;
	}
	
    public Date getStartTime() {
        return null == startTime ? null : (Date) startTime.clone();
    }

    public void setStartTime(Date startTime) {
        this.startTime = null == startTime ? null : (Date) startTime.clone();
    }
   
    public Date getEndTime() {
        return null == endTime ? null : (Date) endTime.clone();
    }

    public void setEndTime(Date endTime) {
        this.endTime = null == endTime ? null : (Date) endTime.clone();
    }
    
    public long getElaspedTimeMillis() {
		return elaspedTimeMillis;
	}

	public void setElaspedTimeMillis(long elaspedTimeMillis) {
		this.elaspedTimeMillis = elaspedTimeMillis;
	}

	/**
	 * Returns the stored list object itself, so changes made through it affect this history.
	 */
	public JrafJobExecutionHistoryDetailList getExecutionDetails() {
		return executionDetails;
	}

	public void setExecutionDetails(JrafJobExecutionHistoryDetailList executionDetails) { 
		this.executionDetails = executionDetails;
	}
	
	@Override
	public String toString(){
		return Dump.toString(this);
	}
}
