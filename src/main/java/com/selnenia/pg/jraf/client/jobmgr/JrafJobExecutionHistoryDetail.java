/*
 * Holds one key and value entry recorded against a job execution history, as the
 * JrafJobExecutionHistoryDetail XML element, linked to its history through jobExecutionHistoryId.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Jraf job execution history detail wrapper class.
 */
@XmlRootElement(name = "JrafJobExecutionHistoryDetail")
public class JrafJobExecutionHistoryDetail {

	/**
	 * -1 in either id means it was never set, because a long field cannot be null.
	 */
	private long jobExecutionHistoryDetailId = -1;
	private long jobExecutionHistoryId = -1;
	private Date lastUpdateTime = null;
	private String key = null;
	private String value = null;
	
	public long getJobExecutionHistoryDetailId() {
		return jobExecutionHistoryDetailId;
	}

	public void setJobExecutionHistoryDetailId(long jobExecutionHistoryDetailId) {
		this.jobExecutionHistoryDetailId = jobExecutionHistoryDetailId;
	}
	
	public long getJobExecutionHistoryId() {
		return jobExecutionHistoryId;
	}

	public void setJobExecutionHistoryId(long jobExecutionHistoryId) {
		this.jobExecutionHistoryId = jobExecutionHistoryId;
	}
	
    /**
     * Cloned both when set and when read, so outside code cannot change the stored time through a
     * shared Date.
     */
    public Date getLastUpdateTime() {
        return null == lastUpdateTime ? null : (Date) lastUpdateTime.clone();
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = null == lastUpdateTime ? null : (Date) lastUpdateTime.clone();
    }

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public String toString(){
		return Dump.toString(this);
	}
}
