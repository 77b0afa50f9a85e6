/*
 * Maps one DCIM_SystemView_Type XML element to a Java object through JAXB field access. Each typed
 * property binds to a named child element, child elements matching no property go into the lax any
 * list, and attributes matching no property go into otherAttributes. Callers read and write
 * properties through getter and setter pairs that store and return references with no validation
 * or copying. toString, equals and hashCode each walk the same properties in propOrder order
 * through jaxb2-basics strategy objects, passing each value together with a presence flag read
 * from the field. All three treat a null or empty any list as absent, and none of them reads
 * otherAttributes, so a new property has to be added to the fields, to propOrder and to all three
 * walking methods together.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_systemview;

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
 * <p>Java class for DCIM_SystemView_Type complex type: the properties of one DCIM_SystemView instance,
 * in schema order, followed by any unknown elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_SystemView_Type", propOrder = {
    "assetTag",
    "biosReleaseDate",
    "biosVersionString",
    "baseBoardChassisSlot",
    "batteryRollupStatus",
    "bladeGeometry",
    "boardPartNumber",
    "boardSerialNumber",
    "cmcip",
    "cpldVersion",
    "cpuRollupStatus",
    "caption",
    "chassisName",
    "chassisServiceTag",
    "chassisSystemHeight",
    "description",
    "elementName",
    "expressServiceCode",
    "fqdd",
    "fanRollupStatus",
    "generation",
    "hostName",
    "instanceID",
    "lastSystemInventoryTime",
    "lastUpdateTime",
    "licensingRollupStatus",
    "lifecycleControllerVersion",
    "manufacturer",
    "maxCPUSockets",
    "maxDIMMSlots",
    "maxPCIeSlots",
    "memoryOperationMode",
    "model",
    "psRollupStatus",
    "platformGUID",
    "populatedCPUSockets",
    "populatedDIMMSlots",
    "populatedPCIeSlots",
    "powerCap",
    "powerCapEnabledState",
    "powerState",
    "primaryStatus",
    "rollupStatus",
    "serviceTag",
    "storageRollupStatus",
    "sysMemErrorInfo",
    "sysMemErrorMethodology",
    "sysMemFailOverState",
    "sysMemLocation",
    "sysMemPrimaryStatus",
    "sysMemTotalSize",
    "systemID",
    "systemRevision",
    "tempRollupStatus",
    "uuid",
    "voltRollupStatus",
    "smbiosGUID",
    "any"
})
public class DCIMSystemViewType implements Equals2, HashCode2, ToString2 {

    // AssetTag is first in propOrder, so on marshal its element is written ahead of every other
    // child. Because it is nillable, a null value is written as an element carrying xsi:nil="true"
    // rather than being left out.
    @XmlElement(name = "AssetTag", nillable = true)
    protected CimString assetTag;
    // The release date is held as a CimString, not a date type, so the text read from XML is kept
    // exactly as given; nothing in this class parses it or checks its format.
    @XmlElement(name = "BIOSReleaseDate", nillable = true)
    protected CimString biosReleaseDate;
    // The field is biosVersionString but the element is BIOSVersionString. Unmarshalling matches
    // on the XmlElement name, so renaming the Java field leaves the XML unchanged, while editing
    // the name string changes which element binds here.
    @XmlElement(name = "BIOSVersionString", nillable = true)
    protected CimString biosVersionString;
    // On unmarshal, an element marked xsi:nil and an element that never appears both leave this
    // field null. Code that reads it therefore cannot tell those two cases apart.
    @XmlElement(name = "BaseBoardChassisSlot", nillable = true)
    protected CimString baseBoardChassisSlot;
    // Typed as the BatteryRollupStatus subclass of CimString rather than as CimString itself, so
    // the setter rejects a plain CimString at compile time, and JAXB creates the subclass when it
    // reads the element.
    @XmlElement(name = "BatteryRollupStatus", nillable = true)
    protected BatteryRollupStatus batteryRollupStatus;
    // BladeGeometry extends CimString and adds no members, so its XML content and Java behaviour
    // are whatever CimString defines; the separate type only narrows what the setter accepts.
    @XmlElement(name = "BladeGeometry", nillable = true)
    protected BladeGeometry bladeGeometry;
    // A plain CimString like most identifying text here; any CimString, including one built for a
    // different property, can be stored, because no subtype narrows it.
    @XmlElement(name = "BoardPartNumber", nillable = true)
    protected CimString boardPartNumber;
    // Independent of boardPartNumber: nothing in this class links the two, so either can be set or
    // null on its own.
    @XmlElement(name = "BoardSerialNumber", nillable = true)
    protected CimString boardSerialNumber;
    // The field name cmcip is all lower case while the element is CMCIP. The toString, equals and
    // hashCode blocks label this property with the field name cmcip, so that is the name that
    // shows up in their output and locators.
    @XmlElement(name = "CMCIP", nillable = true)
    protected CimString cmcip;
    // Version text is kept as a CimString, so two versions are compared as stored values in equals
    // and are never ordered numerically by this class.
    @XmlElement(name = "CPLDVersion", nillable = true)
    protected CimString cpldVersion;
    // The field is cpuRollupStatus, but the getter and setter keep the CPU capitals
    // (getCPURollupStatus), and the element name is CPURollupStatus; all three must stay in step
    // if any one is renamed.
    @XmlElement(name = "CPURollupStatus", nillable = true)
    protected CPURollupStatus cpuRollupStatus;
    // The Caption type is the CimString subclass from this package, so a caption read from XML
    // arrives as a Caption instance, not as a bare CimString.
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    // Nillable like most properties: a null here marshals as a nil ChassisName element, which a
    // reader of the XML sees as present but empty, not as missing.
    @XmlElement(name = "ChassisName", nillable = true)
    protected CimString chassisName;
    // Separate from serviceTag further down: each has its own element, field and accessors, and
    // this class never copies one into the other.
    @XmlElement(name = "ChassisServiceTag", nillable = true)
    protected CimString chassisServiceTag;
    // The only property held as a CimUnsignedShort. No range check happens in this class, so any
    // limit on the value comes from that type's own mapping.
    @XmlElement(name = "ChassisSystemHeight", nillable = true)
    protected CimUnsignedShort chassisSystemHeight;
    // Plain CimString; an empty description and a missing one are different states here, since
    // only the missing one leaves the field null.
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    // Maps the ElementName element; the toString label used for it is elementName, the field name.
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    // Kept as text, so leading zeros or other formatting in the XML survive a read and a write
    // unchanged by this class.
    @XmlElement(name = "ExpressServiceCode", nillable = true)
    protected CimString expressServiceCode;
    // The field is fqdd and the element is FQDD; the getter and setter use the element's capitals
    // (getFQDD), and the walking methods label it fqdd.
    @XmlElement(name = "FQDD", nillable = true)
    protected CimString fqdd;
    // Held in the FanRollupStatus type from this package, so only that type can be passed to the
    // setter.
    @XmlElement(name = "FanRollupStatus", nillable = true)
    protected FanRollupStatus fanRollupStatus;
    // The only property held as a CimUnsignedLong; the socket, slot, size and ID counts below use
    // CimUnsignedInt instead.
    @XmlElement(name = "Generation", nillable = true)
    protected CimUnsignedLong generation;
    // The host name is stored as given; no lookup or normalisation is done, so equality follows
    // the stored CimString values.
    @XmlElement(name = "HostName", nillable = true)
    protected CimString hostName;
    // The only property declared required and not nillable. A null value is omitted on marshal
    // instead of being written with xsi:nil, and JAXB does not reject input lacking this element
    // unless schema validation is turned on for the unmarshaller.
    @XmlElement(name = "InstanceID", required = true)
    protected CimString instanceID;
    // Time values arrive as CimString text, so parsing or ordering two inventory times is left to
    // callers; equals compares the stored values only.
    @XmlElement(name = "LastSystemInventoryTime", nillable = true)
    protected CimString lastSystemInventoryTime;
    // Independent of lastSystemInventoryTime; the class keeps no ordering rule between the two
    // timestamps, and either may be null on its own.
    @XmlElement(name = "LastUpdateTime", nillable = true)
    protected CimString lastUpdateTime;
    // Bound to the LicensingRollupStatus wrapper type, so the element's content is read through
    // that type, not through a bare CimString.
    @XmlElement(name = "LicensingRollupStatus", nillable = true)
    protected LicensingRollupStatus licensingRollupStatus;
    // Version text held as a CimString; comparing two controller versions by magnitude needs
    // parsing outside this class.
    @XmlElement(name = "LifecycleControllerVersion", nillable = true)
    protected CimString lifecycleControllerVersion;
    // Maps the Manufacturer element in propOrder position just before the three Max counts.
    @XmlElement(name = "Manufacturer", nillable = true)
    protected CimString manufacturer;
    // A capacity count alongside populatedCPUSockets. Nothing here checks that the populated count
    // stays at or below this maximum, so, for example, 2 max and 4 populated can both be stored.
    @XmlElement(name = "MaxCPUSockets", nillable = true)
    protected CimUnsignedInt maxCPUSockets;
    // CimUnsignedInt like the other slot counts; a null here means no MaxDIMMSlots was read or
    // set, not a count of zero.
    @XmlElement(name = "MaxDIMMSlots", nillable = true)
    protected CimUnsignedInt maxDIMMSlots;
    // Paired with populatedPCIeSlots, with no check between them in this class.
    @XmlElement(name = "MaxPCIeSlots", nillable = true)
    protected CimUnsignedInt maxPCIeSlots;
    // Text mode value; the class does not restrict it to any set of values, so any CimString can
    // be stored.
    @XmlElement(name = "MemoryOperationMode", nillable = true)
    protected CimString memoryOperationMode;
    // Maps the Model element; on marshal it comes right after memoryOperationMode and before
    // psRollupStatus, following propOrder.
    @XmlElement(name = "Model", nillable = true)
    protected CimString model;
    // The field psRollupStatus differs in case from the accessors getPSRollupStatus and
    // setPSRollupStatus and from the element PSRollupStatus.
    @XmlElement(name = "PSRollupStatus", nillable = true)
    protected PSRollupStatus psRollupStatus;
    // Kept as text rather than parsed into an identifier, so equality is that of the stored
    // CimString values; two spellings of the same identifier would count as different.
    @XmlElement(name = "PlatformGUID", nillable = true)
    protected CimString platformGUID;
    // Populated counts are independent fields; setting one does not update or check its Max
    // counterpart.
    @XmlElement(name = "PopulatedCPUSockets", nillable = true)
    protected CimUnsignedInt populatedCPUSockets;
    // A null value here means unknown, not zero; callers computing free slots from maxDIMMSlots
    // minus this count must handle null on either side.
    @XmlElement(name = "PopulatedDIMMSlots", nillable = true)
    protected CimUnsignedInt populatedDIMMSlots;
    // Stored as a CimUnsignedInt, the same type as maxPCIeSlots, so the two can be compared only
    // after extracting their values through CimString-family accessors outside this class.
    @XmlElement(name = "PopulatedPCIeSlots", nillable = true)
    protected CimUnsignedInt populatedPCIeSlots;
    // A numeric CimUnsignedInt kept apart from powerCapEnabledState; the class keeps no link
    // between them, so a cap value may be present while the enabled state is null, and the other
    // way round.
    @XmlElement(name = "PowerCap", nillable = true)
    protected CimUnsignedInt powerCap;
    // Bound to the PowerCapEnabledState wrapper type from this package; the setter accepts only
    // that type.
    @XmlElement(name = "PowerCapEnabledState", nillable = true)
    protected PowerCapEnabledState powerCapEnabledState;
    // Bound to the PowerState wrapper type; on marshal it is written right after
    // powerCapEnabledState, following propOrder.
    @XmlElement(name = "PowerState", nillable = true)
    protected PowerState powerState;
    // Bound to the PrimaryStatus wrapper type, distinct from the sysMemPrimaryStatus property
    // further down, which has its own type and element.
    @XmlElement(name = "PrimaryStatus", nillable = true)
    protected PrimaryStatus primaryStatus;
    // The RollupStatus property is separate from the specific rollups (battery, CPU, fan and
    // others); this class computes no combined value from them.
    @XmlElement(name = "RollupStatus", nillable = true)
    protected RollupStatus rollupStatus;
    // Distinct from chassisServiceTag; both are plain CimStrings with their own elements.
    @XmlElement(name = "ServiceTag", nillable = true)
    protected CimString serviceTag;
    // Bound to the StorageRollupStatus wrapper type; the toString and equals label is
    // storageRollupStatus.
    @XmlElement(name = "StorageRollupStatus", nillable = true)
    protected StorageRollupStatus storageRollupStatus;
    // SysMemErrorInfo, SysMemErrorMethodology, SysMemLocation and SysMemPrimaryStatus each use a
    // type from this package, while sysMemFailOverState and sysMemTotalSize do not.
    @XmlElement(name = "SysMemErrorInfo", nillable = true)
    protected SysMemErrorInfo sysMemErrorInfo;
    // Wrapper-typed like SysMemErrorInfo; its element follows SysMemErrorInfo in propOrder.
    @XmlElement(name = "SysMemErrorMethodology", nillable = true)
    protected SysMemErrorMethodology sysMemErrorMethodology;
    // Unlike the neighbouring SysMemErrorInfo, SysMemErrorMethodology, SysMemLocation and
    // SysMemPrimaryStatus properties, this one is a plain CimString, so its setter accepts any
    // CimString.
    @XmlElement(name = "SysMemFailOverState", nillable = true)
    protected CimString sysMemFailOverState;
    // Bound to the SysMemLocation wrapper type from this package.
    @XmlElement(name = "SysMemLocation", nillable = true)
    protected SysMemLocation sysMemLocation;
    // Bound to the SysMemPrimaryStatus type, separate from the primaryStatus property above.
    @XmlElement(name = "SysMemPrimaryStatus", nillable = true)
    protected SysMemPrimaryStatus sysMemPrimaryStatus;
    // A numeric CimUnsignedInt; this class attaches no unit to the value, so callers have to know
    // what unit the source uses.
    @XmlElement(name = "SysMemTotalSize", nillable = true)
    protected CimUnsignedInt sysMemTotalSize;
    // Numeric, unlike the text identifiers such as instanceID, fqdd and uuid, so it is held as a
    // CimUnsignedInt.
    @XmlElement(name = "SystemID", nillable = true)
    protected CimUnsignedInt systemID;
    // Bound to the SystemRevision wrapper type; its element sits between SystemID and
    // TempRollupStatus in propOrder.
    @XmlElement(name = "SystemRevision", nillable = true)
    protected SystemRevision systemRevision;
    // Bound to the TempRollupStatus wrapper type; like the other rollups it is nillable.
    @XmlElement(name = "TempRollupStatus", nillable = true)
    protected TempRollupStatus tempRollupStatus;
    // The field is uuid while the accessors are getUUID and setUUID; it is independent of
    // platformGUID and smbiosGUID.
    @XmlElement(name = "UUID", nillable = true)
    protected CimString uuid;
    // Bound to the VoltRollupStatus wrapper type; on marshal it is the last rollup written, before
    // smbiosGUID.
    @XmlElement(name = "VoltRollupStatus", nillable = true)
    protected VoltRollupStatus voltRollupStatus;
    // The only element whose name begins in lower case. Name matching is case sensitive, so an
    // incoming SmbiosGUID or SMBIOSGUID element would not bind here and would land in the any list
    // instead. It is the last typed property in propOrder.
    @XmlElement(name = "smbiosGUID", nillable = true)
    protected CimString smbiosGUID;
    // Receives each child element that matches none of the named properties. With lax set, an
    // element whose name the JAXBContext knows is unmarshalled to its bound Java object, and any
    // other is kept as a DOM Element, so the list can hold both. The field stays null until
    // something adds to it.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Collects each attribute on this element that no property binds, keyed by qualified name. It
    // is created at construction and never reassigned in this class, so the getter cannot return
    // null. toString, equals and hashCode do not read it, so two objects that differ only in these
    // attributes compare equal and hash alike.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the assetTag property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getAssetTag() {
        // Returns the stored reference itself, not a copy. The result is null when the element was
        // absent, nil, or never set.
        return assetTag;
    }

    /**
     * Sets the value of the assetTag property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setAssetTag(CimString value) {
        // Stores the reference as given, with no null check or validation. Passing null makes the
        // property absent again, and on marshal it is then written as a nil element.
        this.assetTag = value;
    }

    /**
     * Gets the value of the biosReleaseDate property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getBIOSReleaseDate() {
        // No default is substituted: callers get null when no BIOSReleaseDate was read or set and
        // must check before use.
        return biosReleaseDate;
    }

    /**
     * Sets the value of the biosReleaseDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setBIOSReleaseDate(CimString value) {
        // No format check is made on the date text; the CimString passed in is exactly what gets
        // marshalled.
        this.biosReleaseDate = value;
    }

    /**
     * Gets the value of the biosVersionString property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getBIOSVersionString() {
        // The getter name keeps the element's capitals (getBIOSVersionString) while the field is
        // biosVersionString.
        return biosVersionString;
    }

    /**
     * Sets the value of the biosVersionString property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setBIOSVersionString(CimString value) {
        // Replaces any earlier value outright; the old reference is simply dropped from this
        // object.
        this.biosVersionString = value;
    }

    /**
     * Gets the value of the baseBoardChassisSlot property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getBaseBoardChassisSlot() {
        return baseBoardChassisSlot;
    }

    /**
     * Sets the value of the baseBoardChassisSlot property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setBaseBoardChassisSlot(CimString value) {
        this.baseBoardChassisSlot = value;
    }

    /**
     * Gets the value of the batteryRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link BatteryRollupStatus }
     */
    public BatteryRollupStatus getBatteryRollupStatus() {
        // Returns the BatteryRollupStatus subtype, so callers get the narrower type without
        // casting.
        return batteryRollupStatus;
    }

    /**
     * Sets the value of the batteryRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link BatteryRollupStatus }
     */
    public void setBatteryRollupStatus(BatteryRollupStatus value) {
        // Only a BatteryRollupStatus is accepted; a CimString read for another property has to be
        // wrapped in this type before it can be stored here.
        this.batteryRollupStatus = value;
    }

    /**
     * Gets the value of the bladeGeometry property.
     * 
     * @return
     *     possible object is
     *     {@link BladeGeometry }
     */
    public BladeGeometry getBladeGeometry() {
        // Null unless a BladeGeometry element was read or the setter was called.
        return bladeGeometry;
    }

    /**
     * Sets the value of the bladeGeometry property.
     * 
     * @param value
     *     allowed object is
     *     {@link BladeGeometry }
     */
    public void setBladeGeometry(BladeGeometry value) {
        this.bladeGeometry = value;
    }

    /**
     * Gets the value of the boardPartNumber property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getBoardPartNumber() {
        // Same reference that equals and hashCode read through this getter for boardPartNumber.
        return boardPartNumber;
    }

    /**
     * Sets the value of the boardPartNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setBoardPartNumber(CimString value) {
        this.boardPartNumber = value;
    }

    /**
     * Gets the value of the boardSerialNumber property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getBoardSerialNumber() {
        return boardSerialNumber;
    }

    /**
     * Sets the value of the boardSerialNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setBoardSerialNumber(CimString value) {
        this.boardSerialNumber = value;
    }

    /**
     * Gets the value of the cmcip property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getCMCIP() {
        // The accessor is getCMCIP while the field is cmcip; equals and hashCode call this getter
        // for the value and read the field for the presence flag, and both give the same
        // reference.
        return cmcip;
    }

    /**
     * Sets the value of the cmcip property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setCMCIP(CimString value) {
        // No address syntax is checked; any CimString is stored.
        this.cmcip = value;
    }

    /**
     * Gets the value of the cpldVersion property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getCPLDVersion() {
        return cpldVersion;
    }

    /**
     * Sets the value of the cpldVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setCPLDVersion(CimString value) {
        this.cpldVersion = value;
    }

    /**
     * Gets the value of the cpuRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link CPURollupStatus }
     */
    public CPURollupStatus getCPURollupStatus() {
        // Returns the wrapper type CPURollupStatus; the field behind it is cpuRollupStatus.
        return cpuRollupStatus;
    }

    /**
     * Sets the value of the cpuRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link CPURollupStatus }
     */
    public void setCPURollupStatus(CPURollupStatus value) {
        this.cpuRollupStatus = value;
    }

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link Caption }
     */
    public Caption getCaption() {
        // Returns the Caption subclass instance that JAXB created, or null.
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *     allowed object is
     *     {@link Caption }
     */
    public void setCaption(Caption value) {
        this.caption = value;
    }

    /**
     * Gets the value of the chassisName property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getChassisName() {
        return chassisName;
    }

    /**
     * Sets the value of the chassisName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setChassisName(CimString value) {
        this.chassisName = value;
    }

    /**
     * Gets the value of the chassisServiceTag property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getChassisServiceTag() {
        return chassisServiceTag;
    }

    /**
     * Sets the value of the chassisServiceTag property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setChassisServiceTag(CimString value) {
        this.chassisServiceTag = value;
    }

    /**
     * Gets the value of the chassisSystemHeight property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedShort }
     */
    public CimUnsignedShort getChassisSystemHeight() {
        // Returns a CimUnsignedShort, the only property of that type; callers expecting
        // CimUnsignedInt as for the slot counts need separate handling.
        return chassisSystemHeight;
    }

    /**
     * Sets the value of the chassisSystemHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedShort }
     */
    public void setChassisSystemHeight(CimUnsignedShort value) {
        // No range check is done here; limits, if any, come from CimUnsignedShort.
        this.chassisSystemHeight = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setDescription(CimString value) {
        this.description = value;
    }

    /**
     * Gets the value of the elementName property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getElementName() {
        return elementName;
    }

    /**
     * Sets the value of the elementName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setElementName(CimString value) {
        this.elementName = value;
    }

    /**
     * Gets the value of the expressServiceCode property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getExpressServiceCode() {
        return expressServiceCode;
    }

    /**
     * Sets the value of the expressServiceCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setExpressServiceCode(CimString value) {
        this.expressServiceCode = value;
    }

    /**
     * Gets the value of the fqdd property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getFQDD() {
        // The accessor keeps the FQDD capitals while the field and the walking-method label are
        // fqdd.
        return fqdd;
    }

    /**
     * Sets the value of the fqdd property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setFQDD(CimString value) {
        this.fqdd = value;
    }

    /**
     * Gets the value of the fanRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link FanRollupStatus }
     */
    public FanRollupStatus getFanRollupStatus() {
        return fanRollupStatus;
    }

    /**
     * Sets the value of the fanRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link FanRollupStatus }
     */
    public void setFanRollupStatus(FanRollupStatus value) {
        this.fanRollupStatus = value;
    }

    /**
     * Gets the value of the generation property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedLong }
     */
    public CimUnsignedLong getGeneration() {
        // Returns the CimUnsignedLong that JAXB filled from the Generation element, or null.
        return generation;
    }

    /**
     * Sets the value of the generation property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedLong }
     */
    public void setGeneration(CimUnsignedLong value) {
        // Only a CimUnsignedLong is accepted, unlike the CimUnsignedInt counts elsewhere.
        this.generation = value;
    }

    /**
     * Gets the value of the hostName property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getHostName() {
        return hostName;
    }

    /**
     * Sets the value of the hostName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setHostName(CimString value) {
        this.hostName = value;
    }

    /**
     * Gets the value of the instanceID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getInstanceID() {
        // Can return null even though the element is required, for example on a newly constructed
        // object or one unmarshalled without schema validation.
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setInstanceID(CimString value) {
        // Setting null here leaves the required InstanceID element out entirely on marshal,
        // because this property is not nillable.
        this.instanceID = value;
    }

    /**
     * Gets the value of the lastSystemInventoryTime property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getLastSystemInventoryTime() {
        return lastSystemInventoryTime;
    }

    /**
     * Sets the value of the lastSystemInventoryTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setLastSystemInventoryTime(CimString value) {
        this.lastSystemInventoryTime = value;
    }

    /**
     * Gets the value of the lastUpdateTime property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Sets the value of the lastUpdateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setLastUpdateTime(CimString value) {
        this.lastUpdateTime = value;
    }

    /**
     * Gets the value of the licensingRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link LicensingRollupStatus }
     */
    public LicensingRollupStatus getLicensingRollupStatus() {
        // Returns the LicensingRollupStatus wrapper or null; no combined status is derived from
        // the other rollups.
        return licensingRollupStatus;
    }

    /**
     * Sets the value of the licensingRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link LicensingRollupStatus }
     */
    public void setLicensingRollupStatus(LicensingRollupStatus value) {
        this.licensingRollupStatus = value;
    }

    /**
     * Gets the value of the lifecycleControllerVersion property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getLifecycleControllerVersion() {
        return lifecycleControllerVersion;
    }

    /**
     * Sets the value of the lifecycleControllerVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setLifecycleControllerVersion(CimString value) {
        this.lifecycleControllerVersion = value;
    }

    /**
     * Gets the value of the manufacturer property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getManufacturer() {
        return manufacturer;
    }

    /**
     * Sets the value of the manufacturer property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setManufacturer(CimString value) {
        this.manufacturer = value;
    }

    /**
     * Gets the value of the maxCPUSockets property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getMaxCPUSockets() {
        // Returns the stored count wrapper; no comparison with populatedCPUSockets happens on
        // read.
        return maxCPUSockets;
    }

    /**
     * Sets the value of the maxCPUSockets property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setMaxCPUSockets(CimUnsignedInt value) {
        // Stores the maximum without checking it against the populated count, so inconsistent
        // pairs such as max 1 and populated 2 are kept as given.
        this.maxCPUSockets = value;
    }

    /**
     * Gets the value of the maxDIMMSlots property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getMaxDIMMSlots() {
        return maxDIMMSlots;
    }

    /**
     * Sets the value of the maxDIMMSlots property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setMaxDIMMSlots(CimUnsignedInt value) {
        this.maxDIMMSlots = value;
    }

    /**
     * Gets the value of the maxPCIeSlots property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getMaxPCIeSlots() {
        return maxPCIeSlots;
    }

    /**
     * Sets the value of the maxPCIeSlots property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setMaxPCIeSlots(CimUnsignedInt value) {
        this.maxPCIeSlots = value;
    }

    /**
     * Gets the value of the memoryOperationMode property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getMemoryOperationMode() {
        return memoryOperationMode;
    }

    /**
     * Sets the value of the memoryOperationMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setMemoryOperationMode(CimString value) {
        this.memoryOperationMode = value;
    }

    /**
     * Gets the value of the model property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setModel(CimString value) {
        this.model = value;
    }

    /**
     * Gets the value of the psRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link PSRollupStatus }
     */
    public PSRollupStatus getPSRollupStatus() {
        return psRollupStatus;
    }

    /**
     * Sets the value of the psRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link PSRollupStatus }
     */
    public void setPSRollupStatus(PSRollupStatus value) {
        this.psRollupStatus = value;
    }

    /**
     * Gets the value of the platformGUID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getPlatformGUID() {
        return platformGUID;
    }

    /**
     * Sets the value of the platformGUID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setPlatformGUID(CimString value) {
        this.platformGUID = value;
    }

    /**
     * Gets the value of the populatedCPUSockets property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getPopulatedCPUSockets() {
        // Null means the count was not reported, which callers must not treat as zero sockets.
        return populatedCPUSockets;
    }

    /**
     * Sets the value of the populatedCPUSockets property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setPopulatedCPUSockets(CimUnsignedInt value) {
        // Accepts any CimUnsignedInt, including one larger than maxCPUSockets.
        this.populatedCPUSockets = value;
    }

    /**
     * Gets the value of the populatedDIMMSlots property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getPopulatedDIMMSlots() {
        return populatedDIMMSlots;
    }

    /**
     * Sets the value of the populatedDIMMSlots property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setPopulatedDIMMSlots(CimUnsignedInt value) {
        this.populatedDIMMSlots = value;
    }

    /**
     * Gets the value of the populatedPCIeSlots property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getPopulatedPCIeSlots() {
        return populatedPCIeSlots;
    }

    /**
     * Sets the value of the populatedPCIeSlots property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setPopulatedPCIeSlots(CimUnsignedInt value) {
        this.populatedPCIeSlots = value;
    }

    /**
     * Gets the value of the powerCap property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getPowerCap() {
        // Read independently of powerCapEnabledState; a non-null cap says nothing about whether
        // capping is enabled.
        return powerCap;
    }

    /**
     * Sets the value of the powerCap property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setPowerCap(CimUnsignedInt value) {
        // Changing the cap does not touch powerCapEnabledState; callers that need both to change
        // must set both.
        this.powerCap = value;
    }

    /**
     * Gets the value of the powerCapEnabledState property.
     * 
     * @return
     *     possible object is
     *     {@link PowerCapEnabledState }
     */
    public PowerCapEnabledState getPowerCapEnabledState() {
        // Returns the PowerCapEnabledState wrapper, or null when it was not reported.
        return powerCapEnabledState;
    }

    /**
     * Sets the value of the powerCapEnabledState property.
     * 
     * @param value
     *     allowed object is
     *     {@link PowerCapEnabledState }
     */
    public void setPowerCapEnabledState(PowerCapEnabledState value) {
        this.powerCapEnabledState = value;
    }

    /**
     * Gets the value of the powerState property.
     * 
     * @return
     *     possible object is
     *     {@link PowerState }
     */
    public PowerState getPowerState() {
        return powerState;
    }

    /**
     * Sets the value of the powerState property.
     * 
     * @param value
     *     allowed object is
     *     {@link PowerState }
     */
    public void setPowerState(PowerState value) {
        this.powerState = value;
    }

    /**
     * Gets the value of the primaryStatus property.
     * 
     * @return
     *     possible object is
     *     {@link PrimaryStatus }
     */
    public PrimaryStatus getPrimaryStatus() {
        return primaryStatus;
    }

    /**
     * Sets the value of the primaryStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimaryStatus }
     */
    public void setPrimaryStatus(PrimaryStatus value) {
        this.primaryStatus = value;
    }

    /**
     * Gets the value of the rollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link RollupStatus }
     */
    public RollupStatus getRollupStatus() {
        // Returns only the stored rollup value; it is not recomputed from the specific rollup
        // properties.
        return rollupStatus;
    }

    /**
     * Sets the value of the rollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link RollupStatus }
     */
    public void setRollupStatus(RollupStatus value) {
        this.rollupStatus = value;
    }

    /**
     * Gets the value of the serviceTag property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getServiceTag() {
        // Separate from getChassisServiceTag; both may be set, null, or different.
        return serviceTag;
    }

    /**
     * Sets the value of the serviceTag property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setServiceTag(CimString value) {
        this.serviceTag = value;
    }

    /**
     * Gets the value of the storageRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link StorageRollupStatus }
     */
    public StorageRollupStatus getStorageRollupStatus() {
        return storageRollupStatus;
    }

    /**
     * Sets the value of the storageRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageRollupStatus }
     */
    public void setStorageRollupStatus(StorageRollupStatus value) {
        this.storageRollupStatus = value;
    }

    /**
     * Gets the value of the sysMemErrorInfo property.
     * 
     * @return
     *     possible object is
     *     {@link SysMemErrorInfo }
     */
    public SysMemErrorInfo getSysMemErrorInfo() {
        return sysMemErrorInfo;
    }

    /**
     * Sets the value of the sysMemErrorInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link SysMemErrorInfo }
     */
    public void setSysMemErrorInfo(SysMemErrorInfo value) {
        this.sysMemErrorInfo = value;
    }

    /**
     * Gets the value of the sysMemErrorMethodology property.
     * 
     * @return
     *     possible object is
     *     {@link SysMemErrorMethodology }
     */
    public SysMemErrorMethodology getSysMemErrorMethodology() {
        return sysMemErrorMethodology;
    }

    /**
     * Sets the value of the sysMemErrorMethodology property.
     * 
     * @param value
     *     allowed object is
     *     {@link SysMemErrorMethodology }
     */
    public void setSysMemErrorMethodology(SysMemErrorMethodology value) {
        this.sysMemErrorMethodology = value;
    }

    /**
     * Gets the value of the sysMemFailOverState property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getSysMemFailOverState() {
        // Returns a plain CimString, unlike the wrapper types returned by the other SysMem status
        // getters.
        return sysMemFailOverState;
    }

    /**
     * Sets the value of the sysMemFailOverState property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setSysMemFailOverState(CimString value) {
        this.sysMemFailOverState = value;
    }

    /**
     * Gets the value of the sysMemLocation property.
     * 
     * @return
     *     possible object is
     *     {@link SysMemLocation }
     */
    public SysMemLocation getSysMemLocation() {
        return sysMemLocation;
    }

    /**
     * Sets the value of the sysMemLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link SysMemLocation }
     */
    public void setSysMemLocation(SysMemLocation value) {
        this.sysMemLocation = value;
    }

    /**
     * Gets the value of the sysMemPrimaryStatus property.
     * 
     * @return
     *     possible object is
     *     {@link SysMemPrimaryStatus }
     */
    public SysMemPrimaryStatus getSysMemPrimaryStatus() {
        return sysMemPrimaryStatus;
    }

    /**
     * Sets the value of the sysMemPrimaryStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link SysMemPrimaryStatus }
     */
    public void setSysMemPrimaryStatus(SysMemPrimaryStatus value) {
        this.sysMemPrimaryStatus = value;
    }

    /**
     * Gets the value of the sysMemTotalSize property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getSysMemTotalSize() {
        // Returns the stored CimUnsignedInt with no unit conversion.
        return sysMemTotalSize;
    }

    /**
     * Sets the value of the sysMemTotalSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setSysMemTotalSize(CimUnsignedInt value) {
        this.sysMemTotalSize = value;
    }

    /**
     * Gets the value of the systemID property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getSystemID() {
        // Returns the numeric system ID as a CimUnsignedInt, not as text.
        return systemID;
    }

    /**
     * Sets the value of the systemID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setSystemID(CimUnsignedInt value) {
        this.systemID = value;
    }

    /**
     * Gets the value of the systemRevision property.
     * 
     * @return
     *     possible object is
     *     {@link SystemRevision }
     */
    public SystemRevision getSystemRevision() {
        return systemRevision;
    }

    /**
     * Sets the value of the systemRevision property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemRevision }
     */
    public void setSystemRevision(SystemRevision value) {
        this.systemRevision = value;
    }

    /**
     * Gets the value of the tempRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link TempRollupStatus }
     */
    public TempRollupStatus getTempRollupStatus() {
        return tempRollupStatus;
    }

    /**
     * Sets the value of the tempRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link TempRollupStatus }
     */
    public void setTempRollupStatus(TempRollupStatus value) {
        this.tempRollupStatus = value;
    }

    /**
     * Gets the value of the uuid property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getUUID() {
        // The accessor name getUUID keeps the element's capitals while the field is uuid.
        return uuid;
    }

    /**
     * Sets the value of the uuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setUUID(CimString value) {
        this.uuid = value;
    }

    /**
     * Gets the value of the voltRollupStatus property.
     * 
     * @return
     *     possible object is
     *     {@link VoltRollupStatus }
     */
    public VoltRollupStatus getVoltRollupStatus() {
        return voltRollupStatus;
    }

    /**
     * Sets the value of the voltRollupStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link VoltRollupStatus }
     */
    public void setVoltRollupStatus(VoltRollupStatus value) {
        this.voltRollupStatus = value;
    }

    /**
     * Gets the value of the smbiosGUID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getSmbiosGUID() {
        // Returns the value bound to the lower-case smbiosGUID element; an element spelled with
        // other casing is not found here but in getAny.
        return smbiosGUID;
    }

    /**
     * Sets the value of the smbiosGUID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setSmbiosGUID(CimString value) {
        // The last typed setter; on marshal this value is written after every other typed property
        // and before the any elements.
        this.smbiosGUID = value;
    }

    /**
     * Gets the value of the any property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot:
     * add items with {@code getAny().add(newItem)}.
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getAny() {
        // Creates the list on first call so this getter never returns null. After the call any is
        // non-null but possibly empty, which equals, hashCode and toString treat the same as null.
        if (any == null) {
            // An ArrayList keeps insertion order, and that order is the order in which the extra
            // elements are written back on marshal.
            any = new ArrayList<Object>();
        }
        // Returns the live list rather than a copy, so adding or removing entries through it
        // changes this object directly; with no setter, this is the only way to change the
        // contents.
        return this.any;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * The map is live: add new attributes by updating the map directly. Because of this design, there's no setter.
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the map itself. Entries put into it are marshalled as attributes of this
        // element, with each QName supplying namespace and local name.
        return otherAttributes;
    }

    // Builds the text form through JAXBToStringStrategy with a null locator, so this object is
    // treated as the root of the output.
    public String toString() {
        // The shared singleton strategy decides how class name, field labels and absent values are
        // rendered.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        // A fresh buffer per call keeps toString free of shared state between threads or calls.
        final StringBuilder buffer = new StringBuilder();
        // append writes the opening marker, every property and the closing marker into this
        // buffer.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Lets a strategy embed this object inside a larger text form: the locator places it within
    // the enclosing structure, and the same buffer comes back so calls can be chained.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the fields; dropping either leaves the text unbalanced
        // when this object is nested inside another.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes every property in propOrder order, passing the field's non-null test as the presence
    // flag so the strategy can choose how to show absent values. Labels are Java field names such
    // as cmcip and fqdd, not XML element names.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            // Each property gets its own block so the local names stay scoped and the blocks can
            // be reordered or removed one at a time.
            CimString theAssetTag;
            theAssetTag = this.getAssetTag();
            // The presence flag reads the field directly while the value comes from the getter;
            // for these simple getters both give the same reference.
            strategy.appendField(locator, this, "assetTag", buffer, theAssetTag, (this.assetTag!= null));
        }
        {
            CimString theBIOSReleaseDate;
            theBIOSReleaseDate = this.getBIOSReleaseDate();
            strategy.appendField(locator, this, "biosReleaseDate", buffer, theBIOSReleaseDate, (this.biosReleaseDate!= null));
        }
        {
            CimString theBIOSVersionString;
            theBIOSVersionString = this.getBIOSVersionString();
            strategy.appendField(locator, this, "biosVersionString", buffer, theBIOSVersionString, (this.biosVersionString!= null));
        }
        {
            CimString theBaseBoardChassisSlot;
            theBaseBoardChassisSlot = this.getBaseBoardChassisSlot();
            strategy.appendField(locator, this, "baseBoardChassisSlot", buffer, theBaseBoardChassisSlot, (this.baseBoardChassisSlot!= null));
        }
        {
            BatteryRollupStatus theBatteryRollupStatus;
            theBatteryRollupStatus = this.getBatteryRollupStatus();
            strategy.appendField(locator, this, "batteryRollupStatus", buffer, theBatteryRollupStatus, (this.batteryRollupStatus!= null));
        }
        {
            BladeGeometry theBladeGeometry;
            theBladeGeometry = this.getBladeGeometry();
            strategy.appendField(locator, this, "bladeGeometry", buffer, theBladeGeometry, (this.bladeGeometry!= null));
        }
        {
            CimString theBoardPartNumber;
            theBoardPartNumber = this.getBoardPartNumber();
            strategy.appendField(locator, this, "boardPartNumber", buffer, theBoardPartNumber, (this.boardPartNumber!= null));
        }
        {
            CimString theBoardSerialNumber;
            theBoardSerialNumber = this.getBoardSerialNumber();
            strategy.appendField(locator, this, "boardSerialNumber", buffer, theBoardSerialNumber, (this.boardSerialNumber!= null));
        }
        {
            CimString theCMCIP;
            theCMCIP = this.getCMCIP();
            // Labelled cmcip, the field name, so text output shows cmcip rather than the CMCIP
            // element name.
            strategy.appendField(locator, this, "cmcip", buffer, theCMCIP, (this.cmcip!= null));
        }
        {
            CimString theCPLDVersion;
            theCPLDVersion = this.getCPLDVersion();
            strategy.appendField(locator, this, "cpldVersion", buffer, theCPLDVersion, (this.cpldVersion!= null));
        }
        {
            CPURollupStatus theCPURollupStatus;
            theCPURollupStatus = this.getCPURollupStatus();
            strategy.appendField(locator, this, "cpuRollupStatus", buffer, theCPURollupStatus, (this.cpuRollupStatus!= null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption, (this.caption!= null));
        }
        {
            CimString theChassisName;
            theChassisName = this.getChassisName();
            strategy.appendField(locator, this, "chassisName", buffer, theChassisName, (this.chassisName!= null));
        }
        {
            CimString theChassisServiceTag;
            theChassisServiceTag = this.getChassisServiceTag();
            strategy.appendField(locator, this, "chassisServiceTag", buffer, theChassisServiceTag, (this.chassisServiceTag!= null));
        }
        {
            CimUnsignedShort theChassisSystemHeight;
            theChassisSystemHeight = this.getChassisSystemHeight();
            // The only CimUnsignedShort value passed to the strategy; how it is rendered depends
            // on that type's own string form.
            strategy.appendField(locator, this, "chassisSystemHeight", buffer, theChassisSystemHeight, (this.chassisSystemHeight!= null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, (this.description!= null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            strategy.appendField(locator, this, "elementName", buffer, theElementName, (this.elementName!= null));
        }
        {
            CimString theExpressServiceCode;
            theExpressServiceCode = this.getExpressServiceCode();
            strategy.appendField(locator, this, "expressServiceCode", buffer, theExpressServiceCode, (this.expressServiceCode!= null));
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        {
            FanRollupStatus theFanRollupStatus;
            theFanRollupStatus = this.getFanRollupStatus();
            strategy.appendField(locator, this, "fanRollupStatus", buffer, theFanRollupStatus, (this.fanRollupStatus!= null));
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            // The CimUnsignedLong value is handed over unchanged, and its rendering is left to the
            // strategy and the type.
            strategy.appendField(locator, this, "generation", buffer, theGeneration, (this.generation!= null));
        }
        {
            CimString theHostName;
            theHostName = this.getHostName();
            strategy.appendField(locator, this, "hostName", buffer, theHostName, (this.hostName!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            // InstanceID is printed like any other property; a null here shows up as an absent
            // field rather than causing an error.
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID!= null));
        }
        {
            CimString theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            strategy.appendField(locator, this, "lastSystemInventoryTime", buffer, theLastSystemInventoryTime, (this.lastSystemInventoryTime!= null));
        }
        {
            CimString theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            strategy.appendField(locator, this, "lastUpdateTime", buffer, theLastUpdateTime, (this.lastUpdateTime!= null));
        }
        {
            LicensingRollupStatus theLicensingRollupStatus;
            theLicensingRollupStatus = this.getLicensingRollupStatus();
            strategy.appendField(locator, this, "licensingRollupStatus", buffer, theLicensingRollupStatus, (this.licensingRollupStatus!= null));
        }
        {
            CimString theLifecycleControllerVersion;
            theLifecycleControllerVersion = this.getLifecycleControllerVersion();
            strategy.appendField(locator, this, "lifecycleControllerVersion", buffer, theLifecycleControllerVersion, (this.lifecycleControllerVersion!= null));
        }
        {
            CimString theManufacturer;
            theManufacturer = this.getManufacturer();
            strategy.appendField(locator, this, "manufacturer", buffer, theManufacturer, (this.manufacturer!= null));
        }
        {
            CimUnsignedInt theMaxCPUSockets;
            theMaxCPUSockets = this.getMaxCPUSockets();
            // Counts are printed as the stored wrappers, so a null maxCPUSockets appears as
            // absent, not as zero.
            strategy.appendField(locator, this, "maxCPUSockets", buffer, theMaxCPUSockets, (this.maxCPUSockets!= null));
        }
        {
            CimUnsignedInt theMaxDIMMSlots;
            theMaxDIMMSlots = this.getMaxDIMMSlots();
            strategy.appendField(locator, this, "maxDIMMSlots", buffer, theMaxDIMMSlots, (this.maxDIMMSlots!= null));
        }
        {
            CimUnsignedInt theMaxPCIeSlots;
            theMaxPCIeSlots = this.getMaxPCIeSlots();
            strategy.appendField(locator, this, "maxPCIeSlots", buffer, theMaxPCIeSlots, (this.maxPCIeSlots!= null));
        }
        {
            CimString theMemoryOperationMode;
            theMemoryOperationMode = this.getMemoryOperationMode();
            strategy.appendField(locator, this, "memoryOperationMode", buffer, theMemoryOperationMode, (this.memoryOperationMode!= null));
        }
        {
            CimString theModel;
            theModel = this.getModel();
            strategy.appendField(locator, this, "model", buffer, theModel, (this.model!= null));
        }
        {
            PSRollupStatus thePSRollupStatus;
            thePSRollupStatus = this.getPSRollupStatus();
            strategy.appendField(locator, this, "psRollupStatus", buffer, thePSRollupStatus, (this.psRollupStatus!= null));
        }
        {
            CimString thePlatformGUID;
            thePlatformGUID = this.getPlatformGUID();
            strategy.appendField(locator, this, "platformGUID", buffer, thePlatformGUID, (this.platformGUID!= null));
        }
        {
            CimUnsignedInt thePopulatedCPUSockets;
            thePopulatedCPUSockets = this.getPopulatedCPUSockets();
            strategy.appendField(locator, this, "populatedCPUSockets", buffer, thePopulatedCPUSockets, (this.populatedCPUSockets!= null));
        }
        {
            CimUnsignedInt thePopulatedDIMMSlots;
            thePopulatedDIMMSlots = this.getPopulatedDIMMSlots();
            strategy.appendField(locator, this, "populatedDIMMSlots", buffer, thePopulatedDIMMSlots, (this.populatedDIMMSlots!= null));
        }
        {
            CimUnsignedInt thePopulatedPCIeSlots;
            thePopulatedPCIeSlots = this.getPopulatedPCIeSlots();
            strategy.appendField(locator, this, "populatedPCIeSlots", buffer, thePopulatedPCIeSlots, (this.populatedPCIeSlots!= null));
        }
        {
            CimUnsignedInt thePowerCap;
            thePowerCap = this.getPowerCap();
            strategy.appendField(locator, this, "powerCap", buffer, thePowerCap, (this.powerCap!= null));
        }
        {
            PowerCapEnabledState thePowerCapEnabledState;
            thePowerCapEnabledState = this.getPowerCapEnabledState();
            // Printed independently of powerCap above, matching how the two fields are stored
            // separately.
            strategy.appendField(locator, this, "powerCapEnabledState", buffer, thePowerCapEnabledState, (this.powerCapEnabledState!= null));
        }
        {
            PowerState thePowerState;
            thePowerState = this.getPowerState();
            strategy.appendField(locator, this, "powerState", buffer, thePowerState, (this.powerState!= null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            RollupStatus theRollupStatus;
            theRollupStatus = this.getRollupStatus();
            strategy.appendField(locator, this, "rollupStatus", buffer, theRollupStatus, (this.rollupStatus!= null));
        }
        {
            CimString theServiceTag;
            theServiceTag = this.getServiceTag();
            strategy.appendField(locator, this, "serviceTag", buffer, theServiceTag, (this.serviceTag!= null));
        }
        {
            StorageRollupStatus theStorageRollupStatus;
            theStorageRollupStatus = this.getStorageRollupStatus();
            strategy.appendField(locator, this, "storageRollupStatus", buffer, theStorageRollupStatus, (this.storageRollupStatus!= null));
        }
        {
            SysMemErrorInfo theSysMemErrorInfo;
            theSysMemErrorInfo = this.getSysMemErrorInfo();
            strategy.appendField(locator, this, "sysMemErrorInfo", buffer, theSysMemErrorInfo, (this.sysMemErrorInfo!= null));
        }
        {
            SysMemErrorMethodology theSysMemErrorMethodology;
            theSysMemErrorMethodology = this.getSysMemErrorMethodology();
            strategy.appendField(locator, this, "sysMemErrorMethodology", buffer, theSysMemErrorMethodology, (this.sysMemErrorMethodology!= null));
        }
        {
            CimString theSysMemFailOverState;
            theSysMemFailOverState = this.getSysMemFailOverState();
            // Printed as a plain CimString, unlike the neighbouring SysMem wrapper types.
            strategy.appendField(locator, this, "sysMemFailOverState", buffer, theSysMemFailOverState, (this.sysMemFailOverState!= null));
        }
        {
            SysMemLocation theSysMemLocation;
            theSysMemLocation = this.getSysMemLocation();
            strategy.appendField(locator, this, "sysMemLocation", buffer, theSysMemLocation, (this.sysMemLocation!= null));
        }
        {
            SysMemPrimaryStatus theSysMemPrimaryStatus;
            theSysMemPrimaryStatus = this.getSysMemPrimaryStatus();
            strategy.appendField(locator, this, "sysMemPrimaryStatus", buffer, theSysMemPrimaryStatus, (this.sysMemPrimaryStatus!= null));
        }
        {
            CimUnsignedInt theSysMemTotalSize;
            theSysMemTotalSize = this.getSysMemTotalSize();
            strategy.appendField(locator, this, "sysMemTotalSize", buffer, theSysMemTotalSize, (this.sysMemTotalSize!= null));
        }
        {
            CimUnsignedInt theSystemID;
            theSystemID = this.getSystemID();
            strategy.appendField(locator, this, "systemID", buffer, theSystemID, (this.systemID!= null));
        }
        {
            SystemRevision theSystemRevision;
            theSystemRevision = this.getSystemRevision();
            strategy.appendField(locator, this, "systemRevision", buffer, theSystemRevision, (this.systemRevision!= null));
        }
        {
            TempRollupStatus theTempRollupStatus;
            theTempRollupStatus = this.getTempRollupStatus();
            strategy.appendField(locator, this, "tempRollupStatus", buffer, theTempRollupStatus, (this.tempRollupStatus!= null));
        }
        {
            CimString theUUID;
            theUUID = this.getUUID();
            strategy.appendField(locator, this, "uuid", buffer, theUUID, (this.uuid!= null));
        }
        {
            VoltRollupStatus theVoltRollupStatus;
            theVoltRollupStatus = this.getVoltRollupStatus();
            strategy.appendField(locator, this, "voltRollupStatus", buffer, theVoltRollupStatus, (this.voltRollupStatus!= null));
        }
        {
            CimString theSmbiosGUID;
            theSmbiosGUID = this.getSmbiosGUID();
            // The last typed property printed, matching its place at the end of propOrder before
            // any.
            strategy.appendField(locator, this, "smbiosGUID", buffer, theSmbiosGUID, (this.smbiosGUID!= null));
        }
        {
            List<Object> theAny;
            // The checks read the field rather than calling getAny, so printing an object whose
            // list is null does not create a list as a side effect; an empty list is passed as
            // null.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            // The flag is false for both a null and an empty list, so an object with any set to an
            // empty list prints the same as one with any null.
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        // Returns the same buffer that was passed in, now holding all fields.
        return buffer;
    }

    // Compares property by property in propOrder order and returns false at the first mismatch, so
    // later properties are not examined. Each comparison hands both values and both presence flags
    // to the strategy, which decides what counts as equal.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass rather than instanceof, so a subclass instance never equals an instance of
        // this class in either direction, which keeps the relation symmetric.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity shortcut placed after the null and class tests; since an object always has its
        // own class, moving it earlier would not change any result.
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the class test above has already matched the exact class.
        final DCIMSystemViewType that = ((DCIMSystemViewType) object);
        {
            // The left and right values are fetched through the getters of this and that in turn;
            // the getters only return fields, so there are no side effects.
            CimString lhsAssetTag;
            lhsAssetTag = this.getAssetTag();
            CimString rhsAssetTag;
            rhsAssetTag = that.getAssetTag();
            // LocatorUtils.property wraps the parent locator with the property name and value, so
            // a strategy reporting a difference can say which property differed; with the null
            // locators from equals(Object), this is the top level.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assetTag", lhsAssetTag), LocatorUtils.property(thatLocator, "assetTag", rhsAssetTag), lhsAssetTag, rhsAssetTag, (this.assetTag!= null), (that.assetTag!= null))) {
                return false;
            }
        }
        {
            CimString lhsBIOSReleaseDate;
            lhsBIOSReleaseDate = this.getBIOSReleaseDate();
            CimString rhsBIOSReleaseDate;
            rhsBIOSReleaseDate = that.getBIOSReleaseDate();
            // Date text is compared as stored CimString values; two spellings of the same date
            // count as unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "biosReleaseDate", lhsBIOSReleaseDate), LocatorUtils.property(thatLocator, "biosReleaseDate", rhsBIOSReleaseDate), lhsBIOSReleaseDate, rhsBIOSReleaseDate, (this.biosReleaseDate!= null), (that.biosReleaseDate!= null))) {
                return false;
            }
        }
        {
            CimString lhsBIOSVersionString;
            lhsBIOSVersionString = this.getBIOSVersionString();
            CimString rhsBIOSVersionString;
            rhsBIOSVersionString = that.getBIOSVersionString();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "biosVersionString", lhsBIOSVersionString), LocatorUtils.property(thatLocator, "biosVersionString", rhsBIOSVersionString), lhsBIOSVersionString, rhsBIOSVersionString, (this.biosVersionString!= null), (that.biosVersionString!= null))) {
                return false;
            }
        }
        {
            CimString lhsBaseBoardChassisSlot;
            lhsBaseBoardChassisSlot = this.getBaseBoardChassisSlot();
            CimString rhsBaseBoardChassisSlot;
            rhsBaseBoardChassisSlot = that.getBaseBoardChassisSlot();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "baseBoardChassisSlot", lhsBaseBoardChassisSlot), LocatorUtils.property(thatLocator, "baseBoardChassisSlot", rhsBaseBoardChassisSlot), lhsBaseBoardChassisSlot, rhsBaseBoardChassisSlot, (this.baseBoardChassisSlot!= null), (that.baseBoardChassisSlot!= null))) {
                return false;
            }
        }
        {
            BatteryRollupStatus lhsBatteryRollupStatus;
            lhsBatteryRollupStatus = this.getBatteryRollupStatus();
            BatteryRollupStatus rhsBatteryRollupStatus;
            rhsBatteryRollupStatus = that.getBatteryRollupStatus();
            // The presence flags come from the fields, so a null on one side and a value on the
            // other is reported to the strategy as present against absent.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "batteryRollupStatus", lhsBatteryRollupStatus), LocatorUtils.property(thatLocator, "batteryRollupStatus", rhsBatteryRollupStatus), lhsBatteryRollupStatus, rhsBatteryRollupStatus, (this.batteryRollupStatus!= null), (that.batteryRollupStatus!= null))) {
                return false;
            }
        }
        {
            BladeGeometry lhsBladeGeometry;
            lhsBladeGeometry = this.getBladeGeometry();
            BladeGeometry rhsBladeGeometry;
            rhsBladeGeometry = that.getBladeGeometry();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "bladeGeometry", lhsBladeGeometry), LocatorUtils.property(thatLocator, "bladeGeometry", rhsBladeGeometry), lhsBladeGeometry, rhsBladeGeometry, (this.bladeGeometry!= null), (that.bladeGeometry!= null))) {
                return false;
            }
        }
        {
            CimString lhsBoardPartNumber;
            lhsBoardPartNumber = this.getBoardPartNumber();
            CimString rhsBoardPartNumber;
            rhsBoardPartNumber = that.getBoardPartNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "boardPartNumber", lhsBoardPartNumber), LocatorUtils.property(thatLocator, "boardPartNumber", rhsBoardPartNumber), lhsBoardPartNumber, rhsBoardPartNumber, (this.boardPartNumber!= null), (that.boardPartNumber!= null))) {
                return false;
            }
        }
        {
            CimString lhsBoardSerialNumber;
            lhsBoardSerialNumber = this.getBoardSerialNumber();
            CimString rhsBoardSerialNumber;
            rhsBoardSerialNumber = that.getBoardSerialNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "boardSerialNumber", lhsBoardSerialNumber), LocatorUtils.property(thatLocator, "boardSerialNumber", rhsBoardSerialNumber), lhsBoardSerialNumber, rhsBoardSerialNumber, (this.boardSerialNumber!= null), (that.boardSerialNumber!= null))) {
                return false;
            }
        }
        {
            CimString lhsCMCIP;
            lhsCMCIP = this.getCMCIP();
            CimString rhsCMCIP;
            rhsCMCIP = that.getCMCIP();
            // Labelled cmcip in both locators, matching the toString label.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cmcip", lhsCMCIP), LocatorUtils.property(thatLocator, "cmcip", rhsCMCIP), lhsCMCIP, rhsCMCIP, (this.cmcip!= null), (that.cmcip!= null))) {
                return false;
            }
        }
        {
            CimString lhsCPLDVersion;
            lhsCPLDVersion = this.getCPLDVersion();
            CimString rhsCPLDVersion;
            rhsCPLDVersion = that.getCPLDVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cpldVersion", lhsCPLDVersion), LocatorUtils.property(thatLocator, "cpldVersion", rhsCPLDVersion), lhsCPLDVersion, rhsCPLDVersion, (this.cpldVersion!= null), (that.cpldVersion!= null))) {
                return false;
            }
        }
        {
            CPURollupStatus lhsCPURollupStatus;
            lhsCPURollupStatus = this.getCPURollupStatus();
            CPURollupStatus rhsCPURollupStatus;
            rhsCPURollupStatus = that.getCPURollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cpuRollupStatus", lhsCPURollupStatus), LocatorUtils.property(thatLocator, "cpuRollupStatus", rhsCPURollupStatus), lhsCPURollupStatus, rhsCPURollupStatus, (this.cpuRollupStatus!= null), (that.cpuRollupStatus!= null))) {
                return false;
            }
        }
        {
            Caption lhsCaption;
            lhsCaption = this.getCaption();
            Caption rhsCaption;
            rhsCaption = that.getCaption();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "caption", lhsCaption), LocatorUtils.property(thatLocator, "caption", rhsCaption), lhsCaption, rhsCaption, (this.caption!= null), (that.caption!= null))) {
                return false;
            }
        }
        {
            CimString lhsChassisName;
            lhsChassisName = this.getChassisName();
            CimString rhsChassisName;
            rhsChassisName = that.getChassisName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "chassisName", lhsChassisName), LocatorUtils.property(thatLocator, "chassisName", rhsChassisName), lhsChassisName, rhsChassisName, (this.chassisName!= null), (that.chassisName!= null))) {
                return false;
            }
        }
        {
            CimString lhsChassisServiceTag;
            lhsChassisServiceTag = this.getChassisServiceTag();
            CimString rhsChassisServiceTag;
            rhsChassisServiceTag = that.getChassisServiceTag();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "chassisServiceTag", lhsChassisServiceTag), LocatorUtils.property(thatLocator, "chassisServiceTag", rhsChassisServiceTag), lhsChassisServiceTag, rhsChassisServiceTag, (this.chassisServiceTag!= null), (that.chassisServiceTag!= null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsChassisSystemHeight;
            lhsChassisSystemHeight = this.getChassisSystemHeight();
            CimUnsignedShort rhsChassisSystemHeight;
            rhsChassisSystemHeight = that.getChassisSystemHeight();
            // The only CimUnsignedShort comparison; equality is that of the two wrapper values as
            // the strategy judges them.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "chassisSystemHeight", lhsChassisSystemHeight), LocatorUtils.property(thatLocator, "chassisSystemHeight", rhsChassisSystemHeight), lhsChassisSystemHeight, rhsChassisSystemHeight, (this.chassisSystemHeight!= null), (that.chassisSystemHeight!= null))) {
                return false;
            }
        }
        {
            CimString lhsDescription;
            lhsDescription = this.getDescription();
            CimString rhsDescription;
            rhsDescription = that.getDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "description", lhsDescription), LocatorUtils.property(thatLocator, "description", rhsDescription), lhsDescription, rhsDescription, (this.description!= null), (that.description!= null))) {
                return false;
            }
        }
        {
            CimString lhsElementName;
            lhsElementName = this.getElementName();
            CimString rhsElementName;
            rhsElementName = that.getElementName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", lhsElementName), LocatorUtils.property(thatLocator, "elementName", rhsElementName), lhsElementName, rhsElementName, (this.elementName!= null), (that.elementName!= null))) {
                return false;
            }
        }
        {
            CimString lhsExpressServiceCode;
            lhsExpressServiceCode = this.getExpressServiceCode();
            CimString rhsExpressServiceCode;
            rhsExpressServiceCode = that.getExpressServiceCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "expressServiceCode", lhsExpressServiceCode), LocatorUtils.property(thatLocator, "expressServiceCode", rhsExpressServiceCode), lhsExpressServiceCode, rhsExpressServiceCode, (this.expressServiceCode!= null), (that.expressServiceCode!= null))) {
                return false;
            }
        }
        {
            CimString lhsFQDD;
            lhsFQDD = this.getFQDD();
            CimString rhsFQDD;
            rhsFQDD = that.getFQDD();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD, (this.fqdd!= null), (that.fqdd!= null))) {
                return false;
            }
        }
        {
            FanRollupStatus lhsFanRollupStatus;
            lhsFanRollupStatus = this.getFanRollupStatus();
            FanRollupStatus rhsFanRollupStatus;
            rhsFanRollupStatus = that.getFanRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fanRollupStatus", lhsFanRollupStatus), LocatorUtils.property(thatLocator, "fanRollupStatus", rhsFanRollupStatus), lhsFanRollupStatus, rhsFanRollupStatus, (this.fanRollupStatus!= null), (that.fanRollupStatus!= null))) {
                return false;
            }
        }
        {
            CimUnsignedLong lhsGeneration;
            lhsGeneration = this.getGeneration();
            CimUnsignedLong rhsGeneration;
            rhsGeneration = that.getGeneration();
            // The only CimUnsignedLong comparison.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "generation", lhsGeneration), LocatorUtils.property(thatLocator, "generation", rhsGeneration), lhsGeneration, rhsGeneration, (this.generation!= null), (that.generation!= null))) {
                return false;
            }
        }
        {
            CimString lhsHostName;
            lhsHostName = this.getHostName();
            CimString rhsHostName;
            rhsHostName = that.getHostName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hostName", lhsHostName), LocatorUtils.property(thatLocator, "hostName", rhsHostName), lhsHostName, rhsHostName, (this.hostName!= null), (that.hostName!= null))) {
                return false;
            }
        }
        {
            CimString lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            // InstanceID is compared like every other property and is not treated as a key, so two
            // objects with the same InstanceID but one other differing field are unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID!= null), (that.instanceID!= null))) {
                return false;
            }
        }
        {
            CimString lhsLastSystemInventoryTime;
            lhsLastSystemInventoryTime = this.getLastSystemInventoryTime();
            CimString rhsLastSystemInventoryTime;
            rhsLastSystemInventoryTime = that.getLastSystemInventoryTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastSystemInventoryTime", lhsLastSystemInventoryTime), LocatorUtils.property(thatLocator, "lastSystemInventoryTime", rhsLastSystemInventoryTime), lhsLastSystemInventoryTime, rhsLastSystemInventoryTime, (this.lastSystemInventoryTime!= null), (that.lastSystemInventoryTime!= null))) {
                return false;
            }
        }
        {
            CimString lhsLastUpdateTime;
            lhsLastUpdateTime = this.getLastUpdateTime();
            CimString rhsLastUpdateTime;
            rhsLastUpdateTime = that.getLastUpdateTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastUpdateTime", lhsLastUpdateTime), LocatorUtils.property(thatLocator, "lastUpdateTime", rhsLastUpdateTime), lhsLastUpdateTime, rhsLastUpdateTime, (this.lastUpdateTime!= null), (that.lastUpdateTime!= null))) {
                return false;
            }
        }
        {
            LicensingRollupStatus lhsLicensingRollupStatus;
            lhsLicensingRollupStatus = this.getLicensingRollupStatus();
            LicensingRollupStatus rhsLicensingRollupStatus;
            rhsLicensingRollupStatus = that.getLicensingRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "licensingRollupStatus", lhsLicensingRollupStatus), LocatorUtils.property(thatLocator, "licensingRollupStatus", rhsLicensingRollupStatus), lhsLicensingRollupStatus, rhsLicensingRollupStatus, (this.licensingRollupStatus!= null), (that.licensingRollupStatus!= null))) {
                return false;
            }
        }
        {
            CimString lhsLifecycleControllerVersion;
            lhsLifecycleControllerVersion = this.getLifecycleControllerVersion();
            CimString rhsLifecycleControllerVersion;
            rhsLifecycleControllerVersion = that.getLifecycleControllerVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lifecycleControllerVersion", lhsLifecycleControllerVersion), LocatorUtils.property(thatLocator, "lifecycleControllerVersion", rhsLifecycleControllerVersion), lhsLifecycleControllerVersion, rhsLifecycleControllerVersion, (this.lifecycleControllerVersion!= null), (that.lifecycleControllerVersion!= null))) {
                return false;
            }
        }
        {
            CimString lhsManufacturer;
            lhsManufacturer = this.getManufacturer();
            CimString rhsManufacturer;
            rhsManufacturer = that.getManufacturer();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "manufacturer", lhsManufacturer), LocatorUtils.property(thatLocator, "manufacturer", rhsManufacturer), lhsManufacturer, rhsManufacturer, (this.manufacturer!= null), (that.manufacturer!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsMaxCPUSockets;
            lhsMaxCPUSockets = this.getMaxCPUSockets();
            CimUnsignedInt rhsMaxCPUSockets;
            rhsMaxCPUSockets = that.getMaxCPUSockets();
            // Counts are compared as wrappers, so null and a zero value are different states and
            // make the objects unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxCPUSockets", lhsMaxCPUSockets), LocatorUtils.property(thatLocator, "maxCPUSockets", rhsMaxCPUSockets), lhsMaxCPUSockets, rhsMaxCPUSockets, (this.maxCPUSockets!= null), (that.maxCPUSockets!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsMaxDIMMSlots;
            lhsMaxDIMMSlots = this.getMaxDIMMSlots();
            CimUnsignedInt rhsMaxDIMMSlots;
            rhsMaxDIMMSlots = that.getMaxDIMMSlots();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxDIMMSlots", lhsMaxDIMMSlots), LocatorUtils.property(thatLocator, "maxDIMMSlots", rhsMaxDIMMSlots), lhsMaxDIMMSlots, rhsMaxDIMMSlots, (this.maxDIMMSlots!= null), (that.maxDIMMSlots!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsMaxPCIeSlots;
            lhsMaxPCIeSlots = this.getMaxPCIeSlots();
            CimUnsignedInt rhsMaxPCIeSlots;
            rhsMaxPCIeSlots = that.getMaxPCIeSlots();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxPCIeSlots", lhsMaxPCIeSlots), LocatorUtils.property(thatLocator, "maxPCIeSlots", rhsMaxPCIeSlots), lhsMaxPCIeSlots, rhsMaxPCIeSlots, (this.maxPCIeSlots!= null), (that.maxPCIeSlots!= null))) {
                return false;
            }
        }
        {
            CimString lhsMemoryOperationMode;
            lhsMemoryOperationMode = this.getMemoryOperationMode();
            CimString rhsMemoryOperationMode;
            rhsMemoryOperationMode = that.getMemoryOperationMode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "memoryOperationMode", lhsMemoryOperationMode), LocatorUtils.property(thatLocator, "memoryOperationMode", rhsMemoryOperationMode), lhsMemoryOperationMode, rhsMemoryOperationMode, (this.memoryOperationMode!= null), (that.memoryOperationMode!= null))) {
                return false;
            }
        }
        {
            CimString lhsModel;
            lhsModel = this.getModel();
            CimString rhsModel;
            rhsModel = that.getModel();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "model", lhsModel), LocatorUtils.property(thatLocator, "model", rhsModel), lhsModel, rhsModel, (this.model!= null), (that.model!= null))) {
                return false;
            }
        }
        {
            PSRollupStatus lhsPSRollupStatus;
            lhsPSRollupStatus = this.getPSRollupStatus();
            PSRollupStatus rhsPSRollupStatus;
            rhsPSRollupStatus = that.getPSRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "psRollupStatus", lhsPSRollupStatus), LocatorUtils.property(thatLocator, "psRollupStatus", rhsPSRollupStatus), lhsPSRollupStatus, rhsPSRollupStatus, (this.psRollupStatus!= null), (that.psRollupStatus!= null))) {
                return false;
            }
        }
        {
            CimString lhsPlatformGUID;
            lhsPlatformGUID = this.getPlatformGUID();
            CimString rhsPlatformGUID;
            rhsPlatformGUID = that.getPlatformGUID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "platformGUID", lhsPlatformGUID), LocatorUtils.property(thatLocator, "platformGUID", rhsPlatformGUID), lhsPlatformGUID, rhsPlatformGUID, (this.platformGUID!= null), (that.platformGUID!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPopulatedCPUSockets;
            lhsPopulatedCPUSockets = this.getPopulatedCPUSockets();
            CimUnsignedInt rhsPopulatedCPUSockets;
            rhsPopulatedCPUSockets = that.getPopulatedCPUSockets();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "populatedCPUSockets", lhsPopulatedCPUSockets), LocatorUtils.property(thatLocator, "populatedCPUSockets", rhsPopulatedCPUSockets), lhsPopulatedCPUSockets, rhsPopulatedCPUSockets, (this.populatedCPUSockets!= null), (that.populatedCPUSockets!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPopulatedDIMMSlots;
            lhsPopulatedDIMMSlots = this.getPopulatedDIMMSlots();
            CimUnsignedInt rhsPopulatedDIMMSlots;
            rhsPopulatedDIMMSlots = that.getPopulatedDIMMSlots();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "populatedDIMMSlots", lhsPopulatedDIMMSlots), LocatorUtils.property(thatLocator, "populatedDIMMSlots", rhsPopulatedDIMMSlots), lhsPopulatedDIMMSlots, rhsPopulatedDIMMSlots, (this.populatedDIMMSlots!= null), (that.populatedDIMMSlots!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPopulatedPCIeSlots;
            lhsPopulatedPCIeSlots = this.getPopulatedPCIeSlots();
            CimUnsignedInt rhsPopulatedPCIeSlots;
            rhsPopulatedPCIeSlots = that.getPopulatedPCIeSlots();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "populatedPCIeSlots", lhsPopulatedPCIeSlots), LocatorUtils.property(thatLocator, "populatedPCIeSlots", rhsPopulatedPCIeSlots), lhsPopulatedPCIeSlots, rhsPopulatedPCIeSlots, (this.populatedPCIeSlots!= null), (that.populatedPCIeSlots!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsPowerCap;
            lhsPowerCap = this.getPowerCap();
            CimUnsignedInt rhsPowerCap;
            rhsPowerCap = that.getPowerCap();
            // powerCap and powerCapEnabledState are compared separately; a match on one says
            // nothing about the other.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "powerCap", lhsPowerCap), LocatorUtils.property(thatLocator, "powerCap", rhsPowerCap), lhsPowerCap, rhsPowerCap, (this.powerCap!= null), (that.powerCap!= null))) {
                return false;
            }
        }
        {
            PowerCapEnabledState lhsPowerCapEnabledState;
            lhsPowerCapEnabledState = this.getPowerCapEnabledState();
            PowerCapEnabledState rhsPowerCapEnabledState;
            rhsPowerCapEnabledState = that.getPowerCapEnabledState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "powerCapEnabledState", lhsPowerCapEnabledState), LocatorUtils.property(thatLocator, "powerCapEnabledState", rhsPowerCapEnabledState), lhsPowerCapEnabledState, rhsPowerCapEnabledState, (this.powerCapEnabledState!= null), (that.powerCapEnabledState!= null))) {
                return false;
            }
        }
        {
            PowerState lhsPowerState;
            lhsPowerState = this.getPowerState();
            PowerState rhsPowerState;
            rhsPowerState = that.getPowerState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "powerState", lhsPowerState), LocatorUtils.property(thatLocator, "powerState", rhsPowerState), lhsPowerState, rhsPowerState, (this.powerState!= null), (that.powerState!= null))) {
                return false;
            }
        }
        {
            PrimaryStatus lhsPrimaryStatus;
            lhsPrimaryStatus = this.getPrimaryStatus();
            PrimaryStatus rhsPrimaryStatus;
            rhsPrimaryStatus = that.getPrimaryStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus), LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus, rhsPrimaryStatus, (this.primaryStatus!= null), (that.primaryStatus!= null))) {
                return false;
            }
        }
        {
            RollupStatus lhsRollupStatus;
            lhsRollupStatus = this.getRollupStatus();
            RollupStatus rhsRollupStatus;
            rhsRollupStatus = that.getRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "rollupStatus", lhsRollupStatus), LocatorUtils.property(thatLocator, "rollupStatus", rhsRollupStatus), lhsRollupStatus, rhsRollupStatus, (this.rollupStatus!= null), (that.rollupStatus!= null))) {
                return false;
            }
        }
        {
            CimString lhsServiceTag;
            lhsServiceTag = this.getServiceTag();
            CimString rhsServiceTag;
            rhsServiceTag = that.getServiceTag();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "serviceTag", lhsServiceTag), LocatorUtils.property(thatLocator, "serviceTag", rhsServiceTag), lhsServiceTag, rhsServiceTag, (this.serviceTag!= null), (that.serviceTag!= null))) {
                return false;
            }
        }
        {
            StorageRollupStatus lhsStorageRollupStatus;
            lhsStorageRollupStatus = this.getStorageRollupStatus();
            StorageRollupStatus rhsStorageRollupStatus;
            rhsStorageRollupStatus = that.getStorageRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "storageRollupStatus", lhsStorageRollupStatus), LocatorUtils.property(thatLocator, "storageRollupStatus", rhsStorageRollupStatus), lhsStorageRollupStatus, rhsStorageRollupStatus, (this.storageRollupStatus!= null), (that.storageRollupStatus!= null))) {
                return false;
            }
        }
        {
            SysMemErrorInfo lhsSysMemErrorInfo;
            lhsSysMemErrorInfo = this.getSysMemErrorInfo();
            SysMemErrorInfo rhsSysMemErrorInfo;
            rhsSysMemErrorInfo = that.getSysMemErrorInfo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemErrorInfo", lhsSysMemErrorInfo), LocatorUtils.property(thatLocator, "sysMemErrorInfo", rhsSysMemErrorInfo), lhsSysMemErrorInfo, rhsSysMemErrorInfo, (this.sysMemErrorInfo!= null), (that.sysMemErrorInfo!= null))) {
                return false;
            }
        }
        {
            SysMemErrorMethodology lhsSysMemErrorMethodology;
            lhsSysMemErrorMethodology = this.getSysMemErrorMethodology();
            SysMemErrorMethodology rhsSysMemErrorMethodology;
            rhsSysMemErrorMethodology = that.getSysMemErrorMethodology();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemErrorMethodology", lhsSysMemErrorMethodology), LocatorUtils.property(thatLocator, "sysMemErrorMethodology", rhsSysMemErrorMethodology), lhsSysMemErrorMethodology, rhsSysMemErrorMethodology, (this.sysMemErrorMethodology!= null), (that.sysMemErrorMethodology!= null))) {
                return false;
            }
        }
        {
            CimString lhsSysMemFailOverState;
            lhsSysMemFailOverState = this.getSysMemFailOverState();
            CimString rhsSysMemFailOverState;
            rhsSysMemFailOverState = that.getSysMemFailOverState();
            // Compared as a plain CimString, like its type.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemFailOverState", lhsSysMemFailOverState), LocatorUtils.property(thatLocator, "sysMemFailOverState", rhsSysMemFailOverState), lhsSysMemFailOverState, rhsSysMemFailOverState, (this.sysMemFailOverState!= null), (that.sysMemFailOverState!= null))) {
                return false;
            }
        }
        {
            SysMemLocation lhsSysMemLocation;
            lhsSysMemLocation = this.getSysMemLocation();
            SysMemLocation rhsSysMemLocation;
            rhsSysMemLocation = that.getSysMemLocation();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemLocation", lhsSysMemLocation), LocatorUtils.property(thatLocator, "sysMemLocation", rhsSysMemLocation), lhsSysMemLocation, rhsSysMemLocation, (this.sysMemLocation!= null), (that.sysMemLocation!= null))) {
                return false;
            }
        }
        {
            SysMemPrimaryStatus lhsSysMemPrimaryStatus;
            lhsSysMemPrimaryStatus = this.getSysMemPrimaryStatus();
            SysMemPrimaryStatus rhsSysMemPrimaryStatus;
            rhsSysMemPrimaryStatus = that.getSysMemPrimaryStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemPrimaryStatus", lhsSysMemPrimaryStatus), LocatorUtils.property(thatLocator, "sysMemPrimaryStatus", rhsSysMemPrimaryStatus), lhsSysMemPrimaryStatus, rhsSysMemPrimaryStatus, (this.sysMemPrimaryStatus!= null), (that.sysMemPrimaryStatus!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsSysMemTotalSize;
            lhsSysMemTotalSize = this.getSysMemTotalSize();
            CimUnsignedInt rhsSysMemTotalSize;
            rhsSysMemTotalSize = that.getSysMemTotalSize();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sysMemTotalSize", lhsSysMemTotalSize), LocatorUtils.property(thatLocator, "sysMemTotalSize", rhsSysMemTotalSize), lhsSysMemTotalSize, rhsSysMemTotalSize, (this.sysMemTotalSize!= null), (that.sysMemTotalSize!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsSystemID;
            lhsSystemID = this.getSystemID();
            CimUnsignedInt rhsSystemID;
            rhsSystemID = that.getSystemID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "systemID", lhsSystemID), LocatorUtils.property(thatLocator, "systemID", rhsSystemID), lhsSystemID, rhsSystemID, (this.systemID!= null), (that.systemID!= null))) {
                return false;
            }
        }
        {
            SystemRevision lhsSystemRevision;
            lhsSystemRevision = this.getSystemRevision();
            SystemRevision rhsSystemRevision;
            rhsSystemRevision = that.getSystemRevision();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "systemRevision", lhsSystemRevision), LocatorUtils.property(thatLocator, "systemRevision", rhsSystemRevision), lhsSystemRevision, rhsSystemRevision, (this.systemRevision!= null), (that.systemRevision!= null))) {
                return false;
            }
        }
        {
            TempRollupStatus lhsTempRollupStatus;
            lhsTempRollupStatus = this.getTempRollupStatus();
            TempRollupStatus rhsTempRollupStatus;
            rhsTempRollupStatus = that.getTempRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tempRollupStatus", lhsTempRollupStatus), LocatorUtils.property(thatLocator, "tempRollupStatus", rhsTempRollupStatus), lhsTempRollupStatus, rhsTempRollupStatus, (this.tempRollupStatus!= null), (that.tempRollupStatus!= null))) {
                return false;
            }
        }
        {
            CimString lhsUUID;
            lhsUUID = this.getUUID();
            CimString rhsUUID;
            rhsUUID = that.getUUID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "uuid", lhsUUID), LocatorUtils.property(thatLocator, "uuid", rhsUUID), lhsUUID, rhsUUID, (this.uuid!= null), (that.uuid!= null))) {
                return false;
            }
        }
        {
            VoltRollupStatus lhsVoltRollupStatus;
            lhsVoltRollupStatus = this.getVoltRollupStatus();
            VoltRollupStatus rhsVoltRollupStatus;
            rhsVoltRollupStatus = that.getVoltRollupStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "voltRollupStatus", lhsVoltRollupStatus), LocatorUtils.property(thatLocator, "voltRollupStatus", rhsVoltRollupStatus), lhsVoltRollupStatus, rhsVoltRollupStatus, (this.voltRollupStatus!= null), (that.voltRollupStatus!= null))) {
                return false;
            }
        }
        {
            CimString lhsSmbiosGUID;
            lhsSmbiosGUID = this.getSmbiosGUID();
            CimString rhsSmbiosGUID;
            rhsSmbiosGUID = that.getSmbiosGUID();
            // The last typed property checked; reaching the any block means all typed properties
            // matched.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "smbiosGUID", lhsSmbiosGUID), LocatorUtils.property(thatLocator, "smbiosGUID", rhsSmbiosGUID), lhsSmbiosGUID, rhsSmbiosGUID, (this.smbiosGUID!= null), (that.smbiosGUID!= null))) {
                return false;
            }
        }
        {
            List<Object> lhsAny;
            // Null and empty lists are mapped to null before comparing. For example, with this.any
            // null and that.any an empty ArrayList, both sides become null with false flags, so
            // the two objects can still be equal.
            lhsAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            List<Object> rhsAny;
            // The same normalisation runs on the other object, so the comparison does not depend
            // on which side called getAny earlier.
            rhsAny = (((that.any!= null)&&(!that.any.isEmpty()))?that.getAny():null);
            // When both lists are non-empty, the strategy compares them as lists, so the same
            // extra elements in a different order can make the objects unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        // Reached only when every property, including the any list, matched; otherAttributes is
        // not consulted.
        return true;
    }

    // Delegates with null locators and JAXBEqualsStrategy. Because the parameter is Object, this
    // overrides Object.equals and is the version collections such as HashSet call.
    public boolean equals(Object object) {
        // The shared singleton strategy is used, so every equals(Object) call compares with the
        // same rules.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Folds each property into a running value that starts at 1, in the same order as equals. Each
    // step depends on the previous result, so reordering the blocks changes the hash values, while
    // equal objects still hash alike as long as equals and hashCode visit the same properties.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The starting value of 1 seeds the fold; an object with every property null still passes
        // through every block, so its hash is whatever the strategy yields for a run of absent
        // values.
        int currentHashCode = 1;
        {
            CimString theAssetTag;
            theAssetTag = this.getAssetTag();
            // The presence flag lets the strategy treat an absent value differently from a present
            // one when mixing it into the running hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assetTag", theAssetTag), currentHashCode, theAssetTag, (this.assetTag!= null));
        }
        {
            CimString theBIOSReleaseDate;
            theBIOSReleaseDate = this.getBIOSReleaseDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "biosReleaseDate", theBIOSReleaseDate), currentHashCode, theBIOSReleaseDate, (this.biosReleaseDate!= null));
        }
        {
            CimString theBIOSVersionString;
            theBIOSVersionString = this.getBIOSVersionString();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "biosVersionString", theBIOSVersionString), currentHashCode, theBIOSVersionString, (this.biosVersionString!= null));
        }
        {
            CimString theBaseBoardChassisSlot;
            theBaseBoardChassisSlot = this.getBaseBoardChassisSlot();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "baseBoardChassisSlot", theBaseBoardChassisSlot), currentHashCode, theBaseBoardChassisSlot, (this.baseBoardChassisSlot!= null));
        }
        {
            BatteryRollupStatus theBatteryRollupStatus;
            theBatteryRollupStatus = this.getBatteryRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "batteryRollupStatus", theBatteryRollupStatus), currentHashCode, theBatteryRollupStatus, (this.batteryRollupStatus!= null));
        }
        {
            BladeGeometry theBladeGeometry;
            theBladeGeometry = this.getBladeGeometry();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bladeGeometry", theBladeGeometry), currentHashCode, theBladeGeometry, (this.bladeGeometry!= null));
        }
        {
            CimString theBoardPartNumber;
            theBoardPartNumber = this.getBoardPartNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "boardPartNumber", theBoardPartNumber), currentHashCode, theBoardPartNumber, (this.boardPartNumber!= null));
        }
        {
            CimString theBoardSerialNumber;
            theBoardSerialNumber = this.getBoardSerialNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "boardSerialNumber", theBoardSerialNumber), currentHashCode, theBoardSerialNumber, (this.boardSerialNumber!= null));
        }
        {
            CimString theCMCIP;
            theCMCIP = this.getCMCIP();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cmcip", theCMCIP), currentHashCode, theCMCIP, (this.cmcip!= null));
        }
        {
            CimString theCPLDVersion;
            theCPLDVersion = this.getCPLDVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cpldVersion", theCPLDVersion), currentHashCode, theCPLDVersion, (this.cpldVersion!= null));
        }
        {
            CPURollupStatus theCPURollupStatus;
            theCPURollupStatus = this.getCPURollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cpuRollupStatus", theCPURollupStatus), currentHashCode, theCPURollupStatus, (this.cpuRollupStatus!= null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption!= null));
        }
        {
            CimString theChassisName;
            theChassisName = this.getChassisName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "chassisName", theChassisName), currentHashCode, theChassisName, (this.chassisName!= null));
        }
        {
            CimString theChassisServiceTag;
            theChassisServiceTag = this.getChassisServiceTag();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "chassisServiceTag", theChassisServiceTag), currentHashCode, theChassisServiceTag, (this.chassisServiceTag!= null));
        }
        {
            CimUnsignedShort theChassisSystemHeight;
            theChassisSystemHeight = this.getChassisSystemHeight();
            // The CimUnsignedShort value is hashed through the strategy like the other wrappers,
            // so its own hashCode decides its contribution.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "chassisSystemHeight", theChassisSystemHeight), currentHashCode, theChassisSystemHeight, (this.chassisSystemHeight!= null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, (this.description!= null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName, (this.elementName!= null));
        }
        {
            CimString theExpressServiceCode;
            theExpressServiceCode = this.getExpressServiceCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "expressServiceCode", theExpressServiceCode), currentHashCode, theExpressServiceCode, (this.expressServiceCode!= null));
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        {
            FanRollupStatus theFanRollupStatus;
            theFanRollupStatus = this.getFanRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fanRollupStatus", theFanRollupStatus), currentHashCode, theFanRollupStatus, (this.fanRollupStatus!= null));
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "generation", theGeneration), currentHashCode, theGeneration, (this.generation!= null));
        }
        {
            CimString theHostName;
            theHostName = this.getHostName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hostName", theHostName), currentHashCode, theHostName, (this.hostName!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            // InstanceID contributes like any other property; two objects sharing an InstanceID
            // but differing elsewhere will usually hash differently.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID!= null));
        }
        {
            CimString theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastSystemInventoryTime", theLastSystemInventoryTime), currentHashCode, theLastSystemInventoryTime, (this.lastSystemInventoryTime!= null));
        }
        {
            CimString theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastUpdateTime", theLastUpdateTime), currentHashCode, theLastUpdateTime, (this.lastUpdateTime!= null));
        }
        {
            LicensingRollupStatus theLicensingRollupStatus;
            theLicensingRollupStatus = this.getLicensingRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "licensingRollupStatus", theLicensingRollupStatus), currentHashCode, theLicensingRollupStatus, (this.licensingRollupStatus!= null));
        }
        {
            CimString theLifecycleControllerVersion;
            theLifecycleControllerVersion = this.getLifecycleControllerVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lifecycleControllerVersion", theLifecycleControllerVersion), currentHashCode, theLifecycleControllerVersion, (this.lifecycleControllerVersion!= null));
        }
        {
            CimString theManufacturer;
            theManufacturer = this.getManufacturer();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "manufacturer", theManufacturer), currentHashCode, theManufacturer, (this.manufacturer!= null));
        }
        {
            CimUnsignedInt theMaxCPUSockets;
            theMaxCPUSockets = this.getMaxCPUSockets();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxCPUSockets", theMaxCPUSockets), currentHashCode, theMaxCPUSockets, (this.maxCPUSockets!= null));
        }
        {
            CimUnsignedInt theMaxDIMMSlots;
            theMaxDIMMSlots = this.getMaxDIMMSlots();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxDIMMSlots", theMaxDIMMSlots), currentHashCode, theMaxDIMMSlots, (this.maxDIMMSlots!= null));
        }
        {
            CimUnsignedInt theMaxPCIeSlots;
            theMaxPCIeSlots = this.getMaxPCIeSlots();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxPCIeSlots", theMaxPCIeSlots), currentHashCode, theMaxPCIeSlots, (this.maxPCIeSlots!= null));
        }
        {
            CimString theMemoryOperationMode;
            theMemoryOperationMode = this.getMemoryOperationMode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "memoryOperationMode", theMemoryOperationMode), currentHashCode, theMemoryOperationMode, (this.memoryOperationMode!= null));
        }
        {
            CimString theModel;
            theModel = this.getModel();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "model", theModel), currentHashCode, theModel, (this.model!= null));
        }
        {
            PSRollupStatus thePSRollupStatus;
            thePSRollupStatus = this.getPSRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "psRollupStatus", thePSRollupStatus), currentHashCode, thePSRollupStatus, (this.psRollupStatus!= null));
        }
        {
            CimString thePlatformGUID;
            thePlatformGUID = this.getPlatformGUID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "platformGUID", thePlatformGUID), currentHashCode, thePlatformGUID, (this.platformGUID!= null));
        }
        {
            CimUnsignedInt thePopulatedCPUSockets;
            thePopulatedCPUSockets = this.getPopulatedCPUSockets();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "populatedCPUSockets", thePopulatedCPUSockets), currentHashCode, thePopulatedCPUSockets, (this.populatedCPUSockets!= null));
        }
        {
            CimUnsignedInt thePopulatedDIMMSlots;
            thePopulatedDIMMSlots = this.getPopulatedDIMMSlots();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "populatedDIMMSlots", thePopulatedDIMMSlots), currentHashCode, thePopulatedDIMMSlots, (this.populatedDIMMSlots!= null));
        }
        {
            CimUnsignedInt thePopulatedPCIeSlots;
            thePopulatedPCIeSlots = this.getPopulatedPCIeSlots();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "populatedPCIeSlots", thePopulatedPCIeSlots), currentHashCode, thePopulatedPCIeSlots, (this.populatedPCIeSlots!= null));
        }
        {
            CimUnsignedInt thePowerCap;
            thePowerCap = this.getPowerCap();
            // Hashed separately from powerCapEnabledState, matching how equals compares the two.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerCap", thePowerCap), currentHashCode, thePowerCap, (this.powerCap!= null));
        }
        {
            PowerCapEnabledState thePowerCapEnabledState;
            thePowerCapEnabledState = this.getPowerCapEnabledState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerCapEnabledState", thePowerCapEnabledState), currentHashCode, thePowerCapEnabledState, (this.powerCapEnabledState!= null));
        }
        {
            PowerState thePowerState;
            thePowerState = this.getPowerState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerState", thePowerState), currentHashCode, thePowerState, (this.powerState!= null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            RollupStatus theRollupStatus;
            theRollupStatus = this.getRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rollupStatus", theRollupStatus), currentHashCode, theRollupStatus, (this.rollupStatus!= null));
        }
        {
            CimString theServiceTag;
            theServiceTag = this.getServiceTag();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serviceTag", theServiceTag), currentHashCode, theServiceTag, (this.serviceTag!= null));
        }
        {
            StorageRollupStatus theStorageRollupStatus;
            theStorageRollupStatus = this.getStorageRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "storageRollupStatus", theStorageRollupStatus), currentHashCode, theStorageRollupStatus, (this.storageRollupStatus!= null));
        }
        {
            SysMemErrorInfo theSysMemErrorInfo;
            theSysMemErrorInfo = this.getSysMemErrorInfo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemErrorInfo", theSysMemErrorInfo), currentHashCode, theSysMemErrorInfo, (this.sysMemErrorInfo!= null));
        }
        {
            SysMemErrorMethodology theSysMemErrorMethodology;
            theSysMemErrorMethodology = this.getSysMemErrorMethodology();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemErrorMethodology", theSysMemErrorMethodology), currentHashCode, theSysMemErrorMethodology, (this.sysMemErrorMethodology!= null));
        }
        {
            CimString theSysMemFailOverState;
            theSysMemFailOverState = this.getSysMemFailOverState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemFailOverState", theSysMemFailOverState), currentHashCode, theSysMemFailOverState, (this.sysMemFailOverState!= null));
        }
        {
            SysMemLocation theSysMemLocation;
            theSysMemLocation = this.getSysMemLocation();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemLocation", theSysMemLocation), currentHashCode, theSysMemLocation, (this.sysMemLocation!= null));
        }
        {
            SysMemPrimaryStatus theSysMemPrimaryStatus;
            theSysMemPrimaryStatus = this.getSysMemPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemPrimaryStatus", theSysMemPrimaryStatus), currentHashCode, theSysMemPrimaryStatus, (this.sysMemPrimaryStatus!= null));
        }
        {
            CimUnsignedInt theSysMemTotalSize;
            theSysMemTotalSize = this.getSysMemTotalSize();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sysMemTotalSize", theSysMemTotalSize), currentHashCode, theSysMemTotalSize, (this.sysMemTotalSize!= null));
        }
        {
            CimUnsignedInt theSystemID;
            theSystemID = this.getSystemID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "systemID", theSystemID), currentHashCode, theSystemID, (this.systemID!= null));
        }
        {
            SystemRevision theSystemRevision;
            theSystemRevision = this.getSystemRevision();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "systemRevision", theSystemRevision), currentHashCode, theSystemRevision, (this.systemRevision!= null));
        }
        {
            TempRollupStatus theTempRollupStatus;
            theTempRollupStatus = this.getTempRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tempRollupStatus", theTempRollupStatus), currentHashCode, theTempRollupStatus, (this.tempRollupStatus!= null));
        }
        {
            CimString theUUID;
            theUUID = this.getUUID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "uuid", theUUID), currentHashCode, theUUID, (this.uuid!= null));
        }
        {
            VoltRollupStatus theVoltRollupStatus;
            theVoltRollupStatus = this.getVoltRollupStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "voltRollupStatus", theVoltRollupStatus), currentHashCode, theVoltRollupStatus, (this.voltRollupStatus!= null));
        }
        {
            CimString theSmbiosGUID;
            theSmbiosGUID = this.getSmbiosGUID();
            // The last typed property folded in before the any list.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "smbiosGUID", theSmbiosGUID), currentHashCode, theSmbiosGUID, (this.smbiosGUID!= null));
        }
        {
            List<Object> theAny;
            // Applies the same null-or-empty normalisation as equals, so an object with an empty
            // any list and one with a null list, which equals treats as equal, also produce the
            // same hash.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            // The flag is false for both null and empty lists, keeping the hash in step with
            // equals and toString.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        // otherAttributes is left out, matching equals, so objects that differ only in extra
        // attributes share a hash.
        return currentHashCode;
    }

    // Overrides Object.hashCode using JAXBHashCodeStrategy and a null locator, the hash
    // counterpart of the JAXBEqualsStrategy used by equals(Object), so the pair can be used as
    // HashMap and HashSet keys.
    public int hashCode() {
        // The shared singleton keeps every hashCode() call on the same rules; swapping in another
        // strategy here without changing equals could break the contract that equal objects hash
        // alike.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
