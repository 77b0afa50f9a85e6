package com.selnenia.pg.orion.wsman.model.idrac;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.selnenia.pg.orion.wsman.model.idrac package. 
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
public class ObjectFactory
{

    private final static QName _DCIMBootSourceSetting_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/idrac", "DCIM_BootSourceSetting");
    private final static QName _DCIMControllerView_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/idrac", "DCIM_ControllerView");
    private final static QName _DCIMIDRACCardEnumeration_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/idrac", "DCIM_iDRACCardEnumeration");
    private final static QName _DCIMPCIeSSDBackPlaneView_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/idrac", "DCIM_PCIeSSDBackPlaneView");
    private final static QName _DCIMPCIeSSDExtenderView_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/idrac", "DCIM_PCIeSSDExtenderView");
    private final static QName _SetAttributesOUTPUT_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/idrac", "SetAttributes_OUTPUT");
    private final static QName _DCIMSystemView_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/idrac", "DCIM_SystemView");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selnenia.pg.orion.wsman.model.idrac
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BootSourceSetting }
     * 
     */
    public BootSourceSetting createBootSourceSetting() {
        return new BootSourceSetting();
    }

    /**
     * Create an instance of {@link ControllerView }
     * 
     */
    public ControllerView createControllerView() {
        return new ControllerView();
    }

    /**
     * Create an instance of {@link IDRACCardEnumeration }
     * 
     */
    public IDRACCardEnumeration createIDRACCardEnumeration() {
        return new IDRACCardEnumeration();
    }

    /**
     * Create an instance of {@link PCIeSSDBackPlaneView }
     * 
     */
    public PCIeSSDBackPlaneView createPCIeSSDBackPlaneView() {
        return new PCIeSSDBackPlaneView();
    }

    /**
     * Create an instance of {@link PCIeSSDExtenderView }
     * 
     */
    public PCIeSSDExtenderView createPCIeSSDExtenderView() {
        return new PCIeSSDExtenderView();
    }

    /**
     * Create an instance of {@link SetAttributesOutput }
     * 
     */
    public SetAttributesOutput createSetAttributesOutput() {
        return new SetAttributesOutput();
    }

    /**
     * Create an instance of {@link SystemView }
     * 
     */
    public SystemView createSystemView() {
        return new SystemView();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BootSourceSetting }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/idrac", name = "DCIM_BootSourceSetting")
    public JAXBElement<BootSourceSetting> createDCIMBootSourceSetting(BootSourceSetting value) {
        return new JAXBElement<BootSourceSetting>(_DCIMBootSourceSetting_QNAME, BootSourceSetting.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ControllerView }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/idrac", name = "DCIM_ControllerView")
    public JAXBElement<ControllerView> createDCIMControllerView(ControllerView value) {
        return new JAXBElement<ControllerView>(_DCIMControllerView_QNAME, ControllerView.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IDRACCardEnumeration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/idrac", name = "DCIM_iDRACCardEnumeration")
    public JAXBElement<IDRACCardEnumeration> createDCIMIDRACCardEnumeration(IDRACCardEnumeration value) {
        return new JAXBElement<IDRACCardEnumeration>(_DCIMIDRACCardEnumeration_QNAME, IDRACCardEnumeration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PCIeSSDBackPlaneView }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/idrac", name = "DCIM_PCIeSSDBackPlaneView")
    public JAXBElement<PCIeSSDBackPlaneView> createDCIMPCIeSSDBackPlaneView(PCIeSSDBackPlaneView value) {
        return new JAXBElement<PCIeSSDBackPlaneView>(_DCIMPCIeSSDBackPlaneView_QNAME, PCIeSSDBackPlaneView.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PCIeSSDExtenderView }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/idrac", name = "DCIM_PCIeSSDExtenderView")
    public JAXBElement<PCIeSSDExtenderView> createDCIMPCIeSSDExtenderView(PCIeSSDExtenderView value) {
        return new JAXBElement<PCIeSSDExtenderView>(_DCIMPCIeSSDExtenderView_QNAME, PCIeSSDExtenderView.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetAttributesOutput }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/idrac", name = "SetAttributes_OUTPUT")
    public JAXBElement<SetAttributesOutput> createSetAttributesOUTPUT(SetAttributesOutput value) {
        return new JAXBElement<SetAttributesOutput>(_SetAttributesOUTPUT_QNAME, SetAttributesOutput.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SystemView }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/idrac", name = "DCIM_SystemView")
    public JAXBElement<SystemView> createDCIMSystemView(SystemView value) {
        return new JAXBElement<SystemView>(_DCIMSystemView_QNAME, SystemView.class, null, value);
    }

}
