/*
 * Collects one object from SAX events, starting with the object's own start tag (level 1). Each
 * level-2 element is a property: its local name is the key and all text beneath it, trimmed, is one
 * value, so a repeated property yields several values and an xsi:nil one yields null. Deeper
 * elements (such as the parts of an endpoint reference) only add their text, after a space, to the
 * property that holds them. The object is complete as soon as its last property closes, so getObject may be
 * called before the object's end tag arrives.
 */
package com.selnenia.pg.orion.wsman.sax;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EnumeratedObjectHandler extends DefaultHandler {

    private final Map<String, List<String>> keyValues = new LinkedHashMap<String, List<String>>();

    private String namespace;
    private String name;

    // State

    private int level;
    private String key;
    /**
     * Text of the property being read; null outside a property and inside a nil one.
     */
    private StringBuilder sb;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        level++;
        if (level == 1) {
            namespace = uri;
            name = localName;
        } else if (level == 2) {
            key = localName;
            sb = EnumerationUtils.isNil(attributes) ? null : new StringBuilder();
        } else if (sb != null && sb.length() > 0) {
            // keep the texts of nested elements apart
            sb.append(' ');
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (level == 2) {
            List<String> values = keyValues.get(key);
            if (values == null) {
                values = new ArrayList<String>();
                keyValues.put(key, values);
            }
            values.add(EnumerationUtils.valueOf(sb));
            key = null;
            sb = null;
        }
        level--;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (level >= 2 && sb != null) {
            sb.append(ch, start, length);
        }
    }

    /**
     * The object as read so far, sharing this handler's map.
     */
    public EnumeratedObject getObject() {
        return new EnumeratedObject(namespace, name, keyValues);
    }
}
