package com.selnenia.pg.orion.wsman.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The output of a CIM method call: its return value (0 for success) and the message the server
 * gave with it.
 */
public class InvokeCmdResponse {

    /** Return value when the output carried none. */
    public static final int NO_RETURN_VALUE = -1;

    private Integer returnValue;
    private String message;
    private String messageID;
    private List<String> messageArguments = new ArrayList<String>();

    public InvokeCmdResponse() {
    }

    public InvokeCmdResponse(int returnValue, String message) {
        this.returnValue = returnValue;
        this.message = message;
    }

    /**
     * The method's ReturnValue, or {@link #NO_RETURN_VALUE} when the output had none.
     */
    public int getReturnValue() {
        return returnValue == null ? NO_RETURN_VALUE : returnValue;
    }

    public void setReturnValue(Integer returnValue) {
        this.returnValue = returnValue;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public List<String> getMessageArguments() {
        return messageArguments;
    }

    public void setMessageArguments(List<String> messageArguments) {
        this.messageArguments = messageArguments == null ? new ArrayList<String>() : messageArguments;
    }

    @Override
    public String toString() {
        return "InvokeCmdResponse{returnValue=" + returnValue + ", messageID=" + messageID + ", message=" + message + "}";
    }
}
