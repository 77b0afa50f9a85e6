/*
 * Maps one row of the progress_report table: a report with a localizable name and description,
 * creator and timestamps, and an ordered list of steps whose StepEntity rows point back to it.
 * Steps are saved, merged and deleted together with the report through the cascading collection. A
 * set of non-persisted fields carries computed progress, such as percentage, step counts and
 * running step names, for the current instance only. Equality and hashing are reflective over the
 * whole object.
 */
package com.selnenia.asm.progressmanager.db.entity;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Entity
@Table(name = "progress_report")
public class ProgressReportEntity {


    /**
     * Filled from the seq_report_id sequence on insert; allocationSize 1 fetches one value per new
     * row, and the column is never updated afterwards, so the id stays 0 until the report is
     * persisted.
     */
    @Id
    @SequenceGenerator(name = "seq_report_id_gen", sequenceName = "seq_report_id", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_report_id_gen")
    @Column(name = "report_id", unique = true, updatable = false, nullable = false)
    private long reportId;

    /**
     * Both embedded messages use the same embeddable, so their columns are prefixed name_ and
     * description_ here; without these overrides the two would map to the same column names.
     */
    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "messageId", column = @Column(name = "name_message_id")),
            @AttributeOverride(name = "messageCode", column = @Column(name = "name_message_code")),
            @AttributeOverride(name = "messageBundleName", column = @Column(name = "name_message_bundle_name"))
    })
    private LocalizableMessageEmbeddable name;

    @Embedded
    @AttributeOverrides({
            @AttributeOverride(name = "messageId", column = @Column(name = "description_message_id")),
            @AttributeOverride(name = "messageCode", column = @Column(name = "description_message_code")),
            @AttributeOverride(name = "messageBundleName", column = @Column(name = "description_message_bundle_name"))
    })
    private LocalizableMessageEmbeddable description;

    @Column(name = "created_by")
    private String createdBy;

    @Column(name = "created_by_domain")
    private String createdByDomain;

    @Column(name = "create_time")
    private GregorianCalendar createTime;

    @Column(name = "update_time")
    private GregorianCalendar updateTime;

    /**
     * Inverse side of StepEntity.report: the report_id column is written from each step's report
     * field, so a step added here must also have setReport called. Cascade ALL carries persist,
     * merge and remove to the steps, orphanRemoval deletes a step taken out of the list, and steps
     * load ordered by their seqNumber.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "report", orphanRemoval = true)
    @OrderBy("seqNumber ASC")
    private List<StepEntity> stepList = new ArrayList<StepEntity>();

    //Transient variables
    @Transient
    private GregorianCalendar startTime;

    /**
     * Like startTime, this and the fields below are not stored; they stay null or 0 on every
     * loaded report until code sets them.
     */
    @Transient
    private GregorianCalendar endTime;

    @Transient
    private int percentage;

    @Transient
    private int totalSteps;

    @Transient
    private int totalDoneSteps;

    @Transient
    private List<LocalizableMessageEmbeddable> runningStepNames;

    /**
     * No-argument constructor that JPA uses to instantiate rows.
     */
    public ProgressReportEntity() {

    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public LocalizableMessageEmbeddable getName() {
        return name;
    }

    public void setName(LocalizableMessageEmbeddable name) {
        this.name = name;
    }

    public LocalizableMessageEmbeddable getDescription() {
        return description;
    }

    public void setDescription(LocalizableMessageEmbeddable description) {
        this.description = description;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByDomain() {
        return createdByDomain;
    }

    public void setCreatedByDomain(String createdByDomain) {
        this.createdByDomain = createdByDomain;
    }

    public GregorianCalendar getCreateTime() {
        return createTime;
    }

    public void setCreateTime(GregorianCalendar createTime) {
        this.createTime = createTime;
    }

    public GregorianCalendar getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(GregorianCalendar updateTime) {
        this.updateTime = updateTime;
    }

    public GregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(GregorianCalendar startTime) {
        this.startTime = startTime;
    }

    public GregorianCalendar getEndTime() {
        return endTime;
    }

    public void setEndTime(GregorianCalendar endTime) {
        this.endTime = endTime;
    }

    public List<StepEntity> getStepList() {
        return stepList;
    }

    public void setStepList(List<StepEntity> stepList) {
        this.stepList = stepList;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public List<LocalizableMessageEmbeddable> getRunningStepNames() {
        return runningStepNames;
    }

    public void setRunningStepNames(List<LocalizableMessageEmbeddable> runningStepNames) {
        this.runningStepNames = runningStepNames;
    }

    public int getTotalDoneSteps() {
        return totalDoneSteps;
    }

    public void setTotalDoneSteps(int totalDoneSteps) {
        this.totalDoneSteps = totalDoneSteps;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    @Override
    public boolean equals(final Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    /**
     * Built from the same fields, so the hash changes whenever any of them does, for example when
     * the id is assigned on insert or a step is added.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
