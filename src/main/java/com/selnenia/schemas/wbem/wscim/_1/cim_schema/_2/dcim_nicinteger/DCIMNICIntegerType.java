/*
 * Holds one DCIM_NICInteger record as a JAXB-bound bean whose annotated fields are read and
 * written directly during marshalling and unmarshalling, in the element order set by propOrder.
 * Single-valued properties are plain fields with getters and setters. The three value lists and
 * the any list are created lazily on first get and have no setters, so callers fill them through
 * the returned list. Extra attributes go into an always-present map. toString, equals and hashCode
 * all walk the same eighteen properties in schema order through jaxb2-basics strategies, and all
 * three treat an empty list exactly like a null one.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicinteger;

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
import org.sellara.schemas.wbem.wscim._1.common.CimLong;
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
 * <p>Java class for DCIM_NICInteger_Type complex type: the properties of one DCIM_NICInteger instance,
 * in schema order, followed by any unknown elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_NICInteger_Type", propOrder = {
    "attributeDisplayName",
    "attributeName",
    "caption",
    "currentValue",
    "defaultValue",
    "dependency",
    "description",
    "displayOrder",
    "elementName",
    "fqdd",
    "groupDisplayName",
    "groupID",
    "instanceID",
    "isOrderedList",
    "isReadOnly",
    "lowerBound",
    "pendingValue",
    "upperBound",
    "any"
})
public class DCIMNICIntegerType implements Equals2, HashCode2, ToString2 {

    // Marked nillable, so JAXB can carry an explicit xsi:nil element for this property instead of
    // only omitting it; on unmarshalling, a nil element leaves this field null.
    @XmlElement(name = "AttributeDisplayName", nillable = true)
    protected CimString attributeDisplayName;
    // One of only two properties marked required, along with instanceID; the annotation documents
    // the schema rule, but nothing in this class stops the field from being null before
    // marshalling.
    @XmlElement(name = "AttributeName", required = true)
    protected CimString attributeName;
    // Typed as this package's Caption, a CimString subclass, rather than CimString, so callers
    // must build a Caption to set it.
    @XmlElement(name = "Caption", nillable = true)
    protected Caption caption;
    // Multi-valued property: each repeated CurrentValue element becomes one entry, kept in
    // document order; the field stays null until the getter or the unmarshaller creates the list.
    @XmlElement(name = "CurrentValue", nillable = true)
    protected List<CimString> currentValue;
    @XmlElement(name = "DefaultValue", nillable = true)
    protected List<CimString> defaultValue;
    @XmlElement(name = "Dependency", nillable = true)
    protected CimString dependency;
    @XmlElement(name = "Description", nillable = true)
    protected CimString description;
    // Unlike the string-typed properties, this one uses the CimUnsignedShort wrapper, so its XML
    // content is read through that type's binding.
    @XmlElement(name = "DisplayOrder", nillable = true)
    protected CimUnsignedShort displayOrder;
    @XmlElement(name = "ElementName", nillable = true)
    protected CimString elementName;
    @XmlElement(name = "FQDD", nillable = true)
    protected CimString fqdd;
    @XmlElement(name = "GroupDisplayName", nillable = true)
    protected CimString groupDisplayName;
    @XmlElement(name = "GroupID", nillable = true)
    protected CimString groupID;
    // Required like attributeName; equals and hashCode still treat it as optional, comparing null
    // with null as equal.
    @XmlElement(name = "InstanceID", required = true)
    protected CimString instanceID;
    @XmlElement(name = "IsOrderedList", nillable = true)
    protected CimBoolean isOrderedList;
    @XmlElement(name = "IsReadOnly", nillable = true)
    protected CimBoolean isReadOnly;
    // The two bounds use different wrappers, CimLong for the lower and CimUnsignedLong for the
    // upper, so their value ranges are not symmetric.
    @XmlElement(name = "LowerBound", nillable = true)
    protected CimLong lowerBound;
    // Filled in the same lazy way as currentValue and defaultValue; an empty list here is
    // indistinguishable from no list in equals, hashCode and toString.
    @XmlElement(name = "PendingValue", nillable = true)
    protected List<CimString> pendingValue;
    @XmlElement(name = "UpperBound", nillable = true)
    protected CimUnsignedLong upperBound;
    // Catch-all for elements after upperBound that match none of the named properties; with lax
    // set, an element whose name the JAXBContext knows becomes its bound object, and any other
    // element is kept as a DOM Element.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Created eagerly, unlike the lists, so getOtherAttributes never has to check for null; it is
    // not part of toString, equals or hashCode, so two records differing only in extra attributes
    // compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the attributeDisplayName property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getAttributeDisplayName() {
        // Returns the field as stored, with no copy and no default, so null here means the element
        // was absent or nil.
        return attributeDisplayName;
    }

    /**
     * Sets the value of the attributeDisplayName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setAttributeDisplayName(CimString value) {
        // Accepts null, which clears the property; nothing is validated or copied.
        this.attributeDisplayName = value;
    }

    /**
     * Gets the value of the attributeName property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getAttributeName() {
        return attributeName;
    }

    /**
     * Sets the value of the attributeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setAttributeName(CimString value) {
        // Passing null is allowed even though the element is declared required.
        this.attributeName = value;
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
        // Stores the given Caption reference itself, so later changes to that object show through
        // this record.
        this.caption = value;
    }

    /**
     * Gets the value of the currentValue property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot:
     * add items with {@code getCurrentValue().add(newItem)}.
     * Objects of the following type(s) are allowed in the list {@link CimString }
     */
    public List<CimString> getCurrentValue() {
        // First access swaps a null field for a new empty ArrayList and keeps it, so this getter
        // never returns null and later calls return that same list.
        if (currentValue == null) {
            currentValue = new ArrayList<CimString>();
        }
        return this.currentValue;
    }

    /**
     * Gets the value of the defaultValue property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot:
     * add items with {@code getDefaultValue().add(newItem)}.
     * Objects of the following type(s) are allowed in the list {@link CimString }
     */
    public List<CimString> getDefaultValue() {
        // Same lazy creation as getCurrentValue; only getters exist for list properties, so
        // replacing the whole list means clearing this one and adding to it.
        if (defaultValue == null) {
            defaultValue = new ArrayList<CimString>();
        }
        return this.defaultValue;
    }

    /**
     * Gets the value of the dependency property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getDependency() {
        // Plain accessor; a null result and a nil element cannot be told apart once unmarshalled.
        return dependency;
    }

    /**
     * Sets the value of the dependency property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setDependency(CimString value) {
        this.dependency = value;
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
     * Gets the value of the displayOrder property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedShort }
     */
    public CimUnsignedShort getDisplayOrder() {
        // Returns the wrapper object, not a number, so callers unwrap the value through
        // CimUnsignedShort.
        return displayOrder;
    }

    /**
     * Sets the value of the displayOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedShort }
     */
    public void setDisplayOrder(CimUnsignedShort value) {
        this.displayOrder = value;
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
        // The accessor pair is spelled getFQDD and setFQDD while the field and the label used in
        // toString, equals and hashCode is fqdd.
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
     * Gets the value of the groupDisplayName property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getGroupDisplayName() {
        return groupDisplayName;
    }

    /**
     * Sets the value of the groupDisplayName property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setGroupDisplayName(CimString value) {
        this.groupDisplayName = value;
    }

    /**
     * Gets the value of the groupID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getGroupID() {
        return groupID;
    }

    /**
     * Sets the value of the groupID property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimString }
     */
    public void setGroupID(CimString value) {
        this.groupID = value;
    }

    /**
     * Gets the value of the instanceID property.
     * 
     * @return
     *     possible object is
     *     {@link CimString }
     */
    public CimString getInstanceID() {
        // Reads the second required property; like the rest, it is null on a freshly constructed
        // instance.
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
        this.instanceID = value;
    }

    /**
     * Gets the value of the isOrderedList property.
     * 
     * @return
     *     possible object is
     *     {@link CimBoolean }
     */
    public CimBoolean getIsOrderedList() {
        // Returns the CimBoolean wrapper, so a caller must check for null before reading the flag
        // inside it.
        return isOrderedList;
    }

    /**
     * Sets the value of the isOrderedList property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimBoolean }
     */
    public void setIsOrderedList(CimBoolean value) {
        this.isOrderedList = value;
    }

    /**
     * Gets the value of the isReadOnly property.
     * 
     * @return
     *     possible object is
     *     {@link CimBoolean }
     */
    public CimBoolean getIsReadOnly() {
        return isReadOnly;
    }

    /**
     * Sets the value of the isReadOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimBoolean }
     */
    public void setIsReadOnly(CimBoolean value) {
        this.isReadOnly = value;
    }

    /**
     * Gets the value of the lowerBound property.
     * 
     * @return
     *     possible object is
     *     {@link CimLong }
     */
    public CimLong getLowerBound() {
        // No check ties this value to upperBound; the two bounds are stored independently.
        return lowerBound;
    }

    /**
     * Sets the value of the lowerBound property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimLong }
     */
    public void setLowerBound(CimLong value) {
        this.lowerBound = value;
    }

    /**
     * Gets the value of the pendingValue property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot:
     * add items with {@code getPendingValue().add(newItem)}.
     * Objects of the following type(s) are allowed in the list {@link CimString }
     */
    public List<CimString> getPendingValue() {
        // Lazily created like the other value lists; calling this getter alone turns a null field
        // into an empty list, which equals and hashCode still treat as absent.
        if (pendingValue == null) {
            pendingValue = new ArrayList<CimString>();
        }
        return this.pendingValue;
    }

    /**
     * Gets the value of the upperBound property.
     * 
     * @return
     *     possible object is
     *     {@link CimUnsignedLong }
     */
    public CimUnsignedLong getUpperBound() {
        // Returns the CimUnsignedLong wrapper as stored, or null when unset.
        return upperBound;
    }

    /**
     * Sets the value of the upperBound property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimUnsignedLong }
     */
    public void setUpperBound(CimUnsignedLong value) {
        this.upperBound = value;
    }

    /**
     * Gets the value of the any property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot:
     * add items with {@code getAny().add(newItem)}.
     * Objects of the following type(s) are allowed in the list {@link Object }
     */
    public List<Object> getAny() {
        // Lazily created list of unmatched elements; entries may be bound objects or DOM Elements
        // depending on the lax match at unmarshal time.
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
        // Returns the field itself, which the initializer sets once, so callers edit attributes by
        // changing this map in place.
        return otherAttributes;
    }

    // Builds the text with the shared JAXBToStringStrategy instance and a null locator, marking
    // this object as the root of the rendering.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // Delegates to append so that nested rendering by a parent object and top-level toString
        // produce the same text.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output between the strategy's start and end markers; the order matters
    // because appendFields writes into the same buffer between them. Returns the buffer it was
    // given so a caller can keep appending.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes the eighteen properties in schema order, ending with any; otherAttributes is not
    // written. The last argument of each appendField call tells the strategy whether the value is
    // present.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            CimString theAttributeDisplayName;
            theAttributeDisplayName = this.getAttributeDisplayName();
            // Scalar properties pass the getter result and a presence flag that is true only for a
            // non-null field.
            strategy.appendField(locator, this, "attributeDisplayName", buffer, theAttributeDisplayName, (this.attributeDisplayName!= null));
        }
        {
            CimString theAttributeName;
            theAttributeName = this.getAttributeName();
            strategy.appendField(locator, this, "attributeName", buffer, theAttributeName, (this.attributeName!= null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            strategy.appendField(locator, this, "caption", buffer, theCaption, (this.caption!= null));
        }
        {
            List<CimString> theCurrentValue;
            // The getter is called only when the list is non-null and non-empty, because calling
            // it unconditionally would create and keep an empty list as a side effect of toString;
            // an empty list is reported as null and absent.
            theCurrentValue = (((this.currentValue!= null)&&(!this.currentValue.isEmpty()))?this.getCurrentValue():null);
            strategy.appendField(locator, this, "currentValue", buffer, theCurrentValue, ((this.currentValue!= null)&&(!this.currentValue.isEmpty())));
        }
        {
            List<CimString> theDefaultValue;
            // Same guarded read as currentValue, so printing never allocates defaultValue.
            theDefaultValue = (((this.defaultValue!= null)&&(!this.defaultValue.isEmpty()))?this.getDefaultValue():null);
            strategy.appendField(locator, this, "defaultValue", buffer, theDefaultValue, ((this.defaultValue!= null)&&(!this.defaultValue.isEmpty())));
        }
        {
            CimString theDependency;
            theDependency = this.getDependency();
            strategy.appendField(locator, this, "dependency", buffer, theDependency, (this.dependency!= null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription, (this.description!= null));
        }
        {
            CimUnsignedShort theDisplayOrder;
            theDisplayOrder = this.getDisplayOrder();
            strategy.appendField(locator, this, "displayOrder", buffer, theDisplayOrder, (this.displayOrder!= null));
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
            CimString theGroupDisplayName;
            theGroupDisplayName = this.getGroupDisplayName();
            strategy.appendField(locator, this, "groupDisplayName", buffer, theGroupDisplayName, (this.groupDisplayName!= null));
        }
        {
            CimString theGroupID;
            theGroupID = this.getGroupID();
            strategy.appendField(locator, this, "groupID", buffer, theGroupID, (this.groupID!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID!= null));
        }
        {
            CimBoolean theIsOrderedList;
            theIsOrderedList = this.getIsOrderedList();
            strategy.appendField(locator, this, "isOrderedList", buffer, theIsOrderedList, (this.isOrderedList!= null));
        }
        {
            CimBoolean theIsReadOnly;
            theIsReadOnly = this.getIsReadOnly();
            strategy.appendField(locator, this, "isReadOnly", buffer, theIsReadOnly, (this.isReadOnly!= null));
        }
        {
            CimLong theLowerBound;
            theLowerBound = this.getLowerBound();
            strategy.appendField(locator, this, "lowerBound", buffer, theLowerBound, (this.lowerBound!= null));
        }
        {
            List<CimString> thePendingValue;
            // pendingValue gets the same guard; a record whose pendingValue was fetched but never
            // filled prints as if it had none.
            thePendingValue = (((this.pendingValue!= null)&&(!this.pendingValue.isEmpty()))?this.getPendingValue():null);
            strategy.appendField(locator, this, "pendingValue", buffer, thePendingValue, ((this.pendingValue!= null)&&(!this.pendingValue.isEmpty())));
        }
        {
            CimUnsignedLong theUpperBound;
            theUpperBound = this.getUpperBound();
            strategy.appendField(locator, this, "upperBound", buffer, theUpperBound, (this.upperBound!= null));
        }
        {
            List<Object> theAny;
            // The any list is guarded the same way, so unmatched elements appear in the text only
            // when at least one was captured.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        // Returns the buffer the caller passed in, now holding every property.
        return buffer;
    }

    // Compares property by property in schema order and returns false at the first mismatch,
    // passing locators built with LocatorUtils so the strategy can report which property differed.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact same runtime class, so a subclass instance never equals a
        // DCIMNICIntegerType even when every property matches.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity check runs after the type check; either order gives the same result for a
        // non-null object of this class.
        if (this == object) {
            return true;
        }
        // Safe to cast here because the getClass comparison above has already proved the type.
        final DCIMNICIntegerType that = ((DCIMNICIntegerType) object);
        {
            CimString lhsAttributeDisplayName;
            lhsAttributeDisplayName = this.getAttributeDisplayName();
            CimString rhsAttributeDisplayName;
            rhsAttributeDisplayName = that.getAttributeDisplayName();
            // Scalar properties hand both values and both presence flags to the strategy, so two
            // null fields compare equal and one null against one set compares unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "attributeDisplayName", lhsAttributeDisplayName), LocatorUtils.property(thatLocator, "attributeDisplayName", rhsAttributeDisplayName), lhsAttributeDisplayName, rhsAttributeDisplayName, (this.attributeDisplayName!= null), (that.attributeDisplayName!= null))) {
                return false;
            }
        }
        {
            CimString lhsAttributeName;
            lhsAttributeName = this.getAttributeName();
            CimString rhsAttributeName;
            rhsAttributeName = that.getAttributeName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "attributeName", lhsAttributeName), LocatorUtils.property(thatLocator, "attributeName", rhsAttributeName), lhsAttributeName, rhsAttributeName, (this.attributeName!= null), (that.attributeName!= null))) {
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
            List<CimString> lhsCurrentValue;
            // Lists are normalized before comparing: a null list and an empty list both become
            // null with presence false, so a record whose getCurrentValue was called but left
            // empty equals one where it never was.
            lhsCurrentValue = (((this.currentValue!= null)&&(!this.currentValue.isEmpty()))?this.getCurrentValue():null);
            List<CimString> rhsCurrentValue;
            rhsCurrentValue = (((that.currentValue!= null)&&(!that.currentValue.isEmpty()))?that.getCurrentValue():null);
            // For two non-empty lists the strategy compares them as lists, so entry order matters:
            // the same values in a different order are unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentValue", lhsCurrentValue), LocatorUtils.property(thatLocator, "currentValue", rhsCurrentValue), lhsCurrentValue, rhsCurrentValue, ((this.currentValue!= null)&&(!this.currentValue.isEmpty())), ((that.currentValue!= null)&&(!that.currentValue.isEmpty())))) {
                return false;
            }
        }
        {
            List<CimString> lhsDefaultValue;
            lhsDefaultValue = (((this.defaultValue!= null)&&(!this.defaultValue.isEmpty()))?this.getDefaultValue():null);
            List<CimString> rhsDefaultValue;
            rhsDefaultValue = (((that.defaultValue!= null)&&(!that.defaultValue.isEmpty()))?that.getDefaultValue():null);
            // defaultValue uses the same null-or-empty normalization as currentValue.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "defaultValue", lhsDefaultValue), LocatorUtils.property(thatLocator, "defaultValue", rhsDefaultValue), lhsDefaultValue, rhsDefaultValue, ((this.defaultValue!= null)&&(!this.defaultValue.isEmpty())), ((that.defaultValue!= null)&&(!that.defaultValue.isEmpty())))) {
                return false;
            }
        }
        {
            CimString lhsDependency;
            lhsDependency = this.getDependency();
            CimString rhsDependency;
            rhsDependency = that.getDependency();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dependency", lhsDependency), LocatorUtils.property(thatLocator, "dependency", rhsDependency), lhsDependency, rhsDependency, (this.dependency!= null), (that.dependency!= null))) {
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
            CimUnsignedShort lhsDisplayOrder;
            lhsDisplayOrder = this.getDisplayOrder();
            CimUnsignedShort rhsDisplayOrder;
            rhsDisplayOrder = that.getDisplayOrder();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "displayOrder", lhsDisplayOrder), LocatorUtils.property(thatLocator, "displayOrder", rhsDisplayOrder), lhsDisplayOrder, rhsDisplayOrder, (this.displayOrder!= null), (that.displayOrder!= null))) {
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
            CimString lhsGroupDisplayName;
            lhsGroupDisplayName = this.getGroupDisplayName();
            CimString rhsGroupDisplayName;
            rhsGroupDisplayName = that.getGroupDisplayName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "groupDisplayName", lhsGroupDisplayName), LocatorUtils.property(thatLocator, "groupDisplayName", rhsGroupDisplayName), lhsGroupDisplayName, rhsGroupDisplayName, (this.groupDisplayName!= null), (that.groupDisplayName!= null))) {
                return false;
            }
        }
        {
            CimString lhsGroupID;
            lhsGroupID = this.getGroupID();
            CimString rhsGroupID;
            rhsGroupID = that.getGroupID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "groupID", lhsGroupID), LocatorUtils.property(thatLocator, "groupID", rhsGroupID), lhsGroupID, rhsGroupID, (this.groupID!= null), (that.groupID!= null))) {
                return false;
            }
        }
        {
            CimString lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            CimString rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            // instanceID is compared like any optional property, with no special treatment despite
            // being required.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID!= null), (that.instanceID!= null))) {
                return false;
            }
        }
        {
            CimBoolean lhsIsOrderedList;
            lhsIsOrderedList = this.getIsOrderedList();
            CimBoolean rhsIsOrderedList;
            rhsIsOrderedList = that.getIsOrderedList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "isOrderedList", lhsIsOrderedList), LocatorUtils.property(thatLocator, "isOrderedList", rhsIsOrderedList), lhsIsOrderedList, rhsIsOrderedList, (this.isOrderedList!= null), (that.isOrderedList!= null))) {
                return false;
            }
        }
        {
            CimBoolean lhsIsReadOnly;
            lhsIsReadOnly = this.getIsReadOnly();
            CimBoolean rhsIsReadOnly;
            rhsIsReadOnly = that.getIsReadOnly();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "isReadOnly", lhsIsReadOnly), LocatorUtils.property(thatLocator, "isReadOnly", rhsIsReadOnly), lhsIsReadOnly, rhsIsReadOnly, (this.isReadOnly!= null), (that.isReadOnly!= null))) {
                return false;
            }
        }
        {
            CimLong lhsLowerBound;
            lhsLowerBound = this.getLowerBound();
            CimLong rhsLowerBound;
            rhsLowerBound = that.getLowerBound();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lowerBound", lhsLowerBound), LocatorUtils.property(thatLocator, "lowerBound", rhsLowerBound), lhsLowerBound, rhsLowerBound, (this.lowerBound!= null), (that.lowerBound!= null))) {
                return false;
            }
        }
        {
            List<CimString> lhsPendingValue;
            lhsPendingValue = (((this.pendingValue!= null)&&(!this.pendingValue.isEmpty()))?this.getPendingValue():null);
            List<CimString> rhsPendingValue;
            rhsPendingValue = (((that.pendingValue!= null)&&(!that.pendingValue.isEmpty()))?that.getPendingValue():null);
            // pendingValue follows the same normalization, which keeps equals consistent with
            // hashCode, which treats the list the same way.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pendingValue", lhsPendingValue), LocatorUtils.property(thatLocator, "pendingValue", rhsPendingValue), lhsPendingValue, rhsPendingValue, ((this.pendingValue!= null)&&(!this.pendingValue.isEmpty())), ((that.pendingValue!= null)&&(!that.pendingValue.isEmpty())))) {
                return false;
            }
        }
        {
            CimUnsignedLong lhsUpperBound;
            lhsUpperBound = this.getUpperBound();
            CimUnsignedLong rhsUpperBound;
            rhsUpperBound = that.getUpperBound();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "upperBound", lhsUpperBound), LocatorUtils.property(thatLocator, "upperBound", rhsUpperBound), lhsUpperBound, rhsUpperBound, (this.upperBound!= null), (that.upperBound!= null))) {
                return false;
            }
        }
        {
            List<Object> lhsAny;
            lhsAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            List<Object> rhsAny;
            rhsAny = (((that.any!= null)&&(!that.any.isEmpty()))?that.getAny():null);
            // Unmatched elements are compared last, with the same rule that empty and null lists
            // are equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        // Reached only when every one of the eighteen properties matched; otherAttributes is never
        // compared.
        return true;
    }

    // Uses the shared JAXBEqualsStrategy instance with null locators; a null argument returns
    // false through the first check of the locator-taking overload.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Folds each property into a running value that starts at 1, in the same order and with the
    // same presence rules as equals, so objects that compare equal get the same hash code.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            CimString theAttributeDisplayName;
            theAttributeDisplayName = this.getAttributeDisplayName();
            // The strategy receives the previous running value and returns the next, so reordering
            // these blocks would change every hash code produced.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "attributeDisplayName", theAttributeDisplayName), currentHashCode, theAttributeDisplayName, (this.attributeDisplayName!= null));
        }
        {
            CimString theAttributeName;
            theAttributeName = this.getAttributeName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "attributeName", theAttributeName), currentHashCode, theAttributeName, (this.attributeName!= null));
        }
        {
            Caption theCaption;
            theCaption = this.getCaption();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "caption", theCaption), currentHashCode, theCaption, (this.caption!= null));
        }
        {
            List<CimString> theCurrentValue;
            theCurrentValue = (((this.currentValue!= null)&&(!this.currentValue.isEmpty()))?this.getCurrentValue():null);
            // Lists are normalized as in equals: null and empty both hash as absent, so calling
            // getCurrentValue on an unfilled record does not change its hash code.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentValue", theCurrentValue), currentHashCode, theCurrentValue, ((this.currentValue!= null)&&(!this.currentValue.isEmpty())));
        }
        {
            List<CimString> theDefaultValue;
            theDefaultValue = (((this.defaultValue!= null)&&(!this.defaultValue.isEmpty()))?this.getDefaultValue():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "defaultValue", theDefaultValue), currentHashCode, theDefaultValue, ((this.defaultValue!= null)&&(!this.defaultValue.isEmpty())));
        }
        {
            CimString theDependency;
            theDependency = this.getDependency();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dependency", theDependency), currentHashCode, theDependency, (this.dependency!= null));
        }
        {
            CimString theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription, (this.description!= null));
        }
        {
            CimUnsignedShort theDisplayOrder;
            theDisplayOrder = this.getDisplayOrder();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "displayOrder", theDisplayOrder), currentHashCode, theDisplayOrder, (this.displayOrder!= null));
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
            CimString theGroupDisplayName;
            theGroupDisplayName = this.getGroupDisplayName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "groupDisplayName", theGroupDisplayName), currentHashCode, theGroupDisplayName, (this.groupDisplayName!= null));
        }
        {
            CimString theGroupID;
            theGroupID = this.getGroupID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "groupID", theGroupID), currentHashCode, theGroupID, (this.groupID!= null));
        }
        {
            CimString theInstanceID;
            theInstanceID = this.getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID!= null));
        }
        {
            CimBoolean theIsOrderedList;
            theIsOrderedList = this.getIsOrderedList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "isOrderedList", theIsOrderedList), currentHashCode, theIsOrderedList, (this.isOrderedList!= null));
        }
        {
            CimBoolean theIsReadOnly;
            theIsReadOnly = this.getIsReadOnly();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "isReadOnly", theIsReadOnly), currentHashCode, theIsReadOnly, (this.isReadOnly!= null));
        }
        {
            CimLong theLowerBound;
            theLowerBound = this.getLowerBound();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lowerBound", theLowerBound), currentHashCode, theLowerBound, (this.lowerBound!= null));
        }
        {
            List<CimString> thePendingValue;
            thePendingValue = (((this.pendingValue!= null)&&(!this.pendingValue.isEmpty()))?this.getPendingValue():null);
            // pendingValue is hashed only when it has entries, matching its equals rule.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pendingValue", thePendingValue), currentHashCode, thePendingValue, ((this.pendingValue!= null)&&(!this.pendingValue.isEmpty())));
        }
        {
            CimUnsignedLong theUpperBound;
            theUpperBound = this.getUpperBound();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "upperBound", theUpperBound), currentHashCode, theUpperBound, (this.upperBound!= null));
        }
        {
            List<Object> theAny;
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            // The any list is folded in last; otherAttributes is left out, as it is in equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        // The result depends on the mutable fields, so changing a property after storing this
        // object in a hash-based collection leaves it under its old hash code.
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        // Uses the shared JAXBHashCodeStrategy instance and a null locator, mirroring how
        // equals(Object) calls its locator-taking overload.
        return this.hashCode(null, strategy);
    }

}
