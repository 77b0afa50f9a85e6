/*
 * Hooks into the writing of response bodies and passes each one to RequestLoggingService just
 * before serialization. supports accepts every handler and converter, so beforeBodyWrite runs for
 * every body-writing result. Handlers that return void write no body and never reach it.
 */
package com.selnenia.asm.asmcore.asmmanager.app.controller;

import com.selnenia.asm.asmcore.asmmanager.app.rest.RequestLoggingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

@ControllerAdvice
public class AsmManagerControllerAdvice implements ResponseBodyAdvice<Object> {

    @Autowired
    RequestLoggingService requestLoggingService;

    @Override
    public boolean supports(MethodParameter methodParameter, Class<? extends HttpMessageConverter<?>> aClass) {
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter methodParameter, MediaType mediaType, Class<? extends HttpMessageConverter<?>> aClass, ServerHttpRequest request, ServerHttpResponse response) {
        // Logging needs the raw servlet request and response, so other ServerHttpRequest types are
        // skipped. The same body object is returned in either case.
        if(request instanceof ServletServerHttpRequest && response instanceof ServletServerHttpResponse) {
            requestLoggingService.logResponse(methodParameter, mediaType, aClass, ((ServletServerHttpRequest) request).getServletRequest(), ((ServletServerHttpResponse) response).getServletResponse(), body);
        }
        return body;
    }
}
