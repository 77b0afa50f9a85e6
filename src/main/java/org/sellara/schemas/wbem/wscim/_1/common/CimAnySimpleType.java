/*
 * Binds an XML element whose text is an untyped simple value, plus any attributes it carries, to a
 * Java object for JAXB marshalling and unmarshalling. The text lives in one Object field and
 * unrecognised attributes collect in a map keyed by qualified name. The equality, hash and string
 * methods all delegate to JAXB strategy singletons and look only at the text value, never at the
 * attribute map. Each public no-argument form calls its locator-taking form with null locators, so
 * both forms always agree.
 */
package org.sellara.schemas.wbem.wscim._1.common;

import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosstring.StringType;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.GetErrorOUTPUT;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.JobState;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.KillJobOUTPUT;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.Classifications;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.ExtendedResourceType;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.AvailableRequestedStates;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.CommunicationStatus;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.Dedicated;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.DetailedStatus;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.EnabledDefault;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.EnabledState;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.HealthState;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.OperatingStatus;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.OperationalStatus;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.PrimaryStatus;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.RequestedState;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.cim_computersystem.TransitioningToState;
import org.sellara.schemas.wbem.wscim._1.cim_schema._2.root.dcim.dcim_biosservice.ChangeAffectedElementsAssignedSequenceOUTPUT;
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
import org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.AddressOrigin;
import org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.IPv6AddressType;
import org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.ProtocolIFType;

/**
 * 
 * <p>
 * A CIM-4-XML complex type that represents simple types that are created from the XSD anySimpleType (e.g. union, list).
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cimAnySimpleType", propOrder = {
        "value" })
@XmlSeeAlso({
        // Listing these subclasses makes any JAXB context built for this type also know each of
        // them, so the subclasses can be marshalled and unmarshalled through the base type; a new
        // subclass that is left out here is unknown to such a context.
        Dedicated.class,
        EnabledState.class,
        RequestedState.class,
        EnabledDefault.class,
        AvailableRequestedStates.class,
        TransitioningToState.class,
        OperationalStatus.class,
        HealthState.class,
        CommunicationStatus.class,
        DetailedStatus.class,
        OperatingStatus.class,
        PrimaryStatus.class,
        ProtocolIFType.class,
        AddressOrigin.class,
        IPv6AddressType.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.OperationalStatus.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.EnabledState.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.RequestedState.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.EnabledDefault.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.AvailableRequestedStates.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.TransitioningToState.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.HealthState.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.CommunicationStatus.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.DetailedStatus.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.OperatingStatus.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.PrimaryStatus.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.RequestStateChangeINPUT.RequestedState.class,
        org.telredor.schema.wbem.wscim._1.cim_schema._2.omc_ipmiipprotocolendpoint.RequestStateChangeOUTPUT.ReturnValue.class,
        ChangeAffectedElementsAssignedSequenceOUTPUT.ReturnValue.class,
        StringType.class,
        JobState.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.OperationalStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.HealthState.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.CommunicationStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.DetailedStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.OperatingStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.PrimaryStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.RequestStateChangeINPUT.RequestedState.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_lifecyclejob.RequestStateChangeOUTPUT.ReturnValue.class,
        GetErrorOUTPUT.ReturnValue.class,
        KillJobOUTPUT.ReturnValue.class,
        Classifications.class,
        ExtendedResourceType.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.OperationalStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.HealthState.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.CommunicationStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.DetailedStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.OperatingStatus.class,
        com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_softwareidentity.PrimaryStatus.class
})
public class CimAnySimpleType
        implements Equals2, HashCode2, ToString2
{

    // Holds the element's whole text content, declared as anySimpleType and typed as Object, so
    // the unmarshaller decides the runtime class and callers must check it before casting; null
    // means no value was set.
    @XmlValue
    @XmlSchemaType(name = "anySimpleType")
    protected Object value;
    // Receives every attribute on the element that no typed property claims; created eagerly so
    // getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the value property.
     * 
     * @return
     *         possible object is
     *         {@link Object }
     *         
     */
    public Object getValue() {
        // Returns the stored reference itself, so a mutable value changed by the caller changes
        // this object too.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is
     *            {@link Object }
     *            
     */
    public void setValue(Object value) {
        // Accepts any object including null; JAXB marshals the value as the element's text, so the
        // object should be one it can render as a simple type.
        this.value = value;
    }

    /**
     * 
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *         always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Callers add, change or remove attributes through this returned map, and those changes
        // are marshalled with the element, because no copy is made.
        return otherAttributes;
    }

    // Builds text with the shared JAXB string strategy and a null locator, so the output reflects
    // only the value field, not the extra attributes.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field output with the strategy's start and end markers; subclasses that
    // override appendFields still get the same framing.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Reports whether the value is set by testing the field directly, so the strategy can tell an
    // unset value apart from one it renders as empty.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            Object theValue;
            theValue = (this.getValue());
            strategy.appendField(locator, this, "value", buffer, theValue, (this.value!= null));
        }
        return buffer;
    }

    // The class test comes before the identity test and requires an exact runtime class match, so
    // a subclass instance is never equal to a plain instance even with the same value; a null
    // argument returns false.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Safe cast, because the preceding check guarantees the same runtime class.
        final CimAnySimpleType that = ((CimAnySimpleType) object);
        {
            Object lhsValue;
            lhsValue = (this.getValue());
            Object rhsValue;
            rhsValue = (that.getValue());
            // Locators are extended with the property name so the strategy can track the path of a
            // mismatch; the two presence flags let null and unset values compare as equal to each
            // other.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "value", lhsValue), LocatorUtils.property(thatLocator, "value", rhsValue), lhsValue, rhsValue, (this.value!= null), (that.value!= null))) {
                return false;
            }
        }
        // Reached only when the values match; the attribute map never takes part, so objects
        // differing only in extra attributes are equal.
        return true;
    }

    // Uses the JAXB equality strategy with null locators, which keeps it consistent with hashCode
    // below.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Seeds the hash with 1 and folds in only the value through the strategy, matching the single
    // field that equals compares, so equal objects always hash alike.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            Object theValue;
            theValue = (this.getValue());
            // Passing the presence flag lets the strategy hash an unset value to a fixed
            // contribution rather than dereferencing null.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "value", theValue), currentHashCode, theValue, (this.value!= null));
        }
        return currentHashCode;
    }

    // Uses the shared JAXB hash strategy with a null locator; because the value is mutable,
    // changing it while the object sits in a hash-based collection changes its hash code there.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
