/*
 * Carries a device reference's ref id and ref type as a value that can be serialized. It is filled
 * either by copying another IDeviceRef or by JAXB, which writes the fields directly because there
 * are no setters. Equality and hashing both use the same two fields.
 */
package com.selnenia.pg.jraf.client.profmgr;

import com.selnenia.pg.jraf.api.ref.IDeviceRef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JrafDeviceRef is used in REST serialization calls. It marshalls / unmarshalls an IDeviceRef.
 */
@XmlRootElement(name = "DeviceRef")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceRefType", propOrder = {"refId", "refType"})
public class JrafDeviceRef implements IDeviceRef {

    private String refId;

    private String refType;

    /**
     * no-arg constructor - required for serialization.
     */
    public JrafDeviceRef() {
    }

    /**
     * Copies the given device reference.
     */
    public JrafDeviceRef(IDeviceRef deviceRef) {
        // The values are taken once, at construction; later changes to the source reference are
        // not seen here.
        this.refId = deviceRef.getRefId();
        this.refType = deviceRef.getRefType();
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public String getRefType() {
        return refType;
    }

    /**
     * Two device references are equal when their ref id and ref type are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only another JrafDeviceRef can be equal; a different IDeviceRef implementation with the
        // same id and type is not.
        if (!(o instanceof JrafDeviceRef))
            return false;

        JrafDeviceRef that = (JrafDeviceRef) o;

        // The check handles null, so two null ref ids count as equal.
        if (refId != null ? !refId.equals(that.refId) : that.refId != null)
            return false;
        if (refType != null ? !refType.equals(that.refType) : that.refType != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal refs hash alike; with both
        // fields null the hash is 0.
        int result = refId != null ? refId.hashCode() : 0;
        result = 31 * result + (refType != null ? refType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(refId=" + refId + ",refType=" + refType + ")";
    }
}
