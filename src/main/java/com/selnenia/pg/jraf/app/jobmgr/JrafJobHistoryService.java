/*
 * Spring service that answers job-history queries by delegating each one to the injected
 * JrafJobHistoryServiceImpl, then stamping a relative URL onto every returned record before
 * handing it back. Tree results are walked recursively so that every node's execution history gets
 * its URL, while flat lists and single records are stamped directly. Every public method handles
 * failures in the same order: an already localized exception passes through untouched, an
 * AsmException keeps its own EEMI message, and anything else is logged and replaced by a JRAF
 * bundle message code with the query arguments. Apart from the injected _impl there is no shared
 * state, since each URL builder creates its own factory.
 */
package com.selnenia.pg.jraf.app.jobmgr;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.pg.jraf.client.jobmgr.IJrafJobHistoryService;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecStatus;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionHistory;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionHistoryList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobHistory;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobKey;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobTreeData;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobTreeList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobTreeNode;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.util.DefaultUriBuilderFactory;
import org.springframework.web.util.UriBuilder;

/**
 * Rest API interface to the Job History Manager.
 *
 */
@Service
public class JrafJobHistoryService implements IJrafJobHistoryService {
	/**
	 * Resource bundle that buildLocalizedWebApplicationException looks up msgCode in.
	 */
	private static final String MESSAGE_BUNDLE_NAME = "JRAF";
	/**
	 * Agent id attached to every EEMI message built by buildLocalizedWebApplicationException.
	 */
	private static final String AGENT_ID = "Job History Manager";

    private static final Logger _logger = Logger.getLogger(JrafJobHistoryService.class);

    /**
     * Performs all actual lookups and must be injected before any public method runs, since each
     * one dereferences it.
     */
    @Autowired
    private JrafJobHistoryServiceImpl _impl;

    /**
     * Gets execution history records matching the supplied selection criteria including paging.
     *
     * @param jobName
     * @param jobSelector
     * @param qrtzGroup
     * @param status
     * @param createdBy
     * @param startedBy
     * @param sinceEpochTime
     * @param topLevelJobsOnly
     * @param sort
     * @param limit
     * @param offset
     * @return
     * @throws WebApplicationException
     */
    @Override
    public JrafJobExecutionHistoryList getExecHistories(String jobName, String jobSelector, String qrtzGroup, String status,
    												    String createdBy, String startedBy, Long sinceEpochTime,
    												    Boolean topLevelJobsOnly, String sort, Integer limit, Integer offset) throws WebApplicationException  {
    	// Stays null only on paths that throw, so the return below always hands back the impl's
    	// result.
    	JrafJobExecutionHistoryList resp = null;
        try {
            resp = _impl.getExecHistoriesWithPaging(jobName, jobSelector, qrtzGroup, status, createdBy, startedBy, sinceEpochTime, topLevelJobsOnly, sort, limit, offset);
            // Expects a non-null list from the impl; a NullPointerException here falls to the
            // generic catch and surfaces as the paged-history 500 error.
            for (JrafJobExecutionHistory execHistory : resp.getJobExecutionHistories()) {
            	buildJrafJobExecutionHistoryURL(execHistory);
            }
        }
        catch (LocalizedWebApplicationException ex) {
        	// Caught before the generic handler so an already localized error keeps its own status
        	// and message instead of being rewrapped as a 500.
        	throw ex;
        }
        catch (Exception ex) {
        	_logger.error("Error calling Job History Manager.", ex);
			// An AsmException already carries an EEMI message, so that specific reason is reused
			// and only the status is forced to 500.
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ((AsmException)ex).getEEMILocalizableMessage());
			}
        	// Fallback message whose bundle placeholders are filled in order with jobName,
        	// jobSelector and qrtzGroup, e.g. ("nightly", null, "DEFAULT").
        	throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_GET_HISTORIES_PAGED_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, jobName, jobSelector, qrtzGroup);
        }
        return resp;
    }


    /**
     * Gets execution history details.
     *
     * @param execId
     * @return
     * @throws WebApplicationException
     */
    @Override
    public JrafJobExecutionHistory getExecHistory(long execId) throws WebApplicationException {
        JrafJobExecutionHistory resp = null;
        try {
            resp = _impl.getExecHistory(execId);
            // The URL builder ignores null, so a missing record is returned as null rather than
            // failing here.
            buildJrafJobExecutionHistoryURL(resp);
        } catch (LocalizedWebApplicationException ex) {
        	throw ex;
        } catch (Exception ex) {
        	String msg = "Error calling Job History Manager.";
        	_logger.error(msg, ex);
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
						((AsmException) ex).getEEMILocalizableMessage());
			}
        	// The single execId is the only placeholder value for this message.
        	throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_GET_HISTORY_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, execId);
        }
        return resp;
    }


    /**
     * Gets execution trees matching the supplied selection criteria including paging.
     *
     * @return
     * @throws WebApplicationException
     */
    @Override
    public JrafJobTreeList getExecTrees(String jobName, String jobSelector, String qrtzGroup, String status,
    								    String createdBy, String startedBy, Long sinceEpochTime,
    								    Boolean topLevelJobsOnly, String sort, Integer limit, Integer offset) throws WebApplicationException  {
    	JrafJobTreeList resp = null;
        try {
            resp = _impl.getExecTreesWithPaging(jobName, jobSelector, qrtzGroup, status, createdBy, startedBy, sinceEpochTime, topLevelJobsOnly, sort, limit, offset);
            // The list overload visits every root and recurses into its children, so every history
            // in the returned forest gets a URL.
            buildJrafJobExecutionHistoryURL(resp);
        }
        catch (LocalizedWebApplicationException ex) {
        	throw ex;
        }
        catch (Exception ex) {
        	_logger.error("Error calling Job History Manager.", ex);
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ((AsmException)ex).getEEMILocalizableMessage());
			}
        	throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_GET_EXEC_TREES_PAGED_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, jobName, jobSelector, qrtzGroup);
        }
        return resp;
    }


    /**
     * Gets execution tree details.
     *
     * @param execId
     * @return
     * @throws WebApplicationException
     */
    @Override
    public JrafJobTreeNode getExecTree(long execId) throws WebApplicationException {
        JrafJobTreeNode resp = null;
        try {
            resp = _impl.getExecTree(execId);
            // Recursion starts at this node; a null tree is returned as null.
            buildJrafJobExecutionHistoryURL(resp);
        } catch (LocalizedWebApplicationException ex) {
        	throw ex;
        } catch (Exception ex) {
        	_logger.error("Error calling Job History Manager.", ex);
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
						((AsmException) ex).getEEMILocalizableMessage());
			}
        	throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_GET_EXEC_TREE_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, execId);
        }
        return resp;
    }

    /**
     * Returns the execution status for the given job name.
     *
     * @param jobName
     * @return
     */
    @Override
    public JrafJobExecStatus pollExecStatus(String jobName) throws WebApplicationException  {
    	// Starts as UNKNOWN so that a null status from the impl yields UNKNOWN instead of an
    	// error.
    	JrafJobExecStatus resp = JrafJobExecStatus.UNKNOWN;
        try {
        	String status = _impl.pollExecStatus(jobName);
        	if (status != null){
        		// valueOf matches enum constant names exactly and case-sensitively; any other
        		// string throws IllegalArgumentException, which the generic catch turns into
        		// JOB_MGR_H_POLL_EXEC_STATUS_ERROR.
        		resp = JrafJobExecStatus.valueOf(status);
        	}
        }
        catch (LocalizedWebApplicationException ex) {
        	throw ex;
        }
        catch (Exception ex) {
        	_logger.error("Error calling Job History Manager.", ex);
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
						((AsmException) ex).getEEMILocalizableMessage());
			}
        	throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_POLL_EXEC_STATUS_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, jobName);
        }
        return resp;
    }


	/**
	 * Returns the job history record for the given job key.
	 *
	*/
	@Override
	public JrafJobHistory getJobHistoryByJobKey(String qrtzName, String qrtzGroup) throws WebApplicationException  {
		JrafJobHistory resp = null;
		try {
			// The two query parameters are combined into the key type the impl expects.
			JrafJobKey jobKey = new JrafJobKey(qrtzName, qrtzGroup);
			resp = _impl.getJobHistoryByJobKey(jobKey);
			// The URL is built from the returned record's own name and group, not from the request
			// arguments.
			buildJobHistoryByJobKeyURL(resp);
		}
		catch (LocalizedWebApplicationException ex) {
			throw ex;
		}
		catch (Exception ex) {
			_logger.error("Error calling Job History Manager.", ex);
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ((AsmException)ex).getEEMILocalizableMessage());
			}
			// Both key parts are passed as placeholders so the message can name the job that was
			// looked up.
			throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_GET_HISTORY_BY_KEY_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, qrtzName, qrtzGroup);
		}
		return resp;
	}


	// ===========================================================
	// === PRIVATE ===============================================
	// ===========================================================

	/**
	 * Internal method to build localized exception
	 *
	 */
	private LocalizedWebApplicationException buildLocalizedWebApplicationException(Response.Status status, String msgCode, EEMILocalizableMessage.EEMISeverity severity, Object... params) {
	    // Wraps a bundle lookup of msgCode, with params as its placeholder values, in an EEMI
	    // message that is always tagged USER_FACING and carries AGENT_ID.
	    return new LocalizedWebApplicationException(status,
	    	new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, msgCode, params),
	                severity, EEMILocalizableMessage.EEMICategory.USER_FACING, AGENT_ID));
	}


	/**
	 * Internal method to build job execution history url.
	 *
	 */
	private void buildJrafJobExecutionHistoryURL(JrafJobExecutionHistory execHistory) {
		// The null guard lets callers pass impl results straight in without checking them first.
		if (execHistory == null) return;

		// A factory with no base URI produces relative URIs, and a new one is made per call so no
		// builder state is shared.
		DefaultUriBuilderFactory factory = new DefaultUriBuilderFactory();
		// build expands any URI template variables in order using the history id as the value.
		execHistory.setUrl(factory.builder().path("getExecHistory").queryParam("execId", "{execId}").build(execHistory.getJobExecutionHistoryId()));
	}

	
	/**
	 * Internal method to build job execution history urls for all trees in the list.
	 *
	 */
	private void buildJrafJobExecutionHistoryURL(JrafJobTreeList treeList) {
		// Both the list and its tree collection may be absent; either one means there is nothing
		// to stamp.
		if (treeList == null) return;
		if (treeList.getTrees() == null) return;

		for (JrafJobTreeNode root : treeList.getTrees()) {
			buildJrafJobExecutionHistoryURL(root);
		}
	}


	/**
	 * Internal method to build job execution history urls for a tree node and its children.
	 *
	 */
	private void buildJrafJobExecutionHistoryURL(JrafJobTreeNode node) {
		if (node == null) return;

		// Children are visited only when the node has data, so a node with null data leaves its
		// whole subtree without URLs; getChildren is iterated without a null check.
		JrafJobTreeData treeData = node.getData();
		if (treeData != null) {
			buildJrafJobExecutionHistoryURL(treeData.getExecHistory());
			for (JrafJobTreeNode child : node.getChildren()) {
				buildJrafJobExecutionHistoryURL(child);
			}
		}
	}


	/**
	 * Internal method to build job history url.
	 *
	 */
	private void buildJobHistoryByJobKeyURL(JrafJobHistory jobHistory) {
		if (jobHistory == null) return;

		// A fresh factory per call keeps this independent of the execution-history builders.
		DefaultUriBuilderFactory factory = new DefaultUriBuilderFactory();
		// Yields a relative URI with two query parameters, e.g. name "nightly" and group "DEFAULT"
		// give getJobHistoryByJobKey?qrtzName=nightly&qrtzGroup=DEFAULT.
		UriBuilder uriBuilder = factory.builder().path("getJobHistoryByJobKey")
			.queryParam("qrtzName", jobHistory.getQrtzName())
			.queryParam("qrtzGroup", jobHistory.getQrtzGroup());

		// The record is mutated in place; the caller returns the same object.
		jobHistory.setUrl(uriBuilder.build());
	}


    /**
     * Gets full history records matching the supplied selection criteria.
     *
     * @param jobName
     * @param jobSelector
     * @param qrtzGroup
     * @param status
     * @param createdBy
     * @param startedBy
     * @param sinceEpochTime
     * @param tail
     * @param topLevelJobsOnly
     * @return
     */
    @SuppressWarnings("unused")
    private JrafJobExecutionHistoryList getExecHistories(String jobName, String jobSelector, String qrtzGroup, String status, 
    								  String createdBy, String startedBy, Long sinceEpochTime, Integer tail, Boolean topLevelJobsOnly) throws WebApplicationException  {
    	// Same flow as the paged variant, but it takes a tail count instead of sort, limit and
    	// offset.
    	JrafJobExecutionHistoryList resp = null;
        try {
            // A null result or a null history list makes the loop below throw, which ends up as
            // JOB_MGR_H_GET_HISTORIES_ERROR.
            resp = _impl.getExecHistories(jobName, jobSelector, qrtzGroup, status, createdBy, startedBy, sinceEpochTime, tail, topLevelJobsOnly);
            for (JrafJobExecutionHistory execHistory : resp.getJobExecutionHistories()) {
            	buildJrafJobExecutionHistoryURL(execHistory);
            }
        } catch (LocalizedWebApplicationException ex) {
        	throw ex;
        } catch (Exception ex) {
        	_logger.error("Error calling Job History Manager.", ex);
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
						((AsmException) ex).getEEMILocalizableMessage());
			}
        	// Uses the non-paged message code, so a client can tell which query form failed.
        	throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_GET_HISTORIES_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, jobName, jobSelector, qrtzGroup);
        }
        return resp;
    }


    /**
     * Gets full execution trees matching the supplied selection criteria.
     *
     * @return
     */
	@SuppressWarnings("unused")
    private JrafJobTreeList getExecTrees(String jobName, String jobSelector, String qrtzGroup, String status, 
											   String createdBy, String startedBy, Long sinceEpochTime, Integer tail, Boolean topLevelJobsOnly) 
										  throws WebApplicationException  {
		// Non-paged counterpart of getExecTrees: it selects by tail, not by sort, limit and
		// offset.
		JrafJobTreeList resp = null;
        try {
            resp = _impl.getExecTrees(jobName, jobSelector, qrtzGroup, status, createdBy, startedBy, sinceEpochTime, tail, topLevelJobsOnly);
            // Stamps URLs across every tree in the list, exactly as the paged variant does.
            buildJrafJobExecutionHistoryURL(resp);
        } catch (LocalizedWebApplicationException ex) {
        	throw ex;
        } catch (Exception ex) {
        	_logger.error("Error calling Job History Manager.", ex);
			if (ex instanceof AsmException) {
				throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR,
						((AsmException) ex).getEEMILocalizableMessage());
			}
        	// Error mapping matches the public methods; only the bundle code differs from the
        	// paged tree query.
        	throw buildLocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, "JOB_MGR_H_GET_EXEC_TREES_ERROR", EEMILocalizableMessage.EEMISeverity.CRITICAL, jobName, jobSelector, qrtzGroup);
        }
        return resp;
    }
}
