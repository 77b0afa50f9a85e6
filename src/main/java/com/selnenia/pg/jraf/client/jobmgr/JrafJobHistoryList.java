/*
 * Holds a list of JrafJobHistory entries under the JAXB root element JrafJobHistoryList.
 * getJobHistories turns a null list into an empty LinkedList on first use and returns the stored
 * list itself. add appends through that getter, so callers never have to create the list first.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobHistoryList")
public class JrafJobHistoryList
{
    private List<JrafJobHistory> jobHistories;

    public JrafJobHistoryList()
    {
    }

    public JrafJobHistoryList(
                               List<JrafJobHistory> p_jobHistories
                            )
    {
        jobHistories = p_jobHistories;
    }

    public List<JrafJobHistory> getJobHistories()
    {
        if (jobHistories == null)
        {
            jobHistories = new LinkedList<JrafJobHistory>();
        }
        return jobHistories;
    }

    /**
     * @param p_jobHistories the jobHistories to set
     */
    public void setJobHistories(List<JrafJobHistory> p_jobHistories)
    {
        // No copy is taken, so later changes to the caller's list show up here.
        jobHistories = p_jobHistories;
    }

    public void add(JrafJobHistory p_jobHistory)
    {
        this.getJobHistories().add(p_jobHistory);
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
