package com.selnenia.pg.orion.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.List;

/**
 * Class to wrap job history filter parms for job manager.
 * 
 */
public class JobManagerJobExecHistoryFilter {
	private Long jobId;
	private Long sinceEpochTime;
	private Integer tail;
	private Boolean topLevelJobsOnly;
	private String startedBy;
	private List<JobStatus> statuses;

	/**
	 * Returns null or the job id.
	 */
	public Long getJobId() {
		return jobId;
	}

	/**
	 * Sets null or the job id.
	 */
	public void setJobId(Long jobIdParm) {
		jobId = jobIdParm;
	}

	/**
	 * Returns null or time in milliseconds since Epoch.
	 */
	public Long getSinceEpochTime() {
		return sinceEpochTime;
	}

	/**
	 * Sets null or time in milliseconds since Epoch.
	 */
	public void setSinceEpochTime(Long sinceEpochTimeParm) {
		sinceEpochTime = sinceEpochTimeParm;
	}

	/**
	 * Returns null or the tail count.
	 */
	public Integer getTail() {
		return tail;
	}

	/**
	 * Sets null or the tail count.
	 */
	public void setTail(Integer tailParm) {
		tail = tailParm;
	}

	/**
	 * Returns null or true after setting to filter for only top level jobs
	 */
	public Boolean getTopLevelJobsOnly() {
		return topLevelJobsOnly;
	}

	/**
	 * Sets null or true to filter for only top level jobs
	 */
	public void setTopLevelJobsOnly(Boolean topLevelJobsOnlyParm) {
		topLevelJobsOnly = topLevelJobsOnlyParm;
	}

	/**
	 * Returns null or the user that started the job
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
	 * Returns null or list of status.
	 */
	public List<JobStatus> getStatuses() {
		return statuses;
	}

	/**
	 * Sets null or list of status.
	 */
	public void setStatuses(List<JobStatus> statusesParm) {
		statuses = statusesParm;
	}

	/**
	 * Returns a HQL composed from pertinent filtering parms.
	 */
	public String createHQLWhereClause() {
		String where = "";
		if (jobId != null) {
			where = addToWhere(where, "jeh.jobId = :jobId");
		}

		if (statuses != null && !statuses.isEmpty()) {
			where = addToWhere(where, "jeh.status IN (:statusInContent)");
		}

		if (startedBy != null) {
			where = addToWhere(where, "jeh.startedBy = :startedBy");
		}

		if (topLevelJobsOnly != null && topLevelJobsOnly) {
			where = addToWhere(where, "jeh.jobExecutionHistoryId IN (SELECT jet.childJobExecutionHistoryId from JobExecutionTreeElement jet WHERE jet.parentJobExecutionHistoryId IS NULL)");
		}

		if (sinceEpochTime != null && sinceEpochTime >= 0L) {
			where = addToWhere(where, "jeh.startTime >= :startTime");
		}

		where = (where.isEmpty() ? "" : where + " ");
		return where;
	}

	/**
	 * Appends a condition to the where clause.
	 */
	private String addToWhere(String where, String suffix) {
		if (where.isEmpty()) {
			return " WHERE " + suffix;
		} else {
			return where + " AND " + suffix;
		}
	}

	/**
	 * Returns status in content from pertinent filtering parms.
	 */
	public String generateStatusInContent() {
		if (statuses != null && !statuses.isEmpty()) {
			String statusInContent = "";
			boolean firstIteration = true;
			for(JobStatus status : statuses) {
				if(firstIteration) {
					firstIteration = false;
					statusInContent = statusInContent + status.name();
				} else {
					statusInContent = statusInContent + ", " + status.name();
				}
			}
			return statusInContent;
		} else {
			return null;
		}
	}

	/**
	 * Returns the filter as a string.
	 */
	@Override
	public String toString() {
		return Dump.toString(this);
	}
}
