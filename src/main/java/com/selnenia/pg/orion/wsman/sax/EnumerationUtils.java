/*
 * Parses WS-Management SOAP reply strings with SAX and returns what the chosen handler class
 * collected. Each parse creates a new handler by reflection and a new parser from one shared,
 * namespace-aware factory. If SAX reports an error, the same string is parsed once more through
 * XMLFixingReader, using a fresh handler. A second failure becomes a WSManException, while
 * configuration and I/O errors become WSManRuntimeException. isNil and valueOf are package-level
 * helpers that the handlers use to read xsi:nil attributes and collected text.
 */
package com.selnenia.pg.orion.wsman.sax;

import com.selnenia.pg.orion.wsman.WSManException;
import com.selnenia.pg.orion.wsman.WSManRuntimeException;
import com.selnenia.pg.orion.wsman.util.XMLFixingReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Factory class that encapsulates all SAX parsing.
 *
 */
// NB This is not thread safe.
public final class EnumerationUtils {

    /**
     * Namespace of the xsi:nil attribute that isNil checks.
     */
    public static final String XMLSCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

    // Stop instantiation
    private EnumerationUtils() {}

    private static final Logger LOGGER = Logger.getLogger(EnumerationUtils.class);

    /**
     * Built once when the class loads and shared by every parse; only the SAXParser itself is
     * created per call.
     */
    private static final SAXParserFactory SAX_PARSER_FACTORY = buildSAXParserFactory();

    private static SAXParserFactory buildSAXParserFactory() {
        SAXParserFactory ret = SAXParserFactory.newInstance();

        // The handlers compare namespace URIs and local names, which a parser that is not
        // namespace-aware does not report.
        ret.setNamespaceAware(true);

        // Do not resolve external entities or DTDs from parsed responses
        try {
            ret.setFeature("http://xml.org/sax/features/external-general-entities", false);
            ret.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            ret.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            LOGGER.warn("Unable to disable external entity resolution", e);
        } catch (SAXException e) {
            LOGGER.warn("Unable to disable external entity resolution", e);
        }

        return ret;
    }

    /**
     * Returns true only for an attribute in the XMLSchema-instance namespace named nil whose value
     * is exactly "true". A value of "1" or "TRUE" gives false, as do null attributes.
     */
    static boolean isNil(Attributes attributes) {
        if (attributes == null) {
            return false;
        }

        for (int i = 0, n = attributes.getLength(); i < n; i++) {
            if (XMLSCHEMA_NAMESPACE.equals(attributes.getURI(i)) &&
                    "nil".equals(attributes.getLocalName(i)) &&
                    "true".equals(attributes.getValue(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null builder stays null, so a nil element can be told apart from an empty one. Otherwise
     * the text is trimmed, for example "  42\n" becomes "42".
     */
    static String valueOf(StringBuilder sb) {
        if (sb == null) {
            return null;
        }
        return sb.toString().trim();
    }

    /**
     * getConstructor finds only a public no-argument constructor. Every reflection failure is
     * turned into an IllegalArgumentException that names the class.
     */
    private static <T extends DefaultHandler> T newHandler(Class<T> handlerClass) {
        T ret;

        try {
            Constructor<T> constructor = handlerClass.getConstructor();
            ret = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Handler class " + handlerClass.getSimpleName() +
                    " does not have a default constructor");
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("Unable to instantiate handler class " +
                    handlerClass.getSimpleName());
        } catch (InstantiationException e) {
            throw new IllegalArgumentException("Unable to instantiate handler class " +
                    handlerClass.getSimpleName());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Unable to instantiate handler class " +
                    handlerClass.getSimpleName());
        }

        return ret;
    }

    private static <T extends DefaultHandler> T parseSoapResponseHelper(
        String xml,
        Class<T> handlerClass,
        boolean isRetry
    ) throws WSManException {
        // A new handler is made on each attempt, so state left over from a failed first pass never
        // reaches the retry.
        T handler = newHandler(handlerClass);

        Reader reader = null;

        try {
            SAXParser p = SAX_PARSER_FACTORY.newSAXParser();
            InputSource is = new InputSource();

            reader = new StringReader(xml);
            // Only the retry wraps the string in XMLFixingReader; the first attempt reads the raw
            // text.
            if (isRetry) {
                reader = new XMLFixingReader(reader);
            }
            is.setCharacterStream(reader);

            p.parse(is, handler);
            return handler;
        } catch (ParserConfigurationException e) {
            throw new WSManRuntimeException(e);
        } catch (IOException e) {
            throw new WSManRuntimeException(e);
        } catch (SAXException e) {
            // The retry passes true, so there is at most one extra attempt before the error is
            // reported to the caller.
            if (isRetry) {
                throw new WSManException("Failed to parse XML; caused by " + e.getClass().getSimpleName() +
                        ": " + e.getMessage());
            } else {
                LOGGER.warn("Failed to parse XML; retrying with stream stripped of invalid characters", e);
                // The retry reparses from the original string. The finally block still closes the
                // first reader once this call returns.
                return parseSoapResponseHelper(xml, handlerClass, true);
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.info("Failed to close string reader; should not happen", e);
                }
            }
        }
    }

    private static EnumerationSoapHandler parseEnumerationResponse(String xml) throws WSManException {
        return parseSoapResponseHelper(xml, EnumerationSoapHandler.class, false);
    }

    /**
     * Each of these methods parses the whole response again. Asking for items and EPRs from one
     * reply therefore costs two parses.
     */
    public static List<Item> parseItems(String xml) throws WSManException {
        return parseEnumerationResponse(xml).getItems();
    }

    public static EnumeratedObjects parseObjects(String xml) throws WSManException {
        return parseEnumerationResponse(xml).getObjects();
    }

    public static List<EndpointReference> parseEPRs(String xml) throws WSManException {
        return parseEnumerationResponse(xml).getEPRs();
    }

    /**
     * The enumeration context to pull the rest of an enumeration with, or null when the response
     * ends the sequence.
     */
    public static String parseEnumerationContext(String xml) throws WSManException {
        // Uses its own handler class instead of the envelope handler, so it needs no
        // EnumerateResponse element.
        return parseSoapResponseHelper(xml, EnumerationContextHandler.class, false).getContext();
    }

    private static GetSoapHandler parseGetResponse(String xml) throws WSManException {
        return parseSoapResponseHelper(xml, GetSoapHandler.class, false);
    }

    public static EnumeratedObject parseGet(String xml) throws WSManException {
        return parseGetResponse(xml).getObject();
    }

    /**
     * A Put reply is read exactly like a Get reply: the first-level child of the Body becomes one
     * object.
     */
    public static EnumeratedObject parsePut(String xml) throws WSManException {
        return parseGetResponse(xml).getObject();
    }

}
