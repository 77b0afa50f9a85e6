/*
 * Builds a ServerInventoryEntity for one server from a sequence of WS-Man enumerations that
 * inventoryServer runs over a single client. The system view comes first and sets type and summary
 * fields; a quick discovery stops there, and a full run continues through card strings, BIOS,
 * processors, memory, firmware, sensors, NIC and FC interfaces, boot sources and storage. fillBIOS
 * must run before FillFirmwareList, because the updateability check reads the stored BIOS JSON.
 * Extender and dummy controllers are appended to the controller list before fillControllers runs
 * and the controllers are counted. Processor, firmware and interface sets are merged by FQDD, with
 * unmatched rows deleted through DevicesDAO; memory and sensor sets are rebuilt.
 */
package com.selnenia.asm.server.app.business;

import com.selnenia.asm.common.model.UpdateExports;
import com.selnenia.asm.common.model.UpdateExportsList;
import com.selnenia.asm.common.utilities.ASMCommonsUtils;
import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.asm.server.app.exception.DiscoveryException;
import com.selnenia.asm.server.job.ApplyExportXmlConfigCallable;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.asm.server.app.db.entity.ControllerEntity;
import com.selnenia.pg.asm.server.app.db.entity.DiskMappingEntity;
import com.selnenia.pg.asm.server.app.db.entity.EnclosureEntity;
import com.selnenia.pg.asm.server.app.db.entity.FirmwareInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.IDracDCIMSensorEntity;
import com.selnenia.pg.asm.server.app.db.entity.IdentityType;
import com.selnenia.pg.asm.server.app.db.entity.LogicalNetworkIdentityInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.LogicalNetworkInterfaceEntity;
import com.selnenia.pg.asm.server.app.db.entity.MemoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.PhysicalDiskEntity;
import com.selnenia.pg.asm.server.app.db.entity.ProcessorEntity;
import com.selnenia.pg.asm.server.app.db.entity.ServerInventoryEntity;
import com.selnenia.pg.asm.server.app.db.entity.VirtualDiskEntity;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkInterface;
import com.selnenia.pg.asm.server.client.device.Server;
import com.selnenia.pg.orion.common.threadpool.ThreadPoolManager;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;
import com.selnenia.pg.orion.wsman.IWSManClient;
import com.selnenia.pg.orion.wsman.WSManClientFactory;
import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.cmd.BootSourceSettingDetailsCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateBIOSAttributeCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateCPUViewCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateControllerViewCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateDCIMSensorCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateEnclosureViewcmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateFCIntegerCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateFCStringCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateFCView;
import com.selnenia.pg.orion.wsman.cmd.EnumerateIDRACCardStrCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateIDRACOsCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateMemoryViewCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateNICEnumerationCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateNICIntegerCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateNICStringCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateNICView;
import com.selnenia.pg.orion.wsman.cmd.EnumeratePCIeSSDBackPlaneViewCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumeratePCIeSSDExtenderViewCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumeratePhysicalDiskView;
import com.selnenia.pg.orion.wsman.cmd.EnumerateSoftwareIdentityCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateSystemViewObjectCmd;
import com.selnenia.pg.orion.wsman.cmd.EnumerateVirtualDiskViewCmd;
import com.selnenia.pg.orion.wsman.compound.PowerBootCmd;
import com.selnenia.pg.orion.wsman.model.BIOSAttribute;
import com.selnenia.pg.orion.wsman.model.CPUView;
import com.selnenia.pg.orion.wsman.model.EnclosureView;
import com.selnenia.pg.orion.wsman.model.IDRACCardStringView;
import com.selnenia.pg.orion.wsman.model.IDracDCIMSensor;
import com.selnenia.pg.orion.wsman.model.MemoryView;
import com.selnenia.pg.orion.wsman.model.PhysicalDiskView;
import com.selnenia.pg.orion.wsman.model.VirtualDiskView;
import com.selnenia.pg.orion.wsman.model.common.StatusType;
import com.selnenia.pg.orion.wsman.model.idrac.BootSourceSetting;
import com.selnenia.pg.orion.wsman.model.idrac.ControllerView;
import com.selnenia.pg.orion.wsman.model.idrac.PCIeSSDBackPlaneView;
import com.selnenia.pg.orion.wsman.model.idrac.PCIeSSDExtenderView;
import com.selnenia.pg.orion.wsman.model.idrac.SystemView;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcenumeration.DCIMFCEnumerationType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcinteger.DCIMFCIntegerType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcstring.DCIMFCStringType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcview.DCIMFCViewType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicenumeration.DCIMNICEnumerationType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicinteger.DCIMNICIntegerType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicstring.DCIMNICStringType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicview.DCIMNICViewType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.DCIMSoftwareIdentityType;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring manages this class as a service bean, singleton by default. Apart from the injected
 * deviceDao it keeps no fields, and every inventory run builds its own client and entity inside
 * inventoryServer.
 */
@Service
public class ServerDiscoveryMgr {

    /**
     * Injected by Spring and used for two things only: looking up the stored server by service
     * tag, and deleting child rows (processors, memory, firmware, sensors, logical NICs) that the
     * new inventory no longer contains. Those deletes happen during the inventory run, before the
     * new entity is returned.
     */
    @Autowired
    DevicesDAO deviceDao;

    private static final Logger _logger = Logger.getLogger(ServerDiscoveryMgr.class);

    /**
     * Compared with case-sensitive equals in setBootSource. The first constant is checked against
     * the BIOS boot string of the first enabled IPL entry, and the other two against each
     * setting's boot source type.
     */
    private static final String HARD_DRIVE_C_BOOT_SEQ = "Hard drive C: BootSeq";
    private static final String IPL = "IPL";
    private static final String BCV = "BCV";

    /**
     * populateInventorySummary writes health values to the entity as name() strings. fromValue
     * relies on valueOf, so it accepts only the exact upper-case constant name: "green" or an
     * unknown word throws IllegalArgumentException, and null throws NullPointerException.
     */
    public enum HealthIndicators {
        GREEN, YELLOW, RED, UNKNOWN;

        public String value() {
            return name();
        }

        public static HealthIndicators fromValue(String v) {
            return valueOf(v);
        }
    }

    /**
     * Power states are stored through name(). fromValue has the same exact-name rule as
     * HealthIndicators.fromValue.
     */
    public enum PowerState {
        OFF, ON, UNKNOWN;

        public String value() {
            return name();
        }

        public static PowerState fromValue(String v) {
            return valueOf(v);
        }
    }

    /**
     * Captures the shortest run of characters between "Disk.Bay." and the first colon, ignoring
     * case, and requires a colon after it. For
     * "Disk.Bay.14:Enclosure.Internal.0-1:AHCI.Embedded.1-1" group 1 is "14". An FQDD without a
     * colon, such as "Disk.Bay.14", does not match, and inferSlotFromFqdd then falls back to "0".
     */
    public static final Pattern diskSlotPattern = Pattern.compile("^Disk\\.Bay\\.(.*?):.*",
                                                                  Pattern.CASE_INSENSITIVE);

    /**
     * Besides building the returned entity, a full run deletes stale child rows through deviceDao,
     * calls modifyExportsFile and queues an export job. Any Exception, including WSManException,
     * IOException and the unchecked DiscoveryException, is logged and rethrown unchanged. Only
     * throwables that are not Exceptions, such as Errors, are wrapped in a new DiscoveryException.
     * With quickDiscovery set, the result holds only the credential id, server type and summary
     * fields.
     */
    public ServerInventoryEntity inventoryServer(String ipAddress,
                                                 CredentialEntity credential,
                                                 boolean checkCertificate,
                                                 boolean quickDiscovery) throws WSManException, IOException {
        _logger.info("ServerDiscoveryMgr: discover/inventory Server for IP=" + ipAddress);

        // The password is read before any connection is made. A null plaintext fails fast with
        // IllegalArgumentException, and the message carries only the password record id.
        String plaintextPassword = credential.getPasswordData().getString();
        if (plaintextPassword == null) {
            throw new IllegalArgumentException("Invalid password id " + credential.getPasswordData().getId());
        }

        // The client is created outside the try block, so if getClient itself throws there is
        // nothing for the finally block to close. Once the client exists, it is closed on every
        // exit, including the quick-discovery return.
        IWSManClient client = WSManClientFactory.getClient(ipAddress, credential.getUsername(), plaintextPassword);

        ServerInventoryEntity device = new ServerInventoryEntity();

        try {
            device.setCredentialId(credential.getId());
            // The system view is fetched first because both the server type and the mandatory
            // service tag come from it.
            SystemView systemView = client.execute(new EnumerateSystemViewObjectCmd());

            // Type rule, applied in order. Blade when the chassis service tag is non-blank and
            // differs from the server's own tag, ignoring case. Otherwise a storage appliance when
            // the model contains the given keyword (case-sensitive). Otherwise rack. Example:
            // chassis tag "ABC1234" with service tag "abc1234" is not a blade, so the model test
            // decides.
            if (!StringUtils.isBlank(systemView.getChassisServiceTag()) &&
                !StringUtils.equalsIgnoreCase(systemView.getChassisServiceTag(), systemView.getServiceTag())) {
                device.setServerType(Server.ServerType.BLADE);
            } else if (systemView.getModel() != null && systemView.getModel().contains("Compellent")) {
                device.setServerType(Server.ServerType.STORAGE_APPLIANCE);
            } else {
                device.setServerType(Server.ServerType.RACK);
            }

            // Also sets model, asset tag, device id, power state, health and memory. A blank
            // service tag throws DiscoveryException here, which the catch below logs and rethrows
            // as it is.
            populateInventorySummary(device, systemView);

            // A quick discovery returns here with only type and summary filled. The finally block
            // still closes the client.
            if (quickDiscovery) {
                return device;
            }

            // Get information from EnumerateIDRACCardStrCmd
            List<IDRACCardStringView> idracStringView = client.execute(new EnumerateIDRACCardStrCmd());
            // The card string list is read once and reused by getMACAddress, setIDRACDNSName and
            // getServerIPAndNetmask. Each of them scans it for its own instance id.
            device.setIdracMACAddress(getMACAddress(idracStringView));

            // OS name and host name come from a separate enumeration. Both helpers return the
            // value of the first entry with the matching instance id, even when that value is
            // blank, and return null when no entry matches.
            List<IDRACCardStringView> idracOSName = client.execute(new EnumerateIDRACOsCmd());
            String OSName = getOperatingSystemName(idracOSName);
            String hostName = getHostName(idracOSName);
            device.setOperatingSystemName(OSName);
            device.setHostname(hostName);
            setIDRACDNSName(device, idracStringView);

            // read the iDRAC IP address and netmask
            List<String> serverIpAndNetmaskList = getServerIPAndNetmask(idracStringView);
            // managementIP and serverNetmask stay null unless the helper found exactly two values.
            // The values are taken by position: the first collected becomes the IP and the second
            // the netmask.
            String managementIP = null;
            String serverNetmask = null;

            if (serverIpAndNetmaskList.size() == 2) {
                managementIP = serverIpAndNetmaskList.get(0);
                serverNetmask = serverIpAndNetmaskList.get(1);
            }

            // Each value is written only when found. A missing address leaves whatever the entity
            // already held, and the later warnings that print getManagementIP show that value.
            if (managementIP != null) {
                device.setManagementIP(managementIP);
            }
            if (serverNetmask != null) {
                device.setNetMask(serverNetmask);
            }

            // modifyExportsFile runs only when both values are known, so a partial result never
            // produces an entry with only one of them.
            if (managementIP != null && serverNetmask != null) {
                //Update the exports file with the server IP and netmask
                modifyExportsFile(managementIP, serverNetmask);
            }

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateBIOSAttributeCmd");
            // BIOS must be filled before firmware. FillFirmwareList passes server.getBios() to
            // isRaidControllerEnabled, and fillBIOS is what sets that field to the JSON form of
            // this list. fillBIOS also sets the SD card state.
            List<BIOSAttribute> biosAttribute = client.execute(new EnumerateBIOSAttributeCmd());
            fillBIOS(device, biosAttribute);

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateCPUViewCmd");
            List<CPUView> cpuView = client.execute(new EnumerateCPUViewCmd());
            // The processor, memory, firmware and sensor helpers all receive the new entity's own
            // current set as their stored-records argument. Each replaces that set with the one it
            // builds.
            FillProcessorList(device, device.getProcessorList(), cpuView);

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateMemoryViewCmd");
            List<MemoryView> memoryViews = client.execute(new EnumerateMemoryViewCmd());
            fillMemoryList(device, device.getMemoryList(), memoryViews);

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateSoftwareIdentityCmd");
            List<DCIMSoftwareIdentityType> softIdentityType = client.execute(new EnumerateSoftwareIdentityCmd());
            FillFirmwareList(device, device.getFirmwareList(), softIdentityType);

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateNICView");
            // The three NIC enumerations are collected first and passed together to
            // FillNetworkInterfaceList. It matches their entries to each NIC view by FQDD.
            List<DCIMNICViewType> nicView = client.execute(new EnumerateNICView());

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateNICStringCmd");
            List<DCIMNICStringType> nicString = client.execute(new EnumerateNICStringCmd());

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateNICEnumerationCmd");
            List<DCIMNICEnumerationType> nicEnum = client.execute(new EnumerateNICEnumerationCmd());

            // The stored server is looked up by service tag. When one exists, its network
            // interface set is the baseline that new interfaces are reconciled against, and its
            // refId becomes each interface's serverRef.
            ServerInventoryEntity serverFromDB = deviceDao.getServerByServiceTagAndMACAddress(device.getServiceTag());

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateNICIntegerCmd");
            List<DCIMNICIntegerType> nicInteger = client.execute(new EnumerateNICIntegerCmd());

            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateDCIMSensorCmd");
            List<IDracDCIMSensor> iDracDCIMSensors = client.execute(new EnumerateDCIMSensorCmd());
            // Existing sensor rows in the given set are deleted before the new set is built from
            // this enumeration.
            fillIDracDCIMSensors(device, device.getIDracDCIMSensors(), iDracDCIMSensors);

            //Fill FC list only if the FC view enumeration succeeded
            List<DCIMFCViewType> FCView = null;
            List<DCIMFCStringType> FCString = null;
            List<DCIMFCIntegerType> FCInteger = null;
            // The three FC enumerations share one try block. A failure in any of them is logged
            // and the inventory continues, but the calls after the failing one are skipped and
            // their lists stay null. Example: if EnumerateFCStringCmd throws, FCView is set while
            // FCString and FCInteger stay null. FC interfaces are still built, WWPN and WWNN
            // identities are skipped, and the boot LUN and target WWPN entries get empty values.
            try {
                _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateFCView");
                FCView = client.execute(new EnumerateFCView());
                _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateNICStringCmd");
                FCString = client.execute(new EnumerateFCStringCmd());
                _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumerateFCIntegerCmd");
                FCInteger = client.execute(new EnumerateFCIntegerCmd());
            } catch (IOException | WSManException we) {
                _logger.warn("FCView/FCString/FCInteger enums failed for server " + device.getManagementIP(), we);
            }

            // The FC pass runs only when the FC view enumeration succeeded. It receives
            // device.getNetworkInterfaceList(), the set FillNetworkInterfaceList has just stored,
            // and seeds its result with it, so the final set holds both NIC and FC interfaces.
            if (serverFromDB != null) {
                FillNetworkInterfaceList(serverFromDB, device, serverFromDB.getNetworkInterfaceList(), nicView, nicString, nicInteger, nicEnum);
                if (FCView != null)
                    FillNetworkInterfaceListFC(serverFromDB, device, device.getNetworkInterfaceList(), FCView, FCString, FCInteger);
            } else {
                // Without a stored server there is no baseline set. No ids are carried over,
                // nothing is deleted, and interfaces get no serverRef.
                FillNetworkInterfaceList(null, device, null, nicView, nicString, nicInteger, nicEnum);
                if (FCView != null)
                    FillNetworkInterfaceListFC(null, device, device.getNetworkInterfaceList(), FCView, FCString, FCInteger);
            }

            _logger.info("ServerDiscoveryMgr: inventoryServer executing BootSourceSettingDetailsCmd");
            // One boot source enumeration feeds two helpers. setNoSDCards counts SD card entries,
            // and setBootSource picks the current first boot device.
            List<BootSourceSetting> bootSourceSetting = client.execute(new BootSourceSettingDetailsCmd());
            setNoSDCards(device, bootSourceSetting);
            setBootSource(device, bootSourceSetting);

            _logger.info("ServerDiscoveryMgr: inventoryServer executing PhysicalDiskView");
            List<PhysicalDiskView> pdView = client.execute(new EnumeratePhysicalDiskView());
            // The hard disk count is the number of physical disk views, NVMe and direct-attached
            // disks included. It does not depend on whether fillControllers later attaches each
            // disk to a controller.
            device.setHarddisk(pdView.size());

            List<VirtualDiskView> vdView = client.execute(new EnumerateVirtualDiskViewCmd());
            _logger.info("ServerDiscoveryMgr: inventoryServer executing ControllerView");
            List<ControllerView> ctrlView = client.execute(new EnumerateControllerViewCmd());
            List<EnclosureView> enclView = client.execute(new EnumerateEnclosureViewcmd());
            _logger.info("ServerDiscoveryMgr: inventoryServer executing EnumeratePCIeSSDExtenderViewCmd and EnumeratePCIeSSDBackPlaneViewCmd");
            List<PCIeSSDExtenderView> controllerNVMeList = client.execute(new EnumeratePCIeSSDExtenderViewCmd());
            List<PCIeSSDBackPlaneView> enclosureNVMeList = client.execute(new EnumeratePCIeSSDBackPlaneViewCmd());
            // NVMe extenders are turned into controller views and appended to ctrlView in place.
            // They therefore get their own ControllerEntity and count in fillNumberOfControllers,
            // and backplanes from enclosureNVMeList are later grouped under them by FQDD.
            fillPCIeSSDExtender(controllerNVMeList, ctrlView);

            // Dummy controllers are appended to the same list before fillControllers runs. The
            // returned names let fillControllers attach disks to them without an enclosure match.
            Set<String> dummyControllers = fillDummyControllerForDirectAttachedPhysicalDisk(pdView, ctrlView);
            fillControllers(device, ctrlView, enclView, enclosureNVMeList, pdView, vdView, dummyControllers);
            // The count is taken after both appends, so synthetic controllers are included in the
            // total.
            fillNumberOfControllers(device, ctrlView);
            _logger.info("ServerDiscoveryMgr: inventoryServer fetching config.xml");
            try {
                // The export job runs asynchronously on the shared thread pool and receives this
                // same entity instance. inventoryServer does not wait for it, and a scheduling
                // failure is only logged, which leaves the inventory result intact.
                ExecutorService es = ThreadPoolManager.getInstance().getExecutorService();
                ApplyExportXmlConfigCallable worker = new ApplyExportXmlConfigCallable(ipAddress,credential, device);
                es.submit(worker);
                _logger.info("Scheduled a job for the ApplyexportXmlConfig...");
            } catch (Exception e) {
                _logger.warn("Job schedule failure: Export config.xml job could not be scheduled for server " + device.getManagementIP(), e);
            }


            _logger.info("ServerDiscoveryMgr: inventoryServer everything passed for " + ipAddress);
        } catch(Exception e) {
            // Exceptions are logged with the IP and rethrown as they are, so callers see the
            // original WSManException, IOException or runtime exception.
            _logger.error("Server inventory failed for " + ipAddress, e);
            throw e;
        } catch(Throwable e) {
            // Only throwables that are not Exceptions reach this block. They are wrapped in a
            // DiscoveryException that carries the IP and the original message.
            _logger.error("Server inventory failed for " + ipAddress, e);
            throw new DiscoveryException(ServerMessages.discoveryFailure(ipAddress, e.getMessage()));
        } finally {
            client.close();
        }


        return device;
    }

    /**
     * Chooses the first boot device from settings whose current enabled status is 1 and whose
     * assigned sequence is 0. If no qualifying entry has type IPL, the first qualifying entry's
     * BIOS boot string is used. If the IPL entry's string equals the hard-drive-C constant, the
     * first qualifying BCV entry's string is used instead, falling back to the IPL string with a
     * warning. Any other IPL string is used as it is, also with a warning. Example: qualifying
     * entries IPL "Hard drive C: BootSeq" and BCV "X" give "X".
     */
    private void setBootSource(ServerInventoryEntity device, List<BootSourceSetting> bootSourceSetting) {
        // Set first, so a null list and every path that finds nothing leave "Unknown".
        device.setBootSource("Unknown");
        if (bootSourceSetting == null)
            return;
        // The stream keeps enumeration order, so "first" below means first in list order among the
        // qualifying settings.
        List<BootSourceSetting> enabledSettings = bootSourceSetting.stream()
                .filter(source -> (source.getCurrentEnabledStatus().intValue() == 1 &&
                                                        source.getCurrentAssignedSequence().intValue()==0))
                .collect(Collectors.toList());
        // When no setting qualifies, only a warning is logged and the boot source stays "Unknown".
        if (CollectionUtils.isNotEmpty(enabledSettings)) {
            BootSourceSetting iplFirstDevice = enabledSettings.stream()
                    .filter(source -> IPL.equals(source.getBootSourceType()))
                    .findFirst()
                    .orElse(null);
            if (iplFirstDevice == null)  //boot from something other than Hard drive
                device.setBootSource(enabledSettings.get(0).getBIOSBootString());
            else {
                // Hard drive as first boot device.   It's Hard drive device, but if it not 'C:', it seems it's SD card boot
                if (HARD_DRIVE_C_BOOT_SEQ.equals(iplFirstDevice.getBIOSBootString())) {
                    // Only BCV entries that passed the enabled and sequence-0 filter are
                    // considered here. The first of them replaces the generic hard-drive-C string.
                    BootSourceSetting bcvFirstDevice = enabledSettings.stream()
                            .filter(source -> BCV.equals(source.getBootSourceType()))
                            .findFirst().orElse(null);
                    if (bcvFirstDevice != null)
                        device.setBootSource(bcvFirstDevice.getBIOSBootString());
                    else {
                        _logger.warn("Cannot find BCV sequence for " + HARD_DRIVE_C_BOOT_SEQ
                                        + ", server tag=" + device.getServiceTag()
                                        + ", IP=" + device.getManagementIP());
                        device.setBootSource(iplFirstDevice.getBIOSBootString());
                    }
                } else { // logging warning, just in case it's something else.
                    _logger.warn("Unknown value for IPL fisrt choice: "
                                    + iplFirstDevice.getBIOSBootString()
                                    + ", server tag=" + device.getServiceTag()
                                    + ", IP=" + device.getManagementIP());
                    device.setBootSource(iplFirstDevice.getBIOSBootString());
                }
            }
        } else {    // logging warning. If it gets here it means none of boot source choices is enabled.
            _logger.warn("No first choice enabled for boot source on " +
                            "  server tag=" + device.getServiceTag()
                            + ", IP=" + device.getManagementIP());
        }
    }

    /**
     * Builds one logical interface per FC view entry. Each gets a port id, a vendor name, network
     * mode 0, and WWPN, WWNN, boot LUN and target WWPN identities read by FQDD from the FC string
     * and integer lists. The new entries join a set seeded with networkInterfaceList. Entries of
     * that list whose FQDD matches are marked present and pass on their id and identity ids, and
     * entries not marked present are deleted through deviceDao. The merged set then replaces the
     * device's interface list.
     */
    private void FillNetworkInterfaceListFC(ServerInventoryEntity serverFromDB, ServerInventoryEntity device,
                                            Set<LogicalNetworkInterfaceEntity> networkInterfaceList,
                                            List<DCIMFCViewType> fCView, List<DCIMFCStringType> fCString,
                                            List<DCIMFCIntegerType> fCInteger) {
        // A null or empty FC view leaves the device's interface list exactly as the NIC pass left
        // it.
        if ((fCView == null)||(fCView.size()==0))
            return;
        Set<LogicalNetworkInterfaceEntity> currentLogicalNics;
        currentLogicalNics = new HashSet<LogicalNetworkInterfaceEntity>();

        //If networkInterfaceList is not null or empty then we should add it to
        //the current set. During copying, if we find that the current FQDD also exists in DB,
        //we should set the ID from the DB for this nic here.
        if (networkInterfaceList != null && !networkInterfaceList.isEmpty()) {
            // Seeding keeps the NIC-pass interfaces in the result, because the merged set replaces
            // the device list at the end.
            currentLogicalNics.addAll(networkInterfaceList);
        }

        int i = 0;
        for (i = 0; i < fCView.size(); i++) {
            _logger.info("Processing nic Identity record:" + fCView.get(i).getInstanceID().getValue());
            // add the nic record to the list
            LogicalNetworkInterfaceEntity nic = new LogicalNetworkInterfaceEntity();
            //Populate the fields

            nic.setFqdd(fCView.get(i).getInstanceID().getValue());

            String sFQDD = nic.getFqdd();
            // The port id replaces the text after the last hyphen with "1": "FC.Slot.2-2" becomes
            // "FC.Slot.2-1", so FQDDs that differ only in that suffix share one port id. An FQDD
            // with no hyphen, or with a hyphen only at index 0, gets no port id.
            int iPortIndex = sFQDD.lastIndexOf('-');

            if (iPortIndex > 0)
            {
                String sPort = "-1";
                nic.setPortId(sFQDD.substring(0, iPortIndex) + sPort);
            }

            // The four vendor keyword tests run in a fixed order and each match overwrites the
            // previous one, so the last matching test wins. The third test only checks for a
            // leading capital "I", so it also overrides the first two. The vendor name is set only
            // if some test matched.
            if (fCView.get(i).getDeviceName()!=null) {
                if (fCView.get(i).getDeviceName().getValue()!=null) {
                    String sVendorName = "";
                    {
                        nic.setProductName(fCView.get(i).getDeviceName().getValue());

                        if (nic.getProductName() != null) {
                            if (nic.getProductName().contains("Broadcom")) {
                                sVendorName = "Broadcom";
                            }

                            if (nic.getProductName().contains("QLogic")) {
                                sVendorName = "QLogic";
                            }

                            if (nic.getProductName().startsWith("I")) {
                                sVendorName = "Intel";
                            }

                            if (nic.getProductName().contains("Mellanox")) {
                                sVendorName = "Mellanox";
                            }

                            if (sVendorName.length() > 0)
                                nic.setVendorName(sVendorName);
                        }
                    }
                }
            }

            // Only when no keyword matched does the vendor name come from the view's own vendor
            // field, and only if that field is present.
            if (StringUtils.isEmpty(nic.getVendorName())) {
                if (fCView.get(i).getVendorName() != null)
                    nic.setVendorName(fCView.get(i).getVendorName().getValue());
            }

            // FC interfaces always get network mode 0 through NetworkMode.valueOf. NIC interfaces
            // instead build their mode from bit flags.
            int iMode=0;

            nic.setNetworkMode(LogicalNetworkInterface.NetworkMode.valueOf(iMode));

            String sWWPN = "";
            String sVirtWWPN = "";
            String sWWN = "";
            String sVirtWWN = "";
            String WWPNTarget="";
            String bootlun = "";

            // The FC lookup helpers return "" when nothing matches, so each variable is either a
            // found value or empty. With a null string or integer list the variables keep their ""
            // defaults.
            if (fCString != null) {
                sWWPN = getFcStringAttribute("WWPN", fCString, nic);
                sVirtWWPN = getFcStringAttribute("VirtWWPN", fCString, nic);
                sWWN = getFcStringAttribute("WWN", fCString, nic);
                sVirtWWN = getFcStringAttribute("VirtWWN", fCString, nic);
                WWPNTarget = getFcStringAttribute("FirstFCTargetWWPN", fCString , nic);
            }

            if (fCInteger != null) {
                bootlun = getFcIntegerAttribute("FirstFCTargetLUN", fCInteger, nic);
            }

            // WWPN and WWNN are stored only when a permanent value exists. Boot LUN and target
            // WWPN are passed as the virtual value with an empty permanent value, so they are
            // stored even when empty.
            Set<LogicalNetworkIdentityInventoryEntity> identityList = new HashSet<LogicalNetworkIdentityInventoryEntity>();
            storeIdentityDataForModes(sWWPN, sVirtWWPN, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWPN);   //WWPN
            storeIdentityDataForModes(sWWN, sVirtWWN, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWNN); //WWNN
            storeIdentityDataForModes("", bootlun, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_BOOTLUN);   //Boot LUN
            storeIdentityDataForModes("", WWPNTarget, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWPN_TARGET);   //WWPN Target
            nic.setIdentityList(identityList);

            // serverRef is set only when a stored server exists; otherwise the new entity keeps
            // its default.
            if (serverFromDB!=null)
                nic.setServerRef(serverFromDB.getRefId());


            currentLogicalNics.add(nic);
        }

        // For each given interface, an entry of the merged set with the same FQDD, ignoring case,
        // marks the given one present and takes its id. With a null list there is nothing to
        // reconcile or delete.
        if (networkInterfaceList != null) {
            for (LogicalNetworkInterfaceEntity current : networkInterfaceList) {
                //Check if in the current list
                LogicalNetworkInterfaceEntity aServerNicDB = current;
                //Now look for this in the current list
                for (LogicalNetworkInterfaceEntity currentLogicalNic : currentLogicalNics) {
                    LogicalNetworkInterfaceEntity aServerNicCurrent = currentLogicalNic;
                    if (aServerNicCurrent.getFqdd().compareToIgnoreCase(aServerNicDB.getFqdd()) == 0) {
                        _logger.info("NIC:" + current.getFqdd() + " already exists in DB.");
                        aServerNicDB.setbPresent(true);
                        aServerNicCurrent.setId(aServerNicDB.getId());
                        //record exists, so set the ID as well
                        //check the identity list and set the correct id there as well
                        for (LogicalNetworkIdentityInventoryEntity currentFromDB: aServerNicDB.getIdentityList()) {
                            // For each stored identity, the first new identity of the same type,
                            // ignoring case, takes its id and interfaceRef. Types without a stored
                            // counterpart keep the values set by storeIdentityDataForModes.
                            for (LogicalNetworkIdentityInventoryEntity currentId: aServerNicCurrent.getIdentityList()) {
                                if (currentId.getIdentityType().equalsIgnoreCase(currentFromDB.getIdentityType())) {
                                    currentId.setId(currentFromDB.getId());
                                    currentId.setInterfaceRef(currentFromDB.getInterfaceRef());
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            //Now go and mark for deletion all records that have bPresent set to false
            for (LogicalNetworkInterfaceEntity current : networkInterfaceList) {
                // Deletion is decided by the present flag as it stands at this point. deviceDao
                // removes the row by id straight away.
                if (!current.isbPresent()) {
                    _logger.info("Removing logical nic record " + current.getId());
                    deviceDao.deleteLogicalNetworkInterfaceRecord(current.getId());
                }
            }

        }
        //Set the updated list in the server
        device.setNetworkInterfaceList(currentLogicalNics);
    }

    /**
     * Counts boot source entries whose instance id contains both "BCV:" and "Disk.SDInternal",
     * case-sensitive. For example, "BCV:Disk.SDInternal.1-1" counts and "IPL:Disk.SDInternal.1-1"
     * does not. A null or empty list stores 0, so the field is always overwritten.
     */
    private void setNoSDCards(ServerInventoryEntity server, List<BootSourceSetting> bootSrcSettingView) {
        //Fill in the number of SD cards here
        int numberOfSDCards = 0;

        if (bootSrcSettingView != null && bootSrcSettingView.size() > 0) {
            for (int i = 0; i < bootSrcSettingView.size(); i++) {
                if ((bootSrcSettingView.get(i).getInstanceID().contains("BCV:"))
                        && (bootSrcSettingView.get(i).getInstanceID().contains("Disk.SDInternal"))) {
                    numberOfSDCards++;
                }
            }
        }
        server.setSdcard(numberOfSDCards);
    }

    /**
     * Memory is not matched by FQDD the way processors and firmware are. Every record in the given
     * set is deleted by id first, and the set is rebuilt from the views with fresh entities, so no
     * ids carry over. A null or empty view list leaves an empty memory set. Each new entity's
     * server_ref is the server's refId.
     */
    private void fillMemoryList(ServerInventoryEntity serverInventoryEntity,
                                Set<MemoryEntity> memoryListFromDB,
                                List<MemoryView> memoryViews) {

        for (MemoryEntity memoryEntity : memoryListFromDB) {
            _logger.info("Removing Memory record "+memoryEntity.getId());
            deviceDao.deleteMemoryInventory(memoryEntity.getId());
        }

        Set<MemoryEntity> memoryEntitySet = new HashSet<>();

        // CollectionUtils.isNotEmpty covers both a null and an empty view list, so neither case
        // throws.
        if (CollectionUtils.isNotEmpty(memoryViews))
            for (MemoryView memoryView : memoryViews) {
                MemoryEntity memoryEntity = new MemoryEntity();
                memoryEntity.setBankLabel(memoryView.getBankLabel());
                // Integer.parseInt throws NumberFormatException on a non-numeric or null speed.
                // Nothing here catches it, so it ends the whole inventory through
                // inventoryServer's rethrow.
                memoryEntity.setCurrentOperatingSpeed(Integer.parseInt(memoryView.getCurrentOperatingSpeed()));
                memoryEntity.setFqdd(memoryView.getfQDD());
                memoryEntity.setInstanceID(memoryView.getInstanceID());
                // Each date is parsed separately. A ParseException only logs a warning and leaves
                // that date unset, so one bad date does not drop the module.
                try {
                    memoryEntity.setLastSystemInventoryTime(memoryView.getLastSystemInventoryTimeAsDate());
                } catch (ParseException pe) {
                    _logger.warn("Error parsing lastSystemInventoryTimeAsDate for " + memoryEntity.getInstanceID());
                }

                try {
                    memoryEntity.setLastUpdateTime(memoryView.getLastUpdateTimeAsDate());
                } catch (ParseException pe) {
                    _logger.warn("Error parsing lastUpdateTimeAsDate for " + memoryEntity.getInstanceID());
                }

                try {
                    memoryEntity.setManufactureDate(memoryView.getManufactureDateAsDate());
                } catch (ParseException pe) {
                    _logger.warn("Error parsing manufacturerDateAsDate for " + memoryEntity.getInstanceID());
                }

                memoryEntity.setManufacturer(memoryView.getManufacturer());
                memoryEntity.setMemoryType(memoryView.getMemoryTypeAsReadable());
                memoryEntity.setModel(memoryView.getModel());
                memoryEntity.setPartNumber(memoryView.getPartNumber());
                memoryEntity.setPrimaryStatus(memoryView.getPrimaryStatusAsReadable());
                memoryEntity.setRank(memoryView.getRank());
                memoryEntity.setRemainingRatedWriteEndurance(memoryView.getRemainingRatedWriteEndurance());
                memoryEntity.setSerialNumber(memoryView.getSerialNumber());
                memoryEntity.setServer_ref(serverInventoryEntity.getRefId());
                memoryEntity.setSize(memoryView.getSizeAsInt());
                memoryEntity.setSpeed(memoryView.getSpeedAsInt());
                // Memory technology is written only when non-blank; otherwise the entity keeps its
                // default.
                if (StringUtils.isNotBlank(memoryView.getMemoryTechnology()))
                    memoryEntity.setMemoryTechnology(memoryView.getMemoryTechnology());
                memoryEntitySet.add(memoryEntity);
            }
        serverInventoryEntity.setMemoryList(memoryEntitySet);
    }

    /**
     * Builds one entity per CPU view, then reconciles against the given set in three passes. It
     * clears every present flag, marks stored entries whose FQDD matches a new entry (ignoring
     * case) and copies their id to it, and deletes the rest through deviceDao. A null or empty
     * view list returns at once, leaving the processor list and stored rows untouched.
     */
    private void FillProcessorList(ServerInventoryEntity server, Set<ProcessorEntity> processorListFromDB,
                                   List<CPUView> cpuView) {
        if ((cpuView == null)||(cpuView.size()==0))
            return;
        Set<ProcessorEntity> currentProcessorList;
        currentProcessorList = new HashSet<ProcessorEntity>();

        int i = 0;
        for (i = 0; i < cpuView.size(); i++) {
            _logger.info("Processing CPU record:" + cpuView.get(i).getfQDD());
            // add the processor record to the list
            ProcessorEntity currentProc = new ProcessorEntity();

            //Populate the fields
            currentProc.setFqdd(cpuView.get(i).getfQDD());
            currentProc.setModel(cpuView.get(i).getModel());
            currentProc.setManufacturer(cpuView.get(i).getManufacturer());
            // Core counts and clock speeds are parsed with Integer.parseInt. A non-numeric or null
            // value throws NumberFormatException and aborts the inventory.
            currentProc.setCores(Integer.parseInt(cpuView.get(i).getNumberOfProcessorCores()));
            currentProc.setEnabledCores(Integer.parseInt(cpuView.get(i).getNumberOfEnabledCores()));
            currentProc.setCurrentClockSpeed(Integer.parseInt(cpuView.get(i).getCurrentClockSpeed()));
            currentProc.setMaxClockSpeed(Integer.parseInt(cpuView.get(i).getMaxClockSpeed()));

            // Each processor is linked to the server through its refId, not its object reference.
            currentProc.setServer_ref(server.getRefId());

            currentProcessorList.add(currentProc);
        }

        // Clearing all flags first matters. Without it, a flag left true from an earlier use of
        // the same entity would stop a vanished processor from being deleted.
        if (processorListFromDB != null) {
            //Mark all the processors currently recorded in DB as NOT present
            for (ProcessorEntity current : processorListFromDB) {
                current.setbPresent(false);
            }

            for (ProcessorEntity current : processorListFromDB) {
                //Now look for this in the current list
                for (ProcessorEntity currentProc : currentProcessorList) {
                    //If found here, then set its id as well
                    if (currentProc.getFqdd().compareToIgnoreCase(current.getFqdd()) == 0) {
                        _logger.info("Processor:" + current.getFqdd() + " already exists in DB.");
                        current.setbPresent(true);
                        currentProc.setId(current.getId());
                        break;
                    }
                }
            }

            //Now go and mark for deletion all records that have bPresent set to false
            for (ProcessorEntity current : processorListFromDB) {
                if (!current.isbPresent()) {
                    _logger.info("Removing Processor record " + current.getId());
                    deviceDao.deleteProcessorInventory(current.getId());
                }
            }
        }

        //Set the updated list in the server
        server.setProcessorList(currentProcessorList);
    }

    /**
     * Turns each NVMe extender into a minimal ControllerView appended to controllerList, working
     * from the FQDD split on dots. The product name is part 0 joined to part 2, and the PCI slot
     * is part 2 parsed as an int. Example: "PCIeExtender.Slot.3" gives product "PCIeExtender3" and
     * slot 3. An FQDD with fewer than three dot parts, or a non-numeric third part, throws and
     * ends the inventory. Driver, firmware and cache fields are not set here.
     */
    private void fillPCIeSSDExtender(List<PCIeSSDExtenderView> controllerNVMeList, List<ControllerView> controllerList) {
        if (controllerNVMeList != null && controllerNVMeList.size() > 0) {
            for (PCIeSSDExtenderView controllerNVMe : controllerNVMeList) {

                ControllerView cv = new ControllerView();

                cv.setInstanceID(controllerNVMe.getInstanceID());
                cv.setDeviceDescription(controllerNVMe.getDeviceDescription());
                cv.setFQDD(controllerNVMe.getFQDD());
                String[] fqddParts = controllerNVMe.getFQDD().split("\\.");

                cv.setProductName(fqddParts[0].concat(fqddParts[2]));

                cv.setPCISlot(Integer.parseInt(fqddParts[2]));      // PCISlot is taken from the FQDD

                controllerList.add(cv);
            }
        }
    }

    /**
     * Adds one dummy ControllerView for each distinct second FQDD part among NVMe disks whose FQDD
     * has exactly two colon parts. This gives direct-attached NVMe disks a controller to sit
     * under. Example: "Disk.Bay.5:Enclosure.Internal.0-1" adds a controller with FQDD and product
     * name "Enclosure.Internal.0-1". The returned set of those names tells fillControllers which
     * controllers are dummies.
     */
    private Set<String> fillDummyControllerForDirectAttachedPhysicalDisk(List<PhysicalDiskView> pdView,
                                                                        List<ControllerView> controllerList) {
        Set<String> fQDDSet = new HashSet<>();
        if (pdView != null && pdView.size() > 0) {
            for (PhysicalDiskView pd : pdView) {
                // A null protocol skips the disk before its FQDD is split. Only protocols
                // containing "NVMe" lead to a dummy controller.
                if (pd.getDeviceProtocol() == null) continue;   // if protocol isn't set, not a NVMe, skip
                String[] fqddParts = pd.getfQDD().split(":");
                if ((fqddParts.length == 2) && pd.getDeviceProtocol().contains("NVMe")) {
                    // Set.add returns false for a repeated name, so several disks behind the same
                    // part create only one dummy controller.
                    if (fQDDSet.add(fqddParts[1])) {    // add dummy controller for direct attached NVMe disk to fqddSet
                        ControllerView cv = new ControllerView();
                        cv.setFQDD(fqddParts[1]);
                        cv.setProductName(fqddParts[1]);
                        controllerList.add(cv);
                    }
                }
            }
        }
        return fQDDSet;
    }

    /**
     * Rebuilds the server's controller set from the views. It indexes enclosures by FQDD prefix,
     * links each physical disk's enclosure to its controller, and groups NVMe backplanes by
     * controller FQDD. Then, for each controller view, it creates a ControllerEntity holding its
     * enclosures, the physical disks whose last FQDD part names it, and the virtual disks whose
     * FQDD contains ":" plus its FQDD. A null controllers list leaves the set cleared and empty.
     */
    private void fillControllers(ServerInventoryEntity server,
                                 List<ControllerView> controllers,
                                 List<EnclosureView> enclosures,
                                 List<PCIeSSDBackPlaneView> enclosureNVMeList,
                                 List<PhysicalDiskView> pdisks,
                                 List<VirtualDiskView> vdisks,
                                 Set<String> dummyControllers) {
        // Clearing first makes the set hold exactly the controllers of this run. Entities added by
        // an earlier call on the same server are dropped.
        server.getControllers().clear();

        Map<String, Set<EnclosureView>> controllerToEnclosure = new HashMap<>();
        Map<String, Set<PCIeSSDBackPlaneView>> controllerToNVMeEnclosure = new HashMap<>();
        Map<String, EnclosureView> enclosureMap = new HashMap<>();
        if (controllers != null) {
            // Collect all the enclosures into a map, and organize them by their FQDD.
            // Their FQDD will be part of the physical disk, physical disk to match the enclosure.
            if (enclosures != null) {
                // Enclosures are keyed by the part before the first colon, the form that appears
                // inside disk FQDDs. For example, "Enclosure.Internal.0-1:RAID.Integrated.1-1" is
                // stored under "Enclosure.Internal.0-1". A later enclosure with the same prefix
                // replaces the earlier one.
                for (EnclosureView view : enclosures) {
                    String fqdd = view.getfQDD();
                    String[] fqddParts = fqdd.split(":");
                    enclosureMap.put(fqddParts[0], view);
                }
            }

            // Go through the physical disks and map the enclosures they are in
            // to their controllers.
            if (pdisks != null) {
                for (PhysicalDiskView pd : pdisks) {
                    if (pd.getfQDD() == null) continue;
                    // With three parts, the enclosure is the middle part and the controller the
                    // last: "Disk.Bay.14:Enclosure.Internal.0-1:AHCI.Embedded.1-1" gives
                    // "Enclosure.Internal.0-1" and "AHCI.Embedded.1-1". With two parts, a known
                    // enclosure in the second part becomes the enclosure, and also the controller
                    // only if it is a dummy; an unknown second part is the controller. Other
                    // lengths leave both names empty.
                    String[] pdFqddParts = pd.getfQDD().split(":");
                    String enclosureName = "";
                    String controllerName = "";
                    // e.g. "Disk.Bay.14:Enclosure.Internal.0-1:AHCI.Embedded.1-1" where
                    // "14" is the slot number.  We don't use it here, however.
                    if (pdFqddParts.length == 3) {
                        enclosureName = pdFqddParts[1];
                        controllerName = pdFqddParts[2];
                    } else if (pdFqddParts.length == 2) {
                        // look for an enclosure match.
                        if (enclosureMap.get(pdFqddParts[1]) != null) {
                            enclosureName = pdFqddParts[1];

                            // we're dealing with an enclosure for this.
                            // Check against the list of controllers that we found
                            // for artificial mapping.
                            if (dummyControllers.contains(enclosureName)) controllerName = enclosureName;
                        } else {
                            controllerName = pdFqddParts[1];
                        }
                    }
                    // An entry for the controller name is created even when no enclosure is found.
                    // Because the value is a set, an enclosure reached through several disks is
                    // stored once.
                    if (controllerName != null) {
                        controllerToEnclosure.computeIfAbsent(controllerName,
                                                              c -> new HashSet<>());
                        if (enclosureMap.get(enclosureName) != null) {
                            controllerToEnclosure.get(controllerName).add(enclosureMap.get(enclosureName));
                        }
                    }
                }
            }

            // Backplanes whose FQDD has a colon are grouped under the part after the first colon,
            // which is looked up against each controller's FQDD below, for example an extender
            // controller from fillPCIeSSDExtender. Backplanes without a colon form their own group
            // keyed by the full FQDD, so they attach only to a controller with that exact FQDD.
            if (CollectionUtils.isNotEmpty(enclosureNVMeList)) {
                for (PCIeSSDBackPlaneView view : enclosureNVMeList) {
                    String fqdd = view.getFQDD();
                    String[] fqddParts = fqdd.split(":");
                    if (fqddParts.length > 1) {
                        // Put the enclosure under the controller
                        String controllerFqdd = fqddParts[1];
                        controllerToNVMeEnclosure.computeIfAbsent(controllerFqdd, k -> new HashSet<>()).add(view);
                    } else {
                        // put it in its own controller group
                        controllerToNVMeEnclosure.computeIfAbsent(fqdd, k -> new HashSet<>()).add(view);
                    }
                }
            }

            /**
             * Now start adding all the disks and enclosures to each controller
             * that can be inferred from their configurations.
             */
            for (ControllerView controllerView : controllers) {


                // One entity is made per view, including the extender and dummy views appended
                // earlier. The entity links to the server, and its enclosures and disks link back
                // to it.
                ControllerEntity ce = new ControllerEntity();

                ce.setFqdd(controllerView.getFQDD());
                ce.setServer(server);

                ce.setProductName(controllerView.getProductName());
                ce.setDeviceDescription(controllerView.getDeviceDescription());
                ce.setFirmwareVersion(controllerView.getControllerFirmwareVersion());
                ce.setDriverVersion(controllerView.getDriverVersion());
                ce.setPciSlot(controllerView.getPCISlot());

                // The cache size is stored as a decimal string, and only when reported.
                if (controllerView.getCacheSizeInMB() != null) {
                    ce.setCacheSizeInMB(Long.toString(controllerView.getCacheSizeInMB()));
                }

                // Both map lookups use the exact controller FQDD, case-sensitive, while disk
                // matching below compares ignoring case.
                Set<EnclosureView> controllerEnclosures = controllerToEnclosure.get(controllerView.getFQDD());

                // add the enclosures mapped to this controller.
                if (controllerEnclosures != null) {
                    for (EnclosureView ev : controllerEnclosures) {
                        EnclosureEntity ee = new EnclosureEntity();
                        ee.setFqdd(ev.getfQDD());

                        ee.setProductName(ev.getProductName());
                        ee.setController(ce);
                        // A non-numeric or missing slot count logs an error and leaves the slot
                        // count unset. The enclosure is still attached.
                        try {
                            ee.setSlotCount(Integer.parseInt(ev.getSlotCount()));
                        } catch (NumberFormatException e) {
                            _logger.error("Slot count is not a number for enclosure "
                                            + ev.getfQDD() + ", server " + server.getManagementIP(), e);
                        }
                        ce.getEnclosures().add(ee);
                    }
                }

                Set<PCIeSSDBackPlaneView> nvmeEnclosures = controllerToNVMeEnclosure.get(controllerView.getFQDD());

                if (nvmeEnclosures != null) {
                    for (PCIeSSDBackPlaneView ev : nvmeEnclosures) {
                        EnclosureEntity ee = new EnclosureEntity();
                        ee.setFqdd(ev.getFQDD());
                        ee.setProductName(ev.getProductName());
                        ee.setController(ce);
                        // The backplane slot count and firmware version are copied directly,
                        // without parsing.
                        ee.setSlotCount(ev.getSlotCount());
                        ee.setFirmwareVersion(ev.getFirmwareVersion());
                        ce.getEnclosures().add(ee);
                    }
                }

                // map the physical disks whose FQDD ends with this controller
                int numDisks = 0;

                // Keyed by InstanceID and filled with every disk that has an FQDD, not only this
                // controller's, so virtual disks can resolve their physical disk ids. The map is
                // rebuilt for each controller.
                Map<String, PhysicalDiskView> physicalDiskViewMap = new HashMap<>();

                if (pdisks != null) {
                    for (PhysicalDiskView pd : pdisks) {
                        if (pd.getfQDD() == null) continue;
                        String[] pdFqddParts = pd.getfQDD().split(":");
                        // e.g. "Disk.Bay.14:Enclosure.Internal.0-1:AHCI.Embedded.1-1" where
                        // the last part is the controller.
                        if (pdFqddParts.length > 0)  {
                            // The controller is the last colon part, which covers both three-part
                            // and two-part FQDDs. It is compared with the entity's FQDD ignoring
                            // case.
                            String controllerName = pdFqddParts[pdFqddParts.length - 1];

                            if (controllerName.equalsIgnoreCase(ce.getFqdd())) {
                                PhysicalDiskEntity pdEntity = new PhysicalDiskEntity();
                                pdEntity.setFqdd(pd.getfQDD());

                                pdEntity.setDeviceDescription(pd.getDeviceDescription());
                                if (CollectionUtils.isNotEmpty(pd.getSupportedEncryptionTypes())) {
                                    pdEntity.setSupportedEncryptionTypes(StringUtils.join(pd.getSupportedEncryptionTypes(), ","));
                                }
                                pdEntity.setController(ce);
                                // A disk whose protocol contains "NVMe" gets the NVMe media type,
                                // whatever media type was reported.
                                if(pd.getDeviceProtocol()!= null && pd.getDeviceProtocol().contains("NVMe")) pdEntity.setMediaType(PhysicalDiskView.NVMe);
                                else pdEntity.setMediaType(pd.getMediaType());
                                pdEntity.setSizeInBytes(pd.getSizeInBytes());
                                // Without a reported slot, the slot is parsed from the FQDD
                                // through diskSlotPattern, giving "0" when the FQDD does not
                                // match.
                                if (pd.getSlot() != null) {
                                    pdEntity.setSlot(pd.getSlot());
                                } else {
                                    pdEntity.setSlot(inferSlotFromFqdd(pd.getfQDD()));
                                }
                                //an empty hotSpareStatus defaults to "0"
                                if(pd.getHotSpareStatus().isEmpty())
                                    pdEntity.setHotSpareStatus("0");
                                else pdEntity.setHotSpareStatus(pd.getHotSpareStatus());
                                //raidStatus is taken from the state when it is set
                                if (pd.getState() != null) {
                                    // When a state is present, it is parsed as an integer raid
                                    // status and also stored as the state string; a non-numeric
                                    // state throws NumberFormatException. Otherwise the reported
                                    // raid status is used.
                                    pdEntity.setRaidStatus(Integer.parseInt(pd.getState()));
                                } else {
                                    pdEntity.setRaidStatus(pd.getRaidStatus());
                                }

                                pdEntity.setSecurityState(pd.getSecurityState());

                                pdEntity.setBusProtocol(pd.getBusProtocol());
                                pdEntity.setDeviceSerial(pd.getSerialNumber());
                                pdEntity.setManufacturer(pd.getManufacturer());
                                pdEntity.setRollUpStatus(pd.getRollUpStatus());
                                pdEntity.setState(pd.getState());
                                if(pd.getRemainingRatedWriteEndurance() != null)
                                    pdEntity.setRemainingRatedWriteEndurance(pd.getRemainingRatedWriteEndurance());
                                if(pd.getPredictiveFailureState() != null)
                                    pdEntity.setPredictiveFailureState(pd.getPredictiveFailureState());
                                pdEntity.setModel(pd.getModel());
                                // A disk is attached when the controller has no enclosures, is a
                                // dummy, or has an enclosure named in the disk's FQDD. Otherwise
                                // the disk is dropped, diskIsEnclosed logs an error, and numDisks
                                // is not increased. Example: an enclosure
                                // "Enclosure.Internal.0-1:RAID.Integrated.1-1" accepts
                                // "Disk.Bay.3:Enclosure.Internal.0-1:RAID.Integrated.1-1".
                                if (CollectionUtils.isEmpty(ce.getEnclosures())
                                                || dummyControllers.contains(controllerName)
                                                || diskIsEnclosed(pd.getfQDD(), ce.getEnclosures())) {
                                    ce.getPhysicalDisks().add(pdEntity);
                                    ++numDisks;
                                }
                            }
                        }
                        physicalDiskViewMap.put(pd.getInstanceID(), pd);
                    }
                }

                if (vdisks != null) {
                    for (VirtualDiskView vd : vdisks) {
                        // Virtual disks match by substring: the FQDD must contain a colon followed
                        // by the controller FQDD, as in "Disk.Virtual.0:RAID.Integrated.1-1". This
                        // comparison is case-sensitive.
                        if (vd.getfQDD().contains(":" + ce.getFqdd())) {
                            VirtualDiskEntity vdEntity = new VirtualDiskEntity();
                            // A random UUID is assigned now, so each DiskMappingEntity can
                            // reference the virtual disk id before anything is saved.
                            vdEntity.setId(UUID.randomUUID().toString());
                            vdEntity.setFqdd(vd.getfQDD());
                            vdEntity.setName(vd.getName());
                            vdEntity.setController(ce);
                            vdEntity.setDiskSizeInBytes(vd.getSizeInBytes());
                            vdEntity.setMediaType(vd.getMediaType());
                            vdEntity.setRaidType(vd.getRaidTypes());
                            vdEntity.setRaidStatus(vd.getRaidStatus());
                            vdEntity.setRollUpStatus(vd.getRollUpStatus());
                            vdEntity.setReadCachePolicy(vd.getReadCachePolicy());
                            vdEntity.setWriteCachePolicy(vd.getWriteCachePolicy());
                            // One mapping is made per listed physical disk id. When the id is not
                            // among this run's physical disks, the mapping keeps only the virtual
                            // disk side.
                            for (String pdID:vd.getPhysicalDiskIDs()) {
                                DiskMappingEntity diskMap = new DiskMappingEntity();
                                diskMap.setVirtualDiskId(vdEntity.getId());
                                diskMap.setVirtualDiskFQDD(vdEntity.getFqdd());
                                PhysicalDiskView pd = physicalDiskViewMap.get(pdID);
                                if (pd!=null)
                                    diskMap.setPhysicalDiskFQDD(pd.getfQDD());
                                vdEntity.getPhysicalDisks().add(diskMap);
                            }
                            ce.getVirtualDisks().add(vdEntity);
                        }
                    }
                }

                // numDisks counts only the disks actually attached above, not every disk that
                // named this controller.
                ce.setNumPhysDisks(numDisks);

                server.getControllers().add(ce);
            }
        }
    }

    /**
     * Works like fillMemoryList. Every sensor in the given set is deleted by id, then a fresh set
     * is built from the enumeration with no ids carried over. A null enumeration yields an empty
     * set, and each entity links to the server through its refId.
     */
    private void fillIDracDCIMSensors(ServerInventoryEntity server,
            Set<IDracDCIMSensorEntity> iDracDCIMSensorEntitySetFromDB,
            List<IDracDCIMSensor> iDracDCIMSensors) {

        for (IDracDCIMSensorEntity iDracDCIMSensorEntity : iDracDCIMSensorEntitySetFromDB) {
            _logger.info("Removing iDRAC Sensor record "+iDracDCIMSensorEntity.getId());
            deviceDao.deleteDCIMSensorInventory(iDracDCIMSensorEntity.getId());
        }

        Set<IDracDCIMSensorEntity> iDracDCIMSensorSet = new HashSet<>();

        if (iDracDCIMSensors != null)
            for (IDracDCIMSensor sensor : iDracDCIMSensors) {
                IDracDCIMSensorEntity sensorEntity = new IDracDCIMSensorEntity();
                sensorEntity.setCreationClassName(sensor.getCreationClassName());
                sensorEntity.setCurrentState(sensor.getCurrentState());
                sensorEntity.setDeviceId(sensor.getDeviceId());
                sensorEntity.setElementName(sensor.getElementName());
                // A missing enabled state is stored as "0" rather than left null.
                if(sensor.getEnabledState()==null) {
                	sensorEntity.setEnabledState("0");
                } 
                else {	
                	sensorEntity.setEnabledState(sensor.getEnabledState());
                }
                sensorEntity.setHealthState(sensor.getHealthState());
                sensorEntity.setOperationalStatus(sensor.getOperationalStatus());
                sensorEntity.setOtherSensorTypeDescription(sensor.getOtherSensorTypeDescription());
                List<String> states = sensor.getPossibleStates();
                String possibleStates= "";
                // The possible states are joined with commas, e.g. ["A","B"] becomes "A,B". A null
                // or empty list stores "".
                if (states != null && !states.isEmpty()) {
                    possibleStates = StringUtils.join(states, ",");
                }
                sensorEntity.setPossibleStates(possibleStates);
                sensorEntity.setPrimaryStatus(sensor.getPrimaryStatus());
                sensorEntity.setRequestedState(sensor.getRequestedState());
                sensorEntity.setSensorType(sensor.getSensorType());
                sensorEntity.setSystemCreationClassName(sensor.getSystemCreationClassName());
                sensorEntity.setSystemName(sensor.getSystemName());
                sensorEntity.setServer_ref(server.getRefId());
                iDracDCIMSensorSet.add(sensorEntity);
            }

        //Set the updated list in the server
        server.setiDracDCIMSensors(iDracDCIMSensorSet);
    }

    /**
     * Returns the diskSlotPattern capture, or "0". matches() requires the whole FQDD to fit the
     * pattern, and case is ignored, so "disk.bay.7:X" gives "7".
     */
    private String inferSlotFromFqdd(String fqdd) {
        Matcher matcher = diskSlotPattern.matcher(fqdd);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return "0";
    }

    /**
     * Returns true when the disk FQDD contains a colon followed by the part before the first colon
     * of any enclosure FQDD. Example: enclosure "Enclosure.Internal.0-1:RAID.Integrated.1-1"
     * matches disk "Disk.Bay.2:Enclosure.Internal.0-1:RAID.Integrated.1-1". An empty set logs and
     * returns false, but fillControllers never calls it with one, because its empty-enclosure test
     * short-circuits first.
     */
    private boolean diskIsEnclosed(String diskFQDD, Set<EnclosureEntity> enclosures) {
        for (EnclosureEntity enclosureEntity : enclosures) {
            String[] eParts = enclosureEntity.getFqdd().split(":");
            if ((eParts.length > 0) && diskFQDD.contains(":" + eParts[0])) return true;
        }
        _logger.error("No suitable enclosure for a Physical disk: " + diskFQDD);
        return false;
    }

    /**
     *
     * @param biosString  ATTENTION!!! Passing server.getBios(), NOT server.toString()
     * @param fqdd  ID of the controller, e.g. RAID.Integrated.1-1, RAID.Slot.2-1
     * @return  true if controller is enabled in BIOS, otherwise false
     * @throws IOException
     */
    public boolean isRaidControllerEnabled(String biosString, String fqdd) throws IOException {
        // The groups are found by backtracking. "RAID.Slot.3-1" gives type "Slot" and index "3",
        // and "RAID.Integrated.1-1" gives type "Integrated" and index "1". find() also accepts the
        // pattern inside a longer FQDD. The dot after "RAID" is a regex wildcard.
        Pattern pattern = Pattern.compile("RAID.(\\S+)\\.(\\S+)-(\\d+)");
        Matcher matcher = pattern.matcher(fqdd);

        // FQDDs without this shape count as enabled, so firmware for other components stays
        // updateable.
        if (!matcher.find()) {
            // It's not RAID.(Integrated|Slot).num-1" format, return true by default.
            return true;
        }

        //  e.g. RAID.Slot.3-1
        String fqdd_raid_substr = matcher.group(0);
        String raidType = matcher.group(1);
        String raidIndex = matcher.group(2);

        // The type becomes the BIOS attribute name: Integrated gives "IntegratedRaid", and Slot
        // with index 3 gives "Slot3". Any other type leaves targetName null, and the method then
        // returns true.
        String targetName = null;
        if (raidType != null && raidIndex != null) {
            switch (raidType) {
                case "Integrated":
                    targetName = "IntegratedRaid";
                    break;
                case "Slot":
                    targetName = "Slot" + raidIndex;
                    break;
                default:
                    _logger.warn("Unrecognized RAID type: " + raidType);
            }
        }

        if (targetName == null) {
            _logger.warn("Unrecognized RAID format from fqdd: " + fqdd_raid_substr);
            return true;
        }

        // The BIOS string is the JSON array written by fillBIOS. Each element is read as a map,
        // and only its "attributeName" and "currentValue" keys are used. A blank string, or no
        // attribute with the target name, means enabled. Malformed JSON throws IOException, which
        // FillFirmwareList catches.
        if (StringUtils.isNotBlank(biosString)) {
            ObjectMapper mapper = new ObjectMapper();
            List<Map> biosList = mapper.readValue(biosString, List.class);

            for (Map biosEntry : biosList) {
                String attributeName = (String) biosEntry.get("attributeName");

                if (StringUtils.isNotEmpty(attributeName) && attributeName.equals(targetName)){
                    String curValue = (String) biosEntry.get("currentValue");
                    // Only the exact, case-sensitive string ["Enabled"] counts as enabled. Any
                    // other value, including null, returns false and logs a warning.
                    boolean retVal = "[\"Enabled\"]".equals(curValue);
                    if (!retVal) {
                        _logger.warn("Found disabled by BIOS RAID: " + fqdd + ", attributeName: " + attributeName);
                    }
                    return retVal;
                }
            }
        }

        return true;
    }

    /**
     * Transfer SoftwareIdentity from "inventory" instance into "firmwareInventoryFromDB" instance and attach
     * it to the server.
     *
     * @param server                    - Server instance;
     * @param firmwareInventoryFromDB   - set of firmware entities from DB;
     * @param softwareIdentity          - list of identities retrieved from web request. Can be empty.
     */
    private void FillFirmwareList(ServerInventoryEntity server,
                                  Set<FirmwareInventoryEntity> firmwareInventoryFromDB,
                                  List<DCIMSoftwareIdentityType> softwareIdentity) {
        // Only identities whose status equals "Installed", ignoring case, are kept; others are
        // skipped. Reconciliation uses the same three passes as FillProcessorList but copies
        // firmwareId. A null or empty list returns at once, leaving the firmware list and stored
        // rows untouched.
        if ((softwareIdentity == null)||(softwareIdentity.size()==0))
            return;
        Set<FirmwareInventoryEntity> currentFirmwareInventory;
        currentFirmwareInventory = new HashSet<FirmwareInventoryEntity>();

        int i = 0;
        for (i = 0; i < softwareIdentity.size(); i++) {
            //if Software identity does not have Installed as the status, ignore this record
            if (softwareIdentity.get(i).getStatus().getValue().compareToIgnoreCase("Installed") == 0) {
                _logger.info("Processing software Identity record:" + softwareIdentity.get(i).getInstanceID().getValue());
                // add the firmware record to the list
                FirmwareInventoryEntity fw = new FirmwareInventoryEntity();
                //Populate the fields
                fw.setFqdd(softwareIdentity.get(i).getInstanceID().getValue());
                fw.setName(softwareIdentity.get(i).getElementName().getValue());
                fw.setVersion(softwareIdentity.get(i).getVersionString().getValue());
                // Updateable defaults to true when the flag is absent. A true value is then
                // downgraded when isRaidControllerEnabled finds the RAID controller disabled in
                // BIOS. A BIOS parse failure is logged and leaves the device updateable.
                if (softwareIdentity.get(i).getUpdateable()!=null)
                    fw.setUpdateable(softwareIdentity.get(i).getUpdateable().isValue());
                else
                    fw.setUpdateable(true);
                //if devices is "updatable", we should more specifically check if it is enabled in BIOS
                //before making it really updatable.
                if (fw.isUpdateable()) {
                    String biosString = server.getBios();
                    try {
                        if (!isRaidControllerEnabled(biosString, fw.getFqdd())) fw.setUpdateable(false);
                    } catch (IOException e) {
                        _logger.info("Failed to parse bios string for " + server, e);
                    }
                }
                // The optional ids and component type are copied only when present; otherwise the
                // entity defaults stay.
                if (softwareIdentity.get(i).getComponentID()!=null)
                    fw.setComponentID(softwareIdentity.get(i).getComponentID().getValue());
                if (softwareIdentity.get(i).getDeviceID()!=null)
                    fw.setDeviceID(softwareIdentity.get(i).getDeviceID().getValue());
                if (softwareIdentity.get(i).getSubDeviceID()!=null)
                fw.setSubdeviceID(softwareIdentity.get(i).getSubDeviceID().getValue());
                if (softwareIdentity.get(i).getVendorID()!=null)
                fw.setVendorID(softwareIdentity.get(i).getVendorID().getValue());
                if (softwareIdentity.get(i).getSubVendorID()!=null)
                fw.setSubvendorID(softwareIdentity.get(i).getSubVendorID().getValue());
                if (softwareIdentity.get(i).getComponentType()!=null)
                fw.setComponentType(softwareIdentity.get(i).getComponentType().getValue());
                // The timestamp has the form yyyy-MM-ddTHH:mm:ssZ. Replacing T with a space fits
                // the pattern, and SimpleDateFormat.parse stops after the seconds, so the trailing
                // Z is ignored and the time is read in the JVM default time zone. A new formatter
                // is built per record. Any failure leaves lastUpdateTime unset.
                if (softwareIdentity.get(i).getInstallationDate()!=null) {
                    try {
                        //"2014-11-03T21:48:44Z"
                        String installDate = softwareIdentity.get(i).getInstallationDate().getValue();

                        //Replace the 'T' so the date matches the "yyyy-MM-dd HH:mm:ss" format
                        installDate = installDate.replace('T', ' ');
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date convertedDate = dateFormat.parse(installDate);
                        fw.setLastUpdateTime(convertedDate);
                    } catch (Exception e) {
                        //an unparseable installation date is ignored
                    }
                }
                // deviceRef links the firmware record to the server's refId.
                fw.setDeviceRef(server.getRefId());
                currentFirmwareInventory.add(fw);
            }
        }

        // A stored record counts as present when some new record has the same FQDD, ignoring case,
        // and that new record takes its firmwareId. Unmatched stored records are deleted by
        // firmwareId.
        if (firmwareInventoryFromDB != null) {
            //Mark all the firmware records currently recorded in DB as NOT present
            for (FirmwareInventoryEntity current : firmwareInventoryFromDB) {
                current.setbPresent(false);
            }

            for (FirmwareInventoryEntity current : firmwareInventoryFromDB) {
                //Now look for this in the current list
                for (FirmwareInventoryEntity currentFirm: currentFirmwareInventory) {
                    //If found here, then set its id as well
                    if (currentFirm.getFqdd().compareToIgnoreCase(current.getFqdd())==0) {
                        _logger.info("FW:"+current.getFqdd()+" already exists in DB.");
                        current.setbPresent(true);
                        currentFirm.setFirmwareId(current.getFirmwareId());
                        break;
                    }
                }
            }

            //Now go and mark for deletion all records that have bPresent set to false
            for (FirmwareInventoryEntity current : firmwareInventoryFromDB) {
                if (!current.isbPresent()) {
                    _logger.info("Removing firmware inventory record "+current.getFirmwareId());
                    deviceDao.deleteFirmwareInventory(current.getFirmwareId());
                }
            }
        }
        //Set the updated list in the server
        server.setFirmwareList(currentFirmwareInventory);
    }
    //dnsRacName
    /**
     * Helper to extract dnsRacName from idracCardStringView into device object.
     *
     * @param device                - Server instance
     * @param idracStringView       - List of parsed string view.
     */
    public void setIDRACDNSName(ServerInventoryEntity device, List<IDRACCardStringView> idracStringView) {

        // Scans in list order for the DNSRacName instance id, compared ignoring case, and takes
        // the first non-blank value. A blank value lets scanning continue. When no value is found,
        // idracName is left as it was.
        if (idracStringView != null && idracStringView.size() > 0) {
            for (int i = 0; i < idracStringView.size(); i++) {
                IDRACCardStringView idracCardStringView = idracStringView.get(i);
                if (idracCardStringView != null && idracCardStringView.getInstanceID() != null)
                if (idracCardStringView.getInstanceID().compareToIgnoreCase("iDRAC.Embedded.1#NIC.1#DNSRacName") == 0) {
                    if (StringUtils.isNotBlank(idracCardStringView.getCurrentValue())) {
                        // got the value
                        device.setIdracName(idracCardStringView.getCurrentValue());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Collects values in list order from entries whose instance id names an IPv4 address or
     * netmask, current or configured, ignoring case and skipping blank values. It returns as soon
     * as it holds two. The list may hold fewer values, and a null or empty input returns an empty
     * list, never null.
     */
    private List<String> getServerIPAndNetmask(List<IDRACCardStringView> idracStringView) {

        List<String>  ipAndNetmaskList = new ArrayList<>();
        if (idracStringView != null && idracStringView.size() > 0) {
            for (int i = 0; i < idracStringView.size(); i++) {
                IDRACCardStringView idracCardStringView = idracStringView.get(i);

                if (idracCardStringView != null && idracCardStringView.getInstanceID() != null)
                if (idracCardStringView.getInstanceID().compareToIgnoreCase("iDRAC.Embedded.1#CurrentIPv4.1#Address") == 0
                                || idracCardStringView.getInstanceID().compareToIgnoreCase("iDRAC.Embedded.1#IPv4.1#Address") == 0) {
                    if (StringUtils.isNotBlank(idracCardStringView.getCurrentValue())) {
                        // got the value
                        ipAndNetmaskList.add(idracCardStringView.getCurrentValue());
                    }
                }

                if (idracCardStringView != null && idracCardStringView.getInstanceID() != null)
                if (idracCardStringView.getInstanceID().compareToIgnoreCase("iDRAC.Embedded.1#CurrentIPv4.1#Netmask") == 0
                                || idracCardStringView.getInstanceID().compareToIgnoreCase("iDRAC.Embedded.1#IPv4.1#Netmask") == 0) {
                    if (StringUtils.isNotBlank(idracCardStringView.getCurrentValue())) {
                        // got the value
                        ipAndNetmaskList.add(idracCardStringView.getCurrentValue());
                    }
                }

                // Returning at two means any further matching entries are ignored.
                if (ipAndNetmaskList.size() == 2)
                    return ipAndNetmaskList;
            }
            return ipAndNetmaskList;
        }
        else {
            return ipAndNetmaskList;
        }
    }
    /**
     * Wraps the IP and netmask pair in a one-entry UpdateExportsList and passes it to
     * ASMCommonsUtils.updateExportsFile. Any exception from that call is not caught here and
     * reaches inventoryServer.
     */
    private void modifyExportsFile(String serverIP, String serverNetMask) {
        List<UpdateExports> updateExportsList = new ArrayList<>();
        updateExportsList.add(new UpdateExports(serverIP,serverNetMask));
        UpdateExportsList updateExportsObj = new UpdateExportsList();
        updateExportsObj.setUpdateExportsList(updateExportsList);
        ASMCommonsUtils.updateExportsFile(updateExportsObj);
    }


    /**
     * Returns the value of the first entry whose instance id equals the OS-name id, ignoring case,
     * even if that value is blank or null. Returns null when nothing matches or the list is null
     * or empty.
     */
    private String getOperatingSystemName(List<IDRACCardStringView> idracOSName) {

        String OSName=null;
        if (idracOSName != null && idracOSName.size() > 0) {
            for (int i = 0; i < idracOSName.size(); i++) {
                IDRACCardStringView idracCardOSName = idracOSName.get(i);
                if (idracCardOSName != null && idracCardOSName.getInstanceID() != null
                                && idracCardOSName.getInstanceID().toString().compareToIgnoreCase("System.Embedded.1#ServerOS.1#OSName") == 0) {
                    OSName = idracCardOSName.getCurrentValue();
                    return OSName;
                }
            }
            return OSName;
        }
        else
            return OSName;
    }


    /**
     * The same lookup as getOperatingSystemName, for the host-name instance id.
     */
    private String getHostName(List<IDRACCardStringView> idracOSName) {

        String hostName = null;
        if (idracOSName != null && idracOSName.size()>0) {
            for (int i = 0; i < idracOSName.size(); i++) {
                IDRACCardStringView idracCardOSName = idracOSName.get(i);
                if (idracCardOSName != null && idracCardOSName.getInstanceID() != null
                                && idracCardOSName.getInstanceID().toString().compareToIgnoreCase("System.Embedded.1#ServerOS.1#HostName") == 0) {
                    hostName = idracCardOSName.getCurrentValue();
                    return hostName;
                }
            }
            return hostName;
        }
        else return hostName;
    }


    /**
     * Unlike the OS and host name helpers, a blank MAC value is skipped and scanning continues, so
     * the first non-blank match wins. Returns null when there is none.
     */
    private String getMACAddress(List<IDRACCardStringView> idracStringView) {
        //Get MACAddress
        String MACAddress=null;
        if (idracStringView != null && idracStringView.size()>0) {
            for (int i = 0; i < idracStringView.size(); i++) {
                IDRACCardStringView idracCardStringView = idracStringView.get(i);
                if (idracCardStringView != null && idracCardStringView.getInstanceID() != null
                && idracCardStringView.getInstanceID().compareToIgnoreCase("iDRAC.Embedded.1#NIC.1#MACAddress") == 0){


                    if (StringUtils.isNotBlank(idracCardStringView.getCurrentValue()))
                    {
                        // got the value
                        MACAddress = idracCardStringView.getCurrentValue();
                        return MACAddress;
                    }

                }
            }
            return MACAddress;
        }
        else return MACAddress;
    }


    /**
     * With a null or empty list, the SD state becomes unknown and bios is left unwritten; a blank
     * bios makes isRaidControllerEnabled return true. Otherwise the InternalSdCard attribute sets
     * the SD state, and the whole list is serialized to JSON and stored as bios. A serialization
     * failure throws JsonProcessingException into inventoryServer.
     */
    private void fillBIOS(ServerInventoryEntity server, List<BIOSAttribute> biosAttribute)
                    throws JsonProcessingException {
        if (CollectionUtils.isEmpty(biosAttribute)) {
            _logger.info("ServerInventory: Internal SD Card property NOT FOUND for the IP: " + server.getManagementIP());
            server.setSdState(Server.SDCardState.SD_UNKNOWN);
            return;
        }
        //Store the internal SD card state
        for (BIOSAttribute biosAttr: biosAttribute) {
            if (biosAttr!=null) {
                if (biosAttr.getAttributeName() != null) {
                    // The attribute name is compared ignoring case. The value is compared ignoring
                    // case with ["On"] and ["Off"], and any other value gives SD_UNKNOWN. If no
                    // such attribute exists, the SD state is left unchanged.
                    if (biosAttr.getAttributeName().equalsIgnoreCase("InternalSdCard")) {
                        String sdState = biosAttr.getCurrentValue();
                        if(sdState.equalsIgnoreCase("[\"On\"]")) {
                                                server.setSdState(Server.SDCardState.SD_PRESENT);
                        } else if(sdState.equalsIgnoreCase("[\"Off\"]")) {
                                                server.setSdState(Server.SDCardState.SD_ABSENT);

                        } else {
                         server.setSdState(Server.SDCardState.SD_UNKNOWN);
                        }

                    }
                }
            }
        }
        ObjectMapper mapper = new ObjectMapper();
        // The stored JSON is what isRaidControllerEnabled parses later, reading attributeName and
        // currentValue from each element.
        String biosString = mapper.writeValueAsString(biosAttribute);
        server.setBios(biosString);
    }

    /**
     * Copies the model and asset tag only when non-blank, and the system id only when present. The
     * service tag is mandatory: a blank one throws DiscoveryException after the model is set and
     * before anything else.
     */
    private void populateInventorySummary(ServerInventoryEntity device,
                                          SystemView systemView) {
        if (StringUtils.isNotBlank(systemView.getModel()))
            device.setModel(systemView.getModel());

        if (StringUtils.isBlank(systemView.getServiceTag())) {
            _logger.error("No service tag for IP: " + device.getManagementIP());
            throw new DiscoveryException(ServerMessages.serviceTagNotFound(device.getManagementIP()));
        }

        device.setServiceTag(systemView.getServiceTag());

        if (StringUtils.isNotBlank(systemView.getAssetTag()))
            device.setAssetTag(systemView.getAssetTag());

        if (systemView.getSystemID() != null) {
            device.setDeviceId(Long.toString(systemView.getSystemID()));
        }

        // A null power state gives UNKNOWN, a value equal to PowerBootCmd.POWER_STATE_OFF gives
        // OFF, and every other value gives ON.
        if (systemView.getPowerState() == null) {
            device.setPowerState(PowerState.UNKNOWN.name());
        } else {
            if (systemView.getPowerState() == PowerBootCmd.POWER_STATE_OFF) {
                device.setPowerState(PowerState.OFF.name());
            } else {
                device.setPowerState(PowerState.ON.name());
            }
        }

        // Rollup OK, DEGRADED and ERROR map to GREEN, YELLOW and RED. Any other status, including
        // null, gives UNKNOWN.
        StatusType rollupStatus = systemView.getRollupStatus();
        if (rollupStatus == StatusType.OK)
            device.setHealth(HealthIndicators.GREEN.name());
        else if (rollupStatus == StatusType.DEGRADED)
            device.setHealth(HealthIndicators.YELLOW.name());
        else if (rollupStatus == StatusType.ERROR)
            device.setHealth(HealthIndicators.RED.name());
        else
            device.setHealth(HealthIndicators.UNKNOWN.name());

        // Memory is copied only when reported; otherwise the entity keeps its default.
        if (systemView.getSysMemTotalSize() != null) {
            device.setMemory(systemView.getSysMemTotalSize());
        }
    }

    /**
     * Stores the list size, which by this point includes the extender and dummy controller views
     * appended in inventoryServer. A null or empty list stores 0.
     */
    private void fillNumberOfControllers(ServerInventoryEntity server,
                                         List<ControllerView> controllerList) {

        int noOfControllers=0;
        if (controllerList!=null && !controllerList.isEmpty())
            noOfControllers=controllerList.size();

        server.setNoOfControllers(noOfControllers);
    }

    /**
     * Build the logical network interfaces from the NIC views and attach them to the inventory.
     *
     * @param serverFromDB              - Server instance from DB, can be null;
     * @param inventory                 - Server instance;
     * @param networkInterfaceListFromDB- set of logical network interfaces from DB;
     * @param nicView                   - list of NIC views retrieved from web request. Can be empty.
     */
    private void FillNetworkInterfaceList(ServerInventoryEntity serverFromDB,
                                          ServerInventoryEntity inventory,
                                          Set<LogicalNetworkInterfaceEntity> networkInterfaceListFromDB,
                                          List<DCIMNICViewType> nicView, List<DCIMNICStringType> nicStringView,
                                          List<DCIMNICIntegerType> nicIntegerView, List<DCIMNICEnumerationType> nicEnumerationView) {
        // Builds one interface per NIC view with FQDD, bandwidth, PCI ids, port id, vendor name,
        // network mode flags and identity records, read by FQDD from the string, integer and
        // enumeration lists. The result is reconciled against networkInterfaceListFromDB in the
        // same three passes as processors, with identity ids copied per type, and replaces the
        // inventory's interface list. A null or empty view list returns without touching the list
        // or stored rows.
        if ((nicView == null)||(nicView.size()==0))
            return;
        Set<LogicalNetworkInterfaceEntity> currentLogicalNics;
        currentLogicalNics = new HashSet<LogicalNetworkInterfaceEntity>();

        int i = 0;
        for (i = 0; i < nicView.size(); i++) {
            _logger.info("Processing nic Identity record:" + nicView.get(i).getInstanceID().getValue());
            // add the nic record to the list
            LogicalNetworkInterfaceEntity nic = new LogicalNetworkInterfaceEntity();
            //Populate the fields

                nic.setFqdd(nicView.get(i).getInstanceID().getValue());

            //Get the relative weight if it exists.
            nic.setRelativeBandwidthWeight(nicView.get(i).getMinBandwidth().getValue());
            // The maximum bandwidth is multiplied by 10 and divided by 100, so a reported 100 is
            // stored as 10.
            nic.setMaxBandwidth(nicView.get(i).getMaxBandwidth().getValue()*10/100);
            nic.setVendorId(nicView.get(i).getPCIVendorID() == null ? null : nicView.get(i).getPCIVendorID().getValue());
            // The product id comes from the PCI sub-device id. Both ids are null when the view
            // lacks them.
            nic.setProductId(nicView.get(i).getPCISubDeviceID() == null ? null : nicView.get(i).getPCISubDeviceID().getValue());

            String sFQDD = nic.getFqdd();
            // The port id is derived as in the FC pass, replacing everything after the last hyphen
            // with "1". For example, "NIC.Integrated.1-2-3" becomes "NIC.Integrated.1-2-1".
            int iPortIndex = sFQDD.lastIndexOf('-');

            if (iPortIndex>0)
            {
                String sPort = "-1";
                nic.setPortId(sFQDD.substring(0,iPortIndex)+sPort);
            }

            // Vendor keywords are tested in the same order as in the FC pass, and the last match
            // wins.
            if (nicView.get(i).getProductName()!=null) {
                if (nicView.get(i).getProductName().getValue()!=null) {
                    {
                        nic.setProductName(nicView.get(i).getProductName().getValue());
                        String sVendorName = "";
                        if (nic.getProductName().contains("Broadcom")) {
                            sVendorName="Broadcom";
                        }

                        if (nic.getProductName().contains("QLogic")) {
                            sVendorName="QLogic";
                        }

                        if (nic.getProductName().startsWith("I")) {
                            sVendorName="Intel";
                        }

                        if (nic.getProductName().contains("Mellanox")) {
                            sVendorName = "Mellanox";
                        }

                        if (sVendorName.length()>0)
                            nic.setVendorName(sVendorName);
                    }
                }
            }

            if ((nic.getVendorName()==null)||(nic.getVendorName().length()==0)) {
                if (nicView.get(i).getVendorName() != null)
                    nic.setVendorName(nicView.get(i).getVendorName().getValue());
            }

            String sLegacyBootProto = null;
            //Now lets try to get something to decipher the network mode from
            if (nicEnumerationView != null) {
                // The legacy boot protocol is "" when no matching entry exists. It is null only
                // when there is no enumeration list, which the check below turns into "".
                sLegacyBootProto = getNicEnumAttribute("LegacyBootProto", nicEnumerationView, nic);
            }

            if (sLegacyBootProto==null)
                sLegacyBootProto = "";

            // The mode is a bit set. LAN is set when any legacy boot protocol exists or the NIC
            // mode is 2. iSCSI is set when the protocol is "iSCSI" (ignoring case) or the iSCSI
            // offload mode is 2, and FCoE likewise. Example: protocol "iSCSI" with both offload
            // modes 0 gives LAN plus iSCSI.
            int iMode = 0;

            if (sLegacyBootProto.length()>0 || nicView.get(i).getNicMode().getValue()==2)
                iMode |= LogicalNetworkInterface.NetworkMode.LAN.value();

            if (sLegacyBootProto.compareToIgnoreCase("iSCSI")==0 || nicView.get(i).getIScsiOffloadMode().getValue()==2)
                iMode |= LogicalNetworkInterface.NetworkMode.ISCSI.value();

            if (sLegacyBootProto.compareToIgnoreCase("FCoE")==0 || nicView.get(i).getFCoEOffloadMode().getValue()==2)
                iMode |= LogicalNetworkInterface.NetworkMode.FCOE.value();

            nic.setNetworkMode(LogicalNetworkInterface.NetworkMode.valueOf(iMode));

            String sLANMACPermanent = "";
            String sLANMACVirtual = "";
            String sISCSIMACPermanent="";
            String sISCSIMACVirtual = "";
            String sFCOEMACPermanent="";
            String sFCOEMACVirtual="";
            String sWWPN = "";
            String sVirtWWPN = "";
            String sWWN = "";
            String sVirtWWN = "";
            String sIscsiInitiatorIpAddr = "";
            String sIscsiInitiatorName = "";
            String sIscsiTargetIpAddr = "";
            String sIscsiTargetName = "";
            String WWPNTarget="";
            String bootlun = "";

            // Each string lookup returns "" when the FQDD and attribute name have no match, so
            // these values are never null afterwards. With a null string list they stay "" and a
            // warning is logged.
            if (nicStringView !=null && nic!=null) {
                sLANMACPermanent = getNicStringAttribute("MacAddr", nicStringView, nic);
                sLANMACVirtual = getNicStringAttribute("VirtMacAddr", nicStringView, nic);
                sISCSIMACPermanent = getNicStringAttribute("IscsiMacAddr", nicStringView, nic);
                sISCSIMACVirtual = getNicStringAttribute("VirtIscsiMacAddr", nicStringView, nic);
                sFCOEMACPermanent = getNicStringAttribute("FIPMacAddr", nicStringView, nic);
                sFCOEMACVirtual = getNicStringAttribute("VirtFIPMacAddr", nicStringView, nic);
                sWWPN = getNicStringAttribute("WWPN", nicStringView, nic);
                sVirtWWPN = getNicStringAttribute("VirtWWPN", nicStringView, nic);
                sWWN = getNicStringAttribute("WWN", nicStringView, nic);
                sVirtWWN = getNicStringAttribute("VirtWWN", nicStringView, nic);
                sIscsiInitiatorIpAddr = getNicStringAttribute("IscsiInitiatorIpAddr", nicStringView, nic);
                sIscsiInitiatorName = getNicStringAttribute("IscsiInitiatorName", nicStringView, nic);
            } else {
                _logger.warn("nicStringView and/or fw is null");
            }

            if (sIscsiInitiatorIpAddr != null) {
                sIscsiInitiatorIpAddr = sIscsiInitiatorIpAddr.trim();

                if (sIscsiInitiatorIpAddr.compareToIgnoreCase("0.0.0.0") == 0)
                    sIscsiInitiatorIpAddr = "";
            }

            // The boot LUN is read from the integer list only for iSCSI or FCoE modes. When both
            // bits are set, the FCoE LUN is read second and overwrites the iSCSI one.
            // getNicIntegerAttribute returns "" for a null or empty integer list.
            if ((iMode & LogicalNetworkInterface.NetworkMode.ISCSI.value())==LogicalNetworkInterface.NetworkMode.ISCSI.value()) {
                if (nicStringView !=null && nic!=null) {
                    bootlun = getNicIntegerAttribute("FirstTgtBootLun", nicIntegerView, nic);
                } else {
                    _logger.warn("nicStringView and/or fw is null");
                }
            }
            if ((iMode & LogicalNetworkInterface.NetworkMode.FCOE.value()) == LogicalNetworkInterface.NetworkMode.FCOE.value()) {
                if (nicStringView !=null && nic!=null) {
                    bootlun = getNicIntegerAttribute("FirstFCoEBootTargetLUN", nicIntegerView, nic);
                } else {
                    _logger.warn("nicStringView and/or fw is null");
                }
            }
            if (nicStringView !=null && nic!=null) {
                sIscsiTargetIpAddr = getNicStringAttribute("FirstTgtIpAddress", nicStringView, nic);
            } else {
                _logger.warn("nicStringView and/or fw is null");
            }
            //The target IP is trimmed; 0.0.0.0 becomes empty
            if (null!=sIscsiTargetIpAddr && null!=sIscsiInitiatorIpAddr) {
                sIscsiTargetIpAddr = sIscsiTargetIpAddr.trim();
                if (sIscsiTargetIpAddr.compareToIgnoreCase("0.0.0.0") == 0)
                    sIscsiTargetIpAddr = "";
            }
            if (nicStringView !=null && nic!=null) {
                sIscsiTargetName = getNicStringAttribute("FirstTgtIscsiName", nicStringView, nic);
                WWPNTarget = getNicStringAttribute("FirstFCoEWWPNTarget", nicStringView, nic);
            } else {
                _logger.warn("nicStringView and/or fw is null");
            }
                Set<LogicalNetworkIdentityInventoryEntity> identityList = new HashSet<LogicalNetworkIdentityInventoryEntity>();
            // MAC, WWPN and WWNN identities need a permanent value and fall back to it when the
            // virtual value is empty. Initiator, target and boot LUN entries are stored with only
            // a current value, even an empty one, because "" is not null.
            storeIdentityDataForModes(sLANMACPermanent, sLANMACVirtual, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_LAN_MAC);   //LAN
            storeIdentityDataForModes(sISCSIMACPermanent, sISCSIMACVirtual, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_ISCSI_MAC);   //iSCSI MAC
            storeIdentityDataForModes(sFCOEMACPermanent, sFCOEMACVirtual, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_FIPS_MAC);   //FCOE Mac

            storeIdentityDataForModes(sWWPN, sVirtWWPN, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWPN);   //WWPN
            storeIdentityDataForModes(sWWN, sVirtWWN, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWNN); //WWNN

            storeIdentityDataForModes("", sIscsiInitiatorIpAddr, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IP_INITIATOR);   //IP initiator
            storeIdentityDataForModes("", sIscsiInitiatorName, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IQN_INITIATOR);   //IQN initiator
            storeIdentityDataForModes("", bootlun, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_BOOTLUN);   //Boot LUN

            storeIdentityDataForModes("", sIscsiTargetIpAddr, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IP_TARGET);   //IP target
            storeIdentityDataForModes("", sIscsiTargetName, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IQN_TARGET);   //IQN target
            storeIdentityDataForModes("", WWPNTarget, identityList, nic, LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWPN_TARGET);   //WWPN Target

            nic.setIdentityList(identityList);

            // serverRef is set only when a stored server exists.
            if (serverFromDB!=null)
                nic.setServerRef(serverFromDB.getRefId());


            currentLogicalNics.add(nic);
        }

        if (networkInterfaceListFromDB != null) {
            //Mark all the NICs currently recorded in DB as NOT present
            for (LogicalNetworkInterfaceEntity current : networkInterfaceListFromDB) {
                // Clearing every flag first lets the next pass decide presence from this run
                // alone.
                current.setbPresent(false);
            }

            for (LogicalNetworkInterfaceEntity current : networkInterfaceListFromDB) {
                //Check if in the current list
                LogicalNetworkInterfaceEntity aServerNicDB = current;
                //Now look for this in the current list
                for (LogicalNetworkInterfaceEntity currentLogicalNic: currentLogicalNics) {
                    LogicalNetworkInterfaceEntity aServerNicCurrent = currentLogicalNic;
                    // FQDD equality, ignoring case, decides a match. The stored interface is
                    // marked present and its id moves to the new entity.
                    if (aServerNicCurrent.getFqdd().compareToIgnoreCase(aServerNicDB.getFqdd())==0)
                    {
                        _logger.info("NIC:"+current.getFqdd()+" already exists in DB.");
                        aServerNicDB.setbPresent(true);
                        aServerNicCurrent.setId(aServerNicDB.getId());
                        //record exists, so set the ID as well
                        //check the identity list and set the correct id there as well
                        for (LogicalNetworkIdentityInventoryEntity currentFromDB: aServerNicDB.getIdentityList()) {
                            // The per-type identity id and interfaceRef copy works as in the FC
                            // pass: the first new identity of a matching type takes the stored
                            // values.
                            for (LogicalNetworkIdentityInventoryEntity currentId: aServerNicCurrent.getIdentityList()) {
                                if (currentId.getIdentityType().equalsIgnoreCase(currentFromDB.getIdentityType())) {
                                    currentId.setId(currentFromDB.getId());
                                    currentId.setInterfaceRef(currentFromDB.getInterfaceRef());
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }

            //Now go and mark for deletion all records that have bPresent set to false
            for (LogicalNetworkInterfaceEntity current : networkInterfaceListFromDB) {
                // Stored interfaces with no FQDD match in this run are deleted straight away by
                // id.
                if (!current.isbPresent()) {
                    _logger.info("Removing logical nic record "+current.getId());
                    deviceDao.deleteLogicalNetworkInterfaceRecord(current.getId());
                }
            }

        }
        //Set the updated list in the server
        inventory.setNetworkInterfaceList(currentLogicalNics);
    }

    /**
     * This method adds identity inventory data to the nic identity inventory list if the value passed in exists
     *
     * @property permanent      - if null then ignore, else add
     * @property virtual        - if null then ignore, else add
     * @property nic            - entity to which this identity belongs to
     * @property identityType   - type of identity
     */
    private void storeIdentityDataForModes(String permanent, String virtual,
                                           Set<LogicalNetworkIdentityInventoryEntity> identityList,
                                           LogicalNetworkInterfaceEntity nic, int identityType) {
        // For initiator, target and boot LUN types, any non-null virtual value is stored as the
        // current identity with an empty permanent value. For every other type, an entry is made
        // only when permanent is non-empty, and an empty or null virtual value falls back to it:
        // permanent "P" with virtual "" stores current "P" and permanent "P". interfaceRef is the
        // nic id at call time; reconciliation may overwrite it.
        if (identityType == LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IQN_INITIATOR
                        || identityType == LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IP_INITIATOR
                        || identityType == LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IP_TARGET
                        || identityType == LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWPN_TARGET
                        || identityType == LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IQN_TARGET
                        || identityType == LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_BOOTLUN) {
            //Those items set below, we don't care if the permanent value is correct or not
            if (null != virtual) {
                LogicalNetworkIdentityInventoryEntity inv = new LogicalNetworkIdentityInventoryEntity();
                if(StringUtils.equalsIgnoreCase(virtual, "00:00:00:00:00:00:00:00")){
                    virtual = "";
                }
                inv.setCurrentIdentity(virtual);
                inv.setPermanentIdentity("");
                inv.setIdentityType(getIdentityType(identityType).name());
                inv.setInterfaceRef(nic.getId());
                identityList.add(inv);
            }
        } else {
            //Ignore those that don't have permanent set
            if (null != permanent && permanent.length() > 0) {
                if (null == virtual || virtual.length() == 0)
                    virtual = permanent;
                LogicalNetworkIdentityInventoryEntity inv = new LogicalNetworkIdentityInventoryEntity();
                inv.setCurrentIdentity(virtual);
                inv.setPermanentIdentity(permanent);
                inv.setIdentityType(getIdentityType(identityType).name());
                inv.setInterfaceRef(nic.getId());
                identityList.add(inv);
            }
        }
    }

    /**
     * Maps each identity constant to its enum. Values outside the listed constants return UNKNOWN
     * instead of throwing.
     */
    private IdentityType getIdentityType(int identity) {
        switch (identity) {
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_UNKNOWN: return IdentityType.UNKNOWN;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWPN: return IdentityType.WWPN;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWNN: return IdentityType.WWNN;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_ISCSI_MAC: return IdentityType.ISCSI_MAC;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_FIPS_MAC: return IdentityType.FIPS_MAC;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_LAN_MAC: return IdentityType.LAN_MAC;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IQN_INITIATOR: return IdentityType.IQN_INITIATOR;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IP_INITIATOR: return IdentityType.IP_INITIATOR;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_BOOTLUN: return IdentityType.BOOTLUN;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IQN_TARGET: return IdentityType.IQN_TARGET;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_IP_TARGET: return IdentityType.IP_TARGET;
            case LogicalNetworkIdentityInventoryEntity.IDENTITY_TYPE_WWPN_TARGET: return IdentityType.WWPN_TARGET;
        }
        return IdentityType.UNKNOWN;
    }

    /**
     * Scans linearly for an entry whose FQDD equals the nic FQDD and whose attribute name equals
     * attributeName, both ignoring case. The first such entry with a non-null first current value
     * gives the result, and setting k to the list size ends the loop. Only the first current value
     * is used, and "" is returned when nothing matches.
     */
    private String getNicStringAttribute(String attributeName, List<DCIMNICStringType> nicStringView, LogicalNetworkInterfaceEntity nic) {
        String attributeValue = "";
        for (int k = 0; k < nicStringView.size(); k++) {
            if (nicStringView.get(k).getFQDD().getValue() != null) {
                if (nic.getFqdd().compareToIgnoreCase(nicStringView.get(k).getFQDD().getValue()) == 0) {
                    if (nicStringView.get(k).getAttributeName().getValue().compareToIgnoreCase(attributeName) == 0)
                        if (nicStringView.get(k).getCurrentValue().size()>0)
                            if (nicStringView.get(k).getCurrentValue()!=null)
                                if (nicStringView.get(k).getCurrentValue().get(0) != null)
                                    if (nicStringView.get(k).getCurrentValue().get(0).getValue() != null) {
                                        attributeValue = nicStringView.get(k).getCurrentValue().get(0).getValue();
                                        k = nicStringView.size();
                                    }
                }
            }
        }
        return attributeValue;
    }

    /**
     * The same lookup over the integer list, returning the value as the string the entry carries.
     * A null or empty list returns "" without scanning.
     */
    private String getNicIntegerAttribute(String attributeName, List<DCIMNICIntegerType> nicIntegerView, LogicalNetworkInterfaceEntity nic) {
        String attributeValue = "";
        if(CollectionUtils.isNotEmpty(nicIntegerView)) {
            for (int k = 0; k < nicIntegerView.size(); k++) {
                if (nicIntegerView.get(k).getFQDD().getValue() != null) {
                    if (nic.getFqdd().compareToIgnoreCase(nicIntegerView.get(k).getFQDD().getValue()) == 0) {
                        if (nicIntegerView.get(k).getAttributeName().getValue().compareToIgnoreCase(attributeName) == 0)
                            if (nicIntegerView.get(k).getCurrentValue().size() > 0)
                                if (nicIntegerView.get(k).getCurrentValue() != null)
                                    if (nicIntegerView.get(k).getCurrentValue().get(0) != null)
                                        if (nicIntegerView.get(k).getCurrentValue().get(0).getValue() != null) {
                                            attributeValue = nicIntegerView.get(k).getCurrentValue().get(0).getValue();
                                            k = nicIntegerView.size();
                                        }
                    }
                }
            }
        }
        return attributeValue;
    }
    /**
     * The same lookup over enumeration entries. The list must be non-null here, which
     * FillNetworkInterfaceList checks before calling.
     */
    private String getNicEnumAttribute(String attributeName, List<DCIMNICEnumerationType> nicEnumView, LogicalNetworkInterfaceEntity nic) {
        String attributeValue = "";
        for (int k = 0; k < nicEnumView.size(); k++) {
            if (nicEnumView.get(k).getFQDD().getValue() != null) {
                if (nic.getFqdd().compareToIgnoreCase(nicEnumView.get(k).getFQDD().getValue()) == 0) {
                    if (nicEnumView.get(k).getAttributeName().getValue().compareToIgnoreCase(attributeName) == 0)
                        if (nicEnumView.get(k).getCurrentValue().size()>0)
                            if (nicEnumView.get(k).getCurrentValue()!=null)
                                if (nicEnumView.get(k).getCurrentValue().get(0) != null)
                                    if (nicEnumView.get(k).getCurrentValue().get(0).getValue() != null) {
                                        attributeValue = nicEnumView.get(k).getCurrentValue().get(0).getValue();
                                        k = nicEnumView.size();
                                    }
                }
            }
        }
        return attributeValue;
    }

    /**
     * The same lookup over FC string entries. The list must be non-null, which the FC pass checks
     * first.
     */
    private String getFcStringAttribute(String attributeName, List<DCIMFCStringType> fcStringView, LogicalNetworkInterfaceEntity nic) {
        String attributeValue = "";
        for (int k = 0; k < fcStringView.size(); k++) {
            if (fcStringView.get(k).getFQDD().getValue() != null) {
                if (nic.getFqdd().compareToIgnoreCase(fcStringView.get(k).getFQDD().getValue()) == 0) {
                    if (fcStringView.get(k).getAttributeName().getValue().compareToIgnoreCase(attributeName) == 0)
                        if (fcStringView.get(k).getCurrentValue().size()>0)
                            if (fcStringView.get(k).getCurrentValue()!=null)
                                if (fcStringView.get(k).getCurrentValue().get(0) != null)
                                    if (fcStringView.get(k).getCurrentValue().get(0).getValue() != null) {
                                        attributeValue = fcStringView.get(k).getCurrentValue().get(0).getValue();
                                        k = fcStringView.size();
                                    }
                }
            }
        }
        return attributeValue;
    }

    /**
     * The same lookup over FC integer entries, used for the first target LUN. The list must be
     * non-null.
     */
    private String getFcIntegerAttribute(String attributeName, List<DCIMFCIntegerType> fcIntegerView, LogicalNetworkInterfaceEntity nic) {
        String attributeValue = "";
        for (int k = 0; k < fcIntegerView.size(); k++) {
            if (fcIntegerView.get(k).getFQDD().getValue() != null) {
                if (nic.getFqdd().compareToIgnoreCase(fcIntegerView.get(k).getFQDD().getValue()) == 0) {
                    if (fcIntegerView.get(k).getAttributeName().getValue().compareToIgnoreCase(attributeName) == 0)
                        if (fcIntegerView.get(k).getCurrentValue().size() > 0)
                            if (fcIntegerView.get(k).getCurrentValue() != null)
                                if (fcIntegerView.get(k).getCurrentValue().get(0) != null)
                                    if (fcIntegerView.get(k).getCurrentValue().get(0).getValue() != null) {
                                        attributeValue = fcIntegerView.get(k).getCurrentValue().get(0).getValue();
                                        k = fcIntegerView.size();
                                    }
                }
            }
        }
        return attributeValue;
    }
    /**
     * The same first-match lookup over FC enumeration entries, returning "" when no entry matches.
     */
    private String getFcEnumAttribute(String attributeName, List<DCIMFCEnumerationType> fcEnumView, LogicalNetworkInterfaceEntity nic) {
        String attributeValue = "";
        for (int k = 0; k < fcEnumView.size(); k++) {
            if (fcEnumView.get(k).getFQDD().getValue() != null) {
                if (nic.getFqdd().compareToIgnoreCase(fcEnumView.get(k).getFQDD().getValue()) == 0) {
                    if (fcEnumView.get(k).getAttributeName().getValue().compareToIgnoreCase(attributeName) == 0)
                        if (fcEnumView.get(k).getCurrentValue().size()>0)
                            if (fcEnumView.get(k).getCurrentValue()!=null)
                                if (fcEnumView.get(k).getCurrentValue().get(0) != null)
                                    if (fcEnumView.get(k).getCurrentValue().get(0).getValue() != null) {
                                        attributeValue = fcEnumView.get(k).getCurrentValue().get(0).getValue();
                                        k = fcEnumView.size();
                                    }
                }
            }
        }
        return attributeValue;
    }
}
