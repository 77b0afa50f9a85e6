/*
 * Carries the two input parameters of a state-change request, RequestedState and TimeoutPeriod, as
 * a JAXB root element, so it can be marshalled or unmarshalled on its own. Callers fill it through
 * the setters. The jaxb2-basics methods then walk both fields in the same fixed order: toString
 * appends them, equals compares them pairwise, and hashCode folds them into one value. Each call
 * passes the strategy a presence flag so that an unset field can be told apart from a set one.
 * Inside this class the name RequestedState resolves to the nested static class at the bottom, not
 * to the package-level class of the same name.
 */
package org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.sellara.schemas.wbem.wscim._1.common.CimAnySimpleType;
import org.sellara.schemas.wbem.wscim._1.common.CimDateTime;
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
 * <p>Java class for anonymous complex type: the input parameters of the RequestStateChange method.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestedState",
    "timeoutPeriod"
})
@XmlRootElement(name = "RequestStateChange_INPUT")
public class RequestStateChangeINPUT implements Equals2, HashCode2, ToString2
{

    // Required but nillable: a JAXB marshaller writes the element even when this field is null,
    // marking it as nil instead of omitting it. The type is the nested RequestedState.
    @XmlElement(name = "RequestedState", required = true, nillable = true)
    protected RequestedState requestedState;
    // Same required-but-nillable rule; propOrder puts this element after RequestedState in the
    // XML.
    @XmlElement(name = "TimeoutPeriod", required = true, nillable = true)
    protected CimDateTime timeoutPeriod;

    /**
     * Gets the value of the requestedState property.
     * 
     * @return
     *     possible object is
     *     {@link RequestedState }
     */
    public RequestedState getRequestedState() {
        // Returns the nested RequestedState type, which is a different Java type from the
        // package-level RequestedState even though the names match.
        return requestedState;
    }

    /**
     * Sets the value of the requestedState property.
     * 
     * @param value
     *     allowed object is
     *     {@link RequestedState }
     */
    public void setRequestedState(RequestedState value) {
        // Accepts null, which then marshals as a nil element.
        this.requestedState = value;
    }

    /**
     * Gets the value of the timeoutPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link CimDateTime }
     */
    public CimDateTime getTimeoutPeriod() {
        return timeoutPeriod;
    }

    /**
     * Sets the value of the timeoutPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimDateTime }
     */
    public void setTimeoutPeriod(CimDateTime value) {
        this.timeoutPeriod = value;
    }

    // Uses a null root locator and the default JAXB string strategy; the result lists
    // requestedState and then timeoutPeriod.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The field text must sit between the strategy's start and end calls, so this order is fixed.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Each block reads the field through its getter but computes the presence flag from the field
    // itself, so a getter override could not hide a null.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            RequestedState theRequestedState;
            theRequestedState = this.getRequestedState();
            strategy.appendField(locator, this, "requestedState", buffer, theRequestedState, (this.requestedState!= null));
        }
        {
            CimDateTime theTimeoutPeriod;
            theTimeoutPeriod = this.getTimeoutPeriod();
            strategy.appendField(locator, this, "timeoutPeriod", buffer, theTimeoutPeriod, (this.timeoutPeriod!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Null and any other runtime class, including subclasses, fail before any field is read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast is safe only because the class test above has already passed.
        final RequestStateChangeINPUT that = ((RequestStateChangeINPUT) object);
        {
            RequestedState lhsRequestedState;
            lhsRequestedState = this.getRequestedState();
            RequestedState rhsRequestedState;
            rhsRequestedState = that.getRequestedState();
            // Returns as soon as requestedState differs, so timeoutPeriod is compared only when
            // the first pair matches. The locators record the property path for the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "requestedState", lhsRequestedState), LocatorUtils.property(thatLocator, "requestedState", rhsRequestedState), lhsRequestedState, rhsRequestedState, (this.requestedState!= null), (that.requestedState!= null))) {
                return false;
            }
        }
        {
            CimDateTime lhsTimeoutPeriod;
            lhsTimeoutPeriod = this.getTimeoutPeriod();
            CimDateTime rhsTimeoutPeriod;
            rhsTimeoutPeriod = that.getTimeoutPeriod();
            // Both fields must match for the result to be true; the presence flags let the
            // strategy handle a null on either side.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timeoutPeriod", lhsTimeoutPeriod), LocatorUtils.property(thatLocator, "timeoutPeriod", rhsTimeoutPeriod), lhsTimeoutPeriod, rhsTimeoutPeriod, (this.timeoutPeriod!= null), (that.timeoutPeriod!= null))) {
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
        // Hashing starts from 1 and folds in the fields in the same order equals compares them, so
        // reordering the blocks changes every hash value.
        int currentHashCode = 1;
        {
            RequestedState theRequestedState;
            theRequestedState = this.getRequestedState();
            // The strategy combines the running hash with this field's hash and its presence flag,
            // and returns the new running value.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "requestedState", theRequestedState), currentHashCode, theRequestedState, (this.requestedState!= null));
        }
        {
            CimDateTime theTimeoutPeriod;
            theTimeoutPeriod = this.getTimeoutPeriod();
            // Folding in the same two fields that equals compares keeps equal objects hashing
            // alike under a given strategy.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timeoutPeriod", theTimeoutPeriod), currentHashCode, theTimeoutPeriod, (this.timeoutPeriod!= null));
        }
        return currentHashCode;
    }

    // Uses the default JAXB hash strategy with a null locator, like equals(Object).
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
    public static class RequestedState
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
            // The nested type declares no fields, so only the inherited value is printed.
            super.appendFields(locator, buffer, strategy);
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact class match is required, so this nested RequestedState never equals the
            // package-level RequestedState, even when both hold the same value.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            // The inherited value alone decides equality.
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
            // The inherited hash is returned unchanged, which matches what equals compares.
            int currentHashCode = super.hashCode(locator, strategy);
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
            return this.hashCode(null, strategy);
        }

    }

}
