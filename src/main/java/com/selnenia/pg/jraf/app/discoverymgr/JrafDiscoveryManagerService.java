/*
 * Exposes discovery as a service. Two methods marshal either a request ref or a request group into
 * the data map of a new DiscoveryJob, schedule it through the "jobManager" bean taken from the
 * application context, and return the job's name. getDiscoveredDevices later takes that name,
 * checks the job's recorded status and fetches the stored DiscoveryResult from the discovery
 * manager. The other methods get, create, update, list and delete discovery request groups through
 * the request group DAO. Every failure leaves as a LocalizedWebApplicationException, either
 * carrying an AsmException's own message or one built from a JRAF bundle code.
 */
package com.selnenia.pg.jraf.app.discoverymgr;

import static javax.ws.rs.core.Response.Status.BAD_REQUEST;
import static javax.ws.rs.core.Response.Status.INTERNAL_SERVER_ERROR;
import static javax.ws.rs.core.Response.Status.NOT_FOUND;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.discovery.api.IDiscoveryManager;
import com.selnenia.pg.asm.discovery.api.IDiscoveryRequestGroupDAO;
import com.selnenia.pg.asm.discovery.exception.PropertyNotFoundException;
import com.selnenia.pg.asm.discovery.impl.DiscoveryRequestGroup;
import com.selnenia.pg.asm.discovery.impl.DiscoveryRequestRef;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;
import com.selnenia.pg.jraf.app.discoverymgr.job.DiscoveryJob;
import com.selnenia.pg.jraf.client.common.JrafAsyncResponse;
import com.selnenia.pg.jraf.client.discoverymgr.IJrafDiscoveryManagerService;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestGroup;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestGroupList;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryRequestRef;
import com.selnenia.pg.jraf.client.discoverymgr.JrafDiscoveryResult;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.jobmgr.JobManagerException;
import com.selnenia.pg.orion.jobmgr.JobStatus;

import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JrafDiscoveryManagerService implements IJrafDiscoveryManagerService {
    /**
     * Job data map keys. Each scheduling method puts exactly one of them, so a job carries either
     * a marshalled single ref or a marshalled group, never both.
     */
    public static final String DM_SERVICE_KEY_REQ_REF = "DM_Discovery_Request_Ref";
    public static final String DM_SERVICE_KEY_REQ_GROUP = "DM_Discovery_Request_Group";

    private static final Logger logger = Logger.getLogger(JrafDiscoveryManagerService.class);
    /**
     * Injected through the setter below and null until then. Only getDiscoveredDevices uses it,
     * reading results by job name.
     */
    private IDiscoveryManager discoveryManager;
    /**
     * Injected through its setter. It backs every request group lookup, save, update and delete
     * here.
     */
    private IDiscoveryRequestGroupDAO reqGroupDao;

    /**
     * Bundle and agent id fixed into every message built by buildLocalizedWebApplicationException.
     */
    private static final String MESSAGE_BUNDLE_NAME = "JRAF";
    private static final String AGENT_ID = "Discovery Manager";

    /**
     * Schedules an asynchronous discovery for one request ref and returns a response holding the
     * job name, which callers pass to getDiscoveredDevices once the job has finished.
     */
    @Override
    public JrafAsyncResponse discoverDevicesByRequestRef(JrafDiscoveryRequestRef jReqRef) throws WebApplicationException {
        JrafAsyncResponse ret = null;
        try {
            // Without an application context nothing is scheduled and the method returns null
            // rather than throwing.
            if (ApplicationContextHolder.getContext() != null) {
                IJobManager jm = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");

                JobDetail jobDetail = jm.createNamedJob(DiscoveryJob.class);

                // The ref is stored in marshalled form under the ref key; the group key stays
                // unset for this job.
                jobDetail.getJobDataMap().put(DM_SERVICE_KEY_REQ_REF, MarshalUtil.marshal(jReqRef));
                Trigger trigger = jm.createNamedTrigger(null, jobDetail, true);
                jm.scheduleJob(jobDetail, trigger);

                // The name is read back from the job data map after scheduling, so the response
                // carries whatever value is stored there under that key.
                String jobName =  jobDetail.getJobDataMap().getString("JMJobHistoryJobName");
                ret = new JrafAsyncResponse(jobName);
            }
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error calling DiscoveryManager discover devices by request ref", e);
            // An AsmException already has a localized message, so it is reused as is; any other
            // exception gets the generic bundle message below.
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            // The ref's display name fills the message argument.
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_DISCOVERY_BY_REQUEST_REF_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, jReqRef.getDisplayName());
        }
        
        return ret;
    }

    /**
     * Same flow as discoverDevicesByRequestRef, but marshals a whole request group under the group
     * key and names the group in the fallback error.
     */
    @Override
    public JrafAsyncResponse discoverDevicesByRequestGroup(JrafDiscoveryRequestGroup discoveryRequestGroup) throws WebApplicationException {
        JrafAsyncResponse ret = null;
        try {
            if (ApplicationContextHolder.getContext() != null) {
                IJobManager jm = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");
                JobDetail jobDetail = jm.createNamedJob(DiscoveryJob.class);
                jobDetail.getJobDataMap().put(DM_SERVICE_KEY_REQ_GROUP, MarshalUtil.marshal(discoveryRequestGroup));
                Trigger trigger = jm.createNamedTrigger(null, jobDetail, true);
                jm.scheduleJob(jobDetail, trigger);
                String jobName =  jobDetail.getJobDataMap().getString("JMJobHistoryJobName");
                ret = new JrafAsyncResponse(jobName);
            }
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error calling DiscoveryManager discover devices by request group", e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_DISCOVERY_BY_REQUEST_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, discoveryRequestGroup.getName());
        }
        
        return ret;
    }

    /**
     * Returns the result of a finished discovery job. The steps are: validate the name, confirm
     * through job history that the job succeeded, then load the DiscoveryResult stored under that
     * job name.
     */
    @Override
    public JrafDiscoveryResult getDiscoveredDevices(String jobName) {
        // Blank names are rejected too. For example, "  " trims to length 0 and gets a 400.
        if (jobName == null || jobName.trim().length() < 1) {
            logger.error("Must specify jobName to retrieve results");
            throw buildLocalizedWebApplicationException(BAD_REQUEST, "DISCOVERY_MGR_GET_DISCOVERED_DEVICES_ERROR",
                    EEMILocalizableMessage.EEMISeverity.ERROR, jobName);
        }

        // The status check runs only when an application context exists. Without one, the method
        // goes straight to the result lookup.
        if (ApplicationContextHolder.getContext() != null) {
            IJobManager jm = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");
            IJobHistoryManager historyMgr = jm.getJobHistoryManager();

            String status = null;
            try {
                status = historyMgr.getExecHistoryStatus(jobName);
                
            } catch (JobManagerException e) {
                logger.error("Error retrieving status for job with name " + jobName, e);
                throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR, "DISCOVERY_MGR_GET_DISCOVERED_DEVICES_ERROR",
                        EEMILocalizableMessage.EEMISeverity.ERROR, jobName);
            }
            
            // The comparison ignores case, so "successful" passes. A null status or anything else,
            // such as "RUNNING", gives a 400, meaning the job is not ready yet.
            if (!JobStatus.SUCCESSFUL.toString().equalsIgnoreCase(status)) {
                logger.error("Current status for job with name " + jobName + " is " + status);
                throw buildLocalizedWebApplicationException(BAD_REQUEST, "DISCOVERY_MGR_GET_DISCOVERED_DEVICES_ERROR",
                        EEMILocalizableMessage.EEMISeverity.ERROR, jobName);
            }
        }

        JrafDiscoveryResult jrafResult;
        try {
            // Results are keyed by job name. A missing entry can surface either as null (checked
            // here) or as PropertyNotFoundException; both map to 404.
            DiscoveryResult result = (DiscoveryResult) getDiscoveryManager().getProperty(jobName);
            if (result == null) {
                logger.error("No discovered device references for job with name " + jobName);
                throw buildLocalizedWebApplicationException(NOT_FOUND,
                        "DISCOVERY_MGR_GET_DISCOVERED_DEVICES_ERROR", EEMILocalizableMessage.EEMISeverity.ERROR, jobName);
            }
            jrafResult = new JrafDiscoveryResult(result);
        } catch (PropertyNotFoundException e) {
            logger.error("Error retrieving device references", e);
            throw buildLocalizedWebApplicationException(NOT_FOUND,
                    "DISCOVERY_MGR_GET_DISCOVERED_DEVICES_ERROR", EEMILocalizableMessage.EEMISeverity.ERROR, jobName);
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error retrieving device references", e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_GET_DISCOVERED_DEVICES_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, jobName);
        }
        return jrafResult;
    }

    /**
     * Looks up one group by name. A blank name gives a 400 and an unknown name gives a 404.
     */
    @Override
    public JrafDiscoveryRequestGroup get(String name) {
        JrafDiscoveryRequestGroup group = null;
        if (name == null || name.trim().length() < 1) {
            logger.error("Must specify name of IDiscoveryRequestGroup to find");
            throw buildLocalizedWebApplicationException(BAD_REQUEST, "DISCOVERY_MGR_FIND_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.ERROR, name);
        }

        // The 404 thrown inside this block passes through the LocalizedWebApplicationException
        // catch below, so it stays a 404.
        try {
            IDiscoveryRequestGroup iGroup = getReqGroupDao().findByName(name);
            if (iGroup == null) {
                logger.error("No DiscoveryRequestGroup with name " + name);
                throw buildLocalizedWebApplicationException(NOT_FOUND,
                        "DISCOVERY_MGR_FIND_DISCOVERY_REQ_GROUP_ERROR", EEMILocalizableMessage.EEMISeverity.ERROR, name);
            }
            group = new JrafDiscoveryRequestGroup(iGroup);
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error finding DiscoveryRequestGroup with name " + name, e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_FIND_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, name);
        }
        return group;
    }

    /**
     * Saves the given group without validating it and returns a wrapper around whatever the DAO's
     * save returns. Any failure becomes a 500 naming the input group.
     */
    @Override
    public JrafDiscoveryRequestGroup create(JrafDiscoveryRequestGroup jReqGroup) {
        JrafDiscoveryRequestGroup group;
        try {
            group = new JrafDiscoveryRequestGroup(getReqGroupDao().save(jReqGroup));
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error saving discovery request group " + jReqGroup, e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_CREATE_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, jReqGroup.getName());
        }
        return group;
    }

    /**
     * Replaces the display name and the request refs of the stored group found by name, then
     * persists it. Other fields of the body are not copied.
     */
    @Override
    public void update(String name, JrafDiscoveryRequestGroup jReqGroup) {
        // The message argument here is the body's name, not the path name that failed validation.
        if (name == null || name.trim().length() < 1) {
            logger.error("Must specify name of IDiscoveryRequestGroup to update");
            throw buildLocalizedWebApplicationException(BAD_REQUEST,
                    "DISCOVERY_MGR_UPDATE_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.ERROR, jReqGroup.getName());
        }

        try {
            // As in get and delete, an unknown name gives a 404.
            DiscoveryRequestGroup reqGroup = (DiscoveryRequestGroup)getReqGroupDao().findByName(name);
            if (reqGroup == null) {
                logger.error("Cannot find DiscoveryRequestGroup with name " + name);
                throw buildLocalizedWebApplicationException(NOT_FOUND,
                        "DISCOVERY_MGR_UPDATE_DISCOVERY_REQ_GROUP_ERROR",
                        EEMILocalizableMessage.EEMISeverity.ERROR, name);
            }
            reqGroup.setDisplayName(jReqGroup.getDisplayName());
            // replace the stored refs with the given ones, skipping duplicates
            reqGroup.getDiscoveryRequestRefs().clear();
            for (IDiscoveryRequestRef ref : jReqGroup.getDiscoveryRequestRefs()) {
                // contains compares the incoming ref against the DiscoveryRequestRef copies
                // already added, so whether a repeated ref is actually skipped depends on equals
                // between these ref types.
                if (!reqGroup.getDiscoveryRequestRefs().contains(ref)) {
                    reqGroup.getDiscoveryRequestRefs().add(new DiscoveryRequestRef(ref));
                }
            }
            // The changes are made on the loaded object and only reach storage through this call.
            getReqGroupDao().update(reqGroup);
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error updating discovery request group " + jReqGroup, e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_UPDATE_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, jReqGroup.getName());
        }
    }

    /**
     * Lists groups. A blank or null name returns every group; a non-blank name returns at most
     * one.
     */
    @Override
    public JrafDiscoveryRequestGroupList findAll(String groupName) {
        JrafDiscoveryRequestGroupList groups;
        try {
            // An empty or missing name returns all groups
            if (groupName == null || groupName.trim().length() <= 0) {
                List<IDiscoveryRequestGroup> iGroups = getReqGroupDao().findAll();
                groups = new JrafDiscoveryRequestGroupList(iGroups);
            }
            else {
                // Support the find DRG by name case...
                groups = new JrafDiscoveryRequestGroupList();
                IDiscoveryRequestGroup iGroup = getReqGroupDao().findByName(groupName);
                // An unknown name yields an empty list rather than the 404 that get returns.
                if (iGroup != null) {
                    groups.getDiscoveryRequestGroups().add(new JrafDiscoveryRequestGroup(iGroup));
                }
            }
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error finding all DiscoveryRequestGroups", e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_FIND_ALL_DISCOVERY_REQ_GROUPS_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL);
        }
        return groups;
    }

    /**
     * Returns every group the DAO associates with the given ref. The result may be empty; the
     * display name is used only in the error message.
     */
    @Override
    public JrafDiscoveryRequestGroupList findByDiscoveryRequestRef(JrafDiscoveryRequestRef reqRef) {
        JrafDiscoveryRequestGroupList groups;
        try {
            List<IDiscoveryRequestGroup> iGroups = getReqGroupDao().findByDiscoveryRequestRef(reqRef);
            groups = new JrafDiscoveryRequestGroupList(iGroups);
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error finding DiscoveryRequestGroup by DiscoveryRequestRef " + reqRef, e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_FIND_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, reqRef.getDisplayName());
        }
        return groups;
    }

    /**
     * Deletes a group by name. The group is looked up first, so an unknown name gives a 404
     * instead of reaching the DAO's delete.
     */
    @Override
    public void delete(String name) throws WebApplicationException {
        if (name == null || name.trim().length() < 1) {
            logger.error("Must specify name of DiscoveryRequestGroup to delete");
            throw buildLocalizedWebApplicationException(BAD_REQUEST,
                    "DISCOVERY_MGR_DELETE_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.ERROR, name);
        }
        try {
            IDiscoveryRequestGroup group = getReqGroupDao().findByName(name);
            if (group == null) {
                logger.error("Cannot find DiscoveryRequestGroup with name " + name);
                throw buildLocalizedWebApplicationException(NOT_FOUND,
                        "DISCOVERY_MGR_DELETE_DISCOVERY_REQ_GROUP_ERROR",
                        EEMILocalizableMessage.EEMISeverity.ERROR, name);
            }
            getReqGroupDao().delete(group);
        } catch (LocalizedWebApplicationException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Error deleting DiscoveryRequestGroup with name " + name, e);
            if (e instanceof AsmException) {
                throw new LocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                        ((AsmException) e).getEEMILocalizableMessage());
            }
            throw buildLocalizedWebApplicationException(INTERNAL_SERVER_ERROR,
                    "DISCOVERY_MGR_DELETE_DISCOVERY_REQ_GROUP_ERROR",
                    EEMILocalizableMessage.EEMISeverity.CRITICAL, name);
        }
    }

    /**
     * Builds a user-facing localized error from a JRAF bundle code. The varargs become the message
     * arguments; findAll passes none.
     */
    private LocalizedWebApplicationException buildLocalizedWebApplicationException(Response.Status status,
            String msgCode, EEMILocalizableMessage.EEMISeverity severity, Object... data) {
        return new LocalizedWebApplicationException(status,
                new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode,
                        data), severity, EEMILocalizableMessage.EEMICategory.USER_FACING, AGENT_ID));
    }

    /**
     * Callers go through this getter, not the field directly.
     */
    public IDiscoveryManager getDiscoveryManager() {
        return discoveryManager;
    }

    /**
     * Setter injection lets Spring supply the discovery manager after construction; until then
     * getDiscoveryManager returns null.
     */
    @Autowired
    public void setDiscoveryManager(IDiscoveryManager discoveryManager) {
        this.discoveryManager = discoveryManager;
    }

    public IDiscoveryRequestGroupDAO getReqGroupDao()
    {
        return reqGroupDao;
    }

    /**
     * Setter injection for the DAO; every group operation fails until this has run.
     */
    @Autowired
    public void setReqGroupDao(IDiscoveryRequestGroupDAO reqGroupDao)
    {
        this.reqGroupDao = reqGroupDao;
    }
}
