package com.selnenia.pg.orion.wsman.model.idrac;

import com.selnenia.pg.orion.wsman.model.common.Adapter1;
import com.selnenia.pg.orion.wsman.model.common.StatusType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jvnet.jaxb2_commons.lang.Equals2;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy2;
import org.jvnet.jaxb2_commons.lang.HashCode2;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy2;
import org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy;
import org.jvnet.jaxb2_commons.lang.ToString2;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy2;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * DCIM_SystemView_Type
 * <p>
 * Java class for DCIM_SystemView_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="DCIM_SystemView_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InstanceID" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="FQDD" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="AssetTag" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="BaseBoardChassisSlot" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="BatteryRollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="BIOSReleaseDate" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="BIOSVersionString" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="BladeGeometry" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="BoardPartNumber" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="BoardSerialNumber" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="ChassisName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="ChassisServiceTag" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="ChassisSystemHeight" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="CMCIP" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="CPLDVersion" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="CPURollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="ExpressServiceCode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="FanRollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="HostName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="LicensingRollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="LifecycleControllerVersion" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="Manufacturer" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="MaxCPUSockets" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="MaxDIMMSlots" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="MaxPCIeSlots" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="MemoryOperationMode" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="Model" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="PlatformGUID" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="PopulatedCPUSockets" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="PopulatedDIMMSlots" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="PopulatedPCIeSlots" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="PowerCap" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="PowerCapEnabledState" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="PowerState" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="PrimaryStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="PSRollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="RollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="ServerAllocation" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="ServiceTag" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="smbiosGUID" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="StorageRollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="SysMemErrorMethodology" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="SysMemFailOverState" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="SysMemLocation" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="SysMemPrimaryStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="SysMemTotalSize" type="{http://www.w3.org/2001/XMLSchema}long" nillable="true" />
 *         &lt;element name="SysMemMaxCapacitySize" type="{http://www.w3.org/2001/XMLSchema}long" nillable="true" />
 *         &lt;element name="SystemID" type="{http://www.w3.org/2001/XMLSchema}long" nillable="true" />
 *         &lt;element name="SystemRevision" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="TempRollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="UUID" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="VoltRollupStatus" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true" />
 *         &lt;element name="LastSystemInventoryTime" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *         &lt;element name="LastUpdateTime" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" />
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_SystemView_Type", propOrder = {
		"instanceID",
		"fqdd",
		"assetTag",
		"baseBoardChassisSlot",
		"batteryRollupStatus",
		"biosReleaseDate",
		"biosVersionString",
		"bladeGeometry",
		"boardPartNumber",
		"boardSerialNumber",
		"chassisName",
		"chassisServiceTag",
		"chassisSystemHeight",
		"cmcip",
		"cpldVersion",
		"cpuRollupStatus",
		"expressServiceCode",
		"fanRollupStatus",
		"hostName",
		"licensingRollupStatus",
		"lifecycleControllerVersion",
		"manufacturer",
		"maxCPUSockets",
		"maxDIMMSlots",
		"maxPCIeSlots",
		"memoryOperationMode",
		"model",
		"platformGUID",
		"populatedCPUSockets",
		"populatedDIMMSlots",
		"populatedPCIeSlots",
		"powerCap",
		"powerCapEnabledState",
		"powerState",
		"primaryStatus",
		"psRollupStatus",
		"rollupStatus",
		"serverAllocation",
		"serviceTag",
		"smbiosGUID",
		"storageRollupStatus",
		"sysMemErrorMethodology",
		"sysMemFailOverState",
		"sysMemLocation",
		"sysMemPrimaryStatus",
		"sysMemTotalSize",
		"sysMemMaxCapacitySize",
		"systemID",
		"systemRevision",
		"tempRollupStatus",
		"uuid",
		"voltRollupStatus",
		"lastSystemInventoryTime",
		"lastUpdateTime"
})
public class SystemView implements Equals2, HashCode2, ToString2 {

	@XmlElement(name = "InstanceID", required = true, nillable = true)
	protected String instanceID;
	@XmlElement(name = "FQDD", required = true, nillable = true)
	protected String fqdd;
	@XmlElement(name = "AssetTag", required = true, nillable = true)
	protected String assetTag;
	@XmlElement(name = "BaseBoardChassisSlot", required = true, nillable = true)
	protected String baseBoardChassisSlot;
	@XmlElement(name = "BatteryRollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType batteryRollupStatus;
	@XmlElement(name = "BIOSReleaseDate", required = true, nillable = true)
	protected String biosReleaseDate;
	@XmlElement(name = "BIOSVersionString", required = true, nillable = true)
	protected String biosVersionString;
	@XmlElement(name = "BladeGeometry", required = true, type = Integer.class, nillable = true)
	protected Integer bladeGeometry;
	@XmlElement(name = "BoardPartNumber", required = true, nillable = true)
	protected String boardPartNumber;
	@XmlElement(name = "BoardSerialNumber", required = true, nillable = true)
	protected String boardSerialNumber;
	@XmlElement(name = "ChassisName", required = true, nillable = true)
	protected String chassisName;
	@XmlElement(name = "ChassisServiceTag", required = true, nillable = true)
	protected String chassisServiceTag;
	@XmlElement(name = "ChassisSystemHeight", required = true, type = Integer.class, nillable = true)
	protected Integer chassisSystemHeight;
	@XmlElement(name = "CMCIP", required = true, nillable = true)
	protected String cmcip;
	@XmlElement(name = "CPLDVersion", required = true, nillable = true)
	protected String cpldVersion;
	@XmlElement(name = "CPURollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType cpuRollupStatus;
	@XmlElement(name = "ExpressServiceCode", required = true, nillable = true)
	protected String expressServiceCode;
	@XmlElement(name = "FanRollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType fanRollupStatus;
	@XmlElement(name = "HostName", required = true, nillable = true)
	protected String hostName;
	@XmlElement(name = "LicensingRollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType licensingRollupStatus;
	@XmlElement(name = "LifecycleControllerVersion", required = true, nillable = true)
	protected String lifecycleControllerVersion;
	@XmlElement(name = "Manufacturer", required = true, nillable = true)
	protected String manufacturer;
	@XmlElement(name = "MaxCPUSockets", required = true, type = Integer.class, nillable = true)
	protected Integer maxCPUSockets;
	@XmlElement(name = "MaxDIMMSlots", required = true, type = Integer.class, nillable = true)
	protected Integer maxDIMMSlots;
	@XmlElement(name = "MaxPCIeSlots", required = true, type = Integer.class, nillable = true)
	protected Integer maxPCIeSlots;
	@XmlElement(name = "MemoryOperationMode", required = true, nillable = true)
	protected String memoryOperationMode;
	@XmlElement(name = "Model", required = true, nillable = true)
	protected String model;
	@XmlElement(name = "PlatformGUID", required = true, nillable = true)
	protected String platformGUID;
	@XmlElement(name = "PopulatedCPUSockets", required = true, type = Integer.class, nillable = true)
	protected Integer populatedCPUSockets;
	@XmlElement(name = "PopulatedDIMMSlots", required = true, type = Integer.class, nillable = true)
	protected Integer populatedDIMMSlots;
	@XmlElement(name = "PopulatedPCIeSlots", required = true, type = Integer.class, nillable = true)
	protected Integer populatedPCIeSlots;
	@XmlElement(name = "PowerCap", required = true, type = Integer.class, nillable = true)
	protected Integer powerCap;
	@XmlElement(name = "PowerCapEnabledState", required = true, type = Integer.class, nillable = true)
	protected Integer powerCapEnabledState;
	@XmlElement(name = "PowerState", required = true, type = Integer.class, nillable = true)
	protected Integer powerState;
	@XmlElement(name = "PrimaryStatus", required = true, type = Integer.class, nillable = true)
	protected Integer primaryStatus;
	@XmlElement(name = "PSRollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType psRollupStatus;
	@XmlElement(name = "RollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType rollupStatus;
	@XmlElement(name = "ServerAllocation", required = true, type = Integer.class, nillable = true)
	protected Integer serverAllocation;
	@XmlElement(name = "ServiceTag", required = true, nillable = true)
	protected String serviceTag;
	@XmlElement(required = true, nillable = true)
	protected String smbiosGUID;
	@XmlElement(name = "StorageRollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType storageRollupStatus;
	@XmlElement(name = "SysMemErrorMethodology", required = true, type = Integer.class, nillable = true)
	protected Integer sysMemErrorMethodology;
	@XmlElement(name = "SysMemFailOverState", required = true, nillable = true)
	protected String sysMemFailOverState;
	@XmlElement(name = "SysMemLocation", required = true, type = Integer.class, nillable = true)
	protected Integer sysMemLocation;
	@XmlElement(name = "SysMemPrimaryStatus", required = true, type = Integer.class, nillable = true)
	protected Integer sysMemPrimaryStatus;
	@XmlElement(name = "SysMemTotalSize", required = true, type = Long.class, nillable = true)
	protected Long sysMemTotalSize;
	@XmlElement(name = "SysMemMaxCapacitySize", required = true, type = Long.class, nillable = true)
	protected Long sysMemMaxCapacitySize;
	@XmlElement(name = "SystemID", required = true, type = Long.class, nillable = true)
	protected Long systemID;
	@XmlElement(name = "SystemRevision", required = true, type = Integer.class, nillable = true)
	protected Integer systemRevision;
	@XmlElement(name = "TempRollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType tempRollupStatus;
	@XmlElement(name = "UUID", required = true, nillable = true)
	protected String uuid;
	@XmlElement(name = "VoltRollupStatus", required = true, nillable = true)
	@XmlSchemaType(name = "int")
	protected StatusType voltRollupStatus;
	@XmlElement(name = "LastSystemInventoryTime", required = true, type = String.class, nillable = true)
	@XmlJavaTypeAdapter(Adapter1.class)
	protected java.util.Date lastSystemInventoryTime;
	@XmlElement(name = "LastUpdateTime", required = true, type = String.class, nillable = true)
	@XmlJavaTypeAdapter(Adapter1.class)
	protected java.util.Date lastUpdateTime;

	/**
	 * Gets the value of the instanceID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstanceID() {
		return instanceID;
	}

	/**
	 * Sets the value of the instanceID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setInstanceID(String value) {
		this.instanceID = value;
	}

	/**
	 * Gets the value of the fqdd property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFQDD() {
		return fqdd;
	}

	/**
	 * Sets the value of the fqdd property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFQDD(String value) {
		this.fqdd = value;
	}

	/**
	 * Gets the value of the assetTag property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAssetTag() {
		return assetTag;
	}

	/**
	 * Sets the value of the assetTag property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAssetTag(String value) {
		this.assetTag = value;
	}

	/**
	 * Gets the value of the baseBoardChassisSlot property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBaseBoardChassisSlot() {
		return baseBoardChassisSlot;
	}

	/**
	 * Sets the value of the baseBoardChassisSlot property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setBaseBoardChassisSlot(String value) {
		this.baseBoardChassisSlot = value;
	}

	/**
	 * Gets the value of the batteryRollupStatus property.
	 * 
	 */
	public StatusType getBatteryRollupStatus() {
		return batteryRollupStatus;
	}

	/**
	 * Sets the value of the batteryRollupStatus property.
	 * 
	 */
	public void setBatteryRollupStatus(StatusType value) {
		this.batteryRollupStatus = value;
	}

	/**
	 * Gets the value of the biosReleaseDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBIOSReleaseDate() {
		return biosReleaseDate;
	}

	/**
	 * Sets the value of the biosReleaseDate property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setBIOSReleaseDate(String value) {
		this.biosReleaseDate = value;
	}

	/**
	 * Gets the value of the biosVersionString property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBIOSVersionString() {
		return biosVersionString;
	}

	/**
	 * Sets the value of the biosVersionString property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setBIOSVersionString(String value) {
		this.biosVersionString = value;
	}

	/**
	 * Gets the value of the bladeGeometry property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getBladeGeometry() {
		return bladeGeometry;
	}

	/**
	 * Sets the value of the bladeGeometry property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setBladeGeometry(Integer value) {
		this.bladeGeometry = value;
	}

	/**
	 * Gets the value of the boardPartNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBoardPartNumber() {
		return boardPartNumber;
	}

	/**
	 * Sets the value of the boardPartNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setBoardPartNumber(String value) {
		this.boardPartNumber = value;
	}

	/**
	 * Gets the value of the boardSerialNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBoardSerialNumber() {
		return boardSerialNumber;
	}

	/**
	 * Sets the value of the boardSerialNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setBoardSerialNumber(String value) {
		this.boardSerialNumber = value;
	}

	/**
	 * Gets the value of the chassisName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getChassisName() {
		return chassisName;
	}

	/**
	 * Sets the value of the chassisName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setChassisName(String value) {
		this.chassisName = value;
	}

	/**
	 * Gets the value of the chassisServiceTag property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getChassisServiceTag() {
		return chassisServiceTag;
	}

	/**
	 * Sets the value of the chassisServiceTag property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setChassisServiceTag(String value) {
		this.chassisServiceTag = value;
	}

	/**
	 * Gets the value of the chassisSystemHeight property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getChassisSystemHeight() {
		return chassisSystemHeight;
	}

	/**
	 * Sets the value of the chassisSystemHeight property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setChassisSystemHeight(Integer value) {
		this.chassisSystemHeight = value;
	}

	/**
	 * Gets the value of the cmcip property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCMCIP() {
		return cmcip;
	}

	/**
	 * Sets the value of the cmcip property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCMCIP(String value) {
		this.cmcip = value;
	}

	/**
	 * Gets the value of the cpldVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCPLDVersion() {
		return cpldVersion;
	}

	/**
	 * Sets the value of the cpldVersion property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCPLDVersion(String value) {
		this.cpldVersion = value;
	}

	/**
	 * Gets the value of the cpuRollupStatus property.
	 * 
	 */
	public StatusType getCPURollupStatus() {
		return cpuRollupStatus;
	}

	/**
	 * Sets the value of the cpuRollupStatus property.
	 * 
	 */
	public void setCPURollupStatus(StatusType value) {
		this.cpuRollupStatus = value;
	}

	/**
	 * Gets the value of the expressServiceCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getExpressServiceCode() {
		return expressServiceCode;
	}

	/**
	 * Sets the value of the expressServiceCode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setExpressServiceCode(String value) {
		this.expressServiceCode = value;
	}

	/**
	 * Gets the value of the fanRollupStatus property.
	 * 
	 */
	public StatusType getFanRollupStatus() {
		return fanRollupStatus;
	}

	/**
	 * Sets the value of the fanRollupStatus property.
	 * 
	 */
	public void setFanRollupStatus(StatusType value) {
		this.fanRollupStatus = value;
	}

	/**
	 * Gets the value of the hostName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * Sets the value of the hostName property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setHostName(String value) {
		this.hostName = value;
	}

	/**
	 * Gets the value of the licensingRollupStatus property.
	 * 
	 */
	public StatusType getLicensingRollupStatus() {
		return licensingRollupStatus;
	}

	/**
	 * Sets the value of the licensingRollupStatus property.
	 * 
	 */
	public void setLicensingRollupStatus(StatusType value) {
		this.licensingRollupStatus = value;
	}

	/**
	 * Gets the value of the lifecycleControllerVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLifecycleControllerVersion() {
		return lifecycleControllerVersion;
	}

	/**
	 * Sets the value of the lifecycleControllerVersion property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setLifecycleControllerVersion(String value) {
		this.lifecycleControllerVersion = value;
	}

	/**
	 * Gets the value of the manufacturer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * Sets the value of the manufacturer property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	/**
	 * Gets the value of the maxCPUSockets property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMaxCPUSockets() {
		return maxCPUSockets;
	}

	/**
	 * Sets the value of the maxCPUSockets property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setMaxCPUSockets(Integer value) {
		this.maxCPUSockets = value;
	}

	/**
	 * Gets the value of the maxDIMMSlots property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMaxDIMMSlots() {
		return maxDIMMSlots;
	}

	/**
	 * Sets the value of the maxDIMMSlots property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setMaxDIMMSlots(Integer value) {
		this.maxDIMMSlots = value;
	}

	/**
	 * Gets the value of the maxPCIeSlots property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getMaxPCIeSlots() {
		return maxPCIeSlots;
	}

	/**
	 * Sets the value of the maxPCIeSlots property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setMaxPCIeSlots(Integer value) {
		this.maxPCIeSlots = value;
	}

	/**
	 * Gets the value of the memoryOperationMode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMemoryOperationMode() {
		return memoryOperationMode;
	}

	/**
	 * Sets the value of the memoryOperationMode property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setMemoryOperationMode(String value) {
		this.memoryOperationMode = value;
	}

	/**
	 * Gets the value of the model property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModel() {
		return model;
	}

	/**
	 * Sets the value of the model property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setModel(String value) {
		this.model = value;
	}

	/**
	 * Gets the value of the platformGUID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPlatformGUID() {
		return platformGUID;
	}

	/**
	 * Sets the value of the platformGUID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPlatformGUID(String value) {
		this.platformGUID = value;
	}

	/**
	 * Gets the value of the populatedCPUSockets property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPopulatedCPUSockets() {
		return populatedCPUSockets;
	}

	/**
	 * Sets the value of the populatedCPUSockets property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setPopulatedCPUSockets(Integer value) {
		this.populatedCPUSockets = value;
	}

	/**
	 * Gets the value of the populatedDIMMSlots property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPopulatedDIMMSlots() {
		return populatedDIMMSlots;
	}

	/**
	 * Sets the value of the populatedDIMMSlots property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setPopulatedDIMMSlots(Integer value) {
		this.populatedDIMMSlots = value;
	}

	/**
	 * Gets the value of the populatedPCIeSlots property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPopulatedPCIeSlots() {
		return populatedPCIeSlots;
	}

	/**
	 * Sets the value of the populatedPCIeSlots property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setPopulatedPCIeSlots(Integer value) {
		this.populatedPCIeSlots = value;
	}

	/**
	 * Gets the value of the powerCap property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPowerCap() {
		return powerCap;
	}

	/**
	 * Sets the value of the powerCap property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setPowerCap(Integer value) {
		this.powerCap = value;
	}

	/**
	 * Gets the value of the powerCapEnabledState property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPowerCapEnabledState() {
		return powerCapEnabledState;
	}

	/**
	 * Sets the value of the powerCapEnabledState property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setPowerCapEnabledState(Integer value) {
		this.powerCapEnabledState = value;
	}

	/**
	 * Gets the value of the powerState property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPowerState() {
		return powerState;
	}

	/**
	 * Sets the value of the powerState property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setPowerState(Integer value) {
		this.powerState = value;
	}

	/**
	 * Gets the value of the primaryStatus property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPrimaryStatus() {
		return primaryStatus;
	}

	/**
	 * Sets the value of the primaryStatus property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setPrimaryStatus(Integer value) {
		this.primaryStatus = value;
	}

	/**
	 * Gets the value of the psRollupStatus property.
	 * 
	 */
	public StatusType getPSRollupStatus() {
		return psRollupStatus;
	}

	/**
	 * Sets the value of the psRollupStatus property.
	 * 
	 */
	public void setPSRollupStatus(StatusType value) {
		this.psRollupStatus = value;
	}

	/**
	 * Gets the value of the rollupStatus property.
	 * 
	 */
	public StatusType getRollupStatus() {
		return rollupStatus;
	}

	/**
	 * Sets the value of the rollupStatus property.
	 * 
	 */
	public void setRollupStatus(StatusType value) {
		this.rollupStatus = value;
	}

	/**
	 * Gets the value of the serverAllocation property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getServerAllocation() {
		return serverAllocation;
	}

	/**
	 * Sets the value of the serverAllocation property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setServerAllocation(Integer value) {
		this.serverAllocation = value;
	}

	/**
	 * Gets the value of the serviceTag property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getServiceTag() {
		return serviceTag;
	}

	/**
	 * Sets the value of the serviceTag property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setServiceTag(String value) {
		this.serviceTag = value;
	}

	/**
	 * Gets the value of the smbiosGUID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSmbiosGUID() {
		return smbiosGUID;
	}

	/**
	 * Sets the value of the smbiosGUID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSmbiosGUID(String value) {
		this.smbiosGUID = value;
	}

	/**
	 * Gets the value of the storageRollupStatus property.
	 * 
	 */
	public StatusType getStorageRollupStatus() {
		return storageRollupStatus;
	}

	/**
	 * Sets the value of the storageRollupStatus property.
	 * 
	 */
	public void setStorageRollupStatus(StatusType value) {
		this.storageRollupStatus = value;
	}

	/**
	 * Gets the value of the sysMemErrorMethodology property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSysMemErrorMethodology() {
		return sysMemErrorMethodology;
	}

	/**
	 * Sets the value of the sysMemErrorMethodology property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setSysMemErrorMethodology(Integer value) {
		this.sysMemErrorMethodology = value;
	}

	/**
	 * Gets the value of the sysMemFailOverState property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSysMemFailOverState() {
		return sysMemFailOverState;
	}

	/**
	 * Sets the value of the sysMemFailOverState property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSysMemFailOverState(String value) {
		this.sysMemFailOverState = value;
	}

	/**
	 * Gets the value of the sysMemLocation property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSysMemLocation() {
		return sysMemLocation;
	}

	/**
	 * Sets the value of the sysMemLocation property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setSysMemLocation(Integer value) {
		this.sysMemLocation = value;
	}

	/**
	 * Gets the value of the sysMemPrimaryStatus property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSysMemPrimaryStatus() {
		return sysMemPrimaryStatus;
	}

	/**
	 * Sets the value of the sysMemPrimaryStatus property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setSysMemPrimaryStatus(Integer value) {
		this.sysMemPrimaryStatus = value;
	}

	/**
	 * Gets the value of the sysMemTotalSize property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getSysMemTotalSize() {
		return sysMemTotalSize;
	}

	/**
	 * Sets the value of the sysMemTotalSize property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setSysMemTotalSize(Long value) {
		this.sysMemTotalSize = value;
	}

	/**
	 * Gets the value of the sysMemMaxCapacitySize property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getSysMemMaxCapacitySize() {
		return sysMemMaxCapacitySize;
	}

	/**
	 * Sets the value of the sysMemMaxCapacitySize property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setSysMemMaxCapacitySize(Long value) {
		this.sysMemMaxCapacitySize = value;
	}

	/**
	 * Gets the value of the systemID property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getSystemID() {
		return systemID;
	}

	/**
	 * Sets the value of the systemID property.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setSystemID(Long value) {
		this.systemID = value;
	}

	/**
	 * Gets the value of the systemRevision property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSystemRevision() {
		return systemRevision;
	}

	/**
	 * Sets the value of the systemRevision property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setSystemRevision(Integer value) {
		this.systemRevision = value;
	}

	/**
	 * Gets the value of the tempRollupStatus property.
	 * 
	 */
	public StatusType getTempRollupStatus() {
		return tempRollupStatus;
	}

	/**
	 * Sets the value of the tempRollupStatus property.
	 * 
	 */
	public void setTempRollupStatus(StatusType value) {
		this.tempRollupStatus = value;
	}

	/**
	 * Gets the value of the uuid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUUID() {
		return uuid;
	}

	/**
	 * Sets the value of the uuid property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setUUID(String value) {
		this.uuid = value;
	}

	/**
	 * Gets the value of the voltRollupStatus property.
	 * 
	 */
	public StatusType getVoltRollupStatus() {
		return voltRollupStatus;
	}

	/**
	 * Sets the value of the voltRollupStatus property.
	 * 
	 */
	public void setVoltRollupStatus(StatusType value) {
		this.voltRollupStatus = value;
	}

	/**
	 * Gets the value of the lastSystemInventoryTime property.
	 * 
	 * @return possible object is {@link java.util.Date }
	 * 
	 */
	public java.util.Date getLastSystemInventoryTime() {
		return lastSystemInventoryTime;
	}

	/**
	 * Sets the value of the lastSystemInventoryTime property.
	 * 
	 * @param value allowed object is {@link java.util.Date }
	 * 
	 */
	public void setLastSystemInventoryTime(java.util.Date value) {
		this.lastSystemInventoryTime = value;
	}

	/**
	 * Gets the value of the lastUpdateTime property.
	 * 
	 * @return possible object is {@link java.util.Date }
	 * 
	 */
	public java.util.Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * Sets the value of the lastUpdateTime property.
	 * 
	 * @param value allowed object is {@link java.util.Date }
	 * 
	 */
	public void setLastUpdateTime(java.util.Date value) {
		this.lastUpdateTime = value;
	}

	/**
	 * Generates a String representation of the contents of this type.
	 * 
	 */
	@Override
	public String toString() {
		final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
		final StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	/**
	 * Appends a String representation of the contents of this type to the
	 * 'buffer' StringBuilder.
	 * 
	 */
	public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	/**
	 * Appends fields to a String representation of the contents of this type to
	 * the 'buffer' StringBuilder.
	 * 
	 */
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
		{
			String theInstanceID;
			theInstanceID = this.getInstanceID();
			strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID != null));
		}
		{
			String theFQDD;
			theFQDD = this.getFQDD();
			strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd != null));
		}
		{
			String theAssetTag;
			theAssetTag = this.getAssetTag();
			strategy.appendField(locator, this, "assetTag", buffer, theAssetTag, (this.assetTag != null));
		}
		{
			String theBaseBoardChassisSlot;
			theBaseBoardChassisSlot = this.getBaseBoardChassisSlot();
			strategy.appendField(locator, this, "baseBoardChassisSlot", buffer, theBaseBoardChassisSlot,
					(this.baseBoardChassisSlot != null));
		}
		{
			StatusType theBatteryRollupStatus;
			theBatteryRollupStatus = this.getBatteryRollupStatus();
			strategy.appendField(locator, this, "batteryRollupStatus", buffer, theBatteryRollupStatus, (this.batteryRollupStatus != null));
		}
		{
			String theBIOSReleaseDate;
			theBIOSReleaseDate = this.getBIOSReleaseDate();
			strategy.appendField(locator, this, "biosReleaseDate", buffer, theBIOSReleaseDate, (this.biosReleaseDate != null));
		}
		{
			String theBIOSVersionString;
			theBIOSVersionString = this.getBIOSVersionString();
			strategy.appendField(locator, this, "biosVersionString", buffer, theBIOSVersionString, (this.biosVersionString != null));
		}
		{
			Integer theBladeGeometry;
			theBladeGeometry = this.getBladeGeometry();
			strategy.appendField(locator, this, "bladeGeometry", buffer, theBladeGeometry, (this.bladeGeometry != null));
		}
		{
			String theBoardPartNumber;
			theBoardPartNumber = this.getBoardPartNumber();
			strategy.appendField(locator, this, "boardPartNumber", buffer, theBoardPartNumber, (this.boardPartNumber != null));
		}
		{
			String theBoardSerialNumber;
			theBoardSerialNumber = this.getBoardSerialNumber();
			strategy.appendField(locator, this, "boardSerialNumber", buffer, theBoardSerialNumber, (this.boardSerialNumber != null));
		}
		{
			String theChassisName;
			theChassisName = this.getChassisName();
			strategy.appendField(locator, this, "chassisName", buffer, theChassisName, (this.chassisName != null));
		}
		{
			String theChassisServiceTag;
			theChassisServiceTag = this.getChassisServiceTag();
			strategy.appendField(locator, this, "chassisServiceTag", buffer, theChassisServiceTag, (this.chassisServiceTag != null));
		}
		{
			Integer theChassisSystemHeight;
			theChassisSystemHeight = this.getChassisSystemHeight();
			strategy.appendField(locator, this, "chassisSystemHeight", buffer, theChassisSystemHeight, (this.chassisSystemHeight != null));
		}
		{
			String theCMCIP;
			theCMCIP = this.getCMCIP();
			strategy.appendField(locator, this, "cmcip", buffer, theCMCIP, (this.cmcip != null));
		}
		{
			String theCPLDVersion;
			theCPLDVersion = this.getCPLDVersion();
			strategy.appendField(locator, this, "cpldVersion", buffer, theCPLDVersion, (this.cpldVersion != null));
		}
		{
			StatusType theCPURollupStatus;
			theCPURollupStatus = this.getCPURollupStatus();
			strategy.appendField(locator, this, "cpuRollupStatus", buffer, theCPURollupStatus, (this.cpuRollupStatus != null));
		}
		{
			String theExpressServiceCode;
			theExpressServiceCode = this.getExpressServiceCode();
			strategy.appendField(locator, this, "expressServiceCode", buffer, theExpressServiceCode, (this.expressServiceCode != null));
		}
		{
			StatusType theFanRollupStatus;
			theFanRollupStatus = this.getFanRollupStatus();
			strategy.appendField(locator, this, "fanRollupStatus", buffer, theFanRollupStatus, (this.fanRollupStatus != null));
		}
		{
			String theHostName;
			theHostName = this.getHostName();
			strategy.appendField(locator, this, "hostName", buffer, theHostName, (this.hostName != null));
		}
		{
			StatusType theLicensingRollupStatus;
			theLicensingRollupStatus = this.getLicensingRollupStatus();
			strategy.appendField(locator, this, "licensingRollupStatus", buffer, theLicensingRollupStatus, (this.licensingRollupStatus != null));
		}
		{
			String theLifecycleControllerVersion;
			theLifecycleControllerVersion = this.getLifecycleControllerVersion();
			strategy.appendField(locator, this, "lifecycleControllerVersion", buffer, theLifecycleControllerVersion, (this.lifecycleControllerVersion != null));
		}
		{
			String theManufacturer;
			theManufacturer = this.getManufacturer();
			strategy.appendField(locator, this, "manufacturer", buffer, theManufacturer, (this.manufacturer != null));
		}
		{
			Integer theMaxCPUSockets;
			theMaxCPUSockets = this.getMaxCPUSockets();
			strategy.appendField(locator, this, "maxCPUSockets", buffer, theMaxCPUSockets, (this.maxCPUSockets != null));
		}
		{
			Integer theMaxDIMMSlots;
			theMaxDIMMSlots = this.getMaxDIMMSlots();
			strategy.appendField(locator, this, "maxDIMMSlots", buffer, theMaxDIMMSlots, (this.maxDIMMSlots != null));
		}
		{
			Integer theMaxPCIeSlots;
			theMaxPCIeSlots = this.getMaxPCIeSlots();
			strategy.appendField(locator, this, "maxPCIeSlots", buffer, theMaxPCIeSlots, (this.maxPCIeSlots != null));
		}
		{
			String theMemoryOperationMode;
			theMemoryOperationMode = this.getMemoryOperationMode();
			strategy.appendField(locator, this, "memoryOperationMode", buffer, theMemoryOperationMode, (this.memoryOperationMode != null));
		}
		{
			String theModel;
			theModel = this.getModel();
			strategy.appendField(locator, this, "model", buffer, theModel, (this.model != null));
		}
		{
			String thePlatformGUID;
			thePlatformGUID = this.getPlatformGUID();
			strategy.appendField(locator, this, "platformGUID", buffer, thePlatformGUID, (this.platformGUID != null));
		}
		{
			Integer thePopulatedCPUSockets;
			thePopulatedCPUSockets = this.getPopulatedCPUSockets();
			strategy.appendField(locator, this, "populatedCPUSockets", buffer, thePopulatedCPUSockets, (this.populatedCPUSockets != null));
		}
		{
			Integer thePopulatedDIMMSlots;
			thePopulatedDIMMSlots = this.getPopulatedDIMMSlots();
			strategy.appendField(locator, this, "populatedDIMMSlots", buffer, thePopulatedDIMMSlots, (this.populatedDIMMSlots != null));
		}
		{
			Integer thePopulatedPCIeSlots;
			thePopulatedPCIeSlots = this.getPopulatedPCIeSlots();
			strategy.appendField(locator, this, "populatedPCIeSlots", buffer, thePopulatedPCIeSlots, (this.populatedPCIeSlots != null));
		}
		{
			Integer thePowerCap;
			thePowerCap = this.getPowerCap();
			strategy.appendField(locator, this, "powerCap", buffer, thePowerCap, (this.powerCap != null));
		}
		{
			Integer thePowerCapEnabledState;
			thePowerCapEnabledState = this.getPowerCapEnabledState();
			strategy.appendField(locator, this, "powerCapEnabledState", buffer, thePowerCapEnabledState, (this.powerCapEnabledState != null));
		}
		{
			Integer thePowerState;
			thePowerState = this.getPowerState();
			strategy.appendField(locator, this, "powerState", buffer, thePowerState, (this.powerState != null));
		}
		{
			Integer thePrimaryStatus;
			thePrimaryStatus = this.getPrimaryStatus();
			strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus != null));
		}
		{
			StatusType thePSRollupStatus;
			thePSRollupStatus = this.getPSRollupStatus();
			strategy.appendField(locator, this, "psRollupStatus", buffer, thePSRollupStatus, (this.psRollupStatus != null));
		}
		{
			StatusType theRollupStatus;
			theRollupStatus = this.getRollupStatus();
			strategy.appendField(locator, this, "rollupStatus", buffer, theRollupStatus, (this.rollupStatus != null));
		}
		{
			Integer theServerAllocation;
			theServerAllocation = this.getServerAllocation();
			strategy.appendField(locator, this, "serverAllocation", buffer, theServerAllocation, (this.serverAllocation != null));
		}
		{
			String theServiceTag;
			theServiceTag = this.getServiceTag();
			strategy.appendField(locator, this, "serviceTag", buffer, theServiceTag, (this.serviceTag != null));
		}
		{
			String theSmbiosGUID;
			theSmbiosGUID = this.getSmbiosGUID();
			strategy.appendField(locator, this, "smbiosGUID", buffer, theSmbiosGUID, (this.smbiosGUID != null));
		}
		{
			StatusType theStorageRollupStatus;
			theStorageRollupStatus = this.getStorageRollupStatus();
			strategy.appendField(locator, this, "storageRollupStatus", buffer, theStorageRollupStatus, (this.storageRollupStatus != null));
		}
		{
			Integer theSysMemErrorMethodology;
			theSysMemErrorMethodology = this.getSysMemErrorMethodology();
			strategy.appendField(locator, this, "sysMemErrorMethodology", buffer, theSysMemErrorMethodology, (this.sysMemErrorMethodology != null));
		}
		{
			String theSysMemFailOverState;
			theSysMemFailOverState = this.getSysMemFailOverState();
			strategy.appendField(locator, this, "sysMemFailOverState", buffer, theSysMemFailOverState, (this.sysMemFailOverState != null));
		}
		{
			Integer theSysMemLocation;
			theSysMemLocation = this.getSysMemLocation();
			strategy.appendField(locator, this, "sysMemLocation", buffer, theSysMemLocation, (this.sysMemLocation != null));
		}
		{
			Integer theSysMemPrimaryStatus;
			theSysMemPrimaryStatus = this.getSysMemPrimaryStatus();
			strategy.appendField(locator, this, "sysMemPrimaryStatus", buffer, theSysMemPrimaryStatus, (this.sysMemPrimaryStatus != null));
		}
		{
			Long theSysMemTotalSize;
			theSysMemTotalSize = this.getSysMemTotalSize();
			strategy.appendField(locator, this, "sysMemTotalSize", buffer, theSysMemTotalSize, (this.sysMemTotalSize != null));
		}
		{
			Long theSysMemMaxCapacitySize;
			theSysMemMaxCapacitySize = this.getSysMemMaxCapacitySize();
			strategy.appendField(locator, this, "sysMemMaxCapacitySize", buffer, theSysMemMaxCapacitySize, (this.sysMemMaxCapacitySize != null));
		}
		{
			Long theSystemID;
			theSystemID = this.getSystemID();
			strategy.appendField(locator, this, "systemID", buffer, theSystemID, (this.systemID != null));
		}
		{
			Integer theSystemRevision;
			theSystemRevision = this.getSystemRevision();
			strategy.appendField(locator, this, "systemRevision", buffer, theSystemRevision, (this.systemRevision != null));
		}
		{
			StatusType theTempRollupStatus;
			theTempRollupStatus = this.getTempRollupStatus();
			strategy.appendField(locator, this, "tempRollupStatus", buffer, theTempRollupStatus, (this.tempRollupStatus != null));
		}
		{
			String theUuid;
			theUuid = this.getUUID();
			strategy.appendField(locator, this, "uuid", buffer, theUuid, (this.uuid != null));
		}
		{
			StatusType theVoltRollupStatus;
			theVoltRollupStatus = this.getVoltRollupStatus();
			strategy.appendField(locator, this, "voltRollupStatus", buffer, theVoltRollupStatus, (this.voltRollupStatus != null));
		}
		{
			java.util.Date theLastSystemInventoryTime;
			theLastSystemInventoryTime = this.getLastSystemInventoryTime();
			strategy.appendField(locator, this, "lastSystemInventoryTime", buffer, theLastSystemInventoryTime, (this.lastSystemInventoryTime != null));
		}
		{
			java.util.Date theLastUpdateTime;
			theLastUpdateTime = this.getLastUpdateTime();
			strategy.appendField(locator, this, "lastUpdateTime", buffer, theLastUpdateTime, (this.lastUpdateTime != null));
		}
		return buffer;
	}

	/**
	 * Compares the state of this DCIM_SystemView_Type with the state of the
	 * 'object' using 'strategy'.
	 * 
	 */
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final SystemView that = ((SystemView) object);
		{
			String lhsInstanceID;
			lhsInstanceID = this.getInstanceID();
			String rhsInstanceID;
			rhsInstanceID = that.getInstanceID();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID,
					(this.instanceID != null), (that.instanceID != null))) {
				return false;
			}
		}
		{
			String lhsFQDD;
			lhsFQDD = this.getFQDD();
			String rhsFQDD;
			rhsFQDD = that.getFQDD();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD, (this.fqdd != null),
					(that.fqdd != null))) {
				return false;
			}
		}
		{
			String lhsAssetTag;
			lhsAssetTag = this.getAssetTag();
			String rhsAssetTag;
			rhsAssetTag = that.getAssetTag();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "assetTag", lhsAssetTag), LocatorUtils.property(thatLocator, "assetTag", rhsAssetTag), lhsAssetTag, rhsAssetTag,
					(this.assetTag != null), (that.assetTag != null))) {
				return false;
			}
		}
		{
			String lhsBaseBoardChassisSlot;
			lhsBaseBoardChassisSlot = this.getBaseBoardChassisSlot();
			String rhsBaseBoardChassisSlot;
			rhsBaseBoardChassisSlot = that.getBaseBoardChassisSlot();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "baseBoardChassisSlot", lhsBaseBoardChassisSlot),
					LocatorUtils.property(thatLocator, "baseBoardChassisSlot", rhsBaseBoardChassisSlot), lhsBaseBoardChassisSlot, rhsBaseBoardChassisSlot,
					(this.baseBoardChassisSlot != null), (that.baseBoardChassisSlot != null))) {
				return false;
			}
		}
		{
			StatusType lhsBatteryRollupStatus;
			lhsBatteryRollupStatus = this.getBatteryRollupStatus();
			StatusType rhsBatteryRollupStatus;
			rhsBatteryRollupStatus = that.getBatteryRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "batteryRollupStatus", lhsBatteryRollupStatus),
					LocatorUtils.property(thatLocator, "batteryRollupStatus", rhsBatteryRollupStatus), lhsBatteryRollupStatus, rhsBatteryRollupStatus, (this.batteryRollupStatus != null),
					(that.batteryRollupStatus != null))) {
				return false;
			}
		}
		{
			String lhsBIOSReleaseDate;
			lhsBIOSReleaseDate = this.getBIOSReleaseDate();
			String rhsBIOSReleaseDate;
			rhsBIOSReleaseDate = that.getBIOSReleaseDate();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "biosReleaseDate", lhsBIOSReleaseDate), LocatorUtils.property(thatLocator, "biosReleaseDate", rhsBIOSReleaseDate),
					lhsBIOSReleaseDate, rhsBIOSReleaseDate, (this.biosReleaseDate != null), (that.biosReleaseDate != null))) {
				return false;
			}
		}
		{
			String lhsBIOSVersionString;
			lhsBIOSVersionString = this.getBIOSVersionString();
			String rhsBIOSVersionString;
			rhsBIOSVersionString = that.getBIOSVersionString();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "biosVersionString", lhsBIOSVersionString), LocatorUtils.property(thatLocator, "biosVersionString", rhsBIOSVersionString),
					lhsBIOSVersionString, rhsBIOSVersionString, (this.biosVersionString != null), (that.biosVersionString != null))) {
				return false;
			}
		}
		{
			Integer lhsBladeGeometry;
			lhsBladeGeometry = this.getBladeGeometry();
			Integer rhsBladeGeometry;
			rhsBladeGeometry = that.getBladeGeometry();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "bladeGeometry", lhsBladeGeometry), LocatorUtils.property(thatLocator, "bladeGeometry", rhsBladeGeometry), lhsBladeGeometry,
					rhsBladeGeometry, (this.bladeGeometry != null), (that.bladeGeometry != null))) {
				return false;
			}
		}
		{
			String lhsBoardPartNumber;
			lhsBoardPartNumber = this.getBoardPartNumber();
			String rhsBoardPartNumber;
			rhsBoardPartNumber = that.getBoardPartNumber();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "boardPartNumber", lhsBoardPartNumber), LocatorUtils.property(thatLocator, "boardPartNumber", rhsBoardPartNumber),
					lhsBoardPartNumber, rhsBoardPartNumber, (this.boardPartNumber != null), (that.boardPartNumber != null))) {
				return false;
			}
		}
		{
			String lhsBoardSerialNumber;
			lhsBoardSerialNumber = this.getBoardSerialNumber();
			String rhsBoardSerialNumber;
			rhsBoardSerialNumber = that.getBoardSerialNumber();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "boardSerialNumber", lhsBoardSerialNumber), LocatorUtils.property(thatLocator, "boardSerialNumber", rhsBoardSerialNumber),
					lhsBoardSerialNumber, rhsBoardSerialNumber, (this.boardSerialNumber != null), (that.boardSerialNumber != null))) {
				return false;
			}
		}
		{
			String lhsChassisName;
			lhsChassisName = this.getChassisName();
			String rhsChassisName;
			rhsChassisName = that.getChassisName();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "chassisName", lhsChassisName), LocatorUtils.property(thatLocator, "chassisName", rhsChassisName), lhsChassisName,
					rhsChassisName, (this.chassisName != null), (that.chassisName != null))) {
				return false;
			}
		}
		{
			String lhsChassisServiceTag;
			lhsChassisServiceTag = this.getChassisServiceTag();
			String rhsChassisServiceTag;
			rhsChassisServiceTag = that.getChassisServiceTag();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "chassisServiceTag", lhsChassisServiceTag), LocatorUtils.property(thatLocator, "chassisServiceTag", rhsChassisServiceTag),
					lhsChassisServiceTag, rhsChassisServiceTag, (this.chassisServiceTag != null), (that.chassisServiceTag != null))) {
				return false;
			}
		}
		{
			Integer lhsChassisSystemHeight;
			lhsChassisSystemHeight = this.getChassisSystemHeight();
			Integer rhsChassisSystemHeight;
			rhsChassisSystemHeight = that.getChassisSystemHeight();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "chassisSystemHeight", lhsChassisSystemHeight),
					LocatorUtils.property(thatLocator, "chassisSystemHeight", rhsChassisSystemHeight), lhsChassisSystemHeight, rhsChassisSystemHeight, (this.chassisSystemHeight != null),
					(that.chassisSystemHeight != null))) {
				return false;
			}
		}
		{
			String lhsCMCIP;
			lhsCMCIP = this.getCMCIP();
			String rhsCMCIP;
			rhsCMCIP = that.getCMCIP();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "cmcip", lhsCMCIP), LocatorUtils.property(thatLocator, "cmcip", rhsCMCIP), lhsCMCIP, rhsCMCIP, (this.cmcip != null),
					(that.cmcip != null))) {
				return false;
			}
		}
		{
			String lhsCPLDVersion;
			lhsCPLDVersion = this.getCPLDVersion();
			String rhsCPLDVersion;
			rhsCPLDVersion = that.getCPLDVersion();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "cpldVersion", lhsCPLDVersion), LocatorUtils.property(thatLocator, "cpldVersion", rhsCPLDVersion), lhsCPLDVersion,
					rhsCPLDVersion, (this.cpldVersion != null), (that.cpldVersion != null))) {
				return false;
			}
		}
		{
			StatusType lhsCPURollupStatus;
			lhsCPURollupStatus = this.getCPURollupStatus();
			StatusType rhsCPURollupStatus;
			rhsCPURollupStatus = that.getCPURollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "cpuRollupStatus", lhsCPURollupStatus), LocatorUtils.property(thatLocator, "cpuRollupStatus", rhsCPURollupStatus),
					lhsCPURollupStatus, rhsCPURollupStatus, (this.cpuRollupStatus != null), (that.cpuRollupStatus != null))) {
				return false;
			}
		}
		{
			String lhsExpressServiceCode;
			lhsExpressServiceCode = this.getExpressServiceCode();
			String rhsExpressServiceCode;
			rhsExpressServiceCode = that.getExpressServiceCode();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "expressServiceCode", lhsExpressServiceCode), LocatorUtils.property(thatLocator, "expressServiceCode", rhsExpressServiceCode),
					lhsExpressServiceCode, rhsExpressServiceCode, (this.expressServiceCode != null), (that.expressServiceCode != null))) {
				return false;
			}
		}
		{
			StatusType lhsFanRollupStatus;
			lhsFanRollupStatus = this.getFanRollupStatus();
			StatusType rhsFanRollupStatus;
			rhsFanRollupStatus = that.getFanRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "fanRollupStatus", lhsFanRollupStatus), LocatorUtils.property(thatLocator, "fanRollupStatus", rhsFanRollupStatus),
					lhsFanRollupStatus, rhsFanRollupStatus, (this.fanRollupStatus != null), (that.fanRollupStatus != null))) {
				return false;
			}
		}
		{
			String lhsHostName;
			lhsHostName = this.getHostName();
			String rhsHostName;
			rhsHostName = that.getHostName();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "hostName", lhsHostName), LocatorUtils.property(thatLocator, "hostName", rhsHostName), lhsHostName, rhsHostName,
					(this.hostName != null), (that.hostName != null))) {
				return false;
			}
		}
		{
			StatusType lhsLicensingRollupStatus;
			lhsLicensingRollupStatus = this.getLicensingRollupStatus();
			StatusType rhsLicensingRollupStatus;
			rhsLicensingRollupStatus = that.getLicensingRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "licensingRollupStatus", lhsLicensingRollupStatus),
					LocatorUtils.property(thatLocator, "licensingRollupStatus", rhsLicensingRollupStatus), lhsLicensingRollupStatus, rhsLicensingRollupStatus,
					(this.licensingRollupStatus != null), (that.licensingRollupStatus != null))) {
				return false;
			}
		}
		{
			String lhsLifecycleControllerVersion;
			lhsLifecycleControllerVersion = this.getLifecycleControllerVersion();
			String rhsLifecycleControllerVersion;
			rhsLifecycleControllerVersion = that.getLifecycleControllerVersion();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "lifecycleControllerVersion", lhsLifecycleControllerVersion),
					LocatorUtils.property(thatLocator, "lifecycleControllerVersion", rhsLifecycleControllerVersion), lhsLifecycleControllerVersion, rhsLifecycleControllerVersion,
					(this.lifecycleControllerVersion != null), (that.lifecycleControllerVersion != null))) {
				return false;
			}
		}
		{
			String lhsManufacturer;
			lhsManufacturer = this.getManufacturer();
			String rhsManufacturer;
			rhsManufacturer = that.getManufacturer();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "manufacturer", lhsManufacturer), LocatorUtils.property(thatLocator, "manufacturer", rhsManufacturer), lhsManufacturer,
					rhsManufacturer, (this.manufacturer != null), (that.manufacturer != null))) {
				return false;
			}
		}
		{
			Integer lhsMaxCPUSockets;
			lhsMaxCPUSockets = this.getMaxCPUSockets();
			Integer rhsMaxCPUSockets;
			rhsMaxCPUSockets = that.getMaxCPUSockets();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "maxCPUSockets", lhsMaxCPUSockets), LocatorUtils.property(thatLocator, "maxCPUSockets", rhsMaxCPUSockets), lhsMaxCPUSockets,
					rhsMaxCPUSockets, (this.maxCPUSockets != null), (that.maxCPUSockets != null))) {
				return false;
			}
		}
		{
			Integer lhsMaxDIMMSlots;
			lhsMaxDIMMSlots = this.getMaxDIMMSlots();
			Integer rhsMaxDIMMSlots;
			rhsMaxDIMMSlots = that.getMaxDIMMSlots();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "maxDIMMSlots", lhsMaxDIMMSlots), LocatorUtils.property(thatLocator, "maxDIMMSlots", rhsMaxDIMMSlots), lhsMaxDIMMSlots,
					rhsMaxDIMMSlots, (this.maxDIMMSlots != null), (that.maxDIMMSlots != null))) {
				return false;
			}
		}
		{
			Integer lhsMaxPCIeSlots;
			lhsMaxPCIeSlots = this.getMaxPCIeSlots();
			Integer rhsMaxPCIeSlots;
			rhsMaxPCIeSlots = that.getMaxPCIeSlots();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "maxPCIeSlots", lhsMaxPCIeSlots), LocatorUtils.property(thatLocator, "maxPCIeSlots", rhsMaxPCIeSlots), lhsMaxPCIeSlots,
					rhsMaxPCIeSlots, (this.maxPCIeSlots != null), (that.maxPCIeSlots != null))) {
				return false;
			}
		}
		{
			String lhsMemoryOperationMode;
			lhsMemoryOperationMode = this.getMemoryOperationMode();
			String rhsMemoryOperationMode;
			rhsMemoryOperationMode = that.getMemoryOperationMode();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "memoryOperationMode", lhsMemoryOperationMode), LocatorUtils.property(thatLocator, "memoryOperationMode", rhsMemoryOperationMode),
					lhsMemoryOperationMode, rhsMemoryOperationMode, (this.memoryOperationMode != null), (that.memoryOperationMode != null))) {
				return false;
			}
		}
		{
			String lhsModel;
			lhsModel = this.getModel();
			String rhsModel;
			rhsModel = that.getModel();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "model", lhsModel), LocatorUtils.property(thatLocator, "model", rhsModel), lhsModel, rhsModel, (this.model != null),
					(that.model != null))) {
				return false;
			}
		}
		{
			String lhsPlatformGUID;
			lhsPlatformGUID = this.getPlatformGUID();
			String rhsPlatformGUID;
			rhsPlatformGUID = that.getPlatformGUID();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "platformGUID", lhsPlatformGUID), LocatorUtils.property(thatLocator, "platformGUID", rhsPlatformGUID), lhsPlatformGUID,
					rhsPlatformGUID, (this.platformGUID != null), (that.platformGUID != null))) {
				return false;
			}
		}
		{
			Integer lhsPopulatedCPUSockets;
			lhsPopulatedCPUSockets = this.getPopulatedCPUSockets();
			Integer rhsPopulatedCPUSockets;
			rhsPopulatedCPUSockets = that.getPopulatedCPUSockets();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "populatedCPUSockets", lhsPopulatedCPUSockets), LocatorUtils.property(thatLocator, "populatedCPUSockets", rhsPopulatedCPUSockets),
					lhsPopulatedCPUSockets, rhsPopulatedCPUSockets, (this.populatedCPUSockets != null), (that.populatedCPUSockets != null))) {
				return false;
			}
		}
		{
			Integer lhsPopulatedDIMMSlots;
			lhsPopulatedDIMMSlots = this.getPopulatedDIMMSlots();
			Integer rhsPopulatedDIMMSlots;
			rhsPopulatedDIMMSlots = that.getPopulatedDIMMSlots();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "populatedDIMMSlots", lhsPopulatedDIMMSlots),
					LocatorUtils.property(thatLocator, "populatedDIMMSlots", rhsPopulatedDIMMSlots), lhsPopulatedDIMMSlots, rhsPopulatedDIMMSlots, (this.populatedDIMMSlots != null),
					(that.populatedDIMMSlots != null))) {
				return false;
			}
		}
		{
			Integer lhsPopulatedPCIeSlots;
			lhsPopulatedPCIeSlots = this.getPopulatedPCIeSlots();
			Integer rhsPopulatedPCIeSlots;
			rhsPopulatedPCIeSlots = that.getPopulatedPCIeSlots();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "populatedPCIeSlots", lhsPopulatedPCIeSlots),
					LocatorUtils.property(thatLocator, "populatedPCIeSlots", rhsPopulatedPCIeSlots), lhsPopulatedPCIeSlots, rhsPopulatedPCIeSlots, (this.populatedPCIeSlots != null),
					(that.populatedPCIeSlots != null))) {
				return false;
			}
		}
		{
			Integer lhsPowerCap;
			lhsPowerCap = this.getPowerCap();
			Integer rhsPowerCap;
			rhsPowerCap = that.getPowerCap();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "powerCap", lhsPowerCap), LocatorUtils.property(thatLocator, "powerCap", rhsPowerCap), lhsPowerCap, rhsPowerCap,
					(this.powerCap != null), (that.powerCap != null))) {
				return false;
			}
		}
		{
			Integer lhsPowerCapEnabledState;
			lhsPowerCapEnabledState = this.getPowerCapEnabledState();
			Integer rhsPowerCapEnabledState;
			rhsPowerCapEnabledState = that.getPowerCapEnabledState();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "powerCapEnabledState", lhsPowerCapEnabledState),
					LocatorUtils.property(thatLocator, "powerCapEnabledState", rhsPowerCapEnabledState), lhsPowerCapEnabledState, rhsPowerCapEnabledState, (this.powerCapEnabledState != null),
					(that.powerCapEnabledState != null))) {
				return false;
			}
		}
		{
			Integer lhsPowerState;
			lhsPowerState = this.getPowerState();
			Integer rhsPowerState;
			rhsPowerState = that.getPowerState();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "powerState", lhsPowerState), LocatorUtils.property(thatLocator, "powerState", rhsPowerState), lhsPowerState, rhsPowerState,
					(this.powerState != null), (that.powerState != null))) {
				return false;
			}
		}
		{
			Integer lhsPrimaryStatus;
			lhsPrimaryStatus = this.getPrimaryStatus();
			Integer rhsPrimaryStatus;
			rhsPrimaryStatus = that.getPrimaryStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus), LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus,
					rhsPrimaryStatus, (this.primaryStatus != null), (that.primaryStatus != null))) {
				return false;
			}
		}
		{
			StatusType lhsPSRollupStatus;
			lhsPSRollupStatus = this.getPSRollupStatus();
			StatusType rhsPSRollupStatus;
			rhsPSRollupStatus = that.getPSRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "psRollupStatus", lhsPSRollupStatus), LocatorUtils.property(thatLocator, "psRollupStatus", rhsPSRollupStatus),
					lhsPSRollupStatus, rhsPSRollupStatus, (this.psRollupStatus != null), (that.psRollupStatus != null))) {
				return false;
			}
		}
		{
			StatusType lhsRollupStatus;
			lhsRollupStatus = this.getRollupStatus();
			StatusType rhsRollupStatus;
			rhsRollupStatus = that.getRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "rollupStatus", lhsRollupStatus), LocatorUtils.property(thatLocator, "rollupStatus", rhsRollupStatus), lhsRollupStatus,
					rhsRollupStatus, (this.rollupStatus != null), (that.rollupStatus != null))) {
				return false;
			}
		}
		{
			Integer lhsServerAllocation;
			lhsServerAllocation = this.getServerAllocation();
			Integer rhsServerAllocation;
			rhsServerAllocation = that.getServerAllocation();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "serverAllocation", lhsServerAllocation), LocatorUtils.property(thatLocator, "serverAllocation", rhsServerAllocation),
					lhsServerAllocation, rhsServerAllocation, (this.serverAllocation != null), (that.serverAllocation != null))) {
				return false;
			}
		}
		{
			String lhsServiceTag;
			lhsServiceTag = this.getServiceTag();
			String rhsServiceTag;
			rhsServiceTag = that.getServiceTag();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "serviceTag", lhsServiceTag), LocatorUtils.property(thatLocator, "serviceTag", rhsServiceTag), lhsServiceTag, rhsServiceTag,
					(this.serviceTag != null), (that.serviceTag != null))) {
				return false;
			}
		}
		{
			String lhsSmbiosGUID;
			lhsSmbiosGUID = this.getSmbiosGUID();
			String rhsSmbiosGUID;
			rhsSmbiosGUID = that.getSmbiosGUID();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "smbiosGUID", lhsSmbiosGUID), LocatorUtils.property(thatLocator, "smbiosGUID", rhsSmbiosGUID), lhsSmbiosGUID, rhsSmbiosGUID,
					(this.smbiosGUID != null), (that.smbiosGUID != null))) {
				return false;
			}
		}
		{
			StatusType lhsStorageRollupStatus;
			lhsStorageRollupStatus = this.getStorageRollupStatus();
			StatusType rhsStorageRollupStatus;
			rhsStorageRollupStatus = that.getStorageRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "storageRollupStatus", lhsStorageRollupStatus),
					LocatorUtils.property(thatLocator, "storageRollupStatus", rhsStorageRollupStatus), lhsStorageRollupStatus, rhsStorageRollupStatus, (this.storageRollupStatus != null),
					(that.storageRollupStatus != null))) {
				return false;
			}
		}
		{
			Integer lhsSysMemErrorMethodology;
			lhsSysMemErrorMethodology = this.getSysMemErrorMethodology();
			Integer rhsSysMemErrorMethodology;
			rhsSysMemErrorMethodology = that.getSysMemErrorMethodology();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemErrorMethodology", lhsSysMemErrorMethodology),
					LocatorUtils.property(thatLocator, "sysMemErrorMethodology", rhsSysMemErrorMethodology), lhsSysMemErrorMethodology, rhsSysMemErrorMethodology,
					(this.sysMemErrorMethodology != null), (that.sysMemErrorMethodology != null))) {
				return false;
			}
		}
		{
			String lhsSysMemFailOverState;
			lhsSysMemFailOverState = this.getSysMemFailOverState();
			String rhsSysMemFailOverState;
			rhsSysMemFailOverState = that.getSysMemFailOverState();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemFailOverState", lhsSysMemFailOverState), LocatorUtils.property(thatLocator, "sysMemFailOverState", rhsSysMemFailOverState),
					lhsSysMemFailOverState, rhsSysMemFailOverState, (this.sysMemFailOverState != null), (that.sysMemFailOverState != null))) {
				return false;
			}
		}
		{
			Integer lhsSysMemLocation;
			lhsSysMemLocation = this.getSysMemLocation();
			Integer rhsSysMemLocation;
			rhsSysMemLocation = that.getSysMemLocation();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemLocation", lhsSysMemLocation), LocatorUtils.property(thatLocator, "sysMemLocation", rhsSysMemLocation), lhsSysMemLocation,
					rhsSysMemLocation, (this.sysMemLocation != null), (that.sysMemLocation != null))) {
				return false;
			}
		}
		{
			Integer lhsSysMemPrimaryStatus;
			lhsSysMemPrimaryStatus = this.getSysMemPrimaryStatus();
			Integer rhsSysMemPrimaryStatus;
			rhsSysMemPrimaryStatus = that.getSysMemPrimaryStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemPrimaryStatus", lhsSysMemPrimaryStatus),
					LocatorUtils.property(thatLocator, "sysMemPrimaryStatus", rhsSysMemPrimaryStatus), lhsSysMemPrimaryStatus, rhsSysMemPrimaryStatus, (this.sysMemPrimaryStatus != null),
					(that.sysMemPrimaryStatus != null))) {
				return false;
			}
		}
		{
			Long lhsSysMemTotalSize;
			lhsSysMemTotalSize = this.getSysMemTotalSize();
			Long rhsSysMemTotalSize;
			rhsSysMemTotalSize = that.getSysMemTotalSize();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemTotalSize", lhsSysMemTotalSize), LocatorUtils.property(thatLocator, "sysMemTotalSize", rhsSysMemTotalSize), lhsSysMemTotalSize,
					rhsSysMemTotalSize, (this.sysMemTotalSize != null), (that.sysMemTotalSize != null))) {
				return false;
			}
		}
		{
			Long lhsSysMemMaxCapacitySize;
			lhsSysMemMaxCapacitySize = this.getSysMemMaxCapacitySize();
			Long rhsSysMemMaxCapacitySize;
			rhsSysMemMaxCapacitySize = that.getSysMemMaxCapacitySize();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemMaxCapacitySize", lhsSysMemMaxCapacitySize),
					LocatorUtils.property(thatLocator, "sysMemMaxCapacitySize", rhsSysMemMaxCapacitySize), lhsSysMemMaxCapacitySize, rhsSysMemMaxCapacitySize,
					(this.sysMemMaxCapacitySize != null), (that.sysMemMaxCapacitySize != null))) {
				return false;
			}
		}
		{
			Long lhsSystemID;
			lhsSystemID = this.getSystemID();
			Long rhsSystemID;
			rhsSystemID = that.getSystemID();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "systemID", lhsSystemID), LocatorUtils.property(thatLocator, "systemID", rhsSystemID), lhsSystemID, rhsSystemID,
					(this.systemID != null), (that.systemID != null))) {
				return false;
			}
		}
		{
			Integer lhsSystemRevision;
			lhsSystemRevision = this.getSystemRevision();
			Integer rhsSystemRevision;
			rhsSystemRevision = that.getSystemRevision();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "systemRevision", lhsSystemRevision), LocatorUtils.property(thatLocator, "systemRevision", rhsSystemRevision), lhsSystemRevision,
					rhsSystemRevision, (this.systemRevision != null), (that.systemRevision != null))) {
				return false;
			}
		}
		{
			StatusType lhsTempRollupStatus;
			lhsTempRollupStatus = this.getTempRollupStatus();
			StatusType rhsTempRollupStatus;
			rhsTempRollupStatus = that.getTempRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "tempRollupStatus", lhsTempRollupStatus), LocatorUtils.property(thatLocator, "tempRollupStatus", rhsTempRollupStatus),
					lhsTempRollupStatus, rhsTempRollupStatus, (this.tempRollupStatus != null), (that.tempRollupStatus != null))) {
				return false;
			}
		}
		{
			String lhsUuid;
			lhsUuid = this.getUUID();
			String rhsUuid;
			rhsUuid = that.getUUID();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "uuid", lhsUuid), LocatorUtils.property(thatLocator, "uuid", rhsUuid), lhsUuid, rhsUuid, (this.uuid != null), (that.uuid != null))) {
				return false;
			}
		}
		{
			StatusType lhsVoltRollupStatus;
			lhsVoltRollupStatus = this.getVoltRollupStatus();
			StatusType rhsVoltRollupStatus;
			rhsVoltRollupStatus = that.getVoltRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "voltRollupStatus", lhsVoltRollupStatus), LocatorUtils.property(thatLocator, "voltRollupStatus", rhsVoltRollupStatus),
					lhsVoltRollupStatus, rhsVoltRollupStatus, (this.voltRollupStatus != null), (that.voltRollupStatus != null))) {
				return false;
			}
		}
		{
			java.util.Date lhsLastSystemInventoryTime;
			lhsLastSystemInventoryTime = this.getLastSystemInventoryTime();
			java.util.Date rhsLastSystemInventoryTime;
			rhsLastSystemInventoryTime = that.getLastSystemInventoryTime();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "lastSystemInventoryTime", lhsLastSystemInventoryTime),
					LocatorUtils.property(thatLocator, "lastSystemInventoryTime", rhsLastSystemInventoryTime), lhsLastSystemInventoryTime, rhsLastSystemInventoryTime,
					(this.lastSystemInventoryTime != null), (that.lastSystemInventoryTime != null))) {
				return false;
			}
		}
		{
			java.util.Date lhsLastUpdateTime;
			lhsLastUpdateTime = this.getLastUpdateTime();
			java.util.Date rhsLastUpdateTime;
			rhsLastUpdateTime = that.getLastUpdateTime();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "lastUpdateTime", lhsLastUpdateTime), LocatorUtils.property(thatLocator, "lastUpdateTime", rhsLastUpdateTime), lhsLastUpdateTime,
					rhsLastUpdateTime, (this.lastUpdateTime != null), (that.lastUpdateTime != null))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(Object object) {
		final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
		return equals(null, null, object, strategy);
	}

	/**
	 * Returns a hash code for this DCIM_SystemView_Type.
	 * 
	 */
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
		int currentHashCode = 1;
		{
			String theInstanceID;
			theInstanceID = this.getInstanceID();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID != null));
		}
		{
			String theFQDD;
			theFQDD = this.getFQDD();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd != null));
		}
		{
			String theAssetTag;
			theAssetTag = this.getAssetTag();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assetTag", theAssetTag), currentHashCode, theAssetTag, (this.assetTag != null));
		}
		{
			String theBaseBoardChassisSlot;
			theBaseBoardChassisSlot = this.getBaseBoardChassisSlot();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "baseBoardChassisSlot", theBaseBoardChassisSlot), currentHashCode, theBaseBoardChassisSlot,
					(this.baseBoardChassisSlot != null));
		}
		{
			StatusType theBatteryRollupStatus;
			theBatteryRollupStatus = this.getBatteryRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "batteryRollupStatus", theBatteryRollupStatus), currentHashCode, theBatteryRollupStatus,
					(this.batteryRollupStatus != null));
		}
		{
			String theBIOSReleaseDate;
			theBIOSReleaseDate = this.getBIOSReleaseDate();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "biosReleaseDate", theBIOSReleaseDate), currentHashCode, theBIOSReleaseDate, (this.biosReleaseDate != null));
		}
		{
			String theBIOSVersionString;
			theBIOSVersionString = this.getBIOSVersionString();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "biosVersionString", theBIOSVersionString), currentHashCode, theBIOSVersionString,
					(this.biosVersionString != null));
		}
		{
			Integer theBladeGeometry;
			theBladeGeometry = this.getBladeGeometry();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bladeGeometry", theBladeGeometry), currentHashCode, theBladeGeometry, (this.bladeGeometry != null));
		}
		{
			String theBoardPartNumber;
			theBoardPartNumber = this.getBoardPartNumber();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "boardPartNumber", theBoardPartNumber), currentHashCode, theBoardPartNumber,
					(this.boardPartNumber != null));
		}
		{
			String theBoardSerialNumber;
			theBoardSerialNumber = this.getBoardSerialNumber();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "boardSerialNumber", theBoardSerialNumber), currentHashCode, theBoardSerialNumber,
					(this.boardSerialNumber != null));
		}
		{
			String theChassisName;
			theChassisName = this.getChassisName();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "chassisName", theChassisName), currentHashCode, theChassisName, (this.chassisName != null));
		}
		{
			String theChassisServiceTag;
			theChassisServiceTag = this.getChassisServiceTag();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "chassisServiceTag", theChassisServiceTag), currentHashCode, theChassisServiceTag,
					(this.chassisServiceTag != null));
		}
		{
			Integer theChassisSystemHeight;
			theChassisSystemHeight = this.getChassisSystemHeight();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "chassisSystemHeight", theChassisSystemHeight), currentHashCode, theChassisSystemHeight,
					(this.chassisSystemHeight != null));
		}
		{
			String theCMCIP;
			theCMCIP = this.getCMCIP();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cmcip", theCMCIP), currentHashCode, theCMCIP, (this.cmcip != null));
		}
		{
			String theCPLDVersion;
			theCPLDVersion = this.getCPLDVersion();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cpldVersion", theCPLDVersion), currentHashCode, theCPLDVersion, (this.cpldVersion != null));
		}
		{
			StatusType theCPURollupStatus;
			theCPURollupStatus = this.getCPURollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cpuRollupStatus", theCPURollupStatus), currentHashCode, theCPURollupStatus, (this.cpuRollupStatus != null));
		}
		{
			String theExpressServiceCode;
			theExpressServiceCode = this.getExpressServiceCode();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "expressServiceCode", theExpressServiceCode), currentHashCode, theExpressServiceCode,
					(this.expressServiceCode != null));
		}
		{
			StatusType theFanRollupStatus;
			theFanRollupStatus = this.getFanRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fanRollupStatus", theFanRollupStatus), currentHashCode, theFanRollupStatus, (this.fanRollupStatus != null));
		}
		{
			String theHostName;
			theHostName = this.getHostName();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hostName", theHostName), currentHashCode, theHostName, (this.hostName != null));
		}
		{
			StatusType theLicensingRollupStatus;
			theLicensingRollupStatus = this.getLicensingRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "licensingRollupStatus", theLicensingRollupStatus), currentHashCode, theLicensingRollupStatus,
					(this.licensingRollupStatus != null));
		}
		{
			String theLifecycleControllerVersion;
			theLifecycleControllerVersion = this.getLifecycleControllerVersion();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lifecycleControllerVersion", theLifecycleControllerVersion), currentHashCode,
					theLifecycleControllerVersion, (this.lifecycleControllerVersion != null));
		}
		{
			String theManufacturer;
			theManufacturer = this.getManufacturer();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "manufacturer", theManufacturer), currentHashCode, theManufacturer, (this.manufacturer != null));
		}
		{
			Integer theMaxCPUSockets;
			theMaxCPUSockets = this.getMaxCPUSockets();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxCPUSockets", theMaxCPUSockets), currentHashCode, theMaxCPUSockets, (this.maxCPUSockets != null));
		}
		{
			Integer theMaxDIMMSlots;
			theMaxDIMMSlots = this.getMaxDIMMSlots();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxDIMMSlots", theMaxDIMMSlots), currentHashCode, theMaxDIMMSlots, (this.maxDIMMSlots != null));
		}
		{
			Integer theMaxPCIeSlots;
			theMaxPCIeSlots = this.getMaxPCIeSlots();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxPCIeSlots", theMaxPCIeSlots), currentHashCode, theMaxPCIeSlots, (this.maxPCIeSlots != null));
		}
		{
			String theMemoryOperationMode;
			theMemoryOperationMode = this.getMemoryOperationMode();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "memoryOperationMode", theMemoryOperationMode), currentHashCode, theMemoryOperationMode,
					(this.memoryOperationMode != null));
		}
		{
			String theModel;
			theModel = this.getModel();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "model", theModel), currentHashCode, theModel, (this.model != null));
		}
		{
			String thePlatformGUID;
			thePlatformGUID = this.getPlatformGUID();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "platformGUID", thePlatformGUID), currentHashCode, thePlatformGUID, (this.platformGUID != null));
		}
		{
			Integer thePopulatedCPUSockets;
			thePopulatedCPUSockets = this.getPopulatedCPUSockets();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "populatedCPUSockets", thePopulatedCPUSockets), currentHashCode, thePopulatedCPUSockets,
					(this.populatedCPUSockets != null));
		}
		{
			Integer thePopulatedDIMMSlots;
			thePopulatedDIMMSlots = this.getPopulatedDIMMSlots();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "populatedDIMMSlots", thePopulatedDIMMSlots), currentHashCode, thePopulatedDIMMSlots,
					(this.populatedDIMMSlots != null));
		}
		{
			Integer thePopulatedPCIeSlots;
			thePopulatedPCIeSlots = this.getPopulatedPCIeSlots();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "populatedPCIeSlots", thePopulatedPCIeSlots), currentHashCode, thePopulatedPCIeSlots,
					(this.populatedPCIeSlots != null));
		}
		{
			Integer thePowerCap;
			thePowerCap = this.getPowerCap();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerCap", thePowerCap), currentHashCode, thePowerCap, (this.powerCap != null));
		}
		{
			Integer thePowerCapEnabledState;
			thePowerCapEnabledState = this.getPowerCapEnabledState();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerCapEnabledState", thePowerCapEnabledState), currentHashCode, thePowerCapEnabledState,
					(this.powerCapEnabledState != null));
		}
		{
			Integer thePowerState;
			thePowerState = this.getPowerState();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerState", thePowerState), currentHashCode, thePowerState, (this.powerState != null));
		}
		{
			Integer thePrimaryStatus;
			thePrimaryStatus = this.getPrimaryStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, (this.primaryStatus != null));
		}
		{
			StatusType thePSRollupStatus;
			thePSRollupStatus = this.getPSRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "psRollupStatus", thePSRollupStatus), currentHashCode, thePSRollupStatus, (this.psRollupStatus != null));
		}
		{
			StatusType theRollupStatus;
			theRollupStatus = this.getRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rollupStatus", theRollupStatus), currentHashCode, theRollupStatus, (this.rollupStatus != null));
		}
		{
			Integer theServerAllocation;
			theServerAllocation = this.getServerAllocation();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serverAllocation", theServerAllocation), currentHashCode, theServerAllocation, (this.serverAllocation != null));
		}
		{
			String theServiceTag;
			theServiceTag = this.getServiceTag();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serviceTag", theServiceTag), currentHashCode, theServiceTag, (this.serviceTag != null));
		}
		{
			String theSmbiosGUID;
			theSmbiosGUID = this.getSmbiosGUID();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "smbiosGUID", theSmbiosGUID), currentHashCode, theSmbiosGUID, (this.smbiosGUID != null));
		}
		{
			StatusType theStorageRollupStatus;
			theStorageRollupStatus = this.getStorageRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "storageRollupStatus", theStorageRollupStatus), currentHashCode, theStorageRollupStatus,
					(this.storageRollupStatus != null));
		}
		{
			Integer theSysMemErrorMethodology;
			theSysMemErrorMethodology = this.getSysMemErrorMethodology();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemErrorMethodology", theSysMemErrorMethodology), currentHashCode, theSysMemErrorMethodology,
					(this.sysMemErrorMethodology != null));
		}
		{
			String theSysMemFailOverState;
			theSysMemFailOverState = this.getSysMemFailOverState();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemFailOverState", theSysMemFailOverState), currentHashCode, theSysMemFailOverState,
					(this.sysMemFailOverState != null));
		}
		{
			Integer theSysMemLocation;
			theSysMemLocation = this.getSysMemLocation();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemLocation", theSysMemLocation), currentHashCode, theSysMemLocation, (this.sysMemLocation != null));
		}
		{
			Integer theSysMemPrimaryStatus;
			theSysMemPrimaryStatus = this.getSysMemPrimaryStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemPrimaryStatus", theSysMemPrimaryStatus), currentHashCode, theSysMemPrimaryStatus,
					(this.sysMemPrimaryStatus != null));
		}
		{
			Long theSysMemTotalSize;
			theSysMemTotalSize = this.getSysMemTotalSize();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemTotalSize", theSysMemTotalSize), currentHashCode, theSysMemTotalSize, (this.sysMemTotalSize != null));
		}
		{
			Long theSysMemMaxCapacitySize;
			theSysMemMaxCapacitySize = this.getSysMemMaxCapacitySize();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemMaxCapacitySize", theSysMemMaxCapacitySize), currentHashCode, theSysMemMaxCapacitySize,
					(this.sysMemMaxCapacitySize != null));
		}
		{
			Long theSystemID;
			theSystemID = this.getSystemID();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "systemID", theSystemID), currentHashCode, theSystemID, (this.systemID != null));
		}
		{
			Integer theSystemRevision;
			theSystemRevision = this.getSystemRevision();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "systemRevision", theSystemRevision), currentHashCode, theSystemRevision, (this.systemRevision != null));
		}
		{
			StatusType theTempRollupStatus;
			theTempRollupStatus = this.getTempRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tempRollupStatus", theTempRollupStatus), currentHashCode, theTempRollupStatus,
					(this.tempRollupStatus != null));
		}
		{
			String theUuid;
			theUuid = this.getUUID();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "uuid", theUuid), currentHashCode, theUuid, (this.uuid != null));
		}
		{
			StatusType theVoltRollupStatus;
			theVoltRollupStatus = this.getVoltRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "voltRollupStatus", theVoltRollupStatus), currentHashCode, theVoltRollupStatus,
					(this.voltRollupStatus != null));
		}
		{
			java.util.Date theLastSystemInventoryTime;
			theLastSystemInventoryTime = this.getLastSystemInventoryTime();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastSystemInventoryTime", theLastSystemInventoryTime), currentHashCode, theLastSystemInventoryTime,
					(this.lastSystemInventoryTime != null));
		}
		{
			java.util.Date theLastUpdateTime;
			theLastUpdateTime = this.getLastUpdateTime();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastUpdateTime", theLastUpdateTime), currentHashCode, theLastUpdateTime, (this.lastUpdateTime != null));
		}
		return currentHashCode;
	}

	@Override
	public int hashCode() {
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
		return this.hashCode(null, strategy);
	}

}
