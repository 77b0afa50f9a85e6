/*
 * Forms a tree of nodes, each holding a JrafJobTreeData payload, a list of children and a link
 * back to its parent. Children are set or added without touching their parent field. So
 * assignParents must be called on a root, directly or through JrafJobTreeList.assignParents,
 * before getParent means anything below it.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Node that maps a job execution history record to an execution tree node.
 */
@XmlRootElement(name = "JrafJobTreeNode")
public class JrafJobTreeNode
{
    private JrafJobTreeData                    data;
    private JrafJobTreeNode                    parent;
    private List<JrafJobTreeNode>               children = new LinkedList<JrafJobTreeNode>();

    public JrafJobTreeData getData()
    {
        return data;
    }

    public void setData(
                          JrafJobTreeData p_data
                       )
    {
        data = p_data;
    }

    public JrafJobTreeNode getParent()
    {
        return parent;
    }

    public void setParent(
                            JrafJobTreeNode p_parent
                         )
    {
        parent = p_parent;
    }

    public List<JrafJobTreeNode> getChildren()
    {
        return children;
    }

    public void setChildren(
                              List<JrafJobTreeNode> p_children
                           )
    {
        children = p_children;
    }

    /**
     * Sets the parent of every node below this one, but not of this node itself. Each child is
     * given its direct parent and then does the same for its own children.
     */
    public void assignParents()
    {
        for (JrafJobTreeNode child : children)
        {
            child.assignParent(this);
        }
    }

    /**
     * Recursion depth equals the subtree depth. A child list that leads back to an ancestor would
     * recurse until the stack overflows, so children must form a real tree.
     */
    private void assignParent(
                               JrafJobTreeNode p_parent
                             )
    {
        this.setParent(p_parent);
        for (JrafJobTreeNode child : children)
        {
            child.assignParent(this);
        }
    }

    @Override
    public String toString()
    {
        StringBuilder buf              = new StringBuilder(4096);
        // A node that has data but no execution history also counts as unavailable, so it prints
        // unassigned and an empty history section.
        boolean      historyAvailable = (data != null &&
                                         data.getExecHistory() != null);
        buf.append("\n--------------- NODE START ---------------");
        buf.append("\nNODE EXECID: ");
        if (historyAvailable)
        {
            buf.append(data.getExecHistory().getJobExecutionHistoryId());
        }
        else
        {
            buf.append("unassigned");
        }
        buf.append("\nParent execId: ");
        if (parent != null && parent.data != null && parent.data.getExecHistory() != null)
        {
            buf.append(parent.data.getExecHistory().getJobExecutionHistoryId());
        }
        else
        {
            buf.append("null");
        }
        buf.append("\nChildren execIds: ");
        // Only children with a history are printed, and the flag puts a separator before every
        // printed ID except the first. For children with IDs 5, none and 7, the line reads 5, 7.
        boolean firstChild = true;
        for (JrafJobTreeNode child : children)
        {
            if (child.data != null && child.data.getExecHistory() != null)
            {
                if (firstChild)
                {
                    firstChild = false;
                }
                else
                {
                    buf.append(", ");
                }
                buf.append(child.data.getExecHistory().getJobExecutionHistoryId());
            }
        }
        buf.append("\nExecution History:\n");
        if (historyAvailable)
        {
            buf.append(data.getExecHistory());
        }
        buf.append("\n--------------- NODE END -----------------");
        // Appending each child's full toString after this node's block gives a pre-order listing
        // of the whole subtree, with each node printed once.
        for (JrafJobTreeNode child : children)
        {
            buf.append(child.toString());
        }
        return buf.toString();
    }
}
