package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcinteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimLong;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcinteger package.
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

    private final static QName _LowerBound_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "LowerBound");
    private final static QName _UpperBound_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "UpperBound");
    private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "FQDD");
    private final static QName _GroupDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "GroupDisplayName");
    private final static QName _GroupID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "GroupID");
    private final static QName _AttributeDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "AttributeDisplayName");
    private final static QName _Dependency_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "Dependency");
    private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "InstanceID");
    private final static QName _AttributeName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "AttributeName");
    private final static QName _CurrentValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "CurrentValue");
    private final static QName _DefaultValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "DefaultValue");
    private final static QName _PendingValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "PendingValue");
    private final static QName _IsOrderedList_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "IsOrderedList");
    private final static QName _IsReadOnly_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "IsReadOnly");
    private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "Caption");
    private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "Description");
    private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "ElementName");
    private final static QName _Generation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "Generation");
    private final static QName _DCIMFCInteger_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", "DCIM_FCInteger");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcinteger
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
     * Create an instance of {@link DCIMFCIntegerType }
     * 
     */
    public DCIMFCIntegerType createDCIMFCIntegerType() {
        return new DCIMFCIntegerType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimLong }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "LowerBound")
    public JAXBElement<CimLong> createLowerBound(CimLong value) {
        return new JAXBElement<CimLong>(_LowerBound_QNAME, CimLong.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedLong }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "UpperBound")
    public JAXBElement<CimUnsignedLong> createUpperBound(CimUnsignedLong value) {
        return new JAXBElement<CimUnsignedLong>(_UpperBound_QNAME, CimUnsignedLong.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "FQDD")
    public JAXBElement<CimString> createFQDD(CimString value) {
        return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "GroupDisplayName")
    public JAXBElement<CimString> createGroupDisplayName(CimString value) {
        return new JAXBElement<CimString>(_GroupDisplayName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "GroupID")
    public JAXBElement<CimString> createGroupID(CimString value) {
        return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "AttributeDisplayName")
    public JAXBElement<CimString> createAttributeDisplayName(CimString value) {
        return new JAXBElement<CimString>(_AttributeDisplayName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "Dependency")
    public JAXBElement<CimString> createDependency(CimString value) {
        return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "AttributeName")
    public JAXBElement<CimString> createAttributeName(CimString value) {
        return new JAXBElement<CimString>(_AttributeName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "CurrentValue")
    public JAXBElement<CimString> createCurrentValue(CimString value) {
        return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "DefaultValue")
    public JAXBElement<CimString> createDefaultValue(CimString value) {
        return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "PendingValue")
    public JAXBElement<CimString> createPendingValue(CimString value) {
        return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimBoolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "IsOrderedList")
    public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME, CimBoolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimBoolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "IsReadOnly")
    public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Caption }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedLong }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "Generation")
    public JAXBElement<CimUnsignedLong> createGeneration(CimUnsignedLong value) {
        return new JAXBElement<CimUnsignedLong>(_Generation_QNAME, CimUnsignedLong.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCIMFCIntegerType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCInteger", name = "DCIM_FCInteger")
    public JAXBElement<DCIMFCIntegerType> createDCIMFCInteger(DCIMFCIntegerType value) {
        return new JAXBElement<DCIMFCIntegerType>(_DCIMFCInteger_QNAME, DCIMFCIntegerType.class, null, value);
    }

}
