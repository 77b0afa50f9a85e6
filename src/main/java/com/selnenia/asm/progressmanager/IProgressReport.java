package com.selnenia.asm.progressmanager;

import com.selnenia.asm.progressmanager.db.entity.LocalizableMessageEmbeddable;
import com.selnenia.asm.progressmanager.exception.ProgressManagerException;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Interface definition for Progress Report. Vendors will provide their own implementation
 *
 */
public interface IProgressReport {

    /**
     * Adds a step node to the graph. This node will not have any edges to the other steps
     *
     * @param step
     *            step to add
     */
    void addStep(IProgressStep step);

    /**
     * add step after specific step
     * @param step
     * @param afterStepId - use 0 to insert in begin
     * @throws ProgressManagerException
     */
    void addStepAfter(IProgressStep step, long afterStepId) throws ProgressManagerException;

    /**
     * get step
     * @param stepId
     * @return step with the given id
     * @throws ProgressManagerException
     */
    IProgressStep getStep(long stepId) throws ProgressManagerException;

    /**
     * delete existing step
     * @param stepId
     * @throws ProgressManagerException
     */
    void deleteStep(long stepId) throws ProgressManagerException;

    /**
     * Returns the report id. This is the primary key of the report record
     * from the data store.
     *
     * @return primary key of the report record from the data store.
     */
    long getReportId();

    /**
     * @return Return localized report name if available
     */
    LocalizableMessageEmbeddable getName();

    /**
     * Sets localized report name
     * @param messageId - message id
     */
    void setName(long messageId);

    /**
     * Sets report name directly
     * @param messageCode
     * @param messageBundleName
     */
    void setName(String messageCode, String messageBundleName);

    /**
     * @return Return localized report description if available
     */
    LocalizableMessageEmbeddable getDescription();

    /**
     * Sets localized report description
     * @param messageId - message id
     */
    void setDescription(long messageId);

    /**
     * Sets report description directly
     * @param messageCode
     * @param messageBundleName
     */
    void setDescription(String messageCode, String messageBundleName);

    /**
     * Return name of creator of report
     * @return name of creator of report
     */
    String getCreatedBy();

    /**
     * Return domain of creator of report
     * @return domain of creator of report
     */
    String getCreatedByDomain();

    /**
     * Returns create time of report
     * @return create time of report
     */
    GregorianCalendar getCreateTime();

    /**
     * Returns last update time of report
     * @return last update time of report
     */
    GregorianCalendar getUpdateTime();

    /**
     * Returns time when first steps has been started
     * @return time when first steps has been started
     */
    GregorianCalendar getStartTime();

    /**
     * Returns time when all steps has been finished
     * @return time when all steps has been finished
     */
    GregorianCalendar getEndTime();

    /**
     * returns the list of steps (vertices/nodes) in the graph
     *
     * @return the list of steps (vertices/nodes) in the graph
     */
    List<IProgressStep> getStepList();

    /**
     * Gets percentage of done steps
     *
     * @return percentage of done steps
     */
    int getPercentage();

    /**
     * Gets total number of steps in the report
     * @return total number of steps
     */
    int getTotalSteps();

    /**
     * Gets number of steps with final state
     * @return number of steps with final state
     */
    int getTotalDoneSteps();

    /**
     * Gets list of names of steps which are running now
     * @return list of names of steps which are running now
     */
    List<LocalizableMessageEmbeddable> getRunningStepNames();
}
