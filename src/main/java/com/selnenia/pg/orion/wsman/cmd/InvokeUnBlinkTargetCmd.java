package com.selnenia.pg.orion.wsman.cmd;

import java.util.Collections;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Stops blinking the identify LED of a drive, controller or enclosure named by its FQDD,
 * e.g. {@code Disk.Bay.0:Enclosure.Internal.0-1:RAID.Integrated.1-1}. ReturnValue 0 means done.
 */
public class InvokeUnBlinkTargetCmd extends RaidServiceInvokeCmd {

    public static final String METHOD = "UnBlinkTarget";

    public InvokeUnBlinkTargetCmd(String fqdd) {
        super(METHOD, Collections.singletonList(Pair.of("Target", fqdd)));
    }
}
