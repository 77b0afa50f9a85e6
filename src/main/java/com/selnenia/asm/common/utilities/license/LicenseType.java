/*
 * Distinguishes trial from production licenses, as returned by ILicense.getType.
 */
package com.selnenia.asm.common.utilities.license;

public enum LicenseType {
    TYPE_TRIAL, TYPE_PRODUCTION
}
