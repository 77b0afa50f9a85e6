package com.selnenia.asm.progressmanager;

import com.selnenia.asm.progressmanager.db.entity.LocalizableMessageEmbeddable;
import com.selnenia.asm.progressmanager.exception.ProgressManagerException;

import java.util.GregorianCalendar;

/**
 * Interface definition for Vertex with in a graph. Vendors will provide their own implementation
 * usually based on DAO framework if selected.
 *
 */
public interface IProgressStep {

    /**
     * Mark step started
     * @throws ProgressManagerException
     */
    void start() throws ProgressManagerException;

    /**
     * Mark step as finished
     * @throws ProgressManagerException
     */
    void finish() throws ProgressManagerException;

    /**
     * Returns the stepid. This is the primary key of the step record
     * from the data store.
     *
     * @return primary key of the step record from the data store.
     */
    long getStepId();

    /**
     * Returns the reportid. This is the primary key of the report record
     * from the data store that this step applies to.
     *
     * @return primary key of the report record from the data store.
     */
    long getReportId();

    /**
     * @return Step weight in range [0, ...]
     */
    int getWeight();

    /**
     * Sets step weight in range [0, ...]
     * @param weight
     */
    void setWeight(int weight);

    /**
     * @return Return localized step name if available
     */
    LocalizableMessageEmbeddable getName();

    /**
     * Sets localized step name
     * @param messageId - message id
     */
    void setName(long messageId);

    /**
     * Sets step name directly
     * @param messageCode
     * @param messageBundleName
     */
    void setName(String messageCode, String messageBundleName);

    /**
     * @return Return localized step description if available
     */
    LocalizableMessageEmbeddable getDescription();

    /**
     * Sets localized step description
     * @param messageId - message id
     */
    void setDescription(long messageId);

    /**
     * Sets steps description directly
     * @param messageCode
     * @param messageBundleName
     */
    void setDescription(String messageCode, String messageBundleName);

    /**
     * @return Step state if available
     */
    String getState();

    /**
     * Sets step state
     */
    void setState(String state);

    /**
     * Returns step execution history id
     * @return step execution history id
     */
    long getJobExecutionHistoryId();

    /**
     * Sets step execution history id
     * @param jobExecutionHistoryId
     */
    void setJobExecutionHistoryId(long jobExecutionHistoryId);

    /**
     * Return name of creator of step
     * @return name of creator of step
     */
    String getCreatedBy();

    /**
     * Return domain of creator of step
     * @return domain of creator of step
     */
    String getCreatedByDomain();

    /**
     * Return target name of step
     * @return target name of step
     */
    String getTargetName();

    /**
     * Sets target name of step
     */
    void setTargetName(String string);

    /**
     * Returns create time of step
     * @return create time of step
     */
    GregorianCalendar getCreateTime();

    /**
     * Returns last update time of step
     * @return last update time of step
     */
    GregorianCalendar getUpdateTime();

    /**
     * Returns when step has been started
     * @return when step has been started
     */
    GregorianCalendar getStartTime();

    /**
     * Returns when step has been finished
     * @return when step has been finished
     */
    GregorianCalendar getEndTime();

    /**
     * Gets sequence number of the step in the report
     * @return sequence number of the step in the report
     */
    int getSeqNumber();
}
