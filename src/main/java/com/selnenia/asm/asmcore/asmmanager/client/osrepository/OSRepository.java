package com.selnenia.asm.asmcore.asmmanager.client.osrepository;

import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareRepository;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * An operating system repository of the manager: an image that the servers of a service are
 * installed from, known by its name and by the name the installer serves it under (razor name), of
 * an image type (such as vmware_esxi or redhat7). Its image is copied from the source path, an HTTP
 * URL ({@code http://host/dir/image.iso}), a CIFS share path ({@code //host/share/dir/image.iso},
 * with a user name and password) or an NFS share path ({@code host:/export/dir/image.iso}); the
 * repository type says which ({@value #REPO_TYPE_HTTP}, {@value #REPO_TYPE_CIFS},
 * {@value #REPO_TYPE_NFS}) and the state how far the copy went. A password is only read, never
 * returned. One that came with a release bundle (its rcm path is the image of the bundle) is a
 * default repository, obsolete once a newer default one of its image type came; in use when a
 * service template or deployment installs it.
 */
@XmlRootElement(name = "OSRepository")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OSRepository {

    public static final String REPO_TYPE_HTTP = "HTTP";
    public static final String REPO_TYPE_CIFS = "CIFS";
    public static final String REPO_TYPE_NFS = "NFS";

    /** The image is being copied from its source. */
    public static final String STATE_COPYING = "copying";
    /** The image is in place. */
    public static final String STATE_AVAILABLE = "available";
    /** The image is not copied yet. */
    public static final String STATE_PENDING = "pending";
    /** The last copy of the image failed. */
    public static final String STATE_ERRORS = "errors";

    private String id;
    private String name;
    private String razorName;
    private String imageType;
    private String repoType;
    private String sourcePath;
    private String username;
    private String password;
    private String state;
    private String rcmPath;
    private boolean inUse;
    private boolean defaultRepository;
    private boolean obsolete;
    /** The firmware repository whose package brought the image, for a default repository. */
    @XmlTransient
    @JsonIgnore
    private FirmwareRepository firmwareRepository;
    private String createdBy;
    private Date createdDate;
    private String updatedBy;
    private Date updatedDate;

    /** Whether the request came from the REST interface (set by the controller, never read from a body). */
    @XmlTransient
    @JsonIgnore
    private boolean fromWeb;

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

    public String getRazorName() {
        return razorName;
    }

    public void setRazorName(String razorName) {
        this.razorName = razorName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getRepoType() {
        return repoType;
    }

    public void setRepoType(String repoType) {
        this.repoType = repoType;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRcmPath() {
        return rcmPath;
    }

    public void setRcmPath(String rcmPath) {
        this.rcmPath = rcmPath;
    }

    public boolean isInUse() {
        return inUse;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public boolean isDefaultRepository() {
        return defaultRepository;
    }

    public void setDefaultRepository(boolean defaultRepository) {
        this.defaultRepository = defaultRepository;
    }

    public boolean isObsolete() {
        return obsolete;
    }

    public void setObsolete(boolean obsolete) {
        this.obsolete = obsolete;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public boolean isFromWeb() {
        return fromWeb;
    }

    public void setFromWeb(boolean fromWeb) {
        this.fromWeb = fromWeb;
    }

    public FirmwareRepository getFirmwareRepository() {
        return firmwareRepository;
    }

    public void setFirmwareRepository(FirmwareRepository firmwareRepository) {
        this.firmwareRepository = firmwareRepository;
    }
}
