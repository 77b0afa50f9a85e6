/*
 * Persists one encrypted value together with the encryption method that produced it, and returns
 * the plaintext on demand. Writes pass through the method's encrypt and reads through its decrypt,
 * so only encryptedData and the method reference are stored in the table. When no method is set,
 * getEncryptionMethod looks one up through the EncryptionDAO singleton for the current category,
 * and that category itself falls back to DEFAULT. Because the category is transient, a loaded row
 * keeps its eagerly joined method but reports DEFAULT as its category.
 */
package com.selnenia.pg.orion.security.encryption.entity;

import com.selnenia.pg.orion.security.encryption.EncryptionDAO;
import com.selnenia.pg.orion.security.encryption.IEncryptedString;
import com.selnenia.pg.orion.security.model.EncryptionCategory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "encryptedstring")
public class EncryptedString implements IEncryptedString {
	@Id
	@GeneratedValue(generator = "pg-uuid")
	@GenericGenerator(name = "pg-uuid", strategy = "uuid")
	@Column(name = "id", insertable = true, updatable = false, nullable = false, unique = true)
	private String id;
	@Transient
	private EncryptionCategory category;
	
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "encryptionmethodid", referencedColumnName = "id")
	private EncryptionMethod method;
	
	@Type(type = "org.hibernate.type.StringType")
	@Column(name = "encrypteddata")
	private String encryptedData;
	
	public EncryptedString() {
	}

	public EncryptedString(String value) {
		// value is plaintext
		this.encryptedData = this.getEncryptionMethod().encrypt(value);
	}
	
	public EncryptedString(EncryptionCategory category, String plaintextValue) {
		// The method is resolved from the given category before the field is set. The private
		// overload takes the category directly, so swapping these two lines would not change the
		// outcome.
		this.setEncryptionMethod(category);
		this.category = category;
		this.encryptedData = this.getEncryptionMethod().encrypt(plaintextValue);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getString() {
		if (null == this.encryptedData) {
			return null;
		}
		// Decrypts with the method stored for this row, not with a fresh lookup by category.
		return this.getEncryptionMethod().decrypt(this.encryptedData);
	}

	public void setString(String value) {
		// plaintext value is encrypted with the current encryption method
		this.encryptedData = this.getEncryptionMethod().encrypt(value);
	}

    public EncryptionCategory getEncryptionCategory() {
    	if (null == this.category) {
    		this.setEncryptionCategory(EncryptionCategory.DEFAULT);
    	}
		return this.category;
	}

	public void setEncryptionCategory(EncryptionCategory category) {
		this.category = category;
	}
	
	 public EncryptionMethod getEncryptionMethod() {
	    	if (null == this.method) {
	    		this.setEncryptionMethod(this.getEncryptionCategory());
	    	}
			return this.method;
	 }

	public void setEncryptionMethod(EncryptionMethod method) {
		this.method = method;
	}
	
	/**
	 * This overload takes a category rather than a method. It resolves the method through
	 * EncryptionDAO and then stores it through the public setter.
	 */
	private void setEncryptionMethod(EncryptionCategory encryptionCategory) {
		EncryptionMethod encryptionMethod = null;
		encryptionMethod = EncryptionDAO.getInstance().getEncryptionMethod(encryptionCategory);
		this.setEncryptionMethod(encryptionMethod);
	}
}
