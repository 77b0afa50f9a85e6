/*
 * Maps one XML record, named DCIM_PCIeSSDBackPlaneView_Type in the schema, to a plain object with
 * eight nullable properties: four strings, three Longs and one more string. JAXB fills and reads
 * the fields directly when the record is unmarshalled or marshalled. The getters and setters give
 * plain access to the same fields. toString, equals and hashCode each pass over all eight
 * properties in the same fixed order, using the jaxb2-commons default strategies. That keeps
 * equality and hashing consistent as long as the three methods keep covering the same fields.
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
 * FIELD access makes JAXB bind the protected fields themselves, so code added to a getter or
 * setter is skipped during marshalling. propOrder must name every bound field exactly as declared;
 * it fixes the element order written out. Renaming a field without updating this list breaks the
 * binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_PCIeSSDBackPlaneView_Type", propOrder = { "instanceID",
		"deviceDescription", "fqdd", "productName", "mediaType",
		"rollupStatus", "firmwareVersion", "slotCount" })
public class PCIeSSDBackPlaneView implements Equals2, HashCode2, ToString2 {

	// Every element is marked nillable, so an element sent with xsi:nil, or one that is simply
	// missing, leaves the field null. The null checks in the methods below exist because of this.
	@XmlElement(name = "InstanceID", required = true, nillable = true)
	protected String instanceID;
	@XmlElement(name = "DeviceDescription", required = true, nillable = true)
	protected String deviceDescription;
	@XmlElement(name = "FQDD", required = true, nillable = true)
	protected String fqdd;
	@XmlElement(name = "ProductName", required = true, nillable = true)
	protected String productName;
	// The numeric elements are boxed Longs, not primitives, so a nil value can stay null instead
	// of turning into 0. The type attribute states that boxed class explicitly.
	@XmlElement(name = "MediaType", required = true, type = Long.class, nillable = true)
	protected Long mediaType;
	@XmlElement(name = "RollupStatus", required = true, type = Long.class, nillable = true)
	protected Long rollupStatus;
	@XmlElement(name = "FirmwareVersion", required = true, nillable = true)
	protected String firmwareVersion;
	@XmlElement(name = "SlotCount", required = true, type = Long.class, nillable = true)
	protected Long slotCount;

	/**
	 * Gets the value of the instanceID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstanceID() {
		return this.instanceID;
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
		return this.deviceDescription;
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
		return this.fqdd;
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
	 * Gets the value of the productName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductName() {
		return this.productName;
	}

	/**
	 * Sets the value of the productName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProductName(String value) {
		this.productName = value;
	}

	/**
	 * Gets the value of the mediaType property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getMediaType() {
		return this.mediaType;
	}

	/**
	 * Sets the value of the mediaType property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setMediaType(Long value) {
		this.mediaType = value;
	}

	/**
	 * Gets the value of the rollupStatus property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getRollupStatus() {
		return this.rollupStatus;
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

	/**
	 * Gets the value of the firmwareVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFirmwareVersion() {
		return this.firmwareVersion;
	}

	/**
	 * Sets the value of the firmwareVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFirmwareVersion(String value) {
		this.firmwareVersion = value;
	}

	/**
	 * Gets the value of the slotCount property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getSlotCount() {
		return this.slotCount;
	}

	/**
	 * Sets the value of the slotCount property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setSlotCount(Long value) {
		this.slotCount = value;
	}

	// Builds the text form by starting append with a null locator, which marks this object as the
	// root of the printed structure. The result comes from the shared JAXB to-string strategy.
	@Override
	public String toString() {
		ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
		final StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	// Wraps the field list in the strategy's start and end markers around this object. It returns
	// the caller's buffer so that an enclosing object can print this one inline while building its
	// own text.
	@Override
	public StringBuilder append(ObjectLocator locator,
			StringBuilder buffer, ToStringStrategy2 strategy) {
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	// Appends each property in propOrder order. The last argument tells the strategy whether the
	// value is set, and here that only means non-null, so the strategy decides how an unset field
	// is shown.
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
			String theProductName;
			theProductName = this.getProductName();
			strategy.appendField(locator, this, "productName", buffer,
					theProductName, (this.productName != null));
		}
		{
			Long theMediaType;
			theMediaType = this.getMediaType();
			strategy.appendField(locator, this, "mediaType", buffer,
					theMediaType, (this.mediaType != null));
		}
		{
			Long theRollupStatus;
			theRollupStatus = this.getRollupStatus();
			strategy.appendField(locator, this, "rollupStatus", buffer,
					theRollupStatus, (this.rollupStatus != null));
		}
		{
			String theFirmwareVersion;
			theFirmwareVersion = this.getFirmwareVersion();
			strategy.appendField(locator, this, "firmwareVersion", buffer,
					theFirmwareVersion, (this.firmwareVersion != null));
		}
		{
			Long theSlotCount;
			theSlotCount = this.getSlotCount();
			// A new field needs a matching block here, in equals and in hashCode, or the three
			// methods will disagree about which fields define the object.
			strategy.appendField(locator, this, "slotCount", buffer,
					theSlotCount, (this.slotCount != null));
		}
		return buffer;
	}

	// Compares two instances field by field through the given strategy. It returns false at the
	// first property that differs, checking them in the same order as appendFields. The locators
	// carry the path to each property so a strategy can report where a mismatch was found.
	@Override
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator,
			Object object, EqualsStrategy2 strategy) {
		// Runs before the identity check, so a null argument is rejected at once. Because the
		// classes must match exactly, a subclass instance never equals a plain instance, even when
		// every field matches.
		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final PCIeSSDBackPlaneView that = ((PCIeSSDBackPlaneView) object);
		{
			String lhsInstanceID;
			lhsInstanceID = this.getInstanceID();
			String rhsInstanceID;
			rhsInstanceID = that.getInstanceID();
			// LocatorUtils.property extends each side's locator with the property name. The two
			// booleans tell the strategy which side has a non-null value. For example, null
			// against "A" reports one side set and one unset, and the strategy treats that as
			// unequal.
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
			String lhsProductName;
			lhsProductName = this.getProductName();
			String rhsProductName;
			rhsProductName = that.getProductName();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "productName", lhsProductName),
					LocatorUtils.property(thatLocator, "productName", rhsProductName), lhsProductName, rhsProductName,
					(this.productName != null), (that.productName != null))) {
				return false;
			}
		}
		{
			Long lhsMediaType;
			lhsMediaType = this.getMediaType();
			Long rhsMediaType;
			rhsMediaType = that.getMediaType();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "mediaType", lhsMediaType),
					LocatorUtils.property(thatLocator, "mediaType", rhsMediaType), lhsMediaType, rhsMediaType,
					(this.mediaType != null), (that.mediaType != null))) {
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
		{
			String lhsFirmwareVersion;
			lhsFirmwareVersion = this.getFirmwareVersion();
			String rhsFirmwareVersion;
			rhsFirmwareVersion = that.getFirmwareVersion();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "firmwareVersion", lhsFirmwareVersion),
					LocatorUtils.property(thatLocator, "firmwareVersion", rhsFirmwareVersion), lhsFirmwareVersion,
					rhsFirmwareVersion, (this.firmwareVersion != null), (that.firmwareVersion != null))) {
				return false;
			}
		}
		{
			Long lhsSlotCount;
			lhsSlotCount = this.getSlotCount();
			Long rhsSlotCount;
			rhsSlotCount = that.getSlotCount();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "slotCount", lhsSlotCount),
					LocatorUtils.property(thatLocator, "slotCount", rhsSlotCount), lhsSlotCount, rhsSlotCount,
					(this.slotCount != null), (that.slotCount != null))) {
				return false;
			}
		}
		// Reached only when all eight properties compared equal.
		return true;
	}

	// Uses the JAXB default equals strategy with no locators. That pairs with hashCode(), which
	// uses the matching default hash strategy over the same eight fields, so objects that are
	// equal get equal hashes.
	@Override
	public boolean equals(Object object) {
		final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
		return equals(null, null, object, strategy);
	}

	// Starts from 1 and hands the running value, with each property in turn, to the strategy,
	// which folds the property into it. The fields go in the same order as equals, so changing
	// that order changes every hash value produced, though not equality.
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
			String theProductName;
			theProductName = this.getProductName();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "productName", theProductName),
					currentHashCode, theProductName, (this.productName != null));
		}
		{
			Long theMediaType;
			theMediaType = this.getMediaType();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mediaType", theMediaType), currentHashCode,
					theMediaType, (this.mediaType != null));
		}
		{
			Long theRollupStatus;
			theRollupStatus = this.getRollupStatus();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rollupStatus", theRollupStatus),
					currentHashCode, theRollupStatus, (this.rollupStatus != null));
		}
		{
			String theFirmwareVersion;
			theFirmwareVersion = this.getFirmwareVersion();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "firmwareVersion", theFirmwareVersion),
					currentHashCode, theFirmwareVersion, (this.firmwareVersion != null));
		}
		{
			Long theSlotCount;
			theSlotCount = this.getSlotCount();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "slotCount", theSlotCount), currentHashCode,
					theSlotCount, (this.slotCount != null));
		}
		return currentHashCode;
	}

	@Override
	public int hashCode() {
		// Uses a null locator for the root object, matching equals(Object).
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
		return this.hashCode(null, strategy);
	}

}
