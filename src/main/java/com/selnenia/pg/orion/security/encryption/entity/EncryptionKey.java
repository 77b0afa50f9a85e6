/*
 * Abstract base for stored key material, mapped with JPA's default single-table inheritance so
 * every subclass shares the encryptionkey table. Each row keeps its key as text in the bytes
 * column. Each subclass's getKeyBytes decides how that text becomes the raw key bytes that
 * encryption methods use.
 */
package com.selnenia.pg.orion.security.encryption.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "encryptionkey")
@Inheritance
public abstract class EncryptionKey {
	@Id
	@GeneratedValue(generator = "pg-uuid")
	@GenericGenerator(name = "pg-uuid", strategy = "uuid")
	@Column(name = "id", insertable = true, updatable = false, nullable = false, unique = true)
	private String id;

	@Type(type = "org.hibernate.type.StringType")
	@Column(name = "bytes")
	protected String bytes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public abstract byte[] getKeyBytes();
}
