/*
 * Serves the user log messages over REST: purging by date and severity, a sorted, filtered and
 * paged listing, and a CSV export streamed as a download. Each handler fetches a service from the
 * injected factory through getService() on every request and passes its inputs straight through.
 * The controller keeps no other state, so the only thing handlers share is the factory.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.UserlogManagerServiceFactory;
import com.selnenia.asm.localizablelogger.LocalizedLogMessage;
import com.selnenia.asm.rest.common.util.RestUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.io.OutputStream;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

@RestController
public class UserLogManagerController {
    /**
     * A service is fetched from this factory on each request rather than being held by the
     * controller.
     */
    UserlogManagerServiceFactory service;

    /**
     * The factory is supplied through the constructor, and no handler checks it for null.
     */
    public UserLogManagerController(UserlogManagerServiceFactory service) {
        this.service = service;
    }

    /**
     * The body is the raw date-time text and reaches the service unparsed; the severity comes from
     * the path, so a POST to userlogmessage/delete/ERROR passes "ERROR".
     */
    @Operation(description = "Purge logs older than specified date, returns number of purged records",
            tags = "User Log Messages")
    @RequestMapping(value = "userlogmessage/delete/{severity}", method = RequestMethod.POST, produces = {MediaType.TEXT_PLAIN_VALUE, MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed(value = {"Administrator"})
    public ResponseEntity<String> purgeLogs(@Parameter(description = "Purge log older than specified date")
                                            @RequestBody String dateTime, @Parameter(description = "Severity: CRITICAL,ERROR,WARNING,INFO")
                                            @PathVariable("severity") String severity) {
        // The service's purge result becomes text through String.valueOf, so a count of 12 is sent
        // back as "12".
        return new ResponseEntity<>(String.valueOf(service.getService().purgeLogs(dateTime, severity)), HttpStatus.OK);
    }

    /**
     * When offset and limit are absent, Spring binds their defaults of 0 and 50, so a bare call
     * returns the first page of up to 50 entries.
     */
    @Operation(description = "Gets a list of User Log Messages, sorted and filtered, with pagination",
            tags = "User Log Messages")
    @GetMapping(value = "userlogmessage", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed(value = {"ReadOnly"})
    public ResponseEntity<LocalizedLogMessage[]> getUserLogMessages(@Parameter(description = "Valid sort columns: severity,category,userName,timeStamp,messageCode,marshalledLocalizableMessage")
                                                                    @RequestParam(value = "sort", required = false) String sort,
                                                                    @Parameter(description = "Valid filter columns: severity,category,userName,timeStamp,messageCode,marshalledLocalizableMessage")
                                                                    @RequestParam(value = "filter", required = false) String[] filter,
                                                                    @Parameter(description = "Pagination Offset")
                                                                    @RequestParam(value = "offset", required = false, defaultValue = "0")
                                                                    Integer offset,
                                                                    @Parameter(description = "Page Limit")
                                                                    @RequestParam(value = "limit", required = false, defaultValue = "50")
                                                                    Integer limit) {
        // Repeated filter parameters arrive as an array, and RestUtil.asList turns that array into
        // a list for the service; sort goes through as given and may be null.
        return new ResponseEntity<>(service.getService().getUserLogMessages(sort, RestUtil.asList(filter), offset, limit), HttpStatus.OK);
    }

    /**
     * The CSV is written straight to the response stream instead of being built in memory first.
     */
    @Operation(description = "Exports all User Log Messages in csv format", tags = "User Log Messages")
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    @GetMapping(value = "userlogmessage/export/csv", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    @RolesAllowed(value = {"ReadOnly"})
    public ResponseEntity<StreamingResponseBody> exportAllUserLogMessages() {
        // The lambda runs only when Spring writes the response body, after this method has
        // returned. The status of 200 and the headers are therefore fixed before the export runs.
        StreamingResponseBody streamingResponseBody = (OutputStream out) -> {
            service.getService().exportAllUserLogMessages(out);
        };
        MultiValueMap<String, String> headers = new HttpHeaders();
        // The attachment disposition tells clients to save the body as userlogs.csv rather than
        // display it.
        headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename = userlogs.csv");
        return new ResponseEntity<>(streamingResponseBody, headers, HttpStatus.OK);
    }
}
