package com.selnenia.asm.asmcore.asmmanager.app;

import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.ws.rs.WebApplicationException;

import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.web.util.NestedServletException;

/** MockMvc performs no error dispatch: this reads the status a request's localized error sets. */
public final class LocalizedErrors {
    private LocalizedErrors() {
    }

    /** @return the HTTP status of the localized error that the request ends with */
    public static int errorStatus(MockMvc mockMvc, RequestBuilder request) {
        NestedServletException e = assertThrows(NestedServletException.class, () -> mockMvc.perform(request));
        return ((WebApplicationException) e.getCause()).getResponse().getStatus();
    }
}
