/*
 * Holds one snapshot of a cabinet device: identity strings such as name, model, serial number, MAC
 * address and firmware version, plus lists of temperature, humidity, door status and relay
 * readings. IpiCabinetDeserializer builds instances through the full constructor from device JSON.
 * JAXB uses the field annotations and the no-arg constructor, which starts every list empty rather
 * than null. Fields are plain mutable state with no validation, and getters hand back the stored
 * list references, so callers share them and can change them. toString and hashCode both walk all
 * twelve fields and allow any of them to be null.
 */
package com.selnenia.asm.asmcore.asmmanager.client.ipicabinet;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiDoorStatus;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiHumidity;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiRelay;
import com.selnenia.asm.asmcore.asmmanager.client.discovery.model.ipi.IpiTemperature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB reads and writes the fields directly (FIELD access), so the element names below, not the
 * getter names, set the XML shape; Jackson skips unknown JSON properties instead of failing.
 */
@XmlRootElement(name = "IpiCabinet")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IpiCabinet
{
    /**
     * Filled from the JSON key sysName by IpiCabinetDeserializer, while the XML element keeps the
     * Java name.
     */
    @XmlElement(name = "systemName")
    private String systemName;

    @XmlElement(name = "systemDescr")
    private String systemDescr;

    @XmlElement(name = "modelNumber")
    private String modelNumber;

    @XmlElement(name = "systemContact")
    private String systemContact;

    @XmlElement(name = "systemLocation")
    private String systemLocation;

    @XmlElement(name = "serialNumber")
    private String serialNumber;

    @XmlElement(name = "macAddress")
    private String macAddress;

    /**
     * Filled from the JSON key firmwareVersion when built by IpiCabinetDeserializer.
     */
    @XmlElement(name = "version")
    private String version;

    /**
     * The four reading lists can be null when set through the full constructor or the setters;
     * only the no-arg constructor gives empty lists.
     */
    @XmlElement(name = "ipiTemperaturesList")
    private List<IpiTemperature> ipiTemperaturesList;

    @XmlElement(name = "ipiHumidityList")
    private List<IpiHumidity> ipiHumidityList;

    @XmlElement(name = "ipiDoorStatusList")
    private List<IpiDoorStatus> ipiDoorStatusList;

    @XmlElement(name = "ipiRelayList")
    private List<IpiRelay> ipiRelayList;

    public IpiCabinet()
    {
        // Strings start null and lists start empty, so JAXB unmarshalling or a caller can add
        // readings to the lists without a null check.
        this.systemName = null;
        this.systemDescr = null;
        this.modelNumber = null;
        this.systemContact = null;
        this.systemLocation = null;
        this.serialNumber = null;
        this.macAddress = null;
        this.version = null;
        this.ipiTemperaturesList = new ArrayList<>();
        this.ipiHumidityList = new ArrayList<>();
        this.ipiDoorStatusList = new ArrayList<>();
        this.ipiRelayList = new ArrayList<>();
    }

    public IpiCabinet(String systemName,
                      String systemDescr,
                      String modelNumber,
                      String systemContact,
                      String systemLocation,
                      String serialNumber,
                      String macAddress,
                      String version,
                      List<IpiTemperature> ipiTemperaturesList,
                      List<IpiHumidity> ipiHumidityList,
                      List<IpiDoorStatus> ipiDoorStatusList,
                      List<IpiRelay> ipiRelayList)
    {
        // Stores every argument as given, including null and the caller's own list objects;
        // nothing is copied or checked.
        this.systemName = systemName;
        this.systemDescr = systemDescr;
        this.modelNumber = modelNumber;
        this.systemContact = systemContact;
        this.systemLocation = systemLocation;
        this.serialNumber = serialNumber;
        this.macAddress = macAddress;
        this.version = version;
        this.ipiTemperaturesList = ipiTemperaturesList;
        this.ipiHumidityList = ipiHumidityList;
        this.ipiDoorStatusList = ipiDoorStatusList;
        this.ipiRelayList = ipiRelayList;
    }

    public void setSystemName(String systemName)
    {
        this.systemName = systemName;
    }

    public String getSystemName()
    {
        return systemName;
    }

    public void setSystemDescr(String systemDescr)
    {
        this.systemDescr = systemDescr;
    }

    public String getSystemDescr()
    {
        return systemDescr;
    }

    public void setModelNumber(String modelNumber)
    {
        this.modelNumber = modelNumber;
    }

    public String getModelNumber()
    {
        return modelNumber;
    }

    public void setSystemContact(String systemContact)
    {
        this.systemContact = systemContact;
    }

    public String getSystemContact()
    {
        return systemContact;
    }

    public void setSystemLocation(String systemLocation)
    {
        this.systemLocation = systemLocation;
    }

    public String getSystemLocation()
    {
        return systemLocation;
    }

    public List<IpiTemperature> getIpiTemperaturesList()
    {
        // Returns the stored list itself, so adding to it changes this cabinet and its hashCode.
        return ipiTemperaturesList;
    }

    public void setIpiTemperaturesList(List<IpiTemperature> ipiTemperaturesList)
    {
        // Keeps the caller's reference; null is accepted, and hashCode then counts this field as
        // 0.
        this.ipiTemperaturesList = ipiTemperaturesList;
    }

    public List<IpiHumidity> getIpiHumidityList()
    {
        return ipiHumidityList;
    }

    public void setIpiHumidityList(List<IpiHumidity> ipiHumidityList)
    {
        this.ipiHumidityList = ipiHumidityList;
    }

    public List<IpiDoorStatus> getIpiDoorStatusList()
    {
        return ipiDoorStatusList;
    }

    public void setIpiDoorStatusList(List<IpiDoorStatus> ipiDoorStatusList)
    {
        this.ipiDoorStatusList = ipiDoorStatusList;
    }

    public List<IpiRelay> getIpiRelayList()
    {
        return ipiRelayList;
    }

    public void setIpiRelayList(List<IpiRelay> ipiRelayList)
    {
        this.ipiRelayList = ipiRelayList;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getVersion()
    {
        return version;
    }

    @Override
    public String toString()
    {
        // The label text and field order are fixed here; list contents print through each
        // element's own toString.
        return "PuppetIpiApplication {" +
               "systemName='" + systemName + '\'' +
               ", systemDescr='" + systemDescr + '\'' +
               ", modelNumber=" + modelNumber +
               ", systemContact='" + systemContact + '\'' +
               ", systemLocation='" + systemLocation + '\'' +
               ", serialNumber='" + serialNumber + '\'' +
               ", macAddress='" + macAddress + '\'' +
               ", version='" + version + '\'' +
               ", ipiTemperaturesList=" + ipiTemperaturesList +
               ", ipiHumidityList=" + ipiHumidityList +
               ", ipiDoorStatusList=" + ipiDoorStatusList +
               ", ipiRelayList=" + ipiRelayList +
               '}';
    }

    @Override
    public int hashCode()
    {
        // Folds each field in with prime 41, in declaration order, with null counting as 0, so
        // swapping two field values changes the hash. Example: a cabinet from the no-arg
        // constructor with only systemName = s set starts at 41*1 + s.hashCode(). Each later null
        // string then multiplies the result by 41, and each empty list multiplies by 41 and adds
        // 1. Int overflow wraps silently.
        final int prime = 41;
        int result = 1;
        result = prime * result + ((systemName == null) ? 0 : systemName.hashCode());
        result = prime * result + ((systemDescr == null) ? 0 : systemDescr.hashCode());
        result = prime * result + ((modelNumber == null) ? 0 : modelNumber.hashCode());
        result = prime * result + ((systemContact == null) ? 0 : systemContact.hashCode());
        result = prime * result + ((systemLocation == null) ? 0 : systemLocation.hashCode());
        result = prime * result + ((serialNumber == null) ? 0 : serialNumber.hashCode());
        result = prime * result + ((macAddress == null) ? 0 : macAddress.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        // A list's hash depends on its elements, so the cabinet's hash changes whenever readings
        // are added or removed.
        result = prime * result + ((ipiTemperaturesList == null) ? 0 : ipiTemperaturesList.hashCode());
        result = prime * result + ((ipiHumidityList == null) ? 0 : ipiHumidityList.hashCode());
        result = prime * result + ((ipiDoorStatusList == null) ? 0 : ipiDoorStatusList.hashCode());
        result = prime * result + ((ipiRelayList == null) ? 0 : ipiRelayList.hashCode());
        return result;
    }
}
