/*
 * Maps one XML record, named DCIM_PCIeSSDExtenderView_Type in the schema, to an object with three
 * nullable strings and two nullable Longs. JAXB fills the fields directly on unmarshalling. The
 * getters and setters expose the same fields. toString, equals and hashCode each walk all five
 * properties in propOrder order, using the jaxb2-commons default strategies, so equal objects hash
 * alike.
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
 * FIELD access binds the protected fields rather than the accessors. propOrder names all five
 * fields as declared and sets the element order on output, so it must change together with any
 * field that is added or renamed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_PCIeSSDExtenderView_Type", propOrder = { "instanceID",
		"deviceDescription", "fqdd", "primaryStatus", "rollupStatus" })
public class PCIeSSDExtenderView implements Equals2, HashCode2, ToString2 {

	// Each element is nillable, so xsi:nil, or an element that never arrives, leaves its field
	// null. Every method below tolerates that.
	@XmlElement(name = "InstanceID", required = true, nillable = true)
	protected String instanceID;
	@XmlElement(name = "DeviceDescription", required = true, nillable = true)
	protected String deviceDescription;
	@XmlElement(name = "FQDD", required = true, nillable = true)
	protected String fqdd;
	// Boxed as Long so a nil value stays null rather than becoming 0.
	@XmlElement(name = "PrimaryStatus", required = true, type = Long.class, nillable = true)
	protected Long primaryStatus;
	@XmlElement(name = "RollupStatus", required = true, type = Long.class, nillable = true)
	protected Long rollupStatus;

	/**
	 * Gets the value of the instanceID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstanceID() {
		return instanceID;
	}

	/**
	 * Sets the value of the instanceID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInstanceID(String value) {
		this.instanceID = value;
	}

	/**
	 * Gets the value of the deviceDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDeviceDescription() {
		return deviceDescription;
	}

	/**
	 * Sets the value of the deviceDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDeviceDescription(String value) {
		this.deviceDescription = value;
	}

	/**
	 * Gets the value of the fqdd property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFQDD() {
		return fqdd;
	}

	/**
	 * Sets the value of the fqdd property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFQDD(String value) {
		this.fqdd = value;
	}

	/**
	 * Gets the value of the primaryStatus property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getPrimaryStatus() {
		return primaryStatus;
	}

	/**
	 * Sets the value of the primaryStatus property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setPrimaryStatus(Long value) {
		this.primaryStatus = value;
	}

	/**
	 * Gets the value of the rollupStatus property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getRollupStatus() {
		return rollupStatus;
	}

	/**
	 * Sets the value of the rollupStatus property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setRollupStatus(Long value) {
		this.rollupStatus = value;
	}

	// Starts from a null root locator and collects the strategy's rendering of this object into a
	// new buffer.
	@Override
	public String toString() {
		ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
		final StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	// Puts the strategy's opening and closing markers around the field list. It returns the
	// passed-in buffer, so an enclosing object can embed this text in its own.
	@Override
	public StringBuilder append(ObjectLocator locator,
			StringBuilder buffer, ToStringStrategy2 strategy) {
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	// Appends the five properties in propOrder order. Each call passes a set flag that is true
	// only for a non-null field, which lets the strategy choose how to show an unset value.
	@Override
	public StringBuilder appendFields(ObjectLocator locator,
			StringBuilder buffer, ToStringStrategy2 strategy) {
		{
			String theInstanceID;
			theInstanceID = this.getInstanceID();
			strategy.appendField(locator, this, "instanceID", buffer,
					theInstanceID, (this.instanceID != null));
		}
		{
			String theDeviceDescription;
			theDeviceDescription = this.getDeviceDescription();
			strategy.appendField(locator, this, "deviceDescription",
					buffer, theDeviceDescription,
					(this.deviceDescription != null));
		}
		{
			String theFQDD;
			theFQDD = this.getFQDD();
			strategy.appendField(locator, this, "fqdd", buffer,
					theFQDD, (this.fqdd != null));
		}
		{
			Long thePrimaryStatus;
			thePrimaryStatus = this.getPrimaryStatus();
			strategy.appendField(locator, this, "primaryStatus", buffer,
					thePrimaryStatus, (this.primaryStatus != null));
		}
		{
			Long theRollupStatus;
			theRollupStatus = this.getRollupStatus();
			// A new field needs blocks here, in equals and in hashCode together, or equality and
			// hashing will no longer cover the same data.
			strategy.appendField(locator, this, "rollupStatus", buffer,
					theRollupStatus, (this.rollupStatus != null));
		}
		return buffer;
	}

	// Checks the class first, so null and any other class, subclasses included, give false before
	// the identity shortcut. It then compares each property through the strategy and stops at the
	// first one that differs.
	@Override
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator,
			Object object, EqualsStrategy2 strategy) {
		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final PCIeSSDExtenderView that = ((PCIeSSDExtenderView) object);
		{
			String lhsInstanceID;
			lhsInstanceID = this.getInstanceID();
			String rhsInstanceID;
			rhsInstanceID = that.getInstanceID();
			// Each side's locator is extended with the property name so a strategy can name the
			// failing path. The two set flags let it tell null against null, which counts as
			// equal, from null against a value, which does not.
			if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID),
					LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID,
					(this.instanceID != null), (that.instanceID != null))) {
				return false;
			}
		}
		{
			String lhsDeviceDescription;
			lhsDeviceDescription = this.getDeviceDescription();
			String rhsDeviceDescription;
			rhsDeviceDescription = that.getDeviceDescription();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "deviceDescription", lhsDeviceDescription),
					LocatorUtils.property(thatLocator, "deviceDescription", rhsDeviceDescription), lhsDeviceDescription,
					rhsDeviceDescription, (this.deviceDescription != null), (that.deviceDescription != null))) {
				return false;
			}
		}
		{
			String lhsFQDD;
			lhsFQDD = this.getFQDD();
			String rhsFQDD;
			rhsFQDD = that.getFQDD();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD),
					LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD, (this.fqdd != null),
					(that.fqdd != null))) {
				return false;
			}
		}
		{
			Long lhsPrimaryStatus;
			lhsPrimaryStatus = this.getPrimaryStatus();
			Long rhsPrimaryStatus;
			rhsPrimaryStatus = that.getPrimaryStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "primaryStatus", lhsPrimaryStatus),
					LocatorUtils.property(thatLocator, "primaryStatus", rhsPrimaryStatus), lhsPrimaryStatus,
					rhsPrimaryStatus, (this.primaryStatus != null), (that.primaryStatus != null))) {
				return false;
			}
		}
		{
			Long lhsRollupStatus;
			lhsRollupStatus = this.getRollupStatus();
			Long rhsRollupStatus;
			rhsRollupStatus = that.getRollupStatus();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "rollupStatus", lhsRollupStatus),
					LocatorUtils.property(thatLocator, "rollupStatus", rhsRollupStatus), lhsRollupStatus,
					rhsRollupStatus, (this.rollupStatus != null), (that.rollupStatus != null))) {
				return false;
			}
		}
		// Reached only when all five properties matched.
		return true;
	}

	// Uses the default JAXB equals strategy with empty locators. This matches the default hash
	// strategy used in hashCode(), so objects that are equal produce the same hash.
	@Override
	public boolean equals(Object object) {
		final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
		return equals(null, null, object, strategy);
	}

	// Seeds the hash with 1 and lets the strategy fold in each property in turn, in the same order
	// as equals. Reordering the blocks would change the resulting numbers but not which objects
	// are equal.
	@Override
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
		int currentHashCode = 1;
		{
			String theInstanceID;
			theInstanceID = this.getInstanceID();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID),
					currentHashCode, theInstanceID, (this.instanceID != null));
		}
		{
			String theDeviceDescription;
			theDeviceDescription = this.getDeviceDescription();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deviceDescription", theDeviceDescription),
					currentHashCode, theDeviceDescription, (this.deviceDescription != null));
		}
		{
			String theFQDD;
			theFQDD = this.getFQDD();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode,
					theFQDD, (this.fqdd != null));
		}
		{
			Long thePrimaryStatus;
			thePrimaryStatus = this.getPrimaryStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "primaryStatus", thePrimaryStatus),
					currentHashCode, thePrimaryStatus, (this.primaryStatus != null));
		}
		{
			Long theRollupStatus;
			theRollupStatus = this.getRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rollupStatus", theRollupStatus),
					currentHashCode, theRollupStatus, (this.rollupStatus != null));
		}
		return currentHashCode;
	}

	@Override
	public int hashCode() {
		// Uses a null locator for the root, as equals(Object) does.
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
		return this.hashCode(null, strategy);
	}

}
