package com.selnenia.asm.asmcore.asmmanager.client.troubleshootingbundle;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Where a troubleshooting bundle is written: the share path (an NFS export as host:/path, a CIFS
 * share as //host/share/path, or a directory of the appliance) and, for a share that needs them,
 * the user name and password to connect with.
 */
@XmlRootElement(name = "TroubleshootingBundleParams")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TroubleshootingBundleParams {

    @XmlElement(name = "sharePath")
    private String sharePath;
    @XmlElement(name = "shareUsername")
    private String shareUsername;
    @XmlElement(name = "sharePassword")
    private String sharePassword;

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getShareUsername() {
        return shareUsername;
    }

    public void setShareUsername(String shareUsername) {
        this.shareUsername = shareUsername;
    }

    public String getSharePassword() {
        return sharePassword;
    }

    public void setSharePassword(String sharePassword) {
        this.sharePassword = sharePassword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TroubleshootingBundleParams that = (TroubleshootingBundleParams) o;
        return Objects.equals(sharePath, that.sharePath) && Objects.equals(shareUsername, that.shareUsername)
                && Objects.equals(sharePassword, that.sharePassword);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sharePath, shareUsername, sharePassword);
    }

    /** The password is left out. */
    @Override
    public String toString() {
        return "TroubleshootingBundleParams{sharePath=" + sharePath + ", shareUsername=" + shareUsername + '}';
    }
}
