package com.selnenia.asm.asmcore.asmmanager.util.osrepository;

import org.springframework.stereotype.Component;

/**
 * Helpers over the operating system repositories of the manager, handed to the inventory jobs from
 * the Spring context.
 */
@Component
public class OSRepositoryUtil {
}
