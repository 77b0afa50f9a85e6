/*
 * Sets up the server app once Spring has built the bean, by handing the work to a background
 * daemon thread so that bean creation does not wait for it. That thread runs five steps in a fixed
 * order: it clears leftover current-job markers in the device store, registers the discovery
 * provider with the resource registry, and registers the power job classes with the job manager.
 * It then renames a credential carrying the older default label and creates the default credential
 * if it is still missing.
 */
package com.selnenia.asm.server.app;

import com.selnenia.asm.server.app.business.power.PowerOffHardJob;
import com.selnenia.asm.server.app.business.power.PowerOffSoftJob;
import com.selnenia.asm.server.app.business.power.PowerOnJob;
import com.selnenia.asm.server.app.business.power.RebootJob;
import com.selnenia.asm.server.app.providers.DiscoveryProvider;
import com.selnenia.pg.asm.server.app.db.DevicesDAO;
import com.selnenia.pg.jraf.api.spi.impl.ResourceAdapter;
import com.selnenia.pg.jraf.registry.Registry;
import com.selnenia.pg.orion.jobmgr.IJobManager;
import com.selnenia.pg.orion.security.credential.CredentialDAO;
import com.selnenia.pg.orion.security.credential.entity.CredentialEntity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.persistence.PersistenceException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServerApp {

    private static final long serialVersionUID = 4766356671063379956L;

    private static final Logger _logger = Logger.getLogger(ServerApp.class);
    private static final String SERVERAPP_THREADGROUP_NAME = "ServerAppGroup";
    private static final String SERVERAPP_INIT_THREAD_NAME = "ServerAppInitializationThread";
    private static final String MANIFEST_PATH = "META-INF/MANIFEST.MF";

    private static final String DEFAULT_CREDENTIAL_USERNAME = "root";
    private static final String DEFAULT_CREDENTIAL_PASSWORD = "calvin";

    @Autowired
    DevicesDAO devicesDAO;
    @Autowired
    DiscoveryProvider discoveryProvider;
    @Autowired
    CredentialDAO credentialDAO;
    @Autowired
    Registry registry;
    @Autowired
    IJobManager jobMgr;

    @PostConstruct
    public void init() {
        initServerApp();
    }

    /**
     * Register all job classes
     */
    private void registerJobClasses() {
    	// Makes the power job classes known to the job manager; the LED job classes are not
    	// registered in this method.
    	jobMgr.registerClass(PowerOnJob.class);
    	jobMgr.registerClass(PowerOffSoftJob.class);
    	jobMgr.registerClass(PowerOffHardJob.class);
    	jobMgr.registerClass(RebootJob.class);
    }

    /**
     * Register all discovery providers with JRAF framework.
     */
    private void registerProviders() {
        _logger.info("Registering Server-App providers with JRAF.");

        registry.register(new ResourceAdapter(getResourceAdapterMetadata(), discoveryProvider));
    }

    /**
     * Initializes the server app.
     */
    private void initServerApp() {

    	Runnable runnable = new Runnable() {


			@Override
			public void run() {
				 try {
	                    _logger.info("Starting ServerApp initialization thread.");
	                    // Any exception from one step skips every later step and is only logged by
	                    // the catch below.
	                    cleanupDB();
	                    registerProviders();
	                    registerJobClasses();
	                    // Must run before createDefaultCredential. The rename gives the new label
	                    // to an existing credential that has the older label, so the create step
	                    // then finds it and returns instead of adding a second credential with
	                    // that label.
	                    upgradeDefaultCredentials();
	                    createDefaultCredential();

	                    _logger.info("Terminating ServerApp initialization thread.");
	                } catch (Exception e) {
	                    String msg = "Unable to initialize ServerApp.";
	                    _logger.error(msg, e);
	                }
			}
    	};

        Thread initThread = new Thread(new ThreadGroup(SERVERAPP_THREADGROUP_NAME), runnable);
        initThread.setName(SERVERAPP_INIT_THREAD_NAME);
        // As a daemon, this thread does not keep the JVM alive. It is started and never joined, so
        // init returns before setup finishes.
        initThread.setDaemon(true);
        initThread.start();
    }

    private void cleanupDB() {
        _logger.info("Cleanup DB");
        devicesDAO.cleanupCurrentJobs();
    }

    /**
     * Builds a new empty map on each call, so the adapter is registered with no metadata.
     */
    private Map<String, String> getResourceAdapterMetadata() {
        return new HashMap<String, String>();
    }
    private void createDefaultCredential() {
        try {
            // Looks up by label only; if a credential with this label already exists, nothing
            // about it is changed and no second one is added.
            CredentialEntity defaultCred = credentialDAO.findByLabel("Dell EMC PowerEdge iDRAC Default");

            if (defaultCred != null) {
                return;
            }

            defaultCred = new CredentialEntity();
            defaultCred.setLabel("Dell EMC PowerEdge iDRAC Default");
            defaultCred.setUsername(DEFAULT_CREDENTIAL_USERNAME);
            defaultCred.setPassword(DEFAULT_CREDENTIAL_PASSWORD);
            defaultCred.setType("server");
            // A PersistenceException from the lookup or the save is caught and logged here, so
            // it never reaches the thread's outer handler.
            credentialDAO.save(defaultCred);
        } catch (PersistenceException e) {
            _logger.error("Unable to create default credential.", e);
        }
    }

    private void upgradeDefaultCredentials() {
        try {
            // When no credential has the older label, for example because an earlier run already
            // renamed it, the method changes nothing.
            CredentialEntity defaultCred = credentialDAO.findByLabel("Dell EMC PowerEdge Default");

            if (defaultCred == null) {
                return;
            }

            defaultCred.setLabel("Dell EMC PowerEdge iDRAC Default");
            credentialDAO.update(defaultCred);
        } catch (PersistenceException e) {
            _logger.error("Unable to upgrade default credential label.", e);
            throw e;
        }
    }
}
