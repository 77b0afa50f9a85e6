/*
 * Lists the states a job execution can report, serialized as XML enum values, and marks which of
 * them end a run.
 */
package com.selnenia.pg.jraf.client.jobmgr;

import com.selnenia.pg.orion.common.print.Dump;

import java.util.HashSet;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JRAF job execution status.
 */
@XmlRootElement(name="JrafJobExecStatus")
@XmlEnum
public enum JrafJobExecStatus{
	
	STARTING,
	IN_PROGRESS,
	SUCCESSFUL,
	FAILED,
	CANCELLED,
	UNKNOWN,
	ABNORMAL_TERMINATION;
	
	/**
	 * True for SUCCESSFUL, FAILED, CANCELLED and ABNORMAL_TERMINATION; STARTING, IN_PROGRESS and
	 * UNKNOWN are not terminal.
	 */
	public boolean isTerminal() {
		return _terminals.contains(this);
	}
	
	/**
	 * Enum constants are initialized before other static fields, so getTerminalStates can already
	 * refer to them here.
	 */
	private static final HashSet<JrafJobExecStatus> _terminals = getTerminalStates();
	
	private static HashSet<JrafJobExecStatus> getTerminalStates(){
		HashSet<JrafJobExecStatus> terminals = new HashSet<>();
		terminals.add(SUCCESSFUL);
		terminals.add(FAILED);
		terminals.add(CANCELLED);
		terminals.add(ABNORMAL_TERMINATION);
		return terminals;
	}
	
	@Override
	public String toString(){
		return Dump.toString(this);
	}
}
