/*
 * Holds a list of JrafJobParentChildRelation records under the JAXB root element
 * JrafJobParentChildRelationList. The list is created lazily by getJobParentChildRelations, and
 * add appends through that getter. So a list built with the no-argument constructor, or set to
 * null, still accepts entries.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobParentChildRelationList")
public class JrafJobParentChildRelationList
{
    private List<JrafJobParentChildRelation> jobParentChildRelations;

    public JrafJobParentChildRelationList()
    {
    }

    public JrafJobParentChildRelationList(
                                              List<JrafJobParentChildRelation> p_jobParentChildRelations
                                           )
    {
        // Keeps the caller's list reference. A null argument is allowed and is handled by the
        // getter.
        jobParentChildRelations = p_jobParentChildRelations;
    }

    /**
     * Returns the stored list itself rather than a copy. The LinkedList created here for a null
     * field is kept, so repeated calls see the same list.
     */
    public List<JrafJobParentChildRelation> getJobParentChildRelations()
    {
        if (jobParentChildRelations == null)
        {
            jobParentChildRelations = new LinkedList<JrafJobParentChildRelation>();
        }
        return jobParentChildRelations;
    }

    /**
     * @param p_jobParentChildRelations the jobParentChildRelations to set
     */
    public void setJobParentChildRelations(
                                               List<JrafJobParentChildRelation> p_jobParentChildRelations
                                          )
    {
        jobParentChildRelations = p_jobParentChildRelations;
    }

    public void add(
                     JrafJobParentChildRelation p_jobParentChildRelation
                   )
    {
        this.getJobParentChildRelations().add(p_jobParentChildRelation);
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
