/*
 * Holds one BIOS enumeration attribute as flat strings, booleans and an int, filled either through
 * plain setters or through overloads that take CIM wrapper types. Wrapper overloads for single
 * values copy the wrapped value only when the wrapper is non-null, and otherwise leave the field
 * unchanged. List overloads drop entries whose value is null and join the rest into one string
 * with DBUtils.encodeStringList; a null list clears the field instead. toString delegates to Dump,
 * and the any list and otherAttributes map are held and returned as the same references the caller
 * supplies.
 */
package com.selnenia.pg.orion.wsman.model;

import com.selnenia.pg.orion.common.print.Dump;
import com.selnenia.pg.orion.common.utilities.DBUtils;
import com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosenumeration.Caption;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

/**.
 * This DO is used for mapping BIOS enumeration.
 * 
 */
public class BIOSAttribute {
	/** . see {@link #getAttributeId()} */
	private long attributeId;
	
	/** . see {@link #getServiceTag()} */
	private String serviceTag;
	
	/** . see {@link #getLastRetrievalTime()} */
	private Date lastRetrievalTime;
	
	/** . see {@link #getAttributeDisplayName()} */
	private String attributeDisplayName;
	
	/** . see {@link #getAttributeName()} */
	private String attributeName;
	
	/** . see {@link #getCaption()} */
	private String caption;
	
	/** . see {@link #getCurrentValue()} */
	private String currentValue;
	
	/** . see {@link #getDefaultValue()} */
	private String defaultValue;
	
	/** . see {@link #getDependency()} */
	private String dependency;
	
	/** . see {@link #getDescription()} */
	private String description;
	
	/** . see {@link #getDisplayOrder()} */
	private int displayOrder;
	
	/** . see {@link #getElementName()} */
	private String elementName;
	
	/** . see {@link #getFqdd()} */
	private String fqdd;
	
	/** . see {@link #getGroupDisplayName()} */
	private String groupDisplayName;
	
	/** . see {@link #getGroupID()} */
	private String groupID;
	
	/** . see {@link #getInstanceID()} */
	private String instanceID;
	
	/** . see {@link #isOrderedList()} */
	private boolean isOrderedList;
	
	/** . see {@link #isReadOnly()} */
	private boolean isReadOnly;
	
	/** . see {@link #getPendingValue()} */
	private String pendingValue;
	
	/** . see {@link #getPossibleValues()} */
	private String possibleValues;
	
	/** . see {@link #getPossibleValuesDescription()} */
	private String possibleValuesDescription;

	/**
	 * Has no initializer, so it stays null until setAny is called.
	 */
	private List<Object> any;
	/**
	 * Starts as an empty HashMap, so getOtherAttributes returns a non-null map unless
	 * setOtherAttributes is given null. The getter hands out this same map, so changes made by a
	 * caller change this object.
	 */
	private Map<QName,String> otherAttributes= new HashMap<QName,String>();
	
	/**
	 * The internal ID
	 * 
	 * @return
	 */
	public long getAttributeId() {
		// Stays 0 until setAttributeId is called, because nothing else in this class assigns it.
		return attributeId;
	}

    /**
     * The internal ID
	 * 
     * @param id
     */
	public void setAttributeId(long id) {
		this.attributeId = id;
	}
	
	/**
	 * The service tag of the system.
	 * 
	 * @return
	 */
    public String getServiceTag() {
        return serviceTag;
    }

    /**
     * The service tag of the system.
     * 
     * @param serviceTag
     */
	public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

	/**
	 * Time when the correlating record was updated/inserted
	 * 
	 * @return
	 */
	public Date getLastRetrievalTime() {
		return lastRetrievalTime;
	}
	
	/**
	 * Stores the caller's Date reference as given; nothing in this class fills this field on its
	 * own.
	 */
	public void setLastRetrievalTime(Date lastRetrievalTime) {
		this.lastRetrievalTime = lastRetrievalTime;
	}

	/**
	 * Gets the attribute display name
	 * 
	 * @return
	 */
	public String getAttributeDisplayName() {
		return attributeDisplayName;
	}

	/**
	 * Sets the attribute display name.
	 * 
	 * @param attributeDisplayName
	 */
	public void setAttributeDisplayName(String attributeDisplayName) {
		this.attributeDisplayName = attributeDisplayName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * The argument is stored unchanged in attributeName; nothing here changes or qualifies it.
	 */
	public void setAttributeName(String attributeQualifiedName) {
		this.attributeName = attributeQualifiedName;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDependency() {
		return dependency;
	}

	public void setDependency(String dependency) {
		this.dependency = dependency;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getFqdd() {
		return fqdd;
	}

	/**
	 * The CimString overload for this field is named setFQDD, with different capitals, so the two
	 * are separate methods and not overloads of one name.
	 */
	public void setFqdd(String fQDD) {
		this.fqdd = fQDD;
	}

	public String getGroupDisplayName() {
		return groupDisplayName;
	}

	public void setGroupDisplayName(String groupDisplayName) {
		this.groupDisplayName = groupDisplayName;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	public boolean isOrderedList() {
		return isOrderedList;
	}

	/**
	 * The CimBoolean overload for this field is named setIsOrderedList, not setOrderedList.
	 */
	public void setOrderedList(boolean isOrderedList) {
		this.isOrderedList = isOrderedList;
	}

	public boolean isReadOnly() {
		return isReadOnly;
	}

	/**
	 * The CimBoolean overload for this field is setIsReadOnly; both setters write the same field.
	 */
	public void setReadOnly(boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}

	public String getPendingValue() {
		return pendingValue;
	}

	public void setPendingValue(String pendingValue) {
		this.pendingValue = pendingValue;
	}

	public String getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(String possibleValues) {
		this.possibleValues = possibleValues;
	}

	public String getPossibleValuesDescription() {
		return possibleValuesDescription;
	}

	public void setPossibleValuesDescription(String possibleValuesDescription) {
		this.possibleValuesDescription = possibleValuesDescription;
	}
	
	/**
	 * A null wrapper is ignored and keeps the earlier value, unlike the list setters, which set
	 * their field to null. A non-null wrapper whose getValue returns null still overwrites the
	 * field with null.
	 */
	public void setAttributeDisplayName(CimString attributeDisplayName) {
		if(attributeDisplayName != null)
			this.attributeDisplayName = attributeDisplayName.getValue();
	}

	public void setAttributeName(CimString attributeName) {
		if(attributeName != null)
			this.attributeName = attributeName.getValue();
	}

	public void setCaption(Caption caption) {
		if(caption != null)
			this.caption = caption.getValue();
	}

	/**
	 * Only the wrapped value is checked for null here, not the list element itself. For example,
	 * wrappers holding "A", null and "B" give the list ["A", "B"] for encoding. An empty input
	 * list still reaches encodeStringList, with an empty list.
	 */
	public void setCurrentValue(List<CimString> currentValue) {
		if(currentValue == null) {
			this.currentValue = null;
			return;
		}
		// The list is sized to the input, even though null values may leave it shorter.
		ArrayList<String> list = new ArrayList<String>(currentValue.size());
		for(CimString cims : currentValue) {
			if(cims.getValue() != null) {
				list.add(cims.getValue());
			}
		}
		this.currentValue = DBUtils.encodeStringList(list);
	}

	/**
	 * Follows the same rules as setCurrentValue: a null list clears the field, and values that are
	 * null are skipped before encoding.
	 */
	public void setDefaultValue(List<CimString> defaultValue) {
		if(defaultValue == null) {
			this.defaultValue = null;
			return;
		}
		ArrayList<String> list = new ArrayList<String>(defaultValue.size());
		for(CimString cims : defaultValue) {
			if(cims.getValue() != null) {
				list.add(cims.getValue());
			}
		}
		this.defaultValue = DBUtils.encodeStringList(list);
	}

	public void setDependency(CimString dependency) {
		if(dependency != null)
			this.dependency = dependency.getValue();
	}

	public void setDescription(CimString description) {
		if(description != null)
			this.description = description.getValue();
	}

	/**
	 * When the wrapper is null, the field keeps its earlier value, which is 0 if it was never set.
	 */
	public void setDisplayOrder(CimUnsignedShort displayOrder) {
		if(displayOrder != null)
			this.displayOrder = displayOrder.getValue();
	}

	public void setElementName(CimString elementName) {
		if(elementName != null)
			this.elementName = elementName.getValue();
	}

	/**
	 * Writes the same fqdd field as setFqdd(String), but only when the wrapper is non-null.
	 */
	public void setFQDD(CimString fQDD) {
		if(fQDD != null)
			this.fqdd = fQDD.getValue();
	}

	public void setGroupDisplayName(CimString groupDisplayName) {
		if(groupDisplayName != null)
			this.groupDisplayName = groupDisplayName.getValue();
	}

	public void setGroupID(CimString groupID) {
		if(groupID != null)
			this.groupID = groupID.getValue();
	}

	public void setInstanceID(CimString instanceID) {
		if(instanceID != null)
			this.instanceID = instanceID.getValue();
	}

	/**
	 * Reads the flag through isValue and leaves the field as it was when the wrapper is null.
	 */
	public void setIsOrderedList(CimBoolean isOrderedList) {
		if(isOrderedList != null)
			this.isOrderedList = isOrderedList.isValue();
	}

	public void setIsReadOnly(CimBoolean isReadOnly) {
		if(isReadOnly != null)
			this.isReadOnly = isReadOnly.isValue();
	}

	/**
	 * Unlike the other list setters, this one also skips list elements that are themselves null,
	 * so a list such as [null, "X"] encodes to just ["X"].
	 */
	public void setPendingValue(List<CimString> pendingValue) {
		if(pendingValue == null) {
			this.pendingValue = null;
			return;
		}
		ArrayList<String> list = new ArrayList<String>(pendingValue.size());
		for(CimString cims : pendingValue) {
			if(cims != null && cims.getValue() != null) {
				list.add(cims.getValue());
			}
		}
		this.pendingValue = DBUtils.encodeStringList(list);
	}

	/**
	 * A null list sets possibleValues to null. Otherwise entries whose value is null are dropped
	 * before the rest are encoded, as in setCurrentValue.
	 */
	public void setPossibleValues(List<CimString> possibleValues) {
		if(possibleValues == null) {
			this.possibleValues = null;
			return;
		}
		ArrayList<String> list = new ArrayList<String>(possibleValues.size());
		for(CimString cims : possibleValues) {
			if(cims.getValue() != null) {
				list.add(cims.getValue());
			}
		}
		this.possibleValues = DBUtils.encodeStringList(list);
	}

	/**
	 * Same handling as setPossibleValues, so the two fields are built the same way. Dropping null
	 * entries in only one list could make the positions of the two encoded lists differ.
	 */
	public void setPossibleValuesDescription(List<CimString> possibleValuesDescription) {
		if(possibleValuesDescription == null) {
			this.possibleValuesDescription = null;
			return;
		}
		ArrayList<String> list = new ArrayList<String>(possibleValuesDescription.size());
		for(CimString cims : possibleValuesDescription) {
			if(cims.getValue() != null) {
				list.add(cims.getValue());
			}
		}
		this.possibleValuesDescription = DBUtils.encodeStringList(list);
	}
	@Override
	public String toString() {
		// The text is built entirely by Dump from this object, so its format depends on that
		// utility.
		return Dump.toString(this);
	}

	public List<Object> getAny() {
		return any;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getAny.
	 */
	public void setAny(List<Object> any) {
		this.any = any;
	}

	public Map<QName,String> getOtherAttributes() {
		return otherAttributes;
	}

	/**
	 * Replaces the default empty map. Passing null makes getOtherAttributes return null.
	 */
	public void setOtherAttributes(Map<QName,String> otherAttributes) {
		this.otherAttributes = otherAttributes;
	}
}
