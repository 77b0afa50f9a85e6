package com.selnenia.pfxm.springboot.helpers;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Holds the running Spring context for code that Spring does not create, such as Quartz jobs, so
 * that it can reach the program's beans.
 */
@Component
public class ApplicationContextHolder implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    /**
     * @return the running Spring context, or null before it is set
     */
    public static ApplicationContext getContext() {
        return context;
    }
}
