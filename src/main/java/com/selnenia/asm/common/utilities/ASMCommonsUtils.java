package com.selnenia.asm.common.utilities;

import com.selnenia.asm.asmcore.asmmanager.util.restclient.IAlcmUpdateExportsService;
import com.selnenia.asm.common.model.UpdateExportsList;
import com.selnenia.pfxm.springboot.helpers.ApplicationContextHolder;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * Small helpers shared by the appliance's services: unique names for cloned template components,
 * IP address checks, the appliance's own address towards a peer, and the file share exports.
 */
public final class ASMCommonsUtils {

    private static final Logger logger = Logger.getLogger(ASMCommonsUtils.class);

    /** A name that already ends with a copy number, such as "Server (2)". */
    private static final Pattern NUMBERED_NAME = Pattern.compile("^(.*\\S)\\s+\\((\\d+)\\)$");

    /** Any port will do: connecting a datagram socket only picks the route, it sends nothing. */
    private static final int ROUTE_PROBE_PORT = 9;

    private ASMCommonsUtils() {
    }

    /**
     * Gives a name that none of the existing names uses. A free name is returned as it is;
     * otherwise the smallest copy number not yet used is appended, so "Server" becomes
     * "Server (1)", then "Server (2)". A copy number the name already carries is replaced rather
     * than stacked, so a copy of "Server (1)" is also named after "Server".
     *
     * @param name the wanted name
     * @param existingNames the names in use
     * @param ignoreCase whether names that differ only in case count as the same name
     * @return a name not in existingNames
     */
    public static String getUniqueName(String name, Collection<String> existingNames, boolean ignoreCase) {
        if (name == null || existingNames == null || !isNameUsed(name, existingNames, ignoreCase)) {
            return name;
        }
        String base = name.trim();
        Matcher matcher = NUMBERED_NAME.matcher(base);
        if (matcher.matches()) {
            base = matcher.group(1);
        }
        int copy = 1;
        String candidate = base + " (" + copy + ")";
        while (isNameUsed(candidate, existingNames, ignoreCase)) {
            copy++;
            candidate = base + " (" + copy + ")";
        }
        return candidate;
    }

    private static boolean isNameUsed(String name, Collection<String> existingNames, boolean ignoreCase) {
        if (!ignoreCase) {
            return existingNames.contains(name);
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String existing : existingNames) {
            if (existing != null && existing.toLowerCase(Locale.ROOT).equals(lower)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param ipAddress the text to check
     * @return true when the text is a dotted-quad IPv4 address (host names are not IPs)
     */
    public static boolean isValidIp(String ipAddress) {
        return Inet4ConverterValidator.isValidInet4Address(ipAddress);
    }

    /**
     * Finds the address of this appliance that a peer reaches it on: the local address of the
     * interface that the routing table picks for the peer. No packet is sent.
     *
     * @param ipAddress the peer's IP address or host name
     * @return the appliance's address as text, or null when the peer is unknown or unreachable
     */
    public static String getAppliancePreferredIP(String ipAddress) {
        if (StringUtils.isBlank(ipAddress)) {
            return null;
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.connect(InetAddress.getByName(ipAddress.trim()), ROUTE_PROBE_PORT);
            InetAddress local = socket.getLocalAddress();
            if (local == null || local.isAnyLocalAddress()) {
                logger.warn("No route to " + ipAddress + " to pick the appliance address from");
                return null;
            }
            return local.getHostAddress();
        } catch (IOException | SecurityException e) {
            logger.warn("Unable to find the appliance address towards " + ipAddress + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Adds client networks to the appliance's file share exports through the appliance lifecycle
     * service. A failure is logged and not thrown: the exports only matter to later share mounts,
     * so the caller's work goes on.
     *
     * @param updateExportsList the networks to export the share to
     */
    public static void updateExportsFile(UpdateExportsList updateExportsList) {
        if (updateExportsList == null || updateExportsList.getUpdateExportsList() == null
                || updateExportsList.getUpdateExportsList().isEmpty()) {
            return;
        }
        ApplicationContext context = ApplicationContextHolder.getContext();
        if (context == null) {
            logger.error("Unable to update the exports file: the application context is not ready");
            return;
        }
        try {
            context.getBean(IAlcmUpdateExportsService.class).updateExportsFile(updateExportsList);
        } catch (RuntimeException e) {
            logger.error("Unable to update the exports file", e);
        }
    }
}
