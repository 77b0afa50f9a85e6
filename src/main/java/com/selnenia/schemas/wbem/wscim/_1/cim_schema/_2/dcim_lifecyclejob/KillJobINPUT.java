/*
 * Maps the KillJob_INPUT root element, which holds one DeleteOnKill value, to and from XML through
 * JAXB field access. Equality, hashing and text output each hand the field to a jaxb2-commons
 * strategy singleton, together with a flag saying whether the field is set. No call order is
 * needed; a fresh instance simply has deleteOnKill as null.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeleteOnKill" type="{http://schemas.sellara.org/wbem/wscim/1/common}CIM_Boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "deleteOnKill"
})
@XmlRootElement(name = "KillJob_INPUT")
public class KillJobINPUT implements Equals2, HashCode2, ToString2
{

    // The element is required but nillable, so JAXB writes a null value as an element marked
    // xsi:nil rather than leaving it out.
    @XmlElement(name = "DeleteOnKill", required = true, nillable = true)
    protected CimBoolean deleteOnKill;

    /**
     * Gets the value of the deleteOnKill property.
     * 
     * @return
     *     possible object is
     *     {@link CimBoolean }
     *     
     */
    public CimBoolean getDeleteOnKill() {
        return deleteOnKill;
    }

    /**
     * Sets the value of the deleteOnKill property.
     * 
     * @param value
     *     allowed object is
     *     {@link CimBoolean }
     *     
     */
    public void setDeleteOnKill(CimBoolean value) {
        // Stores the given reference as is, and null is accepted.
        this.deleteOnKill = value;
    }

    // A null locator marks this object as the root of the rendering; the layout comes entirely
    // from JAXBToStringStrategy.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers bracket the field output, so a subclass that overrides
        // appendFields keeps the same wrapper.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            CimBoolean theDeleteOnKill;
            theDeleteOnKill = this.getDeleteOnKill();
            // The last argument tells the strategy whether the value is set, so an unset field is
            // shown as absent rather than as a plain null.
            strategy.appendField(locator, this, "deleteOnKill", buffer, theDeleteOnKill, (this.deleteOnKill!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // plain KillJobINPUT. The null test also keeps the cast below from failing.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final KillJobINPUT that = ((KillJobINPUT) object);
        {
            CimBoolean lhsDeleteOnKill;
            lhsDeleteOnKill = this.getDeleteOnKill();
            CimBoolean rhsDeleteOnKill;
            rhsDeleteOnKill = that.getDeleteOnKill();
            // The locators name the path "deleteOnKill", so a strategy can report where two
            // objects differ. The two presence flags let two unset fields compare as equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deleteOnKill", lhsDeleteOnKill), LocatorUtils.property(thatLocator, "deleteOnKill", rhsDeleteOnKill), lhsDeleteOnKill, rhsDeleteOnKill, (this.deleteOnKill!= null), (that.deleteOnKill!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        // Uses the same jaxb2-commons family as hashCode(), and both look only at deleteOnKill.
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The strategy folds each field into this running seed of 1; with one field, the result is
        // the strategy's hash of deleteOnKill combined with 1.
        int currentHashCode = 1;
        {
            CimBoolean theDeleteOnKill;
            theDeleteOnKill = this.getDeleteOnKill();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deleteOnKill", theDeleteOnKill), currentHashCode, theDeleteOnKill, (this.deleteOnKill!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        // A null locator starts the hash from the root object.
        return this.hashCode(null, strategy);
    }

}
