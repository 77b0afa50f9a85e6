/*
 * Holds a list of group name strings and a URI under the JAXB root element JrafJobGroupNames. The
 * name list is created lazily by getGroupNames, which add goes through. The URI is kept as given
 * and may stay null.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.net.URI;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "JrafJobGroupNames")
public class JrafJobGroupNames
{
    private List<String> groupNames;

    private URI          url;

    public JrafJobGroupNames()
    {
    }

    public JrafJobGroupNames(
                               List<String> p_groupNames
                            )
    {
        groupNames = p_groupNames;
    }

    public List<String> getGroupNames()
    {
        if (groupNames == null)
        {
            groupNames = new LinkedList<>();
        }
        return groupNames;
    }

    /**
     * Stores the given reference as is. Null is allowed, since the next getGroupNames call
     * replaces it with an empty list.
     */
    public void setGroupNames(List<String> groupNames)
    {
        this.groupNames = groupNames;
    }

    public URI getUrl()
    {
        return url;
    }

    public void setUrl(URI url)
    {
        this.url = url;
    }

    public void add(String groupName)
    {
        this.getGroupNames().add(groupName);
    }

    @Override
    public String toString()
    {
        return Dump.toString(this);
    }
}
