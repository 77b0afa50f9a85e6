package com.selnenia.pg.orion.jobmgr;

import java.util.LinkedList;
import java.util.List;

public class JobManagerTreeNode {
	private Long execId;
	private JobManagerTreeNode parentNode;
	private List<JobManagerTreeNode> childNodes = new LinkedList<JobManagerTreeNode>();

	public JobManagerTreeNode(){
	}
	
	public JobManagerTreeNode(Long parm){
		execId = parm;
	}

	/**
	 * Adds a node to the children list.
	 */
	public void addChild(JobManagerTreeNode child) {
		childNodes.add(child);
	}

	/**
	 * Returns the execution id.
	 */
	public Long getExecId() {
		return execId;
	}

	/**
	 * Sets execution id.
	 */
	public void setExecId(Long execIdParm) {
		execId = execIdParm;
	}

	/**
	 * Returns null or parent JobManagerTreeNode.
	 */
	public JobManagerTreeNode getParentNode() {
		return parentNode;
	}

	/**
	 * Sets null or parent JobManagerTreeNode.
	 */
	public void setParentNode(JobManagerTreeNode parentNodeParm) {
		parentNode = parentNodeParm;
	}

	/**
	 * Returns list of child JobManagerTreeNode.
	 */
	public List<JobManagerTreeNode> getChildNodes() {
		return childNodes;
	}

	/**
	 * Sets list of child JobManagerTreeNode.
	 */
	public void setChildNodes(List<JobManagerTreeNode> childNodesParm) {
		if (childNodesParm == null) {
			childNodes.clear();
		} else {
			childNodes = childNodesParm;
		}
	}

	@Override
	public String toString() {
		return toString("");
	}

	private String toString(String indentParm) {
		String s = indentParm + "execId=" + execId;
		for (JobManagerTreeNode child : childNodes) {
			s = s + "\n" + child.toString(indentParm + "  ");
		}
		return s;
	}
}
