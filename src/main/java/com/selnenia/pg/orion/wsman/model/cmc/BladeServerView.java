package com.selnenia.pg.orion.wsman.model.cmc;

import java.util.ArrayList;
import java.util.List;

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
 * DCIM_BladeServerView Object
 * 
 * 
 * <p>Java class for DCIM_BladeServerView_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_BladeServerView_Type", propOrder = {
    "instanceID",
    "assetTag",
    "biosVersion",
    "dhcpEnabled",
    "dnsName",
    "flexMACAddress",
    "flexMACEnabled",
    "fqdd",
    "gateway",
    "generation",
    "hostName",
    "ipmiOverLANEnabled",
    "iPv4Address",
    "iPv4Enabled",
    "iPv6Address",
    "iPv6AddressCount",
    "iPv6Capable",
    "iPv6Enabled",
    "iPv6Gateway",
    "lanEnabled",
    "lifeCycleControllerVersion",
    "macAddress",
    "macAddressDescription",
    "macAddressFabricType",
    "masterSlotNumber",
    "mezzanineFirmware",
    "mezzanineID",
    "mezzanineModel",
    "mgmtControllerFirmwareVersion",
    "model",
    "modelNumber",
    "powerState",
    "primaryStatus",
    "regDNSNameEnabled",
    "serviceTag",
    "slotName",
    "slotNumber",
    "subnetMask",
    "subSlot",
    "userEnabled",
    "userIPMIRole",
    "userName",
    "userRole",
    "caption",
    "description",
    "elementName"
})
public class BladeServerView
    implements Equals2, HashCode2, ToString2
{

    @XmlElement(name = "InstanceID", required = true)
    protected String instanceID;
    @XmlElement(name = "AssetTag", required = true, nillable = true)
    protected String assetTag;
    @XmlElement(name = "BIOSVersion", required = true, nillable = true)
    protected String biosVersion;
    @XmlElement(name = "DHCPEnabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean dhcpEnabled;
    @XmlElement(name = "DNSName", required = true, nillable = true)
    protected String dnsName;
    @XmlElement(name = "FlexMACAddress", nillable = true)
    protected List<String> flexMACAddress;
    @XmlElement(name = "FlexMACEnabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean flexMACEnabled;
    @XmlElement(name = "FQDD", required = true)
    protected String fqdd;
    @XmlElement(name = "Gateway", required = true, nillable = true)
    protected String gateway;
    @XmlElement(name = "Generation", required = true, type = Long.class, nillable = true)
    protected Long generation;
    @XmlElement(name = "HostName", required = true, nillable = true)
    protected String hostName;
    @XmlElement(name = "IPMIOverLANEnabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean ipmiOverLANEnabled;
    @XmlElement(name = "IPv4Address", required = true, nillable = true)
    protected String iPv4Address;
    @XmlElement(name = "IPv4Enabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean iPv4Enabled;
    @XmlElement(name = "IPv6Address", required = true, nillable = true)
    protected String iPv6Address;
    @XmlElement(name = "IPv6AddressCount", required = true, type = Integer.class, nillable = true)
    protected Integer iPv6AddressCount;
    @XmlElement(name = "IPv6Capable", required = true, type = Boolean.class, nillable = true)
    protected Boolean iPv6Capable;
    @XmlElement(name = "IPv6Enabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean iPv6Enabled;
    @XmlElement(name = "IPv6Gateway", required = true, nillable = true)
    protected String iPv6Gateway;
    @XmlElement(name = "LANEnabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean lanEnabled;
    @XmlElement(name = "LifeCycleControllerVersion", required = true, nillable = true)
    protected String lifeCycleControllerVersion;
    @XmlElement(name = "MACAddress", nillable = true)
    protected List<String> macAddress;
    @XmlElement(name = "MACAddressDescription", nillable = true)
    protected List<String> macAddressDescription;
    @XmlElement(name = "MACAddressFabricType", nillable = true)
    protected List<String> macAddressFabricType;
    @XmlElement(name = "MasterSlotNumber", required = true, type = Integer.class, nillable = true)
    protected Integer masterSlotNumber;
    @XmlElement(name = "MezzanineFirmware", nillable = true)
    protected List<String> mezzanineFirmware;
    @XmlElement(name = "MezzanineID", nillable = true)
    protected List<String> mezzanineID;
    @XmlElement(name = "MezzanineModel", nillable = true)
    protected List<String> mezzanineModel;
    @XmlElement(name = "MgmtControllerFirmwareVersion", required = true, nillable = true)
    protected String mgmtControllerFirmwareVersion;
    @XmlElement(name = "Model", required = true, nillable = true)
    protected String model;
    @XmlElement(name = "ModelNumber", required = true, type = Integer.class, nillable = true)
    protected Integer modelNumber;
    @XmlElement(name = "PowerState", required = true, type = Integer.class, nillable = true)
    protected Integer powerState;
    @XmlElement(name = "PrimaryStatus", required = true, type = Integer.class, nillable = true)
    protected Integer primaryStatus;
    @XmlElement(name = "RegDNSNameEnabled", required = true, type = Boolean.class, nillable = true)
    protected Boolean regDNSNameEnabled;
    @XmlElement(name = "ServiceTag", required = true, nillable = true)
    protected String serviceTag;
    @XmlElement(name = "SlotName", required = true, nillable = true)
    protected String slotName;
    @XmlElement(name = "SlotNumber", required = true, type = Integer.class, nillable = true)
    protected Integer slotNumber;
    @XmlElement(name = "SubnetMask", required = true, nillable = true)
    protected String subnetMask;
    @XmlElement(name = "SubSlot", required = true, nillable = true)
    protected String subSlot;
    @XmlElement(name = "UserEnabled", nillable = true)
    protected List<Boolean> userEnabled;
    @XmlElement(name = "UserIPMIRole", nillable = true)
    protected List<String> userIPMIRole;
    @XmlElement(name = "UserName", nillable = true)
    protected List<String> userName;
    @XmlElement(name = "UserRole", nillable = true)
    protected List<String> userRole;
    @XmlElement(name = "Caption", required = true, nillable = true)
    protected String caption;
    @XmlElement(name = "Description", required = true, nillable = true)
    protected String description;
    @XmlElement(name = "ElementName", required = true, nillable = true)
    protected String elementName;

    /**
     * Gets the value of the instanceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstanceID() {
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    /**
     * Gets the value of the assetTag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssetTag() {
        return assetTag;
    }

    /**
     * Sets the value of the assetTag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssetTag(String value) {
        this.assetTag = value;
    }

    /**
     * Gets the value of the biosVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBIOSVersion() {
        return biosVersion;
    }

    /**
     * Sets the value of the biosVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBIOSVersion(String value) {
        this.biosVersion = value;
    }

    /**
     * Gets the value of the dhcpEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDHCPEnabled() {
        return dhcpEnabled;
    }

    /**
     * Sets the value of the dhcpEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDHCPEnabled(Boolean value) {
        this.dhcpEnabled = value;
    }

    /**
     * Gets the value of the dnsName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDNSName() {
        return dnsName;
    }

    /**
     * Sets the value of the dnsName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDNSName(String value) {
        this.dnsName = value;
    }

    /**
     * Gets the value of the flexMACAddress property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the flexMACAddress property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFlexMACAddress().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getFlexMACAddress() {
        if (flexMACAddress == null) {
            flexMACAddress = new ArrayList<String>();
        }
        return this.flexMACAddress;
    }

    /**
     * Gets the value of the flexMACEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFlexMACEnabled() {
        return flexMACEnabled;
    }

    /**
     * Sets the value of the flexMACEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFlexMACEnabled(Boolean value) {
        this.flexMACEnabled = value;
    }

    /**
     * Gets the value of the fqdd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFQDD() {
        return fqdd;
    }

    /**
     * Sets the value of the fqdd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFQDD(String value) {
        this.fqdd = value;
    }

    /**
     * Gets the value of the gateway property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGateway() {
        return gateway;
    }

    /**
     * Sets the value of the gateway property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGateway(String value) {
        this.gateway = value;
    }

    /**
     * Gets the value of the generation property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGeneration() {
        return generation;
    }

    /**
     * Sets the value of the generation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGeneration(Long value) {
        this.generation = value;
    }

    /**
     * Gets the value of the hostName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Sets the value of the hostName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHostName(String value) {
        this.hostName = value;
    }

    /**
     * Gets the value of the ipmiOverLANEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIPMIOverLANEnabled() {
        return ipmiOverLANEnabled;
    }

    /**
     * Sets the value of the ipmiOverLANEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIPMIOverLANEnabled(Boolean value) {
        this.ipmiOverLANEnabled = value;
    }

    /**
     * Gets the value of the iPv4Address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIPv4Address() {
        return iPv4Address;
    }

    /**
     * Sets the value of the iPv4Address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIPv4Address(String value) {
        this.iPv4Address = value;
    }

    /**
     * Gets the value of the iPv4Enabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIPv4Enabled() {
        return iPv4Enabled;
    }

    /**
     * Sets the value of the iPv4Enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIPv4Enabled(Boolean value) {
        this.iPv4Enabled = value;
    }

    /**
     * Gets the value of the iPv6Address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIPv6Address() {
        return iPv6Address;
    }

    /**
     * Sets the value of the iPv6Address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIPv6Address(String value) {
        this.iPv6Address = value;
    }

    /**
     * Gets the value of the iPv6AddressCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIPv6AddressCount() {
        return iPv6AddressCount;
    }

    /**
     * Sets the value of the iPv6AddressCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIPv6AddressCount(Integer value) {
        this.iPv6AddressCount = value;
    }

    /**
     * Gets the value of the iPv6Capable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIPv6Capable() {
        return iPv6Capable;
    }

    /**
     * Sets the value of the iPv6Capable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIPv6Capable(Boolean value) {
        this.iPv6Capable = value;
    }

    /**
     * Gets the value of the iPv6Enabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIPv6Enabled() {
        return iPv6Enabled;
    }

    /**
     * Sets the value of the iPv6Enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIPv6Enabled(Boolean value) {
        this.iPv6Enabled = value;
    }

    /**
     * Gets the value of the iPv6Gateway property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIPv6Gateway() {
        return iPv6Gateway;
    }

    /**
     * Sets the value of the iPv6Gateway property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIPv6Gateway(String value) {
        this.iPv6Gateway = value;
    }

    /**
     * Gets the value of the lanEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLANEnabled() {
        return lanEnabled;
    }

    /**
     * Sets the value of the lanEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLANEnabled(Boolean value) {
        this.lanEnabled = value;
    }

    /**
     * Gets the value of the lifeCycleControllerVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLifeCycleControllerVersion() {
        return lifeCycleControllerVersion;
    }

    /**
     * Sets the value of the lifeCycleControllerVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLifeCycleControllerVersion(String value) {
        this.lifeCycleControllerVersion = value;
    }

    /**
     * Gets the value of the macAddress property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the macAddress property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMACAddress().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMACAddress() {
        if (macAddress == null) {
            macAddress = new ArrayList<String>();
        }
        return this.macAddress;
    }

    /**
     * Gets the value of the macAddressDescription property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the macAddressDescription property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMACAddressDescription().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMACAddressDescription() {
        if (macAddressDescription == null) {
            macAddressDescription = new ArrayList<String>();
        }
        return this.macAddressDescription;
    }

    /**
     * Gets the value of the macAddressFabricType property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the macAddressFabricType property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMACAddressFabricType().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMACAddressFabricType() {
        if (macAddressFabricType == null) {
            macAddressFabricType = new ArrayList<String>();
        }
        return this.macAddressFabricType;
    }

    /**
     * Gets the value of the masterSlotNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMasterSlotNumber() {
        return masterSlotNumber;
    }

    /**
     * Sets the value of the masterSlotNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMasterSlotNumber(Integer value) {
        this.masterSlotNumber = value;
    }

    /**
     * Gets the value of the mezzanineFirmware property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mezzanineFirmware property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMezzanineFirmware().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMezzanineFirmware() {
        if (mezzanineFirmware == null) {
            mezzanineFirmware = new ArrayList<String>();
        }
        return this.mezzanineFirmware;
    }

    /**
     * Gets the value of the mezzanineID property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mezzanineID property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMezzanineID().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMezzanineID() {
        if (mezzanineID == null) {
            mezzanineID = new ArrayList<String>();
        }
        return this.mezzanineID;
    }

    /**
     * Gets the value of the mezzanineModel property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mezzanineModel property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMezzanineModel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMezzanineModel() {
        if (mezzanineModel == null) {
            mezzanineModel = new ArrayList<String>();
        }
        return this.mezzanineModel;
    }

    /**
     * Gets the value of the mgmtControllerFirmwareVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMgmtControllerFirmwareVersion() {
        return mgmtControllerFirmwareVersion;
    }

    /**
     * Sets the value of the mgmtControllerFirmwareVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMgmtControllerFirmwareVersion(String value) {
        this.mgmtControllerFirmwareVersion = value;
    }

    /**
     * Gets the value of the model property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setModel(String value) {
        this.model = value;
    }

    /**
     * Gets the value of the modelNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getModelNumber() {
        return modelNumber;
    }

    /**
     * Sets the value of the modelNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setModelNumber(Integer value) {
        this.modelNumber = value;
    }

    /**
     * Gets the value of the powerState property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPowerState() {
        return powerState;
    }

    /**
     * Sets the value of the powerState property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPowerState(Integer value) {
        this.powerState = value;
    }

    /**
     * Gets the value of the primaryStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPrimaryStatus() {
        return primaryStatus;
    }

    /**
     * Sets the value of the primaryStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPrimaryStatus(Integer value) {
        this.primaryStatus = value;
    }

    /**
     * Gets the value of the regDNSNameEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRegDNSNameEnabled() {
        return regDNSNameEnabled;
    }

    /**
     * Sets the value of the regDNSNameEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRegDNSNameEnabled(Boolean value) {
        this.regDNSNameEnabled = value;
    }

    /**
     * Gets the value of the serviceTag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceTag() {
        return serviceTag;
    }

    /**
     * Sets the value of the serviceTag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceTag(String value) {
        this.serviceTag = value;
    }

    /**
     * Gets the value of the slotName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSlotName() {
        return slotName;
    }

    /**
     * Sets the value of the slotName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSlotName(String value) {
        this.slotName = value;
    }

    /**
     * Gets the value of the slotNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSlotNumber() {
        return slotNumber;
    }

    /**
     * Sets the value of the slotNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSlotNumber(Integer value) {
        this.slotNumber = value;
    }

    /**
     * Gets the value of the subnetMask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubnetMask() {
        return subnetMask;
    }

    /**
     * Sets the value of the subnetMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubnetMask(String value) {
        this.subnetMask = value;
    }

    /**
     * Gets the value of the subSlot property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubSlot() {
        return subSlot;
    }

    /**
     * Sets the value of the subSlot property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubSlot(String value) {
        this.subSlot = value;
    }

    /**
     * Gets the value of the userEnabled property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userEnabled property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUserEnabled().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Boolean }
     * 
     * 
     */
    public List<Boolean> getUserEnabled() {
        if (userEnabled == null) {
            userEnabled = new ArrayList<Boolean>();
        }
        return this.userEnabled;
    }

    /**
     * Gets the value of the userIPMIRole property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userIPMIRole property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUserIPMIRole().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUserIPMIRole() {
        if (userIPMIRole == null) {
            userIPMIRole = new ArrayList<String>();
        }
        return this.userIPMIRole;
    }

    /**
     * Gets the value of the userName property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userName property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUserName().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUserName() {
        if (userName == null) {
            userName = new ArrayList<String>();
        }
        return this.userName;
    }

    /**
     * Gets the value of the userRole property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userRole property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUserRole().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUserRole() {
        if (userRole == null) {
            userRole = new ArrayList<String>();
        }
        return this.userRole;
    }

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaption() {
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the elementName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getElementName() {
        return elementName;
    }

    /**
     * Sets the value of the elementName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setElementName(String value) {
        this.elementName = value;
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
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID!= null));
        }
        {
            String theAssetTag;
            theAssetTag = this.getAssetTag();
            strategy.appendField(locator, this, "assetTag", buffer, theAssetTag, (this.assetTag!= null));
        }
        {
            String theBIOSVersion;
            theBIOSVersion = this.getBIOSVersion();
            strategy.appendField(locator, this, "biosVersion", buffer, theBIOSVersion, (this.biosVersion!= null));
        }
        {
            Boolean theDHCPEnabled;
            theDHCPEnabled = this.isDHCPEnabled();
            strategy.appendField(locator, this, "dhcpEnabled", buffer, theDHCPEnabled, (this.dhcpEnabled!= null));
        }
        {
            String theDNSName;
            theDNSName = this.getDNSName();
            strategy.appendField(locator, this, "dnsName", buffer, theDNSName, (this.dnsName!= null));
        }
        {
            List<String> theFlexMACAddress;
            theFlexMACAddress = ((this.flexMACAddress!= null)&&(!this.flexMACAddress.isEmpty()) ? this.getFlexMACAddress() : null);
            strategy.appendField(locator, this, "flexMACAddress", buffer, theFlexMACAddress, ((this.flexMACAddress!= null)&&(!this.flexMACAddress.isEmpty())));
        }
        {
            Boolean theFlexMACEnabled;
            theFlexMACEnabled = this.isFlexMACEnabled();
            strategy.appendField(locator, this, "flexMACEnabled", buffer, theFlexMACEnabled, (this.flexMACEnabled!= null));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        {
            String theGateway;
            theGateway = this.getGateway();
            strategy.appendField(locator, this, "gateway", buffer, theGateway, (this.gateway!= null));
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
            Boolean theIPMIOverLANEnabled;
            theIPMIOverLANEnabled = this.isIPMIOverLANEnabled();
            strategy.appendField(locator, this, "ipmiOverLANEnabled", buffer, theIPMIOverLANEnabled, (this.ipmiOverLANEnabled!= null));
        }
        {
            String theIPv4Address;
            theIPv4Address = this.getIPv4Address();
            strategy.appendField(locator, this, "iPv4Address", buffer, theIPv4Address, (this.iPv4Address!= null));
        }
        {
            Boolean theIPv4Enabled;
            theIPv4Enabled = this.isIPv4Enabled();
            strategy.appendField(locator, this, "iPv4Enabled", buffer, theIPv4Enabled, (this.iPv4Enabled!= null));
        }
        {
            String theIPv6Address;
            theIPv6Address = this.getIPv6Address();
            strategy.appendField(locator, this, "iPv6Address", buffer, theIPv6Address, (this.iPv6Address!= null));
        }
        {
            Integer theIPv6AddressCount;
            theIPv6AddressCount = this.getIPv6AddressCount();
            strategy.appendField(locator, this, "iPv6AddressCount", buffer, theIPv6AddressCount, (this.iPv6AddressCount!= null));
        }
        {
            Boolean theIPv6Capable;
            theIPv6Capable = this.isIPv6Capable();
            strategy.appendField(locator, this, "iPv6Capable", buffer, theIPv6Capable, (this.iPv6Capable!= null));
        }
        {
            Boolean theIPv6Enabled;
            theIPv6Enabled = this.isIPv6Enabled();
            strategy.appendField(locator, this, "iPv6Enabled", buffer, theIPv6Enabled, (this.iPv6Enabled!= null));
        }
        {
            String theIPv6Gateway;
            theIPv6Gateway = this.getIPv6Gateway();
            strategy.appendField(locator, this, "iPv6Gateway", buffer, theIPv6Gateway, (this.iPv6Gateway!= null));
        }
        {
            Boolean theLANEnabled;
            theLANEnabled = this.isLANEnabled();
            strategy.appendField(locator, this, "lanEnabled", buffer, theLANEnabled, (this.lanEnabled!= null));
        }
        {
            String theLifeCycleControllerVersion;
            theLifeCycleControllerVersion = this.getLifeCycleControllerVersion();
            strategy.appendField(locator, this, "lifeCycleControllerVersion", buffer, theLifeCycleControllerVersion, (this.lifeCycleControllerVersion!= null));
        }
        {
            List<String> theMACAddress;
            theMACAddress = ((this.macAddress!= null)&&(!this.macAddress.isEmpty()) ? this.getMACAddress() : null);
            strategy.appendField(locator, this, "macAddress", buffer, theMACAddress, ((this.macAddress!= null)&&(!this.macAddress.isEmpty())));
        }
        {
            List<String> theMACAddressDescription;
            theMACAddressDescription = ((this.macAddressDescription!= null)&&(!this.macAddressDescription.isEmpty()) ? this.getMACAddressDescription() : null);
            strategy.appendField(locator, this, "macAddressDescription", buffer, theMACAddressDescription, ((this.macAddressDescription!= null)&&(!this.macAddressDescription.isEmpty())));
        }
        {
            List<String> theMACAddressFabricType;
            theMACAddressFabricType = ((this.macAddressFabricType!= null)&&(!this.macAddressFabricType.isEmpty()) ? this.getMACAddressFabricType() : null);
            strategy.appendField(locator, this, "macAddressFabricType", buffer, theMACAddressFabricType, ((this.macAddressFabricType!= null)&&(!this.macAddressFabricType.isEmpty())));
        }
        {
            Integer theMasterSlotNumber;
            theMasterSlotNumber = this.getMasterSlotNumber();
            strategy.appendField(locator, this, "masterSlotNumber", buffer, theMasterSlotNumber, (this.masterSlotNumber!= null));
        }
        {
            List<String> theMezzanineFirmware;
            theMezzanineFirmware = ((this.mezzanineFirmware!= null)&&(!this.mezzanineFirmware.isEmpty()) ? this.getMezzanineFirmware() : null);
            strategy.appendField(locator, this, "mezzanineFirmware", buffer, theMezzanineFirmware, ((this.mezzanineFirmware!= null)&&(!this.mezzanineFirmware.isEmpty())));
        }
        {
            List<String> theMezzanineID;
            theMezzanineID = ((this.mezzanineID!= null)&&(!this.mezzanineID.isEmpty()) ? this.getMezzanineID() : null);
            strategy.appendField(locator, this, "mezzanineID", buffer, theMezzanineID, ((this.mezzanineID!= null)&&(!this.mezzanineID.isEmpty())));
        }
        {
            List<String> theMezzanineModel;
            theMezzanineModel = ((this.mezzanineModel!= null)&&(!this.mezzanineModel.isEmpty()) ? this.getMezzanineModel() : null);
            strategy.appendField(locator, this, "mezzanineModel", buffer, theMezzanineModel, ((this.mezzanineModel!= null)&&(!this.mezzanineModel.isEmpty())));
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
            Integer theModelNumber;
            theModelNumber = this.getModelNumber();
            strategy.appendField(locator, this, "modelNumber", buffer, theModelNumber, (this.modelNumber!= null));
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
            Boolean theRegDNSNameEnabled;
            theRegDNSNameEnabled = this.isRegDNSNameEnabled();
            strategy.appendField(locator, this, "regDNSNameEnabled", buffer, theRegDNSNameEnabled, (this.regDNSNameEnabled!= null));
        }
        {
            String theServiceTag;
            theServiceTag = this.getServiceTag();
            strategy.appendField(locator, this, "serviceTag", buffer, theServiceTag, (this.serviceTag!= null));
        }
        {
            String theSlotName;
            theSlotName = this.getSlotName();
            strategy.appendField(locator, this, "slotName", buffer, theSlotName, (this.slotName!= null));
        }
        {
            Integer theSlotNumber;
            theSlotNumber = this.getSlotNumber();
            strategy.appendField(locator, this, "slotNumber", buffer, theSlotNumber, (this.slotNumber!= null));
        }
        {
            String theSubnetMask;
            theSubnetMask = this.getSubnetMask();
            strategy.appendField(locator, this, "subnetMask", buffer, theSubnetMask, (this.subnetMask!= null));
        }
        {
            String theSubSlot;
            theSubSlot = this.getSubSlot();
            strategy.appendField(locator, this, "subSlot", buffer, theSubSlot, (this.subSlot!= null));
        }
        {
            List<Boolean> theUserEnabled;
            theUserEnabled = ((this.userEnabled!= null)&&(!this.userEnabled.isEmpty()) ? this.getUserEnabled() : null);
            strategy.appendField(locator, this, "userEnabled", buffer, theUserEnabled, ((this.userEnabled!= null)&&(!this.userEnabled.isEmpty())));
        }
        {
            List<String> theUserIPMIRole;
            theUserIPMIRole = ((this.userIPMIRole!= null)&&(!this.userIPMIRole.isEmpty()) ? this.getUserIPMIRole() : null);
            strategy.appendField(locator, this, "userIPMIRole", buffer, theUserIPMIRole, ((this.userIPMIRole!= null)&&(!this.userIPMIRole.isEmpty())));
        }
        {
            List<String> theUserName;
            theUserName = ((this.userName!= null)&&(!this.userName.isEmpty()) ? this.getUserName() : null);
            strategy.appendField(locator, this, "userName", buffer, theUserName, ((this.userName!= null)&&(!this.userName.isEmpty())));
        }
        {
            List<String> theUserRole;
            theUserRole = ((this.userRole!= null)&&(!this.userRole.isEmpty()) ? this.getUserRole() : null);
            strategy.appendField(locator, this, "userRole", buffer, theUserRole, ((this.userRole!= null)&&(!this.userRole.isEmpty())));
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
        {
            String theElementName;
            theElementName = this.getElementName();
            strategy.appendField(locator, this, "elementName", buffer, theElementName, (this.elementName!= null));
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
        final BladeServerView that = ((BladeServerView) object);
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
            String lhsAssetTag;
            lhsAssetTag = this.getAssetTag();
            String rhsAssetTag;
            rhsAssetTag = that.getAssetTag();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assetTag", lhsAssetTag), LocatorUtils.property(thatLocator, "assetTag", rhsAssetTag), lhsAssetTag, rhsAssetTag, (this.assetTag!= null), (that.assetTag!= null))) {
                return false;
            }
        }
        {
            String lhsBIOSVersion;
            lhsBIOSVersion = this.getBIOSVersion();
            String rhsBIOSVersion;
            rhsBIOSVersion = that.getBIOSVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "biosVersion", lhsBIOSVersion), LocatorUtils.property(thatLocator, "biosVersion", rhsBIOSVersion), lhsBIOSVersion, rhsBIOSVersion, (this.biosVersion!= null), (that.biosVersion!= null))) {
                return false;
            }
        }
        {
            Boolean lhsDHCPEnabled;
            lhsDHCPEnabled = this.isDHCPEnabled();
            Boolean rhsDHCPEnabled;
            rhsDHCPEnabled = that.isDHCPEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dhcpEnabled", lhsDHCPEnabled), LocatorUtils.property(thatLocator, "dhcpEnabled", rhsDHCPEnabled), lhsDHCPEnabled, rhsDHCPEnabled, (this.dhcpEnabled!= null), (that.dhcpEnabled!= null))) {
                return false;
            }
        }
        {
            String lhsDNSName;
            lhsDNSName = this.getDNSName();
            String rhsDNSName;
            rhsDNSName = that.getDNSName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dnsName", lhsDNSName), LocatorUtils.property(thatLocator, "dnsName", rhsDNSName), lhsDNSName, rhsDNSName, (this.dnsName!= null), (that.dnsName!= null))) {
                return false;
            }
        }
        {
            List<String> lhsFlexMACAddress;
            lhsFlexMACAddress = (((this.flexMACAddress!= null)&&(!this.flexMACAddress.isEmpty()))?this.getFlexMACAddress():null);
            List<String> rhsFlexMACAddress;
            rhsFlexMACAddress = (((that.flexMACAddress!= null)&&(!that.flexMACAddress.isEmpty()))?that.getFlexMACAddress():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "flexMACAddress", lhsFlexMACAddress), LocatorUtils.property(thatLocator, "flexMACAddress", rhsFlexMACAddress), lhsFlexMACAddress, rhsFlexMACAddress, ((this.flexMACAddress!= null)&&(!this.flexMACAddress.isEmpty())), ((that.flexMACAddress!= null)&&(!that.flexMACAddress.isEmpty())))) {
                return false;
            }
        }
        {
            Boolean lhsFlexMACEnabled;
            lhsFlexMACEnabled = this.isFlexMACEnabled();
            Boolean rhsFlexMACEnabled;
            rhsFlexMACEnabled = that.isFlexMACEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "flexMACEnabled", lhsFlexMACEnabled), LocatorUtils.property(thatLocator, "flexMACEnabled", rhsFlexMACEnabled), lhsFlexMACEnabled, rhsFlexMACEnabled, (this.flexMACEnabled!= null), (that.flexMACEnabled!= null))) {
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
            String lhsGateway;
            lhsGateway = this.getGateway();
            String rhsGateway;
            rhsGateway = that.getGateway();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "gateway", lhsGateway), LocatorUtils.property(thatLocator, "gateway", rhsGateway), lhsGateway, rhsGateway, (this.gateway!= null), (that.gateway!= null))) {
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
            Boolean lhsIPMIOverLANEnabled;
            lhsIPMIOverLANEnabled = this.isIPMIOverLANEnabled();
            Boolean rhsIPMIOverLANEnabled;
            rhsIPMIOverLANEnabled = that.isIPMIOverLANEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ipmiOverLANEnabled", lhsIPMIOverLANEnabled), LocatorUtils.property(thatLocator, "ipmiOverLANEnabled", rhsIPMIOverLANEnabled), lhsIPMIOverLANEnabled, rhsIPMIOverLANEnabled, (this.ipmiOverLANEnabled!= null), (that.ipmiOverLANEnabled!= null))) {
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
            Boolean lhsIPv4Enabled;
            lhsIPv4Enabled = this.isIPv4Enabled();
            Boolean rhsIPv4Enabled;
            rhsIPv4Enabled = that.isIPv4Enabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv4Enabled", lhsIPv4Enabled), LocatorUtils.property(thatLocator, "iPv4Enabled", rhsIPv4Enabled), lhsIPv4Enabled, rhsIPv4Enabled, (this.iPv4Enabled!= null), (that.iPv4Enabled!= null))) {
                return false;
            }
        }
        {
            String lhsIPv6Address;
            lhsIPv6Address = this.getIPv6Address();
            String rhsIPv6Address;
            rhsIPv6Address = that.getIPv6Address();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6Address", lhsIPv6Address), LocatorUtils.property(thatLocator, "iPv6Address", rhsIPv6Address), lhsIPv6Address, rhsIPv6Address, (this.iPv6Address!= null), (that.iPv6Address!= null))) {
                return false;
            }
        }
        {
            Integer lhsIPv6AddressCount;
            lhsIPv6AddressCount = this.getIPv6AddressCount();
            Integer rhsIPv6AddressCount;
            rhsIPv6AddressCount = that.getIPv6AddressCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6AddressCount", lhsIPv6AddressCount), LocatorUtils.property(thatLocator, "iPv6AddressCount", rhsIPv6AddressCount), lhsIPv6AddressCount, rhsIPv6AddressCount, (this.iPv6AddressCount!= null), (that.iPv6AddressCount!= null))) {
                return false;
            }
        }
        {
            Boolean lhsIPv6Capable;
            lhsIPv6Capable = this.isIPv6Capable();
            Boolean rhsIPv6Capable;
            rhsIPv6Capable = that.isIPv6Capable();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6Capable", lhsIPv6Capable), LocatorUtils.property(thatLocator, "iPv6Capable", rhsIPv6Capable), lhsIPv6Capable, rhsIPv6Capable, (this.iPv6Capable!= null), (that.iPv6Capable!= null))) {
                return false;
            }
        }
        {
            Boolean lhsIPv6Enabled;
            lhsIPv6Enabled = this.isIPv6Enabled();
            Boolean rhsIPv6Enabled;
            rhsIPv6Enabled = that.isIPv6Enabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6Enabled", lhsIPv6Enabled), LocatorUtils.property(thatLocator, "iPv6Enabled", rhsIPv6Enabled), lhsIPv6Enabled, rhsIPv6Enabled, (this.iPv6Enabled!= null), (that.iPv6Enabled!= null))) {
                return false;
            }
        }
        {
            String lhsIPv6Gateway;
            lhsIPv6Gateway = this.getIPv6Gateway();
            String rhsIPv6Gateway;
            rhsIPv6Gateway = that.getIPv6Gateway();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "iPv6Gateway", lhsIPv6Gateway), LocatorUtils.property(thatLocator, "iPv6Gateway", rhsIPv6Gateway), lhsIPv6Gateway, rhsIPv6Gateway, (this.iPv6Gateway!= null), (that.iPv6Gateway!= null))) {
                return false;
            }
        }
        {
            Boolean lhsLANEnabled;
            lhsLANEnabled = this.isLANEnabled();
            Boolean rhsLANEnabled;
            rhsLANEnabled = that.isLANEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lanEnabled", lhsLANEnabled), LocatorUtils.property(thatLocator, "lanEnabled", rhsLANEnabled), lhsLANEnabled, rhsLANEnabled, (this.lanEnabled!= null), (that.lanEnabled!= null))) {
                return false;
            }
        }
        {
            String lhsLifeCycleControllerVersion;
            lhsLifeCycleControllerVersion = this.getLifeCycleControllerVersion();
            String rhsLifeCycleControllerVersion;
            rhsLifeCycleControllerVersion = that.getLifeCycleControllerVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lifeCycleControllerVersion", lhsLifeCycleControllerVersion), LocatorUtils.property(thatLocator, "lifeCycleControllerVersion", rhsLifeCycleControllerVersion), lhsLifeCycleControllerVersion, rhsLifeCycleControllerVersion, (this.lifeCycleControllerVersion!= null), (that.lifeCycleControllerVersion!= null))) {
                return false;
            }
        }
        {
            List<String> lhsMACAddress;
            lhsMACAddress = (((this.macAddress!= null)&&(!this.macAddress.isEmpty()))?this.getMACAddress():null);
            List<String> rhsMACAddress;
            rhsMACAddress = (((that.macAddress!= null)&&(!that.macAddress.isEmpty()))?that.getMACAddress():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "macAddress", lhsMACAddress), LocatorUtils.property(thatLocator, "macAddress", rhsMACAddress), lhsMACAddress, rhsMACAddress, ((this.macAddress!= null)&&(!this.macAddress.isEmpty())), ((that.macAddress!= null)&&(!that.macAddress.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsMACAddressDescription;
            lhsMACAddressDescription = (((this.macAddressDescription!= null)&&(!this.macAddressDescription.isEmpty()))?this.getMACAddressDescription():null);
            List<String> rhsMACAddressDescription;
            rhsMACAddressDescription = (((that.macAddressDescription!= null)&&(!that.macAddressDescription.isEmpty()))?that.getMACAddressDescription():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "macAddressDescription", lhsMACAddressDescription), LocatorUtils.property(thatLocator, "macAddressDescription", rhsMACAddressDescription), lhsMACAddressDescription, rhsMACAddressDescription, ((this.macAddressDescription!= null)&&(!this.macAddressDescription.isEmpty())), ((that.macAddressDescription!= null)&&(!that.macAddressDescription.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsMACAddressFabricType;
            lhsMACAddressFabricType = (((this.macAddressFabricType!= null)&&(!this.macAddressFabricType.isEmpty()))?this.getMACAddressFabricType():null);
            List<String> rhsMACAddressFabricType;
            rhsMACAddressFabricType = (((that.macAddressFabricType!= null)&&(!that.macAddressFabricType.isEmpty()))?that.getMACAddressFabricType():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "macAddressFabricType", lhsMACAddressFabricType), LocatorUtils.property(thatLocator, "macAddressFabricType", rhsMACAddressFabricType), lhsMACAddressFabricType, rhsMACAddressFabricType, ((this.macAddressFabricType!= null)&&(!this.macAddressFabricType.isEmpty())), ((that.macAddressFabricType!= null)&&(!that.macAddressFabricType.isEmpty())))) {
                return false;
            }
        }
        {
            Integer lhsMasterSlotNumber;
            lhsMasterSlotNumber = this.getMasterSlotNumber();
            Integer rhsMasterSlotNumber;
            rhsMasterSlotNumber = that.getMasterSlotNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "masterSlotNumber", lhsMasterSlotNumber), LocatorUtils.property(thatLocator, "masterSlotNumber", rhsMasterSlotNumber), lhsMasterSlotNumber, rhsMasterSlotNumber, (this.masterSlotNumber!= null), (that.masterSlotNumber!= null))) {
                return false;
            }
        }
        {
            List<String> lhsMezzanineFirmware;
            lhsMezzanineFirmware = (((this.mezzanineFirmware!= null)&&(!this.mezzanineFirmware.isEmpty()))?this.getMezzanineFirmware():null);
            List<String> rhsMezzanineFirmware;
            rhsMezzanineFirmware = (((that.mezzanineFirmware!= null)&&(!that.mezzanineFirmware.isEmpty()))?that.getMezzanineFirmware():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mezzanineFirmware", lhsMezzanineFirmware), LocatorUtils.property(thatLocator, "mezzanineFirmware", rhsMezzanineFirmware), lhsMezzanineFirmware, rhsMezzanineFirmware, ((this.mezzanineFirmware!= null)&&(!this.mezzanineFirmware.isEmpty())), ((that.mezzanineFirmware!= null)&&(!that.mezzanineFirmware.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsMezzanineID;
            lhsMezzanineID = (((this.mezzanineID!= null)&&(!this.mezzanineID.isEmpty()))?this.getMezzanineID():null);
            List<String> rhsMezzanineID;
            rhsMezzanineID = (((that.mezzanineID!= null)&&(!that.mezzanineID.isEmpty()))?that.getMezzanineID():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mezzanineID", lhsMezzanineID), LocatorUtils.property(thatLocator, "mezzanineID", rhsMezzanineID), lhsMezzanineID, rhsMezzanineID, ((this.mezzanineID!= null)&&(!this.mezzanineID.isEmpty())), ((that.mezzanineID!= null)&&(!that.mezzanineID.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsMezzanineModel;
            lhsMezzanineModel = (((this.mezzanineModel!= null)&&(!this.mezzanineModel.isEmpty()))?this.getMezzanineModel():null);
            List<String> rhsMezzanineModel;
            rhsMezzanineModel = (((that.mezzanineModel!= null)&&(!that.mezzanineModel.isEmpty()))?that.getMezzanineModel():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mezzanineModel", lhsMezzanineModel), LocatorUtils.property(thatLocator, "mezzanineModel", rhsMezzanineModel), lhsMezzanineModel, rhsMezzanineModel, ((this.mezzanineModel!= null)&&(!this.mezzanineModel.isEmpty())), ((that.mezzanineModel!= null)&&(!that.mezzanineModel.isEmpty())))) {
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
            Integer lhsModelNumber;
            lhsModelNumber = this.getModelNumber();
            Integer rhsModelNumber;
            rhsModelNumber = that.getModelNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "modelNumber", lhsModelNumber), LocatorUtils.property(thatLocator, "modelNumber", rhsModelNumber), lhsModelNumber, rhsModelNumber, (this.modelNumber!= null), (that.modelNumber!= null))) {
                return false;
            }
        }
        {
            Integer lhsPowerState;
            lhsPowerState = this.getPowerState();
            Integer rhsPowerState;
            rhsPowerState = that.getPowerState();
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
            Boolean lhsRegDNSNameEnabled;
            lhsRegDNSNameEnabled = this.isRegDNSNameEnabled();
            Boolean rhsRegDNSNameEnabled;
            rhsRegDNSNameEnabled = that.isRegDNSNameEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "regDNSNameEnabled", lhsRegDNSNameEnabled), LocatorUtils.property(thatLocator, "regDNSNameEnabled", rhsRegDNSNameEnabled), lhsRegDNSNameEnabled, rhsRegDNSNameEnabled, (this.regDNSNameEnabled!= null), (that.regDNSNameEnabled!= null))) {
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
            String lhsSlotName;
            lhsSlotName = this.getSlotName();
            String rhsSlotName;
            rhsSlotName = that.getSlotName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "slotName", lhsSlotName), LocatorUtils.property(thatLocator, "slotName", rhsSlotName), lhsSlotName, rhsSlotName, (this.slotName!= null), (that.slotName!= null))) {
                return false;
            }
        }
        {
            Integer lhsSlotNumber;
            lhsSlotNumber = this.getSlotNumber();
            Integer rhsSlotNumber;
            rhsSlotNumber = that.getSlotNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "slotNumber", lhsSlotNumber), LocatorUtils.property(thatLocator, "slotNumber", rhsSlotNumber), lhsSlotNumber, rhsSlotNumber, (this.slotNumber!= null), (that.slotNumber!= null))) {
                return false;
            }
        }
        {
            String lhsSubnetMask;
            lhsSubnetMask = this.getSubnetMask();
            String rhsSubnetMask;
            rhsSubnetMask = that.getSubnetMask();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "subnetMask", lhsSubnetMask), LocatorUtils.property(thatLocator, "subnetMask", rhsSubnetMask), lhsSubnetMask, rhsSubnetMask, (this.subnetMask!= null), (that.subnetMask!= null))) {
                return false;
            }
        }
        {
            String lhsSubSlot;
            lhsSubSlot = this.getSubSlot();
            String rhsSubSlot;
            rhsSubSlot = that.getSubSlot();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "subSlot", lhsSubSlot), LocatorUtils.property(thatLocator, "subSlot", rhsSubSlot), lhsSubSlot, rhsSubSlot, (this.subSlot!= null), (that.subSlot!= null))) {
                return false;
            }
        }
        {
            List<Boolean> lhsUserEnabled;
            lhsUserEnabled = (((this.userEnabled!= null)&&(!this.userEnabled.isEmpty()))?this.getUserEnabled():null);
            List<Boolean> rhsUserEnabled;
            rhsUserEnabled = (((that.userEnabled!= null)&&(!that.userEnabled.isEmpty()))?that.getUserEnabled():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "userEnabled", lhsUserEnabled), LocatorUtils.property(thatLocator, "userEnabled", rhsUserEnabled), lhsUserEnabled, rhsUserEnabled, ((this.userEnabled!= null)&&(!this.userEnabled.isEmpty())), ((that.userEnabled!= null)&&(!that.userEnabled.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsUserIPMIRole;
            lhsUserIPMIRole = (((this.userIPMIRole!= null)&&(!this.userIPMIRole.isEmpty()))?this.getUserIPMIRole():null);
            List<String> rhsUserIPMIRole;
            rhsUserIPMIRole = (((that.userIPMIRole!= null)&&(!that.userIPMIRole.isEmpty()))?that.getUserIPMIRole():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "userIPMIRole", lhsUserIPMIRole), LocatorUtils.property(thatLocator, "userIPMIRole", rhsUserIPMIRole), lhsUserIPMIRole, rhsUserIPMIRole, ((this.userIPMIRole!= null)&&(!this.userIPMIRole.isEmpty())), ((that.userIPMIRole!= null)&&(!that.userIPMIRole.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsUserName;
            lhsUserName = (((this.userName!= null)&&(!this.userName.isEmpty()))?this.getUserName():null);
            List<String> rhsUserName;
            rhsUserName = (((that.userName!= null)&&(!that.userName.isEmpty()))?that.getUserName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "userName", lhsUserName), LocatorUtils.property(thatLocator, "userName", rhsUserName), lhsUserName, rhsUserName, ((this.userName!= null)&&(!this.userName.isEmpty())), ((that.userName!= null)&&(!that.userName.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsUserRole;
            lhsUserRole = (((this.userRole!= null)&&(!this.userRole.isEmpty()))?this.getUserRole():null);
            List<String> rhsUserRole;
            rhsUserRole = (((that.userRole!= null)&&(!that.userRole.isEmpty()))?that.getUserRole():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "userRole", lhsUserRole), LocatorUtils.property(thatLocator, "userRole", rhsUserRole), lhsUserRole, rhsUserRole, ((this.userRole!= null)&&(!this.userRole.isEmpty())), ((that.userRole!= null)&&(!that.userRole.isEmpty())))) {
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
        {
            String lhsElementName;
            lhsElementName = this.getElementName();
            String rhsElementName;
            rhsElementName = that.getElementName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", lhsElementName), LocatorUtils.property(thatLocator, "elementName", rhsElementName), lhsElementName, rhsElementName, (this.elementName!= null), (that.elementName!= null))) {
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
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID!= null));
        }
        {
            String theAssetTag;
            theAssetTag = this.getAssetTag();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assetTag", theAssetTag), currentHashCode, theAssetTag, (this.assetTag!= null));
        }
        {
            String theBIOSVersion;
            theBIOSVersion = this.getBIOSVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "biosVersion", theBIOSVersion), currentHashCode, theBIOSVersion, (this.biosVersion!= null));
        }
        {
            Boolean theDHCPEnabled;
            theDHCPEnabled = this.isDHCPEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dhcpEnabled", theDHCPEnabled), currentHashCode, theDHCPEnabled, (this.dhcpEnabled!= null));
        }
        {
            String theDNSName;
            theDNSName = this.getDNSName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dnsName", theDNSName), currentHashCode, theDNSName, (this.dnsName!= null));
        }
        {
            List<String> theFlexMACAddress;
            theFlexMACAddress = (((this.flexMACAddress!= null)&&(!this.flexMACAddress.isEmpty()))?this.getFlexMACAddress():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "flexMACAddress", theFlexMACAddress), currentHashCode, theFlexMACAddress, ((this.flexMACAddress!= null)&&(!this.flexMACAddress.isEmpty())));
        }
        {
            Boolean theFlexMACEnabled;
            theFlexMACEnabled = this.isFlexMACEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "flexMACEnabled", theFlexMACEnabled), currentHashCode, theFlexMACEnabled, (this.flexMACEnabled!= null));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        {
            String theGateway;
            theGateway = this.getGateway();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "gateway", theGateway), currentHashCode, theGateway, (this.gateway!= null));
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
            Boolean theIPMIOverLANEnabled;
            theIPMIOverLANEnabled = this.isIPMIOverLANEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ipmiOverLANEnabled", theIPMIOverLANEnabled), currentHashCode, theIPMIOverLANEnabled, (this.ipmiOverLANEnabled!= null));
        }
        {
            String theIPv4Address;
            theIPv4Address = this.getIPv4Address();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv4Address", theIPv4Address), currentHashCode, theIPv4Address, (this.iPv4Address!= null));
        }
        {
            Boolean theIPv4Enabled;
            theIPv4Enabled = this.isIPv4Enabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv4Enabled", theIPv4Enabled), currentHashCode, theIPv4Enabled, (this.iPv4Enabled!= null));
        }
        {
            String theIPv6Address;
            theIPv6Address = this.getIPv6Address();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6Address", theIPv6Address), currentHashCode, theIPv6Address, (this.iPv6Address!= null));
        }
        {
            Integer theIPv6AddressCount;
            theIPv6AddressCount = this.getIPv6AddressCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6AddressCount", theIPv6AddressCount), currentHashCode, theIPv6AddressCount, (this.iPv6AddressCount!= null));
        }
        {
            Boolean theIPv6Capable;
            theIPv6Capable = this.isIPv6Capable();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6Capable", theIPv6Capable), currentHashCode, theIPv6Capable, (this.iPv6Capable!= null));
        }
        {
            Boolean theIPv6Enabled;
            theIPv6Enabled = this.isIPv6Enabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6Enabled", theIPv6Enabled), currentHashCode, theIPv6Enabled, (this.iPv6Enabled!= null));
        }
        {
            String theIPv6Gateway;
            theIPv6Gateway = this.getIPv6Gateway();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "iPv6Gateway", theIPv6Gateway), currentHashCode, theIPv6Gateway, (this.iPv6Gateway!= null));
        }
        {
            Boolean theLANEnabled;
            theLANEnabled = this.isLANEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lanEnabled", theLANEnabled), currentHashCode, theLANEnabled, (this.lanEnabled!= null));
        }
        {
            String theLifeCycleControllerVersion;
            theLifeCycleControllerVersion = this.getLifeCycleControllerVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lifeCycleControllerVersion", theLifeCycleControllerVersion), currentHashCode, theLifeCycleControllerVersion, (this.lifeCycleControllerVersion!= null));
        }
        {
            List<String> theMACAddress;
            theMACAddress = (((this.macAddress!= null)&&(!this.macAddress.isEmpty()))?this.getMACAddress():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "macAddress", theMACAddress), currentHashCode, theMACAddress, ((this.macAddress!= null)&&(!this.macAddress.isEmpty())));
        }
        {
            List<String> theMACAddressDescription;
            theMACAddressDescription = (((this.macAddressDescription!= null)&&(!this.macAddressDescription.isEmpty()))?this.getMACAddressDescription():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "macAddressDescription", theMACAddressDescription), currentHashCode, theMACAddressDescription, ((this.macAddressDescription!= null)&&(!this.macAddressDescription.isEmpty())));
        }
        {
            List<String> theMACAddressFabricType;
            theMACAddressFabricType = (((this.macAddressFabricType!= null)&&(!this.macAddressFabricType.isEmpty()))?this.getMACAddressFabricType():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "macAddressFabricType", theMACAddressFabricType), currentHashCode, theMACAddressFabricType, ((this.macAddressFabricType!= null)&&(!this.macAddressFabricType.isEmpty())));
        }
        {
            Integer theMasterSlotNumber;
            theMasterSlotNumber = this.getMasterSlotNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "masterSlotNumber", theMasterSlotNumber), currentHashCode, theMasterSlotNumber, (this.masterSlotNumber!= null));
        }
        {
            List<String> theMezzanineFirmware;
            theMezzanineFirmware = (((this.mezzanineFirmware!= null)&&(!this.mezzanineFirmware.isEmpty()))?this.getMezzanineFirmware():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mezzanineFirmware", theMezzanineFirmware), currentHashCode, theMezzanineFirmware, ((this.mezzanineFirmware!= null)&&(!this.mezzanineFirmware.isEmpty())));
        }
        {
            List<String> theMezzanineID;
            theMezzanineID = (((this.mezzanineID!= null)&&(!this.mezzanineID.isEmpty()))?this.getMezzanineID():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mezzanineID", theMezzanineID), currentHashCode, theMezzanineID, ((this.mezzanineID!= null)&&(!this.mezzanineID.isEmpty())));
        }
        {
            List<String> theMezzanineModel;
            theMezzanineModel = (((this.mezzanineModel!= null)&&(!this.mezzanineModel.isEmpty()))?this.getMezzanineModel():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mezzanineModel", theMezzanineModel), currentHashCode, theMezzanineModel, ((this.mezzanineModel!= null)&&(!this.mezzanineModel.isEmpty())));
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
            Integer theModelNumber;
            theModelNumber = this.getModelNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "modelNumber", theModelNumber), currentHashCode, theModelNumber, (this.modelNumber!= null));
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
            Boolean theRegDNSNameEnabled;
            theRegDNSNameEnabled = this.isRegDNSNameEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "regDNSNameEnabled", theRegDNSNameEnabled), currentHashCode, theRegDNSNameEnabled, (this.regDNSNameEnabled!= null));
        }
        {
            String theServiceTag;
            theServiceTag = this.getServiceTag();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serviceTag", theServiceTag), currentHashCode, theServiceTag, (this.serviceTag!= null));
        }
        {
            String theSlotName;
            theSlotName = this.getSlotName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "slotName", theSlotName), currentHashCode, theSlotName, (this.slotName!= null));
        }
        {
            Integer theSlotNumber;
            theSlotNumber = this.getSlotNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "slotNumber", theSlotNumber), currentHashCode, theSlotNumber, (this.slotNumber!= null));
        }
        {
            String theSubnetMask;
            theSubnetMask = this.getSubnetMask();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "subnetMask", theSubnetMask), currentHashCode, theSubnetMask, (this.subnetMask!= null));
        }
        {
            String theSubSlot;
            theSubSlot = this.getSubSlot();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "subSlot", theSubSlot), currentHashCode, theSubSlot, (this.subSlot!= null));
        }
        {
            List<Boolean> theUserEnabled;
            theUserEnabled = (((this.userEnabled!= null)&&(!this.userEnabled.isEmpty()))?this.getUserEnabled():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "userEnabled", theUserEnabled), currentHashCode, theUserEnabled, ((this.userEnabled!= null)&&(!this.userEnabled.isEmpty())));
        }
        {
            List<String> theUserIPMIRole;
            theUserIPMIRole = (((this.userIPMIRole!= null)&&(!this.userIPMIRole.isEmpty()))?this.getUserIPMIRole():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "userIPMIRole", theUserIPMIRole), currentHashCode, theUserIPMIRole, ((this.userIPMIRole!= null)&&(!this.userIPMIRole.isEmpty())));
        }
        {
            List<String> theUserName;
            theUserName = (((this.userName!= null)&&(!this.userName.isEmpty()))?this.getUserName():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "userName", theUserName), currentHashCode, theUserName, ((this.userName!= null)&&(!this.userName.isEmpty())));
        }
        {
            List<String> theUserRole;
            theUserRole = (((this.userRole!= null)&&(!this.userRole.isEmpty()))?this.getUserRole():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "userRole", theUserRole), currentHashCode, theUserRole, ((this.userRole!= null)&&(!this.userRole.isEmpty())));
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
        {
            String theElementName;
            theElementName = this.getElementName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", theElementName), currentHashCode, theElementName, (this.elementName!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
