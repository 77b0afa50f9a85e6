/*
 * Holds one partition entry read from JSON by Jackson. Each field binds to the JSON key of the
 * same name, keys the class does not know are dropped on read, and null fields are left out on
 * write. Only plain getters and setters surround the fields, with no checks or conversion.
 */
package com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ansible;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnsiblePartition {

    /**
     * Size, sectors and start are held as text, so callers that need numbers must parse them
     * themselves.
     */
    @JsonProperty
    private String size;

    @JsonProperty
    private String uuid;

    @JsonProperty
    private String sectors;

    @JsonProperty
    private String start;

    /**
     * Unlike the other fields this is a primitive, so a missing key leaves 0 and the NON_NULL rule
     * never omits it when written.
     */
    @JsonProperty
    private int sectorsize;

    /**
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * @param size the size to set
     */
    public void setSize(String size) {
        this.size = size;
    }

    /**
     * @return the uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @param uuid the uuid to set
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * @return the sectors
     */
    public String getSectors() {
        return sectors;
    }

    /**
     * @param sectors the sectors to set
     */
    public void setSectors(String sectors) {
        this.sectors = sectors;
    }

    /**
     * @return the start
     */
    public String getStart() {
        return start;
    }

    /**
     * @param start the start to set
     */
    public void setStart(String start) {
        this.start = start;
    }

    /**
     * @return the sectorsize
     */
    public int getSectorsize() {
        return sectorsize;
    }

    /**
     * @param sectorsize the sectorsize to set
     */
    public void setSectorsize(int sectorsize) {
        this.sectorsize = sectorsize;
    }

}
