/*
 * Wires the discovery and job-management components into the Spring container, mostly by exposing
 * the instances their own getInstance methods return instead of constructing new ones. The
 * discovery manager is assembled from the request-group DAO, the registry and the message service,
 * all defined here. The job manager's scheduler is shut down by a servlet listener and started
 * only after the application reports ready.
 */
package com.selnenia.pg.jraf.app;

import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.pg.asm.discovery.api.IDiscoveryManager;
import com.selnenia.pg.asm.discovery.api.IDiscoveryRequestGroupDAO;
import com.selnenia.pg.asm.discovery.db.BaseDAO;
import com.selnenia.pg.asm.discovery.db.DiscoveryRequestGroupDAO;
import com.selnenia.pg.asm.discovery.impl.DiscoveryManager;
import com.selnenia.pg.jraf.registry.Registry;
import com.selnenia.pg.orion.jobmgr.IJobHistoryManager;
import com.selnenia.pg.orion.jobmgr.JobManager;
import com.selnenia.pg.orion.jobmgr.impl.JMServletContextListener;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.context.event.EventListener;

@Configuration
public class JRAFConfig
{
    /**
     * Singleton is already Spring's default scope; declaring it matches the single instance
     * Registry.getInstance supplies.
     */
    @Bean("registry")
    @Scope(scopeName = BeanDefinition.SCOPE_SINGLETON)
    public Registry registry()
    {
        return Registry.getInstance();
    }

    @Bean("discoveryRequestGroupDAO")
    public IDiscoveryRequestGroupDAO discoveryRequestGroupDAO()
    {
        // In a full @Configuration class this call goes through the container, so it yields the
        // discoveryBaseDAO bean rather than a separately made object.
        return new DiscoveryRequestGroupDAO(discoveryBaseDAO());
    }

    @Bean("discoveryBaseDAO")
    public BaseDAO discoveryBaseDAO()
    {
        return BaseDAO.getInstance();
    }

    @Bean("discoveryManager")
    public IDiscoveryManager discoveryManager(IDiscoveryRequestGroupDAO reqGroupDao,
            Registry registry,
            LocalizableMessageService localizableMessageService)
    {
        // Spring resolves these three parameters by type from the beans declared in this class.
        return new DiscoveryManager(reqGroupDao, registry, localizableMessageService);
    }

    @Bean("localizableMessageService")
    public LocalizableMessageService localizableMessageService()
    {
        return LocalizableMessageService.getInstance();
    }

    @Bean("jobManager")
    public JobManager jobManager()
    {
        // The cast narrows what getInstance returns to JobManager; any other implementation would
        // throw ClassCastException while the context starts.
        return (JobManager) JobManager.getInstance();
    }

    @Bean("jobHistoryManager")
    public IJobHistoryManager jobHistoryManager()
    {
        // Derived from the job manager bean rather than built on its own.
        return jobManager().getJobHistoryManager();
    }

    /** Shuts the job manager's scheduler down with the program. */
    @Bean
    public ServletListenerRegistrationBean<JMServletContextListener> jobManagerListener()
    {
        return new ServletListenerRegistrationBean<>(new JMServletContextListener());
    }

    /** Starts the job manager's scheduler, with its recurring jobs re-armed, once the program is up. */
    @EventListener(ApplicationReadyEvent.class)
    public void startJobManager()
    {
        // Runs only after the context is fully refreshed, so every bean above exists before any
        // job is re-armed.
        jobManager().rescheduleAllJobs();
    }
}
