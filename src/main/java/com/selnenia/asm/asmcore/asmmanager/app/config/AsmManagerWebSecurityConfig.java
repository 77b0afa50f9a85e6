/*
 * Builds the token-based security chain used under the main profile when spring.security.disabled
 * is false or unset, the exact complement of the anonymous configuration. configure builds a
 * stateless chain in which tokenAuthenticationFilter runs before the anonymous filter. That filter
 * authenticates through the manager from authenticationManager, which wraps only the injected
 * customAuthenticationProvider. Paths in ALLOWED_URLS are open and every other path needs one of
 * four roles. Method security is switched on as well, so controller annotations such as
 * @RolesAllowed are checked on top of these URL rules.
 */
package com.selnenia.asm.asmcore.asmmanager.app.config;

import com.selnenia.pfxm.springboot.helpers.authentication.AuthorizationUserDetailsService;
import com.selnenia.pfxm.springboot.helpers.filters.TokenAuthenticationFilter;

import java.util.Collections;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.security.web.authentication.AnonymousAuthenticationFilter;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.OrRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

@Profile("main")
@Configuration
@ConditionalOnProperty(value = "spring.security.disabled", havingValue = "false", matchIfMissing = true)
@EnableWebSecurity
// enables role based authorization on methods
@EnableGlobalMethodSecurity(securedEnabled = true, jsr250Enabled = true)
@Order(1)
public class AsmManagerWebSecurityConfig extends WebSecurityConfigurerAdapter {
   private static final Logger logger = Logger.getLogger(AsmManagerWebSecurityConfig.class);

   // anonymous role without authority
   public static final String USERROLE_ANONYMOUS = "ANONYMOUS";

   private static final RequestMatcher PROTECTED_URLS = new OrRequestMatcher(new AntPathRequestMatcher("/**"));

   private static final RequestMatcher ALLOWED_URLS = new OrRequestMatcher(
           new AntPathRequestMatcher("/v3/**"),
           new AntPathRequestMatcher("/error"),
           new AntPathRequestMatcher("/authenticate/**"),
           new AntPathRequestMatcher("/swagger-ui/**")
   );

   private final AuthorizationUserDetailsService authorizationUserDetailsService;
   private final AuthenticationProvider customAuthenticationProvider;

   @Autowired
   public AsmManagerWebSecurityConfig(
           AuthorizationUserDetailsService authorizationUserDetailsService,
           AuthenticationProvider customAuthenticationProvider) {
       this.authorizationUserDetailsService = authorizationUserDetailsService;
       this.customAuthenticationProvider = customAuthenticationProvider;
   }

   /**
    * Builds a new ProviderManager on each call with no parent manager, so every authentication
    * attempt is decided by customAuthenticationProvider alone.
    */
   @Override
   protected AuthenticationManager authenticationManager() {
       // registers the custom authentication provider.
       return new ProviderManager(Collections.singletonList(customAuthenticationProvider));
   }

   @Override
   protected void configure(HttpSecurity http) throws Exception {
       logger.debug("Configure security for token based Auth access");

       // With STATELESS, Spring Security neither creates nor reads an HTTP session for the
       // security context, so each request must authenticate on its own. Putting the token filter
       // before AnonymousAuthenticationFilter lets it set an authentication first; the anonymous
       // filter only fills a context that is still empty. hasAnyRole adds the ROLE_ prefix, so a
       // granted authority must read, for example, ROLE_Administrator.
       http
               // don't create session
               .sessionManagement()
               .sessionCreationPolicy(SessionCreationPolicy.STATELESS)
               .and()
               .exceptionHandling()
               .and()
               .anonymous()
               .and()
               .authorizeRequests()
               .requestMatchers(ALLOWED_URLS)
               .permitAll()
               .and()
               .addFilterBefore(tokenAuthenticationFilter(), AnonymousAuthenticationFilter.class)
               .authorizeRequests()
               .requestMatchers(PROTECTED_URLS)
               .hasAnyRole("Administrator", "standard", "ReadOnly", "operator")
               .anyRequest()
               // access is allowed to the roles listed
               .hasAnyRole("Administrator", "standard", "ReadOnly", "operator")
               .and()
               .csrf().disable()
               .formLogin().disable()
               .httpBasic().disable()
               .logout().disable()
       ;
   }

   @Bean
   TokenAuthenticationFilter tokenAuthenticationFilter() {
       // The filter gets both URL matchers and the user details service. Its manager is assigned
       // right after construction, so it authenticates through the single-provider manager above.
       final TokenAuthenticationFilter filter = new TokenAuthenticationFilter(PROTECTED_URLS, ALLOWED_URLS, true, authorizationUserDetailsService);
       filter.setAuthenticationManager(authenticationManager());
       return filter;
   }

   // the filter runs in the security chain only, not a second time as a servlet filter
   @Bean
   FilterRegistrationBean<TokenAuthenticationFilter> tokenAuthenticationFilterRegistration(TokenAuthenticationFilter filter) {
       FilterRegistrationBean<TokenAuthenticationFilter> registration = new FilterRegistrationBean<>(filter);
       // Spring Boot would otherwise register a Filter bean with the servlet container
       // automatically. Disabling the registration keeps this instance out of the plain servlet
       // chain while it remains a bean.
       registration.setEnabled(false);
       return registration;
   }

   @Bean
   AuthenticationEntryPoint forbiddenEntryPoint() {
       // Answers with a bare 403 status whenever this entry point is used for an unauthenticated
       // request.
       return new HttpStatusEntryPoint(HttpStatus.FORBIDDEN);
   }
}
