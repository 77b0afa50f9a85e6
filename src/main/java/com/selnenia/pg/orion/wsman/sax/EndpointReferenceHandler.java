/*
 * Collects one endpoint reference from SAX events: the wsa:Address text read outside
 * wsa:ReferenceParameters, and the wsman:ResourceURI text read inside it. From a wsman:SelectorSet
 * start tag to its end tag, every event is forwarded to a fresh SelectorHandler, whose selectors
 * getEPR reads once parsing is done.
 */
package com.selnenia.pg.orion.wsman.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EndpointReferenceHandler extends DefaultHandler {

    /**
     * Starts non-null so getEPR can be called even when no SelectorSet appeared; it is replaced
     * for each SelectorSet.
     */
    private SelectorHandler selectorHandler = new SelectorHandler();
    private String address;
    private String resourceURI;
    /**
     * Buffer for the text of the element being read; it is null whenever no Address or ResourceURI
     * is open, which makes characters ignore the text.
     */
    private StringBuilder sb;
    /**
     * Address is recognised only while this is false; ResourceURI and SelectorSet only while it is
     * true.
     */
    private boolean inReferenceParameters;
    private DefaultHandler delegate;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (delegate != null) {
            delegate.startElement(uri, localName, qName, attributes);
        } else if (!inReferenceParameters) {
            if ("http://schemas.xmlsoap.org/ws/2004/08/addressing".equals(uri)) {
                if ("Address".equals(localName)) {
                    // A nil Address leaves sb null, so no text is gathered and valueOf is given
                    // null at the end tag.
                    sb = EnumerationUtils.isNil(attributes) ? null : new StringBuilder();
                } else if ("ReferenceParameters".equals(localName)) {
                    inReferenceParameters = true;
                }
            }
        } else if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri)) {
            if ("ResourceURI".equals(localName)) {
                sb = EnumerationUtils.isNil(attributes) ? null : new StringBuilder();
            } else if ("SelectorSet".equals(localName)) {
                selectorHandler = new SelectorHandler();
                delegate = selectorHandler;
                // The SelectorSet start tag itself also goes to the new handler, so that handler
                // sees the element it parses.
                delegate.startElement(uri, localName, qName, attributes);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (delegate != null && !("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "SelectorSet".equals(localName))) {
            delegate.endElement(uri, localName, qName);
        } else if (!inReferenceParameters) {
            if ("http://schemas.xmlsoap.org/ws/2004/08/addressing".equals(uri)) {
                if ("Address".equals(localName)) {
                    address = EnumerationUtils.valueOf(sb);
                    // Clearing the buffer stops whitespace and later text from being appended to
                    // the finished value.
                    sb = null;
                } else if ("ReferenceParameters".equals(localName)) {
                    inReferenceParameters = false;
                }
            }
        } else if ("http://schemas.xmlsoap.org/ws/2004/08/addressing".equals(uri) && "ReferenceParameters".equals(localName)) {
            inReferenceParameters = false;
        } else if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri)) {
            if ("ResourceURI".equals(localName)) {
                resourceURI = EnumerationUtils.valueOf(sb);
                sb = null;
            } else if ("SelectorSet".equals(localName)) {
                if (delegate != null) {
                    delegate.endElement(uri, localName, qName);
                }
                delegate = null;
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (delegate != null) {
            delegate.characters(ch, start, length);
        } else if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    /**
     * Builds a new EndpointReference from the fields as they stand, so it belongs after the whole
     * reference has been parsed.
     */
    public EndpointReference getEPR() {
        return new EndpointReference(address, resourceURI, selectorHandler.getSelectors());
    }

}
