/*
 * Calls the error endpoint directly with MockMvc and sets the servlet error attributes that a
 * container sets after a handler has thrown. It then checks the JSON body that the program's error
 * controller writes. The first test's exception status differs from the recorded error code, so
 * the test shows which of the two the response takes. The second test passes a java.lang.Error,
 * which has no status of its own. Both run with the property spring.security.disabled set.
 */
package com.selnenia.pfxm.springboot.helpers.error;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.selnenia.asm.asmcore.asmmanager.app.AsmManagerApp;
import com.selnenia.asm.rest.common.RestCommonMessages;
import com.selnenia.asm.rest.common.exception.LocalizedWebApplicationException;

import javax.servlet.RequestDispatcher;
import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * A localized error thrown while serving a request reaches the client, through the program's
 * error controller, with the status and the message text that the thrower set.
 */
@SpringBootTest(classes = AsmManagerApp.class, properties = "spring.security.disabled=true")
@AutoConfigureMockMvc
class LocalizedErrorResponseTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void errorDispatchAnswersWithTheThrowersStatusAndText() throws Exception {
        // The exception carries BAD_REQUEST while the error status attribute below says 500, so
        // the 400 assertions pass only if the status comes from the exception and not from that
        // attribute. For a limit of 0, RestCommonMessages.invalidLimit must resolve to the code
        // and display text asserted below.
        LocalizedWebApplicationException thrown =
                new LocalizedWebApplicationException(Response.Status.BAD_REQUEST, RestCommonMessages.invalidLimit(0));

        // what the servlet container does after a handler threw: an error dispatch to /error
        mockMvc.perform(get("/error").accept(MediaType.APPLICATION_JSON)
                        .requestAttr(RequestDispatcher.ERROR_EXCEPTION, thrown)
                        .requestAttr(RequestDispatcher.ERROR_STATUS_CODE, 500)
                        .requestAttr(RequestDispatcher.ERROR_REQUEST_URI, "/Server"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.status").value(400))
                .andExpect(jsonPath("$.messages[0].messageCode").value("RESTCOMMON0005"))
                .andExpect(jsonPath("$.messages[0].displayMessage").value("The limit 0 is not valid; it must be at least 1."));
    }

    @Test
    void errorDispatchOfAnErrorAnswersInternalServerError() throws Exception {
        // There is no localized exception here, so no thrower status is available. Only the status
        // field inside the body is checked for 500, not the HTTP status line.
        mockMvc.perform(get("/error").accept(MediaType.APPLICATION_JSON)
                        .requestAttr(RequestDispatcher.ERROR_EXCEPTION, new StackOverflowError())
                        .requestAttr(RequestDispatcher.ERROR_STATUS_CODE, 500)
                        .requestAttr(RequestDispatcher.ERROR_REQUEST_URI, "/Server"))
                .andExpect(jsonPath("$.status").value(500));
    }
}
