package com.selnenia.pg.orion.wsman.model;

/**
 * The output of a CIM method that creates a job of the management controller: besides the return
 * value (4096 when the job was created) and message, the ID of the new job. The ID comes from the
 * Job endpoint reference (its InstanceID selector, the last of its texts) or from a RebootJobID
 * output.
 */
public class InvokeJobResponse extends InvokeCmdResponse {

    /** Return value of a method that created a job. */
    public static final int JOB_CREATED = 4096;

    private String jobID;

    /** The ID of the job created, or null when none was. */
    public String getJobID() {
        return jobID;
    }

    /**
     * Takes the job ID from the texts of the Job endpoint reference (address, resource URI,
     * selector values), of which the InstanceID selector comes last.
     */
    public void setJob(String jobReference) {
        if (jobReference != null && !jobReference.trim().isEmpty()) {
            String[] parts = jobReference.trim().split("\\s+");
            jobID = parts[parts.length - 1];
        }
    }

    public void setRebootJobID(String rebootJobID) {
        this.jobID = rebootJobID;
    }

    @Override
    public String toString() {
        return "InvokeJobResponse{returnValue=" + getReturnValue() + ", jobID=" + jobID + ", messageID="
                + getMessageID() + ", message=" + getMessage() + "}";
    }
}
