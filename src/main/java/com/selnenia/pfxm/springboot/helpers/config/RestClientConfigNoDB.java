/*
 * Spring configuration that supplies two RestTemplateBuilder beans and two prototype-scoped
 * RestTemplate beans built from them. Both builders use RestTemplateResponseErrorHandler and the
 * application's message converters, reordered so that XML converters come last. The "SecuredNoDB"
 * pair also adds the RestTemplateHeaderModifierNoDB interceptor. The builder methods read the
 * converter list that setMessageConverters fills, so they depend on that injection having run.
 * Each template gets a fresh SimpleClientHttpRequestFactory that buffers request bodies instead of
 * streaming them.
 */
package com.selnenia.pfxm.springboot.helpers.config;

import com.selnenia.pfxm.springboot.helpers.error.RestTemplateResponseErrorHandler;
import com.selnenia.pfxm.springboot.helpers.interceptors.RestTemplateHeaderModifierNoDB;
import com.selnenia.pfxm.springboot.helpers.util.RestUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.xml.AbstractXmlHttpMessageConverter;
import org.springframework.http.converter.xml.MappingJackson2XmlHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestClientConfigNoDB {

    private List<HttpMessageConverter<?>> prioritizedMessageConverters;

    @Bean
    @Qualifier("pfxmRestTemplateBuilderSecuredNoDB")
    public RestTemplateBuilder pfxmRestTemplateBuilderSecuredNoDB() {
        return new RestTemplateBuilder()
                .errorHandler(new RestTemplateResponseErrorHandler())
                .additionalMessageConverters(prioritizedMessageConverters)
                .additionalInterceptors(new RestTemplateHeaderModifierNoDB());
    }

    @Bean
    @Qualifier("pfxmRestTemplateBuilder")
    public RestTemplateBuilder pfxmRestTemplateBuilder() {
        return new RestTemplateBuilder()
                .additionalMessageConverters(prioritizedMessageConverters)
                .errorHandler(new RestTemplateResponseErrorHandler());
    }

    @Bean
    @Qualifier("pfxmRestTemplateSecuredNoDB")
    @Scope("prototype")
    public RestTemplate pfxmRestTemplateSecuredNoDB() {
        SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
        // With output streaming off, the factory holds the whole request body in memory before
        // sending it.
        requestFactory.setOutputStreaming(false);

        // Inside a proxied @Configuration class this call returns the builder bean, while build()
        // still makes a new RestTemplate; prototype scope gives each injection point its own
        // template.
        RestTemplate template = pfxmRestTemplateBuilderSecuredNoDB().build();
        RestUtil.configureTemplateForLegacyData(template, true);
        // Set after build() and the RestUtil call, so it replaces whatever request factory the
        // template had at that point.
        template.setRequestFactory(requestFactory);
        return template;
    }

    @Bean
    @Qualifier("pfxmRestTemplate")
    @Scope("prototype")
    public RestTemplate pfxmRestTemplate() {
        SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
        requestFactory.setOutputStreaming(false);

        RestTemplate template = pfxmRestTemplateBuilder().build();
        RestUtil.configureTemplateForLegacyData(template, true);
        template.setRequestFactory(requestFactory);
        return template;
    }

    @Autowired
    public void setMessageConverters(HttpMessageConverters messageConverters) {
        // The reordering below acts on this new list, not on the list held by
        // HttpMessageConverters.
        prioritizedMessageConverters = new ArrayList<>(messageConverters.getConverters());
        reorderXmlConvertersToEnd(prioritizedMessageConverters);
    }

    /**
     * Moves XML converters to the end and keeps the relative order within each group: [A, XmlX, B,
     * XmlY] becomes [A, B, XmlX, XmlY]. RestTemplate tries converters in list order, so non-XML
     * ones win when several can handle a type.
     */
    private void reorderXmlConvertersToEnd(List<HttpMessageConverter<?>> converters) {
        List<HttpMessageConverter<?>> xml = new ArrayList<>();
        Iterator<HttpMessageConverter<?>> iterator = converters.iterator();
        while (iterator.hasNext()) {
            HttpMessageConverter<?> converter = iterator.next();
            if ((converter instanceof AbstractXmlHttpMessageConverter) || (converter instanceof MappingJackson2XmlHttpMessageConverter)) {
                xml.add(converter);
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
            }
        }

        converters.addAll(xml);
    }
}
