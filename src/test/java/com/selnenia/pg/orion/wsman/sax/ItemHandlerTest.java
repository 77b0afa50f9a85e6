/*
 * Feeds an ItemHandler the events inside a root element by way of feedChildren, which strips the
 * root. The test checks that a later element outside the Item, holding a Disk of the same shape,
 * does not overwrite the object and endpoint reference taken from the Item.
 */
package com.selnenia.pg.orion.wsman.sax;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.Collections;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** An item handler keeps the object of its item once the item has closed. */
class ItemHandlerTest {

    private static final String NS = "xmlns:w='http://schemas.sellara.org/wbem/wsman/1/wsman.xsd'"
            + " xmlns:a='http://schemas.xmlsoap.org/ws/2004/08/addressing' xmlns:p='urn:disk'";

    @Test
    void elementsAfterTheItemDoNotReplaceItsObject() throws Exception {
        ItemHandler handler = new ItemHandler();
        // After w:Item closes, the p:Other block repeats a Disk with FQDD Disk.Bay.9, and the
        // assertions expect Disk.Bay.0 to remain.
        feedChildren(handler, "<root " + NS + ">"
                + "<w:Item><p:Disk><p:FQDD>Disk.Bay.0</p:FQDD></p:Disk>"
                + "<a:EndpointReference><a:Address>addr</a:Address></a:EndpointReference></w:Item>"
                + "<p:Other><p:Disk><p:FQDD>Disk.Bay.9</p:FQDD></p:Disk></p:Other>"
                + "</root>");

        // getKeyValues maps each property name to a list, so a single FQDD is a one-element list.
        assertEquals(Collections.singletonList("Disk.Bay.0"), handler.getObject().getKeyValues().get("FQDD"));
        assertEquals("addr", handler.getEPR().getAddress());
    }

    /** Hands the handler the events of the root's children, as if each child were a document. */
    static void feedChildren(DefaultHandler handler, String xml) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader(xml)), new DefaultHandler() {
            // Counts the elements open at the moment; it is 0 when the root starts, so only the
            // root's descendants are passed on.
            private int depth;

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                // The post-increment tests the depth before this element: 0 for the root, which is
                // skipped, and 1 or more for every element inside it.
                if (depth++ > 0) {
                    handler.startElement(uri, localName, qName, attributes);
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                // The pre-decrement makes the root's own end event see 0, so it is skipped just as
                // its start was.
                if (--depth > 0) {
                    handler.endElement(uri, localName, qName);
                }
            }

            @Override
            public void characters(char[] ch, int start, int length) throws SAXException {
                // Text is passed on whenever any element is open, including text that sits
                // directly in the root between its children.
                if (depth > 0) {
                    handler.characters(ch, start, length);
                }
            }
        });
    }
}
