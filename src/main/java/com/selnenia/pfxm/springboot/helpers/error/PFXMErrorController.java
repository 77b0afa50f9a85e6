/*
 * Serves the servlet error path "/error" and turns the failure into a PFXMRestException body
 * rendered as JSON or XML. It starts from Spring Boot's error attributes, then looks at the
 * exception the container stored on the request. A WebApplicationException, thrown directly or as
 * the immediate cause, supplies the status, the error text and the detailed messages, and its
 * status is also written to the servlet response. Other exceptions contribute only their message.
 * With no exception, a 403 response gets a forbidden-operation message and any other status uses
 * the "message" attribute.
 */
package com.selnenia.pfxm.springboot.helpers.error;

import com.selnenia.asm.i18n2.AsmDetailedMessage;
import com.selnenia.asm.rest.common.RestCommonMessages;
import com.selnenia.asm.rest.common.util.RestUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.WebApplicationException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.web.servlet.error.AbstractErrorController;
import org.springframework.boot.web.servlet.error.ErrorAttributes;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

public class PFXMErrorController extends AbstractErrorController {
    private static final Logger logger = Logger.getLogger(PFXMErrorController.class);

    @Autowired
    private ApplicationContext applicationContext;

    public PFXMErrorController(ErrorAttributes errorAttributes) {
        super(errorAttributes);
    }

    @RequestMapping(value = "/error", produces = { "application/json", "application/xml" })
    @ResponseBody
    public PFXMRestException handleError(final HttpServletRequest httpServletRequest, final HttpServletResponse httpServletResponse) {
        // The true flag asks for the stack trace to be included among the attributes.
        final Map<String, Object> errorAttributes = super.getErrorAttributes(httpServletRequest, true);
        logger.error("Request: " + errorAttributes.get("path"));
        final Throwable throwable = (Throwable) httpServletRequest.getAttribute("javax.servlet.error.exception");
        // Errors and other non-Exception throwables are wrapped so that the rest of the method
        // handles a single type; null stays null.
        Exception exception = throwable == null || throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
        List<AsmDetailedMessage> messages = null;
        String errorMessage = null;

        if (exception != null) {
            if (exception instanceof WebApplicationException) {
                final WebApplicationException lwe = (WebApplicationException) exception;
                errorAttributes.put("status", lwe.getResponse().getStatus());
                errorAttributes.put("error", lwe.getLocalizedMessage());
                messages = RestUtil.unwrapExceptionToAsmDetailedMessageList(lwe.getResponse()).getMessages();
                errorMessage = messages.toString();

                httpServletResponse.setStatus(lwe.getResponse().getStatus());
            } else if (exception.getCause() instanceof WebApplicationException) {
                final WebApplicationException lwe = (WebApplicationException) exception.getCause();
                errorAttributes.put("status", lwe.getResponse().getStatus());
                errorAttributes.put("error", lwe.getLocalizedMessage());
                messages = RestUtil.unwrapExceptionToAsmDetailedMessageList(lwe.getResponse()).getMessages();
                errorMessage = messages.toString();

                httpServletResponse.setStatus(lwe.getResponse().getStatus());
            } else {
                // The response status and error attributes stay as the container set them, and
                // messages remains null.
                errorMessage = exception.getLocalizedMessage();
            }
            logger.error("Response status: " + httpServletResponse.getStatus() + ", PFXM error: " + errorMessage, exception);
        } else {
            // Without an exception, a 403 gets a localized forbidden-operation message instead of
            // the container's text.
            if (httpServletResponse.getStatus() == HttpStatus.FORBIDDEN.value()) {
                messages = new ArrayList<AsmDetailedMessage>();
                messages.add(new AsmDetailedMessage(RestCommonMessages.forbiddenOperation()));
                errorMessage = messages.toString();
            } else {
                errorMessage = (String)errorAttributes.get("message");
            }
            logger.error("Response status: " + httpServletResponse.getStatus() + ", PFXM error: " + errorMessage + ", attributes:\n" + printErrorAttributes(errorAttributes));
        }
        return new PFXMRestException(errorMessage, exception, messages, errorAttributes);
    }

    /**
     * Renders one "key:value" line per attribute, for the log only.
     */
    private static String printErrorAttributes(Map<String, Object> errorAttributes) {
        final StringBuilder sb = new StringBuilder();
        errorAttributes.keySet().forEach(k -> {
            sb.append(k); sb.append(":"); sb.append(errorAttributes.get(k)); sb.append("\n");
        });
        return sb.toString();
    }

    /**
     * Matches the path mapped by handleError.
     */
    @Override
    public String getErrorPath() {
        return "/error";
    }
}
