package com.selnenia.pfxm.springboot.helpers.filters;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.web.filter.CommonsRequestLoggingFilter;

/**
 * A custom filter for logging request parameters for debugging purpose.
 * The logger level is set to debug.
 */
public class LoggingFilter extends CommonsRequestLoggingFilter {
   private static final Logger _logger = Logger.getLogger(LoggingFilter.class);
   private boolean enabled;

   /**
    * Filter to dump API requests for debugging purposes
    * @param logPayload include the request payload in the log
    * @param payloadLimit number of characters to print for payload
    * @param enable override for enable logging regardless of log level
    */
   public LoggingFilter(boolean logPayload, int payloadLimit, boolean enable) {
      super();
      enabled = enable;
      setIncludeClientInfo(true);
      if (logPayload) {
         setMaxPayloadLength(payloadLimit);
         setIncludePayload(true);
      }
      //set message prefix and suffix as brackets to generate log more readable.
      setIncludeQueryString(true);
      setIncludeHeaders(true);
      setBeforeMessagePrefix("[");
      setBeforeMessageSuffix("]\n");
   }

   /**
    * Log whenever enabled, whatever the log level
    */
   @Override
   protected boolean shouldLog(HttpServletRequest request) {
      return enabled;
   }

   /**
    * Log method and URI at the beginning of a logging statement
    */
   @Override
   protected void beforeRequest(HttpServletRequest request, String message) {
      // only enabled check is necessary here since we want to override debug level when setting enable to true.
      if (enabled) {
         _logger.info("Request: " + request.getMethod() + ": " + request.getRequestURI());
      }
   }

   /**
    * Log the request details at debug level after the request is processed
    */
   @Override
   protected void afterRequest(HttpServletRequest request, String message) {
      if (enabled) {
         _logger.debug("Request details: " + request.getMethod() + "; " + message);
      }

   }


}
