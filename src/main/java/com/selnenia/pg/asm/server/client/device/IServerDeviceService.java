/*
 * Declares the operations on discovered servers: list with sort, filter and paging, count, look up
 * by ref id or service tag, delete, and start or stop the LED of one of a server's drives. The
 * JAX-RS paths give the resource and the self link of a server.
 */
package com.selnenia.pg.asm.server.client.device;

import java.util.List;

import javax.ws.rs.Path;
import javax.ws.rs.WebApplicationException;

/**
 * Service over the inventory of discovered servers.
 */
@Path("/Server")
public interface IServerDeviceService {

    /**
     * @param sort   sort columns, such as "serviceTag" or "-health"
     * @param filter filters, each one criterion
     * @param offset index of the first server of the page
     * @param limit  most servers in the page
     * @return the servers of the page
     */
    Server[] getServers(String sort, List<String> filter, Integer offset, Integer limit);

    /**
     * @param filter filters, each one criterion
     * @return how many servers pass the filters
     */
    Integer getServersCount(List<String> filter) throws WebApplicationException;

    /**
     * @param refId ref id of the server
     * @return the server, or an empty one when no server has that ref id
     */
    @Path("/{refId}")
    Server getServer(String refId);

    /**
     * @param serviceTag service tag of the server
     * @return the server, or an empty one when no server has that service tag
     */
    Server getServerByServiceTagAndMACAddress(String serviceTag) throws WebApplicationException;

    /**
     * Removes a server from the inventory; a server that is not there is no error.
     *
     * @param refId ref id of the server
     */
    void deleteServer(String refId);

    /**
     * Starts a job that makes the LED of a drive of the server blink, or stop blinking.
     *
     * @param deviceId ref id of the server
     * @param driveId  FQDD of the drive
     * @param flash    true to start blinking, false to stop
     */
    void flashLED(String deviceId, String driveId, boolean flash);
}
