/*
 * Carries where and how to write or read a database backup: a share path, share credentials and
 * domain, an encryption password, and a flag saying whether the request is a restore. Fields bind
 * to XML directly, so getters are not used for XML binding. isValid checks that the four values a
 * backup or restore needs are present, while equals and hashCode compare the five strings and
 * ignore the restore flag.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.StringUtils;

/**
 * Class serving as a model for looking into the database backup settings.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@ApiModel(value = "The request/response model class for the database backup settings",
           description = "The request/response model class for the database backup settings")
@XmlRootElement(
                 name = "databaseBackupSettings")

public class DatabaseBackupSettings implements Serializable {
    /**
     * An explicit serialVersionUID, so the serialized class identity does not depend on the
     * compiler-computed default.
     */
    private static final long serialVersionUID = 1L;
    /**
     * required = true marks the element as required in a generated XML schema; JAXB does not
     * reject a missing value during unmarshalling on its own, so isValid is what checks it.
     */
    @XmlElement(
                 required = true)
    @ApiModelProperty("sharePath")
    private String sharePath;

    @ApiModelProperty("shareUsername")
    private String shareUsername;

    @ApiModelProperty("sharePassword")
    private String sharePassword;

    @XmlElement(
                 required = true)
    @ApiModelProperty("encryptionPassword")
    private String encryptionPassword;

    @ApiModelProperty("shareDomain")
    private String shareDomain;

    /**
     * With field access its XML element is "isRestore", reached in code through getIsRestore and
     * setIsRestore. It is not part of equals or hashCode, so a backup request and a restore
     * request with the same share details compare equal.
     */
    private boolean isRestore;

    /**
     *
     * @return the database backup share path
     */
    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String value) {
        this.sharePath = value;
    }

    /**
     *
     * @return the database backup share user name
     */
    public String getShareUsername() {
        return shareUsername;
    }

    public void setShareUsername(String value) {
        this.shareUsername = value;
    }

    /**
     *
     * @return the database backup share password
     */
    public String getSharePassword() {
        return sharePassword;
    }

    public void setSharePassword(String value) {
        this.sharePassword = value;
    }

    /**
     *
     * @return the database backup share domain name.
     */
    public String getShareDomain() {
        return shareDomain;
    }

    public void setShareDomain(String value) {

        this.shareDomain = value;
    }

    public String getEncryptionPassword() {
        return encryptionPassword;
    }

    public void setEncryptionPassword(String encryptionPassword) {
        this.encryptionPassword = encryptionPassword;
    }

    /**
     * Mixes the five strings with the usual multiply-by-31 scheme, with null counting as 0; it
     * uses the same fields as equals, so equal objects hash equally.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((encryptionPassword == null) ? 0 : encryptionPassword.hashCode());
        result = prime * result + ((shareDomain == null) ? 0 : shareDomain.hashCode());
        result = prime * result + ((sharePassword == null) ? 0 : sharePassword.hashCode());
        result = prime * result + ((sharePath == null) ? 0 : sharePath.hashCode());
        result = prime * result + ((shareUsername == null) ? 0 : shareUsername.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // A class comparison, so an instance of a subclass never equals a plain
        // DatabaseBackupSettings.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DatabaseBackupSettings other = (DatabaseBackupSettings) obj;
        if (encryptionPassword == null) {
            if (other.encryptionPassword != null) {
                return false;
            }
        } else if (!encryptionPassword.equals(other.encryptionPassword)) {
            return false;
        }
        if (shareDomain == null) {
            if (other.shareDomain != null) {
                return false;
            }
        } else if (!shareDomain.equals(other.shareDomain)) {
            return false;
        }
        if (sharePassword == null) {
            if (other.sharePassword != null) {
                return false;
            }
        } else if (!sharePassword.equals(other.sharePassword)) {
            return false;
        }
        if (sharePath == null) {
            if (other.sharePath != null) {
                return false;
            }
        } else if (!sharePath.equals(other.sharePath)) {
            return false;
        }
        if (shareUsername == null) {
            if (other.shareUsername != null) {
                return false;
            }
        } else if (!shareUsername.equals(other.shareUsername)) {
            return false;
        }
        return true;
    }

    public void setIsRestore(boolean isRestore) {
        this.isRestore = isRestore;
    }

    public boolean getIsRestore() {
        return isRestore;
    }

    /**
     *
     * @return true if the backup or restore parameters are filled in correctly.
     */
    public boolean isValid() {
        // StringUtils.isNotBlank rejects null, "" and whitespace-only values, so a sharePath of "
        // " makes the result false. The checks run left to right and stop at the first blank
        // value. shareDomain is not checked, so it may be left empty.
        return StringUtils.isNotBlank(getSharePath()) && StringUtils.isNotBlank(getSharePassword()) && StringUtils.isNotBlank(getShareUsername()) && StringUtils.isNotBlank(getEncryptionPassword());

    }

}
