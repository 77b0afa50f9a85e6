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

/**
 * Quartz history extension is composed of four tables.
 * <ul>
 * <li>job_history: Stores job attributes not stored by Quartz.
 * <li>job_execution_history: Stores status of job execution as well as
 * additional attributes not stored by Quartz.
 * <li>job_execution_history_detail: Stores property pairs associated
 * with a job execution history.
 * <li>job_execution_tree: Stores the parent child relationship of
 * a subbordinate job with its parent job execution history. The top
 * level parent job execution history will have a parent id of null.
 * </ul>
 * 
 */
@Entity
@Table(name = "job_execution_history", schema = "public")
public class JobExecutionHistory implements Serializable {
	private static final long serialVersionUID = 406492504429693911L;

	@Id
	@SequenceGenerator(name = "seq_job_execution_history_name", sequenceName = "seq_job_execution_history", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_job_execution_history_name")
	@Column(name = "job_execution_history_id", updatable = false, unique = true, nullable = false)
	private long jobExecutionHistoryId; // Unique row id.

	@Column(name = "job_id", nullable = false)
	private long jobId; // Job history id.

	@Column(name = "qrtz_fire_instance_id", length = 127, nullable = false)
	private String qrtzFireInstanceId; // Entry id from qrtz fired triggers table.

	@Column(name = "status", length = 127, nullable = false)
	private String status; // Job status.

	@Column(name = "start_time", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date startTime; // Job start time.

	@Column(name = "end_time", nullable = true)
	@Temporal(TemporalType.TIMESTAMP)
	private Date endTime; // Job end time.
	
	@Column(name = "started_by", length = 127, nullable = true)
	private String startedBy; // User that started the job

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
	 * Returns the job id.
	 */
	public long getJobId() {
		return jobId;
	}

	/**
	 * Sets the job id.
	 */
	public void setJobId(long jobIdParm) {
		jobId = jobIdParm;
	}

	/**
	 * Returns the job start time.
	 */
	public Date getStartTime() {
		return startTime == null ? null : (Date) startTime.clone();
	}

	/**
	 * Sets the job start time.
	 */
	public void setStartTime(Date startTimeParm) {
		startTime = startTimeParm == null ? null : (Date) startTimeParm.clone();
	}

	/**
	 * Returns the job end time.
	 */
	public Date getEndTime() {
		return endTime == null ? null : (Date) endTime.clone();
	}

	/**
	 * Sets the job end time.
	 */
	public void setEndTime(Date endTimeParm) {
		endTime = endTimeParm == null ? null : (Date) endTimeParm.clone();
	}

	/**
	 * Returns the job status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the job status.
	 */
	public void setStatus(String statusParm) {
		status = statusParm;
	}

	/**
	 * Returns the qrtz fire instance id.
	 */
	public String getQrtzFireInstanceId() {
		return qrtzFireInstanceId;
	}

	/**
	 * Sets the qrtz fire instance id.
	 */
	public void setQrtzFireInstanceId(String qrtzFireInstanceIdParm) {
		qrtzFireInstanceId = qrtzFireInstanceIdParm;
	}

	/**
	 * Returns the user that started the job
	 */
	public String getStartedBy() {
		return startedBy;
	}

	/**
	 * Sets the user that started the job
	 */
	public void setStartedBy(String startedByParm) {
		startedBy = startedByParm;
	}

	/**
	 * Returns job execution history as a string.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("JobExecutionHistory: ");
		buf.append("jobExecutionHistoryId=").append(jobExecutionHistoryId);
		buf.append(", jobId=").append(jobId);
		buf.append(", qrtzFireInstanceId=").append(qrtzFireInstanceId);
		buf.append(", status=").append(status);
		buf.append(", startTime=").append(startTime);
		buf.append(", endTime=").append(endTime);
		return buf.toString();
	}
}
