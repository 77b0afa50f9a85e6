/*
 * Stores one compatibility-matrix settings record and answers compatibility questions from it.
 * Uploaded matrix bytes are decrypted and parsed from JSON into PFXM and RCM entries. They are
 * saved as a new settings entity, and the previous entity is deleted afterwards. Query methods
 * read PFXM and RCM rows through the settings DAO to order supported PFXM releases, to grade a
 * requested firmware repository against the current one, or to check each deployment's repository
 * against a PFXM release date. The download path lists remote files and takes the last matrix file
 * in name order. It records that file's version as available and schedules a Quartz job, passing
 * path, source and version through the job data map.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.alcm.client.util.ProxySettingsTransformer;
import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.Compatibility;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.CompatibilityManagementSettings;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.CompatibilityMatrix;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.ComplianceFileCompatibility;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.ICompatibilityManagementService;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.PFXMCompatibilityData;
import com.selnenia.asm.asmcore.asmmanager.client.compatibilitymanagement.RCMCompatibilityData;
import com.selnenia.asm.asmcore.asmmanager.client.firmwarerepository.ESRSFile;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponent;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateComponentType;
import com.selnenia.asm.asmcore.asmmanager.client.util.DeploymentClientUtil;
import com.selnenia.asm.asmcore.asmmanager.client.util.ServiceTemplateClientUtil;
import com.selnenia.asm.asmcore.asmmanager.db.CompatibilityManagementSettingsDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.CompatibilityManagementSettingsEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.CompatibilityMatrixEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.FirmwareRepositoryEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.PFXMCompatibilityDataEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.RCMCompatibilityDataEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.asmcore.asmmanager.exception.CompatibilityManagementSettingException;
import com.selnenia.asm.asmcore.asmmanager.tasks.CompatibilityMatrixDownloadJob;
import com.selnenia.asm.asmcore.asmmanager.util.CompatibilityManagementUtility;
import com.selnenia.asm.asmcore.asmmanager.util.DownloadFileUtil;
import com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository.FirmwareUtil;
import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmProxyService;
import com.selnenia.asm.common.model.ProxyModel;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.asm.repositorymgr.common.StagingFailure;
import com.selnenia.pg.asm.repositorymgr.exceptions.FileDownloadException;
import com.selnenia.pg.asm.repositorymgr.exceptions.RepositoryException;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSConfig;
import com.selnenia.pg.asm.repositorymgr.utilities.ESRSUtil;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.common.utilities.VersionUtils;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.PersistenceException;
import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.joda.time.DateTime;
import org.quartz.JobDetail;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * This class is for management of compatibility settings for ASM.
 */
@Service("compatibilityManagementService")
@Lazy
@Scope("prototype")
public class CompatibilityManagementService implements ICompatibilityManagementService {
   private static final org.apache.log4j.Logger logger = Logger.getLogger(CompatibilityManagementService.class);

   /**
    * Shared by all instances of this prototype-scoped bean; in this class it only reads decrypted
    * matrix JSON into CompatibilityMatrix.
    */
   private static final ObjectMapper OBJECT_MAPPER = ServiceTemplateClientUtil.buildObjectMapper();
   /**
    * Together with the extension below, this selects matrix files from the remote listing: a name
    * must start with this prefix and end with the extension.
    */
   private static final String COMPATIBILITY_MATRIX_FILE_PREFIX = "CompatibilityMatrix";
   private static final String COMPATIBILITY_MATRIX_FILE_EXT = ".gpg";
   /**
    * ESRSUtil.prepareUrl fills the braced placeholders of this template from the gateway config,
    * after the chosen file name has been appended.
    */
   public static final String SRS_REMOTE_REPOSITORY_PATH = "https://{ers_host}:{esrs_port}/esrs/v1/devices/{model}/{serial_number}/mft/";
   /**
    * Source value written into the settings whenever the matrix comes from the download path
    * rather than an upload.
    */
   public static final String COMPATIBILITY_MATRIX_REMOTE_SOURCE = "remoteservice";
   /**
    * Single-entry list content that changeComplianceFile uses when it finds no recommended or
    * supported versions, so those lists are never empty in the response.
    */
   public static final String NO_VERSIONS_AVAILABLE = "No available versions";

   /**
    * Injected through its setter. Only checkRCMCompatibleWithCurrentPFXMVersion uses this
    * instance; the other calls go to the utility's static methods.
    */
   private CompatibilityManagementUtility compatibilityManagementUtility;
   @Autowired
   private CompatibilityManagementSettingsDAO compatibilityManagementSettingsDAO;
   /**
    * Injected through its setter; supplies the default repository and looks up repositories by
    * name for changeComplianceFile.
    */
   private FirmwareUtil firmwareUtil;
   @Autowired
   private DeploymentDAO deploymentDAO;
   /**
    * Creates the named download job and its trigger, schedules them, and gives access to the
    * Quartz scheduler.
    */
   @Autowired
   JobManager jobManager;
   /**
    * Supplies the proxy settings used when listing files on the remote gateway.
    */
   @Autowired
   IAlcmProxyService alcmProxyService;

   /**
    * Parses the settings, saves them into the DB replacing the previous settings, and returns them.
    * @param settings CompatibilityManagementSetting populated with repositorypath, source and the encrypted compatibility matrix data
    * @return the given settings with id and versions filled in, or empty settings if no compatibility data was given
    */
   @Override
   public CompatibilityManagementSettings setCompatibilityManagementSettings(CompatibilityManagementSettings settings) {
      // Stays null until the new entity has been saved; it is then copied into the returned
      // settings.
      String compatibilityManagementSettingsID = null;

      // Read before the save so that the replacement is stored first and the old row is deleted
      // only afterwards; a failed save leaves the old row in place.
      CompatibilityManagementSettingsEntity oldEntity = getCompatibilityManagementSettingsDAO().get();
      CompatibilityManagementSettingsEntity newEntity = new CompatibilityManagementSettingsEntity();
      if (newEntity == null)
         newEntity = new CompatibilityManagementSettingsEntity();

      // Null settings or missing bytes skip all parsing and persistence and return an empty
      // settings object.
      if (settings != null && settings.getCompatibilityDataBytes() != null)
      {
         byte[] encryptedCompatData = settings.getCompatibilityDataBytes();
         String compatData = null;
         try {
            // A thrown exception and a blank result both produce the same BAD_REQUEST, so the
            // caller cannot tell a decryption failure from empty content.
            compatData = CompatibilityManagementUtility.decryptCompatibilityManagementSetting(encryptedCompatData);
         } catch (Exception e) {
            logger.debug("Error decrypting compatibility data");
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.canNotParseCompatibilitySettingsData());
         }

         if (StringUtils.isBlank(compatData)) {
            logger.debug("Error decrypting compatibility data");
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.canNotParseCompatibilitySettingsData());
         }

         CompatibilityMatrix matrix = null;
         HashMap<String,PFXMCompatibilityData> pfxms = null;
         HashMap<String,RCMCompatibilityData> rcms = null;
         // Each child row is linked back to its parent: the matrix entity to newEntity, and every
         // PFXM and RCM row to the matrix entity, before the tree is attached below.
         CompatibilityMatrixEntity compatMatrixEntity = new CompatibilityMatrixEntity();
         compatMatrixEntity.setCompatibilityManagementSettingsEntity(newEntity);
         try {
            matrix = OBJECT_MAPPER.readValue(compatData, CompatibilityMatrix.class);
            if (matrix != null) {
               // The cast requires the returned map to be a HashMap at runtime; any other Map type
               // throws ClassCastException, which the catch below turns into BAD_REQUEST.
               pfxms = (HashMap<String, PFXMCompatibilityData>) matrix.getPfxms();
               if (pfxms != null) {
                  Set<PFXMCompatibilityDataEntity> pfxmEntitySet = new HashSet<PFXMCompatibilityDataEntity>();
                  // Map keys are dropped and only values are stored; a null value is skipped and
                  // produces no row.
                  for (PFXMCompatibilityData data : pfxms.values()) {
                     PFXMCompatibilityDataEntity dataEntity = new PFXMCompatibilityDataEntity();
                     dataEntity.setCompatibilityMatrixEntity(compatMatrixEntity);
                     if (data != null) {
                        dataEntity.setReleaseDate(data.getReleaseDate());
                        dataEntity.setVersion(data.getVersion());
                        if (data.getSupportedPfxmReleases() != null)
                           dataEntity.setSupportedPFXMReleases(String.join(",", data.getSupportedPfxmReleases()));
                        pfxmEntitySet.add(dataEntity);
                     }
                  }
                  compatMatrixEntity.setPfxmCompatibilityDataEntities(pfxmEntitySet);
               }
               rcms = (HashMap<String, RCMCompatibilityData>) matrix.getRcms();
               if (rcms != null)
               {
                  Set<RCMCompatibilityDataEntity> rcmEntitySet = new HashSet<RCMCompatibilityDataEntity>();
                  for (RCMCompatibilityData data : rcms.values() ) {
                     RCMCompatibilityDataEntity dataEntity = new RCMCompatibilityDataEntity();
                     dataEntity.setCompatibilityMatrixEntity(compatMatrixEntity);
                     if (data != null) {
                        dataEntity.setVersion(data.getVersion());
                        dataEntity.setFirstSupportedPFXM(data.getFirstSupportedPFXM());
                        dataEntity.setFirstSupportedPFXMDate(data.getFirstSupportedPFXMDate());
                        dataEntity.setFirstSupportedPFXMLetter(data.getFirstSupportedPFXMLetter());
                        dataEntity.setLatestBuild(data.getLatestBuild());
                        // The tested and supported lists stored here are split on commas later by
                        // changeComplianceFile, which checks a requested repository version
                        // against them.
                        if (data.getExceptions() != null)
                           dataEntity.setExceptions(String.join(",", data.getExceptions()));
                        if (data.getSupported() != null)
                           dataEntity.setSupported(String.join(",", data.getSupported()));
                        if (data.getTested() != null)
                           dataEntity.setTested(String.join(",", data.getTested()));

                        rcmEntitySet.add(dataEntity);
                     }
                  }
                  compatMatrixEntity.setRcmCompatibilityDataEntities(rcmEntitySet);
               }
               compatMatrixEntity.setNotes(matrix.getNotes());
               // A null or empty exceptions list is stored as an empty string, never as null.
               if (CollectionUtils.isNotEmpty(matrix.getExceptions()))
                  compatMatrixEntity.setExceptions(String.join(",", matrix.getExceptions()));
               else
                  compatMatrixEntity.setExceptions("");
               compatMatrixEntity.setVersion(matrix.getVersion());

               // also set the currentVersion in newEntity
               newEntity.setAvailableVersion(matrix.getVersion());
               newEntity.setCurrentVersion(matrix.getVersion());
               settings.setAvailableVersion(matrix.getVersion());
               settings.setCurrentVersion(matrix.getVersion());

               // also set the source and repository path
               newEntity.setSource(settings.getSource());
               newEntity.setRepositoryPath(settings.getRepositoryPath());

               List<CompatibilityMatrixEntity> entityList = new ArrayList<CompatibilityMatrixEntity>();
               entityList.add(compatMatrixEntity);
               newEntity.setCompatibilityData(entityList);

            }

         } catch (Exception e) {
            // Any failure while parsing or mapping, including the HashMap casts, becomes
            // BAD_REQUEST before anything has been written to the DB.
            logger.debug("Error parsing compatibility matrix json: " + e.getMessage());
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.canNotParseCompatibilitySettingsData());
         }

         // These repeat the assignments made inside the parse block, but only for non-blank
         // values; when the JSON parses to null, this is the only place source and path are set.
         if (StringUtils.isNotBlank(settings.getRepositoryPath()))
            newEntity.setRepositoryPath(settings.getRepositoryPath());
         if (StringUtils.isNotBlank(settings.getSource()))
            newEntity.setSource(settings.getSource());

         try {
            // The id is read only after saveOrUpdate has stored the entity, then copied into the
            // returned settings.
            getCompatibilityManagementSettingsDAO().saveOrUpdate(newEntity);
            compatibilityManagementSettingsID = newEntity.getId();

            logger.info("Successfully saved new compatibility management settings id: "+compatibilityManagementSettingsID+"version: " + newEntity.getCurrentVersion());
            settings.setId(compatibilityManagementSettingsID);

            // The old row is deleted only when it has an id; an exception from the delete is
            // reported with the same unableToSaveCompatibilitySettings message as a failed save.
            if ( oldEntity != null && StringUtils.isNotBlank(oldEntity.getId()))
               getCompatibilityManagementSettingsDAO().delete(oldEntity.getId());
         } catch (Exception e) {
            logger.error("Exception: " + e.getMessage());
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.unableToSaveCompatibilitySettings());
         }
      }
      else {
         // Replaces null or byte-less input with an empty settings object, so the caller never
         // receives null.
         settings = new CompatibilityManagementSettings();
      }

      return settings;
   }

   /**
    * Copies the stored record's id, source, path and both versions into a new settings object;
    * with no stored record every field stays unset.
    */
   @Override
   public CompatibilityManagementSettings getCompatibilityManagementSettings() {
      CompatibilityManagementSettings settings = new CompatibilityManagementSettings();
      CompatibilityManagementSettingsEntity entity =
              getCompatibilityManagementSettingsDAO().get();
      if (entity != null) {
         settings.setId(entity.getId());
         settings.setSource(entity.getSource());
         settings.setRepositoryPath(entity.getRepositoryPath());
         settings.setCurrentVersion(entity.getCurrentVersion());
         settings.setAvailableVersion(entity.getAvailableVersion());
      }
      return settings;
   }

   /**
    * @param targetVersion PowerFlex version to get aceptable list for
    * @return list of acceptable PowerFlex versions
    */
   @Override
   public String compatiblePowerflexVersions(String targetVersion) {
      // Overwritten with the first supported release before use; when no release list is found the
      // method returns null, not this empty string.
      String latestVersion = StringUtils.EMPTY;

      if(StringUtils.isNotBlank(targetVersion)) {
         // The target is reduced to its base version before the DAO lookup, through
         // getPfxmCompatibilityDataEntity.
         PFXMCompatibilityDataEntity pfxm = getPfxmCompatibilityDataEntity(targetVersion);
         if (pfxm != null && StringUtils.isNotEmpty(pfxm.getSupportedPFXMReleases())) {
            String supportedPFXMReleases = pfxm.getSupportedPFXMReleases();

            if(StringUtils.isNotBlank(supportedPFXMReleases)){
               String[] supportedPFXMReleasesArray = supportedPFXMReleases.split(",");
               if(supportedPFXMReleasesArray != null && supportedPFXMReleasesArray.length > 0) {

                  // Linear scan for the highest version in VersionUtils ordering, starting from
                  // the first entry; on equal versions the earlier entry is kept.
                  latestVersion = supportedPFXMReleasesArray[0];

                  for(String pfxmVersion : supportedPFXMReleasesArray){
                     Integer comparison = VersionUtils.compareVersions(pfxmVersion, latestVersion);
                     if (comparison != 0 && comparison > 0) {
                        latestVersion = pfxmVersion;
                     }
                  }

                  // Removes the highest version from the joined string, collapses the doubled
                  // comma it leaves and strips edge commas. Example: for "3.5,3.6,3.4" the highest
                  // is 3.6, the remainder is "3.5,3.4" and the result is "3.6,3.5,3.4".
                  supportedPFXMReleases = StringUtils.strip(supportedPFXMReleases.replace(latestVersion, "").replace(",,", ","), ",");

                  // A list with a single entry returns just that entry, with no trailing comma.
                  return StringUtils.isEmpty(supportedPFXMReleases) ? latestVersion : latestVersion + "," + supportedPFXMReleases;
               }
            }
         }
      }
      // A blank target, an unknown version or an empty release string all yield null.
      return null;
   }

   @Override
   public ComplianceFileCompatibility changeComplianceFile(ComplianceFileCompatibility complianceFileCompatibility) {
      // Input that is null, or that names no file and does not ask for the default repo, is
      // returned unchanged with no compatibility set.
      if ( complianceFileCompatibility != null &&
              ( StringUtils.isNotBlank(complianceFileCompatibility.getPreferredComplianceFile()) || complianceFileCompatibility.isDefaultRepo()) ) {

         FirmwareRepositoryEntity requestedRCMEntity = null;

         // the requested repository is either the default repo or the named preferred compliance file
         if (complianceFileCompatibility.isDefaultRepo())
            requestedRCMEntity = getFirmwareUtil().getDefaultRepo();
         else
            requestedRCMEntity = getFirmwareUtil().getFirmwareRepositoryEntity(complianceFileCompatibility.getPreferredComplianceFile());
         // The error message carries the requested file name, which may be blank when the default
         // repo was asked for.
         if (requestedRCMEntity == null) {
            logger.error("Could not find repository: " + complianceFileCompatibility.getPreferredComplianceFile());
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.notFound( complianceFileCompatibility.getPreferredComplianceFile() ) );
         }

         // compatibility is enforced ("not allowed" option) unless no service is given and no services exist,
         // since then the current repo can't be determined.
         Boolean enforceCompatibility = true;

         FirmwareRepositoryEntity currentFirmwareRepositoryEntity = null;
         String currentRCM = null;

         // try to get current RCM from deployment's firmwareRepository
         if ( StringUtils.isNotBlank(complianceFileCompatibility.getDeploymentId()) ) {
            // A deployment id that matches nothing is an error; the code does not fall back to the
            // default repo.
            DeploymentEntity deployment = getDeploymentDAO().getDeployment(complianceFileCompatibility.getDeploymentId(), 18);
            if (deployment == null) {
               logger.error("Could not determine repository found for service id: " + complianceFileCompatibility.getDeploymentId());
               throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.noRepositoryFoundForService(complianceFileCompatibility.getDeploymentId()));
            }
            // A deployment that uses the default catalog is graded against the current default
            // repo, not against the repository stored on the deployment.
            if (deployment.isUseDefaultCatalog())
               currentFirmwareRepositoryEntity = getFirmwareUtil().getDefaultRepo();
            else
               currentFirmwareRepositoryEntity = deployment.getFirmwareRepositoryEntity();
         }
         else { // no service given, use the default RCM
            currentFirmwareRepositoryEntity = getFirmwareUtil().getDefaultRepo();
            // we have to seek out any services, though, if none were found, current rcm doesn't matter.
            List<DeploymentEntity> deployments = getDeploymentDAO().getAllDeployments(null, null, null, 18);
            if (deployments == null || deployments.isEmpty())
               enforceCompatibility = false;
         }

         // A missing current repository is tolerated when enforcement is off or the requested repo
         // is the default; otherwise it is an error.
         if ( currentFirmwareRepositoryEntity != null ) {
            currentRCM = currentFirmwareRepositoryEntity.getName();
         }
         else {
            if (enforceCompatibility && !requestedRCMEntity.isDefault()) {
               logger.error("Could not find current repository from service or default repo.");
               throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.couldNotFindCurrentRCM());
            }
            else
               logger.error("Could not find current repository from service or default repo, but no services deployed.");
         }

         // extract the version from the name on the RCM that was requested
         String rcmName = requestedRCMEntity.getName();
         String requestedRcmVersion = "";
         if (StringUtils.isNotBlank(rcmName))
            requestedRcmVersion = CompatibilityManagementUtility.extractVersionFromFWRepoName(rcmName);
         else {  // str blank, break out, error
            logger.error("Could not find name for requested repository " + complianceFileCompatibility.getPreferredComplianceFile());
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.notFound( complianceFileCompatibility.getPreferredComplianceFile() ) );
         }

         // Before this line currentRCM holds a repository name, and after it a version; it is
         // still null here when no current repository was found.
         currentRCM = CompatibilityManagementUtility.extractVersionFromFWRepoName(currentRCM);
         if ( StringUtils.isNotBlank(currentRCM) && StringUtils.isNotBlank(requestedRcmVersion) ) {

            // at this point both the currentRCM and the requested rcm version are found
            if (StringUtils.equalsIgnoreCase( currentRCM, requestedRcmVersion ) )
               complianceFileCompatibility.setCompatibility(Compatibility.RECOMMENDED.getLabel());
            else {
               // not current version, check for other compatibility
               String testedRCMS = getTestedRCMs(currentRCM);
               String supportedRCMS = getSupportedRCMs(currentRCM);

               if ( StringUtils.isNotBlank(testedRCMS) && Arrays.asList(testedRCMS.split(",")).contains(requestedRcmVersion) )  // is it in the tested list of versions?
                  complianceFileCompatibility.setCompatibility(Compatibility.RECOMMENDED.getLabel());
               else if ( StringUtils.isNotBlank(supportedRCMS) && Arrays.asList(supportedRCMS.split(",")).contains(requestedRcmVersion) ) {
                  complianceFileCompatibility.setCompatibility(Compatibility.SUPPORTED.getLabel());
                  if (StringUtils.isNotBlank(testedRCMS))
                     complianceFileCompatibility.setRecommendedVersions(Arrays.asList(testedRCMS.split(",")));
               }
               else {  // then the requested is not supported or tested
                  // With no deployments at all, an unlisted version is still labelled RECOMMENDED,
                  // and both lists are filled in the same way as when it is not allowed.
                  if (enforceCompatibility)
                     complianceFileCompatibility.setCompatibility(Compatibility.NOT_ALLOWED.getLabel());
                  else
                      complianceFileCompatibility.setCompatibility(Compatibility.RECOMMENDED.getLabel());

                  if (StringUtils.isNotBlank(testedRCMS))
                     complianceFileCompatibility.setRecommendedVersions(Arrays.asList(testedRCMS.split(",")));

                  if (StringUtils.isNotBlank(supportedRCMS))
                     complianceFileCompatibility.setSupportedVersions(Arrays.asList(supportedRCMS.split(",")));
               }
            }
         }
         else { // either current RCM or requested rcm version is blank

            // Passes only when the current version is blank and enforcement is off, and then no
            // compatibility label is set; every other blank combination throws.
            if ( StringUtils.isBlank(currentRCM) && !enforceCompatibility)
               logger.error("Could not find current repository from service or default repo, but no services deployed.");
            else {  // error
               logger.error("Could not find name for requested or current repository.");
               throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.couldNotFindCurrentRCM());
            }
         }

         // fill in blank data as needed
         if ( CollectionUtils.isEmpty(complianceFileCompatibility.getRecommendedVersions()) )
            complianceFileCompatibility.setRecommendedVersions( Arrays.asList(NO_VERSIONS_AVAILABLE) );
         if ( CollectionUtils.isEmpty(complianceFileCompatibility.getSupportedVersions()) )
            complianceFileCompatibility.setSupportedVersions( Arrays.asList(NO_VERSIONS_AVAILABLE) );

         // Attaches the signature value of the requested repository, when it has one, to the
         // returned object.
         if (null != requestedRCMEntity.getSignature()) {
            complianceFileCompatibility.setSignatue(requestedRCMEntity.getSignature().getValue());
         }
      }

      // The same instance that was passed in is returned, updated in place.
      return complianceFileCompatibility;
   }

   /**
    * Looks up the RCM matrix row for the version and returns its comma-joined tested list; a blank
    * version, an unknown version or an empty list yields an empty string, never null.
    */
   public String getTestedRCMs(String rcmVersion) {
      if ( StringUtils.isNotBlank(rcmVersion) ) {
         RCMCompatibilityDataEntity rcmCompatibilityDataEntity = getCompatibilityManagementSettingsDAO().getRCMEntity(rcmVersion);
         if (rcmCompatibilityDataEntity != null && StringUtils.isNotBlank(rcmCompatibilityDataEntity.getTested()) ) {
            return rcmCompatibilityDataEntity.getTested();
         }
      }
      return StringUtils.EMPTY;
   }

   /**
    * Same lookup as getTestedRCMs, but returns the comma-joined supported list, again with an
    * empty string for every missing case.
    */
   public String getSupportedRCMs(String rcmVersion) {
      if ( StringUtils.isNotBlank(rcmVersion) ) {
         RCMCompatibilityDataEntity rcmCompatibilityDataEntity = getCompatibilityManagementSettingsDAO().getRCMEntity(rcmVersion);
         if ( rcmCompatibilityDataEntity != null && StringUtils.isNotBlank(rcmCompatibilityDataEntity.getSupported()) )
            return rcmCompatibilityDataEntity.getSupported();
      }
      return StringUtils.EMPTY;
   }


   /**
    *
    * @param rcmVersion target RCM version
    * @return checks if this rcm version is tested or supported with the current PFXM version in compatibility matrix db
    */
   @Override
   public Boolean checkRCMCompatibleWithCurrentPFXMVersion(String rcmVersion) {
      // Delegates to the injected utility instance, which must have been set through
      // setCompatibilityManagementUtility before this call.
      return getCompatibilityManagementUtility().checkRCMCompatibleWithCurrentPFXMVersion(rcmVersion);
   }

   /**
    * finds entity corespondingn to version specified
    * @param targetVersion version to look for, this will be reduced to its base version
    * @return the entity corresponding to the version number
    */
   private PFXMCompatibilityDataEntity getPfxmCompatibilityDataEntity(String targetVersion) {
      PFXMCompatibilityDataEntity pfxmEntity = null;
      if (StringUtils.isNotBlank(targetVersion)) {
         // The DAO is queried with the base version rather than the raw target; an empty base
         // version skips the query and returns null.
         String versionString = DeploymentClientUtil.extractBaseVersion(targetVersion);
         if (versionString != null && !versionString.isEmpty()) {
            pfxmEntity = getCompatibilityManagementSettingsDAO().getPFXMEntity(versionString);
         }
      }

      return pfxmEntity;
   }

   /**
    * Check all deployment RCM's compatible with the given PFXM version.
    *
    * @param version <code>PFXM</code> version.
    * @return false, if version is blank or unknown, or if one or more current RCM versions is
    *         incompatible with given PFXM version; otherwise returns true.
    */
   @Override
   public Boolean checkAllDeploymentRCMsCompatibleWithPFXMVersion(String version) {
      // Starts false, so a blank version or a PFXM version missing from the matrix returns false
      // without checking any deployment.
      Boolean allRcmsCompatible = false;
      if (StringUtils.isNotBlank(version)) {
         List<DeploymentEntity> deployments = getDeploymentDAO().getAllDeployments(null, null, null, 18);
         PFXMCompatibilityDataEntity pfxmCompatibilityDataEntity = getPfxmCompatibilityDataEntity(version);
         Date targetPFXMReleaseDate = null;

         // if we have a pfxm version, we can assume all rcm compatible..
         if ( pfxmCompatibilityDataEntity != null ) {
            allRcmsCompatible = true;
            // A matrix row with no release date leaves the result true and skips every deployment
            // check.
            targetPFXMReleaseDate = pfxmCompatibilityDataEntity.getReleaseDate();
         }

         // if there are deployments, check each one's RCM against the targeted pfxm release date
         if (deployments != null && !deployments.isEmpty() && targetPFXMReleaseDate != null) {
            // The loop does not stop at a failure; a single incompatible deployment is enough to
            // make the final result false.
            for( DeploymentEntity entity : deployments ) {

               String marshalledTemplateData = entity.getMarshalledTemplateData();
               if (StringUtils.isNotBlank(marshalledTemplateData)) {
                  // Only deployments whose template has a server component are checked.
                  // Deployments lacking a server component, a repository, a parsable version or a
                  // matrix row count as compatible.
                  ServiceTemplate svcTemplate = MarshalUtil.unmarshal(ServiceTemplate.class, marshalledTemplateData);
                  ServiceTemplateComponent serverComponent = svcTemplate.getComponents().stream().filter(comp -> ServiceTemplateComponentType.SERVER.equals(comp.getType())).findFirst().orElse(null);
                  if (serverComponent != null) {
                     // Uses the repository stored on the deployment even when the deployment uses
                     // the default catalog, unlike changeComplianceFile.
                     FirmwareRepositoryEntity fwEntity = entity.getFirmwareRepositoryEntity();
                     if (fwEntity != null) {
                        String fwRepoVersion = fwEntity.getName();
                        if (StringUtils.isNotBlank(fwRepoVersion)) {
                           fwRepoVersion = CompatibilityManagementUtility.extractVersionFromFWRepoName(fwRepoVersion);
                           if (StringUtils.isNotBlank(fwRepoVersion)) {
                              RCMCompatibilityDataEntity rcmCompatibilityDataEntity = getCompatibilityManagementSettingsDAO().getRCMEntity(fwRepoVersion);
                              if (rcmCompatibilityDataEntity != null) {
                                 Date firstSupportedPFXMDate = rcmCompatibilityDataEntity.getFirstSupportedPFXMDate();
                                 // An RCM fails when its first supported PFXM date is strictly
                                 // before a cutoff 12 months ahead of the target release. Example:
                                 // a June target gives a cutoff in June of the previous year, so a
                                 // first-supported date in May of that year fails, while one in
                                 // July, or on the cutoff itself, passes.
                                 Date earliestDate = new DateTime(targetPFXMReleaseDate).minusMonths(12).toDate();
                                 if (firstSupportedPFXMDate != null && earliestDate != null && earliestDate.after(firstSupportedPFXMDate)) {
                                    allRcmsCompatible = false;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      return allRcmsCompatible;
   }

    /**
     * Finds the matrix file to download, builds its URL, records its version as available in the
     * stored settings, and schedules the download job unless the stored current version is already
     * the same or newer. Every failure surfaces as a LocalizedWebApplicationException.
     */
    @Override
    public CompatibilityManagementSettings downloadCompatibilityManagementSettings() {
        CompatibilityManagementSettings newCompMngSettings = new CompatibilityManagementSettings();

        // This call can itself throw for a missing gateway config or a connection error; a null
        // result means no matching matrix file was found.
        String availableCompatibilityMatrixFile = getAvailableEsrsCompatibilityMatrixFiles();
        newCompMngSettings.setSource(COMPATIBILITY_MATRIX_REMOTE_SOURCE);
        ESRSConfig config = null;
        if (StringUtils.isNotBlank(availableCompatibilityMatrixFile)) {
            try {
                config = ESRSUtil.getESRSConfig();
            } catch (IOException e) {
                String msg = "downloadCompatibilityManagementSettings(): Cannot get ESRS configuration ";
                logger.error(msg, e);
                throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                        AsmManagerMessages.failedToGetESRSConfig());
            }
            // The file name is appended to the template before its placeholders are filled by
            // prepareUrl.
            String pathInMFT = SRS_REMOTE_REPOSITORY_PATH + availableCompatibilityMatrixFile;
            if (config != null) {
                // prepare the source url in MFT, such as: https://{ers_host}:{esrs_port}/esrs/v1/devices/{model}/{serial_number}/mft/CompatibilityMatrix-<version>.gpg
                String sourceLocation = null;
                try {
                    sourceLocation = ESRSUtil.prepareUrl(pathInMFT, config);
                } catch (IOException | RepositoryException ioException) {
                    String msg = "downloadCompatibilityManagementSettings(): Cannot create the path for ESRS file download";
                    logger.error(msg, ioException);
                    throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                            AsmManagerMessages.unableToAccessRemoteFile("Compatibility Matrix",
                                    availableCompatibilityMatrixFile));
                }

                if (StringUtils.isNotBlank(sourceLocation)) {
                    newCompMngSettings.setRepositoryPath(sourceLocation);

                    // get the version from the file name without extension, split by '-'
                    String baseFileName = FilenameUtils.getBaseName(availableCompatibilityMatrixFile);
                    String currentVersion = null;
                    // The version is the last dash-separated token of the name without its
                    // extension, so CompatibilityMatrix-2.1.gpg gives 2.1; a name without a dash
                    // yields no version and throws.
                    String[] tokens = baseFileName.split("-");
                    if (tokens != null && tokens.length >= 2) {
                        // Version is the last token
                        currentVersion = tokens[tokens.length - 1];
                    }

                    if (StringUtils.isBlank(currentVersion)) {
                        logger.error("Failed to get the version from Compatibility Matrix file name in ESRS " + availableCompatibilityMatrixFile);
                        throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                                AsmManagerMessages.failedToStartCompatibilityDownloadJob());
                    }
                    CompatibilityManagementSettingsEntity oldEntity = null;
                    try {
                        // An existing record always takes the new path and source; the version
                        // comparison only decides whether a download job is scheduled.
                        oldEntity = getCompatibilityManagementSettingsDAO().get();
                        if (oldEntity != null) {
                            oldEntity.setRepositoryPath(newCompMngSettings.getRepositoryPath());
                            oldEntity.setSource(newCompMngSettings.getSource());
                            // If the stored current version is the same or newer, the updated path
                            // and source are saved and the method returns without scheduling.
                            // Example: stored 2.1 against remote 2.0 or 2.1.
                            if (StringUtils.isNotBlank(oldEntity.getCurrentVersion())
                                    && VersionUtils.compareVersions(oldEntity.getCurrentVersion(), currentVersion) >= 0) {
                                logger.info("The version of the new compatibility matrix from ESRS is same or lower than the existing version  "
                                        + oldEntity.getCurrentVersion());
                                getCompatibilityManagementSettingsDAO().saveOrUpdate(oldEntity);
                                newCompMngSettings.setId(oldEntity.getId());
                                newCompMngSettings.setCurrentVersion(oldEntity.getCurrentVersion());
                                newCompMngSettings.setAvailableVersion(oldEntity.getAvailableVersion());
                                return newCompMngSettings;
                            } else {
                                // Otherwise the remote version is recorded as available, while the
                                // stored current version is left unchanged in the entity and in
                                // the response.
                                oldEntity.setAvailableVersion(currentVersion);
                                getCompatibilityManagementSettingsDAO().saveOrUpdate(oldEntity);
                                newCompMngSettings.setCurrentVersion(oldEntity.getCurrentVersion());
                                newCompMngSettings.setAvailableVersion(currentVersion);
                            }
                        } else {
                            // Create a new settings object, with current version left blank.
                            CompatibilityManagementSettingsEntity newEntity = new CompatibilityManagementSettingsEntity();
                            newEntity.setSource(newCompMngSettings.getSource());
                            newEntity.setRepositoryPath(newCompMngSettings.getRepositoryPath());
                            newEntity.setAvailableVersion(currentVersion);
                            newEntity.setCurrentVersion("");
                            getCompatibilityManagementSettingsDAO().saveOrUpdate(newEntity);
                            newCompMngSettings.setAvailableVersion(currentVersion);
                        }
                    } catch (PersistenceException | AsmManagerInternalErrorException e) {
                        logger.warn("Failed to get or save the compatibility matrix entity", e);
                        throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, AsmManagerMessages.unableToSaveCompatibilitySettings());
                    }
                    try {
                        // Scheduling runs only after the settings row has been saved, so a
                        // scheduling failure still leaves the available version recorded.
                        startCompatibilityMatrixDownloadJob(newCompMngSettings);
                        return newCompMngSettings;
                    } catch (Throwable t) {
                        String msg = "Failed to schedule the download job for compatibility matrix.";
                        logger.error(msg, t);
                        throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                                AsmManagerMessages.failedToStartCompatibilityDownloadJob());
                    }
                } else {
                    String msg = "downloadCompatibilityManagementSettings(): Cannot create the path for ESRS file download";
                    logger.error(msg);
                    throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                            AsmManagerMessages.unableToAccessRemoteFile("Compatibility Matrix",
                                    availableCompatibilityMatrixFile));
                }
            } else {
                String msg = "downloadCompatibilityManagementSettings(): Cannot get ESRS configuration ";
                logger.error(msg);
                throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                        AsmManagerMessages.failedToGetESRSConfig());
            }
        } else {
            String msg = "downloadCompatibilityManagementSettings(): No compatibility matrix file is found";
            logger.error(msg);
            throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                    AsmManagerMessages.noFileAvailableToDownloadCompatibilitySettings());
        }
    }

    /**
     * Start the compatibility matrix download job and put the compatibility management settings values
     * into its job data map.
     *
     * @param newCompMngSettings settings containing the available version, repository path and source of the
     * compatibility matrix to download
     */
    private void startCompatibilityMatrixDownloadJob(CompatibilityManagementSettings newCompMngSettings)
            throws CompatibilityManagementSettingException {
        IJobManager jm = jobManager;
        SimpleScheduleBuilder schedBuilder = SimpleScheduleBuilder.simpleSchedule();
        JobDetail job = jm.createNamedJob(CompatibilityMatrixDownloadJob.class);

        // A null settings object or any blank value among version, path and source throws instead
        // of scheduling.
        if (newCompMngSettings != null && StringUtils.isNotBlank(newCompMngSettings.getAvailableVersion())
                && StringUtils.isNotBlank(newCompMngSettings.getRepositoryPath())
                && StringUtils.isNotBlank(newCompMngSettings.getSource())) {
            // These key strings are the job's only inputs and have to match the keys that
            // CompatibilityMatrixDownloadJob reads from its data map.
            job.getJobDataMap().put("compatibility_management_settings.available_version",
                    newCompMngSettings.getAvailableVersion());
            job.getJobDataMap().put("compatibility_management_settings.repository_path",
                    newCompMngSettings.getRepositoryPath());
            job.getJobDataMap().put("compatibility_management_settings.source",
                    newCompMngSettings.getSource());

            Trigger trigger = jm.createNamedTrigger(schedBuilder, job, true);
            try {
                jm.scheduleJob(job, trigger);
                logger.info("checking and starting the scheduler");
                // The scheduler is started only if it is not already running, and only after the
                // job has been registered with it.
                if (!jm.getScheduler().isStarted()) {
                    jm.getScheduler().start();
                    logger.info("scheduler started");
                }
                return;
            } catch (Throwable e) {
                // Any error from scheduling or from starting the scheduler becomes
                // EXPECTATION_FAILED.
                String msg = "Error scheduling Compatibility Matrix download file "
                        + newCompMngSettings.getRepositoryPath();
                logger.error(msg, e);
                throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                        AsmManagerMessages.failedToStartCompatibilityDownloadJob());
            }
        } else {
            String msg = "Cannot Schedule the Compatibility Matrix download job";
            logger.error(msg);
            throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                    AsmManagerMessages.failedToStartCompatibilityDownloadJob());
        }

    }

    /**
     * Get the available compatibility matrix file from ESRS to download.
     *
     * @return the name of the latest compatibility matrix file, or null if none is available
     */
    public String getAvailableEsrsCompatibilityMatrixFiles() {
        String fileName = null;
        try {
            ESRSConfig config = null;
            try {
                // A config failure here is rethrown at once as EXPECTATION_FAILED; the outer
                // IOException catch covers IO errors raised later.
                config = ESRSUtil.getESRSConfig();
            } catch (Exception e) {
                logger.error("getAvailableEsrsCompatibilityMatrixFiles(): ESRS gateway is not yet configured", e);
                throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                        AsmManagerMessages.failedToGetESRSConfig());
            }

            // Files are listed only when the config has both a software id and a device key id;
            // otherwise null is returned without contacting the gateway.
            if (config != null
                    && StringUtils.isNotEmpty(config.getSoftware_id())
                    && StringUtils.isNotEmpty(config.getDeviceKeyId())) {
                // The remote listing goes through the proxy taken from the configured proxy
                // settings.
                ProxyModel proxy = ProxySettingsTransformer.proxySettingToProxyModel(alcmProxyService.getProxySettings());
                List<ESRSFile> allFiles = DownloadFileUtil.getESRSAvailableFiles(proxy);
                // An empty listing throws with NO_CONTENT, which differs from a listing that has
                // files but no matrix file: that case returns null.
                if (!CollectionUtils.isNotEmpty(allFiles)) {
                    logger.error("getAvailableEsrsCompatibilityMatrixFiles(): No file is available to download from ESRS with SWID = "
                            + config.getSoftware_id());
                    throw new LocalizedWebApplicationException(Response.Status.NO_CONTENT,
                            AsmManagerMessages.internalError());
                }

                // Filters the list in place, keeping only names with the matrix prefix and
                // extension and a positive numeric size; a non-numeric size throws
                // NumberFormatException, which is caught below so the method returns null.
                CollectionUtils.filter(allFiles, f ->
                        StringUtils.isNotBlank(((ESRSFile) f).getFileName()) && ((ESRSFile) f).getFileName().startsWith(COMPATIBILITY_MATRIX_FILE_PREFIX) && ((ESRSFile) f).getFileName().endsWith(COMPATIBILITY_MATRIX_FILE_EXT) &&
                        StringUtils.isNotBlank(((ESRSFile) f).getFileSize()) && Integer.parseInt(((ESRSFile) f).getFileSize()) > 0);

                if (CollectionUtils.isNotEmpty(allFiles) && allFiles.size() > 1) {
                    //sort to get the latest file in last element of the list
                    Collections.sort(allFiles, new Comparator<ESRSFile>() {
                        public int compare(ESRSFile esrsFile1, ESRSFile esrsFile2) {
                            return (esrsFile1.getFileName().compareTo(esrsFile2.getFileName()));
                        }
                    });
                }
                // Takes the last file after sorting; a single-file list needs no sort, and an
                // empty list yields null.
                fileName = CollectionUtils.isNotEmpty(allFiles) && StringUtils.isNotBlank(allFiles.get(allFiles.size() - 1).getFileName()) ? allFiles.get(allFiles.size() - 1).getFileName() : null;
            }
        } catch (IOException e) {
            logger.error("getAvailableEsrsCompatibilityMatrixFiles(): ESRS gateway is not yet configured", e);
            throw new LocalizedWebApplicationException(Response.Status.EXPECTATION_FAILED,
                    AsmManagerMessages.failedToGetESRSConfig());
        } catch (RepositoryException e) {
            logger.error("DownloadFileUtil.getESRSAvailableFiles() failed:", e);
            // Authorization failures map to UNAUTHORIZED; every other repository error maps to
            // NOT_FOUND.
            if (RepositoryException.Category.UNAUTHORIZED.equals(e.getCategory())) {
                throw new LocalizedWebApplicationException(Response.Status.UNAUTHORIZED, AsmManagerMessages.srsGatewayAuthenticationError());
            } else {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.srsGatewayConnectionError());
            }
        } catch (FileDownloadException e) {
            // A missing remote file is only logged, and the method returns null; every other
            // download error becomes NOT_FOUND.
            if (!StagingFailure.REMOTE_FILE_NOT_FOUND.equals(e.getStagingFailure())) {
                logger.error("DownloadFileUtil.getESRSAvailableFiles() failed:", e);
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.srsGatewayConnectionError());
            } else {
                logger.warn(e);
            }
        } catch (NumberFormatException ne) {
            logger.warn("failed to convert file size of the ESRS file", ne);
        }
        return fileName;
    }

    /**
     * Every DB access to the settings in this class goes through this getter; the field is
     * injected but can be replaced through the public setter below.
     */
    private CompatibilityManagementSettingsDAO getCompatibilityManagementSettingsDAO() {
        return compatibilityManagementSettingsDAO;
    }

    public void setCompatibilityManagementSettingsDAO(CompatibilityManagementSettingsDAO compatibilityManagementSettingsDAO) {
        this.compatibilityManagementSettingsDAO = compatibilityManagementSettingsDAO;
    }

    public DeploymentDAO getDeploymentDAO() {
        return deploymentDAO;
    }

    public void setDeploymentDAO(DeploymentDAO deploymentDAO) {
        this.deploymentDAO = deploymentDAO;
    }

    public FirmwareUtil getFirmwareUtil() {
        return firmwareUtil;
    }

    @Autowired
    public void setFirmwareUtil(FirmwareUtil firmwareUtil) {
        this.firmwareUtil = firmwareUtil;
    }

    public CompatibilityManagementUtility getCompatibilityManagementUtility() {
        return compatibilityManagementUtility;
    }

    @Autowired
    public void setCompatibilityManagementUtility(CompatibilityManagementUtility compatibilityManagementUtility) {
        this.compatibilityManagementUtility = compatibilityManagementUtility;
    }
}
