/*
 * Maps one CIM_IPProtocolEndpoint_Type XML element to and from a Java object through JAXB. Each
 * child element lives in a field that JAXB reads and writes directly, and the getters and setters
 * only expose those fields. Single-valued children are plain nullable references. The four
 * repeating children are lists created on first get, and any unmapped child elements and
 * attributes are kept in the any list and the otherAttributes map. toString, equals and hashCode
 * walk the thirty-nine propOrder properties in the same sequence, passing each value and a
 * set-or-unset flag to a jaxb2-basics strategy; none of the three reads otherAttributes.
 */
package org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint;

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

import org.sellara.schemas.wbem.wscim._1.common.CimDateTime;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedByte;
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
 * <p>Java class for CIM_IPProtocolEndpoint_Type complex type
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CIM_IPProtocolEndpoint_Type", propOrder = { "address", "addressOrigin", "addressType", "availableRequestedStates", "caption", "communicationStatus", "creationClassName", "description", "detailedStatus", "elementName", "enabledDefault", "enabledState", "healthState", "ipVersionSupport", "iPv4Address", "iPv6Address", "iPv6AddressType", "iPv6SubnetPrefixLength", "installDate", "instanceID", "name", "nameFormat", "operatingStatus", "operationalStatus", "otherEnabledState", "otherTypeDescription", "prefixLength", "primaryStatus", "protocolIFType", "protocolType", "requestedState", "status", "statusDescriptions", "subnetMask", "systemCreationClassName", "systemName", "timeOfLastStateChange", "transitioningToState", "any" })
public class CIMIPProtocolEndpointType implements Equals2, HashCode2, ToString2 {

    // With field access JAXB fills and reads this field directly, so setAddress is not called
    // during unmarshalling. nillable means a null value is written as an Address element marked
    // xsi:nil rather than being left out of the output.
    @XmlElement(name = "Address", nillable = true)
    protected CimString address;
    // An absent or nil AddressOrigin element in the input leaves this null. Code reading it must
    // handle null before using the value.
    @XmlElement(name = "AddressOrigin", nillable = true)
    protected AddressOrigin addressOrigin;
    // Like every single-valued field here it starts as null. A new instance has no address type
    // until JAXB or setAddressType supplies one.
    @XmlElement(name = "AddressType", nillable = true)
    protected AddressType addressType;
    // A repeating element: each AvailableRequestedStates child becomes one entry, in document
    // order. The field stays null until getAvailableRequestedStates is first called or JAXB adds
    // an entry. The three generated methods treat null and empty the same way.
    @XmlElement(name = "AvailableRequestedStates", nillable = true)
    protected List<AvailableRequestedStates> availableRequestedStates;
    // Caption has its own type rather than CimString, so a caller must build that type to set it.
    // Null means the element is absent, or nil when marshalled.
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    // Nillable like its neighbours; a null here is written as a nil CommunicationStatus element,
    // not skipped.
    @XmlElement(name = "CommunicationStatus", nillable = true)
    protected CommunicationStatus communicationStatus;
    // One of the four elements marked required and not nillable. Nothing in this class rejects a
    // null: the setter and getter accept and return null as for any other field, and equals and
    // hashCode simply see it as unset.
    @XmlElement(name = "CreationClassName", required = true)
    protected CreationClassName creationClassName;
    // Description reuses CimString, the same type as Address, ElementName and the other free-text
    // children. Only the element name set here tells them apart in the XML.
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    // Null until set. toString then reports it with the unset flag instead of printing a value.
    @XmlElement(name = "DetailedStatus", nillable = true)
    protected DetailedStatus detailedStatus;
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    // EnabledDefault, EnabledState, RequestedState and TransitioningToState are separate fields
    // with separate types. Setting one never changes another.
    @XmlElement(name = "EnabledDefault", nillable = true)
    protected EnabledDefault enabledDefault;
    @XmlElement(name = "EnabledState", nillable = true)
    protected EnabledState enabledState;
    // Stored exactly as JAXB produced it; this class derives nothing from it.
    @XmlElement(name = "HealthState", nillable = true)
    protected HealthState healthState;
    // The element is named IPVersionSupport while the field and the property strings used by
    // toString, equals and hashCode say ipVersionSupport. Renaming the field would change those
    // outputs but not the XML.
    @XmlElement(name = "IPVersionSupport", nillable = true)
    protected IPVersionSupport ipVersionSupport;
    // Held as CimString; no address parsing or format check happens anywhere in this class, so any
    // text the element carries is accepted as is.
    @XmlElement(name = "IPv4Address", nillable = true)
    protected CimString iPv4Address;
    // Independent of iPv4Address: both can be set, both null, or either alone, and equals compares
    // them separately.
    @XmlElement(name = "IPv6Address", nillable = true)
    protected CimString iPv6Address;
    @XmlElement(name = "IPv6AddressType", nillable = true)
    protected IPv6AddressType iPv6AddressType;
    // The CimUnsignedShort type comes from the schema binding. This class performs no range check
    // of its own on values given to the setter.
    @XmlElement(name = "IPv6SubnetPrefixLength", nillable = true)
    protected CimUnsignedShort iPv6SubnetPrefixLength;
    // Date-time values are kept in the CimDateTime wrapper, and equality of two instances depends
    // on how the equals strategy compares that wrapper.
    @XmlElement(name = "InstallDate", nillable = true)
    protected CimDateTime installDate;
    @XmlElement(name = "InstanceID", nillable = true)
    protected CimString instanceID;
    // Required in the schema binding, yet null is accepted here exactly as for optional elements;
    // a caller building output must set it explicitly.
    @XmlElement(name = "Name", required = true)
    protected Name name;
    @XmlElement(name = "NameFormat", nillable = true)
    protected NameFormat nameFormat;
    @XmlElement(name = "OperatingStatus", nillable = true)
    protected OperatingStatus operatingStatus;
    // Second repeating status list, with the same lazy creation and null-equals-empty treatment as
    // availableRequestedStates. Entry order is kept and matters to equals.
    @XmlElement(name = "OperationalStatus", nillable = true)
    protected List<OperationalStatus> operationalStatus;
    @XmlElement(name = "OtherEnabledState", nillable = true)
    protected CimString otherEnabledState;
    @XmlElement(name = "OtherTypeDescription", nillable = true)
    protected OtherTypeDescription otherTypeDescription;
    // PrefixLength is typed as CimUnsignedByte and iPv6SubnetPrefixLength as CimUnsignedShort. The
    // two are separate fields and nothing here keeps them in step.
    @XmlElement(name = "PrefixLength", nillable = true)
    protected CimUnsignedByte prefixLength;
    @XmlElement(name = "PrimaryStatus", nillable = true)
    protected PrimaryStatus primaryStatus;
    @XmlElement(name = "ProtocolIFType", nillable = true)
    protected ProtocolIFType protocolIFType;
    @XmlElement(name = "ProtocolType", nillable = true)
    protected ProtocolType protocolType;
    @XmlElement(name = "RequestedState", nillable = true)
    protected RequestedState requestedState;
    @XmlElement(name = "Status", nillable = true)
    protected Status status;
    // A list of plain CimString entries. Duplicates are allowed, and two lists with the same
    // entries in a different order are not equal under the strategy.
    @XmlElement(name = "StatusDescriptions", nillable = true)
    protected List<CimString> statusDescriptions;
    @XmlElement(name = "SubnetMask", nillable = true)
    protected CimString subnetMask;
    // Required and not nillable, like CreationClassName, Name and SystemName. These four are the
    // only elements whose annotation uses required instead of nillable.
    @XmlElement(name = "SystemCreationClassName", required = true)
    protected SystemCreationClassName systemCreationClassName;
    // Starts null on a new instance even though the schema requires it.
    @XmlElement(name = "SystemName", required = true)
    protected SystemName systemName;
    // Null unless the element was present or the setter was called.
    @XmlElement(name = "TimeOfLastStateChange", nillable = true)
    protected CimDateTime timeOfLastStateChange;
    @XmlElement(name = "TransitioningToState", nillable = true)
    protected TransitioningToState transitioningToState;
    // Collects child elements not matched by any field above. lax=true means a child whose name
    // JAXB can bind to a known class is unmarshalled into that class, and any other child is kept
    // as a DOM element; both kinds land in this list.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Keyed by attribute QName with the raw string value. It is created at construction, unlike
    // the lists, so the getter has no null check and never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<>();

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getAddress() {
        // Returns the stored reference, or null if the element was absent or nil.
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setAddress(final CimString value) {
        // Passing null clears the property. toString, equals and hashCode then treat it as unset.
        this.address = value;
    }

    /**
     * @return possible object is {@link AddressOrigin }
     */
    public AddressOrigin getAddressOrigin() {
        // No defaulting: a missing AddressOrigin comes back as null.
        return addressOrigin;
    }

    /**
     * Sets the value of the addressOrigin property.
     * 
     * @param value allowed object is {@link AddressOrigin }
     */
    public void setAddressOrigin(final AddressOrigin value) {
        // Replaces any previous value. The old object is dropped, not merged.
        this.addressOrigin = value;
    }

    /**
     * @return possible object is {@link AddressType }
     */
    public AddressType getAddressType() {
        // Null when the element was absent.
        return addressType;
    }

    /**
     * Sets the value of the addressType property.
     * 
     * @param value allowed object is {@link AddressType }
     */
    public void setAddressType(final AddressType value) {
        // Setting a value here has no effect on address or the IPv4 and IPv6 address fields.
        this.addressType = value;
    }

    /**
     * Gets the value of the availableRequestedStates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the availableRequestedStates property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAvailableRequestedStates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AvailableRequestedStates }
     * 
     * 
     * @return the live list
     */
    public List<AvailableRequestedStates> getAvailableRequestedStates() {
        // Creating the list on first call rather than at construction means an object unmarshalled
        // without any AvailableRequestedStates element keeps a null field. The generated methods
        // test that field directly, so printing or comparing never allocates a list.
        if (availableRequestedStates == null) {
            // Once created, the list stays attached to this object. Later calls return the same
            // instance, so adds through any earlier reference are visible here.
            availableRequestedStates = new ArrayList<>();
        }
        // Mutable: clearing the returned list empties the property, and the object then compares
        // equal to one that never had the list.
        return this.availableRequestedStates;
    }

    /**
     * @return possible object is {@link Caption }
     */
    public Caption getCaption() {
        // Returns null if no Caption element was read and none was set.
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value allowed object is {@link Caption }
     */
    public void setCaption(final Caption value) {
        // Accepts null, which marshals as a nil Caption element.
        this.caption = value;
    }

    /**
     * @return possible object is {@link CommunicationStatus }
     */
    public CommunicationStatus getCommunicationStatus() {
        // Plain field read with no side effects.
        return communicationStatus;
    }

    /**
     * Sets the value of the communicationStatus property.
     * 
     * @param value allowed object is {@link CommunicationStatus }
     */
    public void setCommunicationStatus(final CommunicationStatus value) {
        // Overwrites the previous value.
        this.communicationStatus = value;
    }

    /**
     * @return possible object is {@link CreationClassName }
     */
    public CreationClassName getCreationClassName() {
        // May be null even though the element is required, for instance on a freshly constructed
        // object.
        return creationClassName;
    }

    /**
     * Sets the value of the creationClassName property.
     * 
     * @param value allowed object is {@link CreationClassName }
     */
    public void setCreationClassName(final CreationClassName value) {
        // No check on the argument, so setting null here produces an instance that lacks a
        // required element.
        this.creationClassName = value;
    }

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getDescription() {
        // Null when the element was absent.
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setDescription(final CimString value) {
        // Clearing with null marks the property as unset for toString, equals and hashCode.
        this.description = value;
    }

    /**
     * @return possible object is {@link DetailedStatus }
     */
    public DetailedStatus getDetailedStatus() {
        // Direct field read.
        return detailedStatus;
    }

    /**
     * Sets the value of the detailedStatus property.
     * 
     * @param value allowed object is {@link DetailedStatus }
     */
    public void setDetailedStatus(final DetailedStatus value) {
        // Replaces the stored value.
        this.detailedStatus = value;
    }

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getElementName() {
        // Null if absent.
        return elementName;
    }

    /**
     * Sets the value of the elementName property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setElementName(final CimString value) {
        // Independent of caption and description.
        this.elementName = value;
    }

    /**
     * @return possible object is {@link EnabledDefault }
     */
    public EnabledDefault getEnabledDefault() {
        // Returns whatever JAXB or the setter stored, without defaulting.
        return enabledDefault;
    }

    /**
     * Sets the value of the enabledDefault property.
     * 
     * @param value allowed object is {@link EnabledDefault }
     */
    public void setEnabledDefault(final EnabledDefault value) {
        // No relation to enabledState is enforced; each can be set on its own.
        this.enabledDefault = value;
    }

    /**
     * @return possible object is {@link EnabledState }
     */
    public EnabledState getEnabledState() {
        // Null if absent.
        return enabledState;
    }

    /**
     * Sets the value of the enabledState property.
     * 
     * @param value allowed object is {@link EnabledState }
     */
    public void setEnabledState(final EnabledState value) {
        // Replaces the stored state object.
        this.enabledState = value;
    }

    /**
     * @return possible object is {@link HealthState }
     */
    public HealthState getHealthState() {
        // Direct field read.
        return healthState;
    }

    /**
     * Sets the value of the healthState property.
     * 
     * @param value allowed object is {@link HealthState }
     */
    public void setHealthState(final HealthState value) {
        // Null clears it.
        this.healthState = value;
    }

    /**
     * @return possible object is {@link IPVersionSupport }
     */
    public IPVersionSupport getIPVersionSupport() {
        // Getter and setter names use IPVersionSupport while the backing field is
        // ipVersionSupport. With field access JAXB ignores this mismatch and uses the field.
        return ipVersionSupport;
    }

    /**
     * Sets the value of the ipVersionSupport property.
     * 
     * @param value allowed object is {@link IPVersionSupport }
     */
    public void setIPVersionSupport(final IPVersionSupport value) {
        // Stores the reference as given.
        this.ipVersionSupport = value;
    }

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getIPv4Address() {
        // Returns the wrapper as stored; the address text is not checked or normalised.
        return iPv4Address;
    }

    /**
     * Sets the value of the iPv4Address property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setIPv4Address(final CimString value) {
        // Null clears the IPv4 address without affecting subnetMask or prefixLength.
        this.iPv4Address = value;
    }

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getIPv6Address() {
        // Null if absent.
        return iPv6Address;
    }

    /**
     * Sets the value of the iPv6Address property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setIPv6Address(final CimString value) {
        // Replaces the stored IPv6 address.
        this.iPv6Address = value;
    }

    /**
     * @return possible object is {@link IPv6AddressType }
     */
    public IPv6AddressType getIPv6AddressType() {
        // Direct field read.
        return iPv6AddressType;
    }

    /**
     * Sets the value of the iPv6AddressType property.
     * 
     * @param value allowed object is {@link IPv6AddressType }
     */
    public void setIPv6AddressType(final IPv6AddressType value) {
        // No consistency check against iPv6Address.
        this.iPv6AddressType = value;
    }

    /**
     * @return possible object is {@link CimUnsignedShort }
     */
    public CimUnsignedShort getIPv6SubnetPrefixLength() {
        // Null when not present.
        return iPv6SubnetPrefixLength;
    }

    /**
     * Sets the value of the iPv6SubnetPrefixLength property.
     * 
     * @param value allowed object is {@link CimUnsignedShort }
     */
    public void setIPv6SubnetPrefixLength(final CimUnsignedShort value) {
        // Any CimUnsignedShort instance is accepted; no range check happens here.
        this.iPv6SubnetPrefixLength = value;
    }

    /**
     * @return possible object is {@link CimDateTime }
     */
    public CimDateTime getInstallDate() {
        // Null when not present.
        return installDate;
    }

    /**
     * Sets the value of the installDate property.
     * 
     * @param value allowed object is {@link CimDateTime }
     */
    public void setInstallDate(final CimDateTime value) {
        // Replaces the stored date-time wrapper.
        this.installDate = value;
    }

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getInstanceID() {
        // Null if absent.
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setInstanceID(final CimString value) {
        // Null clears it.
        this.instanceID = value;
    }

    /**
     * @return possible object is {@link Name }
     */
    public Name getName() {
        // Required element, yet null is possible until something sets it.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link Name }
     */
    public void setName(final Name value) {
        // Accepts null as well as a value.
        this.name = value;
    }

    /**
     * @return possible object is {@link NameFormat }
     */
    public NameFormat getNameFormat() {
        // Direct field read.
        return nameFormat;
    }

    /**
     * Sets the value of the nameFormat property.
     * 
     * @param value allowed object is {@link NameFormat }
     */
    public void setNameFormat(final NameFormat value) {
        // No link to name is enforced.
        this.nameFormat = value;
    }

    /**
     * @return possible object is {@link OperatingStatus }
     */
    public OperatingStatus getOperatingStatus() {
        // Null if absent.
        return operatingStatus;
    }

    /**
     * Sets the value of the operatingStatus property.
     * 
     * @param value allowed object is {@link OperatingStatus }
     */
    public void setOperatingStatus(final OperatingStatus value) {
        // Replaces the stored value.
        this.operatingStatus = value;
    }

    /**
     * Gets the value of the operationalStatus property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the operationalStatus property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getOperationalStatus().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link OperationalStatus }
     * 
     * 
     * @return the live list
     */
    public List<OperationalStatus> getOperationalStatus() {
        // Same lazy creation as the other list getters: the first call on an object with a null
        // field allocates an empty list and keeps it.
        if (operationalStatus == null) {
            // After this, the field is non-null but empty. equals, hashCode and toString still
            // treat it exactly like null, so calling the getter does not change the results of
            // those methods.
            operationalStatus = new ArrayList<>();
        }
        // The caller receives the internal list. Adding an OperationalStatus here adds one more
        // OperationalStatus element on the next marshal.
        return this.operationalStatus;
    }

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getOtherEnabledState() {
        // Null if absent.
        return otherEnabledState;
    }

    /**
     * Sets the value of the otherEnabledState property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setOtherEnabledState(final CimString value) {
        // Stored independently of enabledState.
        this.otherEnabledState = value;
    }

    /**
     * @return possible object is {@link OtherTypeDescription }
     */
    public OtherTypeDescription getOtherTypeDescription() {
        // Direct field read.
        return otherTypeDescription;
    }

    /**
     * Sets the value of the otherTypeDescription property.
     * 
     * @param value allowed object is {@link OtherTypeDescription }
     */
    public void setOtherTypeDescription(final OtherTypeDescription value) {
        // Replaces the stored description object.
        this.otherTypeDescription = value;
    }

    /**
     * @return possible object is {@link CimUnsignedByte }
     */
    public CimUnsignedByte getPrefixLength() {
        // Null when not present.
        return prefixLength;
    }

    /**
     * Sets the value of the prefixLength property.
     * 
     * @param value allowed object is {@link CimUnsignedByte }
     */
    public void setPrefixLength(final CimUnsignedByte value) {
        // Any CimUnsignedByte instance is accepted.
        this.prefixLength = value;
    }

    /**
     * @return possible object is {@link PrimaryStatus }
     */
    public PrimaryStatus getPrimaryStatus() {
        // Null if absent.
        return primaryStatus;
    }

    /**
     * Sets the value of the primaryStatus property.
     * 
     * @param value allowed object is {@link PrimaryStatus }
     */
    public void setPrimaryStatus(final PrimaryStatus value) {
        // Replaces the stored value.
        this.primaryStatus = value;
    }

    /**
     * @return possible object is {@link ProtocolIFType }
     */
    public ProtocolIFType getProtocolIFType() {
        // Direct field read.
        return protocolIFType;
    }

    /**
     * Sets the value of the protocolIFType property.
     * 
     * @param value allowed object is {@link ProtocolIFType }
     */
    public void setProtocolIFType(final ProtocolIFType value) {
        // Independent of protocolType.
        this.protocolIFType = value;
    }

    /**
     * @return possible object is {@link ProtocolType }
     */
    public ProtocolType getProtocolType() {
        // Null if absent.
        return protocolType;
    }

    /**
     * Sets the value of the protocolType property.
     * 
     * @param value allowed object is {@link ProtocolType }
     */
    public void setProtocolType(final ProtocolType value) {
        // Replaces the stored protocol type.
        this.protocolType = value;
    }

    /**
     * @return possible object is {@link RequestedState }
     */
    public RequestedState getRequestedState() {
        // Null when not present.
        return requestedState;
    }

    /**
     * Sets the value of the requestedState property.
     * 
     * @param value allowed object is {@link RequestedState }
     */
    public void setRequestedState(final RequestedState value) {
        // Only this field changes; requestedState is not linked to enabledState or
        // transitioningToState here.
        this.requestedState = value;
    }

    /**
     * @return possible object is {@link Status }
     */
    public Status getStatus() {
        // Direct field read.
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value allowed object is {@link Status }
     */
    public void setStatus(final Status value) {
        // Null clears it.
        this.status = value;
    }

    /**
     * Gets the value of the statusDescriptions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the statusDescriptions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getStatusDescriptions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CimString }
     * 
     * 
     * @return the live list
     */
    public List<CimString> getStatusDescriptions() {
        // Lazily allocated like the other lists, so an unmarshalled instance with no
        // StatusDescriptions element holds null until this runs.
        if (statusDescriptions == null) {
            // A plain ArrayList: entries may repeat, may be null, and keep insertion order.
            statusDescriptions = new ArrayList<>();
        }
        // Live list: removing entries through it changes what the next marshal writes.
        return this.statusDescriptions;
    }

    /**
     * @return possible object is {@link CimString }
     */
    public CimString getSubnetMask() {
        // Null if absent.
        return subnetMask;
    }

    /**
     * Sets the value of the subnetMask property.
     * 
     * @param value allowed object is {@link CimString }
     */
    public void setSubnetMask(final CimString value) {
        // Not checked against iPv4Address.
        this.subnetMask = value;
    }

    /**
     * @return possible object is {@link SystemCreationClassName }
     */
    public SystemCreationClassName getSystemCreationClassName() {
        // Required, but null until set or read.
        return systemCreationClassName;
    }

    /**
     * Sets the value of the systemCreationClassName property.
     * 
     * @param value allowed object is {@link SystemCreationClassName }
     */
    public void setSystemCreationClassName(final SystemCreationClassName value) {
        // Null is accepted.
        this.systemCreationClassName = value;
    }

    /**
     * @return possible object is {@link SystemName }
     */
    public SystemName getSystemName() {
        // Required, but may be null.
        return systemName;
    }

    /**
     * Sets the value of the systemName property.
     * 
     * @param value allowed object is {@link SystemName }
     */
    public void setSystemName(final SystemName value) {
        // Replaces the stored value without validation.
        this.systemName = value;
    }

    /**
     * @return possible object is {@link CimDateTime }
     */
    public CimDateTime getTimeOfLastStateChange() {
        // Null if absent.
        return timeOfLastStateChange;
    }

    /**
     * Sets the value of the timeOfLastStateChange property.
     * 
     * @param value allowed object is {@link CimDateTime }
     */
    public void setTimeOfLastStateChange(final CimDateTime value) {
        // Any CimDateTime instance is accepted.
        this.timeOfLastStateChange = value;
    }

    /**
     * @return possible object is {@link TransitioningToState }
     */
    public TransitioningToState getTransitioningToState() {
        // Direct field read.
        return transitioningToState;
    }

    /**
     * Sets the value of the transitioningToState property.
     * 
     * @param value allowed object is {@link TransitioningToState }
     */
    public void setTransitioningToState(final TransitioningToState value) {
        // Replaces the stored value.
        this.transitioningToState = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the any property.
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
     * @return the live list
     */
    public List<Object> getAny() {
        // The wildcard list is also created lazily. Unmapped child elements therefore remain null
        // on an object that had none.
        if (any == null) {
            // Entries are typed Object because they may be bound JAXB objects or DOM elements.
            any = new ArrayList<>();
        }
        // Adding an object here makes it a trailing child on the next marshal, after every named
        // element, because any is last in propOrder.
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
        // Because this map takes no part in equals or hashCode, changing it after the object is
        // placed in a hash-based collection does not affect lookups.
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the shared JAXB-aware strategy singleton, so every instance formats its fields the
        // same way.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the description. Nested values are then
        // labelled relative to it by the strategy.
        append(null, buffer, strategy);
        // The whole description is built in one buffer and turned into a String only once, at the
        // end.
        return buffer.toString();
    }

    @Override
    public StringBuilder append(final ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the field list. This lets the same method serve both
        // as a top-level toString and as a nested value inside another object's description.
        strategy.appendStart(locator, this, buffer);
        // Fields are written between the opening and closing markers. Moving this call outside
        // them would break the nesting.
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        // Returns the same buffer it was given, so callers can chain further appends.
        return buffer;
    }

    @Override
    public StringBuilder appendFields(final ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
        {
            // Each property gets its own block, so local names never clash and the blocks can be
            // reordered independently.
            final CimString theAddress;
            theAddress = getAddress();
            // The value comes through the getter, but the set-or-unset flag is read from the
            // field. For a plain field both agree, and the flag lets the strategy tell an unset
            // property from one that holds a value.
            strategy.appendField(locator, this, "address", buffer, theAddress, address != null);
        }
        {
            final AddressOrigin theAddressOrigin;
            theAddressOrigin = getAddressOrigin();
            strategy.appendField(locator, this, "addressOrigin", buffer, theAddressOrigin, addressOrigin != null);
        }
        {
            final AddressType theAddressType;
            theAddressType = getAddressType();
            strategy.appendField(locator, this, "addressType", buffer, theAddressType, addressType != null);
        }
        {
            final List<AvailableRequestedStates> theAvailableRequestedStates;
            // The field is tested directly instead of calling the getter, so printing never
            // allocates an empty list. Null and empty both yield a null value and a false flag, so
            // they print the same way.
            theAvailableRequestedStates = availableRequestedStates != null && !availableRequestedStates.isEmpty() ? getAvailableRequestedStates() : null;
            // The flag repeats the same test as the line above, keeping the value and its flag
            // consistent: a list with one entry passes the list and true.
            strategy.appendField(locator, this, "availableRequestedStates", buffer, theAvailableRequestedStates, availableRequestedStates != null && !availableRequestedStates.isEmpty());
        }
        {
            final Caption theCaption;
            theCaption = getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption, caption != null);
        }
        {
            final CommunicationStatus theCommunicationStatus;
            theCommunicationStatus = getCommunicationStatus();
            strategy.appendField(locator, this, "communicationStatus", buffer, theCommunicationStatus, communicationStatus != null);
        }
        {
            final CreationClassName theCreationClassName;
            theCreationClassName = getCreationClassName();
            // Printed like any optional field. A missing required value shows up only as the unset
            // flag, with no error.
            strategy.appendField(locator, this, "creationClassName", buffer, theCreationClassName, creationClassName != null);
        }
        {
            final CimString theDescription;
            theDescription = getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, description != null);
        }
        {
            final DetailedStatus theDetailedStatus;
            theDetailedStatus = getDetailedStatus();
            strategy.appendField(locator, this, "detailedStatus", buffer, theDetailedStatus, detailedStatus != null);
        }
        {
            final CimString theElementName;
            theElementName = getElementName();
            strategy.appendField(locator, this, "elementName", buffer, theElementName, elementName != null);
        }
        {
            final EnabledDefault theEnabledDefault;
            theEnabledDefault = getEnabledDefault();
            strategy.appendField(locator, this, "enabledDefault", buffer, theEnabledDefault, enabledDefault != null);
        }
        {
            final EnabledState theEnabledState;
            theEnabledState = getEnabledState();
            strategy.appendField(locator, this, "enabledState", buffer, theEnabledState, enabledState != null);
        }
        {
            final HealthState theHealthState;
            theHealthState = getHealthState();
            strategy.appendField(locator, this, "healthState", buffer, theHealthState, healthState != null);
        }
        {
            final IPVersionSupport theIPVersionSupport;
            theIPVersionSupport = getIPVersionSupport();
            // The label string is ipVersionSupport, matching the field rather than the XML element
            // name IPVersionSupport.
            strategy.appendField(locator, this, "ipVersionSupport", buffer, theIPVersionSupport, ipVersionSupport != null);
        }
        {
            final CimString theIPv4Address;
            theIPv4Address = getIPv4Address();
            strategy.appendField(locator, this, "iPv4Address", buffer, theIPv4Address, iPv4Address != null);
        }
        {
            final CimString theIPv6Address;
            theIPv6Address = getIPv6Address();
            strategy.appendField(locator, this, "iPv6Address", buffer, theIPv6Address, iPv6Address != null);
        }
        {
            final IPv6AddressType theIPv6AddressType;
            theIPv6AddressType = getIPv6AddressType();
            strategy.appendField(locator, this, "iPv6AddressType", buffer, theIPv6AddressType, iPv6AddressType != null);
        }
        {
            final CimUnsignedShort theIPv6SubnetPrefixLength;
            theIPv6SubnetPrefixLength = getIPv6SubnetPrefixLength();
            // Label strings are written by hand in each block. Renaming a field without updating
            // its string leaves the old name in the output.
            strategy.appendField(locator, this, "iPv6SubnetPrefixLength", buffer, theIPv6SubnetPrefixLength, iPv6SubnetPrefixLength != null);
        }
        {
            final CimDateTime theInstallDate;
            theInstallDate = getInstallDate();
            strategy.appendField(locator, this, "installDate", buffer, theInstallDate, installDate != null);
        }
        {
            final CimString theInstanceID;
            theInstanceID = getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, instanceID != null);
        }
        {
            final Name theName;
            theName = getName();
            // Required elements are not given any special marker; they are treated like optional
            // ones.
            strategy.appendField(locator, this, "name", buffer, theName, name != null);
        }
        {
            final NameFormat theNameFormat;
            theNameFormat = getNameFormat();
            strategy.appendField(locator, this, "nameFormat", buffer, theNameFormat, nameFormat != null);
        }
        {
            final OperatingStatus theOperatingStatus;
            theOperatingStatus = getOperatingStatus();
            strategy.appendField(locator, this, "operatingStatus", buffer, theOperatingStatus, operatingStatus != null);
        }
        {
            final List<OperationalStatus> theOperationalStatus;
            // Same null-or-empty collapse as for availableRequestedStates. An object whose
            // operationalStatus getter was called but never filled prints the same as one never
            // touched.
            theOperationalStatus = operationalStatus != null && !operationalStatus.isEmpty() ? getOperationalStatus() : null;
            strategy.appendField(locator, this, "operationalStatus", buffer, theOperationalStatus, operationalStatus != null && !operationalStatus.isEmpty());
        }
        {
            final CimString theOtherEnabledState;
            theOtherEnabledState = getOtherEnabledState();
            strategy.appendField(locator, this, "otherEnabledState", buffer, theOtherEnabledState, otherEnabledState != null);
        }
        {
            final OtherTypeDescription theOtherTypeDescription;
            theOtherTypeDescription = getOtherTypeDescription();
            strategy.appendField(locator, this, "otherTypeDescription", buffer, theOtherTypeDescription, otherTypeDescription != null);
        }
        {
            final CimUnsignedByte thePrefixLength;
            thePrefixLength = getPrefixLength();
            strategy.appendField(locator, this, "prefixLength", buffer, thePrefixLength, prefixLength != null);
        }
        {
            final PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = getPrimaryStatus();
            strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, primaryStatus != null);
        }
        {
            final ProtocolIFType theProtocolIFType;
            theProtocolIFType = getProtocolIFType();
            strategy.appendField(locator, this, "protocolIFType", buffer, theProtocolIFType, protocolIFType != null);
        }
        {
            final ProtocolType theProtocolType;
            theProtocolType = getProtocolType();
            strategy.appendField(locator, this, "protocolType", buffer, theProtocolType, protocolType != null);
        }
        {
            final RequestedState theRequestedState;
            theRequestedState = getRequestedState();
            strategy.appendField(locator, this, "requestedState", buffer, theRequestedState, requestedState != null);
        }
        {
            final Status theStatus;
            theStatus = getStatus();
            strategy.appendField(locator, this, "status", buffer, theStatus, status != null);
        }
        {
            final List<CimString> theStatusDescriptions;
            theStatusDescriptions = statusDescriptions != null && !statusDescriptions.isEmpty() ? getStatusDescriptions() : null;
            // Third list handled the same way. A list with two CimString entries passes the list
            // and true, and the strategy walks the entries in order.
            strategy.appendField(locator, this, "statusDescriptions", buffer, theStatusDescriptions, statusDescriptions != null && !statusDescriptions.isEmpty());
        }
        {
            final CimString theSubnetMask;
            theSubnetMask = getSubnetMask();
            strategy.appendField(locator, this, "subnetMask", buffer, theSubnetMask, subnetMask != null);
        }
        {
            final SystemCreationClassName theSystemCreationClassName;
            theSystemCreationClassName = getSystemCreationClassName();
            strategy.appendField(locator, this, "systemCreationClassName", buffer, theSystemCreationClassName, systemCreationClassName != null);
        }
        {
            final SystemName theSystemName;
            theSystemName = getSystemName();
            // Field blocks appear in propOrder sequence, so the printed order matches the element
            // order JAXB writes.
            strategy.appendField(locator, this, "systemName", buffer, theSystemName, systemName != null);
        }
        {
            final CimDateTime theTimeOfLastStateChange;
            theTimeOfLastStateChange = getTimeOfLastStateChange();
            strategy.appendField(locator, this, "timeOfLastStateChange", buffer, theTimeOfLastStateChange, timeOfLastStateChange != null);
        }
        {
            final TransitioningToState theTransitioningToState;
            theTransitioningToState = getTransitioningToState();
            strategy.appendField(locator, this, "transitioningToState", buffer, theTransitioningToState, transitioningToState != null);
        }
        {
            final List<Object> theAny;
            theAny = any != null && !any.isEmpty() ? getAny() : null;
            // The wildcard list is printed with the same empty-as-absent rule. otherAttributes has
            // no block here, so unmapped attributes never appear in toString.
            strategy.appendField(locator, this, "any", buffer, theAny, any != null && !any.isEmpty());
        }
        // Returns the buffer so append can write the closing marker.
        return buffer;
    }

    @Override
    public boolean equals(final ObjectLocator thisLocator, final ObjectLocator thatLocator, final Object object, final EqualsStrategy2 strategy) {
        // The exact-class test runs before the identity shortcut. null returns false, and an
        // instance of any subclass never equals an instance of this class, even when every field
        // matches.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        // Reached only for objects of the same class; skips the field walk when both references
        // point to one object.
        if (this == object) {
            return true;
        }
        // The cast cannot fail, because the class check above already passed.
        final CIMIPProtocolEndpointType that = ((CIMIPProtocolEndpointType) object);
        {
            final CimString lhsAddress;
            lhsAddress = getAddress();
            final CimString rhsAddress;
            rhsAddress = that.getAddress();
            // Each comparison returns false at the first mismatch, so later fields are not
            // visited. The locator pairs only label the property path for the strategy, and both
            // presence flags are read from the raw fields.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "address", lhsAddress), LocatorUtils.property(thatLocator, "address", rhsAddress), lhsAddress, rhsAddress, address != null, that.address != null)) {
                return false;
            }
        }
        {
            final AddressOrigin lhsAddressOrigin;
            lhsAddressOrigin = getAddressOrigin();
            final AddressOrigin rhsAddressOrigin;
            rhsAddressOrigin = that.getAddressOrigin();
            // Comparison order follows propOrder, so a mismatch in an earlier property ends the
            // walk before the later ones run.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "addressOrigin", lhsAddressOrigin), LocatorUtils.property(thatLocator, "addressOrigin", rhsAddressOrigin), lhsAddressOrigin, rhsAddressOrigin, addressOrigin != null, that.addressOrigin != null)) {
                return false;
            }
        }
        {
            final AddressType lhsAddressType;
            lhsAddressType = getAddressType();
            final AddressType rhsAddressType;
            rhsAddressType = that.getAddressType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "addressType", lhsAddressType), LocatorUtils.property(thatLocator, "addressType", rhsAddressType), lhsAddressType, rhsAddressType, addressType != null, that.addressType != null)) {
                return false;
            }
        }
        {
            final List<AvailableRequestedStates> lhsAvailableRequestedStates;
            // Lists are read from the field when non-empty and replaced by null otherwise. If this
            // object's list is null and the other's is an empty ArrayList, both sides become null
            // with false flags and the comparison passes.
            lhsAvailableRequestedStates = availableRequestedStates != null && !availableRequestedStates.isEmpty() ? getAvailableRequestedStates() : null;
            final List<AvailableRequestedStates> rhsAvailableRequestedStates;
            // The other object's fields are accessed directly, which works because both are the
            // same class. The other object's getter is called only when its list already has
            // entries, so equals never allocates a list on either object.
            rhsAvailableRequestedStates = that.availableRequestedStates != null && !that.availableRequestedStates.isEmpty() ? that.getAvailableRequestedStates() : null;
            // Both presence flags repeat the null-or-empty test, keeping them aligned with the
            // values chosen above.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "availableRequestedStates", lhsAvailableRequestedStates), LocatorUtils.property(thatLocator, "availableRequestedStates", rhsAvailableRequestedStates), lhsAvailableRequestedStates, rhsAvailableRequestedStates, availableRequestedStates != null && !availableRequestedStates.isEmpty(), that.availableRequestedStates != null && !that.availableRequestedStates.isEmpty())) {
                return false;
            }
        }
        {
            final Caption lhsCaption;
            lhsCaption = getCaption();
            final Caption rhsCaption;
            rhsCaption = that.getCaption();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "caption", lhsCaption), LocatorUtils.property(thatLocator, "caption", rhsCaption), lhsCaption, rhsCaption, caption != null, that.caption != null)) {
                return false;
            }
        }
        {
            final CommunicationStatus lhsCommunicationStatus;
            lhsCommunicationStatus = getCommunicationStatus();
            final CommunicationStatus rhsCommunicationStatus;
            rhsCommunicationStatus = that.getCommunicationStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "communicationStatus", lhsCommunicationStatus), LocatorUtils.property(thatLocator, "communicationStatus", rhsCommunicationStatus), lhsCommunicationStatus, rhsCommunicationStatus, communicationStatus != null, that.communicationStatus != null)) {
                return false;
            }
        }
        {
            final CreationClassName lhsCreationClassName;
            lhsCreationClassName = getCreationClassName();
            final CreationClassName rhsCreationClassName;
            rhsCreationClassName = that.getCreationClassName();
            // A required element that is null on both objects counts as equal, the same as any
            // optional one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "creationClassName", lhsCreationClassName), LocatorUtils.property(thatLocator, "creationClassName", rhsCreationClassName), lhsCreationClassName, rhsCreationClassName, creationClassName != null, that.creationClassName != null)) {
                return false;
            }
        }
        {
            final CimString lhsDescription;
            lhsDescription = getDescription();
            final CimString rhsDescription;
            rhsDescription = that.getDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "description", lhsDescription), LocatorUtils.property(thatLocator, "description", rhsDescription), lhsDescription, rhsDescription, description != null, that.description != null)) {
                return false;
            }
        }
        {
            final DetailedStatus lhsDetailedStatus;
            lhsDetailedStatus = getDetailedStatus();
            final DetailedStatus rhsDetailedStatus;
            rhsDetailedStatus = that.getDetailedStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "detailedStatus", lhsDetailedStatus), LocatorUtils.property(thatLocator, "detailedStatus", rhsDetailedStatus), lhsDetailedStatus, rhsDetailedStatus, detailedStatus != null, that.detailedStatus != null)) {
                return false;
            }
        }
        {
            final CimString lhsElementName;
            lhsElementName = getElementName();
            final CimString rhsElementName;
            rhsElementName = that.getElementName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", lhsElementName), LocatorUtils.property(thatLocator, "elementName", rhsElementName), lhsElementName, rhsElementName, elementName != null, that.elementName != null)) {
                return false;
            }
        }
        {
            final EnabledDefault lhsEnabledDefault;
            lhsEnabledDefault = getEnabledDefault();
            final EnabledDefault rhsEnabledDefault;
            rhsEnabledDefault = that.getEnabledDefault();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "enabledDefault", lhsEnabledDefault), LocatorUtils.property(thatLocator, "enabledDefault", rhsEnabledDefault), lhsEnabledDefault, rhsEnabledDefault, enabledDefault != null, that.enabledDefault != null)) {
                return false;
            }
        }
        {
            final EnabledState lhsEnabledState;
            lhsEnabledState = getEnabledState();
            final EnabledState rhsEnabledState;
            rhsEnabledState = that.getEnabledState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "enabledState", lhsEnabledState), LocatorUtils.property(thatLocator, "enabledState", rhsEnabledState), lhsEnabledState, rhsEnabledState, enabledState != null, that.enabledState != null)) {
                return false;
            }
        }
        {
            final HealthState lhsHealthState;
            lhsHealthState = getHealthState();
            final HealthState rhsHealthState;
            rhsHealthState = that.getHealthState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "healthState", lhsHealthState), LocatorUtils.property(thatLocator, "healthState", rhsHealthState), lhsHealthState, rhsHealthState, healthState != null, that.healthState != null)) {
                return false;
            }
        }
        {
            final IPVersionSupport lhsIPVersionSupport;
            lhsIPVersionSupport = getIPVersionSupport();
            final IPVersionSupport rhsIPVersionSupport;
            rhsIPVersionSupport = that.getIPVersionSupport();
            // Uses the field-based label ipVersionSupport, the same as toString and hashCode.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ipVersionSupport", lhsIPVersionSupport), LocatorUtils.property(thatLocator, "ipVersionSupport", rhsIPVersionSupport), lhsIPVersionSupport, rhsIPVersionSupport, ipVersionSupport != null, that.ipVersionSupport != null)) {
                return false;
            }
        }
        {
            final CimString lhsIPv4Address;
            lhsIPv4Address = getIPv4Address();
            final CimString rhsIPv4Address;
            rhsIPv4Address = that.getIPv4Address();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv4Address", lhsIPv4Address), LocatorUtils.property(thatLocator, "iPv4Address", rhsIPv4Address), lhsIPv4Address, rhsIPv4Address, iPv4Address != null, that.iPv4Address != null)) {
                return false;
            }
        }
        {
            final CimString lhsIPv6Address;
            lhsIPv6Address = getIPv6Address();
            final CimString rhsIPv6Address;
            rhsIPv6Address = that.getIPv6Address();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6Address", lhsIPv6Address), LocatorUtils.property(thatLocator, "iPv6Address", rhsIPv6Address), lhsIPv6Address, rhsIPv6Address, iPv6Address != null, that.iPv6Address != null)) {
                return false;
            }
        }
        {
            final IPv6AddressType lhsIPv6AddressType;
            lhsIPv6AddressType = getIPv6AddressType();
            final IPv6AddressType rhsIPv6AddressType;
            rhsIPv6AddressType = that.getIPv6AddressType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6AddressType", lhsIPv6AddressType), LocatorUtils.property(thatLocator, "iPv6AddressType", rhsIPv6AddressType), lhsIPv6AddressType, rhsIPv6AddressType, iPv6AddressType != null, that.iPv6AddressType != null)) {
                return false;
            }
        }
        {
            final CimUnsignedShort lhsIPv6SubnetPrefixLength;
            lhsIPv6SubnetPrefixLength = getIPv6SubnetPrefixLength();
            final CimUnsignedShort rhsIPv6SubnetPrefixLength;
            rhsIPv6SubnetPrefixLength = that.getIPv6SubnetPrefixLength();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6SubnetPrefixLength", lhsIPv6SubnetPrefixLength), LocatorUtils.property(thatLocator, "iPv6SubnetPrefixLength", rhsIPv6SubnetPrefixLength), lhsIPv6SubnetPrefixLength, rhsIPv6SubnetPrefixLength, iPv6SubnetPrefixLength != null, that.iPv6SubnetPrefixLength != null)) {
                return false;
            }
        }
        {
            final CimDateTime lhsInstallDate;
            lhsInstallDate = getInstallDate();
            final CimDateTime rhsInstallDate;
            rhsInstallDate = that.getInstallDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "installDate", lhsInstallDate), LocatorUtils.property(thatLocator, "installDate", rhsInstallDate), lhsInstallDate, rhsInstallDate, installDate != null, that.installDate != null)) {
                return false;
            }
        }
        {
            final CimString lhsInstanceID;
            lhsInstanceID = getInstanceID();
            final CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, instanceID != null, that.instanceID != null)) {
                return false;
            }
        }
        {
            final Name lhsName;
            lhsName = getName();
            final Name rhsName;
            rhsName = that.getName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, name != null, that.name != null)) {
                return false;
            }
        }
        {
            final NameFormat lhsNameFormat;
            lhsNameFormat = getNameFormat();
            final NameFormat rhsNameFormat;
            rhsNameFormat = that.getNameFormat();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "nameFormat", lhsNameFormat), LocatorUtils.property(thatLocator, "nameFormat", rhsNameFormat), lhsNameFormat, rhsNameFormat, nameFormat != null, that.nameFormat != null)) {
                return false;
            }
        }
        {
            final OperatingStatus lhsOperatingStatus;
            lhsOperatingStatus = getOperatingStatus();
            final OperatingStatus rhsOperatingStatus;
            rhsOperatingStatus = that.getOperatingStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "operatingStatus", lhsOperatingStatus), LocatorUtils.property(thatLocator, "operatingStatus", rhsOperatingStatus), lhsOperatingStatus, rhsOperatingStatus, operatingStatus != null, that.operatingStatus != null)) {
                return false;
            }
        }
        {
            final List<OperationalStatus> lhsOperationalStatus;
            lhsOperationalStatus = operationalStatus != null && !operationalStatus.isEmpty() ? getOperationalStatus() : null;
            final List<OperationalStatus> rhsOperationalStatus;
            rhsOperationalStatus = that.operationalStatus != null && !that.operationalStatus.isEmpty() ? that.getOperationalStatus() : null;
            // Order inside the list matters: the lists [a, b] and [b, a] are not equal under the
            // strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "operationalStatus", lhsOperationalStatus), LocatorUtils.property(thatLocator, "operationalStatus", rhsOperationalStatus), lhsOperationalStatus, rhsOperationalStatus, operationalStatus != null && !operationalStatus.isEmpty(), that.operationalStatus != null && !that.operationalStatus.isEmpty())) {
                return false;
            }
        }
        {
            final CimString lhsOtherEnabledState;
            lhsOtherEnabledState = getOtherEnabledState();
            final CimString rhsOtherEnabledState;
            rhsOtherEnabledState = that.getOtherEnabledState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "otherEnabledState", lhsOtherEnabledState), LocatorUtils.property(thatLocator, "otherEnabledState", rhsOtherEnabledState), lhsOtherEnabledState, rhsOtherEnabledState, otherEnabledState != null, that.otherEnabledState != null)) {
                return false;
            }
        }
        {
            final OtherTypeDescription lhsOtherTypeDescription;
            lhsOtherTypeDescription = getOtherTypeDescription();
            final OtherTypeDescription rhsOtherTypeDescription;
            rhsOtherTypeDescription = that.getOtherTypeDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "otherTypeDescription", lhsOtherTypeDescription), LocatorUtils.property(thatLocator, "otherTypeDescription", rhsOtherTypeDescription), lhsOtherTypeDescription, rhsOtherTypeDescription, otherTypeDescription != null, that.otherTypeDescription != null)) {
                return false;
            }
        }
        {
            final CimUnsignedByte lhsPrefixLength;
            lhsPrefixLength = getPrefixLength();
            final CimUnsignedByte rhsPrefixLength;
            rhsPrefixLength = that.getPrefixLength();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prefixLength", lhsPrefixLength), LocatorUtils.property(thatLocator, "prefixLength", rhsPrefixLength), lhsPrefixLength, rhsPrefixLength, prefixLength != null, that.prefixLength != null)) {
                return false;
            }
        }
        {
            final PrimaryStatus lhsPrimaryStatus;
            lhsPrimaryStatus = getPrimaryStatus();
            final PrimaryStatus rhsPrimaryStatus;
            rhsPrimaryStatus = that.getPrimaryStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus), LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus, rhsPrimaryStatus, primaryStatus != null, that.primaryStatus != null)) {
                return false;
            }
        }
        {
            final ProtocolIFType lhsProtocolIFType;
            lhsProtocolIFType = getProtocolIFType();
            final ProtocolIFType rhsProtocolIFType;
            rhsProtocolIFType = that.getProtocolIFType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "protocolIFType", lhsProtocolIFType), LocatorUtils.property(thatLocator, "protocolIFType", rhsProtocolIFType), lhsProtocolIFType, rhsProtocolIFType, protocolIFType != null, that.protocolIFType != null)) {
                return false;
            }
        }
        {
            final ProtocolType lhsProtocolType;
            lhsProtocolType = getProtocolType();
            final ProtocolType rhsProtocolType;
            rhsProtocolType = that.getProtocolType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "protocolType", lhsProtocolType), LocatorUtils.property(thatLocator, "protocolType", rhsProtocolType), lhsProtocolType, rhsProtocolType, protocolType != null, that.protocolType != null)) {
                return false;
            }
        }
        {
            final RequestedState lhsRequestedState;
            lhsRequestedState = getRequestedState();
            final RequestedState rhsRequestedState;
            rhsRequestedState = that.getRequestedState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "requestedState", lhsRequestedState), LocatorUtils.property(thatLocator, "requestedState", rhsRequestedState), lhsRequestedState, rhsRequestedState, requestedState != null, that.requestedState != null)) {
                return false;
            }
        }
        {
            final Status lhsStatus;
            lhsStatus = getStatus();
            final Status rhsStatus;
            rhsStatus = that.getStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "status", lhsStatus), LocatorUtils.property(thatLocator, "status", rhsStatus), lhsStatus, rhsStatus, status != null, that.status != null)) {
                return false;
            }
        }
        {
            final List<CimString> lhsStatusDescriptions;
            lhsStatusDescriptions = statusDescriptions != null && !statusDescriptions.isEmpty() ? getStatusDescriptions() : null;
            final List<CimString> rhsStatusDescriptions;
            rhsStatusDescriptions = that.statusDescriptions != null && !that.statusDescriptions.isEmpty() ? that.getStatusDescriptions() : null;
            // Same empty-as-null handling for statusDescriptions, so an unmarshalled object
            // without the element equals one whose getter has created an empty list.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "statusDescriptions", lhsStatusDescriptions), LocatorUtils.property(thatLocator, "statusDescriptions", rhsStatusDescriptions), lhsStatusDescriptions, rhsStatusDescriptions, statusDescriptions != null && !statusDescriptions.isEmpty(), that.statusDescriptions != null && !that.statusDescriptions.isEmpty())) {
                return false;
            }
        }
        {
            final CimString lhsSubnetMask;
            lhsSubnetMask = getSubnetMask();
            final CimString rhsSubnetMask;
            rhsSubnetMask = that.getSubnetMask();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "subnetMask", lhsSubnetMask), LocatorUtils.property(thatLocator, "subnetMask", rhsSubnetMask), lhsSubnetMask, rhsSubnetMask, subnetMask != null, that.subnetMask != null)) {
                return false;
            }
        }
        {
            final SystemCreationClassName lhsSystemCreationClassName;
            lhsSystemCreationClassName = getSystemCreationClassName();
            final SystemCreationClassName rhsSystemCreationClassName;
            rhsSystemCreationClassName = that.getSystemCreationClassName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "systemCreationClassName", lhsSystemCreationClassName), LocatorUtils.property(thatLocator, "systemCreationClassName", rhsSystemCreationClassName), lhsSystemCreationClassName, rhsSystemCreationClassName, systemCreationClassName != null, that.systemCreationClassName != null)) {
                return false;
            }
        }
        {
            final SystemName lhsSystemName;
            lhsSystemName = getSystemName();
            final SystemName rhsSystemName;
            rhsSystemName = that.getSystemName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "systemName", lhsSystemName), LocatorUtils.property(thatLocator, "systemName", rhsSystemName), lhsSystemName, rhsSystemName, systemName != null, that.systemName != null)) {
                return false;
            }
        }
        {
            final CimDateTime lhsTimeOfLastStateChange;
            lhsTimeOfLastStateChange = getTimeOfLastStateChange();
            final CimDateTime rhsTimeOfLastStateChange;
            rhsTimeOfLastStateChange = that.getTimeOfLastStateChange();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timeOfLastStateChange", lhsTimeOfLastStateChange), LocatorUtils.property(thatLocator, "timeOfLastStateChange", rhsTimeOfLastStateChange), lhsTimeOfLastStateChange, rhsTimeOfLastStateChange, timeOfLastStateChange != null, that.timeOfLastStateChange != null)) {
                return false;
            }
        }
        {
            final TransitioningToState lhsTransitioningToState;
            lhsTransitioningToState = getTransitioningToState();
            final TransitioningToState rhsTransitioningToState;
            rhsTransitioningToState = that.getTransitioningToState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "transitioningToState", lhsTransitioningToState), LocatorUtils.property(thatLocator, "transitioningToState", rhsTransitioningToState), lhsTransitioningToState, rhsTransitioningToState, transitioningToState != null, that.transitioningToState != null)) {
                return false;
            }
        }
        {
            final List<Object> lhsAny;
            lhsAny = any != null && !any.isEmpty() ? getAny() : null;
            final List<Object> rhsAny;
            rhsAny = that.any != null && !that.any.isEmpty() ? that.getAny() : null;
            // Wildcard entries are compared with the same strategy. Whether a DOM element equals
            // another depends on that strategy, not on code here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, any != null && !any.isEmpty(), that.any != null && !that.any.isEmpty())) {
                return false;
            }
        }
        // Reached only after every propOrder property compares equal. otherAttributes is never
        // consulted, so two instances differing only in unmapped attributes are equal.
        return true;
    }

    @Override
    public boolean equals(final Object object) {
        // The JAXB-aware equals strategy singleton is used, paired with the hash strategy
        // singleton in hashCode(), so equal objects get equal hashes.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        // Null locators start both property paths at the root, as toString does.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(final ObjectLocator locator, final HashCodeStrategy2 strategy) {
        // The running hash starts at 1, and each block replaces it with the strategy's combination
        // of the previous value and the next field. For example, two fresh instances with every
        // field unset go through identical steps and end with the same number.
        int currentHashCode = 1;
        {
            final CimString theAddress;
            theAddress = getAddress();
            // The value is read through the getter and the flag from the field, as in equals. This
            // keeps the two methods consistent: any two instances equals accepts produce identical
            // inputs at every step.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "address", theAddress), currentHashCode, theAddress, address != null);
        }
        {
            final AddressOrigin theAddressOrigin;
            theAddressOrigin = getAddressOrigin();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "addressOrigin", theAddressOrigin), currentHashCode, theAddressOrigin, addressOrigin != null);
        }
        {
            final AddressType theAddressType;
            theAddressType = getAddressType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "addressType", theAddressType), currentHashCode, theAddressType, addressType != null);
        }
        {
            final List<AvailableRequestedStates> theAvailableRequestedStates;
            theAvailableRequestedStates = availableRequestedStates != null && !availableRequestedStates.isEmpty() ? getAvailableRequestedStates() : null;
            // Lists use the same null-or-empty collapse as equals. An instance whose list is null
            // and one whose list is empty therefore feed the same inputs and hash alike, as they
            // must, since equals treats them as equal.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "availableRequestedStates", theAvailableRequestedStates), currentHashCode, theAvailableRequestedStates, availableRequestedStates != null && !availableRequestedStates.isEmpty());
        }
        {
            final Caption theCaption;
            theCaption = getCaption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, caption != null);
        }
        {
            final CommunicationStatus theCommunicationStatus;
            theCommunicationStatus = getCommunicationStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "communicationStatus", theCommunicationStatus), currentHashCode, theCommunicationStatus, communicationStatus != null);
        }
        {
            final CreationClassName theCreationClassName;
            theCreationClassName = getCreationClassName();
            // Because every step depends on the result of the previous one, swapping two blocks
            // changes the hash of almost every instance. Stored hashes from a different field
            // order would no longer match.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "creationClassName", theCreationClassName), currentHashCode, theCreationClassName, creationClassName != null);
        }
        {
            final CimString theDescription;
            theDescription = getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, description != null);
        }
        {
            final DetailedStatus theDetailedStatus;
            theDetailedStatus = getDetailedStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "detailedStatus", theDetailedStatus), currentHashCode, theDetailedStatus, detailedStatus != null);
        }
        {
            final CimString theElementName;
            theElementName = getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName, elementName != null);
        }
        {
            final EnabledDefault theEnabledDefault;
            theEnabledDefault = getEnabledDefault();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "enabledDefault", theEnabledDefault), currentHashCode, theEnabledDefault, enabledDefault != null);
        }
        {
            final EnabledState theEnabledState;
            theEnabledState = getEnabledState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "enabledState", theEnabledState), currentHashCode, theEnabledState, enabledState != null);
        }
        {
            final HealthState theHealthState;
            theHealthState = getHealthState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "healthState", theHealthState), currentHashCode, theHealthState, healthState != null);
        }
        {
            final IPVersionSupport theIPVersionSupport;
            theIPVersionSupport = getIPVersionSupport();
            // Same field-based label as in equals and toString.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ipVersionSupport", theIPVersionSupport), currentHashCode, theIPVersionSupport, ipVersionSupport != null);
        }
        {
            final CimString theIPv4Address;
            theIPv4Address = getIPv4Address();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv4Address", theIPv4Address), currentHashCode, theIPv4Address, iPv4Address != null);
        }
        {
            final CimString theIPv6Address;
            theIPv6Address = getIPv6Address();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6Address", theIPv6Address), currentHashCode, theIPv6Address, iPv6Address != null);
        }
        {
            final IPv6AddressType theIPv6AddressType;
            theIPv6AddressType = getIPv6AddressType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6AddressType", theIPv6AddressType), currentHashCode, theIPv6AddressType, iPv6AddressType != null);
        }
        {
            final CimUnsignedShort theIPv6SubnetPrefixLength;
            theIPv6SubnetPrefixLength = getIPv6SubnetPrefixLength();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6SubnetPrefixLength", theIPv6SubnetPrefixLength), currentHashCode, theIPv6SubnetPrefixLength, iPv6SubnetPrefixLength != null);
        }
        {
            final CimDateTime theInstallDate;
            theInstallDate = getInstallDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "installDate", theInstallDate), currentHashCode, theInstallDate, installDate != null);
        }
        {
            final CimString theInstanceID;
            theInstanceID = getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, instanceID != null);
        }
        {
            final Name theName;
            theName = getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, name != null);
        }
        {
            final NameFormat theNameFormat;
            theNameFormat = getNameFormat();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "nameFormat", theNameFormat), currentHashCode, theNameFormat, nameFormat != null);
        }
        {
            final OperatingStatus theOperatingStatus;
            theOperatingStatus = getOperatingStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operatingStatus", theOperatingStatus), currentHashCode, theOperatingStatus, operatingStatus != null);
        }
        {
            final List<OperationalStatus> theOperationalStatus;
            theOperationalStatus = operationalStatus != null && !operationalStatus.isEmpty() ? getOperationalStatus() : null;
            // operationalStatus is skipped as a value when empty, matching its treatment in
            // equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operationalStatus", theOperationalStatus), currentHashCode, theOperationalStatus, operationalStatus != null && !operationalStatus.isEmpty());
        }
        {
            final CimString theOtherEnabledState;
            theOtherEnabledState = getOtherEnabledState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "otherEnabledState", theOtherEnabledState), currentHashCode, theOtherEnabledState, otherEnabledState != null);
        }
        {
            final OtherTypeDescription theOtherTypeDescription;
            theOtherTypeDescription = getOtherTypeDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "otherTypeDescription", theOtherTypeDescription), currentHashCode, theOtherTypeDescription, otherTypeDescription != null);
        }
        {
            final CimUnsignedByte thePrefixLength;
            thePrefixLength = getPrefixLength();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prefixLength", thePrefixLength), currentHashCode, thePrefixLength, prefixLength != null);
        }
        {
            final PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = getPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, primaryStatus != null);
        }
        {
            final ProtocolIFType theProtocolIFType;
            theProtocolIFType = getProtocolIFType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "protocolIFType", theProtocolIFType), currentHashCode, theProtocolIFType, protocolIFType != null);
        }
        {
            final ProtocolType theProtocolType;
            theProtocolType = getProtocolType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "protocolType", theProtocolType), currentHashCode, theProtocolType, protocolType != null);
        }
        {
            final RequestedState theRequestedState;
            theRequestedState = getRequestedState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "requestedState", theRequestedState), currentHashCode, theRequestedState, requestedState != null);
        }
        {
            final Status theStatus;
            theStatus = getStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "status", theStatus), currentHashCode, theStatus, status != null);
        }
        {
            final List<CimString> theStatusDescriptions;
            theStatusDescriptions = statusDescriptions != null && !statusDescriptions.isEmpty() ? getStatusDescriptions() : null;
            // statusDescriptions follows the same rule, so calling its getter on an instance never
            // changes its hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "statusDescriptions", theStatusDescriptions), currentHashCode, theStatusDescriptions, statusDescriptions != null && !statusDescriptions.isEmpty());
        }
        {
            final CimString theSubnetMask;
            theSubnetMask = getSubnetMask();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "subnetMask", theSubnetMask), currentHashCode, theSubnetMask, subnetMask != null);
        }
        {
            final SystemCreationClassName theSystemCreationClassName;
            theSystemCreationClassName = getSystemCreationClassName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "systemCreationClassName", theSystemCreationClassName), currentHashCode, theSystemCreationClassName, systemCreationClassName != null);
        }
        {
            final SystemName theSystemName;
            theSystemName = getSystemName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "systemName", theSystemName), currentHashCode, theSystemName, systemName != null);
        }
        {
            final CimDateTime theTimeOfLastStateChange;
            theTimeOfLastStateChange = getTimeOfLastStateChange();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timeOfLastStateChange", theTimeOfLastStateChange), currentHashCode, theTimeOfLastStateChange, timeOfLastStateChange != null);
        }
        {
            final TransitioningToState theTransitioningToState;
            theTransitioningToState = getTransitioningToState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "transitioningToState", theTransitioningToState), currentHashCode, theTransitioningToState, transitioningToState != null);
        }
        {
            final List<Object> theAny;
            theAny = any != null && !any.isEmpty() ? getAny() : null;
            // The wildcard list is the last input. Because otherAttributes is never read, changing
            // unmapped attributes leaves the hash unchanged, consistent with equals ignoring them.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, any != null && !any.isEmpty());
        }
        // The final folded value is returned; the method has no caching, so it is recomputed on
        // every call and reflects the current field contents.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // The JAXB hash strategy singleton is paired with the JAXB equals strategy used by
        // equals(Object).
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        // A null locator starts the property path at the root, as in toString and equals.
        return this.hashCode(null, strategy);
    }

}
