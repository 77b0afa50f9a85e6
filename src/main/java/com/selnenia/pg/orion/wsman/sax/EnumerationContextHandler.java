/*
 * Reads how an enumeration goes on from an EnumerateResponse or PullResponse envelope: the
 * wsen:EnumerationContext to pull with, and whether an EndOfSequence element (wsman: in an
 * optimized EnumerateResponse, wsen: in a PullResponse) says that no items are left.
 */
package com.selnenia.pg.orion.wsman.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EnumerationContextHandler extends DefaultHandler {

    private static final String ENUMERATION_NAMESPACE = "http://schemas.xmlsoap.org/ws/2004/09/enumeration";
    private static final String WSMAN_NAMESPACE = "http://schemas.sellara.org/wbem/wsman/1/wsman.xsd";

    private String context;
    private boolean endOfSequence;

    // State

    private int level;
    private boolean inResponse;
    private StringBuilder sb;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        level++;
        if (level == 3) {
            inResponse = ENUMERATION_NAMESPACE.equals(uri)
                    && ("EnumerateResponse".equals(localName) || "PullResponse".equals(localName));
        } else if (level == 4 && inResponse) {
            if (ENUMERATION_NAMESPACE.equals(uri) && "EnumerationContext".equals(localName)) {
                sb = new StringBuilder();
            } else if ((ENUMERATION_NAMESPACE.equals(uri) || WSMAN_NAMESPACE.equals(uri))
                    && "EndOfSequence".equals(localName)) {
                endOfSequence = true;
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (level == 4 && sb != null) {
            context = EnumerationUtils.valueOf(sb);
            sb = null;
        } else if (level == 3) {
            inResponse = false;
        }
        level--;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    /**
     * The context to send in the next Pull, or null when the sequence has ended or the response
     * gave no context.
     */
    public String getContext() {
        return endOfSequence || context == null || context.isEmpty() ? null : context;
    }

    public boolean isEndOfSequence() {
        return endOfSequence;
    }
}
