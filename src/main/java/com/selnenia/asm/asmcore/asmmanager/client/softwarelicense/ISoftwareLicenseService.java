package com.selnenia.asm.asmcore.asmmanager.client.softwarelicense;

import com.selnenia.asm.asmcore.asmmanager.client.softwarelicense.model.UploadSoftwareLicenseRequest;

import java.util.List;

/**
 * The licence files of the software that services deploy (SoftwareLicenseController).
 */
public interface ISoftwareLicenseService {

    /**
     * Stores a licence file.
     *
     * @param request its name and content
     * @param type the kind of software it licenses
     * @return the licence stored
     */
    SoftwareLicenseRepository createSoftwareLicense(UploadSoftwareLicenseRequest request, SoftwareLicenseType type);

    /**
     * @param id the licence id
     */
    void deleteSoftwareLicense(String id);

    /**
     * @param id the licence id
     * @param deployments whether to give the deployments that use it
     * @param templates whether to give the service templates that use it
     * @return the licence
     */
    SoftwareLicenseRepository getSoftwareLicense(String id, boolean deployments, boolean templates);

    /**
     * @param sort the column to sort on, - first for descending
     * @param filter filters on the columns
     * @param offset the first licence to give
     * @param limit the most licences to give
     * @param deployments whether to give the deployments that use each
     * @param templates whether to give the service templates that use each
     * @return the licences
     */
    SoftwareLicenseRepository[] getSoftwareLicenses(String sort, List<String> filter, Integer offset, Integer limit,
            boolean deployments, boolean templates);
}
