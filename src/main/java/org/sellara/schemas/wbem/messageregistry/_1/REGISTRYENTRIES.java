package org.sellara.schemas.wbem.messageregistry._1;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{http://schemas.sellara.org/wbem/messageregistry/1}MESSAGE" maxOccurs="unbounded"/&gt;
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
    "message"
})
@XmlRootElement(name = "REGISTRY_ENTRIES")
public class REGISTRYENTRIES implements Equals2, HashCode2, ToString2
{

    @XmlElement(name = "MESSAGE", required = true)
    protected List<MESSAGE> message;

    /**
     * Gets the value of the message property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the message property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMESSAGE().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MESSAGE }
     * 
     * 
     * @return
     *     The value of the message property.
     */
    public List<MESSAGE> getMESSAGE() {
        if (message == null) {
            message = new ArrayList<MESSAGE>();
        }
        return this.message;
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
            List<MESSAGE> theMESSAGE;
            theMESSAGE = ((this.message == null)||this.message.isEmpty())?null:this.getMESSAGE();
            strategy.appendField(locator, this, "message", buffer, theMESSAGE, ((this.message!= null)&&(!this.message.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final REGISTRYENTRIES that = ((REGISTRYENTRIES) object);
        {
            List<MESSAGE> lhsMESSAGE;
            lhsMESSAGE = ((this.message == null)||this.message.isEmpty())?null:this.getMESSAGE();
            List<MESSAGE> rhsMESSAGE;
            rhsMESSAGE = ((that.message == null)||that.message.isEmpty())?null:that.getMESSAGE();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "message", lhsMESSAGE), LocatorUtils.property(thatLocator, "message", rhsMESSAGE), lhsMESSAGE, rhsMESSAGE, ((this.message!= null)&&(!this.message.isEmpty())), ((that.message!= null)&&(!that.message.isEmpty())))) {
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
        int currentHashCode = 1;
        {
            List<MESSAGE> theMESSAGE;
            theMESSAGE = ((this.message == null)||this.message.isEmpty())?null:this.getMESSAGE();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "message", theMESSAGE), currentHashCode, theMESSAGE, ((this.message!= null)&&(!this.message.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return hashCode(null, strategy);
    }

}
