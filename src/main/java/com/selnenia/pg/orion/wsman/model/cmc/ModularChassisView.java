/*
 * Holds one modular chassis record as a JAXB-bound bean of the DCIM_ModularChassisView_Type XML
 * type, with one field per child element and a getter/setter pair for each scalar field. Because
 * access is by field, JAXB reads and writes the fields directly during marshalling and
 * unmarshalling, while application code goes through the accessors. toString, equals and hashCode
 * each walk all 37 bound fields in propOrder order. Each passes a field's value to a jaxb2-basics
 * strategy together with a flag saying whether the field is set. The two repeated elements count
 * as unset both when null and when empty, so the three methods agree on that case.
 */
package com.selnenia.pg.orion.wsman.model.cmc;

import com.selnenia.pg.orion.wsman.model.common.Adapter1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
 * FIELD access makes JAXB bind the annotated fields themselves, so logic added to a setter would
 * not run when XML is read. propOrder fixes the order of child elements on output and must name
 * every bound field by its Java field name, not its element name; a field added to the class but
 * left out of this list makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_ModularChassisView_Type", propOrder = {
    "assetTag",
    "cmcModel",
    "dnscmcName",
    "dnsDomainName",
    "elementName",
    "enhancedCoolingMode",
    "expressServiceCode",
    "flexFabricState",
    "flexFabricStateDescription",
    "fqdd",
    "generation",
    "hostName",
    "instanceID",
    "iPv4Address",
    "location",
    "mgmtControllerFirmwareVersion",
    "model",
    "physicalLocationAisle",
    "physicalLocationChassisName",
    "physicalLocationDataCenter",
    "physicalLocationDeviceSize",
    "physicalLocationRack",
    "physicalLocationRackSlot",
    "powerState",
    "primaryStatus",
    "pwrInputInfrastructureAllocation",
    "pwrInputSystemConsumption",
    "serverBasedPowerMgmtEnabled",
    "serverBasedPowerMgmtEnableTime",
    "serviceTag",
    "snmpCommunityBladeIRAlert",
    "snmpDestinationBladeIRAlert",
    "useHostNameForSlotName",
    "systemID",
    "urlString",
    "caption",
    "description"
})
public class ModularChassisView
    implements Equals2, HashCode2, ToString2
{

    // Most elements here are both required and nillable. On output a null field is still written,
    // as an element marked xsi:nil, rather than being left out. On input such a nil element leaves
    // the field null.
    @XmlElement(name = "AssetTag", required = true, nillable = true)
    protected String assetTag;
    @XmlElement(name = "CMCModel", required = true, nillable = true)
    protected String cmcModel;
    @XmlElement(name = "DNSCMCName", required = true, nillable = true)
    protected String dnscmcName;
    @XmlElement(name = "DNSDomainName", required = true, nillable = true)
    protected String dnsDomainName;
    @XmlElement(name = "ElementName", required = true, nillable = true)
    protected String elementName;
    // The string schema type means the element is text in XML, and JAXB maps that text to and from
    // the CoolingMode constants.
    @XmlElement(name = "EnhancedCoolingMode", required = true, nillable = true)
    @XmlSchemaType(name = "string")
    protected CoolingMode enhancedCoolingMode;
    @XmlElement(name = "ExpressServiceCode", required = true, nillable = true)
    protected String expressServiceCode;
    // A repeated element with no setter. Unlike the scalar fields it is not required, so a null or
    // empty list produces no FlexFabricState elements on output. Because it is nillable, a null
    // entry inside the list is written as a nil element.
    @XmlElement(name = "FlexFabricState", nillable = true)
    protected List<Boolean> flexFabricState;
    // Same shape as flexFabricState, but nothing in this class pairs the two lists by index or
    // checks that their sizes match.
    @XmlElement(name = "FlexFabricStateDescription", nillable = true)
    protected List<String> flexFabricStateDescription;
    // FQDD and InstanceID are required but not nillable, so a null value is not written as a nil
    // element: JAXB omits the element instead. Set both before marshalling when the output must
    // contain every required element.
    @XmlElement(name = "FQDD", required = true)
    protected String fqdd;
    // The boxed field together with type = Long.class lets null stand for a nil element. The value
    // is never unboxed in this class, so assigning it to a long at a call site throws
    // NullPointerException when it is null.
    @XmlElement(name = "Generation", required = true, type = Long.class, nillable = true)
    protected Long generation;
    @XmlElement(name = "HostName", required = true, nillable = true)
    protected String hostName;
    @XmlElement(name = "InstanceID", required = true)
    protected String instanceID;
    @XmlElement(name = "IPv4Address", required = true, nillable = true)
    protected String iPv4Address;
    @XmlElement(name = "Location", required = true, nillable = true)
    protected String location;
    @XmlElement(name = "MgmtControllerFirmwareVersion", required = true, nillable = true)
    protected String mgmtControllerFirmwareVersion;
    @XmlElement(name = "Model", required = true, nillable = true)
    protected String model;
    @XmlElement(name = "PhysicalLocationAisle", required = true, nillable = true)
    protected String physicalLocationAisle;
    @XmlElement(name = "PhysicalLocationChassisName", required = true, nillable = true)
    protected String physicalLocationChassisName;
    @XmlElement(name = "PhysicalLocationDataCenter", required = true, nillable = true)
    protected String physicalLocationDataCenter;
    @XmlElement(name = "PhysicalLocationDeviceSize", required = true, nillable = true)
    protected String physicalLocationDeviceSize;
    @XmlElement(name = "PhysicalLocationRack", required = true, nillable = true)
    protected String physicalLocationRack;
    @XmlElement(name = "PhysicalLocationRackSlot", required = true, nillable = true)
    protected String physicalLocationRackSlot;
    // The four Integer fields follow the same boxed-null pattern. A null and a 0 reach the
    // strategies as different inputs, one unset and one set, so an absent reading and a zero
    // reading are not merged by equals.
    @XmlElement(name = "PowerState", required = true, type = Integer.class, nillable = true)
    protected Integer powerState;
    @XmlElement(name = "PrimaryStatus", required = true, type = Integer.class, nillable = true)
    protected Integer primaryStatus;
    @XmlElement(name = "PwrInputInfrastructureAllocation", required = true, type = Integer.class, nillable = true)
    protected Integer pwrInputInfrastructureAllocation;
    @XmlElement(name = "PwrInputSystemConsumption", required = true, type = Integer.class, nillable = true)
    protected Integer pwrInputSystemConsumption;
    // A Boolean rather than a boolean, so it has three states: true, false and null. Its accessor
    // is isServerBasedPowerMgmtEnabled and returns the boxed value, so using that call directly as
    // an if condition throws NullPointerException when the element was nil.
    @XmlElement(name = "ServerBasedPowerMgmtEnabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean serverBasedPowerMgmtEnabled;
    // The element is text in XML (type = String.class) while the field is a Date. The
    // XmlJavaTypeAdapter on the next line does the conversion between the two in both directions;
    // nothing in this class parses or formats that text itself.
    @XmlElement(name = "ServerBasedPowerMgmtEnableTime", required = true, type = String.class, nillable = true)
    @XmlJavaTypeAdapter(Adapter1 .class)
    protected Date serverBasedPowerMgmtEnableTime;
    @XmlElement(name = "ServiceTag", required = true, nillable = true)
    protected String serviceTag;
    // Both SNMP fields are free text; no format is checked when they are set.
    @XmlElement(name = "SNMPCommunityBladeIRAlert", required = true, nillable = true)
    protected String snmpCommunityBladeIRAlert;
    @XmlElement(name = "SNMPDestinationBladeIRAlert", required = true, nillable = true)
    protected String snmpDestinationBladeIRAlert;
    // Same three-state Boolean pattern as serverBasedPowerMgmtEnabled, read through
    // isUseHostNameForSlotName.
    @XmlElement(name = "UseHostNameForSlotName", required = true, type = Boolean.class, nillable = true)
    protected Boolean useHostNameForSlotName;
    @XmlElement(name = "SystemID", required = true, nillable = true)
    protected String systemID;
    @XmlElement(name = "URLString", required = true, nillable = true)
    protected String urlString;
    // Caption and Description come last in propOrder. They are therefore the final child elements
    // written and the final fields printed, compared and hashed.
    @XmlElement(name = "Caption", required = true, nillable = true)
    protected String caption;
    @XmlElement(name = "Description", required = true, nillable = true)
    protected String description;

    // Each scalar accessor below returns or stores the field as is, with no validation, trimming
    // or defaulting. Null is a legal value for every one of them and means the element was nil or
    // absent.
    public String getAssetTag() {
        return assetTag;
    }

    public void setAssetTag(String value) {
        this.assetTag = value;
    }

    // The accessor keeps the upper-case CMC from the element name while the field is cmcModel. The
    // toString, equals and hashCode code below uses the field name as the property label.
    public String getCMCModel() {
        return cmcModel;
    }

    public void setCMCModel(String value) {
        this.cmcModel = value;
    }

    public String getDNSCMCName() {
        return dnscmcName;
    }

    public void setDNSCMCName(String value) {
        this.dnscmcName = value;
    }

    public String getDNSDomainName() {
        return dnsDomainName;
    }

    public void setDNSDomainName(String value) {
        this.dnsDomainName = value;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String value) {
        this.elementName = value;
    }

    public CoolingMode getEnhancedCoolingMode() {
        return enhancedCoolingMode;
    }

    // Null is allowed and marshals as a nil element, since the field is nillable.
    public void setEnhancedCoolingMode(CoolingMode value) {
        this.enhancedCoolingMode = value;
    }

    public String getExpressServiceCode() {
        return expressServiceCode;
    }

    public void setExpressServiceCode(String value) {
        this.expressServiceCode = value;
    }

    // There is no setter for this list: callers add, remove or clear through the returned list,
    // which is the very object stored in the field. The first call on a fresh object creates and
    // stores an empty ArrayList, so the getter never returns null. Merely calling it changes the
    // field from null to an empty list.
    public List<Boolean> getFlexFabricState() {
        if (flexFabricState == null) {
            flexFabricState = new ArrayList<Boolean>();
        }
        return this.flexFabricState;
    }

    // Lazy creation as in getFlexFabricState. To replace the contents, clear the returned list and
    // add to it, since the class has no way to assign a new list.
    public List<String> getFlexFabricStateDescription() {
        if (flexFabricStateDescription == null) {
            flexFabricStateDescription = new ArrayList<String>();
        }
        return this.flexFabricStateDescription;
    }

    public String getFQDD() {
        return fqdd;
    }

    // Setting null here makes marshalling leave the FQDD element out rather than writing it as
    // nil, because the field is required but not nillable.
    public void setFQDD(String value) {
        this.fqdd = value;
    }

    public Long getGeneration() {
        return generation;
    }

    // Any Long is accepted, negative values included; no range is enforced here.
    public void setGeneration(Long value) {
        this.generation = value;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String value) {
        this.hostName = value;
    }

    public String getInstanceID() {
        return instanceID;
    }

    // Null here also omits the InstanceID element on output, for the same reason as FQDD.
    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    // The accessors use IPv4Address while the field and its propOrder entry are spelled
    // iPv4Address. Renaming the field means changing that propOrder string as well, or JAXB
    // context creation fails.
    public String getIPv4Address() {
        return iPv4Address;
    }

    public void setIPv4Address(String value) {
        this.iPv4Address = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public String getMgmtControllerFirmwareVersion() {
        return mgmtControllerFirmwareVersion;
    }

    public void setMgmtControllerFirmwareVersion(String value) {
        this.mgmtControllerFirmwareVersion = value;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String value) {
        this.model = value;
    }

    public String getPhysicalLocationAisle() {
        return physicalLocationAisle;
    }

    public void setPhysicalLocationAisle(String value) {
        this.physicalLocationAisle = value;
    }

    public String getPhysicalLocationChassisName() {
        return physicalLocationChassisName;
    }

    public void setPhysicalLocationChassisName(String value) {
        this.physicalLocationChassisName = value;
    }

    public String getPhysicalLocationDataCenter() {
        return physicalLocationDataCenter;
    }

    public void setPhysicalLocationDataCenter(String value) {
        this.physicalLocationDataCenter = value;
    }

    public String getPhysicalLocationDeviceSize() {
        return physicalLocationDeviceSize;
    }

    public void setPhysicalLocationDeviceSize(String value) {
        this.physicalLocationDeviceSize = value;
    }

    public String getPhysicalLocationRack() {
        return physicalLocationRack;
    }

    public void setPhysicalLocationRack(String value) {
        this.physicalLocationRack = value;
    }

    public String getPhysicalLocationRackSlot() {
        return physicalLocationRackSlot;
    }

    public void setPhysicalLocationRackSlot(String value) {
        this.physicalLocationRackSlot = value;
    }

    public Integer getPowerState() {
        return powerState;
    }

    // Accepts any Integer, negative values included. The class enforces no range and no fixed set
    // of codes.
    public void setPowerState(Integer value) {
        this.powerState = value;
    }

    public Integer getPrimaryStatus() {
        return primaryStatus;
    }

    public void setPrimaryStatus(Integer value) {
        this.primaryStatus = value;
    }

    public Integer getPwrInputInfrastructureAllocation() {
        return pwrInputInfrastructureAllocation;
    }

    // Accepts any Integer. Nothing here relates the allocation to the consumption value or checks
    // one against the other.
    public void setPwrInputInfrastructureAllocation(Integer value) {
        this.pwrInputInfrastructureAllocation = value;
    }

    public Integer getPwrInputSystemConsumption() {
        return pwrInputSystemConsumption;
    }

    public void setPwrInputSystemConsumption(Integer value) {
        this.pwrInputSystemConsumption = value;
    }

    // Named with the is prefix although it returns a Boolean, so it may return null.
    public Boolean isServerBasedPowerMgmtEnabled() {
        return serverBasedPowerMgmtEnabled;
    }

    public void setServerBasedPowerMgmtEnabled(Boolean value) {
        this.serverBasedPowerMgmtEnabled = value;
    }

    // Returns the stored Date object itself. Changing it with setTime therefore alters this view,
    // and because equals and hashCode read this field, a view already held as a key in a HashMap
    // or a member of a HashSet would then sit under a stale hash.
    public Date getServerBasedPowerMgmtEnableTime() {
        return serverBasedPowerMgmtEnableTime;
    }

    // Stores the caller's Date reference without copying it, so later changes the caller makes to
    // that Date show up in this view.
    public void setServerBasedPowerMgmtEnableTime(Date value) {
        this.serverBasedPowerMgmtEnableTime = value;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String value) {
        this.serviceTag = value;
    }

    public String getSNMPCommunityBladeIRAlert() {
        return snmpCommunityBladeIRAlert;
    }

    public void setSNMPCommunityBladeIRAlert(String value) {
        this.snmpCommunityBladeIRAlert = value;
    }

    public String getSNMPDestinationBladeIRAlert() {
        return snmpDestinationBladeIRAlert;
    }

    public void setSNMPDestinationBladeIRAlert(String value) {
        this.snmpDestinationBladeIRAlert = value;
    }

    public Boolean isUseHostNameForSlotName() {
        return useHostNameForSlotName;
    }

    // Passing null returns the value to the nil state.
    public void setUseHostNameForSlotName(Boolean value) {
        this.useHostNameForSlotName = value;
    }

    public String getSystemID() {
        return systemID;
    }

    public void setSystemID(String value) {
        this.systemID = value;
    }

    // The accessors use URLString while the field is urlString. The value is a plain String and is
    // not parsed as a URL here.
    public String getURLString() {
        return urlString;
    }

    public void setURLString(String value) {
        this.urlString = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    // Builds the text with the shared JAXBToStringStrategy instance and a null locator, since this
    // object is the root of the output.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps appendFields between the strategy's start and end markers. It returns the same buffer
    // it received, so a parent object's append can call this one to nest this view's text inside
    // its own.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends one entry per bound field. Each call passes the value read through the getter plus a
    // flag that is true only when the field holds a value, which lets the strategy tell an unset
    // field from a set one.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theAssetTag;
            theAssetTag = this.getAssetTag();
            // The order of these blocks follows propOrder, and it is the order in which the fields
            // appear in the text.
            strategy.appendField(locator, this, "assetTag", buffer, theAssetTag, (this.assetTag!= null));
        }
        {
            String theCMCModel;
            theCMCModel = this.getCMCModel();
            strategy.appendField(locator, this, "cmcModel", buffer, theCMCModel, (this.cmcModel!= null));
        }
        {
            String theDNSCMCName;
            theDNSCMCName = this.getDNSCMCName();
            strategy.appendField(locator, this, "dnscmcName", buffer, theDNSCMCName, (this.dnscmcName!= null));
        }
        {
            String theDNSDomainName;
            theDNSDomainName = this.getDNSDomainName();
            strategy.appendField(locator, this, "dnsDomainName", buffer, theDNSDomainName, (this.dnsDomainName!= null));
        }
        {
            String theElementName;
            theElementName = this.getElementName();
            strategy.appendField(locator, this, "elementName", buffer, theElementName, (this.elementName!= null));
        }
        {
            // The enum constant is passed as an object, so the strategy, not the XML mapping,
            // decides how it is printed.
            CoolingMode theEnhancedCoolingMode;
            theEnhancedCoolingMode = this.getEnhancedCoolingMode();
            strategy.appendField(locator, this, "enhancedCoolingMode", buffer, theEnhancedCoolingMode, (this.enhancedCoolingMode!= null));
        }
        {
            String theExpressServiceCode;
            theExpressServiceCode = this.getExpressServiceCode();
            strategy.appendField(locator, this, "expressServiceCode", buffer, theExpressServiceCode, (this.expressServiceCode!= null));
        }
        {
            List<Boolean> theFlexFabricState;
            // An empty list is treated like a null one: the value passed is null and the flag is
            // false. The field is tested before the getter is called because the getter would
            // otherwise store a new empty list, and printing must not change the object. For
            // example, a fresh view and a view whose list was fetched but left empty print this
            // entry the same way.
            theFlexFabricState = ((this.flexFabricState!= null)&&(!this.flexFabricState.isEmpty())?this.getFlexFabricState():null);
            strategy.appendField(locator, this, "flexFabricState", buffer, theFlexFabricState, ((this.flexFabricState!= null)&&(!this.flexFabricState.isEmpty())));
        }
        {
            List<String> theFlexFabricStateDescription;
            // Same null-or-empty rule for the description list, again read from the field first so
            // printing never creates the list.
            theFlexFabricStateDescription = ((this.flexFabricStateDescription!= null)&&(!this.flexFabricStateDescription.isEmpty())?this.getFlexFabricStateDescription():null);
            strategy.appendField(locator, this, "flexFabricStateDescription", buffer, theFlexFabricStateDescription, ((this.flexFabricStateDescription!= null)&&(!this.flexFabricStateDescription.isEmpty())));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        {
            Long theGeneration;
            theGeneration = this.getGeneration();
            strategy.appendField(locator, this, "generation", buffer, theGeneration, (this.generation!= null));
        }
        {
            String theHostName;
            theHostName = this.getHostName();
            strategy.appendField(locator, this, "hostName", buffer, theHostName, (this.hostName!= null));
        }
        {
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID!= null));
        }
        {
            String theIPv4Address;
            theIPv4Address = this.getIPv4Address();
            strategy.appendField(locator, this, "iPv4Address", buffer, theIPv4Address, (this.iPv4Address!= null));
        }
        {
            String theLocation;
            theLocation = this.getLocation();
            strategy.appendField(locator, this, "location", buffer, theLocation, (this.location!= null));
        }
        {
            String theMgmtControllerFirmwareVersion;
            theMgmtControllerFirmwareVersion = this.getMgmtControllerFirmwareVersion();
            strategy.appendField(locator, this, "mgmtControllerFirmwareVersion", buffer, theMgmtControllerFirmwareVersion, (this.mgmtControllerFirmwareVersion!= null));
        }
        {
            String theModel;
            theModel = this.getModel();
            strategy.appendField(locator, this, "model", buffer, theModel, (this.model!= null));
        }
        {
            String thePhysicalLocationAisle;
            thePhysicalLocationAisle = this.getPhysicalLocationAisle();
            strategy.appendField(locator, this, "physicalLocationAisle", buffer, thePhysicalLocationAisle, (this.physicalLocationAisle!= null));
        }
        {
            String thePhysicalLocationChassisName;
            thePhysicalLocationChassisName = this.getPhysicalLocationChassisName();
            strategy.appendField(locator, this, "physicalLocationChassisName", buffer, thePhysicalLocationChassisName, (this.physicalLocationChassisName!= null));
        }
        {
            String thePhysicalLocationDataCenter;
            thePhysicalLocationDataCenter = this.getPhysicalLocationDataCenter();
            strategy.appendField(locator, this, "physicalLocationDataCenter", buffer, thePhysicalLocationDataCenter, (this.physicalLocationDataCenter!= null));
        }
        {
            String thePhysicalLocationDeviceSize;
            thePhysicalLocationDeviceSize = this.getPhysicalLocationDeviceSize();
            strategy.appendField(locator, this, "physicalLocationDeviceSize", buffer, thePhysicalLocationDeviceSize, (this.physicalLocationDeviceSize!= null));
        }
        {
            String thePhysicalLocationRack;
            thePhysicalLocationRack = this.getPhysicalLocationRack();
            strategy.appendField(locator, this, "physicalLocationRack", buffer, thePhysicalLocationRack, (this.physicalLocationRack!= null));
        }
        {
            String thePhysicalLocationRackSlot;
            thePhysicalLocationRackSlot = this.getPhysicalLocationRackSlot();
            strategy.appendField(locator, this, "physicalLocationRackSlot", buffer, thePhysicalLocationRackSlot, (this.physicalLocationRackSlot!= null));
        }
        {
            Integer thePowerState;
            thePowerState = this.getPowerState();
            strategy.appendField(locator, this, "powerState", buffer, thePowerState, (this.powerState!= null));
        }
        {
            Integer thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            Integer thePwrInputInfrastructureAllocation;
            thePwrInputInfrastructureAllocation = this.getPwrInputInfrastructureAllocation();
            strategy.appendField(locator, this, "pwrInputInfrastructureAllocation", buffer, thePwrInputInfrastructureAllocation, (this.pwrInputInfrastructureAllocation!= null));
        }
        {
            Integer thePwrInputSystemConsumption;
            thePwrInputSystemConsumption = this.getPwrInputSystemConsumption();
            strategy.appendField(locator, this, "pwrInputSystemConsumption", buffer, thePwrInputSystemConsumption, (this.pwrInputSystemConsumption!= null));
        }
        {
            Boolean theServerBasedPowerMgmtEnabled;
            // Read through the is-accessor; a null is passed on with a false flag, not turned into
            // false.
            theServerBasedPowerMgmtEnabled = this.isServerBasedPowerMgmtEnabled();
            strategy.appendField(locator, this, "serverBasedPowerMgmtEnabled", buffer, theServerBasedPowerMgmtEnabled, (this.serverBasedPowerMgmtEnabled!= null));
        }
        {
            Date theServerBasedPowerMgmtEnableTime;
            // The Date is passed as a Date, so its printed form comes from the strategy, not from
            // the adapter used for XML.
            theServerBasedPowerMgmtEnableTime = this.getServerBasedPowerMgmtEnableTime();
            strategy.appendField(locator, this, "serverBasedPowerMgmtEnableTime", buffer, theServerBasedPowerMgmtEnableTime, (this.serverBasedPowerMgmtEnableTime!= null));
        }
        {
            String theServiceTag;
            theServiceTag = this.getServiceTag();
            strategy.appendField(locator, this, "serviceTag", buffer, theServiceTag, (this.serviceTag!= null));
        }
        {
            String theSNMPCommunityBladeIRAlert;
            theSNMPCommunityBladeIRAlert = this.getSNMPCommunityBladeIRAlert();
            strategy.appendField(locator, this, "snmpCommunityBladeIRAlert", buffer, theSNMPCommunityBladeIRAlert, (this.snmpCommunityBladeIRAlert!= null));
        }
        {
            String theSNMPDestinationBladeIRAlert;
            theSNMPDestinationBladeIRAlert = this.getSNMPDestinationBladeIRAlert();
            strategy.appendField(locator, this, "snmpDestinationBladeIRAlert", buffer, theSNMPDestinationBladeIRAlert, (this.snmpDestinationBladeIRAlert!= null));
        }
        {
            Boolean theUseHostNameForSlotName;
            theUseHostNameForSlotName = this.isUseHostNameForSlotName();
            strategy.appendField(locator, this, "useHostNameForSlotName", buffer, theUseHostNameForSlotName, (this.useHostNameForSlotName!= null));
        }
        {
            String theSystemID;
            theSystemID = this.getSystemID();
            strategy.appendField(locator, this, "systemID", buffer, theSystemID, (this.systemID!= null));
        }
        {
            String theURLString;
            theURLString = this.getURLString();
            strategy.appendField(locator, this, "urlString", buffer, theURLString, (this.urlString!= null));
        }
        {
            String theCaption;
            theCaption = this.getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption, (this.caption!= null));
        }
        {
            String theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, (this.description!= null));
        }
        // Returns the buffer it was given, now extended, so append can return it to its own
        // caller.
        return buffer;
    }

    // Compares field by field through the given strategy and returns false at the first field that
    // differs; later fields are not read after a mismatch. LocatorUtils.property extends each
    // locator with the property name and value, so a strategy can report which path differed.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass equality, not instanceof. An instance of a subclass therefore never equals
        // a ModularChassisView, which keeps equals symmetric if a subclass adds fields.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // A null object was already rejected above, so this shortcut only skips the field walk
        // when an object is compared with itself.
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the classes were just found to be the same.
        final ModularChassisView that = ((ModularChassisView) object);
        {
            String lhsAssetTag;
            lhsAssetTag = this.getAssetTag();
            String rhsAssetTag;
            rhsAssetTag = that.getAssetTag();
            // Each block reads both values through the getters and passes both has-value flags
            // along with them, leaving the strategy to decide how a set field compares with an
            // unset one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assetTag", lhsAssetTag), LocatorUtils.property(thatLocator, "assetTag", rhsAssetTag), lhsAssetTag, rhsAssetTag, (this.assetTag!= null), (that.assetTag!= null))) {
                return false;
            }
        }
        {
            String lhsCMCModel;
            lhsCMCModel = this.getCMCModel();
            String rhsCMCModel;
            rhsCMCModel = that.getCMCModel();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cmcModel", lhsCMCModel), LocatorUtils.property(thatLocator, "cmcModel", rhsCMCModel), lhsCMCModel, rhsCMCModel, (this.cmcModel!= null), (that.cmcModel!= null))) {
                return false;
            }
        }
        {
            String lhsDNSCMCName;
            lhsDNSCMCName = this.getDNSCMCName();
            String rhsDNSCMCName;
            rhsDNSCMCName = that.getDNSCMCName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dnscmcName", lhsDNSCMCName), LocatorUtils.property(thatLocator, "dnscmcName", rhsDNSCMCName), lhsDNSCMCName, rhsDNSCMCName, (this.dnscmcName!= null), (that.dnscmcName!= null))) {
                return false;
            }
        }
        {
            String lhsDNSDomainName;
            lhsDNSDomainName = this.getDNSDomainName();
            String rhsDNSDomainName;
            rhsDNSDomainName = that.getDNSDomainName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dnsDomainName", lhsDNSDomainName), LocatorUtils.property(thatLocator, "dnsDomainName", rhsDNSDomainName), lhsDNSDomainName, rhsDNSDomainName, (this.dnsDomainName!= null), (that.dnsDomainName!= null))) {
                return false;
            }
        }
        {
            String lhsElementName;
            lhsElementName = this.getElementName();
            String rhsElementName;
            rhsElementName = that.getElementName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", lhsElementName), LocatorUtils.property(thatLocator, "elementName", rhsElementName), lhsElementName, rhsElementName, (this.elementName!= null), (that.elementName!= null))) {
                return false;
            }
        }
        {
            // Enum constants are singletons, so comparing them by value and by identity gives the
            // same answer.
            CoolingMode lhsEnhancedCoolingMode;
            lhsEnhancedCoolingMode = this.getEnhancedCoolingMode();
            CoolingMode rhsEnhancedCoolingMode;
            rhsEnhancedCoolingMode = that.getEnhancedCoolingMode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "enhancedCoolingMode", lhsEnhancedCoolingMode), LocatorUtils.property(thatLocator, "enhancedCoolingMode", rhsEnhancedCoolingMode), lhsEnhancedCoolingMode, rhsEnhancedCoolingMode, (this.enhancedCoolingMode!= null), (that.enhancedCoolingMode!= null))) {
                return false;
            }
        }
        {
            String lhsExpressServiceCode;
            lhsExpressServiceCode = this.getExpressServiceCode();
            String rhsExpressServiceCode;
            rhsExpressServiceCode = that.getExpressServiceCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "expressServiceCode", lhsExpressServiceCode), LocatorUtils.property(thatLocator, "expressServiceCode", rhsExpressServiceCode), lhsExpressServiceCode, rhsExpressServiceCode, (this.expressServiceCode!= null), (that.expressServiceCode!= null))) {
                return false;
            }
        }
        {
            List<Boolean> lhsFlexFabricState;
            // Null and empty lists are both turned into a null value with a false flag before
            // comparing. For example, if this.flexFabricState is null and that.flexFabricState is
            // an empty ArrayList, both sides reach the strategy as null and unset, and this field
            // does not make the views unequal. Testing the fields directly keeps equals from
            // creating a list on either object.
            lhsFlexFabricState = ((this.flexFabricState!= null)&&(!this.flexFabricState.isEmpty())?this.getFlexFabricState():null);
            List<Boolean> rhsFlexFabricState;
            rhsFlexFabricState = ((that.flexFabricState!= null)&&(!that.flexFabricState.isEmpty())?that.getFlexFabricState():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "flexFabricState", lhsFlexFabricState), LocatorUtils.property(thatLocator, "flexFabricState", rhsFlexFabricState), lhsFlexFabricState, rhsFlexFabricState, ((this.flexFabricState!= null)&&(!this.flexFabricState.isEmpty())), ((that.flexFabricState!= null)&&(!that.flexFabricState.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsFlexFabricStateDescription;
            // Lists that hold the same strings in a different order are unequal, because list
            // entries are compared position by position.
            lhsFlexFabricStateDescription = ((this.flexFabricStateDescription!= null)&&(!this.flexFabricStateDescription.isEmpty())?this.getFlexFabricStateDescription():null);
            List<String> rhsFlexFabricStateDescription;
            rhsFlexFabricStateDescription = ((that.flexFabricStateDescription!= null)&&(!that.flexFabricStateDescription.isEmpty())?that.getFlexFabricStateDescription():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "flexFabricStateDescription", lhsFlexFabricStateDescription), LocatorUtils.property(thatLocator, "flexFabricStateDescription", rhsFlexFabricStateDescription), lhsFlexFabricStateDescription, rhsFlexFabricStateDescription, ((this.flexFabricStateDescription!= null)&&(!this.flexFabricStateDescription.isEmpty())), ((that.flexFabricStateDescription!= null)&&(!that.flexFabricStateDescription.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsFQDD;
            lhsFQDD = this.getFQDD();
            String rhsFQDD;
            rhsFQDD = that.getFQDD();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD, (this.fqdd!= null), (that.fqdd!= null))) {
                return false;
            }
        }
        {
            Long lhsGeneration;
            lhsGeneration = this.getGeneration();
            Long rhsGeneration;
            rhsGeneration = that.getGeneration();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "generation", lhsGeneration), LocatorUtils.property(thatLocator, "generation", rhsGeneration), lhsGeneration, rhsGeneration, (this.generation!= null), (that.generation!= null))) {
                return false;
            }
        }
        {
            String lhsHostName;
            lhsHostName = this.getHostName();
            String rhsHostName;
            rhsHostName = that.getHostName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hostName", lhsHostName), LocatorUtils.property(thatLocator, "hostName", rhsHostName), lhsHostName, rhsHostName, (this.hostName!= null), (that.hostName!= null))) {
                return false;
            }
        }
        {
            String lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            String rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID!= null), (that.instanceID!= null))) {
                return false;
            }
        }
        {
            String lhsIPv4Address;
            lhsIPv4Address = this.getIPv4Address();
            String rhsIPv4Address;
            rhsIPv4Address = that.getIPv4Address();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv4Address", lhsIPv4Address), LocatorUtils.property(thatLocator, "iPv4Address", rhsIPv4Address), lhsIPv4Address, rhsIPv4Address, (this.iPv4Address!= null), (that.iPv4Address!= null))) {
                return false;
            }
        }
        {
            String lhsLocation;
            lhsLocation = this.getLocation();
            String rhsLocation;
            rhsLocation = that.getLocation();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "location", lhsLocation), LocatorUtils.property(thatLocator, "location", rhsLocation), lhsLocation, rhsLocation, (this.location!= null), (that.location!= null))) {
                return false;
            }
        }
        {
            String lhsMgmtControllerFirmwareVersion;
            lhsMgmtControllerFirmwareVersion = this.getMgmtControllerFirmwareVersion();
            String rhsMgmtControllerFirmwareVersion;
            rhsMgmtControllerFirmwareVersion = that.getMgmtControllerFirmwareVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mgmtControllerFirmwareVersion", lhsMgmtControllerFirmwareVersion), LocatorUtils.property(thatLocator, "mgmtControllerFirmwareVersion", rhsMgmtControllerFirmwareVersion), lhsMgmtControllerFirmwareVersion, rhsMgmtControllerFirmwareVersion, (this.mgmtControllerFirmwareVersion!= null), (that.mgmtControllerFirmwareVersion!= null))) {
                return false;
            }
        }
        {
            String lhsModel;
            lhsModel = this.getModel();
            String rhsModel;
            rhsModel = that.getModel();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "model", lhsModel), LocatorUtils.property(thatLocator, "model", rhsModel), lhsModel, rhsModel, (this.model!= null), (that.model!= null))) {
                return false;
            }
        }
        {
            String lhsPhysicalLocationAisle;
            lhsPhysicalLocationAisle = this.getPhysicalLocationAisle();
            String rhsPhysicalLocationAisle;
            rhsPhysicalLocationAisle = that.getPhysicalLocationAisle();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "physicalLocationAisle", lhsPhysicalLocationAisle), LocatorUtils.property(thatLocator, "physicalLocationAisle", rhsPhysicalLocationAisle), lhsPhysicalLocationAisle, rhsPhysicalLocationAisle, (this.physicalLocationAisle!= null), (that.physicalLocationAisle!= null))) {
                return false;
            }
        }
        {
            String lhsPhysicalLocationChassisName;
            lhsPhysicalLocationChassisName = this.getPhysicalLocationChassisName();
            String rhsPhysicalLocationChassisName;
            rhsPhysicalLocationChassisName = that.getPhysicalLocationChassisName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "physicalLocationChassisName", lhsPhysicalLocationChassisName), LocatorUtils.property(thatLocator, "physicalLocationChassisName", rhsPhysicalLocationChassisName), lhsPhysicalLocationChassisName, rhsPhysicalLocationChassisName, (this.physicalLocationChassisName!= null), (that.physicalLocationChassisName!= null))) {
                return false;
            }
        }
        {
            String lhsPhysicalLocationDataCenter;
            lhsPhysicalLocationDataCenter = this.getPhysicalLocationDataCenter();
            String rhsPhysicalLocationDataCenter;
            rhsPhysicalLocationDataCenter = that.getPhysicalLocationDataCenter();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "physicalLocationDataCenter", lhsPhysicalLocationDataCenter), LocatorUtils.property(thatLocator, "physicalLocationDataCenter", rhsPhysicalLocationDataCenter), lhsPhysicalLocationDataCenter, rhsPhysicalLocationDataCenter, (this.physicalLocationDataCenter!= null), (that.physicalLocationDataCenter!= null))) {
                return false;
            }
        }
        {
            String lhsPhysicalLocationDeviceSize;
            lhsPhysicalLocationDeviceSize = this.getPhysicalLocationDeviceSize();
            String rhsPhysicalLocationDeviceSize;
            rhsPhysicalLocationDeviceSize = that.getPhysicalLocationDeviceSize();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "physicalLocationDeviceSize", lhsPhysicalLocationDeviceSize), LocatorUtils.property(thatLocator, "physicalLocationDeviceSize", rhsPhysicalLocationDeviceSize), lhsPhysicalLocationDeviceSize, rhsPhysicalLocationDeviceSize, (this.physicalLocationDeviceSize!= null), (that.physicalLocationDeviceSize!= null))) {
                return false;
            }
        }
        {
            String lhsPhysicalLocationRack;
            lhsPhysicalLocationRack = this.getPhysicalLocationRack();
            String rhsPhysicalLocationRack;
            rhsPhysicalLocationRack = that.getPhysicalLocationRack();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "physicalLocationRack", lhsPhysicalLocationRack), LocatorUtils.property(thatLocator, "physicalLocationRack", rhsPhysicalLocationRack), lhsPhysicalLocationRack, rhsPhysicalLocationRack, (this.physicalLocationRack!= null), (that.physicalLocationRack!= null))) {
                return false;
            }
        }
        {
            String lhsPhysicalLocationRackSlot;
            lhsPhysicalLocationRackSlot = this.getPhysicalLocationRackSlot();
            String rhsPhysicalLocationRackSlot;
            rhsPhysicalLocationRackSlot = that.getPhysicalLocationRackSlot();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "physicalLocationRackSlot", lhsPhysicalLocationRackSlot), LocatorUtils.property(thatLocator, "physicalLocationRackSlot", rhsPhysicalLocationRackSlot), lhsPhysicalLocationRackSlot, rhsPhysicalLocationRackSlot, (this.physicalLocationRackSlot!= null), (that.physicalLocationRackSlot!= null))) {
                return false;
            }
        }
        {
            Integer lhsPowerState;
            lhsPowerState = this.getPowerState();
            Integer rhsPowerState;
            rhsPowerState = that.getPowerState();
            // Boxed numbers are compared by value through the strategy. Two separate Integer
            // objects that both hold 3 are equal, which a reference comparison with == would not
            // guarantee.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "powerState", lhsPowerState), LocatorUtils.property(thatLocator, "powerState", rhsPowerState), lhsPowerState, rhsPowerState, (this.powerState!= null), (that.powerState!= null))) {
                return false;
            }
        }
        {
            Integer lhsPrimaryStatus;
            lhsPrimaryStatus = this.getPrimaryStatus();
            Integer rhsPrimaryStatus;
            rhsPrimaryStatus = that.getPrimaryStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus), LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus, rhsPrimaryStatus, (this.primaryStatus!= null), (that.primaryStatus!= null))) {
                return false;
            }
        }
        {
            Integer lhsPwrInputInfrastructureAllocation;
            lhsPwrInputInfrastructureAllocation = this.getPwrInputInfrastructureAllocation();
            Integer rhsPwrInputInfrastructureAllocation;
            rhsPwrInputInfrastructureAllocation = that.getPwrInputInfrastructureAllocation();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pwrInputInfrastructureAllocation", lhsPwrInputInfrastructureAllocation), LocatorUtils.property(thatLocator, "pwrInputInfrastructureAllocation", rhsPwrInputInfrastructureAllocation), lhsPwrInputInfrastructureAllocation, rhsPwrInputInfrastructureAllocation, (this.pwrInputInfrastructureAllocation!= null), (that.pwrInputInfrastructureAllocation!= null))) {
                return false;
            }
        }
        {
            Integer lhsPwrInputSystemConsumption;
            lhsPwrInputSystemConsumption = this.getPwrInputSystemConsumption();
            Integer rhsPwrInputSystemConsumption;
            rhsPwrInputSystemConsumption = that.getPwrInputSystemConsumption();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pwrInputSystemConsumption", lhsPwrInputSystemConsumption), LocatorUtils.property(thatLocator, "pwrInputSystemConsumption", rhsPwrInputSystemConsumption), lhsPwrInputSystemConsumption, rhsPwrInputSystemConsumption, (this.pwrInputSystemConsumption!= null), (that.pwrInputSystemConsumption!= null))) {
                return false;
            }
        }
        {
            // Null, TRUE and FALSE are three distinct states here, so a nil element on one side
            // and an explicit false on the other make the views unequal.
            Boolean lhsServerBasedPowerMgmtEnabled;
            lhsServerBasedPowerMgmtEnabled = this.isServerBasedPowerMgmtEnabled();
            Boolean rhsServerBasedPowerMgmtEnabled;
            rhsServerBasedPowerMgmtEnabled = that.isServerBasedPowerMgmtEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "serverBasedPowerMgmtEnabled", lhsServerBasedPowerMgmtEnabled), LocatorUtils.property(thatLocator, "serverBasedPowerMgmtEnabled", rhsServerBasedPowerMgmtEnabled), lhsServerBasedPowerMgmtEnabled, rhsServerBasedPowerMgmtEnabled, (this.serverBasedPowerMgmtEnabled!= null), (that.serverBasedPowerMgmtEnabled!= null))) {
                return false;
            }
        }
        {
            Date lhsServerBasedPowerMgmtEnableTime;
            lhsServerBasedPowerMgmtEnableTime = this.getServerBasedPowerMgmtEnableTime();
            Date rhsServerBasedPowerMgmtEnableTime;
            rhsServerBasedPowerMgmtEnableTime = that.getServerBasedPowerMgmtEnableTime();
            // Dates compare to the millisecond, so two values one millisecond apart make the views
            // unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "serverBasedPowerMgmtEnableTime", lhsServerBasedPowerMgmtEnableTime), LocatorUtils.property(thatLocator, "serverBasedPowerMgmtEnableTime", rhsServerBasedPowerMgmtEnableTime), lhsServerBasedPowerMgmtEnableTime, rhsServerBasedPowerMgmtEnableTime, (this.serverBasedPowerMgmtEnableTime!= null), (that.serverBasedPowerMgmtEnableTime!= null))) {
                return false;
            }
        }
        {
            String lhsServiceTag;
            lhsServiceTag = this.getServiceTag();
            String rhsServiceTag;
            rhsServiceTag = that.getServiceTag();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "serviceTag", lhsServiceTag), LocatorUtils.property(thatLocator, "serviceTag", rhsServiceTag), lhsServiceTag, rhsServiceTag, (this.serviceTag!= null), (that.serviceTag!= null))) {
                return false;
            }
        }
        {
            String lhsSNMPCommunityBladeIRAlert;
            lhsSNMPCommunityBladeIRAlert = this.getSNMPCommunityBladeIRAlert();
            String rhsSNMPCommunityBladeIRAlert;
            rhsSNMPCommunityBladeIRAlert = that.getSNMPCommunityBladeIRAlert();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "snmpCommunityBladeIRAlert", lhsSNMPCommunityBladeIRAlert), LocatorUtils.property(thatLocator, "snmpCommunityBladeIRAlert", rhsSNMPCommunityBladeIRAlert), lhsSNMPCommunityBladeIRAlert, rhsSNMPCommunityBladeIRAlert, (this.snmpCommunityBladeIRAlert!= null), (that.snmpCommunityBladeIRAlert!= null))) {
                return false;
            }
        }
        {
            String lhsSNMPDestinationBladeIRAlert;
            lhsSNMPDestinationBladeIRAlert = this.getSNMPDestinationBladeIRAlert();
            String rhsSNMPDestinationBladeIRAlert;
            rhsSNMPDestinationBladeIRAlert = that.getSNMPDestinationBladeIRAlert();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "snmpDestinationBladeIRAlert", lhsSNMPDestinationBladeIRAlert), LocatorUtils.property(thatLocator, "snmpDestinationBladeIRAlert", rhsSNMPDestinationBladeIRAlert), lhsSNMPDestinationBladeIRAlert, rhsSNMPDestinationBladeIRAlert, (this.snmpDestinationBladeIRAlert!= null), (that.snmpDestinationBladeIRAlert!= null))) {
                return false;
            }
        }
        {
            Boolean lhsUseHostNameForSlotName;
            lhsUseHostNameForSlotName = this.isUseHostNameForSlotName();
            Boolean rhsUseHostNameForSlotName;
            rhsUseHostNameForSlotName = that.isUseHostNameForSlotName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "useHostNameForSlotName", lhsUseHostNameForSlotName), LocatorUtils.property(thatLocator, "useHostNameForSlotName", rhsUseHostNameForSlotName), lhsUseHostNameForSlotName, rhsUseHostNameForSlotName, (this.useHostNameForSlotName!= null), (that.useHostNameForSlotName!= null))) {
                return false;
            }
        }
        {
            String lhsSystemID;
            lhsSystemID = this.getSystemID();
            String rhsSystemID;
            rhsSystemID = that.getSystemID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "systemID", lhsSystemID), LocatorUtils.property(thatLocator, "systemID", rhsSystemID), lhsSystemID, rhsSystemID, (this.systemID!= null), (that.systemID!= null))) {
                return false;
            }
        }
        {
            String lhsURLString;
            lhsURLString = this.getURLString();
            String rhsURLString;
            rhsURLString = that.getURLString();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "urlString", lhsURLString), LocatorUtils.property(thatLocator, "urlString", rhsURLString), lhsURLString, rhsURLString, (this.urlString!= null), (that.urlString!= null))) {
                return false;
            }
        }
        {
            String lhsCaption;
            lhsCaption = this.getCaption();
            String rhsCaption;
            rhsCaption = that.getCaption();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "caption", lhsCaption), LocatorUtils.property(thatLocator, "caption", rhsCaption), lhsCaption, rhsCaption, (this.caption!= null), (that.caption!= null))) {
                return false;
            }
        }
        {
            String lhsDescription;
            lhsDescription = this.getDescription();
            String rhsDescription;
            rhsDescription = that.getDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "description", lhsDescription), LocatorUtils.property(thatLocator, "description", rhsDescription), lhsDescription, rhsDescription, (this.description!= null), (that.description!= null))) {
                return false;
            }
        }
        // Reached only when all 37 fields matched.
        return true;
    }

    // Standard equals entry point, using the shared JAXBEqualsStrategy instance with null
    // locators. Any change to which fields equals reads, or to its list rule, must be mirrored in
    // hashCode so that equal views keep equal hash codes.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Folds each field into a running value, in the same order and with the same has-value flags
    // as equals. Each strategy call takes the previous running value and returns the next, so the
    // result depends on every field. Reordering the blocks can change the values returned, though
    // it does not change which views are equal.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1. A view with every field unset still makes all 37 strategy calls, each told
        // that its field is unset.
        int currentHashCode = 1;
        {
            String theAssetTag;
            theAssetTag = this.getAssetTag();
            // Each step feeds the previous running value in and stores the new one; dropping the
            // assignment would leave that field out of the hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assetTag", theAssetTag), currentHashCode, theAssetTag, (this.assetTag!= null));
        }
        {
            String theCMCModel;
            theCMCModel = this.getCMCModel();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cmcModel", theCMCModel), currentHashCode, theCMCModel, (this.cmcModel!= null));
        }
        {
            String theDNSCMCName;
            theDNSCMCName = this.getDNSCMCName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dnscmcName", theDNSCMCName), currentHashCode, theDNSCMCName, (this.dnscmcName!= null));
        }
        {
            String theDNSDomainName;
            theDNSDomainName = this.getDNSDomainName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dnsDomainName", theDNSDomainName), currentHashCode, theDNSDomainName, (this.dnsDomainName!= null));
        }
        {
            String theElementName;
            theElementName = this.getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName, (this.elementName!= null));
        }
        {
            CoolingMode theEnhancedCoolingMode;
            theEnhancedCoolingMode = this.getEnhancedCoolingMode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "enhancedCoolingMode", theEnhancedCoolingMode), currentHashCode, theEnhancedCoolingMode, (this.enhancedCoolingMode!= null));
        }
        {
            String theExpressServiceCode;
            theExpressServiceCode = this.getExpressServiceCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "expressServiceCode", theExpressServiceCode), currentHashCode, theExpressServiceCode, (this.expressServiceCode!= null));
        }
        {
            List<Boolean> theFlexFabricState;
            // Null or empty is again reduced to null with a false flag, as in equals. A view with
            // an empty list and one with a null list must hash alike because equals finds them
            // equal. Reading the field first also keeps hashCode from creating the list.
            theFlexFabricState = ((this.flexFabricState!= null)&&(!this.flexFabricState.isEmpty())?this.getFlexFabricState():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "flexFabricState", theFlexFabricState), currentHashCode, theFlexFabricState, ((this.flexFabricState!= null)&&(!this.flexFabricState.isEmpty())));
        }
        {
            List<String> theFlexFabricStateDescription;
            theFlexFabricStateDescription = ((this.flexFabricStateDescription!= null)&&(!this.flexFabricStateDescription.isEmpty())?this.getFlexFabricStateDescription():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "flexFabricStateDescription", theFlexFabricStateDescription), currentHashCode, theFlexFabricStateDescription, ((this.flexFabricStateDescription!= null)&&(!this.flexFabricStateDescription.isEmpty())));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        {
            Long theGeneration;
            theGeneration = this.getGeneration();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "generation", theGeneration), currentHashCode, theGeneration, (this.generation!= null));
        }
        {
            String theHostName;
            theHostName = this.getHostName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hostName", theHostName), currentHashCode, theHostName, (this.hostName!= null));
        }
        {
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID!= null));
        }
        {
            String theIPv4Address;
            theIPv4Address = this.getIPv4Address();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv4Address", theIPv4Address), currentHashCode, theIPv4Address, (this.iPv4Address!= null));
        }
        {
            String theLocation;
            theLocation = this.getLocation();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "location", theLocation), currentHashCode, theLocation, (this.location!= null));
        }
        {
            String theMgmtControllerFirmwareVersion;
            theMgmtControllerFirmwareVersion = this.getMgmtControllerFirmwareVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mgmtControllerFirmwareVersion", theMgmtControllerFirmwareVersion), currentHashCode, theMgmtControllerFirmwareVersion, (this.mgmtControllerFirmwareVersion!= null));
        }
        {
            String theModel;
            theModel = this.getModel();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "model", theModel), currentHashCode, theModel, (this.model!= null));
        }
        {
            String thePhysicalLocationAisle;
            thePhysicalLocationAisle = this.getPhysicalLocationAisle();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "physicalLocationAisle", thePhysicalLocationAisle), currentHashCode, thePhysicalLocationAisle, (this.physicalLocationAisle!= null));
        }
        {
            String thePhysicalLocationChassisName;
            thePhysicalLocationChassisName = this.getPhysicalLocationChassisName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "physicalLocationChassisName", thePhysicalLocationChassisName), currentHashCode, thePhysicalLocationChassisName, (this.physicalLocationChassisName!= null));
        }
        {
            String thePhysicalLocationDataCenter;
            thePhysicalLocationDataCenter = this.getPhysicalLocationDataCenter();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "physicalLocationDataCenter", thePhysicalLocationDataCenter), currentHashCode, thePhysicalLocationDataCenter, (this.physicalLocationDataCenter!= null));
        }
        {
            String thePhysicalLocationDeviceSize;
            thePhysicalLocationDeviceSize = this.getPhysicalLocationDeviceSize();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "physicalLocationDeviceSize", thePhysicalLocationDeviceSize), currentHashCode, thePhysicalLocationDeviceSize, (this.physicalLocationDeviceSize!= null));
        }
        {
            String thePhysicalLocationRack;
            thePhysicalLocationRack = this.getPhysicalLocationRack();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "physicalLocationRack", thePhysicalLocationRack), currentHashCode, thePhysicalLocationRack, (this.physicalLocationRack!= null));
        }
        {
            String thePhysicalLocationRackSlot;
            thePhysicalLocationRackSlot = this.getPhysicalLocationRackSlot();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "physicalLocationRackSlot", thePhysicalLocationRackSlot), currentHashCode, thePhysicalLocationRackSlot, (this.physicalLocationRackSlot!= null));
        }
        {
            Integer thePowerState;
            thePowerState = this.getPowerState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "powerState", thePowerState), currentHashCode, thePowerState, (this.powerState!= null));
        }
        {
            Integer thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            Integer thePwrInputInfrastructureAllocation;
            thePwrInputInfrastructureAllocation = this.getPwrInputInfrastructureAllocation();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pwrInputInfrastructureAllocation", thePwrInputInfrastructureAllocation), currentHashCode, thePwrInputInfrastructureAllocation, (this.pwrInputInfrastructureAllocation!= null));
        }
        {
            Integer thePwrInputSystemConsumption;
            thePwrInputSystemConsumption = this.getPwrInputSystemConsumption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pwrInputSystemConsumption", thePwrInputSystemConsumption), currentHashCode, thePwrInputSystemConsumption, (this.pwrInputSystemConsumption!= null));
        }
        {
            Boolean theServerBasedPowerMgmtEnabled;
            theServerBasedPowerMgmtEnabled = this.isServerBasedPowerMgmtEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serverBasedPowerMgmtEnabled", theServerBasedPowerMgmtEnabled), currentHashCode, theServerBasedPowerMgmtEnabled, (this.serverBasedPowerMgmtEnabled!= null));
        }
        {
            Date theServerBasedPowerMgmtEnableTime;
            theServerBasedPowerMgmtEnableTime = this.getServerBasedPowerMgmtEnableTime();
            // Hashing the mutable Date means this view's hash changes if that Date object is later
            // modified through the reference returned by its getter.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serverBasedPowerMgmtEnableTime", theServerBasedPowerMgmtEnableTime), currentHashCode, theServerBasedPowerMgmtEnableTime, (this.serverBasedPowerMgmtEnableTime!= null));
        }
        {
            String theServiceTag;
            theServiceTag = this.getServiceTag();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serviceTag", theServiceTag), currentHashCode, theServiceTag, (this.serviceTag!= null));
        }
        {
            String theSNMPCommunityBladeIRAlert;
            theSNMPCommunityBladeIRAlert = this.getSNMPCommunityBladeIRAlert();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "snmpCommunityBladeIRAlert", theSNMPCommunityBladeIRAlert), currentHashCode, theSNMPCommunityBladeIRAlert, (this.snmpCommunityBladeIRAlert!= null));
        }
        {
            String theSNMPDestinationBladeIRAlert;
            theSNMPDestinationBladeIRAlert = this.getSNMPDestinationBladeIRAlert();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "snmpDestinationBladeIRAlert", theSNMPDestinationBladeIRAlert), currentHashCode, theSNMPDestinationBladeIRAlert, (this.snmpDestinationBladeIRAlert!= null));
        }
        {
            Boolean theUseHostNameForSlotName;
            theUseHostNameForSlotName = this.isUseHostNameForSlotName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "useHostNameForSlotName", theUseHostNameForSlotName), currentHashCode, theUseHostNameForSlotName, (this.useHostNameForSlotName!= null));
        }
        {
            String theSystemID;
            theSystemID = this.getSystemID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "systemID", theSystemID), currentHashCode, theSystemID, (this.systemID!= null));
        }
        {
            String theURLString;
            theURLString = this.getURLString();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "urlString", theURLString), currentHashCode, theURLString, (this.urlString!= null));
        }
        {
            String theCaption;
            theCaption = this.getCaption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption!= null));
        }
        {
            String theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, (this.description!= null));
        }
        // The running value is an int, so any int, negative values included, is a valid result.
        return currentHashCode;
    }

    // Standard hashCode entry point, using the shared JAXBHashCodeStrategy instance and a null
    // locator, and paired with equals(Object), which uses the matching JAXBEqualsStrategy.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
