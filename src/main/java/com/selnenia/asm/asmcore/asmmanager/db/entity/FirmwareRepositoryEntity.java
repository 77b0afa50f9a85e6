/*
 * Maps one repository row together with two child collections. Each SoftwareComponentEntity and
 * SoftwareBundleEntity points back through its own firmwareRepositoryEntity field, which owns the
 * link (mappedBy), so adding to or removing from the sets here alone changes nothing in the
 * database. Hibernate fills both sets whenever the repository is loaded, in the order their
 * @OrderBy gives. The scalar columns are plain accessor pairs. getSimpleFirmwareRepository is the
 * one method with logic: it copies most of them into a FirmwareRepository, with counts in place of
 * the collections.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareRepository;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.RepositoryState;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.RepositoryStatus;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.Signature;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.GenericGenerator;

/**
 * A firmware repository (compliance file) of the manager (table firmware_repository): its name,
 * which carries its version (for example "Repository 3.6.1"), whether it is the default one and
 * whether its catalog was signed (or allowed unsigned: signatureVerified); where its catalog comes
 * from (sourceLocation, with the share's username and the id of its encrypted password), where it
 * was downloaded to (diskLocation, filename) and where its packages are (baseLocation); its state
 * and download progress; and the components (SoftwareComponentEntity) and bundles
 * (SoftwareBundleEntity) of its catalog, loaded with the repository.
 */
@Entity
@Table(name = "firmware_repository")
public class FirmwareRepositoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Hibernate's uuid generator fills this when a new row is persisted; setId can overwrite it
     * before or after that.
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "is_default", nullable = false)
    private boolean isDefault;

    /**
     * Like state and downloadStatus below, stored by enum constant name, so renaming a Signature,
     * RepositoryState or RepositoryStatus constant leaves existing rows with a name the enum no
     * longer has.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "signature")
    private Signature signature;

    @Enumerated(EnumType.STRING)
    @Column(name = "state")
    private RepositoryState state;

    @Enumerated(EnumType.STRING)
    @Column(name = "download_status")
    private RepositoryStatus downloadStatus;

    /**
     * Non-null, so a name must be set before the first save. The separate version column below is
     * set on its own and is not derived from the name here.
     */
    @Column(name = "name", nullable = false)
    private String name;

    /**
     * Location columns are sized for 1024 characters, against the default of 255 for unsized ones
     * such as filename.
     */
    @Column(name = "source_location", length = 1024)
    private String sourceLocation;

    @Column(name = "source_type")
    private String sourceType;

    @Column(name = "disk_location", length = 1024)
    private String diskLocation;

    @Column(name = "filename")
    private String filename;

    @Column(name = "username")
    private String username;

    /**
     * Per the class comment, this holds the id of the share's encrypted password;
     * getSimpleFirmwareRepository does not copy it out.
     */
    @Column(name = "password")
    private String password;

    @Column(name = "base_location", length = 1024)
    private String baseLocation;

    @Column(name = "version")
    private String version;

    /**
     * Both progress columns are non-null ints that start at 0 for a new entity; no range is
     * checked on set.
     */
    @Column(name = "download_progress", nullable = false)
    private int downloadProgress;

    @Column(name = "extract_progress", nullable = false)
    private int extractProgress;

    /**
     * A boxed Long, so unlike the progress ints it can be null, and the copy in
     * getSimpleFirmwareRepository passes null on as it is.
     */
    @Column(name = "file_size")
    private Long fileSizeInGigabytes;

    @Column(name = "embedded", nullable = false)
    private boolean embedded;

    @Column(name = "signature_verified", nullable = false)
    private boolean signatureVerified;

    /**
     * Not copied by getSimpleFirmwareRepository, so callers of that copy cannot see it.
     */
    @Column(name = "signed_key_base_location", length = 1024)
    private String signedKeyBaseLocation;

    /**
     * The created and updated columns are filled only through their setters; nothing in this class
     * sets them on save.
     */
    @Column(name = "created_date")
    private Date createdDate;

    @Column(name = "created_by")
    private String createdBy;

    @Column(name = "updated_date")
    private Date updatedDate;

    @Column(name = "updated_by")
    private String updatedBy;

    /**
     * Loaded eagerly with one extra SELECT per repository rather than a join. The LinkedHashSet
     * keeps the componentId order the query returns, so iteration follows that order.
     */
    @OneToMany(mappedBy = "firmwareRepositoryEntity", fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @OrderBy("componentId")
    private Set<SoftwareComponentEntity> softwareComponents = new LinkedHashSet<>();

    /**
     * Same loading as the components, but ordered by bundle name.
     */
    @OneToMany(mappedBy = "firmwareRepositoryEntity", fetch = FetchType.EAGER)
    @Fetch(FetchMode.SELECT)
    @OrderBy("name")
    private Set<SoftwareBundleEntity> softwareBundles = new LinkedHashSet<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Signature getSignature() {
        return signature;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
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

    public int getDownloadProgress() {
        return downloadProgress;
    }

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

    public boolean isEmbedded() {
        return embedded;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public boolean isSignatureVerified() {
        return signatureVerified;
    }

    public void setSignatureVerified(boolean signatureVerified) {
        this.signatureVerified = signatureVerified;
    }

    public String getSignedKeyBaseLocation() {
        return signedKeyBaseLocation;
    }

    public void setSignedKeyBaseLocation(String signedKeyBaseLocation) {
        this.signedKeyBaseLocation = signedKeyBaseLocation;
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
     * @return the components the repository offers, by component id
     */
    public Set<SoftwareComponentEntity> getSoftwareComponents() {
        return softwareComponents;
    }

    public void setSoftwareComponents(Set<SoftwareComponentEntity> softwareComponents) {
        this.softwareComponents = softwareComponents;
    }

    public Set<SoftwareBundleEntity> getSoftwareBundles() {
        return softwareBundles;
    }

    public void setSoftwareBundles(Set<SoftwareBundleEntity> softwareBundles) {
        this.softwareBundles = softwareBundles;
    }

    /**
     * @return the repository without its components and bundles: id, name, source, state,
     *         version and signature
     */
    public FirmwareRepository getSimpleFirmwareRepository() {
        // Builds a new FirmwareRepository on each call from the fields as they stand now.
        FirmwareRepository repository = new FirmwareRepository();
        repository.setId(id);
        repository.setName(name);
        repository.setSourceLocation(sourceLocation);
        repository.setSourceType(sourceType);
        repository.setDiskLocation(diskLocation);
        repository.setFilename(filename);
        // Username is copied but password is not; signedKeyBaseLocation is left out as well.
        repository.setUsername(username);
        repository.setBaseLocation(baseLocation);
        repository.setVersion(version);
        repository.setState(state);
        repository.setDownloadStatus(downloadStatus);
        repository.setDownloadProgress(downloadProgress);
        repository.setExtractProgress(extractProgress);
        repository.setFileSizeInGigabytes(fileSizeInGigabytes);
        // The entity's isDefault flag goes to the transfer object's defaultCatalog property.
        repository.setDefaultCatalog(isDefault);
        repository.setEmbedded(embedded);
        repository.setSignature(signature);
        repository.setSignatureVerified(signatureVerified);
        // Only the sizes of the two sets are passed on. Both must be non-null here, since size()
        // is called on each; a repository loaded with three bundles and forty components gives 3
        // and 40.
        repository.setBundleCount(softwareBundles.size());
        repository.setComponentCount(softwareComponents.size());
        repository.setCreatedDate(createdDate);
        repository.setCreatedBy(createdBy);
        repository.setUpdatedDate(updatedDate);
        repository.setUpdatedBy(updatedBy);
        return repository;
    }
}
