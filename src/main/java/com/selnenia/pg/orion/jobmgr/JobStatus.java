package com.selnenia.pg.orion.jobmgr;

import java.util.HashSet;

public enum JobStatus {
	STARTING		("Starting"),
	IN_PROGRESS		("In Progress"),
	SUCCESSFUL		("Successful"),
	FAILED			("Failed"),
	CANCELLED		("Cancelled"),
	ABNORMAL_TERMINATION("Abnormal Termination"),
	;

	private static final HashSet<String> _terminalStates = getTerminalStates();

	private String _label;

	JobStatus(String labelParm) {
		_label = labelParm;
	}

	/**
	 * Returns the job status label.
	 */
	public String getLabel() {
		return _label;
	}

	/**
	 * Returns the job status value.
	 */
	public String getValue() {
		return name();
	}

	/**
	 * Returns the job status label.
	 */
	@Override
	public String toString() {
		return _label;
	}

	/**
	 * Returns true if terminal state.
	 */
	public static boolean isTerminal(JobStatus statusParm) {
		return _terminalStates.contains(statusParm.name());
	}

	/**
	 * Returns true if terminal state.
	 */
	public static boolean isTerminal(String statusParm) {
		return _terminalStates.contains(statusParm);
	}

	/**
	 * Builds hash set of terminal states.
	 */
	private static HashSet<String> getTerminalStates() {
		HashSet<String> terminals = new HashSet<String>();
		terminals.add(SUCCESSFUL.name());
		terminals.add(FAILED.name());
		terminals.add(CANCELLED.name());
		terminals.add(ABNORMAL_TERMINATION.name());
		return terminals;
	}
}
