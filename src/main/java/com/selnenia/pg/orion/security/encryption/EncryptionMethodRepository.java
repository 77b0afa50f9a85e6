/*
 * Spring Data CRUD repository for EncryptionMethod entities, keyed by a Long id, which
 * EncryptionDAO uses to save methods and to check for the seeded method.
 */
package com.selnenia.pg.orion.security.encryption;

import com.selnenia.pg.orion.security.encryption.entity.EncryptionMethod;

import org.springframework.data.repository.CrudRepository;

public interface EncryptionMethodRepository extends CrudRepository<EncryptionMethod, Long>
{
}
