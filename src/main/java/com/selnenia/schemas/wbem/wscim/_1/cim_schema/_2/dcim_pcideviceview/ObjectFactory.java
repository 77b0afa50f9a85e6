/*
 * Registers with JAXB how each global element of the DCIM_PCIDeviceView namespace maps to a Java
 * type, so a JAXBContext built on this package can marshal and unmarshal those elements. Each
 * static QName pairs that namespace with one local name. Each annotated create method wraps a
 * caller's value in a JAXBElement under the matching QName. The DCIM_PCIDeviceView element carries
 * a whole DCIMPCIDeviceViewType, and every other element carries a CimString or a CimUnsignedByte.
 * The class has only static final fields, so calls share no mutable state.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_pcideviceview;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedByte;

@XmlRegistry
public class ObjectFactory {

	private final static QName _BusNumber_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "BusNumber");
	private final static QName _DataBusWidth_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "DataBusWidth");
	private final static QName _Description_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "Description");
	private final static QName _DeviceNumber_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "DeviceNumber");
	private final static QName _FQDD_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "FQDD");
	private final static QName _FunctionNumber_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "FunctionNumber");
	private final static QName _InstanceID_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "InstanceID");
	private final static QName _LastSystemInventoryTime_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "LastSystemInventoryTime");
	private final static QName _LastUpdateTime_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "LastUpdateTime");
	private final static QName _Manufacturer_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "Manufacturer");
	private final static QName _PCIDeviceID_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "PCIDeviceID");
	private final static QName _PCISubDeviceID_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "PCISubDeviceID");
	private final static QName _PCISubVendorID_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "PCISubVendorID");
	private final static QName _PCIVendorID_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "PCIVendorID");
	private final static QName _SlotLength_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "SlotLength");
	private final static QName _SlotType_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "SlotType");
	/**
	 * Name of the element that carries a complete DCIMPCIDeviceViewType, as opposed to the
	 * single-value elements above.
	 */
	private final static QName _DCIMPCIDeviceView_QNAME =
			new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", "DCIM_PCIDeviceView");

	/**
	 * A plain constructor call with no setup; JAXB uses it to create the object a
	 * DCIM_PCIDeviceView element is read into.
	 */
	public DCIMPCIDeviceViewType createDCIMPCIDeviceViewType() {
		return new DCIMPCIDeviceViewType();
	}

	/**
	 * BusNumber, DeviceNumber and FunctionNumber are the only elements typed CimUnsignedByte; the
	 * rest carry CimString. The Class argument tells JAXB which type to bind the content to.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "BusNumber")
	public JAXBElement<CimUnsignedByte> createBusNumber(CimUnsignedByte value) {
		// JAXBElement replaces the null scope argument with JAXBElement.GlobalScope, which
		// declares a global element rather than one local to a parent type.
		return new JAXBElement<CimUnsignedByte>(_BusNumber_QNAME, CimUnsignedByte.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "DataBusWidth")
	public JAXBElement<CimString> createDataBusWidth(CimString value) {
		return new JAXBElement<CimString>(_DataBusWidth_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "Description")
	public JAXBElement<CimString> createDescription(CimString value) {
		return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "DeviceNumber")
	public JAXBElement<CimUnsignedByte> createDeviceNumber(CimUnsignedByte value) {
		return new JAXBElement<CimUnsignedByte>(_DeviceNumber_QNAME, CimUnsignedByte.class, null, value);
	}

	/**
	 * The value is wrapped exactly as given, with no null or format check at this point.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "FQDD")
	public JAXBElement<CimString> createFQDD(CimString value) {
		return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "FunctionNumber")
	public JAXBElement<CimUnsignedByte> createFunctionNumber(CimUnsignedByte value) {
		return new JAXBElement<CimUnsignedByte>(_FunctionNumber_QNAME, CimUnsignedByte.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "InstanceID")
	public JAXBElement<CimString> createInstanceID(CimString value) {
		return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
	}

	/**
	 * Both time elements are typed CimString, so their text passes through without any date
	 * parsing.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "LastSystemInventoryTime")
	public JAXBElement<CimString> createLastSystemInventoryTime(CimString value) {
		return new JAXBElement<CimString>(_LastSystemInventoryTime_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "LastUpdateTime")
	public JAXBElement<CimString> createLastUpdateTime(CimString value) {
		return new JAXBElement<CimString>(_LastUpdateTime_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "Manufacturer")
	public JAXBElement<CimString> createManufacturer(CimString value) {
		return new JAXBElement<CimString>(_Manufacturer_QNAME, CimString.class, null, value);
	}

	/**
	 * The four PCI identifier elements are typed as strings, so their text is kept as received and
	 * is never parsed as a number.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "PCIDeviceID")
	public JAXBElement<CimString> createPCIDeviceID(CimString value) {
		return new JAXBElement<CimString>(_PCIDeviceID_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "PCISubDeviceID")
	public JAXBElement<CimString> createPCISubDeviceID(CimString value) {
		return new JAXBElement<CimString>(_PCISubDeviceID_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "PCISubVendorID")
	public JAXBElement<CimString> createPCISubVendorID(CimString value) {
		return new JAXBElement<CimString>(_PCISubVendorID_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "PCIVendorID")
	public JAXBElement<CimString> createPCIVendorID(CimString value) {
		return new JAXBElement<CimString>(_PCIVendorID_QNAME, CimString.class, null, value);
	}

	/**
	 * SlotLength and SlotType are also plain CimString values, with no enumeration applied at this
	 * level.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "SlotLength")
	public JAXBElement<CimString> createSlotLength(CimString value) {
		return new JAXBElement<CimString>(_SlotLength_QNAME, CimString.class, null, value);
	}

	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "SlotType")
	public JAXBElement<CimString> createSlotType(CimString value) {
		return new JAXBElement<CimString>(_SlotType_QNAME, CimString.class, null, value);
	}

	/**
	 * Wraps a whole view object so a Marshaller can write it as a DCIM_PCIDeviceView element.
	 */
	@XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_PCIDeviceView", name = "DCIM_PCIDeviceView")
	public JAXBElement<DCIMPCIDeviceViewType> createDCIMPCIDeviceView(DCIMPCIDeviceViewType value) {
		return new JAXBElement<DCIMPCIDeviceViewType>(_DCIMPCIDeviceView_QNAME, DCIMPCIDeviceViewType.class, null, value);
	}

}
