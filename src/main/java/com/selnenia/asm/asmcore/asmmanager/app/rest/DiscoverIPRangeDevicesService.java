/*
 * Turns IP-range requests into either a stored background discovery or an immediate listing of
 * servers that is not saved. Both paths start with validate, which expands every range into single
 * IPv4 addresses through expandIpRange and toNumber, pairs each address with a server credential,
 * and rejects the request with 400 at the first bad range. A stored discovery is saved as a
 * DeviceDiscoverEntity whose ranges are kept as JSON by the shared ObjectMapper, then handed by id
 * to a Quartz job; reads turn entities back with toDiscoveryRequest and readIpRanges. A listing
 * probes every address in parallel and keeps only the addresses that answered.
 */
package com.selnenia.asm.asmcore.asmmanager.app.rest;

import com.selnenia.asm.asmcore.asmmanager.AsmManagerMessages;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoverIPRangeDeviceRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveredDevice;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryRequest;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryResult;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.DiscoveryStatus;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.IDiscoverIPRangeDevicesService;
import com.selnenia.asm.asmcore.asmmanager.db.DeviceDiscoverDAO;
import com.selnenia.asm.asmcore.asmmanager.db.DiscoveryResultDAO;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DeviceDiscoverEntity;
import com.selnenia.asm.asmcore.asmmanager.db.entity.DiscoveryResultEntity;
import com.selnenia.asm.asmcore.asmmanager.exception.AsmManagerInternalErrorException;
import com.selnenia.asm.asmcore.asmmanager.tasks.DiscoverIPRangeDevicesJob;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.asm.server.app.business.ServerDiscoveryMgr;
import com.selnenia.pfxm.springboot.helpers.authentication.PFXMUserDetails;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Discovers the servers of IP ranges through the discovery the program has: a discovery runs in
 * the background (DiscoverIPRangeDevicesJob), through the discovery manager and the server app's
 * discovery provider, and its servers join the inventory; a listing only asks each address for its
 * system view (ServerDiscoveryMgr's quick discovery) and keeps nothing.
 */
@Service
public class DiscoverIPRangeDevicesService implements IDiscoverIPRangeDevicesService {

    private static final Logger logger = Logger.getLogger(DiscoverIPRangeDevicesService.class);

    /** The columns a list of discoveries may be sorted and filtered on. */
    static final Set<String> VALID_COLUMNS = new HashSet<>(Arrays.asList("id", "status", "statusMessage"));

    /** The credential type a server discovery takes. */
    private static final String SERVER_CREDENTIAL_TYPE = "server";

    /**
     * Shared by the write in deviceIPRangeDiscoveryRequest and the read in readIpRanges, so the
     * stored JSON goes back and forth through the same mapping of DiscoverIPRangeDeviceRequest.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    @Autowired
    private DeviceDiscoverDAO deviceDiscoverDAO;

    @Autowired
    private DiscoveryResultDAO discoveryResultDAO;

    @Autowired
    private CredentialDAO credentialDAO;

    @Autowired
    private ServerDiscoveryMgr serverDiscoveryMgr;

    @Autowired
    private JobManager jobManager;

    @Override
    public DiscoveryRequest deviceIPRangeDiscoveryRequest(DiscoveryRequest discoveryRequest) {
        // Runs here only for its checks; the expanded addresses are dropped and only the ranges
        // themselves are stored.
        validate(discoveryRequest);
        DeviceDiscoverEntity entity = new DeviceDiscoverEntity();
        entity.setStatus(DiscoveryStatus.INPROGRESS);
        entity.setCreatedBy(PFXMUserDetails.fromContext().getUsername());
        entity.setCreatedDate(new Date());
        entity.setUpdatedDate(entity.getCreatedDate());
        try {
            // The ranges are stored as one JSON text; a failure to write them becomes an internal
            // error before anything is saved or scheduled.
            entity.setIpRanges(OBJECT_MAPPER.writeValueAsString(discoveryRequest.getIpRanges()));
        } catch (JsonProcessingException e) {
            throw new AsmManagerInternalErrorException("deviceIPRangeDiscoveryRequest", "DiscoverIPRangeDevicesService", e);
        }
        // Saved before the job is created, so the id put into the job's data map is the id of the
        // stored request.
        deviceDiscoverDAO.saveDiscoveryRequest(entity);

        JobDetail job = jobManager.createNamedJob(DiscoverIPRangeDevicesJob.class);
        job.getJobDataMap().put(DiscoverIPRangeDevicesJob.DISCOVERY_REQUEST_ID_KEY, entity.getId());
        try {
            // Hands the job to the scheduler through a trigger the job manager builds; a
            // SchedulerException is rethrown as an internal error.
            jobManager.createAndStartTrigger(job);
        } catch (SchedulerException e) {
            throw new AsmManagerInternalErrorException("schedule DiscoverIPRangeDevicesJob", "DiscoverIPRangeDevicesService", e);
        }
        logger.info("Started discovery " + entity.getId() + " as job " + job.getKey().getName());
        return toDiscoveryRequest(entity);
    }

    @Override
    public DiscoveryRequest listDevicesForIPRangeDiscoveryRequest(DiscoveryRequest discoveryRequest) {
        // The keys keep range order and are unique, so an address named by two ranges is probed
        // once, with the credential of the later range.
        Map<String, CredentialEntity> targets = validate(discoveryRequest);
        // validate throws on an empty request, so targets holds at least one address and the pool
        // size is never zero; the cap means 100 addresses run 24 at a time, while 3 addresses get
        // 3 threads.
        ExecutorService executor = Executors.newFixedThreadPool(Math.min(targets.size(), 24));
        try {
            // Every probe is submitted before any is joined, so they run at the same time; joining
            // in list order then keeps the results in the order of the addresses.
            List<CompletableFuture<DiscoveredDevice>> found = targets.entrySet().stream()
                    .map(target -> CompletableFuture.supplyAsync(() -> probe(target.getKey(), target.getValue()), executor))
                    .collect(Collectors.toList());
            // probe returns null for an address with no server, and those nulls are dropped, so
            // devices holds only the addresses that answered.
            discoveryRequest.setDevices(found.stream().map(CompletableFuture::join).filter(Objects::nonNull)
                    .collect(Collectors.toList()));
        } finally {
            // Shut down in finally so the pool's threads end even when a join throws.
            executor.shutdown();
        }
        // FAILED only when no address answered; for example 1 server out of 10 addresses still
        // gives SUCCESS, with the message "Found 1 of 10 addresses".
        discoveryRequest.setStatus(discoveryRequest.getDevices().isEmpty() ? DiscoveryStatus.FAILED : DiscoveryStatus.SUCCESS);
        discoveryRequest.setStatusMessage(foundMessage(discoveryRequest.getDevices().size(), targets.size()));
        return discoveryRequest;
    }

    @Override
    public DiscoveryRequest getDiscoveryRequest(String id) {
        return toDiscoveryRequest(findEntity(id));
    }

    @Override
    public void deleteDiscoveryResult(String id) {
        // The DAO reports whether a row was removed; false becomes 404.
        if (!deviceDiscoverDAO.deleteDiscoveryRequest(id)) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        logger.info("Deleted discovery " + id);
    }

    @Override
    public DiscoveryRequest[] getDiscoveryRequests(String sort, List<String> filter, Integer offset, Integer limit) {
        // A blank sort passes null, leaving the order to the DAO, while the filter list is always
        // parsed; both parsers accept only VALID_COLUMNS.
        List<SortParamParser.SortInfo> sortInfos = StringUtils.isBlank(sort) ? null
                : new SortParamParser(sort, VALID_COLUMNS).parse();
        List<FilterParamParser.FilterInfo> filterInfos = new FilterParamParser(filter, VALID_COLUMNS).parse();
        return deviceDiscoverDAO.getDiscoveryRequests(sortInfos, filterInfos, offset, limit).stream()
                .map(DiscoverIPRangeDevicesService::toDiscoveryRequest).toArray(DiscoveryRequest[]::new);
    }

    @Override
    public DiscoveryResult getDiscoveryResult(String id) {
        DeviceDiscoverEntity entity = findEntity(id);
        DiscoveryResult result = new DiscoveryResult();
        result.setId(entity.getId());
        result.setStatus(entity.getStatus());
        result.setStatusMessage(entity.getStatusMessage());
        List<DiscoveryResultEntity> results = discoveryResultDAO.getDiscoveryResults(id);
        results.sort(Comparator.comparingLong(found -> toNumber(found.getIpAddress())));
        for (DiscoveryResultEntity found : results) {
            DiscoveredDevice device = new DiscoveredDevice();
            device.setIpAddress(found.getIpAddress());
            device.setRefId(found.getRefId());
            device.setServiceTag(found.getServiceTag());
            device.setModel(found.getModel());
            device.setDeviceType(found.getDeviceType());
            device.setStatus(found.getStatus());
            device.setStatusMessage(found.getStatusMessage());
            result.getDevices().add(device);
        }
        return result;
    }

    /**
     * @return the ranges of a stored discovery
     */
    public static List<DiscoverIPRangeDeviceRequest> readIpRanges(DeviceDiscoverEntity entity) throws IOException {
        // Reads the JSON written by deviceIPRangeDiscoveryRequest; the anonymous TypeReference
        // keeps the element type, so each item becomes a DiscoverIPRangeDeviceRequest rather than
        // a map.
        return OBJECT_MAPPER.readValue(entity.getIpRanges(), new TypeReference<List<DiscoverIPRangeDeviceRequest>>() {
        });
    }

    /**
     * @return the addresses of a range, from its start to its end address (the start address alone
     *         without one), in order; none when the end comes before the start
     * @throws IllegalArgumentException when an address is not an IPv4 address
     */
    public static List<String> expandIpRange(DiscoverIPRangeDeviceRequest range) {
        long start = toNumber(range.getStartIp());
        long end = StringUtils.isBlank(range.getEndIp()) ? start : toNumber(range.getEndIp());
        List<String> addresses = new ArrayList<>();
        for (long address = start; address <= end; address++) {
            addresses.add((address >> 24) + "." + ((address >> 16) & 255) + "." + ((address >> 8) & 255) + "." + (address & 255));
        }
        return addresses;
    }

    /**
     * @return the device type of a kind of server
     */
    public static DeviceType toDeviceType(Server.ServerType serverType) {
        // Only BLADE and STORAGE_APPLIANCE have their own device types; every other server type,
        // null included, maps to rackserver.
        if (serverType == Server.ServerType.BLADE) {
            return DeviceType.bladeserver;
        }
        return serverType == Server.ServerType.STORAGE_APPLIANCE ? DeviceType.storage : DeviceType.rackserver;
    }

    /**
     * @return the text of a discovery's status: how many of its addresses gave a server
     */
    public static String foundMessage(int found, int addresses) {
        return "Found " + found + " of " + addresses + " addresses";
    }

    private static long toNumber(String ipAddress) {
        String[] octets = StringUtils.split(StringUtils.trimToEmpty(ipAddress), '.');
        if (octets.length != 4) {
            throw new IllegalArgumentException("Not an IPv4 address: " + ipAddress);
        }
        long number = 0;
        for (String octet : octets) {
            int value = Integer.parseInt(octet);
            if (value < 0 || value > 255) {
                throw new IllegalArgumentException("Not an IPv4 address: " + ipAddress);
            }
            number = number << 8 | value;
        }
        return number;
    }

    /**
     * Checks that the request has ranges, each of valid addresses, holding at least one address
     * and with a server credential.
     *
     * @return each address of the ranges with its credential
     */
    Map<String, CredentialEntity> validate(DiscoveryRequest request) {
        // A null request, null ranges and an empty range list are all rejected before any lookup.
        if (request == null || request.getIpRanges() == null || request.getIpRanges().isEmpty()) {
            throw badRequest("ipRanges");
        }
        Map<String, CredentialEntity> targets = new LinkedHashMap<>();
        for (DiscoverIPRangeDeviceRequest range : request.getIpRanges()) {
            List<String> addresses;
            try {
                addresses = expandIpRange(range);
            } catch (IllegalArgumentException e) {
                // The IllegalArgumentException from parsing either address is reported against
                // both fields, since expandIpRange does not say which one failed.
                throw badRequest("startIp, endIp");
            }
            if (addresses.isEmpty()) {
                // An empty expansion means the end address lies before the start.
                throw badRequest("endIp");
            }
            // A blank credential id skips the lookup and is treated like an id that is not found.
            CredentialEntity credential = StringUtils.isBlank(range.getCredentialId()) ? null
                    : credentialDAO.findById(range.getCredentialId());
            // A missing credential and a credential of another type, compared ignoring case, are
            // both rejected.
            if (credential == null || !SERVER_CREDENTIAL_TYPE.equalsIgnoreCase(credential.getType())) {
                throw badRequest("credentialId");
            }
            addresses.forEach(address -> targets.put(address, credential));
        }
        return targets;
    }

    private static LocalizedWebApplicationException badRequest(String parameter) {
        return new LocalizedWebApplicationException(Response.Status.BAD_REQUEST,
                AsmManagerMessages.invalidRequestParameter(parameter));
    }

    /**
     * @return the server that answers at the address, or null when none does
     */
    private DiscoveredDevice probe(String ipAddress, CredentialEntity credential) {
        // Any exception from the inventory call, whatever its cause, is taken to mean that no
        // server answers at the address; it is logged only at debug level, and the address is left
        // out of the listing.
        try {
            ServerInventoryEntity server = serverDiscoveryMgr.inventoryServer(ipAddress, credential, false, true);
            DiscoveredDevice device = new DiscoveredDevice();
            device.setIpAddress(ipAddress);
            device.setServiceTag(server.getServiceTag());
            device.setModel(server.getModel());
            device.setDeviceType(toDeviceType(server.getServerType()));
            device.setStatus(DiscoveryStatus.SUCCESS);
            return device;
        } catch (Exception e) {
            logger.debug("No server answers at " + ipAddress + ": " + e);
            return null;
        }
    }

    private DeviceDiscoverEntity findEntity(String id) {
        DeviceDiscoverEntity entity = deviceDiscoverDAO.getDiscoveryRequest(id);
        if (entity == null) {
            throw new LocalizedWebApplicationException(Response.Status.NOT_FOUND, AsmManagerMessages.notFound(id));
        }
        return entity;
    }

    /**
     * Builds the response from the stored row alone; if the stored JSON cannot be read, the error
     * is logged and the request is returned without ranges instead of failing the call.
     */
    private static DiscoveryRequest toDiscoveryRequest(DeviceDiscoverEntity entity) {
        DiscoveryRequest request = new DiscoveryRequest();
        request.setId(entity.getId());
        request.setStatus(entity.getStatus());
        request.setStatusMessage(entity.getStatusMessage());
        request.setCreatedDate(entity.getCreatedDate());
        try {
            request.setIpRanges(readIpRanges(entity));
        } catch (IOException e) {
            logger.warn("Unable to read the ranges of discovery " + entity.getId(), e);
        }
        return request;
    }
}
