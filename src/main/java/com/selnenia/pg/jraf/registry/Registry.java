package com.selnenia.pg.jraf.registry;

import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.jraf.api.spi.IDiscoveryProvider;
import com.selnenia.pg.jraf.api.spi.IResourceAdapter;

import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

public class Registry
{
	private static final Logger logger = Logger.getLogger(Registry.class);
	private static final Registry instance = new Registry();
	private static final String MESSAGE_BUNDLE_NAME = "JRAF";

	private Map<String, IDiscoveryProvider> discoveryProviderMap = new Hashtable<String, IDiscoveryProvider>();
	private Map<String, Map<String, String>> metadataMap = new Hashtable<String, Map<String, String>>(); // device-type
																										// ->
																										// metadata

	private Registry()
	{
		LocalizableMessageService.getInstance().logMsg(
				new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME, "REGISTRY_INIT"), LogMessage.LogSeverity.INFO,
				LogMessage.LogCategory.MISCELLANEOUS);
	}

	public static synchronized Registry getInstance()
	{
		return instance;
	}

	/**
	 * Registers the provided resource adapter with the framework.
	 * 
	 * @param ra
	 *            Resource adapter to register
	 */
	public synchronized void register(IResourceAdapter ra)
	{
		logger.info("Registering " + ra);
		validate(ra);
		registerDiscoveryProvider(ra.getDiscoveryProvider());
		this.metadataMap.put(ra.getDiscoveryProvider().getDeviceType(), ra.getMetadata());
	}

	/**
	 * Utility method to register discovery provider
	 * 
	 * @param o
	 *            Object to register
	 */
	public void register(Object o)
	{
		logger.info("Registering " + o);

		boolean knownType = false;
		if (o == null)
		{
			throw new RegistryException("Registration object cannot be null");
		}
		if (o instanceof IDiscoveryProvider)
		{
			knownType = true;
			IDiscoveryProvider idp = (IDiscoveryProvider) o;
			registerDiscoveryProvider(idp);
		}

		if (!knownType)
		{
			throw new RegistryException("Registration argument does not implement a known interface");
		}
	}

	/**
	 * Unregisters the provided resource adapter from the framework.
	 * 
	 * @param ra
	 *            Resource adapter to unregister
	 */
	public synchronized void unregister(IResourceAdapter ra)
	{
		logger.info("Unregistering " + ra);
		validate(ra);
		unregister(ra.getDiscoveryProvider().getDeviceType(), ra.getDiscoveryProvider().getClass());
		this.metadataMap.remove(ra.getDiscoveryProvider().getDeviceType());
	}

	/**
	 * Utility method to unregister a discovery provider
	 * 
	 * @param deviceType
	 *            Device-type to unregister
	 * @param providerInterface
	 *            Registered interface
	 */
	public void unregister(String deviceType, Class providerInterface)
	{
		if (deviceType != null && providerInterface != null)
		{
			if (IDiscoveryProvider.class.isAssignableFrom(providerInterface))
			{
				IDiscoveryProvider idp = discoveryProviderMap.remove(deviceType);
				if (idp != null)
				{
					logger.info("Unregistered discovery provider for device type " + deviceType + ": " + idp);
				}
			}
		}
	}

	/**
	 * Get a discovery provider based on device type
	 * 
	 * @param deviceType
	 *            Given device type
	 * @return Discovery provider supporting the device type
	 */
	public IDiscoveryProvider getDiscoveryProvider(String deviceType)
	{
		if (deviceType != null)
		{
			return discoveryProviderMap.get(deviceType);
		}

		return null;
	}

	/**
	 * Clears all registration
	 */
	public synchronized void clear()
	{
		discoveryProviderMap.clear();
		metadataMap.clear();
	}

	/**
	 * Returns all Resource Adapter metadata information.
	 * 
	 * @return Map of Resource Adapter metadata's. Key is device-type
	 */
	public Map<String, Map<String, String>> getAllResourceAdapterMetadata()
	{
		return new Hashtable<String, Map<String, String>>(this.metadataMap);
	}

	/**
	 * Returns the Resource Adapter metadata for one device-type.
	 * 
	 * @param deviceType
	 *            Device-type for which metadata is to be retrieved
	 * @return Metadata map
	 */
	public Map<String, String> getResourceAdapterMetadata(String deviceType)
	{
		if (deviceType != null)
		{
			return this.metadataMap.get(deviceType);
		}

		return null;
	}

	private void registerDiscoveryProvider(IDiscoveryProvider provider)
	{
		String deviceType = provider.getDeviceType();
		IDiscoveryProvider old = discoveryProviderMap.put(deviceType, provider);
		if (old != null)
		{
			logger.info("Registered replacement discovery provider for device type " + deviceType + ": " + provider);
		}
		else
		{
			logger.info("Registered new discovery provider for device type " + deviceType + ": " + provider);
		}
	}

	private void validate(IResourceAdapter ra)
	{
		if (ra == null)
		{
			logAndThrowException("Null resource adapter");
		}

		if (ra.getDiscoveryProvider() == null)
		{
			logAndThrowException("Resource adapter doesn't contain valid discovery provider");
		}

		if (ra.getDiscoveryProvider().getDeviceType() == null)
		{
			logAndThrowException("Discovery provider doesn't specify device type");
		}
	}

	private void logAndThrowException(String msg)
	{
		logger.error(msg);
		throw new RegistryException(msg);
	}
}
