/*
 * Spring Data CRUD repository that persists EncryptedString entities keyed by a String id, with no
 * extra queries.
 */
package com.selnenia.pg.orion.security.encryption;

import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;

import org.springframework.data.repository.CrudRepository;

public interface EncryptedStringRepository extends CrudRepository<EncryptedString, String>
{
}
