/*
 * Holds a list of JrafJobExecutionHistoryDetail entries under the JAXB root element
 * JrafJobExecutionHistoryDetailList, so the list can be marshalled and unmarshalled as one XML
 * document. The list is created lazily by its getter, and add goes through that getter, so entries
 * can be appended whether or not a list was ever supplied.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobExecutionHistoryDetailList")
public class JrafJobExecutionHistoryDetailList
{
    private List<JrafJobExecutionHistoryDetail> jobExecutionHistoryDetails;

    public JrafJobExecutionHistoryDetailList()
    {
    }

    public JrafJobExecutionHistoryDetailList(
                                               List<JrafJobExecutionHistoryDetail> p_jobExecutionHistoryDetails
                                            )
    {
        jobExecutionHistoryDetails = p_jobExecutionHistoryDetails;
    }

    /**
     * A null list is replaced by an empty LinkedList on the first call. The stored list itself is
     * returned, so changes made through the result change this object.
     */
    public List<JrafJobExecutionHistoryDetail> getJobExecutionHistoryDetails()
    {
        if (jobExecutionHistoryDetails == null)
        {
            jobExecutionHistoryDetails = new LinkedList<>();
        }
        return jobExecutionHistoryDetails;
    }

    public void setJobExecutionHistoryDetails(
                                                List<JrafJobExecutionHistoryDetail> p_jobExecutionHistoryDetails
                                             )
    {
        jobExecutionHistoryDetails = p_jobExecutionHistoryDetails;
    }

    public void add(
                     JrafJobExecutionHistoryDetail p_jobExecutionHistoryDetail
                   )
    {
        this.getJobExecutionHistoryDetails().add(p_jobExecutionHistoryDetail);
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
