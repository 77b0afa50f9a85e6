package com.selnenia.asm.asmcore.asmmanager.app.config;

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
 * Makes the client of the telemetry service: a JAX-RS proxy of {@link ITelemetryConnector} on the
 * base URL of the setting {@code asm.telemetry.url}, reading JSON as the program's other REST
 * clients do.
 */
@Configuration
public class TelemetryConnectorConfig {

    private static final Logger logger = Logger.getLogger(TelemetryConnectorConfig.class);

    /** Milliseconds to wait for a connection to the telemetry service. */
    private static final int CONNECT_TIMEOUT_MILLIS = 10000;

    /** Milliseconds to wait for an answer of the telemetry service. */
    private static final int READ_TIMEOUT_MILLIS = 60000;

    @Bean
    public ITelemetryConnector telemetryConnector(@Value("${asm.telemetry.url}") String baseUrl) {
        logger.info("Telemetry service at " + baseUrl);
        ObjectMapper mapper = new ObjectMapper();
        RestUtil.configureObjectMapperForLegacyData(mapper);
        Client client = ClientBuilder.newClient()
                .property(ClientProperties.CONNECT_TIMEOUT, CONNECT_TIMEOUT_MILLIS)
                .property(ClientProperties.READ_TIMEOUT, READ_TIMEOUT_MILLIS)
                .register(JacksonFeature.class)
                .register(new ObjectMapperResolver(mapper));
        return WebResourceFactory.newResource(ITelemetryConnector.class, client.target(baseUrl));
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
