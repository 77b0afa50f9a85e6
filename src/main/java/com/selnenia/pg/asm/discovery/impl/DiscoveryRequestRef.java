package com.selnenia.pg.asm.discovery.impl;

import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A discovery request kept in a discovery request group: one row of the discovery_request_ref
 * table, holding the request's ref id, ref type and display name. Two refs are equal when their
 * ref id and ref type are, whatever their row id.
 */
@Entity
@Table(name = "discovery_request_ref")
public class DiscoveryRequestRef implements IDiscoveryRequestRef, Serializable {
    private static final long serialVersionUID = -3264810975140282616L;

    @Id
    @SequenceGenerator(name = "seq_discovery_request_ref_name", sequenceName = "seq_discovery_request_ref", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_discovery_request_ref_name")
    @Column(name = "id", unique = true, updatable = false, nullable = false)
    private Long id;

    @Column(name = "ref_id", length = 255, nullable = false)
    private String refId;

    @Column(name = "ref_type", length = 255, nullable = false)
    private String refType;

    @Column(name = "display_name", length = 255)
    private String displayName;

    /**
     * For Hibernate.
     */
    protected DiscoveryRequestRef() {
    }

    /**
     * A new row copying the given discovery request reference.
     */
    public DiscoveryRequestRef(IDiscoveryRequestRef reqRef) {
        this.refId = reqRef.getRefId();
        this.refType = reqRef.getRefType();
        this.displayName = reqRef.getDisplayName();
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public String getRefType() {
        return refType;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * A discovery request reference equals any other IDiscoveryRequestRef with the same ref id and
     * ref type; the row id and the display name do not count.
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
        return getClass().getSimpleName() + "(id=" + id + ",refId=" + refId + ",refType=" + refType
                + ",displayName=" + displayName + ")";
    }
}
