/*
 * Provides static helpers for appliance settings and alerts. One finds a setting by exact name in
 * an ApplianceSettings list. The other raises an SNMP v2c trap on the local host by running the
 * snmptrap command. Before sending, it reads the community string from the snmptrapd configuration
 * file and skips the trap when none is found. Errors on the trap path are logged and never thrown
 * to the caller.
 */
package com.selnenia.asm.alcm.client.util;

import com.selnenia.asm.alcm.client.model.ApplianceSetting;
import com.selnenia.asm.alcm.client.model.ApplianceSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * The utility methods for various Appliance Settings
 * 
 */
public final class ApplianceUtil {

    private static final ApplianceUtil instance = new ApplianceUtil();

    private static final Logger LOGGER = Logger.getLogger(ApplianceUtil.class);

    /**
     * The private constructor prevents instances; every method here is static.
     */
    private ApplianceUtil() {

    }

    
    /**
     * Returns the first setting whose name equals the given name exactly, case-sensitive, or null
     * when nothing matches. A null list or a blank name throws IllegalArgumentException instead.
     * For example, with settings named A, B, A and name A, the first A is returned.
     */
    public static ApplianceSetting findApplianceSettingByName(ApplianceSettings applianceSettings, String applianceSettingName) {
        if (applianceSettings == null || StringUtils.isBlank(applianceSettingName)) {
            throw new IllegalArgumentException("Cannot look up an appliance setting with an empty list or name!");
        }
        // The inner list may be null or empty; either case falls through to return null.
        if (applianceSettings != null && CollectionUtils.isNotEmpty(applianceSettings.getApplianceSettings())) {
            for (ApplianceSetting setting : applianceSettings.getApplianceSettings()) {
                if (StringUtils.equals(setting.getName(), applianceSettingName)) {
                    return setting;
                }
            }
        }
        return null;
    }

    
    public static void sendSnmpTrap(String alertCode, String message) {

        try {
            ProcessBuilder pb = new ProcessBuilder();
            String communityString = fetchCommunityString();
            // An empty string means no authCommunity line was found, so no trap is sent.
            if (null != communityString && !communityString.isEmpty()) {

                // Each argument is a separate element and no shell is involved, so a message
                // containing spaces reaches snmptrap as one argument.
                pb.command("snmptrap", "-v", "2c", "-c", communityString, "127.0.0.1", ".1.3.6.1.6.3.1.1.5.3", ".1.3.6.1.6.3.1.1.5.3",
                        "ifIndex", "i", "2", "ifAdminStatus", "i", "1", "ifOperStatus", "i", "1", "SNMPv2-SMI::enterprises.674", "s",
                        alertCode, "SNMPv2-SMI::enterprises", "s", message);

                Process process = pb.start();
                boolean isExecuted = process.waitFor(10, TimeUnit.SECONDS);
                // If the snmptrap is not executed for 10 seconds log it.
                if (!isExecuted) {
                    LOGGER.error("Error while sending the snmptrap for " + alertCode);
                    // Kills an snmptrap process still running after the timeout so it does not
                    // linger.
                    process.destroyForcibly();
                }
            } else {

                LOGGER.error("Failed to send alert " + message + "Reason : Could not fetch community string");
            }

        } catch (IOException | InterruptedException e) {
            LOGGER.error("Exception while sending the snmptrap for " + alertCode, e);
        }

    }

    /**
     * Reads /etc/snmp/snmptrapd.conf line by line and throws FileNotFoundException when the file
     * is absent.
     */
    private static String fetchCommunityString() throws FileNotFoundException {

        final String filePath = "/etc/snmp/snmptrapd.conf";

        String communityString = StringUtils.EMPTY; //return empty community string if no authCommunity line is found
        File file = new File(filePath);

        Scanner sc = new Scanner(file);

        // Captures the last of two tokens after authCommunity, which must end the line. For
        // example, "authCommunity log,execute,net public" yields "public". Trailing spaces or a
        // third token make the line not match.
        Pattern pattern = Pattern.compile("(authCommunity)\\s+\\S+\\s+(\\S+)$");

        while (sc.hasNextLine()) {
            Matcher match = pattern.matcher(sc.nextLine());
            if (match.find()) {
                communityString = match.group(2);
                // Stops at the first match, so any later authCommunity line is ignored.
                break;
            }
        }

        sc.close();
        return communityString;
    }
}
