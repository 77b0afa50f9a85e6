package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity;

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

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimDateTime;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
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
* <p>Java class for DCIM_SoftwareIdentity_Type complex type.
*
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_SoftwareIdentity_Type", propOrder = { "buildNumber", "caption", "classificationDescriptions", "classifications", "communicationStatus",
	"componentID", "componentType", "description", "detailedStatus", "deviceID", "elementName", "extendedResourceType", "fqdd", "healthState", "identityInfoType",
	"identityInfoValue", "installDate", "installationDate", "instanceID", "isEntity", "isLargeBuildNumber", "languages", "largeBuildNumber",
	"majorVersion", "manufacturer", "minExtendedResourceTypeBuildNumber", "minExtendedResourceTypeMajorVersion", "minExtendedResourceTypeMinorVersion",
	"minExtendedResourceTypeRevisionNumber", "minorVersion", "name", "operatingStatus", "operationalStatus", "otherExtendedResourceTypeDescription",
	"primaryStatus", "releaseDate", "revisionNumber", "revisionString", "serialNumber", "status", "statusDescriptions", "subDeviceID", "subVendorID",
	"targetOSTypes", "targetOperatingSystems", "targetTypes", "updateable", "vendorID", "versionString", "impactsTPMmeasurements", "any" })
public class DCIMSoftwareIdentityType implements Equals2, HashCode2, ToString2 {

    @XmlElement(name = "BuildNumber", nillable = true)
    protected CimUnsignedShort buildNumber;
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    @XmlElement(name = "ClassificationDescriptions", nillable = true)
    protected List<CimString> classificationDescriptions;
    @XmlElement(name = "Classifications", nillable = true)
    protected List<Classifications> classifications;
    @XmlElement(name = "CommunicationStatus", nillable = true)
    protected CommunicationStatus communicationStatus;
    @XmlElement(name = "ComponentID", nillable = true)
    protected CimString componentID;
    @XmlElement(name = "ComponentType", nillable = true)
    protected CimString componentType;
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    @XmlElement(name = "DetailedStatus", nillable = true)
    protected DetailedStatus detailedStatus;
    @XmlElement(name = "DeviceID", nillable = true)
    protected CimString deviceID;
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    @XmlElement(name = "ExtendedResourceType", nillable = true)
    protected ExtendedResourceType extendedResourceType;
    @XmlElement(name = "FQDD", nillable = true)
    protected CimString fqdd;
    @XmlElement(name = "HealthState", nillable = true)
    protected HealthState healthState;
    @XmlElement(name = "IdentityInfoType", nillable = true)
    protected List<IdentityInfoType> identityInfoType;
    @XmlElement(name = "IdentityInfoValue", nillable = true)
    protected List<IdentityInfoValue> identityInfoValue;
    @XmlElement(name = "InstallDate", nillable = true)
    protected CimDateTime installDate;
    @XmlElement(name = "InstallationDate", nillable = true)
    protected CimString installationDate;
    @XmlElement(name = "InstanceID", required = true)
    protected CimString instanceID;
    @XmlElement(name = "IsEntity", nillable = true)
    protected CimBoolean isEntity;
    @XmlElement(name = "IsLargeBuildNumber", nillable = true)
    protected CimBoolean isLargeBuildNumber;
    @XmlElement(name = "Languages", nillable = true)
    protected List<CimString> languages;
    @XmlElement(name = "LargeBuildNumber", nillable = true)
    protected CimUnsignedLong largeBuildNumber;
    @XmlElement(name = "MajorVersion", nillable = true)
    protected CimUnsignedShort majorVersion;
    @XmlElement(name = "Manufacturer", nillable = true)
    protected CimString manufacturer;
    @XmlElement(name = "MinExtendedResourceTypeBuildNumber", nillable = true)
    protected CimUnsignedShort minExtendedResourceTypeBuildNumber;
    @XmlElement(name = "MinExtendedResourceTypeMajorVersion", nillable = true)
    protected CimUnsignedShort minExtendedResourceTypeMajorVersion;
    @XmlElement(name = "MinExtendedResourceTypeMinorVersion", nillable = true)
    protected CimUnsignedShort minExtendedResourceTypeMinorVersion;
    @XmlElement(name = "MinExtendedResourceTypeRevisionNumber", nillable = true)
    protected CimUnsignedShort minExtendedResourceTypeRevisionNumber;
    @XmlElement(name = "MinorVersion", nillable = true)
    protected CimUnsignedShort minorVersion;
    @XmlElement(name = "Name", nillable = true)
    protected Name name;
    @XmlElement(name = "OperatingStatus", nillable = true)
    protected OperatingStatus operatingStatus;
    @XmlElement(name = "OperationalStatus", nillable = true)
    protected List<OperationalStatus> operationalStatus;
    @XmlElement(name = "OtherExtendedResourceTypeDescription", nillable = true)
    protected CimString otherExtendedResourceTypeDescription;
    @XmlElement(name = "PrimaryStatus", nillable = true)
    protected PrimaryStatus primaryStatus;
    @XmlElement(name = "ReleaseDate", nillable = true)
    protected CimDateTime releaseDate;
    @XmlElement(name = "RevisionNumber", nillable = true)
    protected CimUnsignedShort revisionNumber;
    @XmlElement(name = "RevisionString", nillable = true)
    protected CimString revisionString;
    @XmlElement(name = "SerialNumber", nillable = true)
    protected CimString serialNumber;
    @XmlElement(name = "Status", nillable = true)
    protected Status status;
    @XmlElement(name = "StatusDescriptions", nillable = true)
    protected List<CimString> statusDescriptions;
    @XmlElement(name = "SubDeviceID", nillable = true)
    protected CimString subDeviceID;
    @XmlElement(name = "SubVendorID", nillable = true)
    protected CimString subVendorID;
    @XmlElement(name = "TargetOSTypes", nillable = true)
    protected List<TargetOSTypes> targetOSTypes;
    @XmlElement(name = "TargetOperatingSystems", nillable = true)
    protected List<CimString> targetOperatingSystems;
    @XmlElement(name = "TargetTypes", nillable = true)
    protected List<CimString> targetTypes;
    @XmlElement(name = "Updateable", nillable = true)
    protected CimBoolean updateable;
    @XmlElement(name = "VendorID", nillable = true)
    protected CimString vendorID;
    @XmlElement(name = "VersionString", nillable = true)
    protected CimString versionString;
    @XmlElement(nillable = true)
    protected CimBoolean impactsTPMmeasurements;
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
    * Gets the value of the buildNumber property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getBuildNumber() {
	return buildNumber;
    }

    /**
    * Sets the value of the buildNumber property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setBuildNumber(CimUnsignedShort value) {
	buildNumber = value;
    }

    /**
    * Gets the value of the caption property.
    *
    * @return
    *     possible object is {@link Caption }
    *
    */
    public Caption getCaption() {
	return caption;
    }

    /**
    * Sets the value of the caption property.
    *
    * @param value
    *     allowed object is {@link Caption }
    *
    */
    public void setCaption(Caption value) {
	caption = value;
    }

    /**
    * Gets the value of the classificationDescriptions property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the classificationDescriptions property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getClassificationDescriptions().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link CimString }
    *
    *
    */
    public List<CimString> getClassificationDescriptions() {
	if (classificationDescriptions == null) {
	    classificationDescriptions = new ArrayList<CimString>();
	}
	return this.classificationDescriptions;
    }

    /**
    * Gets the value of the classifications property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the classifications property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getClassifications().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link Classifications }
    *
    *
    */
    public List<Classifications> getClassifications() {
	if (classifications == null) {
	    classifications = new ArrayList<Classifications>();
	}
	return this.classifications;
    }

    /**
    * Gets the value of the communicationStatus property.
    *
    * @return
    *     possible object is {@link CommunicationStatus }
    *
    */
    public CommunicationStatus getCommunicationStatus() {
	return communicationStatus;
    }

    /**
    * Sets the value of the communicationStatus property.
    *
    * @param value
    *     allowed object is {@link CommunicationStatus }
    *
    */
    public void setCommunicationStatus(CommunicationStatus value) {
	communicationStatus = value;
    }

    /**
    * Gets the value of the componentID property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getComponentID() {
	return componentID;
    }

    /**
    * Sets the value of the componentID property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setComponentID(CimString value) {
	componentID = value;
    }

    /**
    * Gets the value of the componentType property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getComponentType() {
	return componentType;
    }

    /**
    * Sets the value of the componentType property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setComponentType(CimString value) {
	componentType = value;
    }

    /**
    * Gets the value of the description property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getDescription() {
	return description;
    }

    /**
    * Sets the value of the description property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setDescription(CimString value) {
	description = value;
    }

    /**
    * Gets the value of the detailedStatus property.
    *
    * @return
    *     possible object is {@link DetailedStatus }
    *
    */
    public DetailedStatus getDetailedStatus() {
	return detailedStatus;
    }

    /**
    * Sets the value of the detailedStatus property.
    *
    * @param value
    *     allowed object is {@link DetailedStatus }
    *
    */
    public void setDetailedStatus(DetailedStatus value) {
	detailedStatus = value;
    }

    /**
    * Gets the value of the deviceID property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getDeviceID() {
	return deviceID;
    }

    /**
    * Sets the value of the deviceID property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setDeviceID(CimString value) {
	deviceID = value;
    }

    /**
    * Gets the value of the elementName property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getElementName() {
	return elementName;
    }

    /**
    * Sets the value of the elementName property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setElementName(CimString value) {
	elementName = value;
    }

    /**
    * Gets the value of the extendedResourceType property.
    *
    * @return
    *     possible object is {@link ExtendedResourceType }
    *
    */
    public ExtendedResourceType getExtendedResourceType() {
	return extendedResourceType;
    }

    /**
    * Sets the value of the extendedResourceType property.
    *
    * @param value
    *     allowed object is {@link ExtendedResourceType }
    *
    */
    public void setExtendedResourceType(ExtendedResourceType value) {
	extendedResourceType = value;
    }

    /**
    * Gets the value of the fqdd property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getFQDD() {
	return fqdd;
    }

    /**
    * Sets the value of the fqdd property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setFQDD(CimString value) {
	fqdd = value;
    }

    /**
    * Gets the value of the healthState property.
    *
    * @return
    *     possible object is {@link HealthState }
    *
    */
    public HealthState getHealthState() {
	return healthState;
    }

    /**
    * Sets the value of the healthState property.
    *
    * @param value
    *     allowed object is {@link HealthState }
    *
    */
    public void setHealthState(HealthState value) {
	healthState = value;
    }

    /**
    * Gets the value of the identityInfoType property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the identityInfoType property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getIdentityInfoType().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link IdentityInfoType }
    *
    *
    */
    public List<IdentityInfoType> getIdentityInfoType() {
	if (identityInfoType == null) {
	    identityInfoType = new ArrayList<IdentityInfoType>();
	}
	return this.identityInfoType;
    }

    /**
    * Gets the value of the identityInfoValue property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the identityInfoValue property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getIdentityInfoValue().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link IdentityInfoValue }
    *
    *
    */
    public List<IdentityInfoValue> getIdentityInfoValue() {
	if (identityInfoValue == null) {
	    identityInfoValue = new ArrayList<IdentityInfoValue>();
	}
	return this.identityInfoValue;
    }

    /**
    * Gets the value of the installDate property.
    *
    * @return
    *     possible object is {@link CimDateTime }
    *
    */
    public CimDateTime getInstallDate() {
	return installDate;
    }

    /**
    * Sets the value of the installDate property.
    *
    * @param value
    *     allowed object is {@link CimDateTime }
    *
    */
    public void setInstallDate(CimDateTime value) {
	installDate = value;
    }

    /**
    * Gets the value of the installationDate property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getInstallationDate() {
	return installationDate;
    }

    /**
    * Sets the value of the installationDate property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setInstallationDate(CimString value) {
	installationDate = value;
    }

    /**
    * Gets the value of the instanceID property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getInstanceID() {
	return instanceID;
    }

    /**
    * Sets the value of the instanceID property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setInstanceID(CimString value) {
	instanceID = value;
    }

    /**
    * Gets the value of the isEntity property.
    *
    * @return
    *     possible object is {@link CimBoolean }
    *
    */
    public CimBoolean getIsEntity() {
	return isEntity;
    }

    /**
    * Sets the value of the isEntity property.
    *
    * @param value
    *     allowed object is {@link CimBoolean }
    *
    */
    public void setIsEntity(CimBoolean value) {
	isEntity = value;
    }

    /**
    * Gets the value of the isLargeBuildNumber property.
    *
    * @return
    *     possible object is {@link CimBoolean }
    *
    */
    public CimBoolean getIsLargeBuildNumber() {
	return isLargeBuildNumber;
    }

    /**
    * Sets the value of the isLargeBuildNumber property.
    *
    * @param value
    *     allowed object is {@link CimBoolean }
    *
    */
    public void setIsLargeBuildNumber(CimBoolean value) {
	isLargeBuildNumber = value;
    }

    /**
    * Gets the value of the languages property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the languages property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getLanguages().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link CimString }
    *
    *
    */
    public List<CimString> getLanguages() {
	if (languages == null) {
	    languages = new ArrayList<CimString>();
	}
	return this.languages;
    }

    /**
    * Gets the value of the largeBuildNumber property.
    *
    * @return
    *     possible object is {@link CimUnsignedLong }
    *
    */
    public CimUnsignedLong getLargeBuildNumber() {
	return largeBuildNumber;
    }

    /**
    * Sets the value of the largeBuildNumber property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedLong }
    *
    */
    public void setLargeBuildNumber(CimUnsignedLong value) {
	largeBuildNumber = value;
    }

    /**
    * Gets the value of the majorVersion property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getMajorVersion() {
	return majorVersion;
    }

    /**
    * Sets the value of the majorVersion property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setMajorVersion(CimUnsignedShort value) {
	majorVersion = value;
    }

    /**
    * Gets the value of the manufacturer property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getManufacturer() {
	return manufacturer;
    }

    /**
    * Sets the value of the manufacturer property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setManufacturer(CimString value) {
	manufacturer = value;
    }

    /**
    * Gets the value of the minExtendedResourceTypeBuildNumber property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getMinExtendedResourceTypeBuildNumber() {
	return minExtendedResourceTypeBuildNumber;
    }

    /**
    * Sets the value of the minExtendedResourceTypeBuildNumber property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setMinExtendedResourceTypeBuildNumber(CimUnsignedShort value) {
	minExtendedResourceTypeBuildNumber = value;
    }

    /**
    * Gets the value of the minExtendedResourceTypeMajorVersion property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getMinExtendedResourceTypeMajorVersion() {
	return minExtendedResourceTypeMajorVersion;
    }

    /**
    * Sets the value of the minExtendedResourceTypeMajorVersion property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setMinExtendedResourceTypeMajorVersion(CimUnsignedShort value) {
	minExtendedResourceTypeMajorVersion = value;
    }

    /**
    * Gets the value of the minExtendedResourceTypeMinorVersion property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getMinExtendedResourceTypeMinorVersion() {
	return minExtendedResourceTypeMinorVersion;
    }

    /**
    * Sets the value of the minExtendedResourceTypeMinorVersion property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setMinExtendedResourceTypeMinorVersion(CimUnsignedShort value) {
	minExtendedResourceTypeMinorVersion = value;
    }

    /**
    * Gets the value of the minExtendedResourceTypeRevisionNumber property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getMinExtendedResourceTypeRevisionNumber() {
	return minExtendedResourceTypeRevisionNumber;
    }

    /**
    * Sets the value of the minExtendedResourceTypeRevisionNumber property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setMinExtendedResourceTypeRevisionNumber(CimUnsignedShort value) {
	minExtendedResourceTypeRevisionNumber = value;
    }

    /**
    * Gets the value of the minorVersion property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getMinorVersion() {
	return minorVersion;
    }

    /**
    * Sets the value of the minorVersion property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setMinorVersion(CimUnsignedShort value) {
	minorVersion = value;
    }

    /**
    * Gets the value of the name property.
    *
    * @return
    *     possible object is {@link Name }
    *
    */
    public Name getName() {
	return name;
    }

    /**
    * Sets the value of the name property.
    *
    * @param value
    *     allowed object is {@link Name }
    *
    */
    public void setName(Name value) {
	name = value;
    }

    /**
    * Gets the value of the operatingStatus property.
    *
    * @return
    *     possible object is {@link OperatingStatus }
    *
    */
    public OperatingStatus getOperatingStatus() {
	return operatingStatus;
    }

    /**
    * Sets the value of the operatingStatus property.
    *
    * @param value
    *     allowed object is {@link OperatingStatus }
    *
    */
    public void setOperatingStatus(OperatingStatus value) {
	operatingStatus = value;
    }

    /**
    * Gets the value of the operationalStatus property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the operationalStatus property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getOperationalStatus().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link OperationalStatus }
    *
    *
    */
    public List<OperationalStatus> getOperationalStatus() {
	if (operationalStatus == null) {
	    operationalStatus = new ArrayList<OperationalStatus>();
	}
	return this.operationalStatus;
    }

    /**
    * Gets the value of the otherExtendedResourceTypeDescription property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getOtherExtendedResourceTypeDescription() {
	return otherExtendedResourceTypeDescription;
    }

    /**
    * Sets the value of the otherExtendedResourceTypeDescription property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setOtherExtendedResourceTypeDescription(CimString value) {
	otherExtendedResourceTypeDescription = value;
    }

    /**
    * Gets the value of the primaryStatus property.
    *
    * @return
    *     possible object is {@link PrimaryStatus }
    *
    */
    public PrimaryStatus getPrimaryStatus() {
	return primaryStatus;
    }

    /**
    * Sets the value of the primaryStatus property.
    *
    * @param value
    *     allowed object is {@link PrimaryStatus }
    *
    */
    public void setPrimaryStatus(PrimaryStatus value) {
	primaryStatus = value;
    }

    /**
    * Gets the value of the releaseDate property.
    *
    * @return
    *     possible object is {@link CimDateTime }
    *
    */
    public CimDateTime getReleaseDate() {
	return releaseDate;
    }

    /**
    * Sets the value of the releaseDate property.
    *
    * @param value
    *     allowed object is {@link CimDateTime }
    *
    */
    public void setReleaseDate(CimDateTime value) {
	releaseDate = value;
    }

    /**
    * Gets the value of the revisionNumber property.
    *
    * @return
    *     possible object is {@link CimUnsignedShort }
    *
    */
    public CimUnsignedShort getRevisionNumber() {
	return revisionNumber;
    }

    /**
    * Sets the value of the revisionNumber property.
    *
    * @param value
    *     allowed object is {@link CimUnsignedShort }
    *
    */
    public void setRevisionNumber(CimUnsignedShort value) {
	revisionNumber = value;
    }

    /**
    * Gets the value of the revisionString property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getRevisionString() {
	return revisionString;
    }

    /**
    * Sets the value of the revisionString property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setRevisionString(CimString value) {
	revisionString = value;
    }

    /**
    * Gets the value of the serialNumber property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getSerialNumber() {
	return serialNumber;
    }

    /**
    * Sets the value of the serialNumber property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setSerialNumber(CimString value) {
	serialNumber = value;
    }

    /**
    * Gets the value of the status property.
    *
    * @return
    *     possible object is {@link Status }
    *
    */
    public Status getStatus() {
	return status;
    }

    /**
    * Sets the value of the status property.
    *
    * @param value
    *     allowed object is {@link Status }
    *
    */
    public void setStatus(Status value) {
	status = value;
    }

    /**
    * Gets the value of the statusDescriptions property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the statusDescriptions property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getStatusDescriptions().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link CimString }
    *
    *
    */
    public List<CimString> getStatusDescriptions() {
	if (statusDescriptions == null) {
	    statusDescriptions = new ArrayList<CimString>();
	}
	return this.statusDescriptions;
    }

    /**
    * Gets the value of the subDeviceID property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getSubDeviceID() {
	return subDeviceID;
    }

    /**
    * Sets the value of the subDeviceID property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setSubDeviceID(CimString value) {
	subDeviceID = value;
    }

    /**
    * Gets the value of the subVendorID property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getSubVendorID() {
	return subVendorID;
    }

    /**
    * Sets the value of the subVendorID property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setSubVendorID(CimString value) {
	subVendorID = value;
    }

    /**
    * Gets the value of the targetOSTypes property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the targetOSTypes property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getTargetOSTypes().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link TargetOSTypes }
    *
    *
    */
    public List<TargetOSTypes> getTargetOSTypes() {
	if (targetOSTypes == null) {
	    targetOSTypes = new ArrayList<TargetOSTypes>();
	}
	return this.targetOSTypes;
    }

    /**
    * Gets the value of the targetOperatingSystems property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the targetOperatingSystems property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getTargetOperatingSystems().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link CimString }
    *
    *
    */
    public List<CimString> getTargetOperatingSystems() {
	if (targetOperatingSystems == null) {
	    targetOperatingSystems = new ArrayList<CimString>();
	}
	return this.targetOperatingSystems;
    }

    /**
    * Gets the value of the targetTypes property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the targetTypes property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getTargetTypes().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link CimString }
    *
    *
    */
    public List<CimString> getTargetTypes() {
	if (targetTypes == null) {
	    targetTypes = new ArrayList<CimString>();
	}
	return this.targetTypes;
    }

    /**
    * Gets the value of the updateable property.
    *
    * @return
    *     possible object is {@link CimBoolean }
    *
    */
    public CimBoolean getUpdateable() {
	return updateable;
    }

    /**
    * Sets the value of the updateable property.
    *
    * @param value
    *     allowed object is {@link CimBoolean }
    *
    */
    public void setUpdateable(CimBoolean value) {
	updateable = value;
    }

    /**
    * Gets the value of the vendorID property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getVendorID() {
	return vendorID;
    }

    /**
    * Sets the value of the vendorID property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setVendorID(CimString value) {
	vendorID = value;
    }

    /**
    * Gets the value of the versionString property.
    *
    * @return
    *     possible object is {@link CimString }
    *
    */
    public CimString getVersionString() {
	return versionString;
    }

    /**
    * Sets the value of the versionString property.
    *
    * @param value
    *     allowed object is {@link CimString }
    *
    */
    public void setVersionString(CimString value) {
	versionString = value;
    }

    /**
    * Gets the value of the impactsTPMmeasurements property.
    *
    * @return
    *     possible object is {@link CimBoolean }
    *
    */
    public CimBoolean getImpactsTPMmeasurements() {
	return impactsTPMmeasurements;
    }

    /**
    * Sets the value of the impactsTPMmeasurements property.
    *
    * @param value
    *     allowed object is {@link CimBoolean }
    *
    */
    public void setImpactsTPMmeasurements(CimBoolean value) {
	impactsTPMmeasurements = value;
    }

    /**
    * Gets the value of the any property.
    *
    * <p>This accessor method returns a reference to the live list, not a snapshot.
    * Therefore any modification you make to the returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the any property.
    *
    * <p>For example, to add a new item, do as follows:
    *
    * <pre>
    *    getAny().add(newItem);
    * </pre>
    *
    *
    * <p>Objects of the following type(s) are allowed in the list
    *    {@link Object }
    *
    *
    */
    public List<Object> getAny() {
	if (any == null) {
	    any = new ArrayList<Object>();
	}
	return this.any;
    }

    /**
    * Gets a map that contains attributes that aren't bound to any typed property on this class.
    *
    * <p>the map is keyed by the name of the attribute and
    * the value is the string value of the attribute.
    *
    * the map returned by this method is live, and you can add new attribute
    * by updating the map directly. Because of this design, there's no setter.
    *
    *
    * @return
    *     always non-null
    */
    public Map<QName, String> getOtherAttributes() {
	return otherAttributes;
    }

    @Override public String toString() {
	final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
	final StringBuilder buffer = new StringBuilder();
	append(null, buffer, strategy);
	return buffer.toString();
    }

    @Override public StringBuilder append(final ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
	strategy.appendStart(locator, this, buffer);
	appendFields(locator, buffer, strategy);
	strategy.appendEnd(locator, this, buffer);
	return buffer;
    }

    @Override public StringBuilder appendFields(final ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
	{
	    final CimUnsignedShort theBuildNumber;
	    theBuildNumber = getBuildNumber();
	    strategy.appendField(locator, this, "buildNumber", buffer, theBuildNumber, (this.buildNumber != null));
	}
	{
	    final Caption theCaption;
	    theCaption = getCaption();
	    strategy.appendField(locator, this, "caption", buffer, theCaption, (this.caption != null));
	}
	{
	    final List<CimString> theClassificationDescriptions;
	    theClassificationDescriptions = ((this.classificationDescriptions != null) && (!this.classificationDescriptions.isEmpty())
		? getClassificationDescriptions()
		: null);
	    strategy.appendField(locator, this, "classificationDescriptions", buffer, theClassificationDescriptions,
		((this.classificationDescriptions != null) && (!this.classificationDescriptions.isEmpty())));
	}
	{
	    final List<Classifications> theClassifications;
	    theClassifications = ((this.classifications != null) && (!this.classifications.isEmpty()) ? getClassifications() : null);
	    strategy.appendField(locator, this, "classifications", buffer, theClassifications,
		((this.classifications != null) && (!this.classifications.isEmpty())));
	}
	{
	    final CommunicationStatus theCommunicationStatus;
	    theCommunicationStatus = getCommunicationStatus();
	    strategy.appendField(locator, this, "communicationStatus", buffer, theCommunicationStatus, (this.communicationStatus != null));
	}
	{
	    final CimString theComponentID;
	    theComponentID = getComponentID();
	    strategy.appendField(locator, this, "componentID", buffer, theComponentID, (this.componentID != null));
	}
	{
	    final CimString theComponentType;
	    theComponentType = getComponentType();
	    strategy.appendField(locator, this, "componentType", buffer, theComponentType, (this.componentType != null));
	}
	{
	    final CimString theDescription;
	    theDescription = getDescription();
	    strategy.appendField(locator, this, "description", buffer, theDescription, (this.description != null));
	}
	{
	    final DetailedStatus theDetailedStatus;
	    theDetailedStatus = getDetailedStatus();
	    strategy.appendField(locator, this, "detailedStatus", buffer, theDetailedStatus, (this.detailedStatus != null));
	}
	{
	    final CimString theDeviceID;
	    theDeviceID = getDeviceID();
	    strategy.appendField(locator, this, "deviceID", buffer, theDeviceID, (this.deviceID != null));
	}
	{
	    final CimString theElementName;
	    theElementName = getElementName();
	    strategy.appendField(locator, this, "elementName", buffer, theElementName, (this.elementName != null));
	}
	{
	    final ExtendedResourceType theExtendedResourceType;
	    theExtendedResourceType = getExtendedResourceType();
	    strategy.appendField(locator, this, "extendedResourceType", buffer, theExtendedResourceType, (this.extendedResourceType != null));
	}
	{
	    final CimString theFQDD;
	    theFQDD = getFQDD();
	    strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd != null));
	}
	{
	    final HealthState theHealthState;
	    theHealthState = getHealthState();
	    strategy.appendField(locator, this, "healthState", buffer, theHealthState, (this.healthState != null));
	}
	{
	    final List<IdentityInfoType> theIdentityInfoType;
	    theIdentityInfoType = ((this.identityInfoType != null) && (!this.identityInfoType.isEmpty()) ? getIdentityInfoType() : null);
	    strategy.appendField(locator, this, "identityInfoType", buffer, theIdentityInfoType,
		((this.identityInfoType != null) && (!this.identityInfoType.isEmpty())));
	}
	{
	    final List<IdentityInfoValue> theIdentityInfoValue;
	    theIdentityInfoValue = ((this.identityInfoValue != null) && (!this.identityInfoValue.isEmpty()) ? getIdentityInfoValue() : null);
	    strategy.appendField(locator, this, "identityInfoValue", buffer, theIdentityInfoValue,
		((this.identityInfoValue != null) && (!this.identityInfoValue.isEmpty())));
	}
	{
	    final CimDateTime theInstallDate;
	    theInstallDate = getInstallDate();
	    strategy.appendField(locator, this, "installDate", buffer, theInstallDate, (this.installDate != null));
	}
	{
	    final CimString theInstallationDate;
	    theInstallationDate = getInstallationDate();
	    strategy.appendField(locator, this, "installationDate", buffer, theInstallationDate, (this.installationDate != null));
	}
	{
	    final CimString theInstanceID;
	    theInstanceID = getInstanceID();
	    strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID != null));
	}
	{
	    final CimBoolean theIsEntity;
	    theIsEntity = getIsEntity();
	    strategy.appendField(locator, this, "isEntity", buffer, theIsEntity, (this.isEntity != null));
	}
	{
	    final CimBoolean theIsLargeBuildNumber;
	    theIsLargeBuildNumber = getIsLargeBuildNumber();
	    strategy.appendField(locator, this, "isLargeBuildNumber", buffer, theIsLargeBuildNumber, (this.isLargeBuildNumber != null));
	}
	{
	    final List<CimString> theLanguages;
	    theLanguages = ((this.languages != null) && (!this.languages.isEmpty()) ? getLanguages() : null);
	    strategy.appendField(locator, this, "languages", buffer, theLanguages, ((this.languages != null) && (!this.languages.isEmpty())));
	}
	{
	    final CimUnsignedLong theLargeBuildNumber;
	    theLargeBuildNumber = getLargeBuildNumber();
	    strategy.appendField(locator, this, "largeBuildNumber", buffer, theLargeBuildNumber, (this.largeBuildNumber != null));
	}
	{
	    final CimUnsignedShort theMajorVersion;
	    theMajorVersion = getMajorVersion();
	    strategy.appendField(locator, this, "majorVersion", buffer, theMajorVersion, (this.majorVersion != null));
	}
	{
	    final CimString theManufacturer;
	    theManufacturer = getManufacturer();
	    strategy.appendField(locator, this, "manufacturer", buffer, theManufacturer, (this.manufacturer != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeBuildNumber;
	    theMinExtendedResourceTypeBuildNumber = getMinExtendedResourceTypeBuildNumber();
	    strategy.appendField(locator, this, "minExtendedResourceTypeBuildNumber", buffer, theMinExtendedResourceTypeBuildNumber,
		(this.minExtendedResourceTypeBuildNumber != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeMajorVersion;
	    theMinExtendedResourceTypeMajorVersion = getMinExtendedResourceTypeMajorVersion();
	    strategy.appendField(locator, this, "minExtendedResourceTypeMajorVersion", buffer, theMinExtendedResourceTypeMajorVersion,
		(this.minExtendedResourceTypeMajorVersion != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeMinorVersion;
	    theMinExtendedResourceTypeMinorVersion = getMinExtendedResourceTypeMinorVersion();
	    strategy.appendField(locator, this, "minExtendedResourceTypeMinorVersion", buffer, theMinExtendedResourceTypeMinorVersion,
		(this.minExtendedResourceTypeMinorVersion != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeRevisionNumber;
	    theMinExtendedResourceTypeRevisionNumber = getMinExtendedResourceTypeRevisionNumber();
	    strategy.appendField(locator, this, "minExtendedResourceTypeRevisionNumber", buffer, theMinExtendedResourceTypeRevisionNumber,
		(this.minExtendedResourceTypeRevisionNumber != null));
	}
	{
	    final CimUnsignedShort theMinorVersion;
	    theMinorVersion = getMinorVersion();
	    strategy.appendField(locator, this, "minorVersion", buffer, theMinorVersion, (this.minorVersion != null));
	}
	{
	    final Name theName;
	    theName = getName();
	    strategy.appendField(locator, this, "name", buffer, theName, (this.name != null));
	}
	{
	    final OperatingStatus theOperatingStatus;
	    theOperatingStatus = getOperatingStatus();
	    strategy.appendField(locator, this, "operatingStatus", buffer, theOperatingStatus, (this.operatingStatus != null));
	}
	{
	    final List<OperationalStatus> theOperationalStatus;
	    theOperationalStatus = ((this.operationalStatus != null) && (!this.operationalStatus.isEmpty()) ? getOperationalStatus() : null);
	    strategy.appendField(locator, this, "operationalStatus", buffer, theOperationalStatus,
		((this.operationalStatus != null) && (!this.operationalStatus.isEmpty())));
	}
	{
	    final CimString theOtherExtendedResourceTypeDescription;
	    theOtherExtendedResourceTypeDescription = getOtherExtendedResourceTypeDescription();
	    strategy.appendField(locator, this, "otherExtendedResourceTypeDescription", buffer, theOtherExtendedResourceTypeDescription,
		(this.otherExtendedResourceTypeDescription != null));
	}
	{
	    final PrimaryStatus thePrimaryStatus;
	    thePrimaryStatus = getPrimaryStatus();
	    strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus != null));
	}
	{
	    final CimDateTime theReleaseDate;
	    theReleaseDate = getReleaseDate();
	    strategy.appendField(locator, this, "releaseDate", buffer, theReleaseDate, (this.releaseDate != null));
	}
	{
	    final CimUnsignedShort theRevisionNumber;
	    theRevisionNumber = getRevisionNumber();
	    strategy.appendField(locator, this, "revisionNumber", buffer, theRevisionNumber, (this.revisionNumber != null));
	}
	{
	    final CimString theRevisionString;
	    theRevisionString = getRevisionString();
	    strategy.appendField(locator, this, "revisionString", buffer, theRevisionString, (this.revisionString != null));
	}
	{
	    final CimString theSerialNumber;
	    theSerialNumber = getSerialNumber();
	    strategy.appendField(locator, this, "serialNumber", buffer, theSerialNumber, (this.serialNumber != null));
	}
	{
	    final Status theStatus;
	    theStatus = getStatus();
	    strategy.appendField(locator, this, "status", buffer, theStatus, (this.status != null));
	}
	{
	    final List<CimString> theStatusDescriptions;
	    theStatusDescriptions = ((this.statusDescriptions != null) && (!this.statusDescriptions.isEmpty())
		? getStatusDescriptions()
		: null);
	    strategy.appendField(locator, this, "statusDescriptions", buffer, theStatusDescriptions,
		((this.statusDescriptions != null) && (!this.statusDescriptions.isEmpty())));
	}
	{
	    final CimString theSubDeviceID;
	    theSubDeviceID = getSubDeviceID();
	    strategy.appendField(locator, this, "subDeviceID", buffer, theSubDeviceID, (this.subDeviceID != null));
	}
	{
	    final CimString theSubVendorID;
	    theSubVendorID = getSubVendorID();
	    strategy.appendField(locator, this, "subVendorID", buffer, theSubVendorID, (this.subVendorID != null));
	}
	{
	    final List<TargetOSTypes> theTargetOSTypes;
	    theTargetOSTypes = ((this.targetOSTypes != null) && (!this.targetOSTypes.isEmpty()) ? getTargetOSTypes() : null);
	    strategy.appendField(locator, this, "targetOSTypes", buffer, theTargetOSTypes, ((this.targetOSTypes != null) && (!this.targetOSTypes.isEmpty())));
	}
	{
	    final List<CimString> theTargetOperatingSystems;
	    theTargetOperatingSystems = ((this.targetOperatingSystems != null) && (!this.targetOperatingSystems.isEmpty())
		? getTargetOperatingSystems()
		: null);
	    strategy.appendField(locator, this, "targetOperatingSystems", buffer, theTargetOperatingSystems,
		((this.targetOperatingSystems != null) && (!this.targetOperatingSystems.isEmpty())));
	}
	{
	    final List<CimString> theTargetTypes;
	    theTargetTypes = ((this.targetTypes != null) && (!this.targetTypes.isEmpty()) ? getTargetTypes() : null);
	    strategy.appendField(locator, this, "targetTypes", buffer, theTargetTypes, ((this.targetTypes != null) && (!this.targetTypes.isEmpty())));
	}
	{
	    final CimBoolean theUpdateable;
	    theUpdateable = getUpdateable();
	    strategy.appendField(locator, this, "updateable", buffer, theUpdateable, (this.updateable != null));
	}
	{
	    final CimString theVendorID;
	    theVendorID = getVendorID();
	    strategy.appendField(locator, this, "vendorID", buffer, theVendorID, (this.vendorID != null));
	}
	{
	    final CimString theVersionString;
	    theVersionString = getVersionString();
	    strategy.appendField(locator, this, "versionString", buffer, theVersionString, (this.versionString != null));
	}
	{
	    final CimBoolean theImpactsTPMmeasurements;
	    theImpactsTPMmeasurements = getImpactsTPMmeasurements();
	    strategy.appendField(locator, this, "impactsTPMmeasurements", buffer, theImpactsTPMmeasurements, (this.impactsTPMmeasurements != null));
	}
	{
	    final List<Object> theAny;
	    theAny = ((this.any != null) && (!this.any.isEmpty()) ? getAny() : null);
	    strategy.appendField(locator, this, "any", buffer, theAny, ((this.any != null) && (!this.any.isEmpty())));
	}
	return buffer;
    }

    @Override public boolean equals(final ObjectLocator thisLocator, final ObjectLocator thatLocator, final Object object,
	final EqualsStrategy2 strategy) {
	if ((object == null) || (getClass() != object.getClass())) {
	    return false;
	}
	if (this == object) {
	    return true;
	}
	final DCIMSoftwareIdentityType that = ((DCIMSoftwareIdentityType) object);
	{
	    CimUnsignedShort lhsBuildNumber;
	    lhsBuildNumber = getBuildNumber();
	    CimUnsignedShort rhsBuildNumber;
	    rhsBuildNumber = that.getBuildNumber();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "buildNumber", lhsBuildNumber),
		LocatorUtils.property(thatLocator, "buildNumber", rhsBuildNumber), lhsBuildNumber, rhsBuildNumber, (this.buildNumber != null),
		(that.buildNumber != null))) {
		return false;
	    }
	}
	{
	    Caption lhsCaption;
	    lhsCaption = getCaption();
	    Caption rhsCaption;
	    rhsCaption = that.getCaption();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "caption", lhsCaption), LocatorUtils.property(thatLocator, "caption", rhsCaption),
		lhsCaption, rhsCaption, (this.caption != null), (that.caption != null))) {
		return false;
	    }
	}
	{
	    List<CimString> lhsClassificationDescriptions;
	    lhsClassificationDescriptions = ((this.classificationDescriptions != null) && (!this.classificationDescriptions.isEmpty())
		? getClassificationDescriptions()
		: null);
	    List<CimString> rhsClassificationDescriptions;
	    rhsClassificationDescriptions = ((that.classificationDescriptions != null) && (!that.classificationDescriptions.isEmpty())
		? that.getClassificationDescriptions()
		: null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "classificationDescriptions", lhsClassificationDescriptions),
		LocatorUtils.property(thatLocator, "classificationDescriptions", rhsClassificationDescriptions), lhsClassificationDescriptions,
		rhsClassificationDescriptions, ((this.classificationDescriptions != null) && (!this.classificationDescriptions.isEmpty())),
		((that.classificationDescriptions != null) && (!that.classificationDescriptions.isEmpty())))) {
		return false;
	    }
	}
	{
	    List<Classifications> lhsClassifications;
	    lhsClassifications = ((this.classifications != null) && (!this.classifications.isEmpty()) ? getClassifications() : null);
	    List<Classifications> rhsClassifications;
	    rhsClassifications = ((that.classifications != null) && (!that.classifications.isEmpty()) ? that.getClassifications() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "classifications", lhsClassifications),
		LocatorUtils.property(thatLocator, "classifications", rhsClassifications), lhsClassifications, rhsClassifications,
		((this.classifications != null) && (!this.classifications.isEmpty())), ((that.classifications != null) && (!that.classifications.isEmpty())))) {
		return false;
	    }
	}
	{
	    CommunicationStatus lhsCommunicationStatus;
	    lhsCommunicationStatus = getCommunicationStatus();
	    CommunicationStatus rhsCommunicationStatus;
	    rhsCommunicationStatus = that.getCommunicationStatus();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "communicationStatus", lhsCommunicationStatus),
		LocatorUtils.property(thatLocator, "communicationStatus", rhsCommunicationStatus), lhsCommunicationStatus, rhsCommunicationStatus,
		(this.communicationStatus != null), (that.communicationStatus != null))) {
		return false;
	    }
	}
	{
	    CimString lhsComponentID;
	    lhsComponentID = getComponentID();
	    CimString rhsComponentID;
	    rhsComponentID = that.getComponentID();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "componentID", lhsComponentID),
		LocatorUtils.property(thatLocator, "componentID", rhsComponentID), lhsComponentID, rhsComponentID, (this.componentID != null),
		(that.componentID != null))) {
		return false;
	    }
	}
	{
	    CimString lhsComponentType;
	    lhsComponentType = getComponentType();
	    CimString rhsComponentType;
	    rhsComponentType = that.getComponentType();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "componentType", lhsComponentType),
		LocatorUtils.property(thatLocator, "componentType", rhsComponentType), lhsComponentType, rhsComponentType, (this.componentType != null),
		(that.componentType != null))) {
		return false;
	    }
	}
	{
	    CimString lhsDescription;
	    lhsDescription = getDescription();
	    CimString rhsDescription;
	    rhsDescription = that.getDescription();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "description", lhsDescription),
		LocatorUtils.property(thatLocator, "description", rhsDescription), lhsDescription, rhsDescription, (this.description != null),
		(that.description != null))) {
		return false;
	    }
	}
	{
	    DetailedStatus lhsDetailedStatus;
	    lhsDetailedStatus = getDetailedStatus();
	    DetailedStatus rhsDetailedStatus;
	    rhsDetailedStatus = that.getDetailedStatus();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "detailedStatus", lhsDetailedStatus),
		LocatorUtils.property(thatLocator, "detailedStatus", rhsDetailedStatus), lhsDetailedStatus, rhsDetailedStatus, (this.detailedStatus != null),
		(that.detailedStatus != null))) {
		return false;
	    }
	}
	{
	    CimString lhsDeviceID;
	    lhsDeviceID = getDeviceID();
	    CimString rhsDeviceID;
	    rhsDeviceID = that.getDeviceID();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceID", lhsDeviceID), LocatorUtils.property(thatLocator, "deviceID", rhsDeviceID),
		lhsDeviceID, rhsDeviceID, (this.deviceID != null), (that.deviceID != null))) {
		return false;
	    }
	}
	{
	    CimString lhsElementName;
	    lhsElementName = getElementName();
	    CimString rhsElementName;
	    rhsElementName = that.getElementName();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", lhsElementName),
		LocatorUtils.property(thatLocator, "elementName", rhsElementName), lhsElementName, rhsElementName, (this.elementName != null),
		(that.elementName != null))) {
		return false;
	    }
	}
	{
	    ExtendedResourceType lhsExtendedResourceType;
	    lhsExtendedResourceType = getExtendedResourceType();
	    ExtendedResourceType rhsExtendedResourceType;
	    rhsExtendedResourceType = that.getExtendedResourceType();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "extendedResourceType", lhsExtendedResourceType),
		LocatorUtils.property(thatLocator, "extendedResourceType", rhsExtendedResourceType), lhsExtendedResourceType, rhsExtendedResourceType,
		(this.extendedResourceType != null), (that.extendedResourceType != null))) {
		return false;
	    }
	}
	{
	    CimString lhsFQDD;
	    lhsFQDD = getFQDD();
	    CimString rhsFQDD;
	    rhsFQDD = that.getFQDD();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD,
		(this.fqdd != null), (that.fqdd != null))) {
		return false;
	    }
	}
	{
	    HealthState lhsHealthState;
	    lhsHealthState = getHealthState();
	    HealthState rhsHealthState;
	    rhsHealthState = that.getHealthState();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "healthState", lhsHealthState),
		LocatorUtils.property(thatLocator, "healthState", rhsHealthState), lhsHealthState, rhsHealthState, (this.healthState != null),
		(that.healthState != null))) {
		return false;
	    }
	}
	{
	    List<IdentityInfoType> lhsIdentityInfoType;
	    lhsIdentityInfoType = ((this.identityInfoType != null) && (!this.identityInfoType.isEmpty()) ? getIdentityInfoType() : null);
	    List<IdentityInfoType> rhsIdentityInfoType;
	    rhsIdentityInfoType = ((that.identityInfoType != null) && (!that.identityInfoType.isEmpty()) ? that.getIdentityInfoType() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "identityInfoType", lhsIdentityInfoType),
		LocatorUtils.property(thatLocator, "identityInfoType", rhsIdentityInfoType), lhsIdentityInfoType, rhsIdentityInfoType,
		((this.identityInfoType != null) && (!this.identityInfoType.isEmpty())), ((that.identityInfoType != null) && (!that.identityInfoType.isEmpty())))) {
		return false;
	    }
	}
	{
	    List<IdentityInfoValue> lhsIdentityInfoValue;
	    lhsIdentityInfoValue = ((this.identityInfoValue != null) && (!this.identityInfoValue.isEmpty()) ? getIdentityInfoValue() : null);
	    List<IdentityInfoValue> rhsIdentityInfoValue;
	    rhsIdentityInfoValue = ((that.identityInfoValue != null) && (!that.identityInfoValue.isEmpty()) ? that.getIdentityInfoValue() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "identityInfoValue", lhsIdentityInfoValue),
		LocatorUtils.property(thatLocator, "identityInfoValue", rhsIdentityInfoValue), lhsIdentityInfoValue, rhsIdentityInfoValue,
		((this.identityInfoValue != null) && (!this.identityInfoValue.isEmpty())), ((that.identityInfoValue != null) && (!that.identityInfoValue.isEmpty())))) {
		return false;
	    }
	}
	{
	    CimDateTime lhsInstallDate;
	    lhsInstallDate = getInstallDate();
	    CimDateTime rhsInstallDate;
	    rhsInstallDate = that.getInstallDate();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "installDate", lhsInstallDate),
		LocatorUtils.property(thatLocator, "installDate", rhsInstallDate), lhsInstallDate, rhsInstallDate, (this.installDate != null),
		(that.installDate != null))) {
		return false;
	    }
	}
	{
	    CimString lhsInstallationDate;
	    lhsInstallationDate = getInstallationDate();
	    CimString rhsInstallationDate;
	    rhsInstallationDate = that.getInstallationDate();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "installationDate", lhsInstallationDate),
		LocatorUtils.property(thatLocator, "installationDate", rhsInstallationDate), lhsInstallationDate, rhsInstallationDate,
		(this.installationDate != null), (that.installationDate != null))) {
		return false;
	    }
	}
	{
	    CimString lhsInstanceID;
	    lhsInstanceID = getInstanceID();
	    CimString rhsInstanceID;
	    rhsInstanceID = that.getInstanceID();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID),
		LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID != null),
		(that.instanceID != null))) {
		return false;
	    }
	}
	{
	    CimBoolean lhsIsEntity;
	    lhsIsEntity = getIsEntity();
	    CimBoolean rhsIsEntity;
	    rhsIsEntity = that.getIsEntity();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "isEntity", lhsIsEntity), LocatorUtils.property(thatLocator, "isEntity", rhsIsEntity),
		lhsIsEntity, rhsIsEntity, (this.isEntity != null), (that.isEntity != null))) {
		return false;
	    }
	}
	{
	    CimBoolean lhsIsLargeBuildNumber;
	    lhsIsLargeBuildNumber = getIsLargeBuildNumber();
	    CimBoolean rhsIsLargeBuildNumber;
	    rhsIsLargeBuildNumber = that.getIsLargeBuildNumber();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "isLargeBuildNumber", lhsIsLargeBuildNumber),
		LocatorUtils.property(thatLocator, "isLargeBuildNumber", rhsIsLargeBuildNumber), lhsIsLargeBuildNumber, rhsIsLargeBuildNumber,
		(this.isLargeBuildNumber != null), (that.isLargeBuildNumber != null))) {
		return false;
	    }
	}
	{
	    List<CimString> lhsLanguages;
	    lhsLanguages = ((this.languages != null) && (!this.languages.isEmpty()) ? getLanguages() : null);
	    List<CimString> rhsLanguages;
	    rhsLanguages = ((that.languages != null) && (!that.languages.isEmpty()) ? that.getLanguages() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "languages", lhsLanguages), LocatorUtils.property(thatLocator, "languages", rhsLanguages),
		lhsLanguages, rhsLanguages, ((this.languages != null) && (!this.languages.isEmpty())),
		((that.languages != null) && (!that.languages.isEmpty())))) {
		return false;
	    }
	}
	{
	    CimUnsignedLong lhsLargeBuildNumber;
	    lhsLargeBuildNumber = getLargeBuildNumber();
	    CimUnsignedLong rhsLargeBuildNumber;
	    rhsLargeBuildNumber = that.getLargeBuildNumber();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "largeBuildNumber", lhsLargeBuildNumber),
		LocatorUtils.property(thatLocator, "largeBuildNumber", rhsLargeBuildNumber), lhsLargeBuildNumber, rhsLargeBuildNumber,
		(this.largeBuildNumber != null), (that.largeBuildNumber != null))) {
		return false;
	    }
	}
	{
	    CimUnsignedShort lhsMajorVersion;
	    lhsMajorVersion = getMajorVersion();
	    CimUnsignedShort rhsMajorVersion;
	    rhsMajorVersion = that.getMajorVersion();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "majorVersion", lhsMajorVersion),
		LocatorUtils.property(thatLocator, "majorVersion", rhsMajorVersion), lhsMajorVersion, rhsMajorVersion, (this.majorVersion != null),
		(that.majorVersion != null))) {
		return false;
	    }
	}
	{
	    CimString lhsManufacturer;
	    lhsManufacturer = getManufacturer();
	    CimString rhsManufacturer;
	    rhsManufacturer = that.getManufacturer();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "manufacturer", lhsManufacturer),
		LocatorUtils.property(thatLocator, "manufacturer", rhsManufacturer), lhsManufacturer, rhsManufacturer, (this.manufacturer != null),
		(that.manufacturer != null))) {
		return false;
	    }
	}
	{
	    CimUnsignedShort lhsMinExtendedResourceTypeBuildNumber;
	    lhsMinExtendedResourceTypeBuildNumber = getMinExtendedResourceTypeBuildNumber();
	    CimUnsignedShort rhsMinExtendedResourceTypeBuildNumber;
	    rhsMinExtendedResourceTypeBuildNumber = that.getMinExtendedResourceTypeBuildNumber();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "minExtendedResourceTypeBuildNumber", lhsMinExtendedResourceTypeBuildNumber),
		LocatorUtils.property(thatLocator, "minExtendedResourceTypeBuildNumber", rhsMinExtendedResourceTypeBuildNumber),
		lhsMinExtendedResourceTypeBuildNumber, rhsMinExtendedResourceTypeBuildNumber, (this.minExtendedResourceTypeBuildNumber != null),
		(that.minExtendedResourceTypeBuildNumber != null))) {
		return false;
	    }
	}
	{
	    CimUnsignedShort lhsMinExtendedResourceTypeMajorVersion;
	    lhsMinExtendedResourceTypeMajorVersion = getMinExtendedResourceTypeMajorVersion();
	    CimUnsignedShort rhsMinExtendedResourceTypeMajorVersion;
	    rhsMinExtendedResourceTypeMajorVersion = that.getMinExtendedResourceTypeMajorVersion();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "minExtendedResourceTypeMajorVersion", lhsMinExtendedResourceTypeMajorVersion),
		LocatorUtils.property(thatLocator, "minExtendedResourceTypeMajorVersion", rhsMinExtendedResourceTypeMajorVersion),
		lhsMinExtendedResourceTypeMajorVersion, rhsMinExtendedResourceTypeMajorVersion, (this.minExtendedResourceTypeMajorVersion != null),
		(that.minExtendedResourceTypeMajorVersion != null))) {
		return false;
	    }
	}
	{
	    CimUnsignedShort lhsMinExtendedResourceTypeMinorVersion;
	    lhsMinExtendedResourceTypeMinorVersion = getMinExtendedResourceTypeMinorVersion();
	    CimUnsignedShort rhsMinExtendedResourceTypeMinorVersion;
	    rhsMinExtendedResourceTypeMinorVersion = that.getMinExtendedResourceTypeMinorVersion();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "minExtendedResourceTypeMinorVersion", lhsMinExtendedResourceTypeMinorVersion),
		LocatorUtils.property(thatLocator, "minExtendedResourceTypeMinorVersion", rhsMinExtendedResourceTypeMinorVersion),
		lhsMinExtendedResourceTypeMinorVersion, rhsMinExtendedResourceTypeMinorVersion, (this.minExtendedResourceTypeMinorVersion != null),
		(that.minExtendedResourceTypeMinorVersion != null))) {
		return false;
	    }
	}
	{
	    CimUnsignedShort lhsMinExtendedResourceTypeRevisionNumber;
	    lhsMinExtendedResourceTypeRevisionNumber = getMinExtendedResourceTypeRevisionNumber();
	    CimUnsignedShort rhsMinExtendedResourceTypeRevisionNumber;
	    rhsMinExtendedResourceTypeRevisionNumber = that.getMinExtendedResourceTypeRevisionNumber();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "minExtendedResourceTypeRevisionNumber", lhsMinExtendedResourceTypeRevisionNumber),
		LocatorUtils.property(thatLocator, "minExtendedResourceTypeRevisionNumber", rhsMinExtendedResourceTypeRevisionNumber),
		lhsMinExtendedResourceTypeRevisionNumber, rhsMinExtendedResourceTypeRevisionNumber, (this.minExtendedResourceTypeRevisionNumber != null),
		(that.minExtendedResourceTypeRevisionNumber != null))) {
		return false;
	    }
	}
	{
	    CimUnsignedShort lhsMinorVersion;
	    lhsMinorVersion = getMinorVersion();
	    CimUnsignedShort rhsMinorVersion;
	    rhsMinorVersion = that.getMinorVersion();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "minorVersion", lhsMinorVersion),
		LocatorUtils.property(thatLocator, "minorVersion", rhsMinorVersion), lhsMinorVersion, rhsMinorVersion, (this.minorVersion != null),
		(that.minorVersion != null))) {
		return false;
	    }
	}
	{
	    Name lhsName;
	    lhsName = getName();
	    Name rhsName;
	    rhsName = that.getName();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName,
		(this.name != null), (that.name != null))) {
		return false;
	    }
	}
	{
	    OperatingStatus lhsOperatingStatus;
	    lhsOperatingStatus = getOperatingStatus();
	    OperatingStatus rhsOperatingStatus;
	    rhsOperatingStatus = that.getOperatingStatus();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "operatingStatus", lhsOperatingStatus),
		LocatorUtils.property(thatLocator, "operatingStatus", rhsOperatingStatus), lhsOperatingStatus, rhsOperatingStatus,
		(this.operatingStatus != null), (that.operatingStatus != null))) {
		return false;
	    }
	}
	{
	    List<OperationalStatus> lhsOperationalStatus;
	    lhsOperationalStatus = ((this.operationalStatus != null) && (!this.operationalStatus.isEmpty()) ? getOperationalStatus() : null);
	    List<OperationalStatus> rhsOperationalStatus;
	    rhsOperationalStatus = ((that.operationalStatus != null) && (!that.operationalStatus.isEmpty()) ? that.getOperationalStatus() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "operationalStatus", lhsOperationalStatus),
		LocatorUtils.property(thatLocator, "operationalStatus", rhsOperationalStatus), lhsOperationalStatus, rhsOperationalStatus,
		((this.operationalStatus != null) && (!this.operationalStatus.isEmpty())),
		((that.operationalStatus != null) && (!that.operationalStatus.isEmpty())))) {
		return false;
	    }
	}
	{
	    CimString lhsOtherExtendedResourceTypeDescription;
	    lhsOtherExtendedResourceTypeDescription = getOtherExtendedResourceTypeDescription();
	    CimString rhsOtherExtendedResourceTypeDescription;
	    rhsOtherExtendedResourceTypeDescription = that.getOtherExtendedResourceTypeDescription();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "otherExtendedResourceTypeDescription", lhsOtherExtendedResourceTypeDescription),
		LocatorUtils.property(thatLocator, "otherExtendedResourceTypeDescription", rhsOtherExtendedResourceTypeDescription),
		lhsOtherExtendedResourceTypeDescription, rhsOtherExtendedResourceTypeDescription, (this.otherExtendedResourceTypeDescription != null),
		(that.otherExtendedResourceTypeDescription != null))) {
		return false;
	    }
	}
	{
	    PrimaryStatus lhsPrimaryStatus;
	    lhsPrimaryStatus = getPrimaryStatus();
	    PrimaryStatus rhsPrimaryStatus;
	    rhsPrimaryStatus = that.getPrimaryStatus();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus),
		LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus, rhsPrimaryStatus, (this.primaryStatus != null),
		(that.primaryStatus != null))) {
		return false;
	    }
	}
	{
	    CimDateTime lhsReleaseDate;
	    lhsReleaseDate = getReleaseDate();
	    CimDateTime rhsReleaseDate;
	    rhsReleaseDate = that.getReleaseDate();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "releaseDate", lhsReleaseDate),
		LocatorUtils.property(thatLocator, "releaseDate", rhsReleaseDate), lhsReleaseDate, rhsReleaseDate, (this.releaseDate != null),
		(that.releaseDate != null))) {
		return false;
	    }
	}
	{
	    CimUnsignedShort lhsRevisionNumber;
	    lhsRevisionNumber = getRevisionNumber();
	    CimUnsignedShort rhsRevisionNumber;
	    rhsRevisionNumber = that.getRevisionNumber();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNumber", lhsRevisionNumber),
		LocatorUtils.property(thatLocator, "revisionNumber", rhsRevisionNumber), lhsRevisionNumber, rhsRevisionNumber, (this.revisionNumber != null),
		(that.revisionNumber != null))) {
		return false;
	    }
	}
	{
	    CimString lhsRevisionString;
	    lhsRevisionString = getRevisionString();
	    CimString rhsRevisionString;
	    rhsRevisionString = that.getRevisionString();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionString", lhsRevisionString),
		LocatorUtils.property(thatLocator, "revisionString", rhsRevisionString), lhsRevisionString, rhsRevisionString, (this.revisionString != null),
		(that.revisionString != null))) {
		return false;
	    }
	}
	{
	    CimString lhsSerialNumber;
	    lhsSerialNumber = getSerialNumber();
	    CimString rhsSerialNumber;
	    rhsSerialNumber = that.getSerialNumber();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "serialNumber", lhsSerialNumber),
		LocatorUtils.property(thatLocator, "serialNumber", rhsSerialNumber), lhsSerialNumber, rhsSerialNumber, (this.serialNumber != null),
		(that.serialNumber != null))) {
		return false;
	    }
	}
	{
	    Status lhsStatus;
	    lhsStatus = getStatus();
	    Status rhsStatus;
	    rhsStatus = that.getStatus();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "status", lhsStatus), LocatorUtils.property(thatLocator, "status", rhsStatus), lhsStatus,
		rhsStatus, (this.status != null), (that.status != null))) {
		return false;
	    }
	}
	{
	    List<CimString> lhsStatusDescriptions;
	    lhsStatusDescriptions = ((this.statusDescriptions != null) && (!this.statusDescriptions.isEmpty()) ? getStatusDescriptions() : null);
	    List<CimString> rhsStatusDescriptions;
	    rhsStatusDescriptions = ((that.statusDescriptions != null) && (!that.statusDescriptions.isEmpty()) ? that.getStatusDescriptions() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "statusDescriptions", lhsStatusDescriptions),
		LocatorUtils.property(thatLocator, "statusDescriptions", rhsStatusDescriptions), lhsStatusDescriptions, rhsStatusDescriptions,
		((this.statusDescriptions != null) && (!this.statusDescriptions.isEmpty())),
		((that.statusDescriptions != null) && (!that.statusDescriptions.isEmpty())))) {
		return false;
	    }
	}
	{
	    CimString lhsSubDeviceID;
	    lhsSubDeviceID = getSubDeviceID();
	    CimString rhsSubDeviceID;
	    rhsSubDeviceID = that.getSubDeviceID();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "subDeviceID", lhsSubDeviceID),
		LocatorUtils.property(thatLocator, "subDeviceID", rhsSubDeviceID), lhsSubDeviceID, rhsSubDeviceID, (this.subDeviceID != null),
		(that.subDeviceID != null))) {
		return false;
	    }
	}
	{
	    CimString lhsSubVendorID;
	    lhsSubVendorID = getSubVendorID();
	    CimString rhsSubVendorID;
	    rhsSubVendorID = that.getSubVendorID();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "subVendorID", lhsSubVendorID),
		LocatorUtils.property(thatLocator, "subVendorID", rhsSubVendorID), lhsSubVendorID, rhsSubVendorID, (this.subVendorID != null),
		(that.subVendorID != null))) {
		return false;
	    }
	}
	{
	    List<TargetOSTypes> lhsTargetOSTypes;
	    lhsTargetOSTypes = ((this.targetOSTypes != null) && (!this.targetOSTypes.isEmpty()) ? getTargetOSTypes() : null);
	    List<TargetOSTypes> rhsTargetOSTypes;
	    rhsTargetOSTypes = ((that.targetOSTypes != null) && (!that.targetOSTypes.isEmpty()) ? that.getTargetOSTypes() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "targetOSTypes", lhsTargetOSTypes),
		LocatorUtils.property(thatLocator, "targetOSTypes", rhsTargetOSTypes), lhsTargetOSTypes, rhsTargetOSTypes,
		((this.targetOSTypes != null) && (!this.targetOSTypes.isEmpty())), ((that.targetOSTypes != null) && (!that.targetOSTypes.isEmpty())))) {
		return false;
	    }
	}
	{
	    List<CimString> lhsTargetOperatingSystems;
	    lhsTargetOperatingSystems = ((this.targetOperatingSystems != null) && (!this.targetOperatingSystems.isEmpty()) ? getTargetOperatingSystems() : null);
	    List<CimString> rhsTargetOperatingSystems;
	    rhsTargetOperatingSystems = ((that.targetOperatingSystems != null) && (!that.targetOperatingSystems.isEmpty()) ? that.getTargetOperatingSystems()
		: null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "targetOperatingSystems", lhsTargetOperatingSystems),
		LocatorUtils.property(thatLocator, "targetOperatingSystems", rhsTargetOperatingSystems), lhsTargetOperatingSystems, rhsTargetOperatingSystems,
		((this.targetOperatingSystems != null) && (!this.targetOperatingSystems.isEmpty())),
		((that.targetOperatingSystems != null) && (!that.targetOperatingSystems.isEmpty())))) {
		return false;
	    }
	}
	{
	    List<CimString> lhsTargetTypes;
	    lhsTargetTypes = ((this.targetTypes != null) && (!this.targetTypes.isEmpty()) ? getTargetTypes() : null);
	    List<CimString> rhsTargetTypes;
	    rhsTargetTypes = ((that.targetTypes != null) && (!that.targetTypes.isEmpty()) ? that.getTargetTypes() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "targetTypes", lhsTargetTypes),
		LocatorUtils.property(thatLocator, "targetTypes", rhsTargetTypes), lhsTargetTypes, rhsTargetTypes,
		((this.targetTypes != null) && (!this.targetTypes.isEmpty())), ((that.targetTypes != null) && (!that.targetTypes.isEmpty())))) {
		return false;
	    }
	}
	{
	    CimBoolean lhsUpdateable;
	    lhsUpdateable = getUpdateable();
	    CimBoolean rhsUpdateable;
	    rhsUpdateable = that.getUpdateable();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "updateable", lhsUpdateable),
		LocatorUtils.property(thatLocator, "updateable", rhsUpdateable), lhsUpdateable, rhsUpdateable, (this.updateable != null),
		(that.updateable != null))) {
		return false;
	    }
	}
	{
	    CimString lhsVendorID;
	    lhsVendorID = getVendorID();
	    CimString rhsVendorID;
	    rhsVendorID = that.getVendorID();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "vendorID", lhsVendorID),
		LocatorUtils.property(thatLocator, "vendorID", rhsVendorID), lhsVendorID, rhsVendorID, (this.vendorID != null), (that.vendorID != null))) {
		return false;
	    }
	}
	{
	    CimString lhsVersionString;
	    lhsVersionString = getVersionString();
	    CimString rhsVersionString;
	    rhsVersionString = that.getVersionString();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "versionString", lhsVersionString),
		LocatorUtils.property(thatLocator, "versionString", rhsVersionString), lhsVersionString, rhsVersionString, (this.versionString != null),
		(that.versionString != null))) {
		return false;
	    }
	}
	{
	    CimBoolean lhsImpactsTPMmeasurements;
	    lhsImpactsTPMmeasurements = getImpactsTPMmeasurements();
	    CimBoolean rhsImpactsTPMmeasurements;
	    rhsImpactsTPMmeasurements = that.getImpactsTPMmeasurements();
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "impactsTPMmeasurements", lhsImpactsTPMmeasurements),
		LocatorUtils.property(thatLocator, "impactsTPMmeasurements", rhsImpactsTPMmeasurements), lhsImpactsTPMmeasurements, rhsImpactsTPMmeasurements,
		(this.impactsTPMmeasurements != null), (that.impactsTPMmeasurements != null))) {
		return false;
	    }
	}
	{
	    List<Object> lhsAny;
	    lhsAny = ((this.any != null) && (!this.any.isEmpty()) ? getAny() : null);
	    List<Object> rhsAny;
	    rhsAny = ((that.any != null) && (!that.any.isEmpty()) ? that.getAny() : null);
	    if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny,
		((this.any != null) && (!this.any.isEmpty())), ((that.any != null) && (!that.any.isEmpty())))) {
		return false;
	    }
	}
	return true;
    }

    @Override public boolean equals(final Object object) {
	final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
	return equals(null, null, object, strategy);
    }

    @Override public int hashCode(final ObjectLocator locator, final HashCodeStrategy2 strategy) {
	int currentHashCode = 1;
	{
	    final CimUnsignedShort theBuildNumber;
	    theBuildNumber = getBuildNumber();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buildNumber", theBuildNumber), currentHashCode, theBuildNumber,
		(this.buildNumber != null));
	}
	{
	    final Caption theCaption;
	    theCaption = getCaption();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption != null));
	}
	{
	    final List<CimString> theClassificationDescriptions;
	    theClassificationDescriptions = ((this.classificationDescriptions != null) && (!this.classificationDescriptions.isEmpty())
		? getClassificationDescriptions()
		: null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "classificationDescriptions", theClassificationDescriptions), currentHashCode,
		theClassificationDescriptions, ((this.classificationDescriptions != null) && (!this.classificationDescriptions.isEmpty())));
	}
	{
	    final List<Classifications> theClassifications;
	    theClassifications = ((this.classifications != null) && (!this.classifications.isEmpty()) ? getClassifications() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "classifications", theClassifications), currentHashCode, theClassifications,
		((this.classifications != null) && (!this.classifications.isEmpty())));
	}
	{
	    final CommunicationStatus theCommunicationStatus;
	    theCommunicationStatus = getCommunicationStatus();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "communicationStatus", theCommunicationStatus), currentHashCode,
		theCommunicationStatus, (this.communicationStatus != null));
	}
	{
	    final CimString theComponentID;
	    theComponentID = getComponentID();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "componentID", theComponentID), currentHashCode, theComponentID,
		(this.componentID != null));
	}
	{
	    final CimString theComponentType;
	    theComponentType = getComponentType();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "componentType", theComponentType), currentHashCode, theComponentType,
		(this.componentType != null));
	}
	{
	    final CimString theDescription;
	    theDescription = getDescription();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription,
		(this.description != null));
	}
	{
	    final DetailedStatus theDetailedStatus;
	    theDetailedStatus = getDetailedStatus();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "detailedStatus", theDetailedStatus), currentHashCode, theDetailedStatus,
		(this.detailedStatus != null));
	}
	{
	    final CimString theDeviceID;
	    theDeviceID = getDeviceID();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceID", theDeviceID), currentHashCode, theDeviceID,
		(this.deviceID != null));
	}
	{
	    final CimString theElementName;
	    theElementName = getElementName();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName,
		(this.elementName != null));
	}
	{
	    final ExtendedResourceType theExtendedResourceType;
	    theExtendedResourceType = getExtendedResourceType();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "extendedResourceType", theExtendedResourceType), currentHashCode,
		theExtendedResourceType, (this.extendedResourceType != null));
	}
	{
	    final CimString theFQDD;
	    theFQDD = getFQDD();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd != null));
	}
	{
	    final HealthState theHealthState;
	    theHealthState = getHealthState();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "healthState", theHealthState), currentHashCode, theHealthState,
		(this.healthState != null));
	}
	{
	    final List<IdentityInfoType> theIdentityInfoType;
	    theIdentityInfoType = ((this.identityInfoType != null) && (!this.identityInfoType.isEmpty()) ? getIdentityInfoType() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "identityInfoType", theIdentityInfoType), currentHashCode, theIdentityInfoType,
		((this.identityInfoType != null) && (!this.identityInfoType.isEmpty())));
	}
	{
	    final List<IdentityInfoValue> theIdentityInfoValue;
	    theIdentityInfoValue = ((this.identityInfoValue != null) && (!this.identityInfoValue.isEmpty()) ? getIdentityInfoValue() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "identityInfoValue", theIdentityInfoValue), currentHashCode,
		theIdentityInfoValue, ((this.identityInfoValue != null) && (!this.identityInfoValue.isEmpty())));
	}
	{
	    final CimDateTime theInstallDate;
	    theInstallDate = getInstallDate();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "installDate", theInstallDate), currentHashCode, theInstallDate,
		(this.installDate != null));
	}
	{
	    final CimString theInstallationDate;
	    theInstallationDate = getInstallationDate();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "installationDate", theInstallationDate), currentHashCode, theInstallationDate,
		(this.installationDate != null));
	}
	{
	    final CimString theInstanceID;
	    theInstanceID = getInstanceID();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID,
		(this.instanceID != null));
	}
	{
	    final CimBoolean theIsEntity;
	    theIsEntity = getIsEntity();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "isEntity", theIsEntity), currentHashCode, theIsEntity,
		(this.isEntity != null));
	}
	{
	    final CimBoolean theIsLargeBuildNumber;
	    theIsLargeBuildNumber = getIsLargeBuildNumber();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "isLargeBuildNumber", theIsLargeBuildNumber), currentHashCode,
		theIsLargeBuildNumber, (this.isLargeBuildNumber != null));
	}
	{
	    final List<CimString> theLanguages;
	    theLanguages = ((this.languages != null) && (!this.languages.isEmpty()) ? getLanguages() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "languages", theLanguages), currentHashCode, theLanguages,
		((this.languages != null) && (!this.languages.isEmpty())));
	}
	{
	    final CimUnsignedLong theLargeBuildNumber;
	    theLargeBuildNumber = getLargeBuildNumber();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "largeBuildNumber", theLargeBuildNumber), currentHashCode, theLargeBuildNumber,
		(this.largeBuildNumber != null));
	}
	{
	    final CimUnsignedShort theMajorVersion;
	    theMajorVersion = getMajorVersion();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "majorVersion", theMajorVersion), currentHashCode, theMajorVersion,
		(this.majorVersion != null));
	}
	{
	    final CimString theManufacturer;
	    theManufacturer = getManufacturer();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "manufacturer", theManufacturer), currentHashCode, theManufacturer,
		(this.manufacturer != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeBuildNumber;
	    theMinExtendedResourceTypeBuildNumber = getMinExtendedResourceTypeBuildNumber();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minExtendedResourceTypeBuildNumber", theMinExtendedResourceTypeBuildNumber),
		currentHashCode, theMinExtendedResourceTypeBuildNumber, (this.minExtendedResourceTypeBuildNumber != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeMajorVersion;
	    theMinExtendedResourceTypeMajorVersion = getMinExtendedResourceTypeMajorVersion();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minExtendedResourceTypeMajorVersion", theMinExtendedResourceTypeMajorVersion),
		currentHashCode, theMinExtendedResourceTypeMajorVersion, (this.minExtendedResourceTypeMajorVersion != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeMinorVersion;
	    theMinExtendedResourceTypeMinorVersion = getMinExtendedResourceTypeMinorVersion();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minExtendedResourceTypeMinorVersion", theMinExtendedResourceTypeMinorVersion),
		currentHashCode, theMinExtendedResourceTypeMinorVersion, (this.minExtendedResourceTypeMinorVersion != null));
	}
	{
	    final CimUnsignedShort theMinExtendedResourceTypeRevisionNumber;
	    theMinExtendedResourceTypeRevisionNumber = getMinExtendedResourceTypeRevisionNumber();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minExtendedResourceTypeRevisionNumber", theMinExtendedResourceTypeRevisionNumber),
		currentHashCode, theMinExtendedResourceTypeRevisionNumber, (this.minExtendedResourceTypeRevisionNumber != null));
	}
	{
	    final CimUnsignedShort theMinorVersion;
	    theMinorVersion = getMinorVersion();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minorVersion", theMinorVersion), currentHashCode, theMinorVersion,
		(this.minorVersion != null));
	}
	{
	    final Name theName;
	    theName = getName();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name != null));
	}
	{
	    final OperatingStatus theOperatingStatus;
	    theOperatingStatus = getOperatingStatus();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operatingStatus", theOperatingStatus), currentHashCode, theOperatingStatus,
		(this.operatingStatus != null));
	}
	{
	    final List<OperationalStatus> theOperationalStatus;
	    theOperationalStatus = ((this.operationalStatus != null) && (!this.operationalStatus.isEmpty()) ? getOperationalStatus() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "operationalStatus", theOperationalStatus), currentHashCode,
		theOperationalStatus, ((this.operationalStatus != null) && (!this.operationalStatus.isEmpty())));
	}
	{
	    final CimString theOtherExtendedResourceTypeDescription;
	    theOtherExtendedResourceTypeDescription = getOtherExtendedResourceTypeDescription();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "otherExtendedResourceTypeDescription", theOtherExtendedResourceTypeDescription),
		currentHashCode, theOtherExtendedResourceTypeDescription, (this.otherExtendedResourceTypeDescription != null));
	}
	{
	    final PrimaryStatus thePrimaryStatus;
	    thePrimaryStatus = getPrimaryStatus();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus,
		(this.primaryStatus != null));
	}
	{
	    final CimDateTime theReleaseDate;
	    theReleaseDate = getReleaseDate();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "releaseDate", theReleaseDate), currentHashCode, theReleaseDate,
		(this.releaseDate != null));
	}
	{
	    final CimUnsignedShort theRevisionNumber;
	    theRevisionNumber = getRevisionNumber();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNumber", theRevisionNumber), currentHashCode, theRevisionNumber,
		(this.revisionNumber != null));
	}
	{
	    final CimString theRevisionString;
	    theRevisionString = getRevisionString();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionString", theRevisionString), currentHashCode, theRevisionString,
		(this.revisionString != null));
	}
	{
	    final CimString theSerialNumber;
	    theSerialNumber = getSerialNumber();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serialNumber", theSerialNumber), currentHashCode, theSerialNumber,
		(this.serialNumber != null));
	}
	{
	    final Status theStatus;
	    theStatus = getStatus();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "status", theStatus), currentHashCode, theStatus, (this.status != null));
	}
	{
	    final List<CimString> theStatusDescriptions;
	    theStatusDescriptions = ((this.statusDescriptions != null) && (!this.statusDescriptions.isEmpty()) ? getStatusDescriptions() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "statusDescriptions", theStatusDescriptions), currentHashCode,
		theStatusDescriptions, ((this.statusDescriptions != null) && (!this.statusDescriptions.isEmpty())));
	}
	{
	    final CimString theSubDeviceID;
	    theSubDeviceID = getSubDeviceID();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "subDeviceID", theSubDeviceID), currentHashCode, theSubDeviceID,
		(this.subDeviceID != null));
	}
	{
	    final CimString theSubVendorID;
	    theSubVendorID = getSubVendorID();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "subVendorID", theSubVendorID), currentHashCode, theSubVendorID,
		(this.subVendorID != null));
	}
	{
	    final List<TargetOSTypes> theTargetOSTypes;
	    theTargetOSTypes = ((this.targetOSTypes != null) && (!this.targetOSTypes.isEmpty()) ? getTargetOSTypes() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "targetOSTypes", theTargetOSTypes), currentHashCode, theTargetOSTypes,
		((this.targetOSTypes != null) && (!this.targetOSTypes.isEmpty())));
	}
	{
	    final List<CimString> theTargetOperatingSystems;
	    theTargetOperatingSystems = ((this.targetOperatingSystems != null) && (!this.targetOperatingSystems.isEmpty()) ? getTargetOperatingSystems()
		: null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "targetOperatingSystems", theTargetOperatingSystems), currentHashCode,
		theTargetOperatingSystems, ((this.targetOperatingSystems != null) && (!this.targetOperatingSystems.isEmpty())));
	}
	{
	    final List<CimString> theTargetTypes;
	    theTargetTypes = ((this.targetTypes != null) && (!this.targetTypes.isEmpty()) ? getTargetTypes() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "targetTypes", theTargetTypes), currentHashCode, theTargetTypes,
		((this.targetTypes != null) && (!this.targetTypes.isEmpty())));
	}
	{
	    final CimBoolean theUpdateable;
	    theUpdateable = getUpdateable();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "updateable", theUpdateable), currentHashCode, theUpdateable,
		(this.updateable != null));
	}
	{
	    final CimString theVendorID;
	    theVendorID = getVendorID();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "vendorID", theVendorID), currentHashCode, theVendorID, (this.vendorID != null));
	}
	{
	    final CimString theVersionString;
	    theVersionString = getVersionString();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "versionString", theVersionString), currentHashCode, theVersionString,
		(this.versionString != null));
	}
	{
	    final CimBoolean theImpactsTPMmeasurements;
	    theImpactsTPMmeasurements = getImpactsTPMmeasurements();
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "impactsTPMmeasurements", theImpactsTPMmeasurements), currentHashCode,
		theImpactsTPMmeasurements, (this.impactsTPMmeasurements != null));
	}
	{
	    final List<Object> theAny;
	    theAny = ((this.any != null) && (!this.any.isEmpty()) ? getAny() : null);
	    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any != null) && (!this.any.isEmpty())));
	}
	return currentHashCode;
    }

    @Override public int hashCode() {
	final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
	return this.hashCode(null, strategy);
    }

}
