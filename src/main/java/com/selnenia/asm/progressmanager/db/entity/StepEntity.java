/*
 * Maps one row of the step table: a single unit of work in a progress report, with a weight, a
 * localizable name and description, a target, a state, a job execution link, timestamps and a
 * sequence number. Each step holds the foreign key to its ProgressReportEntity, which lists its
 * steps ordered by seqNumber and cascades saves and deletes to them. Unlike the report's, the
 * start and end times here are persisted columns.
 */
package com.selnenia.asm.progressmanager.db.entity;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.GregorianCalendar;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Entity
@Table(name = "step")
public class StepEntity {


    /**
     * Drawn from the seq_step_id sequence, one value per insert; it stays 0 until the step is
     * persisted and is never updated.
     */
    @Id
    @SequenceGenerator(name = "seq_step_id_gen", sequenceName = "seq_step_id", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_step_id_gen")
    @Column(name = "step_id", unique = true, updatable = false, nullable = false)
    private long stepId;

    /**
     * Owning side of the report link: whatever this field holds when the step is flushed is what
     * lands in report_id, and a null report writes null there.
     */
    @ManyToOne
    @JoinColumn(name = "report_id")
    private ProgressReportEntity report;

    @Column(name = "weight")
    private int weight;

    /**
     * The same prefixes as in the report table keep the name and description messages in separate
     * columns of one step row.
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


    @Column(name = "target_name")
    private String targetName;

    /**
     * Stored as free text; this entity enforces no set of allowed values.
     */
    @Column(name = "state")
    private String state;

    /**
     * Primitive long, so a step with no job link is stored as 0 rather than null.
     */
    @Column(name = "job_execution_history_id")
    private long jobExecutionHistoryId;

    @Column(name = "created_by")
    private String createdBy;

    @Column(name = "created_by_domain")
    private String createdByDomain;

    @Column(name = "create_time")
    private GregorianCalendar createTime;

    @Column(name = "update_time")
    private GregorianCalendar updateTime;

    /**
     * These two are real columns here, while the report's own start and end times are transient.
     */
    @Column(name = "start_time")
    private GregorianCalendar startTime;

    @Column(name = "end_time")
    private GregorianCalendar endTime;

    @Column(name = "seq_number")
    private int seqNumber;

    public long getStepId() {
        return stepId;
    }

    public void setStepId(long stepId) {
        this.stepId = stepId;
    }

    public ProgressReportEntity getReport() {
        return report;
    }

    /**
     * Setting this alone links the step in the database; also adding the step to the report's step
     * list keeps the in-memory list and the cascades in line with it.
     */
    public void setReport(ProgressReportEntity report) {
        this.report = report;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getJobExecutionHistoryId() {
        return jobExecutionHistoryId;
    }

    public void setJobExecutionHistoryId(long jobExecutionHistoryId) {
        this.jobExecutionHistoryId = jobExecutionHistoryId;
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

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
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

    public int getSeqNumber() {
        return seqNumber;
    }

    public void setSeqNumber(int seqNumber) {
        this.seqNumber = seqNumber;
    }

    @Override
    public String toString() {
        return Dump.toString(this);
    }

    /**
     * Reflection compares all fields including report, so two steps are equal only if their
     * reports compare equal too, and the report's equality in turn compares its steps.
     */
    @Override
    public boolean equals(final Object that) {
        return EqualsBuilder.reflectionEquals(this, that);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

}
