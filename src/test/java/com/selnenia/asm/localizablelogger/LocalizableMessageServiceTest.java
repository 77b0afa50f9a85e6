/*
 * Writes one message through LocalizableMessageService.logMsg with an explicit severity and
 * category, reads it back by the returned id, and compares severity, category and localized text.
 */
package com.selnenia.asm.localizablelogger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnenia.asm.i18n2.ResourceBundleLocalizableMessage;

import org.junit.jupiter.api.Test;

/** A message written to the message log is read back with its text, severity and category. */
class LocalizableMessageServiceTest {

    @Test
    void loggedMessageIsReadBack() {
        ResourceBundleLocalizableMessage message = new ResourceBundleLocalizableMessage("JRAF", "REGISTRY_RA_NOT_FOUND", "switch");

        Long logId = LocalizableMessageService.getInstance().logMsg(message, LogMessage.LogSeverity.ERROR,
                LogMessage.LogCategory.NETWORK_CONFIGURATION);

        LocalizableLogMessage read = LocalizableMessageService.getInstance().getLogMsg(logId);
        assertEquals(LogMessage.LogSeverity.ERROR, read.getSeverity());
        assertEquals(LogMessage.LogCategory.NETWORK_CONFIGURATION, read.getCategory());
        // Comparing localized strings, not objects, checks that the text survives storage.
        assertEquals(message.localize(), read.getLocalizableMessage().localize());
    }
}
