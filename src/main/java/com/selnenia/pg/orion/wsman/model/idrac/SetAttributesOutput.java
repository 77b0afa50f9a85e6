/*
 * Holds the output of a SetAttributes call as a JAXB-bound XML type: the message texts, message
 * arguments, message IDs, reboot-required values and set results as string lists, plus an integer
 * return value. JAXB fills the fields directly during unmarshalling. Callers read the lists
 * through getters that create an empty list on first use, and add to the returned live list, since
 * no list setters exist. Equality, hashing and toString all go through jaxb2-basics strategies and
 * treat a null list and an empty list as the same absent value, so calling a getter never changes
 * how the object compares or prints.
 */
package com.selnenia.pg.orion.wsman.model.idrac;

import java.util.ArrayList;
import java.util.List;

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
 * <p>Java class for SetAttributes_OUTPUT complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetAttributes_OUTPUT", propOrder = {"message", "messageArguments", "messageID", "rebootRequired", "returnValue", "setResult"})
public class SetAttributesOutput
    implements Equals2, HashCode2, ToString2
{

    // Repeated Message elements in document order; null until JAXB sets it or getMessage is first
    // called. nillable lets a null entry be written as an xsi:nil element rather than dropped, and
    // required only shapes the schema, since the getters check neither.
    @XmlElement(name = "Message", required = true, nillable = true)
    protected List<String> message;
    // Repeated MessageArguments elements; like the other lists it may be null, and it only becomes
    // a list through its getter or through unmarshalling.
    @XmlElement(name = "MessageArguments", required = true, nillable = true)
    protected List<String> messageArguments;
    // MessageID elements, kept as strings in document order, one per entry.
    @XmlElement(name = "MessageID", required = true, nillable = true)
    protected List<String> messageID;
    // RebootRequired values are kept as raw strings; nothing here parses them into booleans.
    @XmlElement(name = "RebootRequired", required = true, nillable = true)
    protected List<String> rebootRequired;
    // The one scalar element, boxed so that a missing or nil ReturnValue stays null and can be
    // told apart from zero.
    @XmlElement(name = "ReturnValue", required = true, type = Integer.class, nillable = true)
    protected Integer returnValue;
    // SetResult entries as strings, with the same lazy-list handling as the other lists.
    @XmlElement(name = "SetResult", required = true, nillable = true)
    protected List<String> setResult;

    /**
     * Gets the value of the message property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the message property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMessage().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getMessage() {
        // Creating the list on first read means callers never see null and can add to it directly;
        // the cost is that a plain read assigns the field, which the comparison methods avoid by
        // checking the field before calling the getter.
        if (message == null) {
            message = new ArrayList<String>();
        }
        return this.message;
    }

    /**
     * Gets the value of the messageArguments property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the messageArguments property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMessageArguments().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getMessageArguments() {
        if (messageArguments == null) {
            messageArguments = new ArrayList<String>();
        }
        return this.messageArguments;
    }

    /**
     * Gets the value of the messageID property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the messageID property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMessageID().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getMessageID() {
        if (messageID == null) {
            messageID = new ArrayList<String>();
        }
        return this.messageID;
    }

    /**
     * Gets the value of the rebootRequired property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rebootRequired property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRebootRequired().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getRebootRequired() {
        if (rebootRequired == null) {
            rebootRequired = new ArrayList<String>();
        }
        return this.rebootRequired;
    }

    /**
     * Gets the value of the returnValue property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getReturnValue() {
        // Returns null when no ReturnValue was set or unmarshalled, so unboxing it to int without
        // a check throws NullPointerException.
        return returnValue;
    }

    /**
     * Sets the value of the returnValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setReturnValue(Integer value) {
        // Accepts null, which clears the value; toString, equals and hashCode then treat it as
        // absent.
        this.returnValue = value;
    }

    /**
     * Gets the value of the setResult property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the setResult property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSetResult().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getSetResult() {
        if (setResult == null) {
            setResult = new ArrayList<String>();
        }
        return this.setResult;
    }

    @Override
    public String toString() {
        // The shared JAXB string strategy decides the exact layout of the start, the fields and
        // the end.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the printed structure.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    
	// Writes the strategy's opening text, then every field, then its closing text into the given
	// buffer, and returns that same buffer so a nested object can print into its parent's buffer.
	public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    
	// Appends the six properties in schema order; each list is passed as null with a false present
	// flag when it is null or empty, so an empty list prints exactly like one that was never
	// created.
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<String> theMessage;
            // Reads the field first and calls getMessage only when the list is already non-empty,
            // so printing never allocates a list as a side effect.
            theMessage = ((this.message!= null)&&(!this.message.isEmpty())?this.getMessage():null);
            strategy.appendField(locator, this, "message", buffer, theMessage, ((this.message!= null)&&(!this.message.isEmpty())));
        }
        {
            List<String> theMessageArguments;
            theMessageArguments = ((this.messageArguments!= null)&&(!this.messageArguments.isEmpty())?this.getMessageArguments():null);
            strategy.appendField(locator, this, "messageArguments", buffer, theMessageArguments, ((this.messageArguments!= null)&&(!this.messageArguments.isEmpty())));
        }
        {
            List<String> theMessageID;
            theMessageID = ((this.messageID!= null)&&(!this.messageID.isEmpty())?this.getMessageID():null);
            strategy.appendField(locator, this, "messageID", buffer, theMessageID, ((this.messageID!= null)&&(!this.messageID.isEmpty())));
        }
        {
            List<String> theRebootRequired;
            theRebootRequired = ((this.rebootRequired!= null)&&(!this.rebootRequired.isEmpty())?this.getRebootRequired():null);
            strategy.appendField(locator, this, "rebootRequired", buffer, theRebootRequired, ((this.rebootRequired!= null)&&(!this.rebootRequired.isEmpty())));
        }
        {
            Integer theReturnValue;
            // Unlike the lists, returnValue has no empty state; it counts as present whenever it
            // is non-null, including zero.
            theReturnValue = this.getReturnValue();
            strategy.appendField(locator, this, "returnValue", buffer, theReturnValue, (this.returnValue!= null));
        }
        {
            List<String> theSetResult;
            theSetResult = ((this.setResult!= null)&&(!this.setResult.isEmpty())?this.getSetResult():null);
            strategy.appendField(locator, this, "setResult", buffer, theSetResult, ((this.setResult!= null)&&(!this.setResult.isEmpty())));
        }
        return buffer;
    }

    
	// Compares field by field in schema order and stops at the first property the strategy reports
	// unequal. Each list goes through the same empty-is-null mapping as appendFields, so an object
	// whose messageID is null equals one whose getMessageID() was called but left empty.
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires exactly the same class, so an instance of a subclass never equals an instance
        // of this class, even with matching fields.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity shortcut after the type check; the same object equals itself without visiting
        // any field.
        if (this == object) {
            return true;
        }
        final SetAttributesOutput that = ((SetAttributesOutput) object);
        {
            List<String> lhsMessage;
            lhsMessage = ((this.message!= null)&&(!this.message.isEmpty())?this.getMessage():null);
            List<String> rhsMessage;
            rhsMessage = ((that.message!= null)&&(!that.message.isEmpty())?that.getMessage():null);
            // The locators name the property on each side so a strategy can report where two
            // objects differ; the two booleans tell it whether each side has a value.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "message", lhsMessage), LocatorUtils.property(thatLocator, "message", rhsMessage), lhsMessage, rhsMessage, ((this.message!= null)&&(!this.message.isEmpty())), ((that.message!= null)&&(!that.message.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsMessageArguments;
            lhsMessageArguments = ((this.messageArguments!= null)&&(!this.messageArguments.isEmpty())?this.getMessageArguments():null);
            List<String> rhsMessageArguments;
            rhsMessageArguments = ((that.messageArguments!= null)&&(!that.messageArguments.isEmpty())?that.getMessageArguments():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "messageArguments", lhsMessageArguments), LocatorUtils.property(thatLocator, "messageArguments", rhsMessageArguments), lhsMessageArguments, rhsMessageArguments, ((this.messageArguments!= null)&&(!this.messageArguments.isEmpty())), ((that.messageArguments!= null)&&(!that.messageArguments.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsMessageID;
            lhsMessageID = ((this.messageID!= null)&&(!this.messageID.isEmpty())?this.getMessageID():null);
            List<String> rhsMessageID;
            rhsMessageID = ((that.messageID!= null)&&(!that.messageID.isEmpty())?that.getMessageID():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "messageID", lhsMessageID), LocatorUtils.property(thatLocator, "messageID", rhsMessageID), lhsMessageID, rhsMessageID, ((this.messageID!= null)&&(!this.messageID.isEmpty())), ((that.messageID!= null)&&(!that.messageID.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsRebootRequired;
            lhsRebootRequired = ((this.rebootRequired!= null)&&(!this.rebootRequired.isEmpty())?this.getRebootRequired():null);
            List<String> rhsRebootRequired;
            rhsRebootRequired = ((that.rebootRequired!= null)&&(!that.rebootRequired.isEmpty())?that.getRebootRequired():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "rebootRequired", lhsRebootRequired), LocatorUtils.property(thatLocator, "rebootRequired", rhsRebootRequired), lhsRebootRequired, rhsRebootRequired, ((this.rebootRequired!= null)&&(!this.rebootRequired.isEmpty())), ((that.rebootRequired!= null)&&(!that.rebootRequired.isEmpty())))) {
                return false;
            }
        }
        {
            Integer lhsReturnValue;
            lhsReturnValue = this.getReturnValue();
            Integer rhsReturnValue;
            rhsReturnValue = that.getReturnValue();
            // Two null values count as equal here, as with the lists; null on one side and 0 on
            // the other do not.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "returnValue", lhsReturnValue), LocatorUtils.property(thatLocator, "returnValue", rhsReturnValue), lhsReturnValue, rhsReturnValue, (this.returnValue!= null), (that.returnValue!= null))) {
                return false;
            }
        }
        {
            List<String> lhsSetResult;
            lhsSetResult = ((this.setResult!= null)&&(!this.setResult.isEmpty())?this.getSetResult():null);
            List<String> rhsSetResult;
            rhsSetResult = ((that.setResult!= null)&&(!that.setResult.isEmpty())?that.getSetResult():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "setResult", lhsSetResult), LocatorUtils.property(thatLocator, "setResult", rhsSetResult), lhsSetResult, rhsSetResult, ((this.setResult!= null)&&(!this.setResult.isEmpty())), ((that.setResult!= null)&&(!that.setResult.isEmpty())))) {
                return false;
            }
        }
        // Reached only when all six properties matched.
        return true;
    }

    // Uses the shared JAXB equals strategy with no locators, which keeps equals consistent with
    // hashCode below.
    @Override
	public boolean equals(final Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Folds each property into a running value that starts at 1, in the same order and with the
    // same empty-is-null mapping as equals, so two objects that equal each other also get the same
    // hash.
    @Override
	public int hashCode(final ObjectLocator locator, final HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<String> theMessage;
            theMessage = ((this.message!= null)&&(!this.message.isEmpty())?this.getMessage():null);
            // Each call takes the previous running value and returns the next one, so reordering
            // these blocks changes every hash, though it stays consistent with equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "message", theMessage), currentHashCode, theMessage, ((this.message!= null)&&(!this.message.isEmpty())));
        }
        {
            List<String> theMessageArguments;
            theMessageArguments = ((this.messageArguments!= null)&&(!this.messageArguments.isEmpty())?this.getMessageArguments():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "messageArguments", theMessageArguments), currentHashCode, theMessageArguments, ((this.messageArguments!= null)&&(!this.messageArguments.isEmpty())));
        }
        {
            List<String> theMessageID;
            theMessageID = ((this.messageID!= null)&&(!this.messageID.isEmpty())?this.getMessageID():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "messageID", theMessageID), currentHashCode, theMessageID, ((this.messageID!= null)&&(!this.messageID.isEmpty())));
        }
        {
            List<String> theRebootRequired;
            theRebootRequired = ((this.rebootRequired!= null)&&(!this.rebootRequired.isEmpty())?this.getRebootRequired():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "rebootRequired", theRebootRequired), currentHashCode, theRebootRequired, ((this.rebootRequired!= null)&&(!this.rebootRequired.isEmpty())));
        }
        {
            Integer theReturnValue;
            theReturnValue = this.getReturnValue();
            // A null returnValue is hashed as absent, matching how equals treats it.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "returnValue", theReturnValue), currentHashCode, theReturnValue, (this.returnValue!= null));
        }
        {
            List<String> theSetResult;
            theSetResult = ((this.setResult!= null)&&(!this.setResult.isEmpty())?this.getSetResult():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "setResult", theSetResult), currentHashCode, theSetResult, ((this.setResult!= null)&&(!this.setResult.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
	public int hashCode() {
        // The shared JAXB hash strategy with a null root locator; it must stay paired with the
        // strategy used in equals.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
