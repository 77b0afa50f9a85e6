package com.selnenia.pg.jraf.client.discoverymgr;

import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JrafDiscoveryRequestRef is used in REST serialization calls. It marshalls / unmarshalls an
 * IDiscoveryRequestRef: the ref id and ref type of a discovery request, and its display name.
 */
@XmlRootElement(name = "DiscoveryRequestRef")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiscoveryRequestRefType", propOrder = {"refId", "refType", "displayName"})
public class JrafDiscoveryRequestRef implements IDiscoveryRequestRef {

    private String refId;

    private String refType;

    private String displayName;

    /**
     * no-arg constructor - required for serialization.
     */
    public JrafDiscoveryRequestRef() {
    }

    /**
     * Copies the given discovery request reference.
     */
    public JrafDiscoveryRequestRef(IDiscoveryRequestRef reqRef) {
        this.refId = reqRef.getRefId();
        this.refType = reqRef.getRefType();
        this.displayName = reqRef.getDisplayName();
    }

    @Override
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    @Override
    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * A discovery request reference equals any other IDiscoveryRequestRef with the same ref id and
     * ref type; the display name does not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof IDiscoveryRequestRef))
            return false;

        IDiscoveryRequestRef that = (IDiscoveryRequestRef) o;

        if (refId != null ? !refId.equals(that.getRefId()) : that.getRefId() != null)
            return false;
        if (refType != null ? !refType.equals(that.getRefType()) : that.getRefType() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = refId != null ? refId.hashCode() : 0;
        result = 31 * result + (refType != null ? refType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(refId=" + refId + ",refType=" + refType + ",displayName=" + displayName + ")";
    }
}
