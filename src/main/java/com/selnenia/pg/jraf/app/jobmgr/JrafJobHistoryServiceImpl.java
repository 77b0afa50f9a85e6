/*
 * Reads job and job-execution history from the job manager's history manager and reshapes it into
 * the client-side Jraf types. Flat listings start in getExecHistories, which first finds jobs by
 * job-level filters and then finds each job's executions by execution-level filters, converting
 * every pair through constructJrafJobExecHistory. The paging variant sorts and pages that list.
 * The tree methods resolve each listed execution to its root and rebuild the descendant tree
 * through populateJrafTree. Trees reuse the already-built histories through a map keyed by
 * execution id, so only nodes outside the list are fetched again. Every public method logs a
 * JobManagerException together with its inputs and then rethrows it.
 */
package com.selnenia.pg.jraf.app.jobmgr;

import com.selnenia.asm.rest.common.util.BeanSortComparator;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecStatus;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionHistory;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionHistoryDetail;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionHistoryDetailList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionHistoryList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobHistory;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobKey;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobTreeData;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobTreeList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobTreeNode;
import com.selnenia.pg.orion.common.rest.RestUtils;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobManagerJobExecHistoryFilter;
import com.selnenia.pg.orion.jobmgr.JobManagerJobHistoryFilter;
import com.selnenia.pg.orion.jobmgr.JobManagerTreeNode;
import com.selnenia.pg.orion.jobmgr.JobStatus;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistory;
import com.selnenia.pg.orion.jobmgr.entity.JobExecutionHistoryDetail;
import com.selnenia.pg.orion.jobmgr.entity.JobHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.quartz.JobKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service whose job manager must be injected through setJobmgr before any method is called,
 * since every lookup goes through it.
 */
@Service
public class JrafJobHistoryServiceImpl {

    /**
     * Column names a sort parameter may use in getExecHistoriesWithPaging; SortParamParser
     * receives this set together with the raw sort string.
     */
    private static final Set<String> EXEC_HISTORY_SORT_COLUMNS = new HashSet<String>(Arrays.asList("jobName","qrtzGroup","createTime","status","startTime"));

    private static final Logger _logger = Logger.getLogger(JrafJobHistoryServiceImpl.class);

    /**
     * Set once by Spring through setJobmgr; every query reaches the history manager through
     * getJobmgr().
     */
    private IJobManager jobmgr;


    /**
     * Builds a flat list in job-history order, with each job's executions in the order the history
     * manager returns them. jobName, jobSelector, qrtzGroup and createdBy select jobs; status,
     * startedBy, sinceEpochTime and topLevelJobsOnly select executions within each job; a positive
     * tail then trims the list to the newest tail entries.
     */
    public JrafJobExecutionHistoryList getExecHistories(String jobName, String jobSelector, String qrtzGroup, String status, String createdBy, String startedBy, Long sinceEpochTime, Integer tail, Boolean topLevelJobsOnly) throws JobManagerException {

        JrafJobExecutionHistoryList result = new JrafJobExecutionHistoryList();
        try {

            JobManagerJobHistoryFilter jobFilter = new JobManagerJobHistoryFilter();
            jobFilter.setJobName(jobName);
            jobFilter.setJobSelector(jobSelector);
            jobFilter.setQrtzGroup(qrtzGroup);
            jobFilter.setCreatedBy(createdBy);

            List<JobHistory> jobHistories = getJobmgr().getJobHistoryManager().getJobHistories(jobFilter);
            for (JobHistory jh : jobHistories) {

                JobManagerJobExecHistoryFilter execFilter = new JobManagerJobExecHistoryFilter();
                execFilter.setJobId(jh.getJobId());
                execFilter.setSinceEpochTime(sinceEpochTime);
                execFilter.setTopLevelJobsOnly(topLevelJobsOnly);
                execFilter.setStartedBy(startedBy);
                // The status string is parsed again for each job, so an unparsable one raises
                // JobManagerException on the first matching job and is never parsed when no job
                // matches.
                execFilter.setStatuses(makeJobStatusList(status));

                List<JobExecutionHistory> execHistories = getJobmgr().getJobHistoryManager().getExecHistories(execFilter);
                for (JobExecutionHistory jeh : execHistories) {
                    JrafJobExecutionHistory execHistory = constructJrafJobExecHistory(jh, jeh);
                    result.add(execHistory);
                }
                // Updated after each job, so it ends as the full count before any tail trimming
                // below.
                result.setUnpagedSize(result.getJobExecutionHistories().size());
            }
        }
        catch (JobManagerException e) {
            String msg = "Unable to retrieve the job execution histories using filter  parameters:\n"
                    + "  jobName=" + jobName + ", selector=" + jobSelector + ", createdBy=" + createdBy
                    + ", startedBy=" + startedBy+ ", qrtzGroup=" + qrtzGroup + ", sinceEpochTime=" + sinceEpochTime
                    + ", tail=" + tail + ", topLevelJobsOnly=" + topLevelJobsOnly;

            _logger.error(msg, e);

            // Rethrows the same exception after logging, so callers still see the original cause.
            throw e;
        }
        // A null, zero or negative tail keeps every entry.
        if (tail != null && tail.intValue() > 0) {
            keepLatest(result, tail);
        }
        return result;
   }

    /**
     * Uses the same filters as getExecHistories but has no tail: the full list is fetched, ordered
     * by the sort specification, then cut to the requested page.
     */
    public JrafJobExecutionHistoryList getExecHistoriesWithPaging(
            String jobName, String jobSelector, String qrtzGroup,
            String status, String createdBy, String startedBy,
            Long sinceEpochTime, Boolean topLevelJobsOnly,
            String sort, Integer limit, Integer offset) throws JobManagerException {
                
        JrafJobExecutionHistoryList result = new JrafJobExecutionHistoryList();
        try {
            // tail is passed as null so nothing is trimmed before sorting; trimming first could
            // drop entries that belong on the requested page.
            result = getExecHistories(jobName, jobSelector, qrtzGroup, status, createdBy, startedBy,
                    sinceEpochTime, null, topLevelJobsOnly);
            // Only columns in EXEC_HISTORY_SORT_COLUMNS are accepted as sort keys.
            SortParamParser sp = new SortParamParser(sort, EXEC_HISTORY_SORT_COLUMNS);
            List<SortParamParser.SortInfo> sortInfos = sp.parse();
            // Sorts the list held by result in place, applying the parsed sort keys in their given
            // order.
            Collections.sort(result.getJobExecutionHistories(), new BeanSortComparator(sortInfos));
            RestUtils.extractPage(limit, offset, result.getJobExecutionHistories());
        }
        catch (JobManagerException e) {
            String msg = "Unable to retrieve the job execution histories with paging using filter  parameters:\n"
                    + "  jobName=" + jobName + ", selector=" + jobSelector + ", qrtzGroup=" + qrtzGroup
                    + ", status=" + status + ", createdBy=" + createdBy + ", startedBy=" + startedBy + ", sinceEpochTime=" + sinceEpochTime
                    + ", topLevelJobsOnly=" + topLevelJobsOnly + ", sort=" + sort + ", limit=" + limit + ", offset=" + offset;

            _logger.error(msg, e);
            throw e;
        }
        return result;
    }

    /**
     * Looks up one execution and its owning job and combines them. A missing execution or job
     * becomes a JobManagerException, which the catch below logs and rethrows like any other
     * failure.
     */
    public JrafJobExecutionHistory getExecHistory (long execId) throws JobManagerException {

        JrafJobExecutionHistory result = null;
        try {   
            JobExecutionHistory jeh = getJobmgr().getJobHistoryManager().getExecHistory(execId);
            if (jeh == null) {
                throw new JobManagerException("Unknown job execution id: " + execId);
            }
            // Long.valueOf selects the id-based lookup rather than the name-based one that
            // getJobHistory(String) calls.
            JobHistory jh = getJobmgr().getJobHistoryManager().getJobHistory(Long.valueOf(jeh.getJobId()));
            if (jh == null) {
                throw new JobManagerException("Unknown job id: " + jeh.getJobId());
            }
            result = constructJrafJobExecHistory(jh, jeh);
        } catch(JobManagerException e) {
            String msg = "Unable to retrieve the job execution history for execution id " + execId + ".";
            _logger.error(msg, e);
            throw e;
        }

        return result;
    }

    /**
     * Returns one tree per distinct root among the matching executions. For example, if executions
     * 7 and 9 both descend from root 3 and execution 12 has no ancestors, the root set is {3, 12}
     * and two trees are built. The HashSet gives no fixed tree order.
     */
    public JrafJobTreeList getExecTrees(String jobName, String jobSelector, String qrtzGroup, String status, String createdBy, String startedBy, Long sinceEpochTime, Integer tail, Boolean topLevelJobsOnly) throws JobManagerException {
        JrafJobTreeList resp = new JrafJobTreeList();
        try {
            JrafJobExecutionHistoryList execHistoryList = getExecHistories(jobName, jobSelector, qrtzGroup, status, createdBy, startedBy, sinceEpochTime, tail, topLevelJobsOnly);
            HashSet<Long> rootExecIds = new HashSet<Long>();
            for (JrafJobExecutionHistory execHistory : execHistoryList.getJobExecutionHistories()) {
                // A null result from getAncestors is taken to mean the execution is itself a root.
                JobManagerTreeNode root = getJobmgr().getJobHistoryManager().getAncestors(execHistory.getJobExecutionHistoryId());
                if (root == null) {
                    rootExecIds.add(execHistory.getJobExecutionHistoryId());
                }
                else {
                    rootExecIds.add(root.getExecId());
                }
            }
            //Create map to prevent getExecHistory calls.
            HashMap<Long, JrafJobExecutionHistory> execHistoryMap = null;
            if (!rootExecIds.isEmpty()) {
                // A capacity of 1 + 2n keeps n entries below the default 0.75 load factor, so
                // filling the map never rehashes.
                execHistoryMap = new HashMap<Long, JrafJobExecutionHistory>(1 + (execHistoryList.getJobExecutionHistories().size()*2));
                for (JrafJobExecutionHistory history : execHistoryList.getJobExecutionHistories()) {
                    execHistoryMap.put(history.getJobExecutionHistoryId(), history);
                }
            }
            // Each tree is built separately. Any exception, including the IllegalStateException
            // from populateJrafTree, is logged and that tree is left out instead of failing the
            // whole response.
            for (Long execId : rootExecIds) {
                try {
                    JrafJobTreeNode tree = getExecTree(execId, execHistoryMap);
                    if (tree != null) {
                        resp.getTrees().add(tree);        
                    }
                } catch (Exception e) {
                    String msg = "Unable to retrieve execution tree for execId " + execId + ".";
                    _logger.error(msg, e);
                }
            }
            // Counts trees, not executions.
            resp.setUnpagedSize(resp.getTrees().size());
        }
        catch (JobManagerException e) {
            String msg = "Unable to retrieve the job execution trees using filter  parameters:\n"
                    + "  jobName=" + jobName + ", selector=" + jobSelector + ", qrtzGroup=" + qrtzGroup
                    + ", sinceEpochTime=" + sinceEpochTime
                    + ", tail=" + tail + ", topLevelJobsOnly=" + topLevelJobsOnly;

            _logger.error(msg, e);

            throw e;
        }
        return resp;
    }

    /**
     * Pages the executions first, then builds trees only for the roots of executions on that page.
     * The LinkedHashSet keeps roots in the order their first execution appears in the sorted page,
     * so the tree order follows the sort.
     */
    public JrafJobTreeList getExecTreesWithPaging(
            String jobName, String jobSelector, String qrtzGroup,
            String status, String createdBy, String startedBy,
            Long sinceEpochTime, Boolean topLevelJobsOnly, String sort,
            Integer limit, Integer offset) throws JobManagerException {
                JrafJobTreeList resp = new JrafJobTreeList();
                try {
                    // limit and offset apply to executions, so a page can yield fewer trees than
                    // limit when several executions share a root.
                    JrafJobExecutionHistoryList execHistoryList = getExecHistoriesWithPaging(jobName, jobSelector, qrtzGroup, status, createdBy, startedBy, sinceEpochTime, topLevelJobsOnly, sort, limit, offset);
                    LinkedHashSet<Long> rootExecIds = new LinkedHashSet<Long>();
                    for (JrafJobExecutionHistory execHistory : execHistoryList.getJobExecutionHistories()) {
                        JobManagerTreeNode root = getJobmgr().getJobHistoryManager().getAncestors(execHistory.getJobExecutionHistoryId());
                        if (root == null) {
                            rootExecIds.add(execHistory.getJobExecutionHistoryId());
                        }
                        else {
                            rootExecIds.add(root.getExecId());
                        }
                    }
                    //Create map to prevent getExecHistory calls.
                    HashMap<Long, JrafJobExecutionHistory> execHistoryMap = null;
                    if (!rootExecIds.isEmpty()) {
                        execHistoryMap = new HashMap<Long, JrafJobExecutionHistory>(1 + (execHistoryList.getJobExecutionHistories().size()*2));
                        for (JrafJobExecutionHistory history : execHistoryList.getJobExecutionHistories()) {
                            execHistoryMap.put(history.getJobExecutionHistoryId(), history);
                        }
                    }
                    for (Long execId : rootExecIds) {
                        try {
                            JrafJobTreeNode tree = getExecTree(execId, execHistoryMap);
                            if (tree != null) {
                                resp.getTrees().add(tree);        
                            }
                        } catch (Exception e) {
                            String msg = "Unable to retrieve execution tree for execId " + execId + ".";
                            _logger.error(msg, e);
                        }
                    }
                    resp.setUnpagedSize(resp.getTrees().size());
                }
                catch (JobManagerException e) {
                    String msg = "Unable to retrieve the job execution trees using filter  parameters:\n"
                            + "  jobName=" + jobName + ", selector=" + jobSelector + ", qrtzGroup=" + qrtzGroup
                            + ", status=" + status + ", createdBy=" + createdBy + ", startedBy=" + startedBy + ", sinceEpochTime=" + sinceEpochTime
                            + ", topLevelJobsOnly=" + topLevelJobsOnly + ", sort=" + sort + ", limit=" + limit + ", offset=" + offset;
        
                    _logger.error(msg, e);
        
                    throw e;
                }
                return resp;
            }

    /**
     * With no map, every node's history is fetched through getExecHistory.
     */
    public JrafJobTreeNode getExecTree(long execId) throws JobManagerException {
        return getExecTree(execId, null);
    }

    /**
     * Whatever execution is given, the tree is built from its root downward, so asking for a child
     * returns its whole family. When getDescendants returns null, a single-node tree holding
     * execId's own history is returned.
     */
    private JrafJobTreeNode getExecTree(long execId, HashMap<Long, JrafJobExecutionHistory> execHistoryMap) throws JobManagerException {
        JrafJobTreeNode resp = new JrafJobTreeNode();
        try {
            JobManagerTreeNode root = getJobmgr().getJobHistoryManager().getAncestors(execId);
            long effectiveRootId;
            if (root == null) {
                effectiveRootId = execId;
            }
            else {
                effectiveRootId = root.getExecId();
            }
            // root is reused to hold the descendant tree of the effective root.
            root = getJobmgr().getJobHistoryManager().getDescendants(effectiveRootId);
            if (root == null) {
                JrafJobExecutionHistory execHistory = null;
                if (execHistoryMap != null) {
                    execHistory = execHistoryMap.get(execId);
                }
                if (execHistory == null) {
                    // Falls back to a lookup when no map was given or the execution was not in it.
                    execHistory = getExecHistory(execId);
                }
                JrafJobTreeData data = new JrafJobTreeData();
                data.setExecHistory(execHistory);
                resp.setData(data);
            }
            else {
                populateJrafTree(resp, root, execHistoryMap);
            }
        }
        catch (JobManagerException e) {
            String msg = "Unable to retrieve the job execution tree for execution id " + execId + ".";
            _logger.error(msg, e);
            throw e;
        }

        return resp;
    }

    /**
     * Returns the status string the history manager reports for the named job, unchanged.
     */
    public String pollExecStatus(String jobName) throws JobManagerException {
        String result = null;
        try {   
            result = getJobmgr().getJobHistoryManager().getExecHistoryStatus(jobName);
        } catch(JobManagerException e) {
            String msg = "Unable to retrieve the job histories.";
            _logger.error(msg, e);
            throw e;
        }
        return result;
    }

    /**
     * Returns null rather than throwing when the manager has no history for jobName; otherwise it
     * copies the job-level fields one by one.
     */
    public JrafJobHistory getJobHistory (String jobName) throws JobManagerException {

        JrafJobHistory result = null;

        try {   
            JobHistory jmHistory = getJobmgr().getJobHistoryManager().getJobHistory(jobName);
            if (jmHistory != null) {
                result = new JrafJobHistory();
                result.setCreateTime(jmHistory.getCreateTime());
                result.setDescription(jmHistory.getDescription());
                result.setJobId(jmHistory.getJobId());
                result.setJobName(jmHistory.getJobName());
                result.setJobSelector(jmHistory.getJobSelector());
                result.setQrtzGroup(jmHistory.getQrtzGroup());
                result.setQrtzName(jmHistory.getQrtzName());
            }
        } catch(JobManagerException e) {
            String msg = "Unable to retrieve the job history for job " + jobName + ".";
            _logger.error(msg, e);
            throw e;
        }

        return result;
       
    }

    /**
     * Works like getJobHistory but identifies the job by a Quartz JobKey built from the client
     * key's name and group.
     */
    public JrafJobHistory getJobHistoryByJobKey (JrafJobKey jobKey) throws JobManagerException {

        JrafJobHistory result = null;
        try {
            JobKey jmJobKey = new JobKey(jobKey.getName(), jobKey.getGroup());
            JobHistory jmHistory = getJobmgr().getJobHistoryManager().getJobHistory(jmJobKey);
            if (jmHistory != null) {
                result = new JrafJobHistory();
                result.setCreateTime(jmHistory.getCreateTime());
                result.setDescription(jmHistory.getDescription());
                result.setJobId(jmHistory.getJobId());
                result.setJobName(jmHistory.getJobName());
                result.setJobSelector(jmHistory.getJobSelector());
                result.setQrtzGroup(jmHistory.getQrtzGroup());
                result.setQrtzName(jmHistory.getQrtzName());
            }
        }
        catch(JobManagerException e) {
            String msg = "Unable to retrieve the job history for job " + jobKey + ".";
            _logger.error(msg, e);
            throw e;
        }

        return result;       
    }

    /**
     * Copies src into tgt depth first: each node gets its execution history, then one new child
     * per source child, in the source's child order. A null execId raises IllegalStateException,
     * which the callers' JobManagerException handlers do not catch.
     */
    private void populateJrafTree(JrafJobTreeNode tgt, JobManagerTreeNode src, HashMap<Long, JrafJobExecutionHistory> execHistoryMap) throws JobManagerException {
        Long execId = src.getExecId();
        if (execId == null) {
            String msg = "Encountered a JobManager tree node with null execId during Jraf tree population.";
            _logger.error(msg);
            throw new IllegalStateException(msg);
        }
        JrafJobExecutionHistory execHistory = null;
        if (execHistoryMap != null) {
            execHistory = execHistoryMap.get(execId);
        }
        if (execHistory == null) {
            execHistory = getExecHistory(execId);
        }
        JrafJobTreeData data = new JrafJobTreeData();
        data.setExecHistory(execHistory);

        tgt.setData(data);
        for (JobManagerTreeNode jmChild : src.getChildNodes()) {
            JrafJobTreeNode jrafChildNode = new JrafJobTreeNode();
            populateJrafTree(jrafChildNode, jmChild, execHistoryMap);
            tgt.getChildren().add(jrafChildNode);
        }
    }

    /**
     * Merges job-level fields from jh with execution fields from jeh and the execution's detail
     * rows. Elapsed time is set only when a start time exists: a start of 10:00:00.000 and an end
     * of 10:00:05.500 give 5500. With no end time the current clock is used, so the value grows on
     * each call while the execution runs.
     */
    private JrafJobExecutionHistory constructJrafJobExecHistory(JobHistory jh, JobExecutionHistory jeh) {
        JrafJobExecutionHistory result = new JrafJobExecutionHistory();

        result.setJobName(jh.getJobName());
        result.setDescription(jh.getDescription());
        result.setQrtzGroup(jh.getQrtzGroup());
        result.setCreateTime(jh.getCreateTime());

        result.setJobExecutionHistoryId(jeh.getJobExecutionHistoryId());
        result.setJobId(jeh.getJobId());
        result.setStartedBy(jeh.getStartedBy());
        result.setStartTime(jeh.getStartTime());
        result.setEndTime(jeh.getEndTime());
        if (result.getStartTime() != null) {
            long startMillis = result.getStartTime().getTime();
            long endMillis;
            if (result.getEndTime() == null) {
                //inexact
                endMillis = System.currentTimeMillis();
            }
            else {
                endMillis = result.getEndTime().getTime();
            }
            result.setElaspedTimeMillis(endMillis - startMillis);
        }
        try {
            result.setStatus(JrafJobExecStatus.valueOf(jeh.getStatus()));
        }
        catch (Exception e) {
            //statuses without a matching JrafJobExecStatus are reported as UNKNOWN
            result.setStatus(JrafJobExecStatus.UNKNOWN);
        }

        // The details list is attached before it is filled, so if fetching details fails, the
        // result still carries an empty or partly filled list and the failure is only logged.
        JrafJobExecutionHistoryDetailList details = new JrafJobExecutionHistoryDetailList();
        result.setExecutionDetails(details);
        try {
            List<JobExecutionHistoryDetail>jmDetails = getJobmgr().getJobHistoryManager().getExecDetails(jeh.getJobExecutionHistoryId());
            for (JobExecutionHistoryDetail jmDetail : jmDetails) {
                JrafJobExecutionHistoryDetail detail = new JrafJobExecutionHistoryDetail();
                detail.setJobExecutionHistoryDetailId(jmDetail.getJobExecutionHistoryDetailId());
                detail.setJobExecutionHistoryId(jmDetail.getJobExecutionHistoryId());
                detail.setLastUpdateTime(jmDetail.getLastUpdateTime());
                detail.setKey(jmDetail.getKey());
                detail.setValue(jmDetail.getValue());
                details.add(detail);
            }
        } catch (JobManagerException e) {
            String msg = "Unable to extract execution details for execId " + jeh.getJobExecutionHistoryId() + ".";
            _logger.error(msg, e);
        }

        return result;
    }

    /**
     * Sorts a copy by start time, ascending, and walks it from the end. For example, with 5
     * entries and maxSize 2, i runs 4 then 3, so array[4] and array[3] are kept in that order.
     * Lists no longer than maxSize are left untouched in their original order.
     */
    private void keepLatest(JrafJobExecutionHistoryList list, int maxSize) {
        //keep the maxSize entries with the latest start times, newest first

        List<JrafJobExecutionHistory> histories = list.getJobExecutionHistories();

        if (histories.size() <= maxSize) {
            return;
        }

        JrafJobExecutionHistory[] array = new JrafJobExecutionHistory[histories.size()];
        array = histories.toArray(array);
        Arrays.sort(array, new JrafJobExecutionHistoryComparator());

        List<JrafJobExecutionHistory> reducedHistories = new ArrayList<JrafJobExecutionHistory>(maxSize);

        // The loop stops once i drops below length - maxSize, which yields exactly maxSize
        // entries.
        for(int i = array.length-1; array.length-maxSize <= i; i--) {

            reducedHistories.add(array[i]);
        }

        // Replaces the list held by the wrapper; the unpagedSize set by the caller is not changed
        // here.
        list.setJobExecutionHistories(reducedHistories);
    }

    /**
     * Turns a comma- or whitespace-separated string into JobStatus values; "A, B" and "A B" both
     * yield the tokens A and B. Null or empty input returns null, which leaves the filter's
     * statuses unset.
     */
    private List<JobStatus> makeJobStatusList(String status) throws JobManagerException {

        if (status == null || status.isEmpty()) {
            return null;
        }
        // One regex match consumes a whole run of commas and spaces, so ", " does not produce an
        // empty token between them.
        String[] statusArray = status.split("[,\\s]+");
        ArrayList<JobStatus> statusList = new ArrayList<JobStatus>();

        try {
            for (String s : statusArray) {
              statusList.add(JobStatus.valueOf(s));
            }
            return statusList;
        }
        catch(Exception e) {
            String msg = "Invalid status contained in status string parameter: " + status;
            _logger.error(msg);
            throw new JobManagerException(msg);
        }
    }

    public IJobManager getJobmgr() {
        return jobmgr;
    }

    @Autowired
    public void setJobmgr(IJobManager jobmgr) {
        this.jobmgr = jobmgr;
    }

    /**
     * Orders entries by start time, ascending. An entry without a start time sorts after every
     * dated one, and two undated entries compare equal. Because keepLatest reads from the end,
     * undated entries are kept ahead of any dated ones.
     */
    private static final class JrafJobExecutionHistoryComparator implements Comparator<JrafJobExecutionHistory> {

        @Override
        public int compare(JrafJobExecutionHistory o1,
                JrafJobExecutionHistory o2) {

            if (o1.getStartTime() == null || o2.getStartTime() == null) {
                // If o1 is null and o2 is set, the result is 1 (o1 sorts later); if o1 is set and
                // o2 is null, the result is -1.
                return o1.getStartTime() == null ? (o2.getStartTime() == null ? 0 : 1) : -1;
            }
            return o1.getStartTime().compareTo(o2.getStartTime());
        }
    }

}
