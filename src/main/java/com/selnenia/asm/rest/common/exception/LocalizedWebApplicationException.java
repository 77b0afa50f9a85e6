/*
 * Turns localized messages into a JAX-RS error response. The single-message and list constructors
 * wrap each message in an AsmDetailedMessage, gather them in an AsmDetailedMessageList, and pass
 * that to the last constructor, which builds the response from the status and the list.
 */
package com.selnenia.asm.rest.common.exception;

import com.selnenia.asm.i18n2.AsmDetailedMessage;
import com.selnenia.asm.i18n2.AsmDetailedMessageList;
import com.selnenia.asm.i18n2.EEMILocalizableMessage;

import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

/**
 * A REST error: its response has the given status and, as entity, the detailed messages that
 * tell the client what went wrong.
 */
public class LocalizedWebApplicationException extends WebApplicationException {
    private static final long serialVersionUID = -8149722418361627301L;

    public LocalizedWebApplicationException(Response.Status status, EEMILocalizableMessage message) {
        this(status, new AsmDetailedMessageList(List.of(new AsmDetailedMessage(message))));
    }

    /**
     * The order of the messages is kept, and an empty list gives an entity with no messages; a
     * null list throws NullPointerException at stream().
     */
    public LocalizedWebApplicationException(Response.Status status, List<EEMILocalizableMessage> messages) {
        this(status, new AsmDetailedMessageList(
                messages.stream().map(AsmDetailedMessage::new).collect(Collectors.toList())));
    }

    public LocalizedWebApplicationException(Response.Status status, AsmDetailedMessageList messages) {
        // The exception text is the list's string form.
        super(String.valueOf(messages), Response.status(status).entity(messages).build());
    }
}
