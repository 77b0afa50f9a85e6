/*
 * Carries out the report and step operations by passing entities between the ProgressReport and
 * ProgressStep wrappers and the ProgressManagerDAO singleton. Each method gets the DAO and makes
 * one DAO call. Any ProgressManagerDAOException is rethrown as a ProgressManagerException with
 * reason DAO_ERROR and the original as its cause. Reads wrap each returned entity in a new
 * wrapper. Writes first stamp a UTC update time, then cast their argument to the concrete
 * ProgressReport or ProgressStep. The class has no fields, so one instance holds no state between
 * calls.
 */
package com.selnenia.asm.progressmanager;

import com.selnenia.asm.progressmanager.db.ProgressManagerDAO;
import com.selnenia.asm.progressmanager.db.entity.ProgressReportEntity;
import com.selnenia.asm.progressmanager.db.entity.StepEntity;
import com.selnenia.asm.progressmanager.exception.ProgressManagerDAOException;
import com.selnenia.asm.progressmanager.exception.ProgressManagerException;
import com.selnenia.asm.rest.common.util.PaginationParamParser;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;
import java.util.TimeZone;

/**
 * ProgressManager class implements methods to process ProgressReports and Steps
 *
 */
public class ProgressManager implements IProgressManager {

    /**
     * Builder class for ProgressManager
     */
    public static class Builder implements IProgressManagerBuilder {

        @Override
        public IProgressManager getInstance() {
            // Every call builds a new manager; because ProgressManager has no fields, any two
            // instances behave the same.
            return new ProgressManager();
        }
    }

    @Override
	public IProgressReport addReport(IProgressReport report)
			throws ProgressManagerException {
		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();
		// Only ProgressReport instances are accepted; any other IProgressReport implementation
		// fails here with a ClassCastException.
		ProgressReport reportImpl = (ProgressReport)report;

		GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// getReportEntity() first recomputes the summary if any step changed, so the entity handed
		// to the DAO carries current percentage, counts and times.
		reportImpl.getReportEntity().setUpdateTime(now);

		try {
			dao.createProgressReport(reportImpl.getReportEntity());
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}
		// The caller's own object is returned, not a copy reloaded from the DAO.
		return report;
	}

    @Override
	public int getReportCount() throws ProgressManagerException {
		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();
		try {
			int totalCount = dao.getTotalRecords();
			return totalCount;
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}
	}

    @Override
	public List<IProgressReport> getAllReports() throws ProgressManagerException {
		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();

		List<IProgressReport> allReports = new ArrayList<IProgressReport>();
		List<ProgressReportEntity> allReportEntities;
		try {
			allReportEntities = dao.getAllProgressReports();
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}

		// Each wrapper starts with its summary marked clean, so its summary getters return the
		// values stored in the entity until a step is changed.
		for (ProgressReportEntity reportEntity : allReportEntities) {
			ProgressReport progressReport = new ProgressReport(reportEntity);
			allReports.add(progressReport);
		}
		return allReports;
	}

    @Override
	public List<IProgressReport> getAllReports(PaginationParamParser.PaginationInfo paginationInfo) throws ProgressManagerException {
		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();

		List<IProgressReport> allReports = new ArrayList<IProgressReport>();
		List<ProgressReportEntity> allReportEntities;
		try {
			// Range selection is done entirely by the DAO; this method only wraps what comes back.
			allReportEntities = dao.getAllProgressReports(paginationInfo);
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}

		for (ProgressReportEntity reportEntity : allReportEntities) {
			ProgressReport progressReport = new ProgressReport(reportEntity);
			allReports.add(progressReport);
		}
		return allReports;
	}

	@Override
	public IProgressReport getReport(long reportId)
			throws ProgressManagerException {
		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();
		ProgressReport report = null;
		ProgressReportEntity reportEntity;
		try {
			reportEntity = dao.getReport(reportId);
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}
		report = new ProgressReport(reportEntity);
		return report;
	}

	@Override
    public void updateReport(IProgressReport report)
			throws ProgressManagerException {

		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();
		ProgressReport reportImpl = (ProgressReport)report;

		GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// As in addReport, getReportEntity() refreshes the summary before the entity is sent for
		// update.
		reportImpl.getReportEntity().setUpdateTime(now);

		ProgressReportEntity reportEntity;
		try {
			// The DAO returns the merged entity; its step list supplies the ids generated for
			// newly added steps.
			reportEntity = dao.updateProgressReport(reportImpl.getReportEntity());
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}
		// copy generated step ids from the updated steps back to the new incoming steps
		if (reportImpl.getReportEntity().getStepList() != null) {
			// Steps are paired by position, so this relies on the updated list keeping the
			// original order. For example, original ids [7, 0, 0] and updated ids [7, 12, 13]
			// become [7, 12, 13]. Nonzero ids are never overwritten, and pairing stops at the end
			// of the shorter list.
			ListIterator<StepEntity> origStepItr = reportImpl.getReportEntity().getStepList().listIterator();
			ListIterator<StepEntity> updatedStepItr = reportEntity.getStepList().listIterator();
			while (origStepItr.hasNext() && updatedStepItr.hasNext()) {
				StepEntity origStep = origStepItr.next();
				StepEntity updatedStep = updatedStepItr.next();
				if (origStep.getStepId() == 0) {
					origStep.setStepId(updatedStep.getStepId());
				}
			}
		}

	}

    @Override
    public void deleteReport(long reportId) throws ProgressManagerException {
		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();
		try {
			dao.deleteProgressReport(reportId);
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}
	}

    @Override
	public IProgressStep getStep(long stepId) throws ProgressManagerException {
		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();
		try {
			// The step is wrapped without setReport, unlike ProgressReport.getStep, so it is not
			// linked to any report object.
			StepEntity stepEntity = dao.getStep(stepId);
			ProgressStep step = new ProgressStep(stepEntity);
			return step;
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}
	}

	@Override
    public void updateStep(IProgressStep step) throws ProgressManagerException {

		ProgressManagerDAO dao = ProgressManagerDAO.getInstance();
		// Only ProgressStep instances are accepted; any other IProgressStep implementation fails
		// with a ClassCastException.
		ProgressStep stepImpl = (ProgressStep)step;

		GregorianCalendar now = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// Only the step entity is stamped and saved; no report summary is recomputed here.
		stepImpl.getStepEntity().setUpdateTime(now);

		try {
			dao.updateStep(stepImpl.getStepEntity());
		} catch (ProgressManagerDAOException e) {
			throw new ProgressManagerException(ProgressManagerException.REASON_CODE.DAO_ERROR, "DAO error occurred", e);
		}
	}
}
