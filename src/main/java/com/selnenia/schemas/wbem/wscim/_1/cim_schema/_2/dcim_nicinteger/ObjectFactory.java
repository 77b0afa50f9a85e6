/*
 * Registers the element declarations of the DCIM_NICInteger namespace with JAXB, pairing each
 * element name with a method that wraps a value in a JAXBElement of the right declared type. The
 * element set matches the enumeration factory, except that LowerBound and UpperBound take the
 * place of PossibleValues and PossibleValuesDescription. The root is DCIM_NICInteger, which wraps
 * DCIMNICIntegerType. Names are fixed static QName constants read by the create methods, and no
 * instance state exists, so calls need no particular order.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicinteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimLong;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

@XmlRegistry
public class ObjectFactory {

	/**
	 * LowerBound is declared as a signed CimLong, while UpperBound below is a CimUnsignedLong, so
	 * the two bounds are set through different common types.
	 */
	private final static QName _LowerBound_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"LowerBound");
	private final static QName _UpperBound_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"UpperBound");
	/**
	 * These element names repeat those of the enumeration factory but live in this namespace. An
	 * FQDD element from one namespace is therefore a different QName from the other, and each
	 * package's factory recognises only its own.
	 */
	private final static QName _FQDD_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"FQDD");
	private final static QName _GroupDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"GroupDisplayName");
	private final static QName _GroupID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"GroupID");
	private final static QName _AttributeDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"AttributeDisplayName");
	private final static QName _DisplayOrder_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"DisplayOrder");
	private final static QName _Dependency_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"Dependency");
	private final static QName _InstanceID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"InstanceID");
	private final static QName _AttributeName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"AttributeName");
	private final static QName _CurrentValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"CurrentValue");
	private final static QName _DefaultValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"DefaultValue");
	private final static QName _PendingValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"PendingValue");
	private final static QName _IsOrderedList_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"IsOrderedList");
	private final static QName _IsReadOnly_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"IsReadOnly");
	private final static QName _Caption_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"Caption");
	private final static QName _Description_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"Description");
	private final static QName _ElementName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"ElementName");
	/**
	 * The root element's local name is DCIM_NICInteger; DCIMNICIntegerType is the Java type it
	 * carries, and the two are linked only through createDCIMNICInteger.
	 */
	private final static QName _DCIMNICInteger_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger",
			"DCIM_NICInteger");

	/**
	 * Two createCaption overloads coexist: this one returns an unwrapped Caption, and the one
	 * taking a Caption returns it wrapped under the Caption QName.
	 */
	public Caption createCaption() {
		return new Caption();
	}

	/**
	 * Returns an empty integer-attribute record, to be filled and then wrapped with
	 * createDCIMNICInteger.
	 */
	public DCIMNICIntegerType createDCIMNICIntegerType() {
		return new DCIMNICIntegerType();
	}

	/**
	 * A null scope gives global scope, and a null value yields a JAXBElement with isNil() true.
	 * Example: createLowerBound(v) returns an element named LowerBound in this namespace, with
	 * declared type CimLong, holding v.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "LowerBound")
	public JAXBElement<CimLong> createLowerBound(CimLong value) {
		return new JAXBElement<CimLong>(_LowerBound_QNAME, CimLong.class, null,
				value);
	}

	/**
	 * The declared type here is CimUnsignedLong.class, which is what a JAXB marshaller uses to
	 * pick the type mapping for the UpperBound content.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "UpperBound")
	public JAXBElement<CimUnsignedLong> createUpperBound(CimUnsignedLong value) {
		return new JAXBElement<CimUnsignedLong>(_UpperBound_QNAME,
				CimUnsignedLong.class, null, value);
	}

	/**
	 * As with every CimString wrapper here, value is wrapped unchecked, so whatever CimString is
	 * passed, null included, ends up in the element.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "FQDD")
	public JAXBElement<CimString> createFQDD(CimString value) {
		return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "GroupDisplayName")
	public JAXBElement<CimString> createGroupDisplayName(CimString value) {
		return new JAXBElement<CimString>(_GroupDisplayName_QNAME,
				CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "GroupID")
	public JAXBElement<CimString> createGroupID(CimString value) {
		return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "AttributeDisplayName")
	public JAXBElement<CimString> createAttributeDisplayName(CimString value) {
		return new JAXBElement<CimString>(_AttributeDisplayName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * DisplayOrder stays CimUnsignedShort, as in the enumeration factory.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "DisplayOrder")
	public JAXBElement<CimUnsignedShort> createDisplayOrder(
			CimUnsignedShort value) {
		return new JAXBElement<CimUnsignedShort>(_DisplayOrder_QNAME,
				CimUnsignedShort.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "Dependency")
	public JAXBElement<CimString> createDependency(CimString value) {
		return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "InstanceID")
	public JAXBElement<CimString> createInstanceID(CimString value) {
		return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "AttributeName")
	public JAXBElement<CimString> createAttributeName(CimString value) {
		return new JAXBElement<CimString>(_AttributeName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * CurrentValue, DefaultValue and PendingValue are typed CimString even in this integer
	 * namespace, so callers set and read these values as strings while the bounds use numeric
	 * common types.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "CurrentValue")
	public JAXBElement<CimString> createCurrentValue(CimString value) {
		return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "DefaultValue")
	public JAXBElement<CimString> createDefaultValue(CimString value) {
		return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "PendingValue")
	public JAXBElement<CimString> createPendingValue(CimString value) {
		return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class,
				null, value);
	}

	/**
	 * IsOrderedList and IsReadOnly are the CimBoolean elements of this factory.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "IsOrderedList")
	public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME,
				CimBoolean.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "IsReadOnly")
	public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class,
				null, value);
	}

	/**
	 * Caption wraps the package's own Caption class, so unmarshalling a Caption element through
	 * this factory yields a JAXBElement<Caption>, not a CimString.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "Caption")
	public JAXBElement<Caption> createCaption(Caption value) {
		return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null,
				value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "Description")
	public JAXBElement<CimString> createDescription(CimString value) {
		return new JAXBElement<CimString>(_Description_QNAME, CimString.class,
				null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "ElementName")
	public JAXBElement<CimString> createElementName(CimString value) {
		return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class,
				null, value);
	}

	/**
	 * This is the root wrapper: the returned element is named DCIM_NICInteger, with
	 * DCIMNICIntegerType as its declared type. A marshaller writes the record under that name, and
	 * on unmarshal getValue() returns the record.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICInteger", name = "DCIM_NICInteger")
	public JAXBElement<DCIMNICIntegerType> createDCIMNICInteger(
			DCIMNICIntegerType value) {
		return new JAXBElement<DCIMNICIntegerType>(_DCIMNICInteger_QNAME,
				DCIMNICIntegerType.class, null, value);
	}

}
