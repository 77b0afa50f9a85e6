/*
 * Maps one XML element of the DCIM_ControllerView_Type schema type onto a mutable bean of 31
 * nullable properties, and gives it value-based toString, equals and hashCode. JAXB reads and
 * writes the fields directly, while callers use the getter and setter pairs. The text rendering,
 * equality and hashing each walk the same 31 fields in the same order. Each reads the value
 * through its getter, reads a presence flag straight from the field, and hands both to a shared
 * jaxb2-basics strategy object that does the per-value work. No field is derived from another, and
 * nothing is validated or converted beyond the boxed type each field declares.
 */
package com.selnenia.pg.orion.wsman.model.idrac;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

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
 * FIELD access makes JAXB bind the protected fields themselves, so unmarshalling fills them
 * without calling any setter and marshalling reads them without calling any getter. The propOrder
 * list fixes the order of child elements when marshalling. JAXB rejects the class when the context
 * is built if a bound field is missing from this list or a list entry names no field. The list
 * therefore uses the field names (for example "fqdd"), not the getter names (getFQDD), and a new
 * field must be added both here and as an annotated field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_ControllerView_Type", propOrder = {"bus",
"cacheSizeInMB",
"cachecadeCapability",
"controllerFirmwareVersion",
"device",
"deviceDescription",
"deviceCardDataBusWidth",
"deviceCardManufacturer",
"deviceCardSlotLength",
"deviceCardSlotType",
"driverVersion",
"encryptionCapability",
"encryptionMode",
"fqdd",
"function",
"instanceID",
"keyID",
"lastSystemInventoryTime",
"lastUpdateTime",
"pciDeviceID",
"pciSlot",
"pciSubDeviceID",
"pciSubVendorID",
"pciVendorID",
"patrolReadState",
"primaryStatus",
"productName",
"rollupStatus",
"sasAddress",
"securityStatus",
"slicedVDCapability"
})
public class ControllerView implements Equals2, HashCode2, ToString2
{

    // Bound to the Bus element. Every element here is marked required and nillable, so marshalling
    // always writes the element, as xsi:nil="true" when the field is null, and an xsi:nil element
    // read back leaves the field null. Kept as a String, so the text is carried exactly as
    // received and never parsed.
    @XmlElement(name = "Bus", required = true, nillable = true)
    protected String bus;
    // Declared as Long rather than long so that a nil CacheSizeInMB element can be represented as
    // null. The explicit type attribute names the same class as the field. Code that unboxes the
    // getter's result into a primitive long throws NullPointerException when the element was nil.
    @XmlElement(name = "CacheSizeInMB", required = true, type = Long.class, nillable = true)
    protected Long cacheSizeInMB;
    // Integer-valued element held boxed. No mapping from the number to a named constant exists in
    // this class, so callers see the raw number and must interpret it themselves.
    @XmlElement(name = "CachecadeCapability", required = true, type = Integer.class, nillable = true)
    protected Integer cachecadeCapability;
    // Held as plain text. equals compares the whole string, so two firmware strings that differ by
    // any character, including spacing or case, make the views unequal; no version ordering is
    // applied anywhere here.
    @XmlElement(name = "ControllerFirmwareVersion", required = true, nillable = true)
    protected String controllerFirmwareVersion;
    // Free text bound to the Device element and compared as a whole string in equals.
    @XmlElement(name = "Device", required = true, nillable = true)
    protected String device;
    // Free text bound to DeviceDescription. Like every field, it takes part in toString, equals
    // and hashCode.
    @XmlElement(name = "DeviceDescription", required = true, nillable = true)
    protected String deviceDescription;
    // Boxed Integer, null when DeviceCardDataBusWidth is nil; no unit or range check is applied
    // here.
    @XmlElement(name = "DeviceCardDataBusWidth", required = true, type = Integer.class, nillable = true)
    protected Integer deviceCardDataBusWidth;
    // Text bound to DeviceCardManufacturer, carried exactly as received.
    @XmlElement(name = "DeviceCardManufacturer", required = true, nillable = true)
    protected String deviceCardManufacturer;
    // Boxed Integer for DeviceCardSlotLength; the number is not translated to any named value in
    // this class.
    @XmlElement(name = "DeviceCardSlotLength", required = true, type = Integer.class, nillable = true)
    protected Integer deviceCardSlotLength;
    // Text for DeviceCardSlotType; unlike the slot length above it is a String, so it is compared
    // as text, not as a number.
    @XmlElement(name = "DeviceCardSlotType", required = true, nillable = true)
    protected String deviceCardSlotType;
    // Text bound to DriverVersion; like the firmware version it is compared as an exact string
    // with no version ordering.
    @XmlElement(name = "DriverVersion", required = true, nillable = true)
    protected String driverVersion;
    // Raw Integer code for EncryptionCapability; any meaning of the number is left to callers.
    @XmlElement(name = "EncryptionCapability", required = true, type = Integer.class, nillable = true)
    protected Integer encryptionCapability;
    // Raw Integer code for EncryptionMode; null when the element is nil, so callers must check for
    // null before unboxing.
    @XmlElement(name = "EncryptionMode", required = true, type = Integer.class, nillable = true)
    protected Integer encryptionMode;
    // Field name is lower-case "fqdd" while the element is FQDD and the accessors are
    // getFQDD/setFQDD. toString, equals and hashCode label it "fqdd", and propOrder must use this
    // field name.
    @XmlElement(name = "FQDD", required = true, nillable = true)
    protected String fqdd;
    // Text bound to the Function element.
    @XmlElement(name = "Function", required = true, nillable = true)
    protected String function;
    // Text for InstanceID. It gets no special treatment: equals and hashCode cover it alongside
    // all other fields, so two views with the same InstanceID but any other differing field are
    // unequal.
    @XmlElement(name = "InstanceID", required = true, nillable = true)
    protected String instanceID;
    // Text bound to KeyID, carried exactly as received.
    @XmlElement(name = "KeyID", required = true, nillable = true)
    protected String keyID;
    // Kept as raw text, not parsed into a date or time type. Two renderings of the same instant
    // written differently compare unequal, and no ordering by time is possible without parsing it
    // elsewhere.
    @XmlElement(name = "LastSystemInventoryTime", required = true, nillable = true)
    protected String lastSystemInventoryTime;
    // Raw text like the inventory time. Because equals covers this field, two views whose other 30
    // fields match but whose LastUpdateTime text differs are unequal.
    @XmlElement(name = "LastUpdateTime", required = true, nillable = true)
    protected String lastUpdateTime;
    // Identifier held as a String, not a number, so its textual form, including any prefix or
    // padding, is kept and compared character by character.
    @XmlElement(name = "PCIDeviceID", required = true, nillable = true)
    protected String pciDeviceID;
    // The only PCI field held as a number; the device, vendor and sub-IDs around it are Strings.
    @XmlElement(name = "PCISlot", required = true, type = Integer.class, nillable = true)
    protected Integer pciSlot;
    // Text for PCISubDeviceID, compared as an exact string.
    @XmlElement(name = "PCISubDeviceID", required = true, nillable = true)
    protected String pciSubDeviceID;
    // Text for PCISubVendorID, compared as an exact string.
    @XmlElement(name = "PCISubVendorID", required = true, nillable = true)
    protected String pciSubVendorID;
    // Text for PCIVendorID. The getter and setter use the PCI-prefixed spelling while the field
    // and the toString label use "pciVendorID".
    @XmlElement(name = "PCIVendorID", required = true, nillable = true)
    protected String pciVendorID;
    // Raw Integer code for PatrolReadState; callers interpret the number.
    @XmlElement(name = "PatrolReadState", required = true, type = Integer.class, nillable = true)
    protected Integer patrolReadState;
    // One of the status fields held as Long; null when PrimaryStatus is nil, so unboxing must be
    // guarded.
    @XmlElement(name = "PrimaryStatus", required = true, type = Long.class, nillable = true)
    protected Long primaryStatus;
    // Text bound to ProductName.
    @XmlElement(name = "ProductName", required = true, nillable = true)
    protected String productName;
    // Long status code for RollupStatus, held boxed so a nil element stays distinguishable from
    // zero.
    @XmlElement(name = "RollupStatus", required = true, type = Long.class, nillable = true)
    protected Long rollupStatus;
    // Text for SASAddress, carried exactly as received and accessed through
    // getSASAddress/setSASAddress.
    @XmlElement(name = "SASAddress", required = true, nillable = true)
    protected String sasAddress;
    // Long status code for SecurityStatus, boxed like the other status fields.
    @XmlElement(name = "SecurityStatus", required = true, type = Long.class, nillable = true)
    protected Long securityStatus;
    // Last element in propOrder and the last field visited by appendFields, equals and hashCode.
    @XmlElement(name = "SlicedVDCapability", required = true, type = Integer.class, nillable = true)
    protected Integer slicedVDCapability;

    /**
     * Gets the value of the bus property.
     *
     */
    public String getBus() {
        // Returns the field as stored with no default substitution. The result is null when the
        // element was nil, was absent from the parsed XML, or was never set.
        return bus;
    }

    /**
     * Sets the value of the bus property.
     *
     */
    public void setBus(String value) {
        // Stores the argument without validation, and null is accepted. Because JAXB uses field
        // access, unmarshalling bypasses this method, so any logic added here would run only for
        // direct callers, not for parsed data.
        this.bus = value;
    }

    /**
     * Gets the value of the cacheSizeInMB property.
     *
     */
    public Long getCacheSizeInMB() {
        // Returns the boxed Long. Assigning it to a primitive long auto-unboxes it and throws
        // NullPointerException when the element was nil.
        return cacheSizeInMB;
    }

    /**
     * Sets the value of the cacheSizeInMB property.
     *
     */
    public void setCacheSizeInMB(Long value) {
        // Passing null clears the value, after which marshalling writes CacheSizeInMB as a nil
        // element, and toString, equals and hashCode see the field as unset.
        this.cacheSizeInMB = value;
    }

    /**
     * Gets the value of the cachecadeCapability property.
     *
     */
    public Integer getCachecadeCapability() {
        // Returns the raw Integer code or null; no range or meaning check is applied.
        return cachecadeCapability;
    }

    /**
     * Sets the value of the cachecadeCapability property.
     *
     */
    public void setCachecadeCapability(Integer value) {
        // Any int value, including negatives, is stored as given; nothing here limits it to known
        // codes.
        this.cachecadeCapability = value;
    }

    /**
     * Gets the value of the controllerFirmwareVersion property.
     *
     */
    public String getControllerFirmwareVersion() {
        // Returns the version text exactly as read; comparing versions by order is left to
        // callers.
        return controllerFirmwareVersion;
    }

    /**
     * Sets the value of the controllerFirmwareVersion property.
     *
     */
    public void setControllerFirmwareVersion(String value) {
        this.controllerFirmwareVersion = value;
    }

    /**
     * Gets the value of the device property.
     *
     */
    public String getDevice() {
        return device;
    }

    /**
     * Sets the value of the device property.
     *
     */
    public void setDevice(String value) {
        // The field is public state shared by every reader of this object. Setting it after the
        // object has been placed in a hash-based collection changes its hashCode.
        this.device = value;
    }

    /**
     * Gets the value of the deviceDescription property.
     *
     */
    public String getDeviceDescription() {
        return deviceDescription;
    }

    /**
     * Sets the value of the deviceDescription property.
     *
     */
    public void setDeviceDescription(String value) {
        this.deviceDescription = value;
    }

    /**
     * Gets the value of the deviceCardDataBusWidth property.
     *
     */
    public Integer getDeviceCardDataBusWidth() {
        return deviceCardDataBusWidth;
    }

    /**
     * Sets the value of the deviceCardDataBusWidth property.
     *
     */
    public void setDeviceCardDataBusWidth(Integer value) {
        // Stores the width unchecked; zero and negative values are kept as they are.
        this.deviceCardDataBusWidth = value;
    }

    /**
     * Gets the value of the deviceCardManufacturer property.
     *
     */
    public String getDeviceCardManufacturer() {
        return deviceCardManufacturer;
    }

    /**
     * Sets the value of the deviceCardManufacturer property.
     *
     */
    public void setDeviceCardManufacturer(String value) {
        this.deviceCardManufacturer = value;
    }

    /**
     * Gets the value of the deviceCardSlotLength property.
     *
     */
    public Integer getDeviceCardSlotLength() {
        return deviceCardSlotLength;
    }

    /**
     * Sets the value of the deviceCardSlotLength property.
     *
     */
    public void setDeviceCardSlotLength(Integer value) {
        this.deviceCardSlotLength = value;
    }

    /**
     * Gets the value of the deviceCardSlotType property.
     *
     */
    public String getDeviceCardSlotType() {
        return deviceCardSlotType;
    }

    /**
     * Sets the value of the deviceCardSlotType property.
     *
     */
    public void setDeviceCardSlotType(String value) {
        this.deviceCardSlotType = value;
    }

    /**
     * Gets the value of the driverVersion property.
     *
     */
    public String getDriverVersion() {
        return driverVersion;
    }

    /**
     * Sets the value of the driverVersion property.
     *
     */
    public void setDriverVersion(String value) {
        this.driverVersion = value;
    }

    /**
     * Gets the value of the encryptionCapability property.
     *
     */
    public Integer getEncryptionCapability() {
        return encryptionCapability;
    }

    /**
     * Sets the value of the encryptionCapability property.
     *
     */
    public void setEncryptionCapability(Integer value) {
        this.encryptionCapability = value;
    }

    /**
     * Gets the value of the encryptionMode property.
     *
     */
    public Integer getEncryptionMode() {
        return encryptionMode;
    }

    /**
     * Sets the value of the encryptionMode property.
     *
     */
    public void setEncryptionMode(Integer value) {
        this.encryptionMode = value;
    }

    /**
     * Gets the value of the fqdd property.
     *
     */
    public String getFQDD() {
        // Accessor spelling differs from the field name "fqdd". Any code that finds properties by
        // reflection on getter names will see "FQDD", while JAXB, which uses the field, sees
        // "fqdd".
        return fqdd;
    }

    /**
     * Sets the value of the fqdd property.
     *
     */
    public void setFQDD(String value) {
        // Sets the field that JAXB writes as the FQDD element.
        this.fqdd = value;
    }

    /**
     * Gets the value of the function property.
     *
     */
    public String getFunction() {
        return function;
    }

    /**
     * Sets the value of the function property.
     *
     */
    public void setFunction(String value) {
        this.function = value;
    }

    /**
     * Gets the value of the instanceID property.
     *
     */
    public String getInstanceID() {
        // Returns the InstanceID text; equality of two views does not rest on this value alone.
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     *
     */
    public void setInstanceID(String value) {
        // Changing this value alters equals and hashCode like any other field; nothing here keeps
        // it fixed once set.
        this.instanceID = value;
    }

    /**
     * Gets the value of the keyID property.
     *
     */
    public String getKeyID() {
        return keyID;
    }

    /**
     * Sets the value of the keyID property.
     *
     */
    public void setKeyID(String value) {
        this.keyID = value;
    }

    /**
     * Gets the value of the lastSystemInventoryTime property.
     *
     */
    public String getLastSystemInventoryTime() {
        return lastSystemInventoryTime;
    }

    /**
     * Sets the value of the lastSystemInventoryTime property.
     *
     */
    public void setLastSystemInventoryTime(String value) {
        this.lastSystemInventoryTime = value;
    }

    /**
     * Gets the value of the lastUpdateTime property.
     *
     */
    public String getLastUpdateTime() {
        // Returns the raw timestamp text with no parsing, so callers that need a time value must
        // convert it themselves.
        return lastUpdateTime;
    }

    /**
     * Sets the value of the lastUpdateTime property.
     *
     */
    public void setLastUpdateTime(String value) {
        this.lastUpdateTime = value;
    }

    /**
     * Gets the value of the pciDeviceID property.
     *
     */
    public String getPCIDeviceID() {
        return pciDeviceID;
    }

    /**
     * Sets the value of the pciDeviceID property.
     *
     */
    public void setPCIDeviceID(String value) {
        this.pciDeviceID = value;
    }

    /**
     * Gets the value of the pciSlot property.
     *
     */
    public Integer getPCISlot() {
        // Returns a boxed Integer; unboxing a nil PCISlot throws NullPointerException.
        return pciSlot;
    }

    /**
     * Sets the value of the pciSlot property.
     *
     */
    public void setPCISlot(Integer value) {
        this.pciSlot = value;
    }

    /**
     * Gets the value of the pciSubDeviceID property.
     *
     */
    public String getPCISubDeviceID() {
        return pciSubDeviceID;
    }

    /**
     * Sets the value of the pciSubDeviceID property.
     *
     */
    public void setPCISubDeviceID(String value) {
        this.pciSubDeviceID = value;
    }

    /**
     * Gets the value of the pciSubVendorID property.
     *
     */
    public String getPCISubVendorID() {
        return pciSubVendorID;
    }

    /**
     * Sets the value of the pciSubVendorID property.
     *
     */
    public void setPCISubVendorID(String value) {
        this.pciSubVendorID = value;
    }

    /**
     * Gets the value of the pciVendorID property.
     *
     */
    public String getPCIVendorID() {
        return pciVendorID;
    }

    /**
     * Sets the value of the pciVendorID property.
     *
     */
    public void setPCIVendorID(String value) {
        this.pciVendorID = value;
    }

    /**
     * Gets the value of the patrolReadState property.
     *
     */
    public Integer getPatrolReadState() {
        return patrolReadState;
    }

    /**
     * Sets the value of the patrolReadState property.
     *
     */
    public void setPatrolReadState(Integer value) {
        this.patrolReadState = value;
    }

    /**
     * Gets the value of the primaryStatus property.
     *
     */
    public Long getPrimaryStatus() {
        // Returns the boxed status code; compare it with equals or after a null check, since == on
        // two Long objects compares references for values outside the small cached range.
        return primaryStatus;
    }

    /**
     * Sets the value of the primaryStatus property.
     *
     */
    public void setPrimaryStatus(Long value) {
        // null is accepted and marshals as a nil PrimaryStatus element.
        this.primaryStatus = value;
    }

    /**
     * Gets the value of the productName property.
     *
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Sets the value of the productName property.
     *
     */
    public void setProductName(String value) {
        this.productName = value;
    }

    /**
     * Gets the value of the rollupStatus property.
     *
     */
    public Long getRollupStatus() {
        // Same boxed-Long handling as primaryStatus: null means nil or unset.
        return rollupStatus;
    }

    /**
     * Sets the value of the rollupStatus property.
     *
     */
    public void setRollupStatus(Long value) {
        this.rollupStatus = value;
    }

    /**
     * Gets the value of the sasAddress property.
     *
     */
    public String getSASAddress() {
        return sasAddress;
    }

    /**
     * Sets the value of the sasAddress property.
     *
     */
    public void setSASAddress(String value) {
        this.sasAddress = value;
    }

    /**
     * Gets the value of the securityStatus property.
     *
     */
    public Long getSecurityStatus() {
        // Returns the boxed SecurityStatus code, or null.
        return securityStatus;
    }

    /**
     * Sets the value of the securityStatus property.
     *
     */
    public void setSecurityStatus(Long value) {
        this.securityStatus = value;
    }

    /**
     * Gets the value of the slicedVDCapability property.
     *
     */
    public Integer getSlicedVDCapability() {
        // Returns the last bound property; like every getter it is read by appendFields, equals
        // and hashCode.
        return slicedVDCapability;
    }

    /**
     * Sets the value of the slicedVDCapability property.
     *
     */
    public void setSlicedVDCapability(Integer value) {
        this.slicedVDCapability = value;
    }

    public String toString() {
        // JAXBToStringStrategy.INSTANCE is a shared singleton, so no strategy object is built per
        // call; it decides how each field value and the object header and footer are rendered.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the rendering; append then writes into
        // the fresh buffer, which holds the whole text afterwards.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The three steps must stay in this order: the strategy's start marker, then all fields,
        // then its end marker. Swapping them would produce unbalanced output.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        // Returns the buffer it was given, so the text is appended to whatever the caller already
        // had in it; nothing is cleared first.
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            // Visits the 31 fields in propOrder order. Each block reads the value through its
            // getter but tests the field directly for the presence flag, so a subclass that
            // overrides a getter changes the rendered value but not the flag.
            String theBus;
            theBus = this.getBus();
            // The final boolean tells the strategy whether the field is set; for a null field it
            // receives a null value together with false.
            strategy.appendField(locator, this, "bus", buffer, theBus, (this.bus!= null));
        }
        {
            Long theCacheSizeInMB;
            theCacheSizeInMB = this.getCacheSizeInMB();
            strategy.appendField(locator, this, "cacheSizeInMB", buffer, theCacheSizeInMB, (this.cacheSizeInMB!= null));
        }
        {
            Integer theCachecadeCapability;
            theCachecadeCapability = this.getCachecadeCapability();
            strategy.appendField(locator, this, "cachecadeCapability", buffer, theCachecadeCapability, (this.cachecadeCapability!= null));
        }
        {
            String theControllerFirmwareVersion;
            theControllerFirmwareVersion = this.getControllerFirmwareVersion();
            strategy.appendField(locator, this, "controllerFirmwareVersion", buffer, theControllerFirmwareVersion, (this.controllerFirmwareVersion!= null));
        }
        {
            String theDevice;
            theDevice = this.getDevice();
            strategy.appendField(locator, this, "device", buffer, theDevice, (this.device!= null));
        }
        {
            String theDeviceDescription;
            theDeviceDescription = this.getDeviceDescription();
            strategy.appendField(locator, this, "deviceDescription", buffer, theDeviceDescription, (this.deviceDescription!= null));
        }
        {
            Integer theDeviceCardDataBusWidth;
            theDeviceCardDataBusWidth = this.getDeviceCardDataBusWidth();
            strategy.appendField(locator, this, "deviceCardDataBusWidth", buffer, theDeviceCardDataBusWidth, (this.deviceCardDataBusWidth!= null));
        }
        {
            String theDeviceCardManufacturer;
            theDeviceCardManufacturer = this.getDeviceCardManufacturer();
            strategy.appendField(locator, this, "deviceCardManufacturer", buffer, theDeviceCardManufacturer, (this.deviceCardManufacturer!= null));
        }
        {
            Integer theDeviceCardSlotLength;
            theDeviceCardSlotLength = this.getDeviceCardSlotLength();
            strategy.appendField(locator, this, "deviceCardSlotLength", buffer, theDeviceCardSlotLength, (this.deviceCardSlotLength!= null));
        }
        {
            String theDeviceCardSlotType;
            theDeviceCardSlotType = this.getDeviceCardSlotType();
            strategy.appendField(locator, this, "deviceCardSlotType", buffer, theDeviceCardSlotType, (this.deviceCardSlotType!= null));
        }
        {
            String theDriverVersion;
            theDriverVersion = this.getDriverVersion();
            strategy.appendField(locator, this, "driverVersion", buffer, theDriverVersion, (this.driverVersion!= null));
        }
        {
            Integer theEncryptionCapability;
            theEncryptionCapability = this.getEncryptionCapability();
            strategy.appendField(locator, this, "encryptionCapability", buffer, theEncryptionCapability, (this.encryptionCapability!= null));
        }
        {
            Integer theEncryptionMode;
            theEncryptionMode = this.getEncryptionMode();
            strategy.appendField(locator, this, "encryptionMode", buffer, theEncryptionMode, (this.encryptionMode!= null));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            // Label is the field name "fqdd", not the accessor spelling, so the text output shows
            // lower-case fqdd.
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        {
            String theFunction;
            theFunction = this.getFunction();
            strategy.appendField(locator, this, "function", buffer, theFunction, (this.function!= null));
        }

        {
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID!= null));
        }
        {
            String theKeyID;
            theKeyID = this.getKeyID();
            strategy.appendField(locator, this, "keyID", buffer, theKeyID, (this.keyID!= null));
        }

        {
            String theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            // The timestamp text is rendered exactly as stored, since it was never parsed into a
            // date.
            strategy.appendField(locator, this, "lastSystemInventoryTime", buffer, theLastSystemInventoryTime, (this.lastSystemInventoryTime!= null));
        }

        {
            String theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            strategy.appendField(locator, this, "lastUpdateTime", buffer, theLastUpdateTime, (this.lastUpdateTime!= null));

        }


        {
            String thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            strategy.appendField(locator, this, "pciDeviceID", buffer, thePCIDeviceID, (this.pciDeviceID!= null));
        }

        {
            Integer thePCISlot;
            thePCISlot = this.getPCISlot();
            // pciSlot is passed as an Integer object, so the strategy renders the boxed value or
            // its own representation of an unset field.
            strategy.appendField(locator, this, "pciSlot", buffer, thePCISlot, (this.pciSlot!= null));
        }
        {
            String thePCISubDeviceID;
            thePCISubDeviceID = this.getPCISubDeviceID();
            strategy.appendField(locator, this, "pciSubDeviceID", buffer, thePCISubDeviceID, (this.pciSubDeviceID!= null));
        }
        {
            String thePCISubVendorID;
            thePCISubVendorID = this.getPCISubVendorID();
            strategy.appendField(locator, this, "pciSubVendorID", buffer, thePCISubVendorID, (this.pciSubVendorID!= null));
        }

        {
            String thePCIVendorID;
            thePCIVendorID = this.getPCIVendorID();
            strategy.appendField(locator, this, "pciVendorID", buffer, thePCIVendorID, (this.pciVendorID!= null));
        }

        {
            Integer thePatrolReadState;
            thePatrolReadState = this.getPatrolReadState();
            strategy.appendField(locator, this, "patrolReadState", buffer, thePatrolReadState, (this.patrolReadState!= null));
        }
        {
            Long thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            String theProductName;
            theProductName = this.getProductName();
            strategy.appendField(locator, this, "productName", buffer, theProductName, (this.productName!= null));
        }
        {
            Long theRollupStatus;
            theRollupStatus = this.getRollupStatus();
            strategy.appendField(locator, this, "rollupStatus", buffer, theRollupStatus, (this.rollupStatus!= null));
        }
        {
            String theSASAddress;
            theSASAddress = this.getSASAddress();
            strategy.appendField(locator, this, "sasAddress", buffer, theSASAddress, (this.sasAddress!= null));
        }

        {
            Long theSecurityStatus;
            theSecurityStatus = this.getSecurityStatus();
            strategy.appendField(locator, this, "securityStatus", buffer, theSecurityStatus, (this.securityStatus!= null));
        }

        {
            Integer theSlicedVDCapability;
            theSlicedVDCapability = this.getSlicedVDCapability();
            // slicedVDCapability is the 31st and last field appended, matching its place at the
            // end of propOrder.
            strategy.appendField(locator, this, "slicedVDCapability", buffer, theSlicedVDCapability, (this.slicedVDCapability!= null));
        }
        
        

        // Returns the same buffer so append can go on to write the strategy's end marker after
        // these fields.
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact same runtime class, so null and any object of a subclass or other
        // type give false before any field is read. This also makes the cast below safe.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity short-cut placed after the class test; an object compared with itself returns
        // true without walking the fields.
        if (this == object) {
            return true;
        }
        // The cast cannot fail because getClass() equality was confirmed above.
        final ControllerView that = ((ControllerView) object);
        {
            // Each block reads both values through the getters and the two presence flags from the
            // fields. The strategy gets property locators named after the field, both values and
            // both flags, and the method returns false at the first field the strategy reports as
            // different.
            String lhsBus;
            lhsBus = this.getBus();
            String rhsBus;
            rhsBus = that.getBus();
            // When both fields are null, both flags are false. Whether a set value can equal an
            // unset one is decided by the strategy from these flags and values, not by code in
            // this class.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "bus", lhsBus), LocatorUtils.property(thatLocator, "bus", rhsBus), lhsBus, rhsBus, (this.bus!= null), (that.bus!= null))) {
                return false;
            }
        }
        {
            Long lhsCacheSizeInMB;
            lhsCacheSizeInMB = this.getCacheSizeInMB();
            Long rhsCacheSizeInMB;
            rhsCacheSizeInMB = that.getCacheSizeInMB();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cacheSizeInMB", lhsCacheSizeInMB), LocatorUtils.property(thatLocator, "cacheSizeInMB", rhsCacheSizeInMB), lhsCacheSizeInMB, rhsCacheSizeInMB, (this.cacheSizeInMB!= null), (that.cacheSizeInMB!= null))) {
                return false;
            }
        }
        {
            Integer lhsCachecadeCapability;
            lhsCachecadeCapability = this.getCachecadeCapability();
            Integer rhsCachecadeCapability;
            rhsCachecadeCapability = that.getCachecadeCapability();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cachecadeCapability", lhsCachecadeCapability), LocatorUtils.property(thatLocator, "cachecadeCapability", rhsCachecadeCapability), lhsCachecadeCapability, rhsCachecadeCapability, (this.cachecadeCapability!= null), (that.cachecadeCapability!= null))) {
                return false;
            }
        }
        {
            String lhsControllerFirmwareVersion;
            lhsControllerFirmwareVersion = this.getControllerFirmwareVersion();
            String rhsControllerFirmwareVersion;
            rhsControllerFirmwareVersion = that.getControllerFirmwareVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "controllerFirmwareVersion", lhsControllerFirmwareVersion), LocatorUtils.property(thatLocator, "controllerFirmwareVersion", rhsControllerFirmwareVersion), lhsControllerFirmwareVersion, rhsControllerFirmwareVersion, (this.controllerFirmwareVersion!= null), (that.controllerFirmwareVersion!= null))) {
                return false;
            }
        }
        {
            String lhsDevice;
            lhsDevice = this.getDevice();
            String rhsDevice;
            rhsDevice = that.getDevice();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "device", lhsDevice), LocatorUtils.property(thatLocator, "device", rhsDevice), lhsDevice, rhsDevice, (this.device!= null), (that.device!= null))) {
                return false;
            }
        }
        {
            String lhsDeviceDescription;
            lhsDeviceDescription = this.getDeviceDescription();
            String rhsDeviceDescription;
            rhsDeviceDescription = that.getDeviceDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceDescription", lhsDeviceDescription), LocatorUtils.property(thatLocator, "deviceDescription", rhsDeviceDescription), lhsDeviceDescription, rhsDeviceDescription, (this.deviceDescription!= null), (that.deviceDescription!= null))) {
                return false;
            }
        }
        {
            Integer lhsDeviceCardDataBusWidth;
            lhsDeviceCardDataBusWidth = this.getDeviceCardDataBusWidth();
            Integer rhsDeviceCardDataBusWidth;
            rhsDeviceCardDataBusWidth = that.getDeviceCardDataBusWidth();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceCardDataBusWidth", lhsDeviceCardDataBusWidth), LocatorUtils.property(thatLocator, "deviceCardDataBusWidth", rhsDeviceCardDataBusWidth), lhsDeviceCardDataBusWidth, rhsDeviceCardDataBusWidth, (this.deviceCardDataBusWidth!= null), (that.deviceCardDataBusWidth!= null))) {
                return false;
            }
        }
        {
            String lhsDeviceCardManufacturer;
            lhsDeviceCardManufacturer = this.getDeviceCardManufacturer();
            String rhsDeviceCardManufacturer;
            rhsDeviceCardManufacturer = that.getDeviceCardManufacturer();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceCardManufacturer", lhsDeviceCardManufacturer), LocatorUtils.property(thatLocator, "deviceCardManufacturer", rhsDeviceCardManufacturer), lhsDeviceCardManufacturer, rhsDeviceCardManufacturer, (this.deviceCardManufacturer!= null), (that.deviceCardManufacturer!= null))) {
                return false;
            }
        }
        {
            Integer lhsDeviceCardSlotLength;
            lhsDeviceCardSlotLength = this.getDeviceCardSlotLength();
            Integer rhsDeviceCardSlotLength;
            rhsDeviceCardSlotLength = that.getDeviceCardSlotLength();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceCardSlotLength", lhsDeviceCardSlotLength), LocatorUtils.property(thatLocator, "deviceCardSlotLength", rhsDeviceCardSlotLength), lhsDeviceCardSlotLength, rhsDeviceCardSlotLength, (this.deviceCardSlotLength!= null), (that.deviceCardSlotLength!= null))) {
                return false;
            }
        }
        {
            String lhsDeviceCardSlotType;
            lhsDeviceCardSlotType = this.getDeviceCardSlotType();
            String rhsDeviceCardSlotType;
            rhsDeviceCardSlotType = that.getDeviceCardSlotType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceCardSlotType", lhsDeviceCardSlotType), LocatorUtils.property(thatLocator, "deviceCardSlotType", rhsDeviceCardSlotType), lhsDeviceCardSlotType, rhsDeviceCardSlotType, (this.deviceCardSlotType!= null), (that.deviceCardSlotType!= null))) {
                return false;
            }
        }
        {
            String lhsDriverVersion;
            lhsDriverVersion = this.getDriverVersion();
            String rhsDriverVersion;
            rhsDriverVersion = that.getDriverVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "driverVersion", lhsDriverVersion), LocatorUtils.property(thatLocator, "driverVersion", rhsDriverVersion), lhsDriverVersion, rhsDriverVersion, (this.driverVersion!= null), (that.driverVersion!= null))) {
                return false;
            }
        }
        {
            Integer lhsEncryptionCapability;
            lhsEncryptionCapability = this.getEncryptionCapability();
            Integer rhsEncryptionCapability;
            rhsEncryptionCapability = that.getEncryptionCapability();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "encryptionCapability", lhsEncryptionCapability), LocatorUtils.property(thatLocator, "encryptionCapability", rhsEncryptionCapability), lhsEncryptionCapability, rhsEncryptionCapability, (this.encryptionCapability!= null), (that.encryptionCapability!= null))) {
                return false;
            }
        }
        {
            Integer lhsEncryptionMode;
            lhsEncryptionMode = this.getEncryptionMode();
            Integer rhsEncryptionMode;
            rhsEncryptionMode = that.getEncryptionMode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "encryptionMode", lhsEncryptionMode), LocatorUtils.property(thatLocator, "encryptionMode", rhsEncryptionMode), lhsEncryptionMode, rhsEncryptionMode, (this.encryptionMode!= null), (that.encryptionMode!= null))) {
                return false;
            }
        }
        {
            String lhsFQDD;
            lhsFQDD = this.getFQDD();
            String rhsFQDD;
            rhsFQDD = that.getFQDD();
            // Compared under the label "fqdd", so any locator path the strategy builds shows the
            // field name rather than FQDD.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD, (this.fqdd!= null), (that.fqdd!= null))) {
                return false;
            }
        }
        {
            String lhsFunction;
            lhsFunction = this.getFunction();
            String rhsFunction;
            rhsFunction = that.getFunction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "function", lhsFunction), LocatorUtils.property(thatLocator, "function", rhsFunction), lhsFunction, rhsFunction, (this.function!= null), (that.function!= null))) {
                return false;
            }
        }
        {
            String lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            String rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            // InstanceID is checked in sequence like every other field; matching InstanceIDs do
            // not make the views equal unless the later fields also match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID!= null), (that.instanceID!= null))) {
                return false;
            }
        }
        {
            String lhsKeyID;
            lhsKeyID = this.getKeyID();
            String rhsKeyID;
            rhsKeyID = that.getKeyID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "keyID", lhsKeyID), LocatorUtils.property(thatLocator, "keyID", rhsKeyID), lhsKeyID, rhsKeyID, (this.keyID!= null), (that.keyID!= null))) {
                return false;
            }
        }
        {
            String lhsLastSystemInventoryTime;
            lhsLastSystemInventoryTime = this.getLastSystemInventoryTime();
            String rhsLastSystemInventoryTime;
            rhsLastSystemInventoryTime = that.getLastSystemInventoryTime();
            // Timestamps are compared as Strings, so the same instant written in two formats
            // counts as a difference here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastSystemInventoryTime", lhsLastSystemInventoryTime), LocatorUtils.property(thatLocator, "lastSystemInventoryTime", rhsLastSystemInventoryTime), lhsLastSystemInventoryTime, rhsLastSystemInventoryTime, (this.lastSystemInventoryTime!= null), (that.lastSystemInventoryTime!= null))) {
                return false;
            }
        }
        {
            String lhsLastUpdateTime;
            lhsLastUpdateTime = this.getLastUpdateTime();
            String rhsLastUpdateTime;
            rhsLastUpdateTime = that.getLastUpdateTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastUpdateTime", lhsLastUpdateTime), LocatorUtils.property(thatLocator, "lastUpdateTime", rhsLastUpdateTime), lhsLastUpdateTime, rhsLastUpdateTime, (this.lastUpdateTime!= null), (that.lastUpdateTime!= null))) {
                return false;
            }
        }
        {
            String lhsPCIDeviceID;
            lhsPCIDeviceID = this.getPCIDeviceID();
            String rhsPCIDeviceID;
            rhsPCIDeviceID = that.getPCIDeviceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciDeviceID", lhsPCIDeviceID), LocatorUtils.property(thatLocator, "pciDeviceID", rhsPCIDeviceID), lhsPCIDeviceID, rhsPCIDeviceID, (this.pciDeviceID!= null), (that.pciDeviceID!= null))) {
                return false;
            }
        }
        {
            Integer lhsPCISlot;
            lhsPCISlot = this.getPCISlot();
            Integer rhsPCISlot;
            rhsPCISlot = that.getPCISlot();
            // Boxed Integers are handed to the strategy as objects, so the comparison is by value
            // through the strategy, not by reference.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciSlot", lhsPCISlot), LocatorUtils.property(thatLocator, "pciSlot", rhsPCISlot), lhsPCISlot, rhsPCISlot, (this.pciSlot!= null), (that.pciSlot!= null))) {
                return false;
            }
        }
        {
            String lhsPCISubDeviceID;
            lhsPCISubDeviceID = this.getPCISubDeviceID();
            String rhsPCISubDeviceID;
            rhsPCISubDeviceID = that.getPCISubDeviceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciSubDeviceID", lhsPCISubDeviceID), LocatorUtils.property(thatLocator, "pciSubDeviceID", rhsPCISubDeviceID), lhsPCISubDeviceID, rhsPCISubDeviceID, (this.pciSubDeviceID!= null), (that.pciSubDeviceID!= null))) {
                return false;
            }
        }
        {
            String lhsPCISubVendorID;
            lhsPCISubVendorID = this.getPCISubVendorID();
            String rhsPCISubVendorID;
            rhsPCISubVendorID = that.getPCISubVendorID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciSubVendorID", lhsPCISubVendorID), LocatorUtils.property(thatLocator, "pciSubVendorID", rhsPCISubVendorID), lhsPCISubVendorID, rhsPCISubVendorID, (this.pciSubVendorID!= null), (that.pciSubVendorID!= null))) {
                return false;
            }
        }
        {
            String lhsPCIVendorID;
            lhsPCIVendorID = this.getPCIVendorID();
            String rhsPCIVendorID;
            rhsPCIVendorID = that.getPCIVendorID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciVendorID", lhsPCIVendorID), LocatorUtils.property(thatLocator, "pciVendorID", rhsPCIVendorID), lhsPCIVendorID, rhsPCIVendorID, (this.pciVendorID!= null), (that.pciVendorID!= null))) {
                return false;
            }
        }
        {
            Integer lhsPatrolReadState;
            lhsPatrolReadState = this.getPatrolReadState();
            Integer rhsPatrolReadState;
            rhsPatrolReadState = that.getPatrolReadState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "patrolReadState", lhsPatrolReadState), LocatorUtils.property(thatLocator, "patrolReadState", rhsPatrolReadState), lhsPatrolReadState, rhsPatrolReadState, (this.patrolReadState!= null), (that.patrolReadState!= null))) {
                return false;
            }
        }
        {
            Long lhsPrimaryStatus;
            lhsPrimaryStatus = this.getPrimaryStatus();
            Long rhsPrimaryStatus;
            rhsPrimaryStatus = that.getPrimaryStatus();
            // Long status values are compared as objects; a null status on one side with 3 on the
            // other is a mismatch decided by the strategy using the flags false and true.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus), LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus, rhsPrimaryStatus, (this.primaryStatus!= null), (that.primaryStatus!= null))) {
                return false;
            }
        }
        {
            String lhsProductName;
            lhsProductName = this.getProductName();
            String rhsProductName;
            rhsProductName = that.getProductName();
            // Worked case: two views identical except for productName pass the 26 earlier blocks
            // and return false here, so the later fields are never read.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "productName", lhsProductName), LocatorUtils.property(thatLocator, "productName", rhsProductName), lhsProductName, rhsProductName, (this.productName!= null), (that.productName!= null))) {
                return false;
            }
        }
        {
            Long lhsRollupStatus;
            lhsRollupStatus = this.getRollupStatus();
            Long rhsRollupStatus;
            rhsRollupStatus = that.getRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "rollupStatus", lhsRollupStatus), LocatorUtils.property(thatLocator, "rollupStatus", rhsRollupStatus), lhsRollupStatus, rhsRollupStatus, (this.rollupStatus!= null), (that.rollupStatus!= null))) {
                return false;
            }
        }
        {
            String lhsSASAddress;
            lhsSASAddress = this.getSASAddress();
            String rhsSASAddress;
            rhsSASAddress = that.getSASAddress();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sasAddress", lhsSASAddress), LocatorUtils.property(thatLocator, "sasAddress", rhsSASAddress), lhsSASAddress, rhsSASAddress, (this.sasAddress!= null), (that.sasAddress!= null))) {
                return false;
            }
        }

        {
            Long lhsSecurityStatus;
            lhsSecurityStatus = this.getSecurityStatus();
            Long rhsSecurityStatus;
            rhsSecurityStatus = that.getSecurityStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "securityStatus", lhsSecurityStatus), LocatorUtils.property(thatLocator, "securityStatus", rhsSecurityStatus), lhsSecurityStatus, rhsSecurityStatus, (this.securityStatus!= null), (that.securityStatus!= null))) {
                return false;
            }
        }
        {
            Integer lhsSlicedVDCapability;
            lhsSlicedVDCapability = this.getSlicedVDCapability();
            Integer rhsSlicedVDCapability;
            rhsSlicedVDCapability = that.getSlicedVDCapability();
            // slicedVDCapability is the last of the 31 comparisons; reaching past it means every
            // field matched.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "slicedVDCapability", lhsSlicedVDCapability), LocatorUtils.property(thatLocator, "slicedVDCapability", rhsSlicedVDCapability), lhsSlicedVDCapability, rhsSlicedVDCapability, (this.slicedVDCapability!= null), (that.slicedVDCapability!= null))) {
                return false;
            }
        }
 
        // Reached only when no field differed. With two freshly constructed views where every
        // field is null, each block passes null values with false flags on both sides.
        return true;
    }

    public boolean equals(Object object) {
        // Uses the shared JAXBEqualsStrategy singleton with null root locators. This override and
        // hashCode() walk the same 31 fields in the same order, so a change to any field can
        // affect both results.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seed value for the fold. The running value is passed into each strategy call and
        // replaced by its result, so every field's contribution is combined with what the earlier
        // fields produced.
        int currentHashCode = 1;
        {
            String theBus;
            theBus = this.getBus();
            // As in equals, the value comes from the getter and the presence flag from the field,
            // so an unset field still advances the fold through the strategy with a null value and
            // false.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bus", theBus), currentHashCode, theBus, (this.bus!= null));
        }
        {
            Long theCacheSizeInMB;
            theCacheSizeInMB = this.getCacheSizeInMB();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cacheSizeInMB", theCacheSizeInMB), currentHashCode, theCacheSizeInMB, (this.cacheSizeInMB!= null));
        }
        {
            Integer theCachecadeCapability;
            theCachecadeCapability = this.getCachecadeCapability();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cachecadeCapability", theCachecadeCapability), currentHashCode, theCachecadeCapability, (this.cachecadeCapability!= null));
        }
        {
            String theControllerFirmwareVersion;
            theControllerFirmwareVersion = this.getControllerFirmwareVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "controllerFirmwareVersion", theControllerFirmwareVersion), currentHashCode, theControllerFirmwareVersion, (this.controllerFirmwareVersion!= null));
        }
        {
            String theDevice;
            theDevice = this.getDevice();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "device", theDevice), currentHashCode, theDevice, (this.device!= null));
        }
        {
            String theDeviceDescription;
            theDeviceDescription = this.getDeviceDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceDescription", theDeviceDescription), currentHashCode, theDeviceDescription, (this.deviceDescription!= null));
        }
        {
            Integer theDeviceCardDataBusWidth;
            theDeviceCardDataBusWidth = this.getDeviceCardDataBusWidth();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceCardDataBusWidth", theDeviceCardDataBusWidth), currentHashCode, theDeviceCardDataBusWidth, (this.deviceCardDataBusWidth!= null));
        }
        {
            String theDeviceCardManufacturer;
            theDeviceCardManufacturer = this.getDeviceCardManufacturer();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceCardManufacturer", theDeviceCardManufacturer), currentHashCode, theDeviceCardManufacturer, (this.deviceCardManufacturer!= null));
        }
        {
            Integer theDeviceCardSlotLength;
            theDeviceCardSlotLength = this.getDeviceCardSlotLength();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceCardSlotLength", theDeviceCardSlotLength), currentHashCode, theDeviceCardSlotLength, (this.deviceCardSlotLength!= null));
        }
        {
            String theDeviceCardSlotType;
            theDeviceCardSlotType = this.getDeviceCardSlotType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceCardSlotType", theDeviceCardSlotType), currentHashCode, theDeviceCardSlotType, (this.deviceCardSlotType!= null));
        }
        {
            String theDriverVersion;
            theDriverVersion = this.getDriverVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "driverVersion", theDriverVersion), currentHashCode, theDriverVersion, (this.driverVersion!= null));
        }
        {
            Integer theEncryptionCapability;
            theEncryptionCapability = this.getEncryptionCapability();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "encryptionCapability", theEncryptionCapability), currentHashCode, theEncryptionCapability, (this.encryptionCapability!= null));
        }
        {
            Integer theEncryptionMode;
            theEncryptionMode = this.getEncryptionMode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "encryptionMode", theEncryptionMode), currentHashCode, theEncryptionMode, (this.encryptionMode!= null));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            // Labelled "fqdd" to match the locator names used in equals for the same field.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        {
            String theFunction;
            theFunction = this.getFunction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "function", theFunction), currentHashCode, theFunction, (this.function!= null));
        }
        {
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID!= null));
        }
        {
            String theKeyID;
            theKeyID = this.getKeyID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "keyID", theKeyID), currentHashCode, theKeyID, (this.keyID!= null));
        }
        {
            String theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastSystemInventoryTime", theLastSystemInventoryTime), currentHashCode, theLastSystemInventoryTime, (this.lastSystemInventoryTime!= null));
        }
        {
            String theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            // Hashed from the raw timestamp text, so two views that differ only in this text
            // usually hash differently, and always compare unequal.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastUpdateTime", theLastUpdateTime), currentHashCode, theLastUpdateTime, (this.lastUpdateTime!= null));
        }
        {
            String thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciDeviceID", thePCIDeviceID), currentHashCode, thePCIDeviceID, (this.pciDeviceID!= null));
        }
        {
            Integer thePCISlot;
            thePCISlot = this.getPCISlot();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciSlot", thePCISlot), currentHashCode, thePCISlot, (this.pciSlot!= null));
        }
        {
            String thePCISubDeviceID;
            thePCISubDeviceID = this.getPCISubDeviceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciSubDeviceID", thePCISubDeviceID), currentHashCode, thePCISubDeviceID, (this.pciSubDeviceID!= null));
        }
        {
            String thePCISubVendorID;
            thePCISubVendorID = this.getPCISubVendorID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciSubVendorID", thePCISubVendorID), currentHashCode, thePCISubVendorID, (this.pciSubVendorID!= null));
        }
        {
            String thePCIVendorID;
            thePCIVendorID = this.getPCIVendorID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciVendorID", thePCIVendorID), currentHashCode, thePCIVendorID, (this.pciVendorID!= null));
        }
        {
            Integer thePatrolReadState;
            thePatrolReadState = this.getPatrolReadState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "patrolReadState", thePatrolReadState), currentHashCode, thePatrolReadState, (this.patrolReadState!= null));
        }
        {
            Long thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            String theProductName;
            theProductName = this.getProductName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "productName", theProductName), currentHashCode, theProductName, (this.productName!= null));
        }
        {
            Long theRollupStatus;
            theRollupStatus = this.getRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rollupStatus", theRollupStatus), currentHashCode, theRollupStatus, (this.rollupStatus!= null));
        }
        {
            String theSASAddress;
            theSASAddress = this.getSASAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sasAddress", theSASAddress), currentHashCode, theSASAddress, (this.sasAddress!= null));
        }
        {
            Long theSecurityStatus;
            theSecurityStatus = this.getSecurityStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "securityStatus", theSecurityStatus), currentHashCode, theSecurityStatus, (this.securityStatus!= null));
        }
        {
            Integer theSlicedVDCapability;
            theSlicedVDCapability = this.getSlicedVDCapability();
            // The final fold step covers slicedVDCapability, the same last field as in
            // appendFields and equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "slicedVDCapability", theSlicedVDCapability), currentHashCode, theSlicedVDCapability, (this.slicedVDCapability!= null));
        }

        // The result is recomputed on every call and never cached, so it always reflects the
        // current field values.
        return currentHashCode;
    }

    public int hashCode() {
        // Uses the shared JAXBHashCodeStrategy singleton with a null root locator. Because all
        // fields are mutable and hashed, changing any of them after the object is stored in a
        // HashSet or used as a HashMap key makes it unfindable there.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
