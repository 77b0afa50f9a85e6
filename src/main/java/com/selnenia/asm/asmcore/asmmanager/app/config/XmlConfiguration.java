package com.selnenia.asm.asmcore.asmmanager.app.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;
import org.springframework.context.annotation.Profile;

/**
 * Imports the bean definitions from applicationContext.xml on the classpath.
 * */
@Profile("main")
@Configuration
@ImportResource({"classpath*:applicationContext.xml"})
public class XmlConfiguration {
}
