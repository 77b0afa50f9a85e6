package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicstring package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _MinLength_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"MinLength");

	private final static QName _MaxLength_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"MaxLength");

	private final static QName _ValueExpression_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"ValueExpression");

	private final static QName _FQDD_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"FQDD");

	private final static QName _GroupDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"GroupDisplayName");

	private final static QName _GroupID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"GroupID");

	private final static QName _AttributeDisplayName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"AttributeDisplayName");

	private final static QName _DisplayOrder_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"DisplayOrder");

	private final static QName _Dependency_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"Dependency");

	private final static QName _InstanceID_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"InstanceID");

	private final static QName _AttributeName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"AttributeName");

	private final static QName _CurrentValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"CurrentValue");

	private final static QName _DefaultValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"DefaultValue");

	private final static QName _PendingValue_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"PendingValue");

	private final static QName _IsOrderedList_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"IsOrderedList");

	private final static QName _IsReadOnly_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"IsReadOnly");

	private final static QName _Caption_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"Caption");

	private final static QName _Description_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"Description");

	private final static QName _ElementName_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"ElementName");

	private final static QName _DCIMNICString_QNAME = new QName(
			"http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString",
			"DCIM_NICString");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicstring
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Caption }
	 * 
	 */
	public Caption createCaption() {
		return new Caption();
	}

	/**
	 * Create an instance of {@link DCIMNICStringType }
	 * 
	 */
	public DCIMNICStringType createDCIMNICStringType() {
		return new DCIMNICStringType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedLong }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "MinLength")
	public JAXBElement<CimUnsignedLong> createMinLength(
			CimUnsignedLong value) {
		return new JAXBElement<CimUnsignedLong>(_MinLength_QNAME,
				CimUnsignedLong.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedLong }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "MaxLength")
	public JAXBElement<CimUnsignedLong> createMaxLength(
			CimUnsignedLong value) {
		return new JAXBElement<CimUnsignedLong>(_MaxLength_QNAME,
				CimUnsignedLong.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "ValueExpression")
	public JAXBElement<CimString> createValueExpression(
			CimString value) {
		return new JAXBElement<CimString>(_ValueExpression_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "FQDD")
	public JAXBElement<CimString> createFQDD(CimString value) {
		return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "GroupDisplayName")
	public JAXBElement<CimString> createGroupDisplayName(
			CimString value) {
		return new JAXBElement<CimString>(_GroupDisplayName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "GroupID")
	public JAXBElement<CimString> createGroupID(CimString value) {
		return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "AttributeDisplayName")
	public JAXBElement<CimString> createAttributeDisplayName(
			CimString value) {
		return new JAXBElement<CimString>(_AttributeDisplayName_QNAME,
				CimString.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link CimUnsignedShort }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "DisplayOrder")
	public JAXBElement<CimUnsignedShort> createDisplayOrder(
			CimUnsignedShort value) {
		return new JAXBElement<CimUnsignedShort>(_DisplayOrder_QNAME,
				CimUnsignedShort.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "Dependency")
	public JAXBElement<CimString> createDependency(CimString value) {
		return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "InstanceID")
	public JAXBElement<CimString> createInstanceID(CimString value) {
		return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "AttributeName")
	public JAXBElement<CimString> createAttributeName(CimString value) {
		return new JAXBElement<CimString>(_AttributeName_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "CurrentValue")
	public JAXBElement<CimString> createCurrentValue(CimString value) {
		return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "DefaultValue")
	public JAXBElement<CimString> createDefaultValue(CimString value) {
		return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "PendingValue")
	public JAXBElement<CimString> createPendingValue(CimString value) {
		return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimBoolean }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "IsOrderedList")
	public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME, CimBoolean.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimBoolean }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "IsReadOnly")
	public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
		return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Caption }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "Caption")
	public JAXBElement<Caption> createCaption(Caption value) {
		return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "Description")
	public JAXBElement<CimString> createDescription(CimString value) {
		return new JAXBElement<CimString>(_Description_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link CimString }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "ElementName")
	public JAXBElement<CimString> createElementName(CimString value) {
		return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DCIMNICStringType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICString", name = "DCIM_NICString")
	public JAXBElement<DCIMNICStringType> createDCIMNICString(
			DCIMNICStringType value) {
		return new JAXBElement<DCIMNICStringType>(_DCIMNICString_QNAME,
				DCIMNICStringType.class, null, value);
	}

}
