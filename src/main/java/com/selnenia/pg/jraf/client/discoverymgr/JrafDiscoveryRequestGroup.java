/*
 * Holds a named group of discovery request references that JAXB can marshal to and from a
 * DiscoveryRequestGroup element, using field access and the fixed element order link, name,
 * displayName, then refs. A group either starts empty with a generated name or is built from any
 * IDiscoveryRequestGroup, with each source ref wrapped as a JrafDiscoveryRequestRef. Refs go in
 * through add and come out only as a copied set. Equality rests on displayName and refs alone.
 */
package com.selnenia.pg.jraf.client.discoverymgr;

import com.selnenia.asm.rest.common.model.Link;
import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "DiscoveryRequestGroup")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiscoveryRequestGroupType", propOrder = {"link", "name", "displayName", "discoveryRequestRefs"})
public class JrafDiscoveryRequestGroup implements IDiscoveryRequestGroup {

    private Link link;

    private String name;

    private String displayName;

    private final JrafDiscoveryRequestRefSet discoveryRequestRefs = new JrafDiscoveryRequestRefSet();

    public JrafDiscoveryRequestGroup() {
        // The default name is the simple class name, a dash and a random UUID, such as
        // JrafDiscoveryRequestGroup- followed by 36 UUID characters, so unnamed groups never share
        // a name by accident.
        name = getClass().getSimpleName() + "-" + UUID.randomUUID().toString();
    }

    public JrafDiscoveryRequestGroup(IDiscoveryRequestGroup reqGroup) {
        this();
        // Keep the generated name unless the source group supplies one.
        if (reqGroup.getName() != null) {
            this.name = reqGroup.getName();
        }

        this.displayName = reqGroup.getDisplayName();
        for (IDiscoveryRequestRef reqRef : reqGroup.getDiscoveryRequestRefs()) {
            discoveryRequestRefs.add(new JrafDiscoveryRequestRef(reqRef));
        }
    }

    @Override
    public Set<IDiscoveryRequestRef> getDiscoveryRequestRefs() {
        // Returns a new HashSet, so changes to the result leave the group unchanged; use add to
        // put a ref into the group.
        return new HashSet<IDiscoveryRequestRef>(discoveryRequestRefs.getDiscoveryRequestRefs());
    }

    public void add(IDiscoveryRequestRef ref) {
        discoveryRequestRefs.add(ref);
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * sets the Display name. Name is unaffected.
     * 
     * @param displayName String
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    // Name and link are ignored, so two groups with different generated names but the same
    // displayName and refs are equal.
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof JrafDiscoveryRequestGroup))
            return false;

        JrafDiscoveryRequestGroup that = (JrafDiscoveryRequestGroup) o;

        if (!discoveryRequestRefs.equals(that.discoveryRequestRefs))
            return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with a null displayName counting as 0, so equal
        // groups get equal hashes.
        int result = displayName != null ? displayName.hashCode() : 0;
        result = 31 * result + discoveryRequestRefs.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(getClass().getSimpleName());
        s.append("(name=").append(name).append(",displayName=").append(displayName);
        s.append(",discoveryRefs=\n");
        // Iterates the copied set, so refs print in HashSet order rather than in the order they
        // were added.
        for (IDiscoveryRequestRef ref : getDiscoveryRequestRefs()) {
            s.append("  ").append(ref.toString()).append("\n");
        }
        s.append(")");

        return s.toString();
    }

}
