/*
 * Parses an endpoint reference whose ResourceURI follows its SelectorSet with a namespace-aware
 * SAX parser. The test checks that EndpointReferenceHandler still yields the address, the resource
 * URI and the single selector.
 */
package com.selnenia.pg.orion.wsman.sax;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.Collections;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/** An endpoint reference reads the same whatever the order of its reference parameters. */
class EndpointReferenceHandlerTest {

    @Test
    void resourceUriAfterTheSelectorSetIsRead() throws Exception {
        String xml = "<a:EndpointReference xmlns:a='http://schemas.xmlsoap.org/ws/2004/08/addressing'"
                + " xmlns:w='http://schemas.sellara.org/wbem/wsman/1/wsman.xsd'>"
                + "<a:Address>http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous</a:Address>"
                + "<a:ReferenceParameters>"
                + "<w:SelectorSet><w:Selector Name='InstanceID'>JID_001</w:Selector></w:SelectorSet>"
                + "<w:ResourceURI>urn:job</w:ResourceURI>"
                + "</a:ReferenceParameters></a:EndpointReference>";
        EndpointReferenceHandler handler = new EndpointReferenceHandler();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Without namespace awareness, SAX may pass empty uri and localName values to the handler.
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);

        EndpointReference epr = handler.getEPR();
        assertEquals("urn:job", epr.getResourceURI());
        // The selector map is keyed by the Name attribute and holds the element text, so one
        // Selector gives a one-entry map.
        assertEquals(Collections.singletonMap("InstanceID", "JID_001"), epr.getSelectors());
        assertEquals("http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous", epr.getAddress());
    }
}
