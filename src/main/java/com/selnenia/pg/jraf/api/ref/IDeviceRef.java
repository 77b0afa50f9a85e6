package com.selnenia.pg.jraf.api.ref;

/**
 * A reference to a device: its id within its ref type.
 */
public interface IDeviceRef {

    /**
     * @return the id of the device within its ref type
     */
    String getRefId();

    /**
     * @return the ref type of the device, such as "serverRefType"
     */
    String getRefType();
}
