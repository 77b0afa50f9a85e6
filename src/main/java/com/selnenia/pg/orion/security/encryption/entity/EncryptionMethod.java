/*
 * Abstract base for encryption algorithms stored in the encryptionmethod table with single-table
 * inheritance; subclasses supply encrypt and decrypt. The key is joined eagerly through key_id and
 * kept protected so subclasses can read it directly. The id is a primitive long from a sequence,
 * so it reads 0 until the row is persisted.
 */
package com.selnenia.pg.orion.security.encryption.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "encryptionmethod")
@Inheritance
public abstract class EncryptionMethod {
	@Id
	@SequenceGenerator(name="idGenerator", sequenceName="orion_seq_encmthd_id", allocationSize=1)
	@GeneratedValue(generator="idGenerator")
	@Column(name = "id", insertable = true, updatable = false, nullable = false, unique = true)
	private long id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "key_id", referencedColumnName = "id")
	protected EncryptionKey key;

	public long getId() {
		return id;
	}
	
	public abstract String encrypt(String plainText);

	public abstract String decrypt(String secretText);
}
