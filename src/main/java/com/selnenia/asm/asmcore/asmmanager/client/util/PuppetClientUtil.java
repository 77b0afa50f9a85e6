package com.selnenia.asm.asmcore.asmmanager.client.util;

import com.selnenia.asm.asmcore.asmmanager.client.discovery.DeviceType;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds the certificate names under which the configuration management knows the devices: a
 * prefix naming the kind of device, a dash and the device's service tag, all in lower case (for
 * example "rackserver-abc1234").
 */
public final class PuppetClientUtil {

    private PuppetClientUtil() {
    }

    /**
     * @param prefix the prefix of the name; when blank, the name of the device type is the prefix
     * @param deviceType the type of the device
     * @param serviceTag the service tag of the device
     * @return the certificate name of the device
     * @throws IllegalArgumentException when the service tag is blank, or when both the prefix and
     *         the device type are missing
     */
    public static String toCertificateName(String prefix, DeviceType deviceType, String serviceTag) {
        if (StringUtils.isBlank(serviceTag)) {
            throw new IllegalArgumentException("A certificate name needs the service tag of the device");
        }
        String namePrefix = StringUtils.trimToNull(prefix);
        if (namePrefix == null) {
            if (deviceType == null) {
                throw new IllegalArgumentException("A certificate name needs a prefix or the type of the device");
            }
            namePrefix = deviceType.name();
        }
        return (namePrefix + "-" + serviceTag.trim()).toLowerCase(Locale.ROOT);
    }
}
