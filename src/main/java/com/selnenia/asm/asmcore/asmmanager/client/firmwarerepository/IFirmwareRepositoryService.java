/*
 * Declares the operations on firmware repositories: create, read one or many, update, delete, test
 * a connection, list the files the remote-support gateway's file service holds, and allow an
 * unsigned catalog, plus lookups of components and bundles.
 */
package com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository;

import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareRepository;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareBundle;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.SoftwareComponent;

import java.util.Collection;
import java.util.List;

/**
 * The firmware repositories of the manager (FirmwareRepositoryController).
 */
public interface IFirmwareRepositoryService {

    void deleteRepository(String id);

    /**
     * Beyond sort, filters, offset and limit, seven flags are passed on each call, the same seven
     * that getFirmwareRepository takes after the id.
     */
    FirmwareRepository[] getFirmwareRepositories(String sort, List<String> filter, Integer offset, Integer limit,
            boolean related, boolean bundles, boolean components, boolean deployments, boolean templates,
            boolean osRepositories, boolean deviceCompliance);

    FirmwareRepository createFirmwareRepository(FirmwareRepository firmwareRepository);

    SoftwareComponent[] getSoftwareComponents(String componentId, String deviceId, String subDeviceId,
            String vendorId, String subVendorId, String systemId, String type, String operatingSystem);

    SoftwareBundle getSoftwareBundle(String id);

    FirmwareRepository getFirmwareRepository(String id, boolean related, boolean bundles, boolean components,
            boolean deployments, boolean templates, boolean osRepositories, boolean deviceCompliance);

    FirmwareRepository update(String id, FirmwareRepository firmwareRepository);

    void testConnection(FirmwareRepository firmwareRepository);

    Collection<ESRSFile> getESRSRepositories();

    /**
     * Takes only the id; RepositoryState names NEEDS_APPROVAL as the state of a repository whose
     * unsigned catalog waits for this allowance.
     */
    void allowUnsignedRCMProcessing(String id);
}
