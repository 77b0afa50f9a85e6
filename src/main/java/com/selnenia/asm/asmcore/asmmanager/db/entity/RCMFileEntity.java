package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A compliance (RCM) file that the remote-support gateway offers the appliance (table rcm_file):
 * its name and size. The entries are dropped when the appliance leaves the gateway.
 */
@Entity
@Table(name = "rcm_file")
public class RCMFileEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "id", nullable = false, updatable = false)
    private String id;

    @Column(name = "file_name", nullable = false)
    private String fileName;

    @Column(name = "file_size")
    private Long fileSize;
}
