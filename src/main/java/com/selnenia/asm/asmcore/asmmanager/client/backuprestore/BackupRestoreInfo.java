package com.selnenia.asm.asmcore.asmmanager.client.backuprestore;

import com.selnenia.asm.alcm.client.model.DatabaseBackupSettings;

/**
 * What a backup needs: the share (url, domain, user name and password) it is written to and the
 * password that encrypts it.
 */
public class BackupRestoreInfo {

    private final String url;
    private final String domain;
    private final String username;
    private final String sharePassword;
    private final String password;

    /**
     * @param settings the backup settings of a request or of the appliance lifecycle service
     */
    public BackupRestoreInfo(DatabaseBackupSettings settings) {
        this.url = settings.getSharePath();
        this.domain = settings.getShareDomain();
        this.username = settings.getShareUsername();
        this.sharePassword = settings.getSharePassword();
        this.password = settings.getEncryptionPassword();
    }

    public String getUrl() {
        return url;
    }

    public String getDomain() {
        return domain;
    }

    public String getUsername() {
        return username;
    }

    public String getSharePassword() {
        return sharePassword;
    }

    /** @return the encryption password of the backup */
    public String getPassword() {
        return password;
    }
}
