/*
 * Wraps a single JrafJobExecutionHistory as the payload of a tree node, under the JAXB root
 * element JrafJobTreeData. The history may be null, and JrafJobTreeNode.toString checks for that
 * before reading it.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobTreeData")
public class JrafJobTreeData
{
    private JrafJobExecutionHistory execHistory;

    public JrafJobExecutionHistory getExecHistory()
    {
        return execHistory;
    }

    public void setExecHistory(
                                 JrafJobExecutionHistory p_execHistory
                              )
    {
        execHistory = p_execHistory;
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
