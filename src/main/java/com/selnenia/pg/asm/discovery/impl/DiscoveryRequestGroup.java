package com.selnenia.pg.asm.discovery.impl;

import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * A discovery request group kept in the discoverymgr database: one row of the
 * discovery_request_group table (unique name, display name, who created and last updated it),
 * with its discovery requests linked through discovery_request_group_ref_rel. The requests are
 * loaded with the group and saved with it.
 */
@Entity
@Table(name = "discovery_request_group")
public class DiscoveryRequestGroup implements IDiscoveryRequestGroup, Serializable {
    private static final long serialVersionUID = 5108093164585719052L;

    @Id
    @SequenceGenerator(name = "seq_discovery_request_group_name", sequenceName = "seq_discovery_request_group", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_discovery_request_group_name")
    @Column(name = "id", unique = true, updatable = false, nullable = false)
    private Long id;

    @Column(name = "name", length = 255, unique = true, nullable = false)
    private String name;

    @Column(name = "display_name", length = 255)
    private String displayName;

    @Column(name = "created_by", length = 255)
    private String createdBy;

    @Column(name = "updated_by", length = 255)
    private String updatedBy;

    @ManyToMany(targetEntity = DiscoveryRequestRef.class, fetch = FetchType.EAGER)
    @Cascade(CascadeType.SAVE_UPDATE)
    @JoinTable(name = "discovery_request_group_ref_rel",
            joinColumns = @JoinColumn(name = "group_id"),
            inverseJoinColumns = @JoinColumn(name = "ref_id"))
    private Set<IDiscoveryRequestRef> discoveryRefs = new HashSet<>();

    /**
     * For Hibernate.
     */
    protected DiscoveryRequestGroup() {
    }

    /**
     * A new group copying the name, display name and discovery requests of the given group.
     */
    public DiscoveryRequestGroup(IDiscoveryRequestGroup reqGroup) {
        this.name = reqGroup.getName();
        this.displayName = reqGroup.getDisplayName();
        for (IDiscoveryRequestRef reqRef : reqGroup.getDiscoveryRequestRefs()) {
            discoveryRefs.add(new DiscoveryRequestRef(reqRef));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @return the group's own set of discovery requests; changes to it are saved with the group.
     *         Only DiscoveryRequestRef instances may be added.
     */
    @Override
    public Set<IDiscoveryRequestRef> getDiscoveryRequestRefs() {
        return discoveryRefs;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(getClass().getSimpleName());
        s.append("(id=").append(id).append(",name=").append(name).append(",displayName=").append(displayName);
        s.append(",discoveryRefs=").append(discoveryRefs).append(")");
        return s.toString();
    }
}
