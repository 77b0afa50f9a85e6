/*
 * A JAXB-bound tree node: each Component element holds nested Component elements, then Attribute
 * elements, and it carries a required FQDD attribute. Both lists are created lazily by their
 * getters, which return the live list for callers to fill, because there are no list setters.
 * Equality, hashing and toString are delegated to jaxb2-commons strategies. All three treat a null
 * list the same as an empty one, so calling a getter alone never makes two Components unequal.
 */
package com.selnenia.wsman.xmlconfig;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * With FIELD access, JAXB reads and writes the fields directly instead of going through the
 * getters. propOrder makes all Component children come first, followed by all Attribute children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "component",
    "attribute"
})
@XmlRootElement(name = "Component")
public class Component implements Equals2, HashCode2, ToString2
{

    // Because a Component holds children of its own type, equality and hash values depend on the
    // whole nested subtree.
    @XmlElement(name = "Component")
    protected List<Component> component;
    @XmlElement(name = "Attribute")
    protected List<Attribute> attribute;
    // On unmarshal, the adapter trims the value and collapses runs of whitespace, to match
    // NMTOKEN. On marshal it writes the string unchanged, so a value set through setFQDD is never
    // normalised.
    @XmlAttribute(name = "FQDD", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String fqdd;

    // Creates the list on the first call and returns that same list afterward, never null.
    // Children are added through the returned reference, and any change to it changes this
    // Component.
    public List<Component> getComponent()
    {
        if (component == null)
        {
            component = new ArrayList<Component>();
        }
        return component;
    }

    // Uses the same lazy, live-list pattern as getComponent.
    public List<Attribute> getAttribute()
    {
        if (attribute == null)
        {
            attribute = new ArrayList<Attribute>();
        }
        return attribute;
    }

    public String getFQDD()
    {
        return fqdd;
    }

    public void setFQDD(String value)
    {
        fqdd = value;
    }

    // Uses the shared JAXBToStringStrategy with a null locator, so this object is treated as the
    // root of the output.
    public String toString()
    {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE;
        StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // A null or empty list is passed as null with a false "set" flag. The getter is called only
    // when the field is already non-empty, so printing never creates a list as a side effect.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        {
            List<Component> theComponent;
            theComponent = ((this.component != null)&&(!this.component.isEmpty())?this.getComponent():null);
            strategy.appendField(locator, this, "component", buffer, theComponent, ((this.component != null)&&(!this.component.isEmpty())));
        }
        {
            List<Attribute> theAttribute;
            theAttribute = ((this.attribute != null)&&(!this.attribute.isEmpty())?this.getAttribute():null);
            strategy.appendField(locator, this, "attribute", buffer, theAttribute, ((this.attribute != null)&&(!this.attribute.isEmpty())));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        return buffer;
    }

    // The class check comes before the identity test and uses getClass, so an instance of a
    // subclass never equals a plain Component.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
    {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final Component that = ((Component) object);
        {
            // Empty lists are mapped to null before comparison. For example, a new Component and
            // one on which only getAttribute() was called compare equal, because both give null
            // and false for the attribute list.
            List<Component> lhsComponent;
            lhsComponent = ((this.component != null)&&(!this.component.isEmpty())?this.getComponent():null);
            List<Component> rhsComponent;
            rhsComponent = ((that.component != null)&&(!that.component.isEmpty())?that.getComponent():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "component", lhsComponent), LocatorUtils.property(thatLocator, "component", rhsComponent), lhsComponent, rhsComponent, ((this.component != null)&&(!this.component.isEmpty())), ((that.component != null)&&(!that.component.isEmpty())))) {
                return false;
            }
        }
        {
            List<Attribute> lhsAttribute;
            lhsAttribute = ((this.attribute != null)&&(!this.attribute.isEmpty())?this.getAttribute():null);
            List<Attribute> rhsAttribute;
            rhsAttribute = ((that.attribute != null)&&(!that.attribute.isEmpty())?that.getAttribute():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "attribute", lhsAttribute), LocatorUtils.property(thatLocator, "attribute", rhsAttribute), lhsAttribute, rhsAttribute, ((this.attribute != null)&&(!this.attribute.isEmpty())), ((that.attribute != null)&&(!that.attribute.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsFQDD;
            lhsFQDD = this.getFQDD();
            String rhsFQDD;
            rhsFQDD = that.getFQDD();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fqdd", lhsFQDD), LocatorUtils.property(thatLocator, "fqdd", rhsFQDD), lhsFQDD, rhsFQDD, (this.fqdd!= null), (that.fqdd!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object)
    {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds in component, attribute and fqdd in that order. Reordering these
    // blocks changes every hash value. The same empty-as-null mapping keeps the hash consistent
    // with equals.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
    {
        int currentHashCode = 1;
        {
            List<Component> theComponent;
            theComponent = ((this.component != null)&&(!this.component.isEmpty())?this.getComponent():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "component", theComponent), currentHashCode, theComponent, ((this.component != null)&&(!this.component.isEmpty())));
        }
        {
            List<Attribute> theAttribute;
            theAttribute = ((this.attribute != null)&&(!this.attribute.isEmpty())?this.getAttribute():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "attribute", theAttribute), currentHashCode, theAttribute, ((this.attribute != null)&&(!this.attribute.isEmpty())));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        return currentHashCode;
    }

    // Uses the shared JAXBHashCodeStrategy with a null locator, matching the choice made in
    // equals(Object).
    public int hashCode()
    {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
