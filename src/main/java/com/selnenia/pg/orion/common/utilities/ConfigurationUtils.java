/*
 * Finds and loads Java properties files. resolvePropertiesFile tries the working directory, then
 * its config subdirectory, then the classpath, and throws FileNotFoundException when all miss.
 * resolveAndReadPropertiesFile requires a classpath copy and reads it as the base. It then reads
 * whatever resolvePropertiesFile picks and overlays those keys onto the base.
 */
package com.selnenia.pg.orion.common.utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public final class ConfigurationUtils {
	
	private ConfigurationUtils() {
	}
	

	private static final Logger log = Logger.getLogger(ConfigurationUtils.class);
	
	/**
	 * Returns null when the file is missing, is a directory, is unreadable or cannot become a URL,
	 * so callers fall through to the next location.
	 */
	private static URL fileToUrl(File file) {
		if (file.exists() && file.isFile() && file.canRead()) {
			try {
				return file.toURI().toURL();
			} catch (MalformedURLException e) {
				log.warn("Could not transform file " + file + " to a url", e);
			}
		}
		return null;
	}
	
	private static URL resolveClasspPathPropertiesFile(String path, ClassLoader classLoader) throws FileNotFoundException {
		// Tries the given loader first, then the thread's context loader; returns null if neither
		// finds the path.
		URL ret = classLoader.getResource(path);
		if (ret == null) {
			ret = Thread.currentThread().getContextClassLoader().getResource(path);
		}
		if (ret != null)
			log.info("Resolved property file " + path + " to " + ret.toString());
		return ret;
	}
	
	private static URL resolveExternalPropertiesFile(String path, ClassLoader classLoader) throws FileNotFoundException {
		URL ret = null;
		
		log.info("Current directory is " + System.getProperty("user.dir"));
		
		// search in the root dir
		File fileInCurrDir = new File(System.getProperty("user.dir") + "/" + path);
		ret = fileToUrl(fileInCurrDir);
		
		// search in the config directory
		if (ret == null) {
			// For example, with path app.properties and user.dir /srv, this checks
			// /srv/app.properties first and then /srv/config/app.properties.
			fileInCurrDir = new File(System.getProperty("user.dir") + "/config/" + path);
			ret = fileToUrl(fileInCurrDir);
		}
		
		
		return ret;
	}
	
	public static URL resolvePropertiesFile(String path, ClassLoader classLoader) throws FileNotFoundException {
		// External files take precedence over the classpath copy.
		URL ret = resolveExternalPropertiesFile(path, classLoader);
		if (ret == null) {
			ret = resolveClasspPathPropertiesFile(path, classLoader);
		}
		if (ret != null) {
			log.info("Resolved property file " + path + " to " + ret.toString());
			return ret;
		}
		throw new FileNotFoundException("Unable to resolve properties file: " + path);
	}
	
	private static Properties readProperties(URL propFileURL) throws IOException {
		
		log.info("************** Started reading the properties file ***************");

		log.info("************** Property file URL = " + propFileURL + " ***************");
		BufferedReader rdr = null;
		Properties properties = new Properties();
		try {
			log.info("************** Opening the file Stream ***************");
			rdr = new BufferedReader(
					new InputStreamReader(propFileURL.openStream()));
			// InputStreamReader is built without a charset, so the file is decoded with the
			// platform default.
			properties.load(rdr);
			log.info("************** Property file successfully read ***************");
		} catch (IOException e) {
			String msg = "PROP_FILE_READ_ERROR: Unable to read the property file"
					+ propFileURL;
			log.error(msg, e);
			// Rethrows after logging so the caller still sees the failure.
			throw e;
		} finally {
			if (rdr != null) {
				try {
					rdr.close();
				} catch (Exception e2) {
				}
			}
		}
		
		log.info("************** Leaving read properties ***************");
		
		return properties;
	}
	
	public static Properties resolveAndReadPropertiesFile(String path, ClassLoader classLoader) throws IOException {
		
		URL classPathPropertiesUrl = resolveClasspPathPropertiesFile(path, classLoader);
		
		if (classPathPropertiesUrl == null) {
			throw new FileNotFoundException("Unable to resolve properties file from classpath: " + path);
		}
		
		// Classpath values form the base layer that the second file overrides.
		Properties ret = readProperties(classPathPropertiesUrl);
		
		// Searches again from the start; with no external file it finds the same classpath URL, so
		// that file is read twice with no net change.
		URL filePathPropertiesUrl = resolvePropertiesFile(path, classLoader);
		
		if (filePathPropertiesUrl != null) {
			
			Properties filePathProperties = readProperties(filePathPropertiesUrl);
			Set<String> keys = filePathProperties.stringPropertyNames();
			
			// A key in the second file replaces the same key in ret; keys only in the classpath
			// copy keep their values.
			for (String key : keys) {
				ret.setProperty(key, filePathProperties.getProperty(key));
			}
			
		}
		
		return ret;
		
	}
}
