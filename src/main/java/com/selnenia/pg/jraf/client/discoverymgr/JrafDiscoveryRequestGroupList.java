/*
 * Wraps a list of JrafDiscoveryRequestGroup objects as the DiscoveryRequestGroupList XML element,
 * writing each entry as a DiscoveryRequestGroup element. The list is created on first access, so
 * getDiscoveryRequestGroups never returns null.
 */
package com.selnenia.pg.jraf.client.discoverymgr;

import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.orion.common.print.Dump;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DiscoveryRequestGroupList")
public class JrafDiscoveryRequestGroupList {

    @XmlElement(nillable = true, required = false, name = "DiscoveryRequestGroup")
    private List<JrafDiscoveryRequestGroup> reqGroups;

    public JrafDiscoveryRequestGroupList() {

    }

    public JrafDiscoveryRequestGroupList(List<IDiscoveryRequestGroup> iReqGroups) {
        // Each source group is copied into a new JrafDiscoveryRequestGroup, which keeps the source
        // name when it has one.
        for (IDiscoveryRequestGroup iReqGroup : iReqGroups) {
            getDiscoveryRequestGroups().add(new JrafDiscoveryRequestGroup(iReqGroup));
        }
    }

    public List<JrafDiscoveryRequestGroup> getDiscoveryRequestGroups() {
        if (reqGroups == null) {
            reqGroups = new ArrayList<JrafDiscoveryRequestGroup>();
        }
        return reqGroups;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

}
