/*
 * Declares uploading a license and reading the current license details.
 */
package com.selnenia.asm.alcm.client.service;

import com.selnenia.asm.alcm.client.model.LicenseDetails;
import com.selnenia.asm.alcm.client.model.UploadLicenseRequest;

import org.springframework.stereotype.Service;

@Service
public interface ILicenseService {
    /**
     * Both flags are boxed Boolean, so a caller may pass null as well as true or false.
     */
    LicenseDetails uploadLicense(UploadLicenseRequest uploadLicenseRequest, Boolean replaceIfDuplicate, Boolean validate);

    LicenseDetails getLicenseDetails();
}
