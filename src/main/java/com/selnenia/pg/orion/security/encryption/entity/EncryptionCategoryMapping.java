/*
 * Maps an EncryptionCategory, stored by its enum name, to the EncryptionMethod used for it; the
 * method is joined eagerly, so it is available as soon as the row loads. The id comes from a
 * sequence with allocation size 1, so each insert draws one value. Neither the id nor updateDate
 * has a setter; the persistence provider fills both.
 */
package com.selnenia.pg.orion.security.encryption.entity;

import com.selnenia.pg.orion.security.model.EncryptionCategory;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "encryptioncategory")
public class EncryptionCategoryMapping {
	@Id
	@SequenceGenerator(name="idGenerator", sequenceName="orion_seq_enccat_id", allocationSize=1)
	@GeneratedValue(generator="idGenerator")
	@Column(name = "id", insertable = true, updatable = false, nullable = false, unique = true)
	private Long id;

	@Column(name = "category")
	@Enumerated(EnumType.STRING)
	private EncryptionCategory category;

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "encryptionMethodId", referencedColumnName = "id")
	private EncryptionMethod method;

	/**
	 * Acts as the optimistic-locking version, so an update carrying a stale timestamp fails.
	 */
	@Version
	private Timestamp updateDate;

	public Long getId() {
		return id;
	}

	public EncryptionCategory getEncryptionCategory() {
		return category;
	}

	public void setEncryptionCategory(EncryptionCategory encryptionCateogry) {
		this.category = encryptionCateogry;
	}

	public EncryptionMethod getMethod() {
		return method;
	}

	public void setMethod(EncryptionMethod encryptionMethod) {
		this.method = encryptionMethod;
	}

	public Timestamp getUpdateDate() {
		// Returns a copy, so callers cannot alter the version stamp held by the entity.
		return null == updateDate? null : (Timestamp) updateDate.clone();
	}
}
