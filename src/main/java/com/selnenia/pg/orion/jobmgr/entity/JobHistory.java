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
 * Represents an entry in the job history table.
 * 
 */
@Entity
@Table(name = "job_history")
public class JobHistory implements Serializable {
	private static final long serialVersionUID = 9180192960256870209L;

	@Id
	@SequenceGenerator(name = "seq_job_history_name", sequenceName = "seq_job_history", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_job_history_name")
	@Column(name = "job_id", unique = true, updatable = false, nullable = false)
	private long jobId; // job id

	@Column(name = "job_name", length = 255, nullable = false)
	private String jobName; // job name

	@Column(name = "job_selector", length = 127, nullable = false)
	private String jobSelector; // job selector

	@Column(name = "qrtz_name", length = 200, nullable = false)
	private String qrtzName; // quartz name

	@Column(name = "qrtz_group", length = 200, nullable = false)
	private String qrtzGroup; // quartz group

	@Column(name = "create_time", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime; // job create time

	@Column(name = "created_by", length = 127, nullable = true)
	private String createdBy; // created by

	@Column(name = "description", length = 2048, nullable = true)
	private String description; // description attribute

	/**
	 * Returns the row id.
	 */
	public long getJobId() {
		return jobId;
	}

	/**
	 * Sets the row id.
	 */
	public void setJobId(long jobIdParm) {
		jobId = jobIdParm;
	}

	/**
	 * Returns the job name.
	 */
	public String getJobName() {
		return jobName;
	}

	/**
	 * Sets the job name.
	 */
	public void setJobName(String jobNameParm) {
		jobName = jobNameParm;
	}

	/**
	 * Returns the job selector.
	 */
	public String getJobSelector() {
		return jobSelector;
	}

	/**
	 * Sets the job selector.
	 */
	public void setJobSelector(String jobSelector) {
		this.jobSelector = jobSelector;
	}

	/**
	 * Returns the quartz name.
	 */
	public String getQrtzName() {
		return qrtzName;
	}

	/**
	 * Sets the quartz name.
	 */
	public void setQrtzName(String qrtzNameParm) {
		qrtzName = qrtzNameParm;
	}

	/**
	 * Returns the quartz group.
	 */
	public String getQrtzGroup() {
		return qrtzGroup;
	}

	/**
	 * Sets the quartz group.
	 */
	public void setQrtzGroup(String qrtzGroupParm) {
		qrtzGroup = qrtzGroupParm;
	}

	/**
	 * Returns create time.
	 */
	public Date getCreateTime() {
		return createTime == null ? null : (Date) createTime.clone();
	}

	/**
	 * Sets create time.
	 */
	public void setCreateTime(Date createTimeParm) {
		createTime = createTimeParm == null ? null : (Date) createTimeParm.clone();
	}

	/**
	 * Returns created by.
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * Sets created by.
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Returns job description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets job description.
	 */
	public void setDescription(String descriptionParm) {
		description = descriptionParm;
	}

	/**
	 * JobHistory to String
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("JobHistory: ");
		buf.append("jobId=").append(jobId);
		buf.append(", jobName=").append(jobName);
		buf.append(", jobSelector=").append(jobSelector);
		buf.append(", qrtzName=").append(qrtzName);
		buf.append(", qrtzGroup=").append(qrtzGroup);
		buf.append(", createTime=").append(createTime);
		if ((description != null) && !description.isEmpty()) {
			buf.append(", description:").append("\n      ").append(description);
		}
		return buf.toString();
	}
}
