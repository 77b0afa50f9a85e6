/*
 * Holds one volume read by Jackson from a storage system's facts, with unknown keys skipped and
 * null fields omitted on write. Its mapped clients sit in a list of the nested MappedSdcInfo.
 * Identity is narrower than the data: equals and hashCode use only id and name, so two snapshots
 * of one volume with different sizes or mappings compare equal. toString prints five of the eight
 * fields.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.scaleio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Objects;

/**
 * A volume of a storage pool, as the facts of a storage system report it: its size, type and
 * layout, and the clients it is mapped to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Volume {

    /**
     * A client a volume is mapped to.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class MappedSdcInfo {
        /**
         * A mapping is equal to another only when both the client id and the address match.
         */
        private String sdcId;
        private String sdcIp;

        public String getSdcId() {
            return sdcId;
        }

        public void setSdcId(String sdcId) {
            this.sdcId = sdcId;
        }

        public String getSdcIp() {
            return sdcIp;
        }

        public void setSdcIp(String sdcIp) {
            this.sdcIp = sdcIp;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MappedSdcInfo)) {
                return false;
            }
            MappedSdcInfo that = (MappedSdcInfo) o;
            return Objects.equals(sdcId, that.sdcId) && Objects.equals(sdcIp, that.sdcIp);
        }

        /**
         * MappedSdcInfo declares no toString, so printing a Volume's mapping list shows the
         * default Object text for each entry.
         */
        @Override
        public int hashCode() {
            return Objects.hash(sdcId, sdcIp);
        }
    }

    private String id;
    private String name;
    /**
     * Boxed, so it is null when the key is missing and is then left out of written JSON; a volume
     * of 8 GiB reads as 8388608 (8 x 1024 x 1024).
     */
    private Long sizeInKb;
    private String volumeType;
    private String storagePoolId;
    private String dataLayout;
    private String compressionMethod;
    /**
     * Stored as given, may be null or empty, and plays no part in equals or hashCode.
     */
    private List<MappedSdcInfo> mappedSdcInfo;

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

    public Long getSizeInKb() {
        return sizeInKb;
    }

    public void setSizeInKb(Long sizeInKb) {
        this.sizeInKb = sizeInKb;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public void setVolumeType(String volumeType) {
        this.volumeType = volumeType;
    }

    public String getStoragePoolId() {
        return storagePoolId;
    }

    public void setStoragePoolId(String storagePoolId) {
        this.storagePoolId = storagePoolId;
    }

    public String getDataLayout() {
        return dataLayout;
    }

    public void setDataLayout(String dataLayout) {
        this.dataLayout = dataLayout;
    }

    public String getCompressionMethod() {
        return compressionMethod;
    }

    public void setCompressionMethod(String compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public List<MappedSdcInfo> getMappedSdcInfo() {
        return mappedSdcInfo;
    }

    public void setMappedSdcInfo(List<MappedSdcInfo> mappedSdcInfo) {
        this.mappedSdcInfo = mappedSdcInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Volume)) {
            return false;
        }
        Volume that = (Volume) o;
        // Only id and name count here, so a HashSet already holding a volume will not add a newer
        // copy with the same id and name but a different size.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        // Leaves out dataLayout, compressionMethod and mappedSdcInfo, so log lines built from it
        // do not show a volume's mappings.
        return "Volume{id=" + id + ", name=" + name + ", sizeInKb=" + sizeInKb + ", volumeType=" + volumeType
                + ", storagePoolId=" + storagePoolId + "}";
    }
}
