/*
 * Maps REST requests for the managed device inventory, and for IPI cabinet actions, onto two
 * service factories, and holds no business logic of its own. Each handler reads path, query or
 * body values, calls getService() on the matching factory while the request is handled, and wraps
 * the result in a ResponseEntity with a fixed status. Handlers with no body set their status
 * through @ResponseStatus, through the servlet response, or by Spring's default. Access is gated
 * per method by @RolesAllowed with the roles ReadOnly, operator, standard and Administrator. The
 * four export handlers return a StreamingResponseBody whose lambda runs only while Spring writes
 * the response, so the file goes straight into the HTTP output stream.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.DeviceInventoryServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.app.rest.factory.IpiCabinetActionsServiceFactory;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.DriveOperationRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FirmwareComplianceReport;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FirmwareUpdateRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.FlexOsGatewayMigrateInfo;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.MDMUpdateRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ManagedDevice;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SaveFlexOsGatewayMigrateInfoRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ScheduleImportNetworksJobRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.ServiceModeRequest;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.SwitchInterfacesDetails;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.UpdateChangePasswordResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.UpdateDeviceInventoryResponse;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.UpdatePasswordChangeRequest;
import com.selnenia.asm.asmcore.asmmanager.client.firmware.FirmwareDeviceInventory;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinet;
import com.selnenia.asm.asmcore.asmmanager.client.ipicabinet.IpiCabinetActionsParams;
import com.selnenia.asm.rest.common.util.RestUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;

import java.util.Arrays;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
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
 * Device Inventory Controller
 */
@RestController
public class DeviceInventoryController {

    /**
     * The factory is kept instead of a service so that every handler resolves the service on each
     * call through getService(). Both fields are final and set only in the constructor, so the
     * controller carries no mutable state between requests.
     */
    final DeviceInventoryServiceFactory deviceInventoryService;
    /**
     * Used only by the two ipicabinet endpoints at the end of the class; every other handler goes
     * through deviceInventoryService.
     */
    final IpiCabinetActionsServiceFactory ipiCabinetActionsService;

    /**
     * As the only constructor, Spring uses it to inject both factories, and a test can pass its
     * own factories here directly without a container.
     */
    public DeviceInventoryController(DeviceInventoryServiceFactory deviceInventoryServiceFactory, IpiCabinetActionsServiceFactory ipiCabinetActionsServiceFactory) {
        deviceInventoryService = deviceInventoryServiceFactory;
        ipiCabinetActionsService= ipiCabinetActionsServiceFactory;
    }

    /**
     * The service result is rendered with String.valueOf and sent with status 200, so a count of
     * 12 gives the plain body "12". Filter is optional, so when it is absent Spring binds null and
     * that null is what reaches RestUtil.asList.
     */
    @Operation(description = "Retrieve Device total count", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/count", produces = {"text/plain", "application/json", "application/xml"})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<String> getDeviceTotalCount(
            @Parameter(description = "Filter Criteria") @RequestParam(required = false, value = "filter") String[] filter) {
        return new ResponseEntity<>(String.valueOf(deviceInventoryService.getService().getDeviceTotalCount(RestUtil.asList(filter))), HttpStatus.OK);
    }

    /**
     * Takes the same sort, filter and paging parameters as getAllDeviceInventory below, but calls
     * the service method that also performs the compliance check. When offset and limit are absent
     * they bind to 0 and 50, so a bare request asks for the first 50 devices.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve all Devices from Inventory with filter. includes compliance check and executes longer.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/withcompliance", produces = {"application/json", "application/xml"})
    public ResponseEntity<ManagedDevice[]> getAllDeviceInventoryWithComplianceCheck(
                                    @Parameter(description = "Valid sort columns: displayName,serviceTag,refId,puppetCertName,health," +
                                            "refType,deviceType,ipAddress,state,model,statusMessage,createdDate,createdBy,updatedDate," +
                                            "updatedBy,healthMessage,compliant,infraTemplateDate,infraTemplateId,serverTemplateDate," +
                                            "serverTemplateId,inventoryDate,complianceCheckDate,discoveredDate,identityRef,vendor") @RequestParam(required = false, value = "sort") String sort,
                                    @Parameter(description = "Valid filter columns: displayName,serviceTag,refId,puppetCertName,health,refType," +
                                            "deviceType,ipAddress,state,model,statusMessage,createdDate,createdBy,updatedDate," +
                                            "updatedBy,healthMessage,compliant,infraTemplateDate,infraTemplateId,serverTemplateDate," +
                                            "serverTemplateId,inventoryDate,complianceCheckDate,discoveredDate,identityRef,vendor,credId,service") @RequestParam(required = false, value = "filter") String[] filter,
                                    @Parameter(description = "Pagination Offset") @RequestParam(required = false, value = "offset", defaultValue = "0") Integer offset,
                                    @Parameter(description = "Page Limit") @RequestParam(required = false, value = "limit", defaultValue = "50") Integer limit) {
        // Neither sort nor filter is checked here against the column lists in the parameter
        // descriptions; both are passed on as given, and sort may be null.
        return new ResponseEntity<>(deviceInventoryService.getService().getAllDeviceInventoryWithComplianceCheck(sort, RestUtil.asList(filter), offset, limit), HttpStatus.OK);
    }

    /**
     * Takes no device id and is reached by its own path, so Spring keeps it apart from the
     * per-device getFirmwareDeviceInventory further down, which it overloads by parameter list. It
     * returns the array from the service's getServerFacingSwitchInterfaces with status 200.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Get top of rack switches from DeviceInventory, return array of SwitchInterfaceDetails", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/serverFacingSwitchInterfaces",  produces = {"application/json", "application/xml"})
    public ResponseEntity<SwitchInterfacesDetails[]> getFirmwareDeviceInventory() {
        return new ResponseEntity<>(deviceInventoryService.getService().getServerFacingSwitchInterfaces(), HttpStatus.OK);
    }

    /**
     * Accepts a list of devices in one body and answers 201 with the array the service returns.
     * The handler does not check for an empty list or for duplicate devices; how those cases turn
     * out depends only on createDeviceInventory.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Create Device in Inventory, return array of Managed Devices created", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, value = "ManagedDevice", consumes = {"application/json", "application/xml"}, produces = {"application/json", "application/xml"})
    public ResponseEntity<ManagedDevice[]> createDeviceInventory(
            @Parameter(description = "Devices to add") @RequestBody List<ManagedDevice> devices) {
        return new ResponseEntity<>(deviceInventoryService.getService().createDeviceInventory(devices), HttpStatus.CREATED);
    }

    /**
     * This is the paged, filtered listing without the compliance check. For example,
     * offset=100&limit=25 passes 100 and 25 unchanged to the service, while omitting both gives 0
     * and 50.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve all Devices from Inventory with filter.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice", produces = {"application/json", "application/xml"})
    public ResponseEntity<ManagedDevice[]> getAllDeviceInventory(
            @Parameter(description = "Valid sort columns: displayName,serviceTag,refId,puppetCertName,health,refType," +
                    "deviceType,ipAddress,state,model,statusMessage,createdDate,createdBy," +
                    "updatedDate,updatedBy,healthMessage,compliant,infraTemplateDate,infraTemplateId," +
                    "serverTemplateDate,serverTemplateId,inventoryDate,complianceCheckDate," +
                    "discoveredDate,identityRef,vendor") @RequestParam(required = false, value = "sort") String sort,
            @Parameter(description = "Valid filter columns: displayName,serviceTag,refId,puppetCertName,health,refType," +
                    "deviceType,ipAddress,state,model,statusMessage,createdDate,createdBy,updatedDate," +
                    "updatedBy,healthMessage,compliant,infraTemplateDate,infraTemplateId,serverTemplateDate," +
                    "serverTemplateId,inventoryDate,complianceCheckDate,discoveredDate,identityRef,vendor,credId,service") @RequestParam(required = false, value = "filter") String[] filter,
            @Parameter(description = "Pagination Offset") @RequestParam(required = false, value = "offset", defaultValue = "0") Integer offset,
            @Parameter(description = "Page Limit") @RequestParam(required = false, value = "limit", defaultValue = "50") Integer limit) {
        return new ResponseEntity<>(deviceInventoryService.getService().getAllDeviceInventory(sort, RestUtil.asList(filter), offset, limit), HttpStatus.OK);
    }

    /**
     * The refId path value is passed through as-is. On a normal return the handler always answers
     * 200; any other status for an unknown id can only come from an exception raised in the
     * service.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve Device by Id.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/{refId}", produces = {"application/json", "application/xml"})
    public ResponseEntity<ManagedDevice> getDeviceInventory(
            @Parameter(description = "Device id") @PathVariable("refId") String refid) {
        return new ResponseEntity<>(deviceInventoryService.getService().getDeviceInventory(refid), HttpStatus.OK);
    }

    /**
     * Requires the operator role. Because force is a boxed Boolean with a default of "false", it
     * is never null when the parameter is absent, so the service always receives a definite value.
     */
    @RolesAllowed("operator")
    @Operation(description = "Update Device Inventory", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.PUT, value = "ManagedDevice/{refId}", produces = {"application/json", "application/xml"}, consumes = {"application/json", "application/xml"})
    public ResponseEntity<UpdateDeviceInventoryResponse> updateDeviceInventory(
            @Parameter(description = "Device id") @PathVariable("refId") String refid,
            @Parameter(description = "Device to be updated to") @RequestBody ManagedDevice newDeviceInventory,
            @Parameter(description = "If false, do not update OS and SVM attributes") @RequestParam(value = "force", defaultValue = "false", required = false) Boolean force) {
        // Returns the service's UpdateDeviceInventoryResponse with 200, even though the body
        // carries an entire replacement device.
        return new ResponseEntity<>(deviceInventoryService.getService().updateDeviceInventory(refid, newDeviceInventory, force), HttpStatus.OK);
    }

    /**
     * No body is returned. A 204 means only that validateSoftwareComponentsForService returned
     * without throwing, so any rejection of the request reaches the client only through an
     * exception.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Validate Update Device Firmware Request", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.PUT, value = "ManagedDevice/validatesoftwarecomponents", consumes = {"application/json", "application/xml"})
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    public void validateSoftwareComponentsForService(
            @Parameter(description = "Request to validate") @RequestBody FirmwareUpdateRequest request) {
        deviceInventoryService.getService().validateSoftwareComponentsForService(request);
    }

    /**
     * The body may arrive as JSON, XML or text/plain, per consumes. The string returned by the
     * service becomes the response body with status 200.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Update Device Firmware, returns FW update Job name", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.PUT, value = "ManagedDevice/firmware", produces = {"application/json", "application/xml"}, consumes = {"application/json", "application/xml", "text/plain"})
    public ResponseEntity<String> updateDeviceFirmware(
            @Parameter(description = "Request details") @RequestBody FirmwareUpdateRequest request) {
        return new ResponseEntity<>(deviceInventoryService.getService().updateDeviceFirmware(request), HttpStatus.OK);
    }

    /**
     * Unlike the other handlers, this one lets the service pick the status: the returned
     * HttpStatus is written onto the raw HttpServletResponse with no body, so NOT_FOUND becomes a
     * 404. jobName is a required query parameter, so Spring answers 400 without calling the
     * service when it is missing.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "update the device status for canceling the firmware update job", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, consumes = {"application/xml", "application/json"},
            value = "ManagedDevice/cancelscheduledjob")
    public void cancelScheduledFirmwareUpdate(
            @Parameter(description = "Job name") @RequestParam(value = "jobName") String jobName,
            HttpServletResponse response) {
        HttpStatus ret = deviceInventoryService.getService().cancelScheduledFirmwareUpdate(jobName);
        // value() yields the numeric code. Setting it on the response object is how this void
        // handler, which has no @ResponseStatus, chooses its code at runtime.
        response.setStatus(ret.value());
    }

    /**
     * Answers 204 whenever the service call returns normally. forceDelete is a primitive boolean
     * defaulting to false, so leaving it out behaves exactly like forceDelete=false.
     */
    @Operation(description = "Delete Device from Inventory -- this operation is idempotent", tags = {"inventory"})
    @RolesAllowed("Administrator")
    @RequestMapping(method = RequestMethod.DELETE, value = "ManagedDevice/{refId}")
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    public void deleteDeviceInventory (
            @Parameter(description = "Reference Id") @PathVariable("refId") String refId,
            @Parameter(description = "Force Delete") @RequestParam(value = "forceDelete", required = false, defaultValue = "false") boolean forceDelete) {
        deviceInventoryService.getService().deleteDeviceInventory(refId, forceDelete);
    }

    /**
     * Looks a device up by the certificate name in the path instead of by refId. Like the refId
     * lookup, it answers 200 on every normal return.
     */
    @Operation(description = "Retrieve Device from Inventory based on certName", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/puppet/{certName}", produces = {"application/json", "application/xml"})
    @RolesAllowed("ReadOnly")
    public ResponseEntity<ManagedDevice> getDeviceInventoryByCertName(
            @Parameter(description = "Certificate Name") @PathVariable("certName") String certName) {
        return new ResponseEntity<>(deviceInventoryService.getService().getDeviceInventoryByCertName(certName), HttpStatus.OK);
    }

    /**
     * The certificate-name counterpart of the refId update. It requires Administrator rather than
     * operator, has no force flag, and answers 201 instead of 200.
     */
    @Operation(description = "Update Device in Inventory by Puppet certificate", tags = {"inventory"})
    @RolesAllowed("Administrator")
    @RequestMapping(method = RequestMethod.PUT, value = "ManagedDevice/puppet/{certName}", consumes = {"application/json", "application/xml"}, produces = {"application/json", "application/xml"})
    public ResponseEntity<UpdateDeviceInventoryResponse> updateDeviceInventoryByCertName(
            @Parameter(description = "Certificate Name") @PathVariable("certName") String certName,
            @Parameter(description = "Device to be updated to")@RequestBody ManagedDevice newDeviceInventory) {
        return new ResponseEntity<>(deviceInventoryService.getService().updateDeviceInventoryByCertName(certName, newDeviceInventory), HttpStatus.CREATED);
    }

    /**
     * Every export handler below follows this pattern: build a streaming body, add an attachment
     * header, and return 200.
     */
    @GetMapping(value = "ManagedDevice/export/csv", produces = "application/octet-stream")
    @RolesAllowed("ReadOnly")
    @Operation(description = "Exports all Devices in CSV format", tags = {"inventory"})
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    public ResponseEntity<StreamingResponseBody> exportAll() {
        // The lambda is not run here. Spring calls it later, during asynchronous response writing,
        // so both getService() and exportAllDevices run only once streaming begins, and errors in
        // the export surface then rather than while this method runs.
        StreamingResponseBody stream = outputStream -> deviceInventoryService.getService().exportAllDevices(outputStream);
        MultiValueMap<String, String> headers = new HttpHeaders();
        // Content-Disposition marks the body as an attachment, so a browser saves it under the
        // given file name instead of showing it.
        headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename = devices.csv");

        return new ResponseEntity<>(stream, headers, HttpStatus.OK);
    }

    @GetMapping(value = "ManagedDevice/export/firmware/csv", produces = "application/octet-stream")
    @RolesAllowed("ReadOnly")
    @Operation(description = "Exports Firmware Report all Devices in CSV format", tags = {"inventory"})
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    public ResponseEntity<StreamingResponseBody> exportCSVFirmwareForAllDevices() {
        // Only the service export method differs from exportAll; the output is written directly to
        // the response stream.
        StreamingResponseBody stream = outputStream -> deviceInventoryService.getService().exportCSVFirmwareForAllDevices(outputStream);
        MultiValueMap<String, String> headers = new HttpHeaders();
        // The file name is the only hint of the format, because the produced type stays
        // application/octet-stream.
        headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename = devices_firmware.csv");

        return new ResponseEntity<>(stream, headers, HttpStatus.OK);
    }

    @GetMapping(value = "ManagedDevice/export/firmware/pdf", produces = "application/octet-stream")
    @RolesAllowed("ReadOnly")
    @Operation(description = "Exports Firmware Report all Devices in PDF format", tags = {"inventory"})
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    public ResponseEntity<StreamingResponseBody> exportPDFFirmwareForAllDevices() {
        // This is the PDF variant of the firmware report and shares the CSV variant's path prefix.
        // As with all the exports, the file name in the header tells clients the format.
        StreamingResponseBody stream = outputStream -> deviceInventoryService.getService().exportPDFFirmwareForAllDevices(outputStream);
        MultiValueMap<String, String> headers = new HttpHeaders();
        headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename = devices_firmware.pdf");

        return new ResponseEntity<>(stream, headers, HttpStatus.OK);
    }

    /**
     * Returns the service's report for the one device named by refId, with status 200.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Returns a FirmwareComplianceReports for the Device.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/{refId}/firmware/compliancereport", produces = {"application/json", "application/xml"})
    public ResponseEntity<FirmwareComplianceReport> getFirmwareComplianceReportForDevice(
            @Parameter(description = "Device id") @PathVariable("refId") String refid) {
        return new ResponseEntity<>(deviceInventoryService.getService().getFirmwareComplianceReportForDevice(refid), HttpStatus.OK);
    }

    /**
     * deviceId is repeated as a query parameter, so ?deviceId=a&deviceId=b binds to {"a","b"}.
     * Arrays.asList wraps that array in a fixed-size list, so adding or removing elements in the
     * service would throw UnsupportedOperationException. Because the parameter is required, Spring
     * answers 400 without calling the service when it is missing.
     */
    @RolesAllowed("operator")
    @Operation(description = "Run Inventory update process for the devices", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, value = "ManagedDevice/update", consumes = {"application/xml", "application/json"}, produces = {"application/json", "application/xml"})
    public ResponseEntity<UpdateDeviceInventoryResponse[]> updateDeviceInventories(
            @Parameter(description = "Device Inventory Ids") @RequestParam(value = "deviceId") String[] deviceIds) {
        // The array returned by the service is sent back with 200.
        return new ResponseEntity<>(deviceInventoryService.getService().updateDeviceInventories(Arrays.asList(deviceIds)), HttpStatus.OK);
    }

    @RolesAllowed("operator")
    @Operation(description = "Run Inventory update process for the devices", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, value = "ManagedDevice/updateAsync", consumes = {"application/xml", "application/json"}, produces = {"application/json", "application/xml"})
    public void updateDeviceInventoriesAsync(@RequestBody String[] deviceBodyIds) {
        // The list is fixed-size and backed by the bound body array, the same way as in
        // updateDeviceInventories.
        deviceInventoryService.getService().updateDeviceInventoriesAsync(Arrays.asList(deviceBodyIds));
    }

    /**
     * This is the per-device overload, selected by its refId path. It returns the firmware array
     * from the service with 200.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Retrieve Device Firmware from Inventory based on refId", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/{refId}/firmware",  produces = {"application/json", "application/xml"})
    public ResponseEntity<FirmwareDeviceInventory[]> getFirmwareDeviceInventory(
            @Parameter(description = "Device id") @PathVariable("refId") String refid) {
        return new ResponseEntity<>(deviceInventoryService.getService().getFirmwareDeviceInventory(refid), HttpStatus.OK);
    }

    /**
     * Open to the standard role. It answers 201 with no body when processServiceMode returns
     * without throwing.
     */
    @RolesAllowed("standard")
    @Operation(description = "Place server and associated service in Service Mode", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.PUT, value = "ManagedDevice/servicemode", consumes = {"application/json", "application/xml"})
    @ResponseStatus(value = HttpStatus.CREATED)
    public void processServiceMode(
            @Parameter(description = "Service mode spec") @RequestBody ServiceModeRequest serviceModeRequest) {
        deviceInventoryService.getService().processServiceMode(serviceModeRequest);
    }

    /**
     * Binds deviceId the same way as updateDeviceInventories, but answers 201 with no body. It
     * declares consumes even though it reads no request body.
     */
    @RolesAllowed("standard")
    @Operation(description = "Refresh Current Device Inventory for Device", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, value = "ManagedDevice/refresh", consumes = {"application/json", "application/xml"})
    @ResponseStatus(value = HttpStatus.CREATED)
    public void refreshDeviceInventories(
            @Parameter(description = "Device Inventory Ids") @RequestParam(value = "deviceId") String[] deviceIds) {
        deviceInventoryService.getService().refreshDeviceInventories(Arrays.asList(deviceIds));
    }

    /**
     * Requires operator. The whole request object goes to driveOperation unchanged, and 201 is
     * sent when that call returns.
     */
    @RolesAllowed("operator")
    @Operation(description = "Replace drive on a server node.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.PUT, value = "ManagedDevice/driveop", consumes = {"application/json", "application/xml"})
    @ResponseStatus(value = HttpStatus.CREATED)
    public void driveOperation(
            @Parameter(description = "Request spec") @RequestBody DriveOperationRequest request) {
        deviceInventoryService.getService().driveOperation(request);
    }

    /**
     * Requires operator. It hands the MDM request to reconfigureMDM and answers 201 with no body
     * on a normal return.
     */
    @RolesAllowed("operator")
    @Operation(description = "Submit MDM configuration request.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.PUT, value = "ManagedDevice/reconfiguremdm", consumes = {"application/json", "application/xml"})
    @ResponseStatus(value = HttpStatus.CREATED)
    public void reconfigureMDM(
            @Parameter(description = "Request spec") @RequestBody MDMUpdateRequest request) {
        deviceInventoryService.getService().reconfigureMDM(request);
    }

    /**
     * The path variable is named refId but is bound to gatewayId, so the service receives whatever
     * id appears in that path segment.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Provides the information for gateway migration to shared datastores.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.GET, value = "ManagedDevice/{refId}/getflexosgatewaymigrateinfo", produces = {"application/json", "application/xml"})
    public ResponseEntity<FlexOsGatewayMigrateInfo> getFlexOsGatewayMigrateInfo(
            @Parameter(description = "PowerFlex Gateway ID") @PathVariable("refId") String gatewayId) {
        // The service's migrate info is returned with 200; this handler does not check that the id
        // refers to a gateway.
        return new ResponseEntity<>( deviceInventoryService.getService().getFlexOsGatewayMigrateInfo(gatewayId), HttpStatus.OK);
    }

    /**
     * Answers 201 with no body after saveFlexOsGatewayMigrateInfo returns; any job it creates is
     * not reported back in the response.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Creates job to migrate Gateway to selected datastore.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, value = "ManagedDevice/saveflexosgatewaymigrateinfo", consumes = {"application/json", "application/xml"})
    @ResponseStatus(value = HttpStatus.CREATED)
    public void saveFlexOsGatewayMigrateInfo(
            @Parameter(description = "Request spec") @RequestBody SaveFlexOsGatewayMigrateInfoRequest request) {
        deviceInventoryService.getService().saveFlexOsGatewayMigrateInfo(request);
    }

    /**
     * Uses the same deferred streaming as the other exports, so exportConfigChecksPDF runs only
     * while the response is being written.
     */
    @GetMapping(value = "ManagedDevice/export/config-checks/pdf", produces = "application/octet-stream")
    @RolesAllowed("ReadOnly")
    @Operation(description = "Exports configuration checks in pdf format", tags = {"inventory"})
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "successful operation")})
    public ResponseEntity<StreamingResponseBody> exportConfigChecksPDF() {

        StreamingResponseBody stream =
                outputStream -> deviceInventoryService.getService().exportConfigChecksPDF(outputStream);

        MultiValueMap<String, String> headers = new HttpHeaders();
        headers.add(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename = config_checks.pdf");

        return new ResponseEntity<>(stream, headers, HttpStatus.OK);
    }

    /**
     * The service returns an array of UpdateChangePasswordResponse, which is sent with 200
     * whatever each element reports.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Update Password change for the specified Device.", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, value = "ManagedDevice/saveupdatedpassword", consumes = {"application/json", "application/xml"}, produces = {"application/json", "application/xml"})
    public ResponseEntity<UpdateChangePasswordResponse[]> saveUpdatedPassword(
            @Parameter(description = "Request spec") @RequestBody UpdatePasswordChangeRequest request) {
        return new ResponseEntity<>(deviceInventoryService.getService().saveUpdatedPassword(request), HttpStatus.OK);
    }

    /**
     * The string returned by scheduleImportNetworksJob becomes the body, which may be sent as
     * text/plain as well as JSON or XML.
     */
    @RolesAllowed("Administrator")
    @Operation(description = "Import networks", tags = {"inventory"})
    @RequestMapping(method = RequestMethod.POST, value = "ManagedDevice/importNetworks", consumes = {"application/json", "application/xml"}, produces = {"application/json", "application/xml", "text/plain"})
    @ApiResponses(value = {@ApiResponse(responseCode = "200", description = "Returns Job ID")})
    public ResponseEntity<String> scheduleImportNetworksJob(
            @Parameter(description = "Request spec") @RequestBody ScheduleImportNetworksJobRequest request) {
        return new ResponseEntity<>(deviceInventoryService.getService().scheduleImportNetworksJob(request), HttpStatus.OK);
    }

    /**
     * The only handler that uses ipiCabinetActionsService for a write. It answers 204 when
     * setDoorStatus returns without throwing, and it is declared package-private rather than
     * public.
     */
    @RolesAllowed("operator")
    @Operation(description = "Sets the status of the IPI Cabinet Door", tags = {"IPI cabinet"})
    @RequestMapping(method = RequestMethod.POST, value = "ipicabinet/setDoorStatus", consumes = {"application/json", "application/xml"})
    @ResponseStatus(value = HttpStatus.NO_CONTENT)
    void setDoorStatus(@RequestBody IpiCabinetActionsParams request) {
        ipiCabinetActionsService.getService().setDoorStatus(request);
    }

    /**
     * Both ipAddress and credentialId are required query parameters, so Spring answers 400 without
     * calling the service if either one is absent.
     */
    @RolesAllowed("ReadOnly")
    @Operation(description = "Get the IPI Cabinet details", tags = {"IPI cabinet"})
    @RequestMapping(method = RequestMethod.GET, value = "ipicabinet/getIpiCabinetDetails",  produces = {"application/json", "application/xml"})
    public ResponseEntity<IpiCabinet> getIpiCabinetDetails(
            @Parameter(description = "ipAddres of the IPI Cabinet Device") @RequestParam("ipAddress") String ipAddress,
            @Parameter(description = "credentialId of the IPI Cabinet Device in DB") @RequestParam("credentialId") String credentialId) {
        // Both values are passed to the cabinet service unchanged, and its IpiCabinet result is
        // returned with 200.
        return new ResponseEntity<>(ipiCabinetActionsService.getService().getIpiCabinetDetails(ipAddress, credentialId), HttpStatus.OK);
    }
}
