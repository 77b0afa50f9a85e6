/*
 * Contract for uploading a license to ALCM with store and force flags, and for reading current
 * license details.
 */
package com.selnenia.asm.asmcore.asmmanager.util.restclient;

import com.selnenia.asm.alcm.client.model.LicenseDetails;
import com.selnenia.asm.alcm.client.model.UploadLicenseRequest;

public interface IAlcmLicenseService {

    LicenseDetails uploadLicense(UploadLicenseRequest uploadLicenseRequest, Boolean storeLicense, Boolean forceStoreWithWarnings);

    LicenseDetails getLicenseDetails();
}
