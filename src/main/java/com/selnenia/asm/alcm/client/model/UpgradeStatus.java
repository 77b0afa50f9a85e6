/*
 * Reports whether an upgrade is running and any error text under the UpgradeStatus XML root
 * element. The no-argument constructor leaves upgrading false and error null; the two-argument one
 * sets both at once.
 */
package com.selnenia.asm.alcm.client.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Upgrade status DTO.
 */
@XmlRootElement(name = "UpgradeStatus")
public class UpgradeStatus {

    private boolean upgrading = false;
    private String error;

    /**
     * JAXB needs a no-argument constructor to create instances when unmarshalling.
     */
    public UpgradeStatus() {

    }

    public UpgradeStatus(boolean upgrading, String error) {
        this.upgrading = upgrading;
        this.error = error;
    }

    public boolean isUpgrading() {
        return upgrading;
    }

    public void setUpgrading(boolean upgrading) {
        this.upgrading = upgrading;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
