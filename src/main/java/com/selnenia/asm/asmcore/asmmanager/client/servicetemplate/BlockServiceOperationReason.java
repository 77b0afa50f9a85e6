/*
 * Holds one blocking reason: a localizable message plus the IDs of the resources it affects, bound
 * to XML by JAXB and compared by value. BlockServiceOperations stores these per blocking constant
 * and turns their messages into error messages.
 */
package com.selnenia.asm.asmcore.asmmanager.client.servicetemplate;

import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the private fields directly, and propOrder writes reason
 * before affectedResources.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"reason", "affectedResources"})
@XmlRootElement(name = "BlockServiceOperationReason")
public class BlockServiceOperationReason implements Serializable {
    public BlockServiceOperationReason() {
    }

    // The list is kept by reference, not copied, so later changes the caller makes to it show
    // through here.
    public BlockServiceOperationReason(final ResourceBundleLocalizableMessage reason, final List<String> affectedResources) {
        this.reason = reason;
        this.affectedResources = affectedResources;
    }

    public ResourceBundleLocalizableMessage getReason() {
        return reason;
    }

    public void setReason(final ResourceBundleLocalizableMessage reason) {
        this.reason = reason;
    }

    public List<String> getAffectedResources() {
        return affectedResources;
    }

    public void setAffectedResources(final List<String> affectedResources) {
        this.affectedResources = affectedResources;
    }

    private ResourceBundleLocalizableMessage reason;

    private List<String> affectedResources;  // Array of Resource IDs that are impacted due to this reason

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockServiceOperationReason)) return false;
        final BlockServiceOperationReason that = (BlockServiceOperationReason) o;
        // Objects.equals tolerates null fields, and list comparison is order-sensitive, so the
        // same IDs in a different order are unequal.
        return Objects.equals(getReason(), that.getReason()) &&
                Objects.equals(getAffectedResources(), that.getAffectedResources());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getReason(), getAffectedResources());
    }
}
