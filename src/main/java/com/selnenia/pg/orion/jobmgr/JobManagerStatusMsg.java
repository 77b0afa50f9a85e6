package com.selnenia.pg.orion.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class to hold properties of a job execution status message.
 * 
 */
@XmlRootElement(name = "JobManagerStatusMsg")
public class JobManagerStatusMsg {
    private String jobName;
    private String jobSelector;
    private String jobGroup;
    private String status;
    private Long parentExecId;
    private long execId;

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
	 * Returns the job selector
	 */
	public String getJobSelector() {
		return jobSelector;
	}

	/**
	 * Sets the job selector
	 */
	public void setJobSelector(String jobSelector) {
		this.jobSelector = jobSelector;
	}

	/**
	 * Returns the job group.
	 */
	public String getJobGroup() {
		return jobGroup;
	}

	/**
	 * Sets the job group.
	 */
	public void setJobGroup(String jobGroupParm) {
		jobGroup = jobGroupParm;
	}

	/**
	 * Returns the execution status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the execution status.
	 */
	public void setStatus(String statusParm) {
		status = statusParm;
	}

	/**
	 * Returns the parent execution id.
	 */
	public Long getParentExecId() {
		return parentExecId;
	}

	/**
	 * Sets the parent execution id.
	 */
	public void setParentExecId(Long parentExecIdParm) {
		parentExecId = parentExecIdParm;
	}

	/**
	 * Returns the execution id.
	 */
	public long getExecId() {
		return execId;
	}

	/**
	 * Sets the execution id.
	 */
	public void setExecId(long execIdParm) {
		execId = execIdParm;
	}

	@Override
    public String toString() {
        return Dump.toString(this);
    }
}
