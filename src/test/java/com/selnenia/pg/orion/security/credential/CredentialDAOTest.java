/*
 * Saves a credential through the autowired DAO in a full Spring Boot context and reads it back by
 * id and by label. It then counts rows of the encryptedstring table that contain the password,
 * querying directly through the encryption data source. A random UUID suffix makes the label and
 * password unique on each run, so rows from earlier runs cannot match.
 */
package com.selnenia.pg.orion.security.credential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import java.util.UUID;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/** A credential is stored with its password encrypted and found again with the password back. */
@SpringBootTest(classes = AsmManagerApp.class)
class CredentialDAOTest {

    @Autowired
    private CredentialDAO credentialDAO;

    /**
     * The qualifier selects the bean named encryptionDataSource, which is the source the raw count
     * query at the end runs against.
     */
    @Autowired
    @Qualifier("encryptionDataSource")
    private DataSource encryptionDataSource;

    @Test
    void savedCredentialIsFoundWithItsPasswordWhichIsNotStoredInPlain() {
        String label = "label-" + UUID.randomUUID();
        String password = "secret-" + UUID.randomUUID();
        CredentialEntity credential = new CredentialEntity();
        credential.setLabel(label);
        credential.setUsername("root");
        credential.setType("server");
        credential.setPassword(password);

        String id = credentialDAO.save(credential).getId();

        // The password is read back through getPasswordData().getString() and must equal the text
        // set before saving.
        assertEquals(password, credentialDAO.findById(id).getPasswordData().getString());
        assertEquals(id, credentialDAO.findByLabel(label).getId());
        // A LIKE pattern with % on both sides matches any row whose encrypteddata contains the
        // password anywhere, so a count of 0 means no stored row holds it as plain text.
        Integer plain = new JdbcTemplate(encryptionDataSource).queryForObject(
                "select count(*) from encryptedstring where encrypteddata like ?", Integer.class, "%" + password + "%");
        assertEquals(0, plain);
    }
}
