/*
 * Exposes the brownfield operations as REST endpoints, so that services already running on
 * existing equipment can be described, compared, created and updated as deployments. Each handler
 * passes its request body or path value straight to the brownfield service obtained from the
 * injected factory and wraps the result in a response with status 200. The endpoints hold no state
 * of their own and need no particular call order. In the typical flow a ServiceDefinition or
 * ExistingService goes in, a Deployment comes back, and that Deployment is then posted to the
 * credential, VDS, network and validation endpoints.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.BrownfieldServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.BrownfieldVDSSetting;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.ExistingService;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.NetworkSetting;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.PasswordSetting;
import com.selnenia.asm.asmcore.asmmanager.client.brownfield.ServiceDefinition;
import com.selnenia.asm.asmcore.asmmanager.client.deployment.Deployment;
import com.selnenia.asm.asmcore.asmmanager.client.servicetemplate.ServiceTemplate;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import javax.annotation.security.RolesAllowed;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BrownfieldController {

    /**
     * Only this factory is shared by every handler, and it is set once by the constructor. Each
     * call goes through getService() on it, so the controller never keeps a service instance
     * between requests.
     */
    BrownfieldServiceFactory service;

    /**
     * Takes its dependency through the constructor, which Spring can satisfy by injection. A test
     * can hand in a stub factory directly.
     */
    public BrownfieldController (BrownfieldServiceFactory serviceFactory) {
        this.service = serviceFactory;
    }


    /**
     * Takes a ServiceDefinition in either JSON or XML and turns it into a proposed Deployment.
     * Spring rejects any other request content type before this method runs.
     */
    @Operation(summary = "Defines a brownfield service that may be a Deployment",
            tags = {"brownfield"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "Brownfield/defineService",
            method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> defineService(@Parameter(description = "Service to define", required = true) @RequestBody ServiceDefinition serviceDefinition) {
        // Returns whatever Deployment the service builds, unchanged, with a fixed 200 status, so
        // any error can only show up as an exception thrown by the service.
        return new ResponseEntity<>(service.getService().defineService(serviceDefinition), HttpStatus.OK);
    }

    /**
     * Takes an ExistingService instead of a ServiceDefinition, carrying the deployment id and
     * password settings, and returns a Deployment that reflects the differences the service finds
     * against what already exists.
     */
    @Operation(summary = "Identifies the differences from the existing service and defines an updated version of the service that that may used as a deployment",
            tags = { "brownfield" })
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "Brownfield/defineServiceDiff",
            method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> defineServiceDiff(
            @Parameter(description = "ExistingService to get deployment id and password settings") @RequestBody ExistingService existingService) {
        return new ResponseEntity<>(service.getService().defineServiceDiff(existingService), HttpStatus.OK);
    }

    /**
     * The body binds to ExistingService, the same type defineServiceDiff takes, even though the
     * parameter is named serviceDefinition. Clients must therefore send the ExistingService shape
     * here.
     */
    @Operation(summary = "Creates a brownfield service that will be used in a Deployment",
            tags = {"brownfield"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "Brownfield/createService",
            method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> createService(@Parameter(description = "Service to create", required = true) @RequestBody ExistingService serviceDefinition) {
        return new ResponseEntity<>(service.getService().createService(serviceDefinition), HttpStatus.OK);
    }

    /**
     * Accepts the same ServiceDefinition type as defineService but calls updateService, and it
     * replies with the Deployment the service returns.
     */
    @Operation(summary = "Updates a Brownfield Service that is an existing Deployment",
            tags = {"brownfield"})
    @RolesAllowed("Administrator")
    @RequestMapping(value = "Brownfield/updateService",
            method = RequestMethod.POST,
            consumes = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE},
            produces = {MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE})
    public ResponseEntity<Deployment> updateService(@Parameter(description = "Service to Update", required = true)
                                                                @RequestBody ServiceDefinition serviceDefinition) {
        return new ResponseEntity<>(service.getService().updateService(serviceDefinition), HttpStatus.OK);
    }

    /**
     * Posts a whole Deployment, usually the one a define call returned, and gets back an array of
     * PasswordSetting that the service produces for it.
     */
    @Operation(summary = "Defines a list of OS Credentials for the proposed brownfield Deployment.",
            tags = { "brownfield" })
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "Brownfield/getOSCredentials",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<PasswordSetting[]>  getOSCredentials(@Parameter(description = "Deployment to get os credentials for.", required = true)  @RequestBody Deployment deployment) {
    	return new ResponseEntity<>(service.getService().getOSCredentials(deployment), HttpStatus.OK);
    }

    /**
     * Works like getOSCredentials but returns BrownfieldVDSSetting entries for the same kind of
     * Deployment body.
     */
    @Operation(summary = "Defines a list of Brownfield VDS Settings for the proposed brownfield Deployment.",
            tags = { "brownfield" })
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "Brownfield/getVDSSettings",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<BrownfieldVDSSetting[]>  getVDSSettings(@Parameter(description = "Deployment to get Brownfield VDS Settings for.", required = true) @RequestBody Deployment deployment) {
        return new ResponseEntity<>(service.getService().getVDSSettings(deployment), HttpStatus.OK);
    }

    /**
     * Also takes a Deployment body and returns the NetworkSetting array the service computes for
     * it.
     */
    @Operation(summary = "Defines a list of Networks for the proposed Storage Only Brownfield Deployment.",
            tags = { "brownfield" })
    @RolesAllowed({ "Administrator" })
    @RequestMapping(value = "Brownfield/getNetworkSettings",
            method = RequestMethod.POST,
            consumes = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE },
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<NetworkSetting[]>  getNetworkSettings(@Parameter(description = "Deployment to get Network Settings for.", required = true) @RequestBody Deployment deployment) {
        return new ResponseEntity<>(service.getService().getNetworkSettings(deployment), HttpStatus.OK);
    }

    /**
     * Validate an existing service
     *
     * @param deployment
     *            The deployment of the existing service
     * @return The deployment object
     */
    @Operation(summary = "Validate a brownfield deployment and return deployment validation object", tags = { "brownfield" })
    @RolesAllowed({ "standard" })
    @RequestMapping(value = "Brownfield/validateExistingService", method = RequestMethod.POST, consumes = {
            MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE }, produces = {
            MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<Deployment> validateExistingService(@Parameter(description  =  "Deployment to validate") @RequestBody Deployment deployment,
                                              @Parameter(description  =  "Check for LifeCycle Mode only") @RequestParam(value = "simple", required = false, defaultValue = "false") Boolean simple ) {
        // Only the deployment is passed on to the service; the optional simple flag, false when
        // absent, is bound here and goes no further. Unlike the other brownfield endpoints, this
        // one declares the standard role.
        return new ResponseEntity<>(service.getService().validateExistingService(deployment), HttpStatus.OK);
    }

    /**
     * Serves as the only GET in this controller and the only one open to ReadOnly. The type path
     * segment goes to getDefaultTemplate as raw text, with no checking done here.
     */
    @Operation(summary = "Not published",

            tags = { "internal use" })
    @RolesAllowed({ "ReadOnly" })
    @RequestMapping(value = "Brownfield/defaultServiceTemplate/{type}", method = RequestMethod.GET, produces = {
            MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
    public ResponseEntity<ServiceTemplate> getDefaultTemplate(@PathVariable("type") String type) {
        return new ResponseEntity<>(service.getService().getDefaultTemplate(type), HttpStatus.OK);
    }


}
