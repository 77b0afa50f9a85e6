/*
 * Extends Quartz's cascading class-load helper so that a class Quartz cannot resolve through its
 * usual loaders is looked up in the job manager's registry of classes instead. The resource and
 * initialization overrides only delegate to the parent. The two loadClass overloads always try the
 * parent first and fall back only on ClassNotFoundException. The job manager is fetched lazily
 * from the Spring application context by bean name and cached in a static field shared by all
 * instances.
 */
package com.selnenia.pg.orion.jobmgr.impl;

import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;
import com.selnenia.pg.orion.jobmgr.IJobManager;

import java.io.InputStream;
import java.net.URL;

import org.apache.log4j.Logger;
import org.quartz.simpl.CascadingClassLoadHelper;

public class JrafCascadingClassLoadHelper extends CascadingClassLoadHelper {
	
	private static Logger logger = Logger.getLogger(JrafCascadingClassLoadHelper.class);
	
	/**
	 * Stays null until an application context exists, so calls made before the context is up
	 * repeat the lookup each time.
	 */
	private static IJobManager jobMgr = null;

    @Override
    public ClassLoader getClassLoader() {
        return super.getClassLoader();
    }

    @Override
    public URL getResource(String name) {
        return super.getResource(name);
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return super.getResourceAsStream(name);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @SuppressWarnings("unchecked")
	@Override
    public <T> Class<? extends T> loadClass(String clazzName, Class<T> clazz) throws ClassNotFoundException {
        
        Class<? extends T> ret = null;

        try {
            ret = super.loadClass(clazzName, clazz);
        }
        catch (ClassNotFoundException ex) {
            // The cast is unchecked: the registry's class is returned without testing that it is
            // assignable to clazz. A registry miss rethrows the parent loader's original exception
            // rather than returning null.
            ret = getJobManager() == null ? null : (Class<? extends T>)getJobManager().getRegisteredClass(clazzName);
            if (ret == null) {
                logger.error("Cannot retrieve Class " + clazzName + " from Job Manager");
                throw ex;
            }
            logger.info("Loaded Class " + ret.getCanonicalName() + " from Job Manager");
        }
        
        return ret;
    }

    @Override
    public Class<?> loadClass(String clazzName) throws ClassNotFoundException {
        
        Class<?> ret = null;

        try {
            ret = super.loadClass(clazzName);
        }
        catch (ClassNotFoundException ex) {
            ret = getJobManager() == null ? null : getJobManager().getRegisteredClass(clazzName);
            if (ret == null) {
                logger.error("Cannot retrieve Class " + clazzName + " from Job Manager");
                throw ex;
            }
            logger.info("Loaded Class " + ret.getCanonicalName() + " from Job Manager");
        }
        
        return ret;
    }
    
    /**
     * Lazily looks up the job manager bean from the application context.
     */
    private IJobManager getJobManager() {
    	// Once a context is available the bean is fetched a single time; every later call reuses
    	// the cached instance.
    	if (jobMgr == null && ApplicationContextHolder.getContext() != null) {
    		jobMgr = (IJobManager) ApplicationContextHolder.getContext().getBean("jobManager");
    	}
    	return jobMgr;
    }
}
