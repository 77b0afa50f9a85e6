/*
 * Gives JAXB a registry of factory methods for the DCIM_FCString schema namespace: two plain
 * constructors, for Caption and DCIMFCStringType, and one element factory for each global element.
 * Each element factory wraps the value the caller passes in a JAXBElement tagged with a static
 * QName in that namespace. That tag is what lets a value of a shared type such as CimString be
 * written under the right element name. The @XmlElementDecl annotations tell a JAXB context, when
 * it loads this registry, which Java type to bind to each element name when reading. The class
 * holds no mutable state; its QName constants are fixed when the class loads.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;

@XmlRegistry
public class ObjectFactory {
/**
 * The default ObjectFactory for the package
 */

	private final static QName _MinLength_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "MinLength");
	private final static QName _MaxLength_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "MaxLength");
	private final static QName _ValueExpression_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "ValueExpression");
	private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "FQDD");
	private final static QName _GroupDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "GroupDisplayName");
	private final static QName _GroupID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "GroupID");
	private final static QName _AttributeDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "AttributeDisplayName");
	private final static QName _Dependency_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "Dependency");
	private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "InstanceID");
	private final static QName _AttributeName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "AttributeName");
	private final static QName _CurrentValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "CurrentValue");
	private final static QName _DefaultValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "DefaultValue");
	private final static QName _PendingValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "PendingValue");
	private final static QName _IsOrderedList_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "IsOrderedList");
	private final static QName _IsReadOnly_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "IsReadOnly");
	private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "Caption");
	private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "Description");
	private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "ElementName");
	private final static QName _Generation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "Generation");
	/**
	 * Unlike the other names, which tag single properties, this one names the element that wraps a
	 * whole DCIMFCStringType value; see createDCIMFCString.
	 */
	private final static QName _DCIMFCString_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , "DCIM_FCString");

	/**
	 * Plain constructor call with no XML wrapping; it overloads createCaption(Caption) below, and
	 * Java tells the two apart by the argument list.
	 */
	public Caption createCaption(){
		return new Caption();
	}
	/**
	 * Returns a new, empty DCIMFCStringType for the caller to fill; to be written as a top-level
	 * element it still has to be wrapped by createDCIMFCString.
	 */
	public DCIMFCStringType createDCIMFCStringType(){
		return new DCIMFCStringType();
	}

	/**
	 * MinLength, MaxLength and Generation are the three elements bound to CimUnsignedLong; the
	 * other scalar elements use CimString or CimBoolean.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "MinLength")
	public JAXBElement<CimUnsignedLong> createMinLength(CimUnsignedLong value){
		// The third argument is the declaration scope; null makes JAXBElement treat the element as
		// globally declared, which matches the default scope of @XmlElementDecl. JAXBElement also
		// accepts a null value, which it reports as nil.
		return new JAXBElement<CimUnsignedLong>(_MinLength_QNAME, CimUnsignedLong.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "MaxLength")
	public JAXBElement<CimUnsignedLong> createMaxLength(CimUnsignedLong value){
		return new JAXBElement<CimUnsignedLong>(_MaxLength_QNAME, CimUnsignedLong.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "ValueExpression")
	public JAXBElement<CimString> createValueExpression(CimString value){
		// ValueExpression, like most elements below, shares the CimString type, so the QName
		// inside the JAXBElement is the only thing that tells marshalling which tag to write.
		return new JAXBElement<CimString>(_ValueExpression_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "FQDD")
	public JAXBElement<CimString> createFQDD(CimString value){
		return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "GroupDisplayName")
	public JAXBElement<CimString> createGroupDisplayName(CimString value){
		return new JAXBElement<CimString>(_GroupDisplayName_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "GroupID")
	public JAXBElement<CimString> createGroupID(CimString value){
		return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "AttributeDisplayName")
	public JAXBElement<CimString> createAttributeDisplayName(CimString value){
		return new JAXBElement<CimString>(_AttributeDisplayName_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "Dependency")
	public JAXBElement<CimString> createDependency(CimString value){
		return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "InstanceID")
	public JAXBElement<CimString> createInstanceID(CimString value){
		return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "AttributeName")
	public JAXBElement<CimString> createAttributeName(CimString value){
		return new JAXBElement<CimString>(_AttributeName_QNAME, CimString.class, null, value);

	}

	/**
	 * CurrentValue, DefaultValue and PendingValue are all CimString and differ only by their
	 * QName, so swapping the constants between these methods would silently write values under the
	 * wrong tag.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "CurrentValue")
	public JAXBElement<CimString> createCurrentValue(CimString value){
		return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "DefaultValue")
	public JAXBElement<CimString> createDefaultValue(CimString value){
		return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "PendingValue")
	public JAXBElement<CimString> createPendingValue(CimString value){
		return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class, null, value);

	}

	/**
	 * IsOrderedList and IsReadOnly are the two elements typed CimBoolean.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "IsOrderedList")
	public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value){
		return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME, CimBoolean.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "IsReadOnly")
	public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value){
		return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class, null, value);

	}

	/**
	 * Caption is the only property element bound to a type of this package instead of a common Cim
	 * wrapper; the no-argument createCaption above builds that type.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "Caption")
	public JAXBElement<Caption> createCaption(Caption value){
		return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "Description")
	public JAXBElement<CimString> createDescription(CimString value){
		return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "ElementName")
	public JAXBElement<CimString> createElementName(CimString value){
		return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);

	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "Generation")
	public JAXBElement<CimUnsignedLong> createGeneration(CimUnsignedLong value){
		return new JAXBElement<CimUnsignedLong>(_Generation_QNAME, CimUnsignedLong.class, null, value);

	}

	/**
	 * Top-level element for a whole DCIM_FCString instance. When a document rooted at this element
	 * is read, JAXB returns a JAXBElement that holds a DCIMFCStringType. When such a wrapper is
	 * written, the root tag comes from this QName.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCString" , name = "DCIM_FCString")
	public JAXBElement<DCIMFCStringType> createDCIMFCString(DCIMFCStringType value){
		return new JAXBElement<DCIMFCStringType>(_DCIMFCString_QNAME, DCIMFCStringType.class, null, value);

	}

}
