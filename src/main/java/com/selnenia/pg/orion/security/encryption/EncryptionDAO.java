/*
 * Persistence layer for the encryption subsystem: it stores encrypted strings, keys, encryption
 * methods and the mappings that tie an EncryptionCategory to a method. Repository failures are
 * wrapped in PersistenceException. The constructor records each new instance in a static field, so
 * code that is not wired by Spring can reach the bean through getInstance. After injection,
 * initEncryption can run Flyway migrations on the encryption data source and, when method id 1 is
 * absent, seeds a generated AES key, an AES method using that key and a DEFAULT category mapping.
 * encryptAndSave depends on a mapping existing for the category that a new EncryptedString
 * reports.
 */
package com.selnenia.pg.orion.security.encryption;

import com.selnenia.pfxm.springboot.helpers.util.DBUtil;
import com.selnenia.pg.orion.security.encryption.entity.AesEncryptionMethod;
import com.selnenia.pg.orion.security.encryption.entity.DatabaseKey;
import com.selnenia.pg.orion.security.encryption.entity.EncryptedString;
import com.selnenia.pg.orion.security.encryption.entity.EncryptionCategoryMapping;
import com.selnenia.pg.orion.security.encryption.entity.EncryptionKey;
import com.selnenia.pg.orion.security.encryption.entity.EncryptionMethod;
import com.selnenia.pg.orion.security.model.EncryptionCategory;

import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.persistence.PersistenceException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.shiro.crypto.AesCipherService;
import org.apache.shiro.crypto.OperationMode;
import org.apache.shiro.crypto.PaddingScheme;
import org.flywaydb.core.internal.command.DbMigrate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.InvalidDataAccessApiUsageException;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableTransactionManagement
@Repository
public class EncryptionDAO implements IEncryptionDAO {

    @Autowired
    private EncryptedStringRepository encryptedStringRepository;
    @Autowired
    private EncryptionKeyRepository encryptionKeyRepository;
    @Autowired
    private EncryptionMethodRepository encryptionMethodRepository;
    @Autowired
    private EncryptionCategoryRepository encryptionCategoryRepository;
    /**
     * When false, initEncryption skips both migration and seeding, so the category mappings must
     * already exist.
     */
    @Autowired
    @Qualifier("encryptionFlywayEnabled")
    private Boolean flywayEnabled;
    @Autowired
    @Qualifier("encryptionDataSource")
    private DataSource encryptionDataSource;

    /**
     * Each construction overwrites the static instance, so getInstance returns the most recently
     * constructed DAO.
     */
    public EncryptionDAO() {
        _logger.debug("Instantiated new EncryptionDAO");
        _instance = this;
    }

    /**
     * Throws InvalidDataAccessApiUsageException until a DAO has been constructed, for example when
     * it is called before the Spring context has created this bean.
     */
    public static EncryptionDAO getInstance() {
        if (_instance == null) {
            String msg = "Wrong usage of Encryption DAO - must be instantiated by Spring.";
            _logger.error(msg);
            throw new InvalidDataAccessApiUsageException(msg);
        }
        return _instance;
    }

    /**
     * The method is looked up from the category the new entity reports and set before the
     * plaintext, and then the entity is saved; a missing mapping throws PersistenceException
     * before anything is stored.
     */
    public EncryptedString encryptAndSave(String plaintext) throws PersistenceException {
        EncryptedString ret = new EncryptedString();
        ret.setEncryptionMethod(getEncryptionMethod(ret.getEncryptionCategory()));
        ret.setString(plaintext);
        saveOrUpdate(ret);

        return ret;

    }

    /**
     * Returns 1 on success; any repository failure is rethrown as a PersistenceException that
     * carries only the message, so 0 is never returned.
     */
    public int saveOrUpdate(EncryptedString entity) throws PersistenceException {
        int successCount = 0;
        try {
            encryptedStringRepository.save(entity);
            successCount = 1;
        } catch (Exception e) {
            _logger.error("Failed while deleting encrypted string.", e);
            throw new PersistenceException(e.getMessage());
        }
        return successCount;
    }

    public EncryptedString findEncryptedStringById(String id) throws PersistenceException {

        // A null id returns null straight away, because Spring Data's findById rejects null ids
        // with an exception.
        if (id == null) return null;
        Optional<EncryptedString> optional = encryptedStringRepository.findById(id);
        return optional.orElse(null);

    }

    /**
     * Follows the same contract as saveOrUpdate: it returns 1 or throws PersistenceException.
     */
    public int delete(EncryptedString encryptedString) throws PersistenceException {
        int successCount = 0;
        try {
            encryptedStringRepository.delete(encryptedString);
            successCount = 1;
        } catch (Exception e) {
            _logger.error("Failed while deleting encrypted string.", e);
            throw new PersistenceException(e.getMessage());
        }
        return successCount;
    }

    /**
     * Returns the id from the entity that save hands back, and converts any failure into
     * PersistenceException.
     */
    public String create(EncryptionKey entity) throws PersistenceException {
        try {
            return encryptionKeyRepository.save(entity).getId();
        } catch (Exception e) {
            _logger.error("Failed while deleting encrypted string.", e);
            throw new PersistenceException(e.getMessage());
        }
    }

    /**
     * Returns null when no key has the given id.
     */
    public EncryptionKey findEncryptionKeyById(String id) throws PersistenceException {

        Optional<EncryptionKey> optional = encryptionKeyRepository.findById(id);
        return optional.orElse(null);

    }


    /**
     * Only AesEncryptionMethod instances, including subclasses, are saved, and the generated id is
     * returned; null or any other EncryptionMethod type raises PersistenceException without
     * touching the repository.
     */
    public long create(EncryptionMethod entity) throws PersistenceException {
        if (null == entity)
            throw new PersistenceException("Update is not allowed for type EncryptionCategoryMapping");

        if (entity instanceof AesEncryptionMethod)
            try {
                return encryptionMethodRepository.save(entity).getId();
            } catch (Exception e) {
                _logger.error("Failed to save encryption method.", e);
                throw new PersistenceException(e.getMessage());
            }
        else {
            String messsage = "Unknown IEncryptionMethod entity type " + entity.getClass().getName();
            _logger.error("Failed to save encryption method. " + messsage);
            throw new PersistenceException(messsage);
        }
    }


    /**
     * Returns the method mapped to the category, or throws PersistenceException naming the
     * category when no mapping exists.
     */
    public EncryptionMethod getEncryptionMethod(EncryptionCategory category) throws PersistenceException {
        EncryptionCategoryMapping mapping = encryptionCategoryRepository.findByCategory(category);

        if (mapping != null)
            return mapping.getMethod();
        else
            throw new PersistenceException("Encryption method not found for category: " + category);
    }



    /**
     * Inserts or updates a category mapping under the same rule of returning 1 or throwing.
     */
    public int saveOrUpdate(EncryptionCategoryMapping mapping) throws PersistenceException {
        int successCount = 0;
        try {
            encryptionCategoryRepository.save(mapping);
            successCount = 1;
        } catch (Exception e) {
            _logger.error("Failed to save encryption category mapping.", e);
            throw new PersistenceException(e.getMessage());
        }
        return successCount;
    }

    /**
     * Builds a Shiro AES cipher service and returns the encoded bytes of a newly generated key;
     * only those bytes leave the method, and the configured service is discarded.
     */
    public byte[] generateEncryptionKey() {

        AesCipherService cipherService = new AesCipherService();
        cipherService.setMode(OperationMode.CBC);
        cipherService.setStreamingMode(OperationMode.CBC);
        cipherService.setPaddingScheme(PaddingScheme.PKCS5);

        return cipherService.generateNewKey().getEncoded();
    }

    private static Logger _logger = Logger.getLogger(EncryptionDAO.class);
    /**
     * Set by the constructor and read by getInstance.
     */
    private static EncryptionDAO _instance;

    /**
     * Runs once after injection, so flywayEnabled, the data source and the repositories are
     * available here.
     */
    @PostConstruct
    private void initEncryption() {
        if (flywayEnabled) {
            try {
                // A Flyway migrate failure is only logged, so startup continues and the seeding
                // below still runs against whatever schema exists.
                DBUtil.applyFlywayMigration(encryptionDataSource, "db/encryptionmgr", true);
            }
            catch (DbMigrate.FlywayMigrateException e) {
                _logger.warn("Flyway migration failed", e);
            }

            // Seeding depends on whether method id 1 exists; on a fresh database the method table
            // is empty, so a key, an AES method and the DEFAULT mapping are created once, and
            // later startups skip this block.
            if (!encryptionMethodRepository.findById(1L).isPresent()) {
                EncryptionKey key = new DatabaseKey();
                ((DatabaseKey)key).setKeyBytes(generateEncryptionKey());
                // The key is saved before the method that references it, and the method before the
                // mapping, so each reference points at an entity that has already been persisted.
                create(key);
                EncryptionCategoryMapping mapping = new EncryptionCategoryMapping();
                mapping.setEncryptionCategory(EncryptionCategory.DEFAULT);
                EncryptionMethod method = new AesEncryptionMethod();
                ((AesEncryptionMethod)method).setEncryptionKey(key);
                create(method);
                mapping.setMethod(method);
                saveOrUpdate(mapping);
                _logger.debug("Created default encryption method and category mapping");
            }
        }
    }
}
