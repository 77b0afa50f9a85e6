/*
 * Declares the contract for stored job records at three levels: a job history per Quartz job,
 * execution histories for its runs, and key/value details attached to each run. Executions are
 * also linked into parent/child trees, which can be read one level at a time as tree elements or
 * histories, or walked whole as node trees. Every method can fail with JobManagerException.
 */
package com.selnenia.pg.orion.jobmgr;

import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistoryDetail;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionTreeElement;
import com.selnenia.pg.orion.jobmgr.entity.JobHistory;

import java.util.List;
import java.util.Map;

import org.quartz.JobKey;

public interface IJobHistoryManager
{
	/**
	 * Interface fields are implicitly public, static and final, so these limits are shared
	 * constants for detail keys and values passed to setExecDetail.
	 */
	static final int JOB_EXEC_HISTORY_DETAIL_KEY_MAX_LEN = 127;
	static final int JOB_EXEC_HISTORY_DETAIL_VALUE_MAX_LEN = 2048;

	// ======== JOBHISTORY METHODS ======== //
	public JobHistory getJobHistory(Long jobHistoryId) throws JobManagerException;

	/**
	 * Looks the same record up by job name instead of by its Long id.
	 */
	public JobHistory getJobHistory(String jobName) throws JobManagerException;

	/**
	 * Looks the record up by the Quartz job key, the scheduler's name and group pair.
	 */
	public JobHistory getJobHistory(JobKey jobKey) throws JobManagerException;

	/**
	 * Resolves only the id, for callers that need no other fields of the record.
	 */
	public Long getJobHistoryId(JobKey jobKey) throws JobManagerException;

	public List<JobHistory> getJobHistories(JobManagerJobHistoryFilter jobHistoryFilter) throws JobManagerException;

	public List<JobHistory> getJobHistoriesSince(Long jobHistorySequence) throws JobManagerException;

	public List<JobHistory> getJobHistoriesForGroup(String qrtzGroupName) throws JobManagerException;

	public List<JobHistory> getJobHistoriesForSelector(String selectorName) throws JobManagerException;

	public int delJobHistory(String jobName) throws JobManagerException;

	public int delJobHistoryByQrtzGroup(String qrtzGroupName) throws JobManagerException;

	public int delJobHistories(List<String> jobNameList) throws JobManagerException;

	// ======== JOBEXECHISTORY METHODS ======== //
	public JobExecutionHistory getExecHistory(Long jobExecId) throws JobManagerException;

	/**
	 * The filter object carries the selection criteria, as it does for getJobHistories.
	 */
	public List<JobExecutionHistory> getExecHistories(JobManagerJobExecHistoryFilter jobManagerJobExecHistoryFilter)
			throws JobManagerException;

	public List<JobExecutionHistory> getExecHistoriesForJobName(String jobName) throws JobManagerException;

	public List<JobExecutionHistory> getExecHistoriesForJob(Long jobHistoryId) throws JobManagerException;

	public String getExecHistoryStatus(String jobName) throws JobManagerException;

	public String getExecHistoryStatus(Long jobExecId) throws JobManagerException;

	public int setExecHistoryStatus(Long jobExecId, JobStatus status) throws JobManagerException;

	// ======== JOBEXECHISTORYDETAIL METHODS ======== //
	public boolean setExecDetail(Long jobExecId, String key, String value) throws JobManagerException;

	/**
	 * Returns the value alone, while getExecDetail returns the whole detail entity for the same
	 * key.
	 */
	public String getExecDetailValue(Long jobExecId, String key) throws JobManagerException;

	public Map<String, String> getExecDetailValues(Long jobExecId) throws JobManagerException;

	public JobExecutionHistoryDetail getExecDetail(Long jobExecId, String key) throws JobManagerException;

	public List<JobExecutionHistoryDetail> getExecDetails(Long jobExecId) throws JobManagerException;

	public int delExecDetail(Long jobExecId, String key) throws JobManagerException;

	public int delExecDetails(Long jobExecId) throws JobManagerException;

	// ======== JOBEXECUTIONTREE METHODS ======== //
	public JobExecutionTreeElement getExecTreeParent(Long jobExecId) throws JobManagerException;

	public List<JobExecutionTreeElement> getExecTreeChildren(Long jobExecId) throws JobManagerException;

	/**
	 * Returns full execution histories rather than the tree link elements that getExecTreeParent
	 * and getExecTreeChildren return.
	 */
	public JobExecutionHistory getExecTreeParentHistory(Long jobExecId) throws JobManagerException;

	public List<JobExecutionHistory> getExecTreeChildHistories(Long jobExecId) throws JobManagerException;

	public int delExecTreeByParent(Long parentId) throws JobManagerException;

	/**
	 * Removes links by the child side, while delExecTreeByParent removes them by the parent side.
	 */
	public int delExecTreeByChild(Long ChildId) throws JobManagerException;

	// ======== ADV METHODS ======== //
	public JobManagerTreeNode getDescendants(long jobExecId) throws JobManagerException;

	/**
	 * Takes a primitive long, so unlike the Long-based methods it cannot be passed null.
	 */
	public JobManagerTreeNode getAncestors(long jobExecId) throws JobManagerException;

}
