/*
 * Holds a list of JrafJobInfo entries and a URI under the JAXB root element JrafJobInfoList. The
 * list is created lazily by getJobExecutionContexts, and add appends through that getter, so it
 * works before any list is set.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.net.URI;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobInfoList")
public class JrafJobInfoList
{
    /**
     * Holds JrafJobInfo objects although it is named for execution contexts. Under JAXB's default
     * mapping the child element name comes from the getJobExecutionContexts property, so renaming
     * the accessors changes the XML.
     */
    private List<JrafJobInfo> jobExecutionContexts;

    private URI         url;

    public JrafJobInfoList()
    {
    }

    public JrafJobInfoList(
                             List<JrafJobInfo> p_jobExecutionContexts
                          )
    {
        jobExecutionContexts = p_jobExecutionContexts;
    }

    public List<JrafJobInfo> getJobExecutionContexts()
    {
        if (jobExecutionContexts == null)
        {
            jobExecutionContexts = new LinkedList<JrafJobInfo>();
        }
        return jobExecutionContexts;
    }

    public void setJobExecutionContexts(
                                          List<JrafJobInfo> p_jobExecutionContexts
                                       )
    {
        jobExecutionContexts = p_jobExecutionContexts;
    }

    public URI getUrl()
    {
        return url;
    }

    public void setUrl(
                        URI p_url
                       )
    {
        url = p_url;
    }

    public void add(
                     JrafJobInfo p_jobExecutionContexts
                   )
    {
        this.getJobExecutionContexts().add(p_jobExecutionContexts);
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
