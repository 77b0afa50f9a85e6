/*
 * Maps one DCIM_PCIDeviceView_Type XML element onto a Java object through JAXB and gives that
 * object value-based equality, hashing and text output. JAXB reads and writes the sixteen
 * protected fields directly, in the sequence fixed by propOrder. Application code uses the getter
 * and setter pairs, which hold no logic of their own. The toString, equals and hashCode families
 * each walk the same sixteen fields in that same sequence. For each field they pass the value,
 * with a flag saying whether the field is non-null, to a strategy object from the
 * org.jvnet.jaxb2_commons library; the no-argument overrides supply that library's shared default
 * strategies and a null locator, then delegate.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_pcideviceview;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedByte;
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
 * <p>Java class for DCIM_PCIDeviceView_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_PCIDeviceView_Type", propOrder = {
    "busNumber",
    "dataBusWidth",
    "description",
    "deviceNumber",
    "fqdd",
    "functionNumber",
    "instanceID",
    "lastSystemInventoryTime",
    "lastUpdateTime",
    "manufacturer",
    "pciDeviceID",
    "pciSubDeviceID",
    "pciSubVendorID",
    "pciVendorID",
    "slotLength",
    "slotType"
})
public class DCIMPCIDeviceViewType implements Equals2, HashCode2, ToString2
{

    // No field has an initializer, so a new instance starts with all sixteen set to null. With
    // FIELD access, JAXB fills these fields directly while unmarshalling and never calls the
    // setters, so logic placed in a setter will not run for parsed documents. Because nillable is
    // true, a null field is marshalled as an empty element marked xsi:nil instead of being left
    // out of the output.
    @XmlElement(name = "BusNumber", nillable = true)
    protected CimUnsignedByte busNumber;
    // The annotation supplies the XML element name, so renaming the Java field does not change the
    // wire format. The matching propOrder entry names the Java field, so it must be renamed along
    // with it or JAXB rejects the class.
    @XmlElement(name = "DataBusWidth", nillable = true)
    protected CimString dataBusWidth;
    // Like every field here, description is compared, hashed and printed under its Java name
    // "description", never under the element name "Description".
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    // deviceNumber, busNumber and functionNumber are the only CimUnsignedByte fields; the other
    // thirteen are CimString. Moving a property between the two groups needs a type change in the
    // field, its accessors and the local declarations in appendFields, equals and hashCode.
    @XmlElement(name = "DeviceNumber", nillable = true)
    protected CimUnsignedByte deviceNumber;
    // The element name FQDD, the field name fqdd and the accessor names getFQDD and setFQDD differ
    // in case. JAXB binds by this annotation, so the mismatch does not affect reading or writing
    // XML.
    @XmlElement(name = "FQDD", nillable = true)
    protected CimString fqdd;
    @XmlElement(name = "FunctionNumber", nillable = true)
    protected CimUnsignedByte functionNumber;
    // instanceID gets no special treatment in this class: equals and hashCode handle it like every
    // other property, so two objects with the same instanceID but any other differing field are
    // not equal.
    @XmlElement(name = "InstanceID", nillable = true)
    protected CimString instanceID;
    // Both time fields are typed CimString, so this class never parses or orders them as times;
    // they are compared and hashed only through the strategy, like any other value.
    @XmlElement(name = "LastSystemInventoryTime", nillable = true)
    protected CimString lastSystemInventoryTime;
    @XmlElement(name = "LastUpdateTime", nillable = true)
    protected CimString lastUpdateTime;
    @XmlElement(name = "Manufacturer", nillable = true)
    protected CimString manufacturer;
    // The four PCI identifier fields are independent elements. Nothing here checks one against
    // another, and each setter changes only its own field.
    @XmlElement(name = "PCIDeviceID", nillable = true)
    protected CimString pciDeviceID;
    @XmlElement(name = "PCISubDeviceID", nillable = true)
    protected CimString pciSubDeviceID;
    @XmlElement(name = "PCISubVendorID", nillable = true)
    protected CimString pciSubVendorID;
    @XmlElement(name = "PCIVendorID", nillable = true)
    protected CimString pciVendorID;
    // slotLength and slotType close the propOrder list. They are the last two elements written
    // when this object is marshalled and the last two visited by appendFields, equals and
    // hashCode.
    @XmlElement(name = "SlotLength", nillable = true)
    protected CimString slotLength;
    @XmlElement(name = "SlotType", nillable = true)
    protected CimString slotType;

    /**
     * Gets the value of the busNumber property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedByte }
     *     
     */
    public CimUnsignedByte getBusNumber() {
        // Returns the stored reference as is, without copying. The result is null when the element
        // was absent from the input, was marked nil, or was never set.
        return busNumber;
    }

    /**
     * Sets the value of the busNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedByte }
     *     
     */
    public void setBusNumber(CimUnsignedByte value) {
        // Stores the argument reference directly, with no check or copy. Null is accepted and
        // clears the property, which then marshals as a nil BusNumber element.
        this.busNumber = value;
    }

    /**
     * Gets the value of the dataBusWidth property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getDataBusWidth() {
        return dataBusWidth;
    }

    /**
     * Sets the value of the dataBusWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setDataBusWidth(CimString value) {
        this.dataBusWidth = value;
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
     * Gets the value of the deviceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedByte }
     *     
     */
    public CimUnsignedByte getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Sets the value of the deviceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedByte }
     *     
     */
    public void setDeviceNumber(CimUnsignedByte value) {
        this.deviceNumber = value;
    }

    /**
     * Gets the value of the fqdd property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getFQDD() {
        // The accessor spells FQDD in capitals. The field, and the labels used in toString, equals
        // and hashCode, use lowercase fqdd.
        return fqdd;
    }

    /**
     * Sets the value of the fqdd property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setFQDD(CimString value) {
        // Same plain assignment as the other setters; null is accepted.
        this.fqdd = value;
    }

    /**
     * Gets the value of the functionNumber property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedByte }
     *     
     */
    public CimUnsignedByte getFunctionNumber() {
        return functionNumber;
    }

    /**
     * Sets the value of the functionNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedByte }
     *     
     */
    public void setFunctionNumber(CimUnsignedByte value) {
        this.functionNumber = value;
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
     * Gets the value of the lastSystemInventoryTime property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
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
     *     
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
     *     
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
     *     
     */
    public void setLastUpdateTime(CimString value) {
        this.lastUpdateTime = value;
    }

    /**
     * Gets the value of the manufacturer property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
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
     *     
     */
    public void setManufacturer(CimString value) {
        this.manufacturer = value;
    }

    /**
     * Gets the value of the pciDeviceID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getPCIDeviceID() {
        // The accessor names use PCI in capitals, but the property labels passed to the strategies
        // are the field names, such as pciDeviceID.
        return pciDeviceID;
    }

    /**
     * Sets the value of the pciDeviceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setPCIDeviceID(CimString value) {
        this.pciDeviceID = value;
    }

    /**
     * Gets the value of the pciSubDeviceID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getPCISubDeviceID() {
        return pciSubDeviceID;
    }

    /**
     * Sets the value of the pciSubDeviceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setPCISubDeviceID(CimString value) {
        this.pciSubDeviceID = value;
    }

    /**
     * Gets the value of the pciSubVendorID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getPCISubVendorID() {
        return pciSubVendorID;
    }

    /**
     * Sets the value of the pciSubVendorID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setPCISubVendorID(CimString value) {
        this.pciSubVendorID = value;
    }

    /**
     * Gets the value of the pciVendorID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getPCIVendorID() {
        return pciVendorID;
    }

    /**
     * Sets the value of the pciVendorID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setPCIVendorID(CimString value) {
        this.pciVendorID = value;
    }

    /**
     * Gets the value of the slotLength property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getSlotLength() {
        return slotLength;
    }

    /**
     * Sets the value of the slotLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setSlotLength(CimString value) {
        this.slotLength = value;
    }

    /**
     * Gets the value of the slotType property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     *     
     */
    public CimString getSlotType() {
        return slotType;
    }

    /**
     * Sets the value of the slotType property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     *     
     */
    public void setSlotType(CimString value) {
        // None of the setters touches any other field, so a caller can set properties in any order
        // without affecting the others.
        this.slotType = value;
    }

    // Builds the text with the shared JAXBToStringStrategy; the layout of the text is decided
    // entirely by that strategy, not by this class.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        // A new builder is made for each call, so no text is carried over between calls.
        final StringBuilder buffer = new StringBuilder();
        // The null locator means the strategy starts this object with no parent path. The builder
        // returned by append is this same one, so its return value is not needed here.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd must bracket the field list. Fields appended after appendEnd
        // would land outside whatever closing text the strategy writes.
        strategy.appendStart(locator, this, buffer);
        // Kept as a separate method so a caller can append only the fields, without the
        // surrounding start and end text.
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        // Returns the builder it was given, so calls can be chained.
        return buffer;
    }

    // Visits the fields in propOrder sequence, so the text lists properties in the same order as
    // the XML. A new field needs a block here as well, or it will be absent from toString output.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            // Each property gets its own braced block, so its local name stays scoped to that one
            // field.
            CimUnsignedByte theBusNumber;
            theBusNumber = this.getBusNumber();
            // The value comes from the getter but the set flag from the raw field, so the two
            // agree only while the getter returns the field unchanged. The label is the Java field
            // name, not the element name BusNumber.
            strategy.appendField(locator, this, "busNumber", buffer, theBusNumber, (this.busNumber!= null));
        }
        {
            CimString theDataBusWidth;
            theDataBusWidth = this.getDataBusWidth();
            strategy.appendField(locator, this, "dataBusWidth", buffer, theDataBusWidth, (this.dataBusWidth!= null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, (this.description!= null));
        }
        {
            CimUnsignedByte theDeviceNumber;
            theDeviceNumber = this.getDeviceNumber();
            strategy.appendField(locator, this, "deviceNumber", buffer, theDeviceNumber, (this.deviceNumber!= null));
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            // For this property the printed label is "fqdd", while the XML element is FQDD.
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        {
            CimUnsignedByte theFunctionNumber;
            theFunctionNumber = this.getFunctionNumber();
            strategy.appendField(locator, this, "functionNumber", buffer, theFunctionNumber, (this.functionNumber!= null));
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
            CimString theManufacturer;
            theManufacturer = this.getManufacturer();
            strategy.appendField(locator, this, "manufacturer", buffer, theManufacturer, (this.manufacturer!= null));
        }
        {
            CimString thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            strategy.appendField(locator, this, "pciDeviceID", buffer, thePCIDeviceID, (this.pciDeviceID!= null));
        }
        {
            CimString thePCISubDeviceID;
            thePCISubDeviceID = this.getPCISubDeviceID();
            strategy.appendField(locator, this, "pciSubDeviceID", buffer, thePCISubDeviceID, (this.pciSubDeviceID!= null));
        }
        {
            CimString thePCISubVendorID;
            thePCISubVendorID = this.getPCISubVendorID();
            strategy.appendField(locator, this, "pciSubVendorID", buffer, thePCISubVendorID, (this.pciSubVendorID!= null));
        }
        {
            CimString thePCIVendorID;
            thePCIVendorID = this.getPCIVendorID();
            strategy.appendField(locator, this, "pciVendorID", buffer, thePCIVendorID, (this.pciVendorID!= null));
        }
        {
            CimString theSlotLength;
            theSlotLength = this.getSlotLength();
            strategy.appendField(locator, this, "slotLength", buffer, theSlotLength, (this.slotLength!= null));
        }
        {
            CimString theSlotType;
            theSlotType = this.getSlotType();
            // Any property added after slotType in propOrder should get its block after this one,
            // to keep the text in XML order.
            strategy.appendField(locator, this, "slotType", buffer, theSlotType, (this.slotType!= null));
        }
        // Returns the same builder so that append can hand it back to its caller.
        return buffer;
    }

    // Compares with getClass rather than instanceof, so an object of any subclass is never equal
    // to a plain DCIMPCIDeviceViewType, which keeps equals symmetric. A null argument returns
    // false before any field is read.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class test and only saves walking sixteen fields
        // when an object is compared with itself.
        if (this == object) {
            return true;
        }
        // The cast cannot fail here because both classes were just found to be identical.
        final DCIMPCIDeviceViewType that = ((DCIMPCIDeviceViewType) object);
        {
            // Both sides are read through getters and wrapped in locators that name the property,
            // so the strategy can report where a difference lies.
            CimUnsignedByte lhsBusNumber;
            lhsBusNumber = this.getBusNumber();
            CimUnsignedByte rhsBusNumber;
            rhsBusNumber = that.getBusNumber();
            // A false result from the strategy ends the method at once, so later fields are not
            // compared. For example, two instances that differ only in slotType pass the first
            // fifteen checks and return false in the last block.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "busNumber", lhsBusNumber), LocatorUtils.property(thatLocator, "busNumber", rhsBusNumber), lhsBusNumber, rhsBusNumber, (this.busNumber!= null), (that.busNumber!= null))) {
                return false;
            }
        }
        {
            CimString lhsDataBusWidth;
            lhsDataBusWidth = this.getDataBusWidth();
            CimString rhsDataBusWidth;
            rhsDataBusWidth = that.getDataBusWidth();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dataBusWidth", lhsDataBusWidth), LocatorUtils.property(thatLocator, "dataBusWidth", rhsDataBusWidth), lhsDataBusWidth, rhsDataBusWidth, (this.dataBusWidth!= null), (that.dataBusWidth!= null))) {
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
            CimUnsignedByte lhsDeviceNumber;
            lhsDeviceNumber = this.getDeviceNumber();
            CimUnsignedByte rhsDeviceNumber;
            rhsDeviceNumber = that.getDeviceNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceNumber", lhsDeviceNumber), LocatorUtils.property(thatLocator, "deviceNumber", rhsDeviceNumber), lhsDeviceNumber, rhsDeviceNumber, (this.deviceNumber!= null), (that.deviceNumber!= null))) {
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
            CimUnsignedByte lhsFunctionNumber;
            lhsFunctionNumber = this.getFunctionNumber();
            CimUnsignedByte rhsFunctionNumber;
            rhsFunctionNumber = that.getFunctionNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "functionNumber", lhsFunctionNumber), LocatorUtils.property(thatLocator, "functionNumber", rhsFunctionNumber), lhsFunctionNumber, rhsFunctionNumber, (this.functionNumber!= null), (that.functionNumber!= null))) {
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
            CimString lhsManufacturer;
            lhsManufacturer = this.getManufacturer();
            CimString rhsManufacturer;
            rhsManufacturer = that.getManufacturer();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "manufacturer", lhsManufacturer), LocatorUtils.property(thatLocator, "manufacturer", rhsManufacturer), lhsManufacturer, rhsManufacturer, (this.manufacturer!= null), (that.manufacturer!= null))) {
                return false;
            }
        }
        {
            CimString lhsPCIDeviceID;
            lhsPCIDeviceID = this.getPCIDeviceID();
            CimString rhsPCIDeviceID;
            rhsPCIDeviceID = that.getPCIDeviceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciDeviceID", lhsPCIDeviceID), LocatorUtils.property(thatLocator, "pciDeviceID", rhsPCIDeviceID), lhsPCIDeviceID, rhsPCIDeviceID, (this.pciDeviceID!= null), (that.pciDeviceID!= null))) {
                return false;
            }
        }
        {
            CimString lhsPCISubDeviceID;
            lhsPCISubDeviceID = this.getPCISubDeviceID();
            CimString rhsPCISubDeviceID;
            rhsPCISubDeviceID = that.getPCISubDeviceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciSubDeviceID", lhsPCISubDeviceID), LocatorUtils.property(thatLocator, "pciSubDeviceID", rhsPCISubDeviceID), lhsPCISubDeviceID, rhsPCISubDeviceID, (this.pciSubDeviceID!= null), (that.pciSubDeviceID!= null))) {
                return false;
            }
        }
        {
            CimString lhsPCISubVendorID;
            lhsPCISubVendorID = this.getPCISubVendorID();
            CimString rhsPCISubVendorID;
            rhsPCISubVendorID = that.getPCISubVendorID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciSubVendorID", lhsPCISubVendorID), LocatorUtils.property(thatLocator, "pciSubVendorID", rhsPCISubVendorID), lhsPCISubVendorID, rhsPCISubVendorID, (this.pciSubVendorID!= null), (that.pciSubVendorID!= null))) {
                return false;
            }
        }
        {
            CimString lhsPCIVendorID;
            lhsPCIVendorID = this.getPCIVendorID();
            CimString rhsPCIVendorID;
            rhsPCIVendorID = that.getPCIVendorID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pciVendorID", lhsPCIVendorID), LocatorUtils.property(thatLocator, "pciVendorID", rhsPCIVendorID), lhsPCIVendorID, rhsPCIVendorID, (this.pciVendorID!= null), (that.pciVendorID!= null))) {
                return false;
            }
        }
        {
            CimString lhsSlotLength;
            lhsSlotLength = this.getSlotLength();
            CimString rhsSlotLength;
            rhsSlotLength = that.getSlotLength();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "slotLength", lhsSlotLength), LocatorUtils.property(thatLocator, "slotLength", rhsSlotLength), lhsSlotLength, rhsSlotLength, (this.slotLength!= null), (that.slotLength!= null))) {
                return false;
            }
        }
        {
            CimString lhsSlotType;
            lhsSlotType = this.getSlotType();
            CimString rhsSlotType;
            rhsSlotType = that.getSlotType();
            // Last comparison. When a new property is added, it needs a block in this method too,
            // or two objects that differ only in that property would be reported equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "slotType", lhsSlotType), LocatorUtils.property(thatLocator, "slotType", rhsSlotType), lhsSlotType, rhsSlotType, (this.slotType!= null), (that.slotType!= null))) {
                return false;
            }
        }
        // Reached only when all sixteen strategy calls reported a match.
        return true;
    }

    // Uses the shared JAXBEqualsStrategy, with null locators for both sides so both paths start at
    // the root.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        // Because this overrides Object.equals, it is the version that hash-based collections and
        // other general code call.
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and feeds the running value into each next strategy call, so every field's
    // contribution depends on the ones before it. The fields covered must stay the same set that
    // equals compares, or equal objects could get different hash codes.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // With all sixteen fields null, the result depends only on this starting value and the
        // strategy, so all empty instances share one hash code.
        int currentHashCode = 1;
        {
            CimUnsignedByte theBusNumber;
            theBusNumber = this.getBusNumber();
            // The strategy returns the new running value. Assigning it back is what keeps this
            // field in the hash; without the assignment the field would be discarded.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "busNumber", theBusNumber), currentHashCode, theBusNumber, (this.busNumber!= null));
        }
        {
            CimString theDataBusWidth;
            theDataBusWidth = this.getDataBusWidth();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dataBusWidth", theDataBusWidth), currentHashCode, theDataBusWidth, (this.dataBusWidth!= null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, (this.description!= null));
        }
        {
            CimUnsignedByte theDeviceNumber;
            theDeviceNumber = this.getDeviceNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceNumber", theDeviceNumber), currentHashCode, theDeviceNumber, (this.deviceNumber!= null));
        }
        {
            CimString theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        {
            CimUnsignedByte theFunctionNumber;
            theFunctionNumber = this.getFunctionNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "functionNumber", theFunctionNumber), currentHashCode, theFunctionNumber, (this.functionNumber!= null));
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
            CimString theManufacturer;
            theManufacturer = this.getManufacturer();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "manufacturer", theManufacturer), currentHashCode, theManufacturer, (this.manufacturer!= null));
        }
        {
            CimString thePCIDeviceID;
            thePCIDeviceID = this.getPCIDeviceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciDeviceID", thePCIDeviceID), currentHashCode, thePCIDeviceID, (this.pciDeviceID!= null));
        }
        {
            CimString thePCISubDeviceID;
            thePCISubDeviceID = this.getPCISubDeviceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciSubDeviceID", thePCISubDeviceID), currentHashCode, thePCISubDeviceID, (this.pciSubDeviceID!= null));
        }
        {
            CimString thePCISubVendorID;
            thePCISubVendorID = this.getPCISubVendorID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciSubVendorID", thePCISubVendorID), currentHashCode, thePCISubVendorID, (this.pciSubVendorID!= null));
        }
        {
            CimString thePCIVendorID;
            thePCIVendorID = this.getPCIVendorID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pciVendorID", thePCIVendorID), currentHashCode, thePCIVendorID, (this.pciVendorID!= null));
        }
        {
            CimString theSlotLength;
            theSlotLength = this.getSlotLength();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "slotLength", theSlotLength), currentHashCode, theSlotLength, (this.slotLength!= null));
        }
        {
            CimString theSlotType;
            theSlotType = this.getSlotType();
            // Last field folded in. A property added to equals needs a matching block in this
            // method as well.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "slotType", theSlotType), currentHashCode, theSlotType, (this.slotType!= null));
        }
        // The running value is returned as is, with no further step after the last field.
        return currentHashCode;
    }

    // Pairs with equals(Object): both use the library's default strategy and null locators. Two
    // objects that equals(Object) reports equal therefore get the same hash code, as long as both
    // methods cover the same fields.
    @Override
    public int hashCode() {
        // The shared instance is reused, so no strategy object is created per call.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
