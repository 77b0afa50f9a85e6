/*
 * Maps each XML element of the DCIM_NICEnumeration namespace to a Java factory method, so a JAXB
 * context built from this package can marshal and unmarshal those elements. Each element name is
 * held once in a static QName constant. The matching create method, annotated with
 * @XmlElementDecl, wraps a caller's value in a JAXBElement that carries that QName and the
 * declared Java type. Most elements wrap CimString from the shared common package. DisplayOrder,
 * IsOrderedList, IsReadOnly, Caption and the record root DCIM_NICEnumeration use other types. The
 * class holds no instance state, so one instance can serve any number of calls in any order.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicenumeration;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

@XmlRegistry
public class ObjectFactory {

	private final static QName _PossibleValues_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"PossibleValues");
	private final static QName _PossibleValuesDescription_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"PossibleValuesDescription");
	private final static QName _FQDD_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"FQDD");
	private final static QName _GroupDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"GroupDisplayName");
	private final static QName _GroupID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"GroupID");
	private final static QName _AttributeDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"AttributeDisplayName");
	private final static QName _DisplayOrder_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"DisplayOrder");
	private final static QName _Dependency_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"Dependency");
	private final static QName _InstanceID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"InstanceID");
	private final static QName _AttributeName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"AttributeName");
	private final static QName _CurrentValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"CurrentValue");
	private final static QName _DefaultValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"DefaultValue");
	private final static QName _PendingValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"PendingValue");
	private final static QName _IsOrderedList_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"IsOrderedList");
	private final static QName _IsReadOnly_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"IsReadOnly");
	private final static QName _Caption_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"Caption");
	private final static QName _Description_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"Description");
	private final static QName _ElementName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"ElementName");
	/**
	 * The root record element keeps the underscore in its local name, so the XML name
	 * DCIM_NICEnumeration and the Java type DCIMNICEnumerationType do not match textually and must
	 * not be derived from each other.
	 */
	private final static QName _DCIMNICEnumeration_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration",
			"DCIM_NICEnumeration");

	/**
	 * Returns a bare Caption for callers to fill. The overload createCaption(Caption) below takes
	 * such an object and wraps it as the Caption element, so building a Caption element takes this
	 * call followed by that one.
	 */
	public Caption createCaption() {
		return new Caption();
	}

	/**
	 * Returns an empty record object; fill it, then pass it to createDCIMNICEnumeration to obtain
	 * the root element for marshalling.
	 */
	public DCIMNICEnumerationType createDCIMNICEnumerationType() {
		return new DCIMNICEnumerationType();
	}

	/**
	 * Every wrapper method follows this shape. A null scope makes the JAXBElement global-scoped,
	 * and a null value is accepted, giving an element whose isNil() returns true. For example,
	 * createPossibleValues(v) yields an element named PossibleValues in this namespace, with
	 * declared type CimString and value v.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "PossibleValues")
	public JAXBElement<CimString> createPossibleValues(CimString value) {
		return new JAXBElement<CimString>(_PossibleValues_QNAME,
				CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "PossibleValuesDescription")
	public JAXBElement<CimString> createPossibleValuesDescription(
			CimString value) {
		return new JAXBElement<CimString>(_PossibleValuesDescription_QNAME,
				CimString.class, null, value);
	}

	/**
	 * No check is made on value before it is wrapped; the JAXBElement holds whatever CimString is
	 * passed, null included.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "FQDD")
	public JAXBElement<CimString> createFQDD(CimString value) {
		return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "GroupDisplayName")
	public JAXBElement<CimString> createGroupDisplayName(CimString value) {
		return new JAXBElement<CimString>(_GroupDisplayName_QNAME,
				CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "GroupID")
	public JAXBElement<CimString> createGroupID(CimString value) {
		return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "AttributeDisplayName")
	public JAXBElement<CimString> createAttributeDisplayName(CimString value) {
		return new JAXBElement<CimString>(_AttributeDisplayName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * DisplayOrder is the only element in this factory typed CimUnsignedShort, so its JAXBElement
	 * declares CimUnsignedShort.class instead of the string type used by its neighbours.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "DisplayOrder")
	public JAXBElement<CimUnsignedShort> createDisplayOrder(
			CimUnsignedShort value) {
		return new JAXBElement<CimUnsignedShort>(_DisplayOrder_QNAME,
				CimUnsignedShort.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "Dependency")
	public JAXBElement<CimString> createDependency(CimString value) {
		return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "InstanceID")
	public JAXBElement<CimString> createInstanceID(CimString value) {
		return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "AttributeName")
	public JAXBElement<CimString> createAttributeName(CimString value) {
		return new JAXBElement<CimString>(_AttributeName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * CurrentValue, DefaultValue and PendingValue are three separate elements of the same
	 * CimString type; only the element name tells a reader which of the three a wrapped value is.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "CurrentValue")
	public JAXBElement<CimString> createCurrentValue(CimString value) {
		return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "DefaultValue")
	public JAXBElement<CimString> createDefaultValue(CimString value) {
		return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "PendingValue")
	public JAXBElement<CimString> createPendingValue(CimString value) {
		return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class,
				null, value);
	}

	/**
	 * IsOrderedList and the following IsReadOnly are the two elements here typed CimBoolean.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "IsOrderedList")
	public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME,
				CimBoolean.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "IsReadOnly")
	public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class,
				null, value);
	}

	/**
	 * Unlike Description and ElementName, the Caption element wraps this package's own Caption
	 * class rather than CimString, so its JAXBElement declares Caption.class.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "Caption")
	public JAXBElement<Caption> createCaption(Caption value) {
		return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "Description")
	public JAXBElement<CimString> createDescription(CimString value) {
		return new JAXBElement<CimString>(_Description_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "ElementName")
	public JAXBElement<CimString> createElementName(CimString value) {
		return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Wraps a whole record as the DCIM_NICEnumeration element, which gives a filled
	 * DCIMNICEnumerationType an element name when it is marshalled as a document root.
	 * Unmarshalling that element through a context for this package returns a JAXBElement whose
	 * getValue() yields the record.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICEnumeration", name = "DCIM_NICEnumeration")
	public JAXBElement<DCIMNICEnumerationType> createDCIMNICEnumeration(
			DCIMNICEnumerationType value) {
		return new JAXBElement<DCIMNICEnumerationType>(
				_DCIMNICEnumeration_QNAME, DCIMNICEnumerationType.class, null,
				value);
	}

}
