/*
 * Spring service that reads and replaces the database backup settings held by ALCM and asks ALCM
 * to test a backup connection. Each of these is one call on the shared secured RestTemplate, with
 * no added error handling.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;
import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class AlcmDatabaseServiceProxy implements IAlcmDatabaseService{
    private static final String ALCM_DB_SERVICE_URL = AsmManagerApp.alcmUrl + "/database";
    private static final String ALCM_DB_BACKUP_SETTINGS_URL = ALCM_DB_SERVICE_URL+"/backupSettings";
    /**
     * This URL sits directly under the ALCM base URL, not under the /database path that the other
     * two URLs share.
     */
    private static final String ALCM_DB_TEST_CONNECTION_URL = AsmManagerApp.alcmUrl + "/testconnection";

    @Autowired
    @Qualifier("pfxmRestTemplateSecured")
    private RestTemplate restTemplate;

    @Override
    public DatabaseBackupSettings updateDatabaseBackupSettings(DatabaseBackupSettings databaseBackupSettings) {
        HttpHeaders headers = new HttpHeaders();
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
        HttpEntity<DatabaseBackupSettings> entity = new HttpEntity<>(databaseBackupSettings, headers);
        // PUT goes through exchange so the settings ALCM sends back can be returned; the Accept
        // header asks for JSON.
        ResponseEntity<DatabaseBackupSettings> response = restTemplate.exchange(ALCM_DB_BACKUP_SETTINGS_URL, HttpMethod.PUT, entity,
                DatabaseBackupSettings.class);
        return response.getBody();
    }

    @Override
    public DatabaseBackupSettings getDatabaseBackupSettings() {
        return restTemplate.getForObject(ALCM_DB_BACKUP_SETTINGS_URL, DatabaseBackupSettings.class);
    }

    @Override
    public void testBackupConnection(DatabaseBackupSettings databaseBackupSettings) {
        // POSTs the settings to be tested; the response text is dropped, so the caller gets
        // nothing back on success.
        restTemplate.postForEntity(ALCM_DB_TEST_CONNECTION_URL, databaseBackupSettings, String.class);
    }
}
