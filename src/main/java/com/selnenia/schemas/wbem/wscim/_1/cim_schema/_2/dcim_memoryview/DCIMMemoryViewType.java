/*
 * Holds one memory-module inventory record, bound by JAXB to the DCIM_MemoryView_Type complex
 * type. It has nineteen typed properties, plus any further XML elements and attributes that match
 * none of them. JAXB fills and reads the fields directly in propOrder order: unmatched child
 * elements go into the any list and unmatched attributes into the otherAttributes map. toString,
 * equals and hashCode walk the nineteen properties and then the any list in that same order,
 * through jaxb2-basics strategies, and none of the three reads otherAttributes. The any list is
 * created lazily, and all three walks treat a null list and an empty one alike without allocating
 * it.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_memoryview;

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
 * <p>Java class for DCIM_MemoryView_Type complex type: the properties of one DCIM_MemoryView instance,
 * in schema order, followed by any unknown elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_MemoryView_Type", propOrder = {
    "bankLabel",
    "caption",
    "currentOperatingSpeed",
    "description",
    "elementName",
    "fqdd",
    "instanceID",
    "lastSystemInventoryTime",
    "lastUpdateTime",
    "manufactureDate",
    "manufacturer",
    "memoryType",
    "model",
    "partNumber",
    "primaryStatus",
    "rank",
    "serialNumber",
    "size",
    "speed",
    "any"
})
public class DCIMMemoryViewType implements Equals2, HashCode2, ToString2 {

    // Every property except InstanceID is optional and nillable. If its element is absent from the
    // XML, the field stays null, and a null field is written back as an element marked nil when
    // marshalled.
    @XmlElement(name = "BankLabel", nillable = true)
    protected BankLabel bankLabel;
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    // The speeds and the size use the unsigned integer wrapper. The date and time properties,
    // LastSystemInventoryTime, LastUpdateTime and ManufactureDate, are carried as plain CimString
    // values, not as a date type.
    @XmlElement(name = "CurrentOperatingSpeed", nillable = true)
    protected CimUnsignedInt currentOperatingSpeed;
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    @XmlElement(name = "FQDD", nillable = true)
    protected CimString fqdd;
    // This is the only element marked required, and the only one that is not nillable. If the
    // field is null when marshalled, JAXB omits the element rather than writing it as nil.
    @XmlElement(name = "InstanceID", required = true)
    protected CimString instanceID;
    @XmlElement(name = "LastSystemInventoryTime", nillable = true)
    protected CimString lastSystemInventoryTime;
    @XmlElement(name = "LastUpdateTime", nillable = true)
    protected CimString lastUpdateTime;
    @XmlElement(name = "ManufactureDate", nillable = true)
    protected CimString manufactureDate;
    // Manufacturer, MemoryType, PartNumber, PrimaryStatus, Rank and SerialNumber have their own
    // property types rather than CimString. Callers therefore have to build those specific classes
    // to set them.
    @XmlElement(name = "Manufacturer", nillable = true)
    protected Manufacturer manufacturer;
    @XmlElement(name = "MemoryType", nillable = true)
    protected MemoryType memoryType;
    @XmlElement(name = "Model", nillable = true)
    protected CimString model;
    @XmlElement(name = "PartNumber", nillable = true)
    protected PartNumber partNumber;
    @XmlElement(name = "PrimaryStatus", nillable = true)
    protected PrimaryStatus primaryStatus;
    @XmlElement(name = "Rank", nillable = true)
    protected Rank rank;
    @XmlElement(name = "SerialNumber", nillable = true)
    protected SerialNumber serialNumber;
    @XmlElement(name = "Size", nillable = true)
    protected CimUnsignedInt size;
    @XmlElement(name = "Speed", nillable = true)
    protected CimUnsignedInt speed;
    // Lax wildcard for child elements that match none of the properties above. Elements whose type
    // the JAXB context knows are unmarshalled into objects, and others are kept as DOM elements.
    // The field stays null until JAXB fills it or getAny first runs.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Created with the instance and never reassigned, so every call to getOtherAttributes returns
    // the same map. toString, equals and hashCode do not read it.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the bankLabel property.
     * 
     * @return
     *     possible object is
     *     {@link BankLabel }
     */
    public BankLabel getBankLabel() {
        return bankLabel;
    }

    /**
     * Sets the value of the bankLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link BankLabel }
     */
    public void setBankLabel(BankLabel value) {
        this.bankLabel = value;
    }

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link Caption }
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
     */
    public void setCaption(Caption value) {
        this.caption = value;
    }

    /**
     * Gets the value of the currentOperatingSpeed property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getCurrentOperatingSpeed() {
        return currentOperatingSpeed;
    }

    /**
     * Sets the value of the currentOperatingSpeed property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setCurrentOperatingSpeed(CimUnsignedInt value) {
        this.currentOperatingSpeed = value;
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
     * Gets the value of the fqdd property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getFQDD() {
        // The accessor names spell FQDD in capitals, while the field and the label used in
        // toString, equals and hashCode spell it fqdd.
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
     * Gets the value of the instanceID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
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
     */
    public void setInstanceID(CimString value) {
        // Accepts null, like every setter here. A record whose InstanceID is null is marshalled
        // without its required element.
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
     * Gets the value of the manufactureDate property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getManufactureDate() {
        return manufactureDate;
    }

    /**
     * Sets the value of the manufactureDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setManufactureDate(CimString value) {
        this.manufactureDate = value;
    }

    /**
     * Gets the value of the manufacturer property.
     * 
     * @return
     *     possible object is
     *     {@link Manufacturer }
     */
    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    /**
     * Sets the value of the manufacturer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Manufacturer }
     */
    public void setManufacturer(Manufacturer value) {
        this.manufacturer = value;
    }

    /**
     * Gets the value of the memoryType property.
     * 
     * @return
     *     possible object is
     *     {@link MemoryType }
     */
    public MemoryType getMemoryType() {
        return memoryType;
    }

    /**
     * Sets the value of the memoryType property.
     * 
     * @param value
     *     allowed object is
     *     {@link MemoryType }
     */
    public void setMemoryType(MemoryType value) {
        this.memoryType = value;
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
     * Gets the value of the partNumber property.
     * 
     * @return
     *     possible object is
     *     {@link PartNumber }
     */
    public PartNumber getPartNumber() {
        return partNumber;
    }

    /**
     * Sets the value of the partNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartNumber }
     */
    public void setPartNumber(PartNumber value) {
        this.partNumber = value;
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
     * Gets the value of the rank property.
     * 
     * @return
     *     possible object is
     *     {@link Rank }
     */
    public Rank getRank() {
        return rank;
    }

    /**
     * Sets the value of the rank property.
     * 
     * @param value
     *     allowed object is
     *     {@link Rank }
     */
    public void setRank(Rank value) {
        this.rank = value;
    }

    /**
     * Gets the value of the serialNumber property.
     * 
     * @return
     *     possible object is
     *     {@link SerialNumber }
     */
    public SerialNumber getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sets the value of the serialNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link SerialNumber }
     */
    public void setSerialNumber(SerialNumber value) {
        this.serialNumber = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setSize(CimUnsignedInt value) {
        this.size = value;
    }

    /**
     * Gets the value of the speed property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedInt }
     */
    public CimUnsignedInt getSpeed() {
        return speed;
    }

    /**
     * Sets the value of the speed property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedInt }
     */
    public void setSpeed(CimUnsignedInt value) {
        this.speed = value;
    }

    /**
     * Gets the value of the any property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot:
     * add items with {@code getAny().add(newItem)}.
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getAny() {
        // The first call allocates the list and stores it in the field, so later calls and JAXB
        // work on that same instance. A side effect is that merely calling this method leaves an
        // empty list behind, which the three walks below treat the same as null.
        if (any == null) {
            any = new ArrayList<Object>();
        }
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
        // Entries the caller puts here are written as extra attributes when the record is
        // marshalled. When it is unmarshalled, attributes not bound to a field end up here.
        return otherAttributes;
    }

    // Builds the text in a new buffer with a null locator, treating this record as the root of the
    // walk. Each property is passed to the strategy under its Java field name, for example fqdd
    // rather than FQDD.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the property text with the strategy's start and end markers for this record.
    // appendFields must run between them so the properties fall inside this record's section when
    // it is appended within a larger object's text.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes the properties in propOrder sequence, one block each, from bankLabel to speed and
    // then any. Each block reads the value through its getter and takes the presence flag from the
    // field, so a null property is reported as unset. A new property needs a block here, in equals
    // and in hashCode, at the same position.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            BankLabel theBankLabel;
            theBankLabel = this.getBankLabel();
            strategy.appendField(locator, this, "bankLabel", buffer, theBankLabel, (this.bankLabel!= null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption, (this.caption!= null));
        }
        {
            CimUnsignedInt theCurrentOperatingSpeed;
            theCurrentOperatingSpeed = this.getCurrentOperatingSpeed();
            strategy.appendField(locator, this, "currentOperatingSpeed", buffer, theCurrentOperatingSpeed, (this.currentOperatingSpeed!= null));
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
            CimString theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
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
            CimString theManufactureDate;
            theManufactureDate = this.getManufactureDate();
            strategy.appendField(locator, this, "manufactureDate", buffer, theManufactureDate, (this.manufactureDate!= null));
        }
        {
            Manufacturer theManufacturer;
            theManufacturer = this.getManufacturer();
            strategy.appendField(locator, this, "manufacturer", buffer, theManufacturer, (this.manufacturer!= null));
        }
        {
            MemoryType theMemoryType;
            theMemoryType = this.getMemoryType();
            strategy.appendField(locator, this, "memoryType", buffer, theMemoryType, (this.memoryType!= null));
        }
        {
            CimString theModel;
            theModel = this.getModel();
            strategy.appendField(locator, this, "model", buffer, theModel, (this.model!= null));
        }
        {
            PartNumber thePartNumber;
            thePartNumber = this.getPartNumber();
            strategy.appendField(locator, this, "partNumber", buffer, thePartNumber, (this.partNumber!= null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            strategy.appendField(locator, this, "primaryStatus", buffer, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            Rank theRank;
            theRank = this.getRank();
            strategy.appendField(locator, this, "rank", buffer, theRank, (this.rank!= null));
        }
        {
            SerialNumber theSerialNumber;
            theSerialNumber = this.getSerialNumber();
            strategy.appendField(locator, this, "serialNumber", buffer, theSerialNumber, (this.serialNumber!= null));
        }
        {
            CimUnsignedInt theSize;
            theSize = this.getSize();
            strategy.appendField(locator, this, "size", buffer, theSize, (this.size!= null));
        }
        {
            CimUnsignedInt theSpeed;
            theSpeed = this.getSpeed();
            strategy.appendField(locator, this, "speed", buffer, theSpeed, (this.speed!= null));
        }
        {
            List<Object> theAny;
            // Tests the field directly and calls getAny only when the list already holds items,
            // because getAny would otherwise allocate an empty list just to print it. A null list
            // and an empty list both go in as unset.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        return buffer;
    }

    // Null and objects of any other runtime class, subclasses included, are rejected before the
    // cast, and the same instance returns true at once. After that, properties are compared one by
    // one in propOrder sequence, and the first difference returns false without looking at the
    // rest.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail, because the class check above admits only this exact class.
        final DCIMMemoryViewType that = ((DCIMMemoryViewType) object);
        {
            BankLabel lhsBankLabel;
            lhsBankLabel = this.getBankLabel();
            BankLabel rhsBankLabel;
            rhsBankLabel = that.getBankLabel();
            // Each comparison hands the strategy both values, their presence flags, and a locator
            // named after the property, here bankLabel. The strategy decides how a value set on
            // one side and null on the other compares.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "bankLabel", lhsBankLabel), LocatorUtils.property(thatLocator, "bankLabel", rhsBankLabel), lhsBankLabel, rhsBankLabel, (this.bankLabel!= null), (that.bankLabel!= null))) {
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
            CimUnsignedInt lhsCurrentOperatingSpeed;
            lhsCurrentOperatingSpeed = this.getCurrentOperatingSpeed();
            CimUnsignedInt rhsCurrentOperatingSpeed;
            rhsCurrentOperatingSpeed = that.getCurrentOperatingSpeed();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentOperatingSpeed", lhsCurrentOperatingSpeed), LocatorUtils.property(thatLocator, "currentOperatingSpeed", rhsCurrentOperatingSpeed), lhsCurrentOperatingSpeed, rhsCurrentOperatingSpeed, (this.currentOperatingSpeed!= null), (that.currentOperatingSpeed!= null))) {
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
            CimString lhsFQDD;
            lhsFQDD = this.getFQDD();
            CimString rhsFQDD;
            rhsFQDD = that.getFQDD();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD, (this.fqdd!= null), (that.fqdd!= null))) {
                return false;
            }
        }
        {
            CimString lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            // InstanceID is compared like every other property. Two records with the same
            // InstanceID but a different Speed, for example, are unequal.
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
            CimString lhsManufactureDate;
            lhsManufactureDate = this.getManufactureDate();
            CimString rhsManufactureDate;
            rhsManufactureDate = that.getManufactureDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "manufactureDate", lhsManufactureDate), LocatorUtils.property(thatLocator, "manufactureDate", rhsManufactureDate), lhsManufactureDate, rhsManufactureDate, (this.manufactureDate!= null), (that.manufactureDate!= null))) {
                return false;
            }
        }
        {
            Manufacturer lhsManufacturer;
            lhsManufacturer = this.getManufacturer();
            Manufacturer rhsManufacturer;
            rhsManufacturer = that.getManufacturer();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "manufacturer", lhsManufacturer), LocatorUtils.property(thatLocator, "manufacturer", rhsManufacturer), lhsManufacturer, rhsManufacturer, (this.manufacturer!= null), (that.manufacturer!= null))) {
                return false;
            }
        }
        {
            MemoryType lhsMemoryType;
            lhsMemoryType = this.getMemoryType();
            MemoryType rhsMemoryType;
            rhsMemoryType = that.getMemoryType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "memoryType", lhsMemoryType), LocatorUtils.property(thatLocator, "memoryType", rhsMemoryType), lhsMemoryType, rhsMemoryType, (this.memoryType!= null), (that.memoryType!= null))) {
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
            PartNumber lhsPartNumber;
            lhsPartNumber = this.getPartNumber();
            PartNumber rhsPartNumber;
            rhsPartNumber = that.getPartNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "partNumber", lhsPartNumber), LocatorUtils.property(thatLocator, "partNumber", rhsPartNumber), lhsPartNumber, rhsPartNumber, (this.partNumber!= null), (that.partNumber!= null))) {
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
            Rank lhsRank;
            lhsRank = this.getRank();
            Rank rhsRank;
            rhsRank = that.getRank();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "rank", lhsRank), LocatorUtils.property(thatLocator, "rank", rhsRank), lhsRank, rhsRank, (this.rank!= null), (that.rank!= null))) {
                return false;
            }
        }
        {
            SerialNumber lhsSerialNumber;
            lhsSerialNumber = this.getSerialNumber();
            SerialNumber rhsSerialNumber;
            rhsSerialNumber = that.getSerialNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "serialNumber", lhsSerialNumber), LocatorUtils.property(thatLocator, "serialNumber", rhsSerialNumber), lhsSerialNumber, rhsSerialNumber, (this.serialNumber!= null), (that.serialNumber!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsSize;
            lhsSize = this.getSize();
            CimUnsignedInt rhsSize;
            rhsSize = that.getSize();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "size", lhsSize), LocatorUtils.property(thatLocator, "size", rhsSize), lhsSize, rhsSize, (this.size!= null), (that.size!= null))) {
                return false;
            }
        }
        {
            CimUnsignedInt lhsSpeed;
            lhsSpeed = this.getSpeed();
            CimUnsignedInt rhsSpeed;
            rhsSpeed = that.getSpeed();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "speed", lhsSpeed), LocatorUtils.property(thatLocator, "speed", rhsSpeed), lhsSpeed, rhsSpeed, (this.speed!= null), (that.speed!= null))) {
                return false;
            }
        }
        {
            List<Object> lhsAny;
            // Same guard as in appendFields. An instance whose getAny was called with nothing
            // added compares equal to a fresh one whose list is still null, and this comparison
            // allocates no list on either side.
            lhsAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            List<Object> rhsAny;
            rhsAny = (((that.any!= null)&&(!that.any.isEmpty()))?that.getAny():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        // Reached only when all nineteen properties and the any content match. Because
        // otherAttributes is never consulted, two records that differ only in unmatched attributes
        // are equal.
        return true;
    }

    public boolean equals(Object object) {
        // The default entry point uses null locators and the shared JAXB equals strategy. hashCode
        // uses the matching JAXB hash strategy, so records that compare equal here hash alike.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and passes the running value through the strategy once per property, in the same
    // order as equals, with each result feeding the next call. The properties folded in must stay
    // the same as those compared in equals, or equal records could hash differently.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            BankLabel theBankLabel;
            theBankLabel = this.getBankLabel();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bankLabel", theBankLabel), currentHashCode, theBankLabel, (this.bankLabel!= null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption!= null));
        }
        {
            CimUnsignedInt theCurrentOperatingSpeed;
            theCurrentOperatingSpeed = this.getCurrentOperatingSpeed();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentOperatingSpeed", theCurrentOperatingSpeed), currentHashCode, theCurrentOperatingSpeed, (this.currentOperatingSpeed!= null));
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
            CimString theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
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
            CimString theManufactureDate;
            theManufactureDate = this.getManufactureDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "manufactureDate", theManufactureDate), currentHashCode, theManufactureDate, (this.manufactureDate!= null));
        }
        {
            Manufacturer theManufacturer;
            theManufacturer = this.getManufacturer();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "manufacturer", theManufacturer), currentHashCode, theManufacturer, (this.manufacturer!= null));
        }
        {
            MemoryType theMemoryType;
            theMemoryType = this.getMemoryType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "memoryType", theMemoryType), currentHashCode, theMemoryType, (this.memoryType!= null));
        }
        {
            CimString theModel;
            theModel = this.getModel();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "model", theModel), currentHashCode, theModel, (this.model!= null));
        }
        {
            PartNumber thePartNumber;
            thePartNumber = this.getPartNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "partNumber", thePartNumber), currentHashCode, thePartNumber, (this.partNumber!= null));
        }
        {
            PrimaryStatus thePrimaryStatus;
            thePrimaryStatus = this.getPrimaryStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus), currentHashCode, thePrimaryStatus, (this.primaryStatus!= null));
        }
        {
            Rank theRank;
            theRank = this.getRank();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rank", theRank), currentHashCode, theRank, (this.rank!= null));
        }
        {
            SerialNumber theSerialNumber;
            theSerialNumber = this.getSerialNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "serialNumber", theSerialNumber), currentHashCode, theSerialNumber, (this.serialNumber!= null));
        }
        {
            CimUnsignedInt theSize;
            theSize = this.getSize();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "size", theSize), currentHashCode, theSize, (this.size!= null));
        }
        {
            CimUnsignedInt theSpeed;
            theSpeed = this.getSpeed();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "speed", theSpeed), currentHashCode, theSpeed, (this.speed!= null));
        }
        {
            List<Object> theAny;
            // Null and empty lists both enter as unset, mirroring equals. The fresh instance and
            // the one with an empty list from the equals example therefore also get the same hash.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        // Uses a null locator and the shared JAXB hash strategy, matching the strategy family used
        // by equals(Object).
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
