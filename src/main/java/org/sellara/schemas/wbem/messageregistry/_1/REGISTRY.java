/*
 * Maps the REGISTRY root element of the message registry namespace to a Java object that holds one
 * declaration block and one entries block. JAXB reads and writes the two fields directly, and the
 * propOrder fixes their order as declaration first, then entries. The getters and setters pass
 * references through without checks or copies. toString, equals and hashCode each visit the two
 * fields in that same order and hand each one to a jaxb2-commons strategy. Their no-argument
 * overloads use the JAXB default strategy singletons and null locators.
 */
package org.sellara.schemas.wbem.messageregistry._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 * <p>Classe Java de anonymous complex type.
 * 
 * <p>O fragmento de esquema a seguir especifica o conte√∫do esperado contido nesta classe.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://schemas.sellara.org/wbem/messageregistry/1}REGISTRY_DECLARATION"/&gt;
 *         &lt;element ref="{http://schemas.sellara.org/wbem/messageregistry/1}REGISTRY_ENTRIES"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "registrydeclaration",
    "registryentries"
})
@XmlRootElement(name = "REGISTRY")
public class REGISTRY
    implements Equals2, HashCode2, ToString2
{

    // required = true is schema metadata only: the setter below still accepts null, so code that
    // reads this field must handle an absent declaration.
    @XmlElement(name = "REGISTRY_DECLARATION", required = true)
    protected REGISTRYDECLARATION registrydeclaration;
    // This is the second child in the XML sequence and wraps the list of MESSAGE entries.
    @XmlElement(name = "REGISTRY_ENTRIES", required = true)
    protected REGISTRYENTRIES registryentries;

    /**
     * Obter o valor da propriedade registrydeclaration.
     * 
     * @return
     *     possible object is
     *     {@link REGISTRYDECLARATION }
     *     
     */
    public REGISTRYDECLARATION getREGISTRYDECLARATION() {
        // Returns the stored reference itself, so changes made through the returned object change
        // this registry.
        return registrydeclaration;
    }

    /**
     * Definir o valor da propriedade registrydeclaration.
     * 
     * @param value
     *     allowed object is
     *     {@link REGISTRYDECLARATION }
     *     
     */
    public void setREGISTRYDECLARATION(REGISTRYDECLARATION value) {
        // Stores the reference as given, with no null check. A null value is later reported to the
        // strategies as "not set".
        this.registrydeclaration = value;
    }

    /**
     * Obter o valor da propriedade registryentries.
     * 
     * @return
     *     possible object is
     *     {@link REGISTRYENTRIES }
     *     
     */
    public REGISTRYENTRIES getREGISTRYENTRIES() {
        // Returns the live entries object, or null if nothing was unmarshalled or set.
        return registryentries;
    }

    /**
     * Definir o valor da propriedade registryentries.
     * 
     * @param value
     *     allowed object is
     *     {@link REGISTRYENTRIES }
     *     
     */
    public void setREGISTRYENTRIES(REGISTRYENTRIES value) {
        // Replacing the entries object swaps the whole message list at once.
        this.registryentries = value;
    }

    public String toString() {
        // Uses the shared JAXB default string strategy, so output format matches the other
        // generated classes.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the path the strategy reports.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The same buffer goes through start, fields and end, so nested output goes into one
        // builder.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            REGISTRYDECLARATION theREGISTRYDECLARATION;
            theREGISTRYDECLARATION = this.getREGISTRYDECLARATION();
            // The last argument tells the strategy whether the field is set, so a null declaration
            // is reported as absent rather than printed as a value.
            strategy.appendField(locator, this, "registrydeclaration", buffer, theREGISTRYDECLARATION, (this.registrydeclaration!= null));
        }
        {
            REGISTRYENTRIES theREGISTRYENTRIES;
            theREGISTRYENTRIES = this.getREGISTRYENTRIES();
            strategy.appendField(locator, this, "registryentries", buffer, theREGISTRYENTRIES, (this.registryentries!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Demands an exact class match, so an instance of a subclass never equals a REGISTRY. The
        // check also guards the cast below.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // This cast cannot fail, because the classes were just compared.
        final REGISTRY that = ((REGISTRY) object);
        {
            REGISTRYDECLARATION lhsREGISTRYDECLARATION;
            lhsREGISTRYDECLARATION = this.getREGISTRYDECLARATION();
            REGISTRYDECLARATION rhsREGISTRYDECLARATION;
            rhsREGISTRYDECLARATION = that.getREGISTRYDECLARATION();
            // Each locator is extended with the property name so the strategy can tell where a
            // mismatch lies. Both presence flags are passed so absence on either side is visible
            // to it.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "registrydeclaration", lhsREGISTRYDECLARATION), LocatorUtils.property(thatLocator, "registrydeclaration", rhsREGISTRYDECLARATION), lhsREGISTRYDECLARATION, rhsREGISTRYDECLARATION, (this.registrydeclaration!= null), (that.registrydeclaration!= null))) {
                return false;
            }
        }
        {
            REGISTRYENTRIES lhsREGISTRYENTRIES;
            lhsREGISTRYENTRIES = this.getREGISTRYENTRIES();
            REGISTRYENTRIES rhsREGISTRYENTRIES;
            rhsREGISTRYENTRIES = that.getREGISTRYENTRIES();
            // Entries are compared only after the declarations match, and the first difference
            // returns false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "registryentries", lhsREGISTRYENTRIES), LocatorUtils.property(thatLocator, "registryentries", rhsREGISTRYENTRIES), lhsREGISTRYENTRIES, rhsREGISTRYENTRIES, (this.registryentries!= null), (that.registryentries!= null))) {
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
        // Seeded with 1; the declaration is folded in first, then the entries. Changing this order
        // changes every hash value. It reads the same getters that equals compares, which keeps
        // the two methods consistent.
        int currentHashCode = 1;
        {
            REGISTRYDECLARATION theREGISTRYDECLARATION;
            theREGISTRYDECLARATION = this.getREGISTRYDECLARATION();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "registrydeclaration", theREGISTRYDECLARATION), currentHashCode, theREGISTRYDECLARATION, (this.registrydeclaration!= null));
        }
        {
            REGISTRYENTRIES theREGISTRYENTRIES;
            theREGISTRYENTRIES = this.getREGISTRYENTRIES();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "registryentries", theREGISTRYENTRIES), currentHashCode, theREGISTRYENTRIES, (this.registryentries!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        // Uses the JAXB default hash strategy with a null root locator, mirroring equals(Object).
        return hashCode(null, strategy);
    }

}
