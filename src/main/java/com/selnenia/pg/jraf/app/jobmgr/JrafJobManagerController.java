/*
 * Exposes job-manager scheduling operations as REST endpoints under the job path. Each endpoint
 * hands its request straight to the injected IJrafJobManagerService and wraps the result in a
 * response. Read endpoints require the ReadOnly role and can return JSON or XML; deletion requires
 * Administrator.
 */
package com.selnenia.pg.jraf.app.jobmgr;

import com.selnenia.asm.rest.common.util.RestUtil;
import com.selnenia.pg.jraf.client.jobmgr.IJrafJobManagerService;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobExecutionContextList;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobGroupNames;
import com.selnenia.pg.jraf.client.jobmgr.JrafJobInfo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import javax.annotation.Resource;
import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class JrafJobManagerController {

    /**
     * Injected by the container; the controller keeps no other state.
     */
    @Resource
    IJrafJobManagerService service;

    /**
     * When limit and offset are absent, paging defaults to the first 50 records. Repeated filter
     * parameters arrive as an array and are turned into a list by RestUtil.asList before reaching
     * the service.
     */
    @Operation(description = "Retrieve a list of jobs that are scheduled", tags = { "job manager" })
    @RolesAllowed("ReadOnly")
    @GetMapping(value = "job", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<List<JrafJobInfo>> getScheduledJobInfo(
            @Parameter(description = "Sort Specification") @RequestParam(value = "sort", required = false) String sort,
            @Parameter(description = "Filters") @RequestParam(value = "filter", required = false) String[] filter,
            @Parameter(description = "Number of Records") @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit,
            @Parameter(description = "Record Offset") @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset) {
        return new ResponseEntity<List<JrafJobInfo>>(service.getScheduledJobInfo(sort, RestUtil.asList(filter), limit, offset), HttpStatus.OK);
    }

    @Operation(description = "Retrieve a list of currently executing jobs", tags = { "job manager" })
    @RolesAllowed("ReadOnly")
    @GetMapping(value = "job/executing", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<JrafJobExecutionContextList> getCurrentlyExecutingJobs() {
        return new ResponseEntity<JrafJobExecutionContextList>(service.getCurrentlyExecutingJobs(), HttpStatus.OK);
    }

    /**
     * Group names come straight from the service, with no paging or filtering at this layer.
     */
    @Operation(description = "Get the group names of all scheduled and executing jobs", tags = { "job manager" })
    @RolesAllowed("ReadOnly")
    @GetMapping(value = "job/group", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<JrafJobGroupNames> getScheduledJobGroupNames() {
        return new ResponseEntity<JrafJobGroupNames>(service.getScheduledJobGroupNames(), HttpStatus.OK);
    }

    /**
     * Responds with 204 and no body on success; the id path segment is passed to the service as
     * given.
     */
    @RequestMapping(value = "job/group/{id}", method = RequestMethod.DELETE)
    @RolesAllowed("Administrator")
    @Operation(description = "Deletes the given job", tags = { "job manager" })
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void deleteScheduledJob(@PathVariable("id") String id) {
        service.deleteScheduledJob(id);
    }

}
