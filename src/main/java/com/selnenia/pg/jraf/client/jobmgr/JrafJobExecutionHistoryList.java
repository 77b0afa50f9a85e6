/*
 * Holds a list of JrafJobExecutionHistory entries and an unpagedSize count under the JAXB root
 * element JrafJobExecutionHistoryList. The list is created lazily by getJobExecutionHistories,
 * which add also uses, so appending works even when the list was never set or was set to null.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobExecutionHistoryList")
public class JrafJobExecutionHistoryList
{
    private List<JrafJobExecutionHistory> jobExecutionHistories;
    /**
     * Stays -1 until setUnpagedSize is called. No code here ties it to the size of the list, so
     * whoever fills the list must set it separately.
     */
    private int                             unpagedSize = -1;

    public JrafJobExecutionHistoryList()
    {
    }

    public JrafJobExecutionHistoryList(
                                       List<JrafJobExecutionHistory> p_jobExecutionHistories
                                      )
    {
        jobExecutionHistories = p_jobExecutionHistories;
    }

    /**
     * Returns the stored list, not a copy. A null list becomes an empty LinkedList here and is
     * kept for later calls.
     */
    public List<JrafJobExecutionHistory> getJobExecutionHistories()
    {
        if (jobExecutionHistories == null)
        {
            jobExecutionHistories = new LinkedList<JrafJobExecutionHistory>();
        }
        return jobExecutionHistories;
    }

    /**
     * @param p_jobExecutionHistories the jobExecutionHistories to set
     */
    public void setJobExecutionHistories(
                                         List<JrafJobExecutionHistory> p_jobExecutionHistories
                                        )
    {
        jobExecutionHistories = p_jobExecutionHistories;
    }
    
    public int getUnpagedSize()
    {
        return unpagedSize;
    }

    /**
     * @param p_unpagedSize the unpagedSize to set
     */
    public void setUnpagedSize(
                               int p_unpagedSize
                              )
    {
        unpagedSize = p_unpagedSize;
    }

    public void add(
                    JrafJobExecutionHistory p_jobExecutionHistory
                   )
    {
        this.getJobExecutionHistories().add(p_jobExecutionHistory);
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
