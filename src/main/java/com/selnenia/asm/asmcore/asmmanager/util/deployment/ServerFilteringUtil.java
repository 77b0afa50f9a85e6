package com.selnenia.asm.asmcore.asmmanager.util.deployment;

import com.selnenia.asm.asmcore.asmmanager.client.deployment.SelectedServer;
import com.selnenia.asm.asmcore.asmmanager.client.deviceinventory.NicFQDD;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.DiskType;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.RAIDConfiguration;
import com.selnenia.asm.asmcore.asmmanager.client.hardware.VirtualDisk;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Fabric;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.Interface;
import com.selnenia.asm.asmcore.asmmanager.client.networkconfiguration.NetworkConfiguration;
import com.selnenia.pg.asm.server.app.db.entity.IdentityType;
import com.selnenia.pg.asm.server.client.device.Controller;
import com.selnenia.pg.asm.server.client.device.IServerDeviceService;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkIdentityInventory;
import com.selnenia.pg.asm.server.client.device.LogicalNetworkInterface;
import com.selnenia.pg.asm.server.client.device.Server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Judges a server of the inventory for a server component, from the full inventory the server app
 * keeps of it: the RAID configuration it gets, which of its network cards serve the cards (fabrics)
 * of the component's network configuration, whether it has a RAID controller or a network adapter
 * that is not supported.
 */
@Component
public class ServerFilteringUtil {

    private static final Logger logger = Logger.getLogger(ServerFilteringUtil.class);

    /** The vendors of the network adapters that are supported, as the server discovery names them. */
    private static final List<String> SUPPORTED_NIC_VENDORS = Arrays.asList("Broadcom", "QLogic", "Intel", "Mellanox");

    /** The start of the FQDDs of the partitions of network cards (as opposed to Fibre Channel ones). */
    private static final String NIC_FQDD_PREFIX = "NIC.";

    /** The model of RAID controller that is not supported. */
    private static final String PERC_H755 = "H755";

    /** The runs of digits and of other characters of an FQDD, to order FQDDs by their numbers. */
    private static final Pattern FQDD_PARTS = Pattern.compile("\\d+|\\D+");

    /** Orders FQDDs such as "Disk.Bay.2" and "Disk.Bay.10" by their numbers. */
    private static final Comparator<String> BY_FQDD = ServerFilteringUtil::compareFqdds;

    @Autowired
    @Lazy
    private IServerDeviceService serverDeviceService;

    /**
     * @param refId the inventory id of a server
     * @return the full inventory of the server, as the server app keeps it, or null when it has none
     */
    public Server getServer(String refId) {
        try {
            return serverDeviceService.getServer(refId);
        } catch (WebApplicationException e) {
            if (e.getResponse().getStatus() == Response.Status.NOT_FOUND.getStatusCode()) {
                return null;
            }
            throw e;
        }
    }

    /**
     * The RAID configuration the server gets for the component: the layout it has, which a server
     * keeps as it is. Each virtual disk of its controllers is listed with its RAID type, and each
     * physical disk outside them as a {@link VirtualDisk#NON_RAID} disk of its own, in the order of
     * their FQDDs.
     *
     * @param server the full inventory of the server
     * @param filterEnvironment the environment of the component; the layout of the server is
     *            taken as it is, so it asks nothing of it
     * @return the RAID configuration, or null when there is no server inventory
     */
    public RAIDConfiguration isRaidConditionSatisfied(Server server, FilterEnvironment filterEnvironment) {
        if (server == null) {
            return null;
        }
        RAIDConfiguration raidConfiguration = new RAIDConfiguration();
        Map<String, DiskType> diskTypes = new TreeMap<>(BY_FQDD);
        for (Controller controller : server.getControllers()) {
            for (Server.PhysicalDisk physicalDisk : controller.getPhysicalDisks()) {
                diskTypes.put(physicalDisk.getFqdd(), physicalDisk.getMediaType() == null ? null
                        : DiskType.valueOf(physicalDisk.getMediaType()));
            }
        }
        Set<String> disksInRaid = new HashSet<>();
        for (Controller controller : server.getControllers()) {
            for (Server.VirtualDisk serverVirtualDisk : controller.getVirtualDisks()) {
                VirtualDisk virtualDisk = new VirtualDisk();
                virtualDisk.setRaidLevel(serverVirtualDisk.getRaidType());
                virtualDisk.getPhysicalDisks().addAll(serverVirtualDisk.getPhysicalDisks());
                virtualDisk.getPhysicalDisks().sort(BY_FQDD);
                if (!virtualDisk.getPhysicalDisks().isEmpty()) {
                    virtualDisk.setMediaType(diskTypes.get(virtualDisk.getPhysicalDisks().get(0)));
                }
                disksInRaid.addAll(serverVirtualDisk.getPhysicalDisks());
                raidConfiguration.getVirtualDisks().add(virtualDisk);
            }
        }
        for (Map.Entry<String, DiskType> disk : diskTypes.entrySet()) {
            if (!disksInRaid.contains(disk.getKey())) {
                VirtualDisk virtualDisk = new VirtualDisk();
                virtualDisk.setRaidLevel(VirtualDisk.NON_RAID);
                virtualDisk.setMediaType(disk.getValue());
                virtualDisk.getPhysicalDisks().add(disk.getKey());
                raidConfiguration.getVirtualDisks().add(virtualDisk);
            }
        }
        return raidConfiguration;
    }

    /**
     * Picks the network cards (those with NIC FQDDs) of the server that serve the enabled cards (fabrics) of the
     * component's network configuration, in their order: each needs a card of the server, not
     * picked before, with at least as many ports as it has interfaces. The ports picked are noted
     * in the selected server (see {@link SelectedServer#getInterfaceFqdds()}), each by the FQDD of
     * its first partition. For an existing (brownfield) server the cards whose MAC addresses its
     * operating system uses are picked first, and only those need a fabric.
     *
     * @param filterEnvironment the environment of the component
     * @param selectedServer the server
     * @return whether the server has the network cards the component needs
     */
    public boolean findServerNicCapabilities(FilterEnvironment filterEnvironment, SelectedServer selectedServer) {
        NetworkConfiguration networkConfiguration = filterEnvironment.getNetworkConfiguration();
        selectedServer.getInterfaceFqdds().clear();
        if (networkConfiguration == null) {
            return true;
        }
        Server server = getServer(selectedServer.getRefId());
        if (server == null) {
            logger.debug("No server inventory for " + selectedServer.getRefId() + ", so no network cards");
            return false;
        }

        // card -> port number -> FQDD of the port's first partition, and the cards the OS uses
        Map<String, Map<Integer, String>> cards = new TreeMap<>(BY_FQDD);
        Set<String> usedCards = new HashSet<>();
        for (LogicalNetworkInterface networkInterface : server.getNetworkInterfaceList()) {
            if (!StringUtils.startsWith(networkInterface.getFqdd(), NIC_FQDD_PREFIX) || !networkInterface.getFqdd().contains("-")) {
                continue;
            }
            NicFQDD nicFQDD = new NicFQDD(networkInterface.getFqdd());
            Map<Integer, String> ports = cards.computeIfAbsent(nicFQDD.getCard(), card -> new TreeMap<>());
            Integer port = Integer.valueOf(nicFQDD.getPort());
            String known = ports.get(port);
            if (known == null || Integer.parseInt(nicFQDD.getPartition()) < Integer.parseInt(new NicFQDD(known).getPartition())) {
                ports.put(port, networkInterface.getFqdd());
            }
            for (LogicalNetworkIdentityInventory identity : networkInterface.getIdentityList()) {
                if (identity.getIdentityType() == IdentityType.LAN_MAC && identity.getPermanentIdentity() != null
                        && filterEnvironment.getUsedMACs().contains(identity.getPermanentIdentity().toLowerCase())) {
                    usedCards.add(nicFQDD.getCard());
                }
            }
        }
        List<String> candidates = new ArrayList<>();
        if (filterEnvironment.isBrownfield()) {
            cards.keySet().stream().filter(usedCards::contains).forEach(candidates::add);
        }
        cards.keySet().stream().filter(card -> !candidates.contains(card)).forEach(candidates::add);

        boolean satisfied = true;
        Set<String> picked = new HashSet<>();
        for (Fabric fabric : networkConfiguration.getInterfaces()) {
            List<String> portFqdds = new ArrayList<>();
            selectedServer.getInterfaceFqdds().add(portFqdds);
            if (!fabric.isEnabled() || fabric.getInterfaces().isEmpty()) {
                continue;
            }
            String card = candidates.stream().filter(candidate -> !picked.contains(candidate)
                    && cards.get(candidate).size() >= fabric.getInterfaces().size()).findFirst().orElse(null);
            if (card == null) {
                if (!filterEnvironment.isBrownfield()) {
                    logger.debug("Server " + selectedServer.getRefId() + " has no network card for " + fabric.getName());
                    satisfied = false;
                }
                continue;
            }
            picked.add(card);
            portFqdds.addAll(cards.get(card).values());
        }
        if (filterEnvironment.isBrownfield() && !picked.containsAll(usedCards)) {
            logger.debug("The network configuration of the component has no card for every card server "
                    + selectedServer.getRefId() + " uses");
            satisfied = false;
        }
        return satisfied;
    }

    /**
     * Writes the FQDDs of the ports picked for the server (see
     * {@link #findServerNicCapabilities(FilterEnvironment, SelectedServer)}) into the interfaces of
     * the network configuration; an interface no port was picked for keeps its FQDD.
     *
     * @param networkConfiguration the component's network configuration
     * @param selectedServer the server
     */
    public static void assignFqddsToNetworkConfiguration(NetworkConfiguration networkConfiguration, SelectedServer selectedServer) {
        List<List<String>> interfaceFqdds = selectedServer.getInterfaceFqdds();
        for (int i = 0; i < networkConfiguration.getInterfaces().size() && i < interfaceFqdds.size(); i++) {
            List<Interface> interfaces = networkConfiguration.getInterfaces().get(i).getInterfaces();
            List<String> portFqdds = interfaceFqdds.get(i);
            for (int j = 0; j < interfaces.size() && j < portFqdds.size(); j++) {
                interfaces.get(j).setFqdd(portFqdds.get(j));
            }
        }
    }

    /**
     * @param selectedServer the server
     * @return whether the server has a RAID controller of the model that is not supported (H755)
     */
    public boolean containsPerc755Controllers(SelectedServer selectedServer) {
        Server server = getServer(selectedServer.getRefId());
        return server != null && server.getControllers().stream()
                .anyMatch(controller -> StringUtils.contains(controller.getProductName(), PERC_H755));
    }

    /**
     * @param networkInterface a logical network interface of a server
     * @return whether its network adapter is of a supported vendor
     */
    public boolean isNICSupported(LogicalNetworkInterface networkInterface) {
        return SUPPORTED_NIC_VENDORS.stream()
                .anyMatch(vendor -> StringUtils.containsIgnoreCase(networkInterface.getVendorName(), vendor));
    }

    private static int compareFqdds(String fqdd1, String fqdd2) {
        Matcher parts1 = FQDD_PARTS.matcher(fqdd1);
        Matcher parts2 = FQDD_PARTS.matcher(fqdd2);
        while (parts1.find() && parts2.find()) {
            String part1 = parts1.group();
            String part2 = parts2.group();
            int diff = Character.isDigit(part1.charAt(0)) && Character.isDigit(part2.charAt(0))
                    ? Long.compare(Long.parseLong(part1), Long.parseLong(part2)) : part1.compareTo(part2);
            if (diff != 0) {
                return diff;
            }
        }
        return fqdd1.compareTo(fqdd2);
    }
}
