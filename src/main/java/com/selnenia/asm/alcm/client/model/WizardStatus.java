/*
 * Tracks progress of the initial setup wizard as Boolean flags plus a sequence id and a self link.
 * Field access means JAXB takes XML names from the fields, and each flag is marshalled through
 * BooleanAdapter. JsonProperty/JsonSetter pin Jackson names for three flags so their JSON keys
 * keep the is-prefix. equals compares all nine flags, hashCode combines seven of them, and neither
 * looks at seqId or link.
 */
package com.selnenia.asm.alcm.client.model;

import com.selnenia.asm.rest.common.model.Link;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@ApiModel(value = "Initial wizard setup status", description = "Initial wizard setup status DTO")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "wizardStatus")
public class WizardStatus {

    /**
     * Written as the XML attribute id rather than a child element; ignored by equals and hashCode.
     */
    @ApiModelProperty("Sequence Id")
    @XmlAttribute(name = "id")
    private Long seqId;

    /**
     * A freshly constructed status has every flag false except showGettingStarted, which starts
     * true.
     */
    @ApiModelProperty("isSetupCompleted flag")
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean isSetupCompleted = false;

    @ApiModelProperty("showGettingStarted flag")
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean showGettingStarted = true;
    
    @ApiModelProperty("isConfigureCompleted flag")
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean isConfigureCompleted = false;
    
    /**
     * isTemplateCompleted and isNetworkCompleted have no Swagger description; equals compares them
     * but hashCode leaves them out.
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean isTemplateCompleted = false;
    
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean isNetworkCompleted = false;
    
    public Boolean getIsConfigureCompleted() {
        return isConfigureCompleted;
    }

    public void setIsConfigureCompleted(Boolean isConfigureCompleted) {
        this.isConfigureCompleted = isConfigureCompleted;
    }

    /**
     * Without this annotation Jackson would derive the key from the getter name and drop the
     * is-prefix, so clients would not find isSRSConfigured.
     */
    @JsonProperty("isSRSConfigured")
    public Boolean getSRSConfigured() {
        return isSRSConfigured;
    }

    @JsonSetter("isSRSConfigured")
    public void setSRSConfigured(Boolean SRSConfigured) {
        isSRSConfigured = SRSConfigured;
    }

    /**
     * Declared after its accessors; under field access the XML element is still named
     * isSRSConfigured.
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean isSRSConfigured = false;

    /**
     * Either SRS or Phone home configured.
     */
    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean srsOrPhoneHomeConfigured = false;

    /**
     * Set on its own: nothing in this class derives it from isSRSConfigured.
     */
    public Boolean getSrsOrPhoneHomeConfigured() {
        return srsOrPhoneHomeConfigured;
    }

    public void setSrsOrPhoneHomeConfigured(Boolean srsOrPhoneHomeConfigured) {
        this.srsOrPhoneHomeConfigured = srsOrPhoneHomeConfigured;
    }

    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean isNewRCMAvailable = false;

    @XmlJavaTypeAdapter(BooleanAdapter.class)
    private Boolean isNewApplianceVersionAvailable = false;

    /**
     * Marshalled from the field like the flags; two statuses that differ only in link still
     * compare equal.
     */
    private Link link;

    public Boolean getIsNetworkCompleted() {
        return isNetworkCompleted;
    }

    public void setIsNetworkCompleted(Boolean isNetworkCompleted) {
        this.isNetworkCompleted = isNetworkCompleted;
    }

    public Boolean getIsTemplateCompleted() {
        return isTemplateCompleted;
    }

    public void setIsTemplateCompleted(Boolean isTemplateCompleted) {
        this.isTemplateCompleted = isTemplateCompleted;
    }

    /**
     * @return the id
     */
    public Long getSeqId() {
        return seqId;
    }

    /**
     * @param id the id to set
     */
    public void setSeqId(Long id) {
        this.seqId = id;
    }

    /**
     * @return the isSetupCompleted
     */
    public Boolean getIsSetupCompleted() {
        return isSetupCompleted;
    }

    /**
     * @param isSetupCompleted the isSetupCompleted to set
     */
    public void setIsSetupCompleted(Boolean isSetupCompleted) {
        this.isSetupCompleted = isSetupCompleted;
    }
    
    public Boolean getShowGettingStarted() {
        return showGettingStarted;
    }

    public void setShowGettingStarted(Boolean showGettingStarted) {
        this.showGettingStarted = showGettingStarted;
    }

    /**
     * Gets the link to this resource.
     *
     * @return The link to this resource.
     */
    @ApiModelProperty(value = "Self Link", notes = "ignored with POST, PUT methods")
    public Link getLink() {
        return link;
    }

    /**
     * Sets the link to this resource.
     *
     * @param link The relative API link to this resource.
     */
    public void setLink(Link link) {
        this.link = link;
    }

    /**
     * Same pinning as the SRS accessors, so JSON reads and writes isNewRCMAvailable with its
     * prefix.
     */
    @JsonProperty("isNewRCMAvailable")
    public Boolean getNewRCMAvailable() {
        return isNewRCMAvailable;
    }

    @JsonSetter("isNewRCMAvailable")
    public void setNewRCMAvailable(Boolean newRCMAvailable) {
        isNewRCMAvailable = newRCMAvailable;
    }

    @JsonProperty("isNewApplianceVersionAvailable")
    public Boolean getNewApplianceVersionAvailable() {
        return isNewApplianceVersionAvailable;
    }

    @JsonSetter("isNewApplianceVersionAvailable")
    public void setNewApplianceVersionAvailable(Boolean newApplianceVersionAvailable) {
        isNewApplianceVersionAvailable = newApplianceVersionAvailable;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, and null counts as 0. With the
     * constructor defaults the result is 31 + 6×1237 + 1231 = 8684.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the first term is multiplied by prime; the rest are summed, so turning any one flag
        // from false to true lowers the hash by 6. The isSRSConfigured term sits inside the
        // isConfigureCompleted branch, so it only counts when isConfigureCompleted is non-null.
        result =
                prime * result + ((isSetupCompleted == null) ? 0 : isSetupCompleted.hashCode())
                        + ((showGettingStarted == null) ? 0 : showGettingStarted.hashCode())
                        + ((isConfigureCompleted == null) ? 0 : isConfigureCompleted.hashCode()
                                + ((isSRSConfigured == null) ? 0 : isSRSConfigured.hashCode()))
                        + ((isNewRCMAvailable == null) ? 0 : isNewRCMAvailable.hashCode())
                        + ((isNewApplianceVersionAvailable == null) ? 0 : isNewApplianceVersionAvailable.hashCode())
                        + ((srsOrPhoneHomeConfigured == null) ? 0 : srsOrPhoneHomeConfigured.hashCode());

        return result;
    }

    /**
     * The getClass comparison means an instance of a subclass never equals a WizardStatus.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WizardStatus other = (WizardStatus) obj;
        // Each flag follows the same pattern: both null match, one null fails, otherwise
        // Boolean.equals decides. The first mismatch returns false.
        if (isSetupCompleted == null) {
            if (other.isSetupCompleted != null)
                return false;
        } else if (!isSetupCompleted.equals(other.isSetupCompleted))
            return false;
        if (showGettingStarted == null) {
            if (other.showGettingStarted != null)
                return false;
        } else if (!showGettingStarted.equals(other.showGettingStarted))
            return false;
        if (isConfigureCompleted == null) {
            if (other.isConfigureCompleted != null)
                return false;
        } else if (!isConfigureCompleted.equals(other.isConfigureCompleted))
            return false;
        // Hash codes stay consistent even though these two flags are compared here but not hashed,
        // because equal objects still produce equal sums over the other seven.
        if (isNetworkCompleted == null) {
            if (other.isNetworkCompleted != null)
                return false;
        } else if (!isNetworkCompleted.equals(other.isNetworkCompleted))
            return false;
        if (isTemplateCompleted == null) {
            if (other.isTemplateCompleted != null)
                return false;
        } else if (!isTemplateCompleted.equals(other.isTemplateCompleted))
            return false;        
        if (isSRSConfigured == null) {
            if (other.isSRSConfigured != null)
                return false;
        } else if (!isSRSConfigured.equals(other.isSRSConfigured))
            return false;
        if (isNewRCMAvailable == null) {
            if (other.isNewRCMAvailable != null)
                return false;
        } else if (!isNewRCMAvailable.equals(other.isNewRCMAvailable))
            return false;
        if (isNewApplianceVersionAvailable == null) {
            if (other.isNewApplianceVersionAvailable != null)
                return false;
        } else if (!isNewApplianceVersionAvailable.equals(other.isNewApplianceVersionAvailable))
            return false;
        if (srsOrPhoneHomeConfigured == null) {
            if (other.srsOrPhoneHomeConfigured != null)
                return false;
        } else if (!srsOrPhoneHomeConfigured.equals(other.srsOrPhoneHomeConfigured))
            return false;
        // All nine flags matched; seqId and link were never consulted, so statuses with different
        // ids can be equal.
        return true;
    }
}
