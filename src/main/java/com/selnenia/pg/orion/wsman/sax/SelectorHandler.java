/*
 * Collects wsman Selector elements found directly inside a SelectorSet at depth 1. Each is stored
 * as a map entry from its Name attribute to its trimmed text. A selector marked xsi:nil maps to
 * null.
 */
package com.selnenia.pg.orion.wsman.sax;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SelectorHandler extends DefaultHandler {

    /**
     * Keeps document order. A repeated Name overwrites the earlier value but keeps its original
     * position.
     */
    private Map<String, String> selectors =
        new LinkedHashMap<String, String>();

    // State:

    private String name;

    private StringBuilder sb;

    private int level;

    private boolean inSelectorSet;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        level++;

        switch (level) {
        case 1:
            if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "SelectorSet".equals(localName)) {
                inSelectorSet = true;
            }
            break;

        case 2:
            if (inSelectorSet && "http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "Selector".equals(localName)) {
                // A missing Name attribute gives a null name, so the entry is stored under a null
                // key.
                name = attributes.getValue("Name");
                // For a nil selector the builder stays null, so characters collects nothing and
                // the stored value is null.
                sb = EnumerationUtils.isNil(attributes) ? null : new StringBuilder();
            }
            break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        switch (level) {
        case 1:
            if ("http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "SelectorSet".equals(localName)) {
                inSelectorSet = false;
            }
            break;

        case 2:
            if (inSelectorSet && "http://schemas.sellara.org/wbem/wsman/1/wsman.xsd".equals(uri) && "Selector".equals(localName)) {
                selectors.put(name, EnumerationUtils.valueOf(sb));
                sb = null;
            }
            break;
        }

        level--;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text is not filtered by depth, so text inside elements nested within a Selector is
        // appended as well.
        if (sb != null) {
            sb.append(ch, start, length);
        }
    }

    /**
     * Returns the map this handler fills, not a copy of it.
     */
    public Map<String, String> getSelectors() {
        return selectors;
    }
}
