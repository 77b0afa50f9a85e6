package com.selnenia.asm.asmcore.asmmanager.client.credential;

import java.util.List;

/**
 * The manager's credentials, kept in the credential and encryption store.
 */
public interface IAsmCredentialService {

    /**
     * @param type only credentials of this type, or null for all
     * @return the page of the credentials that match, sorted as asked
     */
    AsmCredentialListDTO getAllCredentials(CredentialType type, String sort, List<String> filter, Integer offset,
            Integer limit);

    /**
     * @return the credential (404 when there is none)
     */
    AsmCredentialDTO getCredential(String id);

    AsmCredentialDTO createCredential(AsmCredentialDTO credential);

    /**
     * Changes the credential with the id; secrets not given stay as they are.
     */
    AsmCredentialDTO updateCredential(String id, AsmCredentialDTO credential);

    void deleteCredential(String id);

    /**
     * Restarts the SNMP trap converter of the appliance, so that it reads the SNMP credentials anew.
     */
    void restartSnmpConverterService();
}
