/*
 * Exposes deployment operations as REST endpoints over JSON or XML, each handler passing its path
 * variables, query parameters and request body unchanged to the deployment service from the
 * injected factory. The factory's service is looked up again on every call rather than held by the
 * controller. Handlers that return data wrap the result in a ResponseEntity with status 200.
 * Handlers that only act return void and answer 204 through ResponseStatus. Access is set per
 * method by RolesAllowed: most reads need ReadOnly, most changes need standard, and user deletion
 * and IP lookup need Administrator.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.DeploymentServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.AsmDeployerLogEntry;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.DeploymentFilterResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.IPAddressList;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.IpAddressDeploymentResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.PuppetLogEntry;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.ServerNetworkObjects;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.SwitchConnectivity;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FirmwareComplianceReport;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.SDSNodeConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;
import com.selnenia.asm.asmcore.asmmanager.client.vclsmigration.MigrateVclsVmsRequest;
import com.selnenia.asm.asmcore.asmmanager.client.vclsmigration.VclsVmsMigrateInfo;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.Datastore;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeActionRequest;
import com.selnenia.asm.asmcore.asmmanager.client.volumes.VolumeRequest;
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

/**
 * Spring registers this bean and maps each annotated method by path and HTTP method; the produces
 * lists let the Accept header choose between a JSON and an XML body.
 */
@RestController
public class DeploymentController {

    /**
     * Every handler reaches the deployment service through this factory, so it is the only state
     * the controller holds and all requests share it.
     */
    DeploymentServiceFactory serviceFactory;

    /**
     * This is the only constructor, so Spring injects the factory through it when it builds the
     * controller.
     */
    public DeploymentController(DeploymentServiceFactory factory) {
        this.serviceFactory = factory;
    }

    /**
     * Retrieve Deployment based on deployment ID
     *
     * @param deploymentId
     * @return
     */
    @RequestMapping(value = "Deployment/{id}", method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve Deployment based on deployment ID", tags = {"deployment"})
    public ResponseEntity<Deployment> getDeployment(
            @Parameter(description = "Deployment Id (String)") @PathVariable("id") String deploymentId) {
        // Passes the raw path id to the service and always answers 200; what an unknown id
        // produces is left to the service.
        return new ResponseEntity<Deployment>(serviceFactory.getDeploymentService().getDeployment(deploymentId), HttpStatus.OK);
    }

    /**
     * Retrieve all Deployments with filter, sort, paginate which returns Array of Deployment.class
     *
     * @param sort
     * @param filter
     * @param offset
     * @param limit
     * @return
     */
    @RequestMapping(value = "Deployment", method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation( description = "Retrieve all Deployments with filter, sort, paginate which returns Array of Deployment.class",
                tags = {"deployment"})
    public ResponseEntity<Deployment[]> getDeployments(
            @Parameter(description = "Valid sort columns: name,createdBy,createdDate,updatedBy,updatedDate,expirationDate,deploymentDesc,marshalledTemplateData,health")
            @RequestParam(value = "sort", required = false) String sort,
            @Parameter(description = "Valid filter columns: name,createdBy,createdDate,updatedBy,updatedDate,expirationDate,deploymentDesc,marshalledTemplateData,health")
            @RequestParam(value = "filter", required = false) String[] filter,
            @Parameter(description = "Pagination Offset") @RequestParam(value = "offset", required = false, defaultValue = "0") Integer offset,
            @Parameter(description = "Page Limit") @RequestParam(value = "limit", required = false, defaultValue = "50") Integer limit,
            @Parameter(description = "Use full templates including resources in response") @RequestParam(value = "full", required = false, defaultValue = "false") Boolean fullTemplates,
            @Parameter(description = "Include devices in response") @RequestParam(value = "includeDevices", required = false, defaultValue = "true") Boolean includeDevices,
            @Parameter(description = "Include Service Template in response") @RequestParam(value = "includeTemplate", required = false, defaultValue = "true") Boolean includeTemplate
           ) {
        // Spring fills absent parameters with their defaults before this call. For example, GET
        // Deployment?limit=10 arrives as sort null, filter null, offset 0, limit 10, full false,
        // includeDevices true, includeTemplate true. Filter has no default, so RestUtil.asList may
        // receive null.
        return new ResponseEntity<Deployment[]>(serviceFactory.getDeploymentService().getDeployments(sort, RestUtil.asList(filter), offset, limit, fullTemplates, includeDevices, includeTemplate), HttpStatus.OK);
    }

    /**
     * Retrieve all Deployments
     *
     * @param deviceId
     * @return
     */
    @RequestMapping(value = "Deployment/device/{deviceId}", method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve all Deployments for device", tags = {"deployment"})
    public ResponseEntity<Deployment[]> getDeploymentsFromDeviceId(@PathVariable("deviceId") String deviceId) {
        // Looks deployments up by the device id in the path and returns the service's array as
        // given, with status 200.
        return new ResponseEntity<Deployment[]>(serviceFactory.getDeploymentService().getDeploymentsFromDeviceId(deviceId), HttpStatus.OK);
    }

    /**
     * Create new Deployment
     *
     * @param deployment
     * @return
     */
    @RolesAllowed("standard")
    @Operation(description = "Create new Deployment", tags = {"deployment"})
    @RequestMapping(value = "Deployment", method = RequestMethod.POST,
                    consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
                    produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> createDeployment(@Parameter(description = "Deployment to be created") @RequestBody Deployment deployment) {
        // Answers 200 rather than 201 and returns the Deployment the service gives back, not the
        // request body.
        return new ResponseEntity<Deployment>(serviceFactory.getDeploymentService().createDeployment(deployment), HttpStatus.OK);
    }

    /**
     * Exports all Deployments in a CSV file
     *
     * @return
     */
    @GetMapping(value = "Deployment/export/csv", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    @RolesAllowed("ReadOnly")
    @Operation(
            description = "Exports all Deployments in csv format",
            tags = {"deployment"}
    )
    @ApiResponses(value = {
            @ApiResponse(
                    responseCode = "200",
                    description = "successful operation"
            )
    })
    public ResponseEntity<StreamingResponseBody> exportAll() {
        // The lambda only captures the export call; Spring runs it later, when it writes the
        // response, so the service is looked up and the CSV is written straight to the response
        // stream after this method has returned.
        StreamingResponseBody stream = outputStream -> serviceFactory.getDeploymentService().exportAllDeployments(outputStream);
        // HttpHeaders implements MultiValueMap, so it serves as the header map passed to the
        // ResponseEntity below.
        MultiValueMap<String, String> headers = new HttpHeaders();
        // The attachment disposition makes a browser save the body as a file named deployments.csv
        // rather than show it, which matches the octet-stream media type declared on the mapping.
        headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename = deployments.csv");
        // Sending the StreamingResponseBody as the body lets the export stream out without first
        // building the whole CSV in memory here.
        return new ResponseEntity<StreamingResponseBody>(stream, headers, HttpStatus.OK);
    }

    /**
     * Update Deployment
     *
     * @param mgmtDeployment
     * @return
     */
    @RolesAllowed("standard")
    @Operation(description = "Update Deployment", tags = {"deployment"})
    @RequestMapping(value = "Deployment/{id}", method = RequestMethod.PUT,
                    consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
                    produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> updateDeployment(@Parameter(description = "Deployment Id (String)") @PathVariable("id") String deploymentId,
                                                       @Parameter(description = "Deployment to be updated to") @RequestBody Deployment mgmtDeployment) {
        // The id from the path and the body are passed separately; this method does not check that
        // they name the same deployment, so the service decides which one counts.
        return new ResponseEntity<Deployment>(serviceFactory.getDeploymentService().updateDeployment(deploymentId, mgmtDeployment), HttpStatus.OK);
    }

    /**
     * Cancellation is a POST to a sub-path with a Deployment body and standard role, and it
     * returns the Deployment that the service produces.
     */
    @RolesAllowed("standard")
    @Operation(description = "Cancel Deployment", tags = {"deployment"})
    @RequestMapping(value = "Deployment/{id}/cancel", method = RequestMethod.POST,
                consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
                produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> cancelDeployment(@Parameter(description = "Deployment Id (String)") @PathVariable("id") String deploymentId,
                                                       @Parameter(description = "Deployment to be cancelled") @RequestBody Deployment cancellingDeployment) {
        // Passes both the path id and the body to the service and answers 200 with its result.
        return new ResponseEntity<Deployment>(serviceFactory.getDeploymentService().cancelDeployment(deploymentId, cancellingDeployment), HttpStatus.OK);
    }

    /**
     * Delete Deployment -- this operation is idempotent
     *
     * @param deploymentId
     */
    @RolesAllowed("standard")
    @Operation(description = "Delete Deployment -- this operation is idempotent", tags = {"deployment"})
    @RequestMapping(value = "Deployment/{id}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void deleteDeployment(@Parameter(description = "Deployment Id (String)") @PathVariable("id") String deploymentId,
                                 @RequestParam(value = "serversInInventory", required = false) String serversInInventory,
                                 @RequestParam(value = "serversManagedState", required = false) String serversManagedState) {
        // Both query strings are optional and are forwarded as raw strings, possibly null; parsing
        // them and deciding what happens to the servers is up to the service. The 204 status comes
        // from the annotation.
        serviceFactory.getDeploymentService().deleteDeployment(deploymentId, serversInInventory, serversManagedState);
    }

    /**
     * Remove Resource-- this operation is idempotent
     *
     * @param deviceId
     */
    @RolesAllowed("standard")
    @Operation(description = "Remove Resource -- this operation is idempotent", tags = {"deployment"})
    @RequestMapping(value = "Deployment/device/{deviceId}", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void removeResource(@Parameter(description = "Device Id (String)") @PathVariable("deviceId") String deviceId,
                               @RequestParam(value = "removeFromInventory", required = false) String removeFromInventory,
                               @RequestParam(value = "managedState", required = false) String managedState) {
        // Mirrors deleteDeployment at device level: the two optional flags are passed through
        // unparsed, and a normal return answers 204.
        serviceFactory.getDeploymentService().removeResource(deviceId, removeFromInventory, managedState);
    }

    /**
     * Delete Users from Deployments
     *
     * @param userIds
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Delete Users from Deployments", tags = {"deployment"})
    @RequestMapping(value = "Deployment/users", method = RequestMethod.DELETE)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void deleteUsers(@Parameter(description = "Valid UserIds") @RequestParam("userId") String[] userIds) {
        // The userId parameter is required, so Spring rejects a request without it before this
        // runs. Repeated parameters, such as userId=a&userId=b, arrive as a two-element array,
        // which Arrays.asList wraps as a list for the service.
        serviceFactory.getDeploymentService().deleteUsers(Arrays.asList(userIds));
    }

    /**
     * @param template,  numOfDeployments
     * @return
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Find available servers for template components", tags = {"deployment"})
    @RequestMapping(value = "Deployment/filter/{numOfDeployments}", method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<DeploymentFilterResponse> filterAvailableServers(@Parameter(description = "Service template") @RequestBody ServiceTemplate template,
            @Parameter(description = "Number of deployments") @PathVariable("numOfDeployments") int numOfDeployments,
            @Parameter(name = "unique",
                description = "If true (the default), only assign a server to one component per deployment. Otherwise the same server may be assigned to multiple components.")
            @RequestParam(value = "unique", required = false, defaultValue = "true") boolean requireUnique) {
        // numOfDeployments is bound as an int, so a non-numeric path segment fails Spring's
        // conversion before the service is called. The unique flag defaults to true when absent,
        // as the parameter description explains.
        return new ResponseEntity<DeploymentFilterResponse>(serviceFactory.getDeploymentService().filterAvailableServers(template, numOfDeployments, requireUnique), HttpStatus.OK);
    }

    /**
     * The log entries are looked up by both deployment id and certificate name, and may be
     * narrowed by the optional filter values.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Fetch puppet logs for selected device", tags = {"deployment"})
    @RequestMapping(value = "Deployment/{id}/puppetLogs/{certName}", method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<PuppetLogEntry[]> getPuppetLogs(@PathVariable("id") String deploymentId, @PathVariable("certName") String certName, @Parameter(description = "Valid filter columns: category") @RequestParam(value = "filter", required = false) String[] filter) {
        // The service returns a collection; toArray with an empty array gives a PuppetLogEntry
        // array sized to the list, which serializes as a top-level array like the other array
        // endpoints.
        return new ResponseEntity<PuppetLogEntry[]>(serviceFactory.getDeploymentService().getPuppetLogs(deploymentId, certName, RestUtil.asList(filter)).toArray(new PuppetLogEntry[0]), HttpStatus.OK);
    }

    /**
     * Both ids come from the path in service-then-server order and are passed to the service in
     * the same order.
     */
    @Operation(description = "Returns the networks that a server in a deployment is using.", tags = {"deployment"})
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "Deployment/serverNetworking/{serviceId}/{serverId}", method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<ServerNetworkObjects> getServerNetworkObjects(@PathVariable("serviceId") String serviceId, @PathVariable("serverId") String serverId) {

        // Returns the service's ServerNetworkObjects unchanged with status 200.
        return new ResponseEntity<ServerNetworkObjects>(serviceFactory.getDeploymentService().getServerNetworkObjects(serviceId, serverId), HttpStatus.OK);
    }

    /**
     * Retrieve all Deployments for an asm::network id
     *
     * @param networkId
     * @return
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve all Deployments for network", tags = {"deployment"})
    @RequestMapping(value = "Deployment/network/{networkId}", method = RequestMethod.GET,
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment[]> getDeploymentsForNetworkId(@PathVariable("networkId") String networkId) {
        // Forwards the network id and returns the matching deployments as an array with status
        // 200.
        return new ResponseEntity<Deployment[]>(serviceFactory.getDeploymentService().getDeploymentsForNetworkId(networkId), HttpStatus.OK);
    }


    /**
     * Unlike most handlers here, this one binds the id path variable to a parameter named
     * serviceId; the value is the same deployment id used by the other Deployment/{id} routes.
     */
    @Operation(description = "Returns an Array of FirmwareComplianceReports for the Devices that are in the Deployment.", tags = {"deployment"})
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "Deployment/{id}/firmware/compliancereport", method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<FirmwareComplianceReport[]> getFirmwareComplianceReportsForDevicesInDeployment(@PathVariable("id") String serviceId) {
        // Holding the report in a local changes nothing; the array is returned exactly as the
        // service built it.
        FirmwareComplianceReport[] report = serviceFactory.getDeploymentService().getFirmwareComplianceReportsForDevicesInDeployment(serviceId);
        return new ResponseEntity<FirmwareComplianceReport[]>(report, HttpStatus.OK);
    }

    /**
     * Although this is a lookup, it is a POST that takes an IP list in the body and requires
     * Administrator rather than ReadOnly.
     */
    @Operation(description = "Find all deployment components using IP from the list", tags = {"deployment"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "Deployment/getcomponentbyips", method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<IpAddressDeploymentResponse> getComponentByIPAddresses(@Parameter(description = "IP list") @RequestBody IPAddressList ipAddresses) {
        // The whole IPAddressList body goes to the service, which builds the response that matches
        // components to addresses.
        return new ResponseEntity<IpAddressDeploymentResponse>(serviceFactory.getDeploymentService().getComponentByIPAddresses(ipAddresses), HttpStatus.OK);
    }

    /**
     * Validate deployment and return deployment summary
     *
     * @param deployment
     * @return
     */
    @RolesAllowed("standard")
    @Operation(description = "Validate deployment and return deployment summary", tags = {"deployment"})
    @RequestMapping(value = "Deployment/validate", method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> validateDeployment(@Parameter(description = "Deployment to be summarised") @RequestBody Deployment deployment) {
        // Validation is a POST with standard role; the summary is returned as a Deployment object
        // rather than a separate result type.
        return new ResponseEntity<Deployment>(serviceFactory.getDeploymentService().validateDeployment(deployment), HttpStatus.OK);
    }

    /**
     * The id in the path is the deployment id, and the log entries come back as an array in the
     * order the service gives them.
     */
    @Operation(description = "Get deployment logs", tags = {"deployment"})
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "Deployment/asmdeployerogs/{id}", method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<AsmDeployerLogEntry[]> getAsmDeployerLogs(@Parameter(description = "Deployment ID") @PathVariable("id") String id) {
        // Forwards the id and wraps the service's array in a 200 response.
        return new ResponseEntity<AsmDeployerLogEntry[]>(serviceFactory.getDeploymentService().getAsmDeployerLogs(id), HttpStatus.OK);
    }

    /**
     * The path segment is a host identifier, not a deployment id, even though the route sits under
     * Deployment.
     */
    @Operation(description = "Get switch ports connectivity for a given host", tags = {"deployment"})
    @RolesAllowed("ReadOnly")
    @RequestMapping(value = "Deployment/connectivity/{serverGUID}", method = RequestMethod.GET,
        produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<SwitchConnectivity> getSwitchConnectivity(@Parameter(description = "Host ID (asmGUID)") @PathVariable("serverGUID") String serverGUID) {
        // Returns the connectivity object from the service unchanged with status 200.
        return new ResponseEntity<SwitchConnectivity>(serviceFactory.getDeploymentService().getSwitchConnectivity(serverGUID), HttpStatus.OK);
    }

    /**
     * The required query flag chooses between current and calculated SDS node configuration for
     * the given gateway.
     */
    @GetMapping(value = "Deployment/{gatewayId}/sdsnodeconfiguration", produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve current or required (calculated) configuration (CPU/RAM/boot partition size) for SDS nodes SVM", tags = {"deployment"})
    public ResponseEntity<SDSNodeConfiguration[]> getSDSConfiguration(@Parameter(description = "Gateway Id") @PathVariable("gatewayId") String gatewayId, @Parameter(description = "Required or Current configuration")
                                                                      @RequestParam(value = "required", required = false) boolean requirted) {
        // The flag is a primitive boolean with required=false and no default, so Spring passes
        // false when the parameter is absent, which selects the current configuration.
        return new ResponseEntity<SDSNodeConfiguration[]>(
                serviceFactory.getDeploymentService().getSDSConfiguration(gatewayId, requirted), HttpStatus.OK);
    }

    /**
     * Read-only lookup that gathers, for one deployment, what a later migrateVclsVms request
     * needs.
     */
    @RequestMapping(value = "Deployment/{id}/vclsvmsmigrateinfo", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve information needed to migrate vCLS VMs", tags = {"deployment"})
    public ResponseEntity<VclsVmsMigrateInfo> getVclsVmsMigrateInfo(@Parameter(description = "Deployment Id (String)") @PathVariable("id") String deploymentId) {
        // Forwards the deployment id and returns the service's migration info with status 200.
        return new ResponseEntity<VclsVmsMigrateInfo>(serviceFactory.getDeploymentService().getVclsVmsMigrateInfo(deploymentId), HttpStatus.OK);
    }

    /**
     * Unlike the volume endpoints below, the target is carried wholly in the request body rather
     * than in the path, and success answers 204 with no body.
     */
    @Operation(description = "Migrate vCLS VMs from local to shared storage", tags = {"deployment"})
    @RolesAllowed("standard")
    @RequestMapping(value = "Deployment/migratevclsvms", method = RequestMethod.POST,
        consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
        produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void migrateVclsVms(
        @Parameter(description = "Migrate vCLS VMs request") @RequestBody MigrateVclsVmsRequest request
    ) {
        // Any outcome reaches the caller only as an exception from the service; a normal return
        // means 204.
        serviceFactory.getDeploymentService().migrateVclsVms(request);
    }

    /**
     * The deployment id comes from the path and the volume details from the body, so one
     * deployment can take a batch of volume actions in one request.
     */
    @Operation(description = "Add volumes to the service", tags = {"deployment"})
    @RolesAllowed("standard")
    @RequestMapping(value = "Deployment/{deploymentId}/addvolumes", method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void addVolumes(
            @Parameter(description = "Deployment Id") @PathVariable("deploymentId") String deploymentId,
            @Parameter(description = "Add volumes request details") @RequestBody VolumeActionRequest request
    ) {
        // Passes the id and request to the service; nothing is returned, so the caller learns the
        // result only through the 204 status or an error.
        serviceFactory.getDeploymentService().addVolumes(deploymentId, request);
}

    /**
     * Read-only listing of the datastores a deployment uses, returned as an array.
     */
    @RequestMapping(value = "Deployment/{deploymentId}/datastores", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @RolesAllowed("ReadOnly")
    @Operation(description = "Returns list of datastores used in deployment", tags = {"deployment"})
    public ResponseEntity<Datastore[]> getDatastores(@Parameter(description = "Deployment Id (String)") @PathVariable("deploymentId") String deploymentId) {
        // Forwards the deployment id and wraps the resulting Datastore array with status 200.
        return new ResponseEntity<Datastore[]>(serviceFactory.getDeploymentService().getDatastores(deploymentId), HttpStatus.OK);
    }

    /**
     * Resizing takes a VolumeRequest rather than the VolumeActionRequest that addVolumes uses, and
     * needs the standard role.
     */
    @Operation(description = "Resize volumes on the service", tags = {"deployment"})
    @RolesAllowed("standard")
    @RequestMapping(value = "Deployment/{deploymentId}/resizevolume", method = RequestMethod.POST,
        consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
        produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public void resizeVolume(
        @Parameter(description = "Deployment Id") @PathVariable("deploymentId") String deploymentId,
        @Parameter(description = "Request details") @RequestBody VolumeRequest request
    ) {
        // Forwards the path id and body to the service; a normal return answers 204 through the
        // ResponseStatus annotation.
        serviceFactory.getDeploymentService().resizeVolume(deploymentId, request);
    }
}
