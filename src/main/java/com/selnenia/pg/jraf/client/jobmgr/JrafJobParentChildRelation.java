/*
 * Describes one link between a parent and a child job execution history record, with a tree ID, a
 * step number and a creation time, as the JAXB root element JrafJobParentChildRelation. Each field
 * is set on its own through its setter. The numeric fields are primitives and read 0 until set.
 * The creation time is copied on the way in and on the way out, so no Date object is shared with a
 * caller.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobParentChildRelation")
public class JrafJobParentChildRelation
{
    private long    treeId;

    private long    parentJobExecutionHistoryId;

    private long    childJobExecutionHistoryId;

    /**
     * A plain int with no range check, so any value, including 0 or a negative one, is stored as
     * given.
     */
    private int     step;

    private Date    createTime;

    /**
     * @return the treeId
     */
    public long getTreeId()
    {
        return treeId;
    }

    /**
     * @param p_treeId the treeId to set
     */
    public void setTreeId(
                          long p_treeId
                         )
    {
        treeId = p_treeId;
    }

    /**
     * @return the parentJobExecutionHistoryId
     */
    public long getParentJobExecutionHistoryId()
    {
        return parentJobExecutionHistoryId;
    }

    /**
     * @param p_parentJobExecutionHistoryId the parentJobExecutionHistoryId to
     * set
     */
    public void setParentJobExecutionHistoryId(
                                               long p_parentJobExecutionHistoryId
                                              )
    {
        parentJobExecutionHistoryId = p_parentJobExecutionHistoryId;
    }

    /**
     * @return the childJobExecutionHistoryId
     */
    public long getChildJobExecutionHistoryId()
    {
        return childJobExecutionHistoryId;
    }

    /**
     * @param p_childJobExecutionHistoryId the childJobExecutionHistoryId to set
     */
    public void setChildJobExecutionHistoryId(
                                              long p_childJobExecutionHistoryId
                                             )
    {
        childJobExecutionHistoryId = p_childJobExecutionHistoryId;
    }

    /**
     * @return the step
     */
    public int getStep()
    {
        return step;
    }

    /**
     * @param p_step the step to set
     */
    public void setStep(
                        int p_step
                       )
    {
        step = p_step;
    }

    /**
     * @return the create time
     */
    public Date getCreateTime()
    {
        // Returns a clone, so a caller who changes the returned Date leaves the stored time
        // untouched. Null comes back as null.
        return (null == createTime? null : (Date) createTime.clone());
    }

    /**
     * @param p_createTime the create time
     */
    public void setCreateTime(
                              Date p_createTime
                             )
    {
        // Stores a clone of the argument, so later changes to the caller's Date do not reach this
        // object. Null clears the time.
        createTime = (null == p_createTime? null : (Date) p_createTime.clone());
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
