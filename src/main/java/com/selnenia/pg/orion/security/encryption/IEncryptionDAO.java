/*
 * Contract for the encryption persistence layer that EncryptionDAO implements: saving, finding and
 * deleting encrypted strings, creating and finding keys, creating methods, resolving and storing
 * category-to-method mappings, and generating raw AES key bytes. Failures in the storage calls
 * surface as PersistenceException. In EncryptionDAO the int-returning save and delete calls return
 * 1 on success.
 */
package com.selnenia.pg.orion.security.encryption;

import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;
import com.selnenia.pg.orion.security.encryption.entity.EncryptionCategoryMapping;
import com.selnenia.pg.orion.security.encryption.entity.EncryptionKey;
import com.selnenia.pg.orion.security.encryption.entity.EncryptionMethod;
import com.selnenia.pg.orion.security.model.EncryptionCategory;

import javax.persistence.PersistenceException;

public interface IEncryptionDAO {

    public EncryptedString encryptAndSave(String plainText) throws PersistenceException;

    public int saveOrUpdate(EncryptedString entity) throws PersistenceException;

    public EncryptedString findEncryptedStringById(String id) throws PersistenceException;

    public int delete(EncryptedString entity) throws PersistenceException;

    public String create(EncryptionKey entity) throws PersistenceException;

    public EncryptionKey findEncryptionKeyById(String id) throws PersistenceException;

    public long create(EncryptionMethod entity) throws PersistenceException;

    /**
     * EncryptionDAO throws here instead of returning null when no mapping exists for the category.
     */
    public EncryptionMethod getEncryptionMethod(EncryptionCategory category) throws PersistenceException;

    public int saveOrUpdate(EncryptionCategoryMapping entity) throws PersistenceException;

    public byte[] generateEncryptionKey();
}
