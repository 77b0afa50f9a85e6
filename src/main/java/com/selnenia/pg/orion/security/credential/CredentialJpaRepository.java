/*
 * Spring Data repository for credential records keyed by a String id. findByCredType and
 * findByLabel are derived queries on those properties. findByIdAndType applies a type check in
 * Java on top of findById.
 */
package com.selnenia.pg.orion.security.credential;

import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CredentialJpaRepository
        extends JpaRepository<CredentialEntity, String> {

    List<CredentialEntity> findByCredType(String credType);

    List<CredentialEntity> findByLabel(String label);

    /**
     * Returns null when the id is unknown or the stored type differs. A null credentialType skips
     * the check.
     */
    default CredentialEntity findByIdAndType(String id, String credentialType) {
        Optional<CredentialEntity> optional = this.findById(id);
        if (optional.isPresent()) {
            CredentialEntity entity = optional.get();
            if (credentialType == null) {
                return entity;
            } else if (entity.getType().equals(credentialType)) {
                return entity;
            }
        }
        return null;

    }
}
