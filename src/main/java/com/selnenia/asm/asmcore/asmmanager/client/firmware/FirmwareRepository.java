/*
 * Carries one firmware repository as XML through JAXB, which reads fields directly (FIELD access),
 * and as JSON through Jackson, with unknown keys ignored. It is a plain holder: every setter
 * stores its argument and every getter returns it, with no checks, copies or derived values. The
 * counts, progress values and flags are primitives that default to zero or false. The related sets
 * and the compliance map stay null until a caller fills them. No equals or hashCode is declared,
 * so two instances compare by identity.
 */
package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.osrepository.OSRepository;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A firmware repository (compliance file): where its catalog comes from (sourceLocation, with the
 * share's username and password), where it was downloaded to, its state and download progress,
 * whether its catalog was signed or allowed unsigned, and, as the caller asks, its bundles and
 * components, the deployments and templates using it, its OS repositories and the compliance of
 * the devices with it (device ref id to compliance).
 */
@XmlRootElement(name = "FirmwareRepository")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class FirmwareRepository implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String sourceLocation;
    private String sourceType;
    private String diskLocation;
    private String filename;
    private String username;
    private String password;
    private String baseLocation;
    private String version;
    /**
     * Held apart from downloadStatus; nothing here keeps the two consistent.
     */
    private RepositoryState state;
    private RepositoryStatus downloadStatus;
    /**
     * Primitive ints, so this and extractProgress read 0 until set, rather than null.
     */
    private int downloadProgress;
    private int extractProgress;
    /**
     * Boxed, unlike the progress fields, so it can stay null.
     */
    private Long fileSizeInGigabytes;
    /**
     * Primitive flags: never null and false until set.
     */
    private boolean defaultCatalog;
    private boolean embedded;
    /**
     * Held separately from signatureVerified; setting one does not change the other.
     */
    private Signature signature;
    private boolean signatureVerified;
    /**
     * Counts are stored on their own and are not computed from softwareBundles or
     * softwareComponents, so they can carry values while those sets are null.
     */
    private int bundleCount;
    private int componentCount;
    /**
     * Date objects are stored and returned by reference, so a caller that changes a returned Date
     * also changes this repository's date.
     */
    private Date createdDate;
    private String createdBy;
    private Date updatedDate;
    private String updatedBy;
    /**
     * These four sets and the deviceCompliance map below are null until set, so callers must check
     * before iterating.
     */
    private Set<SoftwareBundle> softwareBundles;
    private Set<SoftwareComponent> softwareComponents;
    private Set<Deployment> deployments;
    private Set<ServiceTemplate> templates;
    private Set<OSRepository> osRepositories;
    private Map<String, String> deviceCompliance;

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

    public String getSourceLocation() {
        return sourceLocation;
    }

    public void setSourceLocation(String sourceLocation) {
        this.sourceLocation = sourceLocation;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDiskLocation() {
        return diskLocation;
    }

    public void setDiskLocation(String diskLocation) {
        this.diskLocation = diskLocation;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBaseLocation() {
        return baseLocation;
    }

    public void setBaseLocation(String baseLocation) {
        this.baseLocation = baseLocation;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public RepositoryState getState() {
        return state;
    }

    public void setState(RepositoryState state) {
        this.state = state;
    }

    public RepositoryStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(RepositoryStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    /**
     * No range check is made: any int, including a negative one, is stored as given.
     */
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getExtractProgress() {
        return extractProgress;
    }

    public void setExtractProgress(int extractProgress) {
        this.extractProgress = extractProgress;
    }

    public Long getFileSizeInGigabytes() {
        return fileSizeInGigabytes;
    }

    public void setFileSizeInGigabytes(Long fileSizeInGigabytes) {
        this.fileSizeInGigabytes = fileSizeInGigabytes;
    }

    public boolean isDefaultCatalog() {
        return defaultCatalog;
    }

    public void setDefaultCatalog(boolean defaultCatalog) {
        this.defaultCatalog = defaultCatalog;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public Signature getSignature() {
        return signature;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    public boolean isSignatureVerified() {
        return signatureVerified;
    }

    public void setSignatureVerified(boolean signatureVerified) {
        this.signatureVerified = signatureVerified;
    }

    public int getBundleCount() {
        return bundleCount;
    }

    public void setBundleCount(int bundleCount) {
        this.bundleCount = bundleCount;
    }

    public int getComponentCount() {
        return componentCount;
    }

    public void setComponentCount(int componentCount) {
        this.componentCount = componentCount;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Returns the stored set itself, so adding to it changes this repository.
     */
    public Set<SoftwareBundle> getSoftwareBundles() {
        return softwareBundles;
    }

    public void setSoftwareBundles(Set<SoftwareBundle> softwareBundles) {
        this.softwareBundles = softwareBundles;
    }

    public Set<SoftwareComponent> getSoftwareComponents() {
        return softwareComponents;
    }

    public void setSoftwareComponents(Set<SoftwareComponent> softwareComponents) {
        this.softwareComponents = softwareComponents;
    }

    public Set<Deployment> getDeployments() {
        return deployments;
    }

    public void setDeployments(Set<Deployment> deployments) {
        this.deployments = deployments;
    }

    public Set<ServiceTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(Set<ServiceTemplate> templates) {
        this.templates = templates;
    }

    public Set<OSRepository> getOsRepositories() {
        return osRepositories;
    }

    public void setOsRepositories(Set<OSRepository> osRepositories) {
        this.osRepositories = osRepositories;
    }

    /**
     * Returns the stored map itself; it may be null when compliance was not filled in.
     */
    public Map<String, String> getDeviceCompliance() {
        return deviceCompliance;
    }

    /**
     * Stores the caller's map without copying, so later changes to it show here.
     */
    public void setDeviceCompliance(Map<String, String> deviceCompliance) {
        this.deviceCompliance = deviceCompliance;
    }
}
