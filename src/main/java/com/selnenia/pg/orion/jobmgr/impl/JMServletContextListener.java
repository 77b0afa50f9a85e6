/*
 * Ties the job manager's scheduler to the web application's lifecycle. At startup it only warns if
 * no Spring context is available. At shutdown it looks up the jobManager bean, stops its
 * scheduler, and logs rather than rethrows any scheduler or bean lookup failure.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.IJobManager;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;
import org.quartz.SchedulerException;
import org.springframework.beans.BeansException;

public class JMServletContextListener implements ServletContextListener
{
    private static Logger _logger = Logger.getLogger(JMServletContextListener.class);

    //
    // ServletContextListener methods
    //
    
    public void contextInitialized(ServletContextEvent ctx)
    {
        if (ApplicationContextHolder.getContext() == null)
        {
            _logger.warn("No Spring context to access JobManager!");
            return;
        }
    }
    
    public void contextDestroyed(ServletContextEvent ctx)
    {
        try
        {
            if (ApplicationContextHolder.getContext() != null)
            {
                // The bean is looked up by the name "jobManager" and cast to IJobManager. Only
                // SchedulerException and BeansException are caught and logged below.
                IJobManager jobManager = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");
                jobManager.getScheduler().shutdown();
            }
        }
        catch (SchedulerException | BeansException e)
        {
            String msg = "Error while shutting down JobManager scheduler.";
            _logger.error(msg, e);
        }
    }
}
