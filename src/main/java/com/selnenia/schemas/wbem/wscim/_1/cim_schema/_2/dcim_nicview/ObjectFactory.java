/*
 * Builds the JAXB objects for elements in the DCIM_NICView namespace, so that a JAXBContext can
 * map that XML to Java objects and back. The no-argument methods return fresh instances of the six
 * types declared alongside this class. The one-argument methods wrap a value in a JAXBElement that
 * carries the element's qualified name, taken from a static QName constant, together with its
 * declared Java type. JAXB finds these methods through their @XmlElementDecl annotations when it
 * scans the registry, and uses them to decide which Java type each element name unmarshals into.
 * The factory keeps no per-instance state, because all shared data lives in immutable static QName
 * fields, so its methods can be called in any order.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_nicview;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedByte;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

@XmlRegistry
public class ObjectFactory {

    private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "FQDD");
    private final static QName _ProductName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "ProductName");
    private final static QName _CurrentMACAddress_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "CurrentMACAddress");
    private final static QName _PermanentMACAddress_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "PermanentMACAddress");
    /**
     * This name and the next two are all declared later with CimUnsignedByte, so once a value is
     * wrapped, only the local part tells them apart.
     */
    private final static QName _BusNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "BusNumber");
    private final static QName _DeviceNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "DeviceNumber");
    private final static QName _FunctionNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "FunctionNumber");
    private final static QName _PCIVendorID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "PCIVendorID");
    private final static QName _PCISubVendorID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "PCISubVendorID");
    private final static QName _PCIDeviceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "PCIDeviceID");
    private final static QName _PCISubDeviceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "PCISubDeviceID");
    /**
     * The local part is kept exactly as spelled, with a lowercase i before SCSI; element names are
     * compared character by character.
     */
    private final static QName _PermanentiSCSIMACAddress_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "PermanentiSCSIMACAddress");
    private final static QName _DataBusWidth_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "DataBusWidth");
    private final static QName _SlotLength_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "SlotLength");
    private final static QName _SlotType_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "SlotType");
    private final static QName _LastSystemInventoryTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "LastSystemInventoryTime");
    private final static QName _LastUpdateTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "LastUpdateTime");
    private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "InstanceID");
    private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "Caption");
    private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "Description");
    private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "ElementName");
    private final static QName _Generation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "Generation");
    private final static QName _AutoNegotiation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "AutoNegotiation");
    private final static QName _ControllerBIOSVersion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "ControllerBIOSVersion");
    private final static QName _EFIVersion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "EFIVersion");
    private final static QName _FCoEOffloadMode_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "FCoEOffloadMode");
    private final static QName _FCoEWWNN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "FCoEWWNN");
    private final static QName _FamilyVersion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "FamilyVersion");
    private final static QName _LinkDuplex_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "LinkDuplex");
    private final static QName _LinkSpeed_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "LinkSpeed");
    private final static QName _MaxBandwidth_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "MaxBandwidth");
    private final static QName _MinBandwidth_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "MinBandwidth");
    private final static QName _MediaType_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "MediaType");
    private final static QName _NicMode_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "NicMode");
    private final static QName _NumberPCIEFunctionsSupported_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "NumberPCIEFunctionsSupported");
    private final static QName _NumberPCIEFunctionsEnabled_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "NumberPCIEFunctionsEnabled");
    private final static QName _PermanentFCOEMACAddress_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "PermanentFCOEMACAddress");
    private final static QName _ReceiveFlowControl_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "ReceiveFlowControl");
    private final static QName _TransmitFlowControl_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "TransmitFlowControl");
    private final static QName _VendorName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "VendorName");
    private final static QName _WWPN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "WWPN");
    /**
     * The local part begins with a lowercase letter, even though the constant and the factory
     * method use IScsi. The XML name has to keep its own spelling for incoming elements to match.
     */
    private final static QName _IScsiOffloadMode_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "iScsiOffloadMode");
    /**
     * Names the element whose content is a DCIMNICViewType. Its local part keeps the underscore
     * that the Java type name drops, so the two cannot be derived from each other mechanically.
     */
    private final static QName _DCIMNICView_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", "DCIM_NICView");

    /**
     * JAXB can instantiate the registry reflectively, which needs a public no-argument
     * constructor. The body is empty because nothing is set up per instance.
     */
    public ObjectFactory() {
    }

    /**
     * No-argument creators are provided only for the six types declared alongside this class;
     * shared value types such as CimString come from another package and are not built here. Each
     * call returns a new, unpopulated object, so callers fill it in before wrapping or marshalling
     * it.
     */
    public ProductName createProductName() {
        return new ProductName();
    }

    /**
     * Overloaded by arity with the wrapping method of the same name further down: this one builds
     * the value, and that one attaches the element name to it.
     */
    public CurrentMACAddress createCurrentMACAddress() {
        return new CurrentMACAddress();
    }

    public PermanentMACAddress createPermanentMACAddress() {
        return new PermanentMACAddress();
    }

    public PermanentiSCSIMACAddress createPermanentiSCSIMACAddress() {
        return new PermanentiSCSIMACAddress();
    }

    public Caption createCaption() {
        return new Caption();
    }

    /**
     * Returns the empty content object for the DCIM_NICView element. The object has no element
     * name of its own in this factory, so pass it to createDCIMNICView to obtain something that
     * can be written as a named element.
     */
    public DCIMNICViewType createDCIMNICViewType() {
        return new DCIMNICViewType();
    }

    /**
     * The annotation ties the FQDD element name to this method. When JAXB unmarshals an FQDD
     * element in this namespace, it reads the content as CimString and hands back a JAXBElement
     * shaped like the one built here.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "FQDD")
    public JAXBElement<CimString> createFQDD(CimString value) {
        // The arguments are, in order, the element's QName, the declared type JAXB uses to read or
        // write the content, and a null scope that makes the element global, matching the
        // annotation's default. A null value is accepted and makes isNil report true. For example,
        // createFQDD(s) marshals as an FQDD element in this namespace with s as its content.
        return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
    }

    /**
     * Both overloads of createProductName share the same type: this one takes an already built
     * ProductName, for example from the no-argument version, and gives it its element name.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "ProductName")
    public JAXBElement<ProductName> createProductName(ProductName value) {
        return new JAXBElement<ProductName>(_ProductName_QNAME, ProductName.class, null, value);
    }

    /**
     * Same pattern as the ProductName pair: build with the no-argument overload, populate it, then
     * wrap it here before marshalling.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "CurrentMACAddress")
    public JAXBElement<CurrentMACAddress> createCurrentMACAddress(CurrentMACAddress value) {
        return new JAXBElement<CurrentMACAddress>(_CurrentMACAddress_QNAME, CurrentMACAddress.class, null, value);
    }

    /**
     * The value class is declared alongside this factory, so its own no-argument creator appears
     * above.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "PermanentMACAddress")
    public JAXBElement<PermanentMACAddress> createPermanentMACAddress(PermanentMACAddress value) {
        return new JAXBElement<PermanentMACAddress>(_PermanentMACAddress_QNAME, PermanentMACAddress.class, null, value);
    }

    /**
     * BusNumber, DeviceNumber and FunctionNumber all declare CimUnsignedByte, so the declared type
     * alone cannot distinguish them. The QName passed into each wrapper decides which element is
     * written.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "BusNumber")
    public JAXBElement<CimUnsignedByte> createBusNumber(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_BusNumber_QNAME, CimUnsignedByte.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "DeviceNumber")
    public JAXBElement<CimUnsignedByte> createDeviceNumber(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_DeviceNumber_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * Shares its value type with BusNumber and DeviceNumber. Only the constant used in the return
     * statement differs, so copying one of these methods without changing that constant would emit
     * the wrong element name.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "FunctionNumber")
    public JAXBElement<CimUnsignedByte> createFunctionNumber(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_FunctionNumber_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * The four PCI identifier elements are all declared as CimString, so no numeric conversion or
     * format check happens in this factory.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "PCIVendorID")
    public JAXBElement<CimString> createPCIVendorID(CimString value) {
        return new JAXBElement<CimString>(_PCIVendorID_QNAME, CimString.class, null, value);
    }

    /**
     * Follows the same rule as PCIVendorID: the text in the CimString is written exactly as
     * supplied.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "PCISubVendorID")
    public JAXBElement<CimString> createPCISubVendorID(CimString value) {
        return new JAXBElement<CimString>(_PCISubVendorID_QNAME, CimString.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "PCIDeviceID")
    public JAXBElement<CimString> createPCIDeviceID(CimString value) {
        return new JAXBElement<CimString>(_PCIDeviceID_QNAME, CimString.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "PCISubDeviceID")
    public JAXBElement<CimString> createPCISubDeviceID(CimString value) {
        return new JAXBElement<CimString>(_PCISubDeviceID_QNAME, CimString.class, null, value);
    }

    /**
     * The wrapped type is declared alongside this factory, and the QName keeps the lowercase i of
     * the element name as it stands.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "PermanentiSCSIMACAddress")
    public JAXBElement<PermanentiSCSIMACAddress> createPermanentiSCSIMACAddress(PermanentiSCSIMACAddress value) {
        return new JAXBElement<PermanentiSCSIMACAddress>(_PermanentiSCSIMACAddress_QNAME, PermanentiSCSIMACAddress.class, null, value);
    }

    /**
     * DataBusWidth, SlotLength and SlotType are textual here, declared as CimString, even though
     * they are sizes and kinds.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "DataBusWidth")
    public JAXBElement<CimString> createDataBusWidth(CimString value) {
        return new JAXBElement<CimString>(_DataBusWidth_QNAME, CimString.class, null, value);
    }

    /**
     * Shares CimString with its neighbours. The method name and the QName constant are the only
     * things that tell this element apart.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "SlotLength")
    public JAXBElement<CimString> createSlotLength(CimString value) {
        return new JAXBElement<CimString>(_SlotLength_QNAME, CimString.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "SlotType")
    public JAXBElement<CimString> createSlotType(CimString value) {
        return new JAXBElement<CimString>(_SlotType_QNAME, CimString.class, null, value);
    }

    /**
     * Both time elements are declared as CimString, so this factory does no date parsing or
     * formatting; whatever text the CimString holds is what gets written.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "LastSystemInventoryTime")
    public JAXBElement<CimString> createLastSystemInventoryTime(CimString value) {
        return new JAXBElement<CimString>(_LastSystemInventoryTime_QNAME, CimString.class, null, value);
    }

    /**
     * Same CimString handling as LastSystemInventoryTime, with only the element name differing.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "LastUpdateTime")
    public JAXBElement<CimString> createLastUpdateTime(CimString value) {
        return new JAXBElement<CimString>(_LastUpdateTime_QNAME, CimString.class, null, value);
    }

    /**
     * InstanceID, like most text elements here, uses the shared CimString type rather than a class
     * of its own.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }

    /**
     * Unlike Description and ElementName, Caption has its own value class, declared alongside this
     * factory, rather than the shared CimString.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }

    /**
     * Description and ElementName both reuse CimString, so a single CimString could be wrapped
     * under either name.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }

    /**
     * Generation is the only element in this factory declared with CimUnsignedLong.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "Generation")
    public JAXBElement<CimUnsignedLong> createGeneration(CimUnsignedLong value) {
        return new JAXBElement<CimUnsignedLong>(_Generation_QNAME, CimUnsignedLong.class, null, value);
    }

    /**
     * AutoNegotiation and several link-related elements below are declared as CimUnsignedByte, so
     * their values are carried as small unsigned numbers rather than text.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "AutoNegotiation")
    public JAXBElement<CimUnsignedByte> createAutoNegotiation(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_AutoNegotiation_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * The version elements are declared as CimUnsignedShort, not strings. Passing text would need
     * the declared type changed in the signature, the JAXBElement type argument and the class
     * literal together, because all three must agree.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "ControllerBIOSVersion")
    public JAXBElement<CimUnsignedShort> createControllerBIOSVersion(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_ControllerBIOSVersion_QNAME, CimUnsignedShort.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "EFIVersion")
    public JAXBElement<CimUnsignedShort> createEFIVersion(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_EFIVersion_QNAME, CimUnsignedShort.class, null, value);
    }

    /**
     * Declared as CimUnsignedByte, the same as iScsiOffloadMode at the end of the class.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "FCoEOffloadMode")
    public JAXBElement<CimUnsignedByte> createFCoEOffloadMode(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_FCoEOffloadMode_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * FCoEWWNN and WWPN are both carried as CimString text.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "FCoEWWNN")
    public JAXBElement<CimString> createFCoEWWNN(CimString value) {
        return new JAXBElement<CimString>(_FCoEWWNN_QNAME, CimString.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "FamilyVersion")
    public JAXBElement<CimUnsignedShort> createFamilyVersion(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_FamilyVersion_QNAME, CimUnsignedShort.class, null, value);
    }

    /**
     * LinkDuplex and LinkSpeed share CimUnsignedByte. As with the PCI location elements, only the
     * QName distinguishes them once they are wrapped.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "LinkDuplex")
    public JAXBElement<CimUnsignedByte> createLinkDuplex(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_LinkDuplex_QNAME, CimUnsignedByte.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "LinkSpeed")
    public JAXBElement<CimUnsignedByte> createLinkSpeed(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_LinkSpeed_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * MaxBandwidth and MinBandwidth share CimUnsignedShort. This factory does not compare the two,
     * so any ordering between them has to be kept by callers.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "MaxBandwidth")
    public JAXBElement<CimUnsignedShort> createMaxBandwidth(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_MaxBandwidth_QNAME, CimUnsignedShort.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "MinBandwidth")
    public JAXBElement<CimUnsignedShort> createMinBandwidth(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_MinBandwidth_QNAME, CimUnsignedShort.class, null, value);
    }

    /**
     * MediaType and NicMode are declared as CimUnsignedByte, so their values travel as numbers.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "MediaType")
    public JAXBElement<CimUnsignedByte> createMediaType(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_MediaType_QNAME, CimUnsignedByte.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "NicMode")
    public JAXBElement<CimUnsignedByte> createNicMode(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_NicMode_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * The supported and enabled counts share CimUnsignedShort. Nothing here relates one to the
     * other; each is wrapped independently.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "NumberPCIEFunctionsSupported")
    public JAXBElement<CimUnsignedShort> createNumberPCIEFunctionsSupported(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_NumberPCIEFunctionsSupported_QNAME, CimUnsignedShort.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "NumberPCIEFunctionsEnabled")
    public JAXBElement<CimUnsignedShort> createNumberPCIEFunctionsEnabled(CimUnsignedShort value) {
        return new JAXBElement<CimUnsignedShort>(_NumberPCIEFunctionsEnabled_QNAME, CimUnsignedShort.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "PermanentFCOEMACAddress")
    public JAXBElement<CimUnsignedByte> createPermanentFCOEMACAddress(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_PermanentFCOEMACAddress_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * ReceiveFlowControl and TransmitFlowControl use identical bodies apart from their QName
     * constants.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "ReceiveFlowControl")
    public JAXBElement<CimUnsignedByte> createReceiveFlowControl(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_ReceiveFlowControl_QNAME, CimUnsignedByte.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "TransmitFlowControl")
    public JAXBElement<CimUnsignedByte> createTransmitFlowControl(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_TransmitFlowControl_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * VendorName is carried as CimString, like ProductName's sibling text elements, but without a
     * class of its own.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "VendorName")
    public JAXBElement<CimString> createVendorName(CimString value) {
        return new JAXBElement<CimString>(_VendorName_QNAME, CimString.class, null, value);
    }

    /**
     * WWPN uses the shared CimString type. Its local part is all capitals and must stay that way
     * to match incoming elements.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "WWPN")
    public JAXBElement<CimString> createWWPN(CimString value) {
        return new JAXBElement<CimString>(_WWPN_QNAME, CimString.class, null, value);
    }

    /**
     * The method name capitalises the first letter for Java, but the annotation and the QName keep
     * iScsiOffloadMode exactly. Changing either one to IScsiOffloadMode would stop incoming
     * elements from matching this declaration.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "iScsiOffloadMode")
    public JAXBElement<CimUnsignedByte> createIScsiOffloadMode(CimUnsignedByte value) {
        return new JAXBElement<CimUnsignedByte>(_IScsiOffloadMode_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * Wraps the whole view object as the DCIM_NICView element. This is the wrapper to marshal when
     * the complete record is written, and unmarshalling such an element yields a JAXBElement whose
     * getValue returns the DCIMNICViewType.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_NICView", name = "DCIM_NICView")
    public JAXBElement<DCIMNICViewType> createDCIMNICView(DCIMNICViewType value) {
        // DCIMNICViewType.class is the declared type of the content. JAXB compares it with the
        // value's runtime class when deciding how to write the element.
        return new JAXBElement<DCIMNICViewType>(_DCIMNICView_QNAME, DCIMNICViewType.class, null, value);
    }

}
