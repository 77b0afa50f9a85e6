/*
 * Maps the orion_version table, whose db_version column is also the primary key and cannot be
 * changed once inserted, because updatable is false.
 */
package com.selnenia.pg.orion.security.encryption.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "orion_version")
public class OrionVersion {
	@Id
	@Column(name="db_version",insertable=true,updatable=false,nullable=false,unique=true)
	private String db_version;
	
	public String getDb_version() {
		return db_version;
	}
	
	public void setDb_version(String db_version) {
		this.db_version = db_version;
	}


}
