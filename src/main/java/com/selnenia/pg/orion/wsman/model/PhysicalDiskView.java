/*
 * Holds one physical disk's inventory attributes as a serializable bean. Most attributes, sizes
 * and times included, are kept as the raw String received, so nothing is converted or validated
 * here. Only busProtocol, raidStatus and securityState are Integer. Every field starts null except
 * supportedEncryptionTypes, which starts as an empty list, so callers must treat null as unset.
 */
package com.selnenia.pg.orion.wsman.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhysicalDiskView implements Serializable {
	/**
	 * Because this value is fixed, instances serialized before a compatible field change still
	 * load, and any fields added since then come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Held as a String, so comparing it through equals with an Integer field such as busProtocol
	 * is always false; one side must be converted first.
	 */
	public static final String NVMe = "2";

	private Integer busProtocol = null;
	private String connector = null;
	private String driveFormFactor = null;
	private String fQDD = null;
	private String deviceDescription = null;
	/**
	 * Sizes are text, so arithmetic needs parsing first, for example with Long.parseLong, and a
	 * null here means the size was never set.
	 */
	private String freeSizeInBytes = null;
	private String hotSpareStatus = null;
	private String instanceID = null;
	/**
	 * Times stay as unparsed text, unlike PCIView, which converts its time values to Date.
	 */
	private String lastSystemInventoryTime = null;
	private String lastUpdateTime = null;
	private String manufacturer = null;
	private String manufacturingDay = null;
	private String manufacturingWeek = null;
	private String manufacturingYear = null;
	private String maxCapableSpeed = null;
	private String mediaType = null;
	private String model = null;
	private String operationName = null;
	/**
	 * Progress is also text, so a numeric test such as reaching 100 needs parsing first.
	 */
	private String operationPercentComplete = null;
	private String predictiveFailureState = null;
	private String primaryStatus = null;
	private Integer raidStatus = null;
	private String remainingRatedWriteEndurance = null;
	private String revision = null;
	private String rollUpStatus = null;
	private String SASAddress = null;
	private Integer securityState = null;
	private String serialNumber = null;
	private String sizeInBytes = null;
	private String Slot = null;
	/**
	 * The only field initialized to a non-null value, so getSupportedEncryptionTypes returns an
	 * empty list on a new object instead of null.
	 */
	private List<String> supportedEncryptionTypes = new ArrayList<>();
	private String usedSizeInBytes = null;
	private String PPID = null;
	private String deviceProtocol = null;
	private String state = null;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDeviceProtocol() {
		return deviceProtocol;
	}

	public void setDeviceProtocol(String deviceProtocol) {
		this.deviceProtocol = deviceProtocol;
	}

	public Integer getBusProtocol() {
		return busProtocol;
	}

	public void setBusProtocol(Integer busProtocol) {
		this.busProtocol = busProtocol;
	}

	public String getConnector() {
		return connector;
	}

	public void setConnector(String connector) {
		this.connector = connector;
	}

	public String getDriveFormFactor() {
		return driveFormFactor;
	}

	public void setDriveFormFactor(String driveFormFactor) {
		this.driveFormFactor = driveFormFactor;
	}

	/**
	 * The lowercase f in getfQDD and setfQDD follows the field name, and code that reflects on
	 * property names must use this spelling.
	 */
	public String getfQDD() {
		return fQDD;
	}

	public void setfQDD(String fQDD) {
		this.fQDD = fQDD;
	}

	public String getDeviceDescription() {
		return deviceDescription;
	}

	public void setDeviceDescription(String deviceDescription) {
		this.deviceDescription = deviceDescription;
	}

	public String getFreeSizeInBytes() {
		return freeSizeInBytes;
	}

	public void setFreeSizeInBytes(String freeSizeInBytes) {
		this.freeSizeInBytes = freeSizeInBytes;
	}

	public String getHotSpareStatus() {
		return hotSpareStatus;
	}

	public void setHotSpareStatus(String hotSpareStatus) {
		this.hotSpareStatus = hotSpareStatus;
	}

	public String getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	public String getLastSystemInventoryTime() {
		return lastSystemInventoryTime;
	}

	public void setLastSystemInventoryTime(String lastSystemInventoryTime) {
		this.lastSystemInventoryTime = lastSystemInventoryTime;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getManufacturingDay() {
		return manufacturingDay;
	}

	public void setManufacturingDay(String manufacturingDay) {
		this.manufacturingDay = manufacturingDay;
	}

	public String getManufacturingWeek() {
		return manufacturingWeek;
	}

	public void setManufacturingWeek(String manufacturingWeek) {
		this.manufacturingWeek = manufacturingWeek;
	}

	public String getManufacturingYear() {
		return manufacturingYear;
	}

	public void setManufacturingYear(String manufacturingYear) {
		this.manufacturingYear = manufacturingYear;
	}

	public String getMaxCapableSpeed() {
		return maxCapableSpeed;
	}

	public void setMaxCapableSpeed(String maxCapableSpeed) {
		this.maxCapableSpeed = maxCapableSpeed;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getOperationPercentComplete() {
		return operationPercentComplete;
	}

	public void setOperationPercentComplete(String operationPercentComplete) {
		this.operationPercentComplete = operationPercentComplete;
	}

	public String getPredictiveFailureState() {
		return predictiveFailureState;
	}

	public void setPredictiveFailureState(String predictiveFailureState) {
		this.predictiveFailureState = predictiveFailureState;
	}

	public String getPrimaryStatus() {
		return primaryStatus;
	}

	public void setPrimaryStatus(String primaryStatus) {
		this.primaryStatus = primaryStatus;
	}

	/**
	 * raidStatus and securityState are Integer, so unboxing a null one to int throws
	 * NullPointerException.
	 */
	public Integer getRaidStatus() {
		return raidStatus;
	}

	public void setRaidStatus(Integer raidStatus) {
		this.raidStatus = raidStatus;
	}

	public String getRemainingRatedWriteEndurance() {
		return remainingRatedWriteEndurance;
	}

	public void setRemainingRatedWriteEndurance(
			String remainingRatedWriteEndurance) {
		this.remainingRatedWriteEndurance = remainingRatedWriteEndurance;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getRollUpStatus() {
		return rollUpStatus;
	}

	public void setRollUpStatus(String rollUpStatus) {
		this.rollUpStatus = rollUpStatus;
	}

	public String getSASAddress() {
		return SASAddress;
	}

	public void setSASAddress(String sASAddress) {
		SASAddress = sASAddress;
	}

	public Integer getSecurityState() {
		return securityState;
	}

	public void setSecurityState(Integer securityState) {
		this.securityState = securityState;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSizeInBytes() {
		return sizeInBytes;
	}

	public void setSizeInBytes(String sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

	public String getSlot() {
		return Slot;
	}

	public void setSlot(String slot) {
		Slot = slot;
	}

	/**
	 * Returns the stored list itself rather than a copy, so adding to the result changes this
	 * object's state.
	 */
	public List<String> getSupportedEncryptionTypes() {
		return supportedEncryptionTypes;
	}

	/**
	 * Stores the given reference as it is, so later changes to the caller's list show here. A null
	 * argument makes the getter return null. Serializing this object needs the list to be
	 * serializable; the default ArrayList is.
	 */
	public void setSupportedEncryptionTypes(
			List<String> supportedEncryptionTypes) {
		this.supportedEncryptionTypes = supportedEncryptionTypes;
	}

	public String getUsedSizeInBytes() {
		return usedSizeInBytes;
	}

	public void setUsedSizeInBytes(String usedSizeInBytes) {
		this.usedSizeInBytes = usedSizeInBytes;
	}

	public void setPPID(String pPID) {
		PPID = pPID;
	}

	public String getPPID() {
		return PPID;
	}

}
