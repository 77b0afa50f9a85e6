package com.selnenia.pg.orion.jobmgr.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Represents an entry in the job execution tree.
 * 
 */
@Entity
@Table(name = "job_execution_tree")
public class JobExecutionTreeElement implements Serializable {
	private static final long serialVersionUID = -6290677759020733549L;

	@Id
	@SequenceGenerator(name = "seq_job_execution_tree_name", sequenceName = "seq_job_execution_tree", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq_job_execution_tree_name")
	@Column(name = "tree_id", unique = true, updatable = false, nullable = false)
	private long treeId; // tree(row) id

	@Column(name = "parent_job_execution_history_id", nullable = true)
	private Long parentJobExecutionHistoryId; // parent id of job_execution_history table

	@Column(name = "child_job_execution_history_id", nullable = false)
	private long childJobExecutionHistoryId; // child id of job_execution_history table

	@Column(name = "create_time", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime; // tree row creation time.

	/**
	 * Returns the tree id.
	 */
	public long getTreeId() {
		return treeId;
	}

	/**
	 * Sets the tree id.
	 */
	public void setTreeId(long treeId) {
		this.treeId = treeId;
	}

	/**
	 * Returns the parent job execution history id.
	 */
	public Long getParentJobExecutionHistoryId() {
		return parentJobExecutionHistoryId;
	}

	/**
	 * Sets the parent job execution history id.
	 */
	public void setParentJobExecutionHistoryId(Long parentExecutionHistoryId) {
		this.parentJobExecutionHistoryId = parentExecutionHistoryId;
	}

	/**
	 * Returns the child job execution history id.
	 */
	public long getChildJobExecutionHistoryId() {
		return childJobExecutionHistoryId;
	}

	/**
	 * Sets the child job execution history id.
	 */
	public void setChildJobExecutionHistoryId(long childExecutionHistoryId) {
		this.childJobExecutionHistoryId = childExecutionHistoryId;
	}

	/**
	 * Returns the create time.
	 */
	public Date getCreateTime() {
		return createTime == null ? null : (Date) createTime.clone();
	}

	/**
	 * Sets the create time.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime == null ? null : (Date) createTime.clone();
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * JobExecutionTreeElement to String
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("JobExecutionTreeElement: ");
		buf.append("treeId=").append(treeId);
		buf.append(", parentId=").append(parentJobExecutionHistoryId);
		buf.append(", childId=").append(childJobExecutionHistoryId);
		buf.append(", createTime=").append(createTime);
		return buf.toString();
	}
}
