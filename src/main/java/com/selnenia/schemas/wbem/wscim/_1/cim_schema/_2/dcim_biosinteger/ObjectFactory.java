package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosinteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimLong;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedInt;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosinteger package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "FQDD");
    private final static QName _GroupDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "GroupDisplayName");
    private final static QName _GroupID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "GroupID");
    private final static QName _AttributeDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "AttributeDisplayName");
    private final static QName _DisplayOrder_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "DisplayOrder");
    private final static QName _Dependency_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "Dependency");
    private final static QName _LowerBound_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "LowerBound");
    private final static QName _UpperBound_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "UpperBound");
    private final static QName _ProgrammaticUnit_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "ProgrammaticUnit");
    private final static QName _ScalarIncrement_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "ScalarIncrement");
    private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "InstanceID");
    private final static QName _AttributeName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "AttributeName");
    private final static QName _CurrentValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "CurrentValue");
    private final static QName _DefaultValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "DefaultValue");
    private final static QName _PendingValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "PendingValue");
    private final static QName _IsOrderedList_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "IsOrderedList");
    private final static QName _IsReadOnly_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "IsReadOnly");
    private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "Caption");
    private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "Description");
    private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "ElementName");
    private final static QName _DCIMBIOSInteger_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", "DCIM_BIOSInteger");
    
	/**
	 * Create a new ObjectFactory that can be used to
	 * create new instances of schema derived classes 
	 * for package: com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosinteger
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {link Caption}
	 */
	public Caption createCaption() {
		return new Caption();
	}
	
	/**
	 * Create an instance of {link DCIMBIOSIntegerType}
	 */
	public DCIMBIOSIntegerType createDCIMBIOSIntegerType() {
		return new DCIMBIOSIntegerType();
	}
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "FQDD")
    public JAXBElement<CimString> createFQDD(CimString value) {
        return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "GroupDisplayName")
    public JAXBElement<CimString> createGroupDisplayName(CimString value) {
        return new JAXBElement<CimString>(_GroupDisplayName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "GroupID")
    public JAXBElement<CimString> createGroupID(CimString value) {
        return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "AttributeDisplayName")
    public JAXBElement<CimString> createAttributeDisplayName(CimString value) {
        return new JAXBElement<CimString>(_AttributeDisplayName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimUnsignedShort}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimUnsignedShort>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "DisplayOrder")
    public JAXBElement<CimUnsignedShort> createDisplayOrder(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_DisplayOrder_QNAME, CimUnsignedShort.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "Dependency")
    public JAXBElement<CimString> createDependency(CimString value) {
        return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimLong}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimLong>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "LowerBound")
    public JAXBElement<CimLong> createLowerBound(CimLong value) {
        return new JAXBElement<CimLong>(_LowerBound_QNAME, CimLong.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimUnsignedLong}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimUnsignedLong>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "UpperBound")
    public JAXBElement<CimUnsignedLong> createUpperBound(CimUnsignedLong value) {
        return new JAXBElement<CimUnsignedLong>(_UpperBound_QNAME, CimUnsignedLong.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "ProgrammaticUnit")
    public JAXBElement<CimString> createProgrammaticUnit(CimString value) {
        return new JAXBElement<CimString>(_ProgrammaticUnit_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimUnsignedInt}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimUnsignedInt>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "ScalarIncrement")
    public JAXBElement<CimUnsignedInt> createScalarIncrement(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_ScalarIncrement_QNAME, CimUnsignedInt.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "AttributeName")
    public JAXBElement<CimString> createAttributeName(CimString value) {
        return new JAXBElement<CimString>(_AttributeName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "CurrentValue")
    public JAXBElement<CimString> createCurrentValue(CimString value) {
        return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "DefaultValue")
    public JAXBElement<CimString> createDefaultValue(CimString value) {
        return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "PendingValue")
    public JAXBElement<CimString> createPendingValue(CimString value) {
        return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimBoolean}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimBoolean>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "IsOrderedList")
    public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME, CimBoolean.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimBoolean}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimBoolean>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "IsReadOnly")
    public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link Caption}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<Caption>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link DCIMBIOSIntegerType}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<DCIMBIOSIntegerType>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSInteger", name = "DCIM_BIOSInteger")
    public JAXBElement<DCIMBIOSIntegerType> createDCIMBIOSInteger(DCIMBIOSIntegerType value) {
        return new JAXBElement<DCIMBIOSIntegerType>(_DCIMBIOSInteger_QNAME, DCIMBIOSIntegerType.class, null, value);
    }
	
	
    
}
