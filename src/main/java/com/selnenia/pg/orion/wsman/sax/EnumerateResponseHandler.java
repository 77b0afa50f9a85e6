/*
 * Turns the SAX events of one WS-Enumeration EnumerateResponse or PullResponse into one of three
 * results: key-value maps of enumerated objects, bare endpoint references, or items that pair an
 * object with its reference. Depth decides each element's role: level 1 must be EnumerateResponse
 * or PullResponse, level 2 Items (wsman:Items in an optimized EnumerateResponse, wsen:Items in a
 * PullResponse), and each level-3 child picks the result kind and gets a fresh sub-handler, which
 * receives all events below it. The first level-3 child fixes the mode; a response without items
 * gives an empty result of whichever kind is asked for. A later child of another kind or another
 * object type records an error instead of throwing, and that error is thrown from whichever getter
 * is called after parsing.
 */
package com.selnenia.pg.orion.wsman.sax;

import com.selnenia.pg.orion.wsman.WSManConstants;
import com.selnenia.pg.orion.wsman.WSManException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EnumerateResponseHandler extends DefaultHandler {

    private EndpointReferenceHandler eprHandler;
    private EnumeratedObjectHandler objectHandler;
    private ItemHandler itemHandler;
    private DefaultHandler delegate;

    /**
     * Null until the first level-3 child is seen; after that it never changes for this handler.
     */
    private WSManConstants.WSManEnumerationMode mode;

    /**
     * Element depth counted from the first element this handler is given, so the response is
     * recognised only if EnumerateResponse is that outermost element.
     */
    private int level;
    private boolean inEnumerateResponse;
    private boolean inItems;

    private String objectNamespace;
    private String objectName;
    private List<Map<String, List<String>>> keyValuesList;
    private List<EndpointReference> eprs;
    private List<Item> items;

    /**
     * Holds a detected mismatch until a getter runs; parsing goes on after it is set.
     */
    private WSManException errorDuringParse;

    /**
     * Called for every level-3 child. The first call stores the mode and allocates the result
     * lists; later calls only compare. Example: if the first child is
     * wsa:EndpointReference, the mode becomes EnumerateEPR and eprs is created, and a later
     * wsman:Item then sets errorDuringParse with a message naming both modes.
     */
    private void checkAndInitializeMode(WSManConstants.WSManEnumerationMode currMode) {
        if (mode == null) {
            items = new ArrayList<Item>();
            eprs = new ArrayList<EndpointReference>();
            keyValuesList = new ArrayList<Map<String, List<String>>>();

            mode = currMode;
            switch (mode) {
                case EnumerateObject:
                    keyValuesList = new ArrayList<Map<String, List<String>>>();
                    break;
                case EnumerateObjectAndEPR:
                    items = new ArrayList<Item>();
                    break;
                case EnumerateEPR:
                    eprs = new ArrayList<EndpointReference>();
                    break;
            }
        } else if (!mode.equals(currMode)) {
            errorDuringParse = new WSManException("Received " + currMode.name() + "-style response " +
                    " but enumeration mode was " + mode.name());
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Incremented before the switch here and decremented after the switch in endElement, so a
        // start tag and its end tag see the same level.
        level++;
        switch (level) {
            case 1:
                if ("http://schemas.xmlsoap.org/ws/2004/09/enumeration".equals(uri) && ("EnumerateResponse".equals(localName) || "PullResponse".equals(localName))) {
                    inEnumerateResponse = true;
                }
                break;
            case 2:
                if (inEnumerateResponse) {
                    if (("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) || "http://schemas.xmlsoap.org/ws/2004/09/enumeration".equals(uri)) && "Items".equals(localName)) {
                        inItems = true;
                    }
                }
                break;
            case 3:
                if (inItems) {
                    if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "Item".equals(localName)) {
                        // wsman:Item wraps an object together with its EPR
                        checkAndInitializeMode(WSManConstants.WSManEnumerationMode.EnumerateObjectAndEPR);
                        itemHandler = new ItemHandler();
                        delegate = itemHandler;
                    } else if ("http://schemas.xmlsoap.org/ws/2004/08/addressing".equals(uri) && "EndpointReference".equals(localName)) {
                        // bare EPRs only
                        checkAndInitializeMode(WSManConstants.WSManEnumerationMode.EnumerateEPR);
                        eprHandler = new EndpointReferenceHandler();
                        delegate = eprHandler;
                    } else if (uri != null && localName != null) {
                        // any other element is an enumerated object
                        checkAndInitializeMode(WSManConstants.WSManEnumerationMode.EnumerateObject);
                        // The first object's namespace and name become the expected type; for
                        // example, a first child {ns}A followed by {ns}B records an error naming
                        // both.
                        if (objectNamespace == null) {
                            objectNamespace = uri;
                        }
                        if (objectName == null) {
                            objectName = localName;
                        }
                        if (!(uri.equals(objectNamespace) && localName.equals(objectName))) {
                            errorDuringParse = new WSManException("Expected {" + objectNamespace + "}/" + objectName + " objects but got {" + uri + "}/" + localName);
                        }
                        objectHandler = new EnumeratedObjectHandler();
                        delegate = objectHandler;
                    }
                    // The level-3 start tag is passed on as well, so the sub-handler sees its own
                    // root element.
                    if (delegate != null) {
                        delegate.startElement(uri, localName, qName, attributes);
                    }
                }
                break;
            default:
                // Everything deeper than level 3 belongs to the current sub-handler.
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
                if (inEnumerateResponse && "http://schemas.xmlsoap.org/ws/2004/09/enumeration".equals(uri) && ("EnumerateResponse".equals(localName) || "PullResponse".equals(localName))) {
                    inEnumerateResponse = false;
                }
                break;
            case 2:
                if (inEnumerateResponse && inItems && ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) || "http://schemas.xmlsoap.org/ws/2004/09/enumeration".equals(uri)) && "Items".equals(localName)) {
                    inItems = false;
                }
                break;
            case 3:
                if (inItems) {
                    if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "Item".equals(localName)) {
                        // The finished result is collected when the level-3 child closes, into the
                        // list that was chosen when it opened.
                        items.add(itemHandler.getItem());
                        itemHandler = null;
                    } else if ("http://schemas.xmlsoap.org/ws/2004/08/addressing".equals(uri) && "EndpointReference".equals(localName)) {
                        eprs.add(eprHandler.getEPR());
                        eprHandler = null;
                    } else if (uri != null && localName != null) {
                        // Only the key-value maps are kept per object; the namespace and name come
                        // from the first object seen.
                        keyValuesList.add(objectHandler.getObject().getKeyValues());
                        objectHandler = null;
                    }
                    if (delegate != null) {
                        delegate.endElement(uri, localName, qName);
                    }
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
        // Text directly under the response or Items, with no sub-handler active, is dropped.
        if (delegate != null) {
            delegate.characters(ch, start, length);
        }
    }

    /**
     * The recorded parse error is checked before the mode, so a mixed response reports the
     * mismatch rather than the mode error.
     */
    public EnumeratedObjects getObjects() throws WSManException {
        if (errorDuringParse != null) {
            throw errorDuringParse;
        }
        if (mode == null) {
            return new EnumeratedObjects("", "");
        }
        if (!WSManConstants.WSManEnumerationMode.EnumerateObject.equals(mode)) {
            throw new WSManException("EnumerateObject response requested but got " + mode.name());
        }
        return new EnumeratedObjects(objectNamespace, objectName, keyValuesList);
    }

    /**
     * Returns the handler's own list rather than a copy.
     */
    public List<EndpointReference> getEprs() throws WSManException {
        if (errorDuringParse != null) {
            throw errorDuringParse;
        }
        if (mode == null) {
            return new ArrayList<EndpointReference>();
        }
        if (!WSManConstants.WSManEnumerationMode.EnumerateEPR.equals(mode)) {
            throw new WSManException("EnumerateEPR response requested but got " + mode.name());
        }
        return eprs;
    }

    public List<Item> getItems() throws WSManException {
        if (errorDuringParse != null) {
            throw errorDuringParse;
        }
        if (mode == null) {
            return new ArrayList<Item>();
        }
        if (!WSManConstants.WSManEnumerationMode.EnumerateObjectAndEPR.equals(mode)) {
            throw new WSManException("EnumerateObjectAndEPR response requested but got " + mode.name());
        }
        return items;
    }
}
