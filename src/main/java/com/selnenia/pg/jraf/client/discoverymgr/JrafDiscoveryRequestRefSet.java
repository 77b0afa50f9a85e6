package com.selnenia.pg.jraf.client.discoverymgr;

import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;
import com.selnenia.pg.orion.common.print.Dump;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * JrafDiscoveryRequestRefSet is used in REST serialization calls. It marshalls / unmarshalls a Set
 * of JrafDiscoveryRequestRef instances; in JSON it is the plain array of them.
 * 
 */
@XmlRootElement(name = "JrafDiscoveryRequestRefSet")
public class JrafDiscoveryRequestRefSet {
    @XmlElement(nillable = true, required = false, name = "DiscoveryRequestRef")
    private Set<JrafDiscoveryRequestRef> reqs;

    /**
     * 
     * no-arg constructor - required for serialization.
     */
    public JrafDiscoveryRequestRefSet() {

    }

    /**
     * Reads the set from its JSON form, an array of discovery request refs.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public JrafDiscoveryRequestRefSet(Set<JrafDiscoveryRequestRef> reqRefs) {
        if (reqRefs != null) {
            getDiscoveryRequestRefs().addAll(reqRefs);
        }
    }

    /**
     * Adds a discovery request reference, as a JrafDiscoveryRequestRef copy unless it is one.
     */
    public void add(IDiscoveryRequestRef ref) {
        if (ref instanceof JrafDiscoveryRequestRef) {
            getDiscoveryRequestRefs().add((JrafDiscoveryRequestRef) ref);
        } else {
            getDiscoveryRequestRefs().add(new JrafDiscoveryRequestRef(ref));
        }
    }

    /**
     * 
     * returns all discovery request refs.
     * 
     * @return Set<JrafDiscoveryRequestRef>
     */
    @JsonValue
    public Set<JrafDiscoveryRequestRef> getDiscoveryRequestRefs() {
        if (reqs == null) {
            reqs = new HashSet<>();
        }
        return reqs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof JrafDiscoveryRequestRefSet))
            return false;

        JrafDiscoveryRequestRefSet that = (JrafDiscoveryRequestRefSet) o;
        return getDiscoveryRequestRefs().equals(that.getDiscoveryRequestRefs());
    }

    @Override
    public int hashCode() {
        return getDiscoveryRequestRefs().hashCode();
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
