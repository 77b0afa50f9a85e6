package org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem;

import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimDateTime;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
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
 * <p>Java class for CIM_ComputerSystem_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CIM_ComputerSystem_Type", propOrder = {
    "availableRequestedStates",
    "caption",
    "communicationStatus",
    "creationClassName",
    "dedicated",
    "description",
    "detailedStatus",
    "elementName",
    "enabledDefault",
    "enabledState",
    "healthState",
    "identifyingDescriptions",
    "installDate",
    "instanceID",
    "name",
    "nameFormat",
    "operatingStatus",
    "operationalStatus",
    "otherDedicatedDescriptions",
    "otherEnabledState",
    "otherIdentifyingInfo",
    "powerManagementCapabilities",
    "primaryOwnerContact",
    "primaryOwnerName",
    "primaryStatus",
    "requestedState",
    "resetCapability",
    "roles",
    "status",
    "statusDescriptions",
    "timeOfLastStateChange",
    "transitioningToState",
    "any"
})
public class CIMComputerSystemType implements Equals2, HashCode2, ToString2 {

    @XmlElement(name = "AvailableRequestedStates", nillable = true)
    protected java.util.List<AvailableRequestedStates> availableRequestedStates;
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    @XmlElement(name = "CommunicationStatus", nillable = true)
    protected CommunicationStatus communicationStatus;
    @XmlElement(name = "CreationClassName", required = true)
    protected CreationClassName creationClassName;
    @XmlElement(name = "Dedicated", nillable = true)
    protected java.util.List<Dedicated> dedicated;
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    @XmlElement(name = "DetailedStatus", nillable = true)
    protected DetailedStatus detailedStatus;
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    @XmlElement(name = "EnabledDefault", nillable = true)
    protected EnabledDefault enabledDefault;
    @XmlElement(name = "EnabledState", nillable = true)
    protected EnabledState enabledState;
    @XmlElement(name = "HealthState", nillable = true)
    protected HealthState healthState;
    @XmlElement(name = "IdentifyingDescriptions", nillable = true)
    protected java.util.List<CimString> identifyingDescriptions;
    @XmlElement(name = "InstallDate", nillable = true)
    protected CimDateTime installDate;
    @XmlElement(name = "InstanceID", nillable = true)
    protected CimString instanceID;
    @XmlElement(name = "Name", required = true)
    protected Name name;
    @XmlElement(name = "NameFormat", nillable = true)
    protected NameFormat nameFormat;
    @XmlElement(name = "OperatingStatus", nillable = true)
    protected OperatingStatus operatingStatus;
    @XmlElement(name = "OperationalStatus", nillable = true)
    protected java.util.List<OperationalStatus> operationalStatus;
    @XmlElement(name = "OtherDedicatedDescriptions", nillable = true)
    protected java.util.List<CimString> otherDedicatedDescriptions;
    @XmlElement(name = "OtherEnabledState", nillable = true)
    protected CimString otherEnabledState;
    @XmlElement(name = "OtherIdentifyingInfo", nillable = true)
    protected java.util.List<OtherIdentifyingInfo> otherIdentifyingInfo;
    @XmlElement(name = "PowerManagementCapabilities", nillable = true)
    protected java.util.List<PowerManagementCapabilities> powerManagementCapabilities;
    @XmlElement(name = "PrimaryOwnerContact", nillable = true)
    protected PrimaryOwnerContact primaryOwnerContact;
    @XmlElement(name = "PrimaryOwnerName", nillable = true)
    protected PrimaryOwnerName primaryOwnerName;
    @XmlElement(name = "PrimaryStatus", nillable = true)
    protected PrimaryStatus primaryStatus;
    @XmlElement(name = "RequestedState", nillable = true)
    protected RequestedState requestedState;
    @XmlElement(name = "ResetCapability", nillable = true)
    protected ResetCapability resetCapability;
    @XmlElement(name = "Roles", nillable = true)
    protected java.util.List<CimString> roles;
    @XmlElement(name = "Status", nillable = true)
    protected Status status;
    @XmlElement(name = "StatusDescriptions", nillable = true)
    protected java.util.List<CimString> statusDescriptions;
    @XmlElement(name = "TimeOfLastStateChange", nillable = true)
    protected CimDateTime timeOfLastStateChange;
    @XmlElement(name = "TransitioningToState", nillable = true)
    protected TransitioningToState transitioningToState;
    @XmlAnyElement(lax = true)
    protected java.util.List<Object> any;
    @XmlAnyAttribute
    private java.util.Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the availableRequestedStates property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the availableRequestedStates property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAvailableRequestedStates().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AvailableRequestedStates }
     * 
     * 
     */
    public java.util.List<AvailableRequestedStates> getAvailableRequestedStates() {
        if (availableRequestedStates == null) {
            availableRequestedStates = new java.util.ArrayList<AvailableRequestedStates>();
        }
        return this.availableRequestedStates;
    }

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link Caption }
     *     
     */
    public Caption getCaption() {
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *     allowed object is
     *     {@link Caption }
     *     
     */
    public void setCaption(Caption value) {
        this.caption = value;
    }

    /**
     * Gets the value of the communicationStatus property.
     * 
     * @return
     *     possible object is
     *     {@link CommunicationStatus }
     *     
     */
    public CommunicationStatus getCommunicationStatus() {
        return communicationStatus;
    }

    /**
     * Sets the value of the communicationStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommunicationStatus }
     *     
     */
    public void setCommunicationStatus(CommunicationStatus value) {
        this.communicationStatus = value;
    }

    /**
     * Gets the value of the creationClassName property.
     * 
     * @return
     *     possible object is
     *     {@link CreationClassName }
     *     
     */
    public CreationClassName getCreationClassName() {
        return creationClassName;
    }

    /**
     * Sets the value of the creationClassName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreationClassName }
     *     
     */
    public void setCreationClassName(CreationClassName value) {
        this.creationClassName = value;
    }

    /**
     * Gets the value of the dedicated property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dedicated property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDedicated().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Dedicated }
     * 
     * 
     */
    public java.util.List<Dedicated> getDedicated() {
        if (dedicated == null) {
            dedicated = new java.util.ArrayList<Dedicated>();
        }
        return this.dedicated;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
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
     *     
     */
    public void setDescription(CimString value) {
        this.description = value;
    }

    /**
     * Gets the value of the detailedStatus property.
     * 
     * @return
     *     possible object is
     *     {@link DetailedStatus }
     *     
     */
    public DetailedStatus getDetailedStatus() {
        return detailedStatus;
    }

    /**
     * Sets the value of the detailedStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link DetailedStatus }
     *     
     */
    public void setDetailedStatus(DetailedStatus value) {
        this.detailedStatus = value;
    }

    /**
     * Gets the value of the elementName property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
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
     *     
     */
    public void setElementName(CimString value) {
        this.elementName = value;
    }

    /**
     * Gets the value of the enabledDefault property.
     * 
     * @return
     *     possible object is
     *     {@link EnabledDefault }
     *     
     */
    public EnabledDefault getEnabledDefault() {
        return enabledDefault;
    }

    /**
     * Sets the value of the enabledDefault property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnabledDefault }
     *     
     */
    public void setEnabledDefault(EnabledDefault value) {
        this.enabledDefault = value;
    }

    /**
     * Gets the value of the enabledState property.
     * 
     * @return
     *     possible object is
     *     {@link EnabledState }
     *     
     */
    public EnabledState getEnabledState() {
        return enabledState;
    }

    /**
     * Sets the value of the enabledState property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnabledState }
     *     
     */
    public void setEnabledState(EnabledState value) {
        this.enabledState = value;
    }

    /**
     * Gets the value of the healthState property.
     * 
     * @return
     *     possible object is
     *     {@link HealthState }
     *     
     */
    public HealthState getHealthState() {
        return healthState;
    }

    /**
     * Sets the value of the healthState property.
     * 
     * @param value
     *     allowed object is
     *     {@link HealthState }
     *     
     */
    public void setHealthState(HealthState value) {
        this.healthState = value;
    }

    /**
     * Gets the value of the identifyingDescriptions property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the identifyingDescriptions property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getIdentifyingDescriptions().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CimString }
     * 
     * 
     */
    public java.util.List<CimString> getIdentifyingDescriptions() {
        if (identifyingDescriptions == null) {
            identifyingDescriptions = new java.util.ArrayList<CimString>();
        }
        return this.identifyingDescriptions;
    }

    /**
     * Gets the value of the installDate property.
     * 
     * @return
     *     possible object is
     *     {@link CimDateTime }
     *     
     */
    public CimDateTime getInstallDate() {
        return installDate;
    }

    /**
     * Sets the value of the installDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimDateTime }
     *     
     */
    public void setInstallDate(CimDateTime value) {
        this.installDate = value;
    }

    /**
     * Gets the value of the instanceID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getInstanceID() {
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setInstanceID(CimString value) {
        this.instanceID = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link Name }
     *     
     */
    public Name getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link Name }
     *     
     */
    public void setName(Name value) {
        this.name = value;
    }

    /**
     * Gets the value of the nameFormat property.
     * 
     * @return
     *     possible object is
     *     {@link NameFormat }
     *     
     */
    public NameFormat getNameFormat() {
        return nameFormat;
    }

    /**
     * Sets the value of the nameFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameFormat }
     *     
     */
    public void setNameFormat(NameFormat value) {
        this.nameFormat = value;
    }

    /**
     * Gets the value of the operatingStatus property.
     * 
     * @return
     *     possible object is
     *     {@link OperatingStatus }
     *     
     */
    public OperatingStatus getOperatingStatus() {
        return operatingStatus;
    }

    /**
     * Sets the value of the operatingStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link OperatingStatus }
     *     
     */
    public void setOperatingStatus(OperatingStatus value) {
        this.operatingStatus = value;
    }

    /**
     * Gets the value of the operationalStatus property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the operationalStatus property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOperationalStatus().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OperationalStatus }
     * 
     * 
     */
    public java.util.List<OperationalStatus> getOperationalStatus() {
        if (operationalStatus == null) {
            operationalStatus = new java.util.ArrayList<OperationalStatus>();
        }
        return this.operationalStatus;
    }

    /**
     * Gets the value of the otherDedicatedDescriptions property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the otherDedicatedDescriptions property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOtherDedicatedDescriptions().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CimString }
     * 
     * 
     */
    public java.util.List<CimString> getOtherDedicatedDescriptions() {
        if (otherDedicatedDescriptions == null) {
            otherDedicatedDescriptions = new java.util.ArrayList<CimString>();
        }
        return this.otherDedicatedDescriptions;
    }

    /**
     * Gets the value of the otherEnabledState property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getOtherEnabledState() {
        return otherEnabledState;
    }

    /**
     * Sets the value of the otherEnabledState property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setOtherEnabledState(CimString value) {
        this.otherEnabledState = value;
    }

    /**
     * Gets the value of the otherIdentifyingInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the otherIdentifyingInfo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOtherIdentifyingInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OtherIdentifyingInfo }
     * 
     * 
     */
    public java.util.List<OtherIdentifyingInfo> getOtherIdentifyingInfo() {
        if (otherIdentifyingInfo == null) {
            otherIdentifyingInfo = new java.util.ArrayList<OtherIdentifyingInfo>();
        }
        return this.otherIdentifyingInfo;
    }

    /**
     * Gets the value of the powerManagementCapabilities property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the powerManagementCapabilities property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPowerManagementCapabilities().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PowerManagementCapabilities }
     * 
     * 
     */
    public java.util.List<PowerManagementCapabilities> getPowerManagementCapabilities() {
        if (powerManagementCapabilities == null) {
            powerManagementCapabilities = new java.util.ArrayList<PowerManagementCapabilities>();
        }
        return this.powerManagementCapabilities;
    }

    /**
     * Gets the value of the primaryOwnerContact property.
     * 
     * @return
     *     possible object is
     *     {@link PrimaryOwnerContact }
     *     
     */
    public PrimaryOwnerContact getPrimaryOwnerContact() {
        return primaryOwnerContact;
    }

    /**
     * Sets the value of the primaryOwnerContact property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimaryOwnerContact }
     *     
     */
    public void setPrimaryOwnerContact(PrimaryOwnerContact value) {
        this.primaryOwnerContact = value;
    }

    /**
     * Gets the value of the primaryOwnerName property.
     * 
     * @return
     *     possible object is
     *     {@link PrimaryOwnerName }
     *     
     */
    public PrimaryOwnerName getPrimaryOwnerName() {
        return primaryOwnerName;
    }

    /**
     * Sets the value of the primaryOwnerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimaryOwnerName }
     *     
     */
    public void setPrimaryOwnerName(PrimaryOwnerName value) {
        this.primaryOwnerName = value;
    }

    /**
     * Gets the value of the primaryStatus property.
     * 
     * @return
     *     possible object is
     *     {@link PrimaryStatus }
     *     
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
     *     
     */
    public void setPrimaryStatus(PrimaryStatus value) {
        this.primaryStatus = value;
    }

    /**
     * Gets the value of the requestedState property.
     * 
     * @return
     *     possible object is
     *     {@link RequestedState }
     *     
     */
    public RequestedState getRequestedState() {
        return requestedState;
    }

    /**
     * Sets the value of the requestedState property.
     * 
     * @param value
     *     allowed object is
     *     {@link RequestedState }
     *     
     */
    public void setRequestedState(RequestedState value) {
        this.requestedState = value;
    }

    /**
     * Gets the value of the resetCapability property.
     * 
     * @return
     *     possible object is
     *     {@link ResetCapability }
     *     
     */
    public ResetCapability getResetCapability() {
        return resetCapability;
    }

    /**
     * Sets the value of the resetCapability property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResetCapability }
     *     
     */
    public void setResetCapability(ResetCapability value) {
        this.resetCapability = value;
    }

    /**
     * Gets the value of the roles property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the roles property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRoles().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CimString }
     * 
     * 
     */
    public java.util.List<CimString> getRoles() {
        if (roles == null) {
            roles = new java.util.ArrayList<CimString>();
        }
        return this.roles;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setStatus(Status value) {
        this.status = value;
    }

    /**
     * Gets the value of the statusDescriptions property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the statusDescriptions property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getStatusDescriptions().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CimString }
     * 
     * 
     */
    public java.util.List<CimString> getStatusDescriptions() {
        if (statusDescriptions == null) {
            statusDescriptions = new java.util.ArrayList<CimString>();
        }
        return this.statusDescriptions;
    }

    /**
     * Gets the value of the timeOfLastStateChange property.
     * 
     * @return
     *     possible object is
     *     {@link CimDateTime }
     *     
     */
    public CimDateTime getTimeOfLastStateChange() {
        return timeOfLastStateChange;
    }

    /**
     * Sets the value of the timeOfLastStateChange property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimDateTime }
     *     
     */
    public void setTimeOfLastStateChange(CimDateTime value) {
        this.timeOfLastStateChange = value;
    }

    /**
     * Gets the value of the transitioningToState property.
     * 
     * @return
     *     possible object is
     *     {@link TransitioningToState }
     *     
     */
    public TransitioningToState getTransitioningToState() {
        return transitioningToState;
    }

    /**
     * Sets the value of the transitioningToState property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransitioningToState }
     *     
     */
    public void setTransitioningToState(TransitioningToState value) {
        this.transitioningToState = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public java.util.List<Object> getAny() {
        if (any == null) {
            any = new java.util.ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public java.util.Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<AvailableRequestedStates> theAvailableRequestedStates;
            theAvailableRequestedStates = ((this.availableRequestedStates!= null)&&(!this.availableRequestedStates.isEmpty())?this.getAvailableRequestedStates():null);
            strategy.appendField(locator, this, "availableRequestedStates", buffer, theAvailableRequestedStates, ((this.availableRequestedStates!= null)&&(!this.availableRequestedStates.isEmpty())));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption, (this.caption!= null));
        }
        {
            CommunicationStatus theCommunicationStatus;
            theCommunicationStatus = this.getCommunicationStatus();
            strategy.appendField(locator, this, "communicationStatus", buffer, theCommunicationStatus, (this.communicationStatus!= null));
        }
        {
            CreationClassName theCreationClassName;
            theCreationClassName = this.getCreationClassName();
            strategy.appendField(locator, this, "creationClassName", buffer, theCreationClassName, (this.creationClassName!= null));
        }
        {
            List<Dedicated> theDedicated;
            theDedicated = ((this.dedicated!= null)&&(!this.dedicated.isEmpty())?this.getDedicated():null);
            strategy.appendField(locator, this, "dedicated", buffer, theDedicated, ((this.dedicated!= null)&&(!this.dedicated.isEmpty())));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, (this.description!= null));
        }
        {
            DetailedStatus theDetailedStatus;
            theDetailedStatus = this.getDetailedStatus();
            strategy.appendField(locator, this, "detailedStatus", buffer, theDetailedStatus, (this.detailedStatus!= null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            strategy.appendField(locator, this, "elementName", buffer, theElementName, (this.elementName!= null));
        }
        {
            EnabledDefault theEnabledDefault;
            theEnabledDefault = this.getEnabledDefault();
            strategy.appendField(locator, this, "enabledDefault", buffer, theEnabledDefault, (this.enabledDefault!= null));
        }
        {
            EnabledState theEnabledState;
            theEnabledState = this.getEnabledState();
            strategy.appendField(locator, this, "enabledState", buffer, theEnabledState, (this.enabledState!= null));
        }
        {
            HealthState theHealthState;
            theHealthState = this.getHealthState();
            strategy.appendField(locator, this, "healthState", buffer, theHealthState, (this.healthState!= null));
        }
        {
            List<CimString> theIdentifyingDescriptions;
            theIdentifyingDescriptions = ((this.identifyingDescriptions!= null)&&(!this.identifyingDescriptions.isEmpty())?this.getIdentifyingDescriptions():null);
            strategy.appendField(locator, this, "identifyingDescriptions", buffer, theIdentifyingDescriptions, ((this.identifyingDescriptions!= null)&&(!this.identifyingDescriptions.isEmpty())));
        }
        {
            CimDateTime theInstallDate;
            theInstallDate = this.getInstallDate();
            strategy.appendField(locator, this, "installDate", buffer, theInstallDate, (this.installDate!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID!= null));
        }
        {
            Name theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            NameFormat theNameFormat;
            theNameFormat = this.getNameFormat();
            strategy.appendField(locator, this, "nameFormat", buffer, theNameFormat, (this.nameFormat!= null));
        }
        {
            OperatingStatus theOperatingStatus;
            theOperatingStatus = this.getOperatingStatus();
            strategy.appendField(locator, this, "operatingStatus", buffer, theOperatingStatus, (this.operatingStatus!= null));
        }
        {
            List<OperationalStatus> theOperationalStatus;
            theOperationalStatus = ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())?this.getOperationalStatus():null);
            strategy.appendField(locator, this, "operationalStatus", buffer, theOperationalStatus, ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())));
        }
        {
            List<CimString> theOtherDedicatedDescriptions;
            theOtherDedicatedDescriptions = ((this.otherDedicatedDescriptions!= null)&&(!this.otherDedicatedDescriptions.isEmpty())?this.getOtherDedicatedDescriptions():null);
            strategy.appendField(locator, this, "otherDedicatedDescriptions", buffer, theOtherDedicatedDescriptions, ((this.otherDedicatedDescriptions!= null)&&(!this.otherDedicatedDescriptions.isEmpty())));
        }
        {
            CimString theOtherEnabledState;
            theOtherEnabledState = this.getOtherEnabledState();
            strategy.appendField(locator, this, "otherEnabledState", buffer, theOtherEnabledState, (this.otherEnabledState!= null));
        }
        {
            List<OtherIdentifyingInfo> theOtherIdentifyingInfo;
            theOtherIdentifyingInfo = ((this.otherIdentifyingInfo!= null)&&(!this.otherIdentifyingInfo.isEmpty())?this.getOtherIdentifyingInfo():null);
            strategy.appendField(locator, this, "otherIdentifyingInfo", buffer, theOtherIdentifyingInfo, ((this.otherIdentifyingInfo!= null)&&(!this.otherIdentifyingInfo.isEmpty())));
        }
        {
            List<PowerManagementCapabilities> thePowerManagementCapabilities;
            thePowerManagementCapabilities = ((this.powerManagementCapabilities!= null)&&(!this.powerManagementCapabilities.isEmpty())?this.getPowerManagementCapabilities():null);
            strategy.appendField(locator, this, "powerManagementCapabilities", buffer, thePowerManagementCapabilities, ((this.powerManagementCapabilities!= null)&&(!this.powerManagementCapabilities.isEmpty())));
        }
        {
            PrimaryOwnerContact thePrimaryOwnerContact;
            thePrimaryOwnerContact = this.getPrimaryOwnerContact();
            strategy.appendField(locator, this, "primaryOwnerContact", buffer, thePrimaryOwnerContact, (this.primaryOwnerContact!= null));
        }
        {
            PrimaryOwnerName thePrimaryOwnerName;
            thePrimaryOwnerName = this.getPrimaryOwnerName();
            strategy.appendField(locator, this, "primaryOwnerName", buffer, thePrimaryOwnerName, (this.primaryOwnerName!= null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            RequestedState theRequestedState;
            theRequestedState = this.getRequestedState();
            strategy.appendField(locator, this, "requestedState", buffer, theRequestedState, (this.requestedState!= null));
        }
        {
            ResetCapability theResetCapability;
            theResetCapability = this.getResetCapability();
            strategy.appendField(locator, this, "resetCapability", buffer, theResetCapability, (this.resetCapability!= null));
        }
        {
            List<CimString> theRoles;
            theRoles = ((this.roles!= null)&&(!this.roles.isEmpty())?this.getRoles():null);
            strategy.appendField(locator, this, "roles", buffer, theRoles, ((this.roles!= null)&&(!this.roles.isEmpty())));
        }
        {
            Status theStatus;
            theStatus = this.getStatus();
            strategy.appendField(locator, this, "status", buffer, theStatus, (this.status!= null));
        }
        {
            List<CimString> theStatusDescriptions;
            theStatusDescriptions = ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())?this.getStatusDescriptions():null);
            strategy.appendField(locator, this, "statusDescriptions", buffer, theStatusDescriptions, ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())));
        }
        {
            CimDateTime theTimeOfLastStateChange;
            theTimeOfLastStateChange = this.getTimeOfLastStateChange();
            strategy.appendField(locator, this, "timeOfLastStateChange", buffer, theTimeOfLastStateChange, (this.timeOfLastStateChange!= null));
        }
        {
            TransitioningToState theTransitioningToState;
            theTransitioningToState = this.getTransitioningToState();
            strategy.appendField(locator, this, "transitioningToState", buffer, theTransitioningToState, (this.transitioningToState!= null));
        }
        {
            List<Object> theAny;
            theAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CIMComputerSystemType that = ((CIMComputerSystemType) object);
        {
            List<AvailableRequestedStates> lhsAvailableRequestedStates;
            lhsAvailableRequestedStates = ((this.availableRequestedStates!= null)&&(!this.availableRequestedStates.isEmpty())?this.getAvailableRequestedStates():null);
            List<AvailableRequestedStates> rhsAvailableRequestedStates;
            rhsAvailableRequestedStates = ((that.availableRequestedStates!= null)&&(!that.availableRequestedStates.isEmpty())?that.getAvailableRequestedStates():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "availableRequestedStates", lhsAvailableRequestedStates), LocatorUtils.property(thatLocator, "availableRequestedStates", rhsAvailableRequestedStates), lhsAvailableRequestedStates, rhsAvailableRequestedStates, ((this.availableRequestedStates!= null)&&(!this.availableRequestedStates.isEmpty())), ((that.availableRequestedStates!= null)&&(!that.availableRequestedStates.isEmpty())))) {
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
            CommunicationStatus lhsCommunicationStatus;
            lhsCommunicationStatus = this.getCommunicationStatus();
            CommunicationStatus rhsCommunicationStatus;
            rhsCommunicationStatus = that.getCommunicationStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "communicationStatus", lhsCommunicationStatus), LocatorUtils.property(thatLocator, "communicationStatus", rhsCommunicationStatus), lhsCommunicationStatus, rhsCommunicationStatus, (this.communicationStatus!= null), (that.communicationStatus!= null))) {
                return false;
            }
        }
        {
            CreationClassName lhsCreationClassName;
            lhsCreationClassName = this.getCreationClassName();
            CreationClassName rhsCreationClassName;
            rhsCreationClassName = that.getCreationClassName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "creationClassName", lhsCreationClassName), LocatorUtils.property(thatLocator, "creationClassName", rhsCreationClassName), lhsCreationClassName, rhsCreationClassName, (this.creationClassName!= null), (that.creationClassName!= null))) {
                return false;
            }
        }
        {
            List<Dedicated> lhsDedicated;
            lhsDedicated = ((this.dedicated!= null)&&(!this.dedicated.isEmpty())?this.getDedicated():null);
            List<Dedicated> rhsDedicated;
            rhsDedicated = ((that.dedicated!= null)&&(!that.dedicated.isEmpty())?that.getDedicated():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dedicated", lhsDedicated), LocatorUtils.property(thatLocator, "dedicated", rhsDedicated), lhsDedicated, rhsDedicated, ((this.dedicated!= null)&&(!this.dedicated.isEmpty())), ((that.dedicated!= null)&&(!that.dedicated.isEmpty())))) {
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
            DetailedStatus lhsDetailedStatus;
            lhsDetailedStatus = this.getDetailedStatus();
            DetailedStatus rhsDetailedStatus;
            rhsDetailedStatus = that.getDetailedStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "detailedStatus", lhsDetailedStatus), LocatorUtils.property(thatLocator, "detailedStatus", rhsDetailedStatus), lhsDetailedStatus, rhsDetailedStatus, (this.detailedStatus!= null), (that.detailedStatus!= null))) {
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
            EnabledDefault lhsEnabledDefault;
            lhsEnabledDefault = this.getEnabledDefault();
            EnabledDefault rhsEnabledDefault;
            rhsEnabledDefault = that.getEnabledDefault();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "enabledDefault", lhsEnabledDefault), LocatorUtils.property(thatLocator, "enabledDefault", rhsEnabledDefault), lhsEnabledDefault, rhsEnabledDefault, (this.enabledDefault!= null), (that.enabledDefault!= null))) {
                return false;
            }
        }
        {
            EnabledState lhsEnabledState;
            lhsEnabledState = this.getEnabledState();
            EnabledState rhsEnabledState;
            rhsEnabledState = that.getEnabledState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "enabledState", lhsEnabledState), LocatorUtils.property(thatLocator, "enabledState", rhsEnabledState), lhsEnabledState, rhsEnabledState, (this.enabledState!= null), (that.enabledState!= null))) {
                return false;
            }
        }
        {
            HealthState lhsHealthState;
            lhsHealthState = this.getHealthState();
            HealthState rhsHealthState;
            rhsHealthState = that.getHealthState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "healthState", lhsHealthState), LocatorUtils.property(thatLocator, "healthState", rhsHealthState), lhsHealthState, rhsHealthState, (this.healthState!= null), (that.healthState!= null))) {
                return false;
            }
        }
        {
            List<CimString> lhsIdentifyingDescriptions;
            lhsIdentifyingDescriptions = ((this.identifyingDescriptions!= null)&&(!this.identifyingDescriptions.isEmpty())?this.getIdentifyingDescriptions():null);
            List<CimString> rhsIdentifyingDescriptions;
            rhsIdentifyingDescriptions = ((that.identifyingDescriptions!= null)&&(!that.identifyingDescriptions.isEmpty())?that.getIdentifyingDescriptions():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "identifyingDescriptions", lhsIdentifyingDescriptions), LocatorUtils.property(thatLocator, "identifyingDescriptions", rhsIdentifyingDescriptions), lhsIdentifyingDescriptions, rhsIdentifyingDescriptions, ((this.identifyingDescriptions!= null)&&(!this.identifyingDescriptions.isEmpty())), ((that.identifyingDescriptions!= null)&&(!that.identifyingDescriptions.isEmpty())))) {
                return false;
            }
        }
        {
            CimDateTime lhsInstallDate;
            lhsInstallDate = this.getInstallDate();
            CimDateTime rhsInstallDate;
            rhsInstallDate = that.getInstallDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "installDate", lhsInstallDate), LocatorUtils.property(thatLocator, "installDate", rhsInstallDate), lhsInstallDate, rhsInstallDate, (this.installDate!= null), (that.installDate!= null))) {
                return false;
            }
        }
        {
            CimString lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID!= null), (that.instanceID!= null))) {
                return false;
            }
        }
        {
            Name lhsName;
            lhsName = this.getName();
            Name rhsName;
            rhsName = that.getName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, (this.name!= null), (that.name!= null))) {
                return false;
            }
        }
        {
            NameFormat lhsNameFormat;
            lhsNameFormat = this.getNameFormat();
            NameFormat rhsNameFormat;
            rhsNameFormat = that.getNameFormat();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "nameFormat", lhsNameFormat), LocatorUtils.property(thatLocator, "nameFormat", rhsNameFormat), lhsNameFormat, rhsNameFormat, (this.nameFormat!= null), (that.nameFormat!= null))) {
                return false;
            }
        }
        {
            OperatingStatus lhsOperatingStatus;
            lhsOperatingStatus = this.getOperatingStatus();
            OperatingStatus rhsOperatingStatus;
            rhsOperatingStatus = that.getOperatingStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "operatingStatus", lhsOperatingStatus), LocatorUtils.property(thatLocator, "operatingStatus", rhsOperatingStatus), lhsOperatingStatus, rhsOperatingStatus, (this.operatingStatus!= null), (that.operatingStatus!= null))) {
                return false;
            }
        }
        {
            List<OperationalStatus> lhsOperationalStatus;
            lhsOperationalStatus = ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())?this.getOperationalStatus():null);
            List<OperationalStatus> rhsOperationalStatus;
            rhsOperationalStatus = ((that.operationalStatus!= null)&&(!that.operationalStatus.isEmpty())?that.getOperationalStatus():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "operationalStatus", lhsOperationalStatus), LocatorUtils.property(thatLocator, "operationalStatus", rhsOperationalStatus), lhsOperationalStatus, rhsOperationalStatus, ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())), ((that.operationalStatus!= null)&&(!that.operationalStatus.isEmpty())))) {
                return false;
            }
        }
        {
            List<CimString> lhsOtherDedicatedDescriptions;
            lhsOtherDedicatedDescriptions = ((this.otherDedicatedDescriptions!= null)&&(!this.otherDedicatedDescriptions.isEmpty())?this.getOtherDedicatedDescriptions():null);
            List<CimString> rhsOtherDedicatedDescriptions;
            rhsOtherDedicatedDescriptions = ((that.otherDedicatedDescriptions!= null)&&(!that.otherDedicatedDescriptions.isEmpty())?that.getOtherDedicatedDescriptions():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "otherDedicatedDescriptions", lhsOtherDedicatedDescriptions), LocatorUtils.property(thatLocator, "otherDedicatedDescriptions", rhsOtherDedicatedDescriptions), lhsOtherDedicatedDescriptions, rhsOtherDedicatedDescriptions, ((this.otherDedicatedDescriptions!= null)&&(!this.otherDedicatedDescriptions.isEmpty())), ((that.otherDedicatedDescriptions!= null)&&(!that.otherDedicatedDescriptions.isEmpty())))) {
                return false;
            }
        }
        {
            CimString lhsOtherEnabledState;
            lhsOtherEnabledState = this.getOtherEnabledState();
            CimString rhsOtherEnabledState;
            rhsOtherEnabledState = that.getOtherEnabledState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "otherEnabledState", lhsOtherEnabledState), LocatorUtils.property(thatLocator, "otherEnabledState", rhsOtherEnabledState), lhsOtherEnabledState, rhsOtherEnabledState, (this.otherEnabledState!= null), (that.otherEnabledState!= null))) {
                return false;
            }
        }
        {
            List<OtherIdentifyingInfo> lhsOtherIdentifyingInfo;
            lhsOtherIdentifyingInfo = ((this.otherIdentifyingInfo!= null)&&(!this.otherIdentifyingInfo.isEmpty())?this.getOtherIdentifyingInfo():null);
            List<OtherIdentifyingInfo> rhsOtherIdentifyingInfo;
            rhsOtherIdentifyingInfo = ((that.otherIdentifyingInfo!= null)&&(!that.otherIdentifyingInfo.isEmpty())?that.getOtherIdentifyingInfo():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "otherIdentifyingInfo", lhsOtherIdentifyingInfo), LocatorUtils.property(thatLocator, "otherIdentifyingInfo", rhsOtherIdentifyingInfo), lhsOtherIdentifyingInfo, rhsOtherIdentifyingInfo, ((this.otherIdentifyingInfo!= null)&&(!this.otherIdentifyingInfo.isEmpty())), ((that.otherIdentifyingInfo!= null)&&(!that.otherIdentifyingInfo.isEmpty())))) {
                return false;
            }
        }
        {
            List<PowerManagementCapabilities> lhsPowerManagementCapabilities;
            lhsPowerManagementCapabilities = ((this.powerManagementCapabilities!= null)&&(!this.powerManagementCapabilities.isEmpty())?this.getPowerManagementCapabilities():null);
            List<PowerManagementCapabilities> rhsPowerManagementCapabilities;
            rhsPowerManagementCapabilities = ((that.powerManagementCapabilities!= null)&&(!that.powerManagementCapabilities.isEmpty())?that.getPowerManagementCapabilities():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "powerManagementCapabilities", lhsPowerManagementCapabilities), LocatorUtils.property(thatLocator, "powerManagementCapabilities", rhsPowerManagementCapabilities), lhsPowerManagementCapabilities, rhsPowerManagementCapabilities, ((this.powerManagementCapabilities!= null)&&(!this.powerManagementCapabilities.isEmpty())), ((that.powerManagementCapabilities!= null)&&(!that.powerManagementCapabilities.isEmpty())))) {
                return false;
            }
        }
        {
            PrimaryOwnerContact lhsPrimaryOwnerContact;
            lhsPrimaryOwnerContact = this.getPrimaryOwnerContact();
            PrimaryOwnerContact rhsPrimaryOwnerContact;
            rhsPrimaryOwnerContact = that.getPrimaryOwnerContact();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryOwnerContact", lhsPrimaryOwnerContact), LocatorUtils.property(thatLocator, "primaryOwnerContact", rhsPrimaryOwnerContact), lhsPrimaryOwnerContact, rhsPrimaryOwnerContact, (this.primaryOwnerContact!= null), (that.primaryOwnerContact!= null))) {
                return false;
            }
        }
        {
            PrimaryOwnerName lhsPrimaryOwnerName;
            lhsPrimaryOwnerName = this.getPrimaryOwnerName();
            PrimaryOwnerName rhsPrimaryOwnerName;
            rhsPrimaryOwnerName = that.getPrimaryOwnerName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryOwnerName", lhsPrimaryOwnerName), LocatorUtils.property(thatLocator, "primaryOwnerName", rhsPrimaryOwnerName), lhsPrimaryOwnerName, rhsPrimaryOwnerName, (this.primaryOwnerName!= null), (that.primaryOwnerName!= null))) {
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
            RequestedState lhsRequestedState;
            lhsRequestedState = this.getRequestedState();
            RequestedState rhsRequestedState;
            rhsRequestedState = that.getRequestedState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "requestedState", lhsRequestedState), LocatorUtils.property(thatLocator, "requestedState", rhsRequestedState), lhsRequestedState, rhsRequestedState, (this.requestedState!= null), (that.requestedState!= null))) {
                return false;
            }
        }
        {
            ResetCapability lhsResetCapability;
            lhsResetCapability = this.getResetCapability();
            ResetCapability rhsResetCapability;
            rhsResetCapability = that.getResetCapability();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "resetCapability", lhsResetCapability), LocatorUtils.property(thatLocator, "resetCapability", rhsResetCapability), lhsResetCapability, rhsResetCapability, (this.resetCapability!= null), (that.resetCapability!= null))) {
                return false;
            }
        }
        {
            List<CimString> lhsRoles;
            lhsRoles = ((this.roles!= null)&&(!this.roles.isEmpty())?this.getRoles():null);
            List<CimString> rhsRoles;
            rhsRoles = ((that.roles!= null)&&(!that.roles.isEmpty())?that.getRoles():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "roles", lhsRoles), LocatorUtils.property(thatLocator, "roles", rhsRoles), lhsRoles, rhsRoles, ((this.roles!= null)&&(!this.roles.isEmpty())), ((that.roles!= null)&&(!that.roles.isEmpty())))) {
                return false;
            }
        }
        {
            Status lhsStatus;
            lhsStatus = this.getStatus();
            Status rhsStatus;
            rhsStatus = that.getStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "status", lhsStatus), LocatorUtils.property(thatLocator, "status", rhsStatus), lhsStatus, rhsStatus, (this.status!= null), (that.status!= null))) {
                return false;
            }
        }
        {
            List<CimString> lhsStatusDescriptions;
            lhsStatusDescriptions = ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())?this.getStatusDescriptions():null);
            List<CimString> rhsStatusDescriptions;
            rhsStatusDescriptions = ((that.statusDescriptions!= null)&&(!that.statusDescriptions.isEmpty())?that.getStatusDescriptions():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "statusDescriptions", lhsStatusDescriptions), LocatorUtils.property(thatLocator, "statusDescriptions", rhsStatusDescriptions), lhsStatusDescriptions, rhsStatusDescriptions, ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())), ((that.statusDescriptions!= null)&&(!that.statusDescriptions.isEmpty())))) {
                return false;
            }
        }
        {
            CimDateTime lhsTimeOfLastStateChange;
            lhsTimeOfLastStateChange = this.getTimeOfLastStateChange();
            CimDateTime rhsTimeOfLastStateChange;
            rhsTimeOfLastStateChange = that.getTimeOfLastStateChange();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timeOfLastStateChange", lhsTimeOfLastStateChange), LocatorUtils.property(thatLocator, "timeOfLastStateChange", rhsTimeOfLastStateChange), lhsTimeOfLastStateChange, rhsTimeOfLastStateChange, (this.timeOfLastStateChange!= null), (that.timeOfLastStateChange!= null))) {
                return false;
            }
        }
        {
            TransitioningToState lhsTransitioningToState;
            lhsTransitioningToState = this.getTransitioningToState();
            TransitioningToState rhsTransitioningToState;
            rhsTransitioningToState = that.getTransitioningToState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "transitioningToState", lhsTransitioningToState), LocatorUtils.property(thatLocator, "transitioningToState", rhsTransitioningToState), lhsTransitioningToState, rhsTransitioningToState, (this.transitioningToState!= null), (that.transitioningToState!= null))) {
                return false;
            }
        }
        {
            List<Object> lhsAny;
            lhsAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
            List<Object> rhsAny;
            rhsAny = ((that.any!= null)&&(!that.any.isEmpty())?that.getAny():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<AvailableRequestedStates> theAvailableRequestedStates;
            theAvailableRequestedStates = ((this.availableRequestedStates!= null)&&(!this.availableRequestedStates.isEmpty())?this.getAvailableRequestedStates():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "availableRequestedStates", theAvailableRequestedStates), currentHashCode, theAvailableRequestedStates, ((this.availableRequestedStates!= null)&&(!this.availableRequestedStates.isEmpty())));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption!= null));
        }
        {
            CommunicationStatus theCommunicationStatus;
            theCommunicationStatus = this.getCommunicationStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "communicationStatus", theCommunicationStatus), currentHashCode, theCommunicationStatus, (this.communicationStatus!= null));
        }
        {
            CreationClassName theCreationClassName;
            theCreationClassName = this.getCreationClassName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "creationClassName", theCreationClassName), currentHashCode, theCreationClassName, (this.creationClassName!= null));
        }
        {
            List<Dedicated> theDedicated;
            theDedicated = ((this.dedicated!= null)&&(!this.dedicated.isEmpty())?this.getDedicated():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dedicated", theDedicated), currentHashCode, theDedicated, ((this.dedicated!= null)&&(!this.dedicated.isEmpty())));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, (this.description!= null));
        }
        {
            DetailedStatus theDetailedStatus;
            theDetailedStatus = this.getDetailedStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "detailedStatus", theDetailedStatus), currentHashCode, theDetailedStatus, (this.detailedStatus!= null));
        }
        {
            CimString theElementName;
            theElementName = this.getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName, (this.elementName!= null));
        }
        {
            EnabledDefault theEnabledDefault;
            theEnabledDefault = this.getEnabledDefault();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "enabledDefault", theEnabledDefault), currentHashCode, theEnabledDefault, (this.enabledDefault!= null));
        }
        {
            EnabledState theEnabledState;
            theEnabledState = this.getEnabledState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "enabledState", theEnabledState), currentHashCode, theEnabledState, (this.enabledState!= null));
        }
        {
            HealthState theHealthState;
            theHealthState = this.getHealthState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "healthState", theHealthState), currentHashCode, theHealthState, (this.healthState!= null));
        }
        {
            List<CimString> theIdentifyingDescriptions;
            theIdentifyingDescriptions = ((this.identifyingDescriptions!= null)&&(!this.identifyingDescriptions.isEmpty())?this.getIdentifyingDescriptions():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "identifyingDescriptions", theIdentifyingDescriptions), currentHashCode, theIdentifyingDescriptions, ((this.identifyingDescriptions!= null)&&(!this.identifyingDescriptions.isEmpty())));
        }
        {
            CimDateTime theInstallDate;
            theInstallDate = this.getInstallDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "installDate", theInstallDate), currentHashCode, theInstallDate, (this.installDate!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID!= null));
        }
        {
            Name theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            NameFormat theNameFormat;
            theNameFormat = this.getNameFormat();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "nameFormat", theNameFormat), currentHashCode, theNameFormat, (this.nameFormat!= null));
        }
        {
            OperatingStatus theOperatingStatus;
            theOperatingStatus = this.getOperatingStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operatingStatus", theOperatingStatus), currentHashCode, theOperatingStatus, (this.operatingStatus!= null));
        }
        {
            List<OperationalStatus> theOperationalStatus;
            theOperationalStatus = ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())?this.getOperationalStatus():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operationalStatus", theOperationalStatus), currentHashCode, theOperationalStatus, ((this.operationalStatus!= null)&&(!this.operationalStatus.isEmpty())));
        }
        {
            List<CimString> theOtherDedicatedDescriptions;
            theOtherDedicatedDescriptions = ((this.otherDedicatedDescriptions!= null)&&(!this.otherDedicatedDescriptions.isEmpty())?this.getOtherDedicatedDescriptions():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "otherDedicatedDescriptions", theOtherDedicatedDescriptions), currentHashCode, theOtherDedicatedDescriptions, ((this.otherDedicatedDescriptions!= null)&&(!this.otherDedicatedDescriptions.isEmpty())));
        }
        {
            CimString theOtherEnabledState;
            theOtherEnabledState = this.getOtherEnabledState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "otherEnabledState", theOtherEnabledState), currentHashCode, theOtherEnabledState, (this.otherEnabledState!= null));
        }
        {
            List<OtherIdentifyingInfo> theOtherIdentifyingInfo;
            theOtherIdentifyingInfo = ((this.otherIdentifyingInfo!= null)&&(!this.otherIdentifyingInfo.isEmpty())?this.getOtherIdentifyingInfo():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "otherIdentifyingInfo", theOtherIdentifyingInfo), currentHashCode, theOtherIdentifyingInfo, ((this.otherIdentifyingInfo!= null)&&(!this.otherIdentifyingInfo.isEmpty())));
        }
        {
            List<PowerManagementCapabilities> thePowerManagementCapabilities;
            thePowerManagementCapabilities = ((this.powerManagementCapabilities!= null)&&(!this.powerManagementCapabilities.isEmpty())?this.getPowerManagementCapabilities():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerManagementCapabilities", thePowerManagementCapabilities), currentHashCode, thePowerManagementCapabilities, ((this.powerManagementCapabilities!= null)&&(!this.powerManagementCapabilities.isEmpty())));
        }
        {
            PrimaryOwnerContact thePrimaryOwnerContact;
            thePrimaryOwnerContact = this.getPrimaryOwnerContact();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryOwnerContact", thePrimaryOwnerContact), currentHashCode, thePrimaryOwnerContact, (this.primaryOwnerContact!= null));
        }
        {
            PrimaryOwnerName thePrimaryOwnerName;
            thePrimaryOwnerName = this.getPrimaryOwnerName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryOwnerName", thePrimaryOwnerName), currentHashCode, thePrimaryOwnerName, (this.primaryOwnerName!= null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            RequestedState theRequestedState;
            theRequestedState = this.getRequestedState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "requestedState", theRequestedState), currentHashCode, theRequestedState, (this.requestedState!= null));
        }
        {
            ResetCapability theResetCapability;
            theResetCapability = this.getResetCapability();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "resetCapability", theResetCapability), currentHashCode, theResetCapability, (this.resetCapability!= null));
        }
        {
            List<CimString> theRoles;
            theRoles = ((this.roles!= null)&&(!this.roles.isEmpty())?this.getRoles():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "roles", theRoles), currentHashCode, theRoles, ((this.roles!= null)&&(!this.roles.isEmpty())));
        }
        {
            Status theStatus;
            theStatus = this.getStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "status", theStatus), currentHashCode, theStatus, (this.status!= null));
        }
        {
            List<CimString> theStatusDescriptions;
            theStatusDescriptions = ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())?this.getStatusDescriptions():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "statusDescriptions", theStatusDescriptions), currentHashCode, theStatusDescriptions, ((this.statusDescriptions!= null)&&(!this.statusDescriptions.isEmpty())));
        }
        {
            CimDateTime theTimeOfLastStateChange;
            theTimeOfLastStateChange = this.getTimeOfLastStateChange();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timeOfLastStateChange", theTimeOfLastStateChange), currentHashCode, theTimeOfLastStateChange, (this.timeOfLastStateChange!= null));
        }
        {
            TransitioningToState theTransitioningToState;
            theTransitioningToState = this.getTransitioningToState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "transitioningToState", theTransitioningToState), currentHashCode, theTransitioningToState, (this.transitioningToState!= null));
        }
        {
            List<Object> theAny;
            theAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
