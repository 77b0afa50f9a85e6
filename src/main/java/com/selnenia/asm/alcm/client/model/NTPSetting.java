/*
 * Holds the preferred and secondary time servers for the appliance, each a host name or IP address
 * string, bound to XML as "ntpSettings". Equality and hashing use both strings, so two settings
 * match only when both servers are identical, with null equal only to null.
 */
package com.selnenia.asm.alcm.client.model;

import com.wordnik.swagger.annotations.ApiModel;
import com.wordnik.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**************************************************************************
 * DTO for NTP setting
 **************************************************************************/
@ApiModel(value = "NTP setting object", description = "NTP setting object")
@XmlRootElement(name = "ntpSettings")
public class NTPSetting {
    @ApiModelProperty(value = "host name or IP address of preferred NTP server")
    private String preferredNTPServer;

    /**
     * Nothing here requires a secondary server; it may stay null, which equals and hashCode handle
     * explicitly.
     */
    @ApiModelProperty(value = "host name or IP address of secondary NTP server")
    private String secondaryNTPServer;

    public String getPreferredNTPServer() {
        return preferredNTPServer;
    }

    public void setPreferredNTPServer(String preferredNTPServer) {
        this.preferredNTPServer = preferredNTPServer;
    }

    public String getSecondaryNTPServer() {
        return secondaryNTPServer;
    }

    public void setSecondaryNTPServer(String secondaryNTPServer) {
        this.secondaryNTPServer = secondaryNTPServer;
    }

    /**
     * Computes 31 * (31 * 1 + hash(preferred)) + hash(secondary), with null giving 0, so two
     * instances with both servers null each hash to 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((preferredNTPServer == null) ? 0 : preferredNTPServer.hashCode());
        result = prime * result + ((secondaryNTPServer == null) ? 0 : secondaryNTPServer.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        NTPSetting other = (NTPSetting) obj;
        if (preferredNTPServer == null) {
            if (other.preferredNTPServer != null) {
                return false;
            }
        } else if (!preferredNTPServer.equals(other.preferredNTPServer)) {
            return false;
        }
        if (secondaryNTPServer == null) {
            if (other.secondaryNTPServer != null) {
                return false;
            }
        } else if (!secondaryNTPServer.equals(other.secondaryNTPServer)) {
            return false;
        }
        return true;
    }
}
