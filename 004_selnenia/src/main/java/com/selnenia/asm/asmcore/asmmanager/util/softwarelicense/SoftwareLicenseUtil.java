package com.selnenia.asm.asmcore.asmmanager.util.softwarelicense;

import org.springframework.stereotype.Component;

/**
 * Helpers over the software licenses of the manager, handed to the inventory jobs from the Spring
 * context.
 */
@Component
public class SoftwareLicenseUtil {
}
