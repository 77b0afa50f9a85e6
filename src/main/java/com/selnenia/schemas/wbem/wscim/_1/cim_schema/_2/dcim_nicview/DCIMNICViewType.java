/*
 * Binds one XML complex type to a mutable Java bean through JAXB field binding. The type holds a
 * fixed sequence of nillable single-valued elements, one repeating element, a lax wildcard list
 * for unmatched child elements and a map for unmatched attributes. Callers read and write it
 * through plain getters and setters, while the two lists have no setters and are created lazily on
 * first get. toString, equals and hashCode each walk every propOrder property in the same order
 * through the jaxb2_commons strategy interfaces, passing each value together with a flag that says
 * whether it is set. Lists count as set only when non-null and non-empty, and the three methods
 * read them through the fields so that none of them allocates a list; the attribute map takes part
 * in none of the three.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicview;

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
 * Java class for DCIM_NICView_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_NICView_Type", propOrder = { "busNumber", "caption",
        "currentMACAddress", "dataBusWidth", "description", "deviceNumber",
        "elementName", "fqdd", "functionNumber", "generation", "instanceID",
        "lastSystemInventoryTime", "lastUpdateTime", "pciDeviceID",
        "pciSubDeviceID", "pciSubVendorID", "pciVendorID",
        "permanentMACAddress", "permanentiSCSIMACAddress", "productName",
        "slotLength", "slotType", "autoNegotiation", "controllerBIOSVersion",
        "efiVersion", "fCoEOffloadMode", "fCoEWWNN", "familyVersion",
        "linkDuplex", "linkSpeed", "maxBandwidth", "minBandwidth", "mediaType",
        "nicMode", "numberPCIEFunctionsEnabled",
        "numberPCIEFunctionsSupported", "permanentFCOEMACAddress",
        "receiveFlowControl", "transmitFlowControl", "vendorName", "wwpn",
        "iScsiOffloadMode", "any" })
public class DCIMNICViewType implements Equals2, HashCode2, ToString2 {

    // Because the class uses XmlAccessType.FIELD, JAXB reads and writes this field directly and
    // never calls setBusNumber, so any check added to a setter is skipped during unmarshalling;
    // the same holds for every bound field below. With nillable = true, a null value is marshalled
    // as an element carrying xsi:nil="true" instead of being left out, and a nil element read back
    // leaves the field null.
    @XmlElement(name = "BusNumber", nillable = true)
    protected CimUnsignedByte busNumber;
    // Caption, CurrentMACAddress, PermanentMACAddress, PermanentiSCSIMACAddress and ProductName
    // are held as their own element classes rather than CimString, so this class fixes only their
    // element names and positions while the content shape comes from those classes. toString,
    // equals and hashCode pass these values to the strategy exactly like the wrapper-typed
    // properties.
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    @XmlElement(name = "CurrentMACAddress", nillable = true)
    protected CurrentMACAddress currentMACAddress;
    @XmlElement(name = "DataBusWidth", nillable = true)
    protected CimString dataBusWidth;
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    @XmlElement(name = "DeviceNumber", nillable = true)
    protected CimUnsignedByte deviceNumber;
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    // The element name FQDD is given explicitly, so the lowercase field name, the uppercase
    // getFQDD/setFQDD names and the XML name can differ; under field access only this field and
    // its annotation decide the XML shape. The string "fqdd" used in appendFields, equals and
    // hashCode is a separate literal, so renaming the field does not update what the strategies
    // print or report.
    @XmlElement(name = "FQDD", nillable = true)
    protected CimString fqdd;
    @XmlElement(name = "FunctionNumber", nillable = true)
    protected CimUnsignedByte functionNumber;
    // generation is the only property typed CimUnsignedLong, while the other numeric properties
    // use CimUnsignedByte or CimUnsignedShort. Changing any of these wrapper types changes both
    // the element type JAXB binds and the value class the strategies receive, so the matching
    // local variable types in appendFields, equals and hashCode must change with it.
    @XmlElement(name = "Generation", nillable = true)
    protected CimUnsignedLong generation;
    @XmlElement(name = "InstanceID", nillable = true)
    protected CimString instanceID;
    // Both timestamps here and in lastUpdateTime are kept as CimString, so the bean does no date
    // parsing, validation or ordering, and whatever text the document carried is what equals and
    // hashCode see.
    @XmlElement(name = "LastSystemInventoryTime", nillable = true)
    protected CimString lastSystemInventoryTime;
    @XmlElement(name = "LastUpdateTime", nillable = true)
    protected CimString lastUpdateTime;
    @XmlElement(name = "PCIDeviceID", nillable = true)
    protected CimString pciDeviceID;
    @XmlElement(name = "PCISubDeviceID", nillable = true)
    protected CimString pciSubDeviceID;
    @XmlElement(name = "PCISubVendorID", nillable = true)
    protected CimString pciSubVendorID;
    @XmlElement(name = "PCIVendorID", nillable = true)
    protected CimString pciVendorID;
    @XmlElement(name = "PermanentMACAddress", nillable = true)
    protected PermanentMACAddress permanentMACAddress;
    @XmlElement(name = "PermanentiSCSIMACAddress", nillable = true)
    protected PermanentiSCSIMACAddress permanentiSCSIMACAddress;
    @XmlElement(name = "ProductName", nillable = true)
    protected ProductName productName;
    @XmlElement(name = "SlotLength", nillable = true)
    protected CimString slotLength;
    @XmlElement(name = "SlotType", nillable = true)
    protected CimString slotType;
    // Element order on the wire follows the position of each name in the propOrder list, not the
    // order of these field declarations. A new bound field therefore has to be added to propOrder
    // as well, because JAXB rejects a class whose propOrder omits a mapped property when the
    // context is built. It also needs a block in appendFields, equals and hashCode, or it will be
    // silently left out of all three.
    @XmlElement(name = "AutoNegotiation", nillable = true)
    protected CimUnsignedByte autoNegotiation;
    @XmlElement(name = "ControllerBIOSVersion", nillable = true)
    protected CimUnsignedShort controllerBIOSVersion;
    @XmlElement(name = "EFIVersion", nillable = true)
    protected CimUnsignedShort efiVersion;
    @XmlElement(name = "FCoEOffloadMode", nillable = true)
    protected CimUnsignedByte fCoEOffloadMode;
    @XmlElement(name = "FCoEWWNN", nillable = true)
    protected CimString fCoEWWNN;
    @XmlElement(name = "FamilyVersion", nillable = true)
    protected CimUnsignedShort familyVersion;
    @XmlElement(name = "LinkDuplex", nillable = true)
    protected CimUnsignedByte linkDuplex;
    @XmlElement(name = "LinkSpeed", nillable = true)
    protected CimUnsignedByte linkSpeed;
    // The bean enforces no relation between maxBandwidth and minBandwidth: each setter stores its
    // value independently, so a minimum above the maximum is accepted and marshalled as given.
    @XmlElement(name = "MaxBandwidth", nillable = true)
    protected CimUnsignedShort maxBandwidth;
    @XmlElement(name = "MinBandwidth", nillable = true)
    protected CimUnsignedShort minBandwidth;
    // This is the one repeating typed element. Each MediaType occurrence becomes one list entry,
    // in document order. The field stays null until getMediaType() is called or JAXB unmarshals at
    // least one MediaType element, so a freshly built bean and one whose list was fetched but left
    // empty differ only in this field being null or empty. The three strategy methods treat those
    // two states as the same.
    @XmlElement(name = "MediaType", nillable = true)
    protected List<CimUnsignedByte> mediaType;
    @XmlElement(name = "NicMode", nillable = true)
    protected CimUnsignedByte nicMode;
    @XmlElement(name = "NumberPCIEFunctionsEnabled", nillable = true)
    protected CimUnsignedShort numberPCIEFunctionsEnabled;
    @XmlElement(name = "NumberPCIEFunctionsSupported", nillable = true)
    protected CimUnsignedShort numberPCIEFunctionsSupported;
    @XmlElement(name = "PermanentFCOEMACAddress", nillable = true)
    protected CimUnsignedByte permanentFCOEMACAddress;
    @XmlElement(name = "ReceiveFlowControl", nillable = true)
    protected CimUnsignedByte receiveFlowControl;
    @XmlElement(name = "TransmitFlowControl", nillable = true)
    protected CimUnsignedByte transmitFlowControl;
    @XmlElement(name = "VendorName", nillable = true)
    protected CimString vendorName;
    @XmlElement(name = "WWPN", nillable = true)
    protected CimString wwpn;
    // This annotation has no name, so JAXB derives the element name from the field name. Unlike
    // every other element here, the local name therefore starts with a lowercase letter and
    // changes whenever the field is renamed. The getter and setter use a capital I, which has no
    // effect on the XML under field access.
    @XmlElement(nillable = true)
    protected CimUnsignedByte iScsiOffloadMode;
    // With lax = true, a child element whose name is known to the JAXBContext is unmarshalled into
    // its bound object, and any other element is kept as a DOM Element. Because it is last in
    // propOrder, its entries are written after all typed elements on marshal. Like mediaType, the
    // field is null until getAny() or unmarshalling creates it.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Created at construction and never reassigned, with no setter, so getOtherAttributes() cannot
    // return null. JAXB puts here every attribute of this element that has no mapped property,
    // keyed by qualified name. The map is not read by toString, equals or hashCode, so two beans
    // that differ only in these attributes print alike, compare equal and hash alike.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the busNumber property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getBusNumber() {
        // Returns the stored reference. After unmarshalling, a missing BusNumber element and a nil
        // one both give null, since a plain field cannot record which of the two occurred.
        return busNumber;
    }

    /**
     * Sets the value of the busNumber property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setBusNumber(CimUnsignedByte value) {
        // Stores the argument without copying or range checking, so the caller and this bean share
        // one object and later changes to it show through here. Passing null clears the property:
        // it is then marshalled as a nil element and counted as unset by toString, equals and
        // hashCode.
        this.busNumber = value;
    }

    /**
     * Gets the value of the caption property.
     * 
     * @return possible object is {@link Caption }
     * 
     */
    public Caption getCaption() {
        // The returned Caption is the live stored object, not a copy. Mutating it changes this
        // bean's equals and hashCode results, so a bean held in a hash-based collection should not
        // have its values changed while it is stored there.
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
        // Only the reference changes. Assigning a new object with the same content leaves equals
        // true against the old state only as far as the strategy judges the two Caption values
        // equal.
        this.caption = value;
    }

    /**
     * Gets the value of the currentMACAddress property.
     * 
     * @return possible object is {@link CurrentMACAddress }
     * 
     */
    public CurrentMACAddress getCurrentMACAddress() {
        // Like every single-valued getter here, this returns null when the property is unset;
        // callers must check before dereferencing.
        return currentMACAddress;
    }

    /**
     * Sets the value of the currentMACAddress property.
     * 
     * @param value
     *            allowed object is {@link CurrentMACAddress }
     * 
     */
    public void setCurrentMACAddress(CurrentMACAddress value) {
        this.currentMACAddress = value;
    }

    /**
     * Gets the value of the dataBusWidth property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getDataBusWidth() {
        return dataBusWidth;
    }

    /**
     * Sets the value of the dataBusWidth property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setDataBusWidth(CimString value) {
        // dataBusWidth is a CimString even though its name suggests a number, so any numeric
        // interpretation is up to the caller, and no conversion happens on set or on marshal.
        this.dataBusWidth = value;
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
     * Gets the value of the deviceNumber property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Sets the value of the deviceNumber property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setDeviceNumber(CimUnsignedByte value) {
        this.deviceNumber = value;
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
     * Gets the value of the fqdd property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getFQDD() {
        // The getter and setter are named with FQDD in capitals, while the field is fqdd. Since
        // access is by field, tools that find properties through getter names see a different
        // spelling from the one the strategies use in their locators.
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
     * Gets the value of the functionNumber property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getFunctionNumber() {
        return functionNumber;
    }

    /**
     * Sets the value of the functionNumber property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setFunctionNumber(CimUnsignedByte value) {
        this.functionNumber = value;
    }

    /**
     * Gets the value of the generation property.
     * 
     * @return possible object is {@link CimUnsignedLong }
     * 
     */
    public CimUnsignedLong getGeneration() {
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
        // Accepts any CimUnsignedLong, including null; no check is made here on what value the
        // wrapper holds.
        this.generation = value;
    }

    /**
     * Gets the value of the instanceID property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getInstanceID() {
        // instanceID is an ordinary nillable property with no special role in equals or hashCode:
        // it is compared in sequence with all the others, and two beans with equal instanceID but
        // any other differing property are unequal.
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
     * Gets the value of the pciDeviceID property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getPCIDeviceID() {
        // The four PCI identifier properties are kept as CimString, so no numeric conversion takes
        // place, and equality is whatever the strategy decides for the wrapped values, not a
        // numeric comparison.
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
     * Gets the value of the pciSubDeviceID property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getPCISubDeviceID() {
        return pciSubDeviceID;
    }

    /**
     * Sets the value of the pciSubDeviceID property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setPCISubDeviceID(CimString value) {
        this.pciSubDeviceID = value;
    }

    /**
     * Gets the value of the pciSubVendorID property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getPCISubVendorID() {
        return pciSubVendorID;
    }

    /**
     * Sets the value of the pciSubVendorID property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setPCISubVendorID(CimString value) {
        this.pciSubVendorID = value;
    }

    /**
     * Gets the value of the pciVendorID property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getPCIVendorID() {
        return pciVendorID;
    }

    /**
     * Sets the value of the pciVendorID property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setPCIVendorID(CimString value) {
        this.pciVendorID = value;
    }

    /**
     * Gets the value of the permanentMACAddress property.
     * 
     * @return possible object is {@link PermanentMACAddress }
     * 
     */
    public PermanentMACAddress getPermanentMACAddress() {
        // Returns the dedicated PermanentMACAddress object as stored. Its counterpart
        // getCurrentMACAddress is separate state, and nothing keeps the two related.
        return permanentMACAddress;
    }

    /**
     * Sets the value of the permanentMACAddress property.
     * 
     * @param value
     *            allowed object is {@link PermanentMACAddress }
     * 
     */
    public void setPermanentMACAddress(PermanentMACAddress value) {
        this.permanentMACAddress = value;
    }

    /**
     * Gets the value of the permanentiSCSIMACAddress property.
     * 
     * @return possible object is {@link PermanentiSCSIMACAddress }
     * 
     */
    public PermanentiSCSIMACAddress getPermanentiSCSIMACAddress() {
        return permanentiSCSIMACAddress;
    }

    /**
     * Sets the value of the permanentiSCSIMACAddress property.
     * 
     * @param value
     *            allowed object is {@link PermanentiSCSIMACAddress }
     * 
     */
    public void setPermanentiSCSIMACAddress(PermanentiSCSIMACAddress value) {
        this.permanentiSCSIMACAddress = value;
    }

    /**
     * Gets the value of the productName property.
     * 
     * @return possible object is {@link ProductName }
     * 
     */
    public ProductName getProductName() {
        // ProductName has its own element class, like Caption; a null result means the element was
        // absent or nil.
        return productName;
    }

    /**
     * Sets the value of the productName property.
     * 
     * @param value
     *            allowed object is {@link ProductName }
     * 
     */
    public void setProductName(ProductName value) {
        this.productName = value;
    }

    /**
     * Gets the value of the slotLength property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getSlotLength() {
        return slotLength;
    }

    /**
     * Sets the value of the slotLength property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setSlotLength(CimString value) {
        this.slotLength = value;
    }

    /**
     * Gets the value of the slotType property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getSlotType() {
        return slotType;
    }

    /**
     * Sets the value of the slotType property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setSlotType(CimString value) {
        this.slotType = value;
    }

    /**
     * Gets the value of the autoNegotiation property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getAutoNegotiation() {
        // The byte-typed mode and state properties are stored as wrappers without any mapping to
        // named values, so the bean accepts and round-trips whatever number the wrapper holds.
        return autoNegotiation;
    }

    /**
     * Sets the value of the autoNegotiation property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setAutoNegotiation(CimUnsignedByte value) {
        this.autoNegotiation = value;
    }

    /**
     * Gets the value of the controllerBIOSVersion property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getControllerBIOSVersion() {
        // controllerBIOSVersion, efiVersion and familyVersion are each a CimUnsignedShort, so a
        // version is stored as a single number, not a dotted string.
        return controllerBIOSVersion;
    }

    /**
     * Sets the value of the controllerBIOSVersion property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setControllerBIOSVersion(CimUnsignedShort value) {
        this.controllerBIOSVersion = value;
    }

    /**
     * Gets the value of the efiVersion property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getEFIVersion() {
        // The method names use EFIVersion while the field is efiVersion; only the field name is
        // used in the strategy literals and the element name comes from the annotation.
        return efiVersion;
    }

    /**
     * Sets the value of the efiVersion property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setEFIVersion(CimUnsignedShort value) {
        this.efiVersion = value;
    }

    /**
     * Gets the value of the fCoEOffloadMode property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getFCoEOffloadMode() {
        return fCoEOffloadMode;
    }

    /**
     * Sets the value of the fCoEOffloadMode property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setFCoEOffloadMode(CimUnsignedByte value) {
        this.fCoEOffloadMode = value;
    }

    /**
     * Gets the value of the fCoEWWNN property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getFCoEWWNN() {
        // fCoEWWNN is kept as a CimString, unlike fCoEOffloadMode next to it, which is a
        // CimUnsignedByte; both are set and compared independently.
        return fCoEWWNN;
    }

    /**
     * Sets the value of the fCoEWWNN property.
     * 
     * @param value
     *            allowed object is {@link CimString }
     * 
     */
    public void setFCoEWWNN(CimString value) {
        this.fCoEWWNN = value;
    }

    /**
     * Gets the value of the familyVersion property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getFamilyVersion() {
        return familyVersion;
    }

    /**
     * Sets the value of the familyVersion property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setFamilyVersion(CimUnsignedShort value) {
        this.familyVersion = value;
    }

    /**
     * Gets the value of the linkDuplex property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getLinkDuplex() {
        return linkDuplex;
    }

    /**
     * Sets the value of the linkDuplex property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setLinkDuplex(CimUnsignedByte value) {
        this.linkDuplex = value;
    }

    /**
     * Gets the value of the linkSpeed property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getLinkSpeed() {
        return linkSpeed;
    }

    /**
     * Sets the value of the linkSpeed property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setLinkSpeed(CimUnsignedByte value) {
        this.linkSpeed = value;
    }

    /**
     * Gets the value of the maxBandwidth property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getMaxBandwidth() {
        // Setting this does not touch minBandwidth, and no ordering between the two is checked
        // anywhere in the class.
        return maxBandwidth;
    }

    /**
     * Sets the value of the maxBandwidth property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setMaxBandwidth(CimUnsignedShort value) {
        this.maxBandwidth = value;
    }

    /**
     * Gets the value of the minBandwidth property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getMinBandwidth() {
        return minBandwidth;
    }

    /**
     * Sets the value of the minBandwidth property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setMinBandwidth(CimUnsignedShort value) {
        this.minBandwidth = value;
    }

    /**
     * Gets the value of the mediaType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the mediaType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMediaType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CimUnsignedByte }
     * 
     * 
     */
    public List<CimUnsignedByte> getMediaType() {
        // The null check makes the first call allocate and later calls return that same list.
        // Callers can therefore add items directly, and a bean that never had this called keeps
        // the field null, which the strategy methods rely on to avoid allocation.
        if (mediaType == null) {
            // An empty ArrayList is what the strategy methods treat as unset. For example, calling
            // getMediaType() on a new bean and adding nothing leaves toString, equals and hashCode
            // exactly as they were before the call.
            mediaType = new ArrayList<CimUnsignedByte>();
        }
        // Returns the live list, so additions and removals go straight into the bean and into the
        // next marshal; there is no setter, and replacing the contents means clearing and
        // refilling this list.
        return this.mediaType;
    }

    /**
     * Gets the value of the nicMode property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getNicMode() {
        // nicMode is a single optional value; unlike mediaType it is not a list and reads null
        // when unset.
        return nicMode;
    }

    /**
     * Sets the value of the nicMode property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setNicMode(CimUnsignedByte value) {
        this.nicMode = value;
    }

    /**
     * Gets the value of the numberPCIEFunctionsEnabled property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getNumberPCIEFunctionsEnabled() {
        // The two PCIe function counts are separate CimUnsignedShort properties, and nothing
        // checks that the enabled count stays at or below the supported count.
        return numberPCIEFunctionsEnabled;
    }

    /**
     * Sets the value of the numberPCIEFunctionsEnabled property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setNumberPCIEFunctionsEnabled(CimUnsignedShort value) {
        this.numberPCIEFunctionsEnabled = value;
    }

    /**
     * Gets the value of the numberPCIEFunctionsSupported property.
     * 
     * @return possible object is {@link CimUnsignedShort }
     * 
     */
    public CimUnsignedShort getNumberPCIEFunctionsSupported() {
        return numberPCIEFunctionsSupported;
    }

    /**
     * Sets the value of the numberPCIEFunctionsSupported property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedShort }
     * 
     */
    public void setNumberPCIEFunctionsSupported(CimUnsignedShort value) {
        this.numberPCIEFunctionsSupported = value;
    }

    /**
     * Gets the value of the permanentFCOEMACAddress property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getPermanentFCOEMACAddress() {
        // Returns the stored CimUnsignedByte for permanentFCOEMACAddress as is; this property is
        // typed differently from the other MAC address properties, so code handling all MAC
        // properties together cannot treat them uniformly.
        return permanentFCOEMACAddress;
    }

    /**
     * Sets the value of the permanentFCOEMACAddress property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setPermanentFCOEMACAddress(CimUnsignedByte value) {
        this.permanentFCOEMACAddress = value;
    }

    /**
     * Gets the value of the receiveFlowControl property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getReceiveFlowControl() {
        return receiveFlowControl;
    }

    /**
     * Sets the value of the receiveFlowControl property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setReceiveFlowControl(CimUnsignedByte value) {
        this.receiveFlowControl = value;
    }

    /**
     * Gets the value of the transmitFlowControl property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getTransmitFlowControl() {
        return transmitFlowControl;
    }

    /**
     * Sets the value of the transmitFlowControl property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setTransmitFlowControl(CimUnsignedByte value) {
        this.transmitFlowControl = value;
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
     * Gets the value of the wwpn property.
     * 
     * @return possible object is {@link CimString }
     * 
     */
    public CimString getWWPN() {
        // The getter and setter use WWPN in capitals, while the field and the strategy literals
        // use wwpn; the XML element name comes from the annotation.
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
     * Gets the value of the iScsiOffloadMode property.
     * 
     * @return possible object is {@link CimUnsignedByte }
     * 
     */
    public CimUnsignedByte getIScsiOffloadMode() {
        // The getter name starts with IScsi, while the field and the XML element name derived from
        // it start with iScsi. Code that looks up the element by the getter's spelling will not
        // find it.
        return iScsiOffloadMode;
    }

    /**
     * Sets the value of the iScsiOffloadMode property.
     * 
     * @param value
     *            allowed object is {@link CimUnsignedByte }
     * 
     */
    public void setIScsiOffloadMode(CimUnsignedByte value) {
        // Stores the value as given; null makes the element marshal as nil and counts as unset in
        // the strategy methods.
        this.iScsiOffloadMode = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the any property.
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
     * {@link org.w3c.dom.Element }
     * 
     * 
     */
    public List<Object> getAny() {
        // Same lazy creation as getMediaType: the list exists only once this is called or JAXB
        // unmarshals a wildcard element.
        if (any == null) {
            // Entries may be bound objects or DOM Elements, so the list is typed as Object and
            // callers must check each entry's type before casting.
            any = new ArrayList<Object>();
        }
        // Returns the live list; appended entries are marshalled after every typed element, in
        // list order.
        return this.any;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed
     * property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and the value is the string
     * value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute by
     * updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map created at construction. Adding an entry here is the only way to
        // add an unmapped attribute, and the entries never affect toString, equals or hashCode.
        return otherAttributes;
    }

    // Renders this bean with the shared JAXBToStringStrategy instance, starting from no locator
    // because this object is the root of the rendering.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        // A fresh buffer per call, so concurrent toString calls on different beans share no output
        // state.
        final StringBuilder buffer = new StringBuilder();
        // append fills the buffer in place; its return value is the same buffer and is not needed
        // here.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Part of ToString2, so a strategy rendering an enclosing object can call this with its own
    // locator and buffer and fit this bean into the larger output.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer,
            ToStringStrategy2 strategy) {
        // The strategy writes the opening part before any field and the closing part after all of
        // them, so appendFields must run between these two calls for the output to nest correctly.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        // Returns the same buffer that was passed in, which lets callers chain further appends.
        return buffer;
    }

    // Appends every propOrder property in propOrder order. The order is visible in the output, so
    // reordering these blocks changes the text of toString without changing equals or hashCode.
    public StringBuilder appendFields(ObjectLocator locator,
            StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            // Each block reads the value through the getter but computes the "is set" flag from
            // the field itself. The two agree because the single-valued getters return the field
            // unchanged; if a getter were changed to supply a default, the flag would still report
            // the property as unset.
            CimUnsignedByte theBusNumber;
            theBusNumber = this.getBusNumber();
            // The last argument tells the strategy whether the property is present, so it can mark
            // an unset property differently from one that holds a value.
            strategy.appendField(locator, this, "busNumber", buffer,
                    theBusNumber, (this.busNumber != null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption,
                    (this.caption != null));
        }
        {
            CurrentMACAddress theCurrentMACAddress;
            theCurrentMACAddress = this.getCurrentMACAddress();
            strategy.appendField(locator, this, "currentMACAddress", buffer,
                    theCurrentMACAddress, (this.currentMACAddress != null));
        }
        {
            CimString theDataBusWidth;
            theDataBusWidth = this.getDataBusWidth();
            strategy.appendField(locator, this, "dataBusWidth", buffer,
                    theDataBusWidth, (this.dataBusWidth != null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer,
                    theDescription, (this.description != null));
        }
        {
            CimUnsignedByte theDeviceNumber;
            theDeviceNumber = this.getDeviceNumber();
            strategy.appendField(locator, this, "deviceNumber", buffer,
                    theDeviceNumber, (this.deviceNumber != null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            strategy.appendField(locator, this, "elementName", buffer,
                    theElementName, (this.elementName != null));
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD,
                    (this.fqdd != null));
        }
        {
            CimUnsignedByte theFunctionNumber;
            theFunctionNumber = this.getFunctionNumber();
            strategy.appendField(locator, this, "functionNumber", buffer,
                    theFunctionNumber, (this.functionNumber != null));
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            strategy.appendField(locator, this, "generation", buffer,
                    theGeneration, (this.generation != null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer,
                    theInstanceID, (this.instanceID != null));
        }
        {
            CimString theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            strategy.appendField(locator, this, "lastSystemInventoryTime",
                    buffer, theLastSystemInventoryTime,
                    (this.lastSystemInventoryTime != null));
        }
        {
            CimString theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            strategy.appendField(locator, this, "lastUpdateTime", buffer,
                    theLastUpdateTime, (this.lastUpdateTime != null));
        }
        {
            CimString thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            strategy.appendField(locator, this, "pciDeviceID", buffer,
                    thePCIDeviceID, (this.pciDeviceID != null));
        }
        {
            CimString thePCISubDeviceID;
            thePCISubDeviceID = this.getPCISubDeviceID();
            strategy.appendField(locator, this, "pciSubDeviceID", buffer,
                    thePCISubDeviceID, (this.pciSubDeviceID != null));
        }
        {
            CimString thePCISubVendorID;
            thePCISubVendorID = this.getPCISubVendorID();
            strategy.appendField(locator, this, "pciSubVendorID", buffer,
                    thePCISubVendorID, (this.pciSubVendorID != null));
        }
        {
            CimString thePCIVendorID;
            thePCIVendorID = this.getPCIVendorID();
            strategy.appendField(locator, this, "pciVendorID", buffer,
                    thePCIVendorID, (this.pciVendorID != null));
        }
        {
            PermanentMACAddress thePermanentMACAddress;
            thePermanentMACAddress = this.getPermanentMACAddress();
            strategy.appendField(locator, this, "permanentMACAddress", buffer,
                    thePermanentMACAddress,
                    (this.permanentMACAddress != null));
        }
        {
            PermanentiSCSIMACAddress thePermanentiSCSIMACAddress;
            thePermanentiSCSIMACAddress = this.getPermanentiSCSIMACAddress();
            strategy.appendField(locator, this, "permanentiSCSIMACAddress",
                    buffer, thePermanentiSCSIMACAddress,
                    (this.permanentiSCSIMACAddress != null));
        }
        {
            ProductName theProductName;
            theProductName = this.getProductName();
            strategy.appendField(locator, this, "productName", buffer,
                    theProductName, (this.productName != null));
        }
        {
            CimString theSlotLength;
            theSlotLength = this.getSlotLength();
            strategy.appendField(locator, this, "slotLength", buffer,
                    theSlotLength, (this.slotLength != null));
        }
        {
            CimString theSlotType;
            theSlotType = this.getSlotType();
            strategy.appendField(locator, this, "slotType", buffer,
                    theSlotType, (this.slotType != null));
        }
        {
            CimUnsignedByte theAutoNegotiation;
            theAutoNegotiation = this.getAutoNegotiation();
            strategy.appendField(locator, this, "autoNegotiation", buffer,
                    theAutoNegotiation, (this.autoNegotiation != null));
        }
        {
            CimUnsignedShort theControllerBIOSVersion;
            theControllerBIOSVersion = this.getControllerBIOSVersion();
            strategy.appendField(locator, this, "controllerBIOSVersion",
                    buffer, theControllerBIOSVersion,
                    (this.controllerBIOSVersion != null));
        }
        {
            CimUnsignedShort theEFIVersion;
            theEFIVersion = this.getEFIVersion();
            strategy.appendField(locator, this, "efiVersion", buffer,
                    theEFIVersion, (this.efiVersion != null));
        }
        {
            CimUnsignedByte theFCoEOffloadMode;
            theFCoEOffloadMode = this.getFCoEOffloadMode();
            strategy.appendField(locator, this, "fCoEOffloadMode", buffer,
                    theFCoEOffloadMode, (this.fCoEOffloadMode != null));
        }
        {
            CimString theFCoEWWNN;
            theFCoEWWNN = this.getFCoEWWNN();
            strategy.appendField(locator, this, "fCoEWWNN", buffer, theFCoEWWNN,
                    (this.fCoEWWNN != null));
        }
        {
            CimUnsignedShort theFamilyVersion;
            theFamilyVersion = this.getFamilyVersion();
            strategy.appendField(locator, this, "familyVersion", buffer,
                    theFamilyVersion, (this.familyVersion != null));
        }
        {
            CimUnsignedByte theLinkDuplex;
            theLinkDuplex = this.getLinkDuplex();
            strategy.appendField(locator, this, "linkDuplex", buffer,
                    theLinkDuplex, (this.linkDuplex != null));
        }
        {
            CimUnsignedByte theLinkSpeed;
            theLinkSpeed = this.getLinkSpeed();
            strategy.appendField(locator, this, "linkSpeed", buffer,
                    theLinkSpeed, (this.linkSpeed != null));
        }
        {
            CimUnsignedShort theMaxBandwidth;
            theMaxBandwidth = this.getMaxBandwidth();
            strategy.appendField(locator, this, "maxBandwidth", buffer,
                    theMaxBandwidth, (this.maxBandwidth != null));
        }
        {
            CimUnsignedShort theMinBandwidth;
            theMinBandwidth = this.getMinBandwidth();
            strategy.appendField(locator, this, "minBandwidth", buffer,
                    theMinBandwidth, (this.minBandwidth != null));
        }
        {
            // The list is passed only when it is non-null and non-empty, and null otherwise.
            // Reading the field before calling getMediaType() means toString never creates the
            // list; an empty list and a missing one render the same way.
            List<CimUnsignedByte> theMediaType;
            theMediaType = (((this.mediaType != null) && (!this.mediaType
                    .isEmpty())) ? this.getMediaType() : null);
            // The flag is recomputed with the same condition as the value, so for mediaType a
            // value of null always comes with false and a non-null value always with true.
            strategy.appendField(locator, this, "mediaType", buffer,
                    theMediaType, ((this.mediaType != null) && (!this.mediaType
                            .isEmpty())));
        }
        {
            CimUnsignedByte theNicMode;
            theNicMode = this.getNicMode();
            strategy.appendField(locator, this, "nicMode", buffer, theNicMode,
                    (this.nicMode != null));
        }
        {
            CimUnsignedShort theNumberPCIEFunctionsEnabled;
            theNumberPCIEFunctionsEnabled = this
                    .getNumberPCIEFunctionsEnabled();
            strategy.appendField(locator, this, "numberPCIEFunctionsEnabled",
                    buffer, theNumberPCIEFunctionsEnabled,
                    (this.numberPCIEFunctionsEnabled != null));
        }
        {
            CimUnsignedShort theNumberPCIEFunctionsSupported;
            theNumberPCIEFunctionsSupported = this
                    .getNumberPCIEFunctionsSupported();
            strategy.appendField(locator, this, "numberPCIEFunctionsSupported",
                    buffer, theNumberPCIEFunctionsSupported,
                    (this.numberPCIEFunctionsSupported != null));
        }
        {
            CimUnsignedByte thePermanentFCOEMACAddress;
            thePermanentFCOEMACAddress = this.getPermanentFCOEMACAddress();
            strategy.appendField(locator, this, "permanentFCOEMACAddress",
                    buffer, thePermanentFCOEMACAddress,
                    (this.permanentFCOEMACAddress != null));
        }
        {
            CimUnsignedByte theReceiveFlowControl;
            theReceiveFlowControl = this.getReceiveFlowControl();
            strategy.appendField(locator, this, "receiveFlowControl", buffer,
                    theReceiveFlowControl,
                    (this.receiveFlowControl != null));
        }
        {
            CimUnsignedByte theTransmitFlowControl;
            theTransmitFlowControl = this.getTransmitFlowControl();
            strategy.appendField(locator, this, "transmitFlowControl", buffer,
                    theTransmitFlowControl,
                    (this.transmitFlowControl != null));
        }
        {
            CimString theVendorName;
            theVendorName = this.getVendorName();
            strategy.appendField(locator, this, "vendorName", buffer,
                    theVendorName, (this.vendorName != null));
        }
        {
            CimString theWWPN;
            theWWPN = this.getWWPN();
            strategy.appendField(locator, this, "wwpn", buffer, theWWPN,
                    (this.wwpn != null));
        }
        {
            CimUnsignedByte theIScsiOffloadMode;
            theIScsiOffloadMode = this.getIScsiOffloadMode();
            strategy.appendField(locator, this, "iScsiOffloadMode", buffer,
                    theIScsiOffloadMode, (this.iScsiOffloadMode != null));
        }
        {
            // Treats the wildcard list like mediaType: null and empty render the same, and the
            // getter is reached only when the list already has entries, so no list is allocated.
            List<Object> theAny;
            theAny = (((this.any != null) && (!this.any.isEmpty())) ? this
                    .getAny() : null);
            strategy.appendField(locator, this, "any", buffer, theAny,
                    ((this.any != null) && (!this.any.isEmpty())));
        }
        // otherAttributes is not appended, so unmapped attributes never appear in toString output.
        return buffer;
    }

    // Compares this bean with another property by property, in propOrder order, through the given
    // strategy, and stops at the first difference. The two locators describe where each side sits
    // in a larger comparison and are extended with one property per step.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator,
            Object object, EqualsStrategy2 strategy) {
        // The classes must match exactly, so a subclass instance is never equal to a
        // DCIMNICViewType, and vice versa, even with identical property values; null is unequal at
        // once.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        // Identity is tested after the class check, so comparing a bean with itself still passes
        // through getClass once, then returns without visiting any property.
        if (this == object) {
            return true;
        }
        // The cast cannot fail, since the classes were just found to be identical.
        final DCIMNICViewType that = ((DCIMNICViewType) object);
        {
            // Each block fetches the value from both sides through the getters and builds a child
            // locator named after the property for each side, so a strategy that reports or logs
            // differences can say which property differed.
            CimUnsignedByte lhsBusNumber;
            lhsBusNumber = this.getBusNumber();
            CimUnsignedByte rhsBusNumber;
            rhsBusNumber = that.getBusNumber();
            // Besides the two values, the strategy gets each side's "is set" flag, read from the
            // fields, so an unset property on one side and a set one on the other can be told
            // apart by the strategy.
            if (!strategy
                    .equals(
                            LocatorUtils.property(thisLocator, "busNumber",
                                    lhsBusNumber), LocatorUtils.property(
                                    thatLocator, "busNumber", rhsBusNumber),
                            lhsBusNumber, rhsBusNumber,
                            (this.busNumber != null),
                            (that.busNumber != null))) {
                // Returns on the first unequal property, so the properties after it are never
                // compared and their getters are never called.
                return false;
            }
        }
        {
            Caption lhsCaption;
            lhsCaption = this.getCaption();
            Caption rhsCaption;
            rhsCaption = that.getCaption();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "caption",
                    lhsCaption), LocatorUtils.property(thatLocator, "caption",
                    rhsCaption), lhsCaption, rhsCaption,
                    (this.caption != null), (that.caption != null))) {
                return false;
            }
        }
        {
            CurrentMACAddress lhsCurrentMACAddress;
            lhsCurrentMACAddress = this.getCurrentMACAddress();
            CurrentMACAddress rhsCurrentMACAddress;
            rhsCurrentMACAddress = that.getCurrentMACAddress();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "currentMACAddress", lhsCurrentMACAddress),
                    LocatorUtils.property(thatLocator, "currentMACAddress",
                            rhsCurrentMACAddress), lhsCurrentMACAddress,
                    rhsCurrentMACAddress, (this.currentMACAddress != null),
                    (that.currentMACAddress != null))) {
                return false;
            }
        }
        {
            CimString lhsDataBusWidth;
            lhsDataBusWidth = this.getDataBusWidth();
            CimString rhsDataBusWidth;
            rhsDataBusWidth = that.getDataBusWidth();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "dataBusWidth", lhsDataBusWidth), LocatorUtils.property(
                    thatLocator, "dataBusWidth", rhsDataBusWidth),
                    lhsDataBusWidth, rhsDataBusWidth,
                    (this.dataBusWidth != null), (that.dataBusWidth != null))) {
                return false;
            }
        }
        {
            CimString lhsDescription;
            lhsDescription = this.getDescription();
            CimString rhsDescription;
            rhsDescription = that.getDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "description", lhsDescription), LocatorUtils.property(
                    thatLocator, "description", rhsDescription),
                    lhsDescription, rhsDescription,
                    (this.description != null), (that.description != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsDeviceNumber;
            lhsDeviceNumber = this.getDeviceNumber();
            CimUnsignedByte rhsDeviceNumber;
            rhsDeviceNumber = that.getDeviceNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "deviceNumber", lhsDeviceNumber), LocatorUtils.property(
                    thatLocator, "deviceNumber", rhsDeviceNumber),
                    lhsDeviceNumber, rhsDeviceNumber,
                    (this.deviceNumber != null), (that.deviceNumber != null))) {
                return false;
            }
        }
        {
            CimString lhsElementName;
            lhsElementName = this.getElementName();
            CimString rhsElementName;
            rhsElementName = that.getElementName();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "elementName", lhsElementName), LocatorUtils.property(
                    thatLocator, "elementName", rhsElementName),
                    lhsElementName, rhsElementName,
                    (this.elementName != null), (that.elementName != null))) {
                return false;
            }
        }
        {
            CimString lhsFQDD;
            lhsFQDD = this.getFQDD();
            CimString rhsFQDD;
            rhsFQDD = that.getFQDD();
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "fqdd", lhsFQDD),
                    LocatorUtils.property(thatLocator, "fqdd", rhsFQDD),
                    lhsFQDD, rhsFQDD, (this.fqdd != null),
                    (that.fqdd != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsFunctionNumber;
            lhsFunctionNumber = this.getFunctionNumber();
            CimUnsignedByte rhsFunctionNumber;
            rhsFunctionNumber = that.getFunctionNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "functionNumber", lhsFunctionNumber), LocatorUtils
                    .property(thatLocator, "functionNumber", rhsFunctionNumber),
                    lhsFunctionNumber, rhsFunctionNumber,
                    (this.functionNumber != null),
                    (that.functionNumber != null))) {
                return false;
            }
        }
        {
            CimUnsignedLong lhsGeneration;
            lhsGeneration = this.getGeneration();
            CimUnsignedLong rhsGeneration;
            rhsGeneration = that.getGeneration();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "generation", lhsGeneration), LocatorUtils.property(
                    thatLocator, "generation", rhsGeneration), lhsGeneration,
                    rhsGeneration, (this.generation != null),
                    (that.generation != null))) {
                return false;
            }
        }
        {
            CimString lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "instanceID", lhsInstanceID), LocatorUtils.property(
                    thatLocator, "instanceID", rhsInstanceID), lhsInstanceID,
                    rhsInstanceID, (this.instanceID != null),
                    (that.instanceID != null))) {
                return false;
            }
        }
        {
            CimString lhsLastSystemInventoryTime;
            lhsLastSystemInventoryTime = this.getLastSystemInventoryTime();
            CimString rhsLastSystemInventoryTime;
            rhsLastSystemInventoryTime = that.getLastSystemInventoryTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "lastSystemInventoryTime", lhsLastSystemInventoryTime),
                    LocatorUtils.property(thatLocator,
                            "lastSystemInventoryTime",
                            rhsLastSystemInventoryTime),
                    lhsLastSystemInventoryTime, rhsLastSystemInventoryTime,
                    (this.lastSystemInventoryTime != null),
                    (that.lastSystemInventoryTime != null))) {
                return false;
            }
        }
        {
            CimString lhsLastUpdateTime;
            lhsLastUpdateTime = this.getLastUpdateTime();
            CimString rhsLastUpdateTime;
            rhsLastUpdateTime = that.getLastUpdateTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "lastUpdateTime", lhsLastUpdateTime), LocatorUtils
                    .property(thatLocator, "lastUpdateTime", rhsLastUpdateTime),
                    lhsLastUpdateTime, rhsLastUpdateTime,
                    (this.lastUpdateTime != null),
                    (that.lastUpdateTime != null))) {
                return false;
            }
        }
        {
            CimString lhsPCIDeviceID;
            lhsPCIDeviceID = this.getPCIDeviceID();
            CimString rhsPCIDeviceID;
            rhsPCIDeviceID = that.getPCIDeviceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "pciDeviceID", lhsPCIDeviceID), LocatorUtils.property(
                    thatLocator, "pciDeviceID", rhsPCIDeviceID),
                    lhsPCIDeviceID, rhsPCIDeviceID,
                    (this.pciDeviceID != null), (that.pciDeviceID != null))) {
                return false;
            }
        }
        {
            CimString lhsPCISubDeviceID;
            lhsPCISubDeviceID = this.getPCISubDeviceID();
            CimString rhsPCISubDeviceID;
            rhsPCISubDeviceID = that.getPCISubDeviceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "pciSubDeviceID", lhsPCISubDeviceID), LocatorUtils
                    .property(thatLocator, "pciSubDeviceID",
                            rhsPCISubDeviceID), lhsPCISubDeviceID,
                    rhsPCISubDeviceID, (this.pciSubDeviceID != null),
                    (that.pciSubDeviceID != null))) {
                return false;
            }
        }
        {
            CimString lhsPCISubVendorID;
            lhsPCISubVendorID = this.getPCISubVendorID();
            CimString rhsPCISubVendorID;
            rhsPCISubVendorID = that.getPCISubVendorID();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "pciSubVendorID", lhsPCISubVendorID), LocatorUtils
                    .property(thatLocator, "pciSubVendorID",
                            rhsPCISubVendorID), lhsPCISubVendorID,
                    rhsPCISubVendorID, (this.pciSubVendorID != null),
                    (that.pciSubVendorID != null))) {
                return false;
            }
        }
        {
            CimString lhsPCIVendorID;
            lhsPCIVendorID = this.getPCIVendorID();
            CimString rhsPCIVendorID;
            rhsPCIVendorID = that.getPCIVendorID();
            if (!strategy
                    .equals(
                            LocatorUtils.property(thisLocator, "pciVendorID",
                                    lhsPCIVendorID), LocatorUtils.property(
                                    thatLocator, "pciVendorID",
                                    rhsPCIVendorID), lhsPCIVendorID,
                            rhsPCIVendorID, (this.pciVendorID != null),
                            (that.pciVendorID != null))) {
                return false;
            }
        }
        {
            PermanentMACAddress lhsPermanentMACAddress;
            lhsPermanentMACAddress = this.getPermanentMACAddress();
            PermanentMACAddress rhsPermanentMACAddress;
            rhsPermanentMACAddress = that.getPermanentMACAddress();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "permanentMACAddress", lhsPermanentMACAddress),
                    LocatorUtils.property(thatLocator, "permanentMACAddress",
                            rhsPermanentMACAddress), lhsPermanentMACAddress,
                    rhsPermanentMACAddress, (this.permanentMACAddress != null),
                    (that.permanentMACAddress != null))) {
                return false;
            }
        }
        {
            PermanentiSCSIMACAddress lhsPermanentiSCSIMACAddress;
            lhsPermanentiSCSIMACAddress = this.getPermanentiSCSIMACAddress();
            PermanentiSCSIMACAddress rhsPermanentiSCSIMACAddress;
            rhsPermanentiSCSIMACAddress = that.getPermanentiSCSIMACAddress();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "permanentiSCSIMACAddress", lhsPermanentiSCSIMACAddress),
                    LocatorUtils.property(thatLocator,
                            "permanentiSCSIMACAddress",
                            rhsPermanentiSCSIMACAddress),
                    lhsPermanentiSCSIMACAddress, rhsPermanentiSCSIMACAddress,
                    (this.permanentiSCSIMACAddress != null),
                    (that.permanentiSCSIMACAddress != null))) {
                return false;
            }
        }
        {
            ProductName lhsProductName;
            lhsProductName = this.getProductName();
            ProductName rhsProductName;
            rhsProductName = that.getProductName();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "productName", lhsProductName), LocatorUtils.property(
                    thatLocator, "productName", rhsProductName),
                    lhsProductName, rhsProductName,
                    (this.productName != null), (that.productName != null))) {
                return false;
            }
        }
        {
            CimString lhsSlotLength;
            lhsSlotLength = this.getSlotLength();
            CimString rhsSlotLength;
            rhsSlotLength = that.getSlotLength();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "slotLength", lhsSlotLength), LocatorUtils.property(
                    thatLocator, "slotLength", rhsSlotLength), lhsSlotLength,
                    rhsSlotLength, (this.slotLength != null),
                    (that.slotLength != null))) {
                return false;
            }
        }
        {
            CimString lhsSlotType;
            lhsSlotType = this.getSlotType();
            CimString rhsSlotType;
            rhsSlotType = that.getSlotType();
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "slotType", lhsSlotType),
                    LocatorUtils.property(thatLocator, "slotType", rhsSlotType),
                    lhsSlotType, rhsSlotType, (this.slotType != null),
                    (that.slotType != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsAutoNegotiation;
            lhsAutoNegotiation = this.getAutoNegotiation();
            CimUnsignedByte rhsAutoNegotiation;
            rhsAutoNegotiation = that.getAutoNegotiation();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "autoNegotiation", lhsAutoNegotiation), LocatorUtils
                    .property(thatLocator, "autoNegotiation",
                            rhsAutoNegotiation), lhsAutoNegotiation,
                    rhsAutoNegotiation, (this.autoNegotiation != null),
                    (that.autoNegotiation != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsControllerBIOSVersion;
            lhsControllerBIOSVersion = this.getControllerBIOSVersion();
            CimUnsignedShort rhsControllerBIOSVersion;
            rhsControllerBIOSVersion = that.getControllerBIOSVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "controllerBIOSVersion", lhsControllerBIOSVersion),
                    LocatorUtils.property(thatLocator,
                            "controllerBIOSVersion", rhsControllerBIOSVersion),
                    lhsControllerBIOSVersion, rhsControllerBIOSVersion,
                    (this.controllerBIOSVersion != null),
                    (that.controllerBIOSVersion != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsEFIVersion;
            lhsEFIVersion = this.getEFIVersion();
            CimUnsignedShort rhsEFIVersion;
            rhsEFIVersion = that.getEFIVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "efiVersion", lhsEFIVersion), LocatorUtils.property(
                    thatLocator, "efiVersion", rhsEFIVersion), lhsEFIVersion,
                    rhsEFIVersion, (this.efiVersion != null),
                    (that.efiVersion != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsFCoEOffloadMode;
            lhsFCoEOffloadMode = this.getFCoEOffloadMode();
            CimUnsignedByte rhsFCoEOffloadMode;
            rhsFCoEOffloadMode = that.getFCoEOffloadMode();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "fCoEOffloadMode", lhsFCoEOffloadMode), LocatorUtils
                    .property(thatLocator, "fCoEOffloadMode",
                            rhsFCoEOffloadMode), lhsFCoEOffloadMode,
                    rhsFCoEOffloadMode, (this.fCoEOffloadMode != null),
                    (that.fCoEOffloadMode != null))) {
                return false;
            }
        }
        {
            CimString lhsFCoEWWNN;
            lhsFCoEWWNN = this.getFCoEWWNN();
            CimString rhsFCoEWWNN;
            rhsFCoEWWNN = that.getFCoEWWNN();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "fCoEWWNN", lhsFCoEWWNN), LocatorUtils.property(thatLocator,
                    "fCoEWWNN", rhsFCoEWWNN), lhsFCoEWWNN, rhsFCoEWWNN,
                    (this.fCoEWWNN != null), (that.fCoEWWNN != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsFamilyVersion;
            lhsFamilyVersion = this.getFamilyVersion();
            CimUnsignedShort rhsFamilyVersion;
            rhsFamilyVersion = that.getFamilyVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "familyVersion", lhsFamilyVersion), LocatorUtils.property(
                    thatLocator, "familyVersion", rhsFamilyVersion),
                    lhsFamilyVersion, rhsFamilyVersion,
                    (this.familyVersion != null),
                    (that.familyVersion != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsLinkDuplex;
            lhsLinkDuplex = this.getLinkDuplex();
            CimUnsignedByte rhsLinkDuplex;
            rhsLinkDuplex = that.getLinkDuplex();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "linkDuplex", lhsLinkDuplex), LocatorUtils.property(
                    thatLocator, "linkDuplex", rhsLinkDuplex), lhsLinkDuplex,
                    rhsLinkDuplex, (this.linkDuplex != null),
                    (that.linkDuplex != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsLinkSpeed;
            lhsLinkSpeed = this.getLinkSpeed();
            CimUnsignedByte rhsLinkSpeed;
            rhsLinkSpeed = that.getLinkSpeed();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "linkSpeed",
                    lhsLinkSpeed), LocatorUtils.property(thatLocator,
                    "linkSpeed", rhsLinkSpeed), lhsLinkSpeed, rhsLinkSpeed,
                    (this.linkSpeed != null), (that.linkSpeed != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsMaxBandwidth;
            lhsMaxBandwidth = this.getMaxBandwidth();
            CimUnsignedShort rhsMaxBandwidth;
            rhsMaxBandwidth = that.getMaxBandwidth();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "maxBandwidth", lhsMaxBandwidth), LocatorUtils.property(
                    thatLocator, "maxBandwidth", rhsMaxBandwidth),
                    lhsMaxBandwidth, rhsMaxBandwidth,
                    (this.maxBandwidth != null), (that.maxBandwidth != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsMinBandwidth;
            lhsMinBandwidth = this.getMinBandwidth();
            CimUnsignedShort rhsMinBandwidth;
            rhsMinBandwidth = that.getMinBandwidth();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "minBandwidth", lhsMinBandwidth), LocatorUtils.property(
                    thatLocator, "minBandwidth", rhsMinBandwidth),
                    lhsMinBandwidth, rhsMinBandwidth,
                    (this.minBandwidth != null), (that.minBandwidth != null))) {
                return false;
            }
        }
        {
            // The left list is passed only when it holds at least one entry. Reading the field
            // first avoids calling getMediaType(), which would otherwise create an empty list on
            // this bean as a side effect of comparing it.
            List<CimUnsignedByte> lhsMediaType;
            lhsMediaType = (((this.mediaType != null) && (!this.mediaType
                    .isEmpty())) ? this.getMediaType() : null);
            // The right side is normalised the same way through that's fields, so comparing never
            // allocates a list on the other bean either.
            List<CimUnsignedByte> rhsMediaType;
            rhsMediaType = (((that.mediaType != null) && (!that.mediaType
                    .isEmpty())) ? that.getMediaType() : null);
            // Because both sides are normalised, a bean whose mediaType is null equals one whose
            // mediaType is an empty list: both pass null with a false flag. A bean with one entry
            // differs from either, since its flag is true.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mediaType",
                    lhsMediaType), LocatorUtils.property(thatLocator,
                    "mediaType", rhsMediaType), lhsMediaType, rhsMediaType, ((this.mediaType != null) && (!this.mediaType
                    .isEmpty())), ((that.mediaType != null) && (!that.mediaType
                    .isEmpty())))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsNicMode;
            lhsNicMode = this.getNicMode();
            CimUnsignedByte rhsNicMode;
            rhsNicMode = that.getNicMode();
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "nicMode", lhsNicMode),
                    LocatorUtils.property(thatLocator, "nicMode", rhsNicMode),
                    lhsNicMode, rhsNicMode, (this.nicMode != null),
                    (that.nicMode != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsNumberPCIEFunctionsEnabled;
            lhsNumberPCIEFunctionsEnabled = this
                    .getNumberPCIEFunctionsEnabled();
            CimUnsignedShort rhsNumberPCIEFunctionsEnabled;
            rhsNumberPCIEFunctionsEnabled = that
                    .getNumberPCIEFunctionsEnabled();
            if (!strategy
                    .equals(
                            LocatorUtils.property(thisLocator,
                                    "numberPCIEFunctionsEnabled",
                                    lhsNumberPCIEFunctionsEnabled),
                            LocatorUtils.property(thatLocator,
                                    "numberPCIEFunctionsEnabled",
                                    rhsNumberPCIEFunctionsEnabled),
                            lhsNumberPCIEFunctionsEnabled,
                            rhsNumberPCIEFunctionsEnabled,
                            (this.numberPCIEFunctionsEnabled != null),
                            (that.numberPCIEFunctionsEnabled != null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsNumberPCIEFunctionsSupported;
            lhsNumberPCIEFunctionsSupported = this
                    .getNumberPCIEFunctionsSupported();
            CimUnsignedShort rhsNumberPCIEFunctionsSupported;
            rhsNumberPCIEFunctionsSupported = that
                    .getNumberPCIEFunctionsSupported();
            if (!strategy
                    .equals(
                            LocatorUtils.property(thisLocator,
                                    "numberPCIEFunctionsSupported",
                                    lhsNumberPCIEFunctionsSupported),
                            LocatorUtils.property(thatLocator,
                                    "numberPCIEFunctionsSupported",
                                    rhsNumberPCIEFunctionsSupported),
                            lhsNumberPCIEFunctionsSupported,
                            rhsNumberPCIEFunctionsSupported,
                            (this.numberPCIEFunctionsSupported != null),
                            (that.numberPCIEFunctionsSupported != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsPermanentFCOEMACAddress;
            lhsPermanentFCOEMACAddress = this.getPermanentFCOEMACAddress();
            CimUnsignedByte rhsPermanentFCOEMACAddress;
            rhsPermanentFCOEMACAddress = that.getPermanentFCOEMACAddress();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "permanentFCOEMACAddress", lhsPermanentFCOEMACAddress),
                    LocatorUtils.property(thatLocator,
                            "permanentFCOEMACAddress",
                            rhsPermanentFCOEMACAddress),
                    lhsPermanentFCOEMACAddress, rhsPermanentFCOEMACAddress,
                    (this.permanentFCOEMACAddress != null),
                    (that.permanentFCOEMACAddress != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsReceiveFlowControl;
            lhsReceiveFlowControl = this.getReceiveFlowControl();
            CimUnsignedByte rhsReceiveFlowControl;
            rhsReceiveFlowControl = that.getReceiveFlowControl();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "receiveFlowControl", lhsReceiveFlowControl),
                    LocatorUtils.property(thatLocator, "receiveFlowControl",
                            rhsReceiveFlowControl), lhsReceiveFlowControl,
                    rhsReceiveFlowControl, (this.receiveFlowControl != null),
                    (that.receiveFlowControl != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsTransmitFlowControl;
            lhsTransmitFlowControl = this.getTransmitFlowControl();
            CimUnsignedByte rhsTransmitFlowControl;
            rhsTransmitFlowControl = that.getTransmitFlowControl();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "transmitFlowControl", lhsTransmitFlowControl),
                    LocatorUtils.property(thatLocator, "transmitFlowControl",
                            rhsTransmitFlowControl), lhsTransmitFlowControl,
                    rhsTransmitFlowControl, (this.transmitFlowControl != null),
                    (that.transmitFlowControl != null))) {
                return false;
            }
        }
        {
            CimString lhsVendorName;
            lhsVendorName = this.getVendorName();
            CimString rhsVendorName;
            rhsVendorName = that.getVendorName();
            if (!strategy
                    .equals(
                            LocatorUtils.property(thisLocator, "vendorName",
                                    lhsVendorName), LocatorUtils.property(
                                    thatLocator, "vendorName",
                                    rhsVendorName), lhsVendorName,
                            rhsVendorName, (this.vendorName != null),
                            (that.vendorName != null))) {
                return false;
            }
        }
        {
            CimString lhsWWPN;
            lhsWWPN = this.getWWPN();
            CimString rhsWWPN;
            rhsWWPN = that.getWWPN();
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "wwpn", lhsWWPN),
                    LocatorUtils.property(thatLocator, "wwpn", rhsWWPN),
                    lhsWWPN, rhsWWPN, (this.wwpn != null), (that.wwpn != null))) {
                return false;
            }
        }
        {
            CimUnsignedByte lhsIScsiOffloadMode;
            lhsIScsiOffloadMode = this.getIScsiOffloadMode();
            CimUnsignedByte rhsIScsiOffloadMode;
            rhsIScsiOffloadMode = that.getIScsiOffloadMode();
            if (!strategy.equals(LocatorUtils.property(thisLocator,
                    "iScsiOffloadMode", lhsIScsiOffloadMode), LocatorUtils
                    .property(thatLocator, "iScsiOffloadMode",
                            rhsIScsiOffloadMode), lhsIScsiOffloadMode,
                    rhsIScsiOffloadMode, (this.iScsiOffloadMode != null),
                    (that.iScsiOffloadMode != null))) {
                return false;
            }
        }
        {
            // The wildcard lists get the same null-or-empty normalisation on both sides, so an
            // untouched list and an emptied one compare equal.
            List<Object> lhsAny;
            lhsAny = (((this.any != null) && (!this.any.isEmpty())) ? this
                    .getAny() : null);
            List<Object> rhsAny;
            rhsAny = (((that.any != null) && (!that.any.isEmpty())) ? that
                    .getAny() : null);
            // Whether a bound object in one list equals a DOM Element in the other is left
            // entirely to the strategy; this method only supplies the two lists and their flags.
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "any", lhsAny),
                    LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny,
                    rhsAny, ((this.any != null) && (!this.any.isEmpty())),
                    ((that.any != null) && (!that.any.isEmpty())))) {
                return false;
            }
        }
        // Reached only when every propOrder property matched; otherAttributes was never compared,
        // so beans that differ only there are equal.
        return true;
    }

    // Standard equals delegates to the locator form using the shared JAXBEqualsStrategy instance,
    // so equals(Object) and the strategy-based form always give the same answer for that strategy.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        // Null locators are passed because this call is the root of the comparison and there is no
        // enclosing path to extend.
        return equals(null, null, object, strategy);
    }

    // Folds the propOrder properties into one int in the same order that equals compares them,
    // each step taking the running value and returning the next. Reordering these blocks changes
    // every hash result even for unchanged beans, and the same "is set" rule as equals is applied
    // per property.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1 and is replaced, not added to, by each strategy.hashCode
        // call; a bean with every property unset still produces whatever the strategy yields for
        // that chain of unset properties.
        int currentHashCode = 1;
        {
            CimUnsignedByte theBusNumber;
            theBusNumber = this.getBusNumber();
            // The strategy receives the running hash, the value and the field-based "is set" flag,
            // so an unset property contributes whatever the strategy defines for absence rather
            // than being skipped.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "busNumber", theBusNumber), currentHashCode, theBusNumber,
                    (this.busNumber != null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "caption", theCaption), currentHashCode, theCaption,
                    (this.caption != null));
        }
        {
            CurrentMACAddress theCurrentMACAddress;
            theCurrentMACAddress = this.getCurrentMACAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "currentMACAddress", theCurrentMACAddress), currentHashCode,
                    theCurrentMACAddress, (this.currentMACAddress != null));
        }
        {
            CimString theDataBusWidth;
            theDataBusWidth = this.getDataBusWidth();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "dataBusWidth", theDataBusWidth), currentHashCode,
                    theDataBusWidth, (this.dataBusWidth != null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "description", theDescription), currentHashCode,
                    theDescription, (this.description != null));
        }
        {
            CimUnsignedByte theDeviceNumber;
            theDeviceNumber = this.getDeviceNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "deviceNumber", theDeviceNumber), currentHashCode,
                    theDeviceNumber, (this.deviceNumber != null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "elementName", theElementName), currentHashCode,
                    theElementName, (this.elementName != null));
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "fqdd", theFQDD), currentHashCode, theFQDD,
                    (this.fqdd != null));
        }
        {
            CimUnsignedByte theFunctionNumber;
            theFunctionNumber = this.getFunctionNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "functionNumber", theFunctionNumber), currentHashCode,
                    theFunctionNumber, (this.functionNumber != null));
        }
        {
            CimUnsignedLong theGeneration;
            theGeneration = this.getGeneration();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "generation", theGeneration), currentHashCode,
                    theGeneration, (this.generation != null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "instanceID", theInstanceID), currentHashCode,
                    theInstanceID, (this.instanceID != null));
        }
        {
            CimString theLastSystemInventoryTime;
            theLastSystemInventoryTime = this.getLastSystemInventoryTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "lastSystemInventoryTime", theLastSystemInventoryTime),
                    currentHashCode, theLastSystemInventoryTime,
                    (this.lastSystemInventoryTime != null));
        }
        {
            CimString theLastUpdateTime;
            theLastUpdateTime = this.getLastUpdateTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "lastUpdateTime", theLastUpdateTime), currentHashCode,
                    theLastUpdateTime, (this.lastUpdateTime != null));
        }
        {
            CimString thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "pciDeviceID", thePCIDeviceID), currentHashCode,
                    thePCIDeviceID, (this.pciDeviceID != null));
        }
        {
            CimString thePCISubDeviceID;
            thePCISubDeviceID = this.getPCISubDeviceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "pciSubDeviceID", thePCISubDeviceID), currentHashCode,
                    thePCISubDeviceID, (this.pciSubDeviceID != null));
        }
        {
            CimString thePCISubVendorID;
            thePCISubVendorID = this.getPCISubVendorID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "pciSubVendorID", thePCISubVendorID), currentHashCode,
                    thePCISubVendorID, (this.pciSubVendorID != null));
        }
        {
            CimString thePCIVendorID;
            thePCIVendorID = this.getPCIVendorID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "pciVendorID", thePCIVendorID), currentHashCode,
                    thePCIVendorID, (this.pciVendorID != null));
        }
        {
            PermanentMACAddress thePermanentMACAddress;
            thePermanentMACAddress = this.getPermanentMACAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "permanentMACAddress", thePermanentMACAddress),
                    currentHashCode, thePermanentMACAddress,
                    (this.permanentMACAddress != null));
        }
        {
            PermanentiSCSIMACAddress thePermanentiSCSIMACAddress;
            thePermanentiSCSIMACAddress = this.getPermanentiSCSIMACAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "permanentiSCSIMACAddress", thePermanentiSCSIMACAddress),
                    currentHashCode, thePermanentiSCSIMACAddress,
                    (this.permanentiSCSIMACAddress != null));
        }
        {
            ProductName theProductName;
            theProductName = this.getProductName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "productName", theProductName), currentHashCode,
                    theProductName, (this.productName != null));
        }
        {
            CimString theSlotLength;
            theSlotLength = this.getSlotLength();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "slotLength", theSlotLength), currentHashCode,
                    theSlotLength, (this.slotLength != null));
        }
        {
            CimString theSlotType;
            theSlotType = this.getSlotType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "slotType", theSlotType), currentHashCode, theSlotType,
                    (this.slotType != null));
        }
        {
            CimUnsignedByte theAutoNegotiation;
            theAutoNegotiation = this.getAutoNegotiation();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "autoNegotiation", theAutoNegotiation), currentHashCode,
                    theAutoNegotiation, (this.autoNegotiation != null));
        }
        {
            CimUnsignedShort theControllerBIOSVersion;
            theControllerBIOSVersion = this.getControllerBIOSVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "controllerBIOSVersion", theControllerBIOSVersion),
                    currentHashCode, theControllerBIOSVersion,
                    (this.controllerBIOSVersion != null));
        }
        {
            CimUnsignedShort theEFIVersion;
            theEFIVersion = this.getEFIVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "efiVersion", theEFIVersion), currentHashCode,
                    theEFIVersion, (this.efiVersion != null));
        }
        {
            CimUnsignedByte theFCoEOffloadMode;
            theFCoEOffloadMode = this.getFCoEOffloadMode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "fCoEOffloadMode", theFCoEOffloadMode), currentHashCode,
                    theFCoEOffloadMode, (this.fCoEOffloadMode != null));
        }
        {
            CimString theFCoEWWNN;
            theFCoEWWNN = this.getFCoEWWNN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "fCoEWWNN", theFCoEWWNN), currentHashCode, theFCoEWWNN,
                    (this.fCoEWWNN != null));
        }
        {
            CimUnsignedShort theFamilyVersion;
            theFamilyVersion = this.getFamilyVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "familyVersion", theFamilyVersion), currentHashCode,
                    theFamilyVersion, (this.familyVersion != null));
        }
        {
            CimUnsignedByte theLinkDuplex;
            theLinkDuplex = this.getLinkDuplex();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "linkDuplex", theLinkDuplex), currentHashCode,
                    theLinkDuplex, (this.linkDuplex != null));
        }
        {
            CimUnsignedByte theLinkSpeed;
            theLinkSpeed = this.getLinkSpeed();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "linkSpeed", theLinkSpeed), currentHashCode, theLinkSpeed,
                    (this.linkSpeed != null));
        }
        {
            CimUnsignedShort theMaxBandwidth;
            theMaxBandwidth = this.getMaxBandwidth();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "maxBandwidth", theMaxBandwidth), currentHashCode,
                    theMaxBandwidth, (this.maxBandwidth != null));
        }
        {
            CimUnsignedShort theMinBandwidth;
            theMinBandwidth = this.getMinBandwidth();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "minBandwidth", theMinBandwidth), currentHashCode,
                    theMinBandwidth, (this.minBandwidth != null));
        }
        {
            // Uses the same normalisation as equals: null and empty both contribute as absent.
            // This keeps two beans that equals treats as the same, one with a null list and one
            // with an empty list, at the same hash.
            List<CimUnsignedByte> theMediaType;
            theMediaType = (((this.mediaType != null) && (!this.mediaType
                    .isEmpty())) ? this.getMediaType() : null);
            // Like the other list-handling blocks, this reads the field before calling the getter,
            // so computing a hash never creates the list.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "mediaType", theMediaType), currentHashCode, theMediaType,
                    ((this.mediaType != null) && (!this.mediaType.isEmpty())));
        }
        {
            CimUnsignedByte theNicMode;
            theNicMode = this.getNicMode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "nicMode", theNicMode), currentHashCode, theNicMode,
                    (this.nicMode != null));
        }
        {
            CimUnsignedShort theNumberPCIEFunctionsEnabled;
            theNumberPCIEFunctionsEnabled = this
                    .getNumberPCIEFunctionsEnabled();
            currentHashCode = strategy
                    .hashCode(LocatorUtils.property(locator,
                            "numberPCIEFunctionsEnabled",
                            theNumberPCIEFunctionsEnabled), currentHashCode,
                            theNumberPCIEFunctionsEnabled,
                            (this.numberPCIEFunctionsEnabled != null));
        }
        {
            CimUnsignedShort theNumberPCIEFunctionsSupported;
            theNumberPCIEFunctionsSupported = this
                    .getNumberPCIEFunctionsSupported();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "numberPCIEFunctionsSupported",
                    theNumberPCIEFunctionsSupported), currentHashCode,
                    theNumberPCIEFunctionsSupported,
                    (this.numberPCIEFunctionsSupported != null));
        }
        {
            CimUnsignedByte thePermanentFCOEMACAddress;
            thePermanentFCOEMACAddress = this.getPermanentFCOEMACAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "permanentFCOEMACAddress", thePermanentFCOEMACAddress),
                    currentHashCode, thePermanentFCOEMACAddress,
                    (this.permanentFCOEMACAddress != null));
        }
        {
            CimUnsignedByte theReceiveFlowControl;
            theReceiveFlowControl = this.getReceiveFlowControl();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "receiveFlowControl", theReceiveFlowControl),
                    currentHashCode, theReceiveFlowControl,
                    (this.receiveFlowControl != null));
        }
        {
            CimUnsignedByte theTransmitFlowControl;
            theTransmitFlowControl = this.getTransmitFlowControl();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "transmitFlowControl", theTransmitFlowControl),
                    currentHashCode, theTransmitFlowControl,
                    (this.transmitFlowControl != null));
        }
        {
            CimString theVendorName;
            theVendorName = this.getVendorName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "vendorName", theVendorName), currentHashCode,
                    theVendorName, (this.vendorName != null));
        }
        {
            CimString theWWPN;
            theWWPN = this.getWWPN();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "wwpn", theWWPN), currentHashCode, theWWPN,
                    (this.wwpn != null));
        }
        {
            CimUnsignedByte theIScsiOffloadMode;
            theIScsiOffloadMode = this.getIScsiOffloadMode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "iScsiOffloadMode", theIScsiOffloadMode), currentHashCode,
                    theIScsiOffloadMode, (this.iScsiOffloadMode != null));
        }
        {
            // The wildcard list is normalised the same way, so the hash does not change when
            // getAny() is merely called on a bean without adding entries.
            List<Object> theAny;
            theAny = (((this.any != null) && (!this.any.isEmpty())) ? this
                    .getAny() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
                    "any", theAny), currentHashCode, theAny, ((this.any != null) && (!this.any.isEmpty())));
        }
        // otherAttributes has not been folded in, matching equals, which also ignores it.
        return currentHashCode;
    }

    // Standard hashCode delegates to the locator form with the shared JAXBHashCodeStrategy
    // instance, matching equals(Object), which uses the equals strategy from the same library.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        // A null locator is passed because this bean is the root of the hash computation.
        return this.hashCode(null, strategy);
    }

}
