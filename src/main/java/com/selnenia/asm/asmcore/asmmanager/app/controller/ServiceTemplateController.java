/*
 * Exposes service-template operations over HTTP under the ServiceTemplate path. Each handler binds
 * path variables, query parameters and JSON or XML bodies, forwards them to the object returned by
 * service.getService(), and wraps the result in a ResponseEntity with a fixed status. The
 * controller keeps no state of its own beyond the injected factory, and every handler fetches the
 * service from that factory per call instead of holding it. GET endpoints carry the ReadOnly role
 * annotation, and every POST, PUT and DELETE endpoint carries Administrator. The CSV export
 * differs from the rest by streaming its body after the handler has returned.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.ServiceTemplateServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateExportRequest;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplateUploadRequest;
import com.selnenia.asm.rest.common.util.RestUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.util.Arrays;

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
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

@RestController
public class ServiceTemplateController {

    /**
     * Factory injected through the constructor; handlers call getService() on it for each request
     * and never store the returned service.
     */
    ServiceTemplateServiceFactory service;

    /**
     * This is the only constructor, so Spring injects the factory through it without an autowiring
     * annotation.
     */
    public ServiceTemplateController(ServiceTemplateServiceFactory service) {
        this.service = service;
    }

    @Operation(description = "Retrieve ServiceTemplate based on ServiceTemplate id", tags = "service template")
    @GetMapping(value = "ServiceTemplate/{id}", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ServiceTemplate> getTemplate(
            @Parameter(description = "Template ID") @PathVariable("id") String templateId,
            @Parameter(description = "Will return Managed and Reserved VM Managers if set to true, other wise only returns Discovered.")
            @RequestParam(value = "includeBrownfieldVmMangers", required = false, defaultValue = "false") Boolean includeBrownfieldVmMangers,
            @Parameter(description = "Will return expanded version of template prepared for deployment wizard")
            @RequestParam(value = "forDeployment", required = false, defaultValue = "false") Boolean forDeployment,
            @Parameter(description = "Will return expanded version of template prepared for Edit wizard")
            @RequestParam(value = "forEdit", required = false, defaultValue = "false") Boolean forEdit) {
        // Each Boolean flag falls back to false when its query parameter is absent, so a bare GET
        // ServiceTemplate/abc calls getTemplate("abc", false, false, false). Parameter names are
        // matched exactly as spelled, including includeBrownfieldVmMangers. Spring's conversion
        // accepts values such as true, yes, on or 1, but forEdit=maybe is rejected with 400 before
        // this line runs.
        return new ResponseEntity<>(service.getService().getTemplate(templateId, includeBrownfieldVmMangers, forDeployment, forEdit), HttpStatus.OK);
    }

    @Operation(description = "Retrieve Default Template customized for specified device", tags = "service template")
    @GetMapping(value = "ServiceTemplate/device/{deviceId}", produces = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ServiceTemplate> getCustomizedTemplate(@Parameter(description = "Device Id (String)") @PathVariable("deviceId") String deviceId) {
        // Returns 200 with whatever template the service builds for the device id; this method
        // adds no check of its own, so errors raised by the service pass straight up.
        return new ResponseEntity<>(service.getService().getCustomizedTemplate(deviceId), HttpStatus.OK);
    }

    @Operation(description = "Retrieve Default Template with components refined for specified template ID", tags = "service template")
    @GetMapping(value = "ServiceTemplate/template/{templateId}/{componentType}", produces = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ServiceTemplate> getCustomizedComponentForTemplate(
            @Parameter(description = "Template Id (String)") @PathVariable("templateId") String templateId,
            @Parameter(description = "Template Component Type") @PathVariable("componentType") String componentType) {
        // Both path segments arrive as raw strings and go to the service unvalidated; the
        // service-keyed variant below takes the same componentType segment.
        return new ResponseEntity<>(service.getService().getCustomizedComponentForTemplate(templateId, componentType), HttpStatus.OK);
    }

    @Operation(description = "Retrieve Default Template with components refined for specified template ID", tags = "service template")
    @GetMapping(value = "ServiceTemplate/service/{serviceId}/{componentType}", produces = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ServiceTemplate> getCustomizedComponentForService(
            @Parameter(description = "Service Id (String)") @PathVariable("serviceId") String serviceId,
            @Parameter(description = "Template Component Type") @PathVariable("componentType") String componentType) {
        // Same shape as the template variant above but keyed by serviceId; the reply is 200 with
        // the service's template.
        return new ResponseEntity<>(service.getService().getCustomizedComponentForService(serviceId, componentType), HttpStatus.OK);
    }

    @Operation(description = "Retrieve all Service Templates with filter, sort, pagination", tags = "service template")
    @GetMapping(value = "ServiceTemplate", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ServiceTemplate[]> getAllTemplates(
            @Parameter(description = "Supported sort columns are: name,createdBy,createdDate,updatedBy,updatedDate") @RequestParam(value = "sort", required = false) String sort,
            @Parameter(description = "Supported filter columns are: name,draft,createdBy,updatedBy,createdDate,updatedDate") @RequestParam(value = "filter", required = false) String[] filter,
            @Parameter(description = "Pagination Offset") @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,
            @Parameter(description = "Page Limit") @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit,
            @Parameter(description = "Full or Brief") @RequestParam(value = "full", required = false, defaultValue = "false") Boolean full,
            @Parameter(description = "Include Attachments") @RequestParam(value = "includeAttachments", defaultValue = "true", required = false) Boolean includeAttachments) {
        // Absent paging parameters become offset 0 and limit 50, so a request with only limit=10
        // calls the service with offset 0 and limit 10; neither value is range-checked here.
        // filter is null when no filter parameter is sent and holds several entries when the
        // parameter repeats, and its conversion to a list is left to RestUtil.asList. full
        // defaults to false and includeAttachments to true.
        return new ResponseEntity<>(service.getService().getAllTemplates(sort, RestUtil.asList(filter), offset, limit, full, includeAttachments),
                HttpStatus.OK);
    }

    @GetMapping(value = "ServiceTemplate/export/csv", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    @RolesAllowed("ReadOnly")
    @Operation(description = "Exports all templates in csv format", tags = "service template")
    @ApiResponses(
            value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    public ResponseEntity<StreamingResponseBody> exportAllTemplates() {
        // The lambda does not run here: Spring invokes it after this method returns, handing it
        // the response output stream, so the service writes CSV straight to the client and a
        // failure partway through can no longer change the status once output has been flushed.
        StreamingResponseBody stream = outputStream -> service.getService().exportAllTemplates(outputStream);
        MultiValueMap<String, String> headers = new HttpHeaders();
        // An attachment Content-Disposition asks browsers to save the stream as a file named
        // templates.csv rather than display it.
        headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename = templates.csv");
        return new ResponseEntity<>(stream, headers, HttpStatus.OK);
    }

    @Operation(description = "Create new Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> createTemplate(@RequestBody ServiceTemplate template) {
        // Answers 201 with the template returned by the service rather than echoing the request
        // body.
        return new ResponseEntity<>(service.getService().createTemplate(template), HttpStatus.CREATED);
    }

    @Operation(description = "Copy a Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/{id}/copy", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> copyTemplate(@Parameter(description = "Template Id (String)") @PathVariable("id") String templateId,
                                                        @RequestBody ServiceTemplate template) {
        // The path id names the template to copy and the body carries the copy's values; both go
        // to the service, and the reply is 201 with its result.
        return new ResponseEntity<>(service.getService().copyTemplate(templateId, template), HttpStatus.CREATED);
    }

    @Operation(description = "Perform Physical Resource allocation based on Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/{id}/mapToPhysicalResources", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> mapToPhysicalResources(
            @Parameter(description = "Template Id (String)") @PathVariable("id") String templateId) {
        // Takes no body, only the template id, and responds 201 with the template the service
        // returns.
        return new ResponseEntity<>(service.getService().mapToPhysicalResources(templateId), HttpStatus.CREATED);
    }

    @Operation(description = "Update Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/{id}", method = RequestMethod.PUT, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void updateTemplate(@Parameter(description = "Template Id (String)") @PathVariable("id") String templateId,
                               @RequestBody ServiceTemplate template) {
        // Nothing is returned; the NO_CONTENT annotation makes a successful update answer 204 with
        // an empty body.
        service.getService().updateTemplate(templateId, template);
    }

    @Operation(description = "Delete Service Template", tags = "service template")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "ServiceTemplate/{id}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void deleteTemplate(@Parameter(description = "Template Id (String)") @PathVariable("id") String templateId) {
        // A successful delete answers 204. For DELETE, the literal mapping ServiceTemplate/users
        // outranks this {id} pattern, so DELETE ServiceTemplate/users goes to deleteUsers and a
        // template whose id is users cannot be removed through this path.
        service.getService().deleteTemplate(templateId);
    }

    @Operation(description = "Update parameters in Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/updateParameters", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> updateParameters(
            @Parameter(description = "Fills in any missing parameters required to deploy the template") @RequestBody ServiceTemplate template) {
        // There is no path id: the whole template in the body goes to the service, and the reply
        // is 200 with the service's version of it.
        return new ResponseEntity<>(service.getService().updateParameters(template), HttpStatus.OK);
    }

    @Operation(description = "Export Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/export", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE, MediaType.TEXT_PLAIN_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<String> exportTemplate(
            @Parameter(description = "Service Template with optional password") @RequestBody ServiceTemplateExportRequest template) {
        // The service's String becomes the response body as is. The produces list includes
        // text/plain, so a client that accepts only plain text is matched as well. Unlike the CSV
        // export, this is a POST carrying the Administrator annotation, and its body holds the
        // template plus an optional password.
        return new ResponseEntity<>(service.getService().exportTemplate(template), HttpStatus.OK);
    }

    @Operation(description = "Upload Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/upload", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> uploadTemplate(
            @Parameter(description = "Service Template upload request") @RequestBody ServiceTemplateUploadRequest template) {
        // Counterpart of exportTemplate: the upload request object goes to the service, which
        // returns the resulting template, answered with 200 rather than 201.
        return new ResponseEntity<>(service.getService().uploadTemplate(template), HttpStatus.OK);
    }

    @Operation(description = "Retrieve Default Template customized with uploaded config", tags = "service template")
    @GetMapping(value = "ServiceTemplate/uploadConfig", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ServiceTemplate> getUploadedConfigTemplate(
            @Parameter(description = "Uploaded Config Path importConfig(String)") @RequestParam(value = "configPath") String configPath) {
        // configPath is required, so a request without it fails with 400 before the service is
        // called. Because the literal segment uploadConfig outranks the {id} pattern, GET
        // ServiceTemplate/uploadConfig always lands here and never in getTemplate.
        return new ResponseEntity<>(service.getService().getUploadedConfigTemplate(configPath), HttpStatus.OK);
    }

    @Operation(description = "Update Template by analysing related components using template ID", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/components/template/{templateId}", method = RequestMethod.PUT, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> updatedTemplateComponentsByTemplate(
            @Parameter(description = "Template Id (String)") @PathVariable("templateId") String templateId,
            @RequestBody ServiceTemplate template) {
        // The path template id and the body both go to the service; the reply is 200 with the
        // template it returns.
        return new ResponseEntity<>(service.getService().updatedTemplateComponentsByTemplate(templateId, template), HttpStatus.OK);
    }

    @Operation(description = "Update Template by analysing related components using service ID", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/components/service/{serviceId}", method = RequestMethod.PUT, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> updatedTemplateComponentsByService(
            @Parameter(description = "Service Id (String)") @PathVariable("serviceId") String serviceId,
            @RequestBody ServiceTemplate template) {
        // Same contract as the template-id variant above, but keyed by serviceId.
        return new ResponseEntity<>(service.getService().updatedTemplateComponentsByService(serviceId, template), HttpStatus.OK);
    }

    @Operation(description = "Delete assigned Users from all Templates", tags = "service template")
    @RolesAllowed("Administrator")
    @RequestMapping(value = "ServiceTemplate/users", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void deleteUsers(@Parameter(description = "Valid UserIds") @RequestParam("userId") String[] userIds) {
        // userId is required, so omitting it yields 400. Spring builds the array from repeated
        // parameters or a comma-separated value, so userId=a&userId=b and userId=a,b both give [a,
        // b]. Arrays.asList wraps that array as a fixed-size list, so adding or removing entries
        // throws UnsupportedOperationException.
        service.getService().deleteUsers(Arrays.asList(userIds));
    }

    @Operation(description = "Clone Service Template", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/cloneTemplate", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> cloneTemplate(@RequestBody ServiceTemplate template) {
        // Unlike copyTemplate, no source id comes from the path; the body alone is passed on and
        // the reply is 201.
        return new ResponseEntity<>(service.getService().cloneTemplate(template), HttpStatus.CREATED);
    }

    @Operation(description = "Refreshes the Template with latest values", tags = "service template")
    @RequestMapping(value = "ServiceTemplate/refreshTemplate", method = RequestMethod.POST, consumes = {MediaType.APPLICATION_JSON_VALUE,
        MediaType.APPLICATION_XML_VALUE}, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("Administrator")
    public ResponseEntity<ServiceTemplate> refreshParameters(@RequestBody ServiceTemplate template,
                                                             @Parameter(description = "If Service Template is in Deployment") @RequestParam("inDeployment") boolean inDeployment,
                                                             @Parameter(description = "Is Used in Brownfield Service") @RequestParam("isBrownfield") boolean isBrownfield) {
        // inDeployment and isBrownfield are primitive booleans with no default, so both query
        // parameters must be present or Spring rejects the request with 400 before this line.
        // getTemplate's flags, by contrast, default to false.
        return new ResponseEntity<>(service.getService().refreshParameters(template, inDeployment, isBrownfield), HttpStatus.OK);
    }

}
