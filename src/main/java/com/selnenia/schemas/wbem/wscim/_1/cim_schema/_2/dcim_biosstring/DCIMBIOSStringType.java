package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosstring;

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
 * <p>
 * Java class for DCIM_BIOSString_Type complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="DCIM_BIOSString_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AttributeDisplayName" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;element name="AttributeName" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString"/>
 *         &lt;element name="Caption" type="{http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/DCIM_BIOSString}Caption" minOccurs="0"/>
 *         &lt;element name="CurrentValue" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DefaultValue" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Dependency" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;element name="Description" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;element name="DisplayOrder" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimUnsignedShort" minOccurs="0"/>
 *         &lt;element name="ElementName" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;element name="FQDD" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;element name="GroupDisplayName" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;element name="GroupID" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;element name="InstanceID" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString"/>
 *         &lt;element name="IsOrderedList" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimBoolean" minOccurs="0"/>
 *         &lt;element name="IsReadOnly" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimBoolean" minOccurs="0"/>
 *         &lt;element name="MaxLength" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimUnsignedLong" minOccurs="0"/>
 *         &lt;element name="MinLength" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimUnsignedLong" minOccurs="0"/>
 *         &lt;element name="PendingValue" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="StringType" type="{http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/DCIM_BIOSString}StringType" minOccurs="0"/>
 *         &lt;element name="ValueExpression" type="{http://schemas.sellara.org/wbem/wscim/1/common}cimString" minOccurs="0"/>
 *         &lt;any processContents='lax' minOccurs="0" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_BIOSString_Type", propOrder = { "attributeDisplayName",
		"attributeName", "caption", "currentValue", "defaultValue",
		"dependency", "description", "displayOrder", "elementName", "fqdd",
		"groupDisplayName", "groupID", "instanceID", "isOrderedList",
		"isReadOnly", "maxLength", "minLength", "pendingValue", "stringType",
		"valueExpression", "any" })
public class DCIMBIOSStringType implements Equals2, HashCode2, ToString2 {

	@XmlElement(name = "AttributeDisplayName", nillable = true)
	protected CimString attributeDisplayName;
	@XmlElement(name = "AttributeName", required = true)
	protected CimString attributeName;
	@XmlElement(name = "Caption", nillable = true)
	protected Caption caption;
	@XmlElement(name = "CurrentValue", nillable = true)
	protected List<CimString> currentValue;
	@XmlElement(name = "DefaultValue", nillable = true)
	protected List<CimString> defaultValue;
	@XmlElement(name = "Dependency", nillable = true)
	protected CimString dependency;
	@XmlElement(name = "Description", nillable = true)
	protected CimString description;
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
	@XmlElement(name = "InstanceID", required = true)
	protected CimString instanceID;
	@XmlElement(name = "IsOrderedList", nillable = true)
	protected CimBoolean isOrderedList;
	@XmlElement(name = "IsReadOnly", nillable = true)
	protected CimBoolean isReadOnly;
	@XmlElement(name = "MaxLength", nillable = true)
	protected CimUnsignedLong maxLength;
	@XmlElement(name = "MinLength", nillable = true)
	protected CimUnsignedLong minLength;
	@XmlElement(name = "PendingValue", nillable = true)
	protected List<CimString> pendingValue;
	@XmlElement(name = "StringType", nillable = true)
	protected StringType stringType;
	@XmlElement(name = "ValueExpression", nillable = true)
	protected CimString valueExpression;
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the attributeDisplayName property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getAttributeDisplayName() {
		return attributeDisplayName;
	}

	/**
	 * Sets the value of the attributeDisplayName property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setAttributeDisplayName(final CimString value) {
		attributeDisplayName = value;
	}

	/**
	 * Gets the value of the attributeName property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getAttributeName() {
		return attributeName;
	}

	/**
	 * Sets the value of the attributeName property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setAttributeName(final CimString value) {
		attributeName = value;
	}

	/**
	 * Gets the value of the caption property.
	 *
	 * @return possible object is {@link Caption }
	 *
	 */
	public Caption getCaption() {
		return caption;
	}

	/**
	 * Sets the value of the caption property.
	 *
	 * @param value
	 *            allowed object is {@link Caption }
	 *
	 */
	public void setCaption(final Caption value) {
		caption = value;
	}

	/**
	 * Gets the value of the currentValue property.
	 *
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the currentValue property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getCurrentValue().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CimString }
	 *
	 *
	 */
	public List<CimString> getCurrentValue() {
		if (currentValue == null) {
			currentValue = new ArrayList<CimString>();
		}
		return currentValue;
	}

	/**
	 * Gets the value of the defaultValue property.
	 *
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the defaultValue property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getDefaultValue().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CimString }
	 *
	 *
	 */
	public List<CimString> getDefaultValue() {
		if (defaultValue == null) {
			defaultValue = new ArrayList<CimString>();
		}
		return defaultValue;
	}

	/**
	 * Gets the value of the dependency property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getDependency() {
		return dependency;
	}

	/**
	 * Sets the value of the dependency property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setDependency(final CimString value) {
		dependency = value;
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
	public void setDescription(final CimString value) {
		description = value;
	}

	/**
	 * Gets the value of the displayOrder property.
	 *
	 * @return possible object is {@link CimUnsignedShort }
	 *
	 */
	public CimUnsignedShort getDisplayOrder() {
		return displayOrder;
	}

	/**
	 * Sets the value of the displayOrder property.
	 *
	 * @param value
	 *            allowed object is {@link CimUnsignedShort }
	 *
	 */
	public void setDisplayOrder(final CimUnsignedShort value) {
		displayOrder = value;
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
	public void setElementName(final CimString value) {
		elementName = value;
	}

	/**
	 * Gets the value of the fqdd property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getFQDD() {
		return fqdd;
	}

	/**
	 * Sets the value of the fqdd property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setFQDD(final CimString value) {
		fqdd = value;
	}

	/**
	 * Gets the value of the groupDisplayName property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getGroupDisplayName() {
		return groupDisplayName;
	}

	/**
	 * Sets the value of the groupDisplayName property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setGroupDisplayName(final CimString value) {
		groupDisplayName = value;
	}

	/**
	 * Gets the value of the groupID property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getGroupID() {
		return groupID;
	}

	/**
	 * Sets the value of the groupID property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setGroupID(final CimString value) {
		groupID = value;
	}

	/**
	 * Gets the value of the instanceID property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getInstanceID() {
		return instanceID;
	}

	/**
	 * Sets the value of the instanceID property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setInstanceID(final CimString value) {
		instanceID = value;
	}

	/**
	 * Gets the value of the isOrderedList property.
	 *
	 * @return possible object is {@link CimBoolean }
	 *
	 */
	public CimBoolean getIsOrderedList() {
		return isOrderedList;
	}

	/**
	 * Sets the value of the isOrderedList property.
	 *
	 * @param value
	 *            allowed object is {@link CimBoolean }
	 *
	 */
	public void setIsOrderedList(final CimBoolean value) {
		isOrderedList = value;
	}

	/**
	 * Gets the value of the isReadOnly property.
	 *
	 * @return possible object is {@link CimBoolean }
	 *
	 */
	public CimBoolean getIsReadOnly() {
		return isReadOnly;
	}

	/**
	 * Sets the value of the isReadOnly property.
	 *
	 * @param value
	 *            allowed object is {@link CimBoolean }
	 *
	 */
	public void setIsReadOnly(final CimBoolean value) {
		isReadOnly = value;
	}

	/**
	 * Gets the value of the maxLength property.
	 *
	 * @return possible object is {@link CimUnsignedLong }
	 *
	 */
	public CimUnsignedLong getMaxLength() {
		return maxLength;
	}

	/**
	 * Sets the value of the maxLength property.
	 *
	 * @param value
	 *            allowed object is {@link CimUnsignedLong }
	 *
	 */
	public void setMaxLength(final CimUnsignedLong value) {
		maxLength = value;
	}

	/**
	 * Gets the value of the minLength property.
	 *
	 * @return possible object is {@link CimUnsignedLong }
	 *
	 */
	public CimUnsignedLong getMinLength() {
		return minLength;
	}

	/**
	 * Sets the value of the minLength property.
	 *
	 * @param value
	 *            allowed object is {@link CimUnsignedLong }
	 *
	 */
	public void setMinLength(final CimUnsignedLong value) {
		minLength = value;
	}

	/**
	 * Gets the value of the pendingValue property.
	 *
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the pendingValue property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getPendingValue().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CimString }
	 *
	 *
	 */
	public List<CimString> getPendingValue() {
		if (pendingValue == null) {
			pendingValue = new ArrayList<CimString>();
		}
		return pendingValue;
	}

	/**
	 * Gets the value of the stringType property.
	 *
	 * @return possible object is {@link StringType }
	 *
	 */
	public StringType getStringType() {
		return stringType;
	}

	/**
	 * Sets the value of the stringType property.
	 *
	 * @param value
	 *            allowed object is {@link StringType }
	 *
	 */
	public void setStringType(final StringType value) {
		stringType = value;
	}

	/**
	 * Gets the value of the valueExpression property.
	 *
	 * @return possible object is {@link CimString }
	 *
	 */
	public CimString getValueExpression() {
		return valueExpression;
	}

	/**
	 * Sets the value of the valueExpression property.
	 *
	 * @param value
	 *            allowed object is {@link CimString }
	 *
	 */
	public void setValueExpression(final CimString value) {
		valueExpression = value;
	}

	/**
	 * Gets the value of the any property.
	 *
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
	 * Objects of the following type(s) are allowed in the list
	 * {@link Object } {@link Element }
	 *
	 *
	 */
	public List<Object> getAny() {
		if (any == null) {
			any = new ArrayList<Object>();
		}
		return any;
	}

	/**
	 * Gets a map that contains attributes that aren't bound to any typed
	 * property on this class.
	 *
	 * <p>
	 * the map is keyed by the name of the attribute and the value is the
	 * string value of the attribute.
	 *
	 * the map returned by this method is live, and you can add new attribute by
	 * updating the map directly. Because of this design, there's no setter.
	 *
	 *
	 * @return always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

	@Override
	public String toString() {
		final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
		final StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	public StringBuilder append(final ObjectLocator locator,
			final StringBuilder buffer, final ToStringStrategy2 strategy) {
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	public StringBuilder appendFields(final ObjectLocator locator,
			final StringBuilder buffer, final ToStringStrategy2 strategy) {
		{
			final CimString theAttributeDisplayName = getAttributeDisplayName();
			strategy.appendField(locator, this, "attributeDisplayName", buffer,
					theAttributeDisplayName, attributeDisplayName != null);
		}
		{
			final CimString theAttributeName = getAttributeName();
			strategy.appendField(locator, this, "attributeName", buffer,
					theAttributeName, attributeName != null);
		}
		{
			final Caption theCaption = getCaption();
			strategy.appendField(locator, this, "caption", buffer, theCaption,
					caption != null);
		}
		{
			final List<CimString> theCurrentValue = (((currentValue == null) || currentValue
					.isEmpty()) ? null : getCurrentValue());
			strategy.appendField(locator, this, "currentValue", buffer,
					theCurrentValue,
					((currentValue != null) && !currentValue.isEmpty()));
		}
		{
			final List<CimString> theDefaultValue = (((defaultValue == null) || defaultValue
					.isEmpty()) ? null : getDefaultValue());
			strategy.appendField(locator, this, "defaultValue", buffer,
					theDefaultValue,
					((defaultValue != null) && !defaultValue.isEmpty()));
		}
		{
			final CimString theDependency = getDependency();
			strategy.appendField(locator, this, "dependency", buffer,
					theDependency, dependency != null);
		}
		{
			final CimString theDescription = getDescription();
			strategy.appendField(locator, this, "description", buffer,
					theDescription, description != null);
		}
		{
			final CimUnsignedShort theDisplayOrder = getDisplayOrder();
			strategy.appendField(locator, this, "displayOrder", buffer,
					theDisplayOrder, displayOrder != null);
		}
		{
			final CimString theElementName = getElementName();
			strategy.appendField(locator, this, "elementName", buffer,
					theElementName, elementName != null);
		}
		{
			final CimString theFQDD = getFQDD();
			strategy.appendField(locator, this, "fqdd", buffer, theFQDD,
					fqdd != null);
		}
		{
			final CimString theGroupDisplayName = getGroupDisplayName();
			strategy.appendField(locator, this, "groupDisplayName", buffer,
					theGroupDisplayName, groupDisplayName != null);
		}
		{
			final CimString theGroupID = getGroupID();
			strategy.appendField(locator, this, "groupID", buffer, theGroupID,
					groupID != null);
		}
		{
			final CimString theInstanceID = getInstanceID();
			strategy.appendField(locator, this, "instanceID", buffer,
					theInstanceID, instanceID != null);
		}
		{
			final CimBoolean theIsOrderedList = getIsOrderedList();
			strategy.appendField(locator, this, "isOrderedList", buffer,
					theIsOrderedList, isOrderedList != null);
		}
		{
			final CimBoolean theIsReadOnly = getIsReadOnly();
			strategy.appendField(locator, this, "isReadOnly", buffer,
					theIsReadOnly, isReadOnly != null);
		}
		{
			final CimUnsignedLong theMaxLength = getMaxLength();
			strategy.appendField(locator, this, "maxLength", buffer,
					theMaxLength, maxLength != null);
		}
		{
			final CimUnsignedLong theMinLength = getMinLength();
			strategy.appendField(locator, this, "minLength", buffer,
					theMinLength, minLength != null);
		}
		{
			final List<CimString> thePendingValue = (((pendingValue == null) || pendingValue
					.isEmpty()) ? null : getPendingValue());
			strategy.appendField(locator, this, "pendingValue", buffer,
					thePendingValue,
					((pendingValue != null) && !pendingValue.isEmpty()));
		}
		{
			final StringType theStringType = getStringType();
			strategy.appendField(locator, this, "stringType", buffer,
					theStringType, stringType != null);
		}
		{
			final CimString theValueExpression = getValueExpression();
			strategy.appendField(locator, this, "valueExpression", buffer,
					theValueExpression, valueExpression != null);
		}
		{
			final List<Object> theAny = ((any == null) || any.isEmpty()) ? null
					: getAny();
			strategy.appendField(locator, this, "any", buffer, theAny,
					((any != null) && !any.isEmpty()));
		}
		return buffer;
	}

	public boolean equals(final ObjectLocator thisLocator,
			final ObjectLocator thatLocator, final Object object,
			final EqualsStrategy2 strategy) {
		if ((object == null) || (getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final DCIMBIOSStringType that = ((DCIMBIOSStringType) object);
		{
			final CimString lhsAttributeDisplayName = getAttributeDisplayName();
			final CimString rhsAttributeDisplayName = that
					.getAttributeDisplayName();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator,
							"attributeDisplayName", lhsAttributeDisplayName),
					LocatorUtils.property(thatLocator,
							"attributeDisplayName", rhsAttributeDisplayName),
					lhsAttributeDisplayName, rhsAttributeDisplayName,
					(attributeDisplayName != null),
					(that.attributeDisplayName != null))) {
				return false;
			}
		}
		{
			final CimString lhsAttributeName = getAttributeName();
			final CimString rhsAttributeName = that.getAttributeName();
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"attributeName", lhsAttributeName), LocatorUtils.property(
					thatLocator, "attributeName", rhsAttributeName),
					lhsAttributeName, rhsAttributeName,
					(attributeName != null), (that.attributeName != null))) {
				return false;
			}
		}
		{
			final Caption lhsCaption = getCaption();
			final Caption rhsCaption = that.getCaption();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "caption",
					lhsCaption), LocatorUtils.property(thatLocator, "caption",
					rhsCaption), lhsCaption, rhsCaption, (caption != null),
					(that.caption != null))) {
				return false;
			}
		}
		{
			final List<CimString> lhsCurrentValue = (((currentValue == null) || currentValue
					.isEmpty()) ? null : getCurrentValue());
			final List<CimString> rhsCurrentValue = (((that.currentValue == null) || that.currentValue
					.isEmpty()) ? null : that.getCurrentValue());
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"currentValue", lhsCurrentValue), LocatorUtils.property(
					thatLocator, "currentValue", rhsCurrentValue),
					lhsCurrentValue, rhsCurrentValue,
					((currentValue != null) && !currentValue.isEmpty()),
					((that.currentValue != null) && !that.currentValue
							.isEmpty()))) {
				return false;
			}
		}
		{
			final List<CimString> lhsDefaultValue = (((defaultValue == null) || defaultValue
					.isEmpty()) ? null : getDefaultValue());
			final List<CimString> rhsDefaultValue = (((that.defaultValue == null) || that.defaultValue
					.isEmpty()) ? null : that.getDefaultValue());
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"defaultValue", lhsDefaultValue), LocatorUtils.property(
					thatLocator, "defaultValue", rhsDefaultValue),
					lhsDefaultValue, rhsDefaultValue,
					((defaultValue != null) && !defaultValue.isEmpty()),
					((that.defaultValue != null) && !that.defaultValue
							.isEmpty()))) {
				return false;
			}
		}
		{
			final CimString lhsDependency = getDependency();
			final CimString rhsDependency = that.getDependency();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "dependency",
							lhsDependency), LocatorUtils.property(thatLocator,
							"dependency", rhsDependency), lhsDependency,
					rhsDependency, (dependency != null),
					(that.dependency != null))) {
				return false;
			}
		}
		{
			final CimString lhsDescription = getDescription();
			final CimString rhsDescription = that.getDescription();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "description",
							lhsDescription), LocatorUtils.property(thatLocator,
							"description", rhsDescription), lhsDescription,
					rhsDescription, (description != null),
					(that.description != null))) {
				return false;
			}
		}
		{
			final CimUnsignedShort lhsDisplayOrder = getDisplayOrder();
			final CimUnsignedShort rhsDisplayOrder = that.getDisplayOrder();
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"displayOrder", lhsDisplayOrder), LocatorUtils.property(
					thatLocator, "displayOrder", rhsDisplayOrder),
					lhsDisplayOrder, rhsDisplayOrder,
					(displayOrder != null), (that.displayOrder != null))) {
				return false;
			}
		}
		{
			final CimString lhsElementName = getElementName();
			final CimString rhsElementName = that.getElementName();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "elementName",
							lhsElementName), LocatorUtils.property(thatLocator,
							"elementName", rhsElementName), lhsElementName,
					rhsElementName, (elementName != null),
					(that.elementName != null))) {
				return false;
			}
		}
		{
			final CimString lhsFQDD = getFQDD();
			final CimString rhsFQDD = that.getFQDD();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd",
					lhsFQDD), LocatorUtils.property(thatLocator, "fqdd",
					rhsFQDD), lhsFQDD, rhsFQDD, (fqdd != null),
					(that.fqdd != null))) {
				return false;
			}
		}
		{
			final CimString lhsGroupDisplayName = getGroupDisplayName();
			final CimString rhsGroupDisplayName = that.getGroupDisplayName();
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"groupDisplayName", lhsGroupDisplayName), LocatorUtils
					.property(thatLocator, "groupDisplayName",
							rhsGroupDisplayName), lhsGroupDisplayName,
					rhsGroupDisplayName, (groupDisplayName != null),
					(that.groupDisplayName != null))) {
				return false;
			}
		}
		{
			final CimString lhsGroupID = getGroupID();
			final CimString rhsGroupID = that.getGroupID();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "groupID", lhsGroupID),
					LocatorUtils.property(thatLocator, "groupID", rhsGroupID),
					lhsGroupID, rhsGroupID, (groupID != null),
					(that.groupID != null))) {
				return false;
			}
		}
		{
			final CimString lhsInstanceID = getInstanceID();
			final CimString rhsInstanceID = that.getInstanceID();
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"instanceID", lhsInstanceID), LocatorUtils.property(
					thatLocator, "instanceID", rhsInstanceID), lhsInstanceID,
					rhsInstanceID, (instanceID != null),
					(that.instanceID != null))) {
				return false;
			}
		}
		{
			final CimBoolean lhsIsOrderedList = getIsOrderedList();
			final CimBoolean rhsIsOrderedList = that.getIsOrderedList();
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"isOrderedList", lhsIsOrderedList), LocatorUtils.property(
					thatLocator, "isOrderedList", rhsIsOrderedList),
					lhsIsOrderedList, rhsIsOrderedList,
					(isOrderedList != null), (that.isOrderedList != null))) {
				return false;
			}
		}
		{
			final CimBoolean lhsIsReadOnly = getIsReadOnly();
			final CimBoolean rhsIsReadOnly = that.getIsReadOnly();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "isReadOnly",
							lhsIsReadOnly), LocatorUtils.property(thatLocator,
							"isReadOnly", rhsIsReadOnly), lhsIsReadOnly,
					rhsIsReadOnly, (isReadOnly != null),
					(that.isReadOnly != null))) {
				return false;
			}
		}
		{
			final CimUnsignedLong lhsMaxLength = getMaxLength();
			final CimUnsignedLong rhsMaxLength = that.getMaxLength();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "maxLength",
							lhsMaxLength), LocatorUtils.property(thatLocator,
							"maxLength", rhsMaxLength), lhsMaxLength,
					rhsMaxLength, (maxLength != null),
					(that.maxLength != null))) {
				return false;
			}
		}
		{
			final CimUnsignedLong lhsMinLength = getMinLength();
			final CimUnsignedLong rhsMinLength = that.getMinLength();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "minLength",
							lhsMinLength), LocatorUtils.property(thatLocator,
							"minLength", rhsMinLength), lhsMinLength,
					rhsMinLength, (minLength != null),
					(that.minLength != null))) {
				return false;
			}
		}
		{
			final List<CimString> lhsPendingValue = (((pendingValue == null) || pendingValue
					.isEmpty()) ? null : getPendingValue());
			final List<CimString> rhsPendingValue = (((that.pendingValue == null) || that.pendingValue
					.isEmpty()) ? null : that.getPendingValue());
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"pendingValue", lhsPendingValue), LocatorUtils.property(
					thatLocator, "pendingValue", rhsPendingValue),
					lhsPendingValue, rhsPendingValue,
					((pendingValue != null) && !pendingValue.isEmpty()),
					((that.pendingValue != null) && !that.pendingValue
							.isEmpty()))) {
				return false;
			}
		}
		{
			final StringType lhsStringType = getStringType();
			final StringType rhsStringType = that.getStringType();
			if (!strategy.equals(
					LocatorUtils
							.property(thisLocator, "stringType", lhsStringType),
					LocatorUtils.property(thatLocator, "stringType",
							rhsStringType), lhsStringType, rhsStringType,
					(stringType != null), (that.stringType != null))) {
				return false;
			}
		}
		{
			final CimString lhsValueExpression = getValueExpression();
			final CimString rhsValueExpression = that.getValueExpression();
			if (!strategy.equals(LocatorUtils.property(thisLocator,
					"valueExpression", lhsValueExpression), LocatorUtils
					.property(thatLocator, "valueExpression",
							rhsValueExpression), lhsValueExpression,
					rhsValueExpression, (valueExpression != null),
					(that.valueExpression != null))) {
				return false;
			}
		}
		{
			final List<Object> lhsAny = ((any == null) || any.isEmpty()) ? null
					: getAny();
			final List<Object> rhsAny = ((that.any == null) || that.any
					.isEmpty()) ? null : that.getAny();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "any", lhsAny),
					LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny,
					rhsAny, ((any != null) && !any.isEmpty()),
					((that.any != null) && !that.any.isEmpty()))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(final Object object) {
		final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
		return equals(null, null, object, strategy);
	}

	public int hashCode(final ObjectLocator locator,
			final HashCodeStrategy2 strategy) {
		int currentHashCode = 1;
		{
			final CimString theAttributeDisplayName = getAttributeDisplayName();
			currentHashCode = strategy.hashCode(
					LocatorUtils.property(locator, "attributeDisplayName",
							theAttributeDisplayName), currentHashCode,
					theAttributeDisplayName, (attributeDisplayName != null));
		}
		{
			final CimString theAttributeName = getAttributeName();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"attributeName", theAttributeName), currentHashCode,
					theAttributeName, (attributeName != null));
		}
		{
			final Caption theCaption = getCaption();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"caption", theCaption), currentHashCode, theCaption,
					(caption != null));
		}
		{
			final List<CimString> theCurrentValue = (((currentValue == null) || currentValue
					.isEmpty()) ? null : getCurrentValue());
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"currentValue", theCurrentValue), currentHashCode,
					theCurrentValue, ((currentValue != null)
							&& !currentValue.isEmpty()));
		}
		{
			final List<CimString> theDefaultValue = (((defaultValue == null) || defaultValue
					.isEmpty()) ? null : getDefaultValue());
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"defaultValue", theDefaultValue), currentHashCode,
					theDefaultValue, ((defaultValue != null)
							&& !defaultValue.isEmpty()));
		}
		{
			final CimString theDependency = getDependency();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"dependency", theDependency), currentHashCode,
					theDependency, (dependency != null));
		}
		{
			final CimString theDescription = getDescription();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"description", theDescription), currentHashCode,
					theDescription, (description != null));
		}
		{
			final CimUnsignedShort theDisplayOrder = getDisplayOrder();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"displayOrder", theDisplayOrder), currentHashCode,
					theDisplayOrder, (displayOrder != null));
		}
		{
			final CimString theElementName = getElementName();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"elementName", theElementName), currentHashCode,
					theElementName, (elementName != null));
		}
		{
			final CimString theFQDD = getFQDD();
			currentHashCode = strategy.hashCode(
					LocatorUtils.property(locator, "fqdd", theFQDD),
					currentHashCode, theFQDD, (fqdd != null));
		}
		{
			final CimString theGroupDisplayName = getGroupDisplayName();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"groupDisplayName", theGroupDisplayName), currentHashCode,
					theGroupDisplayName, (groupDisplayName != null));
		}
		{
			final CimString theGroupID = getGroupID();
			currentHashCode = strategy.hashCode(
					LocatorUtils.property(locator, "groupID", theGroupID),
					currentHashCode, theGroupID, (groupID != null));
		}
		{
			final CimString theInstanceID = getInstanceID();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"instanceID", theInstanceID), currentHashCode,
					theInstanceID, (instanceID != null));
		}
		{
			final CimBoolean theIsOrderedList = getIsOrderedList();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"isOrderedList", theIsOrderedList), currentHashCode,
					theIsOrderedList, (isOrderedList != null));
		}
		{
			final CimBoolean theIsReadOnly = getIsReadOnly();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"isReadOnly", theIsReadOnly), currentHashCode,
					theIsReadOnly, (isReadOnly != null));
		}
		{
			final CimUnsignedLong theMaxLength = getMaxLength();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"maxLength", theMaxLength), currentHashCode, theMaxLength,
					(maxLength != null));
		}
		{
			final CimUnsignedLong theMinLength = getMinLength();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"minLength", theMinLength), currentHashCode, theMinLength,
					(minLength != null));
		}
		{
			final List<CimString> thePendingValue = (((pendingValue == null) || pendingValue
					.isEmpty()) ? null : getPendingValue());
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"pendingValue", thePendingValue), currentHashCode,
					thePendingValue, ((pendingValue != null)
							&& !pendingValue.isEmpty()));
		}
		{
			final StringType theStringType = getStringType();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"stringType", theStringType), currentHashCode,
					theStringType, (stringType != null));
		}
		{
			final CimString theValueExpression = getValueExpression();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator,
					"valueExpression", theValueExpression), currentHashCode,
					theValueExpression, (valueExpression != null));
		}
		{
			final List<Object> theAny = ((any == null) || any.isEmpty()) ? null
					: getAny();
			currentHashCode = strategy
					.hashCode(LocatorUtils.property(locator, "any", theAny),
							currentHashCode, theAny, ((any != null)
									&& !any.isEmpty()));
		}
		return currentHashCode;
	}

	@Override
	public int hashCode() {
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
		return this.hashCode(null, strategy);
	}

}
