-- The credential and encryption store (EncryptionPersistenceConfig, EncryptionDAO, CredentialDAO).
-- Names are those the 023 entities give, unchanged (no naming strategy): unquoted, so PostgreSQL
-- keeps them in lower case. Each inheritance tree is one table told apart by its dtype column
-- (the entity name, e.g. DatabaseKey, AesEncryptionMethod, CredentialEntity).

-- Version of a store made before these scripts; DBUtil.applyFlywayMigration reads it as baseline.
CREATE TABLE orion_version (
    db_version VARCHAR(255) NOT NULL PRIMARY KEY
);

CREATE SEQUENCE orion_seq_encmthd_id START WITH 1 INCREMENT BY 1;
CREATE SEQUENCE orion_seq_enccat_id START WITH 1 INCREMENT BY 1;

CREATE TABLE encryptionkey (
    dtype VARCHAR(31) NOT NULL,
    id VARCHAR(255) NOT NULL PRIMARY KEY,
    bytes TEXT
);

CREATE TABLE encryptionmethod (
    dtype VARCHAR(31) NOT NULL,
    id BIGINT NOT NULL PRIMARY KEY,
    key_id VARCHAR(255) REFERENCES encryptionkey (id)
);

CREATE TABLE encryptioncategory (
    id BIGINT NOT NULL PRIMARY KEY,
    category VARCHAR(255) UNIQUE,
    encryptionmethodid BIGINT REFERENCES encryptionmethod (id),
    updatedate TIMESTAMP
);

CREATE TABLE encryptedstring (
    id VARCHAR(255) NOT NULL PRIMARY KEY,
    encryptionmethodid BIGINT REFERENCES encryptionmethod (id),
    encrypteddata TEXT
);

-- CredentialEntity and its subclasses; every secret is a row of encryptedstring.
CREATE TABLE credential (
    dtype VARCHAR(31) NOT NULL,
    id VARCHAR(255) NOT NULL PRIMARY KEY,
    label VARCHAR(255),
    username VARCHAR(255),
    cred_type VARCHAR(255),
    password_id VARCHAR(255) REFERENCES encryptedstring (id),
    created_by VARCHAR(255),
    created_date TIMESTAMP,
    updated_by VARCHAR(255),
    snmp_community_string_id VARCHAR(255) REFERENCES encryptedstring (id),
    snmp_username VARCHAR(255),
    md5_authentication_password_id VARCHAR(255) REFERENCES encryptedstring (id),
    des_privacy_password_id VARCHAR(255) REFERENCES encryptedstring (id)
);

CREATE INDEX credential_label_idx ON credential (label);
CREATE INDEX credential_cred_type_idx ON credential (cred_type);
