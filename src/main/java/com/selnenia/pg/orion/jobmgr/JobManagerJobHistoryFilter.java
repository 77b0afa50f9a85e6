package com.selnenia.pg.orion.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

/**
 * Class to wrap job history filter parms.
 * 
 */
public class JobManagerJobHistoryFilter {
	private String jobName;
	private String jobSelector;
	private String qrtzGroup;
	private String createdBy;

    /**
     * Returns null or job name.
     */
	public String getJobName() {
		return jobName;
	}

	/**
	 * Sets null or job name.
	 */
	public void setJobName(String jobNameParm) {
		jobName = jobNameParm;
	}

	/**
	 * Returns null or job selector.
	 */
	public String getJobSelector() {
		return jobSelector;
	}

	/**
	 * Sets null or job selector.
	 */
	public void setJobSelector(String jobSelectorParm) {
		jobSelector = jobSelectorParm;
	}

	/**
	 * Returns null or quartz group.
	 */
	public String getQrtzGroup() {
		return qrtzGroup;
	}

	/**
	 * Sets null or qrtz group.
	 */
	public void setQrtzGroup(String qrtzGroupParm) {
		qrtzGroup = qrtzGroupParm;
	}

	/**
	 * Returns null or created by.
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * Sets null or created by.
	 */
	public void setCreatedBy(String createdByParm) {
		createdBy = createdByParm;
	}

	/**
	 * Returns a HQL composed from pertinent filtering parms.
	 */
	public String createHQLWhereClause() {
		String where = "";
		if (jobName != null) {
			if(jobName.contains("%") || jobName.contains("_")){
				where = addToWhere(where, "jh.jobName LIKE :jobName");
			}else{
				where = addToWhere(where, "jh.jobName = :jobName");
			}
		}

		if (jobSelector != null) {
			where = addToWhere(where, "jh.jobSelector = :jobSelector");
		}

		if (qrtzGroup != null) {
			where = addToWhere(where, "jh.qrtzGroup = :qrtzGroup");
		}

		if (createdBy != null) {
			where = addToWhere(where, "jh.createdBy = :createdBy");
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
	 * Returns the filter as a string.
	 */
	@Override
	public String toString() {
		return Dump.toString(this);
	}
}
