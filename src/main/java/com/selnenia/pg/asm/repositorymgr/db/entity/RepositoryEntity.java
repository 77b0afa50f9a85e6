package com.selnenia.pg.asm.repositorymgr.db.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A firmware repository: one row of the repository table, naming where its catalog lies (a URL,
 * or a path on this machine). The catalog's update packages lie at paths relative to it.
 */
@Entity
@Table(name = "repository")
public class RepositoryEntity {

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name", nullable = false)
    private String name;

    @Column(name = "source_location", nullable = false, length = 2048)
    private String sourceLocation;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The location of the repository's catalog file. */
    public String getSourceLocation() {
        return sourceLocation;
    }

    @Override
    public String toString() {
        return "RepositoryEntity{id=" + id + ", name=" + name + ", sourceLocation=" + sourceLocation + "}";
    }
}
