/*
 * Declares the operations on bundles of firmware repositories: add one, update, delete or fetch
 * one by id, and list them by sort, filters, offset, limit and a firmware repository id.
 */
package com.selnenia.asm.asmcore.asmmanager.client.firmware;

import java.util.List;

/**
 * The bundles of the firmware repositories (SoftwareBundleController).
 */
public interface ISoftwareFirmwareBundleService {

    SoftwareBundle addSoftwareBundle(SoftwareBundle softwareBundle);

    void updateSoftwareBundle(String id, SoftwareBundle softwareBundle);

    void deleteSoftwareBundle(String id);

    SoftwareBundle getSoftwareBundle(String id);

    SoftwareBundle[] getAllSoftwareBundles(String sort, List<String> filter, Integer offset, Integer limit,
            String fwRepoId);
}
