/*
 * Holds the root nodes of one or more job execution trees and an unpagedSize count under the JAXB
 * root element JrafJobTreeList. Unlike the other list holders, the trees list is created at
 * construction. assignParents walks every root to fill in the parent links below it.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobTreeList")
public class JrafJobTreeList
{
    List<JrafJobTreeNode>   trees        = new LinkedList<JrafJobTreeNode>();
    /**
     * Stays -1 until setUnpagedSize is called, and is not tied to the number of roots in trees.
     */
    private int             unpagedSize = -1;

    public List<JrafJobTreeNode> getTrees()
    {
        return trees;
    }

    public void setTrees(
                         List<JrafJobTreeNode> p_trees
                        )
    {
        trees = p_trees;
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

    /**
     * Requires trees to be non-null, which holds unless setTrees(null) was called. The roots
     * themselves get no parent.
     */
    public void assignParents()
    {
        for (JrafJobTreeNode tree : trees)
        {
            tree.assignParents();
        }
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
