/*
 * Maps one row of logical_network_interface_inventory, which describes a server's logical network
 * interface with its vendor and product data, network mode, bandwidth settings, port and the
 * identities it carries. The identities are a one-way one-to-many joined on their interface_ref
 * column, and every operation on the interface cascades to them. The server is referenced only by
 * a plain string column, so nothing loads or cascades across that link. A transient presence flag
 * defaults to true in memory and is never stored.
 */
package com.selnenia.pg.asm.server.app.db.entity;

import com.selnenia.pg.asm.server.client.device.LogicalNetworkInterface;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "logical_network_interface_inventory")
public class LogicalNetworkInterfaceEntity {

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", nullable = false)
    private String id; // LNI ID

    /**
     * Plain string with no entity link, so callers must look up the server row themselves.
     */
    @Column(name = "server_ref")
    private String serverRef;

    /**
     * Owned from this side, so Hibernate writes this interface's id into each identity's
     * interface_ref when the set is flushed. Saving or deleting the interface does the same to its
     * identities. There is no orphanRemoval, so an identity dropped from the set is not deleted by
     * this mapping.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "interface_ref")
    @ForeignKey(name = "network_identity_interface_fk")
    private Set<LogicalNetworkIdentityInventoryEntity> identityList;

    @Column(name = "vendor")
    private String vendorName; // Interface Vendor

    @Column(name = "vendor_id")
    private String vendorId;

    @Column(name = "product")
    private String productName; // NIC product name

    @Column(name = "product_id")
    private String productId;

    @Column(name = "fqdd")
    private String fqdd;

    /**
     * Stored by ordinal, so the column holds the constant's position; reordering or inserting
     * NetworkMode constants changes what existing rows decode to.
     */
    @Column(name = "network_mode")
    @Enumerated(EnumType.ORDINAL)
    private LogicalNetworkInterface.NetworkMode networkMode;

    /**
     * Starts at 0 for a new entity, as does maxBandwidth below, so unset values are saved as 0
     * rather than null.
     */
    @Column(name = "relative_bw_weight")
    private int relativeBandwidthWeight = 0;

    @Column(name = "max_bandwidth")
    private double maxBandwidth = 0;

    @Column(name = "port_id")
    private String portId;

    /**
     * Transient, so it is lost on save and a reloaded interface reports true again.
     */
    @Transient
    private boolean bPresent = true;

    public boolean isbPresent() {
        return bPresent;
    }

    public void setbPresent(boolean bPresent) {
        this.bPresent = bPresent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerRef() {
        return serverRef;
    }

    public void setServerRef(String serverRef) {
        this.serverRef = serverRef;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getFqdd() {
        return fqdd;
    }

    public void setFqdd(String fqdd) {
        this.fqdd = fqdd;
    }

    public LogicalNetworkInterface.NetworkMode getNetworkMode() {
        return networkMode;
    }

    public void setNetworkMode(LogicalNetworkInterface.NetworkMode networkMode) {
        this.networkMode = networkMode;
    }

    /**
     * Returns null until a set is assigned, unlike ControllerEntity's collection getters, which
     * create an empty set.
     */
    public Set<LogicalNetworkIdentityInventoryEntity> getIdentityList() {
        return identityList;
    }

    public void setIdentityList(Set<LogicalNetworkIdentityInventoryEntity> identityList) {
        this.identityList = identityList;
    }

    public int getRelativeBandwidthWeight() {
        return relativeBandwidthWeight;
    }

    public void setRelativeBandwidthWeight(int relativeBandwidthWeight) {
        this.relativeBandwidthWeight = relativeBandwidthWeight;
    }

    public double getMaxBandwidth() {
        return maxBandwidth;
    }

    public void setMaxBandwidth(double maxBandwidth) {
        this.maxBandwidth = maxBandwidth;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }
}
