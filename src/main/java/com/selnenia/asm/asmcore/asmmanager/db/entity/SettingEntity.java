/*
 * Maps a named setting to one row of the setting table, with its value kept as a string. Callers
 * set the name and value, the provider assigns the id on persist, and getId returns null before
 * that.
 */
package com.selnenia.asm.asmcore.asmmanager.db.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A named setting of the manager (table setting); names are unique.
 */
@Entity
@Table(name = "setting")
public class SettingEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    /**
     * The name column is unique, so saving a second setting with a name already stored breaks that
     * constraint on flush.
     */
    @Column(name = "name", nullable = false, unique = true)
    private String name;

    /**
     * Values longer than 4096 characters do not fit the column.
     */
    @Column(name = "value", length = 4096)
    private String value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
