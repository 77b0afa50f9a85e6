package com.selnenia.pg.orion.wsman.model.idrac;

import java.math.BigInteger;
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
 * <p>Java class for DCIM_iDRACCardEnumeration_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DCIM_iDRACCardEnumeration_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AttributeDisplayName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="AttributeName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="CurrentValue" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="DefaultValue" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="Dependency" nillable="true"/>
 *         &lt;element name="DisplayOrder" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="FQDD" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="GroupDisplayName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="GroupID" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="InstanceID" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="IsReadOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" nillable="true"/>
 *         &lt;element name="PendingValue" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="PossibleValues" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DCIM_iDRACCardEnumeration_Type", propOrder = {
    "attributeDisplayName",
    "attributeName",
    "currentValue",
    "defaultValue",
    "dependency",
    "displayOrder",
    "fqdd",
    "groupDisplayName",
    "groupID",
    "instanceID",
    "readOnly",
    "pendingValue",
    "possibleValues"
})
public class IDRACCardEnumeration implements Equals2, HashCode2, ToString2
{

    @XmlElement(name = "AttributeDisplayName", required = true, nillable = true)
    protected String attributeDisplayName;
    @XmlElement(name = "AttributeName", required = true, nillable = true)
    protected String attributeName;
    @XmlElement(name = "CurrentValue", required = true, nillable = true)
    protected String currentValue;
    @XmlElement(name = "DefaultValue", required = true, nillable = true)
    protected String defaultValue;
    @XmlElement(name = "Dependency", required = true, nillable = true)
    protected BigInteger dependency;
    @XmlElement(name = "DisplayOrder", required = true, nillable = true)
    protected String displayOrder;
    @XmlElement(name = "FQDD", required = true, nillable = true)
    protected String fqdd;
    @XmlElement(name = "GroupDisplayName", required = true, nillable = true)
    protected String groupDisplayName;
    @XmlElement(name = "GroupID", required = true, nillable = true)
    protected String groupID;
    @XmlElement(name = "InstanceID", required = true, nillable = true)
    protected String instanceID;
    @XmlElement(name = "IsReadOnly", required = true, type = Boolean.class, nillable = true)
    protected Boolean readOnly;
    @XmlElement(name = "PendingValue", required = true, nillable = true)
    protected String pendingValue;
    @XmlElement(name = "PossibleValues")
    protected List<String> possibleValues;

    /**
     * Gets the value of the attributeDisplayName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAttributeDisplayName() {
        return attributeDisplayName;
    }

    /**
     * Sets the value of the attributeDisplayName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setAttributeDisplayName(String value) {
        this.attributeDisplayName = value;
    }

    /**
     * Gets the value of the attributeName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Sets the value of the attributeName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setAttributeName(String value) {
        this.attributeName = value;
    }

    /**
     * Gets the value of the currentValue property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCurrentValue() {
        return currentValue;
    }

    /**
     * Sets the value of the currentValue property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCurrentValue(String value) {
        this.currentValue = value;
    }

    /**
     * Gets the value of the defaultValue property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    /**
     * Gets the value of the dependency property.
     *
     * @return possible object is
     * {@link BigInteger }
     *
     */
    public BigInteger getDependency() {
        return dependency;
    }

    /**
     * Sets the value of the dependency property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     *
     */
    public void setDependency(BigInteger value) {
        this.dependency = value;
    }

    /**
     * Gets the value of the displayOrder property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDisplayOrder() {
        return displayOrder;
    }

    /**
     * Sets the value of the displayOrder property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setDisplayOrder(String value) {
        this.displayOrder = value;
    }

    /**
     * Gets the value of the fqdd property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFQDD() {
        return fqdd;
    }

    /**
     * Sets the value of the fqdd property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setFQDD(String value) {
        this.fqdd = value;
    }

    /**
     * Gets the value of the groupDisplayName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getGroupDisplayName() {
        return groupDisplayName;
    }

    /**
     * Sets the value of the groupDisplayName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setGroupDisplayName(String value) {
        this.groupDisplayName = value;
    }

    /**
     * Gets the value of the groupID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getGroupID() {
        return groupID;
    }

    /**
     * Sets the value of the groupID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setGroupID(String value) {
        this.groupID = value;
    }

    /**
     * Gets the value of the instanceID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getInstanceID() {
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    /**
     * Gets the value of the readOnly property.
     *
     * @return possible object is
     * {@link Boolean }
     *
     */
    public Boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets the value of the readOnly property.
     *
     * @param value allowed object is
     * {@link Boolean }
     *
     */
    public void setReadOnly(Boolean value) {
        this.readOnly = value;
    }

    /**
     * Gets the value of the pendingValue property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getPendingValue() {
        return pendingValue;
    }

    /**
     * Sets the value of the pendingValue property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setPendingValue(String value) {
        this.pendingValue = value;
    }

    /**
     * Gets the value of the possibleValues property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the possibleValues property.</p>
     *
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getPossibleValues().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     * @return
     *     The value of the possibleValues property.
     */
    public List<String> getPossibleValues() {
        if (possibleValues == null) {
            possibleValues = new ArrayList<String>();
        }
        return this.possibleValues;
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
            String theAttributeDisplayName;
            theAttributeDisplayName = this.getAttributeDisplayName();
            strategy.appendField(locator, this, "attributeDisplayName", buffer, theAttributeDisplayName, (this.attributeDisplayName!= null));
        }
        {
            String theAttributeName;
            theAttributeName = this.getAttributeName();
            strategy.appendField(locator, this, "attributeName", buffer, theAttributeName, (this.attributeName!= null));
        }
        {
            String theCurrentValue;
            theCurrentValue = this.getCurrentValue();
            strategy.appendField(locator, this, "currentValue", buffer, theCurrentValue, (this.currentValue!= null));
        }
        {
            String theDefaultValue;
            theDefaultValue = this.getDefaultValue();
            strategy.appendField(locator, this, "defaultValue", buffer, theDefaultValue, (this.defaultValue!= null));
        }
        {
            BigInteger theDependency;
            theDependency = this.getDependency();
            strategy.appendField(locator, this, "dependency", buffer, theDependency, (this.dependency!= null));
        }
        {
            String theDisplayOrder;
            theDisplayOrder = this.getDisplayOrder();
            strategy.appendField(locator, this, "displayOrder", buffer, theDisplayOrder, (this.displayOrder!= null));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            strategy.appendField(locator, this, "fqdd", buffer, theFQDD, (this.fqdd!= null));
        }
        {
            String theGroupDisplayName;
            theGroupDisplayName = this.getGroupDisplayName();
            strategy.appendField(locator, this, "groupDisplayName", buffer, theGroupDisplayName, (this.groupDisplayName!= null));
        }
        {
            String theGroupID;
            theGroupID = this.getGroupID();
            strategy.appendField(locator, this, "groupID", buffer, theGroupID, (this.groupID!= null));
        }
        {
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            strategy.appendField(locator, this, "instanceID", buffer, theInstanceID, (this.instanceID!= null));
        }
        {
            Boolean theReadOnly;
            theReadOnly = this.isReadOnly();
            strategy.appendField(locator, this, "readOnly", buffer, theReadOnly, (this.readOnly!= null));
        }
        {
            String thePendingValue;
            thePendingValue = this.getPendingValue();
            strategy.appendField(locator, this, "pendingValue", buffer, thePendingValue, (this.pendingValue!= null));
        }
        {
            List<String> thePossibleValues;
            thePossibleValues = ((this.possibleValues!= null)&&(!this.possibleValues.isEmpty()) ? this.getPossibleValues(): null);
            strategy.appendField(locator, this, "possibleValues", buffer, thePossibleValues, ((this.possibleValues!= null)&&(!this.possibleValues.isEmpty())));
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
        final IDRACCardEnumeration that = ((IDRACCardEnumeration) object);
        {
            String lhsAttributeDisplayName;
            lhsAttributeDisplayName = this.getAttributeDisplayName();
            String rhsAttributeDisplayName;
            rhsAttributeDisplayName = that.getAttributeDisplayName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "attributeDisplayName", lhsAttributeDisplayName), LocatorUtils.property(thatLocator, "attributeDisplayName", rhsAttributeDisplayName), lhsAttributeDisplayName, rhsAttributeDisplayName, (this.attributeDisplayName!= null), (that.attributeDisplayName!= null))) {
                return false;
            }
        }
        {
            String lhsAttributeName;
            lhsAttributeName = this.getAttributeName();
            String rhsAttributeName;
            rhsAttributeName = that.getAttributeName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "attributeName", lhsAttributeName), LocatorUtils.property(thatLocator, "attributeName", rhsAttributeName), lhsAttributeName, rhsAttributeName, (this.attributeName!= null), (that.attributeName!= null))) {
                return false;
            }
        }
        {
            String lhsCurrentValue;
            lhsCurrentValue = this.getCurrentValue();
            String rhsCurrentValue;
            rhsCurrentValue = that.getCurrentValue();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentValue", lhsCurrentValue), LocatorUtils.property(thatLocator, "currentValue", rhsCurrentValue), lhsCurrentValue, rhsCurrentValue, (this.currentValue!= null), (that.currentValue!= null))) {
                return false;
            }
        }
        {
            String lhsDefaultValue;
            lhsDefaultValue = this.getDefaultValue();
            String rhsDefaultValue;
            rhsDefaultValue = that.getDefaultValue();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "defaultValue", lhsDefaultValue), LocatorUtils.property(thatLocator, "defaultValue", rhsDefaultValue), lhsDefaultValue, rhsDefaultValue, (this.defaultValue!= null), (that.defaultValue!= null))) {
                return false;
            }
        }
        {
            BigInteger lhsDependency;
            lhsDependency = this.getDependency();
            BigInteger rhsDependency;
            rhsDependency = that.getDependency();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dependency", lhsDependency), LocatorUtils.property(thatLocator, "dependency", rhsDependency), lhsDependency, rhsDependency, (this.dependency!= null), (that.dependency!= null))) {
                return false;
            }
        }
        {
            String lhsDisplayOrder;
            lhsDisplayOrder = this.getDisplayOrder();
            String rhsDisplayOrder;
            rhsDisplayOrder = that.getDisplayOrder();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "displayOrder", lhsDisplayOrder), LocatorUtils.property(thatLocator, "displayOrder", rhsDisplayOrder), lhsDisplayOrder, rhsDisplayOrder, (this.displayOrder!= null), (that.displayOrder!= null))) {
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
        {
            String lhsGroupDisplayName;
            lhsGroupDisplayName = this.getGroupDisplayName();
            String rhsGroupDisplayName;
            rhsGroupDisplayName = that.getGroupDisplayName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "groupDisplayName", lhsGroupDisplayName), LocatorUtils.property(thatLocator, "groupDisplayName", rhsGroupDisplayName), lhsGroupDisplayName, rhsGroupDisplayName, (this.groupDisplayName!= null), (that.groupDisplayName!= null))) {
                return false;
            }
        }
        {
            String lhsGroupID;
            lhsGroupID = this.getGroupID();
            String rhsGroupID;
            rhsGroupID = that.getGroupID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "groupID", lhsGroupID), LocatorUtils.property(thatLocator, "groupID", rhsGroupID), lhsGroupID, rhsGroupID, (this.groupID!= null), (that.groupID!= null))) {
                return false;
            }
        }
        {
            String lhsInstanceID;
            lhsInstanceID = this.getInstanceID();
            String rhsInstanceID;
            rhsInstanceID = that.getInstanceID();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "instanceID", lhsInstanceID), LocatorUtils.property(thatLocator, "instanceID", rhsInstanceID), lhsInstanceID, rhsInstanceID, (this.instanceID!= null), (that.instanceID!= null))) {
                return false;
            }
        }
        {
            Boolean lhsReadOnly;
            lhsReadOnly = this.isReadOnly();
            Boolean rhsReadOnly;
            rhsReadOnly = that.isReadOnly();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "readOnly", lhsReadOnly), LocatorUtils.property(thatLocator, "readOnly", rhsReadOnly), lhsReadOnly, rhsReadOnly, (this.readOnly!= null), (that.readOnly!= null))) {
                return false;
            }
        }
        {
            String lhsPendingValue;
            lhsPendingValue = this.getPendingValue();
            String rhsPendingValue;
            rhsPendingValue = that.getPendingValue();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pendingValue", lhsPendingValue), LocatorUtils.property(thatLocator, "pendingValue", rhsPendingValue), lhsPendingValue, rhsPendingValue, (this.pendingValue!= null), (that.pendingValue!= null))) {
                return false;
            }
        }
        {
            List<String> lhsPossibleValues;
            lhsPossibleValues = ((this.possibleValues!= null)&&(!this.possibleValues.isEmpty()) ? this.getPossibleValues(): null);
            List<String> rhsPossibleValues;
            rhsPossibleValues = ((that.possibleValues!= null)&&(!that.possibleValues.isEmpty()) ? that.getPossibleValues(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "possibleValues", lhsPossibleValues), LocatorUtils.property(thatLocator, "possibleValues", rhsPossibleValues), lhsPossibleValues, rhsPossibleValues, ((this.possibleValues!= null)&&(!this.possibleValues.isEmpty())), ((that.possibleValues!= null)&&(!that.possibleValues.isEmpty())))) {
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
            String theAttributeDisplayName;
            theAttributeDisplayName = this.getAttributeDisplayName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "attributeDisplayName", theAttributeDisplayName), currentHashCode, theAttributeDisplayName, (this.attributeDisplayName!= null));
        }
        {
            String theAttributeName;
            theAttributeName = this.getAttributeName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "attributeName", theAttributeName), currentHashCode, theAttributeName, (this.attributeName!= null));
        }
        {
            String theCurrentValue;
            theCurrentValue = this.getCurrentValue();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentValue", theCurrentValue), currentHashCode, theCurrentValue, (this.currentValue!= null));
        }
        {
            String theDefaultValue;
            theDefaultValue = this.getDefaultValue();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "defaultValue", theDefaultValue), currentHashCode, theDefaultValue, (this.defaultValue!= null));
        }
        {
            BigInteger theDependency;
            theDependency = this.getDependency();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dependency", theDependency), currentHashCode, theDependency, (this.dependency!= null));
        }
        {
            String theDisplayOrder;
            theDisplayOrder = this.getDisplayOrder();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "displayOrder", theDisplayOrder), currentHashCode, theDisplayOrder, (this.displayOrder!= null));
        }
        {
            String theFQDD;
            theFQDD = this.getFQDD();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fqdd", theFQDD), currentHashCode, theFQDD, (this.fqdd!= null));
        }
        {
            String theGroupDisplayName;
            theGroupDisplayName = this.getGroupDisplayName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "groupDisplayName", theGroupDisplayName), currentHashCode, theGroupDisplayName, (this.groupDisplayName!= null));
        }
        {
            String theGroupID;
            theGroupID = this.getGroupID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "groupID", theGroupID), currentHashCode, theGroupID, (this.groupID!= null));
        }
        {
            String theInstanceID;
            theInstanceID = this.getInstanceID();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "instanceID", theInstanceID), currentHashCode, theInstanceID, (this.instanceID!= null));
        }
        {
            Boolean theReadOnly;
            theReadOnly = this.isReadOnly();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "readOnly", theReadOnly), currentHashCode, theReadOnly, (this.readOnly!= null));
        }
        {
            String thePendingValue;
            thePendingValue = this.getPendingValue();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pendingValue", thePendingValue), currentHashCode, thePendingValue, (this.pendingValue!= null));
        }
        {
            List<String> thePossibleValues;
            thePossibleValues = ((this.possibleValues!= null)&&(!this.possibleValues.isEmpty()) ? this.getPossibleValues(): null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "possibleValues", thePossibleValues), currentHashCode, thePossibleValues, ((this.possibleValues!= null)&&(!this.possibleValues.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

}
