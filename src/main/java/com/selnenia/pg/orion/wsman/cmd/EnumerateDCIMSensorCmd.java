/*
 * Pairs the DCIM_Sensor class name with the IDracDCIMSensor model; the generic enumeration base
 * supplies every other behaviour unchanged.
 */
package com.selnenia.pg.orion.wsman.cmd;

import com.selnenia.pg.orion.wsman.model.IDracDCIMSensor;

/**
 * Enumerates DCIM_Sensor: the sensors.
 */
public class EnumerateDCIMSensorCmd extends AbstractEnumerateCmd<IDracDCIMSensor> {

    public static final String CLASS_NAME = "DCIM_Sensor";

    public EnumerateDCIMSensorCmd() {
        super(CLASS_NAME, IDracDCIMSensor.class);
    }
}
