/*
 * Maps each element of the DCIM_FCView XML namespace to a Java type so JAXB can read and write FC
 * view documents. Static QName constants hold the namespace plus a local name, and each
 * @XmlElementDecl method pairs one of them with a value type. Those methods return a JAXBElement
 * tagged with that name and a null scope, which marks the element as global. The no-argument
 * methods create bare instances of the package's own value classes; such an instance carries no
 * element name until it is passed to the matching one-argument overload. JAXB finds this class
 * through @XmlRegistry when a context is built for the package, and the factory has no instance
 * fields, so any instance behaves like any other.
 */
package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_fcview;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedByte;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedInt;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedLong;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedShort;

@XmlRegistry
public class ObjectFactory {

    private final static QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FQDD");
    private final static QName _DeviceDescription_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "DeviceDescription");
    private final static QName _Bus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "Bus");
    private final static QName _ChipType_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "ChipType");
    private final static QName _Device_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "Device");
    private final static QName _DeviceName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "DeviceName");
    private final static QName _EFIVersion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "EFIVersion");
    private final static QName _FabricLoginRetryCount_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FabricLoginRetryCount");
    private final static QName _FabricLoginTimeout_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FabricLoginTimeout");
    private final static QName _FCTapeEnable_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FCTapeEnable");
    private final static QName _FamilyVersion_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FamilyVersion");
    private final static QName _FirstFCTargetWWPN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FirstFCTargetWWPN");
    private final static QName _FramePayloadSize_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FramePayloadSize");
    private final static QName _FirstFCTargetLUN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "FirstFCTargetLUN");
    private final static QName _Function_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "Function");
    private final static QName _HardZoneAddress_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "HardZoneAddress");
    private final static QName _HardZoneEnable_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "HardZoneEnable");
    private final static QName _LinkDownTimeout_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "LinkDownTimeout");
    private final static QName _LoopResetDelay_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "LoopResetDelay");
    private final static QName _PCIDeviceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "PCIDeviceID");
    private final static QName _PortDownRetryCount_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "PortDownRetryCount");
    private final static QName _PortDownTimeout_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "PortDownTimeout");
    private final static QName _PortLoginRetryCount_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "PortLoginRetryCount");
    private final static QName _PortLoginTimeout_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "PortLoginTimeout");
    private final static QName _SecondFCTargetLUN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "SecondFCTargetLUN");
    private final static QName _SecondFCTargetWWPN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "SecondFCTargetWWPN");
    private final static QName _VirtualWWN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "VirtualWWN");
    private final static QName _VirtualWWPN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "VirtualWWPN");
    private final static QName _WWN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "WWN");
    /**
     * WWPN and VirtualWWPN are separate constants with separate local names, even though both
     * carry a CimString. Keep each constant paired with its own create method below.
     */
    private final static QName _WWPN_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "WWPN");
    private final static QName _VendorName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "VendorName");
    private final static QName _LinkStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "LinkStatus");
    private final static QName _PortNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "PortNumber");
    private final static QName _PortSpeed_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "PortSpeed");
    private final static QName _LastSystemInventoryTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "LastSystemInventoryTime");
    private final static QName _LastUpdateTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "LastUpdateTime");
    private final static QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "InstanceID");
    private final static QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "Caption");
    private final static QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "Description");
    private final static QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "ElementName");
    private final static QName _Generation_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "Generation");
    /**
     * The local part keeps the underscore ("DCIM_FCView"), while the Java content type is named
     * DCIMFCViewType. Only the QName decides what appears in the XML.
     */
    private final static QName _DCIMFCView_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", "DCIM_FCView");

    /**
     * The constructor stays public and takes no arguments so JAXB can create the factory
     * reflectively when it needs to call the create methods.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new FCTapeEnable object.
     * 
     * @return the new instance.
     */
    public FCTapeEnable createFCTapeEnable() {
        // Returns a fresh, unnamed FCTapeEnable. To place it in a document as the FCTapeEnable
        // element, pass it to the createFCTapeEnable(FCTapeEnable) overload below. Java picks the
        // overload by whether an argument is given.
        return new FCTapeEnable();
    }

    /**
     * Create a new instance of HardZoneEnable.
     * 
     * @return the new instance.
     */
    public HardZoneEnable createHardZoneEnable() {
        // The bare object has no element name of its own. createHardZoneEnable(HardZoneEnable)
        // later in the class supplies the HardZoneEnable QName.
        return new HardZoneEnable();
    }

    /**
     * Create a new instance of LinkStatus.
     * 
     * @return the new instance.
     */
    public LinkStatus createLinkStatus() {
        // Pair with createLinkStatus(LinkStatus) to emit the result under the LinkStatus name.
        return new LinkStatus();
    }

    /**
     * Create a new instance of PortSpeed.
     * 
     * @return the new instance.
     */
    public PortSpeed createPortSpeed() {
        // Pair with createPortSpeed(PortSpeed), which wraps the result with the PortSpeed QName.
        return new PortSpeed();
    }

    /**
     * Create a new instance of a Caption.
     * 
     * @return the new instance.
     */
    public Caption createCaption() {
        // Caption has its own class here, unlike Description and ElementName, which reuse
        // CimString. It therefore needs this creator and its own wrapping overload.
        return new Caption();
    }

    /**
     * Create a new instance of DCIMFCViewType.
     * 
     * @return the new instance.
     */
    public DCIMFCViewType createDCIMFCViewType() {
        // Creates the content object for the DCIM_FCView element. Its wrapper is createDCIMFCView,
        // not a method named after the type.
        return new DCIMFCViewType();
    }

    /**
     * Create a new JAXBElement wrapped FQDD.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FQDD")
    public JAXBElement<CimString> createFQDD(CimString value) {
        // The JAXBElement arguments are, in order, the element name, the declared type, the scope
        // and the value. A null scope makes the declaration global rather than local to one class.
        // For example, createFQDD(s) gives an element whose getName().getLocalPart() is "FQDD" and
        // whose getDeclaredType() is CimString.class. A null s still builds an element, and its
        // isNil() then returns true.
        return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped DeviceDescription.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "DeviceDescription")
    public JAXBElement<CimString> createDeviceDescription(CimString value) {
        // FQDD, DeviceDescription and many other elements share the CimString type, so only the
        // QName tells them apart. Swapping two constants would silently swap the element names in
        // the output.
        return new JAXBElement<CimString>(_DeviceDescription_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped Bus.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "Bus")
    public JAXBElement<CimUnsignedInt> createBus(CimUnsignedInt value) {
        // The class literal must match the generic type argument. Here both are CimUnsignedInt, so
        // getDeclaredType() agrees with what getValue() returns.
        return new JAXBElement<CimUnsignedInt>(_Bus_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped ChipType.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "ChipType")
    public JAXBElement<CimString> createChipType(CimString value) {
        // ChipType is text. It uses the same CimString wrapper as the name and version elements.
        return new JAXBElement<CimString>(_ChipType_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped Device.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "Device")
    public JAXBElement<CimUnsignedInt> createDevice(CimUnsignedInt value) {
        // Device, Bus and Function all use CimUnsignedInt. Each has its own QName, so mixing their
        // values up produces well-formed but mislabelled XML.
        return new JAXBElement<CimUnsignedInt>(_Device_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped DeviceName.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "DeviceName")
    public JAXBElement<CimString> createDeviceName(CimString value) {
        return new JAXBElement<CimString>(_DeviceName_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped EFIVersion.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "EFIVersion")
    public JAXBElement<CimString> createEFIVersion(CimString value) {
        // EFIVersion is typed as CimString. No version parsing happens here; the value passes
        // through as given.
        return new JAXBElement<CimString>(_EFIVersion_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped FabricLoginRetryCount.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FabricLoginRetryCount")
    public JAXBElement<CimUnsignedInt> createFabricLoginRetryCount(CimUnsignedInt value) {
        // The retry-count and timeout elements (FabricLogin, PortDown, PortLogin, LinkDown) all
        // wrap CimUnsignedInt and differ only in the QName constant used.
        return new JAXBElement<CimUnsignedInt>(_FabricLoginRetryCount_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped FabricLoginTimeout.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FabricLoginTimeout")
    public JAXBElement<CimUnsignedInt> createFabricLoginTimeout(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_FabricLoginTimeout_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped FCTapeEnable.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FCTapeEnable")
    public JAXBElement<FCTapeEnable> createFCTapeEnable(FCTapeEnable value) {
        // Here the value type is the package's own FCTapeEnable class rather than a shared CimXxx
        // type. This overload differs from the no-argument creator only by its parameter.
        return new JAXBElement<FCTapeEnable>(_FCTapeEnable_QNAME, FCTapeEnable.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped FamilyVersion.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FamilyVersion")
    public JAXBElement<CimString> createFamilyVersion(CimString value) {
        return new JAXBElement<CimString>(_FamilyVersion_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped FirstFCTargetWWPN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FirstFCTargetWWPN")
    public JAXBElement<CimString> createFirstFCTargetWWPN(CimString value) {
        return new JAXBElement<CimString>(_FirstFCTargetWWPN_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped FramePayloadSize.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FramePayloadSize")
    public JAXBElement<CimString> createFramePayloadSize(CimString value) {
        // FramePayloadSize is typed as CimString, not as one of the unsigned types. Its content
        // therefore goes through the string wrapper unchanged.
        return new JAXBElement<CimString>(_FramePayloadSize_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped FirstFCTargetLUN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "FirstFCTargetLUN")
    public JAXBElement<CimUnsignedShort> createFirstFCTargetLUN(CimUnsignedShort value) {
        // FirstFCTargetLUN uses CimUnsignedShort, a narrower type than the CimUnsignedInt used for
        // the retry counts and timeouts.
        return new JAXBElement<CimUnsignedShort>(_FirstFCTargetLUN_QNAME, CimUnsignedShort.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped Function.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "Function")
    public JAXBElement<CimUnsignedInt> createFunction(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_Function_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped HardZoneAddress.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "HardZoneAddress")
    public JAXBElement<CimUnsignedInt> createHardZoneAddress(CimUnsignedInt value) {
        // HardZoneAddress is a CimUnsignedInt. The enable flag for it is a separate element with
        // its own HardZoneEnable class.
        return new JAXBElement<CimUnsignedInt>(_HardZoneAddress_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped HardZoneEnable.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "HardZoneEnable")
    public JAXBElement<HardZoneEnable> createHardZoneEnable(HardZoneEnable value) {
        // The declared type passed is HardZoneEnable.class, matching the generic, so readers of
        // getDeclaredType() see the package class.
        return new JAXBElement<HardZoneEnable>(_HardZoneEnable_QNAME, HardZoneEnable.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped LinkDownTimeout.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "LinkDownTimeout")
    public JAXBElement<CimUnsignedInt> createLinkDownTimeout(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_LinkDownTimeout_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped LoopResetDelay.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "LoopResetDelay")
    public JAXBElement<CimUnsignedByte> createLoopResetDelay(CimUnsignedByte value) {
        // LoopResetDelay is the only element in this factory built on CimUnsignedByte.
        return new JAXBElement<CimUnsignedByte>(_LoopResetDelay_QNAME, CimUnsignedByte.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped PCIDeviceID.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "PCIDeviceID")
    public JAXBElement<CimString> createPCIDeviceID(CimString value) {
        // PCIDeviceID is held as a CimString, not as a number, so any formatting of the value is
        // kept as supplied.
        return new JAXBElement<CimString>(_PCIDeviceID_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped PortDownRetryCount.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "PortDownRetryCount")
    public JAXBElement<CimUnsignedInt> createPortDownRetryCount(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_PortDownRetryCount_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped PortDownTimeout.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "PortDownTimeout")
    public JAXBElement<CimUnsignedInt> createPortDownTimeout(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_PortDownTimeout_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped PortLoginRetryCount.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "PortLoginRetryCount")
    public JAXBElement<CimUnsignedInt> createPortLoginRetryCount(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_PortLoginRetryCount_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped PortLoginTimeout.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "PortLoginTimeout")
    public JAXBElement<CimUnsignedInt> createPortLoginTimeout(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_PortLoginTimeout_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped SecondFCTargetLUN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "SecondFCTargetLUN")
    public JAXBElement<CimUnsignedShort> createSecondFCTargetLUN(CimUnsignedShort value) {
        // SecondFCTargetLUN mirrors FirstFCTargetLUN in type. It must use
        // _SecondFCTargetLUN_QNAME, or the two targets would serialize under the same name.
        return new JAXBElement<CimUnsignedShort>(_SecondFCTargetLUN_QNAME, CimUnsignedShort.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped SecondFCTargetWWPN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "SecondFCTargetWWPN")
    public JAXBElement<CimString> createSecondFCTargetWWPN(CimString value) {
        // It pairs with SecondFCTargetLUN just as FirstFCTargetWWPN pairs with FirstFCTargetLUN,
        // and it uses the same CimString type.
        return new JAXBElement<CimString>(_SecondFCTargetWWPN_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped VirtualWWN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "VirtualWWN")
    public JAXBElement<CimString> createVirtualWWN(CimString value) {
        // VirtualWWN and WWN both wrap CimString under different local names.
        return new JAXBElement<CimString>(_VirtualWWN_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped VirtualWWPN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "VirtualWWPN")
    public JAXBElement<CimString> createVirtualWWPN(CimString value) {
        return new JAXBElement<CimString>(_VirtualWWPN_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped WWN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "WWN")
    public JAXBElement<CimString> createWWN(CimString value) {
        return new JAXBElement<CimString>(_WWN_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped WWPN.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "WWPN")
    public JAXBElement<CimString> createWWPN(CimString value) {
        return new JAXBElement<CimString>(_WWPN_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped VendorName.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "VendorName")
    public JAXBElement<CimString> createVendorName(CimString value) {
        // VendorName is plain text in a CimString, like the other descriptive fields.
        return new JAXBElement<CimString>(_VendorName_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped LinkStatus.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "LinkStatus")
    public JAXBElement<LinkStatus> createLinkStatus(LinkStatus value) {
        // The LinkStatus value comes from the package's own class, created bare by the no-argument
        // createLinkStatus.
        return new JAXBElement<LinkStatus>(_LinkStatus_QNAME, LinkStatus.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped PortNumber.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "PortNumber")
    public JAXBElement<CimUnsignedShort> createPortNumber(CimUnsignedShort value) {
        // PortNumber uses CimUnsignedShort, the same type as the two LUN elements.
        return new JAXBElement<CimUnsignedShort>(_PortNumber_QNAME, CimUnsignedShort.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped PortSpeed.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "PortSpeed")
    public JAXBElement<PortSpeed> createPortSpeed(PortSpeed value) {
        // PortSpeed wraps the package's PortSpeed class rather than a numeric CimXxx type.
        return new JAXBElement<PortSpeed>(_PortSpeed_QNAME, PortSpeed.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped LastSystemInventoryTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "LastSystemInventoryTime")
    public JAXBElement<CimString> createLastSystemInventoryTime(CimString value) {
        // Both time elements (LastSystemInventoryTime and LastUpdateTime) are carried as
        // CimString. This factory does no date parsing or validation.
        return new JAXBElement<CimString>(_LastSystemInventoryTime_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped LastUpdateTime.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "LastUpdateTime")
    public JAXBElement<CimString> createLastUpdateTime(CimString value) {
        return new JAXBElement<CimString>(_LastUpdateTime_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped InstanceID.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        // InstanceID is a CimString under its own QName in the same namespace as the device
        // fields.
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped Caption.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        // This wraps the package's Caption class, not CimString. Only the no-argument
        // createCaption produces instances of it.
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped Description.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped ElementName.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped Generation.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "Generation")
    public JAXBElement<CimUnsignedLong> createGeneration(CimUnsignedLong value) {
        // Generation is the only element in this factory built on CimUnsignedLong.
        return new JAXBElement<CimUnsignedLong>(_Generation_QNAME, CimUnsignedLong.class, null, value);
    }

    /**
     * Create a new JAXBElement wrapped DCIM_FCView.
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_FCView", name = "DCIM_FCView")
    public JAXBElement<DCIMFCViewType> createDCIMFCView(DCIMFCViewType value) {
        // Wraps the DCIMFCViewType content object under the DCIM_FCView name. Marshalling that
        // content as this element goes through this wrapper, and the content is read back with
        // getValue().
        return new JAXBElement<DCIMFCViewType>(_DCIMFCView_QNAME, DCIMFCViewType.class, null, value);
    }

}
