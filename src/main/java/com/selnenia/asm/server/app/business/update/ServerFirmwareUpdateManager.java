/*
 * Applies a firmware policy to one server. It picks the single catalog bundle in the policy's
 * repository that matches the server's model and the WIN64 OS code, matches each installed
 * firmware component against that bundle, and collects the components the policy allows into an
 * update package. The package is staged through the update package manager and turned into one job
 * request per staged component. ServerFirmwareUpdateHelper then runs those jobs on the server.
 * Outcomes are written per component and overall into the caller's ApplicatorResult instead of
 * being thrown, and the class keeps no per-call state, only the static logger and the shared
 * instance.
 */
package com.selnenia.asm.server.app.business.update;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.i18n2.exception.AsmValidationException;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.client.policy.FirmwarePolicy;
import com.selnenia.pg.asm.catalogmgr.api.ICatalogManager;
import com.selnenia.pg.asm.catalogmgr.db.entity.CatalogEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.DeviceModel;
import com.selnenia.pg.asm.catalogmgr.db.entity.DownloadStatus;
import com.selnenia.pg.asm.catalogmgr.db.entity.OScode;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareBundleEntity;
import com.selnenia.pg.asm.catalogmgr.db.entity.SoftwareComponentEntity;
import com.selnenia.pg.asm.catalogmgr.exceptions.CatalogException;
import com.selnenia.pg.asm.catalogmgr.impl.CatalogManager;
import com.selnenia.pg.asm.repositorymgr.api.IRepositoryManager;
import com.selnenia.pg.asm.repositorymgr.common.FirmwareMessages;
import com.selnenia.pg.asm.repositorymgr.db.entity.RepositoryEntity;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.impl.RepositoryManager;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.updatepackagemgr.api.IUpdatePackageManager;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.BundleStagingType;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.StagingStatus;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.UpdateComponentEntity;
import com.selnenia.pg.asm.updatepackagemgr.db.entity.UpdatePackageEntity;
import com.selnenia.pg.asm.updatepackagemgr.exceptions.UpdatePackageException;
import com.selnenia.pg.asm.updatepackagemgr.impl.UpdatePackageManager;
import com.selnenia.pg.jraf.api.configuration.ApplicatorResult;
import com.selnenia.pg.orion.common.utilities.VersionUtils;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.model.SoftwareIdentity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * This class manages the firmware update of servers
 * Use getInstance methods to make a sinleton instance of this class
 *
 */
public final class ServerFirmwareUpdateManager {

    private static final Logger _logger = Logger.getLogger(ServerFirmwareUpdateManager.class);

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance,
     * and getInstance returns this same object every time.
     */
    private static final ServerFirmwareUpdateManager _instance = new ServerFirmwareUpdateManager();

    private ServerFirmwareUpdateManager() {
    }

    public static synchronized ServerFirmwareUpdateManager getInstance() {
        return _instance;
    }

    /**
     * Identify and updates all applicable component of the server
     *
     * @param policy
     * @param server
     * @param credential
     * @param applicatorResult
     */
    public void updateServerFirmware(FirmwarePolicy policy, ServerInventoryEntity server, CredentialEntity credential,
            ApplicatorResult applicatorResult) {

        _logger.info("Identifying updates applicable for server  " + server.getDisplayName());
        String ipAddress = server.getManagementIP();

        try {
            RepositoryEntity repository = getRepository(policy.getRepositoryId());
            String serverModelID = server.getDeviceId();
            _logger.info("Server Details  ServerName: " + server.getDisplayName() + " Server IP:" + ipAddress + " Server Model ID:" + serverModelID);

            // The helper is bound to one server address and credential; it reads the installed
            // inventory and also runs the update jobs, and waitForLCAvailableState is called on it
            // before either of those.
            ServerFirmwareUpdateHelper updateHelper = new ServerFirmwareUpdateHelper(ipAddress, credential);

            updateHelper.waitForLCAvailableState();

            // The lookup keeps only bundles for this model ID and WIN64 and throws unless exactly
            // one remains, so the list used below always holds a single bundle.
            List<SoftwareBundleEntity> bundles = getRelatedBundlesFromRepository(policy.isUseLatestBundle(), serverModelID, OScode.WIN64, repository);
            // The model taken from that bundle is stamped on every update component built in the
            // loop below.
            DeviceModel serverModel = getServerModel(bundles);
            _logger.info("Server Details  Server Model identified from bundle for given serverModelID :" + serverModel.toString());
            // The staging type follows the same use-latest flag that chose between the latest and
            // latest-but-one bundles above.
            UpdatePackageEntity updatePackageEntity = getUpdatePackageEntity(policy.getRepositoryId(), policy.isUseLatestBundle());
            List<SoftwareIdentity> serverInstalledComponents = updateHelper.listFirmwareInventoryData();
            // List to hold identified instanceID
            List<String> instanceIDList = new ArrayList<String>();

            // Installed components with no counterpart in the bundle are skipped. Each chosen
            // component adds its instance ID even when an equal repository component is already in
            // the package, so two identical devices give two instance IDs but only one package
            // entry.
            for (SoftwareIdentity component : serverInstalledComponents) {
                _logger.debug(
                        "Component from server inventory " + component.getElementName() + " current at  Version " + component.getVersionString());
                SoftwareComponentEntity softwareComponentEntity = getSoftwareComponentEntityFromBundles(component, bundles);

                if (softwareComponentEntity == null) {
                    _logger.info("No softwareComponentEntity exists in the bundles present in repository for installed component "
                            + component.getElementName());
                    continue;
                }

                _logger.debug("Available update version for component " + component.getElementName() + " from repository  is "
                        + softwareComponentEntity.getVendorVersion());

                // If force update flag is set to true then the components will be updated irrespective of version
                if (!isComponentInstallableByPolicy(softwareComponentEntity, component, policy) && !isForceUpdate()) {
                    // No update applicable by policy for this component

                    continue;
                } else {
                    // A component is chosen when the policy allows its version change or when the
                    // force-update system property is "true"; forcing also picks components
                    // already at the repository version.
                    _logger.info("Identified component " + component.getElementName() + "  for update");
                    instanceIDList.add(component.getInstanceID());
                    // Entries already present, matched by PCI IDs or component ID, are not added a
                    // second time.
                    addComponentEntityToUpdatePackage(
                            transformToUpdateComponentEntity(softwareComponentEntity, serverModel, OScode.WIN64), updatePackageEntity);

                }

            }

            // Null means no component was chosen, which skips job creation; with both result lists
            // still null the run falls through to the overall success message. A staging failure
            // throws and is reported by the catch blocks below.
            List<UpdateComponentEntity> updateComponentEntityList = stageUpdatePackages(updatePackageEntity);

            // create the firmware update request object

            List<FirmwareUpdateJobInfo> failedUpdateList = null;
            List<FirmwareUpdateJobInfo> successfulUpdateList = null;

            if (updateComponentEntityList != null) {
                // One job request per staged component, each given the instance ID of the matching
                // installed component.
                List<FirmwareUpdateJobInfo> updateList = createFirmwareUpdateJobRequestObjects(updateComponentEntityList, serverInstalledComponents);

                // Pending jobs for every chosen instance ID are removed before the new jobs are
                // submitted.
                updateHelper.deleteExistingJobs(instanceIDList);

                // invoke firmware update api on server and get the failed update list
                failedUpdateList = updateHelper.updateFirmware(updateList);
                // The helper returns the jobs that failed; removeAll strips them using
                // FirmwareUpdateJobInfo equality, so updateList keeps only the jobs that
                // succeeded.
                if (failedUpdateList != null) {
                    // removing failed update from the list
                    updateList.removeAll(failedUpdateList);
                }
                // retain only success list in updatelist
                successfulUpdateList = updateList;
            }

            // Each successful component gets its own success message, even when other components
            // failed.
            if (successfulUpdateList != null) {
                for (FirmwareUpdateJobInfo successfulUpdate : successfulUpdateList) {
                    applicatorResult.addApplyPolicySuccessMessage(policy, "FIRMWARE_APPLICATION_COMPONENT_SUCCESS",
                            ServerMessages.firmwareApplyPolicyComponentLevelSuccess(successfulUpdate.getComponentName()).getDisplayMessage());
                }
            }

            // A single failed job suppresses the overall success message; each failure becomes a
            // separate exception entry whose message depends on its failure type.
            if (failedUpdateList != null && failedUpdateList.size() != 0) {
                for (FirmwareUpdateJobInfo failedUpdate : failedUpdateList) {
                    _logger.error("Failed to firmware update component " + failedUpdate.getComponentName());
                    _logger.error("Component " + failedUpdate.getComponentName());
                    AsmRuntimeException asmRuntimeException = getAsAsmRuntimeException(failedUpdate);

                    applicatorResult.addApplyPolicyException(policy, "FIRMWARE_APPLICATION_FAILURE", asmRuntimeException);
                }
            } else {
                _logger.info("Successfully firmware updated components in server");
                applicatorResult.addApplyPolicySuccessMessage(policy, "FIRMWARE_APPLICATION_SUCCESS",
                        ServerMessages.firmwareApplyPolicyOverallSuccess(server.getDisplayName()).getDisplayMessage());
            }

        } catch (AsmValidationException e) {
            // Validation and runtime exceptions raised by the steps above go into the result as
            // they are, keeping their specific messages.
            applicatorResult.addApplyPolicyException(policy, "FIRMWARE_APPLICATION_FAILURE", e);
            _logger.error("Exception occurred while identifying update and applying update ", e);
        } catch (AsmRuntimeException e) {
            applicatorResult.addApplyPolicyException(policy, "FIRMWARE_APPLICATION_FAILURE", e);
            _logger.error("Exception occurred while identifying update and applying update ", e);
        } catch (Exception e) {
            // Any other exception is replaced by a generic failure naming the server; its details
            // reach only the log.
            AsmRuntimeException asmException = new AsmRuntimeException(ServerMessages.firmwareApplyPolicyFailure(server.getDisplayName()));
            applicatorResult.addApplyPolicyException(policy, "FIRMWARE_APPLICATION_FAILURE", asmException);
            _logger.error("Exception occurred while identifying update and applying update ", e);
        }

        // Runs after every outcome, because every exception is caught above.
        _logger.info("Completed applying the firmware update in the Server " + server.getDisplayName());
    }

    /**
     * Takes the model from the first bundle; since the lookup leaves exactly one bundle, this is
     * that bundle's model. A null or empty list, or a missing model, raises a validation
     * exception, which updateServerFirmware reports as a failure.
     */
    private DeviceModel getServerModel(List<SoftwareBundleEntity> bundles) {
        if (bundles != null && bundles.size() > 0 && bundles.get(0) != null && bundles.get(0).getModelName() != null) {
            return bundles.get(0).getModelName();
        } else {
            _logger.error("Invalid or Null Device model in bundles from repository");
            throw new AsmValidationException(ServerMessages.invalidDeviceType(null));
        }
    }

    /**
     * Builds an unsaved package for the repository: LATEST when the policy uses the latest bundle,
     * LATEST_BUT_ONE otherwise, matching the getLatestBundles or getLatestButOneBundles choice in
     * the bundle lookup. Components are added to it later, in the loop.
     */
    private UpdatePackageEntity getUpdatePackageEntity(String repositoryID, boolean isUseLatestBundle) {
        _logger.debug("Creating update package entity");
        UpdatePackageEntity updatePackageEntity = new UpdatePackageEntity();
        updatePackageEntity.setRepositoryID(repositoryID);

        if (isUseLatestBundle) {
            updatePackageEntity.setBundleStagingType(BundleStagingType.LATEST);
        } else {
            updatePackageEntity.setBundleStagingType(BundleStagingType.LATEST_BUT_ONE);
        }
        return updatePackageEntity;
    }

    /**
     * A RepositoryException is turned into a validation exception carrying the REPOSITORY_GET_004
     * message with the repository ID, so the caller records it as a policy failure.
     */
    private RepositoryEntity getRepository(String repositoryId) throws AsmValidationException {
        _logger.info("Retrieving the repository " + repositoryId);

        // get repository
        IRepositoryManager repositoryManager = RepositoryManager.getInstance();
        try {
            return repositoryManager.getRepository(repositoryId);
        } catch (RepositoryException e) {
            String msg = "Exception while fetching repository for repository ID " + repositoryId;
            _logger.error(msg, e);
            throw new AsmValidationException(msg, FirmwareMessages.buildErrorMsg("REPOSITORY_GET_004", new Object[] { repositoryId }));
        }

    }

    /**
     * Finds or creates the repository's catalog and downloads it unless its status is SUCCESSFUL.
     * It then reads either the latest or the latest-but-one bundles and keeps those for the model
     * and OS. Zero matches and more than one match both throw, so a normal return holds exactly
     * one bundle.
     */
    private List<SoftwareBundleEntity> getRelatedBundlesFromRepository(boolean useLatestBundle, String deviceModelID, OScode OScodeParam,
            RepositoryEntity repository) throws AsmRuntimeException {
        _logger.info("Retrieving bundles from the repository " + repository.getName());
        // Get related bundles
        CatalogEntity catalogEntity = new CatalogEntity();
        catalogEntity.setRepositoryId(repository.getId());

        ICatalogManager catalogMgr = CatalogManager.getInstance();
        try {
            // Only the first catalog of the repository is used. When none exists, the local
            // entity, which carries just the repository ID, serves as the template for a new
            // catalog.
            List<CatalogEntity> catalogEntityList = catalogMgr.getCatalogbyRepositoryID(repository.getId());
            if (catalogEntityList != null && catalogEntityList.size() > 0 && catalogEntityList.get(0) != null) {
                catalogEntity = catalogEntityList.get(0);
            } else {
                catalogEntity = catalogMgr.createCatalog(catalogEntity);
            }

            // Download the catalog unless it was already downloaded successfully
            if (catalogEntity.getDownloadStatus() == null || catalogEntity.getDownloadStatus() != DownloadStatus.SUCCESSFUL) {
                catalogMgr.downloadCatalog(catalogEntity.getId());
            }

            // Get catalog
            catalogEntity = catalogMgr.getCatalog(null, null, null, catalogEntity.getId());

            // The catalog has been re-read after the possible download, and this query replaces it
            // again with only the bundles of the chosen generation.
            if (useLatestBundle) {
                catalogEntity = catalogMgr.getLatestBundles(null, null, null, catalogEntity.getId());
            } else {
                catalogEntity = catalogMgr.getLatestButOneBundles(null, null, null, catalogEntity.getId());
            }

            List<SoftwareBundleEntity> bundles = catalogEntity.getBundles();
            bundles = filterBundlesByTypeAndOS(bundles, deviceModelID, OScodeParam);
            if (bundles == null || bundles.size() == 0) {
                _logger.error("Unable to retrieve the bundle from the given server from repository  " + repository.getName());
                throw new AsmRuntimeException(ServerMessages.errorRetreivingBundlesFailure(repository.getName()));
            }

            // Several bundles for the same model and OS are treated as ambiguous instead of
            // picking one of them.
            if (bundles.size() > 1) {
                _logger.error("Multiple bundles are found for given server model ID " + deviceModelID + " OStype :" + OScodeParam);
                throw new AsmRuntimeException(ServerMessages.errorRetreivingBundlesFailure(deviceModelID, OScodeParam.toString()));
            }
            return bundles;
        } catch (CatalogException | RepositoryException e) {
            // Catalog and repository failures are both reported with the generic bundle-retrieval
            // message for the repository.
            _logger.error("Exception while retrieving the bundle from repository  " + repository.getName(), e);
            throw new AsmRuntimeException(ServerMessages.errorRetreivingBundlesFailure(repository.getName()));

        }
    }

    /**
     * An installed component with a null or blank component ID is treated as a PCI device and
     * matched on its device, subdevice, vendor and subvendor IDs; otherwise it is matched on
     * component ID. Both paths also require the component type to match. Comparisons are trimmed
     * and ignore case, the first match in bundle order wins, and null means the bundle offers no
     * update for it.
     */
    private SoftwareComponentEntity getSoftwareComponentEntityFromBundles(SoftwareIdentity installedComponent,
            List<SoftwareBundleEntity> bundles) {

        _logger.debug("Retrieving software component entity from the bundle for the installed component " + installedComponent.getElementName());
        boolean isPCIComponent = (installedComponent.getComponentID() == null || installedComponent.getComponentID().trim().isEmpty());

        for (SoftwareBundleEntity bundleEntity : bundles) {

            List<SoftwareComponentEntity> componentList = bundleEntity.getSoftwareComponentList();

            for (SoftwareComponentEntity bundleSoftwareComponentEntity : componentList) {

                if (isPCIComponent) {// PCI Component

                    // A bundle entry missing any of the four PCI IDs can never match a PCI device.
                    if (!isNullOrEmpty(bundleSoftwareComponentEntity.getDeviceId()) && !isNullOrEmpty(bundleSoftwareComponentEntity.getSubdeviceId())
                            && !isNullOrEmpty(bundleSoftwareComponentEntity.getVendorId())
                            && !isNullOrEmpty(bundleSoftwareComponentEntity.getSubvendorId())) {

                        if (isEquals(bundleSoftwareComponentEntity.getDeviceId(), installedComponent.getDeviceID())
                                && isEquals(bundleSoftwareComponentEntity.getSubdeviceId(), installedComponent.getSubDeviceID())
                                && isEquals(bundleSoftwareComponentEntity.getVendorId(), installedComponent.getVendorID())
                                && isEquals(bundleSoftwareComponentEntity.getSubvendorId(), installedComponent.getSubVendorID().trim())
                                && isEquals(bundleSoftwareComponentEntity.getComponentType(), installedComponent.getComponentType())) {
                            return bundleSoftwareComponentEntity;
                        }
                    }

                } else { // non-PCI component
                    // The repository component ID must be non-blank; the installed one is already
                    // known to be non-blank, because this branch runs only when isPCIComponent is
                    // false.
                    if (!isNullOrEmpty(bundleSoftwareComponentEntity.getComponentId()) && bundleSoftwareComponentEntity.getComponentId().trim()
                            .equalsIgnoreCase(installedComponent.getComponentID().trim())
                            && isEquals(bundleSoftwareComponentEntity.getComponentType(), installedComponent.getComponentType())) {
                        return bundleSoftwareComponentEntity;
                    }
                }

            }
        }
        _logger.debug("Unable to Retrieve software component entity from the bundle for the installed component " + installedComponent.getElementName());
        return null;
    }

    /**
     * A null never compares equal, even to another null, so a missing value on either side fails
     * the match; otherwise " Nic " and "NIC" are equal.
     */
    private boolean isEquals(String string1, String string2) {
        if (string1 == null || string2 == null) {
            return false;
        }
        return string1.trim().equalsIgnoreCase(string2.trim());
    }

    /**
     * Whitespace-only text counts as empty.
     */
    private boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The package's list is created on first use and set back on the package on each call, so the
     * package keeps holding the same list. A component that isEntityExistsInUpdateComponentList
     * already finds is skipped.
     */
    private void addComponentEntityToUpdatePackage(UpdateComponentEntity updateComponentEntity, UpdatePackageEntity updatePackageEntity) {

        List<UpdateComponentEntity> updateComponentEntityList = updatePackageEntity.getUpdateComponentList();
        if (updateComponentEntityList == null) {
            updateComponentEntityList = new ArrayList<UpdateComponentEntity>();
        }
        if (!(isEntityExistsInUpdateComponentList(updateComponentEntityList, updateComponentEntity))) {
            _logger.info("Adding component " + updateComponentEntity.getComponentID() + " For update");
            updateComponentEntityList.add(updateComponentEntity);
        }

        updatePackageEntity.setUpdateComponentList(updateComponentEntityList);

    }

    /**
     * Saves the package, stages it, and re-reads it by ID so that its status and component data
     * reflect the staging. The returned list comes from the re-read package, which is where job
     * creation gets file paths and names. Returns null for an absent or empty component list, and
     * throws when the status is not SUCCESS or the manager fails.
     */
    private List<UpdateComponentEntity> stageUpdatePackages(UpdatePackageEntity updatePackageEntity) throws AsmRuntimeException {
        _logger.info("Staging the applicable update packages");
        if (updatePackageEntity.getUpdateComponentList() != null && updatePackageEntity.getUpdateComponentList().size() != 0) {

            try {
                IUpdatePackageManager updatePackageManager = UpdatePackageManager.getInstance();
                updatePackageEntity = updatePackageManager.createUpdatePackage(updatePackageEntity);

                updatePackageManager.stageUpdatePackage(updatePackageEntity.getId());

                updatePackageEntity = updatePackageManager.getUpdatePackagebyID(updatePackageEntity.getId());

                // A missing status counts as a failure, just like any status other than SUCCESS.
                if (updatePackageEntity.getStatus() == null || updatePackageEntity.getStatus() != StagingStatus.SUCCESS) {
                    _logger.error("Staging failure for update components");
                    EEMILocalizableMessage message = getStagingErrorMessage(updatePackageEntity);
                    throw new AsmRuntimeException(message);
                }

                return updatePackageEntity.getUpdateComponentList();
            } catch (UpdatePackageException e) {
                _logger.error("Staging failure for update components, Check repository logs for more details", e);
                throw new AsmRuntimeException(ServerMessages.firmwareStagingGenericFailure());
            }

        }
        return null;
    }

    /**
     * Starts from the generic staging message and stops at the first component that has a failure
     * code. Only MD5_MISMATCH produces a message naming the component; every other code keeps the
     * generic message and differs only in what is logged.
     */
    private EEMILocalizableMessage getStagingErrorMessage(UpdatePackageEntity updatePackageEntity) {
        EEMILocalizableMessage message = ServerMessages.firmwareStagingGenericFailure();

        List<UpdateComponentEntity> componentList = updatePackageEntity.getUpdateComponentList();
        for (UpdateComponentEntity updateComponentEntity : componentList) {
            if (updateComponentEntity.getComponentStageFailureCode() != null) {
                String componentName = updateComponentEntity.getComponentName();
                switch (updateComponentEntity.getComponentStageFailureCode()) {
                case APPLIANCE_FILE_SAVING_FAILED:
                    _logger.error("Staging failure as file saving failed for update component " + componentName);
                    message = ServerMessages.firmwareStagingGenericFailure();
                    break;
                case MD5_MISMATCH:
                    _logger.error("Staging failure as MD5 mismatch occurred for update component " + componentName);
                    message = ServerMessages.firmwareStagingMD5Mismatch(componentName);
                    break;

                case REMOTE_FILE_NOT_FOUND:
                    _logger.error("Staging failure as remote file not found for update component " + componentName);
                    message = ServerMessages.firmwareStagingGenericFailure();
                    break;

                case REMOTE_FILE_READ_FAILED:
                    _logger.error("Staging failure as file reading failed for update component " + componentName);
                    message = ServerMessages.firmwareStagingGenericFailure();
                    break;

                case REMOTE_SHARE_ACCESS_FAILED:
                    _logger.error("Staging failure as remote share access failed for update component " + componentName);
                    message = ServerMessages.firmwareStagingGenericFailure();
                    break;
                default:
                    _logger.error("Staging failure due to unknown error for update component " + componentName);
                    message = ServerMessages.firmwareStagingGenericFailure();
                    break;
                }
                // Leaves the loop after the first failing component, so later failing components
                // do not affect the message.
                break;
            }

        }

        return message;
    }

    /**
     * Two entries count as the same component when both have PCI details and all four PCI IDs
     * match, or when both have equal non-blank component IDs. For example, two entries with
     * component ID "123" and no PCI IDs match through the second test.
     */
    private boolean isEntityExistsInUpdateComponentList(List<UpdateComponentEntity> updateComponentEntityList,
            UpdateComponentEntity updateComponentEntityParam) {
        for (UpdateComponentEntity updateComponentEntity : updateComponentEntityList) {

            if (!isNullOrEmptyPCIDetails(updateComponentEntityParam) && !isNullOrEmptyPCIDetails(updateComponentEntity)
                    && isEquals(updateComponentEntityParam.getDeviceID(), updateComponentEntity.getDeviceID())
                    && isEquals(updateComponentEntityParam.getSubDeviceID(), updateComponentEntity.getSubDeviceID())
                    && isEquals(updateComponentEntityParam.getVendorID(), updateComponentEntity.getVendorID())
                    && isEquals(updateComponentEntityParam.getSubVendorID(), updateComponentEntity.getSubVendorID())) {
                return true;

            } else if (!isNullOrEmpty(updateComponentEntityParam.getComponentID()) && !isNullOrEmpty(updateComponentEntity.getComponentID())
                    && isEquals(updateComponentEntityParam.getComponentID(), updateComponentEntity.getComponentID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An entity counts as having PCI details unless both its device and subdevice IDs are blank;
     * one filled ID is enough.
     */
    private boolean isNullOrEmptyPCIDetails(UpdateComponentEntity updateComponentEntityParam) {
        return isNullOrEmpty(updateComponentEntityParam.getDeviceID()) && isNullOrEmpty(updateComponentEntityParam.getSubDeviceID());
    }

    private boolean isNullOrEmptyPCIDetails(SoftwareIdentity softwareIdentity) {
        return isNullOrEmpty(softwareIdentity.getDeviceID()) && isNullOrEmpty(softwareIdentity.getSubDeviceID());
    }

    /**
     * Copies only the identifying IDs, the model and the OS code; the component name and appliance
     * path used for the jobs are read from the staged package, not set here.
     */
    private UpdateComponentEntity transformToUpdateComponentEntity(SoftwareComponentEntity softwareComponentEntity, DeviceModel deviceModel,
            OScode OSCodeParam) {
        UpdateComponentEntity updateComponentEntity = new UpdateComponentEntity();

        updateComponentEntity.setComponentID(softwareComponentEntity.getComponentId());
        updateComponentEntity.setDeviceID(softwareComponentEntity.getDeviceId());
        updateComponentEntity.setSubDeviceID(softwareComponentEntity.getSubdeviceId());
        updateComponentEntity.setVendorID(softwareComponentEntity.getVendorId());
        updateComponentEntity.setSubVendorID(softwareComponentEntity.getSubvendorId());
        updateComponentEntity.setDeviceModelName(deviceModel);
        updateComponentEntity.setOsCode(OSCodeParam);

        return updateComponentEntity;
    }

    /**
     * Builds one job per staged component, in the order the staged list holds them. The instance
     * ID is looked up in the installed inventory by component ID when that ID is non-null,
     * otherwise by PCI IDs, and it stays null when no installed component matches.
     */
    private List<FirmwareUpdateJobInfo> createFirmwareUpdateJobRequestObjects(List<UpdateComponentEntity> updateComponentEntityList,
            List<SoftwareIdentity> serverInstalledComponents) {
        _logger.debug("Creating firmware update request objects ");
        List<FirmwareUpdateJobInfo> firmwareUpdateJobInfoList = new ArrayList<FirmwareUpdateJobInfo>();

        for (UpdateComponentEntity updateComponentEntity : updateComponentEntityList) {
            FirmwareUpdateJobInfo firmwareUpdateJobInfo = new FirmwareUpdateJobInfo();
            firmwareUpdateJobInfo.setUpdateFileURL(updateComponentEntity.getApplianceComponentPath());

            if (updateComponentEntity.getComponentID() != null) {// not a pci
                                                                 // device
                firmwareUpdateJobInfo.setInstanceID(getInstanceIDForNonPCIDevice(updateComponentEntity, serverInstalledComponents));
                firmwareUpdateJobInfo.setComponentName(updateComponentEntity.getComponentName());

            } else {// PCI device
                firmwareUpdateJobInfo.setInstanceID(getInstanceIDForPCIDevice(updateComponentEntity, serverInstalledComponents));
                firmwareUpdateJobInfo.setComponentName(updateComponentEntity.getComponentName());
            }
            firmwareUpdateJobInfoList.add(firmwareUpdateJobInfo);
        }

        return firmwareUpdateJobInfoList;
    }

    /**
     * Returns the instance ID of the first installed component with the same non-blank component
     * ID, so when devices are duplicated only the first instance is targeted.
     */
    private String getInstanceIDForNonPCIDevice(UpdateComponentEntity updateComponentEntity, List<SoftwareIdentity> serverInstalledComponents) {
        for (SoftwareIdentity softwareIdentity : serverInstalledComponents) {

            if (!isNullOrEmpty(updateComponentEntity.getComponentID()) && !isNullOrEmpty(softwareIdentity.getComponentID())
                    && isEquals(updateComponentEntity.getComponentID(), softwareIdentity.getComponentID())) {
                return softwareIdentity.getInstanceID();
            }
        }
        return null;
    }

    /**
     * Works like the non-PCI lookup, but requires both sides to have PCI details and all four PCI
     * IDs to be equal.
     */
    private String getInstanceIDForPCIDevice(UpdateComponentEntity updateComponentEntity, List<SoftwareIdentity> serverInstalledComponents) {
        for (SoftwareIdentity softwareIdentity : serverInstalledComponents) {

            if (!isNullOrEmptyPCIDetails(updateComponentEntity) && !isNullOrEmptyPCIDetails(softwareIdentity)
                    && isEquals(updateComponentEntity.getDeviceID(), softwareIdentity.getDeviceID())
                    && isEquals(updateComponentEntity.getSubDeviceID(), softwareIdentity.getSubDeviceID())
                    && isEquals(updateComponentEntity.getVendorID(), softwareIdentity.getVendorID())
                    && isEquals(updateComponentEntity.getSubVendorID(), softwareIdentity.getSubVendorID())) {
                return softwareIdentity.getInstanceID();
            }
        }
        return null;
    }

    /**
     * A zero comparison means no update. A positive result is taken to mean the installed version
     * is newer, and the component is chosen only if the policy allows downgrades. A negative
     * result always allows the upgrade. For installed 2.1 against repository 2.0 the result is
     * positive, so the component is picked only with downgrades enabled.
     */
    private boolean isComponentInstallableByPolicy(SoftwareComponentEntity repositorySoftwareComponentEntity, SoftwareIdentity installedComponent,
            FirmwarePolicy policy) {

        int versioncomparison = VersionUtils.compareVersions(installedComponent.getVersionString(),
                repositorySoftwareComponentEntity.getVendorVersion());

        final boolean isBothVersionSame = (versioncomparison == 0); // to check if both versions aree exactly same
        final boolean isInstalledVersionHigher = (versioncomparison > 0); // to check if installed version is higher than repository version

        if (isBothVersionSame) {
            // means versions are equal
            return false;
        } else {
            if (isInstalledVersionHigher) {// installed version higher than repository component version
                // so checking the policy to allow the downgrade or not on device
                if (policy.isDowngradeFWOnDevice()) {
                    return true;
                }
                return false;
            } else {
                return true;// because repository component version higher than installed version
            }

        }
    }

    /**
     * Only the exact lowercase value "true" enables forcing; "TRUE", any other text, or an unset
     * property leaves it off.
     */
    private boolean isForceUpdate() {
        return System.getProperty("com.selnenia.asm.server.app.business.update.ServerFirmwareUpdateManager.forceupdate") != null
                && System.getProperty("com.selnenia.asm.server.app.business.update.ServerFirmwareUpdateManager.forceupdate").equals("true");
    }

    /**
     * An empty model ID throws. Each bundle's system ID is read as hex and turned into a decimal
     * string before it is compared with the trimmed server model ID, and the OS code must be the
     * same enum constant. For example, system ID "04D2" becomes "1234" and matches a model ID of
     * "1234".
     */
    private List<SoftwareBundleEntity> filterBundlesByTypeAndOS(List<SoftwareBundleEntity> bundles, String deviceModelID, OScode OSCodeParam) {
        _logger.debug("Filtering the list of available bundles by OS  " + OSCodeParam.toString() + " and device model ID " + deviceModelID);
        if (StringUtils.isEmpty(deviceModelID)) {
            throw new AsmRuntimeException(ServerMessages.invalidDeviceModelID(deviceModelID));
        }
        List<SoftwareBundleEntity> bundleList = new ArrayList<SoftwareBundleEntity>();
        for (SoftwareBundleEntity bundle : bundles) {
            if (getDeviceIDAsLongString(bundle.getSystemId()).equals(deviceModelID.trim()) && bundle.getOsCode() == OSCodeParam) {
                bundleList.add(bundle);
            }
        }
        return bundleList;

    }

    /**
     * Any parse failure, including null or a value too large for a long, is logged and gives an
     * empty string, which cannot equal a model ID containing non-blank text.
     */
    private String getDeviceIDAsLongString(String hexString) {
        try {
            long longValue = Long.parseLong(hexString, 16);
            return String.valueOf(longValue).trim();
        } catch (Exception e) {
            _logger.error("Invalid DeviceTypeModel Id " + hexString);
            return "";
        }
    }

    /**
     * Maps the job's failure type to a localized message carrying the component name and the LC
     * message and its ID; UNKNOWN and any type not listed share the unknown-failure message.
     */
    private AsmRuntimeException getAsAsmRuntimeException(FirmwareUpdateJobInfo failedUpdate) {
        AsmRuntimeException asmException;
        switch (failedUpdate.getFailureType()) {
        case PUSH_UPDATE_FAILED:
            asmException = new AsmRuntimeException(ServerMessages.firmwarePushUpdateFailure(failedUpdate.getComponentName(),
                    failedUpdate.getLCMessage(), failedUpdate.getLCMessageID()));
            break;
        case SCHEDULE_UPDATE_FAILED:
            asmException = new AsmRuntimeException(ServerMessages.firmwareScheduleUpdateFailure(failedUpdate.getComponentName(),
                    failedUpdate.getLCMessage(), failedUpdate.getLCMessageID()));
            break;
        case REBOOT_FAILED:
            asmException = new AsmRuntimeException(ServerMessages.firmwareUpdateRebootFailure(failedUpdate.getComponentName(),
                    failedUpdate.getLCMessage(), failedUpdate.getLCMessageID()));
            break;
        case UPDATE_COMPLETION_FAILED:
            asmException = new AsmRuntimeException(ServerMessages.firmwareUpdateCompletionFailure(failedUpdate.getComponentName(),
                    failedUpdate.getLCMessage(), failedUpdate.getLCMessageID()));
            break;
        case FETCH_JOBSTATUS_FAILED:
            asmException = new AsmRuntimeException(ServerMessages.firmwareUpdateJobStatusFailure(failedUpdate.getComponentName(),
                    failedUpdate.getLCMessage(), failedUpdate.getLCMessageID()));
            break;
        case UNKNOWN:
            asmException = new AsmRuntimeException(ServerMessages.firmwareUpdateUnknownFailure(failedUpdate.getComponentName(),
                    failedUpdate.getLCMessage(), failedUpdate.getLCMessageID()));
            break;
        default:
            asmException = new AsmRuntimeException(ServerMessages.firmwareUpdateUnknownFailure(failedUpdate.getComponentName(),
                    failedUpdate.getLCMessage(), failedUpdate.getLCMessageID()));
            break;
        }
        return asmException;
    }
}
