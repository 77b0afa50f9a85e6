package com.selnenia.pg.jraf.app;

import com.selnenia.asm.localizablelogger.LocalizableMessageService;
import com.selnenia.pg.asm.discovery.api.IDiscoveryManager;
import com.selnenia.pg.asm.discovery.api.IDiscoveryRequestGroupDAO;
import com.selnenia.pg.asm.discovery.db.BaseDAO;
import com.selnenia.pg.asm.discovery.db.DiscoveryRequestGroupDAO;
import com.selnenia.pg.asm.discovery.impl.DiscoveryManager;
import com.selnenia.pg.jraf.registry.Registry;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class JRAFConfig
{
    @Bean("registry")
    @Scope(scopeName = BeanDefinition.SCOPE_SINGLETON)
    public Registry registry()
    {
        return Registry.getInstance();
    }

    @Bean("discoveryRequestGroupDAO")
    public IDiscoveryRequestGroupDAO discoveryRequestGroupDAO()
    {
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
        return new DiscoveryManager(reqGroupDao, registry, localizableMessageService);
    }
}
