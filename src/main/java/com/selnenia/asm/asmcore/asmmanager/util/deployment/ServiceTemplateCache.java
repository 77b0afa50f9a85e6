/*
 * Keeps ServiceTemplate objects unmarshalled from a deployment's stored template data, keyed by
 * deployment ID. Both lookup methods check the map first. On a miss they take the marshalled data
 * from the entity, or reload the deployment through DeploymentDAO.getDeployment, then unmarshal it
 * with MarshalUtil and store it. They throw RECORD_NOT_FOUND when no data exists. Nothing in this
 * class removes or refreshes entries, so a cached template stays for the life of the instance.
 */
package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.db.DeploymentDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeploymentEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerCheckedException;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.LazyInitializationException;

public class ServiceTemplateCache {

    private static final Logger LOGGER = Logger.getLogger(ServiceTemplateCache.class);
    /**
     * A ConcurrentHashMap lets threads read and insert without outside locking. Every hit returns
     * the same ServiceTemplate object, so changes one caller makes to it are seen by later
     * callers.
     */
    private Map<String, ServiceTemplate> cache = new ConcurrentHashMap<>();

    /**
     * Retrieve service template for deploymentEntity
     * @param deploymentEntity  deployment for which the template has to be found
     * @param deploymentDAO  deploymentDAO
     * @return
     */
    public ServiceTemplate getServiceTemplate(DeploymentEntity deploymentEntity, DeploymentDAO deploymentDAO) throws AsmManagerCheckedException {
        // A missing entity or a blank ID is treated as a caller error and raised unchecked,
        // separate from the checked not-found exception below.
        if ((deploymentEntity == null) || (StringUtils.isBlank(deploymentEntity.getId()))){
            throw new IllegalArgumentException("Missed mandatory argument - DeploymentEntity");
        }
        // The ID is saved before deploymentEntity is reassigned, so the not-found message names
        // the requested ID even if the reload returns null.
        String deploymentId = deploymentEntity.getId();
        ServiceTemplate template = cache.get(deploymentEntity.getId());
        if (template == null) {
            try {
               // Reading the marshalled data can throw Hibernate's LazyInitializationException
               // when the entity's session is closed; both a null value and that exception lead to
               // a reload by ID.
               if (null == deploymentEntity.getMarshalledTemplateData()) {
                   deploymentEntity = deploymentDAO.getDeployment(deploymentEntity.getId(), 16);
               }
            }catch (LazyInitializationException lie) {
               LOGGER.warn("Could not fetch ServiceTemplate for deployment ID = " + deploymentEntity.getId() + " trying to fetch deploymentEntity", lie);
                deploymentEntity = deploymentDAO.getDeployment(deploymentEntity.getId(), 16);
            }
            // The reloaded entity may be null, in which case nothing is cached and the not-found
            // exception follows.
            if (deploymentEntity != null && deploymentEntity.getMarshalledTemplateData() != null) {
                template = MarshalUtil.unmarshal(ServiceTemplate.class, deploymentEntity.getMarshalledTemplateData());
                cache.put(deploymentEntity.getId(), template);
            }
        }

        if (template == null) {
            String msg = "No service template can be found for " + deploymentId;
            LOGGER.error(msg);
            throw new AsmManagerCheckedException(AsmManagerCheckedException.REASON_CODE.RECORD_NOT_FOUND, AsmManagerMessages.notFound(msg));
        }

        return template;
    }
    /**
     * Retrieve service template for deploymentId
     * @param deploymentId  deployment for which the template has to be found
     * @param deploymentDAO  deploymentDAO
     * @return
     */
    public ServiceTemplate getServiceTemplate(String deploymentId, DeploymentDAO deploymentDAO) throws AsmManagerCheckedException {
        // A blank ID is rejected here as an unchecked caller error.
        if (StringUtils.isBlank(deploymentId)){
            throw new IllegalArgumentException("Missed mandatory argument - deploymentId");
        }
        ServiceTemplate template = cache.get(deploymentId);
        if (template == null) {
            DeploymentEntity deploymentEntity = null;
            try {
                // Here a LazyInitializationException is only logged and the entity stays null, so
                // the call ends in the not-found exception instead of retrying.
                deploymentEntity = deploymentDAO.getDeployment(deploymentId, 16);
            } catch(LazyInitializationException lie) {
                LOGGER.warn("Could not fetch ServiceTemplate for deployment ID = " + deploymentId + " trying to fetch deploymentEntity", lie);
            }
            if (deploymentEntity != null &&  deploymentEntity.getMarshalledTemplateData() != null) {
                template = MarshalUtil.unmarshal(ServiceTemplate.class, deploymentEntity.getMarshalledTemplateData());
                // The entry is keyed by the loaded entity's ID, the same key that later lookups
                // use.
                cache.put(deploymentEntity.getId(), template);
            }
        }
        if (template == null) {
            String msg = "No service template can be found for " + deploymentId;
            LOGGER.error(msg);
            throw new AsmManagerCheckedException(AsmManagerCheckedException.REASON_CODE.RECORD_NOT_FOUND, AsmManagerMessages.notFound(msg));
        }

        return template;
    }
}
