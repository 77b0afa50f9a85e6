package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcenumeration;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcenumeration package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _PossibleValues_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "PossibleValues");
    private final static QName _PossibleValuesDescription_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "PossibleValuesDescription");
    private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "FQDD");
    private final static QName _GroupDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "GroupDisplayName");
    private final static QName _GroupID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "GroupID");
    private final static QName _AttributeDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "AttributeDisplayName");
    private final static QName _Dependency_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "Dependency");
    private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "InstanceID");
    private final static QName _AttributeName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "AttributeName");
    private final static QName _CurrentValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "CurrentValue");
    private final static QName _DefaultValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "DefaultValue");
    private final static QName _PendingValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "PendingValue");
    private final static QName _IsOrderedList_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "IsOrderedList");
    private final static QName _IsReadOnly_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "IsReadOnly");
    private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "Caption");
    private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "Description");
    private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "ElementName");
    private final static QName _Generation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "Generation");
    private final static QName _DCIMFCEnumeration_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", "DCIM_FCEnumeration");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcenumeration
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
     * Create an instance of {@link DCIMFCEnumerationType }
     * 
     */
    public DCIMFCEnumerationType createDCIMFCEnumerationType() {
        return new DCIMFCEnumerationType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "PossibleValues")
    public JAXBElement<CimString> createPossibleValues(CimString value) {
        return new JAXBElement<CimString>(_PossibleValues_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "PossibleValuesDescription")
    public JAXBElement<CimString> createPossibleValuesDescription(CimString value) {
        return new JAXBElement<CimString>(_PossibleValuesDescription_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "FQDD")
    public JAXBElement<CimString> createFQDD(CimString value) {
        return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "GroupDisplayName")
    public JAXBElement<CimString> createGroupDisplayName(CimString value) {
        return new JAXBElement<CimString>(_GroupDisplayName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "GroupID")
    public JAXBElement<CimString> createGroupID(CimString value) {
        return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "AttributeDisplayName")
    public JAXBElement<CimString> createAttributeDisplayName(CimString value) {
        return new JAXBElement<CimString>(_AttributeDisplayName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "Dependency")
    public JAXBElement<CimString> createDependency(CimString value) {
        return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "AttributeName")
    public JAXBElement<CimString> createAttributeName(CimString value) {
        return new JAXBElement<CimString>(_AttributeName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "CurrentValue")
    public JAXBElement<CimString> createCurrentValue(CimString value) {
        return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "DefaultValue")
    public JAXBElement<CimString> createDefaultValue(CimString value) {
        return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "PendingValue")
    public JAXBElement<CimString> createPendingValue(CimString value) {
        return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimBoolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "IsOrderedList")
    public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME, CimBoolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimBoolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "IsReadOnly")
    public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Caption }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedLong }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "Generation")
    public JAXBElement<CimUnsignedLong> createGeneration(CimUnsignedLong value) {
        return new JAXBElement<CimUnsignedLong>(_Generation_QNAME, CimUnsignedLong.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCIMFCEnumerationType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCEnumeration", name = "DCIM_FCEnumeration")
    public JAXBElement<DCIMFCEnumerationType> createDCIMFCEnumeration(DCIMFCEnumerationType value) {
        return new JAXBElement<DCIMFCEnumerationType>(_DCIMFCEnumeration_QNAME, DCIMFCEnumerationType.class, null, value);
    }

}
