package com.selnenia.asm.progressmanager;

import com.selnenia.asm.progressmanager.exception.ProgressManagerException;
import com.selnenia.asm.rest.common.util.PaginationParamParser;

import java.util.List;

/**
 * This interface defines a contract that any ProgressManager implementation should follow.
 * Any vendor/implementation specific extensions should extend this interface.
 *
 */
public interface IProgressManager {
	/**
	 * Adds a new progress report. Report could have 0 or more steps.
	 * Steps nodes should not have any edges to other step nodes.
	 *
	 * @param report
	 *            report instance
	 * @return report instance after adding to the datastore
	 * @throws ProgressManagerException
	 */
	IProgressReport addReport(IProgressReport report) throws ProgressManagerException;

	/**
	 * Gets the number of progress reports
	 * @return number of progress reports
	 * @throws ProgressManagerException
	 */
	int getReportCount() throws ProgressManagerException;

	/**
	 * Gets all reports.
	 *
	 * @return list of IProgressReport
	 * @throws ProgressManagerException
	 */
	List<IProgressReport> getAllReports() throws ProgressManagerException;

	/**
	 * Gets all reports matching the specified range.
	 * @param paginationInfo - include range information
	 * @return list of IProgressReport
	 * @throws ProgressManagerException
	 */
	List<IProgressReport> getAllReports(PaginationParamParser.PaginationInfo paginationInfo) throws ProgressManagerException;

	/**
	 * Returns the progress report for the id (primary key) passed
	 *
	 * @param reportId
	 *            id (primary key of the record in the DB)
	 * @return IProgressReport instance representing the record in the DB
	 * @throws ProgressManagerException
	 */
	IProgressReport getReport(long reportId) throws ProgressManagerException;

	/**
	 * Updates a progress report. This will update the report and merge steps.
	 * Note: Steps will be updated with stepid after the update.
	 *
	 * @param report
	 *            report object to update
	 * @throws ProgressManagerException
	 */
	void updateReport(IProgressReport report) throws ProgressManagerException;

	/**
	 * Deletes progress report record
	 *
	 * @param reportId
	 *            id (primary key of the record in the DB)
	 * @throws ProgressManagerException
	 */
	void deleteReport(long reportId) throws ProgressManagerException;

	/**
	 * Gets a step based on StepId.
	 * @param stepId
	 *            step id (primary key of a step record in the DB)
	 * @return step for the given id
	 * @throws ProgressManagerException
	 */
	IProgressStep getStep(long stepId) throws ProgressManagerException;

	/**
	 * Updates an existing step
	 *
	 * @param step
	 *            step to be updated
	 * @throws ProgressManagerException
	 */
	void updateStep(IProgressStep step) throws ProgressManagerException;
}
