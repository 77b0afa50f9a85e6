/*
 * Spring Data repository for SNMPv3 credentials. findBySnmpUsername returns every record with that
 * user name, possibly none.
 */
package com.selnenia.pg.orion.security.credential;

import com.selnenia.pg.orion.security.credential.entity.Snmpv3CredentialEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SNMPV3CredentialJpaRepository
        extends JpaRepository<Snmpv3CredentialEntity, String> {

    List<Snmpv3CredentialEntity> findBySnmpUsername(String snmpUsername);
}
