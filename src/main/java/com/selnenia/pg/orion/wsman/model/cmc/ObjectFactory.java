/*
 * JAXB registry for the cmc model package. It offers no-argument factories for the two view types
 * and wraps instances as the DCIM_BladeServerView and DCIM_ModularChassisView elements in the
 * package namespace.
 */
package com.selnenia.pg.orion.wsman.model.cmc;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These qualified names use the same namespace as the package schema, and the element
     * declarations below must keep matching them.
     */
    private final static QName _DCIMBladeServerView_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/cmc", "DCIM_BladeServerView");
    private final static QName _DCIMModularChassisView_QNAME = new QName("http://www.selnenia.com/pg/orion/wsman/model/cmc", "DCIM_ModularChassisView");

    public BladeServerView createBladeServerView() {
        return new BladeServerView();
    }

    public ModularChassisView createModularChassisView() {
        return new ModularChassisView();
    }

    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/cmc", name = "DCIM_BladeServerView")
    public JAXBElement<BladeServerView> createDCIMBladeServerView(BladeServerView value) {
        // A null scope makes this a global element declaration rather than one local to a
        // containing type.
        return new JAXBElement<BladeServerView>(_DCIMBladeServerView_QNAME, BladeServerView.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.selnenia.com/pg/orion/wsman/model/cmc", name = "DCIM_ModularChassisView")
    public JAXBElement<ModularChassisView> createDCIMModularChassisView(ModularChassisView value) {
        return new JAXBElement<ModularChassisView>(_DCIMModularChassisView_QNAME, ModularChassisView.class, null, value);
    }

}
