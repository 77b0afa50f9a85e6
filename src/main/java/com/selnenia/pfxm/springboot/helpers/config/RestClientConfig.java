/*
 * Builds the secured REST client. A primary RestTemplateBuilder is set up with an error handler,
 * an interceptor built with the local user manager, and Spring Boot's message converters reordered
 * so the XML ones come last. The autowired setter fills the converter list before the builder bean
 * method reads it. Each request for the template bean yields a new RestTemplate built from that
 * builder, passed through RestUtil's legacy-data configuration and given buffered request output.
 */
package com.selnenia.pfxm.springboot.helpers.config;

import com.selnenia.asm.usermanager.LocalUserManager;
import com.selnenia.pfxm.springboot.helpers.error.RestTemplateResponseErrorHandler;
import com.selnenia.pfxm.springboot.helpers.interceptors.RestTemplateHeaderModifierInterceptor;
import com.selnenia.pfxm.springboot.helpers.util.RestUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.xml.AbstractXmlHttpMessageConverter;
import org.springframework.http.converter.xml.MappingJackson2XmlHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestClientConfig {

    @Autowired
    private LocalUserManager localUserManager;

    /**
     * Converters in Spring Boot's order with the XML converters moved to the end; stays null until
     * setMessageConverters runs.
     */
    private List<HttpMessageConverter<?>> prioritizedMessageConverters;

    @Bean
    @Primary
    @Qualifier("pfxmRestTemplateBuilderSecured")
    public RestTemplateBuilder pfxmRestTemplateBuilderSecured() {
        if (localUserManager == null) {
            throw new IllegalArgumentException("Local User Manager has not been initialized.");
        }
        return new RestTemplateBuilder()
                .errorHandler(new RestTemplateResponseErrorHandler())
                .additionalMessageConverters(prioritizedMessageConverters)
                .additionalInterceptors(new RestTemplateHeaderModifierInterceptor(localUserManager));
    }

    /**
     * Prototype scope gives every injection point its own template. Calling the builder method
     * goes through the configuration proxy, so the shared builder bean is reused. Setting the
     * request factory last replaces any factory set before it, and disabling output streaming
     * makes the factory buffer each request body in memory.
     */
    @Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
    @Bean
    @Qualifier("pfxmRestTemplateSecured")
    public RestTemplate pfxmRestTemplateSecured() {
        SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
        requestFactory.setOutputStreaming(false);
        RestTemplate template = pfxmRestTemplateBuilderSecured().build();
        RestUtil.configureTemplateForLegacyData(template, true);
        template.setRequestFactory(requestFactory);
        return template;
    }

    /**
     * Force XML parsers if they are registered to the end of list.
     *
     * @param messageConverters message body handlers injected by Spring Boot
     */
    @Autowired
    public void setMessageConverters(HttpMessageConverters messageConverters) {
        prioritizedMessageConverters = new ArrayList<>(messageConverters.getConverters());
        reorderXmlConvertersToEnd(prioritizedMessageConverters);
    }

    /**
     * Removal goes through the iterator to avoid a ConcurrentModificationException, and both
     * groups keep their relative order: [XML-A, String, JSON, XML-B] becomes [String, JSON, XML-A,
     * XML-B].
     */
    private void reorderXmlConvertersToEnd(List<HttpMessageConverter<?>> converters) {
        List<HttpMessageConverter<?>> xml = new ArrayList<>();
        for (Iterator<HttpMessageConverter<?>> iterator = converters.iterator(); iterator.hasNext();) {
            HttpMessageConverter<?> converter = iterator.next();
            if (converter instanceof AbstractXmlHttpMessageConverter || converter instanceof MappingJackson2XmlHttpMessageConverter) {
                xml.add(converter);
                iterator.remove();
            }
        }
        converters.addAll(xml);
    }
}
