package com.selnenia.pg.jraf.client.discoverymgr;

import com.selnenia.pg.jraf.api.ref.IDeviceRef;
import com.selnenia.pg.jraf.client.profmgr.JrafDeviceRef;
import com.selnenia.pg.orion.common.print.Dump;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * JrafDeviceRefSet is used in REST serialization calls. It marshalls / unmarshalls a Set of
 * JrafDeviceRef instances.
 * 
 */
@XmlRootElement(name = "JrafDeviceRefSet")
public class JrafDeviceRefSet {
    @XmlElement(nillable = true, required = false, name = "JrafDeviceRef")
    private Set<JrafDeviceRef> reqs;

    /**
     * 
     * no-arg constructor - required for serialization.
     */
    public JrafDeviceRefSet() {

    }

    /**
     * 
     * Constructor that accepts all existing IDeviceRefs and converts them to JrafDeviceRef.
     */
    public JrafDeviceRefSet(Set<IDeviceRef> iDeviceRefs) {
        for (IDeviceRef ref : iDeviceRefs) {
            getDeviceRefs().add(new JrafDeviceRef(ref));
        }
    }

    /**
     * 
     * returns all device refs.
     * 
     * @return Set<JrafDeviceRef>
     */
    public Set<JrafDeviceRef> getDeviceRefs() {
        if (reqs == null) {
            reqs = new HashSet<>();
        }
        return reqs;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }
}
