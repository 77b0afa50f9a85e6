package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * An operating system repository of the manager (table os_repository): an image the servers of a
 * service are installed from, known by its name and by the name the installer serves it under
 * (razor name), of an image type (such as vmware_esxi or redhat7); a repository of a compliance
 * file has the path of that file.
 */
@Entity
@Table(name = "os_repository")
public class OSRepositoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name", nullable = false)
    private String name;

    @Column(name = "razor_name")
    private String razorName;

    @Column(name = "image_type")
    private String imageType;

    @Column(name = "rcm_path")
    private String rcmPath;

    public String getId() {
        return id;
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

    public String getRcmPath() {
        return rcmPath;
    }

    public void setRcmPath(String rcmPath) {
        this.rcmPath = rcmPath;
    }
}
