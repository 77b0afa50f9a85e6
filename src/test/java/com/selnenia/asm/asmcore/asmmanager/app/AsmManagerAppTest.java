/*
 * Starts the whole application on a random port and checks, over real HTTP, its active profile and
 * which methods two syslog forwarding paths allow.
 */
package com.selnenia.asm.asmcore.asmmanager.app;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpMethod;

/**
 * The program starts as AsmManagerApp does, and its embedded web server answers for a controller
 * of the build. Security is off here (AsmManagerSecurityAnonymousConfig).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.security.disabled=true")
class AsmManagerAppTest {

    @Autowired
    private Environment environment;

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    void startsWithProfileMainAndAnswersForItsControllers() {
        // The context must run with the profile main and no other.
        assertArrayEquals(new String[] {"main"}, environment.getActiveProfiles());

        // optionsForAllow sends OPTIONS and reads the Allow header. A GET mapping also answers
        // HEAD and OPTIONS, while a POST mapping adds only OPTIONS.
        assertEquals(EnumSet.of(HttpMethod.GET, HttpMethod.HEAD, HttpMethod.OPTIONS),
                restTemplate.optionsForAllow("/syslogforwarding/getForwardingDetails"));
        assertEquals(EnumSet.of(HttpMethod.POST, HttpMethod.OPTIONS),
                restTemplate.optionsForAllow("/syslogforwarding/addForwardingDetails"));
    }
}
