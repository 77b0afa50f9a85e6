package com.selnenia.pfxm.springboot.helpers.error;

import com.selnenia.asm.i18n2.AsmDetailedMessage;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 * The body of a REST error response, as the error controller returns it and as a REST client
 * reads it back: the HTTP status, the status's error text, the request path, a message, and the
 * detailed messages for the user. In JSON:
 * <pre>
 * {"status":400,"error":"Bad Request","message":"...","path":"/Server",
 *  "messages":[{"messageCode":"...","displayMessage":"...","severity":"ERROR",...}]}
 * </pre>
 * The exception's own stack trace, cause and suppressed exceptions are left out of the body. Its
 * JAXB form, for XML bodies, is {@link PFXMRestExceptionXMLWrapper}.
 */
@JsonIgnoreProperties(value = { "stackTrace", "cause", "suppressed", "localizedMessage" }, ignoreUnknown = true)
@JsonPropertyOrder({ "status", "error", "message", "path", "messages" })
public class PFXMRestException extends Exception {

    private static final long serialVersionUID = -3472086518760183421L;

    /** The status of an error whose attributes name none. */
    private static final int DEFAULT_STATUS = 500;

    private int status;

    private String error;

    private String path;

    private List<AsmDetailedMessage> messages;

    public PFXMRestException() {
        super();
    }

    /**
     * Builds the body of an error response from the servlet container's error attributes.
     *
     * @param message the error message
     * @param exception the exception that ended the request, or null
     * @param messages the detailed messages, or null
     * @param errorAttributes the error attributes, read for "status", "error" and "path"
     */
    public PFXMRestException(String message, Exception exception, List<AsmDetailedMessage> messages,
            Map<String, Object> errorAttributes) {
        super(message, exception);
        Object statusAttribute = errorAttributes == null ? null : errorAttributes.get("status");
        this.status = statusAttribute instanceof Number ? ((Number) statusAttribute).intValue() : DEFAULT_STATUS;
        Object errorAttribute = errorAttributes == null ? null : errorAttributes.get("error");
        this.error = errorAttribute == null ? null : String.valueOf(errorAttribute);
        Object pathAttribute = errorAttributes == null ? null : errorAttributes.get("path");
        this.path = pathAttribute == null ? null : String.valueOf(pathAttribute);

        this.messages = messages;
    }

    /**
     * Builds an error as a REST client read it from a response.
     *
     * @param error the error text, also the exception's message
     * @param messages the detailed messages
     * @param status the HTTP status
     */
    public PFXMRestException(String error, List<AsmDetailedMessage> messages, int status) {
        super(error);
        this.error = error;
        this.messages = messages;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the error text, such as "Bad Request"
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return the path of the request that failed
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @JacksonXmlElementWrapper(localName = "messages")
    @JacksonXmlProperty(localName = "detailedMessage")
    public List<AsmDetailedMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<AsmDetailedMessage> messages) {
        this.messages = messages;
    }
}
