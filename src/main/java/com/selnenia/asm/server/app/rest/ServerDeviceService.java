/*
 * Serves the server inventory as a JAX-RS resource under /Server, offering delete, lookup by ref
 * id or by service tag, a sorted, filtered and paged listing, a count, and the drive LED jobs; as
 * a Spring service it is the IServerDeviceService behind ServerDeviceController. Every handler
 * reads or writes through the DevicesDAO singleton and converts entities with
 * ServerDiscoveryUtils.toServerDevice. Validation, DAO and unexpected failures are mapped to a
 * LocalizedWebApplicationException that carries an HTTP status. The request context fields are
 * injected by the container or set through the setters, and handlers null-check them so they can
 * also run outside a servlet request. The sort and filter whitelists are static and shared by all
 * instances.
 */
package com.selnenia.asm.server.app.rest;

import com.selnenia.asm.i18n2.exception.AsmValidationException;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.model.Link;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.PaginationParamParser;
import com.selnenia.asm.rest.common.util.RestUtil;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.business.led.BlinkJob;
import com.selnenia.asm.server.app.business.led.UnBlinkJob;
import com.selnenia.asm.server.app.exception.InvalidServerDeviceRefException;
import com.selnenia.asm.server.app.exception.ServerDAOException;
import com.selnenia.asm.server.app.exception.ServerInternalErrorException;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.app.rest.utils.ServerDiscoveryUtils;
import com.selnenia.pg.asm.server.client.device.IServerDeviceService;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.orion.jobmgr.IJobManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Path;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Path("/Server")
public class ServerDeviceService implements IServerDeviceService {
    private static final Logger _logger = Logger.getLogger(ServerDeviceService.class);

    private static final String SERVER_RA_DRIVE_ID = "ServerRA-driveId";

    /**
     * Schedules the drive LED jobs.
     */
    @Autowired
    private IJobManager jobManager;


    /**
     * Injected per request; it stays null when the class is built directly and its setter is not
     * called.
     */
    @Context
    private HttpServletRequest servletRequest;

    @Context
    private HttpServletResponse servletResponse;

    @Context
    private HttpHeaders httpHeaders;


    @Context
    private UriInfo uriInfo;

    /**
     * Passed to SortParamParser as the set of valid sort column names for getServers.
     */
    private static final Set<String> validSortColumns = new HashSet<>();

    static {
        validSortColumns.add("health");
        validSortColumns.add("managementIP");
        validSortColumns.add("serviceTag");
        validSortColumns.add("powerState");
        validSortColumns.add("credentialId");
    }

    /**
     * Passed to FilterParamParser as the valid filter columns by both getServers and
     * getServersCount, which keeps the listing and its count filtered alike.
     */
    private static final Set<String> validFilterColumns = new HashSet<>();

    static {
        validFilterColumns.add("health");
        validFilterColumns.add("managementIP");
        validFilterColumns.add("serviceTag");
        validFilterColumns.add("powerState");
        validFilterColumns.add("credentialId");

    }

    /**
     * Both soft and hard power-off map to the same target state, OFF.
     */
    private static final Map<String, String> powerStateCmd = new HashMap<>();

    static {
        powerStateCmd.put("PowerOn", "ON");
        powerStateCmd.put("PowerOffSoft", "OFF");
        powerStateCmd.put("PowerOffHard", "OFF");
    }

    public static final String SERVER_RA_JOB_TYPE = "ServerRA-JobType";

    public static final String SERVER_RA_ID = "ServerRA-refId";

    /**
     * This method deletes the server from the inventory.
     *
     * @param refId device reference id
     */
    @Override
    public void deleteServer(String refId) {

        // An absent record is not an error: nothing is deleted and the method still ends with 204.
        try {
            // Validate reference ID first.
            validateRefId(refId);

            ServerInventoryEntity entity = null;

            // Fetch entity first.
            entity = DevicesDAO.getInstance().getDeviceByRef("serverRefType", refId);

            if (entity != null) {
                // Delete from Server inventory.
                DevicesDAO.getInstance().deleteDeviceByRef("serverRefType", refId);
            }
        } catch (AsmValidationException validationException) {
            // Validation failures become 400 and carry their localizable messages.
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, validationException.getEEMILocalizableMessages());
        } catch (ServerDAOException databaseException) {
            // This is ok as we should send no content if record not found.
            // If not found > just proceed.
            if (databaseException.getReasonCode() != ServerDAOException.REASON_CODE.RECORD_NOT_FOUND) {
                // Any reason code other than RECORD_NOT_FOUND is a 500; RECORD_NOT_FOUND falls
                // through to the 204 below.
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(databaseException));
            }
        } catch (Exception exception) {
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(exception));
        }

        // Set the status code based on record returned.
        if (servletResponse != null) {
            servletResponse.setStatus(Response.Status.NO_CONTENT.getStatusCode());
        }
    }

    @Override
    public Server getServer(String refId) {

        // Returned as is when no entity is found, with no status set here.
        Server resp = new Server();

        try {
            // Validate reference ID first.
            validateRefId(refId);

            // Fetch entity first.
            ServerInventoryEntity entity = DevicesDAO.getInstance().getDeviceByRef("serverRefType", refId);

            if (entity != null) {
                // If found > convert to proper format.
                resp = ServerDiscoveryUtils.toServerDevice(entity);

                // The URL must be set before the Location header reads it. buildURI leaves the
                // href unset when uriInfo is null.
                resp.setUrl(buildURI(resp));

                // Set the status code based on record returned.
                if (servletResponse != null) {
                    servletResponse.setStatus(Response.Status.OK.getStatusCode());
                    servletResponse.setHeader("Location", resp.getUrl().getHref());
                }
            }

        } catch (AsmValidationException validationException) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, validationException.getEEMILocalizableMessages());
        } catch (ServerDAOException databaseException) {
            // A DAO RECORD_NOT_FOUND becomes 404 with the invalid-device message for this refId,
            // and every other DAO failure becomes 500.
            if (databaseException.getReasonCode() == ServerDAOException.REASON_CODE.RECORD_NOT_FOUND) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, ServerMessages.invalidDevicelId(refId));
            } else {
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(databaseException));
            }
        } catch (ServerInternalErrorException internalError) {
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, internalError.getEEMILocalizableMessage());
        } catch (WebApplicationException webException) {
            throw webException;
        } catch (Exception exception) {
            _logger.error(exception);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(exception));
        }
        return resp;
    }

    /**
     * returns the list of servers that are already discovered
     *
     * @param sort   columns to sort on {@link SortParamParser}
     * @param filter query to filter on {@link FilterParamParser}
     * @param offset starting index of the page
     * @param limit  page size
     * @return Server[]
     * @throws WebApplicationException
     */
    @Override
    public Server[] getServers(String sort,
                               List<String> filter,
                               Integer offset,
                               Integer limit) {
        List<Server> outputServerList = new ArrayList<>();

        try {
            // Parse sort columns.
            final SortParamParser sp = new SortParamParser(sort, validSortColumns);
            List<SortParamParser.SortInfo> sortInfos = sp.parse();

            // Parse filter
            FilterParamParser filterParser = new FilterParamParser(filter, validFilterColumns);
            List<FilterParamParser.FilterInfo> filterInfos = filterParser.parse();

            // Parse total records
            Integer totalRecords = DevicesDAO.getInstance().getTotalRecords(filterInfos);

            // A missing offset means the first record.
            int pageOffSet = safeConvertInteger(offset, 0);

            // The page is queried only when the offset lies inside the result set. For example,
            // with 25 records and offset 30 the response is an empty array, though the total-count
            // header still reports 25.
            if (totalRecords > 0 && totalRecords > pageOffSet) {

                PaginationParamParser paginationParamParser = new PaginationParamParser(servletRequest, servletResponse, httpHeaders, uriInfo);

                // Parse pagination
                int pageLimit = safeConvertInteger(limit, paginationParamParser.getMaxLimit());

                // PaginationInfo is an inner class, so it is created through the parser instance.
                PaginationParamParser.PaginationInfo paginationInfo = paginationParamParser.new PaginationInfo(pageOffSet, pageLimit, totalRecords);

                // Get the requested page of servers from the inventory
                List<ServerInventoryEntity> serverList = DevicesDAO.getInstance().getDevices(sortInfos, filterInfos, paginationInfo);

                // Transform to client device.
                for (ServerInventoryEntity server : serverList) {
                    final Server current = ServerDiscoveryUtils.toServerDevice(server);
                    outputServerList.add(current);
                }

                // Add links and pagination information HTTP headers.
                if (httpHeaders != null) {

                    // Builds the base for the pagination links: proxy-aware base URI, query
                    // cleared, then this class's @Path value without its leading slash, so
                    // "/Server" is appended as "Server".
                    UriBuilder linkBuilder = RestUtil.getProxyBaseURIBuilder(uriInfo, servletRequest, httpHeaders);

                    Path annotation = getClass().getAnnotation(Path.class);
                    String path = annotation.value();
                    if (path.startsWith("/")) {
                        path = path.substring(1);
                    }

                    linkBuilder.replaceQuery(null);
                    linkBuilder.path(path);

                    // The original sort and filters are copied into the link query so that next
                    // and previous links return the same filtered, ordered set.
                    if (sort != null) {
                        linkBuilder.queryParam("sort", sort);
                    }

                    if (filterInfos != null) {
                        for (FilterParamParser.FilterInfo filterInfo : filterInfos) {
                            if (filterInfo.isSimpleFilter()) {
                                // A simple filter goes out as columnName=value; a complex one goes
                                // out under the "filter" parameter.
                                linkBuilder.queryParam(filterInfo.getColumnName(), filterInfo.buildValueString());
                            } else {
                                //complex filter uses "filter" instead of the column name as parameter
                                linkBuilder.queryParam("filter", filterInfo.buildValueString());
                            }
                        }
                    }

                    paginationParamParser.addLinkHeaders(paginationInfo, linkBuilder);
                }
            }

            if (servletResponse != null) {
                // The total-count header is set even when the page is empty or the offset is out
                // of range.
                servletResponse.addHeader("x-dell-collection-total-count", Integer.toString(totalRecords));
            }

            // The list keeps the DAO's sort order.
            return outputServerList.toArray(new Server[outputServerList.size()]);
        } catch (WebApplicationException webException) {
            throw webException;
        } catch (Exception exception) {
            _logger.error("getServers failed", exception);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(exception));
        }
    }

    @Override
    public Integer getServersCount(List<String> filter) throws WebApplicationException {
        // Parse filter
        FilterParamParser filterParser = new FilterParamParser(filter, validFilterColumns);
        List<FilterParamParser.FilterInfo> filterInfos = filterParser.parse();

        // Parse total records
        return DevicesDAO.getInstance().getTotalRecords(filterInfos);
    }

    /**
     * Builds the self link from the interface's class path and the path template of its getServer
     * method, with the device's refId filling the template variable. Without uriInfo it returns a
     * Link with no fields set.
     */
    private Link buildURI(Server device) {

        Link retVal =new Link();
        if (uriInfo != null) {
            UriBuilder uriBuilder = uriInfo.getBaseUriBuilder()
                    .path(IServerDeviceService.class).path(IServerDeviceService.class, "getServer");

            URI uri = uriBuilder.build(device.getRefId());

            retVal.setHref(uri.toString());
            retVal.setRel(Link.RelationType.SELF.getName());
            retVal.setTitle("Server");
            retVal.setType("Server");
        }

        return retVal;
    }


    /**
     * Setters for the context fields, which the container otherwise injects directly.
     *
     * @param servletResponse
     */

    public void setServletResponse(HttpServletResponse servletResponse) {
        this.servletResponse = servletResponse;
    }

    public void setUriInfo(UriInfo uriInfo) {
        this.uriInfo = uriInfo;
    }

    public void setHttpHeaders(HttpHeaders httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public void setServletRequest(HttpServletRequest servletRequest) {
        this.servletRequest = servletRequest;
    }

    /**
     * This method validates refId.
     *
     * @param refId
     */
    private void validateRefId(String refId) throws AsmValidationException {
        // Validate refId is not blank.
        if (StringUtils.isBlank(refId)) {
            throw new InvalidServerDeviceRefException(ServerMessages.invalidDevicelId(refId));
        }
    }

    /**
     * Unboxes value or returns defaultValue when it is null, e.g. a null offset gives 0.
     */
    private int safeConvertInteger(Integer value, int defaultValue) {
        int retVal = defaultValue;

        if (value != null) {
            retVal = value;
        }

        return retVal;
    }

    @Override
    public Server getServerByServiceTagAndMACAddress(String serviceTag) throws WebApplicationException {
        Server resp = new Server();

        try {
            // Validate service tag first.
            validateRefId(serviceTag);

            // Fetch entity first.
            ServerInventoryEntity entity = DevicesDAO.getInstance().getServerByServiceTagAndMACAddress(serviceTag, null);

            if (entity != null) {
                // If found > convert to proper format.
                resp = ServerDiscoveryUtils.toServerDevice(entity);

                resp.setUrl(buildURI(resp));

                // Set the status code based on record returned.
                if (servletResponse != null) {
                    servletResponse.setStatus(Response.Status.OK.getStatusCode());
                    servletResponse.setHeader("Location", resp.getUrl().getHref());
                }
            }

        } catch (AsmValidationException validationException) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, validationException.getEEMILocalizableMessages());
        } catch (ServerDAOException databaseException) {
            if (databaseException.getReasonCode() == ServerDAOException.REASON_CODE.RECORD_NOT_FOUND) {
                // A missing record reports the service tag through the invalid-device-id message.
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, ServerMessages.invalidDevicelId(serviceTag));
            } else {
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(databaseException));
            }
        } catch (ServerInternalErrorException internalError) {
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, internalError.getEEMILocalizableMessage());
        } catch (WebApplicationException webException) {
            throw webException;
        } catch (Exception exception) {
            _logger.error(exception);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(exception));
        }
        return resp;
    }

    /**
     * Schedules the job that starts (BlinkJob) or stops (UnBlinkJob) the blinking of the drive's
     * LED, with the server and the drive in its job data, and marks it as the server's current
     * job; the job clears the marker when it is done. An unknown server gives 404.
     */
    @Override
    public void flashLED(String deviceId, String driveId, boolean flash) {
        try {
            validateRefId(deviceId);
            if (StringUtils.isBlank(driveId)) {
                throw new InvalidServerDeviceRefException(ServerMessages.invalidDevicelId(driveId));
            }

            // Throws RECORD_NOT_FOUND for an unknown server
            ServerInventoryEntity entity = DevicesDAO.getInstance().getDeviceByRef("serverRefType", deviceId);

            Class<? extends Job> jobClass = flash ? BlinkJob.class : UnBlinkJob.class;
            JobDetail jobDetail = jobManager.createNamedJob(jobClass);
            jobDetail.getJobDataMap().put(SERVER_RA_ID, entity.getRefId());
            jobDetail.getJobDataMap().put(SERVER_RA_DRIVE_ID, driveId);
            Trigger trigger = jobManager.createNamedTrigger(null, jobDetail, true);

            // Marked before the job can run, so that its end clears the marker
            DevicesDAO.getInstance().updateCurrentJob("serverRefType", entity.getRefId(), jobDetail.getKey().getName(), false);
            try {
                jobManager.scheduleJob(jobDetail, trigger);
            } catch (Exception e) {
                DevicesDAO.getInstance().updateCurrentJob("serverRefType", entity.getRefId(), null, false);
                throw e;
            }
            _logger.info("Scheduled " + jobClass.getSimpleName() + " " + jobDetail.getKey().getName()
                    + " for drive " + driveId + " of server " + deviceId);
        } catch (AsmValidationException validationException) {
            throw new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, validationException.getEEMILocalizableMessages());
        } catch (ServerDAOException databaseException) {
            if (databaseException.getReasonCode() == ServerDAOException.REASON_CODE.RECORD_NOT_FOUND) {
                throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, ServerMessages.invalidDevicelId(deviceId));
            } else {
                throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(databaseException));
            }
        } catch (WebApplicationException webException) {
            throw webException;
        } catch (Exception exception) {
            _logger.error("flashLED failed", exception);
            throw new LocalizedWebApplicationException(Response.Status.INTERNAL_SERVER_ERROR, ServerMessages.internalError(exception));
        }
    }
}
