package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_systemview;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedInt;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_systemview package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "FQDD");
	private final static QName _Model_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "Model");
	private final static QName _Manufacturer_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "Manufacturer");
	private final static QName _ServiceTag_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "ServiceTag");
	private final static QName _ChassisServiceTag_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "ChassisServiceTag");
	private final static QName _ChassisSystemHeight_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "ChassisSystemHeight");
	private final static QName _ExpressServiceCode_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "ExpressServiceCode");
	private final static QName _SysMemTotalSize_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SysMemTotalSize");
	private final static QName _SysMemLocation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SysMemLocation");
	private final static QName _SysMemErrorMethodology_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SysMemErrorMethodology");
	private final static QName _MaxDIMMSlots_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "MaxDIMMSlots");
	private final static QName _SystemRevision_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SystemRevision");
	private final static QName _BIOSVersionString_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "BIOSVersionString");
	private final static QName _BIOSReleaseDate_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "BIOSReleaseDate");
	private final static QName _SystemID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SystemID");
	private final static QName _PlatformGUID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PlatformGUID");
	private final static QName _HostName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "HostName");
	private final static QName _AssetTag_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "AssetTag");
	private final static QName _UUID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "UUID");
	private final static QName _SmbiosGUID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "smbiosGUID");
	private final static QName _SysMemPrimaryStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SysMemPrimaryStatus");
	private final static QName _SysMemFailOverState_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SysMemFailOverState");
	private final static QName _MemoryOperationMode_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "MemoryOperationMode");
	private final static QName _PopulatedDIMMSlots_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PopulatedDIMMSlots");
	private final static QName _SysMemErrorInfo_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "SysMemErrorInfo");
	private final static QName _BaseBoardChassisSlot_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "BaseBoardChassisSlot");
	private final static QName _BoardPartNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "BoardPartNumber");
	private final static QName _BoardSerialNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "BoardSerialNumber");
	private final static QName _CMCIP_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "CMCIP");
	private final static QName _PowerCapEnabledState_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PowerCapEnabledState");
	private final static QName _PowerState_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PowerState");
	private final static QName _ChassisName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "ChassisName");
	private final static QName _BladeGeometry_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "BladeGeometry");
	private final static QName _CPLDVersion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "CPLDVersion");
	private final static QName _CPURollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "CPURollupStatus");
	private final static QName _FanRollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "FanRollupStatus");
	private final static QName _BatteryRollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "BatteryRollupStatus");
	private final static QName _PSRollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PSRollupStatus");
	private final static QName _StorageRollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "StorageRollupStatus");
	private final static QName _TempRollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "TempRollupStatus");
	private final static QName _VoltRollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "VoltRollupStatus");
	private final static QName _PrimaryStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PrimaryStatus");
	private final static QName _MaxCPUSockets_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "MaxCPUSockets");
	private final static QName _PopulatedCPUSockets_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PopulatedCPUSockets");
	private final static QName _MaxPCIeSlots_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "MaxPCIeSlots");
	private final static QName _PopulatedPCIeSlots_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PopulatedPCIeSlots");
	private final static QName _PowerCap_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "PowerCap");
	private final static QName _LastSystemInventoryTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "LastSystemInventoryTime");
	private final static QName _LastUpdateTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "LastUpdateTime");
	private final static QName _LicensingRollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "LicensingRollupStatus");
	private final static QName _RollupStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "RollupStatus");
	private final static QName _LifecycleControllerVersion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "LifecycleControllerVersion");
	private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "InstanceID");
	private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "Caption");
	private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "Description");
	private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "ElementName");
	private final static QName _Generation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "Generation");
	private final static QName _DCIMSystemView_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", "DCIM_SystemView");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_systemview
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link SysMemLocation }
	 *
	 */
	public SysMemLocation createSysMemLocation() {
		return new SysMemLocation();
	}

	/**
	 * Create an instance of {@link SysMemErrorMethodology }
	 *
	 */
	public SysMemErrorMethodology createSysMemErrorMethodology() {
		return new SysMemErrorMethodology();
	}

	/**
	 * Create an instance of {@link SystemRevision }
	 *
	 */
	public SystemRevision createSystemRevision() {
		return new SystemRevision();
	}

	/**
	 * Create an instance of {@link SysMemPrimaryStatus }
	 *
	 */
	public SysMemPrimaryStatus createSysMemPrimaryStatus() {
		return new SysMemPrimaryStatus();
	}

	/**
	 * Create an instance of {@link SysMemErrorInfo }
	 *
	 */
	public SysMemErrorInfo createSysMemErrorInfo() {
		return new SysMemErrorInfo();
	}

	/**
	 * Create an instance of {@link PowerCapEnabledState }
	 *
	 */
	public PowerCapEnabledState createPowerCapEnabledState() {
		return new PowerCapEnabledState();
	}

	/**
	 * Create an instance of {@link PowerState }
	 *
	 */
	public PowerState createPowerState() {
		return new PowerState();
	}

	/**
	 * Create an instance of {@link BladeGeometry }
	 *
	 */
	public BladeGeometry createBladeGeometry() {
		return new BladeGeometry();
	}

	/**
	 * Create an instance of {@link CPURollupStatus }
	 *
	 */
	public CPURollupStatus createCPURollupStatus() {
		return new CPURollupStatus();
	}

	/**
	 * Create an instance of {@link FanRollupStatus }
	 *
	 */
	public FanRollupStatus createFanRollupStatus() {
		return new FanRollupStatus();
	}

	/**
	 * Create an instance of {@link BatteryRollupStatus }
	 *
	 */
	public BatteryRollupStatus createBatteryRollupStatus() {
		return new BatteryRollupStatus();
	}

	/**
	 * Create an instance of {@link PSRollupStatus }
	 *
	 */
	public PSRollupStatus createPSRollupStatus() {
		return new PSRollupStatus();
	}

	/**
	 * Create an instance of {@link StorageRollupStatus }
	 *
	 */
	public StorageRollupStatus createStorageRollupStatus() {
		return new StorageRollupStatus();
	}

	/**
	 * Create an instance of {@link TempRollupStatus }
	 *
	 */
	public TempRollupStatus createTempRollupStatus() {
		return new TempRollupStatus();
	}

	/**
	 * Create an instance of {@link VoltRollupStatus }
	 *
	 */
	public VoltRollupStatus createVoltRollupStatus() {
		return new VoltRollupStatus();
	}

	/**
	 * Create an instance of {@link PrimaryStatus }
	 *
	 */
	public PrimaryStatus createPrimaryStatus() {
		return new PrimaryStatus();
	}

	/**
	 * Create an instance of {@link LicensingRollupStatus }
	 *
	 */
	public LicensingRollupStatus createLicensingRollupStatus() {
		return new LicensingRollupStatus();
	}

	/**
	 * Create an instance of {@link RollupStatus }
	 *
	 */
	public RollupStatus createRollupStatus() {
		return new RollupStatus();
	}

	/**
	 * Create an instance of {@link Caption }
	 *
	 */
	public Caption createCaption() {
		return new Caption();
	}

	/**
	 * Create an instance of {@link DCIMSystemViewType }
	 *
	 */
	public DCIMSystemViewType createDCIMSystemViewType() {
		return new DCIMSystemViewType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "FQDD")
	public JAXBElement<CimString> createFQDD(CimString value) {
		return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "Model")
	public JAXBElement<CimString> createModel(CimString value) {
		return new JAXBElement<CimString>(_Model_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "Manufacturer")
	public JAXBElement<CimString> createManufacturer(CimString value) {
		return new JAXBElement<CimString>(_Manufacturer_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "ServiceTag")
	public JAXBElement<CimString> createServiceTag(CimString value) {
		return new JAXBElement<CimString>(_ServiceTag_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "ChassisServiceTag")
	public JAXBElement<CimString> createChassisServiceTag(CimString value) {
		return new JAXBElement<CimString>(_ChassisServiceTag_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedShort }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "ChassisSystemHeight")
	public JAXBElement<CimUnsignedShort> createChassisSystemHeight(CimUnsignedShort value) {
		return new JAXBElement<CimUnsignedShort>(_ChassisSystemHeight_QNAME, CimUnsignedShort.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "ExpressServiceCode")
	public JAXBElement<CimString> createExpressServiceCode(CimString value) {
		return new JAXBElement<CimString>(_ExpressServiceCode_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SysMemTotalSize")
	public JAXBElement<CimUnsignedInt> createSysMemTotalSize(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_SysMemTotalSize_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SysMemLocation }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SysMemLocation")
	public JAXBElement<SysMemLocation> createSysMemLocation(SysMemLocation value) {
		return new JAXBElement<SysMemLocation>(_SysMemLocation_QNAME, SysMemLocation.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SysMemErrorMethodology }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SysMemErrorMethodology")
	public JAXBElement<SysMemErrorMethodology> createSysMemErrorMethodology(SysMemErrorMethodology value) {
		return new JAXBElement<SysMemErrorMethodology>(_SysMemErrorMethodology_QNAME, SysMemErrorMethodology.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "MaxDIMMSlots")
	public JAXBElement<CimUnsignedInt> createMaxDIMMSlots(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_MaxDIMMSlots_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SystemRevision }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SystemRevision")
	public JAXBElement<SystemRevision> createSystemRevision(SystemRevision value) {
		return new JAXBElement<SystemRevision>(_SystemRevision_QNAME, SystemRevision.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "BIOSVersionString")
	public JAXBElement<CimString> createBIOSVersionString(CimString value) {
		return new JAXBElement<CimString>(_BIOSVersionString_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "BIOSReleaseDate")
	public JAXBElement<CimString> createBIOSReleaseDate(CimString value) {
		return new JAXBElement<CimString>(_BIOSReleaseDate_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SystemID")
	public JAXBElement<CimUnsignedInt> createSystemID(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_SystemID_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PlatformGUID")
	public JAXBElement<CimString> createPlatformGUID(CimString value) {
		return new JAXBElement<CimString>(_PlatformGUID_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "HostName")
	public JAXBElement<CimString> createHostName(CimString value) {
		return new JAXBElement<CimString>(_HostName_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "AssetTag")
	public JAXBElement<CimString> createAssetTag(CimString value) {
		return new JAXBElement<CimString>(_AssetTag_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "UUID")
	public JAXBElement<CimString> createUUID(CimString value) {
		return new JAXBElement<CimString>(_UUID_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "smbiosGUID")
	public JAXBElement<CimString> createSmbiosGUID(CimString value) {
		return new JAXBElement<CimString>(_SmbiosGUID_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SysMemPrimaryStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SysMemPrimaryStatus")
	public JAXBElement<SysMemPrimaryStatus> createSysMemPrimaryStatus(SysMemPrimaryStatus value) {
		return new JAXBElement<SysMemPrimaryStatus>(_SysMemPrimaryStatus_QNAME, SysMemPrimaryStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SysMemFailOverState")
	public JAXBElement<CimString> createSysMemFailOverState(CimString value) {
		return new JAXBElement<CimString>(_SysMemFailOverState_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "MemoryOperationMode")
	public JAXBElement<CimString> createMemoryOperationMode(CimString value) {
		return new JAXBElement<CimString>(_MemoryOperationMode_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PopulatedDIMMSlots")
	public JAXBElement<CimUnsignedInt> createPopulatedDIMMSlots(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_PopulatedDIMMSlots_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SysMemErrorInfo }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "SysMemErrorInfo")
	public JAXBElement<SysMemErrorInfo> createSysMemErrorInfo(SysMemErrorInfo value) {
		return new JAXBElement<SysMemErrorInfo>(_SysMemErrorInfo_QNAME, SysMemErrorInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "BaseBoardChassisSlot")
	public JAXBElement<CimString> createBaseBoardChassisSlot(CimString value) {
		return new JAXBElement<CimString>(_BaseBoardChassisSlot_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "BoardPartNumber")
	public JAXBElement<CimString> createBoardPartNumber(CimString value) {
		return new JAXBElement<CimString>(_BoardPartNumber_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "BoardSerialNumber")
	public JAXBElement<CimString> createBoardSerialNumber(CimString value) {
		return new JAXBElement<CimString>(_BoardSerialNumber_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "CMCIP")
	public JAXBElement<CimString> createCMCIP(CimString value) {
		return new JAXBElement<CimString>(_CMCIP_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PowerCapEnabledState }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PowerCapEnabledState")
	public JAXBElement<PowerCapEnabledState> createPowerCapEnabledState(PowerCapEnabledState value) {
		return new JAXBElement<PowerCapEnabledState>(_PowerCapEnabledState_QNAME, PowerCapEnabledState.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PowerState }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PowerState")
	public JAXBElement<PowerState> createPowerState(PowerState value) {
		return new JAXBElement<PowerState>(_PowerState_QNAME, PowerState.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "ChassisName")
	public JAXBElement<CimString> createChassisName(CimString value) {
		return new JAXBElement<CimString>(_ChassisName_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BladeGeometry }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "BladeGeometry")
	public JAXBElement<BladeGeometry> createBladeGeometry(BladeGeometry value) {
		return new JAXBElement<BladeGeometry>(_BladeGeometry_QNAME, BladeGeometry.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "CPLDVersion")
	public JAXBElement<CimString> createCPLDVersion(CimString value) {
		return new JAXBElement<CimString>(_CPLDVersion_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CPURollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "CPURollupStatus")
	public JAXBElement<CPURollupStatus> createCPURollupStatus(CPURollupStatus value) {
		return new JAXBElement<CPURollupStatus>(_CPURollupStatus_QNAME, CPURollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link FanRollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "FanRollupStatus")
	public JAXBElement<FanRollupStatus> createFanRollupStatus(FanRollupStatus value) {
		return new JAXBElement<FanRollupStatus>(_FanRollupStatus_QNAME, FanRollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BatteryRollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "BatteryRollupStatus")
	public JAXBElement<BatteryRollupStatus> createBatteryRollupStatus(BatteryRollupStatus value) {
		return new JAXBElement<BatteryRollupStatus>(_BatteryRollupStatus_QNAME, BatteryRollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PSRollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PSRollupStatus")
	public JAXBElement<PSRollupStatus> createPSRollupStatus(PSRollupStatus value) {
		return new JAXBElement<PSRollupStatus>(_PSRollupStatus_QNAME, PSRollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StorageRollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "StorageRollupStatus")
	public JAXBElement<StorageRollupStatus> createStorageRollupStatus(StorageRollupStatus value) {
		return new JAXBElement<StorageRollupStatus>(_StorageRollupStatus_QNAME, StorageRollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link TempRollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "TempRollupStatus")
	public JAXBElement<TempRollupStatus> createTempRollupStatus(TempRollupStatus value) {
		return new JAXBElement<TempRollupStatus>(_TempRollupStatus_QNAME, TempRollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link VoltRollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "VoltRollupStatus")
	public JAXBElement<VoltRollupStatus> createVoltRollupStatus(VoltRollupStatus value) {
		return new JAXBElement<VoltRollupStatus>(_VoltRollupStatus_QNAME, VoltRollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PrimaryStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PrimaryStatus")
	public JAXBElement<PrimaryStatus> createPrimaryStatus(PrimaryStatus value) {
		return new JAXBElement<PrimaryStatus>(_PrimaryStatus_QNAME, PrimaryStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "MaxCPUSockets")
	public JAXBElement<CimUnsignedInt> createMaxCPUSockets(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_MaxCPUSockets_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PopulatedCPUSockets")
	public JAXBElement<CimUnsignedInt> createPopulatedCPUSockets(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_PopulatedCPUSockets_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "MaxPCIeSlots")
	public JAXBElement<CimUnsignedInt> createMaxPCIeSlots(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_MaxPCIeSlots_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PopulatedPCIeSlots")
	public JAXBElement<CimUnsignedInt> createPopulatedPCIeSlots(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_PopulatedPCIeSlots_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "PowerCap")
	public JAXBElement<CimUnsignedInt> createPowerCap(CimUnsignedInt value) {
		return new JAXBElement<CimUnsignedInt>(_PowerCap_QNAME, CimUnsignedInt.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "LastSystemInventoryTime")
	public JAXBElement<CimString> createLastSystemInventoryTime(CimString value) {
		return new JAXBElement<CimString>(_LastSystemInventoryTime_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "LastUpdateTime")
	public JAXBElement<CimString> createLastUpdateTime(CimString value) {
		return new JAXBElement<CimString>(_LastUpdateTime_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LicensingRollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "LicensingRollupStatus")
	public JAXBElement<LicensingRollupStatus> createLicensingRollupStatus(LicensingRollupStatus value) {
		return new JAXBElement<LicensingRollupStatus>(_LicensingRollupStatus_QNAME, LicensingRollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RollupStatus }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "RollupStatus")
	public JAXBElement<RollupStatus> createRollupStatus(RollupStatus value) {
		return new JAXBElement<RollupStatus>(_RollupStatus_QNAME, RollupStatus.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "LifecycleControllerVersion")
	public JAXBElement<CimString> createLifecycleControllerVersion(CimString value) {
		return new JAXBElement<CimString>(_LifecycleControllerVersion_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "InstanceID")
	public JAXBElement<CimString> createInstanceID(CimString value) {
		return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Caption }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "Caption")
	public JAXBElement<Caption> createCaption(Caption value) {
		return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "Description")
	public JAXBElement<CimString> createDescription(CimString value) {
		return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "ElementName")
	public JAXBElement<CimString> createElementName(CimString value) {
		return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedLong }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "Generation")
	public JAXBElement<CimUnsignedLong> createGeneration(CimUnsignedLong value) {
		return new JAXBElement<CimUnsignedLong>(_Generation_QNAME, CimUnsignedLong.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DCIMSystemViewType }{@code >}
	 *
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_SystemView", name = "DCIM_SystemView")
	public JAXBElement<DCIMSystemViewType> createDCIMSystemView(DCIMSystemViewType value) {
		return new JAXBElement<DCIMSystemViewType>(_DCIMSystemView_QNAME, DCIMSystemViewType.class, null, value);
	}

}
