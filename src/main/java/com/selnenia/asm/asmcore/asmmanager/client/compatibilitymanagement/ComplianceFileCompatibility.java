package com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A request to change to another compliance file (firmware repository), and its answer. The
 * request names the repository (preferredComplianceFile, its id, or defaultRepo) and optionally
 * the service (deploymentId) whose compliance file would change; the answer adds how compatible
 * the change is (a {@link Compatibility} label), the recommended and supported versions and the
 * signature state of the requested repository.
 */
@XmlRootElement(name = "ComplianceFileCompatibility")
@XmlType(name = "ComplianceFileCompatibility")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComplianceFileCompatibility {

    private String deploymentId;
    private String preferredComplianceFile;
    private boolean defaultRepo;
    private String compatibility;
    private List<String> recommendedVersions;
    private List<String> supportedVersions;
    private String signatue;

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public String getPreferredComplianceFile() {
        return preferredComplianceFile;
    }

    public void setPreferredComplianceFile(String preferredComplianceFile) {
        this.preferredComplianceFile = preferredComplianceFile;
    }

    public boolean isDefaultRepo() {
        return defaultRepo;
    }

    public void setDefaultRepo(boolean defaultRepo) {
        this.defaultRepo = defaultRepo;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    public List<String> getRecommendedVersions() {
        return recommendedVersions;
    }

    public void setRecommendedVersions(List<String> recommendedVersions) {
        this.recommendedVersions = recommendedVersions;
    }

    public List<String> getSupportedVersions() {
        return supportedVersions;
    }

    public void setSupportedVersions(List<String> supportedVersions) {
        this.supportedVersions = supportedVersions;
    }

    public String getSignatue() {
        return signatue;
    }

    public void setSignatue(String signatue) {
        this.signatue = signatue;
    }
}
