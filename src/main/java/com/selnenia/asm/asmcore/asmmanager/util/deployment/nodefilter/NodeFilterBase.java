package com.selnenia.asm.asmcore.asmmanager.util.deployment.nodefilter;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.RejectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceInventoryEntity;
import com.selnenia.asm.asmcore.asmmanager.util.deployment.FilterEnvironment;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.asm.server.client.device.IServerDeviceService;
import com.selnenia.pg.asm.server.client.device.Server;

import java.util.Arrays;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.log4j.Logger;

/**
 * A server filter: it judges whether a server of the inventory suits a server component of a
 * template. Filtering can be turned off for servers by their management addresses, listed
 * (separated by commas) in the system property {@link #FILTER_OFF_PROPERTY}.
 */
public abstract class NodeFilterBase {

    public static final String FILTER_OFF_PROPERTY = NodeFilterBase.class.getName() + ".filterOffIps";

    protected final Logger logger = Logger.getLogger(getClass());

    /**
     * @param invServer the server as the inventory has it
     * @param server the server as picked for the component
     * @param filterEnv what the template asks of its servers
     * @return why the server does not suit the component, or null when it does
     */
    public abstract RejectedServer.Reason processNode(DeviceInventoryEntity invServer, SelectedServer server,
            FilterEnvironment filterEnv);

    /**
     * @return whether the filter judges the server at this management address
     */
    protected boolean checkFilteringTurnedOn(String ipAddress) {
        return !Arrays.asList(System.getProperty(FILTER_OFF_PROPERTY, "").split("\\s*,\\s*")).contains(ipAddress);
    }

    /**
     * @return the full inventory of the servers, as the server app keeps it
     */
    protected FilterContext getContext() {
        IServerDeviceService servers = ApplicationContextHolder.getContext().getBean(IServerDeviceService.class);
        return refId -> {
            try {
                return servers.getServer(refId);
            } catch (WebApplicationException e) {
                if (e.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
                    return null;
                }
                throw e;
            }
        };
    }

    /**
     * What a filter reads the servers from.
     */
    public interface FilterContext {
        /**
         * @return the full inventory of the server, or null when the server app has none
         */
        Server getServer(String refId);
    }
}
