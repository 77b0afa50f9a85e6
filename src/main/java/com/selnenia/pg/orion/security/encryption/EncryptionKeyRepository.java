/*
 * Spring Data CRUD repository for EncryptionKey entities, keyed by a String id.
 */
package com.selnenia.pg.orion.security.encryption;

import com.selnenia.pg.orion.security.encryption.entity.EncryptionKey;

import org.springframework.data.repository.CrudRepository;

public interface EncryptionKeyRepository extends CrudRepository<EncryptionKey, String>
{
}
