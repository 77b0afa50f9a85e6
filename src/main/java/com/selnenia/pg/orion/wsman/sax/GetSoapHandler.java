/*
 * Extracts the single resource from a SOAP 1.2 Get or Put reply, tracking depth the same way as
 * the enumeration handler. Here any element at depth 3 inside the Body, whatever its namespace or
 * name, starts a new EnumeratedObjectHandler. That handler receives all events until the element
 * closes. getObject returns what that handler built, or throws WSManException when the Body had no
 * child element.
 */
package com.selnenia.pg.orion.wsman.sax;

import com.selnenia.pg.orion.wsman.WSManException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GetSoapHandler extends DefaultHandler {

    public static final String SOAP_NAMESPACE = "http://www.w3.org/2003/05/soap-envelope";

    private EnumeratedObjectHandler responseHandler;

    // State

    private DefaultHandler delegate;

    private boolean inEnvelope;

    private boolean inBody;

    private int level;

    public GetSoapHandler() {}

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        level++;

        switch (level) {
        case 1:
            if (SOAP_NAMESPACE.equals(uri) && "Envelope".equals(localName)) {
                inEnvelope = true;
            }
            break;
        case 2:
            if (inEnvelope && SOAP_NAMESPACE.equals(uri) && "Body".equals(localName)) {
                inBody = true;
            }
            break;
        case 3:
            // No name or namespace check is made here. If the Body holds several children, each
            // one replaces responseHandler, so the last child wins.
            if (inBody) {
                responseHandler = new EnumeratedObjectHandler();
                delegate = responseHandler;

                // Not expecting any attributes, but it's here in case.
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
            if (SOAP_NAMESPACE.equals(uri) && "Envelope".equals(localName)) {
                inEnvelope = false;
            }
            break;
        case 2:
            if (inEnvelope && SOAP_NAMESPACE.equals(uri) && "Body".equals(localName)) {
                inBody = false;
            }
            break;
        case 3:
            // The end tag is forwarded before the delegate is cleared, so the object handler sees
            // its own closing element.
            if (inBody) {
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

        // The decrement comes after the switch, keeping the start and end of one element under the
        // same depth number.
        level--;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (delegate != null) {
            delegate.characters(ch, start, length);
        }
    }

    public EnumeratedObject getObject() throws WSManException {
        if (responseHandler == null) {
            throw new WSManException("Get response not found");
        }
        return responseHandler.getObject();
    }
}
