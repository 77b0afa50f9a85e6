/*
 * Carries one acceleration pool read by Jackson from storage-system facts. Unknown keys are
 * ignored on read and, through NON_NULL, null fields are left out on write. All five fields take
 * part in equals and hashCode, so pools with the same id but a different name or media type
 * compare unequal.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Objects;

/**
 * An acceleration pool of a protection domain of a storage system.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AccelerationPool {
    private String id;
    private String name;
    /**
     * Refers to the owning protection domain by id only; no domain object is held here.
     */
    private String protectionDomainId;
    private String mediaType;
    /**
     * Primitive, so NON_NULL never drops it from written JSON, and it stays false when the key is
     * missing on read.
     */
    private boolean rfcache;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtectionDomainId() {
        return protectionDomainId;
    }

    public void setProtectionDomainId(String protectionDomainId) {
        this.protectionDomainId = protectionDomainId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * @return whether the devices of the pool serve as a read flash cache (rather than accelerating
     *         fine granularity storage pools)
     */
    public boolean isRfcache() {
        return rfcache;
    }

    public void setRfcache(boolean rfcache) {
        this.rfcache = rfcache;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so no separate null check is needed; a subclass with the
        // same values still compares equal from this side.
        if (!(o instanceof AccelerationPool)) {
            return false;
        }
        AccelerationPool that = (AccelerationPool) o;
        return Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(protectionDomainId, that.protectionDomainId)
                && Objects.equals(mediaType, that.mediaType)
                && rfcache == that.rfcache;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal pools give equal hash codes as set members and map keys.
        return Objects.hash(id, name, protectionDomainId, mediaType, rfcache);
    }

    @Override
    public String toString() {
        return "AccelerationPool{id=" + id + ", name=" + name + ", protectionDomainId=" + protectionDomainId + ", mediaType=" + mediaType + ", rfcache=" + rfcache + "}";
    }
}
