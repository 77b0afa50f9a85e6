package com.selnenia.asm.i18n2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnenia.asm.server.app.ServerMessages;
import com.selnenia.pg.orion.common.utilities.MarshalUtil;

import org.junit.jupiter.api.Test;

/** A catalogue's message shows its bundle text with the caller's arguments, also once stored. */
class MessageCatalogueTest {

    @Test
    void textCarriesTheArgumentsAlsoAfterStoringAndReading() {
        EEMILocalizableMessage message = ServerMessages.invalidDeviceType("switch");
        String expected = "The device type switch is not valid; the expected type is server.";

        assertEquals(expected, message.getDisplayMessage().localize());
        assertEquals(EEMILocalizableMessage.EEMISeverity.ERROR, message.getSeverity());

        // the message log stores a message as XML and reads it back as a LocalizableMessage
        String stored = MarshalUtil.marshal(message.getDisplayMessage());
        assertEquals(expected, MarshalUtil.unmarshal(LocalizableMessage.class, stored).localize());
    }
}
