/*
 * Locates the enumeration result inside a SOAP 1.2 reply by tracking element depth. The Envelope
 * must be at depth 1 and the Body at depth 2, both in the SOAP namespace. At depth 3, an
 * EnumerateResponse or PullResponse in the 2004/09 enumeration namespace starts a new
 * EnumerateResponseHandler. That handler then receives every start, end and character event until
 * the element closes. After parsing, the getters read their results from that handler, or throw
 * WSManException when no such element was seen.
 */
package com.selnenia.pg.orion.wsman.sax;

import com.selnenia.pg.orion.wsman.WSManException;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Finds the EnumerateResponse or PullResponse in a SOAP 1.2 envelope and hands it to an
 * EnumerateResponseHandler.
 */
public class EnumerationSoapHandler extends DefaultHandler {

    public static final String SOAP_NAMESPACE = "http://www.w3.org/2003/05/soap-envelope";

    private List<Item> items = new ArrayList<Item>();

    private EnumerateResponseHandler responseHandler;

    // State

    private DefaultHandler delegate;

    private boolean inEnvelope;

    private boolean inBody;

    /**
     * Depth of the current element. startElement increments it before its switch and endElement
     * decrements it after its switch, so a start tag and its matching end tag are both handled
     * under the same depth number.
     */
    private int level;

    public EnumerationSoapHandler() {}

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
            // Only a direct child of Body qualifies. If the Body holds two matching responses, the
            // second replaces responseHandler, so the getters report the last one.
            if (inBody && "http://schemas.xmlsoap.org/ws/2004/09/enumeration".equals(uri) && ("EnumerateResponse".equals(localName) || "PullResponse".equals(localName))) {
                responseHandler = new EnumerateResponseHandler();
                delegate = responseHandler;

                // Not expecting any attributes, but it's here in case.
                delegate.startElement(uri, localName, qName, attributes);
            }
            break;
        // Deeper events reach the delegate only while one is active. Elements below any other
        // depth-3 child, or outside the Body, are dropped.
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
            if (inBody && "http://schemas.xmlsoap.org/ws/2004/09/enumeration".equals(uri) && ("EnumerateResponse".equals(localName) || "PullResponse".equals(localName))) {
                // The closing tag is forwarded before the delegate is cleared, so the response
                // handler sees its own end. Later text and elements are then ignored.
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

        // The decrement happens after the switch, so the case above matched this end tag against
        // the depth its start tag had.
        level--;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text is forwarded only inside the response element. Whitespace and text elsewhere in the
        // envelope are discarded.
        if (delegate != null) {
            delegate.characters(ch, start, length);
        }
    }

    /**
     * Each getter reads from the handler built during parsing, so it can only be called after the
     * parse has finished.
     */
    public EnumeratedObjects getObjects() throws WSManException {
        if (responseHandler == null) {
            throw new WSManException("EnumerateResponse or PullResponse element not found");
        }
        return responseHandler.getObjects();
    }

    public List<EndpointReference> getEPRs() throws WSManException {
        if (responseHandler == null) {
            throw new WSManException("EnumerateResponse or PullResponse element not found");
        }
        return responseHandler.getEprs();
    }

    public List<Item> getItems() throws WSManException {
        if (responseHandler == null) {
            throw new WSManException("EnumerateResponse or PullResponse element not found");
        }
        return responseHandler.getItems();
    }

}
