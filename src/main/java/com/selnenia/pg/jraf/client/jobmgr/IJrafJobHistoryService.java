package com.selnenia.pg.jraf.client.jobmgr;

import org.springframework.stereotype.Service;

/**
 * 
 * JRAF job history service interface.
 * 
 */
@Service
public interface IJrafJobHistoryService {

    /**
     * Retrieve job Execution History list by search params.
     * 
     * @param jobName
     * @param description
     * @param qrtzGroup
     * @param startedBy
     * @param status
     * @param createTime
     * @param jobId
     * @param isTerminal
     * @param sortBy
     * @param offset
     * @param limit
     * @return {@link JrafJobExecutionHistoryList}
     */
    public JrafJobExecutionHistoryList getExecHistories(String jobName, String description, String qrtzGroup, String startedBy, String status,
            String createTime, Long jobId, Boolean isTerminal, String sortBy, Integer offset, Integer limit);

    /**
     * Retrieve job Execution History details by execution history id.
     * 
     * @param jobExecutionHistoryId
     * @return {@link JrafJobExecutionHistory}
     */
    public JrafJobExecutionHistory getExecHistory(long jobExecutionHistoryId);

    /**
     * Retrieve job's tree of execution histories by search params.
     * 
     * @param jobName
     * @param description
     * @param qrtzGroup
     * @param startedBy
     * @param status
     * @param createTime
     * @param jobId
     * @param isTerminal
     * @param sortBy
     * @param offset
     * @param limit
     * @return {@link JrafJobTreeList}
     */
    public JrafJobTreeList getExecTrees(String jobName, String description, String qrtzGroup, String startedBy, String status, String createTime,
            Long jobId, Boolean isTerminal, String sortBy, Integer offset, Integer limit);

    /**
     * Retrieve a complete tree of execution histories by execution history id.
     * 
     * @param jobExecutionHistoryId
     * @return {@link JrafJobTreeNode}
     */
    public JrafJobTreeNode getExecTree(long jobExecutionHistoryId);

    /**
     * Retrieve current or last executed state of the job.
     * 
     * @param jobName
     * @return {@link JrafJobExecStatus}
     */
    public JrafJobExecStatus pollExecStatus(String jobName);

    /**
     * Retrieve the job history by job name and job group.
     * 
     * @param jobName
     * @param group
     * @return {@link JrafJobHistory}
     */
    public JrafJobHistory getJobHistoryByJobKey(String jobName, String group);
}
