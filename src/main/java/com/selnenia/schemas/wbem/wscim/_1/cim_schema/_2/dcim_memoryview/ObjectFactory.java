package com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_memoryview;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.sellara.schemas.wbem.wscim._1.common.CimString;
import org.sellara.schemas.wbem.wscim._1.common.CimUnsignedInt;

@XmlRegistry
public class ObjectFactory {

    private static final QName _FQDD_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "FQDD");
    private static final QName _MemoryType_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "MemoryType");
    private static final QName _Speed_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "Speed");
    private static final QName _CurrentOperatingSpeed_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "CurrentOperatingSpeed");
    private static final QName _Size_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "Size");
    private static final QName _BankLabel_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "BankLabel");
    private static final QName _Manufacturer_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "Manufacturer");
    private static final QName _SerialNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "SerialNumber");
    private static final QName _PartNumber_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "PartNumber");
    private static final QName _Model_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "Model");
    private static final QName _ManufactureDate_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "ManufactureDate");
    private static final QName _PrimaryStatus_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "PrimaryStatus");
    private static final QName _Rank_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "Rank");
    private static final QName _LastSystemInventoryTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "LastSystemInventoryTime");
    private static final QName _LastUpdateTime_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "LastUpdateTime");
    private static final QName _InstanceID_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "InstanceID");
    private static final QName _Caption_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "Caption");
    private static final QName _Description_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "Description");
    private static final QName _ElementName_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "ElementName");
    private static final QName _DCIMMemoryView_QNAME = new QName("http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", "DCIM_MemoryView");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selnenia.schemas.wbem.wscim._1.cim_schema._2.dcim_memoryview
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MemoryType }
     * 
     */
    public MemoryType createMemoryType() {
        return new MemoryType();
    }

    /**
     * Create an instance of {@link BankLabel }
     * 
     */
    public BankLabel createBankLabel() {
        return new BankLabel();
    }

    /**
     * Create an instance of {@link Manufacturer }
     * 
     */
    public Manufacturer createManufacturer() {
        return new Manufacturer();
    }

    /**
     * Create an instance of {@link SerialNumber }
     * 
     */
    public SerialNumber createSerialNumber() {
        return new SerialNumber();
    }

    /**
     * Create an instance of {@link PartNumber }
     * 
     */
    public PartNumber createPartNumber() {
        return new PartNumber();
    }

    /**
     * Create an instance of {@link PrimaryStatus }
     * 
     */
    public PrimaryStatus createPrimaryStatus() {
        return new PrimaryStatus();
    }

    /**
     * Create an instance of {@link Rank }
     * 
     */
    public Rank createRank() {
        return new Rank();
    }

    /**
     * Create an instance of {@link Caption }
     * 
     */
    public Caption createCaption() {
        return new Caption();
    }

    /**
     * Create an instance of {@link DCIMMemoryViewType }
     * 
     */
    public DCIMMemoryViewType createDCIMMemoryViewType() {
        return new DCIMMemoryViewType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "FQDD")
    public JAXBElement<CimString> createFQDD(CimString value) {
        return new JAXBElement<CimString>(_FQDD_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MemoryType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "MemoryType")
    public JAXBElement<MemoryType> createMemoryType(MemoryType value) {
        return new JAXBElement<MemoryType>(_MemoryType_QNAME, MemoryType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "Speed")
    public JAXBElement<CimUnsignedInt> createSpeed(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_Speed_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "CurrentOperatingSpeed")
    public JAXBElement<CimUnsignedInt> createCurrentOperatingSpeed(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_CurrentOperatingSpeed_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimUnsignedInt }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "Size")
    public JAXBElement<CimUnsignedInt> createSize(CimUnsignedInt value) {
        return new JAXBElement<CimUnsignedInt>(_Size_QNAME, CimUnsignedInt.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BankLabel }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "BankLabel")
    public JAXBElement<BankLabel> createBankLabel(BankLabel value) {
        return new JAXBElement<BankLabel>(_BankLabel_QNAME, BankLabel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Manufacturer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "Manufacturer")
    public JAXBElement<Manufacturer> createManufacturer(Manufacturer value) {
        return new JAXBElement<Manufacturer>(_Manufacturer_QNAME, Manufacturer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SerialNumber }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "SerialNumber")
    public JAXBElement<SerialNumber> createSerialNumber(SerialNumber value) {
        return new JAXBElement<SerialNumber>(_SerialNumber_QNAME, SerialNumber.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PartNumber }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "PartNumber")
    public JAXBElement<PartNumber> createPartNumber(PartNumber value) {
        return new JAXBElement<PartNumber>(_PartNumber_QNAME, PartNumber.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "Model")
    public JAXBElement<CimString> createModel(CimString value) {
        return new JAXBElement<CimString>(_Model_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "ManufactureDate")
    public JAXBElement<CimString> createManufactureDate(CimString value) {
        return new JAXBElement<CimString>(_ManufactureDate_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PrimaryStatus }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "PrimaryStatus")
    public JAXBElement<PrimaryStatus> createPrimaryStatus(PrimaryStatus value) {
        return new JAXBElement<PrimaryStatus>(_PrimaryStatus_QNAME, PrimaryStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Rank }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "Rank")
    public JAXBElement<Rank> createRank(Rank value) {
        return new JAXBElement<Rank>(_Rank_QNAME, Rank.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "LastSystemInventoryTime")
    public JAXBElement<CimString> createLastSystemInventoryTime(CimString value) {
        return new JAXBElement<CimString>(_LastSystemInventoryTime_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "LastUpdateTime")
    public JAXBElement<CimString> createLastUpdateTime(CimString value) {
        return new JAXBElement<CimString>(_LastUpdateTime_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "InstanceID")
    public JAXBElement<CimString> createInstanceID(CimString value) {
        return new JAXBElement<CimString>(_InstanceID_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Caption }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "Caption")
    public JAXBElement<Caption> createCaption(Caption value) {
        return new JAXBElement<Caption>(_Caption_QNAME, Caption.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "Description")
    public JAXBElement<CimString> createDescription(CimString value) {
        return new JAXBElement<CimString>(_Description_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CimString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "ElementName")
    public JAXBElement<CimString> createElementName(CimString value) {
        return new JAXBElement<CimString>(_ElementName_QNAME, CimString.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DCIMMemoryViewType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.selnenia.com/wbem/wscim/1/cim-schema/2/DCIM_MemoryView", name = "DCIM_MemoryView")
    public JAXBElement<DCIMMemoryViewType> createDCIMMemoryView(DCIMMemoryViewType value) {
        return new JAXBElement<DCIMMemoryViewType>(_DCIMMemoryView_QNAME, DCIMMemoryViewType.class, null, value);
    }

}
