/*
 * Parses one wsman Item element, which must be the element at depth 1. Each direct child of that
 * element gets a new handler, chosen by its name. A WS-Addressing EndpointReference goes to an
 * EndpointReferenceHandler; any other child goes to an EnumeratedObjectHandler. The chosen handler
 * then receives every event until that child closes. getItem, getObject and getEPR read from
 * whichever handlers were created, and return null for a part that never appeared.
 */
package com.selnenia.pg.orion.wsman.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ItemHandler extends DefaultHandler {

    private EndpointReferenceHandler eprHandler;

    private EnumeratedObjectHandler objectHandler;

    // State

    private DefaultHandler delegate;

    private int level;

    private boolean inItem;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        level++;

        switch (level) {
        case 1:
            if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "Item".equals(localName)) {
                inItem = true;
            }
            break;
        case 2:

            // Children are only delegated inside a matching Item. A repeated child of either kind
            // replaces the earlier handler, so only the last object and the last EPR are kept.
            if (inItem) {
                if ("http://schemas.xmlsoap.org/ws/2004/08/addressing".equals(uri) &&
                        "EndpointReference".equals(localName)) {
                    eprHandler = new EndpointReferenceHandler();
                    delegate = eprHandler;
                }
                else {
                    objectHandler = new EnumeratedObjectHandler();
                    delegate = objectHandler;
                }
                // The child's own start tag is passed on, so the delegate sees the element it is
                // parsing.
                delegate.startElement(uri, localName, qName, attributes);
            }
            break;
        default:
            if (delegate != null) {
                delegate.startElement(uri, localName, qName, attributes);
            }
            break;
        }


    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        switch (level) {
        case 1:
            if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "Item".equals(localName)) {
                inItem = false;
            }
            break;
        case 2:
            // The name is not checked here: any end tag at depth 2 closes the active delegate and
            // stops forwarding until the next child starts.
            if (delegate != null) {
                delegate.endElement(uri, localName, qName);
                delegate = null;
            }
            break;
        default:
            if (delegate != null) {
                delegate.endElement(uri, localName, qName);
            }
            break;
        }

        level--;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (delegate != null) {
            delegate.characters(ch, start, length);
        }
    }

    /**
     * Missing parts become nulls in the Item instead of causing an error.
     */
    public Item getItem() {
        EnumeratedObject object = objectHandler != null ? objectHandler.getObject() : null;
        EndpointReference epr = eprHandler != null ? eprHandler.getEPR() : null;

        return new Item(object, epr);
    }

    public EnumeratedObject getObject() {
        return objectHandler != null ? objectHandler.getObject() : null;
    }

    public EndpointReference getEPR() {
        return eprHandler != null ? eprHandler.getEPR() : null;
    }
}
