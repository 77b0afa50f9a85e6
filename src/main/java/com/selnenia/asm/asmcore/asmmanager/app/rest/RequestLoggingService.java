package com.selnenia.asm.asmcore.asmmanager.app.rest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.stereotype.Service;

/**
 * Logs the responses of the manager's REST endpoints (called by AsmManagerControllerAdvice before
 * a body is written): one line at debug level with the request method and path, the response
 * status, the handler method, the media type and the type of the body. The body itself is not
 * logged, since it may carry credentials.
 */
@Service
public class RequestLoggingService {

    private static final Logger logger = Logger.getLogger(RequestLoggingService.class);

    /**
     * Logs one response.
     *
     * @param methodParameter the return value of the handler method
     * @param mediaType the media type the body is written as
     * @param converterType the converter that writes the body
     * @param request the request
     * @param response the response
     * @param body the body, or null
     */
    public void logResponse(MethodParameter methodParameter, MediaType mediaType,
            Class<? extends HttpMessageConverter<?>> converterType, HttpServletRequest request,
            HttpServletResponse response, Object body) {
        if (!logger.isDebugEnabled()) {
            return;
        }
        StringBuilder line = new StringBuilder();
        line.append(request.getMethod()).append(' ').append(request.getRequestURI());
        if (request.getQueryString() != null) {
            line.append('?').append(request.getQueryString());
        }
        line.append(" -> ").append(response.getStatus());
        if (methodParameter != null && methodParameter.getMethod() != null) {
            line.append(", handler ").append(methodParameter.getContainingClass().getSimpleName()).append('.')
                    .append(methodParameter.getMethod().getName());
        }
        line.append(", ").append(mediaType);
        if (converterType != null) {
            line.append(" by ").append(converterType.getSimpleName());
        }
        line.append(", body ").append(body == null ? "none" : body.getClass().getSimpleName());
        logger.debug(line.toString());
    }
}
