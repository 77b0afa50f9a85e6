package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosenumeration;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimBoolean;
import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosenumeration package. 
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

	private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "FQDD");
    private final static QName _GroupDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "GroupDisplayName");
    private final static QName _GroupID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "GroupID");
    private final static QName _AttributeDisplayName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "AttributeDisplayName");
    private final static QName _DisplayOrder_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "DisplayOrder");
    private final static QName _Dependency_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "Dependency");
    private final static QName _PossibleValues_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "PossibleValues");
    private final static QName _PossibleValuesDescription_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "PossibleValuesDescription");
    private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "InstanceID");
    private final static QName _AttributeName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "AttributeName");
    private final static QName _CurrentValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "CurrentValue");
    private final static QName _DefaultValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "DefaultValue");
    private final static QName _PendingValue_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "PendingValue");
    private final static QName _IsOrderedList_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "IsOrderedList");
    private final static QName _IsReadOnly_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "IsReadOnly");
    private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "Caption");
    private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "Description");
    private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "ElementName");
    private final static QName _DCIMBIOSEnumeration_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", "DCIM_BIOSEnumeration");
    
	/**
	 * Create a new ObjectFactory that can be used to
	 * create new instances of schema derived classes 
	 * for package: com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_biosenumeration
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
	 * Create an instance of {link DCIMBIOSEnumerationType}
	 */
	public DCIMBIOSEnumerationType createDCIMBIOSEnumerationType() {
		return new DCIMBIOSEnumerationType();
	}
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "FQDD")
    public JAXBElement<CimString> createFQDD(CimString value) {
        return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "GroupDisplayName")
    public JAXBElement<CimString> createGroupDisplayName(CimString value) {
        return new JAXBElement<CimString>(_GroupDisplayName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "GroupID")
    public JAXBElement<CimString> createGroupID(CimString value) {
        return new JAXBElement<CimString>(_GroupID_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "AttributeDisplayName")
    public JAXBElement<CimString> createAttributeDisplayName(CimString value) {
        return new JAXBElement<CimString>(_AttributeDisplayName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimUnsignedShort}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimUnsignedShort>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "DisplayOrder")
    public JAXBElement<CimUnsignedShort> createDisplayOrder(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_DisplayOrder_QNAME, CimUnsignedShort.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "Dependency")
    public JAXBElement<CimString> createDependency(CimString value) {
        return new JAXBElement<CimString>(_Dependency_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "PossibleValues")
    public JAXBElement<CimString> createPossibleValues(CimString value) {
        return new JAXBElement<CimString>(_PossibleValues_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "PossibleValuesDescription")
    public JAXBElement<CimString> createPossibleValuesDescription(CimString value) {
        return new JAXBElement<CimString>(_PossibleValuesDescription_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "AttributeName")
    public JAXBElement<CimString> createAttributeName(CimString value) {
        return new JAXBElement<CimString>(_AttributeName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "CurrentValue")
    public JAXBElement<CimString> createCurrentValue(CimString value) {
        return new JAXBElement<CimString>(_CurrentValue_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "DefaultValue")
    public JAXBElement<CimString> createDefaultValue(CimString value) {
        return new JAXBElement<CimString>(_DefaultValue_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "PendingValue")
    public JAXBElement<CimString> createPendingValue(CimString value) {
        return new JAXBElement<CimString>(_PendingValue_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimBoolean}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimBoolean>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "IsOrderedList")
    public JAXBElement<CimBoolean> createIsOrderedList(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsOrderedList_QNAME, CimBoolean.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimBoolean}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimBoolean>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "IsReadOnly")
    public JAXBElement<CimBoolean> createIsReadOnly(CimBoolean value) {
        return new JAXBElement<CimBoolean>(_IsReadOnly_QNAME, CimBoolean.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link Caption}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<Caption>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link CimString}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<CimString>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }
	
	
	/**
	 * Create an instance of {link JAXBElement{<}{link DCIMBIOSEnumerationType}>}
	 * @param value to be set for the property 
	 * @return JAXBElement<DCIMBIOSEnumerationType>
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_BIOSEnumeration", name = "DCIM_BIOSEnumeration")
    public JAXBElement<DCIMBIOSEnumerationType> createDCIMBIOSEnumeration(DCIMBIOSEnumerationType value) {
        return new JAXBElement<DCIMBIOSEnumerationType>(_DCIMBIOSEnumeration_QNAME, DCIMBIOSEnumerationType.class, null, value);
    }
	
	
    
}
