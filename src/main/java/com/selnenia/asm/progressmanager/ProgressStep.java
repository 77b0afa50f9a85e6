/*
 * Wraps one StepEntity, the persisted record of a single step in a progress report. It either
 * adopts an entity loaded from the database or builds a new one stamped with the current user and
 * a UTC creation time. All getters and setters read and write straight through to that entity. A
 * step must be started before it is finished, and each may happen only once. Changes to start,
 * finish, weight and name mark the attached report's summary dirty; changes to description, state
 * and target do not.
 */
package com.selnenia.asm.progressmanager;

import com.selnenia.asm.progressmanager.db.entity.LocalizableMessageEmbeddable;
import com.selnenia.asm.progressmanager.db.entity.StepEntity;
import com.selnenia.asm.progressmanager.exception.ProgressManagerException;
import com.selnenia.pg.orion.common.context.ServiceContext;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ProgressStep implements IProgressStep {
    /**
     * The only copy of this step's data: every accessor delegates to it, so changes show up on the
     * entity directly.
     */
    StepEntity stepEntity = null;
    /**
     * Stays null until setReport is called, and while it is null the summary dirty marking is
     * skipped.
     */
    ProgressReport report = null;

    /**
     * This is used to instanciate ProgressStep from database entity
     *
     * @param stepEntity
     */
    public ProgressStep(StepEntity stepEntity) {
        this.stepEntity = stepEntity;
    }

    /**
     * This is used to initialize a new empty step
     *
     * @param nameMessageId
     * @param descriptionMessageId
     * @param state
     */
    public ProgressStep(long nameMessageId, long descriptionMessageId, String state) {
        this.stepEntity = new StepEntity();
        this.stepEntity.setName(new LocalizableMessageEmbeddable(nameMessageId));
        this.stepEntity.setDescription(new LocalizableMessageEmbeddable(descriptionMessageId));
        this.stepEntity.setState(state);

        // Creator fields are filled only when a local service context exists; otherwise this
        // constructor leaves them unset.
        if (ServiceContext.haveLocalContext()) {
            ServiceContext.Context context = ServiceContext.get();
            this.stepEntity.setCreatedBy(context.getUserName());
            this.stepEntity.setCreatedByDomain(context.getUserDomain());
        }

        // The UTC zone keeps the creation time independent of the server's default zone; start and
        // finish use the same zone.
        GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        this.stepEntity.setCreateTime(now);
    }

    /**
     * This is used to initialize a new empty step
     *
     * @param nameMessageCode
     * @param nameMessageBundleName
     * @param descriptionMessageCode
     * @param descriptionMessageBundleName
     * @param state
     */
    public ProgressStep(String nameMessageCode, String nameMessageBundleName, String descriptionMessageCode, String descriptionMessageBundleName,
            String state) {
        this.stepEntity = new StepEntity();
        // LocalizableMessageEmbeddable takes the bundle name first and the code second, which is
        // the reverse of this constructor's parameter order.
        this.stepEntity.setName(new LocalizableMessageEmbeddable(nameMessageBundleName, nameMessageCode));
        this.stepEntity.setDescription(new LocalizableMessageEmbeddable(descriptionMessageBundleName, descriptionMessageCode));
        this.stepEntity.setState(state);
        if (ServiceContext.haveLocalContext()) {
            ServiceContext.Context context = ServiceContext.get();
            this.stepEntity.setCreatedBy(context.getUserName());
            this.stepEntity.setCreatedByDomain(context.getUserDomain());
        }
        GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        this.stepEntity.setCreateTime(now);
    }

    public void setReport(IProgressReport report) {
        // The argument must be a non-null ProgressReport: any other IProgressReport implementation
        // fails the cast, and getReportEntity is called on it below.
        this.report = (ProgressReport) report;
        // Links the persisted step to the report's entity, which is what getReportId later reads.
        if (this.stepEntity != null)
            this.stepEntity.setReport(this.report.getReportEntity());
    }

    /**
     * Does nothing when no report is attached, so an unattached step can be changed freely.
     */
    private void setSummaryDirtyFlag() {
        if (report != null) {
            report.setSummaryDirty();
        }
    }

    public StepEntity getStepEntity() {
        return this.stepEntity;
    }

    @Override
    public void start() throws ProgressManagerException {
        // A non-null start time means the step has started. A second start throws
        // STEP_ALREADY_STARTED and keeps the original timestamp.
        if (this.stepEntity.getStartTime() != null)
            throw new ProgressManagerException(ProgressManagerException.REASON_CODE.STEP_ALREADY_STARTED, "The step has been started");
        this.stepEntity.setStartTime(new GregorianCalendar(TimeZone.getTimeZone("UTC")));
        setSummaryDirtyFlag();
    }

    @Override
    public void finish() throws ProgressManagerException {
        // The not-started check runs first, so finishing a step that was never started always
        // gives STEP_NOT_STARTED, whatever its end time holds.
        if (this.stepEntity.getStartTime() == null)
            throw new ProgressManagerException(ProgressManagerException.REASON_CODE.STEP_NOT_STARTED, "The step is not started");
        if (this.stepEntity.getEndTime() != null)
            throw new ProgressManagerException(ProgressManagerException.REASON_CODE.STEP_ALREADY_FINISHED, "The step has been finished.");
        this.stepEntity.setEndTime(new GregorianCalendar(TimeZone.getTimeZone("UTC")));
        setSummaryDirtyFlag();
    }

    @Override
    public long getStepId() {
        return this.stepEntity.getStepId();
    }

    @Override
    public long getReportId() {
        // Gives 0 when the step has no report, for example a newly built step before setReport is
        // called.
        if (this.stepEntity.getReport() == null)
            return 0;
        return this.stepEntity.getReport().getReportId();
    }

    @Override
    public int getWeight() {
        return this.stepEntity.getWeight();
    }

    @Override
    public void setWeight(int weight) {
        this.stepEntity.setWeight(weight);
        setSummaryDirtyFlag();
    }

    @Override
    public LocalizableMessageEmbeddable getName() {
        return this.stepEntity.getName();
    }

    @Override
    public void setName(long messageId) {
        // Changes the existing embedded name in place, so the entity must already hold a name;
        // both field-building constructors create one.
        this.stepEntity.getName().setMessageId(messageId);
        setSummaryDirtyFlag();
    }

    @Override
    public void setName(String messageCode, String messageBundleName) {
        // Both parts are overwritten, and any message id set earlier is left as it was.
        this.stepEntity.getName().setMessageCode(messageCode);
        this.stepEntity.getName().setMessageBundleName(messageBundleName);
        setSummaryDirtyFlag();
    }

    @Override
    public LocalizableMessageEmbeddable getDescription() {
        return this.stepEntity.getDescription();
    }

    @Override
    public void setDescription(long messageId) {
        // Unlike setName, description changes do not mark the report summary dirty.
        this.stepEntity.getDescription().setMessageId(messageId);
    }

    @Override
    public void setDescription(String messageCode, String messageBundleName) {
        this.stepEntity.getDescription().setMessageCode(messageCode);
        this.stepEntity.getDescription().setMessageBundleName(messageBundleName);
    }

    @Override
    public String getState() {
        return this.stepEntity.getState();
    }

    @Override
    public void setState(String state) {
        // The state string is stored as given, with no check and no summary dirty marking.
        this.stepEntity.setState(state);
    }

    @Override
    public long getJobExecutionHistoryId() {
        return this.stepEntity.getJobExecutionHistoryId();
    }

    @Override
    public void setJobExecutionHistoryId(long jobExecutionHistoryId) {
        this.stepEntity.setJobExecutionHistoryId(jobExecutionHistoryId);
    }

    @Override
    public String getCreatedBy() {
        return this.stepEntity.getCreatedBy();
    }

    @Override
    public String getCreatedByDomain() {
        return this.stepEntity.getCreatedByDomain();
    }

    @Override
    public String getTargetName() {
        return this.stepEntity.getTargetName();
    }

    @Override
    public void setTargetName(String targetName) {
        this.stepEntity.setTargetName(targetName);
    }

    @Override
    public GregorianCalendar getCreateTime() {
        return this.stepEntity.getCreateTime();
    }

    /**
     * Nothing here assigns the update time; it holds whatever the entity carries.
     */
    @Override
    public GregorianCalendar getUpdateTime() {
        return this.stepEntity.getUpdateTime();
    }

    @Override
    public GregorianCalendar getStartTime() {
        return this.stepEntity.getStartTime();
    }

    @Override
    public GregorianCalendar getEndTime() {
        return this.stepEntity.getEndTime();
    }

    @Override
    public int getSeqNumber() {
        // The sequence number is read-only here and is never assigned by this class.
        return this.stepEntity.getSeqNumber();
    }
}
