/*
 * Lists the states a job can be in, each with a display label, and answers whether a state is
 * final. The terminal checks compare constant names, not labels.
 */
package com.selnenia.asm.asmcore.asmmanager.client.jobs;

import java.util.HashSet;

public enum JobStatus
{
    STARTING("Starting"),
    IN_PROGRESS("In Progress"),
    SUCCESSFUL("Successful"),
    FAILED("Failed"),
    CANCELLED("Cancelled"),
    ABNORMAL_TERMINATION("Abnormal Termination");

    /**
     * Enum constants are created before this static field is set, so getTerminalStates can read
     * them.
     */
    private static final HashSet<String> _terminalStates = getTerminalStates();

    private String _label;

    private JobStatus(String label)
    {
        _label = label;
    }

    public String getLabel()
    {
        return _label;
    }

    /**
     * Gives the constant name, for example IN_PROGRESS, while toString and getLabel give "In
     * Progress".
     */
    public String getValue()
    {
        return name();
    }

    @Override
    public String toString()
    {
        return _label;
    }

    public static boolean isTerminal(JobStatus status)
    {
        return _terminalStates.contains(status.name());
    }

    /**
     * Matches constant names only: "FAILED" is terminal, but the label "Failed" is not.
     */
    public static boolean isTerminal(String status)
    {
        return _terminalStates.contains(status);
    }

    private static HashSet<String> getTerminalStates()
    {
        HashSet<String> terminals = new HashSet<>();
        terminals.add(JobStatus.SUCCESSFUL.name());
        terminals.add(JobStatus.FAILED.name());
        terminals.add(JobStatus.CANCELLED.name());
        terminals.add(JobStatus.ABNORMAL_TERMINATION.name());

        return terminals;
    }
}
