/*
 * Handles error responses from RestTemplate calls by reading the whole body as UTF-8 text and
 * trying to decode it as a PFXMRestException JSON document. When decoding works, the error is
 * rethrown as a LocalizedWebApplicationException with the decoded status and detailed messages.
 * When the body is blank or cannot be decoded, handling passes to DefaultResponseErrorHandler.
 */
package com.selnenia.pfxm.springboot.helpers.error;

import com.selnenia.asm.i18n2.AsmDetailedMessageList;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;

public class RestTemplateResponseErrorHandler extends DefaultResponseErrorHandler {

    private static final Logger logger = Logger.getLogger(RestTemplateResponseErrorHandler.class);

    @Override
    public void handleError(ClientHttpResponse httpResponse) throws IOException {
        InputStreamReader isr = new InputStreamReader(httpResponse.getBody(), StandardCharsets.UTF_8);
        String logBody = new BufferedReader(isr).lines().collect(Collectors.joining("\n"));
        if (StringUtils.isNotBlank(logBody)) {
            try {
                logger.error("REST Error: " + logBody);

                ObjectMapper objectMapper = new ObjectMapper();
                // Unknown fields in the error JSON are ignored instead of failing the decode.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                PFXMRestException error = objectMapper.readValue(logBody, PFXMRestException.class);
                if (error != null) {
                    error.fillInStackTrace();
                    // Thrown only to reach the matching catch below, which converts it; the later
                    // catch(Exception) never sees it because the more specific catch comes first.
                    throw error;
                }
            } catch (PFXMRestException e) {
                LocalizedWebApplicationException lwe = new LocalizedWebApplicationException(
                        Response.Status.fromStatusCode(e.getStatus()),
                        new AsmDetailedMessageList(e.getMessages()));
                // Records the stack at this call site for the converted exception.
                lwe.fillInStackTrace();
                throw lwe;
            } catch(Exception e) {
                // Decode failures, such as a body that is not JSON, are logged and handed to the
                // default handler.
                logger.error("Handle REST Error exception: " + e.getMessage(), e);
                super.handleError(httpResponse);
            }
        }
        super.handleError(httpResponse);
    }
}
