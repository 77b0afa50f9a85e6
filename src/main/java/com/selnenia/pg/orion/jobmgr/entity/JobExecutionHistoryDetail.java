package com.selnenia.pg.orion.jobmgr.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "job_execution_history_detail")
public class JobExecutionHistoryDetail implements Serializable {
	private static final long serialVersionUID = 406492504429693911L;

	@Id
	@SequenceGenerator(name = "seq_job_execution_history_detail_name", sequenceName = "seq_job_execution_history_detail", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_job_execution_history_detail_name")
	@Column(name = "job_execution_history_detail_id", updatable = false, unique = true, nullable = false)
	private long jobExecutionHistoryDetailId; // Unique row id.

	@Column(name = "job_execution_history_id", nullable = false)
	private long jobExecutionHistoryId; // Fk to job execution history id.

	@Column(name = "create_time", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime; // Detail creation time.

	@Column(name = "last_update_time", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastUpdateTime; // Detail last update time.

	@Column(name = "key", length = 127, nullable = false)
	private String key; // Detail key.

	@Column(name = "value", length = 2048, nullable = true)
	private String value; // Detail value.

	/**
	 * Returns the job execution history detail id.
	 */
	public long getJobExecutionHistoryDetailId() {
		return jobExecutionHistoryDetailId;
	}

	/**
	 * Sets the job execution history detail id.
	 */
	public void setJobExecutionHistoryDetailId(long jobExecutionHistoryDetailIdParm) {
		jobExecutionHistoryDetailId = jobExecutionHistoryDetailIdParm;
	}

	/**
	 * Returns the job execution history id.
	 */
	public long getJobExecutionHistoryId() {
		return jobExecutionHistoryId;
	}

	/**
	 * Sets the job execution history id.
	 */
	public void setJobExecutionHistoryId(long jobExecutionHistoryIdParm) {
		jobExecutionHistoryId = jobExecutionHistoryIdParm;
	}

	/**
	 * Returns the detail create time.
	 */
	public Date getCreateTime() {
		return createTime == null ? null : (Date) createTime.clone();
	}

	/**
	 * Sets the detail create time.
	 */
	public void setCreateTime(Date createTimeParm) {
		createTime = createTimeParm == null ? null : (Date) createTimeParm.clone();
	}

	/**
	 * Returns the detail last update time.
	 */
	public Date getLastUpdateTime() {
		return lastUpdateTime == null ? null : (Date) lastUpdateTime.clone();
	}

	/**
	 * Sets the detail last update time.
	 */
	public void setLastUpdateTime(Date lastUpdateTimeParm) {
		lastUpdateTime = lastUpdateTimeParm == null ? null : (Date) lastUpdateTimeParm.clone();
	}

	/**
	 * Returns the detail key.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the detail key.
	 */
	public void setKey(String keyParm) {
		key = keyParm;
	}

	/**
	 * Returns the detail value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the detail value.
	 */
	public void setValue(String valueParm) {
		value = valueParm;
	}

	/**
	 * Returns job execution history detail as a string.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("JobExecutionHistoryDetail: ");
		buf.append("jobExecutionHistoryDetailId=").append(jobExecutionHistoryDetailId);
		buf.append(", jobExecutionHistoryId=").append(jobExecutionHistoryId);
		buf.append(", createTime=").append(createTime);
		buf.append(", lastUpdateTime=").append(lastUpdateTime);
		buf.append(", key=").append(key);
		buf.append(", value=").append(value);
		return buf.toString();
	}
}
