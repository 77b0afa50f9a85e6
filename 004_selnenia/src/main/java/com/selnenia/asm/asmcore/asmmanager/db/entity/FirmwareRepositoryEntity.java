package com.selnenia.asm.asmcore.asmmanager.db.entity;

import com.selnenia.asm.asmcore.asmmanager.client.firmware.Signature;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * A firmware repository (compliance file) of the manager (table firmware_repository): its name,
 * which carries its version (for example "Repository 3.6.1"), whether it is the default one and
 * whether its catalog was signed; and the components it offers (FirmwareRepositoryComponentEntity),
 * loaded with the repository.
 */
@Entity
@Table(name = "firmware_repository")
public class FirmwareRepositoryEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(name = "id", length = 64)
    private String id;

    @Column(name = "name", nullable = false)
    private String name;

    @Column(name = "is_default", nullable = false)
    private boolean isDefault;

    @Enumerated(EnumType.STRING)
    @Column(name = "signature")
    private Signature signature;

    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "firmware_repository_id", insertable = false, updatable = false)
    @OrderBy("componentId")
    private Set<FirmwareRepositoryComponentEntity> components = new LinkedHashSet<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public Signature getSignature() {
        return signature;
    }

    /**
     * @return the components the repository offers, by component id
     */
    public Set<FirmwareRepositoryComponentEntity> getComponents() {
        return components;
    }
}
