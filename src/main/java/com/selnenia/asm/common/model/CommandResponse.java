package com.selnenia.asm.common.model;

/**
 * The outcome of an operating system command: its exit code, as text, and its console output.
 * A command ends successfully when the return code is "0".
 */
public class CommandResponse {

    private String returnCode;

    private String returnMessage;

    public CommandResponse() {
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }
}
