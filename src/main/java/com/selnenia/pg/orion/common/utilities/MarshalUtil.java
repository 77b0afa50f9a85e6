package com.selnenia.pg.orion.common.utilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;

import org.apache.log4j.Logger;
import org.codehaus.jettison.AbstractXMLStreamWriter;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.mapped.Configuration;
import org.codehaus.jettison.mapped.MappedNamespaceConvention;
import org.codehaus.jettison.mapped.MappedXMLStreamReader;
import org.codehaus.jettison.mapped.MappedXMLStreamWriter;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utility for marshalling and unmarshalling JAXB objects. Just wraps the standard JAXB API to simplify everything.
 * If no {@link JAXBContext} exists for the requested Package then it is created and cached at 
 * runtime.
 */

public final class MarshalUtil {
	private MarshalUtil(){}

	private static final Logger LOGGER = Logger.getLogger(MarshalUtil.class);

	private static final String CLASS_FILE_SUFFIX = ".class";

    private static final ConcurrentHashMap<Package, JAXBContext> JAXB_CONTEXT_MAP = new ConcurrentHashMap<Package, JAXBContext>();

	/**
	 * JAXB marshalling/unmarshalling property.
	 */
	public static class Property {
		private final String key;
		private final Object value;

		public Property(String key, Object value) {
			this.key = key;
			this.value = value;
		}
	}

	public static final Property FORMATTED_OUTPUT = new Property(Marshaller.JAXB_FORMATTED_OUTPUT, true);

    public static JAXBContext getJAXBContext(Class<?> klazz) {
        Package pkg = klazz.getPackage();
        if (!JAXB_CONTEXT_MAP.containsKey(pkg)) { // contextMap is thread-safe, but we want to minimize synchronized block access.
            synchronized (MarshalUtil.class) {
                if (!JAXB_CONTEXT_MAP.containsKey(pkg)) { // check again within synchronized block
                    JAXBContext context = buildJAXBContext(klazz, pkg);
                    JAXB_CONTEXT_MAP.putIfAbsent(pkg, context);
                }
            }
        }

        return JAXB_CONTEXT_MAP.get(pkg);
    }

	/**
     * Marshal the object as XML.
     * NOTE: This will intentionally create a new {@link java.io.StringWriter} and a new {@link javax.xml.bind.Marshaller} on each marshalling operation.
     * {@link java.io.StringWriter} cannot be easily reused because the StringBuffer is not exposed.  {@link javax.xml.bind.Marshaller} cannot be reused
     * since it is not thread-safe.
	 * @param o the object to marshal.
	 * @param properties the optional list of properties to marshall.
	 * @return the marshalled xml string.
	 */
	public static String marshal(Object o, Property... properties) {
		if (o == null) {
			return null;
		}

		try (StringWriter stringWriter = new StringWriter()) {
            JAXBContext jaxbContext = getJAXBContext(o.getClass());
            Marshaller marshaller = jaxbContext.createMarshaller();
            for (Property property : properties) {
                marshaller.setProperty(property.key, property.value);
            }
            marshaller.marshal(o, stringWriter);
            return stringWriter.toString();
		} catch (JAXBException | IOException e) {
			throw new IllegalStateException(e);
        }
    }

	/**
	 * Transform the XML stream into an object of the specified class.
	 * @param klazz the class of object to marshall the xml string into.
	 * @param input the input stream to pull the XML from.
	 * @param properties optional list of properties.
	 * @return the created object.
	 */
	public static <T> T unmarshal(Class<T> klazz, InputStream input, Property... properties) {
		if (input == null) {
			return null;
		}

		try {
            JAXBContext jaxbContext = getJAXBContext(klazz);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            for (Property property : properties) {
				unmarshaller.setProperty(property.key, property.value);
			}
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // disallow DOCTYPE declarations to prevent XML external entity (XXE) injection
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbf.setNamespaceAware(true); // never forget this!
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(input);
			Object o = unmarshaller.unmarshal(document);
			return klazz.cast(o);
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		} catch (ParserConfigurationException e) {
			LOGGER.warn("SECURITY: Could not set 'http://apache.org/xml/features/disallow-doctype-decl' attribute to 'true' on DocumentBuilderFactory. Continuing anyway.");
			return null;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (SAXException e) {
			throw new IllegalStateException(e);
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				LOGGER.warn("Failed to close input stream", e);
			}
		}
	}

	/**
	 * Transform the XML string into an object of the specified class.
	 * @param klazz the class of object to marshall the xml string into.
	 * @param xml the xml string to be marshalled.
	 * @param properties optional list of properties.
	 * @return the created object.
	 */
	public static <T> T unmarshal(Class<T> klazz, String xml, Property... properties) {
		if (xml == null) {
			return null;
		}

		try {
            JAXBContext jaxbContext = getJAXBContext(klazz);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            for (Property property : properties) {
				unmarshaller.setProperty(property.key, property.value);
			}
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // disallow DOCTYPE declarations to prevent XML external entity (XXE) injection
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dbf.setNamespaceAware(true); // never forget this!
			DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(new InputSource(new StringReader(xml)));
			Object o = unmarshaller.unmarshal(document);
			return klazz.cast(o);
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		} catch (ParserConfigurationException e) {
			LOGGER.warn("SECURITY: Could not set 'http://apache.org/xml/features/disallow-doctype-decl' attribute to 'true' on DocumentBuilderFactory. Continuing anyway.");
			return null;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (SAXException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String toJSON(Object o) {
		Configuration config = new Configuration();
		MappedNamespaceConvention convention = new MappedNamespaceConvention(config);
		StringWriter stringWriter = new StringWriter();
		AbstractXMLStreamWriter xmlWriter = new MappedXMLStreamWriter(convention, stringWriter);
		final JAXBContext jaxbContext = getJAXBContext(o.getClass());
		try {
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.marshal(o, xmlWriter);
			return stringWriter.toString();
		} catch (JAXBException e) {
			throw new IllegalStateException(e);
		} finally {
			try {
				xmlWriter.close();
			} catch (XMLStreamException e) {
				LOGGER.warn("Failed to close xml writer", e);
			}
		}
	}

	public static <T> T fromJSON(Class<T> klazz, String json) {
		Configuration config = new Configuration();
		MappedNamespaceConvention convention = new MappedNamespaceConvention(config);
		MappedXMLStreamReader mappedXMLStreamReader = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			mappedXMLStreamReader = new MappedXMLStreamReader(jsonObject, convention);
			final JAXBContext jaxbContext = getJAXBContext(klazz);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			Object unmarshal = unmarshaller.unmarshal(mappedXMLStreamReader);
			return klazz.cast(unmarshal);
		} catch (JAXBException | JSONException | XMLStreamException e) {
			throw new IllegalStateException(e);
		} finally {
			try {
				if (mappedXMLStreamReader != null) {
					mappedXMLStreamReader.close();
				}
			} catch (XMLStreamException e) {
				LOGGER.warn("Failed to close xml reader", e);
			}
		}
	}

    private static JAXBContext buildJAXBContext(Class<?> klazz, Package pkg) {
        try {
            if (packageContainsJaxbIndex(klazz)) {
                return JAXBContext.newInstance(pkg.getName(), klazz.getClassLoader());
            }

            List<Class<?>> classes = scanPackage(klazz);
            return JAXBContext.newInstance(classes.toArray(new Class<?>[classes.size()]));
        } catch (JAXBException e) {
            throw new IllegalStateException("Unable to create JAXBContext", e);
        }
    }

    private static boolean packageContainsJaxbIndex(Class<?> klazz) {
        Package pkg = klazz.getPackage();
        String pkgPath = pkg.getName().replace('.', '/');

        String[] indexFileNames = new String[]{"jaxb.index", "ObjectFactory.class"};

        for (String indexFileName : indexFileNames) {
            String path = pkgPath + '/' + indexFileName;
            if (klazz.getClassLoader().getResource(path) != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scan the given package path to find all JAXB classes.
     * This searches a directory on the file system and also a jar file.
     * @param klazz the klazz used to get the current package and for the classloader.
     */
    private static List<Class<?>> scanPackage(Class<?> klazz) {
        ClassLoader resourceLoader = klazz.getClassLoader();
        Package pkg = klazz.getPackage();
        String path = klazz.getName().replace('.', '/') + CLASS_FILE_SUFFIX;
        URL resource = resourceLoader.getResource(path);
        if (resource == null) {
            throw new IllegalStateException("Package path '" + path + "' not found");
        }

        String protocol = resource.getProtocol();
        try {
            switch (protocol) {
                case "file":
                    return getJAXBClassesFromFileURL(resourceLoader, resource, pkg);
                case "jar":
                    return getJAXBClassesFromJarURL(resourceLoader, resource, pkg);
                default:
                    throw new IllegalStateException("Unknown package path protocol: " + resource);
            }

        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException("Failed to read class files from: " + resource, e);
        }
    }

    protected static List<Class<?>> getJAXBClassesFromJarURL(ClassLoader resourceLoader, URL url, Package pkg) throws IOException, ClassNotFoundException {
        final JarURLConnection connection = (JarURLConnection) url.openConnection();
        final JarFile jarFile = connection.getJarFile();
        String packagePath = connection.getEntryName();
        if (!packagePath.endsWith(CLASS_FILE_SUFFIX)
            || !packagePath.contains("/"))
			throw new IllegalArgumentException("Invalid class file url: " + url);

        // skip to last '/' so that we get the containing directory
        //
        packagePath = packagePath.substring(0, packagePath.lastIndexOf('/') + 1);

		Enumeration<JarEntry> entries = jarFile.entries();

		// We loop through the contents looking for jar entries in the
		// Archive which have a pathname that contains the directory given.
		//
		List<Class<?>> ret = new ArrayList<>();
		while (entries.hasMoreElements()) {
            final JarEntry jarEntry = entries.nextElement();

			if (jarEntry.isDirectory()) {
				continue;
			}

			String entryPath = jarEntry.getName();
			int filenameLen = entryPath.length();

			int nameStartsAt = packagePath.endsWith("/") ? packagePath.length() : packagePath.length() + 1;

			if (entryPath.startsWith(packagePath) && filenameLen > nameStartsAt) {
                String entryName = entryPath.substring(nameStartsAt).replace('/', '.');
                if (entryName.endsWith(CLASS_FILE_SUFFIX)) {
                    entryName = stripClassSuffix(entryName);
                    String className = pkg.getName() + '.' + entryName;

                    Class<?> aClass = resourceLoader.loadClass(className);
                    if (isJAXBClass(aClass)) {
                        ret.add(aClass);
                    }
                }
			}
		}
		return ret;
	}

	private static String stripClassSuffix(String entryName) {
        if (entryName.length() < CLASS_FILE_SUFFIX.length()) {
            return entryName;
        }

        return entryName.substring(0, entryName.length() - CLASS_FILE_SUFFIX.length());
    }

	private static boolean isJAXBClass(Class<?> aClass) {
        return aClass.isAnnotationPresent(XmlType.class)
            || aClass.isAnnotationPresent(XmlRootElement.class);
    }

    /**
     * Returns the path given relative to the given baseFile.
     * @param baseFile a base file the relative path is derived from
     * @param path a relative or absolute path
     * @return the relative path
     */
    protected static String getRelativePath(File baseFile, String path) {
        File test = new File(baseFile, path);
        if (test.exists() && ! test.isAbsolute()) {
            return test.toURI().getPath();
        }
        test = new File(path);
        return baseFile.toURI().relativize(test.toURI()).getPath();
    }

    protected static List<Class<?>> getJAXBClassesFromFileURL(ClassLoader resourceLoader, URL url, Package pkg)
            throws URISyntaxException, FileNotFoundException, MalformedURLException, ClassNotFoundException {
        File classFile = new File(url.toURI());
        if (!classFile.isFile()) {
            throw new FileNotFoundException("Class file url is not a file: " + classFile);
        }
        File packageDirectory = classFile.getParentFile();
        if (!packageDirectory.isDirectory()) {
            throw new FileNotFoundException("Package url is not a directory: " + packageDirectory);
        }

        List<Class<?>> ret = new ArrayList<>();
        File[] files = packageDirectory.listFiles();

        if (files != null) {
            for (File file : files) {
                String path = getRelativePath(packageDirectory, file.getPath());
                if (path.endsWith(CLASS_FILE_SUFFIX)) {
                    String className = pkg.getName() + '.' + stripClassSuffix(path).replace('/', '.');
                    Class<?> aClass = resourceLoader.loadClass(className);
                    if (isJAXBClass(aClass)) {
                        ret.add(aClass);
                    }
                }
            }
        }

        return ret;
    }

    public static void main(String[] args) throws ClassNotFoundException {
		if (args.length != 1) {
			System.err.println("USAGE: MarshalUtil [CLASS NAME]");
			System.exit(1);
		}

        Class<?> requestedClass = Class.forName(args[0]);
        final List<Class<?>> classes = scanPackage(requestedClass);
        System.out.println("Found the following JAXB classes:");
        for (Class<?> aClass : classes) {
            System.out.println(aClass);
        }

        JAXBContext jaxbContext = getJAXBContext(requestedClass);
        System.out.println("Created JAXBContext = " + jaxbContext);
	}
}
