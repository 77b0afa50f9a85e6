/*
 * Spring Data JPA repository for the rows that map an EncryptionCategory to an encryption method.
 */
package com.selnenia.pg.orion.security.encryption;

import com.selnenia.pg.orion.security.encryption.entity.EncryptionCategoryMapping;
import com.selnenia.pg.orion.security.model.EncryptionCategory;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EncryptionCategoryRepository extends JpaRepository<EncryptionCategoryMapping, Long>
{
    /**
     * Spring Data derives this query from the method name; it returns null when no row matches,
     * and getEncryptionMethod turns that null into an exception.
     */
    EncryptionCategoryMapping findByCategory(EncryptionCategory category);
}
