/*
 * Carries the result of a state-change request as a JAXB root element: a CimReference in job and a
 * status in the nested ReturnValue type. The unmarshaller fills it, and callers read it through
 * the getters. The jaxb2-basics methods visit job and then returnValue in one fixed order for
 * printing, comparison and hashing. Each call passes a presence flag computed from the field
 * itself, so an absent value stays distinct from a present one.
 */
package org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.sellara.schemas.wbem.wscim._1.common.CimAnySimpleType;
import org.sellara.schemas.wbem.wscim._1.common.CimReference;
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
 * <p>Java class for anonymous complex type: the output parameters of the RequestStateChange method (Job refers to the started job).
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "job",
    "returnValue"
})
@XmlRootElement(name = "RequestStateChange_OUTPUT")
public class RequestStateChangeOUTPUT implements Equals2, HashCode2, ToString2
{

    // Required and nillable: a JAXB marshaller writes the element as nil rather than dropping it
    // when the field is null. propOrder puts it first.
    @XmlElement(name = "Job", required = true, nillable = true)
    protected CimReference job;
    // Uses the nested ReturnValue class declared below, and follows the same nillable rule.
    @XmlElement(name = "ReturnValue", required = true, nillable = true)
    protected ReturnValue returnValue;

    /**
     * Gets the value of the job property.
     * 
     * @return
     *     possible object is
     *     {@link CimReference }
     */
    public CimReference getJob() {
        // May return null when the element came in as nil or was never set.
        return job;
    }

    /**
     * Sets the value of the job property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimReference }
     */
    public void setJob(CimReference value) {
        this.job = value;
    }

    /**
     * Gets the value of the returnValue property.
     * 
     * @return
     *     possible object is
     *     {@link ReturnValue }
     */
    public ReturnValue getReturnValue() {
        // May be null for the same reasons as job; callers must check before reading the inherited
        // value.
        return returnValue;
    }

    /**
     * Sets the value of the returnValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReturnValue }
     */
    public void setReturnValue(ReturnValue value) {
        this.returnValue = value;
    }

    // Builds the text from a null root locator with the default JAXB string strategy.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Start marker, then fields, then end marker; appendFields relies on being called inside this
    // frame.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Fields are written as job, then returnValue; the presence flag comes from the raw field, not
    // from the getter.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            CimReference theJob;
            theJob = this.getJob();
            strategy.appendField(locator, this, "job", buffer, theJob, (this.job!= null));
        }
        {
            ReturnValue theReturnValue;
            theReturnValue = this.getReturnValue();
            strategy.appendField(locator, this, "returnValue", buffer, theReturnValue, (this.returnValue!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Any null argument or different runtime class is rejected before the cast below.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Cast is valid because the exact-class test above has already passed.
        final RequestStateChangeOUTPUT that = ((RequestStateChangeOUTPUT) object);
        {
            CimReference lhsJob;
            lhsJob = this.getJob();
            CimReference rhsJob;
            rhsJob = that.getJob();
            // A mismatch on job ends the comparison at once; the locators name the property so the
            // strategy can report where the two objects differ.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "job", lhsJob), LocatorUtils.property(thatLocator, "job", rhsJob), lhsJob, rhsJob, (this.job!= null), (that.job!= null))) {
                return false;
            }
        }
        {
            ReturnValue lhsReturnValue;
            lhsReturnValue = this.getReturnValue();
            ReturnValue rhsReturnValue;
            rhsReturnValue = that.getReturnValue();
            // Reached only when job matched, so true below means both fields agree under the
            // strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "returnValue", lhsReturnValue), LocatorUtils.property(thatLocator, "returnValue", rhsReturnValue), lhsReturnValue, rhsReturnValue, (this.returnValue!= null), (that.returnValue!= null))) {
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
        // Seed 1, then job, then returnValue are each combined into the running value, mirroring
        // the order equals uses.
        int currentHashCode = 1;
        {
            CimReference theJob;
            theJob = this.getJob();
            // The strategy returns the updated running hash; the presence flag lets a null field
            // add its own contribution.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "job", theJob), currentHashCode, theJob, (this.job!= null));
        }
        {
            ReturnValue theReturnValue;
            theReturnValue = this.getReturnValue();
            // Hashes the same fields that equals compares, so equal results hash alike under one
            // strategy.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "returnValue", theReturnValue), currentHashCode, theReturnValue, (this.returnValue!= null));
        }
        return currentHashCode;
    }

    // Default JAXB hash strategy with a null root locator, matching equals(Object).
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

    /**
     * <p>Java class for anonymous complex type: a restriction of cimAnySimpleType.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ReturnValue
        extends CimAnySimpleType
        implements Equals2, HashCode2, ToString2
    {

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
            // ReturnValue adds no fields, so its text is only the inherited value.
            super.appendFields(locator, buffer, strategy);
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact runtime class is required, so a ReturnValue never equals a plain
            // CimAnySimpleType that holds the same value.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            // Everything compared lives in the superclass.
            if (!super.equals(thisLocator, thatLocator, object, strategy)) {
                return false;
            }
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
            return equals(null, null, object, strategy);
        }

        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Passes the superclass hash through, consistent with equals.
            int currentHashCode = super.hashCode(locator, strategy);
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
            return this.hashCode(null, strategy);
        }

    }

}
