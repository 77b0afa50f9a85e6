package com.selnenia.pg.asm.discovery.impl;

import com.selnenia.asm.i18n2.EEMILocalizableMessage;
import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;
import com.selnenia.asm.i18n2.exception.AsmException;
import com.selnenia.asm.i18n2.exception.AsmRuntimeException;
import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.asm.localizablelogger.LogMessage;
import com.selnenia.pg.asm.discovery.api.IDiscoveryManager;
import com.selnenia.pg.asm.discovery.api.IDiscoveryRequestGroupDAO;
import com.selnenia.pg.asm.discovery.exception.PropertyNotFoundException;
import com.selnenia.pg.jraf.api.discovery.DiscoveryResult;
import com.selnenia.pg.jraf.api.discovery.IDiscoveryRequestGroup;
import com.selnenia.pg.jraf.api.ref.IDiscoveryRequestRef;
import com.selnenia.pg.jraf.api.spi.IDiscoveryProvider;
import com.selnenia.pg.jraf.client.i18n.JrafMessages;
import com.selnenia.pg.jraf.registry.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Runs discoveries and keeps their results. Each discovery request goes to the discovery provider
 * that the registry holds for the request's ref type; the devices found and the errors met, for
 * all requests of a discovery, are gathered in one DiscoveryResult. A request whose type has no
 * provider, or whose provider fails as a whole, gets an error under the request's ref id. Results
 * and other values are kept in memory by name (a discovery job keeps its result under its job
 * name) until the program stops.
 */
public class DiscoveryManager implements IDiscoveryManager {

    private static final Logger _logger = Logger.getLogger(DiscoveryManager.class);
    private static final String MESSAGE_BUNDLE_NAME = "JRAF";
    private static final String AGENT_ID = "Discovery Manager";

    private final IDiscoveryRequestGroupDAO reqGroupDao;
    private final Registry registry;
    private final LocalizableMessageService localizableMessageService;

    private final Map<String, Object> properties = new ConcurrentHashMap<>();

    public DiscoveryManager(IDiscoveryRequestGroupDAO reqGroupDao, Registry registry,
            LocalizableMessageService localizableMessageService) {
        this.reqGroupDao = reqGroupDao;
        this.registry = registry;
        this.localizableMessageService = localizableMessageService;
    }

    @Override
    public DiscoveryResult discoverDevicesByRequestRef(IDiscoveryRequestRef reqRef) {
        DiscoveryResult result = new DiscoveryResult();
        discover(reqRef, result);
        return result;
    }

    @Override
    public DiscoveryResult discoverDevicesByRequestGroup(IDiscoveryRequestGroup reqGroup) {
        DiscoveryResult result = new DiscoveryResult();
        _logger.info("Discovering devices of discovery request group " + reqGroup.getName());
        for (IDiscoveryRequestRef reqRef : reqGroup.getDiscoveryRequestRefs()) {
            discover(reqRef, result);
        }
        return result;
    }

    @Override
    public IDiscoveryRequestGroupDAO getDiscoveryRequestGroupDAO() {
        return reqGroupDao;
    }

    /**
     * Keeps a value under a name, replacing any earlier one; a null value removes the name.
     */
    @Override
    public void setProperty(String propertyName, Object value) {
        if (propertyName == null) {
            throw new IllegalArgumentException("A property needs a name");
        }
        if (value == null) {
            properties.remove(propertyName);
        } else {
            properties.put(propertyName, value);
        }
    }

    @Override
    public Object getProperty(String propertyName) throws PropertyNotFoundException {
        Object value = propertyName == null ? null : properties.get(propertyName);
        if (value == null) {
            throw new PropertyNotFoundException("No discovery manager property named " + propertyName);
        }
        return value;
    }

    /**
     * Runs one request through the provider of its type and adds what it yields to the result.
     */
    private void discover(IDiscoveryRequestRef reqRef, DiscoveryResult result) {
        String deviceType = reqRef.getRefType();
        String requestKey = String.valueOf(reqRef.getRefId());
        IDiscoveryProvider provider = registry.getDiscoveryProvider(deviceType);
        if (provider == null) {
            EEMILocalizableMessage msg = JrafMessages.resourceAdapterNotFound(deviceType);
            _logger.error("No discovery provider is registered for device type " + deviceType
                    + ", needed by discovery request " + reqRef);
            logMsg(msg);
            result.addException(requestKey, new AsmException(msg));
            return;
        }

        _logger.info("Discovering devices of discovery request " + reqRef + " with " + provider);
        try {
            DiscoveryResult found = provider.discover(reqRef);
            if (found == null) {
                return;
            }
            for (String deviceKey : found.deviceKeys()) {
                if (found.isSuccessful(deviceKey)) {
                    result.addDeviceRef(deviceKey, found.getDeviceRef(deviceKey));
                } else {
                    result.addException(deviceKey, found.getException(deviceKey));
                }
            }
        } catch (RuntimeException e) {
            _logger.error("Discovery request " + reqRef + " failed", e);
            // A failure with a message of its own keeps it; any other gets the bundle's text
            EEMILocalizableMessage msg = null;
            if (e instanceof AsmRuntimeException) {
                msg = ((AsmRuntimeException) e).getEEMILocalizableMessage();
            }
            if (msg == null) {
                msg = new EEMILocalizableMessage(new ResourceBundleLocalizableMessage(MESSAGE_BUNDLE_NAME,
                        "DISCOVERY_MGR_DISCOVERY_BY_REQUEST_REF_ERROR", reqRef.getDisplayName()),
                        EEMILocalizableMessage.EEMISeverity.ERROR, EEMILocalizableMessage.EEMICategory.USER_FACING, AGENT_ID);
            }
            result.addException(requestKey, new AsmException(msg, e));
        }
    }

    /**
     * Writes an error to the message log; a failure to do so is only logged.
     */
    private void logMsg(EEMILocalizableMessage msg) {
        if (localizableMessageService == null) {
            return;
        }
        try {
            localizableMessageService.logMsg(msg.getDisplayMessage(), LogMessage.LogSeverity.ERROR,
                    LogMessage.LogCategory.MISCELLANEOUS, null, AGENT_ID);
        } catch (RuntimeException e) {
            _logger.warn("Unable to write to the message log: " + msg, e);
        }
    }
}
