/*
 * Binds a CIM boolean as a simple-content XML type: the text content maps to one primitive flag,
 * and any attributes go into a map. toString, equals and hashCode each read the flag through
 * isValue and pass it to a JAXB2 Basics strategy. The argument-free forms use the default
 * strategies and null locators. Only the flag takes part in text, equality and hashing, so two
 * objects that differ only in their extra attributes are equal and hash alike.
 */
package org.sellara.schemas.wbem.wscim._1.common;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.namespace.QName;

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
 * A CIM-4-XML complex type for CIM boolean values.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cimBoolean", propOrder = {
        "value" })
public class CimBoolean
        implements Equals2, HashCode2, ToString2
{

    // Primitive, so it is never null and holds false until a value is set or unmarshalled.
    @XmlValue
    protected boolean value;
    // Holds attributes with no typed property. It is created with the object and handed out live,
    // so changes made through the getter show up in marshalled output.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@code boolean}
     */
    public boolean isValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@code boolean}
     */
    public void setValue(boolean value) {
        this.value = value;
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
        return otherAttributes;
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
            boolean theValue;
            theValue = this.isValue();
            // The presence flag is fixed at true because a primitive boolean is always set.
            strategy.appendField(locator, this, "value", buffer, theValue, true);
        }
        return buffer;
    }

    // An exact class match is required, so a subclass instance never equals a plain CimBoolean.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CimBoolean that = ((CimBoolean) object);
        {
            boolean lhsValue;
            lhsValue = this.isValue();
            boolean rhsValue;
            rhsValue = that.isValue();
            // Both presence flags are true, so the strategy compares the two flags directly;
            // otherAttributes is never compared.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "value", lhsValue), LocatorUtils.property(thatLocator, "value", rhsValue), lhsValue, rhsValue, true, true)) {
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
        // The hash starts at 1 and the strategy folds in the flag, so it depends only on the flag
        // and two objects with the same flag always hash alike.
        int currentHashCode = 1;
        {
            boolean theValue;
            theValue = this.isValue();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "value", theValue), currentHashCode, theValue, true);
        }
        return currentHashCode;
    }

    // Gives the same number as hashCode(null, JAXBHashCodeStrategy.INSTANCE).
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
