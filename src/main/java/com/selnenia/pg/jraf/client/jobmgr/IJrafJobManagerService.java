package com.selnenia.pg.jraf.client.jobmgr;

import java.util.List;

import javax.ws.rs.WebApplicationException;

import org.springframework.stereotype.Service;

/**
 * 
 * JRAF job manager service interface.
 * 
 */
@Service
public interface IJrafJobManagerService {

    /**
     * List job names and job groups names.
     * 
     * @param groupFilter
     * @param group
     * @param offset
     * @param limit
     * @return the list of jobs
     */
    List<JrafJobInfo> getScheduledJobInfo(String groupFilter, List<String> group, Integer offset, Integer limit);

    /**
     * List all executing jobs.
     * 
     * @return {@link JrafJobExecutionContextList}
     * @throws WebApplicationException
     */
    JrafJobExecutionContextList getCurrentlyExecutingJobs() throws WebApplicationException;

    /**
     * Get list of job group names.
     * 
     * @return {@link JrafJobGroupNames}
     * @throws WebApplicationException
     */
    JrafJobGroupNames getScheduledJobGroupNames() throws WebApplicationException;

    /**
     * Delete a scheduled job.
     * 
     * @param jobName
     */
    void deleteScheduledJob(String jobName);
}
