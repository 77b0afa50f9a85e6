package com.selnenia.pg.orion.wsman;

import com.selnenia.pg.orion.wsman.sax.EnumeratedObjects;

/**
 * One WS-Management exchange: the command says what to send and turns what came back into its
 * result. The client does the transport: it sends the request, follows an enumeration through all
 * its Pull responses, checks for faults and hands the parsed objects to {@link #getResult}.
 *
 * @param <T> the result type
 */
public interface IWSManCommand<T> {

    /**
     * The request to send: operation, resource URI, selectors and, for a method, its input.
     */
    WSManRequest getRequest();

    /**
     * Turns the parsed response into the result. An enumeration hands over every enumerated object
     * (possibly none); a Get hands over the one object read, and a method invocation its output
     * object ({@code <Method>_OUTPUT}), each as a list of one.
     */
    T getResult(EnumeratedObjects response) throws WSManException;
}
