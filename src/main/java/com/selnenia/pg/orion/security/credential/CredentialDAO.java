/*
 * Gives create, read, update and delete access to stored credentials through repositories tied to
 * the encryption persistence unit. Reads and deletes go straight to CredentialJpaRepository, while
 * create and update both funnel into save. save stamps audit fields from the current user and
 * gives new records a UUID. It replaces a record whose subclass changed, carrying its password
 * across, and fills placeholder SNMPv3 passwords. It also deletes encrypted strings that the saved
 * record no longer references. The constructor stores each instance in a static field so code
 * outside Spring can reach the bean through getInstance.
 */
package com.selnenia.pg.orion.security.credential;

import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.security.credential.entity.EMCredentialEntity;
import com.selnenia.pg.orion.security.credential.entity.Snmpv2cCredentialEntity;
import com.selnenia.pg.orion.security.credential.entity.Snmpv3CredentialEntity;
import com.selnenia.pg.orion.security.encryption.EncryptedStringRepository;

import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.transaction.annotation.Transactional;

@EnableTransactionManagement
@Repository
// the credential tables exist once EncryptionDAO has migrated the store
@DependsOn("encryptionDAO")
public class CredentialDAO {

    @Autowired
    private CredentialJpaRepository credentialRepository;

    @Autowired
    private EncryptedStringRepository encryptedStringRepository;

    @Autowired
    private SNMPV3CredentialJpaRepository snmpv3CredentialJpaRepository;

    private static final Logger _logger = Logger.getLogger(CredentialDAO.class);
    /**
     * Overwritten by every constructor call, so it holds the most recently built instance.
     */
    private static CredentialDAO _instance;

    public CredentialDAO() {
        _instance = this;
    }

    /**
     * Throws InternalError when no instance has been constructed yet.
     */
    public synchronized static CredentialDAO getInstance() {
        if (_instance == null)
            throw new InternalError(
                    "Attempt to explicitly instantiate CredentialDAO");
        return _instance;
    }

    public List<CredentialEntity> getCredentials() {
        return this.credentialRepository.findAll();
    }

    public List<CredentialEntity> getCredentials(String deviceType) {
        return this.credentialRepository.findByCredType(deviceType);
    }

    public CredentialEntity create(CredentialEntity credential) {
        return save(credential);
    }

    /**
     * Turns an empty Optional into null, which the delete and save paths below test for.
     */
    public CredentialEntity findById(String id) {
        Optional<CredentialEntity> optional = this.credentialRepository
                .findById(id);
        return optional.orElse(null);
    }

    /**
     * A null type matches any stored type (see the repository's default method).
     */
    public CredentialEntity findById(String id, String type) {
        return this.credentialRepository.findByIdAndType(id, type);
    }

    /**
     * Labels are not treated as unique here. The first row the query returns is taken, and null is
     * returned when none match.
     */
    public CredentialEntity findByLabel(String label) {
        List<CredentialEntity> all = this.credentialRepository
                .findByLabel(label);
        if (CollectionUtils.isNotEmpty(all))
            return all.get(0);
        return null;
    }

    /**
     * Returns 1 when a row existed and was deleted, and 0 when the id was unknown, so callers can
     * count removals.
     */
    public int deleteById(String id) {
        CredentialEntity entity = findById(id);
        if (entity != null) {
            this.credentialRepository.deleteById(id);
            return 1;
        }
        return 0;
    }

    /**
     * A row whose stored type differs from the given one is left in place and counts as 0.
     */
    public int deleteById(String id, String type) {
        CredentialEntity entity = findById(id, type);
        if (entity != null) {
            this.credentialRepository.deleteById(id);
            return 1;
        }
        return 0;
    }

    /**
     * Deletion goes by id, so any copy carrying the right id removes the stored row. A null entity
     * is ignored.
     */
    public void delete(CredentialEntity entity) {
        if (entity != null) {
            this.credentialRepository.deleteById(entity.getId());
        }
    }

    public void update(CredentialEntity model) {
        save(model);
    }

    @Transactional("encryptionTransactionManager")
    public CredentialEntity save(CredentialEntity model) {
        // Requires an authenticated user in the security context. The name becomes createdBy on
        // first save and updatedBy on every save.
        String userName = PFXMUserDetails.fromContext().getUsername();

        // Existing creation values are kept, so an update that carries them over preserves the
        // original author and date.
        if (model.getCreatedBy() == null) {
            model.setCreatedBy(userName);
        }
        if (model.getCreatedDate() == null) {
            model.setCreatedDate(new Date());
        }
        model.setUpdatedBy(userName);

        // A freshly generated id cannot match a stored row, so the lookup below finds nothing and
        // all old-id cleanup is skipped for new records.
        if (model.getId() == null) {
            // this is a new entity
            model.setId(UUID.randomUUID().toString());
        }

        String oldEncId = null;
        CredentialEntity oldEntity = model.getId() != null ? findById(
                model.getId()) : null;
        if (oldEntity != null) {
            // this is an existing entity, so it is an update
            // if the type has changed, save the password, delete the old entity
            // and reset model with the saved password for the new entity
            if (!model.getClass().equals(oldEntity.getClass())) {
                String encrString = oldEntity.getPasswordData().getString();
                this.credentialRepository.deleteById(oldEntity.getId());
                this.credentialRepository.flush();
                model.setPasswordData(null);
                model.setPassword(encrString);
            } else {
                // Same subclass: the password's encrypted-string id is remembered so it can be
                // removed if the save gives the password a new one.
                oldEncId = oldEntity.getPasswordData().getId();
            }
        }

        String oldCommEncId = null;
        // EM and SNMPv2c records both carry a community string, and its current encrypted id is
        // recorded for cleanup after the save.
        if (oldEntity instanceof EMCredentialEntity) {
            oldCommEncId = ((EMCredentialEntity) oldEntity)
                    .getSnmpCommunityStringData().getId();
        } else if (oldEntity instanceof Snmpv2cCredentialEntity) {
            oldCommEncId = ((Snmpv2cCredentialEntity) oldEntity)
                    .getSnmpCommunityStringData().getId();
        }

        String oldMd5EncId = null;
        String oldDesEncId = null;
        // SNMPv3 records have separate authentication and privacy fields, so each encrypted id is
        // tracked on its own.
        if (oldEntity instanceof Snmpv3CredentialEntity) {
            oldMd5EncId = ((Snmpv3CredentialEntity) oldEntity)
                    .getMd5AuthenticationPasswordData().getId();
            oldDesEncId = ((Snmpv3CredentialEntity) oldEntity)
                    .getDesPrivacyPasswordData().getId();
        }

        // An SNMPv3 password given as the null placeholder is taken from a stored
        // credential with the same SNMP user name, or left empty if there is none.
        if (model instanceof Snmpv3CredentialEntity) {
            // When several stored credentials share this SNMP user name, the first one returned
            // supplies both placeholder passwords.
            List<Snmpv3CredentialEntity> snmpv3Entities = this.snmpv3CredentialJpaRepository
                    .findBySnmpUsername(((Snmpv3CredentialEntity) model)
                            .getSnmpUsername());
            if ("__$$NULL$$__".equals(
                    ((Snmpv3CredentialEntity) model).getDesPrivacyPassword())) {
                if (CollectionUtils.isNotEmpty(snmpv3Entities)) {
                    Snmpv3CredentialEntity snmpv3Entity = snmpv3Entities
                            .iterator().next();
                    ((Snmpv3CredentialEntity) model)
                            .setDesPrivacyPassword(
                                    snmpv3Entity.getDesPrivacyPassword());
                } else {
                    ((Snmpv3CredentialEntity) model).setDesPrivacyPassword("");
                }
            }
            if ("__$$NULL$$__".equals(
                    ((Snmpv3CredentialEntity) model).getMd5AuthenticationPassword())) {
                if (CollectionUtils.isNotEmpty(snmpv3Entities)) {
                    Snmpv3CredentialEntity snmpv3Entity = snmpv3Entities
                            .iterator().next();
                    ((Snmpv3CredentialEntity) model)
                            .setMd5AuthenticationPassword(
                                    snmpv3Entity.getMd5AuthenticationPassword());
                } else {
                    ((Snmpv3CredentialEntity) model)
                            .setMd5AuthenticationPassword("");
                }
            }
        }

        // save the new entity

        CredentialEntity newEntity = this.credentialRepository
                .save(model);
        // Example: old id "a", and after saving the password data id is "b": "a" is deleted. If it
        // is still "a", the row is in use and is kept.
        if (oldEncId != null
                && !oldEncId.equals(newEntity.getPasswordData().getId())) {
            // existing entity, but the encrypted string id has changed,
            // so clean up the old encrypted string
            this.encryptedStringRepository.deleteById(oldEncId);
        }

        // Cleanup follows the class of the saved entity. The old ids are null for new records and
        // for old classes lacking that field, which skips deletion.
        if (newEntity instanceof EMCredentialEntity) {
            if ((oldCommEncId != null) && !oldCommEncId.equals(
                    ((EMCredentialEntity) newEntity)
                            .getSnmpCommunityStringData().getId())) {
                this.encryptedStringRepository.deleteById(oldCommEncId);
            }
        } else if (newEntity instanceof Snmpv2cCredentialEntity) {
            if ((oldCommEncId != null) && !oldCommEncId.equals(
                    ((Snmpv2cCredentialEntity) newEntity)
                            .getSnmpCommunityStringData().getId())) {
                this.encryptedStringRepository.deleteById(oldCommEncId);
            }
        } else if (newEntity instanceof Snmpv3CredentialEntity) {
            // The two SNMPv3 fields are compared separately, so changing only one password removes
            // only that field's old string.
            if ((oldMd5EncId != null) && !oldMd5EncId.equals(
                    ((Snmpv3CredentialEntity) newEntity)
                            .getMd5AuthenticationPasswordData().getId())) {
                this.encryptedStringRepository.deleteById(oldMd5EncId);
            }
            if ((oldDesEncId != null) && !oldDesEncId.equals(
                    ((Snmpv3CredentialEntity) newEntity)
                            .getDesPrivacyPasswordData().getId())) {
                this.encryptedStringRepository.deleteById(oldDesEncId);
            }
        }

        // Pushes the insert and deletes to the database now, so constraint errors surface from
        // save itself.
        this.credentialRepository.flush();
        return newEntity;
    }
}
