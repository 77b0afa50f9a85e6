package com.selnenia.pg.orion.wsman;

import java.io.IOException;

/**
 * A session with one server's WS-Management service. Not thread safe; close it when done.
 */
public interface IWSManClient {

    /**
     * Sends the command's request and returns its result.
     *
     * @throws WSManException the server answered with a fault, refused the credentials, or sent a
     *         response that cannot be read as the command expects
     * @throws IOException the server could not be reached or the exchange broke off
     */
    <T> T execute(IWSManCommand<T> command) throws WSManException, IOException;

    /**
     * Releases what the client holds. A closed client must not be used again.
     */
    void close();
}
