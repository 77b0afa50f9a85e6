package com.selnenia.asm.asmcore.asmmanager.util.firmwarerepository;

import org.springframework.stereotype.Component;

/**
 * Helpers over the files of the manager's firmware repositories, handed to the inventory jobs from
 * the Spring context.
 */
@Component
public class FirmwareRepositoryFileUtil {
}
