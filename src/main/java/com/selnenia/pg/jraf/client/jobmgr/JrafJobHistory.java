package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.net.URI;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobHistory")
public class JrafJobHistory
{
    private URI     url;
    private long    jobId;
    private String  jobName;
    private String  jobSelector;
    private String  qrtzName;
    private String  qrtzGroup;
    private Date    createTime;
    private String  description;

    /**
     * @return the url for this Job history.
     */
    public URI getUrl()
    {
        return url;
    }

    /**
     * @param p_url the url for this Job history.
     */
    public void setUrl(
                       URI p_url
                      )
    {
        url = p_url;
    }

    /**
     * @return the jobId
     */
    public long getJobId()
    {
        return jobId;
    }

    /**
     * @param p_jobId the jobId to set
     */
    public void setJobId(
                         long p_jobId
                        )
    {
        jobId = p_jobId;
    }

    /**
     * @return the jobName
     */
    public String getJobName()
    {
        return jobName;
    }

    /**
     * @param p_jobName the jobName to set
     */
    public void setJobName(
                           String p_jobName
                          )
    {
        jobName = p_jobName;
    }

    /**
     * @return the jobSelector
     */
    public String getJobSelector()
    {
        return jobSelector;
    }

    /**
     * @param p_jobSelector the jobSelector to set
     */
    public void setJobSelector(
                               String p_jobSelector
                              )
    {
        jobSelector = p_jobSelector;
    }

    /**
     * @return the quartz job name
     */
    public String getQrtzName()
    {
        return qrtzName;
    }

    /**
     * @param p_qrtzName the quartz job name
     */
    public void setQrtzName(
                            String p_qrtzName
                           )
    {
        qrtzName = p_qrtzName;
    }

    /**
     * @return the quartz job group
     */
    public String getQrtzGroup()
    {
        return qrtzGroup;
    }

    /**
     * @param p_qrtzGroup the quartz job group
     */
    public void setQrtzGroup(
                             String p_qrtzGroup
                            )
    {
        qrtzGroup = p_qrtzGroup;
    }

    /**
     * @return the create time
     */
    public Date getCreateTime()
    {
        return (null == createTime? null : (Date) createTime.clone());
    }

    /**
     * @param p_createTime the create time
     */
    public void setCreateTime(
                              Date p_createTime
                             )
    {
        createTime = (null == p_createTime? null : (Date) p_createTime.clone());
    }

    /**
     * @return the JRAF descrption
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param p_description the JRAF description
     */
    public void setDescription(
                               String p_description
                              )
    {
        description = p_description;
    }

    /**
     * @return the job key derived from the quartz job name and group.
     */
    public JrafJobKey getJobKey()
    {
        return new JrafJobKey(qrtzName, qrtzGroup);
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
