/*
 * Binds the CreateTargetedConfigJob_INPUT XML element to a Java object with four elements: Target,
 * RebootJobType, ScheduledStartTime and UntilTime, which JAXB reads and writes through the fields
 * in that order. Callers fill the object through the setters, and the getters return the stored
 * references. toString, equals and hashCode walk the same four fields in the same order, handing
 * each to a jaxb2-commons strategy together with a flag saying whether the field is set.
 */
package org.sellara.schemas.wbem.wscim._1.cim_schema._2.root.dcim.dcim_biosservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;
import org.jvnet.jaxb2_commons.lang.Equals2;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy2;
import org.jvnet.jaxb2_commons.lang.HashCode2;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy2;
import org.jvnet.jaxb2_commons.lang.ToString2;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy2;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"target", "rebootJobType", "scheduledStartTime", "untilTime"})
@XmlRootElement(name = "CreateTargetedConfigJob_INPUT")
public class CreateTargetedConfigJobINPUT implements Equals2, HashCode2, ToString2
{
    // Unlike the other three elements, Target is required and not nillable, so the schema expects
    // a real value here rather than a nil element.
    @XmlElement(name = "Target", required = true)
    protected CimString target;
    // Required but nillable: the element must be present yet may be marked nil, which leaves this
    // field null after unmarshalling.
    @XmlElement(name = "RebootJobType", required = true, nillable = true)
    protected CimUnsignedShort rebootJobType;
    // Follows the same nil rule as rebootJobType, and the value is kept as a CimString with no
    // date parsing done in this class.
    @XmlElement(name = "ScheduledStartTime", required = true, nillable = true)
    protected CimString scheduledStartTime;
    // Follows the same rules as scheduledStartTime; nothing here checks how the two times relate
    // to each other.
    @XmlElement(name = "UntilTime", required = true, nillable = true)
    protected CimString untilTime;

    /**
     * Gets the value of the target property.
     * 
     * @return possible object is
     *         {@link CimString }
     *     
     */
    public CimString getTarget()
    {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value allowed object is
     *         {@link CimString }
     *     
     */
    public void setTarget(CimString value)
    {
        // Stores the reference as given, with no check or copy, so later changes to the passed
        // object are visible through this one.
        this.target = value;
    }

    /**
     * Gets the value of the rebootJobType property.
     * 
     * @return possible object is
     *         {@link CimUnsignedShort }
     *     
     */
    public CimUnsignedShort getRebootJobType()
    {
        return rebootJobType;
    }

    /**
     * Sets the value of the rebootJobType property.
     * 
     * @param value allowed object is
     *         {@link CimUnsignedShort }
     *     
     */
    public void setRebootJobType(CimUnsignedShort value)
    {
        this.rebootJobType = value;
    }

    /**
     * Gets the value of the scheduledStartTime property.
     * 
     * @return possible object is
     *         {@link CimString }
     *     
     */
    public CimString getScheduledStartTime()
    {
        return scheduledStartTime;
    }

    /**
     * Sets the value of the scheduledStartTime property.
     * 
     * @param value allowed object is
     *         {@link CimString }
     *     
     */
    public void setScheduledStartTime(CimString value)
    {
        this.scheduledStartTime = value;
    }

    /**
     * Gets the value of the untilTime property.
     * 
     * @return possible object is
     *         {@link CimString }
     *     
     */
    public CimString getUntilTime()
    {
        return untilTime;
    }

    /**
     * Sets the value of the untilTime property.
     * 
     * @param value allowed object is
     *         {@link CimString }
     *     
     */
    public void setUntilTime(CimString value)
    {
        this.untilTime = value;
    }

    @Override
    public String toString()
    {
        // Uses the shared default JAXB string strategy, so all instances render alike.
        final org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // A null locator makes this object the root of the rendered path.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Lets an enclosing object embed this one in its own string: the strategy writes the start and
    // end markers around the fields.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the fields in declaration order, so the text always lists target, rebootJobType,
    // scheduledStartTime and then untilTime.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        {
            CimString theTarget;
            theTarget = this.getTarget();
            // The last argument tells the strategy whether the field is set, so it can treat a
            // null value differently from a present one.
            strategy.appendField(locator, this, "target", buffer, theTarget, this.target != null);
        }
        {
            CimUnsignedShort theRebootJobType;
            theRebootJobType = this.getRebootJobType();
            strategy.appendField(locator, this, "rebootJobType", buffer, theRebootJobType, this.rebootJobType != null);
        }
        {
            CimString theScheduledStartTime;
            theScheduledStartTime = this.getScheduledStartTime();
            strategy.appendField(locator, this, "scheduledStartTime", buffer, theScheduledStartTime, this.scheduledStartTime != null);
        }
        {
            CimString theUntilTime;
            theUntilTime = this.getUntilTime();
            strategy.appendField(locator, this, "untilTime", buffer, theUntilTime, this.untilTime != null);
        }
        return buffer;
    }

    // Returns false for null or any other runtime class, then compares the four fields in order
    // and stops at the first difference. Two instances whose fields are all null compare equal.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
    {
        // An exact class match rather than instanceof keeps equality symmetric: a subclass
        // instance never equals an instance of this class.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // This cast cannot fail because the class check above has already passed.
        final CreateTargetedConfigJobINPUT that = ((CreateTargetedConfigJobINPUT) object);
        {
            CimString lhsTarget;
            lhsTarget = this.getTarget();
            CimString rhsTarget;
            rhsTarget = that.getTarget();
            // Both presence flags go to the strategy, so one side being null and the other set
            // counts as a mismatch rather than raising an error.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "target", lhsTarget), LocatorUtils.property(thatLocator, "target", rhsTarget), lhsTarget, rhsTarget, (this.target!= null), (that.target!= null))) {
                return false;
            }
        }
        {
            CimUnsignedShort lhsRebootJobType;
            lhsRebootJobType = this.getRebootJobType();
            CimUnsignedShort rhsRebootJobType;
            rhsRebootJobType = that.getRebootJobType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "rebootJobType", lhsRebootJobType), LocatorUtils.property(thatLocator, "rebootJobType", rhsRebootJobType), lhsRebootJobType, rhsRebootJobType, (this.rebootJobType!= null), (that.rebootJobType!= null))) {
                return false;
            }
        }
        {
            CimString lhsScheduledStartTime;
            lhsScheduledStartTime = this.getScheduledStartTime();
            CimString rhsScheduledStartTime;
            rhsScheduledStartTime = that.getScheduledStartTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "scheduledStartTime", lhsScheduledStartTime), LocatorUtils.property(thatLocator, "scheduledStartTime", rhsScheduledStartTime), lhsScheduledStartTime, rhsScheduledStartTime, (this.scheduledStartTime!= null), (that.scheduledStartTime!= null))) {
                return false;
            }
        }
        {
            CimString lhsUntilTime;
            lhsUntilTime = this.getUntilTime();
            CimString rhsUntilTime;
            rhsUntilTime = that.getUntilTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "untilTime", lhsUntilTime), LocatorUtils.property(thatLocator, "untilTime", rhsUntilTime), lhsUntilTime, rhsUntilTime, (this.untilTime!= null), (that.untilTime!= null))) {
                return false;
            }
        }
        // Reached only when all four fields have matched.
        return true;
    }

    public boolean equals(Object object)
    {
        // The default JAXB equality strategy with null locators gives plain value equality over
        // all four fields.
        final EqualsStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
    {
        // Starts at 1 and folds each field's hash into the running value through the strategy, in
        // the order target, rebootJobType, scheduledStartTime, untilTime. Reordering these blocks
        // changes every hash, and the set of fields must stay the same as in equals so that equal
        // objects hash alike.
        int currentHashCode = 1;
        {
            CimString theTarget;
            theTarget = this.getTarget();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "target", theTarget), currentHashCode, theTarget, (this.target!= null));
        }
        {
            CimUnsignedShort theRebootJobType;
            theRebootJobType = this.getRebootJobType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rebootJobType", theRebootJobType), currentHashCode, theRebootJobType, (this.rebootJobType!= null));
        }
        {
            CimString theScheduledStartTime;
            theScheduledStartTime = this.getScheduledStartTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "scheduledStartTime", theScheduledStartTime), currentHashCode, theScheduledStartTime, (this.scheduledStartTime!= null));
        }
        {
            CimString theUntilTime;
            theUntilTime = this.getUntilTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "untilTime", theUntilTime), currentHashCode, theUntilTime, (this.untilTime!= null));
        }
        return currentHashCode;
    }

    public int hashCode()
    {
        // A null locator marks this object as the root of the hash computation.
        final HashCodeStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
