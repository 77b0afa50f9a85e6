/*
 * Wraps a ProgressReportEntity and keeps the summary fields stored on it in line with its step
 * list: percentage, step counts, running step names, and start and end times. Methods that change
 * the steps set summaryDirty. Every read of a summary value, and getReportEntity, first calls
 * updateReportSummary, so the summary is recomputed lazily, once per change. Steps live as
 * StepEntity objects in the entity's list; ProgressStep wrappers are created on request and linked
 * back to this report with setReport. The summary getters are not synchronized themselves but pass
 * through the synchronized updateReportSummary.
 */
package com.selnenia.asm.progressmanager;

import com.selnenia.asm.progressmanager.db.entity.LocalizableMessageEmbeddable;
import com.selnenia.asm.progressmanager.db.entity.ProgressReportEntity;
import com.selnenia.asm.progressmanager.db.entity.StepEntity;
import com.selnenia.asm.progressmanager.exception.ProgressManagerException;
import com.selnenia.pg.orion.common.context.ServiceContext;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;
import java.util.TimeZone;

/**
 * This class represents a Progress Report which includes and list of steps which are being executed
 *
 */
public class ProgressReport implements IProgressReport {

	private ProgressReportEntity reportEntity = null;

    /**
     * Starts false so a report loaded from the store keeps its stored summary until something
     * changes it.
     */
    private boolean summaryDirty = false;

	public ProgressReport(ProgressReportEntity reportEntity) {
		this.reportEntity = reportEntity;
	}

	/**
	 * Builds a new, unsaved report. Creator name and domain come from the thread's ServiceContext
	 * when one exists and are otherwise left unset.
	 */
	public ProgressReport(long nameMessageId, long descriptionMessageId) {
        reportEntity = new ProgressReportEntity();
        reportEntity.setName(new LocalizableMessageEmbeddable(nameMessageId));
        reportEntity.setDescription(new LocalizableMessageEmbeddable(descriptionMessageId));
        if (ServiceContext.haveLocalContext()) {
            ServiceContext.Context context = ServiceContext.get();
            reportEntity.setCreatedBy(context.getUserName());
            reportEntity.setCreatedByDomain(context.getUserDomain());
        }

        GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        reportEntity.setCreateTime(now);
	}

	public ProgressReport(String nameMessageCode, String nameMessageBundleName, String descriptionMessageCode, String descriptionMessageBundleName) {
        reportEntity = new ProgressReportEntity();
        // LocalizableMessageEmbeddable takes the bundle name first, the reverse of this
        // constructor's parameter order.
        reportEntity.setName(new LocalizableMessageEmbeddable(nameMessageBundleName, nameMessageCode));
        reportEntity.setDescription(new LocalizableMessageEmbeddable(descriptionMessageBundleName,descriptionMessageCode));
        if (ServiceContext.haveLocalContext()) {
            ServiceContext.Context context = ServiceContext.get();
            reportEntity.setCreatedBy(context.getUserName());
            reportEntity.setCreatedByDomain(context.getUserDomain());
        }

        GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        reportEntity.setCreateTime(now);
    }

	public synchronized ProgressReportEntity getReportEntity() {
	    updateReportSummary();
        return reportEntity;
	}

    public synchronized void setReportEntity(ProgressReportEntity reportEntity) {
        this.reportEntity = reportEntity;
        // The new entity's stored summary may not match its steps, so the next read recomputes it.
        this.summaryDirty = true;
    }

    /**
     * Walks the step list once and writes every summary field back to the entity. The flag is
     * cleared first, so a second call does nothing until another change. An empty or null list
     * yields zero counts, 0 percent and null times.
     */
    public synchronized void updateReportSummary() {
	    if (!summaryDirty) return;
	    summaryDirty = false;

        int totalSteps = 0;
        int totalWeight = 0;
        int totalDoneSteps = 0;
        int totalDoneWeight = 0;
        List<LocalizableMessageEmbeddable> runningStepNames = new ArrayList<LocalizableMessageEmbeddable>();
        GregorianCalendar startTime = null;
        GregorianCalendar endTime = null;

        if (reportEntity.getStepList() != null && reportEntity.getStepList().size() > 0) {
            for (StepEntity step: reportEntity.getStepList()) {
                totalSteps ++;
                // A weight of 0 counts as 1, so steps without a weight still move the percentage;
                // weights 0 and 3 give a total of 4.
                totalWeight += step.getWeight() == 0 ? 1 : step.getWeight();
                // Renumbers steps 1..n in list order, so inserting or deleting a step shifts the
                // numbers of the steps after it.
                if (step.getSeqNumber() != totalSteps) {
                    step.setSeqNumber(totalSteps);
                }
                // Keeps the earliest start time of any step.
                if (step.getStartTime() != null) {
                    if (startTime == null)
                        startTime = step.getStartTime();
                    else if (startTime.after(step.getStartTime()))
                        startTime = step.getStartTime();
                }
                // Keeps the latest end time of any step.
                if (step.getEndTime() != null) {
                    if (endTime == null)
                        endTime = step.getEndTime();
                    else if (endTime.before(step.getEndTime()))
                        endTime = step.getEndTime();
                }

                // A step is done when it has both times and running when it has only a start; a
                // step with an end but no start is neither, yet still counts toward the totals.
                if (step.getStartTime() != null) {
                    if (step.getEndTime() != null) {
                        totalDoneSteps++;
                        totalDoneWeight += step.getWeight() == 0 ? 1 : step.getWeight();
                    } else {
                        runningStepNames.add(step.getName());
                    }
                }
            }
        }
        // The report's end time is reported only once every step is done.
        if (totalSteps > totalDoneSteps) {
            endTime = null; // not finished
        }

        // Integer division truncates: weights 2, 1, 1 with the first done give 200/4 = 50, and
        // three weight-1 steps with one done give 100/3 = 33.
        reportEntity.setPercentage(totalWeight == 0 ? 0 : (totalDoneWeight * 100) / totalWeight);
        reportEntity.setTotalSteps(totalSteps);
        reportEntity.setTotalDoneSteps(totalDoneSteps);
        reportEntity.setRunningStepNames(runningStepNames);
        reportEntity.setStartTime(startTime);
        reportEntity.setEndTime(endTime);
    }

    @Override
    public synchronized void addStep(IProgressStep step) {
        ProgressStep stepImpl = (ProgressStep)step;
        // Links the step back to this report.
        stepImpl.setReport(this);

        GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        stepImpl.getStepEntity().setUpdateTime(now);

        // The list is created on first use so a new report can start with no steps.
        if (reportEntity.getStepList() == null)
            reportEntity.setStepList(new ArrayList<StepEntity>());

        reportEntity.getStepList().add(stepImpl.getStepEntity());
        summaryDirty = true;
    }

	@Override
    public synchronized void addStepAfter(IProgressStep step, long stepId) throws ProgressManagerException {
        ProgressStep stepImpl = (ProgressStep)step;
        stepImpl.setReport(this);

        GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        stepImpl.getStepEntity().setUpdateTime(now);

        // The list is created on first use, as in addStep.
        if (reportEntity.getStepList() == null)
            reportEntity.setStepList(new ArrayList<StepEntity>());

        // An id of 0 means the step goes to the front of the list.
        if (stepId == 0) { // insert in begin
            reportEntity.getStepList().add(0, stepImpl.getStepEntity());
            summaryDirty = true;
            return;
        }
        ListIterator<StepEntity> stepIter = reportEntity.getStepList().listIterator();
        while (stepIter.hasNext()) {
            StepEntity stepEntity = stepIter.next();
            if (stepEntity.getStepId() == stepId) {
                // ListIterator.add inserts the new entity immediately after the matched step.
                stepIter.add(stepImpl.getStepEntity());
                summaryDirty = true;
                return;
            }
        }

        // If no step matches, the list is left unchanged.
        throw new ProgressManagerException(ProgressManagerException.REASON_CODE.STEP_NOT_FOUND, "step not found with id " + stepId);
    }

	@Override
    public synchronized IProgressStep getStep(long stepId) throws ProgressManagerException {
        for (StepEntity stepEntity : reportEntity.getStepList()) {
            if (stepEntity.getStepId() == stepId) {
                // The summary is refreshed before wrapping, so the step's sequence number is
                // current.
                updateReportSummary();

                // Each call makes a new wrapper; wrappers from separate calls are distinct objects
                // sharing the same StepEntity.
                ProgressStep step =  new ProgressStep(stepEntity);
                step.setReport(this);
                return step;
            }
        }

        throw new ProgressManagerException(ProgressManagerException.REASON_CODE.STEP_NOT_FOUND, "step not found with id " + stepId);
    }

    @Override
    public synchronized List<IProgressStep> getStepList() {
        // The returned list is new on every call, so adding to it or removing from it does not
        // change the report. The StepEntity objects inside it are shared with the report.
        List<IProgressStep> stepList = new ArrayList<IProgressStep>();

        updateReportSummary();

		if (reportEntity.getStepList() != null) {
			for (StepEntity stepEntity : reportEntity.getStepList()) {
	            ProgressStep step = new ProgressStep(stepEntity);
                step.setReport(this);
	            stepList.add(step);
			}
		}
		return stepList;
	}

    @Override
    public int getPercentage() {
        updateReportSummary();
        return reportEntity.getPercentage();
	}

    @Override
    public int getTotalSteps() {
        updateReportSummary();
        return reportEntity.getTotalSteps();
    }

    @Override
    public int getTotalDoneSteps() {
        updateReportSummary();
        return reportEntity.getTotalDoneSteps();
    }

    @Override
    public List<LocalizableMessageEmbeddable> getRunningStepNames() {
        updateReportSummary();
        return reportEntity.getRunningStepNames();
    }

    @Override
    public synchronized void deleteStep(long stepId) throws ProgressManagerException {
        // Only the first step with a matching id is removed.
        ListIterator<StepEntity> stepIter = reportEntity.getStepList().listIterator();
        while (stepIter.hasNext()) {
            StepEntity stepEntity = stepIter.next();
            if (stepEntity.getStepId() == stepId) {
                stepIter.remove();
                summaryDirty = true;
                return;
            }
        }

        throw new ProgressManagerException(ProgressManagerException.REASON_CODE.STEP_NOT_FOUND, "step not found with id " + stepId);
    }

    @Override
	public long getReportId() {
		return reportEntity.getReportId();
	}

	@Override
    public LocalizableMessageEmbeddable getName() {
        return reportEntity.getName();
    }

	@Override
    public void setName(long messageId) {
        // Changes the embedded message in place; names are not part of the summary, so the flag is
        // left alone.
        reportEntity.getName().setMessageId(messageId);
    }

    @Override
    public void setName(String messageCode, String messageBundleName) {
        reportEntity.getName().setMessageCode(messageCode);
        reportEntity.getName().setMessageBundleName(messageBundleName);
    }

    @Override
    public LocalizableMessageEmbeddable getDescription() {
        return reportEntity.getDescription();
    }

    @Override
    public void setDescription(long messageId) {
        reportEntity.getDescription().setMessageId(messageId);
    }

    @Override
    public void setDescription(String messageCode, String messageBundleName) {
        reportEntity.getDescription().setMessageCode(messageCode);
        reportEntity.getDescription().setMessageBundleName(messageBundleName);
    }

    @Override
    public String getCreatedBy() {
        return reportEntity.getCreatedBy();
    }

    @Override
    public String getCreatedByDomain() {
        return reportEntity.getCreatedByDomain();
    }

    @Override
    public GregorianCalendar getCreateTime() {
        return reportEntity.getCreateTime();
    }

    @Override
    public GregorianCalendar getUpdateTime() {
        return reportEntity.getUpdateTime();
    }

    @Override
    public GregorianCalendar getStartTime() {
        updateReportSummary();
        return reportEntity.getStartTime();
    }

    @Override
    public GregorianCalendar getEndTime() {
        updateReportSummary();
        return reportEntity.getEndTime();
    }

    /**
     * Lets code that changes a StepEntity in place, outside this class's own mutators, force the
     * next summary read to recompute.
     */
    public synchronized void setSummaryDirty() {
        summaryDirty = true;
    }
}
