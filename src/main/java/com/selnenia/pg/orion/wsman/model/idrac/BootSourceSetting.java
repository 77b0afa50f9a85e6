/*
 * Binds one boot source record to and from XML with JAXB, reading and writing the fields directly,
 * and gives it value semantics through the jaxb2 commons strategy interfaces. toString, equals and
 * hashCode each pick a default JAXB strategy and hand it to the locator-aware variants, which
 * visit all ten fields in the same order as the XML property order. The field list therefore
 * appears in five places, the propOrder, the annotated fields, appendFields, equals and hashCode,
 * and a field added or renamed in one must be matched in all the others.
 */
package com.selnenia.pg.orion.wsman.model.idrac;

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
 * One boot source of the server's BIOS boot lists: its type (IPL for the boot sequence, BCV for the
 * hard-disk drive sequence, UEFI, ...), its BIOS boot string, and whether and where it is enabled
 * in the current and pending boot order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_BootSourceSetting_Type", propOrder = {
		"instanceID",
		"elementName",
		"biosBootString",
		"bootString",
		"bootSourceType",
		"currentAssignedSequence",
		"currentEnabledStatus",
		"pendingAssignedSequence",
		"pendingEnabledStatus",
		"failThroughSupported" })
public class BootSourceSetting implements Equals2, HashCode2, ToString2 {

	// With field access these annotations, not the getter names, decide the XML element names;
	// required means the element must appear, and nillable lets it carry xsi:nil, which unmarshals
	// to null.
	@XmlElement(name = "InstanceID", required = true, nillable = true)
	protected String instanceID;
	// Renaming any of these fields must be mirrored in the propOrder list on the class, or JAXB
	// rejects the class when it builds its context.
	@XmlElement(name = "ElementName", required = true, nillable = true)
	protected String elementName;
	@XmlElement(name = "BIOSBootString", required = true, nillable = true)
	protected String biosBootString;
	@XmlElement(name = "BootString", required = true, nillable = true)
	protected String bootString;
	@XmlElement(name = "BootSourceType", required = true, nillable = true)
	protected String bootSourceType;
	// The numeric fields use Integer so a nil element can be held as null; type = Integer.class
	// states the boxed type to JAXB.
	@XmlElement(name = "CurrentAssignedSequence", required = true, type = Integer.class, nillable = true)
	protected Integer currentAssignedSequence;
	@XmlElement(name = "CurrentEnabledStatus", required = true, type = Integer.class, nillable = true)
	protected Integer currentEnabledStatus;
	@XmlElement(name = "PendingAssignedSequence", required = true, type = Integer.class, nillable = true)
	protected Integer pendingAssignedSequence;
	@XmlElement(name = "PendingEnabledStatus", required = true, type = Integer.class, nillable = true)
	protected Integer pendingEnabledStatus;
	@XmlElement(name = "FailThroughSupported", required = true, type = Integer.class, nillable = true)
	protected Integer failThroughSupported;

	// Accessors read and write the fields directly with no checks; JAXB bypasses them entirely
	// because of field access.
	public String getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(String value) {
		this.instanceID = value;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String value) {
		this.elementName = value;
	}

	// The getter follows the element name while the field is biosBootString; only the field name
	// matters to propOrder and to the strategy property names.
	public String getBIOSBootString() {
		return biosBootString;
	}

	public void setBIOSBootString(String value) {
		this.biosBootString = value;
	}

	public String getBootString() {
		return bootString;
	}

	public void setBootString(String value) {
		this.bootString = value;
	}

	public String getBootSourceType() {
		return bootSourceType;
	}

	public void setBootSourceType(String value) {
		this.bootSourceType = value;
	}

	// Sequence and status values are returned boxed and may be null, so unboxing them without a
	// check throws NullPointerException.
	public Integer getCurrentAssignedSequence() {
		return currentAssignedSequence;
	}

	// Setters accept null, which equals, hashCode and toString all handle through their presence
	// flags.
	public void setCurrentAssignedSequence(Integer value) {
		this.currentAssignedSequence = value;
	}

	public Integer getCurrentEnabledStatus() {
		return currentEnabledStatus;
	}

	public void setCurrentEnabledStatus(Integer value) {
		this.currentEnabledStatus = value;
	}

	public Integer getPendingAssignedSequence() {
		return pendingAssignedSequence;
	}

	public void setPendingAssignedSequence(Integer value) {
		this.pendingAssignedSequence = value;
	}

	public Integer getPendingEnabledStatus() {
		return pendingEnabledStatus;
	}

	public void setPendingEnabledStatus(Integer value) {
		this.pendingEnabledStatus = value;
	}

	public Integer getFailThroughSupported() {
		return failThroughSupported;
	}

	public void setFailThroughSupported(Integer value) {
		this.failThroughSupported = value;
	}

	@Override
	public String toString() {
		// Uses the shared JAXB string strategy singleton.
		ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
		final StringBuilder buffer = new StringBuilder();
		// A null locator marks this object as the root of the rendering.
		append(null, buffer, strategy);
		return buffer.toString();
	}

	// Called by toString with a null locator, or by an enclosing object's rendering with its own
	// locator.
	@Override
	public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
		// The strategy writes the opening and closing text around the fields, and the locator lets
		// it place this object inside an enclosing one.
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	@Override
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
		// Each field is passed with a flag that is true only when it is non-null, letting the
		// strategy tell an unset field from a present one; the order matches propOrder.
		strategy.appendField(locator, this, "instanceID", buffer, this.instanceID, (this.instanceID != null));
		strategy.appendField(locator, this, "elementName", buffer, this.elementName, (this.elementName != null));
		strategy.appendField(locator, this, "biosBootString", buffer, this.biosBootString, (this.biosBootString != null));
		strategy.appendField(locator, this, "bootString", buffer, this.bootString, (this.bootString != null));
		strategy.appendField(locator, this, "bootSourceType", buffer, this.bootSourceType, (this.bootSourceType != null));
		strategy.appendField(locator, this, "currentAssignedSequence", buffer, this.currentAssignedSequence, (this.currentAssignedSequence != null));
		strategy.appendField(locator, this, "currentEnabledStatus", buffer, this.currentEnabledStatus, (this.currentEnabledStatus != null));
		strategy.appendField(locator, this, "pendingAssignedSequence", buffer, this.pendingAssignedSequence, (this.pendingAssignedSequence != null));
		strategy.appendField(locator, this, "pendingEnabledStatus", buffer, this.pendingEnabledStatus, (this.pendingEnabledStatus != null));
		strategy.appendField(locator, this, "failThroughSupported", buffer, this.failThroughSupported, (this.failThroughSupported != null));
		// Returns the same buffer that was passed in, so calls can be chained.
		return buffer;
	}

	@Override
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
		// The exact class check makes a subclass instance unequal to a plain BootSourceSetting
		// even with the same values, and null is rejected before any field is read.
		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final BootSourceSetting that = ((BootSourceSetting) object);
		// Fields are compared one by one through the strategy, each with a locator naming the
		// property, and the first mismatch returns false without looking further.
		if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", this.instanceID),
				LocatorUtils.property(thatLocator, "instanceID", that.instanceID), this.instanceID, that.instanceID,
				(this.instanceID != null), (that.instanceID != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "elementName", this.elementName),
				LocatorUtils.property(thatLocator, "elementName", that.elementName), this.elementName, that.elementName,
				(this.elementName != null), (that.elementName != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "biosBootString", this.biosBootString),
				LocatorUtils.property(thatLocator, "biosBootString", that.biosBootString), this.biosBootString, that.biosBootString,
				(this.biosBootString != null), (that.biosBootString != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "bootString", this.bootString),
				LocatorUtils.property(thatLocator, "bootString", that.bootString), this.bootString, that.bootString,
				(this.bootString != null), (that.bootString != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "bootSourceType", this.bootSourceType),
				LocatorUtils.property(thatLocator, "bootSourceType", that.bootSourceType), this.bootSourceType, that.bootSourceType,
				(this.bootSourceType != null), (that.bootSourceType != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "currentAssignedSequence", this.currentAssignedSequence),
				LocatorUtils.property(thatLocator, "currentAssignedSequence", that.currentAssignedSequence), this.currentAssignedSequence, that.currentAssignedSequence,
				(this.currentAssignedSequence != null), (that.currentAssignedSequence != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "currentEnabledStatus", this.currentEnabledStatus),
				LocatorUtils.property(thatLocator, "currentEnabledStatus", that.currentEnabledStatus), this.currentEnabledStatus, that.currentEnabledStatus,
				(this.currentEnabledStatus != null), (that.currentEnabledStatus != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "pendingAssignedSequence", this.pendingAssignedSequence),
				LocatorUtils.property(thatLocator, "pendingAssignedSequence", that.pendingAssignedSequence), this.pendingAssignedSequence, that.pendingAssignedSequence,
				(this.pendingAssignedSequence != null), (that.pendingAssignedSequence != null))) {
			return false;
		}
		if (!strategy.equals(LocatorUtils.property(thisLocator, "pendingEnabledStatus", this.pendingEnabledStatus),
				LocatorUtils.property(thatLocator, "pendingEnabledStatus", that.pendingEnabledStatus), this.pendingEnabledStatus, that.pendingEnabledStatus,
				(this.pendingEnabledStatus != null), (that.pendingEnabledStatus != null))) {
			return false;
		}
		// FailThroughSupported is compared last, matching its place in propOrder.
		if (!strategy.equals(LocatorUtils.property(thisLocator, "failThroughSupported", this.failThroughSupported),
				LocatorUtils.property(thatLocator, "failThroughSupported", that.failThroughSupported), this.failThroughSupported, that.failThroughSupported,
				(this.failThroughSupported != null), (that.failThroughSupported != null))) {
			return false;
		}
		// Reached only when all ten fields matched.
		return true;
	}

	@Override
	public boolean equals(Object object) {
		// The plain equals uses the default JAXB strategy with no locators, so it agrees with
		// hashCode, which uses the matching default hash strategy.
		final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
		return equals(null, null, object, strategy);
	}

	@Override
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
		// Starts at 1 and lets the strategy fold each field into the running value in turn, so the
		// result depends on field order as well as values; the same ten fields as equals keep
		// equal objects hashing alike.
		int currentHashCode = 1;
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", this.instanceID), currentHashCode,
				this.instanceID, (this.instanceID != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "elementName", this.elementName), currentHashCode,
				this.elementName, (this.elementName != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "biosBootString", this.biosBootString), currentHashCode,
				this.biosBootString, (this.biosBootString != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bootString", this.bootString), currentHashCode,
				this.bootString, (this.bootString != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bootSourceType", this.bootSourceType), currentHashCode,
				this.bootSourceType, (this.bootSourceType != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentAssignedSequence", this.currentAssignedSequence), currentHashCode,
				this.currentAssignedSequence, (this.currentAssignedSequence != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentEnabledStatus", this.currentEnabledStatus), currentHashCode,
				this.currentEnabledStatus, (this.currentEnabledStatus != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pendingAssignedSequence", this.pendingAssignedSequence), currentHashCode,
				this.pendingAssignedSequence, (this.pendingAssignedSequence != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pendingEnabledStatus", this.pendingEnabledStatus), currentHashCode,
				this.pendingEnabledStatus, (this.pendingEnabledStatus != null));
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "failThroughSupported", this.failThroughSupported), currentHashCode,
				this.failThroughSupported, (this.failThroughSupported != null));
		// The hash changes whenever any field changes, so mutating an instance held as a key in a
		// hash-based collection leaves it in the wrong bucket.
		return currentHashCode;
	}

	@Override
	public int hashCode() {
		// Pairs with equals(Object): both use JAXB default strategies and a null locator.
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
		return this.hashCode(null, strategy);
	}

}
