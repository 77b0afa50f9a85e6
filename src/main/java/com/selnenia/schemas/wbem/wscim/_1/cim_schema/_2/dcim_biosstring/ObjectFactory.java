package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

@XmlRegistry
public class ObjectFactory {

	private static final QName _FQDD_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"FQDD");
	private static final QName _GroupDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"GroupDisplayName");
	private static final QName _GroupID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"GroupID");
	private static final QName _AttributeDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"AttributeDisplayName");
	private static final QName _DisplayOrder_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"DisplayOrder");
	private static final QName _Dependency_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"Dependency");
	private static final QName _ValueExpression_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"ValueExpression");
	private static final QName _MinLength_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"MinLength");
	private static final QName _MaxLength_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"MaxLength");
	private static final QName _StringType_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"StringType");
	private static final QName _InstanceID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"InstanceID");
	private static final QName _AttributeName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"AttributeName");
	private static final QName _CurrentValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"CurrentValue");
	private static final QName _DefaultValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"DefaultValue");
	private static final QName _PendingValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"PendingValue");
	private static final QName _IsOrderedList_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"IsOrderedList");
	private static final QName _IsReadOnly_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"IsReadOnly");
	private static final QName _Caption_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"Caption");
	private static final QName _Description_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"Description");
	private static final QName _ElementName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"ElementName");
	private static final QName _DCIMBIOSString_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString",
			"DCIM_BIOSString");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosstring
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link StringType }
	 * 
	 */
	public StringType createStringType() {
		return new StringType();
	}

	/**
	 * Create an instance of {@link Caption }
	 * 
	 */
	public Caption createCaption() {
		return new Caption();
	}

	/**
	 * Create an instance of {@link DCIMBIOSStringType }
	 * 
	 */
	public DCIMBIOSStringType createDCIMBIOSStringType() {
		return new DCIMBIOSStringType();
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "FQDD")
	public JAXBElement<CimString> createFQDD(CimString value) {
		return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "GroupDisplayName")
	public JAXBElement<CimString> createGroupDisplayName(CimString value) {
		return new JAXBElement<CimString>(_GroupDisplayName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "GroupID")
	public JAXBElement<CimString> createGroupID(CimString value) {
		return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "AttributeDisplayName")
	public JAXBElement<CimString> createAttributeDisplayName(CimString value) {
		return new JAXBElement<CimString>(_AttributeDisplayName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimUnsignedShort }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "DisplayOrder")
	public JAXBElement<CimUnsignedShort> createDisplayOrder(
			CimUnsignedShort value) {
		return new JAXBElement<CimUnsignedShort>(_DisplayOrder_QNAME,
				CimUnsignedShort.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "Dependency")
	public JAXBElement<CimString> createDependency(CimString value) {
		return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "ValueExpression")
	public JAXBElement<CimString> createValueExpression(CimString value) {
		return new JAXBElement<CimString>(_ValueExpression_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimUnsignedLong }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "MinLength")
	public JAXBElement<CimUnsignedLong> createMinLength(CimUnsignedLong value) {
		return new JAXBElement<CimUnsignedLong>(_MinLength_QNAME,
				CimUnsignedLong.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimUnsignedLong }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "MaxLength")
	public JAXBElement<CimUnsignedLong> createMaxLength(CimUnsignedLong value) {
		return new JAXBElement<CimUnsignedLong>(_MaxLength_QNAME,
				CimUnsignedLong.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link StringType }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "StringType")
	public JAXBElement<StringType> createStringType(StringType value) {
		return new JAXBElement<StringType>(_StringType_QNAME, StringType.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "InstanceID")
	public JAXBElement<CimString> createInstanceID(CimString value) {
		return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "AttributeName")
	public JAXBElement<CimString> createAttributeName(CimString value) {
		return new JAXBElement<CimString>(_AttributeName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "CurrentValue")
	public JAXBElement<CimString> createCurrentValue(CimString value) {
		return new JAXBElement<CimString>(_CurrentValue_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "DefaultValue")
	public JAXBElement<CimString> createDefaultValue(CimString value) {
		return new JAXBElement<CimString>(_DefaultValue_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "PendingValue")
	public JAXBElement<CimString> createPendingValue(CimString value) {
		return new JAXBElement<CimString>(_PendingValue_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimBoolean }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "IsOrderedList")
	public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME,
				CimBoolean.class, null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimBoolean }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "IsReadOnly")
	public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link Caption }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "Caption")
	public JAXBElement<Caption> createCaption(Caption value) {
		return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "Description")
	public JAXBElement<CimString> createDescription(CimString value) {
		return new JAXBElement<CimString>(_Description_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "ElementName")
	public JAXBElement<CimString> createElementName(CimString value) {
		return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * {@link JAXBElement }
	 * {@code <}
	 * {@link DCIMBIOSStringType }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSString", name = "DCIM_BIOSString")
	public JAXBElement<DCIMBIOSStringType> createDCIMBIOSString(
			DCIMBIOSStringType value) {
		return new JAXBElement<DCIMBIOSStringType>(_DCIMBIOSString_QNAME,
				DCIMBIOSStringType.class, null, value);
	}

}
