/*
 * Binds one DCIM_FCView_Type XML record to a Java bean and gives it value semantics. With field
 * access, JAXB reads and writes the annotated fields directly, in the sequence fixed by propOrder;
 * the getters and setters are for Java callers. Child elements that match no field land in a list
 * created on first use, and attributes that match no field land in a map created at construction.
 * toString, equals and hashCode hand the work to jaxb2_commons strategies and walk the 41 typed
 * properties and then the any list in that same propOrder sequence. In all three, a null any list
 * and an empty one count alike as absent.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedByte;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedInt;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;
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
 * <p>
 * Java class for DCIM_FCView_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_FCView_Type", propOrder = { "bus", "caption", "chipType", "description", "device",
        "deviceDescription", "deviceName", "efiVersion", "elementName", "fcTapeEnable", "fqdd", "fabricLoginRetryCount",
        "fabricLoginTimeout", "familyVersion", "firstFCTargetLUN", "firstFCTargetWWPN", "framePayloadSize", "function",
        "generation", "hardZoneAddress", "hardZoneEnable", "instanceID", "lastSystemInventoryTime", "lastUpdateTime",
        "linkDownTimeout", "linkStatus", "loopResetDelay", "pciDeviceID", "portDownRetryCount", "portDownTimeout",
        "portLoginRetryCount", "portLoginTimeout", "portNumber", "portSpeed", "secondFCTargetLUN",
        "secondFCTargetWWPN", "vendorName", "virtualWWN", "virtualWWPN", "wwn", "wwpn", "any" })
public class DCIMFCViewType implements Equals2, HashCode2, ToString2 {

    // Bus is first in propOrder and is the first value printed, compared and hashed. The element
    // is nillable, so JAXB marshals a null field as an element carrying xsi:nil rather than
    // leaving it out, and it reads a nil element back as null. An absent element also leaves the
    // field null, so once unmarshalled the two cases cannot be told apart here.
    @XmlElement(name = "Bus", nillable = true)
    protected CimUnsignedInt bus;
    // This property uses the Caption class from this package rather than one of the shared Cim
    // wrappers, so that class's own JAXB mapping decides its XML shape.
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    // JAXB matches the ChipType child element to this field through the name attribute, not the
    // Java identifier. Renaming the field alone leaves the XML unchanged, but the propOrder entry
    // chipType must be renamed with it or JAXB rejects the class when a context is built.
    @XmlElement(name = "ChipType", nillable = true)
    protected CimString chipType;
    // propOrder must list each mapped field exactly once. Adding or removing a property here
    // therefore needs a matching edit to the @XmlType list above, or creating the JAXBContext
    // fails with an illegal-annotation error.
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    // bus, device, function, hardZoneAddress and the seven retry, timeout and login counters all
    // share the CimUnsignedInt wrapper. Their values are compared and hashed as wrapper objects by
    // the strategies, not as raw numbers.
    @XmlElement(name = "Device", nillable = true)
    protected CimUnsignedInt device;
    // This is the sixth element marshalled. Output order comes from propOrder, not from the order
    // in which fields are declared, although the two sequences agree in this class.
    @XmlElement(name = "DeviceDescription", nillable = true)
    protected CimString deviceDescription;
    // Like the other CimString slots, this starts null. It only gets a value if a setter runs or
    // the DeviceName element is present when unmarshalling.
    @XmlElement(name = "DeviceName", nillable = true)
    protected CimString deviceName;
    // The field is efiVersion while its accessors are getEFIVersion and setEFIVersion. With field
    // access JAXB does not call them, so the mismatch has no effect on binding; propOrder and the
    // toString label both use efiVersion.
    @XmlElement(name = "EFIVersion", nillable = true)
    protected CimString efiVersion;
    // ElementName sorts after EFIVersion because uppercase F comes before lowercase l. The whole
    // propOrder list follows this case-sensitive alphabetical order of element names.
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    // This is held as the FCTapeEnable class from this package. The accessors getFCTapeEnable and
    // setFCTapeEnable keep the element's capitals, while the field and its propOrder entry use
    // fcTapeEnable.
    @XmlElement(name = "FCTapeEnable", nillable = true)
    protected FCTapeEnable fcTapeEnable;
    // FQDD comes before FabricLoginRetryCount in propOrder because uppercase Q sorts before
    // lowercase a. Moving the entry changes where the element appears in marshalled output.
    @XmlElement(name = "FQDD", nillable = true)
    protected CimString fqdd;
    // setFabricLoginRetryCount stores whatever wrapper it receives, so this class applies no range
    // check to the unsigned value.
    @XmlElement(name = "FabricLoginRetryCount", nillable = true)
    protected CimUnsignedInt fabricLoginRetryCount;
    // This is the thirteenth property in the output, equality and hash sequence, right after
    // fabricLoginRetryCount.
    @XmlElement(name = "FabricLoginTimeout", nillable = true)
    protected CimUnsignedInt fabricLoginTimeout;
    // familyVersion is a CimString like efiVersion. This class does not relate the two version
    // strings or check their format.
    @XmlElement(name = "FamilyVersion", nillable = true)
    protected CimString familyVersion;
    // This is one of three CimUnsignedShort properties; the others are portNumber and
    // secondFCTargetLUN.
    @XmlElement(name = "FirstFCTargetLUN", nillable = true)
    protected CimUnsignedShort firstFCTargetLUN;
    // This is kept as CimString, so the target value is stored in whatever text form the XML
    // carried, with no parsing.
    @XmlElement(name = "FirstFCTargetWWPN", nillable = true)
    protected CimString firstFCTargetWWPN;
    // This is held as CimString rather than as an unsigned wrapper, so a caller that needs a
    // number must parse the text.
    @XmlElement(name = "FramePayloadSize", nillable = true)
    protected CimString framePayloadSize;
    // function is folded eighteenth in hashCode. Reordering the blocks there would change the
    // computed hashes even for unchanged data, because each step takes the previous accumulator.
    @XmlElement(name = "Function", nillable = true)
    protected CimUnsignedInt function;
    // This is the only CimUnsignedLong property in the class.
    @XmlElement(name = "Generation", nillable = true)
    protected CimUnsignedLong generation;
    // HardZoneAddress sits next to HardZoneEnable in the XML, but this class stores the two
    // independently and checks nothing between them.
    @XmlElement(name = "HardZoneAddress", nillable = true)
    protected CimUnsignedInt hardZoneAddress;
    // This uses the HardZoneEnable class from this package rather than a shared wrapper.
    @XmlElement(name = "HardZoneEnable", nillable = true)
    protected HardZoneEnable hardZoneEnable;
    // InstanceID is the only element marked required and the only one not declared nillable. The
    // JAXB marshaller does not enforce required, so a null here leaves InstanceID out of the
    // output rather than writing a nil element. equals and hashCode handle it exactly like the
    // other typed properties.
    @XmlElement(name = "InstanceID", required = true)
    protected CimString instanceID;
    // Timestamps are carried as CimString, not as a date or time type, so this class does no
    // parsing or time-zone handling.
    @XmlElement(name = "LastSystemInventoryTime", nillable = true)
    protected CimString lastSystemInventoryTime;
    // equals compares this like the other properties, so two records that differ only in this
    // timestamp are unequal.
    @XmlElement(name = "LastUpdateTime", nillable = true)
    protected CimString lastUpdateTime;
    // This is a CimUnsignedInt stored and returned without validation, like the other timeout
    // fields.
    @XmlElement(name = "LinkDownTimeout", nillable = true)
    protected CimUnsignedInt linkDownTimeout;
    // The LinkStatus class from this package holds this element, rather than one of the common
    // wrappers.
    @XmlElement(name = "LinkStatus", nillable = true)
    protected LinkStatus linkStatus;
    // This is the only CimUnsignedByte property in the class.
    @XmlElement(name = "LoopResetDelay", nillable = true)
    protected CimUnsignedByte loopResetDelay;
    // The accessors are getPCIDeviceID and setPCIDeviceID, while the field, the propOrder entry
    // and the toString label all use pciDeviceID.
    @XmlElement(name = "PCIDeviceID", nillable = true)
    protected CimString pciDeviceID;
    // The four port counters follow the sorted element names: Down before Login, and RetryCount
    // before Timeout within each pair.
    @XmlElement(name = "PortDownRetryCount", nillable = true)
    protected CimUnsignedInt portDownRetryCount;
    @XmlElement(name = "PortDownTimeout", nillable = true)
    protected CimUnsignedInt portDownTimeout;
    @XmlElement(name = "PortLoginRetryCount", nillable = true)
    protected CimUnsignedInt portLoginRetryCount;
    @XmlElement(name = "PortLoginTimeout", nillable = true)
    protected CimUnsignedInt portLoginTimeout;
    // This is a CimUnsignedShort like the two LUN fields. It is stored as the wrapper object, with
    // no unsigned conversion in this class.
    @XmlElement(name = "PortNumber", nillable = true)
    protected CimUnsignedShort portNumber;
    // This is held as the PortSpeed class from this package.
    @XmlElement(name = "PortSpeed", nillable = true)
    protected PortSpeed portSpeed;
    // This is the second of the two LUN properties. The two are independent, and equality needs
    // both to match.
    @XmlElement(name = "SecondFCTargetLUN", nillable = true)
    protected CimUnsignedShort secondFCTargetLUN;
    @XmlElement(name = "SecondFCTargetWWPN", nillable = true)
    protected CimString secondFCTargetWWPN;
    // vendorName is a plain CimString property, compared and hashed like the others.
    @XmlElement(name = "VendorName", nillable = true)
    protected CimString vendorName;
    // VirtualWWN comes before VirtualWWPN because N sorts before P. The same holds for wwn and
    // wwpn at the end of the list.
    @XmlElement(name = "VirtualWWN", nillable = true)
    protected CimString virtualWWN;
    @XmlElement(name = "VirtualWWPN", nillable = true)
    protected CimString virtualWWPN;
    // wwn and wwpn are the last two typed properties; after them only the any list follows in
    // propOrder.
    @XmlElement(name = "WWN", nillable = true)
    protected CimString wwn;
    @XmlElement(name = "WWPN", nillable = true)
    protected CimString wwpn;
    // This collects child elements that no named property matches. Because lax is set, an element
    // whose name the JAXBContext knows is unmarshalled into its bound Java object, and other
    // elements are kept as DOM Element nodes, so the list can mix types. The field starts null and
    // is created by getAny.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // This collects attributes on the element that no field maps, keyed by qualified name and
    // holding the raw string value. It is created at construction and not reassigned in this
    // class. toString, equals and hashCode do not read it, so two objects that differ only here
    // compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the bus property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getBus() {
        // Returns the stored reference unchanged. Null means the element was absent or nil, or the
        // property was never set.
        return bus;
    }

    /**
     * Sets the value of the bus property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setBus(CimUnsignedInt value) {
        // Stores the argument as given, with no null check or copy. A null argument makes Bus
        // marshal as a nil element.
        this.bus = value;
    }

    /**
     * Gets the value of the caption property.
     * 
     * @return possible object is {@link Caption }
     * 
     */
    public Caption getCaption() {
        // Returns the stored Caption instance itself, not a copy.
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *            allowed object is {@link Caption }
     * 
     */
    public void setCaption(Caption value) {
        // Replacing the caption changes the results of equals and hashCode, since both read this
        // field.
        this.caption = value;
    }

    /**
     * Gets the value of the chipType property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getChipType() {
        return chipType;
    }

    /**
     * Sets the value of the chipType property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setChipType(CimString value) {
        this.chipType = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setDescription(CimString value) {
        this.description = value;
    }

    /**
     * Gets the value of the device property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getDevice() {
        return device;
    }

    /**
     * Sets the value of the device property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setDevice(CimUnsignedInt value) {
        this.device = value;
    }

    /**
     * Gets the value of the deviceDescription property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getDeviceDescription() {
        return deviceDescription;
    }

    /**
     * Sets the value of the deviceDescription property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setDeviceDescription(CimString value) {
        this.deviceDescription = value;
    }

    /**
     * Gets the value of the deviceName property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getDeviceName() {
        return deviceName;
    }

    /**
     * Sets the value of the deviceName property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setDeviceName(CimString value) {
        this.deviceName = value;
    }

    /**
     * Gets the value of the efiVersion property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getEFIVersion() {
        // java.beans introspection keeps the name EFIVersion for this getter, because its first
        // two letters are capitals. Tools that derive property names from getters therefore see
        // EFIVersion, not efiVersion.
        return efiVersion;
    }

    /**
     * Sets the value of the efiVersion property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setEFIVersion(CimString value) {
        this.efiVersion = value;
    }

    /**
     * Gets the value of the elementName property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getElementName() {
        return elementName;
    }

    /**
     * Sets the value of the elementName property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setElementName(CimString value) {
        this.elementName = value;
    }

    /**
     * Gets the value of the fcTapeEnable property.
     * 
     * @return possible object is {@link FCTapeEnable }
     * 
     */
    public FCTapeEnable getFCTapeEnable() {
        // Introspection derives the property name FCTapeEnable from this getter, while JAXB binds
        // through the fcTapeEnable field.
        return fcTapeEnable;
    }

    /**
     * Sets the value of the fcTapeEnable property.
     * 
     * @param value
     *            allowed object is {@link FCTapeEnable }
     * 
     */
    public void setFCTapeEnable(FCTapeEnable value) {
        this.fcTapeEnable = value;
    }

    /**
     * Gets the value of the fqdd property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getFQDD() {
        // By the same capitalisation rule, bean tools see the property as FQDD, not fqdd.
        return fqdd;
    }

    /**
     * Sets the value of the fqdd property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setFQDD(CimString value) {
        this.fqdd = value;
    }

    /**
     * Gets the value of the fabricLoginRetryCount property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getFabricLoginRetryCount() {
        return fabricLoginRetryCount;
    }

    /**
     * Sets the value of the fabricLoginRetryCount property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setFabricLoginRetryCount(CimUnsignedInt value) {
        this.fabricLoginRetryCount = value;
    }

    /**
     * Gets the value of the fabricLoginTimeout property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getFabricLoginTimeout() {
        return fabricLoginTimeout;
    }

    /**
     * Sets the value of the fabricLoginTimeout property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setFabricLoginTimeout(CimUnsignedInt value) {
        this.fabricLoginTimeout = value;
    }

    /**
     * Gets the value of the familyVersion property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getFamilyVersion() {
        return familyVersion;
    }

    /**
     * Sets the value of the familyVersion property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setFamilyVersion(CimString value) {
        this.familyVersion = value;
    }

    /**
     * Gets the value of the firstFCTargetLUN property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getFirstFCTargetLUN() {
        return firstFCTargetLUN;
    }

    /**
     * Sets the value of the firstFCTargetLUN property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setFirstFCTargetLUN(CimUnsignedShort value) {
        this.firstFCTargetLUN = value;
    }

    /**
     * Gets the value of the firstFCTargetWWPN property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getFirstFCTargetWWPN() {
        return firstFCTargetWWPN;
    }

    /**
     * Sets the value of the firstFCTargetWWPN property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setFirstFCTargetWWPN(CimString value) {
        this.firstFCTargetWWPN = value;
    }

    /**
     * Gets the value of the framePayloadSize property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getFramePayloadSize() {
        return framePayloadSize;
    }

    /**
     * Sets the value of the framePayloadSize property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setFramePayloadSize(CimString value) {
        this.framePayloadSize = value;
    }

    /**
     * Gets the value of the function property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getFunction() {
        return function;
    }

    /**
     * Sets the value of the function property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setFunction(CimUnsignedInt value) {
        this.function = value;
    }

    /**
     * Gets the value of the generation property.
     * 
     * @return possible object is {@link CimUnsignedLong }
     * 
     */
    public CimUnsignedLong getGeneration() {
        // Returns the CimUnsignedLong wrapper, or null when the Generation element was absent or
        // nil.
        return generation;
    }

    /**
     * Sets the value of the generation property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedLong }
     * 
     */
    public void setGeneration(CimUnsignedLong value) {
        this.generation = value;
    }

    /**
     * Gets the value of the hardZoneAddress property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getHardZoneAddress() {
        return hardZoneAddress;
    }

    /**
     * Sets the value of the hardZoneAddress property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setHardZoneAddress(CimUnsignedInt value) {
        this.hardZoneAddress = value;
    }

    /**
     * Gets the value of the hardZoneEnable property.
     * 
     * @return possible object is {@link HardZoneEnable }
     * 
     */
    public HardZoneEnable getHardZoneEnable() {
        return hardZoneEnable;
    }

    /**
     * Sets the value of the hardZoneEnable property.
     * 
     * @param value
     *            allowed object is {@link HardZoneEnable }
     * 
     */
    public void setHardZoneEnable(HardZoneEnable value) {
        this.hardZoneEnable = value;
    }

    /**
     * Gets the value of the instanceID property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getInstanceID() {
        // This can return null on a newly built object, even though the element is required in the
        // schema, until a setter or unmarshalling supplies a value.
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setInstanceID(CimString value) {
        // A null argument is accepted. Because the field is not nillable, marshalling then leaves
        // InstanceID out instead of writing a nil element.
        this.instanceID = value;
    }

    /**
     * Gets the value of the lastSystemInventoryTime property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getLastSystemInventoryTime() {
        return lastSystemInventoryTime;
    }

    /**
     * Sets the value of the lastSystemInventoryTime property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setLastSystemInventoryTime(CimString value) {
        this.lastSystemInventoryTime = value;
    }

    /**
     * Gets the value of the lastUpdateTime property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Sets the value of the lastUpdateTime property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setLastUpdateTime(CimString value) {
        this.lastUpdateTime = value;
    }

    /**
     * Gets the value of the linkDownTimeout property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getLinkDownTimeout() {
        return linkDownTimeout;
    }

    /**
     * Sets the value of the linkDownTimeout property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setLinkDownTimeout(CimUnsignedInt value) {
        this.linkDownTimeout = value;
    }

    /**
     * Gets the value of the linkStatus property.
     * 
     * @return possible object is {@link LinkStatus }
     * 
     */
    public LinkStatus getLinkStatus() {
        return linkStatus;
    }

    /**
     * Sets the value of the linkStatus property.
     * 
     * @param value
     *            allowed object is {@link LinkStatus }
     * 
     */
    public void setLinkStatus(LinkStatus value) {
        this.linkStatus = value;
    }

    /**
     * Gets the value of the loopResetDelay property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getLoopResetDelay() {
        // Returns the single CimUnsignedByte property; no widening or unsigned conversion happens
        // here.
        return loopResetDelay;
    }

    /**
     * Sets the value of the loopResetDelay property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setLoopResetDelay(CimUnsignedByte value) {
        this.loopResetDelay = value;
    }

    /**
     * Gets the value of the pciDeviceID property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getPCIDeviceID() {
        // Bean introspection sees this property as PCIDeviceID, because the name after get starts
        // with two capitals.
        return pciDeviceID;
    }

    /**
     * Sets the value of the pciDeviceID property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setPCIDeviceID(CimString value) {
        this.pciDeviceID = value;
    }

    /**
     * Gets the value of the portDownRetryCount property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getPortDownRetryCount() {
        return portDownRetryCount;
    }

    /**
     * Sets the value of the portDownRetryCount property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setPortDownRetryCount(CimUnsignedInt value) {
        this.portDownRetryCount = value;
    }

    /**
     * Gets the value of the portDownTimeout property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getPortDownTimeout() {
        return portDownTimeout;
    }

    /**
     * Sets the value of the portDownTimeout property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setPortDownTimeout(CimUnsignedInt value) {
        this.portDownTimeout = value;
    }

    /**
     * Gets the value of the portLoginRetryCount property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getPortLoginRetryCount() {
        return portLoginRetryCount;
    }

    /**
     * Sets the value of the portLoginRetryCount property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setPortLoginRetryCount(CimUnsignedInt value) {
        this.portLoginRetryCount = value;
    }

    /**
     * Gets the value of the portLoginTimeout property.
     * 
     * @return possible object is {@link CimUnsignedInt }
     * 
     */
    public CimUnsignedInt getPortLoginTimeout() {
        return portLoginTimeout;
    }

    /**
     * Sets the value of the portLoginTimeout property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedInt }
     * 
     */
    public void setPortLoginTimeout(CimUnsignedInt value) {
        this.portLoginTimeout = value;
    }

    /**
     * Gets the value of the portNumber property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getPortNumber() {
        return portNumber;
    }

    /**
     * Sets the value of the portNumber property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setPortNumber(CimUnsignedShort value) {
        this.portNumber = value;
    }

    /**
     * Gets the value of the portSpeed property.
     * 
     * @return possible object is {@link PortSpeed }
     * 
     */
    public PortSpeed getPortSpeed() {
        return portSpeed;
    }

    /**
     * Sets the value of the portSpeed property.
     * 
     * @param value
     *            allowed object is {@link PortSpeed }
     * 
     */
    public void setPortSpeed(PortSpeed value) {
        this.portSpeed = value;
    }

    /**
     * Gets the value of the secondFCTargetLUN property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getSecondFCTargetLUN() {
        return secondFCTargetLUN;
    }

    /**
     * Sets the value of the secondFCTargetLUN property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setSecondFCTargetLUN(CimUnsignedShort value) {
        this.secondFCTargetLUN = value;
    }

    /**
     * Gets the value of the secondFCTargetWWPN property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getSecondFCTargetWWPN() {
        return secondFCTargetWWPN;
    }

    /**
     * Sets the value of the secondFCTargetWWPN property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setSecondFCTargetWWPN(CimString value) {
        this.secondFCTargetWWPN = value;
    }

    /**
     * Gets the value of the vendorName property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getVendorName() {
        return vendorName;
    }

    /**
     * Sets the value of the vendorName property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setVendorName(CimString value) {
        this.vendorName = value;
    }

    /**
     * Gets the value of the virtualWWN property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getVirtualWWN() {
        return virtualWWN;
    }

    /**
     * Sets the value of the virtualWWN property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setVirtualWWN(CimString value) {
        this.virtualWWN = value;
    }

    /**
     * Gets the value of the virtualWWPN property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getVirtualWWPN() {
        return virtualWWPN;
    }

    /**
     * Sets the value of the virtualWWPN property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setVirtualWWPN(CimString value) {
        this.virtualWWPN = value;
    }

    /**
     * Gets the value of the wwn property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getWWN() {
        return wwn;
    }

    /**
     * Sets the value of the wwn property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setWWN(CimString value) {
        this.wwn = value;
    }

    /**
     * Gets the value of the wwpn property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getWWPN() {
        // Bean tools see this property as WWPN, while toString and the locators use the field name
        // wwpn.
        return wwpn;
    }

    /**
     * Sets the value of the wwpn property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setWWPN(CimString value) {
        this.wwpn = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getAny() {
        // The list is created on the first call rather than at construction, so a new object holds
        // null here. toString, equals and hashCode test the field directly, so printing or
        // comparing an object does not create the list.
        if (any == null) {
            // ArrayList keeps insertion order. That order is the order marshalling writes the
            // elements in, and the order in which equals compares them.
            any = new ArrayList<Object>();
        }
        // Hands back the live list, so additions and removals by a caller change the marshalled
        // output, equality and the hash code of this object.
        return this.any;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the same map instance on each call; a caller adds or removes unmapped attributes
        // by editing it directly.
        return otherAttributes;
    }

    // Renders the object through the shared JAXBToStringStrategy instance. The null locator marks
    // this object as the root of the printout.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        // A new builder is created for each call, filled by append, which returns the same
        // builder.
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers, with appendFields running
    // between them. A caller building a larger string passes its own buffer and gets that buffer
    // back.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the 41 typed properties and then the any list in propOrder sequence. For each one it
    // passes the field name as label, the value, and a flag saying whether the value is present;
    // the strategy decides how an absent value is shown.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            // Each block reads the value through the getter but takes the presence flag from the
            // field. For these plain properties both are the same reference, so the flag is true
            // exactly when the value is non-null.
            CimUnsignedInt theBus;
            theBus = this.getBus();
            // The label given to the strategy is the Java field name bus, not the XML element name
            // Bus.
            strategy.appendField(locator, this, "bus", buffer, theBus, this.bus != null);
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption, this.caption != null);
        }
        {
            CimString theChipType;
            theChipType = this.getChipType();
            strategy.appendField(locator, this, "chipType", buffer, theChipType, this.chipType != null);
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, this.description != null);
        }
        {
            CimUnsignedInt theDevice;
            theDevice = this.getDevice();
            strategy.appendField(locator, this, "device", buffer, theDevice, this.device != null);
        }
        {
            CimString theDeviceDescription;
            theDeviceDescription = this.getDeviceDescription();
            strategy.appendField(locator, this, "deviceDescription", buffer, theDeviceDescription, this.deviceDescription != null);
        }
        {
            CimString theDeviceName;
            theDeviceName = this.getDeviceName();
            strategy.appendField(locator, this, "deviceName", buffer, theDeviceName, this.deviceName != null);
        }
        {
            CimString theEFIVersion;
            theEFIVersion = this.getEFIVersion();
            // This is printed under efiVersion, the field and propOrder name, not the EFIVersion
            // spelling of the accessors.
            strategy.appendField(locator, this, "efiVersion", buffer, theEFIVersion, this.efiVersion != null);
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            strategy.appendField(locator, this, "elementName", buffer, theElementName, this.elementName != null);
        }
        {
            FCTapeEnable theFCTapeEnable;
            theFCTapeEnable = this.getFCTapeEnable();
            strategy.appendField(locator, this, "fcTapeEnable", buffer, theFCTapeEnable, this.fcTapeEnable != null);
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, this.fqdd != null);
        }
        {
            CimUnsignedInt theFabricLoginRetryCount;
            theFabricLoginRetryCount = this.getFabricLoginRetryCount();
            strategy.appendField(locator, this, "fabricLoginRetryCount", buffer, theFabricLoginRetryCount, this.fabricLoginRetryCount != null);
        }
        {
            CimUnsignedInt theFabricLoginTimeout;
            theFabricLoginTimeout = this.getFabricLoginTimeout();
            strategy.appendField(locator, this, "fabricLoginTimeout", buffer, theFabricLoginTimeout, this.fabricLoginTimeout != null);
        }
        {
            CimString theFamilyVersion;
            theFamilyVersion = this.getFamilyVersion();
            strategy.appendField(locator, this, "familyVersion", buffer, theFamilyVersion, this.familyVersion != null);
        }
        {
            CimUnsignedShort theFirstFCTargetLUN;
            theFirstFCTargetLUN = this.getFirstFCTargetLUN();
            strategy.appendField(locator, this, "firstFCTargetLUN", buffer, theFirstFCTargetLUN, this.firstFCTargetLUN != null);
        }
        {
            CimString theFirstFCTargetWWPN;
            theFirstFCTargetWWPN = this.getFirstFCTargetWWPN();
            strategy.appendField(locator, this, "firstFCTargetWWPN", buffer, theFirstFCTargetWWPN, this.firstFCTargetWWPN != null);
        }
        {
            CimString theFramePayloadSize;
            theFramePayloadSize = this.getFramePayloadSize();
            strategy.appendField(locator, this, "framePayloadSize", buffer, theFramePayloadSize, this.framePayloadSize != null);
        }
        {
            CimUnsignedInt theFunction;
            theFunction = this.getFunction();
            strategy.appendField(locator, this, "function", buffer, theFunction, this.function != null);
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            strategy.appendField(locator, this, "generation", buffer, theGeneration, this.generation != null);
        }
        {
            CimUnsignedInt theHardZoneAddress;
            theHardZoneAddress = this.getHardZoneAddress();
            strategy.appendField(locator, this, "hardZoneAddress", buffer, theHardZoneAddress, this.hardZoneAddress != null);
        }
        {
            HardZoneEnable theHardZoneEnable;
            theHardZoneEnable = this.getHardZoneEnable();
            strategy.appendField(locator, this, "hardZoneEnable", buffer, theHardZoneEnable, this.hardZoneEnable != null);
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            // InstanceID gets no special handling here; when it is missing it is reported the same
            // way as an unset optional property.
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, this.instanceID != null);
        }
        {
            CimString theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            strategy.appendField(locator, this, "lastSystemInventoryTime", buffer, theLastSystemInventoryTime, this.lastSystemInventoryTime != null);
        }
        {
            CimString theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            strategy.appendField(locator, this, "lastUpdateTime", buffer, theLastUpdateTime, this.lastUpdateTime != null);
        }
        {
            CimUnsignedInt theLinkDownTimeout;
            theLinkDownTimeout = this.getLinkDownTimeout();
            strategy.appendField(locator, this, "linkDownTimeout", buffer, theLinkDownTimeout, this.linkDownTimeout != null);
        }
        {
            LinkStatus theLinkStatus;
            theLinkStatus = this.getLinkStatus();
            strategy.appendField(locator, this, "linkStatus", buffer, theLinkStatus, this.linkStatus != null);
        }
        {
            CimUnsignedByte theLoopResetDelay;
            theLoopResetDelay = this.getLoopResetDelay();
            strategy.appendField(locator, this, "loopResetDelay", buffer, theLoopResetDelay, this.loopResetDelay != null);
        }
        {
            CimString thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            strategy.appendField(locator, this, "pciDeviceID", buffer, thePCIDeviceID, this.pciDeviceID != null);
        }
        {
            CimUnsignedInt thePortDownRetryCount;
            thePortDownRetryCount = this.getPortDownRetryCount();
            strategy.appendField(locator, this, "portDownRetryCount", buffer, thePortDownRetryCount, this.portDownRetryCount != null);
        }
        {
            CimUnsignedInt thePortDownTimeout;
            thePortDownTimeout = this.getPortDownTimeout();
            strategy.appendField(locator, this, "portDownTimeout", buffer, thePortDownTimeout, this.portDownTimeout != null);
        }
        {
            CimUnsignedInt thePortLoginRetryCount;
            thePortLoginRetryCount = this.getPortLoginRetryCount();
            strategy.appendField(locator, this, "portLoginRetryCount", buffer, thePortLoginRetryCount, this.portLoginRetryCount != null);
        }
        {
            CimUnsignedInt thePortLoginTimeout;
            thePortLoginTimeout = this.getPortLoginTimeout();
            strategy.appendField(locator, this, "portLoginTimeout", buffer, thePortLoginTimeout, this.portLoginTimeout != null);
        }
        {
            CimUnsignedShort thePortNumber;
            thePortNumber = this.getPortNumber();
            strategy.appendField(locator, this, "portNumber", buffer, thePortNumber, this.portNumber != null);
        }
        {
            PortSpeed thePortSpeed;
            thePortSpeed = this.getPortSpeed();
            strategy.appendField(locator, this, "portSpeed", buffer, thePortSpeed, this.portSpeed != null);
        }
        {
            CimUnsignedShort theSecondFCTargetLUN;
            theSecondFCTargetLUN = this.getSecondFCTargetLUN();
            strategy.appendField(locator, this, "secondFCTargetLUN", buffer, theSecondFCTargetLUN, this.secondFCTargetLUN != null);
        }
        {
            CimString theSecondFCTargetWWPN;
            theSecondFCTargetWWPN = this.getSecondFCTargetWWPN();
            strategy.appendField(locator, this, "secondFCTargetWWPN", buffer, theSecondFCTargetWWPN, this.secondFCTargetWWPN != null);
        }
        {
            CimString theVendorName;
            theVendorName = this.getVendorName();
            strategy.appendField(locator, this, "vendorName", buffer, theVendorName, this.vendorName != null);
        }
        {
            CimString theVirtualWWN;
            theVirtualWWN = this.getVirtualWWN();
            strategy.appendField(locator, this, "virtualWWN", buffer, theVirtualWWN, this.virtualWWN != null);
        }
        {
            CimString theVirtualWWPN;
            theVirtualWWPN = this.getVirtualWWPN();
            strategy.appendField(locator, this, "virtualWWPN", buffer, theVirtualWWPN, this.virtualWWPN != null);
        }
        {
            CimString theWWN;
            theWWN = this.getWWN();
            strategy.appendField(locator, this, "wwn", buffer, theWWN, this.wwn != null);
        }
        {
            CimString theWWPN;
            theWWPN = this.getWWPN();
            strategy.appendField(locator, this, "wwpn", buffer, theWWPN, this.wwpn != null);
        }
        {
            List<Object> theAny;
            // The field is read directly, and getAny is called only when the list is already
            // non-empty, so printing never creates the list. Example: right after new
            // DCIMFCViewType(), any is null; a null is passed with flag false, and any stays null
            // afterwards.
            theAny = ((this.any != null) && (!this.any.isEmpty()) ? this.getAny() : null);
            // The presence flag repeats the null-or-empty test. A list created by getAny but never
            // filled is therefore reported as absent, the same as one never created.
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any != null) && (!this.any.isEmpty())));
        }
        // Returns the caller's buffer so that append and toString can chain on it.
        return buffer;
    }

    // Compares the two objects property by property in propOrder sequence, with the given
    // strategy. It returns false at the first pair the strategy rejects, so later properties are
    // not looked at once one differs.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires exactly the same runtime class, so a subclass instance and a DCIMFCViewType
        // never compare equal. A null argument returns false before the cast.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class test. Putting it first would give the same
        // answers, since an object always has its own class.
        if (this == object) {
            return true;
        }
        // The cast cannot fail here because the runtime classes matched above.
        final DCIMFCViewType that = ((DCIMFCViewType) object);
        {
            CimUnsignedInt lhsBus;
            lhsBus = this.getBus();
            CimUnsignedInt rhsBus;
            rhsBus = that.getBus();
            // Each side's locator records the property path, here bus, so a strategy that reports
            // mismatches can name the property. The two presence flags come from the raw fields,
            // so the strategy can settle null cases without calling anything on a null value.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "bus", lhsBus), LocatorUtils.property(thatLocator, "bus", rhsBus), lhsBus, rhsBus,
                    (this.bus != null), (that.bus != null))) {
                return false;
            }
        }
        {
            Caption lhsCaption;
            lhsCaption = this.getCaption();
            Caption rhsCaption;
            rhsCaption = that.getCaption();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "caption", lhsCaption), LocatorUtils.property(thatLocator, "caption", rhsCaption),
                    lhsCaption, rhsCaption, (this.caption != null), (that.caption != null))) {
                return false;
            }
        }
        {
            CimString lhsChipType;
            lhsChipType = this.getChipType();
            CimString rhsChipType;
            rhsChipType = that.getChipType();
            // Same pattern as for bus. Only the property name, the wrapper type and the field pair
            // change, and the result is still decided inside the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "chipType", lhsChipType), LocatorUtils.property(thatLocator, "chipType", rhsChipType),
                    lhsChipType, rhsChipType, (this.chipType != null), (that.chipType != null))) {
                return false;
            }
        }
        {
            CimString lhsDescription;
            lhsDescription = this.getDescription();
            CimString rhsDescription;
            rhsDescription = that.getDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "description", lhsDescription),
                    LocatorUtils.property(thatLocator, "description", rhsDescription), lhsDescription, rhsDescription, (this.description != null),
                    (that.description != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsDevice;
            lhsDevice = this.getDevice();
            CimUnsignedInt rhsDevice;
            rhsDevice = that.getDevice();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "device", lhsDevice), LocatorUtils.property(thatLocator, "device", rhsDevice),
                    lhsDevice, rhsDevice, (this.device != null), (that.device != null))) {
                return false;
            }
        }
        {
            CimString lhsDeviceDescription;
            lhsDeviceDescription = this.getDeviceDescription();
            CimString rhsDeviceDescription;
            rhsDeviceDescription = that.getDeviceDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceDescription", lhsDeviceDescription),
                    LocatorUtils.property(thatLocator, "deviceDescription", rhsDeviceDescription), lhsDeviceDescription, rhsDeviceDescription,
                    (this.deviceDescription != null), (that.deviceDescription != null))) {
                return false;
            }
        }
        {
            CimString lhsDeviceName;
            lhsDeviceName = this.getDeviceName();
            CimString rhsDeviceName;
            rhsDeviceName = that.getDeviceName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceName", lhsDeviceName), LocatorUtils.property(thatLocator, "deviceName", rhsDeviceName),
                    lhsDeviceName, rhsDeviceName, (this.deviceName != null), (that.deviceName != null))) {
                return false;
            }
        }
        {
            CimString lhsEFIVersion;
            lhsEFIVersion = this.getEFIVersion();
            CimString rhsEFIVersion;
            rhsEFIVersion = that.getEFIVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "efiVersion", lhsEFIVersion),
                    LocatorUtils.property(thatLocator, "efiVersion", rhsEFIVersion), lhsEFIVersion, rhsEFIVersion, (this.efiVersion != null),
                    (that.efiVersion != null))) {
                return false;
            }
        }
        {
            CimString lhsElementName;
            lhsElementName = this.getElementName();
            CimString rhsElementName;
            rhsElementName = that.getElementName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", lhsElementName),
                    LocatorUtils.property(thatLocator, "elementName", rhsElementName), lhsElementName, rhsElementName, (this.elementName != null),
                    (that.elementName != null))) {
                return false;
            }
        }
        {
            FCTapeEnable lhsFCTapeEnable;
            lhsFCTapeEnable = this.getFCTapeEnable();
            FCTapeEnable rhsFCTapeEnable;
            rhsFCTapeEnable = that.getFCTapeEnable();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fcTapeEnable", lhsFCTapeEnable),
                    LocatorUtils.property(thatLocator, "fcTapeEnable", rhsFCTapeEnable), lhsFCTapeEnable, rhsFCTapeEnable, (this.fcTapeEnable != null),
                    (that.fcTapeEnable != null))) {
                return false;
            }
        }
        {
            CimString lhsFQDD;
            lhsFQDD = this.getFQDD();
            CimString rhsFQDD;
            rhsFQDD = that.getFQDD();
            // FQDD is checked eleventh, matching its place in propOrder, so a difference here
            // stops the comparison before any Fabric property is read.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD,
                    (this.fqdd != null), (that.fqdd != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsFabricLoginRetryCount;
            lhsFabricLoginRetryCount = this.getFabricLoginRetryCount();
            CimUnsignedInt rhsFabricLoginRetryCount;
            rhsFabricLoginRetryCount = that.getFabricLoginRetryCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fabricLoginRetryCount", lhsFabricLoginRetryCount),
                    LocatorUtils.property(thatLocator, "fabricLoginRetryCount", rhsFabricLoginRetryCount), lhsFabricLoginRetryCount, rhsFabricLoginRetryCount,
                    (this.fabricLoginRetryCount != null), (that.fabricLoginRetryCount != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsFabricLoginTimeout;
            lhsFabricLoginTimeout = this.getFabricLoginTimeout();
            CimUnsignedInt rhsFabricLoginTimeout;
            rhsFabricLoginTimeout = that.getFabricLoginTimeout();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fabricLoginTimeout", lhsFabricLoginTimeout),
                    LocatorUtils.property(thatLocator, "fabricLoginTimeout", rhsFabricLoginTimeout), lhsFabricLoginTimeout, rhsFabricLoginTimeout,
                    (this.fabricLoginTimeout != null), (that.fabricLoginTimeout != null))) {
                return false;
            }
        }
        {
            CimString lhsFamilyVersion;
            lhsFamilyVersion = this.getFamilyVersion();
            CimString rhsFamilyVersion;
            rhsFamilyVersion = that.getFamilyVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "familyVersion", lhsFamilyVersion),
                    LocatorUtils.property(thatLocator, "familyVersion", rhsFamilyVersion), lhsFamilyVersion, rhsFamilyVersion, (this.familyVersion != null),
                    (that.familyVersion != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsFirstFCTargetLUN;
            lhsFirstFCTargetLUN = this.getFirstFCTargetLUN();
            CimUnsignedShort rhsFirstFCTargetLUN;
            rhsFirstFCTargetLUN = that.getFirstFCTargetLUN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "firstFCTargetLUN", lhsFirstFCTargetLUN),
                    LocatorUtils.property(thatLocator, "firstFCTargetLUN", rhsFirstFCTargetLUN), lhsFirstFCTargetLUN, rhsFirstFCTargetLUN,
                    (this.firstFCTargetLUN != null), (that.firstFCTargetLUN != null))) {
                return false;
            }
        }
        {
            CimString lhsFirstFCTargetWWPN;
            lhsFirstFCTargetWWPN = this.getFirstFCTargetWWPN();
            CimString rhsFirstFCTargetWWPN;
            rhsFirstFCTargetWWPN = that.getFirstFCTargetWWPN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "firstFCTargetWWPN", lhsFirstFCTargetWWPN),
                    LocatorUtils.property(thatLocator, "firstFCTargetWWPN", rhsFirstFCTargetWWPN), lhsFirstFCTargetWWPN, rhsFirstFCTargetWWPN,
                    (this.firstFCTargetWWPN != null), (that.firstFCTargetWWPN != null))) {
                return false;
            }
        }
        {
            CimString lhsFramePayloadSize;
            lhsFramePayloadSize = this.getFramePayloadSize();
            CimString rhsFramePayloadSize;
            rhsFramePayloadSize = that.getFramePayloadSize();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "framePayloadSize", lhsFramePayloadSize),
                    LocatorUtils.property(thatLocator, "framePayloadSize", rhsFramePayloadSize), lhsFramePayloadSize, rhsFramePayloadSize,
                    (this.framePayloadSize != null), (that.framePayloadSize != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsFunction;
            lhsFunction = this.getFunction();
            CimUnsignedInt rhsFunction;
            rhsFunction = that.getFunction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "function", lhsFunction), LocatorUtils.property(thatLocator, "function", rhsFunction),
                    lhsFunction, rhsFunction, (this.function != null), (that.function != null))) {
                return false;
            }
        }
        {
            CimUnsignedLong lhsGeneration;
            lhsGeneration = this.getGeneration();
            CimUnsignedLong rhsGeneration;
            rhsGeneration = that.getGeneration();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "generation", lhsGeneration), LocatorUtils.property(thatLocator, "generation", rhsGeneration),
                    lhsGeneration, rhsGeneration, (this.generation != null), (that.generation != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsHardZoneAddress;
            lhsHardZoneAddress = this.getHardZoneAddress();
            CimUnsignedInt rhsHardZoneAddress;
            rhsHardZoneAddress = that.getHardZoneAddress();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hardZoneAddress", lhsHardZoneAddress),
                    LocatorUtils.property(thatLocator, "hardZoneAddress", rhsHardZoneAddress), lhsHardZoneAddress, rhsHardZoneAddress,
                    (this.hardZoneAddress != null), (that.hardZoneAddress != null))) {
                return false;
            }
        }
        {
            HardZoneEnable lhsHardZoneEnable;
            lhsHardZoneEnable = this.getHardZoneEnable();
            HardZoneEnable rhsHardZoneEnable;
            rhsHardZoneEnable = that.getHardZoneEnable();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hardZoneEnable", lhsHardZoneEnable),
                    LocatorUtils.property(thatLocator, "hardZoneEnable", rhsHardZoneEnable), lhsHardZoneEnable, rhsHardZoneEnable,
                    (this.hardZoneEnable != null), (that.hardZoneEnable != null))) {
                return false;
            }
        }
        {
            CimString lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            // InstanceID is checked twenty-second, after hardZoneEnable. Although it is required
            // in the schema, nothing here checks it first or treats it as an identity key.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID),
                    LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID != null),
                    (that.instanceID != null))) {
                return false;
            }
        }
        {
            CimString lhsLastSystemInventoryTime;
            lhsLastSystemInventoryTime = this.getLastSystemInventoryTime();
            CimString rhsLastSystemInventoryTime;
            rhsLastSystemInventoryTime = that.getLastSystemInventoryTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastSystemInventoryTime", lhsLastSystemInventoryTime),
                    LocatorUtils.property(thatLocator, "lastSystemInventoryTime", rhsLastSystemInventoryTime), lhsLastSystemInventoryTime,
                    rhsLastSystemInventoryTime, (this.lastSystemInventoryTime != null), (that.lastSystemInventoryTime != null))) {
                return false;
            }
        }
        {
            CimString lhsLastUpdateTime;
            lhsLastUpdateTime = this.getLastUpdateTime();
            CimString rhsLastUpdateTime;
            rhsLastUpdateTime = that.getLastUpdateTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastUpdateTime", lhsLastUpdateTime),
                    LocatorUtils.property(thatLocator, "lastUpdateTime", rhsLastUpdateTime), lhsLastUpdateTime, rhsLastUpdateTime,
                    (this.lastUpdateTime != null), (that.lastUpdateTime != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsLinkDownTimeout;
            lhsLinkDownTimeout = this.getLinkDownTimeout();
            CimUnsignedInt rhsLinkDownTimeout;
            rhsLinkDownTimeout = that.getLinkDownTimeout();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "linkDownTimeout", lhsLinkDownTimeout),
                    LocatorUtils.property(thatLocator, "linkDownTimeout", rhsLinkDownTimeout), lhsLinkDownTimeout, rhsLinkDownTimeout,
                    (this.linkDownTimeout != null), (that.linkDownTimeout != null))) {
                return false;
            }
        }
        {
            LinkStatus lhsLinkStatus;
            lhsLinkStatus = this.getLinkStatus();
            LinkStatus rhsLinkStatus;
            rhsLinkStatus = that.getLinkStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "linkStatus", lhsLinkStatus),
                    LocatorUtils.property(thatLocator, "linkStatus", rhsLinkStatus), lhsLinkStatus, rhsLinkStatus, (this.linkStatus != null),
                    (that.linkStatus != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsLoopResetDelay;
            lhsLoopResetDelay = this.getLoopResetDelay();
            CimUnsignedByte rhsLoopResetDelay;
            rhsLoopResetDelay = that.getLoopResetDelay();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "loopResetDelay", lhsLoopResetDelay),
                    LocatorUtils.property(thatLocator, "loopResetDelay", rhsLoopResetDelay), lhsLoopResetDelay, rhsLoopResetDelay,
                    (this.loopResetDelay != null), (that.loopResetDelay != null))) {
                return false;
            }
        }
        {
            CimString lhsPCIDeviceID;
            lhsPCIDeviceID = this.getPCIDeviceID();
            CimString rhsPCIDeviceID;
            rhsPCIDeviceID = that.getPCIDeviceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciDeviceID", lhsPCIDeviceID),
                    LocatorUtils.property(thatLocator, "pciDeviceID", rhsPCIDeviceID), lhsPCIDeviceID, rhsPCIDeviceID, (this.pciDeviceID != null),
                    (that.pciDeviceID != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPortDownRetryCount;
            lhsPortDownRetryCount = this.getPortDownRetryCount();
            CimUnsignedInt rhsPortDownRetryCount;
            rhsPortDownRetryCount = that.getPortDownRetryCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "portDownRetryCount", lhsPortDownRetryCount),
                    LocatorUtils.property(thatLocator, "portDownRetryCount", rhsPortDownRetryCount), lhsPortDownRetryCount, rhsPortDownRetryCount,
                    (this.portDownRetryCount != null), (that.portDownRetryCount != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPortDownTimeout;
            lhsPortDownTimeout = this.getPortDownTimeout();
            CimUnsignedInt rhsPortDownTimeout;
            rhsPortDownTimeout = that.getPortDownTimeout();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "portDownTimeout", lhsPortDownTimeout),
                    LocatorUtils.property(thatLocator, "portDownTimeout", rhsPortDownTimeout), lhsPortDownTimeout, rhsPortDownTimeout,
                    (this.portDownTimeout != null), (that.portDownTimeout != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPortLoginRetryCount;
            lhsPortLoginRetryCount = this.getPortLoginRetryCount();
            CimUnsignedInt rhsPortLoginRetryCount;
            rhsPortLoginRetryCount = that.getPortLoginRetryCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "portLoginRetryCount", lhsPortLoginRetryCount),
                    LocatorUtils.property(thatLocator, "portLoginRetryCount", rhsPortLoginRetryCount), lhsPortLoginRetryCount, rhsPortLoginRetryCount,
                    (this.portLoginRetryCount != null), (that.portLoginRetryCount != null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPortLoginTimeout;
            lhsPortLoginTimeout = this.getPortLoginTimeout();
            CimUnsignedInt rhsPortLoginTimeout;
            rhsPortLoginTimeout = that.getPortLoginTimeout();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "portLoginTimeout", lhsPortLoginTimeout),
                    LocatorUtils.property(thatLocator, "portLoginTimeout", rhsPortLoginTimeout), lhsPortLoginTimeout, rhsPortLoginTimeout,
                    (this.portLoginTimeout != null), (that.portLoginTimeout != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsPortNumber;
            lhsPortNumber = this.getPortNumber();
            CimUnsignedShort rhsPortNumber;
            rhsPortNumber = that.getPortNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "portNumber", lhsPortNumber), LocatorUtils.property(thatLocator, "portNumber", rhsPortNumber),
                    lhsPortNumber, rhsPortNumber, (this.portNumber != null), (that.portNumber != null))) {
                return false;
            }
        }
        {
            PortSpeed lhsPortSpeed;
            lhsPortSpeed = this.getPortSpeed();
            PortSpeed rhsPortSpeed;
            rhsPortSpeed = that.getPortSpeed();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "portSpeed", lhsPortSpeed), LocatorUtils.property(thatLocator, "portSpeed", rhsPortSpeed),
                    lhsPortSpeed, rhsPortSpeed, (this.portSpeed != null), (that.portSpeed != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsSecondFCTargetLUN;
            lhsSecondFCTargetLUN = this.getSecondFCTargetLUN();
            CimUnsignedShort rhsSecondFCTargetLUN;
            rhsSecondFCTargetLUN = that.getSecondFCTargetLUN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "secondFCTargetLUN", lhsSecondFCTargetLUN),
                    LocatorUtils.property(thatLocator, "secondFCTargetLUN", rhsSecondFCTargetLUN), lhsSecondFCTargetLUN, rhsSecondFCTargetLUN,
                    (this.secondFCTargetLUN != null), (that.secondFCTargetLUN != null))) {
                return false;
            }
        }
        {
            CimString lhsSecondFCTargetWWPN;
            lhsSecondFCTargetWWPN = this.getSecondFCTargetWWPN();
            CimString rhsSecondFCTargetWWPN;
            rhsSecondFCTargetWWPN = that.getSecondFCTargetWWPN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "secondFCTargetWWPN", lhsSecondFCTargetWWPN),
                    LocatorUtils.property(thatLocator, "secondFCTargetWWPN", rhsSecondFCTargetWWPN), lhsSecondFCTargetWWPN, rhsSecondFCTargetWWPN,
                    (this.secondFCTargetWWPN != null), (that.secondFCTargetWWPN != null))) {
                return false;
            }
        }
        {
            CimString lhsVendorName;
            lhsVendorName = this.getVendorName();
            CimString rhsVendorName;
            rhsVendorName = that.getVendorName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "vendorName", lhsVendorName), LocatorUtils.property(thatLocator, "vendorName", rhsVendorName),
                    lhsVendorName, rhsVendorName, (this.vendorName != null), (that.vendorName != null))) {
                return false;
            }
        }
        {
            CimString lhsVirtualWWN;
            lhsVirtualWWN = this.getVirtualWWN();
            CimString rhsVirtualWWN;
            rhsVirtualWWN = that.getVirtualWWN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "virtualWWN", lhsVirtualWWN), LocatorUtils.property(thatLocator, "virtualWWN", rhsVirtualWWN),
                    lhsVirtualWWN, rhsVirtualWWN, (this.virtualWWN != null), (that.virtualWWN != null))) {
                return false;
            }
        }
        {
            CimString lhsVirtualWWPN;
            lhsVirtualWWPN = this.getVirtualWWPN();
            CimString rhsVirtualWWPN;
            rhsVirtualWWPN = that.getVirtualWWPN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "virtualWWPN", lhsVirtualWWPN), LocatorUtils.property(thatLocator, "virtualWWPN", rhsVirtualWWPN),
                    lhsVirtualWWPN, rhsVirtualWWPN, (this.virtualWWPN != null), (that.virtualWWPN != null))) {
                return false;
            }
        }
        {
            CimString lhsWWN;
            lhsWWN = this.getWWN();
            CimString rhsWWN;
            rhsWWN = that.getWWN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "wwn", lhsWWN), LocatorUtils.property(thatLocator, "wwn", rhsWWN), lhsWWN, rhsWWN,
                    (this.wwn != null), (that.wwn != null))) {
                return false;
            }
        }
        {
            CimString lhsWWPN;
            lhsWWPN = this.getWWPN();
            CimString rhsWWPN;
            rhsWWPN = that.getWWPN();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "wwpn", lhsWWPN), LocatorUtils.property(thatLocator, "wwpn", rhsWWPN), lhsWWPN, rhsWWPN,
                    (this.wwpn != null), (that.wwpn != null))) {
                return false;
            }
        }
        {
            List<Object> lhsAny;
            lhsAny = ((this.any != null) && (!this.any.isEmpty()) ? this.getAny() : null);
            List<Object> rhsAny;
            rhsAny = ((that.any != null) && (!that.any.isEmpty()) ? that.getAny() : null);
            // Both sides are normalised the same way: a null or empty list becomes null with flag
            // false. Example: object A never called getAny, while object B called it and added
            // nothing. Both pass null with false, so they still compare equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny,
                    ((this.any != null) && (!this.any.isEmpty())), ((that.any != null) && (!that.any.isEmpty())))) {
                return false;
            }
        }
        // Reached only when the 41 typed properties and the any list all matched; otherAttributes
        // is not compared.
        return true;
    }

    // The standard equals uses the shared JAXBEqualsStrategy instance with null locators for both
    // sides. It agrees with hashCode below, which uses the matching hash strategy over the same
    // properties.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Folds the properties into an accumulator that starts at 1, in the same sequence that equals
    // uses. Each strategy call takes the running value and returns the next one, so the result
    // depends on property order as well as content.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            CimUnsignedInt theBus;
            theBus = this.getBus();
            // The presence flag is false when bus is null. The strategy then handles an absent
            // value without calling anything on it.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bus", theBus), currentHashCode, theBus, (this.bus != null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            // Caption is folded second, straight after bus. Swapping these two steps would alter
            // the hash for the same data.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption != null));
        }
        {
            CimString theChipType;
            theChipType = this.getChipType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "chipType", theChipType), currentHashCode, theChipType, (this.chipType != null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy
                    .hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, (this.description != null));
        }
        {
            CimUnsignedInt theDevice;
            theDevice = this.getDevice();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "device", theDevice), currentHashCode, theDevice, (this.device != null));
        }
        {
            CimString theDeviceDescription;
            theDeviceDescription = this.getDeviceDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceDescription", theDeviceDescription), currentHashCode, theDeviceDescription,
                    (this.deviceDescription != null));
        }
        {
            CimString theDeviceName;
            theDeviceName = this.getDeviceName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceName", theDeviceName), currentHashCode, theDeviceName,
                    (this.deviceName != null));
        }
        {
            CimString theEFIVersion;
            theEFIVersion = this.getEFIVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "efiVersion", theEFIVersion), currentHashCode, theEFIVersion,
                    (this.efiVersion != null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName,
                    (this.elementName != null));
        }
        {
            FCTapeEnable theFCTapeEnable;
            theFCTapeEnable = this.getFCTapeEnable();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fcTapeEnable", theFCTapeEnable), currentHashCode, theFCTapeEnable,
                    (this.fcTapeEnable != null));
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd != null));
        }
        {
            CimUnsignedInt theFabricLoginRetryCount;
            theFabricLoginRetryCount = this.getFabricLoginRetryCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fabricLoginRetryCount", theFabricLoginRetryCount), currentHashCode,
                    theFabricLoginRetryCount, (this.fabricLoginRetryCount != null));
        }
        {
            CimUnsignedInt theFabricLoginTimeout;
            theFabricLoginTimeout = this.getFabricLoginTimeout();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fabricLoginTimeout", theFabricLoginTimeout), currentHashCode, theFabricLoginTimeout,
                    (this.fabricLoginTimeout != null));
        }
        {
            CimString theFamilyVersion;
            theFamilyVersion = this.getFamilyVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "familyVersion", theFamilyVersion), currentHashCode, theFamilyVersion,
                    (this.familyVersion != null));
        }
        {
            CimUnsignedShort theFirstFCTargetLUN;
            theFirstFCTargetLUN = this.getFirstFCTargetLUN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "firstFCTargetLUN", theFirstFCTargetLUN), currentHashCode, theFirstFCTargetLUN,
                    (this.firstFCTargetLUN != null));
        }
        {
            CimString theFirstFCTargetWWPN;
            theFirstFCTargetWWPN = this.getFirstFCTargetWWPN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "firstFCTargetWWPN", theFirstFCTargetWWPN), currentHashCode, theFirstFCTargetWWPN,
                    (this.firstFCTargetWWPN != null));
        }
        {
            CimString theFramePayloadSize;
            theFramePayloadSize = this.getFramePayloadSize();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "framePayloadSize", theFramePayloadSize), currentHashCode, theFramePayloadSize,
                    (this.framePayloadSize != null));
        }
        {
            CimUnsignedInt theFunction;
            theFunction = this.getFunction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "function", theFunction), currentHashCode, theFunction, (this.function != null));
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "generation", theGeneration), currentHashCode, theGeneration,
                    (this.generation != null));
        }
        {
            CimUnsignedInt theHardZoneAddress;
            theHardZoneAddress = this.getHardZoneAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hardZoneAddress", theHardZoneAddress), currentHashCode, theHardZoneAddress,
                    (this.hardZoneAddress != null));
        }
        {
            HardZoneEnable theHardZoneEnable;
            theHardZoneEnable = this.getHardZoneEnable();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hardZoneEnable", theHardZoneEnable), currentHashCode, theHardZoneEnable,
                    (this.hardZoneEnable != null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            // InstanceID adds to the hash at its propOrder position; like the other properties, it
            // does not decide the hash alone.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID,
                    (this.instanceID != null));
        }
        {
            CimString theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastSystemInventoryTime", theLastSystemInventoryTime), currentHashCode,
                    theLastSystemInventoryTime, (this.lastSystemInventoryTime != null));
        }
        {
            CimString theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastUpdateTime", theLastUpdateTime), currentHashCode, theLastUpdateTime,
                    (this.lastUpdateTime != null));
        }
        {
            CimUnsignedInt theLinkDownTimeout;
            theLinkDownTimeout = this.getLinkDownTimeout();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "linkDownTimeout", theLinkDownTimeout), currentHashCode, theLinkDownTimeout,
                    (this.linkDownTimeout != null));
        }
        {
            LinkStatus theLinkStatus;
            theLinkStatus = this.getLinkStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "linkStatus", theLinkStatus), currentHashCode, theLinkStatus,
                    (this.linkStatus != null));
        }
        {
            CimUnsignedByte theLoopResetDelay;
            theLoopResetDelay = this.getLoopResetDelay();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "loopResetDelay", theLoopResetDelay), currentHashCode, theLoopResetDelay,
                    (this.loopResetDelay != null));
        }
        {
            CimString thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciDeviceID", thePCIDeviceID), currentHashCode, thePCIDeviceID,
                    (this.pciDeviceID != null));
        }
        {
            CimUnsignedInt thePortDownRetryCount;
            thePortDownRetryCount = this.getPortDownRetryCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "portDownRetryCount", thePortDownRetryCount), currentHashCode,
                    thePortDownRetryCount, (this.portDownRetryCount != null));
        }
        {
            CimUnsignedInt thePortDownTimeout;
            thePortDownTimeout = this.getPortDownTimeout();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "portDownTimeout", thePortDownTimeout), currentHashCode, thePortDownTimeout,
                    (this.portDownTimeout != null));
        }
        {
            CimUnsignedInt thePortLoginRetryCount;
            thePortLoginRetryCount = this.getPortLoginRetryCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "portLoginRetryCount", thePortLoginRetryCount), currentHashCode,
                    thePortLoginRetryCount, (this.portLoginRetryCount != null));
        }
        {
            CimUnsignedInt thePortLoginTimeout;
            thePortLoginTimeout = this.getPortLoginTimeout();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "portLoginTimeout", thePortLoginTimeout), currentHashCode, thePortLoginTimeout,
                    (this.portLoginTimeout != null));
        }
        {
            CimUnsignedShort thePortNumber;
            thePortNumber = this.getPortNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "portNumber", thePortNumber), currentHashCode, thePortNumber,
                    (this.portNumber != null));
        }
        {
            PortSpeed thePortSpeed;
            thePortSpeed = this.getPortSpeed();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "portSpeed", thePortSpeed), currentHashCode, thePortSpeed, (this.portSpeed != null));
        }
        {
            CimUnsignedShort theSecondFCTargetLUN;
            theSecondFCTargetLUN = this.getSecondFCTargetLUN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "secondFCTargetLUN", theSecondFCTargetLUN), currentHashCode, theSecondFCTargetLUN,
                    (this.secondFCTargetLUN != null));
        }
        {
            CimString theSecondFCTargetWWPN;
            theSecondFCTargetWWPN = this.getSecondFCTargetWWPN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "secondFCTargetWWPN", theSecondFCTargetWWPN), currentHashCode, theSecondFCTargetWWPN,
                    (this.secondFCTargetWWPN != null));
        }
        {
            CimString theVendorName;
            theVendorName = this.getVendorName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "vendorName", theVendorName), currentHashCode, theVendorName,
                    (this.vendorName != null));
        }
        {
            CimString theVirtualWWN;
            theVirtualWWN = this.getVirtualWWN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "virtualWWN", theVirtualWWN), currentHashCode, theVirtualWWN,
                    (this.virtualWWN != null));
        }
        {
            CimString theVirtualWWPN;
            theVirtualWWPN = this.getVirtualWWPN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "virtualWWPN", theVirtualWWPN), currentHashCode, theVirtualWWPN,
                    (this.virtualWWPN != null));
        }
        {
            CimString theWWN;
            theWWN = this.getWWN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "wwn", theWWN), currentHashCode, theWWN, (this.wwn != null));
        }
        {
            CimString theWWPN;
            theWWPN = this.getWWPN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "wwpn", theWWPN), currentHashCode, theWWPN, (this.wwpn != null));
        }
        {
            List<Object> theAny;
            // This uses the same null-or-empty normalisation as equals and toString. An empty list
            // and a never-created list therefore hash alike, which keeps hashCode consistent with
            // equals for objects that differ only in that respect.
            theAny = ((this.any != null) && (!this.any.isEmpty()) ? this.getAny() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny,
                    ((this.any != null) && (!this.any.isEmpty())));
        }
        // This is the value after all 42 properties in propOrder have been folded in;
        // otherAttributes adds nothing to it.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Uses the shared JAXBHashCodeStrategy instance with a null root locator. The result
        // reflects current field values, so it changes after a setter call or a change to the any
        // list.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
