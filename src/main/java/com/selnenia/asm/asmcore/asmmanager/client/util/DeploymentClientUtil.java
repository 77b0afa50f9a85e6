package com.selnenia.asm.asmcore.asmmanager.client.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Helpers for the versions that deployments and the appliance report.
 */
public final class DeploymentClientUtil {

    /** Up to three leading numeric parts, such as 4.6.0 of 4.6.0.1234 or 4.6.0-1234. */
    private static final Pattern BASE_VERSION = Pattern.compile("^\\s*[vV]?(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?");

    private DeploymentClientUtil() {
    }

    /**
     * Reduces a version to its base version: major.minor.patch, with missing parts as 0, without
     * build numbers or suffixes. For example 4.6.1.2345 and 4.6.1-2345 give 4.6.1, 4.6 gives
     * 4.6.0.
     *
     * @param version the full version
     * @return the base version, or null when the version does not start with a number
     */
    public static String extractBaseVersion(String version) {
        if (StringUtils.isBlank(version)) {
            return null;
        }
        Matcher matcher = BASE_VERSION.matcher(version);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1) + "." + StringUtils.defaultString(matcher.group(2), "0") + "."
                + StringUtils.defaultString(matcher.group(3), "0");
    }
}
