package com.selnenia.asm.asmcore.asmmanager.app.config;

import com.selnenia.asm.asmcore.asmmanager.client.srsconnector.ISrsConnector;
import com.selnenia.asm.asmcore.asmmanager.client.telemetryconnector.ITelemetryConnector;
import com.selnenia.pfxm.springboot.helpers.util.RestUtil;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.ext.ContextResolver;

import org.apache.log4j.Logger;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Makes the clients of the services that the manager reaches through JAX-RS client interfaces:
 * proxies of {@link ISrsConnector} (the alert connector service, setting
 * {@code asm.srsconnector.url}) and of {@link ITelemetryConnector} (the telemetry service,
 * setting {@code asm.telemetry.url}), reading and writing JSON as the program's other REST clients
 * do.
 */
@Configuration
public class ConnectorClientConfig {

    private static final Logger logger = Logger.getLogger(ConnectorClientConfig.class);

    /** Milliseconds to wait for a connection to a service. */
    private static final int CONNECT_TIMEOUT_MILLIS = 10000;

    /** Milliseconds to wait for an answer: the connector talks to gateways and mail servers first. */
    private static final int CONNECTOR_READ_TIMEOUT_MILLIS = 120000;

    /** Milliseconds to wait for an answer of the telemetry service. */
    private static final int TELEMETRY_READ_TIMEOUT_MILLIS = 60000;

    @Bean
    public ISrsConnector srsConnector(@Value("${asm.srsconnector.url}") String baseUrl) {
        logger.info("Alert connector service at " + baseUrl);
        return proxy(ISrsConnector.class, baseUrl, CONNECTOR_READ_TIMEOUT_MILLIS);
    }

    @Bean
    public ITelemetryConnector telemetryConnector(@Value("${asm.telemetry.url}") String baseUrl) {
        logger.info("Telemetry service at " + baseUrl);
        return proxy(ITelemetryConnector.class, baseUrl, TELEMETRY_READ_TIMEOUT_MILLIS);
    }

    private static <T> T proxy(Class<T> clientInterface, String baseUrl, int readTimeoutMillis) {
        ObjectMapper mapper = new ObjectMapper();
        RestUtil.configureObjectMapperForLegacyData(mapper);
        Client client = ClientBuilder.newClient()
                .property(ClientProperties.CONNECT_TIMEOUT, CONNECT_TIMEOUT_MILLIS)
                .property(ClientProperties.READ_TIMEOUT, readTimeoutMillis)
                .register(JacksonFeature.class)
                .register(new ObjectMapperResolver(mapper));
        return WebResourceFactory.newResource(clientInterface, client.target(baseUrl));
    }

    /** Hands the configured mapper to the JSON provider. */
    private static final class ObjectMapperResolver implements ContextResolver<ObjectMapper> {
        private final ObjectMapper mapper;

        ObjectMapperResolver(ObjectMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public ObjectMapper getContext(Class<?> type) {
            return mapper;
        }
    }
}
