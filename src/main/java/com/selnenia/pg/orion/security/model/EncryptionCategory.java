package com.selnenia.pg.orion.security.model;

public enum EncryptionCategory {
    // DEFAULT is used if the category has not been set explicitly
	DEFAULT,
	AES_BASE64_UNENCODEDDBKEY
}
