/*
 * Under the main profile, when the spring.security.disabled property is present and equal to true,
 * this sets up an open filter chain in place of authentication. Every request is permitted, and no
 * login, basic or form authentication is enabled. Spring Security's anonymous filter then fills
 * each empty security context with the principal "system" holding the authority "Administrator".
 * When the property is false or missing, this class is inactive and the token-based configuration
 * in this package applies instead.
 */
package com.selnenia.asm.asmcore.asmmanager.app.config;

import org.apache.log4j.Logger;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

/** When "spring.security.disabled" is set to true, a default system principal will be set up for all incoming requests. */
@Profile("main")
@Configuration
@ConditionalOnProperty(value = "spring.security.disabled", havingValue = "true", matchIfMissing = false)
@EnableWebSecurity
@Order(1)
public class AsmManagerSecurityAnonymousConfig extends WebSecurityConfigurerAdapter {
   private static final Logger logger = Logger.getLogger(AsmManagerSecurityAnonymousConfig.class);
   /**
    * Principal name that configure gives to the anonymous authentication built for each request.
    */
   public static final String SYSTEM_USER = "system";

   @Override
   protected void configure(HttpSecurity http) throws Exception {
      logger.debug("Configure security for anonymous access");

      http
         .authorizeRequests().
            anyRequest().
               permitAll().and().
         anonymous().
             principal(SYSTEM_USER).
             authorities("Administrator").and().
         csrf().disable().
         formLogin().disable().  // disable the default login page
         httpBasic().disable().
         logout().disable();
   }
}
